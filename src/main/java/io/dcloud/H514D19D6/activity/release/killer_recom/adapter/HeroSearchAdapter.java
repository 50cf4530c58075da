/*
 * Shows fuzzy-search results as checkable rows, built on FuzzySearchBaseAdapter with an optional
 * search rule. Each bound row shows the entity's value, with a checked icon when that value is in
 * checkList. setCheckItemValue replaces checkList and rebinds every row. A tap on a row goes
 * through an OnMultiClickListener to the listener from setItemClick, with the entity and its
 * position.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.FuzzySearchBaseAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchRule;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class HeroSearchAdapter extends FuzzySearchBaseAdapter<ItemHeroEntity, HeroSearchAdapter.ItemHolder> {

    private MyClickListener mItemClick;

    /**
     * Passes a null rule to the base adapter; what searching then does is up to
     * FuzzySearchBaseAdapter.
     */
    public HeroSearchAdapter() {
        super(null);
    }

    public HeroSearchAdapter(IFuzzySearchRule searchRule) {
        super(searchRule);
    }

    public HeroSearchAdapter(IFuzzySearchRule searchRule, List<ItemHeroEntity> dataItems) {
        super(searchRule, dataItems);
    }

    public HeroSearchAdapter(List<ItemHeroEntity> dataItems) {
        super(null, dataItems);
    }

    /**
     * Starts empty, so every row binds unchecked until setCheckItemValue is called.
     */
    private List<String> checkList = new ArrayList<>();

    /**
     * Keeps the given list itself, so the caller's later changes appear at the next bind. The list
     * must not be null, since every bind calls contains on it.
     */
    public void setCheckItemValue(List<String> checkItemValue) {
        this.checkList = checkItemValue;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hero_search, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Reads from mDataList, the list the base adapter keeps, so the row shows whatever entry
        // is at this position now.
        ItemHeroEntity entity = mDataList.get(position);
        holder.txt_heroName.setText(entity.getmValue());
        // The match is by exact value. For example, with checkList holding one value, only rows
        // whose getmValue equals it show the check icon.
        holder.iv_check.setImageResource(checkList.contains(entity.getmValue()) ? R.mipmap.icon_check_task :
                R.mipmap.icon_cir_blue_uncheck);
        holder.rl_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // If no listener is set, the tap is ignored.
                if (null != mItemClick) {
                    mItemClick.onClick(entity, position);
                }
            }
        });
    }

    public void setItemClick(MyClickListener itemClick) {
        this.mItemClick = itemClick;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        LinearLayout ll_check;
        TextView txt_heroName;
        ImageView iv_check;

        ItemHolder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            ll_check = view.findViewById(R.id.ll_check);
            txt_heroName = view.findViewById(R.id.txt_heroName);
            iv_check = view.findViewById(R.id.iv_check);
        }
    }
}
