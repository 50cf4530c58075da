/*
 * Shows order-status filter tiles in two two-column grids and hands the tapped choice back to
 * another screen. After the views are set up, processLogic requests per-status order counts for
 * GameId "0". When the response parses, setData pairs each fixed label with its status code and
 * count to fill the top grid, and gives the bottom grid settled states with no count. A tap
 * records an analytics event, posts the chosen Bean on EventBus under a tag picked by type, and
 * closes the screen. The type extra read in initView decides which labels, codes and count lists
 * are used throughout.
 */
package io.dcloud.H514D19D6.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderCount;
import io.dcloud.H514D19D6.adapter.OrderTabsAdapter;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_tabs)
public class OrderTabsActivity extends BaseActivity {
    @ViewInject(R.id.recycleview_top)
    RecyclerView recycleview_top;
    @ViewInject(R.id.recycleview_bottom)
    RecyclerView recycleview_bottom;

    private OrderTabsAdapter topAdapter;
    private OrderTabsAdapter bottpmAdapter;
    /**
     * Labels for the top grid when type is 0, aligned index by index with status1; the last two
     * are counted from the cancel list instead of the plain status list.
     */
    private String[] arry1 = {"正在代练", "等待验收", "订单异常", "锁定订单", "申请撤销中", "仲裁介入中"};
    /**
     * Labels for the top grid when type is not 0, aligned index by index with status2.
     */
    private String[] arry2 = {"待付款", "未接手", "正在代练", "等待验收", "订单异常", "锁定订单", "申请撤销中", "仲裁介入中"};
    /**
     * Labels for the bottom grid, aligned with status3; these tiles never show a count.
     */
    private String[] arry3 = {"协商已处理", "仲裁已处理", "客服强制撤销", "已结算"};
    private int[] status1 = {12, 13, 14, 15, 11, 14};
    private int[] status2 = {19, 11, 12, 13, 14, 15, 11, 14};
    private int[] status3 = {12, 15, 16, 17};
    private ArrayList<Bean> list1 = new ArrayList<>();
    private ArrayList<Bean> list2 = new ArrayList<>();
    /**
     * Game filter sent with the count request; it stays "0" here.
     */
    private String GameId = "0";
    /**
     * Read from the "type" intent extra: 0 selects the acc count lists with arry1/status1, and any
     * other value selects the pub lists with arry2/status2.
     */
    private int type = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() must be non-null, so the launching intent has to carry extras.
        type = getIntent().getExtras().getInt("type");

        recycleview_top.setLayoutManager(new GridLayoutManager(this, 2));
        recycleview_bottom.setLayoutManager(new GridLayoutManager(this, 2));
        topAdapter = new OrderTabsAdapter();
        bottpmAdapter = new OrderTabsAdapter();
        recycleview_top.setAdapter(topAdapter);
        recycleview_bottom.setAdapter(bottpmAdapter);
    }

    @Override
    protected void setListener() {
        // Both grids share one listener, which tells their tiles apart by the Bean num.
        topAdapter.setOnClick(listener);
        bottpmAdapter.setOnClick(listener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getLevelOrderCount();
    }

    private void setData(LevelOrderCount orderCount) {
        if (type == 0) {
            orderCount.getAcc();
            orderCount.getAcc_cancel();
        } else {
            orderCount.getPub();
            orderCount.getPub_cancel();
        }

        for (int i = 0; i < (type == 0 ? arry1.length : arry2.length); i++) {
            int status = type == 0 ? status1[i] : status2[i];
            String text = type == 0 ? arry1[i] : arry2[i];
            // Every index except the last two is counted by status. With type 0, for example, the
            // six labels give indices 0-3 matched by getStatus and indices 4-5 (codes 11 and 14)
            // matched by getCancelStatus in the cancel list.
            if (i < (type == 0 ? arry1.length : arry2.length) - 2) {
                // Stays 0 when no entry has this code; if several entries match, the last one
                // wins.
                int count = 0;// 订单个数
                for (int j = 0; j < (type == 0 ? orderCount.getAcc() : orderCount.getPub()).size(); j++) {
                    if (type == 0) {
                        if (status == orderCount.getAcc().get(j).getStatus()) {
                            count = orderCount.getAcc().get(j).getICount();
                        }
                    } else {
                        if (status == orderCount.getPub().get(j).getStatus()) {
                            count = orderCount.getPub().get(j).getICount();
                        }
                    }
                }
                list1.add(new Bean("status", text, count, status));
            } else {
                int count = 0;// 订单个数
                for (int j = 0; j < (type == 0 ? orderCount.getAcc_cancel() : orderCount.getPub_cancel()).size(); j++) {
                    if (type == 0) {
                        if (status == orderCount.getAcc_cancel().get(j).getCancelStatus()) {
                            count = orderCount.getAcc_cancel().get(j).getICount();
                        }
                    } else {
                        if (status == orderCount.getPub_cancel().get(j).getCancelStatus()) {
                            count = orderCount.getPub_cancel().get(j).getICount();
                        }
                    }
                }
                // Tagged "cancelstatus" so the receiver knows the code in state is a cancel status
                // rather than an order status.
                list1.add(new Bean("cancelstatus", text, count, status));
            }
        }
        topAdapter.setLists(list1, null);
        // Bottom tiles get num -1 as a no-count marker that the click listener depends on; only
        // the last one, "已结算" with code 17, is tagged "status".
        for (int i = 0; i < arry3.length; i++) {
            list2.add(new Bean(i == arry3.length - 1 ? "status" : "cancelstatus",
                    arry3[i], -1, status3[i]));
        }
        bottpmAdapter.setLists(list2, null);
    }

    private MyClickListener<Bean> listener = new MyClickListener<Bean>() {
        @Override
        public void onClick(Bean bean, int position) {
            LogUtil.e("我发布的:" + GsonTools.createGsonString(bean));
            StringBuffer order = new StringBuffer();
            order.append("order_label_");
            // Only bottom tiles carry -1, so their event index starts after the top ones: bottom
            // position 0 gives "order_label_7". Top tiles use position+1 when type is 0 (position
            // 2 gives "order_label_3") and the raw position otherwise.
            if (bean.getNum() == -1) {
                order.append(position + 7);
            } else {
                order.append(type == 0 ? position + 1 : position);
            }
            MobclickAgent.onEvent(MyApplication.getInstance(), order.toString());
            // The tag routes the bean to the receiver for the matching order list; the screen
            // closes right after posting.
            EventBus.getDefault().post(bean, type == 0 ? "UpInHandOrders" : "UpReleaseOrders");
            onBackPressed();
        }
    };

    @Event(value = {R.id.ll_back}, type = View.OnClickListener.class)
    private void orderTabOnlick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
            // The analytics event is sent after onBackPressed has been called.
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_128");
        }
    }

    /**
     * One tile: type says whether state holds an order status or a cancel status code, content is
     * the label, and num is the order count, or -1 for bottom-grid tiles.
     */
    public class Bean {
        String type;
        String content;
        int num;
        int state;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Bean(String type, String content, int num, int state) {
            this.type = type;
            this.content = content;
            this.num = num;
            this.state = state;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    ", num=" + num +
                    ", state=" + state +
                    '}';
        }
    }

    /***
     * 获取等级订单数量
     */
    private void getLevelOrderCount() {
        Http.LevelOrderCount(GameId, new Callback.CommonCallback<String>() {
            // onSuccess only stores the body. Parsing waits for onFinished, which runs after
            // either success or error, so hasError keeps a failed call from being parsed.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(HomeFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A non-null "Result" field is treated as a server error: its "Err" text
                        // is shown as a toast and both grids stay empty.
                        if (!jsonObject.isNull("Result")) {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                            return;
                        }
                        LevelOrderCount orderObj = GsonTools.changeGsonToBean(result, LevelOrderCount.class);
                        setData(orderObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
