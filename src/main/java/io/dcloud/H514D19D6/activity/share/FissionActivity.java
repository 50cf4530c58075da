/*
 * Shows a reward screen with up to three offers that are bought with training gold (代练金), the
 * user's current balance, and a paged record list split into three tabs (in progress, completed,
 * failed, per the field comments) with a head count for each tab. Startup wires the refresh layout
 * and adapter, loads page 1 of tab 0 and fetches the offer configuration. Pull-to-refresh,
 * load-more and the tab clicks all share PageIndex, mytype and mylist with initData, whose
 * callback replaces or extends the list. Confirming an offer in the dialog posts the exchange,
 * then reloads the cached user info and the offers so the balance and button states match.
 */
package io.dcloud.H514D19D6.activity.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.ExChangeData;
import io.dcloud.H514D19D6.activity.share.entity.ExchangeData2;
import io.dcloud.H514D19D6.activity.share.entity.FissionData;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.adapter.FissionAdapter;
import io.dcloud.H514D19D6.http.Http;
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
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 裂变
 */
@ContentView(R.layout.ac_fission)
public class FissionActivity extends BaseActivity {

    @ViewInject(R.id.view01)
    View view0;

    @ViewInject(R.id.tv_red)
    TextView tv_red;
    @ViewInject(R.id.imag1)
    ImageView imag1;
    @ViewInject(R.id.iv_pic)
    ImageView iv_pic;
    @ViewInject(R.id.tv_bt)
    TextView tv_bt;

    @ViewInject(R.id.tv_red2)
    TextView tv_red2;
    @ViewInject(R.id.imag2)
    ImageView imag2;
    @ViewInject(R.id.iv_pic2)
    ImageView iv_pic2;
    @ViewInject(R.id.tv_bt2)
    TextView tv_bt2;
    @ViewInject(R.id.tv_red3)
    TextView tv_red3;
    @ViewInject(R.id.imag3)
    ImageView imag3;
    @ViewInject(R.id.iv_pic3)
    ImageView iv_pic3;
    @ViewInject(R.id.tv_bt3)
    TextView tv_bt3;

    @ViewInject(R.id.tv_work)//进行中
    TextView tv_work;
    @ViewInject(R.id.tv_work_people)//进行中人数
    TextView tv_work_people;

    @ViewInject(R.id.tv_finish)//已完成
    TextView tv_finish;
    @ViewInject(R.id.tv_finish_people)//已完成人数
    TextView tv_finish_people;

    @ViewInject(R.id.tv_lose)//已失败
    TextView tv_lose;
    @ViewInject(R.id.tv_lose_people)//已失败人数
    TextView tv_lose_people;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.linear_lin11)
    LinearLayout linear_lin11;
    @ViewInject(R.id.linear_lin12)
    LinearLayout linear_lin12;
    @ViewInject(R.id.linear_lin13)
    LinearLayout linear_lin13;

    @ViewInject(R.id.tv_money_1)
    TextView tv_money_1;//代练金


    /**
     * Offers whose ActivityGroupId is 1, in server order; dataList rebuilds it and initlistview
     * reads only its first three entries.
     */
    List<ExChangeData.Result> listResult = new ArrayList<ExChangeData.Result>();

    /**
     * 1-based page number sent to selectTrainingGoldList. Setting it back to 1 makes initData
     * clear the list and replace it rather than append.
     */
    private int PageIndex = 1;
    /**
     * Page length sent to the server and also the threshold for ending load-more: a page shorter
     * than this is taken as the last one.
     */
    private int PageSize = 10;
    private int RecordCount = 0;
    /**
     * "No more records" label in the adapter footer; it is hidden before each refresh or load-more
     * and shown once a short page arrives.
     */
    private TextView tv_empty;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    FissionAdapter adapter;
    /**
     * Accumulated records across pages. Page 1 replaces this reference with the server's list, and
     * later pages are appended to that list.
     */
    List<FissionData.Result> mylist = new ArrayList<>();

    /**
     * Order matters: inintRcy creates the adapter and refresh layout that initData touches, so it
     * must run first. Records open on tab 0 and the offers load in parallel through dataList.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(this, view0);
        inintRcy();
        initData(0);
        if (getIntent() != null) {
            bounsBean = (ShareBounsBean.ResultBean) getIntent().getSerializableExtra("bounsBean");
        }
        dataList();
    }

    /**
     * Current tab type, 0, 1 or 2, matching the ll_work, ll_finish and ll_lose clicks. Refresh and
     * load-more reuse it, so paging stays on the selected tab.
     */
    int mytype = 0;

    /**
     * Builds the vertical list, the refresh header and footer, and the footer view, and binds
     * refresh and load-more to initData.
     */
    private void inintRcy() {
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FissionAdapter(this, mytype);
        recycleview.setAdapter(adapter);
        smartRefreshLayout.setEnableNestedScroll(false);

        // These are static fields of ClassicsHeader, so the texts apply to every ClassicsHeader
        // created in the process after this point, not only to this screen.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上游乐帮";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上游乐帮";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);
        // Inflated with a null parent, so the layout params are set by hand to fill the width
        // before the view is handed to the adapter as its footer.
        final View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多记录了");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        adapter.addfooter(view);
        // Pull-to-refresh restarts from page 1 of the current tab. initData then clears mylist and
        // re-enables load-more before the request is sent.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            tv_empty.setVisibility(View.GONE);
            initData(mytype);
        });
        // Advances the page before fetching. If the request fails, initData's onError steps
        // PageIndex back so the next pull asks for the same page again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            tv_empty.setVisibility(View.GONE);
            PageIndex++;
            initData(mytype);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * Re-reads the balance from the locally cached user info each time the screen returns to the
     * front, for example after an exchange made in another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
        tv_money_1.setText(Util.getUserInfoList().getTrainingGold()+"");
    }

    /**
     * Fetches the offer configuration and keeps only group-1 entries. listResult is cleared inside
     * the success branch only, so a failed or empty response leaves the previous offers shown.
     */
    private void dataList() {
        Http.selectActivityConfigList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExChangeData exChangeData = GsonTools.changeGsonToBean(result, ExChangeData.class);
                    if (exChangeData.getReturnCode() == 1) {
                        List<ExChangeData.Result> result1 = exChangeData.getResult();
                        listResult.clear();
                        for (int i = 0; i < result1.size(); i++) {
                            if (result1.get(i).getActivityGroupId() == 1) {
                                listResult.add(result1.get(i));
                            }
                        }
                        // Rebuilds the three offer rows from the filtered list. This also runs
                        // again after a successful exchange, so the buttons reflect the new
                        // balance.
                        initlistview();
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
     * Hides all three rows first so that a shorter list leaves no stale row visible. The row
     * bindings are reversed: entry 2 fills linear_lin13 with the unsuffixed views, entry 1 fills
     * linear_lin12 with the "2" views, and entry 0 fills linear_lin11 with the "3" views. Each row
     * shows Value1 as the price, a picture and a button whose state depends on the balance.
     */
    private void initlistview() {
        linear_lin13.setVisibility(View.GONE);
        linear_lin12.setVisibility(View.GONE);
        linear_lin11.setVisibility(View.GONE);
        if (listResult.size() > 2) {
            linear_lin13.setVisibility(View.VISIBLE);
            ExChangeData.Result data = listResult.get(2);
            tv_red.setText(data.getValue1());
            // With no picture URL, Value "30", "50" or "100" selects a bundled image. Any other
            // value leaves the ImageView showing whatever it already held.
            if (data.getPic() == null || data.getPic().equals("")) {
                if (data.getValue().equals("30")) {
                    iv_pic.setImageResource(R.mipmap.money_30);
                } else if (data.getValue().equals("50")) {
                    iv_pic.setImageResource(R.mipmap.money_50);
                } else if (data.getValue().equals("100")) {
                    iv_pic.setImageResource(R.mipmap.money_100);
                }
            } else {
                Glide.with(this).load(data.getPic()).into(iv_pic);
            }
            // Value1 is parsed as an integer price and compared with the cached balance. For
            // example, a price of 50 with a balance of 30 gives the grey button "还需20代练金". A
            // balance of 50 or more gives the active "兑换" button.
            int trainingGold = Util.getUserInfoList().getTrainingGold();
            if (Integer.parseInt(data.getValue1()) <= trainingGold) {
                tv_bt.setBackground(getResources().getDrawable(R.drawable.bg_fission_51));
                tv_bt.setText("兑换");
                tv_bt.setTextColor(getResources().getColor(R.color.white));
                tv_bt.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            } else {
                tv_bt.setBackground(getResources().getDrawable(R.drawable.bg_fission_fe));
                tv_bt.setText("还需" + (Integer.parseInt(data.getValue1()) - trainingGold) + "代练金");
                tv_bt.setTextColor(getResources().getColor(R.color.color_999));
                tv_bt.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            }
            // The click listener is attached in both states, so the confirmation dialog opens even
            // when the balance is short. Whether the exchange succeeds is decided by the server's
            // reply.
            tv_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(data.getValue1() + "代练金", data.getName(), data.getId());
                }
            });
        }
        // Same binding as above for the second entry, using the "2" views.
        if (listResult.size() > 1) {
            linear_lin12.setVisibility(View.VISIBLE);
            ExChangeData.Result data = listResult.get(1);
            tv_red2.setText(data.getValue1());
            if (data.getPic() == null || data.getPic().equals("")) {
                if (data.getValue().equals("30")) {
                    iv_pic2.setImageResource(R.mipmap.money_30);
                } else if (data.getValue().equals("50")) {
                    iv_pic2.setImageResource(R.mipmap.money_50);
                } else if (data.getValue().equals("100")) {
                    iv_pic2.setImageResource(R.mipmap.money_100);
                }
            } else {
                Glide.with(this).load(data.getPic()).into(iv_pic2);
            }
            int trainingGold = Util.getUserInfoList().getTrainingGold();
            if (Integer.parseInt(data.getValue1()) <= trainingGold) {
                tv_bt2.setBackground(getResources().getDrawable(R.drawable.bg_fission_51));
                tv_bt2.setText("兑换");
                tv_bt2.setTextColor(getResources().getColor(R.color.white));
                tv_bt2.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            } else {
                tv_bt2.setBackground(getResources().getDrawable(R.drawable.bg_fission_fe));
                tv_bt2.setText("还需" + (Integer.parseInt(data.getValue1()) - trainingGold) + "代练金");
                tv_bt2.setTextColor(getResources().getColor(R.color.color_999));
                tv_bt2.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            }
            tv_bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(data.getValue1() + "代练金", data.getName(), data.getId());
                }
            });
        }
        // Same binding for the first entry, using the "3" views.
        if (listResult.size() > 0) {
            linear_lin11.setVisibility(View.VISIBLE);
            ExChangeData.Result data = listResult.get(0);
            tv_red3.setText(data.getValue1());
            if (data.getPic() == null || data.getPic().equals("")) {
                if (data.getValue().equals("30")) {
                    iv_pic3.setImageResource(R.mipmap.money_30);
                } else if (data.getValue().equals("50")) {
                    iv_pic3.setImageResource(R.mipmap.money_50);
                } else if (data.getValue().equals("100")) {
                    iv_pic3.setImageResource(R.mipmap.money_100);
                }
            } else {
                Glide.with(this).load(data.getPic()).into(iv_pic3);
            }
            int trainingGold = Util.getUserInfoList().getTrainingGold();
            if (Integer.parseInt(data.getValue1()) <= trainingGold) {
                tv_bt3.setBackground(getResources().getDrawable(R.drawable.bg_fission_51));
                tv_bt3.setText("兑换");
                tv_bt3.setTextColor(getResources().getColor(R.color.white));
                tv_bt3.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            } else {
                tv_bt3.setBackground(getResources().getDrawable(R.drawable.bg_fission_fe));
                tv_bt3.setText("还需" + (Integer.parseInt(data.getValue1()) - trainingGold) + "代练金");
                tv_bt3.setTextColor(getResources().getColor(R.color.color_999));
                tv_bt3.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            }
            tv_bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(data.getValue1() + "代练金", data.getName(), data.getId());
                }
            });
        }
    }

    /**
     * Shows a non-cancelable confirmation for one offer. On OK it logs the user action, requests
     * the exchange for the given id and closes the dialog.
     */
    private void showDialog(String value1, String name, int id) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok.setText("确定");
        tv_cancel.setText("取消");
        String s = "确认花费" + value1 + "兑换" + name + "吗？";
        // Wraps both the price text and the offer name in red font tags. String.replace acts on
        // every occurrence, so any text equal to either value is colored as well.
        tv_content.setText(Html.fromHtml(s.replace(value1, "<font color='#FF0000'>" + value1 + "</font>").replace(name, "<font color='#FF0000'>" + name + "</font>")));
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setCancelable(false);
        builder.setView(view);
        // A transparent window background lets the rounded shape of the inflated layout show
        // without the default dialog frame.
        builder.getWindow().setBackgroundDrawableResource(R.color.transparent);
        builder.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams p = builder.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is set on the live window after show(). On a 1080-pixel-wide screen this gives 864
        // pixels, and the height keeps its current value.
        p.width = (int) (screenWidth * 0.8);    //宽度为屏幕宽度的80%
        builder.getWindow().setAttributes(p);     //设置生效
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW3);
            //兑换
            trainingGoldExchange(id);
            builder.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            builder.dismiss();
        });
    }


    /**
     * Posts the exchange for an offer id. Either way the server message is shown as a toast, and
     * only returnCode 1 triggers the balance and offer reloads.
     */
    private void trainingGoldExchange(int id) {
        Http.trainingGoldExchange(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExchangeData2 exchangeData2 = GsonTools.changeGsonToBean(result, ExchangeData2.class);
                    if (exchangeData2.getReturnCode() == 1) {
                        ToastUtils.showShort(exchangeData2.getMessage());
                        // Both reloads run in parallel. The button states are computed from
                        // Util.getUserInfoList(), so they show the new balance only if
                        // userInfoList has saved it before initlistview reads it.
                        userInfoList();
                        dataList();
                    } else {
                        ToastUtils.showShort(exchangeData2.getMessage());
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
     * Loads one page of records for the tab type and records that type as current. Callers set
     * PageIndex beforehand: 1 for a fresh load, or the incremented value for load-more.
     */
    private void initData(int type) {
        mytype = type;
        adapter.setType(mytype);
        // On a fresh load the old rows are cleared at once and load-more is re-enabled, undoing a
        // previous last-page state from this tab or another one.
        if (PageIndex == 1) {
            mylist.clear();
            smartRefreshLayout.setEnableLoadMore(true);
            adapter.notifyDataSetChanged();
        }
        Http.selectTrainingGoldList(type, Util.getVersionName(MyApplication.getContext()), PageIndex + "", PageSize + "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both spinners are stopped on any successful response, because the same callback
                // serves pull-to-refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (!TextUtils.isEmpty(result)) {
                    FissionData fissionData = GsonTools.changeGsonToBean(result, FissionData.class);
                    if (fissionData.getReturnCode() == 1) {
                        List<FissionData.Result> result1 = fissionData.getResult();
                        List<FissionData.Result2> result2 = fissionData.getResult2();
                        // The KouLing and Url values are kept for the bt_tx click. They stay null
                        // until the first successful response.
                        kouling = fissionData.getResult1().getKouLing();
                        url = fissionData.getResult1().getUrl();
                        // Result2 is read as three counts, in the order in progress, completed and
                        // failed, for the tab headers, so the response must carry at least three
                        // entries.
                        int i = result2.get(0).getNum();
                        int i1 = result2.get(1).getNum();
                        int i2 = result2.get(2).getNum();
                        tv_work_people.setText(i + "人");
                        tv_finish_people.setText(i1 + "人");
                        tv_lose_people.setText(i2 + "人");
                        // Page 1 adopts the server list itself. Later pages add to that same list,
                        // and the adapter receives the merged list each time.
                        if (PageIndex == 1) {
                            mylist = result1;
                        } else {
                            mylist.addAll(result1);
                        }
                        adapter.setLists(mylist, null);
                        // A page shorter than PageSize ends paging. For example, 7 results against
                        // a PageSize of 10 show "没有更多记录了" and disable load-more until the next
                        // page-1 load.
                        if (result1.size() < PageSize) {
                            tv_empty.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment so that the failed page is requested again. Page
                // 1 is left as it is.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private String kouling;
    private String url;


    //点击事件
    @Event({R.id.iv_back, R.id.bt_tx, R.id.ll_work, R.id.ll_finish, R.id.ll_lose, R.id.ll_rule, R.id.gd_text, R.id.tv_detail_1, 2131366287})
    private void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://回退
                onBackPressed();
                break;
            case R.id.ll_rule://活动规则
                startActivity(new Intent(this, RuleActivity.class));
                break;
            case R.id.bt_tx:
                UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW2);
                // Opens the next screen with the values from the latest records response, which
                // are null if no records page has loaded yet.
                startActivity(new Intent(this, FissinActivity2.class)
                        .putExtra("kouling", kouling)
                        .putExtra("url", url));
                break;
            case R.id.gd_text://兑换中心
                startActivity(new Intent(this, ExchangeCenterActivity.class));
                break;
            case R.id.ll_work:
                imag1.setVisibility(View.VISIBLE);
                imag2.setVisibility(View.GONE);
                imag3.setVisibility(View.GONE);

                tv_finish.setTextColor(getResources().getColor(R.color.color_999));
                tv_finish_people.setTextColor(getResources().getColor(R.color.color_999));
                tv_work.setTextColor(getResources().getColor(R.color.EE5728));
                tv_work_people.setTextColor(getResources().getColor(R.color.EE5728));
                tv_lose.setTextColor(getResources().getColor(R.color.color_999));
                tv_lose_people.setTextColor(getResources().getColor(R.color.color_999));
                // Resetting the page before initData makes the tab switch clear the list and
                // restart paging for the new type. The other two tab cases follow the same pattern
                // with types 1 and 2.
                PageIndex = 1;
                initData(0);
                break;
            case R.id.ll_finish:
                imag1.setVisibility(View.GONE);
                imag2.setVisibility(View.VISIBLE);
                imag3.setVisibility(View.GONE);
                tv_finish.setTextColor(getResources().getColor(R.color.EE5728));
                tv_finish_people.setTextColor(getResources().getColor(R.color.EE5728));
                tv_work.setTextColor(getResources().getColor(R.color.color_999));
                tv_work_people.setTextColor(getResources().getColor(R.color.color_999));
                tv_lose.setTextColor(getResources().getColor(R.color.color_999));
                tv_lose_people.setTextColor(getResources().getColor(R.color.color_999));
                PageIndex = 1;
                initData(1);
                break;
            case R.id.ll_lose:
                imag1.setVisibility(View.GONE);
                imag2.setVisibility(View.GONE);
                imag3.setVisibility(View.VISIBLE);
                tv_finish.setTextColor(getResources().getColor(R.color.color_999));
                tv_finish_people.setTextColor(getResources().getColor(R.color.color_999));
                tv_work.setTextColor(getResources().getColor(R.color.color_999));
                tv_work_people.setTextColor(getResources().getColor(R.color.color_999));
                tv_lose.setTextColor(getResources().getColor(R.color.EE5728));
                tv_lose_people.setTextColor(getResources().getColor(R.color.EE5728));
                PageIndex = 1;
                initData(2);
                break;
            case R.id.tv_detail_1:
                startActivity(new Intent(this, RecordDetailActivity.class));
                break;
        }
    }

    /**
     * Fetches the user info. The response and an error flag are held in the callback's own fields,
     * and all handling happens in onFinished.
     */
    private void userInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e("util" + result);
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
                // Saves the response and refreshes the balance only when no error occurred and the
                // JSON's "Result" key is absent or null, as isNull reports. A body that is not
                // JSON throws, and the exception is only printed.
                if (!hasError && result != null) {
                    try {
                        boolean tag = new JSONObject(result).isNull("Result");
                        if (tag) {
                            SPHelper.saveUserInfoList(MyApplication.getInstance(), result);
                            tv_money_1.setText(Util.getUserInfoList().getTrainingGold()+"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Read from the launching intent's "bounsBean" extra in initView, and null if the extra is
     * absent.
     */
    private ShareBounsBean.ResultBean bounsBean;

}
