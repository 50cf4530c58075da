/*
 * Binds question-and-answer rows for a RecyclerView. Each row has a collapsible answer panel and
 * an optional image carousel. handleData fills the texts, shows or hides the answer panel by
 * checking showdata, and sets a header click that toggles the position in showdata and rebinds
 * every row. The comma-separated image string becomes a list of Notice slides for the Banner, and
 * tapping a slide opens NewSeePhotoAc with every URL and the tapped index.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class AcceptOrderProblemAdapter extends MySimpleStateRvAdapter<AcOrdersSkillModel.ChildItemDTO> {
    /**
     * Adapter positions whose answer panel is expanded. The state is keyed by position, not by
     * item, so if the list changes, an expanded index stays expanded for whatever row lands there.
     */
    List<Integer> showdata = new ArrayList<>();
    private Activity mContext;
    private MyClickListener<AcOrdersSkillModel> mclick;

    public AcceptOrderProblemAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ac_order_problem_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcOrdersSkillModel.ChildItemDTO data, State state) {
        TextView head1 = (TextView) holder.getView(R.id.head1);
        head1.setText("" + data.getQuestion());
        TextView head2 = (TextView) holder.getView(R.id.head2);
        head2.setText("" + data.getAnswer());
        Banner banner = (Banner) holder.getView(R.id.banner);
        // Turns off automatic looping, so the carousel only moves when swiped.
        banner.isAutoLoop(false);
        LinearLayout liner = (LinearLayout) holder.getView(R.id.liner);
        LinearLayout liner2 = (LinearLayout) holder.getView(R.id.liner2);
        ImageView wt_image_1 = (ImageView) holder.getView(R.id.wt_image_1);
        // The icon and the panel visibility are both set on every bind, because recycled holders
        // keep whatever the previous row left.
        if (showdata.contains(position)) {
            liner2.setVisibility(View.VISIBLE);
            wt_image_1.setImageResource(R.mipmap.trusteeshipa_ac_x1);
        } else {
            wt_image_1.setImageResource(R.mipmap.trusteeshipa_ac_x0);
            liner2.setVisibility(View.GONE);
        }
        liner.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (showdata.contains(position)) {
                    // indexOf converts the value to its index first. Calling remove with the int
                    // position on a List<Integer> would remove by index, not by value.
                    showdata.remove(showdata.indexOf(position));
                } else {
                    showdata.add(new Integer(position));
                }
                // Rebinds all rows so this row's icon and panel match the new showdata.
                notifyDataSetChanged();
            }
        });
        if (TextUtils.isEmpty(data.getImgs())) {
            banner.setVisibility(View.GONE);
        } else {
            // Example: "a.jpg,b.jpg" yields two slides, while a string made only of commas yields
            // none, a case the launch guard below handles.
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
                    // Rebuilds the plain URL list from the slides at click time. The tapped
                    // position is passed as pos so the viewer opens on that image.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < bannerImgUrls.size(); i++) {
                        list.add(bannerImgUrls.get(i).getImageUrl());

                    }
                    if (list.size() > 0) {
                        mContext.startActivity(new Intent(mContext, NewSeePhotoAc.class)
                                .putExtra("pos", position)
                                .putExtra("title", "疑难小问题")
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
