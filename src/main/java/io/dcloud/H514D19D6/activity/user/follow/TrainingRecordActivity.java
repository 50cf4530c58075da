/*
 * Shows the order records for one followed user by paging through two server queries in a fixed
 * order: first the unfinished orders, then the completed ones. Refresh resets to page 1 of the
 * unfinished query. disposeOrderList reads each reply and stages its rows in AlternateList, tagged
 * with their pass; it then either chains the next request or merges the staged rows into list for
 * the adapter. After a merge, the footer is updated through mHandler and setEmpty. A popup
 * switches between taken and published orders, and tapping a row fetches its details and opens the
 * detail screen.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.gcssloop.widget.RCRelativeLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderManagerAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.follow.entity.FollowBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MPopwindow;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_training_recorde)
public class TrainingRecordActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private FragmentManager manager;
    private OrderManagerAdapter adapter;
    private FollowBean.ResultBean intentBean;
    private State state;
    @ViewInject(R.id.rc_top)
    RCRelativeLayout rc_top;
    @ViewInject(R.id.tv_tab_title)
    TextView tv_tab_title;
    private MPopwindow menuPopWindow;

    /**
     * Set by Refresh and consumed by clearList, so the first merge after a refresh replaces the
     * list instead of appending to it.
     */
    private boolean refresh = false;

    /**
     * 参数说明：Publish 进入列表（0我接手的，1我发布的）
     * OverDays 未完成 -99 已完成 99
     * SearchStr 关键词
     */
    private int Publish = 1;
    /**
     * Page of the current pass; reset to 1 both on refresh and when the unfinished pass hands over
     * to the completed pass.
     */
    private int PageIndex = 1;//页码
    private int PageSize = 10;//每页记录数量

    /**
     * Status, CancelStatus and GameID are sent as request filters and also decide in setEmpty
     * whether the empty message or the end-of-list text is shown; nothing in this class sets them
     * to anything but 0.
     */
    private int Status = 0;
    private int CancelStatus = 0;
    private int GameID = 0;
    private int FocusUserID = 0;//关注用户的ID
    private String OrderComplete = "99";//已完成
    private String OrderUnfinished = "-99";//未完成
    /**
     * Selects which pass the next request queries and which branch of disposeOrderList handles its
     * reply; it is compared with equals against OrderUnfinished.
     */
    private String OverDays = "-99" ;//-99未完成  99已完成
    private String SearchStr = "";
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList();
    /**
     * Staging buffer: rows from the current reply, plus any rows left from the last unfinished
     * page, wait here until a merge appends them to list and empties it.
     */
    private List<LevelOrderList.LevelOrderListBean> AlternateList = new ArrayList();
    /**
     * Total reported for the pass now being paged, unfinished or completed, and read by both the
     * load-more check and setEmpty.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;
    private int UnfinishedCount = 0;
    private TextView tv_empty;
    /**
     * Set in initView to 15dp in pixels and to a quarter of the screen height, which is used as
     * top padding to push the empty-state text down.
     */
    private int emptyPdpx = 0;
    private int padingTop = 0;
    /**
     * Filled once, when the popup is first built; positions 0 and 1 match the Publish values 0 and
     * 1.
     */
    private List<String> tabList = new ArrayList<>();
    private State tabState = new State();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("代练记录");
        emptyPdpx = Util.dip2px(this, 15);
        padingTop = (getResources().getDisplayMetrics().heightPixels) / 4;
        // Without a valid FocusUserID the screen closes at once, and the return keeps the rest of
        // setup and the first request from running.
        FocusUserID = getIntent().getIntExtra("FocusUserID", -1);
        if (FocusUserID == -1) {
            ToastUtils.showShort("id错误");
            finish();
            return;
        }
        state = new State();

        // Order matters: the adapter must exist before addFoodView adds the footer, and both must
        // be ready before setIsPublish fires the first request whose reply uses them.
        initRefreshaLayout();
        addFoodView();
        // The saved GAME_TYPE preference, default 1, picks the starting tab; setIsPublish then
        // calls Refresh.
        setIsPublish(SPHelper.getDefaultInt(this,"GAME_TYPE",1));
    }

    private void initRefreshaLayout() {
        manager = getSupportFragmentManager();
        // The adapter receives Publish as it is now, still the initial 1, because setIsPublish
        // runs later.
        adapter = new OrderManagerAdapter(this, Publish, manager);
        adapter.setShowFunctionBtn(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上星游");
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.setAdapter(adapter);
        adapter.setPayClick(itemOnlick);
        adapter.setLists(list, state);
    }

    @Override
    protected void setListener() {

    }

    private void ResetAllParam() {
        Publish = 1 ;
        PageIndex = 1 ;
        Status = 0 ;
        CancelStatus = 0 ;
        SearchStr = "" ;
        OverDays = OrderUnfinished;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event(value = {R.id.ll_left,R.id.rc_top})
    private void MyOnclick(View v) {
        switch (v.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rc_top:
                // The popup and its two entries are built only on the first tap, so tabList is
                // never filled twice; later taps reuse the same popup.
                if(menuPopWindow==null){
                    tabList.add("我接手的");
                    tabList.add("我发布的");
                    tabState.setPos(Publish);
                    menuPopWindow = new MPopwindow(this,tabList,tabState, getResources().getDisplayMetrics().widthPixels, Util.dip2px(this,80));
                    menuPopWindow.setMyClick(new MyClickListener<String>() {
                        @Override
                        public void onClick(String str, int position) {
                            tabState.setPos(position);
                            // Switching tabs sets Publish and reloads from page 1 of the
                            // unfinished pass.
                            setIsPublish(position);
                            menuPopWindow.dismiss();
                        }
                    });
                    menuPopWindow.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if(!hasFocus){
                                menuPopWindow.dismiss();
                            }
                        }
                    });
                }
                menuPopWindow.setFocusable(true);
                menuPopWindow. showAsDropDown(rc_top,0,20);
                menuPopWindow.update();
                break;
        }
    }

    /**
     * Any value other than 0 is labelled as published orders; the same value is sent in the list
     * and detail requests.
     */
    private void setIsPublish(int Publish) {
        this.Publish = Publish ;
        tv_tab_title.setText(Publish == 0?"我接手的":"我发布的");
        Refresh();
    }

    private MyClickListener<LevelOrderList.LevelOrderListBean> itemOnlick = new MyClickListener<LevelOrderList.LevelOrderListBean>() {
        @Override
        public void onClick(LevelOrderList.LevelOrderListBean bean, int position) {
            // The loading dialog opened here is closed in GetHttp when a non-empty reply or an
            // error arrives.
            Util.showDialog(getSupportFragmentManager());
            // Path 2 routes the reply to disposeOderDetails.
            LevelOrderDetail(2, bean.getSerialNo());
        }
    };

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            Refresh();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
            // No further page exists when the current pass reported nothing or the pages loaded
            // cover its total: with PageSize 10 and RecordCount 25, pages 2 and 3 are loaded, and
            // at PageIndex 3, 30 >= 25 stops.
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                refreshLayout.endLoadingMore();
                return false;
            } else {
                Util.showDialog(getSupportFragmentManager());
                // The next page is requested after 200 ms, and the dialog and load-more state are
                // cleared a fixed 1000 ms later rather than when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageIndex++;
                        LevelOrderMyList(1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoading();
                                refreshLayout.endLoadingMore();
                            }
                        }, 1000);
                    }
                }, 200);

                return true;
            }
        }

    };

    /**
     * Adds one footer row to the adapter; setEmpty later fills its tv_empty text. It needs the
     * adapter created in initRefreshaLayout.
     */
    private void addFoodView() {
        View view1 = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view1.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(0, 0,0, Util.dip2px(this,48));//4个参数按顺序分别是左上右下
        view1.setLayoutParams(mParams);
        adapter.addfooter(view1);
    }

    /**
     * The footer shows only when no further page exists, matching the load-more check; for
     * example, PageIndex 1, PageSize 10 and RecordCount 25 keep it hidden. With an empty list and
     * no filter set, it shows the per-tab empty message padded a quarter screen down; otherwise it
     * says there are no more records.
     */
    private void setEmpty() {
        if (RecordCount == 0 || !(PageIndex * PageSize < RecordCount)) {
            tv_empty.setVisibility(View.VISIBLE);
            if(list.size() == 0 && Status == 0 && CancelStatus == 0 && GameID == 0) {
                String s = "";
                if(Publish == 0) {
                    s ="您没有接手的订单哦";
                } else {
                    s ="您没有指定发布过订单哦";
                }
                tv_empty.setText(s);
                tv_empty.setPadding(emptyPdpx,padingTop,emptyPdpx,emptyPdpx );
            } else {
                tv_empty.setPadding(emptyPdpx,emptyPdpx,emptyPdpx,emptyPdpx );
                tv_empty.setText("没有更多记录了");
            }
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }

    /**
     * Every reload starts over at page 1 of the unfinished pass and marks the next merge to
     * replace the list.
     */
    public void Refresh() {
        PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        LevelOrderMyList(1);
    }
//如果是刷新的话 需要清空集合
    private void clearList() {
        // The flag is cleared on the first merge after a refresh, with or without rows to clear.
        if (refresh) {
            if (list != null && list.size() > 0) {
                list.clear();
            }
            refresh = false;
        }
    }
//列表划分已完成和未完成
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> listData, String overdays) {
        // Tags every row in place with the pass it came from and returns the same list, so merged
        // rows can still be told apart.
        for (LevelOrderList.LevelOrderListBean bean : listData) {
            bean.setOverdays(overdays);
        }
        return listData;
    }
    //================logic=================================================

    /**
     * 代练记录订单列表
     *
     * @param path
     */
    private void LevelOrderMyList(int path) {

        // keys and values are parallel, with the nth value belonging to the nth key, so both must
        // change together; GameMobile is always sent empty.
        String[] keys = new String[]{"Publish", "Status", "CancelStatus", "GameID", "OverDays", "SearchStr", "PageIndex", "PageSize", "GameMobile", "FocusUserID"};
        List<String> values = new ArrayList<>();
        values.add(Publish + "");
        values.add(Status + "");
        values.add(CancelStatus + "");
        values.add(GameID + "");
        values.add(OverDays);   //未完成-99，已完成99
        values.add(SearchStr);
        values.add(PageIndex + "");
        values.add(PageSize + "");
        values.add("");
        values.add(FocusUserID + "");
        // Path 1 routes the reply to disposeOrderList.
        GetHttp(path, "LevelOrderMyList1", keys, values);

    }

    // 代练订单详情
    private void LevelOrderDetail(int path, String serialno) {
        String action = Constants.Action_LevelOrderDetail;
        String[] keys = new String[]{"ODSerialNo", "IsPublish"};
        List<String> values = new ArrayList<>();
        values.add(serialno);  // 订单编号
        values.add(Publish + "");//进入列表（0我接手的，1我发布的）
        GetHttp(path, action, keys, values);
    }

    public void GetHttp(final int path, String maction, String[] mkeys, List<String> mvalues) {

        // The request runs on an IO thread and its reply is handled on the main thread;
        // bindUntilEvent stops delivery once the activity is destroyed.
        Observable.getInstance()
                .GetHttpDG(maction, mkeys, mvalues)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        if (json == null || TextUtils.isEmpty(json)) {
                            return;
                        }
                        Util.dismissLoading();
                        // path picks the handler, 1 for the list and 2 for order details; any
                        // other value is ignored after the dialog closes.
                        switch (path) {
                            case 1:
                                disposeOrderList(json);
                                break;
                            case 2:
                                disposeOderDetails(json);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, only the dialog and the refresh animation are stopped;
                        // nothing is retried.
                        Util.dismissLoading();
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 代练记录订单列表
     *
     * @param data
     */

    private void disposeOrderList(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A successful reply has no Result field; when one is present, the reply is treated as
            // an error, and the two login codes send the user to log in.
            if (!jsonObject.isNull("Result")) {
                if(jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                    Util.ToLogin(TrainingRecordActivity.this,jsonObject.getInt("Result"));
                }
                mRefreshLayout.endRefreshing();
                return;
            }
            int size = list.size();
            // Unfinished pass: RecordCount follows its total so that paging and setEmpty work
            // against it.
            if(OverDays.equals(OrderUnfinished)) {
                UnfinishedCount = jsonObject.getInt("RecordCount");
                RecordCount = UnfinishedCount ;
                // No unfinished orders: this goes straight to page 1 of the completed pass without
                // touching list.
                if (UnfinishedCount == 0) {
                    PageIndex = 1;
                    OverDays = OrderComplete;
                    LevelOrderMyList(1);
                } else if (UnfinishedCount <= PageSize * PageIndex) {
                    LevelOrderList mLevelOrderList = GsonTools.changeGsonToBean(data, LevelOrderList.class);
                    AlternateList.addAll(setListOverdays(mLevelOrderList.getLevelOrderList(), OrderUnfinished));
                    PageIndex = 1;
                    OverDays = OrderComplete;
                    adapter.notifyDataSetChanged();
                    LevelOrderMyList(1);
                } else if (UnfinishedCount > PageSize * PageIndex) {
                    LevelOrderList mLevelOrderList = GsonTools.changeGsonToBean(data, LevelOrderList.class);
                    AlternateList.addAll(setListOverdays(mLevelOrderList.getLevelOrderList(), OrderUnfinished));
                    // Empties list here only for the first merge after a refresh.
                    clearList();
                    if (AlternateList != null && AlternateList.size() > 0) {
                        list.addAll(AlternateList);
                        AlternateList.clear();
                    }
                    // Page 1 hands the list to the adapter again; later pages only notify it.
                    if (PageIndex == 1) {
                        adapter.setLists(list, state);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    mHandler.sendEmptyMessage(4);
                }
            } else {
                CompleteCount = jsonObject.getInt("RecordCount");
                // In the completed pass, RecordCount is the completed count only, and the
                // load-more check uses it against the completed pages.
                RecordCount = CompleteCount ;
                // Both passes are empty: list is cleared directly, then setEmpty shows the empty
                // message.
                if (UnfinishedCount + CompleteCount == 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mHandler.sendEmptyMessage(4);
                } else {
                    LevelOrderList mLevelOrderList = GsonTools.changeGsonToBean(data, LevelOrderList.class);
                    // Completed rows are appended after any unfinished rows still staged from the
                    // last unfinished page.
                    AlternateList.addAll(setListOverdays(mLevelOrderList.getLevelOrderList(), OrderComplete));
                    clearList();
                    if (AlternateList != null && AlternateList.size() > 0) {
                        list.addAll(AlternateList);
                        AlternateList.clear();
                    }
                    // The first completed page counts as page 1 even when unfinished pages came
                    // before, so setLists is called again with the whole list.
                    if (PageIndex == 1) {
                        adapter.setLists(list, state);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    mHandler.sendEmptyMessage(4);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 4 is the only one handled; it runs setEmpty on the main thread after each list
     * update.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                setEmpty();
            }
        }
    };
    /**
     * Only the two login codes stop here; otherwise the reply is parsed into OrderDeatilsBean and
     * opened in MyOrderDetailAc with the current Publish, path 2 and request code 1.
     */
    private void disposeOderDetails(String envalue) {
        try {
            Util.dismissLoading();
            JSONObject jsonObject = new JSONObject(envalue);
            if (!jsonObject.isNull("Result")) {
                Util.dismissLoading();
                if(jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                    Util.ToLogin(TrainingRecordActivity.this,jsonObject.getInt("Result"));
                    return;
                }
            }
            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(envalue, OrderDeatilsBean.class);
            Intent intent = new Intent();
            intent.setClass(this, MyOrderDetailAc.class);
            intent.putExtra("bean", orderDeatilsBean);
            intent.putExtra("IsPublish", Publish);
            intent.putExtra("path", 2);
            startActivityForResult(intent, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
