/*
 * List adapter that shows a list of strings, one text row each. It reuses row views through a
 * holder stored in the view tag. Text taps are reported through OnMultiClickListener, with the
 * string and its position, to an optional listener.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;

public class VerticalRollingAdapter extends BaseAdapter {

    private ArrayList<String> mList;
    private Context mContext;
    private MyClickListener<String> clickListener;

    public VerticalRollingAdapter(ArrayList<String> mImages, Context mContext) {
        this.mList = mImages;
        this.mContext = mContext;
    }

    /**
     * Copies into the list object given to the constructor instead of replacing the reference, so
     * the caller's list is cleared and refilled too. A null argument leaves the data and views
     * unchanged.
     */
    public void setList(ArrayList<String> mList) {
        if (mList != null){
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder mHolder;
        // First use inflates the row and caches its TextView in the view tag; a recycled view
        // reuses the cached holder and skips findViewById.
        if (view == null) {
            mHolder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_vertical_rolling, null);
            mHolder.mText = view.findViewById(R.id.tv_content);
            view.setTag(mHolder);
        }else{
            mHolder = (Holder) view.getTag();
        }
        mHolder.mText.setText(mList.get(position));
        // A fresh listener is attached on every bind so a recycled row reports its current
        // position. The string is read again from mList when the row is tapped.
        mHolder.mText.setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View v) {
                if(clickListener != null) {
                    clickListener.onClick(mList.get(position), position);
                }
            }
        });
        return view;
    }

    public void setItemClick(MyClickListener<String> clickListener) {
        this.clickListener=clickListener;
    }

    class Holder {
        private TextView mText;
    }
}
