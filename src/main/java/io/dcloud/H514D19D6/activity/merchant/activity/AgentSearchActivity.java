/*
 * Lets the user search for users, block them, or move them into another group. Typing in the
 * search box schedules a search one second after the last edit, through the `handler`. Each result
 * row offers two actions. One adds the user to the block list and removes that row locally. The
 * other opens a bottom dialog listing the groups passed in by the intent, minus the group with the
 * row's name. Picking a group calls the group-update endpoint and then reruns the current search.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.AgentSearchAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.MoveAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AgentData;
import io.dcloud.H514D19D6.bean.AgentSearchData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
 * 代理对象搜索用户
 */
@ContentView(R.layout.ac_agent_search)
public class AgentSearchActivity extends BaseActivity {
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.tv_search)
    TextView tv_search;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Set up in initView before any callback can fire; searchData and the block handler both
     * refresh through it.
     */
    private AgentSearchAdapter adapter;
    /**
     * Holds the most recent search result. It starts empty, searchData replaces it with each new
     * result, and the block handler removes rows from it.
     */
    private List<AgentSearchData.Result> list = new ArrayList<>();
    /**
     * Group list read from the intent's "data" extra; showMoveDialog copies it before filtering,
     * so this list itself is never changed.
     */
    private List<AgentData.Result> list2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An unchecked cast: if the extra is missing this stays null, and the copy in
        // showMoveDialog then fails.
        list2 = (List<AgentData.Result>) getIntent().getSerializableExtra("data");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping any pending message debounces the search. Typing "a" then "b" within a
                // second cancels the first scheduled search, so one search runs one second after
                // "b".
                handler.removeCallbacksAndMessages(null);
                // Empty text only cancels the pending search. The rows already shown stay on
                // screen.
                if (s.toString().length() > 0)
                    handler.sendEmptyMessageDelayed(1, 1000);
            }
        });

        // The search-labelled view closes the screen; searching itself is triggered only by text
        // changes.
        tv_search.setOnClickListener(v -> onBackPressed());
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AgentSearchAdapter(this);
        recycleView.setAdapter(adapter);
        adapter.setClick(new MyClickListener<AgentSearchData.Result>() {
            @Override
            public void onClick(AgentSearchData.Result dto, int position) {
                // Blocks by FocusUserID, the same field the block handler later matches to remove
                // the row.
                AddBlack(dto.getFocusUserID());
            }
        });

        adapter.setMoveClick(new MyClickListener<AgentSearchData.Result>() {
            @Override
            public void onClick(AgentSearchData.Result dto, int position) {
                // Passes FocusId as the record to move, and Name so the dialog can hide the row's
                // current group.
                showMoveDialog(dto.getFocusId(), dto.getName());
            }
        });
    }

    /**
     * Builds a full-width dialog pinned to the bottom of the screen, with a transparent background
     * and no decor padding, showing the movable groups.
     */
    private void showMoveDialog(int id, String name) {
        /**
         * 移动到其它分组
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(AgentSearchActivity.this);
        View view = LayoutInflater.from(AgentSearchActivity.this).inflate(R.layout.dialog_agent5, null, false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recycleView2 = view.findViewById(R.id.recycleView);
        recycleView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MoveAdapter adapter2 = new MoveAdapter();
        recycleView2.setAdapter(adapter2);

        // Filters a copy so that list2 keeps every group for later dialogs.
        List<AgentData.Result> list = new ArrayList<>();
        list.addAll(list2);
        Iterator<AgentData.Result> listIterator = list.iterator();
        while (listIterator.hasNext()) {
            AgentData.Result dto = listIterator.next();
            // Every group whose name equals the row's name is removed. For example, with groups A,
            // B and C and a row named B, the dialog lists A and C.
            if (dto.getName().equals(name)) {
                listIterator.remove();
            }
        }

        // With no selection state passed, the dialog is a plain list.
        adapter2.setLists(list, null);
        view.findViewById(R.id.ll_cancel).setOnClickListener(view1 -> dialog.dismiss());
        adapter2.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AgentData.Result>() {
            @Override
            public void onItemClick(int position, AgentData.Result dto) {
                // Sends the focus record id together with the chosen group's id; the dialog is
                // passed along so the callback can close it.
                focusUserGroupUpd(id, dto.getId(), dialog);
            }
        });
        dialog.show();
    }

    /**
     * Posts the move. The second argument carries the target group's id, not a user id.
     */
    private void focusUserGroupUpd(int id, int userId, AlertDialog dialog) {
        Http.focusUserGroupUpd(id, userId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("商务分组:" + response);
                if (!TextUtils.isEmpty(response))
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only ReturnCode 1 closes the dialog. On any other code the dialog stays
                        // open, but the refresh and the server message below still happen.
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            dialog.dismiss();
                        }
                        // Reruns the search with the current box text so the moved row shows its
                        // new group.
                        searchData(et_search.getText().toString().trim());
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages stops a delayed search from running after the activity is
        // gone. Nulling the handler means later text changes would find no handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Queries by key. Only a non-empty response with ReturnCode 1 replaces `list` and the adapter
     * data; anything else keeps the old rows.
     */
    private void searchData(String key) {
        Http.getTrainingManageSearchList(key, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("商务搜索数据" + result);
                if (!TextUtils.isEmpty(result)) {
                    AgentSearchData dtos = GsonTools.changeGsonToBean(result, AgentSearchData.class);

                    // GsonTools may yield null for unparseable text, which would fail here.
                    if (dtos.getReturnCode() == 1) {
                        list = dtos.getResult();
                        adapter.setLists(list, null);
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
     * Each message it receives starts a search with the trimmed box text at that moment, not the
     * text from when the message was queued.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            searchData(et_search.getText().toString().trim());
        }
    };


    /**
     * The block request's single parameter is MemberUserID, given the user id as a string.
     */
    private void AddBlack(int userId) {
        String[] params = new String[]{"MemberUserID"};
        List<String> values = new ArrayList<>();
        values.add(userId + "");
        GetDGHttp("AddBlack", params, values, userId);
    }

    /**
     * Runs the request on the IO scheduler and handles the reply on the main thread, so `list` and
     * the adapter are changed only on the UI thread.
     */
    public void GetDGHttp(String action, String parasm[], List<String> params, int userId) {
        Observable.getInstance().GetHttpDG(action, parasm, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("商务黑名单:" + s);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                ToastUtils.showShort(jsonObject.getString("Err"));
                                // Any non-empty reply that parses as JSON with an "Err" key
                                // removes all rows for this user, whatever the reply says.
                                Iterator<AgentSearchData.Result> listIterator = list.iterator();
                                while (listIterator.hasNext()) {
                                    AgentSearchData.Result dto = listIterator.next();
                                    if (dto.getFocusUserID() == userId) {
                                        listIterator.remove();
                                    }
                                }
                                // A full refresh, since one or several rows may have been removed.
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
