/*
 * Builds a message dialog with an optional title and up to two buttons, and returns it without
 * showing it. Null or empty texts decide which views appear. The content is 80% of the display
 * width. Each button closes the dialog, then calls the matching listener method. Nothing is kept
 * between calls, so each call makes a new dialog.
 */
package com.miririo.trafficartisan.customer.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

public class BorOrderToastDialog {

    public interface BtnSureOrCancelClickListener {
        void sure();

        void cancel();
    }

    /**
     * If both leftBtn and rightBtn are null or empty, no button is shown. The dialog cannot be
     * cancelled, so it stays open until the caller dismisses the returned dialog.
     */
    public static Dialog createLinesDialog(Context context, String title, String toast, String leftBtn, String rightBtn, BtnSureOrCancelClickListener btnSureOrCancelClickListener_) {
        final BtnSureOrCancelClickListener dialogListener = btnSureOrCancelClickListener_;
        final MyApplication applicationContext = (MyApplication) context.getApplicationContext();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_toast_bor_order, null);// 得到加载view
        TextView tvBiaoti = v.findViewById(R.id.tv_biaoti);
        TextView tevToast = v.findViewById(R.id.tev_toast);
        TextView tevCancel = v.findViewById(R.id.tev_cancel);
        TextView tevSure = v.findViewById(R.id.tev_sure);
        View viewShu = v.findViewById(R.id.view_shu);
        if (title != null && !"".equals(title)) {
            tvBiaoti.setVisibility(View.VISIBLE);
            tvBiaoti.setText(title);
        } else {
            // INVISIBLE keeps the title's space in the layout, unlike the GONE used for the
            // buttons.
            tvBiaoti.setVisibility(View.INVISIBLE);
        }
        if (leftBtn != null && !"".equals(leftBtn)) {
            tevCancel.setVisibility(View.VISIBLE);
            tevCancel.setText(leftBtn);
        } else {
            tevCancel.setVisibility(View.GONE);
        }
        if (rightBtn != null && !"".equals(rightBtn)) {
            tevSure.setVisibility(View.VISIBLE);
            tevSure.setText(rightBtn);
        } else {
            tevSure.setVisibility(View.GONE);
        }

        // The divider between the buttons shows only when both labels are present. With a single
        // button it is hidden too.
        if (rightBtn != null && !"".equals(rightBtn)&& leftBtn != null && !"".equals(leftBtn)) {
            viewShu.setVisibility(View.VISIBLE);

        } else {
            viewShu.setVisibility(View.GONE);
        }

        tevToast.setText(toast);
        int width = 0;
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);//false触摸周围无法关闭
        loadingDialog.setCancelable(false);// 不可以返回
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // For example, a display 1080 px wide gives content 1080 * 8 / 10 = 864 px wide. The
        // height follows the content.
        width = wm.getDefaultDisplay().getWidth();
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局

        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
                dialogListener.sure();
            }
        });
        tevCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
                dialogListener.cancel();
            }
        });
        return loadingDialog;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
