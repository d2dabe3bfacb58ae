/*
 * Builds a two-button dialog from dialog_new_ts, 80% of the display wide and closable by an
 * outside tap. tev_sure hides the keyboard, reports the fixed string "1111" to Item1ClickListener
 * and dismisses. tev_xiugai only dismisses, without calling the listener. The returned Dialog
 * still has to be shown by the caller.
 */
package com.miririo.trafficartisan.me.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;

public class NewTsDialog {

    public static Dialog createLinesDialog(final Context context, String title, final Item1ClickListener listener) {
        final MyApplication application = (MyApplication) context.getApplicationContext();
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.dialog_new_ts, null);// 得到加载view

        final TextView tevSure = (TextView) v.findViewById(R.id.tev_sure);
        final TextView tevXiugai = (TextView) v.findViewById(R.id.tev_xiugai);

        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(true);// 点击外界可消失
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth();
        // With a 1440-pixel display the content width becomes 1440 * 8 / 10 = 1152 pixels.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width * 8 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局


        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard attached to the tapped view's window.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The listener is told before the dialog is dismissed.
                listener.onSureItemClick("1111");
                loadingDialog.dismiss();
            }
        });

        tevXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this button gives no callback, the same as a tap outside the
                // dialog.
                loadingDialog.dismiss();
            }
        });

        return loadingDialog;
    }

    public interface Item1ClickListener {
        void onSureItemClick(String value);
    }


    public static int dp2px(Context context, float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 8 dp at density 3 gives 24 + 0.5, which is cast down to 24.
        return (int)(dipValue * scale + 0.5f);
    }
}
