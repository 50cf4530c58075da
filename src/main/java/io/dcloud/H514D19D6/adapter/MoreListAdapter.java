/*
 * Binds MoreListBean results to rows that have two image slots. The constructor's type decides
 * which slot shows the picture: 1 uses image_type2 and any other value uses image_type3. Rows
 * without an image URL hide both slots. Row taps reach the listener from setItemClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.MoreListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class MoreListAdapter extends MySimpleStateRvAdapter<MoreListBean.ResultBean> {
    private Context mContext;
    /**
     * The constructor always overwrites this default of 2, so the effective value comes from the
     * caller.
     */
    private int type = 2;

    public MoreListAdapter(Context context, int t) {
        mContext = context;
        this.type = t;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_morelist;
    }

    private MyClickListener<MoreListBean.ResultBean> mItemClick;

    public void setItemClick(MyClickListener<MoreListBean.ResultBean> listener) {
        mItemClick = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final MoreListBean.ResultBean data, State state) {

        ImageView type2 = holder.getView(R.id.image_type2);
        ImageView type3 = holder.getView(R.id.image_type3);


        // TextUtils.isEmpty treats both a null and an empty URL as having no image.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            if (type == 1) {
                ImageLoader.getInstance().displayImage(data.getImgUrl(), type2);
                // Both slots get an explicit visibility in every branch, because a recycled holder
                // may still show the other slot or an old picture.
                type2.setVisibility(View.VISIBLE);
                type3.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().displayImage(data.getImgUrl(), type3);
                type2.setVisibility(View.GONE);
                type3.setVisibility(View.VISIBLE);
            }
        } else {
            type2.setVisibility(View.GONE);
            type3.setVisibility(View.GONE);
        }

        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, the tap does nothing.
                if (mItemClick != null)
                    mItemClick.onClick(data, position);
            }
        });
    }
}
