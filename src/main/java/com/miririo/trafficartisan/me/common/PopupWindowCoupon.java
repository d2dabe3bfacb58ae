/*
 * Full-screen popup that shows one coupon. The constructor inflates popupwindow_coupon, binds its
 * views through ButterKnife, underlines the detail text and fills the price from CouponInfo. A tap
 * on the close area dismisses it. A tap on the detail text calls CouponOnClickListener.detail and
 * leaves the popup open. The caller must show it.
 */
package com.miririo.trafficartisan.me.common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.bean.CouponInfo;

public class PopupWindowCoupon extends PopupWindow {

    private Context context;
    private View mMenuView;
    private CouponOnClickListener mListener;

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_coupon_content)
    RelativeLayout rlCouponContent;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.rl_close_and_img)
    RelativeLayout rlCloseAndImg;
    @BindView(R.id.rl_window)
    RelativeLayout rlWindow;
    @BindView(R.id.pop_window)
    RelativeLayout popWindow;

    private int height = 0;
    private int width = 0;

    private CouponInfo couponInfo;

    /**
     * couponInfo must not be null, because its coupon money is read during construction.
     */
    public PopupWindowCoupon(Context context, CouponInfo couponInfo, CouponOnClickListener listener) {
        super(context);
        this.context = context;
        mListener = listener;
        this.couponInfo = couponInfo;

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        height = display.getHeight();
        width = display.getWidth();

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //get view
          mMenuView = mInflater.inflate(R.layout.popupwindow_coupon, null);
        // Binding must come before tvCouponDetail and tvPrice are used below; until then those
        // fields are null.
        ButterKnife.bind(this, mMenuView);

        //init data
        tvCouponDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The coupon money string is shown exactly as it is returned from CouponInfo.
        tvPrice.setText(couponInfo.getCouponMoney());


        //init pop window
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setAnimationStyle(R.style.showPopupAnimation);
        setBackgroundDrawable(new BitmapDrawable());


    }

    /**
     * @param message 提示
     */
    public void sysNotice(String message) {
        // Shows message as a system notice through MyToast, using the context given to the
        // constructor.
        MyToast.getToast(context).systemNotice(message);
    }

    /**
     * The generated binder wires both ids to this method with debounced listeners, so the switch
     * sees only these two ids.
     */
    @OnClick({R.id.rl_close, R.id.tv_coupon_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.tv_coupon_detail:
                // The popup stays shown; the listener decides what happens next.
                mListener.detail();
                break;
        }
    }


    public interface CouponOnClickListener {

        void detail();

    }
}
