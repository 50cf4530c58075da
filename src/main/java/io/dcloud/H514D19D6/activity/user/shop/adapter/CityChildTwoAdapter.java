/*
 * Shows each city entity's name as one text row. A click on that text passes the bound item and
 * its position to a listener set through setItemOnlick.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.CitysEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class CityChildTwoAdapter extends MySimpleStateRvAdapter<CitysEntity>{

    private Context mContext;
    /**
     * Stays null until setItemOnlick is called, and clicks are ignored while it is null.
     */
    private MyClickListener<CitysEntity> mItemOnlick;



    public CityChildTwoAdapter(Context context) {
        mContext = context;
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, CitysEntity data, State state) {
        holder.setText(R.id.txt_content,data.getName());
        holder.getView(R.id.txt_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mItemOnlick) {
                    // Data and position are captured when the row is bound, so the position
                    // reported is the one from bind time.
                    mItemOnlick.onClick(data, position);
                }
            }
        });

    }

    public void setItemOnlick(MyClickListener<CitysEntity> itemOnlick) {
        mItemOnlick = itemOnlick;
    }
}
