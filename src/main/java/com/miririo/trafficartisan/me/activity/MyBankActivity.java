/*
 * Shows the logged-in user's withdrawal bank accounts in a list and opens the add-card screen to
 * create or edit one. onCreate binds the views and builds the adapter over
 * withdrawAccountInfoList, then requests the list with what value 0. onNetWorkResponse fills that
 * same list in place and toggles the loading and failure panels. Both the add button and a tap on
 * a row start AddBankcardActivity with request code 291, and an OK result for that code fetches
 * the list again. userInfo must be set before getBankList runs, which onCreate ensures.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.adapter.BankCardListAdapter;
import com.miririo.trafficartisan.me.bean.WithdrawAccountInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;
    @BindView(R.id.rel_shibai)
    RelativeLayout relShibai;

    private BankCardListAdapter adapter;

    private MyApplication myApplication;
    private UserInfo userInfo;

    private SVProgressHUD mSVProgressHUD;
    /**
     * The adapter holds this list by reference; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<WithdrawAccountInfo> withdrawAccountInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        // initView can run before userInfo is read because it touches only views and the adapter.
        initView();
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        getBankList();
    }

    private void initView() {
        tevTitle.setText("我的银行卡");
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setVisibility(View.GONE);
        imgJia.setVisibility(View.VISIBLE);
        adapter = new BankCardListAdapter(this, withdrawAccountInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped account goes to the add-card screen as the "bean" extra, so that
                // screen receives an existing entry; the add button opens the same screen with no
                // extra.
                WithdrawAccountInfo withdrawAccountInfo = (WithdrawAccountInfo) adapter.getItem(position);
                Intent intent = new Intent(MyBankActivity.this, AddBankcardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", withdrawAccountInfo);
                intent.putExtras(bundle);
                // This uses the same request code as the add button, so onActivityResult refreshes
                // after either path.
                startActivityForResult(intent, 291);
            }

        });
    }

    @OnClick({R.id.rel_right, R.id.rel_left_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_right:
                Intent intent = new Intent(this, AddBankcardActivity.class);
                startActivityForResult(intent, 291);
                break;
            default:
                break;
        }
    }

    private void getBankList() {
        Map<String, String> paramMap = new HashMap<>();
        // Only the user id is sent; the 0 passed next is the what value that onSuccess switches
        // on.
        paramMap.put("userId", userInfo.getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/easily_chewujiang_app/account/getWithdrawAccountist", paramMap,
                RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Every outcome hides the loading panel, and the failure panel is shown whenever no rows can
     * be displayed.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not JSON the error is printed and jsonResult stays null, which
                // leads to the else branch below with no toast.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success; any other code hides loading,
                        // shows the failure panel and toasts the server's info text.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            String list = jsonResult.getJSONObject("data").getString("withdrawAccountList");
                            List<WithdrawAccountInfo> data = JsonUtil.parseJsonList(list, WithdrawAccountInfo.class);
                            // A null or empty parsed list still clears the old rows, so a refresh
                            // after the last card is removed shows nothing stale, and the failure
                            // panel appears instead.
                            if (data != null && data.size() > 0) {
                                withdrawAccountInfoList.clear();
                                withdrawAccountInfoList.addAll(data);
                                adapter.notifyDataSetChanged();
                                relShibai.setVisibility(View.GONE);
                            } else {
                                withdrawAccountInfoList.clear();
                                adapter.notifyDataSetChanged();
                                relShibai.setVisibility(View.VISIBLE);
                            }
                        } else {
                            relJiazai.setVisibility(View.GONE);
                            relShibai.setVisibility(View.VISIBLE);
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing code, data or withdrawAccountList key lands here and leaves
                        // the same panels as a failed request.
                        relJiazai.setVisibility(View.GONE);
                        relShibai.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad response codes show different toasts but leave the screen
            // in the same failed state.
            showToast("网络错误");
            relJiazai.setVisibility(View.GONE);
            relShibai.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            relJiazai.setVisibility(View.GONE);
            relShibai.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the list as it is; only RESULT_OK with code 291 sends a new
        // request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 291:
                    getBankList();
                    break;

                default:
                    break;
            }

        }
    }

}
