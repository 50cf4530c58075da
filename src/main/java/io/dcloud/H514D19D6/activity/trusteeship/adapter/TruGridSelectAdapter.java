/*
 * Binds a grid of text options, where the option whose text equals the shared State's selected
 * value is drawn with a blue border and blue text. Each cell is sized in millimetre units through
 * AutoSizeUtils. Cells are wider when the State's item type is 3. A tap on a cell reports its text
 * and position with isOther false.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TruGridSelectAdapter extends MySimpleStateRvAdapter<String> {
    public interface MyClickListener<T> {
        void onClick(T s, int pos,  boolean isOther);
    }
    /**
     * The state passed here is handed to the base class and is presumably the one given to
     * handleData; it must be non-null there.
     */
    public TruGridSelectAdapter(ArrayList<String> lists,  MyClickListener<String> mOnClick, State state) {
        super(lists, state);
        this.mOnClick = mOnClick;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        // Selection is matched by value, not index, so duplicate strings in the list would all
        // appear selected.
        boolean isState = Objects.equals(state.getPostion(), data);
        int strokeColor = isState ? 0xFF5190FF : 0xFFD8D8D8;
        TextView tv_pos = holder.getView(R.id.tv_pos);
        tv_pos.setText(data);
        // Width is 210 units for item type 3, otherwise 140; height is always 70 units, converted
        // to pixels for the current screen.
        final int w = AutoSizeUtils.mm2px(MyApplication.getContext(), state.getItemType()==3?210:140);
        final int h = AutoSizeUtils.mm2px(MyApplication.getContext(), 70);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h );
        // A fresh LayoutParams with a top margin of 20 units replaces whatever the layout file
        // set.
        lp.setMargins(0,  AutoSizeUtils.mm2px(MyApplication.getContext(), 20),0, 0);
        tv_pos.setLayoutParams(lp);
        tv_pos.setTextColor( isState ? 0xFF5190FF : 0xFF333333);
        // A new border drawable is built on every bind: radius 8 units, stroke width 2 pixels, in
        // blue when selected and grey otherwise.
        tv_pos.setBackground(new DrawableCreator.Builder()
                .setCornersRadius( AutoSizeUtils.mm2px(MyApplication.getContext(), 8))
                .setStrokeWidth(2)
                .setStrokeColor(strokeColor)
                .build());
        // Attached to the item's root view, so the whole cell is tappable.
        holder.getmConvertView().setOnClickListener(v -> {
            if (mOnClick == null){
                return;
            }
            mOnClick.onClick(data,position,false);
        });
    }

    private MyClickListener<String> mOnClick;

    public void setOnClick(MyClickListener<String> mOnClick) {
        this.mOnClick = mOnClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tru_grid;
    }
}
