/*
 * Lays out insurance options as fixed-width cards, each bound from an Integer amount. setLists
 * must run before binding, because it sets the card width from the list size, and both the card
 * width and the choice of background images depend on that width. A value of 0 shows a separate
 * card (ll2) with a background matched to the width. Other values show ll1, with text colors, icon
 * and selection frame picked by position, and with the amount and twenty times the amount written
 * out. A card's selection frame shows only when its position equals state.getPos(), and taps go to
 * the listener set through setItemClick.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class InsuranceNewChoiceAdapter extends MySimpleStateRvAdapter<Integer> {

    private int hintPos = 0;
    private Context mContext;
    /**
     * Card width in AutoSize mm units, set only in setLists; it stays 0 until then.
     */
    private int widht=0;

    public InsuranceNewChoiceAdapter(Context context) {
        mContext = context;
    }

    public void setHintPos(int pos) {
        hintPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public void setLists(List<Integer> list,State state) {
        // Fewer cards get wider ones: 2 items give 260, 3 give 208, and any other count, including
        // 1 or 4 and more, gives 163.
        if(list.size()==2){
            widht= 260;
        }else if(list.size()==3){
            widht= 208;
        }else{
            widht= 163;
        }
        // The width is set before the list is handed to the parent, so it is already in place when
        // rows are next bound.
        super.setLists(list,state);
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final Integer data, State state) {
        LinearLayout ll1 = holder.getView(R.id.ll1);
        LinearLayout ll2 = holder.getView(R.id.ll2);
        RelativeLayout mainrl1 = holder.getView(R.id.mainrl1);
        RelativeLayout mainrl2 = holder.getView(R.id.mainrl2);

        ViewGroup.LayoutParams layoutParams = mainrl1.getLayoutParams();
        // Both card roots get the same width, converted from mm units to pixels, whichever of them
        // is shown.
        layoutParams.width= AutoSizeUtils.mm2px(mContext,widht);
        mainrl1.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = mainrl2.getLayoutParams();
        layoutParams2.width= AutoSizeUtils.mm2px(mContext,widht);
        mainrl2.setLayoutParams(layoutParams2);
        boolean select = data == 0;
        if (select) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ImageView igbg2 = holder.getView(R.id.igbg2);
            // The background image must match the card width, so it uses the same three width
            // cases as getbgimageurl.
            if(widht== 260){
                igbg2.setImageResource(R.mipmap.item_insurance_new_ic8_3);
            }else if(widht== 208){
                igbg2.setImageResource(R.mipmap.item_insurance_new_ic8_2);
            }else{
                igbg2.setImageResource(R.mipmap.item_insurance_new_ic8);
            }
            
            View select2 = holder.getView(R.id.select2);
            // The selection frame shows only on the row whose position equals state.getPos(), and
            // is hidden again on reused holders.
            if (state.getPos() == position){
                select2.setVisibility(View.VISIBLE);
            }else{
                select2.setVisibility(View.GONE);
            }
        } else {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            ImageView igbg1 = holder.getView(R.id.igbg1);
            igbg1.setImageResource(getbgimageurl(position));
            TextView tv_time1 = holder.getView(R.id.tv_time1);
            TextView tv_time2 = holder.getView(R.id.tv_time2);
            TextView tv_time3 = holder.getView(R.id.tv_time3);
            TextView tv_time5 = holder.getView(R.id.tv_time5);
            View select1 = holder.getView(R.id.select1);
            ImageView image = holder.getView(R.id.image);

            // Positions 2 and 1 get their own text color, icon and frame. Position 0 and any
            // higher position share the last branch, where tv_time3 and tv_time5 take a second
            // color.
            if(position==2){
                tv_time1.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E0000));
                tv_time2.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E0000)));
                tv_time3.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E0000)));
                tv_time5.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E0000)));
                image.setImageResource(R.mipmap.item_insurance_new_ic3);
                select1.setBackgroundResource(R.drawable.bg_insurance_new_3);
            } else if(position==1){
                tv_time1.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E1E00));
                tv_time2.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E1E00)));
                tv_time3.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E1E00)));
                tv_time5.setTextColor((ContextCompat.getColor(mContext, R.color.color_5E1E00)));
                image.setImageResource(R.mipmap.item_insurance_new_ic1);
                select1.setBackgroundResource(R.drawable.bg_insurance_new_2);
            }else {
                tv_time1.setTextColor(ContextCompat.getColor(mContext, R.color.color_00195E));
                tv_time2.setTextColor((ContextCompat.getColor(mContext, R.color.color_00195E)));
                tv_time3.setTextColor((ContextCompat.getColor(mContext, R.color.color_143181)));
                tv_time5.setTextColor((ContextCompat.getColor(mContext, R.color.color_143181)));
                select1.setBackgroundResource(R.drawable.bg_insurance_new_1);
                image.setImageResource(R.mipmap.item_insurance_new_ic2);
            }

            // Plain number text; for example, data 5 shows 5 here and 100 in tv_time5.
            tv_time1.setText(data+"");
            tv_time5.setText((data*20)+"");
            if (state.getPos() == position){
                select1.setVisibility(View.VISIBLE);
            }else{
                select1.setVisibility(View.GONE);
            }
        }
        // The listener is attached again on each bind so that data and position match the row
        // shown; taps are dropped when none is set.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }

    /**
     * Picks a priced card's background by width first, then by position 2, 1 or other. For
     * example, three items give width 208, so position 1 gets item_insurance_new_ic6_1. A width
     * matching neither case, including 0, falls to the last set.
     */
    public int getbgimageurl(int position){
        if(widht== 260){
            if(position==2){
                return R.mipmap.item_insurance_new_ic7_2;
            } else if(position==1){
                return R.mipmap.item_insurance_new_ic6_2;
            }else {
                return R.mipmap.item_insurance_new_ic5_2;
            }
        }else if(widht== 208){
            if(position==2){
                return R.mipmap.item_insurance_new_ic7_1;
            } else if(position==1){
                return R.mipmap.item_insurance_new_ic6_1;
            }else {
                return R.mipmap.item_insurance_new_ic5_1;
            }
        }else{
            if(position==2){
                return R.mipmap.item_insurance_new_ic7;
            } else if(position==1){
                return R.mipmap.item_insurance_new_ic6;
            }else {
                return R.mipmap.item_insurance_new_ic5;
            }
        }
    }

    private MyClickListener<Integer> mItemClick;

    public void setItemClick(MyClickListener<Integer> itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_new_choice;
    }
}
