/*
 * Renders themed insurance cards from a list of Integer premiums, and chooses the background
 * image, text colours and selection frame by position. Positions 2 and 1 each have their own
 * theme, and every other position, including 0, uses a third. The premium and twenty times the
 * premium are written into two text views. The selection frame shows only on the row at
 * State.getPos(), and taps pass the premium and its position to the listener set through
 * setItemClick.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class InsuranceNew2ChoiceAdapter extends MySimpleStateRvAdapter<Integer> {

    private Context mContext;
    private int hintPos = 0;

    public InsuranceNew2ChoiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_new_choice2;
    }

    public void setHintPos(int hintPos) {
        this.hintPos = hintPos;
        notifyDataSetChanged();
    }



    @Override
    public void handleData(MyRvViewHolder holder, int position, final Integer data, final State state) {
        ImageView igbg1 = (ImageView) holder.getView(R.id.igbg1);
        // The background image comes from getbgimageurl, which splits positions the same way as
        // the colour block below.
        igbg1.setImageResource(getbgimageurl(position));

        TextView txt_time1 = (TextView) holder.getView(R.id.tv_time1);
        TextView txt_time2 = (TextView) holder.getView(R.id.tv_time2);
        TextView txt_time3 = (TextView) holder.getView(R.id.tv_time3);
        TextView txt_time5 = (TextView) holder.getView(R.id.tv_time5);
        View selectView = holder.getView(R.id.select1);

        // Text colours and the frame drawable are set in every branch, so a recycled holder takes
        // on the theme of its new position. In the last branch tv_time3 and tv_time5 get a
        // different colour from tv_time1 and tv_time2.
        if(position == 2){
            txt_time1.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E0000));
            txt_time2.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E0000));
            txt_time3.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E0000));
            txt_time5.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E0000));
            selectView.setBackgroundResource(R.drawable.bg_insurance_new_3);
        }else if(position == 1){
            txt_time1.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E1E00));
            txt_time2.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E1E00));
            txt_time3.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E1E00));
            txt_time5.setTextColor(ContextCompat.getColor(mContext,R.color.color_5E1E00));
            selectView.setBackgroundResource(R.drawable.bg_insurance_new_2);
        }else {
            txt_time1.setTextColor(ContextCompat.getColor(mContext,R.color.color_00195E));
            txt_time2.setTextColor(ContextCompat.getColor(mContext,R.color.color_00195E));
            txt_time3.setTextColor(ContextCompat.getColor(mContext,R.color.color_143181));
            txt_time5.setTextColor(ContextCompat.getColor(mContext,R.color.color_143181));
            selectView.setBackgroundResource(R.drawable.bg_insurance_new_1);
        }

        txt_time1.setText(data+"");
        // The second figure is twenty times the premium, so data 5 gives "5" and "100".
        txt_time5.setText((data * 20)+ "");

        // The State must be non-null here. When a row is not selected, select1 is set to GONE
        // rather than INVISIBLE, so it takes up no space.
        if(state.getPos() == position){
            selectView.setVisibility(View.VISIBLE);
        }else {
            selectView.setVisibility(View.GONE);
        }

        // The data and position are captured per bind, and a null listener makes taps do nothing.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }


    private MyClickListener<Integer> mItemClick;

    public void setItemClick(MyClickListener<Integer> itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Maps a position to a card background: 2 gives ic7, 1 gives ic6, and any other value (0,
     * negative or above 2) gives ic5. The initial 0 is overwritten in every branch.
     */
    public int getbgimageurl(int pos){
        int res = 0;
        if(pos == 2){
            res = R.mipmap.item_insurance_new_ic7;
        }else if(pos == 1){
            res = R.mipmap.item_insurance_new_ic6;
        }else {
            res = R.mipmap.item_insurance_new_ic5;
        }
        return res;
    }
}
