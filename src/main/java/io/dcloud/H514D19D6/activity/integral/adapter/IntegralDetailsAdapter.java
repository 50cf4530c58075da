/*
 * Fills each item_integral_deatils row with one points record (memo, amount, creation date and
 * expiry time) and colours the amount by the record's type.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.IntegralDeailsEntiy;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class IntegralDetailsAdapter extends  MySimpleStateRvAdapter<IntegralDeailsEntiy.ResultDTO>  {

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_integral_deatils;
    }

    @Override
    public void  handleData(MyRvViewHolder holder, int position, IntegralDeailsEntiy.ResultDTO item, State state){



        TextView tvHead  = holder.getView(R.id.tv_head) ;
        TextView tvHeadtime  = holder.getView(R.id.tv_head_time) ;
        TextView tvGrades  = holder.getView(R.id.tv_grades) ;
        TextView tvEndTime  = holder.getView(R.id.tv_end_time) ;

        tvHead.setText(item.getMemo());
        // Appending "" turns the int into a String, because an int passed to setText is read as a
        // string resource id.
        tvGrades.setText(item.getNumber()+"");
        tvHeadtime.setText(item.getCreateDate());
        tvEndTime.setText(item.getExpireTime());
        // Type 0 selects "#333333", type 1 selects "#FF6637", and every other type falls through
        // to "#00A400".
        tvGrades.setTextColor(Color.parseColor(item.getType() == 0 ? "#333333" : item.getType() == 1 ? "#FF6637" : "#00A400"));



    }





}
