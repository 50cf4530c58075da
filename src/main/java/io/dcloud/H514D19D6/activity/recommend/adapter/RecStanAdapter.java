/*
 * Renders SecTaskEntity rows in item_sec_task, whose layout holds two alternative blocks, item1
 * and item2. handleData shows exactly one of them according to the entity's item type: type 2 is a
 * single centred header, and any other type is a head/condition pair with a divider choice and a
 * coloured condition.
 */
package io.dcloud.H514D19D6.activity.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.SecTaskEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class RecStanAdapter extends MySimpleStateRvAdapter<SecTaskEntity> {


    private Context mContext;

    public RecStanAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_sec_task;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SecTaskEntity entity, State state) {
        int itemType = entity.getItemType();
        RelativeLayout item1 = (RelativeLayout) holder.getView(R.id.item1);
        RelativeLayout item2 = (RelativeLayout) holder.getView(R.id.item2);
        // Both blocks are set on every bind because holders are reused; touching only one would
        // leave the other as an earlier row had left it.
        if (itemType == 2) {
            item2.setVisibility(View.VISIBLE);
            item1.setVisibility(View.GONE);
            holder.setText(R.id.txt_center, entity.getHeadStr());
        } else {
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            // Type 0 shows line1 and type 1 shows line2; any other value other than 2 hides both
            // dividers.
            holder.setViewVisibleGone(R.id.line1, itemType == 0);
            holder.setViewVisibleGone(R.id.line2, itemType == 1);
            holder.setText(R.id.txt_head, entity.getHeadStr());
            TextView txt_condition = (TextView) holder.getView(R.id.txt_condition);
            txt_condition.setText(entity.getEndStr());
            // getEndStr must not be null here, since equals is called on it; only an exact match
            // with the literal turns the text green (#25B00E), and anything else is dark grey
            // (#333333).
            txt_condition.setTextColor(Color.parseColor(entity.getEndStr().equals("已达标") ? "#25B00E" : "#333333"));
        }
    }
}
