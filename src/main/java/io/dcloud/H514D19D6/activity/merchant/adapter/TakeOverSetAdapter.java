/*
 * Binds one row per take-over order setting, showing the game, the minimum score, the
 * intervention-rate cap and the minimum order count, each with a Chinese suffix. Taps on a row go
 * to one listener set through setImageClickClick. The check area passes the row position and the
 * content area passes -1, so the caller can tell the two apart. The show flag, set through
 * showCheck, switches rows between a selectable mode, where the check icon follows the State's
 * selected position, and a masked mode.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TakeOverSetAdapter extends MySimpleStateRvAdapter<ReceivOrderSetEntity.ResultDTO> {
    private MyClickListener<ReceivOrderSetEntity.ResultDTO> mclick;
    private Context mContext;
    /**
     * Selection-mode flag; the check column appears only when this is true and a non-null State is
     * passed to handleData.
     */
    boolean show = false;

    public TakeOverSetAdapter(Context context) {
        mContext = context;
    }

    public TakeOverSetAdapter showCheck(boolean show) {
        this.show = show;
        return this;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ReceivOrderSetEntity.ResultDTO data, State state) {
        TextView tv_game = (TextView) holder.getView(R.id.tv1);
        TextView tv_score = (TextView) holder.getView(R.id.tv2);
        TextView tv_intervention = (TextView) holder.getView(R.id.tv3);
        TextView tv_order_num = (TextView) holder.getView(R.id.tv4);
        RelativeLayout rlCheck = (RelativeLayout) holder.getView(R.id.rl_check);
        ImageView img_check = (ImageView) holder.getView(R.id.img_check);
        View mask = holder.getView(R.id.mask);
        tv_game.setText(data.getGame());
        tv_score.setText(data.getScore() + "以上");
        double interventionRate = data.getInterventionRate();
        // A rate above zero is truncated to an int, so 12.7 shows as 12%以下; zero or a negative
        // rate shows 不限.
        String type = interventionRate > 0 ? ((int) interventionRate) + "%以下" : "不限";
        tv_intervention.setText(type);
        tv_order_num.setText(data.getOrderNum() + "单以上");
        // Listeners are set again on every bind, so the captured data and position match the row
        // this recycled holder is showing now.
        holder.getView(R.id.rl_check).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(data, position);
            }
        });
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mclick != null) {
                    // Position -1 marks a content tap rather than a check tap.
                    mclick.onClick(data, -1);
                }
            }
        });
        // Without a State, rows stay masked even when show is true.
        if (show && state != null) {
            rlCheck.setVisibility(View.VISIBLE);
            mask.setVisibility(View.GONE);
            int pos = state.getPos();
            // Only the row whose position equals State.getPos() gets the blue tick; every other
            // row gets the gray one.
            img_check.setImageResource(pos == position ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
        } else {
            rlCheck.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
        }
    }

    public void setImageClickClick(MyClickListener<ReceivOrderSetEntity.ResultDTO> mclick) {
        this.mclick = mclick;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_takeover_set;
    }
}
