/*
 * Supplies Notice records to a banner. Each page is an ImageView inflated from item_photoview,
 * optionally rounded, and its image URL is loaded through LoadLocalImageUtil using the Activity or
 * Fragment given to the constructor.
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
 * 图片适配器
 */
public class ImageAdapter extends BannerAdapter<Notice, ImageHolder> {
    Activity activity;
    Fragment fragment;
    /**
     * -1 means no rounding; only the three-argument constructor sets another value.
     */
    float radius = -1;//banner圆角 默认无

    public ImageAdapter(List<Notice> datas, Activity activity) {
        super(datas);
        this.activity = activity;
    }

    public ImageAdapter(List<Notice> datas, Fragment fragment) {
        super(datas);
        this.fragment = fragment;
    }

    public ImageAdapter(List<Notice> datas, Fragment fragment, float radius) {
        super(datas);
        this.fragment=fragment;
        this.radius=radius;
    }

    //此方法是用来配置广告条目的布局
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //进行view的配置
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_photoview);
        // Rounding is applied only on API 21 and above, and only when a radius was supplied.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//banner 圆角部分
            if (radius!=-1){
                BannerUtils.setBannerRound(imageView, radius);
            }
        }
        return new ImageHolder(imageView);
    }


    //此方法用于加载图片
    @Override
    public void onBindView(ImageHolder holder, Notice data, int position, int size) {
        // The Activity takes precedence. The Fragment constructors leave activity null, so those
        // adapters load through setFrUrlImg with the fragment.
        if (activity!=null){
            LoadLocalImageUtil.getInstance().setAcUrlImg(activity,holder.imageView,data.getImageUrl());
        }else {
            LoadLocalImageUtil.getInstance().setFrUrlImg(fragment,holder.imageView,data.getImageUrl());

        }
    }
}
