/*
 * Shows a list of strings, setting each into the txt_content view of item_bs_template. layoutId
 * ignores the view type, so every row uses that layout.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class BsTemplateAdapter extends MySimpleStateRvAdapter<String> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        holder.setText(R.id.txt_content, data);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_bs_template;
    }
}
