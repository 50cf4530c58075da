/*
 * Builds the rows of a fuzzy search results list. Each row comes from the item_pop_search layout
 * and is filled from the ItemEntity at that position in the inherited mDataList. Taps on a row go
 * to the listener set through setItemClick. Filtering by the optional IFuzzySearchRule belongs to
 * FuzzySearchBaseAdapter; the constructors only pass the rule and the starting list up, and the
 * ones without a rule pass null for it.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.FuzzySearchBaseAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchRule;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.List;

public class FuzzySearchAdapter extends FuzzySearchBaseAdapter<ItemEntity, FuzzySearchAdapter.ItemHolder> {

    /**
     * Raw-typed listener that stays null until setItemClick is called; until then taps on rows are
     * ignored.
     */
    private MyClickListener mItemClick;

    public FuzzySearchAdapter() {
        super(null);
    }

    public FuzzySearchAdapter(IFuzzySearchRule rule) {
        super(rule);
    }

    public FuzzySearchAdapter(List<ItemEntity> dataList) {
        super(null, dataList);
    }

    public FuzzySearchAdapter(IFuzzySearchRule rule, List<ItemEntity> dataList) {
        super(rule, dataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FuzzySearchAdapter.ItemHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Reads from mDataList, the list kept by the base class, so position must index that list
        // as it stands when the row is bound.
        ItemEntity data = mDataList.get(position);
        viewHolder.mTextName.setText(data.getValue());
        // Item types below 4 load and show an image, while 4 and above hide it with GONE so it
        // keeps no space. Both branches set visibility because a recycled holder may still carry
        // the other state.
        if (data.getmItemType() < 4) {
            viewHolder.mImageHead.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getmUrl(), viewHolder.mImageHead);
        } else {
            viewHolder.mImageHead.setVisibility(View.GONE);
        }
        viewHolder.item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    // The item is looked up again at click time, using the position captured when
                    // the row was bound.
                    mItemClick.onClick(mDataList.get(position), position);
                }
            }
        });
    }

    public void setItemClick(MyClickListener<ItemEntity> itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Looks up the three views by id once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;
        ImageView mImageHead;
        RelativeLayout item;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.tv1);
            mImageHead = itemView.findViewById(R.id.iv1);
            item = itemView.findViewById(R.id.item);
        }
    }

}
