/*
 * Renders exchange items as rows of item_exchange_week. The name is split across two labels, and a
 * card image is chosen from the name when no picture is given. The button compares the item's
 * Value1 price with the user's training gold from Util and either offers the exchange or shows how
 * much is missing. Tapping it reports the item and its position to the listener from setPayClick.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.util.TypedValue;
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

public class WeekAdapter extends MySimpleStateRvAdapter<ExChangeData.Result> {


    private MyClickListener<ExChangeData.Result> click;
    private Context context;

    public WeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ExChangeData.Result data, State state) {
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvName1 = (TextView) holder.getView(R.id.tv_name1);
        TextView tvRed = (TextView) holder.getView(R.id.tv_red);
        TextView tvBt = (TextView) holder.getView(R.id.tv_bt);

        tvRed.setText(data.getValue1());
        if (data.getPic() != null && !data.getPic().equals("")) {
            Glide.with(context).load(data.getPic()).into(ivPic);
        } else {
            // "周卡" is checked first, so a name containing both picks car_week. A name with neither
            // sets no image here. getName() must be non-null on this path.
            if (data.getName().contains("周卡")){
                ivPic.setImageResource(R.mipmap.car_week);
            }else if (data.getName().contains("月卡")){
                ivPic.setImageResource(R.mipmap.car_mounth);
            }

        }
        // Value1 must parse as an int. A price equal to the gold balance counts as affordable.
        // With price 50 and balance 20, the button reads "还需30代练金".
        int myMoney = Util.getUserInfoList().getTrainingGold();
        //代练金够不够兑换
        if (Integer.parseInt(data.getValue1()) <= myMoney) {
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_51));
            tvBt.setText("兑换");
            tvBt.setTextColor(context.getResources().getColor(R.color.white));
            tvBt.setTextSize(TypedValue.COMPLEX_UNIT_MM, 26);
        } else {
            tvBt.setBackground(context.getResources().getDrawable(R.drawable.bg_bt_fefe));
            tvBt.setText("还需" + (Integer.parseInt(data.getValue1()) - myMoney) + "代练金");
            tvBt.setTextColor(context.getResources().getColor(R.color.ys8686));
            tvBt.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20);
        }
        // A name without a comma goes whole into tvName and tvName1 is empty. "Card, 7 days"
        // gives "Card" and "7 days", and only the second part is trimmed.
        String[] ssName = data.getName().split(",");
        tvName.setText(ssName[0]);
        tvName1.setText(ssName.length > 1 ? ssName[1].trim() : "");

        // Set on every bind, so a recycled row reports its most recent item and position. Without
        // a listener nothing happens.
        tvBt.setOnClickListener(v -> {
            if (click != null) {
                click.onClick(data, position);
            }
        });


    }


    public void setPayClick(MyClickListener<ExChangeData.Result> payClick) {
        click = payClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_exchange_week;
    }

}
