/*
 * Shows a list of strings as filter rows in item_screen_type4, using the blue colour for the row
 * whose index equals the State pos and the content colour for the others. Taps on the row
 * container pass the string and its index to the listener from setItemClick, through an
 * OnMultiClickListener built with 700 as its interval between repeated clicks.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class KillerScreenAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;

    public KillerScreenAdapter(Context ct) {
        mContext = ct;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // With a null state the colour is not touched, so a recycled view keeps whatever colour
        // its last bind gave it.
        if (null != state) {
            int color = state.getPos() == position ?
                    ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_blue)
                    : ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_content);
            tvName.setTextColor(color);

        }
        tvName.setText(data);
        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener(700) {//连续点击间隔时间
            @Override
            public void onMultiClick(View v) {
                if (null != mItemClick) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type4;
    }

    private MyClickListener<String> mItemClick;

    public void setItemClick(MyClickListener<String> listener) {
        this.mItemClick = listener;
    }
}
