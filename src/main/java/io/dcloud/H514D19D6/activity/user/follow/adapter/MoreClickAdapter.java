/*
 * Shows a list of action labels in item_more_click, each enabled or greyed by a count stored per
 * position in State. A positive count gives dark text and passes taps with the label and position
 * to the listener; zero or less gives grey text and taps are ignored.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class MoreClickAdapter extends MySimpleStateRvAdapter<String> {
    private MyClickListener<String> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, String item, State s) {
        TextView textView = holder.getView(R.id.txt_content);
        boolean isOverdue = false;
        // Needs a non-null State whose beoverdue list holds an Integer at every bound position;
        // for counts [0, 2], row 0 is grey and row 1 is active.
        if((Integer) s.getBeoverdueS().get(position) > 0){
            isOverdue = true;
        }else{
            isOverdue = false;
        }
        textView.setTextColor(Color.parseColor(isOverdue ? "#333333" : "#aaaaaa"));
        textView.setText(item);
        // The lambda can capture only an effectively final local, and isOverdue is reassigned
        // above, so it is copied here.
        final boolean finalIsOverdue = isOverdue;
        textView.setOnClickListener(v -> {
            if (mOnClick != null && finalIsOverdue) {
                mOnClick.onClick(item, position);
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_more_click;
    }

    public void setOnClick(MyClickListener<String> onclick) {
        this.mOnClick = onclick;
    }
}
