/*
 * Fills each item_task row with a task's title, content, button text and progress text, and hides
 * the progress text for unlimited tasks.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class TaskAdapter extends MySimpleStateRvAdapter<UserTaskEt.ResultDTO> {


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_task;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, UserTaskEt.ResultDTO item, State state) {


        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        TextView textView2 = (TextView) holder.getView(R.id.tv2);
        TextView textView3 = (TextView) holder.getView(R.id.tv3);
        TextView textView4 = (TextView) holder.getView(R.id.tv4);
        ImageView iv_btn = (ImageView) holder.getView(R.id.iv_btn);


        textView1.setText(item.getTitle());
        textView2.setText(item.getContent());
        // Turning off single-line mode lets long task content wrap across lines instead of being
        // cut to one.
        textView2.setSingleLine(false);
        textView3.setText(item.getButtonTxt());
        textView4.setText(item.getCompleteSpeed());

        // Any progress text that contains "无上限" is hidden with GONE, so the row closes the gap.
        // All other text stays visible.
        textView4.setVisibility(item.getCompleteSpeed().contains("无上限") ? View.GONE : View.VISIBLE);


    }
}
