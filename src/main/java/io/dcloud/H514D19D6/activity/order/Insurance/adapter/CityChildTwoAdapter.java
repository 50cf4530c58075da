/*
 * Shows City.CityBean items, the city level of the picker, in the same item_city_child layout the
 * province list uses. Each row shows the city name. A tap reports the CityBean and its row
 * position to the listener given to setItemOnlick, or does nothing when no listener is set.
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

public class CityChildTwoAdapter extends MySimpleStateRvAdapter<City.CityBean> {
    private Context mContext;
    /**
     * Read when the tap happens, not when the row is bound, so replacing it affects rows that are
     * already shown.
     */
    private MyClickListener<City.CityBean> mItemOnlick;

    public CityChildTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, City.CityBean data, State state) {
        holder.setText(R.id.txt_content, data.getCityName());
        // The listener is attached again on each bind, so the data and position it reports always
        // match the holder's current content.
        holder.getView(R.id.txt_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnlick != null) {
                    mItemOnlick.onClick(data, position);
                }
            }
        });
    }


    public void setItemOnlick(MyClickListener<City.CityBean> itemOnlick) {
        this.mItemOnlick = itemOnlick;

    }
}
