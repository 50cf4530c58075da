/*
 * Binds a grid of game entries, each showing a name and an icon. With the isgdbt flag on, the list
 * is capped at 8 entries, and the entry at position 7 is replaced by a second layout. That layout
 * reports a tap with a null bean and isOther true. Other entries show their name and icon and
 * report their bean with isOther false. Entries with game ID -1 use the app icon instead of a
 * remote image.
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

public class TruGamesAreaAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean> {
    /**
     * Local listener type; isOther is true only for taps on the replacement layout at position 7.
     */
    public interface MyClickListener<T> {
        void onClick(T s, int pos, boolean isOther);
    }
    /**
     * Enables both the 8-entry cap in getItemCount and the special layout at position 7.
     */
    private boolean isgdbt = false;
    public TruGamesAreaAdapter(ArrayList<GameZoneServerListBean> lists ,  boolean isgdbt ,  MyClickListener<GameZoneServerListBean> mOnClick) {
        super(lists, null);
        this.isgdbt = isgdbt;
        this.mOnClick = mOnClick;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean data, State state) {
        // The position 7 check and the cap of 8 combine, so the special layout becomes the eighth
        // and last visible entry; its data is not read.
        if (isgdbt && position == 7) {
            holder.getView(R.id.layout1).setVisibility(View.GONE);
            holder.getView(R.id.layout2).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick == null) {
                        return;
                    }
                    // No bean is passed; the listener tells this tap apart by isOther being true.
                    mOnClick.onClick(null, position,  true);
                }
            });
        } else {
            holder.getView(R.id.layout1).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout2).setVisibility(View.GONE);
            TextView tv_name = holder.getView(R.id.tv_name);
            ImageView iv_img = holder.getView(R.id.iv_img);
            tv_name.setText(data.getGameName());
            try {
                // Game ID -1 uses the bundled app icon; any other ID loads getICON through
                // ImageLoader, and exceptions are only printed.
                if (data.getGameID() == -1) {
                    iv_img.setImageResource(R.mipmap.app_icon);
                } else {
                    ImageLoader.getInstance().displayImage(data.getICON(), iv_img);
                }
            } catch (Exception e) {
                e.printStackTrace();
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
     * Counts headers, footers and list entries, treating any null collection as empty.
     */
    @Override
    public int getItemCount() {
        int headerSize = headViews == null ? 0 : headViews.size();
        int footerSize = footerViews == null ? 0 : footerViews.size();
        int listSize = lists == null ? 0 : lists.size();
        // Example: one header, no footer, 12 entries and isgdbt on give 1 + 0 + 8 = 9; with isgdbt
        // off the result is 13.
        if (listSize > 8 && isgdbt){
            listSize = 8;
        }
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
