/*
 * Html.ImageGetter that returns a placeholder drawable at once and, when ImageLoader delivers the
 * bitmap, shows it at its natural pixel size and sets the TextView's text again so the line is
 * laid out with the image.
 */
package io.dcloud.H514D19D6.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLImageParserSkb implements Html.ImageGetter {
    TextView mTextView;

    public URLImageParserSkb(TextView t) {
        mTextView = t;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();

        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Unlike URLImageParser, no scaling is applied; the bounds are exactly the loaded
                // bitmap's width and height.
                urlDrawable.bitmap = loadedImage;
                urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());

                // update the text view
                mTextView.invalidate();
                mTextView.setText(mTextView.getText());
            }


        });

        // return reference to URLDrawable
        return urlDrawable;
    }


}
