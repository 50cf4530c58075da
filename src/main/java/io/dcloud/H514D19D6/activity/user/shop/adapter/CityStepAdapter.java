/*
 * Renders city groups with one row per group. Each row shows the group's initials and holds a
 * nested vertical list of that group's cities, run by CityChildTwoAdapter. A click on a city in
 * any group is relayed to the single listener held here, so callers register once on this adapter
 * and not on each child adapter.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.CitysEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.SortCitysEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

public class CityStepAdapter extends MySimpleStateRvAdapter<SortCitysEntity>{
    private Context mContext;
    private int Step = 1;
    private MyClickListener<CitysEntity>listener;//想要暴露的btn监听接口
    public CityStepAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_step;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SortCitysEntity data, State state) {
        holder.setText(R.id.Alphabetic_index,data.getInitials());
        RecyclerView countryRecycleview = (RecyclerView) holder.getView(R.id.recyclerview);
        countryRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<CitysEntity> lists = data.getCitysEntities();
        // A new child adapter is made on every bind, so a recycled row never keeps the previous
        // group's cities.
        CityChildTwoAdapter cityChildAdapter = new CityChildTwoAdapter(mContext);
        countryRecycleview.setAdapter(cityChildAdapter);
        cityChildAdapter.setLists(lists,null);
        cityChildAdapter.setItemOnlick((bean, position1) -> {
            // The listener field is read at click time, so setting it after rows are bound still
            // works.
            if (listener != null) {
                listener.onClick(bean, position1);
            }
        });

    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public CityStepAdapter setBtnOnclickListener(MyClickListener<CitysEntity> listener) {
        this.listener = listener;
        return this;
    }


}
