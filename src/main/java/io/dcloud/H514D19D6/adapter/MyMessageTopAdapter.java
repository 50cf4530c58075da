/*
 * Renders message-category entries with an icon, a title and an unread-count badge. Row taps are
 * forwarded to the listener from setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserItemBean;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class MyMessageTopAdapter extends MySimpleStateRvAdapter<UserItemBean> {
    private final Context mContext;

    public MyMessageTopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_meagess_top;
    }

    private MyClickListener<UserItemBean> mOnClick;

    public void setItemClick(MyClickListener<UserItemBean> listener) {
        mOnClick = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final UserItemBean data, State state) {
        holder.setImageResource(R.id.iv_head, data.getImg());
        // Only these five category names can show a badge, and any other name always hides it. For
        // those five, a count of 3 shows "3" and a count of 0 hides the badge. A null name would
        // throw here.
        if (data.getName().equals("系统消息") || data.getName().equals("活动中心") || data.getName().equals("公告消息") || data.getName().equals("订单状态") || data.getName().equals("互动消息")) {
            if (data.getNums() != 0) {  //说明有未读消息
                holder.setViewVisibleGone(R.id.tv_red_hot, true);
                holder.setText(R.id.tv_red_hot, data.getNums() + "");
            } else {//说明没有未读情况
                holder.setViewVisibleGone(R.id.tv_red_hot, false);
            }
        } else {
            // Hiding the badge explicitly stops a recycled row from showing a count left over from
            // another category.
            holder.setViewVisibleGone(R.id.tv_red_hot, false);
        }
        holder.setText(R.id.tv_title, data.getName());
        holder.getView(R.id.item_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setItemClick has been called are ignored.
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }
}
