/*
 * Binds tier entries to rows of the item_auto_server layout and shows each tier's name. Checked
 * entries get a white background and blue text, and unchecked ones get a light grey background
 * with dark text. The checked flag is read from each bean only when the row is bound, so a change
 * in selection shows only after the adapter rebinds that row.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AutoZone2;
import io.dcloud.H514D19D6.entity.State;

public class AutoZoneAdapter extends MySimpleStateRvAdapter<AutoZone2.TierListBean> {
    /**
     * Used only to resolve color resources during binding.
     */
    private Context context;

    public AutoZoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AutoZone2.TierListBean data, State state) {

        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv_txt = (TextView) holder.getView(R.id.tv_txt);
        tv_txt.setText(data.getTierName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // colors of the item it showed before.
        if (data.isCheck()) {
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
