/*
 * Shows a single-choice list of strings, where the chosen row comes from the State passed to
 * handleData. The row whose index equals state.getPos() shows its check icon and gets a
 * transparent rounded background. Every other row hides the icon and gets a light grey (#F8F8F8)
 * rounded background.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class UserPosAdapter extends MySimpleStateRvAdapter<String> {


    private Activity mContext;
    private MyClickListener<String> mKeyClick;

    private boolean show = true;

    public UserPosAdapter(Activity context) {

        this.mContext = context;





    }

    public void showAddView(boolean isShow) {
        this.show = isShow;
    }


    @Override
    public void handleData(MyRvViewHolder holder, final int i, final String key, final State state) {
        // With a null State nothing is bound, so a recycled row keeps whatever text and styling it
        // showed before.
        if (state != null) {
            final boolean isSelected = state.getPos() == i;
            TextView txt_content = holder.getView(R.id.txt_content);
            ImageView iv_check = holder.getView(R.id.iv_check);
            txt_content.setText(key);
            iv_check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // A new drawable is built on every bind so the background follows the current
            // selection. For example, with pos 2, row 2 gets the transparent fill and rows 0, 1
            // and 3 get #F8F8F8.
            txt_content.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext,4f))
                    .setSolidColor(isSelected ? Color.parseColor("#00000000") : Color.parseColor("#F8F8F8"))
                    .build());


        }
    }

    @Override
    public int layoutId(int postion) {
        return R.layout.item_location;
    }


    public void setKeyClick(MyClickListener<String> keyClick) {
        mKeyClick = keyClick;
    }

}
