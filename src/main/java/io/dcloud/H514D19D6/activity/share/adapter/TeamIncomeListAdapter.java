/*
 * Binds each OrderListBean to one item_teamincomelist row as labelled text. The row shows the
 * title, the game, the state, the order price, two income amounts with a ￥ prefix, and the start
 * date followed by " 接手".
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.OrderListBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TeamIncomeListAdapter extends MySimpleStateRvAdapter<OrderListBean> {


    private MyClickListener<OrderListBean> mPayClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderListBean bean, State state) {

        holder.setText(R.id.tv_order_title,bean.getTitle());
        holder.setText(R.id.tv_game_name,"游戏："+bean.getGame());
        // When the status equals "撤销中", the cancel status is shown in its place. getStatus() must
        // not be null here, since equals is called on it.
        holder.setText(R.id.tv_order_state,bean.getStatus().equals("撤销中") ? bean.getCancelStatus():bean.getStatus());
        holder.setText(R.id.tv_order_price,"订单价格：￥"+bean.getPrice());
        holder.setText(R.id.tv_under_price,"代练收入：￥"+bean.getChangeBal());
        holder.setText(R.id.tv_tg_price,"推广收入：￥"+bean.getPreBal());
        holder.setText(R.id.tv_time,bean.getStartDate()+" 接手");


    }



    public void setPayClick(MyClickListener<OrderListBean> payClick) {
        mPayClick = payClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_teamincomelist;
    }

}
