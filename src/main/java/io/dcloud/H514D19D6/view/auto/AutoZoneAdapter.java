package io.dcloud.H514D19D6.view.auto;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectChildeMode;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

/**
 * Zone cells of the auto-order zone dialog, drawn like adapter.AutoZoneAdapter's tier rows: the
 * selected zone highlighted, the others plain.
 */
public class AutoZoneAdapter extends MySimpleStateRvAdapter<TruDeltaSelectChildeMode> {
    private Context context;

    public AutoZoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TruDeltaSelectChildeMode data, State state) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv_txt = (TextView) holder.getView(R.id.tv_txt);
        tv_txt.setText(data.getTitle());
        // Both branches set background and colour, so a recycled holder keeps no old highlight.
        if (data.isIsselect()) {
            ll_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_txt.setTextColor(context.getResources().getColor(R.color.color_5190FF));
        } else {
            ll_item.setBackgroundColor(context.getResources().getColor(R.color.color_FAFAFA));
            tv_txt.setTextColor(context.getResources().getColor(R.color.FF333));
        }
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_auto_server;
    }
}
