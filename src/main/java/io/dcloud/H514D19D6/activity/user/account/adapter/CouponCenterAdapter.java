/*
 * Shows each coupon-center entry as a banner image sized from the screen width. Image taps go,
 * with the bean and its position, to the listener set by setOnClick. The fragment supplies both
 * the display metrics and the context for image loading.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponCenterBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class CouponCenterAdapter extends MySimpleStateRvAdapter<CouponCenterBean.ResultBean> {
    private MyClickListener<CouponCenterBean.ResultBean> mOnClick;

    /**
     * Holds a Fragment, not a Context; its resources are read on every bind, so it must be
     * attached while rows bind.
     */
    private Fragment mContext;

    public CouponCenterAdapter(Fragment context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int integer, CouponCenterBean.ResultBean data, State state) {
        final ImageView iv_center = (ImageView) holder.getView(R.id.iv_center);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width minus 60 raw pixels and height is 40% of that, truncated by
        // the int cast. A 1080 px screen gives 1020 × 408.
        iv_center.setLayoutParams(new RelativeLayout.LayoutParams(width - 60,
                (int) ((width - 60) * 0.4)));

        LoadLocalImageUtil.setUrlImg_Fragment(mContext, iv_center, data.getImageUrl());
        // Taps do nothing until setOnClick has supplied a listener.
        iv_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, integer);
            }
        });
    }

    public void setOnClick(MyClickListener<CouponCenterBean.ResultBean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int integer) {
        return R.layout.item_coupon_center;
    }
}
