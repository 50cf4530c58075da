/*
 * Binds purchase-history records into rows showing title, status text, validity range and purchase
 * time, with each date passed through TimeUtil.cmTimeFormat3. A refund action appears only for
 * record types 1, 3 and 11 whose status text equals one specific string. Refund taps go to the
 * listener from setAdapterListener with the row's position.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.TimeUtil;

public class BuyRecordAdapter extends MySimpleStateRvAdapter<VipRecordEntity.ResultDTO> {
    private Context mContext;
    public BuyRecordAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, VipRecordEntity.ResultDTO data, State state) {
        holder.setText(R.id.txt1, data.getTitle());
        TextView txt_status=(TextView) holder.getView(R.id.txt_status);
        TextView txt_refund=(TextView) holder.getView(R.id.txt_refund);
        TextView txt_time=(TextView) holder.getView(R.id.txt_time);
        TextView txt_buy_time=(TextView) holder.getView(R.id.txt_buy_time);

        // The expired-date field supplies the status text that is shown here and compared below.
        txt_status.setText(data.getExpiredDate());
        txt_time.setText("有效期："+ TimeUtil.cmTimeFormat3(data.getStartDate())+"-"+TimeUtil.cmTimeFormat3(data.getEndDate()));
        txt_buy_time.setText("购买时间："+TimeUtil.cmTimeFormat3(data.getCreateDate()));
        // equals is called on getExpiredDate(), so that value must be non-null. Both branches set
        // visibility because recycled rows keep the previous row's state.
        if(  (data.getType()==1 || data.getType()==3 || data.getType()==11) && data.getExpiredDate().equals("生效中")){
            txt_refund.setVisibility(View.VISIBLE);
        }else{
            txt_refund.setVisibility(View.GONE);
        }

        txt_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position is the one captured at
                // bind time.
                if(listener!=null)listener.onClick(data,position);
            }
        });
    }

    MyClickListener<VipRecordEntity.ResultDTO> listener;

    public void setAdapterListener(MyClickListener<VipRecordEntity.ResultDTO> listener){
        this.listener=listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_buy_vip_his;
    }
}
