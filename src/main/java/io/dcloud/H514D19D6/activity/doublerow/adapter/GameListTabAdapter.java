/*
 * Draws a horizontal strip of game tabs. The tab whose position equals the State's pos is shown
 * larger, bold and darker, with its view1 indicator visible. The other tabs are shown smaller and
 * normal, with the indicator hidden. A tap reports the GameEntity and its position to the
 * listener. The adapter does not move State's pos itself, so the caller must update it and
 * refresh.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GameListTabAdapter extends MySimpleStateRvAdapter<GameEntity> {

    MyClickListener clickListener;

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameEntity data, State state) {

        TextView txtView = holder.getView(R.id.txt_content);
        View view=holder.getView(R.id.view1);
        txtView.setText(data.getGameName());

        // State's pos marks the chosen tab. For example, pos 2 highlights only the third row.
        // Sizes use TypedValue.COMPLEX_UNIT_MM, so the selected text is set to 35 mm and the
        // others to 26 mm.
        if (state.getPos() == position) {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 35);
            txtView.setTextColor(Color.parseColor("#333333"));
            txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setVisibility(View.VISIBLE);
        } else {
            txtView.setTextColor(Color.parseColor("#565656"));
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 26);
            txtView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE keeps the indicator's space, so the row layout does not shift when a tab
            // changes state.
            view.setVisibility(View.INVISIBLE);

        }

        // The click is bound on the text view, not the whole row, and captures this bind's item
        // and position.
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(data, position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. While it is null, taps do nothing.
     */
    public void setItemClick(MyClickListener<GameEntity> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_list_tab;
    }
}
