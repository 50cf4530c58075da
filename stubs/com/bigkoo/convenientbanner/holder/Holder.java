// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner.holder.Holder): a
// RecyclerView holder for one banner page that finds its views in initView (called from the
// constructor) and shows one item in updateUI.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
