/*
 * Binds balance-change records into rows of item_funddetails2. Each row shows the money type as a
 * badge, the money name, the signed change amount, a time label rebuilt from ChangeDate, and an
 * optional memo. The sign of ChangeBal picks both the badge background and the amount colour. Taps
 * reach the listener set through setOnClick with the row's position.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.MoneyChangeBean2;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class FunDetailsAdapter2 extends MySimpleStateRvAdapter<MoneyChangeBean2.ResultBean> {
    private MyClickListener<MoneyChangeBean2.ResultBean> mOnClick;
    private final Context mContext;

    public FunDetailsAdapter2(Context context){
        mContext = context;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, MoneyChangeBean2.ResultBean data,  State state) {
        RelativeLayout item = (RelativeLayout) holder.getView(R.id.rl_item);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        TextView tvMoneyContent = (TextView) holder.getView(R.id.tv_money_content);
        if(data.isShowMonth()) {
            holder.setViewVisibleGone(R.id.tv_month, true);
            holder.setText(R.id.tv_month, data.getMonth());
        }else{
            holder.setViewVisibleGone(R.id.tv_month, false);
        }
        // 设置订单的类别
        tvType.setText(data.getMoneyType());
        // ChangeBal is a string parsed here, so a non-numeric value throws out of the bind.
        // Negatives print as given, for example -12.5, in text_color_lord. Zero and positives get
        // a plus sign in orange, so 0 prints as +0 and 8 as +8.
        if(Double.parseDouble(data.getChangeBal()) < 0){
            tvMoney.setText(data.getChangeBal()+ "" );
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_blue));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_color_lord));
        }else{
            tvMoney.setText("+"+data.getChangeBal() + "");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_red));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        // 设置订单明细
        tvContent.setText(data.getMoneyName());

        // 设置时间
        // 把日期处理成例如：2月22日
        String date = data.getChangeDate().split(" ")[0];
        // This follows the same rules as the freeze list's time label: two-digit month and day and
        // a colon in the time are required. For yyyy-11-03 14:07:59 the label reads 11月3日 14:07.
        String time = data.getChangeDate().split(" ")[1];
        time = time.split(":")[0]+":"+time.split(":")[1];
        String month = date.split("-")[1];
        String day = date.split("-")[2];
        String m1 = month.substring(0, 1);
        String m2 = month.substring(1, 2);
        String d1 = day.substring(0, 1);
        String d2 = day.substring(1, 2);
        month = m1.equals("0") ? m2 +"月" : month+"月";
        day = d1.equals("0") ? d2 +"日" : day+"日";
        String value = month + day;
        tvTime.setText(value +" "+ time);

        // 判断是否有备注
        if (data.getMemo().equals("")){
            tvMoneyContent.setVisibility(View.INVISIBLE);
        }else{
            tvMoneyContent.setVisibility(View.VISIBLE);
            tvMoneyContent.setText(data.getMemo());
        }
        item.setOnClickListener(v -> {
            if(mOnClick == null){
                return;
            }else{
                mOnClick.onClick(data, position);
            }

        });
    }

    public void setOnClick(MyClickListener<MoneyChangeBean2.ResultBean> listener){
        mOnClick = listener;
    }

    @Override
    public int layoutId(int viewType) {
        // Every view type maps to this one layout.
        return R.layout.item_funddetails2;
    }
}
