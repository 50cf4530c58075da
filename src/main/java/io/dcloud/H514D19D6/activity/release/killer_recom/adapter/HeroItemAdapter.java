/*
 * Binds a list of plain strings into rows of the item_hero_screen layout. A tap on a row goes to
 * the listener set by setItemClick, with the string and its position.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.adapter;

import android.content.Context;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class HeroItemAdapter extends MySimpleStateRvAdapter<String> {

    private Context mContext;


    public HeroItemAdapter(Context context) {
        this.mContext = context;
    }

    private MyClickListener mItemClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, String item, State state) {
        holder.setText(R.id.tv_hero_name, item);
        // The listener is attached at each bind, so a recycled row always reports the string and
        // position it now shows. setItemClick must be called before the first tap.
        holder.getView(R.id.item).setOnClickListener(view -> {
            mItemClick.onClick(item, position);
        });

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_hero_screen;
    }

    public void setItemClick(MyClickListener itemClick) {
        this.mItemClick = itemClick;
    }
}
