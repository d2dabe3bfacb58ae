/*
 * Shows a full-screen payment popup for an order and reports the chosen split through
 * PayOnClickListener. The user picks a balance part plus at most one of three cash methods.
 * Amounts are held as strings and recomputed as a chain: setCoupon sets realOrderAmount, then
 * dingPayType turns the four select flags into payType with payBalanceAmount and payCashAmount,
 * then setShouxufei adds the rate fee to the cash part and refreshes the labels. The constructor,
 * setCouponInfo and each selection click rerun that chain in this order, so the split follows the
 * latest amount and selection.
 */
package com.miririo.trafficartisan.homechat.weight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.homechat.been.OrderInfo;
import com.miririo.trafficartisan.me.bean.CouponInfo;

import java.text.DecimalFormat;

public class CarVouchPayPopWindow extends PopupWindow {

    private View mMenuView;
    private Context context;
    private PayOnClickListener mListener;
    /**
     * Supplies orderAmount and vouchAmount. When fromType is not "0" it also supplies a
     * payBalanceAmount that setCoupon subtracts.
     */
    private OrderInfo nowOrderInfo;
    private CouponInfo chooseCouponInfo;
    private MyApplication application;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_xinxi_content)
    TextView tvOrderXinxiContent;
    @BindView(R.id.tv_bank_xinxi_content)
    TextView tvBankXinxiContent;
    //余额支付
    @BindView(R.id.tv_iv_pay_yue)
    TextView tvIvPayYue;
    @BindView(R.id.iv_pay_yue_choose)
    ImageView ivPayYueChoose;
    //银行卡支付
    @BindView(R.id.tv_iv_pay_bank)
    TextView tvIvPayBank;
    @BindView(R.id.iv_pay_bank_choose)
    ImageView ivPayBankChoose;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    /**
     * Selection flags hold 0 or 1. dingPayType recognises only exact combinations of the four
     * flags.
     */
    private int isYueSelect = 0;
    private int isBankSelect = 0;
    //微信
    @BindView(R.id.iv_pay_weixin_choose)
    ImageView ivPayWeixinChoose;
    //支付宝
    @BindView(R.id.iv_pay_alipay_choose)
    ImageView ivPayAlipayChoose;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rl_shouxufei)
    RelativeLayout rlShouxufei;
    @BindView(R.id.rl_pop_all)
    RelativeLayout rlPopAll;
    @BindView(R.id.ll_popoup_all)
    LinearLayout llPopoupAll;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;

    private int isWeixinSelect = 0;
    private int isAlipaySelect = 0;
    /**
     * Rounds displayed and sent amounts to two decimals, e.g. 70.416 becomes "70.42".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The amount still owed after the coupon and, for a fromType other than "0", after the order's
     * already-paid balance. setCoupon writes it and every other use parses it with Double.valueOf.
     * It starts as "", which would throw if parsed before setCoupon runs.
     */
    private String realOrderAmount = "";
    private String payBalanceAmount = "";
    /**
     * The cash part passed to addOrderPay. For payTypes 2 to 7, setShouxufei has already added the
     * fee to it by the time the pay button is pressed.
     */
    private String payCashAmount = "";
    /**
     * Used as a multiplier on the cash part, so "0.006" adds 0.42 to a cash part of 70.00.
     */
    private String procedureRates = "";
    private int payType = 0;//0.未选择 1.仅余额 2.银行卡 3.支付宝 4.微信 5/6/7.余额加银行卡/支付宝/微信

    /**
     * "0" selects one set of formulas in setCoupon and dingPayType. Any other value, null
     * included, selects the other set.
     */
    private String fromType;

    public CarVouchPayPopWindow(Context context, String fromType, CouponInfo couponInfo, OrderInfo nowOrderInfo, String procedureRates,
                                PayOnClickListener listener) {
        super(context);
        this.context = context;
        this.fromType = fromType;
        this.mListener = listener;
        this.nowOrderInfo = nowOrderInfo;
        this.procedureRates = procedureRates;
        this.chooseCouponInfo = couponInfo;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_car_vouch_pay, null);
        // Binding must follow the inflate and precede setCoupon, which writes to tvCouponPrice and
        // tvMoney.
        ButterKnife.bind(this, mMenuView);

        // The balance is read from this application's user info at every check rather than stored
        // in a field.
        application = (MyApplication) context.getApplicationContext();
        // Must run before the balance checks below, because they compare against realOrderAmount.
        setCoupon();

        // Both fromType branches choose the same defaults. A balance under 0.000001 selects only
        // Weixin (payType 4). A balance that covers realOrderAmount selects only the balance
        // (payType 1). Anything in between selects balance plus Weixin (payType 7); e.g. a balance
        // of 30 against 100 gives 30 from the balance and 70 plus fee in cash.
        if ("0".equals(fromType)) {
            if (Double.valueOf(application.getUserInfo().getUserBalance()) < 0.000001) {
                isYueSelect = 0;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);

                isWeixinSelect = 1;
                ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            } else if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(realOrderAmount)) {
                isYueSelect = 1;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            } else {
                isYueSelect = 1;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                isWeixinSelect = 1;
                ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            }
        } else {
            if (Double.valueOf(application.getUserInfo().getUserBalance()) < 0.000001) {
                isYueSelect = 0;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);

                isWeixinSelect = 1;
                ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            } else if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(realOrderAmount)) {
                isYueSelect = 1;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            } else {
                isYueSelect = 1;
                ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                isWeixinSelect = 1;
                ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);
            }
        }
        // Turns the default flags into payType and the split, then refreshes the fee row, the pay
        // button and tvMoney.
        dingPayType();
        // Shows the balance string exactly as getUserBalance returns it, without df formatting.
        tvIvPayYue.setText("余额支付(剩余" + application.getUserInfo().getUserBalance() + "元）");
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // The window is MATCH_PARENT in both directions, so the area of mMenuView outside
        // ll_popoup_all acts as a backdrop whose touches the listener below receives.
        this.setBackgroundDrawable(new BitmapDrawable());
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Only a release above the top of the panel dismisses. The panel top and getRawY
                // are both in screen coordinates. Returning true consumes every touch on the
                // backdrop.
                int[] location = new int[2];
                // The panel position is read on every touch event, so the comparison uses wherever
                // the panel is currently laid out.
                mMenuView.findViewById(R.id.ll_popoup_all).getLocationOnScreen(location);
                int height = location[1];
                int y = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Called after a coupon is chosen. It recomputes the amount and the split, and keeps the
     * current method selection unless the selected balance alone now covers the amount.
     */
    public void setCouponInfo(CouponInfo couponInfo) {
        this.chooseCouponInfo = couponInfo;
        setCoupon();
        // realOrderAmount has just been recomputed, so a smaller amount after a larger coupon can
        // let the balance cover it alone.
        if (isYueSelect == 1 && Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(realOrderAmount)) {
            isBankSelect = 0;
            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

            isWeixinSelect = 0;
            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

            isAlipaySelect = 0;
            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
        }
        // Rebuilds payBalanceAmount and payCashAmount from the new realOrderAmount. Without this
        // call the previous split and fee would still be sent.
        dingPayType();
    }

    /**
     * Computes realOrderAmount. With fromType "0" it is orderAmount + vouchAmount − couponMoney;
     * otherwise the order's payBalanceAmount is also subtracted. Example: order 80, vouch 20, paid
     * balance 30 and coupon 10 give 60 in the second case. Only the no-coupon branch of the second
     * case formats with df; the other branches store Double's own string form, such as "60.0". The
     * tvMoney text written here is replaced by setShouxufei whenever dingPayType follows, as it
     * does in both callers.
     */
    private void setCoupon() {
        if ("0".equals(fromType)) {
            // With no coupon the label invites the user to choose one and nothing is subtracted.
            if (chooseCouponInfo != null && !"".equals(chooseCouponInfo)) {
                tvCouponPrice.setText(chooseCouponInfo.getCouponMoney() + "元抵用券");
                realOrderAmount = String.valueOf(Double.valueOf(nowOrderInfo.getOrderAmount()) +
                        Double.valueOf(nowOrderInfo.getVouchAmount()) -
                        Double.valueOf(chooseCouponInfo.getCouponMoney()));
            } else {
                tvCouponPrice.setText("选择优惠券");
                realOrderAmount = String.valueOf(Double.valueOf(nowOrderInfo.getOrderAmount()) +
                        Double.valueOf(nowOrderInfo.getVouchAmount()));
            }
        } else {
            if (chooseCouponInfo != null && !"".equals(chooseCouponInfo)) {
                tvCouponPrice.setText(chooseCouponInfo.getCouponMoney() + "元抵用券");
                realOrderAmount = String.valueOf(Double.valueOf(nowOrderInfo.getOrderAmount()) +
                        Double.valueOf(nowOrderInfo.getVouchAmount()) -
                        Double.valueOf(nowOrderInfo.getPayBalanceAmount()) -
                        Double.valueOf(chooseCouponInfo.getCouponMoney()));
            } else {
                tvCouponPrice.setText("选择优惠券");
                realOrderAmount = String.valueOf(df.format(Double.valueOf(nowOrderInfo.getOrderAmount()) +
                        Double.valueOf(nowOrderInfo.getVouchAmount()) -
                        Double.valueOf(nowOrderInfo.getPayBalanceAmount())));
            }
        }
        tvMoney.setText("¥" + realOrderAmount);
    }

    /**
     * Receives all seven bound clicks. The three cash methods (bank, Alipay, Weixin) exclude one
     * another, and the balance may be paired with one of them. When the balance alone covers
     * realOrderAmount it is treated as exclusive as well. Each selection case ends in dingPayType
     * so that payType matches the flags.
     */
    @OnClick({R.id.tv_btn_pay, R.id.rl_yue, R.id.rl_weixin, R.id.rl_bank, R.id.rl_alipay, R.id.tv_cancel, R.id.rl_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_pay: //立即支付
                // Only payType 1 is checked against the balance. For example, a balance of 50
                // against 60 shows the toast and sends nothing. Mixed types send the amounts
                // computed in dingPayType unchanged.
                if (payType == 0) {
                    showToast("请选择支付方式");
                } else {
                    if (payType == 1 &&
                            Double.valueOf(application.getUserInfo().getUserBalance()) < Double.valueOf(realOrderAmount)) {
                        showToast("你的余额不足");
                    } else {
                        // payCashAmount here already includes the fee that setShouxufei added.
                        mListener.addOrderPay(payBalanceAmount, payCashAmount, payType);
                    }
                }
                break;
            case R.id.tv_cancel: //取消
                // The window does not dismiss itself; closing is left to the listener.
                mListener.close();
                break;
            case R.id.rl_coupon: //选择优惠券
                // Coupon choice is handed to the listener; a new coupon comes back through
                // setCouponInfo.
                mListener.choose();
                break;
            case R.id.rl_yue:
                // A balance under 0.000001 cannot be selected, so the flag stays 0. A balance that
                // covers the amount clears the cash methods and gives payType 1. A smaller balance
                // is added next to the current cash method, e.g. with Weixin on the result is
                // payType 7.
                if (isYueSelect == 0) {
                    if (Double.valueOf(application.getUserInfo().getUserBalance()) < 0.000001) {
                        isYueSelect = 0;
                        ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    } else if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(Double.valueOf(realOrderAmount))) {
                        isYueSelect = 1;
                        ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                        isBankSelect = 0;
                        ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isWeixinSelect = 0;
                        ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isAlipaySelect = 0;
                        ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    } else {
                        isYueSelect = 1;
                        ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    }
                } else {
                    // Deselecting the balance keeps any cash method; with none left, payType
                    // becomes 0.
                    isYueSelect = 0;
                    ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);
                }
                dingPayType();
                break;
            case R.id.rl_weixin:
                if (isWeixinSelect == 0) {
                    // If the balance is selected and covers the amount alone, picking Weixin
                    // replaces it. Otherwise the balance stays and Weixin carries the remainder.
                    // In both cases bank and Alipay are cleared. The Alipay and bank cases below
                    // follow the same pattern.
                    if (isYueSelect == 1) {
                        if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(Double.valueOf(realOrderAmount))) {
                            isYueSelect = 0;
                            ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isBankSelect = 0;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isWeixinSelect = 1;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                            isAlipaySelect = 0;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                        } else {
                            isBankSelect = 0;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isWeixinSelect = 1;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                            isAlipaySelect = 0;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                        }
                    } else {
                        isBankSelect = 0;
                        ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isWeixinSelect = 1;
                        ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                        isAlipaySelect = 0;
                        ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    }
                } else {
                    // Tapping an already selected method deselects it and leaves the balance flag
                    // unchanged.
                    isWeixinSelect = 0;
                    ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);
                }
                dingPayType();
                break;
            case R.id.rl_alipay:
                if (isAlipaySelect == 0) {
                    if (isYueSelect == 1) {
                        if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(Double.valueOf(realOrderAmount))) {
                            isYueSelect = 0;
                            ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isBankSelect = 0;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isWeixinSelect = 0;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isAlipaySelect = 1;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                        } else {
                            isBankSelect = 0;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isWeixinSelect = 0;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isAlipaySelect = 1;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                        }
                    } else {
                        isBankSelect = 0;
                        ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isWeixinSelect = 0;
                        ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isAlipaySelect = 1;
                        ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_yes);
                    }
                } else {
                    isAlipaySelect = 0;
                    ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                }
                dingPayType();
                break;
            case R.id.rl_bank:
                if (isBankSelect == 0) {
                    if (isYueSelect == 1) {
                        if (Double.valueOf(application.getUserInfo().getUserBalance()) >= Double.valueOf(Double.valueOf(realOrderAmount))) {
                            isYueSelect = 0;
                            ivPayYueChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isBankSelect = 1;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                            isWeixinSelect = 0;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isAlipaySelect = 0;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                        } else {
                            isBankSelect = 1;
                            ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                            isWeixinSelect = 0;
                            ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                            isAlipaySelect = 0;
                            ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                        }
                    } else {
                        isBankSelect = 1;
                        ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_yes);

                        isWeixinSelect = 0;
                        ivPayWeixinChoose.setImageResource(R.drawable.ic_danbao_select_no);

                        isAlipaySelect = 0;
                        ivPayAlipayChoose.setImageResource(R.drawable.ic_danbao_select_no);
                    }
                } else {
                    isBankSelect = 0;
                    ivPayBankChoose.setImageResource(R.drawable.ic_danbao_select_no);
                }
                dingPayType();
                break;
        }
    }

    /**
     * Maps the four flags to payType and splits the amount. Balance-only pays realOrderAmount from
     * the balance, and a single cash method pays all of it in cash. Mixed types 5 to 7 take the
     * whole balance string and put the remainder in cash, e.g. 100 with a balance of 30 gives "30"
     * and "70.00". Any other combination gives payType 0 and leaves the previous amounts in place.
     * The two fromType branches split the same way, but only the second formats the cash part of
     * types 2 to 4 with df.
     */
    private void dingPayType() {
        if ("0".equals(fromType)) {
            //4.微信 3.支付宝  2.银行卡 1.仅余额 0.未选择
            if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 0;
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 1;
                payBalanceAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount)));
                payCashAmount = "0";
            } else if (isYueSelect == 0 && isBankSelect == 1 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 2;
                payBalanceAmount = "0";
                payCashAmount = realOrderAmount;
            } else if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 1) {
                payType = 3;
                payBalanceAmount = "0";
                payCashAmount = realOrderAmount;
            } else if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 1 && isAlipaySelect == 0) {
                payType = 4;
                payBalanceAmount = "0";
                payCashAmount = realOrderAmount;
            } else if (isYueSelect == 1 && isBankSelect == 1 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 5;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(application.getUserInfo().getUserBalance())));
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 1) {
                payType = 6;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(application.getUserInfo().getUserBalance())));
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 1 && isAlipaySelect == 0) {
                payType = 7;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(application.getUserInfo().getUserBalance())));
            } else {
                payType = 0;
            }
        } else {
            if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 0;
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 1;
                payBalanceAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount)));
                payCashAmount = "0";
            } else if (isYueSelect == 0 && isBankSelect == 1 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 2;
                payBalanceAmount = "0";
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 1) {
                payType = 3;
                payBalanceAmount = "0";
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else if (isYueSelect == 0 && isBankSelect == 0 && isWeixinSelect == 1 && isAlipaySelect == 0) {
                payType = 4;
                payBalanceAmount = "0";
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else if (isYueSelect == 1 && isBankSelect == 1 && isWeixinSelect == 0 && isAlipaySelect == 0) {
                payType = 5;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 0 && isAlipaySelect == 1) {
                payType = 6;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else if (isYueSelect == 1 && isBankSelect == 0 && isWeixinSelect == 1 && isAlipaySelect == 0) {
                payType = 7;
                payBalanceAmount = application.getUserInfo().getUserBalance();
                payCashAmount = String.valueOf(df.format(Double.valueOf(realOrderAmount) - Double.valueOf(payBalanceAmount)));
            } else {
                payType = 0;
            }
        }
        // setShouxufei reads the payCashAmount set above and rewrites it. It therefore belongs
        // right after a fresh split; calling it again on its own would add the fee a second time.
        setShouxufei(payType);
    }

    /**
     * For payTypes 2 to 7 the fee is payCashAmount × procedureRates. The fee is shown in tvTwo and
     * added to payCashAmount, and the button shows the new cash total. Example: cash 70.00 at rate
     * 0.006 gives a fee of 0.42, payCashAmount "70.42" and a button ending in 70.42. Types 0 and 1
     * hide the fee row and show the plain button text.
     */
    private void setShouxufei(int payType) {
        //非余额支付部分按手续费率加收手续费
        if (payType == 0 || payType == 1) {
            rlShouxufei.setVisibility(View.GONE);
            tvBtnPay.setText("立即付款");
        } else if (payType == 2 || payType == 5) {
            tvOne.setText("使用银行卡支付需支付");
            tvTwo.setText(df.format(Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)) + "元");
            rlShouxufei.setVisibility(View.VISIBLE);
            payCashAmount = String.valueOf(df.format(Double.valueOf(payCashAmount) + Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)));
            tvBtnPay.setText("立即付款" + df.format(Double.valueOf(payCashAmount)) + "元");
        } else if (payType == 3 || payType == 6) {
            tvOne.setText("使用支付宝支付需支付");
            tvTwo.setText(df.format(Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)) + "元");
            rlShouxufei.setVisibility(View.VISIBLE);
            payCashAmount = String.valueOf(df.format(Double.valueOf(payCashAmount) + Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)));
            tvBtnPay.setText("立即付款" + df.format(Double.valueOf(payCashAmount)) + "元");
        } else if (payType == 4 || payType == 7) {
            tvOne.setText("使用微信支付需支付");
            tvTwo.setText(df.format(Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)) + "元");
            rlShouxufei.setVisibility(View.VISIBLE);
            payCashAmount = String.valueOf(df.format(Double.valueOf(payCashAmount) + Double.valueOf(payCashAmount) * Double.valueOf(procedureRates)));
            tvBtnPay.setText("立即付款" + df.format(Double.valueOf(payCashAmount)) + "元");
        }
        // Type 0 shows realOrderAmount. The other types show the balance part plus the
        // fee-inclusive cash part, e.g. 30 + 70.42 gives ¥100.42. For type 1 this equals
        // realOrderAmount because the cash part is "0".
        String allTotal = payType == 0 ? String.valueOf(df.format(Double.valueOf(realOrderAmount)))
                : String.valueOf(df.format(Double.valueOf(payCashAmount) + Double.valueOf(payBalanceAmount)));
        tvMoney.setText("¥" + allTotal);
    }

    /**
     * Callbacks to the window's owner. addOrderPay receives both amounts as strings along with the
     * payType codes listed on the payType field.
     */
    public interface PayOnClickListener {
        //0.未选择 1.仅余额 2.银行卡 3.支付宝 4.微信 5/6/7.余额加银行卡/支付宝/微信
        void addOrderPay(String payBalanceAmount, String payCashAmount, int payType);

        void close();

        void choose();
    }

    /**
     * Shows messages with the application context that the constructor stored.
     */
    protected void showToast(String content) {
        MyToast.show(application, content);
    }
}
