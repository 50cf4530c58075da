/*
 * Binds each image URL in the list to the ImageView of the item_img layout, choosing how to load
 * it from the mode set by setType. In mode 1, Glide decodes the URL as a bitmap only to learn its
 * shape. The listener then resizes the view to a fraction of the screen width, and Universal Image
 * Loader draws the image. In modes above 1, Universal Image Loader draws it straight away at the
 * layout's own size.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.FeedbackBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public  class FbImgAdapter extends MySimpleStateRvAdapter<String>
{
    /**
     * Stays -1 until setType is called; with -1 or any value below 1, handleData starts no load
     * and the view keeps whatever it showed before.
     */
    private  int mType=-1;
    private Context mContext;
    private MyClickListener<FeedbackBean.ResultBean> ItemClick;

    public FbImgAdapter(Context context)
    {
        this.mContext=context;
    }

    // 1: size the image from its bitmap first, then load; >1: load directly
    public void setType(int type)
    {
        this.mType=type;
    }
    @Override
    public int layoutId(int viewType)
    {
        return R.layout.item_img;
    }

    @Override
    public void handleData(final MyRvViewHolder helper, int position, final String item,
                             final State st)
    {
        final ImageView view= helper.getView(R.id.img);
        if(mType==1)
        {
            Glide.with(mContext).asBitmap().load(item).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                           boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    // A portrait image (taller than wide) gets a 3:4 box one third of the screen
                    // wide; any other image gets a square one quarter wide. On a 1080-pixel screen
                    // that is 360x480 or 270x270. The division runs before the multiply, so a
                    // 1081-pixel screen also gives 360/3*4 = 480.
                    int iw = resource.getWidth();
                    int ih = resource.getHeight();
                    DisplayMetrics m = mContext.getResources().getDisplayMetrics();
                    int w=m.widthPixels;
                    int width = 0;
                    int height = 0;
                    if(ih>iw)
                    {
                        height = width = w/3;
                        height = height/3*4;
                    }
                    else
                    {
                        height = width = w/4;
                    }
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                            width,
                            height);
                    // The size is set before displayImage so the second loader draws into the
                    // final box. Returning false lets Glide carry on with its own handling of the
                    // resource.
                    view.setLayoutParams(para);
                    ImageLoader.getInstance().displayImage(item,view);
                    return false;
                }
            });
        }
        else
        {
            if(mType>1)
            {
                ImageLoader.getInstance().displayImage(item,view);
            }
        }
    }

    public void setItemClick(MyClickListener<FeedbackBean.ResultBean> ItemClick)
    {
        this.ItemClick=ItemClick;
    }

}
