package io.dcloud.app.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.adapter.SimilarOrderDetailsAdapter;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.DropAnim;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    private boolean Already;
    /**
     * GameID and IsPub hold these defaults only until setDetails copies the loaded order's values.
     */
    private int GameID = 107;
    private int IsPub = 1;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;//状态
    @ViewInject(R.id.rl_order_state)
    RelativeLayout rl_order_state;

    // VIP区域
    @ViewInject(R.id.rl_vip_open)
    RelativeLayout rl_vip_open;
    @ViewInject(R.id.rl_vip_close)
    RelativeLayout rl_vip_close;
    @ViewInject(R.id.rl_privilege)
    RelativeLayout rl_privilege;
    @ViewInject(R.id.iv_vip_arrow)
    ImageView iv_vip_arrow;
    @ViewInject(R.id.vip_mask)
    View vip_mask;

    // 价格
    @ViewInject(R.id.tv_price)
    TextView tv_price;// 预算
    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;

    // 底部布局
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;//下方关注
    @ViewInject(R.id.tv_right)
    TextView tv_right;// 跟发
    @ViewInject(R.id.ll_order_bottom)
    LinearLayout ll_order_bottom;// 底部总体布局
    @ViewInject(R.id.line)
    View line;
    //头部区域
    @ViewInject(R.id.ll_share)
    LinearLayout ll_share;
    @ViewInject(R.id.tv_ispub_title)
    TextView tv_ispub_title;//左侧规则

    //提示区域
    @ViewInject(R.id.txt_huodong)
    TextView txt_huodong;//活动提示
    @ViewInject(R.id.ll_biaolei_img_hint)
    LinearLayout ll_biaolei_img_hint; // 标签提示
    @ViewInject(R.id.ll_hint)
    LinearLayout ll_hint;//保险提示
    @ViewInject(R.id.ll_order_tip)
    LinearLayout ll_order_tip;

    //保证金区域
    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;
    @ViewInject(R.id.rl_efficiency)
    RelativeLayout rl_efficiency;
    @ViewInject(R.id.rl_zero_bzj)
    RelativeLayout rl_zero_bzj;

    //订单属性
    //安全保证金
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;
    //接单效率保证金
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;
    //订单要求详细
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;
    //当前情况
    @ViewInject(R.id.tv_current_message)
    TextView tv_current_message;
    @ViewInject(R.id.ll_details_game)
    LinearLayout ll_details_game;//当前情况

    @ViewInject(R.id.jd_jq_im)
    ImageView jd_jq_im;//接单技能

    @ViewInject(R.id.jd_jq_im2)
    ImageView jd_jq_im2;//订单问题


    @ViewInject(R.id.tv_rune_query)
    TextView tv_rune_query;//符文查询
    @ViewInject(R.id.tv_information1)
    TextView tv_information1;//发布订单
    @ViewInject(R.id.tv_information2)
    TextView tv_information2;//仲裁
    @ViewInject(R.id.tv_information3)
    TextView tv_information3;//结算时间

    @ViewInject(R.id.ll_bottom_right)
    LinearLayout ll_bottom_right;
    @ViewInject(R.id.tv_take_order)
    TextView tv_take_order;//接单
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;//时限
    @ViewInject(R.id.txt_limit_end)
    TextView txt_limit_end;//完成
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;//区服
    @ViewInject(R.id.tv_details_number)
    TextView tv_SerialNo;//订单编号
    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;//发布时间
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;//发单者

    private FollowInvoiceBean  followInvoiceBean;

    //原保证金
    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;
    @ViewInject(R.id.view_line1)
    View view_line1;
    @ViewInject(R.id.view_line2)
    View view_line2;


    //是否展开特权菜单
    boolean showMore;

    // 搜索关键字
    String SearchStrs;
    String STier;
    String ETier;

    private OrderDeatilsBean orderDeatilsBean;

    List<String> screenReulst;
    private SimilarOrderDetailsAdapter simailarAdapter;

    private boolean isAccepCode;

    private int Focused = -1;
    private boolean ZeroOrder = false;


    /**
     * VIP订单展开收起
     */
    private void expandShrinkVip(boolean show) {
        // true collapses the open VIP panel from 830mm to zero height and shows the closed bar.
        // false expands it, shows the mask and sends a VIP click of type "2".
        if (show) {
            DropAnim.getInstance().animateHeight(rl_vip_open, AutoSizeUtils.mm2px(this, 830f), 0, false);
            vip_mask.startAnimation(AnimationUtil.disappearAniation());
        } else {
            http_VipClick("2");
            DropAnim.getInstance().animateHeight(rl_vip_open, 0, AutoSizeUtils.mm2px(this, 830f), true);
            vip_mask.startAnimation(AnimationUtil.appearAniation());
        }
        rl_vip_open.setVisibility(show ? View.GONE : View.VISIBLE);
        rl_vip_close.setVisibility(show ? View.VISIBLE : View.GONE);
        vip_mask.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 展开收起特权说明
     */
    private void showPrivilege() {
        // The assignment flips showMore before it is tested, so the branch taken is the new state:
        // the first call expands the privilege panel and the next one collapses it.
        if (showMore = !showMore) {
            AnimationUtil.expand(rl_privilege, AutoSizeUtils.mm2px(this, 178f), rl_vip_open, AutoSizeUtils.mm2px(this, 830f));
        } else {
            AnimationUtil.collapse(rl_privilege, rl_vip_open, AutoSizeUtils.mm2px(this, 652f));
        }
        iv_vip_arrow.startAnimation(AnimationUtil.RotateAnimationSet(showMore ? -180 : 0, showMore ? 0 : -180));
        rl_privilege.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置订单详情
     */
    private void setDetails(OrderDeatilsBean detailsBean) {
        // A status of 18 closes the screen before any view is filled or any request is sent.
        if (detailsBean.getStatus() == 18) {
            ToastUtils.showShort("该订单已下架");
            finish();
            return;
        }
        if (detailsBean.getRewardMoney() > 0) {
            httpRewardDetail(orderDeatilsBean.getSerialNo());
        }
        if (Util.getUserId() != 0) {
            AddBrowse(detailsBean.getSerialNo());
        }
        int mSate = detailsBean.getStatus();
        String[] array = getResources().getStringArray(R.array.status_arr);
        String[] array2 = getResources().getStringArray(R.array.cancelstatus_arr);
        GameID = detailsBean.getGameID();
        // Status 20 has its own label. Status 16 is labelled from CancelStatus, and every other
        // status from status_arr. Both arrays are indexed from 10, so status 11 reads
        // status_arr[1], and status and CancelStatus must lie within 10 plus the array length.
        tv_order_state.setText(mSate == 20 ? "快速退款中" : mSate != 16 ? array[mSate - 10] : array2[detailsBean.getCancelStatus() - 10]);
        IsPub = detailsBean.getIsPub();

        // 头部标签提示
        ll_biaolei_img_hint.setVisibility(orderDeatilsBean.getOrderType() == 4 ? View.VISIBLE : View.GONE);
        // 保险提示
        ll_hint.setVisibility(detailsBean.getIsBuyInsurance() == 1 ? View.VISIBLE : View.GONE);
        // 等待接单
        if (mSate == 11) {
            // The take-order button and its container show only while the order is waiting to be
            // taken (status 11).
            ll_bottom_right.setVisibility(View.VISIBLE);
            tv_take_order.setVisibility(View.VISIBLE);
        } else {
            tv_take_order.setVisibility(View.GONE);
            ll_bottom_right.setVisibility(View.GONE);
            if (GameID == 100) tv_rune_query.setVisibility(View.GONE);
        }

        // 设置订单标题
        setOrderTitle();
        // IsPub 3 or 4 gives "订单要求", or "陪玩规则" when the game is 100. Every other IsPub gives
        // "代练要求".
        tv_ispub_title.setText((IsPub == 3 || IsPub == 4) && GameID == 100 ? "陪玩规则" : (IsPub == 3 || IsPub == 4) ? "订单要求" : "代练要求");
        // 右上角跟发
        tv_right.setText("跟发");
        // INVISIBLE rather than GONE keeps the header layout in place when the follow-up action is
        // not offered for IsPub 0, 3 or 4.
        tv_right.setVisibility(IsPub == 0 || IsPub == 3 || IsPub == 4 ? View.INVISIBLE : View.VISIBLE);

        // Already hides the status row, and nothing here shows it again.
        if (Already) {
            rl_order_state.setVisibility(View.GONE);
        }

        tv_price.setText(String.valueOf(detailsBean.getPrice()));
        //订单区服
        tv_details_area.setText(Util.getInstance().DistrictTransformation(detailsBean.getGame(), detailsBean.getZone(), detailsBean.getServer()));
        // 时限
        if (detailsBean.getOrderType() == 4) {
            // For order type 4, LevelType2 "21" shows the season end with no suffix. Otherwise a
            // non-empty GbSettleDate is shown as a finish date, and failing both the plain time
            // limit is used.
            if (detailsBean.getLevelType2().equals("21")) {
                tv_details_time_limit.setText("赛季结束");
                txt_limit_end.setText("");
            } else if (!detailsBean.getGbSettleDate().isEmpty()) {
                tv_details_time_limit.setText(TimeUtil.cmTimeFormats(detailsBean.getGbSettleDate()));
                txt_limit_end.setText("完成");
            } else {
                tv_details_time_limit.setText(String.valueOf(detailsBean.getTimeLimit()));
            }
        } else {
            tv_details_time_limit.setText(String.valueOf(detailsBean.getTimeLimit()));
        }

        tv_security_price.setText(String.valueOf(detailsBean.getEnsure1()));
        tv_efficiency_price.setText(String.valueOf(detailsBean.getEnsure2()));
        tv_SerialNo.setText("订单编号：" + detailsBean.getSerialNo());
        tv_release_time.setText("发布时间：" + detailsBean.getCreateDate());
        tv_creat.setText("发单者：" + detailsBean.getCreateUserName());
        tv_current_message.setText(detailsBean.getCurrInfo());
        tv_requirement.setText(detailsBean.getRequire());
        //代练要求有值在显示
        ll_details_requirement.setVisibility(TextUtils.isEmpty(detailsBean.getRequire()) ? View.GONE : View.VISIBLE);
        ll_details_game.setVisibility(TextUtils.isEmpty(detailsBean.getCurrInfo()) ? View.GONE : View.VISIBLE);
        tv_information1.setText("发布订单:" + detailsBean.getPubCount() + "单");
        tv_information2.setText("仲裁介入率:" + detailsBean.getPubCancel());
        tv_information3.setText("结算时间:" + detailsBean.getSettleHour() + "小时内");
        // 展示Tip提示
        ll_order_tip.setVisibility(detailsBean.getShowTip() == 1 ? View.VISIBLE : View.GONE);
        // When isAccepCode is set, the share row, bottom bar and divider are hidden, and no
        // similar orders are searched or loaded.
        ll_share.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);
        ll_order_bottom.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);
        line.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);

        int mFocused = detailsBean.getFocused();
        // Focused stays -1 until details arrive. Afterwards 0 means not followed, and any other
        // value is shown as followed.
        Focused = mFocused;
        tv_focused.setText(mFocused == 0 ? "关注" : "已关注");
        tv_focused.setTextColor(Color.parseColor(Focused == 0 ? "#5190FF" : "#999999"));

        // 相似订单
        if (!isAccepCode) {
            // Games 100 and 156 share one keyword list. Games without a list pass null, so only
            // the zone is searched. This must run before LevelOrderList, which reads the STier and
            // ETier it sets.
            SimilarOrder(GameID == 107 ? Util.keyWord107 : (GameID == 100 || GameID == 156) ? Util.keyWord100 : GameID == 121 ? Util.keyWord121 : GameID == 124 ? Util.keyWord124 : GameID == 125 ? Util.keyWord125 : GameID == 126 ? Util.keyWord126 : null, orderDeatilsBean.getTitle());
            // Recommended orders are loaded only for statuses 11, 12, 13, 15, 16 and 17.
            if (mSate == 11 || mSate == 12 || mSate == 13 || mSate == 15 || mSate == 16 || mSate == 17 ) {
                // 显示推荐订单
                simailarAdapter = new SimilarOrderDetailsAdapter(OrderDetails.this);
                recycleview_similar.setNestedScrollingEnabled(false);//不滑动
                recycleview_similar.setLayoutManager(new LinearLayoutManager(OrderDetails.this, RecyclerView.VERTICAL, false));
                simailarAdapter.setPayClick(new MyClickListener<OrderListBean.LevelOrderListBean>() {
                    @Override
                    public void onClick(OrderListBean.LevelOrderListBean value, int index) {
                        getLevelOrderCheck(value.getSerialNo(), value.getStamp());
                    }
                });
                LevelOrderList(STier, ETier);
            }
        }

        //活动提示显示
        if (!TextUtils.isEmpty(detailsBean.getTags())) {
            ActivityTag();
        } else {
            txt_huodong.setVisibility(View.GONE);
        }
        //关闭加载框
        Util.dismissLoading();
        ChooseAcceptTicket(detailsBean.getSerialNo());
        if (orderDeatilsBean.getIsPub() == 1) {
            // Only IsPub 1 orders ask for an insurance price.
            GetinsurancePrice(detailsBean.getIsGoodOrder() + "", "0", GameID + "");
        }
        int type = SPHelper.getDefaultInt(this, "GAME_TYPE", 1);
        httpGetOrderAdvertising(orderDeatilsBean.getGameID(), type, orderDeatilsBean.getStatus());
        // 零保证金
        setZeroOrderView(detailsBean);
        CheckAcceptSkill(orderDeatilsBean.getSerialNo(),orderDeatilsBean.getGameID()+"");
        CheckAcceptOrderProblem(orderDeatilsBean.getSerialNo(),orderDeatilsBean.getGameID()+"");

    }

    /**
     * The values must be added in the same order as the keys in str, because the two are matched
     * by position. TimeStamp is in seconds.
     */
    public void CheckAcceptSkill(final String Serialno, String GameID){
        String[] str = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token","TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(Serialno + "");
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Bound to DESTROY, so a reply that arrives after the screen is gone never touches its
        // views.
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptSkill",str,list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The skill icon shows only when both ReturnCode and Result are 1. A
                            // reply that cannot be parsed hides it, and a network error leaves it
                            // unchanged.
                            if (jsonObject.getInt("ReturnCode") == 1 && jsonObject.getInt("Result") == 1){
                                jd_jq_im.setVisibility(View.VISIBLE);
                            }else{
                                jd_jq_im.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request layout and key order as CheckAcceptSkill, for a different endpoint.
     */
    public void CheckAcceptOrderProblem(final String Serialno, String GameID){
        String[] str = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token","TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(Serialno + "");
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptOrderProblem",str,list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The order-problem icon shows only when both ReturnCode and Result
                            // are 1. A reply that cannot be parsed hides it.
                            if (jsonObject.getInt("ReturnCode") == 1 && jsonObject.getInt("Result") == 1){
                                jd_jq_im2.setVisibility(View.VISIBLE);
                            }else{
                                jd_jq_im2.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im2.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void setZeroOrderView(OrderDeatilsBean detailsBean) {
        // This does nothing unless the order is a zero-deposit order. Otherwise both deposit rows
        // and their dividers give way to a single row with the struck-out original total.
        if (!ZeroOrder) return;
        rl_safety.setVisibility(View.GONE);
        rl_efficiency.setVisibility(View.GONE);
        rl_zero_bzj.setVisibility(View.VISIBLE);
        // The two deposits are added as numbers before the empty string turns the sum into text,
        // so deposits of 10 and 5 show as "15元", not "105元".
        String is = detailsBean.getEnsure1() + detailsBean.getEnsure2() + "";
        txt_org_price.setText(is + "元");
        view_line1.setVisibility(View.GONE);
        view_line2.setVisibility(View.GONE);
        // setFlags replaces every flag on the paint, leaving only anti-aliasing and strike-through
        // so the original deposit is drawn crossed out.
        txt_org_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_take_order.setText(ZeroOrder ? "免保证金接单" : "接手订单");
    }

    /**
     * 关键字搜索
     */
    private void SimilarOrder(String[] strArr, String mTitle) {
        LogUtil.e("搜索:" + mTitle);
        // A null array means the game has no keyword list. Matching is skipped, and SearchStrs,
        // STier and ETier keep their earlier values. When strArr is not null, screenReulst must
        // already be a list.
        if (strArr != null) {
            screenReulst.clear();
            SearchStrs = "";
            STier = "";
            ETier = "";
            for (String s : strArr) {
                int index = mTitle.indexOf(s);
                if (index != -1) {
                    // At most two keywords are kept, in array order. A keyword found twice in the
                    // title is added twice, so a title holding one keyword twice gives STier and
                    // ETier the same value.
                    if (screenReulst.size() < 2) screenReulst.add(s);
                    if (screenReulst.size() >= 2) break;
                    if (mTitle.indexOf(s, index + 1) != -1) screenReulst.add(s);
                }
            }
            if (screenReulst.size() != 0) {
                // The first kept keyword becomes STier and the last becomes ETier. With only one
                // match, ETier stays empty.
                for (String s1 : screenReulst) {
                    if (TextUtils.isEmpty(SearchStrs)) {
                        SearchStrs = s1;
                        STier = s1;
                        continue;
                    }
                    ETier = s1;
                    SearchStrs += " " + s1;
                }
            } else {
                SearchStrs = "";
                STier = "";
                ETier = "";
            }

        }
        // With no keyword match and a non-empty zone, the zone alone becomes the search text.
        // Otherwise the zone is appended after a space.
        if ("".equalsIgnoreCase(SearchStrs) && !orderDeatilsBean.getZone().equals("")) {
            SearchStrs = orderDeatilsBean.getZone();
        } else {
            SearchStrs += " " + orderDeatilsBean.getZone();
        }
        LogUtil.e("SearchStrs:" + SearchStrs + "\tSTier:" + STier + "\tETier:" + ETier);

    }


    private void getFollowInvoiceBean() {
        followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setGameID(GameID+"");
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());
        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        followInvoiceBean.setFollowType(2);
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        // IsPub 1 enters the follow-up screen as type 1 and every other IsPub as type 2. IsPub 3
        // or 4 opens SugPriceActivity with type 4, and all others with type 3.
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 1?1:2);
        Intent intent = new Intent(this, SugPriceActivity.class)
                .putExtra("type", orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4 ? 4 : 3)
                .putExtra("bean",followInvoiceBean);
        // The result comes back under request code 17.
        startActivityForResult(intent, 17);
    }

}
