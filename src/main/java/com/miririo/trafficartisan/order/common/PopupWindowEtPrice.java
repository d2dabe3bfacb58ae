/*
 * Shows a full-screen popup holding an input field and an on-screen number pad, and returns the
 * typed text to a caller-supplied listener when the confirm button is tapped. The constructor
 * inflates the layout, binds its views through ButterKnife, stops the system soft keyboard from
 * opening on the field, and installs a touch listener that dismisses the popup on release above
 * the keypad panel. Each key tap goes to onViewClicked, which inserts a character at the cursor,
 * deletes the character before it, or hands the current text to the listener.
 */
package com.miririo.trafficartisan.order.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.R;

import java.lang.reflect.Method;

/**
 * 键盘、删除按钮PopupWindow
 */

public class PopupWindowEtPrice extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.rl_et_value)
    RelativeLayout rlEtValue;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_dian)
    TextView tvDian;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.iv_btn_delete)
    ImageView ivBtnDelete;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_et_all)
    LinearLayout llEtAll;
    @BindView(R.id.pop_window)
    RelativeLayout popWindow;
    /**
     * Root of the inflated layout, used both as the content view and as the touch target for
     * dismissal.
     */
    private View mMenuView;
    /**
     * Must be non-null, because the confirm case calls it directly.
     */
    private EtPriceOnClickListener mListener;
    private Context context;
    private int height = 0;
    private int width = 0;
    private String value = "";

    public PopupWindowEtPrice(Context context, String value, EtPriceOnClickListener listener) {
        super(context);

        this.context = context;
        this.mListener = listener;
        this.value = value;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Screen size is read once, at construction.
        height = display.getHeight();
        width = display.getWidth();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_et_price, null);
        // Binding has to come before disableShowInput, which reads etValue.
        ButterKnife.bind(this, mMenuView);

        // Keeps the system keyboard from opening on focus, so that only the popup's own keys edit
        // the field.
        disableShowInput();

        setContentView(mMenuView);
        //设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口可获得焦点
        this.setFocusable(true);
        //设置弹出窗口的动画
        this.setAnimationStyle(R.style.showPopupAnimation);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //点击窗口上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Compares the raw screen Y of the finger with the top edge of rl_window on screen.
            // With the panel's top at 800 px, lifting at y=500 dismisses, while lifting at y=900
            // keeps the popup open. Returning true consumes every touch on the root, including
            // down and move.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int[] location = new int[2];
                mMenuView.findViewById(R.id.rl_window).getLocationOnScreen(location);
                int top = location[1];
                int y = (int) event.getRawY();
                // Only the release counts, so a press that starts above the panel and slides into
                // it does not close the popup.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine, R.id.tv_dian, R.id.tv_zero, R.id.tv_space, R.id.rl_btn_delete, R.id.tv_btn_sure})
    public void onViewClicked(View view) {
        // The digit and dot cases share one pattern: insert at the selection start. Text "12" with
        // the cursor after the 1 becomes "152" after tapping 5.
        switch (view.getId()) {
            case R.id.tv_one: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "1");
                break;
            }
            case R.id.tv_two: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "2");
                break;
            }
            case R.id.tv_three: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "3");
                break;
            }
            case R.id.tv_four: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "4");
                break;
            }
            case R.id.tv_five: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "5");
                break;
            }
            case R.id.tv_six: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "6");
                break;
            }
            case R.id.tv_seven: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "7");
                break;
            }
            case R.id.tv_eight: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "8");
                break;
            }
            case R.id.tv_nine: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "9");
                break;
            }
            case R.id.tv_dian: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, ".");
                break;
            }
            case R.id.tv_zero: {
                int index = etValue.getSelectionStart();
                Editable editable = etValue.getText();
                editable.insert(index, "0");
                break;
            }
            // Removes the character just before the cursor, so "12.5" with the cursor at 4 becomes
            // "12.". With the cursor at 0 nothing changes, and an empty field is skipped entirely.
            case R.id.rl_btn_delete: {
                if (etValue.getText().toString().length() > 0) {
                    int index = etValue.getSelectionStart();
                    Editable editable = etValue.getText();
                    if (index > 0) {
                        editable.delete(index - 1, index);
                    }
                }
                break;
            }
            // Hands over the text as typed, possibly empty. The popup stays open after this, so
            // closing it is left to the listener or the user.
            case R.id.tv_btn_sure: {
                mListener.sure(etValue.getText().toString());
                break;
            }

        }
    }

    /**
     * On API level 10 and below, the field's input type is set to TYPE_NULL. On newer levels, the
     * keyboard flag is set by reflection under two method names, each tried separately so that a
     * missing one does not stop the other. Any exception is swallowed, leaving the keyboard
     * behaviour unchanged if neither method exists.
     */
    public void disableShowInput() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etValue.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(etValue, false);
            } catch (Exception e) {

            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(etValue, false);
            } catch (Exception e) {

            }

        }
    }

    //提示信息
    public void sysNotice(String notice) {
        // Displays the notice through MyToast, using the context given at construction.
        MyToast.getToast(context).systemNotice(notice);
    }

    /**
     * 获取按钮的接口
     */
    public interface EtPriceOnClickListener {
        /**
         * Called with the field's full text each time the confirm button is tapped.
         */
        void sure(String value);
    }

}
