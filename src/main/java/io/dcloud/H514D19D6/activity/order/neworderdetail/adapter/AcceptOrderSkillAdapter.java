/*
 * Binds tip rows for a RecyclerView. Each row shows a numbered question, its answer and, when the
 * row has images, a non-looping Banner built from the comma-separated image string. Tapping a
 * slide collects every slide URL and opens NewSeePhotoAc at the tapped index with a fixed title
 * extra.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.AcOrdersSkillModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.adapter.ImageAdapter2;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class AcceptOrderSkillAdapter extends MySimpleStateRvAdapter<AcOrdersSkillModel.ChildItemDTO> {
    private Activity mContext;
    private MyClickListener<AcOrdersSkillModel> mclick;

    public AcceptOrderSkillAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ac_order_skill_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcOrdersSkillModel.ChildItemDTO data, State state) {
        TextView head1 = (TextView) holder.getView(R.id.head1);
        // Numbers are one-based: position 0 shows as 1, followed by the separator and the question
        // text.
        head1.setText((position + 1) + "、" + data.getQuestion());
        TextView head2 = (TextView) holder.getView(R.id.head2);
        // Concatenating with an empty string renders a null answer as the text null instead of
        // failing.
        head2.setText("" + data.getAnswer());
        Banner banner = (Banner) holder.getView(R.id.banner);
        banner.isAutoLoop(false);


        // TextUtils.isEmpty treats null and empty imgs alike, and both hide the carousel.
        // Visibility is set on each bind because holders are recycled.
        if (TextUtils.isEmpty(data.getImgs())) {
            banner.setVisibility(View.GONE);
        } else {
            // Each comma-separated piece, in order, becomes one Notice slide. split drops trailing
            // empty pieces.
            String[] split = data.getImgs().split(",");
            banner.setVisibility(View.VISIBLE);
            List<Notice> bannerImgUrls = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                Notice p = new Notice();
                p.setImageUrl(split[i]);
                bannerImgUrls.add(p);
            }
            banner.setAdapter(new ImageAdapter2(bannerImgUrls, mContext))
                    .setIndicator(new CircleIndicator(mContext)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < bannerImgUrls.size(); i++) {
                        list.add(bannerImgUrls.get(i).getImageUrl());

                    }
                    // Skips the launch when the split produced no slides, as with an imgs value
                    // made only of commas.
                    if (list.size() > 0) {
                        mContext.startActivity(new Intent(mContext, NewSeePhotoAc.class)
                                .putExtra("pos", position)
                                .putExtra("title", "小技巧")
                                .putExtra("list", list));
                    }
                }
            });

        }
    }

    public void setImageClickClick(MyClickListener<AcOrdersSkillModel> myClickListener) {
        this.mclick = myClickListener;
    }
}
