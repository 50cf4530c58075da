/*
 * Binds the game menu rows. Each row with a game ID shows the name and a count in brackets. The
 * row is blue when its ID equals the position value in the shared State, and grey otherwise. Rows
 * with no game ID stay blank and do not report taps.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

/**
 * 游戏菜单
 */
public class GameMenuAdapter extends MySimpleStateRvAdapter<MenuBean> {
    private Context mContext;

    public GameMenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MenuBean data, State state) {
        TextView txtContent = (TextView) holder.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(data.getGameId())) {
            txtContent.setText(data.getName() + "(" + data.getNums() + ")");
            // The selection is stored as a game ID, not an index, so the highlight follows the
            // game even when the list order changes.
            if (data.getGameId().equals(state.getPostion())) {
                txtContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_blue));
            } else {
                txtContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_lord));
            }
        } else {
            txtContent.setText("");
        }
        // The listener is set on every bind, but it reports only rows whose game ID is non-empty.
        holder.getView(R.id.ll_item).setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null && !TextUtils.isEmpty(data.getGameId()))
                    mItemClick.onClick(data, position);
            }
        });
    }

    private MyClickListener<MenuBean> mItemClick;

    public void setItemClick(MyClickListener<MenuBean> menuBeanMyClickListener) {
        mItemClick = menuBeanMyClickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_menue;
    }
}
