/*
 * Binds each TruDeltaSelectChildeMode to one row of a RecyclerView. handleData picks a text size
 * from the title length, then checkWzRoleItemType styles the text as selected or unselected and
 * shows the tag icon only when the item is selected. A tap on the whole row is passed to
 * mOnRvItemClickListener with the position and the item. The adapter never changes the selection
 * flag itself, so the listener must update the data and trigger a rebind.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TruDeltaSelectChildeAdapter extends MySimpleStateRvAdapter<TruDeltaSelectChildeMode> {
    /**
     * Used for the colour lookups in checkWzRoleItemType, even though that method also receives a
     * context argument.
     */
    private Context mContext;

    public TruDeltaSelectChildeAdapter(Context context) {
        this.mContext = context;

    }


    @Override
    public int layoutId(int position) {
        // Every position uses the same layout, so the adapter has a single view type.
        return R.layout.item_trudelta_childe_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TruDeltaSelectChildeMode data, State state) {

        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);
        RelativeLayout mrlsexitem = (RelativeLayout) holder.getView(R.id.item);
        TextView mtxtconten = (TextView) holder.getView(R.id.txt_content);
        // Longer titles get smaller text, in millimetre units: 7 or more characters gives 22,
        // exactly 6 gives 23, and 5 or fewer gives 26. For example, a 6-character title fails ">
        // 6", passes "> 5", and gets 23. A null title would throw here.
        if (data.getTitle().length() > 6) {
            mtxtconten.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22);
        } else if (data.getTitle().length() > 5) {
            mtxtconten.setTextSize(TypedValue.COMPLEX_UNIT_MM, 23);
        } else {
            mtxtconten.setTextSize(TypedValue.COMPLEX_UNIT_MM, 26);
        }
        checkWzRoleItemType(mContext, data.getTitle(), ivTag, mtxtconten, data.isIsselect());
        // The listener is replaced on every bind, and the lambda keeps the position from this
        // bind.
        holder.getmConvertView().setOnClickListener(v -> {
            if (mOnRvItemClickListener != null) {
                mOnRvItemClickListener.onItemClick(position, data);
            }
        });

    }

    /**
     * Both states share a rounded background with a 10 mm radius and an f2f2f2 fill. The selected
     * state adds a 2 mm blue stroke and blue text, and the unselected state uses grey text.
     */
    private void checkWzRoleItemType(Context context, String str, ImageView iv_tag, TextView txt_content, boolean isSelected) {
        Drawable bgDrawable = null;
        if (isSelected) {
            bgDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(AutoSizeUtils.mm2px(context, 10))
                    .setSolidColor(0xfff2f2f2)
                    .setStrokeColor(0xff5190FF)
                    .setStrokeWidth(AutoSizeUtils.mm2px(context, 2))
                    .build();
            txt_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_5190FF));
            txt_content.setBackground(bgDrawable);
        } else {
            bgDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(AutoSizeUtils.mm2px(context, 10))
                    .setSolidColor(0xfff2f2f2)
                    .build();
            txt_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_8a8a));
            txt_content.setBackground(bgDrawable);
        }
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the icon.
        iv_tag.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        txt_content.setText(str);
    }
}
