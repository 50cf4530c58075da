package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.XEditText;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.et_area)
    EditText et_area;
    @ViewInject(R.id.et_current)
    EditText et_current;
    @ViewInject(R.id.et_hy_grades)
    EditText et_hy_grades;
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;
    @ViewInject(R.id.et_pei)
    EditText et_pei;
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;
    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;
    @ViewInject(R.id.et_pai)
    EditText et_pai;
    @ViewInject(R.id.et_points)
    XEditText et_points;
    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;
    @ViewInject(R.id.et_fail)
    EditText et_fail;
    @ViewInject(R.id.et_wz_pai)
    EditText et_wz_pai;
    @ViewInject(R.id.et_grades)
    EditText et_grades;
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;
    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl;

    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;
    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;//英雄数量
    @ViewInject(R.id.et_rz_count)
    XEditText et_rz_count;

    @ViewInject(R.id.et_game)
    EditText et_game;
    @ViewInject(R.id.et_cj_pai)
    EditText et_cj_pai;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    String sPai = "";
    /**
     * Used as is when the intent gives no game: entry types 1 and 2, or type 5 whose Recode has no
     * "|-|".
     */
    String GameID = "107";

    @ViewInject(R.id.et_order_type)
    EditText et_order_type;//服务类型

    @ViewInject(R.id.et_game_mode)
    EditText et_game_mode;

    private List<GameZoneServerListBean> gameZoneServerList;//击杀服务器列表
    private String heroCount;
    private List<ScoreListBean.ResultBean> killers;//击杀列表
    private List<ScoreListBean.ResultBean> killerServerList;

    private RecommendPrice recommendPrice;
    int enterType;
    int orderTypePos;
    String fixedTitle;
    String editTitle;
    String ZoneServerID;
    /**
     * -1 means no existing order is being modified; the value is passed on unchanged to the next
     * screens.
     */
    private int modifyOrder = -1;
    private FollowInvoiceBean followInvoiceBean;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private String GAMENAME_100 = "撸啊撸";
    private String GAMENAME_107 = "王者";
    private String GAMENAME_124 = "吃鸡手游";
    private String GAMENAME_121 = "飞车手游";
    private String GAMENAME_138 = "云顶";
    private String GAMENAME_136 = "跑跑手游";
    private String GAMENAME_133 = "穿越手游";
    private String GAMENAME_101 = "魔兽怀旧服";
    private String GAMENAME_110 = "火影忍者";

    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";
    private String GAME_ID_136 = "136";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_110 = "110";

    private String Recode = "";
    private int zhiding = -1;
    private int AutoAppoint = 0;

    private boolean inside = false;
    private int pageType = 1;
    private boolean showPriceEditor = true;//显示编辑价格

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ResetAllparameter();
        this.enterType = getIntent().getIntExtra("type", 1);
        // pageType keeps the raw entry type (1 to 6), while enterType below is narrowed to 1 or 2.
        pageType = this.enterType;
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        modifyOrder = getIntent().getIntExtra("modifyOrder", -1);
        zhiding = getIntent().getIntExtra("zhiding", -1);
        // Types 3 and 4 edit an existing order: 3 becomes 1 and 4 becomes 2, and the "bean" extra
        // must be present.
        if (enterType == 3 || enterType == 4) {
            this.enterType = (enterType == 3 ? 1 : 2);
            followInvoiceBean = (FollowInvoiceBean) getIntent().getSerializableExtra("bean");
            if (!TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getReCode())) {
                Recode = followInvoiceBean.getOrderDeatilsBean().getReCode();
            }
            // Only marked inside when modifying an order whose IsPub is 0 or 4.
            if (modifyOrder != -1 && (followInvoiceBean.getOrderDeatilsBean().getIsPub() == 0 || followInvoiceBean.getOrderDeatilsBean().getIsPub() == 4)){
                inside = true;
            }
            AutoAppoint = followInvoiceBean.getOrderDeatilsBean().getAutoAppoint();
            GameID = followInvoiceBean.getGameID();
            LogUtil.e("followInvoiceBean:" + followInvoiceBean.toString() + "\tmodifyOrder:" + modifyOrder + "\tzhiding:" + zhiding);
        } else if (enterType == 5) {

            // Type 5 expects the Recode extra to be present; when it holds "|-|", the third field
            // is the GameID, so it needs at least three fields.
            Recode = getIntent().getStringExtra("Recode");
            if (Recode.contains("|-|")) {
                GameID = Recode.split("\\|-\\|")[2];
            }
            this.enterType = 1;
        } else if (enterType == 6) {

            GameID = getIntent().getStringExtra("GameID");
            // Type 6 defaults AutoAppoint to 2, while every other entry path keeps the field
            // default of 0 unless the order bean sets it.
            AutoAppoint = getIntent().getIntExtra("AutoAppoint", 2);
            killers = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("list");
            killerServerList = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("gameZoneServerList");
            showPriceEditor = getIntent().getBooleanExtra("showPriceEditor", true);
            this.enterType = 1;
        }
        // 0 for the boosting order type and 1 for the companion order type, matching the text set
        // on the next line.
        orderTypePos = enterType == 1 ? 0 : 1;
        et_order_type.setText(enterType == 1 ? "代练" : "陪练");
        // Runs after enterType and GameID are settled, so it sees the remapped values.
        InintMorenValue();

    }

    private boolean LoadView = true;

    /**
     * 首次获得焦点时加载数据
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // GetJson runs once, on the first time the window gains focus, and is not repeated on
        // later focus changes.
        if (LoadView && hasFocus) {
            LoadView = false;
            GetJson();
        }
    }

    @Override
    protected void setListener() {
        et_area.addTextChangedListener(this);
        et_current.addTextChangedListener(this);
        et_target.addTextChangedListener(this);
        et_inscription.addTextChangedListener(this);
        et_inscription.setMaxmumFilter(150.0, 0);
        et_yd_target_grade.setMaxmumFilter(150.0, 0);

        et_yd_target_grade.addTextChangedListener(this);
        et_hy_grades.addTextChangedListener(this);
        et_hero_count.addTextChangedListener(this);
        et_hero_count.setMaxmumFilter(999.0, 0);
        //金币最大
        et_current_coin.addTextChangedListener(this);
        et_target_coin.addTextChangedListener(this);
        et_game_mode.addTextChangedListener(this);
        et_current_coin.setMaxmumFilter(9999.0, 0);
        et_target_grade.setMaxmumFilter(9999.0, 0);
        et_pei.addTextChangedListener(this);
        et_duan_sessions.addTextChangedListener(this);
        et_lol_dai.addTextChangedListener(this);
        et_pai.addTextChangedListener(this);
        et_points.addTextChangedListener(this);
        et_scrseenings.addTextChangedListener(this);
        et_last_season.addTextChangedListener(this);
        et_need_screenings.addTextChangedListener(this);
        et_wins.addTextChangedListener(this);
        et_fail.addTextChangedListener(this);
        et_wz_pai.addTextChangedListener(this);
        et_grades.addTextChangedListener(this);
        // setFilters replaces any filters already on the field with a 4-character limit.
        et_grades.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_current_grade.addTextChangedListener(this);
        et_current_grade_zl.addTextChangedListener(this);
        et_target_grade.addTextChangedListener(this);
        et_target_grade_zl.addTextChangedListener(this);
        et_fc_grades.addTextChangedListener(this);
        et_game.addTextChangedListener(this);
        et_order_type.addTextChangedListener(this);
        et_rz_count.addTextChangedListener(this);
        tv_confirm.setOnClickListener(onMultiClickListener);
        et_hero_count.setOnEditorActionListener(onEditorActionListener);
        et_current_coin.setOnEditorActionListener(onEditorActionListener);
        et_rz_count.setOnEditorActionListener(onEditorActionListener);
        et_current_grade.setOnEditorActionListener(onEditorActionListener);
        et_fc_grades.setOnEditorActionListener(onEditorActionListener);
        et_grades.setOnEditorActionListener(onEditorActionListener);

    }

    private OnMultiClickListener onMultiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            if (v.getId() == R.id.tv_confirm) {//确认发布
                // Only these games append sPai as the fourth field of top.
                List<String> configServer = Arrays.asList("100", "124","133");
                String gameName;
                if (GameID.equals(GAME_ID_107)) {
                    gameName = GAMENAME_107;
                } else if (GameID.equals(GAME_ID_100)) {
                    gameName = GAMENAME_100;
                } else if (GameID.equals(GAME_ID_121)) {
                    gameName = GAMENAME_121;
                } else if (GameID.equals(GAME_ID_124)) {
                    gameName = GAMENAME_124;
                } else if (GameID.equals(GAME_ID_136)) {
                    gameName = GAMENAME_136;
                } else if (GameID.equals(GAME_ID_101)) {
                    gameName = GAMENAME_101;
                } else if (GameID.equals(GAME_ID_133)) {
                    gameName = GAMENAME_133;
                } else if (GameID.equals(GAME_ID_110)) {
                    gameName = GAMENAME_110;
                }else{
                    gameName = GAMENAME_138;
                }
                //王者附加铭文输入，部分游戏附加陪玩类型
                final String top = ZoneServerID + "&" + fixedTitle + "&" + editTitle + "&" + (GameID.equals(GAME_ID_107) ? et_inscription.getText().toString().trim() : (configServer.contains(GameID) && !fixedTitle.contains("代币") && !fixedTitle.contains("MSI助威宝典")) ? sPai : "");
                Intent intent = new Intent();
                intent.setClass(ReleaseEvaluationActivity.this, ReleaseOrderActivity.class);
                Integer LevelType2;
                String ss = et_lol_dai.getText().toString().trim();//段位赛
                String pai = et_wz_pai.getText().toString().trim();
                String cj_pai = et_cj_pai.getText().toString().trim();
                // The match type is read from a different field per game: 100 and 138 use
                // et_lol_dai, 107 uses et_wz_pai, and all others use et_cj_pai.
                if (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_138)) {
                    // 保留 et_lol_dai 的值
                } else if (GameID.equals(GAME_ID_107)) {
                    ss = pai;
                } else {
                    ss = cj_pai;
                }
                // Maps the match type to LevelType2 codes 10 to 13; anything else, an empty field
                // included, becomes 14.
                if (ss.equals("排位赛") || ss.equals("荣耀战力")) {
                    LevelType2 = 10;
                } else if (ss.equals("晋级赛")) {
                    LevelType2 = 11;
                } else if (ss.equals("定位赛")) {
                    LevelType2 = 12;
                } else if (ss.equals("巅峰赛")) {
                    LevelType2 = 13;
                } else {
                    LevelType2 = 14;
                }

                // When editing an order, CurrInfo is also left empty for "荣耀战力", and the order
                // bean goes along as followInvoice.
                if (followInvoiceBean != null) {
                    intent.putExtra("bean", recommendPrice).putExtra("LevelType2", LevelType2 + "")
                            .putExtra("zhiding", zhiding)
                            .putExtra("title", gameName + (enterType == 1 ? "代练" : "陪练") + "/" + et_area.getText()
                                    .toString()).putExtra("GameID", GameID)
                            .putExtra("list", (Serializable) AreaZoneList).putExtra("top", top)
                            .putExtra("CurrInfo", GameID.equals(GAME_ID_107) && enterType == 1 && !ss.equals("荣耀战力") ? "英雄数量" + heroCount + "个" : "")
                            .putExtra("modifyOrder", modifyOrder).putExtra("enterType", enterType).putExtra("followInvoice", followInvoiceBean);
                } else {
                    intent.putExtra("bean", recommendPrice).putExtra("title", gameName + (enterType == 1 ? "代练" : "陪练") + "/" + et_area.getText()
                            .toString()).putExtra("LevelType2", LevelType2 + "").putExtra("zhiding", zhiding)
                            .putExtra("GameID", GameID).putExtra("list", (Serializable) AreaZoneList).putExtra("top", top)
                            .putExtra("CurrInfo", GameID.equals(GAME_ID_107) && enterType == 1 ? "英雄数量" + heroCount + "个" : "")
                            .putExtra("modifyOrder", modifyOrder).putExtra("enterType", enterType);
                }

                intent.putExtra("Recode", Recode);
                intent.putExtra("AutoAppoint", AutoAppoint);
                intent.putExtra("showPriceEditor", showPriceEditor);

                // killers is only set on the type 6 path, so the killer list, game list and
                // analytics event only apply there.
                if (killers != null) {
                    intent.putExtra("killers", (Serializable) killers);
                    intent.putExtra("gameList", (Serializable) gameZoneServerList);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_next");
                }
                // Request code 1001 identifies the return from ReleaseOrderActivity.
                startActivityForResult(intent, 1001);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_136");
            }
        }
    };

    private String otherTitle = "";
    String releaseOtherOrderHint = "发布非排位赛订单，不能使用现金券也不能进入优选哦";

    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;
    private int PassCheck = 1;
    String GameName = "";
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int index, Object data) {
            // An order being edited is handed to ReleaseOthersActiviy with request code 1.
            // Otherwise GameID must parse as an integer.
            if (followInvoiceBean != null) {
                startActivityForResult(new Intent(ReleaseEvaluationActivity.this, ReleaseOthersActiviy.class).putExtra("type", enterType).
                        putExtra("modifyOrder", modifyOrder).
                        putExtra("followInvoiceBean", followInvoiceBean), 1);
            } else
                toReleaseOthers(otherTitle, AreaZoneList, Integer.parseInt(GameID));
        }

        @Override
        public void dialogCancel(int index, Object data) {

        }
    };

     boolean removeScreenCache = false;

}
