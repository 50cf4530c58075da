/*
 * Binds a compact row of game icons. Each item shows only the entity's icon, loaded through
 * LoadLocalImageUtil with the host Activity. Items have no click handling and ignore the position
 * and State passed in.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class UseGameModesSmallAdapter extends MySimpleStateRvAdapter<UseGamesEntity> {
    /**
     * Host Activity handed to the image loader on each bind.
     */
    private Activity mContext;

    public UseGameModesSmallAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UseGamesEntity entity, State state) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        LoadLocalImageUtil.setUrlImg_Activity(mContext, img, entity.getIcon());
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_fast_game_modes_small;
    }
}
