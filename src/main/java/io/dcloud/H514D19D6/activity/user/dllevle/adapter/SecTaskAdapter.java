/*
 * Binds SecTaskEntity items into one shared layout that holds three alternative sections. The item
 * type decides which section is visible and which texts are filled, so one adapter can show
 * centred headings, group headings and condition rows.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.adapter;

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

public class SecTaskAdapter extends MySimpleStateRvAdapter<SecTaskEntity> {
    private Context mContext;

    public SecTaskAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SecTaskEntity rd, State state) {
        // Type 2 shows item2 with a centred heading, and type 3 shows item3 with a group heading.
        // Every other value shows item1, a row with a heading and a condition.
        int Type = rd.getItemType();
        RelativeLayout item1 = (RelativeLayout) holder.getView(R.id.item1);
        RelativeLayout item2 = (RelativeLayout) holder.getView(R.id.item2);
        RelativeLayout item3 = (RelativeLayout) holder.getView(R.id.item3);
        // Each branch sets all three sections, because a reused view may still have another type's
        // section visible.
        if (Type == 2) {
            item2.setVisibility(View.VISIBLE);
            item1.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            holder.setText(R.id.txt_center,rd.getHeadStr());
            item3.setVisibility(View.GONE);
        } else if(Type == 3){
            item3.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            item1.setVisibility(View.GONE);
            holder.setText(R.id.txt_group_head,rd.getHeadStr());

        }else{
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            // Only type 0 shows line1 and only type 1 shows line2. Any other type that falls into
            // this branch shows neither line.
            holder.setViewVisibleGone(R.id.line1,Type == 0);
            holder.setViewVisibleGone(R.id.line2,Type == 1);
            holder.setText(R.id.txt_head,rd.getHeadStr());
            TextView textView = (TextView) holder.getView(R.id.txt_condition);
            textView.setText(rd.getEndStr());
            // The text turns green only when it exactly equals the fixed finished label. getEndStr
            // must not be null, because equals is called on it.
            textView.setTextColor(Color.parseColor(rd.getEndStr().equals("已达标")?"#25B00E":"#333333"));
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_sec_task;
    }
}
