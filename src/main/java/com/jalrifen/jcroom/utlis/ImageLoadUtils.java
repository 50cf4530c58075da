/*
 * Wraps Glide requests that show images from URLs, files or other models in ImageViews, bound to
 * an Activity, Fragment or Context so that Glide ties the request to that owner's lifecycle. Most
 * static methods build one request chain and differ only in memory-cache skipping, disk cache
 * strategy, error and placeholder drawables, animation and transforms. No state is shared between
 * calls, and Glide runs each load asynchronously. Two methods go further: one downloads a file and
 * applies it as a nine-patch background, and one plays a GIF once and reports its end by reading
 * Glide's private decoder state through reflection. The clear methods cancel a view's request, and
 * clearMemory empties Glide's memory cache.
 */
package com.jalrifen.jcroom.utlis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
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

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 描述：
 * 专门用来加载图片的工具类
 */


public class ImageLoadUtils {


    /**
     * 加载图片
     *
     * @param activity
     * @param url
     * @param image
     */
    public static void loadImage(Activity activity, String url, ImageView image) {

        // skipMemoryCache(false) is Glide's default, so the decoded image is read from and stored
        // in memory, and the disk cache keeps Glide's default strategy.
        Glide.with(activity).load(url).
                skipMemoryCache(false)
                .into(image);

    }

    /**
     * Same request as loadImage, but bound to the fragment's lifecycle instead of the activity's.
     */
    public static void loadImage_n_fragment(Fragment activity, String url, ImageView image) {

        Glide.with(activity).load(url).
                skipMemoryCache(false)
                .into(image);

    }

    /**
     * 加载图片，跳过内存缓存
     *
     * @param activity
     * @param url
     * @param image
     */
    public static void loadImageCache(final Activity activity, String url, ImageView image) {
        // skipMemoryCache(true) means the result is neither read from nor written to the memory
        // cache, so each call decodes again from disk or network; dontAnimate drops the default
        // transition.
        Glide.with(activity).load(url).dontAnimate().skipMemoryCache(true).into(image);
    }

    /**
     * 加载图片，跳过内存缓存
     *
     * @param activity
     * @param url
     * @param image
     */
    public static void loadImage_fragment(final Fragment activity, String url, ImageView image) {
        // Same memory-cache skipping as loadImageCache, but fragment-scoped and keeping the
        // default transition.
        Glide.with(activity).load(url).skipMemoryCache(true).into(image);
    }

    public static void loadImage_fragment_file(final Fragment activity, File file, ImageView image) {

        // Loads a local file; because the memory cache is skipped, repeated calls decode the file
        // again instead of reusing an in-memory bitmap.
        Glide.with(activity).load(file).skipMemoryCache(true).into(image);

    }

    public static void loadImage_activity_file(final Activity activity, File file, ImageView image) {

        Glide.with(activity).load(file).skipMemoryCache(true).into(image);
    }

    public static void loadImage_head(Activity activity, String url, ImageView image, int defultIcon) {
        // The error drawable is shown when the load fails, and also for a null url because no
        // fallback drawable is set.
        Glide.with(activity).load(url).skipMemoryCache(true).error(defultIcon).into(image);
    }

    public static void loadImage_head_context(Context activity, String url, ImageView image, int defultIcon) {
        // With an Activity context Glide binds to that activity; with the application context the
        // request lives as long as the app.
        Glide.with(activity).load(url).skipMemoryCache(true).error(defultIcon).into(image);
    }

    public static void loadImage_fragment_error(Fragment context, String url, ImageView image, int reId) {

        // Passes the fragment's Context, not the fragment, so the request follows the host's
        // lifecycle rather than the fragment's; a detached fragment returns a null Context, which
        // Glide rejects with an exception.
        Glide.with(context.getContext()).load(url).skipMemoryCache(true).error(reId).into(image);

    }

    public static void loadImage_Context_skip(Context context, String url, ImageView image, int reId) {

        // DiskCacheStrategy.ALL stores both the fetched data and the transformed result on disk,
        // while the memory cache stays on.
        Glide.with(context).load(url).skipMemoryCache(false).error(reId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);

    }

    public static void loadImage_fragment_skip(Fragment context, String url, ImageView image, int reId) {

        // Fragment-scoped version of loadImage_Context_skip with the same cache, error and
        // animation settings.
        Glide.with(context).load(url).skipMemoryCache(false).error(reId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);

    }

    public static void loadImage_activity_skip(Activity context, String url, ImageView image, int reId) {

        // Activity-scoped version of the same cached, non-animated request with an error drawable.
        Glide.with(context).load(url).skipMemoryCache(false).error(reId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);

    }


    public static void loadImage_activity_error(Activity activity, String url, ImageView image, int reId) {

        // Keeps everything on disk but skips memory, so repeated loads decode from the disk cache
        // each time.
        Glide.with(activity).load(url).skipMemoryCache(true).error(reId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
    }

    public static void loadImage_context_skip(Context activity, String url, ImageView image, int reId) {

        // Same request chain as loadImage_Context_skip.
        Glide.with(activity).load(url).skipMemoryCache(false).error(reId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
    }

    public static void loadImage_activity(Activity activity, String url, ImageView image) {

        // Full caching and no transition, with no error drawable, so a failed load leaves no image
        // set.
        Glide.with(activity).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);

    }

    public static void loadImage_Context(Context activity, String url, ImageView image) {

        // Unlike loadImage_activity, the default transition is kept.
        Glide.with(activity).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);

    }

    public static void loadImage_fragment_skip(Fragment context, String url, ImageView image) {

        // Fragment-scoped variant of loadImage_activity without an error drawable.
        Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);

    }

    /**
     * 设置某一个imageview
     *
     * @param acvity                上下文
     * @param imageView             图片控件
     * @param url                   地址
     * @param defultImg             加载失败时显示的图片
     * @param defultImg_placeholder 加载中显示的占位图
     */
    public static void setAcUrlImg_e_placeholder(Activity acvity, ImageView imageView, String url, int defultImg, int
            defultImg_placeholder) {
        //不使用磁盘缓存
        Glide.with(acvity).load(url).dontAnimate().error(defultImg).placeholder(defultImg_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }


    /**
     * 设置某一个imageview
     *
     * @param fragment              上下文
     * @param imageView             图片控件
     * @param url                   地址
     * @param defultImg             加载失败时显示的图片
     * @param defultImg_placeholder 加载中显示的占位图
     */
    public static void setFrUrlImg_e_placeholder(Fragment fragment, ImageView imageView, String url, int defultImg, int
            defultImg_placeholder) {
        //不使用磁盘缓存
        Glide.with(fragment).load(url).dontAnimate().error(defultImg).placeholder(defultImg_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }

    /**
     * 设置圆角
     *
     * @param mContext
     * @param imageView
     * @param img_url
     * @param raius
     */
    public static void setUrlImg_Round_Activity(Activity mContext, ImageView imageView, String img_url, int raius) {

        // CenterCrop runs first, so the bitmap is cropped to the view's size before RoundedCorners
        // rounds it by raius pixels; a 400x300 image in a 100x100 view becomes a 100x100 center
        // crop, then gets its corners rounded.
        RequestOptions options = new RequestOptions().
                transform(new CenterCrop(), new RoundedCorners(raius));

        // The options replace the default transform, so the crop and rounding apply to every image
        // loaded here.
        Glide.with(mContext).load(img_url).apply(options).into(imageView);
    }

    /**
     * 设置圆角
     *
     * @param fragment
     * @param imageView
     * @param img_url
     * @param raius
     */
    public static void setUrlImg_Round_Fragment(Fragment fragment, ImageView imageView, String img_url, int raius) {

        RequestOptions options = new RequestOptions().
                transform(new CenterCrop(), new RoundedCorners(raius));

        // Fragment-scoped copy of the rounded-corner request.
        Glide.with(fragment).load(img_url).apply(options).into(imageView);
    }

    public static void setUrlImage_Acitivity_png(final Activity acctivity, final View imageView, String img_url) {

        // asFile hands over the downloaded file from Glide's disk cache, not a decoded bitmap, so
        // BitmapFactory sees the raw bytes and can read a nine-patch chunk if one is present.
        Glide.with(acctivity)
                .asFile()
                .load(img_url)
                .into(new CustomTarget<File>() {

                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        // try-with-resources closes the stream even when decoding throws.
                        try (FileInputStream fis = new FileInputStream(file)) {

                            // decodeStream returns null for data it cannot decode, which the next
                            // check skips.
                            Bitmap drawable = BitmapFactory.decodeStream(fis);
                            //首先验证Bitmap是否解码成功
                            if (drawable != null) {
                                //验证是否是.9图
                                byte[] chunk = drawable.getNinePatchChunk();

                                // Plain images have no chunk, so getNinePatchChunk returns null;
                                // isNinePatchChunk also checks the chunk's format.
                                boolean is9Bitmap = chunk != null && NinePatch.isNinePatchChunk(chunk);
                                // Only nine-patch images are applied; any other image leaves the
                                // view unchanged.
                                if (is9Bitmap) {
                                    //是.9图，设置为背景
                                    NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(acctivity.getResources(), drawable, chunk, new Rect(), null);

                                    // Set as a background so it stretches to the view's bounds;
                                    // the empty Rect gives no padding.
                                    imageView.setBackground(ninePatchDrawable);

                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // The target keeps no reference to the file, so there is nothing to release,
                    // and a background already set stays on the view.
                    @Override
                    public void  onLoadCleared(Drawable placeholder) {

                    }
                });


    }


    /**
     * 加载只播放一次的Gif
     *
     * @param context
     * @param model       image url, Uri, resource id, file, etc
     * @param imageView
     * @param gifListener 播放完成监听器
     */
    public static void loadOneTimeGif(final Context context, final Object model, final ImageView imageView, final GifListener gifListener) {
        // Logs the start time at error level with tag "1222"; together with the end log it shows
        // how long setup took.
        Log.e("1222", "loadOneTimeGif start " + System.currentTimeMillis());
        // asGif makes the request fail for data that is not a GIF, which then goes to
        // onLoadFailed.
        Glide.with(context)
                .asGif()
                .load(model)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling to the
                        // view; gifListener is never called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Walks GifDrawable.state to GifState.frameLoader to
                        // GifFrameLoader.gifDecoder to find the decoder and its getDelay; if any
                        // name is missing, the catch blocks run before setLoopCount, so the GIF
                        // keeps its normal looping and no callback fires.
                        try {
                            //反射获取到成员state的值gifState
                            Field gifState = GifDrawable.class.getDeclaredField("state");
                            // The fields are private, so each one must be made accessible before
                            // get or set.
                            gifState.setAccessible(true);
                            //反射获得中间类的变量
                            Class gifStatez = Class.forName(
                                    "com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            //获取变量值
                            Field gifFrameLoader = gifStatez.getDeclaredField("frameLoader");
                            gifFrameLoader.setAccessible(true);

                            Class gifFrameLoaderz = Class.forName(
                                    "com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            Field gifDecoder = gifFrameLoaderz.getDeclaredField("gifDecoder");
                            gifDecoder.setAccessible(true);

                            Class gifDecoderz = Class.forName(
                                    "com.bumptech.glide.gifdecoder.GifDecoder");

                            // Reads state, then frameLoader, then gifDecoder, reaching the decoder
                            // instance that drives this drawable's playback.
                            Object gifDecoder1 = gifDecoder.get(gifFrameLoader.get(gifState.get(resource)));
                            // getDelay is looked up on the GifDecoder type and later invoked on
                            // the concrete decoder instance.
                            Method getDelay = gifDecoderz.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            // A loop count of 1 makes the drawable play its frames once and then
                            // stop.
                            resource.setLoopCount(1);
                            int n = resource.getFrameCount();

                            //读取每一帧并把帧延时设为0
                            Field f = gifDecoder1.getClass().getDeclaredField("header");
                            f.setAccessible(true);
                            // The header field is looked up on the decoder's runtime class, so
                            // that class itself must declare a field named header.
                            GifHeader gifHeader = (GifHeader) f.get(gifDecoder1);

                            Field mDelay = GifHeader.class.getDeclaredField("frames");
                            mDelay.setAccessible(true);
                            List gifFrames = (List) mDelay.get(gifHeader);
                            // Guards gifFrames.get(0); with an empty list no delay is written.
                            if (gifFrames.size() > 0) {
                                Object gifFrame = gifFrames.get(0);
                                // The delay Field is taken from the first frame's class and reused
                                // for every frame in the list.
                                Field mGifFrameDelay = gifFrame.getClass().getDeclaredField("delay");
                                mGifFrameDelay.setAccessible(true);

                                for (Object frame : gifFrames) {
                                    // Writes into the frame objects held by this decoder's header,
                                    // not into a copy.
                                    mGifFrameDelay.set(frame, 0);
                                }
                            }

                            //获取播放总时间
                            int mDelay1 = 0;
                            // Adds getDelay for frames 0..n-1, where n comes from getFrameCount.
                            // gifListener is told of the end once that total has passed.
                            for (int i = 0; i < n; i++) {
                                // invoke returns a boxed Integer that is unboxed here; getDelay is
                                // in milliseconds, so three frames of 100 ms add up to 300.
                                mDelay1 += (int) getDelay.invoke(gifDecoder1, i);
                            }

                            // Logs the end time and the summed delay under the same tag as the
                            // start log.
                            Log.e("1222", "loadOneTimeGif end " + System.currentTimeMillis() + "~~~~~~~" + mDelay1);
                            // With a null listener the GIF still plays once, but nothing is
                            // scheduled.
                            if (gifListener != null) {
                                // Posted to the view's UI thread, mDelay1 ms after the resource is
                                // ready rather than after the first frame is drawn.
                                imageView.postDelayed(() -> gifListener.gifPlayComplete(), mDelay1);
                            }


                        } catch (NoSuchFieldException e) {
                            // Each reflection failure only prints a stack trace; nothing is
                            // rethrown and the listener is not called.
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


                        // Returning false lets Glide still set the GifDrawable into imageView and
                        // start it.
                        return false;
                    }
                }).into(imageView);
    }


    /**
     * 回调接口，播放完成后调用
     */
    public interface GifListener {
        /**
         * Called once on the UI thread, only when the reflection steps succeed and a listener was
         * given.
         */
        void gifPlayComplete();
    }


    /**
     * activity中gif
     *
     * @param context 来源
     * @param view    gif
     * @param url     地址
     */
    public static void gif_activty(Activity context, ImageView view, String url) {

        // Without asGif, Glide still decodes GIF data into an animated drawable and other formats
        // as still images.
        Glide.with(context).load(url).into(view);
    }

    /**
     * fragment中gif
     *
     * @param context 来源
     * @param view    gif
     * @param url     地址
     */
    public static void gif_fragment(Fragment context, ImageView view, String url) {

        // Fragment-scoped version of gif_activty.
        Glide.with(context).load(url).into(view);
    }

    /**
     * 清除activity的Image
     *
     * @param context  上下文
     * @param imageVie 需要清除的view
     */
    public static void clear_actvity(Activity context, ImageView imageVie) {
        // Cancels any pending request for the view and releases its resource; the view then shows
        // the request's placeholder, or nothing if it has none.
        Glide.with(context).clear(imageVie);

    }

    /**
     * 清除Context中的Image
     *
     * @param context  上下文
     * @param imageVie 需要清除的view
     */
    public static void clear_Context(Context context, ImageView imageVie) {
        // Context version of clear_actvity, using the same lifecycle binding rules as
        // Glide.with(Context).
        Glide.with(context).clear(imageVie);

    }


    public static void clearMemory(Context mContext) {
        // Empties only the memory cache, not the disk cache; Glide requires this call on the main
        // thread.
        Glide.get(mContext).clearMemory();
    }


}
