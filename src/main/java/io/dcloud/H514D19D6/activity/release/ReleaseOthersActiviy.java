/*
 * Collects the fields of a game service order and submits it, either as a new order or as an edit
 * of an existing one passed in as a FollowInvoiceBean extra. initView fills the form from intent
 * extras, a saved draft in shared preferences, or cached user info, and shows or hides sections by
 * GameID and enterType. Pressing release runs releaseInspect, refreshes user info, checks balance
 * and pay password, screens the requirement text with CheckStr, then reaches nextRelease.
 * nextRelease either modifies the order directly or opens the coupon and payment dialog, whose
 * confirm calls the add, modify or modify-with-zone-server request. Mutable fields such as
 * ZoneServerID, Members, Master, TicketID, Insurance and ChannelType carry choices between the
 * pickers, event-bus subscribers, dialogs and HTTP callbacks. On destroy an unpublished new order
 * is saved as a draft; in every other case the drafts are removed.
 */
package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.fragment.OrderPhotoFragment;
import io.dcloud.H514D19D6.activity.release.adapter.InsuranceChoiceAdapter;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.activity.release.entity.StoragePageBean;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.db.entity.ServiceArea;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PwdCheckUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint.MyDialogHintOnclickListener;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.MyLinearLayout;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.H514D19D6.wight.XEditText;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 发布其他订单页面
 */

@ContentView(R.layout.activity_recharge_others)
public class ReleaseOthersActiviy extends BaseActivity implements TextWatcher{

    /**
     * Besides the page heading, its text is stored as GAME_NAME in preferences after a successful
     * publish.
     */
    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * The label reads "save order" when modifyOrder is not -1 and "publish order" otherwise. A
     * click starts the release chain in ReleaseOthersOnlick.
     */
    @ViewInject(R.id.tv_release)
    TextView tv_release;

    @ViewInject(R.id.et_leveling_time)
    EditText et_leveling_time;

    @ViewInject(R.id.et_security_price)
    EditText et_security_price;

    @ViewInject(R.id.et_efficiency_price)
    EditText et_efficiency_price;

    @ViewInject(R.id.et_pei_name)
    EditText et_pei_name;

    @ViewInject(R.id.et_pei_moblie)
    EditText et_pei_moblie;

    @ViewInject(R.id.et_account_number)
    EditText et_account_number;

    @ViewInject(R.id.et_password)
    EditText et_password;

    @ViewInject(R.id.et_name)
    EditText et_name;

    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;

    @ViewInject(R.id.et_phone)
    EditText et_phone;

    @ViewInject(R.id.et_qq)
    EditText et_qq;

    @ViewInject(R.id.et_requirement)
    EditText et_requirement;

    /**
     * Used only for GameID 190. YuanShenSeting caps it at 60.0, and its text is appended to the
     * task text sent to the server.
     */
    @ViewInject(R.id.et_grade)
    XEditText et_grade;

    /**
     * initView hands it the page's ScrollView and the requirement field.
     */
    @ViewInject(R.id.mylinearlayout)
    MyLinearLayout mylinearlayout;

    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title;

    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;

    @ViewInject(R.id.ll_chiji)
    LinearLayout ll_chiji;

    @ViewInject(R.id.ll_nei)
    LinearLayout ll_nei;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;

    @ViewInject(R.id.iv_nei)
    ImageView iv_nei;

    @ViewInject(R.id.iv_public)
    ImageView iv_public;

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Hidden by default. setInsurance shows it only when the insurance price request returned at
     * least one price.
     */
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.ll_yuanshen)
    LinearLayout ll_yuanshen;

    /**
     * Created inside setInsurance only when prices arrive, so it stays null for partner orders
     * (enterType 2) and when the request fails or is empty.
     */
    private InsuranceChoiceAdapter insuranceChoiceAdapter;
    /**
     * Holds the index of the selected insurance option; the adapter reads it to mark the selected
     * chip.
     */
    private State insuranceState;
    /**
     * Starts true and is flipped by tapping check_xieyi. releaseInspect refuses to publish while
     * it is false and Insurance is not "0".
     */
    private boolean checkXieYi = true;
    @ViewInject(R.id.iv_check_xieyi)
    ImageView iv_check_xieyi;
    @ViewInject(R.id.check_xieyi)
    LinearLayout check_xieyi;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    @ViewInject(R.id.line1)
    View line1;

    @ViewInject(R.id.line2)
    View line2;

    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;

    @ViewInject(R.id.ll_ac)
    LinearLayout ll_ac;

    @ViewInject(R.id.ll_ps)
    LinearLayout ll_ps;

    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;
    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;
    @ViewInject(R.id.txt_acount_head)
    TextView txt_acount_head;

    /**
     * 1 and 2 pick different labels, contact fields, stored draft fields and OrderTag (PUBLIC or
     * PARTNER). initView may overwrite it several times: from the intent, from the bean, and when
     * killers or Master are present.
     */
    private int enterType;
    @ViewInject(R.id.ll_accpet_beater)
    LinearLayout ll_accpet_beater;

    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;

    @ViewInject(R.id.tv_beater)
    TextView tv_beater;
    @ViewInject(R.id.tv_check_nums)
    TextView tv_check_nums;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;

    @ViewInject(R.id.ll_killer)
    LinearLayout ll_killer;
    @ViewInject(R.id.tv_killers)
    TextView tv_killers;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;

    @ViewInject(R.id.et_order_price)//订单价格
            EditText et_order_price;

    @ViewInject(R.id.et_order_task)//订单任务
            EditText et_order_task;
    @ViewInject(R.id.et_order_requirement)//订单要求
            EditText et_order_requirement;

    @ViewInject(R.id.tv_surplus)
    TextView tv_surplus;

    @ViewInject(R.id.et_area)
    EditText et_area;

    @ViewInject(R.id.rl_ms_1)
    RelativeLayout rl_ms_1;
    @ViewInject(R.id.rl_ms_2)
    RelativeLayout rl_ms_2;
    @ViewInject(R.id.rl_ms_3)
    RelativeLayout rl_ms_3;
    @ViewInject(R.id.rl_ms_4)
    RelativeLayout rl_ms_4;
    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;

    OptionsPickerView ReleaseOtherAreaPickerView;
    // 传递过来的区服列表
    private List<GameZoneServerListBean.ZoneListBean> ZoneList;
    // 传递过来的游戏id
    private int GameID;
    /**
     * List view over otherGameList, used only for contains(GameID) checks: which zone list to use,
     * whether the internal channel entry may appear, and whether the coupon lookup is skipped.
     */
    private List<Integer> otherGameLists;
    /**
     * String view of GameIdList. A GameID in it makes the requests send OrderTag "OTHER" instead
     * of PUBLIC/PARTNER.
     */
    private List<String> gameIdList;

    /**
     * Index into protectS chosen in the "interventional" picker or event; it also seeds that
     * picker's default selection.
     */
    private int interventional = 0;//保护利率

    /**
     * Zone index and server index into ZoneList. They seed the area picker's default selection and
     * are the indexes used to build ZoneServerID.
     */
    private int AreaLeft = 0, Areacenter = 0;
    /**
     * Built by string concatenation as GameID + zone ID + server ID + "00". For GameID 107, zone
     * ID 3 and server ID 12 the result is "10731200". Comparing it with the order's stored
     * ZoneServerID tells whether the area changed during an edit.
     */
    private String ZoneServerID = "";
    private String Require = "";
    private boolean changeArea = false;

    /**
     * Template order from the "bean" extra. It prefills price, deposits, time and task, and is
     * also the order handed to the share-image page.
     */
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Filled only when getUserInfoList succeeds. showPayForDialog reads getNoDigitalPass from it,
     * so the payment dialog depends on that fetch having run first.
     */
    private UserInfoListBean userInfoListBean;
    /**
     * Non-null whenever the page was opened to edit or republish an existing order. Many later
     * decisions (modify vs add, zone change, back navigation) read its order details.
     */
    private FollowInvoiceBean followInvoiceBean;
    /**
     * Keeps the open payment dialog so the CouponReleaseOrder event can rewrite its coupon text
     * and amount while it is shown.
     */
    private MyDialogHint myDialogHint;

    private int errorNum;
    /**
     * Sent with new orders. It stays 0 for a fresh order; when republishing from an existing order
     * it is 1 if that order carried a game account and 2 if not.
     */
    private int RePublish = 0;
    private int AutoAppoint;
    /**
     * -1 (the intent default) means a new order. Any other value means an existing order is being
     * edited.
     */
    private int modifyOrder;
    /**
     * Result of the share lookup. Its status chooses the share dialog mode, and its link is
     * embedded in the shared text.
     */
    ShareOrderBean shareOrderBean;
    OrderDeatilsBean shareOrderDeatilsBean;
    /**
     * Holds "userid|-|nickname" when an order is aimed at one taker. setAcceptCodePage splits it.
     * A non-empty value also blocks the recent-practice lookup and draft saving.
     */
    private String ReCode = "";
    private String beaterUserid = "";
    private String beaterNickName = "";
    /**
     * Recommended takers passed in or refreshed by the "kills" event. When non-empty at submit
     * time they replace Members and Master through addKillsMembers.
     */
    private List<ScoreListBean.ResultBean> killers;
    /**
     * Games whose orders are tagged "OTHER" when sent.
     */
    private String[] GameIdList = new String[]{"100", "107", "124", "121", "138", "136"};

    /**
     * Games that use the area zone list and skip the coupon lookup before payment; in
     * GetRecnetPracticeList they are also the only games that may show the internal channel entry.
     */
    Integer[] otherGameList = {100, 107, 121, 124, 136, 138, 133,101,110};
    private boolean showMos = false;
    private boolean ShowMoblie = false;
    private UserBean userInfo;
    private RecommendPrice recommendPrice;
    /**
     * Default insurance options. setInsurance overwrites them slot by slot from the server list.
     * The adapter treats a value of 0 as the decline option and asks for confirmation when it is
     * tapped.
     */
    private Integer[] insurancePrice = new Integer[]{1, 10, 50, 0};
    /**
     * 1 selects QR-code login and 2 selects account/password login. checkTitle, releaseInspect and
     * getActors all branch on it.
     */
    private int ThugLoginType = 2;
    /**
     * Help page opened by to_qrcode. initView and the area picker switch it between two pages
     * depending on whether the zone text contains "安卓" (Android).
     */
    private String wxQrcodeUrl= "https://wx.orderhub.example/Android.html";
    /**
     * Game zone data passed through from the recommend page and sent back to it when ll_killer is
     * tapped.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Labels from the interventional_rate_list resource; interventional indexes into it.
     */
    private String[] protectS;

    /**
     * Comma-separated user IDs of the internal or designated takers, for example "11,12". An empty
     * string means none, and setChannel(1) resets it to empty.
     */
    private String Members = "";
    /**
     * 1 is the public channel and 2 is internal/designated. It is set by setChannel,
     * setAcceptCodePage and the killers paths, and getPubTicket skips the coupon lookup when it is
     * 2.
     */
    private int ChannelType = 1;

    /**
     * Coupons with no UnUseReason, rebuilt by Recombination. judAvailable looks up TicketID in
     * this list.
     */
    private List<CouponBean> availableList = new ArrayList<>();
    /**
     * Display list for the coupon picker: a header pseudo-coupon, then the usable coupons, then
     * another header and the unusable ones.
     */
    private List<CouponBean> UseCpList = new ArrayList<>();

    @Override
    protected void setListener() {

    }

    /**
     * Runs in a fixed order: read the intent, fill the form from the edited order or from the
     * intent, then apply the accept code, the extra-info rows and hints. After that a saved draft
     * may overwrite fields, and the insurance and recent-practice lookups are started.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Required for the @Subscriber methods (kills, CouponReleaseOrder, ReleaseOtherArea,
        // shareDialogDismiss, interventional) to receive events.
        EventBus.getDefault().register(this);
        otherGameLists = Arrays.asList(otherGameList);
        gameIdList = Arrays.asList(GameIdList);
        // Both watchers call the same onTextChanged, which re-checks the byte limits of both
        // fields whichever one changed.
        et_requirement.addTextChangedListener(this);
        et_order_task.addTextChangedListener(this);
        // -1 is the default that marks a new order. The same value picks the button label below
        // and, later, modify vs add.
        modifyOrder = getIntent().getIntExtra("modifyOrder", -1);
        protectS = getResources().getStringArray(R.array.interventional_rate_list);
        AutoAppoint = getIntent().getIntExtra("AutoAppoint", 0);
        tv_release.setText(modifyOrder != -1 ? "保存订单" : "发布订单");
        new PwdCheckUtil().edInputSetFilters(et_password);

        // A ReCode extra targets the order at one taker; setAcceptCodePage parses it after the
        // branches below.
        if (getIntent().getStringExtra("Recode") != null) {
            ReCode = getIntent().getStringExtra("Recode");
        }
        // Edit or republish branch: every value comes from the passed order bean instead of
        // separate extras.
        if (getIntent().getSerializableExtra("followInvoiceBean") != null) {
            enterType = getIntent().getIntExtra("type", 1);
            // The assignment inside the call both stores followInvoiceBean and reads its Master. A
            // non-empty Master turns on the recommended-taker row and forces enterType 1.
            Master = (followInvoiceBean = (FollowInvoiceBean) getIntent().getSerializableExtra("followInvoiceBean")).getOrderDeatilsBean().getMaster();
            // Counts comma-separated entries, so "a,b,c" shows 3人 and a value with no comma shows
            // 1人.
            if (!TextUtils.isEmpty(Master)) {
                ll_killer.setVisibility(View.VISIBLE);
                enterType = 1;
                if (Master.contains(",")) {
                    String[] s = Master.split(",");
                    tv_killers.setText(s.length + "人");
                } else
                    tv_killers.setText("1人");
            }
            // Only an edit keeps the coupon already attached to the order. New or republished
            // orders start from TicketID "0".
            if (modifyOrder != -1) TicketID = "" + followInvoiceBean.getOrderDeatilsBean().getTicketID1();
            String str = followInvoiceBean.getGameID();
            // The internal channel entry is hidden in every sub-branch here. What differs is
            // whether ChannelType and Members are restored from the order's MembersID.
            if (enterType == 2)
                ll_nei.setVisibility(View.GONE);
            else {
                // For these four games the channel is restored only when editing an order with
                // IsPub 0. A republish of such an order leaves ChannelType at its default 1.
                if (str.equals("107") || str.equals("100") || str.equals("124") || str.equals("121")) {
                    if (modifyOrder != -1 && followInvoiceBean.getOrderDeatilsBean().getIsPub() == 0) {
                        ll_nei.setVisibility(View.GONE);
                        if (followInvoiceBean.getMembersID() != null && !TextUtils.isEmpty(followInvoiceBean.getMembersID())) {
                            Members = followInvoiceBean.getMembersID();
                            setChannel(2);
                            if (Members.contains(",")) {
                                String[] s = Members.split(",");
                                tv_check_nums.setText("已选" + s.length + "位");
                            } else
                                tv_check_nums.setText("已选1位");
                        } else setChannel(1);
                    } else ll_nei.setVisibility(View.GONE);
                } else {
                    // For other games a non-empty MembersID restores the internal channel and its
                    // count, for example "5,6" gives 已选2位; otherwise the public channel is
                    // selected.
                    if (!TextUtils.isEmpty(followInvoiceBean.getMembersID())) {
                        Members = followInvoiceBean.getMembersID();
                        setChannel(2);
                        if (Members.contains(",")) {
                            String[] s = Members.split(",");
                            tv_check_nums.setText("已选" + s.length + "位");
                        } else
                            tv_check_nums.setText("已选1位");
                    } else setChannel(1);
                }
            }

            // GameID arrives here as a string and is parsed. A non-numeric value would throw
            // NumberFormatException during initView.
            GameID = Integer.parseInt(followInvoiceBean.getGameID());
            // Games in otherGameLists read the area zone list and others read the plain zone list.
            // Both feed the area picker and ZoneServerID.
            ZoneList = otherGameLists.contains(GameID) ? followInvoiceBean.getAreaZoneList() : followInvoiceBean.getZoneList();

            // Replaces the enterType read from the "type" extra and the value 1 forced for Master,
            // after those values already chose the visibility above.
            enterType = followInvoiceBean.getEnterType();

            et_order_price.setText("" + followInvoiceBean.getOrderDeatilsBean().getPrice());
            et_order_task.setText(followInvoiceBean.getOrderDeatilsBean().getTitle());
            et_leveling_time.setText("" + followInvoiceBean.getOrderDeatilsBean().getTimeLimit());
            et_security_price.setText("" + followInvoiceBean.getOrderDeatilsBean().getEnsure1());
            et_efficiency_price.setText("" + followInvoiceBean.getOrderDeatilsBean().getEnsure2());
            et_pei_name.setText(followInvoiceBean.getOrderDeatilsBean().getActor());
            et_account_number.setText(followInvoiceBean.getOrderDeatilsBean().getGameAcc());
            et_password.setText(followInvoiceBean.getOrderDeatilsBean().getGamePass());
            et_requirement.setText(followInvoiceBean.getOrderDeatilsBean().getRequire());
            et_area.setText(followInvoiceBean.getArea());
            AreaLeft = followInvoiceBean.getAreaLeft();
            Areacenter = followInvoiceBean.getAreacenter();
            ZoneServerID = followInvoiceBean.getOrderDeatilsBean().getZoneServerID();
            title.setText(followInvoiceBean.getPageTitle());
            et_name.setText(followInvoiceBean.getOrderDeatilsBean().getActor());
            // An empty stored requirement is replaced by the default text: GameID 124 has its own
            // hint string.
            if (followInvoiceBean.getOrderDeatilsBean().getRequire().equals(""))
                et_requirement.setText(GameID == 124 ? getString(R.string.s_release_hint_124) : getString(R.string.s_training_requirements));
            // Only republishing (modifyOrder -1) sets RePublish. An existing game account gives 1
            // and none gives 2.
            if (modifyOrder == -1) {
                if (TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getGameAcc()))
                    RePublish = 2;
                else RePublish = 1;
            }
            // Only GameID 101 and 150 carry the four extra rows. CurrInfo stores them as lines
            // separated by \r\n, in the format getActors writes.
            boolean isPublic = GameID == 101 || GameID == 150;
            String currInfo = followInvoiceBean.getOrderDeatilsBean().getCurrInfo();
            // Each line loses its label before filling its row. For example "分账号:abc\r\n阵营:X" puts
            // "abc" in et_ms_1 and "X" in et_ms_2. Missing trailing lines leave their rows
            // untouched.
            if (!TextUtils.isEmpty(currInfo) && isPublic && currInfo.contains("\r\n")) {
                String[] s = currInfo.split("\r\n");
                if (s.length > 3) {
                    String t_info = s[3];
                    if (t_info.contains("职业和天赋:")) t_info = t_info.replace("职业和天赋:", "");
                    et_ms_4.setText(t_info);
                }
                if (s.length > 2) {
                    String s_info = s[2];
                    if (s_info.contains("种族和性别:")) s_info = s_info.replace("种族和性别:", "");
                    et_ms_3.setText(s_info);
                }
                if (s.length > 1) {
                    String info = s[1];
                    if (info.contains("阵营:")) info = info.replace("阵营:", "");
                    et_ms_2.setText(info);
                }
                if (s.length > 0) {
                    String info1 = s[0];
                    if (info1.contains("分账号:")) info1 = info1.replace("分账号:", "");
                    et_ms_1.setText(info1);
                }
            }
            // Contact numbers come from the order only when it carried a game account. Otherwise
            // the bound mobile and QQ from the cached profile are used.
            if (!TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getGameAcc())) {
                et_pei_moblie.setText(followInvoiceBean.getOrderDeatilsBean().getGameMobile());
                et_verification_moblie.setText(followInvoiceBean.getOrderDeatilsBean().getGameMobile());
                et_phone.setText(followInvoiceBean.getOrderDeatilsBean().getMobile());
                et_qq.setText(followInvoiceBean.getOrderDeatilsBean().getQQ());
            } else {
                // A cached profile without a bound mobile triggers getUserInfoList(0), which calls
                // setUserInfo when the fresh profile arrives. With no cached profile the fields
                // stay empty.
                UserInfoListBean userInfoList = SPHelper.getUserInfoList(this);
                if (userInfoList != null) {
                    if (TextUtils.isEmpty(userInfoList.getBindMobile())) {
                        getUserInfoList(0);
                    } else
                        setUserInfo(userInfoList);
                }
            }

            String gameAcc = followInvoiceBean.getOrderDeatilsBean().getGameAcc();
            String gamePass = followInvoiceBean.getOrderDeatilsBean().getGamePass();

            // The help URL depends on whether the order's zone name contains "安卓".
            wxQrcodeUrl = followInvoiceBean.getOrderDeatilsBean().getZone().contains("安卓") ?
                    "https://wx.orderhub.example/Android.html" :	"https://wx.orderhub.example/IOS.html";

            // An order saved in QR-code mode has both account and password equal to "微信扫码", the
            // marker getActors writes. That restores the QR tab; any other pair selects account
            // login and hides the QR option.
            if (gameAcc.equals("微信扫码") && gamePass.equals("微信扫码")) {
                ll_qrcode.setVisibility(View.VISIBLE);
                wxQrcodeUrl = followInvoiceBean.getOrderDeatilsBean().getZone().contains("安卓") ?
                        "https://wx.orderhub.example/Android.html" :	"https://wx.orderhub.example/IOS.html";
                ThugLoginType = 1;
            } else {
                ThugLoginType = 2;
                line2.setVisibility(View.GONE);
                ll_qrcode.setVisibility(View.GONE);
            }

        } else {
            // New order branch: zone list, game ID, type and optional template all come from
            // separate extras.
            RePublish = 0;
            // May be null when the extra is missing. The area mask click then returns early, and
            // ZoneServerID cannot be built from it.
            ZoneList = (List<GameZoneServerListBean.ZoneListBean>) getIntent().getSerializableExtra("list");
            // 获取游戏id
            GameID = getIntent().getIntExtra("GameID", 0);
            LogUtil.e("GameID:"+GameID);
            // 类型
            enterType = getIntent().getIntExtra("enterType", 1);

            // The recommend flow passes both the recommended takers and the game zone data; both
            // are sent back to KillerRecommendAc when ll_killer is tapped.
            if (getIntent().getSerializableExtra("killers") != null) {
                killers = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("killers");
                gameZoneServerList = (List<GameZoneServerListBean>) getIntent().getSerializableExtra("gameList");
            }

            // With recommended takers the internal-release row is hidden, the channel becomes
            // designated (2) and the order is treated as enterType 1.
            if (killers != null) {
                ll_killer.setVisibility(View.VISIBLE);
                tv_killers.setText(killers.size() + "人");
                ll_release_nei.setVisibility(View.GONE);
                ChannelType = 2;
                enterType = 1;
            }

            // Games in otherGameLists and partner orders start with the internal entry hidden.
            // GetRecnetPracticeList may show it again later.
            if (otherGameLists.contains(GameID) || enterType == 2)
                ll_nei.setVisibility(View.GONE);

            title.setText(getIntent().getStringExtra("title"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("Require"))) {
                Require = getIntent().getStringExtra("Require");
                et_requirement.setText(Require);
            }
            // A template order prefills amounts and task. The area comes from the AreaLeft,
            // Areacenter and area extras.
            if (getIntent().getSerializableExtra("bean") != null) {
                orderDeatilsBean = (OrderDeatilsBean) (getIntent().getSerializableExtra("bean"));
                et_order_price.setText("" + orderDeatilsBean.getPrice());
                et_security_price.setText("" + orderDeatilsBean.getEnsure1());
                et_efficiency_price.setText("" + orderDeatilsBean.getEnsure2());
                et_leveling_time.setText("" + orderDeatilsBean.getTimeLimit());
                Areacenter = getIntent().getIntExtra("Areacenter", 0);
                AreaLeft = getIntent().getIntExtra("AreaLeft", 0);
                et_area.setText(getIntent().getStringExtra("area"));
                et_order_task.setText(orderDeatilsBean.getTitle());
                // Uses the same formula as the area picker. AreaLeft and Areacenter must be valid
                // indexes into ZoneList and its server list, or this throws.
                ZoneServerID = "" + GameID + ZoneList.get(AreaLeft).getZoneID() +
                        ZoneList.get(AreaLeft).getServerList().get(Areacenter).getServerID() + "00";
            }
            // No Require extra means the default requirement text, GameID 124 using its own
            // string.
            if (Require.equals(""))
                et_requirement.setText(GameID == 124 ? getString(R.string.s_release_hint_124) : getString(R.string.s_training_requirements));

            // Fills the contact fields from the cached profile, or fetches a fresh one when no
            // mobile is bound yet.
            UserInfoListBean userInfoList = SPHelper.getUserInfoList(this);
            if (userInfoList != null) {
                if (TextUtils.isEmpty(userInfoList.getBindMobile())) {
                    getUserInfoList(0);
                } else
                    setUserInfo(userInfoList);
            }
        }

        // Runs after both branches so a ReCode from the intent or the edited order can override
        // Members and ChannelType set above.
        setAcceptCodePage();

        // GameID 101 and 150 show the four extra-info rows. releaseInspect and getActors use the
        // same pair of IDs.
        boolean isInit = GameID == 101 || GameID == 150;
        setMs(isInit);

        tv_hint.setText(GameID == 107 ? "（所有代练可见，优选订单仅高级代练可接）" : "（所有代练可见）");
        mylinearlayout.setParentScrollview(scrollView);
        mylinearlayout.setEditeText(et_requirement);
        tv_requirement_title.setText(enterType == 1 ? "代练要求" : "订单要求");
        setEidtextHint(enterType == 1 ? "请输入代练的具体要求（300字内）" : "请输入订单的具体要求（300字内）", et_requirement);

        // Runs after the intent has been applied, so a saved draft for the same game replaces the
        // values filled above.
        getStoragePageBean();

        // Looks up recent practitioners only when no taker is preset through ReCode, killers or
        // Master.
        if (TextUtils.isEmpty(ReCode) && killers == null && TextUtils.isEmpty(Master))
            GetRecnetPracticeList();

        // Partner orders (enterType 2) never get insurance. When modifyOrder is exactly 1 the
        // order's saved insurance and claim amount are reused. Any other value, including -1,
        // requests fresh prices, which in turn run setInsurance.
        if (enterType != 2) {
            if (modifyOrder != 1) {
                GetinsurancePrice("0", "0", "" + GameID);
            } else {
                Insurance = "" + followInvoiceBean.getOrderDeatilsBean().getInsurance();
                MaxClaimAmount = "" + followInvoiceBean.getOrderDeatilsBean().getMaxClaimAmount();
            }
        }
        // Applies ThugLoginType as set by the branches above: 1 when an edited order was in QR
        // mode, 2 otherwise.
        checkTitle(ThugLoginType);
        YuanShenSeting();
    }

    /**
     * Only GameID 190 shows this section and caps et_grade at 60.0. Its value is later appended to
     * the task text.
     */
    private void YuanShenSeting() {
        if (GameID == 190) {
            et_grade.setMaxmumFilter(60.0, 0);
            ll_yuanshen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the QR tab (1) and the account tab (2) by restyling both headers and
     * showing the matching panel. It also stores s in ThugLoginType, which getActors and
     * releaseInspect read at submit time.
     */
    private void checkTitle(int s){
        ThugLoginType = s;
        line1.setVisibility(s == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(s == 2 && GameID == 107 ? View.VISIBLE : View.GONE);

        txt_qrcode_title.setTextColor(s == 1 ?
                ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_qrcode_title.setTypeface(null, s == 1 ? Typeface.BOLD : Typeface.NORMAL);
        // The active header uses 30 and the inactive one 26, both in millimetre units.
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, s == 1 ? 30 : 26);

        txt_acount_head.setTextColor(s == 2 ?
                ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_acount_head.setTypeface(null, s == 2 ? Typeface.BOLD : Typeface.NORMAL);
        txt_acount_head.setTextSize(TypedValue.COMPLEX_UNIT_MM, s == 2 ? 30 : 26);

        ll_qrcode_hint.setVisibility(s == 1 ? View.VISIBLE : View.GONE);
        ll_ac.setVisibility(s == 2 ? View.VISIBLE : View.GONE);
        ll_ps.setVisibility(s == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * With b true, server prices overwrite insurancePrice from index 0. The first price becomes
     * the default selection, with a claim amount 20 times that price. For prices [2, 10, 50, 0]
     * Insurance becomes "2" and MaxClaimAmount "40". With b false the section is hidden and both
     * values are "0".
     */
    private void setInsurance(boolean b,List<Integer> list) {
        if (b) {
            for (int i = 0; i < list.size(); i++) {
                insurancePrice[i] = list.get(i);
            }

            Insurance = "" + insurancePrice[0];
            MaxClaimAmount = "" + insurancePrice[0] * 20;
            rl_insurance.setVisibility(View.VISIBLE);
            // A new adapter and a horizontal layout are built each time this runs with prices.
            insuranceChoiceAdapter = new InsuranceChoiceAdapter(this);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            insuranceState = new State<Integer>();
            insuranceState.setPos(0);
            recyclerview.setAdapter(insuranceChoiceAdapter);

            ArrayList<KeyBean> keyBeans = new ArrayList<>();
            keyBeans.add(new KeyBean("《保险须知》", "1"));
            keyBeans.add(new KeyBean("《代练安全险》", "2"));
            // The two bracketed titles become tappable spans. Their hidden content "1" or "2"
            // chooses which notice page opens.
            txt_xieyi.insertData("确认购买即已阅读并同意《保险须知》《代练安全险》", "", keyBeans, new MyTextView.OnClick() {
                @Override
                public void OnClick(int pos, KeyBean keyBean) {
                    if (keyBean.getHide_content().equals("1"))
                        startActivity(new Intent(ReleaseOthersActiviy.this, BaseWebActivity.class)
                                .putExtra("bean", new WebBean("保险须知", "https://m.orderhub.example/lifeNotice.html")));
                    else if (keyBean.getHide_content().equals("2"))
                        startActivity(new Intent(ReleaseOthersActiviy.this, BaseWebActivity.class)
                                .putExtra("bean", new WebBean("代练安全险", "https://m.orderhub.example/lifeSafety.html")));
                }
            });

            // Only flips the agreement flag and its icon. The check is enforced later in
            // releaseInspect.
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkXieYi = !checkXieYi;
                    iv_check_xieyi.setImageResource(checkXieYi ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
                }
            });

            // Arrays.asList is backed by insurancePrice, so the adapter shows the server values
            // copied above.
            insuranceChoiceAdapter.setLists(Arrays.asList(insurancePrice), insuranceState);
            // A tap selects that option, stores its price as Insurance and 10 times it as
            // MaxClaimAmount; tapping 10 gives "10" and "100".
            insuranceChoiceAdapter.setItemClick(new MyClickListener<Integer>() {
                @Override
                public void onClick(Integer integer, int pos) {
                    // Tapping the 0 option is still applied at once (Insurance "0"), and a dialog
                    // explains the cover. Confirming it later restores the first option with its
                    // 20-times claim amount.
                    if (integer == 0) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_337");
                        new MyDialogHint<>().create(1, -1, 1013,
                                "因打击代练原因封号也可获赔订单,接手后可在3小时内犹豫期申请退保,未接手成功不收取任何保险费用。","暂不投保","确认投保")
                                .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogCancel(int dialogID, Object Tag) {

                                    }

                                    @Override
                                    public void dialogconfirm(int dialogID, Object Tag) {
                                        Insurance = "" + String.valueOf(insurancePrice[0]);
                                        MaxClaimAmount = "" + insurancePrice[0] * 20;
                                        insuranceState.setPos(0);
                                        insuranceChoiceAdapter.notifyDataSetChanged();
                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    }
                    // Runs for every option, including 0, before any dialog answer, so declining
                    // the dialog keeps the zero selection.
                    insuranceState.setPos(pos);
                    insuranceChoiceAdapter.notifyDataSetChanged();
                    Insurance = "" + integer;
                    MaxClaimAmount = "" + integer * 10;
                }
            });

        } else {
            // Without prices, Insurance "0" keeps the insurance amount out of judBalance and the
            // payment dialog, and skips the agreement check.
            rl_insurance.setVisibility(View.GONE);
            Insurance = "0";
            MaxClaimAmount = "0";
        }
    }

    /**
     * Shows or hides all four extra-info rows together.
     */
    private void setMs(boolean isInit) {
        rl_ms_1.setVisibility(isInit ? View.VISIBLE : View.GONE);
        rl_ms_2.setVisibility(isInit ? View.VISIBLE : View.GONE);
        rl_ms_3.setVisibility(isInit ? View.VISIBLE : View.GONE);
        rl_ms_4.setVisibility(isInit ? View.VISIBLE : View.GONE);
    }

    /**
     * A ReCode stored on the edited order takes precedence over one from the intent. "123|-|Nick"
     * splits into user ID 123 and nickname Nick. That makes the order designated (ChannelType 2)
     * with Members set to just that ID.
     */
    private void setAcceptCodePage() {
        if (followInvoiceBean != null && !TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getReCode()))
            ReCode = followInvoiceBean.getOrderDeatilsBean().getReCode();

        if (!TextUtils.isEmpty(ReCode) && ReCode.contains("|-|")) {
            String[] split = ReCode.split("\\|-\\|");
            beaterUserid = split[0];
            beaterNickName = split[1];
            ll_accpet_beater.setVisibility(View.VISIBLE);
            ChannelType = 2;
            Members = "" + beaterUserid;
            tv_beater.setText(beaterNickName);
        }
    }

    /**
     * The bound mobile fills the pei mobile, verification mobile and contact phone fields; the QQ
     * field comes from the profile as well.
     */
    private void setUserInfo(UserInfoListBean userInfoListBean) {
        et_pei_moblie.setText(userInfoListBean.getBindMobile());
        et_verification_moblie.setText(userInfoListBean.getBindMobile());
        et_phone.setText(userInfoListBean.getBindMobile());
        et_qq.setText(userInfoListBean.getQQ());
    }

    /**
     * Field visibility that depends only on GameID and enterType, applied after the form was
     * filled.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (GameID == 119 && enterType == 2) {
            ll_details_account.setVisibility(View.GONE);
            ll_chiji.setVisibility(View.VISIBLE);
            ll_verification_moblie.setVisibility(View.GONE);
        }

        // For these three games the verification-mobile row is hidden, matching the games that
        // releaseInspect exempts from it.
        if (GameID == 100 || GameID == 103 || GameID == 138) {
            ll_verification_moblie.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the hint in a span sized 13dip, so the hint uses that size whatever the field's own
     * text size is.
     */
    private void setEidtextHint(String hint, EditText editText) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        //参数：字体大小，true表示前面的字体大小单位为dip，false表示为像素，同上。
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spRedName = new SpannedString(ss);
        editText.setHint(spRedName);
    }

    /**
     * Copies a stored draft into the form. Unlike getStoragePageBean it sets every listed field,
     * empty or not, and does not restore price, QQ or contact phone.
     */
    public void setPageDatas(StoragePageBean storagePageBean) {
        et_area.setText(storagePageBean.getArea());
        et_order_task.setText(storagePageBean.getOrdertask());
        et_leveling_time.setText(storagePageBean.getLevelingTime());
        et_security_price.setText(storagePageBean.getSecurityPrice());
        et_efficiency_price.setText(storagePageBean.getEfficiencyPrice());
        et_pei_name.setText(storagePageBean.getPeiname());
        et_pei_moblie.setText(storagePageBean.getPeimoblie());
        et_account_number.setText(storagePageBean.getAccountnumber());
        et_password.setText(storagePageBean.getPassword());
        et_name.setText(storagePageBean.getName());
        et_requirement.setText(storagePageBean.getRequirement());
        AreaLeft = storagePageBean.getAreaLeft();
        Areacenter = storagePageBean.getAreacenter();
        ZoneServerID = storagePageBean.getZoneServerID();
    }

    /**
     * Type 1 (public) also clears Members and resets the count to 已选0位. Type 2 keeps the current
     * Members. Both icons are updated so exactly one appears checked.
     */
    private void setChannel(int type) {
        ChannelType = type;
        if (type == 1) {
            Members = "";
            tv_check_nums.setText("已选0位");
        }
        iv_nei.setImageResource(type == 2 ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        iv_public.setImageResource(type == 1 ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
    }

    /**
     * Passes the current Members as a list so the picker can preselect them; "11,12" becomes
     * ["11","12"]. The result comes back in onActivityResult under request code 18.
     */
    private void toInternalPractice() {
        if (!TextUtils.isEmpty(Members)) {
            List<String> list = new ArrayList<>();
            if (Members.contains(",")) {
                String[] split = Members.split(",");
                for (String id : split) {
                    list.add(id);
                }
            } else {
                list.add(Members);
            }
            startActivityForResult(new Intent(ReleaseOthersActiviy.this, InternalPracticeActivity.class)
                    .putExtra("chooseinternallist", (Serializable) list), 18);
        } else
            startActivityForResult(new Intent(ReleaseOthersActiviy.this, InternalPracticeActivity.class), 18);
    }

    @Event(value = {
            R.id.ll_left,R.id.iv_ensure1,
            R.id.iv_ensure2,R.id.tv_release,
            R.id.ll_public, R.id.ll_nei,
            R.id.ll_qrcode,R.id.ll_account,
            R.id.to_qrcode,R.id.tv_area_mask,
            R.id.tv_requirement_mask, R.id.ll_killer})
    private void ReleaseOthersOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_account:
                checkTitle(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_187");
                break;
            case R.id.ll_killer:
                // Recommended takers can be changed only for a new order; when editing an existing
                // order a toast explains that this is not allowed.
                if (followInvoiceBean == null) {
                    startActivity(new Intent(ReleaseOthersActiviy.this, KillerRecommendAc.class)
                            .putExtra("GameID", "" + GameID)
                            .putExtra("list", (Serializable) killers)
                            .putExtra("gameList", (Serializable) gameZoneServerList));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_215");
                } else {
                    ToastUtils.showShort("高手推荐不能编辑指定代练哦");
                }

                break;
            case R.id.ll_left:
                onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_216");
                break;
            case R.id.ll_nei:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_218");
                setChannel(2);
                toInternalPractice();
                break;
            case R.id.ll_public:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_217");
                setChannel(1);
                break;
            case R.id.ll_qrcode:
                checkTitle(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_186");
                break;
            case R.id.to_qrcode:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_189");
                startActivity(new Intent(ReleaseOthersActiviy.this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("如何用二维码登录", wxQrcodeUrl)));
                break;
            case R.id.tv_area_mask:
                // Without a zone list the area picker cannot be built, so the tap does nothing.
                if (ZoneList == null) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_220");
                initOptionPicker(ReleaseOtherAreaPickerView, null, null, ZoneList, AreaLeft, Areacenter, "ReleaseOtherArea");
                break;
            case R.id.tv_release:
                // Release chain: local checks first, then a loading dialog and a profile refresh
                // whose callback (type 1) continues with the balance, pay password and text
                // checks.
                if (!releaseInspect()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                Util.showDialog(getSupportFragmentManager());
                getUserInfoList(1);
                break;
            case R.id.tv_requirement_mask:
                // Single-column picker over protectS. Its choice returns through setOptionsValues
                // with tag "interventional".
                initOptionPicker(ReleaseOtherAreaPickerView, protectS, null, null, interventional, -1, "interventional");
                break;
            case R.id.iv_ensure1:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_221");
                // Both deposit info icons only show an explanation dialog; its buttons do nothing.
                new MyDialogHint<>().create(1, 1
                        , getResources().getString(R.string.s_ensure1_hint), "什么是安全保证金?", "确认", "-1")
                        .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                            @Override
                            public void dialogCancel(int dialogID, Object Tag) {
                            }

                            @Override
                            public void dialogconfirm(int dialogID, Object Tag) {

                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.iv_ensure2:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_222");
                new MyDialogHint<>().create(1, 2
                        , getResources().getString(R.string.s_ensure2_hint), "什么是效率保证金", "确认", "-1")
                        .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                            @Override
                            public void dialogCancel(int dialogID, Object Tag) {
                            }

                            @Override
                            public void dialogconfirm(int dialogID, Object Tag) {

                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * 初始化工具
     */
    private void initOptionPicker(OptionsPickerView optionsPickerView,
                                  String[] protect,
                                  List<GameTierBean.TierListBean> options1Items,
                                  List<GameZoneServerListBean.ZoneListBean> bean, int left, int center, String tag) {
        // Exactly one source fills the columns: the protect array, else the tier list, else the
        // zone list. With none of them, the picker is built empty.
        ArrayList<String> options1 = new ArrayList<>();
        ArrayList<ArrayList<String>> options2 = new ArrayList<>();
        // A plain array gives one column, so options2 stays empty and the single-column setPicker
        // is used below.
        if (protect != null) {
            for (String s : protect) {
                options1.add(s);
            }
        } else if (options1Items != null) {
            for (GameTierBean.TierListBean tierListBean : options1Items) {
                options1.add(tierListBean.getTierName());
                ArrayList<String> strings = new ArrayList<>();
                // The top tier has no levels, so a single blank entry keeps the second column
                // aligned with the first for the "CurrentDuan" picker.
                if (tag.equals("CurrentDuan") && tierListBean.getTierName().equals("大师")) {//大师没有二级
                    LogUtil.e("当前段位 大师");
                    strings.add("");

                } else {
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                        strings.add(levelListBean.getLevelName());
                    }
                }
                options2.add(strings);
            }
        } else if (bean != null) {
            for (GameZoneServerListBean.ZoneListBean zoneListBean : bean) {
                options1.add(zoneListBean.getZoneName());
                ArrayList<String> strings1 = new ArrayList<>();
                for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : zoneListBean.getServerList()) {
                    strings1.add(serverListBean.getServerName());
                }
                options2.add(strings1);
            }
        }

        // A picker is built only when the passed one is null. The selection callback forwards both
        // indexes and the tag to setOptionsValues.
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    setOptionsValues(options1, options2, tag);
                }
            }).setContentTextSize(20)
                    .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                    .setSelectOptions(left, center)//设置默认选中条目
                    .setBgColor(Color.parseColor("#F6F6F6"))
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setTitleColor(0xFF000000)//标题文字颜色
                    .setCancelColor(0xFF000000)//取消按钮文字颜色
                    .setSubmitColor(Color.parseColor("#72A5FF"))//确定按钮文字颜色
                    .setTextColorCenter(0xFF000000)//设置选中项的颜色
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .build();
        }
        // An empty second column means one-level data such as protectS; otherwise the zone names
        // with their server lists form two linked columns.
        if (options2.size() == 0) {
            optionsPickerView.setPicker(options1);
        } else
            optionsPickerView.setPicker(options1, options2);
        optionsPickerView.show();
    }


    /**
     * 处理选择器的选中结果
     *
     * @param index  一级条目
     * @param index2 二级条目
     * @param tag    选择器类型
     */
    private void setOptionsValues(int index, int index2, String tag) {
        // Applies a picker choice according to the tag that built the picker.
        if (tag.equals("interventional")) {
            interventional = index;
            et_order_requirement.setText(protectS[index]);
        } else if (tag.equals("ReleaseOtherArea")) {
            // The zone index and server index become the new AreaLeft and Areacenter. ZoneServerID
            // and the area text are rebuilt from them.
            AreaLeft = index;
            Areacenter = index2;
            // For GameID 107, zone 3 and server 12 this gives "10731200", the same formula used in
            // initView and ReleaseOtherArea.
            ZoneServerID = "" + GameID + ZoneList.get(AreaLeft).getZoneID() +
                    ZoneList.get(AreaLeft).getServerList().get(Areacenter).getServerID() + "00";
            et_area.setText(ZoneList.get(AreaLeft).getZoneName() + "/" + ZoneList.get(AreaLeft).getServerList().get(Areacenter).getServerName());
            // For GameID 107 a zone name containing QQ forces account login and hides the QR
            // option. Any other zone keeps the current login type, shows the QR option and picks
            // the help page by whether the area text contains "安卓".
            if (GameID == 107) {
                if (et_area.getText().toString().contains("QQ") || et_area.getText().toString().contains("qq")) {
                    ThugLoginType = 2;
                    checkTitle(2);
                    ll_qrcode.setVisibility(View.GONE);
                } else {
                    checkTitle(ThugLoginType);
                    ll_qrcode.setVisibility(View.VISIBLE);
                    wxQrcodeUrl = et_area.getText().toString().contains("安卓") ?
                            "https://wx.orderhub.example/Android.html" : "https://wx.orderhub.example/IOS.html";
                }
            }
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_223");
        }
    }

    /**
     * 判断余额是否足够支付
     */
    private boolean judBalance() {
        // Reads the cached profile from Util, not the userInfoListBean field, although
        // getUserInfoList has just saved both.
        UserInfoListBean userInfo = Util.getUserInfoList();
        // Frozen money is not spendable, so available = SumBal - FreezeBal; 120.0 total with 20.0
        // frozen gives 100.0.
        float AvailableBalance = userInfo.getSumBal() - userInfo.getFreezeBal();
        int balance;
        // An edit only needs the price increase: raising 50 to 60 needs 10, and lowering the price
        // gives a negative amount that always passes.
        if (modifyOrder != -1) {
            balance = Integer.parseInt(et_order_price.getText().toString()) -
                    followInvoiceBean.getOrderDeatilsBean().getPrice();
        } else {
            balance = Integer.parseInt(et_order_price.getText().toString());
        }

        LogUtil.e("需要支付：" + balance + "\t" + "账号可用余额：" + AvailableBalance+"\t----"+userInfo.getSumBal() + "\t----"+userInfo.getFreezeBal());
        // Insurance is paid on top of the order price, so a price of 40 with insurance 2 needs 42.
        if(!Insurance.equals("0")){
            balance += Integer.parseInt(Insurance);
        }
        // With 30.5 available and 42 needed, the shortfall ceil(11.5) = 12 goes into the recharge
        // dialog (ID 10000), whose confirm opens RechargeActivity.
        if (AvailableBalance - balance < 0) {
            int diff = (int) Math.ceil(balance - AvailableBalance);
            int diff_ = diff == 0 ? 1 : diff;
            new MyDialogHint<>().create(3, diff_, 10000
                    , getResources().getString(R.string.hint_recharge_invoice),
                    "知道了", "去充值").setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return false;
        }
        return true;
    }

    /**
     * Formats with two decimals, for example 5 gives "5.00" and 3.456 gives "3.46".
     */
    private String RetainPrice(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(value);
    }

    /**
     * Checks run in order and stop at the first problem, showing its toast. Only emptiness is
     * tested for the amount fields, not their format.
     */
    private boolean releaseInspect() {
        if (TextUtils.isEmpty(et_area.getText())) {
            ToastUtils.showShort("请选择游戏区服");
            return false;
        }
        if (TextUtils.isEmpty(et_order_task.getText())) {
            ToastUtils.showShort("请填写订单任务");
            return false;
        }

        if (TextUtils.isEmpty(et_order_price.getText())) {
            ToastUtils.showShort("请填写订单价格");
            return false;
        }

        if (TextUtils.isEmpty(et_leveling_time.getText())) {
            ToastUtils.showShort("请填写订单时限");
            return false;
        }

        if (TextUtils.isEmpty(et_security_price.getText())) {
            ToastUtils.showShort("请填写安全保证金");
            return false;
        }

        if (TextUtils.isEmpty(et_efficiency_price.getText())) {
            ToastUtils.showShort("请填写效率保证金");
            return false;
        }

        // Partner orders for GameID 119 need a role name and contact number instead of the account
        // fields.
        if (GameID == 119 && enterType == 2) {
            if (TextUtils.isEmpty(et_pei_name.getText())) {
                ToastUtils.showShort("请填写陪练角色名");
                return false;
            }

            if (TextUtils.isEmpty(et_pei_moblie.getText())) {
                ToastUtils.showShort("请提供有效的联系方式");
                return false;
            }
        } else {
            // Account and password are required only for GameID 107 with account login
            // (ThugLoginType other than 1). The role name is required for all of these orders.
            if (TextUtils.isEmpty(et_account_number.getText()) && GameID == 107 && ThugLoginType != 1) {
                ToastUtils.showShort("请填写游戏账号");
                return false;
            }

            if (TextUtils.isEmpty(et_password.getText()) && GameID == 107 && ThugLoginType != 1) {
                ToastUtils.showShort("请填写游戏密码");
                return false;
            }

            if (TextUtils.isEmpty(et_name.getText())) {
                ToastUtils.showShort("请填写游戏角色名");
                return false;
            }

            // Every game except 100, 103 and 138 must have a verification mobile.
            if (GameID !=100 && GameID != 103 && GameID != 138) {
                if (TextUtils.isEmpty(et_verification_moblie.getText())) {
                    ToastUtils.showShort("请填写登录验证码的手机");
                    return false;
                }
            }
        }

        // A designated list may hold at most five IDs: "1,2,3,4,5,6" is rejected, while a single
        // ID with no comma always passes.
        if (ChannelType == 2) {
            if (Members.contains(",")) {
                if (Members.split(",").length > 5) {
                    ToastUtils.showShort("内部代练最多指定5人");
                    return false;
                }
            }
        }

        // The same pair of games that shows the four extra rows must fill all of them.
        boolean isInit = GameID == 101 || GameID == 150;
        if (isInit) {
            if (TextUtils.isEmpty(et_ms_1.getText())) {
                ToastUtils.showShort("请填写分账号");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_2.getText())) {
                ToastUtils.showShort("请填写阵营");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_3.getText())) {
                ToastUtils.showShort("请填写种族和性别");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_4.getText())) {
                ToastUtils.showShort("请填写职业和天赋");
                return false;
            }
        }

        // The agreement must be ticked only when an insurance amount other than "0" is selected.
        if (!checkXieYi && !Insurance.equals("0")) {
            ToastUtils.showShort("请确认《保险须知》《代练安全险》");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds Members from the picker's returned list in its order, so two picks with member
        // IDs 11 and 12 give "11,12" and 已选2位.
        if (resultCode == RESULT_OK && requestCode == 18) {
            Members = "";
            List<InternalPracticeBean> serializableExtra = (List<InternalPracticeBean>) data
                    .getSerializableExtra("chooseinternallist");
            // Any empty returned list leaves Members empty while ChannelType stays 2.
            for (InternalPracticeBean bean : serializableExtra) {
                // A pick whose IsMember is "0" is first added as a member by UID; its MemberUserID
                // is appended to Members either way.
                if ("0".equals(bean.getIsMember())) {
                    addMember(bean.getUID());
                }
                if (TextUtils.isEmpty(Members)) {
                    Members = bean.getMemberUserID();
                } else {
                    Members += "," + bean.getMemberUserID();
                }
            }
            tv_check_nums.setText("已选" + serializableExtra.size() + "位");
        } else if (resultCode == RESULT_CANCELED && requestCode == 18) {
            // Backing out with nobody chosen falls back to the public channel.
            if (TextUtils.isEmpty(Members))
                setChannel(1);
        }
    }


    /**
     * The recommend page posts its edited list under tag "kills". The new list replaces killers,
     * and the count text changes only when it is not empty.
     */
    @Subscriber(tag = "kills")
    private void refrshKills(List<ScoreListBean.ResultBean> serializableExtra) {
        killers.clear();
        killers = serializableExtra;
        if (killers.size() > 0) tv_killers.setText(killers.size() + "人");
    }

    /**
     * Posted after a coupon is picked. It updates the payment dialog only while one is open.
     * TicketID always takes the coupon's ID, even when no dialog is shown.
     */
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean data) {
        if (myDialogHint != null) {
            List<String> ListContent = new ArrayList<>();
            String content = "";
            if (!Insurance.equals("0")) {
                content = "并支付人寿财险" + Insurance + "元。";
                ListContent.add(Insurance + "元");
            }
            // An empty ID means no coupon. That is also why the request methods send "0" when
            // TicketID is empty.
            TicketID = data.getID();
            String price = this.et_order_price.getText().toString().trim();
            // The dialog shows the saving, or with no coupon chosen the number of usable coupons,
            // or that none are usable.
            myDialogHint.setCouponPrice(TextUtils.isEmpty(TicketID) ? (
                    availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用") : "已减" + data.getAmount() + "元");
            // A price of 100 with a 5 coupon freezes 95. The insurance amount, if any, is listed
            // separately in the dialog text.
            int thePrice = Integer.parseInt(price) - (
                    TextUtils.isEmpty(TicketID) ? 0 : data.getAmount());
            ListContent.add(thePrice + "元");
            myDialogHint.setDialogContent("发布订单后，您的帐号将被冻结" + thePrice + "元，" + content,
                    thePrice + "", "#E86161", ListContent);
        }
    }

    /**
     * Same effect as choosing in the area picker, but the indexes arrive as text, for example
     * "2/5" means zone 2 and server 5. Unlike the picker, GameID 107's login switching is not
     * applied here.
     */
    @Subscriber(tag = "ReleaseOtherArea")
    private void ReleaseOtherArea(String data) {
        String[] split = data.split("/");
        AreaLeft = Integer.parseInt(split[0]);
        Areacenter = Integer.parseInt(split[1]);
        ZoneServerID = "" + GameID + ZoneList.get(AreaLeft).getZoneID() +
                ZoneList.get(AreaLeft).getServerList().get(Areacenter).getServerID() + "00";
        et_area.setText(ZoneList.get(AreaLeft).getZoneName() + "/" + ZoneList.get(AreaLeft).getServerList().get(Areacenter).getServerName());
    }

    //接收事件
    @Subscriber(tag = "shareDialogDismiss")
    private void shareDialogDismiss(String s) {
        // Closing the share dialog leaves the page the same way a finished publish does.
        BackToOrderList();
    }

    //接收事件
    @Subscriber(tag = "interventional")
    private void interventional(String data) {
        // The index arrives as text; the matching protectS label is shown in the order requirement
        // field.
        interventional = Integer.parseInt(data);
        et_order_requirement.setText(protectS[interventional]);
    }

    /**
     * Shared by several dialogs and told apart by dialog ID: 1006 payment, 1018 missing pay
     * password, 10000 recharge and 2001 wrong pay password.
     */
    private MyDialogHintOnclickListener listener = new MyDialogHintOnclickListener<String>() {

        @Override
        public void dialogconfirm(int dialogID, String Tag) {
            // Confirming the payment dialog either opens coupon selection (Tag "coupon") or
            // submits the order.
            if (dialogID == 1006) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_224");
                // With no coupons at all, the general coupon page opens; otherwise the selector
                // opens with the current TicketID. Submission stops here; the choice comes back
                // through the CouponReleaseOrder event.
                if (Tag.equals("coupon")) {
                    if (UseCpList.size() == 0 && availableList.size() == 0) {
                        startActivity(new Intent(ReleaseOthersActiviy.this, CouponActivity.class).putExtra("type", 1));
                    } else {
                        Intent intent = new Intent(ReleaseOthersActiviy.this, UseCouponActivity.class);
                        // Passes the grouped list when there is one. Otherwise it passes the price
                        // so the selector can judge coupons itself.
                        if (UseCpList != null && UseCpList.size() > 0)
                            intent.putExtra("list", (Serializable) UseCpList);
                        else {
                            intent.putExtra("IsInGoodprice", 0);
                            intent.putExtra("ReleasePrice", et_order_price.getText().toString().trim());
                        }
                        intent.putExtra("type", 2).putExtra("modifyTicketID", TicketID)
                                .putExtra("ispub", enterType == 2 ? 3 : 1);
                        startActivity(intent);
                    }
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_225");
                // Despite its name this holds the task text, with the adventure level appended for
                // GameID 190.
                String price_ = et_order_task.getText().toString().trim();
                if (GameID == 190) price_ += " 冒险等级" + et_grade.getText().toString();
                String title = getActors();
                // Partner orders for GameID 119 use the pei mobile field; all others use the
                // verification mobile field.
                String show = enterType == 2 && GameID == 119 ?
                        et_pei_moblie.getText().toString().trim() : et_verification_moblie.getText().toString().trim();

                // For an edit, a changed zone, or a game in otherGameLists whose InGoodPrice is
                // not 2, goes through the modify-with-zone-server request. Every other confirm
                // closes the payment dialog and sends a plain modify (editing) or add (new).
                if (followInvoiceBean != null && (!ZoneServerID.equals(followInvoiceBean.getOrderDeatilsBean().getZoneServerID())
                        && modifyOrder != -1 || otherGameLists.contains(GameID) && followInvoiceBean.getOrderDeatilsBean().getInGoodPrice() != 2 && modifyOrder != -1)) {
                    LevelOrderModify_With_ZoneServer(price_, show, "0",
                            "0", title, followInvoiceBean.getOrderDeatilsBean().getSerialNo(),Tag);
                } else {
                    // The payment dialog is closed before the request, because the request shows
                    // its own loading dialog.
                    if (myDialogHint != null) {
                        myDialogHint.dismissAllowingStateLoss();
                    }
                    if (modifyOrder != -1) {
                        ModifyOrderRelease(price_, show, Tag, "0", "0", title);
                    } else {
                        AddOrderRelease(price_, show, Tag, "0", "0", title);
                    }
                }
            } else if (dialogID == 1018) {//设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_226");
                startActivity(new Intent(ReleaseOthersActiviy.this, SetPayPsActivity.class));
            } else if (dialogID == 10000) {//充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_227");
                startActivityForResult(new Intent(ReleaseOthersActiviy.this, RechargeActivity.class), 259);
            } else if (dialogID == 2001) {//忘记支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_228");
                startActivity(new Intent(ReleaseOthersActiviy.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int dialogID, String Tag) {
            // The cancel button of the wrong-password dialog (2001) restarts the payment step so
            // the password can be entered again.
            if (dialogID == 2001) {
                getPubTicket();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_229");
            }
        }
    };
    /**
     * "0" means no coupon. judAvailable resets it to "0" when the stored ID is no longer among the
     * usable coupons.
     */
    private String TicketID = "0";//选中的可用优惠券
    /**
     * Comma-separated UIDs of recommended takers, sent with every add or modify request alongside
     * Members.
     */
    private String Master = "";
    /**
     * The insurance price as text; "0" means none. It is added to the balance check and shown in
     * the payment dialog.
     */
    private String Insurance = "0";
    /**
     * Claim amount sent with the order; setInsurance and the option taps recompute it from the
     * chosen price.
     */
    private String MaxClaimAmount = "10";


    /**
     * Joins the credential and text fields with "|*|" in a fixed order: account, password, role
     * name, extra info, requirement. For account "a", password "p", role "r", no extra info and
     * requirement "q" the result is "a|*|p|*|r|*||*|q".
     */
    private String getActors() {
        StringBuilder actors = new StringBuilder(GameID == 107 && ThugLoginType == 1 ? "微信扫码" :
                enterType == 2 ? "111" : et_account_number.getText().toString().trim());
        actors.append("|*|").append(GameID == 107 && ThugLoginType == 1 ? "微信扫码" :
                enterType == 2 ? "222" : et_password.getText().toString().trim());
        // Stays empty except for GameID 101 and 150, which keeps the empty slot between
        // separators.
        String info_ = "";
        boolean showMos = GameID == 101 || GameID == 150;
        if (showMos) {
            info_ = "分账号:" + et_ms_1.getText().toString().trim() +
                    "\r\n阵营:" + et_ms_2.getText().toString().trim() +
                    "\r\n种族和性别:" + et_ms_3.getText().toString().trim() +
                    "\r\n职业和天赋:" + et_ms_4.getText().toString().trim();
        }
        // enterType 1 sends the game role name and other types send the pei name; partner orders
        // also send the placeholders "111" and "222" as account and password.
        actors.append("|*|").append(enterType == 1 ? et_name.getText().toString().trim() : et_pei_name.getText().toString().trim());
        actors.append("|*|").append(info_);
        actors.append("|*|").append(et_requirement.getText().toString().trim());
        return actors.toString();
    }

    /**
     * Builds Members from each taker's UserID and Master from its UID in the same order; takers
     * (u1, m1) and (u2, m2) give "u1,u2" and "m1,m2".
     */
    private void addKillsMembers() {
        Members = "";
        Master = "";
        for (ScoreListBean.ResultBean resultBean : killers) {
            if (TextUtils.isEmpty(Members)) {
                Members = "" + resultBean.getUserID();
                Master = "" + resultBean.getUID();
            } else {
                Members += "," + resultBean.getUserID();
                Master += "," + resultBean.getUID();
            }
        }
    }

    /**
     * 修改订单
     */
    private void ModifyOrderRelease(String price, String show, String tag, String interventional_, String interventional_money, String actors) {
        // Recommended takers replace any hand-picked Members just before sending, and force the
        // designated channel.
        if (killers != null && killers.size() > 0) {
            addKillsMembers();
            ChannelType = 2;
        }

        // Sent by serial number, not by ZoneServerID, because this path runs only when the zone is
        // unchanged.
        LevelOrderModify(followInvoiceBean.getOrderDeatilsBean().getSerialNo(),
                price, et_order_price.getText().toString().trim(),
                et_leveling_time.getText().toString().trim(),
                et_security_price.getText().toString().trim(),
                et_efficiency_price.getText().toString().trim(),
                show, tag.trim(), et_phone.getText().toString().trim(),
                et_qq.getText().toString().trim(), interventional_, interventional_money, "", ""
                , gameIdList.contains(String.valueOf(GameID)) ? "OTHER" : (enterType == 1 ? "PUBLIC" : "PARTNER"), actors, "", Members);
    }

    /**
     * 发布单
     */
    private void AddOrderRelease(String price, String show, String tag, String interventional_, String interventional_money, String actors) {
        // The local list shadows the field with the same contents; it decides the OTHER tag below.
        List<String> gameIdList = Arrays.asList(GameIdList);
        if (killers != null && killers.size() > 0) {
            addKillsMembers();
            ChannelType = 2;
        }

        // Arguments are positional and their order must match the LevelOrderAdd parameter list,
        // which names them differently from the values passed in.
        LevelOrderAdd(ZoneServerID, price, et_order_price.getText().toString().trim(),
                et_leveling_time.getText().toString().trim(),
                et_security_price.getText().toString().trim(),
                et_efficiency_price.getText().toString().trim(),
                show, tag.trim(), et_phone.getText().toString().trim(),
                et_qq.getText().toString().trim(), interventional_, interventional_money, "", ""
                , gameIdList.contains(String.valueOf(GameID)) ? "OTHER" : (enterType == 1 ? "PUBLIC" : "PARTNER"), actors, "", RePublish, Members);
    }

    /**
     * 带区服修改订单
     */
    private void LevelOrderModify_With_ZoneServer(String price, String show, String interventional_, String interventional_money,
                                                  String actors, String serialNo, String tag) {
        // Same preparation as AddOrderRelease, then sends the new ZoneServerID together with the
        // order's serial number.
        List<String> gameIdList = Arrays.asList(GameIdList);
        if (killers != null && killers.size() > 0) {
            addKillsMembers();
            ChannelType = 2;
        }

        // Like the add call, the values line up by position only, so parameter names on the target
        // method do not describe them.
        LevelOrderModify_With_ZoneServer(ZoneServerID, price, et_order_price.getText().toString().trim(),
                et_leveling_time.getText().toString().trim(),
                et_security_price.getText().toString().trim(),
                et_efficiency_price.getText().toString().trim(),
                show, tag.trim(), et_phone.getText().toString().trim(),
                et_qq.getText().toString().trim(), interventional_, interventional_money, "", ""
                , gameIdList.contains(String.valueOf(GameID)) ? "OTHER" : (enterType == 1 ? "PUBLIC" : "PARTNER"), actors, "", RePublish, Members, serialNo);
    }

    /**
     * 判断优惠券是否可用
     */
    private int judAvailable() {
        // Returns the amount of the usable coupon whose ID equals TicketID. If none matches, it
        // sets TicketID to "0" and returns -1.
        if (availableList.size() > 0) {
            for (CouponBean bean : availableList) {
                if (bean.getID().equals(TicketID))
                    return bean.getAmount();
            }
        }
        // Clears a coupon that is no longer usable so it is not sent with the order.
        TicketID = "0";
        return -1;
    }

    /**
     * Designated orders and games in otherGameLists go straight to the payment dialog without
     * coupons (type 2). Other public orders first fetch coupons, and that fetch then opens the
     * dialog (type 1).
     */
    private void getPubTicket() {
        if (ChannelType == 2) showPayForDialog(2);
        else {
            if (otherGameLists.contains(GameID)) {
                showPayForDialog(2);
            } else
                ChoosePubTicket("0", et_order_price.getText().toString().trim());
        }
    }

    /**
     * Reads userInfoListBean, which getUserInfoList fills before the release chain reaches this
     * method.
     */
    private void showPayForDialog(int type) {
        int price = Integer.parseInt(et_order_price.getText().toString().trim());
        int ava = -1;
        int ava_ = -1;
        // Only type 1 applies a coupon: a price of 100 with a matching 10 coupon shows 90.
        if (type == 1) {
            ava = judAvailable();
            price = ava != -1 ? price - ava : price;
            // ava_ tells the dialog the coupon state: -1 when a coupon is applied, the usable
            // count when some exist, 0 when only unusable ones exist, -2 when there are none.
            ava_ = ava == -1 ? (availableList.size() != 0 ? availableList.size() : (UseCpList.size() == 0 ? -2 : 0)) : -1;
        }
        String content = "";
        List<String> ListContent = new ArrayList<>();
        if (!Insurance.equals("0")) {
            content = "并支付人寿财险" + Insurance + "元。";
            ListContent.add(Insurance + "元");
        }
        content = "发布订单后，您的帐号将被冻结" + price + "元," + content;
        // Dialog ID 1006 routes its buttons to listener, where confirm submits the order or opens
        // coupons.
        myDialogHint = new MyDialogHint().create(2, price, 1006, ava_, ava, content, 0,
                true, "#E86161", ListContent, userInfoListBean.getNoDigitalPass(), true);

        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }


    /**
     * Sends a new order. The callback records the body in onSuccess, flags failures in onError,
     * and acts in onFinished once the request ends without error.
     */
    private void LevelOrderAdd(String ServerID, String price,
                               String TimeLimit, String Ensure1, String Ensure2,
                               String Actor, String GamePass, String orderAccount,
                               String GameAcc, String GameMobile,
                               String mobile, String qq, String show_mobile_status, String show_email,
                               String OrderTag, String order_require,
                               String orderRequest, int re_publish,String members) {

        Util.showDialog(getSupportFragmentManager());
        // An empty TicketID is sent as "0". ReCode, AutoAppoint, Master, Insurance and
        // MaxClaimAmount are read from the fields at call time.
        Http.LevelOrderAdd(ServerID, price, TimeLimit, Ensure1, Ensure2,
                Actor, GamePass, orderAccount, GameAcc, GameMobile, mobile, qq, show_mobile_status, show_email,
                OrderTag, order_require, orderRequest, re_publish,members, TextUtils.isEmpty(TicketID) ? "0" : TicketID, ReCode, "", "14", AutoAppoint, Master, Insurance, MaxClaimAmount, new Callback.CommonCallback<String>() {
                    private String result;
                    private boolean hasError = false;

                    @Override
                    public void onSuccess(String s) {//请求成功
                        // A null body leaves result null, and onFinished then does nothing beyond
                        // closing the loading dialog.
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                        hasError = true;
                        Util.dismissLoading();
                        if (ex instanceof HttpException) { // 网络错误
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {//完成（除了取消）
                        Util.dismissLoading();
                        // onError has already shown a toast, so onFinished only handles responses
                        // that arrived.
                        if (!hasError) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (!jsonObject.isNull("Result")) {
                                        // Result 1 means published. Sign-in codes send the user to
                                        // login, "-2" reruns the balance check, "-3" opens the
                                        // wrong-password dialog, and anything else shows the Err
                                        // text.
                                        if (jsonObject.getInt("Result") == 1) {
                                            if (!TextUtils.isEmpty(jsonObject.getString("Msg")))
                                                Msg = jsonObject.getString("Msg");
                                            ReleaseSuccess = true;
                                            // Drops the draft and stores this game as the default.
                                            // Setting ReleaseSuccess also stops onDestroy from
                                            // saving a new draft.
                                            SPHelper.removetDefault(ReleaseOthersActiviy.this, "StoragePageBean");
                                            SPHelper.putDefaultInt(ReleaseOthersActiviy.this, "GAME_ID", GameID);
                                            SPHelper.putDefaultString(ReleaseOthersActiviy.this, "GAME_NAME", title.getText().toString());
                                            // Saves the entered QQ to the profile only when the
                                            // profile has none, and ignores the update's outcome.
                                            if (TextUtils.isEmpty(Util.getUserInfoList().getQQ()) && !TextUtils.isEmpty(et_qq.getText().toString())) {
                                                UserInfoUpdate("", "", et_qq.getText().toString(), "", "-1", "-1", "", "", "");
                                            }
                                            shareSerialNo = "";
                                            // On success the server returns the new order's serial
                                            // number in the Err field; the share path reads it
                                            // from there.
                                            shareSerialNo = jsonObject.getString("Err");
                                            String str = GameID == 107 ? "\n请务必设置游戏内二级密码，以保障账号安全" : "";
                                            new MyDialogHint<>().create(1, 3,
                                                    "发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！"+str,
                                                    "发布成功", "分享", "确认")
                                                    .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                                        @Override
                                                        public void dialogCancel(int dialogID, Object Tag) {
                                                            BackToOrderList();
                                                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_236");
                                                        }

                                                        @Override
                                                        public void dialogconfirm(int dialogID, Object Tag) {
                                                            Util.showDialog(getSupportFragmentManager());
                                                            // Share fetches the new order's detail with share
                                                            // flag 2, and that callback opens the share dialog.
                                                            getLevelOrderDetail(shareSerialNo, 2);
                                                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_235");
                                                        }
                                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                                        } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                                || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                            // Hands the sign-in result code to Util.ToLogin.
                                            Util.ToLogin(ReleaseOthersActiviy.this,
                                                    jsonObject.getInt("Result"));
                                        } else if (jsonObject.getString("Result").equals("-2")) {
                                            // Reruns the local balance check to show the recharge
                                            // dialog when the server reports result -2.
                                            judBalance();
                                        } else if (jsonObject.getString("Result").equals("-3")) {
                                            // Dialog ID 2001: cancelling retries payment through
                                            // getPubTicket and confirming opens
                                            // ForgetPayPsActivity.
                                            new MyDialogHint().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                                    .setMyDialogHintOnclickListener(listener).
                                                    show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                        } else {
                                            // Any other result shows the server's Err text.
                                            ToastUtils.showShort(jsonObject.getString("Err"));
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
     * Set after any successful add or modify so onDestroy removes drafts instead of saving one.
     */
    private boolean ReleaseSuccess = false;
    /**
     * Optional server message, carried into the RSucIntentBean posted with ReleaseSuccess.
     */
    private String Msg = "";

    /**
     * Fetches the coupons valid for this game and price, then opens the payment dialog with them
     * (type 1).
     */
    private void ChoosePubTicket(String isGoodPrice, String price) {
        Util.showDialog(getSupportFragmentManager());
        // The last argument is "3" for partner orders and "1" otherwise, the same mapping as ispub
        // in the coupon selector.
        Observable.getInstance().ChoosePubTicket("" + GameID, isGoodPrice, price, TextUtils.isEmpty(TicketID) ? "0" : TicketID
                , enterType == 2 ? "3" : "1").compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any ReturnCode other than "1" just closes the loading dialog and
                            // shows no payment dialog.
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                try {
                                    List<CouponBean> couponBeans = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                                    // Coupon lists are rebuilt before the dialog reads them
                                    // through judAvailable.
                                    Recombination(couponBeans);
                                    showPayForDialog(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) { // 网络错误
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        // A failed lookup still opens the payment dialog, using whatever coupon
                        // lists are left from earlier.
                        showPayForDialog(1);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    //把优惠券分成可用与不可用两组
    private void Recombination(List<CouponBean> couponBeans) {
        // Splits coupons by whether UnUseReason is empty; three usable and one unusable give a
        // UseCpList of six entries, two of them headers.
        List<CouponBean> FeezeList = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        if (couponBeans != null && couponBeans.size() > 0) {
            for (int i = 0; i < couponBeans.size(); i++) {
                // Any reason text makes the coupon unusable.
                if (TextUtils.isEmpty(couponBeans.get(i).getUnUseReason())) {
                    availableList.add(couponBeans.get(i));
                } else
                    FeezeList.add(couponBeans.get(i));
            }

            // Header entries carry only a subheading with the count; the selector shows them above
            // each group.
            if (availableList.size() > 0) {
                CouponBean temp = new CouponBean();
                temp.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(temp);
                UseCpList.addAll(availableList);
            }

            if (FeezeList.size() > 0) {
                CouponBean temp = new CouponBean();
                temp.setSubheading("不可用现金券（" + FeezeList.size() + "张）");
                UseCpList.add(temp);
                UseCpList.addAll(FeezeList);
            }
        }
    }

    /**
     * Profile update used after publishing. A failure is only logged, and the publish result does
     * not depend on it.
     */
    private void UserInfoUpdate(String face, String sp, String qq,
                                String email, String day, String area,
                                String jxCompany, String jxShip, String jxAmount) {
        Http.UserInfoUpdate(face, sp, qq, email, day, area, jxCompany, jxShip, jxAmount, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {//请求成功
                if (s != null) {
                    result = s;
                    LogUtil.e(OrderPhotoFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Util.dismissCancleLoading();
            }

            @Override
            public void onFinished() {//完成（除了取消）
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") != 1) {
                                    LogUtil.e("QQ绑定未成功 err="+jsonObject.getString("Err"));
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
     * type 0 only refreshes the contact fields. type 1 continues the release chain: balance check,
     * then pay password, then the text check.
     */
    public void getUserInfoList(int type) {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {//请求成功
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {//完成（除了取消）
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The loading dialog is closed after the body parses, so a body that
                            // fails to parse leaves it open.
                            Util.dismissLoading();
                            if (!jsonObject.isNull("Result")) {
                                int resultCode = jsonObject.getInt("Result");
                                // A sign-in result stops here, after redirecting to login.
                                if (resultCode == Constants.LOGIN_OUT
                                        || resultCode == Constants.LOGIN_Be_verdue) {
                                    Util.ToLoginAndRetrun(ReleaseOthersActiviy.this, resultCode);
                                    return;
                                }
                            }
                            // The whole body is read as the profile and cached in preferences, so
                            // judBalance and later pages see the fresh balance.
                            userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            SPHelper.saveUserInfoList(ReleaseOthersActiviy.this, result);
                            if (type == 0) {
                                setUserInfo(userInfoListBean);
                            } else if (type == 1) {
                                // A failed balance check ends the chain, leaving the recharge
                                // dialog it opened.
                                if (!judBalance()) return;
                                // "0" means no pay password is set. Dialog 1018 leads to
                                // SetPayPsActivity, and the order is not sent.
                                if (Util.getHavePayPass().equals("0")) {
                                    new MyDialogHint<>().create(1, -1, 1018,
                                            "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                            .setMyDialogHintOnclickListener(listener)
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    CheckStr(et_requirement.getText().toString().trim());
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
     * An edit with unchanged price and zone goes straight to modify without coupons or the payment
     * dialog. Every other case goes through getPubTicket.
     */
    private void nextRelease() {
        // Compares the text with the stored price as strings, so "60" vs 60 matches but "060" does
        // not.
        if (modifyOrder != -1 && et_order_price.getText().toString().trim().equals("" + followInvoiceBean.getOrderDeatilsBean().getPrice())) {//不修改订单价格
            // For games in otherGameLists the direct path also requires InGoodPrice 2; other games
            // need only the unchanged zone.
            if (ZoneServerID.equals(followInvoiceBean.getOrderDeatilsBean().getZoneServerID()) && (!otherGameLists.contains(GameID) ||
                    followInvoiceBean.getOrderDeatilsBean().getInGoodPrice() == 2 )) {//区服没变修改订单
                String price = et_order_task.getText().toString().trim();
                if (GameID == 190) price += " 冒险等级" + et_grade.getText().toString();
                String show = enterType == 2 && GameID == 119 ?
                        et_pei_moblie.getText().toString().trim() : et_verification_moblie.getText().toString().trim();
                // An empty tag is sent because this path skips the payment dialog.
                ModifyOrderRelease(price, show, "", "0", "0", getActors());
            } else {//区服修改
                // A changed zone must go through the payment dialog, whose confirm then uses the
                // modify-with-zone-server request.
                getPubTicket();
            }
        } else
            getPubTicket();
    }

    /**
     * Asks the server to screen the requirement text before anything is sent.
     */
    private void CheckStr(String trim) {
        Observable.getInstance().CheckStr(trim).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckStrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckStrBean checkStrBean) {
                        // ReturnCode 3 is the only code that stops the chain: without a Result the
                        // user may continue, and with a Result the message only informs and cannot
                        // continue.
                        if (checkStrBean.getReturnCode() == 3) {
                            String result = checkStrBean.getResult();
                            // An empty Result gives a warning with a continue button whose confirm
                            // runs nextRelease.
                            if (TextUtils.isEmpty(result)) {
                                new MyDialogHint().create(1, 2000, checkStrBean.getMessage(), "取消", "继续发布")
                                        .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogCancel(int dialogID, Object Tag) {

                                            }

                                            @Override
                                            public void dialogconfirm(int dialogID, Object Tag) {
                                                nextRelease();
                                            }
                                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                            } else
                                new MyDialogHint().create(1, 2000, checkStrBean.getMessage(), result)
                                        .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogCancel(int dialogID, Object Tag) {
                                            }

                                            @Override
                                            public void dialogconfirm(int dialogID, Object Tag) {
                                            }
                                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else
                            nextRelease();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check does not block publishing; the chain goes on as if the
                        // text passed.
                        nextRelease();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only onTextChanged enforces limits; this and beforeTextChanged are empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Deletes the order with a fixed reason text and, when that succeeds, publishes the current
     * form as a new order with pass as its tag.
     */
    private void LevelOrderDelSelf(String SerialNo, String pass) {
        Http.LevelOrderDelSelf(SerialNo, "修改区服，系统自动删除", new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {//请求成功
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {//完成（除了取消）
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                // Success rebuilds task, contact number and actors exactly as the
                                // payment confirm does, then calls AddOrderRelease.
                                if (jsonObject.getInt("Result") == 1) {
                                    LogUtil.e("删除订单成功！");
                                    String str = et_order_task.getText().toString().trim();
                                    if (GameID == 190) str += " 冒险等级" + et_grade.getText().toString();
                                    String show = enterType == 2 && GameID == 119 ?
                                            et_pei_moblie.getText().toString() : et_verification_moblie.getText().toString();
                                    String actors = getActors();
                                    // The new order uses the current ZoneServerID and RePublish
                                    // value set in initView.
                                    AddOrderRelease(str, show.trim(), pass, "0", "0", actors);
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                        || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(ReleaseOthersActiviy.this, jsonObject.getInt("Result"));
                                } else
                                    ToastUtils.showShort("订单状态已改变，编辑订单失败！");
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
     * Loads an order by serial number; share 2 is the value the publish-success dialog passes. A
     * body without Result is treated as the order itself.
     */
    private void getLevelOrderDetail(String serial, int share) {
        Http.LevelOrderDetail(serial, share, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A body with Result is only checked for sign-in codes, and nothing is
                            // shared.
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                        || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(ReleaseOthersActiviy.this, jsonObject.getInt("Result"));
                                }
                            } else {
                                // The parsed order is kept in shareOrderDeatilsBean because
                                // chooseClickListener reads its channel, zone, title and price.
                                shareOrderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                ShareOrder(shareOrderDeatilsBean.getSerialNo(), shareOrderDeatilsBean.getIsPub());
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
     * Maps the recent-practitioner list to its size; only the count matters.
     */
    private void GetRecnetPracticeList() {
        Observable.getInstance().GetRecnetPracticeList(1)
                .map(list -> ((List) list).size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // A count of 0 leaves visibility as initView set it. A positive count
                        // shows the internal entry only for non-partner orders of games in
                        // otherGameLists, and hides it for all others.
                        if (integer > 0) {
                            if (enterType != 2 && otherGameLists.contains(GameID))
                                ll_nei.setVisibility(View.VISIBLE);
                            else ll_nei.setVisibility(View.GONE);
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
     * Requests share data for an order, and on a successful non-empty result opens the share
     * dialog with chooseClickListener.
     */
    public void ShareOrder(String serialNo, int isPublic) {
        Http.getShareOrder(serialNo, isPublic, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (!jsonObject.isNull("ReturnCode")) {
                                if (jsonObject.getString("ReturnCode").equals("1")) {
                                    if (jsonObject.getJSONArray("Result").length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                        // Status 0 opens the dialog in mode 2 and any other status
                                        // in mode 1; the same status decides later whether a share
                                        // callback is sent.
                                        ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                .setmChooseListener(chooseClickListener)
                                                .show(getSupportFragmentManager(), ShareDialog.class.getName());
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

    //分享订单回调
    public void ShareOrderClick() {
        // Reports a share to the server, fire and forget; its outcome is ignored.
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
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
     * 1 selects the first messaging app in dialogListener and any other value the second; it also
     * picks the OrderDetailDialog mode.
     */
    int shareCheck = 1;
    /**
     * value 0 opens verification or login, 3 opens the share image, 4 copies the share text, and
     * anything else shares into an external app. Every branch ends by leaving the page.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int value) {
            // Util.getUserId 0 sends the user to LoginActivity; otherwise AuthenticationActivity
            // opens with the listed extras.
            if (value == 0) {//认证
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(ReleaseOthersActiviy.this, LoginActivity.class));
                } else
                    startActivity(new Intent(ReleaseOthersActiviy.this, AuthenticationActivity.class)
                            .putExtra("Status", "12")
                            .putExtra("channel", 5));
                BackToOrderList();
            } else if (value == 3) {//分享图片
                // The image page needs the template order, so with no "bean" extra only the page
                // exit runs.
                if (orderDeatilsBean != null)
                    startActivity(new Intent(ReleaseOthersActiviy.this, PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", 1)
                            .putExtra("bean", orderDeatilsBean));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_237");
                BackToOrderList();
            } else {
                // Only status 1 sends the share callback before the text is built.
                if (shareOrderBean.getStatus() == 1) ShareOrderClick();//分享回调

                shareCheck = value;
                boolean GongPublic = shareOrderDeatilsBean.getIsPub() == 1;
                // IsPub 1 is public, 0 and 4 internal, 2 preferred, and any other value partner.
                String pubStr = GongPublic ? "公共频道" : (shareOrderDeatilsBean.getIsPub() == 0 || shareOrderDeatilsBean.getIsPub() == 4 ? "内部频道" :
                        (shareOrderDeatilsBean.getIsPub() == 2 ? "优选频道" : "陪练频道"));
                ServiceArea serviceArea = DBUtils.GetServiceArea(shareOrderDeatilsBean.getZoneServerID());
                // Lines: zone path from the local database, serial number, channel, task, price,
                // link, then the link's last path segment between two Html.fromHtml("&yen")
                // pieces. A link ending in "/abc123" gives the token abc123.
                String trim = "" + serviceArea.getGameName() + "/" + serviceArea.getZoneName() + "/" + serviceArea.getServerName() + "\n" +
                        shareOrderDeatilsBean.getSerialNo() + "\n" +
                        pubStr + ":未接手\n" +//频道类型
                        "订单任务:" + shareOrderDeatilsBean.getTitle() + "\n" +
                        "订单价格:" + shareOrderDeatilsBean.getPrice() + "元\n" +
                        shareOrderBean.getLink() + "\n" +
                        "点击链接或复制这条信息" + Html.fromHtml("&yen") +
                        shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length())
                        + Html.fromHtml("&yen").toString() + "打开【单多多】即可查看";

                // 4 copies the text and leaves; other values open a preview dialog whose confirm
                // goes through dialogListener.
                if (value == 4) {
                    Util.setClipboard(ReleaseOthersActiviy.this, trim);
                    ToastUtils.showShort(R.string.copy_success);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_238");
                    BackToOrderList();
                } else {//分享QQ或者微信
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_239");
                    new OrderDetailDialog().build(trim, shareCheck == 1 ? 2 : 3)
                            .setOnclickListener(dialogListener)
                            .show(getSupportFragmentManager(), "");
                }
            }

        }
    };

    /**
     * Sets the "showorder" flag, copies the text, opens the app chosen by shareCheck, then leaves
     * the page.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String order) {

            // The flag is saved before the clipboard copy and app launch, so it is set even when
            // the app is not installed.
            SPHelper.putDefaultBoolean(MyApplication.getInstance(), "showorder", true);
            Util.setClipboard(ReleaseOthersActiviy.this, order);
            // Util.isWeixinAvilible guards the first launch with a toast when the app is missing.
            // The second launch goes through Util.startQQ without that check.
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(ReleaseOthersActiviy.this)) {
                    Util.openExternalApp(ReleaseOthersActiviy.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");//打开微信
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq",ReleaseOthersActiviy.this) ;
            }
            BackToOrderList();
        }
    };

    /**
     * Leaves after a publish or edit. Every exit first posts RemoveScreenCache.
     */
    private void BackToOrderList() {
        EventBus.getDefault().post(true, "RemoveScreenCache");
        // An edit with the zone unchanged posts " ModifyOrder" with "-1". Everything else posts
        // ReleaseSuccess with an RSucIntentBean.
        if (modifyOrder != -1 && ZoneServerID.equals(followInvoiceBean.getOrderDeatilsBean().getZoneServerID())) {
            setResult(RESULT_OK);
            EventBus.getDefault().post("-1", " ModifyOrder");
            finish();
        } else {
            setResult(RESULT_OK);
            // The later setResult call replaces RESULT_OK, so the caller receives 0x11 on this
            // path.
            setResult(0x11);
            EventBus.getDefault().post(setRSucIntentBean(), "ReleaseSuccess");
            finish();
        }
    }

    /**
     * Same exit, but an edit posts the returned serial number instead of "-1", whether or not the
     * zone changed.
     */
    private void BackToOrderList(String SerialNo) {
        EventBus.getDefault().post(true, "RemoveScreenCache");
        if (modifyOrder != -1) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(SerialNo, " ModifyOrder");
            finish();
        } else {
            setResult(RESULT_OK);
            setResult(0x11);
            EventBus.getDefault().post(setRSucIntentBean(), "ReleaseSuccess");
            finish();
        }
    }

    /**
     * Serial number returned in the Err field of a successful response; used by the share path and
     * the modify-with-zone-server exit.
     */
    private String shareSerialNo;

    /**
     * Describes the finished publish for the ReleaseSuccess listeners.
     */
    private RSucIntentBean setRSucIntentBean() {
        RSucIntentBean rSucIntentBean = new RSucIntentBean();
        if (!TextUtils.isEmpty(Msg))
            rSucIntentBean.setRedContent(Msg);
        rSucIntentBean.setGameId("" + GameID);
        // enterType 1 maps to type 0 and every other value to 1; pos is always 1.
        rSucIntentBean.setType(enterType == 1 ? 0 : 1);
        rSucIntentBean.setPos(1);
        return rSucIntentBean;
    }

    /**
     * Adds a picked person as a member by UID. The response is parsed but its Result is not used.
     */
    private void addMember(String id) {
        Observable.getInstance().AddMember(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {

                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Reads Result without using it, so a body without that key only
                                // prints the JSONException.
                                jsonObject.getInt("Result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissCancleLoading();
                    }
                });
    }

    /**
     * Sends an edit that includes a new ZoneServerID together with the order's serial number.
     * Success shows a confirm dialog that exits through BackToOrderList(shareSerialNo).
     */
    private void LevelOrderModify_With_ZoneServer(String ZoneServerID, String price1,
                                                  String Actor, String TimeLimit, String Ensure1,
                                                  String Ensure2, String GamePass, String Mobile,
                                                  String QQ, String GameMobile,
                                                  String orderAccount, String mobile, String show_mobile_status, String show_email,
                                                  String OrderTag, String order_require,
                                                  String ext1, int re_publish, String members,String SerialNo) {

        Util.showDialog(getSupportFragmentManager());
        // Like the add call, an empty TicketID is sent as "0"; Insurance, Master and ReCode come
        // from the fields at call time.
        Http.LevelOrderModify_With_ZoneServer(ZoneServerID, price1, Actor, TimeLimit,
                Ensure1, Ensure2, GamePass, Mobile, QQ, GameMobile, orderAccount, mobile,
                show_mobile_status, show_email, OrderTag, order_require,ext1,re_publish, members,
                TextUtils.isEmpty(TicketID) ? "0" : TicketID, SerialNo, ReCode, "", "14", AutoAppoint, Master, Insurance, MaxClaimAmount,
                new Callback.CommonCallback<String>() {
                    private String result;
                    private boolean hasError = false;

                    @Override
                    public void onSuccess(String s) {//请求成功
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                        hasError = true;
                        Util.dismissLoading();
                        if (ex instanceof HttpException) { // 网络错误
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {//完成（除了取消）
                        Util.dismissLoading();
                        if (!hasError) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (!jsonObject.isNull("Result")) {
                                        // An empty Result string shows Err. Result 1 is success,
                                        // sign-in codes redirect, -2 reruns the balance check, and
                                        // other values show Err.
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                            ToastUtils.showShort(jsonObject.getString("Err"));
                                        } else if (jsonObject.getInt("Result") == 1) {
                                            if (!TextUtils.isEmpty(jsonObject.getString("Msg")))
                                                Msg = jsonObject.getString("Msg");
                                            ReleaseSuccess = true;

                                            shareSerialNo = "";
                                            // The serial number of the edited order arrives in the
                                            // Err field and is passed to the " ModifyOrder" event.
                                            shareSerialNo = jsonObject.getString("Err");
                                            SPHelper.removetDefault(ReleaseOthersActiviy.this, "StoragePageBean");
                                            new MyDialogHint<>().create(1, 5,
                                                    "修改订单成功！", "-1", "确认")
                                                    .setmGravity(Gravity.CENTER)
                                                    .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                                        @Override
                                                        public void dialogCancel(int dialogID, Object Tag) {

                                                        }

                                                        @Override
                                                        public void dialogconfirm(int dialogID, Object Tag) {
                                                            // Leaves only when the success dialog is confirmed;
                                                            // its other button does nothing.
                                                            BackToOrderList(shareSerialNo);
                                                        }

                                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                        } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                                || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                            Util.ToLogin(ReleaseOthersActiviy.this,
                                                    jsonObject.getInt("Result"));
                                        } else if (jsonObject.getInt("Result") == -2) {
                                            // Shows the recharge dialog from the local balance
                                            // numbers when the server reports -2.
                                            judBalance();
                                        } else
                                            ToastUtils.showShort(jsonObject.getString("Err"));
                                    } else if (!jsonObject.isNull("Err")) {
                                        // A response without Result but with Err shows that text.
                                        ToastUtils.showShort(jsonObject.getString("Err"));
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
     * Sends an edit without a zone change, addressed by serial number. Result handling matches the
     * zone-server variant except that success exits through BackToOrderList().
     */
    private void LevelOrderModify(String serialNo,
                                  String price, String TimeLimit, String Ensure1,
                                  String Ensure2, String Actor,
                                  String GamePass, String Mobile,
                                  String QQ, String GameMobile,
                                  String orderAccount, String mobile,
                                  String show_mobile_status, String show_email,
                                  String OrderTag, String order_require,
                                  String ext1, String members) {
        Util.showDialog(getSupportFragmentManager());
        // Unlike the add and zone-server calls this one takes no re-publish flag, and its "14"
        // argument comes last.
        Http.LevelOrderModify(serialNo, price, TimeLimit,
                Ensure1, Ensure2, Actor, GamePass,
                Mobile, QQ, GameMobile, orderAccount,
                mobile, show_mobile_status, show_email,
                OrderTag, order_require, ext1, members, TextUtils.isEmpty(TicketID) ? "0" : TicketID, ReCode, "", AutoAppoint, Master, Insurance, MaxClaimAmount, "14", new Callback.CommonCallback<String>() {
                    private String result;
                    private boolean hasError = false;

                    @Override
                    public void onSuccess(String s) {//请求成功
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {//请求失败
                        hasError = true;
                        Util.dismissLoading();
                        if (ex instanceof HttpException) { // 网络错误
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {//完成（除了取消）
                        Util.dismissLoading();
                        if (!hasError) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (!jsonObject.isNull("Result")) {
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                            ToastUtils.showShort(jsonObject.getString("Err"));
                                        } else if (jsonObject.getInt("Result") == 1) {
                                            if (!TextUtils.isEmpty(jsonObject.getString("Msg")))
                                                Msg = jsonObject.getString("Msg");
                                            ReleaseSuccess = true;
                                            shareSerialNo = "";
                                            shareSerialNo = jsonObject.getString("Err");
                                            SPHelper.removetDefault(ReleaseOthersActiviy.this, "StoragePageBean");
                                            new MyDialogHint<>().create(1, 5,
                                                    "修改订单成功！", "-1", "确认")
                                                    .setmGravity(Gravity.CENTER)
                                                    .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                                        @Override
                                                        public void dialogCancel(int dialogID, Object Tag) {

                                                        }

                                                        @Override
                                                        public void dialogconfirm(int dialogID, Object Tag) {
                                                            // The no-argument exit posts "-1" with "
                                                            // ModifyOrder" only if the zone is unchanged, which
                                                            // is the only case that reaches this request.
                                                            BackToOrderList();
                                                        }

                                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());


                                        } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                                || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                            Util.ToLogin(ReleaseOthersActiviy.this,
                                                    jsonObject.getInt("Result"));
                                        } else if (jsonObject.getInt("Result") == -2) {
                                            judBalance();
                                        } else
                                            ToastUtils.showShort(jsonObject.getString("Err"));
                                    } else if (!jsonObject.isNull("Err")) {
                                        ToastUtils.showShort(jsonObject.getString("Err"));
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
     * A new order that was neither published nor aimed at one taker is saved as a draft; in every
     * other case the stored draft keys are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        errorNum = 0;

        // ReleaseSuccess is set by every successful add or modify, so a published order is never
        // saved again.
        if (followInvoiceBean == null && !ReleaseSuccess && TextUtils.isEmpty(ReCode))
            setStoragePageBean();
        else {
            SPHelper.removetDefault(this, "StoragePageBean");
            SPHelper.removetDefault(this, "StroageRelease");
            SPHelper.removetDefault(this, "StroageReleasePei");
            SPHelper.removetDefault(this, "ScreenGameID");
        }
    }

    /**
     * Snapshots the form into a StoragePageBean in preferences. PreservationType 2 and GameID let
     * getStoragePageBean restore it only on this page for the same game.
     */
    private void setStoragePageBean() {
        StoragePageBean storagePageBean = new StoragePageBean();
        // getStoragePageBean restores only drafts marked with this type.
        storagePageBean.setPreservationType(2);
        storagePageBean.setGameID("" + GameID);
        storagePageBean.setArea(et_area.getText().toString());
        storagePageBean.setAreaLeft(AreaLeft);
        storagePageBean.setAreacenter(Areacenter);
        storagePageBean.setZoneServerID(ZoneServerID);
        storagePageBean.setOrdertask(et_order_task.getText().toString());
        storagePageBean.setOrderPrice(et_order_price.getText().toString());
        storagePageBean.setLevelingTime(et_leveling_time.getText().toString());
        storagePageBean.setSecurityPrice(et_security_price.getText().toString());
        storagePageBean.setEfficiencyPrice(et_efficiency_price.getText().toString());
        storagePageBean.setRequirement(et_requirement.getText().toString());
        storagePageBean.setQQ(et_qq.getText().toString());
        storagePageBean.setUserMoblie(et_phone.getText().toString());
        // enterType 1 stores the account, password, role name and verification mobile; other types
        // store only the pei mobile and name.
        if (enterType == 1) {
            storagePageBean.setAccountnumber(et_account_number.getText().toString());
            storagePageBean.setPassword(et_password.getText().toString());
            storagePageBean.setName(et_name.getText().toString());
            storagePageBean.setDaiMoblie(et_verification_moblie.getText().toString());
        } else {
            storagePageBean.setPeimoblie(et_pei_moblie.getText().toString());
            storagePageBean.setPeiname(et_pei_name.getText().toString());

        }
        storagePageBean.setMemberid(Members);
        Gson gson = new Gson();
        String s = gson.toJson(storagePageBean);
        SPHelper.setStoragePageBean(this, gson.toJson(storagePageBean));
    }

    /**
     * Restores a draft saved by setStoragePageBean. A draft for another game or type is deleted
     * instead.
     */
    private void getStoragePageBean() {
        StoragePageBean storagePageBean = SPHelper.getStoragePageBean(this);

        if (storagePageBean != null) {
            // Members is restored before the game check, for any GameID except 100 and 107, even
            // when the rest of the draft belongs to another game.
            if(GameID != 100 && GameID != 107 && !TextUtils.isEmpty(storagePageBean.getMemberid())) {
                Members = storagePageBean.getMemberid();
                setChannel(2);
                if (Members.contains(",")) {
                    String[] s = Members.split(",");
                    tv_check_nums.setText("已选" + s.length + "位");
                } else
                    tv_check_nums.setText("已选1位");
            }

            // The draft's GameID is compared as text, so "107" matches GameID 107.
            if (storagePageBean.getPreservationType() == 2 && !TextUtils.isEmpty(storagePageBean.getGameID())
                    && storagePageBean.getGameID().equals(GameID + "")) {
                if (!TextUtils.isEmpty(storagePageBean.getArea())) {
                    et_area.setText(storagePageBean.getArea());
                    ZoneServerID = storagePageBean.getZoneServerID();
                    AreaLeft = storagePageBean.getAreaLeft();
                    Areacenter = storagePageBean.getAreacenter();
                }
                et_order_task.setText(storagePageBean.getOrdertask());
                et_order_price.setText(storagePageBean.getOrderPrice());
                et_leveling_time.setText(storagePageBean.getLevelingTime());
                et_security_price.setText(storagePageBean.getSecurityPrice());
                et_efficiency_price.setText(storagePageBean.getEfficiencyPrice());
                if (!TextUtils.isEmpty(storagePageBean.getRequirement()))
                    et_requirement.setText(storagePageBean.getRequirement());
                if (!TextUtils.isEmpty(storagePageBean.getQQ()))
                    et_qq.setText(storagePageBean.getQQ());
                if (!TextUtils.isEmpty(storagePageBean.getUserMoblie()))
                    et_phone.setText(storagePageBean.getUserMoblie());

                if (enterType == 1) {
                    et_account_number.setText(storagePageBean.getAccountnumber());
                    et_password.setText(storagePageBean.getPassword());
                    et_name.setText(storagePageBean.getName());
                    if (!TextUtils.isEmpty(storagePageBean.getDaiMoblie()))
                        et_verification_moblie.setText(storagePageBean.getDaiMoblie());
                } else {
                    et_pei_moblie.setText(storagePageBean.getPeimoblie());
                    et_pei_name.setText(storagePageBean.getPeiname());
                }
            } else
                SPHelper.removetDefault(this, "StoragePageBean");
        }
    }

    /**
     * Limit for the requirement field in bytes of the platform default charset, UTF-8 on Android:
     * 900 bytes hold 300 three-byte characters, matching the 300-character hint.
     */
    int REQ_MAX_BYTE_LENGTH = 900;
    /**
     * Task limit in bytes; for GameID 190 onTextChanged subtracts 18, leaving 57.
     */
    int MAX_BYTE_LENGTH = 75;

    /**
     * Runs for edits in either watched field and enforces both byte limits each time. Setting text
     * below triggers this method again, which then finds the field within limits.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp,
                temp_ = et_order_task.getText().toString().trim();
        int byteLength = 0;
        int index = 0;
        // The 18 bytes come off the task budget only for GameID 190.
        int requirementLength = GameID == 190 ? 18 : 0;

        // Adds up bytes one character at a time; index is the first character that passes the
        // limit.
        for (int ii = 0; ii < temp_.length(); ii++) {
            temp = temp_.substring(ii, ii + 1);
            byteLength += temp.getBytes().length;
            // With a limit of 75, 25 three-byte characters total 75 and pass, and the 26th makes
            // 78, so index becomes 25.
            if (byteLength > MAX_BYTE_LENGTH - requirementLength) {
                index = ii;
                break;
            }
        }

        // The cut is placed after leading whitespace by locating the trimmed text in the raw text,
        // so 25 characters remain, then the cursor moves to the end.
        if (byteLength > MAX_BYTE_LENGTH - requirementLength) {
            String task = et_order_task.getText().toString();
            // indexOf(temp_) finds where the trimmed text starts in the raw text, so leading
            // spaces stay and the cut falls at the right character.
            et_order_task.setText(task.substring(0, task.indexOf(temp_) + index));
            et_order_task.setSelection(et_order_task.getText().toString().length());
        }
        String requirement = et_requirement.getText().toString().trim();


        index = 0;
        byteLength = 0;
        // Same byte count for the requirement against REQ_MAX_BYTE_LENGTH.
        for (int jj = 0; jj < requirement.length(); jj++) {
            temp = requirement.substring(jj, jj + 1);
            byteLength += temp.getBytes().length;
            if (byteLength > REQ_MAX_BYTE_LENGTH) {
                index = jj;
                break;
            }
        }
        // Past the limit the text is cut the same way as the task. Otherwise tv_surplus shows
        // bytes divided by 3, so 150 bytes show 50 and 30 ASCII letters show 10.
        if (byteLength > REQ_MAX_BYTE_LENGTH) {
            String all = et_requirement.getText().toString();
            et_requirement.setText(all.substring(0, all.indexOf(requirement) + index));
            et_requirement.setSelection(et_requirement.getText().toString().length());
        } else tv_surplus.setText(byteLength / 3 + "");

    }

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Requests insurance prices for this game and shows the choices through setInsurance. An empty
     * body, a missing or non-array Result, an empty list or a failed request all hide insurance
     * and set Insurance "0".
     */
    public void GetinsurancePrice(String goodprice, String price, String gameId) {
        String[] strings = new String[]{"IsGoodPrice", "Price", "GameID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(goodprice);
        list.add(TextUtils.isEmpty(price) ? "0" : price);
        list.add(gameId);
        // The fourth parameter is the current time in seconds, sent under the key TimeStamp.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/revision/LifeInsurancePrice", strings, list)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty body counts as no insurance for this game.
                        if (TextUtils.isEmpty(s)) {
                            setInsurance(false, null);
                        } else {
                            JsonObject element = new JsonParser().parse(s).getAsJsonObject();
                            List<Integer> prices = new ArrayList<>();

                            try {
                                // Result must be a JSON array of integers. Any parse failure
                                // leaves prices empty and falls through to hiding insurance.
                                JsonArray orderInfo = element.get("Result").getAsJsonArray();
                                prices.addAll(GsonTools.fromJsonArray(orderInfo.toString(), Integer.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Any non-empty list shows the choices, with the first price selected
                            // by default.
                            if (prices.size() > 0) {
                                setInsurance(true,prices);
                            } else
                                setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides insurance, so the order goes out with Insurance
                        // "0".
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
