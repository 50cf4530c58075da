/*
 * Collects and submits an insurance claim for one policy, using the detail bean, serial number and
 * GameID passed in the intent. Each of the three image slots goes through a permission step, a
 * local preview and an STS upload, and the results come back as event bus posts that are filtered
 * by this class's tag. Upload results are passed to MyHandler, which keeps the first slot's URL
 * for submission. Submit validates the password, the current rank and that URL, then posts
 * InsurancePayApply. On success it posts "refreshttb", which MyInsuranceListAc listens for, and
 * closes the screen.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.InsuranceDetails;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_settleaclaim)
public class SettleAClaimAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_acount)
    TextView txt_acount;
    @ViewInject(R.id.et_pass)
    EditText et_pass;//密码
    @ViewInject(R.id.txt_duan)
    EditText etStartDuan;//开始品阶

    @ViewInject(R.id.iv_ac)
    ImageView iv_ac;
    @ViewInject(R.id.iv_his)
    ImageView iv_his;
    @ViewInject(R.id.iv_duan)
    ImageView iv_duan;

    private String SerialNo = "";
    /**
     * Slot of the image view tapped most recently; permission_result uses it to pick the upload
     * position and the preview view, so it must be set before the picker starts.
     */
    private int checkImg = 1;//1 iv_ac  2 iv_his  3 iv_duan
    private InsuranceDetails.ResultBean optBean;

    private Handler mHandler = new MyHandler();
    /**
     * Tag sent with picker and upload requests; incoming events carrying any other tag belong to
     * other screens and are ignored.
     */
    private final String EventBus_Tag = SettleAClaimAc.class.getSimpleName();
    private int price;
    private String GameID;//游戏类型

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("理赔申请");
        SerialNo = getIntent().getStringExtra("SerialNo");
        GameID = getIntent().getStringExtra("GameID");
        // The "bean" extra is required: setOrderDetalis and InsurancePayApply both dereference
        // optBean.
        optBean = (InsuranceDetails.ResultBean) getIntent().getSerializableExtra("bean");
        setOrderDetalis(optBean);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Event({R.id.ll_left, R.id.iv_ac, R.id.iv_his, R.id.iv_duan, R.id.rc_submit})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.iv_ac:
                checkImg = 1;
                // Each image tap records its slot first, then starts the same permission and
                // picker flow.
                PermissionImgUtil.build().toPermissionsTransferAc(SettleAClaimAc.this, EventBus_Tag);

                break;
            case R.id.iv_his:
                checkImg = 2;
                PermissionImgUtil.build().toPermissionsTransferAc(SettleAClaimAc.this, EventBus_Tag);

                break;
            case R.id.iv_duan:
                checkImg = 3;
                PermissionImgUtil.build().toPermissionsTransferAc(SettleAClaimAc.this, EventBus_Tag);
                break;
            case R.id.rc_submit:
                //密码
                if (TextUtils.isEmpty(et_pass.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                //开始品阶
                if (TextUtils.isEmpty(etStartDuan.getText().toString().trim())) {
                    ToastUtils.showShort("请填写当前段位");
                    return;
                }
                // Only the first slot's uploaded URL is required, and it is the only image sent.
                if (TextUtils.isEmpty(upImgulr1)) {
                    ToastUtils.showShort("请上传信誉积分流水照片");
                    return;
                }
                InsurancePayApply(et_pass.getText().toString().trim());

                break;
        }

    }

    /**
     * Only the game account from the passed policy is shown on screen.
     */
    private void setOrderDetalis(InsuranceDetails.ResultBean dealBean) {

        txt_acount.setText(dealBean.getGameAcc());//账号


    }

    /*申请理赔接口*/
    private void InsurancePayApply(String password) {
        Util.showDialog(getSupportFragmentManager());
        String[] parameter = {"UserID", "GameID", "SerialNo", "GamePass", "StartRank", "Img", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(GameID);
        // The serial number is taken from the passed bean, not from the SerialNo extra.
        value.add(optBean.getSerialNo());//保单号
        // Names and values are parallel lists, so the values must follow the order of parameter;
        // the password and rank are trimmed before sending.
        value.add(password.trim());//密码
        value.add(etStartDuan.getText().toString().trim());//开始品阶

        value.add(upImgulr1);

        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//时间戳

        PostJsonHttp("revision/InsurancePayApply", parameter, value);
    }

    public void PostJsonHttp(String types, String[] parameter, List<String> value) {
        Observable.getInstance().PostJsonHttp(types, parameter, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(json) ) {

                            BasicsBean basicsBean = GsonTools.changeGsonToBean(json, BasicsBean.class);
                            // On success the list screen is told to reload through "refreshttb"
                            // and this screen closes; on any other code the server's message is
                            // shown and the form stays open for another try.
                            if (basicsBean.getReturnCode() == 1) {
                                ToastUtils.showShort(basicsBean.getMessage());
                                EventBus.getDefault().post("刷新通通保详情","refreshttb");

                                onBackPressed();

                            }else{
                                ToastUtils.showShort(basicsBean.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();


                    }
                });
    }

    /**
     * URL of the first slot's uploaded image; it stays "" until a 1001 message for slot 1 arrives.
     */
    private String upImgulr1 = "";

    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult multiResult) {
        // Upload results from other screens share this event tag, so only results carrying this
        // screen's tag are handled.
        if (!multiResult.getTag().equals(EventBus_Tag)) {

            return;
        }
        if (!multiResult.isResult()) {

            // Both outcomes are passed to mHandler as messages carrying the slot id: 1002 for a
            // failed upload and 1001, with the URL, for a success.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("checkImg", multiResult.getId());
            msg.setData(data);
            msg.what = 1002;
            mHandler.sendMessageDelayed(msg, 0);
            return;
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("url", multiResult.getUrl());
        data.putInt("checkImg", multiResult.getId());
        msg.setData(data);
        msg.what = 1001;
        mHandler.sendMessageDelayed(msg, 0);
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(EventBus_Tag)) {

            return;
        }

        // Continues only when the permission result code is 1 and the result is not already an
        // upload.
        if (result.getPermissions_recode() != 1) {
            return;
        }
        if (result.isUpload()) {
            return;
        }
        // Starts the STS upload for the chosen file, tagged with this class's simple name so
        // OSSonSuccess accepts the result, and at the same time previews the local file in the
        // tapped slot.
        PermissionImgUtil.build().setFragmentManager(getAppFragmentManager()).GetSTS(new GetSTSParams()
                .setFilepath(result.getFilepath())
                .setObjectkey_type(1)
                .setPos(checkImg)
                .setTag(SettleAClaimAc.class.getSimpleName()));
        // Slot 1 maps to iv_ac, slot 2 to iv_his and any other value to iv_duan.
        LoadLocalImageUtil.getInstance().displayFromSDCard(result.getFilepath(), checkImg == 1 ? iv_ac : checkImg == 2 ? iv_his : iv_duan);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops upload messages still queued, so none is handled after the activity is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created on the main thread with the no-argument constructor, so upload results are applied
     * on the UI thread in the order they arrive.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case 1001:
                    //成功
                    String url = msg.getData().getString("url");
                    int checkIndex = msg.getData().getInt("checkImg");

                    // Only slot 1's URL is stored; a success message for slot 2 or 3 changes
                    // nothing.
                    if (checkIndex==1) {
                        upImgulr1=url;
                    }

                    break;
                case 1002:
                    //失败
                    int checkIndex2 = msg.getData().getInt("checkImg");
                    // Resets the preview of the failed slot, using the same slot-to-view mapping
                    // as permission_result, and asks the user to upload again.
                    ImageLoader.getInstance().displayImage("", checkIndex2 == 1 ? iv_ac : checkIndex2 == 2 ? iv_his : iv_duan);
                    ToastUtils.showShort("图片上传失败，请重新上传");
                    break;

            }
        }
    }

}
