/*
 * Builds the menu in code: one equally weighted TextView per label, two or four rows depending on
 * negotiableTime, each with a generated id and its own index captured for the click. setClick can
 * be called before or after construction, because the click handler reads mClick only at tap time.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * Sort menu of the bargaining list: price low-high, price high-low and, for orders whose time is
 * negotiable, time short-long and long-short. The current sort (1-based) is highlighted; a tap
 * reports (view id, 0-based position).
 */
public class SortPopwindow extends PopupWindow {

    private static final String[] LABELS = {"价格从低到高", "价格从高到低", "时间从短到长", "时间从长到短"};
    private MyClickListener<Integer> mClick;

    public SortPopwindow(Activity context, int width, int height, int sort, boolean negotiableTime) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setFocusable(true);
        list.setFocusableInTouchMode(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        list.setBackground(bg);
        // Without negotiable time, only the two price sorts are offered.
        int count = negotiableTime ? LABELS.length : 2;
        for (int i = 0; i < count; i++) {
            // A final copy is needed so that each anonymous listener captures its own row index.
            final int position = i;
            TextView item = new TextView(context);
            item.setId(View.generateViewId());
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // sort is 1-based while i is 0-based: sort 2 highlights row i = 1, the high-to-low
            // price row.
            item.setTextColor(sort == i + 1 ? Color.parseColor("#5190FF") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing and the popup stays open.
                    if (mClick != null) mClick.onClick(v.getId(), position);
                }
            });
            // A height of 0 with weight 1 splits the popup's height evenly across the rows.
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(list);
        setWidth(width);
        // Halving keeps each row the same size as in the four-row menu: a height of 400 gives four
        // rows of 100, or two rows of 100.
        setHeight(negotiableTime ? height : height / 2);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setClick(MyClickListener<Integer> click) {
        mClick = click;
    }
}
