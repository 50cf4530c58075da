/*
 * Shows a paged ranking of recommended order takers for one game, with a sort bar, the current
 * user's own ranking in a bottom bar, and a popup for switching games. initView reads GameID and
 * GameName from the launching Intent, wires both RecyclerViews, then sends three requests: the
 * ranked list, the user's own ranking, and the games that have orders. Both ranking responses
 * arrive through GetHttp, which tells them apart by whether the URI contains "GoodPublisherList".
 * PageIndex, RecordCount, Orderfld and GameID are shared state: sort clicks, game picks and
 * pull-down refresh reset PageIndex to 1 through refresh(), while load-more increments it and
 * appends rows.
 */
package io.dcloud.H514D19D6.activity.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.recommend.adapter.OrderRecommendAdapter;
import io.dcloud.H514D19D6.activity.recommend.adapter.ScreenAdapter;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.activity.recommend.entity.RecommendBean;
import io.dcloud.H514D19D6.activity.recommend.entity.ScreenBean;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MingRecyclerView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 接单人推荐
 */
@ContentView(R.layout.actiivty_order_recommend)
public class OrderRecommendAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @ViewInject(R.id.iv_user)
    ImageView iv_user;
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;
    @ViewInject(R.id.txt_user_ranking)
    TextView txt_user_ranking;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recyclerView_screen)
    RecyclerView screenRey;
    @ViewInject(R.id.recyclerView)
    MingRecyclerView listRey;
    @ViewInject(R.id.txt_game)
    TextView txt_game;
    @ViewInject(R.id.txt_left)
    TextView txt_left;

    private  ReleaseScreenPopup gameReleaseScreenPopup;
    /**
     * PageIndex counts from 1. RecordCount holds the total row count the server puts in its
     * Message field, or 0 when a response brings no rows. With PageSize it decides whether another
     * page exists.
     */
    private int PageIndex = 1,PageSize=20,RecordCount = 0;
    /**
     * Orderfld is sent as the sort key and starts as the reference of the first sort entry.
     * GameID's default is overwritten in initView by the Intent extra.
     */
    private String Orderfld="Score", GameID="107", GameName;

    /**
     * The adapter holds this same list object, so rows appended with addAll appear after
     * notifyDataSetChanged. On page 1 the field is swapped for the response list, which is then
     * handed to the adapter again.
     */
    private List<RecommendBean.ResultBean> resultBeanList;//列表
    private List<GameZoneServerListBean> gameZoneServerList;//游戏分区列表
    private List<ScreenBean> screenBeans;//排序方式

    /**
     * Stays null until a LevelOrderCountGame response is parsed; clickGame opens the popup only
     * once it holds entries.
     */
    private List<LevelOrderCountGameBean> OrderCountGame;//看跳转弹窗游戏列表

    private OrderRecommendAdapter adapter;//接单人推荐
    private ScreenAdapter screenAdapter;//排序

    private BGANormalRefreshViewHolder refreshViewHolder;//刷新头尾

    private MyGoodPubBean.ResultBean resultBean;//我的上榜

    /**
     * Holds the selected sort index and is passed to screenAdapter along with the sort list; a
     * sort click updates its position before the redraw.
     */
    private State screenStates; //排序假单选
    private TextView tv_empty;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        resultBeanList = new ArrayList<>();
        screenBeans = new ArrayList<>();
        // Loads the zone list from preferences asynchronously; its result is only used when the
        // game popup opens.
        getGameZoneServerList();
        GameID=getIntent().getStringExtra("GameID");
        GameName=getIntent().getStringExtra("GameName");
        txt_game.setText(GameName);
        //刷新
        refreshViewHolder=new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder . setPullDownRefreshTextVis(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        //排序类型
        screenRey.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        //列表
        listRey.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        adapter=new OrderRecommendAdapter(this);
        screenAdapter=new ScreenAdapter(this);

        screenRey.setAdapter(screenAdapter);
        listRey.setAdapter(adapter);

        // addScreenDatas must run before screenAdapter.setLists because it creates screenStates.
        // initFoot must run before any list response reaches setEmpty, which uses tv_empty.
        addScreenDatas();
        initFoot();

        adapter.setLists(resultBeanList,null);
        screenAdapter.setLists(screenBeans,screenStates);

        // The first two requests share GetHttp; only the list request shows the loading dialog.
        GoodPublisherList();
        MyGoodPublisher();
        LevelOrderCountGame();
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        // Tapping a row opens that user's order list, passing the displayed game name and the
        // clicked entity.
        adapter.setmOnRvItemClickListener((postion, entity) -> {
            startActivity(new Intent(this,RecUserOrderListAc.class)
                    .putExtra("GameName",txt_game.getText().toString()).putExtra("bean",entity));
        });
        // A sort click stores the entry's reference as Orderfld, marks its position, redraws the
        // bar and reloads from page 1.
        screenAdapter.setMClick((entity, postion) -> {
            Orderfld=entity.getReference();
            //数据更改
            screenStates.setPos(postion);
            screenAdapter.notifyDataSetChanged();
            refresh();
        });
    }

    /**
     * Resetting PageIndex to 1 makes the next list response replace the rows instead of appending.
     * RecordCount is left as is until that response arrives. The user's own ranking is reloaded
     * too, because it depends on GameID.
     */
    private void refresh() {
        PageIndex=1;
        GoodPublisherList();
        MyGoodPublisher();
    }

    /**
     * 排序类型
     */
    private void addScreenDatas() {
        screenStates=new State();
        screenStates.setPos(0);
        // Each entry pairs a label with the reference sent as Orderfld. Entry 0, "Score", matches
        // the default Orderfld and the initial position 0.
        screenBeans.add(new ScreenBean("评分最高","Score"));
        screenBeans.add(new ScreenBean("发布最多","PubCount"));
        screenBeans.add(new ScreenBean("结算最快","SettleMinute"));
        screenBeans.add(new ScreenBean("仲裁介入最低","ArbitrationRate"));
    }
    /** 设置我的上榜数据
     * @param resultBean
     */
    private void setMyGoodPub(MyGoodPubBean.ResultBean resultBean) {
        this.resultBean=resultBean;
        // hasRank 0 hides the bar. A value of 1 shows the rank, for example "榜单第3名" for rank 3.
        // Any other value shows the score gap, for example DiffScore 15 gives "距离上榜还差15分".
        int hasRank=resultBean.getHasRank();
        if(hasRank!=0){
            rl_bottom.setVisibility(View.VISIBLE);
            txt_left.setText(hasRank==1?"已上榜":"未上榜");
            txt_user_name.setText(resultBean.getNickName());
            String gameName=txt_game.getText().toString();
            txt_user_ranking.setText(hasRank==1?gameName+"榜单第"+resultBean.getRank()+"名":"距离上榜还差"+resultBean.getDiffScore()+"分");
           // The placeholder image shows until the avatar loads.
           Glide.with(this).load(resultBean.getIconUrl()).dontAnimate()
                   .placeholder(R.mipmap.bg_dlt_default).into(iv_user);
        }else{
            rl_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 暂无数据 paddingbottom
     */
    private void initFoot() {
        // The inflated footer carries tv_empty. Its bottom margin is 48dp converted to pixels with
        // Util.dip2px.
        View view = View.inflate(this, R.layout.layout_foot, null);
         tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(layoutparams);
        adapter.addfooter(view);
    }
    private void setEmpty() {
        // Any response without rows sets RecordCount to 0. On page 1 this clears the list; rows
        // from earlier pages are kept.
        if(RecordCount==0&&PageIndex==1){
            resultBeanList.clear();
        }
        mRefreshLayout.endRefreshing();

        // More pages exist only when PageIndex*PageSize is below RecordCount. With RecordCount 45,
        // page 2 gives 40<45 and hides the footer text, while page 3 gives 60≥45 and shows
        // "没有更多推荐". The text also shows whenever RecordCount is 0.
        if(RecordCount!=0&&(PageIndex*PageSize)<RecordCount){
            tv_empty.setVisibility(View.GONE);
        }else{
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多推荐");
        }
        // This also redraws rows appended on later pages, because the adapter shares
        // resultBeanList.
        adapter.notifyDataSetChanged();
    }
    @Event(value = {R.id.rl_back,R.id.txt_game,R.id.txt_see_details},type = View.OnClickListener.class)
    private void mOclick(View v) {
        // xUtils binds this handler to the three view IDs through the @Event annotation.
        switch (v.getId()){
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.txt_game://选游戏
                clickGame();
                break;
            case R.id.txt_see_details://排名
                // resultBean is null unless the latest ranking response had rows.
                startActivity(new Intent(this, RecUserDeatilsAc.class).putExtra("GameID",GameID)
                        .putExtra("GameName",txt_game.getText().toString()).putExtra("bean",resultBean));
                break;
        }

    }

    //点击游戏
    private void clickGame() {
        //没数据加载数据
        if(this.OrderCountGame==null||this.OrderCountGame.size()==0){
            // This fetch is asynchronous, so the check below still finds no data on the tap that
            // starts it. The popup opens on a later tap, after the response has stored
            // OrderCountGame.
            LevelOrderCountGame();
        }
        // 接口数据区分大区
        if(this.OrderCountGame!=null&&this.OrderCountGame.size()>0){
            // The popup is created once and reused; its game data and click handler are set again
            // on every open.
            if (gameReleaseScreenPopup == null) {
                gameReleaseScreenPopup = ReleaseScreenPopup.creat();
            }
            gameReleaseScreenPopup.setGameScreenData(gameZoneServerList,this.OrderCountGame,1);
            gameReleaseScreenPopup.show(getSupportFragmentManager(),"");
            gameReleaseScreenPopup.setGameOnClick((entity, postion) -> {
                // The popup's game data is read as text separated by commas. The part before the
                // first comma becomes the shown game name and the part after it becomes GameID.
                String[] split = gameReleaseScreenPopup.getGameData().split(",");
                if(split.length>0){
                    GameID=split[1];
                    txt_game.setText(split[0]);
                }else{
                    GameID=entity.getmGameID();
                    txt_game.setText(entity.getValue());
                }
                refresh();
            });
        }
    }

    //获取 接单人列表
    private void GoodPublisherList() {
        // This loading dialog is dismissed in GetHttp's onNext or onError for this request.
        Util.showDialog(getSupportFragmentManager());
        String[] name = {"UserID","GameID","PageIndex","PageSize","Orderfld","TimeStamp"};
        List<String> values=new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(""+GameID);
        values.add(PageIndex+"");
        values.add(PageSize+"");
        values.add(Orderfld+"");
        // TimeStamp is the current time in seconds, got by formatting the date to a string and
        // converting it back.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // GetHttp later uses this path to pick the parser for the response.
        GetHttp("revision/GoodPublisherList",name,values);
    }
    //获取我的上榜
    private void MyGoodPublisher() {
        String[] name = {"UserID","GameID","TimeStamp"};
        List<String> values=new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(""+GameID);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/MyGoodPublisher",name,values);
    }
    //获取存在订单的游戏列表
    private void LevelOrderCountGame() {
        String[] name = {"IsPub"};
        List<String> values=new ArrayList<>();
        // IsPub is always sent as "1".
        values.add("1");
        GetDGHttp(Constants.Action_LevelOrderCountGame,name,values);
    }

    /**
     * 接单人列表
     *
     * @param uri
     * @param MethodNames
     * @param values
     */
    public void GetHttp(String uri, String[] MethodNames, List<String> values) {
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed. The request runs
        // on the io scheduler and the callbacks run on the main thread.
        Observable.getInstance().GetHttp(uri,MethodNames,values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty list response dismisses the loading dialog and ends the refresh
                        // before returning.
                        if (s == null || TextUtils.isEmpty(s)) {
                            if (uri.contains("GoodPublisherList")) {
                                Util.dismissLoading();
                                mRefreshLayout.endRefreshing();
                            }
                            return;
                        }
                        if (uri.contains("GoodPublisherList")) {
                        //接单人列表
                            Util.dismissLoading();
                            RecommendBean recommendBean = GsonTools.changeGsonToBean(s, RecommendBean.class);
                            // A response counts as rows only with ReturnCode 1 and a non-empty
                            // Result; anything else sets RecordCount to 0 and lets setEmpty decide
                            // what to clear.
                            if (recommendBean.getReturnCode() == 1&&recommendBean.getResult()!=null&&recommendBean.getResult().size()>0) {
                                // An empty Message gives a total of 0. Any other Message is parsed
                                // as the total row count.
                                RecordCount=!"".equals(recommendBean.getMessage())
                                        ?Integer.parseInt(recommendBean.getMessage()):0;
                                //第一页 赋值，其余页追加
                                if(PageIndex==1){
                                    resultBeanList=recommendBean.getResult();
                                    adapter.setLists(resultBeanList,null);
                                }else{
                                    // Later pages are added to the list the adapter already holds.
                                    resultBeanList.addAll(recommendBean.getResult());
                                }
                            } else {
                                RecordCount=0;
                            }
                            setEmpty();
                        }else{
                            //我的上榜
                            MyGoodPubBean myGoodPubBean = GsonTools.changeGsonToBean(s, MyGoodPubBean.class);
                            if (myGoodPubBean.getReturnCode() == 1&&myGoodPubBean.getResult()!=null&&myGoodPubBean.getResult().size()>0) {
                                // Only the first result entry is shown as the user's own ranking.
                                setMyGoodPub(myGoodPubBean.getResult().get(0));
                            } else {
                                resultBean=null;
                                // The bottom bar is hidden when the ranking response brings no
                                // entry.
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                            // A failure of either ranking request dismisses the dialog and ends
                            // the refresh. The list and RecordCount keep their previous values.
                            Util.dismissLoading();
                            mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 存在订单的游戏列表
     * @param uri
     * @param MethodNames
     * @param values
     */
    public void GetDGHttp(String uri, String[] MethodNames, List<String> values) {
        // The game list is fetched through GetHttpDG and bound to the activity's lifetime in the
        // same way as GetHttp.
        Observable.getInstance().GetHttpDG(uri,MethodNames,values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if(s==null) return;
                        try {
                            JSONObject jsob=new JSONObject(s);

                            // A non-null Result field marks a response without a game list. Stored
                            // preferences are cleared only when it equals CommonCode.LOGIN_OUT. In
                            // every such case OrderCountGame is left unchanged.
                            if (!jsob.isNull("Result")){
                                if (jsob.getString("Result").equals(CommonCode.LOGIN_OUT + "")) {
                                    //已退出登录则清除本地数据
                                    SPHelper.clearSp(MyApplication.getInstance());
                                }
                                return;
                            }//没有_Result

                            // A parse failure is printed and leaves OrderCountGame as it was.
                            OrderCountGame=GsonTools.fromJsonArray(jsob.getJSONArray("LevelOrderCountGame").toString(),LevelOrderCountGameBean.class);
                        }catch (JSONException ex1){
                            ex1.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取游戏分区列表
     */
    private void getGameZoneServerList() {
        // Reads the cached JSON from preferences, with "" as the default, and parses it on the io
        // thread. onError ignores failures, so gameZoneServerList keeps its previous value.
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(),CommonCode.T_GameZoneServerLists,""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s,GameZoneServerListBean.class);
                    }
                })
                .compose(this.<List<GameZoneServerListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerLists) {
                        // Only a non-empty parsed list replaces the stored one.
                        if(gameZoneServerLists!=null&&gameZoneServerLists.size()>0){
                            gameZoneServerList=gameZoneServerLists;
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

    @Override
    public void onResume() {
        super.onResume();
        // A dark status bar font is set again on every resume.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the immersion bar state for this activity.
        ImmersionBar.destroy(this,null);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //刷新
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is refused when no total is known or the last page is loaded. For example,
        // RecordCount 40 after page 2 gives 2*20=40≥40.
        if(RecordCount==0||(PageIndex*PageSize)>=RecordCount){
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        // After 200ms the page number goes up and the next page is requested. 1000ms later a
        // second handler dismisses the dialog and ends the load-more animation, whether or not the
        // response has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex++;
                GoodPublisherList();
                //延迟1000
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Util.dismissLoading();
                        refreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        },200);
        // Returning true keeps the load-more indicator visible until endLoadingMore runs.
        return true;
    }
}
