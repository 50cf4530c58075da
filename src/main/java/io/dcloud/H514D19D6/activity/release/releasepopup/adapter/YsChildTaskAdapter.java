/*
 * Binds child task rows into the item_ac_task layout and picks one of two looks from the item's
 * child type. Type 2 rows show a head, a value line and an edit area, and every other type shows a
 * single content text. The check state comes from each item's own flag, not from the shared State.
 * Row taps and edit-area taps are forwarded to two separate listeners, each of which is set after
 * construction.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsChildEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class YsChildTaskAdapter extends MySimpleStateRvAdapter<YsChildEntity> {

    private MyClickListener<YsChildEntity> itemListener;
    private MyClickListener<YsChildEntity> listener;

    @Override
    public void handleData(MyRvViewHolder holder, int position, final YsChildEntity item, State itemState) {
        boolean isChecked = item.isCheck();
        RelativeLayout item_content = holder.getView(R.id.item);
        RelativeLayout rl_content = holder.getView(R.id.rl_content);
        RelativeLayout rl_task = holder.getView(R.id.rl_task);
        RelativeLayout rl_edit_num = holder.getView(R.id.rl_edit_num);
        TextView txt_ac_content = holder.getView(R.id.txt_ac_content);
        TextView txt_head = holder.getView(R.id.txt_head);
        TextView txt_value = holder.getView(R.id.txt_value);
        ImageView img_check = holder.getView(R.id.img_check);
        ImageView img_arrow = holder.getView(R.id.img_arrow);
        // The arrow is hidden for every child row, whatever its type.
        img_arrow.setVisibility(View.GONE);
        // Only child type 2 uses the task block with its value line and edit area. Any other value
        // falls through to the plain content text.
        if (item.getChildType() == 2) {
            txt_head.setText(item.getHead());
            // The value is shown after a fixed label prefix, so a value of 40 reads as "当前探索度40".
            txt_value.setText("当前探索度" + item.getValue());
            rl_task.setVisibility(View.VISIBLE);
            txt_head.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
            txt_value.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
            //点击编辑数量
            rl_edit_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit listener runs only when Fastclick.isFastClick() returns true and a
                    // listener has been set. In any other case the tap is dropped.
                    if (Fastclick.isFastClick() && listener != null) {
                        listener.onClick(item, position);
                    }
                }
            });
        } else {
            // Unlike the type 2 branch, this branch sets rl_content's selected state and uses a
            // lighter grey for unchecked text.
            txt_ac_content.setText(item.getHead());
            rl_content.setSelected(isChecked);
            rl_task.setVisibility(View.GONE);
            txt_ac_content.setVisibility(View.VISIBLE);
            txt_ac_content.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#AAAAAA"));
        }
        // The check icon follows item.isCheck() in both layouts.
        img_check.setImageResource(isChecked ? R.mipmap.icon_check_blue_new : R.mipmap.icon_uncheck_gray_new);
        //点击选中
        item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are not gated by Fastclick here, so only a missing listener blocks
                // them.
                if (itemListener != null) {
                    itemListener.onClick(item, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_ac_task;
    }

    /**
     * This listener serves only the edit area of type 2 rows. If it is unset, taps there do
     * nothing.
     */
    public void setEditNumsClickListener(MyClickListener<YsChildEntity> clickListener){
        this.listener=clickListener;
    }


    public void setItemClickListener(MyClickListener<YsChildEntity> clickListener){
        this.itemListener=clickListener;
    }
}
