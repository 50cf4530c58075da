/*
 * A view holder that caches child views by id in a SparseArray, so findViewById runs once per id
 * per holder; getView casts the result unchecked to the type the caller expects.
 */
package io.dcloud.H514D19D6.activity.Insurance.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    /**
     * 集合，作为一个View的容器
     */
    private SparseArray<View> views;

    public SuperViewHolder(View view) {
        super(view);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int resId){
        View view = views.get(resId);
        // An id that is not found stores null and is searched again on the next call.
        if (view == null){
            view =  itemView.findViewById(resId);
            views.put(resId,view);
        }
        return (T) view;
    }

}
