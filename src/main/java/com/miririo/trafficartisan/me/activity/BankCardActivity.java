/*
 * Lists the current user's withdrawal accounts and returns the one tapped to the caller as a
 * Serializable "bean" extra with RESULT_OK. onCreate binds the views, sets up the list and
 * item-click handler, reads the user from the application object and then requests the list. The
 * response fills withdrawAccountInfoList and refreshes the adapter, or shows the failure panel.
 * The right header button opens AddBankcardActivity for a result; a RESULT_OK return under request
 * code 291 loads the list again.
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

public class BankCardActivity extends BasicActivity {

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

    private UserInfo userInfo;
    private MyApplication myApplication;
    private BankCardListAdapter adapter;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Refilled in place with clear and addAll. The adapter created in initView was given this same
     * list object.
     */
    private List<WithdrawAccountInfo> withdrawAccountInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        // initView does not use userInfo, so it can run before userInfo is set. getBankList reads
        // userInfo, so it must be called after userInfo is assigned.
        initView();
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);

        getBankList();
    }

    private void initView() {
        tevTitle.setText("选择账户");
        // The right header slot is made visible with the add icon showing and its text view
        // hidden.
        relRight.setVisibility(View.VISIBLE);
        tevWancheng.setVisibility(View.GONE);
        imgJia.setVisibility(View.VISIBLE);

        adapter = new BankCardListAdapter(this, withdrawAccountInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is read from the adapter at the clicked position.
                // putSerializable requires WithdrawAccountInfo to be Serializable so it can travel
                // in the result bundle.
                WithdrawAccountInfo withdrawAccountInfo = (WithdrawAccountInfo) adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", withdrawAccountInfo);
                intent.putExtras(bundle);
                // The result is set before finish, so the caller's onActivityResult receives
                // RESULT_OK with the chosen account.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_right:
                Intent intent = new Intent(this, AddBankcardActivity.class);
                // 291: request code for adding a bank card
                startActivityForResult(intent, 291);
                break;
        }
    }

    private void getBankList() {
        Map<String, String> paramMap = new HashMap<>();
        // The query is keyed by the current user's id, so userInfo must have been loaded before
        // this call.
        paramMap.put("userId", userInfo.getUserId());
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(this,
                        0, "https://app.example:8081/easily_chewujiang_app/account/getWithdrawAccountist",
                        paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int whatNum, Response<String> response) {
            JSONObject jsonResult;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                jsonResult = null;
                e.printStackTrace();
            }
            switch (whatNum) {
                case 0:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            List<WithdrawAccountInfo> accountInfoList = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("withdrawAccountList"), WithdrawAccountInfo.class);
                            // A non-empty list replaces the shown entries and hides the failure
                            // panel. This lets a reload after adding a card clear an earlier
                            // failure. A null or empty list shows the failure panel and leaves the
                            // old entries in place.
                            if (accountInfoList != null && accountInfoList.size() > 0) {
                                withdrawAccountInfoList.clear();
                                withdrawAccountInfoList.addAll(accountInfoList);
                                adapter.notifyDataSetChanged();
                                relShibai.setVisibility(View.GONE);
                            } else {
                                relShibai.setVisibility(View.VISIBLE);
                            }
                        } else {
                            relJiazai.setVisibility(View.GONE);
                            relShibai.setVisibility(View.VISIBLE);
                            // On a non-success code, the server's "info" message is shown as a
                            // toast. If "info" is missing, getString throws a JSONException, which
                            // the catch below handles; the failure panel is already visible by
                            // then.
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        relJiazai.setVisibility(View.GONE);
                        relShibai.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int whatNum, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad HTTP response codes both show a toast, hide the loading
            // panel and show the failure panel. Neither retries the request.
            showToast("网络错误");
            relJiazai.setVisibility(View.GONE);
            relShibai.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponseCodeError(int responseCode, int whatNum, Response<String> response) {
            showToast("服务器异常");
            relJiazai.setVisibility(View.GONE);
            relShibai.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Returning with any other result code leaves the list
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This value must match the request code passed to startActivityForResult in
                // onClick. Otherwise the reload after adding a card never runs.
                case 291:
                    getBankList();
                    break;
                default:
                    break;
            }
        }
    }
}
