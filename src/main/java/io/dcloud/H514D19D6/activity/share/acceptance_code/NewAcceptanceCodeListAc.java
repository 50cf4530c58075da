/*
 * Shows one player's acceptance-code page: a profile header, two paged tabs (accepted orders and
 * collected products), follow, report and QQ actions, and a share panel with a QR code. initView
 * reads the intent and builds the RecyclerView with an inflated header and footer. It then either
 * uses an AcceptUserBean passed in the intent or fetches user info, and setUserParams fills the
 * header and starts the list requests, whose responses pass through setAccepAdapterList and
 * setEmpty. TabPos, the per-tab page indexes and record counts, and the two cached lists are
 * shared by the tab switch, pull-to-refresh and load-more paths. Scrolling is turned into an
 * absolute distance by unlikeVertical and used as an alpha that fades the title bar in. Sharing
 * checks storage permission first, and the permission outcome can come back later through an
 * EventBus subscriber matched by tag.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.TakeOrderCodeActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.AcceptCombinationAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptCombinationBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.activity.user.shop.RewardDetailedAc;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopListAc;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.TranslucentListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.FastBlur;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * xUtils inflates the layout named in ContentView and fills each ViewInject field from it; fields
 * without ViewInject belong to the inflated header or footer and are assigned in initHeadView or
 * initFootView, so they are null until those run.
 */
@ContentView(R.layout.actiivty_acceptance)
public class NewAcceptanceCodeListAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_top_accept_count)
    TextView tv_top_accept_count;
    @ViewInject(R.id.tv_top_user_level)
    TextView   tv_top_user_level;
    @ViewInject(R.id.tv_top_user_name)
    TextView tv_top_user_name;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    /**
     * Read from the intent in initView and normalised so that any non-zero value is stored as 2;
     * getUserSet passes it on unchanged to SugPriceActivity.
     */
    private int AutoAppoint;//0等待，非0立即派单
    /**
     * Cache from adapter position to item height, filled by unlikeVertical the first time each
     * position is the first visible item; entries are only ever added, so each height is the one
     * measured when that position was first seen.
     */
    private Map<Integer, Integer> mMapList = new HashMap<>();
    /**
     * Scratch sum used only inside unlikeVertical; it is reset to 0 after each computation so
     * every call starts from nothing.
     */
    private int iposition = 0;
    private int itemW, itemH;
    /**
     * isKillerOrder, zone3, gameID2 and jdGame come from intent extras and are forwarded to
     * SugPriceActivity; isKillerOrder also stops getUserSet1 from opening the share panel on its
     * own.
     */
    private boolean isKillerOrder;
    private String zone3 = "";
    private int gameID2;
    private int jdGame;

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar keeps dark icons each time this activity
        // comes back to the front.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        // Releases the immersion bar for this activity and unregisters from EventBus, matching the
        // register call at the start of initView, so permission_result and refresh stop receiving
        // events.
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        EventBus.getDefault().unregister(this);

    }

    private AcceptCombinationAdapter adapter;
    @ViewInject(R.id.iv_detailed)
    ImageView iv_detailed;
    @ViewInject(R.id.tv_detailed)
    TextView tv_detailed;
    ImageView iv_mask;//背景蒙版用于控制透明度
    @ViewInject(R.id.rl_title)
    RelativeLayout rl_title;
    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    /**
     * Id of the user whose page is shown: taken from the passed bean, or from the userid extra
     * defaulting to the logged-in user. It keys the user info, settings, list and QR requests.
     */
    private  long UserID;
    private AcceptUserBean acceptDecryptBean;
    private AcceptUserBean.ResultBean acceptResultBean;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private View accept_head;
    /**
     * Endpoint paths and key arrays; each key array is paired by position with a values list built
     * just before its request, so the order of the add calls must match the order of the keys.
     */
    private String AccepCodeRealmName = "revision/AcceptList";
    private String UserInfoRealmName = "revision/UserInfo1";
    private String ShareImg = "revision/ShareImg";
    private String[] accepArrayKeys = {"UserID", "GameID", "PageIndex", "PageSize", "TimeStamp"};
    private String MD5EnStr = "revision/MD5EnStr";
    private String[] userInfoArrayKeys = {"UserID", "LoginUserID", "TimeStamp"};
    private String[] md5EnStrArrayKeys = {"UserID", "Separator", "TimeStamp"};

    /**
     * Value lists reused across requests and cleared before each fill; Md5EnStrListValues is
     * shared by md5EnstrUrl and ShareCopyUrl.
     */
    private List<String> AccepCodeListValues = new ArrayList<>();
    private List<String> UserInfoListValues = new ArrayList<>();
    private List<String> Md5EnStrListValues = new ArrayList<>();

    /**
     * Paging state per tab: index starts at 1 with 20 rows a page, and each record count comes
     * from the Message field of the list response. A tab still has pages to load while index ×
     * size is below its count.
     */
    private int OrderPageIndex = 1;//我的接单
    private int OrderPageSize = 20;//我的接单
    private int CollPageIndex = 1;//我的收藏
    private int CollPageSize = 20;//我的收藏
    private int OrderRecordCount = 0;
    private int CollRecordCount = 0;
    private int FixDistance = 0;
    /**
     * Selected tab, 1 for accepted orders and 2 for collections. It is changed through setTab, and
     * the response handlers read it to decide whether freshly loaded rows reach the adapter now or
     * wait in the cache.
     */
    int TabPos = 1;
    /**
     * Cached rows for each tab; setAccepAdapterList replaces the list on page 1 and appends on
     * later pages, and ChangeAdapterList hands the one matching TabPos to the adapter.
     */
    private List<AcceptCombinationBean> acceptOrder = new ArrayList<>();//返回给列表的接单数据
    private List<AcceptCombinationBean> acceptColl = new ArrayList<>();//返回给列表的收藏数据

    private ImmersionBar imBar;
    private String PrimaryColor = "#212836";//初级代练背景色
    private String IntermediateColor = "#1e1616";//中级代练背景色
    private String SeniorColor = "#000000";//高级代练背景色


    /**
     * Level values compared against PowerLevel; setUserParams, RefrshPageLevel and setFollowBtn
     * declare local copies with the same numbers.
     */
    private int PRIMARY = 1;//初级代练
    private int INTERMEDIATE = 2;//中级代练
    private int SENIOR = 3;//高级代练
    private LinearLayoutManager linearLayoutManager;
    /**
     * RGB parts computed by initPageRgb from the level colours and combined with the scroll-driven
     * alpha in setCCTitleColor; the three text colour sets always hold the same values.
     */
    private int BgRed;
    private int BgGreen;
    private int BgBlue;
    private int Txt1Red;
    private int Txt1Green;
    private int Txt1Blue;
    private int Txt2Red;
    private int Txt2Green;
    private int Txt2Blue;
    private int Txt3Red;
    private int Txt3Green;
    private int Txt3Blue;
    private ShareUtil          shareUtil;
    /**
     * Platform of the last QQ or WeChat tap, kept so permission_result and onActivityResult can
     * finish the share after the permission screen returns.
     */
    private SHARE_MEDIA        platform;
    @ViewInject(R.id.rl_share_img)
    RCRelativeLayout rl_share_img;
    @ViewInject(R.id.iv_qq)
    ImageView iv_qq;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    private String shareUrl = "";
    /**
     * Starts at 107 and is overwritten both by the user info in setUserParams and by the settings
     * response in getUserSet1, whichever arrives later winning; setGoodAt and getAccepCodeList
     * read it.
     */
    private int GameID = 107;
    @ViewInject(R.id.txt_level)
    TextView txt_level;
    /**
     * True when type is 0; it blocks following, reporting and ordering from this page and switches
     * the header warning text and the score-detail link.
     */
    private boolean OneSelf = true;
    RelativeLayout rl_warning, rl_grade;
    TextView tv_grade;
    TextView tv_content;
    TextView tv_details;
    private int IsCloseBtn = 0;//是否可以发单
    RelativeLayout rl_head;
    TextView tv_order;
    TextView tv_coll;
    TextView tv_user_name, tv_user_qq, tv_follow, tv_user_about;
    RelativeLayout ll_goodat;
    LineWrapLayout linewraplayout;
    TextView tv_follo_count;
    RelativeLayout rl_god_lv_click;
    ImageView img_god_lv;
    private String EwmUrl = "";
    private String uid = "", game = "";
    private RelativeLayout rl_empty;
    private TextView tv_empty;
    View order_line;
    View coll_line;
    RelativeLayout recy_rl_tab;
    /**
     * 1 means followed or blacklisted; both are filled from user info, changed locally after Focus
     * or RemoveMember succeeds, and drawn by setFollowBtn.
     */
    private int IsFocus, IsBlack;
    private int PowerLevel;
    @ViewInject(R.id.rl_share_other)
    RelativeLayout rl_share_other;
    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;
    @ViewInject(R.id.rl_share)
    RelativeLayout rl_share;//分享区
    TextView tv_game_level;
    @ViewInject(R.id.rl_detailed)
    RelativeLayout rl_detailed;
    ImageView iv_circle;
    @ViewInject(R.id.iv_shop_coll)
    ImageView iv_shop_coll;
    @ViewInject(R.id.rl_shop_coll)
    RelativeLayout rl_shop_coll;
    @ViewInject(R.id.tv_shop_coll)
    TextView tv_shop_coll;
    @ViewInject(R.id.iv_dls)
    ImageView iv_dls;//代练（代打手）标示
    /**
     * Entry mode from the type extra, default 0. With 0 the page shows the settings icon, invite
     * button and collection tools; any other value shows share, follow and report instead.
     */
    private int type;
    @ViewInject(R.id.txt_count)
    TextView txt_count;
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;
    @ViewInject(R.id.txt_qq)
    TextView txt_qq;
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.img_god_lv)
    ImageView img_god_lv2;
    @ViewInject(R.id.rl_god_lv_click)
    RelativeLayout rl_god_lv_click2;
    @ViewInject(R.id.tv_bottom)
    TextView tv_bottom;

    @ViewInject(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @ViewInject(R.id.iv_blus)
    ImageView iv_blus;
    @ViewInject(R.id.tv_order)
    TextView tv_order1;
    @ViewInject(R.id.order_line)
    View order_line1;
    @ViewInject(R.id.coll_line)
    View coll_line1;
    @ViewInject(R.id.tv_coll)
    TextView tv_coll1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; permission_result and refresh depend on
        // it.
        EventBus.getDefault().register(this);

        // On the vivo channel the QQ and WeChat share buttons are hidden, leaving the other
        // controls of the share panel.
        if (Util.getAppMetaData(this, "UMENG_CHANNEL").equals("vivo")) {
            iv_wx.setVisibility(View.GONE);
            iv_qq.setVisibility(View.GONE);
        }
        imBar = ImmersionBar.with(this)
                .removeSupportAllView();
        imBar.navigationBarDarkIcon(false, 1.0f).init();
        type = getIntent().getIntExtra("type", 0);//进入页面判断值
        iv_right.setImageResource(R.mipmap.icon_accept_set);
        AutoAppoint = getIntent().getIntExtra("AutoAppoint", 0);
        isKillerOrder = getIntent().getBooleanExtra("isKillerOrder", false);
        zone3 = getIntent().getStringExtra("zone");
        jdGame = getIntent().getIntExtra("JDGame", -1);
        gameID2 = getIntent().getIntExtra("gameID", -1);
        // Any non-zero value, for example 1 or 5, becomes 2; 0 stays 0.
        if (AutoAppoint != 0) {
            AutoAppoint = 2;
        }
        OneSelf = type == 0 ? true : false;
        AcceptUserBean acceptDecryptBean = (AcceptUserBean) getIntent().getSerializableExtra("bean");
        // Level-1 colours are loaded first so setCCTitleColor has values before any user data
        // arrives; setUserParams recomputes them for the real level.
        initPageRgb(1);
        // Adapter, header and footer must exist before setUserParams runs, because it writes into
        // header views and calls adapter methods.
        initPageView();
        // A bean from the intent is shown straight away from its first result row and tab 1 is
        // selected; without one the page waits for getUserInfoList(3), which also selects tab 1
        // and loads both lists.
        if (acceptDecryptBean != null) {
            this.acceptDecryptBean = acceptDecryptBean;
            UserID = acceptDecryptBean.getResult().get(0).getUserID();
            uid = acceptDecryptBean.getResult().get(0).getUID();
            acceptResultBean = acceptDecryptBean.getResult().get(0);
            setUserParams(acceptResultBean, 3);
            setTab(1);
        } else {
            UserID = getIntent().getIntExtra("userid", Util.getUserId());
            getUserInfoList(3);
        }
        // QR request runs in both branches, keyed only by UserID.
        md5EnstrUrl();
    }

    ImageView iv_head_bg;

    /**
     * Picks text and background colours by level: 1 the primary set, 2 the intermediate set, any
     * other value including 0 the senior set, then splits each colour into RGB parts. For level 2
     * the text colour CBA78E gives 203, 167 and 142.
     */
    private void initPageRgb(int position) {
        String TextColor = position == PRIMARY ? "#C3C3C3" :
                position == INTERMEDIATE ? "#CBA78E" :
                        "#D5B380";
        String BgColor = position == PRIMARY ? PrimaryColor :
                position == INTERMEDIATE ? IntermediateColor :
                        SeniorColor;
        BgRed = toRGB(BgColor, "Red");
        BgGreen = toRGB(BgColor, "Green");
        BgBlue = toRGB(BgColor, "Blue");
        Txt1Red = toRGB(TextColor, "Red");
        Txt1Green = toRGB(TextColor, "Green");
        Txt1Blue = toRGB(TextColor, "Blue");
        Txt2Red = toRGB(TextColor, "Red");
        Txt2Green = toRGB(TextColor, "Green");
        Txt2Blue = toRGB(TextColor, "Blue");
        Txt3Red = toRGB(TextColor, "Red");
        Txt3Green = toRGB(TextColor, "Green");
        Txt3Blue = toRGB(TextColor, "Blue");
    }

    /**
     * Strips the hash, parses the rest as hexadecimal and masks out one byte: for "#212836" Red is
     * 0x21 = 33, Green 0x28 = 40 and Blue 0x36 = 54. An unknown key returns 0, and a string that
     * is not hex makes parseInt throw NumberFormatException.
     */
    public int toRGB(String color, String key) {
        //16进制格式
        int value = Integer.parseInt(color.replace("#", ""), 16);
        if (key.equals("Red")) {
            return (value & 0xff0000) >> 16;
        }
        if (key.equals("Green")) {
            return (value & 0xff00) >> 8;
        }
        if (key.equals("Blue")) {
            return value & 0xff;
        }
        return 0;
    }

    /**
     * Uses a vertical LinearLayoutManager kept in a field because unlikeVertical queries it, and
     * an adapter that receives the header before the footer.
     */
    private void initPageView() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        linearLayoutManager = new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new AcceptCombinationAdapter(this);
        recyclerView.setAdapter(adapter);
        initHeadView();
        setFixDistance();
        initFootView();

    }

    private void setFixDistance() {
        FixDistance = 650;
    }

    /**
     * Fetches one order through xUtils and opens OrderDetails. onSuccess only stores the body; the
     * decision is made in onFinished, which xUtils calls after success or error, and hasError
     * keeps a failed call from being parsed. The loading dialog is dismissed in onError and again
     * in onFinished.
     */
    private void getLevelOrderDetail(final String serialNo, int orerType) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(serialNo, orerType, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject _temp = new JSONObject(result);
                        if (!_temp.isNull("Result")) {
                            int resultCode = _temp.getInt("Result");
                            // Any of these three login result codes stops here with the
                            // order-state toast and opens nothing.
                            if (resultCode == CommonCode.LOGIN_DATA_Fail
                                    || resultCode == CommonCode.LOGIN_Be_verdue
                                    || resultCode == CommonCode.LOGIN_OUT) {
                                ToastUtils.showShort("订单状态已改变！");
                                return;
                            }
                        }
                        // The detail screen opens only when parsing yields a bean with a non-empty
                        // serial number; any exception while parsing shows the same toast as the
                        // result-code case.
                        OrderDeatilsBean orderDecBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        if (orderDecBean != null && !TextUtils.isEmpty(orderDecBean.getSerialNo()))
                            startActivity(new Intent(NewAcceptanceCodeListAc.this, OrderDetails.class)
                                    .putExtra("bean", orderDecBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("订单状态已改变！");
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    protected void setListener() {
        // Connects scrolling to the title fade, row clicks to adapterClickListener and the refresh
        // layout to the two delegate methods of this activity.
        addTranslucentListener(translucentListener);
        adapter.setOnclick(adapterClickListener);
        recyclerView.addOnScrollListener(recyclerViewListener);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("做代练,就上代练通");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Record starts true and is cleared the first time the page gains window focus while type
        // is 0.
        if (hasFocus && Record && type == 0) {
            Record = false;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // shareUtil has to exist before any share button is used; getUserSet1 then loads settings
        // that may open the share panel at once.
        shareUtil = new ShareUtil(NewAcceptanceCodeListAc.this, getSupportFragmentManager());
        getUserSet1();
    }

    boolean Record = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟分享需要转交回调结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a permission outcome: result 0 shares the image to the remembered
        // platform through ShareImg, result 1 reports that the permission could not be obtained.
        if (requestCode == 1) {
            if (resultCode == 0) {
                ShareImg(shareUrl);
            } else if (resultCode == 1) {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }

    /**
     * 初始化头部
     */
    private void initHeadView() {
        // Inflated without a parent, so the header gets explicit full-width, wrap-content
        // LinearLayout params before the adapter adds it.
        accept_head = View.inflate(this, R.layout.head_accept, null);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rl_warning = accept_head.findViewById(R.id.rl_warning);
        rl_grade = accept_head.findViewById(R.id.rl_grade);
        tv_grade = accept_head.findViewById(R.id.tv_grade);
        tv_content = accept_head.findViewById(R.id.tv_content);
        tv_details = accept_head.findViewById(R.id.tv_details);
        tv_user_name = accept_head.findViewById(R.id.tv_user_name);
        tv_user_qq = accept_head.findViewById(R.id.tv_user_qq);
        tv_follow = accept_head.findViewById(R.id.tv_follow);
        tv_user_about = accept_head.findViewById(R.id.tv_user_about);
        ll_goodat = accept_head.findViewById(R.id.ll_goodat);
        linewraplayout = accept_head.findViewById(R.id.linewraplayout);
        tv_follo_count = accept_head.findViewById(R.id.tv_follo_count);
        rl_god_lv_click = accept_head.findViewById(R.id.rl_god_lv_click);
        img_god_lv = accept_head.findViewById(R.id.img_god_lv);
        // Header copy of the tab bar; the activity layout has a separate rl_tab field, and setTab
        // keeps both copies in the same state.
        recy_rl_tab = accept_head.findViewById(R.id.rl_tab);
        rl_head = accept_head.findViewById(R.id.rl_head);
        iv_mask = accept_head.findViewById(R.id.iv_mask);

        tv_game_level = accept_head.findViewById(R.id.tv_game_level);
        iv_user = accept_head.findViewById(R.id.iv_user);
        iv_circle = accept_head.findViewById(R.id.iv_circle);

        iv_head_bg = accept_head.findViewById(R.id.iv_head_bg);


        order_line = accept_head.findViewById(R.id.order_line);
        tv_order = accept_head.findViewById(R.id.tv_order);
        tv_coll = accept_head.findViewById(R.id.tv_coll);
        coll_line = accept_head.findViewById(R.id.coll_line);
        //设置点击监听
        accept_head.findViewById(R.id.rl_tab_order).setOnClickListener(myClickListener);
        accept_head.findViewById(R.id.rl_tab_collection).setOnClickListener(myClickListener);
        accept_head.findViewById(R.id.ll_qq).setOnClickListener(myClickListener);
        accept_head.findViewById(R.id.tv_warning_deatils).setOnClickListener(myClickListener);
        accept_head.findViewById(R.id.tv_details).setOnClickListener(myClickListener);
        // Kept in a field because setUserParams later shows or hides it by OneSelf.
        tv_warning_deatils = accept_head.findViewById(R.id.tv_warning_deatils);
        tv_follow.setOnClickListener(myClickListener);

        accept_head.setLayoutParams(mParams);
        adapter.addHeader(accept_head);
    }

    /**
     * 初始化底部
     */
    private void initFootView() {
        // Footer holds the empty block and the "no more" text driven by setEmpty; it gets a 48dp
        // bottom margin below the last row.
        View acceptFoot = View.inflate(this, R.layout.layout_foots, null);
        tv_empty = acceptFoot.findViewById(R.id.tv_empty);
        rl_empty = acceptFoot.findViewById(R.id.rl_empty);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        acceptFoot.setLayoutParams(mParams);
        adapter.addfooter(acceptFoot);
    }

    /**
     * 使用获取到的参数更新页面
     *
     * @param mtag 1是接单，2是收藏，3是初始化
     */
    private void setUserParams(AcceptUserBean.ResultBean acceptResultBean, int mtag) {
        // Fills the header, title bar and share card from one result row, then starts list loads.
        // With mtag 3 both lists are requested; with 1 or 2 only the list for the current TabPos,
        // which getUserInfoList has set just before calling here.
        uid = acceptResultBean.getUID();

        EwmUrl = acceptResultBean.getEwmUrl();
        // 顶部
        tv_top_accept_count.setText("总接单 "+acceptResultBean.getAcceptCount()+"单");
        tv_user_name.setText(acceptResultBean.getNickName());
        tv_top_user_name.setText(acceptResultBean.getNickName());
        tv_user_qq.setText("联系QQ:" + acceptResultBean.getQQ());
        PowerLevel = acceptResultBean.getPowerLevel();
        int PRIMARY = 1;//初级代练
        int INTERMEDIATE = 2;//中级代练
        int SENIOR = 3;//高级代练
        String userlv = PowerLevel == PRIMARY ? "初级代练" : PowerLevel == INTERMEDIATE ? "中级代练" : PowerLevel == SENIOR ? "高级代练" : "初级代练";
        tv_follo_count.setText("被关注" + "\t" + acceptResultBean.getBeFocusCount());

        tv_user_about.setText("总接单" + "\t" + acceptResultBean.getAcceptCount() + "\t" + "|" + "\t" + "加入代练通" + "\t" + acceptResultBean.getDiffDate() + "\t" + "天");
        // Grade row hidden for level 1 only; any other level, including 0, shows it.
        rl_grade.setVisibility(PowerLevel==1?View.GONE:View.VISIBLE);
        adapter.setLevel(PowerLevel);
        adapter.Oneself(type == 0);

        tv_follow.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // RefrshPageLevel applies colours and images for the level, and initPageRgb then refreshes
        // the fade colours so the title bar matches the header.
        RefrshPageLevel(acceptResultBean, PowerLevel);
        initPageRgb(PowerLevel);

        ImageLoader.getInstance().displayImage(acceptResultBean.getIconUrl(), iv_user);
        // GameID has to be set before getAccepCodeList, which sends it, and setGoodAt, which
        // branches on it.
        GameID = acceptResultBean.getGameID();
        //3是初始化1是接单2是收藏
        if (mtag == 3 || (TabPos == 1)) {
            getAccepCodeList();
        }
        if (mtag == 3 || (TabPos == 2)) {
            getCollectList();
        }

        setGoodAt(acceptResultBean);
        txt_name.setText(acceptResultBean.getNickName());
        Util.getInstance().showGodLvImg(NewAcceptanceCodeListAc.this, rl_god_lv_click2, img_god_lv2, acceptResultBean.getGradeImageUrl());
        txt_qq.setText("联系QQ：" + acceptResultBean.getQQ());
        txt_level.setText(acceptResultBean.getGame() + " " + userlv);
        txt_count.setText("加入代练通" + " " + acceptResultBean.getDiffDate() + "天，" + "共接手" + " " + acceptResultBean.getAcceptCount() + "个订单");
        ImageLoader.getInstance().displayImage(acceptResultBean.getIconUrl(), iv_share_user);
        iv_top.setImageResource(PowerLevel == 1 ? R.mipmap.bg_accept_code1 : PowerLevel == 2 ? R.mipmap.bg_accept_code2 : PowerLevel == 3 ? R.mipmap.bg_accept_code3 : R.mipmap.bg_accept_code1);
        iv_dls.setVisibility(acceptResultBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
        tv_content.setText(OneSelf ? "禁止任何形式的私下交易，一旦发现严厉处罚" : "举报接单者拉私单，最高赠送1000元现金券");
        // Score is parsed as a double; 0 and -1 hide the grade block, any other value shows one
        // decimal, for example 4.36 becomes "4.4". An empty score leaves both views as they were.
        if (!TextUtils.isEmpty(acceptResultBean.getScore())) {
            Double score = Double.parseDouble(acceptResultBean.getScore());
            if (score != 0 && score != -1) {
                DecimalFormat format = new DecimalFormat("0.0");//保留一位小数
                String p = format.format(score);
                tv_grade.setText(p);
                tv_details.setVisibility(OneSelf ? View.VISIBLE : View.GONE);
                accept_head.findViewById(R.id.ll_grade).setVisibility(View.VISIBLE);
            } else {
                tv_details.setVisibility(View.GONE);
                accept_head.findViewById(R.id.ll_grade).setVisibility(View.GONE);
            }
        }
        if (OneSelf) {
            tv_warning_deatils.setVisibility(View.GONE);
        } else {
            tv_warning_deatils.setVisibility(View.VISIBLE);
        }
        // Second showGodLvImg call targets the header badge and also passes UID and user id; the
        // earlier call drew the share-card badge.
        Util.getInstance().showGodLvImg(NewAcceptanceCodeListAc.this, rl_god_lv_click, img_god_lv, acceptResultBean.getGradeImageUrl()
                , acceptResultBean.getUID(), acceptResultBean.getUserID() + "");
    }

    /**
     * 添加擅长
     *
     * @param bean
     */
    private void setGoodAt(AcceptUserBean.ResultBean bean) {
        // Good-at fields are read per game: 107 uses getPosition and getHeroes, 156 and 100 the
        // LoL getters, and any other game leaves both empty so the block is hidden. The position
        // becomes one tag and the heroes string is split on commas, so "A,B" adds two more tags.
        String position = "", hero = "";
        if (GameID == 107) {
            position = bean.getPosition();
            hero = bean.getHeroes();
        } else if (GameID == 156 || GameID == 100) {
            position = bean.getLoLPosition();
            hero = bean.getLoLHeroes();
        }
        if (TextUtils.isEmpty(position) && TextUtils.isEmpty(hero)) {
            ll_goodat.setVisibility(View.GONE);
        } else {
            // Existing tags are removed first so repeated refreshes do not pile up duplicates.
            linewraplayout.removeAllViews();
            ll_goodat.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(position)) {
                addGoodAtView(position);
            }

            if (!TextUtils.isEmpty(hero) ) {
                String[] herDatas = hero.split(",");
                if (herDatas.length > 0) {
                    for (String bean2 : herDatas) {
                        addGoodAtView(bean2);
                    }
                }
            }
        }
    }

    /**
     * 添加擅长
     *
     * @param text
     */
    private void addGoodAtView(String text) {
        TextView view = (TextView) View.inflate(NewAcceptanceCodeListAc.this, R.layout.item_goodat, null);
        view.setText(text);
        linewraplayout.addView(view);
    }

    /**
     * 根据透明度修改文字颜色和背景颜色
     */
    private void setCCTitleColor(int alphaNew) {
        // Clamps the scroll distance into an alpha: 0 or less gives 0, 230 or more gives 255, and
        // values in between pass unchanged. A scroll of 120 px therefore gives alpha 120, and
        // anything past 229 px makes the title fully opaque. The same alpha tints iv_mask white
        // over the header.
        if (alphaNew <= 0) {
            alphaNew = 0;
        } else if (alphaNew >= 230) {
            alphaNew = 255;
        }

        tv_top_user_name.setTextColor(Color.argb(alphaNew, Txt1Red, Txt1Green, Txt1Blue));
        tv_top_user_level.setTextColor(Color.argb(alphaNew, Txt2Red, Txt2Green, Txt2Blue));
        tv_top_accept_count.setTextColor(Color.argb(alphaNew, Txt3Red, Txt3Green, Txt3Blue));
        rl_title.setBackgroundColor(Color.argb(alphaNew, BgRed, BgGreen, BgBlue));
        iv_mask.setBackgroundColor(Color.argb(alphaNew, 255, 255, 255));
    }

    /**
     * 根据等级修改页面配色
     */
    private void RefrshPageLevel(AcceptUserBean.ResultBean acceptResultBean, int PowerLevel) {
        // Chooses every level-dependent colour and drawable the same way: 1 primary, 2
        // intermediate, any other value the senior asset. The level label differs, since unknown
        // values fall back to the primary label there.
        int PRIMARY = 1;//初级代练
        int INTERMEDIATE = 2;//中级代练
        int SENIOR = 3;//高级代练
        int BgColor = 0;
        BgColor = PowerLevel == PRIMARY ? Color.parseColor(PrimaryColor) :
                PowerLevel == INTERMEDIATE ? Color.parseColor(IntermediateColor) :
                        Color.parseColor(SeniorColor);

        int SharCir = 0;
        SharCir = PowerLevel == PRIMARY ? R.mipmap.btn_accept_cir_1 :
                PowerLevel == INTERMEDIATE ? R.mipmap.btn_accept_cir_2 :
                        R.mipmap.btn_accept_cir_3;

        int Bottom = 0;
        Bottom = PowerLevel == PRIMARY ? R.mipmap.btn_accept_bottom_1 :
                PowerLevel == INTERMEDIATE ? R.mipmap.btn_accept_bottom_2 :
                        R.mipmap.btn_accept_bottom_3;

        int TxtColor = 0;
        TxtColor = PowerLevel == PRIMARY ? Color.parseColor("#C3C3C3") :
                PowerLevel == INTERMEDIATE ? Color.parseColor("#CBA78E") :
                        Color.parseColor("#D5B380");

        int TxtBottom = 0;
        TxtBottom = PowerLevel == PRIMARY ? Color.parseColor("#333333") :
                PowerLevel == INTERMEDIATE ? Color.parseColor("#693d30") :
                        Color.parseColor("#775629");

        // Bottom button text depends on the entry mode, not on the level.
        String str = type == 0 ? "邀请老板下单" : "找TA代练";

        int circleUser = 0;
        circleUser = PowerLevel == PRIMARY ? R.mipmap.bg_accept_user_1 :
                PowerLevel == INTERMEDIATE ? R.mipmap.bg_accept_user_2 :
                        R.mipmap.bg_accept_user_3;
        int BillBg = PowerLevel == PRIMARY ? Color.parseColor("#1A2336") :
                PowerLevel == INTERMEDIATE ? Color.parseColor("#1E0909") :
                        Color.parseColor("#131313");
        String userlv = PowerLevel == PRIMARY ? "初级代练" : PowerLevel == INTERMEDIATE ? "中级代练" : PowerLevel == SENIOR ? "高级代练" : "初级代练";
        String txt = acceptResultBean.getGame() + "\t" + userlv;
        // Right title icon is settings when type is 0 and share otherwise; MyOnlick uses the same
        // type check on ll_right.
        int icon = type == 0 ? R.mipmap.icon_accept_set : R.mipmap.icon_accept_share;
        IsFocus = acceptResultBean.getIsFocus();//是否已关注
        IsBlack = acceptResultBean.getIsBlack();//是否在黑名单
        // Game name kept for the invite intent and the score popup.
        game = acceptResultBean.getGame();
        setFollowBtn();

        // Header tab bar starts hidden; setEmpty and getCollectList show it again when there is
        // something to switch between.
        recy_rl_tab.setVisibility(View.GONE);
        rl_warning.setBackgroundColor(BillBg);
        iv_right.setImageResource(icon);
        iv_head_bg.setBackgroundColor(BgColor);
        rl_content.setBackgroundColor(BgColor);
        accept_head.setBackgroundColor(BgColor);
        rl_head.setBackgroundColor(BgColor);
        tv_game_level.setText(txt);
        tv_top_user_level.setText(txt);
        tv_game_level.setTextColor(TxtColor);
        tv_bottom.setTextColor(TxtBottom);
        tv_bottom.setText(str);
        tv_bottom.setBackgroundResource(Bottom);
        iv_shop_coll.setImageResource(SharCir);
        iv_detailed.setImageResource(SharCir);
        iv_circle.setImageResource(circleUser);
    }

    /**
     * 设定关注按钮
     */
    private void setFollowBtn() {
        // Blacklisting wins over follow state: IsBlack 1 shows the remove-from-blacklist label on
        // the level-1 background whatever the level. Otherwise a followed user gets the follow_0
        // background and an unfollowed one the follow button for the level.
        int PRIMARY = 1;//初级代练
        int INTERMEDIATE = 2;//中级代练
        int SENIOR = 3;//高级代练
        int FollowLv = 0;
        FollowLv = PowerLevel == PRIMARY ? R.mipmap.btn_accept_follow_1 :
                PowerLevel == INTERMEDIATE ? R.mipmap.btn_accept_follow_2 :
                        R.mipmap.btn_accept_follow_3;

        int valueId = FollowLv;
        if (IsFocus == 1) {
            valueId = R.mipmap.bg_accept_follow_0;
        }

        String fol = IsFocus == 1 ? "已关注" : "关注";
        if (IsBlack == 1) {
            tv_follow.setText("取消黑名单");
            tv_follow.setBackgroundResource(R.mipmap.btn_accept_follow_1);
        } else {
            tv_follow.setText(fol);
            tv_follow.setBackgroundResource(valueId);
        }
    }


    /**
     * 判断页面脚注
     */
    private void setEmpty(int type) {

        // Footer state for the tab named by type, applied only while that tab is selected. Zero
        // records shows the empty block; when loaded pages cover all records (index × size ≥
        // count) the "no more" text shows; otherwise the footer is hidden. With 45 orders, page 2
        // gives 40 < 45 so more can load, page 3 gives 60 ≥ 45.
        if (type == 1 && TabPos == 1) {
            if (OrderRecordCount == 0 || OrderPageIndex * OrderPageSize >= OrderRecordCount) {
                if (OrderRecordCount == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    if (acceptResultBean != null) {
                        tv_empty.setText("没有" + acceptResultBean.getGame() + "的订单了");
                    }
                    recy_rl_tab.setVisibility(View.GONE);
                } else {
                    tv_empty.setText("没有更多订单了");
                    rl_empty.setVisibility(View.GONE);
                    recy_rl_tab.setVisibility(View.VISIBLE);
                }
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
                tv_empty.setVisibility(View.GONE);
                recy_rl_tab.setVisibility(View.VISIBLE);
            }
        } else if (type == 2 && TabPos == 2) {
            if (CollRecordCount == 0 || CollPageIndex * CollPageSize >= CollRecordCount) {
                if (CollRecordCount == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    if (acceptResultBean != null) {
                        // Empty-collection text is set only once user info has loaded.
                        tv_empty.setText("还没有上架商品哦");
                    }
                    recy_rl_tab.setVisibility(View.GONE);
                } else {
                    tv_empty.setText("没有更多商品了");
                    rl_empty.setVisibility(View.GONE);
                    recy_rl_tab.setVisibility(View.VISIBLE);
                }
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
                rl_empty.setVisibility(View.GONE);
                recy_rl_tab.setVisibility(View.VISIBLE);
            }
        }
        // Pull-to-refresh is ended on every call, even when type and TabPos differ.
        mRefreshLayout.endRefreshing();
    }

    /**
     * 设置派单和收藏列表
     *
     * @param list 关联列表
     */
    private void setAccepAdapterList(List<AcceptCombinationBean> list, int type) {
        // Stores a page of rows for type 1 (orders) or 2 (collections). Page 1 replaces the cached
        // list object and later pages append and end the load-more state. The adapter only sees
        // the change when the type's tab is selected; otherwise the rows wait in the cache until
        // ChangeAdapterList.
        LogUtil.e("TabPos：" + TabPos);
        // With a null list the cache and record count to clear are picked by TabPos, not by type.
        if (list == null) {
            if (TabPos == 1) {
                OrderRecordCount = 0;
                acceptOrder.clear();
            } else {
                CollRecordCount = 0;
                acceptColl.clear();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        //1是接单2是收藏
        if (type == 1) {

            if (OrderPageIndex == 1) {
                acceptOrder = list;
                if (TabPos == 1)
                    adapter.setLists(list, null);
            } else {
                acceptOrder.addAll(list);
                if (TabPos == 1)
                    adapter.notifyDataSetChanged();
                mRefreshLayout.endLoadingMore();
            }
        } else {
            // An empty collection page changes nothing, so rows already cached stay.
            if (list.size() > 0) {
                if (CollPageIndex == 1) {
                    acceptColl = list;
                    if (TabPos == 2) {
                        adapter.setLists(list, null);
                    }
                } else {
                    acceptColl.addAll(list);
                    if (TabPos == 2)
                        adapter.notifyDataSetChanged();
                    mRefreshLayout.endLoadingMore();
                }
            }
        }
    }

    /**
     * 设置Tab的选中状态
     *
     * @param position
     */
    private void setTab(int position) {
        // Selects a tab on both tab bars by moving the underline and bolding the label, then swaps
        // the adapter data and footer for that tab; the order matters because setEmpty reads the
        // TabPos set here.
        TabPos = position;
        order_line1.setVisibility(TabPos == 1 ? View.VISIBLE : View.INVISIBLE);
        order_line.setVisibility(TabPos == 1 ? View.VISIBLE : View.INVISIBLE);

        coll_line1.setVisibility(TabPos == 2 ? View.VISIBLE : View.INVISIBLE);
        coll_line.setVisibility(TabPos == 2 ? View.VISIBLE : View.INVISIBLE);
        tv_order.setTypeface(Typeface.defaultFromStyle(TabPos == 1 ? Typeface.BOLD : Typeface.NORMAL));

        tv_order1.setTypeface(Typeface.defaultFromStyle(TabPos == 1 ? Typeface.BOLD : Typeface.NORMAL));

        tv_coll.setTypeface(Typeface.defaultFromStyle(TabPos == 2 ? Typeface.BOLD : Typeface.NORMAL));

        tv_coll1.setTypeface(Typeface.defaultFromStyle(TabPos == 2 ? Typeface.BOLD : Typeface.NORMAL));
        ChangeAdapterList();
        setEmpty(TabPos);
    }

    /**
     * 根据Tab选中值 使用派单或收藏数据
     */
    private void ChangeAdapterList() {
        // level is -1 before user info loads, which keeps the reward-detail entry hidden. Tab 1
        // hides the collection tools and shows the bottom button only when IsCloseBtn is 0; tab 2
        // hides the button, shows the collection entry when type is 0, and the reward detail only
        // above level 1.
        int level = acceptResultBean != null ? acceptResultBean.getPowerLevel() : -1;
        if (TabPos == 1) {
            rl_shop_coll.setVisibility(View.GONE);//商品代收藏
            rl_detailed.setVisibility(View.GONE);//悬赏明细
            tv_bottom.setVisibility(IsCloseBtn == 0 ? View.VISIBLE : View.GONE);
            adapter.setLists(acceptOrder, null);
        } else {
            rl_shop_coll.setVisibility(type == 0 ? View.VISIBLE : View.GONE);//商品代收藏
            tv_bottom.setVisibility(View.GONE);
            if (level > 1&& type == 0 )
                rl_detailed.setVisibility(View.VISIBLE);//悬赏明细
            adapter.setLists(acceptColl, null);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 监听器
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles clicks inside the header. Follow is refused when OneSelf and does nothing
            // while blacklisted; otherwise it sends FocusNew or CancelFocus depending on the
            // current IsFocus.
            if (v.getId() == R.id.tv_follow) {//关注相关
                if (OneSelf) {
                    ToastUtils.showShort("不能自己关注自己。");
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_321");
                if (IsBlack == 1) {
                    return;
                }
                Focus(IsFocus != 1 ? "FocusNew" : "CancelFocus", UserID + "");
            } else if (v.getId() == R.id.ll_qq) {//QQ相关
                if (null != acceptResultBean) {
                    Util.toQQ(NewAcceptanceCodeListAc.this, acceptResultBean.getQQ());
                }
            } else if (v.getId() == R.id.tv_warning_deatils) {//举报相关
                if (OneSelf) {
                    ToastUtils.showShort("不能举报自己");
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_322");
                startActivity(new Intent(NewAcceptanceCodeListAc.this, ReportCenterActivity.class).putExtra("userid", UserID + "").putExtra("uid", uid));
            } else if (v.getId() == R.id.tv_details) {//评分明细
                ScoreRecordPopup.showPop(GameID + "", UserID + "", game).show(getSupportFragmentManager(), "");
            } else {//设置选项卡
                // Any other registered id is treated as a tab: rl_tab_order selects 1, the
                // collection tab 2.
                setTab(v.getId() == R.id.rl_tab_order ? 1 : 2);
                MobclickAgent.onEvent(MyApplication.getInstance(), v.getId() == R.id.rl_tab_order ? "dlt_click_309" : "dlt_click_310");
            }
        }
    };

    /**
     * 列表滑动相关
     */
    int alpha = 0;
    /**
     * On every scroll the absolute distance from unlikeVertical, not dy, drives the fade, so the
     * title state depends only on where the list is.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            View stickyInfoView = recyclerView.findChildViewUnder(0, 0);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //滚动距离
            int scrolledX = unlikeVertical();
            //根据滚动距离做头部渐变
            if (translucentListener != null) {
                translucentListener.onTranslucent(scrolledX);
            }
        }
    };

    /**
     * Stores the latest alpha in the alpha field and recolours the title bar and header mask.
     */
    private TranslucentListener translucentListener = new TranslucentListener() {
        @Override
        public void onTranslucent(int aLpha) {
            LogUtil.e("onTranslucent:" + aLpha);
            alpha = aLpha;
            //透明度修改文字背景颜色
            setCCTitleColor(aLpha);

        }
    };

    /**
     * Row actions by tag: 1 opens order detail with order type 2, 2 and 4 open product detail (for
     * tag 2 a non-zero type also passes CollectUserID), and 3 toggles the collection state of that
     * product.
     */
    private MyClickListener<AcceptCombinationBean> adapterClickListener = new MyClickListener<AcceptCombinationBean>() {
        @Override
        public void onClick(AcceptCombinationBean data, int tag) {
            if (tag == 1) {
                // 接单详情
                getLevelOrderDetail(data.getSerialNo(), 2);

            } else if (tag == 2) {
                //跳转商家
                if (type == 0) {
                    startActivity(new Intent(NewAcceptanceCodeListAc.this, ShopDetailsActivity.class)
                            .putExtra("ProductSkuID", data.getID())
                            .putExtra("CategoryID", -1)
                            .putExtra("acceptanceCode", 1)
                    );
                } else {
                    startActivity(new Intent(NewAcceptanceCodeListAc.this, ShopDetailsActivity.class)
                            .putExtra("ProductSkuID", data.getID())
                            .putExtra("CategoryID", -1)
                            .putExtra("CollectUserID", UserID + "")
                            .putExtra("acceptanceCode", 1)
                    );
                }
            } else if (tag == 3) {
                // 修改收藏状态
                UptCollection(data.getID() + "");
            } else if (tag == 4) {
                //跳转商品详情
                startActivity(new Intent(NewAcceptanceCodeListAc.this, ShopDetailsActivity.class)
                        .putExtra("ProductSkuID", data.getID())
                        .putExtra("CategoryID", -1)
                        .putExtra("acceptanceCode", 1)
                );
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the user info for the visible tab, starting that tab again at
        // page 1.
        if (TabPos == 1) {
            OrderPageIndex = 1;
        } else {
            CollPageIndex = 1;
        }
        // getUserInfoList reloads the header and then requests only the selected tab's list, since
        // the tag here is 1 or 2.
        getUserInfoList(TabPos);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false without loading when the tab has no records or all pages are loaded.
        // Otherwise, after 200 ms the page index is raised and requested, and 1000 ms after that
        // the dialog and load-more state close whatever the response. With 45 collections at page
        // 2, 40 < 45, so page 3 is fetched.
        if (TabPos == 1) {
            if (OrderRecordCount == 0 || OrderPageIndex * OrderPageSize >= OrderRecordCount) {
                refreshLayout.endLoadingMore();
                return false;
            }
        } else {
            if (CollRecordCount == 0 || CollPageIndex * CollPageSize >= CollRecordCount) {
                refreshLayout.endLoadingMore();
                return false;
            }

        }
        Util.showDialog(getSupportFragmentManager());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TabPos == 1) {
                    OrderPageIndex++;
                    getAccepCodeList();
                } else {
                    CollPageIndex++;
                    getCollectList();
                }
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
    }

    /**
     * xUtils routes clicks on these ids of the activity layout here; clicks on header views go to
     * myClickListener instead.
     */
    @Event({R.id.ll_left, R.id.ll_right, R.id.rl_shop_coll, R.id.tv_bottom, R.id.rl_tab_order, R.id.rl_tab_collection, R.id.tv_user_qq,
            R.id.iv_qq, R.id.iv_wx, R.id.rl_share_other, R.id.iv_url, R.id.rl_detailed, R.id.tv_cancel
    })
    private void MyOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_312");
                onBackPressed();
                break;
            case R.id.ll_right:
                // Type 0 opens the settings screen with the QR link; otherwise the window behind
                // is blurred and the share panel opens.
                if (type == 0) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_313");
                    startActivity(new Intent(NewAcceptanceCodeListAc.this, AcceptSetActivity.class).putExtra("EwmUrl",EwmUrl));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        applyBlur();
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_314");
                    acceptShare();
                }
                break;
            case R.id.rl_shop_coll://商品代收藏
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_307");
                startActivity(new Intent(NewAcceptanceCodeListAc.this, ShopListAc.class).putExtra("type", 1).putExtra("bean", acceptResultBean));
                break;
            case R.id.tv_bottom:
                // With type 0 the invite screen opens; otherwise a logged-out user (id 0) is sent
                // to login before anything else.
                if (type == 0) {
                    // 邀请
                    startActivity(new Intent(NewAcceptanceCodeListAc.this, TakeOrderCodeActivity.class)
                            .putExtra("userid", UserID + "")
                            .putExtra("game", game)
                            .putExtra("gameId", GameID + "")
                    );
                    return;
                } else {
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(NewAcceptanceCodeListAc.this, LoginActivity.class)
                                .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                        return;
                    }
                }
                // 找Ta代练
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_316");
                if (OneSelf) {
                    ToastUtils.showShort("不能发单给自己");
                    return;
                }
                // When the taker reports Online 1 a confirm dialog runs first and getUserSet
                // follows only on confirm; otherwise getUserSet runs at once, after the
                // user-action record.
                if (null != acceptResultBean && acceptResultBean.getOnline() == 1) {
                    MyDialogHint<Object> myDialogHint = new MyDialogHint<>();
                    myDialogHint.create(1, 1
                            , "对方有正在代练订单，可能无法在第一时间开始代练，请确定是否继续指定对方发单"
                            , "取消", "继续发布");
                    myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogconfirm(int data, Object o) {
                            getUserSet();
                            MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_finddai");
                        }

                        @Override
                        public void dialogCancel(int data, Object o) {

                        }
                    });
                    myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_finddai");
                    UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter3);
                    getUserSet();
                }
                break;
            case R.id.iv_url://复制链接
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_320");
                // Counts the share click, then fetches the link and copies it to the clipboard.
                ShareClick();
                ShareCopyUrl();
                break;
            case R.id.rl_tab_order:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_309");
                setTab(1);
                break;
            case R.id.rl_tab_collection:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_310");
                setTab(2);
                break;
            case R.id.tv_user_qq:
                if (null != acceptResultBean) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_311");
                    Util.toQQ(NewAcceptanceCodeListAc.this, acceptResultBean.getQQ());
                }
                break;
            case R.id.iv_qq://分享QQ
                ShareClick();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_318");
                platform = SHARE_MEDIA.QQ;
                // Reading storage is needed to save the card image; without it the permission
                // screen opens with this tag, and permission_result resumes the share when it
                // reports back.
                if (PermissionsChecker.build().setContext(NewAcceptanceCodeListAc.this)
                        .lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionImgUtil.build()
                            .toPermissionsTransferAc(NewAcceptanceCodeListAc.this
                                    , new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                                    , AcceptanceCodeListAc.class.getSimpleName()
                            );
                } else
                    shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, rl_share_img, null, 1);
                break;
            case R.id.iv_wx://分享微信
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_319");
                ShareClick();
                platform = SHARE_MEDIA.WEIXIN;
                if (PermissionsChecker.build().setContext(NewAcceptanceCodeListAc.this)
                        .lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionImgUtil.build()
                            .toPermissionsTransferAc(NewAcceptanceCodeListAc.this
                                    , new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                                    , AcceptanceCodeListAc.class.getSimpleName()
                            );
                } else
                    shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, rl_share_img, null, 1);
                break;
            case R.id.rl_share_other:
            // Tapping outside the card or on cancel closes the share panel.
            case R.id.tv_cancel:
                ShareAnimation(false);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_317");
                break;
            case R.id.rl_detailed://悬赏明细
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_308");
                startActivity(new Intent(this, RewardDetailedAc.class));
                break;
        }
    }

    /**
     * Ignores results whose tag differs from the one sent by the share buttons. Code 1 resumes
     * saving the card image for the remembered platform, with anything but WeChat going to QQ; any
     * other code shows a refusal toast.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult mPermissionResult) {
        if (!mPermissionResult.getTag().equals(AcceptanceCodeListAc.class.getSimpleName())) {
            return;
        }
        if (mPermissionResult.getPermissions_recode() == 1) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, rl_share_img, null, 1);
            } else {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, rl_share_img, null, 1);
            }
        } else {
            ToastUtils.showShort("权限已拒绝，分享失败。");
        }
    }

    /**
     * Draws the view at its current size into an RGB_565 bitmap, which has no alpha channel; the
     * view must already be laid out, because a zero width or height makes createBitmap throw.
     */
    public static Bitmap getBitmapByView(RelativeLayout scrollView) {
        Bitmap bitmap = null;
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        scrollView.setDrawingCacheBackgroundColor(Color.WHITE);
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(),
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Same capture as the RelativeLayout overload, for an ImageView.
     */
    public static Bitmap getBitmapByView(ImageView scrollView) {
        Bitmap bitmap = null;
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        scrollView.setDrawingCacheBackgroundColor(android.graphics.Color.WHITE);
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(),
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 根据选项卡刷新列表
     *
     * @param tag 1是接单，2是收藏，3是初始化
     */
    private void getUserInfoList(final int tag) {
        // Values follow userInfoArrayKeys: shown user, logged-in user, timestamp in seconds; the
        // request is disposed on destroy. On success the tab is set first, with tag 3 mapped to 1,
        // so setUserParams loads the right list; a failure code or error only ends the refresh
        // spinner.
        UserInfoListValues.clear();
        UserInfoListValues.add(UserID + "");
        UserInfoListValues.add(Util.getUserId() + "");
        UserInfoListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(UserInfoRealmName, userInfoArrayKeys, UserInfoListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        //接口解析
                        AcceptUserBean decryptBean = GsonTools.changeGsonToBean(response, AcceptUserBean.class);
                        int ReturnCode = decryptBean.getReturnCode();
                        if (ReturnCode == 1) {
                            if (decryptBean.getResult() != null && decryptBean.getResult().size() > 0) {
                                setTab(tag == 3 ? 1 : tag);
                                acceptResultBean = decryptBean.getResult().get(0);
                                setUserParams(acceptResultBean, tag);//更新页面参数
                            }
                        } else {
                            mRefreshLayout.endRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 获取用户设置
     */
    private void getUserSet1() {
        // Loads settings for the shown user on start, updating GameID and IsCloseBtn. When the
        // order button is enabled, the order is not a killer order and UserID is the logged-in
        // user, the share panel opens over a blurred backdrop. Errors are ignored.
        String ArrayKeys[] = {"UserID", "TimeStamp"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add(UserID + "");
        ListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            UserSetBean decryptBean = GsonTools.changeGsonToBean(result, UserSetBean.class);
                            int isSuccess = decryptBean.getReturnCode();
                            if (isSuccess == 1) {
                                if (decryptBean.getResult() != null && decryptBean.getResult().size() > 0) {
                                    List<UserSetBean.ResultBean> resultBean = decryptBean.getResult();
                                    UserSetBean.ResultBean reBean = resultBean.get(0);
                                    if (reBean != null) {
                                        GameID = reBean.getGameID();
                                        IsCloseBtn = reBean.getIsCloseBtn();
                                        tv_bottom.setVisibility(IsCloseBtn == 0 ? View.VISIBLE : View.GONE);
                                        if(IsCloseBtn == 0&&(!isKillerOrder)&&(UserID==Util.getUserId())){
                                            applyBlur();
                                            acceptShare();
                                        }
                                    }
                                }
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
     * Same settings call behind a loading dialog, used by the order button. On success it opens
     * SugPriceActivity with the settings row, the intent extras gathered in initView and the
     * GameID from settings.
     */
    private void getUserSet() {
        Util.showDialog(getSupportFragmentManager());
        String ArrayKeys[] = {"UserID", "TimeStamp"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add(UserID + "");
        ListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(result)) {
                            UserSetBean decryptBean = GsonTools.changeGsonToBean(result, UserSetBean.class);
                            int isSuccess = decryptBean.getReturnCode();
                            if (isSuccess == 1) {
                                if (decryptBean.getResult() != null && decryptBean.getResult().size() > 0) {
                                    List<UserSetBean.ResultBean> resultBean = decryptBean.getResult();
                                    UserSetBean.ResultBean reBean = resultBean.get(0);
                                    String Recode="";
                                    // Joins user id, nickname, game id and the recommended-price
                                    // flag with "|-|", for example "123|-|Nick|-|107|-|true"; it
                                    // reads acceptResultBean, so user info has to be loaded before
                                    // this response is handled.
                                    Recode = acceptResultBean.getUserID() + "|-|"
                                            + acceptResultBean.getNickName() + "|-|"
                                           + reBean.getGameID() + "|-|"
                                            + reBean.isIsRecommendedPrice();
                                    int gameid=reBean.getGameID();
                                    startActivity(new Intent(NewAcceptanceCodeListAc.this, SugPriceActivity.class)
                                            .putExtra("type", 5).putExtra("bean", reBean)
                                            .putExtra("Recode", Recode)
                                            .putExtra("AutoAppoint", AutoAppoint)
                                            .putExtra("isKillerOrder", isKillerOrder)
                                            .putExtra("zone", zone3)
                                            .putExtra("tag", 1)
                                            .putExtra("GameID", gameid)
                                            .putExtra("JDGame", jdGame)
                                            .putExtra("gameID", gameID2)
                                    );
                                }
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
     * 复制链接
     */
    private void ShareCopyUrl() {
        // Requests the share link with values matching md5EnStrArrayKeys: user id, separator "~!~"
        // and timestamp. On ReturnCode 1 with a non-empty Result that value goes to the clipboard
        // and the panel closes; otherwise the server Message is toasted. A body that is not JSON
        // is only logged.
        Util.showDialog(getSupportFragmentManager());
        Md5EnStrListValues.clear();
        Md5EnStrListValues.add(UserID + "");
        Md5EnStrListValues.add("~!~");
        Md5EnStrListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(MD5EnStr, md5EnStrArrayKeys, Md5EnStrListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        LogUtil.e("result:" + response);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            int ReturnCode = object.getInt("ReturnCode");
                            if (ReturnCode == 1 && !TextUtils.isEmpty(object.getString("Result"))) {
                                Util.setClipboard(NewAcceptanceCodeListAc.this, object.getString("Result"));
                                ToastUtils.showShort("复制链接成功");
                                ShareAnimation(false);
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 显示分享区
     */
    private void acceptShare() {
        ShareAnimation(true);
    }


    /**
     * 分享动画
     */
    private void ShareAnimation(boolean tag) {
        // 进入、退出各带一个动画效果
        if (tag == false) {
            iv_blus.setVisibility(View.GONE);
            iv_blus.setBackgroundColor(Color.parseColor("#00000000"));
        }
        rl_share.setAnimation(tag ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        rl_share_img.setAnimation(tag ? AnimationUtil.appearAniation() : AnimationUtil.disappearAniation());
        rl_share.setVisibility(tag ? View.VISIBLE : View.GONE);
        rl_share_img.setVisibility(tag ? View.VISIBLE : View.GONE);
        rl_share_other.setVisibility(tag ? View.VISIBLE : View.GONE);
    }

    /**
     * 分享图片
     */
    private void ShareImg(String url) {
        // Closes any loading dialog, shares the image URL to the remembered platform and hides the
        // panel.
        Util.dismissLoading();
        shareUtil.shareImg(platform, url, "");
        ShareAnimation(false);
    }


    /**
     * 获取收藏列表，其page由全局变量收集
     */
    private void getCollectList() {
        // Values follow CollArrayKeys: user, PowerLevel, page, size, timestamp. The response
        // Message carries the total count; empty or "0" clears the rows only while tab 2 is
        // selected, hides the activity-layout tab bar and keeps the header tab bar only when
        // OneSelf. setEmpty(2) runs after every non-empty response, including ones that fail to
        // parse.
        String CollArrayKeys[] = {"UserID", "PowerLevel", "PageIndex", "PageSize", "TimeStamp"};
        List<String> CollListValues = new ArrayList<>();
        CollListValues.add(UserID + "");
        CollListValues.add(PowerLevel + "");
        CollListValues.add(CollPageIndex + "");
        CollListValues.add(CollPageSize + "");
        CollListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/CollectList", CollArrayKeys, CollListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int ReturnCode = object.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    String message = object.getString("Message");
                                    if (TextUtils.isEmpty(message) || message.equals("0")) {
                                        if (TabPos == 2) {
                                            setAccepAdapterList(null, 2);
                                        }
                                        recy_rl_tab.setVisibility(OneSelf? View.VISIBLE:View.GONE);
                                        rl_tab.setVisibility(View.GONE);
                                    } else {
                                        // A non-numeric Message throws into the generic catch
                                        // below, which still updates the footer.
                                        CollRecordCount = Integer.parseInt(message);
                                        List<AcceptCombinationBean> list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), AcceptCombinationBean.class);
                                        setAccepAdapterList(list, 2);
                                    }
                                }
                                setEmpty(2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                setEmpty(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                                setEmpty(2);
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
     * 获取接单列表，其page由全局变量收集
     */
    private void getAccepCodeList() {
        // Same paging protocol as getCollectList, for orders and keyed by GameID instead of level;
        // this handler does not dismiss the dialog, which the load-more timer closes instead.
        AccepCodeListValues.clear();
        AccepCodeListValues.add(UserID + "");
        AccepCodeListValues.add(GameID + "");
        AccepCodeListValues.add(OrderPageIndex + "");
        AccepCodeListValues.add(OrderPageSize + "");
        AccepCodeListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(AccepCodeRealmName, accepArrayKeys, AccepCodeListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int ReturnCode = object.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    String message = object.getString("Message");
                                    if (TextUtils.isEmpty(message) || message.equals("0")) {
                                        setAccepAdapterList(null, 1);
                                    } else {
                                        OrderRecordCount = Integer.parseInt(message);//将最新的数据数量给全局值
                                        List<AcceptCombinationBean> list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), AcceptCombinationBean.class);
                                        setAccepAdapterList(list, 1);
                                    }

                                }
                                setEmpty(1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                setEmpty(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                setEmpty(1);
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
     * 统计分享点击
     */
    private void ShareClick() {
        // Reports a share click for the logged-in user; the response and any error are not acted
        // on.
        String ArrayKeys[] = {"UserID", "TimeStamp"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add(Util.getUserId() + "");
        ListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ShareClick", ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // 结果不做处理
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
     * 生成二维码
     */
    private void md5EnstrUrl() {
        // Same request as ShareCopyUrl, but here the Message field is drawn into a 220 × 220 QR
        // bitmap for the share card, with the default drawable passed to CreatQR; on any other
        // result the card keeps whatever image it had.
        Util.showDialog(getSupportFragmentManager());

        Md5EnStrListValues.clear();
        Md5EnStrListValues.add(UserID + "");
        Md5EnStrListValues.add("~!~");
        Md5EnStrListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(MD5EnStr, md5EnStrArrayKeys, Md5EnStrListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            int ReturnCode = object.getInt("ReturnCode");
                            if (ReturnCode == 1 && !TextUtils.isEmpty(object.getString("Message"))) {
                                Bitmap bitmap = CreatQR.createQRCodeBitmap(
                                        object.getString("Message"),
                                        220,
                                        220,
                                        "UTF-8",
                                        "H",
                                        "1",
                                        Color.BLACK,
                                        Color.WHITE,
                                        BitmapFactory.decodeResource(getResources(),
                                                R.mipmap.bg_dlt_default),
                                        0.2F);
                                iv_qr_code.setImageBitmap(bitmap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Replaces the listener that the scroll callback notifies.
     */
    public void addTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    /**
     * EventBus tag refreshAccept: switches back to tab 1 and reloads user info and the order list.
     */
    @Subscriber(tag = "refreshAccept")
    private void refresh(boolean refresh) {
        TabPos = 1;
        setTab(TabPos);
        getUserInfoList(TabPos);
    }

    /**
     * Android Q and later use the app-specific external files directory, earlier versions the
     * shared external storage root, and with no mounted storage it falls back to the system root
     * directory.
     */
    public static String getSDPath(Context context) {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();
            }
        } else {
            sdDir = Environment.getRootDirectory();
        }
        return sdDir.toString();
    }

    ImageView iv_user;//头像

    /**
     * 移除成员
     */
    private void RemoveMember(int memberUserId) {
        // Sends the RemoveMember action through GetDGHttp; dispReuslt clears IsBlack when it
        // succeeds.
        String ArrayKeys[] = {"MemberUserID"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add(memberUserId + "");
        GetDGHttp("RemoveMember", ArrayKeys, ListValues);
    }

    /**
     * 处理代练接口返回结果
     */
    private void dispReuslt(String action, int result, String err, JSONObject object, String response) {
        // Only RemoveMember is handled: result 1 clears the blacklist flag and redraws the follow
        // button, and Err is toasted either way. Exceptions raised here are swallowed.
        try {
            if (action.equals("RemoveMember")) {
                if (result == 1) {
                    IsBlack = 0;
                    setFollowBtn();
                }
                ToastUtils.showShort(err);
            }
        } catch (Exception e) {
        }
    }

    public void GetDGHttp(final String action, String[] ArrayKeys, List<String> ListValues) {
        Observable.getInstance().GetHttpDG(action, ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (response != null && !TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int result = 1;
                                String err = "";
                                // A missing Result field, or an empty Result string, counts as
                                // success 1; Err is read only when Result is present.
                                if (!object.isNull("Result")) {
                                    String resultStr = object.getString("Result");
                                    result = !TextUtils.isEmpty(resultStr) ? Integer.parseInt(resultStr) : 1;
                                    err = object.getString("Err");
                                }
                                dispReuslt(action, result, err, object, response);
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * 关于关注和取消关注
     */
    private void Focus(String str, String id) {
        // Builds the follow or unfollow request. FocusNew adds Channel "2" and SerialNo "0"
        // between FocusUserID and TimeStamp so the values line up with the longer key array. On
        // ReturnCode 1 IsFocus flips and the button redraws; the server message is toasted either
        // way.
        String realUrl = "revision/" + str;
        String ArrayKeys[] = str.equals("FocusNew") ? new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"}
                : new String[]{"UserID", "FocusUserID", "TimeStamp"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add(Util.getUserId() + "");
        ListValues.add(id);
        if (str.equals("FocusNew")) {
            ListValues.add("2");
            ListValues.add("0");
        }
        ListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().GetHttp(realUrl, ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            BasicsBean decryptBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            int ReturnCode = decryptBean.getReturnCode();
                            if (ReturnCode == 1) {
                                if (str.equals("FocusNew")) {
                                    IsFocus = 1;
                                    setFollowBtn();
                                } else {
                                    IsFocus = 0;
                                    setFollowBtn();
                                }

                            }
                            ToastUtils.showShort(decryptBean.getMessage());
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


    private TextView tv_warning_deatils;//举报

    /**
     * 更新接单收藏状态
     *
     * @param productSkuId
     */
    private void UptCollection(String productSkuId) {
        // Posts a JSON collection update with Type "0" and Version "1.0" for the product. On
        // success getUserInfoList(TabPos) refreshes the header and requests the selected tab's
        // list again at its current page index.
        Util.showDialog(getSupportFragmentManager());
        String ArrayKeys[] = {"Type", "UserID", "ProductSkuID","Version", "TimeStamp"};
        List<String> ListValues = new ArrayList<>();
        ListValues.add("0");
        ListValues.add(Util.getUserId() + "");
        ListValues.add(productSkuId);
        ListValues.add("1.0");
        ListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("mallTwo/UptCollection", ArrayKeys, ListValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(result)) {
                            BasicsBean decryptBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            int isSuccess = decryptBean.getReturnCode();
                            if (isSuccess == 1) {
                                getUserInfoList(TabPos);//重新获取数据刷新页面
                                ToastUtils.showShort("操作成功!");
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
     * 模糊背景
     */
    private void applyBlur() {
        // Shows a translucent tint at once, then snapshots the whole window, crops off the part
        // above the content view and blurs the rest into the background of iv_blus; the window has
        // to be drawn already for the snapshot to hold anything.
        iv_blus.setBackgroundColor(Color.parseColor("#8006070A"));
        iv_blus.setAnimation(AnimationUtil.appearAniation());
        iv_blus.setVisibility(View.VISIBLE);
        iv_blus.invalidate();
        View decorView = getWindow().getDecorView();
        //允许当前窗口保存缓存信息
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache(true);
        Bitmap bitmap = decorView.getDrawingCache();
        final int top = getOtherHeight();
        bitmap = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top);
        Bitmap b = bitmap;
        blur(b, iv_blus);
    }

    /**
     * 虚化
     *
     * @param bkg
     * @param view
     */
    private void blur(Bitmap bkg, View view) {
        // Shrinks before blurring: with scaleFactor 20 a 1080 × 1920 view gives a 54 × 96 overlay.
        // The canvas is shifted by the view's offset and scaled by 1/20, bitmap filtering smooths
        // the shrink, FastBlur applies radius 1, and stretching the small bitmap back as
        // background supplies most of the softening. The background is set only on Jelly Bean and
        // later.
        long startMs = System.currentTimeMillis();
        float scaleFactor = 20;
        float radius = 1;

            Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor),
                    (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bkg, 0, 0, paint);
            overlay = FastBlur.doBlur(overlay, (int) radius, true);
            //图片放大，模糊化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new BitmapDrawable(getResources(), overlay));
            }
        LogUtil.e("blur time:" + (System.currentTimeMillis() - startMs));

    }

    /**
     * 得到上半截
     *
     * @return
     */
    private int getOtherHeight() {
        // Returns the top of the content view within the window, which is the height of everything
        // above it such as the status bar; applyBlur crops that much off the snapshot.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        int contenttop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        //statusBarHeight是上面所求的状态栏的高度
        int titleBarHeight = contenttop - statusBarHeight;
        return contenttop;

    }

    /**
     * Computes how far the list has scrolled: the cached heights of all positions before the first
     * visible one, minus that item's top. If position 0 (height 800) was seen and position 1 is
     * now first with top −50, the result is 800 + 50 = 850. Any exception, for example when no
     * item is laid out and the view lookup gives null, returns 0.
     */
    public int unlikeVertical() {
        int distance = 0;
        try {
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            View item = linearLayoutManager.findViewByPosition(position);
            int adapterHeight = item.getHeight();
            if (mMapList.size() == 0) {
                //这里记录了ID以及ID对应的高度
                mMapList.put(position, adapterHeight);
            } else if (!mMapList.containsKey(position)) {
                mMapList.put(position, adapterHeight);
            }
            int top = item.getTop();
            for (int i = 0; i < position; i++) {
                LogUtil.e("mMapList:" + mMapList.size() + "\t" + "i:" + i + "\t" + "position:" + position);
                // Only positions below the number of cached entries are added, so the sum uses
                // heights recorded so far.
                if (i < mMapList.size()) {
                    iposition += mMapList.get(i);//这里代表就是recycloview滑动过的距离
                }
            }
            distance = iposition - top;//distance这个就是要求的指定标准recyclerview滑动距离值
            itemW = item.getWidth();

            itemH = item.getHeight();
            // Cleared so the next call does not add onto this sum.
            iposition = 0;
            return distance;
        } catch (Exception e) {
            return 0;
        }
    }
}
