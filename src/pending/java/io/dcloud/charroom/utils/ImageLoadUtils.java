/*
 * Wraps Glide image loading for activities, fragments and plain contexts. The methods differ only
 * in which lifecycle owner the request is bound to, whether the memory cache is skipped, the disk
 * cache strategy, error and placeholder drawables, and rounded-corner cropping. Two helpers do
 * more work. setUrlImage_Acitivity_png downloads a file and, when it holds nine-patch data, sets
 * it as a view background. loadOneTimeGif plays a GIF once, reaches into Glide's private decoder
 * state by reflection, and schedules a completion callback on the view. The clear helpers cancel a
 * view's request or empty Glide's memory cache.
 */
package io.dcloud.charroom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ImageLoadUtils {

    /**
     * Bound to the activity's lifecycle, so the request is paused or cancelled along with it. It
     * keeps the memory cache in use.
     */
    public static void loadImage(Activity activity, String imagurl, ImageView imageview) {
        Glide.with(activity).load(imagurl).skipMemoryCache(false).into(imageview);
    }

    public static void loadImage_n_fragment(Fragment fragment, String url, ImageView imageview) {
        Glide.with(fragment).load(url).skipMemoryCache(false).into(imageview);//false开启
    }

    /**
     * Bypasses the memory cache, so each call decodes again from the disk cache or the network.
     */
    public static void loadImageCache(Activity activity, String imagurl, ImageView imageview) {
        Glide.with(activity).load(imagurl).skipMemoryCache(true).into(imageview);
    }

    public static void loadImage_fragment(Fragment fragment, String url, ImageView imageview) {
        Glide.with(fragment).load(url).skipMemoryCache(true).into(imageview);
    }

    public static void loadImage_head(Activity activity, String url, ImageView imageview, int defaultimage) {
        // The error drawable replaces the image when the load fails; the memory cache is skipped
        // as in loadImageCache.
        Glide.with(activity).load(url).skipMemoryCache(true).error(defaultimage).into(imageview);

    }

    public static void loadImage_head_context(Context activity, String url, ImageView imageview, int defaultimage) {
        Glide.with(activity).load(url).skipMemoryCache(true).error(defaultimage).into(imageview);

    }

    public static void loadImage_fragment_error(Fragment fragment, String url, ImageView imageview, int defaultimage) {
        // Binds the request to the fragment's context rather than the fragment itself, so it
        // follows that context's lifecycle and not the fragment's.
        Glide.with(fragment.getContext()).load(url).skipMemoryCache(true).error(defaultimage).into(imageview);
    }

    public static void loadImage_Context_skip(Context activity, String imagurl, ImageView imageview, int defaultimage) {
        // DiskCacheStrategy.ALL stores both the fetched data and the decoded result on disk.
        // dontAnimate drops the default transition, so the image appears at once.
        Glide.with(activity).load(imagurl).skipMemoryCache(false).error(defaultimage).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    public static void loadImage_fragment_skip(Fragment fragment, String imagurl, ImageView imageview, int defaultimage) {
        Glide.with(fragment).load(imagurl).skipMemoryCache(false).error(defaultimage).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    public static void loadImage_activity_skip(Activity activity, String imagurl, ImageView imageview, int defaultimage) {
        Glide.with(activity).load(imagurl).skipMemoryCache(false).error(defaultimage).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    public static void loadImage_context_skip(Context context, String imagurl, ImageView imageview, int defaultimage) {
        Glide.with(context).load(imagurl).skipMemoryCache(false).error(defaultimage).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }


    public static void loadImage_activity(Activity activity, String imagurl, ImageView imageview) {
        Glide.with(activity).load(imagurl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    public static void loadImage_Context(Context context, String imagurl, ImageView imageview) {
        Glide.with(context).load(imagurl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    /**
     * Overload of the four-argument loadImage_fragment_skip without an error drawable; a failed
     * load leaves the view without a fallback image.
     */
    public static void loadImage_fragment_skip(Fragment fragment, String imagurl, ImageView imageview) {
        Glide.with(fragment).load(imagurl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageview);
    }

    /**
     * 通用加载图片方法
     *
     * @param activity
     * @param iv
     * @param url
     * @param error
     * @param place
     */

    public static void setAcUrlImg_e_placeholder(Activity activity, ImageView iv, String url, int error, int place) {
        //通用加载图片
        Glide.with(activity).load(url).dontAnimate().error(error).placeholder(place).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    /**
     * DiskCacheStrategy.NONE keeps nothing on disk, so a load misses the memory cache and fetches
     * the URL again. The placeholder is shown until the result or the error drawable arrives.
     */
    public static void setFrUrlImg_e_placeholder(Fragment fr, ImageView iv, String url, int error, int place) {
        //通用加载图片
        Glide.with(fr).load(url).dontAnimate().error(error).placeholder(place).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }


    public static void setUrlImg_Round_Activity(Activity activity, ImageView iv, String imagurl, int tra) {
        RequestOptions options = new RequestOptions();
        // CenterCrop runs before RoundedCorners so the corners are cut on the already fitted
        // bitmap. tra is the corner radius in pixels, so a value of 12 gives 12-pixel corners.
        options = options.transform(new CenterCrop(), new RoundedCorners(tra));
        Glide.with(activity).load(imagurl).apply(options).into(iv);
    }

    public static void setUrlImg_Round_Fragment(Fragment fr, ImageView iv, String imagurl, int tra) {
        RequestOptions options = new RequestOptions();
        options = options.transform(new CenterCrop(), new RoundedCorners(tra));
        Glide.with(fr).load(imagurl).apply(options).into(iv);
    }


    public static void loadImage_activity_file(Activity activty, File file, ImageView imageview) {
        // Loads a local file and skips the memory cache, so a file rewritten at the same path is
        // decoded again.
        Glide.with(activty).load(file).skipMemoryCache(true).into(imageview);
    }


    /**
     * Downloads the URL as a file, not a drawable, so the raw bytes, including any nine-patch
     * chunk, reach BitmapFactory. The content view's background changes only when the decoded
     * bitmap carries a valid chunk, which a compiled nine-patch PNG provides.
     */
    public static void setUrlImage_Acitivity_png(Activity activity, View contentview, String url) {
        Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                try (FileInputStream fis = new FileInputStream(resource)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    if (null != bitmap) {
                        byte[] chunk = bitmap.getNinePatchChunk();
                        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                            //--以下生成.9PNG图按效果
                            Resources res = activity.getResources();
                            // An empty padding rect is passed, so the drawable adds no content
                            // padding to the view.
                            Rect padding = new Rect();
                            NinePatchDrawable npd =
                                    new NinePatchDrawable(res, bitmap, chunk, padding, null);
                            contentview.setBackground(npd);
                        }
                    }
                } catch (Exception ner) {

                }

            }

            // Nothing to release here, because the background is built from a freshly decoded
            // bitmap rather than held through this target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }


        });
    }


    //只播放一次,并利用反射获取其他参数
    public static void loadOneTimeGif(Context context, Object source, ImageView imageView, final GifListener listener) {
        // Timestamps at start and end show how long the reflective setup takes.
        Log.e("1222", "loadOneTimeGif start " + System.currentTimeMillis());
        Glide.with(context)
                .asGif()
                .load(source)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to its normal failure handling on the
                        // target; no completion callback is sent.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // The chain GifDrawable.state, then GifState.frameLoader, then
                            // GifFrameLoader.gifDecoder, reaches Glide's private decoder. A
                            // renamed field or class makes the matching exception below skip the
                            // remaining steps, and the listener is never called.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifState.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);
                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            //只播放一次
                            resource.setLoopCount(1);

                            // Read from the drawable before the header is touched, and used as the
                            // upper bound of the delay sum below.
                            final int frameCount = resource.getFrameCount();
                            Field mHeader = gifDecoder.getClass().getDeclaredField("header");
                            mHeader.setAccessible(true);
                            GifHeader header = (GifHeader) mHeader.get(gifDecoder);

                            // 将每一帧的延时置为0
                            Field frameField = GifHeader.class.getDeclaredField("frames");
                            frameField.setAccessible(true);
                            // The delay field is looked up on the first frame's class and applied
                            // to every frame, so all entries must share that class; an empty list
                            // leaves the header unchanged.
                            List frames = (List) frameField.get(header);
                            if (frames.size() > 0) {
                                Field delayField = frames.get(0).getClass().getDeclaredField("delay");
                                delayField.setAccessible(true);
                                for (Object object : frames) {
                                    delayField.set(object, 0);
                                }
                            }
                            // Sums getDelay for indices 0 to frameCount minus 1, in milliseconds,
                            // after the header edits above. The total becomes the postDelayed
                            // delay.
                            int duration = 0;
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelay.invoke(gifDecoder, i);
                                duration += delay;
                            }
                            Log.e("1222", "loadOneTimeGif end " + System.currentTimeMillis() + "~~~~~~~" + duration);
                            // The listener hears of the end once the frames' total time has passed.
                            if (listener != null) {
                                // postDelayed runs the callback on the main thread through the
                                // view's handler.
                                imageView.postDelayed(() -> listener.gifPlayComplete(), duration);
                            }

                        } catch (NoSuchFieldException e) {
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
                        // Returning false lets Glide hand the drawable to the ImageView as usual,
                        // so playback starts with the loop count set above.
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void clear_actvity(Activity activity, ImageView imageView) {
        // Cancels any pending request for the view and frees the resources it held.
        Glide.with(activity).clear(imageView);
    }


    public static void clear_Context(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void clearMemory(Context context) {
        // Empties Glide's memory cache; Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }


    /**
     * Callback for loadOneTimeGif; gifPlayComplete runs on the main thread once the scheduled
     * delay has passed.
     */
    public interface GifListener{
        public void gifPlayComplete();
    }

}
