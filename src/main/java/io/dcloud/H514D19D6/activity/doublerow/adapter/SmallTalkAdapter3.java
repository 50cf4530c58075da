/*
 * Shows each result's value in a row styled by isEnable. The Context passed to the constructor
 * resolves the background drawable and the text color for each state. The adapter only renders;
 * nothing here reacts to taps.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class SmallTalkAdapter3 extends MySimpleStateRvAdapter<SmallTalkData.Result> {
    private Context context;
    public SmallTalkAdapter3(Context context) {
        this.context = context;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, SmallTalkData.Result data, State state) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView textView1 = (TextView) holder.getView(R.id.tv_name);
        textView1.setText(data.getValue());
        // Every bind sets both properties, because a recycled row would otherwise keep the last
        // item's styling.
        if(data.isEnable()){
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_small6));
            textView1.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_small5));
            textView1.setTextColor(context.getResources().getColor(R.color.bg_drawer));
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_small;
    }
}
