/*
 * Shows the signed-in user's insurance policies as a paged list that can be filtered by status.
 * Status is chosen either from the sliding tab strip or from a drop-down status list, and both
 * selectors are kept on the same position through the shared statusState. Every reload goes
 * through InsuranceList, then GetHttp, then setList and setEmpty on the main thread. PageIndex,
 * PageSize and RecordCount are shared by pull-to-refresh, load-more and the footer logic. Tapping
 * a row opens the detail screen, and an event bus post tagged "refreshttb" reloads page 1.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.Insurance.adapter.InsuranceListAdapter;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceListBean;
import io.dcloud.H514D19D6.activity.order.fragment.BlankFragment;
import io.dcloud.H514D19D6.activity.release.adapter.KillerScreenAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_myinsurancelist)
public class MyInsuranceListAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private BGANormalRefreshViewHolder refreshViewHolder;

    private InsuranceListAdapter adapter;

    private TextView tv_empty;

    /**
     * Rows shown by the adapter; after a page-1 response this field refers to the response's own
     * result list, so later pages are appended into that list.
     */
    private List<MyInsuranceListBean.ResultBean> list;

    /**
     * One-based page number sent with each request; reset to 1 by every filter change or refresh,
     * and stepped back by one when a later page fails.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total number of matching policies reported by the server; 0 means nothing matched or nothing
     * has loaded yet, and both load-more and the footer read it.
     */
    private int RecordCount = 0;

    @ViewInject(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    private String[] mTitles;

    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> mFragments;

    /**
     * Position-to-status mapping: tab 0 sends 0, tab 1 sends 10, tab 2 sends 11, and so on.
     */
    private int Status = 0;//第一个tab为0，其余为tab位置+9
    private String GameID = "107";

    @ViewInject(R.id.recyclerView_status)
    RecyclerView recyclerView_status;
    /**
     * Drop-down status list built from the same titles as the tab strip, so a position means the
     * same status in both.
     */
    private KillerScreenAdapter statusListAdapter;
    /**
     * Open/closed flag for the drop-down panel; showInsuranceStatus reads and flips it, so callers
     * set it to true first to force a collapse.
     */
    private boolean showPopwindow = false;
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.rl_more_status)
    RelativeLayout rl_more_status;
    private State statusState;

    /**
     * Status picked from the drop-down: restarts at page 1, marks the row, moves the tab strip to
     * the same position and reloads with the mapped status.
     */
    private MyClickListener statusListener = new MyClickListener<String>() {
        @Override
        public void onClick(String item, int pos) {
            PageIndex = 1;

            statusState.setPos(pos);
            statusListAdapter.notifyDataSetChanged();
            sliding_tab.setCurrentTab(pos);
            Status = pos == 0 ? 0 : pos + 9;
            InsuranceList(Status);
        }
    };
    /**
     * Opens the detail screen for the tapped policy, passing its serial number, status and price
     * along with the screen's GameID.
     */
    private MyClickListener adapterListener = new MyClickListener<MyInsuranceListBean.ResultBean>() {
        @Override
        public void onClick(MyInsuranceListBean.ResultBean bean, int pos) {
            LogUtil.e("price:"+bean.getPx());
            startActivity(new Intent(MyInsuranceListAc.this, InsuranceDetailsAc.class)
                    .putExtra("GameID", GameID)//类型
                    .putExtra("SerialNo", bean.getSerialNo())
                    .putExtra("Status", bean.getStatus())
                    .putExtra("price", bean.getPx())

            );
        }
    };


    /*tab切换监听*/
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        // Keeps the drop-down selection in step with the tab, and forces showPopwindow to true so
        // that showInsuranceStatus always collapses the panel rather than opening it.
        @Override
        public void onTabSelect(int position) {
            PageIndex = 1;

            statusState.setPos(position);
            statusListAdapter.notifyDataSetChanged();
            showPopwindow = true;
            showInsuranceStatus();
            Status = position == 0 ? 0 : position + 9;
            InsuranceList(Status);

        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        // The titles must be loaded before initTab and initStatusList, which both build one entry
        // per title.
        mTitles = getResources().getStringArray(R.array.status_insurace_arr);
        tv_title.setText("我的保单");
        list = new ArrayList<>();
        GameID = getIntent().getStringExtra("GameID");

        initTab();
        initStatusList();
        initRecyView();
        initRefreshLayout();
        // Loads page 1 of the first tab (status 0) as soon as the views are set up.
        InsuranceList(Status);
    }

    private void initRefreshLayout() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        //默认下拉刷新时显示的文字
        refreshViewHolder.setRefreshTopTex("找高手,就上星河平台");

    }


    private void initTab() {
        mFragments = new ArrayList<>();
        sliding_tab.setVisibility(View.VISIBLE);


        // One blank page per title gives the tab strip a page for each tab; the policy rows are
        // shown in recyclerView, not in these pages.
        for (String title : mTitles) {
            mFragments.add(new BlankFragment());
        }
        sliding_tab.setViewPager(viewpager, mTitles, this, mFragments);
        sliding_tab.setOnTabSelectListener(tabSgSelectListener);
        sliding_tab.notifyDataSetChanged();
    }

    private void initStatusList() {
        recyclerView_status.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        statusListAdapter = new KillerScreenAdapter(this);
        statusState = new State();
        statusState.setPos(0);
        statusListAdapter.setLists(Arrays.asList(mTitles), statusState);
        recyclerView_status.setAdapter(statusListAdapter);

        statusListAdapter.setItemClick(statusListener);
    }

    private void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InsuranceListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Hands the adapter the initially empty list; setList later swaps in the server's list on
        // page 1.
        adapter.setLists(list, null);
        initFootView();
        adapter.setItemClick(adapterListener);
    }

    /**
     * Adds a footer holding tv_empty, which setEmpty uses as the "no more" line, with a 48dp
     * bottom margin.
     */
    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(layoutParams);
        adapter.addfooter(view);

    }

    /**
     * Toggles the status panel: when open it collapses the panel and fades out the mask, and when
     * closed it shows the panel, expands it to 250dp and fades in the mask.
     */
    private void showInsuranceStatus() {
        if (showPopwindow) {
            showPopwindow = false;
            AnimationUtil.collapse(rl_more_status);
            mask.startAnimation(AnimationUtil.disappearAniation());
            mask.setVisibility(View.GONE);
        } else {
            showPopwindow = true;
            rl_more_status.setVisibility(View.VISIBLE);
            AnimationUtil.expand(rl_more_status, Util.dip2px(this, 250));
            mask.startAnimation(AnimationUtil.appearAniation());
            mask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回list 为空时页面
     */
    private void setEmpty() {
        // Example: with PageSize 20, PageIndex 2 and RecordCount 35, 40 >= 35, so the footer
        // shows; with RecordCount 50 it is hidden because more pages remain.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // Ends the pull-to-refresh spinner after every successfully parsed response.
        mRefreshLayout.endRefreshing();
    }

    private void setList(String json) {
        MyInsuranceListBean dealBean = GsonTools.changeGsonToBean(json, MyInsuranceListBean.class);
        // A return code other than 1 leaves the rows and the total unchanged; setEmpty still runs
        // afterwards.
        if (dealBean.getReturnCode() == 1) {
            if (dealBean.getResult() != null && dealBean.getResult().size() > 0) {
                // The total record count is carried in the message field as a decimal string.
                RecordCount = Integer.parseInt(dealBean.getMessage());
                // Page 1 replaces the rows, while later pages append to them.
                if (PageIndex == 1) {
                    list = dealBean.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(dealBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty page 1 clears the rows and the total. An empty later page leaves them
                // as they are.
                if (PageIndex == 1) {
                    RecordCount = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    /**
     * The mask case forces showPopwindow to true, so tapping outside the panel always closes it.
     */
    @Event({R.id.ll_more, R.id.ll_left, R.id.mask})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                showInsuranceStatus();
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.mask:
                showPopwindow = true;
                showInsuranceStatus();
                break;
        }
    }

    /**
     * Reloads page 1 with the current status when a "refreshttb" event is posted, such as the one
     * SettleAClaimAc sends after a successful claim.
     */
    @Subscriber(tag = "refreshttb")
    private void refreshList(String stage) {
        PageIndex = 1;
        InsuranceList(Status);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        PageIndex = 1;
        InsuranceList(Status);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses load-more when nothing was found or the loaded pages already cover RecordCount,
        // for example page 3 × 20 = 60 >= 55.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        Handler handler = new Handler();
        // Waits 200ms, then requests the next page, and after another 1000ms closes the loading
        // dialog and ends load-more whether or not the response has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex += 1;
                InsuranceList(Status);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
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

    private void InsuranceList(int Status) {
        // Names and values are parallel lists, so the values must be added in exactly this order.
        String[] parameter = {"UserID", "Status", "GameID", "PageIndex", "PageSize", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(Status + "");
        // The GameID parameter is always sent as "107", not the GameID extra read in initView.
        value.add("107");//GameID固定为107
        value.add(PageIndex + "");
        value.add(PageSize + "");
        // Current time in seconds, sent as the request timestamp.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//时间戳
        GetHttp("revision/InsuranceList", parameter, value);
    }

    /**
     * The subscription is dropped when the activity is destroyed; the request runs on the io
     * scheduler and results are handled on the main thread.
     */
    public void GetHttp(String types, String[] parameter, List<String> value) {
        Observable.getInstance().GetHttp(types, parameter, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        Util.dismissLoading();
                        // An empty body is ignored, leaving the list and the refresh state as they
                        // were.
                        if (!json.isEmpty()) {
                            setList(json);
                            setEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Rolls back a failed later page so the next load-more asks for the same
                        // page again; page 1 stays at 1.
                        if (PageIndex > 1) {
                            PageIndex -= 1;
                        }
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

}
