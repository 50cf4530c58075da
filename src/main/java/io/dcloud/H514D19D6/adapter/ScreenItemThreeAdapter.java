/*
 * Renders a list of strings as selectable option items, highlighting the one whose index matches
 * the position held in the shared State, and forwards each tap to the listener given through
 * setOnClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ScreenItemThreeAdapter extends MySimpleStateRvAdapter<String> {

    /**
     * Optional tap callback; while it is null, taps on an item do nothing.
     */
    private MyClickListener<String> mOnClick;

    public ScreenItemThreeAdapter() {

    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        LinearLayout lin = (LinearLayout) holder.getView(R.id.item);
        TextView txt_content = (TextView) holder.getView(R.id.tv_content);

        // State holds the selected index as a string, so it must parse as a decimal integer. For
        // example, "2" gives only the third item the blue background and white text, and every
        // other item gets the gray background and content color.
        lin.setBackgroundResource(Integer.parseInt(state.getPostion()) == position ? R.drawable.btn_cricle_blue : R.drawable.btn_rectangle_gray);
        txt_content.setTextColor(Integer.parseInt(state.getPostion()) == position ? ContextCompat.getColor(MyApplication.getContext(), R.color.white) : ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_content));
        holder.setText(R.id.tv_content, data);

        // The listener captures this binding's data and position; a rebound holder gets a new
        // listener carrying the new values.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type2;
    }


    public void setOnClick(MyClickListener<String> onClick) {
        mOnClick = onClick;
    }
}
