/*
 * Binds the game tabs. A tab counts as selected when a State is present and its position equals
 * the row index. The selected tab shows its underline and larger, bold blue text; the others hide
 * the underline and use grey text. A tap passes the game and index to the registered listener.
 * This method never changes the State, so the highlight moves only after the State changes and the
 * rows are bound again.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class KillGamesAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean> {
    private Context mContext;

    public KillGamesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean gamePlayBean, State state) {
        TextView txtContent = (TextView) holder.getView(R.id.txt_game);
        LinearLayout ll_line = (LinearLayout) holder.getView(R.id.ll_line);
        View line = holder.getView(R.id.line);
        // A null State leaves every tab unselected.
        int isCheck = state != null && state.getPos() == position ? 1 : 0;
        txtContent.setText(gamePlayBean.getGameName());
        // INVISIBLE rather than GONE keeps the underline's space, so the row height is the same
        // whether or not the tab is selected.
        ll_line.setVisibility(isCheck == 1 ? View.VISIBLE : View.INVISIBLE);
        line.setBackground(mContext.getDrawable(R.drawable.line_game_check_blue));
        // The sizes are in millimetres: 28 when selected and 26 when not.
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, isCheck == 1 ? 28 : 26);
        txtContent.setTypeface(isCheck == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        txtContent.setTextColor(Color.parseColor(isCheck == 1 ? "#5190FF" : "#5F6160"));

        holder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(gamePlayBean, position);
            }
        });
    }

    private MyClickListener<GameZoneServerListBean> mclick;

    public void setImageClickClick(MyClickListener<GameZoneServerListBean> imageClick) {
        mclick = imageClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_merchanorder_games;
    }


}
