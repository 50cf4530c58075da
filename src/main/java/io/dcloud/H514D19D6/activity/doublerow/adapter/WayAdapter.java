/*
 * Binds each DoubleData item into a selectable row that shows its name, with a highlighted
 * background and blue text when the item is checked and a plain background and dark text
 * otherwise. A tap on a row sends the item and its position to the listener set through
 * setItemClick. The adapter never changes a check flag itself, so that listener must update the
 * data and refresh the list for the highlight to move.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 组队方式
 */
public class WayAdapter extends MySimpleStateRvAdapter<DoubleData> {

    /**
     * Used only to resolve the two text colors in handleData.
     */
    private Context context;
    MyClickListener clickListener;


    public WayAdapter(Context context) {
        this.context = context;

    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_setting_double;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final DoubleData data, State state) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv1 = holder.getView(R.id.tv1);
        tv1.setText(data.getName());
        if (data.isCheck()) {
            ll_item.setBackgroundResource(R.drawable.item_setting_select);
            tv1.setTextColor(ContextCompat.getColor(context, R.color.color_5190FF));
        } else {
            ll_item.setBackgroundResource(R.drawable.item_setting_unselect);
            tv1.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }

        // This fires even when the row is already checked. With no listener set, a tap does
        // nothing.
        ll_item.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(data, position);
            }
        });

    }

    /**
     * This can be called before or after rows are bound, because the click lambda reads the field
     * at tap time.
     */
    public void setItemClick(MyClickListener<DoubleData> clickListener1) {
        clickListener = clickListener1;
    }


}
