/*
 * Shows SmallTalkData results as selectable chips. A selected chip gets the highlighted background
 * and blue text, and the others get the plain background and grey text. Taps go to
 * mOnRvItemClickListener, which is inherited from MySimpleRvAdapter.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;

public class GameListTab2Adapter extends MySimpleRvAdapter<SmallTalkData.Result> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, SmallTalkData.Result data) {
        TextView txtContent = holder.getView(R.id.txt_content);
        // Concatenating with an empty string turns whatever getValue returns into text, and a null
        // value shows as "null".
        txtContent.setText(""+data.getValue());

        // Both branches set the background and the colour, so a recycled chip never keeps the
        // previous item's look.
        if (data.isIsselect()){
            txtContent.setBackgroundResource(R.drawable.new_double_selcet1);
            txtContent.setTextColor(Color.parseColor("#548FF7"));
        }else {
            txtContent.setBackgroundResource(R.drawable.new_double_selcet0);
            txtContent.setTextColor(Color.parseColor("#777777"));
        }

        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from the base adapter. While it is null, taps do nothing, and
                // selection changes only when the caller updates isselect and rebinds.
                if (mOnRvItemClickListener != null) {
                    mOnRvItemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
       return R.layout.item_game_list_tab3;
    }
}
