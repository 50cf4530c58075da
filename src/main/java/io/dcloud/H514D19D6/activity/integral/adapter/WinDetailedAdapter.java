/*
 * Lists won prize records with their name and date, and for each record shows either an action
 * button or an alternative end view, depending on status. setEndBtn turns status 0 and 1 into a
 * rounded, filled button and status 2 into the end view, and hides both views for any other value.
 * Taps on the button go to the listener set through setListener, whatever the status.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class WinDetailedAdapter extends MySimpleStateRvAdapter<WinDetailedEntity.ResultDTO> {

    private MyClickListener<WinDetailedEntity.ResultDTO> listener;

    public void setListener(MyClickListener<WinDetailedEntity.ResultDTO> listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_windetailed;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, WinDetailedEntity.ResultDTO item, State state) {

        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getCreateDate());

        int status = item.getStatus();


        TextView tv_get = (TextView) holder.getView(R.id.tv_get);
        TextView tv_end = (TextView) holder.getView(R.id.tv_end);

        setEndBtn(status, tv_get, tv_end);

        // The tap is passed on for every status, so the listener also receives records marked
        // "已过期".
        tv_get.setOnClickListener(v -> {
            listener.onClick(item, position);

        });


    }


    /**
     * Both views get an explicit visibility on every path. Because rows are recycled, this keeps a
     * row from showing the previous item's state.
     */
    private void setEndBtn(int state, TextView textView, TextView textView2) {
        switch (state){
            case 0:
            case 1:
                // Status 0 gets "#CCCCCC" and the text "已过期"; status 1 gets "#FF4B44" and the text
                // "领取". The radius is 14 passed through Util.floatDip2px.
                Drawable shape_R_gray_15 = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 14))
                        .setSolidColor(Color.parseColor(state==0?"#CCCCCC":"#FF4B44"))
                        .build();

                textView.setBackground(shape_R_gray_15);
                textView.setText(state==0?"已过期":"领取");

                textView2.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);

                break;
            case 2:

                textView.setVisibility(View.GONE);
                textView2.setVisibility(View.VISIBLE);
                break;
                // Any status outside 0 to 2 hides both views.
                default:
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);

        }

    }
}
