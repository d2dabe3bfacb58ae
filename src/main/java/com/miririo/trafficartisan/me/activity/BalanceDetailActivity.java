/*
 * Shows one balance record. It reads a record id from the launching intent, waits one second,
 * requests the record by that id, then fills in a type label, a name, a yuan-prefixed amount and a
 * list of sub-entries. ButterKnife binds the views in onCreate before initView uses them. The list
 * adapter is created once over accountDetailTsList, and later responses refresh that list in
 * place. onNetWorkResponse handles request 0: it always hides the loading panel, then shows either
 * the data or the error panel. onDestroy cancels the delayed request if it has not yet run.
 */
package com.miririo.trafficartisan.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.adapter.BalanceDetailAdapter;
import com.miririo.trafficartisan.me.bean.AccountDetailBean;
import com.miririo.trafficartisan.me.bean.AccountDetailTs;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceDetailActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_soz)
    TextView tevSoz;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tev_price)
    TextView tevPrice;
    @BindView(R.id.rel_food_erro)
    RelativeLayout relFoodErro;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;

    /**
     * Starts as an empty string but is overwritten in onCreate by the "id" extra, which is null
     * when the intent carries no such extra.
     */
    private String detailId = "";
    /**
     * Responses refill this same list object with clear and addAll, then call notifyDataSetChanged
     * on the adapter that was given this list in initView.
     */
    private List<AccountDetailTs> accountDetailTsList = new ArrayList<>();
    private BalanceDetailAdapter adapter;
    /**
     * The Handler is created when the activity is constructed on the main thread, so the delayed
     * Runnable posted in onCreate runs on the UI thread and can touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        // Binding must happen before initView, which uses tevTitle and listView.
        ButterKnife.bind(this);
        detailId = getIntent().getStringExtra("id");
        initView();
        // Load the detail one second after the screen is shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBalanceList();
            }
        }, 1000);

    }

    private void initView() {
        tevTitle.setText("记录");
        adapter = new BalanceDetailAdapter(this, accountDetailTsList);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.rel_left_finish)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing a null token removes every pending callback. If the screen closes within the
        // first second, getBalanceList is never called for the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getBalanceList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("detailId", detailId);
        // The 0 passed here is the request's what number. onSuccess switches on it and handles
        // only case 0, so any other number would be ignored.
        NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(this,
                        0, "https://app.example:8081/easily_chewujiang_app/account/getAccountDetailInfo",
                        paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int whatNum, Response<String> response) {
            JSONObject jsonResult;
            try {
                // If the body is not valid JSON, jsonResult stays null, and the check below sends
                // that case to the error branch.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                jsonResult = null;
                e.printStackTrace();
            }
            switch (whatNum) {
                case 0:
                    try {
                        // Only a code of exactly "00000" counts as success. Any other code, or a
                        // null jsonResult, hides the loading panel and shows the error panel. If
                        // "code" or "data" is missing, getString or getJSONObject throws a
                        // JSONException, which the catch below handles the same way.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            // The record is read from data.accountDetailInfo as a string and then
                            // parsed by JsonUtil into an AccountDetailBean.
                            AccountDetailBean accountDetailBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("accountDetailInfo"), AccountDetailBean.class);
                            if (accountDetailBean != null) {
                                // A detail style of "1" or "2" picks one of two labels. Any other
                                // value leaves tevSoz with its layout text.
                                switch (accountDetailBean.getDetailStyle()) {
                                    case "1":
                                        tevSoz.setText("收入");
                                        break;
                                    case "2":
                                        tevSoz.setText("支出");
                                        break;
                                }
                                tevName.setText(accountDetailBean.getDetailName());
                                tevPrice.setText("¥" + accountDetailBean.getDetailMoney());
                                // A null or empty sub-list leaves any entries already in the list
                                // unchanged. Only a non-empty list replaces them.
                                if (accountDetailBean.getNewList() != null && accountDetailBean.getNewList().size() > 0) {
                                    accountDetailTsList.clear();
                                    accountDetailTsList.addAll(accountDetailBean.getNewList());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Reaching this branch means parsing produced no bean. The loading
                                // panel was already hidden above, so only the error panel needs
                                // showing.
                                relFoodErro.setVisibility(View.VISIBLE);
                            }
                        } else {
                            relJiazai.setVisibility(View.GONE);
                            relFoodErro.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        relJiazai.setVisibility(View.GONE);
                        relFoodErro.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int whatNum, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure and a bad HTTP response code are handled alike: each shows a
            // toast, hides the loading panel and shows the error panel. Neither retries the
            // request.
            showToast("网络暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            relFoodErro.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponseCodeError(int responseCode, int whatNum, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            relJiazai.setVisibility(View.GONE);
            relFoodErro.setVisibility(View.VISIBLE);
        }
    };
}
