/*
 * Shows a grid of game menu chips. Each item with a game id gets its name and a rounded
 * background, highlighted when that id equals the selected value held in the State passed to
 * handleData. Items without an id are blanked out and ignore taps.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class RzGameMenuAdapter extends MySimpleStateRvAdapter<MenuBean> {

    private Context mContext;
    private MyClickListener<MenuBean> mItemClick;

    public RzGameMenuAdapter(Context context) {
        this.mContext = context;
    }


    public void setItemClick(MyClickListener<MenuBean> itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_rzgame_menue;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final MenuBean data, State state) {
        TextView tv_content = myRvViewHolder.getView(R.id.tv_content);
        // An item with an empty game id is made INVISIBLE rather than GONE, so it still takes up
        // its grid slot.
        if (!TextUtils.isEmpty(data.getGameId())) {

            tv_content.setText(data.getName());

            Drawable draw = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext, 13))
                    .setSolidColor(Color.parseColor(data.getGameId().equals(state.getPostion())?"#5190FF":"#F2F2F2"))
                    .build();
            tv_content.setBackground(draw);

            tv_content.setVisibility(View.VISIBLE);
            tv_content.setTextColor(Color.parseColor(data.getGameId().equals(state.getPostion())?"#ffffff":"#666666"));
        } else {
            tv_content.setVisibility(View.INVISIBLE);

        }
        myRvViewHolder.getView(R.id.ll_item).setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View view) {
                // The empty-id check is repeated here because the row stays clickable even when
                // its text is hidden.
                if (mItemClick != null && !TextUtils.isEmpty(data.getGameId())) {

                    mItemClick.onClick(data, position);
                }
            }
        });
    }
}
