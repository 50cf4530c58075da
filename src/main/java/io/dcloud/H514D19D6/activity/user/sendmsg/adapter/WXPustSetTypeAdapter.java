/*
 * Binds push-type entities into item_wx_push_type_item, showing the head text and a switch icon
 * chosen from isOpen. Only the switch icon, not the whole row, passes taps on to the base class's
 * mOnRvItemClickListener with the position and entity. The adapter never flips isOpen itself, so
 * the caller must update the entity and rebind the row for the icon to change.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.WXPushSetTypeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class WXPustSetTypeAdapter extends MySimpleStateRvAdapter<WXPushSetTypeEntity> {

    boolean Total = false;

    public void setTotal(boolean total) {
        Total = total;
    }
    @Override
    public void handleData(MyRvViewHolder holder, final int position, final WXPushSetTypeEntity data, State state) {

        TextView head = holder.getView(R.id.tv_head);
        ImageView open = holder.getView(R.id.iv_switch);
        head.setText(data.getHead());
        // The icon reflects isOpen at bind time only: open draws icon_switch_open, and closed
        // draws icon_switch_close.
        open.setImageResource(data.isOpen() ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);

        // The listener is read when the tap happens, so a null listener just drops taps on the
        // switch.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRvItemClickListener == null) {
                    return;
                }
                mOnRvItemClickListener.onItemClick(position, data);
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_wx_push_type_item;
    }

}
