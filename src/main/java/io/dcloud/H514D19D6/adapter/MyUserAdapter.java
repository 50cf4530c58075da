/*
 * Binds each UserItemBean into an item_user row, showing its name in tv_title and its image in
 * iv_head, and passes row clicks with the item and its position to a listener registered through
 * setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserItemBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

/**
 * 常用页面 适配
 */
public class MyUserAdapter extends MySimpleStateRvAdapter<UserItemBean> {

    private final Context mContext;
    /**
     * Null until setItemClick is called; clicks are ignored while it is null.
     */
    private  MyClickListener<UserItemBean> mOnClick;

    public MyUserAdapter(Context context) {
        this.mContext=context;
    }


    public void setItemClick(MyClickListener<UserItemBean> itemOnlick) {
        this.mOnClick = itemOnlick;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UserItemBean data, State state) {
        holder.setText(R.id.tv_title, data.getName());
        holder.setImageResource(R.id.iv_head,data.getImg());
        // A new listener is attached on each bind, so the captured data and position always match
        // the row currently shown.
        holder.getView(R.id.item_user).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnClick==null)return;
                mOnClick.onClick(data,position);
            }
        });
    }


    @Override
    public int layoutId(int i) {
        // Every view type uses the same layout, whatever i is.
        return R.layout.item_user;

    }


}
