/*
 * Lists members found by a search, with their ID, nickname, order count, 15-day settlement rate,
 * avatar and a follow button. The button's text, color and behaviour come from getIsEachFocus():
 * the values 0 and 1 count as already followed. Any other value shows a blue 关注 button, and its
 * tap goes to the listener set with setItemClick.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class SearchFollowAdapter extends MySimpleStateRvAdapter<MyMemberListEntity.MyMemberListBean> {
    /**
     * A raw MyClickListener. It receives the member entry and its adapter position when the button
     * of a member not yet followed is tapped.
     */
    MyClickListener clickListener;
    Activity activity;
    public SearchFollowAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MyMemberListEntity.MyMemberListBean data, State state) {
        holder.setText(R.id.txt_id, data.getUid());
        holder.setText(R.id.txt_nickname, data.getNickName());
        holder.setText(R.id.txt_btn_left, "总接单：" + data.getAcceptCount());
        holder.setText(R.id.txt_btn_right, "15天结算率：" + data.getAcceptSettleRate() + "%");
        LoadLocalImageUtil.getInstance().setAcUrlImg(activity,(ImageView) holder.getView(R.id.iv_head),data.getIconUrl(),R.mipmap.bg_dlt_default,R.mipmap.bg_dlt_default);
        // For example, getIsEachFocus() 1 gives a gray 已关注 button (#999999) that ignores taps,
        // while 2 gives a blue 关注 button (#5190FF) that fires the listener.
        boolean isfollow = data.getIsEachFocus() == 0 || data.getIsEachFocus() == 1;
        TextView textView = holder.getView(R.id.txt_follow);
        textView.setText(isfollow ? "已关注" : "关注");
        textView.setTextColor(Color.parseColor(isfollow ? "#999999" : "#5190FF"));
        holder.getView(R.id.txt_follow).setOnClickListener(v -> {
            // Followed rows ignore taps, so the listener only sees members not yet followed.
            // Updating the entry and rebinding is left to the listener's owner.
            if (clickListener != null && !isfollow) {
                clickListener.onClick(data, position);
            }
        });

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_search_follow;
    }

    public void setItemClick(MyClickListener<MyMemberListEntity.MyMemberListBean> itemClick){
        this.clickListener = itemClick;
    }


}
