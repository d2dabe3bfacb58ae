package com.miririo.trafficartisan.homechat.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.miririo.trafficartisan.R;

/**
 * 车牌键盘操作类：把页面里的 keyboard_view 绑定到车牌输入框。
 * 第一位用省份简称键盘，之后用字母数字键盘；删除键删光标前一个字，完成键收起键盘。
 */
public class KeyboardUtil {
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard numberKeyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.editText = editText;
        provinceKeyboard = new Keyboard(activity, R.xml.province);
        numberKeyboard = new Keyboard(activity, R.xml.qwerty);
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(editText.getText().length() == 0 ? provinceKeyboard : numberKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (editable != null) {
                editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /** true：省份简称键盘；false：字母数字键盘 */
    public void changeKeyBoard(boolean isProvince) {
        keyboardView.setKeyboard(isProvince ? provinceKeyboard : numberKeyboard);
    }

    public void showKeyboard() {
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public boolean IskeyBoardShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
