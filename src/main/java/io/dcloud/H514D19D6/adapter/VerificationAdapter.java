/*
 * Shows verification images. Each Result1Bean's image URL is loaded with Universal Image Loader,
 * and the row is marked with img_check when the shared State lists its position. Taps on the image
 * go to the listener set through setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class VerificationAdapter extends MySimpleStateRvAdapter<VerificationImg.Result1Bean> {


    private final Context mContext;

    public VerificationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private MyClickListener<VerificationImg.Result1Bean> mOnClick;

    public void setItemClick(MyClickListener<VerificationImg.Result1Bean> itemClick) {
        this.mOnClick = itemClick;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, VerificationImg.Result1Bean data, State state) {
        ImageView imgStatue = (ImageView) holder.getView(R.id.img);
        ImageLoader.getInstance().displayImage(data.getImgUrl(), imgStatue);
        // The mark follows whether getPostionS() contains this position, recomputed on every bind
        // so a recycled holder does not keep an old mark.
        holder.setViewVisibleGone(R.id.img_check, state.getPostionS().contains(position));
        imgStatue.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // mOnClick is read at tap time, so a listener set after binding still receives the
                // item and its bound position.
                if (mOnClick != null) {
                    mOnClick.onClick(data, position);
                }
            }
        });
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_verification;
    }
}
