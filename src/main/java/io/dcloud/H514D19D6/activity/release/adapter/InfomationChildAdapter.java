/*
 * Shows a list of strings as option rows and checks every row whose text equals the value of the
 * ItemTypeEntity given through setTypeEntity, rather than the row at a stored position. A checked
 * row shows the tag icon and blue text inside a blue rounded border. Other rows hide the tag and
 * use grey text on a border that matches the fill. Taps go to the base adapter's item-click
 * listener with the position and the string.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Util;

public class InfomationChildAdapter extends MySimpleStateRvAdapter<String> {

    /**
     * Holds the current choice. It must be set, with a non-null value, before any row binds,
     * because handleData calls equals on that value. Setting it does not refresh the list by
     * itself.
     */
    private ItemTypeEntity typeEntity;

    public void setTypeEntity(ItemTypeEntity typeEntity) {
        this.typeEntity = typeEntity;
    }

    private Context mContext;

    public InfomationChildAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_infomation_child_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final String typeEntity, State state) {
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);
        TextView ivContent = (TextView) holder.getView(R.id.txt_content);
        ivContent.setText(typeEntity);
        // Matching is by string equality, so duplicate strings in the list would all show as
        // checked. The State argument is not consulted for selection here.
        checkOrderTypes(mContext
                , this.typeEntity.getValue().equals(typeEntity)
                , ivTag, ivContent
        );

        // mOnRvItemClickListener is the base adapter's listener; its arguments here are the
        // position first, then the string.
        holder.getView(R.id.item).setOnClickListener(v -> {
            if(mOnRvItemClickListener != null) {
                mOnRvItemClickListener.onItemClick(position, typeEntity);
            }
        });

    }

    /**
     * Unchecked rows draw their 1px stroke in the fill colour, so checked and unchecked rows keep
     * the same size.
     */
    private void checkOrderTypes(Context context, boolean isCheck, ImageView ivTag, TextView txtContent) {
        int bg = ContextCompat.getColor(context, R.color.color_f2);
        int textColor1 = ContextCompat.getColor(context, R.color.color_8a8a);
        int textColor2 = ContextCompat.getColor(context, R.color.text_color_new_blue);

        float radius = Util.floatDip2px(context, 4.0F);

        Drawable typeBg = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(isCheck ? textColor2 : bg)
                .setStrokeWidth(1.f)
                .setSolidColor(bg)
                .build();

        ivTag.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        txtContent.setTextColor(isCheck ?  textColor2 : textColor1);

        txtContent.setBackground(typeBg);

    }
}
