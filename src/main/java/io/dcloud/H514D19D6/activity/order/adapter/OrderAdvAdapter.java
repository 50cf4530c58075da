/*
 * Binds advertising entries (OrderAdvertisingChild.ResultBean) into item_order_adv rows, each
 * holding two alternative layouts. Entries whose childtype is above 1 show a product card with
 * title, yen sign, price, monthly sales and top image. All other entries show a single advert
 * image. Images load through Universal Image Loader's shared ImageLoader, and taps on the whole
 * row go to the listener set by setMyOnlickClick.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class OrderAdvAdapter extends MySimpleStateRvAdapter<OrderAdvertisingChild.ResultBean> {

    private Activity mContext;

    private MyClickListener<OrderAdvertisingChild.ResultBean> MyOnlickClick;

    public OrderAdvAdapter(Activity context) {

        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, OrderAdvertisingChild.ResultBean data, State state) {

        RelativeLayout item1 = holder.getView(R.id.item1);
        RelativeLayout item2 = holder.getView(R.id.item2);

        // Both layouts are switched on every bind because views are recycled. childtype 2 or more
        // picks item1, and 1 or less picks item2.
        if (data.getChildtype() > 1) {

            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);

            holder.setText(R.id.tv_adv_title, data.getTitle());
            // fromHtml turns the entity into the yen sign shown before the price.
            holder.setText(R.id.tv_head, Html.fromHtml("&yen").toString());
            holder.setText(R.id.tv_price, data.getPrice());
            // The sales count follows the monthly-sales label, so 120 gives "月销120".
            holder.setText(R.id.tv_SalesVolume, "月销"+data.getSalesvolume());
            ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) holder.getView(R.id.iv_top));


        } else {

            item1.setVisibility(View.GONE);
            item2.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) holder.getView(R.id.iv_adv));
        }

        // The handler sits on the outer item view, so it fires for both layouts. A null listener
        // ignores the tap.
        holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (MyOnlickClick == null) return;
                MyOnlickClick.onClick(data, pos);


            }
        });
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_adv;
    }

    public void setMyOnlickClick(MyClickListener<OrderAdvertisingChild.ResultBean> Onlick) {
        MyOnlickClick = Onlick;
    }


    /**
     * @param view 该视图
     * @param s    开始标记的索引
     * @param e    结束标记的索引
     */
    private void setTextColor(TextView view, int s, int e, String color) {
        Spannable spannable = new SpannableString(view.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s, e,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

}
