/*
 * Shows a paged list of reward records, with a header of three reward totals and a footer holding
 * the empty-state text, all in one RecyclerView inside a pull-to-refresh layout. initView sets up
 * the layout and adapter, then fires two independent requests: one for the totals, which fills the
 * header, and one for the current page of records, which fills or extends the shared list.
 * Pull-down resets the paging state and repeats both requests. Pull-up raises PageIndex and
 * requests the next page only while PageIndex * PageSize is below RecordCount. Both requests are
 * bound to the activity lifecycle and deliver their results on the main thread.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.RewardDetailedListAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.RewardAmountBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.RewardDeatiledBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 奖励明细
 */
@ContentView(R.layout.activity_reward_detailed)
public class RewardDetailedAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RewardDetailedListAdapter adapter;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    /**
     * A 1-based page number sent as PageIndex; it is reset to 1 on pull-down and raised by one per
     * load-more.
     */
    private int PageIndex = 1;//页码
    private int PageSize = 20;
    /**
     * Total record count taken from the response message; 0 means no count is known yet or there
     * are no records, and it blocks load-more.
     */
    private int RecordCount = 0;
    private TextView tv_empty;
    private RelativeLayout rl_empty;
    private int emptyPdpx = 0;//空页面数据描边大小
    private int padingTop = 0;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * Backing list for the adapter; on the first page it is replaced by the response's own result
     * list, and later pages are appended to that list.
     */
    private List<RewardDeatiledBean.ResultBean> list = new ArrayList<>();
    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_price3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 15dp padding that setEmpty applies around the empty text.
        emptyPdpx = Util.dip2px(this, 15);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        tv_title.setText("奖励明细");
        initRefreshViewHolder();
        GetRewardAmount();
        GetOrderRebatePageList();
    }


    //下拉刷新，上拉加载
    private void initRefreshViewHolder() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("做代练,就上代练通");
        linearLayoutManager = new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RewardDetailedListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Both calls use adapter, so they must run after it is created above; the header holds the
        // three amount views and the footer holds the empty-state text.
        initHeadView();
        initFootView();
    }


    /**
     * footer
     */
    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foots, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        rl_empty = view.findViewById(R.id.rl_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 48dp margin below the footer view.
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(params);
        adapter.addfooter(view);
    }

    private void initHeadView() {
        View view = View.inflate(this, R.layout.item_head_reward, null);
        tv_price1 = view.findViewById(R.id.tv_price1);
        tv_price2 = view.findViewById(R.id.tv_price2);
        tv_price3 = view.findViewById(R.id.tv_price3);
        adapter.addHeader(view);
    }

    @Event(value = {R.id.ll_left})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging is reset before the requests so that setAdapterList treats the response as page 1
        // and replaces the list rather than appending to it.
        PageIndex = 1;
        RecordCount = 0;
        list.clear();
        // Clearing and notifying first removes the old rows at once, instead of keeping them on
        // screen until the response arrives.
        adapter.notifyDataSetChanged();
        GetRewardAmount();
        GetOrderRebatePageList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Stops when the count is unknown or the pages already loaded cover it. For example, with
        // RecordCount 45 and PageSize 20, pages 2 and 3 load (20 < 45, 40 < 45) and the next pull
        // stops (60 >= 45). Returning false tells the layout that no load is in progress.
        if (RecordCount == 0 || (PageIndex * PageSize >= RecordCount)) {
            refreshLayout.endLoadingMore();
            return false;
        } else {
            Util.showDialog(getSupportFragmentManager());
            // After 200ms the next page is requested. A second timer 1000ms later hides the dialog
            // and ends the load-more state, whether or not the response has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex = PageIndex + 1;
                    GetOrderRebatePageList();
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

    private void setEmpty() {
        // Uses the same test as load-more: the text is hidden only while more pages remain, and
        // otherwise shown with 15dp padding on each side and the no-orders message. It also ends
        // the pull-down animation, because this is the path taken when a response carries no
        // usable data.
        if (RecordCount != 0 && (PageIndex * PageSize < RecordCount)) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
            tv_empty.setText("您还没有推广订单哦");
        }
        mRefreshLayout.endRefreshing();
    }

    private void setAdapterList(RewardDeatiledBean mallList) {
        // ReturnCode 1 means success; the message then carries the total record count as text,
        // where empty or "0" means there are no records.
        if (mallList.getReturnCode() == 1) {//接收数据成功
            String message = mallList.getMessage();
            if (TextUtils.isEmpty(message) || message.equals("0")) {//数据为空
                setEmpty();
            } else {//最大数据
                // Integer.parseInt throws NumberFormatException if message is not a plain integer.
                RecordCount = Integer.parseInt(message);
                tv_empty.setVisibility(View.GONE);
                if (PageIndex == 1) {//第一页
                    // The first page replaces the list reference itself with the parsed result and
                    // hands it to the adapter; later pages append to that same list and only
                    // notify.
                    list = mallList.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(mallList.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            setEmpty();
        }
    }

    private void setRewardAmount(RewardAmountBean.ResultBean resultBean) {
        // "&yen" is the HTML entity for ¥, so each amount is shown as "¥ <amount>".
        tv_price1.setText(Html.fromHtml("&yen").toString() + " " + resultBean.getCurrentmonthrewardamount());
        tv_price2.setText(Html.fromHtml("&yen").toString() + " " + resultBean.getLastmonthrewardamount());
        tv_price3.setText(Html.fromHtml("&yen").toString() + " " + resultBean.getWithdrawalrewardamount());
    }

    /**
     * 分页获取推广订单数据
     */

    private void GetOrderRebatePageList() {
        // These parameter names pair by position with the values list built below, so both must
        // keep the same order and length.
        String[] name =
                {"PageIndex",
                        "PageSize",
                        "UserID",
                        "Device",
                        "Token",
                        "Version",
                        "TimeStamp",};

        String pageIndex = PageIndex + "";
        String pageSize = PageSize + "";
        String userId = "" + Util.getUserId();
        String device = "0";
        String token = Util.getUserToken();
        String version = "1.0";
        // Timestamp in whole seconds, taken from the current time string.
        String time = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());//秒

        List<String> values = new ArrayList<>();
        values.add(pageIndex);
        values.add(pageSize);
        values.add(userId);
        values.add(device);
        values.add(token);
        values.add(version);
        values.add(time);

        String mothed = "mallTwo/GetOrderRebatePageList";
        // Bound to DESTROY, so the subscription is disposed when the activity is destroyed; the
        // work runs on the IO scheduler and the callbacks run on the main thread, where the views
        // are updated.
        Observable.getInstance().PostJsonHttp(mothed, name, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            RewardDeatiledBean mallList = GsonTools.changeGsonToBean(s, RewardDeatiledBean.class);
                            setAdapterList(mallList);
                            // Ends both the pull-down animation and any loading dialog once the
                            // page is applied; an empty body goes to setEmpty instead.
                            mRefreshLayout.endRefreshing();
                            Util.dismissLoading();
                        } else {
                            setEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and RecordCount keep their values; only the refresh
                        // and dialog indicators are stopped.
                        mRefreshLayout.endRefreshing();
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void GetRewardAmount() {
        // Uses the same positional pairing as GetOrderRebatePageList, with only the user id,
        // version and timestamp.
        String[] name =
                {
                        "UserID",
                        "Version",
                        "TimeStamp",};

        String userId = "" + Util.getUserId();
        String version = "1.0";
        String time = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());//秒

        List<String> values = new ArrayList<>();
        values.add(userId);
        values.add(version);
        values.add(time);

        String mothed = "mallTwo/GetRewardAmount";
        Observable.getInstance().PostJsonHttp(mothed, name, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            RewardAmountBean mallList = GsonTools.changeGsonToBean(s, RewardAmountBean.class);
                            // Only the first result element is shown; a non-success code or an
                            // empty result leaves the header's previous text in place.
                            if (mallList.getReturnCode() == 1 && mallList.getResult().size() > 0) {
                                setRewardAmount(mallList.getResult().get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
