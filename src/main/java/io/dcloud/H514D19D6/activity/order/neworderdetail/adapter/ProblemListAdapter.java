/*
 * Lists revoke reasons by their title, with a check icon on the row whose position equals
 * State.getPos.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ProblemListAdapter extends MySimpleStateRvAdapter<OrderRevokeEntity.ResultBean> {
    private Activity mContext;

    public ProblemListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_problem;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, OrderRevokeEntity.ResultBean data, State state) {

        TextView tv_head1 = viewHolder.getView(R.id.tv_head1);
        ImageView iv_end1 = viewHolder.getView(R.id.iv_end1);
        RelativeLayout rl_click1 = viewHolder.getView(R.id.rl_click1);

        tv_head1.setText(data.getPtitle());
        // Only the icon reflects selection; this adapter sets no click handling on rl_click1, so
        // any change to the State position has to come from elsewhere.
        iv_end1.setImageResource(state.getPos() == position ? R.mipmap.icon_check_img : R.mipmap.uncheck_circular);
    }
}
