/*
 * Shows each ItemEntity's value in an item_game_check row and passes taps on the row's content
 * view to the listener given to setCheckClick; binding and data handling come from
 * MySimpleStateRvAdapter.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GameChecksAdapter extends MySimpleStateRvAdapter<ItemEntity> {
    private MyClickListener<ItemEntity> mCheckClick;
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_check;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ItemEntity data, State state) {
        holder.setText(R.id.txt_value,data.getValue());
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCheckClick != null){
                    // Always passes 1 as the second argument instead of the row position, so the
                    // receiver gets the tapped entity but not its index.
                    mCheckClick.onClick(data,1);
                }
            }
        });
    }

    public void setCheckClick(MyClickListener<ItemEntity> checkClick) {
        mCheckClick = checkClick;
    }
}
