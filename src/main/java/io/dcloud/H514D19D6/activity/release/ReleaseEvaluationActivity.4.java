package io.dcloud.H514D19D6.activity.release;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.Arrays;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.rl_fc_grades)
    RelativeLayout rl_fc_grades;

    @ViewInject(R.id.et_current)
    EditText et_current;
    @ViewInject(R.id.et_target)
    EditText et_target;
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;
    @ViewInject(R.id.et_area)
    EditText et_area;
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;
    @ViewInject(R.id.fl_mingwen)
    FrameLayout fl_mingwen;
    @ViewInject(R.id.tv_head_ten)
    TextView txtCurrentGradeHead;

    OptionsPickerView peiPickerView;
    OptionsPickerView cjPaiPickerView;
    OptionsPickerView loldaiPickerView;
    OptionsPickerView ScrseeningsPickerView;
    OptionsPickerView paiPickerView;
    OptionsPickerView winsScreeningsPickerView;
    OptionsPickerView failScreeningsPickerView;
    OptionsPickerView needsPickerView;
    OptionsPickerView topPlayerPickerView;
    OptionsPickerView lastSeasonPickerView;
    OptionsPickerView gameModePickerView;
    OptionsPickerView wzPaiPickerView;
    private List<ScoreListBean.ResultBean> killers;

    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;

    private List<String> orderTypes;
    int orderTypePos;
    OptionsPickerView orderTypePickerView;
    private List<String> PeiWheeldatas;
    private List<String> hyPaiWheeldatas;
    private List<String> PeiTypeWheeldatas;
    private List<String> yDaiWheeldatas;
    private List<String> ydDaiWheelDatas;
    private List<String> cjPaiWheeldatas;
    private List<String> cjPaiTypeWheeldatas;
    private List<String> wzPaiWheeldatas;
    private List<GameTierBean.TierListBean> CurrentDuanTierList;
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<String> wzZlPlayer;
    private List<GameTierBean.TierListBean> newlastSeasonDatas;
    private List<String> gameModeDatas;

    private List<String> gameNameList;
    private List<String> screenings1;
    private List<String> screenings2;
    private List<String> paiWheeldatas;
    private List<String> ScrseeningsWheeldatas;
    private List<String> needsWheeldatas;
    private List<String> needsWheeldatas2;
    private List<String> ScrseeningsLOLdatas;
    int enterType;
    private List<String> targetCoinPlayer;
    /**
     * 陪练类型
     */
    int pei = 0;
    /**
     * 段位/场次
     */
    int duanSessions = 0;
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
    int WzDai = 0;
    /**
     * 目标代币
     */
    int lolTargetCoin = 0;
    /**
     * 当前胜场
     */
    int winsScreenings;
    int failScreenings;
    /**
     * 场次
     */
    int needsScreen;

    private String currentGradeZl;
    /**
     * 场次
     */
    int Scrseenings;
    /**
     * 排位类型
     */
    int pai;
    /**
     * 目标战力
     */
    int wzZl;

    /**
     * 游戏模式
     */
    int gameModePos = 0;

    int loldai;
    int lolYdDai;

    /**
     * These are the first- and second-level positions of the 上赛季段位 picker.
     */
    int lastSeason, lastSeason2;

    /**
     * This is compared by equals against the GAME_ID_ constants below. It starts as "107".
     */
    String GameID = "107";

    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_110 = "110";
    String ZoneServerID;

    String CurrentTitle;
    String TargetTitle;

    String GameName = "";
    private String Recode = "";


    private int PassCheck = 1;

    private ReleaseScreenPopup areaReleaseScreenPopup;
    private ReleaseScreenPopup duanCurrentReleaseScreenPopup;
    private ReleaseScreenPopup duanTargetReleaseScreenPopup;
    private ReleaseScreenPopup gameReleaseScreenPopup;

    private int selectLeftPos = 0;
    private int selectRihtPos = 0;
    /**
     * -1 means no right-side item is chosen. The tier pickers use the same value when they reset.
     */
    private int selectRihtItemPos = -1;

    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    /**
     * Any value other than -1 removes "自定义发布" from the 代练类型 choices.
     */
    private int zhiding = -1;
    private boolean inside = false;

    /**
     * xUtils routes clicks from the listed ids to this method. A view not in the list never
     * reaches it.
     */
    @Event({R.id.fl_mingwen, R.id.tv_nine, R.id.tv_eight, R.id.tv_seven, R.id.tv_six, R.id.tv_five, R.id.tv_ryzl, R.id.tv_target_coin_click, R.id.rl_activity2, R.id.rl_activity1, R.id.iv_end_inscription, R.id.tv_four, R.id.rl_task5, R.id.rl_task4, R.id.tv_pai, R.id.tv_wz_pai, R.id.rl_task3, R.id.rl_task2, R.id.rl_task1, R.id.rl_pass_2, R.id.ll_left, R.id.rl_pass_1, R.id.tv_mode_click, R.id.tv_lol_dai, R.id.tv_game, R.id.tv_three_pei, R.id.tv_cj_pai, R.id.tv_three, R.id.tv_duan_sessions, R.id.tv_one, R.id.tv_order_type, 2131298481})
    private void ReleaseEvaluationOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_one:
                // The area popup cannot open until the zone list has loaded.
                if (AreaZoneList == null)
                    return;
                Util.closeKeyBoard(this, et_area);
                // Each popup is created once and then reused. Its data and listener are set again
                // every time it opens, so the click handlers always see the latest state.
                if (areaReleaseScreenPopup == null) {
                    areaReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_152");
                // The last chosen positions and the field text are handed back in on every open.
                areaReleaseScreenPopup.setAreaScreenData(GameID, AreaZoneList, selectLeftPos, selectRihtPos, selectRihtItemPos, et_area.getText().toString());
                areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        selectLeftPos = leftPos;
                        selectRihtPos = rightPos;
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
                if (orderTypes == null)
                    return;
                Util.closeKeyBoard(this, et_inscription);
                initOptionPicker(orderTypePickerView, orderTypes, null, null, orderTypePos, -1, "OrderType", "订单类型");
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_151");
                break;
            case R.id.tv_cj_pai:
                Util.closeKeyBoard(this, et_inscription);
                // Any of Recode, zhiding, inside or killers being set removes "自定义发布" from the
                // choices. Game 101 offers "等级" where the others offer "排位赛". The list is rebuilt
                // on every click.
                cjPaiWheeldatas = (!TextUtils.isEmpty(Recode) || zhiding != -1 || inside || killers != null) ?
                        GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛") :
                        GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布");
                if (GameID.equals(GAME_ID_110)) {
                    initOptionPicker(cjPaiPickerView, hyPaiWheeldatas, null, null, hyPai, -1, "cjPai", "代练类型");
                } else {
                    // This runs after the list built at line 234, so enterType 2 always ends with
                    // ranked only. That includes game 101, which then loses its "等级" entry.
                    if (enterType == 2) {
                        cjPaiWheeldatas = Arrays.asList("排位赛");
                    }
                    initOptionPicker(cjPaiPickerView, cjPaiWheeldatas, null, null, cjPai, -1, "cjPai", "代练类型");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_155");
                break;
            case R.id.tv_wz_pai:
                Util.closeKeyBoard(this, et_inscription);
                // The ranked-only list is assigned to the field, so it stays in place for all
                // later openings of this picker.
                if (enterType == 2) {
                    wzPaiWheeldatas = Arrays.asList("排位赛");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_154");
                initOptionPicker(wzPaiPickerView, wzPaiWheeldatas, null, null, WzDai, -1, "wzPai", "代练类型");
                break;
            case R.id.tv_three:
                // The current-tier popup cannot open until its tier list has loaded.
                if (CurrentDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_current);
                if (duanCurrentReleaseScreenPopup == null) {
                    duanCurrentReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_156");
                // Along with its own stored positions and text, the popup receives the target
                // picker's left and item positions. Line 351 passes the current picker's positions
                // the other way.
                duanCurrentReleaseScreenPopup.setDuanPopData(3, GameID, CurrentDuanTierList, selectCurrentDuanLeftPos, selectCurrentDuanRihtPos, selectCurrentDuanRihtItemPos, et_current.getText().toString(), selectTargetDuanLeftPos, selectTargetDuanRihtItemPos);
                duanCurrentReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        selectCurrentDuanLeftPos = leftPos;
                        selectCurrentDuanRihtPos = rightPos;
                        selectCurrentDuanRihtItemPos = rightItemPos;

                        // A rejected pair resets the current picker to 0, 0, -1 (nothing chosen),
                        // matching the field initial values, and empties the field.
                        if (!compareDuan(1)) {
                            selectCurrentDuanLeftPos = 0;
                            selectCurrentDuanRihtPos = 0;
                            selectCurrentDuanRihtItemPos = -1;
                            et_current.setText("");
                        } else {
                            // "/" becomes a space here, and line 325 then drops spaces for every
                            // game but 107. For example, "黄金/3" becomes "黄金 3" and is stored as
                            // "黄金3", while game 107 keeps "黄金 3".
                            if (con.contains("/")) {
                                con = con.replace("/", " ");
                            }
                            // text shown in the field; CurrentTitle keeps the normalized value
                            String showText = "大师";
                            // Game 124 stores and shows both "王牌" and "战神" tiers as "王牌".
                            if (GameID.equals(GAME_ID_124) && (con.contains("王牌") || con.contains("战神"))) {
                                con = "王牌";
                                showText = con;
                            } else if (GameID.equals(GAME_ID_100) && con.contains("大师")) {
                                if (loldai == 1) {
                                    // With game 100 and loldai 1, a false setPromotionLimit ends
                                    // the handler here. The positions above are already stored,
                                    // but et_current and CurrentTitle keep their old values, and
                                    // the grade-head update, setNextViewSelected and the analytics
                                    // event are all skipped.
                                    if (!setPromotionLimit(con)) {
                                        return;
                                    }
                                    con = "大师";
                                } else {

                                    con = "大师";
                                }
                            } else if (GameID.equals(GAME_ID_138)) {
                                // Game 138 collapses a 大师 tier only when lolYdDai is 0. Otherwise
                                // the full chosen text is shown and kept.
                                if (lolYdDai == 0 && con.contains("大师")) {
                                    con = "大师";
                                } else {
                                    showText = con;
                                }
                            } else if (GameID.equals(GAME_ID_121)) {
                                // rl_fc_grades is visible only while game 121 has a "车神" tier
                                // chosen. Any other tier of that game hides it.
                                if (con.contains("车神")) {
                                    rl_fc_grades.setVisibility(View.VISIBLE);
                                    con = "车神";
                                } else {
                                    rl_fc_grades.setVisibility(View.GONE);
                                }
                                showText = con;
                            } else if (GameID.equals(GAME_ID_133)) {
                                if (con.contains("段位")) {
                                    con = con.replace("段位", "");
                                }
                                showText = CurrentTitle;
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
                            // Game 107 is the only game whose stored title keeps its spaces.
                            if (con.contains(" ") && !GameID.equals(GAME_ID_107)) {
                                con = con.replace(" ", "");
                            }
                            CurrentTitle = con;
                            et_current.setText(showText);
                        }
                        // This runs after both branches, including a failed compareDuan. In that
                        // case con is still the raw popup text. rl_current_grade is shown only
                        // when WzDai is 2 and the tier contains "王者"; every other tier falls back
                        // to the "当前分数" heading.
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
                // The target-tier popup cannot open until its tier list has loaded.
                if (TargetDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_target);
                if (duanTargetReleaseScreenPopup == null) {
                    duanTargetReleaseScreenPopup = ReleaseScreenPopup.creat();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_158");
                duanTargetReleaseScreenPopup.setDuanPopData(4, GameID, TargetDuanTierList, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos, et_target.getText().toString(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                duanTargetReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity bean, String con, int leftPos, int rightPos, int rightItemPos) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_159");
                        selectTargetDuanLeftPos = leftPos;
                        selectTargetDuanRihtPos = rightPos;
                        selectTargetDuanRihtItemPos = rightItemPos;

                        // A rejected pair resets the target picker to 0, 0, -1 (nothing chosen)
                        // and empties the field. setNextViewSelected still runs afterwards.
                        if (!compareDuan(2)) {
                            selectTargetDuanLeftPos = 0;
                            selectTargetDuanRihtPos = 0;
                            selectTargetDuanRihtItemPos = -1;
                            et_target.setText("");
                        } else {
                            if (con.contains("/")) {
                                con = con.replace("/", " ");
                            }
                            // The suffix "段位" is dropped for game 133 and "等级" for game 101. Other
                            // games keep the text as it is.
                            con = con.replace(GameID.equals(GAME_ID_133) ? "段位" : GameID.equals(GAME_ID_101) ? "等级" : "", "");
                            // TargetTitle loses its spaces (except for game 107), but the field
                            // shows con with spaces kept. Unlike the current tier, no per-game
                            // tier collapsing is done here.
                            TargetTitle = con;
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
                initOptionPicker(peiPickerView, PeiTypeWheeldatas, null, null, pei, -1, "pei", "陪练类型");
                break;
            case R.id.tv_duan_sessions:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_162");
                // This reuses peiPickerView, which is shared with the 陪练类型 picker.
                initOptionPicker(peiPickerView, PeiWheeldatas, null, null, duanSessions, -1, "duanSessions", "段位/场次");
                break;
            case R.id.tv_pai:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_163");
                if (GameID.equals(GAME_ID_124) && enterType == 2) {
                    cjPaiTypeWheeldatas = Arrays.asList("第三人称双排", "第三人称四排");
                } else if (GameID.equals(GAME_ID_124) && enterType == 1) {
                    cjPaiTypeWheeldatas = Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排");
                } else {
                    cjPaiTypeWheeldatas = Arrays.asList("自由排位", "职业排位");
                }
                // Game 100 ignores the list built above and uses paiWheeldatas. For game 124,
                // enterType 2 drops the solo option.
                initOptionPicker(paiPickerView, GameID.equals(GAME_ID_100) ? paiWheeldatas : cjPaiTypeWheeldatas, null, null, pai, -1, "pai", "排位类型");
                break;
            case R.id.rl_pass_1:
                PassCheck(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_139");
                break;
            case R.id.rl_pass_2:
                PassCheck(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_140");
                break;
            case R.id.rl_task1:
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
                fl_mingwen.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_148");
                break;
            case R.id.fl_mingwen:
                fl_mingwen.setVisibility(View.GONE);
                break;
            case R.id.tv_game:
                if (gameNameList == null) return;
                // Once killers is set, the game can no longer be switched.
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
                        // isSelectGame tells setOptionsGame whether the chosen game is the one
                        // already active.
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
                // The target-power picker opens only after a current power value is set.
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
                // Only game 100 with enterType 2 uses the LOL session list.
                initOptionPicker(ScrseeningsPickerView, GameID.equals(GAME_ID_100) && enterType == 2 ? ScrseeningsLOLdatas : ScrseeningsWheeldatas, null, null, Scrseenings, -1, "Scrseenings", "场次");
                break;
            case R.id.tv_eight: {
                String currentStr = et_current.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(currentStr)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_167");
                    // Game 100 with loldai 1, or a current tier whose item position is 3, uses
                    // screenings1. Everything else uses screenings2. A current tier must be chosen
                    // first.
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
                    // This uses the same list rule and the same current-tier requirement as the
                    // wins picker.
                    initOptionPicker(failScreeningsPickerView, (GameID.equals(GAME_ID_100) && loldai == 1) || selectCurrentDuanRihtItemPos == 3 ? screenings1 : screenings2, null, null, failScreenings, -1, "failScreenings", "当前负场");
                } else {
                    ToastUtils.showShort("请选择角色当前段位");
                }
                break;
            }
            case R.id.tv_six:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_165");
                // This is a two-level picker fed by the tier list, so both lastSeason and
                // lastSeason2 are passed as its positions.
                initOptionPicker(lastSeasonPickerView, null, newlastSeasonDatas, null, lastSeason, lastSeason2, "lastSeason", "上赛季段位");
                break;
            case R.id.tv_seven:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_166");
                // Game 138 uses needsWheeldatas2. Game 100 with enterType 2 gets a fixed 1/3/5
                // list, and everything else uses needsWheeldatas.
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
                // The list, the position and the tag all switch together on game 100, so the index
                // passed always belongs to the list shown.
                initOptionPicker(loldaiPickerView, GameID.equals(GAME_ID_100) ? yDaiWheeldatas : ydDaiWheelDatas, null, null,
                        GameID.equals(GAME_ID_100) ? loldai : lolYdDai, -1, GameID.equals(GAME_ID_100) ? "loldai" : "lolYddai", "代练类型");
                break;
            case R.id.tv_target_coin_click:
                String current_coin = et_current_coin.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(current_coin)) {
                    // A current coin value must be entered first. This reuses topPlayerPickerView,
                    // which is shared with the target-power picker.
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

}
