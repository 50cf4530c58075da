/*
 * Lists text choices that are all styled alike, except that a tag of -1 marks the first row with
 * white text on a grey background. Taps on a row's text pass the string and position to the
 * listener from setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class SimpleAdapter extends MySimpleStateRvAdapter<String> {

    private MyClickListener<String> mOnClick;
    /**
     * Fixed at construction; only the value -1 changes any styling.
     */
    private int mTag = 0;
    private final Context mContext;

    public SimpleAdapter(Context context, int i) {
        this.mContext = context;
        this.mTag = i;
    }

    public void setItemClick(MyClickListener<String> clickListener) {
        this.mOnClick = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_img_choose;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String item, State state) {
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(item);

        //文字展示
        if (mTag == -1 && position == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_choose_gray));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_lord));
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        //条目点击
        textView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps that arrive before setItemClick has been called are ignored.
                if (mOnClick != null) {
                    mOnClick.onClick(item, position);
                }
            }
        });
    }
}
