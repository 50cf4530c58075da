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

    @ViewInject(R.id.img_wz_cjbt)
    ImageView img_wz_cjbt;
    @ViewInject(R.id.im_bt)
    ImageView im_bt;
    private String dw2;
    private String dw3;
    private String mw;
    private String dfs;
    @ViewInject(R.id.mainview)
    RelativeLayout mainview;

    @ViewInject(R.id.iv_check_activity1)
    ImageView iv_check_activity1;
    @ViewInject(R.id.iv_check_activity2)
    ImageView iv_check_activity2;

    @ViewInject(R.id.tv_activity1)
    TextView tv_activity1;
    @ViewInject(R.id.tv_activity2)
    TextView tv_activity2;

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

    @ViewInject(R.id.rw_title)
    TextView rw_title;
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.rw_text_cm2)
    TextView rw_text_cm2;
    @ViewInject(R.id.game_title)
    TextView game_title;
    @ViewInject(R.id.game2_title)
    TextView game2_title;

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

    OptionsPickerView orderTypePickerView;

    private ArrayList<GameZoneServerListBean> gameZoneServerList;
    private TruGameSelectPresenters acNewPresenters;
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;
    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    private AreaEntity areaEntity;
    private AreaEntity careaEntity;


    private ArrayList<String> bigTime;
    private ArrayList<String> smallTime;
    private boolean cleanCache;
    private List<GameTierBean> currentBeanList;

    private List<GameTierBean.TierListBean> currentDuanTierList_c;       //当前游戏段位集合
    private List<GameTierBean.TierListBean> currentDuanTierList_ww;
    private List<GameTierBean.TierListBean> currentDuanTierList;

    private StringBuilder sb;
    private String str;
    private String styleSwitch;
    private String value;
    private List<String> ysAcList;
    private String ysHdMsg;

    private String gameId = "";
    private String gameName = "";
    private String gameTypeName = "";
    private String orderTypeName = "";
    private String cgameId = "";
    private String cgameName = "";
    private List<String> warpStrList = new ArrayList<>();
    private String rankingType = "";
    private String fixedTitle = "";
    private String editTitle = "";
    private String cpmess = "";
    private String zlData = "";
    private boolean open10V10 = false;
    private String gbTime = "";

    private TruGamesAreaAdapter adapter;
    private TruGameSelectDialog truGameSelectDialog;
    TruGameSelectDialog.ChooseClickListener mygamedialogclick = new TruGameSelectDialog.ChooseClickListener() {
        @Override
        public void click(int position, GameZoneServerListBean gbean) {
            if (gbean != null) {
                cgameId = "" + gbean.getGameID();
                cgameName = gbean.getGameName();

                // Clears the stored "ysCache" value before selectgame runs for the newly picked
                // game.
                SPHelper.putFixedString(getActivity(), "ysCache","");

                selectgame();

            } else {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Release_immediately_click");
                    // Falls back to type 1 when "ReleaseEv_TYPE" was never stored.
                    int SMLT = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                    startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", SMLT));
                }
            }
        }
    };

    public List<YsTaskEntity> yslist = new ArrayList<>();
    String requstMoney = "";

    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    int d5rg_selectype = -1;

    private final String Action_PubIndexGetGame;
    private final String Action_SuperDiscountById;
    private NewResultListener newResultListener;

    public TruGameSelectFragment() {
        Action_PubIndexGetGame = "revision/PubIndexGetGame";
        Action_SuperDiscountById = "revision/SuperDiscountById";
        // Results are routed by their action string. These literals must stay equal to
        // Action_PubIndexGetGame and Action_SuperDiscountById, or the result is dropped.
        // Exceptions thrown by the handlers are printed and swallowed, and errors are ignored.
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        styleSwitch = SPHelper.getFixedString(MyApplication.getInstance(), "styleSwitch", "");

        acNewPresenters = new TruGameSelectPresenters(this);

        bigTime = new ArrayList<>();
        smallTime = new ArrayList<>();

        String GameTierlist = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            // Parsed once per initView. If parsing fails, currentBeanList stays null and
            // getWheelDatas skips the tier lookup.
            currentBeanList = GsonTools.fromJsonArray(GameTierlist, GameTierBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        http_PubIndexGetGame();
        http_SuperDiscountById();
        SuperDiscount();
        // mainview is hidden whenever MyApplication.switch_xiaomi is set.
        mainview.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);

    }

    @Subscriber(tag = "cleanCache")
    private void cleanCache(String ActivestyleSwitch) {
        // Only sets the flag and switches the layouts. The String argument is not used.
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

    public void initComplete(List<GameZoneServerListBean> areaJsonString) {
        // The list is copied so that later changes to the caller's list do not affect it. The
        // elements are still shared with the caller.
        this.gameZoneServerList = new ArrayList<GameZoneServerListBean>(areaJsonString);
        LogUtil.e("托管游戏:"+gameZoneServerList.size());
        initArea();
    }

    public void initArea() {
        // The cache must be set up before getTruTag is read. taskLayoutClick only runs when the
        // tag is 1.
        acNewPresenters.initCache();
        if (acNewPresenters.getTruTag() == 1) {
            taskLayoutClick();
        }

    }

    /*
     * 取该游戏的段位列表，无畏战魂只保留一个小段
     */
    private List<GameTierBean.TierListBean> getWheelDatas2(String gameid) {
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
                                // Same trimming as in getWheelDatas. The list is parsed again from
                                // the stored string on every call, so the saved string is never
                                // changed. An empty level list, a null gameid or bad JSON ends in
                                // the catch, and the method returns null.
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
        // Also returns null when the cache is empty or no entry has this game id.
        return null;
    }

    /*
    * 取游戏 194 的段位列表，大师和战神只保留一个小段
    * */
    private List<GameTierBean.TierListBean> getWheelDatas3() {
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
                                // The same one-level trim is applied to both 大师 and 战神. All other
                                // tiers keep every level.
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
        // Returns null on empty cache, parse failure or no entry for 194.
        return null;
    }

    private void getWheelDatas() {
        if (currentBeanList != null && currentBeanList.size() > 0) {
            for (GameTierBean gb : currentBeanList) {
                String key = String.valueOf(gb.getGameID());
                //156 排位赛取 1560 的段位，峡谷之巅取 1561 的段位
                if ( (cgameId.equals("156") && gameTypeName.equals("排位赛") && key.equals("1560")) || (gameTypeName.equals("峡谷之巅") && key.equals("1561"))) {
                    currentDuanTierList_c = gb.getTierList();
                    break;
                }
                // If no entry matches, currentDuanTierList_c is not cleared and keeps the list
                // from the previous call.
                if (cgameId.equals(key) && !cgameId.equals("156")) {
                    currentDuanTierList_c = gb.getTierList();
                    //107 的最强王者改名为王者
                    if(cgameId.equals("107")){
                        // Renames in place, so the shared GameTierBean in currentBeanList keeps 王者
                        // for later calls.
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

        // This assignment shares one list rather than copying it, so the trimming below also
        // changes currentDuanTierList_c and the GameTierBean objects in currentBeanList. Running
        // it again is harmless: a tier already cut to one level is not touched, and a renamed tier
        // is not matched again.
        currentDuanTierList_ww = currentDuanTierList_c;

        if (currentDuanTierList_ww != null && currentDuanTierList_ww.size() > 0) {
            for (int ww = 0; ww < currentDuanTierList_ww.size(); ww++) {
                      //把无畏战魂只计入一次
                      if (currentDuanTierList_ww.get(ww).getTierName().equals("无畏战魂")) {
                          // Keeps only the first level and renames it after the tier, e.g. levels
                          // [I, II, III] become [无畏战魂]. An empty level list makes get(0) throw,
                          // and no try in this method catches it.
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


        // gameZoneServerList is only set by initComplete, so calling this method earlier throws a
        // NullPointerException.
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

}
