/*
 * Binds plain strings to check rows and marks a row as checked when its text equals the State's
 * getPostion value, so selection is by value and every row holding the same string shows as
 * checked.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class CheckAdapter extends MySimpleStateRvAdapter<String> {
    @Override
    public int layoutId(int position) {
        return R.layout.item_check_pro;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, String data, State state) {

        viewHolder.setText(R.id.tv_head,data);
        viewHolder.setImageResource(R.id.iv_end,state.getPostion().equals(data)?R.mipmap.icon_check_task:R.mipmap.uncheck_circular);
    }
}
