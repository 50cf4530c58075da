/*
 * Binds shop home entries as a bare picture with no text. A tap on the picture itself, not on a
 * wrapping row, reports the item and its position to an optional listener. The adapter takes
 * either an Activity or a Fragment host and hands that host to the matching LoadLocalImageUtil
 * call.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.HomeShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class HomeShopAdapter2 extends MySimpleStateRvAdapter<HomeShopBean.ResultBean> {

    /**
     * Only one host field is non-null, and the constructor decides which.
     */
    private Activity mContext;
    private Fragment mfContext;
    private MyClickListener<HomeShopBean.ResultBean> mOnclick;

    public HomeShopAdapter2(Activity activity) {
        mContext = activity;
    }

    public HomeShopAdapter2(Fragment fragment) {
        mfContext = fragment;
    }

    public void setOnclick(MyClickListener<HomeShopBean.ResultBean> onclick) {
        mOnclick = onclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop2;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, HomeShopBean.ResultBean data, State state) {
        ImageView imageView = (ImageView) holder.getView(R.id.imageview);
        // The fragment field is checked first, and null means an Activity host.
        if (mfContext == null)
            LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, imageView, data.getImgurl());
        else
            LoadLocalImageUtil.getInstance().setFrUrlImg(mfContext, imageView, data.getImgurl());
        imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, the tap is ignored.
                if (mOnclick != null) {
                    mOnclick.onClick(data, position);
                }
            }
        });
    }
}
