/*
 * Shows the refund details of an order passed in the intent and lets the user confirm the refund.
 * initView reads the OrderInfo extra, labels the refund as full or partial and fills in the amount
 * and cause. The refund button asks for confirmation and then posts to one of two endpoints
 * depending on the order status. The shared onNetWorkResponse callback tells the replies apart by
 * request code. On server code "00000" it shows a success message, sets RESULT_OK and finishes;
 * otherwise it shows the server's "info" text. Each handled path, for codes 0 and 1, dismisses the
 * progress HUD that the confirm step shows.
 */
package com.miririo.trafficartisan.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreeRefundsActivity extends BasicActivity {
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_tuik_jine)
    TextView tvTuikJine;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_tuikuan_btn)
    TextView tvTuikuanBtn;
    private MyApplication application;
    private MyAlertDialog dialog;
    private OrderInfo orderInfo;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Two-decimal formatter used only to compare the refund and order amounts in initView.
     */
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_refunds);
        // Binding must follow setContentView so the views exist; initView then relies on the bound
        // fields.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }



    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("退款详情");
        vButtomLine.setVisibility(View.VISIBLE);
        // A missing extra leaves orderInfo null: the labels keep their layout text, and the refund
        // button later shows a toast instead of a dialog.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        if (orderInfo != null && !"".equals(orderInfo)) {
            // Both amounts are compared as two-decimal strings, so "100" and "100.00" both format
            // to "100.00" and count as a full refund, while "50" against "100.00" is partial. A
            // non-numeric amount makes Double.valueOf throw NumberFormatException.
            if (df.format(Double.valueOf(orderInfo.getRefundAmount())).equals(df.format(Double.valueOf(orderInfo.getOrderAmount())))) {
                tvPayType.setText("全部退款");
            } else {
                tvPayType.setText("部分退款");
            }
            // Shows the raw refund amount string, not the formatted one.
            tvTuikJine.setText(orderInfo.getRefundAmount());
            tvNote.setText(orderInfo.getRefundCause());
        }

    }

    private void initData() {
    }

    /**
     * The binder routes clicks on both views here; the view id picks the action.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_tuikuan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuikuan_btn:
                if (orderInfo != null && !"".equals(orderInfo)) {
                    dialog = new MyAlertDialog(AgreeRefundsActivity.this).builder("0.85")
                            .setMsg("确认同意退款吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The HUD stays up until a branch of onNetWorkResponse dismisses it.
                            mSVProgressHUD.showWithStatus("申请退款...");
                            // Status "4" goes to the cancel-order endpoint with request code 0;
                            // any other status goes to the refund endpoint with code 1.
                            if ("4".equals(orderInfo.getOrderStatus())) {
                                confirmRefundByFour();
                            } else {
                                confirmRefundBySix();
                            }
                        }
                    });
                    dialog.show();
                    // Lets the confirmation be dismissed with the back key once shown.
                    dialog.setCancelable(true);
                } else {
                    showToast("没有获取退款信息");
                }

                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }


    /**
     * 展示消息
     */
    @Override
    protected void showToast(String msg) {
        // Overrides the base toast with MyToast on the application context.
        MyToast.show(getApplication(), msg);
    }



    /**
     * Request code 0 tells onNetWorkResponse that this reply comes from the cancel-order call.
     */
    private void confirmRefundByFour() {
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("orderId", orderInfo.getOrderId());
        // Assumes the application already holds a logged-in user; a null user info throws
        // NullPointerException here.
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(AgreeRefundsActivity.this, 0,
                "https://service.example:8081/sample_app/order/confirmCancelOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Same parameters as confirmRefundByFour, but request code 1 and the refund endpoint.
     */
    private void confirmRefundBySix() {
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("orderId", orderInfo.getOrderId());
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(AgreeRefundsActivity.this, 1,
                "https://service.example:8081/sample_app/order/confirmRefund", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * One callback serves both requests; the "what" argument carries the request code passed when
     * the request was queued.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest
            .OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // A body that is not valid JSON dismisses the HUD, shows a server-error toast and
                // stops here.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
                mSVProgressHUD.dismissImmediately();
                showToast("服务器异常");
                return;
            }
            switch (what) {
                case 0:
                    try {
                        // A missing "code" key makes getString throw; the catch below then only
                        // dismisses the HUD, with no toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // After 500 ms the progress HUD is replaced by the success message;
                            // 1250 ms after that it is dismissed, RESULT_OK is set and the
                            // activity finishes, about 1750 ms after the reply.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("退款确认完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            AgreeRefundsActivity.this.setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // Shows the server's own "info" text when the code is anything other
                            // than "00000".
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // Handled the same way as request code 0; only the endpoint that produced the
                // reply differs.
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("退款确认完成", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            AgreeRefundsActivity.this.setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int
                responseCode, long
                                     networkMillis) {
            // Connection-level failure: the user gets a generic network error toast and the HUD is
            // cleared.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String>
                response) {
            // The server answered with an error HTTP status instead of a body to parse.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
