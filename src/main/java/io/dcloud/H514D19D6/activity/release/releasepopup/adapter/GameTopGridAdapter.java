/*
 * Grid adapter for game tiles: each GameEntity gets its name and image, and a tap passes the
 * entity and position to the listener from setItemClick. When built with tag 1, each tile also
 * shows an order count, looked up by game ID in the LevelOrderCountGameBean list given to the
 * constructor; any other tag hides the count.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.List;
import java.util.Objects;

public class GameTopGridAdapter extends MySimpleStateRvAdapter<GameEntity> {
    private MyClickListener mItemClick;
    private List<LevelOrderCountGameBean> orderCountGame;
    /**
     * Only the value 1 turns on the order-count badge; the constructor always overwrites this -1
     * default.
     */
    private int tag = -1;
    private Context mContext;
    public GameTopGridAdapter(Context context,  List<LevelOrderCountGameBean> list,  int t) {
        this.mContext = context;
        this.orderCountGame = list;
        this.tag = t;
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grid_item;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameEntity data, State state) {
        TextView tv_orders = holder.getView(R.id.tv_orders);
        holder.setText(R.id.tv_name,data.getName());
        // Sets visibility on every bind so a recycled tile never keeps a badge state from before;
        // for tag 1 it is refined below.
        tv_orders.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        if (tag == 1) {
            // Stays "0" when the list is null or empty or has no entry with a matching game ID;
            // the first match wins. For example, with entries for IDs A and B, a tile for B shows
            // B's count.
            String iCount = "0";
            if (orderCountGame != null && orderCountGame.size() > 0) {
                for (int i = 0; i < orderCountGame.size(); i++) {
                    if (data.getGameID().equals(orderCountGame.get(i).getGameID())) {
                        iCount = orderCountGame.get(i).getICount();
                        break;
                    }
                }
                tv_orders.setText(iCount);
            } else {
                tv_orders.setText(iCount);
            }
            // Compares as a string: a count equal to "0", whether found or defaulted, hides the
            // badge. For example, "0" gives GONE and "3" gives VISIBLE.
            tv_orders.setVisibility(Objects.equals("0", iCount) ? View.GONE : View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(data.getUrl(), (ImageView) holder.getView(R.id.iv_img));
        holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if ( mItemClick != null ) {
                    mItemClick.onClick(data,position);
                }
            }
        });
    }
    public void setItemClick(MyClickListener itemClick){
        mItemClick = itemClick;
    }
}
