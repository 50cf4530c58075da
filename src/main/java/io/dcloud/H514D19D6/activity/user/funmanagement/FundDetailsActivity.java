/*
 * Shows the user's fund change records in a paged, pull-to-refresh list that can be filtered by a
 * change type picked on a search screen. Every load goes through MoneyChangeList, which requests
 * one page of PageSize records for the current PageIndex and ChangeType. On success, records in
 * that page that share a related serial number are merged into one row, month headers are marked
 * by setMonth, and the rows either replace the list (page 1) or are appended to it. PageIndex,
 * RecordCount and list are shared by the request callback, the refresh and load-more delegate, and
 * MyHandler, which on message 1001 stops the refresh animation and shows or hides the "no more"
 * footer.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FundDetailsAdapter;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FundBillDetailBean;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.MoneyChangeBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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

//资金明细
@ContentView(R.layout.activity_fund_detail)
public class FundDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.ll_right)
    RelativeLayout rl_right;//右边布局
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;//搜索条件布局
    @ViewInject(R.id.tv_right)
    TextView right;//右边文本-筛选
    @ViewInject(R.id.tv_title)
    TextView title;//标题
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.et_search)
    EditText et_search;//筛选出的条件

    private FundDetailsAdapter adapter;
    private View bottom;

    /**
     * One-based page number sent with each request; refresh and filter changes reset it to 1,
     * load-more increments it, and failed requests roll it back.
     */
    private int PageIndex = 1;//初始页码
    private int PageSize = 20;//初始显示数量
    private List<MoneyChangeBean.MoneyChangeListBean> list = new ArrayList<>();
    /**
     * Total record count reported by the server for the current filter; together with PageIndex
     * and PageSize it decides whether another page exists.
     */
    private int RecordCount = 0;
    private TextView tv_empty;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private int ChangeType = 0; //0-全部
    /**
     * Filter labels and their change-type ids, read from two resource arrays that are matched by
     * index, so both arrays must keep the same order and length.
     */
    private String[] arrays;
    private String[] arraysId;




    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading dialog opened here is closed by Util.dismissLoading in the request's
        // onFinished callback.
        Util.showDialog(getSupportFragmentManager());
        // Registration is needed for the screen subscriber to receive filter events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        title.setText(R.string.fund_detail_title);
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");
        adapter = new FundDetailsAdapter(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);

        // Binds the adapter to the empty list at first; the first page later replaces it through
        // setLists.
        adapter.setLists(list, null);
        arrays = getResources().getStringArray(R.array.funddetails_screen);
        arraysId = getResources().getStringArray(R.array.funddetails_screen_id);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        adapter.setOnClick(adapterListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Footer view added below the list; its tv_empty text is shown only once every page has
        // been loaded.
        bottom = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = bottom.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(params);
        adapter.addfooter(bottom);
        // Initial load of page 1 with ChangeType 0, meaning all change types.
        MoneyChangeList(TimeUtil.getTimes(getBeforeDate(-3).getTime()), TimeUtil.getSNowDate(), ChangeType, "");
    }

    private MyClickListener<FundBillDetailBean> adapterListener = new MyClickListener<FundBillDetailBean>() {
        @Override
        public void onClick(FundBillDetailBean data, int position) {
            // Opens the detail screen for the tapped row, passing the row's bean under the key
            // "FundBill" with request code 1.
            startActivityForResult(new Intent(FundDetailsActivity.this, BillDetailActivity.class)
                    .putExtra("FundBill", data), 1);
        }
    };

    /**
     * Click handler for the back button, the filter button, the search field and the close icon of
     * the filter bar.
     */
    @Event({R.id.ll_left, R.id.tv_right, R.id.et_search,R.id.tv_close_search})
    private void FundDetailsOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_right || view.getId() == R.id.et_search) {//右按钮打开筛选
            // Both the filter button and the search field open SearchActivity with the
            // "Fund_SearchHistory" type; the chosen text comes back through the screen subscriber.
            startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "Fund_SearchHistory"));
        }else if (view.getId()==R.id.tv_close_search){//关闭搜索条件
            // Clearing the filter restarts at page 1 and type 0, so the reload replaces the list
            // instead of appending to it.
            PageIndex = 1;
            et_search.setText("");
            rl_search.setVisibility(View.GONE);
            ChangeType = 0;
            MoneyChangeList(TimeUtil.getTimes(getBeforeDate(-3).getTime()), TimeUtil.getSNowDate(), ChangeType, "");
        }
    }

    /**
     * Receives the chosen filter text through EventBus under the tag "Fund_SearchHistory".
     */
    @Subscriber(tag = "Fund_SearchHistory")
    private void screen(String s) {
        //funddetails_screen
        et_search.setText(s);
        // The filter bar is shown even when no label matches; in that case no reload happens and
        // the previous ChangeType stays in effect.
        rl_search.setVisibility(View.VISIBLE);
        for (int i = 0; i < arrays.length; i++) {
            // Uses a substring test and stops at the first hit, so the first label in array order
            // that occurs anywhere in the text decides the type.
            if (s.contains(arrays[i])){
                PageIndex = 1;
                // The id at the same index as the matching label becomes the ChangeType sent to
                // the server.
                ChangeType = Integer.parseInt(arraysId[i]);
                MoneyChangeList(TimeUtil.getTimes(getBeforeDate(-3).getTime()),TimeUtil.getSNowDate(), ChangeType, "");
                break;
            }
        }
    }

    //获取今天时间前后num个月的时间
    private Date getBeforeDate(int num) {
        // Adds num months to the current time; -3 gives the same day three months earlier, and
        // Calendar clamps the day when the target month is shorter.
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, num);
        d = c.getTime();
        return d;
    }

    //判断两个日期是否同年同月
    public static boolean equalsDate(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Compares year and month only, so two dates in the same month of different years are not
        // equal.
        boolean isSameY = (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR));
        boolean isSameM = (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH));

        if (isSameY && isSameM) {
            return true;
        }
        return false;
    }

    /**
     * Issues one page request and handles the reply; the page number comes from the PageIndex
     * field, not from a parameter.
     */
    private void MoneyChangeList(String sDate, String eDate, int change_Type, String screenstr) {
        //资金明细后台接口

        Http.MoneyChangeList("2012-01-01 01:01:01", eDate, change_Type, screenstr, PageIndex, PageSize, new Callback.CommonCallback<String>() {
            // Per-request state that onFinished reads, since the reply is processed there rather
            // than in onSuccess.
            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back PageIndex after a failed load-more so the next attempt asks for the
                // same page; message 1001 then stops the refresh animation.
                hasError = true;
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after either onSuccess or onError, so the loading dialog is closed in both
                // cases.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A non-null Result field marks a server-side error rather than data; the
                        // page index is rolled back just as in onError.
                        if (!jsonObject.isNull("Result")) {
                            if (PageIndex > 1) {
                                PageIndex--;
                            }
                            // Session-related result codes send the user to the login screen; any
                            // other code shows the server's Err message.
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(FundDetailsActivity.this, jsonObject.getInt("Result"));
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        } else {
                            RecordCount = jsonObject.getInt("RecordCount");
                            // An empty result clears whatever was shown and returns early, after
                            // sending 1001 so the refresh still ends and the footer is shown.
                            if (RecordCount == 0) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                mHandler.sendEmptyMessage(1001);
                                return;
                            }
                            MoneyChangeBean moneyChangeBean = GsonTools.changeGsonToBean(result, MoneyChangeBean.class);
                            //资金明细-数据处理-被拆分的合并-合并后显示
                            List<MoneyChangeBean.MoneyChangeListBean> temp = new ArrayList<>();
                            List<MoneyChangeBean.MoneyChangeListBean> data = moneyChangeBean.getMoneyChangeList();
                            /**
                             * 更改类型21,23,25,35,36,39,51的记录不参与合并
                             */
                            int dataSize = list.size();
                            List<String> changes = Arrays.asList("21", "23", "25", "35", "36", "39", "51");
                            // Merging works only within the records of this page, so records
                            // sharing a serial number on different pages stay separate rows.
                            for (MoneyChangeBean.MoneyChangeListBean onebean : data) {
                                if (onebean.isSynthesis())
                                    continue;
                                //作为合并之后的item
                                MoneyChangeBean.MoneyChangeListBean moneyChangeListBean = new MoneyChangeBean.MoneyChangeListBean();
                                //搜索所有满足条件的
                                List<MoneyChangeBean.MoneyChangeListBean> same = new ArrayList<>();
                                // The inner scan includes onebean itself, so an eligible record
                                // always lands in same; same is empty only when onebean's type is
                                // one of the excluded types.
                                for (MoneyChangeBean.MoneyChangeListBean beans : data) {
                                    //如果匹配的都不在 上述范围内
                                    if (!changes.contains(onebean.getChangeType()) && !changes.contains(beans.getChangeType())) {
                                        //关联流水号
                                        if (onebean.getRelaSerialNo().equals(beans.getRelaSerialNo())
                                                && !beans.isSynthesis()) {
                                            // Marking the matched records makes the outer loop
                                            // skip them later, so each record ends up in exactly
                                            // one output row.
                                            beans.setSynthesis(true);//true已经筛选过了
                                            same.add(beans);
                                        }

                                    }
                                }

                                // Marked even when excluded, so an excluded record is added once
                                // and never reprocessed.
                                onebean.setSynthesis(true);//true已经筛选过了
                                //如果无匹配的 则放到集合中
                                if (same.size() == 0) {
                                    temp.add(onebean);
                                } else {
                                    //第一项设置为固定的  后面的拼在末尾
                                    for (int p = 0; p < same.size(); p++) {
                                        MoneyChangeBean.MoneyChangeListBean bean = same.get(p);
                                        // The first match supplies the date, serial number,
                                        // balance, type and comment; later matches only append
                                        // their balance, type and comment.
                                        if (p == 0) {
                                            moneyChangeListBean.setChangeDate(bean.getChangeDate());
                                            moneyChangeListBean.setRelaSerialNo(bean.getRelaSerialNo());
                                            moneyChangeListBean.setChangeBal(bean.getChangeBal());
                                            moneyChangeListBean.setChangeType(bean.getChangeType());
                                            moneyChangeListBean.setComment(bean.getComment());

                                        } else {
                                            // Values are joined with "&&"; for example, two
                                            // records with the same serial and balances 10 and -2
                                            // become one row with balance "10&&-2", and type and
                                            // comment are joined the same way.
                                            moneyChangeListBean.setChangeBal(moneyChangeListBean.getChangeBal()
                                                    + "&&" + bean.getChangeBal());
                                            moneyChangeListBean.setChangeType(moneyChangeListBean.getChangeType()
                                                    + "&&" + bean.getChangeType());
                                            moneyChangeListBean.setComment(moneyChangeListBean.getComment()
                                                    + "&&" + bean.getComment());
                                        }
                                    }
                                    temp.add(moneyChangeListBean);
                                }
                            }
                            //如果等于第一页说明是刷新
                            if (PageIndex == 1) {
                                list.clear();
                                // The field now points to the new temp list, so the adapter has to
                                // be handed this list again through setLists.
                                list = temp;
                                setMonth(list);
                                adapter.setLists(list, null);
                            } else {
                                list.addAll(temp);
                                // setMonth runs over the whole list so the first appended row is
                                // compared with the last row of the previous page.
                                setMonth(list);
                                adapter.notifyItemRangeInserted(dataSize, temp.size());
                            }
                            // Ends the refresh animation and updates the footer's visibility for
                            // the new PageIndex and RecordCount.
                            mHandler.sendEmptyMessage(1001);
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

    //标记需要显示月份标题的记录
    private void setMonth(List<MoneyChangeBean.MoneyChangeListBean> list) {
        try {
            // Walks adjacent pairs, so a list with a single row gets no month label; a date that
            // fails to parse ends labelling for the rest of the list.
            for (int y = 0; y < list.size() - 1; y++) {
                MoneyChangeBean.MoneyChangeListBean bean0 = list.get(y);
                MoneyChangeBean.MoneyChangeListBean bean1 = list.get(y + 1);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date_bean0 = sdf.parse(bean0.getChangeDate());
                Date date_bean1 = sdf.parse(bean1.getChangeDate());
                // The first item is labelled with the month of its own date.
                if (y == 0) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date_bean0);
                    bean0.setShowMonth(true);
                    // Calendar months count from 0, hence the +1 for the label.
                    bean0.setMonth(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
                }
                // A row gets a header when its year or month differs from the row above it; for
                // example, if a row dated in May is followed by one dated in April, the second row
                // is labelled with April.
                if (!equalsDate(date_bean0, date_bean1)) {
                    bean1.setShowMonth(true);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date_bean1);
                    bean1.setMonth(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Restarts at page 1; a second message 1001 is sent one second later, so the refresh
        // indicator stops even if the reply has not arrived yet.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                MoneyChangeList(TimeUtil.getTimes(getBeforeDate(-3).getTime()), TimeUtil.getSNowDate(), ChangeType, "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Stops when every page has been requested; for example, with 35 records, after page 2 we
        // have 2 × 20 = 40 ≥ 35, so there is no page 3 and the footer is shown.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            mRefreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
            return false;
        }
        // The dialog is closed both by the request's onFinished and by the timed runnable below,
        // whichever runs first.
        Util.showDialog(getSupportFragmentManager());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the request because MoneyChangeList reads PageIndex;
                // a failure rolls it back.
                PageIndex++;
                MoneyChangeList(TimeUtil.getTimes(getBeforeDate(-3).getTime()), TimeUtil.getSNowDate(), ChangeType, "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        // Ends the load-more state one second after the request starts,
                        // independent of when the reply arrives.
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        });
        return true;
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Uses the same end-of-data test as load-more, so the footer appears only when no
                // further page can be requested.
                if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }

    private Handler mHandler = new MyHandler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending 1001 messages so the handler does not touch views after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Matches the registration in initView so the destroyed activity no longer receives filter
        // events.
        EventBus.getDefault().unregister(this);
    }
}
