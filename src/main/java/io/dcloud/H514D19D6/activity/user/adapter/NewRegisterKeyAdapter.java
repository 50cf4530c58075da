/*
 * Shows a list of strings in oval labels and gives one row, at index cr, the highlighted
 * background. setCr only stores the index. The caller must trigger a rebind, for example with
 * notifyDataSetChanged, before the new highlight appears.
 */
package io.dcloud.H514D19D6.activity.user.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class NewRegisterKeyAdapter extends MySimpleStateRvAdapter<String> {


    private final Context mContext;

    public NewRegisterKeyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_new_register;
    }

    /**
     * Starts at 0, so the first row is highlighted until setCr changes it. An index outside the
     * list highlights no row.
     */
    int cr=0;
    public void setCr(int cr){
        this.cr = cr;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String bean, State state) {
        TextView tv = holder.getView(R.id.oval);
        RelativeLayout rl = holder.getView(R.id.rl_security);
        // Concatenating with "" shows a null entry as the text "null" rather than throwing.
        tv.setText(bean + "");
        if (cr == position) {
            rl.setBackgroundResource(R.drawable.bg_new_register_1);
        } else {
            rl.setBackgroundResource(R.drawable.bg_new_register_0);
        }
    }

}
