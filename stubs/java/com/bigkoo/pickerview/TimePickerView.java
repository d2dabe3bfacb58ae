/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.x): a picker dialog with a wheel
 * for each field setType turns on (year, month, day, hour, minute, second), kept inside setRangDate;
 * submit reports the chosen date to OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean cyclic;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The date selected when the picker opens (default: now). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest dates that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** A NumberPicker draws all its rows in one colour (the centre colour), so this keeps the default. */
        public Builder setTextColorOut(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    /** The date the wheels show. */
    private final Calendar current = Calendar.getInstance();

    TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    private static Calendar dateOf(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, s);
        return c;
    }

    @Override
    void initWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (i < builder.type.length && builder.type[i]) {
                wheels[i] = newWheel(builder.cyclic);
                addCenterLabel(builder.labels[i]);
                final int field = i;
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        if (field <= 1) {
                            // Year or month: the day stays, cut to the new month's length.
                            int day = current.get(Calendar.DAY_OF_MONTH);
                            current.set(Calendar.DAY_OF_MONTH, 1);
                            current.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            current.set(FIELDS[field], newVal);
                        }
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /** Keeps the date inside the range and sets each wheel's bounds and value from it. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        int y = current.get(Calendar.YEAR);
        int m = current.get(Calendar.MONTH);
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH);
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH);
        bound(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        bound(1, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, m + 1);
        bound(2, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        bound(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        bound(4, 0, 59, current.get(Calendar.MINUTE));
        bound(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void bound(int i, int min, int max, int value) {
        NumberPicker wheel = wheels[i];
        if (wheel == null) {
            return;
        }
        final String label = itemLabel(builder.labels[i]);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return (v < 10 ? "0" : "") + v + label;
            }
        });
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(builder.cyclic);
    }

    @Override
    void onSubmit(View submit) {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(current.getTime(), submit);
        }
    }
}
