package io.dcloud.H514D19D6.activity.release;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.noober.background.drawable.DrawableCreator;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.et_current_coin) XEditText et_current_coin;
    @ViewInject(R.id.et_target_coin) XEditText et_target_coin;
    @ViewInject(R.id.et_scrseenings) EditText et_scrseenings; //赛季结束局数
    @ViewInject(R.id.et_fail) EditText et_fail; //失败局数
    @ViewInject(R.id.et_wins) EditText et_wins; //胜利局数
    @ViewInject(R.id.et_last_season) EditText et_last_season; //上赛季段位
    @ViewInject(R.id.et_lol_dai) EditText et_lol_dai; //lol代练类型
    @ViewInject(R.id.et_pai) EditText et_pai; //拍卖类型
    @ViewInject(R.id.et_cj_pai) EditText et_cj_pai;
    @ViewInject(R.id.et_game_mode) EditText et_game_mode; //游戏模式

    @ViewInject(R.id.tv_task1) TextView tv_task1;
    @ViewInject(R.id.iv_check_task1) ImageView iv_check_task1;
    @ViewInject(R.id.tv_task2) TextView tv_task2;
    @ViewInject(R.id.iv_check_task2) ImageView iv_check_task2;
    @ViewInject(R.id.tv_task3) TextView tv_task3;
    @ViewInject(R.id.iv_check_task3) ImageView iv_check_task3;
    @ViewInject(R.id.tv_task4) TextView tv_task4;
    @ViewInject(R.id.iv_check_task4) ImageView iv_check_task4;
    @ViewInject(R.id.iv_check_task5) ImageView iv_check_task5;
    @ViewInject(R.id.tv_activity1) TextView tv_activity1;
    @ViewInject(R.id.iv_check_activity1) ImageView iv_check_activity1;
    @ViewInject(R.id.tv_activity2) TextView tv_activity2;
    @ViewInject(R.id.iv_check_activity2) ImageView iv_check_activity2;
    @ViewInject(R.id.et_need_screenings) EditText et_need_screenings;
    private List<String> targetCoinPlayer;
    private List<String> screenings1;

    /**
     * Index into targetCoinPlayer, not a coin count; the count shown in et_target_coin is computed
     * from it.
     */
    int lolTargetCoin = 0;//lol 预计通行证

    int winsScreenings, failScreenings, enterType, Scrseenings;
    int pai, cjPai = 0, gameModePos = 0, loldai, needsScreen;
    int lolYdDai;
    int lastSeason, lastSeason2;
    private List<String> cjPaiWheeldatas, ScrseeningsWheeldatas, ScrseeningsLOLdatas,needsWheeldatas,needsWheeldatas2;
    String sPai = "", ZoneServerID, fixedTitle, editTitle, GameID = "107";
    String GameName = "";
    private String GAMENAME_100 = "撸啊撸", GAMENAME_107 = "王者"
            ,GAMENAME_138 = "云顶"  ,GAMENAME_110 ="火影忍者";
    private String GAME_ID_100 = "100",GAME_ID_121 = "121", GAME_ID_138 = "138" ,GAME_ID_136 = "136" ,GAME_ID_101 ="101",GAME_ID_110 ="110" ;
    private String otherTitle = "";
    String releaseOtherOrderHint = "发布非排位赛订单，不能使用现金券也不能进入优选哦";

    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private List<String> gameModeDatas;
    private List<String> paiWheeldatas, yDaiWheeldatas, ydDaiWheelDatas, hyPaiWheeldatas;
    private List<String> cjPaiTypeWheeldatas;
    private List<GameTierBean.TierListBean> newlastSeasonDatas;

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;// 游戏分区服务器列表

    /**
     * Applies one picker result: options1 indexes the list named by tag, and options2 is read only
     * for "lastSeason". Unknown tags change nothing but still reach setNextViewSelected.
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
            // Game 100 with enterType 2 reads its labels from ScrseeningsLOLdatas; all other cases
            // use ScrseeningsWheeldatas with the same index.
            if (GameID.equals(GAME_ID_100) && enterType == 2){
                et_scrseenings.setText(ScrseeningsLOLdatas.get(Scrseenings));//赛季结束   改变选项
            }else {
                et_scrseenings.setText(ScrseeningsWheeldatas.get(Scrseenings));//赛季结束   改变选项
            }
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_174");//赛季结束

        } else if (tag.equals("pai")) {//拍卖类型
            pai = options1;
            // The same list picks both the shown text and sPai, so both always hold the same
            // label.
            et_pai.setText((GameID.equals(GAME_ID_100)?paiWheeldatas:cjPaiTypeWheeldatas).get(pai));//拍卖类型  改变选项
            sPai = ((GameID.equals(GAME_ID_100)?paiWheeldatas:cjPaiTypeWheeldatas)).get(pai);//拍卖类型
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_175");//拍卖类型
        } else if (tag.equals("loldai")) {//代练类型
            // Option 5 is the non-ranked choice: only the hint dialog appears, and the return
            // skips the field update and setNextViewSelected, so the previous choice stays shown.
            if (options1 == 5){//选中其它
                otherTitle = GAMENAME_100;
                new MyDialogHint<>().create(1, 1022, releaseOtherOrderHint, "继续发布")
                        .setmGravity(Gravity.CENTER)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            et_lol_dai.setText(yDaiWheeldatas.get(options1)); //代练类型  改变选项
            // With enterType 2, index 1 is stored as 2, while the text still comes from index 1.
            // Example: enterType 2, pick 1 gives loldai 2; any other enterType, pick 1 gives
            // loldai 1.
            loldai = enterType == 2 && options1 == 1 ? 2 : options1;
            loldaiShowView(loldai);
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_176");//代练类型
        } else if (tag.equals("lolYddai")) {//代练类型   选择
            // Option 3 is the non-ranked choice for this list; it returns early like the "loldai"
            // option 5 case.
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
            // Option 3 shows the non-ranked hint and leaves the current selection untouched.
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
                // For game 110, option 2 is the non-ranked choice; other indexes go to
                // changeOptHyPai before the text is set.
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
                // Option 1 shows the hint dialog, except for games 121, 136 and 101, which skip
                // the dialog and go straight to toReleaseOthers. Either way cjPai is not updated.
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
            // Only tiers 1 to 6 get a level name from options2; tier 0 and tiers 7 and up show the
            // tier name alone, so options2 is not read for them.
            if (options1 > 0 && options1 < 7){
                et_last_season.setText(newlastSeasonDatas.get(lastSeason).getTierName() + newlastSeasonDatas.get(lastSeason).getLevelList().get(lastSeason2).getLevelName());
            }else {
                et_last_season.setText(newlastSeasonDatas.get(lastSeason).getTierName());
            }
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_180");//上赛季段位

        } else if (tag.equals("needsScreen")) {//需要局数
            needsScreen = options1;
            // Game 138 takes its labels from needsWheeldatas2; all other games use
            // needsWheeldatas.
            et_need_screenings.setText((GameID.equals(GAME_ID_138)?needsWheeldatas2:needsWheeldatas).get(needsScreen)); //   需要局数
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
            // Target equals current coins plus the picked increment. Example: current "30", picked
            // "20" gives "50". Both strings must parse as integers, or parseInt throws
            // NumberFormatException.
            et_target_coin.setText(String.valueOf(((Integer.parseInt(et_current_coin.getText().toString())) + (Integer.parseInt(targetCoinPlayer.get(lolTargetCoin))))));
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_184");//预期通行证
        }else if (tag.equals("gameMode")) {//游戏模式
            gameModePos = options1;
            et_game_mode.setText(gameModeDatas.get(gameModePos)); //游戏模式
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_185");//游戏模式
        }
        // Reached by every branch that does not return early.
        setNextViewSelected();
    }

    /**
     * checkPos 1 and 2 toggle on their own; 3 to 5 are one exclusive group; 6 toggles activity 1,
     * and any other value toggles activity 2. The title and price are rebuilt after every toggle.
     */
    private void changeHyTask(int checkPos) {
        int white = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_f2);
        int color8a8a = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_8a8a);
        int colorCCC = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.color_ccc);
        int blue = ContextCompat.getColor(ReleaseEvaluationActivity.this, R.color.text_color_new_blue);
        float radius = Util.floatDip2px(ReleaseEvaluationActivity.this, 4);
        if (checkPos == 1) {
            checkTask1 = !checkTask1;
            // Unselected uses the same color for stroke and fill, so no outline shows; selected
            // switches the stroke to blue.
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
            // In this group the unselected state keeps a visible colorCCC outline, unlike the
            // toggles above.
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
        // checkTask -1 means no choice in the 3 to 5 group.
        if (checkTask1 || checkTask2 || checkTask != -1 || checkActivity1 || checkActivity2) {
            // Segments join in a fixed order, each ending in a space. Example: task 1 on and
            // checkTask 4 gives "周胜20 2次叛忍 ".
            fixedTitle = (checkTask1 ? "周胜20 " : "") +
                    ((checkTask2 ? "日常+活跃100 " : "")) +
                    (checkTask == -1 ? "" : checkTask == 3 ? "1次叛忍 " : checkTask == 4 ? "2次叛忍 " : "3次叛忍 ") +
                    ((checkActivity1 ? "要塞50分 " : "")) +
                    (checkActivity2 ? "天地拿称号" : "");
            editTitle = "";
            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
        } else {
            // With nothing selected, the recommended price is cleared instead of requested.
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
            // loldai 4 uses the level-based title and needs targetGrade; other game 100 types need
            // targetCoin.
            if (loldai == 4){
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
                // Example: current 10, target 30, PassCheck 1, mode "X" gives "代币10个-30个 已有通行证 X".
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
        hyPai = options1;
            if (hyPai == 0) {
                // Only the two task flags are reset here; their views, checkTask and the activity
                // flags stay as they were.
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
                // The hidden fields are cleared so their old values are not left behind in the
                // order.
                et_rz_count.setText("");
                et_current.setText("");
                et_target.setText("");
            }
    }

}
