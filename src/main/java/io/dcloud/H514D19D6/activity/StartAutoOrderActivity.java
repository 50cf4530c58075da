/*
 * Shows the progress of automatic order acceptance for the current user and lets the user stop it,
 * restart it or open the order it took. On each resume getData fetches progress, sets the labels
 * from the first result's status (1, 3, 4 or 5) and rebuilds the list adapter. Status 1 also
 * starts a one-second elapsed-time Timer and a five-second Handler poll; status 3 starts only the
 * poll. The poll runs selectUserAutomaticAcceptProgress until status 4 or 5 stops it. The bottom
 * button's current text picks the action, and updateAutomaticAccept sends the ids of autoList,
 * with the field startType deciding what its success does.
 */
package io.dcloud.H514D19D6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.adapter.AutoStartAdapter;
import io.dcloud.H514D19D6.bean.AutoData2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_start_auto_order)
public class StartAutoOrderActivity extends BaseActivity {


    @ViewInject(R.id.recycle)
    RecyclerView recycleView;

    @ViewInject(R.id.tv_time)
    TextView tv_time;

    @ViewInject(R.id.tv_time2)
    TextView tv_time2;


    @ViewInject(R.id.tv_num_order)
    TextView tv_num_order;

    @ViewInject(R.id.tv_bottom)
    TextView tv_bottom;
    private AutoStartAdapter autoStartAdapter;
    private List<AutoData2.Result1> autoList;
    /**
     * Latest status from the server, written by both fetches; the settings click reads it, and 4
     * or 5 there calls SelectIsAutomaticAccept instead of opening the settings screen.
     */
    private int status;
    private boolean waitTime;
    private boolean startTime;
    private boolean endTime;
    /**
     * Written by the Timer thread and read inside the runOnUiThread block that follows it.
     */
    String formattedTime;
    /**
     * Set only when status is 5; the "view order" path of the bottom button sends it to
     * getLevelOrderDetail.
     */
    private String serialNo;


    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();

        // Runs on every resume, so returning from another screen reloads the status, labels and
        // list.
        getData();

    }

    /**
     * Full load: parses AutoData2 and uses only the first Result entry; the Result1 list is kept
     * in autoList, which the toggle click and getIds read later. An empty body or a ReturnCode
     * other than 1 leaves the screen unchanged.
     */
    private void getData() {
        Http.selectUserAutomaticAcceptProgress(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AutoData2 data = GsonTools.changeGsonToBean(result, AutoData2.class);
                    if (data.getReturnCode() == 1) {
                        // Assumes the server returns at least one Result entry.
                        AutoData2.Result bean = data.getResult().get(0);

                        autoList = data.getResult1();
                        status = bean.getStatus();
                        // Status 1: accepting is running, so the elapsed timer counts up from the
                        // server's start time and polling begins.
                        if (bean.getStatus() == 1) {
                            String startTime = bean.getStartTime();
                            startTime(startTime);
                            pollMethod();

                            tv_bottom.setText("停止接单");
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.text_color_price));

                            tv_time2.setVisibility(View.VISIBLE);
                            tv_time2.setText("估计时间 " + bean.getEstimate());
                            tv_num_order.setText("已为您筛选" + bean.getTodayAccetpCount() + "笔订单");

                        } else if (bean.getStatus() == 4) {

                            // Status 4: acceptance has ended, so the button offers to restart and
                            // the day's accepted count is shown.
                            tv_bottom.setText("继续接单");
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.color_5190FF));

                            tv_time.setText("已结束");
                            tv_time2.setVisibility(View.GONE);
                            tv_num_order.setText("已为您筛选" + bean.getTodayAccetpCount() + "笔订单");

                        } else if (bean.getStatus() == 5) {


                            // Status 5: an order was taken; its serial number is stored for the
                            // "view order" button.
                            tv_time.setText("接手成功");
                            tv_bottom.setText("查看订单");

                            tv_num_order.setVisibility(View.GONE);
                            tv_time2.setText("用时" + bean.getEstimate());
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.color_5190FF));

                            serialNo = bean.getSerialNo();

                        } else if (bean.getStatus() == 3) {
                            // Status 3: waiting for the start time, so polling runs but no timer;
                            // tv_time2 shows the estimate followed by the waiting text.
                            pollMethod();
                            tv_time2.setVisibility(View.VISIBLE);
                            tv_time.setText("等待中");
                            tv_bottom.setText("停止接单");
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.text_color_price));
                            tv_time2.setText(bean.getEstimate() + "开始自动接单");
                            tv_num_order.setVisibility(View.GONE);
                        }


                        // The layout manager and adapter are created again on every full load,
                        // with the user's accept count passed to the adapter.
                        recycleView.setLayoutManager(new LinearLayoutManager(StartAutoOrderActivity.this, LinearLayoutManager.VERTICAL, false));
                        autoStartAdapter = new AutoStartAdapter(StartAutoOrderActivity.this, bean.getUserAcceptCount());

                        autoStartAdapter.setLists(autoList, null);

                        autoStartAdapter.setType(2);

                        recycleView.setAdapter(autoStartAdapter);

                        // A click flips isUp on every list item whose id matches the clicked
                        // item's id, then redraws the whole list.
                        autoStartAdapter.setClick(new MyClickListener<AutoData2.Result1>() {
                            @Override
                            public void onClick(AutoData2.Result1 t, int position) {

                                for (int j = 0; j < autoList.size(); j++) {
                                    if (t.getId() == autoList.get(j).getId()) {
                                        if (autoList.get(j).isUp()) {
                                            autoList.get(j).setUp(false);
                                        } else {
                                            autoList.get(j).setUp(true);
                                        }
                                    }
                                }

                                autoStartAdapter.notifyDataSetChanged();

                            }
                        });

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the full load tells the user about a network error; polling errors are
                // silent.
                ToastUtils.showShort("网络异常，请稍后重试");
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
     * Poll step: updates status, labels and list on the existing adapter without rebuilding it.
     * Status 1 changes nothing here, so the running timer keeps updating tv_time. Status 4 and 5
     * stop both the timer and polling. Status 3 stops the timer but keeps polling.
     */
    private void selectUserAutomaticAcceptProgress() {

        Http.selectUserAutomaticAcceptProgress(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                if (!TextUtils.isEmpty(result)) {
                    AutoData2 data = GsonTools.changeGsonToBean(result, AutoData2.class);
                    if (data.getReturnCode() == 1) {
                        List<AutoData2.Result1> result1 = data.getResult1();
                        AutoData2.Result bean = data.getResult().get(0);
                        status = bean.getStatus();
                        if (bean.getStatus() == 4) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            stopPolling();
                            tv_bottom.setText("继续接单");
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.color_5190FF));

                            tv_time.setText("已结束");
                            tv_time2.setVisibility(View.GONE);
                            tv_num_order.setVisibility(View.VISIBLE);
                            tv_num_order.setText("已为您筛选" + bean.getTodayAccetpCount() + "笔订单");
                            // The adapter exists here: getData starts polling before it creates
                            // the adapter, but the first poll runs five seconds later, after
                            // getData has finished.
                            autoStartAdapter.setLists(result1, null);

                        } else if (bean.getStatus() == 5) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            stopPolling();
                            tv_time.setText("接手成功");
                            tv_bottom.setText("查看订单");

                            tv_num_order.setVisibility(View.GONE);
                            tv_time2.setText("用时" + bean.getEstimate());
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.color_5190FF));

                            serialNo = bean.getSerialNo();
                            autoStartAdapter.setLists(result1, null);
                        } else if (bean.getStatus() == 3) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            // The timer is cancelled so it no longer overwrites the "waiting"
                            // label.
                            tv_time.setText("等待中");
                            tv_bottom.setText("停止接单");
                            tv_bottom.setBackgroundColor(getResources().getColor(R.color.text_color_price));
                            tv_time2.setText(bean.getEstimate() + "开始自动接单");
                            tv_num_order.setVisibility(View.GONE);
                            autoStartAdapter.setLists(result1, null);
                        }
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
     * Keeps the response in onSuccess and acts on it in onFinished. Parsing and navigation
     * therefore happen after the request completes, and only when there was no error and a body
     * arrived. The status argument goes to the detail screen as IsPublish, and this screen closes
     * after the detail screen starts.
     */
    private void getLevelOrderDetail(String serialNo, int status) {

        Http.LevelOrderDetail(serialNo, status, new Callback.CommonCallback<String>() {
            String result = null;
            boolean hasError = false;

            @Override
            public void onSuccess(String stringData) {
                if (stringData != null) {
                    result = stringData;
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
                Util.dismissLoading();

                // A parse failure is caught and printed, so the user stays on this screen.
                if (!hasError && result != null) {
                    try {
                        OrderDeatilsBean detailsbean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        startActivity(new Intent(StartAutoOrderActivity.this, MyOrderDetailAc.class).putExtra("bean", detailsbean).putExtra("IsPublish", status));
                        onBackPressed();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

        });

    }

    /**
     * Non-null only while polling; stopPolling clears both, which also ends the rescheduling
     * inside the runnable.
     */
    private Handler handler;
    private Runnable runnable;

    private void stopPolling() {
        // 停止轮询的逻辑
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
    }

    /**
     * First poll after 5 seconds. Each run then queues the next one 5 seconds later, counted from
     * when the request is sent, not from when the reply arrives.
     */
    private void pollMethod() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                selectUserAutomaticAcceptProgress();

                // After stopPolling sets handler to null, the next run does not post itself again.
                if (handler != null) {
                    handler.postDelayed(this, 5000);
                }
            }
        };

        handler.postDelayed(runnable, 5000);
    }

    /**
     * Parses the start time with the device's default time zone and counts seconds since then.
     * Example: started 3725 s ago, the first tick raises this to 3726, giving 1 h, 2 min, 6 s and
     * the text "01:02:06"; 125 s would show "02:05". If parsing fails, the exception is printed,
     * no timer starts and tv_time keeps its text.
     */
    private void startTime(String starttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 解析开始时间
            Date startDate = sdf.parse(starttime);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);

            // 获取当前时间
            Calendar currentCalendar = Calendar.getInstance();

            // 计算时间差
            long timeDifferenceMillis = currentCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();


            // Cancels any earlier timer so that only one counter updates tv_time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();

            timerTask = new TimerTask() {

                // Starting value in whole seconds (the millisecond part is dropped); the counter
                // lives in the task, so each new timer starts again from the server time.
                int secondsPassed = (int) (timeDifferenceMillis / 1000);

                @Override
                public void run() {

                    // The count is raised before formatting, and the first run has no delay, so
                    // the first text shown is one second past the measured difference.
                    secondsPassed++;

                    int hours = secondsPassed / 3600;
                    int minutes = (secondsPassed % 3600) / 60;
                    int seconds = (secondsPassed % 3600) % 60;

                    if (hours > 0) {

                        formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                    } else {

                        formattedTime = String.format("%02d:%02d", minutes, seconds);
                    }

                    // TimerTask runs on the Timer's own thread, and views may only be changed on
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            tv_time.setText(formattedTime);
                        }
                    });
                }

            };

            // Fixed rate: if runs are delayed, the missed ticks run quickly one after another so
            // the count catches up.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private Timer timer;
    private TimerTask timerTask;


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * Handles the back arrow, the settings entry and the bottom button.
     */
    @Event(value = {R.id.tv_setting, R.id.iv_back, R.id.tv_bottom})
    private void mainOnlick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();

                break;

            case R.id.tv_setting:
                if (status == 4 || status == 5) {
                    SelectIsAutomaticAccept();
                } else {
                    startActivity(new Intent(this, AutoOrderSettingActivity.class));
                }

                break;

            case R.id.tv_bottom:

                // The action depends on the button text that getData or the poll set: restart,
                // stop, or (for "view order") open the taken order.
                if (tv_bottom.getText().toString().equals("继续接单")) {

                    showDialog("即将重新开启自动接单，请确认是否开启？", 0);


                } else if (tv_bottom.getText().toString().equals("停止接单")) {
                    showDialog("请确认是否停止接单？", 1);
                } else {
                    // Sends the serial number from the last status-5 response, with 0 passed on as
                    // IsPublish.
                    getLevelOrderDetail(serialNo, 0);

                }
                break;

        }
    }

    /**
     * Any success reply, whatever its content, opens AutoOrderEffectActivity and closes this
     * screen; errors do nothing.
     */
    private void SelectIsAutomaticAccept() {
        Http.selectIsAutomaticAccept(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                startActivity(new Intent(StartAutoOrderActivity.this, AutoOrderEffectActivity.class));
                onBackPressed();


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
    protected void onDestroy() {
        super.onDestroy();

        ImmersionBar.with(StartAutoOrderActivity.this);
        ImmersionBar.destroy(StartAutoOrderActivity.this, null);

        // Timer and polling are both stopped so that neither updates views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        stopPolling();

    }

    /**
     * Set by the confirm button before the request is sent; updateAutomaticAccept reads it: 2
     * reloads this screen, 1 leaves for the effect screen.
     */
    private int startType;

    /**
     * Confirmation dialog: type 1 is stop (red confirm text), any other type is restart, which
     * then asks for the payment password in a MyDialogHint. The width is set to 80% of the screen,
     * for example 1080 px gives 864 px.
     */
    private void showDialog(String ss, int type) {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);

        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        if (type == 1) {
            tv_ok.setTextColor(getResources().getColor(R.color.red));
        }
        tv_content.setText(ss);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    startType = 1;
                    // Stopping sends an empty password and isOpen 0.
                    updateAutomaticAccept("", 0);
                } else {
                    startType = 2;

                    String s = "开启自动接单后，系统将在自动接手符合条件的价格最高订单，请先确认接手条件无误，如接单后无法继续代练需自行承担责任。\n" +
                            "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。";
                    // The result of this dialog goes to rechargeOnclickListener, which acts only
                    // on a confirm of type 2.
                    new MyDialogHint().create(2, 2, s,
                                    "", "支付密码不能为空",
                                    EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD,
                                    "#E86161", "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。",
                                    true).
                            setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getSupportFragmentManager(), MyDialogHint.class.getName());

                }

                dialog.dismiss();
            }
        });

    }

    /**
     * A confirm of type 2 sends the entered text as the payment password with isOpen 3; cancel
     * does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String data) {

            if (type == 2) {
                updateAutomaticAccept(data, 3);
            }
        }

        @Override
        public void dialogCancel(int type, String data) {

        }

    };

    /**
     * Sends the comma-joined item ids with the open flag. On ReturnCode 1, startType decides
     * between reloading and leaving; any other code shows the server's Message. Bad JSON is only
     * printed, and network errors are ignored.
     */
    private void updateAutomaticAccept(String paypassword, int isOpen) {

        Http.updateAutomaticAccept(Util.getUserId(), getIds(), isOpen, paypassword, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("自动:" + result);

                if (!TextUtils.isEmpty(result)) {
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            if (startType == 2) {
                                getData();

                            } else {
                                startActivity(new Intent(StartAutoOrderActivity.this, AutoOrderEffectActivity.class));
                                onBackPressed();

                            }
                        } else {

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
     * Joins the ids of autoList with commas, for example ids 12, 7 and 30 give "12,7,30". A null
     * or empty list gives "".
     */
    private String getIds() {
        if (autoList == null) {

            return "";
        }

        StringBuilder resultBuilder = new StringBuilder();

        for (int i = 0; i < autoList.size(); i++) {
            resultBuilder.append(autoList.get(i).getId());
            if (i != autoList.size() - 1) {
                resultBuilder.append(",");
            }
        }
        String resultString = resultBuilder.toString();
        // Drops one leading and one trailing comma if the joined text has them.
        if (resultString.startsWith(",")) {
            resultString = resultString.substring(1);
        }

        if (resultString.endsWith(",")) {
            resultString = resultString.substring(0, resultString.length() - 1);
        }

        return resultString;
    }
}
