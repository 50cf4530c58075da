/*
 * Binds SecurityActivity.SecuritItemBean rows into the item_fund_management layout. Each row shows
 * the bean's icon, heading and trailing text, and row taps are forwarded to a listener set through
 * setOnClick.
 */
package io.dcloud.H514D19D6.activity.user.security.adapter;

import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class SecurityAdapter extends MySimpleStateRvAdapter<SecurityActivity.SecuritItemBean> {
    private MyClickListener<SecurityActivity.SecuritItemBean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, SecurityActivity.SecuritItemBean data, State state) {
        // The row layout is shared with fund management, so tv_end and iv_end are switched for
        // this list and the trailing text goes to tv_end_black instead.
        holder.setViewVisibleGone(R.id.tv_end,false);
        holder.setViewVisibleGone(R.id.iv_end,true);
        holder.setImageResource(R.id.iv_head, data.getImg());
        holder.setText(R.id.tv_head, data.getHead());
        holder.setText(R.id.tv_end_black, data.getEnd());
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);

        // A new listener is attached on every bind, capturing this row's data and position.
        // mOnClick is read at tap time, so setOnClick may be called after binding, and while it is
        // null taps are ignored.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick==null){
                    return;
                }
                mOnClick.onClick(data,position);
            }
        });

    }

    public void setOnClick(MyClickListener<SecurityActivity.SecuritItemBean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_fund_management;
    }
}
