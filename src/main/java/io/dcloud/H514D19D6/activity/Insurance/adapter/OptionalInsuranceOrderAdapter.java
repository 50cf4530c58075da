/*
 * Binds the insurable orders shown inside the details row: role, serial number, rank, a check icon
 * and a countdown. The row whose position equals the shared State's pos shows the checked icon, so
 * selection depends entirely on whoever updates that State and refreshes the adapter. A row tap
 * only forwards the bean and position to the click listener.
 */
package io.dcloud.H514D19D6.activity.Insurance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.Insurance.entity.OptionalInsuranceOrderBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.view.TimeTextView;

/**
 * 可保险订单adapter
 */
public class OptionalInsuranceOrderAdapter extends MySimpleStateRvAdapter<OptionalInsuranceOrderBean.ResultBean>{
    private Context mContext;

    public OptionalInsuranceOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_optinsrance_order;
    }

    @Override
    public void handleData(final MyRvViewHolder holder,final  int position, final OptionalInsuranceOrderBean.ResultBean data, State stateBean) {
        // The tap reports the position of this binding; it does not change the check icon itself.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null){
                    mItemClick.onClick(data, position);
                }
            }
        });
        holder.setText(R.id.txt_acount,"游戏角色：" + data.getNActor());
        holder.setText(R.id.txt_sno,data.getSerialNo());
        holder.setText(R.id.txt_duan,"保障段位："+data.getRank());

        ImageView iv = (ImageView) holder.getView(R.id.iv_check);
        if (stateBean != null ) {
            int unchecl = R.mipmap.icon_gray_uncheck;
            // A pos of -1 matches no row, so every icon shows unchecked.
            iv.setImageResource(stateBean.getPos() == position ? R.mipmap.icon_check_task : unchecl);
        }else {
            iv.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        String ns = data.getLastDate();
        // The last-purchase date string is converted to milliseconds and handed to the
        // TimeTextView.
        long time = TimeUtil.getTimeMill(ns);//毫秒值
        TimeTextView timeText = (TimeTextView) holder.getView(R.id.txt_countdown);
        timeText.setTimes(time);
    }
    /**
     * Formats only when more than 1000 units remain.
     */
    private void setTime(TextView timeText,long time){
        if (time > 1000) {
            setTimeShow(time,timeText);
        }
    }
    /**
     * Splits a count of seconds into hours, minutes and seconds, steps it back one second with a
     * borrow, and pads each part to two digits. For example, 3600 gives 1, 0, 0; the seconds drop
     * to -1, borrowing through minutes and hours gives 00:59:59.
     */
    private  void setTimeShow(long time,TextView cd){
        int hour;
        int minute;
        int ss;
        hour = (int) (time/3600);
        minute = (int) (time / 60 % 60);
        ss = (int) (time % 60);
        long day = time/3600/24;
        ss -= 1;
        if (ss < 0) {
            minute -= 1;
            if (minute < 0) {
                hour -= 1;
                ss = 59;
                minute = 59;
            }else {
                ss = 59;
            }
        }
        String hs;
        String ms;
        String sss;
        if (hour < 10){
            hs = "0"+hour;
        }else {
            hs = hour+"";
        }
        if (minute < 10){
            ms = "0"+minute;
        }else {
            ms = minute+"";
        }
        if (ss < 10){
            sss = "0" + ss;
        }else {
            sss = ss+"";
        }

        cd.setText("限时购买 " + hs + ":" + ms + ":" + sss);
    }
    public void setItemClick(MyClickListener<OptionalInsuranceOrderBean.ResultBean> l) {
        this.mItemClick = l;
    }
    /**
     * Set through setItemClick; while null, taps do nothing.
     */
    private MyClickListener<OptionalInsuranceOrderBean.ResultBean> mItemClick;

}
