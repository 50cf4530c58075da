/*
 * Binds the VIP card options into item_ord_vip_type rows. The card name and validity text come
 * from the row position, and the prices come from each VipSetingEntity.ResultDTO. The row whose
 * position equals state.getPos() is drawn as selected with an orange hint, border and fill, and
 * every other row gets grey and white. Row taps go to the listener set through setItemClick.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrdVipTypeAdapter  extends MySimpleStateRvAdapter<VipSetingEntity.ResultDTO> {
    private MyClickListener<VipSetingEntity.ResultDTO> mOnClick;
    @Override
    public void handleData(MyRvViewHolder holder, int pos, VipSetingEntity.ResultDTO data, State state) {
        RelativeLayout mItem = holder.getView(R.id.item);
        RelativeLayout rc_layout = holder.getView(R.id.rc_layout);
        TextView mTitle = holder.getView(R.id.txt_card_type);
        TextView txt_price = holder.getView(R.id.txt_price);
        TextView txtHint = holder.getView(R.id.txt_hint);
        TextView txt2 = holder.getView(R.id.t2);
        String str = "";
        // The position alone decides the card, whatever the data: 0 is the monthly card valid four
        // weeks, 1 the weekly card valid seven days, and any later position the quarterly card
        // valid twelve weeks.
        if (pos==0){
            str="开通后4周内有效";
        }else if (pos==1){
            str="开通后7日内有效";
        }else {
            str="开通后12周内有效";
        }
        mTitle.setText(pos==0?"会员月卡":pos==1?"会员周卡":"会员季卡");
        txtHint.setText(str);
        // A non-VIP user (IsVip 0) sees the new-user price, anyone else the discount price.
        // intValue drops the fraction, so 19.9 shows as "19". A card type missing from the
        // settings (null data) shows no prices.
        txt_price.setText(data == null ? "" : Util.getUserInfoList().getIsVip() == 0 ? data.getNewUserPrice().intValue() + "" : data.getDiscountPrice().intValue() + "");
        // The original price is appended as it is, so its own string form is shown with no
        // rounding.
        txt2.setText(data == null ? "" : data.getOriginalPrice()+"");
        mItem.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(data, pos);
            }

        });
        // state must be non-null here. isBoolean is 1 only for the selected position, and that one
        // flag drives the hint colour, the border colour and the fill.
        int isBoolean = pos==state.getPos()?1:0;
        txtHint.setBackgroundColor(isBoolean==1?Color.parseColor("#FB8028"):Color.parseColor("#EEEEEE"));
        // The corner radius converts 12 AutoSize mm units to pixels using the application context.
        rc_layout.setBackground(
                new DrawableCreator.Builder()
                        .setStrokeColor(isBoolean == 1 ? Color.parseColor("#F9771A") : Color.parseColor("#EEEEEE"))
                        .setSolidColor(isBoolean == 1 ? Color.parseColor("#FFE3DE") : Color.parseColor("#FFFFFF"))
                        .setCornersRadius(AutoSizeUtils.mm2px(MyApplication.getContext(), 12))
                        .setStrokeWidth(2)
                        .build());
        mItem.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(data, pos);
            }
        });

    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_ord_vip_type;
    }
    /**
     * Stores the listener that row taps call. With none set, taps do nothing.
     */
    public void setItemClick(MyClickListener<VipSetingEntity.ResultDTO> itemOnlick) {
        mOnClick = itemOnlick;
    }
}
