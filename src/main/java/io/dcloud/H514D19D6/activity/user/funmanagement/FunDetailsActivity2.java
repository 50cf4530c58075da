/*
 * Shows a user's fund change records, fetched page by page from the server, with pull-to-refresh,
 * load-more and a bottom popup that filters by change type. initView sets up the list and asks for
 * page 1 with type -1, and MoneyChangeList2 sends type, PageIndex and PageSize to the server. On
 * success it either replaces or appends to the shared list, marks month headers with setMonth, and
 * posts message 1001 so MyHandler can toggle the footer and end refreshing. PageIndex, RecordCount
 * and type are shared by all these paths: load-more raises PageIndex before its request, and
 * failed responses lower it again. Opening the filter refills three option lists with SplicingData
 * before showScreenPop builds the popup, and picking an option resets PageIndex to 1 and
 * refetches.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.DetailsOfFundsAdapter1;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.DetailsOfFundsAdapter2;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.DetailsOfFundsAdapter3;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FunDetailsAdapter2;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.ClassificationData;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.MoneyChangeBean2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 资金明细
 */
@ContentView(R.layout.activity_fund_detail)
public class FunDetailsActivity2 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @ViewInject(R.id.btn_left)
    ImageView btnLeft;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_title)
    TextView title;
    /**
     * Main list adapter; it is given the same list instance as the field below, so later in-place
     * changes to that list plus notify calls update the rows.
     */
    private FunDetailsAdapter2 adapter;

    /**
     * Footer view added to the adapter in processLogic; tv_empty inside it is shown once there are
     * no more pages to load.
     */
    private View bottom;//底布局
    private TextView tv_empty;

    @ViewInject(R.id.tv_right)
    TextView right;
    @ViewInject(R.id.ll_right)
    RelativeLayout rl_right;

    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.et_search)
    EditText et_search;

    /**
     * One-based page number sent with each request; load-more increments it before requesting, and
     * failed or rejected responses decrement it so it matches the last page actually loaded.
     */
    private int PageIndex = 1;//请求页码
    private int PageSize = 20;//每页显示个数
    /**
     * Shared with the main adapter through setLists and mutated in place, so it must not be
     * replaced by a new list object.
     */
    private List<MoneyChangeBean2.ResultBean> list = new ArrayList<>();
    /**
     * Total record count from the server's result1; compared with PageIndex * PageSize to decide
     * whether another page exists, and 0 means nothing to load.
     */
    private int RecordCount = 0;//总行数

    private int ChangeType = 0;


    private PopupWindow window;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private String[] arrays;
    private String[] arraysId;//资金类型id
    /**
     * Option lists for the three filter grids; they are cleared and refilled every time the filter
     * popup opens.
     */
    private List<ClassificationData> list1 = new ArrayList<>();
    private List<ClassificationData> list2 = new ArrayList<>();
    private List<ClassificationData> list3 = new ArrayList<>();
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    /**
     * Currently selected change type, where -1 requests all types; it is sent with every request
     * and handed to the three option adapters when the popup is built.
     */
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Loading dialog for the first request; it is dismissed in the request's onSuccess or
        // onError callback.
        Util.showDialog(getSupportFragmentManager());
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        title.setText(R.string.fund_detail_title);
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");
        right.setTextColor(getResources().getColor(R.color.text_color_lord));

        adapter = new FunDetailsAdapter2(FunDetailsActivity2.this);
        refreshViewHolder = new BGANormalRefreshViewHolder(FunDetailsActivity2.this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(FunDetailsActivity2.this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setLists(list, null);

        arrays = FunDetailsActivity2.this.getResources().getStringArray(R.array.funddetails_screen);
        arraysId = FunDetailsActivity2.this.getResources().getStringArray(R.array.funddetails_screen_id);
        // -1 matches the "所有类型" option built in SplicingData, so the first load is unfiltered.
        type = -1;
        MoneyChangeList2(type);

        btnLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        right.setOnClickListener(v -> {

            // Clearing first keeps reopened popups from showing each option twice, since
            // SplicingData only appends.
            list1.clear();
            list2.clear();
            list3.clear();
            SplicingData();
            showScreenPop();
        });

    }

    /**
     * 筛选
     */
    private void showScreenPop() {
        // A new popup and new option adapters are built on every open, and window is reassigned
        // each time.
        LayoutInflater nInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = nInflater.inflate(R.layout.dialog_fundetails_screen, null);
        window = new PopupWindow(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        // Window alpha 0.2 dims the activity behind the popup; darkenBackgroud(1f) restores it
        // when the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.2f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        window.setAnimationStyle(R.style.doubleRowPopWinDow);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        recyclerView1 = view.findViewById(R.id.rcycleview1);
        recyclerView2 = view.findViewById(R.id.rcycleview2);
        recyclerView3 = view.findViewById(R.id.rcycleview3);
        LinearLayout ll1 = view.findViewById(R.id.ll1);

        // Each option adapter receives the current type when the popup opens.
        DetailsOfFundsAdapter1 adapter1 = new DetailsOfFundsAdapter1(FunDetailsActivity2.this, type);
        DetailsOfFundsAdapter2 adapter2 = new DetailsOfFundsAdapter2(FunDetailsActivity2.this, type);
        DetailsOfFundsAdapter3 adapter3 = new DetailsOfFundsAdapter3(FunDetailsActivity2.this, type);

        // Options are laid out in grids of three columns.
        recyclerView1.setLayoutManager(new GridLayoutManager(FunDetailsActivity2.this, 3));
        recyclerView2.setLayoutManager(new GridLayoutManager(FunDetailsActivity2.this, 3));
        recyclerView3.setLayoutManager(new GridLayoutManager(FunDetailsActivity2.this, 3));
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        adapter1.setLists(list1, null);
        adapter2.setLists(list2, null);
        adapter3.setLists(list3, null);

        // Tapping ll1 closes the popup without changing the filter or reloading.
        ll1.setOnClickListener(v -> {
            darkenBackgroud(1f);
            window.dismiss();
        });
        //弹窗显示，背景变灰，弹窗dismiss，背景恢复
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });


        // Picking an option resets to page 1 before the request, so onSuccess replaces the list
        // and scrolls to the top instead of appending to the old filter's rows.
        adapter1.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData entity, int position) {
                PageIndex = 1;
                darkenBackgroud(1f);
                window.dismiss();
                type = entity.getType();
                MoneyChangeList2(type);
            }
        });
        adapter2.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData entity, int position) {
                PageIndex = 1;
                darkenBackgroud(1f);
                window.dismiss();
                type = entity.getType();
                MoneyChangeList2(type);
            }
        });
        adapter3.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData entity, int position) {
                PageIndex = 1;
                darkenBackgroud(1f);
                window.dismiss();
                type = entity.getType();
                MoneyChangeList2(type);
            }
        });

    }

    /**
     * Sets the activity window's alpha, where 1f is fully opaque, and reapplies the attributes so
     * the change shows.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        // The activity itself receives the refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);
        // Tapping a row opens DetailsOfFundsActivity with that record's serial number.
        adapter.setOnClick(adapterListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The footer stays attached to the list; only the visibility of tv_empty changes after
        // that.
        bottom = View.inflate(FunDetailsActivity2.this, R.layout.layout_foot, null);//底布局
        tv_empty = bottom.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(params);
        adapter.addfooter(bottom);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the current filter, and a message 1001 posted one
        // second later ends the refresh animation even if the response has not arrived yet.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                MoneyChangeList2(type);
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
        LogUtil.e("资金明细加载更多");
        if (RecordCount != 0) {
            if (PageIndex * PageSize >= RecordCount) {
                mRefreshLayout.endLoadingMore();
                tv_empty.setVisibility(View.VISIBLE);
                return false;
            }
        } else {
            mRefreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The increment happens inside the posted runnable, just before the request; the
                // callbacks roll it back on failure.
                PageIndex++;
                MoneyChangeList2(type);
                // The loading dialog and the load-more state are closed after one second whether
                // or not the response has come back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        });
        return true;
    }

    //获取用户资金明细流水
    private void MoneyChangeList2(int type) {

        // Only onSuccess and onError act; onFinished and onCancelled do nothing.
        Http.MoneyChangeList2(type, PageIndex, PageSize, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {//不管成功或者失败最后都会执行
            }

            @Override
            public void onSuccess(String result) {
                Util.dismissLoading();
                // An empty response body changes nothing, so PageIndex keeps its value and only
                // the delayed runnables end the loading state.
                if (!TextUtils.isEmpty(result)) {
                    MoneyChangeBean2 mb = GsonTools.changeGsonToBean(result, MoneyChangeBean2.class);
                    // A return code of 1 means success, and result1 carries the total record count
                    // used for paging.
                    if (mb.getReturnCode() == 1) {
                        RecordCount = mb.getResult1();
                        List<MoneyChangeBean2.ResultBean> result2 = mb.getResult();
                        // A total of zero clears the list and shows the footer through message
                        // 1001, so a filter with no records leaves an empty list instead of stale
                        // rows.
                        if (mb.getResult1() == 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(1001);
                            return;
                        }
                        // The old size is taken before any change so the append branch can report
                        // exactly which positions were inserted.
                        int positionStart = list.size();
                        // The first page replaces the contents in place, recomputes month headers
                        // over the whole list, rebinds the adapter and scrolls to the top.
                        if (PageIndex == 1) {
                            list.clear();
                            list.addAll(result2);
                            setMonth(list);
                            LogUtil.e("资金明细:" + GsonTools.createGsonString(list));
                            adapter.setLists(list, null);
                            recycleview.scrollToPosition(0);
                        } else {
                            list.addAll(result2);
                            setMonth(list);
                            LogUtil.e("资金明细2:" + GsonTools.createGsonString(list));
                            // setMonth runs over the whole list but only sets flags, and older
                            // rows keep the same neighbours, so only the new range needs
                            // notifying.
                            adapter.notifyItemRangeInserted(positionStart, result2.size());
                        }
                        mHandler.sendEmptyMessage(1001);
                    } else if (PageIndex > 1) {
                        PageIndex--;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                // A failure lowers PageIndex again for later pages and ends both refresh and
                // load-more so neither animation stays on.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * 设置显示年月
     */
    private void setMonth(List<MoneyChangeBean2.ResultBean> list) {
        // The first item always gets a header with its year and month, and each later item gets
        // one when its year or month differs from the item before it. Example: items whose months
        // are 5, 5, 4 in the same year get headers on items 0 and 2. An empty list or an
        // unparsable date throws and is caught here, leaving any items after that point unmarked.
        try {
            // ChangeDate must match the "yyyy-MM-dd HH:mm:ss" pattern for parsing to succeed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse = format.parse(list.get(0).getChangeDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            list.get(0).setShowMonth(true);
            // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
            list.get(0).setMonth(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            // The loop stops one short of the end because each step compares item i with item i +
            // 1.
            for (int i = 0; i < list.size() - 1; i++) {
                MoneyChangeBean2.ResultBean now = list.get(i);//第一次循环就是第一个
                MoneyChangeBean2.ResultBean next = list.get(i + 1);//第一次循环就是第二个
                SimpleDateFormat nowSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowDate = nowSdf.parse(now.getChangeDate());
                SimpleDateFormat nextSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nextDate = nextSdf.parse(next.getChangeDate());
                if (!equalsDate(nowDate, nextDate)) {//如果现在的月与之前的一样就不添加
                    //不一样
                    next.setShowMonth(true);//添加
                    Calendar nextdar = Calendar.getInstance();
                    nextdar.setTime(nextDate);
                    next.setMonth(nextdar.get(Calendar.YEAR) + "年" + (nextdar.get(Calendar.MONTH) + 1) + "月");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断两个日期是否为同年同月
     */
    public static boolean equalsDate(Date date1, Date date2) {
        // Compares only year and month, in the default time zone; the day and time are ignored.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * Row click listener registered on the main adapter in setListener.
     */
    private MyClickListener<MoneyChangeBean2.ResultBean> adapterListener = new MyClickListener<MoneyChangeBean2.ResultBean>() {
        @Override
        public void onClick(MoneyChangeBean2.ResultBean entity, int position) {//资金明细
            startActivity(new Intent(FunDetailsActivity2.this, DetailsOfFundsActivity.class)
                    .putExtra("serNo", entity.getSerialNo()));
        }
    };

    //创建Handle对象
    private Handler mHandler = new MyHandler();

    //创建Handle内部类
    public class MyHandler extends Handler {
        @Override
        //在handler中处理消息,更新界面
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the footer when no further page exists and hides it otherwise, then ends
                // refreshing. Example: with RecordCount 30, PageIndex 1 gives 20 < 30, so the
                // footer is hidden; PageIndex 2 gives 40 >= 30, so it is shown.
                case 1001:
                    if (RecordCount != 0) {
                        if (PageIndex * PageSize >= RecordCount) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.GONE);
                        }
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.endRefreshing();
                    break;
            }
        }
    }

    /**
     * 奔溃的内存泄露的处理方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any queued 1001 messages so they do not touch views after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fills the three option lists: list1 holds -1 for all types, 0 for all expenses and 1 for all
     * income; list2 holds types 10 to 17; list3 holds types 18 to 22. The chosen type value is
     * sent unchanged in the request.
     */
    private void SplicingData() {
        ClassificationData data1, data2, data3, data4, data5, data6, data7, data8, data9, data10,
                data11, data12, data13, data14, data15, data16;
        data1 = new ClassificationData();
        data2 = new ClassificationData();
        data3 = new ClassificationData();
        data4 = new ClassificationData();
        data5 = new ClassificationData();

        data6 = new ClassificationData();
        data7 = new ClassificationData();
        data8 = new ClassificationData();
        data9 = new ClassificationData();
        data10 = new ClassificationData();
        data11 = new ClassificationData();

        data12 = new ClassificationData();
        data13 = new ClassificationData();
        data14 = new ClassificationData();
        data15 = new ClassificationData();
        data16 = new ClassificationData();

        data2.setContent("所有类型");
        data2.setType(-1);
        data1.setContent("全部支出");
        data1.setType(0);
        data3.setContent("全部收入");
        data3.setType(1);
        // data2, the "所有类型" option, is added first so it heads the first grid even though it was
        // created second.
        list1.add(data2);
        list1.add(data1);
        list1.add(data3);

        data4.setContent("充值");
        data4.setType(10);
        data5.setContent("调整");
        data5.setType(11);
        data6.setContent("返利");
        data6.setType(12);
        data7.setContent("补偿");
        data7.setType(13);
        data8.setContent("退款");
        data8.setType(14);
        data9.setContent("获赠");
        data9.setType(15);
        data10.setContent("结算");
        data10.setType(16);
        data11.setContent("变现");
        data11.setType(17);
        list2.add(data4);
        list2.add(data5);
        list2.add(data6);
        list2.add(data7);
        list2.add(data8);
        list2.add(data9);
        list2.add(data10);
        list2.add(data11);

        data12.setContent("提现");
        data12.setType(18);
        data13.setContent("调整");
        data13.setType(19);
        data14.setContent("购买");
        data14.setType(20);
        data15.setContent("支付");
        data15.setType(21);
        data16.setContent("赔偿");
        data16.setType(22);
        list3.add(data12);
        list3.add(data13);
        list3.add(data14);
        list3.add(data15);
        list3.add(data16);

    }


}
