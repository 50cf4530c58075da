/*
 * Binds a row of position icons. The row whose index matches the State's postion string shows its
 * highlighted icon, every other row shows the entry's own icon, and icon taps go to an optional
 * listener.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LocationBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class PersonalPositioningAdapter extends MySimpleStateRvAdapter<LocationBean> {

    private Context mContext;
    private MyClickListener<LocationBean> mPayClick;
    /**
     * Highlighted icons indexed by row position; with five entries, the selected row must be at
     * index 0 to 4.
     */
    private int[] imgs={R.mipmap.select_location_top,R.mipmap.select_location_fight_wild,R.mipmap.select_location_center,R.mipmap.select_loaction_auxiliary,R.mipmap.select_location_bottom};

    public PersonalPositioningAdapter(Context context) {
        mContext = context;
    }

    private int[]IMGS;
    @Override
    public void handleData(MyRvViewHolder holder, final int position, final LocationBean data, State state) {
        ImageView iv=(ImageView)holder.getView(R.id.iv);
        // The State's postion is compared as a string, so "2" selects row 2 and shows imgs[2].
        // Every other row shows data.getMipmap().
        iv.setImageResource(state.getPostion().equals(position+"")?imgs[position]:data.getMipmap());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPayClick!=null)
                    mPayClick.onClick(data,position);
            }
        });
    }

    public void setPayClick(MyClickListener<LocationBean> payClick) {
        mPayClick = payClick;
    }


    @Override
    public int layoutId(int pos) {
        return R.layout.item_persional_pos;
    }
}
