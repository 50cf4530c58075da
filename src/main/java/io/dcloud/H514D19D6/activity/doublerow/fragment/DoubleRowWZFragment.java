/*
 * Shows a game's chat-room lobby as two tabs that share one header, one footer, one RecyclerView
 * and one set of paging fields. Tab 0 loads room pages through DoubleRowHttpManager, whose replies
 * come back through the ResultListener callbacks complete and error. Clicking a room there
 * re-enters it, joins it, or first leaves the user's other room after confirmation; locked rooms
 * go through the password screen. Tab 1 loads team posts with direct Rx requests, gated by a
 * switch fetched once at start, and lets the user create, renew, end or view posts. A sticky bar
 * from the fragment layout mirrors the header's tab and filter controls once the list scrolls past
 * the header, and EventBus tags trigger refreshes, filter data, the matching screen and pending
 * room numbers.
 */
package io.dcloud.H514D19D6.activity.doublerow.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity;
import io.dcloud.H514D19D6.activity.doublerow.MatchDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowWZAdapter;
import io.dcloud.H514D19D6.activity.doublerow.dialog.CreatWZRoomPop;
import io.dcloud.H514D19D6.activity.doublerow.dialog.DoubleRowScreenPop;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ScreenRoomPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowWzListModel;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RowOpenModel;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.FragmentSelectDialog;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.NewUserLevelBean;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.RcyUtils;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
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

@ContentView(R.layout.fr_dowble_row)
public class DoubleRowWZFragment extends BaseFragment implements ResultListener {
    /**
     * Adapter for tab 0 (crindex 0); it carries the shared header and footer views as well as the
     * room rows.
     */
    private NewDoubleRowAdapter adapter;
    /**
     * Default only; initView overwrites it from the GameEntity argument. Game 100 loads a zone
     * list before its first page, and NewUserLevel always checks game 107.
     */
    private int GAMEID = 107;
    /**
     * Paging state shared by both tabs. PageIndex is 1-based and set back to 1 before every full
     * reload; Count is the server's total for the tab being loaded and is fed to RcyUtils.haveMore
     * to decide whether load-more may continue.
     */
    private int PageIndex = 1, PageSize = 20, Count = 0;
    /**
     * Room rows for tab 0; replaced on page 1 and appended to on later pages.
     */
    private List<NewDobleRowListEntity.ResultDTO> list;
    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Inflated once in initRcy and given to both adapters, so the tab labels and filter controls
     * head either list.
     */
    View headview, footview;
    /**
     * txt_screen and txt_check_num are the header copies of the filter label and badge; txt1 and
     * txt2 are the header tab labels.
     */
    private TextView txt_screen, txt_check_num,txt1,txt2;
    private RelativeLayout rl_check_num;
    /**
     * Tab 0 filter state; null until setResultEntity runs, which for game 100 happens only after
     * the zone list arrives. It is sent as JSON to MatchDoubleRowActivity when the badge shows a
     * count.
     */
    private ScreenResultEntity resultEntity;
    /**
     * roomid and stamp hold the room last clicked in clickitem, so outChatRoom's success callback
     * can join it or open its password screen after the previous room has been left.
     */
    private int roomid;
    /**
     * Floating create-room button; made visible only by the scroll listener while tab 0 is
     * selected.
     */
    @ViewInject(R.id.img_cread)
    private ImageView img_cread;
    /**
     * Back-to-top button; shown once the first visible position is above 3.
     */
    @ViewInject(R.id.img_top)
    private ImageView img_top;

    /**
     * Last scroll state passed to onScrollStateChanged; 0 is RecyclerView.SCROLL_STATE_IDLE.
     */
    private int recyState;
    /**
     * Estimated scroll offset from getDistance, compared with headHeight to toggle the sticky bar
     * and the floating button.
     */
    private int distance;
    /**
     * Measured height of the header's rl_btn, set once after its first layout.
     */
    private int headHeight;
    /**
     * 50dp in pixels, set in initRcy and added to the item height for positions past 0 in
     * getDistance.
     */
    private int screenHeight;
    private DoubleRowHttpManager httpManager;
    private long stamp;
    private TextView tv_empty;
    /**
     * JSON of resultEntity or an empty string, passed as the screen extra to
     * MatchDoubleRowActivity.
     */
    private String matchData;

    //王者用到的字段
    private String Segment="";
    private String ZoneServerName="";
    private String Require="";
    /**
     * Room number waiting to be used on tab 1; set by setRoomnum or the roomnum event and cleared
     * by isstartopen once it has opened the create pop.
     */
    private String roomnum="";
    /**
     * Sticky bar from the fragment layout, shown by onScrolled once the header is scrolled away;
     * its txt_sx, txt1, txt2, rl_num and txt_num mirror the header views with the same ids.
     */
    @ViewInject(R.id.rl_screen)
    private RelativeLayout rl_screen;
    @ViewInject(R.id.txt_sx)
    private TextView txt_screen1;
    @ViewInject(R.id.txt1)
    private TextView top_txt1;
    @ViewInject(R.id.txt2)
    private TextView top_txt2;
    @ViewInject(R.id.rl_num)
    private RelativeLayout rl_check_num1;
    @ViewInject(R.id.txt_num)
    private TextView txt_check_num1;
    /**
     * Create or renew button for tab 1 posts, hidden on tab 0; isstartopen picks its image from
     * whether the first post has sort 0.
     */
    @ViewInject(R.id.but_im)
    private ImageView but_im;
    /**
     * Text of the tab 1 empty view, filled from the switch reply in getisopenNo.
     */
    private TextView em_text1;
    private NewDoubleRowWZAdapter newDoubleRowWZAdapter;
    /**
     * Tab 1 rows; null until the first tab 1 load. A first entry with sort 0 is treated as the
     * user's current team post.
     */
    private List<DoubleRowWzListModel.ResultDTO.TableDTO> entityLIST;
    /**
     * Selected tab: 0 for rooms, 1 for team posts. getPageList, the scroll listener and
     * showPopDialog branch on it.
     */
    private int crindex=0;

    /**
     * First entry of the switch reply; getGetChatRoomTeamInviteList reads it before every tab 1
     * load, so getisopenNo's reply has to arrive before tab 1 is loaded.
     */
    RowOpenModel.ResultDTO isResultDto;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any request so the resultAreaList event for game 100 can reach this
        // fragment; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // httpManager reports back to this fragment through complete and error, and is given the
        // inherited compositeDisposable.
        httpManager = new DoubleRowHttpManager(this, compositeDisposable);
        // Requires a GameEntity under "GAME" in the arguments; without it the cast or the
        // getGAMEID call fails.
        GameEntity gameEntity = (GameEntity) getArguments().getSerializable("GAME");
        this.GAMEID = gameEntity.getGAMEID();
        LogUtil.e("组排gameid"+GAMEID);
        // initRcy has to run before the first load, because it builds the adapters, header views
        // and refresh layout that the load and its callbacks use.
        initRcy();
        // Game 100 defers its first load until the zone list comes in through the resultAreaList
        // subscriber; any other game starts the tab 0 load at once with an empty filter.
        if (GAMEID == 100)
            httpManager.getAreaList(GAMEID);
        else setResultEntity(null);

    }

    /**
     * Builds a fresh filter for the current game, adding the zone list when one is given, and
     * loads with it; earlier filter choices are dropped.
     */
    private void setResultEntity(List<GameZoneServerListBean.ZoneListBean> list) {
        resultEntity = new ScreenResultEntity();
        resultEntity.setGameID(GAMEID);
        if (list != null)
            resultEntity.setList(list);
        getPageList();
    }

    /**
     * Loads page PageIndex of the selected tab. Tab 0 goes through httpManager with the filter
     * fields of resultEntity, and its reply arrives in complete or error; tab 1 uses
     * getGetChatRoomTeamInviteList, which handles its own reply.
     */
    private void getPageList() {
        if (crindex==0){
            httpManager.ChatRoomList2(PageIndex, PageSize, GAMEID, resultEntity.getZoneType(),
                    resultEntity.getSegment(), resultEntity.getLevelLimit(), resultEntity.getTeamMode(), resultEntity.getRoomID(), resultEntity.getRowType(), resultEntity.getShunt(), resultEntity.getRoomAsk(), 0, 0);
        }else getGetChatRoomTeamInviteList();

    }

    /**
     * Builds tab 0's adapter, the shared header and footer, refresh and load-more handlers and
     * click routing, then initwznewview and getisopenNo run last in that order, because the switch
     * reply writes em_text1 and may call switchindex, which needs the tab 1 adapter.
     */
    private void initRcy() {
        adapter = new NewDoubleRowAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(RcyUtils.getInstance().getHeader());
        smartRefreshLayout.setRefreshFooter(RcyUtils.getInstance().getFooter());
        headview=View.inflate(MyApplication.getContext(), R.layout.item_dobrow_wz_headview, null);
        txt1 = headview.findViewById(R.id.txt1);
        txt2 = headview.findViewById(R.id.txt2);
        // Header tab labels; switchindex ignores a tap on the tab already selected.
        txt1.setOnClickListener(v -> switchindex(0));
        txt2.setOnClickListener(v -> switchindex(1));
        txt_screen = headview.findViewById(R.id.txt_sx);
        txt_check_num = headview.findViewById(R.id.txt_num);
        rl_check_num = headview.findViewById(R.id.rl_num);
        // The header filter label and badge open the filter pop for the current tab, iv_screen
        // opens the matching screen and iv_go creates a room, all through clickListener.
        txt_screen.setOnClickListener(clickListener);
        rl_check_num.setOnClickListener(clickListener);
        RelativeLayout rlBtn = headview.findViewById(R.id.rl_btn);
        headview.findViewById(R.id.iv_screen).setOnClickListener(clickListener);
        headview.findViewById(R.id.iv_go).setOnClickListener(clickListener);
        img_cread.setOnClickListener(clickListener);
        img_top.setOnClickListener(clickListener);
        // The height is read after layout, because the view has no measured size before then.
        getHeadHeight(rlBtn);
        screenHeight = Util.dip2px(getActivity(), 50);
        adapter.addHeader(headview);
        footview = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        // Footer text shown by RcyUtils when there are no more rooms; refrshList hides it before
        // reloading.
        tv_empty = RcyUtils.getInstance().setEmptyTxt(footview, "没有更多房间了");
        adapter.addfooter(footview);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refrshList();
        });
        // haveMore is asked with the current page before PageIndex is incremented; e.g. at
        // PageIndex 1 and PageSize 20, page 2 is requested only if haveMore returns true for those
        // values and Count.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty)) {
                PageIndex++;
                getPageList();

            }

        });
        // The adapter's own click callback and its row click callback both route to clickitem.
        adapter.setItemClick(new MyClickListener<NewDobleRowListEntity.ResultDTO>() {//列表点击
            @Override
            public void onClick(NewDobleRowListEntity.ResultDTO entity, int type) {
                clickitem(entity);
            }
        });
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<NewDobleRowListEntity.ResultDTO>() {
            @Override
            public void onItemClick(int position, NewDobleRowListEntity.ResultDTO entity) {
                clickitem(entity);
            }
        });
        recyclerView.addOnScrollListener(recyclerViewListener);

        //新视图
        initwznewview();


        //获取开关
        getisopenNo();
    }

    /**
     * Builds tab 1's adapter with the same header and footer as tab 0 plus its own empty view, and
     * wires the sticky tab labels. Row action 0 checks the user's level before revealing the room
     * number, action 2 opens the poster's share code list, and any other action offers to end the
     * team post.
     */
    private void initwznewview() {
        newDoubleRowWZAdapter = new NewDoubleRowWZAdapter(this);
        newDoubleRowWZAdapter.setHeaderView(headview);
        newDoubleRowWZAdapter.setFooterView(footview);

        View ee = View.inflate(MyApplication.getContext(), R.layout.doublerow_wz_empy_layout, null);
        em_text1 = ee.findViewById(R.id.em_text1);
        newDoubleRowWZAdapter.setEmptyView(ee);

        top_txt1.setOnClickListener(v->{
            switchindex(0);
        });
        top_txt2.setOnClickListener(v->{
            switchindex(1);
        });
        newDoubleRowWZAdapter.setItemClick(new MyClickListener<DoubleRowWzListModel.ResultDTO.TableDTO>() {
            @Override
            public void onClick(DoubleRowWzListModel.ResultDTO.TableDTO bean, int i) {
                if (i == 0){//查看
                    // The level is always checked for game 107, whatever GAMEID this fragment
                    // holds.
                    NewUserLevel("107",bean);
                }else if (i == 2){//分享口令
                    startActivity(new Intent(getContext(),AcceptanceCodeListAc.class).putExtra("userid",bean.getUserId()));
                }else {
                    // A single-option chooser; position 0 ends the post through
                    // UpdChatRoomTeamInvite, which reloads page 1 on success.
                    FragmentSelectDialog.create(-1,new String[]{"结束组队"}).setmChooseListener(new FragmentSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position, int listPos) {
                            if (position == 0){//结束组队
                                UpdChatRoomTeamInvite(bean.getId()+"");
                            }
                        }
                    }).show(getChildFragmentManager(),"");
                }
            }
        });
    }

    /**
     * 查看口令 等级判断
     * @param gameId
     * @param bean
     */
    private void NewUserLevel(String gameId, DoubleRowWzListModel.ResultDTO.TableDTO bean){
        // GET request for the user's level in the given game, with the values added in the same
        // order as their keys; GetHttp compares the reply with the row's level limit.
        String urlHeader = "share/NewUserLevel";
        String[] mKeyArray = {"UserID", "GameID", "Ver", "TimeStamp"};
        List<String> listvalue =
                new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        listvalue.add(gameId);
        listvalue.add("1.0");
        // TimeStamp is built by TimeUtil from the current date string and sent as text.
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(0, urlHeader, mKeyArray, listvalue,bean);
    }
    /**
     * 添加组排房间日志
     */
    public void AddTeamInviteLog(String id, DoubleRowWzListModel.ResultDTO.TableDTO bean){
        // Records a Type 1 log for the row with this id; on ReturnCode 1 it shows the row's room
        // number in a dialog whose confirm copies it to the clipboard. It closes the loading
        // dialog opened by GetHttp in both onNext and onError.
        String urlHeader = "doubleRoomTwo/AddTeamInviteLog";
        String[] mKeyArray = {"UserID", "RelaId", "Type", "Version", "Channel", "OS", "TimeStamp"};
        List<String> listvalue =
                new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        listvalue.add(id+"");
        listvalue.add("1");
        listvalue.add(Util.getVersionName(MyApplication.getContext()));
        // Channel is read from the app's UMENG_CHANNEL meta-data.
        listvalue.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        listvalue.add("Android");
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed; the request runs
        // on the io scheduler and callbacks run on the main thread.
        Observable.getInstance()
                .PostJsonHttp(urlHeader, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A ReturnCode other than 1 only closes the loading dialog; a parse
                            // failure also shows 查看失败.
                            if (jsonObject.getInt("ReturnCode") == 1){
                                ConfirmationDialog.build()
                                        .setTitle("组队房间号")
                                        .setCancel("")
                                        .setContent(""+bean.getRoomNum())
                                        .setConfirm("复制")
                                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                            @Override
                                            public void onClick(DialogResultEntity dialogResultEntity, int i) {
                                                Util.setClipboard(getContext(),""+bean.getRoomNum());
                                                ToastUtils.showShort("复制到粘贴板成功");
                                            }
                                        })
                                        .show(getAppFragmentManager(), ConfirmationDialog.class.getSimpleName());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showLong("查看失败");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("查看失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Guards the Type 2 log below: set before the request and cleared when it answers or fails, so
     * repeated taps while one is in flight send a single request.
     */
    private boolean isAddTeamInviteLog=false;
    public void AddTeamInviteLog(){
        if (isAddTeamInviteLog){
            return;
        }
        isAddTeamInviteLog = true;
        String urlHeader = "doubleRoomTwo/AddTeamInviteLog";
        String[] mKeyArray = {"UserID", "RelaId", "Type", "Version", "Channel", "OS", "TimeStamp"};
        List<String> listvalue =
                new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        // RelaId 0 with Type 2, unlike the other overload's row id with Type 1; this one is sent
        // when the create pop is opened for a new post.
        listvalue.add("0");
        listvalue.add("2");
        listvalue.add(Util.getVersionName(MyApplication.getContext()));
        listvalue.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        listvalue.add("Android");
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .PostJsonHttp(urlHeader, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        isAddTeamInviteLog = false;
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        isAddTeamInviteLog = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void GetHttp(int i,String string,String[] mKeyArray,List<String> listvalue,DoubleRowWzListModel.ResultDTO.TableDTO bean){
        // The loading dialog opened here is closed by onError, by onNext when the room number is
        // not shown, or by AddTeamInviteLog's callbacks.
        Util.showDialog(getChildFragmentManager());
        Observable
                .getInstance()
                .GetHttp(string, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // An empty reply only closes the loading dialog.
                        if (!s.isEmpty()){
                            // The reply passes only with ReturnCode 1 and a non-empty result list,
                            // and then the first entry's PowerLevel is compared with the row's
                            // LevelLimit. E.g. PowerLevel 3 against LevelLimit 2 goes on to
                            // AddTeamInviteLog, leaving the loading dialog open until that
                            // answers; PowerLevel 1 against 2 shows 代练等级不够无法查看.
                            NewUserLevelBean newUserLevelBean = GsonTools.changeGsonToBean(s, NewUserLevelBean.class);
                            if (newUserLevelBean.getReturnCode() == 1 && newUserLevelBean.getResult() != null && newUserLevelBean.getResult().size() > 0){
                                if (newUserLevelBean.getResult().get(0).getPowerLevel() >= bean.getLevelLimit()){//代练等级满足条件 展示口令
                                    AddTeamInviteLog(bean.getId()+"",bean);
                                }else { Util.dismissLoading(); ToastUtils.showLong("代练等级不够无法查看"); }
                            }else { Util.dismissLoading(); ToastUtils.showLong("查看失败"); }
                        } else Util.dismissLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("查看失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both branches store the room's stamp and id first, because outChatRoom's callback reads them
     * after an asynchronous leave. If RoomData holds this same room id, the user re-enters it; a
     * different id asks to leave that room first; with no current room the user goes straight in.
     */
    private void clickitem(NewDobleRowListEntity.ResultDTO item) {
        // Locked rooms go to DoubleRowPwdActivity; showCloseRoomDialog(1) leads there after
        // leaving the old room.
        if (item.getIslock()==1){//有密码
            stamp = item.getStamp();
            roomid = item.getId();
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {//在这个房间判断是否是同一组
                if (RoomData.getRoomId().equals(roomid + "")) {//有密码，已经在对应的组排房间了
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(1);
                }
            } else
                getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId", item.getId()).putExtra("stamp", item.getStamp()));

        }
        else{//普通房间
            // Open rooms send a join log and call joinRoom directly; showCloseRoomDialog(0) leads
            // back to joinRoom after leaving the old room.
            stamp = item.getStamp();
            roomid = item.getId();
            LogUtil.e("组排房间id:"+RoomData.getRoomId()+","+roomid);
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {//在这个房间判断是否是同一组
                if (RoomData.getRoomId().equals(roomid + "")) {//已经在对应的组排房间了
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(0);
                }
            } else {
                log();
                joinRoom(0, stamp, roomid);
            }

        }
    }
    AlertDialog lockSeatDialog;

    /**
     * Asks whether to leave the current room for the clicked one. The view with id tv_ok reads 取消
     * and only closes; tv_cancel reads 确定 and leaves RoomData's room through outChatRoom, passing
     * type on so the follow-up step matches the clicked room.
     */
    private void showCloseRoomDialog(int type) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_ok.setText("取消");
        tv_cancel.setText("确定");
        tv_content.setText("是否退出当前房间并加入他人房间？");
        lockSeatDialog = new AlertDialog.Builder(getActivity()).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(inflate);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = lockSeatDialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width, e.g. 1080px gives 864px, set on its window after
        // show().
        layoutParams.width = (int) (screenWidth * 0.8);
        lockSeatDialog.getWindow().setAttributes(layoutParams);
        inflate.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            outChatRoom(RoomData.getRoomId(), type);
        });
    }

    /**
     * Reads the header row's measured height on the first global layout and removes the listener
     * at once, so it runs a single time; until then headHeight is 0, so any nonzero distance
     * counts as past the header.
     */
    private void getHeadHeight(RelativeLayout view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取组件的宽高
                int width = view.getMeasuredWidth();
                headHeight = view.getMeasuredHeight();
                LogUtil.e(getResources().getDisplayMetrics().widthPixels + "\t" + headHeight);
            }

        });
    }
    /**
     * Handles the header controls and the floating buttons.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override public void onClick(View v) {
            // iv_go and img_cread both create a room, or re-enter the current one when RoomData
            // holds a room id; only iv_go records a UserAction. Creating opens
            // DoubleRowChatActivity2 with type "1", while joinRoom uses type "0" with the joined
            // room's ids.
            if (v.getId()==R.id.iv_go||v.getId()==R.id.img_cread){//创建房间
                if (v.getId()==R.id.iv_go){
                    UserAction(UAParms.Menu_Order_Process,UAParms.Action_Team2);
                }

                if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());

                } else
                    startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "1").putExtra("gameId",GAMEID+""));

            }else if (v.getId()==R.id.iv_screen){
                // The filter JSON is sent only when txt_check_num1 is visible and its text is not
                // "0"; otherwise an empty string goes.
                if (txt_check_num1.getVisibility()==View.VISIBLE&&!"0".equals(txt_check_num1.getText().toString())){
                    matchData = GsonTools.createGsonString(resultEntity);
                }else {
                    matchData = "";
                }

                getActivity().startActivity((new Intent(getActivity(), MatchDoubleRowActivity.class)).putExtra("screen", matchData).putExtra("gameName", GAMEID));
            }

            else if (v.getId()==R.id.txt_sx||v.getId()==R.id.rl_num){
                showPopDialog();

            }else if (v.getId()==R.id.img_top){//返回顶部
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };
    /**
     * Shows or hides img_top, img_cread and the sticky bar from the scroll position.
     */
    private RecyclerView.OnScrollListener recyclerViewListener=new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // last is the first visible adapter position, header included; e.g. 4 or more shows
            // img_top.
            int last = -1;
            View view = recyclerView.findChildViewUnder(0, 0);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                last = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                img_top.setVisibility(last>3?View.VISIBLE:View.INVISIBLE);
            }
            recyState=newState;
            // On tab 0 the floating create button shows only when scrolling has stopped past the
            // header; on tab 1 it stays hidden, as switchindex left it.
            if (crindex==0){
                if (distance >= headHeight && distance != 0 && recyState == 0) {
                    img_cread.setVisibility(View.VISIBLE);
                } else img_cread.setVisibility(View.GONE);
            }
        }

        @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recomputed on every scroll step; the sticky bar shows for any nonzero distance of at
            // least headHeight.
            distance=getDistance();
            if (distance>=headHeight&&distance!=0) rl_screen.setVisibility(View.VISIBLE);
            else rl_screen.setVisibility(View.GONE);
        }
    };
    /**
     * Estimates the scroll offset by taking every item above the first visible one to be as tall
     * as that item, plus screenHeight when past position 0: (firstPosition + 1) * itemRecordHeight
     * - firstItemBottom. E.g. position 0, height 400, decorated bottom 150 gives 250; position 2,
     * height 200, screenHeight 150, bottom 100 gives 3 * 350 - 100 = 950. With no child it returns
     * 0.
     */
    private int getDistance() {
        int distance = 0;
        if (recyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View firstVisibleChild = recyclerView.getChildAt(0);
            if (firstVisibleChild != null) {
                int itemHeight = firstVisibleChild.getHeight();
                int firstPosition = manager.findFirstVisibleItemPosition();
                int firstItemBottom = manager.getDecoratedBottom(firstVisibleChild);
                int itemRecordHeight;
                if (firstPosition > 0) itemRecordHeight = itemHeight + screenHeight;
                else  itemRecordHeight = itemHeight;
                distance = (firstPosition + 1) * itemRecordHeight - firstItemBottom;
            }
        }
        return distance;
    }
    /**
     * Sends a type 1 chat room log for the current game before an open room is joined; a success
     * is only logged and failures are ignored.
     */
    private void log() {
        String uid = Util.getUserToken();
        String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.ChatRoomLog(GAMEID, 1, channel, uid, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排日志:" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Event({R.id.txt_sx, R.id.rl_num,R.id.but_im})
    private void monclick(View v) {
        if (v.getId() == R.id.txt_sx || v.getId() == R.id.rl_num) {
            showPopDialog();
        }else if (v.getId()==R.id.but_im){//新版开房间

            // A first post with sort 0 counts as the user's current post, so the button offers to
            // end or renew it instead of opening a blank create pop.
            if (entityLIST != null && entityLIST.size() > 0 && entityLIST.get(0).getSort() == 0){
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("目前正在组队中，重新组队将会中断当前的组队贴哦")
                        .setCancel("取消组队")
                        .setConfirm("重新组队")
                        .addCancelClick(new MyClickListener<DialogResultEntity>() {
                            @Override
                            public void onClick(DialogResultEntity dialogResultEntity, int i) {
                                // The cancel button ends the post rather than just closing the
                                // dialog.
                                UpdChatRoomTeamInvite(entityLIST.get(0).getId()+"");
                            }
                        })
                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                            @Override
                            public void onClick(DialogResultEntity dialogResultEntity, int i) {
                                DoubleRowWzListModel.ResultDTO.TableDTO bean = entityLIST.get(0);
                                // Maps the post's LevelLimit to the pop's level value: 3 gives 1,
                                // 2 gives 2, anything else 0.
                                int levelLimit = 0;
                                if (bean.getLevelLimit() == 3) levelLimit = 1;
                                else if (bean.getLevelLimit() == 2) levelLimit = 2;

                                CreatWZRoomPop.create(""+bean.getRoomNum(), levelLimit, bean.getZoneServerName()+"", bean.getSegments()+"", bean.getRequire()+"", bean.getId()+"")
                                        .setmChooseListener(new CreatWZRoomPop.ChooseClickListener() {
                                            // After the pop reports, page 1 reloads so the updated
                                            // post shows.
                                            @Override
                                            public void click(int value) {
                                                PageIndex=1;
                                                getPageList();
                                            }
                                        })
                                        .show(getChildFragmentManager(),"");
                            }
                        })
                        .show(getAppFragmentManager(), ConfirmationDialog.class.getSimpleName());
            }else{
                // Logs first, then opens a blank create pop with id "0"; when it reports, a notice
                // dialog is shown and page 1 reloads.
                AddTeamInviteLog();
                CreatWZRoomPop.create("", 0, "", "", "","0")
                        .setmChooseListener(new CreatWZRoomPop.ChooseClickListener() {
                            @Override
                            public void click(int value) {
                                ConfirmationDialog.build()
                                        .setTitle("提示")
                                        .setCancel("")
                                        .setContent("为保证招募的时效性，避免过时信息的堆积，若您未能在10分钟内手动关闭或更新您的招募贴系统将自动进行删除处理。感谢您的配合。")
                                        .setConfirm("我知道了")
                                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                            @Override
                                            public void onClick(DialogResultEntity dialogResultEntity, int i) {
                                            }
                                        })
                                        .show(getAppFragmentManager(), ConfirmationDialog.class.getSimpleName());
                                // The reload starts right after the notice is shown, not after it
                                // is closed.
                                PageIndex=1;
                                getPageList();
                            }
                        })
                        .show(getChildFragmentManager(),"");
            }
        }

    }
    /**
     * Reloads page 1 of the current tab and hides the footer's no-more text.
     */
    private void refrshList(){
        PageIndex = 1;
        tv_empty.setVisibility(View.GONE);
        getPageList();
    }
    /**
     * Joins roomId with the given stamp. ReturnCode 1 opens DoubleRowChatActivity2 with the room
     * id from Result; ReturnCode 0 means the user is still seated elsewhere, so that seat is left
     * through outChatRoom with type 0, which then retries this join; any other code shows the
     * server Message.
     */
    private void joinRoom(int type, long stamp, int roomId) {
        String uid = Util.getUserToken();
        String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.GoChatRoom(GAMEID, roomId, type, stamp,
                0, channel, uid, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("组排加入房间:" + result);
                        try {
                            // An empty reply does nothing.
                            if (TextUtils.isEmpty(result)) return;
                            JSONObject obj = new JSONObject(result);
                            if (obj.getInt("ReturnCode") == 1) {
                                String wyRoomId = obj.getString("Result");
                                LogUtil.e("组排加入:"+roomId+","+GAMEID);
                                getActivity().startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class)
                                        .putExtra("type", "0").putExtra("gameId",GAMEID+"").putExtra("wyRoomId", wyRoomId).putExtra("roomId", roomId + ""));

                            }else if (obj.getInt("ReturnCode") == 0){//当前房间在其他房间里面
                                // Result is read as an int here, unlike the string room id on
                                // success.
                                String seat = obj.getInt("Result") + "";
                                outChatRoom(seat, 0);
                            }else
                                ToastUtils.showShort(obj.getString("Message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Leaves the given room for the current user. On ReturnCode 1 it follows up with the clicked
     * room held in roomid and stamp: type 0 joins it after 500 ms, type 1 opens its password
     * screen. Other codes and failures do nothing.
     */
    private void outChatRoom(String wyRoomId, int type) {
        String uid = Util.getUserToken();
        String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), wyRoomId, GAMEID,
                channel, uid, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (TextUtils.isEmpty(result)) return;
                            JSONObject obj = new JSONObject(result);
                            if (obj.getInt("ReturnCode") == 1) {
                                // The list reloads and RoomData is cleared before the follow-up,
                                // so the next click no longer sees the old room.
                                refrshList();
                                RoomData.setRoomId("");
                                ImRoomUtils.stopSeparateDltService();
                                // The join is posted with a 500 ms delay on a new Handler.
                                if (type == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            joinRoom(0, stamp, roomid);
                                        }
                                    },500);

                                } else
                                    getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId", roomid).putExtra("stamp", stamp));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Opens the filter pop for the current tab when Fastclick.isFastClick() returns true. Tab 0
     * uses DoubleRowScreenPop on resultEntity and does nothing while it is null; tab 1 uses
     * ScreenRoomPop on the three strings. A choice replaces the filter, repaints the badges and
     * reloads page 1.
     */
    private void showPopDialog() {
        if (Fastclick.isFastClick()) {
            if (crindex==0){
                if (resultEntity!=null){
                    DoubleRowScreenPop pop = new DoubleRowScreenPop().create(resultEntity);
                    pop.setPopClick(new MyClickListener<ScreenResultEntity>() {
                        @Override
                        public void onClick(ScreenResultEntity entity, int type) {
                            // The pop's entity replaces resultEntity, so its check count drives
                            // setScreenBut.
                            resultEntity = entity;
                            PageIndex = 1;
                            setScreenBut();
                            getPageList();

                        }
                    });
                    pop.show(getAppFragmentManager(), "doubrow");
                }
            }else{
                ScreenRoomPop.create(Segment,ZoneServerName,Require)
                        .setmChooseListener(new ScreenRoomPop.ChooseClickListener() {
                            @Override
                            public void click(int position, String segment, String zoneServerName, String require) {
                                Segment=segment;
                                ZoneServerName=zoneServerName;
                                Require=require;
                                setScreenLayout1But();
                                PageIndex=1;
                                getPageList();
                            }
                        })
                        .show(getChildFragmentManager(),"");
            }

        }
    }
    /**
     * Counts the non-empty tab 1 filters and paints the header and sticky badges alike; e.g.
     * Segment and Require set with ZoneServerName empty shows 2 in blue, while none set hides both
     * badges and resets their text to "0".
     */
    private void setScreenLayout1But() {
        int checkNum=0;
        if (!TextUtils.isEmpty(Segment)) checkNum++;
        if (!TextUtils.isEmpty(ZoneServerName)) checkNum++;
        if (!TextUtils.isEmpty(Require)) checkNum++;
        if (checkNum== 0) {
            txt_screen.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num.setVisibility(View.GONE);
            txt_check_num.setText("0");
            txt_screen1.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num1.setVisibility(View.GONE);
            txt_check_num1.setText("0");
        } else {
            txt_screen.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_num.setText(checkNum + "");
            txt_screen1.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num1.setVisibility(View.VISIBLE);
            txt_check_num1.setText(checkNum + "");
        }
    }

    /**
     * Same painting for tab 0, with the count from resultEntity.getCheckNums(); a null filter
     * counts as 0. The "0" text matters, because iv_screen and jumpActivity send the filter only
     * when it is not "0".
     */
    private void setScreenBut() {
        if (resultEntity==null||resultEntity.getCheckNums() == 0) {
            txt_screen.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num.setVisibility(View.GONE);
            txt_check_num.setText("0");
            txt_screen1.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num1.setVisibility(View.GONE);
            txt_check_num1.setText("0");
        } else {
            txt_screen.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_num.setText(resultEntity.getCheckNums() + "");
            txt_screen1.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num1.setVisibility(View.VISIBLE);
            txt_check_num1.setText(resultEntity.getCheckNums() + "");

        }
    }

    /**
     * Handles httpManager replies; only the doubleRoomTwo/ChatRoomList1 url is acted on, and other
     * urls leave the refresh layout untouched.
     */
    @Override
    public void complete(String url, String result) {
        try {
            if (url.equals("doubleRoomTwo/ChatRoomList1")) {
                NewDobleRowListEntity entity = GsonTools.changeGsonToBean(result, NewDobleRowListEntity.class);
                if (entity.getReturnCode() == 1) {
                    // The total comes in Message as text; a non-numeric value throws into the
                    // catch, which still ends the refresh and load-more animations.
                    Count = Integer.parseInt(entity.getMessage());
                    // Page 1 gives the adapter a new list; later pages append to that same list
                    // and notify.
                    if (PageIndex == 1) {
                        list = entity.getResult();
                        adapter.setLists(list, null);
                    } else {
                        list.addAll(entity.getResult());
                        adapter.notifyDataSetChanged();
                    }
                    // haveMore runs again with the new Count so the footer and load-more state
                    // match what has loaded.
                    RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Steps PageIndex back after a failed later page so the next load-more asks for the same page
     * again; e.g. a failed page 3 leaves PageIndex 2, and load-more then requests 3. Page 1 stays
     * 1.
     */
    @Override
    public void error(String url) {
        if (PageIndex > 1) {
            PageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.showShort("网络异常，请稍后再试");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
    /**
     * Selects a tab: its label is drawn at 34 and the other at 28 in TypedValue.COMPLEX_UNIT_MM,
     * in header and sticky bar alike, the RecyclerView gets that tab's adapter and the badges are
     * repainted from that tab's filters. PageIndex then resets to 1 and the tab loads; selecting
     * the tab already shown does nothing.
     */
    private void switchindex(int postion){
        if (crindex==postion) return;
        crindex=postion;
        if (postion==0){
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_MM,34);
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_MM,28);
            txt1.setTextColor(getResources().getColor(R.color.color_222));
            txt2.setTextColor(getResources().getColor(R.color.color_9A9EA7));


            top_txt1.setTextSize(TypedValue.COMPLEX_UNIT_MM,34);
            top_txt2.setTextSize(TypedValue.COMPLEX_UNIT_MM,28);
            top_txt1.setTextColor(getResources().getColor(R.color.color_222));
            top_txt2.setTextColor(getResources().getColor(R.color.color_9A9EA7));

            but_im.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            setScreenBut();

        }else{
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_MM,28);
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_MM,34);
            txt1.setTextColor(getResources().getColor(R.color.color_9A9EA7));
            txt2.setTextColor(getResources().getColor(R.color.color_222));

            top_txt1.setTextSize(TypedValue.COMPLEX_UNIT_MM,28);
            top_txt2.setTextSize(TypedValue.COMPLEX_UNIT_MM,34);
            top_txt1.setTextColor(getResources().getColor(R.color.color_9A9EA7));
            top_txt2.setTextColor(getResources().getColor(R.color.color_222));
            recyclerView.setAdapter(newDoubleRowWZAdapter);

            img_cread.setVisibility(View.GONE);
            but_im.setVisibility(View.VISIBLE);
            setScreenLayout1But();
        }

        PageIndex = 1;
        getPageList();
    }

    /**
     * Receives the zone list tagged resultAreaList; it is used only for game 100, where it builds
     * the filter and starts the first load.
     */
    @Subscriber(tag = "resultAreaList")
    private void resultAreaList(List<GameZoneServerListBean.ZoneListBean> list) {
        if (GAMEID == 100) {
            setResultEntity(list);
        }
    }

    /**
     * Refresh request tagged refrshDbrowAbout; ids of other games are ignored.
     */
    @Subscriber(tag = "refrshDbrowAbout")
    private void refrshList(int id) {
        LogUtil.e("refrshDbrowAbout:"+id);
        if (this.GAMEID == id)
            refrshList();
    }

    /**
     * The gameName extra is the event's int, not GAMEID.
     */
    @Subscriber(tag = "jumpActivty")
    private void jumpActivity(int name) {
        // Like the iv_screen path, an empty filter is sent unless the sticky badge shows a count
        // other than "0". Otherwise the current filters are sent as JSON.
        getActivity().startActivity((new Intent(getActivity(), MatchDoubleRowActivity.class)).putExtra("screen", (txt_check_num1.getVisibility() == View.VISIBLE && !"0".equals(txt_check_num1.getText().toString())) ? GsonTools.createGsonString(resultEntity) : "").putExtra("gameName", name));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Fetches the team switch once at start. With ReturnCode 1 and at least one result, the first
     * entry becomes isResultDto, and only when Result1 is 1 are the tab 1 labels made visible. A
     * first entry Result of 0 then puts the server's Msg in the empty view; any other value sets
     * the default empty text and switches to tab 1 if a room number is waiting. Parse errors are
     * caught and only printed.
     */
    public void getisopenNo(){
        String urlHeader = "doubleRoomTwo/GetTeamSwitch";
        String[] mKeyArray = {"Version", "OS", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Util.getVersionName(MyApplication.getContext()));
        listvalue.add("Android");
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .PostJsonHttp(urlHeader, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Util.dismissLoading();
                        try {
                            RowOpenModel rowOpenModel = GsonTools.changeGsonToBean(s, RowOpenModel.class);
                            if (rowOpenModel.getResult().size() > 0 && rowOpenModel.getReturnCode() == 1){
                                isResultDto = rowOpenModel.getResult().get(0);
                                if (rowOpenModel.getResult1() == 1){//开关全开
                                    txt2.setVisibility(View.VISIBLE);
                                    top_txt2.setVisibility(View.VISIBLE);
                                    if (isResultDto.getResult() == 0) em_text1.setText("" + isResultDto.getMsg());
                                    else{
                                        if (!TextUtils.isEmpty(roomnum)){
                                            switchindex(1);
                                        }
                                        em_text1.setText("暂时没有房间号组队哦");
                                    }
                                }
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads a page of team posts with the three tab 1 filters. When the switch's first entry has
     * Result 0, no request is sent and the list is set empty, so the empty view shows the switch's
     * Msg.
     */
    public void getGetChatRoomTeamInviteList(){
        if (isResultDto.getResult() == 0){//不能组队
            entityLIST = new ArrayList<>();
            newDoubleRowWZAdapter.setLists(entityLIST);
            return;
        }
        String urlHeader = "doubleRoomTwo/GetChatRoomTeamInviteList";
        String[] mKeyArray = {"UserID","PageIndex", "PageSize", "Segment", "ZoneServerName", "Require", "Version", "OS", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        listvalue.add(PageIndex+"");
        listvalue.add(PageSize+"");
        listvalue.add(Segment+"");
        listvalue.add(ZoneServerName+"");
        listvalue.add(Require+"");
        listvalue.add(Util.getVersionName(MyApplication.getContext()));
        listvalue.add("Android");
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .PostJsonHttp(urlHeader, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // The refresh and load-more animations end before parsing, so a bad reply
                        // cannot leave them running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        try {
                            DoubleRowWzListModel resultDto = GsonTools.changeGsonToBean(s, DoubleRowWzListModel.class);
                            // The total comes from the first row of Table1; a missing Table1
                            // throws here and the catch drops the page.
                            Count = resultDto.getResult().getTable1().get(0).getTotal();
                            if (PageIndex==1){
                                entityLIST = (resultDto.getResult().getTable());
                                newDoubleRowWZAdapter.setLists(entityLIST);
                                // isstartopen runs only on page 1, whose first entry is the one
                                // checked for a current post.
                                isstartopen();
                            }else {
                                // Later pages append and notify without rechecking the current
                                // post.
                                entityLIST.addAll(resultDto.getResult().getTable());
                                newDoubleRowWZAdapter.notifyDataSetChanged();
                            }
                            RcyUtils.getInstance().haveMore(Count,PageIndex,PageSize,smartRefreshLayout,tv_empty);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Ends a team post by setting Status 1 for its id, with a loading dialog shown meanwhile. On
     * ReturnCode 1 it reloads page 1 of the current tab; other codes only close the dialog, and
     * parse errors or request failures show 关闭房间失败.
     */
    public void UpdChatRoomTeamInvite(String id){
        Util.showDialog(getChildFragmentManager());
        String urlHeader = "doubleRoomTwo/UpdChatRoomTeamInvite";
        String[] mKeyArray = {"Id","Status","Version", "OS", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(id+"");
        listvalue.add(1+"");
        listvalue.add(Util.getVersionName(MyApplication.getContext()));
        listvalue.add("Android");
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .PostJsonHttp(urlHeader, mKeyArray, listvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ReturnCode") == 1){
                                ToastUtils.showLong("关闭房间成功");
                                PageIndex = 1;
                                getPageList();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showLong("关闭房间失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("关闭房间失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Runs after each page-1 load of tab 1. A first post with sort 0 switches but_im to the renew
     * image, otherwise to the create image. A waiting roomnum opens CreatWZRoomPop with that
     * number, prefilled from the current post when there is one or blank with id "0" otherwise,
     * and is then cleared so the pop opens a single time; the pop's callback reloads page 1.
     */
    private void isstartopen(){
        if (entityLIST.size() > 0 && entityLIST.get(0).getSort() == 0){
            but_im.setImageResource(R.mipmap.new_doublerow_wz_bu2);
            if (!TextUtils.isEmpty(roomnum)){
                DoubleRowWzListModel.ResultDTO.TableDTO bean = entityLIST.get(0);
                int levelLimit = 0;
                // Same LevelLimit mapping as in monclick: 3 gives 1, 2 gives 2, anything else 0.
                if (bean.getLevelLimit() == 3) levelLimit = 1;
                else if (bean.getLevelLimit() == 2) levelLimit = 2;
                String code = bean.getRoomNum()+"";
                CreatWZRoomPop.create(""+(TextUtils.isEmpty(roomnum)?code:roomnum), levelLimit, bean.getZoneServerName()+"", bean.getSegments()+"", bean.getRequire()+"", bean.getId()+"")
                    .setmChooseListener(new CreatWZRoomPop.ChooseClickListener() {
                        @Override
                        public void click(int value) {
                            PageIndex=1;
                            getPageList();
                        }
                    })
                    .show(getChildFragmentManager(),"");
                roomnum = "";
            }
        }else {
            but_im.setImageResource(R.mipmap.new_doublerow_wz_bu1);
            if (!TextUtils.isEmpty(roomnum)){
                CreatWZRoomPop.create(""+roomnum, 0, "", "", "","0")
                        .setmChooseListener(new CreatWZRoomPop.ChooseClickListener() {
                            @Override
                            public void click(int value) {
                                PageIndex=1;
                                getPageList();
                            }
                        })
                        .show(getChildFragmentManager(),"");
                roomnum = "";
            }
        }
    }
    /**
     * Stores a room number for tab 1 without switching tabs; it is used at the next page-1 load of
     * tab 1 or when the switch reply arrives.
     */
    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }
    /**
     * Room number tagged roomnum: stored, then tab 1 is selected if its label is already visible,
     * and that page-1 load opens the create pop. If tab 1 is already selected, switchindex returns
     * early and the number waits for the next page-1 load; if the label is still hidden,
     * getisopenNo's reply may do the switch.
     */
    @Subscriber(tag = "roomnum")
    private void outlogin(String mes){
        roomnum = mes;
        if (txt2 != null && txt2.getVisibility() == View.VISIBLE){
            switchindex(1);
        }
    }


}
