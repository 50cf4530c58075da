/*
 * Shows and edits a user's order-taking settings, and sends each change back to the server.
 * Startup runs as a chain: processLogic reads the cached game list, then getUserSet loads the
 * saved settings into fields and views. getGameList then builds index-aligned game ID, name and
 * level lists, and getUserLevels fills in the user's level for each game before setPageView shows
 * the game-dependent rows. After that, switches, pickers and dialogs write into the same fields
 * and call UpdateSetting, which posts the whole set of fields each time. The invite-boss switch
 * uses its own request, and the QQ and signature edits come back through the "UpdateList" event.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.suke.widget.SwitchButton;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.pop.HeroScreenPopup;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserLevelBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.AutoReplyPopup;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.NewSetSexDialog;
import io.dcloud.H514D19D6.activity.user.account.AutographActivity;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.adapter.GameDeviceAdapter;
import io.dcloud.H514D19D6.bean.GameDeviceData;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
 * 接单码
 */

@ContentView(R.layout.actiivty_accept_set)
public class AcceptSetActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * The six switches share onCheckedChangeListener, which is attached only in getGameList, after
     * the first load of saved settings has already been applied to them.
     */
    @ViewInject(R.id.switch_button)
    SwitchButton switchButton;//高级代练特权开关
    @ViewInject(R.id.qq_switch_button)
    SwitchButton qq_switch_button;//是否显示qq号
    @ViewInject(R.id.Preferred_switch)
    SwitchButton Preferred_switch;//优选接单
    @ViewInject(R.id.zhiding_switch_button)
    SwitchButton zhiding_switch_button;//发单按钮是否隐藏
    @ViewInject(R.id.showkill_switch)
    SwitchButton showkill_switch;//杀手推荐列表是否显示
    @ViewInject(R.id.fdz_switch)
    SwitchButton fdz_switch;//邀请老板下单开关


    @ViewInject(R.id.ll_game_set)
    LinearLayout ll_game_set;//游戏相关设置
    @ViewInject(R.id.ll_senior)
    LinearLayout ll_senior;//高级功能
    @ViewInject(R.id.ll_auto_reply)
    LinearLayout ll_auto_reply;//自动回复

    @ViewInject(R.id.tv_set)
    TextView tv_set;//性别
    @ViewInject(R.id.tv_game)
    TextView tvGame;
    @ViewInject(R.id.tv_hero)
    TextView tv_hero;
    @ViewInject(R.id.tv_pos)
    TextView tv_pos;
    @ViewInject(R.id.tv_device)
    TextView tvDevice;
    @ViewInject(R.id.tv_order_type)
    TextView tv_order_type;
    @ViewInject(R.id.tv_sign)
    TextView tv_sign;
    @ViewInject(R.id.tv_qq)
    TextView tv_qq;
    @ViewInject(R.id.tv_open_notice)
    TextView tv_open_notice;
    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @ViewInject(R.id.rl_Preferred)
    RelativeLayout rl_Preferred;
    @ViewInject(R.id.rl_showin_killlist)
    RelativeLayout rl_showin_killlist;
    @ViewInject(R.id.rl_check_ordertype)
    RelativeLayout rl_check_ordertype;
    @ViewInject(R.id.rl_showin_fdz)
    RelativeLayout rl_showin_fdz;

    @ViewInject(R.id.rl_device)
    RelativeLayout rlDevice;

    @ViewInject(R.id.txt_kill_hint)
    TextView txt_kill_hint;
    @ViewInject(R.id.tv_reply1)
    TextView tv_reply1;
    @ViewInject(R.id.tv_reply2)
    TextView tv_reply2;
    @ViewInject(R.id.tv_reply3)
    TextView tv_reply3;
    /**
     * Created on first use in showReplyDialog and reused for every later opening.
     */
    private AutoReplyPopup replyPopup;
    /**
     * Profile read once in initView; here it only supplies the starting QQ and signature texts.
     */
    private UserInfoListBean userInfoList;

    /**
     * Passed to initOptionPicker but never assigned in this class, so it stays null.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * letters and sortList1 are filled by getNewHeroList's mapping on a background thread and read
     * in its onNext on the main thread, which runs after the mapping has finished.
     */
    private List<HeroEntity> letters;//首字母索引
    List<ItemHeroEntity> sortList1;//英雄条目
    /**
     * Hero names for the current game, set by a successful GameHeroes response; getNewHeroList
     * does nothing while this is null or empty.
     */
    private List<String> heroList;//英雄列表
    private List<String> zone;//设备
    /**
     * Raw zone string from the loaded settings, with entries separated by "|".
     */
    private String zone1;
    /**
     * Rebuilt empty on each getZone call and filled from the response before the device dialog
     * opens.
     */
    private List<String> gameDeviceList2;//设备二级列表
    private StringBuffer sb2;//多设备组合

    /**
     * Last loaded settings record. UpdateSetting sends nothing while it is null, and the sex value
     * is read from and written to it rather than to a field of its own.
     */
    private UserSetBean.ResultBean resultBeanc;
    /**
     * Relative request paths; userLevelArrayKeys serves both the UserLevel and the Setting GET
     * requests, which take the same two parameters.
     */
    private String UserLevel = "revision/" + "UserLevel";
    private String Setting = "revision/" + "Setting";

    private String UpdateSetting = "revision/" + "UpdateSettingNew";
    private String[] userLevelArrayKeys = {"UserID", "TimeStamp"};
    /**
     * Keys pair with updateSettingValues by position, so UpdateSetting must add its 17 values in
     * exactly this order. The IsPreferred field goes out under "IsGoodPrice", the same name it is
     * loaded from in getUserSet.
     */
    private String[] UpdateSettingArrayKeys = {"UserID", "GameID", "IsPub", "IsRecommendedPrice", "IsCloseQQ", "IsCloseBtn", "IsGoodPrice", "IsHighShow", "EwmUrl", "Heroes", "Position", "Zone", "AutoReply1", "AutoReply2", "AutoReply3", "Sex", "TimeStamp"};
    private List<String> userLevelValues = new ArrayList<>();
    private List<String> updateSettingValues = new ArrayList<>();

    /**
     * gameIDList, gameNameList and gameLevelList are parallel: index i describes the i-th entry of
     * gameZoneServerList, and the game picker uses one index to read all three.
     */
    private List<GameZoneServerListBean> gameZoneServerList = new ArrayList<>();//本地游戏区服集合
    private List<String> gameNameList = new ArrayList<>();//游戏名集合
    private List<Integer> gameIDList = new ArrayList<>();
    private List<String> gameLevelList = new ArrayList<>();//游戏等级
    private List<String> orderTypeList = new ArrayList<>();
    /**
     * Picker row 0 maps to IsPub 1 and row 1 to IsPub 0, as done in setOptionsValues.
     */
    private String[] arrayType = {"代练", "陪练"};

    /**
     * Starting game until getUserSet replaces it with the saved one; 107, 100, 156 and 124 are the
     * IDs for which setPageView shows the order type and privilege switch.
     */
    private Integer GameID = 107;
    private int gameNamePos = 0;
    private int orderTypePos = 0;

    /**
     * 1 while the game picker is open and 2 for the order-type picker; setOptionsValues uses it to
     * decide what the chosen row means.
     */
    private int PickerType = 1;
    /**
     * 3, 2 or 1, taken from the level strings "高级", "中级" and anything else; only 3 shows the
     * ll_senior section.
     */
    private int PowerLevel = 1;
    private int IsRecommendedPrice = 0;//是否开启代练特权接单  0:不允许，1:允许
    private int IsCloseQQ = 0;//是否隐藏QQ 0:显示,1:隐藏
    private int IsCloseBtn = 0;//是否隐藏一键发布按钮 0:显示,1:隐藏
    private int IsPreferred = 0;//是否仅显示优选订单 0:开,1:关
    private int IsHighShow = 0;//是否显示杀手推荐接单列表 0:不显示,1:显示
    private int InviteBossOnOff = 0;//邀请老板开关
    private int IsPub = 1;//订单类型
    private String EwmUrl = "";//接单码
    private String Heroes = "";//擅长英雄(多个英雄逗号分隔)
    private String Position = "";//擅长位置
    /**
     * Games 100 and 156 read and write lolHeroes and lolPosition, game 107 uses Heroes and
     * Position, and any other game sends empty strings for both.
     */
    private String lolHeroes = "";//擅长英雄(多个英雄逗号分隔)
    private String lolPosition = "";//擅长位置
    private String AutoReply1 = "";
    private String AutoReply2 = "";
    private String AutoReply3 = "";
    /**
     * Copies taken just before a reply edit, so a rejected or failed update can restore the
     * previous three replies.
     */
    private String oldAutoReply1 = "";
    private String oldAutoReply2 = "";
    private String oldAutoReply3 = "";
    private int IsGaoShou = 0;//是否是高手(是:1,否:0)
    private int IsStudio = 0;//是否是工作室(是:1,否:0)
    /**
     * Loaded from the same value as IsStudio; getNewHeroList reads it to raise the hero selection
     * limit to 10.
     */
    private int IsStudio1 = 0;//是否是工作室(是:1,否:0)
    private boolean tag = true;

    /**
     * Kept as the strings loaded from the server; setElsePage treats "" and "0" as unset.
     */
    private String MinServerRate = "";//高手推荐订单最小服务费比例
    private String MaxServerRate = "";//高手推荐订单最大服务费比例


    @Override
    protected void setListener() {

    }

    /**
     * Unregistering pairs with the register in initView, so UpdateList stops receiving events once
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what lets UpdateList receive posts tagged "UpdateList".
        EventBus.getDefault().register(this);
        title.setText("设置");
        userInfoList = Util.getUserInfoList();
        // Only a starting value: getUserSet overwrites EwmUrl from the server record in the same
        // step that sets resultBeanc, and UpdateSetting sends nothing before that.
        EwmUrl = getIntent().getStringExtra("EwmUrl");
        tv_qq.setText(TextUtils.isEmpty(userInfoList.getQQ()) ? "未设置" : userInfoList.getQQ());
        tv_sign.setText(TextUtils.isEmpty(userInfoList.getMySign()) == false ? userInfoList.getMySign() : "未设置");
        // The notification hint appears only on API 19 and above, and only while notifications are
        // off; tapping it runs toOpenNotice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                tv_open_notice.setVisibility(View.VISIBLE);
                Util.setTextColor(tv_open_notice, "立即开启", "#5190FF");
            }
        }

        // Pinyin has to be set up before getNewHeroList converts hero names; the city dictionary
        // is added to the default configuration.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        Util.setTextColor(tv_content, "注意：分享奖励仅发放给分享者，例如朋友A帮您分享名片，通过链接注册的将算入A的团队。推广成果在“我的-邀请好友赚佣金-我的推广”中查看", "#E65050");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Arrays.asList gives a fixed-size view of arrayType, which is enough because the list is
        // only read.
        orderTypeList = Arrays.asList(arrayType);
        // Starts the load chain; the loading dialog opened there is closed by setPageView or by a
        // read error.
        getGameZoneServerList();
    }

    //获取本地游戏列表并获取网络游戏权限
    private void getGameList() {
        // The lists are cleared because this runs again after every successful game switch, when
        // getUserSet(1) reloads the settings.
        gameIDList.clear();
        gameNameList.clear();
        gameLevelList.clear();
        for (GameZoneServerListBean bean :
                gameZoneServerList) {
            gameIDList.add(bean.getGameID());
            gameNameList.add(bean.getGameName());
            // Every game starts at the lowest level, and getUserLevels then overwrites the ones
            // the server reports.
            gameLevelList.add("初级");
            // Keeps the picker's preselected row on the current game; if no entry matches,
            // gameNamePos keeps its previous value.
            if (bean.getGameID() == GameID) {
                gameNamePos = gameZoneServerList.indexOf(bean);
            }

        }
        getUserLevels();
        // On the first load the listeners are attached only after getUserSet has called setChecked
        // with the loaded values; on later reloads the listeners are already in place when those
        // calls happen.
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
        showkill_switch.setOnCheckedChangeListener(onCheckedChangeListener);
        qq_switch_button.setOnCheckedChangeListener(onCheckedChangeListener);
        Preferred_switch.setOnCheckedChangeListener(onCheckedChangeListener);
        zhiding_switch_button.setOnCheckedChangeListener(onCheckedChangeListener);
        fdz_switch.setOnCheckedChangeListener(onCheckedChangeListener);
    }


    //页面显示
    private void setPageView() {
        // Closes the loading dialog opened in getGameZoneServerList; this also runs after every
        // level response and every picker choice.
        Util.dismissLoading();
        //代练
        if (GameID == 107 || GameID == 100 || GameID == 156 || GameID == 124) {
            // For the four listed games the order-type text and privilege switch follow the
            // fields, and game 124 hides the game settings block; other games leave these views as
            // they are. ll_senior is then shown only for PowerLevel 3.
            tv_order_type.setText(IsPub == 1 ? "代练" : "陪练");
            //高级代练特权
            switchButton.setChecked(IsRecommendedPrice == 1 ? true : false);
            //124 隐藏游戏设置
            ll_game_set.setVisibility(GameID == 124 ? View.GONE : View.VISIBLE);
        }
        //如果是高级显示高级功能
        ll_senior.setVisibility(PowerLevel == 3 ? View.VISIBLE : View.GONE);
    }

    //其他界面显示
    private void setElsePage() {
        // Worked cases: Min "5" and Max "5" give "5%"; Min "3" and Max "8" give "3%-8%"; Min ""
        // and Max "8" give "8%"; Min "0" and Max "8" give "0%-8%"; Min "" and Max "0" hide the
        // hint; both "" or both "0" reach the final else and hide it.
        if (!MinServerRate.equals("") && !MaxServerRate.equals("") && !MinServerRate.equals("0") && !MaxServerRate.equals("0") && MaxServerRate.equals(MinServerRate)) {
            txt_kill_hint.setText("  (高手推荐订单额外收取" + MaxServerRate + "%服务费)");
        } else if (!MinServerRate.equals(MaxServerRate)) {
            if (("".equals(MinServerRate) && MaxServerRate.equals("0")) || ("".equals(MaxServerRate) && MinServerRate.equals("0"))) {
                txt_kill_hint.setVisibility(View.GONE);
            } else if ("".equals(MinServerRate)) {
                txt_kill_hint.setText("  (高手推荐订单额外收取" + MaxServerRate + "%服务费)");
            } else if ("".equals(MaxServerRate)) {
                txt_kill_hint.setText("  (高手推荐订单额外收取" + MinServerRate + "%服务费)");
            } else {
                txt_kill_hint.setText("  (高手推荐订单额外收取" + MinServerRate + "%-" + MaxServerRate + "%服务费)");
            }
        } else {
            txt_kill_hint.setVisibility(View.GONE);
        }

        showkill_switch.setChecked(IsHighShow == 1 ? true : false);
        // Only users loaded with IsGaoShou 1 see the recommendation-list switch, and only IsStudio
        // 1 users see the auto-reply rows.
        rl_showin_killlist.setVisibility(IsGaoShou == 1 ? View.VISIBLE : View.GONE);
        ll_auto_reply.setVisibility(IsStudio == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * Reads resultBeanc without a null check, so it may only run after settings have loaded. Both
     * callers meet this: getUserSet calls it after assigning the record, and UpdateSetting's
     * response can only follow a non-null record. An empty reply shows "未设置".
     */
    private void setAutoReply() {
        tv_reply1.setText("".equals(AutoReply1) ? "未设置" : AutoReply1);
        tv_reply2.setText("".equals(AutoReply2) ? "未设置" : AutoReply2);
        tv_reply3.setText("".equals(AutoReply3) ? "未设置" : AutoReply3);
        // Sex 0 shows male, 1 shows female and any other value shows "not set"; the sex dialog
        // callback repeats the same mapping.
        if (resultBeanc.getSex() == 0) {
            tv_set.setText("男生");
        } else if (resultBeanc.getSex() == 1) {
            tv_set.setText("女生");
        } else {
            tv_set.setText("未设置");
        }

    }

    //处理picker选择结果
    private void setOptionsValues(int option1) {
        // option1 is the row chosen in the first column; the level column of the game picker is
        // ignored here.
        if (PickerType == 1) {
            gameNamePos = option1;
            GameID = gameIDList.get(option1);
            // Choosing a different game blanks the device text, so the UpdateSetting(1) below
            // sends an empty zone for the new game.
            if (!tvGame.getText().equals(gameNameList.get(option1))) {
                tvDevice.setText("");
            }
            tvGame.setText(gameNameList.get(option1));
            LogUtil.e("切换游戏:" + tvGame.getText());
            String level = gameLevelList.get(option1);
            // For example, level "中级" gives PowerLevel 2, and setPageView then hides ll_senior.
            PowerLevel = (level.equals("高级") ? 3 : (level.equals("中级") ? 2 : 1));
            setPreferredSwitch();
            // On success, UpdateSetting(1) reloads settings with getUserSet(1) instead of showing
            // a toast, which refills the hero, position and device fields for the new game.
            UpdateSetting(1);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_333");
        } else {
            orderTypePos = option1;
            // Row 0 ("代练") stores IsPub 1 and row 1 stores 0, matching the text that setPageView
            // derives from IsPub.
            IsPub = option1 == 0 ? 1 : 0;
            tv_order_type.setText(orderTypeList.get(option1));
            UpdateSetting(2);
        }
        //设置界面显示
        setPageView();

    }

    /**
     * xUtils binds each listed view ID to this method; every ID listed has a case below.
     */
    @Event(value = {R.id.ll_left, R.id.rl_qq, R.id.rl_sign, R.id.rl_chekgame, R.id.tv_open_notice, R.id.rl_hero, R.id.rl_check_ordertype, R.id.rl_device, R.id.rl_pos, R.id.rl_reply1, R.id.rl_reply2, R.id.rl_reply3, R.id.rl_set})
    private void MyOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_327");
                break;
            //游戏名
            case R.id.rl_chekgame:
                // The picker cannot open before getGameList has filled the lists; until then a tap
                // does nothing.
                if (gameNameList.size() == 0 || gameLevelList.size() == 0) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_326");
                PickerType = 1;
                initOptionPicker(optionsPickerView, gameNameList, gameLevelList, gameNamePos);
                break;
            case R.id.tv_open_notice:
                toOpenNotice();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_328");
                break;
            case R.id.rl_device:
                // Devices are fetched again for the current GameID on each tap, and then shown by
                // showGameDevice.
                getZone(GameID);
                break;
            case R.id.rl_hero:
                // Does nothing until GetHeroDatas has stored a hero list for the current game.
                getNewHeroList();
                break;
            //擅长位置
            case R.id.rl_pos:
                // The lambda's GameID is the string passed back by the dialog and hides the field
                // of the same name. "107" writes Position, and "100" or "156" writes lolPosition.
                // For any other game neither field changes, but the text is still shown and
                // UpdateSetting(8) sends an empty position.
                GoodAtLocationDialog.create(Arrays.asList(getResources().getStringArray(R.array.pos)), GameID + "", 2).setRechargeOnclickListener((pos, GameID) -> {
                    if (GameID.equals("107")) {
                        Position = pos;
                    } else if (GameID.equals("100") || GameID.equals("156"))
                        lolPosition = pos;
                    tv_pos.setText(pos);
                    // The choice is also saved under "jdGame" and "jdPosition", the same keys that
                    // getUserSet writes after a load.
                    SPHelper.putFixedString(this, "jdGame", GameID + "");
                    SPHelper.putFixedString(this, "jdPosition", GameID.equals("100") || GameID.equals("156") ? lolPosition : Position);

                    UpdateSetting(8);
                }).show(getSupportFragmentManager(), "");
                break;
            //联系QQ
            case R.id.rl_qq:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_323");
                // The row's current text is passed as the starting value, so "未设置" is handed over
                // when no QQ is set; the signature row below does the same.
                startActivity(new Intent(this, SetAttributeActivity.class).putExtra("bean", new AccountAttributeBean("联系QQ", "请输入联系QQ", tv_qq.getText().toString(), "联系QQ", 4)));
                break;
            //个性签名
            case R.id.rl_sign:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_324");
                startActivity(new Intent(this, AutographActivity.class).putExtra("bean", new AccountAttributeBean("个性签名", "请输入个性签名",
                        tv_sign.getText().toString(), "个性签名", 6)));
                break;
            case R.id.rl_check_ordertype://点击选择订单类型
                // Shares the game-list guard, so the order-type picker also waits for the load
                // chain even though its own list is fixed.
                if (gameNameList.size() == 0 || gameLevelList.size() == 0) {
                    return;
                }
                PickerType = 2;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_325");
                // A null second list makes initOptionPicker build a single-column picker.
                initOptionPicker(optionsPickerView, orderTypeList, null, orderTypePos);
                break;
            case R.id.rl_reply1:
                showReplyDialog(1);
                break;
            case R.id.rl_reply2:
                showReplyDialog(2);
                break;
            case R.id.rl_reply3:
                showReplyDialog(3);
                break;
            case R.id.rl_set:

                // The callback returns before any request if settings have not loaded or the
                // chosen value equals the current one. Otherwise it stores the new sex in
                // resultBeanc, where UpdateSetting(11) reads it.
                NewSetSexDialog.create().setRechargeOnclickListener(new NewSetSexDialog.RechargeOnclickListener() {
                    @Override
                    public void Recharge(int pos) {
                        if (resultBeanc == null) {
                            return;
                        }
                        if (resultBeanc.getSex() == pos) {
                            return;
                        }
                        resultBeanc.setSex(pos);
                        if (resultBeanc.getSex() == 0) {
                            tv_set.setText("男生");
                        } else if (resultBeanc.getSex() == 1) {
                            tv_set.setText("女生");
                        } else {
                            tv_set.setText("未设置");
                        }
                        UpdateSetting(11);
                    }
                }).show(getSupportFragmentManager(), "");
                break;
        }

    }

    /**
     * Opens the reply editor for reply 1, 2 or 3 and, on confirm, saves all three through
     * UpdateSetting(9).
     */
    private void showReplyDialog(int type) {
        // setReplys hands the reused popup the current three replies and tells it which one is
        // being edited.
        if (replyPopup == null) replyPopup = AutoReplyPopup.creat();
        replyPopup.setReplys(AutoReply1, AutoReply2, AutoReply3, type);
        replyPopup.show(getSupportFragmentManager(), "");
        // The listener is set again after each show and replaces the previous one.
        replyPopup.setPopOnClick((rusult, pos) -> {
            // Snapshot taken before overwriting, so UpdateSetting(9) can put the old replies back
            // if the server rejects the new ones or the request fails.
            oldAutoReply1 = AutoReply1;
            oldAutoReply2 = AutoReply2;
            oldAutoReply3 = AutoReply3;
            AutoReply1 = rusult.getStr1();
            AutoReply2 = rusult.getStr2();
            AutoReply3 = rusult.getStr3();
            UpdateSetting(9);
            replyPopup.dismissAllowingStateLoss();
        });
    }


    /**
     * param must be "code&&value"; for example, "6&&hello" sets the signature text to "hello" and
     * "5&&12345" sets the QQ text. Other codes only trigger the refresh. A param without "&&"
     * makes split[1] throw, and a non-numeric code makes parseInt throw.
     */
    @Subscriber(tag = "UpdateList")
    private void UpdateList(String param) {
        String[] split = param.split("&&");
        int split1 = Integer.parseInt(split[0]);
        String property = split[1];
        if (split1 == 5) {
            tv_qq.setText(property);
        } else if (split1 == 6) {
            tv_sign.setText(property);
        }
        // After any update, asks other subscribers to reload the user info by posting true under
        // "getUserInfo".
        EventBus.getDefault().post(true, "getUserInfo");
    }

    /**
     * Each switch maps its state into the field UpdateSetting sends. The QQ, send-button and
     * preferred switches store 0 when checked, while the others store 1.
     */
    private SwitchButton.OnCheckedChangeListener onCheckedChangeListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            switch (view.getId()) {
                case R.id.switch_button://高级代练特权
                    IsRecommendedPrice = isChecked ? 1 : 0;
                    UpdateSetting(3);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_329");
                    break;
                case R.id.showkill_switch://是否显示杀手推荐接单列表
                    IsHighShow = isChecked ? 1 : 0;
                    UpdateSetting(10);
                    break;
                case R.id.qq_switch_button://是否隐藏QQ
                    // Checked means shown, so a checked switch stores IsCloseQQ 0.
                    IsCloseQQ = isChecked ? 0 : 1;
                    if (!first1) {
                        UpdateSetting(4);
                    }
                    first1 = false;
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_330");
                    break;
                case R.id.Preferred_switch://是否仅显示优选单 0:开,1:关
                    IsPreferred = isChecked ? 0 : 1;
                    if (!first3) {
                        UpdateSetting(6);
                    }
                    first3 = false;
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_332");
                    break;
                case R.id.zhiding_switch_button://是否隐藏发单按钮
                    IsCloseBtn = isChecked ? 0 : 1;
                    if (!first2) {
                        UpdateSetting(5);
                    }
                    first2 = false;
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_331");
                    break;
                case R.id.fdz_switch://邀请老板下单开关
                    InviteBossOnOff = isChecked ? 1 : 0;
                    // This switch goes through its own endpoint instead of UpdateSetting, so it
                    // sends a request even before settings have loaded.
                    updateSettingInviteBoss();
                    break;

            }
        }
    };
    private OnOptionsSelectListener onOptionsSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Only the first column matters; the game picker's second column only displays the
            // level.
            setOptionsValues(options1);
        }
    };

    /**
     * mFamilyList fills the first column. Each entry of mPatriarchNameList becomes a one-item
     * second-column list, so in the game picker, row i shows game i and, beside it, only that
     * game's level.
     */
    private void initOptionPicker(OptionsPickerView mOptionsPickerView, List<String> mFamilyList, List<String> mPatriarchNameList, int position) {
        List<String> mOptions = new ArrayList<>();
        ArrayList<List<String>> arrayList = new ArrayList<>();
        mOptions.addAll(mFamilyList);
        if (mPatriarchNameList != null) {
            for (String name : mPatriarchNameList) {
                List<String> list = new ArrayList<>();
                list.add(name);
                arrayList.add(list);
            }
        }
        // The null test and the assignment act on the parameter; the optionsPickerView field it
        // comes from is never assigned, so each call builds a new picker with position
        // preselected.
        if (mOptionsPickerView == null)
            mOptionsPickerView = new OptionsPickerBuilder(this, onOptionsSelectListener)
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(position, 0)
                    .setBgColor(Color.parseColor("#F6F6F6"))
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#72A5FF"))
                    .setTextColorCenter(Color.BLACK)
                    .isCenterLabel(false)
                    .setTitleText("")
                    .build();

        // A null or empty second list gives a single-column picker; otherwise the linked
        // two-column form is used.
        if (arrayList.size() == 0) {
            mOptionsPickerView.setPicker(mOptions);
        } else {
            mOptionsPickerView.setPicker(mOptions, arrayList);
        }

        mOptionsPickerView.show();
    }

    private void toOpenNotice() {
        // Does nothing when notifications are already on. From Android 8.0 the app's notification
        // page is opened with EXTRA_APP_PACKAGE; below that, the same action gets the
        // "app_package" and "app_uid" extras.
        if (!Util.getInstance().isNotificationEnabled(this)) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        }

    }
//********************************获取用户游戏等级*******************************************************************

    private void getUserLevels() {
        // userLevelValues is shared with getUserSet, which clears and refills it the same way with
        // the user ID and a timestamp in seconds; the two requests run one after another in the
        // load chain.
        userLevelValues.clear();
        userLevelValues.add("" + Util.getUserId());
        userLevelValues.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        Observable.getInstance().GetHttp(UserLevel, userLevelArrayKeys, userLevelValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            UserLevelBean bean = GsonTools.changeGsonToBean(s, UserLevelBean.class);
                            // Only games already in gameIDList are updated; server levels 3 and 2
                            // become "高级" and "中级", and anything else becomes "初级".
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                String level;
                                for (UserLevelBean.ResultBean resultBean : bean.getResult()) {
                                    if (gameIDList.contains(resultBean.getGameID())) {
                                        level = resultBean.getPowerLevel() == 3 ? "高级" : (resultBean.getPowerLevel() == 2 ? "中级" : "初级");
                                        gameLevelList.set(gameIDList.indexOf(resultBean.getGameID()), level);
                                    }
                                }
                                // Recomputes PowerLevel for the current game from the updated
                                // list; for example, server level 3 for GameID gives PowerLevel 3,
                                // which shows ll_senior.
                                if (gameIDList.contains(GameID) && gameLevelList.size() > 0) {
                                    level = gameLevelList.get(gameIDList.indexOf(GameID));
                                    PowerLevel = level.equals("高级") ? 3 : level.equals("中级") ? 2 : 1;
                                }
                            }
                            // An empty response body skips setPageView, so the loading dialog
                            // stays open.
                            setPageView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page is still shown, using the default or earlier levels.
                        setPageView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //////////////////////获取用户个人设置信息,完成后加载游戏列表////////////////////////
    private void getUserSet(int newSet) {
        // newSet is 1 at every call in this class; that value also takes GameID, the game name and
        // the device text from the server record.
        userLevelValues.clear();
        userLevelValues.add("" + Util.getUserId());
        userLevelValues.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        Observable.getInstance().GetHttp(Setting, userLevelArrayKeys, userLevelValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            UserSetBean bean = GsonTools.changeGsonToBean(s, UserSetBean.class);
                            LogUtil.e("设置:" + s);
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                UserSetBean.ResultBean resultBean = bean.getResult().get(0);
                                if (resultBean != null) {
                                    // Assigned before anything else in this block, because
                                    // setAutoReply and UpdateSetting both depend on it.
                                    resultBeanc = resultBean;
                                    if (newSet == 1) {
                                        GameID = resultBean.getGameID();
                                        tvGame.setText(resultBean.getGame());
                                        ll_game_set.setVisibility(GameID == 107 || GameID == 100 || GameID == 156 ? View.VISIBLE : View.GONE);
                                    }
                                    zone1 = resultBean.getZone();
                                    IsRecommendedPrice = resultBean.isIsRecommendedPrice();
                                    IsCloseQQ = resultBean.getIsCloseQQ();
                                    IsCloseBtn = resultBean.getIsCloseBtn();
                                    IsPreferred = resultBean.getIsGoodPrice();
                                    AutoReply1 = resultBean.getAutoReply1();
                                    AutoReply2 = resultBean.getAutoReply2();
                                    AutoReply3 = resultBean.getAutoReply3();
                                    IsGaoShou = resultBean.getIsGaoShou();
                                    IsStudio = resultBean.getIsStudio();
                                    IsStudio1 = resultBean.getIsStudio();
                                    IsHighShow = resultBean.getIsHighShow();
                                    InviteBossOnOff = resultBean.getInviteBossOnOff();
                                    MinServerRate = resultBean.getMinServerRate();
                                    MaxServerRate = resultBean.getMaxServerRate();

                                    // setElsePage and setAutoReply run here with the fresh values;
                                    // IsPub is read afterwards because setPageView, not these two,
                                    // shows it.
                                    setElsePage();
                                    setAutoReply();


                                    IsPub = resultBean.getIsPub();

                                    // On the first load these calls happen before getGameList
                                    // attaches the listeners; after a game switch the listeners
                                    // are already attached when they run.
                                    qq_switch_button.setChecked(IsCloseQQ == 0 ? true : false);
                                    zhiding_switch_button.setChecked(IsCloseBtn == 0 ? true : false);
                                    switchButton.setChecked(IsRecommendedPrice == 1 ? true : false);

                                    // When a switch loads in the unchecked state, its skip flag is
                                    // cleared so that the user's next toggle of it is sent.
                                    if (IsCloseQQ == 1) first1 = false;
                                    if (IsCloseBtn == 1) first2 = false;

                                    EwmUrl = resultBean.getEwmUrl();
                                    Heroes = resultBean.getHeroes();
                                    Position = resultBean.getPosition();
                                    lolHeroes = resultBean.getLoLHeroes();
                                    lolPosition = resultBean.getLoLPosition();

                                    // For example, zone "A|B" becomes "A B ", the space-separated
                                    // form that UpdateSetting turns back into "A|B".
                                    String[] split = zone1.split("\\|");
                                    StringBuffer sb = new StringBuffer();
                                    for (int i1 = 0; i1 < split.length; i1++) {
                                        sb.append(split[i1]);
                                        sb.append(" ");
                                    }

                                    LogUtil.e("切换游戏" + resultBean.getGame() + "," + tvGame.getText().toString());

                                    if (newSet == 1) {
                                        // This uses the same trailing-space format that
                                        // showGameDevice writes.
                                        tvDevice.setText(sb.toString());
                                    }
                                    // Games 100 and 156 show the lol values, 107 shows the plain
                                    // ones, and any other game shows empty text.
                                    tv_hero.setText(GameID == 100 || GameID == 156 ? lolHeroes : (GameID == 107 ? Heroes : ""));
                                    tv_pos.setText(GameID == 100 || GameID == 156 ? lolPosition : (GameID == 107 ? Position : ""));
                                    SPHelper.putFixedString(getApplicationContext(), "jdPosition", GameID == 100 || GameID == 156 ? lolPosition : (GameID == 107 ? Position : ""));
                                    SPHelper.putFixedString(getApplicationContext(), "jdGame", GameID + "");
                                    setPreferredSwitch();
                                    // Loads the hero names for this game; the hero row stays
                                    // inactive until they arrive.
                                    GetHeroDatas(String.valueOf(GameID));
                                    rl_showin_fdz.setVisibility(View.VISIBLE);
                                    fdz_switch.setChecked(InviteBossOnOff == 1);
                                }
                            }
                        }
                        // Also runs for empty bodies and rejected responses, so the game lists and
                        // switch listeners are set up even without saved settings; onError does
                        // the same.
                        getGameList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getGameList();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Each flag belongs to one switch: first1 to the QQ switch, first2 to the send-button switch
     * and first3 to the preferred switch. While a flag is true, the next change event of its
     * switch only updates the field, sends no UpdateSetting request, and then clears the flag.
     * The loaded settings never set the preferred switch, so no such event comes for it and
     * first3 starts cleared.
     */
    private boolean first1 = true, first2 = true, first3 = false;

    //更新个人设置
    private void UpdateSetting(int typeToast) {
        // Nothing is sent until getUserSet has loaded a record; before that, changes stay only in
        // the fields.
        if (resultBeanc == null) return;
        LogUtil.e("更新设置:" + GameID + "\t");
        updateSettingValues.clear();
        updateSettingValues.add("" + Util.getUserId());
        // Values follow the order of UpdateSettingArrayKeys, and every call resends all settings,
        // not only the one that changed.
        updateSettingValues.add("" + GameID);
        updateSettingValues.add("" + IsPub);
        updateSettingValues.add("" + IsRecommendedPrice);
        updateSettingValues.add("" + IsCloseQQ);
        updateSettingValues.add("" + IsCloseBtn);
        updateSettingValues.add("" + IsPreferred);
        updateSettingValues.add("" + IsHighShow);
        updateSettingValues.add(EwmUrl);
        updateSettingValues.add(GameID == 100 || GameID == 156 ? lolHeroes : (GameID == 107 ? Heroes : ""));
        updateSettingValues.add(GameID == 100 || GameID == 156 ? lolPosition : (GameID == 107 ? Position : ""));
        StringBuffer sb = new StringBuffer();
        // The zone is rebuilt from the device text, not from zone1 or sb2: trimmed, split on
        // single spaces and joined with "|". For example, "A B " becomes "A|B", "A " becomes "A",
        // and empty text sends "".
        if (!TextUtils.isEmpty(tvDevice.getText().toString().trim())) {
            String[] split = tvDevice.getText().toString().trim().split(" ");
            if (split.length == 1) {
                sb.append(split[0]);
            } else {
                for (int i1 = 0; i1 < split.length - 1; i1++) {
                    sb.append(split[i1] + "|");
                }
                sb.append(split[split.length - 1]);
            }
            updateSettingValues.add(sb.toString());
        } else {
            updateSettingValues.add("");
        }

        updateSettingValues.add(AutoReply1);
        updateSettingValues.add(AutoReply2);
        updateSettingValues.add(AutoReply3);
        // Sex is read from resultBeanc, where the sex dialog wrote it.
        updateSettingValues.add("" + resultBeanc.getSex());
        updateSettingValues.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        Observable.getInstance().PostJsonHttp(UpdateSetting, UpdateSettingArrayKeys, updateSettingValues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("返回:" + s);
                            try {
                                // typeToast says which setting changed: 1 game, 2 order type, 3
                                // privilege, 4 QQ, 5 send button, 6 preferred, 7 heroes, 8
                                // position, 9 replies, 10 recommendation list, 11 sex and -1
                                // device. Any code not listed gets the send-button message.
                                if (new JSONObject(s).getInt("ReturnCode") == 1) {
                                    // Every accepted change is announced under "refreshAccept"
                                    // before the code-specific handling.
                                    EventBus.getDefault().post(true, "refreshAccept");
                                    if (typeToast == 11) {
                                        ToastUtils.showShort("性别设置成功");
                                        return;
                                    }
                                    if (typeToast == -1) {
                                        ToastUtils.showShort("设备设置成功");
                                        return;
                                    }
                                    // A game change shows no toast; getUserSet(1) reloads
                                    // everything for the new game, which also reruns getGameList
                                    // and getUserLevels.
                                    if (typeToast == 1) {
                                        getUserSet(1);
                                        return;
                                    }
                                    ToastUtils.showShort(typeToast == 10 ? "高手推荐展示修改成功" : (typeToast == 9 ? "私聊自动回复修改成功" : (typeToast == 7 ? "擅长英雄修改成功" : (typeToast == 8 ? "擅长位置修改成功" : (typeToast == 1 ? "游戏修改成功" : (typeToast == 2 ? "订单类型修改成功" : (typeToast == 3 ? (IsRecommendedPrice == 1 ? "高级代练特权已开启" : "高级代练特权已关闭") : (typeToast == 6 ? (IsPreferred == 0 ? "仅显示优选订单开" : "仅显示优选订单关") : (typeToast == 4 ? (IsCloseQQ == 1 ? "联系QQ已隐藏" : "联系QQ已显示") : (IsCloseBtn == 1 ? "接单码发单按钮已隐藏" : "接单码发单按钮已显示"))))))))));
                                    // The reply rows are refreshed only after the server has
                                    // accepted the new replies.
                                    if (typeToast == 9) {
                                        setAutoReply();
                                    }
                                } else {
                                    if (typeToast == 11) {
                                        ToastUtils.showShort("性别设置失败");
                                        return;
                                    }

                                    if (typeToast == -1) {
                                        ToastUtils.showShort("设备设置失败");
                                        return;
                                    }

                                    if (typeToast == 1) {
                                        ToastUtils.showShort("切换游戏失败");
                                        return;
                                    }
                                    // Only replies are rolled back; other settings keep the local
                                    // values already written to their fields and switches.
                                    if (typeToast == 9) {
                                        AutoReply1 = oldAutoReply1;
                                        AutoReply2 = oldAutoReply2;
                                        AutoReply3 = oldAutoReply3;
                                    }
                                    ToastUtils.showShort(typeToast == 10 ? "高手推荐展示修改失败" : (typeToast == 9 ? "私聊自动回复修改失败" : (typeToast == 7 ? "擅长英雄修改失败" : (typeToast == 8 ? "擅长位置修改失败" : (typeToast == 6 ? "仅显示优选订单修改失败" : (typeToast == 1 ? "游戏修改失败" : (typeToast == 2 ? "订单类型修改失败" : (typeToast == 3 ? "高级代练特权修改失败" : (typeToast == 4 ? "联系QQ修改失败" : "接单码发单按钮修改失败")))))))));

                                    return;
                                }
                            } catch (JSONException e) {
                                // Malformed JSON shows nothing, and an empty body is ignored in
                                // the same way.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same reply rollback as for a rejected update, followed by one network
                        // message for every code.
                        if (typeToast == 9) {
                            AutoReply1 = oldAutoReply1;
                            AutoReply2 = oldAutoReply2;
                            AutoReply3 = oldAutoReply3;
                        }
                        ToastUtils.showShort("设置失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
//*************************************获取游戏区服******************************************************

    private void getGameZoneServerList() {
        // The loading dialog opened here is closed in setPageView, or in onError below.
        Util.showDialog(getSupportFragmentManager());
        // Reads the cached game and zone JSON stored under CommonCode.T_GameZoneServerList and
        // parses it on the io thread; a missing entry is passed on as "".
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "")).map(new Function<String, List<GameZoneServerListBean>>() {
            @Override
            public List<GameZoneServerListBean> apply(String s) throws Exception {
                return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);

            }
        }).compose(this.<List<GameZoneServerListBean>>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<GameZoneServerListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> s) {
                        // Replaces the list and goes on to load the settings; a parse error goes
                        // to onError instead, and the chain stops there.
                        gameZoneServerList = s;
                        getUserSet(1);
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
     * 获取区服
     */
    private void getZone(int gameId) {
        LogUtil.e("游戏id:" + gameId);
        // A new list is made on each call, so devices from an earlier game do not remain.
        gameDeviceList2 = new ArrayList<>();
        Http.GetHttpDL3(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("游戏区服:" + result);
                if (!result.equals("")) {
                    List<GameDeviceData> gameDeviceData = null;
                    try {
                        gameDeviceData = GsonTools.fromJsonArray(result, GameDeviceData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (gameDeviceData != null && gameDeviceData.size() > 0) {
                        for (int i = 0; i < gameDeviceData.size(); i++) {
                            // Only the entry for gameId is used. Its ZoneList names are taken
                            // whenever that list is non-null, even if it is empty; only a null
                            // ZoneList falls back to the PGList type names.
                            if (gameDeviceData.get(i).getGameID() == gameId) {
                                if (gameDeviceData.get(i).getZoneList() != null) {
                                    List<GameDeviceData.ZoneListBean2> zoneList = gameDeviceData.get(i).getZoneList();
                                    if (zoneList.size() > 0) {
                                        for (int j = 0; j < zoneList.size(); j++) {
                                            String zone = zoneList.get(j).getZoneName();
                                            gameDeviceList2.add(zone);
                                        }

                                    }

                                } else {
                                    if (gameDeviceData.get(i).getPGList() != null && gameDeviceData.get(i).getPGList().size() > 0) {
                                        List<GameDeviceData.PGListBean> pgList = gameDeviceData.get(i).getPGList();
                                        for (int k = 0; k < pgList.size(); k++) {
                                            String pgTypeName = pgList.get(k).getPGTypeName();
                                            LogUtil.e("区服:" + pgTypeName);
                                            gameDeviceList2.add(pgTypeName);
                                        }
                                    }
                                }

                            }
                        }

                    }
                    // The dialog opens even when no entry matched, and then shows an empty grid;
                    // only an empty body shows the no-devices toast instead.
                    showGameDevice();
                } else {
                    ToastUtils.showShortCENTER("暂无游戏设备可选择");
                }

            }

            // Errors and cancellations are ignored, so a failed request shows nothing.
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
     * Shows gameDeviceList2 as a three-column grid in a dialog; ticked items collect in zone, and
     * OK saves them as the device setting.
     */
    private void showGameDevice() {
        // zone starts empty on every opening, so previously saved devices are not preselected.
        zone = new ArrayList<>();
        View view = getLayoutInflater().inflate(R.layout.dialog_gamedevice, null);
        final AlertDialog dialog = (new AlertDialog.Builder(this)).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        DisplayMetrics display = getResources().getDisplayMetrics();
        int disPlayWidth = display.widthPixels;
        int disPlayHeight = display.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the screen width; for example, 1080 px gives 864 px.
        params.width = (int) (disPlayWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            // With nothing ticked, OK only closes the dialog and the old device text stays.
            if (zone != null && zone.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int k = 0; k < zone.size(); k++) {
                    sb.append(zone.get(k) + " ");
                }
                // The text gets a trailing space, for example "A B ", and UpdateSetting(-1) sends
                // this text as "A|B"; sb2 holds the same pipe form but UpdateSetting does not read
                // it.
                tvDevice.setText(sb);
                sb2 = new StringBuffer();
                if (zone.size() > 1) {
                    for (int k = 0; k < zone.size(); k++) {
                        if (k < zone.size() - 1)
                            sb2.append(zone.get(k) + "|");
                    }
                    sb2.append(zone.get(zone.size() - 1));
                    LogUtil.e("游戏设备:" + sb2);
                } else if (zone.size() == 1)
                    sb2.append(zone.get(0));
                UpdateSetting(-1);
            }

            dialog.dismiss();
        });
        RecyclerView rlcy_device = (RecyclerView) view.findViewById(R.id.rlcy_game);
        rlcy_device.setLayoutManager(new GridLayoutManager(this, 3));
        GameDeviceAdapter adapter = new GameDeviceAdapter(this, gameDeviceList2);
        rlcy_device.setAdapter(adapter);
        adapter.setOnRecycleViewListener(new GameDeviceAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClick(View view, int pos, List<String> datas) {
                TextView tv_device = (TextView) view.findViewById(R.id.tv_devicie);
                ImageView iv_devicie_check = (ImageView) view.findViewById(R.id.iv_devicie_check);
                ImageView iv_device = (ImageView) view.findViewById(R.id.iv_device);
                // Tick state is read from the check icon's visibility: a hidden icon means the
                // item is added, and a shown one means the matching entry is removed from zone.
                if (!iv_devicie_check.isShown()) {
                    zone.add(datas.get(pos));
                    iv_devicie_check.setVisibility(View.VISIBLE);
                } else {
                    if (zone.size() > 0) {
                        for (int k = 0; k < zone.size(); k++) {
                            if (datas.get(pos).equals(zone.get(k))) {
                                zone.remove(k);
                            }
                        }
                    }
                    iv_devicie_check.setVisibility(View.GONE);
                }


            }
        });


    }


//**************************************************获取英雄*******************************************

    /**
     * 获取游戏英雄
     */
    private void getNewHeroList() {
        // Needs heroList from GetHeroDatas; until it arrives, a tap does nothing.
        if (heroList == null || heroList.size() == 0) {
            return;
        }
        io.reactivex.Observable.just("").map(new Function<String, List<ItemHeroEntity>>() {
            @Override
            public List<ItemHeroEntity> apply(String s) throws Exception {
                sortList1 = new ArrayList<>();
                List<String> letterList = new ArrayList<>();
                for (String key : heroList) {
                    List<String> mValue = null;//英雄名
                    List<String> allPinyin = new ArrayList<>(); //所有的拼音,未分割
                    List<String> othersPinyin = new ArrayList<>();//所有的拼音,已分割
                    mValue = new ArrayList<>();
                    mValue.add(key);
                    String sortLetters = "";
                    if (!mValue.isEmpty()) {
                        for (String cha : mValue) {
                            // Each hero name gives its pinyin twice: joined without a separator
                            // for allPinyin, and split on "," into syllables for othersPinyin.
                            allPinyin.add(Pinyin.toPinyin(cha, ""));//转为不带,的拼音
                            String[] others = Pinyin.toPinyin(cha, ",").split(",");//转为带有,的拼音
                            othersPinyin.addAll(Arrays.asList(others));
                        }
                    }
                    if (!othersPinyin.isEmpty()) {
                        // The first letter of the first syllable, in upper case, is the group key;
                        // for example, syllables "LI" and "BAI" give "L". Names whose first letter
                        // is not A–Z get an empty key and appear in no letter group below.
                        String letter = othersPinyin.get(0).substring(0, 1).toUpperCase();   //取首字母
                        if (letter.matches("[A-Z]")) {
                            sortLetters = letter.toUpperCase();
                            if (!letterList.contains(sortLetters)) {   //对字母组进行去重
                                letterList.add(sortLetters);
                            }
                        }
                    }
                    //bean实体装入缓存
                    sortList1.add(new ItemHeroEntity(key, false, mValue, sortLetters,
                            othersPinyin, allPinyin, 4, null, null));
                }
                // Builds one group entry per sorted letter, holding every hero with that key; each
                // group entry also carries the full sortList1.
                Collections.sort(letterList);   //字母排序
                List<ItemHeroEntity> list = new ArrayList<>();
                for (String hz : letterList) {
                    List<HeroEntity> heroEntityList = new ArrayList<>();
                    for (ItemHeroEntity heroEntity : sortList1) {
                        if (hz.equals(heroEntity.getSortLetters()))
                            heroEntityList.add(new HeroEntity(heroEntity.getmValue(), false));
                    }
                    list.add(new ItemHeroEntity("", false, null, hz,
                            null, null, 6, null, null, sortList1, heroEntityList));
                }
                // letters is the popup's index bar, in the same order as the groups.
                letters = new ArrayList<>();
                Collections.sort(letterList);   //字母排序
                for (String hz : letterList) {
                    letters.add(new HeroEntity(hz, false));
                }
                return list;

            }

        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> list) {
                        HeroScreenPopup popup = HeroScreenPopup.creat();
                        // Chosen names arrive comma-separated. They are stored per game in the
                        // same way as positions, sent with UpdateSetting(7) and shown with spaces,
                        // so "A,B" shows "A B". For games other than 100, 156 and 107 nothing is
                        // stored.
                        popup.setOnClick((heroNaems, nums) -> {
                            if (GameID == 100 || GameID == 156) {
                                lolHeroes = heroNaems;
                            } else if (GameID == 107) {
                                Heroes = heroNaems;
                            }
                            UpdateSetting(7);
                            tv_hero.setText(heroNaems.contains(",") ? heroNaems.replace(",", " ") : heroNaems);
                        });
                        // Studio users may pick up to 10 heroes; other users get the popup's
                        // default limit.
                        if (IsStudio1==1){
                            popup.setMaxCheckHero(10);
                        }
                        popup.setItemEntitys(list, letters, sortList1);
                        popup.show(getSupportFragmentManager(), "");
                        popup.setHeroPopOnClick((entity, nums) -> {

                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

//*****************************获取系统所有英雄******************************************************************************

    private void GetHeroDatas(String GameID) {
        // Requests the hero names for one game ID, with a timestamp in seconds; GetHttp stores the
        // result in heroList.
        String url = "revision/" + "GameHeroes";
        String[] arrayKeys1 = {"GameID", "TimeStamp"};
        List<String> value1 = new ArrayList<>();
        value1.add(GameID);
        value1.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(url, arrayKeys1, value1);
    }

    /**
     * Runs the request on the io thread and handles the response on the main thread;
     * bindUntilEvent ends the subscription at DESTROY.
     */
    private void GetHttp(String url, String[] arrayKeys1, List<String> value1) {
        Observable.getInstance().GetHttp(url, arrayKeys1, value1)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            AllHeroEntity bean = GsonTools.changeGsonToBean(s, AllHeroEntity.class);
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                // A rejected or empty result leaves heroList as it was.
                                heroList = bean.getResult();
                            }
                        }
                    }

                    // Errors are silent; the hero row then stays inactive or keeps the previous
                    // list.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Sends only the invite-boss on/off value with the user ID and a timestamp, independent of
     * UpdateSetting and resultBeanc.
     */
    private void updateSettingInviteBoss() {
        String url = "revision/" + "UpdateSettingInviteBoss";
        String[] arrayKeys1 = {"UserID","OnOff","TimeStamp"};
        List<String> value1 = new ArrayList<>();
        value1.add(Util.getUserId()+"");
        value1.add(InviteBossOnOff+"");
        value1.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp1(url, arrayKeys1, value1);
    }

    private void GetHttp1(String url, String[] arrayKeys1, List<String> value1) {
        Observable.getInstance().GetHttp(url, arrayKeys1, value1)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject res=new JSONObject(s);
                                // Success shows a fixed toast, and otherwise the server's
                                // "Message" text is shown; parse failures are only printed.
                                if (res.getInt("ReturnCode")==1){
                                    ToastUtils.showLong("设置邀请老板下单成功");
                                }else{
                                    ToastUtils.showShort(res.getString("Message"));
                                }
                            }
                        }catch (Exception e){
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

    private void setPreferredSwitch() {
    }
}
