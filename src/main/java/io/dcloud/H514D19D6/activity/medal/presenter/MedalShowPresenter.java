/*
 * Fits the medal list to a capped height, then turns either the whole content layout or the
 * scrolling container into a bitmap and stores it as a PNG in the shared Pictures collection. The
 * caller runs adjustRecyclerViewHeight first, because it sets maxHeight, and the five-argument
 * saveViewAsImage later compares the measured list height against that cap. Rendering and saving
 * both happen on the main thread through an Rx Observable whose subscription is held in the shared
 * CompositeDisposable. saveImageToGallery reports its outcome through IMedalDetailsView, and the
 * error path reports false through the same callback.
 */
package io.dcloud.H514D19D6.activity.medal.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Sizes the medal list, renders a view to a bitmap on the main thread and writes it to the shared
 * Pictures collection. Every save attempt ends in IMedalDetailsView.setImgCacheResult.
 */
public class MedalShowPresenter {
    CompositeDisposable compositeDisposable;
    IMedalDetailsView iMedalDetailsView;
    Activity activity;
    /**
     * Pixel cap for the list. It is written only inside the runnable posted by
     * adjustRecyclerViewHeight, so it stays 0 until that runnable has run, and until then any
     * non-empty list counts as taller than the cap.
     */
    private int maxHeight;

    public MedalShowPresenter(Activity activity, CompositeDisposable compositeDisposable, IMedalDetailsView iMedalDetailsView) {
        this.iMedalDetailsView = iMedalDetailsView;
        this.compositeDisposable = compositeDisposable;
        this.activity = activity;
    }


    /**
     * 设置adapter列表的高度
     *
     * @param LinearLayoutContent
     * @param rvList
     */
    public void adjustRecyclerViewHeight(View LinearLayoutContent, RecyclerView rvList) {
        // Posting defers the work until the list is attached and laid out. The measurement and the
        // layout-param casts then run against real parents.
        rvList.post(() -> {
            // AutoSize turns 900 mm into pixels for the current screen, so the cap scales with the
            // device instead of being a fixed pixel count.
            maxHeight = AutoSizeUtils.mm2px(activity, 900f);
            int recyclerViewHeight = getRecyclerViewHeight(rvList);
            if (recyclerViewHeight > maxHeight) {
                // 如果 RecyclerView 的高度超过最大高度，则设置为固定高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvList.getLayoutParams();
                layoutParams.height = maxHeight;
                rvList.setLayoutParams(layoutParams);
            } else {
                // 否则，设置 RecyclerView 的高度为自适应
                rvList.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // 居中父布局显示
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) LinearLayoutContent.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            LinearLayoutContent.setLayoutParams(layoutParams);
        });
    }

    /**
     * 计算RecyclerView的高度
     *
     * @param recyclerView
     * @return
     */
    private int getRecyclerViewHeight(RecyclerView recyclerView) {
        // With no adapter the height is 0, and callers then treat the list as short.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a new holder from onCreateViewHolder and is never bound. The sum
            // therefore reflects the inflated layouts without their data. Example: 10 items of 120
            // px give 1200 px.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(i));
            View itemView = holder.itemView;
            // A measure spec of 0 is UNSPECIFIED with size 0, so each item reports its natural
            // height with no width limit.
            itemView.measure(0, 0);
            totalHeight += itemView.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * 根据高度来选择保存为图片的布局
     *
     * @param activity
     * @param ivMask
     */
    public void saveViewAsImage(Activity activity, View ivMask, RelativeLayout ll, NestedScrollView nestedScrollView, RecyclerView rvList) {
        ViewGroup fullId;
        int type = 1;

        // This repeats the same per-item measurement used when sizing, so the choice here matches
        // the one made in adjustRecyclerViewHeight as long as maxHeight has been set.
        int recyclerViewHeight = getRecyclerViewHeight(rvList);
        // Example: a 1200 px list against a 1000 px cap makes the list scroll, so the
        // NestedScrollView is captured to include the off-screen rows. A 600 px list captures the
        // RelativeLayout directly.
        if (recyclerViewHeight > maxHeight) {
            //列表会滑动   type为2 保存为图为 nestedScrollView
            type = 2;
            fullId = nestedScrollView;
        } else {
            ///保存图为 布局
            fullId = ll;
        }
        if (type == 2) {
            //动画为遮罩层
            animCacheMask(ivMask);
        }
        //View转图
        saveViewAsImage(activity, fullId);
    }

    /**
     * 遮罩层消失动画
     *
     * @param targetView
     */
    private void animCacheMask(View targetView) {
        // The mask is forced visible and opaque before fading. It then goes from 1 to 0 alpha
        // linearly over 500 ms and is set GONE at the end, so it no longer takes space or touches.
        targetView.setVisibility(View.VISIBLE);
        targetView.setAlpha(1f);
        targetView.animate().alpha(0f).setDuration(500).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * View转图并保存到相册
     *
     * @param activity
     * @param view
     */
    public void saveViewAsImage(Activity activity, View view) {
        // A NestedScrollView is made visible before posting, so it is laid out in time for the
        // posted capture. It is set back to GONE on both completion and error.
        boolean isScroll = view instanceof NestedScrollView;
        if (isScroll) {
            view.setVisibility(View.VISIBLE);
        }
        view.post(() -> {
            // viewToBitmap measures, lays out and draws on the main thread; the result is delivered
            // on the main thread.
            Observable.create((ObservableEmitter<Bitmap> e) -> {
                        try {
                            Bitmap bitmap =  viewToBitmap(view);
                            e.onNext(bitmap);
                            e.onComplete();
                        } catch (Exception ex) {
                            e.onError(ex);
                        }

                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription to the shared CompositeDisposable lets the
                            // owner cancel a pending capture by clearing that container.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Bitmap bitmap) {
                            // saveImageToGallery reports success or failure itself, so onNext
                            // passes nothing further to the view.
                            saveImageToGallery(activity,bitmap);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            //失败
                            iMedalDetailsView.setImgCacheResult(false);
                            if (isScroll) {
                                view.setVisibility(View.GONE);
                            }
                            // The loading indicator is dismissed on both terminal paths, error and
                            // completion.
                            Util.dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            if (isScroll) {
                                view.setVisibility(View.GONE);
                            }
                            Util.dismissLoading();
                        }
                    });
        });
    }

    private Bitmap viewToBitmap(View view) {
        // The width comes from the last layout pass, and the height from getViewHeight, which for
        // a scroll view is the full content height and not the visible height.
        int width = view.getWidth();
        int height = getViewHeight(view);
        if (view instanceof NestedScrollView) {
            // The view is re-measured at its current exact width with no height limit, then laid
            // out at the full content height. draw then paints every row instead of just the
            // viewport.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, height);
        } else if (width == 0 || height == 0) {
            // This runs only for a non-scroll view that has not been sized yet. It falls back to
            // the view's natural measured size for both width and height.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        // ARGB_8888 uses 4 bytes per pixel. Example: a 1080 by 4000 capture needs about 17 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**********************************************************   图片缩放   ***********************************************************/
    // 缩放图片并显示在ImageView中
    private Bitmap ScaleTheBitmap(ImageView iv, Bitmap sourceBitmap) {
        float scale = calculateScale(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        int scaledWidth = (int) (sourceBitmap.getWidth() * scale);
        int scaledHeight = (int) (sourceBitmap.getHeight() * scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        canvas.drawBitmap(sourceBitmap, matrix, null);
        iv.setImageBitmap(scaledBitmap);
        iv.draw(new Canvas(scaledBitmap));
        return scaledBitmap;
    }

    // 根据屏幕宽度计算缩放比例
    private float calculateScale(int bitmapWidth, int bitmapHeight) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return (float) screenWidth / bitmapWidth;
    }

    private int getViewHeight(View scrollView) {
        if (scrollView instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) scrollView;
            // This builds a drawing cache on the scroll view. The height itself comes from the
            // loop below.
            nestedScrollView.setDrawingCacheEnabled(true);
            nestedScrollView.buildDrawingCache();
            int scH = 0;
            for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
                // Child heights come from the last layout. A child that has not been laid out yet
                // adds 0.
                scH += nestedScrollView.getChildAt(i).getHeight();
            }
            return scH;
        } else {
            // Other views are measured UNSPECIFIED in both directions, so the result is their
            // natural height, whatever their current bounds are.
            scrollView.measure(0, 0);
            return scrollView.getMeasuredHeight();
        }
    }

    /**
     * 保存图片到系统相册
     *
     * @param activity
     * @param bitmap
     */
    final void saveImageToGallery(Activity activity, Bitmap bitmap) {
        // This stays false unless compress returns true. The finally block therefore reports
        // failure for any IOException or for a failed encode.
        boolean savedResult = false;
        try {
            OutputStream outputStream = null;
            File imageFile = null;
            // From Android Q on, the file goes through MediaStore into Pictures, and the provider
            // indexes it. Older versions write straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                // The name carries the current time in milliseconds, so repeated saves do not
                // collide except within the same millisecond.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "view_image_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                outputStream = resolver.openOutputStream(imageUri);
            } else {
                String savedImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                imageFile = new File(savedImagePath, "view_image_" + System.currentTimeMillis() + ".png");
                outputStream = new FileOutputStream(imageFile);
            }
            if (outputStream != null) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                savedResult = compressed;
                // A media scan runs only for the direct-file path. The MediaStore insert already
                // registers the image.
                if (savedResult && imageFile != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null, null);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Finally runs even when an exception other than IOException passes through, so the
            // view is always told the result of the attempt.
            iMedalDetailsView.setImgCacheResult(savedResult);
        }
    }

    /**
     * The implementer gets true only when the PNG was fully written. It may also get false from
     * the render error path in saveViewAsImage.
     */
    public interface IMedalDetailsView {
        void setImgCacheResult(boolean saveSuccess);

    }

}
