/*
 * Shows a paged list of automatically dispatched orders under three filter tabs, fetching each
 * page from revision/SelectAutomaticLevelOrder and handing it to YLOrderListAdapter together with
 * a State holding marked row positions. Tab clicks and pull-to-refresh reset PageIndex and
 * secondPass, load-more advances them, and all of them then call getdata, whose reply handler in
 * newGetHttp replaces or appends orderList. On the first tab the list is built in two passes: the
 * server's type 1 query first, then the type 2 query appended, with rows from the second query
 * recorded in BeoverdueS. Tapping a row requires a logged-in user, fetches that order's detail and
 * opens OrderDetails, flagging rows whose position is marked.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.adapter.YLOrderListAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 自动派单订单列表界面
 */
@ContentView(R.layout.ac_effect_yl)
public class YLOrderEffectActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.layout_text1)
    TextView layout_text1;
    @ViewInject(R.id.layout_text2)
    TextView layout_text2;
    @ViewInject(R.id.layout_text3)
    TextView layout_text3;
    @ViewInject(R.id.tv_add)
    TextView tv_add;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_top)
    TextView tv_top;

    private BGANormalRefreshViewHolder refreshViewHolder;
    private TextView tv_empty;

    /**
     * Selected tab, 0, 1 or 2, set by mainOnlick; it decides both the ScreenType value sent to the
     * server and how each reply is merged into orderList.
     */
    private int ScreenType = 0;
    /**
     * Taken from the launching Intent and sent with every list request; if the extra is absent it
     * is null, and Ids + "" then sends the text "null".
     */
    private String Ids = "";
    /**
     * Shared with the adapter on each setLists and read by toOrderDeatilsAc to decide whether the
     * Already extra is added.
     */
    private State state = new State<>();
    /**
     * Positions in orderList of rows that came from the server's type 2 query; cleared on every
     * tab switch and refresh, filled by addBeoverdues.
     */
    private List<Integer> BeoverdueS = new ArrayList<Integer>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        Ids = getIntent().getStringExtra("Ids");
        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });

        // The true argument enables the holder's load-more view, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder.setRefreshTopTex("找代练,就上快帮手");

        // The adapter and footer must exist before getdata, because the reply handler calls
        // adapter.setLists and load-more uses tv_empty.
        initHomeParameters();
        getdata();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private YLOrderListAdapter adapter;

    private void initHomeParameters() {
        adapter = new YLOrderListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setPayClick(clickListener);
        initFootView();
    }

    /**
     * A user id of 0 means no one is logged in, so the login screen opens instead; otherwise the
     * detail is requested with perid 2 and the row position, which later decides the Already flag.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean v, int position) {
            if (Util.getUserId() == 0) {
                startActivity(new Intent(YLOrderEffectActivity.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ActionAc));
                return;
            }

            getLevelOrderDetail(v.getSerialNo(), 2, position);

        }
    };

    /**
     * Adds a footer holding tv_empty, with a 48dp bottom margin, as the last adapter item;
     * tv_empty is shown later with the no-more-orders text.
     */
    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(0, 0, 0, Util.dip2px(YLOrderEffectActivity.this, 48));
        view.setLayoutParams(mParams);
        adapter.addfooter(view);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void getdata() {
        getGameList();
    }

    /**
     * Row position of the last tapped order, saved by getLevelOrderDetail and checked against the
     * marks when the detail screen opens.
     */
    private int index = 0;

    /**
     * Each tab resets to page 1 of the first pass, clears marks and starts a new orderList before
     * reloading, so rows from the previous tab are never appended to; the chosen tab turns blue
     * and the others grey.
     */
    @Event(value = {R.id.layout_text1, R.id.layout_text2, R.id.layout_text3})
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.layout_text1:
                ScreenType = 0;
                PageIndex = 1;
                secondPass = false;
                BeoverdueS.clear();
                orderList = new ArrayList<>();
                layout_text1.setTextColor(getResources().getColor(R.color.color_5190FF));
                layout_text2.setTextColor(getResources().getColor(R.color.color_666));
                layout_text3.setTextColor(getResources().getColor(R.color.color_666));
                tv_empty.setVisibility(View.GONE);
                getdata();
                break;
            case R.id.layout_text2:
                ScreenType = 1;
                PageIndex = 1;
                secondPass = false;
                BeoverdueS.clear();
                orderList = new ArrayList<>();
                layout_text1.setTextColor(getResources().getColor(R.color.color_666));
                layout_text2.setTextColor(getResources().getColor(R.color.color_5190FF));
                layout_text3.setTextColor(getResources().getColor(R.color.color_666));
                tv_empty.setVisibility(View.GONE);
                getdata();
                break;
            case R.id.layout_text3:
                ScreenType = 2;
                PageIndex = 1;
                secondPass = false;
                BeoverdueS.clear();
                layout_text1.setTextColor(getResources().getColor(R.color.color_666));
                layout_text2.setTextColor(getResources().getColor(R.color.color_666));
                layout_text3.setTextColor(getResources().getColor(R.color.color_5190FF));
                tv_empty.setVisibility(View.GONE);
                orderList = new ArrayList<>();
                getdata();
                break;

        }
    }


    /**
     * Shows the loading dialog and fetches one order's detail; the xUtils callback only stores the
     * reply in onSuccess and does all handling in onFinished, which runs after success and after
     * error.
     */
    private void getLevelOrderDetail(String serialNo, int perid, int index) {
        this.index = index;
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(serialNo, perid, new Callback.CommonCallback<String>() {
            // Reply body held between onSuccess and onFinished; stays null if the request fails or
            // returns nothing.
            public String result;
            public boolean hasError = false;


            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;

                    LogUtil.e(TAG + "\t" + this.result);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Marks the request as failed so onFinished skips parsing.
                hasError = true;
                Util.dismissLoading();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }


            @Override
            public void onFinished() {
                // Ends any pull refresh and hides the dialog whatever the outcome.
                mRefreshLayout.endRefreshing();
                Util.dismissLoading();
                if (!hasError && result != null) {

                    try {
                        JSONObject object = new JSONObject(result);
                        // A non-null Result field marks an error reply: logout or expired-login
                        // codes send the user to login, the changed-state codes (including -106)
                        // and the deleted code show a toast, and any other code is dropped
                        // silently; only a reply without Result is treated as the detail.
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(YLOrderEffectActivity.this, object.getInt("Result"));
                            } else if (object.getInt("Result") == CommonCode.LOGIN_DATA_Fail || object.getInt("Result") == -106) {
                                ToastUtils.showShort("订单状态已改变！");
                            } else if (object.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                                ToastUtils.showShort("订单已删除！");
                            }
                            return;
                        }

                        toOrderDeatilsAc(result);


                    } catch (Exception e) {
                        // Malformed JSON or a failed bean conversion only logs the stack trace, so
                        // no detail screen opens.
                        e.printStackTrace();
                    }
                }

            }
        });

    }


    /**
     * Converts the detail JSON to OrderDeatilsBean and opens OrderDetails with fixed type, sort
     * and source extras; youxuan is true only when IsGoodOrder equals 1.
     */
    private void toOrderDeatilsAc(String result) {

        OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
        Intent goto_ = new Intent(YLOrderEffectActivity.this, OrderDetails.class);
        goto_.putExtra("bean", bean);
        goto_.putExtra("type", "dai");
        goto_.putExtra("Sort_Str", "");
        goto_.putExtra("SourceType", "1");
        goto_.putExtra("youxuan", bean.getIsGoodOrder() == 1 ? true : false);
        // Already is added only when the tapped row's position was marked as coming from the type
        // 2 query; otherwise the extra is absent.
        if (state.getBeoverdueS().contains(index)) {
            goto_.putExtra("Already", true);
        }

        startActivity(goto_);
    }

    /**
     * Total matching records from the last list reply; drives the tip banner, the automatic second
     * pass and whether load-more fetches another page.
     */
    private int RecordCount = 0;

    /**
     * Builds the request as two parallel lists, so VALUE must be filled in exactly the order of
     * KEY.
     */
    private void getGameList() {
        Util.showDialog(getSupportFragmentManager());
        String[] KEY = {
                "UserId",
                "ScreenType",
                "Ids",
                "PageSize",
                "PageIndex",
                "TimeStamp"};
        List<String> VALUE = new ArrayList<>();
        VALUE.add(Util.getUserId() + "");
        // Tab 0 has no server type of its own: it sends 1 in the first pass and 2 in the second,
        // while tabs 1 and 2 send their own number.
        if (ScreenType == 0) {
            if (secondPass) {
                VALUE.add("2");
            } else {
                VALUE.add("1");
            }
        } else {
            VALUE.add(ScreenType + "");
        }
        VALUE.add(Ids + "");
        VALUE.add(PageSize + "");
        VALUE.add(PageIndex + "");
        VALUE.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        newGetHttp(1, "revision/SelectAutomaticLevelOrder", KEY, VALUE);
    }

    public void newGetHttp(final int what, String str, String[] KEY, List<String> VALUE) {
        // Runs the GET on the io scheduler, delivers on the main thread and is disposed when the
        // activity is destroyed, so no view is touched after that.
        Observable.getInstance().GetHttp(str, KEY, VALUE).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                // Every reply first ends both refresh and load-more and hides the dialog, even
                // when it is not a success.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                Util.dismissLoading();
                JSONObject object;
                if (json != null && !TextUtils.isEmpty(json)) {
                    try {
                        object = new JSONObject(json);
                        // Only ReturnCode 1 updates the list; any other code leaves the rows on
                        // screen unchanged.
                        if (object.getInt("ReturnCode") == 1) {
                            OrderListBean list = GsonTools.changeGsonToBean(object.getString("Result"), OrderListBean.class);
                            RecordCount = list.getRecordCount();

                            if (ScreenType == 0) {
                                // Second pass: type 2 rows are appended after the existing rows
                                // and marked from the old size on; for example 8 type 1 rows plus
                                // 4 type 2 rows mark positions 8 to 11.
                                if (secondPass) {
                                    int size = orderList.size();
                                    orderList.addAll(list.getLevelOrderList());
                                    addBeoverdues(size, orderList);
                                    state.setBeoverdueS(BeoverdueS);
                                } else {
                                    // First page of the first pass replaces the list and sets the
                                    // tip banner: 0 records shows the no-orders notice, 1 to 5 the
                                    // high-requirements notice, and 6 or more hides it.
                                    if (PageIndex == 1) {
                                        orderList = list.getLevelOrderList();

                                        if (RecordCount == 0) {
                                            tv_top.setVisibility(View.VISIBLE);
                                            tv_top.setText("当前暂无符合条件订单，请尽快开启排队抢单，先抢先得！");
                                        } else if (RecordCount > 0 && RecordCount < 6) {
                                            tv_top.setVisibility(View.VISIBLE);
                                            tv_top.setText("当前接单要求条件较高，建议您尽快开启排队抢单，先抢先得！");
                                        } else {
                                            tv_top.setVisibility(View.GONE);
                                        }

                                        // Fewer than 15 type 1 records (say 8) starts the type 2
                                        // query at once: secondPass is set and page 1 is requested
                                        // again, returning before setLists so the adapter is
                                        // updated once, by the second reply.
                                        if (RecordCount < 15) {
                                            secondPass = true;
                                            getGameList();
                                            return;
                                        }

                                    } else {
                                        orderList.addAll(list.getLevelOrderList());
                                    }
                                }

                            } else if (ScreenType == 1) {
                                // Tab 1 replaces the list on page 1 and appends on later pages,
                                // with no marks.
                                if (PageIndex == 1) {
                                    orderList = list.getLevelOrderList();
                                } else {
                                    orderList.addAll(list.getLevelOrderList());
                                }
                            } else if (ScreenType == 2) {
                                // Tab 2 holds only type 2 rows, so after each page every position
                                // in the list is added to the marks.
                                if (PageIndex == 1) {
                                    orderList = list.getLevelOrderList();
                                    addBeoverdues(0, orderList);
                                    state.setBeoverdueS(BeoverdueS);
                                    adapter.setLists(orderList, state);
                                } else {
                                    orderList.addAll(list.getLevelOrderList());
                                    addBeoverdues(0, orderList);
                                    state.setBeoverdueS(BeoverdueS);
                                }
                            }
                            adapter.setLists(orderList, state);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only stops the indicators; the rows already shown stay.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Appends to BeoverdueS every position from index to the end of the given list; the list
     * argument is used only for its size.
     */
    private void addBeoverdues(int index, List<OrderListBean.LevelOrderListBean> BeoverdueS2) {
        for (int i = index; i < BeoverdueS2.size(); i++) {
            BeoverdueS.add(i);
        }
    }

    /**
     * False while tab 0 shows the type 1 query, true once it has moved on to appending the type 2
     * query.
     */
    private boolean secondPass = false;
    private List<OrderListBean.LevelOrderListBean> orderList = new ArrayList<>();
    /**
     * Rows per page; compared with RecordCount to decide whether another page exists.
     */
    private int PageSize = 50;
    private int PageIndex = 1;


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads page 1 of the first pass; orderList is not cleared here but is replaced by the
        // page-1 branch of the reply.
        PageIndex = 1;
        secondPass = false;
        BeoverdueS.clear();
        getdata();
    }

    /**
     * 还有下一页时加载下一页并返回true;否则在第一类筛选下切换到第二轮查询,或显示没有更多订单,返回false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Hides the no-more text so it appears only after this call decides nothing is left.
        tv_empty.setVisibility(View.GONE);
        // Another page exists while the rows already requested are fewer than RecordCount: with
        // 120 records and 50 per page, PageIndex 1 (50) and 2 (100) load further pages, and at 3
        // (150) it stops.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            // The page is advanced 200 ms later, and the dialog and load-more view are closed a
            // further second after the request is sent, not when its reply arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getdata();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 结束上拉加载更多(重置状态)
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        }
        // Past the last type 1 page on tab 0, load-more starts the type 2 query at page 1 instead
        // of showing the end; from then on RecordCount counts type 2 records.
        if (ScreenType == 0 && !secondPass) {
            secondPass = true;
            PageIndex = 1;
            getdata();

        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
        }
        // No delayed page load was scheduled on this path, so the load-more view is ended at once.
        refreshLayout.endLoadingMore();
        return false;
    }
}
