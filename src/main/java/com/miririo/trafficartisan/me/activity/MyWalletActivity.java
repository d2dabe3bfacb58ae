/*
 * Wallet screen: it shows the user's balance and opens the withdrawal, balance, bank card, payment
 * password and help screens. On creation and after a successful withdrawal result, initView hides
 * the relTanchuang overlay and requests the user's details; the response handler stores the parsed
 * UserInfo in MyApplication and shows its balance. The withdrawal and bank card rows branch on the
 * user's check status string: some values open the relTanchuang overlay, whose confirm button
 * starts real-name certification. onKeyDown lets Back close that overlay before leaving, and
 * onActivityResult reacts to the withdrawal and certification results.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.common.NewSmrzDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包：余额、提现、银行卡、支付密码、常见问题
 * */

public class MyWalletActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.rel_cjwt)
    RelativeLayout relCjwt;
    @BindView(R.id.tev_price)
    TextView tevPrice;
    @BindView(R.id.rel_tixian)
    RelativeLayout relTixian;
    @BindView(R.id.rel_balance)
    RelativeLayout relBalance;
    @BindView(R.id.rel_yinhangka)
    RelativeLayout relYinhangka;
    @BindView(R.id.rel_zhifumima)
    RelativeLayout relZhifumima;
    @BindView(R.id.rel_tanchuang)
    RelativeLayout relTanchuang;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.rel_cancel)
    RelativeLayout relCancel;
    private MyApplication myApplication;
    /**
     * Holds the payment password prompt built in onClick. It is replaced each time the prompt is
     * shown.
     */
    private MyAlertDialog dialog;
    /**
     * Starts as the application's user and is replaced by the freshly parsed user once the details
     * request succeeds. onClick reads its check status and pay password.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must happen before initView, which touches tevTitle and relTanchuang.
        ButterKnife.bind(this);

        myApplication = MyApplication.getInstance();
        initView();
    }

    /**
     * Runs again from onActivityResult after a successful withdrawal, so it re-reads the user,
     * hides the overlay and fetches the details again to refresh the balance.
     */
    private void initView() {
        userInfo = myApplication.getUserInfo();

        tevTitle.setText("我的钱包");

        relTanchuang.setVisibility(View.GONE);

        getUserDetailNew();
    }

    // 接口：获取个人信息，获取余额
    private void getUserDetailNew() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        // The request tag 40 comes back as what in onSuccess and picks the matching case there.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 40, "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
}

    /**
     * Shared by every request made with it; onSuccess tells responses apart by their what tag.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not valid JSON, jsonResult stays null and the case below does
                // nothing, so the balance text is left as it was.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 40://我的钱包

                    try {
                        if (jsonResult != null) {
                            // Only code "00000" counts as success. Any other code shows the
                            // server's info message and leaves the screen unchanged.
                            if (jsonResult.getString("code").equals("00000")) {
                                UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString(
                                        "userInfo"), UserInfo.class);
                                if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                    // The parsed user goes into MyApplication as well as the local
                                    // field, so other screens see the refreshed balance and
                                    // status.
                                    myApplication.setUserInfo(loginUserInfo);
                                    userInfo = loginUserInfo;
                                    // An empty balance shows as "0.00", and a non-empty one is
                                    // shown exactly as the server sent it.
                                    if (!DataUtil.isEmpty(myApplication.getUserInfo()
                                            .getUserBalance())) {
                                        tevPrice.setText(userInfo.getUserBalance());
                                    } else {
                                        tevPrice.setText("0.00");
                                    }
                                } else {
                                    tevPrice.setText("0.00");
                                    showToast(jsonResult.getString("info"));
                                }
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
        }
    };

    // 是否实名认证
    private boolean isShiMing() {
        // Returns true only when the status is the string "2". The literal is on the left, so a
        // null status gives false.
        if ("2".equals(userInfo.getCheckStatus())) { //已实名认证
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each id listed here must also have a listener in the binder, since clicks come in only
     * through that path.
     */
    @OnClick({R.id.rel_left_finish, R.id.rel_cjwt, R.id.rel_tixian, R.id.rel_balance, R.id.rel_yinhangka, R.id.rel_zhifumima, R.id.tev_sure, R.id.rel_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.rel_left_finish:
                this.finish();
                break;
            // 常见问题：我是个web网页
            case R.id.rel_cjwt:
                Intent intentWeb = new Intent(this, WebActivity.class);
                Bundle bundleWeb = new Bundle();
                bundleWeb.putSerializable("url", "https://api.example:8081/web/html/myCommonProblem.html");
                bundleWeb.putSerializable("title", "常见问题");
                bundleWeb.putSerializable("back_content", "");
                intentWeb.putExtras(bundleWeb);
                // The other screens are opened for a result as well, but onActivityResult acts
                // only on 292 and 297, so this one's result is ignored.
                startActivityForResult(intentWeb, 4662);
                break;
            // 余额提现
            case R.id.rel_tixian:
                // A switch on a String throws on null, so the user must carry a check status here.
                // Statuses "0" and "3" open the overlay, "1" shows NewSmrzDialog with an empty
                // confirm handler, "2" goes on to withdrawal, and any other value does nothing.
                switch (userInfo.getCheckStatus()) {
                    case "0":
                        relTanchuang.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        NewSmrzDialog.createLinesDialog(this, "", new NewSmrzDialog.Item1ClickListener() {
                            @Override
                            public void onSureItemClick(String price) {
                            }
                        }).show();
                        break;
                    case "2":
                        // Withdrawal starts only when a pay password is set. Otherwise the prompt
                        // offers ZfmiActivity, and its negative button just closes it.
                        if (userInfo.getPayPassword() != null && !"".equals(userInfo.getPayPassword())) {
                            startActivityForResult(new Intent(this, TixianActivity.class), 292);
                        } else {
                            dialog = new MyAlertDialog(this).builder("0.85").setMsg("提现需要设置二级密码。").setNegativeButton("下次再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            dialog.setPositiveButton("立即设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivityForResult(new Intent(MyWalletActivity.this, ZfmiActivity.class), 304);
                                }
                            });
                            dialog.show();
                            dialog.setCancelable(true);
                        }
                        break;
                    case "3":
                        relTanchuang.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // 余额：我是一个Activity
            case R.id.rel_balance:
                startActivityForResult(new Intent(this, BalanceActivity.class), 293);
                break;
            // 银行卡
            case R.id.rel_yinhangka:
                // Uses the same status branching as withdrawal, except that status "2" opens
                // MyBankActivity directly, with no pay password check.
                switch (userInfo.getCheckStatus()) {
                    case "0":
                        relTanchuang.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        NewSmrzDialog.createLinesDialog(this, "", new NewSmrzDialog.Item1ClickListener() {
                            @Override
                            public void onSureItemClick(String price) {
                            }
                        }).show();
                        break;
                    case "2":
                        startActivityForResult(new Intent(this, MyBankActivity.class), 296);
                        break;
                    case "3":
                        relTanchuang.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // 支付密码
            case R.id.rel_zhifumima:
                startActivityForResult(new Intent(this, ZfmiActivity.class), 304);
                break;
            case R.id.tev_sure:
                // The overlay is hidden before certification starts, so it is not still showing
                // when the user comes back.
                relTanchuang.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, RealNameCertificationActivity.class), 297);
                break;
            case R.id.rel_cancel:
                relTanchuang.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes an open overlay and consumes the key; only when the overlay is not
            // shown does it reach the superclass.
            if (relTanchuang.isShown()) {
                relTanchuang.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 292:
                if (resultCode == RESULT_OK) {
                    // A successful withdrawal re-runs initView, which fetches the user again so
                    // the new balance is shown.
                    initView();
                }
                break;
            case 297://实名认证
                if (resultCode == RESULT_OK) {
                    // Only the local user's status is changed, not refetched, so the next
                    // withdrawal or bank card tap takes the status "2" branch without a new
                    // request.
                    userInfo.setCheckStatus("2");

                }
                break;
        }
    }
}
