/*
 * Builds a modal confirm dialog that shows a message with cancel and confirm buttons, and offers a
 * dp-to-px helper. The dialog can't be dismissed by the back key or by outside touches, so only
 * its two buttons close it, and only confirm notifies the listener.
 */
package com.miririo.trafficartisan.order.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

/**
 * 自定义dialog
 */

public class RefusedToastDialog {
    public static Dialog createLinesDialog(
            final Context context,

            String toast,

            final BtnSureOrCancelClickListener btnListener) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.refused_dialog_toast, null);// 得到加载view
        TextView tevToast = (TextView) v.findViewById(R.id.tev_toast);

        TextView tevCancel = (TextView) v.findViewById(R.id.tev_cancel);

        TextView tevSure = (TextView) v.findViewById(R.id.tev_sure);

        tevToast.setText(toast);

        //加载dialog
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        //点击外部不消失
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        //设置提示dialog,大小
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The dialog content gets 80% of the screen width, so a 1080 px screen gives 864 px; the
        // height wraps the content.
        int width = wm.getDefaultDisplay().getWidth();
        // 设置布局
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width * 8 / 10,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        tevCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });

        // Dismisses before calling sure, so the listener runs with the dialog already closed.
        tevSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //取消提示框

                loadingDialog.dismiss();

                btnListener.sure();
            }
        });

        // Returned without being shown; the caller must call show.
        return loadingDialog;

    }

    public interface BtnSureOrCancelClickListener {
        void sure();
    }



    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dppx) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive inputs: 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dppx * scale + 0.5f);
    }
}
