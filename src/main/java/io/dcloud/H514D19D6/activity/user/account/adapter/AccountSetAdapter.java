package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.AccountSettingActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class AccountSetAdapter extends MySimpleStateRvAdapter<AccountSettingActivity.AccountItemBean> {

    /**
     * Stays null until setOnClick is called; taps on a row are ignored while it is null.
     */
    private MyClickListener<AccountSettingActivity.AccountItemBean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, int integer, AccountSettingActivity.AccountItemBean data, State state) {
        CircleImageView ivUserImg = (CircleImageView) holder.getView(R.id.iv_user_img);
        holder.setText(R.id.tv_end_black, data.getEnd());
        // The trailing text and the user image both derive their visibility from the same
        // empty-check on getImg(), so the two never disagree about whether the row has an image.
        holder.setViewVisibleGone(R.id.tv_end_black, TextUtils.isEmpty(data.getImg()));
        holder.setViewVisibleGone(R.id.ll_bottom, data.isShowBottom());
        // TextUtils.isEmpty treats null and "" alike, so the loaders below run only for rows that
        // actually show the image.
        ivUserImg.setVisibility(TextUtils.isEmpty(data.getImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getImg())) {
            if (data.getImg().contains("file://")) {
                LoadLocalImageUtil.getInstance().displayFromSDCard(data.getImg(), ivUserImg);
            } else {
                ImageLoader.getInstance().displayImage(data.getImg(), ivUserImg, Util.imageOptions(R.mipmap.app_icon));
            }
        }
        ImageView ivEnd = (ImageView) holder.getView(R.id.iv_end);
        // INVISIBLE rather than GONE keeps the arrow's space, so row text lines up whether or not
        // the arrow shows.
        ivEnd.setVisibility(data.isShow() ? View.VISIBLE : View.INVISIBLE);
        // Position 2 always shows the arrow and overrides isShow(); a bean at index 2 with
        // isShow() false still ends up VISIBLE.
        if (integer == 2) {
            ivEnd.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_head, data.getHead());
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.item);
        // A new listener is set on every bind and captures this bind's data and position,
        // replacing any listener from an earlier bind of the same view.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, integer);
            }
        });
    }

    public void setOnClick(MyClickListener<AccountSettingActivity.AccountItemBean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int integer) {
        // Every position uses the same row layout.
        return R.layout.item_account_set;
    }
}
