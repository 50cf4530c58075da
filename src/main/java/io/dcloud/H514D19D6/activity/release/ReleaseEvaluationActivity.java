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

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    int enterType;

    //游戏和平台
    @ViewInject(R.id.rl_game_mode)
    RelativeLayout rl_game_mode;
    @ViewInject(R.id.et_game_mode)
    EditText et_game_mode;
    @ViewInject(R.id.rl_pei)
    RelativeLayout rl_pei;
    @ViewInject(R.id.et_pei)
    EditText et_pei;

    //下单方式
    @ViewInject(R.id.et_order_type)
    EditText et_order_type;

    @ViewInject(R.id.rl_current)
    RelativeLayout rl_current;
    @ViewInject(R.id.et_current)
    EditText et_current;
    @ViewInject(R.id.rl_current_coin)
    RelativeLayout rl_current_coin;
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;
    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;
    @ViewInject(R.id.rl_current_grade_zl)
    RelativeLayout rl_current_grade_zl;
    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl;
    @ViewInject(R.id.rl_grades)
    RelativeLayout rl_grades;
    @ViewInject(R.id.et_grades)
    EditText et_grades;

    //目标段位
    @ViewInject(R.id.rl_target)
    RelativeLayout rl_target;
    @ViewInject(R.id.et_target)
    EditText et_target;
    @ViewInject(R.id.rl_target_coin)
    RelativeLayout rl_target_coin;
    @ViewInject(R.id.et_target_coin)
    XEditText et_target_coin;
    @ViewInject(R.id.rl_target_grade)
    RelativeLayout rl_target_grade;
    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;
    @ViewInject(R.id.rl_target_grade_zl)
    RelativeLayout rl_target_grade_zl;
    @ViewInject(R.id.et_target_grade_zl)
    EditText et_target_grade_zl;
    @ViewInject(R.id.rl_fc_grades)
    RelativeLayout rl_fc_grades;
    @ViewInject(R.id.rl_hy_grades)
    RelativeLayout rl_hy_grades;
    @ViewInject(R.id.et_hy_grades)
    EditText et_hy_grades;
    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;

    @ViewInject(R.id.rl_yd_target_grade)
    RelativeLayout rl_yd_target_grade;
    @ViewInject(R.id.et_yd_target_grade)
    XEditText et_yd_target_grade;

    //上赛季结算
    @ViewInject(R.id.rl_last_season)
    RelativeLayout rl_last_season;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;

    @ViewInject(R.id.rl_duan_sessions)
    RelativeLayout rl_duan_sessions;
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;

    @ViewInject(R.id.rl_wz_pai)
    RelativeLayout rl_wz_pai;
    @ViewInject(R.id.et_wz_pai)
    EditText et_wz_pai;

    @ViewInject(R.id.rl_cj_pai)
    RelativeLayout rl_cj_pai;
    @ViewInject(R.id.et_cj_pai)
    EditText et_cj_pai;

    @ViewInject(R.id.rl_rz_count)
    RelativeLayout rl_rz_count;
    @ViewInject(R.id.et_rz_count)
    XEditText et_rz_count;
    @ViewInject(R.id.rl_hero_count)
    RelativeLayout rl_hero_count;
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;
    @ViewInject(R.id.rl_wins)
    RelativeLayout rl_wins;
    @ViewInject(R.id.et_wins)
    EditText et_wins;
    @ViewInject(R.id.et_fail)
    EditText et_fail;
    @ViewInject(R.id.rl_hero_name)
    RelativeLayout rl_hero_name;
    @ViewInject(R.id.et_hero_name)
    EditText et_hero_name;
    @ViewInject(R.id.rl_points)
    RelativeLayout rl_points;
    @ViewInject(R.id.et_points)
    XEditText et_points;
    @ViewInject(R.id.rl_inscription)
    RelativeLayout rl_inscription;
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;

    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;
    @ViewInject(R.id.et_pai)
    EditText et_pai;

    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;
    @ViewInject(R.id.rl_lol_dai)
    RelativeLayout rl_lol_dai;

    @ViewInject(R.id.rl_need_screenings)
    RelativeLayout rl_need_screenings;
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;
    @ViewInject(R.id.rl_scrseenings)
    RelativeLayout rl_scrseenings;
    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;

    @ViewInject(R.id.rl_transports)
    RelativeLayout rl_transports;

    @ViewInject(R.id.rl_task)
    RelativeLayout rl_task;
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

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    @ViewInject(R.id.estimate_time)
    TextView estimate_time;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    //金额
    @ViewInject(R.id.ll_price)
    LinearLayout ll_price;
    @ViewInject(R.id.proposal_price)
    TextView proposal_price;
    @ViewInject(R.id.tv_price_hint)
    TextView tv_price_hint;

    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_title)
    TextView title;
    int daiChange;
    int peiChange;
    int lolYdDai;
    int loldai;
    int lolTargetCoin = 0;
    private int lastL;
    private int duanSessionsL;
    int pei = 0;
    private String gameMode;
    private List<String> gameModeDatas;
    OptionsPickerView gameModePickerView, loldaiPickerView, peiPickerView, paiPickerView, topPlayerPickerView, wzPaiPickerView, cjPaiPickerView, lastSeasonPickerView;
    OptionsPickerView needsPickerView;
    OptionsPickerView ScrseeningsPickerView;
    int needsScreen;
    int Scrseenings;
    private List<String> needsWheeldatas;//需要&录屏
    private List<String> needsWheeldatas2;
    private List<String> ScrseeningsWheeldatas;
    private List<String> ScrseeningsLOLdatas;
    private List<String> yDaiWheeldatas;
    private List<String> ydDaiWheelDatas;
    private List<String> PeiTypeWheeldatas;
    private List<String> paiWheeldatas;
    private List<String> hyPaiWheeldatas;
    private List<String> wzPaiWheeldatas;
    private List<String> cjPaiWheeldatas;
    private List<String> cjPaiTypeWheeldatas;
    private List<String> targetCoinPlayer;
    private List<String> wzZlPlayer;
    private List<String> wzTopPlayer;
    int pai;
    int cjPai = 0;
    int hyPai = 0;
    int WzDai = 0;
    int wzTop;
    int wzZl;
    String sPai = "";
    /**
     * Game ids are held as Strings, and this starts with the same value as GAME_ID_107. Compare
     * ids with equals, never ==, because an id built or parsed at runtime is a different object
     * from these literals.
     */
    String GameID = "107";
    private List<GameTierBean> CurrentBeanList;
    private List<GameTierBean.TierListBean> CurrentDuanTierList,
            TargetDuanTierList,
            newlastSeasonDatas;//赛季

    String Title = "";
    String editTitle;
    boolean WZlimit = false;
    private List<String> lastSeasonWheeldatas;//赛季
    int lastSeason;
    int orderTypePos;
    int winsScreenings;
    int failScreenings;
    private List<String> orderTypes;
    OptionsPickerView orderTypePickerView;
    OptionsPickerView winsScreeningsPickerView;
    OptionsPickerView failScreeningsPickerView;
    private ReleaseScreenPopup gameReleaseScreenPopup, areaReleaseScreenPopup, duanCurrentReleaseScreenPopup, duanTargetReleaseScreenPopup;
    private List<String> gameNameList;
    private List<String> gameIdList;
    private List<String> otherGameId;

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    String ZoneServerID;
    int gameNamePos;
    private List<String> screenings1;
    private List<String> screenings2;
    private List<String> protectS;

    private List<GameZoneServerListBean> gameZoneServerList;
    private List<String> PeiWheeldatas;
    private List<ScoreListBean.ResultBean> killers;//获得杀手列表
    private List<ScoreListBean.ResultBean> killerServerList;
    private List<GameTierBean> gameTierBeanList;


    @ViewInject(R.id.txt_head_coin)
    TextView txt_head_coin;
    @ViewInject(R.id.txt_target_coin)
    TextView txt_target_coin;

    @ViewInject(R.id.tv_head_three)
    TextView txtCurrentHead;//表头3
    @ViewInject(R.id.tv_head_four)
    TextView txtTargeHead;//表头4
    @ViewInject(R.id.tv_head_ten)
    TextView txtCurrentGradeHead;//表头10
    @ViewInject(R.id.fl_mingwen)
    FrameLayout fl_mingwen;//铭文

    private int selectLeftPos = 0;
    private int selectRihtPos = 0;
    /**
     * The left and right positions start at 0, but the item position starts at -1, which is not a
     * valid list index. This keeps "nothing picked yet" apart from "first item picked". The
     * current and target duan groups below follow the same pattern and need the same -1 check
     * before indexing.
     */
    private int selectRihtItemPos = -1;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;

    int duanSessions = 0;
    int gameModePos = 0;
    private RecommendPrice recommendPrice;
    private String targetCoin;
    String CurrentTitle;
    String TargetTitle;
    private int targetL;
    private int currentL;
    private int targetGradeL;
    private int currentGradeL;
    private int currentRz;
    private int orderTypeL;
    private int gradesL;
    private int fcGradesL;
    private int ydCurrenGradeL;
    private int ydTargetGradeL;
    private int hyGradeL;
    private int paiL;
    private int pointsL;
    private int winsL;
    private int needL;
    private int scrseeningsL;
    private int failL;
    private int tagGradeZlL;
    private int inscriptionL;
    private int cutGradeZlL;
    private String heroNameCount;
    private int gameNameL;
    private int areaL;
    private String grades;
    private String currentGrade;
    private String targetGrade;
    private String currentGradeZl;
    private String hyGrades;
    private String fcGrades;
    private String heroCount;
    private String currentCoin;
    private String points;
    int AreaLeft, Areacenter;
    String fixedTitle;
    private FollowInvoiceBean followInvoiceBean;
    private String Recode = "";

    int lastSeason2;
    private int modifyOrder = -1;
    private String GAMENAME_100 = "\u64b8\u554a\u64b8";
    private String GAMENAME_107 = "\u738b\u8005";
    private String GAMENAME_124 = "\u5403\u9e21\u624b\u6e38";
    private String GAMENAME_121 = "\u98de\u8f66\u624b\u6e38";
    private String GAMENAME_138 = "\u4e91\u9876";
    private String GAMENAME_136 = "\u8dd1\u8dd1\u624b\u6e38";
    private String GAMENAME_133 = "\u7a7f\u8d8a\u624b\u6e38";
    private String GAMENAME_101 = "\u9b54\u517d\u6000\u65e7\u670d";
    private String GAMENAME_110 = "\u706b\u5f71\u5fcd\u8005";
    /**
     * Each id here pairs by numeric suffix with a GAMENAME constant above. Adding a game means
     * adding both, or lookups by id and by name will disagree.
     */
    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";
    private String GAME_ID_136 = "136";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_110 = "110";
    /**
     * This starts at -1, like modifyOrder, which keeps "not set" apart from any 0-or-greater value
     * assigned later.
     */
    private int zhiding = -1;
    private int AutoAppoint = 0;
    private boolean inside = false;
    /**
     * The value starts at 1 rather than the int default of 0, so code that treats 0 as a separate
     * case will not see it until it is set explicitly.
     */
    private int pageType = 1;
    private boolean showPriceEditor = true;
    private boolean LoadView = true;

    //键盘点“下一项”(actionId 5)时跳到下一个输入框
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // 5 is EditorInfo.IME_ACTION_NEXT. Other actions, such as done or send, fall through
            // to the false return, so the system's own handling still runs for them.
            if (actionId == 5) {
                ReleaseEvaluationActivity.this.setNextViewSelected();
                // Returning true marks the action as handled. With false, the TextView would also
                // run its default "next" handling after setNextViewSelected, and focus could move
                // twice.
                return true;
            }
            return false;
        }
    };
    String lolMrPaiStr = "\u6392\u4f4d\u8d5b";

}
