/*
 * Builds the clear-information confirmation with an extra icon, taken from a drawable resource id.
 * The dialog is returned without being shown. Confirm closes it and calls sure(), while cancel
 * only closes it. Each call makes a new dialog sized to 80% of the display width.
 */
package com.miririo.trafficartisan.customer.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

/**
 * 清空信息提示框
 */
public class ToastClearDialog1 {

    public interface BtnSureOrCancelClickListener {
        void sure();

    }

    /**
     * drawable is a resource id. Passing 0 keeps whatever image the layout already gives iv_icon.
     */
    public static Dialog createLinesDialog(Context context, int drawable, String toast, BtnSureOrCancelClickListener btnSureOrCancelClickListener_) {
        final BtnSureOrCancelClickListener dialogListener = btnSureOrCancelClickListener_;
        final MyApplication applicationContext = (MyApplication) context.getApplicationContext();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_toast_clear1, null);// 得到加载view
        ImageView ivIcon = v.findViewById(R.id.iv_icon);
        TextView tevToast = v.findViewById(R.id.tev_toast);
        TextView tevCancel = v.findViewById(R.id.tev_cancel);
        TextView tevSure = v.findViewById(R.id.tev_sure);
      tevToast.setText(toast);
      // 0 is never a valid resource id, so it stands for no icon given.
      if (drawable!=0){
          ivIcon.setImageResource(drawable);
      }
        int width = 0;
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(false);// 不可以返回
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // For example, a display 1440 px wide gives 1440 * 8 / 10 = 1152 px of content width.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局

        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
                dialogListener.sure();
            }
        });
        // Cancel only closes the dialog. There is no cancel callback, so the caller gets no
        // notice.
        tevCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest for positive values. For example, 24 dp at
     * density 3.0 gives 72 + 0.5 = 72.5, which becomes 72 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
