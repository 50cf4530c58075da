/*
 * Binds tax-request records. Each row shows the year, the remark, up to three receipt thumbnails,
 * a review status and the creation time. The Receipt string is split on commas. The first three
 * parts fill the three image views, and tapping any thumbnail opens NewSeePhotoAc with the full
 * list. The status code picks the label text and colour.
 */
package io.dcloud.H514D19D6.activity.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.user.entity.TaxationRequstiListModel;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TexationRequstListAdapter extends MySimpleStateRvAdapter<TaxationRequstiListModel.ResultDTO> {

    private Context mContext;
    /**
     * Holds the listener passed to setItemClick. handleData does not call it.
     */
    private MyClickListener<FbRecordBean> ItemClick;

    public TexationRequstListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_texation_requst;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, TaxationRequstiListModel.ResultDTO bean, State state) {
        TextView textView = holder.getView(R.id.txt_type);
        TextView time_tv = holder.getView(R.id.txt_time);
        TextView textView2 = holder.getView(R.id.txt_content);
        textView.setText(bean.getYears() + "申请");
        // Adding "" shows a null remark as the text "null".
        textView2.setText(bean.getRemark() + "");

        // Receipt must be non-null. For example, "a.jpg,b.jpg" gives two parts: image_v1 and
        // image_v2 are shown, and image_v3 is hidden.
        final String[] receipts = bean.getReceipt().split(",");
        LinearLayout llImage = holder.getView(R.id.im_ll);
        final ImageView imageView = holder.getView(R.id.image_v1);

        // split always returns at least one part, and an empty Receipt gives [""]. So the first
        // thumbnail and its container are shown and loaded with an empty path even when there are
        // no receipts.
        if (receipts.length >= 1) {
            llImage.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);

            ImageLoaderUtil.loadImage_head_context(mContext, receipts[0], imageView, R.color.color_F7F7F7);
        }else{
            llImage.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        final ImageView imageView2 = holder.getView(R.id.image_v2);
        final ImageView imageView3 = holder.getView(R.id.image_v3);
        // Only the first three parts get thumbnails. Any further parts are reached only through
        // the viewer, which receives the whole array.
        if (receipts.length >= 2) {
            imageView2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage_head_context(mContext, receipts[1], imageView2, R.color.color_F7F7F7);

        }else{
            imageView2.setVisibility(View.GONE);
        }
        if (receipts.length >= 3) {
            imageView3.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage_head_context(mContext, receipts[2], imageView3, R.color.color_F7F7F7);
        }else{
            imageView3.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Arrays.asList wraps the array in a List that is Serializable, which putExtra
                // needs. Every thumbnail passes the same full list, and the tapped index is not
                // sent.
                List list = Arrays.asList(receipts);
                mContext.startActivity(new Intent(mContext, NewSeePhotoAc.class).putExtra("title", "凭证").putExtra("list", (Serializable) list));// 跳转查看凭证
            }
        });

        imageView2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List list = Arrays.asList(receipts);
                mContext.startActivity(new Intent(mContext, NewSeePhotoAc.class).putExtra("title", "凭证").putExtra("list", (Serializable) list));// 跳转查看凭证
            }
        });

        imageView3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List list = Arrays.asList(receipts);
                mContext.startActivity(new Intent(mContext, NewSeePhotoAc.class).putExtra("title", "凭证").putExtra("list", (Serializable) list));// 跳转查看凭证
            }
        });

        TextView tv_stuta = holder.getView(R.id.tv_stuta);
        // Status 0 is pending, 1 is approved and 2 is rejected, each with its own colour. Any
        // other value leaves the text and colour the recycled view last had.
        if (bean.getStatus() == 0) {
            tv_stuta.setText("待审核");
            tv_stuta.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        } else if (bean.getStatus() == 1) {
            tv_stuta.setText("审核成功");
            tv_stuta.setTextColor(ContextCompat.getColor(mContext, R.color.color_23C069));
        } else if (bean.getStatus() == 2) {
            tv_stuta.setText("审核失败");
            tv_stuta.setTextColor(ContextCompat.getColor(mContext, R.color.color_E65050));
        }
        // This sets the same txt_time view fetched as time_tv above, but through the holder.
        holder.setText(R.id.txt_time, bean.getCreateTime());

    }

    public void setItemClick(MyClickListener<FbRecordBean> onItemClick) {
        ItemClick = onItemClick;
    }
}
