/*
 * Base RecyclerView adapter that wraps a list of items with an optional header, footer and
 * empty-state view. getItemViewType maps each adapter position either to a reserved negative type
 * or to itemType, and getItemCount adds one row for each decoration present. onBindViewHolder
 * skips the decorations and hands real items to bindHolder after removing the header offset.
 * setGlm installs a span lookup so each decoration fills a whole grid row; subclasses supply
 * layoutId and bindHolder.
 */
package io.dcloud.charroom.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.charroom.interfaces.IRcCurrencyClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewRVAdapter<T> extends RecyclerView.Adapter<MyRvViewHolder> {
    public static final int TYPE_HEADER =-2;
    public static final int TYPE_NORMAL =-1;
    public static final int TYPE_FOOTERVIE =-3;
    public static final int TYPE_EMPTYVIEW =-4;
    protected  IRcCurrencyClickListener itemClickListener;//点击事件监听
    private   GridLayoutManager glManager;
    //表头
    private View mHeaderView;
    //列表为空的表头
    private View mEmptyView;
    private View mFooterView;
    protected   ItemTouchHelper mItemHelper;
    /**
     * setLists replaces this list wholesale, and itemCount treats a null list as empty.
     */
    public   List<T> lists = new ArrayList<>();
    public List<T> getLists() {
        return lists;
    }
    public T getItem(int position) {
        return lists.get(position);
    }
    public void setLists(List<T> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
    public  void  setItemClickListener(IRcCurrencyClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public   void setmItemHelper(ItemTouchHelper itemHelper){
        this.mItemHelper=itemHelper;
    }
    public   void setGlm(GridLayoutManager glManager){
        this.glManager=glManager;
        // Header, footer and empty rows take all getSpanCount columns, while each item takes one;
        // with 3 spans the header fills the first row and items follow three per row.
        glManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position)==TYPE_HEADER){
                    return  BaseNewRVAdapter.this.glManager.getSpanCount();
                }
                else if (getItemViewType(position)==TYPE_FOOTERVIE){
                    return  BaseNewRVAdapter.this.glManager.getSpanCount();
                }
                else if (getItemViewType(position)==TYPE_EMPTYVIEW){
                    return  BaseNewRVAdapter.this.glManager.getSpanCount();
                }else {
                    return 1;
                }
            }
        });
    }
    /**
     * 添加表头
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        notifyItemInserted(0);
    }
    /**
     * 添加表尾
     */
    public void setFooterView(View view) {
        mFooterView = view;
        // mFooterView is already set here, so getItemCount includes the footer and the inserted
        // row is the last position.
        notifyItemInserted(getItemCount() - 1);
    }
    /**
     * 列表为空时的头部
     **/
    public void setEmptyView(View view) {
        mEmptyView = view;
        if (itemCount() != 0) {
            // The empty view only shows while the list has no items, so no row is added.
            return;
        }
        // The empty row sits right after the header: at position 1 when a header exists, otherwise
        // at 0.
        if (mHeaderView == null) {
            notifyItemInserted(0);
        } else {
            notifyItemInserted(1);
        }
    }
    public MyRvViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each reserved type only maps to its decoration view when that view is set; otherwise it
        // falls through to layoutId like a normal item.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyRvViewHolder.get(viewGroup, mHeaderView);
        }
        if (mEmptyView != null && viewType == TYPE_EMPTYVIEW) {
            return MyRvViewHolder.get(viewGroup, mEmptyView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTERVIE) {
            return MyRvViewHolder.get(viewGroup, mFooterView);
        }
        return MyRvViewHolder.get(viewGroup, layoutId(viewType));
    }
    @Override
    public void onBindViewHolder(MyRvViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            return;
        }
        if (type == TYPE_EMPTYVIEW) {
            return;
        }
        if (type == TYPE_FOOTERVIE) {
            return;
        }
        // getRealPosition removes the header offset; with a header, adapter position 3 binds lists
        // item 2.
        bindHolder(holder, getItem(getRealPosition(position)), getRealPosition(position));
    }
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // The footer is tested before the empty view, so with no items plus a header and footer
        // the positions are 0 header, 1 empty, 2 footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTERVIE;
        }
        // With no items, the only position that reaches this test is the single empty row, at 0 or
        // 1 depending on the header.
        if (mEmptyView != null && (position == 0 || position == 1||position == 2) && itemCount() == 0) {
            return TYPE_EMPTYVIEW;
        }
        return itemType(position);
    }
    @Override
    public int getItemCount() {
        int itemCount = itemCount();
        // An empty list with an empty view still shows one row; for example, no items plus a
        // header and a footer gives a count of 3.
        if (itemCount == 0 && mEmptyView != null) {
            itemCount = 1;
        }
        if (mHeaderView != null) {
            itemCount++;
        }
        if (mFooterView != null) {
            itemCount++;
        }
        return itemCount;
    }
    protected int itemCount() {
        return lists == null ? 0 : lists.size();
    }
    public abstract void bindHolder(MyRvViewHolder holder, T itemData, int position);
    public abstract int layoutId(int viewType);
    /**
     * Overrides can vary the layout per row, since layoutId receives this value. The position
     * passed in is the raw adapter position, header included.
     */
    public int itemType(int position) {
        return TYPE_NORMAL;
    }
    public int getRealPosition(int position) {
        return mHeaderView == null ? position : position - 1;
    }
}
