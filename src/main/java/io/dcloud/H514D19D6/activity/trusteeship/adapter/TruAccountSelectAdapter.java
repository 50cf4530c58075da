/*
 * Binds a row of selectable tabs, one per TruGridSelectEntity, where the tab at the shared State's
 * position is drawn as selected. The selected tab gets bold, larger dark text and a visible
 * underline. It also shows a hint block only when the entity's login type is 3. Taps on any tab
 * are passed to a local listener with isOther set to false. setVisibility is a separate helper
 * that collapses or restores an item view's size.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruGridSelectEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class TruAccountSelectAdapter extends MySimpleStateRvAdapter<TruGridSelectEntity> {
    /**
     * Local listener type with an extra isOther flag; this adapter always passes false.
     */
    public interface MyClickListener<T> {
        void onClick(T s, int pos, boolean isOther);
    }

    Activity activity;

    public TruAccountSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast requires view to carry RecyclerView.LayoutParams, so it must be an item view laid
     * out by a RecyclerView.
     */
    public void setVisibility(boolean visibility, View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visibility) {
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            lp.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Beyond GONE, the size is forced to 0 by 0 so the item takes no room; showing it
            // again resets both sides to WRAP_CONTENT.
            view.setVisibility(View.GONE);
            lp.height = 0;
            lp.width = 0;
        }
        view.setLayoutParams(lp);
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TruGridSelectEntity bean, State state) {
        TextView txt_wxqun_title = holder.getView(R.id.txt_wxqun_title);
        View line3 = holder.getView(R.id.line3);
        LinearLayout ll_group_tab_hint = holder.getView(R.id.ll_group_tab_hint);
        txt_wxqun_title.setText("" + bean.getTitle());
        // Selected tab: color_333, bold, text size 30 in millimetre units, underline visible.
        if (state.getPos() == position) {
            line3.setVisibility(View.VISIBLE);
            txt_wxqun_title.setTextColor(ContextCompat.getColor(activity, R.color.color_333));
            txt_wxqun_title.setTypeface(null, Typeface.BOLD);
            txt_wxqun_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
            // The hint shows only when the selected entity's login type equals 3; INVISIBLE keeps
            // its space so tabs do not shift.
            if (bean.getThugLoginType()==3){
                ll_group_tab_hint.setVisibility(View.VISIBLE);
            }else {
                ll_group_tab_hint.setVisibility(View.INVISIBLE);
            }
        } else {
            txt_wxqun_title.setTextColor(ContextCompat.getColor(activity, R.color.color_999));
            txt_wxqun_title.setTypeface(null, Typeface.NORMAL);
            txt_wxqun_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 26);
            ll_group_tab_hint.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
        }

        // The click listener is attached to the item's root view, so tapping anywhere on the tab
        // selects it.
        holder.getmConvertView().setOnClickListener(v -> {
            if (mOnClick == null) {
                return;
            }
            mOnClick.onClick(bean, position,false);
        });
    }

    private MyClickListener<TruGridSelectEntity> mOnClick;

    public void setOnClick(MyClickListener<TruGridSelectEntity> mOnClick) {
        this.mOnClick = mOnClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tru_account_select;
    }
}
