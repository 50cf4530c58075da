/*
 * Shows a list of groups, one row for each group, with the group name and its member count. When a
 * group is unfolded and has members, its row shows a nested vertical list built by AgentAdapter2.
 * Taps on the title area and on the more icon go to the two group-level listeners. The nested
 * adapter's black and move callbacks are passed on to the two member-level listeners set here.
 * Every listener is read from its field when the tap happens, so the setters can be called before
 * or after binding.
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

public class AgentAdapter extends MySimpleStateRvAdapter<AgentData.Result> {

    private Activity context;
    private MyClickListener<AgentData.Result> mClick;
    private MyClickListener<AgentData.Result> mClick2;
    private MyClickListener<AgentData.Result.FocusUserList> mClick3;
    private MyClickListener<AgentData.Result.FocusUserList> mClick4;
    /**
     * Both fields are overwritten on every bind of an unfolded row, so they refer only to the
     * group bound most recently.
     */
    private AgentAdapter2 agentAdapter2;
    private List<AgentData.Result.FocusUserList> lists;
    /**
     * Holds the name view of the row bound most recently, not of any particular group.
     */
    private TextView tvName;

    public AgentAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_agent;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentData.Result data, State state) {
        tvName = holder.getView(R.id.tv_group_name);
        ImageView iv_arrows = holder.getView(R.id.iv_arrows);
        ImageView iv_more = holder.getView(R.id.iv_more);
        RelativeLayout rl_title = holder.getView(R.id.rl_title);
        RecyclerView recycleVie2 = holder.getView(R.id.recycleView2);
        // The count comes from the member list, for example name "A" with three members shows
        // "A(3)", so getFocusUserList must not return null.
        tvName.setText(data.getName() + "(" + data.getFocusUserList().size() + ")");
        // Both conditions are needed, because a group marked unfolded but with no members is drawn
        // collapsed with the right arrow.
        if (data.isUnfold() && data.getFocusUserList().size()!= 0) {
            recycleVie2.setVisibility(View.VISIBLE);
            recycleVie2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Each bind creates a new nested adapter, so the two listeners below must be attached
            // to this new instance every time.
            recycleVie2.setAdapter(agentAdapter2 = new AgentAdapter2(context));
            // The nested adapter gets its own copy of the member list, not the group's list
            // itself.
            List<AgentData.Result.FocusUserList> focusUsers = new ArrayList<>(data.getFocusUserList());
            lists = focusUsers;
            agentAdapter2.setLists(focusUsers, null);
            iv_arrows.setImageResource(R.mipmap.icon_arrow_down2);
            //二级布局点击事件
            agentAdapter2.setClick(new MyClickListener<AgentData.Result.FocusUserList>() {
                @Override
                public void onClick(AgentData.Result.FocusUserList data, int position) {
                    // The nested position passed on is the member's index within its group, not
                    // the group row's position.
                    if (mClick3 != null) {
                        mClick3.onClick(data,position);
                    }
                }
            });
            agentAdapter2.setMoveClick(new MyClickListener<AgentData.Result.FocusUserList>() {
                @Override
                public void onClick(AgentData.Result.FocusUserList data, int position) {
                    if (mClick4 != null) {
                        mClick4.onClick(data,position);
                    }
                }
            });
        } else {
            // A recycled row that was expanded for another group is hidden again here.
            recycleVie2.setVisibility(View.GONE);
            iv_arrows.setImageResource(R.mipmap.icon_arrow_right2);
        }

        // The group row's position is captured at bind time and passed to the listener with the
        // group.
        rl_title.setOnClickListener(v -> {
            if (mClick!=null){
                mClick.onClick(data,position);
            }
        });

        iv_more.setOnClickListener(v -> {
            if (mClick2!=null){
                mClick2.onClick(data,position);
            }
        });
    }


    public  void setClick(MyClickListener<AgentData.Result> click){
        mClick = click;
    }

    public  void setMoreClick(MyClickListener<AgentData.Result> click){
        mClick2 = click;
    }

    public  void setBlackClick(MyClickListener<AgentData.Result.FocusUserList> click){
        mClick3 = click;
    }


    public  void setMoveClick(MyClickListener<AgentData.Result.FocusUserList> click){
        mClick4 = click;
    }

}
