/*
 * Binds one medal per cell of a category grid. It chooses the active or plain icon, shows the
 * name, and passes taps with the item and its position to the listener from setListener.
 * MedalListAdapter creates one of these for each category row and relays its taps upward.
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

public class MedalChildAdapter extends MySimpleStateRvAdapter<UserAchieveMedalModel.ResultDTO> {
    private Activity mContext;
    private MyClickListener<UserAchieveMedalModel.ResultDTO> listener;

    public MedalChildAdapter(Activity mContext){
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_medal_child;
    }

    public void setListener(MyClickListener<UserAchieveMedalModel.ResultDTO> listener) {
        this.listener = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UserAchieveMedalModel.ResultDTO data, State state) {
        ImageView img_medal = holder.getView(R.id.img_medal);
        TextView txt_medal_name = holder.getView(R.id.txt_medal_name);

        // Only an IsActive value of exactly 1 uses the active icon. For example, a medal with
        // IsActive 0, or any other value, shows getIconUrl().
        String imgUrl = data.getIsActive()==1?data.getActiveIconUrl():data.getIconUrl();
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,img_medal,imgUrl);

        txt_medal_name.setText(data.getName());

        // The listener is null-checked when the tap happens, so taps before setListener are
        // ignored.
        holder.getView(R.id.item).setOnClickListener(v -> {
            if(null!=listener){
                listener.onClick(data, position);
            }
        });
    }
}
