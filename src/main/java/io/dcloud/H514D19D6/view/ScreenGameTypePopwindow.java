/*
 * A PopupWindow subclass that shows the given titles in a three-column grid and passes each item
 * click, with its title and position, to the listener given to the constructor. Size, animation
 * and a transparent background are all set in the constructor, so callers only need to show it.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.adapter.ScreenGameTypeAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Arrays;

public class ScreenGameTypePopwindow extends PopupWindow {
    private final View mainView;

    public ScreenGameTypePopwindow(Activity mContext, final MyClickListener paramOnClickListener, int width, int height, String[] titles) {
        super(mContext);
        mainView = LayoutInflater.from(mContext).inflate(R.layout.item_screengame_menu_pop, null);
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.recycleview);
        ScreenGameTypeAdapter adapter = new ScreenGameTypeAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter);
        // Arrays.asList wraps the titles array, so the grid shows the titles in array order; null
        // is passed as the state argument.
        adapter.setLists(Arrays.asList(titles),null);
        adapter.setItemClick(new MyClickListener<String>() {
            @Override
            public void onClick(String entity, int position) {
                paramOnClickListener.onClick(entity,position);
            }
        });
        // 设置视图
        this.setContentView(this.mainView);
        // 设置弹出窗体的宽和高
        this.setWidth(width);
        this.setHeight(height);
        // 设置弹出窗体的动画和背景
        this.setAnimationStyle(R.style.popAnimTools);
        // Color value 0 is fully transparent, so the window gets a background without any visible
        // color.
        this.setBackgroundDrawable(new ColorDrawable(0));

    }
}
