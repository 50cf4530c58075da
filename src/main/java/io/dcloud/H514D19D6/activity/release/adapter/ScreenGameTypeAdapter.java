/*
 * Shows a list of plain strings, each in a text view whose tap reports the string and its position
 * through an optional MyClickListener set with setItemClick. The State passed to handleData is not
 * read, so no row is drawn as selected.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class ScreenGameTypeAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    private MyClickListener<String> mItemClick;

    public ScreenGameTypeAdapter(Context context) {
        mContext=context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        TextView view = holder.getView(R.id.tv_content);
        view.setText(data);
        // A new listener is set on every bind, so a recycled view always reports the string and
        // position it currently shows.
        view.setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View v) {
                // If no listener has been set yet, taps are ignored.
                if(mItemClick!=null){
                    mItemClick.onClick(data,position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_screengame_content;
    }

    public void setItemClick(MyClickListener<String> itemClick){
        mItemClick=itemClick;
    }

}
