package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

/**
 * Adapter for message rows. Service-chat rows show the app icon and no tag. Other rows show a tag
 * coloured and labelled by isPub, plus the row's own icon.
 */
public class OrderMsgListAdapter extends MySimpleStateRvAdapter<MsgResultBean> {
    private Context mContext;
    private MyClickListener<MsgResultBean> mItemClick;
    /**
     * These are kept between calls. If parsing fails, getTime returns the previous row's result,
     * or null if there has been no successful call yet.
     */
    private String day;
    private String time3;

    public OrderMsgListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MsgResultBean data, State state) {
        int isPub = data.getIsPub();
        TextView tv_head = holder.getView(R.id.tv_head);
        TextView tv_msg_count = holder.getView(R.id.tv_msg_count);
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_msg_content = holder.getView(R.id.tv_msg_content);
//        需要在此区别逻辑
        if (data.getTitle().equals("代练通客服") || data.getType() == 1) {//和代练通客服聊天
            if (data.getType() == 1) {//系统消息

            } else {//代练通客服
                tv_head.setVisibility(View.GONE);
                tv_msg_count.setText(data.getUnRead() + "");
                iv_head.setVisibility(View.VISIBLE);
                iv_head.setImageResource(R.mipmap.app_icon);
                // The unread badge shows only when the count is non-zero and isDB() is false.
                tv_msg_count.setVisibility(data.getUnRead() != 0 && !data.isDB() ? View.VISIBLE : View.GONE);
                String msg = data.getLastMsg();
                holder.setText(R.id.tv_title, data.getTitle());//设置标题
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.contains("[后台客服]")) {
                        holder.setText(R.id.tv_msg_content, "后台客服:" + msg.replace("[后台客服]", ""));
                    } else {
                        holder.setText(R.id.tv_msg_content, (null == data.getNickname() || TextUtils.isEmpty(data.getNickname())) ? msg : data.getNickname() + "：" + msg);
                    }
                } else {
                    tv_msg_content.setVisibility(View.GONE);
                }
            }
        } else {
            int colorRes;
            // The background colour groups isPub as 1, then 0 and 4, then 2, then anything else.
            // The label at 326 uses the same grouping.
            if (isPub == 1) {
                colorRes = ContextCompat.getColor(mContext, R.color.text_color_blue2);
            } else if (isPub == 0 || isPub == 4) {
                colorRes = ContextCompat.getColor(mContext, R.color.red_color);
            } else if (isPub == 2) {//优质
                colorRes = ContextCompat.getColor(mContext, R.color.text_color_red);
            } else {
                colorRes = ContextCompat.getColor(mContext, R.color.text_color_red2);
            }
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext, 2))
                    .setSolidColor(colorRes)
                    .build();
            // setBackground(Drawable) exists from API 16. Older versions keep the layout's
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tv_head.setBackground(drawable);
            }
            // Text colour is grouped differently from the background: only 1 and 4 have their own
            // colours. 0, 2 and all other values share home_color_org.
            if (isPub == 1) {
                tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));
            } else {
                if (isPub == 4) {
                    tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_red));
                } else {
                    tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_org));

                }
            }
            tv_head.setText(isPub == 1 ? "公共" : (isPub == 0 || isPub == 4) ? "内部" : isPub == 2 ? "优质" : "陪练");
            tv_head.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.VISIBLE);
            if (data.getIcon() != null) {
                // An empty or "undefined" icon string falls back to the app icon, just as null
                // does.
                if (data.getIcon().equals("") || data.getIcon().equals("undefined")) {
                    iv_head.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.app_icon));
                } else {
                    Glide.with(mContext).load(data.getIcon()).into(iv_head);
                }
            } else {
                iv_head.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.app_icon));
            }
            tv_msg_count.setText(data.getUnRead() + "");
            tv_msg_count.setVisibility(data.getUnRead() != 0 && !data.isDB() ? View.VISIBLE : View.GONE);
            String msg = data.getLastMsg();
            holder.setText(R.id.tv_title, data.getTitle());//设置标题
            if (!TextUtils.isEmpty(msg)) {
                if (msg.contains("[后台客服]")) {
                    holder.setText(R.id.tv_msg_content, "后台客服:" + msg.replace("[后台客服]", ""));
                } else {
                    // A message that is a URL is shown as the image placeholder text.
                    if (SysUtil.isHttpUrl(msg)) {
                        msg = "[图片]";
                    }
                    if (msg.contains(".svga")) {
                        // Gift messages are fields joined by "|#|". Index 4 is shown as the gift
                        // name, so fewer than five fields makes this indexing throw.
                        String[] split = msg.split("\\|\\#\\|");
                        String giftcount = split[2];
                        String giftid = split[3];
                        String giftName = split[4];
                        // Comparing the sender id with the current user picks the sent or received
                        // wording.
                        if (data.getUserID() == Util.getUserId()) {
                            //我发的
                            holder.setText(R.id.tv_msg_content, "您赠送给对方[" + giftName + "]");
                        } else {
                            holder.setText(R.id.tv_msg_content, "对方赠送给您[" + giftName + "]");
                        }
                    } else {
                        String text = (null == data.getNickname() || TextUtils.isEmpty(data.getNickname())) ? msg : data.getNickname() + "：" + msg;
                        holder.setText(R.id.tv_msg_content, msg);
                    }
                }
            }
        }
        String date = data.getLastDate();
        if (null != date && !TextUtils.isEmpty(date)) {
            // A value with "T" becomes "yyyy-MM-dd HH:mm:ss". The T is replaced by a space, and
            // everything from the first dot onward (fractional seconds) is removed, so the value
            // fits the parse pattern in getTime.
            if (date.contains("T")) {
                date = date.replace("T", " ");
                date = date.replaceAll("[.](.*)", "");
                LogUtil.e("时间:" + date);
                holder.setText(R.id.tv_date, getTime(date));
            } else {
                holder.setText(R.id.tv_date, getTime(date));
            }
        }
        holder.getView(R.id.rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view2) {
                if (null == mItemClick) {
                    return;
                }
                mItemClick.onClick(data, position);
            }
        });
    }

    /**
     * Returns HH:mm for this year and today's day of month, MM-dd for other days this year, and
     * yyyy-MM-dd for other years. The input must match yyyy-MM-dd HH:mm:ss.
     */
    private String getTime(String dateTime) {
        SimpleDateFormat dd = new SimpleDateFormat("dd");
        // The current time, used for both the day and the year comparisons.
        Date date = new Date(System.currentTimeMillis());
        String currDay = dd.format(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatDay = new SimpleDateFormat("dd");
        try {
            Date date2 = format.parse(dateTime);
            day = formatDay.format(date2);
            SimpleDateFormat formatYear1 = new SimpleDateFormat("yyyy");
            String day1 = formatYear1.format(date2);
            SimpleDateFormat formatYear2 = new SimpleDateFormat("yyyy");
            String day2 = formatYear2.format(date);
            long time = date2.getTime();
            if (Objects.equals(day1, day2)) {
                if (day.equals(currDay)) {
                    SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
                    time3 = hourFormat.format(new Date(time));
                } else {
                    SimpleDateFormat hourFormat = new SimpleDateFormat("MM-dd");
                    time3 = hourFormat.format(new Date(time));
                }

            } else {
                SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd");
                time3 = hourFormat.format(new Date(time));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time3;
    }


    public void setItemClick(MyClickListener<MsgResultBean> click) {
        this.mItemClick = click;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_msg;
    }
}
