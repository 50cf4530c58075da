/*
 * Binds recommended shop items into item_shop_recomend: the title, the prefixed price, a count
 * line chosen by the item's type, and the top image. Taps on the item container go to the listener
 * set by setOnlick, which is read at tap time.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopRecommendBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class ShopRecommendAdapter extends MySimpleStateRvAdapter<ShopRecommendBean.ResultBean> {
    private MyClickListener<ShopRecommendBean.ResultBean> mOnlick;
    private Context mContext;

    public ShopRecommendAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ShopRecommendBean.ResultBean data, final State state) {
        holder.getView(R.id.sale_title);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_price, Html.fromHtml("&yen").toString() + " " + data.getPrice());
        // Type 1 shows the sales volume after its prefix, and every other type shows the view
        // count after its own prefix. For example, type 1 with a sales volume of 30 ends in "30".
        holder.setText(R.id.tv_num, data.getType() == 1 ? ("月销" + data.getSalesvolume()) : ("浏览" + data.getViews()));
        // No display options are passed here, so the image loader's configured defaults apply,
        // unlike the adapters above that pass the options from Util.
        ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) holder.getView(R.id.iv_top));

        holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // With no listener set, the tap does nothing.
                if (mOnlick != null) mOnlick.onClick(data, position);
            }
        });
    }

    public void setOnlick(MyClickListener<ShopRecommendBean.ResultBean> mOnlick) {
        this.mOnlick = mOnlick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_recomend;
    }


}
