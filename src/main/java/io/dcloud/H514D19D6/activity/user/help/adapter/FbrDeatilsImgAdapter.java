/*
 * Binds each string of the list, used as an image URL, into the ImageView of an item_fbrdeatils
 * row and has Universal Image Loader's shared instance load it there.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class FbrDeatilsImgAdapter extends MySimpleStateRvAdapter<String> {

    private MyClickListener<FbRecordBean> ItemClick;
    private Context mContext;
    private Handler mHandler;

    public FbrDeatilsImgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_fbrdeatils;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int postition, String item, State state) {
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // Fresh wrap-content params are set on every bind, so the image takes its own size rather
        // than one fixed by the row layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        // The load runs asynchronously, and ImageLoader.getInstance() must be initialised before
        // any row binds.
        ImageLoader.getInstance().displayImage(item, imageView);

    }

    /**
     * Stores the listener in ItemClick; a second call just overwrites the first.
     */
    public void setItemClick(MyClickListener<FbRecordBean> itemClick) {
        ItemClick = itemClick;
    }
}
