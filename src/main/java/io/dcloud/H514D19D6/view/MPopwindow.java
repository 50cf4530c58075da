/*
 * Shows a vertical single-choice list of strings in a popup. The caller's State is shared with the
 * adapter. A tap writes the tapped index into it, redraws every row, then forwards the string and
 * index to the listener set by setMyClick, if there is one.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.adapter.MPopAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.List;

public class MPopwindow extends PopupWindow {
    private final RecyclerView recyclerView;
    private final View mainView;
    private MyClickListener<String> mClick;
    public MPopwindow(Activity context, List<String> lists, State state, int width, int ht) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(R.layout.item_m_pop, null);
        recyclerView = mainView.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        MPopAdapter mPopAdapter = new MPopAdapter(context);
        // mClick is looked up at tap time, so setMyClick may be called after construction. The
        // caller's State object holds the picked index after each tap.
        mPopAdapter.setMyClick(new MyClickListener<String>() {
            @Override
            public void onClick(String bean, int pos) {
                state.setPos(pos);
                // A full refresh binds every row again against the new position, including the row
                // picked before.
                mPopAdapter.notifyDataSetChanged();
                if (mClick != null) {
                    mClick.onClick(bean, pos);
                }
            }
        });
        recyclerView.setAdapter(mPopAdapter);
        mPopAdapter.setLists(lists, state);
        this.setContentView(mainView);
        this.setWidth(width);
        this.setAnimationStyle(R.style.popAnimTools);

        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setMyClick(MyClickListener<String> clickListener) {
        this.mClick = clickListener;
    }
}
