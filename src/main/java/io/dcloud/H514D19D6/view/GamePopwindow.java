/*
 * Builds a popup holding a two-column grid of menu entries. The given list and a State carrying
 * the position string go to the adapter. A click on any entry is passed straight to the caller's
 * listener with its item and index. Size comes from the width and height arguments, with the
 * shared popup animation and a transparent background.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.adapter.RzGameMenuAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

public class GamePopwindow extends PopupWindow {
    private View mainView;
    RecyclerView game_recyclerview;
    public GamePopwindow(Activity context, String position,List<MenuBean> list, MyClickListener<MenuBean> listener,
                         int width, int dp150) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(R.layout.item_game_pop,null);
        game_recyclerview = mainView.findViewById(R.id.game_recyclerview);
        RzGameMenuAdapter adapter = new RzGameMenuAdapter(context);
        game_recyclerview.setLayoutManager(new GridLayoutManager(context,2));
        game_recyclerview.setAdapter(adapter);
        State state = new State<>();
        state.setPostion(position);
        // listener is only dereferenced on a click, so a null listener fails at the first tap
        // rather than here.
        adapter.setItemClick((bean, pos) -> listener.onClick(bean,pos));
        adapter.setLists(list,state);
        adapter.notifyDataSetChanged();
        this.setContentView(mainView);
        this.setWidth(width);
        this.setHeight(dp150);
        this.setAnimationStyle(R.style.popAnimTools);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
