/*
 * Binds each address entry into an item_address row, showing the name, phone and address and a
 * default label, and passes taps on the edit area to a listener supplied from outside. setListener
 * must be called before any edit area is tapped, because the click handler calls the listener
 * directly.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.AddressEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class AddressAdapter extends MySimpleStateRvAdapter<AddressEntity.ResultDTO> {

    private MyClickListener<AddressEntity.ResultDTO> listener;

    public void setListener(MyClickListener<AddressEntity.ResultDTO> listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_address;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, AddressEntity.ResultDTO item, State state) {

        TextView tv_default = (TextView) holder.getView(R.id.tv_default);
        // The label shows only when isDefault equals 1. Any other value uses GONE, so the label
        // takes no space.
        tv_default.setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getPhone());
        holder.setText(R.id.tv_ads, item.getAddress());
        holder.getView(R.id.ll_edit).setOnClickListener(v -> {
            // The entry and its position are passed on only when Fastclick.isFastClick() returns
            // true.
            if (Fastclick.isFastClick()) {
                listener.onClick(item, position);
            }
        });


    }
}
