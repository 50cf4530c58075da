/*
 * Shows apply types as text chips. The single row whose position equals the State's pos gets the
 * selected background and blue text. Every other row gets the default style. Changing the
 * selection only takes effect when rows are rebound.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.ApplyTypeBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ApplyTypeItemAdapter extends MySimpleStateRvAdapter<ApplyTypeBean.ResultDTO> {
    Context context;

    public ApplyTypeItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_apply_type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ApplyTypeBean.ResultDTO data, State state) {
        TextView tv = (TextView) holder.getView(R.id.txt);
        // Appending "" turns a null name into the text "null" rather than failing.
        tv.setText(data.getName() + "");
        // Both branches set background and color, so a recycled chip never keeps a stale
        // highlight. For example, with pos 2 only the third row is highlighted.
        if (state.getPos() == position) {
            tv.setBackgroundResource(R.drawable.bg_cr_applytype_2);
            tv.setTextColor(context.getResources().getColor(R.color.color_5190FF));
        } else {
            tv.setBackgroundResource(R.drawable.bg_cr_applytype_1);
            tv.setTextColor(context.getResources().getColor(R.color.FF56));
        }
    }
}
