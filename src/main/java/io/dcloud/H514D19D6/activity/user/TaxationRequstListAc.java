/*
 * Shows the user's receipt records in a paged list with pull-to-refresh and load-more.
 * GetReceiptList sends the user id, PageIndex and PageSize. complete then parses the reply,
 * replaces the list on page one or appends to it on later pages, and stores the total count that
 * gates load-more. A "refreshFbr" event on the bus reloads page one. processLogic sets up the
 * adapter and footer, then makes the first request.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.adapter.TexationRequstListAdapter;
import io.dcloud.H514D19D6.activity.user.entity.TaxationRequstiListModel;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_taxation_requst_list)
public class TaxationRequstListAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private TexationRequstListAdapter adapter;
    TextView tv_empty;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * The page number starts at 1; it is reset to 1 on refresh and raised just before each
     * load-more request.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Page one replaces this field with the reply's list, and later pages append to that same
     * object, which is also what the adapter holds.
     */
    private List<TaxationRequstiListModel.ResultDTO> fbRecordList = new ArrayList<>();
    private ArrayList<String> ChoiceList = new ArrayList<>();
    /**
     * The total record count, from each reply's message. While it is 0, load-more stops at once
     * without fetching.
     */
    private int RecordCount = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("申请记录");
    }


    @Subscriber(tag = "refreshFbr")
    private void refreshFbr(String result) {
        PageIndex = 1;
        GetReceiptList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The refresh layout calls back into this class through the two BGARefreshLayout delegate
        // methods below.
        mRefreshLayout.setDelegate(this);
        //申请记录的适配器
        adapter = new TexationRequstListAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setLists(fbRecordList, null);
        adapter.setItemClick(itemListener);
        //加载底部
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多记录了");
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(view);
        // Sent after the adapter and footer exist, since complete touches both.
        GetReceiptList();
    }

    private MyClickListener<FbRecordBean> itemListener = new MyClickListener<FbRecordBean>() {
        @Override
        public void onClick(FbRecordBean fbRecord, int position) {

        }
    };

    @Event({R.id.ll_left, R.id.tv_right, R.id.iv_fabu, R.id.iv_del})
    private void fbRecordOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void complete(ObsResultBean obj) {
        try {
            String action = obj.getAction();
            switch (action) {
                case "remittance/GetReceiptList":
                    TaxationRequstiListModel taxationRequstiListModel = GsonTools.changeGsonToBean(obj.getResult(), TaxationRequstiListModel.class);
                    if (taxationRequstiListModel.getReturnCode() == 1) {
                        // the message carries the total record count
                        RecordCount = Integer.parseInt(taxationRequstiListModel.getMessage());
                        // A full page of 20 or more hides the footer text, and a shorter page
                        // shows it.
                        if (taxationRequstiListModel.getResult().size() >= 20) {
                            tv_empty.setVisibility(View.GONE);
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                        mRefreshLayout.endRefreshing();
                        if (PageIndex == 1) {
                            // The adapter gets the same list object as fbRecordList, so a later
                            // addAll followed by notifyDataSetChanged shows the appended rows.
                            fbRecordList = taxationRequstiListModel.getResult();
                            adapter.setLists(taxationRequstiListModel.getResult(), null);
                        } else {
                            fbRecordList.addAll(taxationRequstiListModel.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            mRefreshLayout.endRefreshing();
            ToastUtils.showShort("加载失败");
        }
    }

    /**
     * 申请记录列表
     */
    private void GetReceiptList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("UserID", "" + Util.getUserId());
        map.put("pageIndex", "" + PageIndex);
        map.put("pageSize", "" + PageSize);
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, map, ObsResultBean.build().setAction("remittance/GetReceiptList"));
    }

    @Override
    public void error(ObsResultBean bean) {
        mRefreshLayout.endRefreshing();
        ToastUtils.showShort("加载失败");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The reload is posted to run on a later turn of the main loop rather than inside the
        // layout's callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                GetReceiptList();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With RecordCount 45 and PageSize 20, the check after page 2 gives 40, below 45, so page
        // 3 loads; after page 3 it gives 60, so loading stops. Returning false tells the layout no
        // load began.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            //已经加载全部
            mRefreshLayout.endLoadingMore();
            return false;
        } else {
            // The page is raised and requested after 200 ms, and the load-more indicator is closed
            // 1 s later whether or not the reply has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetReceiptList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so refreshFbr events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
