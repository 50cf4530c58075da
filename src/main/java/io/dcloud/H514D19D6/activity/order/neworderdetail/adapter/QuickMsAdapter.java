/*
 * Shows a list of plain strings, one per item_quick_ms row, and reports a tap on a row's text to
 * the listener given to setMyOnlickClick, passing the string and its position.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class QuickMsAdapter extends MySimpleStateRvAdapter<String> {
    private Activity mContext;
    private MyClickListener<String> MyOnlickClick;

    public QuickMsAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_quick_ms;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        holder.setText(R.id.txt_ms, data);
        // A new click listener is set on each bind, replacing the one from the row's previous
        // data, so a recycled row reports its current string.
        holder.getView(R.id.txt_ms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive before a listener is set are ignored.
                if (MyOnlickClick == null) return;
                MyOnlickClick.onClick(data, position);
            }
        });
    }

    /**
     * @Describe 设置单击监听器
     */
    public void setMyOnlickClick(MyClickListener<String> myClickListener) {
        MyOnlickClick = myClickListener;
    }
}
