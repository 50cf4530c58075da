/*
 * Binds order status messages into a list that can be collapsed or expanded through the shared
 * State's press flag. When collapsed, only the row at position 0 shows its content and the row at
 * position 1 shows a "more" link instead; the rows after that show neither. When expanded, every
 * row shows its body and send date. Taps on the "more" link are reported with that row's bean and
 * position.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.entity.OrderStateEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.TimeUtil;

public class OrderStateAdapter extends MySimpleStateRvAdapter<OrderStateEntity.ResultBean> {
    private Activity mContext;

    public OrderStateAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder helper, int pos, OrderStateEntity.ResultBean bean, State state) {
        RelativeLayout rl1 = helper.getView(R.id.rl1);
        TextView txt_content = helper.getView(R.id.txt_content);
        TextView txt_time = helper.getView(R.id.txt_time);
        TextView txt_more = helper.getView(R.id.txt_more);
        // Set on every row, but the link is only visible at position 1 in collapsed mode.
        txt_more.setOnClickListener(v -> {
            if (mKeyClick != null) {
                mKeyClick.onClick(bean, pos);
            }
        });
        // state must be non-null here; isPress true means collapsed.
        if (state.isPress() && pos != 0) {
            rl1.setVisibility(View.GONE);
            // Position 1 turns into the "more" row; positions 2 and above are left with neither
            // content nor link.
            if (pos == 1) {
                txt_more.setVisibility(View.VISIBLE);
            } else {
                txt_more.setVisibility(View.GONE);
            }
        } else {
            rl1.setVisibility(View.VISIBLE);
            txt_more.setVisibility(View.GONE);
            txt_content.setText(bean.getBody());
            txt_time.setText(bean.getSendDate());
            // A send date containing a "T" separator is reformatted through TimeUtil.cmTimeFormat;
            // any other value is shown as received. getSendDate must be non-null.
            if (bean.getSendDate().contains("T")) {
                txt_time.setText(TimeUtil.cmTimeFormat(bean.getSendDate()));
            } else {
                txt_time.setText(bean.getSendDate());
            }
        }
    }

    private MyClickListener<OrderStateEntity.ResultBean> mKeyClick;

    public void setKeyClick(MyClickListener<OrderStateEntity.ResultBean> mKeyClick) {
        this.mKeyClick = mKeyClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tg_order_state;
    }
}
