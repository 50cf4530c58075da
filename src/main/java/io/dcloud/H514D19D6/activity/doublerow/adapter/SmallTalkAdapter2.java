/*
 * Shows each result's value as a filter chip. isEnable chooses both the background drawable and
 * the text color, using the Context passed to the constructor for resource lookups. No click
 * handling is done here.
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

public class SmallTalkAdapter2 extends MySimpleStateRvAdapter<SmallTalkData.Result> {
    private Context context;
    public SmallTalkAdapter2(Context context) {
        this.context = context;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, SmallTalkData.Result data, State state) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.item);
        TextView textView1 = (TextView) holder.getView(R.id.tv_content);
        textView1.setText(data.getValue());
        // Both branches set the background and the color, so a recycled chip never keeps the look
        // of its previous item.
        if(data.isEnable()){
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_talk1));
            textView1.setTextColor(context.getResources().getColor(R.color.color_new_blue));
        }else{
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_talk2));
            textView1.setTextColor(context.getResources().getColor(R.color.color_000));
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_double_row_new_filter;
    }
}
