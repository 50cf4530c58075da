/*
 * Binds cached user accounts into rows that show the account text and a delete area. The delete
 * area and the account text each report the UserAccount and its position to their own listener.
 * Either listener may be left unset, in which case that tap does nothing.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.bean.UserAccount;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TruAccountCacheAdapter extends MySimpleRvAdapter<UserAccount> {

    Context context;
    int type;

    public TruAccountCacheAdapter(Context context,int type) {
        this.context = context;
        this.type=type;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, UserAccount itemData) {
        TextView tv_item = holder.getView(R.id.tv_item);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        tv_item.setText(itemData.getUserAccount());
        // Tap on the delete area goes to the listener set with setItemClick.
        ll_delete.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(itemData, position);
            }
        });


        // Tap on the account text goes to the second listener, set with setItemClick2.
        tv_item.setOnClickListener(v -> {
            if (mOnClick2 != null) {
                mOnClick2.onClick(itemData, position);
            }
        });


    }

    private MyClickListener<UserAccount> mOnClick;

    public void setItemClick(MyClickListener<UserAccount> mOnClick) {
        this.mOnClick = mOnClick;
    }

    private MyClickListener<UserAccount> mOnClick2;

    public void setItemClick2(MyClickListener<UserAccount> mOnClick2) {
        this.mOnClick2 = mOnClick2;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_cache;
    }
}
