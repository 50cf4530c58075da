/*
 * Binds the child switches of a type 2 message setting. Each row shows its heading and an open or
 * closed switch icon, and a tap flips the child's state before notifying the listener.
 */
package io.dcloud.H514D19D6.activity.user.security.adapter;

import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.security.entity.SetMsEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class SetMsChildAdapter extends MySimpleStateRvAdapter<SetMsEntity.ResultBean> {
    private MyClickListener<SetMsEntity.ResultBean> mOnClick;

    @Override
    public int layoutId(int i) {
        return R.layout.item_set_ms_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SetMsEntity.ResultBean data, State state) {
        holder.setText(R.id.txt_state, data.getHead());
        ImageView imageView = (ImageView) holder.getView(R.id.switch_button);
        // The icon is chosen only here during binding, so after a tap it changes when the row is
        // bound again.
        int icon = data.isOpen() ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close;
        imageView.setImageResource(icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    // isOpen is flipped before the callback, so the listener receives the new
                    // state; with no listener set, the tap changes nothing.
                    data.setOpen(!data.isOpen());
                    mOnClick.onClick(data, position);
                }
            }
        });
    }

    public void setOnClick(MyClickListener<SetMsEntity.ResultBean> onClick) {
        mOnClick = onClick;

    }
}
