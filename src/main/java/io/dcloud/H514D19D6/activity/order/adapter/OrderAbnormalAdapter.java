/*
 * Lists abnormal-order reasons (OrderAbnormalBean.ResultBean) as rows that show the key text next
 * to a check icon, and marks the row at state.getPos() as checked. Row taps go to the listener set
 * by setItemOnlick, which receives the item and its position.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.OrderAbnormalBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class OrderAbnormalAdapter extends MySimpleStateRvAdapter<OrderAbnormalBean.ResultBean> {

    private Context mContext;
    private MyClickListener<OrderAbnormalBean.ResultBean> mItemOnlick;

    public OrderAbnormalAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_abnormal;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, OrderAbnormalBean.ResultBean data, State state) {
        TextView mContent = (TextView) holder.getView(R.id.tv_content);
        ImageView mCheck = (ImageView) holder.getView(R.id.iv_check);
        // A null state leaves every row unchecked. Otherwise only the position equal to
        // state.getPos() shows the checked icon, so a value such as -1 checks no row.
        if (state != null) {
            mCheck.setImageResource(state.getPos() == pos ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        } else {
            mCheck.setImageResource(R.mipmap.icon_gray_uncheck);

        }

        mContent.setText(data.getKey());
        // The whole rl_item area takes the tap through OnMultiClickListener. With no listener set,
        // the tap is ignored.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null == mItemOnlick) return;
                mItemOnlick.onClick(data, pos);
            }
        });
    }

    public void setItemOnlick(MyClickListener<OrderAbnormalBean.ResultBean> itemOnlick) {
        mItemOnlick = itemOnlick;
    }
}
