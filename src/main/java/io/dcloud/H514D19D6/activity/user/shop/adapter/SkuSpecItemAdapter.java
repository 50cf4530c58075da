/*
 * Renders one spec's values as a grid of chips, outlining in blue the chip whose id equals the
 * State's integer pos. The other chips get a transparent border. A tap stores the chip id as the
 * State's string position and forwards the bean to the listener from setAdapterClick. In this
 * package that listener is SlideslipCatAdapter's handler, which then refreshes the grid.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class SkuSpecItemAdapter extends MySimpleStateRvAdapter<RecombinationCatBean.ResultBean> {

    private DisplayImageOptions options;
    private Context mContext;
    private MyClickListener<RecombinationCatBean.ResultBean> mAdapterClick;

    public SkuSpecItemAdapter(Context context) {
        this.mContext = context;
        options = Util.getInstance().getDisplayImageOptions();
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RecombinationCatBean.ResultBean s, State state) {
        // The State must not be null here. pos holds the checked value's id, not a row index, so
        // it is matched against getId.
        int pos = state.getPos();
        boolean isChecked = false;
        if (pos == s.getId()) {
            isChecked = true;
        }
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(s.getSpecvalue());
        // Unchecked chips get a fully transparent stroke of the same width, so a chip keeps its
        // size when its selection changes.
        int color = Color.parseColor(isChecked ? "#5190FF" : "#00000000");
        Drawable gradientDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 4))
                .setStrokeColor(color)
                .setStrokeWidth(2)
                .build();
        // setBackground needs API 16. On older devices the chip keeps the background from its
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_content.setBackground(gradientDrawable);
        }
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapterClick != null) {
                    // The position is written only when a listener is set, so with no listener a
                    // tap changes nothing.
                    state.setPostion("" + s.getId());
                    mAdapterClick.onClick(s, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_sku_spec;
    }

    public void setAdapterClick(MyClickListener<RecombinationCatBean.ResultBean> adapterClick) {
        mAdapterClick = adapterClick;
    }
}
