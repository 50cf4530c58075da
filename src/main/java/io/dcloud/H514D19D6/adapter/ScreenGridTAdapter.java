/*
 * Renders one filter section of a multi-type list: a title over a three-column grid of string
 * options, served by a nested ScreenItemAdapter. Every section bound by one instance shares a
 * single State. A tapped option's index is written into that State, the inner grid is redrawn, and
 * then the tap is passed upward with the section's data.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.ScreenMultitType;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.drakeet.multitype.ItemViewProvider;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 1.列表类型1:标题 + 三列网格单选
 */

public class ScreenGridTAdapter extends ItemViewProvider<ScreenMultitType, ScreenGridTAdapter.ViewHolder> {

    private final Context mContext;
    private MyClickListener<ScreenMultitType> mOnClick;
    /**
     * The same instance is handed to every inner grid and holds the selected index as a string.
     */
    private final State mState;


    public ScreenGridTAdapter(Context context, State state) {
        this.mContext = context;
        this.mState = state;
    }


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_screen_type1, parent, false);
        // Return a new holder instance
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull ScreenMultitType data) {

        holder.title.setText(data.getTitle());

        // A new layout manager and inner adapter are built on every bind, so a recycled holder
        // never keeps an earlier section's options. Nested scrolling is turned off so the inner
        // grid does not scroll on its own inside the outer list.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.recyclerView.setNestedScrollingEnabled(false);
        final ScreenItemAdapter adapter = new ScreenItemAdapter();
        holder.recyclerView.setAdapter(adapter);
        adapter.setLists(data.getList(), mState);
        adapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String s, int posiiton) {
                // Without an outer listener the tap is dropped before the selection changes.
                // Otherwise, tapping index 1 stores "1", redraws the grid so the check moves, and
                // then reports index 1.
                if (mOnClick == null) return;
                mState.setPostion(String.valueOf(posiiton));
                adapter.notifyDataSetChanged();
                mOnClick.onClick(data, posiiton);
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_title)
        TextView title;
        @ViewInject(R.id.recycler)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            // xUtils fills the @ViewInject fields by looking up their ids in the inflated view.
            x.view().inject(this, view);
        }
    }

    public void setOnClick(MyClickListener<ScreenMultitType> onClick) {
        this.mOnClick = onClick;
    }
}
