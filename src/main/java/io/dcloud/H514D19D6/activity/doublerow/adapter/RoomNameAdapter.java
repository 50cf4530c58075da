/*
 * Lists room-name results, showing each title in a row. A tap on a row is passed, with the item
 * and its position, to the listener set through setItemClick; taps are ignored while no listener
 * is set.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RoomNameAdapter extends MySimpleStateRvAdapter<RoomName.Result>  {
    /**
     * Stays null until setItemClick is called.
     */
    MyClickListener clickListener;
    @Override
    public void handleData(MyRvViewHolder holder, int position, RoomName.Result data, State state) {
        TextView textView1 = (TextView) holder.getView(R.id.tv_name);
        textView1.setText(data.getTitle());
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // A fresh lambda is attached on each bind and captures that bind's data and position.
        ll_item.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onClick(data, position);
            }
        });

    }

    public void setItemClick(MyClickListener<RoomName.Result> listener){
        clickListener = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_room_name;
    }
}
