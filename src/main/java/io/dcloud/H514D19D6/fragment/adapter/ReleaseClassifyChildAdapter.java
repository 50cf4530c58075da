/*
 * Binds one child of a classification section. Its image goes into either the two-column or the
 * three-column image view, chosen by the type the parent adapter passes in. Row taps are forwarded
 * with the child and its position to the listener the parent sets.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.BillingPageBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class ReleaseClassifyChildAdapter extends MySimpleStateRvAdapter<BillingPageBean.ResultBean.ChildBean> {

    private Context mContext;
    /**
     * The constructor's itemType replaces this value. 1 selects the two-column view and any other
     * value the three-column one.
     */
    private int type = 2;
    private boolean showMore = false;
    private MyClickListener<BillingPageBean.ResultBean.ChildBean> mItemClick;

    public ReleaseClassifyChildAdapter(Context context, int itemType) {
        this.mContext = context;
        this.type = itemType;
    }

    public void setItemClick(MyClickListener<BillingPageBean.ResultBean.ChildBean> itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final BillingPageBean.ResultBean.ChildBean data, State state) {
        ImageView image_type2 = myRvViewHolder.getView(R.id.image_type2);
        ImageView image_type3 = myRvViewHolder.getView(R.id.image_type3);

        // With no image URL both image views are hidden, yet the row click below is still
        // attached.
        if (!TextUtils.isEmpty(data.getImgUrl())) {

            if (type == 1) {
                //2列显示
                ImageLoader.getInstance().displayImage(data.getImgUrl(), image_type2);
                // Each branch shows one image view and hides the other, so a recycled holder never
                // keeps the view used by a different type.
                image_type2.setVisibility(View.VISIBLE);
                image_type3.setVisibility(View.GONE);
            } else {
                //3列显示
                ImageLoader.getInstance().displayImage(data.getImgUrl(), image_type3);
                image_type2.setVisibility(View.GONE);
                image_type3.setVisibility(View.VISIBLE);
            }
        } else {
            image_type2.setVisibility(View.GONE);
            image_type3.setVisibility(View.GONE);
        }
        myRvViewHolder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mItemClick != null) {

                    mItemClick.onClick(data, position);
                }
            }
        });
    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_billingpage_child;
    }


}
