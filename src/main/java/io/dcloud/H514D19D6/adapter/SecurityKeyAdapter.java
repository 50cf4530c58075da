/*
 * Draws a row of indicator cells, one per Boolean, with the filled oval shown only where the value
 * is true. On one large-screen device model the cell height is fixed.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Util;

public class SecurityKeyAdapter extends MySimpleStateRvAdapter<Boolean> {
    private final Context mContext;

    public SecurityKeyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_security_key;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, Boolean hasKey, State state) {
        ImageView imageView = holder.getView(R.id.oval);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_security);

        imageView.setVisibility(hasKey ? View.VISIBLE : View.GONE);
        // Only the cell at position 5 hides its divider; every other position shows it.
        holder.getView(R.id.line).setVisibility(position == 5 ? View.GONE : View.VISIBLE);

        //OPPO PEUM00 大屏时固定条目高度
        float minDp = Math.min(mContext.getResources().getConfiguration().screenWidthDp, mContext.getResources().getConfiguration().screenHeightDp);
        // Applies only when the model, the brand and a smallest screen side above 500dp all match.
        if (Util.getSystemModel().equals("PEUM00") && Util.getDeviceBrand().equals("OPPO") && minDp > 500) {
            ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
            // LayoutParams height is in pixels, so this is 130 px at any density.
            params.height = 130;
            relativeLayout.setLayoutParams(params);
        }
    }
}
