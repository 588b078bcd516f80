// Stand-in for RxTools' year/month/day wheel dialog: working replacement built in code with three NumberPickers.
// Item 0 of the year wheel is beginYear; months and days start at 1. The selectors return the chosen numbers
// as Strings without zero padding (e.g. "2018", "3", "5"). The wheels start at item 0 until the caller sets them.
// The day check box is shown checked and does nothing by itself; 确定/取消 do nothing until the caller sets listeners.
package com.vondear.rxtools.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class RxDialogWheelYearMonthDay extends Dialog {
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final CheckBox checkBoxDay;
    private final TextView tvSure;
    private final TextView tvCancle;

    /** A wheel whose items are its numbers from the minimum up; setCurrentItem takes an item index. */
    public static class WheelView extends NumberPicker {
        private Runnable onChanged;

        WheelView(Context context, int min, int max) {
            super(context);
            setMinValue(min);
            setMaxValue(max);
            setWrapSelectorWheel(false);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (onChanged != null) {
                        onChanged.run();
                    }
                }
            });
        }

        public void setCurrentItem(int index) {
            setValue(getMinValue() + index);
            if (onChanged != null) {
                onChanged.run();
            }
        }
    }

    public RxDialogWheelYearMonthDay(Context context, int beginYear, int endYear) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        year = new WheelView(context, beginYear, endYear);
        month = new WheelView(context, 1, 12);
        day = new WheelView(context, 1, 31);
        Runnable fitDays = new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.onChanged = fitDays;
        month.onChanged = fitDays;
        checkBoxDay = new CheckBox(context);
        checkBoxDay.setText("日");
        checkBoxDay.setChecked(true);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        wheels.addView(checkBoxDay);

        tvCancle = new TextView(context);
        tvCancle.setText("取消");
        tvSure = new TextView(context);
        tvSure.setText("确定");
        LinearLayout buttons = new LinearLayout(context);
        for (TextView button : new TextView[]{tvCancle, tvSure}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, pad);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, 0);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
    }

    public WheelView getYear() {
        return year;
    }

    public WheelView getMonth() {
        return month;
    }

    public WheelView getDay() {
        return day;
    }

    public String getSelectorYear() {
        return String.valueOf(year.getValue());
    }

    public String getSelectorMonth() {
        return String.valueOf(month.getValue());
    }

    public String getSelectorDay() {
        return String.valueOf(day.getValue());
    }

    public CheckBox getCheckBox_day() {
        return checkBoxDay;
    }

    public TextView getTv_sure() {
        return tvSure;
    }

    public TextView getTv_cancle() {
        return tvCancle;
    }
}
