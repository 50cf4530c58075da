/*
 * Binds one medal per cell of a multi-select grid. It loads the medal's active icon and shows its
 * name. Taps are forwarded to the listener. The check mark is blue or gray depending on whether
 * the medal's ID is in the shared State's selection list. The adapter never changes that selection
 * itself: the listener's owner updates the State and refreshes the adapter.
 */
package io.dcloud.H514D19D6.activity.medal.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

/**
 * #Des:勋章多选
 */
public class MedalCheckAdapter extends MySimpleStateRvAdapter<UserAchieveMedalModel.ResultDTO> {
    private Activity mContext;
    /**
     * Read when a tap happens rather than when the cell is bound, so a listener set after binding
     * still receives taps.
     */
    private MyClickListener<UserAchieveMedalModel.ResultDTO> listener;

    public MedalCheckAdapter(Activity mContext){
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_medal_check;
    }

    public void setListener(MyClickListener<UserAchieveMedalModel.ResultDTO> listener) {
        this.listener = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UserAchieveMedalModel.ResultDTO data, State state) {
        ImageView img_medal = holder.getView(R.id.img_medal);
        ImageView img_check_status = holder.getView(R.id.img_check_status);
        TextView txt_medal_name = holder.getView(R.id.txt_medal_name);

        String imgUrl = data.getActiveIconUrl();
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,img_medal,imgUrl);

        txt_medal_name.setText(data.getName());

        holder.getView(R.id.item).setOnClickListener(v -> {
            if(null!=listener){
                listener.onClick(data, position);
            }
        });

        // The mark depends only on the State's ID list. After a tap, the caller must update that
        // list and notify the adapter for the icon to switch.
        img_check_status.setImageResource(state.getPostionS().contains(data.getMedalID()) ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
    }
}
