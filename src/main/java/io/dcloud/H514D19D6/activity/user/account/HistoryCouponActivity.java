/*
 * Lists the user's past coupons in pages of 20, with pull to refresh and load more. PageIndex
 * holds the page to ask for: refresh sets it to 1, load more raises it, and HistoryTicket sends
 * it. A result for page 1 replaces the list and later pages append to it. A failed later page
 * moves PageIndex back, so the next load more asks for the same page again. After each request the
 * spinners stop and the empty view follows the list.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.account.adapter.HistoryCouponAdapter;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.HisCouponBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 历史优惠券: the user's used and expired coupons from share/HistoryTicket1, a page at a time.
 * A page shorter than PageSize is the last one.
 */
@ContentView(R.layout.ac_history_coupon)
public class HistoryCouponActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.ll_empty)
    LinearLayout ll_empty;

    private HistoryCouponAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is changed in place rather than replaced.
     */
    private final List<CouponBean> list = new ArrayList<>();
    /**
     * 1-based page number for the next request.
     */
    private int PageIndex = 1;
    private final int PageSize = 20;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("历史优惠券");
        adapter = new HistoryCouponAdapter(this, R.layout.ac_history_coupon_item, list);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Load more starts on; each successful page then decides it again.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            HistoryTicket();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            PageIndex++;
            HistoryTicket();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the first page on open; onFinished closes this dialog.
        Util.showDialog(getSupportFragmentManager());
        HistoryTicket();
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }

    private void HistoryTicket() {
        // The page is copied so the callback can tell a first page from a later one even if
        // PageIndex moves meanwhile.
        final int page = PageIndex;
        Http.HistoryTicket(page, PageSize, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("历史优惠券:" + result);
                try {
                    HisCouponBean bean = GsonTools.changeGsonToBean(result, HisCouponBean.class);
                    if (bean.getReturnCode() == 1) {
                        // A null result counts as an empty page.
                        List<CouponBean> data = bean.getResult() == null ? new ArrayList<>() : bean.getResult();
                        if (page == 1) list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        // A full page of 20 keeps load more on; a page of 13 turns it off, since
                        // no page can follow.
                        smartRefreshLayout.setEnableLoadMore(data.size() >= PageSize);
                    } else {
                        // Undoes the increment of a failed load more, e.g. page 3 fails and
                        // PageIndex goes back to 2; a failed refresh stays at 1.
                        if (page > 1) PageIndex--;
                        ToastUtils.showShort(bean.getMessage());
                    }
                } catch (Exception e) {
                    if (page > 1) PageIndex--;
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (page > 1) PageIndex--;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs once the request ends, closing the dialog and stopping whichever spinner is
                // active.
                Util.dismissLoading();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The empty view shows only when the list holds no coupons, so a failed load more
                // over a filled list keeps it hidden.
                ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
