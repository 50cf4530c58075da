/*
 * Dialog that lets the user raise the price of an existing order. The user either taps one of the
 * percentage-based options in a two-column grid or types a whole number into the price field. The
 * text watcher enables the confirm button only when the typed value is above the order's current
 * price, and it highlights the grid option whose computed price matches. Confirming runs a chain
 * of asynchronous steps: refresh user info, check the available balance against the difference,
 * show the payment dialog, optionally collect member IDs or system parameters, reload the order
 * details and submit the modified order. The Continue flag is shared across these steps, so close
 * taps are ignored and new submissions stop while the modify request is running.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.PriceUpAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.order.entity.OrderPriceUp;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 加价界面
 */
@ContentView(R.layout.dialog_markup)
public class MarkupDialog extends BaseDialogFragment implements PayDialogManage.IPayFor {

    /**
     * Holds the new total price; the watcher, the balance check and the pay dialog all read it
     * with Integer.parseInt.
     */
    @ViewInject(R.id.et1)
    EditText et1;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.tv_pirce)
    TextView tv_pirce;
    @ViewInject(R.id.tv_price_hint)
    TextView tv_price_hint;
    @ViewInject(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Two rounded backgrounds built once in onCreateView; the text watcher swaps them onto the
     * confirm button together with its enabled state.
     */
    private Drawable AllowBgDrawable, NotAllowBgDrawable;
    private PriceUpAdapter adapter;
    private PayDialogManage payDialogManagel;


    /**
     * Price options set by setData or setErrDate. setPirce fills in their prices from each percent
     * string and the order's current price, and inputCheckPrice matches typed input against them.
     */
    private List<OrderPriceUp.ResultBean> mList;
    /**
     * True while no order-modify request is running. Modify clears it, and the modify request's
     * error and finish callbacks set it back; while it is false, close taps are ignored and
     * ModifyOrderRelease only logs.
     */
    private boolean Continue = true;
    /**
     * Passed unchanged to the order detail request in getLevelOrderDetail.
     */
    private int IsPublish;
    /**
     * The order as it was when the dialog opened; its price is the baseline that every new price
     * is compared with and subtracted from.
     */
    private OrderDeatilsBean mDetailsBean;
    /**
     * Selected grid position as a string, shared with the adapter; "-1" means the typed value
     * matches no option.
     */
    private State state;

    //验证输入的金额
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Example: with a current price of 100, typing 100 shows the hint and disables confirm,
        // while typing 101 enables it. An empty field disables confirm but leaves the hint's
        // visibility as it was.
        @Override
        public void afterTextChanged(Editable editable) {
            int beforePrice = mDetailsBean.getPrice();
            String changePrice = et1.getText().toString();
            if (!TextUtils.isEmpty(changePrice)) {
                int price = Integer.parseInt(changePrice);
                // Runs before the comparison, so the grid selection follows the typed value even
                // when that value is too low to submit.
                inputCheckPrice(changePrice);
                if (price <= beforePrice) {
                    tv_price_hint.setVisibility(View.VISIBLE);
                    tv_sure.setBackground(NotAllowBgDrawable);
                    tv_sure.setEnabled(false);
                } else {
                    tv_sure.setBackground(AllowBgDrawable);
                    tv_sure.setEnabled(true);
                    tv_price_hint.setVisibility(View.GONE);
                }
            } else {
                tv_sure.setBackground(NotAllowBgDrawable);
                tv_sure.setEnabled(false);

            }
        }
    };
    /**
     * Result from the payment dialog, kept so the later asynchronous steps (LevelOrderRightInfo,
     * GetMyMemberList) can pass it back into ModifyOrderRelease.
     */
    String payPass = "";
    private MyDialogHint myDialogHint;


    /**
     * The balance hint in judBalance is created with code 10000, so confirming that hint opens the
     * recharge screen; cancelling it does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int position, String value) {
            if (position == 10000) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void dialogCancel(int position, String value) {

        }
    };
    /**
     * Values saved by OrderModify for Modify; when both are -1, Modify sends an empty over-price.
     */
    private int premiumX = -1;
    private int premiumY = -1;
    /**
     * Saved by OrderModify so Modify can send it after the order detail request returns.
     */
    protected String pass = "";

    public MarkupDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public static MarkupDialog create() {
        MarkupDialog dialog = new MarkupDialog();
        return dialog;
    }

    /**
     * Must be called before the view is created, because onCreateView reads the list and the order
     * bean to fill the grid and the initial price.
     */
    public void setData(List<OrderPriceUp.ResultBean> mList, OrderDeatilsBean bean, int IsPublish) {
        this.mList = mList;
        this.IsPublish = IsPublish;
        this.mDetailsBean = bean;
    }


    /**
     * Builds four default options with percents 10%, 20%, 30% and 40% and empty words; their
     * prices are computed later by setPirce like any other list.
     */
    public void setErrDate(OrderDeatilsBean bean) {
        this.mDetailsBean = bean;
        List<OrderPriceUp.ResultBean> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            OrderPriceUp.ResultBean resultBean = new OrderPriceUp.ResultBean();
            resultBean.setPercent(i * 10 + "%");
            resultBean.setWord("");
            list.add(resultBean);
        }
        this.mList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The xUtils injection binds the @ViewInject fields and the @Event handler to the inflated
        // layout, so it has to run before any view field is used.
        View view = x.view().inject(this, inflater, container);
        // The payment dialog reports back through PayForSuccess, because this class implements
        // IPayFor.
        payDialogManagel = new PayDialogManage(this);

        AllowBgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(getContext(), 4))
                .setSolidColor(Color.parseColor("#72A5FF"))
                .build();
        NotAllowBgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(getContext(), 4))
                .setSolidColor(Color.parseColor("#BBD4FF"))
                .build();
        // Added before the initial setText, so the initial value also goes through validation and
        // grid matching.
        et1.addTextChangedListener(textWatcher);
        adapter = new PriceUpAdapter(getContext());
        recycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleview.setAdapter(adapter);
        // The adapter and state must exist before the setText below fires the watcher, because
        // inputCheckPrice writes to state and refreshes the adapter.
        state = new State();
        // Gives focus to the container, so the price field does not hold focus when the dialog
        // opens.
        rl2.setFocusable(true);
        rl2.setFocusableInTouchMode(true);
        rl2.requestFocus();
        if (mList != null && mList.size() > 0 && mDetailsBean != null) {

            // Integer math runs first and is then divided as float. Example: percent "10%" with
            // price 100 gives 110*100/100f = 110.0, so 110; with price 5 it gives 575/100f = 5.75,
            // rounded up to 6.
            int newpirce = (int) Math.ceil((Integer.parseInt(mList.get(0).getPercent().replace("%", "")) + 100) * mDetailsBean.getPrice() / 100f);
            // A price of 0 would give 0 here, so the starting value is clamped to at least 1.
            if (newpirce < 1) {
                newpirce = 1;
            }
            // This fires the watcher before setPirce has filled in the option prices, so the
            // matching it does is then overridden by forcing position "0" below.
            et1.setText(newpirce + "");
            setPirce();
            tv_pirce.setText(Html.fromHtml("&yen").toString() + " " + mDetailsBean.getPrice());
            state.setPostion("0");
            adapter.setLists(mList, state);
            adapter.setOrderBean(mDetailsBean);
            // The adapter reports the option's price and its position. Setting the text re-runs
            // the watcher, which matches the same option again because setPirce makes the prices
            // strictly increasing.
            adapter.setItemOnlick(new MyClickListener<Integer>() {
                @Override
                public void onClick(Integer postion, int tag) {
                    state.setPostion("" + tag);
                    et1.setText(postion + "");
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Confirm starts the chain: refresh user info, check the balance, then open the payment
        // dialog.
        tv_sure.setOnClickListener(new OnMultiClickListener(1500) {
            @Override
            public void onMultiClick(View view) {
                getUserInfoLists();
            }
        });
        return view;
    }

    /**
     * 获取加价的金额
     */
    private void setPirce() {

        // Each price is ceil((percent + 100) * base / 100), and each later option is bumped one
        // above the previous option if it would not exceed it. Example with base 3 and percents
        // 10, 20, 30: the raw values are 4, 4, 4, which become 4, 5, 6. The percent strings must
        // be an integer followed by "%".
        for (int i = 0; i < mList.size(); i++) {
            OrderPriceUp.ResultBean data = mList.get(i);
            int pirce = (int) Math.ceil((Integer.parseInt(data.getPercent().replace("%", "")) + 100) * mDetailsBean.getPrice() / 100f);
            if (i == 0) {
                if (pirce < 1) {
                    pirce = 1;
                }
                data.setPrice(pirce);
            } else {
                int prePrice = mList.get(i - 1).getPrice();
                if (prePrice >= pirce) {
                    prePrice += 1;
                    data.setPrice(prePrice);
                } else {
                    data.setPrice(pirce);
                }
            }
        }
    }

    /**
     * 判断输入的价格是否包含在选项中
     */

    private void inputCheckPrice(String price) {
        // Compares the prices as strings, so "0110" does not match an option priced 110. Any match
        // moves the selection; no match sets "-1" so no option is highlighted.
        if (mList != null) {
            boolean isLists = false;
            for (int i = 0; i < mList.size(); i++) {
                if ((mList.get(i).getPrice() + "").equals(price)) {
                    isLists = true;
                    state.setPostion(i + "");
                }
            }
            if (!isLists) {
                state.setPostion(-1 + "");
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //解决5.0以上状态栏为黑的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, this lets the dialog window draw behind the system bars.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no color is transparent, so only the layout's own backgrounds show.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width in pixels; height keeps the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // Back presses are consumed, so the dialog can only be closed through the close views
        // handled in questionOnlick.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
    }

    /**
     * Both the close button and the outer layout close the dialog, but only while no modify
     * request is running.
     */
    @Event({R.id.ll_close, R.id.rl_dialog})
    private void questionOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
            case R.id.rl_dialog:
                if (Continue) {
                    dismissAllowingStateLoss();
                }
                break;
        }

    }

    //对金额进行验证
    private boolean judBalance() {
        // Available balance is SumBal minus FreezeBal, and the amount needed is the new price
        // minus the old price. Example: sum 50 and freeze 10 give 40 available; raising 100 to 150
        // needs 50, so the hint shows a shortfall of ceil(10) = 10 and the method returns false.
        // getUserInfoLists saves the fresh response just before calling this.
        String moeny = et1.getText().toString();
        UserInfoListBean userInfoListBean = Util.getUserInfoList();
        float Balance = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        int needMoeny = Integer.parseInt(moeny) - mDetailsBean.getPrice();
        LogUtil.e("需要支付：" + needMoeny + "\t账号可用余额：" + Balance + "\t----" + userInfoListBean.getSumBal() + "\t----" + userInfoListBean.getFreezeBal());
        if (Balance - needMoeny < 0) {
            float moeneny_top = (float) Math.ceil(needMoeny - Balance);
            int ss = (int) moeneny_top;
            if (ss == 0) {
                ss = 1;
            }
            new MyDialogHint().create(3, ss, 10000, getResources().getString(R.string.hint_recharge_invoice), "知道了", "去充值")
                    .setMyDialogHintOnclickListener(listener)
                    .show(getFragmentManager(), MyDialogHint.class.getName());
            return false;
        }
        return true;
    }

    /**
     * Formats with two decimals and at least one integer digit, for example 3.5 becomes "3.50".
     */
    private String RetainPrice(float price) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }


    /**
     * Only the difference is charged. Example: raising 100 to 130 opens the payment dialog for 30
     * with a message naming 30.
     */
    private void showPayForDialog() {
        String moeny = et1.getText().toString();
        int needMoeny = Integer.parseInt(moeny) - mDetailsBean.getPrice();
        payDialogManagel.showReleasePayDialog(getChildFragmentManager(), needMoeny, "加价成功后，您的账号将被冻结" + needMoeny + "元。", mDetailsBean.getIsPub(), new ArrayList<>());
    }

    /**
     * Only type 1 is handled. Orders with IsPub 0 or 4 and Status 11 first gather member IDs
     * through LevelOrderRightInfo, which later calls ModifyOrderRelease itself; all other orders
     * go straight to ModifyOrderRelease.
     */
    @Override
    public void PayForSuccess(PayDgResultEntity entity, int type) {
        if (type == 1) {
            payPass = entity.getResult();
            if (mDetailsBean.getIsPub() == 0 || mDetailsBean.getIsPub() == 4) {
                if (mDetailsBean.getStatus() == 11) {
                    LevelOrderRightInfo(mDetailsBean.getSerialNo());
                    return;
                }
            }
            ModifyOrderRelease(payPass);
        }
    }

    /**
     * For game IDs 107, 100 and 156, when the title contains the listed keywords, GetSysParam
     * fetches the premium values first. Otherwise OrderModify gets -1, -1, so Modify sends no
     * over-price.
     */
    private void ModifyOrderRelease(String pass) {
        if (Continue) {
            int gameId = mDetailsBean.getGameID();
            String orderBigTitle = mDetailsBean.getTitle();
            if ((gameId == 107 && ((orderBigTitle.contains("指定") || orderBigTitle.contains("有防沉迷"))) || ((gameId == 100 || gameId == 156) && (orderBigTitle.contains("指定") || orderBigTitle.contains("包补分")))))
                GetSysParam(gameId, pass);
            else
                OrderModify(-1, -1, pass);
        } else {
            LogUtil.e("接口未返回");
        }
    }



    int PremiumX = -1;
    int PremiumY = -1;

    /**
     * Reads the class fields set by GetSysParam. Example: PremiumY 15 gives (1500/100)/100f = 0.15
     * for each keyword found. With one keyword and price 115, 115/1.15 rounds to 100, so the
     * result is "15". With both keywords and price 130, the divisor is 1.3 and the result is "30".
     * The result is "" when neither rate is nonzero.
     */
    private String getOverPrice(String orderBigTitle) {

        int price = Integer.parseInt(et1.getText().toString());
        float percentagePrice = 0f;
        float Premium = 0f;
        if (orderBigTitle.contains("包补分")) { //包补分
            percentagePrice = (PremiumY * 100) / 100 / 100f;
        }
        if (orderBigTitle.contains("指定"))//指定
            Premium = (PremiumY * 100) / 100 / 100f;
        String isOverPrice = "";
        if (percentagePrice != 0f || Premium != 0f) {
            isOverPrice = (price - Math.round((price / (1f + percentagePrice + Premium)))) + "";
        }
        LogUtil.e("OverPrice:" + isOverPrice);
        return isOverPrice;
    }

    /**
     * Comma-separated IDs collected by LevelOrderRightInfo and GetMyMemberList and sent with the
     * modify request; LevelOrderRightInfo resets it to empty each time it runs.
     */
    String MembersID = "";


    /**
     * A "Result" field means an error code: logout codes go to login, and other known codes show a
     * toast. When the field is absent, the body is the order itself, which is parsed and handed to
     * Modify.
     */
    public void handleLevelOrderDetailResult(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.isNull("Result")) {
            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
            } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail || jsonObject.getInt("Result") == -106) {
                ToastUtils.showShort("订单状态已改变！");
            } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                ToastUtils.showShort("订单已删除！");
            }
        } else {
            OrderDeatilsBean replyOrderBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
            Modify(replyOrderBean);
        }
    }

    /**
     * Saves the premium values and password, then reloads the order, so Modify builds the request
     * from the server's current order instead of the bean passed in at open.
     */
    private void OrderModify(int premiumX, int premiumY, String pass) {
        this.premiumX = premiumX;
        this.premiumY = premiumY;
        this.pass = pass;
        getLevelOrderDetail(mDetailsBean.getSerialNo(), IsPublish);
    }


    /**
     * onSuccess only stores the body; onFinished handles it only when no error occurred. Errors
     * just dismiss the loading dialog, and the chain stops there.
     */
    private void getLevelOrderDetail(String SerialNo, int IsPublic) {
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            public String result;
            public boolean isOnCallback = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                isOnCallback = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!isOnCallback && result != null) {
                    try {
                        handleLevelOrderDetailResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Http.LevelOrderDetail(SerialNo, IsPublic, callback);
    }


    /**
     * Clearing Continue here locks the dialog until LevelOrderModify's callbacks reset it. The
     * IsPub mapping is: 4 gives "PRIPARTNER", 3 gives "PARTNER", 0 gives "", and anything else
     * gives "PUBLIC". A LevelType2 of "14" or "0" turns every case except 4 into "OTHER".
     */
    private void Modify(OrderDeatilsBean replyOrderBean) {
        Continue = false;
        String title = replyOrderBean.getTitle();
        String actors = getActors();
        int isPublish = replyOrderBean.getIsPub();
        // An over-price is computed only when OrderModify received real premium values, that is,
        // on the GetSysParam path.
        String OverPrice = premiumX == -1 && premiumY == -1 ? "" : getOverPrice(replyOrderBean.getTitle());
        String levelTye = "";
        if (isPublish == 4) {
            levelTye = "PRIPARTNER";
        } else if (isPublish == 3) {
            levelTye = "PARTNER";
        } else if (isPublish == 0) {
        } else {
            levelTye = "PUBLIC";
        }

        if (replyOrderBean.getLevelType2().equals("14") || replyOrderBean.getLevelType2().equals("0")) {
            if (isPublish != 4) {
                levelTye = "OTHER";
            }
        }
        //调接口编辑订单
        LevelOrderModify(replyOrderBean.getSerialNo(), title, et1.getText().toString(), replyOrderBean.getTimeLimit() + "", replyOrderBean.getEnsure1() + "", replyOrderBean.getEnsure2() + "",
                replyOrderBean.getGameMobile(), pass, replyOrderBean.getMobile(), replyOrderBean.getQQ(), "0", "0", "", "", levelTye, actors, replyOrderBean.getSameCity(), MembersID, replyOrderBean.getTicketID1() + "",
                replyOrderBean.getReCode(), OverPrice, replyOrderBean.getAutoAppoint(), replyOrderBean.getMaster(), replyOrderBean.getInsurance() + "", replyOrderBean.getMaxClaimAmount() + "",
                replyOrderBean.getIsRpriceMembers(), replyOrderBean.getOrderType() + "", replyOrderBean.getGbSettleDate(), replyOrderBean.getExtStr(), replyOrderBean.getIsMerchant(),
                replyOrderBean.getReceiveOrderSetInfoId(), replyOrderBean.getLevelType2(), replyOrderBean.getDiscountID() + "");

    }

    /**
     * Joins five account fields of the original order with the "|*|" separator into one string.
     */
    private String getActors() {
        String actors = mDetailsBean.getGameAcc() + "|*|" +
                mDetailsBean.getGamePass() + "|*|" +
                mDetailsBean.getActor() + "|*|" +
                mDetailsBean.getCurrInfo() + "|*|" +
                mDetailsBean.getRequire();
        return actors;
    }

    /**
     * Set to the number of GetMyMemberList requests started by LevelOrderRightInfo.
     */
    private int count = 0;

    /**
     * The "Value" string is split on "|" and each segment on ",". Segments 0, 2 and 4 start with a
     * game ID. When segment n matches, field 2 of segment n becomes PremiumX and field 2 of
     * segment n+1 becomes PremiumY.
     */
    private void GetSysParam(int GameID, String pass) {
        Observable.getInstance().GetSysParam("1059")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                if (!jsonObject.isNull("Value")) {
                                    String num = jsonObject.getString("Value");
                                    if (!TextUtils.isEmpty(num) && num.contains("|") && num.contains(",")) {
                                        String[] ss = num.split("\\|");
                                        String Number1 = ss[0].split(",")[0];
                                        String Number2 = ss[2].split(",")[0];
                                        String Number3 = ss[4].split(",")[0];

                                        if (Number1.equals(GameID + "")) {
                                            PremiumX = Integer.parseInt(ss[0].split(",")[2]);
                                            PremiumY = Integer.parseInt(ss[1].split(",")[2]);
                                        } else if (Number2.equals(GameID + "")) {
                                            PremiumX = Integer.parseInt(ss[2].split(",")[2]);
                                            PremiumY = Integer.parseInt(ss[3].split(",")[2]);
                                        } else if (Number3.equals(GameID + "")) {
                                            PremiumX = Integer.parseInt(ss[4].split(",")[2]);
                                            PremiumY = Integer.parseInt(ss[5].split(",")[2]);
                                        }
                                    }
                                }
                                // Runs even when the value is missing or matches no game; PremiumX
                                // and PremiumY then keep earlier values, -1 at first. A JSON parse
                                // error stops the chain.
                                OrderModify(PremiumX, PremiumY, pass);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still proceeds, using whatever premium values the
                        // fields already hold.
                        OrderModify(PremiumX, PremiumY, pass);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Entries with RightType 0 are team leaders whose members are fetched separately; other
     * entries add their RelaID to MembersID directly. With no leaders it proceeds at once. An
     * empty or missing array stops the chain without a message.
     */
    private void LevelOrderRightInfo(String SerialNo) {
        MembersID = "";
        count = 0;
        Observable.getInstance().LevelOrderRightInfo(SerialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            LogUtil.e("result:" + result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getJSONArray("LevelOrderRightInfo").length() > 0) {
                                    try {
                                        List<LevelOrderRightInfo> levelOrderRightInfoList = GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderRightInfo").toString(), LevelOrderRightInfo.class);
                                        List<String> relaID = new ArrayList<>();
                                        for (LevelOrderRightInfo orderRightInfo : levelOrderRightInfoList) {
                                            if (orderRightInfo.getRightType() == 0) {
                                                relaID.add(orderRightInfo.getRelaID() + "");
                                            } else {
                                                if (TextUtils.isEmpty(MembersID)) {
                                                    MembersID = orderRightInfo.getRelaID();
                                                } else {
                                                    MembersID = MembersID + "," + orderRightInfo.getRelaID();
                                                }
                                            }
                                        }
                                        if (relaID.size() > 0) {
                                            count = relaID.size();
                                            for (int i = 0; i < relaID.size(); i++) {
                                                GetMyMemberList(relaID.get(i));
                                            }
                                        } else {
                                            ModifyOrderRelease(payPass);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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

    /**
     * Appends each member's user ID and then calls ModifyOrderRelease; this happens once for each
     * leader response that has members. An empty response does not continue the chain.
     */
    private void GetMyMemberList(String TeamLeaderID) {
        Observable.getInstance().GetMyMemberListList(1, TeamLeaderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InternalPracticeBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<InternalPracticeBean> result) {
                        if (result != null && result.size() > 0) {

                            for (InternalPracticeBean bean : result) {
                                if (TextUtils.isEmpty(MembersID)) {
                                    MembersID = bean.getMemberUserID();
                                } else {
                                    MembersID = MembersID + "," + bean.getMemberUserID();
                                }
                            }
                            ModifyOrderRelease(payPass);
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

    /**
     * 获取第一步验证
     */
    public void getUserInfoLists() {
        // Logout or expired-login codes redirect to login and stop. Any other response, including
        // one with another Result code, is saved and goes on to the balance check and the payment
        // dialog.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean isOnCallback = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(s);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                isOnCallback = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!isOnCallback && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Util.dismissLoading();
                        if (!jsonObject.isNull("Result")) {
                            int Result = jsonObject.getInt("Result");
                            if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLoginAndRetrun(getActivity(), Result);
                                return;
                            }
                        }
                        SPHelper.saveUserInfoList(getContext(), result);
                        if (!judBalance()) {
                            return;
                        }
                        showPayForDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 编辑订单
     */
    private void LevelOrderModify(String ODSerialNo, String Title, String Price, String
            TimeLimit, String Ensure1, String
                                          Ensure2, String GameMobile, String GamePass, String Mobile,
                                  String QQ, String Type, String IsOne, String SubjectList, String
                                          KeyWord, String OrderType, String StartAcc, String PremiumX, String PremiumY, String TicketID, String
                                          ReCode, String OverPrice, int AutoAppoint, String gbAcc, String PeiPaoType, String PeiPaoValue,
                                  String IsRpriceMembers, String OrderSpellType, String GbSettleDate, String extStr, int IsMerchant, int ReceiveOrderSetInfoId, String LevelType2, String DiscountID) {


        // A loading dialog is shown first and dismissed in every callback path.
        Util.showDialog(getFragmentManager());
        Http.LevelOrderModify(ODSerialNo, Title, Price, TimeLimit, Ensure1, Ensure2, GameMobile, GamePass, Mobile, QQ, Type, IsOne, SubjectList, KeyWord, OrderType, StartAcc, PremiumX, PremiumY, TicketID, ReCode, OverPrice, AutoAppoint, gbAcc, PeiPaoType, PeiPaoValue, LevelType2, IsRpriceMembers, OrderSpellType, GbSettleDate, extStr, IsMerchant, ReceiveOrderSetInfoId, DiscountID, new Callback.CommonCallback<String>() {
            public String result;
            public boolean isOnCallback = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                isOnCallback = true;
                Continue = true;
                ToastUtils.showShort("网络请求失败");
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Reset before parsing, so a response that fails to parse still lets the dialog be
                // closed.
                Continue = true;
                if (!isOnCallback && result != null) {
                    try {
                        LogUtil.w("加价编辑订单回调\n" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            } else {
                                // On success: clear the stored "StoragePageBean", start the studio
                                // check, post a "RefreshList" event and close the dialog. Codes
                                // -2, -3 and -6 are silent; other codes show the server's "Err"
                                // text.
                                if (jsonObject.getInt("Result") == 1) {
                                    SPHelper.removetDefault(getContext(), "StoragePageBean");
                                    isStudioOrder(ODSerialNo);
                                    ToastUtils.showShort("订单加价成功");
                                    //刷新列表
                                    EventBus.getDefault().post(true, "RefreshList");
                                    dismissAllowingStateLoss();
                                } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                } else if (jsonObject.getInt("Result") == -2 || jsonObject.getString("Result").equals(-3 + "") || jsonObject.getString("Result").equals(-6 + "")) {

                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Err"));
                                }
                            }
                        } else {
                            if (!jsonObject.isNull("Err")) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 是否是工作室订单
     *
     * @param SerialNo
     */
    private void isStudioOrder(String SerialNo) {
        // Only a ReturnCode of 1 with a true Result leads on to getUserInfoBySerialNo; failures
        // are ignored.
        Http.isStudioOrder(SerialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("工作室订单:" + result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            if (jsonObject.getBoolean("Result")) {
                                //获取某一个订单的详细信息
                                getUserInfoBySerialNo(SerialNo);
                            }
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
     * 获取某一个订单的详细信息
     *
     * @param SerialNo
     */
    private void getUserInfoBySerialNo(String SerialNo) {
        // Builds a chat message from the first entry of the result list and posts it under the
        // "AddOrder" tag with mode "1", type "2" and message type "10".
        Http.GetUserInfoBySerialNo(SerialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null && !TextUtils.isEmpty(result)) {
                    LogUtil.e("工作室信息:" + result);
                    KillOrderBean killOrderBean = GsonTools.changeGsonToBean(result, KillOrderBean.class);
                    List<KillOrderBean.ResultBean> resultBeanList = killOrderBean.getResult();
                    MessageData messageData = new MessageData();
                    messageData.setKillCreatUserId(resultBeanList.get(0).getUserID() + "");
                    messageData.setKillAcceptCount(resultBeanList.get(0).getAcceptCount() + "");
                    messageData.setKillCreatUserImg(resultBeanList.get(0).getCreateUserImg());
                    messageData.setKillGradle(resultBeanList.get(0).getScore() + "");
                    messageData.setKillLevel(resultBeanList.get(0).getPowerLevel());
                    messageData.setKillName(resultBeanList.get(0).getNickName());
                    messageData.setKillPic(resultBeanList.get(0).getHeadPortrait());
                    messageData.setKillZone(resultBeanList.get(0).getZone());
                    messageData.setKillUserId(resultBeanList.get(0).getAcceptUserID() + "");
                    messageData.setKillCreatUserName(resultBeanList.get(0).getCreateUserName());
                    messageData.setSerialNo(SerialNo);
                    messageData.setServerName(resultBeanList.get(0).getServerName());
                    messageData.setTitle(resultBeanList.get(0).getTitle());
                    messageData.setChatMode("1");
                    messageData.setChatType("2");
                    messageData.setGameImg("");
                    //插入到消息列表，记录订单变更消息
                    messageData.setMsgType("10");
                    messageData.setInGoodPrice(resultBeanList.get(0).getInGoodPrice() + "");
                    messageData.setIsPub("0");
                    messageData.setMsg("编辑订单");
                    messageData.setMsgInfo("用户已编辑订单88888");
                    messageData.setMsgInfo2("");
                    // Subscribers to the "AddOrder" tag receive the message; only the first result
                    // entry's fields were used.
                    EventBus.getDefault().post(messageData, "AddOrder");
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
