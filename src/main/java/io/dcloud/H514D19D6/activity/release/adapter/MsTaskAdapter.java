/*
 * Shows each row as a horizontal nested list of task labels, building a new layout manager and
 * MsTaskItemAdapter on every bind. A tap in any row first stores the item index in childState and
 * the row index in the outer State. It then calls the listener from setItemClick with the label
 * and item index, and refreshes all rows. On the rebind, only the row whose index matches the
 * outer pos creates its inner adapter with the check flag, and every row copies the stored item
 * index. Rows holding exactly three labels bind their items with press set to true.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class MsTaskAdapter extends MySimpleStateRvAdapter<List<String>> {

    private Context mContext;

    public MsTaskAdapter(Context ct) {
        mContext = ct;
        // One childState is shared by every row, so its item index is whatever the last click
        // wrote.
        childState = new State();
    }

    State childState;

    @Override
    public void handleData(MyRvViewHolder holder, int position, List<String> data, State state) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The state argument is dereferenced here, so the base adapter must supply a non-null
        // State. The row counts as checked when its pos equals this row's index.
        MsTaskItemAdapter adapter = new MsTaskItemAdapter(mContext, state.getPos() == position);
        recyclerView.setAdapter(adapter);
        State rowState = new State();
        // Each row gets its own State copy carrying the shared item index. The press flag is then
        // set per row, so rows differ only in that flag.
        rowState.setPos(childState.getPos());
        if (null != data && data.size() == 3) {
            rowState.setPress(true);
        } else {
            rowState.setPress(false);
        }
        adapter.setLists(data, rowState);
        adapter.setItemClick((data1, pos) -> {
            if (null != mItemClick) {
                LogUtil.e("index:" + pos);
                LogUtil.e("position:" + position);
                childState.setPos(pos);
                state.setPos(position);
                mItemClick.onClick(data1, pos);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mstask;
    }

    private MyClickListener<String> mItemClick;

    public void setItemClick(MyClickListener<String> listener) {
        this.mItemClick = listener;
    }
}
