/*
 * Binds member sections for BaseSectionQuickAdapter. Header items go through convertHead and
 * member rows through convert, using the two layout ids passed to the constructor. Rows show a
 * grade badge, ID, nickname, accept count, arbitration-intervention rate, a checkbox that is
 * hidden for the recent list, and an add button. Clicks on the header's more view, the checkbox
 * and the add button are registered as child clicks, so the owner handles them through the
 * library's item-child click listener rather than in this adapter.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MySection;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    /**
     * When true the checkbox is GONE on every row; it is fixed at construction.
     */
    private boolean isRecentList;
    private Activity activity;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List data, boolean isRecentList, Activity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.isRecentList = isRecentList;
        this.activity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.headText, item.header);
        // The more view is shown only when the section reports isMore(), but its click is
        // registered either way.
        helper.setVisible(R.id.headMore, item.isMore());
        helper.addOnClickListener(R.id.headMore);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        //基础信息
        InternalPracticeBean internalPracticeBean = item.t;
        RelativeLayout rl_gold_lv = helper.getView(R.id.rl_god_lv_click);
        ImageView imageView = helper.getView(R.id.img_god_lv);
        // Util fills the grade badge layout and image from the grade image URL, the UID, and the
        // numeric user ID converted to a string.
        Util.getInstance().showGodLvImg(activity,rl_gold_lv,imageView,item.t.getGradeImageUrl(),item.t.getUID(),item.t.getUserID()+"");
        helper.setText(R.id.userID, internalPracticeBean.getUID());
        helper.setText(R.id.userName, internalPracticeBean.getNickName());
        helper.setText(R.id.userSingularNumber, "" + internalPracticeBean.getAcceptCount());
        //近期接单
        if (isRecentList) {
            helper.getView(R.id.checkBox).setVisibility(View.GONE);
            helper.setText(R.id.userAccountingRate, "仲裁介入率：" + internalPracticeBean.getAcceptCancelRate() + "%");
        } else {
            helper.getView(R.id.checkBox).setVisibility(View.VISIBLE);
            helper.setText(R.id.userAccountingRate, "仲裁介入率：" + internalPracticeBean.getAcceptCancelRate() + "%");
        }
        // Visibility is set in both branches because recycled row views may still carry the other
        // state.
        if (item.isHideDiver()) {
            helper.getView(R.id.content_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.content_line).setVisibility(View.VISIBLE);
        }
        //选中
        helper.setChecked(R.id.checkBox, item.getChecked());
        //事件
        helper.addOnClickListener(R.id.checkBox);
        //  会员
        helper.addOnClickListener(R.id.add);
        //会员
        helper.setVisible(R.id.add, item.isRecnet() && "0".equalsIgnoreCase(item.t.getIsMember()));
        // The avatar is loaded through Universal Image Loader, with options built from app_icon by
        // Util.imageOptions.
        ImageLoader.getInstance().displayImage(internalPracticeBean.getIconUrl(), (ImageView) helper.getView(R.id.iv_head), Util.imageOptions(R.mipmap.app_icon));
    }
}
