/*
 * Binds a list of price choices: each row shows a yen-prefixed price and its word label, shows a
 * check mark on the row whose index matches the shared State's position string, and reports taps
 * to a listener with the price and row index. An OrderDeatilsBean must be supplied through
 * setOrderBean before rows bind, because handleData does nothing while it is null.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.OrderPriceUp;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class PriceUpAdapter extends MySimpleStateRvAdapter<OrderPriceUp.ResultBean> {

    private Context mContext;
    private OrderDeatilsBean mOderDtailsBean;
    private MyClickListener<Integer> mItemOnlick;

    public PriceUpAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOrderBean(OrderDeatilsBean orderDeatilsBean) {

        mOderDtailsBean = orderDeatilsBean;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderPriceUp.ResultBean data, State state) {
        // Rows stay unfilled until both the order bean and the selection state exist, so the
        // caller sets the order bean before the list is shown.
        if (mOderDtailsBean == null || state == null) return;

        holder.setText(R.id.tv_pirce,Html.fromHtml("&yen").toString()+ "" + data.getPrice());
        holder.setText(R.id.tv_discount, data.getWord());
        // The state keeps the selected index as a string, so row 2 shows the check only when the
        // state position is "2".
        holder.getView(R.id.iv_check).setVisibility(state.getPostion().equals("" + position) ? View.VISIBLE : View.GONE);

        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnlick != null)
                    mItemOnlick.onClick(data.getPrice(), position);
            }
        });

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_up_price;
    }

    public void setItemOnlick(MyClickListener<Integer> itemOnlick) {
        mItemOnlick = itemOnlick;
    }
}
