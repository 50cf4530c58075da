/*
 * Renders zones as pill labels styled from each OrderZone's own isCheck flag, and the State
 * argument is not consulted. Moving the highlight therefore means updating the flags and
 * rebinding. Checked zones use the blue drawable with white text, and unchecked ones use the grey
 * drawable with the FF56 colour.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.OrderZone;
import io.dcloud.H514D19D6.entity.State;

public class QuoteZoneAdapter extends MySimpleStateRvAdapter<OrderZone> {

    private Context context;

    public QuoteZoneAdapter(Context mcontext) {
        context = mcontext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderZone item, State state) {
        TextView tvItem = holder.getView(R.id.tv_item);
        // Each branch sets both the background and the text colour, so recycled views carry no
        // stale styling.
        if (item.isCheck()) {
            tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_60));
            tvItem.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_gary_60));
            tvItem.setTextColor(context.getResources().getColor(R.color.FF56));
        }
        tvItem.setText(item.getZone());
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_quote;
    }
}
