/*
 * Binds each insurance record to one list row: a title joined from game, zone and server, the
 * rank, service days, role, and a status label whose text and colour follow the status code. The
 * status text and the date prefix are looked up in string arrays by subtracting a fixed offset
 * from the status. A row tap is passed to the click listener with the bean and its position.
 */
package io.dcloud.H514D19D6.activity.Insurance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceListBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class InsuranceListAdapter extends MySimpleStateRvAdapter<MyInsuranceListBean.ResultBean> {

    private MyClickListener<MyInsuranceListBean.ResultBean> mItemClick;
    private Context mContext;

    public InsuranceListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_insurancelist;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final MyInsuranceListBean.ResultBean data, State stateBean) {

        // Views are looked up by id through the holder on every bind.
        TextView title = (TextView) holder.getView(R.id.txt_order_title);
        TextView game = (TextView) holder.getView(R.id.txt_order_grade);
        TextView day = (TextView) holder.getView(R.id.txt_order_date);
        TextView duan = (TextView)holder.getView(R.id.txt_order_state);
        TextView stateto = (TextView) holder.getView(R.id.txt_order_introduce);
        TextView status = (TextView) holder.getView(R.id.txt_order_role);
        // Parts are joined with '|' as returned; a null part shows as the text null.
        title.setText(data.getGame() + "|" + data.getZone() + "|" + data.getServer());
        game.setText("保障段位：" + data.getRank());
        day.setText("时间：" + data.getServerDay() + "天");
        status.setText("角色：" + data.getNActor());
        int sta = data.getStatus();
        duan.setText(getStatus(sta));
        setTextColorType(duan,sta);
        // The prefix array is indexed from status 10; statuses below that have no prefix.
        String begin = getInsuracePrefix(sta);
        stateto.setText(begin + "：" + data.getUpdateDate());
        // The sentinel "-1" returned for statuses below 10 hides the date line; its text is still
        // set first.
        stateto.setVisibility(begin.equals("-1")?View.GONE:View.VISIBLE);

        // The listener is replaced on each bind, so a tap reports the bean and position of the
        // latest binding.
        holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });


    }

    /**
     * Status 9 maps to index 0 of the status array, so status 12 reads index 3.
     */
    private String getStatus(int type){
        String[] types = mContext.getResources().getStringArray(R.array.status_insurace_arr);
        return types[type-9];
    }
    private String getInsuracePrefix(int type){
        String[] types = mContext.getResources().getStringArray(R.array.status_insurace_prefix);
        // Status 10 maps to index 0; lower statuses hide the date line.
        if (type < 10) return "-1";
        return types[type-10];
    }
    /**
     * Status 10 and 11 show blue, 12 and 13 red, every other status grey.
     */
    private void setTextColorType(TextView status,int sta){
        if (sta == 10||sta == 11){
            status.setTextColor(Color.parseColor("#5190FF"));
        }else if (sta == 12|| sta == 13){
            status.setTextColor(Color.parseColor("#FC7474"));
        }else {
            status.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Builds a date line from fixed labels for statuses 10 to 13 and hides the view above 13;
     * status 10 shows the creation date, the others the update date.
     */
    private void setIntroduce(TextView stateto,MyInsuranceListBean.ResultBean data,int sta){
        stateto.setVisibility(sta > 13?View.GONE:View.VISIBLE);
        if (sta < 14){
            String dayStr = "";

            if (sta == 10){
                dayStr = "保障至："+data.getCreateDate();
            }else {
                String begin ;

                if (sta == 11){
                    begin = "预计打回时间：";
                }else if (sta == 12){
                    begin = "完成时间：";
                }else if (sta == 13){
                    begin = "购买时间：";
                }else {
                    begin = "";
                }
                dayStr = begin + data.getUpdateDate();

            }
            stateto.setText(dayStr);
        }
    }
    public void setItemClick(MyClickListener<MyInsuranceListBean.ResultBean> l) {
        this.mItemClick = l;
    }
}
