/*
 * Runs a form where the user picks a game, a zone and server, current and target rank or score,
 * and an order type, checks the entries, and asks the server for a recommended price before
 * opening the detail screen. Start-up reads cached zone/server and tier JSON, fills the pick lists
 * and shows the rows the chosen game and order type need. Pickers and popups store selection
 * indexes and write field text. Every text change reruns afterTextChanged, which sets the shared
 * hint through NextLimit and rebuilds fixedTitle, rcpiceTitle and editTitle. The next button
 * either shows hint or sends the composed title to RecommendPrice.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.TranslucentListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.XEditText;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils inflates the layout and injects the annotated views. The activity is also the TextWatcher
 * for every watched field, so any edit in the form runs beforeTextChanged and afterTextChanged
 * here, and those rebuild the validation hint and the order titles.
 */
@ContentView(R.layout.actiivty_trusteeshipa)
public class TrusteeshipaAc extends BaseActivity implements TextWatcher {

    /**
     * The rl_ rows are shown or hidden per game in ChangeGameViewType and per order type in
     * ChangeDaiType. The et_ fields inside them hold either picked text or typed numbers.
     * setNextViewSelected and compareDuan decide what to do by whether a row is visible.
     */
    @ViewInject(R.id.iv_back)
    ImageView iv_back;             //返回
    @ViewInject(R.id.txt_title)
    TextView txt_title;            //标题
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.iv_kefu)
    ImageView iv_kefu;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;

    @ViewInject(R.id.linear_layout)
    LinearLayout linear_layout;
    @ViewInject(R.id.rl_game_area)
    RelativeLayout rl_game_area;
    @ViewInject(R.id.rl_current_duan)
    RelativeLayout rl_current_duan;   //当前段位父布局
    @ViewInject(R.id.rl_target_duan)
    RelativeLayout rl_target_duan;
    @ViewInject(R.id.rl_pai)
    RelativeLayout rl_pai;           //排位类型
    @ViewInject(R.id.rl_current_win)
    RelativeLayout rl_current_win;
    @ViewInject(R.id.rl_current_lose)
    RelativeLayout rl_current_lose;
    @ViewInject(R.id.rl_last_season)
    RelativeLayout rl_last_season;
    @ViewInject(R.id.rl_need_sss)
    RelativeLayout rl_need_sss;
    @ViewInject(R.id.rl_target_zhanli)
    RelativeLayout rl_target_zhanli;
    @ViewInject(R.id.rl_current_zhanli)
    RelativeLayout rl_current_zhanli;
    @ViewInject(R.id.rl_current_duan1)
    RelativeLayout rl_current_duan1;
    @ViewInject(R.id.rl_heros)
    RelativeLayout rl_heros;
    @ViewInject(R.id.rl_hero_name)
    RelativeLayout rl_hero_name;
    @ViewInject(R.id.rl_dianf)
    RelativeLayout rl_dianf;
    @ViewInject(R.id.txt_current_duan)
    TextView txt_current_duan;
    @ViewInject(R.id.txt_target_duan)
    TextView txt_target_duan;
    @ViewInject(R.id.tv_task1)
    TextView tv_task1;
    @ViewInject(R.id.tv_task2)
    TextView tv_task2;
    @ViewInject(R.id.iv_check_task1)
    ImageView iv_check_task1;
    @ViewInject(R.id.iv_check_task2)
    ImageView iv_check_task2;
    @ViewInject(R.id.rl_rz_count)
    RelativeLayout rl_rz_count;
    @ViewInject(R.id.rl_task)
    RelativeLayout rl_task;
    @ViewInject(R.id.rl_target_fen)
    RelativeLayout rl_target_fen;
    @ViewInject(R.id.rl_current_fen)
    RelativeLayout rl_current_fen;
    @ViewInject(R.id.rl_target_grade)
    RelativeLayout rl_target_grade;
    @ViewInject(R.id.rl_current_grade)
    RelativeLayout rl_current_grade;
    @ViewInject(R.id.rl_inscription)
    RelativeLayout rl_inscription;
    @ViewInject(R.id.rl_current_dian)
    RelativeLayout rl_current_dian;
    @ViewInject(R.id.et_game)
    EditText et_game;
    @ViewInject(R.id.et_current_duan)
    EditText et_current_duan;
    @ViewInject(R.id.et_current_duan1)
    EditText et_current_duan1;
    @ViewInject(R.id.et_target_duan)
    EditText et_target_duan;
    @ViewInject(R.id.et_pai)
    EditText et_pai;
    @ViewInject(R.id.et_area)
    EditText et_area;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;
    @ViewInject(R.id.et_need_sss)
    EditText et_need_sss;
    @ViewInject(R.id.et_current_win)
    EditText et_current_win;
    @ViewInject(R.id.et_target_zhanli)
    EditText et_target_zhanli;
    @ViewInject(R.id.et_current_lose)
    EditText et_current_lose;
    /**
     * The XEditText fields take setMaxmumFilter in setListener. That caps the numeric value, and
     * its second argument allows zero or one decimal place.
     */
    @ViewInject(R.id.et_zhanli)
    XEditText et_zhanli;
    @ViewInject(R.id.et_wins)
    EditText et_wins;
    @ViewInject(R.id.et_hero_name)
    EditText et_hero_name;
    @ViewInject(R.id.et_df)
    EditText et_df;
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;
    @ViewInject(R.id.et_rz_count)
    EditText et_rz_count;
    @ViewInject(R.id.et_target_fen)
    XEditText et_target_fen;
    @ViewInject(R.id.et_current_fen)
    XEditText et_current_fen;
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;
    @ViewInject(R.id.et_target_grade)
    EditText et_target_grade;
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;
    @ViewInject(R.id.txt_next)
    TextView txt_next;


    /**
     * Defaults to game 107 until disposeIntent loads the saved ScreenGameID preference; the game
     * picker also replaces it. Most branches below compare it with the GAME_ID_ strings, so it
     * must always hold one of the ids in gameIdList.
     */
    String GameID = "107";
    /**
     * Set when a server is picked in the area popup and cleared by ParametersEmpty. RecommendPrice
     * sends it, and it is also the first part of the top extra passed to the detail screen.
     */
    String ZoneServerID;
    String GameName = "";
    String Title = "";
    /**
     * CurrentTitle and TargetTitle hold the rank text picked in the two rank popups, normalised
     * for titles. fixedTitle is the full order title, editTitle a suffix such as existing points
     * or inscription level, and rcpiceTitle the title sent for pricing for games 107 and 110.
     */
    String CurrentTitle;
    String TargetTitle;
    String fixedTitle;
    String editTitle;
    String rcpiceTitle;
    /**
     * An empty hint means the form passed every check; otherwise it holds the message the next
     * button shows instead of requesting a price. NextLimit writes it, and so do the score checks
     * and the game-100 promotion branch in afterTextChanged.
     */
    String hint = "";
    private List<String> gameIdList;
    private List<String> wzTopPlayer;
    private List<String> wzZlPlayer;
    private List<String> paiWheeldatas;
    private List<String> lastSeasonWheeldatas;
    /**
     * Built by GetLastSeasonTierList from lastSeasonWheeldatas. It feeds the two-level last-season
     * picker, and setOptionsValues reads tier and level names back from it by index.
     */
    private List<GameTierBean.TierListBean> newlastSeasonDatas;
    private List<String> needsWheeldatas;
    private List<String> needsWheeldatas2;
    private List<String> screenings1;
    private List<String> screenings2;
    private List<String> gameNameList;
    /**
     * Both lists are parsed by separate calls from the same cached JSON. getWheelDatas strips "0星"
     * levels only from the entries it reads out of gameTierBeanList for the target popup.
     */
    private List<GameTierBean> CurrentBeanList;               //当前段位集合
    private List<GameTierBean> gameTierBeanList;               //目标段位集合
    private List<GameTierBean.TierListBean> CurrentDuanTierList;    //当前段位子集合
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    /**
     * Filled once from the cached zone/server JSON. addGameName uses it for game names, and
     * getWheelDatas picks the zone list of the current game out of it.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * The zone list of the selected game. The area popup refuses to open while it is null, and
     * RecommendPrice passes it to the detail screen as a Serializable extra.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * The three popups are created on their first click and reused afterwards. Each open sets
     * their data and click listener again.
     */
    private ReleaseScreenPopup areaReleaseScreenPopup;
    private ReleaseScreenPopup duanCurrentReleaseScreenPopup;   //段位弹窗
    private ReleaseScreenPopup duanTargetReleaseScreenPopup;    //目标段位弹窗
    //选择器
    OptionsPickerView orderTypePickerView,
            zlPlayerPickerView,
            paiPickerView,
            topPlayerPickerView,
            lastSeasonPickerView,
            needsPickerView,
            winsScreeningsPickerView,
            failScreeningsPickerView;

    private String heroCount;                //英雄数量
    private String grades;                //当前分数
    private String points;
    /**
     * Snapshot of et_zhanli taken in beforeTextChanged. afterTextChanged compares it with the new
     * text to clear the target zhanli, and the target zhanli picker refuses to open while it is
     * empty.
     */
    private String currentGradeZl = "";    //当前战力
    private String currentGrade = "";    //当前分数
    private String targetGrade = "";   //目标分数
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";
    private String GAME_ID_136 = "136";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_100 = "100";
    private String GAME_ID_110 = "110";

    /**
     * Index of the selected game in gameIdList and gameNameList. It also sets the initial
     * selection of the game picker.
     */
    int gameNamePos;
    /**
     * Indexes of the last choice in each picker. They are passed back as the initial selection
     * when the picker opens again, and some of them build titles, for example winsScreenings and
     * failScreenings in the promotion title.
     */
    int lastSeason;
    int lastSeason2 = -1;
    int needsScreen;
    int winsScreenings;
    int failScreenings;
    int wzZl;
    int wzTop;
    private String Kefu = "";
    /**
     * Index into warpStrList. setLlwraplayout resets it to 0, and a chip click sets it to the
     * chip's index. getLevlType, the title building and RecommendPrice all read the label at this
     * index.
     */
    int daiType;   //代练类型（warpStrList下标）
    int paiType;   //排位类型
    /**
     * Scroll distance in pixels, 40dp converted in initView, over which the header fades from
     * transparent to opaque.
     */
    private int limit2;
    /**
     * Toggled by changeHyTask. Game 110's task type builds its title from these two flags, and the
     * next button refuses when both are false.
     */
    private boolean checkTask1 = false;     //是否选中周胜20
    private boolean checkTask2 = false;    //是否选中日常+活跃100

    /**
     * Labels of the order-type chips for the current game, replaced in setLlwraplayout. It starts
     * empty, so getLevlType and RecommendPrice need setLlwraplayout to have run first.
     */
    private List<String> warpStrList = new ArrayList<>();
    RecommendPrice recommendPrice;

    /**
     * Each popup selection is kept as a left index (zone or tier), a right index (server or level)
     * and an item index, where -1 means no item. compareDuan compares the current and target
     * triples in that order.
     */
    private int selectLeftPos = 0;     //左边区服
    private int selectRihtPos = 0;
    private int selectRihtItemPos = -1;
    private int selectCurrentDuanLeftPos = 0;     //左边当前段位
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;     //左边目标段位
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    /**
     * Text lengths cached by afterTextChanged and NextLimit; 0 means the field is empty and fails
     * the matching check.
     */
    private int gameNameL;      //游戏名称长度
    private int areaL;         //区服长度
    private int needL;
    private int lastL;
    private int winsL;
    private int currentDzL;
    private int currentL;            //当前段位长度
    private int targetL;             //目标段位长度
    private int targetDzL;
    private int paiL;
    private int totaldy = 0;

    private int rzCountL;

    private int currentFenL;
    private int targetFenL;
    private int currentL1; //当前段位1  【荣耀战力】
    private int currentzlL; //当前战力【荣耀战力】
    private int targetzlL; //目标战力【荣耀战力】
    private int inscriptionL;
    private int heroSL;
    private int currentWinL;
    private int currentLosL;

    /**
     * Receives the scroll offset from the ScrollView listener and hands it to
     * setViewDisplaysHidden, which fades the header.
     */
    private TranslucentListener translucentListener = new TranslucentListener() {
        @Override
        public void onTranslucent(int offset) {
            setViewDisplaysHidden(offset);
        }
    };

    /**
     * limit2 is computed before anything can scroll. InintMorenValue builds the static pick lists,
     * and getKeFuValue starts the request that fills Kefu. Game-dependent setup waits for
     * processLogic.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        limit2  = Util.dip2px(this,40);
        InintMorenValue();
        getKeFuValue();
    }

    /**
     * The IME "next" action jumps to the next empty visible field instead of moving focus
     * normally, and returns true to consume the event. Other actions return false so the keyboard
     * handles them itself.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                    setNextViewSelected();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void setListener() {
        // Only the typed fields get this listener. The picker-backed fields are read-only text
        // that is filled from popups.
        et_hero_count.setOnEditorActionListener(onEditorActionListener);        //英雄数量
        et_rz_count.setOnEditorActionListener(onEditorActionListener);
        et_current_grade.setOnEditorActionListener(onEditorActionListener);
        et_current_fen.setOnEditorActionListener(onEditorActionListener);//当前分数
        et_inscription.setOnEditorActionListener(onEditorActionListener);
        et_df.setOnEditorActionListener(onEditorActionListener);
        et_hero_name.setOnEditorActionListener(onEditorActionListener);
        et_zhanli.setOnEditorActionListener(onEditorActionListener);
        et_target_fen.setOnEditorActionListener(onEditorActionListener);//目标分数
        //限制输入框最大数值  , 0:表示输入框没有小数点  1：小数点后保留一位
        et_inscription.addTextChangedListener(this);
        et_inscription.setMaxmumFilter(150, 0);
        et_hero_count.addTextChangedListener(this);
        et_hero_count.setMaxmumFilter(999, 0);
        // Score fields are capped at 9999 without decimals. Zhanli allows 20000 with one decimal,
        // which is why setOptionsWzzl adds with BigDecimal rather than integers.
        et_current_fen.setMaxmumFilter(9999, 0);
        et_target_fen.setMaxmumFilter(9999, 0);
        et_zhanli.setMaxmumFilter(20000, 1);
        et_hero_name.addTextChangedListener(this);
        et_rz_count.addTextChangedListener(this);
        et_df.addTextChangedListener(this);
        et_zhanli.addTextChangedListener(this);

        et_pai.addTextChangedListener(this);      //排位类型
        et_game.addTextChangedListener(this);
        et_area.addTextChangedListener(this);
        et_current_duan.addTextChangedListener(this);
        et_target_duan.addTextChangedListener(this);
        et_current_fen.addTextChangedListener(this);
        et_current_grade.addTextChangedListener(this);
        et_target_grade.addTextChangedListener(this);
        et_wins.addTextChangedListener(this);
        et_current_win.addTextChangedListener(this);
        et_current_lose.addTextChangedListener(this);
        et_last_season.addTextChangedListener(this);
        et_need_sss.addTextChangedListener(this);
        et_current_duan1.addTextChangedListener(this);
        et_target_zhanli.addTextChangedListener(this);
        et_target_fen.addTextChangedListener(this);
        // OnScrollChangeListener on a View exists only from API 23, so on older devices the header
        // keeps the look it was given by the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (translucentListener != null)
                        translucentListener.onTranslucent(scrollY);
                }
            });
        }
    }

    /**
     * Maps the label of the selected chip to the LevelType code sent to the detail screen. For
     * example, game 107 with daiType 2 reads "荣耀战力" and returns 15, and any label not listed, such
     * as "等级", returns 14.
     */
    private int getLevlType(){
        String type = warpStrList.get(daiType);
        int levlType;
        if("晋级赛".equals(type)){
            levlType = 11;
        }else if("定位赛".equals(type)){
            levlType = 12;
        }else if("巅峰赛".equals(type)){
            levlType = 13;
        }else if("荣耀战力".equals(type)){
            levlType = 15;
        }else if("排位赛".equals(type)){
            levlType = 10;
        }else {
            levlType = 14;
        }
        return levlType;
    }

    /**
     * 刷新滑动改变布局
     * @param offset
     */
    private void setViewDisplaysHidden(int offset) {
        // Fades the header with scrolling: alpha = offset / limit2 * 255, truncated to int. With
        // limit2 = 120 px and offset 60, alpha is 127, so the title and bar are half opaque and
        // the back icon is half-opaque black. At exactly 0 both icons are tinted opaque white, and
        // past limit2 everything is fully opaque.
        if (offset <= limit2) {
            float alpha = ((float) offset / (float) limit2) * 255;
            txt_title.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            if(alpha == 0){
                iv_kefu.setImageDrawable(wrappedDrawable(iv_kefu.getDrawable(), ColorStateList.valueOf(Color.argb(255,255, 255, 255))));
                iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb(255,255, 255, 255))));
            }else {
                iv_kefu.setImageDrawable(wrappedDrawable(iv_kefu.getDrawable(), ColorStateList.valueOf(Color.argb(255,114, 165, 255))));
                iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb((int) alpha,0, 0, 0))));}
        } else {
            rl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_kefu.setImageDrawable(wrappedDrawable(iv_kefu.getDrawable(), ColorStateList.valueOf(Color.argb(255,114, 165, 255))));
            iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb(255,0, 0, 0))));
            txt_title.setTextColor(Color.argb(255, 51, 51, 51));
        }
    }

    /**
     * Wraps the icon so a tint list can be applied through DrawableCompat on every API level. The
     * caller installs the returned wrapper as the new image.
     */
    private Drawable wrappedDrawable(Drawable icon, ColorStateList colorStateList) {
        Drawable wrap = DrawableCompat.wrap(icon);
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }

    /**
     * Starts the asynchronous load of the cached zone/server list. Its onNext then runs
     * disposeIntent, which configures the form for the saved game.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getGameZoneServerList();
    }

    /**
     * Resets the order type and all title parts and clears the shared rank, score and zone fields.
     * Each setText fires afterTextChanged, so hint is recomputed for the now-empty form.
     */
    private void ParametersEmpty() {
        paiType = 0;
        CurrentTitle = "";
        TargetTitle = "";
        fixedTitle = "";
        rcpiceTitle = "";
        editTitle = "";
        ZoneServerID = "";
        et_area.setText("");
        et_pai.setText("");
        et_current_duan.setText("");
        et_current_win.setText("");
        et_current_fen.setText("");
        et_current_grade.setText("");
        et_current_duan1.setText("");
        et_target_duan.setText("");
        et_target_fen.setText("");
        et_target_grade.setText("");
        et_target_zhanli.setText("");
    }

    /**
     * Receives every picker choice, routed by the type string that initOptionPicker captured. A
     * game change resets the popup indexes and titles first, then stores the new game, rebuilds
     * the chips, clears the fields, reloads the lists and shows that game's rows. This order
     * matters because getWheelDatas and ChangeGameViewType read the new GameID. Every branch ends
     * by opening the next empty field.
     */
    private void setOptionsValues(int options1, int options2, final String type) {
        if (type.equals("checkGame")) {
            resetPopPos();
            clearRPrice();
            et_game.setText(gameNameList.get(options1));
            GameID = gameIdList.get(options1);
            GameName = gameNameList.get(options1);
            gameNamePos = options1;
            setLlwraplayout(GameID);
            ParametersEmpty();
            getWheelDatas();
            ChangeGameViewType(GameID);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_68");
        } else if (type.equals("TOPPLAYER")) {
            setOptionsWzdf(options1);  //点赞值
        } else if (type.equals("pai")) {
            setPaiType(options1);

            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_69");
        } else if (type.equals("ZlPLAYER")) {
            setOptionsWzzl(options1); //战力值
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_70");
        } else if (type.equals("lastSeason")) {
            lastSeason = options1;
            // Indexes 1 to 6 of the last-season list are the tiers that own four levels, so tier
            // and level are joined, for example "黄金" and level "2" give "黄金2". Index 0 and indexes
            // 7 to 9 have no levels and use the tier name alone.
            if (options1 > 0 && options1 < 7) {
                et_last_season.setText(newlastSeasonDatas.get(options1).getTierName() +
                        newlastSeasonDatas.get(options1).getLevelList().get(options2).getLevelName());
            } else
                et_last_season.setText(newlastSeasonDatas.get(options1).getTierName());
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_71");
        } else if (type.equals("needsScreen")) {
            needsScreen = options1;
            List<String> list;
            // Game 138 offers only 1 to 5 matches while other games offer 1 to 10. The index is
            // resolved against the same list the picker showed.
            if (GameID.equals(GAME_ID_138)) {
                list = needsWheeldatas2;
            } else {
                list = needsWheeldatas;
            }
            et_need_sss.setText(list.get(needsScreen));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_72");
        } else if (type.equals("winsScreenings")) {
            winsScreenings = options1;
            // The index is read from screenings1 even when the picker showed screenings2. Since
            // screenings2 is the first two entries of screenings1, indexes 0 and 1 give the same
            // text.
            et_current_win.setText(screenings1.get(options1));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_73");
        } else if (type.equals("failScreenings")) {
            failScreenings = options1;
            et_current_lose.setText(screenings1.get(options1));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_74");
        }
        setNextViewSelected();
    }

    //  战力 TO 战力
    private void setOptionsWzzl(int pos) {
        // The target is derived from the current zhanli, so the picker choice is ignored while
        // currentGradeZl is empty.
        if (TextUtils.isEmpty(currentGradeZl)) {
            ToastUtils.showShort("请输入当前战力");
            return;
        }
        wzZl = pos;
        String wzzl = wzZlPlayer.get(pos);
        // Target zhanli is current plus the picked step, e.g. 5000 with "+300" gives 5300.
        // et_zhanli may hold one decimal, e.g. 5000.5 with "+300" gives 5300.5.
        String ZL = new BigDecimal(et_zhanli.getText().toString()).add(new BigDecimal(wzzl.replace("+", ""))).toPlainString();
        et_target_zhanli.setText(ZL);
    }

    //    当前分数 TO 点赞
    private void setOptionsWzdf(int pos) {
        // Adds the picked step to the current score as integers, for example current 1500 with
        // "+60" gives 1560 in et_target_fen.
        wzTop = pos;
        String wzzl = wzTopPlayer.get(pos);
        int df = Integer.parseInt(et_current_fen.getText().toString()) + Integer.parseInt(wzzl.replace("+", ""));
        et_target_fen.setText(df + "");
    }

    //    排位类型
    private void setPaiType(int pos) {
        // Stores the picked index so the picker reopens on it; the text shown comes from the list
        // chosen for the current game in the click handler.
        paiType = pos;
        String wzzl = paiWheeldatas.get(pos);
        et_pai.setText(wzzl);
    }

    //1比较当前段位，2比较目标段位；不合法时返回false
    private boolean compareDuan(int type) {  //1比较当前段位
        // The text of whichever row is shown decides whether the other side is filled. Grade rows
        // take precedence, then the rank row, then the second current rank row.
        String targetDuan = rl_target_grade.isShown() ? et_target_grade.getText().toString() : et_target_duan.getText().toString();
        String currentDuan = rl_current_grade.isShown() ? et_current_grade.getText().toString() : rl_current_duan.isShown() ? et_current_duan.getText().toString() : et_current_duan1.getText().toString();
        String msg = type == 1 ? (GameID.equals(GAME_ID_101) ? "当前等级不能高于目标等级" : "当前段位不能高于目标段位") : (GameID.equals(GAME_ID_101) ? "目标等级不能低于当前等级" : "目标段位不能低于当前段位");
        if (type == 1) {
            // The check only runs once the other side has been picked. It compares (tier, level,
            // item) left to right. For example, current (2,1,0) against target (2,1,0) passes for
            // game 107, which allows equal ranks, but fails for every other game because the item
            // 0 is not below 0.
            if (!TextUtils.isEmpty(targetDuan)) {  //若目标段位为空 则不进行比较
                if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {  //当前段位不能比目标段位大
                    ToastUtils.showShort(msg);
                    return false;
                }
                if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {
                    if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                        ToastUtils.showShort(msg);
                        return false;
                    }
                    if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos && selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {
                        if (GameID.equals(GAME_ID_107)) {        //允许同级
                            if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                                ToastUtils.showShort(msg);
                                return false;
                            }
                        } else  //其他游戏不允许同级
                        if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(msg);
                            return false;
                        }
                    }
                }
            }
        } else {        //比较目标段位
            if (!TextUtils.isEmpty(currentDuan)) {  //若当前段位为空 则不进行比较
                if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {   //当前段位不能比目标段位大
                    ToastUtils.showShort(msg);
                    return false;
                }
                if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {

                    if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                        ToastUtils.showShort(msg);
                        return false;
                    }
                    if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos && selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {
                        if (GameID.equals("107")) {        //允许同级
                            if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                                ToastUtils.showShort(msg);
                                return false;
                            }
                        } else  //其他游戏不允许同级
                        if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(msg);
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    /**
     * 晋级赛不能选择大师、宗师与王者
     */
    private boolean setPromotionLimit(String CurrentPar, EditText editText) {
        // Master and higher tiers have no promotion series, so the picked text is cleared and
        // false tells the caller to stop before setting titles.
        if (CurrentPar.contains("大师") || CurrentPar.contains("宗师") || CurrentPar.contains("王者")) {
            ToastUtils.showShort(CurrentPar + "没有晋级赛");
            editText.setText("");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Accepts scores in the inclusive range minimumGrade to ContrastGrade and clears hint.
     * Otherwise it builds a message quoting CurrentTitle and the range text passed as type. For
     * example, range 1300-1499 accepts 1450 and rejects 1500.
     */
    private boolean setCFHint(int pf, int ContrastGrade, int minimumGrade, String type) {
        if (pf > ContrastGrade || pf < minimumGrade) {
            hint = "您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + type + "分，请正确填写";
            return false;
        } else {
            hint = "";
            return true;
        }
    }

    /**
     * 已有分数须在 (ContrastGrade - 100) 到 ContrastGrade 之间
     *
     * @param pf            已有分数
     * @param ContrastGrade 最大分
     */
    private boolean setCjHint(int pf, int ContrastGrade) {
        // For example, ContrastGrade 2400 accepts 2300 to 2400 inclusive, and 2299 sets the
        // message with the range "2300-2400".
        if (pf > ContrastGrade || pf < ContrastGrade - 100) {
            hint = "您填写的分数与段位不符，" + CurrentTitle + "分数区间在" +
                    (ContrastGrade - 100) + "-" + ContrastGrade + "分，请正确填写";
            return false;
        } else {
            hint = "";
            return true;
        }
    }

    /**
     * 重置段位信息
     */
    private void resetPopPos() {
        // Called on game change so that indexes chosen in the previous game's lists are not used
        // to preselect or compare entries in the new game's lists.
        selectCurrentDuanLeftPos = 0;
        selectCurrentDuanRihtPos = 0;
        selectCurrentDuanRihtItemPos = -1;
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;
        selectLeftPos = 0;
        selectRihtPos = 0;
        selectRihtItemPos = -1;
    }

    /**
     * 重置价格标题信息
     */
    private void clearRPrice() {
        // Clears the title parts derived from the old game's ranks. fixedTitle and rcpiceTitle are
        // cleared by ParametersEmpty, which follows in the game-change path.
        CurrentTitle = "";
        TargetTitle = "";
        editTitle = "";
    }

    /**
     * 设置标题栏和线性布局
     */
    private void setLlwraplayout(String cid) {
        // Picks the order-type labels for the game and draws the chips with the first one
        // highlighted, after resetting daiType to 0. An id not listed keeps the previous
        // warpStrList. The trailing ParametersEmpty clears fields that belonged to the old order
        // type.
        daiType = 0;
        if (cid.equals(GAME_ID_100)) {
            warpStrList = Arrays.asList("排位赛", "晋级赛", "定位赛");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_107)) {
            warpStrList = Arrays.asList("排位赛", "巅峰赛", "荣耀战力");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_101)) {
            warpStrList = Arrays.asList("等级");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_110)) {
            warpStrList = Arrays.asList("排位赛", "任务/日常");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_121)) {
            warpStrList = Arrays.asList("排位赛");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_124)) {
            warpStrList = Arrays.asList("排位赛");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_133)) {
            warpStrList = Arrays.asList("排位赛");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_136)) {
            warpStrList = Arrays.asList("排位赛");
            llwarpClick(warpStrList.get(0));
        } else if (cid.equals(GAME_ID_138)) {
            warpStrList = Arrays.asList("排位赛", "定位赛");
            llwarpClick(warpStrList.get(0));
        }
        ParametersEmpty();
    }

    /**
     * 添加线性布局的子view
     */
    private void addLLwarpView(final String str, boolean isHover) {
        // Each chip is a TextView from item_linear with a 12dp right margin. Blue means selected
        // and grey means unselected.
        final TextView view = (TextView) View.inflate(this, R.layout.item_linear, null);
        view.setText(str);
        view.setBackground(getResources().getDrawable(isHover ? R.drawable.btn_cricle_message_blue : R.drawable.btn_cricle_message_gray));
        view.setTextColor(ContextCompat.getColor(this, isHover ? R.color.white : R.color.text_color_content));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // llwarpClick rebuilds all chips, so this chip is replaced. Its text is read again
                // for the index, which still works because the captured view is detached but
                // intact. ChangeDaiType then swaps the visible rows for the new index.
                llwarpClick(view.getText().toString());
                daiType = warpStrList.indexOf(view.getText().toString());
                ChangeDaiType(GameID, daiType);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_78");
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Util.dip2px(this, 12), 0);
        linear_layout.addView(view, params);
    }

    /**
     * 线性布局点击
     */
    private void llwarpClick(String txt) {
        // Removes and recreates every chip rather than restyling them, highlighting the one whose
        // text equals txt.
        linear_layout.removeAllViews();
        for (String str : warpStrList) {
            addLLwarpView(str, str.equals(txt));
        }
    }

    /**
     * 刷新显示布局
     */
    private void refreshViewShown() {
        // Hides every row that depends on the order type, so ChangeDaiType and ChangeGameViewType
        // can show only what the new type needs. Rows not currently on screen are left as they
        // are.
        if (rl_current_duan.isShown())
            rl_current_duan.setVisibility(View.GONE);
        if (rl_target_duan.isShown())
            rl_target_duan.setVisibility(View.GONE);
        if (rl_current_dian.isShown())
            rl_current_dian.setVisibility(View.GONE);
        if (rl_current_win.isShown())
            rl_current_win.setVisibility(View.GONE);
        if (rl_current_lose.isShown())
            rl_current_lose.setVisibility(View.GONE);
        if (rl_last_season.isShown())
            rl_last_season.setVisibility(View.GONE);
        if (rl_need_sss.isShown())
            rl_need_sss.setVisibility(View.GONE);
        if (rl_current_fen.isShown())
            rl_current_fen.setVisibility(View.GONE);
        if (rl_target_grade.isShown())
            rl_target_grade.setVisibility(View.GONE);
        if (rl_current_duan1.isShown())
            rl_current_duan1.setVisibility(View.GONE);
        if (rl_current_zhanli.isShown())
            rl_current_zhanli.setVisibility(View.GONE);
        if (rl_target_zhanli.isShown())
            rl_target_zhanli.setVisibility(View.GONE);
        if (rl_dianf.isShown())
            rl_dianf.setVisibility(View.GONE);
        if (rl_task.isShown())
            rl_task.setVisibility(View.GONE);
        if (rl_target_fen.isShown())
            rl_target_fen.setVisibility(View.GONE);
        if (rl_hero_name.isShown())
            rl_hero_name.setVisibility(View.GONE);
        if (rl_heros.isShown())
            rl_heros.setVisibility(View.GONE);
        if (rl_rz_count.isShown())
            rl_rz_count.setVisibility(View.GONE);
    }

    /**
     * 任务选项点击事件
     */
    private void changeHyTask(int posion) {
        //背景颜色
        int normalColor = ContextCompat.getColor(this, R.color.color_f2);
        int selectColor = ContextCompat.getColor(this, R.color.text_color_new_blue);
        float roundRadius = Util.floatDip2px(this, 14);
        // Toggles one of the two task options and redraws its rounded outline, with a blue stroke
        // when selected and grey when not, plus its check mark. While at least one is selected the
        // titles are rebuilt. For example, with both selected, fixedTitle and rcpiceTitle become
        // GameName followed by "周胜20 日常+活跃100", and editTitle becomes empty.
        if (posion == 1) {
            checkTask1 = !checkTask1;
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(roundRadius)
                    .setStrokeColor(checkTask1 ? selectColor : normalColor)
                    .setStrokeWidth(1)
                    .setSolidColor(normalColor)
                    .build();
            iv_check_task1.setVisibility(checkTask1 ? View.VISIBLE : View.GONE);
            tv_task1.setBackground(drawable);
        } else {
            checkTask2 = !checkTask2;
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(roundRadius)
                    .setStrokeColor(checkTask2 ? selectColor : normalColor)
                    .setStrokeWidth(1)
                    .setSolidColor(normalColor)
                    .build();
            iv_check_task2.setVisibility(checkTask2 ? View.VISIBLE : View.GONE);
            tv_task2.setBackground(drawable);
        }
        if (checkTask1 || checkTask2) {
            fixedTitle = GameName + (checkTask1 ? "周胜20" : "") + (checkTask2 ? (checkTask1 ? " 日常+活跃100" : "日常+活跃100") : "");
            editTitle = "";
            rcpiceTitle = fixedTitle;
        }
    }

    /**
     * 取GameID为100的当前段位集合，晋级赛(daiType == 1)时每个段位只保留一个小段
     */
    private void getCurrentDuanTierListList(List<GameTierBean> gameTierBeanList, int daiType) {
        // Only the game-100 entry is used. For the promotion type (daiType 1) each tier is rebuilt
        // with a single level, "1", or "" for 大师, so the popup offers one choice per tier; for
        // example, a tier with levels 1 to 4 keeps only "1". The source beans are not modified.
        // Other types use the tier list as parsed.
        if (gameTierBeanList != null && gameTierBeanList.size() > 0) {
            for (GameTierBean gameTierBean : gameTierBeanList) {
                if (gameTierBean.getGameID() == 100) {
                    if (daiType == 1) {
                        List<GameTierBean.TierListBean> tierList = new ArrayList<>();
                        for (GameTierBean.TierListBean listBean : gameTierBean.getTierList()) {
                            GameTierBean.TierListBean listBean2 = new GameTierBean.TierListBean();
                            List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean levelBean = new GameTierBean.TierListBean.LevelListBean();
                            levelBean.setLevelName(listBean.getTierName().equals("大师") ? "" : "1");
                            levelList.add(levelBean);
                            listBean2.setLevelList(levelList);
                            listBean2.setTierName(listBean.getTierName());
                            tierList.add(listBean2);
                        }
                        this.CurrentDuanTierList = tierList;
                    } else {
                        this.CurrentDuanTierList = gameTierBean.getTierList();
                    }
                }
            }
        }
    }

    /**
     * 根据GameID改变 item排位类型（晋级赛、排位赛、定位赛、巅峰赛）
     */
    private void ChangeDaiType(String GameID, int daiType) {
        // Only games 100, 107, 110 and 138 have more than one order type, so other ids change
        // nothing here. Type rows are hidden first and then the rows of the new type are shown.
        // For game 100 the current tier list is rebuilt first, because promotion uses the trimmed
        // list. The final ParametersEmpty clears values entered under the old type.
        if (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_107) || GameID.equals(GAME_ID_110) || GameID.equals(GAME_ID_138))
        {
            refreshViewShown();
            if (GameID.equals(GAME_ID_100)) {
                //获取段位集合
                getCurrentDuanTierListList(CurrentBeanList, daiType);
                if (daiType == 0) {
                    rl_current_duan.setVisibility(View.VISIBLE);
                    rl_target_duan.setVisibility(View.VISIBLE);
                    rl_current_dian.setVisibility(View.VISIBLE);
                } else if (daiType == 1) {
                    rl_current_duan.setVisibility(View.VISIBLE);
                    rl_current_win.setVisibility(View.VISIBLE);
                    rl_current_lose.setVisibility(View.VISIBLE);
                } else if (daiType == 2) {
                    rl_last_season.setVisibility(View.VISIBLE);
                    rl_need_sss.setVisibility(View.VISIBLE);
                }
            } else if (GameID.equals(GAME_ID_107)) {
                if (daiType == 0) {
                    rl_current_duan.setVisibility(View.VISIBLE);
                    rl_target_duan.setVisibility(View.VISIBLE);
                    rl_target_fen.setVisibility(View.GONE);
                    rl_heros.setVisibility(View.VISIBLE);
                    rl_hero_name.setVisibility(View.GONE);
                } else if (daiType == 1) {
                    rl_current_fen.setVisibility(View.VISIBLE);
                    rl_target_fen.setVisibility(View.VISIBLE);           //目标分数
                    rl_heros.setVisibility(View.VISIBLE);
                    rl_hero_name.setVisibility(View.GONE);
                } else if (daiType == 2) {
                    rl_current_duan.setVisibility(View.GONE);
                    rl_current_duan1.setVisibility(View.VISIBLE);
                    rl_current_zhanli.setVisibility(View.VISIBLE);
                    rl_target_zhanli.setVisibility(View.VISIBLE);
                    rl_hero_name.setVisibility(View.VISIBLE);
                    rl_dianf.setVisibility(View.GONE);
                    rl_target_fen.setVisibility(View.GONE);
                    rl_heros.setVisibility(View.GONE);
                }
            } else if (GameID.equals(GAME_ID_110)) {
                if (daiType == 0) {
                    rl_rz_count.setVisibility(View.VISIBLE);
                    rl_current_duan.setVisibility(View.VISIBLE);
                    rl_target_duan.setVisibility(View.VISIBLE);
                    // The ranked type does not use the task flags, so they are reset when it is
                    // chosen. The ninja count is cleared for both types just below.
                    checkTask1 = false;
                    checkTask2 = false;
                } else if (daiType == 1) {
                    rl_rz_count.setVisibility(View.GONE);
                    rl_task.setVisibility(View.VISIBLE);
                }
                et_rz_count.setText("");
            } else if (GameID.equals(GAME_ID_138)) {
                if (daiType == 0) {
                    rl_current_duan.setVisibility(View.VISIBLE);
                    rl_target_duan.setVisibility(View.VISIBLE);
                    rl_current_dian.setVisibility(View.VISIBLE);
                } else if (daiType == 1) {
                    rl_last_season.setVisibility(View.VISIBLE);
                    rl_need_sss.setVisibility(View.VISIBLE);
                }
            }
            ParametersEmpty();
        }

    }

    /**
     * 根据游戏ID刷新view的显示
     */
    private void ChangeGameViewType(String gameID) {
        // Hides the rows that belong to specific games and all order-type rows, then shows those
        // of gameID. Only rows for 100, 101, 107, 110, 124, 133 and 138 are listed. The last block
        // shows the two rank rows and clears them for every game except 101, which uses the grade
        // rows instead.
        if (rl_pai.isShown())
            rl_pai.setVisibility(View.GONE);
        if (rl_inscription.isShown())
            rl_inscription.setVisibility(View.GONE);
        if (rl_heros.isShown())
            rl_heros.setVisibility(View.GONE);
        if (rl_rz_count.isShown())
            rl_rz_count.setVisibility(View.GONE);
        if (rl_current_grade.isShown())
            rl_current_grade.setVisibility(View.GONE);
        refreshViewShown();
        if (gameID.equals(GAME_ID_100)) {
            rl_pai.setVisibility(View.VISIBLE);
            rl_current_dian.setVisibility(View.VISIBLE);
        }
        if (gameID.equals(GAME_ID_107)) {
            rl_inscription.setVisibility(View.VISIBLE);
            rl_heros.setVisibility(View.VISIBLE);
            // Game 107's score field carries a 1000-3000 hint, matching the range NextLimit
            // enforces for its peak type.
            et_current_fen.setHint("请输入当前分数，限1000-3000");
        }
        if (gameID.equals(GAME_ID_101)) {
            rl_current_grade.setVisibility(View.VISIBLE);
            rl_target_grade.setVisibility(View.VISIBLE);
            et_current_grade.setText("");
            et_target_grade.setText("");
        }
        if (gameID.equals(GAME_ID_110)) {
            rl_rz_count.setVisibility(View.VISIBLE);     //忍者数量
        }
        if (gameID.equals(GAME_ID_124)) {
            rl_pai.setVisibility(View.VISIBLE);           //排位类型
            rl_current_fen.setVisibility(View.VISIBLE);   //当前分数
            et_current_fen.setHint("请输入当前分数");
        }
        if (gameID.equals(GAME_ID_133)) {
            rl_pai.setVisibility(View.VISIBLE);           //排位类型
            rl_current_fen.setVisibility(View.VISIBLE);   //当前分数
            et_current_fen.setHint("请输入当前分数");
        }
        if (gameID.equals(GAME_ID_138)) {
            rl_current_dian.setVisibility(View.VISIBLE);
        }

        if (gameID.equals(GAME_ID_101)) {
            rl_current_duan.setVisibility(View.GONE);
            rl_target_duan.setVisibility(View.GONE);
        } else {
            rl_current_duan.setVisibility(View.VISIBLE);
            rl_target_duan.setVisibility(View.VISIBLE);
            et_current_duan.setText("");
            et_target_duan.setText("");
        }
    }

    /**
     * @param KEFUCONFIG 联系客服的配置
     */
    private void TOKF(String KEFUCONFIG) {
        // KEFUCONFIG is either a plain value for Util.toQQ or a pipe-separated list. In the list
        // form, a non-empty first field goes to Util.toQQ. Otherwise fields 1, 2 and 4 are parsed
        // as integers, keeping -1 when empty, and field 3 equal to "0" turns useCase off. For
        // example, "|3|12|1|7" gives partition 3, server 12, useCase true and extraId 7. split
        // with limit -1 keeps trailing empty fields, so "|||0|" still yields five entries.
        int GamePartition = -1; //游戏分区
        int GameServer = -1;    //游戏服务器
        int extraId = -1;
        if (!TextUtils.isEmpty(KEFUCONFIG)) {
            if (KEFUCONFIG.indexOf("|") != -1) {
                String[] split = KEFUCONFIG.split("\\|", -1);
                if (!TextUtils.isEmpty(split[0])) {
                    Util.toQQ(TrusteeshipaAc.this, split[0]);
                } else {
                    if (!TextUtils.isEmpty(split[1])) {
                        GamePartition = Integer.parseInt(split[1]);      //游戏分区
                    }
                    if (!TextUtils.isEmpty(split[2])) {
                        GameServer = Integer.parseInt(split[2]);    //游戏服务器
                    }
                    boolean useCase = !split[3].equals("0");
                    if (!TextUtils.isEmpty(split[4])) {
                        extraId = Integer.parseInt(split[4]);
                    }
                    Util.toKeFu(TrusteeshipaAc.this, "当前版本：" + Util.getVersionName(this) + "安卓原生代练通‘ 来源页：托管发单首页", GamePartition, GameServer, extraId, useCase);
                }
            } else {
                Util.toQQ(TrusteeshipaAc.this, KEFUCONFIG);
            }
        } else {
            // Kefu stays empty until getKeFuValue's response arrives or if it fails, so a fixed
            // fallback value is used.
            Util.toQQ(TrusteeshipaAc.this, "123456789");
        }
    }

    @Event(value = {R.id.ll_back, R.id.rl_game, R.id.rl_current_click, R.id.rl_current1_click, R.id.rl_taget_grade_click, R.id.rl_current_grade_click, R.id.rl_target_click, R.id.rl_area_click, R.id.rl_task1, R.id.rl_task2,
            R.id.rl_win_click, R.id.rl_lose_click, R.id.rl_last_season_click, R.id.rl_need_sss_click, R.id.rl_pai_click, R.id.txt_next, R.id.ll_kefu, R.id.rl_taget_zhanli_click})
    private void MyOnclick(View v) {
        // xUtils binds every id listed in @Event to this handler. Each picker or popup case stores
        // its choice through a callback that ends in setNextViewSelected, so picking moves on to
        // the next empty field. Most cases also record an analytics event.
        switch (v.getId()) {
            case R.id.ll_back:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_57");
                onBackPressed();
                break;
            case R.id.rl_game:
                // Game names need the zone/server data; until that has loaded the click does
                // nothing.
                if (gameNameList == null) {
                    if (gameZoneServerList == null)
                        return;
                    addGameName(gameZoneServerList);
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_58");
                initOptionPicker(orderTypePickerView, gameNameList, null, null, gameNamePos, -1, "checkGame", "选择游戏");
                break;
            case R.id.rl_area_click:
                // AreaZoneList is set by getWheelDatas only after the cached data has loaded;
                // before that the area popup cannot open.
                if (AreaZoneList == null)
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_59");
                Util.closeKeyBoard(this, et_area);
                if (areaReleaseScreenPopup == null)
                    areaReleaseScreenPopup = ReleaseScreenPopup.creat();
                // The popup gets the previous positions and the shown text so it reopens on the
                // last choice. The click callback stores the new positions and ZoneServerID, then
                // fills et_area.
                areaReleaseScreenPopup.setAreaScreenData(GameID, AreaZoneList, selectLeftPos, selectRihtPos, selectRihtItemPos, et_area.getText().toString());
                areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity areaEntity, String rihtTxt, int leftPos, int rihtPos, int riht1Pos) {
                        selectLeftPos = leftPos;
                        selectRihtPos = rihtPos;
                        ZoneServerID = areaEntity.getZoneServerID();
                        selectRihtItemPos = riht1Pos;
                        et_area.setText(rihtTxt);
                        setNextViewSelected();
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_75");
                    }
                });
                areaReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_current_click:
            case R.id.rl_current1_click:
            case R.id.rl_current_grade_click:
                // Three rows share one current-rank popup and one set of selection indexes; the
                // clicked id decides which field receives the text.
                if (CurrentDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_current_duan);
                if (duanCurrentReleaseScreenPopup == null)
                    duanCurrentReleaseScreenPopup = ReleaseScreenPopup.creat();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_60");
                EditText editText;
                if (v.getId() == R.id.rl_current_click) {
                    editText = et_current_duan;
                } else if (v.getId() == R.id.rl_current1_click) {
                    editText = et_current_duan1;
                } else {
                    editText = et_current_grade;
                }
                LogUtil.e("view.getId():" + v.getId());
                // The target positions are passed along with the current ones so the popup has
                // both sides of the selection.
                duanCurrentReleaseScreenPopup.setDuanPopData(3, GameID, CurrentDuanTierList, selectCurrentDuanLeftPos, selectCurrentDuanRihtPos, selectCurrentDuanRihtItemPos,
                        editText.getText().toString(), selectTargetDuanLeftPos, selectTargetDuanRihtItemPos, 0);
                EditText finalEditText = editText;
                duanCurrentReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity areaEntity, String rihtTxt, int leftPos, int RihtPos, int riht1Pos) {
                        selectCurrentDuanLeftPos = leftPos;             //当前段位 （左，右，子集合）
                        selectCurrentDuanRihtPos = RihtPos;
                        selectCurrentDuanRihtItemPos = riht1Pos;
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_76");
                        // The new position is validated against the target before anything is
                        // shown. On failure the indexes return to their defaults (0, 0, -1) and
                        // the field is cleared, so a rejected pick leaves no partial state.
                        boolean falg = compareDuan(1);
                        if (!falg) {
                            selectCurrentDuanLeftPos = 0;
                            selectCurrentDuanRihtPos = 0;
                            selectCurrentDuanRihtItemPos = -1;
                            finalEditText.setText("");
                        } else {
                            String RihtTxt = rihtTxt;
                            // Slashes become spaces, so a label of the form "A/B" shows as "A B".
                            // The space is later removed from CurrentTitle for every game except
                            // 107.
                            if (RihtTxt.contains("/")) {
                                RihtTxt = RihtTxt.replace("/", " ");
                            }
                            //输入框显示的文字
                            String showTxt = "大师";
                            if (GameID.equals(GAME_ID_124) && (RihtTxt.contains("王牌") || RihtTxt.contains("战神"))) {
                                RihtTxt = "王牌";
                                showTxt = RihtTxt;
                            } else if (GameID.equals(GAME_ID_100) && RihtTxt.contains("大师")) {
                                // Game 100's promotion type has no master series;
                                // setPromotionLimit clears the field and the return skips setting
                                // CurrentTitle and the dianf row.
                                if (daiType == 1) {
                                    boolean b = setPromotionLimit(RihtTxt, finalEditText);
                                    if (!b) return;
                                }
                                RihtTxt = "大师";
                            } else if (GameID.equals(GAME_ID_121)) {
                                // For game 121 the top tier also needs a current score, so that
                                // row appears only when the pick contains 车神. afterTextChanged
                                // then switches to the score-based title.
                                if (RihtTxt.contains("车神")) {
                                    rl_current_fen.setVisibility(View.VISIBLE);
                                    RihtTxt = "车神";
                                } else {
                                    rl_current_fen.setVisibility(View.GONE);
                                }
                                showTxt = RihtTxt;
                            } else if (GameID.equals(GAME_ID_138)) {
                                if (daiType == 0 && RihtTxt.contains("大师")) {
                                    RihtTxt = "大师";
                                } else {
                                    showTxt = RihtTxt;
                                }
                            } else {
                                if (GameID.equals(GAME_ID_133)) {
                                    if(RihtTxt.contains("段位")){
                                        RihtTxt = RihtTxt.replace("段位","");
                                    }
                                } else if (GameID.equals(GAME_ID_101)) {
                                    if(RihtTxt.contains("等级")){
                                        RihtTxt = RihtTxt.replace("等级","");
                                    }
                                }
                                showTxt = RihtTxt;
                            }

                            // Spaces are dropped from the title for every game except 107, for
                            // example "黄金 2" becomes "黄金2".
                            CurrentTitle = RihtTxt.contains(" ") && !GameID.equals(GAME_ID_107) ? RihtTxt.replace(" ", "") : RihtTxt;
                            finalEditText.setText(showTxt);
                        }
                        // The target-likes row is only for game 107's zhanli type when the current
                        // rank contains 王者; every other case hides it.
                        if (GameID.equals(GAME_ID_107) && daiType == 2)
                            rl_dianf.setVisibility(CurrentTitle.contains("王者") ? View.VISIBLE : View.GONE);          //目标点赞
                        else rl_dianf.setVisibility(View.GONE);          //目标点赞
                        setNextViewSelected();
                    }
                });
                duanCurrentReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_target_click:
            case R.id.rl_taget_grade_click:
                if (TargetDuanTierList == null)
                    return;
                Util.closeKeyBoard(this, et_target_duan);
                if (duanTargetReleaseScreenPopup == null)
                    duanTargetReleaseScreenPopup = ReleaseScreenPopup.creat();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_61");
                EditText editText1 = v.getId() == R.id.rl_target_click ? et_target_duan : et_target_grade;
                duanTargetReleaseScreenPopup.setDuanPopData(4, GameID, TargetDuanTierList, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos,
                        editText1.getText().toString(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos, 0);
                EditText finalEditText1 = editText1;
                duanTargetReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity areaEntity, String rihtTxt, int leftPos, int RihtPos, int riht1Pos) {
                        selectTargetDuanLeftPos = leftPos;
                        selectTargetDuanRihtPos = RihtPos;
                        selectTargetDuanRihtItemPos = riht1Pos;
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_77");
                        // Same rule as the current popup but checked from the target side: a
                        // rejected pick resets the target indexes to 0, 0, -1 and clears the
                        // field.
                        if (!compareDuan(2)) {      //准确的段位赛选中
                            selectTargetDuanLeftPos = 0;
                            selectTargetDuanRihtPos = 0;
                            selectTargetDuanRihtItemPos = -1;
                            finalEditText1.setText("");
                        } else {
                            String rihtTxt1 = rihtTxt;
                            if (rihtTxt.contains("/")) {
                                rihtTxt1 = rihtTxt.replace("/", " ");
                            }
                            String property = "";
                            if (GameID.equals(GAME_ID_110)) {
                                property = "";
                            } else if (GameID.equals(GAME_ID_133)) {
                                property = "段位";
                            } else if (GameID.equals(GAME_ID_101)) {
                                property = "等级";
                            }
                            // Games 133 and 101 drop their word 段位 or 等级 from the label. For other
                            // games property is empty, and replacing an empty string with an empty
                            // string leaves the text as it is.
                            rihtTxt1 = rihtTxt1.replace(property, "");
                            if (rihtTxt1.contains(" ") && !GameID.equals(GAME_ID_107)) {
                                rihtTxt1 = rihtTxt1.replace(" ", "");
                            }
                            TargetTitle = rihtTxt1;
                            finalEditText1.setText(GameID.equals(GAME_ID_133) || GameID.equals(GAME_ID_101) ? TargetTitle : rihtTxt1);
                        }
                        setNextViewSelected();
                    }
                });
                duanTargetReleaseScreenPopup.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_taget_zhanli_click:
                // The target zhanli is derived from the current one, so its picker will not open
                // until current zhanli has text.
                if (TextUtils.isEmpty(currentGradeZl)) {
                    ToastUtils.showShort("请输入当前战力");
                    return;
                }
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_67");
                initOptionPicker(zlPlayerPickerView, wzZlPlayer, null, null, wzZl, -1, "ZlPLAYER", "目标战力");
                break;
            case R.id.rl_last_season_click:
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_62");
                initOptionPicker(lastSeasonPickerView, null, newlastSeasonDatas, null, lastSeason, lastSeason2, "lastSeason", "上赛季段位");
                break;
            case R.id.rl_pai_click:    //排位类型
                // Each game with a ranking-type row has its own queue list. The list is rebuilt on
                // each click, and setPaiType reads the same list back by index.
                if (GameID.equals(GAME_ID_100)) {
                    paiWheeldatas = Arrays.asList("单双排", "灵活组排");
                } else if (GameID.equals(GAME_ID_124)) {
                    paiWheeldatas = Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排");
                } else if (GameID.equals(GAME_ID_133)) {
                    paiWheeldatas = Arrays.asList("自由排位", "职业排位");
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_66");
                initOptionPicker(paiPickerView, paiWheeldatas, null, null, paiType, -1, "pai", "排位类型");
                break;
            case R.id.rl_need_sss_click:          //当前赛季打了多少场
                Util.closeKeyBoard(this, et_inscription);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_63");
                List<String> list;
                if (GameID.equals(GAME_ID_138)) {
                    list = needsWheeldatas2;
                } else {
                    list = needsWheeldatas;
                }
                initOptionPicker(needsPickerView, list, null, null, needsScreen, -1, "needsScreen", "场次");
                break;
            case R.id.rl_win_click:               //当前胜场
                Util.closeKeyBoard(this, et_inscription);
                // Wins and losses depend on the current rank, so their pickers stay shut until it
                // is picked. Game 100's promotion type, or an item index of 3, offers 0 to 2
                // games; otherwise the choice is 0 or 1.
                if (!TextUtils.isEmpty(et_current_duan.getText().toString())) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_64");
                    initOptionPicker(winsScreeningsPickerView, (GameID.equals(GAME_ID_100) && daiType == 1) ? screenings1 : (selectCurrentDuanRihtItemPos == 3) ? screenings1 : screenings2, null, null, winsScreenings, -1, "winsScreenings", "当前胜场");
                }
                break;
            case R.id.rl_lose_click:
                String CurrentDuan = et_current_duan.getText().toString();
                Util.closeKeyBoard(this, et_inscription);
                if (!TextUtils.isEmpty(CurrentDuan)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                    initOptionPicker(failScreeningsPickerView, (selectCurrentDuanRihtItemPos == 3) ? screenings1 : screenings2, null, null, failScreenings, -1, "failScreenings", "当前负场");
                }
                break;
            case R.id.rl_task1:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_55");
                changeHyTask(1);
                break;
            case R.id.rl_task2:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_56");
                changeHyTask(2);
                break;
            case R.id.ll_kefu:
                TOKF(Kefu);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_54");
                break;
            case R.id.txt_next:
                // An empty hint means afterTextChanged found the form complete. Games 107 and 110
                // price on rcpiceTitle plus a space and editTitle, for example "A-B 铭文100级"; other
                // games send fixedTitle followed directly by editTitle. Game 110's task type also
                // needs at least one task selected.
                if (TextUtils.isEmpty(hint)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Next");
                    if (GameID.equals(GAME_ID_107) || GameID.equals(GAME_ID_110)) {
                        if(GameID.equals(GAME_ID_110) && daiType == 1 && !this.checkTask1 && !this.checkTask2){
                            ToastUtils.showShort("请选择任务日常");
                            return;
                        }
                        if (!TextUtils.isEmpty(rcpiceTitle))
                            RecommendPrice(rcpiceTitle + " " + editTitle, ZoneServerID, true);
                    } else {
                        if (!TextUtils.isEmpty(fixedTitle))
                            RecommendPrice(fixedTitle + editTitle, ZoneServerID, true);
                    }
                } else {
                    ToastUtils.showShort(hint);
                }
                break;
        }
    }

    /**
     * Walks the fields in getOpTextView order and stops at the first empty one whose row is
     * visible. Typed fields get focus and the keyboard. Picker fields get a simulated click on the
     * last child of their row, which continues the guided fill-in.
     */
    private void setNextViewSelected() {
        List<EditText> list = getOpTextView();
        for (int i = 0; i < list.size(); i++) {
            EditText view = list.get(i);
            View parent = (View) view.getParent();
            if (parent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(view.getText().toString())) {
                if (view.getId() == R.id.et_inscription || view.getId() == R.id.et_hero_count ||
                        view.getId() == R.id.et_df || view.getId() == R.id.et_rz_count ||
                        view.getId() == R.id.et_hero_name || view.getId() == R.id.et_zhanli ||
                        view.getId() == R.id.et_current_fen || view.getId() == R.id.et_current_grade) {
                    view.requestFocus();
                    new Util().showKeyBoard(this, view);
                } else {
                    View childAt = getLastChild(view);
                    childAt.performClick();
                }
                break;
            }
        }
    }

    /**
     * Returns the last child of the field's parent row; setNextViewSelected clicks it for
     * picker-backed fields.
     */
    private View getLastChild(EditText view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int childCount = parent.getChildCount();
        return parent.getChildAt(childCount - 1);
    }

    /**
     * The order of this list is the order in which setNextViewSelected visits empty fields.
     */
    private List<EditText> getOpTextView() {
        List<EditText> list = new ArrayList<>();
        list.clear();
        list.add(et_game);
        list.add(et_area);
        list.add(et_pai);
        list.add(et_inscription);
        list.add(et_hero_count);
        list.add(et_current_duan1);
        list.add(et_df);
        list.add(et_rz_count);
        list.add(et_hero_name);
        list.add(et_current_duan);
        list.add(et_last_season);
        list.add(et_need_sss);
        list.add(et_target_duan);
        list.add(et_current_win);
        list.add(et_current_lose);
        list.add(et_zhanli);
        list.add(et_wins);
        list.add(et_current_fen);
        list.add(et_current_grade);
        list.add(et_target_grade);
        return list;
    }

    /**
     * 弹窗选择
     * @param view
     * @param options1
     * @param tierList
     * @param areaList
     * @param position1
     * @param position2
     * @param type
     * @param submitText 标题
     */
    private void initOptionPicker(OptionsPickerView view, List<String> options1, List<GameTierBean.TierListBean> tierList, List<GameZoneServerListBean.ZoneListBean> areaList, int position1, int position2, final String type, String submitText) {
        // Builds one-level data from options1, or two-level data from tierList or areaList,
        // checked in that order. A tier named as a top tier under type "CurrentDuan" gets a single
        // empty level. The selection listener sends the choice and the captured type string to
        // setOptionsValues.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        if (options1 != null) {
            options1Items.addAll(options1);
        } else if (tierList != null) {
            for (GameTierBean.TierListBean listBean : tierList) {
                options1Items.add(listBean.getTierName());
                List<String> list2 = new ArrayList<>();
                if (type.equals("CurrentDuan") && (
                        (!GameID.equals(GAME_ID_136) && listBean.getTierName().contains("大师")) || listBean.getTierName().equals("宗师") ||
                                (!GameID.equals(GAME_ID_136) && listBean.getTierName().equals("王者")) || listBean.getTierName().equals("王牌") || listBean.getTierName().equals("战神") || listBean.getTierName().equals("车神"))) {
                    list2.add("");
                } else {
                    for (GameTierBean.TierListBean.LevelListBean levelBean : listBean.getLevelList()) {
                        list2.add(levelBean.getLevelName());
                    }
                }
                options2Items.add(list2);
            }
        } else if (areaList != null) {
            for (GameZoneServerListBean.ZoneListBean listBean : areaList) {
                options1Items.add(listBean.getZoneName());
                List<String> list2 = new ArrayList<>();
                for (GameZoneServerListBean.ZoneListBean.ServerListBean serverBean : listBean.getServerList()) {
                    list2.add(serverBean.getServerName());
                }
                options2Items.add(list2);
            }
        }
        // A picker is built only when null is passed in; its title and initial selection come from
        // this call.
        if (view == null)
            view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    setOptionsValues(option1, option2, type);
                }
            }).setContentTextSize(15)
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.WHITE)
                    .setSelectOptions(position1, position2)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))         //取消
                    .setSubmitColor(Color.parseColor("#666666"))         //确定
                    .setTextColorCenter(Color.parseColor("#444444"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)
                    .setTitleText(submitText)     //标题
                    .build();
        // options2Items stays empty for plain string lists, so the picker shows one column; tier
        // or zone data gives two linked columns.
        if (options2Items.size() == 0) {
            view.setPicker(options1Items);
        } else {
            view.setPicker(options1Items, options2Items);
        }
        view.show();
    }


    private void InintMorenValue() {
        // The order of gameIdList sets the order of the game picker and the meaning of
        // gameNamePos. The generated lists give +30 to +1080 in steps of 30 (36 entries) and +100
        // to +10000 in steps of 100 (100 entries).
        gameIdList = Arrays.asList(GAME_ID_107, "100", GAME_ID_124, GAME_ID_121, GAME_ID_138, GAME_ID_136, GAME_ID_133, GAME_ID_101, GAME_ID_110);
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师", "宗师", "王者");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        gameTierBeanList = new ArrayList<>();
        CurrentBeanList = new ArrayList<>();
        gameNameList = new ArrayList<>();
        wzTopPlayer = generateTopplayerData(); // 生成数据  +30 ~ +1080
        wzZlPlayer = generateZlplayerData();// 生成数据 +100 ~ +10000
        newlastSeasonDatas = GetLastSeasonTierList();
    }

    /**
     * 上赛季段位list
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        // Every tier except 新号, 大师, 宗师 and 王者 gets levels "4", "3", "2", "1" in that order.
        // setOptionsValues relies on these positions when it joins tier and level names.
        List<GameTierBean.TierListBean> levelListBeans = new ArrayList<>();
        for (String str : lastSeasonWheeldatas) {
            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            List<GameTierBean.TierListBean.LevelListBean> list = new ArrayList<>();
            tierListBean.setTierName(str);
            if (!str.equals("新号") && !str.equals("大师") && !str.equals("宗师") && !str.equals("王者")) {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                    levelListBean.setLevelName(i + "");
                    list.add(levelListBean);
                }
            }
            tierListBean.setLevelList(list);
            levelListBeans.add(tierListBean);
        }
        return levelListBeans;
    }

    /**
     * Runs once the zone list has arrived. It parses both tier lists from the cache, reads the
     * saved game id, fills the names, shows the rows, builds the chips and loads the lists.
     * gameNamePos indexes both gameIdList and gameNameList, so this relies on each id in
     * gameIdList having exactly one entry in the zone data. Any exception thrown here is caught
     * and printed by the caller.
     */
    private void disposeIntent() throws Exception {
        String stringJson = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameTierlist, "");
        gameTierBeanList = GsonTools.fromJsonArray(stringJson, GameTierBean.class);
        CurrentBeanList = GsonTools.fromJsonArray(stringJson, GameTierBean.class);
        GameID = SPHelper.getDefaultString(TrusteeshipaAc.this,"ScreenGameID", "107");
        addGameName(gameZoneServerList);
        gameNamePos = gameIdList.indexOf(GameID);
        ChangeGameViewType(GameID);
        setLlwraplayout(GameID);
        getWheelDatas();       //生成选框数据
        // The assignment inside setText stores GameName and shows it in one step.
        et_game.setText(GameName = gameNameList.get(gameNamePos));//游戏名称
    }

    private void getWheelDatas() {
        // Takes the first entry whose game id matches for each list. When nothing matches, the
        // previous list is kept.
        for (GameTierBean gameTierBean : CurrentBeanList) {
            if (GameID.equals(String.valueOf(gameTierBean.getGameID()))) {                  //当前段位
                CurrentDuanTierList = gameTierBean.getTierList();
                break;
            }
        }
        for (GameTierBean gameTierBean : gameTierBeanList) {
            if (GameID.equals(String.valueOf(gameTierBean.getGameID()))) {          //目标段位
                TargetDuanTierList = gameTierBean.getTierList();
                break;
            }
        }
        //排除0星
        if (TargetDuanTierList.size() != 0) {
            for (int i = 0; i < TargetDuanTierList.size(); i++) {
                Iterator<GameTierBean.TierListBean.LevelListBean> levels = TargetDuanTierList.get(i).getLevelList().iterator();
                while (levels.hasNext()) {
                    if (levels.next().getLevelName().equals("0星"))
                        levels.remove();
                }
            }
        }

        for (GameZoneServerListBean gameZoneBean : gameZoneServerList) {
            if (GameID.equals(String.valueOf(gameZoneBean.getGameID()))) {       //区域
                AreaZoneList = gameZoneBean.getZoneList();
                //"默认服"置顶
                for (GameZoneServerListBean.ZoneListBean zoneBean : AreaZoneList) {
                    for (int i = 0; i < zoneBean.getServerList().size(); i++) {
                        if (zoneBean.getServerList().get(i).getServerName().equals("默认服")) {
                            // Moves a "默认服" server to the front of its zone, for example [A, 默认服,
                            // B] becomes [默认服, A, B], so it appears first in the area popup. This
                            // modifies the cached bean lists in place.
                            zoneBean.getServerList().add(0, zoneBean.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 游戏名称
     */
    private void addGameName(List<GameZoneServerListBean> gameZoneServerList) {
        // Appends names in gameIdList order and does not clear gameNameList first. An id with no
        // entry in the zone data adds no name.
        if (gameZoneServerList != null && gameZoneServerList.size() > 0) {
            for (String gameID : gameIdList) {
                for (GameZoneServerListBean bean : gameZoneServerList) {     //游戏名称
                    if (gameID.equals(bean.getGameID() + ""))
                        gameNameList.add(bean.getGameName());
                }
            }
        }
    }

    /*
    ** 制造点赞数据
    * @return
    */
    private List<String> generateTopplayerData() {
        // Keeps multiples of 30 from 30 to 1100; 1080 is the largest, giving 36 entries from "+30"
        // to "+1080".
        List<String> list = new ArrayList<>();
        for (int i = 30; i <= 1100; i++) {
            if (i % 30 == 0) {
                list.add("+" + i);
            }
        }
        return list;
    }

    /*
    ** 制造战力数据
    * @return list
    */
    private List<String> generateZlplayerData() {
        // Keeps multiples of 100, giving 100 entries from "+100" to "+10000".
        List<String> list = new ArrayList<>();
        for (int i = 100; i <= 10000; i++) {
            if (i % 100 == 0) {
                list.add("+" + i);
            }
        }
        return list;
    }

    /**
     * 获取区服
     */
    private void getGameZoneServerList() {
        // The cached JSON is parsed on the io scheduler and delivered on the main thread; the
        // subscription ends with the activity's DESTROY event. onError does nothing, so if parsing
        // fails the form stays unconfigured and the game and area rows do not open.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> list) {
                        gameZoneServerList = list;
                        try {
                            disposeIntent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any RESULT_OK closes this screen, whatever the requestCode; the detail screen is started
     * with request code 1001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("requestCode:" + requestCode + "\tresultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            LogUtil.e("关闭托管发单第一个页面:");
            finish();
        }
    }

    /**
     * 状态栏
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resets the immersive status bar on every resume and asks for dark status bar text over
        // the light header; onDestroy releases it.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Runs for every watched field, not only et_zhanli, so currentGradeZl always holds the zhanli
     * text from just before the edit in progress.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        currentGradeZl = et_zhanli.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after any edit. It caches lengths, clears a stale target zhanli, clamps wins and
     * zhanli, then runs NextLimit and, if that passes, rebuilds the titles for the current game.
     * setText calls inside this method trigger it again, which is why each clamp returns right
     * after writing the corrected value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        gameNameL = et_game.getText().length();
        areaL = et_area.getText().length();
        currentL = et_current_duan.getText().length();
        targetL = et_target_duan.getText().length();
        paiL = et_pai.getText().length();
        // A changed current zhanli makes the derived target out of date, for example editing 5000
        // to 5001 clears a target of 5300.
        if (!currentGradeZl.equals(et_zhanli.getText().toString())) {
            et_target_zhanli.setText("");
        }
        grades = et_current_fen.getText().toString();
        currentGradeZl = et_zhanli.getText().toString();
        points = et_wins.getText().toString();
        heroCount = et_hero_count.getText().toString().trim();
        // Below master tiers wins are capped at 100, so typing 150 becomes "100". At master or
        // higher, a target of the form "<rank> <points>" must need more points than already held.
        // For example, target "大师 300" with 350 entered clears the field.
        if (et_wins.isShown() && !TextUtils.isEmpty(et_wins.getText().toString())) {
            String currentPartition = et_current_duan.getText().toString();
            if (!currentPartition.contains("大师") && !currentPartition.contains("宗师") && !currentPartition.contains("王者")) {
                if (Integer.parseInt(points) > 100) {
                    et_wins.setText("100");
                    et_wins.setSelection(2);
                    et_wins.requestFocus();
                    return;
                }
            } else {
                String targetPartition = et_target_duan.getText().toString();
                if (!TextUtils.isEmpty(targetPartition) && targetPartition.contains(" ")) {
                    String[] split = targetPartition.split(" ");
                    if (split.length == 2 && Integer.parseInt(split[1]) <= Integer.parseInt(points)) {
                        ToastUtils.showShort("当期胜点要求低于目标段位胜点");
                        LogUtil.e("当期胜点要求低于目标段位胜点");
                        et_wins.setText("");
                        return;
                    }
                }
            }
        }

        String turnText = et_zhanli.getText().toString().trim();
        // Zhanli is held between 1 and 20000: larger values become "20000" and zero becomes "1",
        // each followed by a return so the titles are rebuilt on the re-triggered call.
        if (rl_current_zhanli.isShown() && !TextUtils.isEmpty(turnText)) {
            if (Double.parseDouble(turnText) > 20000) {
                et_zhanli.setText("20000");
                et_zhanli.setSelection(5);
                et_zhanli.requestFocus();
                return;
            }
            if (Double.parseDouble(turnText) == 0) {
                et_zhanli.setText("1");
                et_zhanli.setSelection(1);
                et_zhanli.requestFocus();
                return;
            }
        }
        // When a check fails the titles keep their previous values; the next button refuses
        // because hint is set.
        if (!NextLimit(s))       //检验输入条件
            return;
        if (GameID.equals(GAME_ID_107)) {
            if (daiType == 1) {
                // For example, current 1500 and target 1800 give "巅峰赛 1500分-1800分" for both
                // titles.
                fixedTitle = "巅峰赛 " + et_current_fen.getText() + "分-" + et_target_fen.getText() + "分";
                rcpiceTitle = "巅峰赛 " + et_current_fen.getText() + "分-" + et_target_fen.getText() + "分";
            } else if (daiType == 2) {
                // The zhanli title lists the hero name, current and target zhanli and the current
                // rank. A 王者 rank also appends the likes score from et_df; rcpiceTitle is the same
                // without the hero name.
                if (CurrentTitle.contains("王者")) {
                    fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_zhanli.getText() + "分-" + et_target_zhanli.getText() + "分 " + CurrentTitle + " 巅峰赛"
                            + et_df.getText().toString() + "分";
                    rcpiceTitle = "战力" + et_zhanli.getText() + "分-" + et_target_zhanli.getText() + "分 " + CurrentTitle + " 巅峰赛"
                            + et_df.getText().toString() + "分";
                } else {
                    fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_zhanli.getText() + "分-" + et_target_zhanli.getText() + "分 " + CurrentTitle;
                    rcpiceTitle = "战力" + et_zhanli.getText() + "分-" + et_target_zhanli.getText() + "分 " + CurrentTitle;
                }
            } else {
                fixedTitle = CurrentTitle + "-" + TargetTitle;
                rcpiceTitle = CurrentTitle + "-" + TargetTitle;
            }
            editTitle = "铭文" + et_inscription.getText().toString() + "级";

        } else if (GameID.equals(GAME_ID_124)) {
            // For ace-level current ranks the existing score joins the title directly, for example
            // "王牌" with 4300 gives "王牌4300-" plus TargetTitle. setCJGamenHint then checks the
            // score and sets editTitle.
            if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神"))
                fixedTitle = CurrentTitle + grades + "-" + TargetTitle;
            else fixedTitle = CurrentTitle + "-" + TargetTitle;
            if (!setCJGamenHint(grades))
                return;
            else hint = "";
        } else if (GameID.equals(GAME_ID_133)) {
            LogUtil.e("穿越手游");
            fixedTitle = CurrentTitle + "-" + TargetTitle;
            editTitle = " (已有" + grades + "分)";
            if (!setCFGamenHint(grades))
                return;
            else hint = "";
        } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136)) {
            // With the current score row shown, the title is score based: a score of 300 gives
            // "车神300分-" + TargetTitle + "分". Otherwise a target containing 车神 gets "分" appended
            // once, and the title is CurrentTitle-TargetTitle.
            if (et_current_fen.isShown()){
                String fen = et_current_fen.getText().toString().trim() + "分";
                CurrentTitle = "车神";
                fixedTitle = CurrentTitle + fen + "-" + TargetTitle + "分";
            }else {
                if(TargetTitle.indexOf("车神") != -1 && !TargetTitle.endsWith("分")){
                    TargetTitle = TargetTitle + "分";
                }
                fixedTitle = CurrentTitle + "-" + TargetTitle;
            }
            editTitle = "";
        } else if (GameID.equals(GAME_ID_101)) {
            fixedTitle = CurrentTitle + "-" + TargetTitle;
            LogUtil.e("fixedTitle:" + fixedTitle);
            editTitle = "";
        } else if (GameID.equals(GAME_ID_110)) {
            LogUtil.e(GameName + GAME_ID_110);
            // In the ranked tab the ninja count is appended to fixedTitle only, so rcpiceTitle
            // stays "current-target".
            if (daiType == 0) {
                rcpiceTitle = fixedTitle = CurrentTitle + "-" + TargetTitle;
                fixedTitle += " " + et_rz_count.getText().toString();
            } else {
                rcpiceTitle = fixedTitle = (checkTask1 ? "周胜20" : "") + (checkTask2 ? (checkTask1 ? " 日常+活跃100" : "日常+活跃100") : "");
            }
            editTitle = "";
        } else if (GameID.equals(GAME_ID_100)) {
            // For a master-level current rank, the title carries the points held, for example "大师"
            // with 50 points and target "宗师" gives "大师50胜点-宗师胜点". Otherwise the points go into
            // editTitle, as "(已有50胜点)". A master-level target always gets "胜点" appended once.
            if (daiType == 0) {          //--------------------------------排位赛
                String cc = et_current_duan.getText().toString();
                if (cc.equals("大师") || cc.equals("宗师") || cc.equals("王者")) {
                    if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                        TargetTitle += "胜点";
                    fixedTitle = cc + points + "胜点-" + TargetTitle;
                    editTitle = "";
                } else {
                    if (points.equals("0")) {    //已有胜点
                        if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                            TargetTitle += "胜点";
                        LogUtil.e("TargetTitle2:" + TargetTitle);
                        if (GameID.equals(GAME_ID_100)) {
                            fixedTitle = CurrentTitle + "-" + TargetTitle;
                        } else {
                            fixedTitle = CurrentTitle + "-" + TargetTitle + "（已有0胜点）";
                        }
                        editTitle = "";
                    } else {
                        if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                            TargetTitle += "胜点";
                        fixedTitle = CurrentTitle + "-" + TargetTitle;
                        editTitle = "(已有" + points + "胜点)";
                    }
                }
            } else if (daiType == 1) {  //--------------------------------晋级赛
                String currentPartition = et_current_duan.getText().toString();
                // Master has no promotion series, so hint is set here after NextLimit cleared it,
                // which keeps the next button from requesting a price.
                if (currentPartition.equals("大师")) {
                    hint = "抱歉，大师没有晋级赛";
                } else {
                    // The promotion target is the next tier with level "4", or no level for 大师.
                    // The list here is the trimmed promotion list, so level 0 of the current tier
                    // is "1". For example, tier A at index 3 and tier B at index 4, with 1 win and
                    // 0 losses, give "A1-B4晋级赛已1胜0负".
                    int toDuanWang = selectCurrentDuanLeftPos + 1;

                    String title = CurrentDuanTierList.get(toDuanWang).getTierName();
                    String titleLeve = title.contains("大师") ? "" : "4";

                    fixedTitle = CurrentDuanTierList.get(selectCurrentDuanLeftPos).getTierName()
                            + CurrentDuanTierList.get(selectCurrentDuanLeftPos).getLevelList().get(0).getLevelName() + "-" + title + titleLeve + "晋级赛已" + winsScreenings + "胜" + failScreenings + "负";
                    editTitle = "";
                }
            } else if (daiType == 2) {      //------------------------------定位赛
                // Joins last season's rank and the match count, for example "黄金2 定位赛3场".
                fixedTitle = et_last_season.getText().toString() + " 定位赛" + et_need_sss.getText().toString();
                editTitle = "";
            }
        } else if (GameID.equals(GAME_ID_138)) {
            // Same rules as game 100's ranked type, except that GameID is 138 here, so zero points
            // add "（已有0胜点）" to fixedTitle.
            if (daiType == 0) {
                String cc = et_current_duan.getText().toString();
                if (cc.equals("大师") || cc.equals("宗师") || cc.equals("王者")) {
                    if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                        TargetTitle += "胜点";
                    fixedTitle = cc + points + "胜点-" + TargetTitle;
                    editTitle = "";
                } else {
                    if (points.equals("0")) {    //已有胜点
                        if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                            TargetTitle += "胜点";
                        LogUtil.e("TargetTitle2:" + TargetTitle);
                        if (GameID.equals(GAME_ID_100)) {
                            fixedTitle = CurrentTitle + "-" + TargetTitle;
                        } else {
                            fixedTitle = CurrentTitle + "-" + TargetTitle + "（已有0胜点）";
                        }
                        editTitle = "";
                    } else {
                        if ((TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) && !TargetTitle.contains("胜点"))
                            TargetTitle += "胜点";
                        fixedTitle = CurrentTitle + "-" + TargetTitle;
                        editTitle = "(已有" + points + "胜点)";
                    }
                }

            } else {      //------------------------------定位赛
                fixedTitle = et_last_season.getText().toString() + " 定位赛" + et_need_sss.getText().toString();
                editTitle = "";
            }
        }
    }

    /**
     * 穿越手游分数校验
     *
     * @param grades 已有分数
     */
    private boolean setCFGamenHint(String grades) {
        // Maps CurrentTitle to its inclusive score range and checks the entered score against it
        // through setCFHint. For example, 精英 allows 1300-1499, so 1400 passes and 1600 sets the
        // hint. A title missing from the table keeps the range 0 to 0. editTitle is set even when
        // no score is entered, and then the check is skipped.
        int ContrastGrade = 0;
        int minimumGrade = 0;

        editTitle = "(已有" + grades + "分)";
        if (!TextUtils.isEmpty(grades)) {
            int pf = Integer.parseInt(grades);
            LogUtil.e("CurrentTitle1:" + CurrentTitle);
            if (CurrentTitle.equals("新锐")) {
                ContrastGrade = 1299; //最大分
                minimumGrade = 1000;   //最小分
            } else if (CurrentTitle.equals("精英")) {
                ContrastGrade = 1499;
                minimumGrade = 1300;
            } else if (CurrentTitle.equals("专家")) {
                ContrastGrade = 1699;
                minimumGrade = 1500;
            } else if (CurrentTitle.equals("专家S")) {
                ContrastGrade = 1899;
                minimumGrade = 1700;
            } else if (CurrentTitle.equals("大师")) {
                ContrastGrade = 1999;
                minimumGrade = 1900;
            } else if (CurrentTitle.equals("大师S")) {
                ContrastGrade = 2099;
                minimumGrade = 2000;
            } else if (CurrentTitle.equals("大师SS")) {
                ContrastGrade = 2199;
                minimumGrade = 2100;
            } else if (CurrentTitle.equals("枪王")) {
                ContrastGrade = 2299;
                minimumGrade = 2200;
            } else if (CurrentTitle.equals("枪王S")) {
                ContrastGrade = 2399;
                minimumGrade = 2300;
            } else if (CurrentTitle.equals("枪王SS")) {
                ContrastGrade = 2499;
                minimumGrade = 2400;
            } else if (CurrentTitle.equals("枪王SSS")) {
                ContrastGrade = 2599;
                minimumGrade = 2500;
            } else if (CurrentTitle.equals("枪皇")) {
                ContrastGrade = 2799;
                minimumGrade = 2600;
            } else if (CurrentTitle.equals("枪皇S")) {
                ContrastGrade = 2999;
                minimumGrade = 2800;
            }
            LogUtil.e("ContrastGrade:" + ContrastGrade + "\tminimumGrade；" + minimumGrade);
            boolean b = setCFHint(pf, ContrastGrade, minimumGrade, minimumGrade + "-" + ContrastGrade); //比较1
            if (!b)
                return false;
        }
        return true;
    }

    /**
     * 根据当前段位校验已有分数
     *
     * @param grades 已有分数
     */
    private boolean setCJGamenHint(String grades) {
        // A target containing 王牌 or 战神 supplies a cap from the text after its first two
        // characters, for example "王牌4500" gives 4500. Lower tiers use base + (item index + 1) *
        // 100 as the top of a 100-point band; for example, 黄金 with item index 1 gives 2400 and
        // accepts 2300 to 2400. An ace current rank must lie from 4200 up to, but not including,
        // the cap.
        int ContrastGrade = 0;

        if (TargetTitle.contains("王牌") || TargetTitle.contains("战神")) {
            String substring = TargetTitle.substring(2, TargetTitle.length());
            ContrastGrade = Integer.parseInt(substring); //最大分
        }
        if (CurrentTitle.contains("星钻") || CurrentTitle.contains("皇冠") || CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
        }
        editTitle = "(已有" + grades + "分)";
        if (!TextUtils.isEmpty(grades)) {
            int pf = Integer.parseInt(grades);
            if (CurrentTitle.contains("青铜")) {
                ContrastGrade = 1200;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                boolean b = setCjHint(pf, cj);
                if (!b) return false;
            } else if (CurrentTitle.contains("白银")) {
                ContrastGrade = 1700;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                boolean b = setCjHint(pf, cj);
                if (!b) return false;
            } else if (CurrentTitle.contains("黄金")) {
                ContrastGrade = 2200;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                boolean b = setCjHint(pf, cj);
                if (!b) return false;
            } else if (CurrentTitle.contains("白金") || CurrentTitle.contains("铂金")) {
                ContrastGrade = 2700;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                boolean b = setCjHint(pf, cj);
                if (!b) return false;
            } else if (CurrentTitle.contains("星钻")) {
                ContrastGrade = 3200;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                if (pf > cj || pf < cj - 100) {
                    hint = "您填写的分数与段位不符，" + CurrentTitle + "分数区间在" +
                            (cj - 100) + "-" + cj + "分，请正确填写";
                    return false;
                }
            } else if (CurrentTitle.contains("皇冠")) {
                ContrastGrade = 3700;
                int cj = (selectCurrentDuanRihtItemPos + 1) * 100 + ContrastGrade; //最大分
                if (pf > cj || pf < cj - 100) {
                    hint = "您填写的分数与段位不符，" + CurrentTitle + "分数区间在" +
                            (cj - 100) + "-" + cj + "分，请正确填写";
                    return false;
                }
            } else if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                if(pf == ContrastGrade){
                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;
                }else if (pf >= ContrastGrade || pf < 4200) {
                    hint = "您填写的分数与段位不符，" + CurrentTitle + "分数区间在4200-" +
                            ContrastGrade + "分，请正确填写";
                    return false;
                }
            }
        }
        hint = "";
        return true;
    }

    /**
     * Checks run in a fixed order per game, and the first missing entry writes its message into
     * hint and returns false. If every check passes, hint is cleared. The game, area, rank and
     * ranking-type lengths come from the values afterTextChanged cached just before this call.
     * Game 110's task type has no checks here; the next button checks its tasks.
     */
    private boolean NextLimit(Editable s) {
        if (gameNameL == 0) {
            hint = "请选择游戏";
            return false;
        }
        if (areaL == 0) {
            hint = "请选择区服";
            return false;
        }
        if (GameID.equals(GAME_ID_101)) {
            currentDzL = et_current_grade.getText().length();
            targetDzL = et_target_grade.getText().length();
            if (currentDzL == 0) {
                hint = "请选择当前等级";
                return false;
            }
            if (targetDzL == 0) {
                hint = "请选择目标等级";
                return false;
            }
        } else if (GameID.equals(GAME_ID_100)) {
            winsL = et_wins.getText().length();
            if (paiL == 0) {
                hint = "请选择排位类型";
                return false;
            }
            if (daiType == 0) { //--------------------------------排位赛
                if (currentL == 0) {
                    hint = "请选择当前段位";
                    return false;
                }
                if (targetL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (winsL == 0) {
                    hint = "请输入当前胜点";
                    return false;
                }
            } else if (daiType == 1) { //--------------------------------晋级赛
                currentWinL = et_current_win.getText().length();
                currentLosL = et_current_lose.getText().length();
                if (currentL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (currentWinL == 0) {
                    hint = "请选择当前胜场";
                    return false;
                }
                if (currentLosL == 0) {
                    hint = "请选择当前负场";
                    return false;
                }
            } else if (daiType == 2) { //--------------------------------定位赛
                lastL = et_last_season.getText().length();
                needL = et_need_sss.getText().length();
                if (lastL == 0) {
                    hint = "请选择上赛季段位";
                    return false;
                }
                if (needL == 0) {
                    hint = "请选择需打场次";
                    return false;
                }
            }
        } else if (GameID.equals(GAME_ID_107)) {
            inscriptionL = et_inscription.getText().length();
            heroSL = et_hero_count.getText().length();
            if (inscriptionL == 0) {
                hint = "请输入铭文等级";
                return false;
            }
            if (daiType == 0) { //--------------------------------排位赛
                if (currentL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (targetL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (heroSL == 0) {
                    hint = "请输入英雄数量";
                    return false;
                }
            } else if (daiType == 1) { //--------------------------------巅峰赛
                currentFenL = et_current_fen.getText().length();
                targetFenL = et_target_fen.getText().length();
                if (currentFenL == 0) {
                    hint = "请输入当前分数";
                    return false;
                }
                if (targetFenL == 0) {
                    hint = "请选择目标分数";
                    return false;
                }
                if (heroSL == 0) {
                    hint = "请输入英雄数量";
                    return false;
                }
                currentGrade = et_current_fen.getText().toString();
                targetGrade = et_target_fen.getText().toString();
                // For game 107's peak type, the current score must lie from 1000 to 3000. The pair
                // checks use the edited text s to decide which field changed: a current of 2000
                // with 1500 just typed into target gives "目标分数不能小于当前分数".
                if (currentFenL != 0 && (Integer.parseInt(currentGrade) < 1000 || Integer.parseInt(currentGrade) > 3000)) {
                    hint = "当前分数在1000-3000分之间";
                    return false;
                }
                if (currentFenL != 0 && targetFenL != 0) {
                    if (s.toString().equals(targetGrade) && Integer.parseInt(targetGrade) < Integer.parseInt(currentGrade)) {
                        hint = "目标分数不能小于当前分数";
                        return false;
                    } else if (s.toString().equals(currentGrade) && Integer.parseInt(targetGrade) < Integer.parseInt(currentGrade)) {
                        hint = "当前分数不能大于目标分数";
                        return false;
                    } else if (Integer.parseInt(targetGrade) > 1001 && Integer.parseInt(currentGrade) > Integer.parseInt(targetGrade)) {
                        ToastUtils.showShort("当前分数不能大于目标分数");
                        if (s.toString().equals(targetGrade)) {
                            et_current_fen.setText("");
                            return false;
                        } else if (s.toString().equals(currentGrade)) {
                            et_target_fen.setText("");
                            return false;
                        }
                    }
                }
            } else if (daiType == 2) { //--------------------------------荣耀战力
                currentL1 = et_current_duan1.getText().length();
                currentzlL = et_zhanli.getText().length();
                targetzlL = et_target_zhanli.getText().length();
                int toString = et_hero_name.getText().length();
                if (currentL1 == 0) {
                    hint = "请选择当前段位";
                    return false;
                }
                if (currentzlL == 0) {
                    hint = "请输入当前战力";
                    return false;
                }
                if (targetzlL == 0) {
                    hint = "请选择目标战力";
                    return false;
                }
                if (toString == 0) {
                    hint = "请输入英雄名称";
                    return false;
                }
            }
        } else if (GameID.equals(GAME_ID_124)) {
            currentFenL = et_current_fen.getText().length();
            if (paiL == 0) {
                hint = "请选择排位类型";
                return false;
            }
            if (currentL == 0) {
                hint = "请选择目标段位";
                return false;
            }
            if (targetL == 0) {
                hint = "请选择目标段位";
                return false;
            }
            if (currentFenL == 0) {
                hint = "请输入当前分数";
                return false;
            }
        } else if (GameID.equals(GAME_ID_138)) {
            if (daiType == 0) {//排位赛
                winsL = et_wins.getText().length();
                if (currentL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (targetL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (winsL == 0) {
                    hint = "请输入当前胜点";
                    return false;
                }
            } else {//定位赛
                int toString = et_last_season.getText().length();
                int toString2 = et_need_sss.getText().length();
                if (toString == 0) {
                    hint = "请选择上赛季段位";
                    return false;
                }
                if (toString2 == 0) {
                    hint = "请选择需打场次";
                    return false;
                }
            }
        }  else if (GameID.equals(GAME_ID_133)) {
            currentFenL = et_current_fen.getText().length();
            if (paiL == 0) {
                hint = "请选择排位类型";
                return false;
            }
            if (currentL == 0) {
                hint = "请选择目标段位";
                return false;
            }
            if (targetL == 0) {
                hint = "请选择目标段位";
                return false;
            }
            if (currentFenL == 0) {
                hint = "请输入当前分数";
                return false;
            }
        } else if (GameID.equals(GAME_ID_110)) {
            if (daiType == 0) {
                rzCountL = et_rz_count.getText().length();
                if (rzCountL == 0) {
                    hint = "请输入忍者数量";
                    return false;
                }
                if (currentL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
                if (targetL == 0) {
                    hint = "请选择目标段位";
                    return false;
                }
            }
        } else {
            if (currentL == 0) {
                hint = "请选择目标段位";
                return false;
            }
            if (targetL == 0) {
                hint = "请选择目标段位";
                return false;
            }
        }
        LogUtil.e("hint：" + hint);
        hint = "";
        return true;
    }

    /**
     * 获取客服配置的值
     */
    private void getKeFuValue() {
        // Requests the shop info holding the customer-service setting, signed with the current
        // time in seconds. GetHttp stores the result in Kefu for TOKF.
        String Method = "escrowBilling/" + "GetShopInfo";
        String[] ParamName = {"ShopID", "TimeStamp"};
        List<String> Params = new ArrayList<>();
        Params.add("YOUR_SHOP_ID");
        Params.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        int what = 2;
        GetHttp(what, Method, ParamName, Params);
    }

    /**
     * Runs the request on the io scheduler and handles it on the main thread until DESTROY. On
     * success with ReturnCode 1 and a non-empty result, Kefu takes getQq() of the first entry.
     * Errors only dismiss the loading dialog, and Kefu keeps its previous value.
     */
    public void GetHttp(final int what, String Method, String[] ParamNames, List<String> Values) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Method, ParamNames, Values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (!result.isEmpty()) {
                            KeFuBean jsonEntity = GsonTools.changeGsonToBean(result, KeFuBean.class);
                            if (jsonEntity.getReturnCode() == 1) {
                                if (jsonEntity.getResult() != null && jsonEntity.getResult().size() > 0) {
                                    Kefu = jsonEntity.getResult().get(0).getQq();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 比价
     *
     * @param Title        标题
     * @param ZoneServerID 区服ID
     * @param isLoading    加载状态
     */
    private void RecommendPrice(final String Title, final String ZoneServerID, final boolean isLoading) {
        // xUtils calls onSuccess or onError and then onFinished, so the body is kept in the
        // callback and processed in onFinished only when no error occurred. A Result code for
        // logged-out or expired sessions goes to the login screen. Otherwise the parsed price and
        // the order data are passed to the detail screen, started for result 1001.
        LogUtil.e("Title:" + Title + "-ZoneServerID:" + ZoneServerID);
        Http.RecommendPrice(Title, ZoneServerID, "0", new Callback.CommonCallback<String>() {
            public String result;
            boolean isOnError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                isOnError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常,请稍后再试。");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时,请稍后再试。");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!isOnError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                            Util.ToLogin(TrusteeshipaAc.this, jsonObject.getInt("Result"));
                            return;
                        }
                        recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);
                        if (recommendPrice != null) {
                            // top joins zone, title, editTitle and order label with "&". Games
                            // 100, 124 and 133 put the ranking-type text in front of the title,
                            // for example "Z&单双排 A-B&&排位赛".
                            String top = ZoneServerID + "&" + (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133) ? (et_pai.getText().toString() + " " + fixedTitle) : fixedTitle)
                                    + "&" + editTitle+"&"+warpStrList.get(daiType);
                            Intent intent = new Intent();
                            int levlType = getLevlType();
                            intent.setClass(TrusteeshipaAc.this, TrusteeshipaDeatilsAc.class)
                                    .putExtra("recommendPrice", recommendPrice)
                                    .putExtra("title", GameName + "/" + et_area.getText().toString())
                                    .putExtra("GameID", GameID)
                                    .putExtra("list", (Serializable) AreaZoneList)
                                    .putExtra("top", top)
                                    .putExtra("LevelType",levlType)
                                    .putExtra("CurrInfo",GameID.equals(GAME_ID_107) && daiType != 2 ? "英雄数量"+heroCount+"个" :"");
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
