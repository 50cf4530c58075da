/*
 * Shows a list of NewFilterSection entries, each either a header text row or a row hosting a
 * 4-column option grid plus a lower grid for child choices. A tap in the option grid goes to
 * dispItemClick, which selects only that option. It copies the option's code, server code and name
 * onto the section and reports the section through checkItemClick. If the option has children,
 * showChildAdapter fills the lower grid with its server list and preselects one entry. The chosen
 * state lives on the section and option objects, so the outer list and the inner grids share it.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class NewDoubleRowFilterAdapter extends MySimpleStateRvAdapter<NewFilterSection> {

    /**
     * These view types only pass from getItemViewType to layoutId. A section is a header when its
     * itemType is 222.
     */
    private final int ITEM_TYPE_HEADER = 0x111;
    private final int ITEM_TYPE_CONTENT = 0x222;
    private final int DOUBLEROWFILTHEADER = 222;
    MyClickListener<NewFilterSection> checkItemClick;

    @Override
    public int getItemViewType(int position) {
        // lists comes from the base adapter; the position must be inside it.
        if (lists.get(position).itemType == DOUBLEROWFILTHEADER) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, NewFilterSection data, State state) {
        if (data.itemType == DOUBLEROWFILTHEADER) {
            holder.setText(R.id.txt_head, data.header);
        } else {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.recyclerView_bottom);
            // A new layout manager and adapter are built on each bind. The inner adapter gets
            // data.t itself, so selection flags set in dispItemClick are read back from the same
            // option objects.
            recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 4));
            ContentDoubleRowAdapter itemListAdapter = new ContentDoubleRowAdapter();
            recyclerView.setAdapter(itemListAdapter);
            itemListAdapter.setLists(data.t, null);
            // The lambda captures this section, its position and the lower grid of the same row,
            // so a child grid always opens under the option that was tapped.
            itemListAdapter.setMclick((s, p) -> dispItemClick(s, data, position, itemListAdapter, recyclerView1));
        }
    }

    public void setCheckItemClick(MyClickListener<NewFilterSection> checkItemClick) {
        this.checkItemClick = checkItemClick;
    }

    private void dispItemClick(NewDoubleRowFilter t, NewFilterSection data, int position, ContentDoubleRowAdapter itemListAdapter, RecyclerView recyclerView) {

        if (t.isCanChoose()) {
            // Switching to a different option clears the child code, so showChildAdapter defaults
            // to the first child again. Re-tapping the current option keeps the earlier child
            // choice.
            if (!TextUtils.equals(data.clickCode, t.getCode())) {
                data.childClickCode = null;
            }
            // Deselects every other option and selects the matching one. Its code, server code and
            // name are copied onto the section. checkItemClick is called without a null check, so
            // setCheckItemClick must run before any tap.
            for (NewDoubleRowFilter i : data.t) {
                if (i.getCode() != t.getCode()){
                    i.setSelected(false);
                } else {
                    data.clickCode = i.getCode();
                    data.serverCode = i.getServerCode();
                    i.setSelected(true);
                    data.checkName = i.getName();
                    checkItemClick.onClick(data, position);
                }
            }
            itemListAdapter.notifyDataSetChanged();
            // With children, the lower grid is filled and the whole outer list refreshed; without
            // them, the lower grid is hidden.
            if (t.isHaveChild()) {
                showChildAdapter(recyclerView, t, data);
                notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: the first tap on an option with servers [S1, S2] stores S1's code and server name
     * on the section. Tapping S2 later stores S2 and reports the section with position -1.
     * getServerListBeans must be non-empty when no child code is stored, since get(0) is read.
     */
    private void showChildAdapter(RecyclerView recyclerView, NewDoubleRowFilter t, NewFilterSection data) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 4));
        AreaDoubleRowAdapter itemListAdapter = new AreaDoubleRowAdapter();
        State state = new State();
        if (TextUtils.isEmpty(data.childClickCode)) {
            GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = t.getServerListBeans().get(0);
            state.setPostion(serverListBean.getCode());
            data.childClickCode = serverListBean.getCode();
            data.checkName = serverListBean.getServerName();
        } else {
            // A stored child code is reused, so reopening the same option keeps the earlier choice
            // highlighted.
            state.setPostion(data.childClickCode);
        }
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setLists(t.getServerListBeans(), state);
        itemListAdapter.setMclick((s, p) -> {
            data.childClickCode = s.getCode();
            data.checkName = s.getServerName();
            state.setPostion(s.getCode());
            // -1 marks a child pick rather than an outer row.
            checkItemClick.onClick(data, -1);
            itemListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int layoutId(int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return R.layout.item_doble_row_head;
        }
        return R.layout.item_doble_row_recy;
    }
}
