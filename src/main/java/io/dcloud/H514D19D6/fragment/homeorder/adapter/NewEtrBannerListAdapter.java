/*
 * Binds banner rows in a RecyclerView whose single layout holds three ImageViews, showing just one
 * of them per row. handleData picks the visible view from the total number of items in the list,
 * not from the item itself. setImageRs then fills that view either with a fixed local picture or
 * with a rounded image loaded from the item's URL. Every view type is 11, so layoutId always
 * returns the same layout.
 */
package io.dcloud.H514D19D6.fragment.homeorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.homeorder.entity.EtrBannerModel;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewEtrBannerListAdapter extends MySimpleStateRvAdapter<EtrBannerModel> {

    private Fragment context;
    private MyClickListener<EtrBannerModel> mItemClick;
    /**
     * Checked for the value 3, together with the item's redirect type, to decide when the fixed
     * local picture replaces the URL image.
     */
    private int autoJump = 0;

    public NewEtrBannerListAdapter(Fragment context, MyClickListener<EtrBannerModel> mItemClick, int autoJump) {
        this.context = context;
        //初始化点击事件
        this.mItemClick = mItemClick;

        this.autoJump = autoJump;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, EtrBannerModel itemBean, State states) {
        //加载图片
        ImageView imageView1 = holder.getView(R.id.img1);
        ImageView imageView2 = holder.getView(R.id.img2);
        ImageView imageView3 = holder.getView(R.id.img3);

        // All three views get listeners, but only the visible one can be tapped. The index passed
        // is the view's slot, not the item's position.
        imageView1.setOnClickListener(v -> {
            mItemClick.onClick(itemBean, 0);
        });
        imageView2.setOnClickListener(v -> {
            mItemClick.onClick(itemBean, 1);
        });
        imageView3.setOnClickListener(v -> {
            mItemClick.onClick(itemBean, 2);
        });

        // Example: a list of three items sets type 33, so every row shows img3. Two items give
        // img2, and one item or any other count keeps type 11 and shows img1.
        int type = 11;
        if (!lists.isEmpty()) {
            if (lists.size() == 3) {
                type = 33;
            } else if (lists.size() == 2) {
                type = 22;
            }
        }

        if (type == 33) {
            setImageRs(imageView3, itemBean, 3, position);
            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.VISIBLE);
        } else if (type == 22) {

            setImageRs(imageView2, itemBean, 2, position);
            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.GONE);
        } else {

            setImageRs(imageView1, itemBean, 1, position);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
        }
    }

    /**
     * lengths is the list-size count from handleData. Only 3 picks the _3 picture; 1 and 2 both
     * pick the _2 picture.
     */
    private void setImageRs(ImageView imageView, EtrBannerModel model, int lengths, int position) {
        if (model.getRedirectType() == 3
                && autoJump == 3) {
            if (lengths == 3) {
                imageView.setImageResource(R.mipmap.bg_open_auto_order_3);
            } else {
                imageView.setImageResource(R.mipmap.bg_open_auto_order_2);
            }
        } else {
            // The corner radius is 20 mm converted to pixels through AutoSize using the fragment's
            // context.
            LoadLocalImageUtil.getInstance().setUrlImg_Round_Fragment(context, imageView, model.getImageUrl(), AutoSizeUtils.mm2px(context.getContext(), 20));
        }

        // Sets the visible image to full width and 128 mm of height, replacing any layout params
        // from the XML. The params object is built as RelativeLayout params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.mm2px(context.getContext(), 128));
        imageView.setLayoutParams(params);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning a constant makes every row share one view type and one layout.
        int rs = 11;
        return rs;
    }

    @Override
    public int layoutId(int viewType) {

        return R.layout.item_etr_banner;
    }
}
