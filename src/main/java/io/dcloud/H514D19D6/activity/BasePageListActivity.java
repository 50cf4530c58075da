/*
 * Base screen for paged lists driven by a BGARefreshLayout. onCreate resets paging to page 1,
 * attaches the refresh layout with this class as delegate, and loads the first page. Pull-down
 * refresh returns to page 1, and pull-up increments the page before calling loadData. Each reply
 * is routed by the current page to onRefreshComplete or onLoadMoreComplete, then stopRefresh ends
 * the matching animation and toggles the empty view. Subclasses supply the Observable, the refresh
 * layout and the empty view.
 */
package io.dcloud.H514D19D6.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.http.LoginException;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnAllLister;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;

import java.util.List;

/**
 * BGA刷新模版基类
 * @param <T>
 */
public abstract class BasePageListActivity<T> extends BaseActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * 是否关闭下拉刷新
     */
    private boolean isPullDownRefreshEnable;
    /**
     * 当前页码
     */
    protected int currPageIndex;
    /**
     * 开始页码
     */
    public static final int DEFAULT_START_PAGE_INDEX=1;
    /**
     * 每页多少数量
     */
    public static final int DEFAULT_PAGE_SIZE=10;
    /**
     * 每页展示总数对大小
     */
    private int pageSize;
    /**
     *是否还有下一页
     */
    boolean hasMoreData;
    /**
     *下拉刷新控制图
     */
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Kept for the login redirect in onError, where this refers to the anonymous subscriber rather
     * than the activity.
     */
    private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //控制初始化
        initPageConfig();
        // Reads isPullDownRefreshEnable, so setOpenRefresh only takes effect if it is called
        // before this onCreate runs.
        initRefreshConfig();
        //第一次加载数据
        loadData();
    }

    /**
     * 刷新控件 初始化,默认打开下拉刷新
     */
    private void initRefreshConfig()
    {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        getBGARefreshLayout().setRefreshViewHolder(refreshViewHolder);
        // 设置代理，并按配置开启下拉刷新
        getBGARefreshLayout().setDelegate(this);
        // The flag means disabled, hence the negation: setOpenRefresh(true) turns pull-down
        // refresh off.
        getBGARefreshLayout().setPullDownRefreshEnable(!isPullDownRefreshEnable);
    }
    /**
     * 初始化分页配置
     */
    private void initPageConfig()
    {
        currPageIndex=DEFAULT_START_PAGE_INDEX;
        pageSize=DEFAULT_PAGE_SIZE;
        hasMoreData=false;
    }
    /***
     * 设置是否关闭下拉刷新功能
     * @param openRefresh true 代表关闭，false 开启
     */
    public void setOpenRefresh(boolean openRefresh)
    {
        this.isPullDownRefreshEnable=openRefresh;
    }
    /***
     * 获取当前页面
     * @return 返回值是第几页数据
     */
    public int getCurrPageIndex() {
        return currPageIndex;
    }
    /***
     * 设置当前页面
     */
    public void setCurrPageIndex(int currPageIndex) {
        this.currPageIndex = currPageIndex;
    }

    /**
     * 重新加载数据
     */
    public void reLoadData()
    {
        // Restarting at page 1 makes the reply go to onRefreshComplete instead of
        // onLoadMoreComplete.
        currPageIndex =DEFAULT_START_PAGE_INDEX;
        loadData();
    }

    public void loadData()
    {
        // A null Observable throws. getObservable is called a second time below for the actual
        // subscription.
        if(getObservable()==null){
            throw new RuntimeException();
        }
        ProgressSubscriber progressSubscriber=new ProgressSubscriber<>(new SubscriberOnAllLister<List<T>>() {

            @Override
            public void onNext(List<T> ts) {
                //判断是否还有更多数据
                hasMoreData = ts != null && ts.size() > 0 ;
                if(currPageIndex == DEFAULT_START_PAGE_INDEX)
                {
                    //下拉刷新
                    onRefreshComplete(ts);
                }else{
                    //加载下一页
                    onLoadMoreComplete(ts);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A LoginException also redirects to login, but the error still goes through
                // onDataError and the animation is still stopped.
                if (throwable instanceof LoginException) {
                    Util.ToLogin(activity,((LoginException) throwable).getCode());
                }
                onDataError(throwable);
                // Runs before the page is rolled back, so a failed load-more ends the load-more
                // animation rather than the refresh animation.
                stopRefresh();
                // Undoes the increment from onBGARefreshLayoutBeginLoadingMore. If page 3 fails,
                // the index returns to 2 and the next pull-up requests page 3 again.
                if (currPageIndex > DEFAULT_START_PAGE_INDEX) {
                    currPageIndex--;
                }
            }

            @Override
            public void onComplete() {
                stopRefresh();
            }
        },this);

       BaseObserverHelper.getInstance().toSubscribe(getObservable(),progressSubscriber,this);
    }

    /**
     * 刷新完成
     * @param ts
     *
     */
    public abstract void onRefreshComplete(List<T> ts );
    /**
     * 获取数据回调
     * @return
     */
    public abstract Observable getObservable();

    /**
     * 刷新结束
     */
    private void stopRefresh() {

        // Both views come from the subclass and must be non-null whenever a request finishes.
        if(getBGARefreshLayout() == null ||getEmtyView() == null){
            throw  new RuntimeException();
        }
        //加载完成
        if(currPageIndex==DEFAULT_START_PAGE_INDEX)
        {
            getBGARefreshLayout().endRefreshing();
        }else{
            getBGARefreshLayout().endLoadingMore();
        }
        //显示空了
        if (hasMoreData || currPageIndex != DEFAULT_START_PAGE_INDEX)
        {
            getEmtyView().setVisibility(View.GONE);
        }else{
            getEmtyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载完下一页
     * @param ts
     *
     */
    public abstract void onLoadMoreComplete(List<T> ts);

    /**
     * 获取请求错误
     */
    public void onDataError(Throwable throwable){}

    /**
     * 获得一个刷新控件
     * @return
     */
    public abstract BGARefreshLayout getBGARefreshLayout();

    /**
     * 获得一个空页面控件
     * @return
     */
    public abstract TextView getEmtyView();

    /**
     *
     * @param refreshLayout
     * 重载此方法
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        hasMoreData=true;
        // hasMoreData is set true before going back to page 1, and onNext then recomputes it from
        // the first page's size.
        currPageIndex=DEFAULT_START_PAGE_INDEX;
        loadData();
    }

    /**
     * 重载此方法
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With data remaining, the page is advanced before loadData so the next page is fetched.
        // Otherwise false is returned and no load starts.
        if(hasMoreData) {
            currPageIndex++;
            loadData();
            return true;
        }else{
            return false;
        }
    }
}
