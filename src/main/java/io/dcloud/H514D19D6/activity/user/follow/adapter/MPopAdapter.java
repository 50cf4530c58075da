/*
 * Binds a list of sort option strings into item_shop_sort rows and marks the chosen one. The State
 * passed to each bind holds the selected position; the matching row gets text_color_blue and every
 * other row text_color_content. Taps hand the option text and its position to the listener set by
 * setMyClick.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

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

/**
 * Description:选做排序的适配器
 */
public class MPopAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;

    public MPopAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State s) {
        TextView tv = holder.getView(R.id.content);
        tv.setText(data);
        // A null State highlights no row. Both colours are set explicitly so a reused row loses an
        // earlier highlight.
        if (s != null && s.getPos() == position) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_blue));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_content));
        }
        tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, taps are ignored.
                if (mClick != null) {
                    mClick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_sort;
    }

    private MyClickListener<String> mClick;

    public void setMyClick(MyClickListener<String> click) {
        this.mClick = click;
    }

}
