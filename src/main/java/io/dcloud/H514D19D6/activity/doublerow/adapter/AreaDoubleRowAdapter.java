/*
 * Binds one zone's server entries to selectable rows and forwards taps. A row counts as selected
 * when the State position string equals the item's code, so only matching rows show as selected. A
 * tap goes to the listener given to setMclick and changes nothing here.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class AreaDoubleRowAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean.ZoneListBean.ServerListBean> {
    MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> clickListener;

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean.ZoneListBean.ServerListBean item, State state) {
        LinearLayout itemll = holder.getView(R.id.item);
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getServerName());
        // Enabled is set on every bind, so a recycled row never keeps a disabled state.
        textView.setEnabled(true);
        itemll.setEnabled(true);
        // getPostion is the receiver of equals, so it must not be null.
        if ((state.getPostion()).equals(item.getCode())) {
            textView.setSelected(true);
            itemll.setSelected(true);
        } else {
            textView.setSelected(false);
            itemll.setSelected(false);
        }


        itemll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setMclick must run before any
                // row can be tapped.
                clickListener.onClick(item, position);
            }
        });

    }

    public void setMclick(MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_area_double_row;
    }
}
