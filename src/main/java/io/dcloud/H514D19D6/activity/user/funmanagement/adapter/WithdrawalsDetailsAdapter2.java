/*
 * Binds each withdrawal record to one row of item_funddetails3: a short status tag, blue for
 * status 11 and red for any other code, the amount, a status sentence and a time label built from
 * the apply date. Status 10 also shows a second line under the amount. The Context passed to the
 * constructor supplies the drawables and the text colour. A tap on the row goes to the listener
 * set through setOnClick.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.WithdrawalsDetailsBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.text.DecimalFormat;

/**
 * 提现明细适配器
 */

public class WithdrawalsDetailsAdapter2 extends MySimpleStateRvAdapter<WithdrawalsDetailsBean.UserWithdrawListBean> {
     /**
      * Indexed by status code minus 10, covering codes 10 to 14.
      */
     String[] status = {"处理","完成","撤销","审核","延迟"};
     private final Context mContext;

    /**
     * The context is kept for resource lookups during binding.
     */
    public WithdrawalsDetailsAdapter2(Context context) {
        this.mContext=context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_funddetails3;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, final WithdrawalsDetailsBean.UserWithdrawListBean data, State state) {
        RelativeLayout llItem=holder.getView(R.id.rl_item);
        TextView tvType=holder.getView(R.id.tv_type);
        TextView tvContent=holder.getView(R.id.tv_content);
        TextView tvTime=holder.getView(R.id.tv_time);
        TextView tvMoney=holder.getView(R.id.tv_money);

        TextView tvMoneyContent=holder.getView(R.id.tv_money_content);
        // Hidden first on each bind because rows are reused; only status 10 makes it visible
        // again.
        tvMoneyContent.setVisibility(View.INVISIBLE);
        if (data.isShowMonth()){// 如果显示月份，设置对应字段为true
            holder.setViewVisibleGone(R.id.tv_month,true);
            holder.setText(R.id.tv_month,data.getMonth());
        }else{
            holder.setViewVisibleGone(R.id.tv_month,false);
        }
        tvType.setText(status[data.getStatus()-10]);
        if (data.getStatus()==11){
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_blue));
        }else{
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_red));
        }
        // getPrice formats the balance, e.g. 12.0 gives "12.00".
        tvMoney.setText(getPrice(data.getBal()));
        tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333));

        if (data.getStatus()==10){
            tvContent.setText("提现处理中");
            tvMoneyContent.setVisibility(View.VISIBLE);
            tvMoneyContent.setText("24小时内到账");
        }else if (data.getStatus()==11){
            tvContent.setText("提现已完成");
        }else if (data.getStatus()==12){
            tvContent.setText("提现已撤销");
        }else if (data.getStatus()==13){
            tvContent.setText("提现审核中");
        }else if (data.getStatus()==14){
            tvContent.setText("提现延迟");
        }
        String time = data.getApplyDate();
        String[] split = time.split(" ");
        String date = split[0];
        // The apply date needs a space before the time part; without one, split has a single
        // element and this index throws.
        String time2 = split[1];
        // Keeps only hours and minutes, so a value with seconds, such as "10:34:56", becomes
        // "10:34".
        String t=time2.split(":")[0]+":"+time2.split(":")[1];// 10:34
        // Month and day are the second and third hyphen fields; the substring calls below expect
        // each to be at least two characters long.
        String m= date.split("-")[1]; //月
        String d= date.split("-")[2]; //日
        String m0=m.substring(0,1);
        String m1=m.substring(1,2);
        String d0=d.substring(0,1);
        String d1=d.substring(1,2);
        String mon;
        String day;
        // A leading zero is dropped, so "05" gives "5月" while "12" gives "12月"; the day is handled
        // the same way, so "03" gives "3日".
        if (m0.equals("0")){
            mon=m1+"月";
        }else{
            mon=m+"月";
        }
        if (d0.equals("0")){
            day=d1+"日";
        }else{
            day=d+"日";
        }
        String time3=mon+day;

        tvTime.setText(time3+" "+t);
        // Set on each bind so that the listener captures this row's data and position.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }
    /**
     * Null until setOnClick is called; taps are ignored while it is null.
     */
    private MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> mOnClick;

    public void setOnClick(MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> onClick) {
        mOnClick = onClick;
    }

    /**
     * True when the fractional part is under 1e-10, e.g. 7.0 gives true and 7.25 gives false.
     */
    public static boolean isIntegerForDouble(double obj){
        double eps = 1e-10;  // 精度范围
        return obj-Math.floor(obj) < eps;
    }
    /**
     * Integer values go through "#.00" (5.0 gives "5.00"), and other values use Double's own text
     * (5.5 gives "5.5").
     */
    private String getPrice(Double obj){
        DecimalFormat df = new DecimalFormat("#.00");//格式化小数
        String num = isIntegerForDouble(obj)?(df.format(obj)):obj+"";//返回的是String类型
        return num+"";
    }
}
