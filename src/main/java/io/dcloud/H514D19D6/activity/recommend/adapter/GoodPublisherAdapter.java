/*
 * Shows a list of AssociationBean pairs, one row per bean in the item_good_publisher layout. Every
 * position gets the same layout, and handleData copies the bean's head text into txt_head and its
 * end text into txt_condition.
 */
package io.dcloud.H514D19D6.activity.recommend.adapter;

import android.content.Context;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.entity.AssociationBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class GoodPublisherAdapter extends MySimpleStateRvAdapter<AssociationBean> {


    private Context mContext;

    public GoodPublisherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_good_publisher;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AssociationBean entity, State state) {
        // The State argument is not read, so rows look the same whatever state the base adapter
        // passes in.
        holder.setText(R.id.txt_head, entity.getHead());
        holder.setText(R.id.txt_condition, entity.getEnd());
    }

}
