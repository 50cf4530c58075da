/*
 * List adapter for hot games: each row shows a GameZoneServerListBean's name and icon on a rounded
 * background that marks the selected row. Selection comes from the State passed to handleData,
 * whose getPos() names the selected position; with a null state no row is marked. Taps are gated
 * by Fastclick and then passed, with the position, to the public mItemClick listener.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

public class HotGameListAdapter extends MySimpleStateRvAdapter<GameZoneServerListBean> {
    public MyClickListener<GameZoneServerListBean> mItemClick;
    private Activity activity;
    private int orderType = 1;
    /**
     * Page variant code. Only 102 changes rendering, giving the stroke a width of 3 instead of 1
     * for both selected and unselected rows.
     */
    private int PAGE_VERSION = 100;
    public HotGameListAdapter(Activity act,int type, int version) {
        this.orderType = type;
        this.activity = act;
        this.PAGE_VERSION = version;
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_hot_game;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameZoneServerListBean data, State state) {
        RelativeLayout item = holder.getView(R.id.item);
        holder.setText(R.id.txt_game_name,data.getGameName());
        LoadLocalImageUtil.setUrlImg_Activity(activity, (ImageView) holder.getView(R.id.iv_game_icon), data.getICON());
        if (state!= null){
            setItemBg(item,state.getPos() == position);
        }else{
            setItemBg(item,false);
        }
        item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is called only when Fastclick.isFastClick() returns true, so its
                // result decides whether repeated taps get through.
                if (mItemClick != null && Fastclick.isFastClick()) {
                    mItemClick.onClick(data, position);
                }
            }
        });
    }
    public void setItemClick(MyClickListener<GameZoneServerListBean> itemClick){
        mItemClick = itemClick;
    }

    /**
     * Builds a new drawable on each bind with 8dp corners. When check is true it uses a light fill
     * with a blue stroke; otherwise it uses a white fill with a white stroke, so the unselected
     * border blends into the fill.
     */
    private void setItemBg(RelativeLayout item, boolean check) {
        Drawable gradientDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 8))
                .setSolidColor(check ? Color.parseColor("#F5F9FF") : Color.parseColor("#ffffff"))
                .setStrokeColor(check ? Color.parseColor("#256DEB") : Color.parseColor("#ffffff"))
                .setStrokeWidth(PAGE_VERSION == 102 ? 3 : 1)
                .build();
        item.setBackground(gradientDrawable);
    }
}
