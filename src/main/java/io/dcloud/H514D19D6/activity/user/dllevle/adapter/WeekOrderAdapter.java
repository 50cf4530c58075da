/*
 * Binds WeekOrderEntity.ResultBean orders into order cards. Each card shows a valid or invalid
 * label, a rounded badge, a status text, the completion time, the price and the region. Status
 * texts come from two string arrays that the constructor loads once. The order's isPub value
 * decides the badge's background colour, its label and its text colour, and the three use
 * different groupings of that value.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.WeekOrderEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class WeekOrderAdapter extends MySimpleStateRvAdapter<WeekOrderEntity.ResultBean> {
    private String[] statusArr;
    private String[] cancelstatus_arr;

    private Activity mContext;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick;
    private MyClickListener<TagsBean.ResultBean> mTagClick;
    private List<String> screenReulst;

    public WeekOrderAdapter(Activity context) {
        mContext = context;
        // Both arrays are indexed by a status code minus 10 in handleData.
        statusArr = context.getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr = context.getResources().getStringArray(R.array.cancelstatus_arr);
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, WeekOrderEntity.ResultBean rd, State state) {
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_head = (TextView) holder.getView(R.id.tv_head);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_complete = (TextView) holder.getView(R.id.tv_complete1);
        TextView txt_invalid = (TextView) holder.getView(R.id.txt_invalid);
        TextView txt_order_hint = (TextView) holder.getView(R.id.txt_order_hint);

        // An empty or null message marks the order as valid, shown in green with the hint cleared.
        // Otherwise the message becomes the hint under a red label. Clearing the hint matters
        // because cards are reused.
        if (TextUtils.isEmpty(rd.getMsg())){
            txt_invalid.setText("有效订单:");
            txt_invalid.setTextColor(Color.parseColor("#25B00E"));
            txt_order_hint.setText("");
        }else{
            txt_invalid.setText("无效订单:");
            txt_invalid.setTextColor(Color.parseColor("#FC7474"));
            txt_order_hint.setText(rd.getMsg());
        }

//        isPub 1 公共 2 优质 0、4 内部 其他 陪练
        int isPub = rd.getIsPub();
        int backColor = 0;
        if (isPub == 1) {
            backColor = ContextCompat.getColor(mContext, R.color.text_color_blue2);
        } else if (isPub == 0 || isPub == 4) {
            backColor = ContextCompat.getColor(mContext, R.color.red_color);
        } else if (isPub == 2) {
            backColor = ContextCompat.getColor(mContext, R.color.text_color_red);
        } else {
            backColor = ContextCompat.getColor(mContext, R.color.text_color_red2);
        }
        // A new 2dp rounded drawable filled with the chosen colour is built on every bind.
        Drawable bg_shape = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext,2.0F))
                .setSolidColor(backColor)
                .build();
        // setBackground needs API 16. Below that level the badge keeps its layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_head.setBackground(bg_shape);
        }


        tv_head.setText(isPub == 0 || isPub == 4 ? "内部" : isPub == 1 ? "公共" : isPub == 2 ? "优质" : "陪练");
        tv_title.setText(rd.getTitle());
        // The text colour groups isPub differently from the background: 1 is blue, 4 is red, and
        // 0, 2 and every other value are orange.
        if (isPub == 1) {
            tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));
        }else if(isPub == 4){
            tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_red));
        } else {
            tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_org));
        }
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        int status = rd.getStatus();
        // Status 20 has fixed text. Status 16 reads the cancel status instead, so CancelStatus 12
        // picks cancelstatus_arr[2]. Other statuses map directly, so status 13 picks statusArr[3].
        // Each code must be at least 10 and within its array.
        if (status == 20) {
            tv_state.setText("快速退款中");
        } else if (status == 16) {
            tv_state.setText(cancelstatus_arr[rd.getCancelStatus() - 10]);
        } else {
            tv_state.setText(statusArr[rd.getStatus() - 10]);
        }

        tv_complete.setText("完成时间：" + rd.getEndDate());

        // The price has two decimals, e.g. price 35 becomes "¥ 35.00", with the whole yuan "35"
        // handed to getTextSpan at 18sp.
        String price = Html.fromHtml("&yen").toString() + " " + String.format("%.2f", rd.getPrice());
        // The cast to long drops the fraction, so a price of 35.99 gives "35" while the shown
        // price reads "35.99".
        String num = TextUtils.isEmpty("" + rd.getPrice()) ? "0" : "" + (long) rd.getPrice();
        tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18.0F), price, num));
        // The region line is built from the order's game, zone and server.
        holder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(rd.getGame(),rd.getZone(),rd.getServer()));

    }

    public void setPayClick(MyClickListener<LevelOrderList.LevelOrderListBean> payClick) {
        mPayClick = payClick;
    }

    /**
     * 富文本处理关键字变色
     *
     * @param tv  目标文本
     * @param sta 开始位置
     * @param end 结束位置
     * @param bgl 颜色值
     */
    private void setTextColor(TextView tv, int sta, int end, String bgl) {

        // The span covers characters from sta up to end, not including end, in the view's current
        // text, so it must be called after setText. The view then gets the spanned copy in its
        // place.
        Spannable ab = new SpannableString(tv.getText());
        ForegroundColorSpan sp = new ForegroundColorSpan(Color.parseColor(bgl));
        ab.setSpan(sp, sta, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ab);

    }

    @Override
    public int layoutId(int position) {
        // Every position uses the same card layout.
        return R.layout.item_week_order_manager;
    }
}
