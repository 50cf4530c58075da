/*
 * Shows each result's value in a row whose background follows isEnable. No click handling is done
 * here, so a change in state must happen elsewhere and then be rebound to show.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class SmallTalkAdapter extends MySimpleStateRvAdapter<SmallTalkData.Result> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, SmallTalkData.Result data, State state) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        textView1.setText(data.getValue());
        // Both states set a background, so recycled rows are always restyled.
        if (data.isEnable()){
            ll_item.setBackgroundResource(R.drawable.item_setting_select);
        }else {
            ll_item.setBackgroundResource(R.drawable.item_setting_unselect);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_setting_double;
    }
}
