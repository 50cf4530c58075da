/*
 * Binds member entries into a multi-select list showing ID, nickname, total accepted orders, the
 * 15-day settlement rate as a percentage, and an avatar. A row shows the checked icon when its
 * member user ID is in State.getIdList1(), so the selection lives in the shared state rather than
 * in the entries. The adapter sets no click listeners of its own.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.app.Activity;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class ReleaseFollowAdapter extends MySimpleStateRvAdapter<MyMemberListEntity.MyMemberListBean> {
    /**
     * Passed to LoadLocalImageUtil as the context for the avatar, with bg_dlt_default given for
     * both image resource arguments.
     */
    Activity activity;

    public ReleaseFollowAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MyMemberListEntity.MyMemberListBean data, State state) {
        holder.setText(R.id.txt_id, data.getUid());
        holder.setText(R.id.txt_nickname, data.getNickName());
        holder.setText(R.id.txt_btn_left, "总接单：" + data.getAcceptCount());
        holder.setText(R.id.txt_btn_right, "15天结算率：" + data.getAcceptSettleRate() + "%");
        // Checks membership by getMemberUserID(), not by the displayed getUid(), so the state's
        // list must hold member user IDs.
        holder.setImageResource(R.id.img_check, state.getIdList1().contains(data.getMemberUserID()) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        LoadLocalImageUtil.getInstance().setAcUrlImg(activity,(ImageView) holder.getView(R.id.iv_head),data.getIconUrl(),R.mipmap.bg_dlt_default,R.mipmap.bg_dlt_default);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_release_follow;
    }

}
