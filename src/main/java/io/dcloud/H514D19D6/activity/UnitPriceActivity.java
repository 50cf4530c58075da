/*
 * Shows a price table for one of two game ids, 107 or 100, in a RecyclerView: it fetches rows from
 * the server, groups them into sections and hands them to an adapter. initView picks the starting
 * game from the "gameId" intent extra and wires two top tabs and four sub-tabs. The top tab for
 * 107 calls getData. The tab for 100 shows the sub-tab row and goes through selectswi, which calls
 * getData2 with one of four fixed codes. Both loaders bump the shared requestSeq, so only the
 * request issued last can change the table or show an error toast.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.UnitAdapter;
import io.dcloud.H514D19D6.adapter.UnitAdaptercpty;
import io.dcloud.H514D19D6.bean.UnitData;
import io.dcloud.H514D19D6.bean.UnitPriceData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 单价表
 */
@ContentView(R.layout.ac_unit_price)
public class UnitPriceActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.tv_lol)
    TextView tv_lol;
    @ViewInject(R.id.tv_wz)
    TextView tv_wz;

    /**
     * Labels of the four sub-tabs inside ll1; selectswi colors the chosen one blue9 and the other
     * three FF56.
     */
    @ViewInject(R.id.tv_ad1)
    TextView tv_ad1;
    @ViewInject(R.id.tv_ad2)
    TextView tv_ad2;
    @ViewInject(R.id.tv_ad3)
    TextView tv_ad3;
    @ViewInject(R.id.tv_ad4)
    TextView tv_ad4;
    /**
     * Indicator views, one under each sub-tab; for ids 1 to 4, selectswi makes exactly one of them
     * VISIBLE and hides the rest.
     */
    @ViewInject(R.id.myview1)
    View myview1;
    @ViewInject(R.id.myview2)
    View myview2;
    @ViewInject(R.id.myview3)
    View myview3;
    @ViewInject(R.id.myview4)
    View myview4;
    /**
     * Tap targets of the four sub-tabs; each one calls selectswi with its fixed position from 1 to
     * 4.
     */
    @ViewInject(R.id.layoutm_1)
    LinearLayout layoutm_1;
    @ViewInject(R.id.layoutm_2)
    LinearLayout layoutm_2;
    @ViewInject(R.id.layoutm_3)
    LinearLayout layoutm_3;
    @ViewInject(R.id.layoutm_4)
    LinearLayout layoutm_4;
    /**
     * Row holding the sub-tabs. It is hidden at start and whenever the 107 tab is tapped, and
     * shown only after the tv_lol tab is tapped.
     */
    @ViewInject(R.id.ll1)
    LinearLayout ll1;
    /**
     * Set by selectswi to the chosen sub-tab position; it starts at 1, the same position tv_lol
     * resets to.
     */
    private  int selectindex=1;
    /**
     * Counts price requests; only the reply to the latest one is shown.
     */
    private int requestSeq;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, which the branch further down treats the same as 107.
        int gameId = getIntent().getIntExtra("gameId",0);

        //返回
        iv_back.setOnClickListener(v -> onBackPressed());

        // Hidden before any data loads, so the first screen never shows the sub-tabs, even when
        // the start game is not 107; they appear only once tv_lol is tapped.
        ll1.setVisibility(View.GONE);

        // Top tab for game 107: hides the sub-tabs, reloads the public list and swaps the
        // blue/grey backgrounds and white/FF56 text between the two top tabs. getData clears the
        // table first, so the old rows disappear at once rather than when the reply lands.
        tv_wz.setOnClickListener(v -> {
            ll1.setVisibility(View.GONE);
            getData(107);
            tv_wz.setBackground(getResources().getDrawable(R.drawable.bg_blue_60));
            tv_lol.setBackground(getResources().getDrawable(R.drawable.bg_gary_60));

            tv_wz.setTextColor(getResources().getColor(R.color.white));
            tv_lol.setTextColor(getResources().getColor(R.color.FF56));
        });

        // Top tab for game 100: shows the sub-tab row and resets it to the first sub-tab. That
        // loads through selectswi and getData2 rather than getData, then the top-tab styling is
        // swapped the other way.
        tv_lol.setOnClickListener(v -> {
            ll1.setVisibility(View.VISIBLE);
            selectswi(1);
            tv_lol.setBackground(getResources().getDrawable(R.drawable.bg_blue_60));
            tv_wz.setBackground(getResources().getDrawable(R.drawable.bg_gary_60));

            tv_lol.setTextColor(getResources().getColor(R.color.white));
            tv_wz.setTextColor(getResources().getColor(R.color.FF56));
        });


        // Initial selection: 107 or a missing extra (0) highlights tv_wz and loads the 107 list.
        // Any other value highlights tv_lol and loads the public list for 100 through getData, not
        // getData2. Example: gameId 100 gives tv_lol styled active and getData(100) called, while
        // ll1 stays hidden.
        if (gameId ==107||gameId == 0) {
            tv_wz.setBackground(getResources().getDrawable(R.drawable.bg_blue_60));
            tv_lol.setBackground(getResources().getDrawable(R.drawable.bg_gary_60));

            tv_wz.setTextColor(getResources().getColor(R.color.white));
            tv_lol.setTextColor(getResources().getColor(R.color.FF56));

            getData(107);
        }else {
            tv_lol.setBackground(getResources().getDrawable(R.drawable.bg_blue_60));
            tv_wz.setBackground(getResources().getDrawable(R.drawable.bg_gary_60));

            tv_lol.setTextColor(getResources().getColor(R.color.white));
            tv_wz.setTextColor(getResources().getColor(R.color.FF56));

            getData(100);
        }


        // Each sub-tab passes only its position; selectswi maps that position to a request code
        // and starts the load.
        layoutm_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    selectswi(1);

                }
            });
        layoutm_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selectswi(2);

            }
        });
        layoutm_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selectswi(3);

            }
        });
        layoutm_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selectswi(4);

            }
        });
    }

    /**
     * Empty; every listener is attached in initView.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Empty; the first load is started from initView.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Clears the table before the request so the previous prices do not stay visible. On error, on
     * cancel, on an empty body or on a return code other than 1, no adapter is installed and the
     * table stays blank. Each successful response builds a fresh adapter and layout manager, so
     * only the response to the latest request is shown.
     */
    private void getData(int gameId) {
        recycleView.setAdapter(null);
        // The stamp is taken before the call, and both callbacks compare it with requestSeq.
        // Because getData2 bumps the same counter, a sub-tab tap also makes an older getData reply
        // stale. Example: getData(107) takes seq 5, then a tap on tv_lol makes getData2 take 6;
        // when the reply for 5 arrives, 5 != 6 and it is ignored.
        final int seq = ++requestSeq;
        Http.getPublicPriceList(gameId, "Android", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A stale reply returns before any list is built, so it can neither install an
                // adapter nor replace rows from a newer request.
                if (seq != requestSeq) {
                    return;
                }
                // datasList holds the sections in display order: the 排位 section, then the second
                // section, then the 荣耀 section.
                List<List<UnitData.Result>> datasList = new ArrayList<>();
                List<UnitData.Result> lists1 = new ArrayList<>();
                List<UnitData.Result> lists2 = new ArrayList<>();
                List<UnitData.Result> lists3 = new ArrayList<>();
                List<UnitData.Result> lists4 = new ArrayList<>();
                LogUtil.e("商务表单:" + result);


                // Each section starts with a header row that carries only a GameType label. Real
                // rows are appended after it, which is why the size checks below require more than
                // one element.
                UnitData.Result data = new UnitData.Result();
                data.setGameType("排位赛");
                lists1.add(data);
                // The second header's label follows the requested gameId: 107 gives 巅峰赛 and
                // anything else gives 定位赛. Rows are routed by their own GameID further down, so
                // the label and the contents can come from different ids.
                if (gameId == 107) {
                    UnitData.Result data2 = new UnitData.Result();
                    data2.setGameType("巅峰赛");
                    lists2.add(data2);
                } else {
                    UnitData.Result data2 = new UnitData.Result();
                    data2.setGameType("定位赛");
                    lists2.add(data2);
                }
                // The third header is added for both games, but only rows with GameID "107" can
                // fill it. For a reply holding only 100 rows it stays at size 1 and is left out.
                UnitData.Result data3 = new UnitData.Result();
                data3.setGameType("荣耀战力");
                lists3.add(data3);


                // An empty or null body skips parsing, so the table stays as cleared before the
                // request, and no message is shown.
                if (!TextUtils.isEmpty(result)) {
                    UnitPriceData data1 = GsonTools.changeGsonToBean(result, UnitPriceData.class);
                    // Only return code 1 leads to a table; any other code leaves it blank without
                    // a toast, because onError is not involved.
                    if (data1.getReturnCode() == 1) {
                        List<UnitPriceData.Result> datas = data1.getResult();
                        LogUtil.e("商务表单2:" + datas.size());
                        // Each matching row is copied field by field into a UnitData.Result, the
                        // element type the adapter's lists hold. Rows whose GameID is neither
                        // "107" nor "100" add nothing.
                        for (int i = 0; i < datas.size(); i++) {
                            // GameID is compared as a string, so it must equal "107" exactly.
                            // Routing goes by the row's own id, not the requested one, so a 107
                            // row inside a reply for 100 still lands in a section.
                            if(datas.get(i).getGameID().equals("107")) {
                                // The checks run in the order 排位, 巅峰, 荣耀 using contains, so a type
                                // text holding more than one keyword goes to the first match. A
                                // 107 row matching none of the three is dropped.
                                if (datas.get(i).getGameType().contains("排位")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists1.add(item);
                                } else if (datas.get(i).getGameType().contains("巅峰")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists2.add(item);
                                } else if (datas.get(i).getGameType().contains("荣耀")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists3.add(item);
                                }
                            }else{
                                // Rows for game 100 use only two sections: 排位 goes to the first
                                // and 定位 to the second, and nothing reaches the third.
                                if(datas.get(i).getGameID().equals("100")) {
                                    if (datas.get(i).getGameType().contains("排位")) {
                                        UnitData.Result item = new UnitData.Result();
                                        item.setGameType(datas.get(i).getGameType());
                                        item.setBasePrice(datas.get(i).getBasePrice());
                                        item.setETier(datas.get(i).getETier());
                                        item.setSTier(datas.get(i).getSTier());
                                        item.setGameID(datas.get(i).getGameID());
                                        item.setGameTypeId(datas.get(i).getGameTypeId());
                                        item.setId(datas.get(i).getId());
                                        item.setStarCount(datas.get(i).getStarCount());
                                        item.setServerType(datas.get(i).getServerType());
                                        item.setSuperSort(datas.get(i).getSuperSort());
                                        item.setSuperSort1(datas.get(i).getSuperSort1());
                                        lists1.add(item);
                                    } else if (datas.get(i).getGameType().contains("定位")) {
                                        UnitData.Result item = new UnitData.Result();
                                        item.setGameType(datas.get(i).getGameType());
                                        item.setBasePrice(datas.get(i).getBasePrice());
                                        item.setETier(datas.get(i).getETier());
                                        item.setSTier(datas.get(i).getSTier());
                                        item.setGameID(datas.get(i).getGameID());
                                        item.setGameTypeId(datas.get(i).getGameTypeId());
                                        item.setId(datas.get(i).getId());
                                        item.setStarCount(datas.get(i).getStarCount());
                                        item.setServerType(datas.get(i).getServerType());
                                        item.setSuperSort(datas.get(i).getSuperSort());
                                        item.setSuperSort1(datas.get(i).getSuperSort1());
                                        lists2.add(item);
                                    }
                                }
                            }
                        }

                        // Sections holding only their header are left out. Example: a reply with
                        // two 107 排位 rows and one 荣耀 row gives sizes 3, 1 and 2, so datasList
                        // receives the first and third sections only.
                        if (lists1.size() > 1) {
                            datasList.add(lists1);
                        }
                        if (lists2.size() > 1) {
                            datasList.add(lists2);
                        }
                        if (lists3.size() > 1) {
                            datasList.add(lists3);
                        }

                        // A fresh UnitAdapter and layout manager per accepted reply replace
                        // whatever was installed before, including the UnitAdaptercpty that
                        // getData2 uses for the sub-tab table.
                        UnitAdapter adapter = new UnitAdapter(UnitPriceActivity.this);

                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(UnitPriceActivity.this, LinearLayoutManager.VERTICAL, false);

                        recycleView.setLayoutManager(layoutManager1);
                        recycleView.setAdapter(adapter);
                        // The lists are handed over after setAdapter; the second argument is
                        // passed as null.
                        adapter.setLists(datasList, null);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast appears only for the latest request. A failed request that was already
                // superseded stays silent, and the table keeps whatever the newer request shows.
                if (seq == requestSeq) {
                    ToastUtils.showShort("加载失败，请重试");
                }
            }

            // Cancel and finish do nothing, so a cancelled request leaves the table as it was
            // cleared.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }




    /**
     * Same grouping as getData, applied to the list from getPublicPriceHeroesList, which receives
     * the game id and the code chosen in selectswi; the result is shown with UnitAdaptercpty.
     * Unlike getData it does not clear the table itself; selectswi does that just before calling
     * it.
     */
    private void getData2(int gameId,String as) {
        // Shares requestSeq with getData, so quick switching between the top tab and the sub-tabs
        // keeps only the last request's reply. Example: tapping sub-tab 2 and then 3 issues seq n
        // and n+1, and a late "W1" reply is ignored.
        final int seq = ++requestSeq;
        Http.getPublicPriceHeroesList(gameId, as,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                List<List<UnitData.Result>> datasList = new ArrayList<>();
                List<UnitData.Result> lists1 = new ArrayList<>();
                List<UnitData.Result> lists2 = new ArrayList<>();
                List<UnitData.Result> lists3 = new ArrayList<>();
                List<UnitData.Result> lists4 = new ArrayList<>();
                LogUtil.e("商务表单:" + result);


                UnitData.Result data = new UnitData.Result();
                data.setGameType("排位赛");
                lists1.add(data);
                // selectswi always passes 100, so on every current call this header reads 定位赛; the
                // 107 label is used only if a caller passes 107.
                if (gameId == 107) {
                    UnitData.Result data2 = new UnitData.Result();
                    data2.setGameType("巅峰赛");
                    lists2.add(data2);
                } else {
                    UnitData.Result data2 = new UnitData.Result();
                    data2.setGameType("定位赛");
                    lists2.add(data2);
                }
                UnitData.Result data3 = new UnitData.Result();
                data3.setGameType("荣耀战力");
                lists3.add(data3);


                // As in getData, an empty body or a return code other than 1 leaves the table
                // blank and shows no message.
                if (!TextUtils.isEmpty(result)) {
                    UnitPriceData data1 = GsonTools.changeGsonToBean(result, UnitPriceData.class);
                    if (data1.getReturnCode() == 1) {
                        List<UnitPriceData.Result> datas = data1.getResult();
                        LogUtil.e("商务表单2:" + datas.size());
                        for (int i = 0; i < datas.size(); i++) {
                            // Routing matches getData: 107 rows are split into three sections by
                            // 排位, 巅峰 and 荣耀, 100 rows into two by 排位 and 定位, and rows with any
                            // other id are dropped.
                            if(datas.get(i).getGameID().equals("107")) {
                                if (datas.get(i).getGameType().contains("排位")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists1.add(item);
                                } else if (datas.get(i).getGameType().contains("巅峰")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists2.add(item);
                                } else if (datas.get(i).getGameType().contains("荣耀")) {
                                    UnitData.Result item = new UnitData.Result();
                                    item.setGameType(datas.get(i).getGameType());
                                    item.setBasePrice(datas.get(i).getBasePrice());
                                    item.setETier(datas.get(i).getETier());
                                    item.setSTier(datas.get(i).getSTier());
                                    item.setGameID(datas.get(i).getGameID());
                                    item.setGameTypeId(datas.get(i).getGameTypeId());
                                    item.setId(datas.get(i).getId());
                                    item.setStarCount(datas.get(i).getStarCount());
                                    item.setServerType(datas.get(i).getServerType());
                                    item.setSuperSort(datas.get(i).getSuperSort());
                                    item.setSuperSort1(datas.get(i).getSuperSort1());
                                    lists3.add(item);
                                }
                            }else{
                                if(datas.get(i).getGameID().equals("100")) {
                                    if (datas.get(i).getGameType().contains("排位")) {
                                        UnitData.Result item = new UnitData.Result();
                                        item.setGameType(datas.get(i).getGameType());
                                        item.setBasePrice(datas.get(i).getBasePrice());
                                        item.setETier(datas.get(i).getETier());
                                        item.setSTier(datas.get(i).getSTier());
                                        item.setGameID(datas.get(i).getGameID());
                                        item.setGameTypeId(datas.get(i).getGameTypeId());
                                        item.setId(datas.get(i).getId());
                                        item.setStarCount(datas.get(i).getStarCount());
                                        item.setServerType(datas.get(i).getServerType());
                                        item.setSuperSort(datas.get(i).getSuperSort());
                                        item.setSuperSort1(datas.get(i).getSuperSort1());
                                        lists1.add(item);
                                    } else if (datas.get(i).getGameType().contains("定位")) {
                                        UnitData.Result item = new UnitData.Result();
                                        item.setGameType(datas.get(i).getGameType());
                                        item.setBasePrice(datas.get(i).getBasePrice());
                                        item.setETier(datas.get(i).getETier());
                                        item.setSTier(datas.get(i).getSTier());
                                        item.setGameID(datas.get(i).getGameID());
                                        item.setGameTypeId(datas.get(i).getGameTypeId());
                                        item.setId(datas.get(i).getId());
                                        item.setStarCount(datas.get(i).getStarCount());
                                        item.setServerType(datas.get(i).getServerType());
                                        item.setSuperSort(datas.get(i).getSuperSort());
                                        item.setSuperSort1(datas.get(i).getSuperSort1());
                                        lists2.add(item);
                                    }
                                }
                            }
                        }

                        // Header-only sections are omitted. If all three are omitted, the adapter
                        // is still installed, but with an empty outer list.
                        if (lists1.size() > 1) {
                            datasList.add(lists1);
                        }
                        if (lists2.size() > 1) {
                            datasList.add(lists2);
                        }
                        if (lists3.size() > 1) {
                            datasList.add(lists3);
                        }

                        // The sub-tab table renders through UnitAdaptercpty rather than
                        // UnitAdapter, so layout changes for it belong in that adapter.
                        UnitAdaptercpty adapter = new UnitAdaptercpty(UnitPriceActivity.this);

                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(UnitPriceActivity.this, LinearLayoutManager.VERTICAL, false);

                        recycleView.setLayoutManager(layoutManager1);
                        recycleView.setAdapter(adapter);
                        adapter.setLists(datasList, null);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in getData, only a failure of the latest request shows the toast.
                if (seq == requestSeq) {
                    ToastUtils.showShort("加载失败，请重试");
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



    /**
     * Selects sub-tab 1 to 4: clears the table, colors that tab's label and shows its indicator,
     * then requests the list for game 100 with the code tied to the position. An id outside 1 to 4
     * only clears the table and sets selectindex, and no request is made.
     */
    private void selectswi(int id) {
       // Cleared here because getData2 does not clear on its own; without it the previous
       // sub-tab's rows would stay visible until the new reply arrived.
       recycleView.setAdapter(null);
       selectindex=id;
       if(id ==1){
           tv_ad1.setTextColor(getResources().getColor(R.color.blue9));
           tv_ad2.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad3.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad4.setTextColor(getResources().getColor(R.color.FF56));
           myview1.setVisibility(View.VISIBLE);
           myview2.setVisibility(View.GONE);
           myview3.setVisibility(View.GONE);
           myview4.setVisibility(View.GONE);

           // Position 1 sends "D1"; this is also the sub-tab that tapping tv_lol resets to.
           getData2(100,"D1");
       }else if(id ==2){
           tv_ad1.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad2.setTextColor(getResources().getColor(R.color.blue9));
           tv_ad3.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad4.setTextColor(getResources().getColor(R.color.FF56));
           myview1.setVisibility(View.GONE);
           myview2.setVisibility(View.VISIBLE);
           myview3.setVisibility(View.GONE);
           myview4.setVisibility(View.GONE);

           // Position 2 sends "W1" with the same game id 100.
           getData2(100,"W1");
       }else if(id ==3){
           tv_ad1.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad2.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad3.setTextColor(getResources().getColor(R.color.blue9));
           tv_ad4.setTextColor(getResources().getColor(R.color.FF56));
           myview1.setVisibility(View.GONE);
           myview2.setVisibility(View.GONE);
           myview3.setVisibility(View.VISIBLE);
           myview4.setVisibility(View.GONE);

           // Position 3 sends "X1".
           getData2(100,"X1");
       }else if(id ==4){
           tv_ad1.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad2.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad3.setTextColor(getResources().getColor(R.color.FF56));
           tv_ad4.setTextColor(getResources().getColor(R.color.blue9));
           myview1.setVisibility(View.GONE);
           myview2.setVisibility(View.GONE);
           myview3.setVisibility(View.GONE);
           myview4.setVisibility(View.VISIBLE);

           // Position 4 sends "PT"; after this branch, no other id issues a request.
           getData2(100,"PT");
       }
    }
}
