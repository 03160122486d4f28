// Stand-in for the jzxiang TimePickerDialog library: a bottom dialog with year/month/day/hour/minute
// NumberPicker wheels kept within [min, max], plus cancel and sure buttons.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.config.DefaultConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private OnDateSetListener callBack;
    private String cancel = DefaultConfig.CANCEL, sure = DefaultConfig.SURE, title = DefaultConfig.TITLE;
    private String[] units = {"", "", "", "", ""};
    private boolean cyclic = true;
    private long min, max = Long.MAX_VALUE, current = System.currentTimeMillis();
    /**
     * normalColor and textSize are stored but never applied, and the wheels are platform
     * NumberPickers; the real dialog draws its own wheels in these colours and this size.
     */
    private int themeColor = 0xFFE60012, normalColor = DefaultConfig.TV_NORMAL_COLOR, selectorColor = DefaultConfig.TV_SELECTOR_COLOR, textSize = 12;
    private Type type = Type.ALL;
    private final NumberPicker[] pickers = new NumberPicker[5];
    private final Calendar cal = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getActivity());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        TextView cancelView = text(cancel, Color.WHITE), sureView = text(sure, Color.WHITE), titleView = text(title, Color.WHITE);
        cancelView.setTag("cancel");
        sureView.setTag("sure");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                dismiss();
            }
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sureView);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        String shown = type == Type.ALL ? "11111" : type == Type.YEAR_MONTH_DAY ? "11100" : type == Type.HOURS_MINS ? "00011"
                : type == Type.MONTH_DAY_HOUR_MIN ? "01111" : "11000";
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
            }
        };
        for (int i = 0; i < 5; i++) {
            pickers[i] = new NumberPicker(getActivity());
            pickers[i].setOnValueChangedListener(change);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            TextView unit = text(units[i], selectorColor);
            unit.setPadding(0, 0, 8, 0);
            if (shown.charAt(i) == '0') {
                pickers[i].setVisibility(View.GONE);
                unit.setVisibility(View.GONE);
            }
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(unit);
        }
        root.addView(wheels);
        cal.setTimeInMillis(Math.max(min, Math.min(max, current)));
        updatePickers();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private long getCurrentMillSeconds() {
        return cal.getTimeInMillis();
    }

    private void readPickers() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(), pickers[4].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        cal.setTimeInMillis(Math.max(min, Math.min(max, c.getTimeInMillis())));
        updatePickers();
    }

    // Sets each wheel's range from the fields above it: a wheel is bounded by min/max only while
    // all higher fields equal those of min/max.
    private void updatePickers() {
        Calendar lo = Calendar.getInstance(), hi = Calendar.getInstance();
        lo.setTimeInMillis(min);
        hi.setTimeInMillis(max == Long.MAX_VALUE ? cal.getTimeInMillis() + 3153600000000L : max);
        boolean atLo = true, atHi = true;
        for (int i = 0; i < 5; i++) {
            int f = FIELDS[i], off = f == Calendar.MONTH ? 1 : 0;
            int a = atLo ? lo.get(f) : cal.getActualMinimum(f), b = atHi ? hi.get(f) : cal.getActualMaximum(f);
            int v = cal.get(f);
            NumberPicker p = pickers[i];
            if (a + off > p.getMaxValue()) {
                p.setMaxValue(b + off);
                p.setMinValue(a + off);
            } else {
                p.setMinValue(a + off);
                p.setMaxValue(b + off);
            }
            p.setValue(v + off);
            p.setWrapSelectorWheel(cyclic);
            atLo = atLo && v == lo.get(f);
            atHi = atHi && v == hi.get(f);
        }
    }

    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) { d.callBack = listener; return this; }
        public Builder setCancelStringId(String s) { d.cancel = s; return this; }
        public Builder setSureStringId(String s) { d.sure = s; return this; }
        public Builder setTitleStringId(String s) { d.title = s; return this; }
        public Builder setYearText(String s) { d.units[0] = s; return this; }
        public Builder setMonthText(String s) { d.units[1] = s; return this; }
        public Builder setDayText(String s) { d.units[2] = s; return this; }
        public Builder setHourText(String s) { d.units[3] = s; return this; }
        public Builder setMinuteText(String s) { d.units[4] = s; return this; }
        public Builder setCyclic(boolean cyclic) { d.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millis) { d.min = millis; return this; }
        public Builder setMaxMillseconds(long millis) { d.max = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { d.current = millis; return this; }
        public Builder setThemeColor(int color) { d.themeColor = color; return this; }
        public Builder setType(Type type) { d.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { d.normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { d.selectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { d.textSize = size; return this; }

        public TimePickerDialog build() {
            return d;
        }
    }
}
