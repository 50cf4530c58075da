/*
 * Binds service menu rows from MoreServeModel items, showing each name and setting the icon
 * directly from a drawable resource.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.MoreServeModel;

public class UserMoreServeAdapter extends MySimpleStateRvAdapter<MoreServeModel> {

    private Context mContext;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_usermore_serve;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MoreServeModel bean, State state) {
        // The value from getImgUrl goes to setImageResource, so it must be a drawable resource id
        // rather than a URL.
        holder.setText(R.id.txt_name, bean.getName());
        ((ImageView) holder.getView(R.id.img)).setImageResource(bean.getImgUrl());
    }
}
