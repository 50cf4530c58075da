/*
 * Draws one spec's values as chips for SlideslipCatAdapter's three-column grid. The chip whose id
 * equals the State's integer pos gets a blue outline, and the rest get light grey. A tap stores
 * the chip id as the State's string position and hands the bean to the listener from setMyOnClick.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.common.util.LogUtil;

public class SlideslipCatItemAdapter extends MySimpleStateRvAdapter<RecombinationCatBean.ResultBean> {

    private Context mContext;
    private MyClickListener<RecombinationCatBean.ResultBean> myOnClick;

    public SlideslipCatItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_slideslip_cat;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RecombinationCatBean.ResultBean bean, State state) {
        boolean isChecked = false;
        // getPos holds a value id, not a row index, so it is compared with the bean's id.
        if (bean.getId() == state.getPos()) {
            isChecked = true;
        }
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(bean.getSpecvalue());
        // Both branches build a new stroked drawable on each bind. Only the stroke color differs,
        // so checked and unchecked chips keep the same size.
        if (isChecked) {
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(Util.dip2px(mContext, 4))
                    .setStrokeColor(Color.parseColor("#5190FF"))
                    .setStrokeWidth(2)
                    .build();
            // setBackground needs API 16; older devices keep the layout's background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tv_content.setBackground(drawable);
            }
            LogUtil.v("选中：" + bean.getId());
        } else {
            Drawable gradientDrawable2 = new DrawableCreator.Builder()
                    .setCornersRadius(Util.dip2px(mContext, 4))
                    .setStrokeColor(Color.parseColor("#EEEEEE"))
                    .setStrokeWidth(2)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tv_content.setBackground(gradientDrawable2);
            }
        }
        holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClick != null) {
                    // The id is stored as text before the listener runs, so the listener can read
                    // it from the State.
                    state.setPostion("" + bean.getId());
                    myOnClick.onClick(bean, position);
                }
            }
        });
    }

    public void setMyOnClick(MyClickListener<RecombinationCatBean.ResultBean> listener) {
        myOnClick = listener;
    }
}
