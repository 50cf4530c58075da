// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here:
// show() opens a bottom dialog with a title bar (cancel, title, confirm) and one wheel (android.widget.NumberPicker)
// per column: setPicker(list) gives one column, setPicker(list, lists) a second column whose rows follow the first
// column's choice. Confirm calls the OnOptionsSelectListener with the picked rows and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions mOptions;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private int mSelected1;
    private int mSelected2;
    private Dialog mDialog;

    public OptionsPickerView(PickerOptions options) {
        mOptions = options;
        mSelected1 = options.option1;
        mSelected2 = options.option2;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mOptions.context.getResources().getDisplayMetrics());
    }

    private static int clamp(int i, int size) {
        return Math.max(0, Math.min(i, size - 1));
    }

    private static String[] labels(List<?> items) {
        String[] s = new String[items.size()];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(items.get(i));
        return s;
    }

    /** puts items into a wheel, selecting row `selected`; an empty list hides the wheel */
    private void fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(labels(items));
        wheel.setValue(clamp(selected, items.size()));
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text colour and size only from Android 10, so older devices show
        // the platform's default wheel text, while the library's own wheel applies both on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(mOptions.context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        b.setGravity(Gravity.CENTER);
        b.setPadding(dp(16), 0, dp(16), 0);
        return b;
    }

    public void show() {
        if (mDialog != null && mDialog.isShowing()) return;
        final List<T> items1 = mOptions1Items;
        final List<List<T>> items2 = mOptions2Items;

        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColorWheel);

        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        TextView cancel = button(mOptions.textContentCancel, mOptions.textColorCancel);
        TextView title = new TextView(mOptions.context);
        title.setText(mOptions.textContentTitle);
        title.setTextColor(mOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(mOptions.textContentConfirm, mOptions.textColorConfirm);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);
        View divider = new View(mOptions.context);
        divider.setBackgroundColor(mOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(mOptions.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker wheel1 = wheel();
        final NumberPicker wheel2 = wheel();
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        fill(wheel1, items1, mSelected1);
        final int first = items1 == null || items1.isEmpty() ? 0 : clamp(mSelected1, items1.size());
        fill(wheel2, items2 != null && first < items2.size() ? items2.get(first) : null, mSelected2);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (items2 != null) fill(wheel2, newVal < items2.size() ? items2.get(newVal) : null, 0);
            }
        });

        // Shown as a Dialog here; the library by default adds its picker to the activity's window
        // content instead, unless told to use a dialog.
        final Dialog dialog = new Dialog(mOptions.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (items1 == null || items1.isEmpty()) return; // nothing to pick
                mSelected1 = wheel1.getValue();
                mSelected2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
                if (mOptions.optionsSelectListener != null) {
                    // The third column is always reported as 0 here, since this stub builds at
                    // most two wheels, while the library also supports a third, linked column.
                    mOptions.optionsSelectListener.onOptionsSelect(mSelected1, mSelected2, 0, v);
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }
}
