/*
 * Builds a vehicle-service guarantee order from a form, creates it on the server and optionally
 * pays for it, then hands the resulting OrderInfo back to the caller through setResult. onCreate
 * binds the views, attaches a custom plate keyboard and amount formatting, and fetches the fee
 * rate and the user record. The bottom button refreshes the user (request 15) and opens
 * CarVouchPayPopWindow, while the pay-later text posts the order at once (request 2). Every
 * network reply arrives in onNetWorkResponse, keyed by request number. Payment chains 15, 11
 * (create), 12 (pay), then Alipay's handler, onRestart for WeChat, or onActivityResult for
 * ShengPayActivity, sharing state through activity fields.
 */
package com.miririo.trafficartisan.homechat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.alipay.AliPayCommon;
import com.miririo.trafficartisan.alipay.PayResult;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.commom.WebActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.homechat.been.WechatBean;
import com.miririo.trafficartisan.homechat.utils.KeyboardUtil;
import com.miririo.trafficartisan.homechat.weight.CarVouchPayPopWindow;
import com.miririo.trafficartisan.homechat.weight.ChooseServiceDialog;
import com.miririo.trafficartisan.homechat.weight.MyKeyboardView;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.activity.ChooseCouponActivity;
import com.miririo.trafficartisan.me.activity.SetPaswActivity;
import com.miririo.trafficartisan.me.bean.CouponInfo;
import com.miririo.trafficartisan.me.common.MimaSixSurePop;
import com.miririo.trafficartisan.order.activity.ShengPayActivity;
import com.miririo.trafficartisan.order.been.ShengPayInfo;
import com.miririo.trafficartisan.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车务担保
 */
public class CarVouchActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.car_card_et)
    EditText carCardEt;
    @BindView(R.id.et_danbao_money)
    EditText etDanbaoMoney;
    @BindView(R.id.iv_is_piaoju)
    ImageView ivIsPiaoju;
    /**
     * Progress overlay that is shown before order and payment requests and dismissed by their
     * response, failure and error handlers.
     */
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_yueding_time)
    TextView tvYuedingTime;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.rl_btn_all)
    RelativeLayout rlBtnAll;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.tv_danbaofei)
    TextView tvDanbaofei;
    @BindView(R.id.et_danbao_liuyan)
    EditText etDanbaoLiuyan;
    @BindView(R.id.tv_fuwu_title)
    TextView tvFuwuTitle;
    @BindView(R.id.et_service)
    EditText etService;
    @BindView(R.id.rl_et_service)
    RelativeLayout rlEtService;
    /**
     * WeChat API object created in initView and handed to WxPay when payType is 4 or 7.
     */
    private IWXAPI api;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    /**
     * Custom keyboard bound to carCardEt. Whether it is showing decides, through
     * isShowBtnOrJianpan, whether rlBtnAll is visible.
     */
    private KeyboardUtil keyBordUtils;
    /**
     * Holds the payInfo string returned by request 12, which is passed unchanged to Alipay.
     */
    private String payInfoAsk;

    /**
     * The order of steps matters. ButterKnife.bind must run before initView because initView uses
     * the bound views. application and friendId must be set before initData, whose delayed
     * getUserDetail reads the application's user. friendId later becomes the order's acceptUserId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_car_vouch);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        friendId = getIntent().getStringExtra("friendId");
        initView();
        initData();
    }


    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("车务担保");
        vButtomLine.setVisibility(View.VISIBLE);
        // TYPE_NULL stops the system soft keyboard from opening for the plate field, so only the
        // custom keyboard edits it.
        carCardEt.setInputType(InputType.TYPE_NULL);
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(this, carCardEt);
        }
        // The custom keyboard starts hidden, so the following isShowBtnOrJianpan call leaves the
        // rlBtnAll button area visible.
        keyBordUtils.hideKeyboard();
        isShowBtnOrJianpan();
        // Returning false from onTouch lets the EditText still take the touch for focus and cursor
        // placement after the custom keyboard is shown.
        carCardEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.showKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        // Touching the amount or message fields hides the custom keyboard, because these fields
        // use the normal system input.
        etDanbaoMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        etDanbaoLiuyan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                return false;
            }
        });
        carCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The custom keyboard is switched with changeKeyBoard(false) once the plate holds
            // exactly one character and with changeKeyBoard(true) when it is emptied. Lengths of
            // two or more leave the current layout as it is.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (s.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etDanbaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Three rules are enforced here: at most two decimal places, a bare "." becomes "0.",
            // and no leading zero unless a "." follows it. For example, "12.345" has its "." at
            // index 2, and 6 - 1 - 2 = 3 exceeds 2, so the text is cut to subSequence(0, 5), which
            // is "12.34".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        // setText re-enters this watcher. The second pass sees a string that
                        // already satisfies the rules and changes nothing, and setSelection puts
                        // the cursor back at the end.
                        etDanbaoMoney.setText(s);
                        etDanbaoMoney.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so only input that is exactly "." is
                // matched and becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etDanbaoMoney.setText(s);
                    etDanbaoMoney.setSelection(2);
                }

                // For "05", the second character is not ".", so the field is reset to "0" and the
                // method returns. "0.5" passes this check unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etDanbaoMoney.setText(s.subSequence(0, 1));
                        etDanbaoMoney.setSelection(1);
                        return;
                    }
                }
            }

            // The total is the fixed guarantee fee of 10 plus the entered amount, formatted by df
            // as "0.00". For input "25.5", the total is 10 + 25.5 = 35.5, stored as "35.50" and
            // shown as "¥35.50". tuiguangMoney becomes "10.0" and procedureMoney becomes "0". When
            // the field is empty only the labels are reset, and totalMoney keeps its last value.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    procedureMoney = "0";
                    tuiguangMoney = String.valueOf(Double.valueOf(10));
                    totalMoney = String.valueOf(df.format(Double.valueOf(10) + Double.valueOf(etDanbaoMoney.getText().toString())));
                    tvAllMoney.setText("¥" + totalMoney);

                    if (s.length() > 0) {
                        tvDanbaofei.setText("担保费" + tuiguangMoney + "元");
                    } else {
                        tvDanbaofei.setText("");
                    }
                } else {
                    tvAllMoney.setText("¥0");
                    tvDanbaofei.setText("");
                }
            }
        });

        // selectData defaults to today's date, but isOkSet still requires tvYuedingTime, which
        // only the date picker fills.
        Date currentTime = new Date();
        selectData = formatter.format(currentTime);

        selectedDate = Calendar.getInstance();//系统当前时间
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 February 1900. The upper bound
        // is ten years from now, and both bounds are passed to the picker's setRangDate.
        startDate.set(1900, 1, 1);
        endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        // The API object is registered with the app id before WxPay can use it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The fee-rate request (0) is sent immediately and the user-info request (1) 500 ms later.
     * Both responses are handled in onNetWorkResponse.
     */
    private void initData() {
        getProcedureRates();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserDetail();
            }
        }, 500);
    }


    /**
     * Single handler for all bound clicks. Most branches first hide the custom keyboard and call
     * isShowBtnOrJianpan, so that rlBtnAll becomes visible again before the action runs.
     */
    @OnClick({R.id.ll_all, R.id.iv_back_button, R.id.ll_car_time, R.id.rl_danbao_piaoju, R.id.iv_agree, R.id.tv_content_two, R.id.tv_zhifu_shaohou, R.id.rl_buttom_btn, R.id.rl_choose_service, R.id.rl_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                break;
            //返回
            case R.id.iv_back_button:
                finish();
                break;
            // Once the form is valid, the user record is refreshed first (request 15). The pay
            // popup opens only in that response, so the pay-password check in addOrderPay sees
            // current data.
            case R.id.rl_buttom_btn:
                if (isOkSet()) {
                    getUserDetailNew();
                }
                break;
            // Tapping the agreement row or its icon toggles isAgree between "0" and "1" and swaps
            // the icon. isOkSet rejects the order while isAgree is "0".
            case R.id.rl_agree:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                if ("1".equals(isAgree)) {
                    isAgree = "0";
                    ivAgree.setImageResource(R.drawable.ic_danbao_agree_no);
                } else {
                    isAgree = "1";
                    ivAgree.setImageResource(R.drawable.ic_danbao_agree_yes);
                }
                break;
            case R.id.iv_agree:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                if ("1".equals(isAgree)) {
                    isAgree = "0";
                    ivAgree.setImageResource(R.drawable.ic_danbao_agree_no);
                } else {
                    isAgree = "1";
                    ivAgree.setImageResource(R.drawable.ic_danbao_agree_yes);
                }
                break;
            case R.id.rl_choose_service:
                keyBordUtils.hideKeyboard();
                isShowBtnOrJianpan();
                showChooseServiceDialog();
                break;
            case R.id.ll_car_time:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                // The picker shows only year, month and day and opens at selectedDate. A confirmed
                // date updates selectedDate, which is reused the next time the picker opens, as
                // well as selectData, which is sent as conventionData, and the label.
                pvTime = new TimePickerView.Builder(this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                selectedDate.set(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH));
                                selectData = formatter.format(date);
                                tvYuedingTime.setText(selectData);
                            }
                        }).isCenterLabel(false)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(15)
                        .setTitleSize(17)
                        .setTitleText("选择预定时间")
                        .setBgColor(Color.parseColor("#F6F7F6"))
                        .setTitleColor(getResources().getColor(R.color.text_03))
                        .setSubmitColor(getResources().getColor(R.color.text_ff))
                        .setCancelColor(getResources().getColor(R.color.text_9b))
                        .build();
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    pvTime.show();
                }
                break;
            // isPiaoju toggles between "0" and "1" and is sent as isneedPaper when the order is
            // created.
            case R.id.rl_danbao_piaoju:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                if ("1".equals(isPiaoju)) {
                    isPiaoju = "0";
                    ivIsPiaoju.setImageResource(R.drawable.ic_danbao_select_no);
                } else {
                    isPiaoju = "1";
                    ivIsPiaoju.setImageResource(R.drawable.ic_danbao_select_yes);
                }
                break;
            // Opens the guarantee agreement page in WebActivity. url, title and back_content are
            // passed as Serializable extras.
            case R.id.tv_content_two:
                if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.hideKeyboard();
                }
                isShowBtnOrJianpan();
                Intent ii = new Intent(this, WebActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("url", "https://api.example:8081/web/html/assureProtocol.html");
                bundle2.putSerializable("title", "担保协议");
                bundle2.putSerializable("back_content", "");
                ii.putExtras(bundle2);
                startActivity(ii);
                break;
            // This is the pay-later path. It creates the order without payment through request 2,
            // and that response finishes the activity with the new orderInfo.
            case R.id.tv_zhifu_shaohou:
                if (isOkSet()) {
                    mSVProgressHUD.showWithStatus("正在发送...");
                    addOrder();
                }
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops the rest. The plate is
     * checked only when it is not empty and must then be 7 or 8 characters, so "ABC12" (5
     * characters) fails while an empty plate passes. The amount is compared after df formatting,
     * so "0.001" becomes "0.00" and counts as zero.
     */
    private boolean isOkSet() {
        boolean isOK = true;
        if (!DataUtil.isEmpty(carCardEt.getText().toString())
                && (carCardEt.getText().toString().length() < 7 || carCardEt.getText().toString().length() > 8)) {
            MyToast.show(this, "请输入正确的车牌号");
            isOK = false;
        } else if (DataUtil.isEmpty(tvYuedingTime.getText().toString())) {
            MyToast.show(this, "请选择约定时间");
            isOK = false;
        } else if (DataUtil.isEmpty(etDanbaoMoney.getText().toString().trim())) {
            MyToast.show(this, "输入担保金额");
            isOK = false;
        } else if (df.format(Double.valueOf(etDanbaoMoney.getText().toString().trim())).equals(df.format(Double.valueOf(0)))) {
            MyToast.show(this, "担保金额不能为0");
            isOK = false;
        } else if ("0".equals(isAgree)) {
            MyToast.show(this, "阅读并同意担保协议");
            isOK = false;
        }
        return isOK;
    }

    /**
     * 选择服务
     */
    private void showChooseServiceDialog() {
        // The first choice sets orderTypeNum to "1" and hides the custom-service input. The second
        // choice sets it to "2" and shows etService, whose text becomes orderType. Cancel clears
        // the title only while nothing has been chosen ("0"). Otherwise the earlier choice is
        // kept.
        final ChooseServiceDialog chooseServiceDialog = new ChooseServiceDialog(this);
        chooseServiceDialog.setDanbaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderTypeNum = "1";
                tvFuwuTitle.setText("车务担保");
                tvFuwuTitle.setVisibility(View.VISIBLE);
                rlEtService.setVisibility(View.GONE);
                chooseServiceDialog.dismiss();
            }
        });
        chooseServiceDialog.setOhrerListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderTypeNum = "2";
                tvFuwuTitle.setText("其他");
                tvFuwuTitle.setVisibility(View.VISIBLE);
                rlEtService.setVisibility(View.VISIBLE);
                chooseServiceDialog.dismiss();
            }
        });
        chooseServiceDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(orderTypeNum)) {
                    tvFuwuTitle.setText("");
                    tvFuwuTitle.setVisibility(View.GONE);
                    rlEtService.setVisibility(View.GONE);
                }
                chooseServiceDialog.dismiss();
            }
        });
        chooseServiceDialog.show();
    }

    /**
     * 车牌号格式校验
     */
    private boolean isCarCard(String carCard) {
        // Structure of the pattern: one region character or letter, one letter, an optional extra
        // region character, four letters or digits, and one final letter, digit or suffix
        // character. A match is therefore 7 or 8 characters long.
        Pattern pattern = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
        Matcher mater = pattern.matcher(carCard);
        return mater.matches();
    }

    /**
     * 自定义键盘显示时拦截按键并收起键盘
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is showing, any key, including Back, only hides it, and
        // returning true consumes the event so the activity stays open.
        if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
            keyBordUtils.hideKeyboard();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 判断是显示按钮还是键盘
     */
    public void isShowBtnOrJianpan() {
        // rlBtnAll and the custom keyboard are shown alternately. Callers invoke this after every
        // show or hide to keep the two in step.
        if (keyBordUtils != null && keyBordUtils.IskeyBoardShow()) {
            rlBtnAll.setVisibility(View.GONE);
        } else {
            rlBtnAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取手续费率
     */
    public void getProcedureRates() {
        // Request 0 has no parameters. Its response stores procedureRates, which is later passed
        // to CarVouchPayPopWindow.
        Map<String, String> paramMap = new HashMap<String, String>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example:8081/app/order/getProcedureRates", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 更新用户信息
     */
    private void getUserDetail() {
        // Request 1 only replaces the application's UserInfo.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 更新用户信息并弹出支付窗口
     */
    private void getUserDetailNew() {
        // Same endpoint as getUserDetail but request number 15, so the response handler also
        // builds nowOrderInfo and opens the pay popup.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 15,
                "https://api.example:8081/app/user/getUserInfoByUserId", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 增加订单
     */
    private void addOrder() {
        // Used only by the pay-later path, with request 2. Any orderTypeNum other than "2" is sent
        // as type "1" with the fixed type text. vouchAmount "10" matches the 10 added into
        // totalMoney by the amount watcher.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("sendUserId", application.getUserInfo().getUserId());
        paramMap.put("acceptUserId", friendId);
        paramMap.put("conventionData", selectData);
        //车务担保类型
        paramMap.put("orderTypeNum", "2".equals(orderTypeNum) ? "2" : "1");
        paramMap.put("orderType", "2".equals(orderTypeNum) ? etService.getText().toString().trim() : "车务担保");
        paramMap.put("orderStatus", "0");
        paramMap.put("orderAmount", etDanbaoMoney.getText().toString().trim());
        paramMap.put("realpayAmount", totalMoney);
        paramMap.put("vouchAmount", "10");
        paramMap.put("formalitiesAmount", procedureMoney);
        paramMap.put("generalizeAmount", tuiguangMoney);
        paramMap.put("licensePlateNumber", carCardEt.getText().toString().trim());
        paramMap.put("isneedPaper", isPiaoju);
        paramMap.put("note", etDanbaoLiuyan.getText().toString().trim());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                "https://api.example:8081/app/order/addOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 支付下单
     */
    private void addPayOrder() {
        // Posts to the same endpoint as addOrder but as request 11. It reads every value from the
        // nowOrderInfo snapshot taken when the pay popup opened, not from the live form.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", application.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("sendUserId", nowOrderInfo.getSendUserId());
        paramMap.put("acceptUserId", nowOrderInfo.getAcceptUserId());
        paramMap.put("conventionData", nowOrderInfo.getConventionData());
        //车务担保类型
        paramMap.put("orderTypeNum", nowOrderInfo.getOrderTypeNum());
        paramMap.put("orderType", nowOrderInfo.getOrderType());
        paramMap.put("orderStatus", nowOrderInfo.getOrderStatus());
        paramMap.put("orderAmount", nowOrderInfo.getOrderAmount());
        paramMap.put("realpayAmount", nowOrderInfo.getRealpayAmount());
        paramMap.put("vouchAmount", nowOrderInfo.getVouchAmount());
        paramMap.put("formalitiesAmount", nowOrderInfo.getFormalitiesAmount());
        paramMap.put("generalizeAmount", nowOrderInfo.getGeneralizeAmount());
        paramMap.put("licensePlateNumber", nowOrderInfo.getLicensePlateNumber());
        paramMap.put("isneedPaper", nowOrderInfo.getIsneedPaper());
        paramMap.put("note", nowOrderInfo.getNote());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 11,
                "https://api.example:8081/app/order/addOrderInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Pays the order returned by request 11, using the payType and the balance/cash split chosen
     * in the popup. couponSeqId is sent empty when no coupon was chosen. The response arrives as
     * request 12.
     */
    private void payOrder() {
        mSVProgressHUD.showWithStatus("请求中...");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("orderId", orderInfo.getOrderId());
        paramMap.put("userId", application.getUserInfo().getUserId());
        if (couponInfo != null && !"".equals(couponInfo)) {
            paramMap.put("couponSeqId", couponInfo.getCouponSeqId());
        } else {
            paramMap.put("couponSeqId", "");
        }
        paramMap.put("loginIdentifier", application.getUserInfo().getLoginIdentifier());
        paramMap.put("payType", String.valueOf(payType));
        paramMap.put("payBalanceAmount", payBalanceAmount);
        paramMap.put("payCashAmount", payCashAmount);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 12,
                "https://api.example:8081/app/order/paymentOrder", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Only RESULT_OK results are handled. Request 19 returns ShengPayActivity's JSON, whose
     * transStatus decides the outcome in shengPayResult. Request 1001 returns the coupon picked in
     * ChooseCouponActivity, which is stored for payOrder and passed to the open popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 19:
                        String jsonString = data.getStringExtra("jsonString");
                        if (DataUtil.isEmpty(jsonString)) {
                            showToast("未支付");
                            tiaozhuanNo();
                        }
                        try {
                            ShengPayInfo shengPayInfo = GsonControl.getPerson(jsonString, ShengPayInfo.class);
                            Log.i("CarVouch", "onActivityResult: " + shengPayInfo.getOrderNo());
                            shengPayResult(shengPayInfo.getTransStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 1001:
                        if (data != null) {
                            couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");
                            if (couponInfo != null && !"".equals(couponInfo)) {
                                popWindow.setCouponInfo(couponInfo);
                            }
                        }
                        break;
                }
        }
    }

    /**
     * isShow guards against opening a second password popup while one is already showing. Every
     * close path resets it.
     */
    private MimaSixSurePop mimaSixSurePop;
    private boolean isShow = false;

    private CarVouchPayPopWindow popWindow;

    /**
     * payTypes 1, 5, 6 and 7 need a pay password. If the user has none, SetPaswActivity opens and
     * no order is posted. Otherwise the password popup opens, and its isSure callback calls
     * addPayOrder. payTypes 2, 3 and 4 go straight to addPayOrder.
     */
    CarVouchPayPopWindow.PayOnClickListener payOnClickListener = new CarVouchPayPopWindow.PayOnClickListener() {

        @Override
        public void addOrderPay(String chPayBalanceAmount, String chPayCashAmount, int chPayType) {
            isPopupShow = false;
            popWindow.dismiss();
            payBalanceAmount = chPayBalanceAmount;
            payCashAmount = chPayCashAmount;
            payType = chPayType;
            if (payType == 1 || payType == 5 || payType == 6 || payType == 7) {
                if (application.getUserInfo().getPayPassword() == null || "".equals(application.getUserInfo().getPayPassword())) {
                    Intent i1 = new Intent(CarVouchActivity.this, SetPaswActivity.class);
                    i1.putExtra("nage", "shezhi");
                    startActivity(i1);
                } else {
                    if (isShow == false) {
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(CarVouchActivity.this, mimaSixSureListener);
                        mimaSixSurePop.showAtLocation((View) findViewById(R.id.ll_all), Gravity.CENTER, 0, 0);
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                }
            } else {
                mSVProgressHUD.showWithStatus("请求中...");
                addPayOrder();
            }
        }

        @Override
        public void close() {
            isPopupShow = false;
            popWindow.dismiss();
        }

        // The coupon picker is started with request code 1001, which onActivityResult handles.
        @Override
        public void choose() {
            Intent iiCoupon = new Intent(CarVouchActivity.this, ChooseCouponActivity.class);
            startActivityForResult(iiCoupon, 1001);
        }
    };


    /**
     * Each dismissal callback resets isShow so that a later addOrderPay can open the popup again.
     * Only isSure continues to addPayOrder.
     */
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void isSure() {
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("请求中...");
            addPayOrder();
        }

        @Override
        public void forgetPsw() {
        }

        @Override
        public void xiaoshi() {
            isShow = false;
        }

        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }
    };


    /**
     * what is the request number given when the request was queued. jsonResult stays null when the
     * body is not JSON, and success always requires code "00000".
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                //获取手续费率
                case 0:
                    // On success the rate string is stored as received. It is used only when the
                    // pay popup is built.
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            procedureRates = jsonResult.getJSONObject("data")
                                    .getString("procedureRates");
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //查询用户信息
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data")
                                    .getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                application.setUserInfo(loginUserInfo);
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //增加订单
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data")
                                    .getString("orderInfo"), OrderInfo.class);
                            if (orderInfo != null && !"".equals(orderInfo)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("下单成功",
                                                SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent ii = new Intent();
                                                ii.putExtra("orderInfo", orderInfo);
                                                setResult(RESULT_OK, ii);
                                                finish();
                                            }
                                        }, 1250);
                                    }
                                }, 500);

                            } else {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                //查询用户信息
                case 15:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            UserInfo loginUserInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data")
                                    .getString("userInfo"), UserInfo.class);
                            if (loginUserInfo != null && !"".equals(loginUserInfo)) {
                                application.setUserInfo(loginUserInfo);
                                if (!isPopupShow) {
                                    nowOrderInfo.setSendUserId(application.getUserInfo().getUserId());
                                    nowOrderInfo.setAcceptUserId(friendId);
                                    nowOrderInfo.setConventionData(selectData);
                                    //车务担保类型
                                    nowOrderInfo.setOrderType("2".equals(orderTypeNum) ? etService.getText().toString().trim() : "车务担保");
                                    nowOrderInfo.setOrderTypeNum("2".equals(orderTypeNum) ? "2" : "1");
                                    nowOrderInfo.setOrderStatus("0");
                                    nowOrderInfo.setOrderAmount(etDanbaoMoney.getText().toString().trim());
                                    nowOrderInfo.setRealpayAmount(totalMoney);
                                    nowOrderInfo.setVouchAmount("10");
                                    nowOrderInfo.setFormalitiesAmount(procedureMoney);
                                    nowOrderInfo.setGeneralizeAmount(tuiguangMoney);
                                    nowOrderInfo.setLicensePlateNumber(carCardEt.getText().toString().trim());
                                    nowOrderInfo.setIsneedPaper(isPiaoju);
                                    nowOrderInfo.setNote(etDanbaoLiuyan.getText().toString().trim());
                                    isPopupShow = true;
                                    popWindow = new CarVouchPayPopWindow(CarVouchActivity.this, "0", couponInfo, nowOrderInfo, procedureRates, payOnClickListener);
                                    popWindow.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
                                    // Any way the popup closes clears isPopupShow, so the bottom
                                    // button can open it again.
                                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            isPopupShow = false;
                                            popWindow.dismiss();
                                        }
                                    });
                                }
                            } else {
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The create response branches on payType. Type 1 goes straight to payOrder. Types
                // 2 and 5 open ShengPayActivity after 1 s and continue in onActivityResult with
                // request 19. Types 3/6 and 4/7 call payOrder, whose response carries the Alipay
                // or WeChat payInfo.
                case 11:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderInfo = JsonUtil.parseJson(jsonResult.getJSONObject("data")
                                    .getString("orderInfo"), OrderInfo.class);
                            if (orderInfo != null && !"".equals(orderInfo)) {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("下单成功",
                                        SVProgressHUD.SVProgressHUDMaskType.Black);
                                if (payType == 1) {
                                    payOrder();
                                } else if (payType == 2 || payType == 5) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            Intent ii = new Intent(CarVouchActivity.this, ShengPayActivity.class);
                                            ii.putExtra("payBalanceAmount", payBalanceAmount);
                                            ii.putExtra("payCashAmount", payCashAmount);
                                            ii.putExtra("payType", String.valueOf(payType));
                                            ii.putExtra("orderId", orderInfo.getOrderId());
                                            startActivityForResult(ii, 19);
                                        }
                                    }, 1000);
                                } else if (payType == 3 || payType == 6) {
                                    payOrder();
                                } else if (payType == 4 || payType == 7) {
                                    payOrder();
                                }
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonResult.getString("info"));
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // For balance payment (type 1), the success overlay appears after 500 ms and
                // tiaozhuanYes runs 1250 ms later. For Alipay and WeChat, the SDK is launched
                // here, and the outcome arrives in mHandler or onRestart. A non-success code or a
                // parse error ends in tiaozhuanNo.
                case 12:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            if (payType == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("支付成功",
                                                SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.dismissImmediately();
                                                tiaozhuanYes();
                                            }
                                        }, 1250);
                                    }
                                }, 500);

                            } else if (payType == 3 || payType == 6) {
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                                payByAl(payInfoAsk);
                            } else if (payType == 4 || payType == 7) {
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data")
                                        .getString("payInfo"), WechatBean.class);
                                WxPay wxPay = new WxPay(api, CarVouchActivity.this, wechatBean);
                                wxPay.startPay();
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonResult.getString("info"));
                            tiaozhuanNo();
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        tiaozhuanNo();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // A transport failure on the pay request (12) also finishes through tiaozhuanNo, because
        // the order already exists by then. Requests 1, 2 and 11 only drop the overlay, and 0 and
        // 15 only show the toast.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            switch (what) {
                case 1:
                case 2:
                case 11:
                    mSVProgressHUD.dismissImmediately();
                    break;
                case 12:
                    mSVProgressHUD.dismissImmediately();
                    tiaozhuanNo();
                    break;
            }
        }

        // Mirrors onFailed for HTTP error codes, with the same per-request cleanup.
        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            switch (what) {
                case 1:
                case 2:
                case 11:
                    mSVProgressHUD.dismissImmediately();
                    break;
                case 12:
                    mSVProgressHUD.dismissImmediately();
                    tiaozhuanNo();
                    break;
            }
        }
    };

    /**
     * AliPayCommon reports back through mHandler. The case handled there expects msg.what 1 with
     * the raw result string in msg.obj.
     */
    private void payByAl(String alString) {
        AliPayCommon aliPay = new AliPayCommon(CarVouchActivity.this, mHandler);
        aliPay.pay(alString);
    }

    /**
     * Only "9000" counts as paid. "8000" (still being confirmed) and every other status finish
     * through tiaozhuanNo, leaving orderStatus unchanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        tiaozhuanYes();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                            tiaozhuanNo();
                        } else {
                            // 其他值视为未支付
                            showToast("未支付");
                            tiaozhuanNo();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Only "01" finishes through tiaozhuanYes. Every other status, including unknown ones through
     * default, goes to tiaozhuanNo with its own toast.
     */
    private void shengPayResult(String status) {
        switch (status) {
            case "01":
                showToast("支付成功");
                tiaozhuanYes();
                break;
            case "00":
                showToast("等待付款中");
                tiaozhuanNo();
                break;
            case "02":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "03":
                showToast("支付失败");
                tiaozhuanNo();
                break;
            case "10":
                showToast("订单异常");
                tiaozhuanNo();
                break;
            default:
                showToast("支付失败");
                tiaozhuanNo();
                break;
        }
    }

    /**
     * When the activity comes back from the WeChat app, the pay flags kept on MyApplication are
     * read and cleared so that a later restart does not report the result again. retCode "0"
     * counts as paid, "-1" as not paid and "-2" as cancelled. Any other retCode leaves the
     * activity open.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (application.isOnPay()) {
            application.setOnPay(false);
            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                if ("0".equals(application.getRetCode())) {
                    showToast("支付成功");
                    tiaozhuanYes();
                } else if ("-1".equals(application.getRetCode())) {
                    showToast("未支付");
                    tiaozhuanNo();
                } else if ("-2".equals(application.getRetCode())) {
                    showToast("支付取消");
                    tiaozhuanNo();
                }
            }
        }
    }

    private MyApplication application;
    private String selectData = null;
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    TimePickerView pvTime;
    /**
     * isAgree and isPiaoju are "0"/"1" strings. orderTypeNum is "0" until a service is chosen,
     * then "1" or "2".
     */
    private String isAgree = "0";
    private String isPiaoju = "0";
    private String friendId = "";
    private String procedureRates = "";
    private String procedureMoney = "";
    private String totalMoney = "";
    private String tuiguangMoney = "";
    /**
     * df renders every money value with exactly two decimals, for example 35.5 as "35.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * orderInfo is the server's order from request 2 or 11. nowOrderInfo is the local snapshot
     * that request 11 posts.
     */
    private OrderInfo orderInfo;
    private WechatBean wechatBean;
    private OrderInfo nowOrderInfo = new OrderInfo();
    private String payBalanceAmount = "";
    private String payCashAmount = "";
    private boolean isPopupShow;
    /**
     * payType is set by the pay popup's addOrderPay and read by the handlers for requests 11 and
     * 12.
     */
    private int payType = 0;
    private String orderTypeNum = "0";

    private CouponInfo couponInfo;

    /**
     * Sets orderStatus to "1" before returning. Both exit helpers return RESULT_OK with orderInfo,
     * so the caller can tell a paid order from an unpaid one only by this status.
     */
    private void tiaozhuanYes() {
        orderInfo.setOrderStatus("1");
        Intent ii = new Intent(CarVouchActivity.this, ConversationActivity.class);
        ii.putExtra("orderInfo", orderInfo);
        setResult(RESULT_OK, ii);
        finish();
    }

    private void tiaozhuanNo() {
        Intent ii = new Intent(CarVouchActivity.this, ConversationActivity.class);
        ii.putExtra("orderInfo", orderInfo);
        setResult(RESULT_OK, ii);
        finish();
    }

    /**
     * The application context is used so that a toast shown just before finish() does not depend
     * on this activity.
     */
    @Override
    protected void showToast(String msg) {
        MyToast.show(getApplication(), msg);
    }

}
