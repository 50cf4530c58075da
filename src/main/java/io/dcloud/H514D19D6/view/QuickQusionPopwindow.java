/*
 * Builds a fixed hint bubble entirely in code: a padded TextView with rounded corners becomes the
 * popup's content, with a fixed width and a wrapped height. The caller positions and shows the
 * popup, since the constructor only configures it.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small bubble that explains the order's hide time, opened from the question mark beside it;
 * a tap outside closes it.
 */
public class QuickQusionPopwindow extends PopupWindow {

    public QuickQusionPopwindow(Activity context) {
        super(context);
        // Sizes are given in dp and multiplied by density, so the 10 dp padding becomes 30 px on a
        // density-3 screen.
        float density = context.getResources().getDisplayMetrics().density;
        TextView hint = new TextView(context);
        int pad = (int) (10 * density);
        hint.setPadding(pad, pad, pad, pad);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hint.setText("隐藏时间：到达该时间后，订单将不再在接单大厅展示，已接手的订单不受影响。");
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(6 * density);
        hint.setBackground(bg);
        setContentView(hint);
        setWidth((int) (240 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A PopupWindow needs a background drawable for an outside tap to dismiss it on older
        // platform versions; a fully transparent one leaves only the TextView's own rounded
        // background visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
