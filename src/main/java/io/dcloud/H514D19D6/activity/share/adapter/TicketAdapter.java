/*
 * Renders exchange items as rows of item_exchange_quan. Each item's Value1 price is compared with
 * the user's training gold from Util, which styles the button either as an exchange action or as a
 * shortfall notice. A tap on the button passes the item and its position to the listener given to
 * setPayClick.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.ExChangeData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class TicketAdapter extends MySimpleStateRvAdapter<ExChangeData.Result> {


    private MyClickListener<ExChangeData.Result> click;
    /**
     * Needed for the Glide load and for resolving drawables and colors, so the constructor
     * argument must not be null.
     */
    private Context context;

    public  TicketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ExChangeData.Result data, State state) {
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvRed = (TextView) holder.getView(R.id.tv_red);
        TextView tvBt = (TextView) holder.getView(R.id.tv_bt);

        tvRed.setText(data.getValue1());
        tvName.setText(data.getName());
        // A null or empty Pic uses the bundled quan_10 image instead of a Glide load.
        if (data.getPic() != null && !data.getPic().equals("")){
            Glide.with(context).load(data.getPic()).into(ivPic);
        }else {
            ivPic.setImageResource(R.mipmap.quan_10);
        }
        // Value1 must be a decimal integer string or parseInt throws. A price equal to the balance
        // counts as enough. With Value1 "30" and 12 gold, the else branch shows "还需18代练金".
        int myMoney = Util.getUserInfoList().getTrainingGold();
        //代练金够不够兑换
        if (Integer.parseInt(data.getValue1()) <= myMoney){
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_51));
            tvBt.setText("兑换");
            tvBt.setTextColor(context.getResources().getColor(R.color.white));
            tvBt.setTextSize(5,26);
        }else {
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_fefe));
            tvBt.setText("还需"+(Integer.parseInt(data.getValue1()) - myMoney)+"代练金");
            tvBt.setTextColor(context.getResources().getColor(R.color.ys8686));
            tvBt.setTextSize(5,20);
        }


        // The lambda captures this bind's data and position. Without a listener the tap is
        // ignored.
        tvBt.setOnClickListener(v -> {
            if (click != null){
                click.onClick(data,position);
            }
        });


    }


    public void setPayClick(MyClickListener<ExChangeData.Result> payClick) {
        click = payClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_exchange_quan;
    }

}
