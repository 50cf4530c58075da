/*
 * Shows a paged list of VIP purchase records with pull-to-refresh and load-more, in one of two
 * modes picked by the "pagetype" intent extra: 0 loads the current purchase list, any other value
 * (default 1) the history list. Every list and refund request goes through HTTPPresenters, which
 * answers through complete or error with a tag. complete reads the reply's Message as the total
 * record count and replaces or appends the list according to pageindex. The footer text view
 * serves as the end-of-list notice and, in mode 0, as a link that reopens this activity in history
 * mode. pageindex, count and cardBag are shared by all request paths.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.vip.adapter.BuyRecordAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_vip_record)
public class BuyVipRecordAc extends BaseActivity implements ResultListener {

    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_tab1)
    TextView txt_tab1;
    @ViewInject(R.id.txt_tab2)
    TextView txt_tab2;
    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;

    private HTTPPresenters httpPresemters;
    private CompositeDisposable compositeDisposable;
    private BuyRecordAdapter adapter;
    /**
     * Page 1 replaces this reference with the reply's list; later pages append to whatever it
     * references then.
     */
    private List<VipRecordEntity.ResultDTO> list = new ArrayList<>();
    /**
     * Filter sent with every list request: tab clicks set it to 1 or 2, and setPage sets it to 0.
     */
    private int cardBag = 1;
    TextView tv_empty;
    /**
     * 1-based page of the latest list request; load-more advances it before sending, and a failed
     * load-more moves it back.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private int PAGETYPE = 0;
    /**
     * Total record count from the latest list reply; 0 stops load-more at once and shows the
     * notice.
     */
    private int count = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        PAGETYPE = getIntent().getIntExtra("pagetype", 1);
        compositeDisposable = new CompositeDisposable();
        // The presenter reports back to this activity through ResultListener and is given
        // compositeDisposable, which onDestroy disposes.
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        setPage();

    }

    /**
     * initRcy runs before the first request because its reply needs adapter and tv_empty.
     */
    private void setPage() {
        initRcy();
        // With the tab bar hidden, the first load uses the cardBag chosen below rather than a tab
        // choice.
        rl_tab.setVisibility(View.GONE);
        // Both modes give 0 here, replacing the field's initial 1.
        cardBag = PAGETYPE == 0 ? 0 : 0;
        if (PAGETYPE == 0) {
            tv_title.setText("购买记录");
            httpPresemters.BuyList(pageindex, pagesize, cardBag);
        } else {
            tv_title.setText("历史购买记录");
            httpPresemters.HisBuyList(pageindex, pagesize, cardBag);
        }

    }

    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BuyRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        // These are static fields of ClassicsHeader, so the text applies to any header built after
        // this assignment, not just this screen's.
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
        tv_empty.setText(PAGETYPE == 0 ? "查看历史购买记录" : "没有更多记录了");
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer belongs to the adapter, so the notice scrolls at the end of the records.
        adapter.addfooter(inflate);
        // Going back to page 1 makes complete replace the list instead of appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            tv_empty.setVisibility(View.GONE);
            if (PAGETYPE == 0) {
                httpPresemters.BuyList(pageindex, pagesize, cardBag);
            } else {
                httpPresemters.HisBuyList(pageindex, pagesize, cardBag);
            }
        });
        // Load-more stops once the loaded pages cover the total. Example: with pagesize 20 and
        // count 45, after page 2 we have 40 < 45, so page 3 is requested; after page 3, 60 >= 45,
        // so the next pull only shows the notice.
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
                    if (PAGETYPE == 0) {
                        httpPresemters.BuyList(pageindex, pagesize, cardBag);
                    } else {
                        httpPresemters.HisBuyList(pageindex, pagesize, cardBag);
                    }
                }
            }
        });
        //设置数据
        adapter.setLists(list, null);
        // The tap opens history mode only on the mode 0 page and only when Fastclick.isFastClick
        // returns true.
        tv_empty.setOnClickListener(view -> {
            if (Fastclick.isFastClick() && PAGETYPE == 0) {
                Intent intent = new Intent(this, BuyVipRecordAc.class).putExtra("pagetype", 1);
                startActivity(intent);
            }
        });
        // Tapping a record requests a refund by its id; a successful reply reloads page 1.
        adapter.setAdapterListener(new MyClickListener<VipRecordEntity.ResultDTO>() {
            @Override
            public void onClick(VipRecordEntity.ResultDTO data, int clickPos) {
                httpPresemters.Refund(data.getId() + "");
            }
        });

    }

    /**
     * Each tab resets to page 1 and picks filter 1 or 2 before setTab sends the request.
     */
    @Event(value = {R.id.ll_left, R.id.ll_tab1,
            R.id.ll_tab2})
    private void mOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_tab1:
                pageindex = 1;
                cardBag = 1;
                setTab(1);
                break;
            case R.id.ll_tab2:
                pageindex = 1;
                cardBag = 2;
                setTab(2);
                break;

        }
    }

    /**
     * Darkens the chosen tab's text and shows its underline, greys the other, then requests the
     * current mode's list with the pageindex and cardBag the caller set.
     */
    private void setTab(int type) {
        txt_tab1.setTextColor(type == 1 ? Color.parseColor("#1B1C1E") : Color.parseColor("#868789"));
        txt_tab2.setTextColor(type == 2 ? Color.parseColor("#1B1C1E") : Color.parseColor("#868789"));
        line1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (PAGETYPE == 0) {
            httpPresemters.BuyList(pageindex, pagesize, cardBag);
        } else {
            httpPresemters.HisBuyList(pageindex, pagesize, cardBag);
        }
    }

    /**
     * Called from error and from any exception in complete, and stops whichever indicator is
     * running.
     */
    private void onLoadFailed() {
        // A failed load-more must not skip its page on the next attempt.
        if (smartRefreshLayout.isLoading() && pageindex > 1) {
            pageindex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Dispatches on the request tag; an exception while parsing or applying either kind of reply
     * ends in onLoadFailed and a failure toast.
     */
    @Override
    public void complete(String tag, String rev) {
        try {
            if (tag.equals("vip/BuyList") || tag.equals("vip/HisBuyList")) {
                VipRecordEntity entity = GsonTools.changeGsonToBean(rev, VipRecordEntity.class);
                // Message carries the total record count as a decimal string, and empty means 0. A
                // non-numeric value throws, and the catch skips the list update.
                if (TextUtils.isEmpty(entity.getMessage())) {
                    count = 0;
                } else {
                    count = Integer.parseInt(entity.getMessage());
                }
                // Page 1 swaps in the reply's list, so later pages are appended to that list
                // before notifyDataSetChanged.
                if (pageindex == 1) {
                    list = entity.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(entity.getResult());
                    adapter.notifyDataSetChanged();
                }
                // Either gesture may have sent this request, so both indicators are stopped.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only makes the notice visible; it is hidden by refresh, by a load-more that
                // continues and by a successful refund. Example: count 45 with pageindex 3 gives
                // 60 >= 45, so it shows.
                if (count == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    if (pageindex * pagesize >= count) {
                        tv_empty.setVisibility(View.VISIBLE);
                    }

                }

            } else if (tag.contains("vip/Refund")) {
                // The refund tag is matched with contains, unlike the exact list tags. Return code
                // 1 is treated as success and reloads page 1, and the server message is toasted
                // either way.
                BasicsBean basicsBean = GsonTools.changeGsonToBean(rev, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    pageindex = 1;
                    tv_empty.setVisibility(View.GONE);
                    if (PAGETYPE == 0) {
                        httpPresemters.BuyList(pageindex, pagesize, cardBag);
                    } else {
                        httpPresemters.HisBuyList(pageindex, pagesize, cardBag);
                    }
                }
                ToastUtils.showShort(basicsBean.getMessage());
            }

        } catch (Exception e) {
            onLoadFailed();
            ToastUtils.showShort("加载失败");
        }

    }

    @Override
    public void error(String error) {
        onLoadFailed();
        ToastUtils.showShort("网络异常");
    }

    @Override
    protected void onDestroy() {
        // Disposes the requests tracked by compositeDisposable before the activity is torn down.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
