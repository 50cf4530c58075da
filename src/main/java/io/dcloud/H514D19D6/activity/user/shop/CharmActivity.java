/*
 * Shows the user's charm balance and a paged list of charm change records grouped under month
 * headers, and lets the user withdraw the whole balance after entering a payment password.
 * initView reads the balance from the intent, starts fetching the minimum withdrawal amount into
 * value, and requests the first page. Pull-to-refresh resets PageIndex to 1, load-more raises it,
 * and the filter popup sets type before reloading from page one. Each successful page replaces or
 * extends the shared list, setMonth marks the month headers, and message 1001 on mHandler switches
 * the "no more data" footer and ends the refresh animation.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.CharmAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.CharmData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_charm)
public class CharmActivity extends BaseActivity implements ResultListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_charm_num)
    TextView tv_charm_num;
    @ViewInject(R.id.tv_screen)
    TextView tv_screen;
    @ViewInject(R.id.recycleview_charm)
    RecyclerView recycleview_charm;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.bt_tx)
    Button bt_tx;
    @ViewInject(R.id.tv_tx)
    TextView tv_tx;
    //数据为空时，显示的内容
    private TextView tv_empty;
    private CharmAdapter charmAdapter;
    private View bottom;

    /**
     * Total number of records, parsed from the list response's Message; 0 means none or not known,
     * and it blocks load-more.
     */
    private int RecordCount = 0;
    /**
     * 1-based number of the last page requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int PageIndex = 1;
    /**
     * Rows per page; PageIndex * PageSize is compared with RecordCount to decide whether another
     * page exists.
     */
    private int PageSize = 20;
    //请求出来的消息
    private List<CharmData.Result> list = new ArrayList<>();
    private AlertDialog dialog;
    /**
     * Balance string passed in the intent under "charmNum"; the withdraw button parses it with
     * Double.parseDouble, so it has to be numeric.
     */
    private String charmNum;
    /**
     * Minimum withdrawal amount as text, empty until GetSysParam gets a non-null Value.
     */
    private String value = "";
    /**
     * Created on the main thread with the activity, so its 1001 messages run on the UI thread and
     * may touch views.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Filter sent with every list request: 0 at start, 10 or 11 after a popup choice, and kept for
     * refreshes and load-more.
     */
    private int type;
    private BGANormalRefreshViewHolder refreshViewHolder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Started first so the minimum amount is usually stored before the withdraw button can be
        // tapped.
        GetSysParam();
        charmNum = getIntent().getStringExtra("charmNum");
        tv_charm_num.setText(charmNum);
        tv_tx.setText("可提现至代练通" + charmNum + "元");
        charmAdapter = new CharmAdapter();
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        recycleview_charm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview_charm.setAdapter(charmAdapter);
        charmAdapter.setLists(list, null);
        type = 0;
        // The first page uses the unfiltered type 0.
        getCharmList(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    /**
     * @事件 魅力值消息列表
     */
    private void getCharmList(int type) {
        String token = Util.getUserToken();
        // PageIndex and PageSize are sent, and PageIndex decides below whether the rows replace the
        // list or are appended to it.
        Http.CharmChangeList(PageIndex, PageSize, type, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("魅力数据:" + result);
                // Only a ReturnCode of 1 changes anything; other codes leave the list and refresh
                // state as they were.
                CharmData charmData = GsonTools.changeGsonToBean(result, CharmData.class);
                if (charmData.getReturnCode() == 1) {
                    // The total count comes in Message; it bounds the loading of more pages.
                    RecordCount = Util.isNumeric(charmData.getMessage()) ? Integer.parseInt(charmData.getMessage()) : 0;
                    List<CharmData.Result> result1 = charmData.getResult();
                    // When no rows come back, the list is emptied and the footer and refresh state
                    // are still updated through message 1001.
                    if (result1.size() == 0) {
                        list.clear();
                        charmAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(1001);
                        return;
                    }
                    // Old size, so an appended page is announced to the adapter starting at its
                    // first new row.
                    int temp = list.size();
                    if (PageIndex == 1) {
                        list.clear();
                        list.addAll(result1);
                        // Run over the whole list so a month change that falls across a page
                        // boundary still gets its header.
                        setMonth(list);
                        charmAdapter.setLists(list, null);
                        recycleview_charm.scrollToPosition(0);
                    } else {
                        list.addAll(result1);
                        setMonth(list);
                        charmAdapter.notifyItemRangeChanged(temp, list.size());
                    }
                    // Message 1001 decides the footer's visibility from PageIndex and RecordCount
                    // and ends pull-to-refresh.
                    mHandler.sendEmptyMessage(1001);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed page is not loaded, so the next load-more asks for it again.
                if (PageIndex > 1) {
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

    /**
     * Flags the first row and each row whose year and month differ from the row before it, and
     * gives it a label in the form year年month月. For example, rows in month A, A, B flag rows 0 and
     * 2. An empty list or an unparseable date throws, and the catch stops the marking at that
     * point.
     */
    private void setMonth(List<CharmData.Result> result) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = fmt.parse(result.get(0).getChangedate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            result.get(0).setShowMonth(true);
            // Calendar.MONTH is 0-based, so 1 is added to show January as 1.
            result.get(0).setMonth(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            for (int i = 0; i < result.size() - 1; i++) {
                CharmData.Result order1 = result.get(i);
                CharmData.Result order2 = result.get(i + 1);
                SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date11 = fmt.parse(order1.getChangedate());
                Date date2 = fmt1.parse(order2.getChangedate());
                if (!equalsDate(date11, date2)) {
                    order2.setShowMonth(true);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);
                    order2.setMonth(calendar2.get(Calendar.YEAR) + "年" + (calendar2.get(Calendar.MONTH) + 1) + "月");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断两个日期是否在同一个月
     */
    public static boolean equalsDate(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Compares only year and month in the default time zone, so two dates on different days of
        // the same month count as equal.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Drops queued 1001 messages so none of them reaches the views after the activity is
        // destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void complete(String methodName, String result) {

    }

    @Override
    public void error(String methodName) {

    }

    @Event(value = {R.id.iv_back, R.id.iv_qus, R.id.tv_screen, R.id.bt_tx})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            // Clicks are bound through the xUtils @Event annotation; iv_qus opens the help dialog
            // and tv_screen opens the filter popup.
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_screen:
                showPop();
                break;
            case R.id.iv_qus:
                showDialog();
                break;
            case R.id.bt_tx:
                // Relies on GetSysParam having stored a numeric string in value; while it is empty
                // the minimum is requested again. For example, a balance of "35.5" against "30"
                // opens the password dialog, and "20" against "30" shows the minimum-amount toast.
                if (TextUtils.isEmpty(value)) {
                    GetSysParam();
                    break;
                }
                double num = Double.parseDouble(charmNum);
                if (num >= Double.parseDouble(value)) {
                    String msg = "您将提现" + num + "元至代练通余额";
                    MyDialogHint myDialogHint = new MyDialogHint<>().create(2, 2, msg,
                            "请输入支付密码", "支付密码不能为空", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
                    // rechargeOnclickListener withdraws only when the confirm type is 2, and it
                    // takes the entered text as the password.
                    myDialogHint.setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else {
                    ToastUtils.showShort("最低提现金额为" + value + "元");
                }
                break;
        }
    }

    /**
     * Sends the password, the channel metadata and the user token. A ReturnCode of 1 sets the
     * shown balance to 0, because the whole balance is withdrawn. Any other code, and any network
     * error, shows the failure toast. The record list is not reloaded afterwards.
     */
    private void withdraw(String password) {
        String token = Util.getUserToken();
        Http.CharmChangeWithdraw(password, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("魅力值提现:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            ToastUtils.showShort("提现成功");
                            // After this, a second tap on the button compares 0 with the minimum
                            // amount.
                            charmNum = "0";
                            tv_charm_num.setText("0");
                            tv_tx.setText("可提现至代练通0元");
                        } else {
                            ToastUtils.showShort("提现失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("提现失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 输入支付密码后提现
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String data) {
            switch (type) {
                case 2:
                    withdraw(data);
                    break;
            }
        }

        @Override
        public void dialogCancel(int type, String data) {

        }
    };

    /**
     * Shows the help layout in a cancelable dialog with a transparent window background.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_charm, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        //去除dialog的圆角
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //展示dialog
        dialog.show();
        //设置dialog的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;  //获取屏幕宽度
        int height = dm.heightPixels;//获取屏幕高度
        // Width is changed after show() to 90% of the screen, for example 972 px on a screen 1080
        // px wide.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.9);
        window.setAttributes(params);
    }

    /**
     * Opens a full-width popup from the bottom with two filter buttons; being focusable, it takes
     * key input such as back.
     */
    private void showPop() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = mLayoutInflater.inflate(R.layout.pop_charm, null);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.doubleRowPopWinDow);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        view.findViewById(R.id.iv_back).setOnClickListener(v -> popupWindow.dismiss());
        Button bt_gift = view.findViewById(R.id.bt_gift);
        Button bt_charm = view.findViewById(R.id.bt_charm);

        // The chosen filter is kept in type so later refreshes and load-more requests use it. Its
        // list starts again from the first page.
        bt_gift.setOnClickListener(v -> {
            type = 10;
            PageIndex = 1;
            getCharmList(type);
            popupWindow.dismiss();
        });
        bt_charm.setOnClickListener(v -> {
            type = 11;
            PageIndex = 1;
            getCharmList(type);
            popupWindow.dismiss();
        });
    }


    /**
     * 获取最低提现金额
     */
    private void GetSysParam() {
        // bindUntilEvent ends the subscription at DESTROY, so onNext never runs after the activity
        // is gone.
        Observable.getInstance().GetSysParam("1153").compose(
                bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("最低:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A null or missing Value, a parse failure or a stream error all
                                // leave value empty, and the next withdraw tap asks again.
                                if (!jsonObject.isNull("Value")) {
                                    value = jsonObject.getString("Value");
                                }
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

    /**
     * Handles only message 1001, which is sent after a loaded page and one second after a refresh
     * starts.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // For example, PageIndex 2, PageSize 20 and RecordCount 45 give 40 < 45, so the
                // footer is hidden; with RecordCount 40 it shows "no more data".
                if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }

    @Override
    protected void setListener() {
        // Routes pull-to-refresh and load-more gestures to the two delegate methods below.
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取底部view，如果没有更多数据，则显示
        bottom = View.inflate(this, R.layout.layout_foot, null);
        // tv_empty is only assigned here, and both MyHandler and load-more use it, so this has to
        // run before any list response arrives.
        tv_empty = (TextView) bottom.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据");
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.setLayoutParams(layoutParams);
        // The footer is added to the adapter and sits after the list rows.
        charmAdapter.addfooter(bottom);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The filter in type is kept; only paging restarts from the first page.
                PageIndex = 1;
                getCharmList(type);
                // Ends the refresh after one second even if the request fails, because onError
                // does not end it.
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
        // No more pages are left: loading ends at once, the footer shows, and false tells the
        // refresh layout not to enter its loading state.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            mRefreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
            return false;
        }
        // The loading dialog is closed by the timer below, not when the response arrives.
        Util.showDialog(getSupportFragmentManager());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Raised before the request, and onError lowers it again if the page fails.
                PageIndex = PageIndex + 1;
                getCharmList(type);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loading ends after a fixed second whatever the response time, so a slow
                        // page can arrive after the indicator has gone.
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        });
        return true;
    }
}
