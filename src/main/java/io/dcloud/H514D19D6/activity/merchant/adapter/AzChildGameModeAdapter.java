/*
 * Binds one game tile in a grid, showing its icon, its name, a badge for trusteeship games and an
 * edit button whose icon depends on whether the game is already a fast game. Every click is
 * reported through one listener with an operation code, so the owner decides what delete, add or
 * jump means. The edit flag is fixed when the adapter is built, so switching modes needs a new
 * adapter.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class AzChildGameModeAdapter extends MySimpleStateRvAdapter<UseGamesEntity> {
    MyClickListener<UseGamesEntity> clickListener;
    private boolean edit;

    private Activity activity;
    /**
     * These operation codes are passed as the listener's second argument. Delete and add come only
     * from the edit button, and jump comes only from the tile itself.
     */
    private final int OPERATE_TYPE_DELETE = 1;
    private final int OPERATE_TYPE_ADD = 2;
    private final int OPERATE_TYPE_JUMP = 3;

    public AzChildGameModeAdapter(Activity activity, boolean edit) {
        this.edit = edit;
        this.activity = activity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UseGamesEntity data, State state) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        ImageView imgEdit = (ImageView) holder.getView(R.id.img_edit);
        TextView txt = (TextView) holder.getView(R.id.txt);
        LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
        RelativeLayout rlIstrusteeship = (RelativeLayout) holder.getView(R.id.rl_istrusteeship);
        rlIstrusteeship.setVisibility(data.getIsTrusteeship() == 1 ? View.VISIBLE : View.GONE);
        imgEdit.setImageResource(data.isFastGame() ? R.mipmap.icon_merchan_6 : R.mipmap.icon_merchan_7);

        LoadLocalImageUtil.setUrlImg_Activity(activity, img, data.getIcon());
        // Games with training type 3 get a fixed prefix before the name. Every other type shows
        // the name alone.
        txt.setText(data.getTrainingType() == 3 ? "陪·" + data.getGametype() : data.getGametype());
        llEdit.setVisibility(edit?View.VISIBLE:View.GONE);

        llEdit.setOnClickListener(v -> {
            if (clickListener != null) {
                // A game already marked fast asks for delete and any other game asks for add,
                // which matches the icon chosen above.
                clickListener.onClick(data, data.isFastGame() ? OPERATE_TYPE_DELETE : OPERATE_TYPE_ADD);
            }
        });

        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile taps are ignored in edit mode, so they cannot trigger a jump while the user
                // is changing the list.
                if (!edit&&clickListener != null) {
                    clickListener.onClick(data, OPERATE_TYPE_JUMP);
                }
            }
        });
    }

    public void setClickListener(MyClickListener<UseGamesEntity> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_az_child_game_mode;
    }
}
