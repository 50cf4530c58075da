/*
 * Binds each ServingInfo row of a list through the MySimpleStateRvAdapter base. The base takes the
 * row view from layoutId, and handleData copies the item's head and end strings into two text
 * views.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ServingInfo;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class IncrementItemAdapter extends MySimpleStateRvAdapter<ServingInfo> {

    private int mIsPub = 1;
    private DisplayImageOptions options;
    private Context mContext;

    public IncrementItemAdapter(Context context) {
        mContext = context;
    }

    public void setIsPub(int mIsPub) {
        this.mIsPub = mIsPub;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ServingInfo data, final State state) {
        // Only text is set here. The position and State arguments play no part in how a row looks.
        holder.setText(R.id.txt_head, data.getHead());
        holder.setText(R.id.txt_end, data.getEnd());
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_increment_item;
    }


}
