/*
 * Binds freeze records into rows of item_funddetails3. Each row shows a month header when flagged,
 * a type badge whose background follows Status, the money name, the frozen balance as given, and a
 * time label rebuilt from FreezeDate. Unlike FrozenDetailsAdapter, nothing here is inside a try,
 * so a malformed record throws out of the bind. Taps reach the listener set through setOnClick
 * with the row's position and are ignored while none is set.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FrozenBean2;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.text.DecimalFormat;

public class FrozenDetailsAdapter2 extends MySimpleStateRvAdapter<FrozenBean2.Result> {
    private MyClickListener<FrozenBean2.Result> mOnClick;
    String[] FreezeType = {"代练预付款","订单保证金","效率保证金","提现","订单补款","高级代练认证保证金","陪练认证保证金", "其它", "托管订单预付款", "托管订单补款", "托管服务费","人寿保险预付款"};
    String[] Status = {"冻结","解冻","提现"};

    private final Util util = Util.getInstance();
    private final Context mContext;

    public FrozenDetailsAdapter2(Context context){
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, FrozenBean2.Result data, State state) {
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
        if(data.getStatus() == 11){
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_red2));
        }else if(data.getStatus() == 10){
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_red));
        }
        StringBuffer stringBuffer = new StringBuffer( data.getMoneyType());
        // Breaks the badge text after its second character so it wraps onto two lines: a
        // four-character type becomes two lines of two, and two characters or fewer stay
        // unchanged.
        if(stringBuffer.length() > 2){
            stringBuffer.insert(2,"\n");
        }
        tvType.setText(stringBuffer.toString());
        // 设置订单明细
        tvContent.setText(data.getMoneyName());

        tvMoney.setText(data.getFreezeBal()+"");
        // 设置时间
        // 把日期处理成例如：2月22日
        String date = data.getFreezeDate().split(" ")[0];
        // FreezeDate needs a space before the time, a colon in the time, and two-digit month and
        // day, or a split index or substring below throws. Trace for date yyyy-02-05 and time
        // 09:30:15: month 02 loses its zero and becomes 2月, day 05 becomes 5日, and the time keeps
        // 09:30, so the label reads 2月5日 09:30.
        String time = data.getFreezeDate().split(" ")[1];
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
    }

    //判断一个double是否是整数
    public static boolean isIntegerForDouble(double obj) {
        // A fraction part under 1e-10 counts as whole: 4.0 is true and 4.5 is false.
        return obj - Math.floor(obj) < 1e-10;
    }

    //是整数则格式化为两位小数，否则原样输出
    private String getPrice(Double money) {
        DecimalFormat format = new DecimalFormat("#.00");
        // Worked values: 4.0 formats as 4.00, while 4.5 prints as 4.5.
        String result = isIntegerForDouble(money) ? format.format(money) : money + "";
        return result;
    }


    public void setOnClick(MyClickListener<FrozenBean2.Result> listener){
        mOnClick = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_funddetails3;
    }
}
