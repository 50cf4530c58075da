/*
 * Loads a price table for automatic order acceptance from the server, using the game, rank range
 * and type passed in the launching intent, and shows it split into an Android tab and an Apple
 * tab. The response is parsed into one list per service, each given the same header row at index
 * 0. The tab the server flags is copied into listData first. The two tab labels then clear and
 * refill that single listData object from listAndroid or listIos and notify the adapter, and they
 * do nothing until the first successful response has created the adapter.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.ExcelAdapter;
import io.dcloud.H514D19D6.bean.ExcelData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_excel)
public class ExcelActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView    iv_back;
    @ViewInject(R.id.tv_ad)
    TextView     tv_ad;//安卓
    @ViewInject(R.id.tv_ios)
    TextView     tv_ios;//苹果
    @ViewInject(R.id.tv_content)
    TextView     tv_content;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;

    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.view2)
    View view2;

    /**
     * Rows currently on screen; the adapter is given this list and both tab handlers rewrite its
     * contents in place.
     */
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listData;
    /**
     * Rows of the services named "安卓" and "苹果" as returned by the server, each with the shared
     * header row prepended.
     */
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listAndroid;
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listIos;
    private ExcelAdapter                                    adapter;
    /**
     * Set after the first successful response so the default tab is chosen only once.
     */
    private boolean                                         isChecek;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        EventBus.getDefault().register(this);

        // Missing int extras fall back to 0 and missing strings to null before being sent with the
        // request.
        int gameId = getIntent().getIntExtra("gameID", 0);
        String startName = getIntent().getStringExtra("startName");
        String endName = getIntent().getStringExtra("endName");
        int levelType = getIntent().getIntExtra("levelType", 0);
        int pgType = getIntent().getIntExtra("pgType", 0);
        selectUserAutomaticAcceptPriceList(gameId, startName, endName, pgType, levelType);

        iv_back.setOnClickListener(v -> onBackPressed());
        tv_ad.setOnClickListener(v -> {
            // adapter is assigned only in the response handler, so a tap before data arrives is
            // ignored instead of touching lists that are not yet loaded.
            if (adapter == null) return;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);

            tv_ad.setTextColor(getResources().getColor(R.color.blue9));
            tv_ios.setTextColor(getResources().getColor(R.color.FF56));
            // Clearing then adding keeps the same list instance that was handed to the adapter, so
            // notifyDataSetChanged redraws the new rows.
            listData.clear();
            listData.addAll(listAndroid);
            adapter.notifyDataSetChanged();
        });
        tv_ios.setOnClickListener(v -> {
            if (adapter == null) return;
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);

            tv_ios.setTextColor(getResources().getColor(R.color.blue9));
            tv_ad.setTextColor(getResources().getColor(R.color.FF56));
            listData.clear();
            listData.addAll(listIos);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 加载安卓/苹果两区的自动接单价格表
     */
    private void selectUserAutomaticAcceptPriceList(int gameId, String startName, String endName, int pgType, int levelType) {
        Http.selectUserAutomaticAcceptPriceList(gameId, startName, endName, pgType, levelType, 0.00, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty body, or a return code other than 1, leaves the screen without an
                // adapter or rows.
                if (!TextUtils.isEmpty(s)) {
                    ExcelData excelData = GsonTools.changeGsonToBean(s, ExcelData.class);
                    if (excelData.getReturnCode() == 1) {
                        String minPrice = excelData.getResult1();
                        listData = new ArrayList<>();
                        List<ExcelData.Result> list = excelData.getResult();
                        // result1 is shown as the minimum preferred price percentage in this
                        // notice and again in the header row below.
                        tv_content.setText("价格计算器将根据您设置的百分比显示最低金额，当前最低优选价格比为" + minPrice + "%");
                        // One header object is inserted at index 0 of both service lists, so it is
                        // the first row on either tab.
                        ExcelData.Result.AutomaticAcceptPrizeList automaticAcceptPrizeList = new ExcelData.Result.AutomaticAcceptPrizeList();
                        automaticAcceptPrizeList.setDan("段位/每场价格");
                        automaticAcceptPrizeList.setGoodPrice("优选价");
                        automaticAcceptPrizeList.setMinPrice("最低价格：" + minPrice);
                        automaticAcceptPrizeList.setIsb(1);

                        // Holds the name of the service whose isb is 1; if both are flagged, the
                        // one later in the result list wins, e.g. Android then Apple gives "苹果".
                        String isPda = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getServiceName().equals("安卓")) {
                                if (list.get(i).getIsb()==1){
                                    isPda="安卓";
                                }
                                listAndroid = list.get(i).getAutomaticAcceptPrizeList();
                                listAndroid.add(0, automaticAcceptPrizeList);
                            } else if (list.get(i).getServiceName().equals("苹果")) {
                                listIos = list.get(i).getAutomaticAcceptPrizeList();
                                listIos.add(0, automaticAcceptPrizeList);
                                if (list.get(i).getIsb()==1){
                                    isPda="苹果";
                                }
                            }
                        }
                        if (!isChecek) {
                            // No flagged service, or Android flagged, opens the Android tab; any
                            // other value opens the Apple tab.
                            if (isPda.equals("")||isPda.equals("安卓")){
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.INVISIBLE);
                                tv_ad.setTextColor(getResources().getColor(R.color.blue9));
                                tv_ios.setTextColor(getResources().getColor(R.color.FF56));
                                listData.addAll(listAndroid);
                            }else {
                                view2.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.INVISIBLE);
                                tv_ios.setTextColor(getResources().getColor(R.color.blue9));
                                tv_ad.setTextColor(getResources().getColor(R.color.FF56));
                                listData.addAll(listIos);
                            }
                        }
                        isChecek = true;
                        // The layout manager and adapter are created only here, which is what
                        // makes the tab handlers start working.
                        recycleView.setLayoutManager(new LinearLayoutManager(ExcelActivity.this, RecyclerView.VERTICAL, false));
                        adapter = new ExcelAdapter(ExcelActivity.this);
                        recycleView.setAdapter(adapter);
                        adapter.setLists(listData, null);
                    }
                }
            }

            // Errors, cancellation and completion have no handling, so a failed load leaves the
            // list empty and the tabs inert.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super. onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
