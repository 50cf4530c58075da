package io.dcloud.H514D19D6.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the simple adapters: built from a layout id or a ready view, it looks views up
 * by id once and keeps them.
 */
public class MyRvViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public MyRvViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /** A holder for a ready view (headers, footers); one inflated without a parent spans the list's width. */
    public static MyRvViewHolder get(ViewGroup parent, View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new MyRvViewHolder(view);
    }

    /** A holder for a row inflated from the layout into the parent. */
    public static MyRvViewHolder get(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyRvViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public MyRvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public MyRvViewHolder setText(int viewId, long number) {
        return setText(viewId, String.valueOf(number));
    }

    public MyRvViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** VISIBLE when visible is true, GONE otherwise. */
    public MyRvViewHolder setViewVisibleGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
