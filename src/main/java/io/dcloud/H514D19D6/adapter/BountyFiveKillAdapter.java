/*
 * Binds photo records into item_bounty_mission rows. Records tagged "1" show the fixed bounty_five
 * image. Every other record loads its local image through Glide and gets a caption built from its
 * service URL field. Each row forwards taps to an optional listener, passing the record and its
 * position.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class BountyFiveKillAdapter extends MySimpleStateRvAdapter<UpRecordPhoto> {

    /**
     * Optional tap callback; while it is null, taps on rows do nothing.
     */
    private MyClickListener<UpRecordPhoto> mPayClick;
    private final Context context;

    public BountyFiveKillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UpRecordPhoto upRecordPhoto, State state) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvs = (TextView) holder.getView(R.id.tvs);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // getTag and getServiceUrl are dereferenced directly, so both must be non-null. Rows
        // tagged "1" never set tvs.
        if (upRecordPhoto.getTag().equals("1")) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.bounty_five));
        } else {
            // The marker "五杀" turns into a numbered game label based on the row: position 2 gives
            // "第3场". Any other value is shown as it is.
            if (upRecordPhoto.getServiceUrl().equals("五杀")) {
                tvs.setText("第" + (position + 1) + "场");
            } else {
                tvs.setText(upRecordPhoto.getServiceUrl());
            }
            Glide.with(context).load(upRecordPhoto.getLocalUrl()).into(imageView);
        }
        // The listener is read when the tap happens rather than at bind time, so calling
        // setPayClick after binding still takes effect; the position passed is the one captured at
        // bind time.
        ll_item.setOnClickListener(view -> {
            if (mPayClick != null) mPayClick.onClick(upRecordPhoto, position);
        });

    }

    public void setPayClick(MyClickListener<UpRecordPhoto> mPayClick) {
        this.mPayClick = mPayClick;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_bounty_mission;
    }
}
