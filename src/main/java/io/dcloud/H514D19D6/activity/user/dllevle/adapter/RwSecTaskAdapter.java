/*
 * Binds UserGameCertificationListModel.ResultDTO items to rows that show a name and a condition
 * text, with the condition highlighted once it is met.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.UserGameCertificationListModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class RwSecTaskAdapter extends MySimpleStateRvAdapter<UserGameCertificationListModel.ResultDTO> {
    private Context mContext;

    public RwSecTaskAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UserGameCertificationListModel.ResultDTO rd, State state) {
        holder.setText(R.id.txt_head, rd.getName());
        TextView textView = (TextView) holder.getView(R.id.txt_condition);
        // When IsFinish is 1 the row shows the fixed finished label in green. Any other value
        // shows the server's value text in dark grey. Both branches set the colour because row
        // views are reused.
        if (rd.getIsFinish() == 1) {
            textView.setTextColor(Color.parseColor("#25B00E"));
            textView.setText("已达标");
        } else {
            textView.setText(rd.getValue());
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_rw_new_task;
    }
}
