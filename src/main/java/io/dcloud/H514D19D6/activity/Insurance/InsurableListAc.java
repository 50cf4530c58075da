/*
 * Shows the user's insurable orders as a paged, pull-to-refresh list. A tapped order is broadcast
 * on the EventBus tag "refrshInsurableList" and the screen closes. getInsuranceOrderList requests
 * the page given by PageIndex and PageSize. On success, setList replaces the list for page 1 or
 * appends later pages, then setEmpty decides whether the footer shows its end text. RecordCount
 * comes from the response's Message field and decides whether loading more is allowed. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.Insurance.adapter.OptionalInsuranceOrderAdapter;
import io.dcloud.H514D19D6.activity.Insurance.entity.OptionalInsuranceOrderBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MingRecyclerView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//-可保订单-
@ContentView(R.layout.actiivty_insurance_list)
public class InsurableListAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @ViewInject(R.id.tv_title)
    TextView txt_title;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    MingRecyclerView recyclerView;



    /**
     * One-based page number: reset to 1 on pull-to-refresh, raised by load-more and lowered again
     * when a request fails.
     */
    private int PageIndex=1;
    private int PageSize=20;
    /**
     * Zero means no total is known yet, or the first page was empty; both load-more and setEmpty
     * then treat the list as finished.
     */
    private int RecordCount=0;//总订单

    private OptionalInsuranceOrderAdapter adapter;
    private State optState;
    private List<OptionalInsuranceOrderBean.ResultBean> optList;
    private BGANormalRefreshViewHolder refreshViewHolder;


    /**
     * Footer label that setEmpty shows with the end-of-list text or hides.
     */
    private TextView tv_empty;

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        // The built-in load-more view is hidden; progress during paging is shown with the loading
        // dialog instead.
        mRefreshLayout.setIsShowLoadingMoreView(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new OptionalInsuranceOrderAdapter(this);
        optState = new State();
        optList = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        optState.setPos(-1);
        adapter.setLists(optList, optState);
        initFootView();
        adapter.setItemClick(new MyClickListener<OptionalInsuranceOrderBean.ResultBean>() {
            @Override
            public void onClick(OptionalInsuranceOrderBean.ResultBean data, int position) {
                // The tapped order object itself is the event payload, so the receiving screen
                // gets the selection before this one closes.
                EventBus.getDefault().post(data,"refrshInsurableList");
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        txt_title.setText("可保订单");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getInsuranceOrderList();
    }

    //点击返回事件
    @Event({R.id.ll_left})
    private void Myonclick(View view) {
        onBackPressed();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarting at page 1 makes setList replace the list instead of appending to it.
        PageIndex = 1;
        getInsuranceOrderList();
    }

    private void initFootView() {
        View foot = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer gets a 48dp bottom margin, converted to pixels for this device.
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        foot.setLayoutParams(params);
        adapter.addfooter(foot);
    }

    //获取可保订单
    private void getInsuranceOrderList() {
        String[] str = new String[]{"UserID", "GameID","PageIndex","PageSize", "TimeStamp"};
        List<String> strlist = new ArrayList<>();
        strlist.add("" + Util.getUserId());
        // GameID is always sent as this fixed value, whatever screen opened the list.
        strlist.add("107");
        strlist.add("" + PageIndex);//页码-
        strlist.add("" + PageSize);//页面大小-
        strlist.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(1, "revision/InsuranceOrderList", str, strlist);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages exist only while the loaded rows fall short of the total. With RecordCount 45
        // and PageSize 20: page 1 gives 20 < 45, page 2 gives 40 < 45, page 3 gives 60, so loading
        // stops.
        if (RecordCount!=0&&PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            // The next page is requested after 200 ms. The dialog and the load-more state are then
            // closed after a fixed 1000 ms, whether or not the response has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getInsuranceOrderList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            // Returning true tells the layout that loading has started; the false branch ends it
            // at once.
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    //空页面
    private void setEmpty() {
        // The same test as load-more: the footer is hidden while pages remain. Otherwise it shows
        // the end text, and the list is also cleared when the total is zero.
        if (RecordCount!=0&&PageIndex * PageSize < RecordCount) {
            tv_empty.setVisibility(View.GONE);
        } else {
            if(RecordCount==0){
                optList.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
        }
        // Runs after every successful response, so a pull-to-refresh spinner stops here.
        mRefreshLayout.endRefreshing();
    }

    //设置页面数据
    private void setList(String str) {
        OptionalInsuranceOrderBean optionalInsuranceOrderBean = GsonTools.changeGsonToBean(str, OptionalInsuranceOrderBean.class);
        if (optionalInsuranceOrderBean.getReturnCode() == 1) {
            if ((optionalInsuranceOrderBean.getResult() != null && optionalInsuranceOrderBean.getResult().size() > 0)) {
                //Message 字段为订单总数-
                RecordCount=Integer.parseInt(optionalInsuranceOrderBean.getMessage());

                if (PageIndex == 1) {
                    // Page 1 swaps in the response's own list and gives it to the adapter with a
                    // null state. Later pages append to that same list object.
                    optList = optionalInsuranceOrderBean.getResult();
                    adapter.setLists(optList, null);
                } else {
                    optList.addAll(optionalInsuranceOrderBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }else{
                // An empty first page resets the count and clears the list; an empty later page
                // leaves both unchanged.
                if(PageIndex==1){
                    RecordCount=0;
                    optList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void GetHttp(int code, String URL, String[] str, List<String> strlist) {
        Observable.getInstance().GetHttp( URL, str, strlist).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // A null or empty body does nothing, so the loading dialog and the refresh
                // indicator are not closed here.
                if (s == null || TextUtils.isEmpty(s)) {
                } else {
                    Util.dismissLoading();
                    setList(s);
                    setEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                // Rolling the page back lets the next load-more request the same page again.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mRefreshLayout.endRefreshing();
                ToastUtils.showShort("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
