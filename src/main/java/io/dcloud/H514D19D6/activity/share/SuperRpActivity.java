/*
 * Shows the super red envelope screen as a pull-to-refresh list whose rows come from the local
 * getData list of twenty strings, with a footer view appended through the adapter. Tapping any row
 * opens RpRecordActivity, and the send button opens a RedEnvelopesDialog. A pull-down refresh
 * resets PageIndex and, one second later, sends message 1001 to mHandler, which sets the footer's
 * visibility and ends the refresh animation. RecordCount is only ever 0 here, so each completed
 * refresh leaves the footer visible.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.adapter.SuperRpAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.dialog.RedEnvelopesDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 超级红包
 */

@ContentView(R.layout.activity_super_rp)
public class SuperRpActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;


    private SuperRpAdapter adapter;
    /**
     * Footer text view from layout_foot; MyHandler toggles it to mark the end of the list.
     */
    private TextView tv_empty;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Paging state read by MyHandler's 1001 case; only PageIndex is reassigned here, on refresh.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int RecordCount = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(R.string.s_superrp_title);
        adapter = new SuperRpAdapter();
        //上拉加载下拉刷新
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The holder built with true turns on the layout's load-more footer as well as pull-down
        // refresh.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // An inflated view with no parent has no layout params, so explicit
        // MATCH_PARENT/WRAP_CONTENT params are set before the view becomes the adapter footer.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        adapter.addfooter(view);

        // Rows are "list0" through "list19"; the second argument is passed as null.
        adapter.setLists(getData(), null);

    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        // Row taps reach listener, which ignores the item and position and always opens
        // RpRecordActivity.
        adapter.setPayClick(listener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Event({R.id.ll_left,R.id.tv_send_rp})
    private void superrpOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_send_rp:
                // The dialog's choice is delivered to dialogListener.Onclick as a String.
                RedEnvelopesDialog.create("", 1).setOnclickListener(dialogListener).show(getSupportFragmentManager(), "");
                break;

        }
    }

    private List<String> getData() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            lists.add("list" + i);
        }
        return lists;
    }

    private RedEnvelopesDialog.OnclickListener dialogListener = new RedEnvelopesDialog.OnclickListener() {
        @Override
        public void Onclick(String value) {

        }
    };
    private MyClickListener<String> listener = new MyClickListener<String>() {
        @Override
        public void onClick(String d, int postion) {
            startActivity(new Intent(SuperRpActivity.this, RpRecordActivity.class));
        }
    };

    /**
     * 下拉刷新事件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Posts the reset to the main looper, then waits 1000 ms before sending 1001 so the
        // refresh indicator stays visible at least that long.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);


            }
        });
    }

    /**
     * 上拉加载事件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter the loading-more state, so pull-up never
        // loads pages here.
        return false;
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
                    // More pages exist only when RecordCount is non-zero and the rows loaded so
                    // far (PageIndex * PageSize) fall short of it; otherwise the footer is shown.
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
