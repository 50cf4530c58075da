/*
 * A full-screen dialog fragment that shows an order's insurance offer in one of four modes picked
 * by mtype: two warnings before account details are revealed, each offering to buy the insurance,
 * a plain notice, and a pay-password entry. create() must run before the view is built, because
 * onCreateView reads the order through setInsuranceBean, which also starts a premium request whose
 * reply rewrites the price labels. In mode 4 a number keyboard feeds onNumberKey, which fills a
 * six-slot grid and, at six digits, verifies the password over HTTP. Results reach the caller
 * through MyKeyboardClickListener, and Rx subscriptions are collected so onDestroy can clear them.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsuranceBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.adapter.SecurityKeyAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.insurance_pop)
public class InsurancePop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    MyTextView tv2;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.btn6)
    TextView btn6;
    @ViewInject(R.id.btn7)
    TextView btn7;

    @ViewInject(R.id.keyboard_view)
    RelativeLayout keyboard_view;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;

    @ViewInject(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;

    @ViewInject(R.id.ll3)
    LinearLayout ll_price;

    @ViewInject(R.id.tv_insprice)
    TextView tv_insprice;
    @ViewInject(R.id.tv_maxprice)
    TextView tv_maxprice;

    @ViewInject(R.id.view_keyboard)
    XNumberKeyboardView keyboardView;

    @ViewInject(R.id.line1)
    View line1;

    @ViewInject(R.id.check)
    CheckBox check;

    @ViewInject(R.id.tv_xieyi)
    MyTextView tv_xieyi;

    @ViewInject(R.id.rcy_security)
    RecyclerView rcy_security;

    /**
     * Receives every outcome: button labels from MyOnclick, and the password, premium and maximum
     * payout after a successful check. onNumberKey starts verification only when this is set.
     */
    private MyKeyboardClickListener mKeyboardOnClick;            //点击

    /**
     * setInsuranceBean overwrites this, which is how the buy button switches an open dialog into
     * mode 4.
     */
    private int mtype;// 1 查看账号密码  2 查看登录验证手机  3 提示  4 输入支付密码
    /**
     * Sent as IsPub in the premium request: "1" when the current user created the order, otherwise
     * "0".
     */
    private    String IsPub="1";


    private SecurityKeyAdapter adapter;

    /**
     * One flag per password slot, true meaning that digit has been typed. The adapter is given
     * this same list, so refrshRcySecurity changes it in place and then notifies.
     */
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Digits typed so far. onNumberKey caps it at six, and it is reset to empty after a network
     * error or when the user chooses to retry.
     */
    String inputStr = ""; //输入的字符串
    /**
     * Price sent to the premium request. It starts as the order price, and GetHttpDG may replace
     * it with the recommended base price.
     */
    private   String orderprice;
    /**
     * Premium and maximum payout shown until a premium reply arrives, and passed on after
     * verification. The default maximum equals 2 × 20, matching the ×20 rule used in
     * GetinsurancePrice.
     */
    private   String insurancePrice="2";
    private   String maxisprice="40";

    private InsuranceBean insuranceBean;
    private OrderDeatilsBean bean;
    private int GameID;
    private String ZoneID;


    /**
     * Must be called before the dialog is shown. ZoneID takes characters 3 to 6 of the zone server
     * ID, so "ABC1234XY" gives "1234"; the ID needs at least seven characters or substring throws.
     */
    public InsurancePop create(int mtype, int GameId, OrderDeatilsBean bean) {
        this.mtype = mtype;
        this.bean = bean;
        this.GameID = GameId;
        this.ZoneID = bean.getZoneServerID().substring(3, 7);
        return this;
    }

    public InsurancePop() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public void setKeyboardOnClick(final MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields. This has to
        // happen first, because setDatas writes to those views.
        View view = x.view().inject(this, inflater, container);
        // Builds insuranceBean before setDatas reads it.
        setInsuranceBean(mtype);
        setDatas();

        return view;
    }

    /**
     * Copies the bean's texts into the views and shows or hides parts by mode. Modes 1 and 2 add a
     * details link and show the price row. Mode 3 hides the view button and prices. Any other mode
     * shows the password UI: agreement text with two links, checkbox, slot grid, keyboard listener
     * and a delayed keyboard. MyOnclick calls it again after switching to mode 4.
     */
    private void setDatas() {
        tv1.setText(insuranceBean.getTitle());
        tv2.setText(insuranceBean.getContent1());
        tv4.setText(insuranceBean.getRedHint());
        btn6.setText(insuranceBean.getBtn1());
        btn7.setText(insuranceBean.getBtn2());

        if (  mtype == 1 || mtype == 2){
            ArrayList<KeyBean> datas = new ArrayList<>();
            datas.add(new KeyBean("查看详情 >", ""));
            // The click callback opens a web page titled 详情 in BaseWebActivity, with the page
            // passed as a WebBean extra.
            tv2.insertData(insuranceBean.getContent1(),"", datas, new MyTextView.OnClick() {
                @Override
                public void OnClick(int pos, KeyBean data) {
                    startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean"
                            ,new WebBean("详情", "https://info-portal.example/life.html") ));

                }
            });
            btn6.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.VISIBLE);
        }else if (mtype == 3 ){
            btn6.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);
        }else {
            btn6.setVisibility(View.GONE);
            btn7.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            rl_xieyi.setVisibility(View.VISIBLE);
            tv_xieyi.setText(insuranceBean.getXieyi());

            rcy_security.setVisibility(View.VISIBLE);
            keyboard_view.setVisibility(View.VISIBLE);
            // Routes key presses to onNumberKey on this fragment.
            keyboardView.setOnNumberKeyboardListener(this);
            ArrayList<KeyBean> datas2 = new ArrayList<>();
            datas2.add(new KeyBean("《保险须知》", ""));
            datas2.add(new KeyBean("《代练安全险》", ""));
            tv_xieyi.insertData(insuranceBean.getXieyi(), "", datas2, new MyTextView.OnClick() {
                @Override
                public void OnClick(int pos, KeyBean data) {
                    // The tapped key's content decides which of the two agreement pages opens.
                    if (data.getContent().equals("《保险须知》")){

                        startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                .putExtra("bean",new WebBean("保险须知","https://m.insure-portal.example/lifeNotice.html")));
                    }else if (data.getContent().equals("《代练安全险》")){
                        startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                .putExtra("bean",new WebBean("代练安全险","https://m.insure-portal.example/lifeSafetyAcc.html")));
                    }
                }
            });

            setRcySecurityAdapter();

            // The keyboard slides in 300 ms after the view is built, not at once.
            delayed();

        }

    }


    /**
     * For example, premium "3" and maximum "60.0" show as 保费：3元 and （最高可获赔60.0元）.
     */
    private void setPrice(String insurancePrice, String maxPrice) {
        tv_insprice.setText("保费：" + insurancePrice + "元");
        tv_maxprice.setText("（最高可获赔" + maxPrice + "元）");
    }

    /**
     * Fills six false slots and lays them out in a six-column grid, so all slots sit in one row.
     */
    private void setRcySecurityAdapter(){
        for (int i = 0; i < 6; i++) {
            booleans.add(false);
        }
        adapter = new SecurityKeyAdapter(getActivity());
        rcy_security.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        rcy_security.setAdapter(adapter);
        adapter.setLists(booleans,null);

    }


    /**
     * Slot i turns true only when i is less than the input length, so "123" gives true, true,
     * true, false, false, false. The empty-input branch gives the same result as the general loop
     * would.
     */
    private void refrshRcySecurity(String inputStr){
        if (inputStr.length() > 0) {
            for (int i = 0; i < booleans.size(); i++) {
                if (i<inputStr.length()){
                    booleans.set(i, true);
                }else {
                    booleans.set(i, false);
                }
            }
        } else {
            for (int i = 0; i < booleans.size(); i++) {
                booleans.set(i, false);
            }

        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 延迟显示键盘
     */
    private void delayed() {
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // setDatas runs from view creation or a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        }, 300);
    }
    /**
     * Showing starts the slide-in animation before making the view visible. Hiding sets the
     * disappear animation and removes the view from layout.
     */
    private void showKeyboard(boolean show) {
        if (show) {
            TranslateAnimation animation = AnimationUtil.moveToViewLocation();
            keyboard_view.startAnimation(animation);
            keyboard_view.setVisibility(View.VISIBLE);
        } else {
            keyboard_view.setAnimation(AnimationUtil.disappearAnimationSet());
            keyboard_view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the texts for the given mode; values outside 1–4 leave the previous bean in place.
     * The policy company code picks the insurer name used only in mode 4's agreement text. The
     * method then sets IsPub and requests the premium for the order price, so every switch to mode
     * 4 sends another premium request.
     */
    private void setInsuranceBean(int mtype) {

        String companyName ;
        if (bean.getPolicyCompany().equals("0")){
            companyName = "中国人民保险";
        }else {
            companyName = "中国人寿财险";
        }
        this.mtype = mtype;
        // 1 查看账号密码  2 查看登录验证手机  3 提示  4 输入支付密码
        if (mtype == 1) {
            insuranceBean = new InsuranceBean("代练安全险", "因检测第三方掉星、登录问题等均可获赔，购保后代练更安心 查看详情 >",
                    "注意：查看“显示账号密码”后不可再购买此保险", "继续查看密码", "点击购买保险");
        } else if (mtype == 2) {
            insuranceBean = new InsuranceBean("代练安全险", "因检测第三方掉星、登录问题等均可获赔，购保后代练更安心 查看详情 >",
                    "注意：查看“登录验证手机”后不可再购买此保险", "继续查看号码", "点击购买保险");
        } else if (mtype == 3) {
            insuranceBean = new InsuranceBean("提示", "1. 联系号主除登录上号要验证的问题可以联系，其他任何问题请和订单内发单者沟通，和号主达成的任何协议官方不考虑。\n" +
                    "2. 遇到密码错误，登录要验证，WX区订单都需要联系", "若提示登录密码错误，请多次尝试手动输入", "", "我知道了");
        }else if (mtype == 4){
            insuranceBean = new InsuranceBean("请输入支付密码", "",
                    "因“无法登录”可获赔2倍，因“第三方掉星”可获赔全额进度费用（最高可获赔保费的20倍）", "", "");
            insuranceBean.setXieyi("本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + companyName + "投保，本人承担相关费用。" +
                    "《保险须知》《代练安全险》");
        }
        // Compares the order creator's ID with the current user's ID to decide IsPub.
        if (bean.getCreateUserID().intValue() == Util.getUserId()){
            IsPub="1";
        }else {
            IsPub="0";

        }
        orderprice = ""+bean.getPrice();
        GetinsurancePrice(orderprice,""+GameID);
    }


    /**
     * Key -12 removes the last digit, but only when something is typed and the slot grid is on
     * screen. Any other key is ignored once six digits exist, and is refused with a toast while
     * the agreement box is unchecked. For example, typing 5 after "12345" gives "123455" and
     * starts verification.
     */
    @Override
    public void onNumberKey(int category, String str) {
        // -12 为删除键
        if (category == -12) {
            int length = inputStr.length() - 1;
            if (length >= 0 && rcy_security.isShown()) {
                inputStr = inputStr.substring(0, length);
                refrshRcySecurity(inputStr);
            }
        } else {
            // Stops a seventh digit. If verification leaves six digits in place, only the delete
            // key can change the input.
            if (inputStr.length() == 6){
                return;
            }
            if (!check.isChecked()){
                ToastUtils.showShort("请同意保险须知和代练安全险后，再进行购买");
                return;
            }
            inputStr = inputStr +str;
            refrshRcySecurity(inputStr);

            if (inputStr.length() == 6 && mKeyboardOnClick != null){

                VerifyPayPass(inputStr);

            }
        } }

    /**
     * btn6 is visible only in modes 1 and 2, and forwards the reveal label before closing. btn7
     * closes with "我知道了" only in mode 3. In modes 1 and 2 it switches this same dialog to mode 4
     * instead of closing. ll_close just dismisses.
     */
    @Event({R.id.btn6, R.id.btn7, R.id.ll_close})
    private void MyOnclick(View view) {
        if (view.getId() == R.id.btn6) {
            mKeyboardOnClick.onClick("查看账号密码", "", "");
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btn7) {
            if (insuranceBean.getBtn2().equals("我知道了")) {
                mKeyboardOnClick.onClick(insuranceBean.getBtn2(), "", "");
                dismissAllowingStateLoss();
            } else {
                setInsuranceBean(4);
                setDatas();
            }
        } else if (view.getId() == R.id.ll_close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shows loading and posts the password. onSuccess keeps the body and onError records the
     * failure. onFinished then acts only when there was no error and a body arrived. Result 1
     * passes the password, premium and maximum to the listener and closes. Any other Result opens
     * a hint dialog. A missing Result or a parse exception leaves everything as it is.
     */
    private void VerifyPayPass(final String inputStr) {
        //支付密码是否正确
        Util.showDialog(getFragmentManager());
        Http.VerifyPayPass(inputStr, new Callback.CommonCallback<String>() {
            // Callback fields carry state from onSuccess or onError into onFinished, which runs
            // after either one.
            public String result;
            public boolean hasError =false;
            @Override
            public void onSuccess(String data) {
                    if (data != null){
                        result =data;
                        LogUtil.e(MyDialogHint.class.getSimpleName()+"\t"+result);
                    }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                ToastUtils.showShort("网络异常，请重新输入支付密码");
                InsurancePop.this.inputStr = "";
                if (adapter != null) {
                    refrshRcySecurity(InsurancePop.this.inputStr);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Loading is closed here only on the success path, because onError already closed
                // it.
                if (!hasError&&  result !=null){
                    Util.dismissLoading();
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result") ){
                            if (obj.getInt("Result") == 1){
                                mKeyboardOnClick.onClick(inputStr,insurancePrice,maxisprice);
                                dismissAllowingStateLoss();

                            }else {
                                // In the hint dialog, confirm opens the forgot-pay-password screen
                                // and closes this dialog. Cancel clears the typed digits so the
                                // user can type them again.
                                final MyDialogHint dialogHint = new MyDialogHint()
                                        .create(6, 2001,  "支付密码不正确"
                                                , "重新输入", "忘记密码");
                                //忘记密码跳转找回支付密码，重新输入则清空已输入的密码
                                dialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int mtype, Object object) {
                                        startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                        dismiss();
                                    }

                                    @Override
                                    public void dialogCancel(int mtype, Object object) {
                                        InsurancePop.this.inputStr = "";
                                        if (adapter != null) {
                                            refrshRcySecurity(InsurancePop.this.inputStr);
                                        }
                                        dialogHint.dismiss();

                                    }

                                }).show(getFragmentManager(), MyDialogHint.class.getName());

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
     * Used as a raw type, so callers receive Strings: a button label or the password first, then
     * the premium and maximum payout, or empty strings.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T data1, T data2, T data3);
    }

    /**
     * Holds the subscriptions from both requests so onDestroy can clear them together.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Requests the recommended price using the order title, zone server ID and a PriceType of "1"
     * when the order's IsPub is 3 or 4, otherwise "0". GetHttpDG handles the reply and then asks
     * for the premium.
     */
    public void RecommendPrice() {
        //获取订单推荐价后再获取保费
        String[] strings = new String[]{"Title","ZoneServerID","PriceType"};
        List<String> objects = new ArrayList<>();
        objects.add(bean.getTitle());
        objects.add(bean.getZoneServerID());
        objects.add(bean.getIsPub() == 3 || bean.getIsPub() == 4?"1":"0");
        GetHttpDG("RecommendPrice",strings,objects);

    }
    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. Login-out or
     * expired codes send the user to login and stop. Otherwise the base price becomes orderprice
     * and the premium is requested. Parse exceptions are swallowed, and loading closes on error or
     * completion.
     */
    private void GetHttpDG(String params, String[] strings, List<String> objects) {
        Observable.getInstance().GetHttpDG(params,strings,objects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)){
                            try {
                                JSONObject object = new JSONObject(data);
                                if (!object.isNull("Result")){
                                    if (object.getInt("Result") == CommonCode.LOGIN_OUT  || object.getInt("Result") ==CommonCode.LOGIN_Be_verdue){
                                        Util.ToLogin(getActivity(),object.getInt("Result"));
                                        return;
                                    }
                                }
                                RecommendPrice recommend = GsonTools.changeGsonToBean(data, RecommendPrice.class);
                                // A base price of "0", or one containing "-" such as "-5", falls
                                // back to the order price; "30" is used as given.
                                if ("0".equals(recommend.getBasePrice()) || recommend.getBasePrice().contains("-")){
                                    orderprice = ""+bean.getPrice();
                                }else {
                                    orderprice = recommend.getBasePrice();
                                }
                                //获取保费
                                GetinsurancePrice(orderprice,""+GameID);


                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * The key array and value list are matched by position, so their nine entries must stay in the
     * same order. IsGoodPrice is always "1". On ReturnCode 1 with a non-empty result, the first
     * entry's price becomes the premium and the maximum is that price × 20 as a double, so a price
     * of 3 gives "60.0". Other replies or errors leave the previous values, at first "2" and "40".
     */
    public void GetinsurancePrice(String price,String GameID) {
        String[] strings = new String[]{"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> objects = new ArrayList<>();
        objects.add("" + Util.getUserId());
        objects.add(IsPub);
        objects.add(GameID);
        objects.add("1");
        objects.add(price);
        objects.add(ZoneID);
        objects.add(Util.getVersionName(MyApplication.getContext()));
        objects.add(Constants.OS);
        objects.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().PostJsonHttp("revision/LifeInsurancePriceNew",strings,objects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            InsurancePriceBean recommend = GsonTools.changeGsonToBean(data, InsurancePriceBean.class);
                            if (recommend.getReturnCode() == 1   ){
                                if( recommend.getResult() !=null && recommend.getResult().size()>0){
                                    InsurancePriceBean.ResultDTO resultDTO = recommend.getResult().get(0);
                                    insurancePrice = ""+resultDTO.getPrice();
                                    maxisprice = ""+ (resultDTO.getPrice() * 20d);

                                    setPrice(insurancePrice,maxisprice);
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Logs the raw reply whether or not parsing succeeded.
                        LogUtil.e(data);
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
     * clear() disposes every collected subscription, so late replies cannot update views after
     * destruction, while the container stays usable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null   && !compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }

    /**
     * Makes the dialog window fill the screen with a transparent background and a light 0.1 dim.
     * It turns off closing by outside touch, then resets the width to the screen width while
     * keeping the height.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(false);//点击外部不消失
        // 按物理返回键 不dismiss

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow()
                .setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, both down and up, so the dialog closes
                // only through its own buttons or a completed action.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }
}
