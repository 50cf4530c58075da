/*
 * Runs a quote-and-publish screen for a two-step order flow. On the first tap, the typed title is
 * sent for recognition. On success, the recognized title is shown and a recommended price is
 * requested, and that reply switches the action button to "发布订单". On the second tap, the order
 * type the user picked is checked against the recognized level type through the leveTypes map, the
 * checked zone is resolved, and a duplicate-title check is posted. Its reply opens
 * SugPriceActivity with the assembled beans. The button text, the checked flags in the four lists
 * and the fields newTitleData, orderType, orderType2, levelType, zone and zoneServerID carry state
 * between these asynchronous steps.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.UnitPriceActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.OrderTypeAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.QuoteZoneAdapter;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.NewTitleData;
import io.dcloud.H514D19D6.bean.OrderType;
import io.dcloud.H514D19D6.bean.OrderTypeData;
import io.dcloud.H514D19D6.bean.OrderZone;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 获取报价
 */
@ContentView(R.layout.ac_get_quotes)
public class GetQuotesActivity extends BaseActivity {

    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.qf_recycleView)
    RecyclerView qf_recycleView;
    @ViewInject(R.id.et_account)
    EditText et_account;
    @ViewInject(R.id.tv_good_price2)
    TextView tv_good_price2;
    @ViewInject(R.id.tv_super_price2)
    TextView tv_super_price2;
    @ViewInject(R.id.tv_ts)
    TextView tv_ts;
    @ViewInject(R.id.iv_check_dl)
    ImageView iv_check_dl;
    @ViewInject(R.id.iv_check_pl)
    ImageView iv_check_pl;
    @ViewInject(R.id.ll_qf)
    LinearLayout ll_qf;
    @ViewInject(R.id.ll_type)
    LinearLayout ll_type;
    @ViewInject(R.id.ll_dl)
    LinearLayout ll_dl;
    @ViewInject(R.id.ll_pl)
    LinearLayout ll_pl;
    @ViewInject(R.id.view2)
    View view2;
    @ViewInject(R.id.view3)
    View view3;
    @ViewInject(R.id.tv_new_title)
    TextView tv_new_title;
    @ViewInject(R.id.tv_getPrice)
    TextView tv_getPrice;
    @ViewInject(R.id.tv_game)
    TextView tv_game;

    /**
     * Created only when a game is first picked, so code outside setZoneData null-checks it or runs
     * only after that first pick.
     */
    private OrderTypeAdapter orderTypeAdapter;
    private QuoteZoneAdapter quoteZoneAdapter;
    /**
     * These labels are matched by exact string, both when their zone server IDs are assigned in
     * setZoneData and when they are relabeled in PostHttp's reply handler, so renaming one means
     * changing all three places.
     */
    private String[] wzs = new String[]{"安卓QQ", "安卓微信", "苹果QQ", "苹果微信"};
    private String[] lols = new String[]{"电一", "网一", "峡谷之巅", "其他"};

    /**
     * One OrderType per type name from the server, with a checked flag for single selection; the
     * 代练 list and the 陪练 list are refilled by getOrderType and swapped into the same adapter.
     */
    private List<OrderType> orderDlTypeList;
    private List<OrderType> orderPlTypeList;

    /**
     * Zone choices for game 107 and for any other game; exactly one entry is meant to be checked,
     * and its label and ID are read at publish time.
     */
    private List<OrderZone> wzList;
    private List<OrderZone> lolList;
    /**
     * Set from the checked zone entry on each publish tap, then possibly rewritten to a different
     * label by the duplicate-check reply before it is sent on.
     */
    private String zone;
    /**
     * Server name derived from zone in the duplicate-check reply; when it is empty, no zone
     * details are put on the order.
     */
    private String zone1;
    /**
     * Zero until a game is picked in the dialog, which sets it to 107 or 100; every branch tests
     * only for 107, so any other value follows the second game's path.
     */
    private int gameId;
    private String zoneServerID;    //服务器ID
    private int orderType = 1;  //1代练，2陪练
    private String levelType;//代练类型
    /**
     * Numeric level type looked up from leveTypes for the selected type name; stays at its
     * previous value (initially 0) when the name is not a key.
     */
    private int orderType2;
    private int PubType = 0;
    /**
     * Last title-recognition reply, kept so the publish tap can compare its level type with the
     * user's choice.
     */
    NewTitleData newTitleData;
    /**
     * Maps order-type names to numeric level types; rebuilt by creadLeveTypes.
     */
    HashMap<String, Integer> leveTypes = new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The four lists start empty and are filled only after a game is chosen, so a publish
        // before that finds no checked zone or type.
        PubType = getIntent().getIntExtra("PubType", 0);
        orderDlTypeList = new ArrayList<>();
        orderPlTypeList = new ArrayList<>();
        wzList = new ArrayList<>();
        lolList = new ArrayList<>();

        ///监听输入框
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the raw title puts the button back to "获取报价" and clears the
                // recognized title. The next tap then runs title recognition again instead of
                // publishing with a stale recognized title and price.
                tv_getPrice.setText("获取报价");
                tv_new_title.setText("");
            }
        });
        // Fills the name-to-level-type map before any click can need it.
        creadLeveTypes();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    /**
     * 设置区服
     */
    private void setZoneData() {
        // Reveals the zone and type sections, which stay hidden until a game is chosen.
        ll_qf.setVisibility(View.VISIBLE);
        ll_type.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        // Only called on the first game pick, while tv_game still reads "请选择游戏", so the zone lists
        // below are appended once and later game changes reuse them.
        orderTypeAdapter = new OrderTypeAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(GetQuotesActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<OrderType>() {
            @Override
            public void onItemClick(int position, OrderType data) {
                // Keeps single selection: only the tapped position ends up checked, in whichever
                // list matches the current training type.
                if (orderType == 1) {
                    for (int i = 0; i < orderDlTypeList.size(); i++) {
                        if (position == i) {
                            orderDlTypeList.get(i).setCheck(true);
                        } else {
                            orderDlTypeList.get(i).setCheck(false);
                        }
                        // The hint example follows the tapped type; types matching none of these
                        // four names leave the previous hint in place. The check sits inside the
                        // loop, so it is repeated per element with the same result.
                        if (data.getType().contains("排位赛")) {
                            if (gameId == 107) {//王者
                                tv_ts.setText("例：青铜1 0星-王者1星 铭文150级 指定不知火舞");
                            } else {
                                tv_ts.setText("例：单双排 黑铁4-钻石1(已有99胜点) 指定英雄阿卡丽");
                            }
                        } else if (data.getType().contains("巅峰赛")) {
                            tv_ts.setText("例：巅峰赛1200分-1800分 指定阿古朵");
                        } else if (data.getType().contains("荣耀战力")) {
                            tv_ts.setText("例：阿古朵 战力3000-10000分 最强王者 1星 巅峰赛1200分");
                        } else if (data.getType().contains("定位赛")) {
                            tv_ts.setText("例：单双排 大师定位赛5场");
                        }

                    }
                } else {
                    for (int i = 0; i < orderPlTypeList.size(); i++) {
                        if (position == i) {
                            orderPlTypeList.get(i).setCheck(true);
                        } else {
                            orderPlTypeList.get(i).setCheck(false);
                        }
                    }
                }
                orderTypeAdapter.notifyDataSetChanged();
            }
        });

        // Builds the zone entries with the first one checked by default; the final else covers the
        // fourth label.
        for (int i = 0; i < wzs.length; i++) {
            OrderZone orderZone = new OrderZone();
            orderZone.setCheck(i == 0 ? true : false);
            orderZone.setZone(wzs[i]);
            if (wzs[i].equals("安卓QQ")) {
                orderZone.setZoneServerID("107103017095500");
            } else if (wzs[i].equals("安卓微信")) {
                orderZone.setZoneServerID("107103117095600");
            } else if (wzs[i].equals("苹果QQ")) {
                orderZone.setZoneServerID("107103217095700");
            } else {
                orderZone.setZoneServerID("107103317095800");
            }
            wzList.add(orderZone);
        }

        for (int i = 0; i < lols.length; i++) {
            OrderZone orderZone = new OrderZone();
            orderZone.setCheck(i == 0 ? true : false);
            orderZone.setZone(lols[i]);
            if (lols[i].equals("电一")) {
                orderZone.setZoneServerID("100100010000000");
            } else if (lols[i].equals("网一")) {
                orderZone.setZoneServerID("100100110001900");
            } else if (lols[i].equals("峡谷之巅")) {
                orderZone.setZoneServerID("100104417418500");
            } else {
                orderZone.setZoneServerID("100102210002500");
            }
            lolList.add(orderZone);
        }

        qf_recycleView.setLayoutManager(new LinearLayoutManager(GetQuotesActivity.this, LinearLayoutManager.HORIZONTAL, false));
        quoteZoneAdapter = new QuoteZoneAdapter(this);
        qf_recycleView.setAdapter(quoteZoneAdapter);
        // The adapter shows the list for the current game, and the click handler below must pick
        // the same list so the checked flags match what is displayed.
        if (gameId == 107) {
            quoteZoneAdapter.setLists(wzList, null);
        } else {
            quoteZoneAdapter.setLists(lolList, null);
        }
        quoteZoneAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<OrderZone>() {
            @Override
            public void onItemClick(int position, OrderZone data) {
                if (gameId == 107) {
                    for (int i = 0; i < wzList.size(); i++) {
                        if (position == i) {
                            wzList.get(i).setCheck(true);
                        } else {
                            wzList.get(i).setCheck(false);
                        }
                    }
                } else {
                    for (int i = 0; i < lolList.size(); i++) {
                        if (position == i) {
                            lolList.get(i).setCheck(true);
                        } else {
                            lolList.get(i).setCheck(false);
                        }
                    }
                }
                quoteZoneAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One handler for all clickable views, bound by xUtils annotation injection.
     */
    @Event(value = {R.id.iv_back, R.id.rl_ganme, R.id.ll_dl, R.id.ll_pl, R.id.tv_getPrice, R.id.tv_ok})
    private void onlick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Switching training type swaps the visible type list. If a title has already been
            // recognized, the price is requested again, because the price request depends on
            // orderType.
            case R.id.ll_dl://代练
                iv_check_dl.setImageResource(R.mipmap.box_check_blue);
                iv_check_pl.setImageResource(R.mipmap.uncheck_circular);
                orderType = 1;
                // The adapter is null until a game has been picked, so a tap before that only
                // changes the icons and orderType.
                if (orderTypeAdapter != null) orderTypeAdapter.setLists(orderDlTypeList, null);
                if (!tv_new_title.getText().toString().trim().equals("")) {
                    getReCommPrice(tv_new_title.getText().toString().trim());
                }
                break;
            case R.id.ll_pl://陪练
                iv_check_dl.setImageResource(R.mipmap.uncheck_circular);
                iv_check_pl.setImageResource(R.mipmap.box_check_blue);
                orderType = 2;
                if (orderTypeAdapter != null) orderTypeAdapter.setLists(orderPlTypeList, null);
                if (!tv_new_title.getText().toString().trim().equals("")) {
                    getReCommPrice(tv_new_title.getText().toString().trim());
                }
                break;
            case R.id.rl_ganme:
                showGameDialog();
                break;
            case R.id.tv_getPrice:
                // The button text doubles as the step flag. "获取报价" means recognition has not
                // succeeded for the current text, and any edit of the title puts it back.
                if (tv_getPrice.getText().toString().equals("获取报价")) {
                    String account = et_account.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.showShort("请输入标题");
                        return;
                    }

                    // Recognition is sent with an empty serial number and a base price of "0"; its
                    // reply is handled in PostHttp.
                    SelectRepeatCustomTitle(account, gameId + "", "", "0");     //标题识别
                    return;
                } else { //判断跟标题识别类型是否一致
                    if (orderType == 1) {
                        // Takes the name of the checked type. The loop does not stop early, so if
                        // several were checked, the last one would win.
                        for (int i = 0; i < orderDlTypeList.size(); i++) {
                            if (orderDlTypeList.get(i).isCheck()) {
                                levelType = orderDlTypeList.get(i).getType();
                            }
                        }
                    } else {
                        for (int i = 0; i < orderPlTypeList.size(); i++) {
                            if (orderPlTypeList.get(i).isCheck()) {
                                levelType = orderPlTypeList.get(i).getType();
                            }
                        }
                    }

                    // A null levelType becomes the string "null", which is no key, so orderType2
                    // keeps its earlier value. Example: choosing "巅峰赛" gives 13, and if
                    // recognition reported 10, the toast below stops the publish.
                    if (leveTypes.containsKey(levelType + "")) {
                        orderType2 = (int) leveTypes.get(levelType + "");
                    }
                    if (newTitleData != null && newTitleData.getResult().getLevelType() != orderType2) {
                        ToastUtils.showLong("代练类型识别有误，请重新选择代练类型。");
                        return;
                    }
                }
                // Zone and zoneServerID are fixed here, before the request, because the
                // asynchronous reply reads them.
                if (gameId == 107) {
                    for (OrderZone orderZone : wzList) {
                        if (orderZone.isCheck()) {
                            zone = orderZone.getZone();
                            zoneServerID = orderZone.getZoneServerID();
                        }
                    }
                } else {
                    for (OrderZone orderZone : lolList) {
                        if (orderZone.isCheck()) {
                            zone = orderZone.getZone();
                            zoneServerID = orderZone.getZoneServerID();
                        }
                    }
                }

                // The duplicate check uses the recognized title rather than the raw text, with the
                // mapped level type as LevelType.
                SelectRepeatTitle(tv_new_title.getText().toString().trim(),
                        gameId + "", orderType2 + ""); //代练类型

                break;
            case R.id.tv_ok://查看推荐标题及单价
                // Opens the reference list of recommended titles and unit prices for the current
                // game.
                startActivity(new Intent(GetQuotesActivity.this, UnitPriceActivity.class)
                        .putExtra("gameId", gameId));
                break;
        }
    }

    /**
     * Shows a full-width game picker anchored at the bottom with a transparent background. Picking
     * the game that is already active only closes it.
     */
    private void showGameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_game, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.rl_wz).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (gameId == 107) {
                return;
            }
            gameId = 107;
            // First pick builds the zone UI via setZoneData. A later switch refetches types,
            // resets the zone selection to the first entry, swaps the zone list and clears the
            // entered title and prices.
            if (tv_game.getText().toString().equals("请选择游戏")) {
                setZoneData();
                getOrderType(107);
                tv_game.setText("王者荣耀");
                tv_game.setTextColor(getResources().getColor(R.color.FF333));
            } else {
                getOrderType(107);
                tv_game.setText("王者荣耀");
                for (int i = 0; i < wzList.size(); i++) {
                    wzList.get(i).setCheck(i == 0 ? true : false);
                }
                quoteZoneAdapter.setLists(wzList, null);
                tv_ts.setText("例：青铜1 0星-王者1星 铭文150级 指定不知火舞");
                cleanData();
            }
        });
        view.findViewById(R.id.rl_lol).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (gameId == 100) {
                return;
            }
            gameId = 100;
            // For this game, the hint is set before branching, so it applies on both the first
            // pick and a switch.
            tv_ts.setText("例：单双排 黑铁4-钻石1(已有99胜点) 指定英雄阿卡丽");
            if (tv_game.getText().toString().equals("请选择游戏")) {
                setZoneData();
                getOrderType(100);
                tv_game.setText("英雄联盟");
                tv_game.setTextColor(getResources().getColor(R.color.FF333));
            } else {
                getOrderType(100);
                tv_game.setText("英雄联盟");
                for (int i = 0; i < lolList.size(); i++) {
                    lolList.get(i).setCheck(i == 0 ? true : false);
                }
                quoteZoneAdapter.setLists(lolList, null);
                cleanData();
            }
        });
        view.findViewById(R.id.ll_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    //清空数据
    private void cleanData() {
        // Clearing et_account also fires the text watcher, which resets the button and the
        // recognized title as well.
        et_account.setText("");
        tv_new_title.setText("");
        // Prices reset to "0" without the "元" suffix that getReCommPrice adds.
        tv_good_price2.setText("0");
        tv_super_price2.setText("0");
        tv_getPrice.setText("获取报价");

    }

    /**
     * 标题识别
     */
    public void SelectRepeatCustomTitle(String title, String gameId, String serialNo, String basePrice) {
        String domainName = "share/" + "SelectRepeatCustomTitle";
        String[] KEY = new String[]{"UserID", "Title", "GameId", "SerialNo", "Version", "BasePrice", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(title);
        list.add(gameId);
        list.add(serialNo);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(basePrice);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(domainName, KEY, list);
    }

    //单据重复校验
    public void SelectRepeatTitle(String newTitle, String gameId, String LevelType) {
        String domainName = "share/" + "SelectRepeatTitle";
        String[] KEY = new String[]{"UserID", "Title", "GameId", "LevelType", "Version", "SerialNo", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(newTitle);
        list.add(gameId);
        list.add(LevelType);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add("");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(domainName, KEY, list);
    }

    /**
     * Shared by both requests; the reply handler tells them apart by whether domainName contains
     * "SelectRepeatCustomTitle". Empty replies are skipped.
     */
    public void PostHttp(String domainName, String[] KEY, List<String> list) {
        Observable.getInstance().PostJsonHttp(domainName, KEY, list).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                LogUtil.e("商务标题识别:" + s);
                if (!TextUtils.isEmpty(s)) {
                    if (domainName.contains("SelectRepeatCustomTitle")) {//标题识别
                        // A recognized level type of 0 or 14 is treated as failure, so no title is
                        // shown and no price is requested. Any other value shows the new title and
                        // fetches its price.
                        newTitleData = GsonTools.changeGsonToBean(s, NewTitleData.class);
                        if (newTitleData.getResult().getLevelType() != 14 && newTitleData.getResult().getLevelType() != 0) {
                            String newTitle = newTitleData.getResult().getNewTitle();
                            tv_new_title.setText(newTitle);
                            getReCommPrice(newTitle);
                        } else {
                            ToastUtils.showShort("标题识别失败");
                        }

                    } else {
                        // Relabels the chosen zone for the order. Example: "电一" gives server
                        // "艾欧尼亚" and zone "电信"; "安卓QQ" keeps its zone with server "默认服"; "其他"
                        // gives an empty server. Because zone is reassigned from the checked entry
                        // on each publish tap, a rewritten value here does not carry into the next
                        // tap.
                        switch (zone) {
                            case "安卓QQ":
                                zone1 = "默认服";
                                break;
                            case "安卓微信":
                                zone1 = "默认服";
                                zone = "安卓WX";
                                break;
                            case "苹果QQ":
                                zone1 = "默认服";
                                break;
                            case "苹果微信":
                                zone1 = "默认服";
                                zone = "苹果WX";
                                break;
                            case "电一":
                                zone1 = "艾欧尼亚";
                                zone = "电信";
                                break;
                            case "网一":
                                zone1 = "比尔吉沃特";
                                zone = "网通";
                                break;
                            case "峡谷之巅":
                                zone1 = "峡谷之巅";
                                zone = "全网络";
                                break;
                            case "其他":
                                zone1 = "";
                                break;
                        }
                        RepeatTitleEntity repeatTitleEntity = GsonTools.changeGsonToBean(s, RepeatTitleEntity.class);
                        // Only the first entry of the result list is used, and it gets the
                        // selected type name; game 107 also gets the order type name "普通订单".
                        RepeatTitleEntity.ResultDTO bean2 = repeatTitleEntity.getResult().get(0);
                        bean2.setLevelTypeName(levelType);
                        if (gameId == 107) {
                            bean2.setOrderTypeName("普通订单");
                        }
                        FollowInvoiceBean bean = new FollowInvoiceBean();
                        bean.setGameID(gameId + "");
                        bean.setLevetype(orderType2 + "");

                        OrderDeatilsBean detailsBean = new OrderDeatilsBean();
                        // Zone, server and zone ID are set only when a server name was derived, so
                        // "其他" leaves them unset on the details bean.
                        if (!TextUtils.isEmpty(zone1)) {
                            detailsBean.setServer(zone1);
                            detailsBean.setZone(zone);
                            detailsBean.setZoneServerID(zoneServerID);
                        }
                        detailsBean.setSerialNo("");
                        bean.setOrderDeatilsBean(detailsBean);

                        // The launch carries the current training type and game, plus fixed type,
                        // publish-type and channel values, along with the zone name, zone ID and
                        // both beans.
                        IntentEntity entity = new IntentEntity().setType(102).setOrderType(orderType).setGameID(gameId);
                        entity.setPubType(6);
                        entity.setChannel(1);
                        startActivity(new Intent(GetQuotesActivity.this, SugPriceActivity.class)
                                .putExtra("intententity", entity)
                                .putExtra("type", 11)
                                .putExtra("zone", zone1)
                                .putExtra("zoneServerId", zoneServerID)
                                .putExtra("bean", bean)
                                .putExtra("bean2", bean2)
                        );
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
     * Requests the recommended price for a recognized title in the checked zone of the current
     * game; the zone ID stays empty if none is checked.
     */
    private void getReCommPrice(String newTitle) {

        String zoneServerId = "";
        if (gameId == 107) {
            for (int i = 0; i < wzList.size(); i++) {
                if (wzList.get(i).isCheck()) {
                    zoneServerId = wzList.get(i).getZoneServerID();
                }
            }
        } else {
            for (int i = 0; i < lolList.size(); i++) {
                if (lolList.get(i).isCheck()) {
                    zoneServerId = lolList.get(i).getZoneServerID();
                }
            }
        }
        // The training type is sent as orderType minus one, so 代练 sends "0" and 陪练 sends "1".
        Http.RecommendPrice(newTitle, zoneServerId, (orderType - 1) + "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Prices arrive as numbers and are truncated toward zero. Example:
                        // BasePrice 59.9 and MinPrice 45.5 show "59元" and "45元-59元".
                        int basePrice = (int) jsonObject.getDouble("BasePrice");
                        int minPrice = (int) jsonObject.getDouble("MinPrice");
                        tv_good_price2.setText(basePrice + "元");
                        tv_super_price2.setText(minPrice + "元-" + basePrice + "元");
                        // Only a parsed reply moves the flow to the publish step; a JSON error
                        // leaves the button on "获取报价".
                        tv_getPrice.setText("发布订单");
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
     * Rebuilds both type lists from the server for the given game, and only when ReturnCode is 1.
     * The first name in each group starts checked.
     */
    private void getOrderType(int gameID) {
        Http.getOrderTypeAndTrainingList(gameID, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    OrderTypeData orderTypeData = GsonTools.changeGsonToBean(result, OrderTypeData.class);
                    if (orderTypeData.getReturnCode() == 1) {
                        orderDlTypeList.clear();
                        orderPlTypeList.clear();
                        List<OrderTypeData.Result> deatilList = orderTypeData.getResult();
                        // With a single group, only its row is shown and orderType is forced to
                        // match. A group not labelled "代练" is treated as 陪练.
                        if (deatilList.size() == 1) {//只有一种类型
                            if (deatilList.get(0).getTrainingType().equals("代练")) {
                                ll_dl.setVisibility(View.VISIBLE);
                                ll_pl.setVisibility(View.GONE);
                                orderType = 1;
                                iv_check_dl.setImageResource(R.mipmap.box_check_blue);
                                iv_check_pl.setImageResource(R.mipmap.uncheck_circular);
                                for (int i = 0; i < deatilList.get(0).getOrderTypeList().size(); i++) {
                                    OrderType orderType = new OrderType();
                                    orderType.setCheck(i == 0);
                                    orderType.setType(deatilList.get(0).getOrderTypeList().get(i));
                                    orderDlTypeList.add(orderType);
                                }
                            } else {
                                ll_pl.setVisibility(View.VISIBLE);
                                ll_dl.setVisibility(View.GONE);
                                orderType = 2;
                                iv_check_dl.setImageResource(R.mipmap.uncheck_circular);
                                iv_check_pl.setImageResource(R.mipmap.box_check_blue);
                                for (int i = 0; i < deatilList.get(0).getOrderTypeList().size(); i++) {
                                    OrderType orderType = new OrderType();
                                    orderType.setCheck(i == 0);
                                    orderType.setType(deatilList.get(0).getOrderTypeList().get(i));
                                    orderPlTypeList.add(orderType);
                                }
                            }
                        } else {
                            // With several groups, both rows stay visible and orderType keeps its
                            // current value. The icons are left as they were.
                            ll_pl.setVisibility(View.VISIBLE);
                            ll_dl.setVisibility(View.VISIBLE);
                            for (int j = 0; j < deatilList.size(); j++) {
                                if (deatilList.get(j).getTrainingType().equals("代练")) {
                                    for (int i = 0; i < deatilList.get(j).getOrderTypeList().size(); i++) {
                                        OrderType orderType = new OrderType();
                                        orderType.setCheck(i == 0);
                                        orderType.setType(deatilList.get(j).getOrderTypeList().get(i));
                                        orderDlTypeList.add(orderType);
                                    }
                                } else {
                                    for (int i = 0; i < deatilList.get(j).getOrderTypeList().size(); i++) {
                                        OrderType orderType = new OrderType();
                                        orderType.setCheck(i == 0);
                                        orderType.setType(deatilList.get(j).getOrderTypeList().get(i));
                                        orderPlTypeList.add(orderType);
                                    }
                                }
                            }
                        }
                        // The adapter shows the list for the training type currently selected. A
                        // later switch between 代练 and 陪练 swaps the list in the click handler.
                        if (orderType == 1)//代陪练 1代练，2陪练
                            orderTypeAdapter.setLists(orderDlTypeList, null);
                        else
                            orderTypeAdapter.setLists(orderPlTypeList, null);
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

    ///获取代练类型id
    public void creadLeveTypes() {
        leveTypes = new HashMap<String, Integer>();
        leveTypes.put("排位赛", 10);
        leveTypes.put("晋级赛", 11);
        leveTypes.put("定位赛", 12);
        leveTypes.put("巅峰赛", 13);
        leveTypes.put("荣耀战力", 15);
        leveTypes.put("代币", 16);
        leveTypes.put("宝典", 17);
        leveTypes.put("峡谷之巅", 18);
        leveTypes.put("大国标", 19);
        leveTypes.put("小国标", 20);
        leveTypes.put("魔方", 21);
        leveTypes.put("魔神任务", 22);
        leveTypes.put("通行证", 23);
        leveTypes.put("段位", 100);
        leveTypes.put("场次", 101);
        leveTypes.put("女神陪练", 102);
        leveTypes.put("时长", 103);
        leveTypes.put("任务/活动", 104);
        leveTypes.put("任务/日常", 105);
    }

}
