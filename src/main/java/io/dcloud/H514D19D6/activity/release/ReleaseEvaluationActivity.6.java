package io.dcloud.H514D19D6.activity.release;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleaseBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleasePeiBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Release evaluation screen. Restores saved release settings and default tier titles, and
 * switches which input rows are visible for the selected game.
 */
@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {
    String ZoneServerID;//分区信息
    String fixedTitle;//默认固定title
    String editTitle;//编辑自动title
    String CurrentTitle;//当前段位title
    String TargetTitle;//目标段位title

    int enterType;//1是代练，其他是陪练

    int pai;//代练或者陪练的派单状态
    int loldai;//代练时lol的类型
    int lolYdDai;//云顶的类型
    int duanSessions = 0;
    int WzDai = 0;
    @ViewInject(R.id.et_grades)
    EditText et_grades;//积分

    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;//角色名

    @ViewInject(R.id.et_area)
    EditText et_area;//角色的分区

    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;//云顶英雄数

    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;//目标评分

    @ViewInject(R.id.et_pai)
    EditText et_pai;

    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;//常规包胜包局

    @ViewInject(R.id.et_points)
    XEditText et_points;//包胜局数

    @ViewInject(R.id.et_game)
    EditText et_game;//游戏名称

    @ViewInject(R.id.rl_hero_count)
    RelativeLayout rl_hero_count;//云顶英雄数布局

    @ViewInject(R.id.rl_hero_name)
    RelativeLayout rl_hero_name;

    @ViewInject(R.id.et_current)
    EditText et_current;

    @ViewInject(R.id.et_target)
    EditText et_target;

    @ViewInject(R.id.rl_current)
    RelativeLayout rl_current;

    @ViewInject(R.id.rl_target)
    RelativeLayout rl_target;

    @ViewInject(R.id.rl_target_grade)
    RelativeLayout rl_target_grade;

    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;

    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;

    @ViewInject(R.id.et_target_grade_zl)
    EditText et_target_grade_zl;

    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl;

    @ViewInject(R.id.rl_target_grade_zl)
    RelativeLayout rl_target_grade_zl;

    @ViewInject(R.id.rl_current_grade_zl)
    RelativeLayout rl_current_grade_zl;

    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;//段位陪练场数

    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;//周/月场数

    @ViewInject(R.id.et_wz_pai)
    EditText et_wz_pai;//前N局派单

    @ViewInject(R.id.et_order_type)
    EditText et_order_type;//代练 陪练

    private List<String> ScrseeningsWheeldatas;//周月场数字段
    private List<String> wzPaiWheeldatas;//前N局派单字段

    int Scrseenings;//陪练 第几场

    private List<GameTierBean.TierListBean> CurrentDuanTierList;//当前段位数据

    String sPai = "";
    /**
     * Starts as 107, so the 王者荣耀 defaults and options apply until another game is set.
     */
    String GameID = "107";

    private String GAME_ID_100 = "100";//lol
    private String GAME_ID_107 = "107";//王者荣耀
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";//lol云顶之弈
    private String GAME_ID_136 = "136";

    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    /**
     * Starts at -1, while the other position fields start at 0, until a saved bean restores it.
     */
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;

    /**
     * Default values.
     */

    private void setDefault() {
        // Only enterType 1 reads the order bean; every other value reads the companion bean. With
        // no saved bean, both titles fall back to setDefaultLevel(0).
        if (enterType == 1) {
            StroageReleaseBean bean = SPHelper.getStroageRelease(this);
            if (bean != null) {
                ZoneServerID = bean.getZoneServerID();
                fixedTitle = bean.getFixedTitle();
                editTitle = bean.getEditTitle();
                selectCurrentDuanLeftPos = bean.getSelectCurrentDuanLeftPos();
                selectCurrentDuanRihtPos = bean.getSelectCurrentDuanRihtPos();
                selectCurrentDuanRihtItemPos = bean.getSelectCurrentDuanRihtItemPos();
                selectTargetDuanLeftPos = bean.getSelectTargetDuanLeftPos();
                selectTargetDuanRihtPos = bean.getSelectTargetDuanRihtPos();
                selectTargetDuanRihtItemPos = bean.getSelectTargetDuanRihtItemPos();

                // The grades field is only overwritten when a non-empty value was saved, so the
                // layout's own text stays otherwise.
                if (!TextUtils.isEmpty(bean.getETPoints())) {
                    et_grades.setText(bean.getETPoints());
                }
                et_inscription.setText(bean.getETInscription());

                // pai and sPai change only together with the field text, so the index and label
                // stay in step.
                if (!TextUtils.isEmpty(bean.getETPai())) {
                    pai = bean.getPai();
                    sPai = bean.getETPai();
                    et_pai.setText(sPai);
                }

                loldai = bean.getDai();
                et_lol_dai.setText(bean.getETDai());


                // For lol (100) the stored dai type decides the rows and values instead of the
                // plain current/target text.
                if (GameID.equals(GAME_ID_100)) {
                    loldaiShowView(loldai);
                    setDaiViewValues(loldai, bean);
                } else {
                    if (!TextUtils.isEmpty(bean.getETCurrentDuan())) {
                        CurrentTitle = bean.getCurrentTitle();
                        et_current.setText(bean.getETCurrentDuan());
                    } else {
                        setDefaultLevel(1);
                    }

                    if (!TextUtils.isEmpty(bean.getETTargetDuan())) {
                        TargetTitle = bean.getTargetTitle();
                        et_target.setText(bean.getETTargetDuan());
                    } else {
                        setDefaultLevel(2);
                    }
                }

                // For 138 the same stored dai value is also kept as lolYdDai and decides which
                // rows are shown.
                if (GameID.equals(GAME_ID_138)) {
                    lolYdDai = bean.getDai();
                    loldaiShowView(lolYdDai);
                }

                if (!TextUtils.isEmpty(bean.getETPei())) {
                    duanSessions = bean.getPei();
                    et_duan_sessions.setText(bean.getETPei());
                }
                if (!TextUtils.isEmpty(bean.getHeroCount())) {
                    et_hero_count.setText(bean.getHeroCount());
                }

                // This runs after the titles are restored, so in mode 1 the restored CurrentTitle,
                // TargetTitle, editTitle and fixedTitle are cleared again by changeWzOptions.
                if (bean.getWZdai() == 1 && GameID.equals("107")) {
                    changeWzOptions(1);
                }

                et_game.setText(bean.getGameName());
                et_order_type.setText("代练");
            } else {
                setDefaultLevel(0);
            }
        } else {//陪练储存数据
            StroageReleasePeiBean bean = SPHelper.getStroageReleasePei(this);
            if (bean != null) {

                selectCurrentDuanLeftPos = bean.getSelectCurrentDuanLeftPos();
                selectCurrentDuanRihtPos = bean.getSelectCurrentDuanRihtPos();
                selectCurrentDuanRihtItemPos = bean.getSelectCurrentDuanRihtItemPos();
                selectTargetDuanLeftPos = bean.getSelectTargetDuanLeftPos();
                selectTargetDuanRihtPos = bean.getSelectTargetDuanRihtPos();
                selectTargetDuanRihtItemPos = bean.getSelectTargetDuanRihtItemPos();

                ZoneServerID = bean.getZoneServerID();
                fixedTitle = bean.getFixedTitle();
                editTitle = bean.getEditTitle();
                if (!TextUtils.isEmpty(bean.getETArea())) {
                    et_area.setText(bean.getETArea());
                }
                et_inscription.setText(bean.getETInscription());
                if (!TextUtils.isEmpty(bean.getETPai())) {
                    pai = bean.getPai();
                    sPai = bean.getETPai();
                    et_pai.setText(sPai);
                }

                loldai = bean.getDai();
                et_lol_dai.setText(bean.getETDai());

                if (!TextUtils.isEmpty(bean.getETCurrentDuan())) {
                    CurrentTitle = bean.getCurrentTitle();
                    et_current.setText(bean.getETCurrentDuan());
                } else {
                    setDefaultLevel(1);
                }

                if (!TextUtils.isEmpty(bean.getETTargetDuan())) {
                    TargetTitle = bean.getTargetTitle();
                    et_target.setText(bean.getETTargetDuan());
                } else {
                    setDefaultLevel(2);
                }

                // et_points always takes the saved text, even when it is empty. et_grades takes it
                // only when it is non-empty.
                et_points.setText(bean.getETPoints());
                if (!TextUtils.isEmpty(bean.getETPoints())) {
                    et_grades.setText(bean.getETPoints());
                }
                Scrseenings = bean.getScrseenings();

                // The saved Scrseenings is used as an index, so ScrseeningsWheeldatas must be
                // filled before this runs and still hold that position, or get throws.
                et_scrseenings.setText(ScrseeningsWheeldatas.get(Scrseenings));

                et_game.setText(bean.getGameName());
                et_order_type.setText("陪练");
                if (GameID.equals(GAME_ID_100)) {
                    // For game 100 a stored -1 means no session count was saved, and it falls back
                    // to 1. setOptionPei is called either way.
                    if (bean.getPei() != -1) {
                        duanSessions = bean.getPei();
                    } else {
                        duanSessions = 1;
                    }
                    setOptionPei(duanSessions);
                } else if (!TextUtils.isEmpty(bean.getETPei())) {
                    duanSessions = bean.getPei();
                    et_duan_sessions.setText(bean.getETPei());
                    setOptionPei(duanSessions);
                }
            } else {
                setDefaultLevel(0);
            }
        }
    }

    /**
     * Fills CurrentTitle (type 1), TargetTitle (type 2) or both (type 0) with a tier name plus the
     * name of its first level. A null tier list or no matching tier leaves the titles as they
     * were.
     */
    private void setDefaultLevel(int type) {
        if (CurrentDuanTierList != null) {
            for (int i = 0; i < CurrentDuanTierList.size(); i++) {
                GameTierBean.TierListBean levelBean = CurrentDuanTierList.get(i);
                // Default current tier per game. 107 uses "铂金4", 121 and 136 use "铂金", and 100,
                // 138 and any other game use "白金".
                String hBJ = GameID.equals(GAME_ID_107) ? "铂金4" : GameID.equals(GAME_ID_100) ? "白金" : GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) ? "铂金" : "白金";
                // Default target tier per game. 107 uses "钻石1", 100, 121, 136 and 138 use "钻石",
                // and any other game uses "星钻". For game 121 the defaults are "铂金" and "钻石".
                String hZS = GameID.equals(GAME_ID_107) ? "钻石1" : GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_138) ? "钻石" : "星钻";
                if (type == 1) {//设置默认当前段位
                    if (levelBean.getTierName().equals(hBJ)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        // get(0) needs a non-empty level list for the matched tier. If several
                        // tiers share the name, the last one wins.
                        CurrentTitle = hBJ + levelList.get(0).getLevelName();
                    }

                }
                if (type == 2) {//设置默认目标段位
                    if (levelBean.getTierName().equals(hZS)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        TargetTitle = hZS + levelList.get(0).getLevelName();
                    }
                }
                if (type == 0) {//都设置默认当前 目标段位
                    if (levelBean.getTierName().equals(hBJ)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        CurrentTitle = hBJ + levelList.get(0).getLevelName();
                    }
                    if (levelBean.getTierName().equals(hZS)) {
                        List<GameTierBean.TierListBean.LevelListBean> levelList = levelBean.getLevelList();
                        TargetTitle = hZS + levelList.get(0).getLevelName();
                    }

                }
            }
        }
    }

    private void setDefaultLevel(String tier, int type) {
        if (CurrentDuanTierList != null) {
            for (int i = 0; i < CurrentDuanTierList.size(); i++) {
                GameTierBean.TierListBean levelBean = CurrentDuanTierList.get(i);
                levelBean.getTierName().equals(tier);
            }
        }
    }

    /**
     * 切换王者荣耀代练方式
     *
     * @param type 前N局派单选项的下标，决定显示哪些输入行
     */
    private void changeWzOptions(int type) {
        // WzDai is stored before the branches, so any value also indexes wzPaiWheeldatas below. A
        // value outside that list makes get throw.
        WzDai = type;
        if (type == 0) {
            if (!rl_current.isShown())
                rl_current.setVisibility(View.VISIBLE);
            if (!rl_target.isShown())
                rl_target.setVisibility(View.VISIBLE);
            if (rl_current_grade.isShown())
                rl_current_grade.setVisibility(View.GONE);
            if (rl_target_grade.isShown())
                rl_target_grade.setVisibility(View.GONE);
            // Hidden without an isShown check, so this is applied even when the row is already
            // gone.
            rl_hero_name.setVisibility(View.GONE);
            rl_target_grade_zl.setVisibility(View.GONE);
            rl_current_grade_zl.setVisibility(View.GONE);

            et_current_grade.setText("");
            et_target_grade.setText("");

        } else if (type == 1) {
            if (rl_current.isShown())
                rl_current.setVisibility(View.GONE);
            if (rl_target.isShown())
                rl_target.setVisibility(View.GONE);
            if (!rl_current_grade.isShown())
                rl_current_grade.setVisibility(View.VISIBLE);
            if (!rl_target_grade.isShown())
                rl_target_grade.setVisibility(View.VISIBLE);
            rl_target_grade_zl.setVisibility(View.GONE);
            rl_current_grade_zl.setVisibility(View.GONE);
            rl_hero_name.setVisibility(View.GONE);

            // In grade mode the tier text and titles are dropped so the earlier tier choice does
            // not carry over.
            et_current.setText("");
            et_target.setText("");
            CurrentTitle = "";
            TargetTitle = "";
        } else if (type == 2) {
            // Mode 2 keeps the current tier row but hides the target row, and it shows the
            // hero-name row and the _zl grade rows.
            rl_target.setVisibility(View.GONE);
            rl_hero_count.setVisibility(View.GONE);
            rl_current_grade.setVisibility(View.GONE);
            rl_target_grade.setVisibility(View.GONE);

            rl_current.setVisibility(View.VISIBLE);
            rl_hero_name.setVisibility(View.VISIBLE);
            rl_target_grade_zl.setVisibility(View.VISIBLE);
            rl_current_grade_zl.setVisibility(View.VISIBLE);


            et_current_grade_zl.setText("");
            et_target_grade_zl.setText("");
            et_current.setText("");
            et_target.setText("");
            CurrentTitle = "";
            TargetTitle = "";
        }
        // Both titles are cleared for every mode, including unmatched values.
        editTitle = "";
        fixedTitle = "";
        et_wz_pai.setText(wzPaiWheeldatas.get(WzDai));
        setRecommendPrice(null, -1);
    }

}
