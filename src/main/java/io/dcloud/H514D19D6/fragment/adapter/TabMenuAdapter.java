/*
 * Binds tab labels into RecyclerView rows and styles the row that matches the shared selection
 * State as current. Taps on a row are sent to one registered listener. The base adapter calls
 * layoutId for the row layout and handleData for each row. setTag turns a hint badge on or off
 * across all rows.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.TabEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TabMenuAdapter extends MySimpleStateRvAdapter<TabEntity> {

    private MyClickListener<TabEntity> mItemClick;
    private Context mContext;
    private int itemType = 1;
    private boolean showTag = false;

    public TabMenuAdapter(Context context) {
        this.mContext = context;
    }
    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    /**
     * Stores the badge flag and rebinds every row, because handleData reads showTag only when a
     * row is bound.
     */
    public void setTag(boolean isTag) {
        showTag = isTag;
        notifyDataSetChanged();
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tab_menu;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TabEntity entity, State state) {
        TextView txt_content = holder.getView(R.id.txt_content1);
        TextView new_order_hint = holder.getView(R.id.new_order_hint);
        txt_content.setText(entity.getContent());
        // A row is current when its getIsPub value equals state.getPos(). For example, if both are
        // 2, the row gets the underline, 38 mm text, the darker 0xff333333 colour and the w5 font;
        // any other row gets 30 mm, 0xff666666 and w4.
        boolean isCurrent = entity.getIsPub() == state.getPos();
        holder.setViewVisibleGone(R.id.line, isCurrent);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_MM, isCurrent ? 38 : 30);
        txt_content.setTextColor(isCurrent ? 0xff333333 : 0xff666666);
        Typeface typefaceW4 = ResourcesCompat.getFont(MyApplication.getContext(), R.font.pingfang_w4);
        Typeface typefaceW5 = ResourcesCompat.getFont(MyApplication.getContext(), R.font.pingfang_w5);
        txt_content.setTypeface(isCurrent ? typefaceW5 : typefaceW4);
        // The hint shows only when the label equals the literal "指定" and setTag(true) has been
        // called.
        new_order_hint.setVisibility((entity.getContent().equals("指定")&&showTag)? View.VISIBLE:View.GONE);
        // mItemClick is read at tap time, so a listener set after binding still receives clicks,
        // and taps are ignored while it is null.
        holder.getView(R.id.item).setOnClickListener(view -> {
            if (mItemClick == null) return;
            mItemClick.onClick(entity, position);
        });
    }

    public void setItemClick(MyClickListener<TabEntity> itemClick) {
        this.mItemClick = itemClick;
    }
}
