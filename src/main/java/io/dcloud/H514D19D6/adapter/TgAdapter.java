/*
 * Shows one line of text per TgBean and forwards a tap on the row layout, with the bean and its
 * position, to the listener set through setPayClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TgAdapter extends MySimpleStateRvAdapter<TgBean> {
    private MyClickListener<TgBean> mPayClick;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tg;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TgBean item, State state) {
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_item);
        TextView tv = (TextView) holder.getView(R.id.text);
        tv.setText(item.getData());
        // The lambda captures this bind's position. If no listener has been set, the tap is
        // ignored.
        relativeLayout.setOnClickListener(v ->
        {
            if (mPayClick != null) {
                mPayClick.onClick(item, position);
            }
        });
    }

    public void setPayClick(MyClickListener<TgBean> onClick) {
        this.mPayClick = onClick;
    }
}
