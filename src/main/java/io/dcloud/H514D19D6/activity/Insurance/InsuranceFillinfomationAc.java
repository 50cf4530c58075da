/*
 * Collects three screenshots for an insurance order (account info, history record, current rank),
 * uploads them, checks the balance, and submits the order after the user enters a pay password.
 * Tapping an image stores its slot in checkImg and opens the picker; permission_result then saves
 * the local path and shows a preview. Submit checks all three paths and uploads them through
 * GetSTS; each result comes back as an event through OSSonSuccess and MyHandler. When all three
 * upload urls are set, getUserInfoLists and judBalance pick a dialog, and that dialog's listener
 * leads to InsuranceAdd. EventBus registration in initView must be paired with unregistering in
 * onDestroy.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.OptionalInsuranceOrderBean;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/*
填写账号信息
* */
@ContentView(R.layout.actiivty_insurance_infomation)
public class InsuranceFillinfomationAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    /**
     * The three image views are also preview targets tied to slots: iv_ac is slot 1, iv_his is
     * slot 2, iv_duan is slot 3.
     */
    @ViewInject(R.id.iv_ac)
    ImageView iv_ac;
    @ViewInject(R.id.iv_his)
    ImageView iv_his;
    @ViewInject(R.id.iv_duan)
    ImageView iv_duan;
    @ViewInject(R.id.txt2)
    TextView txt2;

    @ViewInject(R.id.txt_acount)
    TextView txt_acount;  //账户

    @ViewInject(R.id.txt_days)
    TextView txt_days;  //天数

    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;//角色昵称

    @ViewInject(R.id.txt_fw)
    TextView txt_fw; //服务条款

    @ViewInject(R.id.txt_duan)
    TextView txt_duan; //段位

    /**
     * Order details from the "bean" extra, giving account, nickname, rank, level and serial number
     * for display and submission; setOrderDetalis reads it without a null check, so callers must
     * pass it.
     */
    private OptionalInsuranceOrderBean.ResultBean optBean;

    /**
     * initView overwrites this with the "GameID" extra; the value is sent with the order and
     * passed on to the insurance list.
     */
    private String GameID="107";
    /**
     * Read from the "price" extra (0 if absent); it picks the day count, is compared with usable
     * balance and appears in the pay dialog.
     */
    private double price; //期望金额
    /**
     * Set by getUserInfoLists before any dialog opens; showPayForDialog reads its NoDigitalPass
     * flag.
     */
    private UserInfoListBean userInfolistBean;
    /**
     * Slot for the next picked image; it is set on tap and read when permission_result arrives, so
     * the two must stay paired.
     */
    private int checkImg = 1;
    /**
     * One listener serves all three dialogs: code 2 comes from the pay dialog with v holding the
     * entered password, 1018 from the set-password prompt, and -1 from the recharge prompt
     * (request code 259).
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int code, String v) {
            if (code == 2) {
                InsuranceAdd(price, v);
            } else if (code == 1018) {
                startActivity(new Intent(InsuranceFillinfomationAc.this, SetPayPsActivity.class));
            } else if (code == -1) {
                startActivityForResult(new Intent(InsuranceFillinfomationAc.this, RechargeActivity.class), 259);
            }
        }

        @Override
        public void dialogCancel(int code, String v) {

        }
    };



    double BondPrice;
    /**
     * Created during activity construction, so it runs on the main looper; view and slot updates
     * from uploads happen there.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Local file paths of the picked images, empty until chosen; submit needs all three.
     */
    String url1 = "";
    String url2 = "";
    String url3 = "";
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    /**
     * Cleared on each submit and filled by MyHandler; joined with "|" in InsuranceAdd.
     */
    private String upImgulr1=""; //上传完成以后的图片路徑
    private String upImgulr2=""; //上传完成以后的图片路徑
    private String upImgulr3=""; //上传完成以后的图片路徑

    @Override
    protected void setListener() {

    }
    /**
     * Sent with picker and upload requests and checked in both subscribers, so events meant for
     * other screens are ignored.
     */
    private final String EventBus_Tag = InsuranceFillinfomationAc.class.getSimpleName();
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("填写账号信息");
        GameID=getIntent().getStringExtra("GameID");
        price = getIntent().getDoubleExtra("price", 0f);
        optBean=(OptionalInsuranceOrderBean.ResultBean) getIntent().getSerializableExtra("bean");
    setOrderDetalis(optBean);
    }

    @Event(value = {R.id.ll_left, R.id.rc_submit, R.id.iv_ac, R.id.iv_his, R.id.iv_duan, R.id.txt_fw})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: //返回
                onBackPressed();
                break;
            case R.id.iv_ac: //账号
                checkImg = 1;
                PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
                break;
            case R.id.iv_duan: //当前段位
                checkImg = 3;
                PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
                break;
            case R.id.iv_his: //历史战绩
                checkImg = 2;
                PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
                break;
            case R.id.rc_submit: //提交


               // Checked in slot order, so only the first missing image is reported; with only
               // url2 empty, the history-record message shows.
               if(TextUtils.isEmpty(url1)){
                   ToastUtils.showShort("请上传账号信息照片");
                   return;
               }
                if(TextUtils.isEmpty(url2)){
                    ToastUtils.showShort("请上传历史战绩照片");
                    return;
                }
                if(TextUtils.isEmpty(url3)){
                    ToastUtils.showShort("请上传账号当前段位照片");
                    return;
                }
                // Uploaded in the order account, history, rank: ids 0, 1, 2 land in slots 1, 2, 3
                // (OSSonSuccess adds one). Each 提交 starts from empty slots, so only the last of its
                // own three uploads opens the pay dialog.
                upImgulr1 = upImgulr2 = upImgulr3 = "";
                List<String> urls = new ArrayList<>();
                urls.add(url1);
                urls.add(url2);
                urls.add(url3);
                // Upload results come back as PermissionMultiResult events carrying this tag and
                // each url's list index.
                PermissionImgUtil.build().setFragmentManager(getAppFragmentManager()).GetSTS(new GetSTSParams().setUrls(urls).setTag(EventBus_Tag));
                break;
            case R.id.txt_fw:
                startActivity(new Intent(this, BaseWebActivity.class).
                        putExtra("bean", new WebBean("服务条款", "https://m.service-terms.example/serviceTerms.html")));
                break;
        }
    }

    /**
     * Message 1001 means one upload succeeded; 1002 means one failed.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Util.dismissLoading();
                    String upurl = msg.getData().getString("url");
                    // The slot is the upload index plus one; any value other than 1 or 2 falls
                    // into slot 3.
                    int showImg = msg.getData().getInt("checkImg");
                    if (showImg == 1) {
                        upImgulr1 = upurl;
                    } else if (showImg == 2) {
                        upImgulr2 = upurl;
                    }else {
                        upImgulr3 = upurl;

                    }

                    // Only the message that fills the last empty slot continues; if uploads finish
                    // in order 2, 1, 3, the third message fetches user info.
                    if(!TextUtils.isEmpty(upImgulr1)&&!TextUtils.isEmpty(upImgulr2)&&!TextUtils.isEmpty(upImgulr3) ){
                        getUserInfoLists();
                    }
                    break;
                case 1002:
                    Util.dismissLoading();
                    int showImg2 = msg.getData().getInt("checkImg");
                    // Loads an empty URI into the failed slot's view and clears both its local
                    // path and its upload url, so submit asks for that picture again.
                    ImageLoader.getInstance().displayImage("", showImg2 == 1 ? iv_ac : showImg2 == 2 ? iv_his : iv_duan);
                    if (showImg2 == 1) {
                        url1 = "";
                        upImgulr1 = "";
                    } else if (showImg2 == 2) {
                        url2 = "";
                        upImgulr2 = "";
                    } else {
                        url3 = "";
                        upImgulr3 = "";
                    }
                    ToastUtils.showShort((showImg2 == 1 ? "账号信息" : showImg2 == 2 ? "历史战绩" : "账号当前段位") + "图片上传失败，请重新上传");

                    break;
            }
        }
    }

    /**
     * Confirming this dialog returns code 2 and the typed password to listener, which calls
     * InsuranceAdd.
     */
    private void showPayForDialog() {
        new MyDialogHint().create(2, 2, "请支付" + price + "元", 129, userInfolistBean.getNoDigitalPass(), true)
                .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    //设置订单详情
    private void setOrderDetalis(OptionalInsuranceOrderBean.ResultBean bean) {
   Util.setTextColor(txt_fw,"《服务条款》", "#5190FF");
   txt_acount.setText(bean.getGameAcc());
   // Day count comes from exact equality of price with the bean's 7-day and 15-day prices, and
   // anything else shows 30; if price equals getDay15(), the text is "15天".
   txt_days.setText((price==bean.getDay7()?7:(price==bean.getDay15()?15:30))+"天");
   txt_user_name.setText(bean.getNActor());
   txt_duan.setText(bean.getRank());

    }

    /**
     * 提交保险订单
     */
    private void InsuranceAdd(double amount, String payPass) {
        String[] name = {"UserID", "GameID", "Price", "Img", "Rank", "Level", "ServerDay", "SerialNo",  "PayPass", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(GameID);
        value.add(amount + "");
        // The three upload urls in slot order: account|history|rank.
        value.add(upImgulr1 +"|"+upImgulr2 +"|"+upImgulr3 );
        value.add(optBean.getRank().trim());
        value.add(optBean.getLevel()+"");
        // ServerDay is read back from the displayed text, so "15天" becomes "15"; this depends on
        // setOrderDetalis having run.
        value.add(txt_days.getText().toString().replace("天",""));
        value.add(optBean.getSerialNo().trim());

        value.add(payPass.trim());
        // Timestamp in seconds, taken from the current time string.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("revision/InsuranceAdd",name,value);
    }

    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(final PermissionMultiResult permissionResult) {
        if (!permissionResult.getTag().equals(EventBus_Tag))
            return;
        if (!permissionResult.isResult()) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("checkImg", permissionResult.getId() + 1);
            msg.setData(data);
            msg.what = 1002;
            mHandler.sendMessageDelayed(msg, 0);
            return;
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("url", permissionResult.getUrl());
        data.putInt("checkImg", permissionResult.getId() + 1);
        msg.setData(data);
        msg.what = 1001;
        mHandler.sendMessageDelayed(msg, 0);
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(final PermissionResult permissionResult) {
        if (!permissionResult.getTag().equals(EventBus_Tag))
            return;
        if (permissionResult.getPermissions_recode() == 1) {
            if (!permissionResult.isUpload()) {
                if (checkImg == 1) {
                    url1 = permissionResult.getFilepath();
                }else if (checkImg == 2){
                    url2 = permissionResult.getFilepath();
                }else {
                    url3 = permissionResult.getFilepath();

                }

                LoadLocalImageUtil.getInstance().displayFromSDCard(permissionResult.getFilepath(),
                        checkImg == 1 ? iv_ac : checkImg == 2 ? iv_his: iv_duan);
            }
        }
    }

    /**
     * onSuccess only keeps the body; onFinished parses it if no error occurred. Logout or
     * expired-login codes redirect to login; otherwise the bean is parsed, cached through SPHelper
     * and passed to judBalance.
     */
    public void getUserInfoLists() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String str) {
                if (str != null) {
                    result = str;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        Util.dismissLoading();
                        if (!object.isNull("Result")) {
                            int ResultCode = object.getInt("Result");
                            if (ResultCode == CommonCode.LOGIN_OUT || ResultCode == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLoginAndRetrun(InsuranceFillinfomationAc.this, ResultCode);
                                return;
                            }
                        }
                        userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        SPHelper.saveUserInfoList(InsuranceFillinfomationAc.this, result);
                      judBalance(userInfolistBean);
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
     * Usable balance is SumBal minus FreezeBal; if it covers price, the user either sets a
     * password or pays, and otherwise is prompted to recharge.
     */
    private void judBalance(UserInfoListBean userInfolistBean) {
        BondPrice = 0;
        double canUseMoney = userInfolistBean.getSumBal() - userInfolistBean.getFreezeBal();


        boolean isOrder = canUseMoney - price >= 0;

        LogUtil.e("可用余额:" + (canUseMoney - price));
        if (isOrder) {
            LogUtil.e("balance - BondPrice:" + (canUseMoney - price));
            // "0" leads to the 1018 prompt, whose confirm opens SetPayPsActivity instead of
            // paying.
            if (Util.getHavePayPass().equals("0")) {
                MyDialogHint dia = new MyDialogHint();
                dia.create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                showPayForDialog();
            }
        } else {
            // The shortfall is rounded up to whole yuan: price 30 and usable 27.4 give ceil(2.6) =
            // 3.
            int num = (int) Math.ceil(price - canUseMoney);
            if (num == 0) {
                num = 1;
            }
            MyDialogHint dia = new MyDialogHint();
            dia.create(3, num, -1, "-1", "知道了", "去充值").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }

    }

    /**
     * Bound to DESTROY, so no callback runs after the activity is gone; the request runs on the io
     * scheduler and results arrive on the main thread.
     */
    public void PostJsonHttp(String method, String[] name, List<String> value) {
       Observable.getInstance().PostJsonHttp(method,name,value).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<String>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(String s) {
                       if(!TextUtils.isEmpty(s)){
                           BasicsBean bean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                           // ReturnCode 1 opens the insurance list for this game and closes this
                           // screen; other codes show the server message.
                           if (bean.getReturnCode() == 1) {
                               startActivity(new Intent(InsuranceFillinfomationAc.this,MyInsuranceListAc.class)
                               .putExtra("GameID",GameID));
                               finish();
                           }else {
                               ToastUtils.showShort(bean.getMessage());
                           }
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // A failed request may still have created the order, so the user is sent to
                       // check the order list.
                       ToastUtils.showShort("网络异常，提交结果未知，请稍后在保险订单列表中查看");
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Drops queued upload messages so MyHandler does not touch views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
