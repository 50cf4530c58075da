/*
 * Shows brand logos in a grid, loading each with Glide, center-cropped with rounded corners. The
 * selected logo gets a blue frame and the others light grey. Selection is a single id kept as text
 * in the State's position: tapping the selected logo clears it and tapping another replaces it.
 * The listener from setAdapterClick is called after the change so it can refresh the grid.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallBrandBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class SlideslipSquAdapter extends MySimpleStateRvAdapter<MallBrandBean.ResultBean> {
    private DisplayImageOptions options;
    private Context mContext;
    private MyClickListener<MallBrandBean.ResultBean> mAdapterClick;

    public SlideslipSquAdapter(Context context) {
        this.mContext = context;
        options = Util.getInstance().getDisplayImageOptions();
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MallBrandBean.ResultBean s, State state) {
        ImageView iv_squ = holder.getView(R.id.iv_squ);
        TextView tv_stroke = holder.getView(R.id.tv_stroke);


        // The white color resource serves as placeholder and error image, so a slow or failed load
        // shows a blank tile rather than the recycled holder's old image. Memory caching stays on.
        Glide.with(mContext)
                .load(s.getImgurl())
                .dontAnimate()
                .skipMemoryCache(false)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                .error(R.color.white)
                .placeholder(R.color.white)
                .into(iv_squ);

        boolean isChecked = false;
        // The State and its position must be non-null. An empty position matches no id, so no logo
        // is framed.
        if (state.getPostion().equals("" + s.getId())) {
            isChecked = true;
        }
        int color = Color.parseColor(isChecked ? "#5190FF" : "#EEEEEE");
        Drawable gradientDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 4))
                .setStrokeColor(color)
                .setStrokeWidth(2)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_stroke.setBackground(gradientDrawable);
        }

        // Only the image takes taps, not the frame view. With position "9", tapping brand 9 sets
        // it to "" and tapping brand 4 sets it to "4". The new value is in place before the
        // listener runs.
        iv_squ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapterClick != null) {
                    if (state.getPostion().equals("" + s.getId())) {
                        state.setPostion("");
                    } else {
                        state.setPostion("" + s.getId());
                    }
                    mAdapterClick.onClick(s, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_slideslip_squ;
    }

    public void setAdapterClick(MyClickListener<MallBrandBean.ResultBean> adapterClick) {
        mAdapterClick = adapterClick;
    }
}
