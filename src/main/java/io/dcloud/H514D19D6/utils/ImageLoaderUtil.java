/*
 * Static helpers that put an image from a URL, file or resource into an ImageView or a View
 * background, mostly through Glide and in two places through Universal Image Loader. Each Glide
 * helper binds its request to the Activity, Fragment or Context passed in, so Glide ties it to
 * that owner's lifecycle. The helpers differ from one another only in cache flags, error or
 * placeholder drawables, transforms and animation. The class keeps no state of its own, and all
 * caching lives in the two libraries. loadOneTimeGif reaches into Glide's private GIF classes by
 * reflection to play a GIF once and report its end through GifListener, and the clear helpers
 * cancel a view's request or empty Glide's memory cache.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import io.dcloud.H514D19D6.R;

public class ImageLoaderUtil {
    /**
     * Returns the process-wide Universal Image Loader singleton that both displayImage overloads
     * use.
     */
    public static  ImageLoader getImageLoader(Context context) {
        return ImageLoader.getInstance();
    }

    /**
     * Builds options that cache in memory and on disk and show transparent colour while loading,
     * for an empty URI and on failure. RGB_565 stores 2 bytes per pixel with no alpha channel,
     * against 4 for ARGB_8888, so a 1000x1000 image takes about 2 MB instead of about 4 MB.
     */
    public static DisplayImageOptions getPhotoImageOption() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.color.transparent)
                .showImageOnFail(R.color.transparent)
                .showImageOnLoading(R.color.transparent)
                .extraForDownloader(1)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }

    /**
     * Hands the path straight to Universal Image Loader, which picks the source from the path's
     * URI scheme and applies the given options.
     */
    public static void displayImage(Context context, ImageView image, String path, DisplayImageOptions options) {
        getImageLoader(context).displayImage(path, image, options);
    }

    /**
     * Same as the overload above, plus a listener that Universal Image Loader calls as the load
     * starts, fails, completes or is cancelled.
     */
    public static void displayImage(Context context, ImageView image, String path, DisplayImageOptions options, ImageLoadingListener listener) {
        getImageLoader(context).displayImage(path, image, options, listener);
    }

    /**
     * 加载图片（Activity）
     */
    public static void loadImage(Activity activity, String url, ImageView image) {
        // skipMemoryCache(false) keeps Glide's default of reading and writing the memory cache, so
        // this is a plain load with default disk caching.
        Glide.with(activity).load(url)
                .skipMemoryCache(false)
                .into(image);
    }

    /**
     * 加载图片（Fragment）
     */
    public static void loadImage_n_fragment(Fragment fragment, String url, ImageView image) {
        // Fragment counterpart of loadImage; Glide pauses and clears the request with the
        // fragment's lifecycle rather than the activity's.
        Glide.with(fragment).load(url)
                .skipMemoryCache(false)
                .into(image);
    }

    /**
     * Skips the memory cache, so each call decodes again from disk or network, and dontAnimate
     * shows the result without a fade.
     */
    public static void loadImageCache(Activity activity, String url, ImageView image) {
        Glide.with(activity).load(url)
                .dontAnimate()
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * 加载图片（Fragment）
     */
    public static void loadImage_fragment(Fragment fragment, String url, ImageView image) {
        // Bypasses the memory cache, so an image is not served from memory for a repeated URL;
        // disk caching stays at Glide's default.
        Glide.with(fragment).load(url)
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * Loads a local file instead of a URL, still without the memory cache, so the decoded bitmap
     * is not taken from memory for a repeated path.
     */
    public static void loadImage_fragment_file(Fragment fragment, File file, ImageView image) {
        Glide.with(fragment)
                .load(file)
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * Activity variant of loadImage_fragment_file.
     */
    public static void loadImage_activity_file(Activity activity, File file, ImageView image) {
        Glide.with(activity)
                .load(file)
                .skipMemoryCache(true)
                .into(image);
    }

    /**
     * 加载图片头像
     */
    public static void loadImage_head(Activity activity, String url, ImageView image, int icon) {
        // Shows the icon resource when the load fails, including for a null URL, since Glide
        // routes a null model to the error drawable when no fallback is set.
        Glide.with(activity).load(url)
                .skipMemoryCache(true)
                .error(icon)
                .into(image);
    }

    public static void loadImage_head_context(Context context, String url, ImageView imageView, int iconImg) {
        // Context form of loadImage_head; Glide scopes the request by the kind of context passed,
        // and an application context ties it to the app's lifetime.
        Glide.with(context).load(url)
                .skipMemoryCache(true)
                .error(iconImg)
                .into(imageView);

    }

    /**
     * 加载图片（Fragment）
     */
    public static void loadImage_fragment_error(Fragment fragment, String url, ImageView image, int icon) {
        // Uses fragment.getContext() rather than the fragment, so the request follows the host
        // context's lifecycle instead of the fragment's.
        Glide.with(fragment.getContext()).load(url)
                .skipMemoryCache(true)
                .error(icon)
                .into(image);
    }

    /**
     * 加载图片（Context）
     */
    public static void loadImage_Context_skip(Context context, String url, ImageView image, int icon) {
        // DiskCacheStrategy.ALL stores both the downloaded data and the decoded, resized result on
        // disk, and dontAnimate avoids a fade when a view is reused, as in scrolling lists.
        Glide.with(context).load(url)
                .skipMemoryCache(false)
                .error(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    /**
     * Fragment variant of the cached, non-animated load with an error icon.
     */
    public static void loadImage_fragment_skip(Fragment fragment, String url, ImageView image, int icon) {
        Glide.with(fragment).load(url)
                .skipMemoryCache(false)
                .error(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    /**
     * Activity variant of the same cached, non-animated request.
     */
    public static void loadImage_activity_skip(Activity activity, String url, ImageView image, int icon) {
        Glide.with(activity).load(url)
                .skipMemoryCache(false)
                .error(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    /**
     * Keeps disk caching of both original and resized data but skips memory, so repeated loads
     * decode from disk rather than coming from memory.
     */
    public static void loadImage_activity_error(Activity activity, String url, ImageView image, int icon) {
        Glide.with(activity).load(url)
                .skipMemoryCache(true)
                .error(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    //防止图片闪动
    public static void loadImage_context_skip(Context context, String url, ImageView image, int icon) {
        // Context variant with the same options as loadImage_Context_skip.
        Glide.with(context).load(url)
                .skipMemoryCache(false)
                .error(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    /**
     * Same caching and animation as loadImage_activity_skip, but without an error drawable.
     */
    public static void loadImage_activity(Activity activity, String url, ImageView image) {
        Glide.with(activity).load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }


    /**
     * circleCropTransform crops the result to a circle, and the app icon is shown when the load
     * fails.
     */
    public static void loadImage_Context(Context context, String url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.app_icon);
        RequestOptions requestCircleOptions = RequestOptions.circleCropTransform();
        Glide.with(context).load(url)
                .error(R.mipmap.app_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestCircleOptions)
                .into(image);
    }

    /**
     * Overload of loadImage_fragment_skip without an error icon.
     */
    public static void loadImage_fragment_skip(Fragment fragment, String url, ImageView image) {
        Glide.with(fragment).load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(image);
    }

    /**
     * 加载图片（Activity） 加载失败显示error 加载中显示预设loading图
     */
    public static void setAcUrlImg_e_placeholder(Activity activity, ImageView imageView, String url,
                                                 int err, int loadingPlaceholder) {
        // Shows loadingPlaceholder until the result arrives and err on failure.
        // DiskCacheStrategy.NONE neither writes to nor reads from disk, so each call downloads
        // again unless the memory cache still holds the result.
        Glide.with(activity).load(url).dontAnimate().error(err).placeholder(loadingPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }

    /**
     * Fragment variant of setAcUrlImg_e_placeholder.
     */
    public static void setFrUrlImg_e_placeholder(Fragment fragment, ImageView imageView, String url,
                                                 int err, int loadingPlaceholder) {
        Glide.with(fragment).load(url).dontAnimate().error(err).placeholder(loadingPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the bitmap is first cropped to the view's aspect
     * ratio and the corners, with radius in pixels, land on the visible edges. Passing both to one
     * transform call keeps that order.
     */
    public static void setUrlImg_Round_Activity(Activity activity, ImageView img, String url, int radius) {
        RequestOptions roundRequestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(activity)
                .load(url)
                .apply(roundRequestOptions)
                .into(img);
    }

    /**
     * Fragment variant of the same rounded, center-cropped load.
     */
    public static void setUrlImg_Round_Fragment(Fragment fragment, ImageView img, String url, int radius) {
        RequestOptions roundRequestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(fragment)
                .load(url)
                .apply(roundRequestOptions)
                .into(img);
    }

    /**
     * Downloads the URL as a file in Glide's cache. If that file decodes to a bitmap carrying a
     * nine-patch chunk, it becomes the view's stretchable background.
     */
    public static void setUrlImage_Acitivity_png(final Activity activity, final View view, String url) {
        Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
            // The target keeps no reference to the file or bitmap, so there is nothing to release
            // here.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                // Try-with-resources closes the stream after decoding. Any exception is caught
                // below and leaves the background as it was.
                try (FileInputStream fis = new FileInputStream(file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    if (null != bitmap) {
                        // The chunk is present only when the file holds compiled nine-patch data;
                        // a plain PNG gives null and the view is left unchanged.
                        byte[] chunk = bitmap.getNinePatchChunk();
                        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                            // The empty Rect gives the drawable zero padding.
                            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(activity.getResources(), bitmap, chunk, new Rect(),
                                    null);
                            view.setBackground(ninePatchDrawable);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 只循环播放一次
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadOneTimeGif(Context context, Object url, ImageView imageView, ImageLoaderUtil.GifListener gifListener) {
        // Loads the model as a GIF and hooks its readiness to set a single loop and to schedule
        // the GifListener callback.
        Glide.with(context)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to its error handling; the GifListener
                        // is not called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The reflection walks GifDrawable.state, then GifState.frameLoader, then
                        // GifFrameLoader.gifDecoder to reach the decoder and its getDelay(int)
                        // method, which Glide does not expose publicly.
                        try {
                            //获取到当前gif的状态信息
                            Field gifStateField = GifDrawable.class.getDeclaredField("state");

                            gifStateField.setAccessible(true);
                            Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);
                            Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            // Reads the chain in order: the resource's state, then that state's
                            // frame loader, then the loader's decoder, each through a field made
                            // accessible above.
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //设置只播放一次
                            resource.setLoopCount(1);
                            //获得总帧数
                            int count = resource.getFrameCount();

                            //获得gif的帧并且将每帧的时长设为0
                            Field gifHeaderField = gifDecoder.getClass().getDeclaredField("header");
                            gifHeaderField.setAccessible(true);
                            GifHeader gifHeader = (GifHeader) gifHeaderField.get(gifDecoder);
                            Field gifFramesField = GifHeader.class.getDeclaredField("frames");
                            gifFramesField.setAccessible(true);
                            List gifFrames = (List) gifFramesField.get(gifHeader);
                            if (gifFrames.size() > 0) {
                                // The delay field is looked up once from the first frame's runtime
                                // class and reused for every entry; the size check keeps get(0)
                                // off an empty list.
                                Field delayField = gifFrames.get(0).getClass().getDeclaredField("delay");
                                delayField.setAccessible(true);
                                for (Object f : gifFrames) {
                                    delayField.set(f, 0);
                                }
                            }
                            // Sums getDelay for frame indices 0 to count-1, read back through the
                            // decoder after the writes above.
                            int duration = 0;
                            for (int i = 0; i < count; i++) {
                                //读取每一帧的时长
                                duration += ((Integer) getDelayMethod.invoke(gifDecoder, i)).intValue();
                            }
                            // The listener hears of the end once the frames' total time has passed.
                            if (gifListener != null) {
                                // postDelayed runs the callback on the UI thread after duration
                                // milliseconds.
                                imageView.postDelayed(() -> gifListener.gifPlayComplete(), duration);
                            }
                        } catch (NoSuchFieldException e) {
                            // A failing reflective step only prints its stack trace. The GIF still
                            // plays, and the single loop and the callback apply only if their
                            // steps were reached before the failure.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide hand the GifDrawable to the ImageView target
                        // as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Plain Glide load; for an animated GIF URL, Glide's default drawable decoding yields an
     * animated drawable.
     */
    public static void gif_activty(Activity fragment, ImageView imageView, String gifUrl) {
        Glide.with(fragment)
                .load(gifUrl)
                .into(imageView);
    }

    /**
     * Fragment variant of gif_activty.
     */
    public static void gif_fragment(Fragment fragment, ImageView imageView, String gifUrl) {
        Glide.with(fragment)
                .load(gifUrl)
                .into(imageView);
    }

    /**
     * Cancels any pending request for the view and frees the resource it shows.
     */
    public static void clear_actvity(Activity fragment, ImageView imageView) {
        Glide.with(fragment)
                .clear(imageView);
    }

    /**
     * Context form of the same clear call.
     */
    public static void clear_Context(Context fragment, ImageView imageView) {
        Glide.with(fragment)
                .clear(imageView);
    }

    /**
     * Empties Glide's memory cache for the whole app. Glide requires this call on the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Callback that loadOneTimeGif posts once the summed frame delay has passed.
     */
    public interface GifListener {
        //gif播放完后回调
        void gifPlayComplete();
    }
}
