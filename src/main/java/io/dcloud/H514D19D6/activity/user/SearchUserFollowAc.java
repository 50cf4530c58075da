/*
 * Searches the members the current user follows, by user ID or nickname, and lets the user pick up
 * to five of them as designated players for an order. A search or a pull-to-refresh resets paging
 * and sends a MyFocusUserList request, and complete() feeds the reply into the list the adapter
 * shows. Item taps change the ID list held in the shared State object and the two comma-joined
 * strings checkValue and checkValueAll. Confirming turns the picked rows into SpecifyListEntity
 * objects, passes them to SugPriceActivity and posts a refrshMyFollowList event.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_search_user_follow)
public class SearchUserFollowAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    /**
     * Set from the reply's RecordCount; a value above zero is the only case in which complete()
     * parses the member list.
     */
    private int RecordCount;//总记录
    private final String Action_MyFocusUserList = "MyFocusUserList";


    @ViewInject(R.id.recyclerView)
    RecyclerView recycleView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.edit_search)
    EditText edit_search;

    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;


    private ReleaseFollowAdapter adapter;
    private State adapterState;
    private int PageIndex = 1;
    private int PageSize = 20;
    private List<MyMemberListEntity.MyMemberListBean> list = new ArrayList<>();
    /**
     * Comma-joined member IDs of the current picks, e.g. "12,34"; checkValueAll holds the matching
     * "id&uid" pairs, e.g. "12&a,34&b", and both are kept in step by addCheckValue and
     * removeCheckValue.
     */
    private String checkValue = "";//选中的
    private String checkValueAll = "";//选中的
    /**
     * Lets initCheckValue run only once, on the first reply that arrives after something has been
     * picked.
     */
    private boolean first = true;
    /**
     * Only one of these two filters is filled by searchUser; the other is reset to empty.
     */
    private String MemberUserID = "";
    private String NickName = "";


    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        UserAction(UAParms.Menu_specify,UAParms.Action_Specify_3);

        // Only the keyboard's search action is handled and consumed; an empty box shows a hint
        // instead of sending a request, and other actions fall through to the default handling.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(edit_search.getText().toString()) ){
                        ToastUtils.showShort("请输入搜索内容~ID或昵称");
                    }else searchUser(edit_search.getText().toString());
                    return true;
                }
                return false;
            }
        });



        initRefresh();
    }


    /**
     * Sets up the list, the adapter and the pull-to-refresh; the adapter and this activity share
     * the same State, so selection changes made here show up on the next notifyDataSetChanged.
     */
    protected void initRefresh() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));

        adapter = new ReleaseFollowAdapter(this);
        recycleView.setAdapter(adapter);
        adapterState = new State();
        adapter.setLists(list, adapterState);
        // These are static fields of ClassicsHeader, so they must be set before the header is
        // built, and they also hold for headers created later elsewhere.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        // With load-more off and PageIndex only ever set to 1 in this class, every reply takes the
        // replace branch in complete().
        smartRefreshLayout.setEnableLoadMore(false);//关闭上拉加载

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(edit_search.getText().toString()) ){
                    ToastUtils.showShort("请输入搜索内容~ID或昵称");
                    // No request is sent in this case, so the refresh has to be finished here or
                    // the spinner would keep running.
                    refreshLayout.finishRefresh();
                }else searchUser(edit_search.getText().toString());


            }
        });

        // Toggles a picked member. A tapped ID that is already picked is removed; a new one is
        // added only while fewer than five are picked.
        adapter.setmOnRvItemClickListener((id, item) -> {
            List<String> idList1=adapterState.getIdList1();
            //已有选中时切换当前项的选中状态，最多选5人
            if (!idList1.isEmpty()) {
                if (idList1.contains(item.getMemberUserID())){
                    removeCheckValue(item.getMemberUserID(),item.getUid());
                    idList1.remove(item.getMemberUserID());

                }else {
                    if (idList1.size()<5){
                        addCheckValue(item.getMemberUserID(),item.getUid());
                        idList1.add(item.getMemberUserID());


                    }else {
                        ToastUtils.showShort("最多只能选5人哦~");
                    }

                }

            } else {
                if (idList1.size()<5){
                    addCheckValue(item.getMemberUserID(),item.getUid());
                    idList1.add(item.getMemberUserID());
                }else {
                    ToastUtils.showShort("最多只能选5人哦~");
                }

            }
            txt_check_nums.setText("已选"+idList1.size()+"人");
            // Writes the list back to the shared State so the adapter draws the new selection on
            // the next notifyDataSetChanged call.
            adapterState.setIdList1(idList1);


            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Appends with a comma only when the string is not empty, e.g. "" plus id 12 gives "12", then
     * id 34 gives "12,34", and checkValueAll becomes "12&a,34&b".
     */
    private void addCheckValue(String id, String uid) {
        if (TextUtils.isEmpty(checkValue)) {
            checkValue = id;
        } else {
            checkValue = checkValue + "," + id;
        }

        if (TextUtils.isEmpty(checkValueAll)) {
            checkValueAll = id + "&" + uid;
        } else {
            checkValueAll = checkValueAll + "," + id + "&" + uid;
        }
    }

    private void removeCheckValue(String id, String uid) {
        if (!TextUtils.isEmpty(checkValue)) {
            checkValue = removeEntry(checkValue, id);
        }
        if (!TextUtils.isEmpty(checkValueAll)) {
            checkValueAll = removeEntry(checkValueAll, id + "&" + uid);

        }

    }

    /**
     * Wraps the value in commas so that only whole entries match. For example "12,34,56" without
     * "34" becomes ",12,56," and then "12,56", and "34" on its own leaves "," (length 1), which
     * gives "".
     */
    private String removeEntry(String value, String entry) {
        String s = ("," + value + ",").replace("," + entry + ",", ",");
        return s.length() <= 1 ? "" : s.substring(1, s.length() - 1);
    }

    /**
     * Sends the request with the current page and filters; the reply arrives in complete() under
     * the same action name.
     */
    private void getFollowList() {
        NewObservable.getInstance().PostHttp_Dong(
                this,
                compositeDisposable,
                HttpMapUtils.getInstance().MyFocusUserList(Action_MyFocusUserList, PageIndex, PageSize,MemberUserID, NickName),
                ObsResultBean.build().setAction(Action_MyFocusUserList));

    }

    @Event({R.id.txt_ok1, R.id.txt_cencel, R.id.txt_ok})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.txt_cencel:
                onBackPressed();
                break;
            case R.id.txt_ok1:
                // Picked members are collected in the order of the shown list, not in the order
                // they were tapped, and only picks found in the current list are sent.
                List<SpecifyListEntity> specifyUserList=new ArrayList<>();
                List<String> idList1=adapterState.getIdList1();
                if (idList1.size()<=0){
                    ToastUtils.showLong("请选择指定打手");
                    return;
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        MyMemberListEntity.MyMemberListBean info=list.get(i);
                        if (idList1.contains(info.getMemberUserID())){
                            // Integer.parseInt needs the member ID to be plain digits; any other
                            // text throws NumberFormatException.
                            specifyUserList.add(new SpecifyListEntity(Integer.parseInt(info.getMemberUserID()),info.getNickName(),info.getUid()));
                        }

                    }

                    // The picks go to SugPriceActivity as a Serializable extra, then the follow
                    // list is told to refresh and this screen closes.
                    startActivity(new Intent(this, SugPriceActivity.class).putExtra("type", 12).putExtra("specifyUserList", (Serializable) specifyUserList));
                    EventBus.getDefault().post("", "refrshMyFollowList");
                    UserAction(UAParms.Menu_specify,UAParms.Action_Specify_4);
                    onBackPressed();

                }



                break;
            case R.id.txt_ok:
                if (TextUtils.isEmpty(edit_search.getText().toString()) ){
                    ToastUtils.showShort("请输入搜索内容~ID或昵称");
                }else searchUser(edit_search.getText().toString());

                break;

        }
    }


    @Override
    public void complete(ObsResultBean o) {
        try {
            switch (o.getAction()) {
                case Action_MyFocusUserList:
                    // The refresh and load-more indicators are stopped before any parsing, so they
                    // stop even when the reply is an error.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();

                    JSONObject listObject = new JSONObject(o.getResult());
                    // A reply with no Result field is treated as success; a Result field carries
                    // an error code.
                    if (listObject.isNull("Result")) {
                        RecordCount = listObject.getInt("RecordCount");
                        if (RecordCount > 0) {
                            MyMemberListEntity info = GsonTools.changeGsonToBean(
                                    o.getResult(),
                                    MyMemberListEntity.class);
                            // An empty page returns before the list, the adapter or the picks are
                            // touched.
                            if (info.getMyMemberList().isEmpty()) return;
                            if (PageIndex == 1) {
                                // The field now points to the parsed list, so later clear() and
                                // addAll() calls act on that object.
                                list = info.getMyMemberList();
                                adapter.setLists(list, adapterState);
                            } else {
                                list.addAll(info.getMyMemberList());
                                adapter.notifyDataSetChanged();
                            }

                            initCheckValue();

                        }else {
                            ToastUtils.showShort("未找到指定用户");
                        }
                    } else {
                        // Only the two login-state codes are handled, by sending the user to log
                        // in; other codes are ignored.
                        if (listObject.getInt("Result") == CommonCode.LOGIN_OUT ||
                                listObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(this, listObject.getInt("Result"));
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            // Any parse or JSON error is rethrown unchecked instead of being handled here.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the picks from the newly loaded list. Only IDs in checkValue that are also present
     * in the list are kept, and checkValueAll is rebuilt from each bean's own uid.
     */
    private void initCheckValue() {
        if (!TextUtils.isEmpty(checkValue)&&first) {
            List<String> checkArr=new ArrayList<>();
            String checkValueAll1="";
            if (!list.isEmpty() ){
                for (MyMemberListEntity.MyMemberListBean bean:list) {
                    if (Arrays.asList(checkValue.split(",")).contains(bean.getMemberUserID())){
                        checkArr.add(bean.getMemberUserID());
                        if (TextUtils.isEmpty(checkValueAll1) ){
                            checkValueAll1 = bean.getMemberUserID() + "&" + bean.getUid();
                        }else {
                            checkValueAll1=checkValueAll1 + "," + bean.getMemberUserID() + "&" + bean.getUid();

                        }

                    }
                }
                checkValueAll=checkValueAll1;
            }
            // Replaces the shared selection, so picks that are not in the new list are dropped
            // from idList1.
            adapterState.setIdList1(checkArr);
            adapter.notifyDataSetChanged();
            first=false;
        }
    }

    private void searchUser(String searchKey){
        MemberUserID="";
        NickName="";
        // A key counts as a member ID only when its first three characters are exactly "USR" or
        // "usr", e.g. "USR123" gives MemberUserID, while "Usr123" and "ab" both give NickName.
        if (searchKey.length()>=3){
            String s1=searchKey.substring(0,3);
            if (s1.equals("USR") || s1.equals("usr")){
                MemberUserID=searchKey;
            }else {
                NickName=searchKey;
            }

        }else {
            NickName=searchKey;
        }
        //收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_search.getWindowToken(),0);
        // Clears the old rows before sending the request, so stale results do not stay on screen
        // while the new page loads.
        list.clear();
        adapter.notifyDataSetChanged();
        PageIndex=1;
        getFollowList();

    }

    @Override
    public void error(ObsResultBean o) {

    }
}
