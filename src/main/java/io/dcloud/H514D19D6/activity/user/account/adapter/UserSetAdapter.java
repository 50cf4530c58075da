/*
 * Binds plain strings into item_user_set rows. A null or empty string shows only the item2 view,
 * and any other string shows item1 with the string as its tv_head text.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class UserSetAdapter extends MySimpleStateRvAdapter<String> {


    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        RelativeLayout item1 = (RelativeLayout) holder.getView(R.id.item1);
        View item2 = holder.getView(R.id.item2);
        // Both views get their visibility set in each branch, so recycled holders never show both
        // at once.
        if (TextUtils.isEmpty(data)) {
            item2.setVisibility(View.VISIBLE);
            item1.setVisibility(View.GONE);
        } else {
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            holder.setText(R.id.tv_head, data);

        }

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_user_set;
    }
}
