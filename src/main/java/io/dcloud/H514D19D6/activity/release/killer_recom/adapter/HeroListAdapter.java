/*
 * Builds a sectioned picker in which each outer row, chosen by its item type, is either a nested
 * grid of HeroLetterAdapter cells or a single checkable row. Selection state is held here and
 * pushed into each nested adapter at bind: checkPos for position grids, checkName for
 * single-choice hero grids and checkNames for multi-choice ones. Taps leave through three
 * listeners: grid letters and positions as a name, single rows as their ItemHeroEntity, and hero
 * grids as the HeroEntity. setType changes how type-5 rows select.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZBaseAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class HeroListAdapter extends AZBaseAdapter<ItemHeroEntity, HeroListAdapter.ItemHolder> {

    /**
     * Receives taps on type-4 rows, with the row entity and its adapter position.
     */
    private MyClickListener<ItemHeroEntity> mOnClick;

    /**
     * Receives taps in letter and position grids as a name, always with -2 as the second argument.
     * It must be set before those grids are tapped.
     */
    private MyClickListener<String> mLetterItemClick;

    /**
     * May stay null, because the type-5 and type-6 taps check it before calling.
     */
    private MultiTypeClickListener<HeroEntity> multiTypeClickListener;

    Context mContext;

    public HeroListAdapter(List<ItemHeroEntity> dataItems, Context context) {
        super(dataItems);
        this.mContext = context;
        checkNames = new ArrayList<>();
    }

    int checkItemPos = -1;
    String checkName = "";

    /**
     * Sets the single selected hero that type-5 grids use when type is not 7, then rebinds every
     * row.
     */
    public void setCheckHero(String checkName, int checkItemPos) {
        this.checkName = checkName;
        this.checkItemPos = checkItemPos;
        notifyDataSetChanged();
    }

    /**
     * Sets the multi-choice selection read by type-6 grids, and by type-5 grids when type is 7.
     * The list is kept by reference, so the caller's later changes show at the next bind.
     */
    public void setCheckHero(List<String> checkNames) {
        this.checkNames = checkNames;
        notifyDataSetChanged();
    }

    String checkPos = "";


    /**
     * Sets the selected position name that type-2 grids mark with a check, then rebinds all rows.
     */
    public void setCheckPos(String checkPos) {
        this.checkPos = checkPos;
        notifyDataSetChanged();
    }

    /**
     * Defaults to -1, so type-5 rows use single choice until setType(7). This setter does not
     * rebind, so rows already shown keep their old look until they are bound again.
     */
    int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hero_pop, parent, false);
        return new ItemHolder(view);
    }

    List<String> checkNames;

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        // Holders are recycled between item types, so every branch sets the visibility of item,
        // rl_item and the nested list itself rather than relying on earlier state.
        switch (mDataList.get(position).getmItemType()) {
            case 1:
            case 2:
                // Type 1 gets 8 columns and type 2 gets 3. For example, a type-2 row builds a
                // HeroLetterAdapter in mode 2 with checkPos as its single name, so the cell equal
                // to checkPos shows its check.
                holder.recyclerView.setLayoutManager(
                        new GridLayoutManager(mContext, mDataList.get(position).getmItemType() == 1 ? 8 : 3));
                HeroLetterAdapter heroLetterAdapter = new HeroLetterAdapter(mContext, mDataList.get(position).getmItemType()
                        , mDataList.get(position).getmItemType() == 2 ? checkPos : "");
                holder.recyclerView.setAdapter(heroLetterAdapter);
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.rl_item.setVisibility(View.GONE);

                // The cast fixes the lambda's generic type, so entity is a HeroEntity.
                heroLetterAdapter.setItemClick((MyClickListener<HeroEntity>) (entity, pos) -> {
                    mLetterItemClick.onClick(entity.getName(), -2);
                });
                // Type 1 lists letters and type 2 lists positions. The state is null because
                // HeroLetterAdapter's handleData never reads it.
                heroLetterAdapter.setLists(mDataList.get(position).getmItemType() == 1 ?
                                mDataList.get(position).getmLetterList()
                                : mDataList.get(position).getmPosList()
                        , null);

                holder.item.setVisibility(View.VISIBLE);
                break;
            // Type 4 is a plain checkable row. The nested list is hidden, and the icon follows the
            // entity's own check flag rather than any selection field here.
            case 4:
                holder.item.setVisibility(View.VISIBLE);
                ItemHeroEntity entity = mDataList.get(position);
                holder.recyclerView.setVisibility(View.GONE);
                holder.rl_item.setVisibility(View.VISIBLE);
                holder.txt_heroName.setText(entity.getmValue());
                holder.iv_check.setImageResource(entity.ismCheck() ? R.mipmap.icon_check_task :
                        R.mipmap.icon_cir_blue_uncheck);
                holder.rl_item.setOnClickListener(v -> {
                    if (null != mOnClick) {
                        mOnClick.onClick(entity, position);
                    }
                });
                break;
            // Type 5 rows are 3-column hero grids. When type is 7, the nested adapter gets
            // checkNames and setType(7) for the list-based check; otherwise it gets checkName for
            // a single check.
            case 5:
                if (type == 7) {
                    holder.recyclerView.setLayoutManager(
                            new GridLayoutManager(mContext, 3));
                    HeroLetterAdapter heroLetterAdapter2 = new HeroLetterAdapter(mContext
                            , mDataList.get(position).getmItemType(), checkNames);
                    // Mode 5 alone takes the single-name test in HeroLetterAdapter, and 7 switches
                    // it to checkNames.
                    heroLetterAdapter2.setType(7);
                    holder.recyclerView.setAdapter(heroLetterAdapter2);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.rl_item.setVisibility(View.GONE);

                    heroLetterAdapter2.setItemClick((MyClickListener<HeroEntity>) (entity3, pos) -> {
                        if (null != multiTypeClickListener) {
                            multiTypeClickListener.onClick(entity3);
                        }
                    });
                    heroLetterAdapter2.setLists(mDataList.get(position).getMultiHeroList(), null);

                    holder.item.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerView.setLayoutManager(
                            new GridLayoutManager(mContext, 3));
                    HeroLetterAdapter heroLetterAdapter2 = new HeroLetterAdapter(mContext
                            , mDataList.get(position).getmItemType(), checkName);
                    holder.recyclerView.setAdapter(heroLetterAdapter2);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.rl_item.setVisibility(View.GONE);

                    heroLetterAdapter2.setItemClick((MyClickListener<HeroEntity>) (entity3, pos) -> {
                        if (null != multiTypeClickListener) {
                            multiTypeClickListener.onClick(entity3);
                        }
                    });
                    heroLetterAdapter2.setLists(mDataList.get(position).getMultiHeroList(), null);

                    holder.item.setVisibility(View.VISIBLE);

                }
                break;
            // Type 6 is a 4-column hero grid. Mode 6 alone selects the list-based check, so no
            // setType call is needed.
            case 6:
                holder.recyclerView.setLayoutManager(
                        new GridLayoutManager(mContext, 4));
                HeroLetterAdapter heroLetterAdapter2 = new HeroLetterAdapter(mContext
                        , mDataList.get(position).getmItemType(), checkNames);
                holder.recyclerView.setAdapter(heroLetterAdapter2);
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.rl_item.setVisibility(View.GONE);

                heroLetterAdapter2.setItemClick((MyClickListener<HeroEntity>) (entity3, pos) -> {
                    if (null != multiTypeClickListener) {
                        multiTypeClickListener.onClick(entity3);
                    }
                });
                heroLetterAdapter2.setLists(mDataList.get(position).getMultiHeroList(), null);

                holder.item.setVisibility(View.VISIBLE);
                break;
            // Any other type, including 3, shows nothing for the row.
            default:
                holder.item.setVisibility(View.GONE);
                holder.rl_item.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnClick(MyClickListener<ItemHeroEntity> onClick) {
        this.mOnClick = onClick;
    }

    public void setLetterItemClick(MyClickListener<String> letterItemClick) {
        this.mLetterItemClick = letterItemClick;
    }

    public void setMultiTypeClickListener(MultiTypeClickListener<HeroEntity> multiTypeClickListener) {
        this.multiTypeClickListener = multiTypeClickListener;
    }

    /**
     * Single-argument callback for hero grid taps, which report only the tapped entity.
     */
    public interface MultiTypeClickListener<T> {
        void onClick(T t);
    }

    public interface HeroClickListener<T> {
        void onClick(String t, int type);
    }

    /**
     * Holds the views of item_hero_pop. recyclerView is the nested grid and rl_item the single-row
     * look, and each bind shows at most one of them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        RelativeLayout rl_item;
        RelativeLayout item;
        LinearLayout ll_check;
        TextView txt_heroName;
        ImageView iv_check;

        ItemHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycleview);
            item = view.findViewById(R.id.item);
            rl_item = view.findViewById(R.id.rl_item);
            ll_check = view.findViewById(R.id.ll_check);
            txt_heroName = view.findViewById(R.id.txt_heroName);
            iv_check = view.findViewById(R.id.iv_check);
        }
    }
}
