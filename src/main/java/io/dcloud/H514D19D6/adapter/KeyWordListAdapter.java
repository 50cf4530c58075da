/*
 * Shows each keyword string as a text cell and hands a tap, with the keyword and its position, to
 * the listener given to setKeyWordClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class KeyWordListAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;

    public KeyWordListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_keyword;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        TextView textView = holder.getView(R.id.view);
        textView.setText(data);

        textView.setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View v) {
                // A tap that arrives before setKeyWordClick has been called is dropped instead of
                // failing.
                if (mClickListener != null) {
                    mClickListener.onClick(data, position);
                }
            }
        });
    }


    /**
     * The field is read when the tap happens, not when the cell is bound. A listener set after
     * binding therefore still receives clicks from cells already on screen.
     */
    private MyClickListener<String> mClickListener;

    public void setKeyWordClick(MyClickListener<String> listener) {
        mClickListener = listener;
    }
}
