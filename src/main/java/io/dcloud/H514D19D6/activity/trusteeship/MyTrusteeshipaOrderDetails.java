/*
 * Shows one escrow order, chosen by the "SerialNo" intent extra, and lets the user act on it:
 * change the game password, top up the price, run the ll_cc operation, request or cancel
 * after-sale, confirm completion, follow the attached insurance claim, open the WeChat group QR
 * code and save QR-code images. Requests go out through GetHttp, which parses each JSON reply by
 * an integer tgtype (1 order info, 2 order operation, 3 after-sale cancel, 4 support contact, 5
 * status timeline, 9 claim read, 100 settle) and routes it to its handler. The order reply is
 * stored in detailsResultBean, which setAcCount, setOrderTitle, setInsurance and several click
 * handlers read, so those handlers skip their work until it has loaded. Order operations share the
 * mutable fields Kind, VAL and PayPass, which callers set before OrderOperating. Successful
 * changes refetch the order so the whole screen redraws, and EventBus, registered in initView and
 * unregistered in onDestroy, brings refresh and permission events.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceDetailsBean;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.entity.InsAddEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.OrderStateAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.OrderStateEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WxGroupInfoBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.SimpleResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FloatDragLayout;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RevokeHintDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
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
import org.xutils.x;

@ContentView(R.layout.actiivty_mytrusteeshipa_details)
public class MyTrusteeshipaOrderDetails extends BaseActivity {
    //====================微信群====================
    private final String Action_GetWXGroupInfoBySerialNo = "WeChat/GetWXGroupInfoBySerialNo";
    private final String Action_GetWXGroupSetting = "WeChat/GetWXGroupSetting";

    /**
     * Holds the first group setting from a non-empty GetWXGroupSetting reply. showWxGroupDialog
     * shows the QR-code panel only once it is non-null, so the group QR code stays hidden when no
     * setting was returned.
     */
    private WXGroupSettingEntity.ResultBean wxGroupSettingModel;
    @ViewInject(R.id.txt_in_wxgroup)
    TextView txt_in_wxgroup;
    @ViewInject(R.id.ll_details_erwaccount)
    LinearLayout ll_details_erwaccount;
    @ViewInject(R.id.img_wxgroup_qrcode)
    ImageView img_wxgroup_qrcode;
    @ViewInject(R.id.txt_cache_qrcode)
    TextView txt_cache_qrcode;

    @ViewInject(R.id.title_timer)
    TextView title_timer;
    @ViewInject(R.id.rl_pass)
    RelativeLayout rl_pass;
    @ViewInject(R.id.txt_price_head)
    TextView txt_price_head;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_modify_pass)
    TextView txt_modify_pass;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;
    @ViewInject(R.id.txt_time)
    TextView txt_time;
    @ViewInject(R.id.txt_sno)
    TextView txt_sno;
    @ViewInject(R.id.txt_release_date)
    TextView txt_release_date;
    @ViewInject(R.id.txt_pass)
    TextView txt_pass;
    @ViewInject(R.id.txt_phone)
    TextView txt_phone;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.scrollview)
    NestedScrollView scrollview;
    @ViewInject(R.id.txt_ph_head)
    TextView txt_ph_head;
    @ViewInject(R.id.txt_ac_head)
    TextView txt_ac_head;
    @ViewInject(R.id.txt_acount)
    TextView txt_acount;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;
    @ViewInject(R.id.ll_order_state)
    LinearLayout ll_order_state;
    @ViewInject(R.id.tv_push_hint)
    TextView tv_push_hint;
    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;
    @ViewInject(R.id.ll_ms_account)
    LinearLayout ll_ms_account;
    @ViewInject(R.id.txt_ms1)
    TextView txt_ms1;
    @ViewInject(R.id.txt_ms2)
    TextView txt_ms2;
    @ViewInject(R.id.txt_ms3)
    TextView txt_ms3;
    @ViewInject(R.id.txt_ms4)
    TextView txt_ms4;
    @ViewInject(R.id.ll_cc)
    LinearLayout ll_cc;
    @ViewInject(R.id.ll_cc2)
    LinearLayout ll_cc2;
    @ViewInject(R.id.txt_aftersale)
    TextView txt_aftersale;
    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.txt_pass_head)
    TextView txt_pass_head;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_qrcode)
    TextView tv_qrcode;
    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;

    private static final int REQUEST_CODE1 = 1;
    /**
     * The storage write permission is checked only on Android 6.0 (M) and later before a QR-code
     * image is saved to the gallery; older versions save directly.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.line3)
    View line3;
    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state;
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time;
    @ViewInject(R.id.txt_rm_sn)
    TextView txt_rm_sn;
    @ViewInject(R.id.txt_rm_sn_head)
    TextView txt_rm_sn_head;
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price;
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim;
    @ViewInject(R.id.txt_surrender)
    TextView txt_surrender;
    @ViewInject(R.id.txt_bx_hint)
    TextView txt_bx_hint;
    /**
     * The order currently on screen. It is null until the first order reply and is replaced on
     * every reply (tgtype 1) with a non-empty result; all rendering and most click handlers read
     * it.
     */
    MyInsuranceDetailsBean.ResultBean detailsResultBean;
    /**
     * Floating draggable button made visible in initView; a click opens the escrow QR-code dialog
     * with value2.
     */
    @ViewInject(R.id.fl_ew_code)
    FloatDragLayout flEwCode;

    private OrderStateAdapter adapter;
    /**
     * Shared with OrderStateAdapter. Its press flag is set true when the timeline has more than
     * one entry and set back to false by a key click in the adapter.
     */
    private State state;
    /**
     * Handed to the adapter once in initRecy; each timeline reply clears and refills this same
     * list in place, so the adapter keeps a valid reference.
     */
    private List<OrderStateEntity.ResultBean> list;

    /**
     * Read from the launching intent in initView and sent by every order request, the timeline
     * request and the after-sale screen.
     */
    private String SerialNo = "";
    /**
     * Fixed shop id that GetShopInfo sends to get the support contact string.
     */
    private String ShopID = "228547114051833856";

    /**
     * First three characters of the zone/server id, set in setAcCount only when that id is longer
     * than three characters.
     */
    private String gameID = "";
    /**
     * Compared with a successful top-up amount in GetHttp: when the amount minus this limit is
     * zero or more, the compatibility notice opens, e.g. limit 300 with top-up 300 gives 0 and
     * opens it, 299 gives -1 and does not.
     */
    private int addPriceLimit = 0;//实际最高赔付金额
    /**
     * Set on each order reply: policy company "1" selects the first name in that reply branch, any
     * other value the other one.
     */
    private String insuranceName = "中国人寿财险";

    /**
     * The open escrow QR-code dialog. showEwDialog returns early while it is non-null, and both
     * dialog buttons set it back to null, so at most one such dialog is open and it can be
     * reopened after closing.
     */
    private AlertDialog dialog;
    /**
     * Image URL from the GetPantnerAd reply; value2 receives the same value, and value2 is what
     * the dialog and the save paths read.
     */
    private String tgEwCode = "";

    /**
     * Status labels indexed by order status minus 10, so status 10 reads index 0 and status 17
     * index 7; order statuses must lie within 10 to 10 plus the array length minus one.
     */
    private String[] statusArr;
    /**
     * Policy company code copied from the order. It picks the insurer hint text, and the insurance
     * info link chooses its page with "1" and "2" each getting their own and any other code the
     * default.
     */
    String isrmbx = "0";
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Button handler of the claim-result InsuranceDialog; only level 2 is acted on. Position 1
     * opens a new claim application unless claimstate is "0" or "1"; any other position opens the
     * claim details only when claimstate is "0" or "1". E.g. claimstate "2" with position 1 opens
     * InsuranceApplyAc, while claimstate "2" with position 0 does nothing.
     */
    private InsuranceDialog.OnclickListener dialogListener = new InsuranceDialog.OnclickListener() {
        @Override
        public void btnClick(int level, int position, int instance, String content) {
            if (level == 2) {
                if (position == 1) {
                    String claimstate = detailsResultBean.getClaimstate();
                    if (!claimstate.equals("0") && !claimstate.equals("1")) {
                        startActivity(new Intent(MyTrusteeshipaOrderDetails.this, InsuranceApplyAc.class).putExtra("bean1", detailsResultBean));
                    }
                } else {
                    String claimstate = detailsResultBean.getClaimstate();
                    if (claimstate.equals("0") || claimstate.equals("1")) {
                        startActivity(new Intent(MyTrusteeshipaOrderDetails.this, InsuranceDeatilsAc.class).putExtra("bean1", detailsResultBean));
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initView, so the two @Subscriber methods stop receiving
        // events once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for the refresh and permission-result events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // These first requests don't need the order: a system parameter, the escrow QR-code image
        // and, below, the support contact. The order itself is fetched in processLogic.
        GetSysParam();
        GetPantnerAd();
        mPermissionsChecker = new PermissionsChecker(this);

        // SerialNo must be read before any order request; the recycler is set up before a timeline
        // reply can arrive to fill it.
        SerialNo = getIntent().getStringExtra("SerialNo");
        tv_title.setText("订单详情");
        statusArr = getResources().getStringArray(R.array.truseeshipa_state);
        initRecy();

        GetShopInfo();

        flEwCode.setVisibility(View.VISIBLE);
        // OnMultiClickListener is given a 1000 ms interval. value2 is read when the click happens,
        // so it holds null until GetPantnerAd has replied.
        flEwCode.setPaddingRect(new RectF(10.0f, 10.0f, 10.0f, 10.0f)).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                showEwDialog(value2);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fetches the order (tgtype 1); its reply renders the screen and then requests the status
        // timeline.
        GetTGOrderInfo();
    }

    @Override
    protected void setListener() {
    }

    //托管二维码
    private String value2;


    private void initRecy() {
        // The list and the state are created once here; later replies change them in place and
        // call notifyDataSetChanged instead of replacing them.
        list = new ArrayList<>();
        state = new State();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderStateAdapter(this);
        recyclerView.setAdapter(adapter);

        // Disabled so the list scrolls together with the enclosing NestedScrollView rather than on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        state.setPress(false);
        adapter.setLists(list, state);

        // A key click in the adapter sets press to false, shows the back-to-top bar rl_top and
        // redraws the list.
        adapter.setKeyClick((view, position) -> {
            state.setPress(false);
            rl_top.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Draws the status label, its colour and the status-dependent buttons from detailsResultBean,
     * then the insurance block. Statuses 10, 11, 13 and 17 use the red hint colour; 12 and 14 hide
     * the change-password button. Only 10, 11, 13 and 17 keep the after-sale button: 13 offers
     * cancelling after-sale, 10 and 11 offer applying with ll_cc shown, and 17 offers applying
     * with ll_cc2 in place of ll_cc.
     */
    private void setOrderTitle() {
        if (detailsResultBean != null) {
            int status = detailsResultBean.getStatus();
            // E.g. status 12 reads statusArr[2].
            tv_order_state.setText(statusArr[status - 10]);
            tv_order_state.setTextColor(status == 10 || status == 11 || status == 13 || status == 17 ? ContextCompat
                    .getColor(this, R.color.text_color_red_hint) : ContextCompat
                    .getColor(this, R.color.text_color_content));

            txt_modify_pass.setVisibility(status == 12 || status == 14 ? View.GONE : View.VISIBLE);

            int trusteeship_bg = ContextCompat.getColor(this, R.color.text_color_blue);//替他人找代练蓝色
            int replace_bg = ContextCompat.getColor(this, R.color.text_color_blue2);//代他人上号蓝
            int color = replace_bg;


            Drawable tv_tags = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(this,
                    2)).setSolidColor(color).build();

            // View.setBackground exists from API 16 (JELLY_BEAN); on older versions the tag keeps
            // its default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tv_order_title_head.setBackground(tv_tags);
            }
            tv_order_title_head.setText("托管");
            tv_order_title_head.setTextColor(getResources().getColor(R.color.home_color_blu));

            tv_order_title.setText("　　 " + detailsResultBean.getTitle());
            // Defaults that the status branches below override; they are written on every render
            // because this method runs again after each refetch.
            txt_aftersale.setVisibility(View.VISIBLE);
            ll_cc.setVisibility(View.VISIBLE);
            title_timer.setText("剩余时间：");
            ll_cc2.setVisibility(View.GONE);
            //取消售后
            if (status == 13) {
                txt_aftersale.setText("取消售后");
            } else if (status == 10 || status == 11) {
                txt_aftersale.setText("申请售后");
            } else if (status == 17) {
                txt_aftersale.setText("申请售后");
                ll_cc.setVisibility(View.GONE);
                ll_cc2.setVisibility(View.VISIBLE);
            } else {
                // Any other status hides ll_cc and the after-sale button and relabels the timer as
                // an end time. setAcCount runs first and had put the remaining time into txt_time,
                // which the end date, or empty text when there is none, replaces here.
                ll_cc.setVisibility(View.GONE);
                txt_aftersale.setVisibility(View.GONE);
                title_timer.setText("结束时间：");
                txt_time.setText(TextUtils.isEmpty(detailsResultBean.getEnddate()) ? "" : detailsResultBean.getEnddate());
            }
            // Drawn last, after the status label, since its claim button also reads the status
            // label.
            setInsurance(detailsResultBean);
        }
    }

    /**
     * 账号信息
     */
    private void setAcCount() {
        // gamepass, gameacc and zoneserverid are compared and cut without checks, so they must be
        // non-null and zoneserverid at least three characters long.
        if (detailsResultBean != null) {
            // A QR-code-login order also looks up the game's WeChat group setting, keyed by the
            // first three characters of the zone/server id; that chain can end by showing the
            // group QR code.
            if (detailsResultBean.getGamepass().equals("二维码登录")) {
                GetWXGroupSetting(detailsResultBean.getZoneserverid().substring(0, 3));
            }
            // Only the game prefixes listed below get the special account layouts; for the others
            // the account fields are filled further down unless the account is a QR-code login.
            String gamePrefix = detailsResultBean.getZoneserverid().substring(0, 3);

            if (gamePrefix.equals("107") || gamePrefix.equals("156") || gamePrefix.equals("121") || gamePrefix.equals
                    ("124") || gamePrefix.equals("314") || gamePrefix.equals("190") || gamePrefix.equals("194")) {
                // A WeChat-scan account hides the account and password rows, retitles the block
                // and shows the how-to link tv_qrcode.
                if (detailsResultBean.getGameacc().equals("微信扫码")) {
                    LogUtil.e("托管隐藏");
                    tv_qrcode.setVisibility(View.VISIBLE);
                    tv_count_title.setText("二维码登录");
                    txt_ac_head.setVisibility(View.GONE);
                    txt_acount.setVisibility(View.GONE);
                    txt_pass_head.setVisibility(View.GONE);
                    rl_pass.setVisibility(View.GONE);
                } else if (detailsResultBean.getGamepass().equals("陪练订单") || detailsResultBean
                        .getGameacc().equals("陪练订单")) {
                    // When either field holds the 陪练订单 marker, the account and password rows are
                    // hidden entirely.
                    txt_ac_head.setVisibility(View.GONE);
                    txt_pass_head.setVisibility(View.GONE);
                    rl_pass.setVisibility(View.GONE);
                    txt_acount.setVisibility(View.GONE);
                } else {
                    // Ordinary accounts show both rows; the same texts are written again further
                    // down from the same fields.
                    txt_ac_head.setVisibility(View.VISIBLE);
                    txt_pass_head.setVisibility(View.VISIBLE);
                    txt_pass.setText(detailsResultBean.getGamepass());
                    txt_acount.setText(detailsResultBean.getGameacc());
                }
            }

            // Prefers the game-specific mobile and falls back to the order's mobile when that one
            // is null or empty.
            if (!TextUtils.isEmpty(detailsResultBean.getGamemobile())) {
                txt_phone.setText(detailsResultBean.getGamemobile());
            } else {
                txt_phone.setText(detailsResultBean.getMobile());
            }

            LogUtil.e("托管手机号码:" + detailsResultBean.getGamemobile());
            // A 二维码登录 account hides the whole account block, phone row included, and resets the
            // block title. This runs after the prefix branch, so for listed games it overrides
            // what that branch showed.
            if (detailsResultBean.getGameacc().equals("二维码登录")) {
                tv_qrcode.setVisibility(View.GONE);
                tv_count_title.setText("账号信息");
                txt_ph_head.setVisibility(View.GONE);
                txt_phone.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                txt_ac_head.setVisibility(View.GONE);
                txt_acount.setVisibility(View.GONE);
                txt_pass_head.setVisibility(View.GONE);
                rl_pass.setVisibility(View.GONE);
            } else {
                txt_pass.setText(detailsResultBean.getGamepass());
                txt_acount.setText(detailsResultBean.getGameacc());
            }
            txt_user_name.setText(detailsResultBean.getActor());
            txt_time.setText(detailsResultBean.getLeavetime());
            txt_sno.setText(detailsResultBean.getSerialno());
            txt_release_date.setText(detailsResultBean.getCreatedate());
            tv_details_area.setText(Util.getInstance().DistrictTransformation(detailsResultBean.getGame(), detailsResultBean.getZone(), detailsResultBean.getServer()));

            // The price is shown as an integer after a yen sign built from the HTML entity.
            tv_price.setText(String.valueOf(detailsResultBean.getPrice()));
            txt_price_head.setText(Html.fromHtml("&yen").toString());
            int status = detailsResultBean.getStatus();

            // The top-up button appears only while the order status is 10, 11 or 12.
            ll_fillin_money.setVisibility(status == 10 || status == 11 || status == 12 ? View
                    .VISIBLE : View.GONE);

            String zoneserverid = detailsResultBean.getZoneserverid();


            // Only game prefix 101 parses currinfo into the four detail rows, and only when all
            // four labels and at least one colon are present.
            if (!TextUtils.isEmpty(zoneserverid)) {
                if (zoneserverid.length() > 3) {
                    gameID = zoneserverid.substring(0, 3);
                    if (gameID.equals("101")) {
                        //有"分账号"、"阵营"、"种族和性别"、"职业和天赋"标签  且必须有对应冒号才能解析，有的话显示出来详情
                        String currinfo = detailsResultBean.getCurrinfo();
                        if (currinfo.contains("分账号") && currinfo.contains("阵营") && currinfo.contains
                                ("种族和性别") && currinfo.contains("职业和天赋") && currinfo.contains(":")) {
                            ll_ms_account.setVisibility(View.VISIBLE);
                            ll_ms.setVisibility(View.VISIBLE);

                            // The text is split on every colon and pieces 1 to 4 fill the four
                            // rows; each piece has its row's label text and every CRLF removed
                            // before display.
                            String[] split = currinfo.split(":");
                            txt_ms1.setText(split[1].replace("分账号", "").replace("\r\n", ""));
                            txt_ms2.setText(split[2].replace("阵营", "").replace("\r\n", ""));
                            txt_ms3.setText(split[3].replace("种族和性别", "").replace("\r\n", ""));
                            txt_ms4.setText(split[4].replace("职业和天赋", "").replace("\r\n", ""));

                        }
                    }
                }
            }
        }
    }

    @Event(value = {R.id.ll_left, R.id.ll_kefu, R.id.txt_modify_pass, R.id.ll_fillin_money, R.id.ll_cc,
            R.id.rl_top, R.id.txt_aftersale, R.id.ll_cc2, R.id.tv_qrcode,
            R.id.txt_in_wxgroup, R.id.txt_cache_qrcode, R.id.txt_copy, R.id.txt_copy_sn})
    private void MyOnlick(View view) {
        // One handler for every id listed in @Event, dispatched by view id.
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_kefu:
                // Uses the contact string loaded by GetShopInfo; while Kefu is still empty, TOKF
                // falls back to its default number.
                TOKF(Kefu);
                break;
            case R.id.txt_modify_pass://修改密码
                // Kind 2 marks a password change. The entered text becomes VAL, and OrderOperating
                // sends it with whatever PayPass was last set, "1" before any top-up.
                Kind = 2;
                new MyDialogHint<String>().create(2, 1004,
                        getString(R.string.hint_type1004), "请输入修改密码", "请输入修改密码", 145, false).setMyDialogHintOnclickListener(
                        new MyDialogHint.MyDialogHintOnclickListener<String>() {
                            @Override
                            public void dialogconfirm(int requestCode, String content) {
                                VAL = content;
                                OrderOperating();
                            }

                            @Override
                            public void dialogCancel(int requestCode, String content) {
                            }

                        }).show(getSupportFragmentManager(), MyDialogHint.class.getName());

                break;
            case R.id.ll_fillin_money://补款
                // The top-up dialog returns amount and pay password joined by &~&, e.g. "50&~&abc"
                // gives VAL "50" and PayPass "abc". A reply without the separator is ignored;
                // otherwise getUserInfoLists checks the balance before OrderOperating runs.
                new MyDialogHint<String>().create(2, 10002,
                        "请输入补款金额", "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass()).setMyDialogHintOnclickListener(
                        new MyDialogHint.MyDialogHintOnclickListener<String>() {
                            @Override
                            public void dialogconfirm(int requestCode, String content) {
                                if (content.contains("&~&")) {
                                    String[] split = content.split("&~&");
                                    Kind = 0;
                                    VAL = split[0];
                                    PayPass = split[1];
                                    getUserInfoLists();
                                }
                            }

                            @Override
                            public void dialogCancel(int requestCode, String content) {
                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getName());

                break;
            case R.id.ll_cc://撤单
                // Kind 3 goes straight to OrderOperating with the current VAL and PayPass; its
                // reply gets its own success toast and does not refetch the order.
                Kind = 3;
                OrderOperating();
                break;
            case R.id.ll_cc2://确认完成
                // Asks for the pay password through PayDialogManage and settles the order with it.
                newshowPassDialog();
                break;
            case R.id.rl_top:
                // Scrolls the page back to the top.
                scrollview.scrollTo(0, 0);
                break;
            case R.id.txt_aftersale://售后
                if (detailsResultBean != null) {
                    // Status 13 cancels the after-sale request at once; the loading dialog shown
                    // here is closed when GetHttp receives the reply.
                    if (detailsResultBean.getStatus() == 13) {
                        Util.showDialog(getSupportFragmentManager());
                        TGOrderCancel();
                    } else if (detailsResultBean.getStatus() == 10 || detailsResultBean.getStatus() ==
                            11) {
                        // For status 10 or 11 a hint dialog offers after-sale at position 1, or
                        // support at any other position. The after-sale amount passed on is the
                        // price minus the ticket amount, e.g. price 100 with ticket 20 passes 80.
                        new RevokeHintDialog().build()
                                .setBtnOnclickListener(position -> {
                                    if (position == 1) {
                                        int price = detailsResultBean.getPrice() - detailsResultBean
                                                .getTicketamount();
                                        startActivity(new Intent(this, ApplyAftersaleAc.class)
                                                .putExtra("SerialNo", SerialNo)
                                                .putExtra("Status", detailsResultBean.getStatus())
                                                .putExtra("price", price));
                                    } else {
                                        TOKF(Kefu);
                                    }
                                })
                                .show(getSupportFragmentManager(), "");
                    }
                }
                break;
            case R.id.tv_qrcode:
                if (detailsResultBean != null) {
                    // The how-to page is picked by whether the zone name contains 安卓 (Android);
                    // every other zone gets the iOS page.
                    String url = detailsResultBean.getZone().contains("安卓") ?
                            "https://weixin.service.example/Android.html" : "https://weixin.service.example" +
                            "/IOS.html";
                    startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean
                            ("如何用二维码登录", url)));

                }
                break;
            case R.id.txt_in_wxgroup:
                if (detailsResultBean != null) {
                    // Requests the group QR code for this order; showWxGroupDialog shows it only
                    // if a group setting has loaded.
                    GetWXGroupInfoBySerialNo(detailsResultBean.getSerialno());
                }
                break;
            case R.id.txt_cache_qrcode:
                // Saves the group QR code. On Android 6.0+ a missing storage permission goes
                // through the permission activity with tag "QRCODE", and permission_result
                // finishes the save.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(this,
                                PERMISSIONS, "QRCODE");
                    } else {
                        saveImgs(qrcodeUrl);
                    }
                } else {
                    saveImgs(qrcodeUrl);
                }
                break;
            case R.id.txt_copy:
                if(detailsResultBean != null){
                    // Copies the order serial number to the clipboard.
                    Util.setClipboard(this,detailsResultBean.getSerialno());
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.txt_copy_sn:
                // Copies the policy serial number as setInsurance displayed it.
                Util.setClipboard(this, txt_insurance_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;

            default:
                break;


        }
    }

    private void newshowPassDialog() {
        // Shows the pay dialog with the confirm-complete notice and an empty item list. Only a
        // callback with id 1 settles the order, passing the dialog's result string as the pay
        // password.
        PayDialogManage payDialogManage = new PayDialogManage();
        String nodify = "请确认账号及任务完成情况，确认完成将无法申请售后！如有异常可联系托管客服。";
        payDialogManage.showDefaultPayDialog(getAppFragmentManager(), "提示", new ArrayList<>(), nodify, new PayDialogManage.IPayFor() {
            @Override
            public void PayForSuccess(PayDgResultEntity result, int id) {
                String cvvCode = result.getResult();
                if (id == 1) {
                    TGOrderSettle(cvvCode);
                }
            }
        });

    }


    /**
     * 设置兼容错误弹出框
     */
    private void showDialog() {
        // Notice shown after a top-up reaches addPriceLimit. setCancelable(false) keeps back
        // presses from closing it; its support link dismisses it and opens TOKF.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_supplement, null);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.setView(inflate);
        dialog.show();
        TextView view = inflate.findViewById(R.id.tv_kefu);
        view.setOnClickListener(v -> {
            dialog.dismiss();
            TOKF(Kefu);
        });
    }

    /**
     * 设置保险
     */
    private void setInsurance(MyInsuranceDetailsBean.ResultBean orderDeatilsBean) {
        try {
            // The whole block sits inside a try/catch, so an exception from any missing field
            // leaves the block partly drawn instead of crashing the screen. A zero insurance
            // amount hides the block.
            if (orderDeatilsBean.getInsurance() != 0) {
                rl_insurance.setVisibility(View.VISIBLE);
                // Policy company "0" and "1" each get their own hint text and every other code a
                // third one; only "1" also reveals the extra policy-number rows.
                isrmbx = orderDeatilsBean.getPolicycompany();
                if ("0".equals(isrmbx)) {
                    txt_bx_hint.setText("本账号代练保障险由中国人寿财险承保");
                } else if ("1".equals(isrmbx)) {
                    txt_rm_sn.setVisibility(View.VISIBLE);
                    txt_rm_sn_head.setVisibility(View.VISIBLE);
                    txt_bx_hint.setText("本账号代练保障险由中国人民保险承保");
                } else {
                    txt_bx_hint.setText("本账号代练保障险由太平洋保险承保");
                }
                txt_rm_sn.setText(orderDeatilsBean.getPolicyexchargeno());

                // E.g. insurance 5 with a maximum claim of 1000 reads "5元(最高赔付1000元)".
                txt_insurance_price.setText(orderDeatilsBean.getInsurance() + "元(最高赔付"
                        + orderDeatilsBean.getMaxclaimamount() + "元)");//保障险
                txt_insurance_sn.setText(orderDeatilsBean.getPolicyserialno());//编号

                int policystatus = orderDeatilsBean.getPolicystatus();
                // Policy statuses 10 to 13 map to four labels; any other value shows empty text.
                txt_insurance_state.setText(policystatus == 10 ? "账号保障中" :
                        policystatus == 11 ? "理赔申请中" :
                                policystatus == 12 ? "已理赔" :
                                        policystatus == 13 ? "账号保障已结束" : "");
                if (!TextUtils.isEmpty(orderDeatilsBean.getLeavepolicy()))
                    txt_insurance_time.setText(orderDeatilsBean.getLeavepolicy());

                String claimstate = orderDeatilsBean.getClaimstate();//理赔状态
                // The claim button depends on both states: an active policy (10) offers a claim
                // only when the order label is the settled or revoked one, policy 11 or 12 offers
                // the claim details, and anything else hides the button.
                String s = statusArr[detailsResultBean.getStatus() - 10];
                if (policystatus == 10) {
                    if (s.equals("已结算") || s.equals("已撤销")) {
                        txt_modify_price.setText("申请理赔");
                        txt_modify_price.setVisibility(View.VISIBLE);
                    } else {
                        txt_modify_price.setVisibility(View.GONE);
                    }
                } else if (policystatus == 11 || policystatus == 12) {
                    txt_modify_price.setText("查看理赔详情");
                    txt_modify_price.setVisibility(View.VISIBLE);
                } else {
                    txt_modify_price.setText("");
                    txt_modify_price.setVisibility(View.GONE);
                }
                line3.setVisibility(View.VISIBLE);
                //理赔结果未读时弹出
                if (claimstate.equals("1") || claimstate.equals("2")) {
                    // An unread claim result (claimstate "1" or "2" with claimisread 0) opens the
                    // result dialog; showInsuranceDialog also sends the read mark to the server.
                    if (orderDeatilsBean.getClaimisread() == 0)
                        showInsuranceDialog(2, orderDeatilsBean);
                }

                // These listeners are set again on every render, so each one captures the latest
                // bean.
                txt_lifeClaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyTrusteeshipaOrderDetails.this, BaseWebActivity.class)
                                .putExtra("bean", new WebBean("代练安全险",
                                        "1".equals(isrmbx) ? "https://m.service.example/lifeSafety2" +
                                                ".html" : "2".equals(isrmbx) ? "https://m" +
                                                ".service.example/lifeSafetyTPY.html" : "https://m" +
                                                ".service.example/lifeSafety.html")));
                    }
                });
                txt_modify_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The policy status is read again at click time from the captured bean.
                        int policystatus = orderDeatilsBean.getPolicystatus();
                        if (policystatus == 10) {
                            // Applying needs real-name verification, HaveRealName "1"; otherwise
                            // getUserInfoList(2) fetches the current state and shows the matching
                            // prompt.
                            if (Util.getHaveRealName().equals("1")) {//已实名认证
                                startActivity(new Intent(MyTrusteeshipaOrderDetails.this,

                                        InsuranceApplyAc.class).putExtra("bean1", orderDeatilsBean));
                            } else {
                                getUserInfoList(2);//检查实名认证
                            }
                        } else if (policystatus == 11 || policystatus == 12) {
                            startActivity(new Intent(MyTrusteeshipaOrderDetails.this, InsuranceDeatilsAc.class).putExtra("bean1", orderDeatilsBean));
                        }
                    }
                });

                txt_surrender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens customer service with DisplayType "8", Ispublish 1 and this
                        // order's serial number.
                        startActivity(new Intent(MyTrusteeshipaOrderDetails.this, MyCusService.class)
                                .putExtra("DisplayType", "8").putExtra("Ispublish", 1).putExtra("SerialNo", SerialNo));
                    }
                });
            } else
                rl_insurance.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    private void showInsuranceDialog(int type, MyInsuranceDetailsBean.ResultBean bean) {
        // Type 2 is the claim-result dialog: it first reports the claim as read (tgtype 9, which
        // also shows the loading dialog) and then shows the dialog wired to dialogListener.
        if (type == 2)//理赔消息已读
            LifeInsuranceClaimReadModify(bean.getPolicyserialno());
        new InsuranceDialog().build(type, bean)
                .setBtnOnclickListener(dialogListener)
                .show(getSupportFragmentManager(), "");
    }

    private void TOKF(String QQ) {
        if (!TextUtils.isEmpty(QQ)) {
            // The contact string is either a plain number or pipe-separated fields. A non-empty
            // field 0 opens that number; otherwise fields 1, 2 and 4 are integers, empty giving
            // -1, and field 3 is false only when it is "0". E.g. "|5||0|7" gives code 5, visitor
            // type -1, isPayNo false and workid 7. Null or empty input opens the fallback number.
            int index = QQ.indexOf("|");
            if (index != -1) {
                // The split keeps trailing empty fields, so an empty field 4 gives -1.
                String[] split = QQ.split("\\|", -1);
                if (!TextUtils.isEmpty(split[0])) {
                    Util.toQQ(this, split[0]);
                } else {
                    int code = TextUtils.isEmpty(split[1]) ? -1 : Integer.parseInt(split[1]);
                    int visitorType = TextUtils.isEmpty(split[2]) ? -1 : Integer.parseInt(split[2]);
                    boolean isPayNo = !split[3].equals("0");


                    int workid = TextUtils.isEmpty(split[4]) ? -1 : Integer.parseInt(split[4]);
                    String title = "当前版本：" + Util.getVersionName(this) + "安卓原生示例应用 来源页：通通保首页";


                    Util.toKeFu(this, title, code, visitorType, workid, isPayNo);
                }
            } else {
                Util.toQQ(this, QQ);
            }
        } else {
            Util.toQQ(this, "10000");
        }
    }

    //刷新
    @Subscriber(tag = "RefrshTrusteeshipa")
    private void RefrshTrusteeshipa(String SerialNo) {
        // Any "RefrshTrusteeshipa" event refetches the order; the posted serial number is ignored
        // and this screen's SerialNo is used.
        GetTGOrderInfo();
    }

    //订单详情参数
    private void GetTGOrderInfo() {
        String method = "escrowBilling/GetTGOrderInfoNew";
        // Keys and values are parallel: the i-th value goes with the i-th key, so both must keep
        // the same order and length. TimeStamp is the current time in seconds.
        String[] strkey = {"UserID", "SerialNo", "TimeStamp",};
        List<String> strvalue = new ArrayList();
        strvalue.add(Util.getUserId() + "");
        strvalue.add(SerialNo);
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // tgtype 1: the reply replaces detailsResultBean and redraws the screen.
        GetHttp(1, method, strkey, strvalue);
    }

    private void TGOrderSettle(String payPass) {
        // The loading dialog stays up until the reply. tgtype 100 refetches on ReturnCode 1 and
        // otherwise toasts the server message.
        Util.showDialog(getSupportFragmentManager());
        String method = "escrowBilling/TGOrderSettle";
        String[] strkey = {"UserID", "SerialNo", "PayPass", "TimeStamp"};
        List<String> strvalue = new ArrayList();
        strvalue.add(Util.getUserId() + "");
        strvalue.add(SerialNo);
        strvalue.add(payPass + "");

        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(100, method, strkey, strvalue);
    }

    /**
     * 用户取消订单
     */
    private void TGOrderCancel() {
        // Cancels the after-sale request with fixed values for Flag, the two balances, Comment,
        // PayPass and ImgUrl. tgtype 3 refetches when the first inner result is 1 and toasts the
        // inner error otherwise.
        String method = "escrowBilling/TGOrderCancel";
        String[] strkey = {"UserID", "SerialNo", "Flag", "PayLevelBal", "RepEnsureBal", "Comment",
                "PayPass", "ImgUrl", "TimeStamp"};
        List<String> strvalue = new ArrayList();
        strvalue.add(Util.getUserId() + "");
        strvalue.add(SerialNo);
        strvalue.add("" + 1);
        strvalue.add("" + 0);
        strvalue.add("" + 0);
        strvalue.add(-1 + "");
        strvalue.add("123456");
        strvalue.add("-1");
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(3, method, strkey, strvalue);
    }


    //保险小红点
    private void LifeInsuranceClaimReadModify(String orderId) {
        // Marks a claim result as read; the tgtype 9 reply does nothing beyond closing the loading
        // dialog.
        Util.showDialog(getSupportFragmentManager());
        String method = "revision/LifeInsuranceClaimReadModify";
        String[] strkey = {"SerialNo", "TimeStamp"};
        List<String> strvalue = new ArrayList();
        strvalue.add(orderId + "");
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(9, method, strkey, strvalue);
    }

    /**
     * 获取客服
     */
    private void GetShopInfo() {
        // tgtype 4 stores the first result's contact string in Kefu for TOKF.
        String method = "escrowBilling/" + "GetShopInfo";
        String[] strkey = {"ShopID", "TimeStamp"};
        List<String> strvalue = new ArrayList<>();
        strvalue.add(ShopID);
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(4, method, strkey, strvalue);
    }

    private void TgMailList() {
        // Loads the order's status timeline as page 1 with up to 1000 entries. It reads
        // detailsResultBean, so it is called only from the order reply, after that field has been
        // set.
        String method = new StringBuilder().append("escrowBilling/").append("TgMailList").toString();
        String[] strkey = {"UserID", "SerialNo", "PageIndex", "PageSize", "Version", "OS",
                "TimeStamp"};

        List<String> strvalue = new ArrayList<>();
        strvalue.add(Util.getUserId() + "");
        strvalue.add(detailsResultBean.getSerialno());
        strvalue.add("" + 1);
        strvalue.add("" + 1000);
        strvalue.add(Util.getVersionName(this));
        strvalue.add("Android");
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(5, method, strkey, strvalue);

    }

    private PermissionsChecker mPermissionsChecker;

    /**
     * Operation code that OrderOperating sends: 0 top-up, 2 password change, 3 for ll_cc, -1 until
     * a button sets it. GetHttp reads it again when the reply arrives, so pressing another button
     * before then changes how the earlier reply is handled.
     */
    private int Kind = -1;
    /**
     * Support contact string; empty until GetShopInfo replies.
     */
    private String Kefu = "";
    /**
     * The value sent with the operation: the new password for Kind 2, the top-up amount for Kind
     * 0, and reused as it stands for Kind 3.
     */
    private String VAL = "1";
    /**
     * Pay password from the last top-up dialog; it stays set and is sent again by later password
     * changes and ll_cc operations.
     */
    private String PayPass = "1";

    private void OrderOperating() {
        // Sends Kind, VAL and PayPass exactly as they stand, so callers must set them first; the
        // reply is handled as tgtype 2.
        Util.showDialog(getSupportFragmentManager());
        String method = "escrowBilling/OrderOperating";
        String[] strkey = {"UserID", "SerialNo", "Kind", "Val", "PayPass", "TimeStamp"};

        List<String> strvalue = new ArrayList();
        strvalue.add(Util.getUserId() + "");

        strvalue.add(SerialNo);
        strvalue.add(Kind + "");
        strvalue.add(VAL);
        strvalue.add(PayPass);

        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, method, strkey, strvalue);
    }

    public void GetHttp(int tgtype, String method, String[] strkey, List<String> strvalue) {
        // The request runs on the io scheduler, delivers on the main thread and is dropped when
        // the activity is destroyed. Each reply is parsed into the bean for its tgtype; network
        // errors close the loading dialog and show a toast.
        Observable.getInstance().GetHttp(method, strkey, strvalue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Every non-empty reply closes the loading dialog, whichever branch
                        // follows; an empty reply leaves it open.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            if (tgtype == 1) {
                                MyInsuranceDetailsBean detailsBean = GsonTools
                                        .changeGsonToBean(s, MyInsuranceDetailsBean.class);
                                if (detailsBean.getReturnCode() == 1) {
                                    if (detailsBean != null && detailsBean.getResult() != null && detailsBean.getResult().size() > 0) {
                                        // Only the first result is used, and addPriceLimit comes
                                        // from it. The next three calls depend on their order:
                                        // setAcCount fills the time and account rows,
                                        // setOrderTitle may replace the time for finished orders,
                                        // and TgMailList needs the bean just stored.
                                        detailsResultBean = detailsBean.getResult().get(0);
                                        addPriceLimit = detailsBean.getResult().get(0).getAddPriceLimit();
                                        insuranceName = detailsResultBean.getPolicycompany().equals("1") ? "中国人民保险"
                                                : "中国人寿财险";
                                        setAcCount();
                                        setOrderTitle();
                                        TgMailList();

                                        LogUtil.e("托管账号:" + detailsResultBean.getGameacc());

                                    }
                                }
                            } else if (tgtype == 2) {
                                SimpleResultBean resultBean = GsonTools.changeGsonToBean(s,
                                        SimpleResultBean.class);
                                if (resultBean.getReturnCode() == 1) {
                                    // Kind 3 gets its own success toast; every other kind gets the
                                    // modified toast.
                                    ToastUtils.showShort(Kind == 3 ? "催单成功" : "修改成功");
                                    //如果是 修改 金额 && 修改的值 金额大于赔付最大值
                                    if (Kind == 0) {//补款成功
                                        // For a top-up, judBalance has already parsed VAL as an
                                        // integer. E.g. with a limit of 200, a top-up of 200 gives
                                        // 0 and opens showDialog, while 150 gives -50 and does
                                        // not.
                                        int val = Integer.parseInt(VAL);
                                        if ((val - addPriceLimit) >= 0) {//补款的价格大于 最高赔付价格 显示兼容弹出框
                                            showDialog();
                                        }
                                    }
                                    if (Kind != 3)//不是催单则重新拉取订单详情
                                        GetTGOrderInfo();
                                } else if (resultBean.getReturnCode() == -3 && Kind != 3) {
                                    // ReturnCode -3 on any kind other than 3 opens a dialog with
                                    // request code 2001, handled by listener: confirm opens the
                                    // forgot-password screen and cancel reopens the top-up dialog.
                                    new MyDialogHint<String>().create(6, 2001,
                                            "支付密码不正确", "重新输入", "忘记密码")
                                            .setMyDialogHintOnclickListener(listener)
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else
                                    ToastUtils.showShort(resultBean.getMessage());
                            } else if (tgtype == 3) {
                                TGOrderAddBean resultBean = GsonTools.changeGsonToBean(s, TGOrderAddBean.class);
                                // Success needs the outer ReturnCode 1 and a first inner result of
                                // 1; an empty result list shows no message at all.
                                if (resultBean.getReturnCode() == 1) {
                                    if (resultBean != null && resultBean.getResult() != null && resultBean.getResult().size() > 0) {
                                        if (resultBean.getResult().get(0).getResult() == 1) {
                                            ToastUtils.showShort(resultBean.getMessage());
                                            GetTGOrderInfo();
                                        } else
                                            ToastUtils.showShort(resultBean.getResult().get(0)
                                                    .getErr());
                                    }

                                } else {
                                    ToastUtils.showShort(resultBean.getMessage());
                                }

                            } else if (tgtype == 4) {
                                KeFuBean resultBean = GsonTools.changeGsonToBean(s, KeFuBean.class);
                                // When the result list is empty, Kefu keeps its previous value.
                                if (resultBean.getReturnCode() == 1) {
                                    if (resultBean != null && resultBean.getResult() != null && resultBean.getResult().size() > 0) {
                                        Kefu = resultBean.getResult().get(0).getQq();
                                    }
                                }
                            } else if (tgtype == 5) {
                                OrderStateEntity resultBean = GsonTools.changeGsonToBean(s, OrderStateEntity.class);

                                // The timeline is replaced in place and the section shown; with
                                // more than one entry press becomes true. A reply without entries
                                // leaves the old list and the section's visibility as they were.
                                if (resultBean.getReturnCode() == 1) {
                                    if (resultBean != null && resultBean.getResult() != null && resultBean
                                            .getResult().size() > 0) {
                                        list.clear();
                                        ll_order_state.setVisibility(View.VISIBLE);
                                        list.addAll(resultBean.getResult());
                                        if (list.size() > 1)
                                            state.setPress(true);
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                            } else if (tgtype == 9) {
                                //理赔已读，无需处理
                            } else if (tgtype == 100) {
                                try {
                                    // Parsed as a JSONObject instead of a bean; a missing
                                    // ReturnCode throws JSONException, which shows the network
                                    // error toast.
                                    JSONObject object = new JSONObject(s);
                                    int code = object.getInt("ReturnCode");
                                    if (code == 1) {
                                        GetTGOrderInfo();
                                    } else {
                                        ToastUtils.showShort("" + object.optString("Message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("网络异常，请稍后再试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取托管二维码
     */
    private void GetPantnerAd() {
        // Sends ID "46" with version and OS; GetHttp1 stores the first result's image URL as the
        // escrow QR code.
        String[] strkey = {"UserID", "ID","Version", "OS","TimeStamp"};
        List<String> strvalue = new ArrayList();
        strvalue.add(Util.getUserId() + "");
        strvalue.add("46");
        strvalue.add(Util.getVersionName(this));
        strvalue.add(Constants.OS);
        strvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1("share/GetPantnerAd", strkey, strvalue);
    }

    public void GetHttp1(String method, String[] strkey, List<String> strvalue) {
        // Same threading and lifecycle binding as GetHttp, but with no loading dialog and no
        // tgtype, and errors are silent; value2 keeps its old value, null at first, when the reply
        // fails or has no result.
        Observable.getInstance().GetHttp(method, strkey, strvalue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {

                            LogUtil.e("托管二维码:" + s);
                            InsAddEntity entity = GsonTools.changeGsonToBean(s, InsAddEntity.class);
                            if (entity.getReturnCode() == 1 && entity.getResult() != null && !entity.getResult().isEmpty()) {
                               tgEwCode = entity.getResult().get(0).getImgUrl();
                                value2 = tgEwCode;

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


    //获取账户信息
    public void getUserInfoList(int val) {
        // Shows a loading dialog and fetches the account info. onSuccess only stores the reply;
        // the work happens in onFinished, which is skipped after an error or a null reply. val 1
        // goes to judBalance, any other val runs the real-name check for a claim.
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            String result;
            boolean flag = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                flag = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!flag && result != null) {//无网络 不请求
                    try {
                        JSONObject jb = new JSONObject(result);
                        // A null Result field marks a normal reply; a non-null one carries a login
                        // error code.
                        if (jb.isNull("Result")) {
                            UserInfoListBean userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            // The raw reply is saved through SPHelper before it is used.
                            SPHelper.saveUserInfoList(MyTrusteeshipaOrderDetails.this, result);
                            if (val == 1) {
                                judBalance(userInfolistBean);
                            } else {
                                Util.dismissLoading();
                                String haveRealName = userInfolistBean.getHaveRealName();
                                // HaveRealName "0" prompts for verification, "1" opens the claim
                                // form with detailsResultBean, and any other value reports that
                                // the review is pending; both prompts use rechargeOnclickListener.
                                if (haveRealName.equals("0")) {
                                    new MyDialogHint<String>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再申请理赔！", "取消", "实名认证")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                } else if (haveRealName.equals("1")) {//已实名认证
                                    Intent intent = new Intent(MyTrusteeshipaOrderDetails.this, InsuranceApplyAc.class).putExtra("bean1",
                                            detailsResultBean);
                                    startActivity(intent);
                                } else {
                                    new MyDialogHint<String>()
                                            .create(1, -1, 1019, "实名认证审核中，实名认证成功后才能申请理赔，请您耐心等待", "取消", "知道了")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }
                        } else {
                            Util.dismissLoading();

                            // Any non-null Result clears stored data and opens login with the
                            // order-details flag; only the two known codes show a specific toast
                            // first.
                            if (jb.getInt("Result") == CommonCode.LOGIN_OUT) {
                                ToastUtils.showShort(getString(R.string.hint_login102));
                            } else if (jb.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                ToastUtils.showShort(getString(R.string.hint_login103));
                            }

                            SPHelper.clearSp(MyApplication.getInstance());
                            Intent intent = new Intent(MyTrusteeshipaOrderDetails.this, LoginActivity.class);
                            intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC);
                            startActivity(intent);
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

    //实名认证
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int requestCode, String content) {
            String typeCode = "12";
            // Maps the stored real-name state to the Status extra: "0" gives "12", "1" gives "11",
            // anything else "10".
            if (Util.getHaveRealName().equals("0")) typeCode = "12";
            else if (Util.getHaveRealName().equals("1")) typeCode = "11";
            else                  //实名认证审核中
                typeCode = "10";

            startActivity(new Intent(MyTrusteeshipaOrderDetails.this, AuthenticationActivity.class).putExtra("Status", typeCode).putExtra("channel", 2));

        }

        @Override
        public void dialogCancel(int requestCode, String content) {

        }
    };

    //修改密码 确认 补款 对话框
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int requestCode, String content) {
            // Confirm is told apart by request code: 1018 opens set-password, 2001 opens
            // forgot-password, and -1 opens recharge for result code 0x103.
            if (requestCode == 1018) {
                startActivity(new Intent(MyTrusteeshipaOrderDetails.this, SetPayPsActivity.class));
            } else if (requestCode == 2001) {
                startActivity(new Intent(MyTrusteeshipaOrderDetails.this, ForgetPayPsActivity.class));
            } else if (requestCode == -1) {
                startActivityForResult(new Intent(MyTrusteeshipaOrderDetails.this, RechargeActivity.class), 0x103);
            }
        }

        @Override
        public void dialogCancel(int requestCode, String content) {
            if (requestCode == 2001) {
                // Cancel on 2001 reopens the top-up dialog, which again parses amount&~&password
                // and rechecks the balance before submitting.
                new MyDialogHint<String>().create(2, 10002, "请输入补款金额", "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList()
                        .getNoDigitalPass()).setMyDialogHintOnclickListener(
                        new MyDialogHint.MyDialogHintOnclickListener<String>() {
                            @Override
                            public void dialogconfirm(int requestCode, String content) {
                                if (content.contains("&~&")) {
                                    String[] split = content.split("&~&");
                                    Kind = 0;
                                    VAL = split[0];
                                    PayPass = split[1];
                                    getUserInfoLists();
                                }
                            }

                            @Override
                            public void dialogCancel(int requestCode, String content) {
                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    };
    private UserInfoListBean userInfolistBean;

    public void getUserInfoLists() {
        // Top-up path: refreshes the account info without showing a loading dialog. The two
        // session codes go to login; otherwise the info is cached and passed to judBalance. Unlike
        // getUserInfoList, a non-null Result with any other code still goes on to parsing.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            String result;
            boolean flag = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                flag = true;
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                if (!flag && result != null) {//无网络 不请求
                    try {
                        JSONObject jb = new JSONObject(result);

                        // Closed as soon as the reply parses, before the login check.
                        Util.dismissLoading();


                        if (!jb.isNull("Result")) {
                            int code = jb.getInt("Result");
                            if (code == CommonCode.LOGIN_OUT || code == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLoginAndRetrun(MyTrusteeshipaOrderDetails.this, code);
                                return;
                            }
                        }
                        userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        SPHelper.saveUserInfoList(MyTrusteeshipaOrderDetails.this, result);
                        judBalance(userInfolistBean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    double BondPrice;

    private void judBalance(UserInfoListBean userInfolistBean) {
        // An empty or missing amount, or a decimal one such as "12.5", is rejected here with the
        // same prompt, and nothing is submitted.
        int val;
        try {
            // The same VAL is parsed again in GetHttp after a successful top-up, which relies on
            // this check having passed.
            val = Integer.parseInt(VAL);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请填写正确价格");
            return;
        }

        BondPrice = 0;
        //可用余额足够则校验支付密码后提交，否则提示充值
        float v = userInfolistBean.getSumBal() - userInfolistBean.getFreezeBal();
        // The available balance is total minus frozen, e.g. 100.0 - 30.0 = 70.0: a top-up of 70
        // passes and 71 does not.
        if ((v - val) >= 0) {
            // Without a pay password (HavePayPass "0") the user is offered the set-password screen
            // through listener code 1018, and nothing is submitted.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint<String>().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else
                OrderOperating();
        } else {
            // The shortfall is rounded up to a whole unit before the recharge dialog gets it, e.g.
            // balance 70.5 with top-up 72 gives ceil(1.5) = 2.
            int i = (int) Math.ceil(val - v);
            i = i == 0 ? 1 : i;
            new MyDialogHint<String>().create(3, i, -1, "-1", "知道了", "去充值").setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }

    private void GetSysParam() {
        // Requests system parameter "1131" bound to the activity lifecycle; the reply is only
        // logged and parsed as JSON.
        Observable.getInstance().GetSysParam("1131")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("二维码:" + s);
                            try {
                                new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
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

    //群二维码
    String qrcodeUrl = "";

    private void showWxGroupDialog(String QRCode) {
        // The URL is always kept for the save button, but the panel is shown and the image loaded
        // only once a group setting exists.
        qrcodeUrl = QRCode;
        if (wxGroupSettingModel != null) {
            ll_details_erwaccount.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, img_wxgroup_qrcode, QRCode);
        }
    }

    NewResultListener resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean result) {
            // Exceptions from parsing, a null bean or a null result are swallowed, so a failure
            // leaves the panel hidden.
            try {
                if (result.getAction().equals(Action_GetWXGroupInfoBySerialNo)) {
                    WxGroupInfoBean bean = GsonTools.changeGsonToBean(result.getResult(), WxGroupInfoBean.class);
                    if (bean.getReturnCode() == 1 && !bean.getResult().isEmpty()) {
                        showWxGroupDialog(bean.getResult().get(0).getQRCode());
                    }
                } else if (result.getAction().equals(Action_GetWXGroupSetting)) {
                    WXGroupSettingEntity bean = GsonTools.changeGsonToBean(result.getResult(), WXGroupSettingEntity.class);
                    if (bean.getReturnCode() == 1 && !bean.getResult().isEmpty()) {
                        // A setting reply stores the first setting and at once requests this
                        // order's group info, whose reply then shows the QR code.
                        wxGroupSettingModel = bean.getResult().get(0);
                        GetWXGroupInfoBySerialNo(detailsResultBean.getSerialno());
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void error(ObsResultBean result) {
        }
    };

    //获取游戏群设置
    private void GetWXGroupSetting(String gameid) {
        // The first argument is 3 when the account holds the 陪练订单 marker and 1 otherwise, sent
        // with the three-character game id; compositeDisposable is passed in with the request.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, HttpMapUtils.getInstance().GetWXGroupSetting(detailsResultBean.getGameacc().equals("陪练订单") ? 3 : 1, gameid), ObsResultBean.build().setAction(Action_GetWXGroupSetting).setTestingEnvironment(true));
    }

    //获取游戏群链接
    private void GetWXGroupInfoBySerialNo(String WXGroupID) {
        // The argument goes out under the SerialNo key; both callers pass the order's serial
        // number.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, HttpMapUtils.getInstance().currencyUserIDMaps("SerialNo", WXGroupID), ObsResultBean.build().setAction(Action_GetWXGroupInfoBySerialNo).setTestingEnvironment(true));
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Tag "QRCODE" saves the group QR code; code 1 counts as granted, any other code shows the
        // refused toast.
        if ("QRCODE".equals(permissionResult.getTag())) {
            if (permissionResult.getPermissions_recode() == 1) {
                saveImgs(qrcodeUrl);
            } else {
                ToastUtils.showShort("权限已拒绝，保存失败。");
            }
            return;
        }
        // This class's simple name marks the escrow QR-code request, which saves value2; every
        // other tag is ignored.
        if (!permissionResult.getTag().equals(MyTrusteeshipaOrderDetails.class.getSimpleName()))
            return;
        if (permissionResult.getPermissions_recode() == 1) {
            saveImgs(value2);

        } else {
            ToastUtils.showShort("权限已拒绝，保存失败。");
        }

    }

    private void showEwDialog(String value) {
        // Returns at once while a dialog is already open, so repeated clicks don't stack dialogs.
        if (dialog != null) return;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_ew, null);
        TextView tv_ew = inflate.findViewById(R.id.tv_ew);
        ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
        // The shown image comes from the argument, while the save paths below read value2; the
        // flow from the floating button passes value2, so both match.
        Glide.with(this).load(value).into(iv_pic);
        tv_ew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so only the two buttons close it, and each one clears the field.
        dialog.setCancelable(false);

        dialog.setView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        dialog.show();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        // Width is 70% of the screen, e.g. 1080 px wide gives 756 px.
        layoutParams.width = (int) (w_screen * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
        // Saves the image, asking for storage permission first on Android 6.0+ with this class's
        // simple name as tag, then closes the dialog at once; permission_result finishes the save
        // later.
        inflate.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, MyTrusteeshipaOrderDetails.class.getSimpleName());
                } else {
                    saveImgs(value2);
                }
            } else {
                saveImgs(value2);
            }
            dialog.dismiss();
            dialog = null;
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });

    }

    private void saveImgs(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Universal Image Loader fetches the image, requested from a new background
                // thread.
                ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Writes the bitmap to the gallery through BitmapUtil, then posts the
                        // success or failure toast through x.task().post.
                        boolean b = BitmapUtil.saveImageToGallery(MyTrusteeshipaOrderDetails.this, loadedImage);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(b ? "保存成功" : "保存失败");
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // A failed load posts the failure toast the same way and saves nothing.
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
