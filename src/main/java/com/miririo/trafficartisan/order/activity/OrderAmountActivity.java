/*
 * Shows a read-only breakdown of an order's amounts and how it was paid. onCreate inflates the
 * layout, binds the views through ButterKnife and reads a serialized OrderInfo from the intent
 * extra "orderInfo". initView then fills the text fields and picks which payment row to show from
 * the order's pay type. The back button only finishes the activity.
 */
package com.miririo.trafficartisan.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.homechat.been.OrderInfo;

import java.text.DecimalFormat;

public class OrderAmountActivity extends BasicActivity {


    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_buttom_line)
    View vButtomLine;
    @BindView(R.id.tv_danbao_money)
    TextView tvDanbaoMoney;
    @BindView(R.id.tv_danbaofei)
    TextView tvDanbaofei;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_pay_money_balance)
    TextView tvPayMoneyBalance;
    @BindView(R.id.tv_pay_money_other)
    TextView tvPayMoneyOther;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Set once in onCreate and read by initView; it is null when the launching intent has no
     * "orderInfo" extra, and initView would then throw on its first getter call.
     */
    private OrderInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_amount);
        // Binding must follow setContentView so the ids resolve against the inflated layout, and
        // must precede initView, which writes to the bound fields.
        ButterKnife.bind(this);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        initView();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("担保金额详情");
        vButtomLine.setVisibility(View.VISIBLE);

        // The three component amounts are shown after a yuan sign exactly as the order holds them,
        // with no rounding, unlike the total below.
        tvDanbaoMoney.setText("¥" + orderInfo.getOrderAmount());
        tvDanbaofei.setText("¥" + orderInfo.getVouchAmount());
        tvShouxufei.setText("¥" + orderInfo.getFormalitiesAmount());
        DecimalFormat df = new DecimalFormat("0.00");
        // The total adds the three amounts as doubles and rounds to two decimals: amounts 100, 5.5
        // and 2 add up to 107.5, which is shown as ¥107.50.
        tvHeji.setText("¥" + df.format(Double.valueOf(orderInfo.getOrderAmount()) + Double.valueOf(orderInfo.getVouchAmount()) + Double.valueOf(orderInfo.getFormalitiesAmount())));
        // The coupon is displayed as a deduction but is not subtracted from the total above.
        tvCoupon.setText("-¥" + orderInfo.getCouponmoney());

        // Pay type "1" shows the single-amount row llOne, filled from the balance amount. Each of
        // "2" to "7" shows the two-amount row llTwo with the balance part and the other part. Any
        // other value leaves the type label and both rows as the layout defines them.
        if ("1".equals(orderInfo.getPayType())) {
            tvPayType.setText("余额支付");
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvPayMoney.setText("¥" + orderInfo.getPayBalanceAmount());
        } else if ("2".equals(orderInfo.getPayType())) {
            tvPayType.setText("银行卡支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        } else if ("3".equals(orderInfo.getPayType())) {
            tvPayType.setText("支付宝支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        } else if ("4".equals(orderInfo.getPayType())) {
            tvPayType.setText("微信支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        } else if ("5".equals(orderInfo.getPayType())) {
            tvPayType.setText("余额加银行卡支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        } else if ("6".equals(orderInfo.getPayType())) {
            tvPayType.setText("余额加支付宝支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        } else if ("7".equals(orderInfo.getPayType())) {
            tvPayType.setText("余额加微信支付");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvPayMoneyBalance.setText("¥" + orderInfo.getPayBalanceAmount());
            tvPayMoneyOther.setText("¥" + orderInfo.getPayCashAmount());
        }

        // The pay time is displayed whatever the pay type is.
        tvPayTime.setText(orderInfo.getPayTime());
    }

    /**
     * The generated binder also routes back-button clicks to this method.
     */
    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }
}
