/*
 * Shows a paged list of the user's withdrawal records, with pull-to-refresh, load-more and a
 * filter popup. UserWithdrawList is the single fetch path: initView, processLogic, the refresh and
 * load-more delegates and the filter popup all call it after setting the shared PageIndex and type
 * fields. Its callback keeps the response body from onSuccess and parses it in onFinished, where
 * page 1 replaces the list and later pages append to it, with month headers recomputed by
 * setMonth. Each completed or failed request posts message 4 to MyHandler, which shows or hides
 * the "no more" footer and stops the refresh animation.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.DetailsOfFundsAdapter1;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.WithdrawalsDetailsAdapter2;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.ClassificationData;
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

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_fund_detail)
public class WithdrawalsDetailsActivity2 extends BaseActivity implements cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView right;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    BGANormalRefreshViewHolder refreshViewHolder;
    private WithdrawalsDetailsAdapter2 adapter;
    /**
     * One-based page number sent to the server; it is rolled back by one when a page request
     * fails, so the next load-more asks for the same page again.
     */
    private int PageIndex = 1;//页码
    private int PageSize = 20;//每页条数
    /**
     * Filter code sent with each request; 0 is the "所有" option built in SplicingData, and the
     * popup's choice overwrites it.
     */
    private int type;
    private RecyclerView recyclerView1;
    private List<ClassificationData> list1 = new ArrayList<>();
    private List<WithdrawalsDetailsBean.UserWithdrawListBean> list = new ArrayList<>();
    /**
     * Total record count reported by the server, compared with PageIndex * PageSize to decide
     * whether more pages exist.
     */
    private int RecordCount = 0;
    TextView tv_empty;
    /**
     * Passed to TimeUtil.getBeforeDate to get the start of every query's date range.
     */
    private int beforeMonth = -12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading dialog shown for the first request; it is closed by Util.dismissCancleLoading in
        // onError or onFinished.
        Util.showCancleDialog(getSupportFragmentManager(), true);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("代练通提现进度");
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");
        right.setTextColor(getResources().getColor(R.color.gray2));
        type = 0;
        adapter = new WithdrawalsDetailsAdapter2(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        // Hands the adapter the still-empty list so it has data before the first response arrives.
        adapter.setLists(list, null);
        UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getTimes(TimeUtil.getBeforeDate(1).getTime()), 0, "");
        btnLeft.setOnClickListener(view -> {
            onBackPressed();
        });
        // list1 is cleared first because SplicingData appends, so reopening the popup would
        // otherwise repeat the six options.
        right.setOnClickListener(view -> {
            list1.clear();
            SplicingData();
            showScreenPop();
        });


    }

    private void UserWithdrawList(String dtStart, String dtEnd, int type, String keyword) {
        Http.UserWithdrawList(dtStart, dtEnd, type, keyword, PageIndex, PageSize, new Callback.CommonCallback<String>() {
            // onSuccess only stores the body; parsing waits for onFinished, which runs after
            // either outcome, so these two fields carry state between the callbacks.
            public String result;
            public boolean hasError = false;
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG+"\t"+result);

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                // Rolls back the page that a load-more had just advanced, so the failed page is
                // requested again; page 1 is never decremented below 1.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                Util.dismissCancleLoading();
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissCancleLoading();
             if(!hasError&&result!=null){
                 LogUtil.e("提现明细:"+result);
                 try {
                     JSONObject jsonObject = new JSONObject(result);
                     // A non-null Result field is treated as an error response: the page is rolled
                     // back, login-expiry codes send the user to the login screen, and the Err
                     // text is shown.
                     if (!jsonObject.isNull("Result")){
                         if (PageIndex > 1) {
                             PageIndex--;
                         }
                         if (jsonObject.getInt("Result")== CommonCode.LOGIN_OUT||jsonObject.getInt("Result")==CommonCode.LOGIN_Be_verdue){
                             Util.ToLogin(WithdrawalsDetailsActivity2.this,jsonObject.getInt("Result"));
                         }
                         ToastUtils.showShort(jsonObject.getString("Err"));
                         return;
                     }
                     RecordCount = jsonObject.getInt("RecordCount");
                     // An empty result set clears any rows from a previous filter and still posts
                     // message 4 so the footer and refresh state update.
                     if (RecordCount == 0) {
                         list.clear();
                         adapter.notifyDataSetChanged();
                         mHandler.sendEmptyMessage(4);
                         return;
                     }
                     WithdrawalsDetailsBean bean = GsonTools.changeGsonToBean(result, WithdrawalsDetailsBean.class);
                     List<WithdrawalsDetailsBean.UserWithdrawListBean> userWithdrawList = bean.getUserWithdrawList();
                     // Size before appending, used as the start position for
                     // notifyItemRangeInserted.
                     int size = list.size();
                     if (PageIndex == 1) {
                         list.clear();
                         // Page 1 replaces the list reference with the server's list, so setLists
                         // must be called again; later appends go into this new list.
                         list = bean.getUserWithdrawList();
                         setMonth(list);
                         adapter.setLists(list, null);
                     } else {
                         list.addAll(userWithdrawList);
                         // setMonth runs over the whole list again after each append, so a header
                         // is also checked at the boundary between the old last row and the first
                         // new row.
                         setMonth(list);
                         adapter.notifyItemRangeInserted(size, userWithdrawList.size());
                         mRefreshLayout.endLoadingMore();
                     }
                     mHandler.sendEmptyMessage(4);
                 } catch (Exception e) {
                     e.printStackTrace();
                     mHandler.sendEmptyMessage(4);
                 }
             }
            }
        });
    }
        /**
         * Marks which rows start a month group. The first row always gets the "本月" header. For
         * later rows, row i+1 gets a header when its ApplyDate differs from row i's by
         * TimeUtil.equalsDate.
         */
        private void setMonth(List<WithdrawalsDetailsBean.UserWithdrawListBean> orderItemsBeans) {
            try {
                if (orderItemsBeans.size() > 0) {
                    orderItemsBeans.get(0).setShowMonth(true);
                    orderItemsBeans.get(0).setMonth("本月");
                }
                for (int i = 0; i < orderItemsBeans.size() - 1; i++) {
                    WithdrawalsDetailsBean.UserWithdrawListBean listBean = orderItemsBeans.get(i);
                    WithdrawalsDetailsBean.UserWithdrawListBean currentBean = orderItemsBeans.get(i + 1);
                    // Every ApplyDate must match this pattern; a ParseException ends the loop
                    // early, leaving the rows after it without headers.
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date oldDate = sd.parse(listBean.getApplyDate());
                    Date yDate = sd.parse(currentBean.getApplyDate());
                    if (!TimeUtil.equalsDate(oldDate, yDate)){
                        currentBean.setShowMonth(true);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(yDate);
                        // Calendar.MONTH is zero-based, so a date in February (MONTH 1) gives the
                        // label "2月".
                        currentBean.setMonth(cal.get(Calendar.MONTH) + 1 + "月");
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The footer view is added to the adapter once here; tv_empty is the view that MyHandler's
        // case 4 shows or hides.
        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), type, "");
    }

    /**
     * Builds the six filter options in display order: 所有 (0), 处理 (10), 完成 (11), 撤销 (12), 审核 (13),
     * 延迟 (14); each option's type is what gets sent as the request's filter code.
     */
    private void SplicingData() {
        ClassificationData data = new ClassificationData();
        ClassificationData data1 = new ClassificationData();
        ClassificationData data2 = new ClassificationData();
        ClassificationData data3 = new ClassificationData();
        ClassificationData data4 = new ClassificationData();
        ClassificationData data5 = new ClassificationData();
        data2.setContent("所有");
        data2.setType(0);
        data.setContent("处理");
        data.setType(10);
        data1.setContent("完成");
        data1.setType(11);
        data3.setContent("撤销");
        data3.setType(12);
        data4.setContent("审核");
        data4.setType(13);
        data5.setContent("延迟");
        data5.setType(14);
        list1.add(data2);
        list1.add(data);
        list1.add(data1);
        list1.add(data3);
        list1.add(data4);
        list1.add(data5);
    }

    /**
     * Opens a bottom popup with the filter options in a three-column grid, so the six options fill
     * two rows; the current type is passed to the adapter.
     */
    private void showScreenPop() {
        View popview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.dialog_withdrawals, null);
        PopupWindow popWindow = new PopupWindow(popview);
        popWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        // Fully transparent background for the popup window.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener and
        // darkenBackgroud(1f) restore full alpha.
        params.alpha = 0.2f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popWindow.setAnimationStyle(R.style.doubleRowPopWinDow);
        popWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        recyclerView1 = (RecyclerView) popview.findViewById(R.id.rcycleview1);
        LinearLayout ll1 = (LinearLayout) popview.findViewById(R.id.ll1);
        DetailsOfFundsAdapter1 adapter = new DetailsOfFundsAdapter1(WithdrawalsDetailsActivity2.this, type);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setAdapter(adapter);
        adapter.setLists(list1, null);
        ll1.setOnClickListener(view -> {
            darkenBackgroud(1f);
            popWindow.dismiss();
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
        adapter.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData o, int p) {
                // A new filter always restarts from the first page so the response replaces the
                // list instead of being appended to it.
                PageIndex = 1;
                darkenBackgroud(1f);
                popWindow.dismiss();
                type = o.getType();
                UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), type, "");
            }
        });
    }

    /**
     * Sets the activity window's alpha; called with 1f to undo the dimming applied when the popup
     * opens.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Refresh restarts at page 1 with the current filter; the delayed message 4 ends
                // the refresh animation after one second even if the request has not finished.
                PageIndex = 1;
                UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), type, "");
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
        // No further page exists when the rows already requested cover RecordCount: with PageSize
        // 20 and PageIndex 2, a total of 35 stops here (40 >= 35), while a total of 45 loads page
        // 3.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            mRefreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        // Waits one second before advancing PageIndex and fetching, then waits another second to
        // close the loading dialog and end the load-more state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex += 1;
                UserWithdrawList(TimeUtil.getTimes(TimeUtil.getBeforeDate(beforeMonth).getTime()), TimeUtil.getSNowDate(), type, "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        }, 1000);
        // Returning true tells the refresh layout that loading more has started; false above means
        // nothing more is loaded.
        return true;
    }


    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        // Row taps open the detail screen through adapterListener.
        adapter.setOnClick(adapterListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued on mHandler, such as message 4, once the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses the same page check as onBGARefreshLayoutBeginLoadingMore, so the "没有更多明细"
                // footer is visible exactly when no further page would be requested.
                case 4: {
                    if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }
                    mRefreshLayout.endRefreshing();
                    break;
                }
            }
        }
    }

    private Handler mHandler = new MyHandler();

    private MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean> adapterListener = new MyClickListener<WithdrawalsDetailsBean.UserWithdrawListBean>() {
        @Override
        public void onClick(WithdrawalsDetailsBean.UserWithdrawListBean o, int p) {
            // Opens BillDetailActivity2 with the tapped record under "Withdrawals" and type 1,
            // using request code 1.
            startActivityForResult(new Intent(WithdrawalsDetailsActivity2.this, BillDetailActivity2.class).putExtra("Withdrawals", o).putExtra("type", 1), 1);
        }
    };
}
