/*
 * A paged blacklist of members with search, pull-to-refresh, load-more and removal. getBlackData
 * fetches a page: page 1 replaces the list and later pages append to it, and the reply's message
 * gives the total count. That total decides whether load-more may fetch another page. Removal goes
 * through GetDGHttp on an io thread with results handled on the main thread, and a successful
 * removal reloads page 1. PageIndex is shared by search, refresh, load-more, removal and the error
 * rollback.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.AgentBlackAdapter;
import io.dcloud.H514D19D6.bean.AgentBlack;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_agent_black)
public class AgentBlackActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.tv_search)
    TextView tv_search;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private View bottom;
    private TextView tv_empty;
    private AgentBlackAdapter adapter;
    /**
     * Never reassigned here, so reloads that use it are unfiltered.
     */
    String searchInfo = "";
    private int PageIndex = 1;//当前页数
    private int PageSize = 20;//每页显示条数
    /**
     * Set from the reply message on each success. While it is 0, load-more is refused.
     */
    private int RecordCount = 0;//总条数
    /**
     * Null until the first page-1 reply succeeds.
     */
    private List<AgentBlack.Result> list;
    /**
     * Handles message 1001, which ends a pull-to-refresh.
     */
    private Handler mHandler = new MyHandler();

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        //设置下拉刷新
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        //隐藏加载更多视图
        mRefreshLayout.setIsShowLoadingMoreView(false);
        adapter = new AgentBlackAdapter(this);
        recycleView.setAdapter(adapter);

        // First load: unfiltered, page 1.
        getBlackData(searchInfo, PageIndex, PageSize);

        iv_back.setOnClickListener(view ->
                onBackPressed()
        );
        // An empty box is ignored. A box holding only spaces passes this check and then searches
        // with the trimmed empty term.
        tv_search.setOnClickListener(view -> {
            if (et_search.getText().toString().equals("")) {
                return;
            } else {
                PageIndex = 1;
                getBlackData(et_search.getText().toString().trim(), PageIndex, PageSize);
            }
        });

        // Forces focus onto the box and opens the soft keyboard.
        et_search.setOnClickListener(view -> {
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
            et_search.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_search, 1);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads unfiltered page 1.
                if (editable.toString().length() == 0) {
                    PageIndex = 1;
                    getBlackData(searchInfo, PageIndex, PageSize);
                }
            }
        });

        // Removes the clicked row's member by user id; the int argument is not read.
        adapter.setClick(new MyClickListener<AgentBlack.Result>() {
            @Override
            public void onClick(AgentBlack.Result content, int duration) {
                RemoveMember(content.getMemberUserID());
            }
        });
    }

    /**
     * Builds a single MemberUserID parameter for the "RemoveMember" call.
     */
    private void RemoveMember(int memberUserID) {
        String[] params = new String[]{"MemberUserID"};
        List<String> values = new ArrayList<>();
        values.add(memberUserID + "");
        GetDGHttp("RemoveMember", params, values);
    }

    /**
     * params and values are matched by index, and the replies are handled on the main thread.
     */
    public void GetDGHttp(String web, String[] params, List<String> values) {
        Observable.getInstance().GetHttpDG(web, params, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        LogUtil.e("黑名单:" + value);
                        // Empty replies are skipped. Any parse failure is only printed.
                        if (value != null && !TextUtils.isEmpty(value)) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // A "Result" of 1 means success. The "Err" text is shown as a
                                // toast whether or not the call succeeded.
                                int code = jsonObject.getInt("Result");
                                if (code == 1) {
                                    // A successful removal reloads page 1 with the term that is
                                    // in the search box.
                                    PageIndex = 1;
                                    getBlackData(et_search.getText().toString().trim(), PageIndex, PageSize);
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only failure handling is closing the loading dialog.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * pageIndex is the value captured for this request, not the current PageIndex, so a late reply
     * is handled by the page it asked for.
     */
    private void getBlackData(String key, int pageIndex, int pageSize) {
        Http.blackUserList(key, pageIndex, pageSize, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AgentBlack agentStatis = GsonTools.changeGsonToBean(result, AgentBlack.class);
                    if (agentStatis.getReturnCode() == 1) {
                        // The page number sent with the request decides the handling. Page 1
                        // replaces the list and any later page appends to it.
                        if (pageIndex == 1) {
                            list = agentStatis.getResult();
                        } else {
                            // Appending needs list to have been set by an earlier page-1 reply.
                            list.addAll(agentStatis.getResult());
                        }
                        adapter.setLists(list, null);
                        // The message carries the total count, so "45" gives RecordCount 45 and
                        // the title "黑名单(45)". A message that is not a number throws from
                        // parseInt.
                        RecordCount = Integer.parseInt(agentStatis.getMessage());
                        tv_title.setText("黑名单(" + agentStatis.getMessage() + ")");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back only a failed later page that is still current. If page 3 fails,
                // PageIndex returns to 2 so the next load-more asks for page 3 again. A failure
                // that arrives after a reset to 1 changes nothing.
                if (pageIndex > 1 && pageIndex == PageIndex) {
                    PageIndex--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void setListener() {
        // The refresh layout's refresh and load-more callbacks land in this activity.
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Footer with the "no more data" text, shown or hidden by the load-more and refresh logic.
        bottom = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = bottom.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(params);
        adapter.addfooter(bottom);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads page 1 with the current search text. The refresh ends after a fixed one-second
        // delay, not when the reply arrives.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                getBlackData(et_search.getText().toString().trim(), PageIndex, PageSize);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With PageSize 20 and RecordCount 45, page 1 gives 20 < 45 and page 2 gives 40 < 45, so
        // both load further. Page 3 gives 60 ≥ 45, so loading stops and the footer shows.
        // Returning true keeps the loading state until endLoadingMore runs one second later.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getBlackData(et_search.getText().toString().trim(), PageIndex, PageSize);
                    new Handler().postDelayed(() -> {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }, 1000);
                }
            });
            return true;
        } else {
            mRefreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * On 1001 it sets the footer with the same has-more test used by load-more, then ends the
     * refresh animation.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }
}
