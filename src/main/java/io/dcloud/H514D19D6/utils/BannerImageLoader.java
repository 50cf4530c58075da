/*
 * Loads banner images into views through the Universal Image Loader singleton.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.widget.ImageView;

import io.dcloud.H514D19D6.entity.Notice;

public class BannerImageLoader {

	public void displayImage(Context context, Object path, ImageView imageView) {
		// A path of any other type is ignored, which leaves the view unchanged.
		if (path instanceof Notice) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					((Notice) path).getImageUrl(), imageView);
		}
	}

}
