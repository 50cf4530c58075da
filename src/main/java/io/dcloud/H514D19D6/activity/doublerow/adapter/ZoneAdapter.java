/*
 * Renders ZoneData2 entries as zone rows labelled with getZoneServerName. Checked rows get the
 * selected drawable and blue text, the rest the unselected drawable and dark text, using the same
 * row layout as WayAdapter. A tap on an unchecked row passes the entry and its position to the
 * listener set through setItemClick. That listener must flip the check flags and refresh the list
 * for the styling to follow.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.ZoneData2;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 区服适配器
 * */
public class ZoneAdapter extends MySimpleStateRvAdapter<ZoneData2> {


    MyClickListener clickListener;
    /**
     * Used only to look up the text colors.
     */
    private Context context;

    public ZoneAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_setting_double;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final ZoneData2 data, State state) {
        LinearLayout ll_item=holder.getView(R.id.ll_item);
        TextView tv1=holder.getView(R.id.tv1);
        tv1.setText(data.getZoneServerName());
        if (data.isCheck()){
            ll_item.setBackgroundResource(R.drawable.item_setting_select);
            tv1.setTextColor(ContextCompat.getColor(context,R.color.color_5190FF));
        }else {
            tv1.setTextColor(ContextCompat.getColor(context,R.color.color_333));
            ll_item.setBackgroundResource(R.drawable.item_setting_unselect);
        }
        ll_item.setOnClickListener(view -> {
            // A tap on the row that is already checked is ignored, so the listener only hears
            // about a change of zone.
            if (data.isCheck()){
                return;
            }
            if (clickListener!=null){
                clickListener.onClick(data,position);
            }
        });

    }

    /**
     * This replaces any earlier listener, and the click lambda reads the field on each tap, so a
     * later call still takes effect for rows already bound.
     */
    public void setItemClick(MyClickListener<ZoneData2> clickListener1 ){
        clickListener=clickListener1;
    }

}
