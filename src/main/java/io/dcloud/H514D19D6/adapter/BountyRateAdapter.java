/*
 * Shows photo records in the same item_bounty_mission layout as the other bounty adapters. Each
 * record's local image is loaded with Glide and its service URL field is shown as the caption.
 * There is no tag check and no tap handling, so every row is treated the same way.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class BountyRateAdapter extends MySimpleStateRvAdapter<UpRecordPhoto> {
    private final Context context;

    public BountyRateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UpRecordPhoto upRecordPhoto, State state) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvs = (TextView) holder.getView(R.id.tvs);
        // Glide.with(context) ties the request to the lifecycle of the given context, so the load
        // stops when that context is destroyed.
        Glide.with(context).load(upRecordPhoto.getLocalUrl()).into(imageView);
        tvs.setText(upRecordPhoto.getServiceUrl());
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_bounty_mission;
    }
}
