/*
 * Lists revoke reasons as rows with a checkbox. The checkbox is ticked on the row whose index
 * matches the position string held in State. A click on a row passes the reason and its position
 * to the listener set through setKeyWordClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class RevokeReasonAdapter extends MySimpleStateRvAdapter<Reasons> {

    private Context mContext;

    public RevokeReasonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final Reasons data, State state) {
        CheckBox check = holder.getView(R.id.check);
        if (state != null) {
            // The match is done on strings: position 3 becomes "3" and is compared to getPostion.
            // equals is called on that value directly, so it must not be null whenever a State is
            // passed.
            if (state.getPostion().equals(position + "")) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }
        holder.setText(R.id.tv_reason, data.getKey());
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyWordClick == null) return;
                mKeyWordClick.onClick(data, position);
            }
        });
    }

    /**
     * Read at click time; while it is null, row clicks do nothing.
     */
    private MyClickListener<Reasons> mKeyWordClick;

    public void setKeyWordClick(MyClickListener<Reasons> keyWordClick) {
        mKeyWordClick = keyWordClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_revoke_reason;
    }


}
