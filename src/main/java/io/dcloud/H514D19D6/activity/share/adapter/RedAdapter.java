/*
 * Binds exchange rows of item_exchange_red: name, cost, a picture, and a button whose look depends
 * on whether the user's training gold covers the cost. Button taps go to the listener set through
 * setPayClick.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.view.View;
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

/**
 * 兑换列表适配器
 */
public class RedAdapter extends MySimpleStateRvAdapter<ExChangeData.Result> {
    private Context context;

    public RedAdapter(Context context) {
        this.context = context;
    }

    private MyClickListener<ExChangeData.Result> click;

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ExChangeData.Result data, final State state) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvRed = holder.getView(R.id.tv_red);
        TextView tvBt = holder.getView(R.id.tv_bt);
        tvName.setText(data.getName());
        tvRed.setText(data.getValue1());
        // A picture URL takes priority. Without one, only values "30", "50" and "100" set an
        // image, and any other value clears the recycled view's previous image.
        if(data.getPic()!=null&&!data.getPic().equals("")){
            Glide.with(context).load(data.getPic()).into(ivPic);
        }else{

            if(data.getValue().equals("30")){
                ivPic.setImageResource(R.mipmap.money_30);
            }else if(data.getValue().equals("50")){
                ivPic.setImageResource(R.mipmap.money_50);
            }else if(data.getValue().equals("100")){
                ivPic.setImageResource(R.mipmap.money_100);
            }else{
                ivPic.setImageDrawable(null);
            }
        }
        // The cost in value1 is parsed as an integer and compared with the user's training gold; a
        // non-numeric value1 makes Integer.parseInt throw.
        int count = Util.getUserInfoList().getTrainingGold();
        // When affordable the button shows 兑换 on bg_bt_51. Otherwise it shows the shortfall, e.g.
        // cost "300" with 120 gold gives "还需180代练金". Unit 5 in setTextSize is TypedValue's
        // millimetre unit.
        if(Integer.parseInt(data.getValue1())<=count){
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_51));
            tvBt.setText("兑换");
            tvBt.setTextColor(context.getResources().getColor(R.color.white));
            tvBt.setTextSize(5,26);
        }else {
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_fefe));
            tvBt.setText("还需"+(Integer.parseInt(data.getValue1())-count)+"代练金");
            tvBt.setTextColor(context.getResources().getColor(R.color.ys8686));
            tvBt.setTextSize(5,20);
        }
        // The tap reaches the listener whether or not the item is affordable; the button's look
        // does not block it.
        tvBt.setOnClickListener(v -> {
            if (click != null) {
                click.onClick(data, position);
            }
        });
    }

    public void setPayClick(MyClickListener<ExChangeData.Result> click) {
        this.click = click;
    }

    @Override
    public int layoutId(int itemType) {
        return R.layout.item_exchange_red;
    }
}
