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
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

import org.xutils.common.util.LogUtil;

/**
 * Variant of OrderMsgListAdapter on the same layout. It reads content from getMsg() and shows
 * getCreateDate() unformatted.
 */
public class OrderMsgListAdapter2 extends MySimpleStateRvAdapter<MsgResultBean> {
    private Context mContext;
    private MyClickListener<MsgResultBean> mItemClick;

    public OrderMsgListAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MsgResultBean data, State state) {
        LogUtil.e("游戏图片:" + data.getIcon());
        int isPub = data.getIsPub();
        TextView tv_head,tv_msg_count;
        CircleImageView iv_head;
        tv_head = holder.getView(R.id.tv_head);
        tv_msg_count = holder.getView(R.id.tv_msg_count);
        iv_head = holder.getView(R.id.iv_head);
//        需要在此区别逻辑
        if (data.getTitle().equals("代练通客服")) {//和代练通客服聊天
            tv_head.setVisibility(View.GONE);
            tv_msg_count.setText(data.getUnRead() + "");
            iv_head.setVisibility(View.VISIBLE);
            tv_msg_count.setVisibility(data.getUnRead() != 0 && !data.isDB() ? View.VISIBLE : View.GONE);
        } else {
            int colorRes;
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
            // Only isPub 1 and 4 get their own text colours. Every other value shares
            // home_color_org.
            if (isPub == 1){
                tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));
            }else{
                if (isPub == 4){
                    tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_red));
                }else{
                    tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_org));

                }
            }
            tv_head.setText(isPub == 1 ? "公共" : (isPub == 0 || isPub == 4) ? "内部" : isPub == 2 ? "优质" : "陪练");
            tv_head.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.VISIBLE);
            // The icon is passed to Glide as is, with no fallback for empty or null values.
            Glide.with(mContext).load(data.getIcon()).into(iv_head);
            tv_msg_count.setText(data.getUnRead() + "");
            tv_msg_count.setVisibility(data.getUnRead() != 0 && !data.isDB() ? View.VISIBLE : View.GONE);
        }
        String msg = data.getMsg();
        holder.setText(R.id.tv_title, data.getTitle());//设置标题
        // The content view is written only when msg is non-empty.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("[后台客服]")) {
                holder.setText(R.id.tv_msg_content, "后台客服:" + msg.replace("[后台客服]", ""));
            } else {
                holder.setText(R.id.tv_msg_content, (null == data.getNickname() || TextUtils.isEmpty(data.getNickname())) ? msg : data.getNickname() + "：" + msg);
            }
        }
        holder.setText(R.id.tv_date, data.getCreateDate());
        // The listener receives the bound row and its position.
        holder.getView(R.id.rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null == mItemClick) {
                    return;
                }
                mItemClick.onClick(data, position);
            }
        });
    }

    public void setItemClick(MyClickListener<MsgResultBean> click) {
        this.mItemClick = click;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_msg;
    }
}
