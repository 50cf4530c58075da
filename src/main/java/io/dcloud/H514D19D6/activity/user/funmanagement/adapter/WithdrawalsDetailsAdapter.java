/*
 * Binds each withdrawal record to one row of the item_funddetails layout, showing the result of
 * dateToWeek on the date part, month and day, a status label, an optional month header, the amount
 * and a summary line. Status codes 10 to 13 pick a label from the status array, and any other code
 * shows an empty label. A tap on the row passes the record and its position to the listener set
 * through setOnClick, if one is set.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.WithdrawalsDetailsBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.text.DecimalFormat;

import org.xutils.common.util.LogUtil;

/**
 * 提现明细适配器
 */

public class WithdrawalsDetailsAdapter extends MySimpleStateRvAdapter<WithdrawalsDetailsBean.UserWithdrawListBean> {
    /**
     * Shared Util instance; only its dateToWeek is used here, and its result fills tv_day.
     */
    private final Util util = Util.getInstance();
     /**
      * Labels are indexed by status code minus 10, so code 10 takes the first entry and 13 the
      * last.
      */
     String[] status = {"处理中","已完成","已撤销","审核中"};

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_funddetails;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, final WithdrawalsDetailsBean.UserWithdrawListBean data, State state) {
        // Any exception while binding is only logged. The views not yet set then keep what they
        // showed for an earlier row.
        try{
            RelativeLayout item=holder.getView(R.id.item);
            String time = data.getApplyDate();
            // Only the text before the first space is used as the date; with no space, split
            // returns the whole string.
            String[] split = time.split(" ");
            String date = split[0];
            holder.setText(R.id.tv_day,util.dateToWeek(date));
            // Keeps what follows the first hyphen, so a year-month-day string becomes month-day;
            // with no hyphen, indexOf gives -1, the start becomes 0 and the whole date is shown.
            holder.setText(R.id.tv_date,date.substring(date.indexOf("-")+1,date.length()).toString());
            // The range check keeps the index inside the array, so codes below 10 or above 13 show
            // "" rather than throwing.
            holder.setText(R.id.tv_type,(data.getStatus()>=10&&data.getStatus()-10<status.length)?status[data.getStatus()-10]:"");
            if (data.isShowMonth()){// 如果显示月份，设置对应字段为true
                holder.setViewVisibleGone(R.id.tv_month,true);
                holder.setText(R.id.tv_month,data.getMonth());
            }else{
                holder.setViewVisibleGone(R.id.tv_month,false);
            }
            holder.setText(R.id.tv_detailed,""+data.getBal());
            // Status 12 shows the whole balance as returned; every other status shows the balance
            // minus the fee, e.g. Bal 100 and Fee 2 give 98 received and 2 deducted.
            if (data.getStatus()==12){
                holder.setText(R.id.tv_describe,"返还资金"+data.getBal()+"元");
            }else{
                holder.setText(R.id.tv_describe,"实际到账"+(data.getBal()-data.getFee())+"元,扣除服务费"+data.getFee()+"元");
            }
            // A new listener is attached on each bind so that it captures this row's data and
            // position, not those of a recycled row.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set after binding still
                    // receives taps.
                    if (mOnClick == null) {
                        return;
                    }
                    mOnClick.onClick(data, position);
                }
            });
        }catch (Exception e){
            LogUtil.e(e.toString());
        }

    }
    /**
     * Null until setOnClick is called; taps are ignored while it is null.
     */
    private MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> mOnClick;

    public void setOnClick(MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> onClick) {
        mOnClick = onClick;
    }

    /**
     * True when the fractional part is under 1e-10, e.g. 3.0 gives true and 3.5 gives false.
     */
    public static boolean isIntegerForDouble(double obj){
        double eps = 1e-10;  // 精度范围
        return obj-Math.floor(obj) < eps;
    }
    /**
     * Integer values print as int text (5.0 gives "5"), and others use the "#.00" pattern (5.5
     * gives "5.50").
     */
    private String getPrice(Double obj){
        DecimalFormat df = new DecimalFormat("#.00");//格式化小数
        String s=new Double(obj).intValue()+"";//返回类型字符串
        String num = isIntegerForDouble(obj)?s:df.format(obj);//返回的是String类型
        return num+"";
    }
}
