/*
 * Shows a paged history list of arbitration cards with pull-to-refresh and load-more, asking
 * HTTPPresenters.HisCardList for pages of 20 and getting the replies through complete or error.
 * complete parses every reply as VipRecordEntity, reads the total record count from its Message,
 * replaces the list on page 1 and appends on later pages. The footer notice shows once the loaded
 * pages cover the total. The status bar is given dark text on every resume and released on
 * destroy.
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
import io.dcloud.H514D19D6.activity.vip.adapter.HisArbitateCardsAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_his_arbitate_cards)
public class HisArbitateCardsAc extends BaseActivity implements ResultListener {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TextView tv_empty;
    private HTTPPresenters httpPresenters;
    /**
     * Null until the first page arrives; later pages append to the list taken from the page-1
     * reply.
     */
    private List<VipRecordEntity.ResultDTO> list;
    private HisArbitateCardsAdapter adapter;
    /**
     * 1-based page of the latest request; load-more advances it before sending and error moves it
     * back.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Total from the latest reply; 0 stops load-more at once.
     */
    private int count = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before the first request so that adapter and tv_empty exist when its reply arrives.
        inintRcy();
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        getList();
    }

    private void getList() {
        httpPresenters.HisCardList(pageindex, pagesize);
    }

    @Event(value = {R.id.ll_back})
    private void mOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void inintRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HisArbitateCardsAdapter();
        recyclerView.setAdapter(adapter);
        // Static ClassicsHeader fields, so the text reaches every header built afterwards, not
        // only this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上星河汇";//下拉的时候
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上星河汇";//刷新时
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多记录了");
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        // Page 1 makes complete replace the list rather than append to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            tv_empty.setVisibility(View.GONE);
            getList();
        });
        // Example: with count 30, after page 1 we have 20 < 30, so page 2 is requested; after page
        // 2, 40 >= 30, so the next pull only shows the notice.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (count == 0) {
                refreshLayout.finishLoadMore();
                tv_empty.setVisibility(View.VISIBLE);

            } else {
                if (pageindex * pagesize >= count) {
                    refreshLayout.finishLoadMore();
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    pageindex++;
                    getList();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // reset drops any bar settings left from before, then dark status-bar text is applied each
        // time the activity comes back to the foreground.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the immersion bar state kept for this activity.
        ImmersionBar.destroy(this, null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Every tag is treated as a card-list reply. An exception while parsing or applying it is
     * swallowed with no message, leaving the list as it was and pageindex unchanged.
     */
    @Override
    public void complete(String tag, String rev) {
        try {
            VipRecordEntity entity = GsonTools.changeGsonToBean(rev, VipRecordEntity.class);
            if (TextUtils.isEmpty(entity.getMessage())) {
                count = 0;
            } else {
                // A non-numeric Message throws, and the catch skips the list update.
                count = Integer.parseInt(entity.getMessage());
            }
            if (pageindex == 1) {
                list = entity.getResult();
                adapter.setLists(list, null);
            } else {
                list.addAll(entity.getResult());
                adapter.notifyDataSetChanged();
            }
            // Only makes the notice visible. Example: count 45 with pageindex 3 gives 60 >= 45, so
            // it shows; refresh and a continuing load-more hide it again.
            if (count == 0) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                if (pageindex * pagesize >= count) {
                    tv_empty.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
        }
        // Both are finished, whether or not the reply could be applied, because it may answer
        // either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void error(String error) {
        // A failed load-more must not skip its page on the next attempt.
        if (smartRefreshLayout.isLoading() && pageindex > 1) pageindex--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
