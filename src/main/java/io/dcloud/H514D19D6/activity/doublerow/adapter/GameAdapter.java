/*
 * Lists games as rows of an image and a name. A tap on a row passes the GameData and its position
 * to the listener given to setItemClick. Images load through Glide, and an empty image string
 * falls back to a local drawable.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GameAdapter extends MySimpleStateRvAdapter<GameData> {

    private Context context;
    /**
     * The listener is raw-typed and null until setItemClick runs. While it is null, taps are
     * ignored.
     */
    MyClickListener clickListener;

    public GameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameData data, State state) {
        ImageView imageView = holder.getView(R.id.iv_game);
        TextView textView = holder.getView(R.id.tv_game_name);
        // An empty string selects the local icon_xl drawable. A null image value would throw,
        // because equals is called on it.
        if (data.getGameImg().equals("")) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_xl));
        } else {
           Glide.with(context).load(data.getGameImg()).into(imageView);
        }
        textView.setText(data.getGameStr());
        // The listener is set anew on each bind and captures that bind's item and position.
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClick(data, position);
        });
    }
    /**
     * Replaces any earlier listener. Passing null turns off tap handling.
     */
    public void setItemClick(MyClickListener<GameData> clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game2;
    }
}
