/*
 * Shows each result's value in a text view styled by isIsselect rather than isEnable. The
 * background is set on the text itself, with no wrapping layout, and colors come from the Context
 * passed to the constructor.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class SmallTalkAdapter4 extends MySimpleStateRvAdapter<SmallTalkData.Result> {
    private Context context;
    public SmallTalkAdapter4(Context context){
        this.context = context;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, SmallTalkData.Result data, State state) {
        TextView textView1 = (TextView) holder.getView(R.id.tv_name);
        textView1.setText(data.getValue());
        // Both branches set the background and the color, so recycled rows always match their
        // current item's selection.
        if(data.isIsselect()){
            textView1.setBackground(context.getResources().getDrawable(R.drawable.bg_new_dlt_bg4));
            textView1.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            textView1.setBackground(context.getResources().getDrawable(R.drawable.bg_new_dlt_bg3));
            textView1.setTextColor(context.getResources().getColor(R.color.color_333));
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_small_new;
    }
}
