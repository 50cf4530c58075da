/*
 * Shows each string as an item_reason_details row, with the text before the first "&" as the head
 * and the following part as the end; a string without "&" sets no text.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ReasonDetailsAdapter extends MySimpleStateRvAdapter<String> {

    @Override
    public int layoutId(int position) {
        return R.layout.item_reason_details;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        if (data.contains("\n")) {
            // Newlines are removed before splitting, so "A\n&B" shows "A" and "B". The -1 limit
            // keeps an empty end part for "A&".
            data = data.replace("\n", "");
        }
        if (data.indexOf("&") != -1) {
            String[] temp = data.split("&", -1);
            holder.setText(R.id.txt_head,temp[0]);
            holder.setText(R.id.txt_end,temp[1]);
        }
    }
}
