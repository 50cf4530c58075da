/*
 * Base RecyclerView adapter that lays out any number of header views, then a list of items, then
 * any number of footer views, and hands each item with a shared State to a subclass.
 * getItemViewType picks a type from that layout. onCreateViewHolder builds a holder from the
 * matching header or footer view, or from the subclass layout for items. onBindViewHolder binds
 * item positions only, turning them into list indexes for handleData and the click listener.
 * headViews, footerViews and lists are read by all of these, so changing them needs a matching
 * notify call.
 */
package io.dcloud.H514D19D6.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.entity.State;

import java.util.ArrayList;
import java.util.List;

public abstract class MySimpleStateRvAdapter<T> extends RecyclerView.Adapter<MyRvViewHolder> {
    /**
     * Kept in add order, so a header's index here equals its adapter position.
     */
    public ArrayList<View> headViews = new ArrayList<>();
    public ArrayList<View> footerViews = new ArrayList<>();
    public List<T> lists = new ArrayList<>();
    public OnRvItemClickListener<T> mOnRvItemClickListener;
    private int ITEM_TYPE_HEADER = 0;
    private int ITEM_TYPE_CONTENT = 1;
    private int ITEM_TYPE_BOTTOM = 2;
    /**
     * Offset for headers after the first: the header at position 2 gets type 100002, and
     * onCreateViewHolder subtracts this offset to get back index 2. It sits above the content and
     * footer types, so the ranges never meet.
     */
    private int ITEM_TYPE_HEADER_NEXT = 100000;
    /**
     * Passed unchanged to every handleData call; it stays null until a constructor or setter with
     * a State supplies one.
     */
    private State state;
    /**
     * Last holder bound in onBindViewHolder, returned by getHolder.
     */
    private MyRvViewHolder holder;
    public MySimpleStateRvAdapter() {
    }
    public MySimpleStateRvAdapter(ArrayList<T> lists, State state) {
        this.lists = lists;
        this.state = state;
    }
    public List<T> getLists() {
        return lists;
    }
    public void setLists(List<T> list, State state) {
        this.lists = list;
        this.state = state;
        // Redraws every row, headers and footers included, since the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }
    /**
     * 部分更新数据通用function
     */
    public void setOtherLists(List<T> list, State state) {
        // The old count must be read before the list is swapped, since getContentItemCount reads
        // the field. Example: with one header, 5 old items and 3 new ones, positions 1 to 3 are
        // changed and positions 4 and 5 are removed.
        int old = getContentItemCount();
        this.lists = list;
        this.state = state;
        // Items start after the headers; rows beyond the shorter list are inserted or removed.
        notifyItemRangeChanged(getHeadersCount(), Math.min(old, list.size()));
        if (list.size() > old) notifyItemRangeInserted(getHeadersCount() + old, list.size() - old);
        else if (list.size() < old) notifyItemRangeRemoved(getHeadersCount() + list.size(), old - list.size());
    }

    public int getContentItemCount() {
        return lists.size();
    }

    /**
     * 展示布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers, 3 items and 1 footer, position 0 gives ITEM_TYPE_HEADER, 1
        // gives 100001, 2 to 4 give ITEM_TYPE_CONTENT and 5 gives ITEM_TYPE_BOTTOM.
        int dataItemCount = getContentItemCount();
        if (getHeadersCount() != 0 && position < getHeadersCount()) {
            // Each header has its own type (the first ITEM_TYPE_HEADER, the others
            // ITEM_TYPE_HEADER_NEXT + position), so each holder is built from its own view.
            return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_HEADER_NEXT + position;
        } else if (getFootersCount() != 0 && position >= getHeadersCount() + dataItemCount) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }
    public void addHeader(View view) {
        // Appends without a notify call, unlike removeHeader, so a header added after the list is
        // shown appears only after a later notify.
        headViews.add(view);
    }

    public void addfooter(View view) {
        footerViews.add(view);
    }

    public void removeHeader(View view) {
        // Removes the first matching view and redraws everything, because the removal shifts the
        // position of every later row.
        headViews.remove(view);
        notifyDataSetChanged();
    }

    public void removefooter(View view) {
        // Removes the footer without a notify call.
        footerViews.remove(view);
    }

    public int getHeaderSize() {
        return headViews.size() > 0 ? headViews.size() : 0;
    }

    /**
     * 传入布局 设置adapter
     */
    @Override
    public MyRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header holder is built from the header its type names. Every footer position reports
        // the same view type, so each footer holder is built from footerViews.get(0).
        if (viewType == ITEM_TYPE_HEADER) {
            return MyRvViewHolder.get(parent, headViews.get(0));
        } else if (viewType > ITEM_TYPE_HEADER_NEXT) {
            return MyRvViewHolder.get(parent, headViews.get(viewType - ITEM_TYPE_HEADER_NEXT));
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            return MyRvViewHolder.get(parent, footerViews.get(0));
        } else {
            // viewType here is always ITEM_TYPE_CONTENT, because the header and footer types
            // getItemViewType returns are all taken above.
            return MyRvViewHolder.get(parent, layoutId(viewType));
        }
    }
    /**
     * 返回最近绑定的holder
     */
    public MyRvViewHolder getHolder() {
        return holder;
    }
    @Override
    public void onBindViewHolder(MyRvViewHolder holder, final int i) {
        // Only item positions are bound: with 2 headers and 3 items, positions 2 to 4 map to list
        // indexes 0 to 2, and header and footer holders keep their views as given.
        if (i > getHeadersCount() - 1 && i < lists.size() + getHeadersCount()) {
            final int which = i - getHeadersCount();
            MySimpleStateRvAdapter.this.holder = holder;
            handleData(holder, which, getItem(which), state);
            if (mOnRvItemClickListener != null) {
                // A new listener is set on each bind, so a recycled view reports the index
                // captured in which for its latest item.
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnRvItemClickListener.onItemClick(which, getItem(which));
                    }
                });
            }
        }
    }
    /**
     * 判断是否是头部
     */
    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    /**
     * 判断是否是尾部
     */
    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }
    public int getHeadersCount() {
        return headViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    /**
     * 返回条目总数
     */
    private int getRealItemCount() {
        return getItemCount();
    }
    @Override
    public int getItemCount() {
        // Null collections count as empty, so the total is headers plus footers plus items.
        int head = headViews != null ? headViews.size() : 0;
        int foot = footerViews != null ? footerViews.size() : 0;
        int content = lists != null ? lists.size() : 0;
        return head + foot + content;
    }
    public T getItem(int i) {
        // Takes a list index, not an adapter position; an index out of range throws from List.get.
        return lists.get(i);
    }
    /**
     * 传布局id
     * @param viewType 布局类型
     * @return 返回布局id
     */
    public abstract int layoutId(int viewType);
    //具体数据操作

    /**
     * @param holder    holder
     * @param position  下标
     * @param t         item数据
     * @param beanState 网络状态的实体类
     */
    public abstract void handleData(MyRvViewHolder holder, int position, T t, State beanState);
    //点击item监听回调 1 加载监听接口 2 加载监听方法
    public OnRvItemClickListener<T> getmOnRvItemClickListener() {
        return mOnRvItemClickListener;
    }

    public void setmOnRvItemClickListener(OnRvItemClickListener<T> mOnRvItemClickListener) {
        this.mOnRvItemClickListener = mOnRvItemClickListener;
    }

    public interface OnRvItemClickListener<T> {
        public void onItemClick(int position, T t);
    }
}
