/*
 * Binds benefit entries into rows of the item_equity layout with an icon from getUrl, a title, a
 * hint and an optional money badge.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.EquityEt;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class EquityAdapter extends MySimpleStateRvAdapter<EquityEt> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, EquityEt data, State state) {
        holder.setImageResource(R.id.iv_icon,data.getUrl());
        holder.setText(R.id.txt_title,data.getTitle());
        holder.setText(R.id.txt_hint,data.getHint());
        RelativeLayout money_rl=(RelativeLayout) holder.getView(R.id.money_rl);
        TextView money_tv=(TextView) holder.getView(R.id.money_tv);
        // Money 0 hides the badge with INVISIBLE so its space is kept. Otherwise the badge shows a
        // full-width yen sign before the amount.
        if(data.getMoney()==0){
            money_rl.setVisibility(View.INVISIBLE);
        }else{
            money_rl.setVisibility(View.VISIBLE);
            money_tv.setText("￥"+data.getMoney());
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_equity;
    }
}
