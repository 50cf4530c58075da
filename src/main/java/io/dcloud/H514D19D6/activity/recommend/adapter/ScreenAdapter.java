/*
 * Shows a row of selectable ScreenBean tabs from item_screen_tab and reports taps. The State
 * passed in carries the selected position: the matching row gets blue text and a visible
 * underline, and every other row gets grey text with the line gone. Taps go to the listener given
 * to setMClick.
 */
package io.dcloud.H514D19D6.activity.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.entity.ScreenBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ScreenAdapter extends MySimpleStateRvAdapter<ScreenBean> {


    private Context mContext;
    private MyClickListener<ScreenBean> click;

    public ScreenAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_screen_tab;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ScreenBean data, State state) {
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        View lineView = holder.getView(R.id.line);
        txt_content.setText(data.getContent());
        // When state is null, neither the colour nor the line visibility is touched, so a reused
        // view keeps whatever its last bind set.
        if (state != null) {
            if (state.getPos() == position) {
                lineView.setVisibility(View.VISIBLE);
                txt_content.setTextColor(Color.parseColor("#79A1FF"));
            } else {
                txt_content.setTextColor(Color.parseColor("#333333"));
                lineView.setVisibility(View.GONE);
            }
        }

        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still receives
                // taps, and without one a tap does nothing; the position passed is the one from
                // this bind.
                if (click != null) {
                    click.onClick(data, position);
                }
            }
        });
    }

    public void setMClick(MyClickListener<ScreenBean> click) {
        this.click = click;
    }
}
