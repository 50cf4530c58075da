/*
 * Binds each comment in a detail list to an item_accept_details row. Each row shows the avatar,
 * medal, label, time, and either plain text or text with an image. It also holds a nested vertical
 * RecyclerView of replies, run by AcceptanceDetailsList2Adapter. Taps and long presses go to the
 * inherited itemClickListener with a viewType code, and the host decides what to do. Reply clicks
 * are passed up unchanged and tagged with the outer row position. The VIP badge starts the VIP
 * screens itself. arUserid is read only when a row is bound, so setArUserid affects rows bound
 * after it is called.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.PlAcceptanceModel;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.adapters.BaseNewRVAdapter;
import io.dcloud.charroom.interfaces.IRcCurrencyClickListener;

import java.util.Objects;

public class AcceptanceDetailsListAdapter extends BaseNewRVAdapter<PlAcceptanceModel.ResultDTO> {

    /**
     * Used for image loading, for each nested reply adapter and for starting VIP activities.
     */
    private final Activity mContext;
    /**
     * Empty until setArUserid is called. Each nested reply adapter gets the value current at bind
     * time.
     */
    private String arUserid = "";

    public AcceptanceDetailsListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Removes the item at pos from the backing list, then rebinds every row. The full refresh
     * matters because each listener captures its row position at bind time; without it, listeners
     * below pos would report stale positions.
     */
    public void itemRemoved(int pos) {
        getLists().remove(pos);
        notifyDataSetChanged();
    }

    public void setArUserid(String arUserid) {
        this.arUserid = arUserid;
    }

    @Override
    public void bindHolder(MyRvViewHolder holder, PlAcceptanceModel.ResultDTO data, int position) {

        ImageView headimage = (ImageView) holder.getView(R.id.headimage);
        ImageLoader.getInstance().displayImage(data.getIconUrl(), headimage, Util.imageOptions(R.mipmap.app_icon));
        ImageView xziamge = (ImageView) holder.getView(R.id.xziamge);

        if (TextUtils.isEmpty(data.getMedalIconUrl())) {
            xziamge.setVisibility(View.GONE);
        } else {
            xziamge.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage(mContext, data.getMedalIconUrl(), xziamge);
        }

        TextView name2 = (TextView) holder.getView(R.id.name2);
        if (TextUtils.isEmpty(data.getLabel())) {
            name2.setVisibility(View.GONE);
        } else {
            name2.setVisibility(View.VISIBLE);
            name2.setText("" + data.getLabel());
        }

        TextView name3 = (TextView) holder.getView(R.id.name3);
        ImageView giftiamge = (ImageView) holder.getView(R.id.giftiamge);
        TextView name33 = (TextView) holder.getView(R.id.name_cp3);
        String content = data.getContent();
        if (content.contains("~|https:")) {
            //获取到 图片
            String url = content.substring(content.indexOf("~|https:") + 2, content.length());
            //获取到 内容
            String content2 = content.substring(0, content.indexOf("~|https:"));
            // INVISIBLE keeps name3's space in the layout while name33 and the image take over the
            // display.
            name3.setVisibility(View.INVISIBLE);
            name33.setVisibility(View.VISIBLE);
            giftiamge.setVisibility(View.VISIBLE);

            name33.setText("" + content2);
            ImageLoaderUtil.loadImage(mContext, url, giftiamge);
        } else {
            name3.setVisibility(View.VISIBLE);
            name33.setVisibility(View.GONE);
            giftiamge.setVisibility(View.GONE);

            name3.setText("" + data.getContent());
        }

        TextView name = (TextView) holder.getView(R.id.name);
        name.setText("" + data.getNickName());

        TextView time_text = (TextView) holder.getView(R.id.time_text);
        TextView time_text2 = (TextView) holder.getView(R.id.time_text3);

        // The time_text3 control shows only while fewer replies are loaded than recordCount. For
        // example, 3 loaded of 5 shows it, and 5 of 5 hides it. Its tap reports viewType 4.
        if (data.getChilds().getList().size() >= data.getChilds().getRecordCount()) {
            time_text2.setVisibility(View.GONE);
        } else {
            time_text2.setVisibility(View.VISIBLE);
        }


        RecyclerView rv_view = (RecyclerView) holder.getView(R.id.rv_view);
        // A new nested adapter is made on every bind, so a recycled row never keeps another
        // comment's replies or an older arUserid.
        AcceptanceDetailsList2Adapter adapter = new AcceptanceDetailsList2Adapter(this.mContext, arUserid);
        rv_view.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        rv_view.setHasFixedSize(true);
        rv_view.setAdapter(adapter);

        adapter.setLists(data.getChilds().getList());
        // Reply clicks pass up with the reply's own index first, then the outer row position, then
        // the reply's viewType. Row-level clicks below pass the row position twice.
        adapter.setItemClickListener(new IRcCurrencyClickListener() {
            @Override
            public void onItemClick(View view, int p, int pos, int viewType) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, p, position, viewType);
            }
        });

        time_text.setText(TimeUtil.newchartimer(data.getCreateDate()));

        TextView time_text2_2 = (TextView) holder.getView(R.id.time_text2);
        // Both ids are turned into strings before comparing, so ids of different numeric types
        // still match by value. The time_text2 control (viewType 2) is hidden on the logged-in
        // user's own comments.
        if (Objects.equals("" + data.getUserId(), "" + Util.getUserId())) {
            time_text2_2.setVisibility(View.GONE);
        } else {
            time_text2_2.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.time_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 2);
            }
        });

        // Row-level codes: 2 for time_text2, 3 for gd_iamge, 4 for time_text3, 6 for a long press
        // on any content view, 7 for the avatar, 9 for the medal.
        holder.getView(R.id.gd_iamge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 3);
            }
        });

        time_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 4);
            }
        });

        // Returning true consumes the long press, so no ordinary click follows it on that view.
        name3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 6);
                return true;
            }
        });

        name33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 6);
                return true;
            }
        });

        giftiamge.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 6);
                return true;
            }
        });


        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position, position, 7);
            }
        });

        xziamge.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position, position, 9);
            }
        });

        //vip用户
        RelativeLayout rl_god_lv_click = (RelativeLayout) holder.getView(R.id.rl_god_lv_click);
        ImageView img_god_lv1 = (ImageView) holder.getView(R.id.img_god_lv1);
        ImageView img_god_lv2 = (ImageView) holder.getView(R.id.img_god_lv2);

        // isVip 1 shows the container with the icon from getuserLvImager(true, score). isVip 2
        // sets img_god_lv2 only on the viewer's own row, and hides the container in both branches.
        // Any other value hides the container.
        if (data.getIsVip() == 1) { //vip用户
            rl_god_lv_click.setVisibility(View.VISIBLE);
            img_god_lv1.setVisibility(View.VISIBLE);
            img_god_lv2.setVisibility(View.GONE);
            img_god_lv1.setImageResource(Util.getuserLvImager(true, data.getVipScore()));
        } else if (data.getIsVip() == 2) { //是大神
            if (Util.getUserId() == data.getUserId()) { //自己是大神
                rl_god_lv_click.setVisibility(View.GONE);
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
                // This reads the logged-in user's profile, not the row's data. If that user's
                // isVip is 1, VipActivity opens. Otherwise vipType picks the start page: "1" or
                // "2" gives 1, "3" or "4" gives 0, and anything else gives 2. Any exception, such
                // as a non-numeric vipType failing parseInt, is caught and printed, and nothing
                // opens.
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
                        // Passes the fixed entertype 12 and the computed page index to
                        // DidVipActivity as extras.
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
        // Every row uses the same layout, whatever the type.
        return R.layout.item_accept_details;
    }

}
