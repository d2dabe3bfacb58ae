/*
 * Shows the order send and receive dashboard. On creation it binds the layout views, shows or
 * hides the llThree section by user type, and POSTs the user id to fetch order counts. The shared
 * onNetWorkResponse listener handles replies tagged 1: it fills the today and history counts and
 * three badges, and calls setViewType with 4 on success or 3 on error. Taps on the five menu views
 * open order lists, order sending, amount setting or distribution screens. A successful return
 * from order sending triggers another fetch, and reLoad retries the fetch after one second.
 */
package com.miririo.trafficartisan.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.TitleFactory.T_Style_1_Factory;
import com.miririo.base.TitleFactory.interfaces.Style_1_Callback;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BaseActivity;
import com.miririo.trafficartisan.customer.bean.OrderBaseInfo;
import com.miririo.trafficartisan.homechat.activity.SetMoneyActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.AllOrderActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendAndReceiveActivity extends BaseActivity {

    @BindView(R.id.tv_today_receive)
    TextView tvTodayReceive;
    @BindView(R.id.tv_history_receive)
    TextView tvHistoryReceive;
    @BindView(R.id.workbench_tv_angle_1)
    TextView workbenchTvAngle1;
    @BindView(R.id.workbench_tv_angle_2)
    TextView workbenchTvAngle2;
    @BindView(R.id.workbench_tv_angle_3)
    TextView workbenchTvAngle3;
    @BindView(R.id.workbench_tv_angle_4)
    TextView workbenchTvAngle4;
    @BindView(R.id.workbench_tv_angle_5)
    TextView workbenchTvAngle5;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    private MyApplication myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_and_receive);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout, and initView must come after binding because it reads llThree.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        initView();
        askHttpData();
        // The view type is set to 4 before any reply arrives; the response handlers later set it
        // again to 4 or 3.
        setViewType(4);
    }

    private void initView() {
        // Only user type "1" hides llThree; any other value, including null, shows it, because the
        // comparison is made on the literal.
        if ("1".equals(myApplication.getUserInfo().getUserType())) {
            llThree.setVisibility(View.GONE);
        } else {
            llThree.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected View getTopBar() {
        // The left back image simply finishes the activity; there is no right-side action.
        return new T_Style_1_Factory.Builder(this)
                .setBgColor(R.color.white)
                .setCenterTextColor(R.color.black)
                .setCenterString("收发单")
                .setLeftImgRes(R.drawable.ic_back_black)
                .setLineString(R.color.credits_space_gray)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build().getTitleView();
    }

    /*----------------------------------------------------请求网络区-----------------------------------------------------------*/
    private void askHttpData() {
        // The request carries only userId, and the request code 1 is what onSuccess and both
        // failure callbacks match on to route this reply.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SendAndReceiveActivity.this,
                1, "https://api.example:8081/app/receive_send/getReceiveSendOrderBaseInfo", paramMap,
                RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    protected void reLoad() {
       // Waits 1000 ms on a Handler tied to the calling thread's Looper, then re-sends the same
       // request; each reLoad call schedules its own request.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               askHttpData();
           }
       },1000) ;
    }

    /*----------------------------------------------------点击事件区-----------------------------------------------------------*/
    @OnClick({R.id.parking_record_swipe_menu1, R.id.parking_record_swipe_menu2, R.id.parking_record_swipe_menu3, R.id.parking_record_swipe_menu4, R.id.parking_record_swipe_menu5})
    public void onViewClicked(View view) {
        // menu1 and menu2 open the same AllOrderActivity and differ only in the typeFrom extra,
        // "3" versus "0".
        switch (view.getId()) {
            case R.id.parking_record_swipe_menu1:
                Intent iiOrderOne = new Intent(SendAndReceiveActivity.this, AllOrderActivity.class);
                iiOrderOne.putExtra("typeFrom", "3");
                startActivity(iiOrderOne);
                break;
            case R.id.parking_record_swipe_menu2:
                Intent iiOrder = new Intent(SendAndReceiveActivity.this, AllOrderActivity.class);
                iiOrder.putExtra("typeFrom", "0");
                startActivity(iiOrder);
                break;
            case R.id.parking_record_swipe_menu3://发单
                // User type "0" gets a toast and cannot send orders. Other types open
                // SendOrderActivity with request code 4352, which onActivityResult matches to
                // refresh the counts.
                if ("0".equals(myApplication.getUserInfo().getUserType())) {
                    Toast.makeText(SendAndReceiveActivity.this, "你是合伙人，不能发单", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getApplication(), SendOrderActivity.class);
                    startActivityForResult(intent, 4352);
                }
                break;
            case R.id.parking_record_swipe_menu4://设置金额
                Intent i = new Intent(SendAndReceiveActivity.this, SetMoneyActivity.class);
                startActivity(i);
                break;
            case R.id.parking_record_swipe_menu5:
                Intent iErrorOrder = new Intent(SendAndReceiveActivity.this, DistributionOrderActivity.class);
                startActivity(iErrorOrder);
                break;
        }
    }


    /**
     * 收发单数据监听
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON the exception is only logged and jsonResult stays
            // null; the case-1 branch then sets view type 3 and shows no toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only code "00000" counts as success. If the code key is absent,
                        // getString throws JSONException, which is caught below with only a log,
                        // leaving the view type unchanged.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            setViewType(4);
                            // The counts sit under data.receiveSendOrderBaseInfo; the value is
                            // read as a string and parsed into OrderBaseInfo by JsonUtil, and a
                            // null result skips all view updates.
                            OrderBaseInfo infoList = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("receiveSendOrderBaseInfo"), OrderBaseInfo.class);
                            if (infoList != null) {
                                tvTodayReceive.setText(infoList.getTodayReceiveOrderCnt());//今日接单
                                tvHistoryReceive.setText(infoList.getHisReceiveOrderCnt());//历史接单
                                // Each badge is hidden only when its count string is exactly "0".
                                // Otherwise it is shown with the count capped at 99: "7" shows 7,
                                // and "150" shows 99.
                                if ("0".equals(infoList.getUnreceiveOrderCnt())) {//待接收数 workbenchTvAngle1
                                    workbenchTvAngle1.setVisibility(View.GONE);

                                } else {
                                    workbenchTvAngle1.setVisibility(View.VISIBLE);
                                    int point = 0;
                                    try {
                                        // A null or non-numeric count is only logged and leaves
                                        // point at 0, so that badge ends up visible showing 0
                                        // rather than hidden.
                                        point = Integer.parseInt(infoList.getUnreceiveOrderCnt());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (point <= 99) {
                                        workbenchTvAngle1.setText(String.valueOf(point));
                                    } else {
                                        workbenchTvAngle1.setText("99");
                                    }
                                }
                                // Same hide-or-cap rule for workbenchTvAngle2, driven by
                                // getAllAttOrderCnt.
                                if ("0".equals(infoList.getAllAttOrderCnt())) {
                                    workbenchTvAngle2.setVisibility(View.GONE);
                                } else {
                                    workbenchTvAngle2.setVisibility(View.VISIBLE);
                                    int point = 0;
                                    try {
                                        point = Integer.parseInt(infoList.getAllAttOrderCnt());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (point <= 99) {
                                        workbenchTvAngle2.setText(String.valueOf(point));
                                    } else {
                                        workbenchTvAngle2.setText("99");
                                    }
                                }
                                // This handler sets only badges 1, 2 and 5; workbenchTvAngle3 and
                                // workbenchTvAngle4 keep whatever the layout gives them.
                                if ("0".equals(infoList.getUnProcessOrderCnt())) {//待处理 workbenchTvAngle5
                                    workbenchTvAngle5.setVisibility(View.GONE);
                                } else {
                                    workbenchTvAngle5.setVisibility(View.VISIBLE);
                                    int point = 0;
                                    try {
                                        point = Integer.parseInt(infoList.getUnProcessOrderCnt());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (point <= 99) {
                                        workbenchTvAngle5.setText(String.valueOf(point));
                                    } else {
                                        workbenchTvAngle5.setText("99");
                                    }
                                }

                            }
                        } else {
                            // Reached for any non-success code or unparseable body. The toast
                            // shows the reply's info field, and a missing info key throws and is
                            // only logged after the view type has already changed.
                            setViewType(3);
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and bad HTTP codes both show a toast, but only a request tagged 1
            // switches the view type to 3.
            showToast("网络暂时开小差了,请稍后再试");
            if (what == 1) {
                setViewType(3);
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            showToast("服务器暂时开小差了,请稍后再试");
            if (what == 1) {
                setViewType(3);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 4352 (the order-sending screen) re-fetches the counts;
        // cancelled returns and other request codes do nothing beyond the superclass call.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 4352:
                        askHttpData();
                        break;
                }
                break;
        }
    }
}
