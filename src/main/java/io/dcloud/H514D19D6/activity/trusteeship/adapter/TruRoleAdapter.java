/*
 * Does the same row binding as the phone-number list, but over GameRole entries. Each item_cache
 * row shows the role text. Taps on the delete area go to the setItemClick listener and taps on the
 * row body go to the setItemClick2 listener, each receiving the entry and its position.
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
import io.dcloud.H514D19D6.bean.GameRole;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TruRoleAdapter  extends MySimpleRvAdapter<GameRole> {

    private MyClickListener<GameRole> mOnClick;

    private MyClickListener<GameRole> mOnClick2;
    Context context;
     int type;



    public TruRoleAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int i, final GameRole o) {
        TextView textView = holder.getView(R.id.tv_item);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        // The view ids looked up here must exist in item_cache, which this adapter shares with the
        // phone-number adapter.
        textView.setText(o.getGameRole());
    ll_delete.setOnClickListener(v -> {
        if (mOnClick != null) {
            mOnClick.onClick(o, i);
        }
    });

        // A null listener leaves the tap ignored, so rows stay inert until callbacks are
        // registered.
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

    public void setItemClick(MyClickListener<GameRole> onClick) {
        mOnClick = onClick;
    }

    public void setItemClick2(MyClickListener<GameRole> onClick) {
        mOnClick2 = onClick;
    }



}
