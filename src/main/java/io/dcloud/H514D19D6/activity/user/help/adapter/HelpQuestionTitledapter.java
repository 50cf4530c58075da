/*
 * Binds category title strings as selectable chips, highlighting the one whose index matches the
 * State's selected position and reporting taps with the title and position.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class HelpQuestionTitledapter extends MySimpleStateRvAdapter<String> {
    private MyClickListener ItemClick;

    public void setItemClick(MyClickListener myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_help_question_title;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final String data, State state) {
        TextView txt_title = (TextView) myRvViewHolder.getView(R.id.txt_title);
        txt_title.setText(data);
        // Highlighting depends only on the State's position, so moving it needs that value changed
        // and the rows rebound; a tap alone changes nothing here.
        boolean b = state.getPos() == position;
        txt_title.setTextColor(Color.parseColor(b?"#5190FF":"#666666"));
        txt_title.setBackgroundResource(b?R.drawable.btn_blue_circe_24:R.drawable.btn_cricle_transparent);
        txt_title.setOnClickListener(v -> {
          ItemClick.onClick(data,position);
        });
    }
}
