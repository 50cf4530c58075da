package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ScoreListBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleaseBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleasePeiBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.XEditText;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Release form for the games shown here. Unless cleared through the "RemoveScreenCache" event, the
 * form state is saved on destroy and the game ID is picked back up on the next entry.
 */
@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.tv_title)
    TextView title;//标题栏标题


    private List<String> paiWheeldatas;//kapai轮盘数据
    private List<String> orderTypes;//订单类型
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<ScoreListBean.ResultBean> killerServerList;
    private List<GameTierBean> CurrentBeanList;//当前段位数据
    private List<GameTierBean> gameTierBeanList;//段位信息
    private List<ScoreListBean.ResultBean> killers;
    private List<String> gameNameList;//游戏名称列表

    private FollowInvoiceBean followInvoiceBean;
    String fixedTitle;//固定标题
    String editTitle;//修改值后重构的固定标题
    String CurrentTitle;//当前段位,标题
    String TargetTitle;//目标段位,标题
    String ZoneServerID;//大区ID
    private String heroCount;//英雄数量

    int lastSeason;//上赛季段位
    int duanSessions = 0;//代练/陪练type
    int gameNamePos;//游戏名称位置
    int orderTypePos;//陪练位置下标,下单标题使用
    int pai;//kapai
    int loldai;//LOL陪练段位
    int Scrseenings;//陪练场次
    int WzDai = 0;//王者荣耀陪玩段位
    int needsScreen;//上分上几场
    int winsScreenings;//上分赢下几场
    int failScreenings;//上分不能输多少场

    String sPai = "";//kapai
    String GameName = "";//游戏名称
    String GameID = "107";
    private String Recode = "";

    private String GAMENAME_100 = "撸啊撸";//default
    private String GAMENAME_107 = "王者";//default
    private String GAMENAME_124 = "吃鸡手游";//default
    private String GAMENAME_121 = "飞车手游";//default
    private String GAMENAME_138 = "云顶";//default
    private String GAMENAME_136 = "跑跑手游";//default
    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_133 = "133";

    @ViewInject(R.id.et_game)
    EditText et_game;//游戏名称
    @ViewInject(R.id.et_order_type)
    EditText et_order_type;//订单类型
    @ViewInject(R.id.et_hero_name)
    EditText et_hero_name;//王者战力
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;//王者英雄数量
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription;//王者铭文
    @ViewInject(R.id.et_current)
    EditText et_current;//当前段位
    @ViewInject(R.id.et_target)
    EditText et_target;//目标段位
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;//（LOL）段场
    @ViewInject(R.id.et_area)
    EditText et_area;//大区
    @ViewInject(R.id.et_grades)
    EditText et_grades;//分数
    @ViewInject(R.id.et_points)
    XEditText et_points;//分数
    @ViewInject(R.id.et_pai)
    EditText et_pai;//kapai
    @ViewInject(R.id.et_lol_dai)
    EditText et_lol_dai;//KPL段位｜排名
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;//上赛季段位
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;//上分需打
    @ViewInject(R.id.et_wins)
    EditText et_wins;//赢下
    @ViewInject(R.id.et_fail)
    EditText et_fail;//不能输
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;//当前段位
    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;//目标段位

    int enterType;//进入类型

    private int selectLeftPos = 0;//左侧游戏名选中位置
    private int selectRihtPos = 0;//右侧区选中位置
    private int selectRihtItemPos = -1;//右侧区选中位置

    private int selectCurrentDuanLeftPos = 0;//当前选中大段位位置
    private int selectCurrentDuanRihtPos = 0;//当前选中小段位位置
    private int selectCurrentDuanRihtItemPos = -1;//当前选中小段位位置

    private int selectTargetDuanLeftPos = 0;//目标选中大段位位置
    private int selectTargetDuanRihtPos = 0;//目标选中小段位位置
    private int selectTargetDuanRihtItemPos = -1;//目标选中小段位位置

    private int zhiding = -1;//指定名

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a successful child screen also closes this one.
        if (resultCode == -1) {
            finish();
        } else if (resultCode == 17) {
            setResult(17);
            finish();
        }
    }

    boolean removeScreenCache = false;

    /**
     * Bus event that sets the flag. When it is true, onDestroy skips saving, so the next entry
     * does not pick up the stored game ID or form.
     */
    @Subscriber(tag = "RemoveScreenCache")
    private void RemoveScreenCache(boolean remove) {
        removeScreenCache = remove;
    }

    /**
     * 屏幕销毁时保存记录
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!removeScreenCache) {
            // Nothing is saved while Recode is non-empty. enterType 1 writes the "StroageRelease"
            // key and any other value writes "StroageReleasePei". The game ID and entry type are
            // stored next to it.
            if (TextUtils.isEmpty(Recode)) {
                if (enterType == 1) {
                    SPHelper.putDefaultString(this, "StroageRelease", new Gson().toJson(getReleasePageDatas()));
                } else {
                    SPHelper.putDefaultString(this, "StroageReleasePei", new Gson().toJson(getReleasePeiPageDatas()));
                }
                SPHelper.putDefaultString(this, "ScreenGameID", GameID);
                SPHelper.putDefaultInt(this, "ReleaseEv_TYPE", enterType);//存储进入类型
            }
        }
    }

    /**
     * Snapshot of the form for enterType 1. It mixes raw field text with the picker indexes and
     * values behind it.
     */
    private StroageReleaseBean getReleasePageDatas() {
        StroageReleaseBean bean = new StroageReleaseBean();
        bean.setZoneServerID(ZoneServerID);
        bean.setFixedTitle(fixedTitle);
        bean.setEditTitle(editTitle);
        bean.setTargetTitle(TargetTitle);
        bean.setCurrentTitle(CurrentTitle);
        bean.setSelectLeftPos(selectLeftPos);
        bean.setSelectRihtPos(selectRihtPos);
        bean.setSelectRihtItemPos(selectRihtItemPos);
        bean.setSelectCurrentDuanLeftPos(selectCurrentDuanLeftPos);
        bean.setSelectCurrentDuanRihtPos(selectCurrentDuanRihtPos);
        bean.setSelectCurrentDuanRihtItemPos(selectCurrentDuanRihtItemPos);
        bean.setSelectTargetDuanLeftPos(selectTargetDuanLeftPos);
        bean.setSelectTargetDuanRihtPos(selectTargetDuanRihtPos);
        bean.setSelectTargetDuanRihtItemPos(selectTargetDuanRihtItemPos);

        bean.setHeroCount(heroCount);
        bean.setETArea(et_area.getText().toString());
        bean.setETInscription(et_inscription.getText().toString());
        bean.setETCurrentDuan(et_current.getText().toString());
        bean.setETTargetDuan(et_target.getText().toString());
        bean.setETPai(et_pai.getText().toString());
        bean.setPai(pai);
        bean.setETDai(et_lol_dai.getText().toString());
        bean.setDai(loldai);
        // Games 124 and 133 take their points from et_grades and all others from et_points. The
        // Pei snapshot makes the same choice.
        bean.setETPoints(GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133) ?
                et_grades.getText().toString().trim() : et_points.getText().toString().trim());
        bean.setPei(duanSessions);
        bean.setETPei(et_duan_sessions.getText().toString());

        bean.setETlastseason(et_last_season.getText().toString());
        bean.setLastSeason(lastSeason);
        bean.setETNeedScrseenings(et_need_screenings.getText().toString());
        bean.setNeedsScreen(needsScreen);
        bean.setWinsScreenings(winsScreenings);
        bean.setETWins(et_wins.getText().toString());
        bean.setFailScreenings(failScreenings);
        bean.setETFails(et_fail.getText().toString());
        bean.setWZdai(WzDai);
        bean.setCurrentGrade(et_current_grade.getText().toString());
        bean.setTargetGrade(et_target_grade.getText().toString());
        bean.setGameName(et_game.getText().toString());
        bean.setGamePos(gameNamePos);
        bean.setOrderType(et_order_type.getText().toString());
        bean.setOrderTypePos(orderTypePos);
        return bean;
    }

    /**
     * Snapshot for other entry types. It has no hero, season or win/loss fields, but keeps the
     * session count.
     */
    private StroageReleasePeiBean getReleasePeiPageDatas() {
        StroageReleasePeiBean bean = new StroageReleasePeiBean();
        bean.setZoneServerID(ZoneServerID);
        bean.setFixedTitle(fixedTitle);
        bean.setEditTitle(editTitle);
        bean.setTargetTitle(TargetTitle);
        bean.setCurrentTitle(CurrentTitle);
        bean.setSelectLeftPos(selectLeftPos);
        bean.setSelectRihtPos(selectRihtPos);
        bean.setSelectRihtItemPos(selectRihtItemPos);
        bean.setSelectCurrentDuanLeftPos(selectCurrentDuanLeftPos);
        bean.setSelectCurrentDuanRihtPos(selectCurrentDuanRihtPos);
        bean.setSelectCurrentDuanRihtItemPos(selectCurrentDuanRihtItemPos);
        bean.setSelectTargetDuanLeftPos(selectTargetDuanLeftPos);
        bean.setSelectTargetDuanRihtPos(selectTargetDuanRihtPos);
        bean.setSelectTargetDuanRihtItemPos(selectTargetDuanRihtItemPos);
        bean.setETArea(et_area.getText().toString());
        bean.setETInscription(et_inscription.getText().toString());
        bean.setETCurrentDuan(et_current.getText().toString());
        bean.setETTargetDuan(et_target.getText().toString());
        bean.setETPai(et_pai.getText().toString());
        bean.setPai(pai);
        bean.setETDai(et_lol_dai.getText().toString());
        bean.setDai(loldai);
        bean.setETPoints(GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133) ?
                et_grades.getText().toString().trim() : et_points.getText().toString().trim());
        bean.setPei(duanSessions);
        bean.setETPei(et_duan_sessions.getText().toString());
        bean.setScrseenings(Scrseenings);
        bean.setGameName(et_game.getText().toString());
        bean.setGamePos(gameNamePos);
        bean.setOrderType(et_order_type.getText().toString());
        bean.setOrderTypePos(orderTypePos);
        return bean;
    }

    private void RefreshGameList() {
        // The name list is filled only once, in server-list order, so gameNamePos from the ID
        // match lines up with gameZoneServerList.
        if (gameNameList.size() == 0) {
            for (GameZoneServerListBean gz : gameZoneServerList) {
                gameNameList.add(gz.getGameName());//游戏名称
                if (gz.getGameID() == Integer.parseInt(GameID)) {
                    gameNamePos = gameZoneServerList.indexOf(gz);
                    GameName = gz.getGameName();
                }
            }
        }
        String etGame = et_game.getText().toString();//当前游戏名称
        // Once a name is known, the position follows the text box instead. It becomes -1 if that
        // text is not a listed name.
        if (!GameName.isEmpty()) {
            //按当前文本框游戏名称取得游戏位置
            gameNamePos = gameNameList.indexOf(etGame);
        }
    }

    /**
     * Resolves GameID, order types and the titles, then fills fields from the followed order. Any
     * exception ends the remaining steps, but the loading dialog is still dismissed.
     */
    private void disposeIntent() {
        try {
            // This runs before GameID is resolved below, so the GameName set here matches the ID
            // held on entry.
            getGameName(gameZoneServerList);
            String json = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameTierlist, "");
            gameTierBeanList = GsonTools.fromJsonArray(json, GameTierBean.class);
            CurrentBeanList = GsonTools.fromJsonArray(json, GameTierBean.class);
            String SGame = SPHelper.getDefaultString(this, "ScreenGameID", "107");
            // GameID precedence, lowest to highest: the ID already held while Recode is non-empty;
            // the saved "ScreenGameID", or the "GAME_ID" int (default 107) when that string is
            // empty; the followed order's ID; and the intent's "GameID" whenever a "list" extra is
            // present.
            if (followInvoiceBean != null) {//关注列表单
                GameID = followInvoiceBean.getGameID();
            } else {
                if (Recode.isEmpty()) {
                    if (SGame.isEmpty()) {
                        GameID = "" + SPHelper.getDefaultInt(this, "GAME_ID", 107);//避免为空
                    } else {
                        GameID = SGame;
                    }
                }
            }
            // Coming from a score list forces enterType 1.
            if (getIntent().getSerializableExtra("list") != null) {
                GameID = getIntent().getStringExtra("GameID");
                killers = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("list");
                killerServerList = (List<ScoreListBean.ResultBean>) getIntent().getSerializableExtra("gameZoneServerList");
                enterType = 1;
            }
            // Only games 100, 107 and 124 offer both order types. Others get the single "代练"
            // entry.
            if (GameID.equals(GAME_ID_100) || GameID.equals(GAME_ID_107) || GameID.equals(GAME_ID_124)) {
                orderTypes = Arrays.asList("代练", "陪练");//订单
            } else {
                orderTypes = Collections.singletonList("代练");//订单
            }
            setPageChange(true);
            setDefault();
            RefreshGameList();
            setPageTitle(GameName);
            orderTypePos = enterType == 1 ? 0 : 1;
            // zhiding 1 means the followed order's title is not parsed into the fields.
            if (followInvoiceBean != null && zhiding != 1) {
                String followTitle = followInvoiceBean.getTitle();
                followInvoiceBean.getGameID();
                followInvoiceBean.getOrderDeatilsBean().getIsPub();
                if (followInvoiceBean.getGameID().equals(GAME_ID_100)) {//撸啊撸单子按标题定段位
                    int type = 0;
                    // "定位" is tested first, so a title containing both words gets type 2. A title
                    // with neither gets 0.
                    if (followTitle.contains("定位")) {
                        type = 2;
                    } else if (followTitle.contains("晋级")) {
                        type = 1;
                    }
                    loldai = type;
                    loldaiShowView(type);
                    pai = 0;
                    et_pai.setText(paiWheeldatas.get(pai));
                    sPai = paiWheeldatas.get(pai);
                }
                setFollowInvoiceDatas(followInvoiceBean);//大分区
                RecommendPrices(followTitle, followInvoiceBean.getZoneServerID());
                // The session mode is set only for enterType 2 with "场" in the title.
                duanSessions = followInvoiceBean.getTitle().indexOf("场") != -1 &&
                        enterType == 2 ? 1 : 0;
                String title = followInvoiceBean.getTitle();
                int titlePos = title.indexOf("场");
                if (titlePos != -1) {
                    // Only the one character before the first "场" is read, so "3场" gives 3. When
                    // that character is not a digit, 10 is used.
                    String number = title.substring(titlePos - 1, titlePos);
                    needsScreen = isInteger(number) ? Integer.parseInt(number) : 10;
                    et_need_screenings.setText(needsScreen + "场");
                }
            }
            setOptionPei(duanSessions);
            //铭文处理
            if (followInvoiceBean != null && zhiding != 1) {
                analysis(followInvoiceBean.getTitle(), followInvoiceBean.getOrderDeatilsBean().getIsPub());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.dismissLoading();
    }

    //铭文处理
    private void analysis(String Title, int isPub) {
        // Orders with isPub 3 or 4 are left unparsed. Only game 107 is handled below.
        if (isPub != 3 && isPub != 4) {//isPub 为 3、4 时不处理

        } else {
            return;

        }
        if (GAME_ID_107.equals(GameID)) {
            try {
                analysisfw(Title);
                // "巅峰赛" is checked before "战力". A title without either uses option 0, and both
                // option 0 and option 1 also read the hero count.
                if (Title.contains("巅峰赛")) {
                    changeWzOptions(1);
                    analysisyixNum(Title);
                } else if (Title.contains("战力")) {
                    changeWzOptions(2);
                    // The hero name is all text before the first "战力".
                    String sHeroName = Title.substring(0, Title.indexOf("战力"));
                    et_hero_name.setText(sHeroName);
                } else {
                    changeWzOptions(0);
                    analysisyixNum(Title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 铭文处理 "铭文"
     */
    public void analysisfw(String s) {
        if (!s.contains("铭文")) {
            return;
        }
        // Tokens are scanned from last to first and index 0 is never checked. When several tokens
        // match, the earliest one is written last and stays. The second SplitTask part must be an
        // integer from 1 to 150. A non-numeric part throws, which analysis catches.
        String[] arr = s.split(" ");
        for (int i = arr.length - 1; i > 0; i--) {
            String s1 = arr[i];
            if (s1.startsWith("铭文")) {
                List<String> stringList = SplitTask(s1);
                if (stringList.size() >= 2) {
                    Integer xx = Integer.parseInt(stringList.get(1));
                    if (xx > 0 && xx <= 150) {
                        et_inscription.setText(stringList.get(1));
                    }
                }
            }
        }
    }


    /**
     * 英雄数量 "英雄"
     */
    public void analysisyixNum(String s) {
        if (!s.contains("英雄")) {
            return;
        }
        // Same scan rule as analysisfw, for "英雄" tokens and the hero count field.
        String[] arr = s.split(" ");
        for (int i = arr.length - 1; i > 0; i--) {
            String s1 = arr[i];
            if (s1.startsWith("英雄")) {
                List<String> stringList = SplitTask(s1);
                if (stringList.size() >= 2) {
                    Integer xx = Integer.parseInt(stringList.get(1));
                    if (xx > 0 && xx <= 150) {
                        et_hero_count.setText(stringList.get(1));
                    }
                }
            }
        }
    }

    /**
     * 判断数字，包括负数
     */
    private boolean isInteger(CharSequence cs) {
        // An optional sign followed by zero or more digits, so "", "+" and "-" also match.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(cs).matches();
    }

    //获取游戏list后处理页面数据
    public void GetJson() {
        // A followed order that carries its own server list is handled at once. Otherwise the
        // cached list is loaded asynchronously first.
        if (followInvoiceBean != null) {
            if (followInvoiceBean.getGameZoneServerListBeen() != null) {
                gameZoneServerList = followInvoiceBean.getGameZoneServerListBeen();
                disposeIntent();
            } else {
                getGameZoneServerList();
            }
        } else {
            getGameZoneServerList();
        }


    }

    /**
     * Replaces the default display names with the cached ones for the known game IDs. A game
     * missing from the list keeps its default name.
     */
    private void getGameName(List<GameZoneServerListBean> gameZoneServerList) {
        if (gameZoneServerList != null && gameZoneServerList.size() > 0) {
            for (GameZoneServerListBean item : gameZoneServerList) {
                if (100 == item.getGameID()) {//撸啊撸
                    GAMENAME_100 = item.getGameName();
                } else if (107 == item.getGameID()) {//王者
                    GAMENAME_107 = item.getGameName();
                } else if (121 == item.getGameID()) {//飞车---飞车手游
                    GAMENAME_121 = item.getGameName();
                } else if (124 == item.getGameID()) {//吃鸡---吃鸡手游
                    GAMENAME_124 = item.getGameName();
                } else if (136 == item.getGameID()) {//跑跑---跑跑卡丁车手游
                    GAMENAME_136 = item.getGameName();
                } else if (138 == item.getGameID()) {//云顶
                    GAMENAME_138 = item.getGameName();
                }
                if (GameID.equals(item.getGameID() + "")) {
                    GameName = item.getGameName();
                }
            }
        }
    }

    /**
     * 获取游戏List
     */
    private void getGameZoneServerList() {
        // The cached JSON is parsed on an IO thread and delivered on the main thread. The
        // subscription is bound to DESTROY, so no callback reaches a destroyed screen.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                }).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {

            // Errors end the chain here, and disposeIntent is not called.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GameZoneServerListBean> gameZoneServerListBeens) {
                // The field must be set before disposeIntent, which reads it.
                gameZoneServerList = gameZoneServerListBeens;
                disposeIntent();
            }


        });
    }

}
