/*
 * Shows one order while it collects offers: it reads offerType and orderId from the launching
 * Intent, shows a loading state and half a second later requests the order details. A single
 * onNetWorkResponse handler separates replies by their what code, 0 for the detail fetch and 1 for
 * deletion. A parsed detail reply fills orderInfo, and initShow renders it, with setViewByType
 * choosing which rows show for the offer type. setStatus switches between the status panel and the
 * content, and failures for what 2 to 8 schedule a fresh fetch. The top-right button leads through
 * two dialogs to a delete request that finishes the screen with RESULT_OK.
 */
package com.miririo.trafficartisan.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.ImageLoader;
import com.miririo.trafficartisan.commom.xlistview.ListViewForScrollView;
import com.miririo.trafficartisan.customer.adapter.OrderOfferAdapter;
import com.miririo.trafficartisan.customer.commom.BorDeleteDialog;
import com.miririo.trafficartisan.customer.commom.BorOrderToastDialog;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.order.activity.OrderDetailOneActivity;
import com.miririo.trafficartisan.order.been.UserRobInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单报价
 */
public class OrderOfferActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String offerType = "0"; //"0"违章查验、"1"年检、"2"代办
    @BindView(R.id.iv_type_bg)
    ImageView ivTypeBg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;
    @BindView(R.id.tv_service_value)
    TextView tvServiceValue;
    @BindView(R.id.list_offer)
    ListViewForScrollView listOffer;
    @BindView(R.id.tv_two_city_value)
    TextView tvTwoCityValue;
    @BindView(R.id.tv_two_service_value)
    TextView tvTwoServiceValue;
    @BindView(R.id.tv_service_conte_value)
    TextView tvServiceConteValue;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_no_violation)
    TextView tvNoViolation;
    @BindView(R.id.tv_no_violation_number)
    TextView tvNoViolationNumber;
    private MyAlertDialog dialog;
    @BindView(R.id.sv_all)
    ScrollView svAll;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_car_no_value_one)
    TextView tvCarNoValueOne;
    @BindView(R.id.tv_car_no_value_two)
    TextView tvCarNoValueTwo;
    @BindView(R.id.iv_car_no_arrow)
    ImageView ivCarNoArrow;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_illegal_no)
    RelativeLayout rlIllegalNo;
    @BindView(R.id.rl_car_no)
    RelativeLayout rlCarNo;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_title_service)
    TextView tvTitleService;


    /**
     * Binding must precede every other step, because setStatus and initView read fields that
     * ButterKnife.bind fills; the loading state is shown before initData schedules the fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_offer);
        ButterKnife.bind(this);
        // Public static handle to the running screen; onDestroy clears it.
        ActivityA = this;
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        offerType = getIntent().getStringExtra("offerType");
        // An empty extra falls back to "0", the same default as the field initialiser.
        if (offerType.isEmpty()) {
            offerType = "0";
        }
        // orderId is sent with both the detail fetch and the delete request, and forwarded to
        // OrderDetailOneActivity.
        orderId = getIntent().getStringExtra("orderId");
        setStatus("1");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so a newer instance that has already
        // taken the slot keeps its reference.
        if (ActivityA == this) {
            ActivityA = null;
        }
        super.onDestroy();
    }

    public static Activity ActivityA;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication application;
    private String orderId;
    /**
     * Null until a detail reply is parsed in onSuccess; initShow renders it and the row click
     * handlers from setViewByType pass it on.
     */
    private OrderInfo orderInfo;

    /**
     * 设置页面状态(1--加载中、2网络连接失败、3数据连接失败、其他)
     *
     * @param type
     */
    private void setStatus(String type) {
        // Codes map to EmptyView error types out of order: "1" gives 1, "2" gives 3 and "3" gives
        // 2; each of these shows the status panel and hides the content.
        if ("1".equals(type)) {
            evBaseStatus.setErrorType(1);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            evBaseStatus.setErrorType(3);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            evBaseStatus.setErrorType(2);
            evBaseStatus.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            llContentYes.setVisibility(View.GONE);
        } else {
            // Any other code, such as the "0" passed by initShow, hides the status panel and shows
            // the content.
            evBaseStatus.setVisibility(View.GONE);
            rlNoResult.setVisibility(View.GONE);
            llContentYes.setVisibility(View.VISIBLE);
        }

    }

    private OrderOfferAdapter adapter;
    /**
     * The adapter is built over this same list object, so initShow refills it in place with clear
     * and addAll before notifying, instead of assigning a new list.
     */
    private List<UserRobInfo> userRobInfoList = new ArrayList<>();

    private void initView() {
        // Shows the back and top-right buttons, whose clicks the binder routes to onViewClicked.
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("订单报价");

        ivRightButtonTwo.setImageResource(R.drawable.ic_offer_right);
        relRight.setVisibility(View.VISIBLE);

        adapter = new OrderOfferAdapter(this, userRobInfoList);
        listOffer.setAdapter(adapter);
        listOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent ii = new Intent(OrderOfferActivity.this, OrderDetailOneActivity.class);
                ii.putExtra("orderId", orderId);
                ii.putExtra("fromType", "0");
                // position indexes userRobInfoList directly, which matches the rows because the
                // adapter shows that list; the chosen offer's userId travels as chooseServiceId
                // with request code 88.
                ii.putExtra("chooseServiceId", userRobInfoList.get(position).getUserId());
                startActivityForResult(ii, 88);
            }
        });
    }

    /**
     * 显示数据
     */
    private void initShow() {
        // With no order, the status "3" panel appears only after a one-second delay.
        if (orderInfo == null || "".equals(orderInfo)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setStatus("3");
                }
            }, 1000);
        } else {
            setStatus("0");
            // Resets the scroll to the top each time content is rendered.
            svAll.scrollTo(0, 0);
            setViewByType(offerType);
            if ("1".equals(orderInfo.getOrderTypeNum())) {
                ImageLoader.getInstance().withShare(OrderOfferActivity.this, orderInfo.getServiceInfo().getImage(), ivTypeBg);
            } else {
                ImageLoader.getInstance().withShare(OrderOfferActivity.this, orderInfo.getServiceInfo().getImage(), ivTypeBg);
            }
            tvStatus.setText("报价中");
            // Plates of four or more characters get a middle dot inserted after the second one;
            // shorter, empty or null plates show "--" in both plate views.
            if (orderInfo.getServiceInfo().getPlateNo() != null && !"".equals(orderInfo.getServiceInfo().getPlateNo()) && orderInfo.getServiceInfo().getPlateNo().length() > 3) {
                StringBuffer sb = new StringBuffer();
                // Example: a plate "AB12345" becomes "AB·12345"; both plate views get the same
                // text and setViewByType decides which one is visible.
                String car = sb.append(orderInfo.getServiceInfo().getPlateNo()).insert(2, "·").toString();
                tvCarNoValueOne.setText(car);
                tvCarNoValueTwo.setText(car);
            } else {
                tvCarNoValueOne.setText("--");
                tvCarNoValueTwo.setText("--");
            }
            tvNoViolationNumber.setText(orderInfo.getViolationNum());
            // City and service text go into both sets of views, the plain and the "Two" ones,
            // whatever the offer type.
            tvCityValue.setText(orderInfo.getServiceInfo().getCity());
            tvTwoCityValue.setText(orderInfo.getServiceInfo().getCity());
            tvServiceValue.setText(orderInfo.getServiceInfo().getServiceContent());
            tvTwoServiceValue.setText(orderInfo.getServiceInfo().getSeciceName());
            tvServiceConteValue.setText(orderInfo.getServiceInfo().getServiceContent());


            // A null or empty offer list hides the offers heading and leaves the list as it was.
            if (orderInfo.getUserRobList() != null && orderInfo.getUserRobList().size() > 0) {
                tvTitleService.setVisibility(View.VISIBLE);
                userRobInfoList.clear();
                userRobInfoList.addAll(orderInfo.getUserRobList());
                adapter.notifyDataSetChanged();
            } else {
                tvTitleService.setVisibility(View.GONE);
            }
            // The progress HUD is dismissed here only on the content path.
            mSVProgressHUD.dismissImmediately();
        }
    }

    /**
     * 设置页面根据类型的不同显示
     *
     * @param offerType
     */
    private void setViewByType(String offerType) {
        // Offer type "0" shows the violation count, the first plate view without an arrow, and a
        // violation row whose click opens CarIllegalDetailActivity with the whole orderInfo.
        if ("0".equals(offerType)) { //违章查验
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvNoViolation.setVisibility(View.VISIBLE);
            tvNoViolationNumber.setVisibility(View.VISIBLE);
            tvCarNoValueOne.setVisibility(View.VISIBLE);
            tvCarNoValueTwo.setVisibility(View.GONE);
            ivCarNoArrow.setVisibility(View.GONE);

            rlService.setVisibility(View.GONE);
            rlIllegalNo.setVisibility(View.VISIBLE);

            rlIllegalNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ii = new Intent(OrderOfferActivity.this, CarIllegalDetailActivity.class);
                    ii.putExtra("fromIllegalType", "1");
                    ii.putExtra("orderInfo", orderInfo);
                    startActivity(ii);
                }
            });
        } else if ("1".equals(offerType)) { //年检
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvNoViolation.setVisibility(View.GONE);
            tvNoViolationNumber.setVisibility(View.GONE);
            tvCarNoValueOne.setVisibility(View.GONE);
            tvCarNoValueTwo.setVisibility(View.VISIBLE);
            ivCarNoArrow.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.GONE);

            rlIllegalNo.setVisibility(View.GONE);
            rlCarNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ii = new Intent(OrderOfferActivity.this, NianJianCarIllegalDetailActivity.class);
                    ii.putExtra("carNo", orderInfo.getServiceInfo().getPlateNo());
                    ii.putExtra("orderInfo", orderInfo);
                    startActivity(ii);
                }
            });
        } else {  //代办
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.GONE);

        }
    }

    /**
     * One handler serves both requests; the what value chosen when a request is queued (0 for
     * details, 1 for delete) selects the branch in every callback.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A body that is not JSON leaves jsonResult null; the switch still runs and each
            // branch's catch absorbs the resulting exception.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" takes the parse path; orderInfo is parsed from the
                        // string at data.orderInfo.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("orderInfo"), OrderInfo.class);
                            // A "00000" reply with no order shows the reply's info text in a
                            // dialog whose button returns RESULT_OK and closes the screen.
                            if (orderInfo == null || "".equals(orderInfo)) {
                                dialog = new MyAlertDialog(OrderOfferActivity.this).builder("0.85")
                                        .setMsg(jsonResult.getString("info"))
                                        .setNegativeButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                dialog.show();
                                dialog.setCancelable(true);
                            } else {
                                initShow();
                            }
                        } else {
                            // Any other code shows the status "2" panel and the reply's info as a
                            // toast.
                            setStatus("2");
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        // Parse or field errors also end in the status "2" panel.
                        setStatus("2");
                        e.printStackTrace();
                    }
                    break;
                //删除订单
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The delete reply waits 500 ms, shows the success HUD, then after
                            // another 1250 ms closes with RESULT_OK, so the screen finishes about
                            // 1.75 s after the reply.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("删除订单成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            // On any other code the HUD is dismissed and the screen stays open.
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Dismissed first, for every what value; the switch below only chooses the follow-up.
            mSVProgressHUD.dismissImmediately();
            switch (what) {
                // what 0 and 40 show the status "2" panel; 2 to 8 schedule a fresh detail fetch;
                // any other value, such as the delete request's 1, gets no further action.
                case 0:
                case 40:
                    setStatus("2");
                    break;
                case 2:
                    tiaozhuanNo();
                    break;
                case 3:
                    tiaozhuanNo();
                    break;
                case 4:
                    tiaozhuanNo();
                    break;
                case 5:
                    tiaozhuanNo();
                    break;
                case 6:
                    tiaozhuanNo();
                    break;
                case 7:
                    tiaozhuanNo();
                    break;
                case 8:
                    tiaozhuanNo();
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            switch (what) {
                case 0:
                case 40:
                    setStatus("2");
                    break;
                case 2:
                    tiaozhuanNo();
                    break;
                case 3:
                    tiaozhuanNo();
                    break;
                case 4:
                    tiaozhuanNo();
                    break;
                case 5:
                    tiaozhuanNo();
                    break;
                case 6:
                    tiaozhuanNo();
                    break;
                case 7:
                    tiaozhuanNo();
                    break;
                case 8:
                    tiaozhuanNo();
                    break;

            }
        }
    };

    private void initData() {
        // The fetch runs 500 ms later through a Handler on the calling thread's looper, after the
        // loading state is already visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderDetail();
            }
        }, 500);

    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        Map<String, String> paramMap = new HashMap<>();
        // Sent as a GET with what 0, so onNetWorkResponse handles it as the detail fetch; the user
        // id comes from the logged-in user held by the application.
        paramMap.put("orderId", orderId);
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example:8081/service_app/rob_order/getOrderInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    @OnClick({R.id.rl_back_button, R.id.rel_right})
    public void onViewClicked(View view) {
        // Both ids reach this method through the click listeners the binder installs.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rel_right: //右上角删除
                BorDeleteDialog borDeleteDialog = new BorDeleteDialog(OrderOfferActivity.this, borDeleteClickListener);
                borDeleteDialog.show();
                // The width is set after show, stretching the dialog window to the display width.
                WindowManager.LayoutParams paramss = borDeleteDialog.getWindow().getAttributes();  //设置全屏
                paramss.width = getWindowManager().getDefaultDisplay().getWidth();    //设置全屏
                borDeleteDialog.getWindow().setAttributes(paramss);    //设置全屏

                break;
        }
    }

    BorDeleteDialog.BorDeleteClickListener borDeleteClickListener = new BorDeleteDialog.BorDeleteClickListener() {
        @Override
        public void delete() {
            // Deletion needs two confirmations: this dialog's delete, then the sure button of the
            // confirm dialog.
            BorOrderToastDialog.createLinesDialog(OrderOfferActivity.this, "",
                    "您确定要将删除该订单吗？", "取消", "确定", new BorOrderToastDialog.BtnSureOrCancelClickListener() {
                        @Override
                        public void sure() {
                            // The HUD shown here is dismissed in the what 1 branch of onSuccess or
                            // at the start of either failure callback.
                            mSVProgressHUD.showWithStatus("删除订单中...");
                            delOrderInfo();
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
        }

        @Override
        public void cancel() {
        }
    };

    /**
     * 删除订单
     */
    private void delOrderInfo() {
        Map<String, String> paramMap = new HashMap<>();
        // Sent as a POST with what 1; unlike the detail fetch it sends loginIdentifier rather than
        // userId.
        paramMap.put("orderId", orderId);
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/service_app/rob_order/delOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    private void tiaozhuanYes() {
        initData();
    }

    /**
     * Called by both failure callbacks for what 2 to 8; it repeats initData, so each such failure
     * schedules another fetch after 500 ms.
     */
    private void tiaozhuanNo() {
        initData();
    }
}
