/*
 * Shows one game's week orders as a paged list with pull-to-refresh. The game ID, type and
 * upgrade-day value come from the fragment arguments. NewUserLevelList builds the query for the
 * page held in PageIndex, and GetHttp fetches it on an io thread, then parses the reply into
 * WeekOrderEntity on the main thread and either replaces or appends the adapter's rows. Refresh
 * and load-more only move PageIndex and call NewUserLevelList, so the reply handler reads that
 * shared field to tell a first page from a later one. The RecordCount from each reply gates
 * further load-more calls and sets the footer hint.
 */
package io.dcloud.H514D19D6.activity.user.dllevle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.dllevle.adapter.WeekOrderAdapter;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.WeekOrderEntity;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.week_order_fr)
public class WeekOrderFragmet extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private WeekOrderAdapter adapter;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Type, GameID and UpgradeDay are overwritten in initView from the arguments, so these
     * defaults only apply when a key is missing there.
     */
    private int Type = 0;
    private String GameID = "107";
    private String UpgradeDay = "1";
    /**
     * Total record count reported by the server. It stays 0 until the first successful reply, and
     * while it is 0 load-more is refused.
     */
    private int RecordCount = 0;
    private  int CompleteCount = 0;
    private  int UnfinishedCount = 0;
    /**
     * 1-based page number sent with each request, with PageSize rows per page.
     */
    private int PageIndex = 1;
    private int PageSize = 20;


    private TextView tv_empty;
    private List<WeekOrderEntity.ResultBean> list;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs an arguments Bundle, because getArguments() is dereferenced with no null check.
        GameID = getArguments().getString("GameID","107");
        Type = getArguments().getInt("Type",0);
        UpgradeDay = getArguments().getString("UpgradeDay","1");
        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        adapter = new WeekOrderAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycleview.setAdapter(adapter);
        list = new ArrayList<>();
        // Must run after the adapter is created, because the footer is added to it. This call also
        // sets tv_empty, which the reply handler and refresh later use.
        addFootView();
        // Gives the adapter an empty list to show until the first reply arrives.
        adapter.setLists(list, null);

    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        // Uses the holder built in initView, so initView has to run before this.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上星途帮");
        mRefreshLayout.setIsShowLoadingMoreView(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        NewUserLevelList(GameID,Type);

    }


    private void addFootView() {
        View foodView = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = (TextView) foodView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48.0F));
        foodView.setLayoutParams(ll);
        adapter.addfooter(foodView);
        // INVISIBLE hides the footer text but keeps its height and 48dp bottom margin. The text
        // stays hidden until a reply shows the last page was reached.
        tv_empty.setVisibility(View.INVISIBLE);

    }

    public void Refresh() {
        // Resetting to 1 makes the reply handler replace the list instead of appending to it.
        PageIndex = 1;
        NewUserLevelList(GameID,Type);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Posting to a Handler delays the hide and the request until after the refresh callback
        // has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tv_empty.setVisibility(View.GONE);
                Refresh();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with RecordCount 45 and PageSize 20: PageIndex 1 gives 20 < 45 and page 2 loads;
        // PageIndex 2 gives 40 < 45 and page 3 loads; PageIndex 3 gives 60 >= 45, so loading stops
        // at once.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            mRefreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getFragmentManager());
        // After 200ms the page number goes up and the request is sent. A second timer then closes
        // the dialog and ends load-more 1 second later, whether or not the reply has come back
        // yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex++;
                NewUserLevelList(GameID,Type);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        }, 200);

        // Returning true tells the layout a load is under way. The timer above ends it.
        return true;
    }

    public void NewUserLevelList(String GameID, int Type) {
        // Keys and values are paired by position, so values must be added in this same order.
        // PageIndex and UpgradeDay are read from fields, while GameID and Type come from the
        // parameters.
        String[] key = {"UserID","GameID","Type","PageIndex","PageSize","UpgradeDay","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(GameID);
        value.add(Type + "");
        value.add(PageIndex + "");
        value.add(PageSize + "");
        value.add(UpgradeDay + "");
        // The TimeStamp parameter is the current time in seconds.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(0, "share/NewUserLevelListV2",key, value);
    }
    public void GetHttp(int requentType, String con, String[] keyStr, List<String> value) {
        // The request is disposed when the fragment is destroyed. It runs on an io thread and
        // delivers on the main thread, so onNext can touch views directly.
        Observable.getInstance().GetHttp(con, keyStr, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty body only ends the indicator for the page that was requested.
                        if (!s.isEmpty()) {
                            WeekOrderEntity info = GsonTools.changeGsonToBean(s, WeekOrderEntity.class);
                            if (info.getReturnCode() == 1) {
                                // the message carries the total record count
                                RecordCount = Integer.parseInt(info.getMessage());
                                // Example: with 45 records, PageIndex 2 gives 45 > 40, so the
                                // footer stays hidden; PageIndex 3 gives 45 > 60 false, so the
                                // footer is shown.
                                if(RecordCount > PageIndex*PageSize){
                                    tv_empty.setVisibility(View.GONE);
                                }else{
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                // An empty or null later page leaves the shown list and the
                                // adapter unchanged; an empty or null first page empties them.
                                if (PageIndex == 1 || info.getList() != null && info.getList().size() > 0) {
                                    if (PageIndex == 1) {
                                        // The field is reassigned to the first page's list, and
                                        // later pages addAll into this same object before
                                        // notifyDataSetChanged.
                                        list = info.getList() != null ? info.getList() : new ArrayList<>();
                                        adapter.setLists(list, null);
                                        mRefreshLayout.endRefreshing();
                                    } else {
                                        list.addAll(info.getList());
                                        adapter.notifyDataSetChanged();
                                        mRefreshLayout.endLoadingMore();
                                    }

                                }
                            } else {
                                // A ReturnCode other than 1 leaves the rows as they are and only
                                // stops the matching indicator.
                                if (PageIndex == 1) {
                                    mRefreshLayout.endRefreshing();
                                } else {
                                    mRefreshLayout.endLoadingMore();
                                }
                            }
                        } else {
                            if (PageIndex == 1) {
                                mRefreshLayout.endRefreshing();
                            } else {
                                mRefreshLayout.endLoadingMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the indicator of the page asked for is ended, and a failed later
                        // page steps PageIndex back so that the next load-more asks for it again.
                        Util.dismissLoading();
                        if (PageIndex == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            PageIndex--;
                            mRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
