/*
 * Binds shop home entries as a picture with a title, and a click on the row goes to an optional
 * listener. The adapter is built with either an Activity or a Fragment, and each image load passes
 * that host to the matching LoadLocalImageUtil method.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.HomeShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class HomeShopAdapter1 extends MySimpleStateRvAdapter<HomeShopBean.ResultBean> {

    /**
     * Only one of these two host fields is set, by whichever constructor was used; the other stays
     * null.
     */
    private Activity mContext;
    private Fragment mfContext;

    private MyClickListener<HomeShopBean.ResultBean> mOnclick;


    public HomeShopAdapter1(Activity activity) {
        mContext = activity;
    }

    public HomeShopAdapter1(Fragment fragment) {
        mfContext = fragment;
    }

    public void setOnclick(MyClickListener<HomeShopBean.ResultBean> onclick) {
        mOnclick = onclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop1;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, HomeShopBean.ResultBean data, State state) {
        ImageView imageView = (ImageView) holder.getView(R.id.imageview);
        // A null fragment means the Activity constructor was used, so the Activity variant loads
        // the image.
        if (mfContext == null)
            LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, imageView, data.getImgurl());
        else
            LoadLocalImageUtil.getInstance().setFrUrlImg(mfContext, imageView, data.getImgurl());
        TextView textView = (TextView) holder.getView(R.id.textview);
        textView.setText(data.getTitle());
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks before setOnclick is called do nothing. The position passed is the one
                // from bind time.
                if (mOnclick != null) {
                    mOnclick.onClick(data, position);
                }
            }
        });
    }

}
