/*
 * Binds a list of UserPhoneNumber entries into rows built from the item_cache layout, one phone
 * number per row. Each row routes two taps to separate callbacks: the delete area goes to the
 * listener from setItemClick and the row body to the listener from setItemClick2, and each
 * receives the entry and its position.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.bean.UserPhoneNumber;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TruPhoneNumberAdapter  extends MySimpleRvAdapter<UserPhoneNumber> {

    private MyClickListener<UserPhoneNumber> mOnClick;

    private MyClickListener<UserPhoneNumber> mOnClick2;
    Context context;
    int type;



    public TruPhoneNumberAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int i, final UserPhoneNumber o) {
        TextView textView = holder.getView(R.id.tv_item);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        textView.setText(o.getPhoneNumber());
        // Both the entry and its index are captured when the row is bound, so the position passed
        // on is the one the row had at its last bind. A tap made before a listener is set does
        // nothing.
        ll_delete.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(o, i);
            }
        });

        rl_item.setOnClickListener(v -> {
            if (mOnClick2 != null) {
                mOnClick2.onClick(o, i);
            }
        });

    }

    @Override
    public int layoutId(int postion) {
        return R.layout.item_cache;
    }

    public void setItemClick(MyClickListener<UserPhoneNumber> onClick) {
        mOnClick = onClick;
    }


    public void setItemClick2(MyClickListener<UserPhoneNumber> onClick) {
        mOnClick2 = onClick;
    }



}
