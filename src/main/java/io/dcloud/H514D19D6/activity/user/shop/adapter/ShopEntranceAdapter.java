/*
 * Shows one entrance image per MaliInfoBean row, loaded through Universal Image Loader with
 * display options taken from Util once in the constructor. Tapping the image calls the listener
 * set by setPayClick with the row's data and position. That listener is read when the tap happens,
 * so it can be set after the rows are bound.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class ShopEntranceAdapter extends MySimpleStateRvAdapter<MaliInfoBean.ResultBean> {

    private Context mContext;
    private MyClickListener<MaliInfoBean.ResultBean> mPayClick;
    private final DisplayImageOptions displayImageOptions;

    public ShopEntranceAdapter(Context context) {
        mContext = context;
        displayImageOptions = Util.getInstance().getDisplayImageOptions();
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final MaliInfoBean.ResultBean data, final State state) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        ImageLoader.getInstance().displayImage(data.getImgurl(), imageView, displayImageOptions);
        // Passes 100 to OnMultiClickListener, where the other adapters here use its no-argument
        // constructor.
        imageView.setOnClickListener(new OnMultiClickListener(100) {
            @Override
            public void onMultiClick(View view) {
                // With no listener set, the tap does nothing.
                if (mPayClick != null) {
                    mPayClick.onClick(data, position);
                }
            }
        });
    }

    public void setPayClick(MyClickListener<MaliInfoBean.ResultBean> mPayClick) {
        this.mPayClick = mPayClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_entrance;
    }
}
