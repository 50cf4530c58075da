/*
 * Lists the rows of an alphabetical list, where each row holds a ComposeGameModes split into an
 * ordinary list and a trusteeship list. Binding a row builds a new AzChildGameModeAdapter for each
 * non-empty list and shows it in a four-column grid under its heading. Child clicks come back up
 * with a section code and the child adapter attached, so one listener can act on the exact grid
 * that was tapped. The shared edit flag reaches the children only by rebinding, which editGameMode
 * triggers.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.AzItemEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.ComposeGameModes;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZBaseAdapter;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class AzGameModeAdapter extends AZBaseAdapter<AzItemEntity, AzGameModeAdapter.ItemHolder> {
    private Activity context;
    /**
     * These section codes are passed as the listener's last argument and tell the ordinary grid
     * apart from the trusteeship grid.
     */
    private final int ITEM_TYPE_ORDINARY = 1;
    private final int ITEM_TYPE_TRUSTEESHIP = 2;
    private boolean edit = false;
    GameModeClickListener clickListener;

    public AzGameModeAdapter(List<AzItemEntity> mDataList, Activity context) {
        super(mDataList);
        this.context = context;
    }


    /**
     * Rebinding every row is what pushes the new flag into the child adapters, because each bind
     * builds them afresh with the current value.
     */
    public void editGameMode(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is the same for every row, so viewType is not used.
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_mode_az, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ComposeGameModes composeGameMode = mDataList.get(position).getComposeGameMode();
        // An empty list hides its whole section. For example, a row with zero ordinary games shows
        // only the trusteeship grid.
        if (composeGameMode.getOrdinaryList().size() > 0) {
            holder.ll_ordinary.setVisibility(View.VISIBLE);
            AzChildGameModeAdapter itemAdapter = new AzChildGameModeAdapter(context, edit);
            holder.recyclerview_ordinary.setLayoutManager(new GridLayoutManager(context, 4));
            itemAdapter.setLists(composeGameMode.getOrdinaryList(), null);
            holder.recyclerview_ordinary.setAdapter(itemAdapter);
            holder.txt_head_ordinary.setText(composeGameMode.getOrdinaryHead());
            // The lambda captures this row's composeGameMode and itemAdapter, so the listener
            // receives the group and the grid the tap came from.
            itemAdapter.setClickListener((entity, operateType) -> {
                if (null != clickListener) {
                    clickListener.onClick(composeGameMode, entity, itemAdapter, operateType, ITEM_TYPE_ORDINARY);
                }
            });
        } else {
            holder.ll_ordinary.setVisibility(View.GONE);
        }

        if (composeGameMode.getTrusteeshiplist().size() > 0) {

            // This follows the same steps as the ordinary section, with its own child adapter so
            // each grid keeps its own list and listener.
            AzChildGameModeAdapter itemAdapter = new AzChildGameModeAdapter(context, edit);
            holder.recyclerview_trusteeship.setLayoutManager(new GridLayoutManager(context, 4));
            itemAdapter.setLists(composeGameMode.getTrusteeshiplist(), null);
            holder.recyclerview_trusteeship.setAdapter(itemAdapter);
            holder.ll_trusteeship.setVisibility(View.VISIBLE);
            holder.txt_head_trusteeship.setText(composeGameMode.getTrusteeshipHead());
            itemAdapter.setClickListener((entity, operateType) -> {
                if (null != clickListener) {
                    clickListener.onClick(composeGameMode, entity, itemAdapter, operateType, ITEM_TYPE_TRUSTEESHIP);
                }
            });
        } else {
            holder.ll_trusteeship.setVisibility(View.GONE);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_ordinary, recyclerview_trusteeship;
        LinearLayout ll_trusteeship, ll_ordinary;
        TextView txt_head_trusteeship, txt_head_ordinary;

        ItemHolder(View itemView) {
            super(itemView);
            ll_trusteeship = itemView.findViewById(R.id.ll_trusteeship);
            ll_ordinary = itemView.findViewById(R.id.ll_ordinary);
            txt_head_trusteeship = itemView.findViewById(R.id.txt_head_trusteeship);
            txt_head_ordinary = itemView.findViewById(R.id.txt_head_ordinary);
            recyclerview_ordinary = itemView.findViewById(R.id.recyclerview_ordinary);
            recyclerview_trusteeship = itemView.findViewById(R.id.recyclerview_trusteeship);
        }
    }

    /**
     * Receives the row's group, the tapped game, the child adapter showing it, the operation code
     * from AzChildGameModeAdapter and the section code from this adapter.
     */
    public interface GameModeClickListener {
        void onClick(ComposeGameModes item, UseGamesEntity entity, AzChildGameModeAdapter itemAdapter, int operateType, int itemType);

    }

    public void setClickListener(GameModeClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
