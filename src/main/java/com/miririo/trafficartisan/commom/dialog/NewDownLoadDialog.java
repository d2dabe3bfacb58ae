/*
 * Builds the update prompt dialog from the dialog_new_pop layout. It fills in the version title
 * and release notes, sizes the dialog to 80% of the screen width, and picks one of two button rows
 * by the forced flag. Each of the three buttons calls one Item1ClickListener method and then
 * dismisses the dialog, so callers react only through that listener. The dialog is returned
 * without being shown, so the caller must call show().
 */
package com.miririo.trafficartisan.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

public class NewDownLoadDialog {

    /**
     * isForced "1" shows lil_two and hides lil_one, while "0" does the reverse. Any other value
     * leaves both rows at their layout defaults. A null value makes the String switch throw
     * NullPointerException.
     */
    public static Dialog createLinesDialog(Context context, String isForced, String content,String banben, Item1ClickListener clickListener) {
        final Item1ClickListener listener = clickListener;
        MyApplication mMyApp = (MyApplication) context.getApplicationContext();
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_new_pop, null);
        TextView textBanBen = (TextView) v.findViewById(R.id.tev_banben);
        TextView textContent = (TextView) v.findViewById(R.id.tev_content);

        TextView textSure = (TextView) v.findViewById(R.id.tev_sure);
        TextView textCancel = (TextView) v.findViewById(R.id.tev_cancel);
        TextView textYesSure = (TextView) v.findViewById(R.id.tev_yes_sure);
        LinearLayout lilOne = (LinearLayout) v.findViewById(R.id.lil_one);
        LinearLayout lilTwo = (LinearLayout) v.findViewById(R.id.lil_two);


        final Dialog loadingDialog = new Dialog(context,
                R.style.loading_dialog_new);
        // Touches outside the dialog do not close it, so the user has to answer through one of the
        // buttons.
        loadingDialog.setCanceledOnTouchOutside(false);


        textContent.setText(content);
        textBanBen.setText("发现新版本(V"+banben+")");

        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The width is integer math on the default display width, for example 1080 * 8 / 10 = 864
        // px. Multiplying before dividing avoids losing the fraction early.
        loadingDialog.setContentView(v,new LinearLayout.LayoutParams(width*8/10,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        switch (isForced) {
            case "1":
                lilOne.setVisibility(View.GONE);
                lilTwo.setVisibility(View.VISIBLE);
                //是否为必须
                break;
            case "0":
                lilOne.setVisibility(View.VISIBLE);
                lilTwo.setVisibility(View.GONE);
                //非必须
                break;
        }
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so its callback executes while the dialog is
                // still showing. The same order holds for all three buttons.
                listener.onCancelItemClick();
                loadingDialog.dismiss();
            }
        });

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSureItemClick();
                loadingDialog.dismiss();
            }
        });
        textYesSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onYesSureItemClick();
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;

    }


    public interface Item1ClickListener {
        public void onCancelItemClick();

        public void onSureItemClick();
        public void onYesSureItemClick();
    }

    /**
     * Converts dp to pixels with the display density and adds 0.5 so the int cast rounds to
     * nearest. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
