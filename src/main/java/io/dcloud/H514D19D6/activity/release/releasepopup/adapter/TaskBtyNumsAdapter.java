/*
 * Binds each reward-count option into a rounded chip. The chip at the shared State's selected
 * position is highlighted, and any option whose isStart is not 1 is covered by a mask. Taps on
 * enabled chips go to the listener from setItemClick, while masked chips show the item's message
 * as a toast.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

public class TaskBtyNumsAdapter extends MySimpleStateRvAdapter<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> {
    private MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> mItemClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO item, State itemState) {
        TextView txt_content = holder.getView(R.id.txt_content);
        View mask = holder.getView(R.id.mask);
        // The suffix depends on the shared State's type. Type 12 appends "%" and any other type
        // appends "场", so a session number of 5 shows as "5%" or "5场".
        txt_content.setText(item.getSessionNumber() + (itemState.getType() == 12 ? "%" : "场"));
        // The background is rebuilt on every bind, so a recycled holder never keeps an old
        // highlight. The selected position gets a blue stroke on a pale fill, and other positions
        // get white on white, both with 12dp corners converted to pixels.
        txt_content.setBackground(new DrawableCreator.Builder()
                .setStrokeColor(itemState.getPos() == position ? Color.parseColor("#5190FF") : Color.parseColor("#FFFFFF"))
                .setSolidColor(itemState.getPos() == position ? Color.parseColor("#F7FAFF") : Color.parseColor("#FFFFFF"))
                .setCornersRadius(Util.dip2px(MyApplication.getContext(), 12.0F))
                .setStrokeWidth(1)
                .build());
        mask.setVisibility(item.getIsStart() == 1 ? View.GONE : View.VISIBLE);
        // Masked chips still receive the tap but only show the message. The listener receives the
        // position captured when this row was bound.
        txt_content.setOnClickListener(v -> {
            if (item.getIsStart() == 1) {
                mItemClick.onClick(item, position);
            } else {
                ToastUtils.showShort(item.getMessage());
            }
        });
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_task_bounty_nums;
    }

    /**
     * This must be set before an enabled chip is tapped, because the click handler calls it with
     * no null check.
     */
    public void setItemClick(MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> clickListener) {
        this.mItemClick = clickListener;
    }
}
