/*
 * Wallet home screen that shows the user's balances, points, mall entrance tiles and an
 * advertising banner, and routes taps to the billing, recharge, withdrawal, frozen-funds and
 * points screens. Balances come from the user info stored through SPHelper, with available funds
 * computed as total minus frozen. Entrance tiles are shown first from cached JSON and then
 * replaced by a network response. The banner and the points value also load asynchronously. Points
 * arrive through the ResultListener callback complete(). Withdrawal first checks for a pay
 * password, then for a bound account, and shows a hint dialog whose confirm tag decides where the
 * user is sent.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.integral.entity.WalletEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2;
import io.dcloud.H514D19D6.activity.user.funmanagement.FundManagementActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.IndicatorAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopEntranceAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.WalletBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.RecyclerScrollView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 錢包首頁
 */

@ContentView(R.layout.actiivty_wallet)
public class WalletActivity extends BaseActivity implements ResultListener {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_balance)
    TextView tv_balance;
    @ViewInject(R.id.tv_frozen_price)
    TextView tv_frozen_price;
    @ViewInject(R.id.tv_have_price)
    TextView tv_have_price;
    @ViewInject(R.id.tv_suffix_price)
    TextView tv_suffix_price;
    @ViewInject(R.id.tv_integral)
    TextView tv_integral;

    @ViewInject(R.id.scrollview)
    RecyclerScrollView scrollview;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    @ViewInject(R.id.rec_indicato)
    RecyclerView rec_indicato;
    private IndicatorAdapter indicatorAdapter;

    private ShopEntranceAdapter adapter;
    private UserInfoListBean userInfoListBean;
    private List<MaliInfoBean.ResultBean> imgEntranceList = new ArrayList<>();//商城入口图片列表
    private IntegralHttpPresenters httpPresenters;
    private State state;
    private CompositeDisposable compositeDisposable;

    @ViewInject(R.id.iv_guang)
    ImageView ivGuang;

    private String adver;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setPageData must run first because it creates the adapter that setShopEntranceIMG and
        // the GetMallInfo response both fill.
        setPageData();
        setShopEntranceIMG();
        GetMallInfo();
        loadAdv();
        getWalletAdvertisement();
        // The disposable is created before the presenter and handed to it, so onDestroy can cancel
        // the presenter's requests; the points result comes back in complete().
        compositeDisposable=new CompositeDisposable();
        httpPresenters=new IntegralHttpPresenters(this,compositeDisposable);
        httpPresenters.GetUserMoneyInfo();
    }

    /**
     * Only attaches the click handler; adver stays null until the getWalletAdvertisement response
     * sets it, so an early tap opens the web page with a null "wall" extra.
     */
    private void loadAdv() {
        ivGuang.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.putExtra("wall",adver);
            intent.setClass(this, BaseWebActivity.class);
            startActivity(intent);
        });
    }


    private void setPageData() {
        try {
            tv_right.setVisibility(View.VISIBLE);
            tv_title.setText("钱包");
            tv_right.setText("账单");
            tv_right.setTextColor(Color.parseColor("#333333"));
            userInfoListBean = SPHelper.getUserInfoList(this);

            // Two-column grid of mall tiles; nested scrolling is off so the enclosing scroll view
            // does all the scrolling.
            recycleview.setLayoutManager(new GridLayoutManager(this,2));
            recycleview.setNestedScrollingEnabled(false);
            adapter = new ShopEntranceAdapter(this);
            adapter.setPayClick(new MyClickListener<MaliInfoBean.ResultBean>() {
                @Override
                public void onClick(MaliInfoBean.ResultBean data, int type) {
                    // The GoMall request is fire-and-forget, so the product list opens at once
                    // without waiting for it.
                    GoMall(data.getId());
                    startActivity(new Intent(WalletActivity.this,ProductListActivity.class).putExtra("MaliInfoBean",data));
                }
            });
            recycleview.setAdapter(adapter);
            // Binds the list while it is still empty; later loads replace imgEntranceList and call
            // setLists again.
            adapter.setLists(imgEntranceList, null);
            float sumBal = userInfoListBean.getSumBal();
            // A zero total is shown as the literal "0.00"; any other value goes through
            // RetainPrice, so 12.5 shows as "12.50".
            tv_balance.setText(sumBal==0?"0.00":RetainPrice(userInfoListBean.getSumBal()));
            String haverice = getHaverice(userInfoListBean.getSumBal(),userInfoListBean.getFreezeBal());
            // Splits the formatted amount so the last three characters (separator plus two
            // decimals) get their own view: total 120.5 and frozen 20 give "100.50", shown as
            // "100" and ".50". The "##0.00" pattern always yields at least four characters, so
            // both substrings are in range.
            String substring = haverice.substring(haverice.length()-3);
            String substring1 = haverice.substring(0, haverice.length()-3);
            tv_have_price.setText(substring1);
            tv_suffix_price.setText(substring);
            // Any exception in this block, such as missing stored user info, is swallowed and
            // leaves the views at their layout defaults.
            tv_frozen_price.setText(userInfoListBean.getFreezeBal()!=0?RetainPrice(userInfoListBean.getFreezeBal())+"":"0.00");
        }catch (Exception e){}
    }



    private String getHaverice(float sumBal,float freezeBal) {
         // Building each BigDecimal from the float's string form keeps the short decimal text.
         // With 100.3 and 0.1 the subtraction is exactly 100.2, instead of carrying binary float
         // error into the result.
         BigDecimal bigDecimal=new BigDecimal(sumBal+"");
         BigDecimal bigDecimal1=new BigDecimal(freezeBal+"");
         BigDecimal result = bigDecimal.subtract(bigDecimal1);
         return RetainPrice(result.floatValue());
    }

    //保留两位小数
    private String RetainPrice(float weight_pay){
        //保留两位小数
        DecimalFormat df = new DecimalFormat("##0.00");
        // The pattern forces at least one integer digit and exactly two decimals, rounded
        // half-even by default: 5 gives "5.00" and 3.456 gives "3.46". The decimal separator
        // follows the default locale.
        return df.format(weight_pay);
    }

    //钱包首页入口图片上一次缓存
    private void setShopEntranceIMG() {
        // Reads the last saved entrance JSON so tiles appear before the network call returns; an
        // empty string or a failed parse leaves the list unchanged.
        String string = SPHelper.getFixedString(this, "Json_WalletImgUrl", "");
        if (!TextUtils.isEmpty(string)) {
            MaliInfoBean bean = GsonTools.changeGsonToBean(string, MaliInfoBean.class);
            if (bean != null && bean.getResult() != null) {
                imgEntranceList = bean.getResult();
                adapter.setLists(imgEntranceList, null);
            }
        }
    }

    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int tag, Object result) {
            // The tags match the dialogs built in MyOnclick: 1013 goes to binding a withdrawal
            // account and 1018 goes to setting the pay password.
            if (tag == 1013) {
                Intent intent = new Intent(WalletActivity.this, WithdrawalsAccountActivity.class);
                startActivity(intent);
            } else if (tag == 1018) {
                Intent intent = new Intent(WalletActivity.this, SetPayPsActivity.class);
                startActivity(intent);
            } else if (tag == 1017) {
                String Status = "10";

                // Picks the authentication status from the real-name flag: "0" gives "12", "1"
                // gives "11", and any other value keeps "10".
                if (Util.getHaveRealName().equals("0")) {
                    Status = "12";
                } else {
                    if (Util.getHaveRealName().equals("1")) {
                        Status = "11";
                    }
                }
                Intent i = new Intent(WalletActivity.this, AuthenticationActivity.class)
                        .putExtra("Status", Status).putExtra("channel", 2);
                startActivity(i);
            }
        }

        @Override
        public void dialogCancel(int tag, Object dialog) {

        }
    };

    /**
     * xUtils binds this method as the click handler for every id in the list, so a new clickable
     * view needs its id added here as well as a case below.
     */
    @Event(value = {R.id.ll_left, R.id.tv_integral,R.id.rl4,R.id.tv_frozen_price, R.id.rl3,
            R.id.tv_right, R.id.tv_tx, R.id.tv_cz}, type = View.OnClickListener.class)
    private void MyOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_left://返回
                onBackPressed();
                break;
            case R.id.tv_right://账单
                startActivity(new Intent(WalletActivity.this, FundManagementActivity.class));
                break;
            case R.id.tv_frozen_price:
            case R.id.rl3://冻结资金
                startActivity(new Intent(this, FrozenDetailActivity2.class));
                break;
            case R.id.tv_integral:
            case R.id.rl4://我的资产-我的积分
                startActivity(new Intent(WalletActivity.this, SignInActivity.class));
                break;
            case R.id.tv_tx://提现
                // The pay password check comes before the analytics event and returns early, so a
                // withdrawal without a password is never counted.
                if (Util.getHavePayPass().equals("0")) {
                    new MyDialogHint()
                            .create(1, -1, 1018, "您还没有设置支付密码，" +
                                            "请先设置支付密码后再进行操作!", "取消", "去设置")
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    return;
                }

                MobclickAgent.onEvent(MyApplication.getInstance(), "Withdrawals");
                // With no stored user info the tap does nothing; an empty bank ID shows the
                // bind-account dialog (tag 1013) instead of opening withdrawal.
                if (userInfoListBean != null) {
                    if (TextUtils.isEmpty(userInfoListBean.getBankID())) {
                        new MyDialogHint()
                                .create(1, -1, 1013, getString(R.string.hint_withdrawals), "取消", "绑定账号")
                                .setMyDialogHintOnclickListener(listener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    } else {
                        Intent intent = new Intent(WalletActivity.this, WithdrawalsActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_cz:
                MobclickAgent.onEvent(MyApplication.getInstance(), "Recharge");
                startActivity(new Intent(WalletActivity.this, RechargeActivity.class));
                break;
        }
    }


    public void GetMallInfo() {
        // Runs on the IO scheduler, delivers on the main thread, and ends when the activity is
        // destroyed. Errors are ignored, so the cached tiles stay on screen.
        Observable.getInstance().GetMallInfo()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaliInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MaliInfoBean data) {
                        // A null body or a null result leaves the current tiles as they are.
                        if (data != null && data.getResult() != null) {
                            imgEntranceList = data.getResult();
                            adapter.setLists(imgEntranceList, null);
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

    //    跳转到商城
    public void GoMall(int id) {
        // The response is only logged; nothing on screen depends on it.
        Observable.getInstance().GoMall(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        LogUtil.e("result:"+data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    public void getWalletAdvertisement() {//获取商城入口文章图片url
        Observable.getInstance().getWalletAdvertisement()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WalletBean data) {
                        // The first entry is the banner image URL and the second is the target
                        // passed to the web page. An empty list hides the banner, and a non-empty
                        // one is expected to hold both entries.
                        if(data.getResult().isEmpty()){
                            ivGuang.setVisibility(View.GONE);
                        }else{
                            ivGuang.setVisibility(View.VISIBLE);
                            List<String> result = data.getResult();
                            String image = result.get(0);
                            adver = result.get(1);
                            // Glide's request is tied to this activity, so the image load stops
                            // when the activity is destroyed.
                            Glide.with(WalletActivity.this).load(image).into(ivGuang);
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
     * The tag is not checked: any response with return code 1 is parsed again as WalletEntity, and
     * Result1 is shown as the points value ("0" when empty). Other codes are ignored, and parse
     * failures are caught and printed.
     */
    @Override
    public void complete(String tag, String result) {
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            switch (basicsBean.getReturnCode()){
                case 1:
                    WalletEntity walletEntity = GsonTools.changeGsonToBean(result, WalletEntity.class);
                    tv_integral.setText(walletEntity.getResult1().isEmpty()?"0":walletEntity.getResult1());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String str) {

    }
    private  ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the selected page index as a string in state, then refreshes the indicator
            // adapter so it can redraw from that position.
            state.setPostion(""+position);
            indicatorAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void onDestroy() {
        // This only cancels the presenter's requests; the Observable calls above end through
        // bindUntilEvent(DESTROY).
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
