/*
 * Full-screen dialog that lets the user search their orders, pick one row and hand it back through
 * a click listener. The caller configures it with build(), which must run before the view is
 * created because onCreateView reads the stored context and type. Type 4 wires a
 * TgOrderSearchAdapter loaded by an RxJava GET, and every other type wires an OrderSearchAdapter
 * loaded by Http.GetLevelOrderMyList. Both paths share PageIndex, PageSize, RecordCount, SearchStr
 * and a State whose pos marks the selected row. Typing, the keyboard action key, the clear button
 * and pull-down all restart at page 1, pull-up fetches the next page, and the confirm button
 * passes the selection to the listener set by setItemClick or setItemClickTg before dismissing.
 */
package io.dcloud.H514D19D6.activity.user.help.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import io.dcloud.H514D19D6.activity.user.help.adapter.OrderSearchAdapter;
import io.dcloud.H514D19D6.activity.user.help.adapter.TgOrderSearchAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单选择
 */
@ContentView(R.layout.dialog_order_list)
public class MyOrderListDialog extends BaseDialogFragment {
    /**
     * Set only through build(); used for the layout manager, the refresh header and the dp
     * conversion of the footer margin.
     */
    private Context mContext;

    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private OrderSearchAdapter adapter;
    private TgOrderSearchAdapter adapterTG;

    private BGANormalRefreshViewHolder refreshViewHolder;
    private TextView tv_empty;
    /**
     * Values 4 and 5 are also read below: 4 switches to the escrow list, 5 drops status-11 orders
     * from responses, and any type other than 2, 3 or 4 sends Publish 100.
     */
    private int type = 1;//1:全部主单，2：可接订单，3:可取订单

    /**
     * Selection holder handed to the adapter through setLists and read by the confirm button; pos
     * is -1 while no row is chosen.
     */
    private State state;
    private int pos;
    private MyClickListener<SearchOrderEntity.LevelOrderListBean> defineClick;
    private MyClickListener<TrusteeshipaListBean.ResultBean> defineClickTg;

    private SearchOrderEntity.LevelOrderListBean levelOrderListBean;
    private TrusteeshipaListBean.ResultBean levelOrderListBeanTg;

    /**
     * The style is applied in the constructor so it is in place before the dialog is created.
     */
    public MyOrderListDialog() {
        setStyle(1, R.style.MyCustomTheme);
    }

    /**
     * Stores the arguments and returns this same instance so configuration can be chained;
     * IsPublish is only forwarded to OrderSearchAdapter.
     */
    public MyOrderListDialog build(Context mContext, int IsPublish, int type) {
        return create(mContext, IsPublish, type);
    }

    private int IsPublish;

    private MyOrderListDialog create(Context mContext, int IsPublish, int type) {
        this.mContext = mContext;
        this.IsPublish = IsPublish;
        this.type = type;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so the
        // listeners below can only be attached after this call.
        View view = x.view().inject(this, inflater, container);
        et_search.addTextChangedListener(etListener);
        et_search.setOnEditorActionListener(mEditorActionListener);
        Util.getInstance().showKeyBoard(getActivity(), et_search);
        // The adapter, the refresh delegate and the request filters are chosen once here from
        // type; Status, CancelStatus and Publish keep these values for every later refresh and
        // page.
        if (type == 4) {
            //托管
            initRcyTG();
            RefreshTG();
        } else {
            initRcy();
            if (type == 2) {
                //可接订单
                Status = 66;
                Publish = 101;
            } else if (type == 3) {
                //可取订单
                Status = 16;
                CancelStatus = 15;
                Publish = 101;
            } else {
                Publish = 100;
            }
            Refresh();
        }
        return view;
    }

    public void setItemClick(MyClickListener<SearchOrderEntity.LevelOrderListBean> defineClick) {
        this.defineClick = defineClick;
    }
    public void setItemClickTg(MyClickListener<TrusteeshipaListBean.ResultBean> defineClickTg) {
        this.defineClickTg = defineClickTg;
    }

    @Event({R.id.txt_define, R.id.icon_dis_bottom, R.id.ll_delete})
    private void myOnlick(View view) {

        // The clear button resets the search and reloads without dismissing; confirm delivers the
        // selection and then dismisses, and the bottom icon only dismisses.
        if (view.getId() == R.id.ll_delete) {
            SearchStr = "";
            // setText("") also fires etListener, which starts its own refresh with the emptied
            // search text.
            et_search.setText("");
            if (type == 4) {
                RefreshTG();
            } else {
                Refresh();
            }
            return;
        } else if (view.getId() == R.id.txt_define) {
            // The listener for the active mode is called directly, so it has to be registered
            // before the user confirms.
            if (type == 4) {
                if(levelOrderListBeanTg!=null)
                defineClickTg.onClick(levelOrderListBeanTg, state.getPos());
            }else {
                // pos is reset to -1 when a refresh no longer contains the selected order, so
                // confirming then delivers nothing; the escrow branch checks only that an item was
                // picked.
                if (levelOrderListBean != null && state.getPos() >= 0)
                    defineClick.onClick(levelOrderListBean, state.getPos());
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());//将dialog的背景设成透明
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width is forced to the screen width in pixels, while the height keeps the MATCH_PARENT
        // value set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        // 拦截返回键
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Every back-key event is consumed, so the dialog closes only through its buttons or a
            // touch outside.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else
                return false;
        });
    }

    private void initRcyTG() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        adapterTG = new TgOrderSearchAdapter(getActivity());
        recyclerView.setAdapter(adapterTG);
        state = new State();
        // -1 means no row is selected yet.
        state.setPos(-1);
        mRefreshLayout.setDelegate(delegatetg);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        initTgFootView();
        /**
         * 列表选择的listener
         */
        adapterTG.setPayClick((suggestionsEntity, pos) -> {
            // Remember both the bean and its row so confirm can report them, then redraw so the
            // adapter can show the new selection.
            levelOrderListBeanTg = suggestionsEntity;
            state.setPos(pos);
            adapterTG.notifyDataSetChanged();
        });
    }

    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        adapter = new OrderSearchAdapter(getActivity(), IsPublish);
        recyclerView.setAdapter(adapter);
        state = new State();
        state.setPos(-1);
        mRefreshLayout.setDelegate(delegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        initFootView();
        /**
         * 列表选择的listener
         */
        adapter.setPayClick((suggestionsEntity, pos) -> {

            // Same selection bookkeeping as the escrow list, feeding the non-escrow confirm
            // branch.
            levelOrderListBean = suggestionsEntity;
            state.setPos(pos);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * RecordCount is the server's total match count; together with PageIndex and PageSize it
     * decides, in setEmpty and the load-more delegates, whether another page exists.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;//已完成订单
    private int UnfinishedCount = 0;//未完成订单
    private int PageIndex = 1;
    private int PageSize = 20;

    private int Publish;
    private int Status = 0;
    private int CancelStatus = 0;
    private int GameID = 0;
    /**
     * Refresh overwrites this with OrderUnfinished before every first-page request, and load-more
     * reuses whatever Refresh set.
     */
    public String OverDays = "-99";
    /**
     * Sent as the Orderid argument of the order list and as the Title of the escrow list.
     */
    public String SearchStr = "";

    /**
     * Starts over at page 1 and raises refresh so the next response clears the old rows before
     * adding new ones.
     */
    public void Refresh() {
        Util.showDialog(getFragmentManager());
        PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);
    }
    /**
     * The escrow path never reads the refresh flag; it replaces listTG when a page-1 response
     * arrives instead.
     */
    public void RefreshTG() {
        Util.showDialog(getFragmentManager());
        PageIndex = 1;
        refresh = true;
        GetTGOrderList();
    }

    /**
     * Clears only once per refresh, and only when the list has rows. The flag is reset whenever
     * it was set.
     */
    private void clearList() {
        if (refresh && list != null && list.size() > 0) {
            list.clear();
        }
        refresh = false;
    }


    /**
     * The footer is inflated with the application context and given a 48 dp bottom margin;
     * tv_empty starts INVISIBLE, keeping its space, until setEmpty decides.
     */
    private void initFootView() {
        View view2 = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = (TextView) view2.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params_line.setMargins(0, 0, 0, Util.dip2px(mContext, 48f));
        view2.setLayoutParams(params_line);
        adapter.addfooter(view2);
        tv_empty.setVisibility(View.INVISIBLE);
    }
    private void initTgFootView() {
        // Same footer as initFootView, attached to the escrow adapter; only one of the two
        // initializers runs for a dialog, so tv_empty points at a single footer.
        View view2 = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = (TextView) view2.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params_line.setMargins(0, 0, 0, Util.dip2px(mContext, 48f));
        view2.setLayoutParams(params_line);
        adapterTG.addfooter(view2);
        tv_empty.setVisibility(View.INVISIBLE);
    }

    private void setEmpty() {
        // Shows the footer once no further page exists; e.g. PageSize 20 and RecordCount 45 give
        // 20 and 40 (hidden) for pages 1 and 2, then 60 >= 45 (shown) on page 3.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }

    /**
     * Writes the same string into each bean in place and returns the very list it was given.
     */
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> list,
                                                                     String overdays) {
        for (LevelOrderList.LevelOrderListBean bean : list) {
            bean.setOverdays(overdays);
        }
        return list;
    }

    private List<SearchOrderEntity.LevelOrderListBean> list = new ArrayList<>();
    private List<TrusteeshipaListBean.ResultBean> listTG = new ArrayList<>();

    private void GetTGOrderList() {
        // Keys and values are matched by index, so both must keep this order with seven entries
        // each; GameId is sent empty and Status is fixed at 101.
        String[] keyYZ = {"PageIndex", "PageSize", "UserID", "GameId", "Title", "Status", "TimeStamp"};
        List<String> valueYZ = new ArrayList<>();
        valueYZ.add("" + PageIndex);
        valueYZ.add("" + PageSize);
        valueYZ.add("" + Util.getUserId());
        valueYZ.add("" );
        valueYZ.add(SearchStr);
        valueYZ.add("" + 101);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        valueYZ.add("" + time);
        GetHttp("escrowBilling/GetTGOrderListNew", keyYZ, valueYZ);
    }
    public void GetHttp(String url, String[] keyYZ, List<String> valueYZ) {
        // The request runs on the IO scheduler and results arrive on the main thread, since the
        // handlers below touch adapters and views.
        Observable.getInstance().GetHttp(url, keyYZ, valueYZ)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            Util.dismissLoading();
                            TrusteeshipaListBean entity = GsonTools.changeGsonToBean(result, TrusteeshipaListBean.class);
                            if (entity.getReturnCode() == 1) {
                                // Message carries the total number of matching records as text.
                                RecordCount = Integer.parseInt(entity.getMessage());
                                if(RecordCount==0){
                                    listTG.clear();
                                    adapterTG.notifyDataSetChanged();
                                }else {
                                    // Page 1 replaces listTG with the server's list and gives it
                                    // to the adapter together with state; later pages append to
                                    // listTG and only notify.
                                    if (PageIndex == 1 ) {
                                        listTG = entity.getResult();
                                        adapterTG.setLists(listTG, state);
                                    }else {
                                        listTG.addAll(entity.getResult());
                                        adapterTG.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Runs for any non-empty body, even when ReturnCode is not 1, so the
                            // refresh indicator stops and the footer is updated.
                            setEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                        setEmpty();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }
    /**
     * The parameters shadow the fields of the same names, so the callback below compares against
     * the page that was requested rather than the current field value.
     */
    private void GetLevelOrderMyList(int PageIndex, int pageSize, int Publish, int Status,
                                     int CancelStatus, int GameID, String OverDays, String Orderid) {
        Http.GetLevelOrderMyList("" + PageIndex, "" + pageSize, "" + Publish, "" + Status, "" + CancelStatus, "" + GameID, OverDays, Orderid, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                // The body is only stored here; parsing happens in onFinished, which xUtils calls
                // after success, error or cancellation, so the loading dialog is dismissed on
                // every outcome.
                if (s != null) {
                    result = s;

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing or null Result marks a normal answer; a numeric Result is an
                        // error code, acted on here only for the two login codes.
                        if (object.isNull("Result")) {
                            // Page 1 forces the clear even when Refresh was not the caller, so a
                            // first page always replaces the list rather than appending to it.
                            if (PageIndex == 1) {
                                refresh = true;
                            }
                            clearList();
                            RecordCount = object.getInt("RecordCount");
                            // No matches: empty the list, drop the selected row and show the
                            // footer.
                            if (RecordCount == 0) {
                                list.clear();
                                state.setPos(-1);
                                adapter.notifyDataSetChanged();
                                setEmpty();
                            } else {
                                SearchOrderEntity entity = GsonTools.changeGsonToBean(result, SearchOrderEntity.class);
                                if (entity.getLevelOrderList() != null && entity.getLevelOrderList().size() > 0) {
                                    if(type==5){//过滤状态为11的订单
                                        // Removing shifts later items down, so i steps back to
                                        // re-check the item that moved into slot i; statuses [11,
                                        // 11, 3] become [3] after three checks.
                                        for(int i=0;i< entity.getLevelOrderList().size();i++){
                                            if( entity.getLevelOrderList().get(i).getStatus()==11) {
                                                entity.getLevelOrderList().remove(i);
                                                i--;
                                            }
                                        }
                                    }
                                    list.addAll(entity.getLevelOrderList());
                                }
                                // A prior selection keeps its highlight at its new index when an
                                // equal order is still present; otherwise only the position is
                                // cleared and the bean stays stored.
                                if (levelOrderListBean != null) {
                                    if (list.contains(levelOrderListBean)) {
                                        state.setPos(list.indexOf(levelOrderListBean));
                                    } else {
                                        state.setPos(-1);
                                    }
                                }
                                // Page 1 passes list and state to the adapter; later pages only
                                // notify because list was extended in place.
                                if (PageIndex == 1 ) {
                                    adapter.setLists(list, state);
                                } else{
                                    adapter.notifyDataSetChanged();
                                }

                                setEmpty();
                            }
                        } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            // Both login codes hand the user to the login flow through
                            // Util.ToLogin.
                            Util.ToLogin(getActivity(), object.getInt("Result"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Raised by Refresh and by page-1 responses, then consumed and reset by clearList.
     */
    private boolean refresh = false;
    private String OrderComplete = "0";//已完成订单
    private String OrderUnfinished = "0";//未完成订单

    private BGARefreshLayout.BGARefreshLayoutDelegate delegatetg = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        /**
         * 下拉刷新的回调
         */
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // The footer is hidden during the reload; setEmpty shows it again when the result
            // calls for it.
            tv_empty.setVisibility(View.GONE);
            RefreshTG();
        }

        /**
         * 上拉加载的回调
         */

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // No further page when nothing was found or the pages fetched cover RecordCount;
            // returning false tells BGARefreshLayout that no load is under way.
            if (RecordCount == 0 || PageIndex *
                    PageSize >= RecordCount) {
                mRefreshLayout.endLoadingMore();

                return false;
            } else {
                Util.showDialog(getFragmentManager());
                // After 200 ms the next page is requested, and 1000 ms after that the loading
                // dialog and load-more indicator are closed on a timer, independent of when the
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageIndex++;
                        GetTGOrderList();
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

        }
    };
    private BGARefreshLayout.BGARefreshLayoutDelegate delegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        /**
         * 下拉刷新的回调
         */
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-down restarts the order list at page 1 with the current filters and search
            // text.
            tv_empty.setVisibility(View.GONE);
            Refresh();
        }

        /**
         * 上拉加载的回调
         */

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // With RecordCount 30 and PageSize 20, page 1 gives 20 < 30 so page 2 loads; after
            // that 40 >= 30 stops further loading.
            if (RecordCount == 0 || PageIndex *
                    PageSize >= RecordCount) {
                mRefreshLayout.endLoadingMore();

                return false;
            } else {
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

        }
    };

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Acts on the IME send action or a hardware Enter; Enter events other than ACTION_DOWN
            // are swallowed so one key press searches only once.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Unlike etListener, this takes the text untrimmed.
                SearchStr = et_search.getText().toString();
                if (type == 4) {
                    RefreshTG();
                } else {
                    Refresh();
                }
                return true;
            }
            return false;
        }
    };

    private TextWatcher etListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            int len = et_search.getText().length();
            // The clear button is shown only while the field holds text.
            ll_delete.setVisibility(len > 0 ? View.VISIBLE : View.GONE);
            // Every edit, including those made through setText, stores the trimmed text and
            // reloads page 1, so each keystroke issues a request.
            SearchStr = et_search.getText().toString().trim();
            if (type == 4) {
                //托管
                RefreshTG();
            } else {
                Refresh();
            }
        }

    };

}
