/*
 * Shows a list of sort-option labels and colors the one whose index matches the State's stored
 * position blue, with the rest in the normal content color. Taps pass the label and its index to
 * the listener set through setMyClick.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class ShopSortAdapter extends MySimpleStateRvAdapter<String> {

    private Context mContext;
    private MyClickListener<String> mClick;

    public ShopSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_sort;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String s, State state) {
        TextView content = holder.getView(R.id.content);
        content.setText(s);
        // The State keeps the selected position as a string, so the index is turned into text
        // before comparing. A null State leaves every label unselected.
        if (state != null && state.getPostion().equals("" + position)) {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_blue));
        } else {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_content));
        }
        // Reattached on each bind so a recycled view reports this row's label and index.
        content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mClick != null) {
                    mClick.onClick(s, position);
                }
            }
        });
    }

    public void setMyClick(MyClickListener<String> l) {
        mClick = l;
    }
}
