/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x): a picker dialog of one to
 * three linked wheels (the second wheel lists the items under the first wheel's choice, the third those
 * under the second); submit reports the chosen indexes to OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        private String label1 = "";
        private String label2 = "";
        private String label3 = "";
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        /** Unit labels of the three wheels. */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        /** The wheels are always linked here (setPicker takes the nested lists), so false only keeps the default. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    OptionsPickerView(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        wheel2 = null;
        wheel3 = null;
        invalidateWheels();
    }

    @Override
    void initWheels(LinearLayout wheels) {
        wheel1 = newWheel(builder.cyclic1);
        addCenterLabel(builder.label1);
        setItems(wheel1, texts(items1, builder.label1), builder.option1, builder.cyclic1);
        if (items2 != null) {
            wheel2 = newWheel(builder.cyclic2);
            addCenterLabel(builder.label2);
        }
        if (items3 != null) {
            wheel3 = newWheel(builder.cyclic3);
            addCenterLabel(builder.label3);
        }
        fillWheel2(builder.option2, builder.option3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0, 0);
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillWheel3(0);
                }
            });
        }
    }

    private void fillWheel2(int selected2, int selected3) {
        if (wheel2 != null) {
            setItems(wheel2, texts(child(items2, wheel1.getValue()), builder.label2), selected2, builder.cyclic2);
        }
        fillWheel3(selected3);
    }

    private void fillWheel3(int selected3) {
        if (wheel3 != null) {
            setItems(wheel3, texts(child(child(items3, wheel1.getValue()), wheel2.getValue()), builder.label3),
                    selected3, builder.cyclic3);
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private String[] texts(List<?> items, String label) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = String.valueOf(items.get(i)) + itemLabel(label);
        }
        return texts;
    }

    @Override
    void onSubmit(View submit) {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(), submit);
        }
    }
}
