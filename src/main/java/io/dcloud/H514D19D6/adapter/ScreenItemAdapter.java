/*
 * Shows string options as a single-choice grid. Each row compares its position with the index
 * string kept in State, and on a match shows a check mark and blue text. Taps on unchecked rows go
 * to the listener, which in the grid section adapters updates State and refreshes. setFlag(0)
 * forces the first row to look selected whatever State holds.
 */
package io.dcloud.H514D19D6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 筛选类型:  N个类型选1类型
 */

public class ScreenItemAdapter extends MySimpleStateRvAdapter<String> {

    private MyClickListener<String> mOnClick;
    /**
     * Reassigned on every bind, so it only ever refers to the most recently bound row.
     */
    private RelativeLayout item;
    /**
     * The default -1 leaves styling to State, while 0 forces position 0 to look selected.
     */
    private int falg = -1;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type2;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        item = (RelativeLayout) holder.getView(R.id.item);
        final ImageView check = holder.getView(R.id.iv_check);
        TextView content = holder.getView(R.id.tv_content);
        // The comparison is textual: position 3 matches only the exact string "3".
        content.setTextColor(state.getPostion().equals(position + "") ? ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_blue) : ContextCompat.getColor(MyApplication.getContext(), R.color.dialog_text));
        holder.setText(R.id.tv_content, data);

        check.setVisibility(state.getPostion().equals(position + "") ? View.VISIBLE : View.GONE);

        //单选
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) return;
                // Tapping the row that is already checked does nothing. isShown also requires
                // every ancestor to be visible.
                if (check.isShown()) return;
                mOnClick.onClick(data, position);
            }
        });

        // Runs after the State-based styling so it overrides it. Both branches set colour and
        // check because views are recycled.
        if (falg == 0) {
            if (position == 0) {
                content.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_blue));
                check.setVisibility(View.VISIBLE);
            } else {
                content.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.dialog_text));
                check.setVisibility(View.GONE);
            }
        }
    }

    public void setOnClick(MyClickListener<String> onClick) {
        this.mOnClick = onClick;
    }

    public void setFlag(int falg) {
        this.falg = falg;
    }
}
