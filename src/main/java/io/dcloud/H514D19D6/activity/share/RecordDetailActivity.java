/*
 * Shows a paged list of gold records in three filters (all, sr, zc), with pull-to-refresh and
 * load-more from BGARefreshLayout. The fields type and PageIndex hold the current filter and page,
 * and initData requests that pair from Http.selectTrainingGoldRecordList. Page 1 replaces the
 * list, later pages append to it, and RecordCount, from the server total, decides whether more
 * pages exist. Refresh and load-more both go through initData. Both then finish after a fixed
 * one-second delay, and refresh sends message 1001 to MyHandler, which sets the "no more" footer
 * and ends the refresh animation.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.TrainingData;
import io.dcloud.H514D19D6.adapter.RecordDetailAdapter;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_record_detail)
public class RecordDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private RecordDetailAdapter adapter;
    private View bottom;
    private TextView tv_empty;
    /**
     * Total record count from the response's Table1. While it is 0, load-more treats the list as
     * complete and shows the footer.
     */
    private int RecordCount = 0;//数据的总条数
    private int PageIndex = 1; //当前页码
    private int PageSize = 20; //页面显示的条数
    /**
     * Runs on the main thread's looper and reads this activity's paging fields to update the
     * footer after a refresh.
     */
    private Handler mHandler = new MyHandler();
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.tv_all)
    TextView tv_all;
    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.tv_sr)
    TextView tv_sr;
    @ViewInject(R.id.view2)
    View view2;
    @ViewInject(R.id.tv_zc)
    TextView tv_zc;
    @ViewInject(R.id.view3)
    View view3;
    /**
     * Current server filter: 0 is all, 1 is zc and 2 is sr, as set in onclick. initData compares
     * each response's own Type against this field.
     */
    private int type;
    /**
     * Null until the first successful page-1 response. Appending a later page assumes page 1 has
     * already filled it.
     */
    private List<TrainingData.ResultDTO.TableDTO> list;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //添加尾部
        bottom = View.inflate(this, R.layout.layout_foot, null);
        // The footer's tv_empty is the "no more" label that the load-more and refresh logic shows
        // or hides.
        tv_empty = bottom.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多明细");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(lp);
        // Uses the adapter created in initView, so initView must run before processLogic or this
        // would fail.
        adapter.addfooter(bottom);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecordDetailAdapter(this);
        recycleview.setAdapter(adapter);
        // Starts on the "all" filter and requests page 1 straight away. No loading dialog is shown
        // for this first request.
        type = 0;
        initData(type, PageIndex, PageSize);
        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //初始化沉浸式
        ImmersionBar.with(this)

                .reset()

                .statusBarDarkFont(true)

                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the ImmersionBar state held for this activity once it is destroyed.
        ImmersionBar.destroy(this, null);
    }

    private void initData(int Type, int page, int pageSize) {
        Http.selectTrainingGoldRecordList(Type, page, pageSize, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Util.dismissLoading();
                // Drops stale responses. For example, if the user switches from all (0) to zc (1)
                // while page 1 of all is loading, the late all response has Type 0 against type 1
                // and is ignored.
                if (Type != type || page != PageIndex) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(response)) {
                        TrainingData data = GsonTools.changeGsonToBean(response, TrainingData.class);
                        if (data.getReturnCode() == 1) {
                            // Page 1 replaces the list, covering refresh and filter changes. Any
                            // other page is appended to the list already loaded.
                            if (PageIndex == 1) {
                                list = data.getResult().getTable();
                            } else {
                                list.addAll(data.getResult().getTable());
                            }
                            // Table1's first row carries the total. If Table1 is empty,
                            // RecordCount keeps its previous value.
                            if (data.getResult().getTable1().size() > 0) {
                                //获得总条数，计算分页
                                RecordCount = data.getResult().getTable1().get(0).getTotal();
                            }
                            // Rebinds the whole accumulated list each time, not only the new page.
                            adapter.setLists(list, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Rolls back a failed load-more so the next attempt asks for the same page again.
                // For example, if page 3 fails, PageIndex goes back to 2. Page 1 and stale
                // requests are left alone.
                if (Type == type && page == PageIndex && page > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Event({R.id.ll_all, R.id.ll_sr, R.id.ll_zc})
    private void onclick(View view) {
        // Each case highlights the tapped filter (32mm, color FF333, underline visible) and dims
        // the other two (30mm, FF56, underline gone). It then resets to page 1 and reloads.
        switch (view.getId()) {
            case R.id.ll_all:
                tv_sr.setTextColor(getResources().getColor(R.color.FF56));
                tv_sr.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                view2.setVisibility(View.GONE);

                tv_all.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                tv_all.setTextColor(getResources().getColor(R.color.FF333));
                view1.setVisibility(View.VISIBLE);

                tv_zc.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                tv_zc.setTextColor(getResources().getColor(R.color.FF56));
                view3.setVisibility(View.GONE);
                type = 0;
                PageIndex = 1;
                initData(type, PageIndex, PageSize);
                break;
            case R.id.ll_sr:
                tv_sr.setTextColor(getResources().getColor(R.color.FF333));
                tv_sr.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                view2.setVisibility(View.VISIBLE);

                tv_all.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                tv_all.setTextColor(getResources().getColor(R.color.FF56));
                view1.setVisibility(View.GONE);

                tv_zc.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                tv_zc.setTextColor(getResources().getColor(R.color.FF56));
                view3.setVisibility(View.GONE);
                // The sr filter maps to server type 2, not 1.
                type = 2;
                PageIndex = 1;
                initData(type, PageIndex, PageSize);
                break;
            case R.id.ll_zc:
                tv_sr.setTextColor(getResources().getColor(R.color.FF56));
                tv_sr.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                view2.setVisibility(View.GONE);

                tv_all.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                tv_all.setTextColor(getResources().getColor(R.color.FF56));
                view1.setVisibility(View.GONE);

                tv_zc.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                tv_zc.setTextColor(getResources().getColor(R.color.FF333));
                view3.setVisibility(View.VISIBLE);
                // The zc filter maps to server type 1.
                type = 1;
                PageIndex = 1;
                initData(type, PageIndex, PageSize);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Starts again from page 1. The refresh animation ends about one second later through
        // MyHandler, whether or not the response has come back by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                initData(type, PageIndex, PageSize);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1 * 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (RecordCount != 0) {
            // More pages exist while the pages loaded so far hold fewer rows than the total. For
            // example, with a total of 45 and a page size of 20, page 1 gives 20 < 45 so page 2 is
            // loaded. After page 3, 60 >= 45, so loading stops.
            if (PageIndex * PageSize < RecordCount) {
                Util.showDialog(getSupportFragmentManager());
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is raised before the request. If the request fails,
                        // onError lowers it again.
                        PageIndex++;
                        initData(type, PageIndex, PageSize);
                        // The dialog and the load-more state close after a fixed one second, not
                        // when the response arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoading();
                                mRefreshLayout.endLoadingMore();
                            }
                        }, 1 * 1000);
                    }
                });
            } else if (PageIndex * PageSize >= RecordCount) {
                //加载完毕
                mRefreshLayout.endLoadingMore();
                // Everything is loaded, so the load-more state ends and the "no more" footer is
                // shown.
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else {
            //加载完毕
            mRefreshLayout.endLoadingMore();
            // No total is known yet (RecordCount is 0), so the list is treated as complete.
            tv_empty.setVisibility(View.VISIBLE);
        }
        // Returns false in every case. The load-more state is closed by the endLoadingMore calls
        // above.
        return false;
    }

    /**
     * An inner class, so it reads the activity's paging fields directly.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    // Uses the same test as load-more. The footer stays hidden while more pages
                    // remain and is shown once the total is reached or no total is known.
                    if (RecordCount != 0) {
                        if (PageIndex * PageSize < RecordCount) {
                            tv_empty.setVisibility(View.GONE);
                        } else if (PageIndex * PageSize >= RecordCount) {
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.endRefreshing();
                }
                break;
            }
        }
    }
}
