/*
 * Lets the user pick members from grouped lists fetched from the server and hands the picks back
 * to the previous screen. getData loads the groups, gives the list to the adapter and pre-marks
 * members named in the incoming checkId extra. From then on the adapter's three callbacks, the
 * select-all row and the helper methods all edit the check and unfold flags held in the shared
 * list. Each of them rewrites the 已选 counter and, except check(), unCheckAll() and the header
 * click, the isCheck icon state, then calls notify2 to redraw. The confirm button walks the same
 * flags to build an id string, posts it on the event bus under the tag merchant_chooseint_result,
 * and closes the screen.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.InteriorAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_interior_user)
public class InteriorUserActivity extends BaseActivity {
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    @ViewInject(R.id.tv_choose)
    TextView tv_choose;
    @ViewInject(R.id.tv_back)
    TextView tv_back;
    @ViewInject(R.id.tv_ok)
    TextView tv_ok;
    @ViewInject(R.id.ll_all)
    LinearLayout ll_all;
    private InteriorAdapter agentAdapter;
    /**
     * Shared selection state: each group carries its own check and unfold flags plus a member
     * list, and the members' check flags drive the counter and the confirm result. It starts empty
     * and is replaced by the server's list on a good response.
     */
    private List<AgentData.Result> list=new ArrayList<>();
    /**
     * Mirrors the select-all icon. The select-all row sets it, and group and member clicks
     * recompute it, but check() and the header click leave it untouched.
     */
    private boolean isCheck;//是否全部被选中


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sent first. Until its reply arrives the list is empty, so the buttons wired below find
        // no members to act on.
        getData();

        tv_back.setOnClickListener(v -> onBackPressed());
        // Walks every group and member in list order and appends each checked member. Groups whose
        // member list is null or empty are skipped.
        tv_ok.setOnClickListener(v -> {
            String id="";
            if (list.size()>0){
                for (AgentData.Result result:list){
                    if (result.getFocusUserList()!=null&&result.getFocusUserList().size()>0){
                        for (AgentData.Result.FocusUserList userList:result.getFocusUserList()){
                            if (userList.isCheck()){
                                // Example: checked members with ids 5 and 8 and uids u1 and u2
                                // yield 5&u1,8&u2.
                                id=addFocusId(id,userList.getFocusUserID()+"",userList.getUid());
                            }
                        }
                    }
                }
            }

            // Posted whether or not anything is checked, and the screen closes right after.
            EventBus.getDefault().post(id,"merchant_chooseint_result");
            finish();
        });
        // Toggles on the isCheck flag rather than counting members. If the user has already
        // checked every member one by one, the flag is already true and the next tap clears
        // everything.
        ll_all.setOnClickListener(v -> {
            if (!isCheck) {//checkAll
                iv_check.setImageResource(R.mipmap.bounty_check);
                isCheck = true;
                checkAll();
            } else {//unCheckAll
                unCheckAll();
                iv_check.setImageResource(R.mipmap.bounty_empty);
                isCheck = false;
            }
        });
    }

    /**
     * Appends one id&uid pair to the running string sad, with a comma separator before every pair
     * except the first.
     */
    private String addFocusId(String sad,String id,String uid) {
        String data;
        if ("".equals(sad)) {
            data = id + "&" + uid;
        } else {
            data = sad + "," + id + "&" + uid;
        }
        return data;
    }
    //判断是否有展开的分组
    private boolean isUnfold() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isUnfold()) {
                return true;
            }
        }
        return false;
    }
    //全选
    private void checkAll() {
        // num counts every member in every group, so the counter shows the total; groups of 2 and
        // 3 members give 已选5个.
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                list.get(i).getFocusUserList().get(j).setCheck(true);
                num++;
            }
            // Group flags are set too, so each group's own check icon matches its members.
            list.get(i).setCheck(true);
        }
        tv_choose.setText("已选" + num + "个");
        notify2();
    }
    /**
     * 界面初始化时，选中上一个acitivity传过来的集合
     */
    private void check(String checkId) {
        // The extra is read as a comma-separated list: 3,7 becomes [3, 7], and a string without a
        // comma becomes a one-item list.
        List<String> id = new ArrayList<>();
        if (checkId.contains(",")){
            List<String> strings= Arrays.asList(checkId.split(","));
            id=strings;
        }else {
            id=Arrays.asList(checkId);
        }
        int num=0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                // Compares against each member's getFocusId text. Matching members are marked and
                // the others keep their current flag.
                if (id.contains(list.get(i).getFocusUserList().get(j).getFocusId() + "")) {
                    list.get(i).getFocusUserList().get(j).setCheck(true);
                    num++;
                }
            }
        }
        // num counts only matches, so an id that matches no member adds nothing to the counter.
        tv_choose.setText("已选" + num + "个");
        notify2();
    }

    //全不选
    private void unCheckAll() {
        // Clears member and group flags alike. The counter is then set straight to zero without
        // counting.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                list.get(i).getFocusUserList().get(j).setCheck(false);
            }
            list.get(i).setCheck(false);
        }
        tv_choose.setText("已选0个");
        notify2();
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /*
   数据
    */
    private void getData() {
        // Only a non-empty body with return code 1 builds the list. An error shows a message and
        // closes the screen without posting. Cancellation leaves the screen empty and silent.
        Http.getTrainingManageList("", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务发单列表数据:" + result);
                if (!TextUtils.isEmpty(result)) {
                    // The body is parsed into AgentData, and only return code 1 goes on to build
                    // the screen.
                    AgentData commonHint = GsonTools.changeGsonToBean(result, AgentData.class);
                    if (commonHint.getReturnCode() == 1) {
                        // The field is replaced before setLists and check run, so both of them and
                        // every later callback work on the loaded groups.
                        list = commonHint.getResult();
                        // The layout manager and adapter are attached only here, after a good
                        // response.
                        recycleView.setLayoutManager(new LinearLayoutManager(InteriorUserActivity.this, RecyclerView.VERTICAL, false));
                        agentAdapter = new InteriorAdapter(InteriorUserActivity.this, recycleView);
                        recycleView.setAdapter(agentAdapter);
                        agentAdapter.setLists(list, null);
                        // Must follow setLists: check() ends with notify2, which redraws the
                        // adapter with the pre-marked members.
                        String checkId=getIntent().getStringExtra("checkId");
                        check(checkId);
                        agentAdapter.setClick(new MyClickListener<AgentData.Result>() {
                            @Override
                            public void onClick(AgentData.Result result, int pos) {
                                // Header tap: finds the group with the same id and flips its
                                // unfold flag, and notify2 then redraws it expanded or collapsed.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == result.getId()) {
                                        if (list.get(i).isUnfold()) {
                                            list.get(i).setUnfold(false);
                                        } else {
                                            list.get(i).setUnfold(true);
                                        }
                                    }
                                }
                                notify2();
                            }
                        });
                        // Group check tap: the group's own flag decides the direction, and all its
                        // members are set to match.
                        agentAdapter.setClick2(new MyClickListener<AgentData.Result>() {
                            @Override
                            public void onClick(AgentData.Result result, int pos) {
                                //切换被点击分组及其成员的选中状态
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == result.getId())//每一层遍历
                                    {
                                        //每一层都被选中
                                        if (list.get(i).isCheck()) {
                                            list.get(i).setCheck(false);
                                            //全不选
                                            for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                                list.get(i).getFocusUserList().get(j).setCheck(false);
                                            }
                                        }
                                        //每一层不被选中
                                        else {
                                            //全选
                                            list.get(i).setCheck(true);
                                            for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                                list.get(i).getFocusUserList().get(j).setCheck(true);
                                            }
                                        }
                                    }
                                }

                                // Recount over all groups after the toggle: any unchecked member
                                // clears isAllChecked, and checkResultCount counts the checked
                                // ones. Example: groups A with 2 members and B with 1, B
                                // unchecked; tapping an unchecked A checks both, giving 已选2个 and
                                // the empty select-all icon. With no members at all the flag stays
                                // true.
                                boolean isAllChecked = true;
                                int checkResultCount = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                        if (!list.get(i).getFocusUserList().get(j).isCheck())//有一个不选中，即不是全部选中
                                        {
                                            isAllChecked = false;

                                        } else {
                                            checkResultCount++;
                                        }
                                    }

                                }
                                if (isAllChecked) {
                                    iv_check.setImageResource(R.mipmap.bounty_check);
                                    isCheck = true;
                                } else {
                                    iv_check.setImageResource(R.mipmap.bounty_empty);
                                    isCheck = false;
                                }
                                tv_choose.setText("已选" + checkResultCount + "个");
                                notify2();


                            }
                        });




                        agentAdapter.setOnItemClickListener(new InteriorAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(AgentData.Result.FocusUserList result, int pos) {
                                // Both counts are taken before the clicked member flips:
                                // checkCount holds the members checked so far and checkCount1 the
                                // total number of members.
                                int checkCount = 0;
                                int checkCount1 = 0;
                                //遍历接口数据，统计被选中的数目和总数
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                        if (list.get(i).getFocusUserList().get(j).isCheck()) {
                                            checkCount++;
                                        }
                                        checkCount1++;
                                    }
                                }

                                // The match uses ==, not an id, so the entry passed by the adapter
                                // must be the same object held in list.
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                        // Only the clicked user entry itself flips and adjusts
                                        // checkCount by one.
                                        if (list.get(i).getFocusUserList().get(j) == result) {
                                            //如果被选中，再点击是要取消选中的，选中数目减一
                                            if (list.get(i).getFocusUserList().get(j).isCheck()) {
                                                list.get(i).getFocusUserList().get(j).setCheck(false);
                                                checkCount--;
                                            } else {
                                                checkCount++;
                                                list.get(i).getFocusUserList().get(j).setCheck(true);
                                            }
                                        }
                                    }
                                }
                                //底层是否全部被选中
                                for (int i = 0; i < list.size(); i++) {
                                    // Every member is tested. A group's flag is rewritten only
                                    // when the group holds the clicked user.
                                    boolean isAllChoose = true;
                                    boolean hasClicked = false;
                                    for (int j = 0; j < list.get(i).getFocusUserList().size(); j++) {
                                        if (list.get(i).getFocusUserList().get(j) == result) {
                                            hasClicked = true;
                                        }
                                        if (list.get(i).getFocusUserList().get(j).isCheck() == false) {
                                            isAllChoose = false;
                                        }
                                    }


                                    if (hasClicked) {
                                        list.get(i).setCheck(isAllChoose);
                                    }
                                }
                                // Example: 3 members with 2 checked; tapping the unchecked one
                                // raises checkCount to 3, equal to checkCount1, so the select-all
                                // icon shows checked.
                                if (checkCount == checkCount1) {
                                    iv_check.setImageResource(R.mipmap.bounty_check);
                                    isCheck = true;
                                } else {
                                    iv_check.setImageResource(R.mipmap.bounty_empty);
                                    isCheck = false;
                                }
                                tv_choose.setText("已选" + checkCount + "个");
                                notify2();

                            }
                        });
                    } else {
                        // A return code other than 1 only shows the server message. The screen
                        // stays open with no adapter attached.
                        ToastUtils.showShort(commonHint.getMessage());
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络请求失败");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //刷新数据的方法
    private void notify2() {
        // The guard is needed because the select-all row can call this before a good load has
        // created the adapter.
        if (agentAdapter != null) {
            agentAdapter.notifyDataSetChanged();
        }
    }

}
