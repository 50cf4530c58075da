/*
 * Lists groups by name alone in a simple one-line row, with no click handling of its own.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.entity.State;

public class MoveAdapter extends MySimpleStateRvAdapter<AgentData.Result> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentData.Result data, State state) {
        // Only the name is shown here; the group's member list and check flag are not used.
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(data.getName());
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_agent6;
    }


}
