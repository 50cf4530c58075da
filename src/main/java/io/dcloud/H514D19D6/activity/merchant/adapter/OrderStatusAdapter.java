/*
 * Binds order-status names as tappable text chips whose text colour and rounded background switch
 * between a selected palette and an unselected one. Selection comes from the State the base
 * adapter supplies: a row is selected only when that state is non-null and points at the row's
 * position. Taps go to the listener set through setImageClickClick, together with the bound
 * position.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderStatus;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderStatusAdapter extends MySimpleStateRvAdapter<MerchantOrderStatus> {

    private MyClickListener<MerchantOrderStatus> mclick;
    private Context mContext;

    public OrderStatusAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int position, MerchantOrderStatus items, State state) {
        TextView txtContent = myRvViewHolder.getView(R.id.txt_content);

        boolean isCheck = state != null && state.getPos() == position;
        txtContent.setText(items.getName());
        txtContent.setTextColor(Color.parseColor(isCheck ? "#5190FF"
                : "#494A53"));
        // A new rounded drawable is built on every bind, so a recycled view always gets the
        // background for its current state. The 12 mm corner radius is converted to pixels through
        // AutoSizeUtils.mm2px.
        Drawable bg = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.mm2px(mContext, 12)).setSolidColor(Color.parseColor(isCheck ? "#EBF2FF"
                : "#F2F3F3")).build();
        txtContent.setBackground(bg);

        // The listener sits on the text view itself, so the whole chip is the tap target. With no
        // listener set, the tap has no effect.
        txtContent.setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(items, position);
            }
        });
    }

    public void setImageClickClick(MyClickListener<MerchantOrderStatus> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_merchanorder_status;
    }


}
