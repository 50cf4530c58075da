/*
 * Renders order search results (LevelOrderListBean) as item_msg_order_search rows. Each row shows
 * a title, a status label with a colour, a price, role and region lines, a check icon and prefix
 * tags. Status labels come from two string resource arrays loaded once in the constructor and
 * indexed by code minus 10. Taps on the rl layout go through OnMultiClickListener to the listener
 * given in setPayClick. The isPublish constructor argument decides whether the role line is hidden
 * for some status codes.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity.LevelOrderListBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.Arrays;
import java.util.List;

public class MsgOrderSearchAdapter extends MySimpleStateRvAdapter<LevelOrderListBean> {
    /**
     * Indexed by status minus 10, so the array must have an entry for every status code other than
     * 16, 19 and 20 that reaches handleData.
     */
    private final String[] statusArr;
    /**
     * Used only for status 16 and indexed by cancelStatus minus 10, so every cancelStatus seen
     * with status 16 needs an entry here.
     */
    private final String[] cancelstatus_arr;

    private int mIsPub = 0;

    private final Activity mContext;
    /**
     * Fixed at construction: when it is 0, the role line is made invisible for the status
     * combinations checked near the end of handleData.
     */
    private final int IsPublish;

    /**
     * Labels in this list are drawn in text_color_content and every other label in
     * text_color_red_hint. The match is on label text, not on status code.
     */
    private final List<String> overState;

    public MsgOrderSearchAdapter(Activity mContext, int isPublish) {
        this.mContext = mContext;
        this.IsPublish = isPublish;
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);
        overState = Arrays.asList("协商已处理", "仲裁已处理", "客服强制撤销", "已结算");
    }

    public void setIsPub(int isPub) {
        this.mIsPub = isPub;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final LevelOrderListBean data, State state) {

        RelativeLayout rl = holder.getView(R.id.rl);

        TextView tvPrice = holder.getView(R.id.tv_price);
        RecyclerView recyIcons = holder.getView(R.id.recy_icons);
        TextView tvTitle = holder.getView(R.id.tv_title);
        data.getIsPub();
        tvTitle.setText(data.getTitle());
        TextView tvStatus = holder.getView(R.id.tv_state);


        int status = data.getStatus();
        String statusContent = "";
        int resColor = 0;

        // Status 19 clears the text on tv_state, and 20 has fixed text. Status 16 shows the cancel
        // label, e.g. cancelStatus 12 gives cancelstatus_arr[2]. Other codes use statusArr, e.g.
        // status 13 gives statusArr[3].
        if (status != 19) {
            if (status == 20) {
                statusContent = "快速退款中";
                tvStatus.setText(statusContent);
            } else {
                if (status == 16) {//退款中
                    tvStatus.setText(cancelstatus_arr[data.getCancelStatus() - 10]);
                    statusContent = cancelstatus_arr[data.getCancelStatus() - 10];
                } else {
                    tvStatus.setText(statusArr[data.getStatus() - 10]);
                    statusContent = statusArr[data.getStatus() - 10];
                }
            }
            // The fixed status 20 label is not in overState, so it is always drawn in the red hint
            // colour.
            if (overState.contains(statusContent)) {
                resColor = R.color.text_color_content;
            } else {
                resColor = R.color.text_color_red_hint;
            }
            tvStatus.setTextColor(ContextCompat.getColor(mContext, resColor));
        } else {
            tvStatus.setText("");
        }

        // Builds the display string from the yen sign, a space, the price and a literal ".00". For
        // example, price 35 gives "¥ 35.00", which is passed with the plain "35" and a 23sp size
        // converted to pixels.
        String price = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
        String realPrice = "" + data.getPrice();
        if (!TextUtils.isEmpty(realPrice)) {
            realPrice = data.getPrice() + "";
        } else {
            realPrice = "0";
        }
        tvPrice.setText(Util.getTextSpan(mContext,
                Util.sp2px(mContext, 23), price
                , realPrice));

        // The row tap uses OnMultiClickListener rather than a plain click listener. mPayClick is
        // read at tap time, so a null listener just drops the tap.
        rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mPayClick == null) {
                    return;
                }
                mPayClick.onClick(data, position);
            }
        });

        TextView tvGc = holder.getView(R.id.tv_gc);
        tvGc.setText("角色号：" + data.getNActor());
        Util.setTextColor(tvGc, data.getNActor(), "#72A5FF");
        holder.setText(R.id.tv_constituency,
                Util.getInstance().DistrictTransformation(data.getGame(),
                        data.getZone(), data.getServer()));


        TextView tvPh = holder.getView(R.id.tv_ph);
        tvPh.setText("验证手机号:" + data.getNGameMobile());
        int cancelStatus = data.getCancelStatus();

        // The role line is hidden only when IsPublish is 0 and either status is 17, or status is
        // 16 with cancelStatus 12, 15 or 16. Status 16 with cancelStatus 13 stays visible.
        // INVISIBLE keeps the line's space in the layout.
        if (status == 17 ||
                (status == 16 && (cancelStatus == 12 || cancelStatus == 15 || cancelStatus == 16))) {
            tvGc.setVisibility(IsPublish == 0 ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Setting VISIBLE here matters because holders are reused, and a row that was hidden
            // earlier would otherwise stay hidden.
            tvGc.setVisibility(View.VISIBLE);
        }

        // Selection is read from the bean's own isMsgSelect field, so the checked state follows
        // the data through scrolling and rebinding.
        if (data.isMsgSelect) {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_check_task);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.uncheck_circular);
        }
        //默认添加标签
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, mContext, recyIcons, data, tvTitle, false);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_msg_order_search;
    }


    /**
     * Listener for taps on the whole row; it may stay null.
     */
    private MyClickListener<LevelOrderListBean> mPayClick;

    public void setPayClick(MyClickListener<LevelOrderListBean> payClick) {
        this.mPayClick = payClick;
    }

}
