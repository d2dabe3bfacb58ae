package com.miririo.trafficartisan.me.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.me.OnPasswordInputFinish;

/**
 * 六位数字密码输入框：标题、关闭、六个密码格、忘记密码和数字键盘，输满六位时回调OnPasswordInputFinish
 */
public class PayView extends LinearLayout {

    private static final int[] BOX_IDS = {R.id.tev_pay_box1, R.id.tev_pay_box2, R.id.tev_pay_box3,
            R.id.tev_pay_box4, R.id.tev_pay_box5, R.id.tev_pay_box6};
    private static final int[] KEY_IDS = {R.id.tev_pay_key0, R.id.tev_pay_key1, R.id.tev_pay_key2,
            R.id.tev_pay_key3, R.id.tev_pay_key4, R.id.tev_pay_key5, R.id.tev_pay_key6,
            R.id.tev_pay_key7, R.id.tev_pay_key8, R.id.tev_pay_key9};

    private TextView tevTitle;
    private TextView tevCancel;
    private TextView tevForgetPsw;
    private RelativeLayout relKeyboardCancel;
    private TextView[] boxes = new TextView[BOX_IDS.length];
    private StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PayView(Context context) {
        this(context, null);
    }

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        tevTitle = (TextView) view.findViewById(R.id.tev_pay_title);
        tevCancel = (TextView) view.findViewById(R.id.tev_pay_cancel);
        tevForgetPsw = (TextView) view.findViewById(R.id.tev_pay_forget);
        relKeyboardCancel = (RelativeLayout) view.findViewById(R.id.rel_pay_keyboard_cancel);
        for (int i = 0; i < BOX_IDS.length; i++) {
            boxes[i] = (TextView) view.findViewById(BOX_IDS[i]);
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            final String number = String.valueOf(i);
            view.findViewById(KEY_IDS[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(number);
                }
            });
        }
        view.findViewById(R.id.tev_pay_key_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    showBoxes();
                }
            }
        });
    }

    private void input(String number) {
        if (password.length() >= BOX_IDS.length) {
            return;
        }
        password.append(number);
        showBoxes();
        if (password.length() == BOX_IDS.length && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    private void showBoxes() {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public String getPassword() {
        return password.toString();
    }

    public TextView getTitle() {
        return tevTitle;
    }

    public TextView getCancel() {
        return tevCancel;
    }

    public TextView getForgetPsw() {
        return tevForgetPsw;
    }

    public RelativeLayout getMrLViewCancel() {
        return relKeyboardCancel;
    }
}
