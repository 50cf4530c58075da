/*
 * Adapter that shows one game per row, with each GameEntity's name in a text view and its image
 * loaded by Glide from its URL, all from a single row layout.
 */
package io.dcloud.H514D19D6.adapter.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class EvalutateGameAdapter extends MySimpleStateRvAdapter<GameEntity> {

    /**
     * Used as the Glide context when row images are loaded.
     */
    private Context context;

    public EvalutateGameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameEntity gameEntity, State beanState) {
        TextView tvGame = ((TextView) holder.getView(R.id.tv_game));
        ImageView imageView = ((ImageView) holder.getView(R.id.iv_game));
        tvGame.setText(gameEntity.getName());
        Glide.with(context).load(gameEntity.getUrl()).into(imageView);
    }

    @Override
    public int layoutId(int viewType) {
        // Every content row uses this layout, whatever viewType is passed in.
        return R.layout.item_evalutate_game;
    }
}
