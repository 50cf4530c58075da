/*
 * Binds freeze records into list rows, turning the Status and FreezeType codes into labels through
 * the two arrays and showing a month header only on flagged rows. The whole bind runs in one try,
 * so a bad record is only logged, and the row keeps its old contents without a new click listener.
 * Taps reach the listener set through setOnClick along with the row's position.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FrozenBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.text.DecimalFormat;

import org.xutils.common.util.LogUtil;

public class FrozenDetailsAdapter extends MySimpleStateRvAdapter<FrozenBean.UserMoneyFreezeListBean> {
    private MyClickListener<FrozenBean.UserMoneyFreezeListBean> mOnClick;
    /**
     * Indexed by freeze type minus 10, so codes 10 to 21 map onto its twelve entries.
     */
    String[] FreezeType = {"代练预付款","订单保证金","效率保证金","提现","订单补款","高级代练认证保证金","陪练认证保证金", "其它", "托管订单预付款", "托管订单补款", "托管服务费","人寿保险预付款"};
    /**
     * Indexed by status minus 10, so 10, 11 and 12 pick its three entries; any other status throws
     * and the bind ends in the catch.
     */
    String[] Status = {"冻结","解冻","提现"};
       
    private final Util util = Util.getInstance();

    public FrozenDetailsAdapter(){
    }
    
    @Override
    public void handleData(MyRvViewHolder holder, int position, FrozenBean.UserMoneyFreezeListBean data,State state) {
        try {
            RelativeLayout item = (RelativeLayout) holder.getView(R.id.item);
            // Keeps the text before the first space, passes it to util.dateToWeek for tv_day, and
            // drops everything up to the first dash for tv_date, so a date part yyyy-03-07 shows
            // as 03-07.
            String date = data.getFreezeDate().split(" ")[0];
            holder.setText(R.id.tv_day, util.dateToWeek(date));
            holder.setText(R.id.tv_date, date.substring(date.indexOf("-") +1, date.length()));
            holder.setText(R.id.tv_type, Status[data.getStatus()-10]);
            if(data.isShowMonth()){
                holder.setViewVisibleGone(R.id.tv_month, true);
                holder.setText(R.id.tv_month, data.getMonth());
            }else{
                holder.setViewVisibleGone(R.id.tv_month, false);
            }
            holder.setText(R.id.tv_detailed, data.getFreezeBal()+"");

            // Type 17 skips the array and falls through to the last branch, which shows 其它. Codes
            // above 21 other than 23 also show 其它, and codes under 10 give a negative index that
            // the catch absorbs.
            if(data.getFreezeType() <= 21 && data.getFreezeType() != 17)
                holder.setText(R.id.tv_describe, FreezeType[data.getFreezeType()-10]);
            else if(data.getFreezeType() == 23 ){
                String moneyType = "";
                // Clears text left over from a recycled row before the serial number is checked.
                holder.setText(R.id.tv_describe, moneyType);
                // For type 23, RelaSerialNo looks like "X-n", and n of 1, 2 or 3 picks the label.
                // Any other n, or a value with no "-", leaves tv_describe empty in this bind.
                if(!"".equals(data.getRelaSerialNo()) && data.getRelaSerialNo().contains("-")){
                    String[] num = data.getRelaSerialNo().split("-");
                    if(num[1].equals("1")){
                        moneyType = "订单五杀赏金预付款";
                        holder.setText(R.id.tv_describe, moneyType);
                    }else if(num[1].equals("2")){
                        moneyType = "订单连胜赏金预付款";
                        holder.setText(R.id.tv_describe, moneyType);
                    }else if(num[1].equals("3")){
                        moneyType = "订单胜率赏金预付款";
                        holder.setText(R.id.tv_describe, moneyType);
                    }
                }
            }
            else
                holder.setText(R.id.tv_describe, "其它");


            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClick == null){
                        return;
                    }else{
                        mOnClick.onClick(data, position);
                    }

                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    //判断一个double是否是整数
    public static boolean isIntegerForDouble(double obj) {
        // Checks whether the fraction part is below a tolerance: 3.0 leaves 0 and is true, 3.25
        // leaves 0.25 and is false; -2.0 is also true.
        return obj - Math.floor(obj) < 1e-10;
    }

    //判断是否是含小点的数字，是则截取小数点后的两位
    private String getPrice(Double money) {
        DecimalFormat format = new DecimalFormat("#.00");
        // Whole values print with no decimals, so 5.0 gives 5. Others use #.00, so 5.5 gives 5.50,
        // and 0.5 gives .50 because # drops the leading zero.
        String result = (isIntegerForDouble(money) ? new Double(money).intValue()+"" : format.format(money) + "");
        return result;
    }


    public void setOnClick(MyClickListener<FrozenBean.UserMoneyFreezeListBean> listener){
        mOnClick = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_funddetails;
    }
}
