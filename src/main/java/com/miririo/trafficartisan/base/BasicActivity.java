package com.miririo.trafficartisan.base;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.miririo.base.common.MyToast;

/**
 * 所有页面的基类
 */
public class BasicActivity extends AppCompatActivity {

    protected void showToast(String msg) {
        MyToast.show(this, msg);
    }

    //点在输入框以外的地方时返回 true，用于收起软键盘
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            return !(event.getX() > leftTop[0] && event.getX() < leftTop[0] + v.getWidth()
                    && event.getY() > leftTop[1] && event.getY() < leftTop[1] + v.getHeight());
        }
        return false;
    }
}
