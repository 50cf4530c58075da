/*
 * Shows an exchange screen where the user spends training gold on items, using the balance cached
 * in the user's info. The item list is fetched once and split by group id into three grids, each
 * with its own adapter. Tapping an item opens a confirmation dialog, and confirming sends an
 * exchange request. After a successful exchange the user info is fetched again, saved, and the
 * balance and grids are redrawn. Request failures in these callbacks are ignored without any
 * message.
 */
package io.dcloud.H514D19D6.activity.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.adapter.RedAdapter;
import io.dcloud.H514D19D6.activity.share.adapter.TicketAdapter;
import io.dcloud.H514D19D6.activity.share.adapter.WeekAdapter;
import io.dcloud.H514D19D6.activity.share.entity.ExChangeData;
import io.dcloud.H514D19D6.activity.share.entity.ExchangeData2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_exchange_center)
public class ExchangeCenterActivity extends BaseActivity {


    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    @ViewInject(R.id.recycle_week)
    RecyclerView recycle_week;
    @ViewInject(R.id.recycle_red)
    RecyclerView recycle_red;
    @ViewInject(R.id.recycle_quan)
    RecyclerView recycle_quan;
    @ViewInject(R.id.tv_money)
    TextView tv_money;
    @ViewInject(R.id.rl_money)
    RelativeLayout rl_money;

    /**
     * The three adapters stay null until the first successful list response in dataList creates
     * them. Code that touches them, such as userInfoList, relies on that having happened.
     */
    private RedAdapter redAdapter;
    private WeekAdapter weekAdapter;
    private TicketAdapter ticketAdapter;
    /**
     * Item groups from the server: list1 holds group 1 for the red grid, list2 holds group 2 for
     * the week grid, and list3 holds group 3 for the ticket grid.
     */
    private List<ExChangeData.Result> list1 = new ArrayList<>();
    private List<ExChangeData.Result> list2 = new ArrayList<>();
    private List<ExChangeData.Result> list3 = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The balance comes from the user info already cached on the device, not from a fresh
        // request, so it shows whatever was last saved.
        tv_money.setText(Util.getUserInfoList().getTrainingGold()+"");
        dataList();
        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });
        rl_money.setOnClickListener(view -> {
            startActivity(new Intent(this,RecordDetailActivity.class));
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * Fetches all item configs and builds the three grids. The layout managers, adapters and click
     * handlers are all created inside the success branch, so nothing is shown until a response
     * with ReturnCode 1 arrives.
     */
    private void dataList() {
        Http.selectActivityConfigList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExChangeData data = GsonTools.changeGsonToBean(result, ExChangeData.class);
                    if (data.getReturnCode() == 1) {
                        // The lists are cleared before sorting, so a repeated call replaces the
                        // items instead of adding them a second time.
                        list1.clear();
                        list2.clear();
                        list3.clear();
                        List<ExChangeData.Result> data1 = data.getResult();
                        // Items whose group id is not 1, 2 or 3 go into no list and are never
                        // shown.
                        for (int i = 0; i < data1.size(); i++) {
                            if (data1.get(i).getActivityGroupId() == 1) {
                                list1.add(data1.get(i));
                            } else if (data1.get(i).getActivityGroupId() == 2) {
                                list2.add(data1.get(i));
                            } else if (data1.get(i).getActivityGroupId() == 3) {
                                list3.add(data1.get(i));
                            }
                        }
                        recycle_red.setLayoutManager(new GridLayoutManager(ExchangeCenterActivity.this, 3));
                        recycle_week.setLayoutManager(new GridLayoutManager(ExchangeCenterActivity.this, 3));
                        recycle_quan.setLayoutManager(new GridLayoutManager(ExchangeCenterActivity.this, 3));
                        redAdapter = new RedAdapter(ExchangeCenterActivity.this);
                        weekAdapter = new WeekAdapter(ExchangeCenterActivity.this);
                        ticketAdapter = new TicketAdapter(ExchangeCenterActivity.this);
                        recycle_red.setAdapter(redAdapter);
                        recycle_week.setAdapter(weekAdapter);
                        recycle_quan.setAdapter(ticketAdapter);
                        redAdapter.setLists(list1, null);
                        weekAdapter.setLists(list2, null);
                        ticketAdapter.setLists(list3, null);
                        redAdapter.setPayClick(new MyClickListener<ExChangeData.Result>() {
                            @Override
                            public void onClick(ExChangeData.Result entity, int postion) {
                                UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW3);
                                showDialog(entity.getValue1() + "代练金", entity.getName(), entity.getId());
                            }
                        });
                        weekAdapter.setPayClick(new MyClickListener<ExChangeData.Result>() {
                            @Override
                            public void onClick(ExChangeData.Result entity, int postion) {
                                // Week item names are split on commas, and only the first part is
                                // shown after the member label. For example, a name "7天,extra" is
                                // shown as "会员7天".
                                String[] strings = entity.getName().split(",");
                                UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW4);
                                showDialog(entity.getValue1() + "代练金", "会员" + strings[0], entity.getId());
                            }
                        });
                        ticketAdapter.setPayClick(new MyClickListener<ExChangeData.Result>() {
                            @Override
                            public void onClick(ExChangeData.Result entity, int postion) {
                                UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW5);
                                showDialog(entity.getValue1() + "代练金", entity.getName(), entity.getId());
                            }
                        });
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
     * Builds and shows a custom confirmation dialog. The exchange request is sent only from the OK
     * button, with the id passed in here.
     */
    private void showDialog(String price, String name, int id) {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok.setText("确定");
        tv_cancel.setText("取消");
        String text = "确认花费" + price + "兑换" + name + "吗？";
        // The price and then the name are each wrapped in red font tags before Html.fromHtml
        // renders the text. String.replace changes every match, so each occurrence of the text is
        // coloured. For example, price "50代练金" and name "X" give "确认花费<font
        // color='#FF0000'>50代练金</font>兑换<font color='#FF0000'>X</font>吗？".
        String sourceString = text.replace(price, "<font color='#FF0000'>" + price + "</font>");
        sourceString = sourceString.replace(name, "<font color='#FF0000'>" + name + "</font>");
        tv_content.setText(Html.fromHtml(sourceString));
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog cannot be closed by back or by an outside touch, so it ends only through the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setView(view);
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The width is applied after show(), and is set to 80% of the screen width; on a
        // 1080-pixel screen that is 864 pixels.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(p);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The dialog is dismissed right away and does not wait for the response; the result is
            // reported later by a toast.
            trainingGoldExchange(id);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Sends the exchange for one item id. The server message is toasted on both success and
     * failure, but only ReturnCode 1 triggers a refresh of the balance.
     */
    private void trainingGoldExchange(int id) {
        Http.trainingGoldExchange(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExchangeData2 data = GsonTools.changeGsonToBean(result, ExchangeData2.class);
                    if (data.getReturnCode() == 1) {
                        ToastUtils.showShort(data.getMessage());
                        userInfoList();
                    } else {
                        ToastUtils.showShort(data.getMessage());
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
     * Fetches the user info again after an exchange. The response is held in the callback's fields
     * and processed in onFinished, which runs after either success or error.
     */
    private void userInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("util" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Processing happens only when onError did not run and a non-null body was
                // received.
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The new info is saved and the views refreshed only when the JSON has no
                        // "Result" value or that value is null. Any other response is left
                        // unsaved.
                        if (jsonObject.isNull("Result")) {
                            SPHelper.saveUserInfoList(MyApplication.getInstance(), result);
                            // The balance is read back from the info just saved, so the text shows
                            // the stored value.
                            int money = Util.getUserInfoList().getTrainingGold();
                            tv_money.setText(money + "");
                            // Redraws the grids with their existing lists. These adapters exist at
                            // this point because an exchange can only start from one of their
                            // click handlers.
                            redAdapter.notifyDataSetChanged();
                            weekAdapter.notifyDataSetChanged();
                            ticketAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
