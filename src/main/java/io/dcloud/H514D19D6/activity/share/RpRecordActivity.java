/*
 * Shows the shared red-packet records in a refreshable list with a "no more" footer. initView
 * fills the adapter with 20 locally generated strings, and no request is made. Pull-to-refresh
 * resets PageIndex and, after one second, sends message 1001 to MyHandler, which sets the footer's
 * visibility and ends the refresh. Load-more returns right away without loading anything, and the
 * send button opens ShareRpActivity.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.adapter.RpRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 分享红包记录
 */
@ContentView(R.layout.activity_rp_record)
public class RpRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private RpRecordAdapter adapter;
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Only ever holds its initial 0 in this class, so MyHandler's 1001 case always takes the
     * branch that shows the footer.
     */
    private int RecordCount = 0;//数据的总条数
    /**
     * Handles message 1001 on the main thread after a refresh.
     */
    private Handler mHandler = new MyHandler();
    private TextView tv_empty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(R.string.s_rprecord_title);

        adapter = new RpRecordAdapter();
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        //添加尾部
        View bottom = View.inflate(this, R.layout.layout_foot, null);
        // Keeps the footer label so MyHandler can show or hide it.
        tv_empty = bottom.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(lp);
        adapter.addfooter(bottom);

        // Builds the rows from getData, with no network call involved.
        adapter.setLists(getData(),null);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left, R.id.tv_send_rp})
    private void superrpOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_rp:
                startActivity(new Intent(RpRecordActivity.this, ShareRpActivity.class));
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns 20 strings, list0 to list19.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("list" + i);
        }
        return list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Resetting the page is the only work done, since no data is reloaded. The refresh
                // ends when 1001 is handled about one second later.
                PageIndex = 1;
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
        // Ends load-more at once by returning false, without requesting another page.
        return false;
    }

    /**
     * An inner class, so it reads the activity's paging fields and views directly.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 starts a thread whose run method is empty.
                case 1:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).start();
                    break;
                case 1001: {
                    // Same footer rule as the record list: hidden only when RecordCount is
                    // non-zero and not yet reached.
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
