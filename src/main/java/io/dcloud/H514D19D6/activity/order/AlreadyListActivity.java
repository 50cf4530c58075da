/*
 * Shows every order of one game in a single list and opens an order's details when it is tapped.
 * initView reads the game from the intent's "bean" extra, chooses the order type from the game ID,
 * and asks for one page of up to 1000 orders. Loaded orders are appended to list, and each
 * appended index is also recorded in BeoverdueS; that list and the tapped positions are placed in
 * state, which the adapter receives with the rows. A tap records its position, fetches the order
 * detail, and starts OrderDetails with flags taken from that state.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.NoticeBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_alreadylist)
public class AlreadyListActivity extends BaseActivity {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_title)
    TextView title;

    private Util util;
    private HomeListAdapter adapter; //适配器
    /**
     * Given to the adapter with the row list in setLists; initFoot and setAlreadyAdapterList store
     * the two position lists in it.
     */
    private State state = new State();

    private TextView tv_empty;
    private NoticeBean.ResultBean resultBean;
    /**
     * Chooses the order type "8" instead of "9" in the list request and is forwarded to
     * OrderDetails as "youxuan".
     */
    private boolean isOptimization = false;
    /**
     * Padding for all four sides of the footer text; it stays 0 because nothing here reassigns it.
     */
    private int emptyPdpx = 0;
    private int padingTop = 0;
    /**
     * Indexes into list, in load order. Every row appended by setAlreadyAdapterList is added, so
     * after the single load it holds 0 to n-1.
     */
    private List<Integer> BeoverdueS = new ArrayList<>();
    /**
     * Positions of tapped rows, without duplicates because onClick checks contains before adding.
     */
    private List<Integer> postions = new ArrayList<>();
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    private String GameID = "";

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must pass the "bean" extra; without it getGameID is called on null and
        // initView throws.
        resultBean = (NoticeBean.ResultBean) getIntent().getSerializableExtra("bean");
        GameID = resultBean.getGameID();
        // These six game IDs switch the screen to the type "8" request; all others use "9".
        if (GameID.equals("100") || GameID.equals("107")
                || GameID.equals("124") || GameID.equals("121")
                || GameID.equals("138") || GameID.equals("136")) {
            isOptimization = true;
        }

        util = Util.getInstance();
        title.setText(resultBean.getGame());
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HomeListAdapter(AlreadyListActivity.this);
        // Must come after the adapter is created, because it calls adapter.addfooter.
        initFoot();//初始化底部view的信息
        recycleview.setAdapter(adapter);
        adapter.setPayClick(clickListener);
        // The adapter gets the same list and state objects that later loads fill, so
        // notifyDataSetChanged is enough to show new rows.
        adapter.setLists(list, state);
        LevelOrderList();
    }

    @Event(R.id.btn_left)
    private void myOnlick(View view) {
        onBackPressed();
    }

    private void initFoot() {
        View foot = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 48dp bottom margin, converted to pixels for the current screen density.
        ps.setMargins(0, 0, 0, Util.dip2px(this, 48.0F));
        foot.setLayoutParams(ps);
        adapter.addfooter(foot);
        state.setPostionS(postions);
        state.setBeoverdueS(BeoverdueS);
        tv_empty.setText("没有更多订单了");
        tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
        tv_empty.setVisibility(View.VISIBLE);
    }

    //添加所有过期订单的位置
    private void addBeoverdues(int size, List<OrderListBean.LevelOrderListBean> listS) {
        // Marks only the indexes from size upward, e.g. size 3 with a list now holding 5 adds 3
        // and 4.
        for (int i = size; i < listS.size(); i++) {
            BeoverdueS.add(i);
        }
    }

    private void setAlreadyAdapterList(OrderListBean bean) {
        // Captured before addAll so that only the newly appended rows are marked.
        int size = list.size();
        // An empty page leaves the list and adapter untouched.
        if (bean.getLevelOrderList().size() > 0) {
            list.addAll(bean.getLevelOrderList());
            addBeoverdues(size, list);
            state.setBeoverdueS(BeoverdueS);
            adapter.notifyDataSetChanged();
        }
    }

    //查询订单列表
    private void LevelOrderList() {
        // Page 1 with page size 1000, so a single request loads everything this screen shows.
        Observable.getInstance().LevelOrderList("1", "1000", isOptimization ? "8" : "9", GameID, "0", "0", "", "", "", "0", "0", 0, 0, "-1", "", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-null "Result" field marks a failed reply; only the LOGIN_OUT
                            // code, compared as a string, has an effect here, clearing stored
                            // preferences. Other codes are ignored.
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getString("Result").equals(CommonCode.LOGIN_OUT + "")) {
                                    SPHelper.clearSp(MyApplication.getInstance());
                                }
                            } else {
                                // With no records nothing is parsed; the footer is made visible
                                // and the adapter refreshed.
                                if (jsonObject.getInt("RecordCount") == 0) {
                                    if (!tv_empty.isShown()) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                // Parsing errors from here are caught below and only printed.
                                OrderListBean bean = GsonTools.changeGsonToBean(s, OrderListBean.class);
                                setAlreadyAdapterList(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    //订单点击事件
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean OrderBean, int pos) {
            int position = adapter.getHeaderSize();
            if (!postions.contains(pos)) {
                postions.add(pos);
                adapter.notifyDataSetChanged();
            }

            // Passes the adapter position on so the detail callback can check it against the
            // recorded indexes.
            getLevelOrderDetail(OrderBean.getSerialNo(), 2, pos);
        }
    };

    //获取订单详情
    private void getLevelOrderDetail(String orderId, int operat, int pos) {
        Http.LevelOrderDetail(orderId, operat, new Callback.CommonCallback<String>() {
            // Holds the reply between onSuccess and onFinished, which performs the parsing and
            // navigation.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Set so that onFinished neither parses nor navigates after a failed request.
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Dismisses the loading indicator on every path, so after an error it is dismissed
                // twice.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {

                            // Both expired-login codes send the user to login. LOGIN_DATA_Fail
                            // shows a toast, and any other code returns silently.
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {//登录过期
                                Util.ToLogin(AlreadyListActivity.this, jsonObject.getInt("Result"));
                            } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail) {
                                ToastUtils.showShort("订单状态已改变！");
                            }
                            return;
                        }
                        OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        Intent intent = new Intent(AlreadyListActivity.this, OrderDetails.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("type", "dai");
                        intent.putExtra("youxuan", isOptimization);
                        // "Already" is added only when the tapped position is one of the recorded
                        // indexes; otherwise the extra is absent.
                        if (state.getBeoverdueS().contains(pos)) {
                            intent.putExtra("Already", true);
                        }

                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
