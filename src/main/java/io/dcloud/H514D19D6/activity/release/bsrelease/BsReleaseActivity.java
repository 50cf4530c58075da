/*
 * Builds and publishes an order from a list of form rows. On start it asks HTTPPresenters for the
 * game list with zones. That reply, in complete(String, List), asks BsRestDatas to build the rows.
 * resultDatasListener receives the rows, caches them as JSON under "bs_release_datas", picks the
 * first row's game on the first load and hands the rows to the adapter. Row clicks open the area
 * popup, reload the rows for a new checkbox choice, or recompute the margin rows from the price.
 * The string callback complete(String, String) handles order-require text, user info (balance
 * check, then pay dialog) and order-add replies (success dialog, password errors, lock lookup).
 * Most handlers share list, GAMEID, GAME_NAME, CHECKBOX_POS and bsRestDatas.price.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.bsrelease.adapter.BsReleaseAdapter;
import io.dcloud.H514D19D6.activity.release.bsrelease.dialog.BsTemplateDialog;
import io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity;
import io.dcloud.H514D19D6.activity.release.bsrelease.presenters.BsRestDatas;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResulListListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout is bound by the xUtils ContentView annotation. The activity implements both listener
 * interfaces because HTTPPresenters is built with it as both targets: string replies reach
 * complete(String, String) and the game list reaches complete(String, List).
 */
@ContentView(R.layout.ac_bs_release)
public class BsReleaseActivity extends BaseActivity implements ResultListener, ResulListListener<GameZoneServerListBean> {

    //点击服务器，
    public int areaPos1 = 0, areaPos2 = 0, areaPos3 = -1;
    /**
     * Type codes the adapter passes to adapterItemClick: 1 opens the area popup for a row, 2
     * reloads the rows for a new checkbox choice, and 3 recomputes the margin rows after the price
     * changes.
     */
    private final int CLICK_TYPE_SERVER = 1;
    private final int CLICK_TYPE_CHECKBOX = 2;
    private final int CHANGE_TYPE_ORDER_PRICE = 3;   //计算保证金
    /**
     * Stays -2 until the first row load copies bsRestDatas.CHECKBOX_POS, and changes again
     * whenever a checkbox row is clicked. It is passed to every getBsDatas call and to
     * ScreeningValueIsEmpty.
     */
    private int CHECKBOX_POS = -2;
    /**
     * An empty GAMEID marks "no game chosen yet"; resultDatasListener tests it with "".equals to
     * default to the first row's game.
     */
    private String GAMEID = "", GAME_NAME = "", zoneServerId = "";
    /**
     * The row whose server field opened the area popup. areaPopClick finds it again with
     * list.indexOf, so it only matches while that row is still in the current list.
     */
    private BsListEntity areaClickBean;
    private HTTPPresenters httpPresenters;
    private BsRestDatas bsRestDatas;
    private BsReleaseAdapter adapter;
    private ReleaseScreenPopup screenPopup, gameReleaseScreenPopup;
    /**
     * The current rows. resultDatasListener replaces the whole list, and Notify(-2) gives it to
     * the adapter.
     */
    private List<BsListEntity> list = new ArrayList<>();
    /**
     * Built by getZoneList from gameZoneServerList for the current GAMEID. It stays null until
     * both the game list and a game ID are known.
     */
    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    private List<GameZoneServerListBean> gameZoneServerList;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_game)
    TextView txt_game;
    @ViewInject(R.id.et_content)
    EditText et_content;
    /**
     * Filled from the "Err" field of a successful order-add reply and forwarded to
     * OrderManagerActivity by sucOrderListener.
     */
    private String shareSerialNo = "";
    /**
     * Read from the intent, default 0; any non-zero value sends VendorBillChannelStatisticsSave(5,
     * 2) after a successful publish.
     */
    private int PubType = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        PubType = getIntent().getIntExtra("PubType", 0);
        // compositeDisposable comes from BaseActivity; this activity receives both the string and
        // the game-list results.
        httpPresenters = new HTTPPresenters(compositeDisposable, this, this);
        bsRestDatas = new BsRestDatas(httpPresenters);
        // The reply arrives in complete(String, List), which triggers the first row load.
        httpPresenters.getGameList();//包含区服
        screenPopup = ReleaseScreenPopup.creat();
        // Built rows and parsed clipboard values come back only through these two listeners.
        bsRestDatas.dispResultListener(resultDatasListener);
        bsRestDatas.dispClipboardResultListener(clipBoardListener);
        initRcy();
    }

    /**
     * The adapter starts empty; rows reach it later through Notify(-2).
     */
    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BsReleaseAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClick(adapterItemClick);
    }


    @Override
    protected void setListener() {
    }

    private MyClickListener<BsListEntity> adapterItemClick = new MyClickListener<BsListEntity>() {
        @Override
        public void onClick(BsListEntity entity, int type) {
            if (type == CLICK_TYPE_SERVER) {
                areaClickBean = entity;
                LogUtil.e("");
                // Passes the last three area positions so the popup reopens at the previous
                // selection, along with the row's current value.
                screenPopup.setAreaScreenData(GAMEID, areaZoneList, areaPos1, areaPos2, areaPos3, entity.getValue(), -1, -1, -1, null, "", -1);
                // screenPopup is one reused fragment, so it is shown only when not already added,
                // visible or being removed; showing a fragment that is already added would throw.
                if (!screenPopup.isAdded() && !screenPopup.isVisible()
                        && !screenPopup.isRemoving()) {
                    screenPopup.show(getSupportFragmentManager().beginTransaction(), "");
                }
                // The listener is set on every click because the same popup instance is reused.
                screenPopup.setAreaOnClick(areaPopClick);
            } else if (type == CLICK_TYPE_CHECKBOX) {
                CHECKBOX_POS = entity.getCheckType();
                // The null map means the rows are rebuilt without clipboard values.
                bsRestDatas.getBsDatas(GAMEID, GAME_NAME, CHECKBOX_POS, areaZoneList, null);
            }else if(type == CHANGE_TYPE_ORDER_PRICE){
                String value = entity.getValue();
                // The price kept here is read later by judBalance and showPayForDialog when the
                // user info arrives or a dialog is reopened.
                bsRestDatas.price = entity.getValue();
                for(BsListEntity entity1:list){
                    // Both margin rows get getMarginPrice(value). When the price is empty both
                    // checks fail, so the margins keep their old values.
                    if(entity1.getTitle().equals("安全保证金")&&!TextUtils.isEmpty(value)){
                        entity1.setValue(bsRestDatas.getMarginPrice(value));
                        Notify(list.indexOf(entity1));
                    }
                    if(entity1.getTitle().equals("效率保证金")&&!TextUtils.isEmpty(value)){
                        entity1.setValue(bsRestDatas.getMarginPrice(value));
                        Notify(list.indexOf(entity1));
                    }
                }
                // The changed margins are cached after the loop so a later reload sees them.
                saveList();
            }
        }
    };

    /**
     * getGame sets GAMEID, GAME_NAME and the area list first. The cached rows of the previous game
     * are then dropped before the rows are rebuilt for the new one.
     */
    private MyClickListener<ItemEntity> gamePopClick = (entity, type) -> {
        getGame(entity, type);
        txt_game.setText(GAME_NAME);
        SPHelper.removetDefault(MyApplication.getContext(), "bs_release_datas");
        bsRestDatas.getBsDatas(GAMEID, GAME_NAME, CHECKBOX_POS, areaZoneList, null);
    };

    private ReleaseScreenPopup.MyAreaClickListener<AreaEntity> areaPopClick = new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
        @Override
        public void onClick(AreaEntity areaEntity, String name, int pos1, int pos2, int pos3) {
            // The positions are kept so the next popup opens at this selection.
            areaPos1 = pos1;
            areaPos2 = pos2;
            areaPos3 = pos3;
            int indexOf = list.indexOf(areaClickBean);
            // If the list was reloaded since the popup opened, indexOf returns -1 and the pick is
            // not written into any row.
            if (indexOf != -1) {
                list.get(indexOf).setValue(name);
                list.get(indexOf).setZoneSeverID(areaEntity.getZoneServerID());
                saveList();
                adapter.notifyItemChanged(indexOf);
            }
            LogUtil.e("areaPopClick:" + name);
        }
    };
    /**
     * The lambda parameter shadows the field, which is why the assignment uses this.list.
     */
    private BsRestDatas.ResultDatasListener<BsListEntity> resultDatasListener = (list, type) -> {
        Util.dismissLoading();
        // The rows are cached before any other step, so the stored copy matches what the adapter
        // gets.
        SPHelper.putDefaultString(MyApplication.getContext(), "bs_release_datas", new Gson().toJson(list));
        this.list = list;
        //第一次进入，默认第一个游戏
        if ("".equals(GAMEID)) {
            // This runs only on the first load, taking the game from the first row. getZoneList
            // then builds areaZoneList, since the game list has arrived by this point.
            GAMEID = list.get(0).getGameID();
            GAME_NAME = list.get(0).getGameName();
            CHECKBOX_POS = bsRestDatas.CHECKBOX_POS;
            txt_game.setText(GAME_NAME);
            getZoneList();
        }
        // When the last row has no value, the default order-require text is requested. complete()
        // writes its content into that same last row.
        if(TextUtils.isEmpty(list.get(list.size()-1).getValue())){//为空则调用接口匹配数据
            httpPresenters.GetOrderRequire(GAMEID,"1","10","0","0");
        }
        // Posting -2 replaces the adapter's data with the new list.
        Notify(-2);
    };

    /**
     * The game popup is created lazily once and refreshed with the current game list each time it
     * is shown.
     */
    private void showGamePop() {
        if (gameReleaseScreenPopup == null) {
            gameReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        gameReleaseScreenPopup.setGameScreenData(gameZoneServerList);
        gameReleaseScreenPopup.show(getAppFragmentManager().beginTransaction(), "game");
        gameReleaseScreenPopup.setGameOnClick(gamePopClick);
    }

    /**
     * Click handler bound by xUtils for the back, game switch, template, publish and
     * clipboard-parse views.
     */
    @Event({R.id.ll_left, R.id.ll_click_game, R.id.txt_right, R.id.txt_relase, R.id.txt_identify})
    private void mOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.txt_relase) {    //发布订单
            if (Fastclick.isFastClick()) {
                // The loading dialog is shown before the rows are checked; the later callbacks
                // dismiss it.
                Util.showDialog(getAppFragmentManager());
                bsRestDatas.ScreeningValueIsEmpty(list, CHECKBOX_POS);
            }
        } else if (view.getId() == R.id.ll_click_game) {   //切换游戏
            showGamePop();
        } else if (view.getId() == R.id.txt_right) {
            // Opens the template dialog for the current game.
            new BsTemplateDialog().create(GAMEID)
                    .show(getAppFragmentManager(), "BsTemplateDialog");
        } else if (view.getId() == R.id.txt_identify) {
            if (Fastclick.isFastClick()) {
                // The clipboard text is shown in et_content and then parsed for the current game;
                // the result comes to clipBoardListener.
                String clipboard = Util.getClipboard(this);
                et_content.setText(clipboard);
                Util.showDialog(getAppFragmentManager());
                bsRestDatas.justClipboard(GAMEID, GAME_NAME, clipboard);
            }
        }
    }

    private BsRestDatas.ClipBoardResultListener clipBoardListener = new BsRestDatas.ClipBoardResultListener() {
        @Override
        public void complete(Map<String, String> map, int zoneServerId) {
            Util.dismissLoading();
            // The parsed key/value map goes to getBsDatas, so the rows are rebuilt with those
            // values filled in.
            bsRestDatas.getBsDatas(GAMEID, GAME_NAME, CHECKBOX_POS, areaZoneList, map);
            LogUtil.e("zoneServerId=" + BsReleaseActivity.this.zoneServerId);
        }
    };

    /**
     * Codes: -1 refreshes everything, -2 hands the whole list to the adapter, and any other value
     * refreshes one position. Posting to the main looper runs the adapter update on the UI thread
     * whichever thread calls Notify.
     */
    private void Notify(int pos) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(pos==-1) adapter.notifyDataSetChanged();
            else if(pos == -2) adapter.setLists(list,null);
            else adapter.notifyItemChanged(pos);
        });
    }

    /**
     * Uses the same cache key that resultDatasListener writes and gamePopClick clears.
     */
    private void saveList() {
        SPHelper.putDefaultString(MyApplication.getContext(), "bs_release_datas", new Gson().toJson(list));
    }

    /**
     * Item type 1 reads from the history list and type 2 from the popular list, both at index pos.
     * Any other type takes the name and ID from the entity itself. The area list is then rebuilt
     * for the new game.
     */
    public void getGame(ItemEntity itemEntity, int pos) {
        if (itemEntity.getmItemType() == 1) {
            GAME_NAME = itemEntity.getmHisList().get(pos).getName();
            GAMEID = itemEntity.getmHisList().get(pos).getGameID();
        } else if (itemEntity.getmItemType() == 2) {
            GAME_NAME = itemEntity.getmPopularList().get(pos).getName();
            GAMEID = itemEntity.getmPopularList().get(pos).getGameID();
        } else {
            GAME_NAME = itemEntity.getValue();
            GAMEID = itemEntity.getmGameID();
        }
        getZoneList();
    }

    private void getZoneList() {
        // Skipped until the game list has arrived and a game ID is set; in that case areaZoneList
        // keeps its previous value.
        if (gameZoneServerList != null && gameZoneServerList.size() > 0 && !TextUtils.isEmpty(GAMEID))
            areaZoneList = bsRestDatas.getAeraList(GAMEID, gameZoneServerList);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }


    /**
     * datas names the request and key holds the response body. Any exception during parsing only
     * dismisses the loading dialog.
     */
    @Override
    public void complete(String datas, String key) {
        try {
            if(datas.contains("GetOrderRequireV2")){
                OrderRequireEntity orderRequireEntity = GsonTools.changeGsonToBean(key, OrderRequireEntity.class);
                // Acts only when ReturnCode is 1 and Result has at least one entry; the first
                // entry's content fills the last row.
                if(orderRequireEntity.getReturnCode() == 1&&orderRequireEntity.getResult()!=null&&orderRequireEntity.getResult().size()>0){
                    String content = orderRequireEntity.getResult().get(0).getContent();
                    list.get(list.size()-1).setValue(content);
                    saveList();
                    adapter.notifyItemChanged(list.size()-1);
                }
            }else if (datas.equals(Constants.Action_UserInfoList)) {
                JSONObject object = new JSONObject(key);
                Util.dismissLoading();
                // Login-out and expired codes send the user to login and stop before the user info
                // is saved.
                if (!object.isNull("Result"))
                    if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLoginAndRetrun(this, object.getInt("Result"));
                        return;
                    }
                SPHelper.saveUserInfoList(this, key);
                // If the available balance covers the price, the pay dialog opens; otherwise
                // judBalance has already shown the recharge dialog.
                if (judBalance(bsRestDatas.price)) {
                    showPayForDialog(bsRestDatas.price);
                }

            } else if (datas.contains(Constants.Action_LevelOrderAdd)) {
                Util.dismissLoading();
                JSONObject object = new JSONObject(key);
                if (!object.isNull("Result")) {
                    // An empty Result string counts as failure, and the Err text is shown.
                    if (TextUtils.isEmpty(object.getString("Result"))) {
                        ToastUtils.showShort(object.getString("Err"));
                    } else if (object.getInt("Result") == 1) {
                        if(PubType != 0){
                            httpPresenters.VendorBillChannelStatisticsSave(5, 2);
                        }
                        String eg  = "";
                        // Game "107" gets an extra line about the in-game second password added to
                        // the success text.
                        if(GAMEID.equals("107"))
                            eg  = "\n请务必设置游戏内二级密码，以保障账号安全";
                        // On success the Err field carries the serial number used for sharing.
                        shareSerialNo = object.getString("Err");
                        new MyDialogHint<>().create(1,3, "发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！"+eg, "发布成功","确认").setMyDialogHintOnclickListener(sucOrderListener).show(getSupportFragmentManager(),MyDialogHint.class.getSimpleName());
                    } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(this, object.getInt("Result"));
                    } else if (object.getString("Result").equals("-2")) {
                        judBalance(bsRestDatas.price);
                    } else if (object.getString("Result").equals("-3") || object.getString("Result").equals("-6")) {
                        // Dialog type 2001: its confirm opens password recovery and its cancel
                        // reopens the pay dialog through listener.
                        new MyDialogHint<>().create(6, -1, 2001,"支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(listener).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                    } else if (object.getString("Result").equals("-1")) {
                       // Result "-1" looks up the user's lock status and may show UserLockDialog.
                       SelectUserLock();
                    } else {
                        ToastUtils.showShort(object.getString("Err"));
                    }
                } else if (!object.isNull("Err")) {
                    ToastUtils.showShort(object.getString("Err"));
                }
            }

        } catch (Exception e) {
            Util.dismissLoading();
        }
    }

    private void InsertAppInformationLog() {
        // Sends log code 12; all four callbacks ignore the outcome.
        Http.InsertAppInformationLog(12, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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
    public void error(String url) {
    }

    @Override
    public void complete(String datas, List<GameZoneServerListBean> stringList) {
        // On the first call GAMEID is still empty, so getZoneList does nothing.
        // resultDatasListener then picks the game and builds the area list.
        gameZoneServerList = stringList;
        getZoneList();
        bsRestDatas.getBsDatas(GAMEID, GAME_NAME, CHECKBOX_POS, areaZoneList, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean judBalance(String price) {
        UserInfoListBean userInfo = Util.getUserInfoList();
        // Available balance is SumBal minus FreezeBal. For example, 100 minus 30.5 frozen leaves
        // 69.5.
        float userBanlace = userInfo.getSumBal() - userInfo.getFreezeBal();
        // The price is parsed as an integer, so a decimal or empty price throws
        // NumberFormatException; inside complete() that exception is caught.
        float orderPrice = Integer.parseInt(price.trim());
        if (userBanlace - orderPrice >= 0) {
            return true;
        } else {
            // The shortfall is rounded up. With 69.5 available and a price of "80", ceil(10.5)
            // gives a shortage of 11, which the recharge dialog receives.
            int shortage = (int) Math.ceil(orderPrice - userBanlace);
            if (shortage == 0){
                shortage = 1;
            }
            new MyDialogHint<>().create(3, shortage, 10000, getResources().getString(R.string.hint_recharge_invoice), "知道了", "去充值").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return false;
        }
    }

    private MyDialogHint myDialogHint;

    public void showPayForDialog(String price) {
        // Same integer parsing as judBalance. Confirming this dialog (type 1006) passes its
        // returned string to AddOrderRelease with the current rows.
        int payPrice = Integer.parseInt(price.trim());
        List<String> content = new ArrayList<>();
        content.add(payPrice + "元");
        String charstr1 = "发布订单后，您的订单将被冻结" + payPrice + "元";
        content.add(payPrice + "元");
        myDialogHint = new MyDialogHint().create(2, payPrice, 1006, -1, -1, charstr1
                , 0, true, "#E86161", content, Util.getUserInfoList().getNoDigitalPass(),true);
        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Shared by the recharge (10000), pay (1006) and password-error (2001) dialogs; the handlers
     * branch on the type code.
     */
    public MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String var) {
            if (type == 1006) {
                Util.showDialog(getAppFragmentManager());
                bsRestDatas.AddOrderRelease(list, var);
            } else if (type == 2001) {//忘记密码
                startActivity(new Intent(BsReleaseActivity.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int type, String s) {
            if (type == 2001) {
                // Cancelling the password-error dialog (its "retry" button) reopens the pay dialog
                // with the stored price.
                showPayForDialog(bsRestDatas.price);
            }
        }
    };

    // 请求接口，查询用户锁定状态，锁定时弹出提示
    public void GetHttp1(int type, String url, String[] keys, List<String> values) {
        // The subscription is tied to the DESTROY event, so it is dropped when the activity is
        // destroyed. The request runs on the io scheduler and the handlers run on the main thread.
        Observable.getInstance().GetHttp(url, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            if (ReturnCode == 1) {
                                // Only the first Result entry is read; UserLockDialog appears only
                                // when IsLock is 1.
                                JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                String str = jsonArray.getString(0);

                                UserLockModel btLockModel = GsonTools.changeGsonToBean(str, UserLockModel.class);
                                String str1 = btLockModel.getLockComment();
                                int selectid = btLockModel.getIsLock();
                                String OrderSerialNo = btLockModel.getOrderSerialNo();
                                String repPrice = btLockModel.getRepPrice();
                                String ButTxt = btLockModel.getButTxt();
                                if (selectid == 1) {
                                    UserLockDialog.create(str1, ButTxt,OrderSerialNo, repPrice)
                                            .show(getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the loading dialog has already been
                            // dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void SelectUserLock() {
        // No request is sent when the user ID is 0.
        if (Util.getUserId() == 0)
            return;
        Util.showDialog(getAppFragmentManager());
        String[] keys = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        // The values are added in the same order as keys: user ID, the action "PubOrder", then the
        // current time in seconds.
        values.add(Util.getUserId() + "");
        values.add("PubOrder");

        String timeStamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";

        values.add(timeStamp + "");
        GetHttp1(0, "order/SelectUserLock", keys, values);
    }

    private MyDialogHint.MyDialogHintOnclickListener sucOrderListener = new MyDialogHint.MyDialogHintOnclickListener(){

        @Override
        public void dialogconfirm(int type, Object var) {
            // Confirming the success dialog opens the order manager with share set to 0 and the
            // serial number of the new order.
            startActivity(new Intent(BsReleaseActivity.this, OrderManagerActivity.class)
                    .putExtra("share", 0)
                    .putExtra("shareSerialNo", shareSerialNo)
            );
        }

        @Override
        public void dialogCancel(int type, Object var) {

        }
    };
}
