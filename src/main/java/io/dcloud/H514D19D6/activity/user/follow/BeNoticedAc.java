/*
 * Shows a paged list of the users who follow the current user, with pull-to-refresh and load-more.
 * initView sets up the adapter, the refresh layout and a footer, and processLogic fires the first
 * GetList. GetList sends the request through GetHttp, and each response goes to disposeDatas,
 * which updates RecordCount and the list and then calls setEmpty to set the footer and stop
 * refreshing. PageIndex, PageSize, RecordCount and list are shared by these steps. The follow
 * button on a row calls Focus, and tapping a row opens one of two screens.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.follow.adapter.BeNoticedAdapter;
import io.dcloud.H514D19D6.activity.user.follow.entity.BeNoticeBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Serves as its own refresh delegate, so pulling down reloads from page 1 and pulling up asks for
 * the next page.
 */
@ContentView(R.layout.actiivty_benotice)
public class BeNoticedAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Lives in the footer built by initFootView rather than in the injected layout, so it stays
     * null until initView has run.
     */
    private TextView tv_empty;

    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * PageIndex starts at 1, and RecordCount is the server's total. For example, with a total of
     * 45, pages 1 and 2 hold 40 rows, and page 3 reaches 3*20=60, which is at least 45, so nothing
     * more loads.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int RecordCount = 0;
    /**
     * Replaced by the server's own list on page 1, then grown in place by later pages.
     */
    private List<BeNoticeBean.ResultBean> list = new ArrayList<>();
    private BeNoticedAdapter adapter;
    /**
     * Never reassigned, so the adapter gets 0 and GetHttp always sends list responses to
     * disposeDatas.
     */
    private int EnterType = 0;


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("被关注");
        adapter = new BeNoticedAdapter(this,EnterType);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上星游帮");
        // The built-in load-more view is hidden; during paging a dialog from Util.showDialog shows
        // progress instead.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        recyclerView.setAdapter(adapter);
        adapter.setOnclick(adaoterListener);
        adapter.setItemOnclick(adapterItemclick);
        initFootView();
    }

    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 48dp bottom margin keeps the end-of-list text clear of the screen's bottom edge.
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(params);
        recyclerView.addFooterView(view);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        GetList();
    }


    private void setEmpty() {
        // Uses the same end-of-data test as load-more. With no records at all, it also clears any
        // rows already shown, so a failed or empty reply leaves a blank list.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多数据了");
        } else {
            tv_empty.setVisibility(View.GONE);
        }

        // Runs after every parsed reply, including error codes; network failures end the refresh
        // in onError instead.
        mRefreshLayout.endRefreshing();
    }


    @Event(R.id.tv_close)
    private void myOnlick(View v) {
        onBackPressed();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes disposeDatas replace the list instead of appending to it.
        PageIndex = 1;
        GetList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            refreshLayout.endLoadingMore();
            // Returning false tells the layout that no load-more is in progress.
            return false;
        } else {
            Util.showDialog(getSupportFragmentManager());
            // After 200ms the page number goes up and the request is sent. A second timer ends the
            // loading state 1000ms later, whether or not the reply has arrived by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
        }
        return true;
    }

    private void GetList() {
        // Keys and values are matched by position, so both must keep the same order.
        String[] keys = {"UserID", "PageIndex", "PageSize", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(PageIndex + "");
        values.add(PageSize + "");
        // The current time in seconds is sent as the TimeStamp value.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(EnterType, "revision/BeFocusList", keys, values);

    }

    private void disposeDatas(String json) {
        BeNoticeBean bean = GsonTools.changeGsonToBean(json, BeNoticeBean.class);
        // The message field holds the total record count, and it is parsed once the return code
        // is checked.

        if (bean.getReturnCode() == 1) {
            RecordCount= Integer.parseInt(bean.getMessage());
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                if (PageIndex == 1) {
                    // The adapter is given this same list object, so the addAll on later pages
                    // only needs a notify.
                    list = bean.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty result counts as zero records, so setEmpty clears the list and shows
                // the end text.
                RecordCount = 0;
            }

        } else {
            RecordCount = 0;
        }
        setEmpty();

    }

    //数据的请求
    public void GetHttp(final int type, String url, String[] keys, List<String> values) {
        // Bound to the DESTROY event, so the subscription is dropped when the activity is
        // destroyed. Parsing runs on the main thread, while the request runs on the io scheduler.
        Observable.getInstance().GetHttp(url, keys, values).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        // The loading dialog is dismissed only when the reply has content; an
                        // empty reply leaves it to the load-more timer or to onError.
                        if (response != null && !TextUtils.isEmpty(response)) {
                            Util.dismissLoading();
                            // A type below 2 is a list reply. Any other type is treated as an
                            // action result: on success it reloads from page 1, and in either case
                            // it shows the server message.
                            if (type < 2) {
                                disposeDatas(response);
                            } else {
                                BasicsBean bean = GsonTools.changeGsonToBean(response, BasicsBean.class);
                                if (bean.getReturnCode() == 1) {
                                    PageIndex = 1;
                                    GetList();
                                }
                                ToastUtils.showShort(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ends the pull-down refresh; the load-more state is ended by its own
                        // timer.
                        Util.dismissLoading();
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * 关注
     */
    private void Focus(String userid, final int pos, final String channel, String regno) {
        String[] keys = {"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(userid);
        values.add(channel);
        values.add(regno);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        // Posts to a separate endpoint and handles the reply locally instead of going through
        // GetHttp.
        Observable.getInstance().GetHttp("revision/FocusNew", keys, values).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            BasicsBean bean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (bean.getReturnCode() == 1) {
                                // pos is the row index from the adapter. Only that row's attention
                                // flag is set to 1, without reloading the page.
                                list.get(pos).setAttention(1);
                                adapter.notifyDataSetChanged();

                            }
                            // The server message is shown whether or not the follow succeeded.
                            ToastUtils.showShort(
                                    bean.getMessage());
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

    private MyClickListener<BeNoticeBean.ResultBean> adaoterListener = new MyClickListener<BeNoticeBean.ResultBean>() {
        @Override
        public void onClick(BeNoticeBean.ResultBean o, int position) {
                // The follow request from this screen always sends channel "3" and serial "0".
                Focus(o.getUserID() + "", position, "3","0");
        }
    };
    /**
     * 列表项点击: -2 打开训练记录, 其他打开验收码列表
     */
    private MyClickListener<BeNoticeBean.ResultBean> adapterItemclick = new MyClickListener<BeNoticeBean.ResultBean>() {
        @Override
        public void onClick(BeNoticeBean.ResultBean o, int position) {
            if(position==-2){
                // The training screen gets the user id under "FocusUserID". The code-list screen
                // gets type 1 and "userid".
                startActivity(new Intent(BeNoticedAc.this, TrainingRecordActivity.class).putExtra("FocusUserID", o.getUserID()));
            }else{
                startActivity(new Intent(BeNoticedAc.this, AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", o.getUserID()));
            }
        }
    };

}
