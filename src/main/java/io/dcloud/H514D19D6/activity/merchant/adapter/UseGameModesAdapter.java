/*
 * Binds one tile in a grid of usable game modes, showing an icon, the game name and a trusteeship
 * badge. The entry named 更多 uses a fixed local icon instead of loading one. A tap on any tile
 * reports the entity to the listener with code 2 for trusteeship games and 1 otherwise.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class UseGameModesAdapter extends MySimpleStateRvAdapter<UseGamesEntity> {
    /**
     * Fragment passed to LoadLocalImageUtil.setUrlImg_Fragment as the host for each icon load.
     */
    private Fragment mContext;
    private MyClickListener<UseGamesEntity> mclick;

    public UseGameModesAdapter(Fragment context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UseGamesEntity entity, State state) {
        TextView text = (TextView) holder.getView(R.id.txt);
        ImageView img = (ImageView) holder.getView(R.id.img);
        RelativeLayout isT_layout = (RelativeLayout) holder.getView(R.id.rl_istrusteeship);
        // equals is called on getGametype(), so it must not be null.
        if (entity.getGametype().equals("更多")) {
            img.setImageResource(R.mipmap.icon_merchant_5);
        } else {
            LoadLocalImageUtil.setUrlImg_Fragment(mContext, img, entity.getIcon());
        }
        isT_layout.setVisibility(entity.getIsTrusteeship() == 1 ? View.VISIBLE : View.GONE);
        // Training type 3 adds a 陪· prefix, so a game name X is shown as 陪·X.
        text.setText(entity.getTrainingType() == 3 ? "陪·" + entity.getGametype() : entity.getGametype());
        holder.getView(R.id.item).setOnClickListener(v -> {
            if (mclick != null) {
                // The second argument is an int code, not a row position: 2 when
                // getIsTrusteeship() is 1, otherwise 1.
                mclick.onClick(entity, entity.getIsTrusteeship() == 1 ? 2 : 1);
            }
        });
    }

    public void setImageClickClick(MyClickListener<UseGamesEntity> mclick) {
        this.mclick = mclick;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_fast_reles_game;
    }
}
