/*
 * Renders groups of cities keyed by an initial letter. Each group row shows its initial and hosts
 * a nested vertical RecyclerView. Step, read at bind time, decides whether that nested list shows
 * provinces (City) or cities (City.CityBean). A tap in a nested list is forwarded to the
 * OnclickListener with status 1 or 2. After setStep, rows must be rebound before they switch
 * lists.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.City;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.SortCityBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

public class CityStepAdapter extends MySimpleStateRvAdapter<SortCityBean> {
    private Context mContext;

    private OnclickListener listener;
    /**
     * 1 selects the province level; every other value selects the city level.
     */
    private int Step = 1;

    public void setStep(int step) {
        Step = step;
    }

    public CityStepAdapter(Context mContext) {
        this.mContext = mContext;

    }


    public interface OnclickListener {

        /**
         * With status 1, city is the tapped province and cityBean is null. With status 2, city is
         * null and cityBean is the tapped city.
         */
        void btnClick(City city, City.CityBean cityBean, int status);

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_step;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SortCityBean data, State state) {
        holder.setText(R.id.Alphabetic_index, data.getInitials());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        // A fresh layout manager and a fresh child adapter are created on every bind, so a
        // recycled row never keeps the previous group's nested list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // For example, with Step 1 a group built with setCity is listed; with Step 2 the same row
        // reads getCityBeans instead. A group with the other list unset passes null to setLists.
        if (Step == 1) {
            List<City> city = data.getCity();
            CityChildAdapter adapter = new CityChildAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setLists(city, null);

            adapter.setItemOnlick(new MyClickListener<City>() {
                @Override
                public void onClick(City o, int position) {
                    // Nested taps are dropped when no listener has been registered.
                    if (listener != null) {
                        listener.btnClick(o, null, 1);
                    }
                }
            });
        } else {

            List<City.CityBean> cityBeans = data.getCityBeans();

            CityChildTwoAdapter Adapter = new CityChildTwoAdapter(mContext);

            recyclerView.setAdapter(Adapter);
            Adapter.setLists(cityBeans, null);


            Adapter.setItemOnlick(new MyClickListener<City.CityBean>() {
                @Override
                public void onClick(City.CityBean o, int position) {
                    if (listener != null) {
                        listener.btnClick(null, o, 2);
                    }
                }
            });
        }


    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public CityStepAdapter setBtnOnclickListener(OnclickListener listener) {
        this.listener = listener;

        return this;
    }
}
