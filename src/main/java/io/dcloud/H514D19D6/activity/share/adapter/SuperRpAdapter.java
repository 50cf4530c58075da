/*
 * Binds rows of a string list to item_super_rp. The row position alone decides whether tv_state
 * shows and which amount appears. A tap on rl_content hands the row's string and position to the
 * listener set through setPayClick.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class SuperRpAdapter extends MySimpleStateRvAdapter<String> {


    private MyClickListener<String> mPayClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        // Even rows pass false and odd rows pass true to setViewVisibleGone, so the state label
        // alternates row by row.
        if (position % 2 == 0){
            holder.setViewVisibleGone(R.id.tv_state,false);
        } else {
            holder.setViewVisibleGone(R.id.tv_state,true);
        }
        if (position % 2 == 0){
            holder.setText(R.id.tv_money,position % 3 + 50 +"元");
        }
        if (position % 2 != 0){
            holder.setText(R.id.tv_money,position  + 50 +"元");
        }
        // A new listener is attached on every bind, so a recycled view reports the data and
        // position of its latest bind. A tap before setPayClick has been called does nothing.
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClick != null){
                    mPayClick.onClick(data,position);
                }
            }
        });

    }


    public void setPayClick(MyClickListener<String> payClick) {
        mPayClick = payClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_super_rp;
    }

}
