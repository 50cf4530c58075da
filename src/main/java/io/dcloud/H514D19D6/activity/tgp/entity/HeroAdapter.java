/*
 * Binds each HeroFragment.AdapterDataBean to an item_hero row by putting its title in the name
 * text and loading its src into the image through the shared Universal Image Loader instance.
 */
package io.dcloud.H514D19D6.activity.tgp.entity;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.tgp.HeroFragment;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class HeroAdapter extends MySimpleStateRvAdapter<HeroFragment.AdapterDataBean> {
    private Context mContext;
    private MyClickListener<HeroFragment.AdapterDataBean> mPayClick;

    public HeroAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_hero;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, HeroFragment.AdapterDataBean t, State state) {
        holder.setText(R.id.tv_hero_name, t.getTitle());
        ImageView iv = (ImageView) holder.getView(R.id.iv_hero_img);
        ImageLoader.getInstance().displayImage(t.getSrc(), iv);
    }

    public void setPayClick(MyClickListener<HeroFragment.AdapterDataBean> payClick) {
        this.mPayClick = payClick;
    }
}
