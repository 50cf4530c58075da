/*
 * Binds game names as pill-shaped chips that invert their colours when selected: white text on a
 * blue fill, against dark text on white. A chip is selected when the State is non-null and its
 * position equals the row's. The chip drawable is rebuilt on every bind with a 60 mm corner radius
 * converted through AutoSizeUtils.mm2px. Tapping the chip sends the item and its bound position to
 * the listener set via setImageClickClick.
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

public class TakeOrderSetGameAdapter extends MySimpleStateRvAdapter<MerchantOrderStatus> {

    private MyClickListener<MerchantOrderStatus> mclick;
    private Context mContext;

    public TakeOrderSetGameAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int position, MerchantOrderStatus items, State state) {
        TextView txtContent = myRvViewHolder.getView(R.id.txt_content);

        boolean isCheck = state != null && state.getPos() == position;
        txtContent.setText(items.getName());
        txtContent.setTextColor(Color.parseColor(isCheck ? "#ffffff"
                : "#333333"));
        Drawable bg = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.mm2px(mContext, 60)).setSolidColor(Color.parseColor(isCheck ? "#5190FF"
                : "#FFFFFF")).build();
        txtContent.setBackground(bg);

        // With no listener set, the tap has no effect. The position sent is the one captured when
        // the row was bound.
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
        return R.layout.item_takeorder_status;
    }
}
