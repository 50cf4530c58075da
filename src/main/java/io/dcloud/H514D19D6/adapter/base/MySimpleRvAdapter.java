/*
 * Adapts a list to a RecyclerView with one row per item. onCreateViewHolder inflates whatever
 * layout the subclass's layoutId returns for the view type, and onBindViewHolder hands the holder,
 * position and item to the subclass's handleData. When a click listener is set, each bound row's
 * root view reports its position and item when tapped.
 */
package io.dcloud.H514D19D6.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain sibling of MySimpleStateRvAdapter: one row per item, no headers, footers or state.
 */
public abstract class MySimpleRvAdapter<T> extends RecyclerView.Adapter<MyRvViewHolder> {
    public List<T> lists = new ArrayList<>();
    public OnRvItemClickListener<T> mOnRvItemClickListener;

    public MySimpleRvAdapter() {
    }

    public MySimpleRvAdapter(List<T> lists) {
        this.lists = lists;
    }

    public List<T> getLists() {
        return lists;
    }

    /** Keeps the given list itself and rebinds every row. */
    public void setLists(List<T> list) {
        this.lists = list;
        // Every row is bound again, which also reattaches click handlers for the current listener.
        notifyDataSetChanged();
    }

    public T getItem(int i) {
        return lists.get(i);
    }

    @Override
    public MyRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MyRvViewHolder.get(parent, layoutId(viewType));
    }

    @Override
    public void onBindViewHolder(MyRvViewHolder holder, int i) {
        final int which = i;
        handleData(holder, which, getItem(which));
        // The check runs at bind time, so a listener set after rows are bound reaches them only
        // when they are bound again.
        if (mOnRvItemClickListener != null) {
            holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRvItemClickListener.onItemClick(which, getItem(which));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor or setLists can leave, shows as zero rows, so getItem
        // is never called on it.
        return lists != null ? lists.size() : 0;
    }

    /** The row layout for the view type. */
    public abstract int layoutId(int viewType);

    public abstract void handleData(MyRvViewHolder holder, int position, T t);

    public OnRvItemClickListener<T> getmOnRvItemClickListener() {
        return mOnRvItemClickListener;
    }

    public void setmOnRvItemClickListener(OnRvItemClickListener<T> mOnRvItemClickListener) {
        this.mOnRvItemClickListener = mOnRvItemClickListener;
    }

    public interface OnRvItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
