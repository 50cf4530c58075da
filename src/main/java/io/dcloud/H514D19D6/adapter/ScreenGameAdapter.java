/*
 * Lists game entries by name in a single-choice list, colouring the row whose position equals the
 * number kept in the shared State, and passes row taps to the listener given to setOnClick. The
 * adapter never changes the selection itself, so the caller must update State and refresh for the
 * highlight to move.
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
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 筛选游戏的适配器
 */

public class ScreenGameAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean> {

    private MyClickListener<GameZoneServerListBean> mOnClick;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screen_type4;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean data, State state) {
        TextView textView = holder.getView(R.id.tv_name);
        if (state != null) {
            // The stored position is a decimal string parsed on every bind, so a non-numeric value
            // makes parseInt throw; with "2" stored, row 2 turns blue and every other row gets the
            // content colour.
            textView.setTextColor(ContextCompat.getColor(Integer.parseInt(state.getPostion()) == position ? MyApplication.getContext() : MyApplication.getContext(), Integer.parseInt(state.getPostion()) == position ? R.color.text_color_blue : R.color.text_color_content));
        }
        textView.setText(data.getGameName());

        // A fresh listener is attached on each bind so it captures this row's bean and position.
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) return;
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<GameZoneServerListBean> onClick) {
        this.mOnClick = onClick;
    }
}
