/*
 * Runs the withdrawal screen. It shows the stored balance, looks up the user's default payout
 * account, takes an amount, and after a six-digit password popup posts a withdrawal request. Both
 * requests share one response handler, told apart by the what code: 0 for the account lookup and 1
 * for the application. The lookup's answer decides whether the card row or the add prompt shows,
 * and panduan re-checks after each edit or account change whether the confirm text is enabled.
 * Returning from the add-card (291) or card-list (292) screen refreshes the account.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.me.common.ToastDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */

public class TixianActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_yhk)
    TextView tevYhk;
    @BindView(R.id.rel_tianjia)
    RelativeLayout relTianjia;
    @BindView(R.id.edt_tixian)
    EditText edtTixian;
    @BindView(R.id.tev_zhichu_price)
    TextView tevZhichuPrice;
    @BindView(R.id.tev_zhichu_tx)
    TextView tevZhichuTx;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.rel_yhk)
    RelativeLayout relYhk;
    @BindView(R.id.img_yhk)
    ImageView imgYhk;
    @BindView(R.id.tev_banck_name)
    TextView tevBanckName;
    @BindView(R.id.tev_banck_jieshao)
    TextView tevBanckJieshao;
    @BindView(R.id.tev_zhichu_pie)
    TextView tevZhichuPie;
    /**
     * Progress overlay shown while the withdrawal request runs; it is also used for the success
     * message.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /**
     * Cached user from the application; its balance is a string and is parsed with Double.valueOf
     * in several places, so a non-numeric balance throws NumberFormatException.
     */
    private UserInfo userInfo;
    private MimaSixSurePop mimaSixSurePop;
    /**
     * isShow is set when the password popup opens and is reset by every way it closes, so repeated
     * taps on confirm open only one popup.
     */
    private boolean isShow = false;//防多次点击
    private WithdrawAccountInfo withdrawAccountInfo;
    /**
     * isAdd stays empty until the lookup answers, so rel_tianjia opens the card list in that
     * window.
     */
    private String isAdd = "";//是否有默认提现账户（0没有1有）


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);

        ButterKnife.bind(this);
        initView();
        getDefaultBankcard();
    }

    private void initView() {
        tevTitle.setText("提现");
        // Confirm starts disabled; panduan enables it once an amount is typed and the card row is
        // visible.
        tevSure.setClickable(false);
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();

        mSVProgressHUD = new SVProgressHUD(this);
        tevZhichuPrice.setText(userInfo.getUserBalance());

        // A balance string such as "0.00" parses to 0 and triggers the insufficient-balance note.
        if (Double.valueOf(userInfo.getUserBalance()) == 0) {
            tevZhichuTx.setText("您的账户余额不足");
        }
        edtTixian.setHint("可提现金额" + userInfo.getUserBalance());

        // The filter strips spaces from inserted text and returns null to accept any other input
        // unchanged; pasting "1 0" inserts "10".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                if (source.subSequence(start, end).toString().contains(" ")) {
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }
        };
        // Filters run in array order, so spaces are removed before the text reaches EmojiFilter.
        edtTixian.setFilters(new InputFilter[]{filter, new EmojiFilter()});

        edtTixian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Leading zeros are dropped unless the next character is a dot. Editing inside
                // afterTextChanged re-enters this method, so "007" becomes "07" and then "7",
                // while "0.5" is kept.
                if (editable.toString().startsWith("0") && editable.length() > 1 && editable.charAt(1) != '.') {
                    editable.delete(0, 1);
                }

                panduan();
            }
        });
    }

    /**
     * Enables confirm only when the amount is not reported empty by DataUtil.isSpecialEmpty and
     * relYhk is shown. The row is visible only after a payout account loaded; isShown also
     * requires visible ancestors.
     */
    private void panduan() {
        if (!DataUtil.isSpecialEmpty(edtTixian.getText().toString()) && relYhk.isShown()) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }
    }

    /**
     * One handler serves both requests; the what value passed when each request was queued picks
     * the case below.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(final int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // Unparseable bodies leave jsonResult null, and each case then shows a generic
                // server-error toast.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" is the success code for both requests; any other code shows the
                        // server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject jsonObject = jsonResult.getJSONObject("data");

                            // A null parse result counts as having no default account and takes
                            // the add-card branch.
                            withdrawAccountInfo = JsonUtil.parseJson(jsonObject.getString("withdrawAccounInfo"), WithdrawAccountInfo.class);
                            if (withdrawAccountInfo != null) {
                                // isAdd records the outcome so that rel_tianjia later opens either
                                // the add-card screen ("0") or the card list ("1").
                                isAdd = "1";
                                tevYhk.setVisibility(View.GONE);
                                relYhk.setVisibility(View.VISIBLE);
                                setTes();
                                // panduan runs after the visibility change because its check
                                // depends on relYhk being shown.
                                panduan();
                            } else {
                                isAdd = "0";
                                tevYhk.setVisibility(View.VISIBLE);
                                relYhk.setVisibility(View.GONE);
                                panduan();
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The application request shows the spinner before it is sent, so every branch
                // here ends by dismissing it.
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // After 500 ms the spinner becomes a success status, and 1250 ms later
                            // the balance is updated and the result dialog opens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //关闭等待
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("申请成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //关闭等待
                                            mSVProgressHUD.dismissImmediately();

                                            // The new balance is the old balance minus the entered
                                            // amount, computed in BigDecimal: 0.3 minus 0.1 gives
                                            // "0.2" rather than a double rounding artifact.
                                            String ss = BigDecimal.valueOf(Double.valueOf(userInfo.getUserBalance()))
                                                    .subtract(BigDecimal.valueOf(Double.valueOf(edtTixian.getText().toString()))).toPlainString();
                                            userInfo.setUserBalance(ss);
                                            // Writing the user back to the application makes the
                                            // reduced balance visible to other screens.
                                            myApplication.setUserInfo(userInfo);
                                            tevZhichuPrice.setText(ss);

                                            if (Double.valueOf(userInfo.getUserBalance()) == 0) {
                                                tevZhichuTx.setText("您的账户余额不足");
                                            }

                                            // Confirming the dialog returns RESULT_OK so the
                                            // caller can refresh.
                                            ToastDialog.createLinesDialog(TixianActivity.this, "提现成功",
                                                    "工作日24小时到账，周六周日不处理提现，按提现时间顺延处理。", new ToastDialog.BtnSureOrCancelClickListener() {
                                                        @Override
                                                        public void sure() {
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }
                                                    }).show();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            //关闭等待
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Network failures and bad status codes both dismiss the overlay so the screen does not
        // stay blocked.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            //关闭等待
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            //关闭等待
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * Request 0: called from onCreate and again after a card is added (291); its answer sets isAdd
     * and the card row.
     */
    public void getDefaultBankcard() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(TixianActivity.this, 0,
                "https://api.example:8081/app/account/getDefaultWithdrawAccoun", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * withdrawAccountInfo must be non-null here; this runs only from the password popup, which
     * opens only after confirm was enabled with the card row shown.
     */
    private void askHttpOk() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("accountId", withdrawAccountInfo.getAccountId());
        paramMap.put("withdrawMoney", edtTixian.getText().toString());
        paramMap.put("loginIdentifier",userInfo.getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(TixianActivity.this, 1,
                "https://api.example:8081/app/account/applyWithdraw", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_tianjia, R.id.tev_zhichu_tx, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.tev_zhichu_tx:
                // Setting the text fires the text watcher, which also runs panduan.
                edtTixian.setText(userInfo.getUserBalance());
                panduan();
                break;
            case R.id.rel_tianjia:
                // With no default account the add-card screen opens with the null account as
                // "bean"; otherwise the card list opens for choosing one.
                if ("0".equals(isAdd)) {
                    Intent intent = new Intent(this, AddBankcardActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("bean", withdrawAccountInfo);
                    intent.putExtras(b);
                    startActivityForResult(intent, 291);
                } else {
                    startActivityForResult(new Intent(this, BankCardActivity.class), 292);
                }
                break;
            case R.id.tev_sure:
                //先判断支出有没有超过余额
                double withdrawMoney;
                // Text such as "." or "1.2" fails to parse and only shows a toast.
                try {
                    withdrawMoney = Double.valueOf(edtTixian.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的金额");
                    break;
                }
                // An amount equal to the balance is allowed; only a larger one is refused.
                if (withdrawMoney > Double.valueOf(userInfo.getUserBalance())) {
                    showToast("您的账户余额不足");
                } else {
                    if (!isShow) {
                        //输入6位数密码的popupWindow
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(this, mimaSixSureListener);
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.activity_tixian), Gravity.CENTER, 0, 0);
                        // Dismissal by any route, including an outside touch, clears isShow so the
                        // popup can open again.
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 支付密码6位
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            //恢复
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        // Closes the popup, shows the spinner, then sends request 1; the spinner is dismissed in
        // the response handler.
        @Override
        public void isSure() {
            isShow = false;
            mimaSixSurePop.dismiss();
            //请求提现
            mSVProgressHUD.showWithStatus("正在申请...");
            askHttpOk();
        }

        @Override
        public void forgetPsw() {
            //忘记支付密码
        }

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        // Only clears the flag, since the popup is already going away.
        @Override
        public void xiaoshi() {
            isShow = false;
        }
    };

    /**
     * 截取字符串后四位
     */
    private String getLastFourStringf(String ss) {
        // Returns the last four characters, so "ABCDEFGH" gives "EFGH"; strings of four or fewer
        // come back whole.
        String lastFourString = ss;
        if (ss.length() > 4)
            lastFourString = ss.substring(ss.length() - 4, ss.length());
        return lastFourString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored and leave the current account in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    // 291 refetches the default account, because a card was just added.
                    getDefaultBankcard();
                    break;
                case 292:
                    // 292 uses the account chosen in the list, read from the "bean" extra;
                    // visibility and isAdd are left as they were.
                    withdrawAccountInfo = (WithdrawAccountInfo) data.getSerializableExtra("bean");
                    setTes();
                    break;
            }
        }
    }

    private void setTes() {
        tevBanckName.setText(withdrawAccountInfo.getBankName());
        tevBanckJieshao.setText("尾号" + getLastFourStringf(withdrawAccountInfo.getAccountContent()) + " 储蓄卡");
        // Bank types 1 to 4 each set their own icon; any other value clears the image so a
        // previous bank's icon is not left showing.
        switch (withdrawAccountInfo.getBankType()) {
            case "1":
                imgYhk.setImageResource(R.drawable.ic_banck_gongshang_big);
                break;
            case "2":
                imgYhk.setImageResource(R.drawable.ic_banck_nongye_big);
                break;
            case "3":
                imgYhk.setImageResource(R.drawable.ic_banck_zhongguo_big);
                break;
            case "4":
                imgYhk.setImageResource(R.drawable.ic_banck_jianshe_big);
                break;
            default:
                imgYhk.setImageDrawable(null);
                break;
        }
    }
}
