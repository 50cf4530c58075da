/*
 * Shows the chosen medals' active icons and names, with no tap handling. The item layout is chosen
 * from the total list size. MedalMutipleShowDialog uses it both for the visible grid and for the
 * off-screen copy that is saved as an image.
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
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class MedalMultipleAdapter extends MySimpleStateRvAdapter<UserAchieveMedalModel.ResultDTO> {
    private Activity mContext;
    public MedalMultipleAdapter(Activity mContext){
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        // Decided by the size of the whole list, not by position, so every item shares one layout.
        // For example, 6 medals use the big layout and 7 use the compact one. This matches the
        // dialog's own threshold of 6.
        if(lists.size()>6)
            return R.layout.item_medal_mutiple_details;
        else
            return R.layout.item_medal_mutiple_details_big;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, UserAchieveMedalModel.ResultDTO data, State state) {
        ImageView img_medal = holder.getView(R.id.img_medal);
        TextView txt_medal_name = holder.getView(R.id.txt_medal_name);

        String imgUrl = data.getActiveIconUrl();
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,img_medal,imgUrl);

        txt_medal_name.setText(data.getName());
    }
}
