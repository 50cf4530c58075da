/*
 * Binds game entries into a grid where an entry whose name equals a fixed marker string stands for
 * a "more" tile. That tile hides the game layout and reports taps with a null bean and isOther
 * true. Its tile is made invisible when the type is 1. Every other entry shows its name and icon
 * and reports its bean with isOther false. Unlike the first version of this adapter, the item
 * count is not capped.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;

import java.util.ArrayList;
import java.util.Objects;

public class TruGamesAreaAdapter2 extends MySimpleStateRvAdapter<GameZoneServerListBean> {
    public interface MyClickListener<T> {
        void onClick(T s, int pos, boolean isOther);
    }

    /**
     * Only the value 1 is checked, and it hides the marker tile's layout while keeping its space
     * in the grid.
     */
    int type = 0;

    public TruGamesAreaAdapter2(ArrayList<GameZoneServerListBean> lists, int type, MyClickListener<GameZoneServerListBean> mOnClick) {
        super(lists, null);
        this.mOnClick = mOnClick;
        this.type = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean data, State state) {
        // Objects.equals is used, so a null game name never matches and is bound as an ordinary
        // entry.
        if (Objects.equals(data.getGameName(), "更多")) {
            holder.getView(R.id.layout1).setVisibility(View.GONE);
            // The click listener is still attached below, even though the layout is INVISIBLE when
            // type is 1.
            if (type==1) {
                holder.getView(R.id.layout2).setVisibility(View.INVISIBLE);
            }else {
                holder.getView(R.id.layout2).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.layout2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick == null) {
                        return;
                    }
                    mOnClick.onClick(null, position, true);
                }
            });
        } else {
            holder.getView(R.id.layout1).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so ordinary and marker tiles keep the same size.
            holder.getView(R.id.layout2).setVisibility(View.INVISIBLE);
            TextView tv_name = holder.getView(R.id.tv_name);
            ImageView iv_img = holder.getView(R.id.iv_img);
            tv_name.setText(data.getGameName());
            // Game ID -1 shows the bundled app icon instead of loading getICON.
            if (data.getGameID() == -1) {
                iv_img.setImageResource(R.mipmap.app_icon);
            } else {
                ImageLoader.getInstance().displayImage(data.getICON(), iv_img);
            }

            holder.getView(R.id.layout1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick == null) {
                        return;
                    }
                    mOnClick.onClick(data, position, false);
                }
            });
        }
    }

    /**
     * Headers, footers and list entries are summed, with null collections counted as zero; for
     * example 0 + 0 + 10 entries gives 10.
     */
    @Override
    public int getItemCount() {
        int headerSize = headViews == null ? 0 : headViews.size();
        int footerSize = footerViews == null ? 0 : footerViews.size();
        int listSize = lists == null ? 0 : lists.size();
        final int size = headerSize + footerSize + listSize;
        return size;
    }

    private MyClickListener<GameZoneServerListBean> mOnClick;

    public void setOnClick(MyClickListener<GameZoneServerListBean> mOnClick) {
        this.mOnClick = mOnClick;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tru_games;
    }
}
