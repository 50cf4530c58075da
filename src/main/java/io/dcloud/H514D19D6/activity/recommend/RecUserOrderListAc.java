/*
 * Shows one publisher's orders for one game, with a profile header, a follow button, pop-up
 * area/server and sort panels, a filter screen and a share sheet. initView reads the publisher and
 * game from the intent, resets the query fields, builds the list adapter and requests the profile
 * and follow state; the first order query only starts when the base class delivers ZoneData to
 * onDataComplete, which builds the area panels and calls RefreshList. RefreshList resets paging
 * and fetches page 1 through the paged LevelOrderList; when that finishes it posts message 1001,
 * and MyHandler then either hides the footer (more pages remain) or calls the no-argument
 * LevelOrderList to append a second list, whose row indices are kept in BeoverdueS. All query
 * state lives in mutable fields that the click handlers, EventBus subscribers and network
 * callbacks read and write on the main thread.
 */
package io.dcloud.H514D19D6.activity.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseLoadDataActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.ScreenActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.entity.ShareRecEntity;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.activity.recommend.entity.RecommendBean;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.adapter.MobileGamesAreaAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.entity.ZoneData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Zone data for the game arrives through the BaseLoadDataActivity type argument, and the BGA
 * delegate supplies the pull-to-refresh and load-more hooks handled below.
 */
@ContentView(R.layout.ac_rec_user_list)
public class RecUserOrderListAc extends BaseLoadDataActivity<ZoneData> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Paging and query fields sent with each order request. RecordCount is the total from the last
     * paged reply and drives load-more; a ZoneID or ServerID of 0 means no area restriction; IsPub
     * starts at 1 and is replaced by the filter screen result; PGType is the platform position
     * picked in the mobile-game start list (0 for all, 1 and 2 for the two platform lists).
     */
    private int RecordCount = 0, PageIndex, PageSize, ZoneID, ServerID, FilterType
            , PubCancel = 0, IsPub = 1, PGType = 0, OrderType = 0, PubRecommend = 0, SettleHour = 0;

    /**
     * GameID and SearchStr are overwritten in initView, SearchStr with the publisher's Uid so the
     * order query is limited to that publisher. Area, Screen and Sort are the labels shown on the
     * area, filter and sort tabs; Follow set to "1" stops the second list from loading.
     */
    public String GameID = "107", SearchStr = "", Sort_Str = "", Follow = "-1"
            , Price_Str = "", Area = "全部", Screen = "筛选", Sort = "排序";
    private String Uid, UserID;

    /**
     * Empty score and level values mean no bound; screen "-1" means no filter state. All four
     * travel to ScreenActivity and come back through the screen() subscriber.
     */
    private String score1 = "", score2 = "", levelType = "", screen = "-1";
    /**
     * emptyPdpx is 15dp in pixels, used as the footer message padding; SortCheck remembers which
     * sort option is highlighted so setSortCheck can clear it before highlighting the next one.
     */
    private int emptyPdpx = 0, SortCheck = R.id.tv_moren;
    /**
     * A quarter of the screen height, used as top padding so the empty-channel messages sit lower
     * than the plain "no more orders" text.
     */
    private int padingTop = 0;
    private String STier = "", ETier = "";
    private boolean isFirst = true;
    private boolean showShareView = false;
    private TextView tv_empty;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    private View bottom, centerHead;

    /**
     * Backing list of the order adapter. Page 1 replaces the reference, so every reassignment is
     * followed by adapter.setLists to hand the new list over.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    private HomeListAdapter adapter;
    private Handler mHandler;
    /**
     * Passed to the adapter with the list; setAlreadyAdapterList stores BeoverdueS in it so the
     * adapter knows which rows came from the second list.
     */
    private State state;
    private BGANormalRefreshViewHolder refreshViewHolder;
    @ViewInject(R.id.iv_qr_code)
    public ImageView iv_qr_code;
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.txt_game)
    TextView txt_game;
    @ViewInject(R.id.txt_grade)
    TextView txt_grade;
    @ViewInject(R.id.txt_order_count)
    TextView txt_order_count;
    @ViewInject(R.id.iv_user)
    ImageView iv_user;

    @ViewInject(R.id.tv_follow)
    TextView tv_follow;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private TextView leftHeadTxt, rightHeadTxt;

    @ViewInject(R.id.iv_2)
    ImageView iv_2;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.ll_area)
    LinearLayout ll_area;
    @ViewInject(R.id.recycleview_start)
    RecyclerView recycleviewStart;
    @ViewInject(R.id.recycleview_left)
    RecyclerView recycleViewLeft;
    @ViewInject(R.id.recycleview_right)
    RecyclerView recyclerViewRight;
    @ViewInject(R.id.iv3)
    ImageView iv_3;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;
    @ViewInject(R.id.rl_Price_Desc)
    RelativeLayout rl_Price_Desc;

    @ViewInject(R.id.tv_moren)
    TextView tv_moren;
    @ViewInject(R.id.tv_time_drop)
    TextView tv_time_drop;
    @ViewInject(R.id.tv_price_rise)
    TextView tv_price_rise;
    @ViewInject(R.id.tv_price_drop)
    TextView tv_price_drop;
    @ViewInject(R.id.tv_deposit_rise)
    TextView tv_deposit_rise;
    @ViewInject(R.id.tv_interventional_rise)
    TextView tv_interventional_rise;
    @ViewInject(R.id.tv_check_drop)
    TextView tv_check_drop;
    @ViewInject(R.id.tv_Price_Desc)
    TextView tv_Price_Desc;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Selected positions as strings, "-1" meaning nothing selected; the adapters read them to
     * highlight rows, and the area click handlers parse them back into list indices.
     */
    private State leftState, rightState, startState;
    private ScreenAreaLeftAdapter leftAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    /**
     * Layout manager of the server list, kept so the area tab can scroll the selected server into
     * view.
     */
    private LinearLayoutManager topLayoutManager;
    private ShareUtil shareUtil;

    private String GameName = "";
    /**
     * heroList3 comes from the "hero" event, heroList from the hero reply handled in GetHttp;
     * toScreenAC copies both into intent extras.
     */
    private List<String> heroList3;
    private List<String> heroList;
    /**
     * Set by the "CleanAllHero" event; a value of 0 makes toScreenAC send no hero selection.
     */
    private int cleanTag = -1;
    private ArrayList<String> list2;
    /**
     * Both halves of the comma-separated string delivered by the "10086" event, forwarded to
     * ScreenActivity.
     */
    private String cerindex = "";
    private String index = "";

    /**
     * Paging for the second list: one page of up to 1000 rows per request, page index advanced
     * after each non-empty page and reset to 1 by RefreshList.
     */
    private int AlreadyPagIndex = 1, AlreadyPagSize = 1000, AlreadyRecordCount = 0;
    /**
     * postions holds adapter positions tapped since the last refresh; BeoverdueS holds list
     * indices of rows appended from the second list. RefreshList clears both.
     */
    private List<Integer> postions;
    private List<Integer> BeoverdueS;
    private ZoneData zoneData;
    private Util util;
    /**
     * Profile of the shown publisher with its follow flag; null until getUserInfoList answers, and
     * follow taps do nothing while it is null.
     */
    private AcceptUserBean.ResultBean userbean;
    @ViewInject(R.id.share_mask)
    public View share_mask;
    @ViewInject(R.id.iv_share_user)
    public ImageView iv_share_user;

    @ViewInject(R.id.txt_share_gamename)
    public TextView txt_share_gamename;

    @ViewInject(R.id.txt_share_name)
    public TextView txt_share_name;

    @ViewInject(R.id.rl_share)
    public RelativeLayout rl_share;
    @ViewInject(R.id.rl_share_img)
    public RelativeLayout rl_share_img;
    @ViewInject(R.id.ll_share_hint)
    public LinearLayout ll_share_hint;
    @ViewInject(R.id.ll_share1)
    public LinearLayout ll_share1;
    @ViewInject(R.id.ll_share2)
    public LinearLayout ll_share2;
    @ViewInject(R.id.ll_share3)
    public LinearLayout ll_share3;
    @ViewInject(R.id.ll_share4)
    public LinearLayout ll_share4;
    @ViewInject(R.id.ll_share5)
    public LinearLayout ll_share5;
    @ViewInject(R.id.ll_share6)
    public LinearLayout ll_share6;
    @ViewInject(R.id.rl_share_btn)
    public RelativeLayout rl_share_btn;

    /**
     * Holds the publisher details set by setUserDetails and drives the share panel; click handlers
     * store the tapped view id in clickid before calling shareAnimation.
     */
    private OrderRecShareUtil recShareUtil;

    /**
     * The first order query of the screen is started here, after the area panels exist; zoneData
     * is kept for setTv_empty and gameType for the share details.
     */
    @Override
    public void onDataComplete(ZoneData data) {
        initAreaParameters(data);
        gameType = data.getGameType();
        zoneData = data;
        RefreshList();

    }

    @Override
    public Observable getObservable() {
        // Requests zone and server data for GameID, which initView replaces with the game from the
        // intent.
        return io.dcloud.H514D19D6.http.Observable.getInstance().dealZoneData(GameID);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        util = Util.getInstance();
        state = new State();
        mHandler = new MyHandler();
        BeoverdueS = new ArrayList<>();
        postions = new ArrayList<>();
        // The caller must supply either a "share" ShareRecEntity or a "bean" RecommendBean; with
        // the latter the game name comes from a separate "GameName" extra.
        if (getIntent().getSerializableExtra("share") != null) {
            ShareRecEntity shareRecEntity = (ShareRecEntity) getIntent().getSerializableExtra("share");
            UserID = shareRecEntity.getUserID();
            Uid = shareRecEntity.getUID();
            GameID = shareRecEntity.getGameid();
            GameName = shareRecEntity.getGameName();
            // The publisher's Uid doubles as the search string, which restricts every paged order
            // request to this publisher.
            SearchStr = shareRecEntity.getUID();
        } else {
            RecommendBean.ResultBean bean = (RecommendBean.ResultBean) getIntent().getSerializableExtra("bean");
            UserID = bean.getUserID() + "";
            Uid = bean.getUid();
            GameID = bean.getGameID() + "";
            GameName = getIntent().getStringExtra("GameName");
            SearchStr = bean.getUid();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        // Example: a 2000-pixel-tall screen gives 500 pixels of top padding for the centred empty
        // messages.
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        recShareUtil = new OrderRecShareUtil(this, compositeDisposable);
        // Reset runs before initHomeParameters, whose setSortCheck call then highlights the
        // default sort option.
        ResetAllParam();
        initHomeParameters();
        // 1 when the stored "FilterSwitch" preference is on; RefreshList uses it with IsPub 7 to
        // block the query for users who are not senior for this game.
        FilterType = SPHelper.getDefaultBoolean(this, "FilterSwitch", false) ? 1 : 0;
        // Profile header and follow state are requested in parallel; MyGoodPublisher is answered
        // in GetHttp, the user info in its own observer.
        MyGoodPublisher(UserID, GameID);
        getUserInfoList(UserID + "");


    }

    @Override
    protected void setListener() {
        // adapter is created in initView via initHomeParameters, so this must run after initView.
        mRefreshLayout.setDelegate(this);
        adapter.setPayClick(clickListener);
        adapter.setTagClick(tagClickListener);
    }

    /**
     * Fills the profile header from the first MyGoodPublisher result and hands the same details to
     * the share helper, with gameType as last stored by onDataComplete (12 before zone data
     * arrives).
     */
    private void setUserDetails(MyGoodPubBean.ResultBean bean) {
        Glide.with(this).load(bean.getIconUrl())
                .dontAnimate()
                .placeholder(R.mipmap.bg_dlt_default)
                .into(iv_user);
        txt_name.setText(bean.getNickName());
        txt_game.setText(GameName);
        txt_grade.setText(bean.getScore() + "");
        // Example: a game named G with 8 published orders shows "已发布G8单".
        txt_order_count.setText("已发布" + GameName + bean.getPubCount() + "单");
        recShareUtil.setDeatils(bean, UserID, GameName, gameType);
    }


    /**
     * Puts area, price, time, score and paging filters back to defaults. IsPub, levelType, Sort,
     * GameID and SearchStr are left as they are.
     */
    public void ResetAllParam() {
        PGType = ServerID = 0;
        ZoneID = 0;
        Sort_Str = "";
        PageIndex = 1;
        PageSize = 20;
        Price_Str = "";
        PubCancel = 0;
        SettleHour = 0;
        screen = "-1";
        ETier = STier = "";
        score1 = "";
        score2 = "";
        AlreadyPagIndex = 1;
    }

    /**
     * Builds the area panels once and then reloads their lists. Game type 12 gets a three-level
     * choice (platform, zone, server) with the start list shown; any other type gets zone then
     * server only.
     */
    private void initAreaParameters(ZoneData zoneData) {
        if (leftAdapter == null || rightAdapter == null) {
            inintAreaAdapter(zoneData);
        }
        if (zoneData.getGameType() == 12) {
            recycleviewStart.setVisibility(View.VISIBLE);
            // The start adapter and its click handler are created on the first call only; later
            // calls just reload the list and hide the zone and server columns.
            if (startAdapter == null) {
                recycleviewStart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                startAdapter = new MobileGamesAreaAdapter(false);
                recycleviewStart.setAdapter(startAdapter);
                startAdapter.setLists(zoneData.getMobileGamesArea(), startState = new State("-1"));
                startAdapter.setOnClick(new MyClickListener<String>() {
                    @Override
                    public void onClick(String s, final int p) {
                        // Picking a platform clears any zone choice, since zone lists differ
                        // between platforms.
                        startState.setPostion(p + "");
                        leftState = new State("-1");
                        // Position 0 is the whole-game choice: server and zone columns are emptied
                        // and hidden and the query is refreshed with platform, zone and server all
                        // reset to 0.
                        if (p == 0) {
                            zoneData.getRightList().clear();
                            rightAdapter.notifyDataSetChanged();
                            rightHead.setVisibility(View.GONE);
                            leftHead.setVisibility(View.INVISIBLE);
                            recycleViewLeft.setVisibility(View.INVISIBLE);
                            hideMarquee();
                            int pub = IsPub;
                            selecAllArea();
                            IsPub = pub;
                            ServerID = ZoneID = PGType = 0;
                            RefreshList();
                        } else {
                            // Positions 1 and 2 load the first or second platform's zone list; no
                            // query is sent until a zone header or server is picked.
                            PGType = p;
                            if (!leftHead.isShown()) leftHead.setVisibility(View.VISIBLE);
                            if (!recycleViewLeft.isShown())
                                recycleViewLeft.setVisibility(View.VISIBLE);
                            leftAdapter.setLists(p == 1 ? zoneData.getAndroidAreaBoxList() : zoneData.getAppleAreaBoxList(), leftState = new State("-1"));
                        }
                        startAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Reloading zone data for a mobile game hides the zone and server columns and
                // restarts at the platform list with nothing selected.
                rightHead.setVisibility(View.GONE);
                leftHead.setVisibility(View.INVISIBLE);
                recycleViewLeft.setVisibility(View.INVISIBLE);
                startAdapter.setLists(zoneData.getMobileGamesArea(), startState = new State("-1"));
            }
        } else {
            // Non-mobile games skip the platform step and show the zone list straight away.
            recycleviewStart.setVisibility(View.GONE);
            rightHead.setVisibility(View.GONE);
            leftHead.setVisibility(View.VISIBLE);
            leftAdapter.setLists(zoneData.getAreaBoxList(), leftState = new State("-1"));
        }

        RestTabText();
    }

    /**
     * Restores the tab labels after zone data loads; the area label follows PGType (0 all, 1
     * Android, else Apple). Only the area tab is redrawn here; sort and filter tabs are redrawn by
     * the next RefreshList.
     */
    public void RestTabText() {
        Sort = "排序";
        Area = PGType == 0 ? "全部" : PGType == 1 ? "安卓" : "苹果";
        Screen = "筛选";
        setTabText(2);
        setSortCheck(R.id.tv_moren);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 reports that saving failed for lack of permission;
        // result codes 0 and others show nothing.
        if (requestCode == 1) {
            if (resultCode != 0) {
                if (resultCode == 1) {
                    ToastUtils.showShort("权限无法获取，保存失败!");
                }
            }
        }
    }

    /**
     * xUtils binds every listed view id to this handler.
     */
    @Event(value = {R.id.rl_back, R.id.ll2, R.id.ll3, R.id.ll4, R.id.rl_share_right, R.id.tv_cancel, R.id.share_mask, R.id.ll_share1, R.id.ll_share2, R.id.ll_share3, R.id.ll_share4, R.id.ll_share5,
            R.id.ll_share6, R.id.tv_follow})
    private void mclick(View view) {
        int id = view.getId();
        int listType = 0;
        switch (id) {
            // When the fifth share button is visible the first two buttons share the image card to
            // the platform; otherwise they copy text through the share helper with codes 1 and 2.
            case R.id.ll_share1:
                if (ll_share5.isShown())
                    recShareUtil.shareImg(SHARE_MEDIA.QQ, shareUtil);
                else recShareUtil.copyTo(1);
                break;
            case R.id.ll_share2:
                if (ll_share5.isShown())
                    recShareUtil.shareImg(SHARE_MEDIA.WEIXIN, shareUtil);
                else recShareUtil.copyTo(2);
                break;

            // Both the cancel button and the dimmed mask close the share panel.
            case R.id.tv_cancel:
            case R.id.share_mask:
                recShareUtil.clickid = view.getId();
                recShareUtil.shareAnimation(false);
                break;
            // Closes the panel and saves the rendered share card view to storage.
            case R.id.ll_share3:
                recShareUtil.clickid = view.getId();
                recShareUtil.shareAnimation(false);
                shareUtil.saveImage(compositeDisposable, rl_share_img);
                break;
            case R.id.ll_share4:
                recShareUtil.copyTo(4);
                break;
            case R.id.ll_share5:
                recShareUtil.shareImg(SHARE_MEDIA.QZONE, shareUtil);
                break;
            case R.id.ll_share6:
                recShareUtil.shareImg(SHARE_MEDIA.WEIXIN_CIRCLE, shareUtil);
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            // Each tab acts as a toggle: if a panel is open the tap only closes it and returns.
            case R.id.ll2:
                if (hideMarquee()) return;
                showMarquee(R.id.ll2);
                // rightAdapter is null until zone data has arrived, so the scroll is skipped
                // before then.
                if (rightAdapter != null) {
                    // Brings the selected server into view. Unless it is among the last two rows,
                    // the list jumps to the row after it, stack-from-end kept off; otherwise it
                    // smooth-scrolls to it. With nothing selected it scrolls to the top.
                    if (!rightState.getPostion().equals("-1")) {
                        int size = Integer.parseInt(rightState.getPostion());
                        // Example: with 10 server rows and position 5 selected, 5 < 8 so row 6 is
                        // placed at the top; position 8 or 9 smooth-scrolls to itself instead.
                        if (size < rightAdapter.getLists().size() - 2) {
                            topLayoutManager.scrollToPositionWithOffset(size + 1, 0);
                            topLayoutManager.setStackFromEnd(false);
                        } else {
                            recyclerViewRight.smoothScrollToPosition(size);
                        }
                    } else recyclerViewRight.smoothScrollToPosition(0);
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll3:
                if (hideMarquee()) return;
                showMarquee(R.id.ll3);
                break;
            case R.id.ll4:
                if (hideMarquee()) return;
                // Games "100", "107" and "103" open the filter screen with listType 2, all others
                // with 3.
                if (GameID.equals("100") || GameID.equals("107") || GameID.equals("103")) {
                    listType = 2;
                } else listType = 3;
                // enterType is the same string as the tag of the screen() subscriber, which
                // applies the returned filters and refreshes the list.
                startActivity(new Intent(RecUserOrderListAc.this, ScreenActivity.class).putExtra("listType", listType)
                        .putExtra("enterType", "Recommend_SearchHistorybean")
                        .putExtra("SearchStr", SearchStr).putExtra("Price_Str", Price_Str)
                        .putExtra("score1", score1).putExtra("score2", score2)
                        .putExtra("index", index)
                        .putExtra("levelType", levelType).putExtra("state", screen)
                        .putExtra("GameID", GameID)
                        .putExtra("Publish", IsPub)
                        .putExtra("search", 1));
                new ScreenActivity().search("0");

                break;
            // Opens the share panel.
            case R.id.rl_share_right:
                recShareUtil.clickid = view.getId();
                recShareUtil.shareAnimation(true);
                break;

            case R.id.tv_follow:
                // Follow is ignored until the profile has loaded and when the shown user is the
                // logged-in user; the current flag decides between the cancel and follow
                // endpoints.
                if (userbean != null && Util.getUserId() != userbean.getUserID())
                    if (userbean.getIsFocus() == 1) {
                        Focus("CancelFocus", UserID + "");
                    } else {
                        Focus("FocusNew", UserID + "");
                    }
                break;
        }
    }

    /**
     * Tapping an order closes any open panel, records the position once so the adapter can redraw
     * the row, then fetches the order detail on channel 2 and opens it.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean deatils, int p) {
            hideMarquee();
            adapter.getHeaderSize();
            if (!postions.contains(p)) {
                postions.add(p);
                adapter.notifyDataSetChanged();
            }
            getLevelOrderDetail(deatils.getSerialNo(), 2);
        }
    };
    /**
     * Opens the tag's web page; the order serial is read from list at the same position, so the
     * adapter's position must index list directly.
     */
    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean bean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_5");
            startActivity(new Intent(RecUserOrderListAc.this, BaseWebActivity.class).putExtra("bean", new WebBean(bean.getContent(), bean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", list.get(position).getSerialNo()));
        }
    };
    private MobileGamesAreaAdapter startAdapter;
    private View rightHead, leftHead;
    /**
     * Stays 12 until onDataComplete stores the game type from zone data.
     */
    private int gameType = 12;

    /**
     * 初始化首页可变动参数
     */
    private void initHomeParameters() {
        // The library's loading-more view is hidden; load-more shows its own dialog instead.
        bottom = View.inflate(this, R.layout.layout_recyclerview_load_more, null);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        adapter = new HomeListAdapter(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list scrolls as part of its parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter exists, so the adapter also gets its unit-price flag set to
        // false.
        setSortCheck(R.id.tv_moren);
        initFoot();
    }

    /**
     * Adds a footer holding tv_empty, the single text view every empty and "no more orders"
     * message is written to; the 48dp bottom margin keeps it clear of the screen's lower edge.
     */
    private void initFoot() {
        View foot = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        foot.setLayoutParams(layoutParams);
        adapter.addfooter(foot);
    }

    /**
     * Creates the zone and server lists with an "all" header row each. The zone header clears the
     * zone choice; the server header selects the whole zone. Both headers start hidden and are
     * shown by the click handlers.
     */
    private void inintAreaAdapter(final ZoneData zoneData) {
        rightState = new State("-1");
        leftHead = View.inflate(this, R.layout.item_screen_type4, null);
        rightHead = View.inflate(this, R.layout.item_screen_type4, null);
        leftHeadTxt = leftHead.findViewById(R.id.tv_name);
        rightHeadTxt = rightHead.findViewById(R.id.tv_name);
        // Headers are 37.5dp high; the zone header's text uses the same parameters, while the
        // server header's text fills its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 37.5f));
        leftHead.setLayoutParams(layoutParams);
        rightHead.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightHeadTxt.setPadding(Util.dip2px(this, 40), 0, 0, 0);
        leftHeadTxt.setPadding(Util.dip2px(this, 40), 0, 0, 0);
        rightHeadTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        rightHeadTxt.setLayoutParams(layoutParams1);
        leftHeadTxt.setLayoutParams(layoutParams);
        topLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRight.setLayoutManager(topLayoutManager);
        leftAdapter = new ScreenAreaLeftAdapter(false);
        recycleViewLeft.setAdapter(leftAdapter);
        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        leftAdapter.addHeader(leftHead);
        rightAdapter.addHeader(rightHead);
        rightHead.setVisibility(View.GONE);
        leftHead.setVisibility(View.GONE);
        leftHeadTxt.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
        rightHeadTxt.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
        // Zone "all": clears zone and server but keeps PGType, so the area label shows the chosen
        // platform, then refreshes.
        leftHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftHeadCheck(zoneData);
                hideMarquee();
                int pub = IsPub;
                selecAllArea();
                IsPub = pub;
                ServerID = ZoneID = 0;
                Area = PGType == 0 ? "全部" : PGType == 1 ? "安卓" : "苹果";
                RefreshList();
            }
        });
        // Server "all" means the whole selected zone: selecAllArea sets ServerID to 0, then ZoneID
        // and the label come from the zone list of the active platform. The header is only shown
        // after a zone tap, so leftState then holds a real index; for a type-12 game with the
        // start position neither "1" nor "2", ZoneID stays 0 and the label stays all.
        rightHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightState.setPostion("-1");
                rightHeadTxt.setTextColor(ContextCompat.getColor(RecUserOrderListAc.this, R.color.text_color_blue));
                rightAdapter.notifyDataSetChanged();
                hideMarquee();
                selecAllArea();
                if (zoneData.getGameType() == 12) {
                    if (startState.getPostion().equals("1")) {
                        ZoneID = zoneData.getAndroidAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                        Area = zoneData.getAndroidAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneName();
                    } else if (startState.getPostion().equals("2")) {
                        ZoneID = zoneData.getAppleAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                        Area = zoneData.getAppleAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneName();
                    }
                } else {
                    ZoneID = zoneData.getAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                    Area = zoneData.getAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneName();
                }
                RefreshList();
            }
        });
        // Picking a zone shows the server column and fills it with that zone's servers, clearing
        // any server choice; no query is sent until a server or the server header is tapped.
        leftAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean zoneListBean, int p) {
                leftHeadTxt.setTextColor(ContextCompat.getColor(RecUserOrderListAc.this, R.color.text_color_content));
                if (!rightHead.isShown())
                    rightHead.setVisibility(View.VISIBLE);
                if (!recyclerViewRight.isShown())
                    recyclerViewRight.setVisibility(View.VISIBLE);
                leftState.setPostion(p + "");
                rightState.setPostion("-1");
                leftAdapter.notifyDataSetChanged();
                // The server list is shared with rightAdapter and refilled in place, so the
                // adapter keeps the same list reference.
                zoneData.getRightList().clear();
                zoneData.getRightList().addAll(zoneListBean.getServerList());
                rightAdapter.setLists(zoneData.getRightList(), rightState);
                recyclerViewRight.smoothScrollToPosition(0);
            }
        });
        // Picking a server refreshes the query with both zone and server. Example for a type-12
        // game: start position "1" and zone position "3" give ZoneID from the first platform's
        // zone list at index 3, plus this server's id and name.
        rightAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean zoneListBean, int p) {
                rightHeadTxt.setTextColor(ContextCompat.getColor(RecUserOrderListAc.this, R.color.text_color_content));
                rightState.setPostion(p + "");
                rightAdapter.notifyDataSetChanged();
                hideMarquee();
                if (zoneData.getGameType() == 12) {
                    if (startState.getPostion().equals("1")) {
                        ZoneID = zoneData.getAndroidAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                    } else if (startState.getPostion().equals("2")) {
                        ZoneID = zoneData.getAppleAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                    } else ZoneID = 0;
                } else {
                    // With no zone chosen the zone id is sent as 0 alongside the server id.
                    ZoneID = leftState.getPostion().equals("-1") ? 0 : zoneData.getAreaBoxList().get(Integer.parseInt(leftState.getPostion())).getZoneID();
                }
                ServerID = zoneListBean.getServerID();
                Area = zoneListBean.getServerName();
                RefreshList();
            }
        });
    }

    /**
     * Starts a fresh query from page 1. It returns early with a fixed message and no request when
     * the user is not senior for this game, the "FilterSwitch" filter is on and IsPub is 7.
     */
    public void RefreshList() {
        if (!util.judgeSeniorLevel(GameID) && FilterType == 1 && IsPub == 7) {
            list.clear();
            BeoverdueS.clear();
            adapter.notifyDataSetChanged();
            tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优选订单哦！");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);

            tv_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.endRefreshing();
            return;
        }
        setTabText(2);
        setTabText(3);
        setTabText(4);
        adapter.setIsPub(IsPub);
        // A fresh query starts both lists at page 1 and forgets the tapped positions and the
        // recorded second-list rows.
        postions.clear();
        BeoverdueS.clear();
        PageIndex = 1;
        AlreadyPagIndex = 1;
        LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str
                , PubCancel, SettleHour);
        // A user id of 0 hides the price-order option; otherwise the user level is requested.
        if (Util.getUserId() == 0) {
            rl_Price_Desc.setVisibility(View.GONE);
        } else {
            GetUserLevel();
        }
    }

    /**
     * Clears zone and server, restarts paging at page 1 with 20 rows and resets the sort highlight
     * to default; PGType is kept.
     */
    private void selecAllArea() {
        ZoneID = ServerID = 0;
        PageIndex = 1;
        PageSize = 20;
        Area = "全部";
        setSortCheck(R.id.tv_moren);

    }


    /**
     * Clears the colour of the previously highlighted option, stores the new one and highlights
     * it; the adapter switches to unit-price mode only for rl_Price_Desc.
     */
    private void setSortCheck(int check) {
        if (adapter != null)
            adapter.setUnitPrice(check == R.id.rl_Price_Desc);

        switch (SortCheck) {
            case R.id.tv_moren:
                tv_moren.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            case R.id.tv_check_drop:
                tv_check_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                break;
            // The price option also has a hint line, set back to the darker grey when unselected
            // and the lighter grey when selected.
            case R.id.rl_Price_Desc:
                tv_Price_Desc.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                tv_hint.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                break;
            default:
                break;
        }
        // Stored between the two switches so the next call knows which option to clear.
        this.SortCheck = check;
        switch (check) {
            case R.id.tv_moren:
                tv_moren.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.tv_check_drop:
                tv_check_drop.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case R.id.rl_Price_Desc:
                tv_Price_Desc.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_hint.setTextColor(ContextCompat.getColor(this, R.color.color_ccc));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the zone column to "all": clears the zone choice, empties and hides the server
     * column.
     */
    private void leftHeadCheck(ZoneData data) {
        leftHeadTxt.setTextColor(ContextCompat.getColor(RecUserOrderListAc.this, R.color.text_color_blue));
        leftState.setPostion("-1");
        leftAdapter.notifyDataSetChanged();
        data.getRightList().clear();
        rightAdapter.notifyDataSetChanged();
        rightHead.setVisibility(View.GONE);
    }


    /**
     * Closes at most one open panel per call, checking the area panel first, and turns its arrow
     * back. Returns true when something was closed so tab taps can stop there.
     */
    public boolean hideMarquee() {
        if (ll_area.isShown()) {
            iv_2.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            ll_area.setVisibility(View.GONE);
            ll_area.setAnimation(AnimationUtil.disappearAniation());
            return true;
        } else if (ll_sort.isShown()) {
            ll_sort.startAnimation(AnimationUtil.disappearAniation());
            ll_sort.setVisibility(View.GONE);
            iv_3.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            return true;
        }
        return false;
    }

    /**
     * Opens the area or sort panel and turns its arrow from 0 to -180 degrees; other ids do
     * nothing.
     */
    private void showMarquee(int id) {
        switch (id) {
            case R.id.ll2:
                iv_2.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_area.setVisibility(View.VISIBLE);
                ll_area.setAnimation(AnimationUtil.appearAniation());
                break;
            case R.id.ll3:
                iv_3.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_sort.setVisibility(View.VISIBLE);
                ll_sort.setAnimation(AnimationUtil.appearAniation());
                break;
        }
    }

    /**
     * Writes one tab label: 2 is area, 3 is sort, 4 is filter.
     */
    private void setTabText(int id) {
        switch (id) {
            case 2:
                tv2.setText(Area);
                break;
            case 3:
                tv3.setText(Sort.equals("排序") ? "排序" : Sort);
                break;
            case 4:
                // For IsPub 7 with no price, search, cancel or time filter the label returns to
                // the default; since SearchStr normally holds the publisher Uid, this applies only
                // when that Uid is empty.
                if (IsPub == 7 && TextUtils.isEmpty(Price_Str) && TextUtils.isEmpty(SearchStr) && PubCancel == 0 && SettleHour == 0)
                    Screen = "筛选";
                tv4.setText(Screen);
                break;
        }

    }


    /**
     * 获取接单 等级
     */
    private String getAcceptLevel() {
        UserAcceptLevelBean userAcceptLevel = SPHelper.getUserAcceptLevel(this);
        String level = "";
        if (userAcceptLevel != null && userAcceptLevel.getAcceptLevelList() != null && userAcceptLevel.getAcceptLevelList().size() > 0) {
            String levelId = "";
            for (UserAcceptLevelBean.AcceptLevelListBean bean : userAcceptLevel.getAcceptLevelList()) {
                if (GameID.equals(bean.getGameID() + "")) {
                    levelId = bean.getAcceptLevel();
                }
            }
            level = (TextUtils.isEmpty(levelId) ? userAcceptLevel.getDefaltAcceptLevel() : levelId);
        }
        return level;
    }


    /**
     * Opens the filter screen with the current filters and hero lists. IsPub 6 is sent as 3, the
     * reverse of the mapping in screen(); it is called from GetHttp after a hero reply.
     */
    private void toScreenAC() {
        int listType = (GameID.equals("100") || GameID.equals("107") || GameID.equals("103")) ? 2 : 3;
        if (heroList3 != null && heroList3.size() > 0) {
            list2 = new ArrayList<>();
            for (String h : heroList3) {
                list2.add(h);
            }
        }
        ArrayList<String> list = new ArrayList<>();
        if (heroList != null && heroList.size() > 0) {
            for (int i = 0; i < heroList.size(); i++) {
                list.add(heroList.get(i));
            }
        }
        // A clean tag of 0 from the "CleanAllHero" event drops the copied hero selection.
        if (list2 != null && cleanTag == 0) list2.clear();
        startActivity(new Intent(RecUserOrderListAc.this, ScreenActivity.class)
                .putExtra("cerindex", cerindex)
                .putExtra("index", index)
                .putExtra("listType", listType)
                .putExtra("enterType", "Home_Screenbean")
                .putExtra("SearchStr", SearchStr).putExtra("Price_Str", Price_Str)
                .putExtra("score1", score1).putExtra("score2", score2)
                .putExtra("levelType", levelType).putExtra("state", screen)
                .putExtra("GameID", GameID)
                .putExtra("Publish", IsPub == 6 ? 3 : IsPub)
                .putStringArrayListExtra("herolist", list)
                .putStringArrayListExtra("hero", (list2 != null && list2.size() > 0) ? list2 : null));

    }


    /**
     * 设置数据为空
     *
     * @param zoneData
     */
    private void setTv_empty(ZoneData zoneData) {
        // Picks the empty-list message from the zone data and IsPub: 1 or missing data gives the
        // short text with normal padding; 3, 4 and 2 give longer texts with their four-character
        // channel name coloured and extra top padding. Any other IsPub leaves the text as it was.
        GameZoneServerListBean data = zoneData.getGameZoneServerListBean();
        if (data == null) {
            tv_empty.setText("没有更多订单");
            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
        } else if (IsPub == 1) {
            tv_empty.setText("没有更多订单");
            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
        } else if (IsPub == 3 || IsPub == 4) {
            if (GameID.equals("100")) {
                tv_empty.setText(data.getGameName() + "优选订单已经被抢光啦\n更多订单请进入公共频道");
            } else {
                tv_empty.setText(data.getGameName() + "暂未开放优选频道\n更多订单请进入公共频道");
            }
            // Example: if "公共频道" starts at character 20, characters 20 to 23 are coloured, exactly
            // the four characters of that phrase.
            int coloer = tv_empty.getText().toString().indexOf("公共频道");
            Util.setTextColor(tv_empty, coloer, coloer + 4, "#72A5FF");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        } else if (IsPub == 2) {
            tv_empty.setText(data.getGameName() + "无发单者指定您接手订单\n更多订单请进入公共频道");
            int coloer = tv_empty.getText().toString().indexOf("公共频道");
            Util.setTextColor(tv_empty, coloer, coloer + 4, "#72A5FF");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        }
    }


    @Subscriber(tag = "hero")
    private void getHero(List<String> hero) {
        LogUtil.e("hero:" + hero);
        heroList3 = hero;
    }

    @Subscriber(tag = "CleanAllHero")
    private void cleanAllHero(int clean) {
        cleanTag = clean;
    }

    /**
     * Expects a comma-separated value; without a comma split[1] is out of range.
     */
    @Subscriber(tag = "10086")
    private void getIndex(String index) {
        String[] split = index.split(",");
        cerindex = split[0];
        this.index = split[1];
    }

    @Subscriber(tag = "Recommend_SearchHistorybean")
    private void screen(ScreenResultEntity entity) {
        if (entity.isData()) {
            Screen = "已筛选";
            Price_Str = entity.getPrice_Str();
            PubCancel = entity.getPubCancel();
            SettleHour = entity.getSettleHour();
            IsPub = entity.getIsPub() == 3 ? 6 : entity.getIsPub();
            screen = entity.getScreen();
            levelType = entity.getLevelType().equals("-1") ? "" : entity.getLevelType();
            score1 = entity.getScore1().equals("-1") ? "" : entity.getScore1();
            score2 = entity.getScore2().equals("-1") ? "" : entity.getScore2();
        } else {
            Price_Str = "";
            PubCancel = 0;
            SettleHour = 0;
            screen = "-1";
            levelType = "";
            score1 = score2 = "";
            if (IsPub == 1) {
                Screen = "筛选";
            } else Screen = "已筛选";
        }
        setTabText(4);
        RefreshList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh is posted to the main loop; the 1001 message one second later ends the
        // refresh animation and, when no further pages remain, loads the second list.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
                RefreshList();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads another page only while PageIndex * PageSize < RecordCount. Example with
        // RecordCount 45 and PageSize 20: after page 1 (20 < 45) page 2 loads, after page 2 (40 <
        // 45) page 3 loads, after page 3 (60 >= 45) the footer is shown and false tells the layout
        // nothing is loading.
        if (RecordCount != 0 && ((PageIndex * PageSize) < RecordCount)) {
            Util.showDialog(getSupportFragmentManager());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PageIndex is only advanced inside the delayed task, 200ms after the dialog
                    // appears; the loading indicator is closed one second after the request is
                    // sent, not when it answers.
                    PageIndex++;
                    LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr.trim(), Sort_Str, Price_Str
                            , PubCancel, SettleHour);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Status bar settings are reapplied each time the screen returns to the front.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }


    /**
     * 获取用户等级
     */
    private void GetUserLevel() {
        String uri = "revision/" + "UserLevel";
        String[] keys = new String[]{"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // TimeStamp is the current time in seconds, sent with every request in this class.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values);
    }


    /**
     * Fetches the publisher's profile for this game; GetHttp passes the first result to
     * setUserDetails.
     */
    private void MyGoodPublisher(String UserID, String GameID) {
        String[] keys = new String[]{"UserID", "GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(UserID);
        values.add(GameID);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/MyGoodPublisher", keys, values);
    }

    /**
     * 获取游戏下所有订单
     *
     * @param PageIndex     页码
     * @param PageSize      条数
     * @param IsPub         订单状态
     * @param GameID        游戏id
     * @param ZoneID        区id
     * @param ServerID      服id
     * @param SearchStr     UidOrOrderSeries搜索内容
     * @param Sort_Str      排序
     * @param Price_Str
     * @param PubCancel
     * @param SettleHour    时间
     */
    private void LevelOrderList(int PageIndex, int PageSize, int IsPub, String GameID, int ZoneID, int ServerID, String SearchStr
            , String Sort_Str, String Price_Str, int PubCancel, int SettleHour) {
        // Parsing happens in onFinished, which xUtils calls after success or failure; onSuccess
        // only stores the body, and hasError stops parsing after a failure.
        Util.showDialog(getSupportFragmentManager());
        String AcceptLevel = getAcceptLevel();
        // Start and end tier, level type, scores and accept level come from fields rather than
        // parameters, so they always reflect the current filter state.
        Http.LevelOrderList(PageIndex + "", PageSize + "", IsPub + "", GameID, ZoneID + "", ServerID + "",
                SearchStr, Sort_Str, Price_Str, PubCancel + "", SettleHour + "",
                FilterType, PGType, Follow, STier, ETier, levelType, score1, score2, AcceptLevel,
                OrderType + "", PubRecommend + "", "0", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors still send 1001 so the refresh animation ends and the second list is
                // tried.
                hasError = true;
                Util.dismissLoading();
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A non-null Result is an error code; "-102" clears stored preferences and
                        // nothing else changes on screen.
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getString("Result").equals("-102")) {
                                //登录过期
                                SPHelper.clearSp(MyApplication.getInstance());
                            }
                        } else {
                            RecordCount = jsonObject.getInt("RecordCount");
                            // An empty result clears the list and shows the footer; 1001 then
                            // finds no more pages and loads the second list.
                            if (RecordCount == 0) {
                                list.clear();
                                tv_empty.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                mHandler.sendEmptyMessage(1001);
                            } else {
                                tv_empty.setVisibility(View.GONE);
                                OrderListBean data = GsonTools.changeGsonToBean(result, OrderListBean.class);
                                LogUtil.e("bean" + data.toString());
                                if (data.getLevelOrderList().size() > 0) {
                                    // This PageIndex is the parameter, equal to the field when the
                                    // request was sent. Page 1 replaces the list and rebinds the
                                    // adapter; later pages append and end the load-more state.
                                    if (PageIndex == 1) {
                                        list = data.getLevelOrderList();
                                        adapter.setLists(list, state);
                                        mHandler.sendEmptyMessage(1001);
                                    } else {
                                        list.addAll(data.getLevelOrderList());
                                        adapter.notifyDataSetChanged();
                                        mRefreshLayout.endLoadingMore();
                                    }
                                } else {
                                    // A non-zero count with an empty page is treated like the end
                                    // of the list.
                                    mHandler.sendEmptyMessage(1001);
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
        });
    }

    /**
     * Appends a second-list page after the primary rows and records the new row indices. Example:
     * with 7 rows already shown and 5 new ones, BeoverdueS gains 7 to 11. An empty page instead
     * shows the footer, with the channel-specific text when the primary count was 0.
     */
    private void setAlreadyAdapterList(OrderListBean data) {
        if (data.getLevelOrderList().size() > 0) {
            int allCound = 0;
            if (list != null && list.size() > 0) {
                allCound = list.size();
            }
            // Moved to the next page so a later call fetches the following 1000 rows; RefreshList
            // sets it back to 1.
            AlreadyPagIndex++;
            if (list.size() == 0) {
                list = data.getLevelOrderList();
                addBeoverdues(allCound, list);
                state.setBeoverdueS(BeoverdueS);
                adapter.setLists(list, state);
            } else {
                list.addAll(data.getLevelOrderList());
                addBeoverdues(allCound, list);
                state.setBeoverdueS(BeoverdueS);
                adapter.notifyDataSetChanged();
            }
            mRefreshLayout.endLoadingMore();
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            if (RecordCount == 0) {
                setTv_empty(zoneData);
            } else {
                tv_empty.setText("没有更多订单");
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
            }
        }
    }

    /**
     * Adds every index from allCound up to the end of lists. Example: allCound 3 and 5 rows add 3
     * and 4.
     */
    private void addBeoverdues(int allCound, List<OrderListBean.LevelOrderListBean> lists) {
        for (int i = allCound; i < lists.size(); i++) {
            BeoverdueS.add(i);
        }
    }

    /**
     * Loads the extra list appended after the primary orders, searched by the publisher's Uid with
     * up to 1000 rows per page. It does nothing when IsPub is 2 or Follow is "1". The source code
     * is picked in this order: OrderType 1 gives "12", the "超级排序" sort label gives "10", IsPub 6
     * gives "11", IsPub 7 gives "8", anything else "9".
     */
    private void LevelOrderList() {
        if (!(IsPub == 2 || Follow.equals("1"))) {
            String source = "";
            if (OrderType == 1) source = "12";
            else if (Sort.equals("超级排序")) {
                source = "10";
            } else if (IsPub == 6) {
                source = "11";
            } else if (IsPub == 7) {
                source = "8";
            } else source = "9";
            io.dcloud.H514D19D6.http.Observable.getInstance().LevelOrderList(AlreadyPagIndex + "", AlreadyPagSize + "", source, GameID, ZoneID + "", ServerID + "",
                    Uid, "", "", "0", "0", FilterType, PGType, Follow, "", "", levelType, score1, score2,
                    "", OrderType + "", PubRecommend + "", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RecUserOrderListAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String data) {
                            Util.dismissLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getString("Result").equals(CommonCode.LOGIN_OUT + ""))
                                        //登录过期
                                        SPHelper.clearSp(MyApplication.getInstance());
                                } else {
                                    AlreadyRecordCount = jsonObject.getInt("RecordCount");
                                    // A count of 0, or IsPub 2 at the time of the reply, only
                                    // shows the footer and appends nothing.
                                    if (AlreadyRecordCount == 0 || IsPub == 2) {
                                        if (!tv_empty.isShown()) {
                                            tv_empty.setVisibility(View.VISIBLE);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        OrderListBean data1 = GsonTools.changeGsonToBean(data, OrderListBean.class);
                                        setAlreadyAdapterList(data1);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Util.dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            Util.dismissLoading();
                        }
                    });
        }

    }

    /**
     * Shared request for profile, user level and hero data; the reply is routed by a substring of
     * uri. MyGoodPublisher fills the header, UserLevel changes nothing on screen, and any other
     * uri is read as a hero list and then opens the filter screen.
     */
    public void GetHttp(String uri, String[] keys, List<String> values) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(uri, keys, values).compose(RecUserOrderListAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        if (data != null && !TextUtils.isEmpty(data)) {
                            if (uri.contains("MyGoodPublisher")) {
                                MyGoodPubBean bean = GsonTools.changeGsonToBean(data, MyGoodPubBean.class);
                                if (bean.getReturnCode() == 1) {
                                    if (bean.getResult() != null && bean.getResult().size() > 0)
                                        setUserDetails(bean.getResult().get(0));
                                }
                            } else if (uri.contains("UserLevel")) {
                            } else {
                                AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(data,
                                        AllHeroEntity.class);
                                if (allHeroEntity.getReturnCode() == 1) {
                                    if (allHeroEntity.getResult() != null) {
                                        // An existing hero list is emptied first and only replaced
                                        // when the reply has entries. Example: a reply with 0
                                        // heroes leaves heroList empty rather than keeping the old
                                        // names.
                                        if (heroList != null && heroList.size() > 0) {
                                            heroList.clear();
                                        }
                                        if (allHeroEntity.getResult().size() > 0) {
                                            heroList = allHeroEntity.getResult();
                                        }

                                    }
                                }
                                // The filter screen opens after any hero reply that is not empty
                                // text, whatever its return code.
                                toScreenAC();
                            }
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
     * 关注/取关 用户
     *
     * @param uri
     * @param userid
     */
    private void Focus(String uri, String userid) {
        Util.showDialog(getSupportFragmentManager());
        String Uri = "revision/" + uri;
        String[] keys = uri.equals("FocusNew") ? new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"} :
                new String[]{"UserID", "FocusUserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(userid);
        if (uri.equals("FocusNew")) {
            //关注调用才有的参数
            values.add("2");
            values.add("0");
        }
        // Added last so it lines up with TimeStamp, the final key in both key arrays.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Uri, keys, values)
                .compose(RecUserOrderListAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            BasicsBean bean = GsonTools.changeGsonToBean(json, BasicsBean.class);
                            int flag = bean.getReturnCode();
                            if (flag == 1) {
                                userbean.setIsFocus(userbean.getIsFocus() == 1 ? 0 : 1);
                                setbtnfollow();
                            }
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Followed users get a grey button with white text and the followed label; otherwise a white
     * button with blue text and the follow label, both with 11dp corners.
     */
    private void setbtnfollow() {
        int isfoucs = userbean.getIsFocus();

        Drawable bg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 11))
                .setSolidColor(isfoucs == 1 ? Color.parseColor("#CCCCCC") : Color.parseColor("#ffffff"))
                .build();
        tv_follow.setBackground(bg);
        tv_follow.setTextColor(Color.parseColor(isfoucs == 1 ? "#ffffff" : "#5190FF"));
        tv_follow.setText(isfoucs == 1 ? "已关注" : "关注");
    }


    //获取用户信息
    private void getUserInfoList(String items) {
        String[] keys = new String[]{"UserID", "LoginUserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(items);
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("revision/UserInfo1", keys, values).compose(RecUserOrderListAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {

                        AcceptUserBean bean = GsonTools.changeGsonToBean(json, AcceptUserBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                userbean = bean.getResult().get(0);
                                setbtnfollow();
                            }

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
     * 获取对应订单所有信息详情
     *
     * @param SerialNo
     * @param channel
     */
    private void getLevelOrderDetail(String SerialNo, int channel) {
        Http.LevelOrderDetail(SerialNo, channel,
                new Callback.CommonCallback<String>() {
                    public String result;
                    public boolean hasError = false;

                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            this.result = result;
                            LogUtil.e(TAG + "\t" + this.result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        hasError = true;
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.isNull("Result")) {
                                    OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                    startActivity(new Intent(RecUserOrderListAc.this, OrderDetails.class).putExtra("bean", bean).putExtra("type", "dai"));
                                } else {
                                    if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT ||
                                            jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue)
                                        Util.ToLogin(RecUserOrderListAc.this, jsonObject.getInt("Result"));
                                    else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail) {
                                        ToastUtils.showShort("订单状态已改变！");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscribers registered in initView and releases the status-bar settings.
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles message 1001, sent after page 1 loads, after an empty or failed reply, on cancel and
     * one second after a pull. While primary pages remain it hides the footer; otherwise it loads
     * the second list. Example: RecordCount 15 and PageIndex 1 give 20 >= 15, so the second list
     * is loaded. The refresh animation ends in both cases.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    if ((RecordCount != 0 && (PageIndex * PageSize) < RecordCount)) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        LevelOrderList();
                    }
                    mRefreshLayout.endRefreshing();
                    break;

            }

        }
    }


}
