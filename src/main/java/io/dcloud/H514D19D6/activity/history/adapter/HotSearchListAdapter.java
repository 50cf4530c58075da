/*
 * Shows hot search terms as a ranked list, using icon images instead of numbers for the top three.
 */
package io.dcloud.H514D19D6.activity.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class HotSearchListAdapter extends MySimpleStateRvAdapter<String> {
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_hotsearch_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String entity, State state) {
        TextView txt_num = (TextView) holder.getView(R.id.txt_num);
        ImageView img_top = (ImageView) holder.getView(R.id.img_top);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        txt_num.setText(position + 1 + "");
        // Positions 0, 1 and 2 swap the rank number for the matching hot icon. From position 3 on,
        // the text rank shows (position 3 reads 4). Both visibilities are set every time because
        // holders are reused.
        if (position < 3) {
            txt_num.setVisibility(View.GONE);
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(position == 0 ? R.mipmap.icon_hot_one : position == 1 ? R.mipmap.icon_hot_two : R.mipmap.icon_hot_three);
        } else {
            txt_num.setVisibility(View.VISIBLE);
            img_top.setVisibility(View.GONE);
        }
        txt_content.setText(entity);
    }
}
