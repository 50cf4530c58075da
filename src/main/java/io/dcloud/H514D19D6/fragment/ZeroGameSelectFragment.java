/*
 * Lets a signed-in user pick a game, a server zone and a task, then checks that the user's token
 * balance covers a recommended price before opening ZeroPublishAc. Choices are first held in
 * candidate fields (cgameId, cgameName, careaEntity, cAreaZoneList, currentDuanTierList_c) and are
 * copied into the committed fields by setgamename or setOptionsValues. Public setters such as
 * selectzl, setleftviewData and setjstextcm fill the on-screen fields. Tapping next_text runs
 * filterRqust, clickNextText, minimumPrice, recommendPrice, GetHttp, userInfoList and jumpNext in
 * that order, each step passing its results on through fields. onPause saves a snapshot of the
 * selection through the presenter.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.noober.background.drawable.DrawableCreator;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.presenters.ZeroGameSelectPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGamesAreaAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGameSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel2;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroPublishAc;
import io.dcloud.H514D19D6.entity.GameTierBean;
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

@ContentView(R.layout.fragment_zero_game)
public class ZeroGameSelectFragment extends BaseFragment {
    /**
     * Created in initView. Nearly every flow dereferences it, so initArea, modifyView and the
     * click handlers all depend on initView having run first. Its public orderType field (1 or 2)
     * picks between the branches marked 代练 and 陪练 in taskLayoutClick.
     */
    private ZeroGameSelectPresenters acNewPresenters;
    /**
     * When true, onPause skips handing the selection snapshot to the presenter.
     */
    private boolean cleanCache;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @ViewInject(R.id.game_layout)
    LinearLayout game_layout;
    @ViewInject(R.id.game_title)
    TextView game_title;
    @ViewInject(R.id.game2_title)
    TextView game2_title;
    @ViewInject(R.id.rw_title)
    TextView rw_title;
    /**
     * Check icons, rows and labels for the seven selectable task tags. changeHyTask and chechTask
     * draw them from the checkTask1, checkTask2, checkTask, checkActivity1 and checkActivity2
     * flags.
     */
    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;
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
    @ViewInject(R.id.rl_activity1)
    RelativeLayout rl_activity1;
    @ViewInject(R.id.rl_activity2)
    RelativeLayout rl_activity2;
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
    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;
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
    /**
     * Optional second-choice row (type, hero or ranking type). modifyView shows or hides it per
     * game, and setOptionsValues reads its visibility to decide which picker opens first.
     */
    @ViewInject(R.id.two_type)
    LinearLayout two_type;
    @ViewInject(R.id.two_type_title)
    TextView two_type_title;
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    @ViewInject(R.id.linear_layout1)
    LinearLayout linear_layout1;
    @ViewInject(R.id.two_line)
    LinearLayout two_line;
    @ViewInject(R.id.layout_4)
    LinearLayout layout_4;
    @ViewInject(R.id.view1)
    View view1;
    /**
     * rw_text_cm and rw_text_cm2 always hold the same task text. setrwTextSize shows only one of
     * them, depending on the text length.
     */
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    /**
     * Shows the balance-shortfall message written by userInfoList. clickNextText hides it at the
     * start of every attempt.
     */
    @ViewInject(R.id.tv_comm)
    TextView tvComm;
    @ViewInject(R.id.layout_1)
    LinearLayout layout_1;
    @ViewInject(R.id.cardview)
    CardView cardview;
    /**
     * Hint texts for the task and role fields. filterRqust also treats a field whose text equals
     * CHOICE_STR or JS_CHOICE_STR as unfilled.
     */
    private static final String INPUT_STR = "请输入订单任务";
    private static final String CHOICE_STR = "请选择订单任务";
    private static final String JS_INPUT_STR2 = "请输入角色信息";
    private static final String JS_CHOICE_STR = "请选择角色信息";
    /**
     * Committed selection. These fields drive modifyView, taskLayoutClick, filterRqust and the
     * cache snapshot.
     */
    private String gameId = "";
    private String gameName = "";
    private String gameTypeName = "";
    private String orderTypeName = "";

    /**
     * Candidate game. It is set as soon as a game is tapped and is copied into gameId and gameName
     * only when a picker result reaches setOptionsValues. setgamename writes both pairs at once.
     */
    private String cgameId = "";
    private String cgameName = "";

    /**
     * Order-type names from acNewPresenters.getLlwraplayout. The picker index option1 in
     * setOptionsValues indexes into this list, so it must be a valid position in it.
     */
    private List<String> warpStrList = new ArrayList<>();
    /**
     * rankingType, fixedTitle and editTitle are the middle pieces of the "&"-joined top string
     * built in clickNextText. filterRqust or changeHyTask fill them.
     */
    private String rankingType = "";
    private String fixedTitle = "";
    private String editTitle = "";
    /**
     * Backend level code from getLevlType, passed to ZeroPublishAc as LevelType.
     */
    private int levelType;
    /**
     * Index of the last order type picked in the checkGame case of setOptionsValues.
     */
    private int daiType = 0;
    private static final String TYPE_CHOICE_STR1 = "请选择类型";
    private static final String TYPE_CHOICE_STR2 = "请选择英雄";
    private static final String PEI_CHOICE_STR = "请选择陪练任务";
    private static final String DAI_TIT_STR = "订单任务";
    private static final String PEI_TIT_STR = "陪练任务";
    /**
     * Extra detail shown in parentheses after the task range. selectzl stores it, and filterRqust
     * puts it into editTitle or requstMoney for several games.
     */
    private String cpmess = "";
    private String ranking_type;
    private AreaEntity areaEntity;//当前区服
    /**
     * Copied into areaEntity only in setOptionsValues, so a zone picked in the popup has no effect
     * until an order type or mode is chosen.
     */
    private AreaEntity careaEntity;//选中的区服
    public static final String DASTR = "";
    /**
     * Task range text such as "A--B", stored without the cpmess suffix, so it can be reused as
     * fixedTitle.
     */
    private String zlData = "";
    OptionsPickerView orderTypePickerView;//订单类型选择器
    /**
     * Committed zone list, sent to ZeroPublishAc as an ArrayList. cAreaZoneList is its candidate
     * counterpart, filled by getWheelDatas.
     */
    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;
    private ReleaseScreenPopup areaReleaseScreenPopup;
    private TruGamesAreaAdapter adapter;
    private TruGameSelectDialog truGameSelectDialog;
    /**
     * Private copy made in initComplete. It backs the grid adapter, the game dialog and the zone
     * lookup in getWheelDatas.
     */
    private ArrayList<GameZoneServerListBean> gameZoneServerList;
    /**
     * Fields 0 and 3 of top, extracted by minimumPrice and sent as ZoneServerID and LevelingType
     * in the price request.
     */
    private String gradeRune;
    private String zoneServerID;
    private String top;
    /**
     * Token balance parsed from the user-info response and passed to ZeroPublishAc as money2.
     */
    private int integralNumber2;
    NewRecommendPrice recommendPrice;
    /**
     * Sent as Title in the price request and passed to ZeroPublishAc. filterRqust sets it and
     * clickNextText adjusts it.
     */
    String requstMoney = "";
    /**
     * Task tag state. checkTask1, checkTask2 and the two activity flags toggle independently,
     * while checkTask is a single choice among 3, 4 and 5, or -1 when none is chosen.
     */
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Registers this fragment on EventBus (undone in onDestroy), starts the system-parameter
     * request, creates the presenter and loads the cached tier lists. If the cached JSON fails to
     * parse, the exception is only printed and currentBeanList is left as it was.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        // The request is asynchronous, so value may still be null when the user first taps next.
        // clickNextText re-requests it in that case.
        GetSysParam();
        acNewPresenters = new ZeroGameSelectPresenters(this);
        //获取缓存
        String getlocalData = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            currentBeanList = GsonTools.fromJsonArray(getlocalData, GameTierBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
     * Must run after initView, because initArea uses acNewPresenters and the injected
     * RecyclerView.
     */
    public void initComplete(List<GameZoneServerListBean> gameZoneServerList) {
        this.gameZoneServerList = new ArrayList<>(gameZoneServerList);
        initArea();
    }

    public void initArea() {
        // A tap on the hot entry opens the full game dialog. Any other tap records the game as the
        // candidate and starts selectgame.
        adapter = new TruGamesAreaAdapter(gameZoneServerList,
                true, new TruGamesAreaAdapter.MyClickListener<GameZoneServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean value, int option, boolean hot) {
                if (hot) {
                    //                  点击后打开的框
                    msorder();
                } else {
                    cgameId = value.getGameID() + "";
                    cgameName = value.getGameName();
                    selectgame();
                }
            }
        });
        // Four-column grid of games.
        game_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(adapter);
        //缓存数据
        acNewPresenters.initCache();
        if (acNewPresenters.getTruTag() == 1) {
            taskLayoutClick();
        }
    }

    private List<GameTierBean> currentBeanList;
    private List<GameTierBean.TierListBean> currentDuanTierList;
    private List<GameTierBean.TierListBean> currentDuanTierList_c;

    //获取段位数据
    private void getWheelDatas() {
        List<GameTierBean> gameTierBeanList = currentBeanList;
        for (GameTierBean bean : gameTierBeanList) {
            String valueOf = String.valueOf(bean.getGameID());
            // For game "156" the tier list comes from bean 1560 when the type is 排位赛, or from bean
            // 1561 when it is 峡谷之巅. A bean whose id is 156 itself is never used (see the next
            // check).
            if (cgameId.equals("156") && ((gameTypeName.equals("排位赛") && valueOf.equals("1560")) || (gameTypeName.equals("峡谷之巅") && valueOf.equals("1561")))) {
                currentDuanTierList_c = bean.getTierList();
                break;
            }
            if (cgameId.equals(valueOf) && !cgameId.equals("156")) {
                currentDuanTierList_c = bean.getTierList();
                // For game "107" the tier name "最强王者" is rewritten to "王者" in the list returned by
                // getTierList. The rename is done again on every call.
                if (cgameId.equals("107")) {
                    for (GameTierBean.TierListBean bean1 : currentDuanTierList_c) {
                        if (bean1.getTierName().equals("最强王者")) {
                            bean1.setTierName("王者");
                        }
                    }
                }

                break;
            }
        }
        List<GameZoneServerListBean> value = gameZoneServerList;
        //缓存区服数据
        for (GameZoneServerListBean bean : value) {
            String valueOf = String.valueOf(bean.getGameID());
            if (cgameId.equals(valueOf)) {
                cAreaZoneList = bean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean bean1 : cAreaZoneList) {
                    for (int i = 0; i < bean1.getServerList().size(); i++) {
                        if ("默认服".equals(bean1.getServerList().get(i).getServerName())) {
                            bean1.getServerList().add(0, bean1.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns without doing anything until getWheelDatas has found a zone list for the candidate
     * game. The popup is created once and reused, and each call reloads its data for cgameId.
     */
    public void showareaRelease() {
        if (cAreaZoneList == null) {
            return;
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_59");
        if (areaReleaseScreenPopup == null) {
            areaReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        areaReleaseScreenPopup.setAreaScreenData(cgameId, cgameName,
                cAreaZoneList, 0, 0, 0, "");
        areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity value, String ServerID, int GameID, int curr_value, int isSignGame) {

                // ServerID is expected in the form "X/Y". It becomes serverName X and value Y. A
                // string without "/" shows a toast and leaves careaEntity unchanged.
                String[] split = ServerID.split("/");
                if (split.length > 1) {
                    value.setValue(split[1]);
                    value.setServerName(split[0]);
                } else {
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                //把暂存在这里的数值取出来。给备选的区服赋值
                careaEntity = value;
                warpStrList = acNewPresenters.getLlwraplayout(cgameId);
                // The case strings "checkGame" and "duan/cang" used here are the two cases handled
                // by setOptionsValues.
                if (acNewPresenters.orderType == 1) {
                    acNewPresenters.initOptionPicker(orderTypePickerView, warpStrList, null, null, 0, -1, "checkGame", "选择代练类型", cgameId);
                } else {
                    acNewPresenters.showduancang(cgameId, "duan/cang");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_75");
            }
        });
        areaReleaseScreenPopup.show(getChildFragmentManager(), "");
    }

    /**
     * A new dialog is created on every call. Its result goes to mygamedialogclick.
     */
    public void msorder() {
        truGameSelectDialog = TruGameSelectDialog.create(gameZoneServerList, true, 1)
                .setmChooseListener(mygamedialogclick);
        truGameSelectDialog.myshow(getChildFragmentManager());
    }

    /**
     * A non-null model makes the chosen game the candidate, as a grid tap does. A null model means
     * the dialog's other action: it opens the login page for a logged-out user (user id 0), or
     * otherwise opens SugPriceActivity with the "ReleaseEv_TYPE" preference, which defaults to 1.
     */
    TruGameSelectDialog.ChooseClickListener mygamedialogclick = new TruGameSelectDialog.ChooseClickListener() {
        @Override
        public void click(int option, GameZoneServerListBean model) {
            if (null != model) {
                cgameId = model.getGameID() + "";
                cgameName = model.getGameName();
                selectgame();
            } else {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).
                            putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Release_immediately_click");
                    int type = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                    Intent intent = new Intent(getActivity(), SugPriceActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * getWheelDatas runs first so that the candidate tier and zone lists are ready before the
     * presenter shows the order-type choice.
     */
    private void selectgame() {
        getWheelDatas();
        acNewPresenters.showordertype(cgameId, "ordertype");
    }

    /**
     * Commits a game selection in one step by setting gameId and cgameId together. gameTypeName is
     * assigned before getWheelDatas because the tier lookup for game "156" depends on it.
     * getCurrentDuanTierListList then replaces the tier list for game "100". Afterwards EventBus
     * receives an untagged "完成游戏选择" post and a post tagged "HideGameChose".
     */
    public void setgamename(String gameId, String gameName, String gameTypeName, String gametitle,
                            AreaEntity areaEntity, String orderTypeName) {
        this.gameId = gameId;
        this.cgameId = gameId;
        this.gameName = gameName;
        this.gameTypeName = gameTypeName;
        this.orderTypeName = orderTypeName;
        this.areaEntity = areaEntity;
        game_title.setText(gametitle + "");
        getWheelDatas();
        currentDuanTierList = currentDuanTierList_c;
        areaZoneList = cAreaZoneList;
        linear_layout1.setVisibility(View.GONE);
        cardview.setVisibility(View.VISIBLE);
        //处理当前游戏的段位列表
        getCurrentDuanTierListList(currentBeanList);
        modifyView();
        EventBus.getDefault().post("完成游戏选择");
        EventBus.getDefault().post("", "HideGameChose");

        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
    }

    /**
     * Commits the candidate game, zone and zone list after a picker choice. Both cases start with
     * initrqust, which blanks gameTypeName, orderTypeName and the title pieces, so any earlier
     * task text is dropped. careaEntity must already be set by the zone popup, because areaEntity
     * is dereferenced for the title.
     */
    public void setOptionsValues(int option1, final int option2, String caseChoice) {
        switch (caseChoice) {
            case "checkGame": {
                initrqust();
                this.areaEntity = careaEntity;
                this.gameId = cgameId;
                this.gameName = cgameName;
                this.areaZoneList = cAreaZoneList;
                this.daiType = option1;
                // initrqust has just set gameTypeName to "", so for game "156" this branch runs
                // whenever the picked name is non-empty. It re-resolves the tier list with the new
                // type before the copy below.
                if (gameId.equals("156") && !gameTypeName.equals(warpStrList.get(option1))) {
                    gameTypeName = warpStrList.get(option1);
                    //处理当前游戏的段位列表
                    getWheelDatas();
                }
                gameTypeName = warpStrList.get(option1);
                currentDuanTierList = currentDuanTierList_c;
                getCurrentDuanTierListList(currentBeanList);

                linear_layout1.setVisibility(View.GONE);
                cardview.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("", "HideGameChose");
                LogUtil.e("gameName=" + gameName + "\t" + areaEntity.getServerName() + "\t" + areaEntity.getValue() + "\t" + gameTypeName);
                // Example: game "G", server "S", value "V" and type "排位赛" give the title "G  S · V
                // 排位赛".
                game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName);
                modifyView();
                // modifyView has just decided whether the type row is shown. When it is, the type
                // picker opens first, and setleftviewData then chains into the task picker.
                if (two_type.getVisibility() == View.VISIBLE) {
                    leftlineaClick();
                } else {
                    taskLayoutClick();
                }
                EventBus.getDefault().post("完成游戏选择");
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
            }
            break;
            case "duan/cang": {
                initrqust();
                this.areaEntity = careaEntity;
                this.gameId = cgameId;
                this.gameName = cgameName;
                this.areaZoneList = cAreaZoneList;
                // option1 0 gives "场次" for game "100" and "段位" for every other game. Any other
                // index gives "定位赛" or "场次". gameTypeName stays "" in this case, so getLevlType
                // later returns 14.
                if (gameId.equals("100")) {
                    orderTypeName = option1 == 0 ? "场次" : "定位赛";
                } else {
                    orderTypeName = option1 == 0 ? "段位" : "场次";
                }
                LogUtil.e("托管缓存4:" + orderTypeName);
                currentDuanTierList = currentDuanTierList_c;
                game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " 陪练" + orderTypeName);
                cardview.setVisibility(View.VISIBLE);
                linear_layout1.setVisibility(View.GONE);
                modifyView();
                if (gameId.equals("100")) {
                    acNewPresenters.setleftview(gameId);
                } else {
                    taskLayoutClick();
                }
            }
            break;
        }
    }

    /**
     * Resets the form and then sets visibility and hints per gameId. A game id not listed keeps
     * the defaults set in the first lines: role row visible, layout_4 shown, layout_1 hidden, and
     * two_type left as it was.
     */
    private void modifyView() {
        js_text.setVisibility(View.VISIBLE);
        js_line_layout.setVisibility(View.VISIBLE);
        layout_1.setVisibility(View.GONE);
        layout_4.setVisibility(View.VISIBLE);
        js_text_cm.setText("");
        rw_text_cm.setText("");
        // Called after clearing rw_text_cm, so the short field is shown again.
        setrwTextSize();
        two_type_name.setText("");
        rw_title.setText(acNewPresenters.orderType == 1 ? DAI_TIT_STR : PEI_TIT_STR);
        // For game "110", only "排位赛" uses the task and role rows. Any other type swaps layout_4
        // for layout_1.
        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                rw_text_cm.setHint(CHOICE_STR);
                rw_text_cm2.setHint(CHOICE_STR);
                js_text_cm.setHint(JS_INPUT_STR2);
            } else {
                layout_1.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
            }
        } else if ("156".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
        } else if ("239".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);

            // Within game "239", "宝典" re-shows the role row and switches the task hint to typed
            // input.
            if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            }
        } else if ("107".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            // Order type 2 has no role row for game "107". Order type 1 picks hints by
            // gameTypeName, and any type other than "排位赛" or "巅峰赛" adds the hero-name row.
            if (acNewPresenters.orderType == 2) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
                rw_text_cm.setHint(PEI_CHOICE_STR);
                rw_text_cm2.setHint(PEI_CHOICE_STR);
            } else {
                if ("排位赛".equals(gameTypeName)) {
                    rw_text_cm.setHint(CHOICE_STR);
                    rw_text_cm2.setHint(CHOICE_STR);
                    js_text_cm.setHint(JS_INPUT_STR2);
                } else if ("巅峰赛".equals(gameTypeName)) {
                    rw_text_cm.setHint(INPUT_STR);
                    rw_text_cm2.setHint(INPUT_STR);
                    js_text_cm.setHint(JS_INPUT_STR2);
                } else {
                    two_type_title.setText("英雄名称");
                    two_type.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    two_type_name.setHint(TYPE_CHOICE_STR2);
                    rw_text_cm.setHint(INPUT_STR);
                    rw_text_cm2.setHint(INPUT_STR);
                    js_text_cm.setHint(JS_INPUT_STR2);
                }
            }
        } else if ("100".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");

            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            rw_text_cm2.setHint(acNewPresenters.orderType == 1 ? "请选择订单任务" : "请选择陪练任务");
            js_text_cm.setHint("请选择角色信息");
            // "代币" and "宝典" hide the ranking-type row again and show the role row.
            if ("代币".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            } else if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            }
            // Placed after the type branches so that order type 2 hides the role row whatever type
            // was chosen.
            if (acNewPresenters.orderType == 2) {
                js_text.setVisibility(View.GONE);
                js_line_layout.setVisibility(View.GONE);
            }
        } else if ("124".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
        } else if ("121".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
        } else if ("138".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
            if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            }
        } else if ("136".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
        } else if ("133".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
        } else if ("101".equals(gameId)) {
            two_type.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
        }
    }

    /**
     * xUtils routes clicks on the listed ids to this method.
     */
    @Event({R.id.game_title, R.id.game2_title, R.id.next_text, R.id.two_combat, R.id.js_text_cm, R.id.js_text
            , R.id.two_type, R.id.two_type_name, R.id.rw_text_cm2, R.id.rw_text_cm
            , R.id.rl_task1, R.id.rl_task2, R.id.rl_task3, R.id.rl_task4, R.id.rl_task5
            , R.id.rl_activity1, R.id.rl_activity2, 2131366891})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.game_title:
            case R.id.game2_title:
                msorder();
                break;
            case R.id.two_type:
            case R.id.two_type_name:
                leftlineaClick();
                break;
            case R.id.two_combat:
            case R.id.rw_text_cm2:
            case R.id.rw_text_cm:
                taskLayoutClick();
                break;
            case R.id.js_text_cm:
            case R.id.js_text:
                cliclroleInfo();
                break;
            case R.id.next_text:
                // Before moving on, the saved TgSelectCacheModel2 is compared with the current
                // choice. A different game id, or the same game with a different order type,
                // overwrites it through clearCache. Example: cached game "107" with type "1",
                // current game "107" with orderType 2, so the cache is cleared.
                String getlocalData = SPHelper.getFixedString(getActivity(), TgSelectCacheModel2.CACHNAME2, "");
                String orderType = acNewPresenters.orderType + "";
                if (!TextUtils.isEmpty(getlocalData)) {
                    TgSelectCacheModel2 cacheModel = GsonTools.changeGsonToBean(getlocalData, TgSelectCacheModel2.class);
                    if (!cacheModel.getGameId().equals(gameId)) {
                        clearCache();
                    } else if (cacheModel.getGameId().equals(gameId) && !cacheModel.getGameType().equals(orderType)) {
                        clearCache();
                    }
                }
                clickNextText();
                break;
            // Each task row toggles its tag through changeHyTask (types 1 to 7 in row order) and
            // logs its own analytics event.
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
        }
    }

    //类型，英雄，段位，订单任务选择
    private void taskLayoutClick() {
        // Game "110" with any type other than "排位赛" opens nothing here, because that form is the
        // tag grid.
        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hyrz");
            }
        } else if ("107".equals(gameId)) {
            //王者荣耀
            if (acNewPresenters.orderType == 1) {//代练
                if ("排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else if ("巅峰赛".equals(gameTypeName)) {
                    acNewPresenters.inputbranch(gameId, "wzry2");
                } else {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry3");
                }
            } else {//陪练
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
            }
        } else if ("239".equals(gameId)) {
            //金铲铲之战
            String type = null;
            // "定位赛" maps to "loljcc_d", "宝典" to "loljcc_bd", and any other type to "loljcc_p". The
            // "宝典" tag opens an edit dialog, and the other two open the game-mode option picker
            // with the current tier list.
            if ("定位赛".equals(gameTypeName)) {
                type = "loljcc_d";
            } else if ("宝典".equals(gameTypeName)) {
                type = "loljcc_bd";
            } else {
                type = "loljcc_p";
            }
            if ("loljcc_bd".equals(type)) {
                acNewPresenters.initTrurwEditDialog(type);
            } else {
                if (type.equals("loljcc_d")) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModejccDatas(),
                            currentDuanTierList, null, 0, -1, type, "游戏模式", cgameId);
                } else {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModejccDatas(),
                            currentDuanTierList, null, 0, -1, type, "游戏模式", cgameId);
                }
            }
        } else if ("156".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lolsy_p");
            } else if ("峡谷之巅".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lolsy_x");
            } else {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lolsy_d", "上赛季段位", cgameId);
            }
        } else if ("100".equals(gameId)) {
            //LOL
            if (acNewPresenters.orderType == 2) {//陪练
                if (orderTypeName.equals("定位赛")) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getLastjccWheeldatas(),
                            null, null, 0, -1, "lol_d", "上赛季段位", cgameId);
                } else {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol_p_d");
                }
            } else {
                if ("排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol1");
                } else if ("晋级赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol2");
                } else if ("代币".equals(gameTypeName)) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas(),
                            null, null, 0, -1, "lol4", "游戏模式", cgameId);
                } else if ("宝典".equals(gameTypeName)) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
                } else {
                    acNewPresenters.initOptionPicker(null, null,
                            acNewPresenters.getNewlastSeasonDatas(), null,
                            0, -1, "lol3", "上赛季段位", cgameId);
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
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null
                        , 0, -1, "lol5", "游戏模式", cgameId);
            } else {
                acNewPresenters.initOptionPicker(null, null,
                        acNewPresenters.getNewlastSeasonDatas(), null
                        , 0, -1, "ydzy2", "上赛季段位", cgameId);
            }
        } else if ("136".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ppkdc");
        } else if ("133".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "cfhx");
        } else if ("101".equals(gameId)) {
            // Game "101" uses the same popup but titled "当前等级".
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前等级", "mshjf");
        }
    }

    private void leftlineaClick() {
        acNewPresenters.setleftview(gameId);
    }

    /**
     * Writes the chosen type and then opens the task picker, so picking a type always leads
     * straight to picking a task.
     */
    public void setleftviewData(String two_type_name_str) {
        two_type_name.setText(two_type_name_str);
        taskLayoutClick();
    }

    /**
     * Builds top as four "&"-separated fields: zone server id, title, editTitle, and then
     * gameTypeName for order type 1 or orderTypeName otherwise. Example: game "124", zone "12",
     * rankingType "R", fixedTitle "a--b", editTitle "(c)" and type "排位赛" give "12&R a--b&(c)&排位赛",
     * which becomes "12&R a-b&(c)&排位赛" after the dash collapse below.
     */
    private void clickNextText() {

        tvComm.setVisibility(View.GONE);
        if (!filterRqust()) return;
        if (areaEntity == null) {
            ToastUtils.showShort("请选择完整信息");
            return;
        }
        String p = "";
        // The "陪练 " prefix is added for order type 2 on games "100" or "107" with orderTypeName
        // "段位", and for game "100" with "定位赛" under either order type.
        if ((acNewPresenters.orderType == 2 && (gameId.equals("100") || gameId.equals("107")) && orderTypeName.equals("段位")) ||
                (gameId.equals("100") && orderTypeName.equals("定位赛"))) {
            p = "陪练 ";
        }
        top = areaEntity.getZoneServerID() + "&" +
                (gameId.equals("100") || gameId.equals("124") || gameId.equals("133") ?
                        p + rankingType + " " + fixedTitle :
                        gameId.equals("107") ? p + fixedTitle : fixedTitle)
                + "&" + editTitle + "&" +
                //这个是算订单时候会用到的
                (acNewPresenters.orderType == 1 ? gameTypeName : orderTypeName);
        ranking_type = "";
        // Checks the visibility of the field itself, not of its row. Games "100", "124" and "133"
        // keep a trailing space.
        if (two_type_name.getVisibility() == View.VISIBLE) {
            if (gameId.equals("100") || gameId.equals("124") || gameId.equals("133")) {
                ranking_type = two_type_name.getText() + " ";
            } else {
                ranking_type = two_type_name.getText().toString();
            }
        }
        //后面调后台需要用到
        if (requstMoney != null) {
            requstMoney = requstMoney.trim();
            if (acNewPresenters.orderType == 2 && gameId.equals("100")) {
                requstMoney = rankingType + " " + requstMoney;
            }
            requstMoney = p + requstMoney.replace("--", "-");
        }
        top = top.replace("--", "-");
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ " + top);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ " + requstMoney);

        // The request is asynchronous. This same tap still goes on with value as it stands, so the
        // fresh result only helps a later tap.
        if (value == null) {
            GetSysParam();
        }
        levelType = getLevlType();
        MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Next");

        this.minimumPrice(top);
    }

    /**
     * key and val are parallel arrays, so the order of the val.add calls must match key. PriceType
     * is "1" for order type 2 and "0" otherwise. TimeStamp is the current time in seconds.
     */
    private void recommendPrice(String Title, String ZoneServerID, String LevelingType, int pricetype) {
        Util.showDialog(getActivity().getSupportFragmentManager());
        String[] key = {"Title", "ZoneServerID", "ShopID", "LevelingType", "PriceType", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Title);
        val.add(ZoneServerID);
        val.add("228547114051833856");
        val.add(LevelingType);
        val.add(pricetype == 2 ? "1" : "0");
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, "escrowBilling/GetTGRecommendPrice", key, val);
    }

    /**
     * Takes field 0 as zoneServerID and field 3 as gradeRune. Example: "12&R a-b&(c)&排位赛" gives
     * "12" and "排位赛". Java's split drops trailing empty strings, so when the last field is empty
     * the loop never reaches index 3 and gradeRune keeps its earlier value.
     */
    private void minimumPrice(String tops) {
        String[] split = tops.split("&");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                zoneServerID = split[0];
            } else if (i == 3) {
                gradeRune = split[3];
            }
        }
        this.recommendPrice(requstMoney, zoneServerID, gradeRune, acNewPresenters.orderType);
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. Only
     * ReturnCode 1 with a non-empty Result array leads on. Any other reply, or onError, just
     * closes the loading dialog and the user stays on this page.
     */
    public void GetHttp(int model, String url, String[] key, List<String> val) {
        Observable.getInstance().GetHttp(url, key, val)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        LogUtil.e("0元发单:" + value);
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            if (ReturnCode == 1) {
                                String Result = jsonObject.getString("Result");
                                List<NewRecommendPrice> newRecommendPrices = GsonTools.fromJsonArray(Result, NewRecommendPrice.class);
                                if (newRecommendPrices.size() > 0) {
                                    // Only the first entry of the returned list is used.
                                    recommendPrice = newRecommendPrices.get(0);
                                    String midprice = recommendPrice.getMidprice();
                                    String minprice2 = recommendPrice.getMinprice2();
                                    int recommenPrice = Integer.parseInt(midprice);
                                    // zeroPrice is midprice times the sys param "Value". Example:
                                    // midprice "30" and value "10" give 300. A decimal or missing
                                    // string makes parseInt throw; the catch below prints it and
                                    // shows a toast, and no page opens.
                                    zeroPrice = recommenPrice * Integer.parseInt(ZeroGameSelectFragment.this.value);
                                    // The balance check only starts once zeroPrice is known.
                                    userInfoList();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("数据异常请重试");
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
     * Compares the token balance with zeroPrice. Example: balance 500 and zeroPrice 300 leave 200
     * ≥ 0, so ZeroPublishAc opens. With a balance of 200, the shortfall message quoting 300 is
     * shown instead. An empty response changes nothing, and a failed call shows a toast.
     */
    private void userInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserInfoListBean bean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                    bean.getSumBal();
                    bean.getFreezeBal();
                    String integralNumberStr = bean.getIntegralNumber() + "";
                    integralNumber2 = Integer.parseInt(integralNumberStr);
                    int valueInt = Integer.parseInt(value);
                    int integralNumberInt = integralNumber2;
                    boolean isCommit = integralNumberInt - zeroPrice >= 0;
                    if (isCommit) {
                        tvComm.setVisibility(View.GONE);
                        jumpNext(top, levelType, ranking_type, integralNumber2, zeroPrice);
                        return;
                    } else {
                        tvComm.setVisibility(View.VISIBLE);
                        tvComm.setText("代币不足，该任务最低" + zeroPrice + "代币，请重新设置代练任务");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("数据异常请重试");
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
     * Passes the committed selection and the pricing results to ZeroPublishAc, with the zone list
     * copied into an ArrayList. CurrInfo carries the hero count only for game "107" with order
     * type 1 and a type other than "荣耀战力". Otherwise it is "".
     */
    private void jumpNext(String top, int levelType, String ranking_type, float money2, int zeroPrice) {
        Intent it = new Intent();
        it.setClass(getActivity(), ZeroPublishAc.class);
        it.putExtra("title", gameName + "/" + areaEntity.getServerName() + "/" + areaEntity.getValue());
        it.putExtra("requstMoney", requstMoney);
        it.putExtra("GameID", gameId);
        it.putExtra("list", new ArrayList<GameZoneServerListBean.ZoneListBean>(areaZoneList));
        it.putExtra("top", top);
        it.putExtra("LevelType", levelType);
        it.putExtra("ranking_type", ranking_type);
        it.putExtra("ordertype", acNewPresenters.orderType);
        it.putExtra("money2", money2);
        it.putExtra("value", value);
        it.putExtra("zeroPrice", zeroPrice);
        it.putExtra("CurrInfo", "107".equals(gameId) && !gameTypeName.equals("荣耀战力")
                && acNewPresenters.orderType != 2 ? "英雄数量" + acNewPresenters.getInscriptionHeroes() + "个" : "");
        startActivityForResult(it, 1001);
    }

    /**
     * "Value" field of system parameter "1140", kept as a string. It is null until the first
     * successful response, and the pricing code parses it as an int.
     */
    private String value;

    /**
     * Sets value only when the response is non-empty and has a non-null "Value". Parse errors are
     * printed, and request errors are ignored, leaving value unchanged.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1140")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("代币:" + s);
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(s);
                                //值
                                if (!object.isNull("Value")) {
                                    value = object.getString("Value");
                                }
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

    /**
     * Minimum token price for the task, computed in GetHttp and checked in userInfoList.
     */
    private int zeroPrice;

    /**
     * Returns false after a login redirect or a toast. On true, fixedTitle and requstMoney, and
     * for some games rankingType and editTitle, hold the pieces clickNextText joins. The login
     * check comes first so that no field is read for a logged-out user.
     */
    private boolean filterRqust() {
        if (Util.getUserId() == 0) {
            startActivity(new Intent(getActivity(), LoginActivity.class).
                    putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
            return false;
        }
        // Uses a plain if, so game "156" then reaches the else-if chain below, which matches none
        // of its branches. Example: type "峡谷之巅" with task "a--b" gives "峡谷之巅 a--b".
        if ("156".equals(gameId)) {//lol手游
            if ("".equals(rw_text_cm.getText().toString().trim()) || rw_text_cm.getText().toString().equals(CHOICE_STR)) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            LogUtil.e("gameTypeName:" + gameTypeName);
            fixedTitle = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
            requstMoney = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
        }
        if ("239".equals(gameId)) {// 金铲铲之战
            if ("".equals(rw_text_cm.getText().toString().trim()) || rw_text_cm.getText().toString().equals(CHOICE_STR)) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            if ("宝典".equals(gameTypeName)) {
                if ("".equals(js_text_cm.getText().toString().trim()) || js_text_cm.getText().toString().equals(JS_CHOICE_STR)) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
            }
            String js_text_cm2 = js_text_cm.getText().toString().trim();
            // Example: task "a--b" with role "r" gives "a--b r". An empty role adds nothing.
            fixedTitle = rw_text_cm.getText().toString().trim() + ("".equals(js_text_cm2) ? "" : " " + js_text_cm2);
            requstMoney = fixedTitle;
        } else if ("110".equals(gameId)) {//火影忍者
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(js_text_cm.getText().toString().trim()) || js_text_cm.getText().toString().equals(JS_CHOICE_STR)) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim()) || rw_text_cm.getText().toString().equals("请选择任务订单")) {
                    ToastUtils.showLong("请选择任务订单");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim() + " " + acNewPresenters.getHyrz();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else {
                // For the tag form, fixedTitle was already built by changeHyTask or chechTask.
                // Here the code only requires at least one tag and puts a fixed literal in front
                // for requstMoney.
                if (checkTask1 || checkTask2
                        || checkTask != -1 || checkActivity1 || checkActivity2) {
                    requstMoney = "火影忍者" + fixedTitle;
                } else {
                    ToastUtils.showLong("至少需要选择一项");
                    return false;
                }
            }
        } else if ("107".equals(gameId)) {//王者荣耀
            if (acNewPresenters.orderType == 2) {
                if ("".equals(rw_text_cm.getText().toString().trim()) || rw_text_cm.getText().toString().equals("请选择任务订单")) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else {
                // editTitle carries the inscription level for all three order-type-1 branches.
                editTitle = "铭文" + acNewPresenters.getInscriptionNum() + "级";
                if ("".equals(js_text_cm.getText().toString().trim()) && acNewPresenters.orderType != 2) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                if ("排位赛".equals(gameTypeName)) {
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
                } else {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }
                    // Adds the peak score only when the presenter holds one. Example: zlData
                    // "a--b", cpmess "c", no score, level N and hero "H" give fixedTitle "H战力a--b
                    // c" and requstMoney "战力a--b c 铭文N级".
                    String zldfsfens = "";
                    if (!TextUtils.isEmpty(acNewPresenters.zldfsfens)) {
                        zldfsfens = " 巅峰赛" + acNewPresenters.zldfsfens + "分";
                    }

                    requstMoney = "战力" + zlData + " " + cpmess + zldfsfens + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = two_type_name.getText() + "战力" + zlData + " " + cpmess + zldfsfens;
                }
            }
        } else if ("100".equals(gameId)) {//英雄联盟
            // Both the "代币" and "宝典" types build the title from presenter fields plus the role
            // text, and need no ranking type.
            if (("代币".equals(gameTypeName)) || ("宝典".equals(gameTypeName))) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                fixedTitle = gameTypeName + acNewPresenters.xmfyaoq + " " + js_text_cm.getText().toString() + " " + acNewPresenters.cugameType;
                requstMoney = fixedTitle;
                return true;
            } else {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择排位类型");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                rankingType = two_type_name.getText().toString();
                requstMoney = rw_text_cm.getText().toString().trim();
                if ("排位赛".equals(gameTypeName)) {
                    // An inscription number of "0" leaves editTitle empty. Any other value gives
                    // "(cpmess)".
                    editTitle = (("0".equals(acNewPresenters.getInscriptionNum())) ? "" : "(" + cpmess + ")");
                    fixedTitle = zlData;
                } else if ("巅峰赛".equals(gameTypeName)) {
                    fixedTitle = rw_text_cm.getText().toString().trim();
                } else {
                    fixedTitle = rw_text_cm.getText().toString().trim();
                }
            }
        } else if ("124".equals(gameId)) {
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            editTitle = (TextUtils.isEmpty(cpmess) ? "" : "(" + cpmess + ")");
            rankingType = two_type_name.getText().toString();
            fixedTitle = zlData;
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("121".equals(gameId)) {//QQ飞车手游
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("138".equals(gameId)) {//云顶之弈
            // The "宝典" type uses the same title format as game "100". Other types need a task but
            // not a ranking type.
            if ("宝典".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                fixedTitle = gameTypeName + acNewPresenters.xmfyaoq + " " + js_text_cm.getText().toString() + " " + acNewPresenters.cugameType;
                requstMoney = fixedTitle;
                return true;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            if ("排位赛".equals(gameTypeName)) {
                fixedTitle = requstMoney;
            } else {
                editTitle = cpmess;
                fixedTitle = zlData;
            }
        } else if ("136".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("133".equals(gameId)) {//穿越火线
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            editTitle = "(" + cpmess + ")";
            fixedTitle = zlData;
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("101".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        }
        // A gameId not matched above passes after the login check and keeps whatever title pieces
        // it already had.
        return true;
    }

    //角色信息
    private void cliclroleInfo() {
        acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString());
    }

    public void setCliclroleInfo(String str, String str2) {
        js_text_cm.setText(str);
    }

    //设置任务标题
    public void selectzl(String daiStr, String pei, String values, String cpmess) {
        if (TextUtils.isEmpty(cpmess)) {
            rw_text_cm.setText(daiStr + "--" + pei);
            zlData = rw_text_cm.getText().toString();
        } else if (values.equals("loljcc_p")) {
            this.cpmess = cpmess;
            zlData = daiStr + "--" + pei;
            rw_text_cm.setText(daiStr + "--" + pei + " (" + cpmess + ")");
        } else {
            this.cpmess = cpmess;
            zlData = daiStr + "--" + pei;
            rw_text_cm.setText(daiStr + "--" + pei + "(" + cpmess + ")");
        }
        LogUtil.e("任务标题");
        setrwTextSize();
        nexJsText();
    }

    /**
     * After a task is chosen, the role picker opens on its own whenever the role row is visible.
     */
    private void nexJsText() {
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo();
        }
    }

    //设置任务标题
    public void selectzl(String zlData, String values) {
        this.zlData = zlData;
        rw_text_cm.setText(zlData);
        setrwTextSize();
        nexJsText();
    }

    //设置任务标题
    public void selectGrade(String grage, String sex) {
        this.zlData = grage;
        rw_text_cm.setText(grage);
        setrwTextSize();
        nexJsText();
    }

    public void selectCang(String values) {
        rw_text_cm.setText(values);
    }

    /**
     * Restores the title pieces from the saved snapshot, so a later filterRqust can rebuild titles
     * that need zlData or cpmess.
     */
    public void setCache(SelectCacheModel2 cu_model) {
        zlData = cu_model.getZlData();
        cpmess = cu_model.getCpmess();
    }

    //转成后台标识
    private int getLevlType() {
        String level = gameTypeName;
        return "排位赛".equals(level) ? 10 : "晋级赛".equals(level) ? 11 : "定位赛".equals(level) ? 12 : "巅峰赛".equals(level) ? 13
                : "荣耀战力".equals(level) ? 15 : 14;
    }

    //置空
    public void initrqust() {
        rankingType = "";
        gameTypeName = "";
        fixedTitle = "";
        requstMoney = "";
        cpmess = "";
        zlData = "";
        editTitle = "";
        orderTypeName = "";
        if (acNewPresenters != null) {
            acNewPresenters.reInitDate();
        }
    }

    /**
     * Uses the untrimmed length. A text of 16 characters or more switches to rw_text_cm2, and 15
     * or fewer shows rw_text_cm.
     */
    public void setrwTextSize() {
        rw_text_cm2.setText(rw_text_cm.getText().toString().trim());
        if (rw_text_cm.getText().toString().length() > 15) {
            rw_text_cm2.setVisibility(View.VISIBLE);
            rw_text_cm.setVisibility(View.GONE);
        } else {
            rw_text_cm2.setVisibility(View.GONE);
            rw_text_cm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Role row views. modifyView toggles them, and nexJsText reads js_line_layout's visibility.
     */
    @ViewInject(R.id.js_text)
    TextView js_text;
    @ViewInject(R.id.js_line_layout)
    LinearLayout js_line_layout;

    /**
     * Writes the task field, not the role field, and keeps the two copies in sync.
     */
    public void setjsText(String string) {
        rw_text_cm.setText(string);
        setrwTextSize();
    }

    public void settwotypename(String string) {
        two_type_name.setText(string);
    }

    public void setjstextcm(String string) {
        js_text_cm.setText(string);
    }

    //切换任务标签选中状态
    private void changeHyTask(int type) {
        int defColor = ContextCompat.getColor(getContext(), R.color.color_f2);
        int defColor2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int defColor3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int sColor = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float corner = Util.floatDip2px(getContext(), 4);
        if (type == 1) {
            checkTask1 = !checkTask1;
            Drawable shape = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(checkTask1 ? sColor : defColor)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            iv_check_task1.setVisibility(!checkTask1 ? View.INVISIBLE : View.VISIBLE);
            tv_task1.setTextColor(checkTask1 ? sColor : defColor2);
            tv_task1.setBackground(shape);
        } else if (type == 2) {
            checkTask2 = !checkTask2;
            Drawable shape = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(checkTask2 ? sColor : defColor)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            iv_check_task2.setVisibility(!checkTask2 ? View.INVISIBLE : View.VISIBLE);
            tv_task2.setBackground(shape);
            tv_task2.setTextColor(checkTask2 ? sColor : defColor2);
        } else if (type == 3 || type == 4 || type == 5) {
            // Example: with 3 selected, tapping 3 clears the choice to -1, and tapping 5 selects
            // 5.
            if (checkTask == type) {
                checkTask = -1;
            } else {
                checkTask = type;
            }
            Drawable shape1 = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(sColor)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            Drawable shape2 = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(defColor3)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            tv_task3.setBackground(checkTask == 3 ? shape1 : shape2);
            tv_task4.setBackground(checkTask == 4 ? shape1 : shape2);
            tv_task5.setBackground(checkTask == 5 ? shape1 : shape2);
            tv_task3.setTextColor(checkTask == 3 ? sColor : defColor3);
            tv_task4.setTextColor(checkTask == 4 ? sColor : defColor3);
            tv_task5.setTextColor(checkTask == 5 ? sColor : defColor3);
            iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);
        } else if (type == 6) {
            checkActivity1 = !checkActivity1;
            Drawable shape = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(checkActivity1 ? sColor : defColor)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            iv_check_activity1.setVisibility(!checkActivity1 ? View.INVISIBLE : View.VISIBLE);
            tv_activity1.setBackground(shape);
            tv_activity1.setTextColor(checkActivity1 ? sColor : defColor2);
        } else {
            checkActivity2 = !checkActivity2;
            Drawable shape = new DrawableCreator.Builder()
                    .setCornersRadius(corner)
                    .setStrokeColor(checkActivity2 ? sColor : defColor)
                    .setStrokeWidth(1)
                    .setSolidColor(defColor)
                    .build();
            iv_check_activity2.setVisibility(!checkActivity2 ? View.INVISIBLE : View.VISIBLE);
            tv_activity2.setBackground(shape);
            tv_activity2.setTextColor(checkActivity2 ? sColor : defColor2);
        }
        // Rebuilt after every toggle from all flags. Example: the first tag plus choice 4 give
        // "周胜20 2次叛忍 ". editTitle is cleared because this form has no edit part.
        fixedTitle = (checkTask1 ? "周胜20 " : "") + (checkTask2 ? "日常+活跃100 " : "") + (checkTask != -1 ? checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 " : "") + (checkActivity1 ? "要塞50分 " : "") + (checkActivity2 ? "天地拿称号" : "");
        editTitle = "";
    }

    //缓存标签信息
    public void chechTask(SelectCacheModel2 model) {
        checkTask1 = model.isCheckTask1();
        checkTask2 = model.isCheckTask2();
        checkTask = model.getCheckTask();
        checkActivity1 = model.isCheckActivity1();
        checkActivity2 = model.isCheckActivity2();

        int defColor = ContextCompat.getColor(getContext(), R.color.color_f2);
        int defColor2 = ContextCompat.getColor(getContext(), R.color.color_8a8a);
        int defColor3 = ContextCompat.getColor(getContext(), R.color.color_ccc);
        int sColor = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);
        float corner = Util.floatDip2px(getContext(), 4);
        Drawable shape = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(checkTask1 ? sColor : defColor)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
        tv_task1.setTextColor(checkTask1 ? sColor : defColor2);
        tv_task1.setBackground(shape);
        Drawable shape2 = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(checkTask2 ? sColor : defColor)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
        tv_task2.setBackground(shape2);
        tv_task2.setTextColor(checkTask2 ? sColor : defColor2);
        Drawable shape3 = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(sColor)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        Drawable shape4 = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(defColor3)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        tv_task3.setBackground(checkTask == 3 ? shape3 : shape4);
        tv_task4.setBackground(checkTask == 4 ? shape3 : shape4);
        tv_task5.setBackground(checkTask == 5 ? shape3 : shape4);
        tv_task3.setTextColor(checkTask == 3 ? sColor : defColor3);
        tv_task4.setTextColor(checkTask == 4 ? sColor : defColor3);
        tv_task5.setTextColor(checkTask == 5 ? sColor : defColor3);
        iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);
        Drawable shape6 = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(checkActivity1 ? sColor : defColor)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
        tv_activity1.setBackground(shape6);
        tv_activity1.setTextColor(checkActivity1 ? sColor : defColor2);
        Drawable shape7 = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setStrokeColor(checkActivity2 ? sColor : defColor)
                .setStrokeWidth(1)
                .setSolidColor(defColor)
                .build();
        iv_check_activity2.setVisibility(!checkActivity2 ? View.INVISIBLE : View.VISIBLE);
        tv_activity2.setBackground(shape7);
        tv_activity2.setTextColor(checkActivity2 ? sColor : defColor2);

        fixedTitle = (checkTask1 ? "周胜20 " : "") + (checkTask2 ? "日常+活跃100 " : "") + (checkTask != -1 ? checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 " : "") + (checkActivity1 ? "要塞50分 " : "") + (checkActivity2 ? "天地拿称号" : "");
        editTitle = "";
    }

    //处理当前游戏的段位列表
    private void getCurrentDuanTierListList(List<GameTierBean> gameTierBeanList) {
        if (!"100".equals(gameId)) {
            return;
        }
        if (gameTierBeanList != null && gameTierBeanList.size() > 0) {
            for (GameTierBean bean : gameTierBeanList) {
                if (bean.getGameID() == 100) {
                    if ("晋级赛".equals(gameTypeName)) {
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
                        currentDuanTierList = tierList;
                        // The loop goes on through the remaining beans, so with several beans for
                        // game 100 the last one decides.
                        continue;
                    }
                    currentDuanTierList = bean.getTierList();
                }
            }
        }
    }

    //缓存数据
    public SelectCacheModel2 createCacheMode() {
        SelectCacheModel2 cacheModel = new SelectCacheModel2();
        cacheModel.setZlData(zlData);
        cacheModel.setCpmess(cpmess);
        if (areaEntity != null) {
            areaEntity.setTag(0);
        }
        cacheModel.setAreaEntity(areaEntity);
        cacheModel.setGameId(gameId);
        cacheModel.setGameName(gameName);
        cacheModel.setGameTypeName(gameTypeName);
        cacheModel.setOrderTypeName(orderTypeName);
        cacheModel.setDuancang(acNewPresenters.duancang);
        cacheModel.setPwtypestr(two_type_name.getText().toString().trim());
        cacheModel.setRwstr(rw_text_cm.getText().toString().trim());
        cacheModel.setJsstr(js_text_cm.getText().toString().trim());
        cacheModel.setGamestr(game_title.getText().toString().trim());
        cacheModel.setCheckTask1(checkTask1);
        cacheModel.setCheckTask2(checkTask2);
        cacheModel.setCheckTask(checkTask);
        cacheModel.setCheckActivity1(checkActivity1);
        cacheModel.setCheckActivity2(checkActivity2);
        cacheModel.setOrderType(acNewPresenters.orderType);
        return cacheModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs on every pause, so the selection is saved whenever the fragment leaves the
        // foreground.
        if (!cleanCache)
            acNewPresenters.destroy(createCacheMode());
    }

    /**
     * Overwrites the saved entry with blank fields instead of removing it. A later next_text check
     * then sees game id "" and clears it again.
     */
    private void clearCache() {
        TgSelectCacheModel2 model = new TgSelectCacheModel2();
        model.setGameId("");
        model.setGameType("");
        model.setGanmeAccount("");
        model.setGanmePassWord("");
        model.setPhoneNumber("");
        model.setGanmeRole("");
        model.setLoginType("");
        model.setCheckAppoint(false);
        model.setPrice("");
        model.setAppointHero("");
        model.setInsurance("");
        model.setInsurancePrice("");
        model.setSpecialRequirements(false);
        model.setOrderLocationData("");
        model.setOrderLocation("");
        SPHelper.putFixedString(getActivity(), TgSelectCacheModel2.CACHNAME2,
                GsonTools.createGsonString(model));
    }

    /**
     * Subscribed under the EventBus tag "cleanCache" through the registration made in initView.
     */
    @Subscriber(tag = "cleanCache")
    private void cleanCache(String cleanCache) {
    }
}
