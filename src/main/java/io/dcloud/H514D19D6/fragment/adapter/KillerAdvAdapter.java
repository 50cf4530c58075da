/*
 * Binds advert rows. The State's position, shared by all rows, chooses one of three layouts: 3
 * shows the first block with image, title and description; 4 shows the second block with only the
 * image; any other value hides both blocks. Every row gets a tap handler that passes the advert
 * and its index to the registered listener, whatever layout was chosen.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.TopReleaseKillerEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 大神广告   或者置顶广告
 */
public class KillerAdvAdapter extends MySimpleStateRvAdapter<TopReleaseKillerEntity.Result1Bean1.ChildBean> {
    private Context mContext ;

    public KillerAdvAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final TopReleaseKillerEntity.Result1Bean1.ChildBean childBean, State state) {
        RelativeLayout rl_adv1 = (RelativeLayout) holder.getView(R.id.rl_adv1);
        RelativeLayout rl_adv2 = (RelativeLayout) holder.getView(R.id.rl_adv2);
        // In both modes the image goes into iv_img2, with bg_dlt_default shown while it loads.
        if (state.getPos() == 3) {
            Glide.with(mContext).
                    load(childBean.getImgUrl()).
                    dontAnimate().
                    placeholder(R.mipmap.bg_dlt_default).
                    into((ImageView) holder.getView(R.id.iv_img2));

            holder.setText(R.id.tv_adv1_title, childBean.getTitle());
            holder.setText(R.id.tv_adv1_name, childBean.getDescription());
            rl_adv1.setVisibility(View.VISIBLE);
            rl_adv2.setVisibility(View.GONE);
        }else if (state.getPos() == 4) {
            rl_adv1.setVisibility(View.GONE);
            rl_adv2.setVisibility(View.VISIBLE);
            Glide.with(mContext).
                    load(childBean.getImgUrl()).
                    dontAnimate().
                    placeholder(R.mipmap.bg_dlt_default).
                    into((ImageView) holder.getView(R.id.iv_img2));
        } else {
            rl_adv1.setVisibility(View.GONE);
            rl_adv2.setVisibility(View.GONE);
        }

        holder.getView(R.id.item).setOnClickListener(v -> {
            // Taps are ignored until setImageClickClick provides a listener.
            if (mImageClick == null) return;
            mImageClick.onClick(childBean, position);

        });
    }

    private MyClickListener<TopReleaseKillerEntity.Result1Bean1.ChildBean> mImageClick;

    public void setImageClickClick(MyClickListener<TopReleaseKillerEntity.Result1Bean1.ChildBean> imageClick) {
        mImageClick = imageClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_killers_adv;
    }


}
