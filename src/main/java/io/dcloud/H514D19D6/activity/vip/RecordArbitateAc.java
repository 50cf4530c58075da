/*
 * Shows a paged list of purchase records from HTTPPresenters.BuyList. Each request sends the page
 * index, a page size of 20 and the fixed cardBag value. inintRcy sets up the adapter, the pull
 * header and footer, and a footer row whose text marks the end of the list; initView then creates
 * the presenter and asks for page 1. Replies arrive in complete, which sets count from the message
 * field and either replaces list (page 1) or appends to it. error steps the page index back after
 * a failed load-more.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.vip.adapter.RecordArbitateAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员购买记录
 */
@ContentView(R.layout.ac_record_arbitate)
public class RecordArbitateAc extends BaseActivity implements ResultListener {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HTTPPresenters httpPresenters;
    /**
     * 1-based page number. A refresh resets it, a load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private int cardBag = 99;
    private RecordArbitateAdapter adapter;
    private List<VipRecordEntity.ResultDTO> list;
    private TextView tv_empty;
    /**
     * Total from the last reply's message field, or 0 when that field is empty. With 0, load-more
     * never sends a request.
     */
    private int count=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        inintRcy();
        // The presenter has to exist before getList, which uses it at once. The listeners set in
        // inintRcy only call getList later, on a gesture.
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        getList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void getList() {
        httpPresenters.BuyList(pageindex, pagesize, cardBag);
    }

    @Event({R.id.ll_back})
    private void mOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }

    }


    private void inintRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecordArbitateAdapter();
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
        // Footer row added inside the list. Its text view serves as the end-of-list notice and is
        // shown or hidden by the listeners and by complete.
        View footview = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footview.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多记录了");
        footview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(footview);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            // Hidden on refresh so an old end notice disappears until the reply decides again.
            tv_empty.setVisibility(View.GONE);
            getList();
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With count 20 on page 1, 1*20 >= 20, so no request is made and the end notice is
            // shown.
            if (count == 0 || pageindex * pagesize >= count) {
                smartRefreshLayout.finishLoadMore();
                tv_empty.setVisibility(View.VISIBLE);
                return;
            }
            tv_empty.setVisibility(View.GONE);
            pageindex += 1;
            //继续获取数据
            getList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the status bar styling with dark text on every resume.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the ImmersionBar state kept for this activity.
        ImmersionBar.destroy(this, null);
    }

    @Override
    public void complete(String type, String result) {
        // Neither type nor return code is checked, so every reply is parsed as a VipRecordEntity.
        try {
            VipRecordEntity entity = GsonTools.changeGsonToBean(result, VipRecordEntity.class);
            if (!TextUtils.isEmpty(entity.getMessage())) {
                count = Integer.parseInt(entity.getMessage());
            }else {
                count = 0;
            }
            // Page 1 replaces list with the reply's own list, which is then handed to the adapter.
            if(pageindex==1){
                list = entity.getResult();
                adapter.setLists(list,null);
            }else {
                // Later pages append to list, the object given to setLists for page 1, and then
                // only notify the adapter.
                list.addAll(entity.getResult());
                adapter.notifyDataSetChanged();
            }
            // For example, with count 45 after page 3 the check is 60 >= 45, so the end notice
            // appears without waiting for another gesture.
            if(count==0||pageindex*pagesize>=count)
                tv_empty.setVisibility(View.VISIBLE);

            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }catch (Exception e){
            // Any failure, such as a non-numeric message, still ends both indicators. count keeps
            // its old value when the parse fails.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String type) {
        // A failed load-more must not skip its page on the next attempt.
        if (smartRefreshLayout.isLoading() && pageindex > 1) pageindex--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
