/*
 * Runs the one-price order setup screen. The user picks a game from a grid or a dialog, then a
 * zone/server and an order type, and the screen then reshapes its type, task and role rows for
 * that game id. A picked game is first held in the candidate fields (cgameId, cgameName,
 * cAreaZoneList, careaEntity, currentDuanTierList_c). Only setOptionsValues or setgamename commit
 * it to gameId, areaZoneList and areaEntity. The pickers and dialogs open through acNewPresenters,
 * and public setters such as setleftviewData, selectzl and setCliclroleInfo write the picked
 * values into the views and into fields like zlData and cpmess. filterRqust turns those into
 * requstMoney and the title pieces, getPrice sends requstMoney, and clickNextText packs everything
 * into the Intent for ReleaseOrderActivity.
 */
package io.dcloud.H514D19D6.activity.onereleaseorder.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.noober.background.drawable.DrawableCreator;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.onereleaseorder.presenters.OneCheckGamePresenters;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGamesAreaAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGameSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 一口价选择游戏页面
 */
@ContentView(R.layout.fragment_one_check_game)
public class OneMoneyGameSelectFragment extends BaseFragment {

    /**
     * Hint and toast texts. modifyView sets them as field hints, and filterRqust shows them as
     * toasts when the matching field is blank.
     */
    private static final String CHOICE_STR = "请选择订单任务";
    private static final String INPUT_STR = "请输入订单任务";
    /**
     * Starting value for the string fields below. filterRqust compares trimmed field text with it,
     * and changeHyTask and chechTask reset editTitle to it.
     */
    public static final String DASTR = "";
    private static final String TYPE_CHOICE_STR1 = "请选择类型";
    private static final String TYPE_CHOICE_STR2 = "请选择英雄";
    private static final String JS_CHOICE_STR = "请选择角色信息";
    private static final String JS_INPUT_STR2 = "请输入角色信息";
    @ViewInject(R.id.game_layout)
    LinearLayout game_layout;//所有游戏列表
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;//游戏列表RV
    @ViewInject(R.id.linear_layout1)
    LinearLayout linear_layout1;
    @ViewInject(R.id.cardview)
    FrameLayout cardview;
    @ViewInject(R.id.game_title)
    TextView game_title;//游戏名称
    @ViewInject(R.id.game2_title)
    TextView game2_title;

    @ViewInject(R.id.js_text)
    TextView js_text;//角色信息
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;//角色信息

    @ViewInject(R.id.rw_title)
    TextView rw_title;//任务订单
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;//任务订单
    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;//任务订单展示2

    @ViewInject(R.id.layout_1)
    LinearLayout layout_1;
    @ViewInject(R.id.layout_4)
    LinearLayout layout_4;// 任务订单布局
    @ViewInject(R.id.js_line_layout)
    LinearLayout js_line_layout;//角色布局
    @ViewInject(R.id.two_type_title)
    TextView two_type_title;//类型名称
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;//类型选择
    @ViewInject(R.id.two_line)
    LinearLayout two_line;
    @ViewInject(R.id.two_type)
    LinearLayout two_type;//类型布局
    @ViewInject(R.id.view1)
    View view1;

    @ViewInject(R.id.rl_task1)
    RelativeLayout rl_task1;//周胜
    @ViewInject(R.id.iv_check_task1)
    ImageView iv_check_task1;
    @ViewInject(R.id.tv_task1)
    TextView tv_task1;
    @ViewInject(R.id.rl_task2)
    RelativeLayout rl_task2;//日常
    @ViewInject(R.id.iv_check_task2)
    ImageView iv_check_task2;
    @ViewInject(R.id.tv_task2)
    TextView tv_task2;
    @ViewInject(R.id.rl_task3)
    RelativeLayout rl_task3;//1次
    @ViewInject(R.id.iv_check_task3)
    ImageView iv_check_task3;
    @ViewInject(R.id.tv_task3)
    TextView tv_task3;
    @ViewInject(R.id.rl_task4)
    RelativeLayout rl_task4;//2次
    @ViewInject(R.id.iv_check_task4)
    ImageView iv_check_task4;
    @ViewInject(R.id.tv_task4)
    TextView tv_task4;
    @ViewInject(R.id.rl_task5)
    RelativeLayout rl_task5;//3次
    @ViewInject(R.id.iv_check_task5)
    ImageView iv_check_task5;
    @ViewInject(R.id.tv_task5)
    TextView tv_task5;
    @ViewInject(R.id.rl_activity1)
    RelativeLayout rl_activity1;//要塞
    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.rl_activity2)
    RelativeLayout rl_activity2;//天地
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;
    /**
     * The committed selection. gameId, gameName and gameTypeName drive modifyView,
     * taskLayoutClick, filterRqust, getPrice and clickNextText.
     */
    private String gameId = DASTR;
    private String gameName = DASTR;
    private String gameTypeName = DASTR;
    /**
     * Candidate game picked from the grid or the dialog. getWheelDatas looks it up, and it becomes
     * gameId only when setOptionsValues commits a "checkGame" pick or setgamename sets both.
     */
    private String cgameId = DASTR;
    private String cgameName = DASTR;
    /**
     * Order type names for the candidate game, filled by getLlwraplayout in the area popup
     * callback. The index picked in setOptionsValues selects gameTypeName from this list.
     */
    private List<String> warpStrList = new ArrayList<>();
    /**
     * rankingType, fixedTitle and editTitle are the pieces clickNextText joins into the "top"
     * extra. filterRqust, changeHyTask and chechTask fill them, and initrqust clears them.
     */
    private String rankingType = DASTR;//排位类型
    private String fixedTitle = DASTR;//标题
    private String editTitle = DASTR;//编辑标题
    /**
     * Index of the order type picked in setOptionsValues, matching its position in warpStrList.
     */
    private int daiType = 0;//代练类型
    /**
     * Extra text from selectzl when it is given a non-empty message, or from setCache. filterRqust
     * puts it into requstMoney or editTitle for several games.
     */
    private String cpmess = "";
    public AreaEntity areaEntity;//选中的游戏区服
    /**
     * acNewPresenters opens the pickers and dialogs and holds the cached picks. In this class
     * oneCheckGamePresenters is used only for the recommended price request in getPrice.
     */
    private OneCheckGamePresenters acNewPresenters;
    private OneCheckGamePresenters oneCheckGamePresenters;
    private ReleaseScreenPopup areaReleaseScreenPopup;
    /**
     * Text of the last task choice, set by selectzl, selectGrade or setCache. filterRqust uses it
     * as fixedTitle or inside requstMoney for several games.
     */
    private String zlData = "";
    /**
     * gameTierBeanList and currentBeanList come from two separate parses of the same stored JSON.
     * getWheelDatas and getCurrentDuanTierListList read only currentBeanList.
     */
    private List<GameTierBean> gameTierBeanList;//游戏信息列表
    private List<GameTierBean> currentBeanList;//游戏信息列表
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    /**
     * currentDuanTierList is the committed tier list handed to the task pickers.
     * currentDuanTierList_c is the candidate list that getWheelDatas fills.
     */
    private List<GameTierBean.TierListBean> currentDuanTierList;//当前赛 段位
    private List<GameTierBean.TierListBean> currentDuanTierList_c;//缓存 段位
    /**
     * areaZoneList is the committed zone list, sent to ReleaseOrderActivity as "list".
     * cAreaZoneList is the candidate list that getWheelDatas fills and showareaRelease shows.
     */
    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;//区服
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;//缓存 区服
    /**
     * Area picked in the zone popup, held here until setOptionsValues copies it into areaEntity.
     */
    private AreaEntity careaEntity;//缓存 上次选中的

    OptionsPickerView paiPickerView;//排位
    OptionsPickerView orderTypePickerView;//订单
    OptionsPickerView failScreeningsPickerView;//失败截图
    OptionsPickerView winsScreeningsPickerView;//胜利结果
    OptionsPickerView topPlayerPickerView;//最高队友
    OptionsPickerView zlPlayerPickerView;
    OptionsPickerView needsPickerView;//交单要求
    OptionsPickerView lastSeasonPickerView;//上赛季段位
    private TruGameSelectDialog truGameSelectDialog;
    /**
     * Copy of the list passed to initComplete. The grid adapter, the more-games dialog and
     * getWheelDatas all share it.
     */
    private ArrayList<GameZoneServerListBean> gameZoneServerList;
    private TruGamesAreaAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Two separate instances of the same presenter class, both bound to this fragment.
        acNewPresenters = new OneCheckGamePresenters(this);
        oneCheckGamePresenters = new OneCheckGamePresenters(this);
        // Reads the tier JSON stored under CommonCode.T_GameTierlist.
        String gametier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        // If a parse throws, the exception is only printed. Any list not yet assigned keeps its
        // previous value, which is null on first creation.
        try {
            gameTierBeanList = GsonTools.fromJsonArray(gametier, GameTierBean.class);
            currentBeanList = GsonTools.fromJsonArray(gametier, GameTierBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 回调
     */
    public void initComplete(List<GameZoneServerListBean> gameZoneServerList) {
        this.gameZoneServerList = new ArrayList<>(gameZoneServerList);
        adapter = new TruGamesAreaAdapter(this.gameZoneServerList, true, new TruGamesAreaAdapter.MyClickListener<GameZoneServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean data, int position, boolean isMore) {
                if (isMore) {
                    msorder();
                } else {
                    // Only the candidate fields change here. gameId keeps the previously committed
                    // game until the order type pick is confirmed in setOptionsValues.
                    cgameId = data.getGameID() + "";
                    cgameName = data.getGameName();
                    selectgame();
                }
            }
        });
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the
        // RecyclerView's own size.
        game_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(adapter);
        acNewPresenters.initCache();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    //拿到游戏项的数据
    private void getWheelDatas() {
        for (GameTierBean gameTier : currentBeanList) {
            if (cgameId.equals(String.valueOf(gameTier.getGameID()))) {
                currentDuanTierList_c = gameTier.getTierList();
                // For game id "107", tiers named "最强王者" are renamed to "王者" on the stored objects
                // themselves, so later reads of currentBeanList see the new name.
                if (cgameId.equals("107")) {
                    for (GameTierBean.TierListBean b : currentDuanTierList_c) {
                        if (b.getTierName().equals("最强王者")) {
                            b.setTierName("王者");
                        }
                    }
                }
                // Stops at the first game whose id matches.
                break;
            }

        }
        /**
         * 获取区服数据 默认服排到首位
         */
        for (GameZoneServerListBean gameAreaTier : gameZoneServerList) {
            if (cgameId.equals(String.valueOf(gameAreaTier.getGameID()))) {
                cAreaZoneList = gameAreaTier.getZoneList();
                // Moves each server named "默认服" to the front of its zone's list. Example: servers
                // [A, B, 默认服] match at i=2; the entry is removed and inserted at 0, giving [默认服,
                // A, B]. i then becomes 3, which equals the size, so the loop ends.
                for (GameZoneServerListBean.ZoneListBean zonelistBean : cAreaZoneList) {
                    for (int i = 0; i < zonelistBean.getServerList().size(); i++) {
                        if ("默认服".equals(zonelistBean.getServerList().get(i).getServerName())) {
                            zonelistBean.getServerList().add(0, zonelistBean.getServerList().remove(i));
                        }
                    }
                }

                break;
            }
        }
    }

    /*
     * 区服弹窗
     * */
    public void showareaRelease() {
        if (cAreaZoneList == null) {
            return;
        }
        // MobclickAgent.onEvent records a Umeng analytics event under the given id. The same
        // applies to the other onEvent calls in this class.
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_59");
        if (areaReleaseScreenPopup == null) {
            areaReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        areaReleaseScreenPopup.setAreaScreenData(cgameId, cAreaZoneList, 0, 0, 0, "");
        areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity data, String str, int selectFirst, int selectSecond, int selectTherd) {
                //str 格式为 区服名/值
                String[] zoneStr = str.split("/");
                if (zoneStr.length > 1) {
                    data.setValue(zoneStr[1]);
                    data.setServerName(zoneStr[0]);
                    // The area is only staged here. The order type picker opened next carries the
                    // tag "checkGame", the tag setOptionsValues checks before committing anything.
                    careaEntity = data;
                    warpStrList = acNewPresenters.getLlwraplayout(cgameId);
                    acNewPresenters.initOptionPicker(orderTypePickerView, warpStrList, null, null, 0, -1, "checkGame", "选择代练类型", cgameId);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_75");
                } else {
                    ToastUtils.showLong("数据异常请重试");
                }

            }
        });

        areaReleaseScreenPopup.show(getChildFragmentManager(), "");
    }

    /***
     * 更多
     */
    public void msorder() {
        if (truGameSelectDialog == null) {
            truGameSelectDialog = TruGameSelectDialog.create(gameZoneServerList, true).setmChooseListener(mygamedialogclick);
        }
        truGameSelectDialog.myshow(getChildFragmentManager());
    }

    /**
     * A dialog pick takes the same path as a grid tap: it stages the candidate game and runs
     * selectgame.
     */
    TruGameSelectDialog.ChooseClickListener mygamedialogclick = new TruGameSelectDialog.ChooseClickListener() {
        @Override
        public void click(int position, GameZoneServerListBean data) {
            cgameId = data.getGameID() + "";
            cgameName = data.getGameName();
            selectgame();
        }
    };

    //选择游戏后的操作
    private void selectgame() {
        getWheelDatas();
        showareaRelease();
    }

    //游戏区服list 选择的-缓存的区服实体  游戏ID 游戏名 游戏类型 数据
    public void setgamename(String mgameId, String mgameName, String gameTypeName, String mgamestr, AreaEntity areaEntity) {
        gameId = mgameId;
        cgameId = mgameId;
        this.gameName = mgameName;
        this.gameTypeName = gameTypeName;
        this.areaEntity = areaEntity;
        game_title.setText("" + mgamestr);//传过来的详细游戏名
        getWheelDatas();//拿到段位 ID
        // The committed lists are copied from the candidate lists that getWheelDatas has just
        // filled for mgameId.
        currentDuanTierList = currentDuanTierList_c;
        areaZoneList = cAreaZoneList;
        linear_layout1.setVisibility(View.GONE);
        cardview.setVisibility(View.VISIBLE);
        // Runs after gameTypeName is set, because for game "100" the tier list it builds depends
        // on whether the type is "晋级赛".
        getCurrentDuanTierListList(currentBeanList);//判断是否晋级赛
        modifyView();

        // Posts the string itself as the event object on the default EventBus.
        EventBus.getDefault().post("完成游戏选择");
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
    }

    //弹窗选操作--完成游戏选择
    public void setOptionsValues(int i, int i1, String s) {
        if (s.equals("checkGame")) {
            // initrqust clears gameTypeName and the title pieces, so it must run before
            // gameTypeName is set from the pick below. Running it afterwards would blank the new
            // type.
            initrqust();
            // Commits the staged candidate game, area and zone and tier lists as the current
            // selection.
            areaEntity = careaEntity;
            gameId = cgameId;
            gameName = cgameName;
            areaZoneList = cAreaZoneList;
            daiType = i;
            gameTypeName = warpStrList.get(i);
            currentDuanTierList = currentDuanTierList_c;
            getCurrentDuanTierListList(currentBeanList);//判断是否晋级赛
            linear_layout1.setVisibility(View.GONE);
            cardview.setVisibility(View.VISIBLE);
            // Example: game "G", server "S", value "V" and type "T" show as "G  S · V T".
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName);

            modifyView();
            // modifyView has just decided whether the type row is visible, and the next prompt
            // follows from that. A visible row opens the type picker first; otherwise the task
            // chooser opens straight away.
            if (two_type.getVisibility() == View.VISIBLE) {
                leftlineaClick();//执行类型选择
            } else {
                taskLayoutClick();
            }

            EventBus.getDefault().post("完成游戏选择");
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
        }
    }


    //按游戏和类型调整输入区
    private void modifyView() {
        js_text.setVisibility(View.VISIBLE);
        js_line_layout.setVisibility(View.VISIBLE);
        layout_1.setVisibility(View.GONE);
        layout_4.setVisibility(View.VISIBLE);
        js_text_cm.setText("");
        rw_text_cm.setText("");
        // Runs after rw_text_cm has been cleared, so the short field rw_text_cm is shown and
        // rw_text_cm2 is emptied and hidden.
        setrwTextSize();
        two_type_name.setText("");

        // For "110", only "排位赛" uses the task and role rows. Other types swap layout_4 for
        // layout_1, and filterRqust then checks the task and activity flags that changeHyTask
        // sets.
        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);//无类型选择
                view1.setVisibility(View.GONE);
                rw_text_cm.setHint(CHOICE_STR);
                rw_text_cm2.setHint(CHOICE_STR);
                js_text_cm.setHint(JS_INPUT_STR2);
            } else {
                layout_1.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
            }
        } else if ("156".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);


        } else if ("239".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
             /*
            账号任务下面可输入 可点击选择
          */
            if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);//无类型选择
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            }

        } else if ("107".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName) || "10V10排位赛".equals(gameTypeName)) {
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
                //有英雄选择 任务输入
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
                js_text_cm.setHint(JS_INPUT_STR2);
            }
        } else if ("100".equals(gameId)) {
            two_type.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            two_type_title.setText("排位类型");
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
            /*
            账号任务下面可输入 可点击选择
          */
            if ("代币".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);//无类型选择
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            } else if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);//无类型选择
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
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
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
        } else if ("138".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            two_type_name.setHint(TYPE_CHOICE_STR1);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
            /*
            账号任务下面可输入 可点击选择
            */
            if ("宝典".equals(gameTypeName)) {
                two_type.setVisibility(View.GONE);//无类型选择
                view1.setVisibility(View.GONE);
                js_text.setVisibility(View.VISIBLE);
                js_line_layout.setVisibility(View.VISIBLE);
                rw_text_cm.setHint(INPUT_STR);
                rw_text_cm2.setHint(INPUT_STR);
            }
        } else if ("136".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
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
            two_type_name.setHint("请选择类型");
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
            js_text_cm.setHint(JS_CHOICE_STR);
        } else if ("101".equals(gameId)) {
            two_type.setVisibility(View.GONE);//无类型选择
            view1.setVisibility(View.GONE);
            js_text.setVisibility(View.GONE);
            js_line_layout.setVisibility(View.GONE);
            rw_text_cm.setHint(CHOICE_STR);
            rw_text_cm2.setHint(CHOICE_STR);
        }
    }

    /**
     * xUtils binds a click listener on each listed view id to this one method, which dispatches on
     * the clicked view's id.
     */
    @Event({R.id.two_combat, R.id.rw_text_cm2, R.id.rw_text_cm, R.id.js_text, R.id.js_text_cm, R.id.next_text, R.id.game_title,
            R.id.game2_title, 2131366891,
            R.id.two_type, R.id.two_type_name, R.id.rl_task1, R.id.rl_task2, R.id.rl_task3, R.id.rl_task4, R.id.rl_task5, R.id.rl_activity1, R.id.rl_activity2})
    private void click(View view) {
        switch (view.getId()) {

            case R.id.two_combat:
            case R.id.rw_text_cm2:
            case R.id.rw_text_cm:// 各任务栏
                //初始化 各游戏各段位 wheelReleaseScreenPopup
                taskLayoutClick();
                break;
            case R.id.js_text:
            case R.id.js_text_cm://各游戏账号信息
                cliclroleInfo();
                break;
            // filterRqust both validates the input and fills requstMoney and the title pieces, so
            // getPrice runs only when it returns true. The next screen is opened by clickNextText,
            // which takes the RecommendPrice result.
            case R.id.next_text://下一步
                if (!filterRqust()) return;
                getPrice();//先拿建议价格 再跳转
                break;
            // Tapping the game title reopens the full game dialog, which starts the candidate flow
            // again.
            case R.id.game_title:
            case R.id.game2_title:
                msorder();
                break;
            case R.id.two_type_name:
            case R.id.two_type://类型
                leftlineaClick();
                break;
            // The five task rows and the two activity rows map to changeHyTask keys 1 to 7, each
            // followed by its own analytics event.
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

    /**
     * Opens the task chooser for the committed game and type through acNewPresenters. The last
     * argument of each call is a tag string that differs by game and mode. Game ids with no branch
     * open nothing.
     */
    private void taskLayoutClick() {
        //初始化 各游戏各段位 wheelReleaseScreenPopup
        {
            if ("110".equals(gameId)) {
                if ("排位赛".equals(gameTypeName)) {
                    // For "110" only "排位赛" opens a chooser. Its other types use the task rows
                    // handled by changeHyTask.
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hyrz");
                }
            } else if ("107".equals(gameId)) {
                if ("排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else if ("巅峰赛".equals(gameTypeName)) {
                    acNewPresenters.inputbranch(gameId, "wzry2");
                } else {
                    //英雄
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry3");
                }
            } else if ("239".equals(gameId)) {
                // The type name selects a tag: "定位赛" gives "loljcc_d", "宝典" gives "loljcc_bd", and
                // any other type gives "loljcc_p". Only "loljcc_bd" opens the text edit dialog;
                // the others open an option picker with the mode data and the current tier list.
                String type = "";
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
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModejccDatas(), currentDuanTierList, null, 0, -1, type, "游戏模式", cgameId);
                }
            } else if("156".equals(gameId)){
                if ("排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lolsy_p");
                } else {
                    //上赛季
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lolsy_d", "上赛季段位", cgameId);
                }

            } else if ("100".equals(gameId)) {
                if ("排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol1");
                } else if ("晋级赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol2");
                } else if ("代币".equals(gameTypeName)) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas(), null, null, 0, -1, "lol4", "游戏模式", cgameId);

                } else if ("宝典".equals(gameTypeName)) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);

                } else {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "lol3", "上赛季段位", cgameId);
                }
            } else if ("124".equals(gameId)) {
                //排位
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hpjy");

            } else if ("121".equals(gameId)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "qqfcsy");
            } else if ("138".equals(gameId)) {
                if ("排位赛".equals(gameTypeName)) {
                    //排位
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ydzy");
                } else if ("宝典".equals(gameTypeName)) {
                    acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
                } else {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "ydzy2", "上赛季段位", cgameId);
                }

            } else if ("136".equals(gameId)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ppkdc");
            } else if ("133".equals(gameId)) {
                //排位
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "cfhx");

            } else if ("101".equals(gameId)) {
                // "101" uses "当前等级" as the popup title in place of "当前段位".
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前等级", "mshjf");
            }
        }
    }

    /**
     * 类型选择
     */
    private void leftlineaClick() {
        acNewPresenters.setleftview(gameId);
    }

    /**
     * 类型选择回调
     */
    public void setleftviewData(String data) {
        two_type_name.setText(data);
        taskLayoutClick();
    }

    /**
     * Text sent for the recommended price. filterRqust builds it, initrqust clears it, and
     * getPrice and clickNextText collapse its "--" runs.
     */
    String requstMoney = "";

    /**
     * 获取建议出价
     */
    private void getPrice() {
        if (requstMoney != null) {
            requstMoney = requstMoney.trim().replace("--", "-");
        }
        // The last argument is "1" only when the game is "110" and gameTypeName does not contain
        // "排位赛". Game "110" with "排位赛", or any other game, gives "0".
        oneCheckGamePresenters.RecommendPrice(requstMoney, areaEntity.getZoneServerID(), gameId.equals("110") && !gameTypeName.contains("排位赛") ? "1" : "0");
    }

    /**
     * Builds the "top" string from four parts joined by "&": zone/server id, main title, editTitle
     * and gameTypeName. For "100", "124" and "133" the main title is rankingType, a space, then
     * fixedTitle; other games use fixedTitle alone. Example: id 7, rankingType "R", fixedTitle
     * "X--Y", editTitle "(m)" and type "排位赛" give "7&R X--Y&(m)&排位赛", and "7&R X-Y&(m)&排位赛" after
     * the collapse.
     */
    public void clickNextText(RecommendPrice bean) {
        String currInfo = "";
        String title = areaEntity.getZoneServerID() + "&" + (gameId.equals("100") || gameId.equals("124") || gameId.equals("133") ? (rankingType + " "+fixedTitle) : fixedTitle) + "&" + editTitle + "&" + gameTypeName;
        Intent intent = new Intent();
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ " + title);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ " + requstMoney);
        // For "107", every type except "荣耀战力" adds the presenter's hero count as CurrInfo.
        // Otherwise CurrInfo stays empty.
        if ("107".equals(gameId) && !gameTypeName.equals("荣耀战力")) {
            currInfo = "英雄数量" + acNewPresenters.getInscriptionHeroes() + "个";
        }
        if (requstMoney != null) {
            requstMoney = requstMoney.trim().replace("--", "-");
        }
        if (title != null) {
            title = title.replace("--", "-");
        }
        // Maps gameTypeName to the numeric level type sent as "LevelType2".
        int LevelType = getLevlType();

        MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Next");
        intent.setClass(getContext(), ReleaseOrderActivity.class);
        // The "title" extra joins game name, server name and value with "/", e.g. "G/S/V". The
        // zone list is placed in a new ArrayList for the extra.
        intent.putExtra("bean", bean).putExtra("title", gameName + "/" + areaEntity.getServerName() + "/" + areaEntity.getValue()).
                putExtra("LevelType2", LevelType).putExtra("zhiding", -1).putExtra("GameID", gameId).putExtra("list", new ArrayList<>(areaZoneList)).putExtra("CurrInfo", currInfo).putExtra("top", title).
                putExtra("modifyOrder", -1).
                putExtra("IsOneM", true).
                putExtra("enterType", 1);
        startActivityForResult(intent, 1001);
    }

    //检查各游戏必填项 并拼出 requstMoney 与标题
    private boolean filterRqust() {
        String inputStr = "";
        if ("156".equals(gameId)) {
            if (DASTR.equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            LogUtil.e("gameTypeName:" + gameTypeName);
            fixedTitle = rw_text_cm.getText().toString().trim() ;
            requstMoney = rw_text_cm.getText().toString().trim() ;
        }

        if ("239".equals(gameId)) {
            if (DASTR.equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            if ("宝典".equals(gameTypeName) && DASTR.equals(js_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(JS_CHOICE_STR);
                return false;
            }
            String jsStr = js_text_cm.getText().toString().trim();
            // The role text is appended after a space only when present. Task "T" with role "R"
            // gives "T R"; an empty role gives "T".
            fixedTitle = rw_text_cm.getText().toString().trim() + (DASTR.equals(jsStr) ? "" : " " + jsStr);
            requstMoney = fixedTitle;
        }

        if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                if (DASTR.equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                if (DASTR.equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择任务订单");
                    return false;
                }
                // The title gets the presenter's getHyrz text after a space, while requstMoney
                // keeps only the task text.
                inputStr = " " + acNewPresenters.getHyrz();
                fixedTitle = rw_text_cm.getText().toString().trim() + inputStr;
                requstMoney = rw_text_cm.getText().toString().trim();
            } else {
                // Non-ranked "110" requires at least one task or activity flag. fixedTitle was
                // already built from those flags by changeHyTask or chechTask.
                if (!(checkTask1 || checkTask2 || checkTask != -1 || checkActivity1 || checkActivity2)) {
                    ToastUtils.showLong("至少需要选择一项");
                    return false;
                } else {
                    requstMoney = "火影忍者" + fixedTitle;
                }
            }
        } else if ("107".equals(gameId)) {
            // editTitle is set before any check, so it changes even when this method returns
            // false.
            editTitle = "铭文" + acNewPresenters.getInscriptionNum() + "级";
            if (DASTR.equals(js_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(JS_CHOICE_STR);
                return false;
            }
            // For "排位赛" fixedTitle is the bare task text, and requstMoney appends " 铭文N级", with N
            // taken from getInscriptionNum.
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                } else {
                    inputStr = " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim() + inputStr;
            } else if ("巅峰赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                }
                fixedTitle = gameTypeName + " " + rw_text_cm.getText().toString().trim();
                requstMoney = gameTypeName + " " + rw_text_cm.getText().toString().trim() + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
            } else {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                }
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择英雄名称");
                    return false;
                }
                String zldfsfens = "";
                if (!TextUtils.isEmpty(acNewPresenters.zldfsfens)) {
                    zldfsfens = " 巅峰赛" + acNewPresenters.zldfsfens + "分";
                }
                // Example: zlData "A", cpmess "B", zldfsfens "1200" and inscription 5 give
                // requstMoney "战力A B 巅峰赛1200分 铭文5级". With hero "H", fixedTitle is "H战力A B
                // 巅峰赛1200分". An empty zldfsfens drops the 巅峰赛 part.
                requstMoney = "战力" + zlData + " " + cpmess + zldfsfens + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                fixedTitle = two_type_name.getText() + "战力" + zlData + " " + cpmess + zldfsfens;
            }
        } else if ("100".equals(gameId)) {
            // "代币" and "宝典" build requstMoney from the type, the presenter's xmfyaoq, the role
            // text and the presenter's cugameType. They reuse it as fixedTitle and return early,
            // skipping the type-row check below.
            if ("代币".equals(gameTypeName) || "宝典".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                requstMoney = gameTypeName + acNewPresenters.xmfyaoq + " ";
                inputStr = js_text_cm.getText().toString() + " ";
                requstMoney += inputStr;
                requstMoney += acNewPresenters.cugameType;//要求
                fixedTitle = requstMoney;
                return true;
            }
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            if ("排位赛".equals(gameTypeName)) {
                // editTitle stays empty when the inscription number is "0"; otherwise it wraps
                // cpmess in parentheses.
                editTitle = "0".equals(acNewPresenters.getInscriptionNum()) ? "" : "(" + cpmess + ")";
                fixedTitle = zlData;
            } else if ("巅峰赛".equals(gameTypeName)) {
                fixedTitle = rw_text_cm.getText().toString().trim();
            } else {
                fixedTitle = rw_text_cm.getText().toString().trim();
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
            editTitle = "(" + cpmess + ")";
            rankingType = two_type_name.getText().toString();
            fixedTitle = zlData;
            requstMoney = rw_text_cm.getText().toString().trim();

        } else if ("121".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("138".equals(gameId)) {
            // "宝典" builds requstMoney and fixedTitle the same way as the "100" token path and
            // returns early.
            if ("宝典".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(CHOICE_STR);
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong(JS_CHOICE_STR);
                    return false;
                }
                requstMoney = gameTypeName + acNewPresenters.xmfyaoq + " ";
                inputStr = js_text_cm.getText().toString() + " ";
                requstMoney += inputStr;
                requstMoney += acNewPresenters.cugameType;//要求
                fixedTitle = requstMoney;
                return true;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
                return false;
            }
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            // "排位赛" uses the task text as fixedTitle. Other types put cpmess in editTitle and
            // zlData in fixedTitle.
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
        } else if ("133".equals(gameId)) {
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong(CHOICE_STR);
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
            // fixedTitle keeps the untrimmed text here, while requstMoney is trimmed.
            fixedTitle = rw_text_cm.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        }
        return true;
    }

    /**
     * Opens the role info input for the committed game and type, passing the current task text.
     */
    private void cliclroleInfo() {
        acNewPresenters.setjsInfo(gameId, gameTypeName, rw_text_cm.getText().toString());
    }

    /**
     * 角色信息回调
     */
    public void setCliclroleInfo(String roleInfo, String roleExtra) {
        js_text_cm.setText(roleInfo);
    }

    /**
     * 界面文字设置
     * loljcc_p  cpmess用法
     */
    public void selectzl(String zldata, String cpdata, String type, String mcpmess) {
        // Example without a message: "X" and "Y" show "X--Y", zlData takes the same text, and
        // cpmess is untouched. With message "m": zlData is "X--Y", cpmess is "m", and the field
        // shows "X--Y (m)" for "loljcc_p" or "X--Y(m)" for other types.
        if (TextUtils.isEmpty(mcpmess)) {
            rw_text_cm.setText(zldata + "--" + cpdata);
            zlData = rw_text_cm.getText().toString();
        } else {
            if (type.equals("loljcc_p")) {
                cpmess = mcpmess;
                zlData = zldata + "--" + cpdata;
                rw_text_cm.setText(zldata + "--" + cpdata + " " + (String.format("(%s)", mcpmess)));
            } else {
                cpmess = mcpmess;
                zlData = zldata + "--" + cpdata;
                rw_text_cm.setText(zldata + "--" + cpdata + (String.format("(%s)", mcpmess)));
            }
        }
        setrwTextSize();
        nexJsText();
    }

    /**
     * 有角色信息栏时直接弹角色信息填写
     */
    private void nexJsText() {
        if (js_line_layout.getVisibility() == View.VISIBLE) {
            cliclroleInfo();
        }
    }


    /**
     * 界面文字设置
     */
    public void selectzl(String zldata, String mcpmess) {
        zlData = zldata;
        rw_text_cm.setText(zldata);
        setrwTextSize();
        nexJsText();

    }

    /**
     * 界面文字设置
     */
    public void selectGrade(String zldata, String mcpmess) {
        zlData = zldata;
        rw_text_cm.setText(zldata);
        setrwTextSize();
        nexJsText();

    }

    //恢复缓存
    public void setCache(SelectCacheModel cacheMode) {
        zlData = cacheMode.getZlData();
        cpmess = cacheMode.getCpmess();
    }


    /**
     * 获取ID
     *
     * @return
     */
    private int getLevlType() {
        int LevelType = 0;
        switch (gameTypeName == null ? "" : gameTypeName) {
            case "排位赛":
                LevelType = 10;
                break;
            case "晋级赛":
                LevelType = 11;
                break;
            case "定位赛":
                LevelType = 12;
                break;
            case "巅峰赛":
                LevelType = 13;
                break;
            case "荣耀战力":
                LevelType = 15;
                break;
            default:
                LevelType = 14;
                break;
        }
        return LevelType;
    }

    //主界面需要初始化数据
    public void initrqust() {
        rankingType = "";//排位类型
        gameTypeName = "";//游戏类型
        fixedTitle = "";//标题
        requstMoney = "";
        cpmess = "";
        zlData = "";
        editTitle = "";
        // Guards the presenter call in case it has not been created yet.
        if (acNewPresenters != null) {
            acNewPresenters.reInitDate();//初始化缓存信息
        }
    }

    /**
     * Row state for non-ranked "110". task1, task2 and the two activities toggle independently.
     * checkTask holds the chosen key among 3, 4 and 5, or -1 when none is chosen.
     */
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    /**
     * Toggles one row by key and restyles it, then rebuilds fixedTitle from all the flags and
     * clears editTitle. Keys 1, 2 and 6 flip their own flag. Keys 3 to 5 act as a single choice,
     * where tapping the chosen key again clears it. Any key not matched earlier, 7 included, falls
     * to the last branch and toggles activity 2.
     */
    private void changeHyTask(int k) {
        int bgDrColor = ContextCompat.getColor(getContext(), R.color.color_f2);//背景
        int outColor = ContextCompat.getColor(getContext(), R.color.color_8a8a);//描边黑未选中色
        int outColor2 = ContextCompat.getColor(getContext(), R.color.color_ccc);//描边白未选中色
        int chColor = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);

        // Corner radius of 4dp, converted to pixels, for the row backgrounds.
        float radius = Util.floatDip2px(getContext(), 4);
        if (k == 1) {
            checkTask1 = !checkTask1;
            // A selected row gets the blue stroke. An unselected row's stroke has the same color
            // as its fill, so no border shows.
            Drawable mydrawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkTask1 ? chColor : bgDrColor)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
            tv_task1.setTextColor(checkTask1 ? chColor : outColor);
            tv_task1.setBackground(mydrawable);
        } else if (k == 2) {
            checkTask2 = !checkTask2;
            Drawable mydrawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkTask2 ? chColor : bgDrColor)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
            tv_task2.setBackground(mydrawable);
            tv_task2.setTextColor(checkTask2 ? chColor : outColor);
        } else if (k == 3 || k == 4 || k == 5) {
            //3、4、5 三项单选
            if (checkTask == k) {
                checkTask = -1;
            } else {
                checkTask = k;
            }
            Drawable mydrawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(chColor)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            Drawable mydrawable2white = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(outColor2)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            // All three rows are restyled, because choosing one deselects the other two.
            // Unselected rows get the color_ccc stroke and text color.
            tv_task3.setBackground(checkTask == 3 ? mydrawable : mydrawable2white);
            tv_task4.setBackground(checkTask == 4 ? mydrawable : mydrawable2white);
            tv_task5.setBackground(checkTask == 5 ? mydrawable : mydrawable2white);
            tv_task3.setTextColor(checkTask == 3 ? chColor : outColor2);
            tv_task4.setTextColor(checkTask == 4 ? chColor : outColor2);
            tv_task5.setTextColor(checkTask == 5 ? chColor : outColor2);
            iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
            iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);


        } else if (k == 6) {//要塞
            checkActivity1 = !checkActivity1;
            Drawable mydrawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkActivity1 ? chColor : bgDrColor)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
            tv_activity1.setBackground(mydrawable);
            tv_activity1.setTextColor(checkActivity1 ? chColor : outColor);
        } else {//天地拿称号

            checkActivity2 = !checkActivity2;
            Drawable mydrawable = new DrawableCreator.Builder()
                    .setCornersRadius(radius)
                    .setStrokeColor(checkActivity2 ? chColor : bgDrColor)
                    .setStrokeWidth(1)
                    .setSolidColor(bgDrColor)
                    .build();
            iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
            tv_activity2.setBackground(mydrawable);
            tv_activity2.setTextColor(checkActivity2 ? chColor : outColor);
        }
        // Example: task1 on, checkTask 4 and activity2 on give "周胜20 2次叛忍 天地拿称号". With everything
        // off, the title is empty.
        fixedTitle = (checkTask1 ? "周胜20 " : "") + (checkTask2 ? "日常+活跃100 " : "")
                + (checkTask == -1 ? "" : checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")
                + (checkActivity1 ? "要塞50分 " : "") + (checkActivity2 ? "天地拿称号" : "");
        editTitle = DASTR;
    }

    /*
    恢复缓存  一系列信息
    * */
    public void chechTask(SelectCacheModel mmode) {
        checkTask1 = mmode.isCheckTask1();
        checkTask2 = mmode.isCheckTask2();
        checkTask = mmode.getCheckTask();
        checkActivity1 =mmode.isCheckActivity1();
        checkActivity2 =mmode.isCheckActivity2();
        int bgDrColor = ContextCompat.getColor(getContext(), R.color.color_f2);//背景
        int outColor = ContextCompat.getColor(getContext(), R.color.color_8a8a);//描边黑未选中色
        int outColor2 = ContextCompat.getColor(getContext(), R.color.color_ccc);//描边白未选中色
        int chColor = ContextCompat.getColor(getContext(), R.color.text_color_new_blue);

        float radius = Util.floatDip2px(getContext(), 4);
        Drawable mydrawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(checkTask1 ? chColor : bgDrColor)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.INVISIBLE);
        tv_task1.setTextColor(checkTask1 ? chColor : outColor);
        tv_task1.setBackground(mydrawable);
        mydrawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(checkTask2 ? chColor : bgDrColor)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.INVISIBLE);
        tv_task2.setBackground(mydrawable);
        tv_task2.setTextColor(checkTask2 ? chColor : outColor);
        mydrawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(chColor)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        Drawable mydrawable2white = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(outColor2)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        tv_task3.setBackground(checkTask == 3 ? mydrawable : mydrawable2white);
        tv_task4.setBackground(checkTask == 4 ? mydrawable : mydrawable2white);
        tv_task5.setBackground(checkTask == 5 ? mydrawable : mydrawable2white);
        tv_task3.setTextColor(checkTask == 3 ? chColor : outColor2);
        tv_task4.setTextColor(checkTask == 4 ? chColor : outColor2);
        tv_task5.setTextColor(checkTask == 5 ? chColor : outColor2);
        iv_check_task3.setVisibility(checkTask == 3 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task4.setVisibility(checkTask == 4 ? View.VISIBLE : View.INVISIBLE);
        iv_check_task5.setVisibility(checkTask == 5 ? View.VISIBLE : View.INVISIBLE);
        mydrawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(checkActivity1 ? chColor : bgDrColor)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        iv_check_activity1.setVisibility(checkActivity1 ? View.VISIBLE : View.INVISIBLE);
        tv_activity1.setBackground(mydrawable);
        tv_activity1.setTextColor(checkActivity1 ? chColor : outColor);
        mydrawable = new DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setStrokeColor(checkActivity2 ? chColor : bgDrColor)
                .setStrokeWidth(1)
                .setSolidColor(bgDrColor)
                .build();
        iv_check_activity2.setVisibility(checkActivity2 ? View.VISIBLE : View.INVISIBLE);
        tv_activity2.setBackground(mydrawable);
        tv_activity2.setTextColor(checkActivity2 ? chColor : outColor);
        fixedTitle = (checkTask1 ? "周胜20 " : "") + (checkTask2 ? "日常+活跃100 " : "")
                + (checkTask == -1 ? "" : checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 ")
                + (checkActivity1 ? "要塞50分 " : "") + (checkActivity2 ? "天地拿称号" : "");
        editTitle = DASTR;
    }

    /*
    * 获取各游戏的段位数据
    * */

    private void getCurrentDuanTierListList(List<GameTierBean> dataList) {
        if (!"100".equals(gameId)) return;
        if (dataList != null && dataList.size() > 0) {
            for (GameTierBean data : dataList) {
                // Every entry whose game id is 100 is applied, so if several match, the last one
                // wins.
                if (data.getGameID() == Integer.parseInt("100")) {

                    if ("晋级赛".equals(gameTypeName)) {
                        // For "晋级赛" each tier becomes a new object holding a single level named
                        // "1", except "大师", whose level name is empty. Example: tiers [黄金, 大师]
                        // become [黄金 with "1", 大师 with ""].
                        List<GameTierBean.TierListBean> currentTierList = new ArrayList<>();
                        for (GameTierBean.TierListBean currTierBean : data.getTierList()) {
                            GameTierBean.TierListBean bean = new GameTierBean.TierListBean();
                            List<GameTierBean.TierListBean.LevelListBean> thirdList = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean dsd = new GameTierBean.TierListBean.LevelListBean();
                            dsd.setLevelName(currTierBean.getTierName().equals("大师") ? "" : "1");
                            thirdList.add(dsd);

                            bean.setLevelList(thirdList);
                            bean.setTierName(currTierBean.getTierName());
                            currentTierList.add(bean);
                        }
                        this.currentDuanTierList = currentTierList;
                    } else {
                        this.currentDuanTierList = data.getTierList();
                    }
                }
            }

        }
    }

    /**
     * Copies the trimmed task text into rw_text_cm2. That view replaces rw_text_cm when the
     * untrimmed text is longer than 15 characters: 16 characters show rw_text_cm2, exactly 15 keep
     * rw_text_cm.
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
     * Sets the task text in rw_text_cm and reruns the long/short field choice.
     */
    public void setjsText(String name) {

        rw_text_cm.setText(name);
        setrwTextSize();
    }

    /*
     * 类型回调
     * */
    public void settwotypename(String twotypename) {
        two_type_name.setText(twotypename);
    }

    public void setjstextcm(String hero) {
        js_text_cm.setText(hero);
    }

    //界面销毁时赋值缓存
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        acNewPresenters.destroy(createCacheMode());
    }

    //创建缓存对象
    public SelectCacheModel createCacheMode() {
        SelectCacheModel mmode = new SelectCacheModel();
        mmode.setZlData(zlData);
        mmode.setCpmess(cpmess);
        mmode.setAreaEntity(areaEntity);
        mmode.setGameId(gameId);
        mmode.setGameName(gameName);
        mmode.setGameTypeName(gameTypeName);
        mmode.setPwtypestr(two_type_name.getText().toString().trim());
        mmode.setRwstr(rw_text_cm.getText().toString().trim());
        mmode.setJsstr(js_text_cm.getText().toString().trim());
        mmode.setGamestr(game_title.getText().toString().trim());
        mmode.setCheckTask1(checkTask1);
        mmode.setCheckTask2(checkTask2);
        mmode.setCheckTask(checkTask);
        mmode.setCheckActivity1(checkActivity1);
        mmode.setCheckActivity2(checkActivity2);
        return mmode;
    }

}
