/*
 * Shows the user's promotion statistics. On create it binds the views, fills the ranking from
 * cached user info and sends a GET request, tagged 1, for the current user's order and invitation
 * stats. The shared onNetWorkResponse callback parses the reply. On code "00000" it sets view type
 * 4 and writes six values into text views; otherwise, or on network or server errors, it sets view
 * type 3 and shows a toast. reLoad repeats the request after one second, and both invite rows open
 * InvitedNumberActivity.
 */
package com.miririo.trafficartisan.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.chatroom.bean.statUserOrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.tv_team_ranking)
    TextView tvTeamRanking;
    @BindView(R.id.tv_team_month_order)
    TextView tvTeamMonthOrder;
    @BindView(R.id.tv_team_history_order)
    TextView tvTeamHistoryOrder;
    @BindView(R.id.tv_team_month_invite)
    TextView tvTeamMonthInvite;
    @BindView(R.id.tv_team_history_invite)
    TextView tvTeamHistoryInvite;
    @BindView(R.id.tv_team_jinri)
    TextView tvTeamJinri;
    @BindView(R.id.ll_team_jinri)
    LinearLayout llTeamJinri;
    @BindView(R.id.tv_team_lishi)
    TextView tvTeamLishi;
    @BindView(R.id.ll_team_lishi)
    LinearLayout llTeamLishi;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // Binding must follow setContentView because lookups search the inflated layout, and
        // initView must follow binding because it writes to tvTeamRanking.
        ButterKnife.bind(this);

        myApplication = MyApplication.getInstance();

        initView();

        askHttpData();

        // The request is asynchronous, so view type 4 is set before any reply; the callback later
        // sets 4 or 3.
        setViewType(4);

    }

    private void initView() {

        // A null or empty rank both show "0".
        if (myApplication.getUserInfo().getTodayRank() != null && !"".equals(myApplication.getUserInfo().getTodayRank())) {
            tvTeamRanking.setText(myApplication.getUserInfo().getTodayRank());

        } else {
            tvTeamRanking.setText("0");
        }
    }

    @Override
    protected View getTopBar() {
        T_Style_1_Factory titleFactory = new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("我的推广")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_1_Callback() {
                    // The back icon on the left of the title closes this screen.
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build();
        return titleFactory.getTitleView();
    }


    /**
     * One callback serves every request, which is told apart by its what tag; only tag 1 is
     * handled on success.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not valid JSON is only printed, leaving jsonResult null, which
                // the case 1 branch treats as a failed reply.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // For example, {"code":"00000","data":{...}} proceeds, while any other
                        // code sets view type 3 and toasts the reply's info field. A missing code
                        // key throws JSONException, which is caught below.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            setViewType(3);

                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                            return;
                        }
                        setViewType(4);
                        // The statUserOrderInfo member of data is read as a string and mapped to
                        // the bean by JsonUtil.
                        String data = jsonResult.getJSONObject("data").getString("statUserOrderInfo");
                        statUserOrderInfo infoList = JsonUtil.parseJson(data, statUserOrderInfo.class);
                        // If parsing yields null, view type 4 remains but the text views keep
                        // their previous contents.
                        if (infoList != null) {

                            tvTeamMonthOrder.setText(infoList.getMonthlyOrderCount());
                            tvTeamHistoryOrder.setText(infoList.getHistoricalOrderCount());
                            tvTeamMonthInvite.setText(infoList.getMonthlyInvitationCount());
                            tvTeamHistoryInvite.setText(infoList.getHistoricalInvitationCount());
                            tvTeamJinri.setText(infoList.getTodayRevenueAmountTotal());
                            tvTeamLishi.setText(infoList.getRevenueAmountTotal());

                        }
                    } catch (JSONException e) {
                        // JSON errors such as a missing info or data key are only printed, so the
                        // view type stays as last set.
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The toast shows for any request tag, but only request 1 switches to view type 3.
            showToast("网络暂时开小差了,请稍后再试");
            if (what == 1) {
                setViewType(3);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> netResponse) {
            // Handles replies whose HTTP status is not a success, in the same way as a network
            // failure.
            showToast("服务器暂时开小差了,请稍后再试");
            if (what == 1) {
                setViewType(3);
            }
        }
    };

    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        // The user id comes from cached user info; tag 1 routes the reply to case 1 of the
        // callback.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/app/user/getStatUserOrderInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }


    @Override
    protected void reLoad() {
        // Waits 1000 ms before asking again, posting to the looper of the thread that calls
        // reLoad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                askHttpData();
            }
        }, 1000);
    }


    @OnClick({R.id.ll_team_month_invite, R.id.ll_team_history_invite})
    public void onViewClicked(View view) {
        Intent intent;
        // Both invite rows open the same screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_team_month_invite:
            case R.id.ll_team_history_invite:
                intent = new Intent(this, InvitedNumberActivity.class);
                startActivity(intent);
                break;
        }
    }

}
