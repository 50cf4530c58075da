package io.dcloud.H514D19D6.activity.release;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.db.entity.ServiceArea;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    int enterType;
    @ViewInject(R.id.rl_pei)
    RelativeLayout rl_pei;
    @ViewInject(R.id.rl_rz_count)
    RelativeLayout rl_rz_count;//当前认证场数
    @ViewInject(R.id.rl_points)
    RelativeLayout rl_points;
    @ViewInject(R.id.rl_last_season)
    RelativeLayout rl_last_season;
    @ViewInject(R.id.rl_need_screenings)
    RelativeLayout rl_need_screenings;
    @ViewInject(R.id.rl_lol_dai)
    RelativeLayout rl_lol_dai;//代练类型
    @ViewInject(R.id.rl_pass_check)
    RelativeLayout rl_pass_check;
    @ViewInject(R.id.rl_activity)
    RelativeLayout rl_activity;
    @ViewInject(R.id.rl_scrseenings)
    RelativeLayout rl_scrseenings;
    @ViewInject(R.id.rl_game_mode)
    RelativeLayout rl_game_mode;//游戏模式
    @ViewInject(R.id.rl_current_coin)
    RelativeLayout rl_current_coin;
    @ViewInject(R.id.rl_target_coin)
    RelativeLayout rl_target_coin;
    @ViewInject(R.id.rl_duan_sessions)
    RelativeLayout rl_duan_sessions;//定位赛段位
    @ViewInject(R.id.rl_inscription)
    RelativeLayout rl_inscription;//铭文数量
    @ViewInject(R.id.rl_hero_count)
    RelativeLayout rl_hero_count;//英雄数量
    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;
    @ViewInject(R.id.rl_current_grade_zl)
    RelativeLayout rl_current_grade_zl;
    @ViewInject(R.id.rl_hero_name)
    RelativeLayout rl_hero_name;//英雄名字
    @ViewInject(R.id.rl_grades)
    RelativeLayout rl_grades;
    @ViewInject(R.id.rl_current)
    RelativeLayout rl_current;//当前段位
    @ViewInject(R.id.rl_target)
    RelativeLayout rl_target;//期望段位
    @ViewInject(R.id.rl_task)
    RelativeLayout rl_task;//任务
    @ViewInject(R.id.rl_cj_pai)
    RelativeLayout rl_cj_pai;
    @ViewInject(R.id.rl_fc_grades)
    RelativeLayout rl_fc_grades;
    @ViewInject(R.id.rl_hy_grades)
    RelativeLayout rl_hy_grades;
    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;
    @ViewInject(R.id.et_cj_pai)
    EditText et_cj_pai;
    @ViewInject(R.id.et_current)
    EditText et_current;//当前段位
    @ViewInject(R.id.et_target)
    EditText et_target;//期望段位
    @ViewInject(R.id.et_rz_count)
    XEditText et_rz_count;//认证场数
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;//定位赛段位
    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;

    int loldai;
    int lolYdDai;
    String GameID = "107";
    private String GAMENAME_107 = "王者";
    private String GAME_ID_136 = "136";


    private List<String> cjPaiWheeldatas;//类型选择
    private List<String> hyPaiWheeldatas;//类型选择
    private List<String> PeiTypeWheeldatas;//类型选择
    private List<String> PeiWheeldatas;//类型选择
    private List<String> protectS;

    private List<ScoreListBean.ResultBean> killers;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;

    private FollowInvoiceBean followInvoiceBean;


    /**
     * Returns false and shows a toast when the current rank is above the target; type 1 words the
     * message for editing the current rank, any other type for the target. Ranks compare tier
     * position first, then level position, then item position.
     */
    private boolean compareDuan(int type) {
        String Target = et_target.getText().toString();
        String current = et_current.getText().toString();
        String ts = type == 1 ? "当前段位不能高于目标段位" : "目标段位不能低于当前段位";
        // The check only runs once the other field has text. With type 1 and an empty target, or
        // another type and an empty current, it returns true without comparing.
        if (type == 1 ? !TextUtils.isEmpty(Target) : !TextUtils.isEmpty(current)) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(ts);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {
                if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                    ToastUtils.showShort(ts);
                    return false;
                } else if (selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {
                    // For game 107, equal item positions pass, so current may equal target. Every
                    // other game needs a strictly higher target item, so equal positions are
                    // rejected. Both item positions start at -1.
                    if (GameID.equals("107")) {
                        if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(ts);
                            return false;
                        }
                    } else {
                        if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(ts);
                            return false;
                        }
                    }

                }
            }
        }
        return true;
    }

    /**
     * 初始化 游戏选项列表
     *
     * @param optionsPickerView 选项控件
     * @param dataList          选项列表
     * @param lastSeason1       选项列表对应选项
     * @param lastSeason2       选项列表对应选项
     * @param type              选择的类别
     */
    private void initOptionPicker(OptionsPickerView optionsPickerView, List<String> dataList, List<GameTierBean.TierListBean> tierList, List<GameZoneServerListBean.ZoneListBean> zoneServerList, int lastSeason1, int lastSeason2, String type, String title) {
        // Only one source fills the columns: dataList wins over tierList, and tierList over
        // zoneServerList. With dataList, or with empty tier and zone lists, options2Items stays
        // empty and the picker gets one column.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        if (dataList != null) {
            options1Items.addAll(dataList);
        } else if (tierList != null) {
            for (GameTierBean.TierListBean tier : tierList) {
                options1Items.add(tier.getTierName());
                List<String> stringNull = new ArrayList<>();
                // && binds tighter than ||, so the "大师" and "王者" tests apply only when GameID is
                // not 136; "宗师", "王牌", "战神" and "车神" always match. For the current rank, a matched
                // tier gets one blank level instead of its real levels.
                if (type.equals("CurrentDuan") && (!GameID.equals(GAME_ID_136) && tier.getTierName().contains("大师") || tier.getTierName().equals("宗师") || !GameID.equals(GAME_ID_136) && tier.getTierName().equals("王者") || tier.getTierName().equals("王牌") || tier.getTierName().equals("战神") || tier.getTierName().equals("车神"))) {
                    stringNull.add("");
                } else {
                    for (GameTierBean.TierListBean.LevelListBean level : tier.getLevelList()) {
                        stringNull.add(level.getLevelName());
                    }
                }
                options2Items.add(stringNull);
            }
        } else if (zoneServerList != null) {
            for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneServerList) {
                options1Items.add(zoneListBean.getZoneName());
                List<String> stringList = new ArrayList<>();
                for (GameZoneServerListBean.ZoneListBean.ServerListBean server : zoneListBean.getServerList()) {
                    stringList.add(server.getServerName());
                }
                options2Items.add(stringList);
            }
        }
        // A picker built here goes only into the local parameter, not the caller's reference.
        // lastSeason1 and lastSeason2 are used only when a picker is built here, so a picker
        // passed in keeps its earlier selection.
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int optionLeft, int optionRight, int options3, View v) {
                    setOptionsValues(optionLeft, optionRight, type);
                }
            })
                    .setContentTextSize(15)//设置滚轮文字大小
                    .setTitleSize(16)//标题文字大小
                    .setSubCalSize(14)
                    .setDividerColor(Color.WHITE)//设置分割线的颜色
                    .setSelectOptions(lastSeason1, lastSeason2)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#666666"))
                    .setTextColorCenter(Color.parseColor("#444444"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)
                    .setTitleText(title).build();
        }
        // setPicker with one list gives a single-column picker. With two lists there is a second
        // column, and options2Items must hold one inner list per entry of options1Items.
        if (options2Items.size() == 0) {
            optionsPickerView.setPicker(options1Items);
        } else {
            optionsPickerView.setPicker(options1Items, options2Items);
        }
        optionsPickerView.show();
    }


    /**
     * 把王者移到列表首位
     */
    public void adjustmentAreaList() {
        for (int i = 0; i < protectS.size(); i++) {
            if (protectS.get(i).equals(GAMENAME_107)) {
                // Moving an entry to index 0 keeps the list length the same, and each matching
                // entry moves in turn. For example, ["A", "王者", "B"] becomes ["王者", "A", "B"].
                protectS.add(0, protectS.remove(i));
            }
        }

    }

    private void setPageChange(boolean reset) {
        // The stored draft for this entry type is removed unless this is a reset with no follow-up
        // invoice. enterType 1 uses "StroageRelease"; any other value uses "StroageReleasePei".
        if (!reset || followInvoiceBean != null)
            SPHelper.removetDefault(this, enterType == 1 ? "StroageRelease" : "StroageReleasePei");

        // Every optional row is hidden first and only current and target are forced visible. The
        // game branches below then show just their own rows, so a row must be hidden here to avoid
        // carrying over from the previous game.
        if (rl_points.isShown()) {
            rl_points.setVisibility(View.GONE);
        }
        if (rl_wins.isShown()) {
            rl_wins.setVisibility(View.GONE);
        }
        if (rl_transports.isShown()) {
            rl_transports.setVisibility(View.GONE);
        }
        if (rl_last_season.isShown()) {
            rl_last_season.setVisibility(View.GONE);
        }
        if (rl_need_screenings.isShown()) {
            rl_need_screenings.setVisibility(View.GONE);
        }
        if (rl_lol_dai.isShown()) {
            rl_lol_dai.setVisibility(View.GONE);
        }
        if (rl_pass_check.isShown()) {
            rl_pass_check.setVisibility(View.GONE);
        }
        if (rl_game_mode.isShown()) {
            rl_game_mode.setVisibility(View.GONE);
        }
        if (rl_current_coin.isShown()) {
            rl_current_coin.setVisibility(View.GONE);
        }
        if (rl_target_coin.isShown()) {
            rl_target_coin.setVisibility(View.GONE);
        }
        if (rl_duan_sessions.isShown()) {
            rl_duan_sessions.setVisibility(View.GONE);
        }
        if (rl_yd_target_grade.isShown()) {
            rl_yd_target_grade.setVisibility(View.GONE);
        }
        if (rl_inscription.isShown()) {
            rl_inscription.setVisibility(View.GONE);

        }
        if (rl_wz_pai.isShown()) {
            rl_wz_pai.setVisibility(View.GONE);
        }
        if (rl_hero_count.isShown()) {
            rl_hero_count.setVisibility(View.GONE);

        }
        if (rl_current_grade.isShown()) {
            rl_current_grade.setVisibility(View.GONE);
        }
        if (rl_target_grade.isShown()) {
            rl_target_grade.setVisibility(View.GONE);
        }
        if (rl_current_grade_zl.isShown()) {
            rl_current_grade_zl.setVisibility(View.GONE);
        }
        if (rl_target_grade_zl.isShown()) {
            rl_target_grade_zl.setVisibility(View.GONE);

        }
        if (rl_hero_name.isShown()) {
            rl_hero_name.setVisibility(View.GONE);

        }
        if (rl_grades.isShown()) {
            rl_grades.setVisibility(View.GONE);

        }
        if (rl_cj_pai.isShown()) {
            rl_cj_pai.setVisibility(View.GONE);

        }
        if (rl_pai.isShown()) {
            rl_pai.setVisibility(View.GONE);
        }
        if (!rl_current.isShown()) {
            rl_current.setVisibility(View.VISIBLE);
        }
        if (!rl_target.isShown()) {
            rl_target.setVisibility(View.VISIBLE);
        }
        rl_fc_grades.setVisibility(View.GONE);
        if (rl_rz_count.isShown()) {
            rl_rz_count.setVisibility(View.GONE);
        }
        if (rl_task.isShown()) {
            rl_task.setVisibility(View.GONE);
        }
        if (rl_activity.isShown()) {
            rl_activity.setVisibility(View.GONE);
        }
        if (rl_hy_grades.isShown()) {
            rl_hy_grades.setVisibility(View.GONE);
        }


        rl_pei.setVisibility(enterType == 2 ? View.VISIBLE : View.GONE);
        // These two use duanSessions as it stood on entry. The game branches below may change it
        // after this.
        rl_scrseenings.setVisibility(enterType == 2 && duanSessions == 1 ? View.VISIBLE : View.GONE);
        rl_need_screenings.setVisibility(enterType == 2 && duanSessions == 1 ? View.VISIBLE : View.GONE);
        et_cj_pai.setText("排位赛");

        if (GameID.equals(GAME_ID_107)) {//王者荣耀
            rl_inscription.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            // isShown is also false when a parent is hidden, so the text is cleared only when the
            // row is actually on screen.
            if (rl_inscription.isShown()) {
                et_inscription.setText("");
            }
            rl_wz_pai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_hero_count.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_duan_sessions.setVisibility(enterType == 2 ? View.VISIBLE : View.GONE);

            PeiTypeWheeldatas = Arrays.asList("排位赛");
            pei = 0;
        } else if (GameID.equals(GAME_ID_138)) {//云顶
            rl_lol_dai.setVisibility(View.VISIBLE);
            rl_pai.setVisibility(View.GONE);
            LogUtil.e("lolYdDai:" + lolYdDai);
            loldaiShowView(lolYdDai);
        } else if (GameID.equals(GAME_ID_100)) {//英雄联盟
            rl_lol_dai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            // loldai is read here before it is reset to 0 below. Moving the reset above this line
            // changes which rows appear. When loldai is 3, the row shows only for enterType 2.
            rl_pai.setVisibility(loldai == 3 ? enterType == 2 ? View.VISIBLE : View.GONE : View.VISIBLE);
            duanSessions = enterType == 2 ? 1 : 0;
            PeiTypeWheeldatas = Arrays.asList("排位赛", "定位赛");
            pei = 0;
            loldai = 0;
            loldaiShowView(0);
            setOptionPei(duanSessions);
        } else if (GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133)) {
            PeiTypeWheeldatas = Arrays.asList("排位赛");
            pei = 0;
            duanSessions = 0;
            rl_grades.setVisibility(View.VISIBLE);
            rl_cj_pai.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
            rl_pai.setVisibility(View.VISIBLE);
        } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_101)) {
            String currentStr = et_current.getText().toString();
            et_fc_grades.setText("");
            // "自定义发布" is offered only when Recode is empty, zhiding is -1, inside is false and
            // killers is null. Game 101 labels the first option "等级" instead of "排位赛".
            cjPaiWheeldatas = TextUtils.isEmpty(Recode) && zhiding == -1 && !inside && (killers == null) ? GameID.equals(GAME_ID_101) ? Arrays.asList("等级", "自定义发布") : Arrays.asList("排位赛", "自定义发布") : GameID.equals(GAME_ID_101) ? Arrays.asList("等级") : Arrays.asList("排位赛");
            et_cj_pai.setText(cjPaiWheeldatas.get(0));
            rl_cj_pai.setVisibility(View.VISIBLE);
            if (!currentStr.isEmpty() && (currentStr.contains("车神") || currentStr.contains("大师"))) {
                rl_fc_grades.setVisibility(View.VISIBLE);
            } else {
                rl_fc_grades.setVisibility(View.GONE);
            }
        } else if (GameID.equals(GAME_ID_110)) {
            rl_cj_pai.setVisibility(View.VISIBLE);
            et_cj_pai.setText(hyPaiWheeldatas.get(0));
            rl_hy_grades.setVisibility(View.VISIBLE);
            changeOptHyPai(0);
            et_rz_count.setText("");
        }
        // This must run before the rank pickers and setDefaultLevel read the tier, level and zone
        // lists for the new GameID.
        getWheelDatas();
        // duanSessions must be a valid index into PeiWheeldatas, or get throws.
        et_duan_sessions.setText(PeiWheeldatas.get(duanSessions));
        if (!Recode.isEmpty()) {
            setDefaultLevel(0);
        }
        setHeadTxt1(GameID);
    }

    /**
     * 值处理
     */
    private void getWheelDatas() {
        for (GameTierBean bean : CurrentBeanList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                CurrentDuanTierList = bean.getTierList();
                if (GameID.equals(GAME_ID_107)) {
                    for (GameTierBean.TierListBean tier : CurrentDuanTierList) {
                        // The tier is renamed in place inside the shared bean list, so the change
                        // lasts for later calls. It matches the "王者" test used when building the
                        // current-rank picker.
                        if (tier.getTierName().equals("最强王者")) {
                            tier.setTierName("王者");
                        }
                    }
                }
                // Only the first bean with this GameID is used. If none matches, the previous
                // game's list stays in place.
                break;
            }
        }
        for (GameTierBean bean : gameTierBeanList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                TargetDuanTierList = bean.getTierList();
                if (GameID.equals(GAME_ID_107)) {
                    for (GameTierBean.TierListBean tier : TargetDuanTierList) {
                        if (tier.getTierName().equals("最强王者")) {
                            tier.setTierName("王者");
                        }
                    }
                }
                break;
            }
        }
        // TargetDuanTierList must be non-null here. Removing "0星" levels changes the shared beans
        // in gameTierBeanList, so later reads of those beans no longer have them.
        if (TargetDuanTierList.size() != 0) {
            for (int i = 0; i < TargetDuanTierList.size(); i++) {
                List<GameTierBean.TierListBean.LevelListBean> levelList = TargetDuanTierList.get(i).getLevelList();
                Iterator<GameTierBean.TierListBean.LevelListBean> it = levelList.iterator();
                while (it.hasNext()) {
                    GameTierBean.TierListBean.LevelListBean string = it.next();
                    if (string.getLevelName().equals("0星")) {
                        it.remove();
                    }
                }
            }
        }

        for (GameZoneServerListBean bean : gameZoneServerList) {
            if (GameID.equals(String.valueOf(bean.getGameID()))) {
                AreaZoneList = bean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean zone : AreaZoneList) {
                    for (int i = 0; i < zone.getServerList().size(); i++) {
                        // Each "默认服" server is moved to the front of its zone, so it is the first
                        // entry in the second column.
                        if (zone.getServerList().get(i).getServerName().equals("默认服")) {
                            zone.getServerList().add(0, zone.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 英雄联盟当前段位列表，type == 1 时每个段位只保留一个小段
     */
    private void getCurrentDuanTierListList(List<GameTierBean> beanList, int type) {
        // Only game 100 is handled, and the loop has no break, so the last matching bean wins.
        // With no match, CurrentDuanTierList is left unchanged.
        if (beanList != null && beanList.size() > 0) {
            for (GameTierBean bean : beanList) {
                if (bean.getGameID() == 100) {
                    // Type 1 builds new tier objects, each with one level: "" for "大师" and "1" for
                    // every other tier. The source beans are left as they are.
                    if (type == 1) {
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
                        CurrentDuanTierList = tierList;
                    } else {
                        // This shares the bean's own list, so later edits to CurrentDuanTierList
                        // also change the bean.
                        CurrentDuanTierList = bean.getTierList();
                    }
                }
            }
        }
    }

    /**
     * 根据跟单数据填充区服和游戏
     */
    private void setFollowInvoiceDatas(FollowInvoiceBean followInvoiceBean) {
        // Any failure, such as a missing area row, is only logged. Fields assigned before the
        // failure keep their new values.
        try {
            ZoneServerID = followInvoiceBean.getZoneServerID();
            ServiceArea serviceAreaBean = DBUtils.GetServiceArea(followInvoiceBean.getZoneServerID());
            et_area.setText(serviceAreaBean.getZoneName() + "/" + serviceAreaBean.getServerName());
            et_game.setText(followInvoiceBean.getOrderDeatilsBean().getGame());
            // indexOf gives -1 when the game name is not in gameNameList.
            gameNamePos = gameNameList.indexOf(followInvoiceBean.getOrderDeatilsBean().getGame());

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

}
