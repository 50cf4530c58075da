/*
 * Shows each string of the list in the txt_content view of its own row.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class RowItemConAdapter  extends MySimpleStateRvAdapter<String> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        holder.setText(R.id.txt_content, data);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_row_content;
    }
}
