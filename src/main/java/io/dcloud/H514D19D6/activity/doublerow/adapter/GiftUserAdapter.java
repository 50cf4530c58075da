/*
 * Binds each RoomDetail.Result1 entry into a row of the gift recipient list, showing a seat label,
 * a selection highlight and an avatar. Each row's look comes only from the entity's sort and check
 * values, so selecting a user means changing isCheck on the entity and rebinding the row.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.wight.CircleImageView;

/**
 * 送礼物用户适配器
 */
public class GiftUserAdapter extends MySimpleStateRvAdapter<RoomDetail.Result1> {
    /**
     * Used for resource lookups and as the Glide context, so it must stay valid while rows are
     * bound.
     */
    private Context context;

    public GiftUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RoomDetail.Result1 entity, State state) {
        CircleImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        LinearLayout llBg = holder.getView(R.id.ll_bg);
        // Seat 0 is labelled as the room owner; any other value becomes the number plus a suffix,
        // for example sort 3 gives "3号".
        if (entity.getSort() == 0) {
            tvName.setText("房主");
        } else {
            tvName.setText(entity.getSort() + "号");
        }
        // Both branches set background, visibility and text colour, so a recycled row never keeps
        // the previous entry's selected look.
        if (entity.isCheck()) {
            tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_user_gift_name));
            llBg.setVisibility(View.VISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_user_gift_name2));
            llBg.setVisibility(View.GONE);
            tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        // An empty or null icon URL loads the app icon, so the row does not keep an avatar from a
        // recycled entry.
        if (!TextUtils.isEmpty(entity.getIconurl())) {
            Glide.with(context).load(entity.getIconurl()).into(ivHead);
        } else {
            Glide.with(context).load(R.mipmap.app_icon).into(ivHead);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_gift_user;
    }
}
