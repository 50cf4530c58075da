/*
 * Displays image URLs through the Universal Image Loader, using the shared display options. The
 * type field picks which ImageView shows each picture: 1 uses iv1 and 2 uses iv2, with the other
 * view hidden. A tap on either view reports the URL and position to the setClick callback. setType
 * should be called before the rows are bound.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class MessageImgAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    private MyClickListener<String> mClick;
    /**
     * With the default of -1, or any value other than 1 or 2, neither branch runs. No image is
     * loaded, and the views keep whatever visibility the layout or a recycled row left them.
     */
    private int type = -1;


    public MessageImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_message_img;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
        ImageView iv2 = (ImageView) holder.getView(R.id.iv2);

        // type is read at bind time, so changing it only affects rows bound afterwards.
        if (type == 1) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(data, iv1, Util.getInstance().getDisplayImageOptions());
        } else if (type == 2) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data, iv2, Util.getInstance().getDisplayImageOptions());
        }


        // Both views report to the same callback, so the receiver cannot tell which of the two was
        // tapped.
        iv1.setOnClickListener(v -> {
            if (mClick == null) {
                return;
            }
            mClick.onClick(data, position);
        });
        iv2.setOnClickListener(v -> {
            if (mClick == null) {
                return;
            }
            mClick.onClick(data, position);
        });


    }

    /**
     * 点击操作
     *
     * @param clickListener 回调
     */
    public void setClick(MyClickListener<String> clickListener) {
        this.mClick = clickListener;
    }


}
