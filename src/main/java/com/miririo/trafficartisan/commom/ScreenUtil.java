package com.miririo.trafficartisan.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 截图工具：把布局或视图画成图片，并把两张图上下拼接
 */
public class ScreenUtil {

    /** 线性布局的完整截图（高度为所有子视图高度之和） */
    public static Bitmap getLinearLayoutBitmap(LinearLayout linearLayout) {
        return groupBitmap(linearLayout);
    }

    /** 相对布局的截图 */
    public static Bitmap getRelativeLayoutBitmap(RelativeLayout relativeLayout) {
        return groupBitmap(relativeLayout);
    }

    private static Bitmap groupBitmap(ViewGroup group) {
        int h = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.GONE) h = Math.max(h, child.getBottom());
        }
        h = Math.max(Math.max(h, group.getHeight()), 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(group.getWidth(), 1), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        group.draw(canvas);
        return bitmap;
    }

    /** 任意视图按当前大小截图 */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /** 把 second 拼在 first 的下方；宽度取两者较大者 */
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second) {
        int width = Math.max(first.getWidth(), second.getWidth());
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }
}
