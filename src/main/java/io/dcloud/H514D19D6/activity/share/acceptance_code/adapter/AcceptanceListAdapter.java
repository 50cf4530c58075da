/*
 * Binds post entries to item_accept_order2 rows. Each row shows a title, price, a time-limit and
 * deposit summary, a game icon, a creation time, likes, comments and a count of people who sent
 * rewards. The avatar and name are not taken per item: setname sets them once for every row. Taps
 * go to the inherited itemClickListener. The second argument is the row position, the third is
 * always 0, and the fourth is a code: 0 for the row, 1 for like, 2 for the rewarders, 3 for the
 * reward text. The VIP badge starts the VIP screens itself.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.adapters.BaseNewRVAdapter;

public class AcceptanceListAdapter extends BaseNewRVAdapter<NewDtListBean.ResultDTO> {

    /**
     * Shared by every row. Until setname is called, the name field shows the text "null" because
     * of the string concatenation.
     */
    String name;
    String headurl;

    public void setname(String name, String headurl) {
        this.name = name;
        this.headurl = headurl;
    }

    private final Activity mContext;

    public AcceptanceListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void bindHolder(MyRvViewHolder holder, NewDtListBean.ResultDTO data, int position) {

        ImageView headimage = (ImageView) holder.getView(R.id.headimage);
        ImageLoader.getInstance().displayImage(headurl, headimage, Util.imageOptions(R.mipmap.app_icon));

        TextView name2 = (TextView) holder.getView(R.id.name);
        name2.setText("" + name);

        ImageView imag_vip_bg = (ImageView) holder.getView(R.id.imag_vip_bg);
        TextView titel_name_view = (TextView) holder.getView(R.id.titel_name);

        // A positive orderBy shows imag_vip_bg and puts leading spaces before the title. With no
        // image, the title has no padding.
        if (data.getOrderBy() > 0) {
            imag_vip_bg.setVisibility(View.VISIBLE);
            titel_name_view.setText("          " + data.getTrendsTitle());
        } else {
            imag_vip_bg.setVisibility(View.GONE);
            titel_name_view.setText("" + data.getTrendsTitle());
        }

        TextView pr_text2 = (TextView) holder.getView(R.id.pr_text2);
        // INVISIBLE, not GONE, so the row keeps its layout whether or not the reward text shows.
        if (data.getRewardPrice() > 0) {
            pr_text2.setVisibility(View.VISIBLE);
        } else {
            pr_text2.setVisibility(View.INVISIBLE);
        }

        TextView tie = (TextView) holder.getView(R.id.tie);
        tie.setText("" + data.getTitle());

        TextView pr_text = (TextView) holder.getView(R.id.pr_text);
        pr_text.setText("￥" + data.getPrice());

        TextView tie2 = (TextView) holder.getView(R.id.tie2);
        // With timeLimit 24 and ensure1 10, this gives "24小时·10元安全金·10元效率金". Both amounts come
        // from getEnsure1.
        tie2.setText(data.getTimeLimit() + "小时·" + data.getEnsure1() + "元安全金·" + data.getEnsure1() + "元效率金");

        ImageView game_image = (ImageView) holder.getView(R.id.game_image);
        ImageLoader.getInstance().displayImage(data.getIcon(), game_image, Util.imageOptions(R.mipmap.app_icon));

        TextView creattime = (TextView) holder.getView(R.id.creattime);
        creattime.setText("" + TimeUtil.formatTimeToYearMonthDayHour(data.getCreateDate()));

        ImageView dz_image = (ImageView) holder.getView(R.id.dz_image);

        // isZan equal to 1 picks the liked icon; any other value picks the plain icon.
        if (data.getIsZan() == 1) {
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5_1);
        } else {
            dz_image.setImageResource(R.mipmap.new_acceptance_ic5);
        }

        TextView dz_text = (TextView) holder.getView(R.id.dz_text);

        // Counts of 0 or less show the label "点赞" instead of a number. The comment count below
        // works the same way.
        if (data.getZanCount() > 0) {
            dz_text.setText("" + data.getZanCount());
        } else {
            dz_text.setText("点赞");
        }

        TextView pltext = (TextView) holder.getView(R.id.pltext);

        if (data.getCommentCount() > 0) {
            pltext.setText("" + data.getCommentCount());
        } else {
            pltext.setText("评论");
        }

        TextView headtext_view_pf = (TextView) holder.getView(R.id.headtext_view_pf);
        // A count of 3 shows "3人赞赏过>". At 0 or less the view is hidden, so it cannot be tapped.
        if (data.getGiftPersonCount() > 0) {
            headtext_view_pf.setVisibility(View.VISIBLE);
            headtext_view_pf.setText(data.getGiftPersonCount() + "人赞赏过>");
        } else {
            headtext_view_pf.setVisibility(View.GONE);
        }

        //大小神
        RelativeLayout rl_god_lv_click = (RelativeLayout) holder.getView(R.id.rl_god_lv_click);
        ImageView img_god_lv1 = (ImageView) holder.getView(R.id.img_god_lv1);
        ImageView img_god_lv2 = (ImageView) holder.getView(R.id.img_god_lv2);


        headtext_view_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position, 0, 2);
            }
        });


        // A tap anywhere on the row reports code 0. The listeners on child views handle their own
        // areas.
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, 0, 0);
            }
        });

        dz_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, 0, 1);
            }
        });

        pr_text2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                itemClickListener.onItemClick(v, position, 0, 3);
            }
        });

        //--------vip-------用户------

        if (data.getIsVip() == 1) { //vip用户
            rl_god_lv_click.setVisibility(View.VISIBLE);
            img_god_lv1.setVisibility(View.VISIBLE);
            img_god_lv2.setVisibility(View.GONE);
            img_god_lv1.setImageResource(Util.getuserLvImager(true, data.getVipScore()));
        } else if (data.getIsVip() == 2) { //是大神
            // For the viewer's own row with isVip 2, the container stays visible and shows
            // img_god_lv2 with the icon from getuserLvImager(false, score).
            if (Util.getUserId() == data.getUserId()) { //自己是大神
                rl_god_lv_click.setVisibility(View.VISIBLE);
                img_god_lv1.setVisibility(View.GONE);
                img_god_lv2.setVisibility(View.VISIBLE);
                img_god_lv2.setImageResource(Util.getuserLvImager(false, data.getVipScore()));
            } else {
                rl_god_lv_click.setVisibility(View.GONE);
            }
        } else { //不是大神
            rl_god_lv_click.setVisibility(View.GONE);
        }

        //购买大神
        rl_god_lv_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This follows the viewer's profile. isVip 1 opens VipActivity. Otherwise vipType
                // 1 or 2 sends page 1, 3 or 4 sends page 0, and anything else sends page 2 to
                // DidVipActivity. Exceptions are caught and printed.
                try {
                    UserInfoListBean bean = Util.getUserInfoList();
                    int isVip = bean.getIsVip(); //是大神
                    if (isVip == 1) {
                        mContext.startActivity(new Intent(mContext, VipActivity.class));
                    } else { //不是大神
                        String vipType = bean.getVipType();

                        int jumpType = 2;
                        switch (Integer.parseInt(vipType)) {
                            case 1:
                            case 2:
                                jumpType = 1;
                                break;
                            case 3:
                            case 4:
                                jumpType = 0;
                                break;
                            default:
                                jumpType = 2;
                                break;
                        }
                        mContext.startActivity(new Intent(mContext, DidVipActivity.class).putExtra("entertype", 12).putExtra("Default_Start_Page", jumpType));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_accept_order2;
    }

}
