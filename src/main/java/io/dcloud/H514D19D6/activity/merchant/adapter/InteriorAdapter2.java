/*
 * Binds one member row in a group's nested list: the avatar, nickname, uid and check mark, a
 * settlement rate with an order count, and a divider.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class InteriorAdapter2 extends MySimpleStateRvAdapter<AgentData.Result.FocusUserList> {

    private Activity context;

    public InteriorAdapter2(Activity context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AgentData.Result.FocusUserList data, State state) {
        CircleImageView head = (CircleImageView) holder.getView(R.id.iv_head);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView game = (TextView) holder.getView(R.id.tv_game);
        TextView order = (TextView) holder.getView(R.id.tv_order_num);
        ImageView quan = (ImageView) holder.getView(R.id.iv_quan);
        View view = holder.getView(R.id.view);
        // Glide loads the avatar only when a URL is present. Otherwise the default image is set,
        // which also replaces any avatar left on a recycled row.
        if(data.getIconUrl()!=null&&!TextUtils.isEmpty(data.getIconUrl())) {
            Glide.with(context).load(data.getIconUrl()).into(head);
        }else{
            head.setImageResource(R.mipmap.bg_dlt_default);
        }
        name.setText(data.getNickname());
        game.setText(data.getUid());
        // The check image follows the member's isCheck flag. This adapter sets no click handling
        // for it.
        if(data.isCheck()){
            quan.setImageResource(R.mipmap.bounty_check);
        }else{
            quan.setImageResource(R.mipmap.bounty_empty);
        }
        String rate;
        // A whole-number rate drops its decimal part, so 85.0 shows as 85 while 85.5 keeps its
        // digits.
        if(data.getAcceptCancelRate()%1 == 0){
            rate = (int)data.getAcceptCancelRate() + "";
        }else{
            rate = String.valueOf(data.getAcceptCancelRate());
        }
        order.setText("15天结算率: " + rate + "% | " +data.getAcceptCount() +"单");
        // The divider is hidden under the last row only. For example, with 4 members it is hidden
        // on the row at position 3.
        if(position == getItemCount()-1){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_interor;
    }
}
