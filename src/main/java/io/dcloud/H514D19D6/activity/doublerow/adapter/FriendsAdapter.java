/*
 * Shows a checkable friend list. Each row holds a nickname, an avatar loaded with Glide and a
 * check icon that mirrors the item's check flag. A tap on the row hands the item and its position
 * to the listener set through setItemClick. The adapter never flips the check flag itself: the
 * caller must change it and rebind for the icon to change.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.FriendsData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class FriendsAdapter extends MySimpleStateRvAdapter<FriendsData.Result> {

    private Context context;
    /**
     * The listener is raw-typed and stays null until setItemClick is called. While it is null, row
     * taps do nothing.
     */
    MyClickListener clickListener;

    public FriendsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, FriendsData.Result data, State state) {
        CircleImageView head = holder.getView(R.id.iv_head);
        TextView name = holder.getView(R.id.tv_name);
        name.setText(data.getNickname());
        // An empty icon URL shows the bundled app icon instead of loading through Glide. A null
        // URL would throw here, because equals is called on it.
        if (data.getIconurl().equals("")) {
            head.setImageResource(R.mipmap.app_icon);
        } else {
            Glide.with(context).load(data.getIconurl()).into(head);
        }
        ImageView iv_check = holder.getView(R.id.iv_check);
        // The listener is installed again on every bind. It captures this bind's data and
        // position.
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClick(data, position);
        });
        // Both branches set an image, so a recycled row always shows the current item's check
        // state.
        if (data.isCheck()) {
            iv_check.setImageResource(R.mipmap.icon_check_blue3);
        } else {
            iv_check.setImageResource(R.mipmap.icon_gray_uncheck);
        }
    }

    public void setItemClick(MyClickListener<FriendsData.Result> clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_friend_double;
    }
}
