/*
 * Shows a paged list of the user's benefit-card usage records, with pull-to-refresh and load-more,
 * and opens an order's detail screen when a row's button is tapped. processLogic builds the list,
 * the refresh header and footer and the "no more" footer, then asks for page 1. getOrderList posts
 * a "VipCardUseList" request whose reply arrives in complete or error. domainName either replaces
 * or extends the list, and setNOMORE ends the refresh animations. PageIndex, RecordCount and list
 * are shared by the refresh, load-more and reply paths, and loadFailed steps PageIndex back so a
 * failed page is asked for again.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.VipNewUserOrderListAdapter;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 权益卡使用
 */
@ContentView(R.layout.activty_vip_card_use)
public class VipCardUseActivity extends BaseActivity implements NewResultListener<ObsResultBean> {

    private VipNewUserOrderListAdapter adapter;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TextView tv_empty;

    /**
     * Rows shown by the adapter; domainName swaps in a new list on page 1, so the adapter must be
     * handed the reference again after every load.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();

    /**
     * 1-based page number of the most recent request; load-more raises it before the request and
     * loadFailed lowers it if the request fails.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private int Status = 0;
    private int CancelStatus = 0;
    private int GameID = 0;
    /**
     * Total record count from the last good reply; 0 stops load-more, just as when nothing has
     * loaded yet.
     */
    private int RecordCount = 0;
    private String Game = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText("权益卡使用记录");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initRefresh();
        initAdapterRelevantView();
        Refresh();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRefresh() {
        adapter = new VipNewUserOrderListAdapter(this);
        final RecyclerView.LayoutManager linearOrderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearOrderLayoutManager);
        // The adapter starts out with the empty list so it has something to show before the first
        // reply arrives.
        adapter.setLists(this.list, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // These are static fields, so the new text stays in place for the whole process and not
        // only for this screen.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // The footer is hidden while the refresh runs; setNOMORE shows it again once the reply is
        // in.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            tv_empty.setVisibility(View.GONE);
            Refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // More pages exist only while the rows asked for so far fall short of the total. With
            // RecordCount 25 and PageSize 10, page 1 (10<25) and page 2 (20<25) load the next
            // page, and at page 3 (30<25 is false) only the spinner stops.
            if(0 !=RecordCount && PageIndex * PageSize < RecordCount){
                PageIndex += 1;
                getOrderList();

            }else{
                smartRefreshLayout.finishLoadMore();
            }

        });
        // Tapping a row's button does nothing for a user id of 0. Otherwise a loading dialog is
        // shown until the detail reply finishes.
        adapter.setPayClick((bean, position) -> {
            if (Util.getUserId() == 0) {
                return;
            }
            Util.showDialog(getSupportFragmentManager());
            getLevelOrderDetail(bean.getSerialNo(), bean.getPublish());
        });

    }

    private void getLevelOrderDetail(String SerialNo, int IsPublish) {
        // onSuccess only keeps the body, and onFinished acts on it, because onFinished runs after
        // both success and error; hasError keeps an error path from opening the screen.
        Http.LevelOrderDetail(SerialNo, IsPublish, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A "Result" key marks a status reply, and only the two login codes are
                        // acted on. With no such key, the whole body is parsed as the order
                        // detail.
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(VipCardUseActivity.this, jsonObject.getInt("Result"));
                            }
                        } else {
                            OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            Intent intent = new Intent();
                            intent.setClass(VipCardUseActivity.this, MyOrderDetailAc.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("IsPublish", IsPublish);
                            intent.putExtra("path", 2);
                            // The detail screen is started with request code 1, and the page
                            // number and publish flag go along with the bean.
                            startActivityForResult(intent, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void initAdapterRelevantView() {
        // The footer view is added to the adapter after the rows. It starts INVISIBLE, so it keeps
        // its space but shows no text until a load completes.
        View view = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params_empty = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_empty.setMargins(0, 0, 0, Util.dip2px(VipCardUseActivity.this, 48));
        view.setLayoutParams(params_empty);
        adapter.addfooter(view);
        tv_empty.setVisibility(View.INVISIBLE);
        tv_empty.setText("没有更多订单了");
        tv_empty.setOnClickListener(v -> {

        });
    }

    /**
     * 刷新
     */
    public void Refresh() {
        // A refresh always goes back to page 1, and domainName then replaces the list instead of
        // appending to it.
        PageIndex = 1;
        getOrderList();
    }

    private void getOrderList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Action", "VipCardUseList");
        map.put("UserID", "" + Util.getUserId());
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        // The reply is tagged with the same action name that complete switches on.
        NewObservable.getInstance().PostHttp_Dong(this, compositeDisposable, map, ObsResultBean.build().setAction("VipCardUseList"));
    }

    @Event({R.id.ll_left})
    private void mainOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_ranking:
                startActivity(new Intent(this, RankListActivity.class));
                break;
            case R.id.ll_left:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_281");
                onBackPressed();
                break;
        }
    }

    @Override
    public void complete(ObsResultBean bean) {
        try {
            // Only "VipCardUseList" replies are handled here. Any parse failure thrown from
            // domainName ends in loadFailed, which rolls the page back.
            switch (bean.getAction()) {
                case "VipCardUseList":
                    domainName(bean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFailed();
        }
    }

    private void loadFailed() {
        // Page 1 is never lowered, so a failed refresh retries page 1, while a failed page 3
        // leaves PageIndex at 2 for the next load-more.
        if (PageIndex > 1) {
            PageIndex -= 1;
        }
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    private void clearList() {
        list.clear();
    }

    /**
     * Parses one page. A "Result" key is a status code, and only the logout and expired-login
     * codes send the user to login. Otherwise the "VipCardUseList" array and "RecordCount" are
     * read, and page 1 replaces the rows while later pages append to them.
     */
    void domainName(ObsResultBean bean) throws Exception {
        JSONObject jsonObject = new JSONObject(bean.getResult());
        if (!jsonObject.isNull("Result")) {
            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(VipCardUseActivity.this, jsonObject.getInt("Result"));
            }
        } else {
            // Clearing empties the old list object before the reference moves to the newly parsed
            // list.
            if (PageIndex == 1) {
                clearList();
            }
            List<LevelOrderList.LevelOrderListBean> lists = GsonTools.fromJsonArray(jsonObject.getString("VipCardUseList"), LevelOrderList.LevelOrderListBean.class);
            RecordCount = jsonObject.getInt("RecordCount");
            if (PageIndex == 1) {
                this.list = lists;
            } else {
                this.list.addAll(lists);
            }

            adapter.setLists(this.list, null);
            adapter.notifyDataSetChanged();
            setNOMORE();
        }
    }

    private void setNOMORE() {
        // Same test as load-more: the "no more orders" text shows once PageIndex*PageSize reaches
        // RecordCount, or when RecordCount is 0.
        if(0 != RecordCount && PageIndex * PageSize < RecordCount){
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void error(ObsResultBean bean) {
        // Network errors take the same rollback path as parse errors.
        loadFailed();
    }
}
