package com.miririo.trafficartisan.me.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 订单完成后的分享提示框：“分享”交给 shareSure()，关闭只关掉弹框
 */
public class PopupWindowCouponSure extends PopupWindow {

    private View mMenuView;
    private CouponSureOnClickListener mListener;
    RelativeLayout rlClose;
    TextView tvShare;

    public PopupWindowCouponSure(Context context, CouponSureOnClickListener listener) {
        super(context);
        mListener = listener;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.popupwindow_coupon_sure, null);
        rlClose = (RelativeLayout) mMenuView.findViewById(R.id.rl_close);
        tvShare = (TextView) mMenuView.findViewById(R.id.tv_share);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.shareSure();
            }
        });

        //init pop window
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public interface CouponSureOnClickListener {

        void shareSure();

    }
}
