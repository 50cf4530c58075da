/*
 * Lists RoleData.Result entries, each showing the first character of the name as a badge, the full
 * name and the zone and server. Two optional listeners receive taps with the row position:
 * clickListener for tv_send and clickListener2 for the ll_js_name block. Both are set by the
 * caller before or after binding.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoleData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RoleAdapter extends MySimpleStateRvAdapter<RoleData.Result> {

    /**
     * Both listeners are raw types, so they take the row item without a cast.
     */
    MyClickListener clickListener;
    MyClickListener clickListener2;

    @Override
    public void handleData(MyRvViewHolder holder, int position, RoleData.Result t, State s) {
        TextView tvPic = (TextView) holder.getView(R.id.tv_name);
        LinearLayout llJsName = (LinearLayout) holder.getView(R.id.ll_js_name);
        TextView tvName = (TextView) holder.getView(R.id.tv_name2);
        TextView tvZone = (TextView) holder.getView(R.id.tv_zone);
        TextView tvSend = (TextView) holder.getView(R.id.tv_send);

        String name = t.getNActor();
        // Example: "Knight" shows "K". The name must be non-empty, since substring(0, 1) throws on
        // "" and on null.
        tvPic.setText(name.substring(0, 1));
        tvName.setText(name);
        // Example: zone "Z1" and server "S2" show "Z1 S2".
        tvZone.setText(t.getZone() + " " + t.getServer());
        // Each bind replaces this listener, so it reports the item and position of the row
        // currently shown.
        tvSend.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(t, position);
            }
        });

        // Taps on the name block go to the second listener, separate from the send button.
        llJsName.setOnClickListener(v -> {
            if (clickListener2 != null) {
                clickListener2.onClick(t, position);
            }
        });
    }

    public void setItemClick(MyClickListener<RoleData.Result> myClickListener) {
        this.clickListener = myClickListener;
    }

    /**
     * Registers the listener for the name block; the send button uses setItemClick.
     */
    public void setItemClick2(MyClickListener<RoleData.Result> myClickListener) {
        this.clickListener2 = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_doublerow_js;
    }
}
