/*
 * Shows each ProblemEntity's name in a row of item_problem_list with a check icon for the position
 * held in the shared State, and passes row taps to the listener set with setItemClick.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.ProblemEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class ProblemListAdapter extends MySimpleStateRvAdapter<ProblemEntity> {


    private Context mContext;

    public ProblemListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * May stay null; taps are then ignored.
     */
    private MyClickListener<ProblemEntity> ItemClick;


    @Override
    public void handleData(MyRvViewHolder holder, int position, final ProblemEntity data, State state) {
        holder.setText(R.id.tv_head, data.getName());
        // Only the row whose position equals state.getPos() gets the checked icon, so at most one
        // row appears selected.
        holder.setImageResource(R.id.iv_check, state.getPos() == position ? R.mipmap.icon_check_task : R.mipmap.uncheck_circular);

        // The listener reads ItemClick at tap time and passes the data and position captured at
        // this bind.
        holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick == null) {
                    return;
                }
                ItemClick.onClick(data, position);
            }
        });


    }

    public void setItemClick(MyClickListener<ProblemEntity> clickListener) {
        ItemClick = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_problem_list;
    }
}
