/*
 * Binds rows of a string list to item_rp_record, filling a money label and a one-based sequence
 * number that both come only from the row position; the string item is not read.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RpRecordAdapter extends MySimpleStateRvAdapter<String> {


    private MyClickListener<String> mPayClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        // Even rows show position % 3 + 50 and odd rows position + 50. The ints are added before
        // "元" is appended, so row 4 gives "51元" and row 3 gives "53元".
        if (position % 2 == 0){
            holder.setText(R.id.tv_money,position % 3 + 50 +"元");
        }
        if (position % 2 != 0){
            holder.setText(R.id.tv_money,position  + 50 +"元");
        }
        // The sequence counts from 1, so row 0 shows "1".
        holder.setText(R.id.tv_sequence,""+(position + 1));

    }


    public void setPayClick(MyClickListener<String> payClick) {
        mPayClick = payClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_rp_record;
    }

}
