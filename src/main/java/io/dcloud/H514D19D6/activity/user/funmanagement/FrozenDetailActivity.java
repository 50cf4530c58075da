/*
 * Shows a paged list of frozen-fund records, fetched with Http.UserMoneyFreezeList over a date
 * window that runs from TimeUtil.getBeforeDate(beforeMonth) up to the current date. initView
 * builds the list, adapter and "no more" footer, and processLogic requests the first page. Filters
 * chosen in SearchActivity come back as an EventBus string and are turned into FreezeType and
 * FundState before the list is reloaded. Each response is parsed in onFinished: page 1 replaces
 * the list and later pages are appended, then setMonth marks month headers. Message 1001 on
 * mHandler updates the footer and ends the pull-to-refresh. PageIndex, RecordCount, list and
 * FreezeType are shared by all of these paths.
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
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FrozenDetailsAdapter;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FrozenBean;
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

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_fund_detail)
public class FrozenDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView right;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private FrozenDetailsAdapter adapter;
    TextView tv_empty;
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Passed to TimeUtil.getBeforeDate on every request to set the start of the query window.
     */
    private int beforeMonth = -60;
    private List<FrozenBean.UserMoneyFreezeListBean> list = new ArrayList<>();
    /**
     * Total count reported by the server. It decides whether load-more may run and whether the
     * footer shows, and 0 means the result is empty.
     */
    private int RecordCount = 0;

    /**
     * Kept across refresh and load-more so that paging stays inside the filter last chosen in
     * screen. It is reset to 0 only when the search bar is closed.
     */
    private int FreezeType = 0;

    /**
     * Filter labels from a resource array. screen uses the index of the first label the incoming
     * string contains to pick the filter codes.
     */
    private String[] arrays;

    private MyClickListener<FrozenBean.UserMoneyFreezeListBean> adapterListener = new MyClickListener<FrozenBean.UserMoneyFreezeListBean>() {
        @Override
        public void onClick(FrozenBean.UserMoneyFreezeListBean item, int position) {
            // The tapped record is passed whole as the "Frozen" extra, so
            // FrozenBean.UserMoneyFreezeListBean must be something an Intent can carry.
            startActivity(new Intent(FrozenDetailActivity.this, BillDetailActivity.class).putExtra("Frozen", item));
        }
    };

    BGANormalRefreshViewHolder refreshViewHolder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading dialog for the first request. The request callbacks close it through
        // Util.dismissLoading.
        Util.showDialog(getSupportFragmentManager());
        // Needed so that screen receives the "Frozen_SearchHistory" events. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        title.setText(R.string.frozen_detail_title);
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");
        adapter = new FrozenDetailsAdapter();
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        // The adapter starts with this same list instance. A page-1 response later swaps in a new
        // list and calls setLists again.
        adapter.setLists(list, null);
        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer's tv_empty is what MyHandler shows or hides to say there are no more records.
        adapter.addfooter(inflate);
        arrays = getResources().getStringArray(R.array.froze_details_screen);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);

        adapter.setOnClick(adapterListener);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        UserMoneyFreezeList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), 0, "", FreezeType);
    }

    @Event({R.id.ll_left, R.id.tv_right, R.id.et_search, R.id.tv_close_search})
    private void FundDetailsOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_right || view.getId() == R.id.et_search) {
            // The searchType value matches the tag that screen subscribes to.
            startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "Frozen_SearchHistory"));
        } else if (view.getId() == R.id.tv_close_search) {
            et_search.setText("");
            rl_search.setVisibility(View.GONE);
            FreezeType = 0;
            PageIndex = 1;
            // Closing the search clears both the text and the filter, then reloads page 1 with no
            // state filter.
            UserMoneyFreezeList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), 0, "", FreezeType);
        }
    }

    @Subscriber(tag = "Frozen_SearchHistory")
    private void screen(String screen) {
        et_search.setText(screen);
        rl_search.setVisibility(View.VISIBLE);
        int i = 0;

        // The loop is left with i equal to the match index, or to arrays.length when no label
        // matches, and the check below relies on that.
        for (i = 0; i < arrays.length; i++) {
            if (screen.contains(arrays[i])) {
                break;
            }
        }
        // no matching filter entry: leave the list as it is
        if (i >= arrays.length) {
            return;
        }
        PageIndex = 1;
        int FundState = 0;

        if (i == 0) {
            FreezeType = 0;
            FundState = 0;
        } else if (i == 1 || i == 2) {
            FreezeType = 0;
            FundState = i == 1 ? 11 : 10;
        } else {
            if (i == 3) {
                FreezeType = 12;
            } else if (i == 4) {
                FreezeType = 11;
            } else if (i == 5) {
                FreezeType = 10;
            } else if (i == 6) {
                FreezeType = 14;
            } else if (i == 7) {
                FreezeType = 13;
            } else {
                FreezeType = 17;
            }
        }
        // FundState exists only in this local variable, so later refresh and load-more requests
        // send 0 in its place.
        UserMoneyFreezeList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), FundState, "", FreezeType);
    }




    /**
     * 资金明细
     *
     * @param BeginDate   开始时间
     * @param EndDate     结束时间
     * @param FundState   资金状态
     * @param ExpensesNo
     * @param FreezeType
     */
    private void UserMoneyFreezeList(String BeginDate, String EndDate, int FundState, String ExpensesNo, int FreezeType) {
        // PageIndex and PageSize are read from the fields when the call is made. Callers must set
        // PageIndex before they call this method.
        Http.UserMoneyFreezeList(BeginDate, EndDate, FundState, ExpensesNo, FreezeType, PageIndex, PageSize, new org.xutils.common.Callback.CommonCallback<String>() {
            // onSuccess only stores the body here, and onFinished does the parsing. hasError lets
            // onFinished skip parsing after a failure.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                // Takes back the increment made by load-more, so a later attempt asks for the same
                // page again. Page 1 is never decremented.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                Util.dismissLoading();
                // Message 1001 still ends the refresh animation and updates the footer after a
                // failure.
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A non-null "Result" field marks a server-side error. The page is
                            // rolled back as in onError, logout codes go to the login screen, and
                            // any other code shows the "Err" text.
                            if (!object.isNull("Result")) {
                                if (PageIndex > 1) {
                                    PageIndex--;
                                }
                                if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(FrozenDetailActivity.this, object.getInt("Result"));
                                } else {
                                    ToastUtils.showShort(object.getString("Err"));
                                }
                            } else {
                               RecordCount = object.getInt("RecordCount");

                               // When the count is zero the list is cleared in place and the
                               // method returns without parsing, so MyHandler shows the footer.
                               if(RecordCount==0){
                                   list.clear();
                                   adapter.notifyDataSetChanged();
                                   mHandler.sendEmptyMessage(1001);
                                   return;
                               }
                                FrozenBean detailsBean = GsonTools.changeGsonToBean(result, FrozenBean.class);
                                List<FrozenBean.UserMoneyFreezeListBean> receivings = detailsBean.getUserMoneyFreezeList();
                                // The old size is taken before appending so
                                // notifyItemRangeInserted covers only the new rows. For example,
                                // 20 existing rows plus 20 received gives an insert at 20 with a
                                // count of 20.
                                int lastposition = list.size();
                                if (PageIndex == 1) {
                                    // The field is pointed at the parsed list, which is why
                                    // setLists runs again instead of a plain notify.
                                    list = detailsBean.getUserMoneyFreezeList();
                                    setMonth(list);
                                    adapter.setLists(list, null);
                                    mHandler.sendEmptyMessage(1001);
                                } else {
                                    // Appended pages go into the current list. setMonth then
                                    // re-walks the whole list, so header flags set earlier stay
                                    // set.
                                    list.addAll(receivings);
                                    setMonth(list);
                                    adapter.notifyItemRangeInserted(lastposition, receivings.size());
                                    mHandler.sendEmptyMessage(1001);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks which rows carry a month header, walking adjacent pairs. The first row is always
     * labelled 本月. A later row gets a header when its FreezeDate differs from the row before it,
     * per TimeUtil.equalsDate. Dates must parse as "yyyy-MM-dd HH:mm:ss"; a parse failure ends
     * the walk, leaving the remaining rows unmarked.
     */
    private void setMonth(List<FrozenBean.UserMoneyFreezeListBean> list) {
        try {
            if (list.size() > 0) {
                list.get(0).setShowMonth(true);
                list.get(0).setMonth("本月");
            }
            for (int j = 0; j < list.size() - 1; j++) {
                FrozenBean.UserMoneyFreezeListBean nemaBean = list.get(j);
                FrozenBean.UserMoneyFreezeListBean nemaBean1 = list.get(j + 1);
                // The formatter is built again for each pair. Both dates are parsed with the same
                // pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date freezeDate = simpleDateFormat.parse(nemaBean.getFreezeDate());
                Date freezeDate1 = simpleDateFormat.parse(nemaBean1.getFreezeDate());
                if (!TimeUtil.equalsDate(freezeDate, freezeDate1)) {
                    nemaBean1.setShowMonth(true);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(freezeDate1);
                    // Calendar.MONTH counts from 0, so 1 is added. For example, a March date gives
                    // 2, which becomes "3月".
                    String month = (calendar.get(Calendar.MONTH) + 1) + "月";
                    nemaBean1.setMonth(month);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 1 but keeps FreezeType. The delayed 1001 message ends the refresh
        // animation after 1000 ms, even if the response has not yet arrived.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                UserMoneyFreezeList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), 0, "", FreezeType);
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (RecordCount != 0) {
            if (PageIndex * PageSize < RecordCount) {
                Util.showDialog(getSupportFragmentManager());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // PageIndex is raised only inside the delayed task, 1000 ms after the
                        // dialog appears. If the request fails, the callbacks lower it again.
                        PageIndex++;
                        UserMoneyFreezeList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), 0, "", FreezeType);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After another 1000 ms the dialog is closed and the load-more
                                // state is ended, whether or not the response has arrived.
                                Util.dismissLoading();
                                mRefreshLayout.endLoadingMore();
                            }
                        }, 1000);
                    }
                }, 1000);
                // Returning true keeps the layout in its loading-more state until endLoadingMore
                // is called above.
                return true;
            }
        }
        // No pages remain or nothing was loaded, so the load-more state ends at once.
        refreshLayout.endLoadingMore();
        return false;
    }

    /**
     * Handles message 1001 only. The footer shows when the result is empty or the loaded pages
     * reach RecordCount, for example 3 × 20 ≥ 45. The refresh state is ended in every case.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (RecordCount == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    if (PageIndex * PageSize < RecordCount) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }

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
            // Drops any pending 1001 messages so none reach the views after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }
}
