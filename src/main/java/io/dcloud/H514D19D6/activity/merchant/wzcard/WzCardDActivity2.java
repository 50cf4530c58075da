/*
 * Fetches issuance card info and shows the card art, up to three reward tiers with their
 * thresholds and claim buttons, the completed-order count and amount, and a day/hour/minute
 * countdown. initView sends the info request, and complete receives the reply. On success,
 * showzcard groups the tier entries under their card, fills the views and restarts the countdown.
 * A tier's claim button sends a receive request; a successful reply triggers a new info request
 * and a full redraw. The countdown is an Rx interval held in disposable, which is disposed on each
 * redraw and on destroy.
 */
package io.dcloud.H514D19D6.activity.merchant.wzcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.entity.IssuanceCardUserInfoModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.ac_wz_card_d)
public class WzCardDActivity2 extends BaseActivity implements ResultListener {

    /**
     * Created in initView with this activity and the base class's compositeDisposable; it sends
     * both the info request and each tier's claim request.
     */
    private ReleaseHttpPresenters httpPresenters1;

    @ViewInject(R.id.textv1)
    TextView textv1;
    @ViewInject(R.id.textv2_1)
    TextView textv2_1;
    @ViewInject(R.id.textv3_1)
    TextView textv3_1;
    @ViewInject(R.id.textnum)
    TextView textnum;
    @ViewInject(R.id.textnum2)
    TextView textnum2;
    @ViewInject(R.id.textnum3)
    TextView textnum3;
    @ViewInject(R.id.imbg_1)
    ImageView imbg_1;
    @ViewInject(R.id.imbg_2)
    ImageView imbg_2;
    @ViewInject(R.id.imbg_3)
    ImageView imbg_3;
    @ViewInject(R.id.scv)
    ScrollView scv;
    @ViewInject(R.id.textv4)
    TextView textv4;
    @ViewInject(R.id.textv2_4)
    TextView textv2_4;
    @ViewInject(R.id.textv3_4)
    TextView textv3_4;
    @ViewInject(R.id.textv5)
    TextView textv5;
    @ViewInject(R.id.textv2_5)
    TextView textv2_5;
    @ViewInject(R.id.textv3_5)
    TextView textv3_5;
    @ViewInject(R.id.tv_dq1)
    TextView tv_dq1;
    @ViewInject(R.id.tv_dq2)
    TextView tv_dq2;
    @ViewInject(R.id.tv_dq3)
    TextView tv_dq3;
    @ViewInject(R.id.wz_tit)
    ImageView wz_tit;
    @ViewInject(R.id.gameiv)
    ImageView gameiv;


    @ViewInject(R.id.wc_tv)
    TextView wc_tv;
    @ViewInject(R.id.wc_tv2)
    TextView wc_tv2;

    /**
     * Holds the last successful info reply, set in showzcard; it stays null until then, so the
     * rules button does nothing before the first load.
     */
    IssuanceCardUserInfoModel merchantOrderToolEntity;

    @ViewInject(R.id.tv_time1)
    TextView tv_time1;
    @ViewInject(R.id.tv_time2)
    TextView tv_time2;
    @ViewInject(R.id.tv_time3)
    TextView tv_time3;

    /**
     * Seconds left on the card, taken from ExpireTime, clamped to 0 when negative, and reduced by
     * 60 on every countdown tick.
     */
    private long oldOrderTime = 0; //订单剩余时间

    /**
     * Replaced each time startOldTime runs, so closeDispble has to be called first or two timers
     * would update the same views.
     */
    Disposable disposable;

    @Override
    protected void setListener() {
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        httpPresenters1 = new ReleaseHttpPresenters(this, compositeDisposable);
        httpPresenters1.getIssuanceCardUserInfo();
    }




    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Stops the countdown so no later tick writes to views of a destroyed activity; this is on
        // top of the lifecycle binding on the stream.
        closeDispble();
    }

    @Event(value = {R.id.okrl, R.id.iv_back, R.id.hd_tv})
    private void mclick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.hd_tv://活动规则
                // Only the first Result entry's rule image is used; the "" + prefix turns a null
                // URL into the text "null" instead of a null extra.
                if (merchantOrderToolEntity != null) {
                    startActivity(new Intent(this, HdImagerActivity.class)
                            .putExtra("imageurl", "" + merchantOrderToolEntity.getResult().get(0).getRuleImageUrl()));
                }
                break;
            case R.id.okrl:
                finish();
                break;

        }
    }

    @Override
    public void complete(String type, String requestNanme) {

        // Any parse or lookup failure lands in the catch, which hides the loading dialog, logs the
        // error and shows a toast.
        try {
            // Replies are routed by a substring of the request type; any other type is ignored and
            // leaves the loading dialog as it is.
            if (type.contains("IssuanceCardUserInfo")) {
                Util.dismissLoading();
                IssuanceCardUserInfoModel merchantOrderToolEntity = GsonTools.changeGsonToBean(requestNanme, IssuanceCardUserInfoModel.class);
                // ReturnCode 1 means success; any other code only shows a toast and leaves the
                // previous screen contents in place.
                if (merchantOrderToolEntity.getReturnCode() == 1) {
                    showzcard(merchantOrderToolEntity);
                } else {
                    ToastUtils.showLong("请求错误");
                }
            } else if (type.contains("IssuanceCardReceive")) {
                Util.dismissLoading();
                JSONObject jsonObject = new JSONObject(requestNanme);
                // A reply without ReturnCode is ignored without a toast; on success the info is
                // requested again, so tier statuses and buttons are rebuilt from the server.
                if (!jsonObject.isNull("ReturnCode")) {
                    if (jsonObject.getInt("ReturnCode") == 1) {
                        ToastUtils.showLong("领取成功");
                        httpPresenters1.getIssuanceCardUserInfo();
                    } else {
                        ToastUtils.showLong(jsonObject.getString("Message") + "");
                    }
                }
            }
        } catch (Exception e) {
            Util.dismissLoading();
            e.printStackTrace();
            ToastUtils.showLong("请求错误");
        }
    }


    @Override
    public void error(String errortype) {

    }

    /**
     * Needs at least one Result and one Result1 entry, or get(0) throws; since it runs inside
     * complete's try, that ends up as the 请求错误 toast.
     */
    private void showzcard(final IssuanceCardUserInfoModel merchantOrderToolEntity) {
        this.merchantOrderToolEntity = merchantOrderToolEntity;
        scv.setVisibility(View.VISIBLE);
        IssuanceCardUserInfoModel.ResultDTO resultDTO = merchantOrderToolEntity.getResult().get(0);
        initissuanceCardUserInfoModel(merchantOrderToolEntity);
        // CardID 1, 2 or 3 picks the title and game art; any other value leaves whatever image the
        // views already had.
        if (resultDTO.getCardID() == 1) {
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic1);
        } else if (resultDTO.getCardID() == 2) {
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic2);
        } else if (resultDTO.getCardID() == 3) {
            wz_tit.setImageResource(R.mipmap.wz_card_game_ic3);
        }

        if (resultDTO.getCardID() == 1) {
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic1);
        } else if (resultDTO.getCardID() == 2) {
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic2);
        } else if (resultDTO.getCardID() == 3) {
            gameiv.setImageResource(R.mipmap.wz_card_gamerw_ic3);
        }

        // Tiers are read only from the first Result1 entry, after initissuanceCardUserInfoModel
        // has filled its Result2 list. Each slot is filled only if that many tiers exist; with two
        // tiers, the third slot keeps its layout defaults or the previous reply's values.
        final IssuanceCardUserInfoModel.Result1DTO result1DTO = merchantOrderToolEntity.getResult1().get(0);
        if (result1DTO.getResult2().size() > 0) {
            textnum.setText("" + result1DTO.getResult2().get(0).getRewardAmount());
            textv4.setText("完单数≥"+result1DTO.getResult2().get(0).getCompleteNum()+"单");
            textv5.setText("结算金额≥"+result1DTO.getResult2().get(0).getCompletePrice()+"元");
            setstatview(textv1, textv4, textv5, imbg_1, tv_dq1, result1DTO.getResult2().get(0).getReceiveStatus());
        }
        if (result1DTO.getResult2().size() > 1) {
            textnum2.setText("" + result1DTO.getResult2().get(1).getRewardAmount());
            textv2_4.setText("完单数≥"+result1DTO.getResult2().get(1).getCompleteNum()+"单");
            textv2_5.setText("结算金额≥"+result1DTO.getResult2().get(1).getCompletePrice()+"元");
            setstatview(textv2_1, textv2_4, textv2_5, imbg_2, tv_dq2, result1DTO.getResult2().get(1).getReceiveStatus());
        }
        if (result1DTO.getResult2().size() > 2) {
            textnum3.setText("" + result1DTO.getResult2().get(2).getRewardAmount());
            textv3_4.setText("完单数≥"+result1DTO.getResult2().get(2).getCompleteNum()+"单");
            textv3_5.setText("结算金额≥"+result1DTO.getResult2().get(2).getCompletePrice()+"元");
            setstatview(textv3_1, textv3_4, textv3_5, imbg_3, tv_dq3, result1DTO.getResult2().get(2).getReceiveStatus());
        }
        wc_tv.setText(resultDTO.getCompleteNum() + "单");
        wc_tv2.setText(resultDTO.getCompletePrice() + "元");
        // Each claim button looks up its tier by a fixed index at tap time and sends that tier's
        // CardID and TaskType; the loading dialog stays up until complete handles the receive
        // reply.
        tv_dq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.showDialog(getSupportFragmentManager());
                IssuanceCardUserInfoModel.Result2DTO result2DTO = result1DTO.getResult2().get(0);
                httpPresenters1.getIssuanceCardReceive(result2DTO.getCardID() + "", result2DTO.getTaskType() + "");
            }
        });
        tv_dq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.showDialog(getSupportFragmentManager());
                IssuanceCardUserInfoModel.Result2DTO result2DTO = result1DTO.getResult2().get(1);
                httpPresenters1.getIssuanceCardReceive(result2DTO.getCardID() + "", result2DTO.getTaskType() + "");
            }
        });

        tv_dq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.showDialog(getSupportFragmentManager());
                IssuanceCardUserInfoModel.Result2DTO result2DTO = result1DTO.getResult2().get(2);
                httpPresenters1.getIssuanceCardReceive(result2DTO.getCardID() + "", result2DTO.getTaskType() + "");
            }
        });


        // Cancels any countdown from an earlier reply and resets the display to 00 before the new
        // expiry is applied, so a refresh after a claim never leaves two timers running.
        closeDispble();
        tv_time1.setText("00");
        tv_time2.setText("00");
        tv_time3.setText("00");
        // A negative ExpireTime shows 00/00/00 and starts no timer; 0 still starts one, which
        // shows 0/00/00 and stops after its first tick.
        oldOrderTime = resultDTO.getExpireTime();
        if (oldOrderTime < 0) {
            oldOrderTime = 0;
        } else {
            startOldTime();
        }


    }


    void closeDispble() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    private void startOldTime() {
        // The first tick fires at once and then every 60 seconds; ticks are observed on the main
        // thread, and the lifecycle binding ends the stream together with the activity.
        disposable = Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程更新UI
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {

                        // 剩余时间用完时停止计时
                        if (oldOrderTime <= 0) {
                            closeDispble();
                        }
                        long   currentHour=0;
                        long   currentMinute=0;
                        // Example: 90061 seconds gives day 1, hour (90061 % 86400) / 3600 = 3661 /
                        // 3600 = 1, and minute (90061 % 3600) / 60 = 61 / 60 = 1, shown as 1, 01,
                        // 01; leftover seconds are dropped.
                        long day=  oldOrderTime / 86400;
                        currentHour = (oldOrderTime % 86400) / 3600;
                        currentMinute = (oldOrderTime % 3600) / 60;
                        //  还剩余时间 先不展示秒钟
                        String hours = String.format("%02d", currentHour);
                        String minutes = String.format("%02d", currentMinute);
                        tv_time1.setText("" + day);
                        tv_time2.setText("" + hours);
                        tv_time3.setText("" + minutes);
                        // Decremented after display, so each tick shows the time at that tick and
                        // the next one shows a minute less.
                        oldOrderTime -= 60;
                    }
                });
    }

    /**
     * 是否领取
     */
    public void setstatview(TextView textView1, TextView textView, TextView tv5, ImageView imageView, TextView tv_dq, int status) {
        // Status 2 greys the row and hides the button, and 1 shows the button. Any other status
        // looks like 1 but hides the button.
        if (status == 2) {//已领取
            tv_dq.setVisibility(View.GONE);
            textView1.setTextColor(getResources().getColor(R.color.color_C9DFFF));
            textView.setTextColor(getResources().getColor(R.color.color_7E808C));
            tv5.setTextColor(getResources().getColor(R.color.color_7B8093));
            imageView.setImageResource(R.mipmap.wz_card_bg6_1);
        } else if (status == 1) {//立即领取
            tv_dq.setVisibility(View.VISIBLE);
            textView1.setTextColor(getResources().getColor(R.color.white));
            textView.setTextColor(getResources().getColor(R.color.color_474646));
            tv5.setTextColor(getResources().getColor(R.color.color_666));
            imageView.setImageResource(R.mipmap.wz_card_bg6);
        } else {//未达成
            tv_dq.setVisibility(View.GONE);
            textView1.setTextColor(getResources().getColor(R.color.white));
            textView.setTextColor(getResources().getColor(R.color.color_474646));
            tv5.setTextColor(getResources().getColor(R.color.color_666));
            imageView.setImageResource(R.mipmap.wz_card_bg6);
        }
    }

    public void initissuanceCardUserInfoModel(IssuanceCardUserInfoModel issuanceCardUserInfoModel) {
        // Rebuilds each Result1 entry's Result2 list from the top-level Result2 list, keeping
        // entries with a matching CardID in their original order. An entry can land under several
        // Result1 entries that share a CardID, and entries matching none are dropped.
        for (int i = 0; i < issuanceCardUserInfoModel.getResult1().size(); i++) {
            IssuanceCardUserInfoModel.Result1DTO resultDTO = issuanceCardUserInfoModel.getResult1().get(i);
            List<IssuanceCardUserInfoModel.Result2DTO> result2DTOS = new ArrayList<>();
            for (int j = 0; j < issuanceCardUserInfoModel.getResult2().size(); j++) {
                IssuanceCardUserInfoModel.Result2DTO result2DTO = issuanceCardUserInfoModel.getResult2().get(j);
                if (result2DTO.getCardID() == resultDTO.getCardID()) {
                    result2DTOS.add(result2DTO);
                }
            }
            // Replaces the entry's previous list and reads only the top-level list, so running
            // this twice on one model gives the same grouping.
            resultDTO.setResult2(result2DTOS);
        }
    }


}
