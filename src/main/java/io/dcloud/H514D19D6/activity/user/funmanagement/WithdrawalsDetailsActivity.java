/*
 * Shows a paged list of withdrawal records requested from the server for a window from twelve
 * months back to today, with pull-to-refresh and load-more through BGARefreshLayout. Every request
 * goes through UserWithdrawList, whose callback parses the JSON in onFinished, replaces the list
 * on page 1 or appends later pages, re-marks month headers with setMonth, and posts message 4 so
 * mHandler toggles the "no more" footer and ends refreshing. PageIndex, Status and RecordCount are
 * shared by the click handlers, the EventBus filter subscriber and the request callbacks. A string
 * event tagged "Wirhdrawals_SearchHistory" sets the status filter and reloads from page 1.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.WithdrawalsDetailsAdapter;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.WithdrawalsDetailsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 *  提现明细
 */
@ContentView(R.layout.activity_fund_detail)
public class WithdrawalsDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    BGANormalRefreshViewHolder refreshViewHolder;
    WithdrawalsDetailsAdapter adapter;

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.ll_right)
    RelativeLayout rl_right;
    @ViewInject(R.id.tv_right)
    TextView right;
    /**
     * Not injected; assigned in processLogic from the inflated footer view, and read by mHandler
     * when message 4 arrives.
     */
    TextView tv_empty;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * One-based page number sent with each request; load-more raises it before requesting, and the
     * callback lowers it again when a later page fails or returns an error.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Backing list handed to the adapter; a page-1 response replaces this reference with the
     * parsed list, so setLists must be called again each time.
     */
    private List<WithdrawalsDetailsBean.UserWithdrawListBean> list = new ArrayList<>();
    /**
     * Total record count from the last successful response; zero disables load-more and shows the
     * footer.
     */
    private int RecordCount = 0;
    /**
     * Month offset given to TimeUtil.getBeforeDate to build the start date, so every request in
     * this screen uses the same window.
     */
    private int beforeMonth = -12;
    /**
     * Status filter sent to the server; 0 is used for the unfiltered list and after closing the
     * search bar.
     */
    private int Status=0;
    /**
     * Filter labels whose index screen turns into a Status value; loaded in initView, so screen
     * depends on initView having run.
     */
    private String[] arrays;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cancelable loading dialog shown here is dismissed by the first request's onError or
        // onFinished.
        Util.showCancleDialog(getSupportFragmentManager(), true);
        // Registration lets screen receive filter events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        title.setText(R.string.withdrawals_detail_title);
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");

        adapter = new WithdrawalsDetailsAdapter();
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        // The adapter starts with the empty list so the screen renders before the first response.
        adapter.setLists(list, null);

        arrays = getResources().getStringArray(R.array.withdrawals_details_screen);

    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        adapter.setOnClick(adapterListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The footer holds tv_empty, the "no more" label whose visibility mHandler switches.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(view);
        // Initial load: page 1, all statuses, empty keyword.
        UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime())
                ,TimeUtil.getSNowDate()
                ,Status
                ,"");
    }

    @Event({R.id.ll_left, R.id.tv_right, R.id.et_search,R.id.tv_close_search})
    private void FundDetailsOnlick(View v) {
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_right || v.getId() == R.id.et_search) {
            //筛选
            startActivity(new Intent(this, SearchActivity.class)
                    .putExtra("searchType","Wirhdrawals_SearchHistory"));
        }else if (v.getId()==R.id.tv_close_search){
            // Closing the search bar drops the filter: page 1, Status 0, and a fresh request.
            PageIndex=1;
            et_search.setText("");
            rl_search.setVisibility(View.GONE);
            Status=0;
            UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime())
                    ,TimeUtil.getSNowDate()
                    ,Status
                    ,"");
        }
    }

    /**
     * 筛选
     */
    @Subscriber(tag = "Wirhdrawals_SearchHistory")
    private void screen(String str){
        // The first label contained in str wins and the loop breaks. Index 0 maps to Status 0,
        // index 1 to 10, index 2 to 11. If nothing matches, the search bar still shows but no
        // request is sent and Status keeps its old value.
        et_search.setText(str);
        rl_search.setVisibility(View.VISIBLE);
        for (int i = 0; i < arrays.length; i++) {
            if (str.contains(arrays[i])){
                PageIndex=1;
                // 第一项为全部(0)，其余按下标加9得到状态值
                Status = i==0?i:i+9;
                UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime())
                        ,TimeUtil.getSNowDate()
                        ,Status
                        ,"");
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only activity started for a result here is BillDetailActivity with request code 1;
        // any RESULT_OK closes this screen as well, without checking requestCode.
        if (resultCode==RESULT_OK) {
            finish();
        }
    }

    /**
     * 提现明细列表
     * @param beginDate 开始日期
     * @param endDate 结束日期
     * @param Status 提现状态
     * @param Keyword 关键字
     */
    private void UserWithdrawList(String beginDate,String endDate,int Status,String Keyword){
        // Each request gets its own result and hasError. onSuccess only stores the body; all
        // parsing waits until onFinished, which runs after success or failure.
        Http.UserWithdrawList(beginDate,endDate,Status,Keyword,PageIndex, PageSize, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Set so that onFinished skips parsing after a network failure.
                hasError = true;
                if (PageIndex > 1) {
                    --PageIndex;
                }
                Util.dismissCancleLoading();
                // Message 4 still ends the refresh animation and updates the footer after a
                // failure.
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissCancleLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A non-null "Result" key marks an error reply. The requested page is
                        // rolled back, the two session codes route to login, and the server's
                        // "Err" text is shown.
                        if (!object.isNull("Result")){
                            if (PageIndex > 1) {
                                --PageIndex;
                            }
                            // 登录失效时跳转登录
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT
                                    || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(WithdrawalsDetailsActivity.this, object.getInt("Result"));
                            }
                            ToastUtils.showShort(object.getString("Err"));
                            return;
                        }
                        // When RecordCount is 0 the list is emptied and the footer shown, even on
                        // a later page.
                        RecordCount = object.getInt("RecordCount");
                        if (RecordCount == 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(4);
                            return;
                        }

                        WithdrawalsDetailsBean withdrawalsDetailsBean = GsonTools.changeGsonToBean(result, WithdrawalsDetailsBean.class);
                        List<WithdrawalsDetailsBean.UserWithdrawListBean> list0 = withdrawalsDetailsBean.getUserWithdrawList();
                        // The size before appending gives the insert range. For example, 20
                        // existing plus 20 new items notify an insertion at 20 of 20 items.
                        int LastSize = list.size();
                        if (PageIndex == 1) {
                            // This clears the old list the adapter holds, before the reference is
                            // switched to the freshly parsed one.
                            list.clear();
                            list = withdrawalsDetailsBean.getUserWithdrawList();
                            setMonth(list);
                            adapter.setLists(list, null);
                        } else {
                            list.addAll(list0);
                            // The whole list is re-marked because the boundary between the old
                            // last item and the first new one may start a new month.
                            setMonth(list);
                            int CurrSize =list.size();
                            adapter.notifyItemRangeInserted(LastSize,CurrSize-LastSize);
                            mRefreshLayout.endLoadingMore();
                        }
                        mHandler.sendEmptyMessage(4);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Marks item 0 as "本月" and, for each adjacent pair whose dates TimeUtil.equalsDate treats
     * as different, marks the second item with its month. An empty list is left unmarked.
     */
    private void setMonth(List<WithdrawalsDetailsBean.UserWithdrawListBean> list){
        Date d1 = null;
        Date d2 = null;
        try {
            if (list.size() > 0){
                list.get(0).setShowMonth(true);//本月
                list.get(0).setMonth("本月");
            }
            for (int i = 0; i < list.size()-1; i++) {
                WithdrawalsDetailsBean.UserWithdrawListBean bean1 = list.get(i);
                WithdrawalsDetailsBean.UserWithdrawListBean bean2 = list.get(i+1);
                // 相邻两条不在同一月份时，在后一条上显示月份
                String ss1 = "yyyy-MM-dd HH:mm:ss";
                // ApplyDate must match this pattern. A ParseException ends marking for the
                // remaining pairs; marks already set stay.
                SimpleDateFormat ft = new SimpleDateFormat(ss1);
                d1 = ft.parse(bean1.getApplyDate());
                d2 = ft.parse(bean2.getApplyDate());

                if (!TimeUtil.equalsDate(d1, d2)){
                    bean2.setShowMonth(true);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d2);
                    // Calendar.MONTH is zero-based. A March date gives 2, plus 1, then
                    // concatenation yields "3月", because the int addition is evaluated before the
                    // string join.
                    bean2.setMonth(cal.get(Calendar.MONTH)+1 +"月");
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens BillDetailActivity with the tapped item under "Withdrawals" and request code 1;
     * onActivityResult handles the return.
     */
    private MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> adapterListener = new MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean>() {
        @Override
        public void onClick(WithdrawalsDetailsBean.UserWithdrawListBean item, int i) {
            startActivityForResult(new Intent(WithdrawalsDetailsActivity.this, BillDetailActivity.class)
                    .putExtra("Withdrawals",item),1);

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the current Status. Message 4 is also sent after one
        // second, so refreshing ends even if the reply is still pending.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex=1;
                UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime())
                        ,TimeUtil.getSNowDate()
                        ,Status
                        ,"");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(4);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages exist only while PageIndex*PageSize < RecordCount. For RecordCount 45 and
        // PageSize 20: page 1 gives 20 and page 2 gives 40, so both load more; page 3 gives 60 and
        // stops.
        if (RecordCount != 0 && PageIndex*PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            //加载更多
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ++PageIndex;
                    UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime())
                            ,TimeUtil.getSNowDate()
                            ,Status
                            ,"");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            mRefreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 1000);
            // True keeps the layout in its loading-more state until endLoadingMore is called.
            return true;
        }
        mRefreshLayout.endLoadingMore();
        return false;
    }


    /**
     * Created during activity construction, so its messages run on that thread's looper, where the
     * views are touched.
     */
    private Handler mHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Same condition as load-more: the footer is hidden while more pages remain
                    // and shown once all records are loaded.
                    if (RecordCount != 0 && PageIndex*PageSize < RecordCount) {
                        tv_empty.setVisibility(View.GONE);
                    }else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.endRefreshing();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending messages for mHandler only, so none reach a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }



}
