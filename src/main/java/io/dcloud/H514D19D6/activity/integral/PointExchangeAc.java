/*
 * Lists gifts that can be bought with the user's token balance, reloads both the list and the
 * balance on pull-to-refresh, and runs an identity check when the server asks for one before an
 * exchange. Each presenter reply arrives through complete() and is routed by dispRuslt, which
 * matches text in the request URL. A gift click stores the gift and requests an exchange. A state
 * of -2 starts an init, certify and verify chain that leaves the screen, and on return onResume
 * queries the status and retries the exchange with the serial number. SerialNo, giftDTO and JumpVc
 * carry state between these steps.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.adapter.PtExchangeAdapter;
import io.dcloud.H514D19D6.activity.integral.entity.GiftExEntity;
import io.dcloud.H514D19D6.activity.integral.entity.PtExchangeEntity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.order.entity.NewAlipayMode;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ExternalUriBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_ptechange)
public class PointExchangeAc extends BaseActivity implements ResultListener {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @ViewInject(R.id.txt_integral_nums)
    TextView txt_integral_nums;

    private PtExchangeAdapter adapter;

    private CompositeDisposable compositeDisposable;
    private IntegralHttpPresenters httpPresenters;


    private List<PtExchangeEntity.ResultDTO> list;

    /**
     * SerialNo is empty until set by an external route or a state -2 reply, and while it is empty
     * onResume makes no status query.
     */
    private String SerialNo = "", IDCard = "";

    /**
     * The last clicked gift, reused to repeat the exchange once verification succeeds.
     */
    private PtExchangeEntity.ResultDTO.ListGiftDTO giftDTO;

    private UserIntegralEt.ResultDTO resultDTO;

    /**
     * A value of 1 makes the back buttons just pop this screen; any other value opens the sign-in
     * screen and closes this one.
     */
    private int jumpType;

    /**
     * Set just before leaving for verification, so the next onResume checks the result.
     */
    private boolean JumpVc = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();

        // The caller must pass the user's bean under "userbean"; its count fills the balance label
        // before any network reply.
        resultDTO = (UserIntegralEt.ResultDTO) getIntent().getSerializableExtra("userbean");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        txt_integral_nums.setText("代币：" + resultDTO.getIntegralNumber());
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);

        initRefresh();


        // When opened with a "route" extra, the serial comes from the external URI bean and its
        // status is queried at once; JumpVc stays false so onResume does not query it a second
        // time.
        if (getIntent().getStringExtra("route") != null) {
            ExternalUriBean uriBean = (ExternalUriBean) getIntent().getSerializableExtra("externalUriBean");
            JumpVc = false;
            SerialNo = uriBean.getoSerialNo();
            httpPresenters.ZhimaCustomerStatusQuery(SerialNo);
        }


    }

    @Event(value = {R.id.txt_zdb, R.id.tv_details, R.id.ll_back})
    private void myclick(View view) {
        if (view.getId() == R.id.tv_details) {

            startActivity(new Intent(this, IntegralDeatilsAc.class));

        } else if (view.getId() == R.id.ll_back || view.getId() == R.id.txt_zdb) {
            if (jumpType == 1) {
                onBackPressed();
            } else {
                startActivity(new Intent(this, SignInActivity.class));
                finish();
            }
        }
    }

    protected void initRefresh() {

        adapter = new PtExchangeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The first exchange attempt sends an empty serial number; only the retry after
        // verification passes SerialNo.
        adapter.setmOnRvItemClickListener((PtExchangeAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO>) (position, bean) -> {


            this.giftDTO = bean;


            Util.showDialog(getSupportFragmentManager());

            httpPresenters.GiftExchange(bean.getGiftId() + "", "", bean.getCycleId() + "");


        });


        // These are static fields, so the text applies to every ClassicsHeader created afterwards,
        // not just this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the gift list arrives in a single response with no
        // paging.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            // The gift list and the balance are two separate requests, and each reply finishes the
            // refresh in dispRuslt.
            httpPresenters.SelectGift(getSupportFragmentManager());


            httpPresenters.SelectUserIntegral();

        });


        httpPresenters.SelectGift(getSupportFragmentManager());


    }


    private void dispRuslt(String url, String body) {

        // Runs for every reply, so the header stops whichever request answers first.
        smartRefreshLayout.finishRefresh();

        try {

            // Registration schema and status replies use a different bean and a tag field, so they
            // are handled and returned before the shared ReturnCode check; a tag of 1 means
            // success.
            if (url.contains("GetAlipayRegisterSchemaNew")) {
                NewAlipayMode mode = GsonTools.changeGsonToBean(body, NewAlipayMode.class);

                if (mode.getTag() == 1) {
                    JumpVc = true;
                    startAliPay(mode.getData());
                } else {
                    ToastUtils.showShort(mode.getMessage());
                }
                return;
            }

            if (url.contains("GetAlipayRegisterStatusNew")) {
                NewAlipayMode mode = GsonTools.changeGsonToBean(body, NewAlipayMode.class);

                if (mode.getTag() == 1) {
                    httpPresenters.GiftExchange(giftDTO.getGiftId() + "", SerialNo, giftDTO.getCycleId() + "");
                } else {
                    ToastUtils.showShort("人脸验证失败");
                }
                return;
            }

            // Every remaining reply shares this check: any code other than 1 shows the server
            // message and stops.
            BasicsBean basicsBean = GsonTools.changeGsonToBean(body, BasicsBean.class);

            if (basicsBean.getReturnCode() != 1) {
                ToastUtils.showShort(basicsBean.getMessage());
                return;
            }


            if (url.contains("SelectGift")) {

                PtExchangeEntity selectGiftBean = GsonTools.changeGsonToBean(body, PtExchangeEntity.class);

                // An empty or missing result leaves the list already on screen.
                if (selectGiftBean.getResult() != null && selectGiftBean.getResult().size() > 0) {
                    list = selectGiftBean.getResult();

                    adapter.setLists(list, null);
                }
            } else if (url.contains("GiftExchange")) {
                GiftExEntity giftExEntity = GsonTools.changeGsonToBean(body, GiftExEntity.class);

                // msg defaults to the first result's message, so any state other than 1, -1 or -2
                // (for example 0) falls through and toasts that text.
                String msg = giftExEntity.getResult().get(0).getMessage();

                if (giftExEntity.getReturnCode() == 1 && giftExEntity.getResult() != null && giftExEntity.getResult().size() > 0) {
                    GiftExEntity.ResultDTO dto = giftExEntity.getResult().get(0);
                    if (dto.getState() == 1) {
                        msg = dto.getMessage();
                    } else if (dto.getState() == -1) {

                        // Code 1017 ties the confirm click to the branch in
                        // rechargeOnclickListener.
                        new MyDialogHint().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再兑换！", "取消", "实名认证")
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                        return;
                    } else if (dto.getState() == -2) {

                        // Both values are kept for the init, certify and status-query calls that
                        // follow.
                        IDCard = dto.getIDCard();
                        SerialNo = dto.getSerialNo();

                        httpPresenters.ZhimaCustomerInit(SerialNo, dto.getIDCard(), dto.getRealName());

                        return;
                    }
                }


                ToastUtils.showShort(msg);

            } else if (url.contains("ZhimaCustomerInit")) {
                BasicsBean1 bb = GsonTools.changeGsonToBean(body, BasicsBean1.class);

                if (basicsBean.getReturnCode() == 1) {
                    // On success, the init result and the serial number go to the certify step,
                    // with the serial also sent after a fixed prefix.
                    httpPresenters.ZhimaCustomerCertify(SerialNo, bb.getResult(), "dltjf&" + SerialNo);
                } else if (basicsBean.getReturnCode() == 10) {
                    ToastUtils.showLong("该身份证已加入黑名单，无法进行支付宝身份认证！");
                }

            } else if (url.contains("ZhimaCustomerCertify")) {
                BasicsBean1 bb = GsonTools.changeGsonToBean(body, BasicsBean1.class);

                if (bb.getReturnCode() == 1) {

                    // Set before launching verification, so returning to this screen triggers the
                    // status query in onResume.
                    JumpVc = true;

                    Util.getInstance().doVerify(PointExchangeAc.this, bb.getResult());

                } else {

                    ToastUtils.showShort(bb.getMessage());
                }


            } else if (url.contains("ZhimaCustomerStatusQuery")) {
                BasicsBean1 bb = GsonTools.changeGsonToBean(body, BasicsBean1.class);

                if (bb.getReturnCode() == 1) {
                    // A passed check repeats the exchange for the stored gift, this time with
                    // SerialNo instead of an empty string.
                    httpPresenters.GiftExchange(giftDTO.getGiftId() + "", SerialNo, giftDTO.getCycleId() + "");
                } else {
                    ToastUtils.showShort("人脸验证失败");
                }

            } else if (url.contains("SelectUserIntegral")) {

                UserIntegralEt et = GsonTools.changeGsonToBean(body, UserIntegralEt.class);
                if (et.getResult() != null && et.getResult().size() > 0) {
                    // Only the first result is used to refresh the balance label.
                    resultDTO = et.getResult().get(0);

                    txt_integral_nums.setText("代币：" + resultDTO.getIntegralNumber());
                }

            }


        } catch (Exception e) {

            // Parse or null failures are only logged; the refresh has already been finished above.
            LogUtil.e("接口错误：" + e.getMessage());
        }

    }

    /**
     * Handles the real-name prompt shown when an exchange returns state -1.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int dialogCode, String s) {
            if (dialogCode == 1017) {

                // The Status extra depends on the real-name flag: "0" gives "12", "1" gives "11",
                // and any other value keeps "10".
                String o = "10";
                if (Util.getHaveRealName().equals("0")) {

                    o = "12";
                } else if (Util.getHaveRealName().equals("1")) {

                    o = "11";
                }

                startActivity(new Intent(PointExchangeAc.this, AuthenticationActivity.class)
                        .putExtra("Status", o).putExtra("channel", 2));
            }
        }

        // Cancel only closes the prompt; no request is made.
        @Override
        public void dialogCancel(int dialogCode, String s) {

        }
    };

    // Opens the Alipay verification page, asking it to return to this screen afterwards
    void startAliPay(String url) {

        Intent i_getHW = new Intent();
        i_getHW.setAction("android.intent.action.VIEW");

        // The return scheme is joined with "&", so url must already carry a query string.
        i_getHW.setData(Uri.parse(url + "&thirdPartSchema=schemedlt://pointexchange"));
        startActivity(i_getHW);
    }

    /**
     * Every presenter reply for this screen enters here and goes straight to dispRuslt.
     */
    @Override
    public void complete(String url, String body) {

        dispRuslt(url, body);

    }

    /**
     * Request errors are ignored by this screen.
     */
    @Override
    public void error(String s) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear() disposes pending requests, so no reply reaches the activity after it is
            // destroyed.
            compositeDisposable.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from verification with a known serial, this queries the result; a
        // passing status then retries the exchange.
        if (JumpVc && !TextUtils.isEmpty(SerialNo)) {
            httpPresenters.ZhimaCustomerStatusQuery(SerialNo);
        }
    }

}
