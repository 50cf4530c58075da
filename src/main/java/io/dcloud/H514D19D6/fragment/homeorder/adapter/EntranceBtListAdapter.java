/*
 * Binds entry-button rows in a RecyclerView, each row holding one, two or three images chosen by
 * the item's type. getItemViewType reads that type from the item, and layoutId turns it into one
 * of three layouts. handleData then fills the matching ImageViews and wires each to the shared
 * click listener with the index of the tapped image. Only the first image of a two- or three-image
 * row can load from a URL through Glide; the other images, and single-image rows, use local
 * resource IDs.
 */
package io.dcloud.H514D19D6.fragment.homeorder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.entity.HmEntrBtListEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class EntranceBtListAdapter extends MySimpleStateRvAdapter<HmEntrBtListEntity> {
    /**
     * The hosting fragment, passed to Glide so image loads follow its lifecycle.
     */
    private Fragment context;
    private MyClickListener<HmEntrBtListEntity> mItemClick;

    public EntranceBtListAdapter(Fragment context, MyClickListener<HmEntrBtListEntity> mItemClick) {
        this.context = context;
        //初始化点击事件
        this.mItemClick = mItemClick;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, HmEntrBtListEntity itemBean, State states) {
        //加载图片
        int type = itemBean.getItemType();
        // Type 33 needs at least three entries in getList and type 22 at least two; with fewer,
        // get throws IndexOutOfBoundsException.
        if (type == 33) {
            //这种一个一个设置
            ImageView imageView1 = holder.getView(R.id.img1);
            ImageView imageView2 = holder.getView(R.id.img2);
            ImageView imageView3 = holder.getView(R.id.img3);
            // A non-empty URL string takes priority over the resource ID for the first image.
            // dontAnimate skips Glide's fade when the image appears.
            if (!TextUtils.isEmpty(itemBean.getList().get(0).getImgUrlStr())) {
                Glide.with(context).load(itemBean.getList().get(0).getImgUrlStr()).dontAnimate().into(imageView1);
            } else {
                imageView1.setImageResource(itemBean.getList().get(0).getImgUrl());
            }
            imageView2.setImageResource(itemBean.getList().get(1).getImgUrl());
            imageView3.setImageResource(itemBean.getList().get(2).getImgUrl());
            // The index passed to onClick is the image's place in the row, so 0, 1 and 2 match
            // getList entries 0, 1 and 2.
            imageView1.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 0);
            });
            imageView2.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 1);
            });
            imageView3.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 2);
            });
        } else if (type == 22) {
            ImageView imageView1 = holder.getView(R.id.img1);
            ImageView imageView2 = holder.getView(R.id.img2);
            if (!TextUtils.isEmpty(itemBean.getList().get(0).getImgUrlStr())) {
                Glide.with(context).load(itemBean.getList().get(0).getImgUrlStr()).dontAnimate().into(imageView1);
            } else {
                imageView1.setImageResource(itemBean.getList().get(0).getImgUrl());
            }
            imageView2.setImageResource(itemBean.getList().get(1).getImgUrl());
            imageView1.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 0);
            });
            imageView2.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 1);
            });
        } else {
            // Any type other than 33 or 22 ends up here and shows only the first entry in the
            // single img view, matching the fallback layout in layoutId.
            ImageView imageView1 = holder.getView(R.id.img);
            imageView1.setImageResource(itemBean.getList().get(0).getImgUrl());
            imageView1.setOnClickListener(v -> {
                mItemClick.onClick(itemBean, 0);
            });
        }
    }

    private void setImageRs() {

    }

    @Override
    public int getItemViewType(int position) {
        int rs = 11;
        // With an empty list the row falls back to type 11, which layoutId maps to the one-image
        // layout.
        if (!lists.isEmpty()) {
            rs = lists.get(position).getItemType();
        }
        return rs;
    }

    @Override
    public int layoutId(int viewType) {
        // These type values must match the ones tested in handleData, because each layout supplies
        // the view IDs that branch looks up.
        if (viewType == 33) {
            return R.layout.entr_bt_type_three;
        } else if (viewType == 22) {
            return R.layout.entr_bt_type_two;
        } else {
            return R.layout.entr_bt_type_one;
        }
    }
}
