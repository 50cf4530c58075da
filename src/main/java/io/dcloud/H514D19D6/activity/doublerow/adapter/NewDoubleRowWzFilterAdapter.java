/*
 * Shows the same header and grid section list as the other filter adapter, but with a single grid
 * and no child grid. Taps only change the selection flags on the option objects and refresh the
 * inner grid. A section whose clickCode is "多选" toggles options freely; any other section keeps
 * exactly one choice. The constructor's type decides whether the header's extra view is shown.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Objects;

public class NewDoubleRowWzFilterAdapter extends MySimpleStateRvAdapter<NewFilterSection> {

    public final int ITEM_TYPE_HEADER = 0x111;
    public final int ITEM_TYPE_CONTENT = 0x222;
    /**
     * Public and static so code building the list can mark header sections with this itemType.
     */
    public static final int DOUBLEROWFILTHEADER = 222;
    MyClickListener<NewFilterSection> checkItemClick;
    // 1 hides the header's extra view
    private int mtype=0;

    public NewDoubleRowWzFilterAdapter(int type) {
        // Any value other than 1 keeps the header's extra view visible.
        mtype=type;
    }

    @Override
    public int getItemViewType(int position) {
        if (lists.get(position).itemType == DOUBLEROWFILTHEADER) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, NewFilterSection data, State state) {
        if (data.itemType == DOUBLEROWFILTHEADER) {
            holder.setText(R.id.txt_head, data.header);
            View myview= holder.getView(R.id.myview);
            // Both branches set visibility because header holders are reused.
            if (mtype==1){
                myview.setVisibility(View.GONE);
            }else {
                myview.setVisibility(View.VISIBLE);
            }
        } else {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 4));
            ContentDoubleRowWzAdapter itemListAdapter = new ContentDoubleRowWzAdapter();
            recyclerView.setAdapter(itemListAdapter);
            itemListAdapter.setLists(data.t, null);
            // The inner adapter shares data.t, so the flags toggled in dispItemClick are what the
            // grid shows.
            itemListAdapter.setMclick((s, p) -> dispItemClick(s, data, position, itemListAdapter));
        }
    }

    public void setCheckItemClick(MyClickListener<NewFilterSection> checkItemClick) {
        this.checkItemClick = checkItemClick;
    }

    private void dispItemClick(NewDoubleRowFilter t, NewFilterSection data, int position, ContentDoubleRowWzAdapter itemListAdapter) {

        if (t.isCanChoose()) {
            // Here clickCode is a mode marker, not the chosen code. Example: tapping an already
            // selected option unselects it and leaves the others as they are. The loop stops at
            // the first option with a matching code.
            if ("多选".equals(data.clickCode)){
                for (NewDoubleRowFilter i : data.t) {
                    if (Objects.equals(i.getCode(), t.getCode())){
                        i.setSelected(!i.isSelected());
                        break;
                    }
                }
            }else {
                // Single mode selects every option whose code equals the tapped one.
                // Objects.equals is null-safe, so options with null codes all match a null tap.
                for (NewDoubleRowFilter i : data.t) {
                    if (!Objects.equals(i.getCode(), t.getCode())){
                        i.setSelected(false);
                    } else {
                        i.setSelected(true);
                    }
                }
            }
            itemListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int layoutId(int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return R.layout.item_doble_row_wz_head;
        }
        return R.layout.item_doble_row_wz_recy;
    }
}
