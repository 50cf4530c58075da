/*
 * Feeds a list of Notice items into a banner. onCreateHolder inflates one ImageView per page and
 * rounds its corners when a radius was given. onBindView then loads each notice's image URL into
 * that view, using the activity or fragment loader depending on which host the constructor
 * received.
 */
package io.dcloud.H514D19D6.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.viewholder.ImageHolder;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import java.util.List;

/**
 * description：轮播图适配器
 *
 */

public class ImageAdapter2 extends BannerAdapter<Notice, ImageHolder> {

    //四周的角度
    float radius = -1f;

    /**
     * Each constructor sets only one of activity and fragment, so exactly one host is non-null for
     * loading images.
     */
    Activity activity;

    Fragment fragment;


    /**
     * 不带圆角
     */
    public ImageAdapter2(List<Notice> mData, Activity activity) {
        super(mData);
        this.activity = activity;
    }

    /**
     * 不带圆角
     */
    public ImageAdapter2(List<Notice> mData, Fragment fragment) {
        super(mData);
        this.fragment = fragment;
    }

    /**
     * 带圆角
     */
    public ImageAdapter2(List<Notice> mData, Fragment fragment, float radius) {
        super(mData);
        this.fragment = fragment;
        this.radius = radius;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = null;
        imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_photoview2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // -1 is the value the two constructors without a radius leave in place, so only the
            // three-argument constructor produces rounded corners, and only on Lollipop or later.
            if (radius != -1f) {
                BannerUtils.setBannerRound(imageView, radius);
            }
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Notice data, int position, int size) {
        // A null activity means a Fragment constructor was used, so the fragment-based loader is
        // taken instead.
        if (activity != null) {
            LoadLocalImageUtil.getInstance().setAcUrlImg(activity, holder.imageView, data.getImageUrl());
        } else {
            LoadLocalImageUtil.getInstance().setFrUrlImg(fragment, holder.imageView, data.getImageUrl());
        }
    }

}
