/*
 * Shows a full-screen popup where the user picks a rating of 1 to 5 stars, types a comment and
 * passes both to the caller's AppraiseOnClickListener. The constructor inflates the layout, binds
 * its views and sets up the window. Clicks then arrive at onViewClicked, which updates starUmber
 * and the star images, or submits, or asks the listener to close. Submitting is refused with a
 * toast while no star has been chosen. A touch released above the content panel dismisses the
 * popup.
 */
package com.miririo.trafficartisan.order.weight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * @describe：评价
 */
public class AppraisePopWindow extends PopupWindow {
    private Context context;
    private View mMenuView;
    private OrderInfo orderInfo;// 订单详细信息
    private MyApplication application;

    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.et_pingjia_content)
    EditText etPingjiaContent;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.ll_popoup_all)
    LinearLayout llPopoupAll;
    private AppraiseOnClickListener mListener;
    /**
     * Shared between clicks: each star row sets it and submit reads it. It keeps the last choice
     * until the popup is discarded.
     */
    private int starUmber = 0;// 评价星级，0 为未选择

    /**
     * itemsOnClick is called without a null check on submit and cancel, so it must be non-null.
     */
    public AppraisePopWindow(Context context, OrderInfo orderInfo, AppraiseOnClickListener itemsOnClick) {

        super(context);

        this.context = context;
        this.mListener = itemsOnClick;
        this.orderInfo = orderInfo;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_appraise, null);
        // Binding has to happen before etPingjiaContent is used below, because the fields are null
        // until then.
        ButterKnife.bind(this, mMenuView);
        // Stored for showToast, which shows messages through the application context instead of
        // the caller's context.
        application = (MyApplication) context.getApplicationContext();
        etPingjiaContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getLocationOnScreen fills x and y, so location[1] is the screen top of the
                // panel.
                int[] location = new int[2];
                mMenuView.findViewById(R.id.ll_popoup_all).getLocationOnScreen(location);
                int height = location[1];

                // Raw Y is in screen coordinates, the same space as the panel top it is compared
                // with.
                int y = (int) event.getRawY();
                // Only the release is checked. For example, with the panel top at 800, lifting at
                // rawY 500 dismisses and lifting at 900 does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not dismiss.
                return true;
            }
        });

    }

    /**
     * Listed ids match the rows and button the binder wires to this method.
     */
    @OnClick({R.id.rl_cancel, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.tv_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_pay:// 提交评价
                // With no star chosen starUmber is 0, so the listener is never called with a
                // rating of 0.
                if (starUmber == 0) {
                    showToast("请选择评价等级");
                } else {
                    // The comment may be an empty string because nothing checks its length.
                    mListener.pingjia(starUmber, etPingjiaContent.getText()
                            .toString());
                }
                break;
            // Every star case sets all five images, so choosing a lower rating after a higher one
            // turns the extra stars off. For example, choosing 2 after 4 switches stars three and
            // four back to empty.
            case R.id.rl_one:// 一
                starUmber = 1;
                ivOne.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivTwo.setImageResource(R.drawable.ic_pingjia_star_no);
                ivThree.setImageResource(R.drawable.ic_pingjia_star_no);
                ivFour.setImageResource(R.drawable.ic_pingjia_star_no);
                ivFive.setImageResource(R.drawable.ic_pingjia_star_no);
                break;

            case R.id.rl_two:// 二
                starUmber = 2;
                ivOne.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivTwo.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivThree.setImageResource(R.drawable.ic_pingjia_star_no);
                ivFour.setImageResource(R.drawable.ic_pingjia_star_no);
                ivFive.setImageResource(R.drawable.ic_pingjia_star_no);
                break;

            case R.id.rl_three:// 三
                starUmber = 3;
                ivOne.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivTwo.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivThree.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivFour.setImageResource(R.drawable.ic_pingjia_star_no);
                ivFive.setImageResource(R.drawable.ic_pingjia_star_no);
                break;

            case R.id.rl_four:// 四
                starUmber = 4;
                ivOne.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivTwo.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivThree.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivFour.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivFive.setImageResource(R.drawable.ic_pingjia_star_no);
                break;
            case R.id.rl_five:// 五
                starUmber = 5;
                ivOne.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivTwo.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivThree.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivFour.setImageResource(R.drawable.ic_pingjia_star_yes);
                ivFive.setImageResource(R.drawable.ic_pingjia_star_yes);
                break;
            case R.id.rl_cancel:// 取消，关闭弹窗
                // Cancel does not dismiss the popup itself; closing is left to the listener's
                // close.
                mListener.close();
                break;

            default:
                break;
        }
    }

    /**
     * 自定义弹框监听
     */
    public interface AppraiseOnClickListener {
        /**
         * rate is 1 to 5 and content is the raw text of the comment field.
         */
        void pingjia(int rate, String content);

        void close();
    }

    /**
     * Uses the application context taken in the constructor, so it works only after construction.
     */
    protected void showToast(String showmsg) {
        MyToast.show(application, showmsg);
    }
}
