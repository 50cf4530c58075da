/*
 * Binds each trusteeship order (TrusteeshipaListBean.ResultBean) into an item_order_manager row
 * showing a tag, title, state text, role, price, region and, when present, insurance policy
 * details. The constructor loads the state labels that handleData indexes by status, and the
 * Activity it receives is used for resources, the clipboard and navigation. Row taps go to the
 * listener from setPayClick, and role taps copy the role name. For statuses 12 and 14 a footer
 * button caches the order's area and opens MainActivity to place a similar order.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.entity.TrusteeshipaListBean;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class MyTrusteeshipaListAdapter extends MySimpleStateRvAdapter<TrusteeshipaListBean.ResultBean> {

    private  int mIsPub =0;
    private ShareOrderBean shareOrderBean;
    /**
     * Publisher flag read by Reminder: values 0 and 1 pick different texts for status 13, only 0
     * gives a text for status 15, and any other value gives none for either.
     */
    private int IsPublish = 0;
    private  LevelOrderList.LevelOrderListBean intentBean;

    private MyClickListener<TrusteeshipaListBean.ResultBean> mPayClick;
    private Activity mContext;
    private List<String> mPos;
    private List<String> screenReulst;
    private FragmentManager manager;
    private String SearchStrs = "";
    private boolean showFbtn = true;
    /**
     * State labels from R.array.truseeshipa_state. handleData reads entry status - 10, so status
     * 10 is entry 0 and status 17 is entry 7.
     */
    private String[] statusArr;

    public void setShowFunctionBtn(boolean isshow) {
        showFbtn = isshow;
    }

    public void setIsPub(int _IsPub) {

        mIsPub = _IsPub;
    }

    /**
     * Rebuilds mPos as a new list holding the R.array.pos entries each time it is called.
     */
    public void setPos() {

        String[] posArray = mContext.getResources().getStringArray(R.array.pos);
        mPos = new ArrayList<>();
        for (String data : posArray) {
            mPos.add(data);
        }
    }

    /**
     * The state labels are loaded once here, so binding does not read resources again for each
     * row.
     */
    public MyTrusteeshipaListAdapter(Activity context, int IsPublish, FragmentManager fragmentManager) {
        mContext =context;
        this.IsPublish = IsPublish;
        this.manager = fragmentManager;
        statusArr = context.getResources().getStringArray(R.array.truseeshipa_state);
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_manager;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, TrusteeshipaListBean.ResultBean data, State state) {

        RelativeLayout mItem = holder.getView(R.id.rl);

        TextView mPrice = holder.getView(R.id.tv_price);
        TextView mHead = holder.getView(R.id.tv_head);
        TextView mTitle = holder.getView(R.id.tv_title);
        TextView mGc = holder.getView(R.id.tv_gc);
        TextView mConstituency = holder.getView(R.id.tv_constituency);
        TextView mPolicySn = holder.getView(R.id.tv_Policy_sn); //保单号
        TextView mPolicyState = holder.getView(R.id.tv_Policy_state); //保单状态
        LinearLayout mSimilar = holder.getView(R.id.ll_similar); //再来一单
        TextView mSimilarText = holder.getView(R.id.tv_similar); //再来一单
        LinearLayout mRanking = holder.getView(R.id.ll_ranking); //排名

        // When a policy serial number is present, policystatus must be non-null. Codes 10 to 13
        // map to fixed labels, and any other code leaves the state text blank.
        if (!TextUtils.isEmpty(data.getPolicyserialno())) {

            String policyStatus = data.getPolicystatus();
            mPolicyState.setText(policyStatus.equals("10") ? "账号保障中" :
                    policyStatus.equals("11") ? "理赔申请中" :
                            policyStatus.equals("12") ? "已理赔" :
                                    policyStatus.equals("13") ? "账号保障已结束" :
                                            "");
            mPolicySn.setText("保单号：" + data.getPolicyserialno());

            mPolicySn.setVisibility(View.VISIBLE);
            mPolicyState.setVisibility(View.VISIBLE);
        } else {
            mPolicySn.setVisibility(View.GONE);
            mPolicyState.setVisibility(View.GONE);
        }


        LinearLayout mStatus = holder.getView(R.id.ll_status); //状态
        // INVISIBLE keeps the footer's space while hiding it, so a recycled row that showed the
        // footer for status 12 or 14 does not keep showing it.
        mStatus.setVisibility(View.INVISIBLE);

        int color = ContextCompat.getColor(mContext, R.color.text_color_blue);
        int bgColor = ContextCompat.getColor(mContext, R.color.text_color_blue2);

        mHead.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 2))
                .setSolidColor(bgColor).build());

        mHead.setText("托管");
        mHead.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));

        mTitle.setText(data.getTitle());

        TextView Status_tv = holder.getView(R.id.tv_state);
        int status = data.getStatus();
        // Status must lie between 10 and 9 plus the label count, or the array index fails.
        // Statuses 10, 11, 13 and 17 use the red hint colour and all others use the content
        // colour.
        Status_tv.setText(statusArr[data.getStatus() - 10]);
        int StatueColor = status == 10 || status == 11 || status == 13 || status == 17 ?
                ContextCompat.getColor(mContext, R.color.text_color_red_hint) : ContextCompat.getColor(mContext, R.color.text_color_content);
        Status_tv.setTextColor(StatueColor);

        mGc.setText("角色：" + data.getActor());
        Util.setTextColor(mGc, data.getActor(), "#72A5FF");
        // content is "角色：" followed by the actor. The full-width colon sits at index 2, so for
        // actor "abc" the span covers indexes 3 to 6, which is just the actor name.
        String content = mGc.getText().toString();
        setTextColor(mGc, content.indexOf("：") + 1, content.length(), "#38A3EB");
        mGc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Copies the same slice, the actor alone, taken from the text built in this bind.
                Util.setClipboard(mContext, content.substring(content.indexOf("：") + 1));
                ToastUtils.showShort("游戏角色名复制成功！");
            }
        });

        // Html.fromHtml turns the entity into the yen sign, so a price of 30 gives "¥ 30.00". The
        // bare price string is passed along with it, together with 18sp converted to pixels.
        String priceText = Html.fromHtml("&yen").toString() + " "
                + data.getPrice() + ".00";

        String priceTag = "";

        if (!TextUtils.isEmpty(data.getPrice() + "")) {

            priceTag = data.getPrice() + "";

        } else {
            priceTag = "0";
        }

        mPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceText,
                priceTag));

        // Passes the bound item and its bind-time position to the setPayClick listener. With no
        // listener set, the tap does nothing.
        mItem.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick == null) return;
                mPayClick.onClick(data, pos);

            }
        });
        mConstituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));

        // Only statuses 12 and 14 show the footer; they also hide the ranking view and label the
        // button for ordering again.
        if (data.getStatus() == 12 || data.getStatus() == 14) {

            mStatus.setVisibility(View.VISIBLE);
            mRanking.setVisibility(View.GONE);
            mSimilarText.setText("再来一单");
        }

        // Stores an AreaEntity built from the row's server, zone and zone-server id through a new
        // SelectCacheModel, then starts MainActivity with the TruTag extra set to moreOrder.
        mSimilar.setOnClickListener(view -> {

            LogUtil.e("哈哈哈");
            AreaEntity entity = new AreaEntity(data.getServer(), data.getZoneserverid(), data.getZone(), data.getServer(), 0, 0, 0);
            new SelectCacheModel().setAreaEntity(entity);
            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("TruTag", "moreOrder"));
        });

    }

    public void setPayClick(MyClickListener<TrusteeshipaListBean.ResultBean> payClick) {

        mPayClick = payClick;
    }

    /**
     * @param view 该视图
     * @param s    开始标记的索引
     * @param e    结束标记的索引
     */
    private void setTextColor(TextView view, int s, int e, String color) {
        Spannable spannable = new SpannableString(view.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s, e,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Picks a hint from the status and the publisher flag, then hides mApplyEntrySmall whenever
     * that text is empty or null. For example, status 13 with IsPublish 1 and getLeaveVerify 24
     * gives the auto-accept reminder with 24 hours. Status 16 shows the bean's cancel comment, so
     * a null comment hides the view.
     */
    private void Reminder(TextView mApplyEntrySmall, int status, LevelOrderList.LevelOrderListBean bean) {
        String text;
        if (status == 13) {
            if (IsPublish == 0) {
                text = "请耐心等待发单者验收，勿做其他操作。系统也会" + bean.getLeaveVerify() + "小时后自动结算。";

            } else if (IsPublish == 1) {
                text = "接单者已提交完单，请及时登录游戏核实！系统将在" + bean.getLeaveVerify() + "小时后自动确认验收！";

            } else {
                text = "";
            }
        } else if (status == 14) {
            text = "请发单者通过查看“留言信息”了解情况，并尽快处理。";

        } else if (status == 15) {
            if (IsPublish == 0) {
                text = "请查看留言信息获悉锁定原因，尽量与发布者协商沟通解决！";
            } else {
                text = "";
            }

        } else if (status == 16) {
            text = bean.getCancelCmt();
        } else {
            text = "";
        }
        mApplyEntrySmall.setText(text);
        mApplyEntrySmall.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

}
