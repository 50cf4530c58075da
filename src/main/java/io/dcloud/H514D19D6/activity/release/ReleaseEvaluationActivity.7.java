package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleaseBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.wight.XEditText;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {


    int enterType;//1 是代练，其他为陪练
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_game)
    EditText et_game;//专区

    private List<GameTierBean> CurrentBeanList;


    private String GAME_ID_100 = "100";
    private String GAME_ID_138 = "138";

    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;


    @ViewInject(R.id.rl_points)//胜点
            RelativeLayout rl_points;

    @ViewInject(R.id.rl_current)//当前段位
            RelativeLayout rl_current;
    @ViewInject(R.id.rl_target)//目标段位
            RelativeLayout rl_target;

    @ViewInject(R.id.rl_wins)//胜场
            RelativeLayout rl_wins;
    @ViewInject(R.id.rl_transports)//输场
            RelativeLayout rl_transports;


    @ViewInject(R.id.rl_game_mode)//游戏模式
            RelativeLayout rl_game_mode;
    @ViewInject(R.id.rl_pass_check)
            RelativeLayout rl_pass_check;

    @ViewInject(R.id.et_current)//当前段位
            EditText et_current;
    @ViewInject(R.id.et_target)//目标段位
            EditText et_target;
    @ViewInject(R.id.et_points)//胜点
            XEditText et_points;
    @ViewInject(R.id.et_wins)//胜场
            EditText et_wins;
    @ViewInject(R.id.et_fail)//输场
            EditText et_fail;

    @ViewInject(R.id.txt_head_coin)
    TextView txt_head_coin;
    @ViewInject(R.id.txt_target_coin)
    TextView txt_target_coin;
    @ViewInject(R.id.rl_current_coin)
    RelativeLayout rl_current_coin;
    @ViewInject(R.id.rl_target_coin)
    RelativeLayout rl_target_coin;
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;
    @ViewInject(R.id.et_target_coin)
    XEditText et_target_coin;


    @ViewInject(R.id.rl_last_season)//上赛季
            RelativeLayout rl_last_season;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;

    @ViewInject(R.id.rl_need_screenings)//需要场数
            RelativeLayout rl_need_screenings;
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;

    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;
    @ViewInject(R.id.et_grades)
    EditText et_grades;

    @ViewInject(R.id.rl_yd_target_grade)
    RelativeLayout rl_yd_target_grade;
    @ViewInject(R.id.et_yd_target_grade)
    XEditText et_yd_target_grade;

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Passed unchanged to the other-zone screen.
     */
    private String Recode="";
    private int AutoAppoint=0;
    private int PassCheck = 1;


    int failScreenings;
    int winsScreenings;
    int needsScreen;
    int lastSeason;

    /**
     * Switches the form to the chosen order type: shows only the rows that type needs and hides
     * the rest. Any id other than 0 to 4 changes no visibility but still clears every field below.
     */
    private void loldaiShowView(int id) {
        if (GameID.equals(GAME_ID_100)) {
            getCurrentDuanTierListList(CurrentBeanList, id);
        }
        // For this game, option index 1 is shown as placement and index 2 as the MSI panel. The
        // remap runs after the GAME_ID_100 call, so that call still sees the original index.
        if (GameID.equals(GAME_ID_138)) {
            if (id == 1) {
                id = 2;
            } else if (id == 2) {
                id = 4;
            }
        }


        if (id == 0) {//排位赛
            // isShown() is false when an ancestor is hidden, so a row may be set VISIBLE again;
            // that is harmless.
            if (!rl_current.isShown()) {
                rl_current.setVisibility(View.VISIBLE);
            }
            if (!rl_target.isShown()) {
                rl_target.setVisibility(View.VISIBLE);
            }
            if (!rl_points.isShown()) {
                rl_points.setVisibility(View.VISIBLE);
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

            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }
            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }

            et_wins.setText("");
            et_fail.setText("");
            et_last_season.setText("");
            et_need_screenings.setText("");
            et_target_coin.setText("");
            et_current_coin.setText("");

            et_lol_dai.setText("排位赛");
        } else if (id == 1) {//晋级赛
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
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

            if (rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }
            if (rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.GONE);
            }

            if (!rl_current.isShown()) {
                rl_current.setVisibility(View.VISIBLE);
            }
            if (!rl_wins.isShown()) {
                rl_wins.setVisibility(View.VISIBLE);
            }
            if (!rl_transports.isShown()) {
                rl_transports.setVisibility(View.VISIBLE);
            }

            et_lol_dai.setText("晋级赛");
            et_yd_target_grade.setText("");

            setDefaultLevel(1);
        } else if (id == 2) {//定位赛
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_wins.isShown()) {
                rl_wins.setVisibility(View.GONE);
            }
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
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
            if (rl_transports.isShown()) {
                rl_transports.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }

            if (!rl_last_season.isShown()) {
                rl_last_season.setVisibility(View.VISIBLE);
            }
            if (!rl_need_screenings.isShown()) {
                rl_need_screenings.setVisibility(View.VISIBLE);
            }
            et_lol_dai.setText("定位赛");
            et_yd_target_grade.setText("");
            setDefaultLevel(0);
        } else if (id == 3) {//代币
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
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
            if (rl_pai.isShown()) {
                rl_pai.setVisibility(View.GONE);
            }
            if (rl_yd_target_grade.isShown()) {
                rl_yd_target_grade.setVisibility(View.GONE);
            }

            et_lol_dai.setText("代币");

            rl_pass_check.setVisibility(View.VISIBLE);
            rl_current_coin.setVisibility(View.VISIBLE);
            rl_target_coin.setVisibility(View.VISIBLE);
            rl_game_mode.setVisibility(View.VISIBLE);
            txt_head_coin.setText("当前代币");
            txt_target_coin.setText("目标代币");
            et_current_coin.setHint("请输入当前代币");
            // The same field holds coins here and a level in the MSI branch, so its hint and upper
            // limit are reset on every switch to this type.
            et_current_coin.setMaxmumFilter(9999.0, 0);
            // The game-mode choices differ per type, so the list is replaced rather than extended.
            // Arrays.asList gives a fixed-size list.
            gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
            PassCheck(1);
        } else if (id == 4) {//MSI助威宝典
            if (rl_points.isShown()) {
                rl_points.setVisibility(View.GONE);
            }
            if (rl_current.isShown()) {
                rl_current.setVisibility(View.GONE);
            }
            if (rl_target.isShown()) {
                rl_target.setVisibility(View.GONE);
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
            if (rl_pai.isShown()) {
                rl_pai.setVisibility(View.GONE);
            }

            et_lol_dai.setText("MSI助威宝典");
            rl_game_mode.setVisibility(View.VISIBLE);
            rl_pass_check.setVisibility(View.VISIBLE);
            rl_current_coin.setVisibility(View.VISIBLE);
            rl_target_coin.setVisibility(View.GONE);
            rl_yd_target_grade.setVisibility(View.VISIBLE);
            txt_head_coin.setText("当前等级");
            et_current_coin.setHint("请输入当前等级");
            // Level input is capped at 149 here, against 9999 for coins.
            et_current_coin.setMaxmumFilter(149.0, 0);
            et_yd_target_grade.setText("");
            gameModeDatas = Arrays.asList("不限模式", "仅限匹配");
            PassCheck(1);
        }
        // Runs for every id, so values typed under the previous type never carry over. This also
        // undoes any text set earlier in the branch, such as the setText calls at the top of the
        // ranked branch.
        et_current.setText("");
        et_target.setText("");
        et_last_season.setText("");
        et_need_screenings.setText("");
        et_wins.setText("");
        et_fail.setText("");
        et_points.setText("");
        et_target_coin.setText("");
        et_current_coin.setText("");
        et_yd_target_grade.setText("");
    }

    /**
     * Refills the form from a stored draft for the same type ids as loldaiShowView. An empty
     * stored rank falls back to setDefaultLevel instead of writing an empty value.
     */
    private void setDaiViewValues(int id, StroageReleaseBean searchBean) {
        if (id == 0) {//排位赛
            if (!TextUtils.isEmpty(searchBean.getETCurrentDuan())) {
                CurrentTitle = searchBean.getCurrentTitle();
                et_current.setText(searchBean.getETCurrentDuan());
            } else {
                setDefaultLevel(1);
            }

            if (!TextUtils.isEmpty(searchBean.getETTargetDuan())) {
                TargetTitle = searchBean.getTargetTitle();
                et_target.setText(searchBean.getETTargetDuan());
            } else {
                setDefaultLevel(2);
            }

            et_points.setText(searchBean.getETPoints());
            // Points and grades are both filled from the stored points value.
            et_grades.setText(searchBean.getETPoints());
        } else if (id == 1) {//晋级赛
            if (!TextUtils.isEmpty(searchBean.getETCurrentDuan())) {
                CurrentTitle = searchBean.getCurrentTitle();
                et_current.setText(searchBean.getETCurrentDuan());
            } else {
                setDefaultLevel(1);
            }
            // Promotion orders have no target rank in the form, so the target is always reset to
            // its default.
            setDefaultLevel(2);
            et_wins.setText(searchBean.getETWins());
            winsScreenings = searchBean.getWinsScreenings();
            et_fail.setText(searchBean.getETFails());
            failScreenings = searchBean.getFailScreenings();
        } else if (id == 2) {//定位赛
            // Placement orders store no ranks, so both levels go back to their defaults.
            setDefaultLevel(1);
            setDefaultLevel(2);
            et_last_season.setText(searchBean.getETlastseason());
            lastSeason = searchBean.getLastSeason();

            et_need_screenings.setText(searchBean.getETNeedScrseenings());
            needsScreen = searchBean.getNeedsScreen();
        }
    }

    /**
     * When targetType is not 1, currentDuan carries the target rank and desDuan the lowest allowed
     * current rank. Both must be non-null, because their length() is used for the spans. Clears
     * WZlimit, hides the price and disables confirm until a later selection changes them.
     */
    private void setWZlimit(int targetType, String currentDuan, String desDuan) {
        WZlimit = false;
        ll_price.setVisibility(View.GONE);
        tv_hint.setVisibility(View.VISIBLE);
        //targetType 1 提示重新选择目标段位，其他提示重新选择当前段位
        tv_hint.setText("提示：请重新选择" + (targetType == 1 ? ("目标段位，陪练任务不能超过两个大段哦！当前段位为" + currentDuan + "目标段位不能超过" + desDuan)
                : ("当前段位，陪练任务不能超过两个大段哦！目标段位为" + currentDuan + "当前段位不能低于" + desDuan)));

        String hintStr = tv_hint.getText().toString();
        Spannable spannable = new SpannableString(hintStr);
        // The first "为" in the hint directly precedes currentDuan, so the span covers exactly that
        // text. Example: if "为" sits at index 30 and currentDuan has 4 chars, the span is [31,
        // 35).
        int spanStart1 = hintStr.indexOf("为") + 1;
        int spanEnd1 = spanStart1 + currentDuan.length();
        // The span relies on the last "过"/"于" being the one right before desDuan, which is the
        // tail of the hint. If desDuan itself contains that character, the start moves inside it
        // and the end runs past the text, and setSpan throws.
        int spanStart2 = hintStr.lastIndexOf((targetType == 1 ? ("过") : ("于"))) + 1;
        int spanEnd2 = spanStart2 + desDuan.length();

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), spanStart1, spanEnd1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), spanStart2, spanEnd2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint.setText(spannable);

        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
    }

    /**
     * 转跳其他专区
     **/
    private void toReleaseOthers(String pageType, List<GameZoneServerListBean.ZoneListBean> zoneListBeans, int GameID) {
        Intent intent = new Intent();
        intent.setClass(this, ReleaseOthersActiviy.class);
        // The list is sent as Serializable, so the List implementation must be serializable or the
        // cast throws ClassCastException. Request code 1 identifies the result from this screen.
        intent.putExtra("title", pageType).putExtra("list", (Serializable) zoneListBeans)
                .putExtra("GameID", GameID).putExtra("AutoAppoint", AutoAppoint).putExtra("enterType", enterType);
        intent.putExtra("Recode",Recode);
        startActivityForResult(intent, 1);
    }

    /**
     * 大师、宗师、王者段位没有晋级赛
     **/
    private boolean setPromotionLimit(String CurrentDuan) {
        // Matching uses contains, so any rank name holding one of these words is refused. On
        // refusal, the current rank field is cleared and false is returned, and callers must stop
        // the selection.
        if (CurrentDuan.contains("大师") || CurrentDuan.contains("宗师") || CurrentDuan.contains("王者")) {
            ToastUtils.showShort(CurrentDuan + "没有晋级赛");
            et_current.setText("");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Game ids are kept as strings and compared with equals against GAME_ID_100 and GAME_ID_138.
     */
    String GameID = "107";
    private List<String> gameModeDatas;
    boolean WZlimit = false;

    String CurrentTitle, TargetTitle, editTitle;

    @ViewInject(R.id.ll_price)
    LinearLayout ll_price;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;

    /**
     * 清空段位标题
     **/
    private void clearRPrice() {
        // Empty strings rather than null, so later reads of these titles need no null check.
        CurrentTitle = "";
        TargetTitle = "";
        editTitle = "";
    }

    private void setPageTitle(String title) {
        // enterType 1 gives the 代练 suffix; every other value, including the default 0, gives 陪练.
        this.title.setText(title + (enterType == 1 ? "代练" : "陪练"));
        et_game.setText(title);
        et_game.requestFocus();
    }

}
