/*
 * A dropdown menu popup for an order, built from an inflated layout with six rows that all share
 * one click listener. It hides rows according to the order's status and the given type, and
 * shrinks the requested height by 42.5dp for each hidden row, so the window has no blank space. It
 * then sets the size, the animation and a transparent background.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.Util;

public class MenuPopwindow extends PopupWindow {

    private final View mainView;
    private final LinearLayout ll_menu_1;
    private final LinearLayout ll_menu_2;
    private final LinearLayout ll_menu_3;
    private final LinearLayout ll_menu_6;
    private final LinearLayout ll_menu_4;
    private final LinearLayout ll_menu_5;

    /**
     * The width and height are in pixels, and height is reduced here before it is applied; bean
     * must not be null.
     */
    public MenuPopwindow(Activity context, View.OnClickListener itemsOnClick,
                         int width, int height, OrderDeatilsBean bean,int type) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.item_menu_pop, null);
        ll_menu_1 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_1);
        ll_menu_2 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_2);
        ll_menu_3 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_3);
        ll_menu_6 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_6);
        int status = bean.getStatus();
        int cancelStatus = bean.getCancelStatus();
        // 仅在特定订单状态下显示第三项，否则隐藏并减去其高度
        if((status == 16&&(cancelStatus == 12||cancelStatus == 15||cancelStatus == 16))||status == 17){
            ll_menu_3.setVisibility(View.VISIBLE);
        }else{
            // For example, status 16 with cancelStatus 12, or any status 17, keeps the row, while
            // status 15 removes it and its 42.5dp.
            height-=Util.dip2px(context,42.5f);
            ll_menu_3.setVisibility(View.GONE);
        }
        // Type 1 also hides the first row, so with both rows hidden the height drops by 85dp.
        if(type==1){
            height-=Util.dip2px(context,42.5f);
            ll_menu_1.setVisibility(View.GONE);
        }
        ll_menu_4 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_4);
        ll_menu_5 = (LinearLayout) mainView
                .findViewById(R.id.ll_menu_5);
        // A null listener leaves every row without a click handler.
        if (itemsOnClick != null) {
            ll_menu_1.setOnClickListener(itemsOnClick);
            ll_menu_2.setOnClickListener(itemsOnClick);
            ll_menu_3.setOnClickListener(itemsOnClick);
            ll_menu_4.setOnClickListener(itemsOnClick);
            ll_menu_5.setOnClickListener(itemsOnClick);
            ll_menu_6.setOnClickListener(itemsOnClick);
        }
        this.setContentView(mainView);
        // 设置弹出窗口的宽
        this.setWidth(width);
        // 设置弹出窗口的高
        this.setHeight(height);
        this.setAnimationStyle(R.style.popAnimTools);
        // 设置弹出窗口的背景
        ColorDrawable cp=new ColorDrawable(0);
        // A ColorDrawable with color 0 is fully transparent.
        this.setBackgroundDrawable(cp);

    }

}
