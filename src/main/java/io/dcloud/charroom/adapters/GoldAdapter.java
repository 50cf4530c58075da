/*
 * Lists virtual-currency balance changes, showing a date header above a row whenever its sub time
 * differs from the previous row's. Each row shows the change type, the comment, two dates and a
 * signed amount. The enter type given at construction decides whether amounts appear as whole
 * numbers. Taps on the date area are forwarded to a listener with type 1.
 */
package io.dcloud.charroom.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.DiamondItemModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 虚拟币交易记录
 */
public class GoldAdapter extends MySimpleStateRvAdapter<DiamondItemModel> {

    private final Context mContext;

    public GoldAdapter(Context mContext,int type) {
        this.mContext = mContext;
        mEnterType=type;
    }

    private IRcClickListener<DiamondItemModel> mItemOnclick;
    /**
     * When set to 1, amounts are truncated to int; any other value prints getChangeBal as it is.
     */
    private int mEnterType=0;
    private Map<String,Boolean> onlinMap = new HashMap<>();


    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final DiamondItemModel data, State state) {

        // The first row always shows the header. Later rows compare with the row before and hide
        // it when either time is empty or both match, so sub times A, A, B show headers on rows 0
        // and 2.
        if (position==0){
            holder.setViewVisibleGone(R.id.rl_top,true);
        }else {
            String prevTime = getLists().get(position-1).getSubTime();
            String curTime = data.getSubTime();

            if (!TextUtils.isEmpty(prevTime)&&!TextUtils.isEmpty(curTime)&&!prevTime.equals(curTime)){
                holder.setViewVisibleGone(R.id.rl_top,true);
            }else {
                holder.setViewVisibleGone(R.id.rl_top,false);
            }

        }

        holder.setText(R.id.tv_type,data.getChangeTypeStr());
        holder.setText(R.id.tv_content,data.getComment());
        holder.setText(R.id.tv_time2,data.getChangeDate());
        holder.setText(R.id.tv_time1,data.getSubTime());
        TextView tv_money = holder.getView(R.id.tv_money);

        holder.getView(R.id.rl_date).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                if (mItemOnclick!=null){
                    mItemOnclick.onItemClick(holder.itemView,data,position,1);
                }
            }
        });



        // Only positive changes get a plus sign, since negatives already carry their minus and
        // zero gets none. With enter type 1, 12.7 shows as "+12" and -3.9 as "-3".
        if (data.getChangeBal()>0){

            if (mEnterType==1){
                tv_money.setText("+"+String.valueOf((int)data.getChangeBal()));
            }else  tv_money.setText("+"+String.valueOf(data.getChangeBal()));

        }else{

            if (mEnterType==1){
                tv_money.setText(String.valueOf((int)data.getChangeBal()));
            }else  tv_money.setText(String.valueOf(data.getChangeBal()));


        }

    }

    public void setItemOnclick(IRcClickListener<DiamondItemModel> itemOnclick) {
        mItemOnclick = itemOnclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_gold;
    }
}
