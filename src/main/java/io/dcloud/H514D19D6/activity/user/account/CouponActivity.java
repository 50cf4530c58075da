/*
 * Coupon screen that hosts the coupon list and the coupon center as two fragments in one frame.
 * changeFr hides the current fragment, adds the target on first use and shows it, recording the
 * page in PAGE_TYPE; enterType remembers which page the intent opened so Back can step from the
 * center back to the list or close the screen. At start GetSysParam queries system parameter
 * "1111" to decide whether the bottom-right entry leads to the coupon center or to a cash-coupon
 * exchange. In exchange mode the user's points are prefetched through SelectUserIntegral and
 * GetHttp and cached in resultDTO. A later tap opens the exchange page with that cache, or fetches
 * first with clickGoExChange set so the response opens the page.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.user.account.fragment.FrCouponCenter;
import io.dcloud.H514D19D6.activity.user.account.fragment.FrCouponList;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_coupon)
public class CouponActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView tvRight;
    @ViewInject(R.id.iv_bottom_right)
    ImageView iv_bottom_right;
    @ViewInject(R.id.txt_bottom_right)
    TextView txt_bottom_right;

    private FrCouponCenter frCouponCenter;// 领券中心
    private FrCouponList frCouponList; // 优惠券列表
    private BaseFragment baseFragment;
    private FragmentManager fragmentManager;

    /**
     * Page currently shown: 1 is the coupon list, anything else the coupon center; updated by
     * every changeFr call.
     */
    private int PAGE_TYPE = 1;
    /**
     * Page the screen was opened on, fixed after initView; Back uses it to choose between
     * switching pages and closing.
     */
    private int enterType = 1;
    /**
     * Set only by a user tap on the exchange entry, so a slow fetch shows a dialog and opens the
     * exchange page when it returns; background prefetches leave it false.
     */
    boolean clickGoExChange = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.title_coupon);
        tvRight.setText("使用说明");
        tvRight.setVisibility(View.VISIBLE);
        frCouponCenter = new FrCouponCenter();
        frCouponList = new FrCouponList();
        fragmentManager = getSupportFragmentManager();
        // Without a "PAGE_TYPE" extra the list page opens.
        int page = getIntent().getIntExtra("PAGE_TYPE", 1);
        enterType = page;
        PAGE_TYPE = page;
        changeFr(page);

        GetSysParam();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * 切换fragment
     *
     * @param TYPE 1 优惠券列表, 其他 领券中心
     */
    private void changeFr(int TYPE) {
        PAGE_TYPE = TYPE;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (baseFragment != null) {
            // Hiding rather than removing keeps the previous fragment alive with its state for
            // when the user switches back.
            fragmentTransaction.hide(baseFragment);
        }
        if (TYPE == 1) {
            // The isAdded check keeps a fragment from being added to the frame a second time when
            // the user switches back and forth.
            if (!frCouponList.isAdded()) {
                fragmentTransaction.add(R.id.frameLayout, frCouponList);
            }
            baseFragment = frCouponList;
        } else {
            if (!frCouponCenter.isAdded()) {
                fragmentTransaction.add(R.id.frameLayout, frCouponCenter);
            }
            baseFragment = frCouponCenter;
        }
        fragmentTransaction.show(baseFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved; executePendingTransactions applies it at once so isAdded is already true on the
        // next switch.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void SelectUserIntegral() {
        if (clickGoExChange) {
            // The loading dialog appears only for the user-triggered fetch; GetHttp dismisses it
            // on every outcome.
            Util.showDialog(getAppFragmentManager());
        }
        String methodName = "share/" + "SelectUserIntegral";
        String[] keys = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // The timestamp is the current time converted to seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(methodName, keys, values);
    }

    @Event(value = {R.id.ll_left, 2131366514, R.id.ll_right, R.id.rl1, R.id.rl2}, type = View.OnClickListener.class)
    private void CouponClick(View view) {

        switch (view.getId()) {
            case R.id.ll_left:
                // Entered on the list and moved to the center, Back returns to the list; entered
                // directly on the center (enterType 2), Back closes the screen.
                if (PAGE_TYPE == 2) {
                    if (enterType == 2) {
                        onBackPressed();
                    } else {
                        changeFr(1);
                    }
                } else {
                    onBackPressed();
                }

                break;
            case R.id.ll_right:
                //使用说明
                startActivity(new Intent(this, InstructionsAc.class).putExtra("type", 2));
                break;
            case R.id.rl1:
                startActivity(new Intent(this, HistoryCouponActivity.class));
                break;
            case R.id.rl2:
                //PAGE_TYPE 1 优惠券列表页, 2 领券中心页
                if (txt_bottom_right.getText().toString().equals("去领券中心")) {
                    changeFr(2);
                } else {
                    // Uses the points record prefetched in exchange mode when it exists, avoiding
                    // a second request.
                    if (resultDTO != null) {
                        startActivity(new Intent(this, PointExchangeAc.class)
                                .putExtra("userbean", resultDTO));
                    } else {
                        clickGoExChange = true;
                        SelectUserIntegral();
                    }
                }
                break;
        }
    }

    /**
     * First entry of the points query result; null until a fetch returns a non-empty list.
     */
    UserIntegralEt.ResultDTO resultDTO;

    /**
     * 查询系统参数 1111，决定底部右侧入口是领券中心还是兑换现金券
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1111")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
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
                                JSONObject object = new JSONObject(s);
                                if (!object.isNull("Value")) {
                                    // Value "2" points the entry at the coupon center; any other
                                    // value switches it to exchange and starts the points prefetch
                                    // at once.
                                    if (object.getString("Value").equals("2")) {
                                        iv_bottom_right.setBackgroundResource(R.mipmap.icon_get_cop);
                                        txt_bottom_right.setText("去领券中心");
                                    } else {
                                        iv_bottom_right.setBackgroundResource(R.mipmap.icon_go_exchange);
                                        txt_bottom_right.setText("兑换现金券");
                                        SelectUserIntegral();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A failed parameter request leaves the bottom-right entry as the layout
                    // defines it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void GetHttp(String methodName, String[] keys, List<String> values) {
        // Unlike the parameter request, this one is not bound to the lifecycle; its Disposable is
        // added to compositeDisposable in onSubscribe instead.
        Observable.getInstance().GetHttp(methodName, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Dismissing unconditionally is harmless when the background prefetch
                        // opened no dialog.
                        Util.dismissLoading();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            UserIntegralEt userIntegralEt = GsonTools.changeGsonToBean(s, UserIntegralEt.class);
                            // An empty or missing result list leaves resultDTO null and opens
                            // nothing.
                            if (userIntegralEt.getResult() != null && userIntegralEt.getResult().size() > 0) {
                                resultDTO = userIntegralEt.getResult().get(0);
                                if (clickGoExChange) {
                                    // The flag is cleared before navigating, so only the tap that
                                    // requested the fetch opens the exchange page.
                                    clickGoExChange = false;
                                    startActivity(new Intent(CouponActivity.this, PointExchangeAc.class)
                                            .putExtra("userbean", resultDTO));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The failure toast appears only for a user-triggered fetch; a failed
                            // background prefetch stays silent.
                            if (clickGoExChange) {
                                ToastUtils.showShort("获取积分信息失败");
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
}
