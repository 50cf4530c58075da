/*
 * Shows the user's promotion earnings from a ShareBounsBean.ResultBean passed in the intent:
 * balance, monthly profit, head counts and rule text, plus a today/yesterday toggle for three
 * profit figures. The activity is registered on EventBus from initView until onDestroy; a
 * "getShareIndex" event re-fetches the index through Http.getIndex, replaces bounsBean and redraws
 * everything. On the first window focus it loads an ad image. Each xUtils callback stores the body
 * in onSuccess and parses it in onFinished only when onError did not fire. A withdrawal chain also
 * exists: sendsms opens an OrderDetailDialog, and the dialog's code goes through dialogListener to
 * Withdraw.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 分享
 *
 */

@ContentView(R.layout.activity_share_bonus)
public class ShareBonusActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_today)
    TextView tv_today;
    @ViewInject(R.id.tv_yesterday)
    TextView tv_yesterday;
    @ViewInject(R.id.tv_monthbouns)
    TextView tv_monthbouns;
    @ViewInject(R.id.tv_lastbouns2)
    TextView tv_lastbouns2;
    @ViewInject(R.id.tv_level)
    TextView tv_level;
    @ViewInject(R.id.tv_lower_level)
    TextView tv_lower_level;
    @ViewInject(R.id.tv_tnums)
    TextView tv_tnums;
    @ViewInject(R.id.tv_ynums)
    TextView tv_ynums;
    @ViewInject(R.id.tv_withdraw)
    TextView tv_withdraw;
    @ViewInject(R.id.top_right_button)
    TextView top_right_button;
    @ViewInject(R.id.tv_rule)
    TextView tv_rule;
    @ViewInject(R.id.tv_super_rp)
    TextView tv_super_rp;
    @ViewInject(R.id.tv_income)
    TextView tv_income;
    @ViewInject(R.id.iv_hp_order)
    ImageView iv_hp_order;

    private ShareBounsBean.ResultBean bounsBean;
    /**
     * One-shot flag: the ad request runs on the first focus gain only, not every time the window
     * regains focus, for example after a dialog closes.
     */
    private boolean loadView = true;
    @ViewInject(R.id.tv_income_price)
    TextView tv_income_price;
    @ViewInject(R.id.tv_group_price)
    TextView tv_group_price;
    @ViewInject(R.id.tv_counts_price)
    TextView tv_counts_price;

    /**
     * Assigned only in sendsms when the verification code is sent. Withdraw's success path
     * dismisses it, so sendsms must have run before a withdrawal succeeds.
     */
    private OrderDetailDialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; while registered, events tagged "getShareIndex"
        // reach getShareIndex.
        EventBus.getDefault().register(this);
        tv_title.setText("我的推广");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        tv_right.setText("排行榜");
        // The ranking-list label is set up but hidden; the click case for tv_right still exists in
        // ShareBonusOnlick.
        tv_right.setVisibility(View.GONE);
        // setDatas dereferences this bean without a null check, so the launching intent has to
        // carry a "bounsBean" extra.
        bounsBean = (ShareBounsBean.ResultBean) getIntent().getSerializableExtra("bounsBean");
        setDatas(bounsBean);
        tv_super_rp.setVisibility(View.GONE);
        // Whatever label setDatas gives this button, a click only shows a toast that the event has
        // ended.
        top_right_button.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                ToastUtils.showShort("非常抱歉，本次活动已结束。");
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus, not initView, triggers the ad load, so the image request starts only after the
        // window is actually shown, and only once because loadView is cleared first.
        if (loadView && hasFocus) {
            loadView = false;
            getShareAD();
        }
    }

    /**
     * Fills every label from the bean, then resets the figures to the today tab. A refresh through
     * getData therefore drops a previously selected yesterday tab.
     */
    private void setDatas(ShareBounsBean.ResultBean resultBean) {
        tv_withdraw.setText(resultBean.getWithdrawCash());
        // The balance is compared as text, so only the exact strings "0.00" and "0" give the
        // earn-money label; any other string gives the withdraw label.
        if (resultBean.getWithdrawCash().equals("0.00") || resultBean.getWithdrawCash().equals("0")) {
            top_right_button.setText("去赚钱");
        } else {
            top_right_button.setText("提现");
        }
        tv_lastbouns2.setText(resultBean.getLastMonthProfit()); //上月收益
        tv_monthbouns.setText(resultBean.getMonthProfit());     //本月收益
        tv_tnums.setText(getString(R.string.s_people, resultBean.getTodayNum()));   //今日人数
        tv_ynums.setText(getString(R.string.s_people, resultBean.getYesterdayNum())); //昨日人数
        tv_level.setText(getString(R.string.s_people, resultBean.getNext1()));  //一级
        tv_lower_level.setText(getString(R.string.s_people, resultBean.getNext2()));    //二级
        tv_rule.setText(resultBean.getRule());
        ChangeDaysNums(resultBean, 1);
    }

    /**
     * 根据天数改变显示
     *
     * @param resultBean data
     * @param days       1 今天  2 昨天
     */
    private void ChangeDaysNums(ShareBounsBean.ResultBean resultBean, int days) {
        // With a null bean the figures are left unchanged, but the tab highlight below still
        // switches. A days value other than 1 or 2 sets both tabs to the content colour.
        if (resultBean != null){
            switch (days) {
                case 1: //今天
                    tv_income_price.setText(resultBean.getTodayTotalProfit());
                    tv_counts_price.setText(resultBean.getTodayNextProfit());
                    tv_group_price.setText(resultBean.getTodayGroupProfit());
                    break;
                case 2://昨天
                    tv_income_price.setText(resultBean.getYesterdayTotalProfit());
                    tv_counts_price.setText(resultBean.getYesterdayNextProfit());
                    tv_group_price.setText(resultBean.getYesterdayGroupProfit());
                    break;
            }
        }

        // Whichever tab matches days is drawn in the blue colour and the other in the content
        // colour.
        tv_today.setTextColor(days == 1 ? ContextCompat.getColor(this, R.color.text_color_blue) : ContextCompat.getColor(this, R.color.text_color_content));
        tv_yesterday.setTextColor(days == 2 ? ContextCompat.getColor(this, R.color.text_color_blue) : ContextCompat.getColor(this, R.color.text_color_content));
    }

    @Event({
            R.id.ll_left,
            R.id.tv_right,
            R.id.tv_share,
            R.id.tv_super_rp,
            R.id.rl_detailed,
            R.id.tv_today,
            R.id.tv_yesterday,
            R.id.iv_hp_order
    })
    private void ShareBonusOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_super_rp:
                startActivity(new Intent(this, SuperRpActivity.class));
                break;
            case R.id.rl_detailed:
                MobclickAgent.onEvent(MyApplication.getInstance(),"share_detailed");
                startActivity(new Intent(this, IncomeListActivity.class));
                break;
            case R.id.tv_today:
                ChangeDaysNums(bounsBean, 1);
                break;
            case R.id.tv_yesterday:
                ChangeDaysNums(bounsBean, 2);
                break;
            case R.id.tv_share:
                MobclickAgent.onEvent(MyApplication.getInstance(),"share_extension");
                startActivity(new Intent(this, CreatShareActivity.class));
                break;
            case R.id.tv_right:
                MobclickAgent.onEvent(MyApplication.getInstance(),"share_ranklist");
                Intent intent = new Intent(this, RankingListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_hp_order:
                MobclickAgent.onEvent(MyApplication.getInstance(),"share_entrance_hp");
                startActivity(new Intent(this, HPriceOrderActivity.class));
                break;
        }
    }

    /**
     * The event's string payload is ignored; the event only triggers a reload.
     */
    @Subscriber(tag = "getShareIndex")
    private void getShareIndex(String s) {
        getData();
    }

    private void getData() {
        // onSuccess only buffers the body and onError only sets hasError. Parsing waits for
        // onFinished, which xUtils calls after either outcome, so the loading indicator is
        // dismissed there as well.
        Http.getIndex(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;

                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            int code = jsonObject.getInt("ReturnCode");
                            // With ReturnCode 1 the whole JSON is mapped by Gson and only the
                            // first Result element is used; an empty list keeps the old data on
                            // screen. Any other code shows the server's Message, and a missing
                            // ReturnCode does nothing.
                            if (code == 1) {
                                ShareBounsBean downBean = GsonTools.changeGsonToBean(jsonObject.toString(), ShareBounsBean.class);
                                if (downBean.getResult().size() != 0) {
                                    bounsBean = downBean.getResult().get(0);
                                    setDatas(bounsBean);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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
     * Sends the verification code for a withdrawal. On ReturnCode 1 it shows a zero balance,
     * switches the button to the earn-money label and closes the code dialog. Any other code shows
     * the server message and leaves the dialog open for another try.
     */
    private void Withdraw(String code) {
        Http.Withdraw(code, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            int code = jsonObject.getInt("ReturnCode");
                            if (code == 1) {
                                tv_withdraw.setText("0");
                                top_right_button.setText("去赚钱");
                                ToastUtils.showShort("提现成功");
                                dialog.dismissAllowingStateLoss();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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
     * Passed to SendEms. It also chooses the dialog wording in sendsms: 10 selects the
     * text-message sentence, and any other value selects the voice-code sentence.
     */
    private int SmsStyle = 10;

    /**
     * Called with the code typed into the dialog. It shows the loading dialog first, which
     * Withdraw later dismisses in onError or onFinished.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String code) {
            Util.showDialog(getSupportFragmentManager());
            Withdraw(code);
        }
    };

    private void sendsms(String mobile) {
        // The request runs on the io scheduler with results delivered on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // dialog is built for a dead activity.
        Observable.getInstance().SendEms(this, true, mobile, 10, SmsStyle, "0")
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Any value other than "-1" is treated as a successful send and opens the
                        // code dialog.
                        if (!s.equals("-1")) {
                            // Keeps the first three digits and everything from index 7, with four
                            // stars between. For example, "12345678901" becomes "123****8901". The
                            // bound mobile must be at least 7 characters long.
                            String phone = Util.getBindMobile().substring(0, 3) + "****" + Util.getBindMobile().substring(7, Util.getBindMobile().length());
                            dialog = new OrderDetailDialog().build((SmsStyle == 10 ? "验证码已发送至绑定手机" : "语音验证码发送成功至") + phone + "，请输入验证码进行提现推广奖金" + bounsBean.getWithdrawCash() + "元将提现到代练通余额", 6);
                            dialog.setOnclickListener(dialogListener)
                                    .show(getSupportFragmentManager(), "");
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
     * Fetches the promotion ad and shows the first Result entry's "Src" image in iv_hp_order. With
     * no entries, or a ReturnCode other than "1", the image view keeps its layout defaults.
     */
    public void getShareAD() {
        Http.getShareAD1(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            // ReturnCode is read as a string here but as an int in getData.
                            // JSONObject coerces either form, so a numeric 1 still matches "1".
                            String code = jsonObject.getString("ReturnCode");
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                if (jsonArray.length() > 0) {
                                    JSONObject object = (JSONObject) jsonArray.get(0);
                                    DisplayMetrics d = getResources().getDisplayMetrics();
                                    int adWidth = d.widthPixels;
                                    // The banner takes the full screen width and a quarter of it
                                    // as height. On a 1080 px wide display it is 1080 by 270 px.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(adWidth, adWidth / 4);
                                    iv_hp_order.setLayoutParams(layoutParams);
                                    ImageLoader.getInstance().displayImage(object.getString("Src"), iv_hp_order);
                                }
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

    @Override
    protected void setListener() {
    }
}
