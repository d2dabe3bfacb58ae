/*
 * Builds a confirmation dialog from the dialog_toast layout. createLinesDialog sets the title and
 * message text, sizes the dialog to 80% of the screen width and makes the sure button dismiss it
 * and then call the caller's listener. The dialog does not close on the back key or on touches
 * outside it. dp2px is a separate helper that converts density-independent pixels to pixels.
 */
package com.miririo.trafficartisan.me.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

public class ToastDialog {
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.tev_toast)
    TextView tevToast;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.view_shu)
    View viewShu;
    @BindView(R.id.tev_cancel)
    TextView tevCancel;
    @BindView(R.id.tev_sure)
    TextView tevSure;

    public static Dialog createLinesDialog(Context context, String title, String toast, BtnSureOrCancelClickListener btnSureOrCancelClickListener) {
        MyApplication applicationContext = (MyApplication) context.getApplicationContext();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);

        TextView tvBiaoti = (TextView) v.findViewById(R.id.tv_biaoti);
        TextView tevToast = (TextView) v.findViewById(R.id.tev_toast);
        TextView tevCancel = (TextView) v.findViewById(R.id.tev_cancel);
        TextView tevSure = (TextView) v.findViewById(R.id.tev_sure);
        tvBiaoti.setText(title);
        tevToast.setText(toast);
        // The loading_dialog style supplies the window look; the content view is set further down.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        // Back key and outside touches are both disabled, so in this method only the sure handler
        // dismisses the dialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide display gives
        // 1080 * 8 / 10 = 864 pixels; the height wraps the content.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width * 8 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));

        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the listener runs with the dialog
                // already closed; a null listener throws only at click time.
                loadingDialog.dismiss();
                btnSureOrCancelClickListener.sure();//接口回调

            }
        });
        return loadingDialog;

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive input: 10.3 dp at
     * density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 定义回调接口
    public interface BtnSureOrCancelClickListener {

        /**
         * Called after the dialog has been dismissed.
         */
        void sure();

    }
}
