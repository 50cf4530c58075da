/*
 * Lists team or self-purchase rebate income orders fetched page by page from the server, with tabs
 * that switch the Type filter and pull gestures that reload or append. Level comes from the
 * launching intent and, with Type, PageIndex and PageSize, goes into every Http.getOrderList call
 * made by getData. Tab selection, pull-down refresh and pull-up loading all change PageIndex or
 * Type first and then call getData. The callback replaces the list on page 1 and appends on later
 * pages, storing the server's total in RecordCount. MyHandler's 1001 message uses that total to
 * set the end-of-list footer and end the refresh animation.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.adapter.TeamIncomeListAdapter;
import io.dcloud.H514D19D6.activity.share.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.TabEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 团队/自购比返收益
 */
@ContentView(R.layout.activity_team_incomelist)
public class TeamIncomeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.commontablayout)
    CommonTabLayout commonTabLayout;
    /**
     * Tab titles from the teamincomelist_tab_list array; tab position + 1 becomes Type.
     */
    private String[] incomelist_tab_list;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Type is the server-side filter (tab index + 1) and RecordCount the total reported by the
     * last successful response, used to decide whether another page exists.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int Level = 1;
    private int Type = 1;
    private int RecordCount = 0;

    private TeamIncomeListAdapter adapter;
    /**
     * Backing rows for the adapter; a first-page response replaces this reference with the parsed
     * list, so the adapter is re-pointed with setLists each time.
     */
    List<OrderListBean> data = new ArrayList<>();

    private TextView tv_empty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is missing; processLogic shows the team title only for
        // Level 2.
        Level = getIntent().getIntExtra("Level", 1);
        adapter = new TeamIncomeListAdapter();
        //上拉加载下拉刷新
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        adapter.addfooter(view);
        // The loading dialog opened here is closed by Util.dismissLoading in getData's onError or
        // onFinished.
        Util.showDialog(getSupportFragmentManager());

        // The first fetch is queued through x.task() instead of being called inline from initView.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        commonTabLayout.setOnTabSelectListener(tabSgSelectListener);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        tv_title.setText(getString(Level == 2 ? R.string.team_incomelist_title : R.string.myorder_incomelist_title));

        incomelist_tab_list = getResources().getStringArray(R.array.teamincomelist_tab_list);
        for (String s : incomelist_tab_list) {
            mTabEntities.add(new TabEntity(s, 0, 0));
        }
        commonTabLayout.setTabData(mTabEntities);

        // Binds the current list, which is empty unless a response has already arrived.
        adapter.setLists(data, null);
    }

    private void setdata() {
        OrderListBean bean = new OrderListBean();
        bean.setSerialNo("10015274476513754501");
        bean.setTitle("单双白银5到黄金4");
        bean.setPrice("10");
        bean.setGame("撸啊撸");
        bean.setStatus("撤销中");
        bean.setCancelStatus("协商已处理");
        bean.setChangeBal("");
        for (int i = 0; i < 10; i++) {
            data.add(bean);
        }
    }

    @Event({R.id.ll_left})
    private void teamIncomeClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;

        }
    }

    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {

        @Override
        public void onTabSelect(int position) {
            // Switching tabs always restarts at page 1, so the response replaces the whole list
            // instead of appending.
            Type = position + 1;
            PageIndex = 1;
            Util.showDialog(getSupportFragmentManager());
            getData();

        }

        @Override
        public void onTabReselect(int position) {


        }

    };

    /**
     * 下拉刷新事件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Resetting to page 1 makes getData's success replace the list; 1001 is sent both
                // by the one-second delayed post and by getData's first-page branch.
                PageIndex = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);

                getData();

            }
        });
    }

    /**
     * 上拉加载事件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With RecordCount 45 and PageSize 20: PageIndex 1 gives 20 < 45 and PageIndex 2 gives 40
        // < 45, so both load; at PageIndex 3, 60 < 45 fails and the footer is shown with false
        // returned.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PageIndex is incremented only after the 200 ms delay, just before the
                    // request that uses it; onError steps it back.
                    PageIndex++;
                    getData();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Closes the dialog and the load-more state after a fixed second,
                            // regardless of whether the response has arrived.
                            Util.dismissLoading();
                            mRefreshLayout.endLoadingMore();
                        }
                    }, 1000);

                }
            }, 200);

            return true;
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    /**
     * 获取服务器上的约单数据
     */
    private void getData() {
        // Sends the current page, size, Level and Type; the callback stores the body in onSuccess
        // and does all parsing and UI work in onFinished, which xUtils calls after success or
        // error.
        Http.getOrderList(PageIndex, PageSize, Level, Type, new Callback.CommonCallback<String>() {
            // Per-request flags: hasError blocks parsing in onFinished, and result stays null when
            // the body was null.
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String resultv) {

                if (null != resultv) {
                    this.result = resultv;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
                // Rolling back a failed later page lets the next pull-up request that same page
                // again; page 1 is never lowered.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsondata = new JSONObject(result);
                        if (!jsondata.isNull("ReturnCode")) {
                            if (jsondata.getInt("ReturnCode") == 1) {

                                // A ReturnCode of 1 carries the total record count as a string in
                                // Message; a non-numeric value throws and is caught by the generic
                                // handler below.
                                RecordCount = Integer.parseInt(jsondata.getString("Message"));
                                if (RecordCount == 0) {
                                    data.clear();
                                    if (!tv_empty.isShown()) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    // An empty total clears the rows, shows the footer, ends
                                    // refreshing through 1001 and returns before Result is read.
                                    recyclerView.removeAllViews();
                                    adapter.notifyDataSetChanged();
                                    mHandler.sendEmptyMessage(1001);

                                    return;
                                }
                                if (tv_empty.isShown()) {
                                    tv_empty.setVisibility(View.GONE);
                                }

                                List<OrderListBean> list = GsonTools.fromJsonArray(jsondata.getJSONArray("Result").toString(), OrderListBean.class);
                                // Taken before any change so an appended page is inserted after
                                // the existing rows, e.g. 20 rows plus a 20-row page gives
                                // notifyItemRangeInserted(20, 20).
                                int positionStart = data.size();

                                // Only page 1 re-binds the adapter and ends the refresh through
                                // 1001; later pages finish the load-more state directly.
                                if (PageIndex == 1) {
                                    data = list;
                                    adapter.setLists(data, null);
                                    mHandler.sendEmptyMessage(1001);


                                } else {
                                    data.addAll(list);
                                    adapter.notifyItemRangeInserted(positionStart, list.size());
                                    mRefreshLayout.endLoadingMore();
                                }


                            } else {
                                ToastUtils.showShort(jsondata.getString("Message"));
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    private Handler mHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }).start();
                    break;

                case 1001:
                    // Same rule as load-more: the footer hides only while loaded rows (PageIndex *
                    // PageSize) are fewer than a non-zero RecordCount.
                    if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }

                    mRefreshLayout.endRefreshing();
                    break;

            }
        }
    }
}
