/*
 * Binds each special game as a text row with an underline and restyles the selected one. A row is
 * selected when the State from the base adapter is non-null and its position matches the row, so a
 * null state leaves all rows unselected. Taps on the row root go to the listener set via
 * setItemClickClick, with the item and its bound position, and that listener decides what becomes
 * selected.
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
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.SpecialGameEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class SpecialGamesAdapter extends MySimpleStateRvAdapter<SpecialGameEntity.ResultDTO> {

    private Context mContext;
    private MyClickListener<SpecialGameEntity.ResultDTO> mclick;

    public SpecialGamesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SpecialGameEntity.ResultDTO items, State state) {
        TextView txtContent = holder.getView(R.id.txt_game);
        LinearLayout ll_line = holder.getView(R.id.ll_line);
        View view_line = holder.getView(R.id.line);

        boolean isCheck = state != null && state.getPos() == position;

        txtContent.setText(items.getGame());

        // INVISIBLE keeps the underline's room in the layout, so selecting a row does not shift
        // its neighbours. The gradient drawable is reapplied on every bind.
        ll_line.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        view_line.setBackground(mContext.getDrawable(R.drawable.line_gradient));

        // Selected text is 28 millimetre units and bold, and the rest is 26 and normal, paired
        // with the blue or grey colour below.
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, isCheck ? 28 : 26);
        txtContent.setTypeface(isCheck ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        txtContent.setTextColor(Color.parseColor(isCheck ? "#5190FF"
                : "#5F6160"));

        holder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(items, position);
            }
        });
    }

    public void setItemClickClick(MyClickListener<SpecialGameEntity.ResultDTO> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_merchanorder_games;
    }


}
