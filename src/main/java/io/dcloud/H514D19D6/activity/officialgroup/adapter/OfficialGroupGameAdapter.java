/*
 * Binds game rows showing icon and name, and styles each row's background from the selected index
 * held in State. The rows directly before and after the selected one become white cards with a
 * single rounded corner, on the side next to the selection, over a grey row background. The
 * selected row is grey throughout. The constructor leaves the tap listener null, so setItemClick
 * must be called before any row is tapped.
 */
package io.dcloud.H514D19D6.activity.officialgroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.officialgroup.entity.GameWeChatGroupListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OfficialGroupGameAdapter extends MySimpleStateRvAdapter<GameWeChatGroupListEntity.ResultDTO> {


    private Context mContext;
    private MyClickListener<GameWeChatGroupListEntity.ResultDTO> mItemClick;

    public OfficialGroupGameAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameWeChatGroupListEntity.ResultDTO itemData, State state) {
        RelativeLayout mContentView = (RelativeLayout) holder.getView(R.id.item);
        RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) holder.getView(R.id.rc_item);
        ImageView gameIcon = (ImageView) holder.getView(R.id.img_game);
        TextView gameName = (TextView) holder.getView(R.id.txt_game_name);
        ImageLoaderUtil.loadImage_head_context(mContext, itemData.getGameIcon(), gameIcon, R.color.white);
        gameName.setText(itemData.getGame());

        int pos = state.getPos();
        int backgroundColor = Color.parseColor("#F2F4F7");
        int color = Color.parseColor("#F2F4F7");
        // Clipping makes the corner radii set below cut the card's background colour as well.
        rcRelativeLayout.setClipBackground(true);
        int radius = 16;
        // AutoSizeUtils converts the 16 mm radius to pixels for the current screen, so only the mm
        // value needs changing.
        int radiusValue = AutoSizeUtils.mm2px(mContext, radius);
        // A pos of -1 means no row is selected, and every row is drawn plain white with square
        // corners.
        if (pos == -1) {
            rcRelativeLayout.setRadius(0);
            mContentView.setBackgroundColor(Color.WHITE);
            rcRelativeLayout.setBackgroundColor(Color.WHITE);
        } else {
            // Example with pos 3: row 4 gets a rounded top-right corner, row 2 gets a rounded
            // bottom-right corner, row 3 is grey, and every other row is plain white.
            if (position - 1 == pos) {
                // item right after the selected one
                mContentView.setBackgroundColor(backgroundColor);
                rcRelativeLayout.setBackgroundColor(Color.WHITE);
                // Holders are recycled, so every radius is cleared before one corner is set.
                // Otherwise a corner rounded for an earlier position could remain.
                rcRelativeLayout.setRadius(0);
                rcRelativeLayout.setTopRightRadius(radiusValue);
            } else {
                if (position + 1 == pos) {
                    // item right before the selected one
                    mContentView.setBackgroundColor(backgroundColor);
                    rcRelativeLayout.setBackgroundColor(Color.WHITE);
                    rcRelativeLayout.setRadius(0);
                    rcRelativeLayout.setBottomRightRadius(radiusValue);
                } else {
                    if (position == pos) {
                        mContentView.setBackgroundColor(backgroundColor);
                        // color has the same value as backgroundColor, so both layers of the
                        // selected row are the same grey and no card edge shows.
                        rcRelativeLayout.setBackgroundColor(color);
                        rcRelativeLayout.setRadius(0);
                    } else {
                        rcRelativeLayout.setRadius(0);
                        mContentView.setBackgroundColor(Color.WHITE);
                        rcRelativeLayout.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        }
        mContentView.setOnClickListener(view -> mItemClick.onClick(itemData, position));

    }

    public void setItemClick(MyClickListener<GameWeChatGroupListEntity.ResultDTO> itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_official_group_game;
    }
}
