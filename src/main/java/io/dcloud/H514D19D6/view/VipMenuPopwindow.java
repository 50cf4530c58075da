/*
 * Builds a popup menu from the item_vip_menu_pop layout, gives its five rows one shared click
 * listener, and sizes the window in AutoSize millimetre units over a transparent background.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.dcloud.H514D19D6.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VipMenuPopwindow extends PopupWindow {
    private final View mainView;
    private final LinearLayout ll_menu_1;
    private final LinearLayout ll_menu_2;
    private final LinearLayout ll_menu_3;
    private final LinearLayout ll_menu_4;
    private final LinearLayout ll_menu_5;

    /**
     * The constructor does not show the popup; the caller must. Since all rows share one listener,
     * it tells them apart by the clicked view's id.
     */
    public VipMenuPopwindow(Activity context, View.OnClickListener itemClick) {
        super(context);
        // Inflating with no parent ignores the root's layout size, so width and height are set on
        // the window below.
        mainView = LayoutInflater.from(context).inflate(R.layout.item_vip_menu_pop, null);
        ll_menu_1 = mainView.findViewById(R.id.ll_menu_1);
        ll_menu_2 = mainView.findViewById(R.id.ll_menu_2);
        ll_menu_3 = mainView.findViewById(R.id.ll_menu_3);
        ll_menu_4 = mainView.findViewById(R.id.ll_menu_4);
        ll_menu_5 = mainView.findViewById(R.id.ll_menu_5);
        // With a null listener, no row gets a click handler.
        if (itemClick != null) {
            ll_menu_1.setOnClickListener(itemClick);
            ll_menu_2.setOnClickListener(itemClick);
            ll_menu_3.setOnClickListener(itemClick);
            ll_menu_4.setOnClickListener(itemClick);
            ll_menu_5.setOnClickListener(itemClick);
        }
        //设置View
        this.setContentView(mainView);
        //设置弹出窗口的宽
        this.setWidth(AutoSizeUtils.mm2px(context, 200));
        //设置弹出窗口的高
        this.setHeight(AutoSizeUtils.mm2px(context, 450));
        //设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
