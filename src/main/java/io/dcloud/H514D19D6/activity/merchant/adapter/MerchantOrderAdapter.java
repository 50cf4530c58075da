/*
 * Binds each merchant order row of a RecyclerView into one shared layout, choosing visibility,
 * labels, colors and click targets from the order's fields and the adapter-wide IsPublish flag.
 * handleData splits each row into two paths on IsTG: a hosted path that hides most actions, and a
 * normal path with countdown, tag, purchase-button and status-label logic. Taps are passed to
 * host-registered MyClickListener callbacks. The bounty screenshot label starts a chain of
 * requests: getLevelOrderDetail, then rewardDetail2, then judgeFristPic, then showTs, which leads
 * to one of the bounty or photo activities. Countdown timers live in the time view's tag so a
 * recycled row can cancel its previous timer before rebinding.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.BountyMissionBillActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyListAdapter;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.QuickQusionPopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Supplies one row layout through layoutId and fills it in handleData; everything else is helpers,
 * listener setters and the request chain behind the bounty label.
 */
public class MerchantOrderAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean> {

    /**
     * Used for resources, for starting activities and for the dialog's fragment manager, so the
     * adapter needs a BaseActivity rather than a plain Context.
     */
    private BaseActivity mContext;
    /**
     * Normal-order status labels, indexed by status minus 10 (status 12 reads index 2).
     */
    private String[] statusArr;
    /**
     * Hosted-order (IsTG == 1) status labels, indexed the same way as statusArr.
     */
    private String[] statusArr2;
    private int IsPublish = 0;//1，已发布
    /**
     * Labels for status 16, indexed by CancelStatus minus 10 (cancel status 15 reads index 5).
     */
    private String[] cancelstatus_arr;
    /**
     * Activity tags set through setTagList; a row's Tags string is matched against each entry's ID
     * turned into text.
     */
    private List<TagsBean.ResultBean> mTageList;
    private int home_color_blu;
    private int home_color_red;
    private int home_color_org;
    String SerialNo;
    /**
     * Reset at the start of rewardDetail2 and set in the same callback when any returned record
     * has OrderType 12; it is instance state, not per request.
     */
    private boolean haveRate;
    /**
     * Reset at the start of judgeFristPic and set when a bounty record's comment marks a first
     * picture; read in that same callback to choose the next screen.
     */
    private boolean haveFristPic;


    /**
     * String arrays and colors are read once here, so each row bind does not repeat resource
     * lookups; isPublish stays fixed for the adapter's lifetime.
     */
    public MerchantOrderAdapter(BaseActivity context, int isPublish) {
        mContext = context;
        this.IsPublish = isPublish;
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        statusArr2 = mContext.getResources().getStringArray(R.array.truseeshipa_state);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);

        home_color_blu = mContext.getResources().getColor(R.color.home_color_blu);
        home_color_red = mContext.getResources().getColor(R.color.home_color_red);
        home_color_org = mContext.getResources().getColor(R.color.home_color_org);


    }

    /**
     * Replaces the tag list reference and rebinds every row so tag labels are matched again;
     * passing null or an empty list hides every tag label.
     */
    public void setTagList(List<TagsBean.ResultBean> tageList) {
        mTageList = tageList;
        notifyDataSetChanged();
    }


    /**
     * Resets shared views first (divider lines, hide-time bar, old countdown, VIP icon, bounty
     * block), then fills the row along the hosted path or the normal path; every path ends with
     * ll_status kept INVISIBLE.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, LevelOrderList.LevelOrderListBean data, State state) {

        final LevelOrderList.LevelOrderListBean bean = data;
        View line = holder.getView(R.id.line);
        View line1 = holder.getView(R.id.line1);
        View line2 = holder.getView(R.id.line2);
        // Divider visibility is fixed on every bind, so recycled rows never carry over another
        // row's lines.
        line.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_order_title_head);
        TextView tvTitle2 = (TextView) holder.getView(R.id.tv_order_title);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        TextView tv_gc = (TextView) holder.getView(R.id.tv_gc);
        TextView tv_smzq = (TextView) holder.getView(R.id.tv_constituency);
        TextView tv_Policy_sn = (TextView) holder.getView(R.id.tv_Policy_sn);
        TextView tv_Policy_state = (TextView) holder.getView(R.id.tv_Policy_state);
        TextView tv_complete = (TextView) holder.getView(R.id.tv_complete1);
        LinearLayout ll_similar = (LinearLayout) holder.getView(R.id.ll_similar);
        TextView tv_browsenum = (TextView) holder.getView(R.id.tv_browsenum);//浏览量
        TextView tv_leavetime = (TextView) holder.getView(R.id.tv_leavetime);//剩余
        RelativeLayout rl_time = (RelativeLayout) holder.getView(R.id.rl_time);
        TextView tv_hint = (TextView) holder.getView(R.id.tv_hint);
        LinearLayout ll_insbuy = (LinearLayout) holder.getView(R.id.ll_insbuy);//立即购买
        LinearLayout ll_upup = (LinearLayout) holder.getView(R.id.ll_upup);
        LinearLayout ll_share = (LinearLayout) holder.getView(R.id.ll_share);
        LinearLayout ll_price_up = (LinearLayout) holder.getView(R.id.ll_price_up);
        LinearLayout ll_status = (LinearLayout) holder.getView(R.id.ll_status);
        LinearLayout ll_ranking = (LinearLayout) holder.getView(R.id.ll_ranking);
        RelativeLayout mRlHideTime = (RelativeLayout) holder.getView(R.id.rl_hide_time);
        TextView mTVHideTime = (TextView) holder.getView(R.id.txt_hide_time);
        ImageView mIVQuestion = (ImageView) holder.getView(R.id.iv_hind_quesion);
        // Runs before the branch on IsTG, so the hidden-time bar appears on hosted and normal rows
        // alike when IsPublish is 1.
        showHideTime(data, mRlHideTime, mTVHideTime, mIVQuestion);


        TextView tv_share = (TextView) holder.getView(R.id.tv_share);
        LinearLayout ll_go_fb = (LinearLayout) holder.getView(R.id.ll_go_fb);
        TextView tv_similar = (TextView) holder.getView(R.id.tv_similar);
        TextView tv_ranking = (TextView) holder.getView(R.id.tv_ranking);
        TextView txt_huodong = (TextView) holder.getView(R.id.txt_huodong);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        // A recycled view can still hold the timer from the order it showed before; cancelling it
        // stops that timer from writing into this row and from cancelling the old order when it
        // runs out.
        Object oldTimer = tv_time.getTag();
        if (oldTimer instanceof CountDownTimer) ((CountDownTimer) oldTimer).cancel();
        tv_time.setTag(null);
        ImageView iv_vip_tag = (ImageView) holder.getView(R.id.iv_vip_tag);
        // Any nonzero VIPCardID shows the icon; zero hides it.
        iv_vip_tag.setVisibility(bean.getVIPCardID() != 0 ? View.VISIBLE : View.GONE);
        RelativeLayout rl_bounty = (RelativeLayout) holder.getView(R.id.rl_bounty);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        TextView txt_bounty_state = (TextView) holder.getView(R.id.txt_bounty_state);
        // The bounty block is set up before the IsTG split, so it applies to hosted rows too.
        setBountyView(rl_bounty, recyclerView, txt_bounty_state, bean, position);
        // Hosted orders hide the time bar and all action buttons; only the price-up action may
        // appear, and the row tap goes to mPayClick2.
        if (bean.getIsTG() == 1) {
            rl_time.setVisibility(View.GONE);
            ll_upup.setVisibility(View.GONE);
            ll_go_fb.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            ll_similar.setVisibility(View.GONE);
            ll_insbuy.setVisibility(View.GONE);
            ll_ranking.setVisibility(View.GONE);
            tv_complete.setVisibility(View.GONE);
            tv_browsenum.setVisibility(View.GONE);
            tv_leavetime.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            // INVISIBLE keeps the status block's space in the layout while hiding it.
            ll_status.setVisibility(View.INVISIBLE);
            LogUtil.e("托管状态:" + bean.getStatus());
            // Price-up is offered only for hosted status 10 or 11.
            if (bean.getStatus() == 11 || bean.getStatus() == 10){
                ll_price_up.setVisibility(View.VISIBLE);
            }else {
                ll_price_up.setVisibility(View.GONE);
            }

            // With a policy serial number, the policy status string picks one of four fixed
            // labels; any value other than "10" to "13" leaves the label empty while the serial
            // number still shows.
            String policySerialNo = bean.getPolicySerialNo();
            if (!TextUtils.isEmpty(policySerialNo)){
                String mStrStatus = "";
                String policyStatus = bean.getPolicyStatus();
                if (policyStatus.equals("10")) {
                    mStrStatus = "账号保障中" ;
                } else if (policyStatus.equals("11")) {
                    mStrStatus = "理赔申请中";
                } else if (policyStatus.equals("12")) {
                    mStrStatus = "已理赔";
                } else if (policyStatus.equals("13")) {
                    mStrStatus ="账号保障已结束";
                }
                tv_Policy_state.setText(mStrStatus);
                tv_Policy_sn.setText("保单号："+bean.getPolicySerialNo());
                tv_Policy_sn.setVisibility(View.VISIBLE);
                tv_Policy_state.setVisibility(View.VISIBLE);
            }else{
                tv_Policy_sn.setVisibility(View.GONE);
                tv_Policy_state.setVisibility(View.GONE);
            }
            Util.getInstance().setTuogDraw(mContext, tvTitle, tvTitle2, bean.getTitle());
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);
            int status = bean.getStatus();
            // Requires status to be at least 10 and inside statusArr2; status 13 shows
            // statusArr2[3].
            tv_state.setText(statusArr2[bean.getStatus() - 10]);
            // Statuses 10, 11, 13 and 17 get the red hint color; all others use the normal content
            // color.
            if (status == 10 || status == 11 || status == 13 || status == 17) {
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_red_hint));
            } else {
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_content));
            }
            // Builds the display text from a currency sign, a space, the price and ".00"; a price
            // of 50 gives the sign followed by " 50.00".
            String strPrice = Html.fromHtml("&yen").toString() + " " + bean.getPrice() + ".00";
            String valuatedPrice = !TextUtils.isEmpty(bean.getPrice() + "") ? bean.getPrice() + "" : "0";
            // The full price text and the bare price string go to Util.getTextSpan along with an
            // 18sp size converted to pixels.
            tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), strPrice, valuatedPrice));
            // Hosted rows report taps to mPayClick2; with no listener registered the tap is
            // ignored.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mPayClick2 == null) return;
                    mPayClick2.onClick(bean, position);
                }
            });
            tv_smzq.setText(Util.getInstance().DistrictTransformation(bean.getGame(), bean.getZone(), bean.getServer()));
            tv_gc.setText("角色：" + bean.getActor());
            Util.setTextColor(tv_gc, bean.getActor(), "#38A3EB");
            // Tapping the role line copies the role name to the clipboard and shows a toast.
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Util.setClipboard(mContext, bean.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });
            tv_gc.setVisibility(View.VISIBLE);
            //账号托管
        } else {
            // Final copies let the anonymous timer below reach the time bar and the IsPub value.
            final RelativeLayout rlTime = rl_time;
            final int isPub = bean.getIsPub();
            // Only status 19 with remaining seconds gets a countdown; status 19 with zero or
            // negative seconds, and every other status, hides the time bar.
            if (bean.getStatus() == 19) {
                if (bean.getSeconds() > 0) {
                    rlTime.setVisibility(View.VISIBLE);
                    // The started timer is stored as the view's tag so the next bind of this view
                    // can cancel it.
                    tv_time.setTag(new CountDownTimer(bean.getSeconds() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into minutes and seconds and zero-pads
                            // each below 10. Example: 754000 ms gives 754 s, 12 min and 34 s,
                            // shown as "00:12:34"; 65 s shows as "00:01:05". The hour part is
                            // always the literal "00".
                            long totalSecond = millisUntilFinished / 1000;
                            long mMinute = totalSecond / 60;
                            long mSecond = totalSecond % 60;
                            if (mMinute >= 10 && mSecond >= 10) {
                                tv_time.setText("00:" + mMinute + ":" + mSecond + "后取消");
                            } else if (mMinute >= 10 && mSecond < 10) {
                                tv_time.setText("00:" + mMinute + ":0" + mSecond + "后取消");
                            } else if (mMinute < 10 && mSecond >= 10) {
                                tv_time.setText("00:0" + mMinute + ":" + mSecond + "后取消");
                            } else if (mMinute < 10 && mSecond < 10) {
                                tv_time.setText("00:0" + mMinute + ":0" + mSecond + "后取消");
                            }
                        }

                        @Override
                        public void onFinish() {
                            rlTime.setVisibility(View.GONE);
                            delOrder(bean.getSerialNo());//倒计时结束，调用自己取消自己
                        }
                    }.start());
                } else {
                    rlTime.setVisibility(View.GONE);
                }
            } else {
                rlTime.setVisibility(View.GONE);
            }
            String tags = bean.getTags();
            // Decides the buy-now button before the rest of the row; see setInsBtn for the
            // conditions.
            setInsBtn(ll_insbuy, bean.getStartDate(), bean);
            // The tag label shows only when the order has Tags and the tag list is loaded; text
            // and listener are cleared first so a recycled row keeps neither from its previous
            // order.
            if (!TextUtils.isEmpty(bean.getTags())) {
                txt_huodong.setVisibility(View.VISIBLE);
                if (mTageList != null && mTageList.size() > 0) {
                    txt_huodong.setText("");
                    txt_huodong.setOnClickListener(null);
                    // Each tag whose ID text equals Tags sets the text and click handler, so with
                    // several matches the last one wins; with no match the label stays visible but
                    // empty.
                    for (TagsBean.ResultBean bean1 : mTageList) {
                        if (tags.equals(bean1.getID() + "")) {
                            txt_huodong.setText(bean1.getContent());
                            txt_huodong.setOnClickListener(v -> {
                                if (mTagClick != null) mTagClick.onClick(bean1, position);
                            });
                        }
                    }
                } else {
                    txt_huodong.setVisibility(View.GONE);
                }
            } else {
                txt_huodong.setVisibility(View.GONE);
            }
            // Same policy-status mapping as the hosted path: four known codes get labels, and
            // anything else leaves the state text empty.
            if (!TextUtils.isEmpty(bean.getPolicySerialNo())){
                String mStrStatus = "";
                String policyStatus = bean.getPolicyStatus();
                if (policyStatus.equals("10")) {
                    mStrStatus = "账号保障中" ;
                } else if (policyStatus.equals("11")) {
                    mStrStatus = "理赔申请中";
                } else if (policyStatus.equals("12")) {
                    mStrStatus = "已理赔";
                } else if (policyStatus.equals("13")) {
                    mStrStatus ="账号保障已结束";
                }
                tv_Policy_state.setText(mStrStatus);
                tv_Policy_sn.setText("保单号："+bean.getPolicySerialNo());
                tv_Policy_sn.setVisibility(View.VISIBLE);
                tv_Policy_state.setVisibility(View.VISIBLE);
            }else{
                tv_Policy_sn.setVisibility(View.GONE);
                tv_Policy_state.setVisibility(View.GONE);
            }
            ll_status.setVisibility(View.INVISIBLE);
            RecyclerView recyView = (RecyclerView) holder.getView(R.id.recy_icons);

            // Fills the recy_icons list and the title view from the order through
            // OrderPrefixTagUtil, using mode 1.
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, recyView, null,
                    data, null, null, null, tvTitle2, false);


            final TextView tv_state = (TextView) holder.getView(R.id.tv_state);
            int status = bean.getStatus();
            int cancelStatus = bean.getCancelStatus();
            // Browse count is hidden by default and shown only for a published adapter, a
            // published order and status 11; an empty BrowseNum is shown as 0.
            tv_browsenum.setVisibility(View.GONE);
            if (IsPublish == 1 && bean.getIsPub() == 1) {//已发布
                if (status == 11) {//显示浏览量
                    tv_browsenum.setText(new StringBuilder().append("浏览量 ").append((TextUtils.isEmpty(bean.getBrowseNum())) ? "0" : bean.getBrowseNum()).toString());
                    tv_browsenum.setVisibility(View.VISIBLE);
                }
            }
            // Status 19 and 20 get fixed texts, status 16 reads cancelstatus_arr at CancelStatus
            // minus 10, and any other status reads statusArr at status minus 10. Example: status
            // 16 with cancel status 12 reads cancelstatus_arr[2].
            if (status == 19) {//快速提单的待付款
                tv_state.setText("待付款");
            } else {
                tv_state.setText(status == 20 ? "快速退款中" : (status == 16 ? cancelstatus_arr[bean.getCancelStatus() - 10] : statusArr[bean.getStatus() - 10]));
            }
            // An Overdays value of "-99" turns the state text red; any other value uses the
            // content color.
            if (bean.getOverdays().equals("-99")) { //状态文字颜色（超时显示）
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_red_hint));
            } else {
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_content));
            }

            tv_gc.setText("角色：" + bean.getActor());
            Util.setTextColor(tv_gc, bean.getActor(), "#38A3EB");
            String str = bean.getLeaveTime();
            tv_leavetime.setText("剩余时间：" + str);
            tv_leavetime.setVisibility(bean.getLevelType() == 21 ? View.GONE : View.VISIBLE);
            tv_complete.setText("完成时间：" + bean.getEndDate());


            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Util.setClipboard(mContext, bean.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });

                // The branches below set leave-time visibility again for every status, replacing
                // the value set just above.
                if (status == 19) {
                    tv_leavetime.setVisibility(View.GONE);
                    ll_go_fb.setVisibility(View.GONE);
                } else{
                    ll_go_fb.setVisibility(View.GONE);
                    // Completed (17) or failed (16 with cancel status 12, 15 or 16) orders show
                    // the completion time instead of leave time; on an unpublished adapter the
                    // role line becomes INVISIBLE and keeps its space.
                    if (status == 17 ||
                            (status == 16 && (cancelStatus == 12 || cancelStatus == 15 || cancelStatus == 16))) {//已完成或交易失败
                        tv_gc.setVisibility(IsPublish == 0 ? View.INVISIBLE : View.VISIBLE);
                        tv_leavetime.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.VISIBLE);
                    } else {//剩余时间
                        tv_complete.setVisibility(View.GONE);
                        tv_gc.setVisibility(View.VISIBLE);
                        // Other statuses hide the completion time and show leave time, except
                        // status 11, which hides it.
                        tv_leavetime.setVisibility(status == 11 ? View.GONE : View.VISIBLE);
                    }
                }
                String strPrice = Html.fromHtml("&yen").toString() + " " + bean.getPrice() + ".00";
                String valuatedPrice = !TextUtils.isEmpty(bean.getPrice() + "") ? bean.getPrice() + "" : "0";
                tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), strPrice, valuatedPrice));
                // Normal rows report taps to mPayClick, unlike hosted rows, which use mPayClick2.
                rl.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mPayClick == null) return;
                        mPayClick.onClick(bean, position);
                    }
                });

                holder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(bean.getGame(), bean.getZone(), bean.getServer()));
                // Needs ZoneServerID of at least three characters; a shorter or null value throws
                // here while the row is being bound.
                String zoneServerPrefix = bean.getZoneServerID().substring(0, 3);
                // The ranking entry shows only on an unpublished adapter, for status 12, and when
                // Util.isShowDobRowEnter accepts the zone prefix, title, level type and order
                // type.
                if (IsPublish == 0 && status == 12 && Util.getInstance().isShowDobRowEnter(zoneServerPrefix, bean.getTitle(), bean.getLevelType() + "", bean.getOrderType())) {//榜单
                    tv_ranking.setVisibility(View.VISIBLE);
                } else {
                    tv_ranking.setVisibility(View.GONE);
                }
                // Status 19 rows show both buttons with modify and cancel texts; other rows use
                // share plus a text chosen by IsPublish, and both buttons hide for a published
                // adapter at status 11.
                if (status == 19) {
                    ll_similar.setVisibility(View.VISIBLE);
                    ll_share.setVisibility(View.VISIBLE);
                    tv_similar.setText("修改订单");
                    tv_share.setText("取消订单");
                } else {
                    tv_share.setText("分享");
                    tv_similar.setText(IsPublish == 0 ? "找相似" : "再来一单");
                    ll_share.setVisibility((IsPublish == 1 && status == 11) ? View.GONE : View.VISIBLE);
                    ll_similar.setVisibility((IsPublish == 1 && status == 11) ? View.GONE : View.VISIBLE);
                }

                // Normal rows never show the up or price-up actions.
                ll_upup.setVisibility(View.GONE);
                ll_price_up.setVisibility(View.GONE);

        }
        // Applied after both branches, so the status block is INVISIBLE for every row.
        ll_status.setVisibility(View.INVISIBLE);
    }


    /**
     * Shows the bounty block only when RewardMoney is above zero and the reward list is non-empty;
     * otherwise the block is hidden. A new BountyListAdapter is attached on every bind.
     */
    private void setBountyView(RelativeLayout rlBounty, RecyclerView recyclerBounty, TextView txt_bounty_state, LevelOrderList.LevelOrderListBean bean, int position) {
        if (bean.getRewardMoney() > 0 && bean.getRewardOrderList() != null && bean.getRewardOrderList().size() > 0) {
            LogUtil.e("setBountyView");
            rlBounty.setVisibility(View.VISIBLE);

            // GridLayoutManager extends LinearLayoutManager, so both managers fit the same
            // declared type.
            LinearLayoutManager manager = new GridLayoutManager(MyApplication.getContext(), 2);
            LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            List<LevelOrderList.LevelOrderListBean.RewardOrderListBean> list = bean.getRewardOrderList();
            // More than two rewards scroll horizontally; one or two use a two-column grid.
            // Example: three rewards give the horizontal list with the scroll-bar decoration.
            boolean showHorizontal = list.size() > 2;
            recyclerBounty.setLayoutManager(showHorizontal ? manager1 : manager);

            // A recycled RecyclerView keeps its decorations, so all are removed before new ones
            // are added; without this, spacing would grow with every rebind.
            while (recyclerBounty.getItemDecorationCount() > 0) {
                recyclerBounty.removeItemDecorationAt(0);
            }
            if (showHorizontal) {
                recyclerBounty.addItemDecoration(new HorizontalItemDecoration(15));
                recyclerBounty.addItemDecoration(new HorizontalScrollBarColorDecoration(
                        mContext, 6, 66, 28, 0xffffd0da, 0xffff6868));
            } else {
                recyclerBounty.addItemDecoration(new GridDividerItemDecoration(2,
                        AutoSizeUtils.mm2px(mContext, 15),
                        0, 0));
            }

            BountyListAdapter adapter = new BountyListAdapter(mContext, 2);
            recyclerBounty.setAdapter(adapter);

            adapter.setLists(list, null);

            // Becomes true as soon as any reward has a status other than 10 or 18.
            boolean isUnfinishedBounty = false;
            for (LevelOrderList.LevelOrderListBean.RewardOrderListBean dto : bean.getRewardOrderList()) {
                if (dto.getStatus() != 10 && dto.getStatus() != 18) {
                    isUnfinishedBounty = true;
                    break;
                }
            }
            // Tapping the block or any reward item reports the parent order and row position to
            // mPayClick.
            rlBounty.setOnClickListener(v -> {
                if (mPayClick != null) mPayClick.onClick(bean, position);
            });

            adapter.setItemClick((b, p) -> {
                if (mPayClick != null) mPayClick.onClick(bean, position);
            });
            // A published adapter shows "查看截图" when any reward is unfinished and "未完成" when none
            // is; an unpublished adapter always shows "上传截图". Example: statuses 10 and 12 on a
            // published adapter give "查看截图".
            String showText = "";
            if (isUnfinishedBounty && IsPublish == 1) {
                showText = "查看截图";
            } else {
                if (IsPublish == 0) {
                    showText = "上传截图";
                } else {//IsPublish == 1
                    showText = "未完成";
                }
            }
            txt_bounty_state.setText(showText);
            // "未完成" gets one color, and both other labels share a second color.
            txt_bounty_state.setTextColor(showText.equals("未完成") ? Color.parseColor("#FC7474") : Color.parseColor("#5190FF"));


            // An effectively final copy of the label lets the lambda pass it on; the tap fetches
            // order details with type 11, which routes by this label.
            String finalShowText = showText;
            txt_bounty_state.setOnClickListener(v -> getLevelOrderDetail(bean.getSerialNo(), bean.getIsPub(), 0, 11, finalShowText, bean, position));

        } else {
            rlBounty.setVisibility(View.GONE);
        }
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_manager;
    }

    /**
     * 取消订单方法
     */
    private void delOrder(String SerialNo) {
        // Sends the self-cancel request with an empty second argument; a successful reply is only
        // logged and its Result value read, and errors, cancellation and completion are not
        // handled.
        Http.LevelOrderDelSelf(SerialNo, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null || TextUtils.isEmpty(result)) return;
                LogUtil.e("待付款取消订单订单:" + result);
                try {
                    JSONObject jObject = new JSONObject(result);
                    int result_code = jObject.getInt("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A host registers this through setDelOrderClickListener; it receives an order serial number.
     */
    public interface OnItemClickListener {
        void onDelOrderClick(String SerialNo);
    }


    /**
     * A host registers this through setReleaseOrderClickListener; it receives the whole order
     * bean.
     */
    public interface OnItemClickListener3 {
        void onReleaseOrderClick(LevelOrderList.LevelOrderListBean bean);
    }

    OnItemClickListener listener;
    OnItemClickListener3 listener3;

    public void setDelOrderClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    public void setReleaseOrderClickListener(OnItemClickListener3 listener3) {

        this.listener3 = listener3;
    }

    /**
     * 设置立即购买按钮
     */
    private void setInsBtn(LinearLayout ll_insbuy, String StartDate, LevelOrderList.LevelOrderListBean levelOrderBean) {
        // The button needs all of these: no policy serial number, Overdays equal to "-99", an
        // IsPub other than 3 or 4, and an adapter IsPublish other than 0.
        if ((TextUtils.isEmpty(levelOrderBean.getPolicySerialNo()) && levelOrderBean.getOverdays().equals("-99")) && levelOrderBean.getIsPub() != 4
                && levelOrderBean.getIsPub() != 3 && IsPublish != 0) {

            // Only statuses 11 and 12 can show the button; an empty StartDate shows it with no
            // time check.
            if (levelOrderBean.getStatus() == 11 || levelOrderBean.getStatus() == 12) {//开单时间与系统当前时间的差
                if ("".equals(StartDate)) {
                    ll_insbuy.setVisibility(View.VISIBLE);
                } else {
                    long systemTime = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
                    long startTime = TimeUtil.getSecondsFromDate(StartDate);
                    // Shows the button for 1800 seconds after the start time. Example: start 1000
                    // and now 2500 give 1000 + 1800 - 2500 = 300, so it shows; now 2900 gives
                    // -100, so it hides.
                    if (startTime + 1800 - systemTime >= 0) {
                        ll_insbuy.setVisibility(View.VISIBLE);
                    } else {
                        ll_insbuy.setVisibility(View.GONE);
                    }
                }

            } else {
                ll_insbuy.setVisibility(View.GONE);
            }
        } else {
            ll_insbuy.setVisibility(View.GONE);
        }
    }

    /**
     * Receives normal-row taps, bounty block and bounty item taps, and the fallback from
     * getLevelOrderDetail when the bounty label is "未完成".
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick;
    /**
     * Receives hosted-row taps only.
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick2;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick3;

    /**
     * Receives the matched tag entry when a row's activity label is tapped.
     */
    private MyClickListener<TagsBean.ResultBean> mTagClick;

    public void setPayClick(MyClickListener<LevelOrderList.LevelOrderListBean> payClick) {
        mPayClick = payClick;
    }

    public void setPayClick2(MyClickListener<LevelOrderList.LevelOrderListBean> payClick) {
        mPayClick2 = payClick;
    }

    public void setPayClick3(MyClickListener<LevelOrderList.LevelOrderListBean> payClick) {
        mPayClick3 = payClick;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> tagClick) {
        mTagClick = tagClick;
    }

    /**
     * Wraps the view's current text in a SpannableString and colors characters from startStr up to
     * but not including endStr; the indices must lie within the text, and the color must be a
     * string Color.parseColor accepts, or an exception is thrown.
     */
    private void setTextColor(TextView View, int startStr, int endStr, String color) {
        Spannable span = new SpannableString(View.getText());
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startStr, endStr, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        View.setText(span);
    }

    /**
     * The IsPublish parameter hides the field of the same name; callers pass the order's IsPub.
     * The reply is stored in onSuccess and acted on in onFinished, so an error, which also
     * dismisses the loading indicator, skips all handling.
     */
    private void getLevelOrderDetail(final String SerialNo, final int IsPublish, final int flag, final int type, final String mStr, final LevelOrderList.LevelOrderListBean data, int position) {
        Http.LevelOrderDetail(SerialNo, IsPublish, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String arg0) {
                if (arg0 != null) {
                    result = arg0;
                    LogUtil.e(arg0);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) return;
                try {
                    JSONObject jObject = new JSONObject(result);
                    // Any non-null "Result" key is treated as a failed reply; the two login codes
                    // send the user to log in, and every such reply stops here without navigating.
                    if (!jObject.isNull("Result")) {
                        if (jObject.getInt("Result") == CommonCode.LOGIN_OUT || jObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {     //登录过期
                            Util.ToLogin(mContext, jObject.getInt("Result"));
                        }
                        return;
                    }
                    OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                    // With type 11, the label decides the route: "查看截图" opens the bounty bill
                    // screen, "上传截图" starts the reward check with the detail's game ID, and any
                    // other label falls back to mPayClick.
                    if (type == 11) {//赏金
                        if (mStr.equals("查看截图")) {
                            mContext.startActivity(new Intent(mContext, BountyMissionBillActivity.class).putExtra("SerialNo", SerialNo));
                        } else {
                            if (mStr.equals("上传截图")) {//赏金
                                rewardDetail2(SerialNo, IsPublish, bean.getGameID() + "");
                            } else {
                                if (mPayClick != null) mPayClick.onClick(data, position);
                            }
                        }
                    } else if (type == 3) {
                        mContext.startActivity(new Intent(mContext, UpPhotoActivity.class).putExtra("bean", bean).putExtra("uptype", 1).putExtra("IsPublish", IsPublish));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void rewardDetail2(String SerialNo, int isPub, String game) {
        haveRate = false;
        // Requests reward details using the UMENG_CHANNEL manifest value and the user token; an
        // empty reply ends the chain silently.
        Http.rewardDetail(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), Util.getUserToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金详情:" + result);
                if (TextUtils.isEmpty(result)) return;
                BountyDetail2 menu = GsonTools.changeGsonToBean(result, BountyDetail2.class);
                List<BountyDetail2.Result> list = menu.getResult();
                // Any record with OrderType 12 sets haveRate. With none, the bounty mission screen
                // opens directly; with one, the first-picture check runs next. Example: types 10
                // and 12 lead to judgeFristPic.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOrderType() == 12) {//赏金
                        haveRate = true;
                    }
                }
                if (!haveRate) {
                    mContext.startActivity(new Intent(mContext, BountyMissionActivity.class).putExtra("SerialNo", SerialNo).putExtra("game", game));
                } else {
                    judgeFristPic(SerialNo, isPub, game);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * 判断是否能上传首图
     */
    private void judgeFristPic(String SerialNo, int isPub, String game) {
        haveFristPic = false;
        // Requests the reward screenshot list with the same channel and token; an empty reply ends
        // the chain silently.
        Http.rewardProgressImgList(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), Util.getUserToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图:" + result);
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int ReturnCode = jsonObj.getInt("ReturnCode");
                    // Only ReturnCode 1 is parsed; any other code leaves haveFristPic false, so
                    // the user is asked for a first picture.
                    if (ReturnCode == 1) {
                        BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                        List<BountyPicLis.Result> result1 = bountyPicLis.getResult();
                        for (int i = 0; i < result1.size(); i++) {
                            if (result1.get(i).getOrderType() == 12) {//赏金
                                // A bounty record (OrderType 12) whose comment equals "首图" counts
                                // as the first picture; a null comment on such a record throws
                                // NullPointerException, which this catch for JSONException does
                                // not handle.
                                if (result1.get(i).getComment().equals("首图")) {
                                    haveFristPic = true;
                                }
                            }
                        }
                    }
                    // With a first picture present, the bounty mission screen opens; otherwise the
                    // prompt dialog is shown.
                    if (haveFristPic) {
                        mContext.startActivity(new Intent(mContext, BountyMissionActivity.class).putExtra("SerialNo", SerialNo).putExtra("game", game));
                    } else {
                        showTs(SerialNo, isPub);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * 提示提交首图
     */
    private void showTs(String SerialNo, int isPub) {
        // Confirming re-fetches the order detail with type 3, which opens the photo upload screen;
        // cancelling does nothing. The dialog is shown through the activity's fragment manager
        // under the class's simple name.
        new MyDialogHint().create(1, 1, "请先上传首图后再上传赏金截图", "提示", "上传首图", "取消")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int what, Object data) {
                        getLevelOrderDetail(SerialNo, isPub, 0, 3, "", null, 0);
                    }

                    @Override
                    public void dialogCancel(int what, Object data) {

                    }

                }).show(mContext.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }


    /**
     * 隐藏时间提示
     */
    private void showHideTime(LevelOrderList.LevelOrderListBean item, RelativeLayout rlHideTime, TextView txtHideTime, ImageView ivHindQuesion) {
        // The hidden-time bar shows only on a published adapter when HideSend is positive; both
        // the time text and the question icon open the same popup anchored to the text.
        int mHideSend = item.getHideSend();
        if (IsPublish == 1 && mHideSend > 0) {
            rlHideTime.setVisibility(View.VISIBLE);
            txtHideTime.setText(item.getHideTime());

            txtHideTime.setOnClickListener(v -> showQuickQeustionPop(txtHideTime));
            ivHindQuesion.setOnClickListener(v -> showQuickQeustionPop(txtHideTime));
        } else {
            rlHideTime.setVisibility(View.GONE);
        }
    }

    private void showQuickQeustionPop(TextView txtHideTime) {
        // A new popup is built on every tap and shown 20 pixels below the time text, left-aligned
        // with it; focusable lets it take input while open.
        QuickQusionPopwindow quickQusionPopwindow = new QuickQusionPopwindow(mContext);
        quickQusionPopwindow.setFocusable(true);
        quickQusionPopwindow.showAsDropDown(txtHideTime, -0, 20);
        quickQusionPopwindow.update();
    }

}
