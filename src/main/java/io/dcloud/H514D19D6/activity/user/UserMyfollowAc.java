/*
 * Shows the user's followed members as a paged list with pull-to-refresh and load-more, lets the
 * user pick up to five of them, and passes the picks on to SugPriceActivity. oncreatview reads any
 * preselected IDs from the intent, sets up the list, and requests page 1. complete either replaces
 * the list (page 1) or appends to it, and then applies the preselection once. A row tap toggles
 * the member ID in adapterState's idList1 and keeps checkValue and checkValueAll in step. Confirm
 * turns the selected loaded members into SpecifyListEntity objects, starts the price screen, and
 * closes; a "refrshMyFollowList" EventBus event also closes it.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.adapter.ReleaseFollowAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberListEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_user_myfollow)
public class UserMyfollowAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.recyclerView)
    RecyclerView recycleView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;
    /**
     * This is a compile-time constant, which is why complete can use it as a switch case label; it
     * also tags each request so its response can be told apart.
     */
    private final String Action_MyFocusUserList = "MyFocusUserList";

    private ReleaseFollowAdapter adapter;
    private State adapterState;
    /**
     * Page numbers start at 1; the value 1 is also what tells complete to replace the list instead
     * of appending to it.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Set from each response and used only to decide whether another page exists.
     */
    private int RecordCount;//总条数
    /**
     * complete swaps this reference for the parsed page-1 list, so the adapter has to be handed
     * the new list again through setLists.
     */
    private List<MyMemberListEntity.MyMemberListBean> list = new ArrayList<>();

    /**
     * Comma-separated member IDs such as "12,34". It can be null when the intent has no extra;
     * TextUtils.isEmpty treats null as empty.
     */
    private String checkValue = "";
    /**
     * Comma-separated pairs of member ID and uid, such as "12&a,34&b".
     */
    private String checkValueAll = "";
    /**
     * Makes sure the intent preselection is applied on only one response.
     */
    private boolean first = true;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Registration lets refrshMyFollowList receive tagged events.
        EventBus.getDefault().register(this);
        checkValue = getIntent().getStringExtra("checkValue");
        checkValueAll = getIntent().getStringExtra("checkValueAll");
        UserAction(UAParms.Menu_specify, UAParms.Action_Specify_1);

        initRefresh();
        getFollowList();
    }

    /**
     * Must run before getFollowList, because complete uses the adapter and the refresh layout.
     */
    protected void initRefresh() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        adapter = new ReleaseFollowAdapter(this);
        recycleView.setAdapter(adapter);
        this.adapterState = new State();

        adapter.setLists(list, adapterState);
        //设置 Header 为 经典样式
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上星游汇";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上星游汇";
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(header);
        //设置 Footer 为 经典样式
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);

        smartRefreshLayout.setEnableRefresh(true);   //是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);  //是否启用上拉加载功能
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes complete replace the list rather than append to it.
            PageIndex = 1;
            getFollowList();
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example with PageSize 20 and RecordCount 45: page 1 gives 20<45 and loads page 2;
            // page 2 gives 40<45 and loads page 3; page 3 gives 60, so loading stops. A
            // RecordCount of 0 never loads more.
            if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                PageIndex++;
                getFollowList();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });

        adapter.setmOnRvItemClickListener((position, bean) -> {
            List idList1 = adapterState.getIdList1();
            // A tap on a selected member removes it. Otherwise it is added only while fewer than
            // five are selected. When nothing is selected yet, it is added with no check.
            if (!idList1.isEmpty()) {
                if(idList1.contains(bean.getMemberUserID())) {//存在，取消
                    removeCheckValue(bean.getMemberUserID(),bean.getUid());
                    idList1.remove(bean.getMemberUserID());
                } else if(idList1.size() < 5){//不能超过5个
                    addCheckValue(bean.getMemberUserID(),bean.getUid());
                    idList1.add(bean.getMemberUserID());
                }else ToastUtils.showShort("最多只能选5人哦~");
            } else {
                int size = idList1.size();
                addCheckValue(bean.getMemberUserID(),bean.getUid());
                idList1.add(bean.getMemberUserID());
            }
            // Updates the count label after every tap, including one refused by the cap.
            txt_check_nums.setText("已选" + idList1.size() + "人");
            adapterState.setIdList1(idList1);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Example: with checkValue "12" and checkValueAll "12&a", adding 34 with uid b gives "12,34"
     * and "12&a,34&b".
     */
    private void addCheckValue(String memberUserID,String uid) {
        if (TextUtils.isEmpty(checkValue)) {
            checkValue = memberUserID;
        } else {
            checkValue += "," + memberUserID;
        }

        if(TextUtils.isEmpty(checkValueAll)) {
            checkValueAll = memberUserID + "&" + uid;
        }else {
            checkValueAll += "," + memberUserID + "&" + uid;
        }
    }

    private void removeCheckValue(String memberUserID,String uid) {
        if (!TextUtils.isEmpty(checkValue)) {
            // Wrapping the string in commas means only whole IDs match. Example: removing 12 from
            // "12,123,5" gives ",12,123,5," then ",123,5," and, once the edge commas are stripped,
            // "123,5".
            checkValue = ("," + checkValue + ",").replace("," + memberUserID + ",", ",").replaceAll("^,|,$", "");
        }
        if (!TextUtils.isEmpty(checkValueAll)) {
            // This match needs both the ID and the uid, so a pair stored with a different uid is
            // left in place.
            checkValueAll = ("," + checkValueAll + ",").replace("," + memberUserID + "&" + uid + ",", ",").replaceAll("^,|,$", "");
        }
    }

    /**
     * The response comes back through complete or error, tagged with Action_MyFocusUserList.
     */
    private void getFollowList() {
        NewObservable.getInstance().PostHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance().MyFocusUserList(Action_MyFocusUserList, PageIndex, PageSize, "", ""),
                ObsResultBean.build().setAction(Action_MyFocusUserList));

    }
    /**
     * Any event with this tag closes the screen; the boolean is ignored.
     */
    @Subscriber(tag = "refrshMyFollowList")
    private void refrshMyFollowList(boolean isRefresh) {
        finish();
    }
    @Override
    public void complete(ObsResultBean bean) {
        try {
            String action = bean.getAction();
            switch (action) {
                case Action_MyFocusUserList:
                    /*--下拉刷新时候停止刷新--*/
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    /*--isNull：是否为空，如果有Result，说明挂了*/
                    JSONObject object = new JSONObject(bean.getResult());
                    // A Result key marks a failed call. Logged-out or expired codes send the user
                    // to login, and every Result case returns without touching the list.
                    if (!object.isNull("Result")) {
                        if (object.getInt("Result") == CommonCode.LOGIN_OUT ||
                                object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(this, object.getInt("Result"));
                        }
                        return;
                    }
                    RecordCount = object.getInt("RecordCount");
                    // A RecordCount of zero, or an empty page, leaves the current list and
                    // selection unchanged.
                    if (RecordCount > 0) {
                        MyMemberListEntity thousandEntity = GsonTools.changeGsonToBean(bean.getResult(), MyMemberListEntity.class);
                        if (!thousandEntity.getMyMemberList().isEmpty()) {
                            if (PageIndex == 1) {
                                list.clear();
                                // Notifies the adapter while the old list is empty, before the new
                                // list reference is handed over.
                                adapter.notifyDataSetChanged();
                                list = thousandEntity.getMyMemberList();
                                adapter.setLists(list, adapterState);
                            } else {
                                list.addAll(thousandEntity.getMyMemberList());
                                adapter.notifyDataSetChanged();
                            }
                            //指定打手
                            initCheckValue();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any JSON or parsing failure is rethrown and is not handled here.
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs once, on the first non-empty response, and only if IDs were passed in. It keeps only
     * preselected IDs that appear in the loaded list and rebuilds checkValueAll from those
     * members' uids. Example: checkValue "7,9" with only member 9 (uid a) loaded gives idList [9]
     * and checkValueAll "9&a", while checkValue stays "7,9".
     */
    private void initCheckValue() {
        if (!TextUtils.isEmpty(checkValue) && first) {
            List<String> idList = new ArrayList<>();
            if (!list.isEmpty()) {
                String checkValueAll2 = "";
                for (MyMemberListEntity.MyMemberListBean bean : list) {
                    if (("," + checkValue + ",").contains("," + bean.getMemberUserID() + ",")) {
                        idList.add(bean.getMemberUserID());
                        if(TextUtils.isEmpty(checkValueAll2)) {
                            checkValueAll2 = bean.getMemberUserID() + "&" + bean.getUid();
                        }else {
                            checkValueAll2 += "," + bean.getMemberUserID() + "&" + bean.getUid();
                        }
                    }
                }
                checkValueAll = checkValueAll2;
            }
            // Replaces whatever selection the adapter held with the matched IDs, which may be an
            // empty list.
            adapterState.setIdList1(idList);
            adapter.notifyDataSetChanged();
            first = false;
        }
    }

    @Override
    public void error(ObsResultBean error) {

    }

    /**
     * xUtils binds these three view IDs to this handler.
     */
    @Event({R.id.rl_search, R.id.txt_confirm, R.id.txt_cencel})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(this, SearchUserFollowAc.class));
                break;
            case R.id.txt_cencel:
                onBackPressed();
                break;
            case R.id.txt_confirm:
                ArrayList<SpecifyListEntity> specifyUserList = new ArrayList<>();
                List idList1 = adapterState.getIdList1();
                // Confirming with nothing selected only shows a toast.
                if (idList1.size() <= 0) {
                    ToastUtils.showLong("请选择指定打手");
                    return;
                }
                // Only members present in the loaded list are sent. Each ID must parse as an int,
                // or parseInt throws.
                for (int i = 0; i < list.size(); i++) {
                    MyMemberListEntity.MyMemberListBean bean = list.get(i);
                    if (idList1.contains(bean.getMemberUserID())) {
                        specifyUserList.add(new SpecifyListEntity(Integer.parseInt(bean.getMemberUserID()), bean.getNickName(),bean.getUid()));
                    }
                }
                // Type 12 and the selected member list are passed to the price screen, and this
                // screen then closes.
                startActivity(new Intent(this, SugPriceActivity.class)
                        .putExtra("type", 12)
                        .putExtra("specifyUserList", specifyUserList));
                UserAction(UAParms.Menu_specify, UAParms.Action_Specify_2);
                finish();
                break;
        }
    }
}
