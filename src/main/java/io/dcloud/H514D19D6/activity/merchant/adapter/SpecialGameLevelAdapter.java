/*
 * Binds game level types as rounded text chips and outlines the selected one. A chip is selected
 * when State.getPos() equals the row position. That comparison reads the state directly, so the
 * base adapter must pass a non-null State here. Taps on the chip go to the listener registered
 * through setItemClickClick, with the item and its bound position.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.SpecialGameEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpecialGameLevelAdapter extends MySimpleStateRvAdapter<SpecialGameEntity.ResultDTO.LevelTypeArrayDTO> {

    private Context mContext;
    private MyClickListener<SpecialGameEntity.ResultDTO.LevelTypeArrayDTO> mclick;

    public SpecialGameLevelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, int position, SpecialGameEntity.ResultDTO.LevelTypeArrayDTO items, State state) {
        TextView txtContent = myRvViewHolder.getView(R.id.txt_content);
        txtContent.setText(items.getName());
        // Both drawables are built on every bind with the same 12 mm corner radius converted to
        // pixels. The selected one adds a blue stroke of width 1.0 over a pale fill, and the other
        // is plain white with no stroke, so only the selected chip shows an outline.
        Drawable draChe = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.mm2px(mContext, 12)).setStrokeColor(Color.parseColor("#FF5190FF")).setSolidColor(Color.parseColor("#FFF1F5FE")).setStrokeWidth(1.0f).build();
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.mm2px(mContext, 12)).setSolidColor(Color.parseColor("#FFFFFFFF")).build();
        // The text colours are packed ARGB ints, so no string parsing is needed; blue marks the
        // selected chip and grey the rest.
        txtContent.setTextColor(state.getPos() == position ? 0xFF5190FF
                : 0xFF666666);

        txtContent.setBackground(state.getPos() == position ? draChe
                : drawable);
        myRvViewHolder.getView(R.id.txt_content).setOnClickListener(v -> {
            if (mclick != null) {
                mclick.onClick(items, position);
            }
        });
    }

    public void setItemClickClick(MyClickListener<SpecialGameEntity.ResultDTO.LevelTypeArrayDTO> myClickListener) {
        mclick = myClickListener;
    }


    @Override
    public int layoutId(int i) {
        return R.layout.item_game_level;
    }
}
