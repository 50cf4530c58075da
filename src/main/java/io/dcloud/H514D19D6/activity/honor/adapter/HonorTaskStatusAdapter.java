/*
 * Binds each task row's name and status text, greying the status unless it reads "已完成"
 * (completed).
 */
package io.dcloud.H514D19D6.activity.honor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class HonorTaskStatusAdapter extends MySimpleStateRvAdapter<AcceptScoreEntity.Result1DTO> {
    Activity mContext;

    public HonorTaskStatusAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_honor_task_status;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcceptScoreEntity.Result1DTO data, State state) {
        TextView task_name=(TextView) holder.getView(R.id.txt_task_name);
        TextView task_status=(TextView) holder.getView(R.id.txt_task_status);

        task_name.setText(data.getTaskName());
        task_status.setText(data.getStatus());
        // The status is dark (#333333) only on an exact match with "已完成" and light (#999999)
        // otherwise; it must not be null, since equals is called on it.
        task_status.setTextColor(Color.parseColor(data.getStatus().equals("已完成") ? "#333333" : "#999999"));
    }
}
