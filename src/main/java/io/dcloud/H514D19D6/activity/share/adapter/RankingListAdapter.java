/*
 * Binds ranking rows of item_rankinglist: avatar loaded by URL, nickname, team additions, total
 * orders and bonus as prefixed text. Rank is shown as a medal image for the first three rows and
 * as a number below them.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.URankBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RankingListAdapter extends MySimpleStateRvAdapter<URankBean> {
    private MyClickListener<String> mPayClick;

    public RankingListAdapter() {
    }


    @Override
    public int layoutId(int itemType) {
        return R.layout.item_rankinglist;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final URankBean data, final State state) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageLoader.getInstance().displayImage(data.getIconUrl(),iv_head);
        TextView tv_sequence = holder.getView(R.id.tv_sequence);
        // Labels are built in code, e.g. the bonus row reads 奖金： followed by PreBal and 元.
        holder.setText(R.id.tv_name,"昵称："+data.getNickname());
        holder.setText(R.id.tv_register_count,"团队新增："+data.getLevelUser());
        holder.setText(R.id.tv_order_count,"总接单："+data.getAcceptCount());
        holder.setText(R.id.tv_bonus,"奖金："+data.getPreBal()+"元");
        // Positions 0, 1 and 2 show gold, silver and bronze medals with the number hidden. Later
        // positions hide the medal and show a 1-based rank, e.g. position 3 shows "4". Every
        // branch sets both views because holders are reused across positions.
        if(position==0){
            holder.setImageResource(R.id.iv_level,R.mipmap.icon_gold_medal);
            holder.setViewVisibleGone(R.id.iv_level,true);
            tv_sequence.setVisibility(View.GONE);
        }else if(position==1){
            holder.setImageResource(R.id.iv_level,R.mipmap.icon_silver_medal);
            holder.setViewVisibleGone(R.id.iv_level,true);
            tv_sequence.setVisibility(View.GONE);
        }else if(position==2){
            holder.setImageResource(R.id.iv_level,R.mipmap.icon_bronze_medal);
            holder.setViewVisibleGone(R.id.iv_level,true);
            tv_sequence.setVisibility(View.GONE);
        }else{
            holder.setViewVisibleGone(R.id.iv_level,false);
            tv_sequence.setVisibility(View.VISIBLE);
            tv_sequence.setText((position+1)+"");
        }



    }


    public void setPayClick(MyClickListener<String> click) {
        mPayClick = click;
    }
}
