/*
 * Shows the user's groups of followed members in a list that folds open per group, and lets the
 * user rename, add, pin and delete groups, move a member to another group, or put a member on the
 * blacklist. initView triggers getData, which builds the adapter and wires its four click
 * listeners; each dialog action then calls a server endpoint and, where it succeeds,
 * getTrainingManageList reloads the groups into the same list object. The shared state is list
 * (the groups), agentData2 (the group picked through the "more" button, read by the rename, pin
 * and delete paths) and defStr (the default group's name). agentAdapter only exists after the
 * first successful load, so later refreshes rely on getData having succeeded first.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.AgentAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.MoveAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 商务分组管理
 */
@ContentView(R.layout.ac_agent_mange)
public class AgentManageActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;

    private AgentAdapter agentAdapter;
    /**
     * Holds the groups for the adapter, the search screen and the move dialog; getData replaces it
     * once, and later refreshes change its contents in place.
     */
    private List<AgentData.Result> list = new ArrayList<>();
    /**
     * The group whose "more" button was last tapped; showMoreDialog, showDeleteDialog,
     * deleteGroup, showRenameDialog and the pin action all read it, so it must be set before they
     * run.
     */
    private AgentData.Result agentData2;
    private String blackName;
    /**
     * Name of the group flagged IsDefault == 1, shown in the delete warning as the place members
     * move to; it stays null until a load finds such a group.
     */
    private String defStr;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The load is asynchronous, so the adapter and its listeners are only in place once the
        // first response arrives.
        getData();
        iv_back.setOnClickListener(view -> onBackPressed());
        // The current list goes to the search screen as an extra; before the first load it is the
        // initial empty ArrayList, and the cast relies on the list's runtime class being
        // Serializable.
        iv_search.setOnClickListener(view -> startActivity(new Intent(this,AgentSearchActivity.class).putExtra("data", (Serializable) list)));
    }

    private void getData() {
        Http.getTrainingManageList("",new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务发单列表数据:"+result);
                // An empty response is ignored silently, with no toast.
                if(!TextUtils.isEmpty(result)){
                    AgentData agentData= GsonTools.changeGsonToBean(result, AgentData.class);
                    // ReturnCode 1 marks success; any other code shows the server's Message
                    // instead and leaves the list as it was.
                    if(agentData.getReturnCode()==1){
                        list=agentData.getResult();
                        // The layout manager and adapter are created on each successful load here,
                        // not in initView.
                        recycleView.setLayoutManager(new LinearLayoutManager(AgentManageActivity.this,LinearLayoutManager.VERTICAL,false));
                        agentAdapter=new AgentAdapter(AgentManageActivity.this);
                        recycleView.setAdapter(agentAdapter);
                        agentAdapter.setLists(list, null);

                        // The loop does not break, so if several groups carry IsDefault == 1 the
                        // last one's name wins.
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getIsDefault()==1){
                                defStr = list.get(i).getName();
                            }
                        }
                        agentAdapter.setClick(new MyClickListener<AgentData.Result>() {
                            @Override
                            public void onClick(AgentData.Result bean, int position) {
                                // Groups are matched by id rather than by position, and each match
                                // has its unfold flag flipped; e.g. a folded group with id 7
                                // becomes unfolded when tapped.
                                for (int i = 0; i < list.size(); i++) {
                                    if(list.get(i).getId()==bean.getId()){
                                        if(list.get(i).isUnfold()){
                                            list.get(i).setUnfold(false);
                                        }else {
                                            list.get(i).setUnfold(true);
                                        }
                                    }
                                }
                                agentAdapter.notifyDataSetChanged();
                            }
                        });
                        agentAdapter.setMoreClick(new MyClickListener<AgentData.Result>() {
                            @Override
                            public void onClick(AgentData.Result bean, int position) {
                                // Remember the tapped group before opening the dialog, because
                                // every action in showMoreDialog works on agentData2.
                                agentData2=bean;
                                showMoreDialog();
                            }
                        });
                        agentAdapter.setBlackClick(new MyClickListener<AgentData.Result.FocusUserList>() {
                            @Override
                            public void onClick(AgentData.Result.FocusUserList bean, int position) {
                                // The blacklist call is keyed by the member's FocusUserID, the
                                // same field GetDGHttp later uses to drop the member locally.
                                AddBlack(bean.getFocusUserID());
                            }
                        });
                        agentAdapter.setMoveClick(new MyClickListener<AgentData.Result.FocusUserList>() {
                            @Override
                            public void onClick(AgentData.Result.FocusUserList bean, int position) {
                                // Passes the member's FocusId and its name; the name is used to
                                // leave the group that matches it out of the move targets.
                                showMoveDialog(bean.getFocusId(),bean.getName());
                            }
                        });
                    }else {
                        ToastUtils.showShort(agentData.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 分组移动弹窗
     */
    private void showMoveDialog(int groupId,String res) {
        // The next lines turn the dialog into a full-width sheet anchored to the bottom, with a
        // transparent background and no decor padding.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view2= LayoutInflater.from(this).inflate(R.layout.dialog_agent5,null);
        builder.setView(view2);
        AlertDialog alertDialog=builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //分组
        RecyclerView recycleView1=view2.findViewById(R.id.recycleView);
        recycleView1.setLayoutManager(new LinearLayoutManager(AgentManageActivity.this,LinearLayoutManager.VERTICAL,false));
        MoveAdapter moveAdapter=new MoveAdapter();
        recycleView1.setAdapter(moveAdapter);

        // Work on a copy so that removing the excluded group does not change list; e.g. groups A,
        // B, C with res "B" give targets A and C, and every group named "B" is removed if names
        // repeat.
        List<AgentData.Result> list2=new ArrayList<>();
        list2.addAll(list);
        Iterator<AgentData.Result> iterator=list2.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().getName().equals(res)){
                iterator.remove();
            }
        }
        moveAdapter.setLists(list2, null);
        view2.findViewById(R.id.ll_cancel).setOnClickListener(view -> alertDialog.dismiss());
        moveAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AgentData.Result>() {
            @Override
            public void onItemClick(int position, AgentData.Result object) {
                // Sends the value passed as groupId together with the chosen target group's id;
                // the dialog is handed on so it can be closed only on success.
                focusUserGroupUpd(groupId,object.getId(),alertDialog);
            }
        });

        alertDialog.show();
    }
    private void focusUserGroupUpd(int id, int id2,AlertDialog alertDialog) {
        Http.focusUserGroupUpd(id,id2,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务分组:"+result);
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // Only a success code closes the dialog, but the list is reloaded and the
                        // server message is shown whatever the code.
                        if(jsonObject.getInt("ReturnCode")==1){
                            alertDialog.dismiss();
                        }
                        getTrainingManageList(1);
                        // If the reply lacks Message, getString throws and the catch block skips
                        // the toast, though the reload has already been started.
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 移入黑名单
     */
    private void AddBlack(int focusUserID) {
        // Parameter names and values are paired by index, so this request sends one parameter,
        // MemberUserID, set to the member id as text.
        String[] strArr={"MemberUserID"};
        List<String> arrayList=new ArrayList<>();
        arrayList.add(focusUserID+"");
        GetDGHttp("AddBlack",strArr,arrayList,focusUserID);
    }


    /**
     * Sends the named request on the io scheduler and handles the reply on the main thread,
     * because onNext touches views and the adapter.
     */
    public void GetDGHttp(String procedureName, String[] strArr, List<String> arrayList, final int id){
        Observable.getInstance().GetHttpDG(procedureName,strArr,arrayList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                LogUtil.e("商务黑名单:"+s);
                // Any non-empty reply shows its Err field and then removes the member locally; the
                // reply's content does not decide whether the removal happens.
                if(!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject=new JSONObject(s);
                        ToastUtils.showShort(jsonObject.getString("Err"));

                        // A member may sit in more than one group, so every group's member list is
                        // scanned and every entry with the matching id is removed.
                        for (AgentData.Result result : list) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the list; the raw
                            // Iterator is why the cast below is needed.
                            for (Iterator iterator = result.getFocusUserList().iterator(); iterator.hasNext(); ) {
                                AgentData.Result.FocusUserList value = (AgentData.Result.FocusUserList) iterator.next();
                                if (value.getFocusUserID()==id) {
                                    iterator.remove();
                                }
                            }
                        }
                       // Redraws from the changed member lists without asking the server for the
                       // groups again.
                       agentAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 显示操作分组弹窗
     */
    private void showMoreDialog() {
        // Same bottom-sheet setup as the move dialog, here holding the group actions for
        // agentData2.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_agent,null);
        builder.setView(view);
        AlertDialog alertDialog=builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //重命名
        view.findViewById(R.id.ll_rename).setOnClickListener(view1 -> {
            alertDialog.dismiss();
            showRenameDialog(1);
        });
        //添加分组
        view.findViewById(R.id.ll_add).setOnClickListener(view1 -> {
            alertDialog.dismiss();
            showRenameDialog(0);
        });
        //置顶
        view.findViewById(R.id.ll_top).setOnClickListener(view1 -> {
            // Pinning re-sends the group's own id and name with sort 0; this dialog stays open
            // unless focusUserGroupEdit gets ReturnCode 1 and dismisses it.
            focusUserGroupEdit(agentData2.getId(),agentData2.getName(),0,alertDialog);
        });

        //删除
        view.findViewById(R.id.ll_delete).setOnClickListener(view1 -> {
            // The sheet is closed before the default check, so a refused delete still closes it.
            alertDialog.dismiss();
            //只有默认不能删除
            if(agentData2.getIsDefault()==1){
                ToastUtils.showShort("默认分组不能删除");
            }else {
                showDeleteDialog();
            }
        });
        //取消
        view.findViewById(R.id.ll_cancel).setOnClickListener(view1 -> alertDialog.dismiss());
        alertDialog.show();
    }
    /**
     * 删除分组确认弹窗
     */
    public void showDeleteDialog() {
        final View view = this.getLayoutInflater().inflate(R.layout.dialog_agent_delete, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();

        TextView tv_content=view.findViewById(R.id.tv_content);
        // The warning names defStr only when the group has members, since those are what would be
        // moved.
        if(agentData2.getFocusUserList().size()==0){
            tv_content.setText("确定删除分组吗？");
        }else {
            tv_content.setText("确定删除分组吗？该分组下还有成员存在，删除后成员将会移动到"+defStr);
        }


        // The dialog is sized after show() to 80% of the screen width; e.g. a 1080-pixel-wide
        // screen gives 864 pixels, and the cast to int truncates any fraction.
        int width = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        alertDialog.getWindow().setAttributes(params);
        view.findViewById(R.id.rl_cancel).setOnClickListener(view1 -> alertDialog.dismiss());
        // Closing the dialog first means a failed request leaves no dialog open; deleteGroup
        // reports failures only through a toast.
        view.findViewById(R.id.rl_delete).setOnClickListener(v -> {
            alertDialog.dismiss();
            deleteGroup();
        });
    }

    private void deleteGroup() {
        // Deletes agentData2's group; a success code triggers a reload and shows no message, while
        // any other code shows the server's Message.
        Http.focusUserGroupDel(agentData2.getId(),new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务发单:"+result);
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("ReturnCode")==1){
                            getTrainingManageList(2);
                        }else {
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 重命名/添加分组
     */
    public void showRenameDialog(int type) {
        final View view = this.getLayoutInflater().inflate(R.layout.dialog_agent2, null);
        EditText et_name=view.findViewById(R.id.et_name);
        TextView tv_txt=view.findViewById(R.id.tv_txt);

        TextView tv_title=view.findViewById(R.id.tv_title);
        // Only the add case sets a title here; type 1 keeps the title from the layout.
        if(type==0){
            tv_title.setText("添加分组");
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();

        int width = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        alertDialog.getWindow().setAttributes(params);
        view.findViewById(R.id.rl_cancel).setOnClickListener(view1 -> alertDialog.dismiss());
        view.findViewById(R.id.rl_ok).setOnClickListener(v -> {
            // Empty or blank input is refused with a toast. The name sent to the server is trimmed.
            if(et_name.getText().toString().trim().equals("")){
                ToastUtils.showShort("分组名不能为空");
            }else {
                // For type 1 the id sent is agentData2's id, with 0 changed to -1; for type 0 it
                // is always 0. E.g. renaming group 12 sends 12, renaming group 0 sends -1, and
                // adding sends 0. Both cases send agentData2's sort, so a group must have been
                // picked through "more" first.
                focusUserGroupEdit(type==1?(agentData2.getId()==0?-1:agentData2.getId()):0,et_name.getText().toString().trim(),agentData2.getSort(),alertDialog);
            }
        });

        // Tapping the field forces focus and asks the input method to show the keyboard.
        et_name.setOnClickListener(view1 -> {
            et_name.setFocusable(true);
            et_name.setFocusableInTouchMode(true);
            et_name.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_name, InputMethodManager.SHOW_IMPLICIT);
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 10, e.g. "3/10" for three characters;
                // nothing in this listener stops input beyond 10.
                tv_txt.setText(editable.length()+"/10");
            }
        });
    }


    /**
     * Shared by rename, add and pin: on ReturnCode 1 it closes the given dialog and reloads the
     * groups, and it shows the server's Message for every parsed reply.
     */
    private void focusUserGroupEdit(int id, String trim, int sort,AlertDialog alertDialog) {
        Http.focusUserGroupEdit(id,trim,sort,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务发单:"+result);
                if(!TextUtils.isEmpty(result)){
                   try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("ReturnCode")==1){
                            alertDialog.dismiss();
                            getTrainingManageList(3);
                        }
                       ToastUtils.showShort(jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Reloads the groups after an edit while keeping the user's view: each new group copies the
     * unfold flag of the old group with the same id, so open groups stay open and new ones keep
     * the parsed default.
     */
    private void getTrainingManageList(int type) {
        Http.getTrainingManageList("",new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    LogUtil.e("商务发单列表数据2:"+result);
                    AgentData agentData= GsonTools.changeGsonToBean(result, AgentData.class);
                    if(agentData.getReturnCode()==1){
                        List<AgentData.Result> list2=agentData.getResult();

                        // A nested scan by id, costing old size times new size comparisons; a
                        // group with no match in the old list is left as parsed.
                        for (int i = 0; i < list2.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if(list2.get(i).getId()==list.get(j).getId()){
                                    list2.get(i).setUnfold(list.get(j).isUnfold());
                                }
                            }
                        }

                        // The list object is cleared and refilled, not reassigned, so anything
                        // holding this reference sees the new groups before the adapter is told to
                        // redraw.
                        list.clear();
                        list.addAll(list2);

                        // defStr is worked out again because a rename or delete may have changed
                        // the default group's name.
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getIsDefault()==1){
                                defStr = list.get(i).getName();
                            }
                        }
                        // Uses the adapter made in getData; a reply with any code other than 1
                        // leaves the list and the adapter as they were.
                        agentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
