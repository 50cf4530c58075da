/*
 * Binds two-line desire options (head and bottom text) to check rows and marks the single row
 * whose position equals State.getPos as checked; every other row shows the empty circle.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.DesireEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class CheckDesireAdapter extends MySimpleStateRvAdapter<DesireEntity> {
    @Override
    public int layoutId(int position) {
        return R.layout.item_check_desire;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, DesireEntity data, State state) {

        viewHolder.setText(R.id.tv_head,data.getHead());
        viewHolder.setText(R.id.tv_head_bt,data.getBottom());
        viewHolder.setImageResource(R.id.iv_end,state.getPos()==position?R.mipmap.icon_check_task:R.mipmap.uncheck_circular);
    }
}
