/*
 * Shows DoubleData items as selectable rows. isCheck chooses between selected and unselected
 * styling, and a tap passes the item and its position to the listener set through setItemClick.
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

public class SegmentAdapter extends MySimpleStateRvAdapter<DoubleData> {
    /**
     * Stays null until setItemClick is called; taps made before then do nothing.
     */
    MyClickListener clickListener;
    private Context context;
    public SegmentAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, DoubleData data, State state) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        textView1.setText(data.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // styling of its previous item.
        if (data.isCheck()){
            ll_item.setBackgroundResource(R.drawable.item_setting_select);
            textView1.setTextColor(ContextCompat.getColor(context, R.color.color_5190FF));
        }else {
            ll_item.setBackgroundResource(R.drawable.item_setting_unselect);
            textView1.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        // Each bind attaches a new lambda that captures this item and its position.
        ll_item.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onClick(data, position);
            }
        });

    }

    public void setItemClick(MyClickListener<DoubleData> listener){
        clickListener = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_setting_double;
    }
}
