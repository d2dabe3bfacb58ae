/*
 * Stand-in for com.bigkoo.pickerview.BasePickerView (Android-PickerView 3.x): what the options and time
 * pickers share: a dialog with a title bar (cancel, title, submit) over a row of NumberPicker wheels,
 * at the bottom of the screen unless isDialog(true); the builder settings both pickers take.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    /** Settings shared by OptionsPickerView.Builder and TimePickerView.Builder. */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        final Context context;
        String submitText = "确定";
        String cancelText = "取消";
        String titleText = "";
        int subCalSize = 17;
        int titleSize = 18;
        int contentSize = 18;
        int titleColor = Color.BLACK;
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = Color.WHITE;
        int textColorCenter = 0;
        boolean outSideCancelable = true;
        boolean dialogStyle;
        boolean centerLabel = true;

        BaseBuilder(Context context) {
            this.context = context;
        }

        public B setSubmitText(String text) {
            submitText = text;
            return (B) this;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setTitleText(String text) {
            titleText = text;
            return (B) this;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public B setSubCalSize(int size) {
            subCalSize = size;
            return (B) this;
        }

        public B setTitleSize(int size) {
            titleSize = size;
            return (B) this;
        }

        public B setTitleColor(int color) {
            titleColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            titleBgColor = color;
            return (B) this;
        }

        /** Background of the wheels. */
        public B setBgColor(int color) {
            bgColor = color;
            return (B) this;
        }

        /** Whether a tap outside the picker cancels it. */
        public B setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return (B) this;
        }

        /** true: a centred dialog; false: a sheet at the bottom of the screen. */
        public B isDialog(boolean isDialog) {
            dialogStyle = isDialog;
            return (B) this;
        }

        /** true: the unit label shows once beside each wheel; false: after every item. */
        public B isCenterLabel(boolean isCenterLabel) {
            centerLabel = isCenterLabel;
            return (B) this;
        }
    }

    private final BaseBuilder<?> config;
    private Dialog dialog;
    private LinearLayout wheels;

    BasePickerView(BaseBuilder<?> config) {
        this.config = config;
    }

    /** Adds the wheels to the row once, when the dialog is first built. */
    abstract void initWheels(LinearLayout wheels);

    /** The submit button was tapped: report the choice. */
    abstract void onSubmit(View submit);

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        dialog.show();
    }

    /** New data for the wheels: the next show() builds them again. */
    void invalidateWheels() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A wheel with the builder's text settings; values are filled by the subclass. */
    NumberPicker newWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(config.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.contentSize,
                    config.context.getResources().getDisplayMetrics()));
            if (config.textColorCenter != 0) {
                wheel.setTextColor(config.textColorCenter);
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** A unit label beside a wheel, shown when the labels are centred (isCenterLabel(true)). */
    void addCenterLabel(String label) {
        if (config.centerLabel && label != null && label.length() > 0) {
            TextView text = new TextView(config.context);
            text.setText(label);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.contentSize);
            text.setTextColor(config.textColorCenter != 0 ? config.textColorCenter : Color.BLACK);
            wheels.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The label after every item (isCenterLabel(false)), else nothing. */
    String itemLabel(String label) {
        return !config.centerLabel && label != null ? label : "";
    }

    /** Puts items into the wheel and selects the given index (kept in range). */
    static void setItems(NumberPicker wheel, String[] items, int selected, boolean cyclic) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private Dialog buildDialog() {
        Context context = config.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(config.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(config.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = barText(context, config.cancelText, config.cancelColor, config.subCalSize);
        TextView title = barText(context, config.titleText, config.titleColor, config.titleSize);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(context, config.submitText, config.submitColor, config.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, 0, pad, 0);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initWheels(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(submit);
                dismiss();
            }
        });

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            if (config.dialogStyle) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return d;
    }

    private static TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }
}
