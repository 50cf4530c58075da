/*
 * Collects the game, area, type and task choices for a trusteeship order and hands the composed
 * text to TrusteeshipPublishAc. A game picked by button or dialog is held as pending in cgameId,
 * getWheelDatas loads its tiers and zones, and setOptionsValues or setTruDeltaSelectRequstMode
 * commits it and reshapes the form through modifyView. taskLayoutClick opens the presenter's
 * picker for the committed game and type, and the presenter writes results back through callbacks
 * such as selectzl. On next, filterRqust validates the fields and builds fixedTitle and
 * requstMoney for clickNextText. onPause hands a snapshot to the presenter unless a cleanCache
 * event arrived first.
 */
package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGamesAreaAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGameSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.util.Log;
import io.dcloud.H514D19D6.activity.release.releasepopup.AreaPopup;
import io.dcloud.H514D19D6.activity.release.releasepopup.YsTaskPop;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import java.util.Objects;
import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.utils.UAParms;
import org.xutils.view.annotation.Event;
import java.util.Arrays;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipPublishAc;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;
import io.dcloud.H514D19D6.activity.release.entity.MarkTimesEntity;
import io.dcloud.H514D19D6.activity.release.entity.NewTypeIsOpenBean;
import io.dcloud.H514D19D6.activity.release.entity.YsAcEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {


    private static final String JS_CHOICE_STR = "请选择角色信息";
    private static final String JS_CHOICE_STR3 = "请选择段位信息";
    private static final String JS_INPUT_STR2 = "请输入角色信息";

    private static final String PEI_TIT_STR = "陪练任务";
    private static final String PEI_CHOICE_STR = "请选择陪练任务";

    private static final String DAI_TIT_STR = "订单任务";
    private static final String INPUT_STR = "请输入订单任务";
    private static final String CHOICE_STR = "请选择订单任务";

    private static final String TYPE_CHOICE_STR1 = "请选择类型";
    private static final String TYPE_CHOICE_STR2 = "请选择英雄";
    private static final String TYPE_CHOICE_STR3 = "请选择游戏模式";

    public static final String DASTR = "";

    /**
     * Visibility is set by handleSuperDiscountById from the discount response requested for game
     * id 107: shown when the result is the text true, hidden otherwise.
     */
    @ViewInject(R.id.img_wz_cjbt)
    ImageView img_wz_cjbt;
    /**
     * Made visible by the SuperDiscount response when ReturnCode is 1 and the Result array is
     * non-empty; no code in this class hides it again.
     */
    @ViewInject(R.id.im_bt)
    ImageView im_bt;
    private String dw2;
    private String dw3;
    private String mw;
    private String dfs;
    /**
     * Hidden in initView when MyApplication.switch_xiaomi is set, shown otherwise.
     */
    @ViewInject(R.id.mainview)
    RelativeLayout mainview;

    /**
     * Check marks for the two activity options. changeHyTask(6) and changeHyTask(7) toggle them,
     * and chechTask restores them from a cached SelectCacheModel.
     */
    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;

    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;

    /**
     * Labels of the two d5rg options. GetHttp writes the first two EndDate values of the
     * SelectOrderDate response for route code 44 into them, and filterRqust appends tv_d5rg2's
     * text to the title when option 2 is chosen.
     */
    @ViewInject(R.id.tv_d5rg1)
    TextView tv_d5rg1;
    @ViewInject(R.id.tv_d5rg2)
    TextView tv_d5rg2;

    @ViewInject(R.id.iv_check_d5rg1)
    ImageView iv_check_d5rg1;
    @ViewInject(R.id.iv_check_d5rg2)
    ImageView iv_check_d5rg2;
    @ViewInject(R.id.rl_d5rg1)
    RelativeLayout rl_d5rg1;
    @ViewInject(R.id.rl_d5rg2)
    RelativeLayout rl_d5rg2;

    /**
     * Five task labels: tasks 1 and 2 are independent toggles, while tasks 3, 4 and 5 form a
     * single-choice group whose selection is kept in checkTask.
     */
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

    @ViewInject(R.id.iv_check_task1)
    ImageView iv_check_task1;
    @ViewInject(R.id.iv_check_task2)
    ImageView iv_check_task2;
    @ViewInject(R.id.iv_check_task3)
    ImageView iv_check_task3;
    @ViewInject(R.id.iv_check_task4)
    ImageView iv_check_task4;
    @ViewInject(R.id.iv_check_task5)
    ImageView iv_check_task5;

    @ViewInject(R.id.rl_task1)
    RelativeLayout rl_task1;
    @ViewInject(R.id.rl_task2)
    RelativeLayout rl_task2;
    @ViewInject(R.id.rl_task3)
    RelativeLayout rl_task3;
    @ViewInject(R.id.rl_task4)
    RelativeLayout rl_task4;
    @ViewInject(R.id.rl_task5)
    RelativeLayout rl_task5;

    @ViewInject(R.id.rl_activity1)
    RelativeLayout rl_activity1;
    @ViewInject(R.id.rl_activity2)
    RelativeLayout rl_activity2;

    /**
     * Label of the task row. modifyView resets it to 订单任务 or 陪练任务 from the presenter's orderType,
     * and several game branches rename it, for example to 护航人数.
     */
    @ViewInject(R.id.rw_title)
    TextView rw_title;
    /**
     * Main task value and the text most branches of filterRqust read and validate. rw_text_cm2
     * mirrors it for long texts, see setrwTextSize.
     */
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;
    /**
     * Summary of game, server and type. filterRqust reads this text back for the 274 大金 and 394
     * 哈夫币 cases, so the wording written by setTruDeltaSelectRequstMode affects the composed
     * titles.
     */
    @ViewInject(R.id.game_title)
    TextView game_title;
    @ViewInject(R.id.game2_title)
    TextView game2_title;

    /**
     * Role info value, filled by setCliclroleInfo, setjstextcm or the per-game init methods;
     * filterRqust requires it for several game types.
     */
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    @ViewInject(R.id.js_text)
    TextView js_text;

    @ViewInject(R.id.two_type)//类型布局
    LinearLayout two_type;
    @ViewInject(R.id.two_type_name)//类型名
    TextView two_type_name;
    @ViewInject(R.id.two_type_title)//提示文字
    TextView two_type_title;
    /**
     * Tapping this row opens task selection, the same as tapping either task text view.
     */
    @ViewInject(R.id.two_combat)
    LinearLayout two_combat;
    @ViewInject(R.id.two_line)
    LinearLayout two_line;
    @ViewInject(R.id.layout_1)
    LinearLayout layout_1;
    @ViewInject(R.id.layout_4)
    LinearLayout layout_4;
    @ViewInject(R.id.layout_5)
    LinearLayout layout_5;
    @ViewInject(R.id.view1)
    View view1;
    /**
     * linear_layout1 holds the game picker and cardview the order form; committing a game hides
     * the picker and shows the form, and the cleanCache event switches back.
     */
    @ViewInject(R.id.linear_layout1)
    LinearLayout linear_layout1;
    @ViewInject(R.id.cardview)
    RelativeLayout cardview;
    @ViewInject(R.id.js_line_layout)
    LinearLayout js_line_layout;

    @ViewInject(R.id.game_layout)
    LinearLayout game_layout;
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;

    /**
     * Handed to initOptionPicker for the game-type picker and the 大金 task picker; this class does
     * not assign it.
     */
    OptionsPickerView orderTypePickerView;

    /**
     * Zone and server lists of the selectable games, copied in initComplete. getWheelDatas
     * iterates it without a null check and msorder passes it to the dialog, so both expect
     * initComplete to have run.
     */
    private ArrayList<GameZoneServerListBean> gameZoneServerList;
    /**
     * Presenter created in initView; this fragment shares orderType, duancang, the inscription
     * values and truDeltaSelectRequstMode with it.
     */
    private TruGameSelectPresenters acNewPresenters;
    /**
     * cAreaZoneList is the zone list of the pending game cgameId, built by getWheelDatas;
     * areaZoneList receives it only when a selection is committed.
     */
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;
    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    //保留下一次再进入后，对应的区服
    private AreaEntity areaEntity;
    private AreaEntity careaEntity;


/*
  大小国标
    */
    private ArrayList<String> bigTime; //b时间和s时间
    /**
     * bigTime and smallTime hold formatted end dates from SelectOrderDate responses with route
     * codes 19 and 20; showPopDialog offers them as time choices for 大国标 and 小国标.
     */
    private ArrayList<String> smallTime;
    //退出fragment时，是否清除本地缓存数据
    private boolean cleanCache = false;
    /**
     * Tier data of the games, parsed once in initView from the T_GameTierlist preference; it stays
     * null if that parse throws. getWheelDatas trims its nested lists in place, so those edits
     * last for the fragment's life.
     */
    private List<GameTierBean> currentBeanList;

    /**
     * currentDuanTierList_c belongs to the pending game and currentDuanTierList to the committed
     * one. After getWheelDatas, currentDuanTierList_ww refers to the same list object as
     * currentDuanTierList_c, not to a copy.
     */
    private List<GameTierBean.TierListBean> currentDuanTierList_c;       //当前游戏段位集合
    private List<GameTierBean.TierListBean> currentDuanTierList_ww; //当前段位
    private List<GameTierBean.TierListBean> currentDuanTierList; //当前段位

    /**
     * sb holds the text assembled by getYsActData; str holds 大国标 or 小国标 for the task label written
     * by selectzl and selectzl2.
     */
    private StringBuilder sb;
    private String str;
    /**
     * Read once in initView; the value 1 makes taskLayoutClick use the alternative last-season
     * data sets for game 100.
     */
    private String styleSwitch;
    private String value;
    /**
     * Activity names from the SelectYuanShenActivity response, passed to showYsTaskPop.
     */
    private List<String> ysAcList;
    /*-----------赛区任务、活动任务  任务选择详情------------*/
    private String ysHdMsg;

    /*------代练游戏id------------*/
    private String gameId = "";
    /**
     * gameId, gameName and gameTypeName describe the committed selection that modifyView,
     * taskLayoutClick, filterRqust and getLevlType branch on; gameTypeName is the subtype picked
     * in the game-type picker, such as 排位赛.
     */
    private String gameName = "";
    private String gameTypeName = "";
    //游戏类型，大分类
    private String orderTypeName = "";
    /**
     * The c-prefixed fields hold the pending choice from the popups. They are copied into gameId,
     * gameName, areaEntity and areaZoneList only when a selection is completed.
     */
    //所选游戏id
    private String cgameId = ""; //记录choose状态
    /**
     * Pending game name, paired with cgameId; copied into gameName when setOptionsValues commits.
     */
    private String cgameName = ""; //所选游戏名称
    /**
     * Game-type names returned by getLlwraplayout for the pending game; setOptionsValues uses the
     * picker's options1 as an index into this list.
     */
    private List<String> warpStrList = new ArrayList<>();
    /*------排位类型------------*/
    private String rankingType = "";
    /*------代练的主要项目名称------------*/
    //固定的陪玩
    private String fixedTitle = "";
    /*------代练的辅助项目名称（如角色部分 铭文阶级）------------*/
    //修改文案 匹配标签
    private String editTitle = "";
    /**
     * cpmess holds the extra text chosen with a tier range and zlData the range text itself,
     * usually type1--type2. filterRqust builds titles from them for games 100, 107, 133 and 138,
     * and createCacheMode stores both.
     */
    private String cpmess = "";
    private String zlData = "";
    private boolean open10V10 = false;
    /*
    时间获取
     */
    private String gbTime = "";

    private TruGamesAreaAdapter adapter;
    /**
     * Game picker dialog opened by msorder; its choice arrives in mygamedialogclick.
     */
    private TruGameSelectDialog truGameSelectDialog;
    /**
     * A non-null game becomes the pending choice, the ysCache preference is cleared so old task
     * entries do not carry over, and selectgame loads its data. A null game stands for the
     * dialog's other action: logged-out users go to login, others to SugPriceActivity with the
     * ReleaseEv_TYPE preference, default 1, as its type.
     */
    TruGameSelectDialog.ChooseClickListener mygamedialogclick = new TruGameSelectDialog.ChooseClickListener() {
        @Override
        public void click(int position, GameZoneServerListBean gbean) {
            if (gbean != null) {
                cgameId = "" + gbean.getGameID();
                cgameName = gbean.getGameName();

                SPHelper.putFixedString(getActivity(), "ysCache","");

                selectgame();

            } else {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Release_immediately_click");
                    int SMLT = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                    startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", SMLT));
                }
            }
        }
    };

    /**
     * Task entries loaded by getYsActData from the ysCache preference; when that preference is
     * empty the previous list is kept.
     */
    public List<YsTaskEntity> yslist = new ArrayList<>();
    /**
     * Order text sent as the requstMoney extra. filterRqust sets it per game and clickNextText
     * trims, prefixes and normalises it before sending.
     */
    String requstMoney = "";

    /**
     * Independent toggles for tasks 1 and 2. Any combination may be on.
     */
    //任务选择
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    /**
     * -1 means none of tasks 3, 4 and 5 is selected; otherwise it holds the selected task number.
     */
    private int checkTask = -1;
    //活动选择
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    /**
     * Stays -1 until one of the two d5rg options is tapped, then holds 1 or 2; filterRqust refuses
     * 推理积分 while it is -1.
     */
    int d5rg_selectype = -1;

    /**
     * The same action names appear as literal case labels in the listener's switch, so renaming
     * one here needs the same change there.
     */
    private final String Action_PubIndexGetGame;
    private final String Action_SuperDiscountById;
    private NewResultListener newResultListener;

    /**
     * The listener dispatches completed responses by action name to the two handlers; an exception
     * thrown in a handler is printed and swallowed, and error responses are ignored.
     */
    public TruGameSelectFragment() {
        Action_PubIndexGetGame = "revision/PubIndexGetGame";
        Action_SuperDiscountById = "revision/SuperDiscountById";
        newResultListener = new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean bean) {
                try {
                    switch (bean.getAction()) {
                        case "revision/PubIndexGetGame":
                            handlePubIndexGame(bean);
                            break;
                        case "revision/SuperDiscountById":
                            handleSuperDiscountById(bean);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(ObsResultBean bean) {
            }
        };
    }

    /**
     * Order matters: the presenter must exist before the network callbacks or the presenter call
     * back into this fragment, and the tier list is parsed before a game can be chosen. If parsing
     * throws, currentBeanList stays null and getWheelDatas skips the tier lookup. The EventBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        styleSwitch = SPHelper.getFixedString(MyApplication.getInstance(), "styleSwitch", "");

        acNewPresenters = new TruGameSelectPresenters(this);

        bigTime = new ArrayList<>();
        smallTime = new ArrayList<>();

        String GameTierlist = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            currentBeanList = GsonTools.fromJsonArray(GameTierlist, GameTierBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        http_PubIndexGetGame();
        http_SuperDiscountById();
        SuperDiscount();
        mainview.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);

    }

    /**
     * Receives String events posted with the tag cleanCache; the argument is ignored. Setting the
     * flag stops onPause from caching the current selection, and the screen returns to the game
     * picker.
     */
    @Subscriber(tag = "cleanCache")
    private void cleanCache(String ActivestyleSwitch) {
        this.cleanCache = true;
        linear_layout1.setVisibility(View.VISIBLE);
        cardview.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Copies the list container; the bean objects inside are shared with the caller, so the server
     * reordering done later in getWheelDatas also affects them.
     */
    public void initComplete(List<GameZoneServerListBean> areaJsonString) {
        this.gameZoneServerList = new ArrayList<GameZoneServerListBean>(areaJsonString);
        LogUtil.e("托管游戏:"+gameZoneServerList.size());
        initArea();
    }

    /**
     * Restores the presenter's cached selection first; when getTruTag reports 1, task selection
     * opens right away for the restored game.
     */
    public void initArea() {
        acNewPresenters.initCache();
        if (acNewPresenters.getTruTag() == 1) {
            taskLayoutClick();
        }

    }

    /*
     * 取该游戏的段位列表，无畏战魂只保留一个小段
     */
    private List<GameTierBean.TierListBean> getWheelDatas2(String gameid) {
        // Parses the tier preference again on each call, so the trimming below edits freshly
        // parsed objects rather than currentBeanList. Returns the first game whose id matches, or
        // null when none matches, the list is empty or parsing throws. Example: a 无畏战魂 tier with
        // levels [A, B, C] ends with a single level renamed 无畏战魂.
        List<GameTierBean.TierListBean> data = null;

        String GameTierlist = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> tmp_GameTierlist = GsonTools.fromJsonArray(GameTierlist, GameTierBean.class);
            if (tmp_GameTierlist.size() > 0) {
                for (GameTierBean obean : tmp_GameTierlist) {
                    String tKey = String.valueOf(obean.getGameID());
                    if (gameid.equals(tKey)) {
                        data = obean.getTierList();
                        //把无畏战魂只计入一次
                        for (int id = 0; id < data.size(); id++) {
                            if (data.get(id).getTierName().equals("无畏战魂")) {
                                while (data.get(id).getLevelList().size() > 1) {
                                    data.get(id).getLevelList().remove(1);
                                }
                                data.get(id).getLevelList().get(0).setLevelName("无畏战魂");
                            }
                        }

                        return data;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
    * 取游戏 194 的段位列表，大师和战神只保留一个小段
    * */
    private List<GameTierBean.TierListBean> getWheelDatas3() {
        // Same pattern as getWheelDatas2 with the game id fixed to 194: both the 大师 and the 战神
        // tier are cut to one level named after the tier, for example 大师 with levels [A, B]
        // becomes 大师 with one level 大师.
        List<GameTierBean.TierListBean> data = null;

        String GameTierlist = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> tmp_GameTierlist = GsonTools.fromJsonArray(GameTierlist, GameTierBean.class);
            if (tmp_GameTierlist.size() > 0) {
                for (GameTierBean obean : tmp_GameTierlist) {
                    String tKey = String.valueOf(obean.getGameID());
                    if ("194".equals(tKey)) {
                        data = obean.getTierList();
                        for (int id = 0; id < data.size(); id++) {
                            //把大师只计入一次
                            if (data.get(id).getTierName().equals("大师")) {
                                while (data.get(id).getLevelList().size() > 1) {
                                    data.get(id).getLevelList().remove(1);
                                }
                                data.get(id).getLevelList().get(0).setLevelName("大师");
                            //把战神只计入一次
                            } else if (data.get(id).getTierName().equals("战神")) {
                                while (data.get(id).getLevelList().size() > 1) {
                                    data.get(id).getLevelList().remove(1);
                                }
                                data.get(id).getLevelList().get(0).setLevelName("战神");
                            }
                        }
                        return data;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the pending game's tier list from currentBeanList and its zone list from
     * gameZoneServerList. Game 156 has no tier entry under its own id: 排位赛 takes the entry keyed
     * 1560 and 峡谷之巅 the one keyed 1561, so gameTypeName must be set before this runs. Other games
     * match their own id, and for 107 the tier 最强王者 is renamed 王者. Without a match
     * currentDuanTierList_c keeps its previous value.
     */
    private void getWheelDatas() {
        if (currentBeanList != null && currentBeanList.size() > 0) {
            for (GameTierBean gb : currentBeanList) {
                String key = String.valueOf(gb.getGameID());
                //156 排位赛取 1560 的段位，峡谷之巅取 1561 的段位
                if (cgameId.equals("156") && ((gameTypeName.equals("排位赛") && key.equals("1560")) || (gameTypeName.equals("峡谷之巅") && key.equals("1561")))) {
                    currentDuanTierList_c = gb.getTierList();
                    break;
                }
                if (cgameId.equals(key) && !cgameId.equals("156")) {
                    currentDuanTierList_c = gb.getTierList();
                    //107 的最强王者改名为王者
                    if(cgameId.equals("107")){
                        for (GameTierBean.TierListBean bean : currentDuanTierList_c) {
                            if(bean.getTierName().equals("最强王者")){
                                bean.setTierName("王者");
                            }
                        }
                    }
                    break;
                }
            }
        }

        LogUtil.e("无畏契约:"+ GsonTools.createGsonString(currentDuanTierList_c));

        // Same list object, so the trimming below also changes currentDuanTierList_c and any
        // committed currentDuanTierList taken from it.
        currentDuanTierList_ww = currentDuanTierList_c;

        if (currentDuanTierList_ww != null && currentDuanTierList_ww.size() > 0) {
            // Cuts the 无畏战魂 tier for any game, and the 大师 and 战神 tiers only for game 194, to one
            // level named after the tier, matching what getWheelDatas2 and getWheelDatas3 do on
            // fresh data.
            for (int ww = 0; ww < currentDuanTierList_ww.size(); ww++) {
                      //把无畏战魂只计入一次
                      if (currentDuanTierList_ww.get(ww).getTierName().equals("无畏战魂")) {
                          while (currentDuanTierList_ww.get(ww).getLevelList().size() > 1) {
                              currentDuanTierList_ww.get(ww).getLevelList().remove(1);
                          }
                          currentDuanTierList_ww.get(ww).getLevelList().get(0).setLevelName("无畏战魂");

                      } else if(cgameId.equals("194")){
                          //把大师只计入一次
                          if (currentDuanTierList_ww.get(ww).getTierName().equals("大师")) {
                              while (currentDuanTierList_ww.get(ww).getLevelList().size() > 1) {
                                  currentDuanTierList_ww.get(ww).getLevelList().remove(1);
                              }
                              currentDuanTierList_ww.get(ww).getLevelList().get(0).setLevelName("大师");
                          //把战神只计入一次
                          } else if (currentDuanTierList_ww.get(ww).getTierName().equals("战神")) {
                              while (currentDuanTierList_ww.get(ww).getLevelList().size() > 1) {
                                  currentDuanTierList_ww.get(ww).getLevelList().remove(1);
                              }
                              currentDuanTierList_ww.get(ww).getLevelList().get(0).setLevelName("战神");
                          }
                      }
            }
        }
        LogUtil.e("无畏契约2:"+GsonTools.createGsonString(currentDuanTierList_ww));


        // Requires initComplete to have filled gameZoneServerList. A server named 默认服 is moved to
        // the front of its zone: for [A, 默认服, B], i = 1 gives [默认服, A, B], and the loop continues
        // at i = 2.
        for (GameZoneServerListBean gzb : gameZoneServerList) {
            String key = String.valueOf(gzb.getGameID());
            if (cgameId.equals(key)) {
                cAreaZoneList = gzb.getZoneList();

                for (GameZoneServerListBean.ZoneListBean ssb : cAreaZoneList) {
                    for (int i = 0; i < ssb.getServerList().size(); i++) {
                        if ("默认服".equals(ssb.getServerList().get(i).getServerName())) {
                            //把默认服移动到首位
                            ssb.getServerList().add(0, ssb.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 显示区服
     */
    public void showareaRelease() {
        // Nothing happens until getWheelDatas has found a zone list for the pending game.
        if (cAreaZoneList == null) {
            return;
        }
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_59");

        AreaPopup.creat().setAreaScreenData("" + cgameId, cgameName, cAreaZoneList, "")
                .setAreaOnClick(new AreaPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity intValue, String pingtai, int serverVaule, int teamValue, int sumTeam) {

                        // The popup returns server name and value joined by a slash; fewer than
                        // two parts aborts with a toast and leaves careaEntity unchanged. For S/V,
                        // S becomes the server name and V the value.
                        String[] split = pingtai.split("/");
                        if (split.length <= 1) {
                            ToastUtils.showLong("数据异常请重试");
                            return;
                        }
                        intValue.setValue(split[1]);
                        intValue.setServerName(split[0]);
                        careaEntity = intValue;

                        // The next step depends on the presenter's orderType: type 1 and game 314
                        // pick a game type and commit through setOptionsValues with checkGame,
                        // type 3 commits at once as nspl, and other types ask the presenter for
                        // the 段位 or 场次 choice tagged duan/cang.
                        warpStrList = acNewPresenters.getLlwraplayout(cgameId, false, false, false, false);
                        if (acNewPresenters.orderType == 1 || StringUtils.equals(cgameId, "314")) {
                            acNewPresenters.initOptionPicker(orderTypePickerView, warpStrList, null, null, 0, -1, "checkGame", "选择代练类型", cgameId);
                        }
                        else if (acNewPresenters.orderType == 3) {
                            setOptionsValues(1, 0, "nspl");
                        } else {
                            acNewPresenters.showduancang(cgameId, "duan/cang");
                        }


                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_75");
                    }
                }).show(getAppFragmentManager(), "area");

    }

    /**
     * Opens the game list dialog built from gameZoneServerList; the choice comes back through
     * mygamedialogclick.
     */
    public void msorder() {

        truGameSelectDialog = TruGameSelectDialog.create(gameZoneServerList, true, 0)
                .setmChooseListener(mygamedialogclick);
        truGameSelectDialog.myshow(getChildFragmentManager());
    }

    /**
     * getWheelDatas runs first so the tier and zone lists of the pending game exist before the
     * presenter's order-type step.
     */
    private void selectgame() {
        getWheelDatas();
        acNewPresenters.showordertype(cgameId, "ordertype");
    }

    /**
     * Applies a selection supplied by the caller (s is the game id, s1 the name, s2 the title
     * text) without the pending step. Both gameId and cgameId are set so getWheelDatas loads this
     * game, then the committed tier and zone lists are taken from its result. The 完成游戏选择 event
     * tells subscribers that a game was chosen.
     */
    public void setgamename(String s, String s1, String gameTypeName, String s2, AreaEntity areaEntity, String orderTypeName) {
        gameId = s;
        cgameId = s;
        gameName = s1;

        this.gameTypeName = gameTypeName;
        this.orderTypeName = orderTypeName;
        this.areaEntity = areaEntity;

        game_title.setText("" + s2);

        getWheelDatas();
        currentDuanTierList = currentDuanTierList_c;
        areaZoneList = cAreaZoneList;
        linear_layout1.setVisibility(View.GONE);
        cardview.setVisibility(View.VISIBLE);
        getCurrentDuanTierListList(currentBeanList);
        modifyView();
        EventBus.getDefault().post("完成游戏选择");
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
    }

    /**
     * Commits the pending game and area for the picker named by typec, where options1 indexes
     * warpStrList or chooses between two order types. Each branch copies careaEntity, cgameId,
     * cgameName and cAreaZoneList into the committed fields, rewrites game_title and calls
     * modifyView before opening the next picker. careaEntity must have been set by the area popup
     * first. A typec without a branch changes nothing.
     */
    public void setOptionsValues(int options1, int options2, String typec) {

        if (typec.equals("checkGame")) {
            gbTime = "";
            // initrqust clears gameTypeName, so for game 156 the comparison below sees a changed
            // name whenever the chosen name is not empty, and getWheelDatas reloads the 156 tier
            // list for that type before it is committed.
            initrqust();
            //游戏
            areaEntity = careaEntity;
            gameId = cgameId;
            gameName = cgameName;
            areaZoneList = cAreaZoneList;
            if (cgameId.equals("156")) {
                if (!gameTypeName.equals(warpStrList.get(options1))) {
                    gameTypeName = warpStrList.get(options1);
                    getWheelDatas();
                }
            }
            gameTypeName = warpStrList.get(options1);
            currentDuanTierList = currentDuanTierList_c;
            getCurrentDuanTierListList(currentBeanList);

            linear_layout1.setVisibility(View.GONE);
            cardview.setVisibility(View.VISIBLE);
            LogUtil.e("gameName=" + gameName + "\t" + areaEntity.getServerName() + "\t" + areaEntity.getValue() + "\t" + gameTypeName);

            game_title.setText(gameName + "  "
                    + areaEntity.getServerName() + " · "
                    + areaEntity.getValue() + " " + gameTypeName);

            modifyView();
            // When the form shows the type row, the user picks the type first through
            // leftlineaClick; otherwise task selection opens directly.
            if (two_type.getVisibility() == View.VISIBLE) {
                leftlineaClick();
            } else {

                taskLayoutClick();


            }

            EventBus.getDefault().post("完成游戏选择");
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
            return;
        }
        if ("duan/cang".equals(typec)) {
            initrqust();
            //游戏
            areaEntity = careaEntity;
            gameId = cgameId;
            gameName = cgameName;
            areaZoneList = cAreaZoneList;
            if (cgameId.equals("100")) {
                // For game 100, options1 0 means 场次 and anything else 定位赛; for other games 0 means
                // 段位 and anything else 场次.
                orderTypeName = options1 == 0 ? "场次" : "定位赛";
            } else {
                orderTypeName = options1 == 0 ? "段位" : "场次";
            }
            LogUtil.e("托管缓存4:" + orderTypeName);
            currentDuanTierList = currentDuanTierList_c;
            game_title.setText(gameName + "  "
                    + areaEntity.getServerName() + " · "
                    + areaEntity.getValue() + " 陪练" + orderTypeName);
            cardview.setVisibility(View.VISIBLE);
            linear_layout1.setVisibility(View.GONE);
            modifyView();
            // Game 100 continues to the presenter's type choice through setleftview; other games
            // go straight to task selection.
            if (gameId.equals("100")) {
                acNewPresenters.setleftview(gameId);
            } else {
                taskLayoutClick();
            }
            return;
        } else if ("nspl".equals(typec)) {
            initrqust();
            //游戏
            areaEntity = careaEntity;
            gameId = cgameId;
            gameName = cgameName;
            areaZoneList = cAreaZoneList;
            // Fixed type name for the path taken from showareaRelease when orderType is 3.
            orderTypeName = "女神陪练";
            currentDuanTierList = currentDuanTierList_c;
            game_title.setText(gameName + "  "
                    + areaEntity.getServerName() + " · "
                    + areaEntity.getValue() + " " + orderTypeName);
            cardview.setVisibility(View.VISIBLE);
            linear_layout1.setVisibility(View.GONE);
            modifyView();
            if (gameId.equals("100")) {
                acNewPresenters.setleftview(gameId);
            } else {
                taskLayoutClick();
            }
            return;

        } else if ("yuansheng_1".equals(typec) || "yuansheng_2".equals(typec) || "wwqy".equals(typec)||"cod".equals(typec)) {

            // Unlike the other branches this one does not call initrqust, so titles composed
            // earlier remain. yuansheng_2 requests the activity list through
            // SelectYuanShenActivity instead of opening a task picker.
            gameTypeName = warpStrList.get(options1);
            gameName = cgameName;

            areaEntity = careaEntity;

            areaZoneList = cAreaZoneList;

            linear_layout1.setVisibility(View.GONE);
            cardview.setVisibility(View.VISIBLE);
            game_title.setText(gameName + "  "
                    + areaEntity.getServerName() + "/"
                    + areaEntity.getValue() + " " + gameTypeName);
            gameId = cgameId;
            currentDuanTierList = currentDuanTierList_c;

            modifyView();
            if ("yuansheng_1".equals(typec) || "wwqy".equals(typec)||"cod".equals(typec)) {
                taskLayoutClick();
            } else {
                SelectYuanShenActivity();
            }
            return;

        }


    }

    /**
     * from is the count passed back by the popup and is shown as 已经选择N个任务 when the list is
     * non-empty. The list is written to ysCache even when empty; getYsActData later reads it to
     * build ysHdMsg.
     */
    public void showYsTaskPop(List<String> orderTypeList) {
        YsTaskPop.creat()
                .setYsAcList(orderTypeList, 1)
                .setPopClickListener(new MyClickListener<List<YsTaskEntity>>() {
                    @Override
                    public void onClick(List<YsTaskEntity> list, int from) {
                        if (list.size() > 0) {
                            selectzl("", "", "yuansheng_2", "已经选择" + from + "个任务");
                        }
                        SPHelper.putFixedString(getActivity(), "ysCache", GsonTools.createGsonString(list));
                        LogUtil.e("原神" + GsonTools.createGsonString(list));

                    }
                }).show(getAppFragmentManager(), "");

    }

    /**
     * Resets the shared rows and labels, then shapes the form from gameId and gameTypeName.
     * two_type, two_combat and view1 are not reset at the top, so a branch that leaves them alone
     * keeps the visibility set by the previous selection. rw_text_cm and rw_text_cm2 get the same
     * hint because setrwTextSize shows just one of them.
     */
    private void modifyView() {
        js_text.setVisibility(View.VISIBLE);
        js_line_layout.setVisibility(View.VISIBLE);
        layout_1.setVisibility(View.GONE);
        layout_4.setVisibility(View.VISIBLE);
        layout_5.setVisibility(View.GONE);
        // Clearing these texts makes filterRqust's empty checks fail again until the user picks
        // new values.
        js_text_cm.setText("");
        rw_text_cm.setText("");
        setrwTextSize();
        two_type_name.setText("");
        js_text.setText("角色信息");
        two_type_title.setText("英雄名称");
        rw_title.setText(acNewPresenters.orderType == 1 ? "订单任务" : "陪练任务");

        // For game 110, 排位赛 uses the tier form; any other type shows layout_1 in place of
        // layout_4, and filterRqust then checks the task toggles instead of the text fields.
        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else {
                layout_1.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
            }
        } else if ("156".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("239".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("游戏模式");
            two_type_name.setText("请选择游戏模式");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
        } else if ("107".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            // Order types 2 and 3 hide the role row for game 107 regardless of the game type.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择陪练任务");
                rw_text_cm2.setHint("请选择陪练任务");
            } else if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName) || "10V10排位赛".equals(gameTypeName)) {
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else if ("巅峰赛".equals(gameTypeName)) {
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请输入角色信息");
            } else if ("魔方".equals(gameTypeName)) {
                // 魔方
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            } else {
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                two_type_name.setHint("请选择英雄");
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请输入角色信息");
            }
        } else if ("100".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");

            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            rw_text_cm2.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            js_text_cm.setHint("请选择角色信息");
            if ("代币".equals(gameTypeName)) {
                // 代币
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
            // Runs after the type-specific branches, so for order types 2 and 3 the role row ends
            // hidden even for 代币 and 宝典.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
            }
        } else if (Objects.equals(gameId, "124")) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
                js_text_cm.setHint("请选择角色信息");
            } else if ("地铁币".equals(gameTypeName)) {
                // 地铁币
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                two_type_title.setText("加密箱容量");
                two_type_name.setHint("请选择容量");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // 护航
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_title.setText("护航人数");
                rw_text_cm.setHint("请选择护航人数");
                rw_text_cm2.setHint("请选择护航人数");
                js_text.setText("订单任务");
                js_text_cm.setHint("请输入订单任务");
            }
        } else if ("121".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if ("138".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            if ("宝典".equals(gameTypeName)) {
                // 宝典
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
            }
        } else if ("136".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("133".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
        } else if ("101".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if ("190".equals(gameId)
                || Objects.equals("314", gameId)
                || Objects.equals("430", gameId)
                || "194".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
        } else if (Objects.equals(gameId, "274")) {
            if ("柯恩币".equals(gameTypeName)) {
                // 柯恩币
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("保险格数");
                two_type_name.setHint("请选择保险");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("段位".equals(gameTypeName)
                    || "等级".equals(gameTypeName)
                    || "大金".equals(gameTypeName)
                    || "赛季手册".equals(gameTypeName)) {
                // 段位/等级/大金/赛季手册
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // 护航
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_title.setText("护航人数");
                rw_text_cm.setHint("请选择护航人数");
                rw_text_cm2.setHint("请选择护航人数");
                js_text.setText("订单任务");
                js_text_cm.setHint("请输入订单任务");
            }
        } else if (Objects.equals(gameId, "126")) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint("请选择订单任务");
            rw_text_cm2.setHint("请选择订单任务");
            js_text_cm.setHint("请选择角色信息");
            // 推理积分 replaces layout_4 with layout_5 and requests the two option labels through
            // SelectOrderDate_d5rg.
            if ("推理积分".equals(gameTypeName)) {
                // 推理积分 uses its own layout
                layout_1.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
                layout_5.setVisibility(View.VISIBLE);
                SelectOrderDate_d5rg();
            } else if (!"排位赛".equals(gameTypeName) && "认知分".equals(gameTypeName)) {
                // 认知分
                two_combat.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                js_text.setText("段位信息");
                two_type_title.setText("角色名称");
                two_type_name.setHint("请选择英雄");
                rw_text_cm.setHint("请输入订单任务");
                rw_text_cm2.setHint("请输入订单任务");
                js_text_cm.setHint("请选择段位信息");
            }
        } else if (Objects.equals(gameId, "394")) {
            two_combat.setVisibility(View.VISIBLE);
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            js_text.setVisibility(View.VISIBLE);
            js_line_layout.setVisibility(View.VISIBLE);
            if ("哈夫币".equals(gameTypeName)
                    || "撞车哈夫币".equals(gameTypeName)) {
                // 哈夫币
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("保险格数");
                two_type_name.setHint("请选择保险");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("赛季3X3".equals(gameTypeName) || gameTypeName.equals("烽火/战场")) {
                // 赛季3X3
                js_line_layout.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);

                two_type_title.setText("代练模式");
                two_type_name.setHint("请选择代练模式");
                rw_text_cm2.setHint("请输入订单任务");
            } else if ("护航".equals(gameTypeName)) {
                // The presenter's last delta request decides the 护航 layout: with left value 趣味单
                // the combat row and divider are hidden and the role row is relabelled for task
                // input.
                if (acNewPresenters.truDeltaSelectRequstMode != null
                        && Objects.equals(acNewPresenters.truDeltaSelectRequstMode.leftvalue, "趣味单")) {
                    two_combat.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);

                    two_type_title.setText("代练模式");
                    two_type_name.setHint("请选择代练模式");
                    js_text.setText("订单任务");
                    js_text_cm.setHint("请输入订单任务");
                } else {
                    // 护航
                    two_combat.setVisibility(View.VISIBLE);
                    two_type.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    js_text.setVisibility(View.VISIBLE);
                    js_line_layout.setVisibility(View.VISIBLE);

                    two_type_title.setText("代练模式");
                    two_type_name.setHint("请选择代练模式");
                    rw_title.setText("护航人数");
                    rw_text_cm.setHint("请选择护航人数");
                    rw_text_cm2.setHint("请选择护航人数");
                    js_text.setText("订单任务");
                    js_text_cm.setHint("请输入订单任务");
                }
            } else if ("全面战场".equals(gameTypeName)
                    || "烽火行动".equals(gameTypeName)
                    || "烽火/战场".equals(gameTypeName)
                    || "代肝/撞车".equals(gameTypeName)
                    || "撞车道具".equals(gameTypeName)
                    || "非洲之心".equals(gameTypeName)
                    || "海洋之泪".equals(gameTypeName)
                    || "天才少年".equals(gameTypeName)
                    || "部门任务".equals(gameTypeName)
                    || "活动道具".equals(gameTypeName)
            ) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "442")) {
            if ("猎场模式".equals(gameTypeName)
                    || "塔防模式".equals(gameTypeName)
                    || "等级代练".equals(gameTypeName)
                    || "账号托管".equals(gameTypeName)
                    || "武器/插件/秘藏".equals(gameTypeName)
                    || "段位模式".equals(gameTypeName)
            ) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "470")) {
            if ("等级".equals(gameTypeName)
                    || "精灵球".equals(gameTypeName)
                    || "材料".equals(gameTypeName)
                    || "日常".equals(gameTypeName)
                    || "宠物".equals(gameTypeName)
            ) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");
            }
        } else if (Objects.equals(gameId, "424")) {
            if ("日常委托".equals(gameTypeName)
                    || "元流等级".equals(gameTypeName)
                    || "稷下探索".equals(gameTypeName)
            ) {
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                two_combat.setVisibility(View.VISIBLE);
                rw_title.setVisibility(View.VISIBLE);
                rw_title.setText("订单任务");
                rw_text_cm.setHint("请选择订单任务");
                rw_text_cm2.setHint("请选择订单任务");

                js_text.setText("其他信息");
                js_text_cm.setHint("请选择其他信息");
            }
        }
    }

    /*
    清空缓存方法
     */

    private void clearCache() {
        // Overwrites the TgSelectCacheModel2 preference with blank values instead of removing it,
        // so a later read still parses but finds an empty game id.
        TgSelectCacheModel2 cacheModel2 = new TgSelectCacheModel2();
        cacheModel2.setGameId("");
        cacheModel2.setGameType("");
        cacheModel2.setGanmeAccount("");
        cacheModel2.setGanmePassWord("");
        cacheModel2.setPhoneNumber("");
        cacheModel2.setGanmeRole("");
        cacheModel2.setLoginType("");
        cacheModel2.setCheckAppoint(false);
        cacheModel2.setPrice("");
        cacheModel2.setAppointHero("");
        cacheModel2.setInsurance("");
        cacheModel2.setInsurancePrice("");
        cacheModel2.setSpecialRequirements(false);
        cacheModel2.setOrderLocationData("");
        cacheModel2.setOrderLocation("");
        cacheModel2.setCheckZb(false);
        SPHelper.putFixedString(getActivity(), TgSelectCacheModel2.CACHNAME2, GsonTools.createGsonString(cacheModel2));

    }

    /*
    游戏选择点击
     */
    private void newGameClick(int gameId, String gameName) {
        // Quick game buttons: a logged-out user is sent to login, and the flow stops when
        // HaveRealName returns false. Otherwise the game becomes pending, ysCache is cleared and
        // selectgame continues.
        if (Util.getUserId() == 0) {
            Intent intent = new Intent(getActivity(), LoginActivity.class)
                    .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
            startActivity(intent);
        } else {
            if (!Util.getInstance().HaveRealName(7,gameId,getAppFragmentManager(),"发布订单",getActivity())) {//是否已通过实名认证
                return;
            }


            cgameId=gameId+"";
            cgameName=gameName;

            SPHelper.putFixedString(getActivity(), "ysCache", "");
            selectgame();
        }

    }

    /*
    游戏选择
     */
    @Event(value = {R.id.rl_game1, R.id.rl_game2, R.id.img_wz, R.id.img_lol, R.id.ll_moregame, R.id.two_combat,
            R.id.rw_text_cm2, R.id.rw_text_cm, R.id.js_text_cm, R.id.js_text, R.id.next_text, R.id.game_title,
            R.id.game2_title, R.id.two_type, R.id.two_type_name, R.id.rl_task1, R.id.rl_task2, R.id.rl_task3,
            R.id.rl_task4, R.id.rl_task5, R.id.rl_activity1, R.id.rl_activity2, R.id.rl_d5rg1, R.id.rl_d5rg2,
            R.id.num_0x7f0a13eb
    }, type = View.OnClickListener.class)
    private void click(View view) {
        // Single handler for all injected click targets, dispatched by view id.
        switch (view.getId()) {
            case R.id.rl_game1:
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter12);
                newGameClick(314, "无畏契约");
                break;
            case R.id.rl_game2:
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter12);
                newGameClick(100, "英雄联盟");
                break;
            case R.id.img_wz:
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter11);
                newGameClick(107, "王者荣耀");
                break;
            case R.id.img_lol:
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_1);
                newGameClick(394, "三角洲行动");
                break;
            case R.id.ll_moregame:
                //更多游戏
                if (Util.getUserId() == 0) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class)
                            .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
                    startActivity(intent);
                } else {
                    msorder();
                }
                break;
                case R.id.two_combat:
                case R.id.rw_text_cm2:
                case R.id.rw_text_cm:
                    taskLayoutClick();
                    break;
            // For 大国标 and 小国标 the role field carries task data, so tapping it reopens task
            // selection instead of role info.
            case R.id.js_text_cm:
            case R.id.js_text:
                //国标类型走任务选择，其余走角色信息
                if ("大国标".equals(gameTypeName) || "小国标".equals(gameTypeName)) {
                    taskLayoutClick();
                } else {
                    cliclroleInfo();
                }
                break;
            case R.id.next_text:
                //下一步
                String string = SPHelper.getFixedString(getActivity(), TgSelectCacheModel2.CACHNAME2, "");
                String model = acNewPresenters.orderType+"" ;
                if (!TextUtils.isEmpty(string)) {
                    TgSelectCacheModel2 cacheModel2 = GsonTools.changeGsonToBean(string, TgSelectCacheModel2.class);
                    String cacheId = cacheModel2.getGameId();
                    if (!cacheId.equals(gameId)) {
                       clearCache();
                    } else {
                        if (cacheId.equals(gameId)) {
                            String game_type = cacheModel2.getGameType();
                            if (!game_type.equals(model)) {
                                clearCache();
                            }
                        }
                    }

                }
                clickNextText();
                break;
            case R.id.game_title:
            case R.id.game2_title:
                msorder();
                break;
            case R.id.two_type:
            case R.id.two_type_name:
                leftlineaClick();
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
            case R.id.rl_d5rg1:
                changeD5RGTask(1);
                break;
            case R.id.rl_d5rg2:
                changeD5RGTask(2);
                break;
        }
    }

    public void setTime(String str) {
        // Stores the chosen time; selectzl shows no 国标 label while gbTime is empty.
        gbTime = str;
    }

    /*
   时间选择
    */
    private void tasklayoutClick2() {
        if (gameTypeName.equals("大国标")) {
            acNewPresenters.showPopDialog(bigTime, "请选择拿标时间", "time", gameId, null, null, false,1);
        } else {
            acNewPresenters.showPopDialog(smallTime, "请选择拿标时间", "time", gameId, null, null, false,1);
        }
    }

    // Opens the selection dialog that matches the chosen game and game type
    public void taskLayoutClick() {

        // The first branches route game ids 394, 274, 124, 442, 470, 424, and 107 with orderType
        // 1, to the presenter's dedicated selection dialogs. The remaining branches choose a tier
        // popup, option picker or input dialog by gameId and gameTypeName; the last string
        // argument is a tag naming the picker, and tags such as wwqy, cod_1 and wzrygb reappear as
        // contentType in selectzl.
        if (Objects.equals(gameId, "394")) {
            acNewPresenters.showTruDeltaSelectDialog();
        } else if (Objects.equals(gameId, "107") && acNewPresenters.orderType == 1) {
            acNewPresenters.showTruWZDeltaSelectDialog();
        } else if (Objects.equals(gameId, "274")) {
            acNewPresenters.showTruAQTWDeltaSelectDialog();
        } else if (Objects.equals(gameId, "124")) {
            acNewPresenters.showTruHPJYDeltaSelectDialog();
        } else if (Objects.equals(gameId, "442")) {
            acNewPresenters.showTruLZWLDeltaSelectDialog();
        } else if (Objects.equals(gameId, "470")) {
            acNewPresenters.showTruLKWGDeltaSelectDialog();
        } else if (Objects.equals(gameId, "424")) {
            acNewPresenters.showTruWZSJDeltaSelectDialog();
        } else if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hyrz");
            }
        } else if ("107".equals(gameId)) {
            if (acNewPresenters.orderType == 1) {
                // 5V5排位赛 shares the wzry1 tag with 排位赛; 魔方 opens no picker here.
                if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else if ("10V10排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1_v10");
                } else if ("巅峰赛".equals(gameTypeName)) {
                    acNewPresenters.inputbranch(gameId, "wzry2");
                } else if ("大国标".equals(gameTypeName) || "小国标".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzrygb");
                } else if (!"魔方".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry3");
                }

            } else if (acNewPresenters.orderType == 3) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzryns");
            } else {

                // duancang 1 opens the tier popup; any other value uses newShowDan for game 107.
                if (acNewPresenters.duancang == 1) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else {
                    acNewPresenters.newShowDan(107);
                }
            }
        } else if (Objects.equals(gameId, "239")) {
            if ("定位赛".equals(gameTypeName)) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(acNewPresenters.needsWheeldatas2);
                acNewPresenters.showPopDialog(list, "需要打的场次", "loljcc_cc", gameId, null, null, false, -1);
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initTrurwEditDialog("loljcc_bd");
            } else if ("标准排位".equals(gameTypeName) || "双人排位".equals(gameTypeName)) {
                acNewPresenters.newShowDan(239);
            }

        } else if (Objects.equals(gameId, "126")) {

            if (Objects.equals(gameTypeName, "排位赛")) {
                // Game-mode choices for 126 排位赛; getOrderMode later maps 求生, 监管 and 五排 found in
                // the task text to 40, 41 and 42.
                List<String> gamemodelist = Arrays.asList("求生", "监管", "五排");

                acNewPresenters.initOptionPicker(null, gamemodelist, currentDuanTierList, null, 0, -1, "d5rg_pw", "游戏模式", cgameId);
            } else if (Objects.equals(gameTypeName, "认知分")) {
                acNewPresenters.initd5rgEditDialog();
            }
        } else if ("156".equals(gameId)) {

            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lolsy_p");
            } else if ("峡谷之巅".equals(gameTypeName)) {
                acNewPresenters.showNewtwodialog("lolsy_x");
            } else {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lolsy_d", "上赛季段位", cgameId);
            }
        } else if ("100".equals(gameId)) {
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                if (orderTypeName.equals("定位赛")) {

                    if (styleSwitch.equals("1")) {

                        acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lol_d", "上赛季段位", cgameId);
                    } else {
                        acNewPresenters.initOptionPicker(null, acNewPresenters.getLastjccWheeldatas(), null, null, 0, -1, "lol_d", "上赛季段位", cgameId);
                    }
                } else {

                    if (acNewPresenters.orderType == 3) {
                        acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol_nspl");
                    } else {

                        acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol_p_d");
                    }

                }

            } else if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol1");
            } else if ("晋级赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol2");
            } else if ("代币".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas(), null, null, 0, -1, "lol4", "游戏模式", cgameId);
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
            } else {
                if (styleSwitch.equals("1")) {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas2(), null, 0, -1, "lol3", "上赛季段位", cgameId);
                } else {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "lol3", "上赛季段位", cgameId);

                }
            }
        } else if ("124".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hpjy");
        } else if ("121".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "qqfcsy");
        } else if ("138".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ydzy");
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
            } else {
                acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "ydzy2", "上赛季段位", cgameId);
            }
        } else if ("136".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ppkdc");

        } else if ("133".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "cfhx");

        } else if ("101".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前等级", "mshjf");

        } else if ("190".equals(gameId)) {

            if (gameTypeName.equals("魔神任务")) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "yuansheng_1");
            } else {

                SelectYuanShenActivity();
            }

        } else if (Objects.equals("314", gameId) || Objects.equals("430", gameId)) {
            if (gameTypeName.equals("排位赛")) {
                // Uses a freshly parsed and trimmed list from getWheelDatas2 instead of
                // currentDuanTierList, so the 无畏战魂 tier shows a single level.
                acNewPresenters.initduanCurrentReleaseScreenPopup(getWheelDatas2(gameId), gameId, "当前段位", "wwqy");
            } else {

                acNewPresenters.initOptionPicker(null, acNewPresenters.getLastwwqyWheeldatas(), null, null, 0, -1, "wwqy_1", "上赛季段位", cgameId);

            }

        } else if (Objects.equals("274", gameId)) {
            if (Objects.equals(gameTypeName, "护航")) {
                acNewPresenters.showgridselect("aqtw_hh");
            } else if (Objects.equals(gameTypeName, "大金")) {
                // These six texts become the task text; filterRqust then prefixes 护航 or 代肝
                // depending on game_title.
                ArrayList<String> list = new ArrayList<>();
                list.add("必出护航大金1个 未出0结算");
                list.add("必出护航大金2个 未出0结算");
                list.add("必出护航大金3个 未出0结算");
                list.add("护航大金1个 未出则保底120万物资");
                list.add("护航大金2个 未出则保底220万物资");
                list.add("护航大金3个 未出则保底300万物资");
                acNewPresenters.initOptionPicker(orderTypePickerView, list, null, null, 0, -1, "aqtw_dj", "请选择订单任务", cgameId);

            } else if (Objects.equals(gameTypeName, "柯恩币")) {

                acNewPresenters.showgridselect("aqtw_keb");

            } else if (Objects.equals(gameTypeName, "等级")) {

                acNewPresenters.showtwodialog("yqtw_dj");
            } else if (Objects.equals(gameTypeName, "赛季手册")) {

                acNewPresenters.showtwodialog("yqtw_sc");
            }


        } else if ("194".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(getWheelDatas3(), gameId, "当前段位", "cod_1");
        } else if (Objects.equals("394", gameId)) {
            if (Objects.equals(gameTypeName, "护航")) {
                // Passes currentDuanTierList_ww, the pending game's trimmed list, rather than the
                // committed currentDuanTierList.
                acNewPresenters.sjzshowgridselect(currentDuanTierList_ww, "sjz_hh");
            } else if (Objects.equals(gameTypeName, "非洲之心")) {

                ArrayList<String> list = new ArrayList<>();
                list.add("非洲之心1个 未出0结算");
                list.add("非洲之心1个 未出则保底1300万物质");
                list.add("非洲之心1个 未出则保底1500万物质");
                list.add("非洲之心1个 未出则保底2000万物质");
                list.add("护航非洲之心1个 未出0结算");
                list.add("护航非洲之心1个 未出则保底1300万物质");
                list.add("护航非洲之心1个 未出则保底1500万物质");
                list.add("护航非洲之心1个 未出则保底2000万物质");
                acNewPresenters.showListSelectPopDialog(list, "请选择订单任务", "sjz_fzzx", null);
            } else if (Objects.equals(gameTypeName, "哈夫币")) {
                acNewPresenters.showonedialog("sjz_hfb");
            } else if (Objects.equals(gameTypeName, "游戏等级")) {

                acNewPresenters.showtwodialog("sjz_dj");
            } else if (Objects.equals(gameTypeName, "烽火等级")) {

                acNewPresenters.showtwodialog("sjz_fhdj");

            } else if (Objects.equals(gameTypeName, "赛季3X3保险箱")) {

                acNewPresenters.showonedialog("3x3_sc");
            } else if (Objects.equals(gameTypeName, "称号")) {

                ArrayList<String> list = new ArrayList<>();
                list.add("天才少年");
                acNewPresenters.showListSelectPopDialog(list, "请选择称号名称", "sjz_ch", null);
            }


        }

    }

    //选择左侧类型
    private void leftlineaClick() {
        // Delegates the type choice for the committed game to the presenter.
        acNewPresenters.setleftview(gameId);
    }

    /**
     * Writes the chosen type and moves on: 大国标 and 小国标 open the time picker with the dates from
     * SelectOrderDate, any other type opens task selection.
     */
    public void setleftviewData(String typeName) {
        // 设置文本值
        two_type_name.setText(typeName);
        if (gameTypeName.equals("大国标")) {
            acNewPresenters.showPopDialog(bigTime, "请选择拿标时间", "time", gameId, null, null, false, 1);
        } else if (gameTypeName.equals("小国标")) {
            acNewPresenters.showPopDialog(smallTime, "请选择拿标时间", "time", gameId, null, null, false, 1);
        } else {
            taskLayoutClick();
        }
    }

    /**
     * Inserts a space after 章 when 第 follows: 第一章第二幕 becomes 第一章 第二幕.
     */
    public String getYsTxt(String str) {
        return str.replace("章第", "章 第");
    }

    /**
     * Sequence: analytics, the 190 任务/活动 text, then filterRqust, which validates and composes
     * fixedTitle, editTitle and requstMoney, then the top string and the extras. Nothing is
     * launched when filterRqust returns false.
     */
    private void clickNextText() {
        cilckMenu();
        if(gameId.equals("190")&&gameTypeName.equals("任务/活动")){
            try{
                getYsActData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!filterRqust())
            return;

        StringBuilder sbTitle = new StringBuilder();

        String CurrInfo = "";
        // Because && binds tighter than ||, this reads as (orderType 2 and game 100 or 107 with
        // 段位) or (game 100 with 定位赛), so game 100 with 定位赛 gets the 陪练 prefix for any orderType.
        if (acNewPresenters.orderType == 2 &&
                ((gameId.equals("100") || gameId.equals("107")) && orderTypeName.equals("段位")) ||
                (gameId.equals("100") && orderTypeName.equals("定位赛"))) {
            CurrInfo = "陪练 ";
        }
        // top is the zone server id, then CurrInfo, ranking type and fixedTitle, then editTitle,
        // then the type name, joined by &. Example: id 12, fixedTitle A--B, editTitle 铭文10级 and
        // type 5V5排位赛 with orderType 1 give 12&A--B&铭文10级&排位赛, which the replace below turns into
        // 12&A-B&铭文10级&排位赛.
        sbTitle.append(areaEntity.getZoneServerID())
                .append("&");

        if (gameId.equals("100") || gameId.equals("124")||gameId.equals("133")) {
            sbTitle.append(CurrInfo).append(rankingType + " ").append(fixedTitle);
        } else if (gameId.equals("107")) {
            sbTitle.append(CurrInfo).append(fixedTitle);
        } else {
            sbTitle.append(fixedTitle);
        }
        sbTitle.append("&").append(editTitle).append("&");
        if (acNewPresenters.orderType == 1 || StringUtils.equals(cgameId, "314")) {
            sbTitle.append("5V5排位赛".equals(gameTypeName) ? "排位赛" : gameTypeName);
        } else {
            sbTitle.append(orderTypeName);
        }
        Intent intent = new Intent();
        String mRanking_Type = "";
        // ranking_type is filled only while the type name view is visible; games 100, 124 and 133
        // add a trailing space.
        if(two_type_name.getVisibility()== View.VISIBLE) {
            if (gameId.equals("100") || gameId.equals("124")||gameId.equals("133")) {
                mRanking_Type = two_type_name.getText() + " ";
            } else {
                mRanking_Type = two_type_name.getText().toString();
            }
        }
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~~ "+CurrInfo);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~~ "+requstMoney);

        // requstMoney is trimmed, gets rankingType in front for orderType 2 on game 100, then
        // CurrInfo, and each -- becomes -. Example: CurrInfo 陪练 plus a space, rankingType R and
        // text A--B give 陪练 R A-B.
        if(requstMoney!=null){
            requstMoney=requstMoney.trim();
            if(acNewPresenters.orderType == 2&&gameId.equals("100")){
                requstMoney=rankingType + " "+requstMoney;
            }
            requstMoney=CurrInfo+requstMoney.replace("--","-");
        }
        String top = sbTitle.toString().replace("--","-");
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ "+top);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ "+requstMoney);
        // Game 190 overrides the text: 魔神任务 puts the type in front and spaces the chapter text
        // through getYsTxt, 任务/活动 replaces it with ysHdMsg from getYsActData.
        if(gameId.equals("190")&&gameTypeName.equals("魔神任务")){
            requstMoney=gameTypeName +" "+getYsTxt(requstMoney);
            LogUtil.e("原神:"+requstMoney);
        }else if(gameId.equals("190")&&gameTypeName.equals("任务/活动")){
            requstMoney=ysHdMsg;
        }

        int LevelType = getLevlType();
        int orderMode = getOrderMode();
        MobclickAgent.onEvent(MyApplication.getInstance(),"Trusteeshipa_Next");
        // The CurrInfo extra is 英雄数量N个 only for game 107 with orderType 1, a type other than 荣耀战力
        // and a hero count that is neither 0 nor empty; a count of 5 gives 英雄数量5个. The next-step
        // request code is 1001.
        intent.setClass(getContext(), TrusteeshipPublishAc.class)
                .putExtra("title", gameName + "/" + areaEntity.getServerName() + "/" + areaEntity.getValue())
                .putExtra("requstMoney", requstMoney)
                .putExtra("GameID", gameId)
                .putExtra("top", top)
                .putExtra("LevelType", LevelType)
                .putExtra("ranking_type", mRanking_Type)
                .putExtra("orderMode", orderMode)
                .putExtra("ordertype", acNewPresenters.orderType)
                .putExtra("gbTitle", "")
                .putExtra("CurrInfo",
                        "107".equals(gameId) && !gameTypeName.equals("荣耀战力") && acNewPresenters.orderType == 1 &&
                                !"0".equals(acNewPresenters.getInscriptionHeroes()) && !TextUtils.isEmpty(acNewPresenters.getInscriptionHeroes()) ?
                                "英雄数量" + acNewPresenters.getInscriptionHeroes() + "个"
                                : "");
        startActivityForResult(intent, 1001);
    }

    /**
     * Chooses the analytics action for the next step: one for game 107, one for 394, one for the
     * rest.
     */
    private void cilckMenu() {
        if (Objects.equals("107", gameId)) {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_2);
        } else if (Objects.equals("394", gameId)) {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_3);
        } else {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_4);
        }
    }

    /**
     * Builds ysHdMsg from the checked entries of the cached list, each ending in +, then the regex
     * strips one leading and one trailing +. Example: a checked 冒险等级 entry with inputs 30 and 40
     * yields 冒险等级30-40级+, stored as 冒险等级30-40级. With an empty list the method returns early and
     * ysHdMsg keeps its earlier value.
     */
    private void getYsActData(){
        String ysCache = SPHelper.getFixedString(getActivity(), "ysCache", "");
        if (!TextUtils.isEmpty(ysCache)) {
            try {
                yslist  = GsonTools.fromJsonArray(ysCache,YsTaskEntity.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(yslist.size()==0){
            return;
        }
        sb =  new StringBuilder();
        for (int i = 0; i < yslist.size(); i++) {
            if(yslist.get(i).isCheck()){
                switch (yslist.get(i).getHeadTitle()){
                    case "世界满探索":
                        sb.append(yslist.get(i).getCheckChildPopList()+"满探索");
                    break;
                    case "神樱之树":
                    case "梦之树":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()
                                +""+yslist.get(i).getSuffix()+"+");
                        break;
                    case "冒险等级":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+"级+");
                        break;
                    case "神瞳":
                        sb.append(yslist.get(i).getCheckChildPopList()+"+");
                        break;
                    case "深境螺旋":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+"层"
                                +" 冒险等级"+yslist.get(i).getIntputValue3()+"+");
                        break;
                    case "日常委托":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()+"天+");
                        break;
                    default:
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+""+yslist.get(i).getSuffix()+"+");
                }

            }
        }
        ysHdMsg = sb.toString().trim().replaceAll("^\\+|\\+$", "");
    }

    /*-----------最终点击提交时判断用户输入有效性------------*/
    private boolean filterRqust() {
        // Checks the visible fields for the committed game and type, shows a toast and returns
        // false at the first missing one, and otherwise writes fixedTitle and requstMoney,
        // sometimes editTitle and rankingType. A game or type without a branch returns true with
        // those fields unchanged. 100 代币 or 宝典 and 138 宝典 return early after composing.
        if (Util.getUserId() == 0) {
            startActivity(new Intent(getActivity(), LoginActivity.class)
                    .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
            return false;
        }
        if ("156".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            LogUtil.e("gameTypeName:" + gameTypeName);
            // 峡谷之巅 is placed in front of both texts; other 156 types use the task text alone.
            fixedTitle = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
            requstMoney = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
        }

        if (Objects.equals(gameId, "239")) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            if("宝典".equals(gameTypeName)){
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
            }else {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择英雄名称");
                    return false;
                }
            }

            String s1 = js_text_cm.getText().toString().trim();
            // Example for game 239: hero H, type 标准排位, task T and an empty role give H 标准排位 T; a
            // non-empty role is appended after a space.
            fixedTitle = two_type_name.getText().toString().trim() + " " + gameTypeName + " " +rw_text_cm.getText().toString().trim() + ("".equals(s1) ? "" : " " + s1);
            requstMoney = fixedTitle;

        }

        if ("110".equals(gameId)) {
            if("排位赛".equals(gameTypeName) ){
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择任务订单");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim()+" " + acNewPresenters.getHyrz();
                requstMoney =rw_text_cm.getText().toString().trim();
            }else {
                // Other 110 types take fixedTitle from the toggles built by changeHyTask, so at
                // least one toggle or the task 3 to 5 choice must be set.
                if (checkTask1 == false && checkTask2 == false && checkTask == -1 && checkActivity1 == false && checkActivity2 == false) {
                    ToastUtils.showLong("至少需要选择一项");
                    return false;
                } else {
                    requstMoney ="火影忍者" +fixedTitle;
                }
            }
        } else if ("107".equals(gameId)) {
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else {
                // editTitle becomes the third part of top, e.g. 铭文10级 for an inscription number of
                // 10; the 魔方 and 国标 branches clear it again.
                editTitle = "铭文" + acNewPresenters.getInscriptionNum() + "级";
                if ("".equals(js_text_cm.getText().toString().trim()) && acNewPresenters.orderType != 2 && !"魔方".equals(gameTypeName)) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName) || "10V10排位赛".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    requstMoney = rw_text_cm.getText().toString().trim() + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = rw_text_cm.getText().toString().trim();
                } else if ("巅峰赛".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    requstMoney = gameTypeName + " " + rw_text_cm.getText().toString().trim() + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = gameTypeName + " " + rw_text_cm.getText().toString().trim();
                } else if ("魔方".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    editTitle = "";
                    fixedTitle = "赛季小魔方 " + rw_text_cm.getText().toString().trim();
                    requstMoney = fixedTitle;
                } else if ("荣耀战力".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }

                    String s1 = TextUtils.isEmpty(acNewPresenters.zldfsfens) ? "" : " 巅峰赛" + acNewPresenters.zldfsfens + "分";
                    String s2 = rw_text_cm.getText().toString().trim();
                    String s3 = "";
                    // s3 is set only when the task text contains both parentheses: A(B) becomes A
                    // B. Otherwise s3 stays empty and only the 巅峰赛 part follows 战力.
                    if(s2.contains("(") && s2.contains(")")){
                        s3 = s2.replace("(", " ").replace(")","");
                    }
                    requstMoney = "战力" + s3 + s1 + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = two_type_name.getText().toString().trim() + "战力"+s3+ s1 ;

                }  else if ("大国标".equals(gameTypeName) || "小国标".equals(gameTypeName) ||
                        "省标".equals(gameTypeName) || "市标".equals(gameTypeName) ||  "万战订单".equals(gameTypeName) ) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }
                    editTitle = "";
                    // 国标 and 万战订单 titles come from the presenter's delta request, so a title must
                    // have been supplied through the delta dialog.
                    if(acNewPresenters.truDeltaSelectRequstMode != null && !TextUtils.isEmpty(acNewPresenters.truDeltaSelectRequstMode.title)){
                        fixedTitle = acNewPresenters.truDeltaSelectRequstMode.title;
                        requstMoney = fixedTitle;
                    }else {
                        ToastUtils.showLong("数据错误,请重新选择");
                        return false;
                    }

                }else {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }

                    String s1 = TextUtils.isEmpty(acNewPresenters.zldfsfens) ? "" : " 巅峰赛" + acNewPresenters.zldfsfens + "分";

                    requstMoney = "战力" + zlData+ " "+cpmess+ s1 + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = two_type_name.getText()+"战力"+zlData + " "+cpmess + s1 ;
                }
            }
        }else if ("100".equals(gameId)) {
            if("代币".equals(gameTypeName) || "宝典".equals(gameTypeName)){
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                // Example: type 代币, xmfyaoq X, role R and cugameType C give 代币X R C for both
                // texts; this path returns before rankingType is set.
                requstMoney = fixedTitle = gameTypeName+acNewPresenters.xmfyaoq + " " +js_text_cm.getText().toString() + " "+acNewPresenters.cugameType;

                return true;
            }
            // orderType 3 may leave the ranking type empty; other order types require it.
            if (acNewPresenters.orderType != 3 && "".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }

            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            // 排位赛 uses zlData, the tier range, as the title and cpmess in parentheses as
            // editTitle, except that an inscription number of 0 leaves editTitle empty.
            if("排位赛".equals(gameTypeName)){
                if("0".equals(acNewPresenters.getInscriptionNum())){
                    editTitle = "";
                }else {
                    editTitle = "("+cpmess+")";
                }
                fixedTitle =zlData;
            }else if("巅峰赛".equals(gameTypeName)){
                fixedTitle =rw_text_cm.getText().toString().trim();
            }else {
                fixedTitle =rw_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "124")) {
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                rankingType = "";
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("地铁币".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择加密箱容量");
                    return false;
                }
                fixedTitle = "地铁模式 " + rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim() + "加密箱";
                requstMoney = "地铁模式 " + rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim() + "加密箱";
            }else if("护航".equals(gameTypeName)){
                if("".equals(rw_text_cm.getText().toString().trim())){
                    ToastUtils.showLong("请选择护航人数");
                    return false;
                }
                if("".equals(two_type_name.getText().toString().trim())){
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                String s1 = js_text_cm.getText().toString().trim();
                String prefix = "";
                // The role text is split at spaces: A B with task 2人 gives 地铁模式 护航 A 2人B. A single
                // word is used whole with no prefix, and words after the second are dropped.
                String[] strings = s1.split(" ");

                if (strings.length > 1) {
                    prefix = strings[0] + " ";
                    s1 = strings[1];
                }

                requstMoney = fixedTitle = "地铁模式 护航 " + prefix + rw_text_cm.getText().toString().trim() + s1 ;

            }
        } else if ("121".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("138".equals(gameId)) {
            if("宝典".equals(gameTypeName)){
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                requstMoney  = fixedTitle = gameTypeName+acNewPresenters.xmfyaoq + " " + js_text_cm.getText().toString() + " " + acNewPresenters.cugameType;

                return true;
            }

            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }

            // The type row text becomes rankingType and, through clickNextText, part of top;
            // non-排位赛 types use zlData and cpmess from selectzl.
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            if("排位赛".equals(gameTypeName)){
                fixedTitle =requstMoney;
            }else{
                editTitle = cpmess;
                fixedTitle =zlData;
            }
        } else if ("136".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("133".equals(gameId)) {
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            // editTitle wraps cpmess in parentheses and fixedTitle is zlData, both set by
            // selectzl.
            editTitle = "("+cpmess+")";
            fixedTitle =zlData;
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("101".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("190".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            // 任务/活动 takes the title from ysHdMsg, built earlier in clickNextText by getYsActData.
            if(!gameTypeName.equals("任务/活动")){
                fixedTitle = rw_text_cm.getText().toString();
            }else{
                fixedTitle = ysHdMsg;
            }
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("194".equals(gameId)|| Objects.equals("430", gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if (Objects.equals("314", gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            // orderType 2 prefixes 陪练 to the title for game 314.
            if (acNewPresenters.orderType == 2) {
                fixedTitle = "陪练 " + rw_text_cm.getText().toString().trim();
            }
            requstMoney = fixedTitle;
        }else if (Objects.equals(gameId, "274")) {
            if ("柯恩币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("段位".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                // ishuhangda on the delta request appends 打手包损耗.
                if (acNewPresenters.truDeltaSelectRequstMode != null && acNewPresenters.truDeltaSelectRequstMode.ishuhangda) {
                    fixedTitle = fixedTitle + " 打手包损耗";
                }

                requstMoney = fixedTitle;
            } else if ("护航".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择护航人数");
                    return false;
                }
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                String s1;
                String s3 = rw_text_cm.getText().toString().trim();

                // 不限 drops the count: task 3人 with role X gives 护航 3人 X, while task 不限 gives 护航 X.
                if (!Objects.equals(s3,"不限")) {
                    s1 = " " + s3;
                } else {
                    s1 = "";
                }
                requstMoney = fixedTitle = gameTypeName + s1 + " " + js_text_cm.getText().toString().trim();
            } else if ("等级".equals(gameTypeName) || "赛季手册".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = fixedTitle;

            } else if ("大金".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                // game_title contains (护航) when setTruDeltaSelectRequstMode wrote orderTypeName 护航
                // for 大金; otherwise 代肝 is used.
                if (game_title.getText().toString().contains("(护航)")) {
                    fixedTitle = "护航" + rw_text_cm.getText().toString().trim();
                } else {

                    fixedTitle = "代肝" + rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        }else if (Objects.equals(gameId, "394")) {
            // Game 394 needs a task text unless the type row reads 趣味单; the toast wording depends
            // on whether the type is 护航.
            if ("".equals(rw_text_cm.getText().toString().trim()) && !Objects.equals(two_type_name.getText().toString().trim(), "趣味单")) {
                if ("护航".equals(gameTypeName)) {
                    ToastUtils.showLong("请选择护航人数");
                }else{
                    ToastUtils.showLong("请选择订单任务");
                }
                return false;
            }
            if ("哈夫币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }

                // 无保险 adds nothing; 直播猛攻 in the title wins over 撞车 because it is checked second.
                // Example: a title containing 撞车, task T and insurance G give 撞车 T G.
                String s1 = two_type_name.getText().toString().equals("无保险") ? "" : " " +two_type_name.getText().toString();
                String tv1 = "";
                if (game_title.getText().toString().contains("撞车")) {
                    tv1 = "撞车 ";
                }
                if (game_title.getText().toString().contains("直播猛攻")) {
                    tv1 = "直播猛攻 ";
                }
                fixedTitle = tv1 + rw_text_cm.getText().toString().trim() + s1;
                requstMoney = fixedTitle;
            } else if ("撞车哈夫币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }
                fixedTitle = "撞车 " + rw_text_cm.getText().toString().trim()+" " +two_type_name.getText().toString().trim();
                requstMoney = fixedTitle;
            }else if ("赛季3X3".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                String s1 ="";
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    // 任务单做 gives 赛季任务: followed by the task list, other modes give 赛季3X3保险箱 and
                    // the list, plus 打手包损耗 when ishuhangda. Without a delta request both texts
                    // keep their earlier values.
                    if(two_type_name.getText().toString().trim().equals("任务单做")){
                        fixedTitle = "赛季任务:"+getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    }else{
                        fixedTitle =gameTypeName+"保险箱 "+ getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    }
                    requstMoney = fixedTitle;
                }

            }else if ("部门任务".equals(gameTypeName)) {
                String s1 = "";
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    requstMoney = fixedTitle;
                }

            }else if ("护航".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if(Objects.equals(two_type_name.getText().toString().trim(), "趣味单")){
                    fixedTitle =js_text_cm.getText().toString().trim();
                }else {
                    fixedTitle =gameTypeName+" " +rw_text_cm.getText().toString().trim() + " " + js_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            } else if ("代肝/撞车".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = gameTypeName + " " +getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("撞车道具".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = "撞车 " + getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("活动道具".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = gameTypeName + " " + getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("非洲之心".equals(gameTypeName) || "海洋之泪".equals(gameTypeName)) {
                fixedTitle = "代肝" + rw_text_cm.getText().toString().trim() ;
                requstMoney = fixedTitle;
            } else if ("烽火/战场".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                // The two level modes use the task text alone; other modes put the mode name in
                // front.
                if("烽火等级".equals(two_type_name.getText().toString().trim()) || "战场等级".equals(two_type_name.getText().toString().trim())){
                    fixedTitle =rw_text_cm.getText().toString().trim();
                }else{
                    fixedTitle =two_type_name.getText().toString().trim() +" "+ rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }else {
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "470")) {
            if ("等级".equals(gameTypeName) || "精灵球".equals(gameTypeName) || "材料".equals(gameTypeName) || "日常".equals(gameTypeName) ) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                // The title is the presenter's delta task list joined with + by getStrtaskList.
                fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                requstMoney = fixedTitle;
            } else if ("宠物".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }

                if(rw_text_cm.getText().toString().trim().contains("热门宠物")){
                    String s1 = "";
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                }else{
                    fixedTitle = rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        } else if (Objects.equals(gameId, "442")) {
           if("猎场模式".equals(gameTypeName) || "塔防模式".equals(gameTypeName) || "等级代练".equals(gameTypeName) || "账号托管".equals(gameTypeName) || "武器/插件/秘藏".equals(gameTypeName) || "段位模式".equals(gameTypeName)){
               if ("".equals(rw_text_cm.getText().toString().trim())) {
                   ToastUtils.showLong("请选择订单任务");
                   return false;
               }
               fixedTitle = rw_text_cm.getText().toString();
               requstMoney = rw_text_cm.getText().toString().trim();
           }
        } else if (Objects.equals(gameId, "126")) {
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("推理积分".equals(gameTypeName)) {
                // Option 1 gives 推理积分周上限 alone; option 2 appends the text of the second option
                // label.
                if (d5rg_selectype == -1) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                } else if (d5rg_selectype == 1) {
                    fixedTitle = "推理积分周上限";
                } else {
                    fixedTitle = "推理积分周上限 " + tv_d5rg2.getText().toString();
                }
                requstMoney = fixedTitle;
            } else if ("认知分".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择英雄名称");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择段位信息");
                    return false;
                }

                // The task text is split at -- and the first three characters of each half are
                // dropped: abc1--def2 gives 1 and 2, so hero H and role R produce H认知分1-2 R. If
                // splitting or cutting throws, the exception is caught and any half not yet cut
                // stays empty.
                String msgSign = rw_text_cm.getText().toString().trim();
                String msgLeft = "";
                String msgRight = "";
                try {
                    String[] parts = msgSign.split("--");
                    msgLeft = parts[0].substring(3, parts[0].length());
                    msgRight = parts[1].substring(3, parts[1].length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requstMoney = fixedTitle = two_type_name.getText().toString().trim() + "认知分" + msgLeft + "-" + msgRight+" " + js_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "424")) {
            // For game 424 a role text equal to 其他信息 counts as not chosen.
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            if ("其他信息".equals(js_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择其他信息");
                return false;
            }
            if ("日常委托".equals(gameTypeName)) {
                requstMoney = fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList) + " " + js_text_cm.getText().toString().trim();
            } else if ("元流等级".equals(gameTypeName)) {
                requstMoney = fixedTitle = "元流等级" + rw_text_cm.getText().toString().trim() + " " + js_text_cm.getText().toString().trim();
            } else if ("稷下探索".equals(gameTypeName)) {
                // 无 means no extra information, so only the task list forms the title.
                if ("无".equals(js_text_cm.getText().toString().trim())) {
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                } else {
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList) + " " + js_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        }

        return true;
    }

    /**
     * Delta-dialog games reuse the same dialog as task selection; other games ask the presenter
     * for role info with mode 0, whereas cliclroleInfo2 asks with mode 1.
     */
    private void cliclroleInfo() {
        if (Objects.equals(gameId, "394")) {
            acNewPresenters.showTruDeltaSelectDialog();
        }else if (Objects.equals(gameId, "107")&&acNewPresenters.orderType==1) {
            acNewPresenters.showTruWZDeltaSelectDialog();
        }else if (Objects.equals(gameId, "274")) {
            acNewPresenters.showTruAQTWDeltaSelectDialog();
        }else if (Objects.equals(gameId, "124")) {
            acNewPresenters.showTruHPJYDeltaSelectDialog();
        }else if (Objects.equals(gameId, "442")) {
            acNewPresenters.showTruLZWLDeltaSelectDialog();
        }else if (Objects.equals(gameId, "470")) {
            acNewPresenters.showTruLKWGDeltaSelectDialog();
        }else if (Objects.equals(gameId, "424")) {
            acNewPresenters.showTruWZSJDeltaSelectDialog();
        }else {
            acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString(), 0);
        }
    }

    private void cliclroleInfo2() {
        acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString(), 1);
    }

    /**
     * When the task text mentions 大国标 or 小国标, cpmess is appended to the role text after a space.
     */
    public void setCliclroleInfo(String technical, String client) {
        if (rw_text_cm.getText().toString().contains("大国标")||rw_text_cm.getText().toString().contains("小国标")) {
            js_text_cm.setText(technical + " " + cpmess);
        } else {
            js_text_cm.setText(technical);
        }
    }

    /**
     * Presenter callback after a tier or range choice: type1 and type2 are the two ends,
     * contentType the picker tag and contentStr an extra text. It writes rw_text_cm and zlData,
     * sometimes cpmess, then resizes and opens role info if that row is visible. An empty
     * contentStr, apart from the yuansheng tags, gives the plain form type1--type2.
     */
    public void selectzl(String type1, String type2, String contentType, String contentStr) {
        if (!TextUtils.isEmpty(contentStr) || contentType.equals("yuansheng_1") || contentType.equals("yuansheng_2")) {
            if (contentType.equals("loljcc_p")) {
                cpmess = contentStr;
                zlData = type1 + "--" + type2;
                rw_text_cm.setText(type1 + "--" + type2 + " (" + contentStr + ")");
            } else if (contentType.equals("wzrygb_df") || contentType.equals("wzrygb")) {
                cpmess = contentStr;
                zlData = type1 + "--" + type2;
                if (gameTypeName.contains("大国标")) {
                    str = "大国标";
                } else {
                    str = "小国标";
                }
                // 国标 tasks get no label until a time has been chosen. Example: gbTime T, type 大国标
                // and type1 X give T大国标 当前X.
                if (!gbTime.equals("")) {
                    rw_text_cm.setText(gbTime + str + " 当前" + type1);
                }
            } else if (contentType.equals("yuansheng_1")) {
                rw_text_cm.setText(type1 + "-" + type2);
                zlData = rw_text_cm.getText().toString();
            } else if (contentType.equals("yuansheng_2")) {
                rw_text_cm.setText(contentStr);
                zlData = rw_text_cm.getText().toString();
            } else if (contentType.equals("wwqy_2")) {
                String content = type1 + " " + gameTypeName + type2;
                rw_text_cm.setText(content);
                zlData = rw_text_cm.getText().toString();
            } else {
                cpmess = contentStr;
                if (contentType.equals("wwqy")) {
                    // Example: type1 无畏战魂无畏战魂, contentStr 300 and type2 450 give 无畏战魂300--450分.
                    // Otherwise an end containing 无畏战魂 gets 分 appended and contentStr follows in
                    // parentheses.
                    if (type1.equals("无畏战魂无畏战魂")){
                        String lol1 = "无畏战魂"+contentStr;
                        String lol2 = type2+"分";
                        zlData = lol1 + "--" + lol2;
                        rw_text_cm.setText(lol1 + "--" + lol2);
                    }else {
                        if (type1.contains("无畏战魂")) {
                            type1 = type1 + "分";
                        }
                        if (type2.contains("无畏战魂")) {
                            type2 = type2 + "分";
                        }
                        zlData = type1 + "--" + type2;
                        rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                    }
                }else if (contentType.equals("cod_1")){
                    // Example: type1 大师大师, contentStr 30 and type2 60 give 大师30--60分; a doubled
                    // name found elsewhere is shortened to 大师 or 战神 and contentStr follows in
                    // parentheses.
                    if (type1.equals("大师大师")||type1.equals("战神战神")){
                        String content1;
                        if (type1.equals("大师大师")){
                            content1 = "大师"+contentStr;
                        }else {
                            content1 = "战神"+contentStr;
                        }
                        String content2 = type2+"分";
                        zlData = content1 + "--" + content2;
                        rw_text_cm.setText(content1 + "--" + content2);
                    }else {
                        if (type1.contains("大师大师")) {
                            type1 = "大师";
                        } else if (type1.contains("战神战神")) {
                            type1 = "战神";
                        }
                        zlData = type1 + "--" + type2;
                        rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                    }
                }else {
                    zlData = type1 + "--" + type2;
                    rw_text_cm.setText(type1 + "--" + type2 + "(" + contentStr + ")");
                }
            }
        } else {
            rw_text_cm.setText(type1 + "--" + type2);
            zlData = rw_text_cm.getText().toString();
        }
        LogUtil.e("任务标题");
        setrwTextSize();
        // wzrygb_df continues with role info in mode 1, every other tag with mode 0; both only
        // when the role row is visible.
        if (contentType.equals("wzrygb_df")) {
            nexJsText2();
        } else {
            nexJsText();
        }

    }

    /**
     * Same label as the 国标 part of selectzl, but written even when gbTime is empty, and it neither
     * touches cpmess nor opens the next step.
     */
    public void selectzl2(String type1, String type2, String contentType) {
        if (contentType.equals("wzrygb") || contentType.equals("wzrygb_df")) {
            zlData = type1 + "--" + type2;
            if (gameTypeName.contains("大国标")) {
                str = "大国标";
            } else {
                str = "小国标";
            }
            rw_text_cm.setText(gbTime + str + " 当前" + type1);
        }
    }

    /**
     * Opens role info only while its row is visible, so layouts without the role row end at task
     * selection.
     */
    private void nexJsText() {
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo();
        }
    }

    private void nexJsText2() {
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo2();
        }
    }

    /**
     * Single-value variant: the content becomes both the task text and zlData.
     */
    public void selectzl(String content, String goods_Id) {
        zlData = content;
        rw_text_cm.setText(content);
        setrwTextSize();
        nexJsText();
    }

    /**
     * Same steps as the single-value selectzl.
     */
    public void selectGrade(String content, String goods_Id) {
        zlData = content;
        rw_text_cm.setText(content);
        setrwTextSize();
        nexJsText();
    }

    /**
     * Sets the task text without resizing or moving on to role info.
     */
    public void selectCang(String content) {
        rw_text_cm.setText(content);
    }

    public void selectTime(String content) {
        LogUtil.e("托管标题:"+content);
        rw_text_cm.setText(content);
    }

    /**
     * Restores the two composed texts that createCacheMode saved.
     */
    public void setCache(SelectCacheModel selectCacheModel) {
        zlData = selectCacheModel.getZlData();
        cpmess = selectCacheModel.getCpmess();
    }

    // Maps the selected game type name to its level type code.
    private int getLevlType() {
        // Maps gameTypeName, and for some types the visible texts, to the LevelType extra;
        // unlisted types give 14. Examples: 10V10排位赛 gives 106, 巅峰赛 on game 107 with 包时 in the
        // task text gives 49, and 烽火/战场 with type row 战场段位 gives 36.
        int levlType;
        if ("排位赛".equals(gameTypeName) || "标准排位".equals(gameTypeName) || "猎场竞速".equals(gameTypeName) || "机甲排位".equals(gameTypeName)) {
            levlType = 10;
        } else if ("双人排位".equals(gameTypeName)) {
            levlType = 107;
        } else if ("5V5排位赛".equals(gameTypeName)) {
            levlType = 10;
        } else if ("10V10排位赛".equals(gameTypeName)) {
            levlType = 106;
        } else if ("晋级赛".equals(gameTypeName)) {
            levlType = 11;
        } else if ("定位赛".equals(gameTypeName)) {
            levlType = 12;
        } else if ("巅峰赛".equals(gameTypeName)) {
            if (rw_text_cm.getText().toString().trim().contains("包时") && Objects.equals(gameId, "107")) {
                levlType = 49;
            }else {
                levlType = 13;
            }
        } else if ("荣耀战力".equals(gameTypeName)) {
            levlType = 15;
        } else if ("认知分".equals(gameTypeName)) {
            levlType = 29;
        } else if ("推理积分".equals(gameTypeName)) {
            levlType = 30;
        } else if ("护航".equals(gameTypeName)) {
            levlType = 24;
        } else if ("烽火/战场".equals(gameTypeName)) {
            if (Objects.equals(two_type_name.getText().toString().trim(), "烽火等级")) {
                levlType = 31;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "烽火段位")) {
                levlType = 35;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "战场等级")) {
                levlType = 27;
            } else if (Objects.equals(two_type_name.getText().toString().trim(), "战场段位")) {
                levlType = 36;
            } else {
                levlType = 10;
            }
        } else if ("大金".equals(gameTypeName) || "非洲之心".equals(gameTypeName)) {
            levlType = 25;
        } else if ("柯恩币".equals(gameTypeName) || "哈夫币".equals(gameTypeName) || "地铁币".equals(gameTypeName)) {
            levlType = 26;
        } else if ("等级".equals(gameTypeName) || "全面战场".equals(gameTypeName) || "代练等级".equals(gameTypeName) || "元流等级".equals(gameTypeName)) {
            levlType = 27;
        } else if ("赛季手册".equals(gameTypeName) || "赛季3X3".equals(gameTypeName)) {
            levlType = 28;
        } else if ("烽火行动".equals(gameTypeName) || "烽火等级".equals(gameTypeName)) {
            levlType = 31;
        } else if ("部门等级".equals(gameTypeName) || "部门任务".equals(gameTypeName)) {
            levlType = 32;
        } else if ("天才少年".equals(gameTypeName)) {
            levlType = 33;
        } else if ("代肝/撞车".equals(gameTypeName) || "撞车道具".equals(gameTypeName)) {
            levlType = 34;
        } else if ("烽火段位".equals(gameTypeName)) {
            levlType = 35;
        } else if ("战场段位".equals(gameTypeName) || "段位".equals(gameTypeName)) {
            levlType = 36;
        } else if ("大国标".equals(gameTypeName)) {
            levlType = 19;
        } else if ("小国标".equals(gameTypeName)) {
            levlType = 20;
        } else if ("魔方".equals(gameTypeName)) {
            levlType = 21;
        } else if ("省标".equals(gameTypeName)) {
            levlType = 37;
        } else if ("市标".equals(gameTypeName)) {
            levlType = 38;
        } else if ("撞车哈夫币".equals(gameTypeName)) {
            levlType = 40;
        } else if ("海洋之泪".equals(gameTypeName)) {
            levlType = 41;
        } else if ("猎场模式".equals(gameTypeName)) {
            levlType = 44;
        } else if ("塔防模式".equals(gameTypeName)) {
            levlType = 45;
        } else if ("武器/插件/秘藏".equals(gameTypeName)) {
            levlType = 46;
        } else if ("账号托管".equals(gameTypeName)) {
            levlType = 47;
        } else if ("精灵球".equals(gameTypeName)) {
            levlType = 50;
        } else if ("宠物".equals(gameTypeName)) {
            levlType = 51;
        } else if ("日常".equals(gameTypeName) || "日常委托".equals(gameTypeName)) {
            levlType = 52;
        } else if ("材料".equals(gameTypeName)) {
            levlType = 53;
        } else if ("稷下探索".equals(gameTypeName)) {
            levlType = 54;
        } else if ("万战订单".equals(gameTypeName)) {
            levlType = 48;
        } else {
            levlType = 14;
        }
        return levlType;
    }

    /**
     * Maps the type to the orderMode extra with 1 as default. For game 126 排位赛 the task text
     * decides: 监管 in it gives 41, and none of 求生, 监管 or 五排 gives 26.
     */
    private int getOrderMode() {
        int levlType;
        if (Objects.equals(gameId, "126") && "排位赛".equals(gameTypeName)) {
            if (rw_text_cm.getText().toString().contains("求生")) {
                levlType = 40;
            } else if (rw_text_cm.getText().toString().contains("监管")) {
                levlType = 41;
            } else if (rw_text_cm.getText().toString().contains("五排")) {
                levlType = 42;
            } else {
                levlType = 26;
            }
        } else if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName)) {
            levlType = 26;
        } else if ("10V10排位赛".equals(gameTypeName) || "定位赛".equals(gameTypeName)) {
            levlType = 5;
        } else if ("认知分".equals(gameTypeName)) {
            levlType = 43;
        } else if ("推理积分".equals(gameTypeName)) {
            levlType = 44;
        } else {
            levlType = 1;
        }
        return levlType;
    }

    /**
     * Clears the composed texts and type names before a new selection is committed and resets the
     * presenter's data; the null check covers calls made before initView created the presenter.
     */
    public void initrqust() {
        rankingType = "";
        gameTypeName = "";
        fixedTitle = "";
        requstMoney = "";
        cpmess = "";
        zlData = "";
        editTitle = "";
        orderTypeName = "";
        if (acNewPresenters != null)
            acNewPresenters.reInitDate();
    }

    /**
     * Codes 1, 2, 6 and 7 toggle independently; 3, 4 and 5 form a single choice in which tapping
     * the selected one clears it, so 3 then 3 leaves -1. Any code not matched earlier lands in the
     * final branch and toggles activity 2. editTitle is cleared after each change.
     */
    private void changeHyTask(int task) {
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);
        if (task == 1) {
            checkTask1 = !checkTask1;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkTask1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
            tv_task1.setTextColor(checkTask1 ? colorBgRed4 : colorBgRed2);
            tv_task1.setBackground(drawable1);
        } else if (task == 2) {
            checkTask2 = !checkTask2;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkTask2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
            tv_task2.setBackground(drawable1);
            tv_task2.setTextColor(checkTask2 ? colorBgRed4 : colorBgRed2);
        } else if (task == 3 || task == 4 || task == 5) {
            if (checkTask == task) {
                checkTask = -1;
            } else {
                checkTask = task;
            }
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            Drawable drawable2 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed3).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            Drawable drawable = drawable2;
            tv_task3.setBackground(checkTask == 3 ? drawable1 : drawable);
            tv_task4.setBackground(checkTask == 4 ? drawable1 : drawable);
            tv_task5.setBackground(checkTask == 5 ? drawable1 : drawable);
            tv_task3.setTextColor(checkTask == 3 ? colorBgRed4 : colorBgRed3);
            tv_task4.setTextColor(checkTask == 4 ? colorBgRed4 : colorBgRed3);
            tv_task5.setTextColor(checkTask == 5 ? colorBgRed4 : colorBgRed3);
            iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);

        } else if (task == 6) {
            checkActivity1 = !checkActivity1;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkActivity1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
            tv_activity1.setBackground(drawable1);
            tv_activity1.setTextColor(checkActivity1 ? colorBgRed4 : colorBgRed2);
        } else {
            checkActivity2 = !checkActivity2;
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(checkActivity2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
            tv_activity2.setBackground(drawable1);
            tv_activity2.setTextColor(checkActivity2 ? colorBgRed4 : colorBgRed2);
        }
        // Rebuilt from every toggle on each tap: task 1 on with task 4 selected gives 周胜20 2次叛忍
        // with a trailing space.
        fixedTitle = (checkTask1 ? "周胜20 " : "") +
                (checkTask2 ? "日常+活跃100 " : "") +
                (checkTask == -1 ? "" :
                        checkTask == 3 ? "1次叛忍 " :
                                (checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")) +
                (checkActivity1 ? "要塞50分 " : "") +
                (checkActivity2 ? "天地拿称号" : "");

        editTitle = "";

    }

    /**
     * Restores the toggles from the cache and redraws them with the same styling as changeHyTask
     * without flipping any, then rebuilds fixedTitle the same way.
     */
    public void chechTask(SelectCacheModel selectCacheModel){
        checkTask1=selectCacheModel.isCheckTask1();
        checkTask2=selectCacheModel.isCheckTask2();
        checkTask=selectCacheModel.getCheckTask();
        checkActivity1=selectCacheModel.isCheckActivity1();
        checkActivity2=selectCacheModel.isCheckActivity2();
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);

        Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkTask1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
        tv_task1.setTextColor(checkTask1 ? colorBgRed4 : colorBgRed2);
        tv_task1.setBackground(drawable1);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkTask2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
        tv_task2.setBackground(drawable1);
        tv_task2.setTextColor(checkTask2 ? colorBgRed4 : colorBgRed2);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        Drawable drawable2 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(colorBgRed3).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        Drawable drawable = drawable2;
        tv_task3.setBackground(checkTask == 3 ? drawable1 : drawable);
        tv_task4.setBackground(checkTask == 4 ? drawable1 : drawable);
        tv_task5.setBackground(checkTask == 5 ? drawable1 : drawable);
        tv_task3.setTextColor(checkTask == 3 ? colorBgRed4 : colorBgRed3);
        tv_task4.setTextColor(checkTask == 4 ? colorBgRed4 : colorBgRed3);
        tv_task5.setTextColor(checkTask == 5 ? colorBgRed4 : colorBgRed3);
        iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkActivity1 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
        tv_activity1.setBackground(drawable1);
        tv_activity1.setTextColor(checkActivity1 ? colorBgRed4 : colorBgRed2);

        drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                .setStrokeColor(checkActivity2 ? colorBgRed4 : colorBgRed1).setStrokeWidth(1)
                .setSolidColor(colorBgRed1).build();
        iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
        tv_activity2.setBackground(drawable1);
        tv_activity2.setTextColor(checkActivity2 ? colorBgRed4 : colorBgRed2);


        fixedTitle = (checkTask1 ? "周胜20 " : "") +
                (checkTask2 ? "日常+活跃100 " : "") +
                (checkTask == -1 ? "" :
                        checkTask == 3 ? "1次叛忍 " :
                                (checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")) +
                (checkActivity1 ? "要塞50分 " : "") +
                (checkActivity2 ? "天地拿称号" : "");

        editTitle = "";
    }

    /**
     * Single choice between the two options; any other value is stored in d5rg_selectype but
     * redraws nothing.
     */
    private void changeD5RGTask(int task) {
        int colorBgRed1 = ContextCompat.getColor(getContext(), R.color.color_f2);
        int colorBgRed2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int colorBgRed4 = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float radius = Util.floatDip2px(getContext(), 4);
        d5rg_selectype=task;
        if (task==1){
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg1.setVisibility( View.VISIBLE);
            tv_d5rg1.setTextColor(colorBgRed4);
            tv_d5rg1.setBackground(drawable1);

            drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg2.setVisibility(View.INVISIBLE);
            tv_d5rg2.setBackground(drawable1);
            tv_d5rg2.setTextColor(colorBgRed2);
        }else  if (task==2){
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed1).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg1.setVisibility(View.INVISIBLE);
            tv_d5rg1.setTextColor(colorBgRed2);
            tv_d5rg1.setBackground(drawable1);

            drawable1 = new DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(colorBgRed4).setStrokeWidth(1)
                    .setSolidColor(colorBgRed1).build();
            iv_check_d5rg2.setVisibility( View.VISIBLE);
            tv_d5rg2.setBackground(drawable1);
            tv_d5rg2.setTextColor(colorBgRed4);
        }
    }

    /**
     * 获取当前游戏分段
     */
    private void getCurrentDuanTierListList(List<GameTierBean> tierBeanList) {
        // Handles game 100 only. 晋级赛 gets a rebuilt list with one level per tier, named 1, or
        // empty for 大师: tiers [X, 大师] become [X with level 1, 大师 with an empty level]. Other types
        // take the game's tier list directly, and no match leaves currentDuanTierList as it was.
        if (!"100".equals(gameId)) {
            return;
        }
        if (tierBeanList == null || tierBeanList.size() <=0) {
            return;
        }
        for (GameTierBean tierBean :tierBeanList) {
            if (tierBean.getGameID()==100){
                if("晋级赛".equals(gameTypeName)){
                    List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();
                    // 晋级赛
                    for (GameTierBean.TierListBean tierListBean : tierBean.getTierList()) {
                        GameTierBean.TierListBean tierBean1 = new GameTierBean.TierListBean();
                        List<GameTierBean.TierListBean.LevelListBean> levelListBeanList = new ArrayList<>();
                        GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                        levelListBean.setLevelName(tierListBean.getTierName().equals("大师") ? "":"1");
                        levelListBeanList.add(levelListBean);
                        tierBean1.setLevelList(levelListBeanList);
                        tierBean1.setTierName(tierListBean.getTierName());
                        tierListBeans.add(tierBean1);
                    }
                    currentDuanTierList= tierListBeans;
                } else {
                    currentDuanTierList= tierBean.getTierList();
                }
            }
        }
    }

  /**
   * rw_text_cm2 takes a trimmed copy and is shown instead of rw_text_cm once the untrimmed text
   * exceeds 15 characters: 16 characters switch views, 15 keep the short one.
   */
  public void setrwTextSize(){
      rw_text_cm2.setText(rw_text_cm.getText().toString().trim());
      if (rw_text_cm.getText().toString().length()>15){
          rw_text_cm2.setVisibility(View.VISIBLE);
          rw_text_cm.setVisibility(View.GONE);
      }else {
          rw_text_cm2.setVisibility(View.GONE);
          rw_text_cm.setVisibility(View.VISIBLE);
      }
  }

    /**
     * Sets the task text and applies the long-text switch.
     */
    public void setjsText(String str){
        rw_text_cm.setText(str);
      setrwTextSize();
    }

    /**
     * Keys and values are paired by position, and TimeStamp is the current time in seconds from
     * TimeUtil. Route code 2 matches no date branch; GetHttp recognises the response by action
     * name and passes the names to showYsTaskPop.
     */
    public void SelectYuanShenActivity(){
        String uri = "share/" + "SelectYuanShenActivity";
        String[] keys = {"UserID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 2);
    }

    /**
     * Route code 0; GetHttp parses the response by action name.
     */
    public void SelectOrderIsOpen(){
        String uri = "share/" + "SelectOrderIsOpen";
        String[] keys = {"UserId", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 0);
    }

    /**
     * The game id is fixed to 107, times is sent as OrderType, and type decides which list the
     * response fills: 19 fills bigTime, 20 fills smallTime.
     */
    public void SelectOrderDate(String times,int type){
        String uri = "share/" + "SelectOrderDate";
        String[] keys = {"UserId", "GameID", "OrderType", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("107");
        values.add(times);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, type);
    }

    /**
     * 44 is sent as OrderType and also used as route code, so GetHttp writes the response into
     * tv_d5rg1 and tv_d5rg2.
     */
    public void SelectOrderDate_d5rg(){
        String uri = "share/" + "SelectOrderDate";
        String[] keys = {"UserId", "GameID", "OrderType", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("126");
        values.add("44");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, keys, values, 44);
    }

   /**
    * Posts user, app, version, channel, token and timestamp; the answer only decides whether im_bt
    * is shown.
    */
   public void  SuperDiscount(){
        String[]keys={"UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
       List<String> values = new ArrayList<>();
       values.add(Util.getUserId() + "");
       values.add(Constants.APPID);
       values.add(Util.getVersionName(MyApplication.getContext()));
       values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
       values.add(Util.getUserToken());
       values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
       postHttp("revision/SuperDiscount", keys, values,2);
    }

   /**
    * Runs the request on the io scheduler and delivers on the main thread; both error and
    * completion dismiss the loading indicator.
    */
   private  void postHttp(String uri,String[] keys,List<String> values,int type){
       Observable.getInstance().PostJsonHttp(uri,keys,values).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                        if (value != null && !TextUtils.isEmpty(value)) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                if(jsonObject.getInt("ReturnCode")==1){
                                   if(jsonObject.getJSONArray("Result").length()>0){
                                       im_bt.setVisibility(View.VISIBLE);
                                   }else {
                                       return;
                                   }
                                }else {
                                    return;
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
   }

    /**
     * Runs on the io scheduler and delivers on the main thread. Responses are dispatched by action
     * name and, for SelectOrderDate, by typeListTime; empty bodies are ignored, and both error and
     * completion dismiss the loading indicator.
     */
    private void GetHttp(String action, String[] strings, List<String> list, int typeListTime) {
        Observable.getInstance()
                .GetHttp(action, strings, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("托管国标:" + s);
                            if (action.equals("share/SelectOrderIsOpen")) {
                                NewTypeIsOpenBean objectEntity1 = GsonTools.changeGsonToBean(s, NewTypeIsOpenBean.class);
                                if (objectEntity1.getReturnCode() == 1) {

                                }
                            } else if (action.contains("SelectYuanShenActivity")) {
                                YsAcEntity objectEntity1 = GsonTools.changeGsonToBean(s, YsAcEntity.class);
                                if (objectEntity1.getReturnCode() == 1) {
                                    if (objectEntity1.getResult() != null && objectEntity1.getResult().size() > 0) {
                                        // ysAcList is rebuilt only for a successful non-empty
                                        // result; otherwise the previous list, null before the
                                        // first success, goes to showYsTaskPop.
                                        ysAcList = new ArrayList<>();
                                        for (YsAcEntity.ResultDTO resultDTO : objectEntity1.getResult()) {
                                            ysAcList.add(resultDTO.getName());
                                        }
                                    }
                                }
                                showYsTaskPop(ysAcList);
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==19){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    // Each successful response replaces the whole list rather than
                                    // adding to it.
                                    bigTime.clear();
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        bigTime.add(TimeUtil.cmTimeFormats(result.get(i).getEndDate()));
                                    }
                                }
                                LogUtil.e("托管国标时间:"+bigTime.toString());
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==20){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    smallTime.clear();
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        smallTime.add(TimeUtil.cmTimeFormats(result.get(i).getEndDate()));
                                    }
                                    LogUtil.e("托管国标时间2:"+smallTime.toString());
                                }
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==44){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        // Only the first two EndDate values are shown; further
                                        // entries are skipped.
                                        if (i==0){
                                            tv_d5rg1.setText("" + result.get(i).getEndDate());
                                        }else if (i==1){
                                            tv_d5rg2.setText("" + result.get(i).getEndDate());
                                        }
                                    }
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
                        Util.dismissLoading();
                    }
                });
    }

    public void settwotypename(String type){
        two_type_name.setText(type);
    }

    public void setjstextcm(String type){
        js_text_cm.setText(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Unregistering here pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter receives the snapshot to cache; after a cleanCache event nothing is saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!cleanCache) {
            acNewPresenters.destroy(createCacheMode());
        }
    }

    //创建要保存的实体类
    public SelectCacheModel createCacheMode() {
        // Snapshot of the committed fields, the visible texts and the task toggles. setTag(0)
        // changes the live areaEntity object, not a copy.
        SelectCacheModel selectCacheModel = new SelectCacheModel();
        selectCacheModel.setZlData(zlData);
        selectCacheModel.setCpmess(cpmess);
        if (areaEntity != null) {
            areaEntity.setTag(0);
        }
        selectCacheModel.setAreaEntity(areaEntity);
        selectCacheModel.setGameId(gameId);
        selectCacheModel.setGameName(gameName);
        selectCacheModel.setGameTypeName(gameTypeName);
        selectCacheModel.setOrderTypeName(orderTypeName);
        selectCacheModel.setDuancang(acNewPresenters.duancang);
        selectCacheModel.setPwtypestr(two_type_name.getText().toString().trim());
        selectCacheModel.setRwstr(rw_text_cm.getText().toString().trim());
        selectCacheModel.setJsstr(js_text_cm.getText().toString().trim());
        selectCacheModel.setGamestr(game_title.getText().toString().trim());
        //任务选择
        selectCacheModel.setCheckTask1(checkTask1);
        selectCacheModel.setCheckTask2(checkTask2);
        selectCacheModel.setCheckTask(checkTask);
        //活动选择
        selectCacheModel.setCheckActivity1(checkActivity1);
        selectCacheModel.setCheckActivity2(checkActivity2);
        selectCacheModel.setOrderType(acNewPresenters.orderType);

        return selectCacheModel;
    }

    /**
     * Asks for the discount state of game id 107; the answer arrives through newResultListener and
     * handleSuperDiscountById.
     */
    public void http_SuperDiscountById() {
        NewObservable.getInstance().PostHttp_Other(newResultListener, compositeDisposable,
                HttpMapUtils.getInstance().SuperDiscountById(107), ObsResultBean.build().setAction("revision/SuperDiscountById"));
    }

    /**
     * The badge is shown only when ReturnCode is 1 and Result equals the text true.
     */
    private void handleSuperDiscountById(ObsResultBean bean) {
        BasicsBean1 basicsbean = GsonTools.changeGsonToBean(bean.getResult(), BasicsBean1.class);
        if (basicsbean.getReturnCode() == 1 && Objects.equals("true",basicsbean.getResult())) {
            img_wz_cjbt.setVisibility(View.VISIBLE);
        }else {
            img_wz_cjbt.setVisibility(View.GONE);
        }
    }

    public void http_PubIndexGetGame() {
    }

    private void handlePubIndexGame(ObsResultBean bean) {
    }

    /**
     * Pending zone list of cgameId, read by the presenter.
     */
    public List<GameZoneServerListBean.ZoneListBean> getcAreaZoneList() {
        return cAreaZoneList;
    }

    /**
     * Entry point for the delta-style dialogs: resets composed state, commits game, area and type
     * from the request, writes the title, lets the per-game init fill the fields, then calls
     * clickNextText at once, so a valid choice opens the publish screen without tapping next.
     * requstModel.areaEntity must be non-null.
     */
    public void setTruDeltaSelectRequstMode(TruDeltaSelectRequstMode requstModel) {
        Log.e("warit","time1:"+System.currentTimeMillis());
        initrqust();


        areaEntity = requstModel.areaEntity;//区服信息
        gameId = requstModel.gameId;//游戏id
        gameName = requstModel.gameName;//游戏名称
        gameTypeName = requstModel.gameTypeName;//委托类型

        linear_layout1.setVisibility(View.GONE);
        cardview.setVisibility(View.VISIBLE);
        Log.e("warit","time2:"+System.currentTimeMillis());
        LogUtil.e("gameName="+gameName+"\t"+areaEntity.getServerName()+"\t"+areaEntity.getValue()+"\t"+gameTypeName);
        // For 哈夫币, 其他任务 and 大金 the request's orderTypeName goes in parentheses, e.g. 大金(护航);
        // filterRqust later looks for (护航), 撞车 and 直播猛攻 in this title.
        if (requstModel.gameTypeName.equals("哈夫币") || requstModel.gameTypeName.equals("其他任务") || requstModel.gameTypeName.equals("大金")){
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName+"("+requstModel.orderTypeName+")");
        }else if (requstModel.gameTypeName.equals("大国标")||requstModel.gameTypeName.equals("小国标")){
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " 标类 " + gameTypeName);
        }else {
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName);
        }
        // Game 394 calls modifyView inside sjzInitData after normalising the type name; 274 and
        // 124 turn 护航(陪) into 护航 here first because modifyView only has branches for 护航.
        if (Objects.equals("394", gameId)) {
            sjzInitData(requstModel);
        } else if (Objects.equals("107", gameId)) {
            modifyView();
            wzInitData(requstModel);
        } else if (Objects.equals("274", gameId)) {
            if(gameTypeName.equals("护航(陪)")){
                gameTypeName="护航";
            }
            modifyView();
            awtwInitData(requstModel);
        } else if (Objects.equals("124", gameId)) {
            if(gameTypeName.equals("护航(陪)")){
                gameTypeName="护航";
            }
            modifyView();
            hpjyInitData(requstModel);
        } else if (Objects.equals("442", gameId)) {
            modifyView();
            lzwlInitData(requstModel);
        }   else if (Objects.equals("470", gameId)) {
            modifyView();
            lkwgInitData(requstModel);
        } else if (Objects.equals("424", gameId)) {
            modifyView();
            wzsjInitData(requstModel);
        }
        setrwTextSize();
        clickNextText();
        Log.e("warit","time2:"+System.currentTimeMillis());
    }

    /**
     * The 护航 check reads the normalised field because the request may still say 护航(陪).
     */
    private void awtwInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("柯恩币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (requstModel.gameTypeName.equals("段位") || requstModel.gameTypeName.equals("等级") || requstModel.gameTypeName.equals("赛季手册") || requstModel.gameTypeName.equals("大金")) {
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("护航")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }

    private void lzwlInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("猎场模式") || requstModel.gameTypeName.equals("塔防模式") ||"等级代练".equals(gameTypeName) ||"账号托管".equals(gameTypeName) ||"武器/插件/秘藏".equals(gameTypeName) ||"段位模式".equals(gameTypeName)) {
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    private void lkwgInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("等级") || requstModel.gameTypeName.equals("精灵球") || requstModel.gameTypeName.equals("材料")|| requstModel.gameTypeName.equals("日常") || requstModel.gameTypeName.equals("宠物")) {
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    private void wzsjInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("日常委托") || requstModel.gameTypeName.equals("元流等级")) {
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (requstModel.gameTypeName.equals("稷下探索")) {
            rw_text_cm.setText(requstModel.rightvalue);
            if (TextUtils.isEmpty(requstModel.leftvalue2)){
                js_text_cm.setText("无");
            }else {
                js_text_cm.setText(requstModel.leftvalue2);
            }
        }
    }

    /**
     * attachMap values are turned into text with + "", so a missing key becomes the text null in
     * the presenter's inscription fields.
     */
    private void wzInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("5V5排位赛") || requstModel.gameTypeName.equals("巅峰赛")) {
            acNewPresenters.inscriptionHeroes = requstModel.attachMap.get("inscriptionHeroes") + "";
            acNewPresenters.inscriptionNum = requstModel.attachMap.get("inscriptionNum") + "";
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (Objects.equals(requstModel.gameTypeName,"巅峰赛")) {
        }else if (Objects.equals(requstModel.gameTypeName,"荣耀战力")){
            acNewPresenters.inscriptionHeroes=requstModel.attachMap.get("inscriptionHeroes") + "";
            acNewPresenters.inscriptionNum=requstModel.attachMap.get("inscriptionNum") + "";
            acNewPresenters.zldfsfens=requstModel.attachMap.get("zldfsfens")+"";
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }  else if (Objects.equals(requstModel.gameTypeName,"大国标") || Objects.equals(requstModel.gameTypeName,"小国标") || Objects.equals(requstModel.gameTypeName,"省标") || Objects.equals(requstModel.gameTypeName,"市标")|| Objects.equals(requstModel.gameTypeName,"万战订单")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (Objects.equals(requstModel.gameTypeName,"魔方")){
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    /**
     * 其他任务 and 道具/称号 are replaced by the request's orderTypeName before modifyView, which branches
     * on the concrete type. For 护航 with left value 趣味单 the task text is left as it was.
     */
    public void sjzInitData(TruDeltaSelectRequstMode requstModel) {
        if (gameTypeName.equals("护航(陪)")) {
            gameTypeName = "护航";
        }
        if(gameTypeName.equals("其他任务")||gameTypeName.equals("道具/称号")){
            gameTypeName=requstModel.orderTypeName;
        }
        modifyView();
        if (requstModel.gameTypeName.equals("哈夫币") || requstModel.gameTypeName.equals("撞车哈夫币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("赛季3X3") || gameTypeName.equals("烽火/战场")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("烽火行动") || gameTypeName.equals("代肝/撞车")
        || gameTypeName.equals("撞车道具")
        || gameTypeName.equals("道具/称号")
        || gameTypeName.equals("海洋之泪")
        || gameTypeName.equals("非洲之心")
        || gameTypeName.equals("天才少年")
        || gameTypeName.equals("部门任务")
        || gameTypeName.equals("活动道具")) {
            rw_text_cm.setText(requstModel.leftvalue);
        } else if (gameTypeName.equals("护航")) {
            if(!Objects.equals(requstModel.leftvalue,"趣味单")) {
                rw_text_cm.setText(requstModel.rightvalue);
            }
            two_type_name.setText(requstModel.leftvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }

    /**
     * 排位赛 is checked on the request, 护航 on the field that setTruDeltaSelectRequstMode normalised.
     */
    private void hpjyInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("排位赛")) {
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (requstModel.gameTypeName.equals("地铁币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("护航")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }

    /**
     * 转换为String，去掉最后多加的+号
     */
    String getStrtaskList(List<String> taskList) {
        // Joins with +: [a, b] gives a+b, one entry gives itself, and a null or empty list gives
        // an empty text.
        String s = "";
        if (taskList == null) {
            return "";
        }
        for (int j = 0; j < taskList.size(); j++) {
            s += taskList.get(j) + "+";
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
