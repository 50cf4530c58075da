/*
 * Lists the users the current user follows, page by page, and lets them select up to five. A
 * selection is kept in two comma-separated strings: checkValue holds member user IDs and
 * checkValueAll holds "memberUserID&uid" pairs. Both strings start from intent extras.
 * getFollowList sends page requests, and complete handles each reply by replacing or appending
 * rows. On the first filled page, complete restores the preselection through initCheckValue.
 * adapterState's idList1 holds the selected IDs the adapter draws from. Confirm posts
 * checkValueAll tagged "refresh_check_dalian", and a "refrshMyFollowList" event reloads page one.
 */
package io.dcloud.H514D19D6.activity.release;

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
import io.dcloud.H514D19D6.activity.release.adapter.ReleaseFollowAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberListEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 查看更多关注
 */
@ContentView(R.layout.ac_release_myfollow)
public class ReleaseMyfollowAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {


    @ViewInject(R.id.recyclerView)
    RecyclerView recycleView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;

    private State adapterState;

    /**
     * Tags each request and picks the matching branch when the reply comes back in complete.
     */
    private final String Action_MyFocusUserList = "MyFocusUserList";//我关注的用户
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Server total from the last reply; 0 until one arrives, which blocks load-more.
     */
    private int RecordCount;
    private ReleaseFollowAdapter adapter;

    private List<MyMemberListEntity.MyMemberListBean> list = new ArrayList<>();

    private String checkValue = "";
    private String checkValueAll = "";

    /**
     * Makes initCheckValue restore the preselection only once.
     */
    private boolean first=true;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {

        // Registration lets refrshMyFollowList receive events tagged "refrshMyFollowList".
        EventBus.getDefault().register(this);

        // Either extra may be absent; the later TextUtils.isEmpty checks treat null as empty.
        checkValue = getIntent().getStringExtra("checkValue");
        checkValueAll = getIntent().getStringExtra("checkValueAll");

        initRefresh();
        getFollowList();

    }

    protected void initRefresh() {

        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this,8)));

        adapter = new ReleaseFollowAdapter(this);
        recycleView.setAdapter(adapter);

        adapterState = new State();
        adapter.setLists(list, adapterState);

        // These fields are static, so they are set for the class before this header is built.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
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

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            getFollowList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more stops once the loaded pages cover the total, e.g. RecordCount 45 with
            // PageSize 20 allows page 2 (20<45) and page 3 (40<45), then stops (60≥45).
            if (0 == RecordCount || PageIndex * PageSize >= RecordCount) {
                smartRefreshLayout.finishLoadMore();
                return;
            } else PageIndex++;
            getFollowList();
        });

        // A tap removes a selected ID, otherwise adds it while fewer than five are chosen. The
        // empty branch always adds. The count label is updated and the adapter redrawn after every
        // tap, including a refused one.
        adapter.setmOnRvItemClickListener((int position, MyMemberListEntity.MyMemberListBean bean) -> {
            List<String> idList = adapterState.getIdList1();
            if(!idList.isEmpty()){
                if(idList.contains(bean.getMemberUserID())){
                    removeCheckValue(bean.getMemberUserID(),bean.getUid());
                    idList.remove(bean.getMemberUserID());
                }else {
                    if(idList.size()<5){
                        addCheckValue(bean.getMemberUserID(), bean.getUid());
                        idList.add(bean.getMemberUserID());
                    }else {
                        ToastUtils.showShort("最多只能选5人哦~");
                    }
                }
            }else {
                int nums = idList.size();
                addCheckValue(bean.getMemberUserID(), bean.getUid());
                idList.add(bean.getMemberUserID());
            }
            txt_check_nums.setText("已选"+idList.size()+"人");
            adapterState.setIdList1(idList);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Appends to both strings, e.g. checkValue "a" and checkValueAll "a&1" become "a,b" and
     * "a&1,b&2" for member b with uid 2.
     */
    private void addCheckValue(String memberUserID,String uid){
        if(TextUtils.isEmpty(checkValue)){
            checkValue = memberUserID;
        }else {
            checkValue = checkValue + ","+memberUserID;
        }

        if(TextUtils.isEmpty(checkValueAll)){
            checkValueAll = memberUserID+"&"+uid;
        }else {
            checkValueAll += ","+memberUserID+"&"+uid;
        }
    }

    /**
     * The pair is matched as member ID plus uid, so the uid must be the same as when it was added.
     */
    private void removeCheckValue(String memberUserID,String uid){
        if(!TextUtils.isEmpty(checkValue)){
            checkValue = removeItem(checkValue, memberUserID);
        }
        if(!TextUtils.isEmpty(checkValueAll)){
            checkValueAll = removeItem(checkValueAll, memberUserID+"&"+uid);
        }
    }

    // Removes one whole entry from a comma separated list, wherever it stands
    private String removeItem(String value, String item){
        // Copied into an ArrayList because Arrays.asList is fixed-size and remove would throw.
        // Only the first exact match goes, e.g. "a,b,c" without "b" becomes "a,c"; a missing item
        // leaves the string as it was.
        List<String> parts = new ArrayList<>(Arrays.asList(value.split(",")));
        parts.remove(item);
        return TextUtils.join(",", parts);
    }


    private void getFollowList() {
        // Always fetches the current PageIndex. refrshMyFollowList resets it to 1 first.
        NewObservable.getInstance().PostHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().MyFocusUserList(Action_MyFocusUserList, PageIndex, PageSize, "", ""), ObsResultBean.build().setAction(Action_MyFocusUserList));
    }


    @Event({R.id.rl_search,R.id.txt_cencel,R.id.txt_confirm})
    private void mclick(View view){
        switch (view.getId()){
            case R.id.txt_confirm:
                // Posts the ID&uid pairs, not the bare checkValue.
                EventBus.getDefault().post(checkValueAll,"refresh_check_dalian");//通知代练刷新
                    onBackPressed();
                break;
            case R.id.txt_cencel:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(new Intent(this,SearchReleaseFollowAc.class));
                break;
        }
    }

    @Subscriber(tag = "refrshMyFollowList")
    private void refrshMyFollowList(boolean isRefrsh) {
        // Resets to page one so the reply replaces rather than appends.
        PageIndex = 1;
        getFollowList();

    }


    @Override
    public void complete(ObsResultBean obj) {
        try {
            switch (obj.getAction()) {
               case Action_MyFocusUserList:
                    // Both indicators are stopped before parsing, so they finish even if parsing
                    // throws.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();

                    JSONObject object = new JSONObject(obj.getResult());
                    // When Result is present, only the logout and expiry codes do anything; other
                    // values leave the list unchanged. When Result is absent, the reply is read as
                    // a page.
                    if(!object.isNull("Result")){
                        if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue ) {
                            Util.ToLogin(this, object.getInt("Result"));
                            return;
                        }
                    }else {
                        RecordCount = object.getInt("RecordCount");
                        if (RecordCount > 0) {
                            MyMemberListEntity entity = GsonTools.changeGsonToBean(obj.getResult(), MyMemberListEntity.class);
                            if (!entity.getMyMemberList().isEmpty()) {
                                // Page one clears the old rows, then points list at the new page's
                                // list and passes it to the adapter with setLists. Later pages
                                // append to that list.
                                if (PageIndex == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    list = entity.getMyMemberList();
                                    adapter.setLists(list, adapterState);
                                } else {
                                    list.addAll(entity.getMyMemberList());
                                    adapter.notifyDataSetChanged();
                                }
                                initCheckValue();
                            }
                        } else if (PageIndex == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }



                    break;
            }

        }catch (Exception e){
            // Any failure here, JSON parsing included, is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the selection from checkValue against the rows loaded so far, and rewrites
     * checkValueAll to the matched pairs plus the given pairs of preselected members not yet loaded.
     */
    private void initCheckValue(){

        // Keeps IDs from checkValue that match loaded rows, with their current uid. It then adds
        // checkValueAll pairs whose ID is in checkValue but not yet loaded. E.g. checkValue
        // "a,b,c", rows a(1) and b(2), checkValueAll "a&1,c&3" give selected [a,b,c] and
        // checkValueAll "a&1,b&2,c&3". Pairs whose ID is not in checkValue are dropped.
        if(!TextUtils.isEmpty(checkValue) && first){
            List<String> idList = new ArrayList<>();
            List<String> ids = Arrays.asList(checkValue.split(","));
            if(!list.isEmpty()){
                String checkuidAndUid = "";
                for (MyMemberListEntity.MyMemberListBean bean : list) {
                   if( ids.contains(bean.getMemberUserID())){
                       idList.add(bean.getMemberUserID());
                       if(TextUtils.isEmpty(checkuidAndUid)){
                          checkuidAndUid = bean.getMemberUserID() + "&" + bean.getUid();
                       }else {
                           checkuidAndUid += "," + bean.getMemberUserID() + "&" + bean.getUid();
                       }
                   }
                }
                if(!TextUtils.isEmpty(checkValueAll)){
                    for (String pair : checkValueAll.split(",")) {
                        // The part before "&" is the member user ID.
                        String id = pair.split("&")[0];
                        if(ids.contains(id) && !idList.contains(id)){
                            idList.add(id);
                            checkuidAndUid = TextUtils.isEmpty(checkuidAndUid) ? pair : checkuidAndUid + "," + pair;
                        }
                    }
                }
                checkValueAll = checkuidAndUid;
            }

            adapterState.setIdList1(idList);
            adapter.notifyDataSetChanged();
            // Later pages do not re-run this, so after the first filled page the selection changes
            // only through taps.
            first = false;

        }
    }

    @Override
    public void error(ObsResultBean obj) {

    }
}
