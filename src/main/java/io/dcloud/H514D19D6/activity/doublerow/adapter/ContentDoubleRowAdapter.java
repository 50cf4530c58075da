/*
 * Shows filter options as rows that are disabled when an option cannot be chosen and otherwise
 * mirror its selected flag. A tap marks the tapped item selected and then calls the listener.
 * Clearing the other items and refreshing the list are left to the listener.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ContentDoubleRowAdapter extends MySimpleStateRvAdapter<NewDoubleRowFilter> {
    MyClickListener<NewDoubleRowFilter> clickListener;


    @Override
    public void handleData(MyRvViewHolder holder, int position, NewDoubleRowFilter item, State state) {
        LinearLayout itemll = holder.getView(R.id.item);
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getName());
        // A non-choosable item is always drawn unselected, even if its selected flag is true.
        if (item.isCanChoose()) {
            textView.setEnabled(true);
            itemll.setEnabled(true);
            textView.setSelected(item.isSelected());
            itemll.setSelected(item.isSelected());
        } else {
            textView.setEnabled(false);
            itemll.setEnabled(false);
            textView.setSelected(false);
            itemll.setSelected(false);
        }


        // Disabled rows do not dispatch clicks, so only choosable items reach this listener.
        itemll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the listener runs. setMclick must have been called, since
                // there is no null check.
                item.setSelected(true);
                clickListener.onClick(item, position);
            }
        });

    }

    public void setMclick(MyClickListener<NewDoubleRowFilter> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_double_row_new_filter;
    }

}
