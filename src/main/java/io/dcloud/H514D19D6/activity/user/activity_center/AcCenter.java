/*
 * Shows the user's activity list in pages of 20 from the activity/NewActivityList endpoint, with
 * pull-to-refresh, load-more and a footer telling when no pages remain. processLogic first draws
 * the page-one JSON cached in shared preferences, then requests page one and reports the list as
 * read. Each response goes through setList, which reads the total count and replaces or extends
 * the shared list, then through setEmpty, which sets the footer and stops the refresh animation.
 * PageIndex, PageSize and RecordCount are shared by the paging check, the footer check and the
 * request builder.
 */
package io.dcloud.H514D19D6.activity.user.activity_center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.activity_center.adapter.ActivityCenterAdapter;
import io.dcloud.H514D19D6.activity.user.activity_center.entity.ActivityBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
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

@ContentView(R.layout.actiivty_ac_center)
public class AcCenter extends BaseActivity {

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    private ActivityCenterAdapter adapter;
    private TextView tv_empty;

    /**
     * Current 1-based page, sent as PageIndex; page 1 means setList replaces the list and caches
     * the JSON, while a higher page means it appends.
     */
    private int PageIndex = 1;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private int PageSize = 20;
    /**
     * Total number of records, parsed from the response message; 0 means nothing is loaded yet or
     * the server reported no records, and it stops load-more.
     */
    private int RecordCount = 0;
    /**
     * Same instance the adapter is bound to, except after a page-one response, when setList swaps
     * in a new list and rebinds the adapter.
     */
    private List<ActivityBean.ResultBean> list = new ArrayList<>();
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Return value unused.
            recyclerView.findChildViewUnder(0, 0);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Shows the back-to-top bar once the first visible index is 2 or more, e.g. after
                // scrolling past the first two rows; it hides again at index 0 or 1.
                rl_top.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);

            }

        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A user id of 0 means not logged in: the screen closes and opens login, and the return
        // skips all view setup below.
        if (Util.getUserId() == 0) {
            onBackPressed();
            Util.ToLogin(this, -102);
            return;
        }
        tvTitle.setText("活动中心");
        adapter = new ActivityCenterAdapter(this);
        //2、设置BGARefreshViewHolder
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerview.addOnScrollListener(recyclerViewListener);
        recyclerview.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 15)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);//使RecyclerView保持固定的大小，这样会提高RecyclerView的性能

        recyclerview.setNestedScrollingEnabled(false);
        // Caps fling velocity through setScrollSpeed.
        setScrollSpeed(recyclerview, 15000);//该数值可修改

        // Must run before setAdapter and before any setEmpty call, because it creates tv_empty and
        // adds the footer to the adapter.
        initFootView();
        recyclerview.setAdapter(adapter);
        adapter.setLists(list, null);

        adapter.setItemClick(new MyClickListener<ActivityBean.ResultBean>() {
            @Override
            public void onClick(ActivityBean.ResultBean obj, int position) {
                // A non-empty link URL takes priority and opens the web page; only without one
                // does non-empty content open the detail screen. With neither, the tap does
                // nothing.
                if (obj.getLinkUrl() != null && !TextUtils.isEmpty(obj.getLinkUrl())) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_305");
                    // The page title comes from getTitle and the URL passed on comes from
                    // getLinkUrl1.
                    startActivity(new Intent(AcCenter.this, BaseWebActivity.class).putExtra("bean", new WebBean(obj.getTitle(), obj.getLinkUrl1())));
                } else if (obj.getContent() != null && !TextUtils.isEmpty(obj.getContent())) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_306");
                    startActivity(new Intent(AcCenter.this, AddActivity.class).putExtra("title", "详情").putExtra("body", obj.getContent()));
                }


            }
        });
    }

    /**
     * Writes the private field mMaxFlingVelocity through reflection. getDeclaredField searches
     * only the exact runtime class, so if the field is missing there the exception is caught and
     * printed, and the default limit stays.
     */
    public static void setScrollSpeed(RecyclerView mRecyclerView, int MaxFling) {
        try {
            Field f = mRecyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            f.setAccessible(true);
            f.set(mRecyclerView, MaxFling);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void setListener() {


    }

    /**
     * xUtils binds this handler to both the back button and the back-to-top bar.
     */
    @Event(value = {R.id.ll_left, R.id.rl_top})
    private void MyOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
            // The analytics event is recorded after onBackPressed in the same call.
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_304");
        }
        if (view.getId() == R.id.rl_top) {
            recyclerview.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Cached data is drawn first so the list is filled before the network reply; the fresh
        // request then overwrites it.
        GetCacheJson();
        GetActivity();
        MarkRead();
    }


    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 48dp bottom margin keeps the footer text clear of the bottom of the list.
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(params);

        adapter.addfooter(view);
    }

    private void setEmpty() {
        // More pages exist only while PageIndex*PageSize is below RecordCount. With 35 records,
        // page 2 gives 40 >= 35, so the footer shows; with 50 records, 40 < 50, so it hides.
        if (RecordCount == 0 || (PageIndex) * PageSize >= RecordCount) {
            // A zero count also empties the list, so stale cached rows do not stay on screen.
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }

            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多活动了");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // This is where a successful load ends the pull-to-refresh animation.
        mRefreshLayout.endRefreshing();
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Resetting to page 1 makes setList replace the list and refresh the cache, not
            // append.
            PageIndex = 1;
            GetActivity();

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Same end-of-data test as setEmpty; returning false tells the layout no loading
            // started.
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                refreshLayout.endLoadingMore();
                return false;
            }
            Util.showDialog(getSupportFragmentManager());
            // After 200ms the page is advanced and fetched; 1000ms later the loading dialog and
            // load-more state end. That timer runs whether or not the response has arrived.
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
     * Builds one red right-side delete item per row, its width taken from the mm_100 dimension.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.mm_100);
            rightMenu.addMenuItem(new SwipeMenuItem(AcCenter.this).setBackground(R.color.text_color_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));


        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first; the row is then looked up by adapter position in the
            // shared list.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();  // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();     // 菜单在RecyclerView的Item中的Position。
            ActivityBean.ResultBean bean = list.get(adapterPosition);
            new MyDialogHint<>().create(1, 2001, "您是否删除该条信息"
                    , "确定", "取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int requestCode, Object obj) {

                }

                @Override
                public void dialogCancel(int requestCode, Object obj) {
                    // The delete request is sent from dialogCancel; dialogconfirm has an empty
                    // body.
                    ActivityDelete(bean.getID() + "");
                }
            }).show(getSupportFragmentManager(), "");

        }
    };

    private void GetCacheJson() {
        // Reads the stored page-one JSON, with an empty string as the default when nothing is
        // saved.
        String json = SPHelper.getDefaultString(this, "Json_CenterAc", "");
        if (!TextUtils.isEmpty(json)) {
            setList(json);
        }
        // Runs even without cached data; RecordCount is then 0, so the list is cleared and the
        // end-of-list footer is shown.
        setEmpty();
    }

    private void setList(String json) {
        // A null result from the parse leaves the list and RecordCount unchanged.
        ActivityBean bean = GsonTools.changeGsonToBean(json, ActivityBean.class);
        if (bean != null) {
            if (bean.getReturnCode() == 1) {

                // The message field carries the total record count; text that is not a number
                // makes parseInt throw NumberFormatException.
                RecordCount = Integer.parseInt(bean.getMessage());

                if (RecordCount > 0) {
                    // Only page one is written to the cache, so a cached reload always restores
                    // the first page.
                    if (PageIndex == 1) {
                        SPHelper.putDefaultString(this, "Json_CenterAc", json);
                        this.list = bean.getResult();
                        // The adapter must be rebound because the field now points to a new list
                        // object.
                        adapter.setLists(this.list, null);
                    } else {
                        this.list.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // A non-success return code zeroes the count, so setEmpty will clear the list.
                RecordCount = 0;
            }
        }

    }

    private void GetActivity() {
        // The loading dialog is dismissed in onNext or onError.
        Util.showDialog(getSupportFragmentManager());

        String[] args = {"PageIndex", "PageSize", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(PageIndex + "");
        values.add(PageSize + "");
        // The timestamp is the current time converted to seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .GetHttp("activity/NewActivityList", args, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(s)) {
                            // setList and setEmpty run only for a non-empty body; setEmpty also
                            // ends the refresh animation.
                            setList(s);
                            setEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // On failure the list keeps what was shown before, and only the refresh
                        // animation is stopped.
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void MarkRead() {

        // Sends the logged-in user id with a seconds timestamp; the reply body is not used.
        String[] args = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .GetHttp("activity/MarkRead", args, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {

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

    private void ActivityDelete(String id) {

        // The activity ID is sent as ReadActivityID through GetHttpDG, not GetHttp; the reply body
        // is not used.
        String[] args = {"ReadActivityID"};
        List<String> values = new ArrayList<>();
        values.add(id + "");
        Observable.getInstance()
                .GetHttpDG("ActivityDelete", args, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {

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

}
