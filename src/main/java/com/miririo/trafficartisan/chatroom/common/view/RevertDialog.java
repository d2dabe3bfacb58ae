package com.miririo.trafficartisan.chatroom.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.R;

/**
 * 回复好友申请的输入框
 */
public class RevertDialog {

    public interface Item1ClickListener {
        void onSureItemClick(String price);
    }

    public static Dialog createLinesDialog(Context context, final Item1ClickListener clickListener) {
        final Context mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_revert, null);
        final EditText etRevert = (EditText) v.findViewById(R.id.et_revert);
        TextView tevCancel = (TextView) v.findViewById(R.id.tev_cancel);
        TextView tevSure = (TextView) v.findViewById(R.id.tev_sure);

        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局

        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String revert = etRevert.getText().toString().trim();
                if (revert.length() == 0) {
                    MyToast.show(mContext, "请输入回复内容");
                    return;
                }
                loadingDialog.dismiss();
                clickListener.onSureItemClick(revert);
            }
        });
        tevCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }
}
