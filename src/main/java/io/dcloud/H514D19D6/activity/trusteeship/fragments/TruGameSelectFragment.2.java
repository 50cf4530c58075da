package io.dcloud.H514D19D6.activity.trusteeship.fragments;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.AreaPopup;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.YsTaskPop;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGameSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {

    private String gameId = "";
    private String gameName = "";
    private String gameTypeName = "";
    private String orderTypeName = "";


    /**
     * The c-prefixed fields hold the pending choice from the popups. They are copied into gameId,
     * gameName, areaEntity and areaZoneList only when a selection is completed.
     */
    private String cgameId = "";//记录choose状态
    private String cgameName = "";
    private AreaEntity areaEntity;
    private AreaEntity careaEntity;

    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;

    private TruGameSelectPresenters acNewPresenters;


    private List<String> warpStrList = new ArrayList<>();

    private List<GameTierBean> currentBeanList;

    private List<GameTierBean.TierListBean> currentDuanTierList;
    private List<GameTierBean.TierListBean> currentDuanTierList_c;

    private ArrayList<GameZoneServerListBean> gameZoneServerList;

    @ViewInject(R.id.game_title)
    TextView game_title;


    private TruGameSelectDialog truGameSelectDialog;
    OptionsPickerView orderTypePickerView;


    @ViewInject(R.id.linear_layout1)
    LinearLayout linear_layout1;
    @ViewInject(R.id.two_type)
    LinearLayout two_type;
    @ViewInject(R.id.cardview)
    RelativeLayout cardview;
    private String gbTime = "";


    /**
     * 显示区服
     */
    public void showareaRelease() {
        // No popup opens until the zone list for the pending game exists.
        if (cAreaZoneList == null) {
            return;
        }
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_59");

        AreaPopup.creat().setAreaScreenData("" + cgameId, cgameName, cAreaZoneList, "")
                .setAreaOnClick(new AreaPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity intValue, String pingtai, int serverVaule, int teamValue, int sumTeam) {

                        // The platform string is split on "/" into server name (index 0) and value
                        // (index 1). For example, "S1/Z2" gives server "S1" and value "Z2". With
                        // fewer than two parts the user gets a toast, and careaEntity keeps its
                        // previous value.
                        String[] split = pingtai.split("/");
                        if (split.length <= 1) {
                            ToastUtils.showLong("数据异常请重试");
                            return;
                        }
                        intValue.setValue(split[1]);
                        intValue.setServerName(split[0]);
                        careaEntity = intValue;

                        warpStrList = acNewPresenters.getLlwraplayout(cgameId, false, false, false, false);
                        // orderType 1, or game "314", opens the type picker tagged "checkGame".
                        // The game check wins even when orderType is 3. orderType 3 commits the
                        // "nspl" branch at once. Any other order type opens the "duan/cang"
                        // picker.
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

    public void msorder() {

        truGameSelectDialog = TruGameSelectDialog.create(gameZoneServerList, true, 0)
                .setmChooseListener(mygamedialogclick);
        truGameSelectDialog.myshow(getChildFragmentManager());
    }


    private void selectgame() {
        getWheelDatas();
        acNewPresenters.showordertype(cgameId, "ordertype");
    }


    public void setgamename(String s, String s1, String gameTypeName, String s2, AreaEntity areaEntity, String orderTypeName) {
        gameId = s;
        // The pending and committed game ids are set together so later picker calls use the same
        // game.
        cgameId = s;
        gameName = s1;

        this.gameTypeName = gameTypeName;
        this.orderTypeName = orderTypeName;
        this.areaEntity = areaEntity;

        // Concatenating with "" shows a null s2 as the text "null" instead of throwing.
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
     * typec chooses the branch. An unknown value changes nothing, and options2 is never read.
     */
    public void setOptionsValues(int options1, int options2, String typec) {

        if (typec.equals("checkGame")) {
            // gbTime is cleared only when a game is chosen, not for the other branches.
            gbTime = "";
            initrqust();
            //游戏
            areaEntity = careaEntity;
            gameId = cgameId;
            gameName = cgameName;
            areaZoneList = cAreaZoneList;
            // For game "156", getWheelDatas is rerun only when the game type changes. gameTypeName
            // must be assigned before that call.
            if (cgameId.equals("156")) {
                // options1 must be a valid index into warpStrList, or get throws
                // IndexOutOfBoundsException.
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
            // Requires careaEntity to have been set by the area popup. Otherwise areaEntity is
            // null here and these calls throw.
            LogUtil.e("gameName=" + gameName + "\t" + areaEntity.getServerName() + "\t" + areaEntity.getValue() + "\t" + gameTypeName);

            game_title.setText(gameName + "  "
                    + areaEntity.getServerName() + " · "
                    + areaEntity.getValue() + " " + gameTypeName);

            modifyView();
            // When two_type is shown, the left tab is activated. Otherwise the task layout is.
            if (two_type.getVisibility() == View.VISIBLE) {
                leftlineaClick();
            } else {

                taskLayoutClick();


            }

            // Only the game choice and setgamename post this event and analytics. The duan/cang
            // and nspl branches return without them.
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
            // Game "100" maps option 0 to "场次" and any other option to "定位赛". Other games map 0 to
            // "段位" and anything else to "场次".
            if (cgameId.equals("100")) {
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
            // Game "100" hands the left view to the presenter instead of opening the task layout.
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

            // This title joins server and value with "/", where the other branches use " · ".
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
            // Only "yuansheng_2" continues to the Yuanshen selection. The other types open the
            // task layout.
            if ("yuansheng_1".equals(typec) || "wwqy".equals(typec)||"cod".equals(typec)) {
                taskLayoutClick();
            } else {
                SelectYuanShenActivity();
            }
            return;

        }


    }

    public void showYsTaskPop(List<String> orderTypeList) {
        YsTaskPop.creat()
                .setYsAcList(orderTypeList, 1)
                .setPopClickListener(new MyClickListener<List<YsTaskEntity>>() {
                    @Override
                    public void onClick(List<YsTaskEntity> list, int from) {
                        // An empty selection skips the summary, but it is still written to
                        // "ysCache" and replaces the previous cache. from is shown as the task
                        // count.
                        if (list.size() > 0) {
                            selectzl("", "", "yuansheng_2", "已经选择" + from + "个任务");
                        }
                        SPHelper.putFixedString(getActivity(), "ysCache", GsonTools.createGsonString(list));
                        LogUtil.e("原神" + GsonTools.createGsonString(list));

                    }
                }).show(getAppFragmentManager(), "");

    }

}
