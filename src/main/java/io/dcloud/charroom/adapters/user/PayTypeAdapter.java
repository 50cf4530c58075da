/*
 * Binds a list of RechargeMode rows into one shared item layout. The trade type picks the section
 * to show: type 1 shows the first section with the amount text, and types 12 and 13 show the
 * second section with a fixed icon and the row's name. Each bound row also sets a checked or
 * unchecked image from the model's selection flag. It sends a click on the row container to the
 * listener set through setItemOnclick.
 */
package io.dcloud.charroom.adapters.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.RechargeMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PayTypeAdapter extends MySimpleStateRvAdapter<RechargeMode> {
    private final Context mContext;

    public PayTypeAdapter(Context context) {
        mContext = context;
    }

    private Map<String, Boolean> onlinMap = new HashMap<>();


    public void setOnlinMap(Map<String, Boolean> onlinMap) {
        this.onlinMap = onlinMap;
        notifyDataSetChanged();
    }
    @Override
    public void handleData(MyRvViewHolder holder, final int position, final RechargeMode data, State state) {
        // The callback passes the bound position in the group argument and a fixed 0 as pos, so a
        // receiver reads the row index from the third parameter. setItemOnclick has to be called
        // before the first click reaches this listener.
        holder.getView(R.id.ll_paytype_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mItemOnclick.onItemClick(v,data,position,0);
            }
        });
        // Objects.equals compares the boxed trade type with an autoboxed 1. A null or unlisted
        // type matches no branch, so the recycled holder keeps the visibility and images from its
        // previous binding.
        if(Objects.equals(data.getTeadeType(),1)){
            holder.getView(R.id.layout_click1).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_click2).setVisibility(View.GONE);
            TextView currenyTxtVal = holder.getView(R.id.layout_text_2);
            currenyTxtVal.setText(data.getMoney());
            ImageView imgCheck=holder.getView(R.id.item_imgchekc_1);
            if(data.isCheck()){
                imgCheck.setImageResource(R.mipmap.icon_blue_check_coupon);
            }else {
                imgCheck.setImageResource(R.mipmap.icon_gray_uncheck);
            }
        }else if(Objects.equals(data.getTeadeType(),12)){
            holder.getView(R.id.layout_click1).setVisibility(View.GONE);
            holder.getView(R.id.layout_click2).setVisibility(View.VISIBLE);
            ImageView currenyImg = holder.getView(R.id.item_image2);
            currenyImg.setImageResource(R.mipmap.root_recharge_ic3);
            holder.setText(R.id.layout2_text_1,data.getName());
            ImageView imgCheck=holder.getView(R.id.item_imgchekc_2);
            if(data.isCheck()){
                imgCheck.setImageResource(R.mipmap.icon_blue_check_coupon);
            }else {
                imgCheck.setImageResource(R.mipmap.icon_gray_uncheck);
            }
        }else if(Objects.equals(data.getTeadeType(),13)){
            holder.getView(R.id.layout_click1).setVisibility(View.GONE);
            holder.getView(R.id.layout_click2).setVisibility(View.VISIBLE);
            ImageView currenyImg = holder.getView(R.id.item_image2);
            currenyImg.setImageResource(R.mipmap.root_recharge_ic2);
            holder.setText(R.id.layout2_text_1,data.getName());
            ImageView imgCheck=holder.getView(R.id.item_imgchekc_2);
            if(data.isCheck()){
                imgCheck.setImageResource(R.mipmap.icon_blue_check_coupon);
            }else {
                imgCheck.setImageResource(R.mipmap.icon_gray_uncheck);
            }
        }

    }

    @Override
    public int layoutId(int viewType) {
        // Every view type inflates this one layout, and handleData hides one of its two sections
        // for each row.
        return R.layout.item_pay_type;
    }

    private IRcClickListener<RechargeMode> mItemOnclick;
    public void setItemOnclick(IRcClickListener<RechargeMode> itemOnclick) {
        mItemOnclick = itemOnclick;
    }
}
