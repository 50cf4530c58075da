/*
 * Base RecyclerView adapter that places an optional header first, then the list items or a single
 * empty-state row, then an optional footer. getItemCount, getItemViewType and getRealPosition
 * share that layout, so adapter positions and list indexes differ by one when a header exists.
 * Subclasses supply item layouts through layoutId and bind data in bindHolder with list indexes;
 * header, footer and empty rows are never bound. For grids, setGlm makes those three rows span the
 * full width.
 */
package com.jalrifen.jcroom.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewRVAdapter<T> extends RecyclerView.Adapter<MyRvViewHolder> {
    public static final int TYPE_HEADER = -2;
    public static final int TYPE_NORMAL = -1;
    public static final int TYPE_FOOTERVIE = -3;
    public static final int TYPE_EMPTYVIEW = -4;
    private GridLayoutManager glManager;
    /**
     * setLists stores the caller's list object itself, and itemCount treats a null list as empty.
     */
    public List<T> lists = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;
    protected ItemTouchHelper mItemHelper;
    private View mEmptyView;
    protected IRcCurrencyClickListener itemClickListener;

    public List<T> getLists() {
        return lists;
    }

    public T getItem(int position) {
        return lists.get(position);
    }

    public void setLists(List<T> list) {
        lists = list;
        notifyDataSetChanged();
    }

    public void setItemData(T item,int position) {
        lists.set(position,item);
        // position is a list index; with a header the adapter row is one higher, so index 2
        // notifies row 3.
        notifyItemChanged(mHeaderView == null ? position : position + 1);
    }

    public void setItemClickListener(IRcCurrencyClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setmItemHelper(ItemTouchHelper mItemHelper) {
        this.mItemHelper = mItemHelper;
    }


    // header、footer、empty 占满整行
    public void setGlm(GridLayoutManager manager) {
        this.glManager = manager;
        // With span count 3, header, footer and empty rows take all 3 columns while each item
        // takes 1.
        glManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == TYPE_HEADER) {
                    return glManager.getSpanCount();
                }
                if (getItemViewType(position) == TYPE_FOOTERVIE) {
                    return glManager.getSpanCount();
                }
                if (getItemViewType(position) == TYPE_EMPTYVIEW) {
                    return glManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    /**
     * 添加View
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 添加FooterView
     *
     * @param footerView
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // mFooterView is already set here, so getItemCount includes the footer and getItemCount()
        // - 1 is its new last position.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * 添加EmptyView
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (itemCount() != 0) {
            // The empty view only shows while the list has no items, so no row is added.
            return;
        }
        // The empty row sits right after the header, so it is inserted at 1 when a header occupies
        // 0.
        if (mHeaderView == null) {
            notifyItemInserted(0);
        } else {
            notifyItemInserted(1);
        }
    }

    @NonNull
    @Override
    public MyRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyRvViewHolder.get(parent, mHeaderView);
        }
        if (mEmptyView != null && viewType == TYPE_EMPTYVIEW) {
            return MyRvViewHolder.get(parent, mEmptyView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTERVIE) {
            return MyRvViewHolder.get(parent, mFooterView);
        }
        // Any other type inflates the subclass layout; header, empty and footer types reuse the
        // one view passed in.
        MyRvViewHolder myRvViewHolder = MyRvViewHolder.get(parent, layoutId(viewType));
        return myRvViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyRvViewHolder holder, int position) {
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
        // Shift the adapter position to a list index before fetching the item, so with a header
        // row 1 binds lists.get(0).
        bindHolder(holder, getItem(getRealPosition(position)), getRealPosition((position)));
    }


    public abstract void bindHolder(MyRvViewHolder holder, T item, int position);

    public abstract int layoutId(int viewType);

    /**
     * 判断不同的item走不同的布局
     */
    @Override
    public int getItemViewType(int position) {
        // Order matters: header and footer are checked before the empty row. With header, footer
        // and an empty list the count is 3, so 0 is the header, 2 the footer, and only 1 reaches
        // the empty check.
        if (mHeaderView != null && position == 0) {
            //头部View
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            //底部View
            return TYPE_FOOTERVIE;
        }
        if (mEmptyView != null && (position == 0 || position == 1 || position == 2) && itemCount() == 0) {
            //空View
            return TYPE_EMPTYVIEW;
        }
        // Values returned by itemType should avoid -2 to -4, because onBindViewHolder skips
        // binding for those types.
        return itemType(position);
    }

    public int itemType(int position) {
        return TYPE_NORMAL;
    }


    /**
     * 因为header的存在 所以 要修复 position
     *
     * @return int
     */
    public int getRealPosition(int position) {
        return (mHeaderView == null) ? position : position - 1;
    }


    @Override
    public int getItemCount() {
        // Starts from the list size, or 1 for the empty row when the list is empty and an empty
        // view is set, then adds one each for header and footer; 3 items with both gives 5.
        int count = (itemCount() == 0) ? 0 : itemCount();
        //empty情况下作为一个item
        if (itemCount() == 0 && mEmptyView != null) {
            count = 1;
        }
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    protected int itemCount() {
        if (lists == null) {
            return 0;
        }
        return lists.size();
    }
}
