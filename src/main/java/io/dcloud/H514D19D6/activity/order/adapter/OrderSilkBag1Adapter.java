/*
 * Binds the first level of a two-level list. Each entry with children is shown as a tappable label
 * whose look depends on whether its position is the one selected in State, and entries without
 * children are hidden. Taps go to an optional listener along with the entry and its position.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.SilkBagBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class OrderSilkBag1Adapter extends MySimpleStateRvAdapter<SilkBagBean.Result1Bean> {

    private Context mContext;
    private MyClickListener<SilkBagBean.Result1Bean> mItemOnlick;
    /**
     * Text colours for the selected and unselected label, resolved once in the constructor.
     */
    int whiteColor;
    int color_666;
    /**
     * Backgrounds for the selected and unselected label; they serve as templates and are never
     * attached to a view directly.
     */
    Drawable checkDrawable;
    Drawable uncheckDrawable;
    /**
     * Colours and drawables are looked up once here, not on every bind. Every row's background is
     * its own copy of one of these two.
     */
    public OrderSilkBag1Adapter(Context context) {
        mContext = context;
        whiteColor = ContextCompat.getColor(context,R.color.white);
        color_666 = ContextCompat.getColor(context,R.color.color_666);
        checkDrawable = context.getResources().getDrawable(R.drawable.btn_cricle_newblue_radius_8);
        uncheckDrawable = context.getResources().getDrawable(R.drawable.btn_cricle_f2_radius_8);
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final SilkBagBean.Result1Bean data, State state) {
        TextView txtContent=(TextView) holder.getView(R.id.txt_content);
        // Null or empty children hide the label, but the row stays in the list, so positions still
        // match the data list and the State pos.
        if(data.getChildren()!=null&&data.getChildren().size()>0){
            // Selection is by position, so State pos 2 highlights the third entry.
            boolean checked = state.getPos() == position;
            txtContent.setTextColor(checked?whiteColor:color_666);
            // newDrawable makes a fresh instance from the shared constant state, so one row's
            // bounds or drawable state never change another row's background.
            txtContent.setBackground((checked?checkDrawable:uncheckDrawable).getConstantState().newDrawable());
            txtContent.setText(data.getName());
            txtContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mItemOnlick!=null){
                        mItemOnlick.onClick(data,position);
                    }
                }
            });
            txtContent.setVisibility(View.VISIBLE);
        }else {
            txtContent.setVisibility(View.GONE);
        }

    }

    public void setItemOnlick(MyClickListener<SilkBagBean.Result1Bean> itemOnlick) {
        mItemOnlick = itemOnlick;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_silkbag1;
    }
}
