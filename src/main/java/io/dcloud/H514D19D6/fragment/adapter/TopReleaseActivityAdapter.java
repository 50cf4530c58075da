/*
 * Shows one activity banner image per row, loaded through Glide from each item's image URL. Image
 * taps are forwarded with the item and its position to a listener set through setImageClickClick.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.IndextActivityEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class TopReleaseActivityAdapter extends MySimpleStateRvAdapter<IndextActivityEntity.ResultBean> {
    private MyClickListener<IndextActivityEntity.ResultBean> mImageClick;
    private Context mContext;

    public TopReleaseActivityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_top_release_activity;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, IndextActivityEntity.ResultBean bean, State state) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // White is used both while loading and on load failure, and dontAnimate drops Glide's
        // transition so the image appears directly.
        Glide.with(mContext).load(bean.getImageUrl()).dontAnimate().error(R.color.white).placeholder(R.color.white).into(imageView);
        // The listener is looked up at tap time; with none set, taps do nothing.
        imageView.setOnClickListener(view -> {
            if (mImageClick == null) return;
            mImageClick.onClick(bean, position);
        });
    }

    public void setImageClickClick(MyClickListener<IndextActivityEntity.ResultBean> imageClick) {
        this.mImageClick = imageClick;
    }
}
