/*
 * Shows the user's token balance along with a scrolling marquee of comments. Each resume refreshes
 * both through two independent requests: user info fills the name, avatar, available tokens and
 * lifetime total, and the coin list fills the marquee. The marquee flips only between onStart and
 * onStop. The activity stays registered on the EventBus from initView until onDestroy, so a
 * "HideGameChose" event can hide the game chooser. Both task buttons open the sign-in screen.
 */
package io.dcloud.H514D19D6.activity.zero;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.bean.ZeroBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_zero_release)
public class ZeroReleaseGameActivity extends BaseActivity {


    @ViewInject(R.id.tv_dai)
    TextView tv_dai;
    @ViewInject(R.id.tv_zero_name)
    TextView tv_name;
    @ViewInject(R.id.iv_user_img)
    CircleImageView iv_user_img;
    @ViewInject(R.id.tv_money)
    TextView tv_money;


    /**
     * Reused across fetches: it is cleared and refilled only when a non-empty list arrives.
     */
    private ArrayList<String> marqueeList;
    @ViewInject(R.id.marqueeView)
    MarqueeView marqueeView;

    @ViewInject(R.id.ll_chose_game)
    LinearLayout llChoseZero;
    @ViewInject(R.id.iv_back)
    ImageView ivBack;
    @ViewInject(R.id.bt_db)
    Button btDB;
    @ViewInject(R.id.bt_db2)
    Button btDB2;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the subscriber below receives events only
        // during that span.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).removeSupportAllView().init();
        marqueeList = new ArrayList<>();
        btDB2.setOnClickListener(view -> {
            //立即做任务
            startActivity(new Intent(ZeroReleaseGameActivity.this, SignInActivity.class));
        });
        btDB.setOnClickListener(view -> {
            //立即做任务
            startActivity(new Intent(ZeroReleaseGameActivity.this, SignInActivity.class));
        });
        ivBack.setOnClickListener(view -> {
            //返回
            onBackPressed();
        });
    }

    /**
     * Flipping starts here and stops in onStop, so the marquee animates only while the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != marqueeView) {
            marqueeView.startFlipping();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != marqueeView) {
            marqueeView.stopFlipping();
        }
    }

    /**
     * Refetches on every resume, so the balance and marquee update after returning from the
     * sign-in screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        userInfoList();
        getCoinList();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    /**
     * Runs for events tagged "HideGameChose" and ignores the string payload. Nothing in this class
     * makes the chooser visible again.
     */
    @Subscriber(tag = "HideGameChose")
    private void cleanCache(String str) {
        llChoseZero.setVisibility(View.GONE);
    }

    /**
     * An empty result, an error or a cancel leaves the previous name, avatar and balances in
     * place.
     */
    private void userInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserInfoListBean bean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                    String nickName = bean.getNickName();
                    String iconUrl = bean.getIconUrl();
                    String totalIntegralNumber = bean.getTotalIntegralNumber();//获取 总积分
                    // The available count is turned into a string for setText; the total already
                    // arrives as a string and is placed inside a sentence.
                    String integraltNum = bean.getIntegralNumber() + "";
                    tv_name.setText(nickName);
                    Glide.with(ZeroReleaseGameActivity.this).load(iconUrl).into(iv_user_img);
                    //可用代币
                    tv_money.setText(integraltNum);
                    //累计获取代币
                    tv_dai.setText("已经累计获取" + totalIntegralNumber + "代币");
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
     * 获取 代币
     */
    private void getCoinList() {
        // Updates the marquee only when the return code is 1 and the list is non-empty. Any other
        // response keeps the comments already shown.
        Http.GetCoinList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("代币:" + result);
                if (!TextUtils.isEmpty(result)) {
                    ZeroBean zeroBean = GsonTools.changeGsonToBean(result, ZeroBean.class);
                    int returnCode = zeroBean.getReturnCode();
                    if (1 == returnCode) {
                        List<ZeroBean.Result> resultList = zeroBean.getResult();
                        if (resultList.size() > 0) {
                            marqueeList.clear();
                            for (ZeroBean.Result re : resultList) {
                                marqueeList.add(re.getComment());
                            }
                            // Restarts the marquee with the refilled list of comments, one item
                            // per result.
                            marqueeView.startWithList(marqueeList);
                        }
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
     * Unregisters so the EventBus no longer delivers events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
