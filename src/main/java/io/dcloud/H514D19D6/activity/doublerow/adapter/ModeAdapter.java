/*
 * Shows a selectable list of DoubleData modes and draws the checked entry with a selected
 * background and blue text. Tapping an unchecked row passes the entity and its position to the
 * listener given to setItemClick. The adapter never changes the check state itself, so the
 * listener must update the entities and refresh the list.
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
 * 模式adapter
 */
public class ModeAdapter extends MySimpleStateRvAdapter<DoubleData> {
    private Context context;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    MyClickListener clickListener;

    public ModeAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, DoubleData entity, State state) {
        LinearLayout llItem  = holder.getView(R.id.ll_item);
        TextView tv1 = holder.getView(R.id.tv1);
        tv1.setText(entity.getName());
        // Both states reset background and colour, so recycled rows match their current entity.
        if (entity.isCheck()){
            llItem.setBackgroundResource(R.drawable.item_setting_select);
            tv1.setTextColor(ContextCompat.getColor(context,R.color.color_5190FF));
        }else {
            llItem.setBackgroundResource(R.drawable.item_setting_unselect);
            tv1.setTextColor(ContextCompat.getColor(context,R.color.color_333));
        }
        llItem.setOnClickListener(v -> {
            // Tapping the mode that is already selected does nothing, so the listener only hears
            // about a change of selection.
            if (entity.isCheck()){
                return;
            }
            if (clickListener!=null){
                // The position is the one captured at bind time, so it can be stale if items move
                // without a rebind.
                clickListener.onClick(entity,position);
            }
        });
    }

    public void setItemClick(MyClickListener<DoubleData> clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_setting_double;
    }
}
