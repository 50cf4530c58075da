/*
 * Lets the user create a new consignment order, or edit an existing one, by picking a game
 * zone-server, typing a title, and setting a price, a limit and two deposit amounts. The submit
 * button starts a chain of calls: GetIDCardStatus, then goQuickPay, then getUserInfoLists(1),
 * IsContainKeyWord and showPayForDialog, and finally the dialog listener calls LevelOrderUrlAdd or
 * levelOrderUrlModify. When the balance is too small, goQuickPay branches into a recharge chain
 * instead: GetRechargerice, ReChargeQuota, the recharge dialog, PayMarketingConsult, then
 * GetPayInfo or GetH5Payparams, which hand off to Alipay or WeChat. After a payment, onResume uses
 * the saved nonceStr to ask whether it succeeded, and if so submits the order with that nonce. The
 * price, limit, deposit, value, payType, price2 and nonceStr fields are shared by all these
 * callbacks, so every step reads whatever the previous step left there.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.KeyboardPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * When type is 1, the intent describes an existing order (serialNo, title, zone, server, amounts),
 * and only the increase in deposit is charged. Any other type creates a new order and charges the
 * whole deposit.
 */
@ContentView(R.layout.activity_generate_order_edite)
public class GenerateOrderEditActivity extends BaseActivity {

    @org.xutils.view.annotation.ViewInject(R.id.tv_title)
    TextView tvTitle;
    @org.xutils.view.annotation.ViewInject(R.id.btn_left)
    ImageView btLeft;
    @org.xutils.view.annotation.ViewInject(R.id.iv_edit)
    ImageView ivEdit;
    @org.xutils.view.annotation.ViewInject(R.id.et_order)
    EditText etOrder;
    @org.xutils.view.annotation.ViewInject(R.id.tv_zs_num)
    TextView tvZsNum;
    @org.xutils.view.annotation.ViewInject(R.id.tv_jg_red)
    TextView tvJgRed;
    @org.xutils.view.annotation.ViewInject(R.id.tv_jg)
    TextView tvJg;
    @org.xutils.view.annotation.ViewInject(R.id.bt_order)
    Button btOrder;

    /**
     * Filled from the cached JSON in SPHelper by getGameZoneServerList. showGamePop empties it
     * after a game is picked, which is what makes the next load run again.
     */
    private List<GameZoneServerListBean> gameZoneServerList;//游戏区服列表
    /**
     * Zone list of the game in gameZoneServerList whose id equals gameId. It stays null until a
     * match is found, and showAreaPop does nothing while it is null.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;//游戏区服列表
    private UserInfoListBean userInfolistBean;

    /**
     * Set from the intent, then from the first two characters of zoneServerID, and later from the
     * game popup. Its only uses are matching a zone list and the GameID value in IsContainKeyWord.
     */
    private String gameId = "";
    private String showGame = "";
    /**
     * These three positions are only passed to the area popup as its starting selection. The area
     * listener does not write back the positions it receives, so the popup opens with these values
     * every time.
     */
    private int selectLeftPos = 0;//游戏左边列表选中的位置
    private int selectRihtPos = 0;//游戏右边列表选中的位置
    private int selectRihtItemPos = -1;//游戏右边子列表的item选中的位置
    /**
     * Order price, sent as psPrice on submit. It starts from the intent's "price" and is replaced
     * when the keyboard popup is confirmed.
     */
    int price1 = 0;
    private String game;
    private String title;
    @org.xutils.view.annotation.ViewInject(R.id.rl2)
    RelativeLayout Rl2;
    /**
     * Sent as threeMonLimit on submit. Together with safeMoney1 and efficiencyMoney1 it is
     * overwritten by the keyboard popup, or reset to 0 if the popup input does not parse.
     */
    int limit1 = 0;
    int safeMoney1 = 0;
    int efficiencyMoney1 = 0;
    /**
     * Current title length. The submit button is enabled only once this is above 0 and a deposit
     * is set.
     */
    int len = 0;
    private String zoneServerID = "";
    /**
     * Sum of the two deposits as currently entered. Compare it with totalPrice1 to get the amount
     * an edit adds.
     */
    int totalPrice = 0;

    /**
     * Ensures the game popup opens on its own at most once, on the first successful list load of a
     * new order.
     */
    private boolean isShowGamePop;

    private ReleaseScreenPopup areaReleaseScreenPopup;
    private ReleaseScreenPopup gameReleaseScreenPopup;
    private int ensure2;
    private int ensure;
    private String server = "";
    private String zone = "";
    /**
     * 1 means edit an existing order through levelOrderUrlModify with serialNo; any other value
     * creates one through LevelOrderUrlAdd.
     */
    private int type;
    private int jointype = 0;
    private int totalPrice1 = 0;
    private KeyboardPop optKeyboardPop;
    private String serialNo = "";
    /**
     * System parameter written by GetSysParam and read by goQuickPay. It is "" until that request
     * succeeds.
     */
    private String value = "";
    /**
     * These two strings are both payType values and the PayID sent to the payment-info request.
     * GetPayInfo compares against alipay to choose how to read the reply.
     */
    private String alipay = "alipay";
    private String weixin = "wxpay";
    //支付方式
    private String payType = "alipay";
    /**
     * Amount to freeze or to pay. Every place derives it the same way. Example: an edit opened
     * with deposits 100+50=150 and changed to 200+50=250 gives 250-150=100; a new order with 250
     * gives 250.
     */
    private int price2;
    private MyDialogHint myDialogHint;
    /**
     * Copied from the user-info bean on each successful getUserInfoLists. goQuickPay uses it only
     * when value is "2".
     */
    private int isNewUser = 0;
    /**
     * User id plus a time string, set when a payment request is made. oneScoreCheckPay uses it to
     * check that payment on resume, and clears it once the payment is confirmed.
     */
    private String nonceStr = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With Decision 0 this only refreshes and caches the user info; none of the payment steps
        // run.
        getUserInfoLists(0);
        game = getIntent().getStringExtra("game");
        gameId = getIntent().getStringExtra("gameId");
        type = getIntent().getIntExtra("type", 0);
        jointype = getIntent().getIntExtra("jointype", 0);
        price1 = getIntent().getIntExtra("price", 0);
        safeMoney1 = getIntent().getIntExtra("ensure", 0);
        efficiencyMoney1 = getIntent().getIntExtra("ensure2", 0);
        serialNo = getIntent().getStringExtra("serialNo");
        // Started early so that value has a chance to arrive before the user presses submit.
        GetSysParam();

        // This is the deposit the order carried when the screen opened. totalPrice starts from the
        // same value and only changes when the keyboard popup is confirmed, so the two can be
        // subtracted later.
        totalPrice1 = safeMoney1 + efficiencyMoney1;
        totalPrice = totalPrice1;
        server = getIntent().getStringExtra("server");
        zone = getIntent().getStringExtra("zone");
        zoneServerID = getIntent().getStringExtra("zoneServerID");

        // Takes the first two characters as the game id, for example "1234" gives "12". A
        // non-empty id therefore needs at least two characters.
        if (!TextUtils.isEmpty(zoneServerID)) {
            gameId = zoneServerID.substring(0, 2);
        }
        limit1 = getIntent().getIntExtra("limit", 0);
        title = getIntent().getStringExtra("title");
        // With i = 0 this only loads the list. For a new order it also opens the game popup once.
        getGameZoneServerList(0);
        tvTitle.setText(game);

        btLeft.setOnClickListener(v -> onBackPressed());

        etOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the length against 28. The button is enabled here only if a
                // deposit is already set; otherwise the keyboard popup enables it later.
                len = s.length();
                tvZsNum.setText(len + "/28");
                if (len > 0 && safeMoney1 != 0) {
                    btOrder.setClickable(true);
                    btOrder.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                }
            }
        });

        // Edit mode fills the title, price and deposit labels from the intent values, because the
        // keyboard popup has not been used yet.
        if (type == 1) {
            tvTitle.setText(game + "/" + zone + "/" + server);
            etOrder.setText(title);
            tvJgRed.setText(("¥" + price1 + ".00"));
            tvJg.setText("/ 保证金(¥ " + totalPrice1 + ")");
        }

        ivEdit.setOnClickListener(v -> showGamePop());

        findViewById(R.id.rl_jg).setOnClickListener(v -> {

            // The popup starts from the current values when a deposit exists, and blank otherwise.
            if (safeMoney1 != 0) {
                optKeyboardPop = new KeyboardPop().create("¥" + (price1), "" + limit1, "¥" + (safeMoney1), "¥" + (efficiencyMoney1), 2, 1);
            } else {
                optKeyboardPop = new KeyboardPop().create("", "", "", "", 2, 1);
            }
            optKeyboardPop.setKeyboardOnClick(new KeyboardPop.MyKeyboardClickListener2<String>() {

                @Override
                public void onClick2(String str1, String str2, String str3, String str4) {

                    // All four strings must parse as integers. One bad value, for example "abc",
                    // throws, resets all five amounts to 0 and returns without updating the
                    // labels.
                    try {
                        price1 = Integer.parseInt(str1);
                        limit1 = Integer.parseInt(str2);
                        safeMoney1 = Integer.parseInt(str3);
                        efficiencyMoney1 = Integer.parseInt(str4);
                        // This is the only place totalPrice changes, so the amount charged for an
                        // edit follows the last confirmed input.
                        totalPrice = (safeMoney1 + efficiencyMoney1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        price1 = 0;
                        limit1 = 0;
                        safeMoney1 = 0;
                        efficiencyMoney1 = 0;
                        totalPrice = 0;
                        ToastUtils.showShort("请输入正确的值");
                        return;
                    }

                    tvJgRed.setText(("¥" + price1 + ".00"));
                    tvJg.setText("/ 保证金(¥ " + totalPrice + ")");
                    // The button is enabled only if a title has already been typed.
                    if (len > 0) {
                        btOrder.setClickable(true);
                        btOrder.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                    }
                }
            });
            optKeyboardPop.show(getSupportFragmentManager(), "");
        });

        btOrder.setOnClickListener(v -> {
            // && binds before ||, so the order can go ahead when server and zone are both set, or
            // when zoneServerID alone is set. Picking an area only sets zoneServerID, so that is
            // enough.
            if (!TextUtils.isEmpty(server) && !TextUtils.isEmpty(zone) || !TextUtils.isEmpty(zoneServerID)) {
                UserAction(UAParms.Menu_specify, UAParms.Action_Specify_6);
                // Starts the submit chain. It shows a loading dialog, and each later step must
                // dismiss it on every exit.
                GetIDCardStatus();
            } else {
                ToastUtils.showShort("请选择游戏");
            }
        });

        // Tapping the row puts the cursor at the end of the title and opens the soft keyboard.
        Rl2.setOnClickListener(v -> {
            etOrder.setFocusableInTouchMode(true);
            etOrder.requestFocus();
            if (etOrder.getText().toString().length() > 0) etOrder.setSelection(etOrder.getText().length());

            InputMethodManager imm = (InputMethodManager) etOrder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etOrder, 0);
        });

    }

    /*游戏区服筛选*/
    private void showGamePop() {
        // One popup instance is reused. Its data is set again before each show, so it reflects the
        // current list.
        if (gameReleaseScreenPopup == null) {
            gameReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        gameReleaseScreenPopup.setGameScreenData(gameZoneServerList, AreaZoneList);
        gameReleaseScreenPopup.show(getSupportFragmentManager(), "");
        gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity mItemEntity, int pos) {
                // The popup's game data is split on commas. With two or more parts, the first is
                // the name and the second the id, so "A,12" gives showGame "A" and gameId "12".
                // Otherwise both come from the clicked item.
                String gameData = gameReleaseScreenPopup.getGameData();
                String[] split = gameData.split(",");
                if (split.length > 1) {
                    String gameS = split[0];
                    String gameID = split[1];
                    showGame = gameS;
                    gameId = gameID;
                } else {
                    showGame = mItemEntity.getValue();
                    gameId = mItemEntity.getmGameID();
                }
                // Emptying the list forces getGameZoneServerList to reload it. With i = 1 it then
                // opens the area popup for the matched game.
                gameZoneServerList.clear();
                getGameZoneServerList(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from an external payment app,
        // so a finished payment can be picked up.
        oneScoreCheckPay();
    }


    /**
     * 区服筛选
     */
    private void showAreaPop() {
        // Nothing happens until getGameZoneServerList has found a zone list for gameId.
        if (AreaZoneList == null) {
            return;
        }
        if (areaReleaseScreenPopup == null) {
            areaReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        areaReleaseScreenPopup.setAreaScreenData(gameId, AreaZoneList, selectLeftPos, selectRihtPos, selectRihtItemPos, "");
        areaReleaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity mAreaEntity, String areaItemName, int leftPos, int rightPos, int itemPos) {
                // Only the title and zoneServerID change. zoneServerID alone satisfies the submit
                // check.
                tvTitle.setText(showGame + "/" + areaItemName);
                zoneServerID = mAreaEntity.getZoneServerID();
            }
        });
        areaReleaseScreenPopup.show(getSupportFragmentManager(), "");
    }

    /*请求游戏列表*/
    private void getGameZoneServerList(int i) {

        // Runs only when the list is empty. With a filled list the call does nothing, including
        // with i = 1.
        if (gameZoneServerList == null || gameZoneServerList.size() == 0) {
            // The cached string is read and parsed on the io scheduler, and results are delivered
            // on the main thread. bindUntilEvent drops delivery after the activity is destroyed.
            Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "")).map(new Function<String, List<GameZoneServerListBean>>() {
                @Override
                public List<GameZoneServerListBean> apply(String string) throws Exception {
                    List<GameZoneServerListBean> list = GsonTools.fromJsonArray(string, GameZoneServerListBean.class);
                    return list;
                }
            }).compose(this.<List<GameZoneServerListBean>>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<GameZoneServerListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<GameZoneServerListBean> list) {

                            if (list != null && list.size() > 0) {
                                gameZoneServerList = list;
                                // The game popup opens automatically only for new orders, and only
                                // on the first load.
                                if (type != 1 && !isShowGamePop) {
                                    isShowGamePop = true;
                                    showGamePop();
                                }

                                LogUtil.e("游戏区服:" + GsonTools.createGsonString(list));

                                // Each game whose id matches gameId sets AreaZoneList. With i = 1,
                                // each match also opens the area popup.
                                for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
                                    if (gameId != null && !gameId.equals("")) {
                                        if (gameId.equals(String.valueOf(gameZoneServerListBean.getGameID()))) {
                                            AreaZoneList = gameZoneServerListBean.getZoneList();
                                            if (i == 1) {
                                                showAreaPop();
                                            }
                                        }
                                    }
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
    }

    /*是否需要快捷支付*/
    private void goQuickPay() {
        // price2 must be set before GetRechargerice uses it as the recharge amount.
        if (type == 1) {
            price2 = totalPrice - totalPrice1;

        } else {
            price2 = totalPrice;
        }

        // The value comes from GetSysParam, which is still running when this can be called, so it
        // may still be "". "1" always goes straight to the user-info checks. "2" sends only new
        // users with too little balance to recharge. "3" sends anyone with too little balance to
        // recharge. Any other value closes the loading dialog and requests the parameter again.
        if (value.equals("1")) {
            getUserInfoLists(1);
        } else if (value.equals("2")) {
            if (isNewUser == 1) {
                if (judBalance()) {
                    getUserInfoLists(1);
                } else {
                    GetRechargerice(price2);
                }
            } else {
                getUserInfoLists(1);
            }
        } else if (value.equals("3")) {
            if (judBalance()) {
                getUserInfoLists(1);
            } else {
                GetRechargerice(price2);
            }
        } else {
            Util.dismissLoading();
            ToastUtils.showShort("请稍后重试");
            GetSysParam();
        }
    }

    /**
     * 获取当前用户实名信息
     */
    private void GetIDCardStatus() {

        // The loading dialog opened here is closed by whichever later step ends the chain.
        Util.showDialog(getSupportFragmentManager());
        io.dcloud.H514D19D6.http.Observable.getInstance().GetIDCardStatus1() .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            LogUtil.e(result);
                            JSONObject jsonObject = new JSONObject(result);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            String mess = jsonObject.getString("Message");
                            // -2 and -3 stop the chain. Any other code, and also a reply that
                            // cannot be parsed, continues to goQuickPay.
                            if (returnCode == -2) {
                                Util.dismissLoading();
                                ToastUtils.showShort("身份认证失败，请先去认证身份");
                            } else if (returnCode == -3) {
                                Util.dismissLoading();
                                new MyDialogHint().create(1, 2000, mess, "知道了").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int dialogId, Object object) {

                                    }

                                    @Override
                                    public void dialogCancel(int dialogId, Object object) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                            } else {
                                goQuickPay();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            goQuickPay();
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

    /*请求个人信息*/
    public void getUserInfoLists(final int Decision) {
        // The reply text is stored in onSuccess and processed in onFinished, which skips
        // everything when onError set hasError.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String values) {
                if (values != null) {
                    result = values;
                    LogUtil.e("个人信息:" + result);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean onCallback) {
                hasError = true;
                Util.dismissLoading();
                if (Decision == 1) {
                }
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Util.dismissLoading();
                            // This local isNewUser holds only the Result code for the login check.
                            // The field is set from the bean just below.
                            if (!jsonObject.isNull("Result")) {
                                int isNewUser = jsonObject.getInt("Result");
                                // A logged-out or expired session sends the user to log in and
                                // ends the chain.
                                if (isNewUser == CommonCode.LOGIN_OUT || isNewUser == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLoginAndRetrun(GenerateOrderEditActivity.this, isNewUser);
                                    return;
                                }
                            }
                            userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            isNewUser = userInfolistBean.getIsNewUser();
                            SPHelper.saveUserInfoList(GenerateOrderEditActivity.this, result);
                            // Decision 1 continues the submit chain. Too little balance ends it
                            // silently here, and a missing pay password opens dialog 1018, whose
                            // confirm goes to SetPayPsActivity.
                            if(Decision == 1){
                                if (!judBalance()){
                                    return;
                                }
                                if (Util.getHavePayPass().equals("0")){
                                    new MyDialogHint().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                            .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                    return;
                                }
                                IsContainKeyWord();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }
        });
    }

    /*判断余额是否充足*/
    private boolean judBalance() {
        // Available balance is SumBal minus FreezeBal minus the amount needed. Example: 300 - 100
        // - 150 = 50 passes, and 300 - 100 - 250 = -50 fails.
        UserInfoListBean userInfoList = Util.getUserInfoList();
        int totalmoney = type == 1 ? totalPrice - totalPrice1 : totalPrice;
        return (userInfoList.getSumBal() - userInfoList.getFreezeBal() - totalmoney) >= 0;
    }


    private void IsContainKeyWord() {

        // Keys and values are matched by position, so both lists must stay the same length and
        // order: order type "1", game id, title, two empty fields and a timestamp in seconds.
        String[] keys = {"OrderType", "GameID", "Title", "CurrInfo", "RequireInfo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("1");
        values.add(gameId);
        values.add(etOrder.getText().toString());
        values.add("");
        values.add("");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp("share/IsContainKeyWord", keys, values).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {

                        LogUtil.e("result2:" + result);
                        if (result != null && !TextUtils.isEmpty(result)) {
                            Util.dismissLoading();
                            BasicsBean1 bean = GsonTools.changeGsonToBean(result, BasicsBean1.class);
                            // ReturnCode 1 shows the server text in a dialog and stops the chain.
                            // Any other reply, including an empty one, goes on to the payment
                            // dialog.
                            if (bean.getReturnCode() == 1) {
                                new MyDialogHint().create(1, 2000, bean.getResult(), "继续发单").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int dialogId, Object object) {
                                    }

                                    @Override
                                    public void dialogCancel(int dialogId, Object object) {
                                        Util.dismissLoading();
                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                return;
                            }
                        }
                        // Opens the confirmation dialog with id 10005, which the shared listener
                        // turns into the add or modify request.
                        showPayForDialog(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("result2:" + e.getMessage());
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*快捷支付弹窗*/
    private void showPayForDialog(int dialogType) {
        // price2 is recomputed here because the keyboard popup may have changed totalPrice since
        // goQuickPay ran.
        if (type == 1) {
            price2 = totalPrice - totalPrice1;
        } else {
            price2 = totalPrice;
        }
        List<String> tipList = new ArrayList<>();
        String mes = "生成订单后，您的帐号将被冻结" + price2 + "元";
        tipList.add(price2 + "元");
        // Uses userInfolistBean, which getUserInfoLists(1) set just before this step, and shows
        // the available balance of SumBal minus FreezeBal.
        myDialogHint = new MyDialogHint().create(2, price2, 10005, -1, -1, mes, 0, true, "#E86161", tipList, userInfolistBean.getNoDigitalPass(), true);
        myDialogHint.setBalance(userInfolistBean.getSumBal() - userInfolistBean.getFreezeBal());
        myDialogHint.setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /*发布寄售订单*/
    private void LevelOrderUrlAdd(String zoneServerID, String title, int threeMonLimit, int psPrice, int safeMoney, int efficiencyMoney, String paypwd, String version_name) {
        // The channel sent with the order is the manifest meta-data value "UMENG_CHANNEL".
        Http.LevelOrderUrlAdd(zoneServerID, title, threeMonLimit, psPrice, safeMoney, efficiencyMoney, paypwd, version_name, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("订单生成:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int reCode = jsonObject.getInt("ReturnCode");
                        // On ReturnCode 1 the screen closes. Any other code shows the server
                        // message and keeps the screen, so the user can retry.
                        if (reCode == 1) {
                            ToastUtils.showShort("生成订单成功");
                            String resul = jsonObject.getString("Message");
                            GenerateOrderEditActivity.this.onBackPressed();

                        } else {
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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

    /**
     * 系统控制
     */
    private void GetSysParam() {

        // value changes only when a non-null "Value" arrives. A failed or empty reply keeps the
        // previous value, and goQuickPay then asks again.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetSysParam("1113").compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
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

    /*充值界面*/
    public void GetRechargerice(int price) {
        // Fetches the list of recharge methods first, then asks ReChargeQuota for the amount. Each
        // request closes its loading dialog in onComplete or onError.
        Util.showDialog(getSupportFragmentManager());
        String[] keys = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("/share/RechargeDesc", keys, values).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ReturnCode is read as a string and compared with "1", so a numeric 1
                            // in the JSON also matches.
                            if ("1".equals(jsonObject.getString("ReturnCode"))) {
                                Gson gson = new Gson();
                                ArrayList<RechareTypeModel> userLIST = gson.fromJson(
                                        jsonObject.getJSONArray("Result").toString(),
                                        new TypeToken<ArrayList<RechareTypeModel>>() {
                                        }.getType());
                                ReChargeQuota(price, userLIST);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void ReChargeQuota(int price, ArrayList<RechareTypeModel> datalist) {
        Util.showDialog(getSupportFragmentManager());
        String[] keys = {"UserID", "Bal", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");/*用户Id*/
        // Sends the shortfall amount price2 that goQuickPay passed in as the balance to recharge.
        values.add(price + "");/*应该充值的值*/
        values.add(Util.getVersionName(this));
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("revision/ReChargeQuota", keys, values).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if ("1".equals(jsonObject.getString("ReturnCode"))) {
                                String mess = jsonObject.getString("Message");
                                String result1 = jsonObject.getString("Result");//可能会出现小数点
                                // Result may contain a decimal, so it is parsed as a double and
                                // added to price. Example: price 100 and Result "0.6" give 100.6
                                // in the recharge dialog.
                                double aDouble = Double.parseDouble(result1);
                                RechargeEntranceDialog.create(price + aDouble, datalist, mess)
                                        .setmChooseListener(mChooseListener)
                                        .show(getSupportFragmentManager(), "");//选择充值方式对话框
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Position 0 selects WeChat and position 1 selects Alipay; any other position does nothing.
     * Both recompute price2 and then start PayMarketingConsult with it.
     */
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int position) {
            switch (position) {
                case 0:
                    payType = weixin;
                    if (type == 1) {
                        price2 = totalPrice - totalPrice1;
                    } else {
                        price2 = totalPrice;
                    }
                    PayMarketingConsult(price2+"");
                    break;
                case 1:
                    payType = alipay;
                    if (type == 1) {
                        price2 = totalPrice - totalPrice1;
                    } else {
                        price2 = totalPrice;
                    }
                    PayMarketingConsult(price2+"");
                    break;
            }
        }
    };


    /**
     * 支付
     *
     * @param PayID
     */
    private void GetPayInfo(String PayID) {
        // The nonce is kept in the field so that oneScoreCheckPay can ask about this payment once
        // the user returns from the payment app.
        nonceStr=Util.getUserId()+ SysUtil.getTime2();
        LogUtil.e("nonceStr:" + nonceStr);
        if (type == 1) {
            price2=totalPrice - totalPrice1;

        } else {
            price2=totalPrice;
        }
        // preConsultId and payOperationInfo must already have been filled by PayMarketingConsult.
        // Within this class, only the alipay path reaches this method, because wxpay goes to
        // GetH5Payparams.
        Http.GetPayInfo2(PayID, price2+"",nonceStr,preConsultId,payOperationInfo,new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String values) {
                if (values != null) {
                    result = values;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean onCallback) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            LogUtil.d(TAG + result);
                            // For Alipay the reply is an order string, not JSON. A reply
                            // containing the blocked-payment text is shown as a toast instead of
                            // opening the payment.
                            if (PayID.equals(alipay)) {
                                int i = result.lastIndexOf("&");
                                String resultaliPay = i >= 0 ? result.substring(0, i) : result;
                                if (result.contains("禁止支付")) {
                                    ToastUtils.showShort(result);
                                    Util.dismissLoading();
                                    return;
                                }
                                aliPay(result);
                            } else {
                                JSONObject object = new JSONObject(result);
                                Util.dismissLoading();

                                // A reply that mentions MicroAppPay opens the mini program.
                                // Otherwise the JSON is used as app-payment parameters.
                                if(object.toString().contains("MicroAppPay")){
                                    payWXApplet();
                                }else {
                                    payWeixin(object);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }
        });
    }

    private void GetH5Payparams() {
        nonceStr=Util.getUserId()+ SysUtil.getTime2();
        // Uses price2 as the chooser listener last set it, and sends "wxpay" as the PayID.
        Http.GetPayInfo2("wxpay", price2+"",nonceStr,preConsultId,payOperationInfo,new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String values) {
                if (values != null) {
                    result = values;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean onCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            LogUtil.d(TAG + result);
                            Util.dismissLoading();
                                // Three outcomes: MicroAppPay opens the mini program, a reply
                                // containing Sign=WXPay is parsed as JSON for app payment, and
                                // anything else is handed to Util.toApp as the raw string.
                                if (result.contains("MicroAppPay")) {
                                    payWXApplet();
                                } else {
                                    if(result!=null&& result.contains("Sign=WXPay")){
                                        JSONObject object = new JSONObject(result);
                                        payWeixin(object);
                                    }else {
                                        Util.toApp(GenerateOrderEditActivity.this,result);
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }
        });
    }

    /**
     * Every PayReq field is copied from the reply JSON. One missing key throws, so no request is
     * sent and an error toast appears.
     */
    private void payWeixin(JSONObject object) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_PAY_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        try {
            request.appId = object.getString("appid");
            request.nonceStr = object.getString("noncestr");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.timeStamp = object.getString("timestamp");
            request.packageValue = object.getString("package");
            request.sign = object.getString("sign");
            // The app id is registered before sendReq, as the WeChat SDK expects for requests sent
            // through this API object.
            msgApi.registerApp("WX_PAY_APP_ID_PLACEHOLDER");
            msgApi.sendReq(request);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    public void payWXApplet() {
        if (type == 1) {
            price2 = totalPrice - totalPrice1;
        } else {
            price2 = totalPrice;
        }
        String orginId = "WX_MINI_PROGRAM_ORIGINAL_ID_PLACEHOLDER";
        // The amount goes into the page path, so for price2 = 100 the path ends in "&amount=100".
        String path = "pages/index/pay?uid=" + Util.getUid()+"&amount=" + price2;
        IWXAPI wxApi= WXAPIFactory.createWXAPI(this, "WX_MINI_APP_ID_PLACEHOLDER"); //第二个参数为微信AppId
        WXLaunchMiniProgram.Req req =new WXLaunchMiniProgram.Req();
        req.userName= orginId; //原始ID
        req.path= path;  //拉起小程序页面的可带参路径
        req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //发布状态
        wxApi.sendReq(req);

    }

    /**
     * 阿里支付
     */
    private void aliPay(String info) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. Its result
        // string is handed to mHandler with what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GenerateOrderEditActivity.this);
                String result = alipay.pay(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built without an explicit Looper while the activity is being constructed, so it runs
     * handleMessage on the main thread, where toasts and dialogs are allowed.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Util.dismissLoading();
                    LogUtil.d("error:" + msg.obj);
                    // PayResult splits the raw result string. Only resultStatus decides which
                    // toast is shown, and a successful status shows nothing here; order submission
                    // comes from oneScoreCheckPay on resume.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //支付结果确认中
                            ToastUtils.showShort("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            //用户中途取消
                            ToastUtils.showShort("用户中途取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            //网络连接出错
                            ToastUtils.showShort("网络连接出错");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            //重复请求
                            ToastUtils.showShort("重复请求");
                        } else {
                            // 其它值就可以判断为支付失败，包括用户点击了取消、该系统的网络连接出错、该系统因为支付渠道的限制，或者支付包的系统原因导致的支付失败（小概率状态）
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                case 2:

                    break;
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Shared by the pay-password dialog (1018) and the payment confirmation dialog (10005). The
     * string from the dialog is passed on as paypwd.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int dialogId, String string) {
            if (dialogId == 1018) {
                startActivity(new Intent(GenerateOrderEditActivity.this, SetPayPsActivity.class));
            } else if (dialogId == 10005) {
                if (type == 1) {
                    // Edit mode sends serialNo to modify the existing order; otherwise a new order
                    // is added. Both use the amounts as last confirmed.
                    levelOrderUrlModify(serialNo, zoneServerID, etOrder.getText().toString(), limit1, price1, safeMoney1, efficiencyMoney1,string,"");
                } else {
                    LevelOrderUrlAdd(zoneServerID, etOrder.getText().toString(), limit1, price1, safeMoney1,efficiencyMoney1, string, "");
                }
            }
        }

        @Override
        public void dialogCancel(int dialogId, String string) {

        }


    };

    /**
     * Registered with WXPayEntryActivity in setListener. errCode 0 also posts true under the
     * "getUserInfo" tag on EventBus.
     */
    private WXPayEntryActivity.WxPay wxPay =new WXPayEntryActivity.WxPay() {
        @Override
        public void onWxPay(int errCode, String errMsg) {
            if(errCode==0){
                ToastUtils.showShort(errMsg);
                EventBus.getDefault().post(true, "getUserInfo");
            }else {
                ToastUtils.showShort(errMsg);
            }
        }
    };

    /*查询是否支付成功*/
    private void oneScoreCheckPay() {

        // nonceStr is "" until a payment has been started, and then there is nothing to ask. An
        // order is submitted only when ReturnCode is 1.
        if (TextUtils.isEmpty(nonceStr)) {
            return;
        }
        // The nonce is copied so the reply can be matched to this request. If a newer payment
        // replaced nonceStr in the meantime, the old reply triggers nothing.
        final String code = nonceStr;
        Http.oneScoreCheckPay(code,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("快捷支付:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int reCode = jsonObject.getInt("ReturnCode");
                        // The nonce is used once, so a later resume submits nothing again.
                        if (reCode == 1 && code.equals(nonceStr)) {
                            nonceStr = "";
                            if (type == 1) {
                                // The order is submitted with an empty paypwd, and the payment
                                // nonce goes in the version_name position.
                                levelOrderUrlModify(serialNo, zoneServerID, etOrder.getText().toString(), limit1, price1, safeMoney1, efficiencyMoney1,"",code);
                            } else {
                                LevelOrderUrlAdd(zoneServerID, etOrder.getText().toString(), limit1, price1, safeMoney1, efficiencyMoney1, "",code);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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

    /*编辑寄售订单*/
    private void levelOrderUrlModify(String serialNo, String zoneServerID, String title, int threeMonLimit, int psPrice, int safeMoney, int efficiencyMoney, String paypwd, String version_name) {
        // Same request and reply handling as LevelOrderUrlAdd, with serialNo added to identify the
        // order being edited.
        Http.LevelOrderUrlModify(serialNo, zoneServerID, title, threeMonLimit, psPrice, safeMoney,efficiencyMoney, paypwd, version_name, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL") ,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("订单编辑:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int reCode = jsonObject.getInt("ReturnCode");
                        if (reCode == 1) {
                            ToastUtils.showShort("编辑订单成功");
                            GenerateOrderEditActivity.this.onBackPressed();
                        }else {
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
    protected void setListener() {
        // Points the WXPayEntryActivity callback at this screen's wxPay handler.
        WXPayEntryActivity.setWxPay(wxPay);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * Both are filled by PayMarketingConsult and sent by GetPayInfo and GetH5Payparams. They stay
     * "" until a consultation succeeds.
     */
    String preConsultId = "";
    String payOperationInfo = "";
    private void PayMarketingConsult(String price) {
        Util.showDialog(getSupportFragmentManager());
        try {
            // Any exception here closes the loading dialog shown above and shows a message.
            NewObservable.getInstance().PostHttp_Other(new NewResultListener<ObsResultBean>() {
                @Override
                public void complete(ObsResultBean baseBean) {
                    // The consultation result is parsed into PayMarkEntity. payOperationInfo is
                    // formatted by Util, and preConsultId is stored before the payment-info
                    // request that needs both.
                    PayMarkEntity payMarkEntity=GsonTools.changeGsonToBean(baseBean.getResult(),PayMarkEntity.class);
                    TextUtils.isEmpty(payMarkEntity.getResult().getOperationTip());
                    payOperationInfo = Util.getInstance().getPayOperationInfo(payMarkEntity.getResult().getPayOperationInfo());

                    preConsultId=payMarkEntity.getResult().getPreConsultId();
                    // WeChat goes through GetH5Payparams and Alipay through GetPayInfo. payType
                    // was set by the recharge chooser just before this call.
                    if (payType.equals(weixin)) {
                        GetH5Payparams();
                    } else {
                        GetPayInfo(payType);
                    }

                }

                @Override
                public void error(ObsResultBean baseBean) {
                    // A failed consultation ends the recharge chain, closes the loading dialog and
                    // shows a payment error.
                    Util.dismissLoading();
                    ToastUtils.showLong("支付异常");
                }
            }, compositeDisposable, HttpMapUtils.getInstance().Action_PayMarketingConsult(price), new ObsResultBean().setAction("applets/PayMarketingConsultV2"));
        }catch (Exception e){
            Util.dismissLoading();
            ToastUtils.showLong("支付异常");
        }
    }

}
