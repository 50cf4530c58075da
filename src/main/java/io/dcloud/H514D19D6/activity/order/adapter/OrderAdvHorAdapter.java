/*
 * Binds a list of advert entries, each shown as one image that reports taps to an optional
 * listener. The row layout holds three ImageViews, and the adapter-wide ItemType picks the one
 * shown for every row while the other two stay hidden. ItemType starts at 1 and is changed through
 * setItemType, and the tap callback is set through setMyOnlickClick. Both are plain fields read on
 * each bind, so a change applies only to rows bound after it.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

public class OrderAdvHorAdapter extends MySimpleStateRvAdapter<OrderAdvList.ResultBean> {

    /**
     * Tap callback that is given the row's entry and position; it may stay null, in which case
     * taps do nothing.
     */
    private MyClickListener<OrderAdvList.ResultBean> MyOnlickClick;
    private Activity mContext;
    private final DisplayImageOptions displayImageOptions;
    /**
     * Chooses the image slot: 1 uses iv1, 2 uses iv2 and 3 uses iv3; any other value leaves all
     * three slots hidden.
     */
    private int ItemType=1;

    public OrderAdvHorAdapter(Activity context) {
        mContext = context; displayImageOptions = Util.getInstance().getDisplayImageOptions(16);
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final OrderAdvList.ResultBean data, State state) {
        ImageView iv=(ImageView) holder.getView(R.id.iv1);
        ImageView iv2=(ImageView) holder.getView(R.id.iv2);
        ImageView iv3=(ImageView) holder.getView(R.id.iv3);
        // All three slots are hidden first because a recycled holder may still show the slot from
        // an earlier bind; only the chosen slot is made visible below.
        iv.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,ItemType==1?iv:ItemType==2?iv2:iv3,data.getImgurl(),16);
        if (ItemType==1){
            iv.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,iv,data.getImgurl(),16);
            // The click listener is set again on every bind so that it captures this row's data
            // and position rather than those of the row the holder showed before.
            iv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(MyOnlickClick!=null){
                        MyOnlickClick.onClick(data, position);
                    }
                }
            });
        }else if (ItemType==2){
            iv2.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,iv2,data.getImgurl(),16);
            iv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(MyOnlickClick!=null){
                        MyOnlickClick.onClick(data, position);
                    }
                }
            });
        }else if (ItemType==3){

            iv3.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().setAcUrlImg(mContext,iv3,data.getImgurl(),16);
            iv3.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(MyOnlickClick!=null){
                        MyOnlickClick.onClick(data, position);
                    }
                }
            });
        }

    }

    public void setMyOnlickClick(MyClickListener<OrderAdvList.ResultBean> myOnlickClick) {
        MyOnlickClick = myOnlickClick;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_order_adv_hor;
    }

}
