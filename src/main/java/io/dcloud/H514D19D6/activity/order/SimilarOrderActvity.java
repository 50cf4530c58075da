/*
 * Shows a paged, refreshable list of level orders that match a search string handed in through the
 * launching Intent, with an ad banner as the list header and a search box above it. The first
 * window focus reads the Intent extras, remaps IsPub, adds the header, and starts both the list
 * request and the ad request. LevelOrderList parses each response and posts it to MyHandler, which
 * replaces the rows on page 1 and appends them on later pages. Tapping a row checks the order,
 * loads its detail and opens OrderDetails. The share callbacks fetch an encoded share string and
 * then copy it, show it in a dialog, or launch another app.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhpan.bannerview.BannerViewPager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.adapter.HomeBannerAdapter;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_similar_order)
public class SimilarOrderActvity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TextWatcher, IimLoginView {
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private HomeListAdapter adapter;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Rows currently shown. A first-page response replaces this reference and later pages append
     * to it. It is also sent whole to PhotoGenerateActivity when sharing as an image.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    /**
     * Adapter positions of rows tapped since the last refresh. A position is stored once, and
     * RefreshList empties the list.
     */
    private List<Integer> postions = new ArrayList<>();
    private TextView tv_empty;
    /**
     * Total row count reported by the server for the current query. Load-more and message 1001
     * compare it with PageIndex * PageSize to decide whether another page exists.
     */
    private int RecordCount = 0;
    private int FilterType = 0;
    /**
     * Starts at 1 but is replaced by the "IsPub" extra and remapped in onWindowFocusChanged before
     * any request. SimilarOrder and the adapter both read it.
     */
    private int IsPub = 1;
    /**
     * Page most recently requested, counted from 1. MyHandler reads it after a response arrives to
     * choose between replacing and appending.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int PubCancel = 0;
    private int SettleHour = 0;
    /**
     * Default id, overwritten by the "GameID" extra on first focus. LevelOrderList uses it to pick
     * a keyword table.
     */
    private String GameID = "107";
    private String SearchStr = "";
    private String Sort_Str = "";
    private String Price_Str = "";
    private String zoneID;
    /**
     * No code in this class assigns ZoneID or ServerID, so every list request sends both as "0".
     */
    private int ZoneID;
    private int ServerID;
    /**
     * Set from the "SourceOrder" extra. LevelOrderList searches it for two marker substrings to
     * build orderFrom, and it is also passed on to the share request.
     */
    private String SourceOrder;
    private Handler mHandler;
    private ImLoginPresenter imLoginPresenter;
    private AddPresenters addPresemter;
    private List<ShopAdBean.ResultBean> BannerList = new ArrayList<>();
    private List<Notice> imgs = new ArrayList<>();
    private View bannerLayout;
    private BannerViewPager mBanner;
    /**
     * Window focus can be gained many times, for example after a dialog closes, so this flag
     * limits the setup in onWindowFocusChanged to the first gain.
     */
    boolean showFirst = true;
    /**
     * Share mode picked in the share chooser. 1 and any other value select different apps in
     * dialogListener, and 4 skips the dialog and copies straight to the clipboard.
     */
    private int shareCheck = 1;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                RefreshList();
                new Handler().postDelayed(() -> mHandler.sendEmptyMessage(1001), 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (RecordCount == 0 || (PageIndex * PageSize >= RecordCount)) {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // PageIndex is raised before the request, so MyHandler sees a value above 1 when
                // this page returns and appends the rows instead of replacing them.
                PageIndex++;
                LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                // The loading dialog and the load-more indicator are closed after one second,
                // whether or not the page has come back. A late response closes the indicator
                // again in MyHandler.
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

    @Override
    public void error(String roomid, int code) {
        Util.dismissLoading();
        ToastUtils.showLong(roomid);
    }

    @Override
    public void success(String roomid, int code) {
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(this, roomid, 4);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Rx streams that use this transformer are disposed when the activity is destroyed, so
        // their callbacks cannot touch the destroyed views.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Main-thread sink for list results. what 1 carries a parsed OrderListBean under the key
     * "bean". what 1001 sets the "no more" footer and stops the refresh spinner.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    OrderListBean resultBean = (OrderListBean) msg.getData().getSerializable("bean");
                    // A page with no rows leaves the current list and the indicators as they are.
                    if (resultBean.getLevelOrderList().size() > 0) {
                        // Taken before addAll so that it points at the first new row. With 20 rows
                        // and one header, the new rows start at adapter position 21.
                        int positionStart = list.size() + adapter.getHeaderSize();
                        if (PageIndex == 1) {
                            // Page 1 swaps in the response list, hands it to the adapter, and then
                            // reuses message 1001 to update the footer and stop refreshing.
                            list = resultBean.getLevelOrderList();
                            adapter.setLists(list, null);
                            mHandler.sendEmptyMessage(1001);
                        } else {
                            list.addAll(resultBean.getLevelOrderList());
                            // Only the appended range is announced to the adapter, so rows already
                            // on screen are not rebound.
                            adapter.notifyItemRangeInserted(positionStart, resultBean.getLevelOrderList().size());
                            mRefreshLayout.endLoadingMore();
                        }
                    }
                    break;
                case 1001:
                    if (RecordCount == 0 || (PageIndex * PageSize >= RecordCount)) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else tv_empty.setVisibility(View.GONE);
                    mRefreshLayout.endRefreshing();
                    break;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new HomeListAdapter(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is off so that the list does not pass its scroll on to a parent
        // scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setUnitPrice(false);
        // The footer is inflated without a parent, so it gets full-width layout params explicitly.
        // tv_empty inside it is the "no more data" marker toggled throughout this class.
        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        mHandler = new MyHandler();
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(this, imLoginPresenter, getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        // Typing only toggles the clear button. A new search runs only from the tv_right click.
        et_search.addTextChangedListener(this);
        // Row taps go to clickListener, which starts the check-then-detail chain.
        adapter.setPayClick(clickListener);
    }

    /**
     * Pushes the current IsPub to the adapter, clears the tapped positions, and always requests
     * page 1. Pull-to-refresh and the search button both go through here.
     */
    private void RefreshList() {
        adapter.setIsPub(IsPub);
        postions.clear();
        PageIndex = 1;
        LevelOrderList(1, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && showFirst) {
            Util.showDialog(getSupportFragmentManager());
            showFirst = false;
            // Binds the adapter to the current, still empty, list before the first response
            // arrives.
            adapter.setLists(list, null);
            IsPub = getIntent().getIntExtra("IsPub", 1);
            // getStringExtra returns null when the extra is absent, and both this value and
            // SourceOrder are dereferenced later in LevelOrderList.
            GameID = getIntent().getStringExtra("GameID");
            SearchStr = getIntent().getStringExtra("SearchStrs");
            SourceOrder = getIntent().getStringExtra("SourceOrder");
            zoneID = getIntent().getStringExtra("ZoneID");
            // Remaps the incoming value: 0 and 4 become 2, 2 becomes 3, and 3 becomes 6. Any other
            // value, such as the default 1, is kept.
            switch (IsPub) {
                case 0:
                case 4:
                    IsPub = 2;
                    break;
                case 2:
                    IsPub = 3;
                    break;
                case 3:
                    IsPub = 6;
                    break;
            }
            // Setting the text fires afterTextChanged, so the clear button appears whenever a
            // search string was passed in.
            et_search.setText(SearchStr);
            // The header is added before the first request, so the header count is already
            // included when MyHandler computes insert positions.
            addHeadView();
            RefreshList();
            // Requests ads for location 4 of this game. The banner fills in when they arrive.
            GetAdvertising(GameID, 4);
        }

    }

    @Event({R.id.ll_back, R.id.ll_delete, R.id.tv_right})
    private void similarOrderOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_delete:
                // Clearing the box does not reload the list; the last search results stay until
                // tv_right is pressed.
                et_search.setText("");
                break;
            case R.id.tv_right:
                PageIndex = 1;
                // The query is trimmed before it is sent, so surrounding spaces do not change the
                // search.
                SearchStr = et_search.getText().toString().trim();
                Util.closeKeyBoard(this, et_search);
                RefreshList();
                break;
        }

    }


    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.et_search)
    EditText et_search;

    @Override
    public void afterTextChanged(Editable edit) {
        int length = et_search.getText().length();
        ll_delete.setVisibility(length > 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Always inflates a new banner layout and points mBanner at it. The layout is added as a
     * header only while the adapter has none, which keeps the list to one header.
     */
    private void addHeadView() {
        bannerLayout = View.inflate(this, R.layout.layout_banner, null);
        mBanner = bannerLayout.findViewById(R.id.banner);
        if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
            adapter.addHeader(bannerLayout);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Sizes and fills the banner from the given images, hides it for a null or empty list, and
     * logs any exception instead of letting it end the activity.
     */
    public void setBanner(List<Notice> imageUrls) {
        try {
            if (imageUrls != null && imageUrls.size() > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        AutoSizeUtils.mm2px(this, 700 + 50), AutoSizeUtils.mm2px(this, 300));
                mBanner.setLayoutParams(layoutParams);
                HomeBannerAdapter mAdapter = new HomeBannerAdapter();
                // The banner is tied to this activity's lifecycle, and its page-click listener
                // does nothing.
                mBanner.setLifecycleRegistry(getLifecycle())
                        .setAdapter(mAdapter)
                        .setOnPageClickListener((clickedView, position) -> {
                        }).create();
                mBanner.refreshData(imageUrls);
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }

    }


    /**
     * Starts a given launcher activity of another package as a new task, because it runs outside
     * this app's task.
     */
    private void openExternalApp(String pkg, String launchActivity) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(pkg, launchActivity);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        startActivity(intent);
    }

    /**
     * 判断手机是否安装微信
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getLaunchIntentForPackage yields null when the package has no launch intent. Any exception
     * from the launch ends in the install-prompt toast instead of a crash.
     */
    public void startQQ(String qq) {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(qq));
        } catch (Exception e) {
            ToastUtils.showShort("请安装QQ客户端");
        }
    }


    /**
     * Type 3 opens the image generator with the current rows and query. Every other type is saved
     * in shareCheck and fetches the encoded share string, whose handling depends on that saved
     * value.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 3) {
                startActivity(new Intent(SimilarOrderActvity.this, PhotoGenerateActivity.class)
                        .putExtra("type", 2).putExtra("list", (Serializable) list).
                                putExtra("SearchStr", SearchStr).putExtra("IsPub", IsPub));
            } else {
                shareCheck = type;
                ShareMD5EnStr(SearchStr, GameID, IsPub + "", SourceOrder);
            }
        }
    };


    private String shareUrl = "", kouling = "";
    /**
     * Receives the text confirmed in the share dialog and copies it to the clipboard. When
     * shareCheck is 1 it opens the checked messaging app if that app is installed; otherwise it
     * opens the other package.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String text) {
            Util.setClipboard(SimilarOrderActvity.this, text);
            if (shareCheck == 1) {
                if (SimilarOrderActvity.isWeixinAvilible(SimilarOrderActvity.this)) {
                    openExternalApp("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            } else {
                startQQ("com.tencent.mobileqq");
            }

        }
    };


    /**
     * Redraws the list only the first time a given position is tapped, then always starts the
     * order check.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean bean, int postion) {
            adapter.getHeaderSize();
            if (!postions.contains(postion)) {
                postions.add(postion);
                adapter.notifyDataSetChanged();
            }
            getLevelOrderCheck(bean);

        }
    };


    /**
     * Start and end tier keywords written by SimilarOrder on every list request.
     */
    String STier = "", ETier = "";
    List<String> screenReulst = new ArrayList<>();

    // 从搜索内容中取出最多两个关键字，分别作为起始和结束段位
    private void SimilarOrder(String[] allList, String searchStr) {
        // Each guard, including IsPub 3 or 4, resets both tiers to empty, so old values never
        // carry over into this request.
        if (allList == null || IsPub == 3 || IsPub == 4 || TextUtils.isEmpty(searchStr)) {
            STier = ETier = "";
            return;
        }
        screenReulst.clear();
        STier = "";
        ETier = "";
        // Keywords are tried in table order and at most two are kept. With table ["A","B","C"] and
        // search "A to C", A and then C are kept, so STier is A and ETier is C.
        for (String str : allList) {
            int index = searchStr.indexOf(str);
            if (index != -1 && screenReulst.size() < 2) {
                screenReulst.add(str);
                if (screenReulst.size() < 2) {
                    // A keyword found twice in the search, when it is the first one kept, fills
                    // both slots and ends the scan. For "B to B", both STier and ETier are B.
                    if (searchStr.indexOf(str, index + 1) != -1) {
                        screenReulst.add(str);
                        break;
                    }
                }
            }
        }
        if (screenReulst.size() != 0) {
            // The first kept entry fills STier and any later one fills ETier.
            for (String entry : screenReulst) {
                if (TextUtils.isEmpty(STier)) {
                    STier = entry;
                } else {
                    ETier = entry;
                }

            }
        } else {
            STier = ETier = "";
        }

    }


    private void LevelOrderList(int PageIndex, int pageSize, int isPub, String gameID,
                                int zoneID, int serverID, String searchStr, String Sort_Str, String Price_Str,
                                int PubCancel, int SettleHour) {
        String[] listname = null;
        if (gameID.equals("107")) {
            listname = Util.keyWord107;
        } else if (gameID.equals("100")) {
            listname = Util.keyWord100;
        } else if (gameID.equals("121")) {
            listname = Util.keyWord121;
        } else if (gameID.equals("124")) {
            listname = Util.keyWord124;
        } else if (gameID.equals("125")) {
            listname = Util.keyWord125;
        } else if (gameID.equals("126")) {
            listname = Util.keyWord126;
        }
        SimilarOrder(listname, searchStr);
        String orderFrom = "";
        // The first marker found wins. If neither appears, orderFrom stays empty.
        if (SourceOrder.contains("巅峰赛")) {
            orderFrom = "13";
        } else if (SourceOrder.contains("战力")) {
            orderFrom = "15";
        }
        Http.LevelOrderList(PageIndex + "", pageSize + "",
                isPub + "", gameID, zoneID + "", serverID + "", searchStr, Sort_Str, Price_Str,
                PubCancel + "", SettleHour + "", FilterType, 0, orderFrom, new Callback.CommonCallback<String>() {
                    // These fields carry the body and the error flag from onSuccess and onError to
                    // onFinished, which xUtils calls after either one.
                    public String result;
                    public boolean hasError = false;

                    @Override
                    public void onSuccess(String json) {
                        if (json != null) {
                            result = json;
                            LogUtil.e("搜索:" + result);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        hasError = true;
                        Util.dismissLoading();
                        // Even on failure, message 1001 still stops the refresh spinner and
                        // updates the footer.
                        mHandler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        mHandler.sendEmptyMessage(1001);
                    }


                    @Override
                    public void onFinished() {
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // A non-null "Result" marks a failed query. "-102" also clears the
                                // stored preferences, and every such case returns without touching
                                // the list.
                                if (!object.isNull("Result")) {
                                    if (object.getString("Result").equals("-102")) {
                                        SPHelper.clearSp(MyApplication.getInstance());
                                    }
                                    return;
                                }
                                // RecordCount is stored before the rows are posted, because
                                // MyHandler and load-more both read it.
                                RecordCount = object.getInt("RecordCount");
                                // An empty result set clears the shown rows directly and stops
                                // refreshing, because MyHandler ignores pages with no rows.
                                if (RecordCount == 0) {
                                    list.clear();
                                    if (!tv_empty.isShown()) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    mHandler.sendEmptyMessage(1001);
                                    return;
                                }
                                if (tv_empty.isShown()) {
                                    tv_empty.setVisibility(View.GONE);
                                }
                                // Parsing into the bean happens here, and the bean goes to
                                // MyHandler as message 1 so that the page-replace or page-append
                                // rule lives in one place.
                                OrderListBean resultBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                                Message msg = new Message();
                                Bundle data = new Bundle();
                                data.putSerializable("bean", resultBean);
                                msg.what = 1;
                                msg.setData(data);
                                mHandler.sendMessage(msg);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                });
    }

    private void getLevelOrderCheck(OrderListBean.LevelOrderListBean bean) {
        // The loading dialog opened here stays up into getLevelOrderDetail, which closes it when
        // it finishes, so the check and the detail load show as one wait.
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(bean.getSerialNo(), bean.getStamp() + "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }


            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                ToastUtils.showShort("网络异常");
            }


            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // Result 1 means the order can be opened, and its detail is loaded
                            // with operator 2. Any other value closes the dialog and shows the
                            // order-changed hint.
                            if (object.getInt("Result") == 1) {
                                getLevelOrderDetail(bean.getSerialNo(), 2);
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(R.string.hint_order_change);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * A non-null "Result" means failure. The two login codes send the user to the login screen,
     * and the detail screen opens only when "Result" is absent.
     */
    private void getLevelOrderDetail(String serialNo, int Operator) {
        Http.LevelOrderDetail(serialNo, Operator, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }


            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }


            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT ||
                                    object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(SimilarOrderActvity.this, object.getInt("Result"));
                            }
                            return;
                        }
                        OrderDeatilsBean deatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        // The "Similar" flag and type "dai" travel to OrderDetails together with
                        // the parsed detail bean.
                        startActivity(new Intent(SimilarOrderActvity.this, OrderDetails.class).putExtra("Similar", true).putExtra("bean", deatilsBean).putExtra("type", "dai"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * The third argument carries IsPub as text. Only ReturnCode 1 produces output, and the
     * returned "Result" string is what gets shared.
     */
    private void ShareMD5EnStr(String searchStr, String GameID, String toString, String sourceOrder) {
        Util.showDialog(getSupportFragmentManager());
        Http.ShareMD5EnStr(searchStr, GameID, toString, sourceOrder, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }


            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }


            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("ReturnCode")) {
                            if (object.getInt("ReturnCode") == 1) {
                                String data = object.getString("Result");
                                // Mode 4 only copies the string and shows a toast. Other modes
                                // open OrderDetailDialog, using dialog mode 5 for shareCheck 1 and
                                // 4 for any other value.
                                if (shareCheck == 4) {
                                    Util.setClipboard(SimilarOrderActvity.this, data);
                                    ToastUtils.showShort("复制到粘贴板成功");
                                    return;
                                }
                                new OrderDetailDialog().build(data, shareCheck == 1 ? 5 : 4).
                                        setOnclickListener(dialogListener).show(getSupportFragmentManager(), "");

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Requests banner ads for a game and position. The request is built from parallel name and
     * value lists, runs on an IO thread, and delivers its result on the main thread.
     */
    public void GetAdvertising(String gameID, int Location) {
        // Names pair with values by index, so the six add calls below must keep this order.
        String[] listname = {"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Location + "");
        listvalue.add(Util.getUserId() + "");
        listvalue.add(gameID);
        listvalue.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL") + "");
        listvalue.add("2.0");
        // The current time is sent in seconds.
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp("share/GetAdvertising", listname, listvalue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null) {
                            ShopAdBean resultBean = GsonTools.changeGsonToBean(result, ShopAdBean.class);
                            if (resultBean.getReturnCode() == 1) {
                                if (resultBean.getResult() != null && resultBean.getResult().size() > 0) {
                                    BannerList = resultBean.getResult();
                                    // If the header was never added, it is added here before the
                                    // images load, so the banner can appear even though the list
                                    // is still empty.
                                    if (adapter != null && bannerLayout != null && mBanner != null) {
                                        if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
                                            adapter.addHeader(bannerLayout);
                                            adapter.notifyDataSetChanged();
                                        }
                                        imgs.clear();
                                        // Each ad becomes a Notice that holds only its image URL,
                                        // kept in the same order as the response.
                                        for (int i = 0; i < BannerList.size(); i++) {
                                            Notice notice = new Notice();
                                            notice.setImageUrl(BannerList.get(i).getImgurl());
                                            imgs.add(notice);
                                        }
                                        setBanner(imgs);
                                    }
                                } else {
                                    // When there are no ads, the banner view is hidden but stays
                                    // as the header, and the adapter is told to redraw.
                                    if (adapter != null && bannerLayout != null) {
                                        mBanner.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Reports an ad click with four name/value pairs. IsLogin is "1" when a user id is set and "0"
     * otherwise, and the response is only logged.
     */
    public void AddStatistics(String Id) {
        String[] listname = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Id);
        listvalue.add("4");
        listvalue.add(Util.getUserId() != 0 ? "1" : "0");
        listvalue.add("21");
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", listname, listvalue)

                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("广告统计:" + result);


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scrolling runs only while the activity is in the foreground: it starts here
        // and stops in onPause.
        if (mBanner != null) mBanner.startLoop();
    }

    @Override
    public void onPause() {
        if (mBanner != null) mBanner.stopLoop();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBanner != null) mBanner.stopLoop();
        // Drops messages still queued on mHandler, such as a pending 1 or 1001, so they do not
        // touch views after destruction.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (imLoginPresenter != null) imLoginPresenter.onDestroy();
    }


}
