/*
 * Binds one insurance price to each row of a selectable list. The row whose position equals the
 * shared State position is marked as chosen, and taps go back to a listener set through
 * setItemClick.
 */
package io.dcloud.H514D19D6.activity.trusteeship.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

/**
 * 保险选择
 */
public class InsuranceAdapter extends MySimpleStateRvAdapter<Integer> {
    private Context mContext;
    private MyClickListener<Integer> mItemClick;
    public InsuranceAdapter(Context context) {
        mContext = context;
    }
    @Override
    public void handleData(MyRvViewHolder holder, final int position, final Integer data, State state) {
        ImageView image_select_1 =  holder.getView(R.id.image_select_1);
        TextView bx_text_1 =  holder.getView(R.id.bx_text_1);
        TextView bx_text_max_1 =  holder.getView(R.id.bx_text_max_1);

        // The chosen row comes from State, so the owner must change that position and refresh the
        // adapter for the mark to move.
        if(state.getPos()==position){
            image_select_1.setImageResource(R.mipmap.insure_pw_view_ic3_1);
        }else{
            image_select_1.setImageResource(R.mipmap.insure_pw_view_ic3_0);
        }

        // The max label shows only on the third row, and only when there are more than three rows.
        // With prices 1, 10, 50 and the zero slot, the 50 row gets it.
        if(getItemCount()>3&&position==2){
            bx_text_max_1.setVisibility(View.VISIBLE);
        }else{
            bx_text_max_1.setVisibility(View.GONE);
        }
        // A price of 0 is the no-insurance row.
        if(data == 0){
            bx_text_1.setText("无");
        }else{
            bx_text_1.setText(data+"元");
        }
        holder.getmConvertView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps that come before setItemClick is called do nothing.
                if(mItemClick != null){
                    mItemClick.onClick(data,position);
                }
            }
        });
    }

    public void setItemClick(MyClickListener<Integer> itemClick){
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance;
    }
}
