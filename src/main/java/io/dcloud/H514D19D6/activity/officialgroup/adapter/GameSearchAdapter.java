/*
 * Binds each game search result to an item_search_game row, loading the game icon into the image
 * view with white as the placeholder colour and showing the game name. Only taps on the name text,
 * not on the whole row, go to a MyClickListener with the row's data and adapter position.
 */
package io.dcloud.H514D19D6.activity.officialgroup.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.officialgroup.entity.GameWeChatGroupListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;

public class GameSearchAdapter extends MySimpleStateRvAdapter<GameWeChatGroupListEntity.ResultDTO> {

    Context mContext;
    private MyClickListener<GameWeChatGroupListEntity.ResultDTO> mItemClick;

    public GameSearchAdapter(Context context, MyClickListener<GameWeChatGroupListEntity.ResultDTO> mItemClick) {
        mContext = context;
        this.mItemClick = mItemClick;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameWeChatGroupListEntity.ResultDTO itemData, State state) {
        TextView txtGame = (TextView) holder.getView(R.id.txt_game);
        ImageView imgGame = (ImageView) holder.getView(R.id.img_game);
        ImageLoaderUtil.loadImage_head_context(mContext, itemData.getGameIcon(), imgGame, R.color.white);
        txtGame.setText(itemData.getGame());
        // The lambda reads mItemClick at tap time, so a listener set later through setItemClick
        // also applies to rows already bound. The position passed is the one captured when the row
        // was bound.
        txtGame.setOnClickListener(view -> mItemClick.onClick(itemData, position));

    }

    public void setItemClick(MyClickListener<GameWeChatGroupListEntity.ResultDTO> itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_search_game;
    }
}
