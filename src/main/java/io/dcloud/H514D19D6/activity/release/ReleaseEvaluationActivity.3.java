package io.dcloud.H514D19D6.activity.release;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.et_current)
    EditText et_current;

    @ViewInject(R.id.et_target)
    EditText et_target;

    @ViewInject(R.id.et_area)
    EditText et_area;

    private List<String> gameModeDatas;
    private List<String> PeiWheeldatas;
    private List<String> PeiTypeWheeldatas;
    private List<String> ScrseeningsWheeldatas;
    private List<String> ScrseeningsLOLdatas;
    private List<String> yDaiWheeldatas;
    private List<String> ydDaiWheelDatas;
    private List<String> wzPaiWheeldatas;
    private List<String> paiWheeldatas;
    private List<String> cjPaiWheeldatas;
    private List<String> cjPaiTypeWheeldatas;
    private List<String> lastSeasonWheeldatas;
    private List<String> needsWheeldatas;
    private List<String> needsWheeldatas2;
    private List<String> screenings1;
    private List<String> screenings2;
    private List<String> wzTopPlayer;
    private List<String> wzZlPlayer;
    private List<String> hyPaiWheeldatas;
    private List<String> targetCoinPlayer;


    @ViewInject(R.id.et_pai)
    EditText et_pai;

    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;

    @ViewInject(R.id.et_wz_pai)
    EditText et_wz_pai;

    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;

    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;

    @ViewInject(R.id.et_points)
    XEditText et_points;

    @ViewInject(R.id.et_grades)
    EditText et_grades;

    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;
    int pei = 0, Scrseenings;//排位进入类型  场次进入类型
    int duanSessions = 0;//需要屏蔽的段位
    int pai;//lol_排位赛类型
    int loldai;//lol代练类型
    int lolYdDai;//lol英雄代练
    int WzDai = 0;//王者代练类型
    int lastSeason, lastSeason2 = -1, needsScreen;//上赛季、场次、屏蔽场次
    int winsScreenings, failScreenings;//胜场、负场
    int daiChange, peiChange;
    int enterType;
    private List<GameTierBean> gameTierBeanList;
    private List<GameTierBean> CurrentBeanList;
    private List<String> gameNameList;
    private List<ScoreListBean.ResultBean> killers;
    private List<GameTierBean.TierListBean> newlastSeasonDatas;
    private List<String> gameIdList, otherGameId;
    private List<String> orderTypes;
    String CurrentTitle, TargetTitle, ZoneServerID, fixedTitle, editTitle;
    String GameID = "107";
    private int modifyOrder = -1;
    private String GAME_ID_100 = "100", GAME_ID_124 = "124", GAME_ID_101 = "101";
    private String Recode = "";
    private int selectLeftPos = 0;
    private int selectRihtPos = 0;
    private int selectRihtItemPos = -1;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    private int zhiding = -1;
    private boolean inside = false;
    String lolMrPaiStr="排位赛";

    private void InintMorenValue() {
        // Arrays.asList gives fixed-size lists, so adding or removing from these throws.
        gameIdList = Arrays.asList("100", "107", "124", "121", "138", "136", "133", "101", "110");
        otherGameId = Arrays.asList("121", "136", "138", "133", "101", "110");
        PeiWheeldatas = Arrays.asList("段位", "场次");
        // GameID is read here, so a later change of game needs this method to run again to rebuild
        // the list.
        PeiTypeWheeldatas = GameID.equals(GAME_ID_100) ? Arrays.asList("排位赛", "定位赛") : Arrays.asList("排位赛");
        ScrseeningsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        ScrseeningsLOLdatas = Arrays.asList("1场", "3场", "5场", "10场");
        paiWheeldatas = Arrays.asList("单双排", "灵活组排");
        gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
        // The last option is offered only when Recode is empty, zhiding is -1, inside is false and
        // killers is null. These fields are read at call time, so this method must run after they
        // are set.
        yDaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典", "自定义发布") : Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典");
        // This list also drops its last option when enterType is 2, which the other lists below do
        // not check.
        ydDaiWheelDatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && enterType != 2 && killers == null) ? Arrays.asList("排位赛", "定位赛", "MSI助威宝典", "自定义发布") : Arrays.asList("排位赛", "定位赛", "MSI助威宝典");
        wzPaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? Arrays.asList("排位赛", "巅峰赛", "荣耀战力", "赏金等自定义发布") : Arrays.asList("排位赛", "巅峰赛", "荣耀战力");
        // This is a nested ternary. The outer test picks whether the last option is kept, and
        // GameID 101 then chooses between the level-based list and the ranked list.
        cjPaiWheeldatas = (TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && killers == null) ? GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布") : GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛");
        hyPaiWheeldatas = Arrays.asList("排位赛", "任务/日常", "自定义任务");
        // orderTypes is assigned only when modifying an order, so it stays null (or keeps an old
        // value) when modifyOrder is -1.
        if (modifyOrder != -1)
            orderTypes = Collections.singletonList(enterType == 1 ? "代练" : "陪练");
        // GameID 124 with enterType 2 gives two options, GameID 124 with enterType 1 gives three,
        // and every other case falls back to the default pair.
        cjPaiTypeWheeldatas = GameID.equals(GAME_ID_124) && enterType == 2 ? Arrays.asList("第三人称双排", "第三人称四排") : GameID.equals(GAME_ID_124) && enterType == 1 ? Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排") : Arrays.asList("自由排位", "职业排位");
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师", "宗师", "王者");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        // These lists are replaced on every call, so anything collected earlier is dropped.
        gameTierBeanList = new ArrayList<>();
        CurrentBeanList = new ArrayList<>();
        gameNameList = new ArrayList<>();
        wzTopPlayer = generateTopplayerData();
        wzZlPlayer = generateZlplayerData();
        targetCoinPlayer = targetCoins();
        // This must stay after lastSeasonWheeldatas is assigned, because the tier list is built
        // from it.
        newlastSeasonDatas = GetLastSeasonTierList();
    }

    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        List<GameTierBean.TierListBean> list = new ArrayList<>();
        for (String tierListStr : lastSeasonWheeldatas) {
            GameTierBean.TierListBean tierList = new GameTierBean.TierListBean();
            List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
            tierList.setTierName(tierListStr);
            // Tiers without levels get an empty list rather than null, so callers can iterate
            // without a null check.
            if (tierListStr.equals("新号") || tierListStr.equals("大师") || tierListStr.equals("宗师") || tierListStr.equals("王者"))
                levelList = new ArrayList<>();
            else {
                // Levels are added in descending order, so each tier holds "4", "3", "2", "1".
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

    private List<String> generateTopplayerData() {
        List<String> newDatas = new ArrayList<>();
        // This keeps multiples of 30 from 30 up to 1080. Since 1100 is not a multiple, the list
        // has 36 entries.
        for (int i = 30; i <= 1100; i++) {
            if (i % 30 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    private List<String> generateZlplayerData() {
        List<String> newDatas = new ArrayList<>();
        // This gives 100 entries, from "+100" to "+10000".
        for (int i = 100; i <= 10000; i++) {
            if (i % 100 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    private List<String> targetCoins() {
        List<String> newDatas = new ArrayList<>();
        // This gives 48 entries, from "+300" to "+5000".
        for (int i = 300; i <= 5000; i++) {
            if (i % 100 == 0)
                newDatas.add("+" + i);
        }
        return newDatas;
    }

    /**
     * Item positions reset to -1, meaning nothing is selected, while the left and right column
     * positions go back to the first entry.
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
     * Field values return to their declared defaults, with lastSeason2 set to -1 rather than 0.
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
        // This field is restored to the default lolMrPaiStr text instead of being cleared like the
        // others.
        et_lol_dai.setText(lolMrPaiStr);
        et_inscription.setText("");
        et_hero_count.setText("");
        et_points.setText("");
        et_grades.setText("");
        et_scrseenings.setText("");
        et_wz_pai.setText("");
    }


}
