/*
 * Shows filter options with a background and text colour picked from the selected flag, instead of
 * the views' selected state. Every tap is forwarded unchanged to the listener given to setMclick.
 * Unlike ContentDoubleRowAdapter, it ignores canChoose and never changes an item's selection
 * itself.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ContentDoubleRowWzAdapter extends MySimpleStateRvAdapter<NewDoubleRowFilter> {
    MyClickListener<NewDoubleRowFilter> clickListener;


    @Override
    public void handleData(MyRvViewHolder holder, int position, NewDoubleRowFilter item, State state) {
        LinearLayout ll_select = holder.getView(R.id.item);
        TextView tv_title = holder.getView(R.id.tv_content);
        tv_title.setText(item.getName());
        // Both branches set the background and colour, so recycled rows never keep the previous
        // item's look.
        if (item.isSelected()) {
            ll_select.setBackgroundResource(R.drawable.bg_is_price_select1);
            tv_title.setTextColor(Color.parseColor("#5190FF"));
        } else {
            ll_select.setBackgroundResource(R.drawable.bg_is_price_select0);
            tv_title.setTextColor(Color.parseColor("#333333"));
        }
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check here, so the listener must be set before rows are tapped. Updating
                // selection and refreshing the list are the listener's job.
                clickListener.onClick(item, position);
            }
        });


    }

    public void setMclick(MyClickListener<NewDoubleRowFilter> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_double_row_new_wz_filter;
    }

}
