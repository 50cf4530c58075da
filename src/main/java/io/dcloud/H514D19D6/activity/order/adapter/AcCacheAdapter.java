/*
 * Lists cached search entries, each showing its value text. Each row has two tap targets, each
 * with its own callback. The delete area goes to the setItemClick listener, and the text goes to
 * the setItemClick2 listener. The adapter never changes its own list, so removing an entry after a
 * delete tap is left to the caller.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 搜索缓存适配器
 */

public class AcCacheAdapter extends MySimpleRvAdapter<RelsDeatilsAcCache> {
    /**
     * Receives taps on the row's delete area.
     */
    private MyClickListener<RelsDeatilsAcCache> mOnClick;
    /**
     * Receives taps on the entry text. This is separate from the delete callback, so tapping the
     * text never triggers deletion.
     */
    private MyClickListener<RelsDeatilsAcCache> mOnClick2;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_cache;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final RelsDeatilsAcCache data) {
        TextView textView = (TextView) holder.getView(R.id.tv_item);
        LinearLayout ll_delete = (LinearLayout) holder.getView(R.id.ll_delete);
        textView.setText(data.getValue());

        // Both listeners are reattached on each bind, so the reported entry and position follow
        // the holder's current item.
        ll_delete.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(data, position);
            }
        });
        textView.setOnClickListener(v -> {
            if (mOnClick2 != null) {
                mOnClick2.onClick(data, position);
            }
        });
    }


    public void setItemClick(MyClickListener<RelsDeatilsAcCache> onClick) {
        mOnClick = onClick;
    }

    public void setItemClick2(MyClickListener<RelsDeatilsAcCache> onClick) {
        mOnClick2 = onClick;
    }

}
