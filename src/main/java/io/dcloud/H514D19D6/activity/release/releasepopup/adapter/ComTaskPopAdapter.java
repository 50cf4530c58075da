/*
 * Shows strings as a single-choice list, colouring the entry at the State position as selected and
 * passing taps, with their bind-time position, to the listener from setOnClick.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ComTaskPopAdapter extends MySimpleStateRvAdapter<String> {

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        TextView textView = (TextView) holder.getView(R.id.txt_content);
        textView.setText(data);
        // The State must be non-null here, since getPos is called on it without a check.
        textView.setTextColor(Color.parseColor(state.getPos() == position ? "#5190FF" : "#333333"));
        textView.setOnClickListener(v -> {
            if (mOnClick != null)
                mOnClick.onClick(data, position);
        });
    }

    private MyClickListener<String> mOnClick;

    public void setOnClick(MyClickListener<String> onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_com_task;
    }
}
