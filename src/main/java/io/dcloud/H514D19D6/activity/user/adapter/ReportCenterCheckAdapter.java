/*
 * Shows a single-choice list. Each row is a map, and its "title" entry is used as the label.
 * Tapping a row stores that position in the State object and refreshes every row. Each row then
 * shows the checked icon only if its position equals the stored one. This works as a single choice
 * only when all rows receive the same State object.
 */
package io.dcloud.H514D19D6.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Map;

public class ReportCenterCheckAdapter extends MySimpleStateRvAdapter<Map<String, String>> {
    private Context mContext;
    private MyClickListener<String> mClick;

    public ReportCenterCheckAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, Map<String, String> data, State state) {
        ((TextView) holder.getView(R.id.text)).setText(data.get("title"));
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of notifyDataSetChanged, all rows are bound again, so the previously
                // checked row loses its icon and the positions captured in each listener are
                // refreshed.
                state.setPos(position);
                notifyDataSetChanged();
            }
        });
        ImageView img = holder.getView(R.id.check_image);
        // When the stored position matches no row, for example before any tap, every row shows the
        // unchecked icon.
        if (state.getPos() == position) {
            img.setImageResource(R.mipmap.icon_check_task);
        } else {
            img.setImageResource(R.mipmap.icon_gray_uncheck);
        }
    }

    /**
     * Stores a listener for this adapter. The row tap shown above updates the State object and
     * does not call it.
     */
    public void setMyClick(MyClickListener<String> myClick) {
        mClick = myClick;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_recharge_check;
    }


}
