/*
 * Runs a recharge screen where the user picks a payment mode and either a preset amount from a
 * three-column grid or a typed amount, then submits. The typed amount (money) and the chosen
 * preset (crmoney) are kept mutually exclusive: typing clears the preset selection, and picking a
 * preset empties the text field. Submitting requires a payment mode and an amount. It then fetches
 * the user's info and, when real-name status is "1", passes the preset id and price or the typed
 * amount, plus TradeType, to RootRechargePresenter.start; otherwise a real-name prompt is shown.
 * Presets arrive through GetHttp1 with tag 1, payment modes are delivered to initplaytype, and
 * both Rx request streams are bound to the activity's DESTROY event.
 */
package io.dcloud.charroom.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.models.RechargeAmountListModel;
import com.jalrifen.jcroom.presenters.RoomRechargeDataPresenter;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.ActivityManager;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.adapters.RechargeCheckAdapter;
import io.dcloud.charroom.adapters.user.PayTypeAdapter;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.RechargeMode;
import io.dcloud.charroom.presenter.RootRechargePresenter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils inflates the layout and injects the views. The activity also serves as the View of
 * RoomRechargeDataPresenter, which initView creates and starts.
 */
@ContentView(R.layout.activity_root_recharge)
public class RootRechargeActivity
        extends BaseActivity
        implements RoomRechargeDataPresenter.View

{

    @ViewInject(R.id.rv_paytype)
    RecyclerView rv_paytype;

    @ViewInject(R.id.et_money)
    EditText et_money;


    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private PayTypeAdapter payTypeAdapter;
    @ViewInject(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Selected payment mode as text, with "-1" meaning none is chosen; submit refuses to proceed
     * while it holds that value. It is compared with String.valueOf(getTeadeType()), so it stores
     * the decimal text of that type.
     */
    private String TradeType = "-1";

    private RechargeCheckAdapter rechargeCheckAdapter;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_zs)
    TextView tv_zs;

    @ViewInject(com.kc.openset.R.id.tv_right)
    TextView tv_right;

    /**
     * xUtils routes clicks on the back area, the agreement link and the right-hand title text
     * here; each branch either goes back or starts one screen.
     */
    @Event(value = {
               R.id.ll_left,
               R.id.tv_czxy,
               com.kc.openset.R.id.tv_right
            })
    private void Myclick(View v)
    {
        int id = v.getId();
        if (id == R.id.tv_czxy)
        {
            // Opens the recharge service agreement in the generic web screen; the WebBean carries
            // the page title and URL.
            startActivity(new Intent(this,BaseWebActivity.class).putExtra("bean",new WebBean("用户充值服务协议", "https://m.recharge-app.example/rechargeAgreement.html")));
        }
        else if (id == R.id.ll_left)
        {
            onBackPressed();
        }
        else if (id == com.kc.openset.R.id.tv_right)
        {
            // tv_right is given the transaction-record label in initView, so this branch opens the
            // diamond transaction list.
            startActivity(new Intent(this, DiamondTransactionActivity.class));
        }
    }

    /**
     * Payment modes last delivered to initplaytype. While this is null, the pay-type click handler
     * and setlayouttext2 do nothing.
     */
    private List<RechargeMode> rechargeModes;

    /**
     * Amount typed into et_money, in whole units; 0 means no typed amount. It is seeded from the
     * "money" intent extra and afterwards kept in step by the text watcher.
     */
    private int money = 0;

    /**
     * Set when a submission starts and cleared again by okcz.
     */
    private boolean isToPay = false;

    /**
     * Kept so that a re-run of initView can detach the previous watcher before attaching a new
     * one; otherwise each onNewIntent would stack another watcher on the same field.
     */
    private TextWatcher moneyWatcher;

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent must run before initView, because initView reads the money extra through
        // getIntent(); without it, the amount from the old intent would be reused.
        setIntent(intent);
        // Rebuilds the whole screen: adapters, presenters and listeners are recreated, and the
        // preset list is fetched again for the new amount.
        initView(null);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // A nonzero extra means the screen opens with that amount typed; GetHttp1 later writes it
        // into et_money and leaves no preset selected.
        money = getIntent().getIntExtra("money",0);
        tv_title.setText("充值");
        tv_right.setText("交易记录");
        tv_right.setVisibility(View.VISIBLE);
        rechargeCheckAdapter = new RechargeCheckAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(rechargeCheckAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        payTypeAdapter = new PayTypeAdapter(this);
        rv_paytype.setLayoutManager(manager);
        rv_paytype.setHasFixedSize(true);
        rv_paytype.setAdapter(payTypeAdapter);
        // Records the tapped mode's type as TradeType and checks only the modes whose type equals
        // it. Nothing happens until initplaytype has supplied the list.
        payTypeAdapter.setItemOnclick(new IRcClickListener<RechargeMode>()
        {
            @Override
            public void onItemClick(View v, RechargeMode data, int position, int row)
            {
                Util.closeKeyBoard(RootRechargeActivity.this, et_money);
                if (rechargeModes != null)
                {
                    TradeType = String.valueOf(data.getTeadeType());
                    for (RechargeMode rechargeMode : rechargeModes)
                    {
                        if (Objects.equals(rechargeMode.getTeadeType(), data.getTeadeType()))
                        {
                            rechargeMode.setCheck(true);
                        }
                        else
                        {
                            rechargeMode.setCheck(false);
                        }
                    }


                    payTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        // Choosing a preset clears the typed amount; the watcher resets money on the empty text.
        rechargeCheckAdapter.setMyClick(new MyClickListener<RechargeAmountListModel>()
        {
            @Override
            public void onClick(RechargeAmountListModel   data, int position)
            {
               et_money.setText("");
               Util.closeKeyBoard(RootRechargeActivity.this, et_money);
               crmoney = data;

            }
        });
        sub_text.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                // Validation order is payment mode first, then amount; each failure shows a toast
                // and returns without sending any request.
                if("-1".equals(TradeType))
                {
                    ToastUtils.showLong("请选择支付方式");
                    return;
                }

                // An amount exists when the typed value is nonzero or a preset is selected; for
                // example, money 0 with crmoney null is rejected.
                if(money == 0 && crmoney == null )
                {
                    ToastUtils.showLong("请选择充值金额");
                    return;
                }

                Util.closeKeyBoard(RootRechargeActivity.this, et_money);
                isToPay = true;
                // The real-name check and the actual payment start both happen inside the
                // user-info callback.
                getUserInfoList();


            }
        });

        // onResume calls presenter.getdata(), so this assignment has to happen before the screen
        // resumes.
        presenter = new RootRechargePresenter(this);


        if (moneyWatcher != null)
        {
            et_money.removeTextChangedListener(moneyWatcher);
        }
        et_money.addTextChangedListener(moneyWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets money and returns before the preset selection is touched.
                if(Objects.equals(s.toString(),""))
                {
                    money = 0;
                    return;
                }
           try {
               // Integer.parseInt accepts a leading minus sign and throws on any other non-numeric
               // text or on values beyond the int range; the catch below turns that into money 0.
               money = Integer.parseInt(s.toString());
               // setText inside the watcher re-enters onTextChanged synchronously. For example,
               // typing 20000 sets money to 20000, the nested call for "10000" sets money to
               // 10000, and the outer call then skips the lower-bound check because money already
               // holds 10000.
               if(money >10000)
               {
                   ToastUtils.showShort("单笔充值不能超过10000");
                   et_money.setText("10000");
               }
               // Zero or negative input is clamped the same way: "0" or "-5" is replaced by "1",
               // and the nested call leaves money at 1.
               if(money <1)
               {
                   ToastUtils.showShort("最少需要充值1元");
                   et_money.setText("1");
               }
               // A typed amount deselects any preset. The adapter state is set to position -1,
               // crmoney is dropped, and the preset list is handed to the adapter again with that
               // state.
               if (optState != null)
               {
                   optState.setPos(-1);
               }
               crmoney = null;
               if (rechargeAmountListModels != null)
               {

                   rechargeCheckAdapter.setLists(rechargeAmountListModels, optState);

               }
           }
           catch (Exception e)
           {
               // Overflowing or non-numeric text leaves no typed amount, so submit will then
               // require a preset.
               money = 0;
               ToastUtils.showShort("请选择充值金额");
           }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Creates and starts the data presenter with this activity as its View, then requests the
        // preset list.
        roomRechargeDataPresenter = new RoomRechargeDataPresenter(this);
        roomRechargeDataPresenter.start_sharp();
        getDiamondList();

    }


    /**
     * Shows the remaining balance as total minus used; for example, 500 and 120 display "380".
     */
    public void setmoneyText(Long total, Long used)
    {
        tv_zs.setText(String.valueOf(total - used));
    }

    /**
     * Writes "￥" plus the given total into the money label of every payment mode whose type is 1,
     * then refreshes the pay-type list. It does nothing until a mode list has been delivered.
     */
    public void setlayouttext2(String total)
    {
        if(rechargeModes !=null)
        {
            for (RechargeMode rechargeMode : rechargeModes)
            {
               if(rechargeMode.getTeadeType() == 1)
               {
                   rechargeMode.setMoney( "￥"+total);
               }
            }
            payTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a loading dialog and requests user info through an xUtils callback. onSuccess only
     * stores the body; all handling happens in onFinished, which xUtils calls after success, error
     * or cancellation, so the dialog is dismissed there.
     */
    public void getUserInfoList()
    {
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>()
        {
            private String result;
            // Set by onError so that onFinished skips parsing; a null body is skipped as well.
            private boolean hasError = false;
            @Override
            public void onSuccess(String result)
            {
                if (result != null)
                {
                    this.result = result;
                    LogUtil.e(TAG+result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {
                Util.dismissLoading();
                if (!hasError && result != null)
                {
                    try
                    {
                        JSONObject obj = new JSONObject(result);
                        // isNull is true both when "Result" is absent and when it is JSON null.
                        // That case is read as a normal user-info payload, while a present Result
                        // carries a status code.
                        if (obj.isNull("Result"))
                        {
                           //是否需要实名认证
                            UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            if(userInfoListBean.getHaveRealName().equals("1"))
                            {
                                    // A preset takes precedence over a typed amount: with a
                                    // preset, its id and price are sent; without one, id 0 and the
                                    // typed money are sent. Because the watcher keeps only one of
                                    // them set, a selected preset priced 30 sends 30.
                                    int pid = crmoney != null?crmoney.getId():0;
                                    int payMoney = crmoney != null?crmoney.getPrice():money;
                                    presenter.start(pid,payMoney,TradeType);
                            }
                            else
                            {
                                showSmDialog();
                            }

                        }
                        else
                        {
                            // Only the two login codes produce a toast; any other Result value
                            // ends the callback with no visible effect.
                            if (obj.getInt("Result") == CommonCode.LOGIN_OUT)
                            {
                                ToastUtils.showShort(getString(R.string.hint_login102));

                            }
                            else if (obj.getInt("Result") == CommonCode.LOGIN_Be_verdue)
                            {
                                ToastUtils.showShort(getString(R.string.hint_login103));

                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        ToastUtils.showShort("网络错误");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        ToastUtils.showShort("网络错误");
                    }
                }
            }


        });
    }


    /**
     * Requests the preset amounts with Type 1; GetHttp1's tag 1 branch handles the response.
     */
    public void getDiamondList()
    {
        GetHttp1(1,"ReCharge/GetDiamondList",new String[]{"Type"},Arrays.asList("1"));

    }







    /**
     * Selection state shared with the amount adapter: position 0 preselects the first preset, and
     * -1 means none is selected. It stays null until the first nonempty preset list arrives.
     */
    private State<RechargeAmountListModel> optState;
        /**
         * Last preset list received; the watcher hands it to the adapter again whenever a typed
         * amount clears the selection.
         */
        private List<RechargeAmountListModel> rechargeAmountListModels;


    /**
     * Posts to url with the given field names and values, then dispatches the JSON reply by tag: 1
     * loads the preset grid, and 12 runs the real-name quota check before payment. The request
     * runs on the IO scheduler and replies are handled on the main thread. bindUntilEvent ends the
     * stream when the activity is destroyed, so no callback reaches a destroyed screen. Replies
     * for any other tag are parsed but not acted on.
     */
    public void GetHttp1 (int tag, String url, String[] names, List<String> value)
    {
         Observable.getInstance().NewPost(url, names, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<String>()
                 {

                     @Override
                     public void onSubscribe(Disposable d) {

                     }
                     @Override
                     public void onNext(String s)
                     {
                         // Null or empty replies are dropped before parsing.
                         if (s == null || TextUtils.isEmpty(s)) return;

                         try
                         {
                             JSONObject obj = new JSONObject(s);
                             if (tag == 1)
                             {
                                 Util.dismissLoading();

                                 if (obj.getInt("Tag") == 1)
                                 {
                                     rechargeAmountListModels = GsonTools.fromJsonArray(obj.getString("Data"),RechargeAmountListModel.class);

                                     if (rechargeAmountListModels != null
                                             && rechargeAmountListModels.size()>0)
                                     {
                                         // Each load uses fresh state. With no typed amount, the
                                         // first preset is selected and becomes crmoney; otherwise
                                         // no preset is selected.
                                         optState =  new State<>();
                                         if(money == 0 )
                                         {
                                             optState.setPos(0);
                                             crmoney = rechargeAmountListModels.get(0);
                                         }
                                         else
                                         {
                                             optState.setPos(-1);
                                             // Writing the amount fires the watcher. Because
                                             // optState and the list are already set above, the
                                             // watcher clears crmoney and hands the list over with
                                             // position -1; for example, an intent extra of 50
                                             // shows "50" with no preset highlighted.
                                             et_money.setText(money+"");
                                         }


                                         // The tips line becomes visible as soon as one preset
                                         // gives bonus diamonds; nothing here hides it again.
                                         for (RechargeAmountListModel rechargeAmountListModel : rechargeAmountListModels)
                                         {
                                             if(rechargeAmountListModel.getGiveDiamonds()>0)
                                             {
                                                 tv_tips.setVisibility(View.VISIBLE);
                                                 break;
                                             }
                                         }

                                         rechargeCheckAdapter.setLists(rechargeAmountListModels, optState);


                                         return;
                                     }

                                 }
                                 else
                                 {

                                     // A failing Tag shows the server's Message, while a
                                     // successful but empty list shows nothing.
                                     ToastUtils.showShort( "" + obj.getString("Message"));

                                 }
                             }
                             else if(tag == 12)
                             {
                                 if (obj.getInt("Tag") == 1)
                                 {
                                     //Data: { IsIdCard, GrandTotal: 钻石总额, SetAmount: 实名制额度 }
                                     JSONObject data = obj.getJSONObject("Data");
                                     int IsIdCard = data.getInt("IsIdCard");
                                     double GrandTotal = data.getDouble("GrandTotal");
                                     double SetAmount = data.getDouble("SetAmount");

                                     if(IsIdCard == 1)
                                     {
                                         //实名制
                                         int pid = crmoney != null?crmoney.getId():0;
                                         int payMoney = crmoney != null?crmoney.getPrice():money;
                                         presenter.start(pid,payMoney,TradeType);

                                     }
                                     else
                                     {
                                         int payMoney = crmoney != null?crmoney.getPrice():money;
                                         // A user without ID verification may pay only while the
                                         // running total plus this payment stays below the limit.
                                         // For example, GrandTotal 900, payMoney 100 and SetAmount
                                         // 1000 sum to 1000, which is not below 1000, so the
                                         // prompt appears instead of the payment.
                                         if(new BigDecimal(GrandTotal).add(new BigDecimal(payMoney)).compareTo(new BigDecimal(SetAmount)) >=0)
                                         {
                                             //不能充值提示进行实名认证
                                             showSmDialog();
                                             return;

                                         }
                                         else
                                         {
                                             //可以继续充值
                                             int pid = crmoney != null?crmoney.getId():0;
                                             int pmoney = crmoney != null?crmoney.getPrice():money;
                                             presenter.start(pid,pmoney,TradeType);
                                         }
                                     }
                                 }
                                 else
                                 {
                                     String message = obj.getString("Message");

                                     // A null or empty Message falls back to a fixed real-name
                                     // error text.
                                     if (message != null && !Objects.equals("",message))
                                     {
                                         ToastUtils.showShort("" + message);
                                     }
                                     else
                                     {
                                         ToastUtils.showShort("您的实名信息异常，无法充值");
                                     }
                                 }
                             }
                         }
                         catch (Exception e)
                         {
                             // Any parse failure, including a missing field, dismisses the loading
                             // dialog and shows a generic error.
                             e.printStackTrace();
                             Util.dismissLoading();
                             ToastUtils.showShort("请求错误，请稍后再试");

                         }
                     }

                     @Override
                     public void onError(Throwable e)
                     {
                         Util.dismissLoading();
                         ToastUtils.showShort("网络异常，请稍后再试");


                     }

                     @Override
                     public void onComplete()
                     {

                     }
                 });

    };



    /**
     * Shows the real-name reminder dialog with confirm and cancel buttons; both callbacks are
     * empty, so neither button starts anything from this screen.
     */
    private void showSmDialog()
    {
        new MyDialogHint<String>().create(1,1,"尊敬的用户，您还未实名认证，请先验证实名信息！", "提醒", "立即前往", "取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>()
        {
            @Override
            public void dialogCancel(int pos, String o)
            {

            }

            @Override
            public void dialogconfirm(int pos, String o)
            {

            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Currently selected preset, or null; when the payment is started, it takes precedence over
     * money.
     */
    private RechargeAmountListModel crmoney = null;
    /**
     * Payment presenter, created in initView and released and nulled in onDestroy.
     */
    private RootRechargePresenter presenter;

    private RoomRechargeDataPresenter roomRechargeDataPresenter;

    @ViewInject(R.id.sub_text)
    TextView sub_text;



    /**
     * Part of the presenter's View contract; this screen takes no action on these flags.
     */
    @Override
    public void onRechargeDataSuccess(boolean baseuser, boolean basepsw, boolean relsuser,
                                      boolean rlrealname, boolean mobileverify, boolean emlverify)
    {

    }

    @Override
    protected void setListener()
    {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState)
    {

    }
    /**
     * Each time the screen comes forward, this reapplies the status-bar styling and asks the
     * payment presenter for its data; initView must already have assigned presenter.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_E2F8FF)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        presenter.getdata();
    }




    /**
     * Releases both presenters and nulls them; the null checks skip a presenter that was never
     * created or was already released.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(presenter != null)
        {
            presenter.onDestroy();
            presenter = null;
        }
        if(roomRechargeDataPresenter != null)
        {
            roomRechargeDataPresenter.onDestroy();
            roomRechargeDataPresenter = null;
        }

    }

    /**
     * Returns the activity itself, so it serves as both lifecycle owner and context for
     * RoomRechargeDataPresenter.
     */
    @Override
    public LifecycleOwner bindLifecycleOwner()
    {
        return this;
    }

    @Override
    public Context getContext()
    {
        return this;
    }


    /**
     * Receives payment modes and reconciles them with the current TradeType. If that type is still
     * offered, it stays checked and the others are unchecked. If it is no longer offered,
     * TradeType resets to "-1" and nothing is checked. With no prior choice, the first mode is
     * selected, and an empty list keeps "-1". For example, TradeType "2" against types 1 and 3
     * becomes "-1".
     */
    public void initplaytype(List<RechargeMode> initdata)
    {

            this.rechargeModes = initdata;
            if (!Objects.equals("-1", TradeType))
            {
                boolean isfind = false;

                for (RechargeMode rechargeMode : this.rechargeModes)
                {

                    if (Objects.equals(String.valueOf(rechargeMode.getTeadeType()), TradeType))
                    {
                        isfind = true;
                        rechargeMode.setCheck(true);
                    }
                    else
                    {
                        rechargeMode.setCheck(false);
                    }
                }
                if (!isfind)
                {
                    TradeType = "-1";
                }

            }
            else
            {
                if(this.rechargeModes.size()>0)
                {
                    TradeType = String.valueOf(rechargeModes.get(0).getTeadeType());
                    rechargeModes.get(0).setCheck(true);
                }

            }


        payTypeAdapter.setLists(this.rechargeModes,null);



    }

    /**
     * Reports a finished recharge and clears the flag set by the submit button.
     */
    public void okcz()
    {
        ToastUtils.showShort("充值成功");

        isToPay = false;
    }

    /**
     * Shows a loading dialog and posts the current user's id; PostHttp2's case 3 handles the
     * reply.
     */
    private void getSharedName()
    {

        Util.showDialog(getSupportFragmentManager());
        PostHttp2(3,"Activity/GetBeInvitedCarveUpDiamonds",new String[]{"UserId"},Arrays.asList(GradeUtils.getUserID()+""));

    }

    /**
     * Sends UserId and Type 1 through GetHttp1 under tag 17, which matches neither of GetHttp1's
     * tag branches.
     */
    public void activeUserReceive()
    {
        GetHttp1(17,"Props/ActiveUserReceive",new String[]{"UserId","Type"},Arrays.asList(GradeUtils.getUserID()+"","1"));
    }








    /**
     * Uses the same request pipeline as GetHttp1 but dispatches by tag only after a successful
     * Tag; case 3 reads the sharer's id and diamonds without storing them. A failing Tag, a parse
     * error or a network error each finish the activity.
     */
    public void PostHttp2 (int tag, String url, String[] names, List<String> value)
    {
        Observable.getInstance().NewPost(url, names, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>()
                {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s)
                    {
                        if (s == null || TextUtils.isEmpty(s)) return;
                        try
                        {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getInt("Tag") == 1)
                            {
                                switch (tag)
                                {
                                    case 3:
                                        //解析json
                                        JSONObject data = obj.getJSONObject("Data");
                                        // org.json's getJSONObject throws rather than returning
                                        // null when Data is missing or not an object, so that case
                                        // reaches the catch, which also finishes the activity.
                                        if(data == null)
                                        {
                                            finish();
                                            break;
                                        }
                                        data.getInt("UserId"); //分享人id
                                        data.getInt("ToUserDiamond"); //分享获取钻石
                                }
                            }
                            else
                            {
                                finish();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showShort("充值成功");
                        finish();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

    /**
     * Clears stored preferences, asks ActivityManager to remove all tracked activities, and opens
     * the login screen with the LOGIN_Nodeal flag.
     */
    public void relogin()
    {

        SPHelper.clearSp(MyApplication.getInstance());
        ActivityManager.getInstance().removeALLActivity__();
        startActivity(new Intent(getContext(), LoginActivity.class)
                .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));

    }
}
