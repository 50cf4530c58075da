/*
 * Draws one task label per item in item_mstask_view and serves as the inner list of MsTaskAdapter.
 * An item is highlighted only when the adapter was built with isCheck and the State pos equals its
 * index. A highlighted item gets the check icon, blue text and a blue border over a grey fill,
 * while the others get grey text and a grey border. The State press flag picks which of two text
 * views carries the label, and the other is hidden.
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

public class MsTaskItemAdapter extends MySimpleStateRvAdapter<String> {

    private Context mContext;
    /**
     * Fixed at construction. When false, every item is drawn unselected whatever the State pos is.
     */
    private boolean isCheck;
    private float radius;
    private int color_f2;
    private int blue,color_8a8a;

    public MsTaskItemAdapter(Context ct, boolean isCheck) {
        mContext = ct;
        this.isCheck = isCheck;
        // The radius and colours are resolved once per adapter, and MsTaskAdapter creates a new
        // adapter on each row bind.
        radius = Util.floatDip2px(ct, 4f);
        color_f2 = ContextCompat.getColor(ct, R.color.color_f2);
        blue = ContextCompat.getColor(ct, R.color.text_color_new_blue);
        color_8a8a = ContextCompat.getColor(ct, R.color.color_8a8a);
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        // The state is dereferenced, so setLists must have been given a non-null State.
        boolean isSel = (state.getPos() == position && isCheck);

        boolean isPress = state.isPress();
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)//圆角4dp
                .setStrokeColor(isSel ? blue : color_f2)//边框颜色
                .setStrokeWidth(1f)
                .setSolidColor(color_f2)
                .build();
        ImageView iv_check_task = (ImageView) holder.getView(R.id.iv_check_task);
        // INVISIBLE rather than GONE keeps the icon's space, so labels do not shift when the
        // selection moves.
        iv_check_task.setVisibility(isSel ? View.VISIBLE : View.INVISIBLE);
        TextView tv_task = (TextView) holder.getView(R.id.tv_task);
        TextView tv_task2 = (TextView) holder.getView(R.id.tv_task2);
        if (isPress){
            tv_task2.setText(data);
            tv_task2.setTextColor(isSel?blue:color_8a8a);
            tv_task2.setBackground(drawable);
            tv_task2.setVisibility(View.VISIBLE);
            tv_task.setVisibility(View.GONE);
        }else{
            tv_task.setVisibility(View.VISIBLE);
            tv_task2.setVisibility(View.GONE);
            tv_task.setText(data);
            tv_task.setTextColor(isSel?blue:color_8a8a);
            tv_task.setBackground(drawable);
        }
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClick) {
                    // This refresh is issued before the listener runs. In MsTaskAdapter the
                    // listener then refreshes the outer list, which replaces this adapter
                    // altogether.
                    notifyDataSetChanged();
                    mItemClick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mstask_view;
    }

    private MyClickListener<String> mItemClick;

    public void setItemClick(MyClickListener<String> listener) {
        this.mItemClick = listener;
    }
}
