/*
 * Builds one automatic order-acceptance rule for game 107, 156 or 394, showing different rows per
 * game and per tab (type 0 or 1). initView lays out the game from the gameId extra and clears
 * every choice via switchtype(0). Each onResume runs getIntentData, which refills the fields from
 * a saved rule passed as "data2" (edit mode) and reloads the zone lists and the subsidy switch.
 * Each picker writes its fields and a label, then calls inspectData, which reads the placeholder
 * texts as "unset". With every required row set it fetches yesterday's matching-order count and
 * enables saving; otherwise it opens the next unset picker. saveOrder sends the fields as an
 * Insert or, in edit mode, an Edit.
 */
package io.dcloud.H514D19D6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.AutoHeroPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.adapter.AutoServerAdapter;
import io.dcloud.H514D19D6.adapter.AutoZoneAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AutoAddData;
import io.dcloud.H514D19D6.bean.AutoZone2;
import io.dcloud.H514D19D6.bean.AutoZone3;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import io.dcloud.H514D19D6.bean.GameDeviceData;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.fragment.dialog.RewardManualDialog;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.AutoOrderIsPriceDialog;
import io.dcloud.H514D19D6.view.AutoOrderPositionDialog;
import io.dcloud.H514D19D6.view.AutoOrderPriceDialog;
import io.dcloud.H514D19D6.view.AutoOrderSelectDialog;
import io.dcloud.H514D19D6.view.AutoOrderTimeRangeDialog;
import io.dcloud.H514D19D6.view.AutoOrderTypeRangeDialog;
import io.dcloud.H514D19D6.view.auto.AutoOrderBGDialog;
import io.dcloud.H514D19D6.view.auto.AutoOrderRanDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

/**
 * 自动接单设置
 */

@ContentView(R.layout.ac_auto_order)
public class AutoOrderActivity extends BaseActivity {


    /**
     * Row holding the tab pair; chagemGame shows it for games 107 and 156 and hides it for game
     * 394.
     */
    @ViewInject(R.id.rl_type)
    RelativeLayout rl_type;
    /**
     * Tab halves for type 0 and type 1; the selected one gets the filled background and white
     * text, painted by switchtype or, in edit mode, directly by getIntentData.
     */
    @ViewInject(R.id.tv_type_1)
    TextView tv_type_1;
    @ViewInject(R.id.tv_type_2)
    TextView tv_type_2;
    /**
     * Zone/server label. Its placeholder "请选择区服" is the unset marker that inspectData, the price
     * row and both auto-popup methods compare against, so the text must stay identical everywhere
     * it is compared.
     */
    @ViewInject(R.id.tv_qf)
    TextView tv_qf;

    /**
     * Scope label; type 0 and type 1 use different placeholder texts, and game 394 shows a numeric
     * point range here instead of a level range.
     */
    @ViewInject(R.id.tv_scope)
    TextView tv_scope;
    private TextView tv_scope_hight;
    private TextView tv_scope_low;
    private TextView tv_session_time;
    private TextView tv_session_cs;
    private TextView tvGrad;
    private TextView tvGrad1;
    private TextView tvGrad2;
    private TextView tvType;
    private TextView tvType1;
    private TextView tvType2;
    private TextView tvPrice;
    private RelativeLayout rlPrice;

    /**
     * Price label; while it still reads "请设置价格模式" the extend row refuses to open for every game
     * and the accept-time row refuses for game 394.
     */
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    private TextView tv_title_session2;
    private TextView tv_title_type;

    /**
     * Time or session label for games 107 and 156; game 394 writes its range to tv_tifw instead.
     */
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.rl_time)
    RelativeLayout rl_time;
    /**
     * On and off halves of the IsFierce toggle, repainted by switchMG.
     */
    @ViewInject(R.id.qq_switch_mg)
    TextView qq_switch_mg;
    @ViewInject(R.id.qq_switch_mg_2)
    TextView qq_switch_mg_2;
    /**
     * On and off halves of the IsCarCrash toggle, repainted by switchIsCarCrash.
     */
    @ViewInject(R.id.isCarCrash_mg)
    TextView isCarCrash_mg;
    @ViewInject(R.id.isCarCrash_mg_2)
    TextView isCarCrash_mg_2;

    /**
     * Row for IsFierce; chagemGame and switchDlType make it visible for game 394 and hide it for
     * type 0 of the other games.
     */
    @ViewInject(R.id.ismg)
    RelativeLayout ismg;
    //直播
    @ViewInject(R.id.qq_switch_zb)
    TextView qq_switch_zb;
    @ViewInject(R.id.qq_switch_zb_2)
    TextView qq_switch_zb_2;
    /**
     * Row for IsLiveStream, shown and hidden under the same conditions as ismg.
     */
    @ViewInject(R.id.rl_zb)
    RelativeLayout rl_zb;
    /**
     * Subsidy toggle halves: button_1 is highlighted when IsSubsidy is 1, button_2 for any other
     * value.
     */
    @ViewInject(R.id.qq_switch_button_1)
    TextView qq_switch_button_1;
    @ViewInject(R.id.qq_switch_button_2)
    TextView qq_switch_button_2;
    /**
     * Subsidy row; its visibility comes from the parameter read in getSysParamRule and from the
     * game, and cleanCache reads it to pick the default IsSubsidy.
     */
    @ViewInject(R.id.isSubsidylayout)
    RelativeLayout isSubsidylayout;

    /**
     * IsLimit toggle halves, wired the other way round from the other toggles: IsLimit 1
     * highlights the _2_pl button and 0 highlights _1_pl.
     */
    @ViewInject(R.id.qq_switch_button_1_pl)
    TextView qq_switch_button_1_pl;
    @ViewInject(R.id.qq_switch_button_2_pl)
    TextView qq_switch_button_2_pl;


    /**
     * Row for extending grab time; hidden when the price mode is 4 and shown again by cleanCache
     * or by choosing any other price mode.
     */
    @ViewInject(R.id.rl_accept_time2)
    RelativeLayout rl_accept_time2;
    @ViewInject(R.id.tv__accept_time2)
    TextView tv__accept_time2;

    /**
     * Accept-time label; its placeholder is a required-row marker for every game.
     */
    @ViewInject(R.id.tv__accept_time)
    TextView tv__accept_time;
    /**
     * Save button; after a successful count query its text carries yesterday's matching count, for
     * example "保存 (昨日有12单符合)".
     */
    @ViewInject(R.id.tv_save)
    TextView tv_save;
    private TextView tv_percent;
    private TextView tv_price1;
    private ImageView iv_tj;
    private TextView tv_normal_order;
    private TextView tv_good_order;
    private TextView tv_content;
    private TextView tv_price_txt;
    private TextView tv_price_red;
    private TextView tv_accept_good;
    private TextView tv_excel;
    private ImageView iv_kf;


    /**
     * Current tab, 0 or 1. Requests send it as "1" for 0 and "2" for 1, and getIntentData maps a
     * saved GameLevelType of 1 back to 0 and any other value to 1.
     */
    private int type = 0;
    /**
     * 0 or 1 as sent to the server; -1 only briefly, as the sentinel that makes switchIsLimit
     * repaint.
     */
    private int IsLimit = 0;
    /**
     * Starts at 107; chagemGame turns any value other than 107 or 394 into 156, so from initView
     * on it holds one of those three.
     */
    private int gameId = 107;
    private int gard = 1;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    /**
     * First entry of the comma-separated PriceType from the price-type query, for example "2,1"
     * gives "2".
     */
    private String priceMode = "";
    /**
     * Price mode from the price dialog or the saved rule. The labels built in getIntentData treat
     * 1 as a per-session price, 2 as a per-hour price, 3 as a price-ratio range and 4 as
     * preferred-only, which also hides the extend row. Reset to 1.
     */
    private int priceMode2 = 1;
    /**
     * Server value passed unchanged into the price dialog; filled by
     * SelectAutomaticAcceptPercentage.
     */
    private int priceProportion = 0;
    private String percent = "";
    /**
     * Every hero with its sort letter, rebuilt by getNewHeroList off the main thread and handed to
     * the hero picker.
     */
    List<ItemHeroEntity> sortList1;
    /**
     * Hero names from the last successful hero query for the current game.
     */
    private List<String> heroList;
    /**
     * Platform tier picked in the zone popup: -1 for the "all" tiers and for every game 394 tier,
     * 1 and 2 for the two platform tiers built by initData2.
     */
    private int pgType = -1;
    /**
     * Zone sent to the server; -1 after a reset or for the "all" entries. For games 107 and 156
     * the popup stores the level's ServerID here, for game 394 its WZoneId.
     */
    private int zoneId = -1;
    private String sever = "";
    /**
     * Server sent to the server; only game 394 sets it from the popup, so for 107 and 156 it keeps
     * its reset or saved value.
     */
    private int serverId = -1;
    /**
     * Tier name picked in the popup, joined with sever to build the tv_qf label.
     */
    private String area = "";
    private String scopLow = "";
    private String scopHight = "";
    private String sessionLow = "";
    private String sessionHight = "";
    private int durationTime = 1;
    private int minuteTime = 1;
    private int hourTime = 1;
    /**
     * Comma-separated hero names (type 0) or positions (type 1); empty means no restriction and
     * makes initappointHeros force IsHeros to "0".
     */
    private String appointHeros = "";
    /**
     * Level type from the level-range dialog; cleanCache resets it to 26 for game 394, whose range
     * dialog never sets it, and to -1 otherwise.
     */
    private int levelType = -1;
    private String groupType = "";
    /**
     * Range ends. For game 394 these are the integers typed into the range dialog and shown with a
     * W suffix; for other games they come from the level-range dialog.
     */
    private int startPoint = -1;
    private int endPoint = -1;
    /**
     * For game 394 the minimum price per 1000W, kept within 1 to 999 by showPriceSjz; for other
     * games the minimum returned by the price dialog.
     */
    private double minPrice = 0;
    /**
     * 1 means a session-count range and any other value an hour range, going by the labels in
     * getIntentData; cleanCache resets it to 2.
     */
    private int timeType = 2;
    private String startName = "";
    private String endName = "";
    private String lolType = "";
    /**
     * 1 means accept immediately; any other value means startTime holds an "hour:minute" string
     * that getIntentData splits on the colon.
     */
    private int acceptTimeType = 1;
    /**
     * 1 while extending grab time is on; reset to 0 whenever the price changes.
     */
    private int isAccept = 0;
    /**
     * Passed into and returned by the accept-time dialog; reset to 30.
     */
    private int duration = 30;
    private String startTime = "";
    /**
     * Gate for tv_save, set by edit mode or by a successful count query; saveOrder cannot run
     * before that.
     */
    private boolean saveClick = false;
    /**
     * 1 sends the user to AutoOrderSettingActivity after a successful save; any other value to
     * AutoOrderEffectActivity.
     */
    private int jumpType = -1;
    /**
     * Id of the rule being edited, taken from "data2"; stays 0 for a new rule.
     */
    private int automaticId = 0;
    /**
     * 1 makes the back button start AutoOrderEffectActivity before closing.
     */
    private int jumpType2 = -1;
    /**
     * Order type returned by the price dialog and passed back into it on the next opening.
     */
    private int OrderType = 0;
    /**
     * "1" or "0" as a string; flipped by the priority checkbox of the current tab and forced to
     * "0" when no heroes are chosen or when the hero picker returns.
     */
    private String IsHeros = "0";
    /**
     * 0 or 1; defaulted by cleanCache and getSysParamRule, kept from the saved rule in edit mode.
     */
    private int IsSubsidy = 0;
    /**
     * Set only by the extend dialog; both values go back to 0 when the price changes, and only
     * saveOrder sends them.
     */
    private int PriceReductionRate = 0;
    private int PriceReductionMM = 0;
    /**
     * 0 means off. Turning it on through the fee dialog stores the minimum fee, for example a
     * range of 2 to 8 stores 2, so any positive value reads as on.
     */
    private int Insurance = 0;
    /**
     * Level-type name shown in tv_scope after any camp prefix.
     */
    String DanName = "";
    /**
     * 0 or 1 for accepting reward-area orders, repainted by switchisHangSignOpen.
     */
    private int IsAcceptHang = 0;
    private int IsCarCrash = 0;
    private int IsFierce = 0;
    private int IsLiveStream = 0;
    /**
     * Selection string from AutoOrderBGDialog, shown verbatim in tv_bg; a required row only for
     * game 394.
     */
    private String InsuranceList = "";
    private List<AutoZone2.TierListBean.LevelListBean> list22;
    /**
     * Insurance toggle halves; the first is highlighted while Insurance is positive.
     */
    @ViewInject(R.id.qq_switch_Insurance)
    TextView qq_switch_Insurance;
    @ViewInject(R.id.qq_switch_Insurance_2)
    TextView qq_switch_Insurance_2;
    /**
     * Reward-area toggle halves: the first turns it on through SelectIsHangSignUser, the second
     * sets it off directly.
     */
    @ViewInject(R.id.IsHangSignOpen_switch_Insurance)
    TextView IsHangSignOpen_switch_Insurance;
    @ViewInject(R.id.IsHangSignOpen_switch_Insurance_2)
    TextView IsHangSignOpen_switch_Insurance_2;
    /**
     * Reward-area row; chagemGame hides it for game 156.
     */
    @ViewInject(R.id.IsHangSignOpen)
    LinearLayout IsHangSignOpen;

    /**
     * Priority checkbox for type 0; visible only while appointHeros is non-empty.
     */
    @ViewInject(R.id.layoutzd)
    LinearLayout layoutzd;
    /**
     * Row that turns insurance on or off.
     */
    @ViewInject(R.id.isInsurance)
    RelativeLayout isInsurance;

    /**
     * Row for IsCarCrash, visible only for game 394.
     */
    @ViewInject(R.id.isCarCrash_layout)
    RelativeLayout isCarCrash_layout;


    @ViewInject(R.id.layoutzd_text)
    TextView layoutzd_text;

    @ViewInject(R.id.layoutzd_imge)
    ImageView layoutzd_imge;

    /**
     * Heading whose text switchDlType changes with the tab.
     */
    @ViewInject(R.id.dl_range_text)
    TextView dl_range_text;
    /**
     * Insurance-count label for game 394; its placeholder is a required-row marker there.
     */
    @ViewInject(R.id.tv_bg)
    TextView tv_bg;
    @ViewInject(R.id.rl_bg)
    RelativeLayout rl_bg;
    @ViewInject(R.id.layout_appoint)
    LinearLayout layout_appoint;
    /**
     * Position block for type 1; switchDlType hides it for game 156.
     */
    @ViewInject(R.id.layout_appoint_pl)
    LinearLayout layout_appoint_pl;
    @ViewInject(R.id.layoutzd_imge_pl)
    ImageView layoutzd_imge_pl;
    /**
     * Priority checkbox for type 1; visible only while appointHeros is non-empty.
     */
    @ViewInject(R.id.layoutzd_pl)
    LinearLayout layoutzd_pl;
    @ViewInject(R.id.layoutzd_text_pl)
    TextView layoutzd_text_pl;
    @ViewInject(R.id.tv_hero_pl)
    TextView tv_hero_pl;
    /**
     * Hero label for type 0; initappointHeros shortens long lists.
     */
    @ViewInject(R.id.tv_hero)
    TextView tv_hero;
    /**
     * Time-range label for game 394, filled by the same range dialog as tv_time.
     */
    @ViewInject(R.id.tv_tifw)
    TextView tv_tifw;
    @ViewInject(R.id.rl_tifw)
    RelativeLayout rl_tifw;
    /**
     * Game tab labels and their underlines view1, view2 and view3, restyled by chagemGame.
     */
    @ViewInject(R.id.tv_lol)
    TextView tv_lol;
    @ViewInject(R.id.tv_wz)
    TextView tv_wz;

    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.view2)
    View view2;
    @ViewInject(R.id.view3)
    View view3;
    /**
     * Hero row, hidden for game 394 by switchDlType.
     */
    @ViewInject(R.id.rl_hero)
    RelativeLayout rl_hero;
    @ViewInject(R.id.tv_sjz)
    TextView tv_sjz;
    /**
     * Row shown only for game 394.
     */
    @ViewInject(R.id.rl_sjz_type)
    RelativeLayout rl_sjz_type;

    /**
     * Comma-separated camp names; getshowseledf_name shortens the list for display.
     */
    private String seledf_name = "";//阵营名称
    /**
     * Set by the hero picker and loaded from the saved rule's IsMarkup; requests send it as "1" or
     * "0".
     */
    private boolean isselectyx = false;
    private String[] data;
    private String[] data2;
    private String[] data3;
    private AreaEntity startareaEntity;//当前
    private AreaEntity endareaEntity;//目标
    /**
     * Right-hand grid of the zone popup; recreated each time the popup opens and also reached from
     * the left list's click handler.
     */
    private AutoServerAdapter autoServerAdapter;
    /**
     * Tiers for game 107, refilled in place by initData2.
     */
    private List<AutoZone2.TierListBean> listBeans;//小区服务器集合
    /**
     * Levels of the tier currently checked in the zone popup.
     */
    private List<AutoZone2.TierListBean.LevelListBean> levelList;//小区服务器集合
    private String serverStr;
    /**
     * Becomes true once the parameter read in getSysParamRule is "1"; switchDlType then shows the
     * subsidy row for game 107 under type 0.
     */
    private boolean isValueshow = false;

    /**
     * Strings from the percentage query, passed unchanged into the price dialog.
     */
    private String content;
    private String orderContent;
    private String isGoodPrice;
    private List<TgBean> tgBeanList;

    private List<String> lastSeasonWheeldatas;
    /**
     * Tiers for game 394, refilled in place by initData3.
     */
    private List<AutoZone2.TierListBean> sjzList;//手游住区列表
    /**
     * Tiers for game 156; getLolZone replaces it with a new empty list before each request.
     */
    private List<AutoZone2.TierListBean> lolList;//手游住区列表
    /**
     * Full PriceType string, passed into the price dialog.
     */
    private String priceMode3;
    /**
     * PowerLevel from the price-type query, passed into the price dialog.
     */
    private int powerLevel;

    private String hightDuan;
    private String lowDuan;
    private int lowIndex;
    private int enint;

    /**
     * EventBus registration here pairs with the unregister in onDestroy, so the
     * reward_sign_refresh subscriber stops with the activity.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // These lists must exist before switchtype(0) below, because cleanCache clears listBeans
        // and getLolZone refills listBeans and sjzList in place.
        listBeans = new ArrayList<>();
        sjzList = new ArrayList<>();
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");

        // A missing extra means 107. An unparsable one such as "abc" leaves gameId at its default
        // 107; a number such as 5 parses, and chagemGame then turns it into 156.
        String extra = getIntent().getStringExtra("gameId");
        if (TextUtils.isEmpty(extra)) {
            extra = "107";
        }
        try {
            gameId = Integer.parseInt(extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        chagemGame(gameId);

        // Clears every choice to placeholders and starts the zone load; onResume then runs
        // getIntentData, which can overwrite this state with a saved rule.
        switchtype(0);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    //取消订阅事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onResume() {
        // getIntentData runs on every resume, so a rule passed as "data2" is applied again each
        // time the activity returns to the foreground, and the zone lists and subsidy parameter
        // are fetched again.
        super.onResume();
        getIntentData();
    }


    /**
     * Selects the game tab. The first block restores the layout of games 107 and 156, and only the
     * 394 branch then shows its extra rows. Any value other than 107 or 394 falls through to 156.
     * Only layout and gameId change, so callers follow it with switchtype(0) or with saved values.
     */
    private void chagemGame(int position) {
        rl_type.setVisibility(View.VISIBLE);
        rl_time.setVisibility(View.VISIBLE);
        rl_bg.setVisibility(View.GONE);
        rl_tifw.setVisibility(View.GONE);
        isCarCrash_layout.setVisibility(View.GONE);//撞车模式
        ismg.setVisibility(View.GONE);
        rl_zb.setVisibility(View.GONE);
        rl_sjz_type.setVisibility(View.GONE);


        if (position == 107) {
            gameId = 107;
            tv_wz.setTextColor(getResources().getColor(R.color.color_new_blue));
            tv_wz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
            tv_lol.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_lol.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tv_sjz.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_sjz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            view3.setVisibility(View.INVISIBLE);
            IsHangSignOpen.setVisibility(View.VISIBLE);
        } else if (position == 394) {
            gameId = 394;
            tv_lol.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_lol.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            tv_wz.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_wz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            view2.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.INVISIBLE);
            tv_sjz.setTextColor(getResources().getColor(R.color.color_new_blue));
            tv_sjz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
            view3.setVisibility(View.VISIBLE);
            IsHangSignOpen.setVisibility(View.VISIBLE);

            rl_type.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            rl_bg.setVisibility(View.VISIBLE);
            rl_tifw.setVisibility(View.VISIBLE);
            isCarCrash_layout.setVisibility(View.VISIBLE);//撞车模式
            ismg.setVisibility(View.VISIBLE);
            rl_zb.setVisibility(View.VISIBLE);
            rl_sjz_type.setVisibility(View.VISIBLE);
        } else {
            gameId = 156;
            tv_lol.setTextColor(getResources().getColor(R.color.color_new_blue));
            tv_lol.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
            tv_wz.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_wz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            tv_sjz.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            tv_sjz.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
            view3.setVisibility(View.INVISIBLE);
            IsHangSignOpen.setVisibility(View.GONE);
        }
    }


    @Event({R.id.IsHangSignOpen_switch_Insurance, R.id.IsHangSignOpen_switch_Insurance_2, R.id.isCarCrash_layout,
            R.id.isInsurance, R.id.isSubsidylayout, R.id.isSubsidylayout_pl, R.id.ismg, R.id.iv_back, R.id.layoutzd,
            R.id.layoutzd_pl, R.id.ll_Insurance, R.id.ll_IsHangSignOpen, R.id.ll_lol, R.id.ll_quesion2, R.id.ll_quesion3,
            R.id.ll_sjz, R.id.ll_wz, R.id.rl_accept_time, R.id.rl_accept_time2, R.id.rl_bg, R.id.rl_hero, R.id.rl_hero_pl,
            R.id.rl_price, R.id.rl_qf, R.id.rl_scope, R.id.rl_tifw, R.id.rl_time, R.id.rl_zb, R.id.tv_save,
            R.id.tv_type_1, R.id.tv_type_2})
    private void onlick(View v) {
        // Single xUtils click handler for every listed id, dispatched on the view id.
        switch (v.getId()) {
            // The off half sets 0 directly, while the on half goes through SelectIsHangSignUser,
            // which may ask the server first.
            case R.id.IsHangSignOpen_switch_Insurance_2://手游选择接单悬赏区订单
                switchisHangSignOpen(0);
                break;
            case R.id.IsHangSignOpen_switch_Insurance://手游选择接单悬赏区订单
                SelectIsHangSignUser();
                break;

            // Both priority checkboxes flip the same IsHeros flag; selecIsHeros repaints only the
            // one of the current tab, and inspectData refreshes the match count.
            case R.id.layoutzd_pl: //优先玩家指定位置标签玩家订单
                if (Objects.equals(IsHeros, "1")) {
                    IsHeros = "0";
                } else {
                    IsHeros = "1";
                }
                selecIsHeros();
                inspectData();

                break;
            case R.id.isCarCrash_layout: //撞车模式
                if (IsCarCrash == 1) {
                    switchIsCarCrash(0);
                } else {
                    switchIsCarCrash(1);
                }
                break;
            case R.id.layoutzd: //优先玩家指定英雄标签玩家订单
                if (Objects.equals(IsHeros, "1")) {
                    IsHeros = "0";
                } else {
                    IsHeros = "1";
                }
                selecIsHeros();
                inspectData();

                break;
            case R.id.ismg: //狂野赛事
                if (IsFierce == 1) {
                    switchMG(0);
                } else {
                    switchMG(1);
                }
                break;
            case R.id.rl_zb: //直播权益
                if (IsLiveStream == 1) {
                    switchZB(0);
                } else {
                    switchZB(1);
                }
                break;

            // Turning off stores 0 at once. Turning on first fetches the fee range and switches on
            // only when the user confirms the dialog shown in PostJsonHttp3.
            case R.id.isInsurance: //赔单保障
                if (Insurance > 0) {
                    switchInsurance(0);
                } else {
                    //查询费用
                    LifeInsurancePriceNew2();

                }
                break;

            // Changing game lays out the rows again and then wipes every choice, starting over on
            // tab 0.
            case R.id.ll_wz:
                chagemGame(107);
                switchtype(0);
                break;
            case R.id.ll_lol:
                chagemGame(156);
                switchtype(0);
                break;
            case R.id.ll_sjz:
                chagemGame(394);
                switchtype(0);
                break;
            case R.id.isSubsidylayout: //是否补贴
                if (IsSubsidy == 1) {
                    switchbt(0);
                } else {
                    switchbt(1);
                }


                break;

            case R.id.isSubsidylayout_pl:
                if (IsLimit == 1) {
                    switchIsLimit(0);
                } else {
                    switchIsLimit(1);
                }
                break;

            // Loads the hero names of the current game; the picker opens only after getNewHeroList
            // has grouped them.
            case R.id.rl_hero://指定英雄
                getHeroDatas("" + gameId);
                break;
            // The position dialog is seeded with the current list, and its result is shown through
            // initappointHeros.
            case R.id.rl_hero_pl://指定位置
                AutoOrderPositionDialog.create(appointHeros)
                        .setClickListener(new AutoOrderPositionDialog.mClickListener() {
                            @Override
                            public void click(int type, String inxText) {
                                appointHeros = inxText;
                                initappointHeros();
                            }
                        }).show(getSupportFragmentManager(), "");

                break;
            case R.id.rl_bg://赔付保险
                showRlBg();
                break;


            // Picks the tier list of the current game; any game other than 156 and 394 uses
            // listBeans.
            case R.id.rl_qf://区服
                if (gameId == 156) {
                    showServerPop(lolList);
                } else if (gameId == 394) {
                    showServerPop(sjzList);
                } else {
                    showServerPop(listBeans);
                }
                break;
            case R.id.rl_scope:
                showGradPop();
                break;
            // Game 394 asks for a plain minimum price. For game 107 a zone and a scope must be set
            // first, with a toast worded after whichever scope placeholder is showing; game 156
            // goes straight to the two price queries.
            case R.id.rl_price:
                if (gameId == 394) {
                    showPriceSjz();
                } else {
                    if (gameId == 107 && (tv_qf.getText().toString().equals("请选择区服") || tv_scope.getText().toString().equals("请选择代练类型及范围"))) {
                        ToastUtils.showShort("请先设置区服和代练范围");
                    } else if (gameId == 107 && (tv_qf.getText().toString().equals("请选择区服") || tv_scope.getText().toString().equals("请选择陪练类型及范围"))) {
                        ToastUtils.showShort("请先设置区服和陪练范围");
                    } else {
                        SelectAutomaticAcceptPercentage();
                    }
                }
                break;
            // Both rows open the same range dialog, which writes to tv_tifw for game 394 and to
            // tv_time otherwise.
            case R.id.rl_time:
            case R.id.rl_tifw:
                showSessionPop();
                break;
            // Only game 394 needs a price before the accept-time dialog.
            case R.id.rl_accept_time:
                if (tv_price.getText().toString().equals("请设置价格模式") && 394 == gameId) {
                    ToastUtils.showShort("请设置价格模式");
                } else {
                    showTimePop("");
                }
                break;
            // The extend dialog is seeded from the price mode and minPrice, so a price must be set
            // first for every game.
            case R.id.rl_accept_time2:
                if (tv_price.getText().toString().equals("请设置价格模式")) {
                    ToastUtils.showShort("请设置价格模式");
                } else {
                    showTimePop2();
                }
                break;
            case R.id.ll_IsHangSignOpen:

                // Information dialog whose confirm button only closes it; the insurance row uses
                // the same pattern.
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("开启接手悬赏区订单后，系统将同时接手符合条件的悬赏区订单。如果您不希望接手此类订单，则无需开启")
                        .setCancel("")
                        .setConfirm("好的")
                        .setConfirmColor(Color.parseColor("#FF5190FF"))
                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                            @Override
                            public void onClick(DialogResultEntity entity, int position) {
                            }
                        }).show(getSupportFragmentManager(), "");


                break;

            case R.id.ll_quesion2:
                showDialog();
                break;
            case R.id.ll_Insurance:

                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("购保后,若出现效率金赔付问题,保险替您买单。")
                        .setCancel("")
                        .setConfirm("好的")
                        .setConfirmColor(Color.parseColor("#FF5190FF"))
                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                            @Override
                            public void onClick(DialogResultEntity entity, int position) {
                            }
                        }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_quesion3:
                showDialog3();
                break;
            case R.id.iv_back:
                // With jumpType2 1 the effect screen is started before this one closes with the
                // close animation.
                if (jumpType2 == 1) {
                    startActivity(new Intent(this, AutoOrderEffectActivity.class));
                }
                onBackPressed();
                overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim);
                break;
            case R.id.tv_save:
                // Ignored until saveClick is set by edit mode or by a successful count query.
                if (saveClick) {
                    saveOrder();
                }

                break;

            case R.id.tv_type_1:
                // Clicking the tab already selected does nothing, because switchtype would wipe
                // every choice.
                if (type != 0) {
                    switchtype(0);
                }
                break;
            case R.id.tv_type_2:
                if (type != 1) {
                    switchtype(1);
                }
                break;
        }
    }

    /**
     * Shows the insurance-count dialog seeded with the current selection and stores the returned
     * string as it is.
     */
    private void showRlBg() {
        AutoOrderBGDialog.create(gameId, InsuranceList)
                .setClickListener(new AutoOrderBGDialog.mClickListener() {
                    @Override
                    public void click(String selects) {
                        InsuranceList = selects;
                        tv_bg.setText("" + InsuranceList);
                        tv_bg.setTextColor(getResources().getColor(R.color.text_color_lord));
                        inspectData();
                    }
                }).show(getAppFragmentManager(), "");
    }

    private void showPriceSjz() {
        // Asks for the minimum price of game 394. A value from 1 to 999 is stored in minPrice and
        // shown, for example 25 becomes "最低25元/1000W"; anything else, such as 1000, shows a toast
        // and leaves the dialog open.
        TrurwOneEditDialog.create("最低价格", 0, 3, "", "请输入最低价格(1-999)", "元/1000W", null).setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
            @Override
            public void click(DialogFragment dialogFragment, int postion, String value, String value2) {
                int i = Integer.parseInt(value);

                if (i >= 1 && i <= 999) {
                    minPrice = i;
                    tv_price.setText("最低" + value + "元/1000W");
                    tv_price.setTextColor(getResources().getColor(R.color.text_color_lord));
                    dialogFragment.dismiss();
                    inspectData();
                } else {
                    ToastUtils.showLong("请输入最低价格(1-999)");
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * 查询购保费用
     */
    private void LifeInsurancePriceNew2() {
        // Shows a loading dialog that PostJsonHttp3 dismisses on any reply or error. VALUES is
        // filled in the same order as KEYS.
        Util.showDialog(getAppFragmentManager());
        String[] KEYS = {"UserID", "APPID",
                "Version", "Channel",
                "Token", "TimeStamp"};

        List<String> VALUES = new ArrayList<>();
        VALUES.add(Util.getUserId() + "");
        VALUES.add(Constants.APPID);
        VALUES.add(Util.getVersionName(this));
        VALUES.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        VALUES.add(Util.getUserToken());
        VALUES.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        PostJsonHttp3("user/InsurancePriceSetting", KEYS, VALUES);
    }

    /**
     * Posts the fee query. On ReturnCode 1 it shows the range from Result (minimum) and Result1
     * (maximum) with both amounts in red, and confirming stores the minimum as Insurance. For
     * example 2 and 8 give Insurance 2; a minimum of 0 would leave the toggle painted off, since
     * on means positive. Any other ReturnCode only dismisses the loading dialog. Replies arrive on
     * the main thread and stop once the activity is destroyed.
     */
    public void PostJsonHttp3(String url, String[] KEYS, List<String> VALUES) {

        Observable.getInstance().PostJsonHttp(url, KEYS, VALUES)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {

                                JSONObject jsonObject = new JSONObject(result);
                                // Result and Result1 are read as integers; a missing key throws
                                // and is caught below.
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    int min = jsonObject.getInt("Result");
                                    int max = jsonObject.getInt("Result1");
                                    ConfirmationDialog.build()
                                            .setTitle("提示")
                                            .setContent("开启自动购保后，每次接单购保费用会根据不同订单价格以及游戏而变化，最低" + min + "元，最高" + max + "元。")
                                            .addContentKeys(Arrays.asList(min + "元", max + "元"), Color.RED)
                                            .setCancel("")
                                            .setConfirm("知道了")
                                            .setConfirmColor(Color.parseColor("#FF5190FF"))
                                            .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                                @Override
                                                public void onClick(DialogResultEntity entity, int position) {
                                                    switchInsurance(min);
                                                }
                                            }).show(AutoOrderActivity.this.getSupportFragmentManager(), "");
                                }
                            } catch (Exception e) {
                                Util.dismissLoading();
                                e.printStackTrace();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("开启失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Switches the tab; switchDlType then lays out the tab's rows and cleanCache wipes every
     * choice, so a tab change always starts from placeholders.
     */
    private void switchtype(int position) {
        type = position;
        if (position == 0) {
            tv_type_1.setBackgroundResource(R.drawable.bg_auto_order_1);
            tv_type_2.setBackground(null);
            tv_type_1.setTextColor(getResources().getColor(R.color.white));
            tv_type_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            tv_type_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            tv_type_1.setBackground(null);
            tv_type_2.setTextColor(getResources().getColor(R.color.white));
            tv_type_1.setTextColor(getResources().getColor(R.color.color_666));
        }
        switchDlType();
        cleanCache();
    }

    /**
     * 1 highlights the first half, any other value the second.
     */
    private void switchbt(int position) {
        IsSubsidy = position;
        if (position == 1) {
            qq_switch_button_1.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_button_2.setBackground(null);
            qq_switch_button_1.setTextColor(getResources().getColor(R.color.white));
            qq_switch_button_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            qq_switch_button_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_button_1.setBackground(null);
            qq_switch_button_2.setTextColor(getResources().getColor(R.color.white));
            qq_switch_button_1.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    /**
     * Any positive value paints the on half.
     */
    private void switchInsurance(int position) {
        Insurance = position;
        if (position > 0) {
            qq_switch_Insurance.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_Insurance_2.setBackground(null);
            qq_switch_Insurance.setTextColor(getResources().getColor(R.color.white));
            qq_switch_Insurance_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            qq_switch_Insurance_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_Insurance.setBackground(null);
            qq_switch_Insurance_2.setTextColor(getResources().getColor(R.color.white));
            qq_switch_Insurance.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    /**
     * Returns early when the value does not change, so callers that must repaint set IsLimit to -1
     * first.
     */
    private void switchIsLimit(int position) {
        if (IsLimit == position) {
            return;
        }
        IsLimit = position;
        if (position == 1) {
            qq_switch_button_2_pl.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_button_1_pl.setBackground(null);
            qq_switch_button_2_pl.setTextColor(getResources().getColor(R.color.white));
            qq_switch_button_1_pl.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            qq_switch_button_1_pl.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_button_2_pl.setBackground(null);
            qq_switch_button_1_pl.setTextColor(getResources().getColor(R.color.white));
            qq_switch_button_2_pl.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    /**
     * Any positive value paints the on half; switchIsCarCrash and switchZB follow the same
     * pattern.
     */
    private void switchMG(int position) {
        IsFierce = position;
        if (position > 0) {
            qq_switch_mg.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_mg_2.setBackground(null);
            qq_switch_mg.setTextColor(getResources().getColor(R.color.white));
            qq_switch_mg_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            qq_switch_mg_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_mg.setBackground(null);
            qq_switch_mg_2.setTextColor(getResources().getColor(R.color.white));
            qq_switch_mg.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    private void switchIsCarCrash(int position) {
        IsCarCrash = position;
        if (position > 0) {
            isCarCrash_mg.setBackgroundResource(R.drawable.bg_auto_order_1);
            isCarCrash_mg_2.setBackground(null);
            isCarCrash_mg.setTextColor(getResources().getColor(R.color.white));
            isCarCrash_mg_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            isCarCrash_mg_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            isCarCrash_mg.setBackground(null);
            isCarCrash_mg_2.setTextColor(getResources().getColor(R.color.white));
            isCarCrash_mg.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    private void switchZB(int position) {
        IsLiveStream = position;
        if (position > 0) {
            qq_switch_zb.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_zb_2.setBackground(null);
            qq_switch_zb.setTextColor(getResources().getColor(R.color.white));
            qq_switch_zb_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            qq_switch_zb_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            qq_switch_zb.setBackground(null);
            qq_switch_zb_2.setTextColor(getResources().getColor(R.color.white));
            qq_switch_zb.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    /**
     * Returns every field and label to its default. The placeholder texts written here are the
     * unset markers that inspectData and the auto-popup methods compare against. listBeans is
     * cleared at once and refilled by the asynchronous getLolZone, so the zone popup can show an
     * empty list until the response arrives.
     */
    private void cleanCache() {

        listBeans.clear();
        getLolZone();

        tv_qf.setText("请选择区服");
        tv_qf.setTextColor(getResources().getColor(R.color.color_999));
        DanName = "";
        if (type == 0) {
            tv_scope.setText("请选择代练类型及范围");
        } else {
            tv_scope.setText("请选择陪练类型及范围");
        }
        tv_scope.setTextColor(getResources().getColor(R.color.color_999));
        tv_price.setText("请设置价格模式");
        tv_price.setTextColor(getResources().getColor(R.color.color_999));
        tv_time.setText("请设置时间/场次范围");
        tv_time.setTextColor(getResources().getColor(R.color.color_999));
        tv_hero.setText("不接手指定英雄");
        tv_hero.setTextColor(getResources().getColor(R.color.color_999));
        tv_hero_pl.setText("不接手号主指定位置");
        tv_hero_pl.setTextColor(getResources().getColor(R.color.color_999));
        IsHeros = "0";


        tv_bg.setText("请选择保险格数");
        tv_bg.setTextColor(getResources().getColor(R.color.color_999));

        tv_tifw.setText("请设置代练时间范围");
        tv_tifw.setTextColor(getResources().getColor(R.color.color_999));

        // The subsidy default follows the row's visibility at this moment, which getSysParamRule
        // and switchDlType control.
        if (isSubsidylayout.getVisibility() == View.VISIBLE) {
            switchbt(1);
        } else {
            switchbt(0);
        }
        // IsLimit is set to -1 before switchIsLimit(0), so the early return in switchIsLimit
        // does not apply here and the buttons are repainted.
        IsLimit = -1;
        switchIsLimit(0);


        Insurance = 0;
        switchInsurance(0);

        IsCarCrash = 0;
        switchIsCarCrash(0);

        IsFierce = 0;
        switchMG(0);


        IsLiveStream = 0;
        switchZB(0);

        rl_accept_time2.setVisibility(View.VISIBLE);
        tv__accept_time2.setText("请选择是否延长抢单时间");
        tv__accept_time2.setTextColor(getResources().getColor(R.color.color_999));


        PriceReductionRate = 0;
        PriceReductionMM = 0;
        isAccept = 0;

        isselectyx = false;

        layoutzd.setVisibility(View.GONE);
        layoutzd_pl.setVisibility(View.GONE);
        tv__accept_time.setText("请选择自动接单时间");
        tv__accept_time.setTextColor(getResources().getColor(R.color.color_999));

        appointHeros = "";
        durationTime = 1;
        minuteTime = 1;
        hourTime = 1;
        scopLow = "";
        scopHight = "";
        sessionLow = "";
        sessionHight = "";
        pgType = -1;
        zoneId = -1;
        sever = "";
        serverId = -1;
        area = "";
        duration = 30;
        minPrice = 0;
        acceptTimeType = 1;
        startTime = "";

        timeType = 2;

        minTime = 0;
        maxTime = 0;
        OrderType = 0;
        priceMode2 = 1;

        // The game 394 range dialog never sets levelType, so this fixed value is what gets sent
        // for that game; the other games start with none (-1).
        if (gameId == 394) {
            levelType = 26;
        } else {

            levelType = -1;
        }
        groupType = "";
        startPoint = -1;
        endPoint = -1;

        startName = "";
        endName = "";
        seledf_name = "";
        IsAcceptHang = 0;
        switchisHangSignOpen(0);
        InsuranceList = "";

    }

    /**
     * Sent by saveOrder; taken from the saved rule in edit mode or from the latest count query.
     */
    private int yesterdayAcceptCount = 0;

    /**
     * Reads the navigation flags. When a saved rule arrives as "data2" it enters edit mode:
     * saveClick and isCache become true, the game is laid out, and every field and label is filled
     * from the rule. Without "data2" the current choices are kept. Either way it then reloads the
     * zone lists, reapplies the tab layout and fetches the subsidy parameter.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        jumpType = intent.getIntExtra("jumpType", -1);
        jumpType2 = intent.getIntExtra("jumpType2", -1);
        AutoZoneBean.Result result = (AutoZoneBean.Result) intent.getSerializableExtra("data2");
        if (result != null) {
            saveClick = true;
            // This local shadows the field; chagemGame sets the field, and the later branches of
            // this method test the saved value.
            int gameId = result.getGameId();
            if (gameId == 107) {
                chagemGame(107);
            } else if (gameId == 394) {
                chagemGame(394);
            } else {
                chagemGame(156);
            }
            isCache = true;
            tv_qf.setText(result.getServerName());
            tv_qf.setTextColor(getResources().getColor(R.color.text_color_lord));
            zoneId = result.getZoneID();
            serverId = result.getServerID();
            pgType = result.getPGType();
            levelType = result.getLevelType();
            groupType = result.getGroupType();
            appointHeros = result.getAppointHeros();
            startName = result.getStartName();
            endName = result.getEndName();
            startPoint = result.getStartPoint();
            endPoint = result.getEndPoint();
            priceMode2 = result.getPriceType();
            minPrice = result.getMinPrice();
            timeType = result.getTimeType();
            minTime = result.getMinTime();
            duration = result.getDuration();
            maxTime = result.getMaxTime();
            automaticId = result.getId();
            startTime = result.getStartTime();
            acceptTimeType = result.getAcceptTimeType();
            IsHeros = result.getIsHeros();
            PriceReductionRate = result.getPriceReductionRate();
            PriceReductionMM = result.getPriceReductionMM();
            IsSubsidy = result.getIsSubsidy();
            IsAcceptHang = result.getIsAcceptHang();
            switchisHangSignOpen(IsAcceptHang);
            // Same repaint sentinel as in cleanCache, so the saved IsLimit is painted even when it
            // equals the current value.
            IsLimit = -1;
            switchIsLimit(result.getIsLimit());
            Insurance = result.getInsurance();
            switchInsurance(Insurance);


            // The tabs are painted here directly rather than through switchtype, which would run
            // cleanCache and wipe the values just loaded.
            if (result.getGameLevelType() == 1) {
                type = 0;
            } else {
                type = 1;
            }

            if (type == 0) {
                tv_type_1.setBackgroundResource(R.drawable.bg_auto_order_1);
                tv_type_2.setBackground(null);
                tv_type_1.setTextColor(getResources().getColor(R.color.white));
                tv_type_2.setTextColor(getResources().getColor(R.color.color_666));

            } else {
                tv_type_2.setBackgroundResource(R.drawable.bg_auto_order_1);
                tv_type_1.setBackground(null);
                tv_type_2.setTextColor(getResources().getColor(R.color.white));
                tv_type_1.setTextColor(getResources().getColor(R.color.color_666));
            }
            switchbt(IsSubsidy);


            IsCarCrash = result.getIsCarCrash();
            switchIsCarCrash(IsCarCrash);


            IsFierce = result.getIsFierce();
            switchMG(IsFierce);

            IsLiveStream = result.getIsLiveStream();
            switchZB(IsLiveStream);


            InsuranceList = result.getInsuranceList();
            tv_bg.setText("" + InsuranceList);
            tv_bg.setTextColor(getResources().getColor(R.color.text_color_lord));


            // Only the string "1" turns the flag on; null or any other value turns it off.
            if ("1".equals(result.getIsMarkup())) {
                isselectyx = true;
            } else {
                isselectyx = false;
            }
            DanName = result.getLevelTypeName1();
            seledf_name = result.getSelectSide();

            // Game 394 shows its point range, for example 10 and 50 give "10W-50W" plus the unit;
            // other games show the camp prefix followed by the level name.
            if (gameId == 394) {
                tv_scope.setText(startPoint + "W-" + endPoint + "W哈夫币");
            } else {
                tv_scope.setText(getshowseledf_name() + DanName);
            }
            tv_scope.setTextColor(getResources().getColor(R.color.text_color_lord));

            if (gameId == 394) {
                minPrice = result.getMinPrice();
                tv_price.setText("最低" + minPrice + "元/1000W");
                tv_price.setTextColor(getResources().getColor(R.color.text_color_lord));
            } else {
                // Rebuilds the label the price dialog would have produced; mode 3, for instance,
                // shows the saved minimum cast to int and the maximum as a percentage range, and
                // mode 4 also hides the extend row.
                if (priceMode2 == 1) {
                    tv_price.setText("场均价格" + PriceTextUtil.getInstance().toDecimal(result.getMinPrice()) + "元以上");
                } else if (priceMode2 == 2) {
                    tv_price.setText("时均价格" + PriceTextUtil.getInstance().toDecimal(result.getMinPrice()) + "元以上");
                } else if (priceMode2 == 3) {
                    tv_price.setText("优选价格比" + (int) result.getMinPrice() + "%-" + result.getMaxPrice() + "%");
                } else if (priceMode2 == 4) {
                    tv_price.setText("仅接手优选");
                    rl_accept_time2.setVisibility(View.GONE);
                }

                tv_price.setTextColor(getResources().getColor(R.color.text_color_lord));
            }


            String typ;
            // GameLevelType 2 picks the type-1 wording, any other value the type-0 wording.
            if (result.getGameLevelType() == 2) {
                typ = "陪练";
            } else {
                typ = "代练";
            }
            if (gameId == 394) {
                tv_tifw.setText(typ + "时限" + result.getMinTime() + "-" + result.getMaxTime() + "小时");
                tv_tifw.setTextColor(getResources().getColor(R.color.text_color_lord));
            } else {
                // TimeType 1 shows a session range, for example 2 and 5 give "...场次2-5场"; any
                // other value shows hours.
                if (result.getTimeType() == 1) {
                    tv_time.setText(typ + "场次" + result.getMinTime() + "-" + result.getMaxTime() + "场");
                } else {
                    tv_time.setText(typ + "时限" + result.getMinTime() + "-" + result.getMaxTime() + "小时");
                }
                tv_time.setTextColor(getResources().getColor(R.color.text_color_lord));

                initappointHeros();
            }

            // The accept-time label is built the same way in both branches: AcceptTimeType 1 means
            // immediate, otherwise a StartTime such as "08:30" becomes "08时30分". Only the extend
            // label depends on IsAccept.
            if (result.getIsAccept() == 1) {
                isAccept = 1;

                if (result.getAcceptTimeType() == 1) {
                    tv__accept_time.setText("立即接手");
                } else {

                    String ss = result.getStartTime();
                    String[] split = ss.split(":");
                    tv__accept_time.setText(split[0] + "时" + split[1] + "分");
                }

                tv__accept_time2.setText("已开启");
                tv__accept_time2.setTextColor(getResources().getColor(R.color.text_color_lord));
            } else {
                isAccept = 0;
                tv__accept_time2.setText("已关闭");
                tv__accept_time2.setTextColor(getResources().getColor(R.color.text_color_lord));
                if (result.getAcceptTimeType() == 1) {
                    tv__accept_time.setText("立即接手");
                } else {
                    String ss = result.getStartTime();
                    String[] split = ss.split(":");
                    tv__accept_time.setText(split[0] + "时" + split[1] + "分");
                }
            }
            tv__accept_time.setTextColor(getResources().getColor(R.color.text_color_lord));

            // Seeds the count so that saving works without a fresh count query.
            yesterdayAcceptCount = result.getYesterdayAcceptCount();
            tv_save.setText("保存 (昨日有" + result.getYesterdayAcceptCount() + "单符合)");
            tv_save.setBackgroundColor(getResources().getColor(R.color.color_new_blue));


        }
        // Rebuilds the zone lists with their default "all" selections, whatever was picked before.
        getLolZone();

        switchDlType();
        getSysParamRule();
    }

    /**
     * Paints only the priority checkbox of the current tab from IsHeros.
     */
    public void selecIsHeros() {
        if (type == 0) {
            if (Objects.equals(IsHeros, "1")) {
                layoutzd.setBackgroundResource(R.drawable.lc_new_select_bg_1);
                layoutzd_text.setTextColor(getResources().getColor(R.color.color_5190FF));
                layoutzd_imge.setImageResource(R.mipmap.lc_new_select_1);
            } else {
                layoutzd.setBackgroundResource(R.drawable.lc_new_select_bg_0);
                layoutzd_text.setTextColor(getResources().getColor(R.color.color_333));
                layoutzd_imge.setImageResource(R.mipmap.lc_new_select_0);
            }
        } else {
            if (Objects.equals(IsHeros, "1")) {
                layoutzd_pl.setBackgroundResource(R.drawable.lc_new_select_bg_1);
                layoutzd_text_pl.setTextColor(getResources().getColor(R.color.color_5190FF));
                layoutzd_imge_pl.setImageResource(R.mipmap.lc_new_select_1);
            } else {
                layoutzd_pl.setBackgroundResource(R.drawable.lc_new_select_bg_0);
                layoutzd_text_pl.setTextColor(getResources().getColor(R.color.color_333));
                layoutzd_imge_pl.setImageResource(R.mipmap.lc_new_select_0);
            }
        }

    }

    /**
     * Checks that every required row has left its placeholder. Game 394 needs zone, scope, price,
     * insurance count, time range and accept time; the other games need zone, scope (either scope
     * placeholder counts as unset), price, time and accept time. With everything set it asks how
     * many of yesterday's orders match. Otherwise it opens the next unset picker, and since each
     * picker calls back here, the user is walked through the rows one by one.
     */
    private void inspectData() {
        if (gameId == 394) {
            if (!tv_qf.getText().toString().equals("请选择区服")
                    && !tv_scope.getText().toString().equals("请选择代练类型及范围")
                    && !tv_price.getText().toString().equals("请设置价格模式")
                    && !tv_bg.getText().toString().equals("请选择保险格数")
                    && !tv_tifw.getText().toString().equals("请设置代练时间范围")
                    && !tv__accept_time.getText().toString().equals("请选择自动接单时间")) {
                // The count request carries the filter fields but not the accept time, duration,
                // extend settings, subsidy or insurance, which only saveOrder sends.
                Http.selectUserAutomaticAcceptCount(Util.getUserId(), gameId, zoneId, serverId, pgType, levelType, groupType,
                        appointHeros, startName, endName, startPoint, endPoint, priceMode2, minPrice, timeType, minTime, maxTime, IsHeros,
                        isselectyx ? "1" : "0", type == 0 ? "1" : "2", IsLimit + "", seledf_name,
                        IsAcceptHang + "", IsFierce + "", InsuranceList, IsLiveStream + "", IsCarCrash + "", new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.e("自动发单:" + result);

                                if (!TextUtils.isEmpty(result)) {
                                    AutoZone3 autoZone = GsonTools.changeGsonToBean(result, AutoZone3.class);
                                    // On ReturnCode 1 saving is enabled and the first result row's
                                    // RowNumber becomes the count, for example 12 shows "保存
                                    // (昨日有12单符合)". If RowNumber does not parse, the count falls
                                    // back to 0 while the label still shows the raw text. Errors
                                    // are ignored and leave the button unchanged.
                                    if (autoZone.getReturnCode() == 1) {
                                        saveClick = true;
                                        String s = (autoZone.getResult().get(0).getRowNumber()) + "";
                                        try {
                                            yesterdayAcceptCount = Integer.parseInt(s);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            yesterdayAcceptCount = 0;
                                        }
                                        tv_save.setText("保存 (昨日有" + s + "单符合)");
                                        tv_save.setBackgroundColor(getResources().getColor(R.color.color_new_blue));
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

            } else {
                autoSZJshowpup();
            }
        } else {

            if (!tv_qf.getText().toString().equals("请选择区服")
                    && (!tv_scope.getText().toString().equals("请选择代练类型及范围")
                    && !tv_scope.getText().toString().equals("请选择陪练类型及范围"))
                    && !tv_price.getText().toString().equals("请设置价格模式")
                    && !tv_time.getText().toString().equals("请设置时间/场次范围")
                    && !tv__accept_time.getText().toString().equals("请选择自动接单时间")) {
                Http.selectUserAutomaticAcceptCount(Util.getUserId(), gameId, zoneId, serverId, pgType, levelType, groupType,
                        appointHeros, startName, endName, startPoint, endPoint, priceMode2, minPrice, timeType, minTime, maxTime, IsHeros,
                        isselectyx ? "1" : "0", type == 0 ? "1" : "2", IsLimit + "", seledf_name,
                        IsAcceptHang + "", IsFierce + "", InsuranceList, IsLiveStream + "", IsCarCrash + "", new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.e("自动发单:" + result);

                                if (!TextUtils.isEmpty(result)) {
                                    AutoZone3 autoZone = GsonTools.changeGsonToBean(result, AutoZone3.class);
                                    // Same handling as the game 394 branch above.
                                    if (autoZone.getReturnCode() == 1) {
                                        saveClick = true;
                                        String s = (autoZone.getResult().get(0).getRowNumber()) + "";
                                        try {
                                            yesterdayAcceptCount = Integer.parseInt(s);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            yesterdayAcceptCount = 0;
                                        }
                                        tv_save.setText("保存 (昨日有" + s + "单符合)");
                                        tv_save.setBackgroundColor(getResources().getColor(R.color.color_new_blue));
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

            } else {
                autoshowpup();
            }
        }
    }


    /**
     * Sends every field as an Insert for a new rule or as an Edit in edit mode, where automaticId
     * names the rule. When the first result's Result is 1 it opens the settings screen for
     * jumpType 1, otherwise the effect screen, and closes; any other Result shows that row's
     * message.
     */
    private void saveOrder() {

        String InsertOrEdit;
        if (isCache) InsertOrEdit = "Edit";
        else InsertOrEdit = "Insert";

        Http.selectUserAutomaticAccept(Util.getUserId(), gameId, zoneId, serverId, pgType, levelType, groupType,
                appointHeros, startName, endName, startTime, startPoint, endPoint, priceMode2, minPrice, timeType, minTime, maxTime,
                acceptTimeType, duration, isAccept, automaticId, InsertOrEdit, OrderType, IsHeros, yesterdayAcceptCount,
                isselectyx ? "1" : "0", PriceReductionRate, PriceReductionMM, IsSubsidy, type == 0 ? "1" : "2", IsLimit + "", Insurance, seledf_name,
                IsAcceptHang + "", IsFierce + "", InsuranceList, IsLiveStream + "", IsCarCrash + "", new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("自动发单:" + result);


                        if (!TextUtils.isEmpty(result)) {
                            AutoAddData autoAddData = GsonTools.changeGsonToBean(result, AutoAddData.class);
                            if (autoAddData.getResult().get(0).getResult() == 1) {

                                if (jumpType == 1) {
                                    startActivity(new Intent(AutoOrderActivity.this, AutoOrderSettingActivity.class));

                                } else {
                                    startActivity(new Intent(AutoOrderActivity.this, AutoOrderEffectActivity.class));
                                }
                                finish();
                            } else {
                                ToastUtils.showShort(autoAddData.getResult().get(0).getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtils.showShort("保存失败，请检查网络");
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
     * True only after getIntentData has loaded a saved rule; it selects Edit in saveOrder and
     * keeps the saved IsSubsidy in getSysParamRule.
     */
    private boolean isCache = false;

    /**
     * True once the parameter response has applied the subsidy default for a new configuration.
     */
    private boolean subsidyDefaulted = false;

    //弹出自动接单时间选择
    private void showTimePop(String title) {


        // Seeds the dialog with the current accept-time type and duration; the returned type,
        // start time and duration are stored, and the dialog's text becomes the label.
        AutoOrderSelectDialog.create(acceptTimeType, duration)
                .setClickListener(new AutoOrderSelectDialog.mClickListener() {
                    @Override
                    public void click(int acceptTimeType, String startTime, String text, int duration, int Integer) {
                        AutoOrderActivity.this.acceptTimeType = acceptTimeType;
                        AutoOrderActivity.this.startTime = startTime;
                        AutoOrderActivity.this.duration = duration;
                        tv__accept_time.setText("" + text);
                        tv__accept_time.setTextColor(getResources().getColor(R.color.text_color_lord));
                        inspectData();
                    }
                }).show(getAppFragmentManager(), "");


    }

    /**
     * Opens the extend dialog with the opposite of the current isAccept (1 becomes 0, 0 becomes
     * 1), plus a price and a flag chosen by mode. Game 394 and any mode other than 3 or 4 pass
     * minPrice with 0, mode 3 passes minPrice with 1, and mode 4 passes 100 with 1. The price is
     * truncated to int, so 12.5 becomes 12.
     */
    private void showTimePop2() {
        int isAcc = 0;
        if (isAccept == 1) {
            isAcc = 0;
        } else {
            isAcc = 1;
        }


        double aDouble1 = 0;
        int idName = 0;
        if (gameId == 394) {
            aDouble1 = minPrice;
            idName = 0;
        } else if (priceMode2 == 3) {
            aDouble1 = minPrice;
            idName = 1;
        } else if (priceMode2 == 4) {
            aDouble1 = 100;
            idName = 1;
        } else {
            aDouble1 = minPrice;
            idName = 0;
        }

        AutoOrderIsPriceDialog.create(isAcc, gameId, idName, (int) aDouble1, PriceReductionRate, PriceReductionMM)
                .setClickListener(new AutoOrderIsPriceDialog.mClickListener() {
                    @Override
                    public void click(int type, int Rate, int MM) {
                        // Stores the dialog's choice. No inspectData call follows, because the
                        // count query carries neither isAccept nor the two reduction values.
                        isAccept = type;
                        if (isAccept == 1) {
                            tv__accept_time2.setText("已开启");
                        } else {
                            tv__accept_time2.setText("已关闭");
                        }
                        tv__accept_time2.setTextColor(getResources().getColor(R.color.text_color_lord));
                        PriceReductionRate = Rate;
                        PriceReductionMM = MM;
                    }
                }).show(getAppFragmentManager(), "");


    }

    private void showPricePop() {
        // Opened only at the end of the two price queries, using their results. The callback
        // stores the order type, mode and minimum, hides the extend row for mode 4, and resets the
        // extend settings and label, because the extend dialog is seeded from the price.
        AutoOrderPriceDialog.create(gameId, type, levelType, content, priceProportion, orderContent, isGoodPrice, powerLevel, OrderType, DanName, minPrice,
                priceMode2, priceMode3)
                .setClickListener(new AutoOrderPriceDialog.mClickListener() {
                    @Override
                    public void click(int orderType, int priceMode2, double mminPrice, String value) {
                        OrderType = orderType;
                        AutoOrderActivity.this.priceMode2 = priceMode2;
                        minPrice = mminPrice;
                        if (priceMode2 == 4) {
                            rl_accept_time2.setVisibility(View.GONE);
                        } else {
                            rl_accept_time2.setVisibility(View.VISIBLE);
                        }
                        tv_price.setText(value);
                        tv_price.setTextColor(getResources().getColor(R.color.text_color_lord));
                        tv__accept_time2.setText("请选择是否延长抢单时间");
                        tv__accept_time2.setTextColor(getResources().getColor(R.color.color_999));
                        PriceReductionRate = 0;
                        PriceReductionMM = 0;
                        isAccept = 0;
                        inspectData();
                    }
                }).show(getSupportFragmentManager(), "");

    }

    private void showDialog() {
        // Explains the hero row in a dialog 80% of the screen width with a single button;
        // showDialog3 does the same for the subsidy row.
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tv_ok.setText("好的");
        tv_cancel.setVisibility(View.GONE);
        String s3 = "设置指定英雄后，系统将只接手指定英雄订单。如果您不希望仅接手此类订单，则无需进行设置。";
        tv_content.setText(s3);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (width * 0.8);

        dialog.getWindow().setAttributes(lp);
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    private void selectAutomaticAcceptPriceType() {

        // Second price query. Result is a JSON object held in a string, so it is parsed a second
        // time. PriceType may list several modes separated by commas, for example "2,1" keeps
        // "2,1" in priceMode3 and "2" in priceMode. showPricePop runs whenever the body parses as
        // JSON, even with a ReturnCode other than 1, using the values kept from earlier; errors
        // open nothing.
        Http.SelectAutomaticAcceptPriceType(Util.getUserId(), gameId, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ReturnCode") == 1) {
                            String string = object.getString("Result");
                            if (!TextUtils.isEmpty(string)) {
                                JSONObject object1 = new JSONObject(string);
                                priceMode3 = object1.getString("PriceType");
                                if (priceMode3.contains(",")) {
                                    String[] split = priceMode3.split(",");
                                    priceMode = split[0];
                                } else {
                                    priceMode = priceMode3;

                                }
                                powerLevel = object1.getInt("PowerLevel");


                            }
                        }
                        showPricePop();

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
     * Time or session range from the range dialog or the saved rule; cleanCache resets both to 0.
     */
    private int minTime;
    private int maxTime;
    private int minTimecp;
    private int maxTimecp;

    private void showSessionPop() {

        // Seeded with the current game, tab, time type and range; stores the result and writes the
        // dialog's text to the label used by the current game.
        AutoOrderTimeRangeDialog.create(gameId, type, timeType, minTime, maxTime)
                .setClickListener(new AutoOrderTimeRangeDialog.mClickListener() {
                    @Override
                    public void click(int timeType2, int minTime2, int maxTime2, String desc) {
                        timeType = timeType2;
                        minTime = minTime2;
                        maxTime = maxTime2;
                        if (gameId == 394) {
                            tv_tifw.setText(desc);
                            tv_tifw.setTextColor(getResources().getColor(R.color.text_color_lord));
                        } else {
                            tv_time.setText(desc);
                            tv_time.setTextColor(getResources().getColor(R.color.text_color_lord));
                        }
                        inspectData();
                    }
                })
                .show(getSupportFragmentManager(), "");


    }

    private void showGradPop() {
        // Game 394 picks a numeric range, parsed from the dialog's strings, and clears the start
        // and end names that only level ranges use. Other games pick a level range and camps, and
        // the label puts the shortened camp list before the level name when camps were chosen.
        if (gameId == 394) {
            AutoOrderRanDialog.create(gameId, startPoint + "", endPoint + "")
                    .setClickListener(new AutoOrderRanDialog.mClickListener() {
                        @Override
                        public void click(String start, String end) {

                            tv_scope.setText(start + "W-" + end + "W哈夫币");
                            startPoint = Integer.parseInt(start);
                            endPoint = Integer.parseInt(end);
                            startName = "";
                            endName = "";
                            tv_scope.setTextColor(getResources().getColor(R.color.text_color_lord));
                            inspectData();
                        }
                    })
                    .show(getSupportFragmentManager(), "");

        } else {
            AutoOrderTypeRangeDialog.create(gameId, type, levelType, groupType, startPoint, endPoint, startName, endName, seledf_name)
                    .setClickListener(new AutoOrderTypeRangeDialog.mClickListener() {
                        @Override
                        public void click(int level_Type, String groupType, int startPoint, int endPoint, String start, String end, String levelType, String seledf_name) {
                            AutoOrderActivity.this.levelType = level_Type;
                            AutoOrderActivity.this.groupType = groupType;
                            AutoOrderActivity.this.startPoint = startPoint;
                            AutoOrderActivity.this.endPoint = endPoint;
                            AutoOrderActivity.this.startName = start;
                            AutoOrderActivity.this.endName = end;
                            AutoOrderActivity.this.seledf_name = seledf_name;//阵营
                            AutoOrderActivity.this.DanName = levelType;

                            if (TextUtils.isEmpty(seledf_name)) {
                                tv_scope.setText("" + levelType);
                            } else {
                                tv_scope.setText(getshowseledf_name() + levelType);
                            }
                            tv_scope.setTextColor(getResources().getColor(R.color.text_color_lord));
                            inspectData();
                        }
                    })
                    .show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Shortens the comma-separated camp list: "A,B,C" gives "A等3个", a single "A" stays "A", and an
     * empty value gives "".
     */
    String getshowseledf_name() {
        String showseledf_name = "";
        if (!TextUtils.isEmpty(seledf_name)) {

            String[] split = seledf_name.split(",");

            if (split.length >= 2) {
                showseledf_name = split[0] + "等" + split.length + "个";

            } else {
                showseledf_name = split[0];
            }
        }
        return showseledf_name;
    }

    private void showServerPop(List<AutoZone2.TierListBean> listBeans) {

        // Opens a bottom popup half the screen high, with tiers on the left and a three-column
        // grid of levels on the right, and dims the window until it closes. Selection lives in the
        // check flags of the list items themselves, so it survives between openings until
        // getLolZone rebuilds the list. A null list opens nothing.
        if (listBeans == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view1 = inflater.inflate(R.layout.pop_auto_server, null);
        PopupWindow popupWindow2 = new PopupWindow(view1);
        popupWindow2.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Set the height of the pop-up window
        popupWindow2.setHeight(getWindowManager().getDefaultDisplay().getHeight() * 1 / 2);
        popupWindow2.setFocusable(true);
        backgroundAlpha(0.8f);

        popupWindow2.setAnimationStyle(R.style.doubleRowPopWinDow);
        //显示PopupWindow
        popupWindow2.showAtLocation(view1, Gravity.BOTTOM, 0, 0);

        RecyclerView rlcycle_left = view1.findViewById(R.id.rlcycle_left);
        RecyclerView rlcycle_right = view1.findViewById(R.id.rlcycle_right);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        TextView tv_confrim = view1.findViewById(R.id.tv_confrim);

        rlcycle_left.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AutoZoneAdapter autoZoneAdapter = new AutoZoneAdapter(this);
        rlcycle_left.setAdapter(autoZoneAdapter);
        autoZoneAdapter.setLists(listBeans, null);

        autoZoneAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AutoZone2.TierListBean>() {
            @Override
            public void onItemClick(int pos, AutoZone2.TierListBean autoZone) {

                // Checks only the tier with the clicked name and shows its levels; level checks in
                // other tiers are left as they are.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (autoZone.getTierName().equals(listBeans.get(i).getTierName())) {
                        listBeans.get(i).setCheck(true);
                    } else {
                        listBeans.get(i).setCheck(false);
                    }
                }

                levelList = autoZone.getLevelList();

                autoZoneAdapter.notifyDataSetChanged();


                autoServerAdapter.setLists(levelList, null);
            }
        });


        rlcycle_right.setLayoutManager(new GridLayoutManager(this, 3));
        autoServerAdapter = new AutoServerAdapter(this);
        rlcycle_right.setAdapter(autoServerAdapter);
        // Shows the levels of the checked tier; with several checked the last one wins, and with
        // none the previous levelList is kept.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isCheck()) {
                levelList = listBeans.get(i).getLevelList();
            }
        }
        autoServerAdapter.setLists(levelList, null);
        autoServerAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AutoZone2.TierListBean.LevelListBean>() {
            @Override
            public void onItemClick(int pos, AutoZone2.TierListBean.LevelListBean autoZone) {


                // Checks every level with the clicked name in every tier and unchecks all the
                // others, so only one level name stays selected across the whole list.
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).getLevelList().size(); j++) {
                        if (listBeans.get(i).getLevelList().get(j).getLevelName().equals(autoZone.getLevelName())) {
                            listBeans.get(i).getLevelList().get(j).setCheck(true);
                        } else {
                            listBeans.get(i).getLevelList().get(j).setCheck(false);
                        }

                    }
                }


                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isCheck()) {
                        levelList = listBeans.get(i).getLevelList();
                    }
                }
                autoServerAdapter.notifyDataSetChanged();


            }
        });


        iv_close.setOnClickListener(v -> {
            //关闭
            popupWindow2.dismiss();
        });
        tv_confrim.setOnClickListener(v -> {
            // Reads the checked level of the checked tier. For games 107 and 156 pgType comes from
            // the tier and zoneId from the level's ServerID; for game 394 zoneId is the level's
            // WZoneId and serverId its ServerID. For example, a tier with pgType 1 and a level
            // whose ServerID is 7 give pgType 1, zoneId 7 and the label "tier/level"; the "全部区服"
            // pair collapses to that single text.
            sever = "";
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isCheck()) {
                    AutoZone2.TierListBean autoZone = listBeans.get(i);

                    for (int j = 0; j < listBeans.get(i).getLevelList().size(); j++) {

                        if (listBeans.get(i).getLevelList().get(j).isCheck()) {
                            area = autoZone.getTierName();
                            if (gameId == 107 || gameId == 156 || gameId == 394) {
                                pgType = autoZone.getPgType();
                            } else {
                                zoneId = autoZone.getZoneId();
                            }
                            sever = listBeans.get(i).getLevelList().get(j).getLevelName();
                            if (gameId == 107 || gameId == 156) {
                                zoneId = listBeans.get(i).getLevelList().get(j).getServerID();
                            } else if (gameId == 394) {
                                zoneId = listBeans.get(i).getLevelList().get(j).getWZoneId();
                                serverId = listBeans.get(i).getLevelList().get(j).getServerID();
                            } else {
                                serverId = listBeans.get(i).getLevelList().get(j).getServerID();
                            }
                        }

                    }
                }
            }

            // sever is cleared on each confirm, so only a level checked in the checked tier counts.
            // With no such level, a toast is shown and the popup stays open.
            if (TextUtils.isEmpty(sever)) {
                ToastUtils.showShort("请选择区服");
            } else {
                if (area.equals("全部区服") && sever.equals("全部区服")) {
                    serverStr = "全部区服";
                } else {
                    serverStr = area + "/" + sever;
                }
                tv_qf.setText(serverStr);
                tv_qf.setTextColor(getResources().getColor(R.color.text_color_lord));
                popupWindow2.dismiss();
                inspectData();
            }
        });


        // Restores full opacity however the popup closes.
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    //设置屏幕背景透明效果
    private void backgroundAlpha(float alpha) {
        // Sets the window alpha; 1 also clears the dim flag, and any other value adds it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    /**
     * 获取大区
     */
    private void getLolZone() {
        // Fetches the zone data of all games and rebuilds the tier lists of games 107, 156 and
        // 394. lolList gets a fresh empty list before the request, while listBeans and sjzList are
        // refilled in place. Parse errors are only logged and network failures ignored.
        lolList = new ArrayList<>();
        Http.GetHttpDL3(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        List<GameDeviceData> gameDevices = GsonTools.fromJsonArray(result, GameDeviceData.class);
                        if (gameDevices.size() > 0) {
                            for (int i = 0; i < gameDevices.size(); i++) {
                                if (gameDevices.get(i).getGameID() == 107 || gameDevices.get(i).getGameID() == 156) {
                                    if (gameDevices.get(i).getPGList() != null) {
                                        List<GameDeviceData.PGListBean> pgList = gameDevices.get(i).getPGList();
                                        int qq1 = 0, qq2 = 0, wx1 = 0, wx2 = 0;
                                        for (int j = 0; j < pgList.size(); j++) {
                                            // Zone ids are taken from zones with exact names under
                                            // the two platform type names; two spellings of the
                                            // second zone name feed the same id, and an id that is
                                            // not found stays 0.
                                            if (pgList.get(j).getPGTypeName().equals("安卓")) {
                                                for (int k = 0; k < pgList.get(j).getZoneList().size(); k++) {
                                                    if (pgList.get(j).getZoneList().get(k).getZoneName().equals("安卓QQ")) {
                                                        qq1 = pgList.get(j).getZoneList().get(k).getZoneID();

                                                    } else if (pgList.get(j).getZoneList().get(k).getZoneName().equals("安卓WX")) {
                                                        qq2 = pgList.get(j).getZoneList().get(k).getZoneID();
                                                    } else if (pgList.get(j).getZoneList().get(k).getZoneName().equals("安卓微信")) {
                                                        qq2 = pgList.get(j).getZoneList().get(k).getZoneID();
                                                    }
                                                }
                                            } else if (pgList.get(j).getPGTypeName().equals("苹果")) {
                                                for (int k = 0; k < pgList.get(j).getZoneList().size(); k++) {
                                                    if (pgList.get(j).getZoneList().get(k).getZoneName().equals("苹果QQ")) {
                                                        wx1 = pgList.get(j).getZoneList().get(k).getZoneID();

                                                    } else if (pgList.get(j).getZoneList().get(k).getZoneName().equals("苹果WX")) {
                                                        wx2 = pgList.get(j).getZoneList().get(k).getZoneID();
                                                    } else if (pgList.get(j).getZoneList().get(k).getZoneName().equals("苹果微信")) {
                                                        wx2 = pgList.get(j).getZoneList().get(k).getZoneID();
                                                    }
                                                }
                                            }
                                        }
                                        // Game 107 fills listBeans and game 156 fills lolList from
                                        // the same four ids.
                                        if (gameDevices.get(i).getGameID() == 107) {
                                            initData2(listBeans, qq1, qq2, wx1, wx2);
                                        } else {
                                            initData2(lolList, qq1, qq2, wx1, wx2);
                                        }

                                    }
                                } else if (gameDevices.get(i).getGameID() == 394) {
                                    initData3(sjzList, gameDevices.get(i).getZoneList());
                                }
                            }
                        }

                    } catch (Exception e) {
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
     * 组装住区列表
     */
    private void initData2(List<AutoZone2.TierListBean> list, int qq1, int qq2, int wx1, int wx2) {
        // Rebuilds the list as three tiers: "all" (pgType -1, one pre-checked level with ServerID
        // -1), then pgType 1 and pgType 2, each with an "all" level (ServerID -1) and two levels
        // carrying the ids passed in. Clearing first keeps repeated loads from piling up tiers;
        // the list must not be null.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        AutoZone2.TierListBean tierListBean = new AutoZone2.TierListBean();
        AutoZone2.TierListBean tierListBean1 = new AutoZone2.TierListBean();
        AutoZone2.TierListBean tierListBean2 = new AutoZone2.TierListBean();
        tierListBean.setTierName("全部区服");
        tierListBean.setPgType(-1);
        AutoZone2.TierListBean.LevelListBean level1 = new AutoZone2.TierListBean.LevelListBean();
        level1.setLevelName("全部区服");
        level1.setCheck(true);
        level1.setServerID(-1);
        tierListBean.setCheck(true);
        List<AutoZone2.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
        levelListBeans.add(level1);
        tierListBean.setLevelList(levelListBeans);
        list.add(tierListBean);

        tierListBean1.setTierName("安卓");
        tierListBean1.setPgType(1);
        AutoZone2.TierListBean.LevelListBean level2 = new AutoZone2.TierListBean.LevelListBean();
        AutoZone2.TierListBean.LevelListBean level3 = new AutoZone2.TierListBean.LevelListBean();
        AutoZone2.TierListBean.LevelListBean level4 = new AutoZone2.TierListBean.LevelListBean();
        level2.setLevelName("安卓全部");
        level2.setServerID(-1);
        level3.setLevelName("安卓QQ");
        level3.setServerID(qq1);
        level4.setLevelName("安卓WX");
        level4.setServerID(qq2);
        List<AutoZone2.TierListBean.LevelListBean> levelListBeanss = new ArrayList<>();
        levelListBeanss.add(level2);
        levelListBeanss.add(level3);
        levelListBeanss.add(level4);
        tierListBean1.setLevelList(levelListBeanss);
        list.add(tierListBean1);
        tierListBean1.setCheck(false);

        tierListBean2.setCheck(false);
        tierListBean2.setTierName("苹果");
        tierListBean2.setPgType(2);
        AutoZone2.TierListBean.LevelListBean level5 = new AutoZone2.TierListBean.LevelListBean();
        AutoZone2.TierListBean.LevelListBean level6 = new AutoZone2.TierListBean.LevelListBean();
        AutoZone2.TierListBean.LevelListBean level7 = new AutoZone2.TierListBean.LevelListBean();
        level5.setLevelName("苹果全部");
        level5.setServerID(-1);
        level6.setLevelName("苹果QQ");
        level6.setServerID(wx1);
        level7.setLevelName("苹果WX");
        level7.setServerID(wx2);
        List<AutoZone2.TierListBean.LevelListBean> levelListBeansss = new ArrayList<>();
        levelListBeansss.add(level5);
        levelListBeansss.add(level6);
        levelListBeansss.add(level7);
        tierListBean2.setLevelList(levelListBeansss);
        list.add(tierListBean2);
        AutoZone2 autoZone2 = new AutoZone2();
        autoZone2.setTierList(list);

    }

    private void initData3(List<AutoZone2.TierListBean> list, List<GameDeviceData.ZoneListBean2> zoneList) {
        // Rebuilds the game 394 tiers: a pre-checked "all" tier, then a phone tier whose "all"
        // level has WZoneId 1.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        AutoZone2.TierListBean tierListBean = new AutoZone2.TierListBean();
        tierListBean.setTierName("全部区服");
        tierListBean.setPgType(-1);
        AutoZone2.TierListBean.LevelListBean level1 = new AutoZone2.TierListBean.LevelListBean();
        level1.setLevelName("全部区服");
        level1.setCheck(true);
        level1.setServerID(-1);
        level1.setWZoneId(-1);
        tierListBean.setCheck(true);
        List<AutoZone2.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
        levelListBeans.add(level1);
        tierListBean.setLevelList(levelListBeans);
        list.add(tierListBean);


        AutoZone2.TierListBean tierListBean2 = new AutoZone2.TierListBean();
        tierListBean2.setTierName("手机");
        tierListBean2.setPgType(-1);
        List<AutoZone2.TierListBean.LevelListBean> levelListBeans2 = new ArrayList<>();

        AutoZone2.TierListBean.LevelListBean level2 = new AutoZone2.TierListBean.LevelListBean();
        level2.setLevelName("手机全部");
        level2.setServerID(-1);
        level2.setWZoneId(1);
        levelListBeans2.add(level2);

        tierListBean2.setLevelList(levelListBeans2);
        list.add(tierListBean2);


        // Each zone whose name contains one of two fixed phone-zone substrings joins the phone
        // tier. Each zone whose name contains "PC" adds its own PC tier, holding a "PC全部" level
        // plus the zone's servers whose names contain one of two fixed substrings, all carrying
        // that zone's id as WZoneId. The tests run in that order, so a name that matches an
        // earlier test is not checked against a later one.
        for (int i = 0; i < zoneList.size(); i++) {
            GameDeviceData.ZoneListBean2 zoneListBean2 = zoneList.get(i);
            if (zoneListBean2.getZoneName().contains("手机QQ")) {
                AutoZone2.TierListBean.LevelListBean level = new AutoZone2.TierListBean.LevelListBean();
                level.setLevelName(zoneListBean2.getZoneName());
                level.setServerID(-1);
                level.setWZoneId(zoneListBean2.getZoneID());
                levelListBeans2.add(level);
            } else if (zoneListBean2.getZoneName().contains("手机微信")) {
                AutoZone2.TierListBean.LevelListBean level = new AutoZone2.TierListBean.LevelListBean();
                level.setLevelName(zoneListBean2.getZoneName());
                level.setServerID(-1);
                level.setWZoneId(zoneListBean2.getZoneID());
                levelListBeans2.add(level);
            } else if (zoneListBean2.getZoneName().contains("PC")) {
                AutoZone2.TierListBean tierListBean3 = new AutoZone2.TierListBean();
                tierListBean3.setTierName("PC");
                tierListBean3.setPgType(-1);
                List<AutoZone2.TierListBean.LevelListBean> levelListBeans3 = new ArrayList<>();

                AutoZone2.TierListBean.LevelListBean level3 = new AutoZone2.TierListBean.LevelListBean();
                level3.setLevelName("PC全部");
                level3.setServerID(-1);
                level3.setWZoneId(zoneListBean2.getZoneID());
                levelListBeans3.add(level3);
                List<GameDeviceData.ZoneListBean2.ServerListBean2> serverList = zoneListBean2.getServerList();
                for (int j = 0; j < serverList.size(); j++) {
                    GameDeviceData.ZoneListBean2.ServerListBean2 serverListBean2 = serverList.get(j);
                    if (serverListBean2.getServerName().contains("Wegame") || serverListBean2.getServerName().contains("Steam")) {
                        AutoZone2.TierListBean.LevelListBean level = new AutoZone2.TierListBean.LevelListBean();
                        level.setLevelName(serverListBean2.getServerName());
                        level.setServerID(serverListBean2.getServerID());
                        level.setWZoneId(zoneListBean2.getZoneID());
                        levelListBeans3.add(level);
                    }
                }
                tierListBean3.setLevelList(levelListBeans3);
                list.add(tierListBean3);
            }


        }


    }

    /**
     * Requests the hero names of the given game with a timestamp; GetHttp handles the reply.
     */
    private void getHeroDatas(String gameId) {
        String url = "revision/" + "GameHeroes";
        String[] KEYS = {"GameID", "TimeStamp"};

        List<String> VALUES = new ArrayList<>();
        VALUES.add(gameId);
        VALUES.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(url, KEYS, VALUES);
    }

    private void GetHttp(String url, String[] KEYS, List<String> VALUES) {
        // On ReturnCode 1 with a non-empty list it stores the names and builds the picker index;
        // any other reply or an error opens nothing. Delivery stops once the activity is
        // destroyed.
        Observable.getInstance().
                GetHttp(url, KEYS, VALUES)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                            if (allHeroEntity.getReturnCode() == 1 && allHeroEntity.getResult() != null && allHeroEntity.getResult().size() > 0) {
                                heroList = allHeroEntity.getResult();
                                getNewHeroList();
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


    private List<HeroEntity> letters;

    /**
     * Groups heroList by the first pinyin letter on an IO thread and opens the hero picker on the
     * main thread. A name whose first letter is not A to Z gets an empty letter and lands in no
     * group. The result has one header item per sorted letter holding that letter's heroes, and
     * letters feeds the picker's index. The picker starts from the current appointHeros; its
     * answer replaces appointHeros and isselectyx and resets IsHeros to "0" before the label is
     * rebuilt.
     */
    private void getNewHeroList() {
        if (heroList == null || heroList.size() == 0) {
            return;
        }

        io.reactivex.Observable.just("").map(s -> {

            sortList1 = new ArrayList<>();
            List<String> letter = new ArrayList<>();
            for (String mentity : heroList) {
                String target = mentity; // 英雄名

                // 整理后的名称
                List<String> inMyArray = new ArrayList<>();
                String firstLetterStr = "";
                List<String> names = new ArrayList<>();
                List<String> mpySep = new ArrayList<>();

                names.add(mentity);

                if (!names.isEmpty()) {
                    // This single name is given "F" directly instead of going through Pinyin.
                    if ("暃".equals(target)) {
                        inMyArray.add("F");
                        mpySep.add("F");
                    } else {
                        for (String name : names) {
                            // The joined pinyin goes to inMyArray and the comma-split syllables to
                            // mpySep; the first character of the first syllable, upper-cased, is
                            // the sort letter.
                            inMyArray.add(Pinyin.toPinyin(name, ""));
                            mpySep.addAll(Arrays.asList(Pinyin.toPinyin(name, ",").split(",")));
                        }
                    }
                }

                if (!mpySep.isEmpty()) {
                    String firstLetter = mpySep.get(0).substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        firstLetterStr = firstLetter.toUpperCase();

                        if (!letter.contains(firstLetterStr)) {
                            letter.add(firstLetterStr);
                        }
                    }
                }
                sortList1.add(new ItemHeroEntity(target, false, names, firstLetterStr, mpySep, inMyArray, 4, null, null));
            }
            Collections.sort(letter); // 排序，才能加入Subitem

            // 具体子项
            List<ItemHeroEntity> sublist = new ArrayList<>();
            for (String mletter : letter) {
                List<HeroEntity> ss = new ArrayList<>();
                for (ItemHeroEntity name : sortList1) {
                    if (mletter.equals(name.getSortLetters())) {
                        ss.add(new HeroEntity(name.getmValue(), false));
                    }
                }
                sublist.add(new ItemHeroEntity("", false, null, mletter, null, null, 6, null, null, sortList1, ss));
            }
            // 首字母列表
            letters = new ArrayList<>();
            Collections.sort(letter);
            for (String mletter : letter) {
                letters.add(new HeroEntity(mletter, false));
            }
            return sublist;
        }).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> itemHeroEntities) {
                        String IDS = appointHeros;
                        AutoHeroPop autoHeroPop = AutoHeroPop.creat(isselectyx);
                        autoHeroPop.setItemEntitys(itemHeroEntities, letters, sortList1, heroList, IDS);
                        autoHeroPop.show(getSupportFragmentManager(), "");
                        autoHeroPop.setOnClick(new AutoHeroPop.HeroMyClickListener() {
                            @Override
                            public void onClick(String IDS, String Ids2, boolean selected) {
                                isselectyx = selected;
                                appointHeros = IDS;
                                IsHeros = "0";
                                initappointHeros();
                            }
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


    /**
     * 查询自动接单价格比例
     */
    private void SelectAutomaticAcceptPercentage() {

        // First of the two price queries: stores the values the price dialog needs, then calls
        // selectAutomaticAcceptPriceType, which opens the dialog. A ReturnCode other than 1 or an
        // empty Result ends the chain silently, while a network error shows a toast.
        Http.SelectAutomaticAcceptPercentage(Util.getUserId(), gameId, type == 0 ? "1" : "2", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("自动接单:" + result);

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ReturnCode") == 1) {
                            String string = object.getString("Result");
                            if (!TextUtils.isEmpty(string)) {
                                // Result is a JSON object held in a string, so it is parsed a
                                // second time.
                                JSONObject object1 = new JSONObject(string);

                                priceProportion = object1.getInt("PriceProportion");
                                content = object1.getString("Content");
                                orderContent = object1.getString("OrderContent");
                                isGoodPrice = object1.getString("IsGoodPrice");

                                selectAutomaticAcceptPriceType();


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("获取价格信息失败，请检查网络");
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
     * 依次弹出尚未设置的选项
     */
    public void autoshowpup() {
        // Used by inspectData for games 107 and 156. It opens the zone popup while the zone is
        // unset, the scope picker while the scope is unset, and otherwise the first unset row
        // among price, time and accept time. Game 156 uses lolList, and any other game uses
        // listBeans.
        if (tv_qf.getText().toString().equals("请选择区服")) {
            if (gameId == 156) {
                showServerPop(lolList);
            } else {
                showServerPop(listBeans);
            }

        } else if (!tv_scope.getText().toString().equals("请选择代练类型及范围") && !tv_scope.getText().toString().equals("请选择陪练类型及范围")) {
            if (tv_price.getText().toString().equals("请设置价格模式")) {

                SelectAutomaticAcceptPercentage();
            } else if (tv_time.getText().toString().equals("请设置时间/场次范围")) {

                showSessionPop();
            } else if (tv__accept_time.getText().toString().equals("请选择自动接单时间")) {

                showTimePop("");
            }
        } else {
            showGradPop();
        }
    }

    /**
     * 394 游戏依次弹出尚未设置的选项
     */
    public void autoSZJshowpup() {
        // Order for game 394: zone, scope, price, insurance count, time range, accept time; only
        // the first unset one opens.
        if (tv_qf.getText().toString().equals("请选择区服")) {
            showServerPop(sjzList);
        } else if (tv_scope.getText().toString().equals("请选择代练类型及范围")) {
            showGradPop();
        } else if (tv_price.getText().toString().equals("请设置价格模式")) {
            showPriceSjz();
        } else if (tv_bg.getText().toString().equals("请选择保险格数")) {
            showRlBg();
        } else if (tv_tifw.getText().toString().equals("请设置代练时间范围")) {
            showSessionPop();
        } else if (tv__accept_time.getText().toString().equals("请选择自动接单时间")) {
            showTimePop("");
        }
    }

    /**
     * Parameter "1190" is treated as a switch: a Value of "1" enables the subsidy option. When it
     * is enabled, the subsidy row is shown for every game except 156, and a new configuration
     * defaults to subsidy on at the first response only. When it is disabled or unparsable, the row is hidden and new
     * configurations get IsSubsidy 0. In edit mode (isCache) the saved IsSubsidy is kept either
     * way. A network error only hides the row.
     */
    private void getSysParamRule() {

        // An empty response changes nothing; replies arrive on the main thread and stop once the
        // activity is destroyed.
        Observable.getInstance().
                GetSysParam("1190")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if ("1".equals(object.getString("Value"))) {
                                    isValueshow = true;
                                    if (gameId == 156) {
                                        isSubsidylayout.setVisibility(View.GONE);
                                    } else {
                                        isSubsidylayout.setVisibility(View.VISIBLE);
                                    }

                                    if (!isCache && !subsidyDefaulted) {
                                        subsidyDefaulted = true;
                                        switchbt(1);
                                    }
                                } else {
                                    if (!isCache) {
                                        IsSubsidy = 0;
                                    }
                                    isSubsidylayout.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isCache) {
                                    IsSubsidy = 0;
                                }
                                isSubsidylayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSubsidylayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private void showDialog3() {
        // Same dialog as showDialog, with the subsidy explanation.
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tv_ok.setText("好的");
        tv_cancel.setVisibility(View.GONE);
        String s3 = "自动接单将为您接手包含平台专属补贴的订单，补贴金额将自动计算到您的订单价格中。";
        tv_content.setText(s3);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (width * 0.8);

        dialog.getWindow().setAttributes(lp);
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }


    /**
     * Lays out the rows that depend on the tab. Type 0 shows the hero block and hides the position
     * block; for game 394 it also hides the subsidy and hero rows and shows the IsFierce and live
     * rows, and for game 107 it shows the subsidy row when isValueshow is true and otherwise
     * leaves it alone. Type 1 shows the position block except for game 156 and leaves the other
     * rows as they were.
     */
    private void switchDlType() {
        if (type == 0) {
            dl_range_text.setText("代练范围");
            layout_appoint.setVisibility(View.VISIBLE);
            layout_appoint_pl.setVisibility(View.GONE);
            ismg.setVisibility(View.GONE);
            rl_zb.setVisibility(View.GONE);
            rl_hero.setVisibility(View.VISIBLE);
            if (gameId == 156) {
                isSubsidylayout.setVisibility(View.GONE);
            } else if (gameId == 394) {
                isSubsidylayout.setVisibility(View.GONE);
                rl_hero.setVisibility(View.GONE);
                ismg.setVisibility(View.VISIBLE);
                rl_zb.setVisibility(View.VISIBLE);
            } else if (isValueshow) {
                isSubsidylayout.setVisibility(View.VISIBLE);
            }

        } else {
            dl_range_text.setText("陪练范围");
            layout_appoint.setVisibility(View.GONE);
            if (gameId == 156) {
                layout_appoint_pl.setVisibility(View.GONE);
            } else {
                layout_appoint_pl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置指定英雄显示
     */


    public void initappointHeros() {
        // Rebuilds the hero or position label of the current tab. An empty list forces IsHeros to
        // "0" and hides that tab's priority checkbox. More than three names show the first three
        // and a count, for example "a,b,c,d" becomes "a、b、c等4个"; two or three names are joined
        // with "、"; type 1 adds the "号主可" prefix. Otherwise both priority checkboxes are shown;
        // they are then repainted, and both labels take the selected color.
        if (TextUtils.isEmpty(appointHeros)) {
            IsHeros = "0";
            if (type == 0) {
                tv_hero.setText("不接手指定英雄");
                layoutzd.setVisibility(View.GONE);
            } else {
                tv_hero_pl.setText("不接手指定位置");
                layoutzd_pl.setVisibility(View.GONE);
            }

        } else {

            TextView textView = tv_hero;
            if (type == 0) {
                textView = tv_hero;
            } else {
                textView = tv_hero_pl;
            }
            String showstr = appointHeros;
            if (showstr.contains(",")) {
                String[] split = showstr.split(",");
                if (split.length > 3) {
                    if (type == 0) {
                        textView.setText(split[0] + "、" + split[1] + "、" + split[2] + "等" + split.length + "个");
                    } else {
                        textView.setText("号主可" + split[0] + "、" + split[1] + "、" + split[2] + "等" + split.length + "个");
                    }
                } else {
                    showstr = showstr.replace(",", "、");
                    if (type == 0) {
                        textView.setText(showstr);
                    } else {
                        textView.setText("号主可" + showstr);
                    }
                }
            } else {
                if (type == 0) {
                    textView.setText(showstr);
                } else {
                    textView.setText("号主可" + showstr);
                }
            }

            layoutzd.setVisibility(View.VISIBLE);
            layoutzd_pl.setVisibility(View.VISIBLE);
        }
        selecIsHeros();

        tv_hero.setTextColor(getResources().getColor(R.color.text_color_lord));
        tv_hero_pl.setTextColor(getResources().getColor(R.color.text_color_lord));

    }


    /**
     * 查询是否可开启接手悬赏区订单
     */
    private void SelectIsHangSignUser() {

        // Game 394 turns the option on without asking. Other games query eligibility behind a
        // loading dialog: InHangSign 1 turns it on only for game 107, so game 156 stays off; not
        // eligible turns it off and opens RewardManualDialog with "107"; an empty Result or bad
        // JSON turns it off. A ReturnCode other than 1 changes nothing.
        if (gameId == 394) {
            switchisHangSignOpen(1);
        } else {
            Util.showDialog(getAppFragmentManager());
            Http.SelectIsHangSignUser(Util.getUserId() + "", gameId + "", new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Util.dismissLoading();
                    LogUtil.e("自动接单:" + result);

                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("ReturnCode") == 1) {
                                String string = object.getString("Result");
                                if (!TextUtils.isEmpty(string)) {
                                    // Result is a JSON object held in a string, so it is parsed a
                                    // second time.
                                    JSONObject object1 = new JSONObject(string);
                                    int InHangSign = object1.getInt("InHangSign");
                                    if (InHangSign == 1) {
                                        if (gameId == 107) {
                                            switchisHangSignOpen(1);
                                        } else {
                                            switchisHangSignOpen(0);
                                        }
                                    } else {
                                        switchisHangSignOpen(0);
                                        RewardManualDialog.build().addParams(1, false, "107").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());

                                    }
                                } else {
                                    switchisHangSignOpen(0);
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            switchisHangSignOpen(0);
                            ToastUtils.showShort("异常错误!");
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Util.dismissLoading();
                    ToastUtils.showShort("查询失败，请检查网络");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }


    }

    /**
     * Receives the "reward_sign_refresh" event through EventBus; true turns the reward-area option
     * on, but only while game 107 is selected.
     */
    @Subscriber(tag = "reward_sign_refresh")
    private void refreshc(boolean isSign) {
        LogUtil.e("reward_sign_refresh-isSign" + isSign);
        if (isSign) {
            if (gameId == 107) {
                LogUtil.e("reward_sign_refresh-isSign~~~~~~~~~~~" + 1);
                switchisHangSignOpen(1);
            }
        }
    }

    /**
     * The parameter shadows the tab field type, so inside this method type is the toggle value, 0
     * or 1.
     */
    private void switchisHangSignOpen(int type) {
        IsAcceptHang = type;
        if (type == 1) {
            IsHangSignOpen_switch_Insurance.setBackgroundResource(R.drawable.bg_auto_order_1);
            IsHangSignOpen_switch_Insurance_2.setBackground(null);
            IsHangSignOpen_switch_Insurance.setTextColor(getResources().getColor(R.color.white));
            IsHangSignOpen_switch_Insurance_2.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            IsHangSignOpen_switch_Insurance_2.setBackgroundResource(R.drawable.bg_auto_order_1);
            IsHangSignOpen_switch_Insurance.setBackground(null);
            IsHangSignOpen_switch_Insurance_2.setTextColor(getResources().getColor(R.color.white));
            IsHangSignOpen_switch_Insurance.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    private void showDialog2() {
    }
}
