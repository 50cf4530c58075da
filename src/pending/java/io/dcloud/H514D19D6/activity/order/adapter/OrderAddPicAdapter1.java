/*
 * Shows picked photos given as plain path strings. Each path is loaded into iv_photo from local
 * storage, and the remove icon reports the path and its position to the listener set by
 * setPayClick. The photo itself gets no tap handler.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class OrderAddPicAdapter1 extends MySimpleStateRvAdapter<String> {

    private Context mContext;

    private MyClickListener<String> mPayClick;

    public OrderAddPicAdapter1(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_add_pic;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, String data, State state) {

        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
        ImageView iv_reduce = (ImageView) holder.getView(R.id.iv_reduce);

        // The string itself is the path handed to LoadLocalImageUtil.displayFromSDCard.
        LoadLocalImageUtil.getInstance().displayFromSDCard(data,iv_photo);

        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the remove tap a no-op; otherwise the listener gets the
                // path and its bind-time position.
                if (mPayClick == null) return;
                mPayClick.onClick(data, pos);

            }
        });

    }

    public void setPayClick(MyClickListener<String> payClick) {

        mPayClick = payClick;
    }

}
