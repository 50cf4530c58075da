/*
 * Shows a grid of local image paths whose last cell is always an "add" tile. The last cell's
 * string is never loaded as an image. Taps report "add" for the last cell and the path for any
 * other cell, together with the position, to the listener from setMyClick.
 */
package io.dcloud.H514D19D6.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class ReportCenterImageAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    private MyClickListener<String> mClick;

    public ReportCenterImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final String data, State state) {
        ImageView img = holder.getView(R.id.check_image);
        // The last position is treated as the add tile whatever string it holds, so callers keep a
        // placeholder entry at the end of the list. A list of one item shows only the add tile.
        if (position == lists.size() - 1) {
            img.setImageResource(R.mipmap.report_center_add_ic);
        } else {
            // Clearing the drawable first stops a recycled cell from showing its previous picture
            // while the local file loads.
            img.setImageDrawable(null);
            LoadLocalImageUtil.getInstance().displayFromSDCard(data, img);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    // The tile check uses the list size at the moment of the tap, not at bind
                    // time.
                    if (position == lists.size() - 1) {
                        mClick.onClick("add", position);
                    } else {
                        mClick.onClick(data, position);
                    }
                }
            }
        });
    }

    public void setMyClick(MyClickListener<String> myClick) {
        mClick = myClick;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_report_center_image;
    }


}
