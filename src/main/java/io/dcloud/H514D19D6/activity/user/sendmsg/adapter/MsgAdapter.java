/*
 * Shows a list of plain strings, one per row in item_msg_content, with each string written into
 * tv_head. A tap on the row's item layout is passed to an optional listener, along with the string
 * and its adapter position. The listener is set through setOnClick and is read only when a tap
 * happens, so it can be set before or after the rows are bound.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.adapter;

import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class MsgAdapter extends MySimpleStateRvAdapter<String> {

      private MyClickListener<String> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {

        holder.setText(R.id.tv_head,data);

        LinearLayout linearLayout = holder.getView(R.id.item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setOnClick is called, or after it was given null, are
                // ignored here rather than throwing.
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);

            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_msg_content;
    }


    public void setOnClick(MyClickListener<String> mOnClick) {
        this.mOnClick = mOnClick;
    }

}
