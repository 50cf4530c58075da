/*
 * Shows a paged list of fund freeze and unfreeze records, with pull-to-refresh, load-more and a
 * bottom popup for filtering. initView wires up the list and footer and fetches page 1.
 * getDataList sends the request, and its callback parses the reply in onFinished; the reply either
 * replaces or extends the list, setMonth marks where month headers go, and message 1001 to
 * mHandler updates the footer and ends the refresh animation. PageIndex, RecordCount, FreezeType
 * and type are shared by the paging and filter paths. Each filter tap resets PageIndex to 1 before
 * it fetches.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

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

import androidx.annotation.Nullable;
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
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FrozenDetailsAdapter2;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.ClassificationData;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FrozenBean2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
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

/**
 * 冻结明细
 */
@ContentView(R.layout.activity_fund_detail)
public class FrozenDetailActivity2 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView right;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    TextView tv_empty;
    private FrozenDetailsAdapter2 adapter;
    BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * PageIndex is 1-based and is moved back by one when a later page fails, so it always names
     * the last page that was loaded. Together with PageSize it decides whether more pages exist.
     */
    private int PageIndex = 1, PageSize = 20;
    private int beforeMonth = -60;
    /**
     * FreezeType is the top-level filter, using the types built in SplicingData: 0 for all types,
     * 1 for freeze and 2 for unfreeze.
     */
    private int FreezeType = 0;
    private List<FrozenBean2.Result> list = new ArrayList<>();
    /**
     * RecordCount is the server's total for the current filter, read from Result1. Zero means the
     * filter has no records and load-more is refused.
     */
    private int RecordCount = 0;
    private PopupWindow window;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    private List<ClassificationData> list1 = new ArrayList<>();
    private List<ClassificationData> list2 = new ArrayList<>();
    private List<ClassificationData> list3 = new ArrayList<>();
    /**
     * type is the subcategory (1 to 4) sent with the request, or 0 when no subcategory is chosen.
     * type2 and type3 record which of the freeze or unfreeze grids holds that choice, and -1 means
     * neither.
     */
    private int type = 0;
    private int type2 = -1;
    private int type3 = -1;
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The loading dialog opened here is closed by Util.dismissLoading in the first request's
        // callback.
        Util.showDialog(getSupportFragmentManager());
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("冻结明细");
        right.setVisibility(View.VISIBLE);
        right.setText("筛选");
        right.setTextColor(getResources().getColor(R.color.gray2));
        adapter = new FrozenDetailsAdapter2(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        //刷新时下拉的样式，这里是默认经典刷新（下拉刷新还有其他很多样式，这里不一一举例了）
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(adapter);
        // The adapter is bound to the field's current list here, but page 1 later replaces the
        // field with a new list and binds that list again.
        adapter.setLists(list, null);
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer holds tv_empty. mHandler shows it only when the last page has been reached.
        adapter.addfooter(view);
        getDataList(0, FreezeType);
        btnLeft.setOnClickListener(view1 -> {
            onBackPressed();
        });
        // The three option lists are cleared and rebuilt on every tap, so opening the filter
        // repeatedly never duplicates entries.
        right.setOnClickListener(view1 -> {
            list1.clear();
            list2.clear();
            list3.clear();
            SplicingData();
            showScreenPop();
        });

    }


    /**
     * Fills list1 with the top-level choices (types 0, 1 and 2) and fills list2 and list3 with the
     * same four subcategories (types 1 to 4). Those types are what the filter callbacks copy into
     * FreezeType and type.
     */
    private void SplicingData() {
        ClassificationData classificationData = null;
        ClassificationData classificationData1 = null;
        ClassificationData classificationData2 = null;
        ClassificationData data1 = null;
        ClassificationData data2 = null;
        ClassificationData data3 = null;
        ClassificationData data4 = null;
        ClassificationData data5 = null;
        ClassificationData data6 = null;
        ClassificationData data7 = null;
        ClassificationData data8 = null;
        classificationData1 = new ClassificationData();
        classificationData = new ClassificationData();
        classificationData2 = new ClassificationData();
        classificationData1.setContent("所有类型");
        classificationData1.setType(0);
        classificationData.setContent("冻结分类");
        classificationData.setType(1);
        classificationData2.setContent("解冻分类");
        classificationData2.setType(2);
        list1.add(classificationData1);
        list1.add(classificationData);
        list1.add(classificationData2);
        data1 = new ClassificationData();
        data2 = new ClassificationData();
        data3 = new ClassificationData();
        data4 = new ClassificationData();
        data1.setContent("预付款");
        data1.setType(1);
        data2.setContent("保证金");
        data2.setType(2);
        data3.setContent("补款");
        data3.setType(3);
        data4.setContent("其他");
        data4.setType(4);
        list2.add(data1);
        list2.add(data2);
        list2.add(data3);
        list2.add(data4);

        data5 = new ClassificationData();
        data6 = new ClassificationData();
        data7 = new ClassificationData();
        data8 = new ClassificationData();
        data5.setContent("预付款");
        data5.setType(1);
        data6.setContent("保证金");
        data6.setType(2);
        data7.setContent("补款");
        data7.setType(3);
        data8.setContent("其他");
        data8.setType(4);
        list3.add(data5);
        list3.add(data6);
        list3.add(data7);
        list3.add(data8);

    }


    /**
     * Builds a bottom popup with three 3-column grids. The first grid sets the top-level filter,
     * and each tap in any grid dismisses the popup and reloads from page 1.
     */
    private void showScreenPop() {
        View convertView = ((LayoutInflater) FrozenDetailActivity2.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_fundetails_screen, null);
        window = new PopupWindow(convertView);
        //设置弹框的布局
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        // The activity window's alpha is set to 0.2 while the popup is open. darkenBackgroud(1.0f)
        // in the dismiss paths restores full opacity.
        WindowManager.LayoutParams lp = FrozenDetailActivity2.this.getWindow().getAttributes();
        lp.alpha = 0.2f;
        FrozenDetailActivity2.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        FrozenDetailActivity2.this.getWindow().setAttributes(lp);
//                                弹框的进入退出动画
        window.setAnimationStyle(R.style.doubleRowPopWinDow);
        window.showAtLocation(convertView, Gravity.BOTTOM, 0, 0);
        recyclerView1 = convertView.findViewById(R.id.rcycleview1);
        recyclerView2 = convertView.findViewById(R.id.rcycleview2);
        recyclerView3 = convertView.findViewById(R.id.rcycleview3);
        LinearLayout ll = convertView.findViewById(R.id.ll1);
        TextView tv1 = convertView.findViewById(R.id.tv_1);
        TextView tv2 = convertView.findViewById(R.id.tv_2);
        tv1.setText("冻结分类");
        tv2.setText("解冻分类");

        // Each grid adapter is given the current selection (FreezeType, type2 or type3) when the
        // popup is built.
        DetailsOfFundsAdapter1 adapter = new DetailsOfFundsAdapter1(this, FreezeType);
        DetailsOfFundsAdapter2 adapter2 = new DetailsOfFundsAdapter2(this, type2);
        DetailsOfFundsAdapter3 adapter3 = new DetailsOfFundsAdapter3(this, type3);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setAdapter(adapter);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        adapter.setLists(list1, null);
        adapter2.setLists(list2, null);
        adapter3.setLists(list3, null);
        // Tapping ll closes the popup without changing any filter.
        ll.setOnClickListener(view -> {
            darkenBackgroud(1.0f);
            window.dismiss();
        });
        // Back presses or taps outside the focusable popup also dismiss it, and this listener
        // restores the window alpha in those cases too.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
//                关闭弹窗恢复原样
                darkenBackgroud(1.0f);
            }
        });
        adapter.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData data, int type) {
                PageIndex = 1;
//                关闭弹窗恢复原样
                darkenBackgroud(1.0f);
                window.dismiss();
                // This changes only the top-level filter and clears the subcategory and both
                // sub-selections.
                FreezeType = data.getType();
                FrozenDetailActivity2.this.type = 0;
                type3 = -1;
                type2 = -1;
                getDataList(FrozenDetailActivity2.this.type, FreezeType);
                if (FreezeType == 1 || FreezeType == 0) {
                    title.setText("冻结明细");
                } else if (FreezeType == 2) {
                    title.setText("解冻明细");
                }

            }
        });
        // A freeze subcategory forces FreezeType to 1 and clears the unfreeze selection. For
        // example, tapping the second entry sends type 2 with FreezeType 1.
        adapter2.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData data, int type) {
                PageIndex = 1;
                //                关闭弹窗恢复原样
                darkenBackgroud(1.0f);
                window.dismiss();
                // The onClick parameter named type hides the field, so the field has to be reached
                // through FrozenDetailActivity2.this.
                FrozenDetailActivity2.this.type = data.getType();
                type2 = FrozenDetailActivity2.this.type;
                type3 = -1;
                FreezeType = 1;
                title.setText("冻结明细");
                getDataList(FrozenDetailActivity2.this.type, FreezeType);
            }
        });
        // This mirrors the freeze grid: an unfreeze subcategory forces FreezeType to 2, sets type3
        // and clears type2.
        adapter3.setOnClick(new MyClickListener<ClassificationData>() {
            @Override
            public void onClick(ClassificationData data, int type) {
                PageIndex = 1;
                //                关闭弹窗恢复原样
                darkenBackgroud(1.0f);
                window.dismiss();
                FrozenDetailActivity2.this.type = data.getType();
                type3 = FrozenDetailActivity2.this.type;
                type2 = -1;
                FreezeType = 2;
                title.setText("解冻明细");
                getDataList(FrozenDetailActivity2.this.type, FreezeType);


            }
        });



    }

    /**
     * Sets the alpha of the whole activity window. A value of 1.0f undoes the 0.2 set when the
     * popup opens.
     */
    private void darkenBackgroud(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * The FreezeType parameter hides the field of the same name, so this method sends exactly what
     * the caller passes. The current PageIndex and PageSize are read at call time.
     */
    private void getDataList(int type, int FreezeType) {
        Http.userMoneyFreezeList(type, FreezeType, PageIndex, PageSize, new Callback.CommonCallback<String>() {
            // Each call creates a new callback, so result and hasError belong to that single
            // request. onSuccess only stores the body, and all parsing waits for onFinished.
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
                // A failed request moves PageIndex back so the next load-more asks for the same
                // page again. Page 1 is never moved below 1.
                hasError = true;
                if (PageIndex > 1) {
                    PageIndex--;
                }
                Util.dismissLoading();
                // Message 1001 still goes out on failure, so the footer is re-evaluated and the
                // refresh spinner stops.
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // onFinished runs after both success and error, so hasError keeps an error path
                // from also being parsed.
                if (!hasError && result != null) {
                    LogUtil.e("冻结明细:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            // Result1 is the total record count for the filter, not the size of
                            // this page.
                            RecordCount = jsonObject.getInt("Result1");
                            if (RecordCount == 0) {
                                // An empty result clears the list in place so the previous
                                // filter's rows disappear.
                                list.clear();
                                adapter.notifyDataSetChanged();
                                mHandler.sendEmptyMessage(1001);
                                return;
                            }
                            FrozenBean2 orderListBean1 = GsonTools.changeGsonToBean(result, FrozenBean2.class);
                            List<FrozenBean2.Result> data = orderListBean1.getResult();
                            // The size is captured before appending so the insert notification
                            // starts at the old end. With 20 rows and 20 new ones, it notifies
                            // position 20 with a count of 20.
                            int size = list.size();
                            if (PageIndex == 1) {
                                // Page 1 replaces the list reference entirely and hands the new
                                // list back to the adapter. Later pages append to that same list.
                                list = orderListBean1.getResult();
                                setMonth(list);
                                adapter.setLists(list, null);
                                mHandler.sendEmptyMessage(1001);
                            } else {
                                list.addAll(data);
                                // setMonth runs over the whole list after each append, so pairs
                                // that span the old and new pages also get their header checked.
                                setMonth(list);
                                adapter.notifyItemRangeInserted(size, data.size());
                                mHandler.sendEmptyMessage(1001);
                            }
                        } else {
                            // A non-success ReturnCode also moves the page back and shows the
                            // server's Message.
                            if (PageIndex > 1) {
                                PageIndex--;
                            }
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置第一条的月份，之后比较每条记录之间的时间
     *
     * @param list
     */
    private void setMonth(List<FrozenBean2.Result> list) {
        // The try surrounds the whole loop, so one FreezeDate that fails to parse stops all later
        // entries from being labelled.
        try {
            if (list.size() > 0) {
                list.get(0).setShowMonth(true);
                list.get(0).setMonth("本月");
            }
            // The loop compares neighbours i and i+1, so a list with fewer than two entries skips
            // it. Only the second entry of a pair whose dates TimeUtil.equalsDate reports as
            // different gets a header.
            for (int i = 0; i < list.size() - 1; i++) {
                FrozenBean2.Result map1 = list.get(i);
                FrozenBean2.Result map2 = list.get(i + 1);

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date3 = format.parse(map1.getFreezeDate());
                Date date4 = format.parse(map2.getFreezeDate());
                if (!TimeUtil.equalsDate(date3, date4)) {
                    map2.setShowMonth(true);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date4);
                    // Calendar.MONTH is zero-based, so +1 is needed. A March date gives MONTH 2,
                    // which becomes 3 followed by 月.
                    map2.setMonth((instance.get(Calendar.MONTH) + 1) + "月");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
//BGA设置上拉，下拉监听
        mRefreshLayout.setDelegate(this);
        // Only list-row taps are handled here. The adapters for the filter grids get their own
        // listeners in showScreenPop.
        adapter.setOnClick(adapterListener);
    }

    /**
     * Opens FreezeDetailActivity with the tapped record's SerialNo and status as extras.
     */
    private MyClickListener<FrozenBean2.Result> adapterListener = new MyClickListener<FrozenBean2.Result>() {
        @Override
        public void onClick(FrozenBean2.Result Info, int type) {
            //进入冻结详情详情界面
            startActivity(new Intent(FrozenDetailActivity2.this, FreezeDetailActivity.class).putExtra("SerialNo", Info.getSerialNo()).putExtra("status", Info.getStatus()));//跳转详情界面
        }
    };

    /**
     * Every request path reports through this handler using message 1001.
     */
    private Handler mHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                //处理请求完成
                if (RecordCount != 0 && (PageIndex * PageSize < RecordCount)) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts from page 1 with the current filter. An extra 1001 after one
        // second ends the refresh animation even if the callback has not yet sent it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                getDataList(type, FreezeType);
                //下拉刷新获取新的页面数据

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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Uses the same more-pages test as mHandler. Returning true keeps the layout in its
        // loading state until endLoadingMore is called.
        if (RecordCount != 0 && (PageIndex * PageSize < RecordCount)) {
            Util.showDialog(getSupportFragmentManager());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PageIndex is raised only inside the delayed task, one second after the
                    // gesture, and is then requested. A failure moves it back down in the
                    // callback.
                    PageIndex++;
                    getDataList(type, FreezeType);
                    // A second one-second delay closes the dialog and ends the loading state,
                    // whether or not the response has arrived.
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
        } else {
            // With no more pages, the loading state ends at once and false is returned.
            bgaRefreshLayout.endLoadingMore();//结束刷新
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages and delayed 1001 posts keeps them from reaching the footer
        // after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

}
