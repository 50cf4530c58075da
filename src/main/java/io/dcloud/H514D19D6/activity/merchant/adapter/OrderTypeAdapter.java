/*
 * Renders order types as pill labels styled from each item's own isCheck flag rather than from the
 * State passed in. Whoever changes the selection must therefore update the flags and rebind for
 * the highlight to move. Selected items get the blue drawable with white text, and the others get
 * the grey drawable with the FF56 colour.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.OrderType;
import io.dcloud.H514D19D6.entity.State;

public class OrderTypeAdapter extends MySimpleStateRvAdapter<OrderType> {

    private Context context;

    public OrderTypeAdapter(Context mcontext) {
        context = mcontext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderType item, State state) {
        TextView tvItem = holder.getView(R.id.tv_item);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's styling.
        if (item.isCheck()) {
            tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_60));
            tvItem.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_gary_60));
            tvItem.setTextColor(context.getResources().getColor(R.color.FF56));
        }
        tvItem.setText(item.getType());
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_quote;
    }
}
