/*
 * Html.ImageGetter for HTML shown in a TextView: getDrawable returns an empty URLDrawable at once,
 * starts an asynchronous ImageLoader load, and when the bitmap arrives scales it, sets the
 * drawable's bounds and sets the TextView's text again so the layout picks up the real size. The
 * size follows mWith: 0 keeps the natural size, -1 scales to widthPixels wide keeping the aspect
 * ratio, and any other value makes a mWith by mWith square.
 */
package io.dcloud.H514D19D6.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLImageParser implements Html.ImageGetter {
    TextView mTextView;
    int mWith = 0;
    /**
     * Target width used only when mWith is -1.
     */
    int widthPixels = 0;

    public URLImageParser(TextView t) {
        mTextView = t;
    }

    public URLImageParser(TextView t, int with) {
        mTextView = t;
        mWith = with;
    }

    public URLImageParser(TextView t, int with, int widthPixels) {
        mTextView = t;
        mWith = with;
        this.widthPixels = widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();

        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                if (mWith != 0) {
                    if (mWith == -1) {
                        // 按widthPixels等比缩放
                        float multiple = (float) (widthPixels - loadedImage.getWidth()) / loadedImage.getWidth();
                        int x = loadedImage.getHeight() + (int) (loadedImage.getHeight() * multiple);
                        int y = widthPixels;
                        urlDrawable.bitmap = zoomBitmap(loadedImage, y, x);
                        urlDrawable.setBounds(0, 0, y, x);
                    } else {
                        urlDrawable.bitmap = zoomBitmap(loadedImage, mWith, mWith);
                        urlDrawable.setBounds(0, 0, mWith, mWith);
                    }
                } else {
                    urlDrawable.bitmap = zoomBitmap(loadedImage, loadedImage.getWidth(), loadedImage.getHeight());
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                }
                // update the text view
                mTextView.invalidate();
                // Setting the same text again makes the TextView rebuild its spans and read the
                // drawable's new bounds.
                mTextView.setText(mTextView.getText());
            }


        });

        // return reference to URLDrawable
        return urlDrawable;
    }

    class URLDrawable extends BitmapDrawable {
        /**
         * Stays null until the load completes, and draw paints nothing until then.
         */
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }


    /**
     * @param bitmap   图 片
     * @return Bitmap
     * @category 缩放图片
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // The two factors are independent, so the aspect ratio can change: 400 by 200 into 100 by
        // 100 gives sx 0.25 and sy 0.5.
        float sx = (float) width / w;
        float sy = (float) height / h;
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return resizeBitmap;
    }
}
