/*
 * Lists groups, each showing its name with a member count, a check circle and an arrow, and each
 * able to expand into a nested list of members. A group opens only when it is marked unfolded and
 * has at least one member; a new InteriorAdapter2 is then built on a copy of its member list. Taps
 * on the title, on the check circle and on a member go to three separate listeners, so the owner
 * can tell them apart.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class InteriorAdapter extends MySimpleStateRvAdapter<AgentData.Result> {

    private TextView tvName;
    private Activity context;
    private RecyclerView recyclerView;
    private InteriorAdapter2 agentAdapter2;
    private MyClickListener<AgentData.Result> mClick,mClick2;
    private int scrollToPosition = -1;
    private OnItemClickListener onItemClickListener;
    private List<AgentData.Result.FocusUserList> lists;

    public InteriorAdapter(Activity context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentData.Result data, State state) {
        tvName = (TextView) holder.getView(R.id.tv_group_name);
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrows);
        ImageView ivquan = (ImageView) holder.getView(R.id.iv_quan);
        ivquan.setVisibility(View.VISIBLE);
        ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl_title);
        RecyclerView recycleView2 = (RecyclerView) holder.getView(R.id.recycleView2);
        // The count comes from the member list size. For example, a group with 3 members shows its
        // name followed by (3).
        tvName.setText(data.getName() + "(" + data.getFocusUserList().size() + ")");
        ivMore.setVisibility(View.GONE);

        // A group marked unfolded but with no members stays closed and shows the right arrow.
        if (data.isUnfold() && data.getFocusUserList().size() != 0) {
            recycleView2.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.icon_arrow_down2);
            recycleView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            agentAdapter2 = new InteriorAdapter2(context);
            recycleView2.setAdapter(agentAdapter2);
            // The copy is an ArrayList, which the cast below needs, and it gives the nested
            // adapter its own list object rather than the group's.
            lists = new ArrayList<>(data.getFocusUserList());
            agentAdapter2.setLists((ArrayList<AgentData.Result.FocusUserList>) lists,null);
            // A member tap passes the member and its position within the nested list, not the
            // group's position.
            agentAdapter2.setmOnRvItemClickListener((position1, item) -> {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(item,position1);
                }
            });
        } else {
            recycleView2.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.icon_arrow_right2);
        }

        // Title taps and check taps use different listeners, and both pass the group with its
        // position at bind time.
        rl.setOnClickListener(v -> {
            if (mClick != null) mClick.onClick(data, position);
        });
        ivquan.setOnClickListener(v -> {
            if (mClick2 != null) mClick2.onClick(data, position);
        });
        // The check image follows the group's isCheck flag, so a selection change shows only after
        // the row is rebound.
        if(data.isCheck()){
            ivquan.setImageResource(R.mipmap.bounty_check);
        }else{
            ivquan.setImageResource(R.mipmap.bounty_empty);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_agent;
    }

    /**
     * 点击事件
     *
     */

    public void setClick(MyClickListener<AgentData.Result> click) {
        this.mClick = click;
    }
    public void setClick2(MyClickListener<AgentData.Result> click) {
        this.mClick2 = click;
    }


    public interface OnItemClickListener {
        void onItemClick(AgentData.Result.FocusUserList item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stores the position and rebinds every group, which redraws the expansion state and the check
     * marks.
     */
    public void notify2(int position) {
        this.scrollToPosition = position;
        notifyDataSetChanged();
    }
}
