/*
 * Small popup menu with two rows that share one click listener, so the listener tells them apart
 * by view id.
 */
package io.dcloud.H514D19D6.activity.vip.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.dcloud.H514D19D6.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyCardMenuPopwindow extends PopupWindow {

    private final View mainView;
    private final LinearLayout ll_menu_2;
    private final LinearLayout ll_menu_1;

    public MyCardMenuPopwindow(Activity context, View.OnClickListener listener) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(R.layout.item_mycard_menu_pop, null);
        ll_menu_1 = mainView.findViewById(R.id.ll_menu_1);
        ll_menu_2 = mainView.findViewById(R.id.ll_menu_2);
        // With a null listener the rows are shown but do nothing on tap.
        if (listener != null) {
            ll_menu_1.setOnClickListener(listener);
            ll_menu_2.setOnClickListener(listener);
        }
        setContentView(mainView);
        // Size is given as 200 by 200 in mm units and converted to pixels by AutoSizeUtils.
        setWidth(AutoSizeUtils.mm2px(context, 200));
        setHeight(AutoSizeUtils.mm2px(context, 200));
        // A fully transparent background drawable, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


}
