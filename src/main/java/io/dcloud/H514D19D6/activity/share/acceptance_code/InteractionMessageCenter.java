/*
 * Shows the logged-in user's interaction messages as a paged list, loaded from
 * "revision/TrendsMsgList" into a RecyclerView inside a pull-to-refresh layout. initView wires the
 * adapter, footer, scroll listener and refresh delegate, and processLogic issues the first
 * request. Pull-down resets PageIndex to 1 and reloads. Load-more advances PageIndex only while
 * PageIndex*PageSize is below RecordCount. Each response goes through setList, which replaces the
 * list on page 1 and appends on later pages, then through setEmpty, which decides whether the
 * footer shows the end-of-list text.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.ActivityInteractionMessageAdapter;
import io.dcloud.H514D19D6.fragment.entity.DtMessageBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 互动消息中心
 */
@ContentView(R.layout.actiivty_interaction_message_list)
public class InteractionMessageCenter extends BaseActivity {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * 1-based page number sent with the next request; the refresh delegate, load-more and onError
     * all change it.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total record count reported by the server; 0 means none or unknown, and it stops load-more.
     */
    private int RecordCount = 0;
    /**
     * Footer text view, assigned in initFootView; setEmpty dereferences it, so the footer must be
     * built before any response arrives.
     */
    private TextView tv_empty;
    private ActivityInteractionMessageAdapter adapter;
    /**
     * Same instance handed to the adapter, so appending to it and calling notifyDataSetChanged
     * shows new rows; setList swaps in a new instance on page 1.
     */
    private List<DtMessageBean.ResultBean> list = new ArrayList<>();

    /**
     * Shows the back-to-top bar rl_top once the first visible item is past position 1 (position 2
     * shows it, 0 or 1 hides it), checked only when the scroll state changes.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener () {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            recyclerView.findChildViewUnder(0f,0f);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager){
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                //获取第一个可见view的位置
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                rl_top.setVisibility(firstItemPosition>1?View.VISIBLE:View.GONE);
            }

        }
    };
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A user id of 0 means no login: the screen closes, the login flow opens with request code
        // -102, and return skips the rest of the setup.
        if(Util.getUserId()==0){
            onBackPressed();
            Util.ToLogin(this,-102);
         return;
        }
        tvTitle.setText("互动消息");
        adapter=new ActivityInteractionMessageAdapter(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上示例平台");
        // Hides the built-in load-more view; paging is still driven by
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerview.addOnScrollListener(recyclerViewListener);
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        setScrollSpeed(recyclerview,15000);
        // Footer is added while the adapter exists but before any request, so tv_empty is ready
        // when setEmpty runs.
        initFootView();
        recyclerview.setAdapter(adapter);
        // Binds the adapter to the shared list before data arrives, so the screen starts empty.
        adapter.setLists(list,null);
       adapter.setItemClick(new MyClickListener<DtMessageBean.ResultBean>() {
           @Override
           public void onClick(DtMessageBean.ResultBean data, int position) {
               // Opens the details screen with the trend id passed as a string extra "id".
               Intent intent=new Intent(InteractionMessageCenter.this,AcceptanceDetailsActivity.class);
               intent.putExtra("id",""+data.getTrendsID());
               startActivity(intent);
           }
       });
    }
    /**
     * Writes RecyclerView's private mMaxFlingVelocity field by reflection to set the maximum fling
     * speed; getDeclaredField searches only the runtime class, and any exception is printed and
     * ignored, leaving the default speed.
     */
    public  static void setScrollSpeed(RecyclerView recyclerView, int speed) {

        try {

            Field mField = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");

            mField.setAccessible(true);

            mField.set(recyclerView, speed);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
    /**
     * xUtils binds this handler to the left back area and the back-to-top bar.
     */
    @Event({R.id.ll_left,R.id.rl_top})
    private void MyOnlick(View view){
        if(view.getId()==R.id.ll_left){
            onBackPressed();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_304");
        }
        if(view.getId()==R.id.rl_top){
            // Back-to-top: animates the list to its first item.
            recyclerview.smoothScrollToPosition(0);
        }
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load, with PageIndex still at 1.
        GetActivity();
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Refresh always restarts from the first page; setList then replaces the list instead
            // of appending.
            PageIndex = 1;
            GetActivity();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
            // End-of-data test: with PageSize 20 and RecordCount 45, after page 2 (40 < 45) page 3
            // is loaded, and after page 3 (60 >= 45) load-more stops; returning false tells the
            // layout no loading began.
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                refreshLayout.endLoadingMore();
                return false;
            }
            Util.showDialog(getSupportFragmentManager());
            // After 200 ms the page number advances and the request starts; a second timer 1000 ms
            // later hides the dialog and ends load-more whether or not the response has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetActivity();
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
    };



    /**
     * 底部布局
     *
     */
    private void initFootView() {
        // Inflated with no parent, so layout params are set explicitly below.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        // The 48dp bottom margin keeps the footer text off the screen edge.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(this, 48F));
        view.setLayoutParams(params);
        adapter.addfooter(view);
    }

    private void setEmpty() {
        // Same test as load-more: when nothing more is left, the end text shows, and a RecordCount
        // of 0 also clears any old rows.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有互动消息了");
        } else
            tv_empty.setVisibility(View.GONE);
        // Ends pull-down refresh on every response that reaches here.
        mRefreshLayout.endRefreshing();
    }
    private void setList(String result) {
        // A null parse result leaves the list and RecordCount unchanged.
        DtMessageBean infoBean = GsonTools.changeGsonToBean(result, DtMessageBean.class);
        if (infoBean != null) {
            if (infoBean.getReturnCode() == 1) {
                // The total count arrives in the Message field; non-numeric text throws
                // NumberFormatException, which onNext catches, so setEmpty is skipped.
                RecordCount = Integer.parseInt(infoBean.getMessage());
                if (RecordCount > 0) {
                    if (PageIndex == 1) {
                        // Page 1 replaces the list reference and rebinds the adapter; later pages
                        // append to this new instance.
                        list = infoBean.getResult();
                        adapter.setLists(list,null);
                    } else {
                        list.addAll(infoBean.getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A non-success code zeroes RecordCount, so setEmpty clears the list and shows the
                // end text.
                RecordCount = 0;
            }
        }
    }
    /**
     * 互动消息列表
     */
    private void GetActivity() {

        Util.showDialog(getSupportFragmentManager());
        // Keys and values are paired by index, so both must keep the same order.
        String[] key = {"UserID", "PageIndex","PageSize", "APPID",  "Version", "Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(PageIndex + "");
        values.add(PageSize + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        // Request timestamp in seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed; the
        // request runs on the io scheduler and callbacks run on the main thread.
        Observable.getInstance().PostJsonHttp("revision/TrendsMsgList", key,
                values).compose(this.<String>bindUntilEvent( ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // Both indicators are ended because the request may come from pull-down
                        // refresh or from load-more.
                        mRefreshLayout.endLoadingMore();
                        mRefreshLayout.endRefreshing();
                        Util.dismissLoading();
                        try {
                            // An empty body leaves the list and footer as they were.
                            if (!TextUtils.isEmpty(result)) {
                                setList(result);
                                setEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list and RecordCount are kept. A failed load-more returns
                        // PageIndex to the last loaded page, and the progress indicators end.
                        if (PageIndex > 1) {
                            PageIndex--;
                        }
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
