/*
 * Binds each column record into a row that shows its title above a horizontal strip of video
 * cards. Each bind builds a new VideoListAdapter for the nested RecyclerView, feeds it the
 * column's children and forwards card clicks to the one listener stored by setImageClickClick, so
 * that listener has to be set before cards in a column with children are tapped. A column with a
 * null or empty child list hides the strip instead.
 */
package io.dcloud.H514D19D6.activity.video.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.video.entity.VideoListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ColumnListAdapter extends MySimpleStateRvAdapter<VideoListEntity.ResultDo> {
    private android.app.Activity mContext;
    /**
     * Shared by every column's strip; the inner click lambda reads this field when a card is
     * tapped, so replacing it later also changes rows that are already bound.
     */
    private MyClickListener<VideoListEntity.ResultDo.ChildrenDTO> mclick;

    public ColumnListAdapter(android.app.Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * A new layout manager and inner adapter are created on every bind, so a recycled holder does
     * not show the previous column's cards through its old adapter.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, final VideoListEntity.ResultDo data, State payload) {
        TextView txtTop = (TextView) holder.getView(R.id.txt_top);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        VideoListAdapter adapter1 = new VideoListAdapter(mContext);
        recyclerView.setAdapter(adapter1);
        txtTop.setText(data.getTitle());
        if(data.getChildren()!=null&&data.getChildren().size()>0){
            // the holder may be reused after an empty column hid the list
            recyclerView.setVisibility(View.VISIBLE);
            adapter1.setLists(data.getChildren(), null);
            // The inner adapter reports the child and its index within this column's strip, not
            // the column's row position.
            adapter1.setImageClickClick(((data1, clickPos) -> {
                mclick.onClick(data1, clickPos);
            }));
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    public void setImageClickClick(MyClickListener<VideoListEntity.ResultDo.ChildrenDTO> listener) {
        this.mclick = listener;
    }

    /**
     * Every row inflates the same column layout, whatever its view type.
     */
    @Override
    public int layoutId(int itemType) {
        return R.layout.item_columnlist;
    }
}
