/*
 * Binds win-streak photo records into item_bounty_mission rows. Records tagged "1" show the fixed
 * win_str image. Other records load their local image with Glide and get a caption; the "连胜"
 * marker becomes a range of five games chosen by position. Each row forwards taps to an optional
 * listener, passing the record and its bind-time position.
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

public class BountyStrAdapter extends MySimpleStateRvAdapter<UpRecordPhoto> {


    private final Context context;
    /**
     * Optional tap callback; while it is null, taps are ignored.
     */
    private MyClickListener<UpRecordPhoto> mPayClick;

    public BountyStrAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UpRecordPhoto upRecordPhoto, State state) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvs = (TextView) holder.getView(R.id.tvs);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // Tag and service URL are compared with equals directly, so neither may be null; tag "1"
        // rows leave tvs untouched.
        if (upRecordPhoto.getTag().equals("1")) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.win_str));
        } else {
            // Each position covers five consecutive games: position 0 maps to games 1-5, and
            // position 3 maps to "第16-20场" (16 = 3*5+1). Positions above 4 match no case, so tvs
            // is not set for them.
            if (upRecordPhoto.getServiceUrl().equals("连胜")) {
                switch (position) {
                    case 0:
                        tvs.setText("第1-5场");
                        break;
                    case 1:
                        tvs.setText("第6-10场");
                        break;
                    case 2:
                        tvs.setText("第11-15场");
                        break;
                    case 3:
                        tvs.setText("第16-20场");
                        break;
                    case 4:
                        tvs.setText("第21-25场");
                        break;
                }
            } else {
                tvs.setText(upRecordPhoto.getServiceUrl());
            }

            Glide.with(context).load(upRecordPhoto.getLocalUrl()).into(imageView);
        }
        // The listener is checked when the tap happens, so it can be set after binding.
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
