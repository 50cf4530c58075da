/*
 * Runs a matchmaking screen with two modes. When gameId is nonzero it filters by game-specific
 * settings (zone, rank segment, mode, team size, lane, request); when gameId is 0 it offers three
 * options for a small-talk room. The intent's JSON "screen" and later picks from
 * DoubleRowScreenPop fill a ScreenResultEntity, and initData turns that into on-screen labels and
 * into string codes kept in fields. Pressing match starts a 20-second CountDownTimer whose ticks
 * re-send the quick-match request until a response sets success, and showMatchResultDialog then
 * offers joining, a password screen, creating a room or cancelling. Area lists arrive through the
 * EventBus tag "resultAreaList", so the activity registers in initView and unregisters in
 * onDestroy.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GameAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SmallTalkAdapter3;
import io.dcloud.H514D19D6.activity.doublerow.dialog.DoubleRowScreenPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameData;
import io.dcloud.H514D19D6.activity.doublerow.entity.MatchData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 组排
 */
@ContentView(R.layout.ac_match_double)
public class MatchDoubleRowActivity extends BaseActivity implements ResultListener {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    @ViewInject(R.id.ll1)
    LinearLayout ll1;

    /**
     * Animation behind the gameId 0 avatar: shown while bt_match2 is matching and hidden again on
     * cancel.
     */
    @ViewInject(R.id.head_bg_svga_2)
    SVGAImageView head_bg_svga_2;

    @ViewInject(R.id.iv_head_2)
    CircleImageView iv_head_2;

    /**
     * Same animation for the filter panel, toggled by bt_match and hidden again by the result
     * dialog's cancel and refuse buttons.
     */
    @ViewInject(R.id.head_bg_svga2)
    SVGAImageView headBgSvg;
    @ViewInject(R.id.iv_head)
    CircleImageView iv_head;
    @ViewInject(R.id.rl_zone)
    RelativeLayout rl_zone;
    @ViewInject(R.id.rl_dan)
    RelativeLayout rl_dan;
    @ViewInject(R.id.rl_mode)
    RelativeLayout rl_mode;
    @ViewInject(R.id.rl_people)
    RelativeLayout rl_people;
    @ViewInject(R.id.rl_way)
    RelativeLayout rl_way;
    @ViewInject(R.id.rl_ask)
    RelativeLayout rl_ask;


    /**
     * Editable value labels. Each starts as, or is reset to, the placeholder "请选择", and bt_match
     * checks tv_zone for that text to require a zone before matching.
     */
    @ViewInject(R.id.tv_zone)
    TextView tv_zone;
    @ViewInject(R.id.tv_dan)
    TextView tv_dan;
    @ViewInject(R.id.tv_mode)
    TextView tv_mode;
    @ViewInject(R.id.tv_people)
    TextView tv_people;
    @ViewInject(R.id.tv_way)
    TextView tv_way;
    @ViewInject(R.id.tv_way2)
    TextView tv_way2;
    @ViewInject(R.id.tv_ask)
    TextView tv_ask;


    /**
     * Read-only copies shown while matching: bt_match copies the editable labels' text here and
     * hides the originals, then blanks these again on cancel.
     */
    @ViewInject(R.id.tv_zone2)
    TextView tv_zone2;
    @ViewInject(R.id.tv_dan2)
    TextView tv_dan2;
    @ViewInject(R.id.tv_mode2)
    TextView tv_mode2;
    @ViewInject(R.id.tv_people2)
    TextView tv_people2;
    @ViewInject(R.id.tv_ask2)
    TextView tv_ask2;

    /**
     * Its text doubles as the match state: "立即匹配" means idle and "取消匹配" means a match is running,
     * and mclick branches on that exact string.
     */
    @ViewInject(R.id.bt_match)
    Button bt_match;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * Filter panel, visible only while gameId is nonzero.
     */
    @ViewInject(R.id.ll_match)
    LinearLayout ll12;

    /**
     * Panel for gameId 0, holding the three options that selectsextype highlights.
     */
    @ViewInject(R.id.ll_match2)
    LinearLayout ll13;

    @ViewInject(R.id.tv_person)
    TextView tv_person; //匹配人数

    @ViewInject(R.id.bt_match2)
    Button bt_match2; //匹配按钮

    @ViewInject(R.id.text1)
    TextView text1; //在线匹配

    @ViewInject(R.id.text2)
    TextView text2; //给化匹配人数

    /**
     * Six row icons, hidden together while a match runs and shown again on cancel.
     */
    @ViewInject(R.id.iv1)
    ImageView iv1;

    @ViewInject(R.id.iv2)
    ImageView iv2;

    @ViewInject(R.id.iv3)
    ImageView iv3;

    @ViewInject(R.id.iv4)
    ImageView iv4;

    @ViewInject(R.id.iv5)
    ImageView iv5;

    @ViewInject(R.id.iv6)
    ImageView iv6;

    /**
     * Three mutually exclusive options for gameId 0; selectsextype highlights one and stores its
     * index in sextype.
     */
    @ViewInject(R.id.select_text1)
    TextView select_text1;

    @ViewInject(R.id.select_text2)
    TextView select_text2;

    @ViewInject(R.id.select_text3)
    TextView select_text3;

    /**
     * Index of the highlighted option. GoChatRoomQuickly sends "1" for index 1, "0" for index 2
     * and "-1" for index 0.
     */
    private int sextype = 0;


    @ViewInject(R.id.scrollview)
    ScrollView scrollview;

    @ViewInject(R.id.recycle)
    RecyclerView recycle;

    /**
     * Theme items shown in recycle. initSmall rebuilds this list, and its click handler leaves at
     * most the clicked item enabled.
     */
    private List<SmallTalkData.Result> list2;

    /**
     * Created anew by each countTimer call, so it stays null until the first match starts.
     */
    private CountDownTimer timer; //倒计时

    @ViewInject(R.id.ll_game)
    LinearLayout llGame;

    @ViewInject(R.id.tv_game)
    TextView tv_game;

    @ViewInject(R.id.tv_game2)
    TextView tv_game2;


    private RecyclerView recyclerView;
    private List<GameData> gameDataList;
    private GameAdapter gameAdapter;
    /**
     * JSON of a ScreenResultEntity taken from the "screen" intent extra. initData parses it when
     * it is non-empty and tag is 0.
     */
    private String screen = ""; //筛选必有的字段
    /**
     * Filter state handed to DoubleRowScreenPop: area list, game id and theme. It is replaced by
     * whatever the popup returns.
     */
    private ScreenResultEntity resultEntity; //缓存的数据
    /**
     * Object initData reads its codes from: parsed from screen on entry, or set to the popup's
     * result just before initData(1).
     */
    private ScreenResultEntity resultEntity2;
    /**
     * Filter codes sent with the quick-match request, all held as decimal strings. segment,
     * levelLimit and teamMode or teamUpType go through Integer.parseInt, and segment, shunt and
     * ask also serve as indexes into the label lists below.
     */
    private String zoneType = "0";
    private String levelLimit = "0";
    private String childCode = "";
    private String segment = "0";
    private String teamMode = "0"; //组队模式
    private String teamUpType = "0";
    /**
     * 0 selects the small-talk flow. 100, 107, 124 and 156 are the ids the game picker builds, and
     * each takes its own branch in initData and mclick.
     */
    private int gameId;
    private SVGAParser parser;
    /**
     * Read once in initView and reused for every game quick-match call; joinRoom and outChatRoom
     * fetch their own copies.
     */
    private String token = "";
    private String channel = "";

    /**
     * Label lists indexed by the numeric codes. Index 0 of every list is "不限", so a segment of "3"
     * shows the fourth entry. Which list applies depends on gameId and, for game 156, on
     * teamUpType.
     */
    private List<String> wzDan;
    private List<String> lolDan;
    private List<String> hpDan;
    private List<String> lolSyDan;
    private List<String> lolSyDan2;
    private List<String> wayList;
    private List<String> wayList2;
    private List<String> askList;
    private List<String> askList2;

    /**
     * Set to 1 by the tick that finds success, so the following onFinish skips the no-result
     * dialog; countTimer resets it to -1.
     */
    private int tag = -1;
    /**
     * Set true once the user cancels; onFinish shows the no-result dialog only while it is false.
     */
    private boolean cancelMatch; //是否取消匹配
    private String peopleNum = "";
    private String ask = "";
    private String shunt = "";
    /**
     * Kept so that onDestroy can dismiss an open result dialog.
     */
    private AlertDialog matchDialog;

    /**
     * Room details copied from the first element of a successful quick-match response and used by
     * the dialog's join and password paths.
     */
    private String roomId;
    private String wyRoomId;
    /**
     * Kind of the last clicked theme item, sent with the game quick-match request; it stays 0
     * until a theme is clicked.
     */
    private int type = 0 ; //类型
    private DoubleRowHttpManager httpManager;
    /**
     * Written by the quick-match callback and read by each timer tick; countTimer resets it to
     * false.
     */
    private boolean success;
    private int isLock;
    private long stamp;

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is required for the "resultAreaList" subscriber below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this);
        // Created up front so that setResultEntity, showPopDialog and onDestroy all find a
        // non-null object.
        resultEntity = new ScreenResultEntity();
        wzDan = Arrays.asList("不限", "青铜", "白银","黄金","铂金","钻石","星耀","最强王者","无双王者","荣耀王者","传奇王者");
        lolDan = Arrays.asList("不限", "黑铁", "青铜","白银","黄金","铂金","翡翠","钻石","超凡大师","傲视宗师","最强王者");
        hpDan = Arrays.asList("不限", "青铜", "白银","黄金","铂金","星钻","皇冠","王牌","战神");
        lolSyDan = Arrays.asList("不限","黑铁", "青铜","白银","黄金","铂金","翡翠","钻石","大师");
        lolSyDan2 = Arrays.asList("不限","开拓者", "挑战者","超越者","征服者","不灭者","传说");
        wayList = Arrays.asList("不限","射手","上单","中单","打野","辅助");
        wayList2 = Arrays.asList("不限","发育路","对抗路","中路","打野","游走");
        askList = Arrays.asList("不限","带你飞","求带飞","心态稳素质局","社恐不开麦","高级代练来","中高级代练来","养猪/速推流","历史国服来");
        askList2 = Arrays.asList("不限","带你飞","求带飞","心态稳素质局","社恐不开麦","高级代练来","中高级代练来");
        // The manager receives this activity and compositeDisposable; getAreaList is called
        // through it below and again when the game changes.
        httpManager = new DoubleRowHttpManager(this,compositeDisposable);
        //获取头像
        String headUrl = Util.getUserInfoList().getIconUrl();
        Glide.with(this).load(headUrl).into(iv_head);
        Glide.with(this).load(headUrl).into(iv_head_2);

        // The "gameName" extra carries the numeric game id, and its default of 0 selects the
        // small-talk layout.
        screen = getIntent().getStringExtra("screen");
        gameId = getIntent().getIntExtra("gameName",0);
        parser = new SVGAParser(this);
        LogUtil.e("双排匹配:"+screen);

        // gameId 0 shows only ll13 with the first option preselected. Any other id shows the
        // filter panel and fills it from screen via initData(0).
        if(gameId == 0 ){
            //选择房间
            ll13.setVisibility(View.VISIBLE);
            ll12.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            scrollview.setVisibility(View.GONE);
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);

            selectsextype(0);

        }else {
            ll13.setVisibility(View.GONE);
            ll12.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);

            initData(0); //初始化数据
        }


        // Both animations are decoded and started, then hidden until matching begins.
        startParser(headBgSvg,"svga/voice/pt_voice.svga");
        headBgSvg.setVisibility(View.INVISIBLE);
        startParser(head_bg_svga_2,"svga/voice/pt_voice.svga");
        head_bg_svga_2.setVisibility(View.INVISIBLE);
        // Fetches the online count for tv_person and the area list for the current game; the area
        // list comes back on the EventBus.
        UserOnline();
        httpManager.getAreaList(gameId);
        token = Util.getUserToken();
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the status bar to light text each time the activity returns to the front.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // cancel stops further ticks, and onFinish is then run by hand because cancel does not
        // invoke it.
        if(timer != null){
            timer.cancel();
            timer.onFinish();
        }
        if(matchDialog != null){
            matchDialog.dismiss();
        }
        resultEntity.setTheme("");



    }

    @Override
    public void complete(String type, String result) {
    }

    @Override
    public void error(String s) {
    }

    private void getSmallTalk(){

        // Loads the theme list. Only a non-empty body whose ReturnCode is 1 reaches initSmall;
        // errors and cancellations leave the list as it was.
        Http.getDictList(new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            SmallTalkData smallTalkData = GsonTools.changeGsonToBean(s, SmallTalkData.class);
                            if (smallTalkData.getReturnCode() == 1) {
                                List<SmallTalkData.Result> list = smallTalkData.getResult();
                                 initSmall(list);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    private void initSmall(List<SmallTalkData.Result> list) {
        list2 = new ArrayList<>();

        // With a saved theme, only items whose value equals it are enabled; otherwise only the
        // first item is. For example, a theme equal to the third item's value enables index 2
        // alone.
        if(!resultEntity.getTheme().equals("")){
            for (int i = 0 ; i< list.size();i++){
                if(resultEntity.getTheme().equals(list.get(i).getValue())){
                    list.get(i).setEnable(true);
                }else{
                    list.get(i).setEnable(false);
                }
            }
        }else {
            for (int i = 0 ; i< list.size();i++){
                if (i == 0) {
                    list.get(i).setEnable(true);
                } else {
                    list.get(i).setEnable(false);
                }
            }
        }

        list2.addAll(list);

        // Three theme items per row.
        recycle.setLayoutManager(new GridLayoutManager(this,3));

        SmallTalkAdapter3 adapter3 = new SmallTalkAdapter3(this);
        recycle.setAdapter(adapter3);
        adapter3.setLists(list2,null);

        // Acts as a toggle. The clicked item becomes enabled only if it was disabled, and every
        // other item is disabled, so clicking the enabled item again leaves none enabled. The
        // theme and type are still set from the clicked item in either case.
        adapter3.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmallTalkData.Result>() {
            @Override
            public void onItemClick(int position, SmallTalkData.Result data) {
                for (int i = 0 ; i< list2.size();i++){
                    if(data.getValue().equals(list2.get(i).getValue()) && !list2.get(i).isEnable()){
                        resultEntity.setTheme(data.getValue());
                        list2.get(i).setEnable(true);

                    }else {
                        list2.get(i).setEnable(false);
                    }
                }

                resultEntity.setTheme(data.getValue());
                type = data.getKind();

                adapter3.notifyDataSetChanged();

            }
        });
    }

    /**
     * Receives the area list posted under the "resultAreaList" tag; it runs only because initView
     * registered this activity.
     */
    @Subscriber(tag = "resultAreaList")
    private void resultAreaList(List<GameZoneServerListBean.ZoneListBean> allList){
        setResultEntity(allList);
    }

    /**
     * Keeps the existing filter state and overwrites only the game id and, when the list is
     * non-null, the area list.
     */
    private void setResultEntity(List<GameZoneServerListBean.ZoneListBean> allList){
        if(resultEntity == null){
            resultEntity = new ScreenResultEntity();
        }
        resultEntity.setGameID(gameId);
        if(allList != null){
            resultEntity.setList(allList);
        }

    }

    /**
     * Runs after the game changes. It resets every label to the grey placeholder and every code to
     * "0", so bt_match again requires a zone to be chosen.
     */
    private void cleanCache(){
        tv_zone.setText("请选择");
        tv_zone.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        zoneType = "0";

        tv_mode.setText("请选择");
        tv_mode.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        teamMode = "0";
        teamUpType = "0";

        childCode = "0";
        tv_dan.setText("请选择");
        tv_dan.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        segment = "0";

        tv_people.setText("请选择");
        tv_people.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        peopleNum = "0";

        tv_way.setText("请选择");
        tv_way.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        shunt = "0";

        tv_ask.setText("请选择");
        tv_ask.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        ask = "0";
    }

    /**
     * tag 0:进页面 1:筛选后刷新
     * @param tag
     */
    private void initData(int tag){
        // First sets the game label and hides rows for the game: 107 hides the mode row, and any
        // id other than 100, 107 and 156 hides both the mode and way rows.
        if(gameId == 100){
            tv_game.setText("英雄联盟");
        }else if(gameId == 107){
            tv_game.setText("王者荣耀");
            rl_mode.setVisibility(View.GONE);
        }else if(gameId == 156) {
            tv_game.setText("英雄联盟手游");
        }else {
            rl_mode.setVisibility(View.GONE);
            rl_way.setVisibility(View.GONE);
            tv_game.setText("和平精英");
        }

        // Runs when a non-empty screen came in or when the popup has just supplied resultEntity2.
        // Tag 0 parses screen; tag 1 reuses resultEntity2 as it stands.
        if (!screen.equals("") || tag ==1){
            if(tag ==0){
                resultEntity2 = GsonTools.changeGsonToBean(screen,ScreenResultEntity.class);
            }

            // The levelLimit read here is replaced a few lines below by a value derived from ask.
            levelLimit = resultEntity2.getLevelLimit();
            childCode = resultEntity2.getServerCode();
            segment = resultEntity2.getSegment();
            teamMode = resultEntity2.getTeamMode();
            zoneType =resultEntity2.getZoneType();
            teamUpType = resultEntity2.getTeamUpType();
            peopleNum = resultEntity2.getRowType(); //组队人数
            ask = resultEntity2.getRoomAsk();
            shunt = resultEntity2.getShunt();
            // levelLimit is derived from ask: containing both "5" and "6", or only "6", gives "2";
            // only "5" gives "3"; anything else gives "0". For example, ask "5" gives "3" and ask
            // "8" gives "0".
            if(ask.contains("5") && ask.contains("6")){
                levelLimit = "2";
            }else if(ask.contains("5")){
                levelLimit = "3";
            }else if(ask.contains("6")){
                levelLimit = "2";
            }else{
                levelLimit = "0";
            }



            // Game 100 takes its mode label from teamMode, looks up the zone name by server code,
            // and takes the lane and request labels from wayList and askList.
            if(gameId == 100){
                switch (teamMode){
                    case "1":
                        tv_mode.setText("单双排");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case "2":
                        tv_mode.setText("灵活组排");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case "0":
                        tv_mode.setText("不限");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                }


                // A zoneType of "0" means no limit. Otherwise every server of every zone is
                // scanned for a code equal to childCode, and the last match sets the label; with
                // no match the label keeps its previous text.
                if(zoneType.equals("0")){
                    tv_zone.setText("不限");
                    tv_zone.setTextColor(getResources().getColor(R.color.black));
                }else{
                    for (int i = 0 ; i < resultEntity2.getList().size();i++){
                        for (int j = 0 ; j< resultEntity2.getList().get(i).getServerList().size();j++){
                            if(childCode.equals(resultEntity2.getList().get(i).getServerList().get(j).getCode())){
                                String serName = resultEntity2.getList().get(i).getServerList().get(j).getServerName();
                                tv_zone.setText(serName);
                                tv_zone.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    }
                }

                // segment indexes lolDan, so "2" shows the third label.
                tv_dan.setText(lolDan.get(Integer.parseInt(segment)));
                tv_dan.setTextColor(getResources().getColor(R.color.black));

                initPeople(peopleNum);

                String wayStr = wayList.get(Integer.parseInt(shunt));
                tv_way.setText(wayStr);
                tv_way.setTextColor(getResources().getColor(R.color.black));

                String askStr = askList.get(Integer.parseInt(ask));
                tv_ask.setText(askStr);
                tv_ask.setTextColor(getResources().getColor(R.color.black));


            }else if (gameId == 124){ //和平精英
                rl_mode.setVisibility(View.GONE);
                rl_way.setVisibility(View.GONE);
                initPeople(peopleNum);
                initZone(zoneType);

                tv_dan.setText(hpDan.get(Integer.parseInt(segment)));
                tv_dan.setTextColor(getResources().getColor(R.color.black));

                String askStr = askList.get(Integer.parseInt(ask));
                tv_ask.setText(askStr);
                tv_ask.setTextColor(getResources().getColor(R.color.black));
            }else if(gameId == 156){
                // Game 156 uses teamUpType to pick both the mode label and the rank list that
                // segment indexes: "1" uses lolSyDan, "2" uses lolSyDan2, and anything else shows
                // "不限".
                switch (teamUpType){
                    case "1":
                        tv_mode.setText("排位赛");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case "2":
                        tv_mode.setText("峡谷之巅");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case "0":
                        tv_mode.setText("不限");
                        tv_mode.setTextColor(getResources().getColor(R.color.black));
                        break;
                }

                if(teamUpType.equals("1")){
                    tv_dan.setText(lolSyDan.get(Integer.parseInt(segment)));
                    tv_dan.setTextColor(getResources().getColor(R.color.black));
                }else if(teamUpType.equals("2")){
                    tv_dan.setText(lolSyDan2.get(Integer.parseInt(segment)));
                    tv_dan.setTextColor(getResources().getColor(R.color.black));
                }else{
                    tv_dan.setText("不限");
                    tv_dan.setTextColor(getResources().getColor(R.color.black));
                }


                initZone(zoneType);

                String askStr = askList.get(Integer.parseInt(ask));
                tv_ask.setText(askStr);
                tv_ask.setTextColor(getResources().getColor(R.color.black));

                String wayStr = wayList.get(Integer.parseInt(shunt));
                tv_way.setText(wayStr);
                tv_way.setTextColor(getResources().getColor(R.color.black));

                initPeople(peopleNum);
                //英雄联盟手游
            }else if(gameId == 107){
                rl_mode.setVisibility(View.GONE);
                initPeople(peopleNum);
                initZone(zoneType);
                tv_dan.setText(wzDan.get(Integer.parseInt(segment)));
                tv_dan.setTextColor(getResources().getColor(R.color.black));

                String askStr = askList2.get(Integer.parseInt(ask));
                tv_ask.setText(askStr);
                tv_ask.setTextColor(getResources().getColor(R.color.black));

                String wayStr = wayList2.get(Integer.parseInt(shunt));
                tv_way.setText(wayStr);
                tv_way.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Only "0", "1" and "2" set a label; any other code leaves tv_zone unchanged.
     */
    private void initZone(String zoneType){
        switch (zoneType){
            case "0":
                tv_zone.setText("不限");
                tv_zone.setTextColor(getResources().getColor(R.color.black));
                break;
            case "1":
                tv_zone.setText("QQ区");
                tv_zone.setTextColor(getResources().getColor(R.color.black));
                break;
            case "2":
                tv_zone.setText("微信区");
                tv_zone.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Maps a team-size code to a label: "0" is no limit and "2" to "5" name a team of that many.
     * Any other code, including "1" or an empty string, leaves the text as it was.
     */
    private void initPeople(String str ){

        switch (str){
            case "0":
                tv_people.setText("不限");
                tv_people.setTextColor(getResources().getColor(R.color.black));
                break;
            case "2":
                tv_people.setText("双排");
                tv_people.setTextColor(getResources().getColor(R.color.black));
                break;
            case "3":
                tv_people.setText("三排");
                tv_people.setTextColor(getResources().getColor(R.color.black));
                break;
            case "4":
                tv_people.setText("四排");
                tv_people.setTextColor(getResources().getColor(R.color.black));
                break;
            case "5":
                tv_people.setText("五排");
                tv_people.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Highlights exactly one of the three options by swapping backgrounds and text colours. 0 and
     * 1 select the first two options, and any other value selects the third.
     */
    private void selectsextype(int position){

        sextype = position;

            if (position == 0) {
                select_text1.setBackgroundResource(R.drawable.new_double_selcet3);
                select_text2.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text3.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text1.setTextColor(Color.parseColor("#548FF7"));

                select_text3.setTextColor(getResources().getColor(R.color.color_333));
                select_text2.setTextColor(getResources().getColor(R.color.color_333));
            } else if (position == 1) {
                select_text1.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text2.setBackgroundResource(R.drawable.new_double_selcet3);
                select_text3.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text1.setTextColor(getResources().getColor(R.color.color_333));
                select_text2.setTextColor(Color.parseColor("#548FF7"));
                select_text3.setTextColor(getResources().getColor(R.color.color_333));
            } else {
                select_text1.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text2.setBackgroundResource(R.drawable.new_double_selcet4);
                select_text3.setBackgroundResource(R.drawable.new_double_selcet3);
                select_text1.setTextColor(getResources().getColor(R.color.color_333));
                select_text2.setTextColor(getResources().getColor(R.color.color_333));
                select_text3.setTextColor(Color.parseColor("#548FF7"));
            }


    }

    /**
     * xUtils routes clicks on each listed id to this method. Every filter row opens the same
     * popup.
     */
    @Event(value = {R.id.iv_back,R.id.ll_game,
            R.id.rl_zone,R.id.rl_dan,R.id.rl_mode,R.id.rl_people,
            R.id.rl_way,R.id.rl_ask,R.id.bt_match,R.id.bt_match2,
            R.id.select_text1,R.id.select_text2,R.id.select_text3
    })
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.select_text1:
                selectsextype(0);
                break;

            case R.id.select_text2:
                selectsextype(1);
                break;
            case R.id.select_text3:
                selectsextype(2);
                break;

            case R.id.ll_game:
                showGamePop();
                break;

            case R.id.rl_zone:
                showPopDialog();
                break;

            case R.id.rl_dan:
                showPopDialog();
                break;

            case R.id.rl_mode:
                showPopDialog();
                break;
            case R.id.rl_people:
                showPopDialog();
            break;
            case R.id.rl_way:
                showPopDialog();
            break;
            case R.id.rl_ask:
                showPopDialog();
                break;

            case R.id.bt_match:
                // When starting, the zone check applies only to the filter panel; gameId 0 starts
                // at once.
                if(bt_match.getText().toString().equals("立即匹配")){


                        //替换页面显示的数据

                    if(gameId !=0){
                        if(tv_zone.getText().toString().equals("请选择")){
                            ToastUtils.showShort("请选择区服");
                            return;
                        }
                        // Copies the selections into the read-only labels so the values stay
                        // visible while the editable labels are hidden.
                        tv_game2.setText(tv_game.getText().toString());
                        llGame.setVisibility(View.GONE);
                        iv1.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        iv3.setVisibility(View.GONE);
                        iv4.setVisibility(View.GONE);
                        iv5.setVisibility(View.GONE);
                        iv6.setVisibility(View.GONE);
                        tv_zone2.setText(tv_zone.getText().toString());
                        tv_zone.setVisibility(View.GONE);

                        tv_dan2.setText(tv_dan.getText().toString());
                        tv_dan.setVisibility(View.GONE);
                        tv_people2.setText(tv_people.getText().toString());
                        tv_people.setVisibility(View.GONE);
                        tv_ask2.setText(tv_ask.getText().toString());
                        tv_ask.setVisibility(View.GONE);
                        // 107 and 124 have no mode row and 124 has no way row, as in initData and
                        // showGamePop.
                        if(gameId == 107||gameId ==124){
                            rl_mode.setVisibility(View.GONE);
                        }else{
                            tv_mode2.setText(tv_mode.getText().toString());
                            tv_mode.setVisibility(View.GONE);
                        }
                        if(gameId == 124){
                            rl_way.setVisibility(View.GONE);
                        }else{
                            tv_way2.setText(tv_way.getText().toString());
                            tv_way.setVisibility(View.GONE);
                        }
                    }


                    // countTimer resets success and tag and starts polling. cancelMatch set to
                    // false lets a timeout show the no-result dialog.
                    bt_match.setText("取消匹配");
                    tv_title.setText("正在匹配中");
                    headBgSvg.setVisibility(View.VISIBLE);
                    countTimer();
                    cancelMatch = false;
                }else{

                    // Cancelling restores the editable labels and blanks their copies, the reverse
                    // of the start branch.
                    if(gameId !=0){
                        tv_game2.setText("");
                        llGame.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        iv4.setVisibility(View.VISIBLE);
                        iv5.setVisibility(View.VISIBLE);
                        iv6.setVisibility(View.VISIBLE);
                        tv_zone2.setText("");
                        tv_zone.setVisibility(View.VISIBLE);

                        tv_dan2.setText("");
                        tv_dan.setVisibility(View.VISIBLE);
                        tv_ask2.setText("");
                        tv_ask.setVisibility(View.VISIBLE);
                        tv_people2.setText("");
                        tv_people.setVisibility(View.VISIBLE);
                        if(gameId == 107||gameId ==124){
                            rl_mode.setVisibility(View.GONE);
                        }else{
                            tv_mode2.setText("");
                            tv_mode.setVisibility(View.VISIBLE);
                        }
                        if(gameId == 124){
                            rl_way.setVisibility(View.GONE);
                        }else{
                            tv_way2.setText("");
                            tv_way.setVisibility(View.VISIBLE);
                        }
                    }


                    tv_title.setText("一键匹配找大神");
                    bt_match.setText("立即匹配");
                    headBgSvg.setVisibility(View.INVISIBLE);
                    // cancelMatch is set before onFinish is called by hand, so that call shows no
                    // dialog.
                    cancelMatch = true;
                    timer.cancel();
                    timer.onFinish();

                }
                break;
            case R.id.bt_match2:
                // Same start/cancel toggle for the gameId 0 panel, without the zone check or label
                // copying.
                if(bt_match2.getText().toString().equals("立即匹配")){
                    text1.setText("正在匹配中");
                    bt_match2.setText("取消匹配");
                    tv_title.setText("正在匹配中");
                    head_bg_svga_2.setVisibility(View.VISIBLE);
                    countTimer();
                    cancelMatch = false;
                }else{


                    text1.setText("在线匹配");
                    tv_title.setText("一键匹配找大神");
                    bt_match2.setText("立即匹配");
                    head_bg_svga_2.setVisibility(View.INVISIBLE);
                    cancelMatch = true;
                    timer.cancel();
                    timer.onFinish();

                }
                break;
        }
    }


    /**
     * Sends one quick-match request built from the current codes. The response only sets success
     * and the room fields; the next timer tick acts on them.
     */
    private void GoChatRoomQuickly(){
        // teamModel is teamMode for 100, teamUpType for 124 and 156, and "-1" for any other id
        // such as 107.
        String teamModel = "-1";
        if(gameId==100){
            teamModel = teamMode;
        }else if(gameId == 124||gameId == 156){
            teamModel = teamUpType;
        }
        if(gameId ==0){
            String ss;
            if(sextype == 1){
                ss = "1";
            }else if(sextype == 2){
                ss = "0";
            }else {
                ss = "-1";
            }
            // gameId 0 sends only the option code ss.
            Http.GoChatRoomQuickly3(ss, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.e("组排:" + s);
                    if(!TextUtils.isEmpty(s)){
                        MatchData matchData = GsonTools.changeGsonToBean(s,MatchData.class);
                        // Only ReturnCode 1 counts as a match. The first result supplies roomId,
                        // wyRoomId, the lock flag and the stamp.
                        if(matchData.getReturnCode() != 1){
                            success = false;
                        }else {
                            success = true;
                            roomId = ""+matchData.getResult().get(0).getRoomID();
                            wyRoomId = ""+matchData.getResult().get(0).getWangYiRoomID();
                            isLock = matchData.getResult().get(0).getIsLock();
                            stamp = matchData.getResult().get(0).getStamp();
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }else {
            // segment, levelLimit and teamModel go through Integer.parseInt here; zoneType,
            // peopleNum, shunt and ask are passed on as strings.
            Http.GoChatRoomQuickly(gameId, zoneType, Integer.parseInt(segment), Integer.parseInt(levelLimit),
                    Integer.parseInt(teamModel), channel, token, peopleNum, shunt, ask, type,new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.e("组排:" + s);
                            if(!TextUtils.isEmpty(s)){
                                MatchData matchData = GsonTools.changeGsonToBean(s,MatchData.class);
                                if(matchData.getReturnCode() != 1){
                                    success = false;
                                }else {
                                    success = true;
                                    roomId = ""+matchData.getResult().get(0).getRoomID();
                                    wyRoomId = ""+matchData.getResult().get(0).getWangYiRoomID();
                                    isLock = matchData.getResult().get(0).getIsLock();
                                    stamp = matchData.getResult().get(0).getStamp();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {

                        }

                        @Override
                        public void onCancelled(CancelledException e) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }
    }

    /**
     * Decodes an asset animation and, once done, attaches it and plays from frame 0; a failed
     * decode leaves the view empty. The asset path is also stored as the view's tag.
     */
    public void startParser(SVGAImageView iv, String svga) {

        iv.setTag(svga);
        parser.decodeFromAssets(svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                iv.setVideoItem(videoItem);
                iv.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> file) {
            }
        });
    }

     private void showMatchResultDialog(int tag){ //tag:0 无匹配结果 1:匹配结果
         View dialogView = getLayoutInflater().inflate(R.layout.ac_match_result, null);
         matchDialog = new AlertDialog.Builder(this).create();
         matchDialog.setCancelable(false);
         // Not cancelable, so only the two buttons close the dialog.
         matchDialog.setView(dialogView);
         matchDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
         matchDialog.show();
         // Width is 80% of the screen, so a 1080 px wide screen gives 864 px; height wraps the
         // content. The attributes are applied after show().
         DisplayMetrics dm = getResources().getDisplayMetrics();
         int width = dm.widthPixels;
         int height = dm.heightPixels;
         WindowManager.LayoutParams params = matchDialog.getWindow().getAttributes();
         params.width = (int) (width * 0.8);
         params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
         //将属性设置给窗体
         matchDialog.getWindow().setAttributes(params);
         ImageView iv = (ImageView)dialogView.findViewById(R.id.iv1);
         Button btn_left = (Button)dialogView.findViewById(R.id.bt_1);
         Button btn_right = (Button)dialogView.findViewById(R.id.bt_2);

         // Two layouts: tag 0 offers cancel and create room, tag 1 offers join and refuse. The
         // click handlers branch on the button texts, not on tag.
         if(tag ==0){
             iv.setImageResource(R.mipmap.bg_match_faul);
             btn_left.setText("取消匹配");
             btn_right.setText("创建房间");
         }else {
             iv.setImageResource(R.mipmap.bg_match_ok);
             btn_left.setText("加入房间");
             btn_right.setText("拒绝");
         }


         btn_left.setOnClickListener(v -> {
             if(btn_left.getText().toString().equals("取消匹配")){
                 // Reuses mclick's cancel branch on the button that matches the panel, which
                 // resets the UI, sets cancelMatch and stops the timer; the lines after it repeat
                 // part of that reset for bt_match.
                 mclick(gameId == 0 ? bt_match2 : bt_match);
                 bt_match.setText("立即匹配");
                 tv_title.setText("一键匹配找大神");
                 headBgSvg.setVisibility(View.INVISIBLE);
                 matchDialog.dismiss();
             }else {
                 matchDialog.dismiss();
                 // A locked room (isLock 1) opens DoubleRowPwdActivity with the game id, room id
                 // and stamp; an unlocked room is joined directly.
                 if(isLock == 1){
                    startActivity(new Intent(this,DoubleRowPwdActivity.class).putExtra("gameId",gameId).putExtra("roomId",roomId).putExtra("stamp",stamp));
                 }else {
                     joinRoom(); //加入房间
                 }
             }
         });
         btn_right.setOnClickListener(v -> {
             if(btn_right.getText().toString().equals("创建房间")){
                 // Creating a room opens the chat with type "1" and then leaves this screen.
                 startActivity(new Intent(this,DoubleRowChatActivity2.class).putExtra("type","1").putExtra("gameId",""+gameId));
                 matchDialog.dismiss();
                 onBackPressed();
             }else {
                 mclick(gameId == 0 ? bt_match2 : bt_match);
                 bt_match.setText("立即匹配");
                 tv_title.setText("一键匹配找大神");
                 headBgSvg.setVisibility(View.INVISIBLE);
                 matchDialog.dismiss();
             }

         });
     }

     /**
      * 加入房间
      */
     private void joinRoom(){
         // Sends the join request. ReturnCode 1 opens the chat with the returned Result as
         // wyRoomId and type "0". ReturnCode 0 returns a chat room id to leave first, after which
         // outChatRoom calls joinRoom again. Any other code shows the server's Message.
         String token = Util.getUserToken();
         String ch = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
         Http.GoChatRoom(gameId, Integer.parseInt(roomId), 0, stamp,0, ch, token,new Callback.CommonCallback<String>() {
             @Override
             public void onSuccess(String s) {
                 LogUtil.e("组排加入房间:" + s);
                 if (!TextUtils.isEmpty(s)) {
                     try {
                         JSONObject o = new JSONObject(s);
                         if (o.getInt("ReturnCode") == 1) {
                             String str = o.getString("Result");
                             startActivity(new Intent(MatchDoubleRowActivity.this,DoubleRowChatActivity2.class).putExtra("type", "0").putExtra("gameId" ,""+gameId).putExtra("wyRoomId",str)
                                     .putExtra("roomId",""+roomId));
                             onBackPressed();
                         }else if(o.getInt("ReturnCode") ==0){
                             String chatRoom= ""+o.getInt("Result");
                             outChatRoom(chatRoom);

                         }else{
                             ToastUtils.showShort(o.getString("Message"));
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }

             }

             @Override
             public void onError(Throwable throwable, boolean b) {

             }

             @Override
             public void onCancelled(CancelledException e) {

             }

             @Override
             public void onFinished() {

             }
         });
     }

     private void outChatRoom(String chatRoom){
         String token = Util.getUserToken();
         String ch = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
         // Leaves the given chat room for the current user. On ReturnCode 1 it clears RoomData's
         // stored id and retries joinRoom; any other outcome ends the chain with no message.
         Http.OutRoom3(Util.getUserId(), chatRoom, gameId,ch, token,new Callback.CommonCallback<String>() {
             @Override
             public void onSuccess(String s) {

                 if (!TextUtils.isEmpty(s)) {
                     try {
                         JSONObject o = new JSONObject(s);
                         if (o.getInt("ReturnCode") == 1) {
                             RoomData.setRoomId("");
                             joinRoom(); //重新加入聊天室
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
             }

             @Override
             public void onError(Throwable throwable, boolean b) {

             }

             @Override
             public void onCancelled(CancelledException e) {

             }

             @Override
             public void onFinished() {

             }
         });

     }
    /**
     * 匹配等待时间倒计时
     */
    private void countTimer(){
        // Fresh polling state, so neither an earlier match nor an earlier finish carries over.
        success = false;
        tag = -1;
        // Runs 20 s in total with a tick about every second. Each tick while success is false
        // sends another request, so around 20 requests can go out. The first tick that sees
        // success marks tag 1 and opens the match dialog.
        timer = new CountDownTimer(20000,1000) {
            @Override
            public void onTick(long l) {
                if(!success){
                    LogUtil.e("组排匹配");
                    GoChatRoomQuickly();
                }else {
                    LogUtil.e("组排匹配2");
                    tag = 1;
                    // onFinish is called with tag already 1, so it skips the no-result dialog;
                    // cancel then stops the remaining ticks.
                    timer.onFinish();
                    timer.cancel();
                    showMatchResultDialog(1);
                }

            }

            @Override
            public void onFinish() {
                // Reached at timeout or through a manual call. It shows the no-result dialog only
                // when no match was found and the user has not cancelled.
                if(tag != 1){
                    LogUtil.e("组排匹配3");
                    if(!cancelMatch){
                        showMatchResultDialog(0);
                    }
                }

            }
        };
        timer.start();
    }

    private void showPopDialog(){

        // The popup edits resultEntity. Its result becomes both resultEntity and resultEntity2,
        // and initData(1) redraws the labels from it.
        if(resultEntity != null) {
            DoubleRowScreenPop dr = new DoubleRowScreenPop().create(resultEntity);
            dr.setPopClick(new MyClickListener<ScreenResultEntity>() {
                @Override
                public void onClick(ScreenResultEntity data, int position) {
                    resultEntity = data;
                    resultEntity2 = resultEntity;
                    initData(1);
                }
            });
            dr.show(getAppFragmentManager(), "doubrow");
        }
    }

    //选择游戏
    private void showGamePop(){
        // Game picker: a bottom popup over a half-dimmed window, filled from the cached game list.
        // The back icon, dismissal and picking a game each restore full opacity.
        gameDataList = new ArrayList<>();
        View dialogView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_doublerow_game, null);
        final PopupWindow window = new PopupWindow(dialogView);
        window.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.doubleRowPopWinDow);
        window.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogView.findViewById(R.id.iv_back).setOnClickListener(v->{
            window.dismiss();
            backgroundAlpha(1f);
        });

        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycle_game);
        gameAdapter = new GameAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(gameAdapter);

        getGameZoneServerList();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        gameAdapter.setItemClick(new MyClickListener<GameData>() {
            @Override
            public void onClick(GameData data, int position) {
                tv_game.setText(data.getGameStr());
                window.dismiss();
                gameId = data.getGameId();
                backgroundAlpha(1f);

                // Picking 0 switches to the small-talk panel. Any other id requests its area list,
                // sets row visibility for that game and clears the old selections.
                if(gameId ==0){
                    ll13.setVisibility(View.VISIBLE);
                    ll12.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                    text1.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.VISIBLE);
                    ll1.setVisibility(View.GONE);
                    scrollview.setVisibility(View.GONE);
                    selectsextype(0);
                }else {
                    sextype = 0;
                    ll13.setVisibility(View.GONE);
                    ll12.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    text1.setVisibility(View.GONE);
                    text2.setVisibility(View.GONE);
                    ll1.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    httpManager.getAreaList(data.getGameId());
                    if(gameId == 107||gameId ==124){
                        rl_mode.setVisibility(View.GONE);
                    }else {
                        rl_mode.setVisibility(View.VISIBLE);
                    }

                    if(gameId == 124){
                        rl_way.setVisibility(View.GONE);
                    }else {
                        rl_way.setVisibility(View.VISIBLE);
                    }

                    cleanCache();
                }


            }
        });
    }

    /**
     * Sets the activity window's alpha and enables dimming behind it: 0.5f while the picker is
     * open, 1f afterwards.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void getGameZoneServerList() {
        // The list always starts with the fixed id 0 entry, followed by the cached games.
        gameDataList.clear();
        GameData data2 = new GameData();
        data2.setGameStr("闲聊房间");
        data2.setGameImg("");
        data2.setGameId(0);
        gameDataList.add(data2);
        // Reads the cached game list JSON (default "") from SPHelper, parses it on an io thread
        // and delivers it on the main thread; bindUntilEvent ends the stream when the activity is
        // destroyed.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                }).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {

                        // Keeps only ids 107, 100, 156 and 124, each with its cached icon, in the
                        // order of the cached list; other ids are skipped.
                        for (int i = 0; i < gameZoneServerListBeans.size(); i++) {

                            if(gameZoneServerListBeans.get(i).getGameID() == 107){
                                GameData data = new GameData();
                                data.setGameStr("王者荣耀");
                                data.setGameImg(gameZoneServerListBeans.get(i).getICON());
                                data.setGameId(107);
                                gameDataList.add(data);
                            }else if(gameZoneServerListBeans.get(i).getGameID() == 100){
                                GameData data = new GameData();
                                data.setGameStr("英雄联盟");
                                data.setGameImg(gameZoneServerListBeans.get(i).getICON());
                                data.setGameId(100);
                                gameDataList.add(data);
                            }else if(gameZoneServerListBeans.get(i).getGameID() == 156) {
                                GameData data = new GameData();
                                data.setGameStr("英雄联盟手游");
                                data.setGameId(156);
                                data.setGameImg(gameZoneServerListBeans.get(i).getICON());
                                gameDataList.add(data);
                            }else if(gameZoneServerListBeans.get(i).getGameID() == 124) {
                                GameData data = new GameData();
                                data.setGameStr("和平精英");
                                data.setGameId(124);
                                data.setGameImg(gameZoneServerListBeans.get(i).getICON());
                                gameDataList.add(data);
                            }

                        }
                        // The adapter receives the list only after parsing succeeds; on error the
                        // picker shows nothing and the loading indicator is dismissed.
                        gameAdapter.setLists(gameDataList, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {


                    }


                });
    }

    private void UserOnline(){
        // Online count: onSuccess only stores the body, and onFinished parses it when no error
        // occurred.
        Http.UserOnline(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {

                if (result != null) {

                    this.result = result;

                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                hasError = true;

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

                if (!hasError && result != null) {

                    try {
                        JSONObject jo = new JSONObject(result);
                        // A Result of "-102" stops here and leaves tv_person unchanged.
                        if (!jo.isNull("Result") && jo.getString("Result").equals("-102")) {
                            return;
                        }

                        // Yesterday's count times 1.8, as a double string: 1000 gives "1800.0",
                        // which dataFormat turns into "1,800".
                        String pepoleNum  =""+(new JSONObject(result).getInt("YesterDayAcceptCount")*1.8);
                        tv_person.setText(dataFormat(pepoleNum));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        });

    }
    /**
     * Formats a numeric string with thousands grouping and no decimals, using DecimalFormat's
     * default half-even rounding: "2221.5" gives "2,222" and "2220.5" gives "2,220". Non-numeric
     * input returns "0".
     */
    public String dataFormat(String str){
        DecimalFormat df = new DecimalFormat("###,##0");
        BigDecimal b1;
        try {
            b1 = new BigDecimal(str);
        } catch (NumberFormatException e) {
            return "0";
        }
        return df.format(b1);
    }
}
