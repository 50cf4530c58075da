/*
 * A bottom-of-flow dialog lets the user pick an insurance amount for an order, under a countdown
 * that closes it when time runs out. A caller configures it with build, and can register a
 * RechargeOnclickListener, before it is shown. onCreateView then starts the countdown and posts
 * the order data to the insurance price service. The reply fills a horizontal choice list whose
 * taps update the Insurance and MaxClaimAmount fields. Those two fields are passed to the listener
 * when tv_close is tapped, and only when the "no insurance" hint is hidden.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.adapter.InsuranceNew3ChoiceAdapter;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_insbuy)
public class InsBuyDialog extends BaseDialogFragment {
    /**
     * Receives the chosen premium and claim ceiling as strings; may stay null, in which case
     * closing just dismisses.
     */
    RechargeOnclickListener listener;

    /**
     * Implemented by the host to take the selected values; both arguments are "0" rather than
     * empty when nothing was set.
     */
    public interface RechargeOnclickListener {
        void Recharge(String Insurance, String MaxClaimAmount);
    }
    @ViewInject(R.id.ll_time)
    LinearLayout ll_time;
    @ViewInject(R.id.tv_f)
    TextView tv_f;
    @ViewInject(R.id.tv_m)
    TextView tv_m;
    @ViewInject(R.id.tv_f2)
    TextView tv_f2;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.recyclerview)
    RecyclerView recycleview;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left on the countdown; setTimeView lowers it by one on each tick.
     */
    long remainTime = 0;
    /**
     * Premium and claim ceiling start as "0" so a close without a loaded price list still reports
     * numbers.
     */
    String Insurance = "0";
    String MaxClaimAmount = "0";
    String IsGoodPrice;
    String GameID;
    String ZoneID;
    String Price;
    String oTitle;
    String zongserverid;
    int IsPub;
    int orderType;
    private Integer[] insurancePrice1 = {2, 5, 0};
    private Integer[] insurancePrice2 = {2, 0};
    /**
     * Holds the RxJava subscriptions from GetHttpDG so onDestroy can drop them together.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public InsBuyDialog() {
        // Dialog without a title bar, using the scale animation theme.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Must run before the dialog is shown, because onCreateView reads remainTime and
     * LifeInsurancePrice reads the other fields it sets.
     */
    public InsBuyDialog build(long remainTime, int IsPub, String IsGoodPrice, String zongserverid, String oTitle, String Price, int orderType) {
        return create(remainTime, IsPub, IsGoodPrice, zongserverid, oTitle, Price, orderType);
    }

    private InsBuyDialog create(long remainTime, int IsPub, String IsGoodPrice, String zongserverid, String oTitle, String Price, int orderType) {
        this.Price = Price;
        this.orderType = orderType;
        this.remainTime = remainTime;
        this.IsGoodPrice = IsGoodPrice;
        this.oTitle = oTitle;
        this.zongserverid = zongserverid;
        this.IsPub = IsPub;
        // zongserverid needs at least 7 characters, or substring throws; e.g. "1234567890" gives
        // GameID "123" and ZoneID "4567".
        this.GameID = zongserverid.substring(0, 3);
        this.ZoneID = zongserverid.substring(3, 7);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout from @ContentView and binds the @ViewInject fields, so the
        // views exist before the countdown and the price request touch them.
        View view = x.view().inject(this, inflater, container);
        CountDownTimer(remainTime);
        LifeInsurancePrice();
        return view;
    }

    private void setInsurance(boolean isIns, List<InsPriceEntity.ResultBean> result) {
        // With isIns false nothing is changed, so the list stays empty and the fields keep their
        // earlier values.
        if (isIns) {
            Integer[] ins = new Integer[result.size()];
            for (int i = 0; i < result.size(); i++) {
                InsPriceEntity.ResultBean bean = result.get(i);
                ins[i] = bean.getPrice();
                // The last entry flagged as default wins; if none is flagged, InsCheckPos keeps
                // its earlier value (0 at first).
                if (bean.getDefault() == 1) InsCheckPos = i;
            }
            Insurance = ins[InsCheckPos] + "";
            // The claim ceiling is 20 times the premium, e.g. a default price of 5 gives Insurance
            // "5" and MaxClaimAmount "100".
            MaxClaimAmount = ins[InsCheckPos] * 20 + "";
            InsuranceNew3ChoiceAdapter insuranceChoiceAdapter = new InsuranceNew3ChoiceAdapter(getContext());
            recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycleview.setAdapter(insuranceChoiceAdapter);
            State insuranceState = new State();
            insuranceState.setPos(InsCheckPos);
            // The adapter gets the selected index and the recommended flag through one shared
            // State object, so later changes to it show on redraw.
            insuranceState.setPress(isInsRm);
            insuranceChoiceAdapter.setLists(Arrays.asList(ins), insuranceState);
            insuranceChoiceAdapter.setItemClick(new MyClickListener<Integer>() {
                @Override
                public void onClick(Integer itemt, int pos) {
                    // A tap replaces the chosen values, e.g. item 10 gives "10" and "200", then
                    // moves the highlight and redraws all items.
                    Insurance = itemt + "";
                    MaxClaimAmount = itemt * 20 + "";
                    insuranceState.setPos(pos);
                    insuranceChoiceAdapter.notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * Index of the selected price; it is a field, so it carries over between replies.
     */
    int InsCheckPos = 0;
    /**
     * Set from Result1 of the price reply before setInsurance reads it.
     */
    boolean isInsRm = false;

    private void setTimeView() {
        // Counts down in whole seconds, matching the 1000 ms tick interval of the timer.
        remainTime = remainTime - 1;
        String resiTime = TimeUtil.getResidueTime(remainTime);
        // Only a string with a ":" is shown; its first two parts go into tv_f and tv_m, and
        // anything else leaves the text unchanged.
        if (resiTime.contains(":")) {
            String[] times = resiTime.split(":");
            tv_f.setText(times[0]);
            tv_m.setText(times[1]);
        }
    }

    private void CountDownTimer(long time) {
        // A negative time starts no timer and shows tv_f2 in place of the clock, so the dialog
        // stays open. INVISIBLE keeps the layout space of the hidden view.
        if (time < 0) {
            ll_time.setVisibility(View.INVISIBLE);
            tv_f2.setVisibility(View.VISIBLE);
            return;
        }
        ll_time.setVisibility(View.VISIBLE);
        tv_f2.setVisibility(View.INVISIBLE);
        // time is in seconds, e.g. 90 becomes 90000 ms with one tick per second. A time of 0
        // finishes at once and closes the dialog.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTimeView();
            }

            @Override
            public void onFinish() {
                // The state-loss variant closes even if the host has already saved its state when
                // time runs out.
                dismissAllowingStateLoss();
            }
        };
        countDownTimer.start();
    }

    //建议价格
    public void RecommendPrice() {
        // The names and the list values are matched by position, so both must keep the same order.
        String[] strings = new String[]{"Title", "ZoneServerID", "PriceType"};
        List<String> list = new ArrayList();
        list.add(oTitle);
        list.add(zongserverid);
        int i = 0;
        // PriceType is 1 for order types 3 and 4, and 0 for every other type.
        if (orderType == 3 || orderType == 4)
            i = 1;
        list.add(i + "");
        GetHttpDG("RecommendPrice", strings, list);
    }

    private void GetHttpDG(String interf, String[] Ns, List data) {
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // handlers may touch views.
        Observable.getInstance().GetHttpDG(interf, Ns, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onDestroy stop delivery after the dialog is
                        // gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result" + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Logged-out or expired codes send the user to login and skip the
                                // price update.
                                if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue)) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                    return;
                                }
                                RecommendPrice resultBean = GsonTools.changeGsonToBean(result, RecommendPrice.class);
                                // The suggested base price replaces Price only when it is not "0"
                                // and has no "-". The insurance list is then requested again with
                                // the price now in place.
                                if (!"0".equals(resultBean.getBasePrice()) && !resultBean.getBasePrice().contains("-")) {
                                    Price = resultBean.getBasePrice();
                                }
                                LifeInsurancePrice();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only hides the loading indicator; Price and the insurance list stay as
                        // they were.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //保险
    public void LifeInsurancePrice() {
        // Nine names matched by index with the nine values added below; Price is sent as "0" when
        // empty, and TimeStamp is in seconds.
        String[] strings = new String[]{"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> list = new ArrayList();
        list.add(Util.getUserId() + "");
        list.add(IsPub + "");
        list.add(GameID);
        list.add(IsGoodPrice);
        list.add(TextUtils.isEmpty(Price) ? "0" : Price);
        list.add(ZoneID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Constants.OS);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Http.PostJsonHttp("revision/LifeInsurancePricePub", strings, list, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result:" + result);
                // An empty body leaves the choice list unfilled.
                if (TextUtils.isEmpty(result))
                    setInsurance(false, null);
                else {
                    InsPriceEntity insPriceEntity = GsonTools.changeGsonToBean(result, InsPriceEntity.class);
                    if (insPriceEntity.getReturnCode() == 1 && insPriceEntity.getResult() != null && insPriceEntity.getResult().size() > 0) {
                        // Assigned before setInsurance so the adapter's State picks up the
                        // recommended flag.
                        isInsRm = "1".equals(insPriceEntity.getResult1());
                        setInsurance(true, insPriceEntity.getResult());
                    } else {
                        setInsurance(false, null);
                        // A reply that is not 1, or that has no prices, hides the hint, so
                        // tv_close will still report the current values.
                        tv_hint.setVisibility(View.INVISIBLE);
                    }


                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows 暂无可购买的保险, and tv_close then only closes.
                tv_hint.setVisibility(View.VISIBLE);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On Lollipop and later the window draws the system bar backgrounds itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable removes the default dialog frame, and the window is set to fill
        // the screen with a light 0.1 dim behind it.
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
        // Width is forced to the full screen pixel width, and height keeps the MATCH_PARENT set
        // above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed so it cannot close the dialog; a touch outside still
                // cancels it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Event(value = {R.id.tv_yes, R.id.tv_close})
    private void questionOnlick(View view) {

        // Only tv_close reports values; tv_yes just falls through to the dismiss. isShown is false
        // when tv_hint or any of its parents is not visible.
        switch (view.getId()) {
            case R.id.tv_close:
                if (listener != null&& !tv_hint.isShown()) {
                    listener.Recharge(TextUtils.isEmpty(Insurance)?"0":Insurance,TextUtils.isEmpty(MaxClaimAmount)?"0":MaxClaimAmount);
                }
                break;
        }
        // Both buttons close the dialog, whether or not the listener ran.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views or dismissing after the fragment is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes pending subscriptions but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    /**
     * Returns this so it can be chained after build.
     */
    public InsBuyDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }
}
