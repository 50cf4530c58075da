/*
 * Shows picked photos (UpRecordPhoto) as thumbnails loaded from their local path, each with a
 * remove icon. Tapping that icon passes the photo and its position to the listener set by
 * setPayClick. The image itself has no tap handling here.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import org.xutils.common.util.LogUtil;

public class OrderAddPicAdapter extends MySimpleStateRvAdapter<UpRecordPhoto> {

    private Context mContext;

    private MyClickListener<UpRecordPhoto> mPayClick;

    public OrderAddPicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_add_pic;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, UpRecordPhoto data, State state) {

        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
        ImageView iv_reduce = (ImageView) holder.getView(R.id.iv_reduce);

        LogUtil.e(data.getLocalUrl());
        // The same getLocalUrl value is logged and then given to
        // LoadLocalImageUtil.displayFromSDCard, with iv_photo as the target.
        LoadLocalImageUtil.getInstance().displayFromSDCard(data.getLocalUrl(), iv_photo);

        // Nothing is removed here; only the listener is told, with the position captured at bind
        // time. A null listener makes the tap a no-op.
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPayClick == null) return;
                mPayClick.onClick(data, pos);

            }
        });

    }

    public void setPayClick(MyClickListener<UpRecordPhoto> payClick) {

        mPayClick = payClick;
    }

}
