/*
 * Binds the fund-management menu entries. Each row shows a head text, an end part whose form
 * depends on the item's type, and either a bottom block or a divider line depending on isShow.
 * Binding runs inside a try that logs any exception, and a failed bind sets no click listener.
 * Taps reach the listener set through setOnClick with the row's position.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.FundManagementActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import org.xutils.common.util.LogUtil;

public class FundManagementAdapter extends MySimpleStateRvAdapter<FundManagementActivity.FundItemBean> {
    private MyClickListener<FundManagementActivity.FundItemBean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, FundManagementActivity.FundItemBean data, State state) {
        try {
            holder.setText(R.id.tv_head, data.getHead());
            holder.setText(R.id.tv_end, data.getEnd());
            holder.setText(R.id.tv_end_black, data.getEnd());
            // Both end texts carry the same string. Type 1 shows tv_end and hides iv_end, type 3
            // shows tv_end_black next to iv_end, and any other type shows iv_end alone.
            holder.setViewVisibleGone(R.id.tv_end, data.getType() == 1);
            holder.setViewVisibleGone(R.id.iv_end, data.getType() != 1);
            holder.setViewVisibleGone(R.id.tv_end_black, data.getType() == 3);
            // ll_bottom and line take opposite flags, so the bottom block appears where the
            // divider does not.
            holder.setViewVisibleGone(R.id.ll_bottom, data.isShow());
            holder.setViewVisibleGone(R.id.line, !data.isShow());
            holder.setViewVisibleGone(R.id.ll_bottom, data.isShow());

            LinearLayout item = (LinearLayout) holder.getView(R.id.item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClick == null){
                        return;
                    }else{
                        mOnClick.onClick(data, position);
                    }

                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    public void setOnClick(MyClickListener<FundManagementActivity.FundItemBean> listener){
        mOnClick = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_fund_management;
    }
}
