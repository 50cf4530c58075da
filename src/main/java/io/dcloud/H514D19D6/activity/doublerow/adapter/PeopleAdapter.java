/*
 * Shows DoubleData entries as selectable items, highlighting those whose isCheck is true. A tap on
 * an unchecked item is reported to the listener with its position; a tap on a checked item does
 * nothing. The adapter never changes the check flag itself, so the caller must update the flag and
 * refresh.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class PeopleAdapter extends MySimpleStateRvAdapter<DoubleData> {

    /**
     * Optional; taps are dropped while it is null.
     */
    MyClickListener clickListener;
    private Context context;

    public PeopleAdapter(Context context) {

        // Used only to resolve the text colors.
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, DoubleData t, State s) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tvPeople = (TextView) holder.getView(R.id.tv1);
        tvPeople.setText(t.getName());

        // Both branches set the background and color, because a recycled holder keeps the previous
        // row's look.
        if (t.isCheck()) {
            llItem.setBackgroundResource(R.drawable.item_setting_select);
            tvPeople.setTextColor(ContextCompat.getColor(context, R.color.color_5190FF));
        } else {
            llItem.setBackgroundResource(R.drawable.item_setting_unselect);
            tvPeople.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }

        llItem.setOnClickListener(v -> {
            // Re-tapping the current choice is ignored, so the listener only hears about changes.
            if (t.isCheck()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onClick(t, position);
            }
        });
    }

    public void setItemClick(MyClickListener<DoubleData> myClickListener) {
        this.clickListener = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_setting_double;
    }
}
