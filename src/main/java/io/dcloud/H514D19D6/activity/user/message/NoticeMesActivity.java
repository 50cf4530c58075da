/*
 * Lists the user's notice messages in a pull-to-refresh screen. Each onResume and each pull-down
 * call getSelectUserNoticeMsg, which sends the request through GetHttp. The response arrives on
 * the main thread, ends the refresh, and goes to processResults, which parses it, replaces the
 * adapter's rows and adds a one-time "no more messages" footer. Tapping a row opens
 * NoticeMesDetailsActivity with that item. A hint row appears while app notifications are off,
 * checked on resume and on the "SwitchPush" event. A back-to-top row appears once the list is
 * scrolled down.
 */
package io.dcloud.H514D19D6.activity.user.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.shop.MyShopDeatilsActivity;
import io.dcloud.H514D19D6.entity.SytemsMsBean;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_notice_mes)
public class NoticeMesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * PageIndex, PageSize and RecordCount are read only by MyHandler to decide whether the footer
     * shows. No shown code changes them.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int RecordCount = 0;
    private boolean mIsRefreshing = false;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private NoticeMesAdapter adapter;
    View footView;
    private TextView tv_empty;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    @ViewInject(R.id.rl_switch_push)
    RelativeLayout rl_switch_push;



    /**
     * Each scroll-state change recomputes the back-to-top row. With a first visible position of 2
     * or more it shows; at 0 or 1 it is hidden.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            View topView = recyclerView.findChildViewUnder(0f, 0f);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;

                //获取第一个可见view的位置
                int firstItemPosition = lm.findFirstVisibleItemPosition();
                rl_top.setVisibility(firstItemPosition > 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("公告消息");
        initRefreshLayout();
        initRecyclerView();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The push switch is checked first and the list is then refetched, so coming back from the
        // settings screen or a detail page updates both.
        checkPushSwitch();
        getSelectUserNoticeMsg();
    }

    /**
     * This only ever shows the hint. Hiding it again is left to the SwitchPush handler.
     */
    private void checkPushSwitch() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            //　　如果 Push 通知的开关关闭了，则提示用户开启
            rl_switch_push.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event-bus handler for the "SwitchPush" tag; its argument is ignored. It shows or hides the
     * hint to match the current notification setting, and the visibility checks skip needless
     * visibility changes.
     */
    @Subscriber(tag = "SwitchPush")
    public void SwitchPush(String aa) {
        // Below KitKat this handler leaves the hint row unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                //　　如果 Push 通知的开关关闭了，则提示用户开启
                if (!rl_switch_push.isShown()) {
                    rl_switch_push.setVisibility(View.VISIBLE);
                }
            } else {
                //　　如果 Push 通知的开关开启了，则不提示
                if (rl_switch_push.getVisibility() != View.GONE) {
                    rl_switch_push.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initRefreshLayout() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // With this activity as delegate, a pull-down calls onBGARefreshLayoutBeginRefreshing,
        // which refetches.
        mRefreshLayout.setDelegate(this);
    }

    private void initRecyclerView() {
        adapter = new NoticeMesAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(recyclerViewListener);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        recyclerView.setAdapter(adapter);
        adapter.setLists(null, null);
        // A tapped row's DTO is passed whole under the "data" extra to the detail screen.
        adapter.setItemCheck(new MyClickListener<SelectUserNoticeModel.ResultDTO>() {
            @Override
            public void onClick(SelectUserNoticeModel.ResultDTO dto, int position) {
                Intent intent=new Intent(NoticeMesActivity.this,NoticeMesDetailsActivity.class);
                intent.putExtra("data",dto);
                startActivity(intent);
            }
        });
    }



    /**
     * The footer is inflated and added once: both callers check footView == null first, so the
     * adapter never gets a second footer.
     */
    private void getFootView() {
        footView = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footView.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多消息了");
        tv_empty.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(layoutParams);
        adapter.addfooter(footView);
    }


    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.text_color_red));
    }


    /**
     * Ids that match no case in the switch are ignored.
     */
    @Event(value = {2131362057, 2131367715, 2131367342, 2131366279, 2131365403, 2131367030}
    )
    private void sytemsMesOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_left://返回键
                this.onBackPressed();
                break;
            case R.id.tv_switch://设置
                Intent localIntent = new Intent();
                // Opens this app's system details page, where notifications can be turned on.
                // onResume rechecks the switch when the user comes back.
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
                startActivity(localIntent);
                // An analytics event is logged after the settings screen is started.
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_27");
                break;
            case R.id.rl_top:
                recyclerView.smoothScrollToPosition(0);
                break;

        }
    }

    private void getSelectUserNoticeMsg() {
        String uri = "revision/SelectUserNoticeMsg";
        String[] ss = new String[]{"UserId", "ShowType", "TimeStamp"};
        List<String> list = new ArrayList<>();
        // Values pair with the keys in ss by index, so this list must keep the same order: UserId,
        // ShowType "0", then TimeStamp.
        list.add(Util.getUserId() + "");
        list.add("0");
        // The current time is formatted as a date string and then converted to seconds.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, ss, list);
    }

    public void GetHttp(String uri, String[] param, List<String> value) {
        // The request runs on the io scheduler. Callbacks come back on the main thread because
        // they touch views, and the subscription is disposed when the activity is destroyed.
        Observable.getInstance().GetHttp(uri, param, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        // Both onNext and onError end the refresh and dismiss loading, so the
                        // spinner stops on success and on failure. An empty body skips parsing and
                        // keeps the rows already shown.
                        mRefreshLayout.endRefreshing();
                        Util.dismissLoading();
                        if (!json.isEmpty())
                            processResults(json, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void processResults(String json, String uri) {
        try {
            // The uri decides how the body is parsed. Only the notice endpoint is handled here.
            if (uri.contains("SelectUserNoticeMsg")) {
                SelectUserNoticeModel selectUserModel = GsonTools.changeGsonToBean(json, SelectUserNoticeModel.class);
                // The whole result replaces the rows every time; only one page is ever requested.
                // A parse failure lands in the catch, which shows a short toast and logs the error
                // while the old rows stay.
                adapter.setLists(selectUserModel.getResult(), null);
                // The footer is added after the first parsed response, whatever the number of
                // results.
                if (footView == null)
                    getFootView();
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常：" + e.getMessage());

        }
    }

    /**
     * A title carrying the "^1^" marker holds an order code after the first marker, for example
     * "Order^1^ABC" yields "ABC". That code opens MyShopDeatilsActivity as "OrderCode" after an
     * analytics event is logged.
     */
    private MyClickListener<SytemsMsBean.MailListBean> itemListener = new MyClickListener<SytemsMsBean.MailListBean>() {
        @Override
        public void onClick(SytemsMsBean.MailListBean number, int position) {
            if (number.getTitle().contains("^1^")) {
                String code = number.getTitle().split("\\^1\\^")[1];
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_290");
                startActivity(new Intent(NoticeMesActivity.this, MyShopDeatilsActivity.class).putExtra("OrderCode", code));
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getSelectUserNoticeMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * For messages with what 1001, the footer shows when RecordCount is 0 or every page is loaded.
     * For example, with PageIndex 1 and PageSize 20, a RecordCount of 15 gives 20 >= 15, so the
     * footer shows; a RecordCount of 45 hides it. Either way, refreshing ends.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                    if (footView == null) {
                        getFootView();
                    }
                    footView.setVisibility(View.VISIBLE);
                }else {
                    if (footView != null) {
                        footView.setVisibility(View.GONE);
                    }
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more request, so only pull-down refresh fetches data.
        return false;
    }
}
