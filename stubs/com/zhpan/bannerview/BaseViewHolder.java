// Stand-in for zhpan BannerViewPager's BaseViewHolder (com.zhpan.bannerview.BaseViewHolder): a
// RecyclerView holder for one banner page with a typed findViewById. Written from the app's calls.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
