/*
 * Shows a paged history list of ticket records fetched through HTTPPresenters.HisTicketList,
 * twenty per page. initRefresh wires the adapter and the pull gestures, then fires the first page
 * request. Replies come back through complete, which hands them to dispResult, while error steps
 * the page index back. PageIndex, count and allDatas are shared between the gesture listeners and
 * the reply handlers. A refresh resets PageIndex to 1, a load-more raises it before requesting,
 * and each reply is merged into allDatas according to that index.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.vip.adapter.HisRedEpAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.TicketEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 历史红包
 */
@ContentView(R.layout.ac_his_red_ep)
public class HisRedEpActivity extends BaseActivity implements ResultListener {

    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private HisRedEpAdapter adapter;
    /**
     * Created in initView, handed to the presenter and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresemters;
    private int PageIndex = 1;//当前页码
    private int PageSize = 20;//每页显示数量
    /**
     * Total record count, read from the reply's message field. It stays 0 until a successful reply
     * reports one, and while it is 0 load-more sends no request.
     */
    private int count = 0; //总数量
    /**
     * Holds every loaded page in order, and setPageDatas always passes this same list to the
     * adapter.
     */
    private final List<TicketEntity.ResultDTO> allDatas = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("历史红包");
        compositeDisposable = new CompositeDisposable();
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        initRefresh();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void setPageDatas(List<TicketEntity.ResultDTO> datas) {
        // Page 1 means a first load or a refresh, so older items are dropped before the new page
        // is appended.
        if (PageIndex == 1) allDatas.clear();
        allDatas.addAll(datas);
        adapter.setLists(allDatas, null);
    }

    protected void initRefresh() {

        adapter = new HisRedEpAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //修改文字提示
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上示例平台";
        // This and the release text above are static fields, so the new texts also apply to every
        // ClassicsHeader created afterwards anywhere in the app.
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

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            httpPresemters.HisTicketList(PageIndex, PageSize);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With count 45, after page 2 the check is 40 < 45, so page 3 is requested. After page
            // 3 it is 60 >= 45, and the gesture just ends.
            if (count == 0 || PageIndex * PageSize >= count) {
                smartRefreshLayout.finishLoadMore();
                return;
            }
            PageIndex += 1;
            //继续获取数据
            httpPresemters.HisTicketList(PageIndex, PageSize);
        });
        // Initial request for page 1. The adapter built above must already exist when the reply
        // fills it.
        httpPresemters.HisTicketList(PageIndex, PageSize);
    }

    /**
     * xUtils binds this method to clicks on ll_left, which go back.
     */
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
            // Only replies whose type contains HisTicketList are handled. For any other type the
            // indicators are left running.
            if (type.contains("HisTicketList")) {
                TicketEntity entity = GsonTools.changeGsonToBean(result, TicketEntity.class);
                // A return code other than 1 skips the data, but the indicators below are still
                // ended.
                if (entity.getReturnCode() == 1) {
                    if (!TextUtils.isEmpty(entity.getMessage()))
                        count = Integer.parseInt(entity.getMessage());

                    // An empty or missing result list leaves the shown items unchanged, even on
                    // page 1.
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        setPageDatas(entity.getResult());
                    }
                }
                // Both indicators are ended because the reply does not say whether a refresh or a
                // load-more started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            // Parse failures, including a non-numeric message in parseInt, land here. They still
            // end both indicators, and count keeps its old value.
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

    @Override
    protected void onDestroy() {
        // Disposes the container handed to the presenter, before the base class tears down.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
