/*
 * Binds one row of a charm-value history list: an optional month header, the signed balance
 * change, a title and detail picked by the record's change type, and a short timestamp. The
 * timestamp is rebuilt by splitting the change date string on space, dash and colon, then dropping
 * a leading zero from the month and the day.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.CharmData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class CharmAdapter extends MySimpleStateRvAdapter<CharmData.Result> {


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_charm;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, CharmData.Result data, State state) {
        TextView tvMonth = (TextView) holder.getView(R.id.tv_month);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        // Only rows flagged for it show the month header. The else branch hides it again because a
        // recycled row may still show the header from an earlier item.
        if (data.isShowMonth()) {
            tvMonth.setVisibility(View.VISIBLE);
            tvMonth.setText(data.getMonth());
        } else {
            tvMonth.setVisibility(View.GONE);
        }

        // Only positive changes get an explicit "+": 5 shows as "+5", -3 shows as "-3" from its
        // own sign, and 0 shows as "0".
        if (data.getChangebal() > 0) {
            tvMoney.setText("+" + data.getChangebal());
        } else {
            tvMoney.setText("" + data.getChangebal());
        }
        // Types 10, 12 and 13 each pick one gift title and use the record's comment as the detail.
        // Any other type falls through to the fixed withdrawal title and detail.
        if (data.getChangetype() == 10) {
            tvTitle.setText("获赠礼物   (组排)");
            tvDetail.setText(data.getComment());
        } else if(data.getChangetype() == 12){
            tvTitle.setText("获赠礼物   (订单)");
            tvDetail.setText(data.getComment());
        } else if(data.getChangetype() == 13){
            tvTitle.setText("获赠礼物   (动态)");
            tvDetail.setText(data.getComment());
        } else{
            tvTitle.setText("魅力值提现");
            tvDetail.setText("提现至星河余额");
        }

        // changedate is "yyyy-MM-dd HH:mm:ss"; shown as "M月d日 HH:mm" without leading zeros
        String time1 = data.getChangedate().split(" ")[0];
        String time11 = data.getChangedate().split(" ")[1];
        String time2 = time11.split(":")[0] + ":" + time11.split(":")[1];
        String time3 = time1.split("-")[1];
        String time4 = time1.split("-")[2];
        // Month and day must each be at least two characters, since characters 0 and 1 are read
        // directly. A month "07" becomes "7月" while "12" stays "12月", and the day follows the same
        // rule.
        String time5 = time3.substring(0, 1);
        String time6 = time3.substring(1, 2);

        String time7;
        String time8 = time4.substring(0, 1);
        String time9 = time4.substring(1, 2);
        if (time5.equals("0")) {
            time7 = time6 + "月";
        } else {
            time7 = time3 + "月";

        }
        String time10;
        if (time8.equals("0")) {
            time10 = time9 + "日";
        } else {
            time10 = time4 + "日";

        }

        String timeFinal = time7 + time10;

        tvTime.setText(timeFinal + " " + time2);

    }
}
