/*
 * Shows the current list of ticket records from HTTPPresenters.TicketList, twenty per page. A
 * heading's wording depends on the viptype extra, and a time text comes from the reply.
 * initRefresh builds the adapter, the pull header and footer, and a footer row that opens
 * HisRedEpActivity when tapped, then requests page 1. Replies pass through complete into
 * dispResult, which updates count, txt_time and the footer visibility and merges the page into
 * allDatas. error rolls the page index back after a failed load-more, and PageIndex and count are
 * shared by the gesture listeners and the reply handler.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.vip.adapter.RedEpAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.TicketEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 红包列表
 */
@ContentView(R.layout.ac_red_ep)
public class RedEpActivity extends BaseActivity implements ResultListener {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt1)
    TextView txt1;
    @ViewInject(R.id.txt_time)
    TextView txt_time;
    private RedEpAdapter adapter;
    private HTTPPresenters httpPresemters;
    private int PageIndex = 1;//当前页码
    private int PageSize = 20;//每页显示数量
    private int count = 0; //总数量
    private TextView tv_empty;
    private final List<TicketEntity.ResultDTO> allDatas = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("我的红包");

        // A missing extra defaults to 1. The values 1 and 11 pick the month text, and any other
        // value picks the week text.
        int viptype = getIntent().getIntExtra("viptype", 1);
        String month;
        if (viptype == 11 || viptype == 1) {
            month = "本月红包已到账";
        } else {
            month = "本周红包已到账";
        }
        txt1.setText(month);
        // The disposable container is inherited rather than declared in this class.
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        // initRefresh also sends the first request, so the presenter has to be created before it.
        initRefresh();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    private void setPageDatas(List<TicketEntity.ResultDTO> datas) {
        // Page 1 replaces earlier items, so a refresh does not duplicate them.
        if (PageIndex == 1) allDatas.clear();
        allDatas.addAll(datas);
        adapter.setLists(allDatas, null);
    }

    protected void initRefresh() {

        adapter = new RedEpAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //修改文字提示
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上示例平台";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上示例平台";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);//创建消息头
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter footerlayout = new ClassicsFooter(this);//创建底部
        footerlayout.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footerlayout);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        // Footer row inside the list. Its text view links to the history screen and becomes
        // visible once no further page remains.
        View footview = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footview.findViewById(R.id.tv_empty);
        tv_empty.setText("查看更多红包");
        footview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(footview);

        // Tapping the footer opens the history list.
        tv_empty.setOnClickListener(view -> {
            startActivity(new Intent(this, HisRedEpActivity.class));
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            // Hidden during a refresh. The reply shows it again if page 1 already covers count.
            tv_empty.setVisibility(View.GONE);
            httpPresemters.TicketList(PageIndex, PageSize);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // No request is made while count is unknown or once PageIndex*PageSize reaches it; the
            // footer link is shown instead.
            if (count == 0 || PageIndex * PageSize >= count) {
                smartRefreshLayout.finishLoadMore();
                tv_empty.setVisibility(View.VISIBLE);
                return;
            }
            PageIndex += 1;
            //继续获取数据
            httpPresemters.TicketList(PageIndex, PageSize);

        });
        httpPresemters.TicketList(PageIndex, PageSize);
    }


    @Event({R.id.ll_left})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    private void dispResult(String type, String result) {
        LogUtil.e(result);
        try {
            // contains matches any type with TicketList in it. Other replies leave the indicators
            // running.
            if (type.contains("TicketList")) {
                TicketEntity entity = GsonTools.changeGsonToBean(result, TicketEntity.class);
                if (entity.getReturnCode() == 1) {
                    if (!TextUtils.isEmpty(entity.getMessage()))
                        count = Integer.parseInt(entity.getMessage());

                    // result1 is shown as it is in txt_time. An empty value keeps the previous
                    // text.
                    if (!TextUtils.isEmpty(entity.getResult1())) {
                        txt_time.setText(entity.getResult1());
                    }
                    // With count 15 on page 1, 15 < 20, so the footer appears at once. With count
                    // 40 on page 2, 40 < 40 is false, so it waits for the next load-more, which
                    // then finds 40 >= 40.
                    if (count < PageIndex * PageSize) {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    // An empty or missing page leaves allDatas untouched.
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        setPageDatas(entity.getResult());
                    }
                }
                // Both indicators end because the reply does not tell which gesture started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            // Parse failures, for example a non-numeric message, still end both indicators. count
            // keeps its old value.
            LogUtil.e(e.getMessage());
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void complete(String type, String result) {
        dispResult(type, result);
    }

    @Override
    public void error(String type) {
        // A failed load-more must not skip its page on the next attempt.
        if (smartRefreshLayout.isLoading() && PageIndex > 1) PageIndex--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
