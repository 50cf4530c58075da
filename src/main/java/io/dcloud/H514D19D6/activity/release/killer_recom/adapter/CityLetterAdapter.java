/*
 * Binds one name per row from a HeroEntity list. It colors the name with the highlight color when
 * it equals the selected name carried in the adapter's State, and otherwise with the default dark
 * color.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.adapter;

import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class CityLetterAdapter extends MySimpleStateRvAdapter<HeroEntity> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, HeroEntity entity, State state) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(entity.getName());
        // state and its getPostion value must not be null, since equals is called on that value at
        // every bind.
        tv_name.setTextColor(Color.parseColor(state.getPostion().equals(entity.getName()) ? "#5190FF" : "#343434"));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_city_letter;
    }
}
