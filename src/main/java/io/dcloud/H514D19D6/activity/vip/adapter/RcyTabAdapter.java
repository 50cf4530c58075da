/*
 * Shows a row of text tabs. The selected tab is the one whose index matches the position stored in
 * the State given to handleData. Moving the highlight therefore means updating that position and
 * binding the rows again. The selected tab gets larger, darker bold text and a visible underline
 * view.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class RcyTabAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;

    public RcyTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String entity, State mState) {
        TextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(entity);
        // Every style below is set for both the selected and the unselected case. This stops a
        // recycled holder from keeping the highlight of another tab.
        boolean isCheck = mState.getPos() == position;

        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_MM, isCheck ? 34 : 28);
        txt_content.setTextColor(Color.parseColor(isCheck ? "#242526" : "#8A8A8A"));
        txt_content.setTypeface(isCheck ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.getView(R.id.line).setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_rcy_tab;
    }
}
