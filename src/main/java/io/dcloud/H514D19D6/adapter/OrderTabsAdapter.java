/*
 * Shows each order tab as one text label. When the entry has a count, it is appended in
 * parentheses and only the digits are coloured red. Clicks on the label go to the listener set
 * through setOnClick, together with the item and its position.
 */
package io.dcloud.H514D19D6.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderTabsActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class OrderTabsAdapter extends MySimpleStateRvAdapter<OrderTabsActivity.Bean> {

    private MyClickListener<OrderTabsActivity.Bean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, final OrderTabsActivity.Bean data, State state) {
        TextView tvContent = holder.getView(R.id.tv_content);
        // -1 means the tab has no count, so the plain content is shown without parentheses.
        if (data.getNum() != -1) {
            tvContent.setText(data.getContent() + "(" + data.getNum() + ")");
            Spannable span = new SpannableString(tvContent.getText());
            // The span ends one character before the end, which leaves ")" uncoloured. For content
            // "All" and num 12, the text is "All(12)" of length 7, so the span runs from 7-1-2=4
            // up to 6 and covers "12".
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")),
                    tvContent.getText().length() - 1 - (String.valueOf(data.getNum())).length(),
                    tvContent.getText().length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(span);
        } else {
            tvContent.setText(data.getContent());
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (mOnClick == null) return;
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<OrderTabsActivity.Bean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_tabs;
    }
}
