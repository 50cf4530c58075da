/*
 * Shows blacklisted users with avatar, nickname, a game and tier line from the level string, and a
 * fixed grey "取消黑名单" button. Tapping the button passes the row and its bind-time position to the
 * listener set through setClick, which is read at tap time. No request is sent from this adapter.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentBlack;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class AgentBlackAdapter extends MySimpleStateRvAdapter<AgentBlack.Result> {

    private Context context;
    private MyClickListener<AgentBlack.Result> mClick;

    public AgentBlackAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_agent_details2;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentBlack.Result data, State state) {

        CircleImageView cv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_game = holder.getView(R.id.tv_game);
        View view = holder.getView(R.id.view);
        TextView tv_focused = holder.getView(R.id.tv_focused);

        // A missing icon URL shows the default image, which also clears any avatar left in a
        // recycled view.
        if (data.getIconUrl() != null && !TextUtils.isEmpty(data.getIconUrl())) {
            Glide.with(context).load(data.getIconUrl()).into(cv_head);
        }else {
            cv_head.setImageResource(R.mipmap.bg_dlt_default);
        }

        tv_name.setText(data.getNickName());

        // The level must have at least three comma-separated parts: index 1 is the game and index
        // 2 the tier code. For example, "x,Game,3" shows "Game | 高级代练", and a code outside 1–3
        // leaves the tier blank.
        String[] split = data.getLevel().split(",");

        String longevity = split[2];
        String dalignCoach = "";
        if (longevity.equals("1")) {
            dalignCoach = "初级代练";
        } else if (longevity.equals("2")) {
            dalignCoach = "中级代练";
        } else if (longevity.equals("3")) {
            dalignCoach = "高级代练";
        }
        String game = split[1] + " | " + dalignCoach;
        tv_game.setText(game);
        tv_focused.setVisibility(View.VISIBLE);
        // Every row gets the same grey style and text, because every entry here is already
        // blacklisted.
        tv_focused.setBackground(context.getResources().getDrawable(R.drawable.bg_gary222));
        tv_focused.setText("取消黑名单");
        tv_focused.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));


        if (position == getItemCount() - 2) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // The position is the one captured when the row was bound.
        tv_focused.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.onClick(data, position);
            }
        });

    }

    public void setClick(MyClickListener<AgentBlack.Result> click) {
        mClick = click;
    }

}
