/*
 * Binds each string in a list to a row of text with a tag icon, and marks as checked the one row
 * whose position equals the position held by the State that the base adapter passes in. A checked
 * row shows the tag and blue text inside a blue 1px rounded border. Other rows hide the tag with
 * INVISIBLE, so the row keeps its width, and use grey text on a border the same colour as the
 * fill. Taps go to the listener set through setMyItemClick, with the string and its position.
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
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 *
 * 游戏资讯二级列表界面的适配器
 */

public class GameInforChildAdapter extends MySimpleStateRvAdapter<String> {

    /**
     * Context used only to resolve colours and to convert dip to pixels when styling rows.
     */
    Context mcontext;
    private MyClickListener<String> mItemClick;

    public GameInforChildAdapter(Context context) {
        mcontext = context;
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
        // Selection is by position, not by value: if two rows hold the same string, only the one
        // at state.getPos() is checked.
        boolean result = position == state.getPos();
        checkTypes(mcontext, result, ivTag, ivContent);


        // The lambda captures this bind's position and string; while the listener is null, taps do
        // nothing.
        holder.getView(R.id.item).setOnClickListener(v -> {
            if(mItemClick != null) {
                mItemClick.onClick(typeEntity, position);
            }
        });

    }

    /**
     * A new drawable is built on every bind, so a recycled row does not keep the previous row's
     * border or tag state.
     */
    private void checkTypes(Context context, boolean isCheck, ImageView ivTag, TextView txtContent) {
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

    public void setMyItemClick(MyClickListener<String> itemClick) {
        this.mItemClick = itemClick;
    }
}
