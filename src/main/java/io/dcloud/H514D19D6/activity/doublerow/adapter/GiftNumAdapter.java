/*
 * Lists gift quantity options. Each row shows a number and a caption, and a checked row gets a
 * highlight background. A tap passes the option and its position to the listener from
 * setItemClick. The adapter does not change the check flag itself.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftNumData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GiftNumAdapter extends MySimpleStateRvAdapter<GiftNumData> {
    private Context context;
    /**
     * The listener is raw-typed and stays null until setItemClick is called. While it is null,
     * taps do nothing.
     */
    MyClickListener clickListener;

    public GiftNumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GiftNumData mData, State state) {
        TextView txtNum = holder.getView(R.id.tv_num);
        TextView txtStr = holder.getView(R.id.tv_str);
        RelativeLayout relativeLayout = holder.getView(R.id.ll_item);
        txtNum.setText(mData.getNum());
        txtStr.setText(mData.getStr());
        // Clearing the background with null removes the highlight from a recycled row whose
        // earlier item was checked.
        if (mData.isCheck()) {
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_gift_num));
        } else {
            relativeLayout.setBackground(null);
        }
        // The listener is re-installed on each bind with this bind's option and position. The
        // click target is the whole ll_item row.
        relativeLayout.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClick(mData, position);
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops reporting taps.
     */
    public void setItemClick(MyClickListener<GiftNumData> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_gift_num;
    }
}
