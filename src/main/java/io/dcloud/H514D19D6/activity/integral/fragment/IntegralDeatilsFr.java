/*
 * Shows one user's integral records as a pull-to-refresh, load-more list, filtered by the position
 * passed in under "pos". initView reads that position and builds the presenter around a
 * CompositeDisposable, with this fragment as its ResultListener. It then hands over to
 * initRefresh, which sets up the adapter, header, footer and both gestures and sends the request
 * for page 1. Each reply comes back through complete into dispRuslt, or through error; both stop
 * the spinners, and on failure they step pageindex back so the same page is asked for again.
 * onDestroy clears the disposables so replies stop once the views are gone.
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
public class IntegralDeatilsFr extends BaseFragment implements ResultListener {

    /**
     * Record category sent with every request; initView replaces the default with the "pos"
     * argument.
     */
    private int checkPos=0;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralDetailsAdapter adapter;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page last requested, starting at 1; load-more raises it before sending, and the failure
     * paths lower it again so it points at the last page that loaded.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private CompositeDisposable compositeDisposable;//管理上下文网络请求
    private TextView tv_empty;
    /**
     * Rows shown so far: replaced when page 1 arrives, appended to for later pages.
     */
    private List<IntegralDeailsEntiy.ResultDTO> list;
    /**
     * The position is kept in the arguments Bundle so it is restored when the system recreates the
     * fragment; initView reads it through getArguments, so the fragment expects to be built by
     * this factory.
     */
    public static final IntegralDeatilsFr newInstance(int checkPos) {
        IntegralDeatilsFr f=new IntegralDeatilsFr();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", checkPos);
        f.setArguments(bundle);
        return f;
    }

    private IntegralHttpPresenters httpPresenters;

    @Override
    protected void initView(Bundle savedInstanceState) {

        list = new ArrayList<>();
        checkPos = getArguments().getInt("pos");

        compositeDisposable = new CompositeDisposable();
        // The presenter reports every reply to this fragment's complete or error and adds its
        // subscriptions to compositeDisposable.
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
        // These are static fields, so the texts apply to every ClassicsHeader created after this
        // point, not only to this one.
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
        // Pull-down restarts at page 1, so dispRuslt replaces the list instead of appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            httpPresenters.SelectUserIntegralRecord(checkPos,1, pagesize);
        });
        // Raises the page before sending, e.g. from 1 to 2; if that reply fails, it is stepped
        // back to 1 so the next pull asks for page 2 again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageindex = pageindex + 1;
            httpPresenters.SelectUserIntegralRecord(checkPos,pageindex, pagesize);
        });
        // First load, sent while pageindex is still 1.
        httpPresenters.SelectUserIntegralRecord(checkPos,pageindex, pagesize);
    }

    private void dispRuslt(String api, String json) {
        // Both spinners are stopped before parsing so whichever gesture started the request ends,
        // even when the reply is refused or fails to parse.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(json, BasicsBean.class);
            int cods = basicsBean.getReturnCode();
            // Any return code other than 1 is a refusal: its message is shown and the page step is
            // undone.
            if (cods != 1) {
                if (pageindex > 1) pageindex--;
                ToastUtils.showShort(basicsBean.getMessage());
                return;
            }
            // Only replies from this endpoint change the list.
            if (api.contains("SelectUserIntegralRecord")) {
                IntegralDeailsEntiy bean1 = GsonTools.changeGsonToBean(json, IntegralDeailsEntiy.class);
                int total=bean1.getTotal();
                if(bean1.getResult()!=null&&bean1.getResult().size()>0){
                    if(pageindex==1){
                        list= bean1.getResult();
                    }else{
                        list.addAll(bean1.getResult());
                    }
                    // Load-more stays on while fewer rows than total are held; with total 45 and
                    // pagesize 20, pages 1 and 2 give 20 and 40 rows, and page 3 reaches 45 and
                    // turns it off.
                    smartRefreshLayout.setNoMoreData(list.size() < total ? false : true);
                    adapter.setLists(list, null);
                }else{
                    // An empty page means there is nothing more to load. On page 1 the shown rows
                    // are cleared; otherwise they stay as they are.
                    if (pageindex == 1) {
                        list = new ArrayList<>();
                        adapter.setLists(list, null);
                    }
                    smartRefreshLayout.setNoMoreData(true);
                }

            }
        } catch (Exception e) {
            // A parse failure also undoes the page step so the same page is asked for again, but
            // it is only logged, with no toast.
            if (pageindex > 1) pageindex--;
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
        // clear disposes the pending requests but leaves the container usable, so no reply reaches
        // a destroyed view.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
