/*
 * Shows one page at a time of a user's SelectUserFlop records, filtered by a status, and announces
 * the page count over EventBus. newInstance stores the status under "pos" and the dialog in a
 * static field. initView reads the status, builds the presenter with this fragment as its
 * listener, and initRefresh loads page 1. Pull gestures are off, so any other page comes only
 * through getData, which records the page number and requests it. Each reply reaches dispRuslt,
 * which replaces the rows and posts a WinNumEntity tagged "MAXPAGESIZE" carrying the page count,
 * the current page and checkpos.
 */
package io.dcloud.H514D19D6.activity.integral.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.adapter.WinDetailedAdapter;
import io.dcloud.H514D19D6.activity.integral.dialog.WinDetailedDialog;
import io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity;
import io.dcloud.H514D19D6.activity.integral.entity.WinNumEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_win_details)
public class WinDetailedListFr extends BaseFragment implements ResultListener {
    /**
     * Status filter read from "pos"; a value of -1 is sent to the server unchanged.
     */
    private int Status=-1;
    /**
     * Six rows per page. The request carries no page size, so this value only feeds the page-count
     * arithmetic.
     */
    private int pagesize = 6;
    private int pageindex = 1;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private WinDetailedAdapter adapter;
    private CompositeDisposable compositeDisposable;//管理上下文网络请求
    private IntegralHttpPresenters httpPresenters;

    /**
     * Static, so each newInstance call replaces it for every instance of this class.
     */
    private static  WinDetailedDialog dialog;
    private List<WinDetailedEntity.ResultDTO> list;
    public static final WinDetailedListFr newInstance(int status, WinDetailedDialog dialogs) {
        WinDetailedListFr f=new WinDetailedListFr();
        dialog = dialogs;
        Bundle bundle = new Bundle();
        bundle.putInt("pos", status);
        f.setArguments(bundle);
        return f;
    }
    /**
     * Position posted with each page count; a Status of -1 maps to 0, and any other Status is used
     * as is.
     */
    private int checkpos=0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        Status = getArguments().getInt("pos");
        checkpos=Status==-1?0:Status;
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        initRefresh();
    }

    protected void initRefresh() {
        adapter = new WinDetailedAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Tapping a row whose status is 1 posts that row under the "closeDialog" tag; taps on
        // other rows do nothing.
        adapter.setListener((dto, position) -> {
            if(dto.getStatus()==1) {
                EventBus.getDefault().post(dto, "closeDialog");
            }
        });
        // With both gestures off, getData is the only way to load another page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // The first load passes the raw Status, so -1 goes to the server instead of checkpos.
        getData(Status,1);
    }
    /**
     * Stores the page before sending so dispRuslt can report it; the stored value is always the
     * page asked for most recently.
     */
    public void getData(int stutas, int pageindex){
        this.pageindex = pageindex;
       httpPresenters.SelectUserFlop(stutas,pageindex);
    }
    private void dispRuslt(String api, String json) {
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(json, BasicsBean.class);
            int cods = basicsBean.getReturnCode();
            if (cods != 1) {
                ToastUtils.showShort(basicsBean.getMessage());
                return;
            }
            if (api.contains("SelectUserFlop")) {
                WinDetailedEntity bean = GsonTools.changeGsonToBean(json, WinDetailedEntity.class);
                int total = 0;
                // The count arrives as a string. An empty one counts as 0, while a null or
                // non-numeric one makes parseInt throw, which ends in the catch below.
                if ("".equals(bean.getResult1())) {
                    total=0;
                }else{
                    total = Integer.parseInt(bean.getResult1());
                }
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    // Each reply replaces the rows, so only the requested page is shown.
                    list = bean.getResult();
                    // total / pagesize is integer division, so maxsize starts as the number of
                    // whole pages and a partial page adds one; e.g. total 13 gives 2, then 3, and
                    // total 12 gives 2.
                    int maxsize = (int) Math.ceil(total / pagesize);

                    if (total % pagesize != 0) {
                        maxsize = maxsize + 1;
                    }
                    WinNumEntity  numEntity=new WinNumEntity(maxsize,pageindex,checkpos);
                    EventBus.getDefault().post(numEntity,"MAXPAGESIZE");
                    smartRefreshLayout.setNoMoreData(list.size() < total ? false : true);
                    adapter.setLists(list, null);
                } else {
                    // An empty result still reports a page count of 1 for the current page.
                    WinNumEntity  numEntity=new WinNumEntity(1,pageindex,checkpos);
                    EventBus.getDefault().post(numEntity,"MAXPAGESIZE");
                    smartRefreshLayout.setNoMoreData(true);
                }
            }
        } catch (Exception e) {
            LogUtil.e("接口错误：" + e.getMessage());
        }
    }

    @Override
    public void complete(String aip, String json) {
        dispRuslt(aip, json);
    }

    @Override
    public void error(String aip) {
        // Only shows a toast; the page and the rows stay as they were.
        ToastUtils.showShort("网络异常");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests so no reply reaches a destroyed view.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
