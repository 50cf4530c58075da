/*
 * Shows string options as tappable rows. A row's text turns blue when its position matches the
 * selection index in State. Taps are passed to the listener from setOnClick.
 */
package io.dcloud.H514D19D6.adapter;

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

public class MobileGamesAreaAdapter extends MySimpleStateRvAdapter<String> {
    public boolean LeftGravity = false;

    public MobileGamesAreaAdapter(boolean leftGravity) {
        LeftGravity = leftGravity;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_screen_type4;
    }

    private MyClickListener<String> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        TextView tvName = holder.getView(R.id.tv_name);

        // With a null State the text color is not touched, so a recycled row keeps whatever color
        // it last had.
        if (state != null) {
            // The selection is kept as a string and parsed on each bind. A non-numeric value
            // throws NumberFormatException.
            tvName.setTextColor(Integer.parseInt(state.getPostion()) == position
                    ? ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_blue)
                    : ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_content));
        }
        tvName.setText(data);
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setOnClick has been called are dropped.
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<String> l) {
        mOnClick = l;
    }
}
