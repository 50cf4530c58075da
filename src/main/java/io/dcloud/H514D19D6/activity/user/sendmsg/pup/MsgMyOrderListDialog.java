/*
 * Shows a full-screen dialog listing the user's level orders, fetched page by page from the
 * server. The list is filtered by a search box plus the time range, status list and game list
 * given to create, and the user can tick orders and return them. onCreateView wires the search
 * box, builds the list in initRcy and starts the first request through Refresh. Refresh, the
 * search box, pull-to-refresh and load-more all lead into GetLevelOrderMyList, whose callback
 * fills the shared list and RecordCount. Ticks live in each row's isMsgSelect flag, and the
 * confirm button passes the ticked rows to the listener set with setItemClick.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.pup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.TrusteeshipaListBean;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.adapter.MsgOrderSearchAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_msg_order_list)
public class MsgMyOrderListDialog extends BaseDialogFragment {
    private Context mContext;
    private int IsPublish;
    /**
     * Receives the ticked rows and the state position on confirm; it is called without a null
     * check, so setItemClick must run before the user can confirm a selection.
     */
    private MyClickListener<List<SearchOrderEntity.LevelOrderListBean>> defineClick;
    private MyClickListener<List<SearchOrderEntity.LevelOrderListBean>> defineClickTg;

    /**
     * The filters stored by creaview are sent unchanged with every list request, for the first
     * page and for later pages.
     */
    public static MsgMyOrderListDialog create(Context context, int isPublish, String startTime, String endTime, String fishStatusList,
                                              String gameIDList) {
        return new MsgMyOrderListDialog().creaview(context, isPublish,startTime, endTime, fishStatusList, gameIDList);
    }

    private String startTime, endTime;
    String FishStatusList, GameIDList;

    private MsgMyOrderListDialog creaview(Context context, int isPublish, String startTime, String endTime, String fishStatusList,
                                          String gameIDList) {
        mContext = context;
        IsPublish = isPublish;
        this.startTime = startTime;
        this.endTime = endTime;
        this.FishStatusList = fishStatusList;
        this.GameIDList = gameIDList;
        return this;
    }

    public MsgMyOrderListDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @ViewInject(R.id.et_search)
    EditText et_search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first: it fills et_search, mRefreshLayout and recyclerView, which
        // the following lines use.
        View view = x.view().inject(this, inflater, container);
        et_search.addTextChangedListener(etListener);
        et_search.setOnEditorActionListener(mEditorActionListener);
        Util.getInstance().showKeyBoard(getActivity(), et_search);
        // initRcy must precede Refresh, because the request callback uses the adapter, state,
        // refresh layout and footer that initRcy sets up.
        initRcy();
        Refresh();

        return view;
    }

    /**
     * 设置删除按钮显示不显示
     */
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    private MsgOrderSearchAdapter adapter;
    /**
     * 空界面
     */
    private TextView tv_empty;
    private State state;

    public MsgMyOrderListDialog setItemClick(MyClickListener<List<SearchOrderEntity.LevelOrderListBean>> defineClick) {
        this.defineClick = defineClick;
        return this;
    }

    public void setItemClickTg(MyClickListener<List<SearchOrderEntity.LevelOrderListBean>> defineClickTg) {
        this.defineClickTg = defineClickTg;
    }

    @Event(value = {R.id.txt_define, R.id.ll_delete, R.id.txt_cancle}, type = View.OnClickListener.class)
    private void myOnlick(View view) {
        if (view.getId() == R.id.ll_delete) {
            SearchStr = "";
            // setText fires etListener, which hides the delete button, resets SearchStr and
            // calls Refresh once.
            et_search.setText("");
            return;
        }
        // Confirm collects every row whose isMsgSelect is true; with none ticked it shows a toast
        // and returns, leaving the dialog open. Cancel skips both branches and only dismisses.
        if (view.getId() == R.id.txt_define) {
            if (list != null) {
                List<SearchOrderEntity.LevelOrderListBean> msgSelect = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isMsgSelect) {
                        msgSelect.add(list.get(i));
                    }
                }
                if (msgSelect.size() <= 0) {
                    ToastUtils.showLong("至少选中一个订单");
                    return;
                }
                // state's position starts at -1 in initRcy, and the same object is handed to the
                // adapter through setLists.
                defineClick.onClick(msgSelect, state.getPos());
            }
        }
        // Reached by cancel and by confirm with a selection; dismissAllowingStateLoss does not
        // throw if the host's state was already saved.
        dismissAllowingStateLoss();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         * 调整dialog背景大小
         */
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());//设置window背景色，使其可以填充整个屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;                    //调节灰色区域的透明度,數字在0~1之间变化，1代表完全不透明，0代表完全透明。
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //这个参数代表对话框对整个屏幕采取变暗处理

        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        //通过WindowManager设置大小
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's pixel width, while the height keeps the MATCH_PARENT value
        // set in lp above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        // Returning true for the back key consumes it, so back never closes the dialog; the
        // buttons or a touch outside do.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);//返回键处理-------------------------

    }

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Reacts to the keyboard's search action or an Enter key. A hardware Enter sends a
            // down and an up event; only ACTION_DOWN runs the search and the other is consumed, so
            // one press gives one request.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Unlike the text watcher, this path keeps the text untrimmed.
                SearchStr = et_search.getText().toString();
                Refresh();
                return true;
            }
            return false;
        }
    };
    /**
     * et动态监听事件
     *
     */
    private TextWatcher etListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including the setText from the clear button, so each
            // keystroke starts a new first-page request.
            ll_delete.setVisibility((et_search.getText().length() > 0) ? View.VISIBLE : View.GONE);
            SearchStr = et_search.getText().toString().trim();
            Refresh();

        }
    };

    /**
     * 获取数据列表
     */
    private List<SearchOrderEntity.LevelOrderListBean> list = new ArrayList<>();
    private List<TrusteeshipaListBean.ResultBean> listTG = new ArrayList<>();

    /**
     * Total matching orders from the last response; together with PageIndex and PageSize it
     * decides whether another page exists.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;
    private int UnfinishedCount = 0;

    /**
     * Request parameters sent with every page; of these only PageIndex changes, reset to 1 by
     * Refresh and raised by load-more.
     */
    private int Publish = 1;
    private int PageIndex = 1;
    private int PageSize = 20;
    private int Status = 0;
    private int CancelStatus = 0;
    private String GameID = "0";
    /**
     * Refresh copies OrderUnfinished into this before each first-page request, and load-more sends
     * whatever value it then holds.
     */
    public String OverDays = "-99";
    /**
     * Current search text, set by the text watcher (trimmed), the search key (untrimmed) and the
     * clear button, and sent with every request.
     */
    public String SearchStr = "";
    private String OrderComplete = "0";
    private String OrderUnfinished = "0";

    private void initRcy() {
        // Falls back to the host activity when creaview left the context null.
        if (mContext == null) mContext = getActivity();

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        adapter = new MsgOrderSearchAdapter(getActivity(),IsPublish);
        recyclerView.setAdapter(adapter);
        state = new State();
        state.setPos(-1);
        mRefreshLayout.setDelegate(delegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        initFootView();
        // Tapping a row flips its isMsgSelect flag and redraws; several rows can be ticked at
        // once.
        adapter.setPayClick((data, position) -> {
            levelOrderListBean = data;
            levelOrderListBean.isMsgSelect = !levelOrderListBean.isMsgSelect;
            adapter.notifyDataSetChanged();
        });
    }

    private SearchOrderEntity.LevelOrderListBean levelOrderListBean;
    private int pos;


    /**
     * Starts a first-page reload: shows the loading dialog, resets PageIndex to 1 and sets
     * refresh, so the next non-empty response replaces the rows instead of appending to them.
     */
    public void Refresh() {
        Util.showDialog(getFragmentManager());
        this.PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);
    }

    /**
     * Set by Refresh and consumed by clearList. A response with zero records clears the list
     * directly and leaves this flag set.
     */
    private boolean refresh = false;

    /**
     * It clears only while refresh is set, and only when the list holds items. The flag is reset
     * whenever it was set.
     */
    private void clearList() {
        if (refresh) {
            if (list != null && list.size() > 0) {
                list.clear();
            }
            refresh = false;
        }
    }

    /**
     * 初始化尾部
     */
    private void initFootView() {
        // The footer carries the end-of-list text and has a 48dp bottom margin; tv_empty stays
        // invisible until setEmpty decides.
        View footContiner = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = footContiner.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.setMargins(0, 0, 0, Util.dip2px(mContext,48));
        footContiner.setLayoutParams(flp);
        adapter.addfooter(footContiner);
        tv_empty.setVisibility(View.INVISIBLE);
    }

    /**
     * set空界面显示
     */
    private void setEmpty() {
        // True when no further page exists. With RecordCount 45 and PageSize 20, the text is
        // hidden at page 1 (20) and page 2 (40) and shown at page 3 (60 >= 45).
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // Also stops the pull-down animation started by the delegate or by Refresh.
        mRefreshLayout.endRefreshing();
    }

    /**
     * Sets overdays on every bean in place and returns the same list object.
     */
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> list, String overdays) {
        for (LevelOrderList.LevelOrderListBean bean : list) {
            bean.setOverdays(overdays);
        }
        return list;
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate delegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-down hides the end text and reloads from page 1.
            tv_empty.setVisibility(View.GONE);
            Refresh();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
            // Uses the same no-more-pages test as setEmpty; in that case load-more ends at once
            // and no request is made.
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                mRefreshLayout.endLoadingMore();
                return false;
            }
            Util.showDialog(getFragmentManager());
            // After 200 ms the next page is requested. A further 1000 ms later the loading dialog
            // and load-more end on the timer, not on the response, which adds its rows whenever it
            // arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);


                }
            }, 200);
            return true;
        }
    };
    private BGARefreshLayout.BGARefreshLayoutDelegate delegatetg = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            tv_empty.setVisibility(View.GONE);
            Refresh();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                mRefreshLayout.endLoadingMore();
                return false;
            }
            Util.showDialog(getFragmentManager());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        }
    };

    /**
     * lev订单列表
     */
    private void GetLevelOrderMyList(final int PageIndex, int PageSize, int Publish, int Status, int CancelStatus, String GameID
            , String Overdays, String SearchStr) {
        // Numbers go out as strings along with the filters from create. The PageIndex parameter
        // shadows the field, so the callback reads MsgMyOrderListDialog.this.PageIndex to see the
        // page current when the response is handled.
        Http.GetLevelOrderMyList(PageIndex + "", PageSize + "", Publish + "", Status + "",
                CancelStatus + "", GameID + "", Overdays, SearchStr, startTime, endTime, FishStatusList, GameIDList, new Callback.CommonCallback<String>() {
                    public boolean hasError = false;
                    public String result = null;

                    @Override
                    public void onSuccess(String mResult) {
                        // Only stores the body; parsing is left to onFinished.
                        if (mResult != null) {
                            result = mResult;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Marks the request as failed so onFinished skips parsing, and stops both
                        // the loading dialog and the refresh animation.
                        hasError = true;
                        Util.dismissLoading();
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        Util.dismissLoading();
                        if (!hasError) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // A non-null Result field means the server sent a status
                                    // instead of a list. Logout or expiry codes send the user to
                                    // login, and any Result ends handling without touching the
                                    // list.
                                    if (!jsonObject.isNull("Result")) {
                                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                            Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                        }
                                        return;
                                    }
                                    RecordCount = jsonObject.getInt("RecordCount");
                                    // Zero records empties the list and shows the end text without
                                    // going through clearList.
                                    if (RecordCount == 0) {
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        setEmpty();
                                    } else {
                                        // 刷新时先清空旧数据，避免重复追加
                                        clearList();
                                        // Parses the same body a second time, into the entity that
                                        // holds the rows.
                                        SearchOrderEntity bean = GsonTools.changeGsonToBean(result, SearchOrderEntity.class);
                                        if (bean.getLevelOrderList() != null && bean.getLevelOrderList().size() > 0)
                                            list.addAll(bean.getLevelOrderList());
                                        // Page 1 gives the list and state to the adapter; later
                                        // pages only notify it that rows were appended.
                                        if (MsgMyOrderListDialog.this.PageIndex == 1) {
                                            adapter.setLists(list, state);
                                        } else adapter.notifyDataSetChanged();
                                        setEmpty();
                                    }

                                } catch (JSONException e) {
                                    // A malformed body is only logged; the list and footer stay as
                                    // they were.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }
}
