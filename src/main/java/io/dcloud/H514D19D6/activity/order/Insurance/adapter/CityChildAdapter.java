/*
 * Binds City items into the province list of a nested city picker, showing each province name in
 * the item_city_child layout. A tap on that text reports the City and its row position to the
 * listener given to setItemOnlick. Until a listener is set, taps are ignored.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.City;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class CityChildAdapter extends MySimpleStateRvAdapter<City> {
    private Context mContext;
    /**
     * Null until setItemOnlick is called. It is read at tap time, so a listener set after binding
     * still receives taps on rows that are already shown.
     */
    private MyClickListener<City> mItemOnlick;

    public CityChildAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, City data, State state) {
        holder.setText(R.id.txt_content, data.getProvinceName());
        // A new listener is attached on every bind, so each tap reports the data and position from
        // the holder's latest bind.
        holder.getView(R.id.txt_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnlick != null) {
                    mItemOnlick.onClick(data, position);
                }
            }
        });
    }


    public void setItemOnlick(MyClickListener<City> itemOnlick) {
        this.mItemOnlick = itemOnlick;

    }
}
