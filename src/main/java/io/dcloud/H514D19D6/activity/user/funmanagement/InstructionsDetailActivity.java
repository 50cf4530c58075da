/*
 * Shows a paged, pull-to-refresh list of money-change records fetched with category 23, putting a
 * month label on the first record of each month. initView shows a loading dialog and requests page
 * 1. Pull-down resets to page 1, and pull-up fetches the next page while pages remain. Each
 * response is parsed in onFinished into the shared list and RecordCount, and most paths then send
 * message 0x3E9 (1001) to MyHandler, which updates the "no more" footer and ends the refresh
 * animation. Tapping a record opens its detail by serial number.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FunDetailsAdapter2;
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
 * 代客代缴
 */
@ContentView(R.layout.activity_fund_detail)
public class InstructionsDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.tv_title)
    TextView title;
    TextView tv_empty;
    BGANormalRefreshViewHolder refreshViewHolder;
    private FunDetailsAdapter2 adapter;
    /**
     * Current page, starting at 1. It is incremented before a load-more request and decremented
     * again when that request fails, so after a failure it points back at the last loaded page.
     */
    private int PageIndex = 1;// 开始页
    private int PageSize = 20;// 页面大小
    private int beforeMonth = -60;
    private int FreezeType=0;
    /**
     * Records shown by the adapter; page 1 replaces its contents and later pages append to it.
     */
    private List<MoneyChangeBean2.ResultBean> list = new ArrayList<>();
    /**
     * Total record count from the server's Result1. A value of 0 means nothing is loaded or
     * available; together with PageIndex and PageSize it decides whether more pages exist.
     */
    private int RecordCount = 0;
    private int type = 0;

    /**
     * Opens the detail screen with the record's serial number under the "serNo" extra.
     */
    private MyClickListener<MoneyChangeBean2.ResultBean>adapterListener = new MyClickListener<MoneyChangeBean2.ResultBean>() {
        @Override
        public void onClick(MoneyChangeBean2.ResultBean resultBean, int i) {
            startActivity(new Intent(InstructionsDetailActivity.this,FreezeDetailActivity3.class)
                    .putExtra("serNo",resultBean.getSerialNo()));
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading dialog shown here is dismissed in the request callbacks.
        Util.showDialog(getSupportFragmentManager());
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("代客代缴税额");
        adapter = new FunDetailsAdapter2(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        recycleview.setAdapter(adapter);

        // The adapter gets the list reference before any data arrives, so later in-place changes
        // only need notify calls.
        adapter.setLists(list, null);

        // Footer placed after the rows; MyHandler shows its text when the total is zero or every
        // page has been loaded.
        View view = View.inflate(this,R.layout.layout_foot,null);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(view);


        // The first page is requested right away with PageIndex 1.
        getDataList();

        //返回
        btnLeft.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 获取数据
     */
    private void getDataList() {

        // Requests one page with category 23. onSuccess only stores the body; parsing happens in
        // onFinished, which runs after success or failure and skips parsing when onError has
        // flagged an error.
        Http.MoneyChangeList2(23
                ,PageIndex, PageSize, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG+"\t"+this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Marks the failure so onFinished skips parsing. It also rolls back a load-more
                // increment so the same page is fetched next time; page 1 is never decremented.
                hasError = true;
                if (PageIndex > 1) {
                    PageIndex--;
                }
                Util.dismissLoading();
                // 0x3E9 equals 1001, the only message MyHandler handles: it ends the refresh and
                // updates the footer.
                mHandler.sendEmptyMessage(0x3E9);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    LogUtil.e("冻结明细:" + this.result);
                    try {
                        if(!TextUtils.isEmpty(this.result)){
                            MoneyChangeBean2 bean = GsonTools.changeGsonToBean(this.result, MoneyChangeBean2.class);
                            // Only ReturnCode 1 updates the list; other codes leave it as is and
                            // roll back PageIndex when it is above 1.
                            if (bean.getReturnCode() == 1) {
                                RecordCount = bean.getResult1();
                                List<MoneyChangeBean2.ResultBean> result = bean.getResult();
                                // A total of zero empties the list and shows the footer, whatever
                                // page was requested.
                                if(bean.getResult1()==0){
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    mHandler.sendEmptyMessage(0x3E9);
                                    return;
                                }
                                // The old size is the start position for the insert notification
                                // on later pages. For example, 20 existing rows plus a page of 20
                                // notifies positions 20 to 39.
                                int itemCount = list.size();

                                if (PageIndex == 1) {
                                    list.clear();
                                    list.addAll(result);
                                    // Month labels are recomputed over the whole list each time,
                                    // so the first record of a new page is compared against the
                                    // previous page's last record.
                                    setMonth(list);
                                    LogUtil.e("资金明细:" + GsonTools.createGsonString(list));
                                    adapter.setLists(list, null);
                                    // A fresh page 1 is scrolled back to the top.
                                    recycleview.scrollToPosition(0);
                                } else {
                                    list.addAll(result);
                                    setMonth(list);
                                    LogUtil.e("资金明细2:" + GsonTools.createGsonString(list));
                                    adapter.notifyItemRangeInserted(itemCount, result.size());
                                }
                                mHandler.sendEmptyMessage(0x3E9);

                            } else if (PageIndex > 1) {
                                PageIndex--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Sets showMonth and a "year年month月" label on the first record, and on each record whose year
     * and month differ from the one before it. For example, records in months M, M, M−1 label the
     * first and third. Dates must match "yyyy-MM-dd HH:mm:ss". A failed parse, or an empty list at
     * get(0), ends the whole pass through the single catch, leaving later records unlabeled.
     */
    private void setMonth(List<MoneyChangeBean2.ResultBean> list){

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = simpleDateFormat.parse(list.get(0).getChangeDate());
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            list.get(0).setShowMonth(true);
            // Calendar.MONTH is zero-based, hence the +1.
            list.get(0).setMonth(cal1.get(Calendar.YEAR)+"年"+(cal1.get(Calendar.MONTH)+1)+"月");
            for (int i = 0; i < list.size() - 1; i++) {

                MoneyChangeBean2.ResultBean node1 = list.get(i);
                MoneyChangeBean2.ResultBean node2 = list.get(i + 1);

                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date2 = simpleDateFormat1.parse(node1.getChangeDate());
                Date date3 = simpleDateFormat1.parse(node2.getChangeDate());


                if (!equalsDate(date2,date3)) {

                    node2.setShowMonth(true);
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(date3);
                    node2.setMonth(cal2.get(Calendar.YEAR)+"年"+(cal2.get(Calendar.MONTH)+1)+"月");

                }

            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 判断两个日期是否是同年同月
     */
    public static boolean equalsDate(Date date1, Date date2) {

        // Compares year and month in the default calendar and time zone; day and time of day are
        // ignored.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);

    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 and refetches. The delayed 1001 message ends the refresh animation
        // after one second even if the response has not arrived yet.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                getDataList();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 结束下拉刷新
                        mHandler.sendEmptyMessage(0x3E9);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Stops when the total is zero or the loaded pages already cover it. With 45 records and
        // 20 per page, page 2 gives 40 < 45 so page 3 is fetched, and page 3 gives 60 >= 45 so
        // loading stops. Returning false tells the layout nothing is loading.
        if (RecordCount == 0 || (PageIndex * PageSize) >= RecordCount) {
            bgaRefreshLayout.endLoadingMore();
            return false;
        }

        Util.showDialog(getSupportFragmentManager());
        // The page increment and request run after one second, and the dialog and load-more state
        // are cleared one second after that, independent of the response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex++;
                getDataList();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        }, 1000);
        return true;
    }

    @Override
    protected void setListener() {
        // Delegate and click handler are attached here, once initView has created the adapter.
        mRefreshLayout.setDelegate(this);
        adapter.setOnClick(adapterListener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 1001 messages so the handler does not touch views after the activity is
        // destroyed.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Created with the activity on the main thread, so it handles messages on the main looper and
     * may update views.
     */
    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1001:
                    // The footer is hidden while more pages remain, and shown when the total is
                    // zero or all pages are loaded.
                    if (RecordCount != 0 && (PageIndex * PageSize) < RecordCount) {

                        tv_empty.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    // 结束刷新
                    mRefreshLayout.endRefreshing();
                    break;
            }
        }
    }
    private Handler mHandler = new MyHandler();

}
