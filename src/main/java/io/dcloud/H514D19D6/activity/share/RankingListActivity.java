/*
 * Shows a monthly bonus ranking with two tabs, one for this month and one for last month. The
 * selected tab sets Type, which is sent to Http.getRankList. The callback stores the raw response
 * in onSuccess and does all parsing in onFinished, where the parsed URankBean list is handed to
 * RankingListAdapter. The first request is queued from processLogic after the tabs and an empty
 * adapter list have been set up, so it relies on initView having created the adapter first.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.adapter.RankingListAdapter;
import io.dcloud.H514D19D6.activity.share.entity.URankBean;
import io.dcloud.H514D19D6.entity.TabEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 排行榜
 */
@ContentView(R.layout.activity_ranking_list)
public class RankingListActivity extends BaseActivity {

    @ViewInject(R.id.commontablayout)
    CommonTabLayout commontablayout;

    /**
     * Tab entries for the CommonTabLayout. Their order decides the Type value each tab maps to in
     * onTabSelect.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Ranking period sent to the server, either 1 or 2. It starts at 1 to match the first tab,
     * which the tab layout shows as selected before any click.
     */
    private int Type = 1;
    private RankingListAdapter adapter;
    /**
     * Rows currently shown. A successful non-empty response replaces the whole list, and an empty
     * one clears it in place.
     */
    List<URankBean> data = new ArrayList<>();

    /**
     * tab点击事件
     */
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {

        @Override
        public void onTabSelect(int position) {
            // Maps tab index to server type: tab 0 gives Type 1 and tab 1 gives Type 2.
            Type = position + 1;
            tv_hint.setText(Type == 1 ? "每月1号0点发放上月收入，该榜单显示该收入排行" : "该榜单显示上月1号0点发放的收入排行");
            // Each selection sends a fresh request. Nothing cancels a request already in flight,
            // so the response that finishes last decides the rows shown.
            getData();
        }

        // Tapping the tab that is already selected does nothing, so it does not reload.
        @Override
        public void onTabReselect(int position) {
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new RankingListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Sets the hint before any tab event fires, using the same condition as onTabSelect so the
        // first tab's text shows from the start.
        tv_hint.setText(Type == 1 ? "每月1号0点发放上月收入，该榜单显示该收入排行" : "该榜单显示上月1号0点发放的收入排行");
    }

    @Override
    protected void setListener() {
        commontablayout.setOnTabSelectListener(tabSgSelectListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The two icon arguments are 0 because the tabs show only text.
        mTabEntities.add(new TabEntity("本月奖金排行", 0, 0));
        mTabEntities.add(new TabEntity("上月奖金排行", 0, 0));
        commontablayout.setTabData(mTabEntities);
        tv_title.setText(getString(R.string.rankinglist_title));
        // Binds the empty list so the adapter has data before the first response arrives.
        adapter.setLists(data,null);
        // Util.dismissLoading in getData's callback closes this loading dialog on error or when
        // the request finishes.
        Util.showDialog(getSupportFragmentManager());
        // Queues the first request instead of calling it inline, so it starts after processLogic
        // has returned.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }


    @Event({R.id.ll_left,})
    private void rankinglistOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }


    /**
     * 获取排行榜
     */
    private void getData() {
        // Only onSuccess and onFinished hold results. The response is kept in fields of this
        // anonymous callback and read once in onFinished.
        Http.getRankList(Type, new Callback.CommonCallback<String>() {
            String result;
            // Set by onError so that onFinished skips parsing after a failed request.
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();

                // Parses only when no error was reported and onSuccess stored a non-null body.
                if (!hasError && result != null) {
                    try {
                        //解析result
                        JSONObject object = new JSONObject(result);
                        // A missing or null ReturnCode, or any value other than 1, leaves the
                        // current rows on screen unchanged.
                        if (!object.isNull("ReturnCode")) {
                            if (object.getInt("ReturnCode") == 1) {

                                // A Result array with at least one entry replaces the rows. An
                                // empty array empties the list so the previous tab's rows don't
                                // linger.
                                if (object.getJSONArray("Result").length() > 0) {
                                    // GsonTools turns the JSON array text into a new list of
                                    // URankBean. That new list replaces the field rather than
                                    // being merged into the old one.
                                    data = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(),URankBean.class);
                                    LogUtil.e("data:"+data.size());
                                    adapter.setLists(data,null);
                                }
                                else {
                                    data.clear();
                                    // Removes the child views and notifies the adapter, so the
                                    // RecyclerView redraws with no rows.
                                    recyclerView.removeAllViews();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
