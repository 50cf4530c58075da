/*
 * Binds a grid of photo slots, where each string is either the "-1" placeholder for the add-photo
 * tile or a local image path to display. Taps on a slot are passed to the listener set through
 * setMyOnlickClick.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class ElseAddAdapter extends MySimpleStateRvAdapter<String> {
    private Activity mContext;
    private MyClickListener<String> MyOnlickClick;

    public ElseAddAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_else_up_add_pt;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, String data, State state) {

        ImageView iv_add = viewHolder.getView(R.id.iv_add);

        // "-1" marks the add tile; every other string is handed to LoadLocalImageUtil as a path on
        // local storage.
        if (data.equals("-1")) {
            iv_add.setImageResource(R.mipmap.bg_up_photo);
        }else{
            LoadLocalImageUtil.getInstance().displayFromSDCard(data, iv_add);
        }

        // Passes the raw string, so the listener can tell a placeholder tap ("-1") from a tap on
        // an existing photo. setMyOnlickClick must be called before any tap, because the listener
        // is not null-checked here.
        iv_add.setOnClickListener(v -> MyOnlickClick.onClick(data, position));
    }

    public void setMyOnlickClick(MyClickListener<String> MyOnlickClick) {
        this.MyOnlickClick = MyOnlickClick;
    }
}
