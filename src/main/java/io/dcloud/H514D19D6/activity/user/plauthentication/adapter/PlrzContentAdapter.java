/*
 * Lists strings in a RecyclerView, showing row 0 as a heading and every later row as body text.
 * handleData writes the same string into both text views and only toggles which one is visible, so
 * each row shows its text once.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 文档： 参考玩法 adapter
 */
public class PlrzContentAdapter extends MySimpleStateRvAdapter<String> {

    private Context mContext;
    private MyClickListener<String> mClick;

    public PlrzContentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_plrz_content;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String plname, State state) {
        TextView title = holder.getView(R.id.txt_title);
        TextView content = holder.getView(R.id.txt_content);
        // Position 0 shows txt_title and hides txt_content, and any other position does the
        // reverse. For example, row 2 shows only txt_content.
        title.setVisibility(0 == position?View.VISIBLE:View.GONE);
        content.setVisibility(0 == position?View.GONE:View.VISIBLE);

        title.setText(plname);
        content.setText(plname);


    }

    public void setMyClick(MyClickListener<String> myClick) {
        mClick = myClick;
    }

}
