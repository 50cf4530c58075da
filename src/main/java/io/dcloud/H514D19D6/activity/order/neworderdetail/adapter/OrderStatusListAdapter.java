/*
 * Renders a row of order-status tabs. The entry whose position equals State.getPos is drawn blue,
 * with a gradient underline beneath it. The special "更多" entry hides its text and shows the
 * add/filter layout instead, with its icon switched between selected and unselected.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class OrderStatusListAdapter extends MySimpleStateRvAdapter<String> {
    private Activity mContext;

    public OrderStatusListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_order_status;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, String data, State state) {

        TextView txt_content = viewHolder.getView(R.id.txt_content);
        ImageView iv_add = viewHolder.getView(R.id.iv_add);
        View line = viewHolder.getView(R.id.line);
        LinearLayout ll_screen_add = viewHolder.getView(R.id.ll_screen_add);

        txt_content.setText(data);

        // Only the "更多" entry swaps its label for the ll_screen_add layout; every other entry
        // shows its text.
        ll_screen_add.setVisibility(data.equals("更多") ? View.VISIBLE : View.GONE);
        txt_content.setVisibility(data.equals("更多") ? View.GONE : View.VISIBLE);
        // Colours are packed ARGB ints: blue for the selected entry and grey for the rest.
        txt_content.setTextColor(state.getPos() == position ? 0xff3E81F6 : 0xff999999);
        iv_add.setImageResource(state.getPos() == position ? R.mipmap.icon_screen_add_select : R.mipmap.icon_screen_add_unselect);

        // The underline is shown only under the selected entry when that entry is not "更多"; in
        // every other case it is hidden.
        if(!data.equals("更多")){
            if(state.getPos()==position){
                line.setVisibility(View.VISIBLE);

                // A new gradient is built on each bind, running from the right edge to the left,
                // with an 81 px corner radius that rounds the underline's ends.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xFF5794FF,0xff53BDFF});
                gradientDrawable.setCornerRadius(81);

                line.setBackground(gradientDrawable);
            }else{
                line.setVisibility(View.GONE);
            }
        }else{
            line.setVisibility(View.GONE);
        }
    }
}
