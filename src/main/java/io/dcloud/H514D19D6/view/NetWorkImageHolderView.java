/*
 * Holds one banner page for a Notice, loading the notice's image URL into an ImageView.
 */
package io.dcloud.H514D19D6.view;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.Notice;

public class NetWorkImageHolderView extends Holder<Notice> {

    private ImageView ivPost;

    public NetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // Runs during construction, so ivPost is set before updateUI.
        ivPost = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Notice data) {
        // Loading is asynchronous through the shared ImageLoader.
        ImageLoader.getInstance().displayImage(data.getImageUrl(), ivPost);
    }
}
