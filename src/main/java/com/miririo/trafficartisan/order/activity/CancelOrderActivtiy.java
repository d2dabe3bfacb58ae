/*
 * Lets the user request a refund for the order passed in the intent, either as a typed partial
 * amount or as the whole remaining amount, meaning the order amount minus what was already
 * refunded. onCreate binds the views and reads the "tuikuanStatus" extra, and initView reads
 * "orderInfo", sets the default partial mode and adds an amount input filter. onViewClicked
 * switches modes through tuikuanType and checks the submit. tuikuanBtn asks for confirmation and
 * posts to one of two endpoints chosen by tuikuanStatus. onNetWorkResponse handles both replies by
 * request code and finishes with RESULT_OK on success.
 */
package com.miririo.trafficartisan.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:取消订单
 */
public class CancelOrderActivtiy extends BasicActivity {

    /**
     * These fields are package-visible so the generated ViewBinder can assign and later null them
     * during ButterKnife.bind and unbind.
     */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.iv_bufen_choose)
    ImageView ivBufenChoose;
    @BindView(R.id.rl_bufen)
    RelativeLayout rlBufen;
    @BindView(R.id.iv_quanbu_choose)
    ImageView ivQuanbuChoose;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rlQuanbu;
    @BindView(R.id.tv_tuik_jine)
    TextView tvTuikJine;
    @BindView(R.id.et_tuik_jine)
    EditText etTuikJine;
    @BindView(R.id.et_tuikuan_liuyan)
    EditText etTuikuanLiuyan;
    @BindView(R.id.tv_tuikuan_btn)
    TextView tvTuikuanBtn;
    /**
     * Source of the user id and login identifier sent with each refund request.
     */
    private MyApplication application;

    /**
     * Shown when the user confirms the refund and dismissed by the response handlers.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyAlertDialog dialog;

    /**
     * Read from the intent in initView; its order amount and refunded total give the refundable
     * amount.
     */
    private OrderInfo orderInfo;
    /**
     * Two decimals, padded: 69.5 formats as "69.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");// 保留两位小数
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    private int tuikuanType = 0; //0为部分退款，1为全部退款
    //退款状态：0为取消订单，其他为已完成订单
    private String tuikuanStatus = "0";

    /**
     * The view bindings must be in place before initView, because initView touches the views
     * directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        // A missing extra makes this null rather than keeping "0", and null is not "0", so
        // confirming then sends the completed-order refund.
        tuikuanStatus = getIntent().getStringExtra("tuikuanStatus");
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("取消订单");
        vButtomLine.setVisibility(View.VISIBLE);

        // Without this extra the block below is skipped, so no amount is shown and the input
        // filter is never added.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");

        if (orderInfo != null && !"".equals(orderInfo)) {
            // tuikuanType is still 0 here, so the screen always opens in partial mode with the
            // amount field editable.
            if (tuikuanType == 0) { //部分退款
                ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_no);
                tvTuikJine.setVisibility(View.GONE);
                etTuikJine.setVisibility(View.VISIBLE);

            } else { //全部退款
                ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_no);
                ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                tvTuikJine.setVisibility(View.VISIBLE);
                etTuikJine.setVisibility(View.GONE);
            }
            // Refundable amount is order amount minus refunded total, for example 100 - 30.5 =
            // 69.5, shown as "69.50" in the full-refund label.
            tvTuikJine.setText(String.valueOf(df.format(Double.valueOf(orderInfo.getOrderAmount())
                    - Double.valueOf(orderInfo.getRefundAmountTotal()))));


            etTuikJine.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 只允许输入一个小数点
                    if (etTuikJine.getText().toString().indexOf(".") >= 0) {
                        // Looks for a second dot after the first and, if found, drops the last
                        // character; typing "1.2." gives index 3, so the text becomes "1.2".
                        // setText fires the watcher again, and the cursor is moved to the end.
                        if (etTuikJine.getText().toString().indexOf(".", etTuikJine.getText().toString().indexOf(".") + 1) > 0) {
                            etTuikJine.setText(etTuikJine.getText().toString().substring(0, etTuikJine.getText().toString().length() - 1));
                            etTuikJine.setSelection(etTuikJine.getText().toString().length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    // A leading dot at index 0 or no dot skips the trim, so ".123" stays as typed.
                    if (posDot <= 0) return;
                    // Limits the text to two decimals: for "12.345", posDot is 2 and 6 - 2 - 1 = 3
                    // > 2, so the char at index 5 is deleted, leaving "12.34".
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);  // 小数点后只能输入两位
                    }
                }
            });
        }
    }

    private void initData() {
    }


    /**
     * The binder's listeners call this for the four ids listed here, so a new clickable view needs
     * an entry in both places.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_bufen, R.id.rl_quanbu, R.id.tv_tuikuan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_bufen: //部分退款
                // Both branches set the same state, so tapping this row always selects partial
                // mode and shows the editable amount field.
                if (tuikuanType == 0) {
                    tuikuanType = 0;
                    ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    tvTuikJine.setVisibility(View.GONE);
                    etTuikJine.setVisibility(View.VISIBLE);
                } else {
                    tuikuanType = 0;
                    ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    tvTuikJine.setVisibility(View.GONE);
                    etTuikJine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_quanbu: //全部退款
                // Both branches select full mode: the computed amount label shows and the input
                // field hides.
                if (tuikuanType == 0) {
                    tuikuanType = 1;
                    ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    tvTuikJine.setVisibility(View.VISIBLE);
                    etTuikJine.setVisibility(View.GONE);
                } else {
                    tuikuanType = 1;
                    ivBufenChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    ivQuanbuChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    tvTuikJine.setVisibility(View.VISIBLE);
                    etTuikJine.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_tuikuan_btn:
                // In partial mode the typed amount must be non-empty, numeric and no more than the
                // refundable amount before the dialog opens.
                if (tuikuanType == 0) {
                    if (DataUtil.isEmpty(etTuikJine.getText().toString().trim())) {
                        MyToast.show(this, "输入退款金额");
                    } else {
                        double jine;
                        try {
                            jine = Double.valueOf(etTuikJine.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            MyToast.show(this, "输入退款金额");
                            break;
                        }
                        // With order amount 100 and refunded total 30.5, 70 is rejected while 69.5
                        // is accepted.
                        if (jine > Double.valueOf(orderInfo.getOrderAmount())
                                - Double.valueOf(orderInfo.getRefundAmountTotal())) { //金额不能大于订单可退金额
                            MyToast.show(this, "退款金额不能超过订单可退金额");
                        } else {
                            tuikuanBtn();//申请退款
                        }
                    }
                } else { //全部退款
                    // Full mode has no amount check because the amount is computed from orderInfo
                    // when the request is built.
                    tuikuanBtn();//申请退款
                }
                break;
        }
    }

    //退款操作
    private void tuikuanBtn() {
        // Opens a confirm dialog; the negative button only closes it.
        dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定要申请退款吗？")
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消
                            }
                        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSVProgressHUD.showWithStatus("申请退款...");
                // tuikuanStatus "0" means the order is being cancelled; any other value, including
                // null, sends the completed-order refund.
                if ("0".equals(tuikuanStatus)) {
                    //取消订单
                    cancelPaymentOrder();
                } else {
                    //已完成订单
                    completeOrderRefund();
                }
            }
        });
        dialog.show();
        // Setting this lets the dialog be dismissed without choosing a button, in which case no
        // request is sent.
        dialog.setCancelable(true);
    }

    /**
     * 取消订单
     */
    private void cancelPaymentOrder() {
        // Builds the cancel-order refund request from the current screen state.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("orderId", orderInfo.getOrderId());  //订单id
        if (tuikuanType == 0) {
            // The field's text is sent as it stands, already limited to one dot and two decimals
            // by the watcher.
            paramMap.put("refundAmount", etTuikJine.getText().toString());  //退款金额
        } else {
            // Same formula as the full-refund label in initView.
            paramMap.put("refundAmount", String.valueOf(df.format(Double.valueOf(orderInfo.getOrderAmount())
                    - Double.valueOf(orderInfo.getRefundAmountTotal()))));  //退款金额
        }
        paramMap.put("refundCause", etTuikuanLiuyan.getText().toString());  //退款原因
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());

        // Request code 0 routes the reply to case 0 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CancelOrderActivtiy.this, 0,
                "https://api.example:8081/service_app/order/cancelPaymentOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 已完成订单退款
     */
    private void completeOrderRefund() {
        // Sends the same parameters as cancelPaymentOrder, differing only in endpoint and request
        // code 1.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("orderId", orderInfo.getOrderId());  //订单id
        if (tuikuanType == 0) {
            paramMap.put("refundAmount", etTuikJine.getText().toString());  //退款金额
        }else {
            paramMap.put("refundAmount", String.valueOf(df.format(Double.valueOf(orderInfo.getOrderAmount())
                    - Double.valueOf(orderInfo.getRefundAmountTotal()))));  //退款金额
        }
        paramMap.put("refundCause", etTuikuanLiuyan.getText().toString());  //退款原因
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(CancelOrderActivtiy.this, 1,
                "https://api.example:8081/service_app/order/completeOrderRefund", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 添加网络请求回调函数
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // what is the request code passed when the request was added: 0 for cancel, 1 for
        // completed-order refund.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // If the body is not JSON, jsonResult stays null and the error branch below shows
                // the fallback message.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0: //取消订单
                    try {
                        //code码判断(成功信息)
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // On code "00000" the HUD is swapped for a success message after 500
                            // ms, and the screen closes with RESULT_OK 1250 ms later, about 1.75 s
                            // after the reply.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("申请退款成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            setResult(RESULT_OK);
                                            CancelOrderActivtiy.this.finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);


                        } else {    //错误
                            mSVProgressHUD.dismissImmediately();
                            // The server's "info" text is shown when the JSON parsed; otherwise a
                            // fixed server-error message.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }

                    } catch (Exception e) {    //异常
                        // A missing "code" or "info" key makes getString throw, so the HUD is
                        // closed here with no message shown.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1: //已完成订单
                    try {
                        //code码判断(成功信息)
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("申请退款成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            setResult(RESULT_OK);
                                            CancelOrderActivtiy.this.finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);


                        } else {    //错误
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }

                    } catch (Exception e) {    //异常
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures show a network-error toast and release the HUD so the user can
            // retry.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A bad HTTP status shows a server-error toast and releases the HUD.
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };


    /**
     * On each ACTION_DOWN, hides the soft keyboard if the tap is outside the focused EditText,
     * then dispatches normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Focus is read before dispatch, so this is the field that had focus before the tap.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The down event is still delivered, so the tapped view gets its click as well.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events the window does not consume go to the activity's own onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在当前获得焦点的输入框之外，是则需要隐藏软键盘
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {

        // Only a focused EditText can need hiding; any other view, or no focus, returns false.
        if (v != null && (v instanceof EditText)) {

            // Filled with the view's top-left corner in window coordinates, to compare against the
            // event's coordinates.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict: for a field at left 20, top 300, 200 wide and 50 high, a tap at
            // (100, 320) keeps the keyboard, while (100, 400) or one exactly on the edge hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {

                return true;
            }
        }
        return false;
    }

}
