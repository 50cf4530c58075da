/*
 * Runs the screen where a 代练 order (enterType 1) or a 陪练 order (enterType 2) is filled in for one
 * of a fixed set of game IDs. It loads the cached game, zone and tier lists, shows only the input
 * rows that fit the chosen game and sub-type, and restores the last saved draft for that order
 * type. Every watched field runs afterTextChanged. That method refreshes cached lengths, checks
 * score ranges, tests completeness with NextLimit, then builds fixedTitle and editTitle and sends
 * them to Http.RecommendPrice; setRecommendPrice shows the reply and is the only place that
 * enables tv_confirm. Picker results all come back through setOptionsValues, keyed by a string
 * tag, and setNextViewSelected then focuses or opens the next empty visible field. The confirm
 * click passes the title parts, LevelType2 and the zone list to ReleaseOrderActivity, and
 * onDestroy saves the form unless a RemoveScreenCache event asked it not to.
 */
package io.dcloud.H514D19D6.activity.release;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.io.Serializable;
import java.util.Arrays;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import java.util.ArrayList;
import java.util.Collections;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import org.xutils.view.annotation.Event;
import android.graphics.Color;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import io.dcloud.H514D19D6.db.entity.ServiceArea;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.SPHelper;
import java.util.Iterator;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleaseBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleasePeiBean;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.text.Editable;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.simple.eventbus.Subscriber;
import android.view.ViewGroup;
import io.dcloud.H514D19D6.http.Http;
import java.net.SocketTimeoutException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    //1 是代练，其他为陪练
    // 进入 选手接单1  商家发单2
    //进入类型
    int enterType; //1是代练，其他是陪练

    //游戏和平台
    @ViewInject(R.id.rl_game_mode)
    RelativeLayout rl_game_mode; //游戏模式
    /**
     * Read-only display of gameModeDatas[gameModePos]. afterTextChanged copies its text into
     * gameMode, which NextLimit and PassCheck test, and the text is appended to the 代币 and MSI助威宝典
     * titles.
     */
    @ViewInject(R.id.et_game_mode)
    EditText et_game_mode; //游戏模式
    /**
     * Shown only when enterType is 2 (set in setPageChange); et_pei shows PeiTypeWheeldatas[pei].
     */
    @ViewInject(R.id.rl_pei)
    RelativeLayout rl_pei;
    //配合数
    @ViewInject(R.id.et_pei)
    EditText et_pei;

    //下单方式
    //代练 陪练
    //订单类型
    //订单类别
    @ViewInject(R.id.et_order_type)
    EditText et_order_type; //服务类型

    /**
     * This row is hidden or shown by setPageChange, loldaiShowView, changeWzOptions,
     * changeOptHyPai, setPeiTypeChange and setOptionPei. NextLimit tests only currentL, the cached
     * text length, and not whether the row is visible.
     */
    @ViewInject(R.id.rl_current)
    RelativeLayout rl_current; //当前段位
    //当前
    @ViewInject(R.id.et_current)
    EditText et_current; //当前段位
    /**
     * Shown only by loldaiShowView ids 3 and 4. With id 3 the field holds a coin count capped at
     * 9999; with id 4 the same field holds a level capped at 149, and its header and hint text
     * change to match.
     */
    @ViewInject(R.id.rl_current_coin)
    RelativeLayout rl_current_coin;
    //枫币金额
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;
    /**
     * Score row used when WzDai is 1. With WzDai 2 it is shown only when the chosen current tier
     * contains 王者, and its header then reads 巅峰赛分数.
     */
    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;
    //当前等级
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade; //当前段位
    /**
     * Shown only when WzDai is 2. While it is shown, afterTextChanged clamps its number to
     * 1..20000.
     */
    @ViewInject(R.id.rl_current_grade_zl)
    RelativeLayout rl_current_grade_zl;
    //当前等级
    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl; //当前段位中的当前胜率
    /**
     * Shown for games 124 and 133. et_grades is limited to four characters in setListener, and its
     * number is checked against the current tier's range by setCJGamenHint (124) or setCFGamenHint
     * (133).
     */
    @ViewInject(R.id.rl_grades)
    RelativeLayout rl_grades;
    //分数
    //分均需要积分
    @ViewInject(R.id.et_grades)
    EditText et_grades; //积分

    //目标段位
    @ViewInject(R.id.rl_target)
    RelativeLayout rl_target; //期望段位
    //目标段位
    //目标
    @ViewInject(R.id.et_target)
    EditText et_target; //期望段位
    /**
     * et_target_coin is filled by the targetCoin picker as the current coin plus the chosen step.
     * afterTextChanged clears it whenever et_current_coin changes, so the step must be picked
     * again.
     */
    @ViewInject(R.id.rl_target_coin)
    RelativeLayout rl_target_coin;
    //枫币金额
    @ViewInject(R.id.et_target_coin)
    XEditText et_target_coin; //目标代币
    /**
     * Target score for WzDai 1. setOptionsWzdf can fill it as the current score plus a step from
     * wzTopPlayer; setListener caps it at 9999.
     */
    @ViewInject(R.id.rl_target_grade)
    RelativeLayout rl_target_grade;
    //目标段位
    //二代目标
    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade; //目标评分
    /**
     * Target power for WzDai 2, filled by the ZlPLAYER picker as the current power plus a step. It
     * is cleared whenever the current power text changes.
     */
    @ViewInject(R.id.rl_target_grade_zl)
    RelativeLayout rl_target_grade_zl;
    //一代目标
    @ViewInject(R.id.et_target_grade_zl)
    EditText et_target_grade_zl;
    /**
     * Extra score row for games 121, 136 and 101. It is shown when the current tier popup yields
     * 车神, or when setPageChange finds 车神 or 大师 in et_current. While it is shown, NextLimit
     * requires et_fc_grades to be filled.
     */
    @ViewInject(R.id.rl_fc_grades)
    RelativeLayout rl_fc_grades;
    /**
     * Score row used only for game 110. setHyGamenHint checks its value against the current tier.
     */
    @ViewInject(R.id.rl_hy_grades)
    RelativeLayout rl_hy_grades;
    /**
     * Its trimmed text becomes hyGrades and appears in the game 110 title as "(已有N分)".
     */
    @ViewInject(R.id.et_hy_grades)
    EditText et_hy_grades;
    //分场奖章需要积分
    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;

    /**
     * Target level row for MSI助威宝典 (loldaiShowView id 4). setListener caps its input at 150.
     */
    @ViewInject(R.id.rl_yd_target_grade)
    RelativeLayout rl_yd_target_grade;
    @ViewInject(R.id.et_yd_target_grade)
    XEditText et_yd_target_grade; //目标等级

    //上赛季结算
    //上赛季
    @ViewInject(R.id.rl_last_season)
    RelativeLayout rl_last_season;
    //上个赛季
    @ViewInject(R.id.et_last_season)
    EditText et_last_season; //上赛季段位

    /**
     * Shown for game 107 陪练, for the 场次 layout of setOptionPei, and when setPeiTypeChange picks a
     * type other than 0.
     */
    @ViewInject(R.id.rl_duan_sessions)
    RelativeLayout rl_duan_sessions; //定位赛段位
    //段位陪练场数
    //段位几场
    //（LOL）段场
    //赛季【第几季】
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions; //定位赛段位

    /**
     * Game 107 代练 only. Its text (wzPaiWheeldatas[WzDai]) is what the confirm click maps to
     * LevelType2 for game 107.
     */
    @ViewInject(R.id.rl_wz_pai)
    RelativeLayout rl_wz_pai;
    //现在王者荣耀排位积分
    @ViewInject(R.id.et_wz_pai)
    EditText et_wz_pai; //前N局派单

    /**
     * Shown for games 124 and 133 when enterType is 1, and always for games 121, 136, 101 and 110.
     */
    @ViewInject(R.id.rl_cj_pai)
    RelativeLayout rl_cj_pai;
    /**
     * Shows cjPaiWheeldatas[cjPai], or hyPaiWheeldatas[hyPai] for game 110. For games other than
     * 100, 138 and 107 the confirm click reads this text to choose LevelType2.
     */
    @ViewInject(R.id.et_cj_pai)
    EditText et_cj_pai;

    /**
     * Game 110 with hyPai 0 only; NextLimit requires it through currentRz.
     */
    @ViewInject(R.id.rl_rz_count)
    RelativeLayout rl_rz_count; //当前认证场数
    //认证你需要的皮肤数
    @ViewInject(R.id.et_rz_count)
    XEditText et_rz_count; //认证场数
    //云顶英雄数布局
    @ViewInject(R.id.rl_hero_count)
    RelativeLayout rl_hero_count; //英雄数量
    //云顶英雄数
    //王者英雄数量
    //拥有皮肤数
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count; //英雄数量
    //胜场
    @ViewInject(R.id.rl_wins)
    RelativeLayout rl_wins;
    //胜场
    //赢下
    @ViewInject(R.id.et_wins)
    EditText et_wins; //胜利局数
    //输场
    //不能输
    //总失败场数
    @ViewInject(R.id.et_fail)
    EditText et_fail; //失败局数
    /**
     * Shown only when WzDai is 2. Its trimmed text becomes heroNameCount, which NextLimit
     * requires, and it leads fixedTitle.
     */
    @ViewInject(R.id.rl_hero_name)
    RelativeLayout rl_hero_name; //英雄名字
    //英雄名
    @ViewInject(R.id.et_hero_name)
    EditText et_hero_name; //王者战力
    //胜点
    @ViewInject(R.id.rl_points)
    RelativeLayout rl_points;
    //胜点
    //分数
    //当前积分
    @ViewInject(R.id.et_points)
    XEditText et_points; //包胜局数
    /**
     * Shown for game 107 when enterType is 1. While et_inscription is empty (inscriptionL 0),
     * setRecommendPrice keeps tv_confirm disabled even when a price has arrived.
     */
    @ViewInject(R.id.rl_inscription)
    RelativeLayout rl_inscription; //铭文数量
    //铭文
    //王者铭文
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription; //角色名

    /**
     * Shows the queue type: paiWheeldatas for game 100 and cjPaiTypeWheeldatas otherwise. The
     * chosen label is also kept in sPai, which goes into 陪练 titles and into the fourth part of
     * top.
     */
    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;
    //kapai
    //现在竞技排位积分
    @ViewInject(R.id.et_pai)
    EditText et_pai; //拍卖类型

    //lol代练类型
    //KPL段位｜排名
    //现在英雄联盟段位积分
    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai; //常规包胜包局
    /**
     * Sub-type row for games 100 and 138. The picker it opens uses yDaiWheeldatas for game 100 and
     * ydDaiWheelDatas for game 138.
     */
    @ViewInject(R.id.rl_lol_dai)
    RelativeLayout rl_lol_dai; //代练类型

    //需要场数
    @ViewInject(R.id.rl_need_screenings)
    RelativeLayout rl_need_screenings;
    //所需赛季
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings; //上分需打
    /**
     * Session-count row, shown only for 陪练 in the 场次 layout (duanSessions 1).
     */
    @ViewInject(R.id.rl_scrseenings)
    RelativeLayout rl_scrseenings;
    //赛季结束局数
    //No.几场
    //当前赛季
    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings; //周/月场数

    //输场
    @ViewInject(R.id.rl_transports)
    RelativeLayout rl_transports;

    /**
     * Task and activity toggles for game 110 when hyPai is 1. changeHyTask keeps their checked
     * state in checkTask1, checkTask2, checkTask, checkActivity1 and checkActivity2.
     */
    @ViewInject(R.id.rl_task)
    RelativeLayout rl_task; //任务
    @ViewInject(R.id.tv_task1)
    TextView tv_task1;
    @ViewInject(R.id.tv_task2)
    TextView tv_task2;
    @ViewInject(R.id.tv_task3)
    TextView tv_task3;
    @ViewInject(R.id.tv_task4)
    TextView tv_task4;
    @ViewInject(R.id.tv_task5)
    TextView tv_task5;
    @ViewInject(R.id.rl_activity)
    RelativeLayout rl_activity;
    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;
    /**
     * Pass option row for the 代币 and MSI layouts. PassCheck stores the choice (1 or 2) in
     * PassCheck and restyles both options.
     */
    @ViewInject(R.id.rl_pass_check)
    RelativeLayout rl_pass_check;
    @ViewInject(R.id.tv_pass1)
    TextView tv_pass1;
    @ViewInject(R.id.tv_pass2)
    TextView tv_pass2;
    @ViewInject(R.id.iv_check_task1)
    ImageView iv_check_task1;
    @ViewInject(R.id.iv_check_task2)
    ImageView iv_check_task2;
    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;
    @ViewInject(R.id.iv_pass_1)
    ImageView iv_pass_1;
    @ViewInject(R.id.iv_pass_2)
    ImageView iv_pass_2;
    @ViewInject(R.id.iv_check_task3)
    ImageView iv_check_task3;
    @ViewInject(R.id.iv_check_task4)
    ImageView iv_check_task4;
    @ViewInject(R.id.iv_check_task5)
    ImageView iv_check_task5;

    /**
     * Disabled (gray) by default. Only setRecommendPrice, called with a parsed reply, enables it.
     */
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Filled from the reply's time limit through the s_timelimit_hour string resource.
     */
    @ViewInject(R.id.estimate_time)
    TextView estimate_time;
    /**
     * Shared hint line for range errors, ordering errors and the "one grade tier" warning; most of
     * those paths also hide the price.
     */
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    //金额
    @ViewInject(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * Shows the reply's base price through the end_price string resource, or "计算中..." while a
     * request runs.
     */
    @ViewInject(R.id.proposal_price)
    TextView proposal_price;
    /**
     * Reads "优选价：" for 代练 and "建议价：" for 陪练, set in setOptionOrderType.
     */
    @ViewInject(R.id.tv_price_hint)
    TextView tv_price_hint;

    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_title)
    TextView title; //标题栏标题
    int daiChange;
    int peiChange;
    //云顶的类型
    //选择的哪个带价
    int lolYdDai; //lol英雄代练
    //代练时lol的类型
    //LOL陪练段位
    int loldai; //lol代练类型
    /**
     * 目标代币
     */
    int lolTargetCoin = 0; //lol 预计通行证
    /**
     * Text lengths cached by afterTextChanged. NextLimit decides completeness from these cached
     * values rather than reading the fields again, so they are only current after a text change.
     */
    private int lastL;
    private int duanSessionsL;
    /**
     * 陪练类型
     */
    /**
     * Index into PeiTypeWheeldatas. 0 uses the session-option layout; other values use the
     * alternate layout.
     */
    //0代表非陪 ，1代表陪
    int pei = 0; //排位进入类型  场次进入类型
    /**
     * Copy of et_game_mode's text made in afterTextChanged. NextLimit and PassCheck test it, so it
     * lags until the next text change.
     */
    private String gameMode;
    private List<String> gameModeDatas;
    /**
     * Each picker reference is handed to initOptionPicker, which builds a new picker when the
     * reference it receives is null and then fills and shows it.
     */
    OptionsPickerView gameModePickerView, loldaiPickerView, peiPickerView, paiPickerView, topPlayerPickerView, wzPaiPickerView, cjPaiPickerView, lastSeasonPickerView;
    OptionsPickerView needsPickerView;
    OptionsPickerView ScrseeningsPickerView;
    /**
     * 场次
     */
    int needsScreen; //上分上几场
    /**
     * 场次
     */
    //陪练场次
    int Scrseenings; //陪练 第几场
    /**
     * Label lists are built in InintMorenValue. The index stored for a picker is looked up again
     * in the same list to write the field text, so a list and its index must stay paired.
     */
    private List<String> needsWheeldatas;//需要&录屏
    private List<String> needsWheeldatas2;
    private List<String> ScrseeningsWheeldatas; //周月场数字段
    /**
     * Sessions offered to game 100 陪练 (1, 3, 5 and 10). Both tv_five and the Scrseenings branch of
     * setOptionsValues pick this list by the same test.
     */
    private List<String> ScrseeningsLOLdatas;
    private List<String> yDaiWheeldatas;
    private List<String> ydDaiWheelDatas;
    private List<String> PeiTypeWheeldatas; //类型选择
    /**
     * Queue types for game 100; other games use cjPaiTypeWheeldatas under the same "pai" tag.
     */
    private List<String> paiWheeldatas; //kapai轮盘数据
    private List<String> hyPaiWheeldatas; //类型选择
    /**
     * Index 3 (赏金等自定义发布), present only for a new order, opens the other-order dialog. Indices 0–2
     * become WzDai through changeWzOptions.
     */
    private List<String> wzPaiWheeldatas; //前N局派单字段
    private List<String> cjPaiWheeldatas; //类型选择
    private List<String> cjPaiTypeWheeldatas;
    /**
     * Step lists built once in InintMorenValue: target coin steps, power steps and score steps,
     * each written as "+N".
     */
    private List<String> targetCoinPlayer;
    private List<String> wzZlPlayer;
    private List<String> wzTopPlayer;
    /**
     * 排位类型
     */
    //代练或者陪练的派单状态
    //kapai
    int pai; //lol_排位赛类型
    /**
     * 代练类型
     */
    int cjPai = 0;
    /**
     * 代练类型（游戏 110）
     */
    int hyPai = 0;
    /**
     * 代练类型（wzPai）
     */
    //王者荣耀陪玩段位
    int WzDai = 0; //王者代练类型
    /**
     * Last index picked from wzTopPlayer; setOptionsWzdf keeps it as the picker's preselection.
     */
    int wzTop;
    /**
     * 目标战力
     */
    int wzZl;
    //kapai
    String sPai = ""; //榜单名称
    /**
     * Current game as a decimal string, compared with the GAME_ID_* constants throughout. It
     * starts at "107" and may be replaced from the intent, the follow invoice, the stored
     * ScreenGameID, the killers list or the game popup. toReleaseOthers and RefreshGameList parse
     * it as an int.
     */
    String GameID = "107";
    /**
     * Tier data for the current-tier popup. It is parsed from the same JSON as gameTierBeanList,
     * but as separate objects, so edits made to the target list do not show up here.
     */
    private List<GameTierBean> CurrentBeanList; //当前段位数据
    //当前段位数据
    private List<GameTierBean.TierListBean> CurrentDuanTierList,
            TargetDuanTierList,
            newlastSeasonDatas;//赛季

    String Title = "";
    //可编辑的标题
    //修改值后重构的固定标题
    String editTitle; //编辑自动title
    boolean WZlimit = false;
    /**
     * Top level of the last-season picker. GetLastSeasonTierList turns it into newlastSeasonDatas
     * with levels 4..1 under most tiers.
     */
    private List<String> lastSeasonWheeldatas;//赛季
    /**
     * These are the first- and second-level positions of the 上赛季段位 picker.
     */
    //上赛季段位
    int lastSeason; //上赛季、场次、屏蔽场次
    /**
     * 0 means 代练 and 1 means 陪练 in the two-item orderTypes list; setOptionOrderType maps it back
     * to enterType (0 gives 1, anything else gives 2).
     */
    int orderTypePos; //陪练位置下标,下单标题使用
    /**
     * 当前胜场
     */
    //胜利场次
    //上分赢下几场
    int winsScreenings; //胜场、负场
    //上分不能输多少场
    int failScreenings; //失败场次
    /**
     * Null until disposeIntent sets it, or until InintMorenValue sets it when modifyOrder is not
     * -1; the order-type click returns early while it is null. Only games 100, 107 and 124 get
     * both entries.
     */
    private List<String> orderTypes; //订单类型
    OptionsPickerView orderTypePickerView;
    OptionsPickerView winsScreeningsPickerView;
    OptionsPickerView failScreeningsPickerView;
    /**
     * Each popup is created on its first click and then reused. The select* positions are passed
     * in every time so it reopens on the last choice.
     */
    private ReleaseScreenPopup gameReleaseScreenPopup, areaReleaseScreenPopup, duanCurrentReleaseScreenPopup, duanTargetReleaseScreenPopup;
    /**
     * Filled once by RefreshGameList from gameZoneServerList; gameNamePos is an index into it.
     */
    private List<String> gameNameList; //游戏名称列表
    private List<String> gameIdList;
    private List<String> otherGameId;

    /**
     * Zone list of the current game, taken from gameZoneServerList by getWheelDatas. While it is
     * null the area click does nothing; the confirm click and toReleaseOthers forward it.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList; // 游戏分区服务器列表
    //大区ID
    String ZoneServerID; //分区信息
    /**
     * Index of et_game's text in gameNameList, or -1 when the text is not a listed name. It is
     * saved with the draft.
     */
    int gameNamePos; //游戏名称位置
    /**
     * Win and loss counts: 0–2 for game 100 晋級 or when the current item index is 3, otherwise 0–1.
     * Their first two entries are the same.
     */
    private List<String> screenings1;
    private List<String> screenings2;
    private List<String> protectS;

    /**
     * Every game with its zones, loaded in getGameZoneServerList or taken from the follow invoice.
     * getWheelDatas, getGame and RefreshGameList search it by game ID.
     */
    private List<GameZoneServerListBean> gameZoneServerList; //击杀服务器列表
    private List<String> PeiWheeldatas; //类型选择
    //击杀列表
    private List<ScoreListBean.ResultBean> killers;//获得杀手列表
    private List<ScoreListBean.ResultBean> killerServerList;
    /**
     * Tier data for the target popup. getWheelDatas removes every "0星" level from it.
     */
    private List<GameTierBean> gameTierBeanList; //段位信息


    /**
     * Header of the coin row: 当前代币 for sub-type 3 and 当前等级 for sub-type 4.
     */
    @ViewInject(R.id.txt_head_coin)
    TextView txt_head_coin;
    @ViewInject(R.id.txt_target_coin)
    TextView txt_target_coin;

    @ViewInject(R.id.tv_head_three)
    TextView txtCurrentHead;//表头3
    @ViewInject(R.id.tv_head_four)
    TextView txtTargeHead;//表头4
    /**
     * Header of the score row. In WzDai 2 it switches between 巅峰赛分数 and 当前分数, depending on the
     * chosen current tier.
     */
    @ViewInject(R.id.tv_head_ten)
    TextView txtCurrentGradeHead;//表头10
    /**
     * Overlay opened by the iv_end_inscription click and closed by a tap on the overlay itself.
     */
    @ViewInject(R.id.fl_mingwen)
    FrameLayout fl_mingwen;//铭文

    /**
     * Area popup positions: zone group, server group and item within it, where -1 means nothing
     * picked. They are saved with the draft.
     */
    private int selectLeftPos = 0; //左侧游戏名选中位置
    private int selectRihtPos = 0; //右侧区选中位置
    private int selectRihtItemPos = -1; //右侧区选中位置
    /**
     * Tier popup positions for current and target: big tier, sub tier, then item within it, where
     * -1 means nothing picked. compareDuan orders current against target by comparing these three
     * in turn.
     */
    private int selectCurrentDuanLeftPos = 0; //当前选中大段位位置
    private int selectCurrentDuanRihtPos = 0; //当前选中小段位位置
    private int selectCurrentDuanRihtItemPos = -1; //当前选中小段位位置
    private int selectTargetDuanLeftPos = 0; //目标选中大段位位置
    private int selectTargetDuanRihtPos = 0; //目标选中小段位位置
    private int selectTargetDuanRihtItemPos = -1; //目标选中小段位位置

    /**
     * 段位/场次
     */
    /**
     * Index into PeiWheeldatas. 0 shows the tier rows; other values show the session-count rows.
     */
    //0代表非段位赛类型，只展示赛类型   1代表段位赛类型
    //代练/陪练type
    int duanSessions = 0; //需要屏蔽的段位
    /**
     * 游戏模式
     */
    int gameModePos = 0;
    /**
     * Last parsed price reply. The confirm click forwards it as "bean".
     */
    private RecommendPrice recommendPrice;
    /**
     * Copy of et_target_coin made in afterTextChanged, tested by NextLimit and PassCheck.
     */
    private String targetCoin; //目标代币
    //当前段位,标题
    String CurrentTitle; //当前段位title
    //目标段位,标题
    String TargetTitle; //目标段位title
    /**
     * Lengths of further watched fields, refreshed in afterTextChanged for NextLimit. targetGradeL
     * and currentGradeL are also set in beforeTextChanged.
     */
    private int targetL;
    private int currentL;
    private int targetGradeL;
    private int currentGradeL;
    private int currentRz;
    //订单类型长度
    private int orderTypeL; // 订单类型
    private int gradesL;
    private int fcGradesL;
    private int ydCurrenGradeL; //当前等级长度
    private int ydTargetGradeL; //目标等级长度
    private int hyGradeL;
    private int paiL;
    private int pointsL;
    private int winsL;
    private int needL;
    private int scrseeningsL;
    private int failL;
    //目标战力长度
    private int tagGradeZlL; // 目标胜率
    private int inscriptionL;
    private int cutGradeZlL; //当前战力长度
    /**
     * Trimmed text of et_hero_name; NextLimit requires it when WzDai is 2.
     */
    private String heroNameCount;
    private int gameNameL; //游戏名称长度
    private int areaL;
    /**
     * Trimmed et_grades text. It is checked by setCJGamenHint or setCFGamenHint and written into
     * the game 124 and 133 titles.
     */
    private String grades;
    private String currentGrade;
    private String targetGrade;
    private String currentGradeZl;
    private String hyGrades;
    private String fcGrades;
    private String heroCount; //英雄数量
    /**
     * Copy of et_current_coin. beforeTextChanged takes it before an edit and afterTextChanged
     * compares it to the new text, clearing the target coin when they differ.
     */
    private String currentCoin; //当前代币
    private String points;
    int AreaLeft, Areacenter;
    //固定标题
    String fixedTitle; //默认固定title
    /**
     * Non-null only when the intent type was 3 or 4. It turns on follow-invoice parsing in
     * disposeIntent and changes the confirm extras and the dialog's target screen.
     */
    private FollowInvoiceBean followInvoiceBean;
    /**
     * Empty unless set from a follow invoice or by intent type 5. A non-empty value removes the
     * 自定义发布 choices, makes setPageChange reapply the default tier titles and stops onDestroy from
     * saving a draft.
     */
    private String Recode = "";

    /**
     * Second-column index of the last-season picker; -1 until a choice with levels is made.
     */
    int lastSeason2 = -1;
    /**
     * -1 for a new order. Any other value limits orderTypes to the current type and marks edits of
     * an existing order.
     */
    private int modifyOrder = -1;
    /**
     * Fallback display names. getGameName replaces those for 100, 107, 121, 124, 136 and 138 from
     * the loaded list. They name the game in the confirm title and in otherTitle.
     */
    private String GAMENAME_100 = "\u64b8\u554a\u64b8"; //default
    private String GAMENAME_107 = "\u738b\u8005"; //default
    private String GAMENAME_124 = "\u5403\u9e21\u624b\u6e38"; //default
    private String GAMENAME_121 = "\u98de\u8f66\u624b\u6e38"; //default
    private String GAMENAME_138 = "\u4e91\u9876"; //default
    private String GAMENAME_136 = "\u8dd1\u8dd1\u624b\u6e38"; //default
    private String GAMENAME_133 = "\u7a7f\u8d8a\u624b\u6e38";
    private String GAMENAME_101 = "\u9b54\u517d\u6000\u65e7\u670d";
    private String GAMENAME_110 = "\u706b\u5f71\u5fcd\u8005";
    /**
     * Decimal strings compared with GameID; toReleaseOthers and RefreshGameList parse GameID as an
     * int.
     */
    private String GAME_ID_100 = "100"; //lol
    private String GAME_ID_107 = "107"; //王者荣耀
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138"; //lol云顶之弈
    private String GAME_ID_136 = "136";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_110 = "110";
    /**
     * -1 when the intent has no "zhiding"; any other value hides the 自定义发布 choices.
     */
    private int zhiding = -1; //指定名
    /**
     * Forwarded to ReleaseOrderActivity and to ReleaseOthersActiviy. It comes from the follow
     * invoice, or from intent type 6 with a default of 2.
     */
    private int AutoAppoint = 0;
    /**
     * True only when editing an order whose IsPub is 0 or 4. Like Recode and zhiding, it removes
     * the 自定义发布 choices.
     */
    private boolean inside = false;
    private int pageType = 1;
    /**
     * Forwarded unchanged to ReleaseOrderActivity; intent type 6 may set it.
     */
    private boolean showPriceEditor = true; //显示编辑价格
    /**
     * Makes GetJson run only on the first window focus.
     */
    private boolean LoadView = true;

    //键盘点“下一项”(actionId 5)时跳到下一个输入框
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        // Attached only to the six fields listed in setListener.
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // actionId 5 is the IME "next" action. Returning true consumes it, so the IME's own
            // focus move does not also run after setNextViewSelected.
            if (actionId == 5) {
                ReleaseEvaluationActivity.this.setNextViewSelected();
                return true;
            }
            return false;
        }
    };
    /**
     * Initial text that ResetAllparameter puts into et_lol_dai.
     */
    String lolMrPaiStr = "\u6392\u4f4d\u8d5b";

    //大区
    //当前游戏区服
    @ViewInject(R.id.et_area)
    EditText et_area; //角色的分区

    //专区
    //游戏
    @ViewInject(R.id.et_game)
    EditText et_game; //游戏名称

    /**
     * Fixes the entry mode, game ID and the flags that decide which picker choices exist. The form
     * itself is filled later, when GetJson runs from onWindowFocusChanged.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets the @Subscriber method RemoveScreenCache receive events.
        EventBus.getDefault().register(this);
        // Clears the sub-type state, title parts and main fields before any intent value is
        // applied.
        ResetAllparameter();
        // Types 1 and 2 are the plain 代练 and 陪练 entries. Types 3 and 4 bring a follow-invoice
        // bean, 5 a Recode string and 6 a player list; each of 3–6 is folded back to 1 or 2 below,
        // while pageType keeps the raw value.
        this.enterType = getIntent().getIntExtra("type", 1);
        pageType = this.enterType;
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        modifyOrder = getIntent().getIntExtra("modifyOrder", -1);
        zhiding = getIntent().getIntExtra("zhiding", -1);
        // 3 becomes 1 and 4 becomes 2.
        if (enterType == 3 || enterType == 4) {
            this.enterType = (enterType == 3 ? 1 : 2);
            followInvoiceBean = (FollowInvoiceBean) getIntent().getSerializableExtra("bean");
            if (!TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getReCode())) {
                Recode = followInvoiceBean.getOrderDeatilsBean().getReCode();
            }
            // Editing an existing order whose IsPub is 0 or 4 sets inside, which removes the 自定义发布
            // choices from the pickers.
            if (modifyOrder != -1 && (followInvoiceBean.getOrderDeatilsBean().getIsPub() == 0 || followInvoiceBean.getOrderDeatilsBean().getIsPub() == 4)){
                inside = true;
            }
            AutoAppoint = followInvoiceBean.getOrderDeatilsBean().getAutoAppoint();
            GameID = followInvoiceBean.getGameID();
            LogUtil.e("followInvoiceBean:" + followInvoiceBean.toString() + "\tmodifyOrder:" + modifyOrder + "\tzhiding:" + zhiding);
        } else if (enterType == 5) {

            Recode = getIntent().getStringExtra("Recode");
            // Example: for "x|-|y|-|124" the split on the escaped "|-|" gives ["x", "y", "124"],
            // so GameID becomes "124". A Recode without the separator leaves GameID at its
            // default.
            if (Recode.contains("|-|")) {
                GameID = Recode.split("\\|-\\|")[2];
            }
            this.enterType = 1;
        } else if (enterType == 6) {

            GameID = getIntent().getStringExtra("GameID");
            // Here AutoAppoint defaults to 2, not to the field's 0.
            AutoAppoint = getIntent().getIntExtra("AutoAppoint", 2);
            killers = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("list");
            killerServerList = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("gameZoneServerList");
            showPriceEditor = getIntent().getBooleanExtra("showPriceEditor", true);
            this.enterType = 1;
        }
        // Position in the orderTypes list: 0 for 代练 and 1 for 陪练.
        orderTypePos = enterType == 1 ? 0 : 1;
        et_order_type.setText(enterType == 1 ? "代练" : "陪练");
        // Must run after the branches above, because the lists it builds depend on GameID, Recode,
        // zhiding, inside and killers.
        InintMorenValue();

    }

    /**
     * 首次获得焦点时加载数据
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // LoadView makes this a one-shot: GetJson runs on the first gain of focus only, and later
        // focus changes from dialogs or pickers do not reload the page.
        super.onWindowFocusChanged(hasFocus);
        if (LoadView && hasFocus) {
            LoadView = false;
            GetJson();
        }
    }

    /**
     * Nearly every input routes into afterTextChanged, so a setText from code also revalidates the
     * form and may request a price.
     */
    @Override
    protected void setListener() {
        et_area.addTextChangedListener(this);
        et_current.addTextChangedListener(this);
        et_target.addTextChangedListener(this);
        et_inscription.addTextChangedListener(this);
        // Upper bounds given to XEditText: 150 for inscription and MSI target level, 999 for hero
        // count, 9999 for current coin and target score. loldaiShowView later sets et_current_coin
        // to 149 or 9999 for its sub-type.
        et_inscription.setMaxmumFilter(150.0, 0);
        et_yd_target_grade.setMaxmumFilter(150.0, 0);

        et_yd_target_grade.addTextChangedListener(this);
        et_hy_grades.addTextChangedListener(this);
        et_hero_count.addTextChangedListener(this);
        et_hero_count.setMaxmumFilter(999.0, 0);
        //金币最大
        et_current_coin.addTextChangedListener(this);
        et_target_coin.addTextChangedListener(this);
        et_game_mode.addTextChangedListener(this);
        et_current_coin.setMaxmumFilter(9999.0, 0);
        et_target_grade.setMaxmumFilter(9999.0, 0);
        et_pei.addTextChangedListener(this);
        et_duan_sessions.addTextChangedListener(this);
        et_lol_dai.addTextChangedListener(this);
        et_pai.addTextChangedListener(this);
        et_points.addTextChangedListener(this);
        et_scrseenings.addTextChangedListener(this);
        et_last_season.addTextChangedListener(this);
        et_need_screenings.addTextChangedListener(this);
        et_wins.addTextChangedListener(this);
        et_fail.addTextChangedListener(this);
        et_wz_pai.addTextChangedListener(this);
        et_grades.addTextChangedListener(this);
        // Four characters, so scores up to 9999 can be typed; the tier checks then narrow the
        // range.
        et_grades.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_current_grade.addTextChangedListener(this);
        et_current_grade_zl.addTextChangedListener(this);
        et_target_grade.addTextChangedListener(this);
        et_target_grade_zl.addTextChangedListener(this);
        et_fc_grades.addTextChangedListener(this);
        et_game.addTextChangedListener(this);
        et_order_type.addTextChangedListener(this);
        et_rz_count.addTextChangedListener(this);
        tv_confirm.setOnClickListener(onMultiClickListener);
        // Only these six fields jump to the next empty field on the keyboard's next key.
        et_hero_count.setOnEditorActionListener(onEditorActionListener);
        et_current_coin.setOnEditorActionListener(onEditorActionListener);
        et_rz_count.setOnEditorActionListener(onEditorActionListener);
        et_current_grade.setOnEditorActionListener(onEditorActionListener);
        et_fc_grades.setOnEditorActionListener(onEditorActionListener);
        et_grades.setOnEditorActionListener(onEditorActionListener);

    }

    private OnMultiClickListener onMultiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            // Builds the extras for ReleaseOrderActivity from the state afterTextChanged left
            // behind; the button is enabled only after a priced, complete form.
            if (v.getId() == R.id.tv_confirm) {//确认发布
                // Games 100, 124 and 133 add sPai as the fourth part of top, except when
                // fixedTitle holds 代币 or MSI助威宝典. Game 107 adds the inscription text, and other
                // games add an empty part.
                List<String> configServer = Arrays.asList("100", "124","133");
                String gameName;
                // Maps GameID to its display name; any ID not listed falls through to
                // GAMENAME_138.
                if (GameID.equals(GAME_ID_107)) {
                    gameName = GAMENAME_107;
                } else if (GameID.equals(GAME_ID_100)) {
                    gameName = GAMENAME_100;
                } else if (GameID.equals(GAME_ID_121)) {
                    gameName = GAMENAME_121;
                } else if (GameID.equals(GAME_ID_124)) {
                    gameName = GAMENAME_124;
                } else if (GameID.equals(GAME_ID_136)) {
                    gameName = GAMENAME_136;
                } else if (GameID.equals(GAME_ID_101)) {
                    gameName = GAMENAME_101;
                } else if (GameID.equals(GAME_ID_133)) {
                    gameName = GAMENAME_133;
                } else if (GameID.equals(GAME_ID_110)) {
                    gameName = GAMENAME_110;
                }else{
                    gameName = GAMENAME_138;
                }
                //王者附加铭文输入，部分游戏附加陪玩类型
                final String top = ZoneServerID + "&" + fixedTitle + "&" + editTitle + "&" + (GameID.equals(GAME_ID_107) ? et_inscription.getText().toString().trim() : (configServer.contains(GameID) && !fixedTitle.contains("代币") && !fixedTitle.contains("MSI助威宝典")) ? sPai : "");
                Intent intent = new Intent();
                intent.setClass(ReleaseEvaluationActivity.this, ReleaseOrderActivity.class);
                Integer LevelType2;
                // Picks the sub-type label that LevelType2 is derived from: et_lol_dai for games
                // 100 and 138, et_wz_pai for 107, and et_cj_pai for the rest.
                String ss = et_lol_dai.getText().toString().trim();//段位赛
                String pai = et_wz_pai.getText().toString().trim();
                String cj_pai = et_cj_pai.getText().toString().trim();
                if (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_138)) {
                    // 保留 et_lol_dai 的值
                } else if (GameID.equals(GAME_ID_107)) {
                    ss = pai;
                } else {
                    ss = cj_pai;
                }
                // 排位赛 and 荣耀战力 map to 10, 晋级赛 to 11, 定位赛 to 12 and 巅峰赛 to 13; anything else, such
                // as 代币 or 等级, maps to 14. The code is sent as a string.
                if (ss.equals("排位赛") || ss.equals("荣耀战力")) {
                    LevelType2 = 10;
                } else if (ss.equals("晋级赛")) {
                    LevelType2 = 11;
                } else if (ss.equals("定位赛")) {
                    LevelType2 = 12;
                } else if (ss.equals("巅峰赛")) {
                    LevelType2 = 13;
                } else {
                    LevelType2 = 14;
                }

                // The follow-invoice branch also forwards the invoice and leaves CurrInfo empty
                // for 荣耀战力; otherwise the extras match the branch below.
                if (followInvoiceBean != null) {
                    intent.putExtra("bean", recommendPrice).putExtra("LevelType2", LevelType2 + "")
                            .putExtra("zhiding", zhiding)
                            .putExtra("title", gameName + (enterType == 1 ? "代练" : "陪练") + "/" + et_area.getText()
                                    .toString()).putExtra("GameID", GameID)
                            .putExtra("list", (Serializable) AreaZoneList).putExtra("top", top)
                            .putExtra("CurrInfo", GameID.equals(GAME_ID_107) && enterType == 1 && !ss.equals("荣耀战力") ? "英雄数量" + heroCount + "个" : "")
                            .putExtra("modifyOrder", modifyOrder).putExtra("enterType", enterType).putExtra("followInvoice", followInvoiceBean);
                } else {
                    intent.putExtra("bean", recommendPrice).putExtra("title", gameName + (enterType == 1 ? "代练" : "陪练") + "/" + et_area.getText()
                            .toString()).putExtra("LevelType2", LevelType2 + "").putExtra("zhiding", zhiding)
                            .putExtra("GameID", GameID).putExtra("list", (Serializable) AreaZoneList).putExtra("top", top)
                            .putExtra("CurrInfo", GameID.equals(GAME_ID_107) && enterType == 1 ? "英雄数量" + heroCount + "个" : "")
                            .putExtra("modifyOrder", modifyOrder).putExtra("enterType", enterType);
                }

                intent.putExtra("Recode", Recode);
                intent.putExtra("AutoAppoint", AutoAppoint);
                intent.putExtra("showPriceEditor", showPriceEditor);

                // A player list from the intent is passed on together with the full game list.
                if (killers != null) {
                    intent.putExtra("killers", (Serializable) killers);
                    intent.putExtra("gameList", (Serializable) gameZoneServerList);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_next");
                }
                // Request code 1001. onActivityResult closes this page on RESULT_OK or 17 whatever
                // the request code.
                startActivityForResult(intent, 1001);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_136");
            }
        }
    };

    private String otherTitle = "";

    String releaseOtherOrderHint = "发布非排位赛订单，不能使用现金券也不能进入优选哦";

    private boolean checkTask1 = false;

    private boolean checkTask2 = false;

    private int checkTask = -1;

    private boolean checkActivity1 = false;

    private boolean checkActivity2 = false;

    private int PassCheck = 1;

    String GameName = ""; //游戏名称

    /**
     * Confirm button of the "non-ranked order" dialog. With a follow invoice it opens
     * ReleaseOthersActiviy with that invoice; otherwise it uses otherTitle, which the picker
     * branch set just before showing the dialog.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int index, Object data) {
            if (followInvoiceBean != null) {
                startActivityForResult(new Intent(ReleaseEvaluationActivity.this, ReleaseOthersActiviy.class).putExtra("type", enterType).
                        putExtra("modifyOrder", modifyOrder).
                        putExtra("followInvoiceBean", followInvoiceBean), 1);
            } else
                toReleaseOthers(otherTitle, AreaZoneList, Integer.parseInt(GameID));
        }

        @Override
        public void dialogCancel(int index, Object data) {

        }
    };

     /**
      * Set by the RemoveScreenCache event; while true, onDestroy saves no draft.
      */
     boolean removeScreenCache = false;

    /**
     * Builds the fixed option lists. The 自定义发布 entry is added only for a plain new order (empty
     * Recode, zhiding -1, not inside, no killers). setOptionPei, setOptionOrderType and the cj_pai
     * click later rebuild some lists under their own conditions.
     */
    private void InintMorenValue() {
        // Games handled on this page; getGame sends any other picked game to toReleaseOthers.
        gameIdList = Arrays.asList("100", "107", "124", "121", "138", "136", "133", "101", "110");
        otherGameId = Arrays.asList("121", "136", "138", "133", "101", "110");
        PeiWheeldatas = Arrays.asList("段位", "场次");
        // Game 100 also offers 定位赛; setPageChange resets this list per game.
        PeiTypeWheeldatas = GameID.equals(GAME_ID_100) ? Arrays.asList("排位赛", "定位赛") : Arrays.asList("排位赛");
        ScrseeningsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        ScrseeningsLOLdatas = Arrays.asList("1场", "3场", "5场", "10场");
        paiWheeldatas = Arrays.asList("单双排", "灵活组排");
        gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
        // Positions matter: setOptionsValues treats index 5 as 自定义发布, and loldaiShowView reads 0–4
        // as 排位赛, 晋级赛, 定位赛, 代币 and MSI助威宝典, so the order must stay.
        yDaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典", "自定义发布") : Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典");
        // For the "lolYddai" tag index 3 is 自定义发布. Picker indices 1 and 2 are translated to views
        // 2 and 4 in loldaiShowView.
        ydDaiWheelDatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && enterType != 2 && killers == null) ? Arrays.asList("排位赛", "定位赛", "MSI助威宝典", "自定义发布") : Arrays.asList("排位赛", "定位赛", "MSI助威宝典");
        wzPaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? Arrays.asList("排位赛", "巅峰赛", "荣耀战力", "赏金等自定义发布") : Arrays.asList("排位赛", "巅峰赛", "荣耀战力");
        // Game 101 offers 等级 where the others offer 排位赛. In setOptionsValues index 1 is the 自定义发布
        // choice.
        cjPaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布") : GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛");
        hyPaiWheeldatas = Arrays.asList("排位赛", "任务/日常", "自定义任务");
        if (modifyOrder != -1)
            orderTypes = Collections.singletonList(enterType == 1 ? "代练" : "陪练");
        // Game 124 gets perspective queue types, three for 代练 and two for 陪练; other games get 自由排位
        // and 职业排位. The tv_pai click rebuilds this list the same way.
        cjPaiTypeWheeldatas = GameID.equals(GAME_ID_124) && enterType == 2 ? Arrays.asList("第三人称双排", "第三人称四排") : GameID.equals(GAME_ID_124) && enterType == 1 ? Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排") : Arrays.asList("自由排位", "职业排位");
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师", "宗师", "王者");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        // screenings1 holds 0–2 and screenings2 holds 0–1.
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        gameTierBeanList = new ArrayList<>();
        CurrentBeanList = new ArrayList<>();
        gameNameList = new ArrayList<>();
        // Step lists and the last-season levels are built once here; they do not depend on the
        // game.
        wzTopPlayer = generateTopplayerData();
        wzZlPlayer = generateZlplayerData();
        targetCoinPlayer = targetCoins();
        newlastSeasonDatas = GetLastSeasonTierList();
    }

    /**
     * Builds the two-level last-season list from lastSeasonWheeldatas. 新号, 大师, 宗师 and 王者 get no
     * levels, and the other six get "4", "3", "2", "1" in that order. setOptionsValues appends a
     * level only for first-level indices 1–6, which are exactly those six.
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        List<GameTierBean.TierListBean> list = new ArrayList<>();
        for (String tierListStr : lastSeasonWheeldatas) {
            GameTierBean.TierListBean tierList = new GameTierBean.TierListBean();
            List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
            tierList.setTierName(tierListStr);
            if (tierListStr.equals("新号") || tierListStr.equals("大师") || tierListStr.equals("宗师") || tierListStr.equals("王者"))
                levelList = new ArrayList<>();
            else {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                    levelListBean.setLevelName(i + "");
                    levelList.add(levelListBean);
                }
            }
            tierList.setLevelList(levelList);
            list.add(tierList);
        }
        return list;
    }

    /**
     * Gives "+30", "+60" … "+1080": the 36 multiples of 30 from 30 up to 1100. setOptionsWzdf
     * strips the '+' and adds the step to the current score.
     */
    private List<String> generateTopplayerData() {
        List<String> newDatas = new ArrayList<>();
        for (int i = 30; i <= 1100; i++) {
            if (i % 30 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    /**
     * Gives "+100" … "+10000", 100 entries, used as power steps by setOptionsWzzl.
     */
    private List<String> generateZlplayerData() {
        List<String> newDatas = new ArrayList<>();
        for (int i = 100; i <= 10000; i++) {
            if (i % 100 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    /**
     * Gives "+300" … "+5000", 48 entries. setOptionsValues parses them directly; Integer.parseInt
     * accepts the leading '+', so "+300" reads as 300.
     */
    private List<String> targetCoins() {
        List<String> newDatas = new ArrayList<>();
        for (int i = 300; i <= 5000; i++) {
            if (i % 100 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    /**
     * Returns every popup selection to "nothing picked" (0, 0, -1), the state compareDuan and the
     * popups expect when the game changes.
     */
    private void resetPopPos() {
        selectCurrentDuanLeftPos = 0;
        selectCurrentDuanRihtPos = 0;
        selectCurrentDuanRihtItemPos = -1;
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;
        selectLeftPos = 0;
        selectRihtPos = 0;
        selectRihtItemPos = -1;
    }

    /**
     * Resets sub-type indices and title parts, then blanks the main fields. Once setListener has
     * attached the watcher, each setText reruns afterTextChanged, which finds the form incomplete
     * and hides the price.
     */
    private void ResetAllparameter() {
        daiChange = 0;
        peiChange = 0;
        Scrseenings = 0;
        pei = 0;
        duanSessions = 0;
        pai = 0;
        loldai = 0;
        WzDai = 0;
        lolYdDai = 0;
        lastSeason = 0;
        lastSeason2 = -1;
        needsScreen = 0;
        winsScreenings = 0;
        failScreenings = 0;
        CurrentTitle = "";
        TargetTitle = "";
        ZoneServerID = "";
        fixedTitle = "";
        editTitle = "";
        et_area.setText("");
        et_target.setText("");
        et_current.setText("");
        et_pai.setText("");
        // et_lol_dai gets the initial label rather than an empty string.
        et_lol_dai.setText(lolMrPaiStr);
        et_inscription.setText("");
        et_hero_count.setText("");
        et_points.setText("");
        et_grades.setText("");
        et_scrseenings.setText("");
        et_wz_pai.setText("");
    }

    @Event({R.id.fl_mingwen, R.id.tv_nine, R.id.tv_eight, R.id.tv_seven, R.id.tv_six, R.id.tv_five, R.id.tv_ryzl, R.id.tv_target_coin_click, R.id.rl_activity2, R.id.rl_activity1, R.id.iv_end_inscription, R.id.tv_four, R.id.rl_task5, R.id.rl_task4, R.id.tv_pai, R.id.tv_wz_pai, R.id.rl_task3, R.id.rl_task2, R.id.rl_task1, R.id.rl_pass_2, R.id.ll_left, R.id.rl_pass_1, R.id.tv_mode_click, R.id.tv_lol_dai, R.id.tv_game, R.id.tv_three_pei, R.id.tv_cj_pai, R.id.tv_three, R.id.tv_duan_sessions, R.id.tv_one, R.id.tv_order_type, 2131298481})
    private void ReleaseEvaluationOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_one:
                // The area popup needs AreaZoneList, which getWheelDatas sets after loading.
                if (AreaZoneList == null)
                    return;
                Util.closeKeyBoard(this, et_area);
                if (areaReleaseScreenPopup == null) {
                    areaReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_152");
                // The popup gets the last left, right and item positions and the shown text, so it
                // reopens on the previous choice.
                areaReleaseScreenPopup.setAreaScreenData(GameID, AreaZoneList, selectLeftPos, selectRihtPos, selectRihtItemPos, et_area.getText().toString());
                areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        selectLeftPos = leftPos;
                        selectRihtPos = rightPos;
                        // ZoneServerID is what RecommendPrice sends as detail and what becomes the
                        // first part of top.
                        ZoneServerID = bean.getZoneServerID();
                        selectRihtItemPos = rightItemPos;
                        et_area.setText(con);
                        setNextViewSelected();
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_153");
                    }
                });
                areaReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_order_type:
                // Nothing opens until disposeIntent, or the modify-order path, has built
                // orderTypes.
                if (orderTypes == null)
                    return;
                Util.closeKeyBoard(this, et_inscription);
                initOptionPicker(orderTypePickerView, orderTypes, null, null, orderTypePos, -1, "OrderType", "订单类型");
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_151");
                break;
            case R.id.tv_cj_pai:
                Util.closeKeyBoard(this, et_inscription);
                // Rebuilt on every open because Recode, zhiding, inside or killers may have
                // changed since InintMorenValue; game 101 uses 等级 where others use 排位赛.
                cjPaiWheeldatas = (!TextUtils.isEmpty(Recode) || zhiding != -1 || inside || killers != null) ?
                        GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛") :
                        GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布");
                // Game 110 shows hyPaiWheeldatas under the same "cjPai" tag; setOptionsValues
                // branches on GameID again to tell them apart.
                if (GameID.equals(GAME_ID_110)) {
                    initOptionPicker(cjPaiPickerView, hyPaiWheeldatas, null, null, hyPai, -1, "cjPai", "代练类型");
                } else {
                    // 陪练 offers only 排位赛. This replaces the field itself, so later uses also see
                    // one entry.
                    if (enterType == 2) {
                        cjPaiWheeldatas = Arrays.asList("排位赛");
                    }
                    initOptionPicker(cjPaiPickerView, cjPaiWheeldatas, null, null, cjPai, -1, "cjPai", "代练类型");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_155");
                break;
            case R.id.tv_wz_pai:
                Util.closeKeyBoard(this, et_inscription);
                // 陪练 offers only 排位赛, and this also replaces the field for later uses.
                if (enterType == 2) {
                    wzPaiWheeldatas = Arrays.asList("排位赛");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_154");
                initOptionPicker(wzPaiPickerView, wzPaiWheeldatas, null, null, WzDai, -1, "wzPai", "代练类型");
                break;
            case R.id.tv_three:
                if (CurrentDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_current);
                if (duanCurrentReleaseScreenPopup == null) {
                    duanCurrentReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_156");
                // Type 3 marks the current-tier popup. It also gets the target's left and item
                // positions along with the current ones.
                duanCurrentReleaseScreenPopup.setDuanPopData(3, GameID, CurrentDuanTierList, selectCurrentDuanLeftPos, selectCurrentDuanRihtPos, selectCurrentDuanRihtItemPos, et_current.getText().toString(), selectTargetDuanLeftPos, selectTargetDuanRihtItemPos, 0);
                duanCurrentReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        // The new positions are stored before compareDuan, because compareDuan
                        // reads these fields.
                        selectCurrentDuanLeftPos = leftPos;
                        selectCurrentDuanRihtPos = rightPos;
                        selectCurrentDuanRihtItemPos = rightItemPos;

                        // compareDuan(1) checks the new current tier against the stored target. On
                        // failure every current position is reset and et_current is cleared.
                        if (!compareDuan(1)) {
                            selectCurrentDuanLeftPos = 0;
                            selectCurrentDuanRihtPos = 0;
                            selectCurrentDuanRihtItemPos = -1;
                            et_current.setText("");
                        } else {
                            // A '/' from the popup becomes a space. Later, spaces are removed from
                            // CurrentTitle for every game except 107, so only game 107 titles keep
                            // them.
                            if (con.contains("/")) {
                                con = con.replace("/", " ");
                            }
                            // text shown in the field; CurrentTitle keeps the normalized value
                            String showText = "大师";
                            // Any 王牌 or 战神 choice for game 124 collapses to 王牌; its score is typed
                            // separately in et_grades.
                            if (GameID.equals(GAME_ID_124) && (con.contains("王牌") || con.contains("战神"))) {
                                con = "王牌";
                                showText = con;
                            } else if (GameID.equals(GAME_ID_100) && con.contains("大师")) {
                                // 晋级赛 (loldai 1) has no master-level tiers. setPromotionLimit
                                // shows a toast and clears et_current, and the return skips the
                                // title update and setNextViewSelected.
                                if (loldai == 1) {
                                    if (!setPromotionLimit(con)) {
                                        return;
                                    }
                                    con = "大师";
                                } else {

                                    con = "大师";
                                }
                            } else if (GameID.equals(GAME_ID_138)) {
                                if (lolYdDai == 0 && con.contains("大师")) {
                                    con = "大师";
                                } else {
                                    showText = con;
                                }
                            } else if (GameID.equals(GAME_ID_121)) {
                                // For game 121 the 车神 tier shows the extra score row; any other
                                // tier hides it.
                                if (con.contains("车神")) {
                                    rl_fc_grades.setVisibility(View.VISIBLE);
                                    con = "车神";
                                } else {
                                    rl_fc_grades.setVisibility(View.GONE);
                                }
                                showText = con;
                            } else if (GameID.equals(GAME_ID_133)) {
                                // For game 133 the word 段位 is removed; for game 101, in the branch
                                // below, the word 等级 is removed.
                                if (con.contains("段位")) {
                                    con = con.replace("段位", "");
                                }
                                showText = con;
                            } else if (GameID.equals(GAME_ID_101)) {
                                if (con.contains("等级")) {
                                    con = con.replace("等级", "");
                                }
                                showText = con;
                            } else if (GameID.equals(GAME_ID_110) && con.contains("超影")) {
                                con = "超影";
                                showText = con;
                            } else {
                                showText = con;
                            }
                            // Example: if the popup gives "黄金/3" for a game without its own
                            // branch, et_current shows "黄金 3" and CurrentTitle becomes "黄金3".
                            if (con.contains(" ") && !GameID.equals(GAME_ID_107)) {
                                con = con.replace(" ", "");
                            }
                            CurrentTitle = con;
                            et_current.setText(showText);
                        }
                        // In 战力 mode (WzDai 2) the score row appears only for a 王者 current tier,
                        // with the header 巅峰赛分数.
                        if (WzDai == 2) {
                            rl_current_grade.setVisibility(con.contains("王者") ? View.VISIBLE : View.GONE);
                            txtCurrentGradeHead.setText(con.contains("王者") ? "巅峰赛分数" : "当前分数");
                        } else {
                            txtCurrentGradeHead.setText("当前分数");
                        }
                        setNextViewSelected();
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_157");
                    }
                });
                duanCurrentReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_four:
                if (TargetDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_target);
                if (duanTargetReleaseScreenPopup == null) {
                    duanTargetReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_158");
                // Type 4 marks the target-tier popup. It gets the current positions so it can
                // compare against them.
                duanTargetReleaseScreenPopup.setDuanPopData(4, GameID, TargetDuanTierList, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos, et_target.getText().toString(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos, 0);
                duanTargetReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_159");
                        selectTargetDuanLeftPos = leftPos;
                        selectTargetDuanRihtPos = rightPos;
                        selectTargetDuanRihtItemPos = rightItemPos;

                        // compareDuan(2) checks the new target against the stored current tier; on
                        // failure the target positions and text are cleared.
                        if (!compareDuan(2)) {
                            selectTargetDuanLeftPos = 0;
                            selectTargetDuanRihtPos = 0;
                            selectTargetDuanRihtItemPos = -1;
                            et_target.setText("");
                        } else {
                            if (con.contains("/")) {
                                con = con.replace("/", " ");
                            }
                            // Strips 段位 for game 133 and 等级 for game 101. For other games both
                            // arguments are "", and String.replace("", "") leaves the text
                            // unchanged.
                            con = con.replace(GameID.equals(GAME_ID_133) ? "段位" : GameID.equals(GAME_ID_101) ? "等级" : "", "");
                            TargetTitle = con;
                            // Like CurrentTitle, TargetTitle keeps its spaces only for game 107.
                            if (TargetTitle.contains(" ") && !GameID.equals(GAME_ID_107)) {
                                TargetTitle = TargetTitle.replace(" ", "");
                            }
                            et_target.setText(con);
                        }
                        setNextViewSelected();
                    }
                });
                duanTargetReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_three_pei:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_161");
                // Opens the 陪练 type list; the choice goes to setPeiTypeChange.
                initOptionPicker(peiPickerView, PeiTypeWheeldatas, null, null, pei, -1, "pei", "陪练类型");
                break;
            case R.id.tv_duan_sessions:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_162");
                // Chooses between 段位 (0) and 场次 (1); the choice goes to setOptionPei, which
                // rebuilds the rows.
                initOptionPicker(peiPickerView, PeiWheeldatas, null, null, duanSessions, -1, "duanSessions", "段位/场次");
                break;
            case R.id.tv_pai:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_163");
                // Game 100 picks from paiWheeldatas. Other games pick from cjPaiTypeWheeldatas,
                // rebuilt here from game 124 and enterType so the shown list matches the one
                // setOptionsValues reads.
                if (GameID.equals(GAME_ID_124) && enterType == 2) {
                    cjPaiTypeWheeldatas = Arrays.asList("第三人称双排", "第三人称四排");
                } else if (GameID.equals(GAME_ID_124) && enterType == 1) {
                    cjPaiTypeWheeldatas = Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排");
                } else {
                    cjPaiTypeWheeldatas = Arrays.asList("自由排位", "职业排位");
                }
                initOptionPicker(paiPickerView, GameID.equals(GAME_ID_100) ? paiWheeldatas : cjPaiTypeWheeldatas, null, null, pai, -1, "pai", "排位类型");
                break;
            case R.id.rl_pass_1:
                // Option 1 and option 2 of the pass row; PassCheck restyles them and may request a
                // price.
                PassCheck(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_139");
                break;
            case R.id.rl_pass_2:
                PassCheck(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_140");
                break;
            case R.id.rl_task1:
                // Task rows map to 1–5 and the two activity rows to 6 and 7 in changeHyTask.
                changeHyTask(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_141");
                break;
            case R.id.rl_task2:
                changeHyTask(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_142");
                break;
            case R.id.rl_task3:
                changeHyTask(3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_143");
                break;
            case R.id.rl_task4:
                changeHyTask(4);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_144");
                break;
            case R.id.rl_task5:
                changeHyTask(5);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_145");
                break;
            case R.id.rl_activity1:
                changeHyTask(6);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_146");
                break;
            case R.id.rl_activity2:
                changeHyTask(7);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_147");
                break;
            case R.id.iv_end_inscription:
                // Shows the inscription help overlay; a tap on fl_mingwen hides it again.
                fl_mingwen.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_148");
                break;
            case R.id.fl_mingwen:
                fl_mingwen.setVisibility(View.GONE);
                break;
            case R.id.tv_game:
                if (gameNameList == null) return;
                // A player list from the intent fixes the game, so the game popup is blocked.
                if (killers != null) {
                    ToastUtils.showShort("高手推荐不能更换游戏");
                    return;
                }
                Util.closeKeyBoard(this, et_inscription);
                if (gameReleaseScreenPopup == null) {
                    gameReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_149");
                gameReleaseScreenPopup.setGameScreenData(gameZoneServerList, AreaZoneList);
                gameReleaseScreenPopup.show(getSupportFragmentManager(), "");
                gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
                    @Override
                    public void onClick(ItemEntity bean, int pos) {
                        // Picking the same game again sets isSelectGame, which makes setPageChange
                        // keep the stored draft; a different game deletes it.
                        boolean isSelectGame = false;
                        if (GameID.equals(bean.getmGameID())) {
                            isSelectGame = true;
                        }
                        GameName = bean.getValue();
                        setOptionsGame(isSelectGame, bean, pos);
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_150");
                    }
                });
                break;
            case R.id.tv_ryzl:
                // Needs the current power first, because the target is the current power plus the
                // chosen step.
                if (TextUtils.isEmpty(currentGradeZl)) {
                    ToastUtils.showShort("请输入当前战力");
                    return;
                }
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_169");
                initOptionPicker(topPlayerPickerView, wzZlPlayer, null, null, wzZl, -1, "ZlPLAYER", "目标战力");
                break;
            case R.id.tv_five:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_160");
                // Game 100 陪练 offers 1, 3, 5 or 10 sessions, and other cases 1–5; setOptionsValues
                // repeats this test to read the label.
                initOptionPicker(ScrseeningsPickerView, GameID.equals(GAME_ID_100) && enterType == 2 ? ScrseeningsLOLdatas : ScrseeningsWheeldatas, null, null, Scrseenings, -1, "Scrseenings", "场次");
                break;
            case R.id.tv_eight: {
                String currentStr = et_current.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(currentStr)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_167");
                    // Game 100 晋级赛, or a current item index of 3, offers 0–2; otherwise 0–1. Both
                    // lists start with 0场 and 1场, so setOptionsValues can read the label from
                    // screenings1 in either case.
                    initOptionPicker(winsScreeningsPickerView, (GameID.equals(GAME_ID_100) && loldai == 1) || selectCurrentDuanRihtItemPos == 3 ? screenings1 : screenings2, null, null, winsScreenings, -1, "winsScreenings", "当前胜场");
                } else {
                    ToastUtils.showShort("请选择角色当前段位");
                }
                break;
            }
            case R.id.tv_nine: {
                String currentStr1 = et_current.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(currentStr1)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_168");
                    initOptionPicker(failScreeningsPickerView, (GameID.equals(GAME_ID_100) && loldai == 1) || selectCurrentDuanRihtItemPos == 3 ? screenings1 : screenings2, null, null, failScreenings, -1, "failScreenings", "当前负场");
                } else {
                    ToastUtils.showShort("请选择角色当前段位");
                }
                break;
            }
            case R.id.tv_six:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_165");
                // The last-season picker is the only tier-sourced picker in this file; it reopens
                // on lastSeason and lastSeason2.
                initOptionPicker(lastSeasonPickerView, null, newlastSeasonDatas, null, lastSeason, lastSeason2, "lastSeason", "上赛季段位");
                break;
            case R.id.tv_seven:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_166");
                // Game 138 offers 1–5 sessions, game 100 陪练 offers 1, 3 or 5, and everything else
                // offers 1–10. setOptionsValues repeats this choice to map the index back to a
                // label.
                List<String> strings = needsWheeldatas;
                if (GameID.equals(GAME_ID_138)) {
                    strings = needsWheeldatas2;
                } else if (GameID.equals(GAME_ID_100) && enterType == 2) {
                    strings = Arrays.asList("1场", "3场", "5场");
                }
                initOptionPicker(needsPickerView, strings, null, null, needsScreen, -1, "needsScreen", "场次");
                break;
            case R.id.tv_lol_dai:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_164");
                // The tag tells setOptionsValues which list and index field apply: "loldai" for
                // game 100 and "lolYddai" for everything else.
                initOptionPicker(loldaiPickerView, GameID.equals(GAME_ID_100) ? yDaiWheeldatas : ydDaiWheelDatas, null, null,
                        GameID.equals(GAME_ID_100) ? loldai : lolYdDai, -1, GameID.equals(GAME_ID_100) ? "loldai" : "lolYddai", "代练类型");
                break;
            case R.id.tv_target_coin_click:
                // The target coin is the current coin plus the chosen step, so the current value
                // is needed first.
                String current_coin = et_current_coin.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(current_coin)) {
                    initOptionPicker(topPlayerPickerView, targetCoinPlayer, null, null, lolTargetCoin, -1, "targetCoin", "目标代币");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_138");
                } else {
                    ToastUtils.showShort("请输入当前代币");
                }
                break;
            case R.id.tv_mode_click:
                initOptionPicker(gameModePickerView, gameModeDatas, null, null, gameModePos, -1, "gameMode", "游戏模式");
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_137");
                break;
            default:
                break;
        }

    }

    private boolean compareDuan(int type) {
        // Returns false, with a toast, when the current tier would rank above the target. It
        // checks only when the other side is filled: type 1 (current edited) needs et_target text,
        // and type 2 needs et_current text.
        String Target = et_target.getText().toString();
        String current = et_current.getText().toString();
        String ts = type == 1 ? "当前段位不能高于目标段位" : "目标段位不能低于当前段位";
        if (type == 1 ? !TextUtils.isEmpty(Target) : !TextUtils.isEmpty(current)) {
            // Compares big tier, then sub tier, then item. Equal items pass for game 107 but fail
            // for every other game, so there current and target must differ. Example: both at (2,
            // 1, 3) passes for 107 and fails for 124.
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(ts);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {
                if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                    ToastUtils.showShort(ts);
                    return false;
                } else if (selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {
                    if (GameID.equals("107")) {
                        if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(ts);
                            return false;
                        }
                    } else {
                        if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(ts);
                            return false;
                        }
                    }

                }
            }
        }
        return true;
    }

    /**
     * 初始化 游戏选项列表
     *
     * @param optionsPickerView 选项控件
     * @param dataList          选项列表
     * @param lastSeason1       选项列表对应选项
     * @param lastSeason2       选项列表对应选项
     * @param type              选择的类别
     */
    private void initOptionPicker(OptionsPickerView optionsPickerView, List<String> dataList, List<GameTierBean.TierListBean> tierList, List<GameZoneServerListBean.ZoneListBean> zoneServerList, int lastSeason1, int lastSeason2, String type, String title) {
        // One source is used, checked in this order: dataList, then tierList, then zoneServerList.
        // The tier and zone sources also fill a second column linked to each first-column entry.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        if (dataList != null) {
            options1Items.addAll(dataList);
        } else if (tierList != null) {
            for (GameTierBean.TierListBean tier : tierList) {
                options1Items.add(tier.getTierName());
                List<String> stringNull = new ArrayList<>();
                // With the "CurrentDuan" tag, a single empty level replaces the real levels for
                // tiers that contain 大师 (not for game 136), equal 宗师, equal 王者 (not for game 136),
                // or equal 王牌, 战神 or 车神.
                if (type.equals("CurrentDuan") && (!GameID.equals(GAME_ID_136) && tier.getTierName().contains("大师") || tier.getTierName().equals("宗师") || !GameID.equals(GAME_ID_136) && tier.getTierName().equals("王者") || tier.getTierName().equals("王牌") || tier.getTierName().equals("战神") || tier.getTierName().equals("车神"))) {
                    stringNull.add("");
                } else {
                    for (GameTierBean.TierListBean.LevelListBean level : tier.getLevelList()) {
                        stringNull.add(level.getLevelName());
                    }
                }
                options2Items.add(stringNull);
            }
        } else if (zoneServerList != null) {
            for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneServerList) {
                options1Items.add(zoneListBean.getZoneName());
                List<String> stringList = new ArrayList<>();
                for (GameZoneServerListBean.ZoneListBean.ServerListBean server : zoneListBean.getServerList()) {
                    stringList.add(server.getServerName());
                }
                options2Items.add(stringList);
            }
        }
        // Built only when the reference passed in is null. The preselected indices, the title and
        // the tag the callback sends are fixed into the new picker at that point.
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int optionLeft, int optionRight, int options3, View v) {
                    // Every selection goes to setOptionsValues, which branches on the tag.
                    setOptionsValues(optionLeft, optionRight, type);
                }
            })
                    .setContentTextSize(15)//设置滚轮文字大小
                    .setTitleSize(16)//标题文字大小
                    .setSubCalSize(14)
                    .setDividerColor(Color.WHITE)//设置分割线的颜色
                    .setSelectOptions(lastSeason1, lastSeason2)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#666666"))
                    .setTextColorCenter(Color.parseColor("#444444"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)
                    .setTitleText(title).build();
        }
        // No second-column data gives a single-column picker; otherwise the columns are linked.
        if (options2Items.size() == 0) {
            optionsPickerView.setPicker(options1Items);
        } else {
            optionsPickerView.setPicker(options1Items, options2Items);
        }
        optionsPickerView.show();
    }

    /**
     * 把王者移到列表首位
     */
    public void adjustmentAreaList() {
        // Moves the entry equal to GAMENAME_107 to index 0 of protectS; the other entries keep
        // their relative order.
        for (int i = 0; i < protectS.size(); i++) {
            if (protectS.get(i).equals(GAMENAME_107)) {
                protectS.add(0, protectS.remove(i));
            }
        }

    }

    /**
     * Rebuilds the rows for the current GameID and enterType. It hides every optional row and
     * shows the current and target rows, then turns on what the game needs and resets that game's
     * sub-type state, and finally reloads the tier and zone lists for the game.
     */
    private void setPageChange(boolean reset) {
        // A different game (reset false), or any follow invoice, deletes the stored draft for this
        // order type, so a later setDefault cannot bring back another game's values.
        if (!reset || followInvoiceBean != null)
            SPHelper.removetDefault(this, enterType == 1 ? "StroageRelease" : "StroageReleasePei");

        // isShown is true only when the row and all its ancestors are visible, so a row whose
        // parent is hidden is left unchanged by these checks.
        if (rl_points.isShown()) {
            rl_points.setVisibility(View.GONE);
        }
        if (rl_wins.isShown()) {
            rl_wins.setVisibility(View.GONE);
        }
        if (rl_transports.isShown()) {
            rl_transports.setVisibility(View.GONE);
        }
        if (rl_last_season.isShown()) {
            rl_last_season.setVisibility(View.GONE);
        }
        if (rl_need_screenings.isShown()) {
            rl_need_screenings.setVisibility(View.GONE);
        }
        if (rl_lol_dai.isShown()) {
            rl_lol_dai.setVisibility(View.GONE);
        }
        if (rl_pass_check.isShown()) {
            rl_pass_check.setVisibility(View.GONE);
        }
        if (rl_game_mode.isShown()) {
            rl_game_mode.setVisibility(View.GONE);
        }
        if (rl_current_coin.isShown()) {
            rl_current_coin.setVisibility(View.GONE);
        }
        if (rl_target_coin.isShown()) {
            rl_target_coin.setVisibility(View.GONE);
        }
        if (rl_duan_sessions.isShown()) {
            rl_duan_sessions.setVisibility(View.GONE);
        }
        if (rl_yd_target_grade.isShown()) {
            rl_yd_target_grade.setVisibility(View.GONE);
        }
        if (rl_inscription.isShown()) {
            rl_inscription.setVisibility(View.GONE);

        }
        if (rl_wz_pai.isShown()) {
            rl_wz_pai.setVisibility(View.GONE);
        }
        if (rl_hero_count.isShown()) {
            rl_hero_count.setVisibility(View.GONE);

        }
        if (rl_current_grade.isShown()) {
            rl_current_grade.setVisibility(View.GONE);
        }
        if (rl_target_grade.isShown()) {
            rl_target_grade.setVisibility(View.GONE);
        }
        if (rl_current_grade_zl.isShown()) {
            rl_current_grade_zl.setVisibility(View.GONE);
        }
        if (rl_target_grade_zl.isShown()) {
            rl_target_grade_zl.setVisibility(View.GONE);

        }
        if (rl_hero_name.isShown()) {
            rl_hero_name.setVisibility(View.GONE);

        }
        if (rl_grades.isShown()) {
            rl_grades.setVisibility(View.GONE);

        }
        if (rl_cj_pai.isShown()) {
            rl_cj_pai.setVisibility(View.GONE);

        }
        if (rl_pai.isShown()) {
            rl_pai.setVisibility(View.GONE);
        }
        if (!rl_current.isShown()) {
            rl_current.setVisibility(View.VISIBLE);
        }
        if (!rl_target.isShown()) {
            rl_target.setVisibility(View.VISIBLE);
        }
        rl_fc_grades.setVisibility(View.GONE);
        if (rl_rz_count.isShown()) {
            rl_rz_count.setVisibility(View.GONE);
        }
        if (rl_task.isShown()) {
            rl_task.setVisibility(View.GONE);
        }
        if (rl_activity.isShown()) {
            rl_activity.setVisibility(View.GONE);
        }
        if (rl_hy_grades.isShown()) {
            rl_hy_grades.setVisibility(View.GONE);
        }


        // The 陪练 type row appears only for 陪练, and the session rows only for 陪练 in the 场次 layout
        // (duanSessions 1).
        rl_pei.setVisibility(enterType == 2 ? View.VISIBLE : View.GONE);
        rl_scrseenings.setVisibility(enterType == 2 && duanSessions == 1 ? View.VISIBLE : View.GONE);
        rl_need_screenings.setVisibility(enterType == 2 && duanSessions == 1 ? View.VISIBLE : View.GONE);
        // Default text before any per-game override below.
        et_cj_pai.setText("排位赛");

        if (GameID.equals(GAME_ID_107)) {//王者荣耀
            rl_inscription.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            if (rl_inscription.isShown()) {
                et_inscription.setText("");
            }
            rl_wz_pai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_hero_count.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_duan_sessions.setVisibility(enterType == 2 ? View.VISIBLE : View.GONE);

            // Game 107: inscription, mode and hero-count rows for 代练, the 段位/场次 row for 陪练, and a
            // one-entry 陪练 type list.
            PeiTypeWheeldatas = Arrays.asList("排位赛");
            pei = 0;
        } else if (GameID.equals(GAME_ID_138)) {//云顶
            rl_lol_dai.setVisibility(View.VISIBLE);
            rl_pai.setVisibility(View.GONE);
            LogUtil.e("lolYdDai:" + lolYdDai);
            // Game 138 passes its own sub-type index; loldaiShowView translates 1 and 2 to its 定位赛
            // and MSI views.
            loldaiShowView(lolYdDai);
        } else if (GameID.equals(GAME_ID_100)) {//英雄联盟
            // Game 100: 陪练 starts on 场次 (duanSessions 1) and 代练 on 段位 (0). loldai is forced back
            // to 排位赛, and setOptionPei then applies the matching session layout.
            rl_lol_dai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_pai.setVisibility(loldai == 3 ? enterType == 2 ? View.VISIBLE : View.GONE : View.VISIBLE);
            duanSessions = enterType == 2 ? 1 : 0;
            PeiTypeWheeldatas = Arrays.asList("排位赛", "定位赛");
            pei = 0;
            loldai = 0;
            loldaiShowView(0);
            setOptionPei(duanSessions);
        } else if (GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133)) {
            PeiTypeWheeldatas = Arrays.asList("排位赛");
            pei = 0;
            duanSessions = 0;
            rl_grades.setVisibility(View.VISIBLE);
            rl_cj_pai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_pai.setVisibility(View.VISIBLE);
        } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_101)) {
            String currentStr = et_current.getText().toString();
            et_fc_grades.setText("");
            cjPaiWheeldatas = TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && (killers == null) ? GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布") : GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛");
            et_cj_pai.setText(cjPaiWheeldatas.get(0));
            rl_cj_pai.setVisibility(View.VISIBLE);
            if (!currentStr.isEmpty() && (currentStr.contains("车神") || currentStr.contains("大师"))) {
                rl_fc_grades.setVisibility(View.VISIBLE);
            } else {
                rl_fc_grades.setVisibility(View.GONE);
            }
        } else if (GameID.equals(GAME_ID_110)) {
            rl_cj_pai.setVisibility(View.VISIBLE);
            et_cj_pai.setText(hyPaiWheeldatas.get(0));
            rl_hy_grades.setVisibility(View.VISIBLE);
            changeOptHyPai(0);
            et_rz_count.setText("");
        }
        // Must run after the game-specific part, so the tier and zone lists match the current
        // GameID before any default titles are looked up.
        getWheelDatas();
        et_duan_sessions.setText(PeiWheeldatas.get(duanSessions));
        // With a Recode, the default current and target tier titles are set again for the new
        // game.
        if (!Recode.isEmpty()) {
            setDefaultLevel(0);
        }
        setHeadTxt1(GameID);
    }

    /**
     * 值处理
     */
    private void getWheelDatas() {
        // Finds this game's tier lists: current from CurrentBeanList and target from
        // gameTierBeanList. Renaming 最强王者 to 王者 for game 107 changes the list objects in place, so
        // it holds for later calls too.
        for (GameTierBean bean : CurrentBeanList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                CurrentDuanTierList = bean.getTierList();
                if (GameID.equals(GAME_ID_107)) {
                    for (GameTierBean.TierListBean tier : CurrentDuanTierList) {
                        if (tier.getTierName().equals("最强王者")) {
                            tier.setTierName("王者");
                        }
                    }
                }
                break;
            }
        }
        for (GameTierBean bean : gameTierBeanList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                TargetDuanTierList = bean.getTierList();
                if (GameID.equals(GAME_ID_107)) {
                    for (GameTierBean.TierListBean tier : TargetDuanTierList) {
                        if (tier.getTierName().equals("最强王者")) {
                            tier.setTierName("王者");
                        }
                    }
                }
                break;
            }
        }
        // Removes every level named "0星" from the target list, so a zero-star level cannot be
        // chosen as a target.
        if (TargetDuanTierList.size() != 0) {
            for (int i = 0; i < TargetDuanTierList.size(); i++) {
                List<GameTierBean.TierListBean.LevelListBean> levelList = TargetDuanTierList.get(i).getLevelList();
                Iterator<GameTierBean.TierListBean.LevelListBean> it = levelList.iterator();
                while (it.hasNext()) {
                    GameTierBean.TierListBean.LevelListBean string = it.next();
                    if (string.getLevelName().equals("0星")) {
                        it.remove();
                    }
                }
            }
        }

        // Moves the server named 默认服 to the front of each zone's list. The lists belong to
        // gameZoneServerList, so the new order stays for later calls.
        for (GameZoneServerListBean bean : gameZoneServerList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                AreaZoneList = bean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean zone : AreaZoneList) {
                    for (int i = 0; i < zone.getServerList().size(); i++) {
                        if (zone.getServerList().get(i).getServerName().equals("默认服")) {
                            zone.getServerList().add(0, zone.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 英雄联盟当前段位列表，type == 1 时每个段位只保留一个小段
     */
    private void getCurrentDuanTierListList(List<GameTierBean> beanList, int type) {
        // Game 100 only. For type 1 (晋级赛) it builds a copy with one level per tier, "1", or "" for
        // 大师; any other type uses the full tier list. Example: 黄金 and 大师 become 黄金 ["1"] and 大师
        // [""]. With no game 100 entry, the list is left as it was.
        if (beanList != null && beanList.size() > 0) {
            for (GameTierBean bean : beanList) {
                if (bean.getGameID() == 100) {
                    if (type == 1) {
                        List<GameTierBean.TierListBean> tierList = new ArrayList<>();
                        for (GameTierBean.TierListBean tier : bean.getTierList()) {
                            GameTierBean.TierListBean newTier = new GameTierBean.TierListBean();
                            List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean level = new GameTierBean.TierListBean.LevelListBean();
                            level.setLevelName(tier.getTierName().equals("大师") ? "" : "1");
                            levelList.add(level);
                            newTier.setLevelList(levelList);
                            newTier.setTierName(tier.getTierName());
                            tierList.add(newTier);
                        }
                        CurrentDuanTierList = tierList;
                    } else {
                        CurrentDuanTierList = bean.getTierList();
                    }
                }
            }
        }
    }

    /**
     * 根据跟单数据填充区服和游戏
     */
    private void setFollowInvoiceDatas(FollowInvoiceBean followInvoiceBean) {
        // Fills area and game from the invoice, looking up zone and server names in the local
        // database by ZoneServerID. Any exception is only logged, and fields not yet set keep
        // their values.
        try {
            ZoneServerID = followInvoiceBean.getZoneServerID();
            ServiceArea serviceAreaBean = DBUtils.GetServiceArea(followInvoiceBean.getZoneServerID());
            et_area.setText(serviceAreaBean.getZoneName() + "/" + serviceAreaBean.getServerName());
            et_game.setText(followInvoiceBean.getOrderDeatilsBean().getGame());
            // -1 when the invoice's game name is not in gameNameList.
            gameNamePos = gameNameList.indexOf(followInvoiceBean.getOrderDeatilsBean().getGame());

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Default values.
     */

    private void setDefault() {
        // Restores the last saved draft for the current order type: StroageReleaseBean for 代练,
        // StroageReleasePeiBean for 陪练. It writes the title strings, field texts and popup
        // positions together, so compareDuan compares against the restored choice. Without a draft
        // only the default titles are set.
        if (enterType == 1) {
            StroageReleaseBean bean = SPHelper.getStroageRelease(this);
            if (bean != null) {
                ZoneServerID = bean.getZoneServerID();
                fixedTitle = bean.getFixedTitle();
                editTitle = bean.getEditTitle();
                selectCurrentDuanLeftPos = bean.getSelectCurrentDuanLeftPos();
                selectCurrentDuanRihtPos = bean.getSelectCurrentDuanRihtPos();
                selectCurrentDuanRihtItemPos = bean.getSelectCurrentDuanRihtItemPos();
                selectTargetDuanLeftPos = bean.getSelectTargetDuanLeftPos();
                selectTargetDuanRihtPos = bean.getSelectTargetDuanRihtPos();
                selectTargetDuanRihtItemPos = bean.getSelectTargetDuanRihtItemPos();

                if (!TextUtils.isEmpty(bean.getETPoints())) {
                    et_grades.setText(bean.getETPoints());
                }
                et_inscription.setText(bean.getETInscription());

                if (!TextUtils.isEmpty(bean.getETPai())) {
                    pai = bean.getPai();
                    sPai = bean.getETPai();
                    et_pai.setText(sPai);
                }

                // loldai is restored whatever the game; only the branches below act on it.
                loldai = bean.getDai();
                et_lol_dai.setText(bean.getETDai());


                // For game 100 the sub-type view goes first, because loldaiShowView clears
                // et_current and et_target; setDaiViewValues then fills them.
                if (GameID.equals(GAME_ID_100)) {
                    loldaiShowView(loldai);
                    setDaiViewValues(loldai, bean);
                } else {
                    if (!TextUtils.isEmpty(bean.getETCurrentDuan())) {
                        CurrentTitle = bean.getCurrentTitle();
                        et_current.setText(bean.getETCurrentDuan());
                    } else {
                        setDefaultLevel(1);
                    }

                    if (!TextUtils.isEmpty(bean.getETTargetDuan())) {
                        TargetTitle = bean.getTargetTitle();
                        et_target.setText(bean.getETTargetDuan());
                    } else {
                        setDefaultLevel(2);
                    }
                }

                // Game 138 keeps its sub-type in the same stored dai field.
                if (GameID.equals(GAME_ID_138)) {
                    lolYdDai = bean.getDai();
                    loldaiShowView(lolYdDai);
                }

                if (!TextUtils.isEmpty(bean.getETPei())) {
                    duanSessions = bean.getPei();
                    et_duan_sessions.setText(bean.getETPei());
                }
                if (!TextUtils.isEmpty(bean.getHeroCount())) {
                    et_hero_count.setText(bean.getHeroCount());
                }

                // Restoring 巅峰赛 mode for game 107 goes through changeWzOptions(1), which clears
                // the tier fields and titles just restored.
                if (bean.getWZdai() == 1 && GameID.equals("107")) {
                    changeWzOptions(1);
                }

                et_game.setText(bean.getGameName());
                et_order_type.setText("代练");
            } else {
                setDefaultLevel(0);
            }
        } else {//陪练储存数据
            StroageReleasePeiBean bean = SPHelper.getStroageReleasePei(this);
            if (bean != null) {

                selectCurrentDuanLeftPos = bean.getSelectCurrentDuanLeftPos();
                selectCurrentDuanRihtPos = bean.getSelectCurrentDuanRihtPos();
                selectCurrentDuanRihtItemPos = bean.getSelectCurrentDuanRihtItemPos();
                selectTargetDuanLeftPos = bean.getSelectTargetDuanLeftPos();
                selectTargetDuanRihtPos = bean.getSelectTargetDuanRihtPos();
                selectTargetDuanRihtItemPos = bean.getSelectTargetDuanRihtItemPos();

                ZoneServerID = bean.getZoneServerID();
                fixedTitle = bean.getFixedTitle();
                editTitle = bean.getEditTitle();
                if (!TextUtils.isEmpty(bean.getETArea())) {
                    et_area.setText(bean.getETArea());
                }
                et_inscription.setText(bean.getETInscription());
                if (!TextUtils.isEmpty(bean.getETPai())) {
                    pai = bean.getPai();
                    sPai = bean.getETPai();
                    et_pai.setText(sPai);
                }

                loldai = bean.getDai();
                et_lol_dai.setText(bean.getETDai());

                if (!TextUtils.isEmpty(bean.getETCurrentDuan())) {
                    CurrentTitle = bean.getCurrentTitle();
                    et_current.setText(bean.getETCurrentDuan());
                } else {
                    setDefaultLevel(1);
                }

                if (!TextUtils.isEmpty(bean.getETTargetDuan())) {
                    TargetTitle = bean.getTargetTitle();
                    et_target.setText(bean.getETTargetDuan());
                } else {
                    setDefaultLevel(2);
                }

                et_points.setText(bean.getETPoints());
                if (!TextUtils.isEmpty(bean.getETPoints())) {
                    et_grades.setText(bean.getETPoints());
                }
                Scrseenings = bean.getScrseenings();

                // The stored session index is shown from ScrseeningsWheeldatas (1–5), whatever the
                // game.
                et_scrseenings.setText(ScrseeningsWheeldatas.get(Scrseenings));

                et_game.setText(bean.getGameName());
                et_order_type.setText("陪练");
                // Game 100 陪练 falls back to 场次 (1) when the stored type is -1.
                if (GameID.equals(GAME_ID_100)) {
                    if (bean.getPei() != -1) {
                        duanSessions = bean.getPei();
                    } else {
                        duanSessions = 1;
                    }
                    setOptionPei(duanSessions);
                } else if (!TextUtils.isEmpty(bean.getETPei())) {
                    duanSessions = bean.getPei();
                    et_duan_sessions.setText(bean.getETPei());
                    setOptionPei(duanSessions);
                }
            } else {
                setDefaultLevel(0);
            }
        }
    }

    /**
     * Sets CurrentTitle (type 1), TargetTitle (type 2) or both (type 0) to a default tier plus its
     * first level name. Both tiers are looked up by name in CurrentDuanTierList. Only the title
     * strings change; fields and popup positions stay as they were.
     */
    private void setDefaultLevel(int type) {
        if (CurrentDuanTierList != null) {
            for (int i = 0; i < CurrentDuanTierList.size(); i++) {
                GameTierBean.TierListBean levelBean = CurrentDuanTierList.get(i);
                // Default tier names depend only on GameID. Current: 铂金4 for 107, 白金 for 100, 铂金
                // for 121 and 136, 白金 otherwise. Target: 钻石1 for 107, 钻石 for 100, 121, 136 and
                // 138, 星钻 otherwise.
                String hBJ = GameID.equals(GAME_ID_107) ? "铂金4" : GameID.equals(GAME_ID_100) ? "白金" : GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) ? "铂金" : "白金";
                String hZS = GameID.equals(GAME_ID_107) ? "钻石1" : GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_138) ? "钻石" : "星钻";
                if (type == 1) {//设置默认当前段位
                    if (levelBean.getTierName().equals(hBJ)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        CurrentTitle = hBJ + levelList.get(0).getLevelName();
                    }

                }
                if (type == 2) {//设置默认目标段位
                    if (levelBean.getTierName().equals(hZS)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        TargetTitle = hZS + levelList.get(0).getLevelName();
                    }
                }
                if (type == 0) {//都设置默认当前 目标段位
                    if (levelBean.getTierName().equals(hBJ)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        CurrentTitle = hBJ + levelList.get(0).getLevelName();
                    }
                    if (levelBean.getTierName().equals(hZS)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        TargetTitle = hZS + levelList.get(0).getLevelName();
                    }

                }
            }
        }
    }

    private void setDefaultLevel(String tier, int type) {
        if (CurrentDuanTierList != null) {
            for (int i = 0; i < CurrentDuanTierList.size(); i++) {
                GameTierBean.TierListBean levelBean = CurrentDuanTierList.get(i);
                levelBean.getTierName().equals(tier);
            }
        }
    }

    /**
     * 切换王者荣耀代练方式
     *
     * @param type 前N局派单选项的下标，决定显示哪些输入行
     */
    private void changeWzOptions(int type) {
        WzDai = type;
        // 0 is tier mode: the current and target rows are shown, and the score and power rows are
        // hidden and cleared.
        if (type == 0) {
            if (!rl_current.isShown())
                rl_current.setVisibility(View.VISIBLE);
            if (!rl_target.isShown())
                rl_target.setVisibility(View.VISIBLE);
            if (rl_current_grade.isShown())
                rl_current_grade.setVisibility(View.GONE);
            if (rl_target_grade.isShown())
                rl_target_grade.setVisibility(View.GONE);
            rl_hero_name.setVisibility(View.GONE);
            rl_target_grade_zl.setVisibility(View.GONE);
            rl_current_grade_zl.setVisibility(View.GONE);

            et_current_grade.setText("");
            et_target_grade.setText("");

        } else if (type == 1) {
            // 1 is 巅峰赛: score rows replace the tier rows, and the tier texts and titles are
            // cleared.
            if (rl_current.isShown())
                rl_current.setVisibility(View.GONE);
            if (rl_target.isShown())
                rl_target.setVisibility(View.GONE);
            if (!rl_current_grade.isShown())
                rl_current_grade.setVisibility(View.VISIBLE);
            if (!rl_target_grade.isShown())
                rl_target_grade.setVisibility(View.VISIBLE);
            rl_target_grade_zl.setVisibility(View.GONE);
            rl_current_grade_zl.setVisibility(View.GONE);
            rl_hero_name.setVisibility(View.GONE);

            et_current.setText("");
            et_target.setText("");
            CurrentTitle = "";
            TargetTitle = "";
        } else if (type == 2) {
            // 2 is 荣耀战力: current tier plus hero name and both power rows; the target tier and hero
            // count are hidden.
            rl_target.setVisibility(View.GONE);
            rl_hero_count.setVisibility(View.GONE);
            rl_current_grade.setVisibility(View.GONE);
            rl_target_grade.setVisibility(View.GONE);

            rl_current.setVisibility(View.VISIBLE);
            rl_hero_name.setVisibility(View.VISIBLE);
            rl_target_grade_zl.setVisibility(View.VISIBLE);
            rl_current_grade_zl.setVisibility(View.VISIBLE);


            et_current_grade_zl.setText("");
            et_target_grade_zl.setText("");
            et_current.setText("");
            et_target.setText("");
            CurrentTitle = "";
            TargetTitle = "";
        }
        // Every mode clears the title parts and hides the price; a new request waits for the next
        // complete edit.
        editTitle = "";
        fixedTitle = "";
        // WzDai is 0–2 here, and the first three entries match in every version of
        // wzPaiWheeldatas.
        et_wz_pai.setText(wzPaiWheeldatas.get(WzDai));
        setRecommendPrice(null, -1);
    }

    /**
     * Shows the rows for view id 0 排位赛, 1 晋级赛, 2 定位赛, 3 代币 or 4 MSI助威宝典. Every path ends by
     * blanking the sub-type inputs, so callers that restore values must do so afterwards.
     */
    private void loldaiShowView(int id) {
        if (GameID.equals(GAME_ID_100)) {
            // For game 100, id 1 swaps in the one-level-per-tier current list used by 晋级赛.
            getCurrentDuanTierListList(CurrentBeanList, id);
        }
        // Game 138's list is 排位赛, 定位赛, MSI助威宝典, so its indices 1 and 2 become views 2 and 4.
        if (GameID.equals(GAME_ID_138)) {
            if (id == 1) {
                id = 2;
            } else if (id == 2) {
                id = 4;
            }
        }


        if (id == 0) {//排位赛
            if (!rl_current.isShown()) {
                rl_current.setVisibility(View.VISIBLE);
            }
            if (!rl_target.isShown()) {
                rl_target.setVisibility(View.VISIBLE);
            }
            if (!rl_points.isShown()) {
                rl_points.setVisibility(View.VISIBLE);
            }
            if (rl_pass_check.isShown()) {
                rl_pass_check.setVisibility(View.GONE);
            }
            if (rl_game_mode.isShown()) {
                rl_game_mode.setVisibility(View.GONE);
            }

            if (rl_current_coin.isShown()) {
                rl_current_coin.setVisibility(View.GONE);
            }
            if (rl_target_coin.isShown()) {
                rl_target_coin.setVisibility(View.GONE);
            }

            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }
            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }

            et_wins.setText("");
            et_fail.setText("");
            et_last_season.setText("");
            et_need_screenings.setText("");
            et_target_coin.setText("");
            et_current_coin.setText("");

            et_lol_dai.setText("排位赛");
        } else if (id == 1) {//晋级赛
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_pass_check.isShown()) {
                rl_pass_check.setVisibility(View.GONE);
            }
            if (rl_game_mode.isShown()) {
                rl_game_mode.setVisibility(View.GONE);
            }
            if (rl_current_coin.isShown()) {
                rl_current_coin.setVisibility(View.GONE);
            }
            if (rl_target_coin.isShown()) {
                rl_target_coin.setVisibility(View.GONE);
            }

            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }

            if (!rl_current.isShown()) {
                rl_current.setVisibility(View.VISIBLE);
            }
            if (!rl_wins.isShown()) {
                rl_wins.setVisibility(View.VISIBLE);
            }
            if (!rl_transports.isShown()) {
                rl_transports.setVisibility(View.VISIBLE);
            }

            et_lol_dai.setText("晋级赛");
            et_yd_target_grade.setText("");

            // 晋级赛 has no target row, so only a default CurrentTitle is set.
            setDefaultLevel(1);
        } else if (id == 2) {//定位赛
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }

            if (rl_pass_check.isShown()) {
                rl_pass_check.setVisibility(View.GONE);
            }
            if (rl_game_mode.isShown()) {
                rl_game_mode.setVisibility(View.GONE);
            }

            if (rl_current_coin.isShown()) {
                rl_current_coin.setVisibility(View.GONE);
            }
            if (rl_target_coin.isShown()) {
                rl_target_coin.setVisibility(View.GONE);
            }
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }

            if (!rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.VISIBLE);
            }
            if (!rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.VISIBLE);
            }
            et_lol_dai.setText("定位赛");
            et_yd_target_grade.setText("");
            // 定位赛 takes the last-season tier and the needed sessions; default titles are set for
            // both sides.
            setDefaultLevel(0);
        } else if (id == 3) {//代币
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }

            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }
            if (rl_pai.isShown()) {
                rl_pai.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }

            et_lol_dai.setText("代币");

            // PassCheck(1) resets the pass choice and requests a price once zone, mode, current
            // and target are set.
            rl_pass_check.setVisibility(View.VISIBLE);
            rl_current_coin.setVisibility(View.VISIBLE);
            rl_target_coin.setVisibility(View.VISIBLE);
            rl_game_mode.setVisibility(View.VISIBLE);
            txt_head_coin.setText("当前代币");
            txt_target_coin.setText("目标代币");
            et_current_coin.setHint("请输入当前代币");
            et_current_coin.setMaxmumFilter(9999.0, 0);
            // 代币 offers four game modes; MSI助威宝典 below offers two.
            gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
            PassCheck(1);
        } else if (id == 4) {//MSI助威宝典
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }

            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }
            if (rl_pai.isShown()) {
                rl_pai.setVisibility(View.GONE);
            }

            et_lol_dai.setText("MSI助威宝典");
            rl_game_mode.setVisibility(View.VISIBLE);
            rl_pass_check.setVisibility(View.VISIBLE);
            rl_current_coin.setVisibility(View.VISIBLE);
            rl_target_coin.setVisibility(View.GONE);
            rl_yd_target_grade.setVisibility(View.VISIBLE);
            txt_head_coin.setText("当前等级");
            et_current_coin.setHint("请输入当前等级");
            // The current level is capped at 149, one below the 150 cap on the target level.
            et_current_coin.setMaxmumFilter(149.0, 0);
            et_yd_target_grade.setText("");
            gameModeDatas = Arrays.asList("不限模式", "仅限匹配");
            PassCheck(1);
        }
        et_current.setText("");
        et_target.setText("");
        et_last_season.setText("");
        et_need_screenings.setText("");
        et_wins.setText("");
        et_fail.setText("");
        et_points.setText("");
        et_target_coin.setText("");
        et_current_coin.setText("");
        et_yd_target_grade.setText("");
    }

    /**
     * Restores game 100 fields for the stored sub-type after loldaiShowView has cleared them. Ids
     * 1 and 2 fill the title the draft does not hold with the default. et_grades also gets the
     * points text, as the draft keeps a single points value.
     */
    private void setDaiViewValues(int id, StroageReleaseBean searchBean) {
        if (id == 0) {//排位赛
            if (!TextUtils.isEmpty(searchBean.getETCurrentDuan())) {
                CurrentTitle = searchBean.getCurrentTitle();
                et_current.setText(searchBean.getETCurrentDuan());
            } else {
                setDefaultLevel(1);
            }

            if (!TextUtils.isEmpty(searchBean.getETTargetDuan())) {
                TargetTitle = searchBean.getTargetTitle();
                et_target.setText(searchBean.getETTargetDuan());
            } else {
                setDefaultLevel(2);
            }

            et_points.setText(searchBean.getETPoints());
            et_grades.setText(searchBean.getETPoints());
        } else if (id == 1) {//晋级赛
            if (!TextUtils.isEmpty(searchBean.getETCurrentDuan())) {
                CurrentTitle = searchBean.getCurrentTitle();
                et_current.setText(searchBean.getETCurrentDuan());
            } else {
                setDefaultLevel(1);
            }
            setDefaultLevel(2);
            et_wins.setText(searchBean.getETWins());
            winsScreenings = searchBean.getWinsScreenings();
            et_fail.setText(searchBean.getETFails());
            failScreenings = searchBean.getFailScreenings();
        } else if (id == 2) {//定位赛
            setDefaultLevel(1);
            setDefaultLevel(2);
            et_last_season.setText(searchBean.getETlastseason());
            lastSeason = searchBean.getLastSeason();

            et_need_screenings.setText(searchBean.getETNeedScrseenings());
            needsScreen = searchBean.getNeedsScreen();
        }
    }

    private void setWZlimit(int targetType, String currentDuan, String desDuan) {
        WZlimit = false;
        ll_price.setVisibility(View.GONE);
        tv_hint.setVisibility(View.VISIBLE);
        //targetType 1 提示重新选择目标段位，其他提示重新选择当前段位
        tv_hint.setText("提示：请重新选择" + (targetType == 1 ? ("目标段位，陪练任务不能超过两个大段哦！当前段位为" + currentDuan + "目标段位不能超过" + desDuan)
                : ("当前段位，陪练任务不能超过两个大段哦！目标段位为" + currentDuan + "当前段位不能低于" + desDuan)));

        String hintStr = tv_hint.getText().toString();
        Spannable spannable = new SpannableString(hintStr);
        int spanStart1 = hintStr.indexOf("为") + 1;
        int spanEnd1 = spanStart1 + currentDuan.length();
        int spanStart2 = hintStr.lastIndexOf((targetType == 1 ? ("过") : ("于"))) + 1;
        int spanEnd2 = spanStart2 + desDuan.length();

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), spanStart1, spanEnd1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), spanStart2, spanEnd2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint.setText(spannable);

        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
    }

    /**
     * 转跳其他专区
     **/
    private void toReleaseOthers(String pageType, List<GameZoneServerListBean.ZoneListBean> zoneListBeans, int GameID) {
        // Hands the order to ReleaseOthersActiviy with a title, zone list and numeric game ID. It
        // uses request code 1, so a RESULT_OK or 17 result closes this page as well.
        Intent intent = new Intent();
        intent.setClass(this, ReleaseOthersActiviy.class);
        intent.putExtra("title", pageType).putExtra("list", (Serializable) zoneListBeans)
                .putExtra("GameID", GameID).putExtra("AutoAppoint", AutoAppoint).putExtra("enterType", enterType);
        intent.putExtra("Recode",Recode);
        startActivityForResult(intent, 1);
    }

    /**
     * 大师、宗师、王者段位没有晋级赛
     **/
    private boolean setPromotionLimit(String CurrentDuan) {
        // contains is used, so names such as "大师 1" also match.
        if (CurrentDuan.contains("大师") || CurrentDuan.contains("宗师") || CurrentDuan.contains("王者")) {
            ToastUtils.showShort(CurrentDuan + "没有晋级赛");
            et_current.setText("");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 清空段位标题
     **/
    private void clearRPrice() {
        // Clears the title parts but not the price row; setOptionsGame hides the price separately.
        CurrentTitle = "";
        TargetTitle = "";
        editTitle = "";
    }

    /**
     * Sets the bar title (name plus 代练 or 陪练) and et_game. The setText reruns afterTextChanged,
     * and requestFocus moves focus to et_game.
     */
    private void setPageTitle(String title) {
        this.title.setText(title + (enterType == 1 ? "代练" : "陪练"));
        et_game.setText(title);
        et_game.requestFocus();
    }

    /**
     * Applies a picker result by tag. Most branches store the index in its field and write the
     * label from the same list the picker showed. Choices meaning a custom order (自定义发布, 自定义任务)
     * show a hint dialog or open the other-order page and return; the rest end with
     * setNextViewSelected.
     */
    private void setOptionsValues(int options1, int options2, String tag) {

        if (tag.equals("OrderType")) { //订单类型
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_170");
            setOptionOrderType(options1);
        } else if (tag.equals("TOPPLAYER")) {
            setOptionsWzdf(options1);
        } else if (tag.equals("ZlPLAYER")) {
            setOptionsWzzl(options1);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_171");
        } else if (tag.equals("pei")) { //陪玩类型
            setPeiTypeChange(options1);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_172");//陪玩类型
        } else if (tag.equals("duanSessions")) {
            setOptionPei(options1);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_173");
        } else if (tag.equals("Scrseenings")) {//赛季结束
            Scrseenings = options1;
            // Must use the same list tv_five showed: ScrseeningsLOLdatas for game 100 陪练 and
            // ScrseeningsWheeldatas otherwise.
            if (GameID.equals(GAME_ID_100) && enterType == 2){
                et_scrseenings.setText(ScrseeningsLOLdatas.get(Scrseenings));//赛季结束   改变选项
            }else {
                et_scrseenings.setText(ScrseeningsWheeldatas.get(Scrseenings));//赛季结束   改变选项
            }
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_174");//赛季结束

        } else if (tag.equals("pai")) {//拍卖类型
            pai = options1;
            et_pai.setText((GameID.equals(GAME_ID_100)?paiWheeldatas:cjPaiTypeWheeldatas).get(pai));//拍卖类型  改变选项
            // sPai keeps the label for 陪练 titles and for the fourth part of top.
            sPai = ((GameID.equals(GAME_ID_100)?paiWheeldatas:cjPaiTypeWheeldatas)).get(pai);//拍卖类型
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_175");//拍卖类型
        } else if (tag.equals("loldai")) {//代练类型
            // Index 5 is 自定义发布, which exists only in the six-entry 代练 list.
            if (options1 == 5){//选中其它
                otherTitle = GAMENAME_100;
                new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                        .setmGravity(Gravity.CENTER)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            et_lol_dai.setText(yDaiWheeldatas.get(options1)); //代练类型  改变选项
            // Example: a 陪练 picking index 1 from the two-entry list (排位赛, 定位赛) gets loldai 2, the
            // 定位赛 view; for 代练 the index is used as it is.
            loldai = enterType == 2 && options1 == 1 ? 2 : options1;
            loldaiShowView(loldai);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_176");//代练类型
        } else if (tag.equals("lolYddai")) {//代练类型   选择
            // Index 3 is 自定义发布 in ydDaiWheelDatas.
            if (options1 == 3){
                otherTitle = GAMENAME_138;
                new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                        .setmGravity(Gravity.CENTER)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            lolYdDai = options1;
            et_lol_dai.setText(ydDaiWheelDatas.get(lolYdDai)); //代练类型
            loldaiShowView(lolYdDai);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_177");//代练类型

        } else if (tag.equals("wzPai")) {//王者荣耀拍卖类型
            if (options1 == 3){
                otherTitle = GAMENAME_107;
                new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                        .setmGravity(Gravity.CENTER)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }else {
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_178");//王者荣耀拍卖类型
                changeWzOptions(options1);
            }
        } else if (tag.equals("cjPai")) {//拍卖类型
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_179");//拍卖类型
            if (GameID.equals(GAME_ID_110)){
                // Index 2 (自定义任务) of the game 110 list opens the hint dialog.
                if (options1 == 2){
                    otherTitle = GAMENAME_110;
                    new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                            .setmGravity(Gravity.CENTER)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    return;
                }else {
                    changeOptHyPai(options1);
                    et_cj_pai.setText(hyPaiWheeldatas.get(options1)); //   拍卖类型
                }
            }else {
                // Index 1 is 自定义发布 in cjPaiWheeldatas. Games 121, 136 and 101 go straight to
                // toReleaseOthers, and other games first show the hint dialog.
                if (options1 == 1 && !(GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_101))){
                    otherTitle = GameName;
                    new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                            .setmGravity(Gravity.CENTER)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    return;
                }else {
                    if (options1 == 1){
                        otherTitle = GameName;
                        toReleaseOthers(otherTitle,AreaZoneList,Integer.parseInt(GameID));
                        return;
                    }
                    cjPai = options1;
                    et_cj_pai.setText(cjPaiWheeldatas.get(cjPai)); //   拍卖类型
                }
            }
        } else if (tag.equals("lastSeason")) {//上赛季段位
            lastSeason = options1;
            lastSeason2 = options2;
            // Indices 1–6 have levels, so the level name is added. Example: index 2 with level
            // index 0 shows 青铜4; index 7 shows 大师 alone.
            if (options1 > 0 && options1 < 7){
                et_last_season.setText(newlastSeasonDatas.get(lastSeason).getTierName() + newlastSeasonDatas.get(lastSeason).getLevelList().get(lastSeason2).getLevelName());
            }else {
                et_last_season.setText(newlastSeasonDatas.get(lastSeason).getTierName());
            }
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_180");//上赛季段位

        } else if (tag.equals("needsScreen")) {//需要局数
            needsScreen = options1;
            // Game 138 takes its labels from needsWheeldatas2, game 100 with enterType 2 from the
            // 1/3/5 list; all other games use needsWheeldatas.
            et_need_screenings.setText((GameID.equals(GAME_ID_138)?needsWheeldatas2:(GameID.equals(GAME_ID_100) && enterType == 2)?Arrays.asList("1场", "3场", "5场"):needsWheeldatas).get(needsScreen)); //   需要局数
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_181");//需要局数
        } else if (tag.equals("winsScreenings")) {//胜利局数
            winsScreenings = options1;
            et_wins.setText(screenings1.get(winsScreenings)); //   胜利局数
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_182");//胜利局数
        } else if (tag.equals("failScreenings")) {//失败局数
            failScreenings = options1;
            et_fail.setText(screenings1.get(failScreenings)); //失败局数
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_183");//失败局数
        } else if (tag.equals("targetCoin")) {
            lolTargetCoin = options1;
            // Target = current coin + step. Example: current 500 and index 0 ("+300") give 800.
            // The click that opens this picker requires et_current_coin to be non-empty.
            et_target_coin.setText(String.valueOf(((Integer.parseInt(et_current_coin.getText().toString())) + (Integer.parseInt(targetCoinPlayer.get(lolTargetCoin))))));
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_184");//预期通行证
        }else if (tag.equals("gameMode")) {//游戏模式
            gameModePos = options1;
            et_game_mode.setText(gameModeDatas.get(gameModePos)); //游戏模式
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_185");//游戏模式
        }
        setNextViewSelected();
    }

    private void changeHyTask(int checkPos) {
        // Toggles one option of game 110's task layout and restyles it. Options 1, 2, 6 and 7
        // toggle on their own, while 3–5 are one choice held in checkTask. The selection is then
        // priced at once, without waiting for afterTextChanged.
        int white = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_f2);
        int color8a8a = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_8a8a);
        int colorCCC = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_ccc);
        int blue = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.text_color_new_blue);
        float radius = Util.floatDip2px(ReleaseEvaluationActivity.this, 4);
        if (checkPos == 1) {
            checkTask1 = !checkTask1;
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkTask1 ? blue : white)
                    .setStrokeWidth(1)

                    .setSolidColor(white)
                    .build();
            iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
            tv_task1.setTextColor(checkTask1 ? blue : color8a8a);
            tv_task1.setBackground(drawable);
        } else if (checkPos == 2) {
            checkTask2 = !checkTask2;
            Drawable drawable1 = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkTask2 ? blue : white)
                    .setStrokeWidth(1)
                    .setSolidColor(white)
                    .build();
            iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
            tv_task2.setBackground(drawable1);
            tv_task2.setTextColor(checkTask2 ? blue : color8a8a);
        } else if (checkPos == 3 || checkPos == 4 || checkPos == 5) {
            // 3-5 are mutually exclusive; clicking the selected one clears it
            if (checkTask == checkPos) {
                checkTask = -1;
            } else {
                checkTask = checkPos;
            }
            Drawable selected = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(blue)
                    .setStrokeWidth(1)
                    .setSolidColor(white)
                    .build();
            Drawable unSelect = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(colorCCC)
                    .setStrokeWidth(1)
                    .setSolidColor(white)
                    .build();

            tv_task3.setBackground(checkTask == 3 ? selected : unSelect);
            tv_task4.setBackground(checkTask == 4 ? selected : unSelect);
            tv_task5.setBackground(checkTask == 5 ? selected : unSelect);
            tv_task3.setTextColor(checkTask == 3 ? blue : colorCCC);
            tv_task4.setTextColor(checkTask == 4 ? blue : colorCCC);
            tv_task5.setTextColor(checkTask == 5 ? blue : colorCCC);
            iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (checkPos == 6) {
                checkActivity1 = !checkActivity1;
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(radius)
                        .setStrokeColor(checkActivity1 ? blue : white)
                        .setStrokeWidth(1)
                        .setSolidColor(white)
                        .build();
                iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
                tv_activity1.setBackground(drawable);
                tv_activity1.setTextColor(checkActivity1 ? blue : color8a8a);
            } else {
                checkActivity2 = !checkActivity2;
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(radius)
                        .setStrokeColor(checkActivity2 ? blue : white)
                        .setStrokeWidth(1)
                        .setSolidColor(white)
                        .build();
                iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
                tv_activity2.setBackground(drawable);
                tv_activity2.setTextColor(checkActivity2 ? blue : color8a8a);
            }
        }
        // Example: task1 checked and checkTask 4 give "周胜20 2次叛忍 "; checkTask 5 reads as 3次叛忍.
        // With nothing checked the price is hidden.
        if (checkTask1 || checkTask2 || checkTask != -1 || checkActivity1 || checkActivity2) {
            fixedTitle = (checkTask1 ? "周胜20 " : "") +
                    ((checkTask2 ? "日常+活跃100 " : "")) +
                    (checkTask == -1 ? "" : checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 ") +
                    ((checkActivity1 ? "要塞50分 " : "")) +
                    (checkActivity2 ? "天地拿称号" : "");
            editTitle = "";
            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
        } else {
            setRecommendPrice(null, -1);
        }

    }

    //lol代练、云顶 通行证选择
    private void PassCheck(int i) {
        int white = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_f2);
        int colorCCC = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_ccc);
        int blue = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.text_color_new_blue);
        float radius = Util.floatDip2px(ReleaseEvaluationActivity.this, 4);
        PassCheck = i;
        Drawable checkOne = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(PassCheck == 1 ? blue : white)
                .setStrokeWidth(1)
                .setSolidColor(white)
                .build();
        iv_pass_1.setVisibility(PassCheck == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_pass1.setBackground(checkOne);
        tv_pass1.setTextColor(PassCheck == 1 ? blue : colorCCC);
        Drawable checkTwo = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(PassCheck == 2 ? blue : white)
                .setStrokeWidth(1)
                .setSolidColor(white)
                .build();
        iv_pass_2.setVisibility(PassCheck == 2 ? View.VISIBLE : View.INVISIBLE);
        tv_pass2.setBackground(checkTwo);
        tv_pass2.setTextColor(PassCheck == 2 ? blue : colorCCC);
        if (GameID.equals(GAME_ID_100)) {
            if (loldai == 4){
                // The values tested are the copies cached by afterTextChanged. MSI (loldai 4)
                // needs a target level, and 代币 needs a target coin.
                if (TextUtils.isEmpty(ZoneServerID) ||
                        TextUtils.isEmpty(gameMode) ||
                        TextUtils.isEmpty(currentCoin) ||
                        TextUtils.isEmpty(targetGrade)) {
                    setRecommendPrice(null, -1);
                    return;
                }
                fixedTitle = "MSI助威宝典" + et_current_coin.getText().toString() + "级-" + et_yd_target_grade.getText().toString() + "级 " +
                        (PassCheck == 1 ? "已有通行证" : "已有点券") +
                        " " + et_game_mode.getText().toString();
                editTitle = "";
            }else {
                if (TextUtils.isEmpty(ZoneServerID) ||
                        TextUtils.isEmpty(gameMode) ||
                        TextUtils.isEmpty(currentCoin) ||
                        TextUtils.isEmpty(targetCoin)) {
                    setRecommendPrice(null, -1);
                    return;
                }
                fixedTitle = "代币" + et_current_coin.getText().toString() + "个-" + et_target_coin.getText().toString() + "个 " +
                        (PassCheck == 1 ? "已有通行证" : "已有点券") +
                        " " + et_game_mode.getText().toString();
                editTitle = "";
            }
        } else if (GameID.equals(GAME_ID_138)){
            if (TextUtils.isEmpty(ZoneServerID) ||
                    TextUtils.isEmpty(gameMode) ||
                    TextUtils.isEmpty(currentCoin) ||
                    TextUtils.isEmpty(targetGrade)) {
                setRecommendPrice(null, -1);
                return;
            }
            fixedTitle = "MSI助威宝典" + et_current_coin.getText().toString() + "级-" + et_yd_target_grade.getText().toString() + "级 " +
                    (PassCheck == 1 ? "已有通行证" : "已有点券") +
                    " " + et_game_mode.getText().toString();
            editTitle = "";
        }

        RecommendPrice(fixedTitle + editTitle, ZoneServerID);
    }

    //火影忍者货源类型
    private void changeOptHyPai(int options1) {
        // hyPai 0 is the tier layout with the recognition count. hyPai 1 is the task layout and
        // clears the tier and count fields. Only checkTask1 and checkTask2 are reset for 0;
        // checkTask and the activity flags keep their state.
        hyPai = options1;
            if (hyPai == 0) {
                checkTask1 = false;
                checkTask2 = false;
                rl_task.setVisibility(View.GONE);
                rl_activity.setVisibility(View.GONE);
                rl_rz_count.setVisibility(View.VISIBLE);
                rl_current.setVisibility(View.VISIBLE);
                rl_target.setVisibility(View.VISIBLE);
            } else if (hyPai == 1) {
                rl_current.setVisibility(View.GONE);
                rl_target.setVisibility(View.GONE);
                rl_task.setVisibility(View.VISIBLE);
                rl_activity.setVisibility(View.VISIBLE);
                rl_rz_count.setVisibility(View.GONE);
                et_rz_count.setText("");
                et_current.setText("");
                et_target.setText("");
            }
    }

    /*切换类型并刷新相关输入项*/
    private void setPeiTypeChange(int pei) {
        // Type 0 hands over to setOptionPei with the current duanSessions. Any other type shows
        // the last-season and session rows and hides the tier rows; setOptionPei then stops early
        // while pei is 1.
        this.pei = pei;
        et_pei.setText(PeiTypeWheeldatas.get(pei));

        if (pei == 0) {
            setOptionPei(duanSessions);
        } else {
            rl_need_screenings.setVisibility(View.VISIBLE);
            rl_last_season.setVisibility(View.VISIBLE);
            rl_duan_sessions.setVisibility(View.VISIBLE);

            rl_current.setVisibility(View.GONE);
            rl_scrseenings.setVisibility(View.GONE);
            rl_target.setVisibility(View.GONE);

            et_last_season.setText("");
            et_need_screenings.setText("");
        }

    }

    /*切换场次选项，刷新可见项并清空输入*/
    private void setOptionPei(int duanSessions) {
        // Applies 段位 (0) or 场次 (1) for the rows of 陪练 and game 100. It returns before touching
        // rows when pei is 1, so the layout set by setPeiTypeChange stays.
        this.duanSessions = duanSessions;
        et_duan_sessions.setText(PeiWheeldatas.get(duanSessions));

        if (pei == 1) return;

        if (this.duanSessions == 0) {
            rl_scrseenings.setVisibility(View.GONE);
            if (GameID.equals(GAME_ID_100)) {
                rl_points.setVisibility(loldai == 3 || loldai == 2 ? View.GONE : View.VISIBLE);
                rl_pai.setVisibility(loldai != 3 || enterType == 2 ? View.VISIBLE : View.GONE);
                rl_lol_dai.setVisibility(View.VISIBLE);
                // Game 100 rebuilds its sub-type list: 陪练 gets 排位赛 and 定位赛, and 代练 gets the full
                // list with 自定义发布 only for a new order.
                yDaiWheeldatas = enterType == 2
                        ? Arrays.asList("排位赛","定位赛") :
                        TextUtils.isEmpty(Recode) && zhiding == -1 &&!inside&& killers == null ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典", "自定义发布")
                                : Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典");
                // Game 100 陪练 in 段位 mode shows current, target and points, and hides the sub-type,
                // session and last-season rows.
                if (enterType == 2) {
                    Scrseenings = 1;
                    rl_target.setVisibility(View.GONE);
                    rl_lol_dai.setVisibility(View.GONE);
                    rl_need_screenings.setVisibility(View.GONE);
                    rl_last_season.setVisibility(View.GONE);

                    rl_scrseenings.setVisibility(View.GONE);

                    rl_current.setVisibility(View.VISIBLE);
                    rl_points.setVisibility(View.VISIBLE);
                    rl_target.setVisibility(View.VISIBLE);

                }
            } else if (GameID.equals(GAME_ID_107)) {
                rl_need_screenings.setVisibility(View.GONE);
                if (WzDai != 1) {
                    rl_current.setVisibility(View.VISIBLE);
                    rl_target.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // 场次 mode: only the current tier and the session count are asked for.
            rl_points.setVisibility(View.GONE);
            rl_target.setVisibility(View.GONE);
            rl_lol_dai.setVisibility(View.GONE);
            rl_last_season.setVisibility(View.GONE);
            rl_current.setVisibility(View.VISIBLE);
            rl_need_screenings.setVisibility(View.GONE);
            rl_scrseenings.setVisibility(View.VISIBLE);
            rl_duan_sessions.setVisibility(View.VISIBLE);
        }


        // Both modes end by resetting Scrseenings and clearing the tier, score and session inputs;
        // each setText reruns afterTextChanged.
        Scrseenings = 0;

        et_wins.setText("");
        et_fail.setText("");
        et_last_season.setText("");
        et_need_screenings.setText("");
        et_scrseenings.setText("");
        et_target.setText("");
        et_points.setText("");
        et_grades.setText("");
        et_current.setText("");

    }

    /*当前分数加上所选加分，得出目标分数*/
    private void setOptionsWzdf(int wzTop) {
        // Target = current score + step. Example: current 1200 and index 2 ("+90") give 1290.
        this.wzTop = wzTop;
        String data = wzTopPlayer.get(wzTop);
        int grade = Integer.parseInt(et_current_grade.getText().toString()) + Integer.parseInt(data.replace("+", ""));
        et_target_grade.setText(grade + "");
    }

    /*当前分数加上所选加分，得出目标分数*/
    private void setOptionsWzzl(int wzZl) {
        // Target = current power + step. Example: current 5000 and index 4 ("+500") give 5500.
        this.wzZl = wzZl;
        String data = wzZlPlayer.get(wzZl);
        int grade = Integer.parseInt(et_current_grade_zl.getText().toString()) + Integer.parseInt(data.replace("+", ""));
        et_target_grade_zl.setText(grade + "");
    }

    /*订单类型改变*/
    private void setOptionOrderType(int orderTypePos) {
        // A one-entry orderTypes list (modify mode, or a game offering only 代练) forces position 0,
        // so enterType becomes 1.
        if (orderTypes.size() == 1) {
            orderTypePos = 0;
        }
        this.orderTypePos = orderTypePos;
        enterType = orderTypePos == 0 ? 1 : 2;
        tv_price_hint.setText(enterType == 1 ? "优选价：" : "建议价：");
        et_order_type.setText(orderTypes.get(orderTypePos));
        // 代练 for a new order gets the five-entry list ending in 自定义发布; otherwise the list is 排位赛
        // and 定位赛.
        yDaiWheeldatas = TextUtils.isEmpty(Recode) && zhiding != 1 &&!inside && enterType != 2 && killers == null ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "自定义发布")
                : Arrays.asList("排位赛", "定位赛");

        // The page is retitled and rebuilt with setPageChange(true), which keeps the stored draft.
        setPageTitle(GameName);
        RefreshGameList();
        setRecommendPrice(null, -1);
        setPageChange(true);
    }

    /*取出所选游戏，不在可发布列表中的转去其他发布*/
    private boolean getGame(ItemEntity fouEntity, int pos) {
        // Item type 1 reads the history list at pos, type 2 the popular list, and any other type
        // the entry itself.
        String temp;
        String gameID;
        if (fouEntity.getmItemType() == 1) {
            temp = fouEntity.getmHisList().get(pos).getName();
            gameID = fouEntity.getmHisList().get(pos).getGameID();
        } else if (fouEntity.getmItemType() == 2) {
            temp = fouEntity.getmPopularList().get(pos).getName();
            gameID = fouEntity.getmPopularList().get(pos).getGameID();
        } else {
            temp = fouEntity.getValue();
            gameID = fouEntity.getmGameID();
        }

        // A supported game updates GameName and GameID and returns true. Any other game opens the
        // other-order page with its zones and returns false, leaving GameID unchanged.
        if(gameIdList.contains(gameID)){
            GameName = temp;
            GameID = gameID;
            return true;
        }else{
            List<GameZoneServerListBean.ZoneListBean> zoneListBeans=new ArrayList<>();
            for (GameZoneServerListBean bean:gameZoneServerList){
                if(gameID.equals(bean.getGameID()+"")){
                    zoneListBeans.addAll(bean.getZoneList());
                    toReleaseOthers(temp,zoneListBeans,bean.getGameID());
                }
            }
        }
        return false;
    }

    /*选择游戏*/
    private void setOptionsGame(boolean key, ItemEntity twoEntity, int pos) {
        // Order matters here. orderTypes is set first because setOptionOrderType reads its size.
        // Positions and titles are cleared before setPageChange, so compareDuan and the default
        // titles start fresh.
        if(!getGame(twoEntity, pos)) return;
        if (modifyOrder != -1) {
            orderTypes = enterType == 1 ? Arrays.asList("代练") : Arrays.asList("陪练");
        } else {
            orderTypes = (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_107)||GameID.equals(GAME_ID_124)) ? Arrays.asList("代练", "陪练") : Collections.singletonList("代练");
        }

        ResetAllparameter();

        //重置窗口数据
        resetPopPos();
        clearRPrice();
        setPageTitle(GameName);
        setPageChange(key);
        setHeadTxt1(GameID);
        // Stays on 陪练 only when not modifying and already on 陪练. A game offering only 代练 then
        // still lands on 代练, because of the one-entry list.
        setOptionOrderType((modifyOrder != -1 || enterType == 1) ? 0 : 1);
        tv_hint.setVisibility(View.GONE);
        setRecommendPrice(null, -1);

        setNextViewSelected();
    }

    /**
     * Game 101 uses 等级 wording in the row headers and hints; all other games use 段位.
     */
    private void setHeadTxt1(String gameID){//对应游戏的标题字样
        if(gameID.equals(GAME_ID_101)){
            txtCurrentHead.setText("当前等级");
            txtTargeHead.setText("目标等级");
            et_current.setHint("请选择角色现在的等级");
            et_target.setHint("请选择角色现在的等级");
        }else{
            txtCurrentHead.setText("当前段位");
            txtTargeHead.setText("目标段位");
            et_current.setHint("请选择角色现在的段位");
            et_target.setHint("请选择角色现在的段位");
        }
    }

    /*拆分出连续的汉字和数字*/
    private List<String> SplitTask(String CurrentGrades) {
        // Splits text into runs of CJK ideographs (U+4E00–U+9FA5) or runs of digits and drops
        // everything else. Example: "铭文30级" gives ["铭文", "30", "级"], and "王者0" gives ["王者", "0"].
        List<String> Current = new ArrayList<String>();
        String regEx = "[\\u4e00-\\u9fa5]+|\\d+";
        Pattern p = Pattern.compile(regEx);
        Matcher mSheng = p.matcher(CurrentGrades);
        while (mSheng.find()) {
            String group = mSheng.group();
            Current.add(group);
        }
        return Current;
    }

    /**
     * Fills current (type 1), target (type 2) or the 巅峰赛 scores (type 3) from a parsed task
     * string. 王牌 is written directly with its score. Other names are matched to tier names; grades
     * "-1" means the first level is used, and an unmatched level also falls back to the first.
     */
    private void setDefault(int type, String data, String grades) {
        if (type == 3) {
            et_current_grade.setText(data);
            et_target_grade.setText(grades);
        } else {
            if (data.equals("王牌")) {
                if (type == 1) {
                    CurrentTitle=data;
                    et_current.setText(data);
                    et_grades.setText(grades);
                } else {
                    TargetTitle=data + grades;
                    et_target.setText(data + grades);
                }
            } else {

                for (int i = 0; i < (type == 1 ? CurrentDuanTierList : TargetDuanTierList).size(); i++) {
                    GameTierBean.TierListBean bean = type == 1 ? CurrentDuanTierList.get(i) : TargetDuanTierList.get(i);
                    // 最强王者 or 王者 followed by 0 or 1 becomes 王者, and 大师1 becomes 大师, so they match
                    // the tier names in the lists.
                    if (data.equals("最强王者0") || data.equals("最强王者1") || data.equals("王者0") || data.equals("王者1")) {
                        data = "王者";
                    }
                    if (data.equals("大师") || data.equals("大师1")) {
                        data = "大师";
                    }
                    if (bean.getTierName().equals(data)) {
                        if (grades.equals("-1")) {
                            if (type == 1) {
                                // Game 107 titles keep a space between tier and level, as on the
                                // popup path; other games join them.
                                CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(0).getLevelName()));
                            } else {
                                TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                et_target.setText("大师".equals(data) ? data + " " + bean.getLevelList().get(1).getLevelName() : (data + " " + bean.getLevelList().get(0).getLevelName()));
                            }
                        } else {
                            boolean key = false;
                            for (int j = 0; j < bean.getLevelList().size(); j++) {
                                if (grades.equals(bean.getLevelList().get(j).getLevelName())) {
                                    if (type == 1) {
                                        CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(j).getLevelName();
                                        et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(j).getLevelName()));
                                    } else {
                                        TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(j).getLevelName();
                                        et_target.setText(data + " " + bean.getLevelList().get(j).getLevelName());
                                    }
                                    key = true;
                                }
                            }
                            if (!key) {
                                if (type == 1) {
                                    CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                    et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(0).getLevelName()));
                                } else {
                                    TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                    et_target.setText(data + " " + bean.getLevelList().get(0).getLevelName());
                                }
                            }
                            // When current and target end up identical, the target falls back to
                            // its default title.
                            if(CurrentTitle.equals(TargetTitle)){
                                setDefaultLevel(2);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three states. A reply with type other than -1 shows price and time and enables confirm (game
     * 107 代练 still needs an inscription). Null with type other than -1 shows "计算中..." while a
     * request runs. Type -1 hides the price and disables confirm.
     */
    private void setRecommendPrice(RecommendPrice recommendPrice, int type) {
        if (recommendPrice != null && type != -1) {
            if (enterType == 1 && GameID.equals(GAME_ID_107) && inscriptionL == 0) {
                tv_confirm.setEnabled(false);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            } else {
                tv_confirm.setEnabled(true);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
            }
            String superPrice = recommendPrice.getBasePrice();

            if (!ll_price.isShown()) ll_price.setVisibility(View.VISIBLE);
            if (tv_hint.isShown()) tv_hint.setVisibility(View.GONE);
            estimate_time.setText(getResources().getString(R.string.s_timelimit_hour, recommendPrice.getTimeLimit()));
            proposal_price.setText(getResources().getString(R.string.end_price, superPrice));
        } else if (recommendPrice == null && type != -1) {
            proposal_price.setText("计算中...");
            estimate_time.setText("计算中...");
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);


            if (tv_hint.isShown()) tv_hint.setVisibility(View.GONE);
            if (!ll_price.isShown()) ll_price.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            ll_price.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        currentGradeZl = et_current_grade_zl.getText().toString();
        currentGradeL = et_current_grade.getText().length();
        currentGrade = et_current_grade.getText().toString();
        targetGradeL = et_target_grade.getText().length();
        currentCoin = et_current_coin.getText().toString();
    }

    /**
     * Accepts num in [maxScore − 100, maxScore]. Otherwise it shows the range in red, hides the
     * price and returns false. Example: maxScore 1500 accepts 1400–1500.
     */
    private boolean setCjHint(int num, int maxScore) {
        if (num > maxScore || num < (maxScore - 100)) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (maxScore - 100) + "-" + maxScore + "分，请正确填写");
            Util.setTextColor(tv_hint, (maxScore - 100) + "-" + maxScore, getResources().getColor(R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts num in [maxScore − 99, maxScore], a span of 100 values. Example: maxScore 699
     * accepts 600–699.
     */
    private boolean setHuoyingHint(int num, int maxScore) {
        if (num > maxScore || num < (maxScore - 99)) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (maxScore - 99) + "-" + maxScore + "分，请正确填写");
            Util.setTextColor(tv_hint, (maxScore - 99) + "-" + maxScore, getResources().getColor(R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts num in [minScore, maxScore]; score is the range text shown in red on failure.
     */
    private boolean setCFHint(int num, int maxScore, int minScore, String score) {
        if (num > maxScore || num < minScore) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + score + "分，请正确填写");
            Util.setTextColor(tv_hint, score, ContextCompat.getColor(this, R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    /**
     * Checks et_grades for game 124 against the current tier. The upper bound is a base plus (item
     * + 1) × 100, where item is selectCurrentDuanRihtItemPos. Example: 青铜 with item 0 allows
     * 1200–1300, and 白银 with item 2 allows 1800–1900.
     */
    private boolean setCJGamenHint(String num) {
        int targetGrades = 0;
        if (TargetTitle.contains("王牌") || TargetTitle.contains("战神")) {
            // For a 王牌 or 战神 target the number after the first two characters is the target score;
            // for example "王牌4500" gives 4500.
            targetGrades = Integer.parseInt(TargetTitle.substring(2));
        } else {
            targetGrades = 0;
        }
        if (CurrentTitle.contains("星钻") || CurrentTitle.contains("皇冠") ||
                CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {

        } else {

        }
        // editTitle is set before any check, so fixedTitle + editTitle carries the typed score.
        editTitle = "(已有" + num + "分)";
        if (!TextUtils.isEmpty(num)) {
            int grades = Integer.parseInt(num);
            if (CurrentTitle.contains("青铜")) {
                if (!setCjHint(grades, 1200 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("白银")) {
                if (!setCjHint(grades, 1700 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("黄金")) {
                if (!setCjHint(grades, 2200 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("白金") || CurrentTitle.contains("铂金")) {
                if (!setCjHint(grades, 2700 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("星钻")) {
                // 星钻 and 皇冠 use bases 3100/3200 and 3600/3700 instead of setCjHint. Example: 星钻
                // with item 0 allows 3200–3300.
                if (grades > 3200 + ((selectCurrentDuanRihtItemPos + 1) * 100) || grades < (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3200 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "分，请正确填写");
                    Util.setTextColor(tv_hint, (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3200 + ((selectCurrentDuanRihtItemPos + 1) * 100)), getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            } else if (CurrentTitle.contains("皇冠")) {
                if (grades > 3700 + ((selectCurrentDuanRihtItemPos + 1) * 100) || grades < (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3700 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "分，请正确填写");
                    Util.setTextColor(tv_hint, (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3700 + ((selectCurrentDuanRihtItemPos + 1) * 100)), getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            } else if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                // A 陪练 order with a 王牌 or 战神 current tier must have at least 4200.
                if (enterType == 2 && grades < 4200) {
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在4200-" + targetGrades + "分，请正确填写");
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                }
                // The score must be at least 4200 and below the target score; an equal value gets
                // its own message.
                if (grades == targetGrades) {
                    setRecommendPrice(null, -1);
                    tv_hint.setText("您填写的分数与目标段位相同，请正确填写");
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                } else if (grades >= targetGrades || grades < 4200) {
                    setRecommendPrice(null, -1);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在4200-" + targetGrades + "分，请正确填写");
                    Util.setTextColor(tv_hint, "4200-" + targetGrades, getResources().getColor(R.color.text_color_red));
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Game 110 ranges: the upper bound is 599, 899, 1199, 1499, 1799 or 2099 plus (item + 1) ×
     * 100. Example: 见习 with item 0 allows 600–699, and 下忍 with item 1 allows 1000–1099. 超影 uses
     * 2400–3000.
     */
    private boolean setHyGamenHint(String num) {
        if (!TextUtils.isEmpty(num)) {
            int grades = Integer.parseInt(num);
            if (CurrentTitle.contains("见习")) {
                if (!setHuoyingHint(grades, 599 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("下忍")) {
                if (!setHuoyingHint(grades, 899 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("中忍")) {
                if (!setHuoyingHint(grades, 1199 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("上忍")) {
                if (!setHuoyingHint(grades, 1499 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("暗部")) {
                if (!setHuoyingHint(grades, 1799 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("影级")) {
                if (!setHuoyingHint(grades, 2099 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("超影")) {
                if (grades > 3000 || grades < 2400) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + "2400-3000" + "分，请正确填写");
                    Util.setTextColor(tv_hint, "2400-3000", getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Game 133 uses a fixed range per exact CurrentTitle. A title not in the table keeps both
     * bounds at 0, so only 0 passes.
     */
    private boolean setCFGamenHint(String num) {
        // Replaces the editTitle afterTextChanged set just before, so the title ends in "(已有N分)"
        // without a leading space.
        editTitle = "(已有" + num + "分)";
        if (!TextUtils.isEmpty(num)) {
            int grades = Integer.parseInt(num);
            int maxScore = 0;
            int minScore = 0;
            if (CurrentTitle.equals("新锐")) {
                maxScore = 1299;
                minScore = 1000;
            } else if (CurrentTitle.equals("精英")) {
                maxScore = 1499;
                minScore = 1300;
            } else if (CurrentTitle.equals("专家")) {
                maxScore = 1699;
                minScore = 1500;
            } else if (CurrentTitle.equals("专家S")) {
                maxScore = 1899;
                minScore = 1700;
            } else if (CurrentTitle.equals("大师")) {
                maxScore = 1999;
                minScore = 1900;
            } else if (CurrentTitle.equals("大师S")) {
                maxScore = 2099;
                minScore = 2000;
            } else if (CurrentTitle.equals("大师SS")) {
                maxScore = 2199;
                minScore = 2100;
            } else if (CurrentTitle.equals("枪王")) {
                maxScore = 2299;
                minScore = 2200;
            } else if (CurrentTitle.equals("枪王S")) {
                maxScore = 2399;
                minScore = 2300;
            } else if (CurrentTitle.equals("枪王SS")) {
                maxScore = 2499;
                minScore = 2400;
            } else if (CurrentTitle.equals("枪王SSS")) {
                maxScore = 2599;
                minScore = 2500;
            } else if (CurrentTitle.equals("枪皇")) {
                maxScore = 2799;
                minScore = 2600;
            } else if (CurrentTitle.equals("枪皇S")) {
                maxScore = 2999;
                minScore = 2800;
            }

            if (!setCFHint(grades, maxScore, minScore, minScore + "-" + maxScore)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Completeness check from the cached lengths. It returns false while any field the current
     * game, order type and sub-type need is empty; some sub-types also check value order and show
     * a hint. It runs before each price request and again when the reply arrives, so a form
     * changed meanwhile does not show the old price.
     */
    private boolean NextLimit() {

        if (orderTypeL == 0 || gameNameL == 0 || areaL == 0) {
            return false;
        } else {
            // 陪练: needs the 段位/场次 choice, then either the tier fields or the last-season and
            // session fields, depending on pei.
            if (enterType == 2) { //发单
                if (duanSessionsL == 0) {
                    return false;
                } else {
                    if (pei == 0) { //无陪玩 判断段位信息是否完整
                        if (currentL == 0) {
                            return false;
                        } else {
                            // 段位 needs a target, plus et_grades for game 124 and points for game
                            // 100; 场次 needs the session count.
                            if (duanSessions == 0) {
                                if (targetL == 0) {
                                    return false;
                                }
                                if (GameID.equals(GAME_ID_124) && gradesL == 0) {
                                    return false;
                                }
                                if (GameID.equals(GAME_ID_100) && pointsL == 0) {
                                    return false;
                                }
                            } else {
                                if (scrseeningsL == 0) {
                                    return false;
                                }
                            }
                        }
                    } else { //有陪玩判断场次是否完整
                        if (lastL == 0 || needL == 0) {
                            return false;
                        }
                    }
                }
            } else { //接单
                if (GameID.equals(GAME_ID_100)) {
                    if (enterType == 1) {
                        // Game 100 代练, per loldai: 0 needs tiers, points and queue; 1 needs
                        // current, wins, losses and queue; 2 needs last season, sessions and
                        // queue; 3 needs both coins and a mode; 4 needs levels and a mode.
                        if (loldai == 0) {
                            if (currentL == 0 || targetL == 0 || pointsL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 1) {
                            if (currentL == 0 || winsL == 0 || failL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 2) {
                            if (lastL == 0 || needL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 3) {
                            // Sub-type 3 tests the cached values rather than lengths.
                            if (TextUtils.isEmpty(currentCoin) || TextUtils.isEmpty(targetCoin)
                                    || TextUtils.isEmpty(gameMode)) {
                                return false;
                            }
                        } else if (loldai == 4) {
                            if (gameMode.length() == 0 || ydCurrenGradeL == 0 || ydTargetGradeL == 0) {
                                return false;
                            }
                            // MSI needs current level < target level. Example: 20 and 20 fail with
                            // the hint; 20 and 30 pass and clear it.
                            int currentGrade = Integer.parseInt(et_current_coin.getText().toString());
                            int targetGrade = Integer.parseInt(et_yd_target_grade.getText().toString());
                            if (currentGrade >= targetGrade) {
                                tv_hint.setVisibility(View.VISIBLE);
                                tv_hint.setText("当前等级不能大于目标等级");
                                Util.setTextColor(tv_hint, "当前等级不能大于目标等级", getResources().getColor(R.color.text_color_red));
                                return false;
                            } else {
                                tv_hint.setVisibility(View.GONE);
                                tv_hint.setText("");
                            }
                        }
                    } else {
                        if (currentL == 0 || scrseeningsL == 0) {
                            return false;
                        }
                    }
                } else if (GameID.equals(GAME_ID_138)) {
                    // Game 138 uses its own picker index: 0 排位赛, 1 定位赛, 2 MSI助威宝典.
                    if (lolYdDai == 0) {
                        if (currentL == 0 || targetL == 0 || pointsL == 0) {
                            return false;
                        }
                    } else if (lolYdDai == 1) {
                        if (lastL == 0 || needL == 0) {
                            return false;
                        }
                    } else if (lolYdDai == 2) {
                        if (gameMode.length() == 0 || ydCurrenGradeL == 0 || ydTargetGradeL == 0) {
                            return false;
                        }
                        int currentGrade = Integer.parseInt(et_current_coin.getText().toString());
                        int targetGrade = Integer.parseInt(et_yd_target_grade.getText().toString());
                        if (currentGrade >= targetGrade) {
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_hint.setText("当前等级不能大于目标等级");
                            Util.setTextColor(tv_hint, "当前等级不能大于目标等级", getResources().getColor(R.color.text_color_red));
                            return false;
                        } else {
                            tv_hint.setVisibility(View.GONE);
                            tv_hint.setText("");
                        }
                    }
                } else {
                    if (GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133)) {
                        if (currentL == 0 || targetL == 0 || gradesL == 0 || paiL == 0) {
                            return false;
                        }

                    } else if (GameID.equals(GAME_ID_110)) {
                        if (areaL == 0) {
                            return false;
                        }
                        // Game 110: hyPai 0 needs recognition count, tiers and score; hyPai 1
                        // needs at least one checked task or activity.
                        if (hyPai == 0) {
                            if (currentRz == 0 || currentL == 0 || targetL == 0 || hyGradeL == 0) {
                                return false;
                            }
                        } else if (hyPai == 1) {
                            if (!checkTask1 && !checkTask2 && checkTask == -1 && !checkActivity1 && !checkActivity2) {
                                return false;
                            }
                        }
                    } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_101)) {
                        if (currentL == 0 || targetL == 0 ) {
                            return false;
                        }
                        // The score is required only while its row is visible.
                        if (fcGradesL == 0 && et_fc_grades.isShown()) {
                            return false;
                        }
                        // For a 车神 target, the target score is the second space-separated part of
                        // et_target; for example "车神 2500" gives 2500. The current score must be
                        // lower. An empty fcGrades returns true at once.
                        if (TargetTitle.contains("车神") && et_fc_grades.isShown()) {
                            if (fcGrades != null) {
                                if (TextUtils.isEmpty(fcGrades)) {
                                    return true;
                                }

                                int currentScore = Integer.parseInt(fcGrades);
                                String s = et_target.getText().toString();
                                s = s.split(" ")[1];
                                int targetScore = Integer.parseInt(s);
                                if (currentScore >= targetScore) {
                                    tv_hint.setVisibility(View.VISIBLE);
                                    tv_hint.setText("当前分数不能大于目标分数");
                                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                                    return false;
                                } else {
                                    tv_hint.setVisibility(View.GONE);
                                    tv_hint.setText("");
                                }

                            }
                        }
                    } else if (GameID.equals(GAME_ID_107)) {
                        // Game 107 代练 per WzDai: 0 needs hero count and tiers, 1 needs hero count
                        // and both scores, 2 needs hero name, current tier and both power values.
                        if (enterType == 1) {
                            if (WzDai == 0) {
                                if (TextUtils.isEmpty(heroCount) || currentL == 0 || targetL == 0) {
                                    return false;
                                }
                            } else if (WzDai == 1) {
                                if (TextUtils.isEmpty(heroCount) || targetGradeL == 0 || currentGradeL == 0) {
                                    return false;
                                }
                            } else if (WzDai == 2) {
                                if (TextUtils.isEmpty(heroNameCount) || currentL == 0 ||
                                        cutGradeZlL == 0 || tagGradeZlL == 0) {
                                    return false;
                                }
                            }
                        }

                    }
                }

            }
        }

        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {

        areaL = et_area.getText().length();
        currentL = et_current.getText().length();

        currentRz = et_rz_count.getText().length();
        targetL = et_target.getText().length();
        duanSessionsL = et_duan_sessions.getText().length();//段位几场

        scrseeningsL = et_scrseenings.getText().length();//No 几场
        paiL = et_pai.getText().length();
        pointsL = et_points.getText().length();
        gradesL = et_grades.getText().length();
        hyGradeL = et_hy_grades.getText().length();
        inscriptionL = et_inscription.getText().length();
        lastL = et_last_season.getText().length();
        needL = et_need_screenings.getText().length();


        winsL = et_wins.getText().length();
        failL = et_fail.getText().length();

        fcGradesL = et_fc_grades.getText().length();
        cutGradeZlL = et_current_grade_zl.getText().length();//当前战力

        tagGradeZlL = et_target_grade_zl.getText().length();//目标战力


        gameNameL = et_game.getText().length();//游戏名称长度
        orderTypeL = et_order_type.getText().length();//订单类型长度

        // A changed current power or current coin clears its derived target, which was built from
        // the old value.
        if (!currentGradeZl.equals(et_current_grade_zl.getText().toString())) {
            et_target_grade_zl.setText("");
        }

        if (!currentCoin.equals(et_current_coin.getText().toString())) {
            et_target_coin.setText("");
        }


        currentGradeZl = et_current_grade_zl.getText().toString();

        currentGradeL = et_current_grade.getText().length();
        currentGrade = et_current_grade.getText().toString();

        targetGradeL = et_target_grade.getText().length();

        ydTargetGradeL = et_yd_target_grade.getText().length();//目标等级
        ydCurrenGradeL = et_current_coin.getText().length();//当前等级

        // 巅峰赛 rules: the current score must be 1000–3000, and the target must not be below the
        // current score.
        if (WzDai == 1) {
            String target = et_target_grade.getText().toString();
            if (currentGradeL != 0) { //当前分数
                if (Integer.parseInt(currentGrade) < 1000 || Integer.parseInt(currentGrade) > 3000) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("当前分数在1000-3000分之间");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else {
                    tv_hint.setVisibility(View.GONE);
                    tv_hint.setText("");
                }
            }


            if (currentGradeL != 0 && targetGradeL != 0) { //当前目标都不为空
                // s is the edited text. Comparing it with the target or current text decides which
                // field was edited, and so the wording of the hint.
                if (s.toString().equals(target) && Integer.parseInt(target) < Integer.parseInt(currentGrade)) { //等于输入的目标分数，并且，目标分数小于当前分数
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("目标分数不能小于当前分数");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else if (s.toString().equals(currentGrade) && Integer.parseInt(target) < Integer.parseInt(currentGrade)) { //等于输入的当前分数，并且，目标分数小于当前分数
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("当前分数不能大于目标分数");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else {
                    // When the target is above 1001 but the current score is higher, the current
                    // score is cleared either way.
                    if (Integer.parseInt(target) > 1001) {
                        if (Integer.parseInt(currentGrade) > Integer.parseInt(target)) {
                            ToastUtils.showShort("当前分数不能大于目标分数");
                            if (s.toString().equals(target)) { //等于输入的目标分数
                                et_current_grade.setText("");
                            }
                            if (s.toString().equals(currentGrade)) { //等于输入的当前分数
                                et_current_grade.setText("");
                            }
                        }
                    }
                }
            }

        }


        grades = et_grades.getText().toString().trim();
        hyGrades = et_hy_grades.getText().toString().trim();
        fcGrades = et_fc_grades.getText().toString().trim();
        points = et_points.getText().toString();


        // For a master-like current tier, the points must be below the number after the space in
        // the target; for example, target "王者 200" with points 200 clears the field. For other
        // tiers the points are capped at 99, so typing 150 becomes 99, and that setText reruns
        // this method.
        if (et_points.isShown() && !TextUtils.isEmpty(et_points.getText().toString())) {
            String current = et_current.getText().toString();
            if (current.contains("大师") || current.contains("宗师") || current.contains("王者")) {
                String target = et_target.getText().toString();
                if (!TextUtils.isEmpty(target) && target.contains(" ")) {
                    String[] split = target.split(" ");
                    int aipai = Integer.parseInt(split[1]);
                    if (aipai <= Integer.parseInt(points)) {
                        ToastUtils.showShort("当期胜点要求低于目标段位胜点");
                        et_points.setText("");
                        return;
                    }

                }

            } else {
                if (Integer.parseInt(points) >= 100) {
                    et_points.setText("99");
                    et_points.setSelection(2);
                    et_points.requestFocus();
                    return;
                }
            }
        }


        heroCount = et_hero_count.getText().toString().trim();
        heroNameCount = et_hero_name.getText().toString().trim();


        //当前战力限制1～20000
        String cut = et_current_grade_zl.getText().toString().trim();
        // Current power is clamped: 25000 becomes 20000 and 0 becomes 1, with the cursor at the
        // end; the setText reruns this method.
        if (rl_current_grade_zl.isShown()) {
            if (!TextUtils.isEmpty(cut)) {

                if (Integer.parseInt(cut) > 20000) {

                    et_current_grade_zl.setText("20000");
                    et_current_grade_zl.setSelection(5);
                    et_current_grade_zl.requestFocus();
                    return;
                } else if (Integer.parseInt(cut) == 0) {
                    et_current_grade_zl.setText("1");
                    et_current_grade_zl.setSelection(1);
                    et_current_grade_zl.requestFocus();
                    return;
                }
            }
        }

        // Copies read by NextLimit and PassCheck.
        targetCoin = et_target_coin.getText().toString();   //目标代币
        targetGrade = et_yd_target_grade.getText().toString();  //目标等级

        currentCoin = et_current_coin.getText().toString();//当前代币（当前等级）
        gameMode = et_game_mode.getText().toString();


        // Any missing input hides the price and ends here.
        if (!NextLimit()) {

            setRecommendPrice(null, -1);
            return;
        }


        if (enterType == 1) {


            // Game 107 代练. The priced title is the plain title plus " 铭文N级", while fixedTitle,
            // sent on confirm, also carries the hero name in 战力 mode; the inscription travels
            // separately in top.
            if (GameID.equals(GAME_ID_107)) {

                String title;
                if (WzDai == 1) {  //巅峰赛
                    fixedTitle = "巅峰赛 " + et_current_grade.getText() + "分-" + et_target_grade.getText() + "分";
                    title = "巅峰赛 " + et_current_grade.getText() + "分-" + et_target_grade.getText() + "分";
                } else if (WzDai == 2) {  //战力
                    if (CurrentTitle.contains("王者")) {
                        fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle + " 巅峰赛" + et_current_grade.getText().toString() + "分";
                        title = "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle + " 巅峰赛" + et_current_grade.getText().toString() + "分";
                    } else {
                        fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle;
                        title = "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle;
                    }
                } else {
                    // Example: CurrentTitle "黄金 1", TargetTitle "铂金 4" and inscription 90 price
                    // "黄金 1-铂金 4 铭文90级".
                    fixedTitle = CurrentTitle + "-" + TargetTitle;
                    title = CurrentTitle + "-" + TargetTitle;
                }


                editTitle = "铭文" + et_inscription.getText().toString() + "级";
                RecommendPrice(title + " " + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_124)) {

                // Example: current 王牌 with score 4300 and target 王牌4500 give "王牌4300-王牌4500".
                if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                    fixedTitle = CurrentTitle + grades + "-" + TargetTitle;
                } else {
                    fixedTitle = CurrentTitle + "-" + TargetTitle;

                }

                // An out-of-range score leaves the hint up and skips the request.
                if (!setCJGamenHint(grades)) {
                    return;
                }
                if (tv_hint.isShown()) {
                    tv_hint.setVisibility(View.GONE);
                }

                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_133)) {

                fixedTitle = CurrentTitle + "-" + TargetTitle;
                editTitle = " (已有" + grades + "分)";
                if (!setCFGamenHint(grades)) {
                    return;
                }
                if (tv_hint.isShown()) {
                    tv_hint.setVisibility(View.GONE);
                }
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136)) {
                // While the score row is visible the current side becomes 车神 with its score.
                // Example: 2300 and target 车神2500 give "车神2300分-车神2500分".
                if (et_fc_grades.isShown()) {    //显示分数时，在当前标题后加分数

                    String grade = et_fc_grades.getText().toString().trim() + "分";
                    CurrentTitle = "车神";
                    fixedTitle = CurrentTitle + grade + "-" + TargetTitle + "分";

                } else {

                    if (TargetTitle.indexOf("车神") != -1) {
                        TargetTitle = TargetTitle + "分";
                    }
                    fixedTitle = CurrentTitle + "-" + TargetTitle;
                }
                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_101)) {
                fixedTitle = CurrentTitle + "-" + TargetTitle;

                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_110)) {
                String title;
                // hyPai 0: the priced title carries tiers and score, and fixedTitle adds the
                // recognition count; the score range is checked first.
                if (hyPai == 0) {  //非陪
                    title = CurrentTitle + "-" + TargetTitle + " (已有" + hyGrades + "分)";
                    fixedTitle = CurrentTitle + "-" + TargetTitle + " (已有" + hyGrades + "分)" + " 忍者" + et_rz_count.getText().toString();

                    if (!setHyGamenHint(hyGrades)) {
                        return;
                    }
                    if (tv_hint.isShown()) {
                        tv_hint.setVisibility(View.GONE);
                    }
                } else {  //陪，选择的带
                    String d1 = "";
                    String d2 = "";
                    String d3 = "";
                    if (checkTask1) {   //周胜20
                        d1 = "周胜20 ";
                    }
                    if (checkTask2) {   //日常+活跃100
                        d2 = "日常+活跃100 ";
                    }

                    if (checkActivity1) {
                        d3 = "要塞50分 ";
                    }
                    if (checkActivity2) {
                        d3 += "天地拿称号";
                    }
                    String c100 = "";

                    // checkTask 3 and 4 map to one and two times; any other set value (5) maps to
                    // three.
                    switch (checkTask) {
                        case -1:
                            c100 = "";
                            break;
                        case 3:  //一次叛忍
                            c100 = "1次叛忍 ";
                            break;
                        case 4:  //二次叛忍
                            c100 = "2次叛忍 ";
                            break;
                        default:  //三次叛忍
                            c100 = "3次叛忍 ";
                            break;
                    }

                    fixedTitle = d1 + d2 + c100 + d3;
                    title = fixedTitle;
                }
                editTitle = "";
                RecommendPrice(title + editTitle, ZoneServerID);
            } else {  //其他段位和非段位，判断哪个
                // Sub-type code for the branches below: game 100 uses loldai; game 138 maps its
                // index 1 to 2 and 2 to 4; other games use 0.
                int lol;
                if (GameID.equals(GAME_ID_100)) {
                    lol = loldai;
                } else if (GameID.equals(GAME_ID_138)) {
                    if (lolYdDai == 1) {
                        lol = 2;
                    } else if (lolYdDai == 2) {
                        lol = 4;
                    } else {
                        lol = loldai;
                    }
                } else {
                    lol = 0;
                }

                if (lol == 0) {
                    String current = et_current.getText().toString();
                    // A non-master current tier. Points "0" give a plain title for game 100 and
                    // add "（已有0胜点）" for others; any other value goes into editTitle.
                    if (!current.equals("大师") && !current.equals("宗师") && !current.equals("王者")) {

                        if ((points.equals("0"))) {
                            // A master-like target gets the 胜点 suffix once; the contains test
                            // stops it from being added again.
                            if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                                if (!TargetTitle.contains("胜点")) {
                                    TargetTitle += "胜点";
                                }
                            }

                            if (GameID.equals(GAME_ID_100)) {
                                fixedTitle = CurrentTitle + "-" + TargetTitle;
                            } else {
                                fixedTitle = CurrentTitle + "-" + TargetTitle + "（已有0胜点）";
                            }


                            editTitle = "";
                            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                        } else {
                            if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                                if (!TargetTitle.contains("胜点")) {
                                    TargetTitle += "胜点";
                                }
                            }

                            fixedTitle = CurrentTitle + "-" + TargetTitle;
                            editTitle = "(已有" + points + "胜点)";
                            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                        }
                    } else {
                        if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                            if (!TargetTitle.contains("胜点")) {
                                TargetTitle += "胜点";
                            }
                        }

                        // Example: current 大师 with points 50 and TargetTitle "王者200" give
                        // "大师50胜点-王者200胜点".
                        fixedTitle = current + points + "胜点" + "-" + TargetTitle;
                        editTitle = "";
                        RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                    }

                } else if (lol == 1) {
                    String find = et_current.getText().toString();
                    if (find.equals("大师")) {
                        setRecommendPrice(null, -1);
                    } else {
                        // 晋级赛 targets the next tier in CurrentDuanTierList, at level 4, or with no
                        // level when it contains 大师. Example: current 黄金, next 铂金, 1 win and 0
                        // losses give "黄金1-铂金4晋级赛已1胜0负".
                        String result1 = CurrentDuanTierList.get(selectCurrentDuanLeftPos + 1).getTierName();
                        String result2 = result1;
                        if (result2.contains("大师")) {
                            result2 = "";
                        } else {
                            result2 = "4";
                        }
                        fixedTitle = CurrentDuanTierList.get(selectCurrentDuanLeftPos).getTierName() + CurrentDuanTierList.get(selectCurrentDuanLeftPos).getLevelList().get(0).getLevelName() + "-" + result1 + result2 + "晋级赛已" + winsScreenings + "胜" + failScreenings + "负";
                        editTitle = "";

                        RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                    }
                } else if (lol == 2) {
                    // Example: last season 青铜4 and 3场 give "青铜4 定位赛3场".
                    fixedTitle = et_last_season.getText().toString() + " 定位赛" + et_need_screenings.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (lol == 3) {
                    fixedTitle = "代币" + et_current_coin.getText().toString() + "个-" + et_target_coin.getText().toString() + "个 " + (PassCheck == 1 ? "已有通行证" : "已有点券") + " " + et_game_mode.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (lol == 4) {
                    fixedTitle = "MSI助威宝典" + et_current_coin.getText().toString() + "级-" + et_yd_target_grade.getText().toString() + "级 " + (PassCheck == 1 ? "已有通行证" : "已有点券") + " " + et_game_mode.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                }
            }
        } else {
            // 陪练 of a type other than 0 is priced from the last-season tier and session count.
            if (pei == 1) {  //陪

                fixedTitle = "【陪练 " + sPai + "】" + et_last_season.getText().toString() + "定位赛" + et_need_screenings.getText().toString();
                editTitle = "";

                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                return;
            }

            // 段位 mode: game 107 uses the tier titles; game 124 adds sPai and checks the score;
            // game 100 adds sPai and points.
            if (duanSessions == 0) {   //非段位
                if (GameID.equals(GAME_ID_107)) {
                    fixedTitle = "陪练 " + CurrentTitle + "-" + TargetTitle;


                    editTitle = "";
                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (GameID.equals(GAME_ID_124)) {  //非段位

                    if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                        fixedTitle = "【陪练 " + sPai + "】" + CurrentTitle + grades + "-" + TargetTitle;
                    } else {
                        fixedTitle = "【陪练 " + sPai + "】" + CurrentTitle + "-" + TargetTitle;
                    }


                    if (!setCJGamenHint(grades)) {
                        return;
                    }
                    if (tv_hint.isShown()) {
                        tv_hint.setVisibility(View.GONE);
                    }
                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);

                } else if (GameID.equals(GAME_ID_100)) {
                    fixedTitle = sPai + " 陪练 " + CurrentTitle + "-" + TargetTitle;
                    editTitle = "(已有" + points + "胜点)";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                }
            } else {
                // 场次 mode. Example: game 100, sPai 单双排, CurrentTitle 黄金1 and 3场 give "单双排 黄金1
                // 陪练3场".
                fixedTitle = (GameID.equals(GAME_ID_100) ? sPai + " " : "") + (GameID.equals(GAME_ID_124) ? "【陪练 " + sPai + "】" : "") + CurrentTitle + " 陪练" + et_scrseenings.getText().toString();
                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child screen also closes this one.
        if (resultCode == RESULT_OK) {
            finish();
        } else if (resultCode == 17) {
            // Result 17 is also passed back to this page's caller.
            setResult(17);
            finish();
        }
    }

    @Subscriber(tag = "RemoveScreenCache")
    private void RemoveScreenCache(boolean remove) {
        removeScreenCache = remove;
    }

    /**
     * 屏幕销毁时保存记录
     */
    @Override
    protected void onDestroy() {
        // Saves a draft only when no RemoveScreenCache event set the flag and Recode is empty. The
        // draft type follows enterType; ScreenGameID is read back by disposeIntent on the next
        // visit.
        super.onDestroy();
        if (!removeScreenCache) {
            if (TextUtils.isEmpty(Recode)) {
                if (enterType == 1) {
                    SPHelper.putDefaultString(this, "StroageRelease", new Gson().toJson(getReleasePageDatas()));
                } else {
                    SPHelper.putDefaultString(this, "StroageReleasePei", new Gson().toJson(getReleasePeiPageDatas()));
                }
                SPHelper.putDefaultString(this, "ScreenGameID", GameID);
                SPHelper.putDefaultInt(this, "ReleaseEv_TYPE", enterType);//存储进入类型
            }
        }
    }

    /**
     * Snapshot of 代练 state. The points entry holds et_grades for games 124 and 133 and et_points
     * otherwise, and setDefault reads it back the same way.
     */
    private StroageReleaseBean getReleasePageDatas() {
        StroageReleaseBean bean = new StroageReleaseBean();
        bean.setZoneServerID(ZoneServerID);
        bean.setFixedTitle(fixedTitle);
        bean.setEditTitle(editTitle);
        bean.setTargetTitle(TargetTitle);
        bean.setCurrentTitle(CurrentTitle);
        bean.setSelectLeftPos(selectLeftPos);
        bean.setSelectRihtPos(selectRihtPos);
        bean.setSelectRihtItemPos(selectRihtItemPos);
        bean.setSelectCurrentDuanLeftPos(selectCurrentDuanLeftPos);
        bean.setSelectCurrentDuanRihtPos(selectCurrentDuanRihtPos);
        bean.setSelectCurrentDuanRihtItemPos(selectCurrentDuanRihtItemPos);
        bean.setSelectTargetDuanLeftPos(selectTargetDuanLeftPos);
        bean.setSelectTargetDuanRihtPos(selectTargetDuanRihtPos);
        bean.setSelectTargetDuanRihtItemPos(selectTargetDuanRihtItemPos);

        bean.setHeroCount(heroCount);
        bean.setETArea(et_area.getText().toString());
        bean.setETInscription(et_inscription.getText().toString());
        bean.setETCurrentDuan(et_current.getText().toString());
        bean.setETTargetDuan(et_target.getText().toString());
        bean.setETPai(et_pai.getText().toString());
        bean.setPai(pai);
        bean.setETDai(et_lol_dai.getText().toString());
        bean.setDai(loldai);
        bean.setETPoints(GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133) ?
                et_grades.getText().toString().trim() : et_points.getText().toString().trim());
        bean.setPei(duanSessions);
        bean.setETPei(et_duan_sessions.getText().toString());

        bean.setETlastseason(et_last_season.getText().toString());
        bean.setLastSeason(lastSeason);
        bean.setETNeedScrseenings(et_need_screenings.getText().toString());
        bean.setNeedsScreen(needsScreen);
        bean.setWinsScreenings(winsScreenings);
        bean.setETWins(et_wins.getText().toString());
        bean.setFailScreenings(failScreenings);
        bean.setETFails(et_fail.getText().toString());
        bean.setWZdai(WzDai);
        bean.setCurrentGrade(et_current_grade.getText().toString());
        bean.setTargetGrade(et_target_grade.getText().toString());
        bean.setGameName(et_game.getText().toString());
        bean.setGamePos(gameNamePos);
        bean.setOrderType(et_order_type.getText().toString());
        bean.setOrderTypePos(orderTypePos);
        return bean;
    }

    /**
     * Snapshot of 陪练 state. It keeps Scrseenings instead of the win, loss and last-season fields.
     */
    private StroageReleasePeiBean getReleasePeiPageDatas() {
        StroageReleasePeiBean bean = new StroageReleasePeiBean();
        bean.setZoneServerID(ZoneServerID);
        bean.setFixedTitle(fixedTitle);
        bean.setEditTitle(editTitle);
        bean.setTargetTitle(TargetTitle);
        bean.setCurrentTitle(CurrentTitle);
        bean.setSelectLeftPos(selectLeftPos);
        bean.setSelectRihtPos(selectRihtPos);
        bean.setSelectRihtItemPos(selectRihtItemPos);
        bean.setSelectCurrentDuanLeftPos(selectCurrentDuanLeftPos);
        bean.setSelectCurrentDuanRihtPos(selectCurrentDuanRihtPos);
        bean.setSelectCurrentDuanRihtItemPos(selectCurrentDuanRihtItemPos);
        bean.setSelectTargetDuanLeftPos(selectTargetDuanLeftPos);
        bean.setSelectTargetDuanRihtPos(selectTargetDuanRihtPos);
        bean.setSelectTargetDuanRihtItemPos(selectTargetDuanRihtItemPos);
        bean.setETArea(et_area.getText().toString());
        bean.setETInscription(et_inscription.getText().toString());
        bean.setETCurrentDuan(et_current.getText().toString());
        bean.setETTargetDuan(et_target.getText().toString());
        bean.setETPai(et_pai.getText().toString());
        bean.setPai(pai);
        bean.setETDai(et_lol_dai.getText().toString());
        bean.setDai(loldai);
        bean.setETPoints(GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133) ?
                et_grades.getText().toString().trim() : et_points.getText().toString().trim());
        bean.setPei(duanSessions);
        bean.setETPei(et_duan_sessions.getText().toString());
        bean.setScrseenings(Scrseenings);
        bean.setGameName(et_game.getText().toString());
        bean.setGamePos(gameNamePos);
        bean.setOrderType(et_order_type.getText().toString());
        bean.setOrderTypePos(orderTypePos);
        return bean;
    }

    /**
     * Builds gameNameList once, noting the current game's index and name. After that, gameNamePos
     * follows et_game's text and is -1 when the text is not a listed name.
     */
    private void RefreshGameList() {
        if (gameNameList.size() == 0) {
            for (GameZoneServerListBean gz : gameZoneServerList) {
                gameNameList.add(gz.getGameName());//游戏名称
                if (gz.getGameID() == Integer.parseInt(GameID)) {
                    gameNamePos = gameZoneServerList.indexOf(gz);
                    GameName = gz.getGameName();
                }
            }
        }
        String etGame = et_game.getText().toString();//当前游戏名称
        if (!GameName.isEmpty()) {
            //按当前文本框游戏名称取得游戏位置
            gameNamePos = gameNameList.indexOf(etGame);
        }
    }

    /**
     * Second stage of start-up, after the game list is loaded. It reads game names, parses both
     * tier lists from the same cached JSON into separate objects, settles GameID, then sets
     * layout, draft and title and parses any follow invoice. An exception ends the rest, but the
     * loading view is still dismissed.
     */
    private void disposeIntent() {
        try {
            getGameName(gameZoneServerList);
            String json = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameTierlist, "");
            gameTierBeanList = GsonTools.fromJsonArray(json, GameTierBean.class);
            CurrentBeanList = GsonTools.fromJsonArray(json, GameTierBean.class);
            // Without a follow invoice or Recode the game comes from ScreenGameID, default "107",
            // and falls back to the int "GAME_ID" preference when the stored string is empty.
            String SGame = SPHelper.getDefaultString(this, "ScreenGameID", "107");
            if (followInvoiceBean != null) {//关注列表单
                GameID = followInvoiceBean.getGameID();
            } else {
                if (Recode.isEmpty()) {
                    if (SGame.isEmpty()) {
                        GameID = "" + SPHelper.getDefaultInt(this, "GAME_ID", 107);//避免为空
                    } else {
                        GameID = SGame;
                    }
                }
            }
            // A player list in the intent fixes the game and forces 代练.
            if (getIntent().getSerializableExtra("list") != null) {
                GameID = getIntent().getStringExtra("GameID");
                killers = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("list");
                killerServerList = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("gameZoneServerList");
                enterType = 1;
            }
            // Only games 100, 107 and 124 offer 陪练.
            if (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_107) || GameID.equals(GAME_ID_124)) {
                orderTypes = Arrays.asList("代练", "陪练");//订单
            } else {
                orderTypes = Collections.singletonList("代练");//订单
            }
            setPageChange(true);
            setDefault();
            RefreshGameList();
            setPageTitle(GameName);
            orderTypePos = enterType == 1 ? 0 : 1;
            if (followInvoiceBean != null && zhiding != 1) {
                String followTitle = followInvoiceBean.getTitle();
                followInvoiceBean.getGameID();
                followInvoiceBean.getOrderDeatilsBean().getIsPub();
                // A game 100 invoice picks its sub-type from the title: 定位 gives 2, 晋级 gives 1,
                // anything else 0; the queue resets to the first entry.
                if (followInvoiceBean.getGameID().equals(GAME_ID_100)) {//撸啊撸单子按标题定段位
                    int type = 0;
                    if (followTitle.contains("定位")) {
                        type = 2;
                    } else if (followTitle.contains("晋级")) {
                        type = 1;
                    }
                    loldai = type;
                    loldaiShowView(type);
                    pai = 0;
                    et_pai.setText(paiWheeldatas.get(pai));
                    sPai = paiWheeldatas.get(pai);
                }
                setFollowInvoiceDatas(followInvoiceBean);//大分区
                // RecommendPrices fills the tier fields later from the reply's task string.
                RecommendPrices(followTitle, followInvoiceBean.getZoneServerID());
                // 陪练 with 场 in the invoice title uses 场次 mode.
                duanSessions = followInvoiceBean.getTitle().indexOf("场") != -1 &&
                        enterType == 2 ? 1 : 0;
                String title = followInvoiceBean.getTitle();
                int titlePos = title.indexOf("场");
                if (titlePos != -1) {
                    // The one character before the first 场 is the count, and a non-digit gives 10.
                    // Example: "...定位赛5场" gives 5.
                    String number = title.substring(titlePos - 1, titlePos);
                    needsScreen = isInteger(number) ? Integer.parseInt(number) : 10;
                    et_need_screenings.setText(needsScreen + "场");
                }
            }
            setOptionPei(duanSessions);
            //铭文处理
            if (followInvoiceBean != null && zhiding != 1) {
                analysis(followInvoiceBean.getTitle(), followInvoiceBean.getOrderDeatilsBean().getIsPub());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.dismissLoading();
    }

    //铭文处理
    private void analysis(String Title, int isPub) {
        // Skips invoices whose isPub is 3 or 4. For game 107 it restores the inscription, then
        // picks the mode from the title: 巅峰赛 gives WzDai 1, 战力 gives WzDai 2 with the hero name
        // taken from the text before 战力, anything else gives 0.
        if (isPub != 3 && isPub != 4) {//isPub 为 3、4 时不处理

        } else {
            return;

        }
        if (GAME_ID_107.equals(GameID)) {
            try {
                analysisfw(Title);
                if (Title.contains("巅峰赛")) {
                    changeWzOptions(1);
                    analysisyixNum(Title);
                } else if (Title.contains("战力")) {
                    changeWzOptions(2);
                    String sHeroName = Title.substring(0, Title.indexOf("战力"));
                    et_hero_name.setText(sHeroName);
                } else {
                    changeWzOptions(0);
                    analysisyixNum(Title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 铭文处理 "铭文"
     */
    public void analysisfw(String s) {
        // Scans the space-separated words from last to index 1, so the first word is never
        // checked, for one starting with 铭文. The number after it is used when it is 1–150.
        // Example: "A-B 铭文90级" gives "90".
        if (!s.contains("铭文")) {
            return;
        }
        String[] arr = s.split(" ");
        for (int i = arr.length - 1; i > 0; i--) {
            String s1 = arr[i];
            if (s1.startsWith("铭文")) {
                List<String> stringList = SplitTask(s1);
                if (stringList.size() >= 2) {
                    Integer xx = Integer.parseInt(stringList.get(1));
                    if (xx > 0 && xx <= 150) {
                        et_inscription.setText(stringList.get(1));
                    }
                }
            }
        }
    }

    /**
     * 英雄数量 "英雄"
     */
    public void analysisyixNum(String s) {
        // Same scan as analysisfw, for a word starting with 英雄; the hero count is used when it is
        // 1–150.
        if (!s.contains("英雄")) {
            return;
        }
        String[] arr = s.split(" ");
        for (int i = arr.length - 1; i > 0; i--) {
            String s1 = arr[i];
            if (s1.startsWith("英雄")) {
                List<String> stringList = SplitTask(s1);
                if (stringList.size() >= 2) {
                    Integer xx = Integer.parseInt(stringList.get(1));
                    if (xx > 0 && xx <= 150) {
                        et_hero_count.setText(stringList.get(1));
                    }
                }
            }
        }
    }

    /**
     * 判断数字，包括负数
     */
    private boolean isInteger(CharSequence cs) {
        // Matches an optional leading + or - followed by zero or more digits.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(cs).matches();
    }

    //获取游戏list后处理页面数据
    public void GetJson() {
        // A follow invoice that carries its own game list skips the cached load.
        if (followInvoiceBean != null) {
            if (followInvoiceBean.getGameZoneServerListBeen() != null) {
                gameZoneServerList = followInvoiceBean.getGameZoneServerListBeen();
                disposeIntent();
            } else {
                getGameZoneServerList();
            }
        } else {
            getGameZoneServerList();
        }


    }

    /**
     * Replaces the fallback names of games 100, 107, 121, 124, 136 and 138 from the list, and sets
     * GameName for the GameID current at this point.
     */
    private void getGameName(List<GameZoneServerListBean> gameZoneServerList) {
        if (gameZoneServerList != null && gameZoneServerList.size() > 0) {
            for (GameZoneServerListBean item : gameZoneServerList) {
                if (100 == item.getGameID()) {//撸啊撸
                    GAMENAME_100 = item.getGameName();
                } else if (107 == item.getGameID()) {//王者
                    GAMENAME_107 = item.getGameName();
                } else if (121 == item.getGameID()) {//飞车---飞车手游
                    GAMENAME_121 = item.getGameName();
                } else if (124 == item.getGameID()) {//吃鸡---吃鸡手游
                    GAMENAME_124 = item.getGameName();
                } else if (136 == item.getGameID()) {//跑跑---跑跑卡丁车手游
                    GAMENAME_136 = item.getGameName();
                } else if (138 == item.getGameID()) {//云顶
                    GAMENAME_138 = item.getGameName();
                }
                if (GameID.equals(item.getGameID() + "")) {
                    GameName = item.getGameName();
                }
            }
        }
    }

    /**
     * 获取游戏List
     */
    private void getGameZoneServerList() {
        // Parses the cached game and zone JSON on an IO thread and continues on the main thread.
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                }).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {

            // Errors end the chain here; the page is set up with an empty list.
            @Override
            public void onError(Throwable e) {
                gameZoneServerList = new ArrayList<>();
                disposeIntent();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GameZoneServerListBean> gameZoneServerListBeens) {
                gameZoneServerList = gameZoneServerListBeens;
                disposeIntent();
            }


        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Requests a price for title in zone detail. An empty title or zone hides the price; otherwise
     * "计算中..." shows first. The reply is parsed in onFinished: session-expiry codes go to login,
     * and the price is shown only if NextLimit still passes.
     */
    private void RecommendPrice(String title, String detail) {

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(detail)) {
            setRecommendPrice(null, -1);
            return;
        }

        setRecommendPrice(null, 1);

        String TypeId = "1";

        // TypeId is "0" for 代练 and "1" for 陪练. Game 110 in task mode (hyPai 1) sends "1" even for
        // 代练.
        if ((GameID.equals(GAME_ID_110) && hyPai == 1) && enterType == 1) {
            TypeId = "1";
        } else if (enterType == 1) {
            TypeId = "0";
        }

        Http.RecommendPrice(title, detail, TypeId, new Callback.CommonCallback<String>() {

            // Each request has its own callback instance, so result and hasError belong to that
            // request only.
            String result;
            boolean hasError = false;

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
                setRecommendPrice(null, -1);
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

                // Errors were already handled in onError, and an empty reply leaves the
                // 'calculating' state as it is.
                if (hasError || result == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                        Util.ToLogin(ReleaseEvaluationActivity.this, jsonObject.getInt("Result"));
                        return;

                    }

                    recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);

                    if (NextLimit()) {
                        setRecommendPrice(recommendPrice, 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Prices a follow-invoice title once and, from the reply's task field "current-target", fills
     * the tier fields through setDefault. TypeId follows enterType only, and this path does not
     * display the price.
     */
    private void RecommendPrices(String title, String detail) {

        String TypeId = "0";
        if (enterType == 1)
            TypeId = "0";
        else
            TypeId = "1";

        Http.RecommendPrice(title, detail, TypeId, new Callback.CommonCallback<String>() {

            String result;
            boolean hasError = false;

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
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                        Util.ToLogin(ReleaseEvaluationActivity.this, jsonObject.getInt("Result"));
                        return;

                    }
                    recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);
                    if (TextUtils.isEmpty(recommendPrice.getTask()) || recommendPrice.getTask().equals("-")) {
                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");

                    } else {
                        // Example: task "黄金 1-铂金 4" gives current ("黄金", "1") and target ("铂金",
                        // "4"). Without spaces, such as "黄金1-铂金4", SplitTask separates name and
                        // digits for supported games. A 巅峰赛 title fills the two score fields
                        // instead.
                        String[] split = recommendPrice.getTask().split("-");
                        if (title.contains("巅峰赛")) {
                            setDefault(3, split[0], split[1]);
                        } else {
                            if (split[0].contains(" ")) {
                                String[] split1 = split[0].split(" ");
                                setDefault(1, split1[0], split1[1]);
                            } else {
                                if (gameIdList.contains(GameID)) {
                                    List<String> strings1 = SplitTask(split[0]);
                                    // Fewer than two parts shows the toast and stops; a failure on
                                    // the current side leaves the target unset.
                                    if (strings1.size() < 2) {
                                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");
                                        return;
                                    }
                                    setDefault(1, strings1.get(0), strings1.get(1));
                                } else {
                                    setDefault(1, split[0], "-1");
                                }
                            }

                            if (split[1].contains(" ")) {
                                String[] split1 = split[1].split(" ");
                                setDefault(2, split1[0], split1[1]);
                            } else {
                                if (gameIdList.contains(GameID)) {
                                    List<String> strings2 = SplitTask(split[1]);
                                    if (strings2.size() < 2) {
                                        ToastUtils.showShort("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");
                                        return;
                                    }
                                    setDefault(2, strings2.get(0), strings2.get(1));
                                } else {
                                    setDefault(2, split[1], "-1");
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The order of this list is the order in which setNextViewSelected visits fields; a new field
     * must be added at the point where it should be reached.
     */
    private List<EditText> getOpTextView() {

        List<EditText> list=new ArrayList<>();
        list.clear();
        list.add(et_game);
        list.add(et_order_type);
        list.add(et_pai);
        list.add(et_lol_dai);
        list.add(et_wz_pai);
        list.add(et_cj_pai);
        list.add(et_area);
        list.add(et_game_mode);
       list.add(et_inscription);
        list.add(et_current_coin);
        list.add(et_yd_target_grade);
        list.add(et_target_coin);
        list.add(et_hero_count);
        list.add(et_pei);
        list.add(et_duan_sessions);
        list.add(et_current);
        list.add(et_target);
        list.add(et_target_grade_zl);
        list.add(et_target_grade);
        list.add(et_hero_name);
        list.add(et_current_grade);
        list.add(et_current_grade_zl);
        list.add(et_scrseenings);
        list.add(et_last_season);
        list.add(et_need_screenings);
        list.add(et_wins);
        list.add(et_fail);
        list.add(et_points);
        list.add(et_grades);
        list.add(et_fc_grades);
        list.add(et_rz_count);

        return list;
    }

    /**
     * Last child of the field's row; setNextViewSelected clicks it to open that row's picker or
     * popup.
     */
    private View getLastChild(EditText editText){
        ViewGroup parent = (ViewGroup) editText.getParent();
        return  parent.getChildAt(parent.getChildCount()-1);
    }

    /**
     * Finds the first empty field, in getOpTextView order, whose direct parent is visible. Typed
     * fields (the IDs listed) get focus and the keyboard; any other field is a picker row, so its
     * row's last child is clicked. It stops after the first match; with none, nothing happens.
     */
    private void setNextViewSelected() {
        for (EditText editText : getOpTextView()) {
            if (((View) editText.getParent()).getVisibility() == View.VISIBLE && TextUtils.isEmpty(editText.getText().toString())) {
                if ( (editText.getId() == R.id.et_inscription)
                        || (editText.getId() == R.id.et_hero_count)
                        || (editText.getId() == R.id.et_current_grade)
                        || (editText.getId() == R.id.et_points)
                        || (editText.getId() == R.id.et_fc_grades)
                        || (editText.getId() == R.id.et_grades)
                        || (editText.getId() == R.id.et_current_grade_zl)
                        || (editText.getId() == R.id.et_target_grade_zl)
                        || (editText.getId() == R.id.et_current_coin)
                        || (editText.getId() == R.id.et_yd_target_grade)
                        ) {
                    editText.requestFocus();
                    Util util = new Util();
                    util.showKeyBoard(this, editText);
                    break;
                } else {
                    getLastChild(editText).performClick();
                    break;
                }
            }
        }
    }
}
