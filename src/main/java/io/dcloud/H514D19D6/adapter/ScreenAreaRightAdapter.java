/*
 * Lists server names with the same highlight and click rules as the zone list, on the same
 * item_screen_type4 layout. The row whose index equals State's position, parsed as an integer, is
 * shown in blue, and clicks pass the server and its position to the listener set through
 * setOnClick.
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

public class ScreenAreaRightAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean.ZoneListBean.ServerListBean> {

    private MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, final GameZoneServerListBean.ZoneListBean.ServerListBean data, State state) {
        TextView tvName = holder.getView(R.id.tv_name);
        if (state != null) {
            // The position string is parsed on every bind, so it must be a valid integer such as
            // "2"; any other value throws. With a null State the text colour is not changed, and a
            // recycled row keeps its previous colour.
            tvName.setTextColor(ContextCompat.getColor(MyApplication.getContext(), Integer.parseInt(state.getPostion()) == position ? R.color.text_color_blue : R.color.text_color_content));
        }

        tvName.setText(data.getServerName());
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; while it is null, clicks do nothing.
                if (mOnClick == null) return;
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> onClick) {
        mOnClick = onClick;
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type4;
    }

}
