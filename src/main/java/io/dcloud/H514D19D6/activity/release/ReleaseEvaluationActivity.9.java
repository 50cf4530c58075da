package io.dcloud.H514D19D6.activity.release;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.rl_need_screenings)
    RelativeLayout rl_need_screenings;
    @ViewInject(R.id.rl_last_season)
    RelativeLayout rl_last_season;
    @ViewInject(R.id.rl_duan_sessions)
    RelativeLayout rl_duan_sessions;
    @ViewInject(R.id.rl_current)
    RelativeLayout rl_current;
    @ViewInject(R.id.rl_scrseenings)
    RelativeLayout rl_scrseenings;
    @ViewInject(R.id.rl_target)
    RelativeLayout rl_target;
    @ViewInject(R.id.rl_points)
    RelativeLayout rl_points;
    @ViewInject(R.id.rl_lol_dai)
    RelativeLayout rl_lol_dai;
    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;

    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;
    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl;
    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;
    @ViewInject(R.id.et_target_grade_zl)
    EditText et_target_grade_zl;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;
    /**
     * Index into PeiTypeWheeldatas. 0 uses the session-option layout; other values use the
     * alternate layout.
     */
    int pei = 0;
    private List<String> PeiTypeWheeldatas;

    @ViewInject(R.id.et_pei)
    EditText et_pei;
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;
    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;
    @ViewInject(R.id.et_target)
    EditText et_target;
    @ViewInject(R.id.et_points)
    XEditText et_points;
    @ViewInject(R.id.et_current)
    EditText et_current;

    /**
     * Index into PeiWheeldatas. 0 shows the tier rows; other values show the session-count rows.
     */
    int duanSessions = 0;
    private List<String> PeiWheeldatas;
    int Scrseenings;
    int WzDai = 0;
    int loldai;
    @ViewInject(R.id.et_fail)
    EditText et_fail;
    @ViewInject(R.id.et_grades)
    EditText et_grades;
    @ViewInject(R.id.et_wins)
    EditText et_wins;
    String GameID = "107";
    String GameName = "";
    int orderTypePos;
    int wzTop;
    int wzZl;
    private List<String> wzTopPlayer;
    private List<String> wzZlPlayer;
    private List<String> orderTypes;
    @ViewInject(R.id.et_order_type)
    EditText et_order_type;
    @ViewInject(R.id.tv_head_three)
    TextView txtCurrentHead;
    @ViewInject(R.id.tv_head_four)
    TextView txtTargeHead;
    @ViewInject(R.id.ll_price)
    LinearLayout ll_price;
    @ViewInject(R.id.estimate_time)
    TextView estimate_time;
    @ViewInject(R.id.proposal_price)
    TextView proposal_price;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.tv_price_hint)
    TextView tv_price_hint;
    private int inscriptionL;
    int enterType;


    /**
     * -1 means a new order; any other value means an existing order is being modified.
     */
    private int modifyOrder = -1;
    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_101 = "101";
    private List<String> yDaiWheeldatas;
    private List<String> gameIdList;
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<ScoreListBean.ResultBean> killers;
    private String Recode = "";
    private int zhiding = -1;
    private boolean inside = false;

    /*切换类型并刷新相关输入项*/
    private void setPeiTypeChange(int pei) {
        // pei is stored before setOptionPei runs, because setOptionPei reads this.pei to decide
        // whether to return early.
        this.pei = pei;
        et_pei.setText(PeiTypeWheeldatas.get(pei));

        if (pei == 0) {
            setOptionPei(duanSessions);
        } else {
            rl_need_screenings.setVisibility(View.VISIBLE);
            rl_last_season.setVisibility(View.VISIBLE);
            rl_duan_sessions.setVisibility(View.VISIBLE);

            rl_current.setVisibility(View.GONE);
            rl_scrseenings.setVisibility(View.GONE);
            rl_target.setVisibility(View.GONE);

            et_last_season.setText("");
            et_need_screenings.setText("");
        }

    }

    /*切换场次选项，刷新可见项并清空输入*/
    private void setOptionPei(int duanSessions) {
        this.duanSessions = duanSessions;
        et_duan_sessions.setText(PeiWheeldatas.get(duanSessions));

        // When pei is 1, only the wheel text changes. Visibility and field clearing are left as
        // setPeiTypeChange set them.
        if (pei == 1) return;

        if (this.duanSessions == 0) {
            rl_scrseenings.setVisibility(View.GONE);
            if (GameID.equals(GAME_ID_100)) {
                rl_points.setVisibility(loldai == 3 || loldai == 2 ? View.GONE : View.VISIBLE);
                rl_pai.setVisibility(loldai != 3 || enterType == 2 ? View.VISIBLE : View.GONE);
                rl_lol_dai.setVisibility(View.VISIBLE);
                // For enterType 2 only two options are shown. 自定义发布 needs empty Recode, zhiding ==
                // -1, inside false and killers null.
                yDaiWheeldatas = enterType == 2
                        ? Arrays.asList("排位赛","定位赛") :
                        TextUtils.isEmpty(Recode) && zhiding == -1 &&!inside&& killers == null ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典", "自定义发布")
                                : Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "MSI助威宝典");
                // enterType 2 overrides the visibility set just above. The end state shows
                // current, points and target, and hides the other rows.
                if (enterType == 2) {
                    Scrseenings = 1;
                    rl_target.setVisibility(View.GONE);
                    rl_lol_dai.setVisibility(View.GONE);
                    rl_need_screenings.setVisibility(View.GONE);
                    rl_last_season.setVisibility(View.GONE);

                    rl_scrseenings.setVisibility(View.GONE);

                    rl_current.setVisibility(View.VISIBLE);
                    rl_points.setVisibility(View.VISIBLE);
                    rl_target.setVisibility(View.VISIBLE);

                }
            } else if (GameID.equals(GAME_ID_107)) {
                rl_need_screenings.setVisibility(View.GONE);
                if (WzDai != 1) {
                    rl_current.setVisibility(View.VISIBLE);
                    rl_target.setVisibility(View.VISIBLE);
                }
            }

        } else {
            rl_points.setVisibility(View.GONE);
            rl_target.setVisibility(View.GONE);
            rl_lol_dai.setVisibility(View.GONE);
            rl_last_season.setVisibility(View.GONE);
            rl_current.setVisibility(View.VISIBLE);
            rl_need_screenings.setVisibility(View.GONE);
            rl_scrseenings.setVisibility(View.VISIBLE);
            rl_duan_sessions.setVisibility(View.VISIBLE);
        }


        Scrseenings = 0;

        // Inputs are cleared so values from the previous session option are not carried into the
        // new layout.
        et_wins.setText("");
        et_fail.setText("");
        et_last_season.setText("");
        et_need_screenings.setText("");
        et_scrseenings.setText("");
        et_target.setText("");
        et_points.setText("");
        et_grades.setText("");
        et_current.setText("");

    }

    /*当前分数加上所选加分，得出目标分数*/
    private void setOptionsWzdf(int wzTop) {
        this.wzTop = wzTop;
        String data = wzTopPlayer.get(wzTop);
        // This throws NumberFormatException if the current grade field is empty or not numeric.
        // For example, current 1200 with option "+50" gives a target of 1250.
        int grade = Integer.parseInt(et_current_grade.getText().toString()) + Integer.parseInt(data.replace("+", ""));
        et_target_grade.setText(grade + "");
    }

    /*当前分数加上所选加分，得出目标分数*/
    private void setOptionsWzzl(int wzZl) {
        this.wzZl = wzZl;
        String data = wzZlPlayer.get(wzZl);
        // Same rule as setOptionsWzdf, applied to the zl fields.
        int grade = Integer.parseInt(et_current_grade_zl.getText().toString()) + Integer.parseInt(data.replace("+", ""));
        et_target_grade_zl.setText(grade + "");
    }

    /*订单类型改变*/
    private void setOptionOrderType(int orderTypePos) {
        // A single-entry list would make index 1 out of range, so the index is forced to 0.
        // Position 0 maps to enterType 1 and anything else to 2; this decides the price label and
        // the tier options.
        if (orderTypes.size() == 1) {
            orderTypePos = 0;
        }
        this.orderTypePos = orderTypePos;
        enterType = orderTypePos == 0 ? 1 : 2;
        tv_price_hint.setText(enterType == 1 ? "优选价：" : "建议价：");
        et_order_type.setText(orderTypes.get(orderTypePos));
        // 自定义发布 is offered only when Recode is empty, zhiding is not 1, inside is false, enterType
        // is not 2 and killers is null. Otherwise only the two basic options appear.
        yDaiWheeldatas = TextUtils.isEmpty(Recode) && zhiding != 1 &&!inside && enterType != 2 && killers == null ? Arrays.asList("排位赛", "晋级赛", "定位赛", "代币", "自定义发布")
                : Arrays.asList("排位赛", "定位赛");

        setPageTitle(GameName);
        RefreshGameList();
        // A null price with type -1 hides the price panel and disables confirm until a new price
        // arrives.
        setRecommendPrice(null, -1);
        setPageChange(true);
    }

    /*取出所选游戏，不在可发布列表中的转去其他发布*/
    private boolean getGame(ItemEntity fouEntity, int pos) {
        String temp;
        String gameID;
        // Item type 1 reads from the history list and type 2 from the popular list. Any other type
        // uses the entity's own value and ID.
        if (fouEntity.getmItemType() == 1) {
            temp = fouEntity.getmHisList().get(pos).getName();
            gameID = fouEntity.getmHisList().get(pos).getGameID();
        } else if (fouEntity.getmItemType() == 2) {
            temp = fouEntity.getmPopularList().get(pos).getName();
            gameID = fouEntity.getmPopularList().get(pos).getGameID();
        } else {
            temp = fouEntity.getValue();
            gameID = fouEntity.getmGameID();
        }

        // Only games listed in gameIdList are handled on this page. Any other ID is handed to
        // toReleaseOthers and false is returned, so setOptionsGame stops before resetting
        // anything. The bean ID is turned into a string with +"" so it can be compared with the
        // string gameID.
        if(gameIdList.contains(gameID)){
            GameName = temp;
            GameID = gameID;
            return true;
        }else{
            List<GameZoneServerListBean.ZoneListBean> zoneListBeans=new ArrayList<>();
            for (GameZoneServerListBean bean:gameZoneServerList){
                if(gameID.equals(bean.getGameID()+"")){
                    zoneListBeans.addAll(bean.getZoneList());
                    toReleaseOthers(temp,zoneListBeans,bean.getGameID());
                }
            }
        }
        return false;
    }

    /*选择游戏*/
    private void setOptionsGame(boolean key, ItemEntity twoEntity, int pos) {
        if(!getGame(twoEntity, pos)) return;
        // While an order is being modified, the type list is locked to the current enterType. New
        // orders for games 100, 107 and 124 get both types; every other game only gets 代练.
        if (modifyOrder != -1) {
            orderTypes = enterType == 1 ? Arrays.asList("代练") : Arrays.asList("陪练");
        } else {
            orderTypes = (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_107)||GameID.equals(GAME_ID_124)) ? Arrays.asList("代练", "陪练") : Collections.singletonList("代练");
        }

        ResetAllparameter();

        //重置窗口数据
        resetPopPos();
        clearRPrice();
        setPageTitle(GameName);
        setPageChange(key);
        setHeadTxt1(GameID);
        // This must run after orderTypes is assigned, because setOptionOrderType indexes into it.
        // When orderTypes has one entry, setOptionOrderType forces the index back to 0, so passing
        // 1 is still in range.
        setOptionOrderType((modifyOrder != -1 || enterType == 1) ? 0 : 1);
        tv_hint.setVisibility(View.GONE);
        setRecommendPrice(null, -1);

        setNextViewSelected();
    }



    /**
     * Game 101 uses level wording; every other game uses tier wording.
     */
    private void setHeadTxt1(String gameID){//对应游戏的标题字样
        if(gameID.equals(GAME_ID_101)){
            txtCurrentHead.setText("当前等级");
            txtTargeHead.setText("目标等级");
            et_current.setHint("请选择角色现在的等级");
            et_target.setHint("请选择角色现在的等级");
        }else{
            txtCurrentHead.setText("当前段位");
            txtTargeHead.setText("目标段位");
            et_current.setHint("请选择角色现在的段位");
            et_target.setHint("请选择角色现在的段位");
        }
    }

    /*拆分出连续的汉字和数字*/
    private List<String> SplitTask(String CurrentGrades) {
        // Keeps runs of common CJK characters and runs of digits, and drops everything else. For
        // example, "钻石3" gives ["钻石", "3"] and "最强王者 12 星" gives ["最强王者", "12", "星"]. An empty
        // input gives an empty list.
        List<String> Current = new ArrayList<String>();
        String regEx = "[\\u4e00-\\u9fa5]+|\\d+";
        Pattern p = Pattern.compile(regEx);
        Matcher mSheng = p.matcher(CurrentGrades);
        while (mSheng.find()) {
            String group = mSheng.group();
            Current.add(group);
        }
        return Current;
    }
    private List<GameTierBean.TierListBean> CurrentDuanTierList;
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    String CurrentTitle;
    String TargetTitle;


    /**
     * type 3 fills the numeric grade fields, type 1 the current tier, and any other type the
     * target tier. "王牌" is written directly without a tier lookup.
     */
    private void setDefault(int type, String data, String grades) {
        if (type == 3) {
            et_current_grade.setText(data);
            et_target_grade.setText(grades);
        } else {
            if (data.equals("王牌")) {
                if (type == 1) {
                    CurrentTitle=data;
                    et_current.setText(data);
                    et_grades.setText(grades);
                } else {
                    TargetTitle=data + grades;
                    et_target.setText(data + grades);
                }
            } else {

                for (int i = 0; i < (type == 1 ? CurrentDuanTierList : TargetDuanTierList).size(); i++) {
                    GameTierBean.TierListBean bean = type == 1 ? CurrentDuanTierList.get(i) : TargetDuanTierList.get(i);
                    // These aliases are folded into tier names so they can match getTierName().
                    // Because data is replaced, later loop iterations compare against the folded
                    // name.
                    if (data.equals("最强王者0") || data.equals("最强王者1") || data.equals("王者0") || data.equals("王者1")) {
                        data = "王者";
                    }
                    if (data.equals("大师") || data.equals("大师1")) {
                        data = "大师";
                    }
                    if (bean.getTierName().equals(data)) {
                        // "-1" means no level was given, so the first level is used. For a 大师
                        // target the second level is shown, which needs at least two levels.
                        if (grades.equals("-1")) {
                            if (type == 1) {
                                // For game 107 the title puts a space between tier and level;
                                // other games join them directly. Titles are used only in the
                                // equality check below, not for display.
                                CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(0).getLevelName()));
                            } else {
                                TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                et_target.setText("大师".equals(data) ? data + " " + bean.getLevelList().get(1).getLevelName() : (data + " " + bean.getLevelList().get(0).getLevelName()));
                            }
                        } else {
                            boolean key = false;
                            // The loop does not break, so the last level with a matching name
                            // wins.
                            for (int j = 0; j < bean.getLevelList().size(); j++) {
                                if (grades.equals(bean.getLevelList().get(j).getLevelName())) {
                                    if (type == 1) {
                                        CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(j).getLevelName();
                                        et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(j).getLevelName()));
                                    } else {
                                        TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(j).getLevelName();
                                        et_target.setText(data + " " + bean.getLevelList().get(j).getLevelName());
                                    }
                                    key = true;
                                }
                            }
                            // An unknown level name falls back to the tier's first level.
                            if (!key) {
                                if (type == 1) {
                                    CurrentTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                    et_current.setText("大师".equals(data) ? data : (data + " " + bean.getLevelList().get(0).getLevelName()));
                                } else {
                                    TargetTitle=data+(GameID.equals(GAME_ID_107)?" ":"")+bean.getLevelList().get(0).getLevelName();
                                    et_target.setText(data + " " + bean.getLevelList().get(0).getLevelName());
                                }
                            }
                            // The titles are compared rather than the field text, because a 大师
                            // current field shows only the tier name.
                            if(CurrentTitle.equals(TargetTitle)){
                                setDefaultLevel(2);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * There are three states. With a price and a type, the price is shown. With a type but no
     * price, "计算中..." is shown and confirm is disabled. With type -1, the panel is hidden and
     * confirm is disabled.
     */
    private void setRecommendPrice(RecommendPrice recommendPrice, int type) {
        if (recommendPrice != null && type != -1) {
            // For game 107 代练 with inscriptionL at 0, confirm stays disabled even when a price is
            // present.
            if (enterType == 1 && GameID.equals(GAME_ID_107) && inscriptionL == 0) {
                tv_confirm.setEnabled(false);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            } else {
                tv_confirm.setEnabled(true);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
            }
            String superPrice = recommendPrice.getBasePrice();

            if (!ll_price.isShown()) ll_price.setVisibility(View.VISIBLE);
            if (tv_hint.isShown()) tv_hint.setVisibility(View.GONE);
            estimate_time.setText(getResources().getString(R.string.s_timelimit_hour, recommendPrice.getTimeLimit()));
            proposal_price.setText(getResources().getString(R.string.end_price, superPrice));
        } else if (recommendPrice == null && type != -1) {
            proposal_price.setText("计算中...");
            estimate_time.setText("计算中...");
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);


            if (tv_hint.isShown()) tv_hint.setVisibility(View.GONE);
            if (!ll_price.isShown()) ll_price.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            ll_price.setVisibility(View.GONE);
        }
    }





}
