/*
 * Binds a list of selectable rows, each showing the model's name and its one-based number, drawn
 * highlighted when the State passed to handleData points at its position. Row taps are only
 * forwarded to the listener set through setImageClickClick. The adapter does not change the
 * selection itself, so the highlight moves only when a new State arrives.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.AcOrdersSkillModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class AcceptOrderSkillStateAdapter extends MySimpleStateRvAdapter<AcOrdersSkillModel> {
    private Context mContext;
    private MyClickListener<AcOrdersSkillModel> mclick;

    public AcceptOrderSkillStateAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ac_order_skill;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcOrdersSkillModel data, State state) {

        TextView txt_game = (TextView) holder.getView(R.id.txt_game);
        ImageView line = (ImageView) holder.getView(R.id.line);
        // String concatenation renders a null name as the text null.
        txt_game.setText("" + data.getName());
        TextView txt_game2 = (TextView) holder.getView(R.id.txt_game2);
        txt_game2.setText((position + 1) + "");

        // A null State means no row is selected. Otherwise only the row whose index equals
        // state.getPos() gets the white text and the selected image.
        boolean isSele = false;
        if (state != null) {
            if (state.getPos() == position) {
                isSele = true;
            }
        }
        if (isSele) {
            line.setImageResource(R.mipmap.jd_jq_ic3_1);
            txt_game.setTextColor(Color.parseColor("#FFFFFF"));
            txt_game2.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            line.setImageResource(R.mipmap.jd_jq_ic3_0);
            txt_game.setTextColor(Color.parseColor("#5874B0"));
            txt_game2.setTextColor(Color.parseColor("#5874B0"));
        }
        // The click passes the bound item and its position. With no listener set, the tap is
        // ignored.
        holder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(data, position);
            }

        });
    }

    public void setImageClickClick(MyClickListener<AcOrdersSkillModel> myClickListener) {
        this.mclick = myClickListener;

    }
}
