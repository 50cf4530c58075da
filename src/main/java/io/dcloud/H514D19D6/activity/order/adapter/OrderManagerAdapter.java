/*
 * Binds each order row of an order-management list and runs the network actions its buttons
 * trigger. Rows split on the IsTG flag: IsTG equal to 1 gets a reduced layout, and every other row
 * gets the full set of timers, tags, insurance, sharing, top-up and price-raise controls. Button
 * clicks feed a chain of asynchronous calls. getLevelOrderDetail fetches the order and, from its
 * type argument, hands off to share, AddPrice, the photo-upload screen or the bounty screenshot
 * flow. The fields SerialNo and shareOrderBean carry state between the share dialog callbacks, so
 * ShareOrder must succeed before share or getShareOrderContent read them.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.BountyMissionBillActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.OrderPriceUp;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.CmtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.QuickQusionPopwindow;
import io.dcloud.H514D19D6.view.dialog.InsBuyDialog;
import io.dcloud.H514D19D6.view.dialog.MarkupDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderListShareDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Each bind rewires every click listener on the recycled row. That way a view that is reused for
 * another order never fires actions for the order it showed before.
 */
public class OrderManagerAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean> {
    /**
     * Holds the serial number of the order whose share button was last tapped. chooseClickListener
     * reads it later, after the share dialog returns a choice, so it must be set before ShareOrder
     * is called.
     */
    String SerialNo;
    private List<CmtEntity> cmtEntities;
    /**
     * Reset at the start of rewardDetail2 and set when any bounty detail entry has OrderType 12.
     * This decides whether the flow goes to the bounty mission screen or on to judgeFristPic.
     */
    private boolean haveRate;
    private BaseActivity mContext;
    private FragmentManager manager;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick2;
    private MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick3;
    private MyClickListener<TagsBean.ResultBean> mTagClick;
    private List<String> screenReulst;
    private List<TagsBean.ResultBean> mTageList;
    /**
     * Selects which set of controls each row shows. The branches compare it against 0 and 1, and
     * it is also passed to the detail, photo, markup and share screens.
     */
    private int IsPublish = 0;
    private int home_color_blu;
    private int home_color_org;
    private int home_color_red;
    /**
     * These arrays are indexed by code minus 10. For example, status 13 reads statusArr[3]. Any
     * status or cancel code must therefore be at least 10 and within the array length when it
     * reaches these lookups.
     */
    private String[] statusArr;
    private String[] statusArr2;
    private String[] cancelstatus_arr;
    private String SearchStrs = "";
    /**
     * When false, the ll_status block is made INVISIBLE rather than GONE. The row keeps its
     * height, but the function buttons disappear.
     */
    private boolean showFbtn = true;
    private boolean haveFristPic;
    /**
     * Records the serial numbers whose bounty RecyclerView has already received item decorations.
     * It stops a rebind from stacking a second set of decorations for the same order.
     */
    private List<String> addSerialNos = new ArrayList<>();

    /**
     * Loads the status label arrays and the three home colors once, so handleData does not query
     * resources on every bind.
     */
    public OrderManagerAdapter(BaseActivity mContext, int IsPublish, FragmentManager manager) {
        this.mContext = mContext;
        this.IsPublish = IsPublish;
        this.manager = manager;
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        statusArr2 = mContext.getResources().getStringArray(R.array.truseeshipa_state);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);
        home_color_blu = mContext.getResources().getColor(R.color.home_color_blu);
        home_color_red = mContext.getResources().getColor(R.color.home_color_red);
        home_color_org = mContext.getResources().getColor(R.color.home_color_org);
    }

    /**
     * Runs the same initialization as the three-argument constructor. The orderDeatilsBean
     * argument is not stored.
     */
    public OrderManagerAdapter(BaseActivity mContext, int IsPublish, FragmentManager manager, OrderDeatilsBean orderDeatilsBean) {
        this.mContext = mContext;
        this.IsPublish = IsPublish;
        this.manager = manager;
        statusArr = mContext.getResources().getStringArray(R.array.status_arr);
        statusArr2 = mContext.getResources().getStringArray(R.array.truseeshipa_state);
        cancelstatus_arr = mContext.getResources().getStringArray(R.array.cancelstatus_arr);
        home_color_blu = mContext.getResources().getColor(R.color.home_color_blu);
        home_color_red = mContext.getResources().getColor(R.color.home_color_red);
        home_color_org = mContext.getResources().getColor(R.color.home_color_org);
    }

    public void setShowFunctionBtn(boolean show) {
        showFbtn = show;
    }

    private int mIsPub = 0;
    private List<String> mPos;

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    /**
     * Copies the R.array.pos string array into a new mutable list each time it is called,
     * replacing any earlier list.
     */
    public void setPos() {
        String[] posArray = mContext.getResources().getStringArray(R.array.pos);
        mPos = new ArrayList<>();
        for (String data : posArray) {
            mPos.add(data);
        }
    }

    public void setTagList(List<TagsBean.ResultBean> tagList) {
        this.mTageList = tagList;
        notifyDataSetChanged();
    }

    /**
     * Stores the cancel comments that Reminder looks up by order serial number. It then rebinds
     * every row so the hint lines appear at once.
     */
    public void setCmtList(List<CmtEntity> list) {
        this.cmtEntities = list;
        notifyDataSetChanged();
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_order_manager;
    }

    /**
     * Rows with IsTG equal to 1 take the first branch and all others take the second. Views shared
     * by both layouts have their visibility set in whichever branch runs, because a recycled
     * holder may keep the state of a different kind of row.
     */
    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, LevelOrderList.LevelOrderListBean data, State state) {
        ImageView imageViewSpecial = viewHolder.getView(R.id.img_special);
        TextView tv_order_title_head = viewHolder.getView(R.id.tv_order_title_head);
        TextView tv_order_title = viewHolder.getView(R.id.tv_order_title);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        RelativeLayout rl = viewHolder.getView(R.id.rl);
        TextView tv_gc = viewHolder.getView(R.id.tv_gc);
        TextView tv_constituency = viewHolder.getView(R.id.tv_constituency);
        TextView txt_policy_sn = viewHolder.getView(R.id.tv_Policy_sn);
        TextView txt_policy_state = viewHolder.getView(R.id.tv_Policy_state);
        TextView tv_complete1 = viewHolder.getView(R.id.tv_complete1);
        LinearLayout ll_similar = viewHolder.getView(R.id.ll_similar);
        TextView tv_browsenum = viewHolder.getView(R.id.tv_browsenum);
        TextView tv_leavetime = viewHolder.getView(R.id.tv_leavetime);
        RelativeLayout rl_time = viewHolder.getView(R.id.rl_time);
        TextView tv_hint = viewHolder.getView(R.id.tv_hint);
        LinearLayout ll_insBuy = viewHolder.getView(R.id.ll_insbuy);
        LinearLayout ll_upup = viewHolder.getView(R.id.ll_upup);
        LinearLayout ll_share = viewHolder.getView(R.id.ll_share);
        LinearLayout ll_price_up = viewHolder.getView(R.id.ll_price_up);
        LinearLayout ll_status = viewHolder.getView(R.id.ll_status);
        LinearLayout ll_ranking = viewHolder.getView(R.id.ll_ranking);
        RelativeLayout rl_hide_time = viewHolder.getView(R.id.rl_hide_time);
        TextView txt_hide_time = viewHolder.getView(R.id.txt_hide_time);
        ImageView iv_hind_quesion = viewHolder.getView(R.id.iv_hind_quesion);
        // Runs before the IsTG split, so the hide-time block follows the same rule for both kinds
        // of row.
        showHideTime(data, rl_hide_time, txt_hide_time, iv_hind_quesion);
        TextView tv_share = viewHolder.getView(R.id.tv_share);
        LinearLayout ll_go_fb = viewHolder.getView(R.id.ll_go_fb);
        TextView tv_similar = viewHolder.getView(R.id.tv_similar);
        TextView tv_ranking = viewHolder.getView(R.id.tv_ranking);
        MyTextView mts1 = viewHolder.getView(R.id.txt_huodong);
        MyTextView mts2 = viewHolder.getView(R.id.txt_huodong2);
        TextView tvTime = viewHolder.getView(R.id.tv_time);
        ImageView iv_vip_tag = viewHolder.getView(R.id.iv_vip_tag);
        //vip价vip标
        iv_vip_tag.setVisibility(data.getVIPCardID() != 0 ? View.VISIBLE : View.GONE);
        //封神价标
        imageViewSpecial.setVisibility(data.getSpecialPriceId() > 0 ? View.VISIBLE : View.GONE);

        // The bounty strip is bound for every row before the branch. It shows only when the order
        // has a reward amount and a non-empty reward list.
        RelativeLayout rlBounty = viewHolder.getView(R.id.rl_bounty);
        RecyclerView recyclerBounty = viewHolder.getView(R.id.recyclerView);
        TextView txtBountyState = viewHolder.getView(R.id.txt_bounty_state);
        setBountyView(rlBounty, recyclerBounty, txtBountyState, data, position);

        // For IsTG rows, the countdown, top-up, pay, share, similar, insurance, ranking,
        // completion, browse count, remaining time and hint views are hidden first. Only the
        // price-raise and similar controls are turned back on below, by status.
        if (data.getIsTG() == 1) {//托管显示
            rl_time.setVisibility(View.GONE);
            ll_upup.setVisibility(View.GONE);
            ll_go_fb.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            ll_similar.setVisibility(View.GONE);
            ll_insBuy.setVisibility(View.GONE);
            ll_ranking.setVisibility(View.GONE);
            tv_complete1.setVisibility(View.GONE);
            tv_browsenum.setVisibility(View.GONE);
            tv_leavetime.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);

            LogUtil.e("托管状态:" + data.getStatus());
            String status;
            // The price-raise control is shown only for statuses 10 and 11. Its click goes to
            // mPayClick3 instead of the internal AddPrice flow that non-IsTG rows use.
            ll_price_up.setVisibility(data.getStatus() == 11 || data.getStatus() == 10 ? View.VISIBLE : View.GONE);

            // Maps the policy status string to a label. "10" through "13" have fixed texts, and
            // any other value leaves the label empty while still showing the policy number line.
            if (!TextUtils.isEmpty(data.getPolicySerialNo())) {
                //订单有保险，需要显示
                String policySatus = data.getPolicyStatus();
                if (policySatus.equals("10")) {
                    status = "账号保障中";
                } else if (policySatus.equals("11")) {
                    status = "理赔申请中";
                } else if (policySatus.equals("12")) {
                    status = "已理赔";
                } else if (policySatus.equals("13")) {
                    status = "账号保障已结束";
                } else {
                    status = "";
                }
                txt_policy_state.setText(status);
                txt_policy_sn.setText("保单号：" + data.getPolicySerialNo());
                txt_policy_sn.setVisibility(View.VISIBLE);
                txt_policy_state.setVisibility(View.VISIBLE);
            } else {
                txt_policy_sn.setVisibility(View.GONE);
                txt_policy_state.setVisibility(View.GONE);
            }

            Util.getInstance().setTuogDraw(mContext, tv_order_title_head, tv_order_title, data.getTitle());
            //订单标题和托管标签
            TextView tv_state = viewHolder.getView(R.id.tv_state);
            int Status = data.getStatus();
            // IsTG rows read their label from statusArr2 at index status minus 10. Statuses 10,
            // 11, 13 and 17 are drawn in the red hint color; all others use the content color.
            tv_state.setText(statusArr2[data.getStatus() - 10]);
            tv_state.setTextColor(Status == 10 || Status == 11 || Status == 13 || Status == 17 ? ContextCompat.getColor(mContext, R.color.text_color_red_hint) : ContextCompat.getColor(mContext, R.color.text_color_content));

            //价格
            String priceMsg = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
            // Builds the display string, for example price 25 becomes "¥ 25.00". priceStr is the
            // bare "25". Both go to Util.getTextSpan with an 18sp size. Since the price is
            // concatenated to "", the isEmpty check never yields "0".
            String priceStr = TextUtils.isEmpty("" + data.getPrice()) ? "0" : "" + data.getPrice();
            tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceMsg, priceStr));
            // Whole-row taps on IsTG rows go to mPayClick2. Non-IsTG rows use mPayClick instead. A
            // null listener makes the tap a no-op.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick2 == null)
                        return;

                    mPayClick2.onClick(data, position);
                }
            });

            tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));

            //找相似/再来一单
            if (data.getStatus() == 12 || data.getStatus() == 14) {
                // Only statuses 12 and 14 bring back the similar control, relabelled "再来一单". For
                // other statuses it stays hidden from the reset above, so its click listener
                // cannot fire.
                LogUtil.e("托管:" + data.getStatus());
                ll_similar.setVisibility(View.VISIBLE);
                tv_similar.setText("再来一单");
            }

            // Builds a SelectCacheModel describing a new order like this one, saves it as JSON in
            // SPHelper under SelectCacheModel.CACHNAME, and opens MainActivity with jumpOrder set
            // and tag 1. The receiving screen reads the cached selection from there.
            ll_similar.setOnClickListener(v -> {
                LogUtil.e("托管点击");
                AreaEntity areaEntity = new AreaEntity(data.getServer(), data.getZoneServerID(), data.getZone(), data.getServer(), 0, 0, 0, 0);
                SelectCacheModel selectCacheModel = new SelectCacheModel();
                selectCacheModel.setAreaEntity(areaEntity);
                // The first three characters of ZoneServerID are used as the game id, so the id
                // must be at least three characters long. This id also drives the game "100" title
                // checks below.
                String game_id = data.getZoneServerID().substring(0, 3);
                selectCacheModel.setGameId(game_id);
                selectCacheModel.setGameName(data.getGame());
                String gamestr = data.getGame();
                int levelType = data.getLevelType();
                String titleTypeId = "";
                // Picks the order-type text. Games containing "魔兽" always get "等级". Games
                // containing "火影" get "任务/日常" only when levelType is 10. Everything else maps
                // levelType 10 through 18 to fixed names, and 19, 21 and unknown values map to an
                // empty string.
                if (data.getGame().contains("魔兽")) {
                    gamestr = "等级";
                } else if (data.getGame().contains("火影") && levelType == 10) {
                    gamestr = "任务/日常";
                } else {
                    switch (levelType) {
                        case 10:
                            gamestr = "排位赛";
                            break;
                        case 11:
                            gamestr = "晋级赛";
                            break;
                        case 12:
                            gamestr = "定位赛";
                            break;
                        case 13:
                            gamestr = "巅峰赛";
                            break;
                        case 15:
                            gamestr = "荣耀战力";
                            break;
                        case 16:
                            gamestr = "代币";
                            break;
                        case 17:
                            gamestr = "宝典";
                            break;
                        case 18:
                            gamestr = "峡谷之巅";
                            break;
                        case 19:
                            gamestr = "";
                            break;
                        case 20:
                            gamestr = "";
                            break;
                        case 21:
                            gamestr = "";
                            break;
                        default:
                            gamestr = "";
                    }
                }

                // The title checks run after the levelType mapping and can override it. Any match
                // sets titleTypeId and clears gamestr. For example, a non-"100" game titled with
                // "陪练" and "星" but no "场" becomes "陪练段位".
                if (game_id.equals("100") && data.getTitle().contains("陪练") && data.getTitle().contains("定位赛")) {//陪练定位赛
                    titleTypeId = "陪练定位赛";
                    gamestr = "";
                } else if (game_id.equals("100") && data.getTitle().contains("陪练") && data.getTitle().contains("场")) {//陪练场次
                    titleTypeId = "陪练场次";
                    gamestr = "";
                } else if (data.getTitle().contains("陪练") && data.getTitle().contains("星") && !data.getTitle().contains("场")) {//陪练段位（不说哪个游戏）
                    titleTypeId = "陪练段位";
                    gamestr = "";
                } else if (data.getTitle().contains("陪练") && data.getTitle().contains("场")) {
                    titleTypeId = "陪练场次";//"陪练"内容里有“场”，就是陪练
                    gamestr = "";
                }

                // A non-empty gamestr gives orderType 1 and a label such as "X  Z · S 排位赛".
                // Otherwise the title type is appended and orderType is 2. Both names are also
                // stored separately on the model.
                if (!gamestr.equals("")) {
                    String gamestr2 = data.getGame() + "  " + data.getZone() + " · " + data.getServer() + " " + gamestr;
                    selectCacheModel.setGamestr(gamestr2);
                    selectCacheModel.setOrderType(1);
                } else {
                    String gamestr2 = data.getGame() + "  " + data.getZone() + " · " + data.getServer() + " " + titleTypeId;
                    selectCacheModel.setGamestr(gamestr2);
                    selectCacheModel.setOrderType(2);
                }
                selectCacheModel.setGameTypeName(gamestr);
                selectCacheModel.setOrderTypeName(titleTypeId);

                SPHelper.putFixedString(mContext, SelectCacheModel.CACHNAME, GsonTools.createGsonString(selectCacheModel));
                mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("jumpOrder", true).putExtra("tag", 1));
                // Position -11 is passed instead of the row index, so the receiving listener can
                // tell this call apart from a row tap. mPayClick is called without a null check,
                // so setPayClick must have been called before this control is tapped.
                mPayClick.onClick(data, -11);
            });

            // Price-raise on IsTG rows is delegated to mPayClick3 with the real row position.
            // Without that listener the tap does nothing.
            ll_price_up.setOnClickListener(v -> {
                if (mPayClick3 == null)
                    return;

                mPayClick3.onClick(data, position);
            });

            // The actor name is shown in the highlight color. Tapping it copies the bare name, not
            // the "角色：" prefix, to the clipboard.
            tv_gc.setText("角色：" + data.getActor());
            Util.setTextColor(tv_gc, data.getActor(), "#38A3EB");
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Util.setClipboard(mContext, data.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });
            tv_gc.setVisibility(View.VISIBLE);
        } else {//非托管显示
            // Non-IsTG rows. Here Status 19 is the pending-payment state, which swaps the similar
            // and share controls for modify and cancel actions and shows the pay button.
            int payTimeSecond = data.getSeconds();
            int IsPub = data.getIsPub();
            // The countdown starts only for a pending-payment order with seconds left. The timer
            // is created on each bind and is not tied to the holder, and on finish it asks the
            // server to delete the order.
            if (data.getStatus() == 19 && payTimeSecond > 0) {
                rl_time.setVisibility(View.VISIBLE);
                new CountDownTimer((long) (payTimeSecond * 1000), 1000) {
                    @Override
                    public void onTick(long l) {
                        // Formats the remaining time as zero-padded minutes and seconds under a
                        // fixed "00:" hour field. For example, l = 605000 gives time 605, minute
                        // 10 and second 5, so the text is "00:10:05后取消". Minutes over 59 are not
                        // folded into the hour field.
                        long time = l / 1000;
                        long minute = time / 60;
                        int second = (int) (time % 60);

                        if (minute >= 10 && second >= 10) {
                            tvTime.setText("00:" + minute + ":" + second + "后取消");
                        } else if (minute >= 10 && second < 10) {
                            tvTime.setText("00:" + minute + ":" + "0" + second + "后取消");
                        } else if (minute < 10 && second >= 10) {
                            tvTime.setText("00:" + "0" + minute + ":" + second + "后取消");
                        } else if (minute < 10 && second < 10) {
                            tvTime.setText("00:" + "0" + minute + ":" + "0" + second + "后取消");
                        }
                    }

                    // When the countdown ends, the timer row is hidden and delOrder sends the
                    // self-delete request. The list itself is not refreshed here.
                    @Override
                    public void onFinish() {
                        rl_time.setVisibility(View.GONE);
                        delOrder(data.getSerialNo());
                    }
                }.start();
            } else {
                rl_time.setVisibility(View.GONE);
            }

            //求标签数据
            data.getTags();
            // Decides whether the buy-insurance control is visible from the order's start date and
            // status, and wires its click.
            setInsBtn(ll_insBuy, data.getStartDate(), data);

            String status;
            if (!TextUtils.isEmpty(data.getPolicySerialNo())) {
                //订单有保险，需要显示
                String policySatus = data.getPolicyStatus();
                if (policySatus.equals("10")) {
                    status = "账号保障中";
                } else if (policySatus.equals("11")) {
                    status = "理赔申请中";
                } else if (policySatus.equals("12")) {
                    status = "已理赔";
                } else if (policySatus.equals("13")) {
                    status = "账号保障已结束";
                } else {
                    status = "";
                }
                txt_policy_state.setText(status);
                txt_policy_sn.setText("保单号：" + data.getPolicySerialNo());
                txt_policy_sn.setVisibility(View.VISIBLE);
                txt_policy_state.setVisibility(View.VISIBLE);
            } else {
                txt_policy_sn.setVisibility(View.GONE);
                txt_policy_state.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the button bar's space so rows stay the same height when showFbtn is
            // false.
            ll_status.setVisibility(showFbtn ? View.VISIBLE : View.INVISIBLE);

            RecyclerView recyclerView = viewHolder.getView(R.id.recy_icons);
            // Fills the prefix icon list and the title through OrderPrefixTagUtil with mode 2.
            // This branch does not call setTuogDraw, which the IsTG branch uses for its title.
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, mContext, recyclerView, null, data, null, null, null, tv_order_title, false);

            TextView tv_state = viewHolder.getView(R.id.tv_state);
            int Status = data.getStatus();
            int cancelStatus = data.getCancelStatus();
            //浏览量
            if (IsPublish == 1 && data.getIsPub() == 1 && Status == 11) {
                // The browse count appears only for IsPublish 1, IsPub 1 and status 11. An empty
                // count shows as "0".
                tv_browsenum.setText("浏览量 " + (TextUtils.isEmpty(data.getBrowseNum()) ? "0" : data.getBrowseNum()));
                tv_browsenum.setVisibility(View.VISIBLE);
            }

            // Status 16 reads cancelstatus_arr at index CancelStatus minus 10. For example,
            // CancelStatus 12 gives index 2. Statuses 19 and 20 have fixed texts, and every other
            // status indexes statusArr.
            if (Status == 19) {//待付款
                tv_state.setText("待付款");
            } else if (Status == 20) {
                tv_state.setText("快速退款中");
            } else if (Status == 16) {
                tv_state.setText(cancelstatus_arr[data.getCancelStatus() - 10]);
            } else {
                tv_state.setText(statusArr[data.getStatus() - 10]);
            }

            // Red marks only rows whose Overdays string is exactly "-99". Overdays must be
            // non-null because equals is called on it.
            tv_state.setTextColor(data.getOverdays().equals("-99") ? ContextCompat.getColor(mContext, R.color.text_color_red_hint) : ContextCompat.getColor(mContext, R.color.text_color_content));

            tv_gc.setText("角色：" + data.getActor());
            Util.setTextColor(tv_gc, data.getActor(), "#38A3EB");
            tv_leavetime.setText("剩余时间：" + data.getLeaveTime());
            // LevelType 21 always hides the remaining-time line here. The status rules below may
            // hide it again but never show it for type 21, because that else branch only sets GONE
            // or VISIBLE by status.
            tv_leavetime.setVisibility(data.getLevelType() == 21 ? View.GONE : View.VISIBLE);
            tv_complete1.setText("完成时间：" + data.getEndDate());
            tv_gc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Util.setClipboard(mContext, data.getActor());
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
            });

            //待付款订单
            if (Status == 19) {
                // Pending payment replaces the remaining-time line with the pay-now control.
                tv_leavetime.setVisibility(View.GONE);
                ll_go_fb.setVisibility(View.VISIBLE);
            } else {
                ll_go_fb.setVisibility(View.GONE);
                // Status 17, or status 16 with cancel codes 12, 15 or 16, shows the completion
                // time instead of the remaining time. For IsPublish 0 the actor line becomes
                // INVISIBLE, keeping its space. Status 11 hides the remaining time in the other
                // case.
                if (Status == 17 || (Status == 16 &&
                        (cancelStatus == 12 || cancelStatus == 15 || cancelStatus == 16))) {
                    if (IsPublish == 0) {
                        tv_gc.setVisibility(View.INVISIBLE);
                    } else {
                        tv_gc.setVisibility(View.VISIBLE);
                    }
                    tv_leavetime.setVisibility(View.GONE);
                    tv_complete1.setVisibility(View.VISIBLE);
                } else {
                    tv_complete1.setVisibility(View.GONE);
                    tv_gc.setVisibility(View.VISIBLE);
                    tv_leavetime.setVisibility(Status == 11 ? View.GONE : View.VISIBLE);
                }
            }

            //求订单显示活动标签
            String tagsStr = data.getTagsTxt();
            // Any failure while parsing or inserting tags hides both tag views rather than leaving
            // partial content.
            try {
                mts1.setTxtColor("#DE4C4E");
                mts2.setTxtColor("#DE4C4E");
                if (TextUtils.isEmpty(tagsStr)) {
                    mts1.setVisibility(View.GONE);
                    mts2.setVisibility(View.GONE);
                } else {
                    ArrayList<KeyBean> tags = new ArrayList<>();
                    String tags_titale = "";
                    // TagsTxt is "|"-separated entries of "text,hidden". For example, "A,x|B"
                    // yields KeyBean(A,x) and KeyBean(B,"") with the title "A B ". Anything after
                    // a second comma in an entry is dropped.
                    String[] tagData = tagsStr.split("\\|");
                    if (tagData.length > 0) {
                        for (int i = 0; i < tagData.length; i++) {
                            String[] tagSubHideData = tagData[i].split(",");
                            if (tagSubHideData.length >= 2) {
                                tags.add(new KeyBean(tagSubHideData[0], tagSubHideData[1]));
                            } else {
                                tags.add(new KeyBean(tagSubHideData[0], ""));
                            }

                            tags_titale += tagSubHideData[0] + " ";
                        }
                    }
                    // Removes the single trailing space added after the last tag name.
                    if (tags_titale.length() > 0) {
                        tags_titale = tags_titale.substring(0, tags_titale.length() - 1);
                    }

                    if (tags.size() > 0) {
                        // Tags go into mts2 when the completion-time line is visible and into mts1
                        // otherwise. This relies on tv_complete1's visibility having been set
                        // above. A tapped tag with non-empty hidden content opens BaseWebActivity
                        // with that content and the tag text.
                        if (tv_complete1.getVisibility() == View.VISIBLE) {
                            mts1.setVisibility(View.GONE);
                            mts2.setVisibility(View.VISIBLE);
                            mts2.insertData(tags_titale, "", tags, new MyTextView.OnClick() {
                                @Override
                                public void OnClick(int position, KeyBean keyBean) {
                                    if (!TextUtils.isEmpty(keyBean.getHide_content())) {
                                        //超链
                                        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean(keyBean.getContent() + "", keyBean.getHide_content() + "")));
                                    }
                                }
                            });
                        } else {
                            mts1.setVisibility(View.VISIBLE);
                            mts2.setVisibility(View.GONE);
                            mts1.insertData(tags_titale, "", tags, new MyTextView.OnClick() {
                                @Override
                                public void OnClick(int position, KeyBean keyBean) {
                                    if (!TextUtils.isEmpty(keyBean.getHide_content())) {
                                        //超链
                                        mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean(keyBean.getContent() + "", keyBean.getHide_content() + "")));
                                    }
                                }
                            });
                        }
                    } else {
                        mts1.setVisibility(View.GONE);
                        mts2.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                mts1.setVisibility(View.GONE);
                mts2.setVisibility(View.GONE);
                ex.printStackTrace();
            }

            // Runs after tag placement. When neither time line is shown, both tag views are hidden
            // regardless of what was inserted.
            if (tv_leavetime.getVisibility() == View.GONE && tv_complete1.getVisibility() == View.GONE) {
                mts1.setVisibility(View.GONE);
                mts2.setVisibility(View.GONE);
            }

            //价格
            String priceMsg = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
            // Same price formatting as the IsTG branch. For example, price 8 shows "¥ 8.00".
            String priceStr = TextUtils.isEmpty("" + data.getPrice()) ? "0" : "" + data.getPrice();
            tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceMsg, priceStr));
            // Row taps go to mPayClick with the real position. A null listener ignores the tap.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null)
                        return;

                    mPayClick.onClick(data, position);
                }
            });

            // Shows this order's cancel comment, if setCmtList supplied one, in the hint line.
            Reminder(tv_hint, data);

            //区服
            viewHolder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));

            // GameID is the three-character prefix of ZoneServerID. It is passed to
            // SimilarOrderActvity and parsed as an int for the ranking screen, so it must be
            // numeric when the ranking control is tapped.
            String GameID = data.getZoneServerID().substring(0, 3);

            //梯队排行榜,求满足条件的订单
            if (IsPublish == 0 && Status == 12 && Util.getInstance().isShowDobRowEnter(GameID
                    , data.getTitle(), data.getLevelType() + "", data.getOrderType())) {
                // The ranking entry needs IsPublish 0, status 12 and Util.isShowDobRowEnter to
                // accept the game id, title, level type and order type.
                tv_ranking.setVisibility(View.VISIBLE);
            } else {
                tv_ranking.setVisibility(View.GONE);
            }

            // Uses a 700 ms OnMultiClickListener interval. The click listener is set even when the
            // ranking text is hidden.
            viewHolder.getView(R.id.ll_ranking).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    mContext.startActivity(new Intent(mContext, NewDoubleRowActivity.class).putExtra("gameid", Integer.parseInt(GameID)));
                }
            });

            //（已提交）待付款状态，修改订单，取消订单逻辑
            if (Status == 19) {//状态为待付款
                //订单修改逻辑
                ll_similar.setVisibility(View.VISIBLE);
                //订单取消逻辑
                ll_share.setVisibility(View.VISIBLE);
                // The same two controls are reused as "修改订单" and "取消订单". Their click handlers
                // below check Status 19 first and route to listener2 and listener instead of the
                // similar and share actions.
                tv_similar.setText("修改订单");
                tv_share.setText("取消订单");
            } else {
                // For other statuses, the labels depend on IsPublish: "找相似" for 0 and "再来一单" for
                // 1. IsPublish 1 with status 11 hides both controls.
                tv_share.setText("分享");
                tv_similar.setText(IsPublish == 0 ? "找相似" : "再来一单");
                ll_share.setVisibility(IsPublish == 1 && Status == 11 ? View.GONE : View.VISIBLE);
                ll_similar.setVisibility(IsPublish == 1 && Status == 11 ? View.GONE : View.VISIBLE);
            }

            //上上
            ll_upup.setVisibility(IsPublish == 1 && data.getIsPub() != 4 && data.getIsPub() != 0 && Status == 11 ? View.VISIBLE : View.GONE);
            // Top-up needs IsPublish 1, status 11 and an IsPub other than 0 or 4. Price-raise
            // needs only IsPublish 1 and status 11.
            ll_price_up.setVisibility(IsPublish == 1 && Status == 11 ? View.VISIBLE : View.GONE);
            // Records the "upup" analytics event, then asks the server to move the order up.
            // GoTop's response decides whether to offer a price raise or a share.
            ll_upup.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "upup");
                    GoTop(data.getSerialNo());
                }
            });

            // Shows the loading dialog, then fetches the order detail with type 2. Any type other
            // than 11, 3 or 1 falls through to AddPrice, which dismisses the loading when it
            // finishes.
            ll_price_up.setOnClickListener(new OnMultiClickListener(800) {
                @Override
                public void onMultiClick(View v) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "price_up");
                    Util.showDialog(manager);
                    getLevelOrderDetail(data.getSerialNo(), IsPublish, -1, 2, "", null, 0);
                }
            });

            //找相似
            viewHolder.getView(R.id.ll_similar).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    // For status 19 this is the modify action and returns without the analytics
                    // event. If listener2 is unset the tap does nothing.
                    if (Status == 19) {//修改订单
                        if (listener2 != null) {
                            listener2.onModifyOrderClick(data);
                        }
                        return;
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetail_FindSimilar");
                    // SearchStrs is reset to empty for IsPub 3. Otherwise it is filled from the
                    // title keywords before the similar-order screen opens.
                    if (IsPublish == 0) {
                        if (data.getIsPub() == 3) {
                            SearchStrs = "";
                        } else {
                            // Joins the keywords from Util.SimilarOrder with single spaces onto
                            // SearchStrs. For example, ["a","b"] becomes "a b" when SearchStrs
                            // starts empty.
                            screenReulst = Util.getInstance().SimilarOrder(Util.keyWord107, data.getTitle());
                            if (screenReulst.size() > 0) {
                                for (String item : screenReulst) {
                                    if (TextUtils.isEmpty(SearchStrs)) {
                                        SearchStrs = item;
                                    } else {
                                        SearchStrs = SearchStrs + " " + item;
                                    }
                                }
                            } else {
                                SearchStrs = "";
                            }
                        }

                        mContext.startActivity(new Intent(mContext, SimilarOrderActvity.class)
                                .putExtra("SearchStrs", SearchStrs)
                                .putExtra("GameID", GameID)
                                .putExtra("IsPub", IsPub)
                                .putExtra("SourceOrder", data.getTitle()));
                        // SearchStrs is a field that the loop appends to, so it is cleared after
                        // launch. Otherwise the next tap would prefix the old keywords.
                        SearchStrs = "";
                    } else {
                        // For IsPublish 1, the "再来一单" action is delegated to mPayClick with
                        // position -1. mPayClick must be set before this control is tapped.
                        mPayClick.onClick(data, -1);
                    }
                }
            });

            //分享/取消订单
            viewHolder.getView(R.id.ll_share).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    // For status 19 this control cancels through listener. For other statuses it
                    // stores the serial number in the SerialNo field before ShareOrder, because
                    // chooseClickListener reads that field once the share dialog returns.
                    if (Status == 19) {//取消订单
                        if (listener != null) {
                            listener.onDelOrderClick(data.getSerialNo());
                        }
                        return;
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetail_Share");
                    SerialNo = data.getSerialNo();
                    ShareOrder(SerialNo, data.getIsPub(), data.getHasTrends());
                }
            });

            //立即支付
            ll_go_fb.setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View v) {
                    // Pay-now is fully delegated to listener3 and does nothing if it is unset.
                    if (listener3 != null) {
                        listener3.onReleaseOrderClick(data);
                    }
                }
            });

        }
    }

    //删除订单
    private void delOrder(String SerialNo) {
        // Sends the self-delete request with an empty second argument. The reply's Result is read
        // but not acted on, and errors are ignored.
        Http.LevelOrderDelSelf(SerialNo, "", new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (result != null && !TextUtils.isEmpty(result)) {
                    LogUtil.e("待付款取消订单订单:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getInt("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Callbacks for cancel, modify and pay-now on pending-payment rows. Each one is null until its
     * setter runs, and the click handlers check for null.
     */
    OnItemClickListener listener;
    OnItemClickListener2 listener2;
    OnItemClickListener3 listener3;

    //悬浮球赏金
    private void setBountyView(RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, LevelOrderList.LevelOrderListBean levelOrderListBean, int position) {
        // Shows the bounty strip only for a positive reward amount with a non-null, non-empty
        // reward list. Otherwise the strip is hidden.
        if (levelOrderListBean.getRewardMoney() > 0 && levelOrderListBean.getRewardOrderList() != null && levelOrderListBean.getRewardOrderList().size() > 0) {
            LogUtil.e("setBountyView" + levelOrderListBean.getSerialNo());
            relativeLayout.setVisibility(View.VISIBLE);
            boolean isStatus = false;
            int size = levelOrderListBean.getRewardOrderList().size();
            int swResult = 0;
            // More than two reward items use a horizontal LinearLayoutManager. One or two items
            // use a two-column grid. For example, three items scroll sideways and two sit side by
            // side.
            if (size > 2) {
                swResult = 2;
            } else {
                swResult = 1;
            }
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 2);
            RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(swResult == 2 ? layoutManager1 : layoutManager);
            String orderSerialNo = levelOrderListBean.getSerialNo();
            // Decorations are added only the first time a serial number is seen. The layout
            // manager and adapter are replaced on every bind.
            if (!addSerialNos.contains(orderSerialNo)) {
                addSerialNos.add(orderSerialNo);
                if (swResult == 2) {
                    //多个图标
                    recyclerView.addItemDecoration(new HorizontalItemDecoration(15));
                    recyclerView.addItemDecoration(new HorizontalScrollBarColorDecoration(mContext, 6.0f, 66.0f, 28.0f, -12070, -38808));
                } else {
                    //2个图标,横向只显示2个，竖向排列
                    recyclerView.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(mContext, 15.0f), 0, 0));
                }
            }
            BountyListAdapter bountyListAdapter;
            if (size > 0) {
                bountyListAdapter = new BountyListAdapter(mContext, 1);
                recyclerView.setAdapter(bountyListAdapter);
                bountyListAdapter.setLists(levelOrderListBean.getRewardOrderList(), null);
                for (LevelOrderList.LevelOrderListBean.RewardOrderListBean rewardOrderListBean : levelOrderListBean.getRewardOrderList()) {
                    // isStatus becomes true as soon as any reward item has a status other than 10
                    // or 18.
                    if (rewardOrderListBean.getStatus() != 10 && rewardOrderListBean.getStatus() != 18) {
                        isStatus = true;
                        break;
                    }
                }

                relativeLayout.setOnClickListener(v -> {
                    if (mPayClick != null) {
                        mPayClick.onClick(levelOrderListBean, position);
                    }
                });

                bountyListAdapter.setItemClick((bean, p) -> {
                    if (mPayClick != null) {
                        mPayClick.onClick(levelOrderListBean, position);
                    }
                });
            }

            String val;
            // IsPublish 1 with any such item shows "查看截图". IsPublish 0 always shows "上传截图". The
            // remaining case shows "未完成" in the red color, while the other two use blue.
            if (isStatus == true && IsPublish == 1) {
                val = "查看截图";
            } else if (IsPublish == 0) {
                val = "上传截图";
            } else {
                val = "未完成";
            }
            textView.setText(val);
            textView.setTextColor(val.equals("未完成") ? Color.parseColor("#FC7474") : Color.parseColor("#5190FF"));
            textView.setOnClickListener(v -> {
                // Fetches the order detail with type 11 and passes the label. getLevelOrderDetail
                // then opens the bill screen, starts the upload checks, or calls mPayClick for
                // "未完成".
                getLevelOrderDetail(levelOrderListBean.getSerialNo(), levelOrderListBean.getIsPub(), 0, 11, val, levelOrderListBean, position);
            });
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public void setDelOrderClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setModifyOrderClickListener(OnItemClickListener2 listener2) {
        this.listener2 = listener2;
    }

    public void setReleaseOrderClickListener(OnItemClickListener3 listener3) {
        this.listener3 = listener3;
    }

    /**
     * The control shows only when there is no policy number, Overdays is "-99", IsPub is neither 3
     * nor 4, IsPublish is not 0, and the status is 11 or 12. A start date must also be empty or
     * within 30 minutes.
     */
    private void setInsBtn(LinearLayout ll_insbuy, String OrderDate, LevelOrderList.LevelOrderListBean data) {
        if (TextUtils.isEmpty(data.getPolicySerialNo())) {
            //保单号没有值
            if (data.getOverdays().equals("-99") && data.getIsPub() != 4 && data.getIsPub() != 3 && IsPublish != 0) {
                if (data.getStatus() == 11 || data.getStatus() == 12) {
                    if ("".equals(OrderDate)) {
                        ll_insbuy.setVisibility(View.VISIBLE);
                    } else {
                        //订单时间超过30分钟，不能购买
                        long startTime = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
                        long endTime = TimeUtil.getSecondsFromDate(OrderDate);
                        // The purchase window is 1800 seconds from the start date. For example, a
                        // start 1200 seconds ago gives 1800 − 1200 = 600, which is 0 or more, so
                        // the control shows. A start 2000 seconds ago gives −200 and hides it.
                        long payTime = endTime + 1800 - startTime;
                        if (payTime >= 0) {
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
        } else {
            ll_insbuy.setVisibility(View.GONE);
        }

        // The click listener is attached whether or not the control is visible.
        ll_insbuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                buyBaoxianClick(data, OrderDate);
            }
        });
    }

    //保障点击
    private void buyBaoxianClick(LevelOrderList.LevelOrderListBean data, String OrderDate) {
        // Logs the user action, then recomputes the purchase window at tap time so a row bound
        // earlier cannot bypass the limit.
        mContext.UserAction(UAParms.Menu_Release, UAParms.Action_Release2);

        long startTime = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        long endTime = TimeUtil.getSecondsFromDate(OrderDate);
        // Status 12 uses an 1800-second window and other statuses use 86400 seconds. Only status
        // 12 blocks an expired purchase, with a toast and a rebind that hides the control. For
        // example, a start 100 seconds ago at status 12 leaves 1700.
        long payTime = endTime + (data.getStatus() == 12 ? 1800 : (long) (24.0 * 3600.0)) - startTime;
        if (data.getStatus() == 12 && payTime < 0) {
            ToastUtils.showShort("时间已超过，不能购买。");
            notifyDataSetChanged();
            return;
        }

        double GoodPrice = data.getGoodPrice();
        // The dialog gets the remaining seconds only for status 12 and −1 otherwise, plus "1" when
        // GoodPrice is positive. It also receives the zone id, title, price and IsPub.
        new InsBuyDialog().build(data.getStatus() == 12 ? payTime : -1,
                IsPublish, GoodPrice > 0 ? "1" : "0", data.getZoneServerID(), data.getTitle(), data.getPrice() + "", data.getIsPub())
                .setRechargeOnclickListener((Price, MaxPrice) -> {
                    // A chosen price of "0" ends the flow without a charge. Any other price must
                    // parse as an integer, because it is passed through Integer.parseInt to the
                    // confirmation dialog.
                    if (!"0".equals(Price)) {
                        String Message = "购买保险后，您的账号将会支付" + Price + "元";
                        List<String> emptyCollect2 = new ArrayList<>();
                        emptyCollect2.add(Price + "元");
                        // Opens the password confirmation, whose confirm goes through
                        // InsuranceConfirmListener to LifeInsuranceAdd with the order serial,
                        // price and maximum price.
                        new MyDialogHint<String>()
                                .create(2, Integer.parseInt(Price), 10008, Message, "#E86161", emptyCollect2, Util.getUserInfoList().getNoDigitalPass(), true)
                                .setMyDialogHintOnclickListener(new InsuranceConfirmListener(this, data, Price, MaxPrice))
                                .show(manager, MyDialogHint.class.getName());
                    }
                })
                .show(manager, "");
    }

    public void setPayClick(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick) {
        this.mPayClick = mPayClick;
    }

    public void setPayClick2(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick2) {
        this.mPayClick2 = mPayClick2;
    }

    public void setPayClick3(MyClickListener<LevelOrderList.LevelOrderListBean> mPayClick3) {
        this.mPayClick3 = mPayClick3;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> mTagClick) {
        this.mTagClick = mTagClick;
    }

    /**
     * Wraps the view's current text in a SpannableString and colors characters from startIndex up
     * to, but not including, endIndex. The indices must lie within the text length.
     */
    private void setTextColor(TextView t, int startIndex, int endIndex, String color) {
        Spannable mSpannable = new SpannableString(t.getText());
        mSpannable.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(mSpannable);
    }

    //提醒
    private void Reminder(TextView tv, LevelOrderList.LevelOrderListBean data) {
        // Takes the CancelCmt of the first entry whose ODSerialNo equals this order's serial
        // number. With no list or no match the hint is hidden.
        String msg = "";
        if (cmtEntities != null && cmtEntities.size() > 0) {
            for (CmtEntity item : cmtEntities) {
                if (item.getODSerialNo().equals(data.getSerialNo())) {
                    msg = item.getCancelCmt();
                    break;
                }

            }
        }
        tv.setText(msg);
        tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    private ShareOrderBean shareOrderBean;

    /**
     * Reports a share click to the server. Only a network error gives feedback, as a toast.
     */
    public void ShareOrderClick() {
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("ShareOrderClick " + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络异常，请检查后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows loading and fetches share info. On ReturnCode "1" it stores the first Result element
     * in shareOrderBean, which share and getShareOrderContent later read. It then opens
     * ShareDialog, in mode 2 when that bean's status is 0 and mode 1 otherwise.
     */
    public void ShareOrder(String SerialNo, int isPub, int isHasTrends) {
        Util.showDialog(manager);
        Http.getShareOrder(SerialNo, isPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // xUtils calls onFinished after onSuccess or onError. The reply captured in onSuccess
            // is processed here, and the hasError flag skips processing after a network failure.
            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                String code = jsonObject.getString("ReturnCode");
                                if (code.equals("1")) {
                                    JSONArray Result = jsonObject.getJSONArray("Result");
                                    if (Result.length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(Result.get(0).toString(), ShareOrderBean.class);
                                        //oppo 版本取消这个弹框，直接调用订单信息接口进行分享链接的生成
                                        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
                                            // When the phone type string contains the marker, the
                                            // dialog is skipped. The detail fetch with shareCheck
                                            // 4 and type 1 ends in share copying the text to the
                                            // clipboard.
                                            getLevelOrderDetail(SerialNo, IsPublish, 4, 1, "", null, 0);
                                        } else {
                                            ShareDialog shareDialog = ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1, isHasTrends)
                                                    .setmChooseListener(chooseClickListener);
                                            shareDialog.show(manager, ShareDialog.class.getName());
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches share info with mode 1 after a successful top-up. It passes the first Result element
     * directly to getLevelOrderDetail3 instead of storing it in the shareOrderBean field.
     */
    public void ShareOrderV2(String SerialNo) {
        Util.showDialog(manager);
        Http.getShareOrderV2(SerialNo, 1, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                String code = jsonObject.getString("ReturnCode");
                                if (code.equals("1")) {
                                    JSONArray Result = jsonObject.getJSONArray("Result");
                                    if (Result.length() > 0) {
                                        ShareOrderBean shareOrderBean = GsonTools.changeGsonToBean(Result.get(0).toString(), ShareOrderBean.class);
                                        getLevelOrderDetail3(SerialNo, shareOrderBean);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //加动态
    public void AddTrends(String SerialNo) {
        // Returns at once without a context. Otherwise it shows loading before the request, and
        // both onNext and onError dismiss it.
        if (mContext == null)
            return;

        Util.showDialog(mContext.getAppFragmentManager());
        // Keys and values are paired by position, so valueArr must be filled in exactly the key
        // order.
        String[] keyArr = new String[]{"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> valueArr = new ArrayList<>();
        valueArr.add(Util.getUserId() + "");
        valueArr.add(SerialNo + "");
        valueArr.add(Constants.APPID);
        valueArr.add(Util.getVersionName(MyApplication.getContext()));
        valueArr.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        valueArr.add(Util.getUserToken() + "");
        valueArr.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The request runs on the io scheduler and reports on the main thread. bindUntilEvent ends
        // the subscription when the activity is destroyed, so callbacks stop touching its UI after
        // that.
        Observable.getInstance().PostJsonHttp("revision/AddTrends", keyArr, valueArr)
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resStr) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(resStr);
                            int code = jsonObject.getInt("ReturnCode");
                            // ReturnCode 1 confirms the share to trends. Any other code shows the
                            // server's Message.
                            if (code == 1) {
                                ToastUtils.showLong("已分享到动态");
                            } else {
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Type 0 leads to login when the user id is 0, or to authentication otherwise. Type 101 posts
     * the order stored in SerialNo to trends. Every other type is fetched as detail type 1, with
     * the dialog's type passed on as shareCheck.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 0) {
                if (Util.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5));
                }
            } else {
                if (type == 101) {//加动态
                    AddTrends(SerialNo);
                } else {
                    getLevelOrderDetail(SerialNo, IsPublish, type, 1, "", null, 0);
                }
            }
        }
    };

    /**
     * When the reply has a "Result" key, it is treated as an error code, and only the two login
     * codes redirect to login. A reply without that key is parsed as OrderDeatilsBean and routed
     * by type: 11 bounty label, 3 photo upload, 1 share, anything else AddPrice.
     */
    private void getLevelOrderDetail(String SerialNo, int IsPublish, int shareCheck, int type, String val, LevelOrderList.LevelOrderListBean dataBean, int position) {
        Http.LevelOrderDetail(SerialNo, IsPublish, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                int Result = jsonObject.getInt("Result");
                                if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(mContext, Result);
                                }
                            } else {
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                // Type 11 goes by the bounty label. "查看截图" opens the bill screen
                                // and "上传截图" starts rewardDetail2 with the fetched game id. Any
                                // other label calls mPayClick with the original row and position.
                                if (type == 11) {
                                    if (val.equals("查看截图")) {
                                        mContext.startActivity(new Intent(mContext, BountyMissionBillActivity.class).putExtra("SerialNo", SerialNo));
                                    } else if (val.equals("上传截图")) {
                                        //判断赏金结算截图的逻辑
                                        orderDeatilsBean.getStatus();
                                        orderDeatilsBean.getCancelStatus();
                                        rewardDetail2(SerialNo, IsPublish, orderDeatilsBean.getGameID() + "");
                                    } else {
                                        if (mPayClick != null) {
                                            mPayClick.onClick(dataBean, position);
                                        }
                                    }
                                } else if (type == 3) {
                                    mContext.startActivity(new Intent(mContext, UpPhotoActivity.class).putExtra("bean", orderDeatilsBean).putExtra("uptype", 1).putExtra("IsPublish", IsPublish));
                                } else if (type == 1) {
                                    //用于分享
                                    share(orderDeatilsBean, shareCheck);
                                } else {
                                    // Reached by the price-raise flows, which pass type 2.
                                    AddPrice(orderDeatilsBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the detail with 3 as the second argument and shows OrderListShareDialog with the
     * share link as its key. Login-expiry replies redirect like getLevelOrderDetail.
     */
    private void getLevelOrderDetail3(String SerialNo, ShareOrderBean shareOrderBean) {
        Http.LevelOrderDetail(SerialNo, 3, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                int Result = jsonObject.getInt("Result");
                                if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(mContext, Result);
                                }
                            } else {
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);

                                // Uses the shareOrderBean passed in, not the field, so it does not
                                // depend on ShareOrder having run.
                                OrderListShareDialog.create()
                                        .setDialogType(1)
                                        .setKey(shareOrderBean.getLink())
                                        .setOrderDeatilsBean(orderDeatilsBean)
                                        .show(manager, "");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //上上
    private void GoTop(String SerialNo) {
        // Requests a top-up for the order. ReturnCode 2 offers a dialog whose "加价" confirm starts
        // the price-raise flow. Any other code shows the server message and, 1.5 seconds later,
        // opens the share-link flow through ShareOrderV2.
        String[] keyArr = new String[]{"SerialNo", "TimeStamp"};
        List<String> valueArr = new ArrayList<>();
        valueArr.add(SerialNo);
        valueArr.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.GetHttp("revision/GoTop", keyArr, valueArr, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            LogUtil.e("result:" + result);
                            // On confirm, the loading dialog is shown and the detail fetch with
                            // type 2 leads into AddPrice.
                            if (jsonObject.getInt("ReturnCode") == 2) {
                                new MyDialogHint<Integer>()
                                        .create(1, 10000, jsonObject.getString("Message"), "取消", "加价")
                                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int i, Object o) {
                                                Util.showDialog(manager);
                                                getLevelOrderDetail(SerialNo, IsPublish, -1, 2, "", null, 0);
                                            }

                                            @Override
                                            public void dialogCancel(int i, Object o) {
                                            }
                                        })
                                        .show(manager, MyDialogHint.class.getName());
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareOrderV2(SerialNo);
                                    }
                                }, 1500);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reused only by the network-error path of AddPrice. The success path creates a new dialog
     * each time.
     */
    MarkupDialog markupDialog;

    //加价
    private void AddPrice(OrderDeatilsBean orderDeatilsBean) {
        // Loads the price-raise options. A network error shows markupDialog with only the order
        // detail. A reply with ReturnCode 1 and a non-empty Result shows a fresh dialog with the
        // options, the detail and IsPublish.
        String[] keyArr = new String[]{"TimeStamp"};
        List<String> valueArr = new ArrayList<>();
        valueArr.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.GetHttp("revision/AddPrice", keyArr, valueArr, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    result = _result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();

                // The dialog is created lazily once and reused for later errors, with setErrDate
                // refreshing its order data each time.
                if (markupDialog == null) {
                    markupDialog = MarkupDialog.create();
                }

                markupDialog.setErrDate(orderDeatilsBean);
                markupDialog.show(manager, "");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        OrderPriceUp orderPriceUp;
                        try {
                            orderPriceUp = GsonTools.changeGsonToBean(result, OrderPriceUp.class);
                            if (orderPriceUp.getReturnCode() == 1 && orderPriceUp.getResult() != null && orderPriceUp.getResult().size() > 0) {
                                // This local variable shadows the markupDialog field, so the field
                                // keeps only the error-path dialog.
                                MarkupDialog markupDialog = MarkupDialog.create();
                                markupDialog.setData(orderPriceUp.getResult(), orderDeatilsBean, IsPublish);
                                markupDialog.show(manager, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //购买保险
    final void LifeInsuranceAdd(String SerialNo, String p, String mp, String pp) {
        // The arguments are sent as Price, MaxPrice and PayPass alongside the user id, serial
        // number and a timestamp. Keys and values are paired by position.
        Util.showDialog(manager);
        String[] keyArr = new String[]{"UserID", "SerialNo", "Price", "MaxPrice", "PayPass", "TimeStamp"};
        List<String> valueArr = new ArrayList<>();
        valueArr.add(Util.getUserId() + "");
        valueArr.add(SerialNo);
        valueArr.add(p);
        valueArr.add(mp);
        valueArr.add(pp);
        valueArr.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.PostJsonHttp("revision/LifeInsuranceAdd", keyArr, valueArr, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String _result) {
                if (_result != null) {
                    LogUtil.e(_result);
                    result = _result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        BasicsBean basicsBean;
                        try {
                            basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                // On ReturnCode 1, posts true under the "RefreshList" tag so
                                // subscribers reload the list that now has the policy. Otherwise
                                // the server message is shown.
                                EventBus.getDefault().post(true, "RefreshList");
                                ToastUtils.showShort("购买成功");
                            } else {
                                ToastUtils.showLong(basicsBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void rewardDetail2(final String SerialNo, final int isPublish, final String game) {
        // haveRate is cleared before the request, so a result from an earlier order cannot carry
        // over. The reply must be valid JSON with a Result list, because it is parsed without a
        // ReturnCode check.
        haveRate = false;
        Http.rewardDetail(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"),
                Util.getUserToken(), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("赏金详情:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            BountyDetail2 bountyDetail2 = GsonTools.changeGsonToBean(result, BountyDetail2.class);
                            List<BountyDetail2.Result> res = bountyDetail2.getResult();

                            // Any entry with OrderType 12 counts as a rate screenshot already
                            // uploaded.
                            for (int i = 0; i < res.size(); i++) {
                                if (res.get(i).getOrderType() == 12) {
                                    haveRate = true;
                                }
                            }

                            // Without a rate screenshot the user goes to BountyMissionActivity
                            // first. With one, judgeFristPic decides between that screen and the
                            // first-image prompt.
                            if (!haveRate) {
                                //如果没有上传比率截图的话，先去上传比率的页面进行上传
                                mContext.startActivity(new Intent(mContext, BountyMissionActivity.class).putExtra("SerialNo", SerialNo).putExtra("game", game));
                            } else {
                                //请求赏金的图片列表，如果有首图的话直接进入订单赏金截图中
                                judgeFristPic(SerialNo, isPublish, game);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    private void judgeFristPic(final String SerialNo, final int isPub, final String game) {
        // haveFristPic is cleared per request. It is set only when ReturnCode is 1 and some entry
        // has OrderType 12 and the comment "首图". Any other reply leads to the prompt.
        haveFristPic = false;
        Http.rewardProgressImgList(SerialNo, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"),
                Util.getUserToken(), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("赏金截图:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int ReturnCode = jsonObject.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                                    List<BountyPicLis.Result> res = bountyPicLis.getResult();

                                    for (int i = 0; i < res.size(); i++) {
                                        if (res.get(i).getOrderType() == 12 && res.get(i).getComment().equals("首图")) {
                                            haveFristPic = true;
                                        }
                                    }
                                }

                                // With a first image the user goes to BountyMissionActivity.
                                // Without one, showTs asks for the first image before the bounty
                                // screenshot.
                                if (haveFristPic) {
                                    mContext.startActivity(new Intent(mContext, BountyMissionActivity.class).putExtra("SerialNo", SerialNo).putExtra("game", game));
                                } else {
                                    showTs(SerialNo, isPub);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    private void showTs(final String SerialNo, final int isPub) {
        // The prompt's confirm fetches the order detail with type 3, which opens UpPhotoActivity
        // with uptype 1 for the first-image upload.
        new MyDialogHint<Integer>()
                .create(1, 1, "请先上传首图后再上传赏金截图", "提示", "上传首图", "取消")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int i, Object o) {
                        getLevelOrderDetail(SerialNo, isPub, 0, 3, "", null, 0);
                    }

                    @Override
                    public void dialogCancel(int i, Object o) {

                    }
                }).show(mContext.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    //显示隐藏时间和问号
    private void showHideTime(LevelOrderList.LevelOrderListBean dataBean, RelativeLayout hideTimeRl, TextView txtHideTime, ImageView iv_hind_quesion) {
        // The hide-time row shows only when IsPublish is 1 and HideSend is positive. Both the time
        // text and the question icon open the same popup anchored under the time text.
        int newData = dataBean.getHideSend();
        boolean canHidden = newData > 0;
        if ((IsPublish == 1) && canHidden) {
            hideTimeRl.setVisibility(View.VISIBLE);
            txtHideTime.setText(dataBean.getHideTime());
            txtHideTime.setOnClickListener(v -> showQuickQeustionPop(txtHideTime));
            iv_hind_quesion.setOnClickListener(v -> showQuickQeustionPop(txtHideTime));
        } else {
            hideTimeRl.setVisibility(View.GONE);
        }
    }

    private void showQuickQeustionPop(TextView txtPaymentTime) {
        // Focusable lets the popup take touches and be dismissed. It drops 20 px below the anchor.
        QuickQusionPopwindow quickQusionPopwindow = new QuickQusionPopwindow(mContext);
        quickQusionPopwindow.setFocusable(true);
        quickQusionPopwindow.showAsDropDown(txtPaymentTime, 0, 20);
        quickQusionPopwindow.update();
    }

    //分享
    int shareCheck = 1;

    /**
     * Type 3 opens the share-image screen. Any other type first reports the click when
     * shareOrderBean's status is 1 and builds the share text. shareOrderBean must already hold the
     * result of ShareOrder.
     */
    private void share(final OrderDeatilsBean orderDeatilsBean, int type) {
        if (type == 3) {//生成分享图
            if (orderDeatilsBean != null) {
                mContext.startActivity(new Intent(mContext, PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", IsPublish).putExtra("bean", orderDeatilsBean));
            }
        } else {
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();// 调用点击接口
            }

            shareCheck = type;
            String shareStr = getShareOrderContent(orderDeatilsBean, shareOrderBean);
            // Type 4 only copies the text and returns, without a dialog.
            if (type == 4) {
                Util.setClipboard(mContext, shareStr);
                ToastUtils.showShort("复制到粘贴板成功");
                return;
            }

            // shareCheck 1 labels the button for pasting into the first app and any other value
            // for the second. The dialog's confirm receives that value as its type.
            MyDialogHint<String> shareDialog = new MyDialogHint<>();
            shareDialog.create(5, -1, shareCheck, shareStr, "-1", (shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴"));
            shareDialog.setmData(shareStr);
            shareDialog.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                @Override
                public void dialogconfirm(int type, String shareStr) {
                    Util.getInstance();
                    // Types 1 and 2 copy the text first. Type 1 then opens the app's launcher
                    // activity if it is installed, and type 2 starts the other app by package
                    // name.
                    if (type == 1 || type == 2) {
                        Util.setClipboard(mContext, shareStr);
                        if (type == 1) {
                            if (Util.isWeixinAvilible(mContext)) {
                                //微信
                                Util.openExternalApp(mContext, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            } else {
                                ToastUtils.showShort("请安装微信客户端");
                            }
                        } else {
                            //QQ
                            String ACTION_QQ_SCAN_DIALOG = "com.tencent.mobileqq";
                            Util.startQQ(ACTION_QQ_SCAN_DIALOG, mContext);
                        }
                    }
                }

                @Override
                public void dialogCancel(int type, String shareStr) {

                }
            });
            shareDialog.show(manager, MyDialogHint.class.getSimpleName());
        }
    }

    /**
     * Builds multi-line share text: game, zone and server; serial number; channel name and status;
     * title; price; the link; and the link's last path segment wrapped in yen signs.
     */
    private String getShareOrderContent(OrderDeatilsBean orderDeatilsBean, ShareOrderBean shareOrderBean) {
        String LineChinese = "";
        String orderStatus = "";

        // IsPub 1 gives the public channel, 0 or 4 the internal one, and 2 the preferred one. Any
        // other value is labelled as the sparring channel.
        if (orderDeatilsBean.getIsPub() == 1) {
            LineChinese = "公共频道";
        } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
            LineChinese = "内部频道";
        } else if (orderDeatilsBean.getIsPub() == 2) {
            LineChinese = "优选频道";
        } else {
            LineChinese = "陪练频道";
        }

        if (orderDeatilsBean.getStatus() == 20) {
            orderStatus = "快速退款中";
        } else {
            // Uses the same index rule as the row label: CancelStatus minus 10 for status 16, and
            // status minus 10 otherwise, so both codes must be at least 10.
            orderStatus = orderDeatilsBean.getStatus() == 16 ? cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10]
                    : statusArr[orderDeatilsBean.getStatus() - 10];
        }

        // The key is the text after the last "/" of the link. For example, a link ending "/abc123"
        // yields "¥abc123¥". A link without "/" gives lastIndexOf −1 and so the whole link.
        String mStrShare = orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" +
                orderDeatilsBean.getSerialNo() + "\n" + LineChinese + ":" + orderStatus + "\n" +
                "订单任务:" + orderDeatilsBean.getTitle() + "\n" + "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" +
                shareOrderBean.getLink() + "\n" + "点击链接或复制这条信息" +
                Html.fromHtml("&yen") +
                shareOrderBean.getLink().
                        substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length())
                + Html.fromHtml("&yen").toString() + "打开【星辰派单】即可查看";
        return mStrShare;
    }

    //删除订单回调
    public interface OnItemClickListener {
        /**
         * Receives the serial number when a pending-payment row's cancel control is tapped.
         */
        void onDelOrderClick(String SerialNo);
    }

    //修改订单回调
    public interface OnItemClickListener2 {
        /**
         * Receives the whole row when a pending-payment row's modify control is tapped.
         */
        void onModifyOrderClick(LevelOrderList.LevelOrderListBean data);
    }

    //立即支付回调
    public interface OnItemClickListener3 {
        /**
         * Receives the whole row when the pay-now control of a pending-payment order is tapped.
         */
        void onReleaseOrderClick(LevelOrderList.LevelOrderListBean data);
    }
}
