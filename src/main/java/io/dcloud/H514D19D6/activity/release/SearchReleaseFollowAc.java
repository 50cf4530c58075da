/*
 * This screen searches the current user's followed-user list by nickname or by user ID, and lets
 * each row follow or unfollow that user. A search splits the keyword into MemberUserID or
 * NickName, goes back to page 1 and sends the list request. Pull-to-refresh and load-more send the
 * same request with the current filters and PageIndex. Both kinds of request come back through
 * complete, which picks its branch by action string: list pages replace or extend list, and a
 * successful follow toggle sets isFocus and reloads page 1. Closing through cancel, or through
 * onDestroy after a toggle, posts the "refrshMyFollowList" event.
 */
package io.dcloud.H514D19D6.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.release.adapter.SearchFollowAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberListEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的关注 搜索用户列表
 */
@ContentView(R.layout.ac_search_follow)
public class SearchReleaseFollowAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    /**
     * Each action string tags its request and is also a case label in complete, so two actions
     * must never share a value.
     */
    private final String Action_MyFocusUserList = "MyFocusUserList";//关注列表
    private final String Action_Focus = "revision/Focus";//用户关注

    @ViewInject(R.id.recyclerView)
    RecyclerView recycleView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.edit_search)
    EditText edit_search;
    /**
     * Pages start at 1 and hold 40 rows each; load-more compares PageSize * PageIndex with
     * RecordCount.
     */
    private int PageIndex = 1;
    private int PageSize = 40;
    private SearchFollowAdapter adapter;
    private List<MyMemberListEntity.MyMemberListBean> list = new ArrayList<>();

    /**
     * Updated from each successful list reply; a value of 0 stops load-more.
     */
    private int RecordCount;//记录总数

    private String MemberUserID = "";//用户ID
    private String NickName = "";//用户昵称 MemberUserID跟NickName不可能同时存在

    @Override
    protected void oncreatview(Bundle savedInstanceState) {

        initRefresh();
        // Only the IME search action is handled and consumed. Empty input shows a hint and sends
        // no request.
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(edit_search.getText().toString())) {
                    ToastUtils.showShort("请输入搜索内容~搜昵称/搜USR");
                } else {
                    searchUser(edit_search.getText().toString());
                }
                return true;
            }
            return false;
        });
    }

    //搜索用户
    private void searchUser(String keywords) {
        //处理数据
        if (keywords.length() >= 3) {
            // The prefix must be exactly "USR" or "usr": "USR123" searches by ID, while "Usr1" and
            // two-character input such as "ab" search by nickname. Only one filter is ever
            // non-empty.
            String usr = keywords.substring(0, 3);
            if (usr.equals("USR") || usr.equals("usr")) {//用户Id
                MemberUserID = keywords;
                NickName = "";
            } else {
                NickName = keywords;
                MemberUserID = "";
            }
        } else {
            NickName = keywords;
            MemberUserID = "";
        }

        // A new search starts from page 1, so complete replaces the list rather than appending to
        // it.
        PageIndex = 1;

        getFollowList();
    }

    protected void initRefresh() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        adapter = new SearchFollowAdapter(this);
        recycleView.setAdapter(adapter);
        // The adapter is given this same list object, so appending to it in place shows up after
        // notifyDataSetChanged.
        adapter.setLists(list, null);

        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setTextSizeTitle(12);
        mClassicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);///上拉头布局
        mClassicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(mClassicsFooter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            getFollowList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more fetches the next page only while the rows already requested are fewer than
            // RecordCount. With RecordCount 100, pages 2 and 3 load, and at PageIndex 3 the
            // product 120 is at least 100, so it stops.
            if (!(RecordCount == 0)) {
                if (!(PageSize * PageIndex >= RecordCount)) {
                    PageIndex++;
                    getFollowList();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });
        // Tapping a row sends a follow or unfollow request for that row's member ID.
        adapter.setItemClick((t, postion) -> UserOperation(t.getMemberUserID()));//关注 取关用户
    }

    //我的关注列表，同时用于搜索关注用户
    private void getFollowList() {
        NewObservable.getInstance().PostHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance().MyFocusUserList(Action_MyFocusUserList, PageIndex, PageSize, MemberUserID, NickName)
                , ObsResultBean.build().setAction(Action_MyFocusUserList));
    }

    /**
     * Set after a successful toggle so onDestroy knows another screen needs to reload.
     */
    boolean isFocus;

    //关注/取关用户
    private void UserOperation(String Id) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().Focus(Id),
                ObsResultBean.build().setAction(Action_Focus)
        );
    }

    @Event({R.id.txt_cencel})
    private void mclick(View v) {
        switch (v.getId()) {

            case R.id.txt_cencel: {
                //我的关注列表刷新  我的关注列表的个数

                EventBus.getDefault().post(true, "refrshMyFollowList");
                // The event is posted before the screen closes.
                onBackPressed();
            }
            break;
        }
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            switch (obsResultBean.getAction()) {

                case Action_MyFocusUserList://关注列表  搜索用户
                    // Both indicators are finished because the reply may come from either a
                    // refresh or a load-more.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();

                    JSONObject obj = new JSONObject(obsResultBean.getResult());
                    // A non-null "Result" field marks a failed reply; only the two login codes
                    // redirect to login, and any other value leaves the list unchanged.
                    if (!obj.isNull("Result")) {//登录失效、登录过期
                        if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(SearchReleaseFollowAc.this, obj.getInt("Result"));
                        }

                    } else {
                        RecordCount = obj.getInt("RecordCount");
                        if (RecordCount > 0) {
                            MyMemberListEntity dataBean = GsonTools.changeGsonToBean(obsResultBean.getResult(), MyMemberListEntity.class);
                            if (!dataBean.getMyMemberList().isEmpty()) {
                                // Page 1 swaps list for the newly parsed list and hands it to the
                                // adapter again, because the adapter still holds the old object.
                                // Later pages append to that new list. An empty page leaves the
                                // list unchanged.
                                if (PageIndex == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    list = dataBean.getMyMemberList();
                                    adapter.setLists(list, null);
                                } else {
                                    list.addAll(dataBean.getMyMemberList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (PageIndex == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;

                case Action_Focus:
                    BasicsBean basicsBean = GsonTools.changeGsonToBean(obsResultBean.getResult(), BasicsBean.class);
                    ToastUtils.showShort(basicsBean.getMessage());
                    // ReturnCode 1 means the toggle succeeded, so page 1 is fetched again with the
                    // current filters to show the new follow state.
                    if (basicsBean.getReturnCode() == 1) {
                        isFocus = true;
                        //刷新列表状态
                        PageIndex = 1;
                        getFollowList();
                    }
                    break;
            }
        } catch (Exception e) {
            // A JSON or parsing failure in either branch is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted only if a follow state changed while this screen was open.
        if (isFocus) {
            //我的关注列表刷新  我的关注列表的个数
            EventBus.getDefault().post(true, "refrshMyFollowList");
        }

    }

    /**
     * A failed request does nothing here.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }
}
