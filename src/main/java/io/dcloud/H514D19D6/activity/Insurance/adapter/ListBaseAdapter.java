/*
 * Base RecyclerView adapter that owns a list of rows and keeps the item count equal to its size.
 * Subclasses supply the single row layout and the binding step. The base class inflates each row
 * into a SuperViewHolder and calls the subclass to bind it. The list should change through
 * setDataList, addAll or clear, because each of them sends the matching change notice.
 */
package io.dcloud.H514D19D6.activity.Insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter base: rows are inflated from getLayoutId() and bound by onBindItemHolder, with
 * the data in mDataList.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so that the row root's layout params resolve.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Only the position is passed on, so the subclass must look up its own item.
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list, not a copy. Changing it directly sends no notice, so the caller must
     * notify the adapter itself.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the data and rebinds every row. */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // A null collection simply leaves the list empty.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // The insert starts at the old size: with 5 rows, adding 3 notifies positions 5 to 7.
        // There is no null check here, unlike setDataList.
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * One layout serves every row, since getItemViewType is not overridden.
     */
    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);
}
