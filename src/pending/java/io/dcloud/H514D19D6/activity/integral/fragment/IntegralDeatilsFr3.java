/*
 * Shows the user's integral records for category 2 in a list that can be pulled down to refresh
 * and pulled up for more. The presenter, built in initView around a CompositeDisposable, sends
 * each reply back to complete or error on this fragment. initRefresh installs the adapter, header,
 * footer and gesture listeners before sending the page 1 request. dispRuslt parses each reply,
 * replaces or extends the rows, and decides whether load-more stays on, while error stops the
 * spinners and moves the page back. onDestroy clears the pending requests.
 */
package io.dcloud.H514D19D6.activity.integral.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.adapter.IntegralDetailsAdapter;
import io.dcloud.H514D19D6.activity.integral.entity.IntegralDeailsEntiy;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_integral_details)
public class IntegralDeatilsFr3 extends BaseFragment implements ResultListener {

    /**
     * Fixed record category passed with every request.
     */
    private int checkPos = 2;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralDetailsAdapter adapter;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page most recently asked for; raised before a load-more request and lowered again when a
     * refusal or network error comes back.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private CompositeDisposable compositeDisposable;//管理上下文网络请求
    private TextView tv_empty;
    /**
     * Rows shown: set from page 1, extended by later pages.
     */
    private List<IntegralDeailsEntiy.ResultDTO> list;

    @Override
    public void onStart() {
        super.onStart();
    }

    private IntegralHttpPresenters httpPresenters;

    @Override
    protected void initView(Bundle savedInstanceState) {

        list = new ArrayList<>();

        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        initRefresh();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    protected void initRefresh() {
        adapter = new IntegralDetailsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Static fields, so the texts carry over to every ClassicsHeader built later.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上示例平台";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上示例平台";
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-down starts over from page 1, which makes dispRuslt replace the rows.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            httpPresenters.SelectUserIntegralRecord(checkPos,1, pagesize);
        });
        // Steps the page up before sending, e.g. from 1 to 2; a failure steps it back so the same
        // page is tried on the next pull.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageindex = pageindex + 1;
            httpPresenters.SelectUserIntegralRecord(checkPos,pageindex, pagesize);
        });
        httpPresenters.SelectUserIntegralRecord(checkPos,pageindex, pagesize);
    }

    private void dispRuslt(String api, String json) {
        // Both spinners stop before parsing so the running gesture ends on every outcome.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(json, BasicsBean.class);
            int cods = basicsBean.getReturnCode();
            // A code other than 1 undoes the page step, e.g. a refused page 2 returns pageindex to
            // 1.
            if (cods != 1) {
                if (pageindex > 1) pageindex--;
                ToastUtils.showShort(basicsBean.getMessage());
                return;
            }
            if (api.contains("SelectUserIntegralRecord")) {
                IntegralDeailsEntiy bean1 = GsonTools.changeGsonToBean(json, IntegralDeailsEntiy.class);
                int total=bean1.getTotal();
                // A null or empty result keeps the current rows and only turns load-more off.
                if(bean1.getResult()!=null&&bean1.getResult().size()>0){
                    if(pageindex==1){
                        list= bean1.getResult();
                    }else{
                        list.addAll(bean1.getResult());
                    }
                    // Load-more stays on while rows are fewer than total; e.g. total 30 gives 20
                    // rows and then 30, and at 30 it turns off.
                    smartRefreshLayout.setNoMoreData(list.size() < total ? false : true);
                    adapter.setLists(list, null);
                }else{
                    smartRefreshLayout.setNoMoreData(true);
                }

            }
        } catch (Exception e) {
            // A parse failure is only logged; pageindex stays on the failed page, so the next
            // load-more asks for the one after it.
            LogUtil.e("接口错误：" + e.getMessage());
        }
    }

    @Override
    public void complete(String aip, String json) {
        dispRuslt(aip, json);
    }

    @Override
    public void error(String aip) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The guard keeps a failed first load or refresh at page 1.
        if (pageindex > 1) pageindex--;
        ToastUtils.showShort("网络异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes the pending requests so their replies never reach this fragment after
            // it is destroyed.
            compositeDisposable.clear();
        }
    }
}
