/*
 * Shows each order tool as an icon and its function name, loading the icon from the entry's
 * picture URL through LoadLocalImageUtil. The State argument is not read, so every row looks the
 * same. The adapter only renders rows and relays taps on the row root to the listener set via
 * setImageClickClick, passing the entry and its position.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderToolEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class OrderToolsAdapter extends MySimpleStateRvAdapter<MerchantOrderToolEntity.ResultDTO> {


    private MyClickListener<MerchantOrderToolEntity.ResultDTO> mclick;
    /**
     * Held as an Activity because the image loader called during binding takes one.
     */
    private Activity mContext;

    public OrderToolsAdapter(Activity context) {
        mContext = context;
    }


    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int i, MerchantOrderToolEntity.ResultDTO items, State state) {
        ImageView img = myRvViewHolder.getView(R.id.img);
        TextView txt = myRvViewHolder.getView(R.id.txt);

        LoadLocalImageUtil.setUrlImg_Activity(mContext, img, items.getPic());
        txt.setText(items.getFunctionName());

        myRvViewHolder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) mclick.onClick(items, i);
        });
    }

    public void setImageClickClick(MyClickListener<MerchantOrderToolEntity.ResultDTO> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_tools;
    }
}
