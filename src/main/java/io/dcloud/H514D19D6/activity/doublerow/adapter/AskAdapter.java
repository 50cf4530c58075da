/*
 * Shows DoubleData options as rows whose background and text colour follow the item's check flag,
 * and reports taps to an optional listener. Selection is not changed here: the listener must
 * update isCheck and refresh the adapter for the colours to change.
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

public class AskAdapter extends MySimpleStateRvAdapter<DoubleData> {
    MyClickListener clickListener;
    private Context context;

    /**
     * The context is kept for ContextCompat colour lookups during binding.
     */
    public AskAdapter(Context mContext) {
        this.context = mContext;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, DoubleData item, State state) {
        LinearLayout llTime = holder.getView(R.id.ll_item);
        TextView tv1 = holder.getView(R.id.tv1);
        tv1.setText(item.getName());
        if (item.isCheck()) {
            llTime.setBackgroundResource(R.drawable.item_setting_select);
            tv1.setTextColor(ContextCompat.getColor(context, R.color.color_5190FF));
        } else {
            llTime.setBackgroundResource(R.drawable.item_setting_unselect);
            tv1.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        llTime.setOnClickListener(view -> {
            // If no listener has been set, the tap is ignored.
            if (clickListener != null) {
                clickListener.onClick(item, position);
            }
        });

    }

    public void setItemClick(MyClickListener<DoubleData> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_setting_double;
    }
}
