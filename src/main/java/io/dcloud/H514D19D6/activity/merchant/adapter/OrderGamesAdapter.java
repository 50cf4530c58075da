/*
 * Binds each game entry to a text row and restyles the one selected entry. The base adapter passes
 * a State with every bind, and a row counts as selected only when that state is non-null and its
 * position equals the row's position, so a null state leaves every row unselected. Selection
 * changes the underline, text size, weight and colour. Taps on the row root go to the listener set
 * through setImageClickClick, together with the item and its bound position; deciding which entry
 * becomes selected is left to that listener.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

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

public class OrderGamesAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean> {

    private Context mContext;
    /**
     * Set by setImageClickClick and may stay null, in which case taps on a row do nothing.
     */
    private MyClickListener<GameZoneServerListBean> mclick;

    public OrderGamesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int position, GameZoneServerListBean items, State state) {
        TextView txtContent = myRvViewHolder.getView(R.id.txt_game);
        LinearLayout ll_line = myRvViewHolder.getView(R.id.ll_line);
        View view_line = myRvViewHolder.getView(R.id.line);

        boolean isCheck = state != null && state.getPos() == position;

        txtContent.setText(items.getGameName());

        // INVISIBLE rather than GONE keeps the underline's space reserved, so moving the selection
        // does not shift the layout.
        ll_line.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        view_line.setBackground(mContext.getDrawable(R.drawable.line_game_check_blue));

        // The size is in millimetre units: 28 when selected and 26 otherwise, matched by bold or
        // normal weight on the next line.
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, isCheck ? 28 : 26);
        txtContent.setTypeface(isCheck ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        txtContent.setTextColor(Color.parseColor(isCheck ? "#5190FF"
                : "#5F6160"));

        myRvViewHolder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(items, position);
            }
        });
    }

    public void setImageClickClick(MyClickListener<GameZoneServerListBean> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_merchanorder_games;
    }


}
