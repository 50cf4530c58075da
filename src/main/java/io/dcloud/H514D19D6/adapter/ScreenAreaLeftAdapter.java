/*
 * Lists zone names for a screening filter. The row at the index given by State's position string
 * is shown in blue and the others in the content colour. A click passes the zone and its position
 * to the listener set through setOnClick. The layout item_screen_type4 is also used by the server
 * list.
 */
package io.dcloud.H514D19D6.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ScreenAreaLeftAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean.ZoneListBean> {

    private boolean LeftGravity;
    private MyClickListener<GameZoneServerListBean.ZoneListBean> mOnClick;

    public ScreenAreaLeftAdapter(boolean leftGravity) {
        LeftGravity = leftGravity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final GameZoneServerListBean.ZoneListBean data, State state) {
        TextView tvName = holder.getView(R.id.tv_name);
        if (state != null) {
            // getPostion must hold a decimal integer, because Integer.parseInt throws
            // NumberFormatException on anything else. For example, "0" highlights the first zone.
            // Colours are resolved through the application Context, since this adapter holds no
            // Context of its own.
            tvName.setTextColor(ContextCompat.getColor(MyApplication.getContext(), Integer.parseInt(state.getPostion()) == position ? R.color.text_color_blue : R.color.text_color_content));
        }

        tvName.setText(data.getZoneName());
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, clicks are ignored.
                if (mOnClick == null) return;
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<GameZoneServerListBean.ZoneListBean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type4;
    }

}
