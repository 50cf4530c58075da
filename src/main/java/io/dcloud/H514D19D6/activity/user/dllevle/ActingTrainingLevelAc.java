/*
 * Shows a user's booster level screen for one game: it loads the level record, builds the
 * intermediate and advanced task checklists, and fills a shareable level card. initView registers
 * with EventBus, sets up three task lists, reads the game from the intent and calls NewUserLevel.
 * Its reply reaches setPageDatas, which stores newUserLevelBean and calls swtichselec; that picks
 * resultBean for the progressive or sprint tab and calls intdata to render rows, the bottom banner
 * and the fragment. intdata then starts the profile, settle-info and certification requests, whose
 * callbacks fill the share card, the settle-rule entry and the certification list. The last-week
 * dialog, sprint start, sharing and the game picker are driven by clicks in onClick1.
 */
package io.dcloud.H514D19D6.activity.user.dllevle;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComGameScreenDialog;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.ScoreRecordPopup;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.CrossPlatformActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.adapter.RwSecTaskAdapter;
import io.dcloud.H514D19D6.activity.user.dllevle.adapter.SecTaskAdapter;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.LevelShareEntity;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.NewUserLevelBean;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.SecTaskEntity;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.UpWeekData;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.UserGameCertificationListModel;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.FastBlur;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.GamePopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.CreatQR;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//代练等级

@ContentView(R.layout.activity_acting_train_level)
public class ActingTrainingLevelAc extends BaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.textv1)
    TextView textv1;
    /**
     * Start-sprint button; swtichselec shows it only on the sprint tab when SprintStatus is 0, and
     * NewUserLevel hides it before each reload.
     */
    @ViewInject(R.id.stat_iv)
    ImageView stat_iv;
    /**
     * select1 and select2 are the progressive and sprint tabs; their background and text colour
     * swap in swtichselec to mark the selected one.
     */
    @ViewInject(R.id.select1)
    TextView select1;
    @ViewInject(R.id.select2)
    TextView select2;
    /**
     * Label of the current tab; setPageDatas writes the progressive label first and intdata
     * overwrites it with the chosen tab's label.
     */
    @ViewInject(R.id.totextview)
    TextView totextview;
    @ViewInject(R.id.ll_rz_state)
    LinearLayout ll_rz_state;
    @ViewInject(R.id.tv_rz_state)
    TextView tv_rz_state;
    @ViewInject(R.id.tv_rz_dls)
    TextView tv_rz_dls;
    @ViewInject(R.id.iv_dls_state)
    ImageView iv_dls_state;
    @ViewInject(R.id.tv_senior_level)
    TextView tv_senior_level;
    @ViewInject(R.id.txt_acount)
    TextView txt_acount;
    @ViewInject(R.id.txt_SettleBal)
    TextView txt_SettleBal;
    @ViewInject(R.id.iv_dls)
    ImageView iv_dls;
    @ViewInject(R.id.iv_head)
    ImageView iv_head;
    @ViewInject(R.id.ll_head)
    LinearLayout ll_head;
    @ViewInject(R.id.tv_username)
    TextView tv_username;
    @ViewInject(R.id.txt_comment)
    TextView txt_comment;
    @ViewInject(R.id.txt_settlement_rate)
    TextView txt_settlement_rate;
    /**
     * Overlay behind the share panel; applyBlur gives it a tint and a blurred screenshot, and
     * ShareAnimation(false) hides it and clears the tint.
     */
    @ViewInject(R.id.iv_blus)
    ImageView iv_blus;
    @ViewInject(R.id.txt_level)
    TextView txt_level;
    @ViewInject(R.id.txt_count)
    TextView txt_count;
    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.txt_qq)
    TextView txt_qq;
    /**
     * Receives the QR bitmap built in md5EnstrUrl once the encoded user string arrives.
     */
    @ViewInject(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @ViewInject(R.id.iv_qq)
    ImageView iv_qq;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    @ViewInject(R.id.txt_game)
    TextView txt_game;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    @ViewInject(R.id.txt_user_scroe)
    TextView txt_user_scroe;
    @ViewInject(R.id.txt_zige_hint)
    TextView txt_zige_hint;
    @ViewInject(R.id.ll_score)
    LinearLayout ll_score;
    /**
     * Hint text with a tappable link; intdata fills it only for the listed game ids and hides it
     * for the rest.
     */
    @ViewInject(R.id.txt_hint)
    MyTextView txt_hint;
    /**
     * Link handler passed to txt_hint.insertData in intdata; whichever key is tapped, it opens the
     * same coupon web page, ignoring position and keyBean.
     */
    private MyTextView.OnClick txtOnlick = new MyTextView.OnClick() {
        @Override
        public void OnClick(int position, KeyBean keyBean) {
            startActivity(new Intent(ActingTrainingLevelAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("每日抢大额神券", "https://coupon.example/chinaesagaticketaward.html?entertype=3")));

        }
    };
    // 中级任务列表
    @ViewInject(R.id.zj_recyclerview)
    RecyclerView recyclerview1;

    // 高级任务列表
    @ViewInject(R.id.gz_recyclerview)
    RecyclerView recyclerview2;

    /**
     * Share panel; ShareAnimation toggles it together with rl_share_img and rl_share_other.
     */
    @ViewInject(R.id.rl_share)
    RelativeLayout rl_share;

    @ViewInject(R.id.rl_share_other)
    RelativeLayout rl_share_other;

    /**
     * Hint banner; the rl_delelt click hides it and nothing here shows it again.
     */
    @ViewInject(R.id.rl_hint)
    RelativeLayout rl_hint;

    // 底部布局
    @ViewInject(R.id.txt_bottom)
    TextView txt_bottom;

    /**
     * Card saved as an image by shareUtil.viewSaveToImage for the QQ and WEIXIN shares, so its
     * content must be filled by setShareView before sharing.
     */
    @ViewInject(R.id.rl_share_img)
    RCRelativeLayout rl_share_img;

    /**
     * Default game, used when the intent carries neither a bean nor a GameID extra; the intent or
     * showGamePop replace both fields, and every request reads GameID at the moment it is sent.
     */
    private String GameID = "107";
    private String GameName = "王者荣耀";

    /**
     * gdAdapter feeds recyclerview2 with the advanced rows from getGdTaskEntities, and zdAdapter
     * feeds recyclerview1 with the intermediate rows from getZdTaskEntities.
     */
    SecTaskAdapter gdAdapter;
    SecTaskAdapter zdAdapter;
    /**
     * Created once by initfragment on the first intdata call; later renders only call setGameid on
     * it, so the frame holds a single instance.
     */
    private ActingTrainingLeveFragment actingTrainingLeveFragment;
    /**
     * Entry to the platform settlement rules; getPlatformSettleInfo shows it only when SwitchNum
     * is "1".
     */
    @ViewInject(R.id.rl_crorl)
    RelativeLayout rl_crorl;
    /**
     * Set by getPlatformSettleInfo when SwitchNum is "1" and passed to CrossPlatformActivity on
     * the rl_crorl click; it stays empty until then.
     */
    String psImageurl = "";
    /**
     * Each showUpweekDataDialog call builds a new dialog and replaces this reference.
     */
    private AlertDialog dialog;
    /**
     * Latest successful level reply, set in setPageDatas; swtichselec and inittextview read it, so
     * they must not run before the first load succeeds.
     */
    private NewUserLevelBean newUserLevelBean;

    @Override
    public void onResume() {
        super.onResume();
        // reset() clears bar settings from earlier calls before dark status-bar text is applied,
        // each time the screen returns to the foreground.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(ActingTrainingLevelAc.this);
        ImmersionBar.destroy(this, null);
        // Pairs with the register call in initView, so permission_result stops receiving events
        // once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets permission_result receive the outcome of the storage permission flow
        // started by a share tap.
        EventBus.getDefault().register(this);
        // Starts empty so showGamePop has a list even before getGameZoneServerList delivers the
        // cached one.
        gameZoneServerList = new ArrayList<>();
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        // Both task lists are plain vertical lists; nested scrolling is turned off below so they
        // do not scroll on their own.
        recyclerview1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // 任务adapter
        zdAdapter = new SecTaskAdapter(this);
        gdAdapter = new SecTaskAdapter(this);
        recyclerview1.setNestedScrollingEnabled(false);
        recyclerview2.setNestedScrollingEnabled(false);
        recyclerview1.setAdapter(zdAdapter);
        recyclerview2.setAdapter(gdAdapter);

        // An order bean takes precedence over the GameID and GameName extras; with neither, the
        // defaults stay and txt_game keeps its layout text.
        if (getIntent().getSerializableExtra("bean") != null) {
            OrderDeatilsBean orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
            GameID ="" + orderDeatilsBean.getGameID();
            GameName =orderDeatilsBean.getGame();
            txt_game.setText(GameName);

        } else if (getIntent().getStringExtra("GameID") != null) {
            GameID = getIntent().getStringExtra("GameID");
            GameName = getIntent().getStringExtra("GameName");
            txt_game.setText(GameName);
        }

        // The certification list stays empty until complete() receives the certification reply.
        rz_recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rzAapter = new RwSecTaskAdapter(this);
        rz_recyclerview.setHasFixedSize(true);
        rz_recyclerview.setAdapter(rzAapter);


        // The cached game list and the level request start together; the game picker click checks
        // loadDataSuc to learn whether the list has arrived.
        getGameZoneServerList();
        NewUserLevel(GameID);
        // The lambda reads the GameID field, so after a game switch the last-week button queries
        // the newly chosen game.
        tvUpWeek.setOnClickListener(v -> {
            getUpWeekLevelData(GameID);
        });
        // Runs once per screen open, independent of which game is selected later.
        SelectUserlevelShare();
    }


    /**
     * Adds the fragment to R.id.frameLayout with the game id and level; commitAllowingStateLoss
     * lets this run from a network callback even after the activity state was saved.
     */
    private void initfragment(String start) {
        actingTrainingLeveFragment = ActingTrainingLeveFragment.create(GameID + "", start);

        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, actingTrainingLeveFragment).commitAllowingStateLoss();
    }

    // 代练等级鼓励
    private void getUpWeekLevelData(String GameID) {
        // The dialog opens only when the body is non-empty and ReturnCode is 1; errors and
        // cancellations show nothing.
        Http.UpperUserLevel(GameID, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // showUpweekDataDialog reads the first entry of this bean's result list, so
                    // that list must not be empty.
                    UpWeekData bean = new Gson().fromJson(result, UpWeekData.class);
                    if (bean.getReturnCode() == 1) {
                        showUpweekDataDialog(bean);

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
    private void SelectUserlevelShare()
    {
        // Checks whether a level-up share is pending; when the first record has Result 1, a
        // congratulation dialog offers to share.
        Http.SelectUserlevelShare(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    LevelShareEntity boost2Entity = GsonTools.changeGsonToBean( result ,LevelShareEntity.class);
                    if ( boost2Entity.getReturnCode() == 1) {
                        // Only the first record is checked; an empty list throws here and the
                        // surrounding catch swallows it, so no dialog appears.
                        LevelShareEntity.ResultDTO  boost1Entity = boost2Entity.getResult().get(0);
                        if (boost1Entity.getResult() == 1){

                            if ( !TextUtils.isEmpty(result )){
                                // The dialog text names the game and the new level from the
                                // record; confirm opens sharing and cancel does nothing.
                                MyDialogHint.create().setTitle("恭喜升级").setDialogType(1).setCancel("取消").setConfirm("分享").setConfirmHint("立得50代币").setContent("恭喜您通过—个周期的努力，将" + boost1Entity.getGame() + "代练等级升至" + boost1Entity.getPowerLevel() + "代练，分享此刻的喜悦，可额外获得代币哦!").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int position, Object item) {
                                        // Same sequence as the txt_share click: the blurred
                                        // overlay is prepared, then the share panel animates in.
                                        applyBlur();
                                        acceptShare();
                                    }

                                    @Override
                                    public void dialogCancel(int position, Object item) {

                                    }
                                }).show(getAppFragmentManager(), "");

                            }
                        }
                    }
                }catch ( Exception e)
                {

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
    // 弹出上周自己数据
    private void showUpweekDataDialog(UpWeekData data) {
        // Builds the last-week dialog: PowerLevel picks middle or high rules, IsSpecial picks
        // normal or special ones, and each comma rule is laid out as rows. Field 0 is registration
        // days, 1 total orders, 2 settled orders, 3 settlement rate, 4 settlement amount and 6
        // auto-accept count; field 5 is not shown here, and "-1" hides its row.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_up_week, null);

        TextView tv_level = inflate.findViewById(R.id.tv_level);  //任务等级
        TextView tv_regist_time = inflate.findViewById(R.id.tv_regist_time);  //注册时间
        TextView tv_complete = inflate.findViewById(R.id.tv_complete);  // 注册时间完成情况
        TextView tv_general_order = inflate.findViewById(R.id.tv_general_order); // 总接单数
        TextView tv_order_complete = inflate.findViewById(R.id.tv_order_complete); // 总接单完成情况

        TextView tv_Settled = inflate.findViewById(R.id.tv_Settled); // 一组结算订单数
        TextView tv_Settled_num = inflate.findViewById(R.id.tv_Settled_num); // 一组结单订单数 完成情况
        TextView tv_settlement_rate = inflate.findViewById(R.id.tv_settlement_rate); // 一组结算率
        TextView tv_settlement_rate_num = inflate.findViewById(R.id.tv_settlement_rate_num);// 一组结算率 完成情况
        TextView tv_settlement_money = inflate.findViewById(R.id.tv_settlement_money); // 一组结算金额
        TextView tv_settlement_moenty_num = inflate.findViewById(R.id.tv_settlement_moenty_num); // 一组结算金额 完成情况


        TextView tv_Settled2 = inflate.findViewById(R.id.tv_Settled2); // 二组 本周期结算订单数
        TextView tv_Settled_num2 = inflate.findViewById(R.id.tv_Settled_num2); // 二组 本周期结算订单数 完成情况
        TextView tv_settlement_rate2 = inflate.findViewById(R.id.tv_settlement_rate2); // 二组本周期结算率
        TextView tv_settlement_rate_num2 = inflate.findViewById(R.id.tv_settlement_rate_num2); // 二组本周期结算率 完成情况
        TextView tv_settlement_money2 = inflate.findViewById(R.id.tv_settlement_money2); // 二组结算金额
        TextView tv_settlement_moenty_num2 = inflate.findViewById(R.id.tv_settlement_moenty_num2); // 二组结算金额 完成情况

        TextView tv_Settled3 = inflate.findViewById(R.id.tv_Settled3); // 三组 本周期结算订单数
        TextView tv_Settled_num3 = inflate.findViewById(R.id.tv_Settled_num3); // 三组 本周期结算订单数 完成情况
        TextView tv_settlement_rate3 = inflate.findViewById(R.id.tv_settlement_rate3); // 三组本周期结算率
        TextView tv_settlement_rate_num3 = inflate.findViewById(R.id.tv_settlement_rate_num3); // 三组本周期结算率 完成情况
        TextView tv_settlement_money3 = inflate.findViewById(R.id.tv_settlement_money3); //三组结算金额
        TextView tv_settlement_moenty_num3 = inflate.findViewById(R.id.tv_settlement_moenty_num3); // 三组结算金额 完成情况


        LinearLayout ll1 = inflate.findViewById(R.id.ll1);
        RelativeLayout rl1 = inflate.findViewById(R.id.rl1);
        RelativeLayout rl2 = inflate.findViewById(R.id.rl2);
        RelativeLayout rl4 = inflate.findViewById(R.id.rl4);
        RelativeLayout rl5 = inflate.findViewById(R.id.rl5);
        RelativeLayout rl6 = inflate.findViewById(R.id.rl6);

        View view1 = inflate.findViewById(R.id.view1);
        View view2 = inflate.findViewById(R.id.view2);
        View view3 = inflate.findViewById(R.id.view3);
        View view4 = inflate.findViewById(R.id.view4);
        View view5 = inflate.findViewById(R.id.view5);
        View view6 = inflate.findViewById(R.id.view6);

        RelativeLayout rl_6 = inflate.findViewById(R.id.rl_6);// 自动接单条件
        View view_5_2 = inflate.findViewById(R.id.view_5_2);
        TextView text_5_1 = inflate.findViewById(R.id.text_5_1);
        TextView text_5_2 = inflate.findViewById(R.id.text_5_2);

        RelativeLayout my_6 = inflate.findViewById(R.id.my_6);// 第一组自动接单条件
        View my_6_view = inflate.findViewById(R.id.my_6_view);
        TextView my_6_text1 = inflate.findViewById(R.id.my_6_text1);
        TextView my_6_text2 = inflate.findViewById(R.id.my_6_text2);

        RelativeLayout my2_6 = inflate.findViewById(R.id.my2_6);// 第二组自动接单条件
        View my2_6_view = inflate.findViewById(R.id.my2_6_view);
        TextView my2_6_text1 = inflate.findViewById(R.id.my2_6_text1);
        TextView my2_6_text2 = inflate.findViewById(R.id.my2_6_text2);


        // Only the first result entry is used; the list must hold at least one entry.
        UpWeekData.ResultBean resultBean = data.getResult().get(0);
        tv_level.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The balance is truncated to whole yuan for the actual-value cells, e.g. 123.9 shows as
        // 123.
        Double doubleTurnMoney = resultBean.getSettleBal();
        int settlementMoney = new Double(doubleTurnMoney).intValue();

        LogUtil.e("上周数据:" + settlementMoney);

        // PowerLevel 1 selects the intermediate rules; any other value selects the high rules.
        if (resultBean.getPowerLevel() == 1) { // 中级任务

            tv_level.setText("中级任务");
            if (resultBean.getIsSpecial() == 0) { // 普通任务


                String middleData = resultBean.getMiddleNormal();

                // The rule needs at least seven comma fields because field 6 is read directly.
                String[] split = middleData.split(",");

                String registDay = split[0];
                String totalOrder = split[1];
                String settledOrder = split[2];
                String settlementRate = split[3];

                String settlementMoneyEntity = split[4];
                String customAccept = split[6];



                tv_regist_time.setText("注册时间≥" + registDay + "天");
                // "-1" marks a condition that does not apply, so its row and divider are hidden;
                // otherwise the threshold and the truncated balance are shown.
                if (settlementMoneyEntity.equals("-1")) {

                    rl4.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                } else {
                    tv_settlement_money.setText("结算金额≥" + settlementMoneyEntity + "元");
                    tv_settlement_moenty_num.setText(settlementMoney + "元");
                }
                if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                    tv_complete.setText("已达标");

                } else {
                    tv_complete.setText("未达标");
                }
                // Total orders counts effective plus non-effective orders. The comparison is
                // greater-or-equal, so a count equal to the threshold shows "已达标", as
                // registration days do.
                int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                tv_general_order.setText("总接单数≥" + totalOrder + "单");

                if (order >= Integer.parseInt(totalOrder)) {
                    tv_order_complete.setText("已达标");
                } else {
                    tv_order_complete.setText("未达标");
                }

                // The settled row shows the raw count rather than a met or unmet verdict.
                tv_Settled.setText("本周期内已结算订单数≥" + settledOrder + "单");
                tv_Settled_num.setText(resultBean.getSettleCount() + "单");

                tv_settlement_rate.setText("本周期内结算率≥" + settlementRate + "%");
                int settleCount = resultBean.getSettleCount();
                // Zero settled orders short-circuits to 0% before any division is attempted.
                if (settleCount == 0) { // 结算率为0
                    tv_settlement_rate_num.setText("0%");
                } else {
                    // The ratio is formatted to two decimals with RoundingMode.DOWN, parsed back
                    // and scaled to a whole percent. Example: 3 settled of 4 total gives 0.75, so
                    // i is 75; a threshold of 80 shows 75% and a threshold of 70 shows 已达标.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                    int i = (int) (rate * 100);
                    if (i >= Integer.parseInt(settlementRate)) {
                        tv_settlement_rate_num.setText("已达标");
                    } else {
                        tv_settlement_rate_num.setText("" + i + "%");
                    }
                }

                // With a threshold set, the actual auto-accept count shows until it reaches the
                // threshold. Example: threshold 2 with 1 auto accept shows 1单, and with 2 it shows
                // 已达标.
                if (Objects.equals(customAccept, "-1")) {
                    view3.setVisibility(View.GONE);
                    rl_6.setVisibility(View.GONE);
                } else {
                    String constent = "";

                    if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                        constent = resultBean.getAutomaticAcceptCount() + "单";
                    } else {
                        constent = "已达标";
                    }
                    text_5_1.setText("使用自动接单接手" + customAccept + "单");
                    text_5_2.setText(constent + "");
                }

            } else { // 特殊

                // Same rows as the normal branch, read from MiddleSpecial; the amount row is
                // filled before the registration row, which changes nothing in the result.
                String middleData = resultBean.getMiddleSpecial();

                String[] split = middleData.split(",");

                String registDay = split[0];
                String totalOrder = split[1];
                String settledOrder = split[2];
                String settlementRate = split[3];
                String settlementMoneyEntity = split[4];
                String customAccept = split[6];

                if (settlementMoneyEntity.equals("-1")) {

                    rl4.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                } else {
                    tv_settlement_money.setText("结算金额≥" + settlementMoneyEntity + "元");
                    tv_settlement_moenty_num.setText(settlementMoney + "元");
                }

                tv_regist_time.setText("注册时间≥" + registDay + "天");
                if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                    tv_complete.setText("已达标");

                } else {
                    tv_complete.setText("未达标");
                }
                int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                tv_general_order.setText("总接单数≥" + totalOrder + "单");

                if (order >= Integer.parseInt(totalOrder)) {
                    tv_order_complete.setText("已达标");
                } else {
                    tv_order_complete.setText("未达标");
                }

                tv_Settled.setText("本周期内已结算订单数≥" + settledOrder + "单");
                tv_Settled_num.setText(resultBean.getSettleCount() + "单");

                tv_settlement_rate.setText("本周期内结算率≥" + settlementRate + "%");
                int settleCount = resultBean.getSettleCount();
                if (settleCount == 0) { // 结算率为0
                    tv_settlement_rate_num.setText("0%");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                    int i = (int) (rate * 100);
                    if (i >= Integer.parseInt(settlementRate)) {
                        tv_settlement_rate_num.setText("已达标");
                    } else {
                        tv_settlement_rate_num.setText("" + i + "%");
                    }
                }

                if (Objects.equals(customAccept, "-1")) {
                    view3.setVisibility(View.GONE);
                    rl_6.setVisibility(View.GONE);
                } else {
                    String constent = "";
                    if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                        constent = resultBean.getAutomaticAcceptCount() + "单";
                    } else {
                        constent = "已达标";
                    }
                    text_5_1.setText("使用自动接单接手" + customAccept + "单");
                    text_5_2.setText(constent + "");

                }

            }
        } else {
            // High-level branch; a "|" in the rule string switches the dialog to the two-group
            // layout.
            tv_level.setText("高级任务");

            if (resultBean.getIsSpecial() == 0) { // 普通任务


                // Grouped form: the part before "|" is group one and the part after is group two,
                // and each part needs seven comma fields.
                if (resultBean.getHighNormal().contains("|")) { // 第一组|第二组

                    // 显示LL分组
                    ll1.setVisibility(View.VISIBLE);

                    // 原有隐藏
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);

                    rl1.setVisibility(View.GONE);
                    rl2.setVisibility(View.GONE);
                    rl4.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                    view_5_2.setVisibility(View.GONE);
                    rl_6.setVisibility(View.GONE);


                    // 分组显示
                    String highNormal = resultBean.getHighNormal();
                    String[] dataTask = highNormal.split("\\|");

                    String firstTask = dataTask[0];  // 第一组任务
                    String[] firstTasks = firstTask.split(",");

                    String registDay = firstTasks[0];
                    String totalOrder = firstTasks[1];
                    String settledOrder = firstTasks[2];
                    String settlementRate = firstTasks[3];
                    String settlementMoneyEntity = firstTasks[4];
                    String customAccept = firstTasks[6];


                    // Only fields 2, 3, 4 and 6 of group two are read; registration and total
                    // orders are judged once, from group one, as getGdTaskEntities also does.
                    String secondTask = dataTask[1];  // 第二组任务
                    String[] secondTasks = secondTask.split(",");
                    String secondDerly = secondTasks[2];
                    String secondRate = secondTasks[3];
                    String secondResultBean = secondTasks[4];
                    String customAccept2 = secondTasks[6]; // 使用自动接单的接手量



                    // Group one's amount goes to rl5 and group two's to rl6; both show the same
                    // truncated balance as the actual value.
                    if (settlementMoneyEntity.equals("-1")) {

                        view5.setVisibility(View.GONE);
                        rl5.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money2.setText("结算金额≥" + settlementMoneyEntity + "元");
                        tv_settlement_moenty_num2.setText(settlementMoney + "元");
                    }


                    if (secondResultBean.equals("-1")) {

                        view6.setVisibility(View.GONE);
                        rl6.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money3.setText("结算金额≥" + secondResultBean + "元");
                        tv_settlement_moenty_num3.setText(settlementMoney + "元");
                    }


                    // Registration days and total orders are judged against group one's thresholds
                    // only.
                    if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                        tv_complete.setText("已达标");
                    } else {
                        tv_complete.setText("未达标");
                    }

                    int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                    tv_general_order.setText("总接单数≥" + totalOrder + "单");

                    if (order >= Integer.parseInt(totalOrder)) {
                        tv_order_complete.setText("已达标");
                    } else {
                        tv_order_complete.setText("未达标");
                    }

                    tv_Settled2.setText("本周期内已结算订单数≥" + settledOrder + "单");
                    tv_Settled_num2.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate2.setText("本周期内结算率≥" + settlementRate + "%");
                    tv_Settled3.setText("本周期内已结算订单数≥" + secondDerly + "单");
                    tv_Settled_num3.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate3.setText("本周期内结算率≥" + secondRate + "%");
                    // One computed percentage is compared against each group's rate threshold
                    // separately, so one group can show 已达标 while the other shows the percentage.
                    int settleCount = resultBean.getSettleCount();
                    if (settleCount == 0) { // 结算率为0
                        tv_settlement_rate_num2.setText("0%");
                        tv_settlement_rate_num3.setText("0%");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                        int i = (int) (rate * 100);
                        if (i >= Integer.parseInt(settlementRate)) {
                            tv_settlement_rate_num2.setText("已达标");
                        } else {
                            tv_settlement_rate_num2.setText("" + i + "%");
                        }
                        if (i >= Integer.parseInt(secondRate)) {
                            tv_settlement_rate_num3.setText("已达标");
                        } else {
                            tv_settlement_rate_num3.setText("" + i + "%");
                        }
                    }


                    // Each group's auto-accept row compares the same AutomaticAcceptCount with its
                    // own threshold and can be hidden on its own.
                    if (Objects.equals(customAccept, "-1")) {
                        my_6_view.setVisibility(View.GONE);
                        my_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        my_6_text1.setText("使用自动接单接手" + customAccept + "单");
                        my_6_text2.setText(constent + "");

                    }

                    if (Objects.equals(customAccept2, "-1")) {
                        my2_6_view.setVisibility(View.GONE);
                        my2_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept2) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        my2_6_text1.setText("使用自动接单接手" + customAccept2 + "单");
                        my2_6_text2.setText(constent + "");

                    }


                } else { // 无分组


                    // No "|": HighNormal is a single list handled exactly like the intermediate
                    // branch.
                    String middleData = resultBean.getHighNormal();

                    String[] split = middleData.split(",");

                    String registDay = split[0];
                    String totalOrder = split[1];
                    String settledOrder = split[2];
                    String settlementRate = split[3];
                    String settlementMoneyEntity = split[4];
                    String customAccept = split[6];

                    if (settlementMoneyEntity.equals("-1")) {

                        rl4.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money.setText("结算金额≥" + settlementMoneyEntity + "元");
                        tv_settlement_moenty_num.setText(settlementMoney + "元");
                    }

                    tv_regist_time.setText("注册时间≥" + registDay + "天");
                    if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                        tv_complete.setText("已达标");

                    } else {
                        tv_complete.setText("未达标");
                    }
                    int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                    tv_general_order.setText("总接单数≥" + totalOrder + "单");

                    if (order >= Integer.parseInt(totalOrder)) {
                        tv_order_complete.setText("已达标");
                    } else {
                        tv_order_complete.setText("未达标");
                    }

                    tv_Settled.setText("本周期内已结算订单数≥" + settledOrder + "单");
                    tv_Settled_num.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate.setText("本周期内结算率≥" + settlementRate + "%");
                    int settleCount = resultBean.getSettleCount();
                    if (settleCount == 0) { // 结算率为0
                        tv_settlement_rate_num.setText("0%");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                        int i = (int) (rate * 100);
                        if (i >= Integer.parseInt(settlementRate)) {
                            tv_settlement_rate_num.setText("已达标");
                        } else {
                            tv_settlement_rate_num.setText("" + i + "%");
                        }
                    }

                    if (Objects.equals(customAccept, "-1")) {
                        view3.setVisibility(View.GONE);
                        rl_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        text_5_1.setText("使用自动接单接手" + customAccept + "单");
                        text_5_2.setText(constent + "");

                    }
                }
            } else { // 特殊

                // Special high rules get the same grouped or single handling as the normal branch,
                // reading HighSpecial instead.
                if (resultBean.getHighSpecial().contains("|")) { // 第一组|第二组

                    // 显示LL分组
                    ll1.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);

                    rl1.setVisibility(View.GONE);
                    rl2.setVisibility(View.GONE);
                    rl4.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                    view_5_2.setVisibility(View.GONE);
                    rl_6.setVisibility(View.GONE);


                    // 分组显示
                    String highNormal = resultBean.getHighSpecial();
                    String[] dataTask = highNormal.split("\\|");

                    String firstTask = dataTask[0];  // 第一组任务
                    String[] firstTasks = firstTask.split(",");

                    String registDay = firstTasks[0];
                    String totalOrder = firstTasks[1];
                    String settledOrder = firstTasks[2];
                    String settlementRate = firstTasks[3];
                    String settlementMoneyEntity = firstTasks[4];
                    String customAccept = firstTasks[6];


                    String secondTask = dataTask[1];  // 第二组任务
                    String[] secondTasks = secondTask.split(",");
                    String secondDerly = secondTasks[2];
                    String secondRate = secondTasks[3];
                    String secondResultBean = secondTasks[4];
                    String customAccept2 = secondTasks[6];


                    if (settlementMoneyEntity.equals("-1")) {

                        view5.setVisibility(View.GONE);
                        rl5.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money2.setText("结算金额≥" + settlementMoneyEntity + "元");
                        tv_settlement_moenty_num2.setText(settlementMoney + "元");
                    }


                    if (secondResultBean.equals("-1")) {

                        view6.setVisibility(View.GONE);
                        rl6.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money3.setText("结算金额≥" + secondResultBean + "元");
                        tv_settlement_moenty_num3.setText(settlementMoney + "元");
                    }
                    if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                        tv_complete.setText("已达标");
                    } else {
                        tv_complete.setText("未达标");
                    }
                    int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                    tv_general_order.setText("总接单数≥" + totalOrder + "单");

                    if (order >= Integer.parseInt(totalOrder)) {
                        tv_order_complete.setText("已达标");
                    } else {
                        tv_order_complete.setText("未达标");
                    }

                    tv_Settled2.setText("本周期内已结算订单数≥" + settledOrder + "单");
                    tv_Settled_num2.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate2.setText("本周期内结算率≥" + settlementRate + "%");
                    tv_Settled3.setText("本周期内已结算订单数≥" + secondDerly + "单");
                    tv_Settled_num3.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate3.setText("本周期内结算率≥" + secondRate + "%");
                    int settleCount = resultBean.getSettleCount();
                    if (settleCount == 0) { // 结算率为0
                        tv_settlement_rate_num2.setText("0%");
                        tv_settlement_rate_num3.setText("0%");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                        int i = (int) (rate * 100);
                        if (i >= Integer.parseInt(settlementRate)) {
                            tv_settlement_rate_num2.setText("已达标");
                        } else {
                            tv_settlement_rate_num2.setText("" + i + "%");
                        }
                        if (i >= Integer.parseInt(secondRate)) {
                            tv_settlement_rate_num3.setText("已达标");
                        } else {
                            tv_settlement_rate_num3.setText("" + i + "%");
                        }
                    }


                    if (Objects.equals(customAccept, "-1")) {
                        my_6_view.setVisibility(View.GONE);
                        my_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        my_6_text1.setText("使用自动接单接手" + customAccept + "单");
                        my_6_text2.setText(constent + "");

                    }

                    if (Objects.equals(customAccept2, "-1")) {
                        my2_6_view.setVisibility(View.GONE);
                        my2_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept2) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        my2_6_text1.setText("使用自动接单接手" + customAccept2 + "单");
                        my2_6_text2.setText(constent + "");

                    }


                } else { // 无分组


                    // Single special list, handled like the intermediate branch.
                    String middleData = resultBean.getHighSpecial();

                    String[] split = middleData.split(",");

                    String registDay = split[0];
                    String totalOrder = split[1];
                    String settledOrder = split[2];
                    String settlementRate = split[3];
                    String settlementMoneyEntity = split[4];
                    String customAccept = split[6];

                    if (settlementMoneyEntity.equals("-1")) {

                        rl4.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);

                    } else {
                        tv_settlement_money.setText("结算金额≥" + settlementMoneyEntity + "元");
                        tv_settlement_moenty_num.setText(settlementMoney + "元");
                    }

                    tv_regist_time.setText("注册时间≥" + registDay + "天");
                    if (resultBean.getRegDay() >= Integer.parseInt(registDay)) {
                        tv_complete.setText("已达标");

                    } else {
                        tv_complete.setText("未达标");
                    }
                    int order = resultBean.getToalCount() + resultBean.getNoEffectCount();
                    tv_general_order.setText("总接单数≥" + totalOrder + "单");

                    if (order >= Integer.parseInt(totalOrder)) {
                        tv_order_complete.setText("已达标");
                    } else {
                        tv_order_complete.setText("未达标");
                    }

                    tv_Settled.setText("本周期内已结算订单数≥" + settledOrder + "单");
                    tv_Settled_num.setText(resultBean.getSettleCount() + "单");

                    tv_settlement_rate.setText("本周期内结算率≥" + settlementRate + "%");
                    int settleCount = resultBean.getSettleCount();
                    if (settleCount == 0) { // 结算率为0
                        tv_settlement_rate_num.setText("0%");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        double rate = Double.parseDouble(decimalFormat.format((float) settleCount / resultBean.getToalCount()));

                        int i = (int) (rate * 100);
                        if (i >= Integer.parseInt(settlementRate)) {
                            tv_settlement_rate_num.setText("已达标");
                        } else {
                            tv_settlement_rate_num.setText("" + i + "%");
                        }
                    }

                    if (Objects.equals(customAccept, "-1")) {
                        view3.setVisibility(View.GONE);
                        rl_6.setVisibility(View.GONE);
                    } else {
                        String constent = "";
                        if (Integer.parseInt(customAccept) > resultBean.getAutomaticAcceptCount()) {
                            constent = resultBean.getAutomaticAcceptCount() + "单";
                        } else {
                            constent = "已达标";
                        }
                        text_5_1.setText("使用自动接单接手" + customAccept + "单");
                        text_5_2.setText(constent + "");

                    }
                }

            }
        }

        // The transparent window background lets the inflated layout's own shape show, and the
        // dialog can be cancelled.
        dialog = new AlertDialog.Builder(this).create(); //先得到构造器
        dialog.setCancelable(true);
        dialog.setView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // 得到宽度设置
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Width is applied after show() so the shown window takes 80% of the screen; a 1080 px
        // wide screen gives 864 px.
        int i = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (i * 0.8);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Last index passed to swtichselec, -1 before the first render; select1 and setPageDatas
     * alternate 0 and 2 or 1 and 3, so an equal value only arrives on a repeated select2 tap.
     */
    private int selectindex = -1;

    // 0/2:递进等级  1/3:冲刺等级
    void swtichselec(int index) {
        // Each click on select1 passes 0 or 2 alternately, which both mean the progressive level,
        // and a reload of the sprint passes 1 or 3. That way the same-index check here never
        // swallows a reload after new data arrives, while repeated taps on select2 (always 1) are
        // ignored.
        if (selectindex == index) return;
        // Stored before the list checks, so when the chosen list is empty the choice is still
        // recorded and the method returns without rendering.
        selectindex = index;
        // Progressive tab: styling and the last-week button are applied first, then resultBean
        // becomes the first entry of getResult().
        if (index == 0 || index == 2) {
            select1.setBackgroundResource(R.drawable.bg_select_shop_1);
            select1.setTextColor(getResources().getColor(R.color.color_2C71EB));
            select2.setBackgroundResource(R.drawable.bg_select_shop_0);
            select2.setTextColor(getResources().getColor(R.color.white));
            stat_iv.setVisibility(View.GONE);
            tvUpWeek.setVisibility(View.VISIBLE); // 显示周期更换
            textv1.setVisibility(View.GONE);

            // Either branch returns without calling intdata when its list is empty, leaving the
            // previous rows on screen.
            if (newUserLevelBean.getResult() == null || newUserLevelBean.getResult().size() <= 0)
                return;
            resultBean = newUserLevelBean.getResult().get(0);
        } else {
            // Sprint tab: the styling below is applied only after the sprint list proves
            // non-empty, unlike the progressive branch.
            if (newUserLevelBean.getResult1().getDtLevelSprint() == null || newUserLevelBean.getResult1().getDtLevelSprint().size() <= 0)
                return;
            resultBean = newUserLevelBean.getResult1().getDtLevelSprint().get(0);
            select1.setBackgroundResource(R.drawable.bg_select_shop_0);
            select1.setTextColor(getResources().getColor(R.color.white));
            select2.setBackgroundResource(R.drawable.bg_select_shop_1);
            select2.setTextColor(getResources().getColor(R.color.color_2C71EB));
            textv1.setVisibility(View.VISIBLE);
            // SprintStatus 0 shows the start button and the pending text; 3 means failed, 2 done,
            // and any other value counts as running.
            if (newUserLevelBean.getResult1().getSprintStatus() == 0) {
                stat_iv.setVisibility(View.VISIBLE);
                textv1.setText("待开启");
                textv1.setTextColor(getResources().getColor(R.color.color_4DA642));
            } else if (newUserLevelBean.getResult1().getSprintStatus() == 3) {
                stat_iv.setVisibility(View.GONE);
                textv1.setText("冲刺失败");
                textv1.setTextColor(getResources().getColor(R.color.color_E25B53));
            } else if (newUserLevelBean.getResult1().getSprintStatus() == 2) {
                stat_iv.setVisibility(View.GONE);
                textv1.setText("已完成");
                textv1.setTextColor(getResources().getColor(R.color.color_5190FF));
            } else {
                stat_iv.setVisibility(View.GONE);
                textv1.setText("冲刺中");
                textv1.setTextColor(getResources().getColor(R.color.color_5190FF));
            }
            // The last-week button belongs to the progressive tab, so it is hidden here.
            tvUpWeek.setVisibility(View.GONE);
        }
        // intdata renders whichever resultBean was just picked.
        intdata();
    }

    // 冲刺周期标题，显示周期剩余时长
    void inittextview() {
        try {
            // Status 0 shows the plain title; any other status adds the time left until
            // SprintEndDate. A failure in Date2ms is caught and leaves the previous title.
            if (newUserLevelBean.getResult1().getSprintStatus() == 0) {
                select2.setText("冲刺周期数据");
            } else {
                long s2 = TimeUtil.Date2ms(newUserLevelBean.getResult1().getSprintEndDate());
                long s = System.currentTimeMillis();

                // The span runs from now to sprint end, in milliseconds, and a negative span (an
                // ended sprint) shows 0 days. Example: 3 days 5 hours shows "3天", and 20 hours shows "20h".
                long diff = s2 - s;
                long secondsRemaining = 0;
                if (diff < 0) {
                    secondsRemaining = 0;
                } else {
                    secondsRemaining = diff / 1000;
                }

                // A zero count covers both an ended sprint and less than one second left.
                if (secondsRemaining == 0) {
                    select2.setText("冲刺周期数据 " + "剩余:" + 0 + "天");
                } else {

                    // 转换为天
                    long days = secondsRemaining / (24 * 60 * 60);

                    // Integer division truncates, so 47 hours left shows 1天; below one day hours
                    // are shown, and under one hour it shows 0h.
                    if (days > 0) {
                        select2.setText("冲刺周期数据 " + "剩余:" + days + "天");
                    } else {
                        // 如果剩余天数小于1天，转换为小时并显示
                        long hours = secondsRemaining / 3600;

                        select2.setText("冲刺周期数据 " + "剩余:" + hours + "h");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point for each successful level reply: it shows the progressive label, stores the
     * bean, decides whether the sprint tab appears, renders one tab, then requests certification
     * tasks.
     */
    private void setPageDatas(NewUserLevelBean bean) {

        // 递进等级
        if (bean.getResult() != null && bean.getResult().size() > 0) {
            // Written before the tab is chosen; intdata writes totextview again with the chosen
            // tab's label.
            totextview.setText(bean.getResult().get(0).getLabelTxt());
        }
        // 冲刺等级
        newUserLevelBean = bean;
        // No sprint object, or SprintStatus -1, hides the sprint tab and renders the progressive
        // one when it has data.
        if (newUserLevelBean.getResult1() == null || newUserLevelBean.getResult1().getSprintStatus() == -1) {
            select2.setVisibility(View.GONE);

            if (newUserLevelBean.getResult() != null && !newUserLevelBean.getResult().isEmpty())
                swtichselec(selectindex == 0 ? 2 : 0);
        } else {
            // A sprint object with an empty list is treated as having no sprint.
            if (newUserLevelBean.getResult1().getDtLevelSprint() == null || newUserLevelBean.getResult1().getDtLevelSprint().isEmpty()) {
                select2.setVisibility(View.GONE);
                if (newUserLevelBean.getResult() != null && !newUserLevelBean.getResult().isEmpty())
                    swtichselec(selectindex == 0 ? 2 : 0);
            } else {
                // With sprint data the title gets its remaining time and the sprint tab is shown
                // and rendered by default.
                inittextview();
                select2.setVisibility(View.VISIBLE);
                swtichselec(selectindex == 1 ? 3 : 1);
            }
        }

        // Runs for every reply, whichever tab was rendered; complete() handles the answer.
        GetUserGameCertificationInfo();

    }

    /**
     * Level record of the current tab, chosen in swtichselec; intdata and several click handlers
     * read it, and while it is null the tab clicks do nothing.
     */
    private NewUserLevelBean.ResultBean resultBean;
    /**
     * Both flags are set to true at the start of each render and cleared by the task builders, so
     * the bottom banner tells what the rows shown tell.
     */
    private boolean zzTaskAdopt = true; // 中级任务是否通过
    private boolean ggTaskAdopt = true; // 高级任务是否通过

    /**
     * Renders the tab held in resultBean: header, user info, stats, both task lists and the bottom
     * banner, then starts the share-card and settle-info requests and creates or updates the
     * fragment. It needs resultBean set and Util.getUserInfoList() to return a user.
     */
    void intdata() {
        UserInfoListBean userInfoList = Util.getUserInfoList();
        int IsSpecial = resultBean.getIsSpecial(); // 0:非特殊接手 1:特殊接手

        List<KeyBean> mlist1 = new ArrayList<>();
        totextview.setText(resultBean.getLabelTxt() + "");

        // IsSpecial 0 reads as uncertified; any other value shows certified for the current
        // GameName.
        tv_rz_state.setText(IsSpecial == 0 ? "未认证代练师" : "已认证" + GameName + "代练师");
        tv_rz_dls.setText("代练师主页");
        // The extra state icon shows only for game id "107".
        if (GameID.equals("107")) {
            iv_dls_state.setVisibility(View.VISIBLE);
        } else {
            iv_dls_state.setVisibility(View.GONE);
        }
        iv1.setVisibility(IsSpecial == 0 ? View.VISIBLE : View.GONE);
        // The certification hint appears only for these five game ids; its link is handled by
        // txtOnlick.
        if (GameID.equals("107") || GameID.equals("100") || GameID.equals("124") || GameID.equals("156")|| GameID.equals("138")) {
            mlist1.add(new KeyBean("认证代练师立享要求更低，升级更快的代练师专属晋升任务。\n" +
                    "现在认证，可直升中级代练，速升高级代练，接手更多优质订单，享代练师专属接单福利和特权。立即认证代练师>>", "type", "立即认证代练师>>"));
            txt_hint.insertData("认证代练师立享要求更低，升级更快的代练师专属晋升任务。\n" +
                    "现在认证，可直升中级代练，速升高级代练，接手更多优质订单，享代练师专属接单福利和特权。立即认证代练师>>", "", mlist1, txtOnlick);
            txt_hint.setVisibility(View.VISIBLE);
        } else {
            txt_hint.setVisibility(View.GONE);
        }

        LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_head, userInfoList.getIconUrl(), R.mipmap.app_icon, R.mipmap.app_icon);
        tv_username.setText(userInfoList.getNickName());

        // Row titles indexed like the rule fields, so type1[i] titles field i; a rule with more
        // than seven fields makes the builders throw and return an empty list.
        String[] type1 = new String[]{"注册时间≥", "总接单数≥", "本周期内已结算订单数≥", "本周期内结算率≥", "结算金额≥", "本周期内接手推荐发单者订单结算数≥", "使用自动接单接手"};

        txt_comment.setText(Html.fromHtml(resultBean.getComment()));

        // Settled over total, e.g. 7/9.
        txt_acount.setText(resultBean.getSettleCount() + "/" + resultBean.getToalCount());

        txt_SettleBal.setText(resultBean.getSettleBal() + "元");

        int powerLevel = resultBean.getPowerLevel();
        // PowerLevel 1 reads junior, 2 intermediate and any other value advanced; the
        // certification entry below is hidden at level 1.
        tv_senior_level.setText(powerLevel == 1 ? "初级代练" : powerLevel == 2 ? "中级代练" : "高级代练");


        ll_rz_state.setVisibility(powerLevel == 1 ? View.GONE : View.VISIBLE);

        // The percentage is truncated to an int, e.g. 7 of 9 is 77.77 and shows 77%; either count
        // being zero shows 0%.
        if (resultBean.getSettleCount() == 0 || resultBean.getToalCount() == 0) {
            txt_settlement_rate.setText("0%");
        } else {
            float v = (float) resultBean.getSettleCount() / resultBean.getToalCount() * 100;

            txt_settlement_rate.setText((int) v + "%");
        }

        // IsSpecial 1 selects the special rule strings; any other value selects the normal ones.
        String rule = IsSpecial == 1 ? resultBean.getMiddleSpecial() : resultBean.getMiddleNormal();
        String rule2 = IsSpecial == 1 ? resultBean.getHighSpecial() : resultBean.getHighNormal();

        zzTaskAdopt = ggTaskAdopt = true;
        List<SecTaskEntity> lists1 = getZdTaskEntities(type1, resultBean, rule);
        List<SecTaskEntity> lists2 = getGdTaskEntities(type1, resultBean, rule2);
        // An unmet intermediate task decides the banner whatever ggTaskAdopt holds; only both
        // flags true gives the advanced-qualified text and the blue background, otherwise the
        // background is grey.
        txt_bottom.setText(zzTaskAdopt == true ? ggTaskAdopt == true ? "已获得高级代练审核资格" : "未获得高级代练审核资格" : "未获得中级代练审核资格");
        Drawable bg = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(this, 22)).setSolidColor(Color.parseColor(zzTaskAdopt == true && ggTaskAdopt == true ? "#5F97F5" : "#B7B7B7")).build();
        txt_bottom.setBackground(bg);
        // 设置数据
        zdAdapter.setLists(lists1, null);
        gdAdapter.setLists(lists2, null);


        // The profile reply fills the share card and then requests the QR code.
        getUserInfoList();
        getPlatformSettleInfo();
        // After the first render the fragment exists, so later renders pass it the new level and
        // game instead of adding another.
        if (actingTrainingLeveFragment != null) {

            actingTrainingLeveFragment.setGameid(powerLevel + "", GameID + "");
        } else {

            initfragment(powerLevel + "");
        }

    }

    /**
     * Builds intermediate rows from one comma rule: each field not "-1" becomes a row titled by
     * getHeadStr and judged by judgeCondition, and any unmet row clears zzTaskAdopt. Any
     * exception, such as a non-numeric field, returns an empty list, with zzTaskAdopt left as the
     * rows before it set it.
     */
    private List<SecTaskEntity> getZdTaskEntities(String[] type1, NewUserLevelBean.ResultBean resultBean, String rule) {
        try {
            String[] split = rule.split(",");
            List<SecTaskEntity> lists1 = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // Skipping keeps the original index, so judgeCondition and type1 still match field
                // positions; in "7,-1,5,..." total orders is skipped, yet field 2 is still judged
                // as settled orders.
                if (split[i].equals("-1")) continue;
                String result = judgeCondition(i, resultBean, split[i]);
                String head = getHeadStr(i, split[i], type1[i]);
                SecTaskEntity taskEntity = new SecTaskEntity(head, split[i], 0, result);

                if (!result.equals("已达标")) {
                    zzTaskAdopt = false;
                }
                lists1.add(taskEntity);
            }
            return lists1;
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }


    /**
     * Builds advanced rows. Without "|" it works like the intermediate builder; with "|" it lists
     * group one's fields, marks group one's last row with item type 1, appends group two's fields
     * from index 2 on, and inserts three header rows. Any unmet row clears ggTaskAdopt.
     */
    private List<SecTaskEntity> getGdTaskEntities(String[] type1, NewUserLevelBean.ResultBean resultBean, String rule2) {
        try {
            List<SecTaskEntity> lists2 = new ArrayList<>();
            int lens = 0;
            String result = "";
            if (rule2.contains("|")) {
                String[] split1 = rule2.split("\\|");
                String[] split2 = split1[0].split(",");
                String[] split3 = split1[1].split(",");

                for (int i = 0; i < split2.length; i++) {

                    if (split2[i].equals("-1")) continue;
                    String result1 = judgeCondition(i, resultBean, split2[i]);
                    String head = getHeadStr(i, split2[i], type1[i]);
                    SecTaskEntity taskEntity = new SecTaskEntity(head, split2[i], 0, result1);
                    lists2.add(taskEntity);
                    if (!result1.equals("已达标")) {
                        ggTaskAdopt = false;
                    }


                }

                // Item type 1 marks group one's last row, while types 2 and 3 are the headers
                // added below; an empty group one throws here and the catch returns an empty list.
                lists2.get(lists2.size() - 1).setItemType(1);
                // 第一组条目数，用于定位"第二组"标题
                lens = lists2.size();
                for (int j = 0; j < split3.length; j++) {
                    if (split3[j].equals("-1")) continue;
                    // Group two never repeats registration days or total orders; those rows appear
                    // once, from group one.
                    if (j == 0 || j == 1) continue;
                    String result2 = judgeCondition(j, resultBean, split3[j]);
                    String head = getHeadStr(j, split3[j], type1[j]);
                    SecTaskEntity taskEntity = new SecTaskEntity(head, split3[j], 0, judgeCondition(j, resultBean, split3[j]));
                    lists2.add(taskEntity);
                    if (!result2.equals("已达标")) {
                        ggTaskAdopt = false;
                    }
                }
                // Insertions go in index order. With lens 5, group one fills 0–4; the any-group
                // header lands at 2 and the group one title at 3, pushing group one's last row to
                // 6, so the group two title at lens+2 = 7 follows it. The first two group-one rows
                // stay above the header.
                lists2.add(2, new SecTaskEntity("完成以下任意一组", "", 2, ""));
                lists2.add(3, new SecTaskEntity("第一组", "", 3, ""));
                lists2.add(2 + 1 + lens - 1, new SecTaskEntity("第二组", "", 3, ""));
            } else {
                String[] split = rule2.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals("-1")) continue;  // 没有此项条件
                    result = judgeCondition(i, resultBean, split[i]);
                    String head = getHeadStr(i, split[i], type1[i]);
                    SecTaskEntity item = new SecTaskEntity(head, split[i], 0, judgeCondition(i, resultBean, split[i]));
                    lists2.add(item);
                    if (!result.equals("已达标")) {
                        ggTaskAdopt = false;
                    }
                }
            }
            return lists2;
        } catch (Exception e) {
            return new ArrayList<>();

        }

    }

    /**
     * Judges one rule field by its index against the record: it returns 已达标 when the actual value
     * reaches the threshold, otherwise the actual value with its unit, and an empty string for
     * indexes outside 0–6. A non-numeric threshold makes parseInt throw, which the builders' catch
     * turns into an empty list.
     */
    private String judgeCondition(int i, NewUserLevelBean.ResultBean bean, String ruleDate) {
        String result = "";
        if (i == 0) { //注册时间
            result = "已达标";
            if (Integer.parseInt(ruleDate) > bean.getRegDay()) {
                result = bean.getRegDay() + "天";
            }
        } else if (i == 1) { //总接单数
            result = "已达标";
            if (Integer.parseInt(ruleDate) > bean.getAcceptCount()) {
                result = bean.getAcceptCount() + "单";
            }
        } else if (i == 2) { //已结算订单数
            result = "已达标";
            if (Integer.parseInt(ruleDate) > bean.getSettleCount()) {
                result = bean.getSettleCount() + "单";
            }
        } else if (i == 3) { // 本周期内结算率

            // The rate is truncated to a whole percent; 3 of 4 gives 75, so a threshold of 80
            // returns 75% and a threshold of 75 returns 已达标.
            float v = (bean.getSettleCount() == 0 || bean.getToalCount() == 0) ? 0 : (float) bean.getSettleCount() / bean.getToalCount() * 100;


            result = "已达标";
            if (Integer.parseInt(ruleDate) > (int) v) {
                result = ((int) v) + "%";
            }
        } else if (i == 4) { // 结算金额

            result = "已达标";
            // The int threshold is compared with the decimal balance; threshold 100 with a balance
            // of 99.5 returns 99.5元.
            if (Integer.parseInt(ruleDate) > bean.getSettleBal()) {
                result = bean.getSettleBal() + "元";
            }
        } else if (i == 5) { //发单者订单结算数

            result = "已达标";
            if (Integer.parseInt(ruleDate) > bean.getRecommendPubCount()) {
                result = bean.getRecommendPubCount() + "单";
            }
        } else if (i == 6) { // 自动接单 ex;使用自动接单接手2单


            result = "已达标";
            if (Integer.parseInt(ruleDate) > bean.getAutomaticAcceptCount()) {
                result = bean.getAutomaticAcceptCount() + "单";
            }
        } else
            result = "";


        return result;
    }

    // 条件标题 + 条件值 + 单位
    private String getHeadStr(int i, String split2, String s) {
        // Joins title, threshold and unit by field index; i 3 with "80" and the rate title gives
        // that title followed by 80%. Indexes outside 0–6 give an empty string.
        return i == 0 ? s + split2 + "天"
                : i == 1 ? s + split2 + "单"
                : i == 2 ? s + split2 + "单"
                : i == 3 ? s + split2 + "%"
                : i == 4 ? s + split2 + "元"
                : i == 5 ? s + split2 + "单"
                : i == 6 ? s + split2 + "单" : "";
    }

    /**
     * Set by the QQ and WEIXIN clicks so permission_result knows which share to finish; any value
     * other than QQ finishes as WEIXIN.
     */
    private SHARE_MEDIA platform;
    /**
     * Created in initView with the support fragment manager; both image shares and the permission
     * callback use it.
     */
    private ShareUtil shareUtil;

    /**
     * Click handler for the view ids listed in the annotation; the body dispatches by comparing
     * view.getId() with R.id values.
     */
    @Event({2131363965, 2131363621, 2131365319, 2131366143, 2131363209, 2131363333, 2131363314, 2131367741, 2131363741,
            2131363962, 2131367727, 2131364997, 2131365294, 2131365575, 2131365576, 2131365678, 2131364978})
    private void onClick1(View view) {
        // The first few branches return early; ll_score opens the score popup and then falls into
        // the later chain, where no branch matches it.
        if (view.getId() == R.id.rl_crorl) {
            startActivity(new Intent(this, CrossPlatformActivity.class).putExtra("imageUrl", "" + psImageurl));
            return;
        }
        if (view.getId() == R.id.txt_share) {
            applyBlur();
            acceptShare();
            return;
        }
        if (view.getId() == R.id.stat_iv) {
            startccrequst();
            return;
        }
        // select1 alternates 0 and 2 so each tap re-renders the progressive tab; select2 always
        // passes 1, so repeated taps on it are ignored. Both wait until a tab has rendered.
        if (view.getId() == R.id.select1) {
            if (resultBean != null)
                swtichselec(selectindex == 0 ? 2 : 0);
            return;
        } else if (view.getId() == R.id.select2) {
            if (resultBean != null)
                swtichselec(1);
            return;
        } else if (view.getId() == R.id.ll_score) {
            ScoreRecordPopup.showPop("" + GameID, "" + Util.getUserId(), GameName).show(getSupportFragmentManager(), "");
        }
        // Closing the share panel also hides the blur overlay through ShareAnimation(false), and
        // an analytics event is logged.
        if (view.getId() == R.id.tv_cancel || view.getId() == R.id.rl_share_other) {
            ShareAnimation(false);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_317");

        } else if (view.getId() == R.id.iv_qq) {
            // The tap is reported to the server first; without storage read permission the
            // permission flow runs, and permission_result finishes the share once it reports back.
            ShareOrderClick(1);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_318");
            platform = SHARE_MEDIA.QQ;
            if (PermissionsChecker.build().setContext(this).lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, ActingTrainingLevelAc.class.getSimpleName());
            } else {
                // Saves rl_share_img as an image and shares it, handing over compositeDisposable
                // from the base class.
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, rl_share_img, null, 1);
            }

        } else if (view.getId() == R.id.iv_wx) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_319");
            ShareOrderClick(2);
            platform = SHARE_MEDIA.WEIXIN;
            if (PermissionsChecker.build().setContext(this).lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, ActingTrainingLevelAc.class.getSimpleName());
            } else {
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, rl_share_img, null, 1);
            }
        } else if (view.getId() == R.id.iv_url) {
            // The link option copies a share key to the clipboard through ShareOrderV2 instead of
            // sharing an image.
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_320");
            ShareOrderClick(4);
            ShareOrderV2();
        } else if (view.getId() == R.id.ll_back) {


            onBackPressed();
        } else if (view.getId() == R.id.rl_delelt) {
            rl_hint.setVisibility(View.GONE);
        } else if (view.getId() == R.id.txt_see_details) {
            // Opens the weekly order list with GameID and the current resultBean.
            startActivity(new Intent(this, ThisWeekOrderListAc.class).putExtra("GameID", GameID).putExtra("bean", resultBean));

        } else if (view.getId() == R.id.ll_game_click) {
            // loadDataSuc 1 means the list is ready, so the picker opens now; otherwise the state
            // becomes 2 and a reload starts, and getGameMenuData opens the picker when the list
            // arrives.
            if (loadDataSuc == 1) {
                showGamePop();
            } else {
                loadDataSuc = 2;
                getGameZoneServerList();
            }
        } else if (view.getId() == R.id.rl_rz_dls) {//每日抢礼券

            startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("每日抢大额神券", "https://coupon.example/chinaesagaticketaward.html?entertype=3")));
        } else if (view.getId() == R.id.ll_rz_state) {
            // The web page query carries the current PowerLevel and user id; the tap does nothing
            // until a tab has rendered.
            if (resultBean != null) {
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("高手认证群", "https://m.portal.example/#/pages/person/userLevel/expertCertificationGroup?PowerLevel=" + resultBean.getPowerLevel() + "&UserId=" + Util.getUserId() + "")));

            }
        } else if (view.getId() == R.id.rl_rz_state) {// 每日抢大额神劵
            startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("每日抢大额神券", "https://coupon.example/chinaesagaticketaward.html?entertype=3")));
        }
    }


    private void startccrequst() {
        // Starts the sprint from the stat_iv button: it shows a loader and sends UserID, GameID
        // and a seconds timestamp, and GetHttp1 handles the reply.
        Util.showDialog(getSupportFragmentManager());
        String[] type = new String[]{"UserID", "GameID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId() + "");
        list.add(GameID);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "share/InserUserLevelSprint", type, list);
    }

    public void GetHttp1(int type, String Url, String[] mkey, List<String> mlist) {
        // Runs the request on an IO thread and handles it on the main thread, bound to DESTROY so
        // no callback runs after the activity is destroyed. ReturnCode 1 toasts success and
        // reloads the level so the new sprint status shows; any other code toasts the server
        // Message. An empty body or an error only dismisses the loader.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Url, mkey, mlist)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        Util.dismissLoading();
                        if (json.isEmpty()) {
                            return;
                        } else {
                            try {
                                JSONObject jb = null;

                                jb = new JSONObject(json);
                                if (jb.getInt("ReturnCode") == 1) {
                                    ToastUtils.showShort("开启成功");
                                    NewUserLevel(GameID);

                                } else {
                                    ToastUtils.showShort(jb.optString("Message") + "");
                                }
                            } catch (JSONException e) {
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
     * Receives the permission outcome posted with this tag; events meant for other screens are
     * filtered out by the simple class name. Recode 1 finishes the share for the remembered
     * platform, and any other value toasts a failure.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        if (!permissionResult.getTag().equals(ActingTrainingLevelAc.class.getSimpleName()))
            return;

        if (permissionResult.getPermissions_recode() == 1) {
            if (platform == SHARE_MEDIA.QQ)
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.QQ, rl_share_img, null, 1);
            else
                shareUtil.viewSaveToImage(compositeDisposable, SHARE_MEDIA.WEIXIN, rl_share_img, null, 1);
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }

    }


    private List<GameZoneServerListBean> gameZoneServerList;
    private GamePopwindow gamePop;

    private void showGamePop() {
        // Opens the picker over gameZoneServerList. Item type 1 reads the game at position from
        // the history list and 2 from the popular list, while any other type carries the game
        // itself; the id must parse as an int. The choice updates GameName, the title and GameID,
        // then reloads the level.
        ComGameScreenDialog.bulid().setGameList(this.gameZoneServerList).setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity itemEntity, int position) {
                int gameId;
                String gamename;
                if (itemEntity.getmItemType() == 1) {
                    gamename = itemEntity.getmHisList().get(position).getName();
                    String id = itemEntity.getmHisList().get(position).getGameID();
                    gameId = Integer.parseInt(id);
                } else if (itemEntity.getmItemType() == 2) {
                    gamename = itemEntity.getmPopularList().get(position).getName();
                    String id = itemEntity.getmPopularList().get(position).getGameID();
                    gameId = Integer.parseInt(id);
                } else {
                    gamename = itemEntity.getValue();
                    String id = itemEntity.getmGameID();
                    gameId = Integer.parseInt(id);
                }
                GameName = gamename;
                ActingTrainingLevelAc.this.txt_game.setText(gamename);
                GameID = gameId + "";
                NewUserLevel(GameID);

            }
        }).show(getAppFragmentManager(), "");
    }

    private List<MenuBean> menuBeanList = new ArrayList<>();

    /**
     * Pairs games that have a PG list with those that do not, appending one of each per step and
     * padding the shorter side with empty MenuBean entries. Example: two PG games and one other
     * give PG0, other0, PG1, empty.
     */
    private int addMenuData(List<GameZoneServerListBean> gameZoneServerListBean) {
        List<GameZoneServerListBean> pgList = new ArrayList<>();
        List<GameZoneServerListBean> smList = new ArrayList<>();
        for (GameZoneServerListBean bean : gameZoneServerListBean) {
            if (bean.getPGList() != null) {
                pgList.add(bean);
            } else {
                smList.add(bean);
            }
        }
        int pgSize = pgList.size();
        int smSize = smList.size();
        int max = pgSize > smSize ? pgSize : smSize;
        for (int i = 0; i < max; i++) {
            if (i < pgSize) {
                menuBeanList.add(setMenuBean(pgList.get(i)));
            } else {
                menuBeanList.add(new MenuBean());
            }

            if (i < smSize) {
                menuBeanList.add(setMenuBean(smList.get(i)));
            } else {
                menuBeanList.add(new MenuBean());
            }

            // After each pair, entry i counted from the start of the list is checked for game id
            // "107" and moved to the front.
            if (menuBeanList.get(i).getGameId().equals("107")) {
                menuBeanList.add(0, menuBeanList.remove(i));
            }
        }
        // Returns 1 whatever the input.
        return 1;
    }

    private MenuBean setMenuBean(GameZoneServerListBean gmeZoneServerListBean) {
        MenuBean menuBean = new MenuBean();
        menuBean.setName(gmeZoneServerListBean.getGameName());
        menuBean.setGameId(gmeZoneServerListBean.getGameID() + "");
        return menuBean;
    }

    private void getGameZoneServerList() {

        // Reads the cached game list JSON from SPHelper, parses it on an IO thread and stores it
        // on the main thread; a parse error reaches the empty onError and leaves both the list and
        // loadDataSuc unchanged.
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String gameZoneServerLists) throws Exception {
                        return GsonTools.fromJsonArray(gameZoneServerLists, GameZoneServerListBean.class);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                //回到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> result) {

                        // Only a non-empty list replaces the current one and moves loadDataSuc on.
                        if (result != null && result.size() > 0) {
                            gameZoneServerList = result;
                            getGameMenuData(gameZoneServerList);
                        }
                    }
                });
    }

    /**
     * 0 before the list loads, 1 once it is ready, 2 while a picker tap waits for the list.
     */
    int loadDataSuc = 0;//标识是否加载完数据

    private void getGameMenuData(List<GameZoneServerListBean> gameZoneServerList) {
        // A waiting tap opens the picker as soon as the list arrives; the state stays 2
        // afterwards, so each later picker tap reloads the cache before the picker opens.
        if (loadDataSuc == 2) {
            //已点击选择游戏，加载完成后直接弹出
            showGamePop();
        } else {
            loadDataSuc = 1;
        }
    }


    private void NewUserLevel(String GameID) {
        // Resets the sprint controls to the progressive defaults before the request, so a game
        // without sprint data shows none of the previous game's sprint controls.
        select2.setVisibility(View.GONE);
        stat_iv.setVisibility(View.GONE);
        textv1.setVisibility(View.GONE);
        tvUpWeek.setVisibility(View.VISIBLE);
        String[] type = new String[]{"UserID", "GameID", "Version", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId() + "");
        list.add(GameID);
        list.add("1.0");
        // TimeStamp is the current time in seconds, as in the other requests here.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(0, "share/NewUserLevelV2", type, list);

    }

    public void GetHttp(int type, String Url, String[] mkey, List<String> mlist) {
        // Shows a loader and runs the request on the same thread setup as GetHttp1; a ReturnCode 1
        // reply goes to setPageDatas, and any other code is dropped once the loader is dismissed.
        Util.showDialog(getSupportFragmentManager());
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Url, mkey, mlist)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        Util.dismissLoading();
                        if (json.isEmpty()) {
                            return;
                        } else {
                            NewUserLevelBean userlevelBean = GsonTools.changeGsonToBean(json, NewUserLevelBean.class);

                            if (userlevelBean.getReturnCode() == 1) {
                                setPageDatas(userlevelBean);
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


    private void getPlatformSettleInfo() {
        List<String> mlist = new ArrayList<>();
        mlist.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        String[] mkey = {"TimeStamp"};
        // Asks whether the settlement rules entry should show: SwitchNum "1" stores ImageUrl and
        // shows rl_crorl, any other value hides it. A body without Result throws JSONException and
        // leaves the entry as it was.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("WeChat/GetPlatformSettleInfo", mkey, mlist)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject j = new JSONObject(s);
                            JSONObject j1 = j.getJSONObject("Result");
                            String switchNum = j1.getString("SwitchNum");
                            if ("1".equals(switchNum)) {
                                psImageurl = j1.getString("ImageUrl"); // 平台结算规则
                                rl_crorl.setVisibility(View.VISIBLE);
                            } else {
                                rl_crorl.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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


    private void getUserInfoList() {

        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId() + "");
        list.add("" + Util.getUserId() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        String[] keys = {"UserID", "LoginUserID", "TimeStamp"};

        // UserID and LoginUserID both carry the current user id; a ReturnCode 1 reply with at
        // least one result fills the share card from the first.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("revision/UserInfo1", keys, list)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        AcceptUserBean acceptUserBean = GsonTools.changeGsonToBean(s, AcceptUserBean.class);
                        if (acceptUserBean.getReturnCode() == 1 && acceptUserBean.getResult() != null && acceptUserBean.getResult().size() > 0) {
                            AcceptUserBean.ResultBean resultBean = acceptUserBean.getResult().get(0);
                            setShareView(resultBean);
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

    public void ShareOrderV2() {
        // Requests a share link and copies a key built from it to the clipboard. onSuccess only
        // stores the body and the work happens in onFinished, which runs after success or error,
        // so hasError keeps a failed request from being parsed.
        Util.showDialog(getAppFragmentManager());
        Http.getShareOrderV2("", 3, new Callback.CommonCallback<String>() {

            // Fields on the callback object carry the body and the error flag from onSuccess and
            // onError to onFinished.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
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
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ReturnCode is read as a string, so a numeric 1 and the text "1" both
                        // pass.
                        if (!object.isNull("ReturnCode") && object.getString("ReturnCode").equals("1")) {
                            if (object.getJSONArray("Result").length() > 0) {
                                ShareOrderBean shareOrderBean = GsonTools.changeGsonToBean(object.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                String link = shareOrderBean.getLink();

                                // The copied key is the link's last path segment, wrapped between
                                // the two Html.fromHtml("&yen") pieces with "*!*" after the first.
                                // A link without "/" gives lastIndexOf -1, so the whole link is
                                // used.
                                String key = Html.fromHtml("&yen") + "*!*" + link.substring(link.lastIndexOf("/") + 1) + Html.fromHtml("&yen").toString();
                                LogUtil.e("key" + key);
                                Util.setClipboard(MyApplication.getContext(), key);
                                ToastUtils.showShort("复制成功");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void ShareOrderClick(int type) {

        // Reports which share target was tapped (1, 2 or 4 from onClick1); the reply is ignored.
        Http.ShareOrderLinkClickV2(3, type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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

    private void acceptShare() {
        // Opens the share panel with its appear animations; callers prepare the blurred overlay
        // first.
        ShareAnimation(true);
    }

    private void setShareView(AcceptUserBean.ResultBean resultBean) {
        // Fills the share card from the profile: name, contact, avatar, and the level text and
        // banner image by PowerLevel, where any value other than 2 or 3 counts as level 1. It then
        // requests the QR code.
        int powerLevel = resultBean.getPowerLevel();

        txt_name.setText(resultBean.getNickName());
        txt_qq.setText("联系QQ：" + resultBean.getQQ());
        ImageLoader.getInstance().displayImage(resultBean.getIconUrl(), iv_share_user);
        iv_dls.setVisibility(resultBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
        String level = powerLevel == 1 ? "初级代练" : powerLevel == 2 ? "中级代练" : powerLevel == 3 ? "高级代练" : "初级代练";

        iv_top.setImageResource(powerLevel == 1 ? R.mipmap.bg_accept_code1 : powerLevel == 2 ? R.mipmap.bg_accept_code2 : powerLevel == 3 ? R.mipmap.bg_accept_code3 : R.mipmap.bg_accept_code1);
        txt_count.setText("加入星途 " + resultBean.getDiffDate() + "天，共接手 " + resultBean.getAcceptCount() + "个订单");
        txt_level.setText(resultBean.getGame() + " " + level);

        md5EnstrUrl();

        // A score above 0 shows ll_score with its value, a non-numeric score hides it, and an
        // empty score leaves it as it was.
        if (!TextUtils.isEmpty(resultBean.getScore())) {
            try {
                if (Integer.parseInt(resultBean.getScore()) > 0) {
                    ll_score.setVisibility(View.VISIBLE);
                    txt_user_scroe.setText("评分" + resultBean.getScore());
                } else {
                    ll_score.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ll_score.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打开关闭分享动画
     *
     * @param isAnimation
     */
    private void ShareAnimation(boolean isAnimation) {
        // Closing also hides the overlay and clears its tint; opening leaves the overlay to
        // applyBlur.
        if (!isAnimation) {
            iv_blus.setVisibility(View.GONE);
            iv_blus.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // Animations are attached before the visibility changes so they play with the show or
        // hide.
        rl_share.setAnimation(isAnimation ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        rl_share_img.setAnimation(isAnimation ? AnimationUtil.appearAniation() : AnimationUtil.disappearAniation());
        rl_share.setVisibility(isAnimation ? View.VISIBLE : View.GONE);
        rl_share_img.setVisibility(isAnimation ? View.VISIBLE : View.GONE);
        rl_share_other.setVisibility(isAnimation ? View.VISIBLE : View.GONE);

    }

    /**
     * 实现高斯模糊
     */
    private void applyBlur() {
        // The translucent dark tint shows right away, before the blurred screenshot is set on the
        // same view.
        iv_blus.setBackgroundColor(Color.parseColor("#8006070A"));
        iv_blus.setAnimation(AnimationUtil.appearAniation());
        iv_blus.setVisibility(View.VISIBLE);
        iv_blus.invalidate();

        View decorView = getWindow().getDecorView();
        //允许当前窗口保存缓存信息，两次getDrawingCache()获取的bitmap是同一个
        decorView.setDrawingCacheEnabled(true);
        // Captures the whole window, status bar included, as a bitmap.
        decorView.buildDrawingCache(true);

        // 获取当前窗口快照，相当于截屏
        Bitmap bmp = decorView.getDrawingCache();

        // 去掉状态栏，Rect是结构体，四个属性值，left,top,right,bottom,这里去掉顶部状态栏
        int otherHeight = getOtherHeight();
        // The height of the area above the content is cut off so the template matches the content
        // area; a 1920 px capture with 72 px above gives an 1848 px tall template.
        Bitmap blurTemplate = Bitmap.createBitmap(bmp, 0, otherHeight, bmp.getWidth(), bmp.getHeight() - otherHeight);

        // 设置模板图片模糊，显示在iv_blur上
        blur(blurTemplate, iv_blus);
    }


    /**
     * 图像模糊处理
     *
     * @param bkg  传入的模板图片
     * @param view 显示在的控件
     */
    private void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();
        // The template is drawn at 1/20 scale and blurred with radius 1, and the small bitmap is
        // stretched back as the view background; a 1080 by 1848 view gives a 54 by 92 overlay. The
        // view must already be measured, since a zero size makes createBitmap throw.
        float scaleFactor = 20;
        float radius = 1;

        // 创建用于显示模糊效果的位图
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor),
                (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);

        // 将背景图片画在overlay上
        Canvas canvas = new Canvas(overlay);
        // Shifting by the view's position lines up the part of the template under the view with
        // the overlay origin.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);

        // 设置位图过滤
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        // 使用FastBlur进行模糊操作
        Bitmap fastBlurBitmap = FastBlur.doBlur(overlay, (int) radius, true);
        // View.setBackground exists from API 16 on, so older devices keep only the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(new BitmapDrawable(getResources(), fastBlurBitmap));
        }

        long endMs = System.currentTimeMillis();
        // Logs how long the blur took, in milliseconds.
        LogUtil.e("blur time:" + (endMs - startMs));
    }


    /***************
     * 获取窗口顶部高度，在预留空间超过状态栏高度需要添加这个计算
     *****************/
    private int getOtherHeight() {
        // 控件顶部与手机顶部偏移量 = 状态栏 + 标题栏 高
        Rect frame = new Rect();
        // 获取当前窗口的视图范围，保存到frame中
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // 状态栏高度 = 窗口视图顶部 - 窗口顶部
        int statusBarHeight = frame.top;
        // 标题栏高度 = 预留空间顶部 - 窗口视图顶部
        int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // The sum equals contentViewTop; a 72 px status bar with content starting at 72 px gives a
        // title height of 0 and returns 72.
        int titleBarHeight = contentViewTop - statusBarHeight;

        return statusBarHeight + titleBarHeight;
    }


    // 代练师二维码
    private void md5EnstrUrl() {
        // Asks the server to encode the user id with the "~!~" separator; a ReturnCode 1 reply
        // with a non-empty Message becomes a 220 by 220 QR code with the default logo at 0.2
        // scale.
        List<String> list = new ArrayList<>();
        String[] keys = {"UserID", "Separator", "TimeStamp"};
        list.clear();
        list.add("" + Util.getUserId() + "");
        list.add("~!~");    // 分隔符
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("revision/MD5EnStr", keys, list)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jb = new JSONObject(s);

                            if (jb.getInt("ReturnCode") == 1 && !TextUtils.isEmpty(jb.getString("Message"))) {
                                Bitmap bmp = CreatQR.createQRCodeBitmap(jb.getString("Message"), 220, 220, "UTF-8",
                                        "H", "1", Color.BLACK, Color.WHITE,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.bg_dlt_default), 0.2F);
                                iv_qr_code.setImageBitmap(bmp);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    private void GetUserGameCertificationInfo() {
        LinkedHashMap<String, Object> mp = new LinkedHashMap<>();
        mp.put("UserId", Util.getUserId() + "");
        mp.put("GameID", GameID + "");
        // Uses the other HTTP helper, which reports back through complete() or error() on this
        // activity with the action name, so the reply is matched by action there.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mp, ObsResultBean.build().setAction("share/GetUserGameCertificationInfo"));
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        // The action name maps to a type through a hashCode switch confirmed by equals; only the
        // certification action is handled, and any exception is swallowed.
        try {
            String action = obsResultBean.getAction();
            int actionType = -1;
            switch (action.hashCode()) {
                case -642331323:
                    if (action.equals("share/GetUserGameCertificationInfo")) {
                        actionType = 0;
                    }
                    break;
            }
            switch (actionType) {
                case 0:
                    UserGameCertificationListModel model = GsonTools.changeGsonToBean(obsResultBean.getResult(), UserGameCertificationListModel.class);
                    // A success code with a non-empty list shows ll_rz_task and its rows, while a
                    // failure code or an empty list hides it; a null list throws into the catch
                    // and leaves the section as it was.
                    if (model.getReturnCode() == 1 && !model.getResult().isEmpty()) {
                        ll_rz_task.setVisibility(View.VISIBLE);
                        rzList = model.getResult();
                        rzAapter.setLists(rzList, null);

                    } else {
                        ll_rz_task.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @ViewInject(R.id.ll_rz_task)
    LinearLayout ll_rz_task;

    @ViewInject(R.id.rz_text1)
    TextView rz_text1;

    @ViewInject(R.id.rz_recyclerview)
    RecyclerView rz_recyclerview;


    // 认证任务列表
    RwSecTaskAdapter rzAapter;
    List<UserGameCertificationListModel.ResultDTO> rzList;


    /**
     * Failed requests change nothing; the certification section keeps its previous state.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    /**
     * Last-week button; NewUserLevel and the progressive tab show it, and the sprint tab hides it.
     */
    @ViewInject(R.id.tv_up_week)
    TextView tvUpWeek;


}
