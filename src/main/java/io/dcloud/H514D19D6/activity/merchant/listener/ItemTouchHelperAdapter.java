/*
 * Callbacks a list adapter implements so a drag helper can report item moves, selection and
 * release, and ask whether long-press dragging is on.
 */
package io.dcloud.H514D19D6.activity.merchant.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    //数据交换
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);
    //数据删除
    void onItemDissmiss(RecyclerView.ViewHolder srcHolder);
    void onItemSelect(RecyclerView.ViewHolder srcHolder);
    void onItemClear(RecyclerView.ViewHolder srcHolder);

    boolean onLongEnabled();
}
