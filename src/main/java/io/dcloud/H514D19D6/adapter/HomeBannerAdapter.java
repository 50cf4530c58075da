/*
 * Supplies banner pages for Notice items. Each notice's image is loaded into iv_banner of
 * item_photoview through LoadLocalImageUtil, using the Activity or Fragment set through the
 * chained setFr/setAc calls. One of the two must be set before pages are bound, or nothing is
 * loaded.
 */
package io.dcloud.H514D19D6.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class HomeBannerAdapter extends BaseBannerAdapter<Notice> {
    Fragment fragment;
    Activity activity;

    /**
     * Returns this so the setters can be chained after construction.
     */
    public HomeBannerAdapter setFr(Fragment frgment) {

        this.fragment = frgment;
        return this;

    }

    public HomeBannerAdapter setAc(Activity ac) {
        this.activity = ac;
        return this;
    }

    @Override
    public void bindData(BaseViewHolder<Notice> baseViewHolder, Notice data, int i, int i1) {

        ImageView ivBanner = baseViewHolder.findViewById(R.id.iv_banner);
        // If both hosts are set, both loads target the same ImageView; if neither is set, the page
        // stays empty.
        if (activity != null) LoadLocalImageUtil.getInstance().setAcUrlImg(activity, ivBanner, data.getImageUrl());
        if (fragment != null) LoadLocalImageUtil.getInstance().setFrUrlImg(fragment, ivBanner, data.getImageUrl());

    }


    @Override
    public int getLayoutId(int viewType) {

        return R.layout.item_photoview;
    }
}
