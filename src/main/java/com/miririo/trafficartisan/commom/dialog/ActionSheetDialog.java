package com.miririo.trafficartisan.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

/**
 * 底部弹出的选项列表：addSheetItem 依次加选项，点击回调 onClick(which, name)，which 从 1 开始；
 * 末尾默认有"取消"按钮，delCancel() 去掉它。
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView txtCancel;
    private int count;

    public interface OnSheetItemClickListener {
        void onClick(int which, String name);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#FFEFEFEF"));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        txtCancel = item("取消");
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        lp.topMargin = dp(8);
        root.addView(txtCancel, lp);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    private TextView item(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTextColor(Color.parseColor("#FF333333"));
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** color、textSize 为空时用默认颜色、字号 */
    public ActionSheetDialog addSheetItem(final String strItem, Integer color, Integer textSize, final OnSheetItemClickListener listener) {
        final int which = ++count;
        TextView tv = item(strItem);
        if (color != null) tv.setTextColor(color);
        if (textSize != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(which, strItem);
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        lp.bottomMargin = 1;
        content.addView(tv, lp);
        return this;
    }

    /** 去掉默认的"取消"按钮（调用方自己加了取消项时用） */
    public ActionSheetDialog delCancel() {
        txtCancel.setVisibility(View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
