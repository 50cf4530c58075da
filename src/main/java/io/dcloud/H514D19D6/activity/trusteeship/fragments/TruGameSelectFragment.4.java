package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {

    private TruGameSelectPresenters acNewPresenters;
    private String gameId = "";
    private String gameTypeName="";
    private String cgameId = "";//所选游戏id
    private String cgameName="";//所选游戏名称

    /*
    清空缓存方法
     */

    private void clearCache() {
        // This writes a model with every field blank instead of removing the key, so later reads
        // still parse a model rather than getting an empty string.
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
        // A user id of 0 means no login. The login screen opens and the selection is not recorded.
        if (Util.getUserId() == 0) {
            Intent intent = new Intent(getActivity(), LoginActivity.class)
                    .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
            startActivity(intent);
        } else {
            // If the real-name check fails, the method stops here, so cgameId and cgameName keep
            // their previous values.
            if (!Util.getInstance().HaveRealName(7,gameId,getAppFragmentManager(),"发布订单",getActivity())) {//是否已通过实名认证
                return;
            }


            cgameId=gameId+"";
            cgameName=gameName;

            // "ysCache" is emptied on every accepted game selection, before selectgame runs.
            SPHelper.putFixedString(getActivity(), "ysCache", "");
            selectgame();
        }

    }

    /*
    游戏选择
     */
    @Event(value = {2131364355, 2131367222, 2131363351, 2131362561, 2131366891, 2131365385, 2131365386, 2131365387,
            2131365388, 2131365389, 2131364878, 2131364879, 2131367225, 2131362554, 2131363350, 2131365515, 2131365516,
            2131367226, 2131365048, 2131365049, 2131362868, 2131362822, 2131363844, 2131364987, 2131364988
    }, type = View.OnClickListener.class)
    private void click(View view) {
        // The xUtils @Event annotation attaches the listener only to the ids listed above it. A
        // new case here also needs its id added to that array.
        switch (view.getId()) {
            // rl_game1 and rl_game2 report the same Action_Order_Enter12 code.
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
                // orderType is turned into a String so it can be compared with the game type held
                // in the cache.
                String model = acNewPresenters.orderType+"" ;
                // An empty stored string means nothing is cached. In that case no check is made
                // and the next step runs directly.
                if (!TextUtils.isEmpty(string)) {
                    TgSelectCacheModel2 cacheModel2 = GsonTools.changeGsonToBean(string, TgSelectCacheModel2.class);
                    String cacheId = cacheModel2.getGameId();
                    // The cached form is kept only when its game id equals gameId and its game
                    // type equals the presenter's orderType. Any mismatch overwrites it with an
                    // empty model before clickNextText runs.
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
            // Task rows map to 1–5 and activity rows to 6–7. Each one also sends its own Umeng
            // event id.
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


    /*
    时间获取
     */
    private String gbTime = "";

    public void setTime(String str) {
        gbTime = str;
    }

    /*
   时间选择
    */
    private void tasklayoutClick2() {
        // Any type other than "大国标" uses smallTime, so an empty type also shows the small list.
        if (gameTypeName.equals("大国标")) {
            acNewPresenters.showPopDialog(bigTime, "请选择拿标时间", "time", gameId, null, null, false,1);
        } else {
            acNewPresenters.showPopDialog(smallTime, "请选择拿标时间", "time", gameId, null, null, false,1);
        }
    }
/*
  大小国标
    */

    private ArrayList<String> bigTime;
    private ArrayList<String> smallTime;


}
