/*
 * Lists menu entries as rows showing a name and a formatted count. The row whose index equals the
 * selection held in State gets the highlight background and blue text. Every other row gets a
 * transparent background and the content color. Row taps go, with the entry and its position, to
 * the listener from setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class MenuAdapter extends MySimpleStateRvAdapter<MenuBean> {
    private final Context mContext;

    public MenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_menu;
    }

    private MyClickListener<MenuBean> mOnClick;

    public void setItemClick(MyClickListener<MenuBean> listener) {
        mOnClick = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final MenuBean data, State state) {
        // The selected index arrives as a string and is parsed on every bind. A non-numeric value
        // throws NumberFormatException.
        int pos = Integer.parseInt(state.getPostion());
        RelativeLayout shadow = (RelativeLayout) holder.getView(R.id.item_menu);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_game_name);
        TextView tvNum = (TextView) holder.getView(R.id.tv_game_num);
        // The background and both text colors are set in both the selected and unselected cases,
        // so a recycled row loses any earlier highlight.
        shadow.setBackgroundResource(pos == position ? R.color.menu_item_select : R.color.transparent);
        tvTitle.setTextColor(pos == position ? ContextCompat.getColor(mContext, R.color.text_color_blue) : ContextCompat.getColor(mContext, R.color.text_color_content));
        tvNum.setTextColor(pos == position ? ContextCompat.getColor(mContext, R.color.text_color_blue) : ContextCompat.getColor(mContext, R.color.text_color_content));
        holder.setText(R.id.tv_game_name, data.getName());
        // s_game_num is a format string, and data.getNums() fills it.
        holder.setText(R.id.tv_game_num, mContext.getString(R.string.s_game_num, data.getNums()));
        holder.getView(R.id.item_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setItemClick are ignored.
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }
}
