/*
 * Shows one order's details as a list header and, below it, a paged list of orders recommended for
 * that order's serial number, loaded from the server. initView reads the order from the intent and
 * builds the adapter with its footer, then the header. It then starts the first fetch, getdata →
 * getGameList → newGetHttp. PageIndex, RecordCount and orderList are shared by the fetch,
 * pull-to-refresh (which resets to page 1) and load-more (which advances a page after a short
 * delay). Tapping a recommended row while logged in fetches that order's details and opens
 * OrderDetails with them.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.RecommendOrderListAdapter;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.OrderRecommentdListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 推荐订单
 */

@ContentView(R.layout.ac_recommend_order)
public class RecommendOrderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private RecommendOrderListAdapter adapter;

    /**
     * Read from the "Ids" intent extra in initView; the detail request uses the serial number of
     * the tapped row instead.
     */
    private String Ids = "";
    OrderDeatilsBean orderDeatilsBean;
    /**
     * Passed to the adapter together with the list; toOrderDeatilsAc asks its getBeoverdueS list
     * whether the tapped position is in it.
     */
    private State state = new State<OrderRecommentdListBean.LevelOrderListBean>();
    private List<Integer> BeoverdueS = new ArrayList<>();//存储已逾期的订单位置

    //头部布局控件
    TextView tv_order_title_head,tv_details_title,tv_details_time_limit,txt_limit_end,tv_security_price,tv_efficiency_price,tv_details_area,
            txt_org_price;
    RecyclerView recy_icons;
    LinearLayout rl_safety,rl_efficiency,rl_zero_bzj;
    View view_line1,view_line2;
    /*设置头部订单数据*/
    public void setDetails(OrderDeatilsBean orderDeatilsBean) {
        // A null bean leaves the header views as inflated, with no text set.
        if (orderDeatilsBean != null) {
            /*游戏id*/
            String gameID = "" + orderDeatilsBean.getGameID();
            int isPub = orderDeatilsBean.getIsPub();
            setOrderTitle();
            tv_security_price.setText(String.valueOf(orderDeatilsBean.getEnsure1()));
            tv_efficiency_price.setText(String.valueOf(orderDeatilsBean.getEnsure2()));
            //交易区服赋值
            String mGameName = TextUtils.isEmpty(orderDeatilsBean.getGame())?"":orderDeatilsBean.getGame();
            tv_details_area.setText(Util.getInstance().DistrictTransformation(mGameName, orderDeatilsBean.getZone(), orderDeatilsBean.getServer()));
            //限时
            if (this.orderDeatilsBean.getLevelType2().equals("19") || this.orderDeatilsBean.getLevelType2().equals("20")) {
                if (!this.orderDeatilsBean.getGbSettleDate().isEmpty()) {
                    // The parameter and this.orderDeatilsBean are the same object here, because
                    // initheadview passes the field.
                    tv_details_time_limit.setText(TimeUtil.cmTimeFormats(this.orderDeatilsBean.getGbSettleDate()) + "完成");
                    txt_limit_end.setText("");
                } else {
                    tv_details_time_limit.setText(String.valueOf(orderDeatilsBean.getTimeLimit()));
                }

            } else if (this.orderDeatilsBean.getLevelType2().equals("21")) {//赛季
                tv_details_time_limit.setText("赛季结束");
                txt_limit_end.setText("");
            } else {
                tv_details_time_limit.setText(String.valueOf(orderDeatilsBean.getTimeLimit()));
            }
            /*设置无保证金订单状态*/
            setZeroOrderView(orderDeatilsBean);
        }
    }
    /*无保证金订单页面状态*/
    private void setZeroOrderView(OrderDeatilsBean orderDeatilsBean) {
        // Only a NoEnsure value of exactly "1" switches the layout; any other value keeps the two
        // deposit rows as inflated.
        if (orderDeatilsBean.getNoEnsure().equals("1")) {//零保证金
            rl_safety.setVisibility(View.GONE);
            rl_efficiency.setVisibility(View.GONE);
            rl_zero_bzj.setVisibility(View.VISIBLE);
            int e1 = orderDeatilsBean.getEnsure1();//安全保证金
            int e2 = orderDeatilsBean.getEnsure2();//效率保证金
            // The expression is evaluated left to right, so the two ints are added before string
            // conversion: deposits 10 and 20 give "30", not "1020".
            String mZeroOrgPrice_good = e1 + e2 + "";
            txt_org_price.setText(mZeroOrgPrice_good + "元");
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again
            // alongside the strike-through flag.
            txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);/*中横线*/
        }
    }

    //设置标题前缀图标
    private void setOrderTitle() {
        // Mode 2 with the field bean; only the icon list and the title TextView are supplied, and
        // the other target slots are null.
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, RecommendOrderActivity.this, recy_icons, null, null, null, orderDeatilsBean, null, tv_details_title, false);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       // The bean is required: getGameList returns without a request when it is null.
       orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
       Ids = getIntent().getStringExtra("Ids");
       iv_back.setOnClickListener(view -> onBackPressed());
        //初始化bgarefreshlayout
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder.setRefreshTopTex("找帮练,就上示例平台");
        // Must run before initheadview, which calls adapter.addHeader and would fail on a null
        // adapter; the footer is therefore added before the header.
        initHomeParameters();
        initheadview();
        // The first page is requested only after the header and footer exist, so the list arrives
        // in a fully built adapter.
        getdata();
    }
    private void initheadview(){
        View inflateview = View.inflate(this, R.layout.item_head_recommend_order, null);
        tv_order_title_head = inflateview.findViewById(R.id.tv_order_title_head);
        recy_icons = inflateview.findViewById(R.id.recy_icons);
        tv_details_title = inflateview.findViewById(R.id.tv_order_title);
        tv_details_time_limit = inflateview.findViewById(R.id.tv_details_time_limit);
        txt_limit_end = inflateview.findViewById(R.id.txt_limit_end);
        tv_security_price = inflateview.findViewById(R.id.tv_security_price);
        tv_efficiency_price = inflateview.findViewById(R.id.tv_efficiency_price);
        tv_details_area = inflateview.findViewById(R.id.tv_details_area);

        rl_safety = inflateview.findViewById(R.id.rl_safety);
        rl_efficiency = inflateview.findViewById(R.id.rl_efficiency);
        rl_zero_bzj = inflateview.findViewById(R.id.rl_zero_bzj);
        txt_org_price = inflateview.findViewById(R.id.txt_org_price);
        view_line1 = inflateview.findViewById(R.id.view_line1);
        view_line2 = inflateview.findViewById(R.id.view_line2);

        ImageView iv_order_image = inflateview.findViewById(R.id.order_image);
        TextView tv_price3 = inflateview.findViewById(R.id.tv_price3);
        // A non-empty unit price is parsed and reformatted to two decimals, e.g. "12.5" becomes
        // "12.50" and the label reads 约¥12.50/场. An empty or null value is concatenated as it
        // stands.
        String UnitPrice = orderDeatilsBean.getUnitPrice();
        if(!TextUtils.isEmpty(UnitPrice)){
            UnitPrice = RetainPrice(Double.parseDouble(UnitPrice));
        }
        tv_price3.setText("约"+ Html.fromHtml("&yen")+UnitPrice+"/场");
        TextView tv_price = inflateview.findViewById(R.id.tv_price);
        tv_price.setText(String.valueOf(orderDeatilsBean.getPrice()));
        iv_order_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order image closes this screen instead of opening a detail page.
                finish();
            }
        });
        inflateview.findViewById(R.id.ll_guarantee_definition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the deposit-definition help page, identified to OrderProblemActivity by
                // problemID 8.
                startActivity(new Intent(RecommendOrderActivity.this, OrderProblemActivity.class)
                        .putExtra("problemID",8)
                        .putExtra("title","保证金定义")
                        );
            }
        });
        adapter.addHeader(inflateview);
        setDetails(orderDeatilsBean);
    }
    //保留两位小数
    private String RetainPrice(double price){
        // The pattern always prints two decimals and at least one integer digit: 3 gives "3.00"
        // and 0.5 gives "0.50". Extra digits are rounded with DecimalFormat's default HALF_EVEN
        // mode.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHomeParameters() {
        adapter = new RecommendOrderListAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the RecyclerView's scrolling does not interact with
        // the enclosing BGARefreshLayout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Row taps from the adapter are routed to clickListener, which checks login before
        // fetching details.
        adapter.setPayClick(clickListener);
        initFootView();
    }

    /**
     * Hidden at the start of each load-more and shown with "没有更多订单了" once no further page exists.
     */
    private TextView tv_empty;
    //初始化底部填充布局
    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // The 48dp bottom margin leaves space below the last row.
        layout.setMargins(0, 0, 0, Util.dip2px(this, 48));//4个参数按顺序分别是左上右下
        view.setLayoutParams(layout);
        adapter.addfooter(view);


    }

    /**
     * Single entry point for the first load, pull-to-refresh and load-more; which page is fetched
     * depends only on PageIndex.
     */
    private void getdata() {
        getGameList();
    }

    private MyClickListener<OrderRecommentdListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderRecommentdListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderRecommentdListBean.LevelOrderListBean o, int position) {
            // A user id of 0 is treated as not logged in; the login screen opens with the action
            // flag and no request is made.
            if (Util.getUserId()==0){
                startActivity(new Intent(RecommendOrderActivity.this, LoginActivity.class)
                        .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ActionAc));
                return;
            }
            // Type 2 is sent with the row's serial number; the position is kept so the detail
            // screen can be marked as already overdue.
            getLevelOrderDetail(o.getSerialNo(), 2, position);
        }
    };

    @Event({ R.id.search, R.id.sift, R.id.paixu})
    private void mainOnlick(android.view.View view) {
        switch (view.getId()) {
            case R.id.search:
                break;
            case R.id.sift:
                break;
            case R.id.paixu:
                break;
        }
    }
    //点击查看订单详情
    private int index = 0;

    private void getLevelOrderDetail(String Ids, int type, int index) {
        this.index = index;
        Util.showDialog(getSupportFragmentManager());
        // onSuccess and onError only record the outcome; all handling happens in onFinished, which
        // runs after either of them.
        Http.LevelOrderDetail(Ids, type, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mRefreshLayout.endRefreshing();
                Util.dismissLoading();
                if (!hasError)
                    if (result != null) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            // A "Result" key marks a failure code rather than order data.
                            // Logged-out or expired codes go to the login flow; LOGIN_DATA_Fail or
                            // -106 report a changed status; LOGIN_DATA_Fails reports a deleted
                            // order. Any other code is silently ignored.
                            if (!obj.isNull("Result")) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT
                                        || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(RecommendOrderActivity.this, obj.getInt("Result"));
                                } else if (obj.getInt("Result") == CommonCode.LOGIN_DATA_Fail
                                        || obj.getInt("Result") == -106) {
                                    ToastUtils.showShort("订单状态已改变！");
                                } else if (obj.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                                    ToastUtils.showShort("订单已删除！");
                                }
                            } else {
                                // With no "Result" key, the whole body is treated as the order
                                // detail JSON.
                                toOrderDeatilsAc(result);
                            }
                        } catch (Exception e) {
                            // Malformed JSON is only printed, so the user sees the loading dialog
                            // close and nothing else.
                            e.printStackTrace();
                        }
                    }
            }
        });

    }

    private void toOrderDeatilsAc(String result) {
        OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
        Intent intent = new Intent(RecommendOrderActivity.this, OrderDetails.class);
        intent.putExtra("bean", orderDeatilsBean);
        intent.putExtra("type", "dai");
        intent.putExtra("Sort_Str", "");
        intent.putExtra("SourceType", "2");
        // The "youxuan" flag is true only when IsGoodOrder equals 1.
        intent.putExtra("youxuan", orderDeatilsBean.getIsGoodOrder() == 1);
        // index is the position saved by getLevelOrderDetail; "Already" is added only when state
        // lists it, otherwise the extra is absent.
        if (state.getBeoverdueS().contains(index)) {
            intent.putExtra("Already", true);
        }
        startActivity(intent);
    }

    //查询 订单推荐列表
    private int RecordCount = 0;
    private List<OrderRecommentdListBean.LevelOrderListBean> orderList = new ArrayList<>();
    /**
     * One-based paging: page n covers rows (n-1)*50+1 to n*50 of RecordCount.
     */
    private int PageSize = 50;
    private int PageIndex = 1;
    private boolean isLoadingMore = false;
    private void getGameList() {
        if (orderDeatilsBean==null)return;
        Util.showDialog(getSupportFragmentManager());
        // The keys and the value list are matched by position, so both must keep the same
        // five-item order.
        String[] StrJson = new String[]{"UserId", "SerialNo", "PageSize", "PageIndex", "TimeStamp"};
        List<String> StrValues = new ArrayList<>();
        StrValues.add(""+Util.getUserId());
        StrValues.add(""+orderDeatilsBean.getSerialNo());
        StrValues.add(""+PageSize);
        StrValues.add(""+PageIndex);
        // The timestamp is the current time converted to seconds by TimeUtil.
        StrValues.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        newGetHttp(1,"revision/SelectOrderRecommendList",StrJson,StrValues);
    }
    public void newGetHttp(int requestcode, String strname, String[] strJson, List<String> stringList) {
        Observable.getInstance().GetHttp(strname, strJson, stringList)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        // Both indicators and the dialog are stopped before parsing, so they close
                        // even when the body is empty or fails to parse.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        Util.dismissLoading();
                        if (s == null||TextUtils.isEmpty(s)) return;
                        try {
                            JSONObject obj = new JSONObject(s);
                            int returnCode = obj.getInt("ReturnCode");
                            // ReturnCode 1 means success, and "Result" then holds the list JSON as
                            // a string. Page 1 replaces orderList, which is how pull-to-refresh
                            // drops old rows; later pages are appended.
                            if (returnCode == 1) {
                                String registerInfo = obj.getString("Result");
                                OrderRecommentdListBean orderListBean = GsonTools.changeGsonToBean(registerInfo, OrderRecommentdListBean.class);
                                RecordCount = orderListBean.getRecordCount();
                                if (PageIndex == 1) {
                                    orderList = orderListBean.getOrderList();
                                } else {
                                    orderList.addAll(orderListBean.getOrderList());
                                }
                                adapter.setLists(orderList, state);
                            } else if (PageIndex > 1) {
                                PageIndex--;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        // Same rollback as a non-success ReturnCode; a failed first page stays at
                        // 1.
                        if (PageIndex > 1) PageIndex--;
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    private void addBeoverdues(int index, List<OrderListBean.LevelOrderListBean> orderList) {
        // Adds every position from index to the end of the list, e.g. index 3 with 5 orders adds 3
        // and 4.
        for (int i = index; i < orderList.size(); i++) {
            BeoverdueS.add(i);
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes onNext replace the list rather than append to it.
        PageIndex = 1;
        isLoadingMore = false;
        getdata();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        tv_empty.setVisibility(View.GONE);
        // More pages exist while the rows already covered are fewer than RecordCount. With 120
        // records: page 1 covers 50 and loads page 2; page 2 covers 100 and loads page 3; page 3
        // covers 150 and stops. A RecordCount of 0, before any successful response or for an empty
        // result, always stops.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            Handler handler = new Handler();
            // After 200 ms the page is advanced and fetched. One second later the dialog and the
            // loading state are ended whether or not the response has arrived.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getdata();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);

                }
            }, 200);
            // Returning true keeps the layout in loading-more state until endLoadingMore is
            // called; false tells it there is nothing to load.
            return true;
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
            refreshLayout.endLoadingMore();
            return false;
        }

    }
}
