/*
 * Binds each LevelListBean into an item_auto_zone cell of a recycler list, showing the level name
 * and styling the cell by its selection flag. The adapter only reads the flag, so selection has to
 * change on the bean, followed by a rebind, before the style updates.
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

public class AutoServerAdapter extends MySimpleStateRvAdapter<AutoZone2.TierListBean.LevelListBean> {
    private Context context;

    public AutoServerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_auto_zone;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, AutoZone2.TierListBean.LevelListBean t, State state) {
        TextView tv_txt = (TextView) holder.getView(R.id.tv_txt);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        tv_txt.setText(t.getLevelName());
        // Both branches set the background and the text color, so a reused cell never keeps the
        // selected style from an earlier position.
        if (t.isCheck()) {
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_blue));
            tv_txt.setTextColor(context.getResources().getColor(R.color.color_new_blue));
        } else {
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto));
            tv_txt.setTextColor(context.getResources().getColor(R.color.FF56));
        }


    }
}
