/*
 * Shows a vertical list of groups, each drawing its own inner vertical list of names through
 * CityLetterAdapter, and reports which name was tapped. The selected name lives in checkValue.
 * setCheckHero replaces it and rebinds every row, and each bind hands it to the inner adapter
 * inside a State so the matching name gets the highlight color. Taps travel from the inner adapter
 * to the listener set by setOnClick and carry only the name.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZBaseAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityCheckAdapter extends AZBaseAdapter<ItemHeroEntity, CityCheckAdapter.ItemHolder> {

    private MyClickListener<String> mOnClick;
    Context mContext;

    /**
     * Name to highlight. It starts empty, so no name matches until setCheckHero is called.
     */
    String checkValue = "";

    public CityCheckAdapter(List<ItemHeroEntity> dataItems, Context context) {
        super(dataItems);
        this.mContext = context;
        checkNames = new ArrayList<>();
    }

    List<String> checkNames;

    /**
     * Stores the new selection and rebinds all rows, because every group's inner list must recolor
     * its names.
     */
    public void setCheckHero(String checkName) {
        this.checkValue = checkName;
        notifyDataSetChanged();
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hero_pop, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        // Each bind builds a fresh layout manager and inner adapter, so a recycled holder never
        // keeps the previous group's names or listener. rl_item is hidden because this adapter
        // only uses the inner list.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        CityLetterAdapter adapter = new CityLetterAdapter();
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setVisibility(View.VISIBLE);
        holder.rl_item.setVisibility(View.GONE);

        adapter.setmOnRvItemClickListener((pos, entity) -> {
            // The second argument is always -1, not the inner row index. setOnClick must have been
            // called before the first tap.
            mOnClick.onClick(entity.getName(), -1);
        });
        // The inner adapter compares checkValue with each name through this State.
        adapter.setLists(mDataList.get(position).getMultiHeroList(), new State<>().setPostion(checkValue));

        holder.item.setVisibility(View.VISIBLE);
    }

    public void setOnClick(MyClickListener<String> onClick) {
        this.mOnClick = onClick;
    }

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
