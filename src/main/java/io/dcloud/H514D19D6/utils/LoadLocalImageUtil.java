/*
 * Helpers that load URLs, resource IDs and local files into ImageViews, mainly through Glide.
 * Instance methods are reached through a lazily created singleton, while static methods are called
 * on the class. Most methods first check whether the owning activity is finishing and return
 * without loading if so; displayFromSDCard and setUrlImg_Fragment_nop load without that check.
 * displayFromSDCard alone goes through Universal Image Loader, with options from
 * Util.imageOptions.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;

public class LoadLocalImageUtil {
    /**
     * Created on the first getInstance call and kept for the process; the object holds no state.
     */
    private static LoadLocalImageUtil instance;

    private LoadLocalImageUtil() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static LoadLocalImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadLocalImageUtil();
        }
        return instance;
    }


    public void displayFromSDCard(String path, ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage("file://" + path, imageView, Util.imageOptions(R.mipmap.app_icon));
    }

    // Activity中加载网络图片
    public void setAcUrlImg(Activity activity, ImageView imageView, String url) {
        // Returning early when the activity is finishing keeps Glide from starting a request bound
        // to an activity that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // White shows while loading and on failure. DiskCacheStrategy.NONE skips the disk cache,
        // so each call fetches again unless the memory cache has the result.
        Glide.with(activity).load(url)
                .dontAnimate()
                .error(R.color.white)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }


    // Activity中加载网络图片
    public void setAcUrlImg(Activity activity, ImageView imageView, String url, int error, int placeholder) {
        if (activity.isFinishing()) {
            return;
        }
        // Same request as above, with error and placeholder drawables chosen by the caller.
        Glide.with(activity).load(url)
                .dontAnimate()
                .error(error)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // Activity中加载网络圆角图片
    public void setAcUrlImg(Activity activity, ImageView imageView, String url, int radius) {
        if (activity.isFinishing()) {
            return;
        }
        // The rounding goes through apply with CenterCrop running before RoundedCorners; the
        // radius is in pixels.
        Glide.with(activity).load(url)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .error(R.color.white)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // Activity中加载本地图片
    public void setAcResImg(Activity activity, ImageView imageView, int resId) {
        if (activity.isFinishing()) {
            return;
        }
        // A resource ID goes through Glide with the same placeholder, error and caching behaviour
        // as a URL.
        Glide.with(activity).load(resId)
                .dontAnimate()
                .error(R.color.white)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }


    // Fragment中加载网络图片
    public void setFrUrlImg(Fragment fragment, ImageView imageView, String url) {
        // The fragment must be attached, because getActivity() is dereferenced here.
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // Binding to the fragment lets Glide pause and clear the request with the fragment's
        // lifecycle.
        Glide.with(fragment).load(url)
                .dontAnimate()
                .error(R.color.white)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // Fragment中加载网络图片
    public void setFrUrlImg(Fragment fragment, ImageView imageView, String url, int error, int placeholder) {
        // Fragment variant with error and placeholder drawables chosen by the caller.
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        Glide.with(fragment).load(url)
                .dontAnimate()
                .error(error)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // Fragment中加载本地图片
    public void setFrResImg(Fragment fragment, ImageView imageView, int resId) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // Fragment variant of setAcResImg.
        Glide.with(fragment).load(resId)
                .dontAnimate()
                .error(R.color.white)
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * White placeholder and err on failure, with Glide's default disk caching and transition.
     */
    public static void setUrlImg_Fragment_erro(Fragment fragment, ImageView imageView, String url, int err) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        Glide.with(fragment)
                .load(url)
                .error(err)
                .placeholder(R.color.white)
                .into(imageView);
    }

    /**
     * Loads with no finishing check, no placeholder and no error drawable.
     */
    public static void setUrlImg_Fragment_nop(Fragment fragment, ImageView imageView, String url) {
        Glide.with(fragment)
                .load(url)
                .into(imageView);
    }

    /**
     * Activity variant of setUrlImg_Fragment_erro.
     */
    public static void setUrlImg_Activity_erro(Activity activity, ImageView imageView, String url, int err) {
        if (activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .error(err)
                .placeholder(R.color.white)
                .into(imageView);
    }


    public static void setUrlImg_Fragment(Fragment fragment, ImageView imageView, String url) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // Builds a 300 millisecond cross-fade; with cross-fading enabled, the white placeholder
        // fades out while the image fades in, instead of the image drawing over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(fragment)
                .load(url)
                .transition(DrawableTransitionOptions.with(factory))
                .placeholder(R.color.white)
                .into(imageView);
    }

    public static void setUrlImg_Fragment_placeholder(Fragment fragment, ImageView imageView, String url, int placeholder) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // Same 300 millisecond fade, but from the caller's placeholder.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(fragment)
                .load(url)
                .transition(DrawableTransitionOptions.with(factory))
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * White shows while loading, with no fade. Because no error drawable is set, Glide falls back
     * to the placeholder on failure.
     */
    public static void setUrlImg_Activity(Activity activity, ImageView imageView, String url) {
        if (activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(R.color.white)
                .into(imageView);
    }

    /**
     * Overload with a placeholder chosen by the caller.
     */
    public static void setUrlImg_Activity(Activity activity, ImageView imageView, String url, int placeholder) {
        if (activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Builds the same request as the four-argument setUrlImg_Activity.
     */
    public static void setUrlImg_Activity_placeholder(Activity activity, ImageView imageView, String url, int placeholder) {
        if (activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void setUrlImg_Round_Activity(Activity activity, ImageView img, String url) {
        if (activity.isFinishing()) {
            return;
        }
        // override(30, 30) asks Glide to size the result at 30 by 30 pixels instead of the view's
        // size, and the corners are then rounded by 28 pixels. bitmapTransform replaces the view's
        // scale-type crop, so no center crop runs first.
        RequestOptions roundRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(28)).override(30, 30);
        Glide.with(activity)
                .load(url)
                .apply(roundRequestOptions).into(img);
    }

    public static void setUrlImg_Round_Activity(Activity activity, ImageView img, String url, int radius) {
        if (activity.isFinishing()) {
            return;
        }
        // Rounds the corners by radius pixels with no center crop, since bitmapTransform replaces
        // the view's scale-type transform.
        RequestOptions roundRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(activity)
                .load(url)
                .apply(roundRequestOptions).into(img);
    }

    public static void setUrlImg_Round_placeholder_Activity(Activity activity, ImageView img, String url, int radius) {
        if (activity.isFinishing()) {
            return;
        }
        RequestOptions roundRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        // A default drawable shows while the rounded image loads.
        Glide.with(activity).load(url).placeholder(R.mipmap.bg_dlt_default).apply(roundRequestOptions).into(img);
    }

    public static void setUrlImg_Round_Fragment(Fragment fragment, ImageView img, String url, int radius) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // Fragment variant of the rounded load without center crop.
        RequestOptions roundRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(fragment)
                .load(url)
                .apply(roundRequestOptions).into(img);
    }

    public static void setUrlImg_CircleCrop_Activity(Activity activity, ImageView img, String url) {
        if (activity.isFinishing()) {
            return;
        }

        // CircleCrop cuts out the largest centred circle and leaves the area outside it
        // transparent.
        Glide.with(activity).load(url).
                transform(new CircleCrop()).into(img);
    }

}
