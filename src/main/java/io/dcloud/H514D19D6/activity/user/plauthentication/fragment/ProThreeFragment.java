/*
 * Runs the third step of an ID card verification. The user picks an ID photo, which is
 * base64-encoded and uploaded for recognition; a code is then requested by text or voice, and the
 * confirmed data is submitted. Image selection goes out through PermissionImgUtil and comes back
 * as an EventBus PermissionResult whose tag must match EventBus_Tag. The recognized fields and
 * base264 are held in fields until confirm, where addidcard chains into SaveTrainReviewInfo and
 * PostHttp1, which closes the activity and opens PlrzEndActivity. Every network call is bound to
 * the fragment's DESTROY event and delivers on the main thread.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.plauthentication.PlrzEndActivity;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.TsValue;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.UserInfoValue;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageUtils;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 陪练身份证认证　第三步
 */

@ContentView(R.layout.fr_fro_three)
public class ProThreeFragment extends BaseFragment implements FragmentImgDialog.ChooseClickListener {
    @ViewInject(R.id.iv_img)
    ImageView iv_img;
    /**
     * Local path of the chosen ID photo, set by permission_result before GetSTS reads it, both for
     * encoding and for the image type in the data URI.
     */
    String filepath;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_identity)
    EditText et_identity;
    @ViewInject(R.id.et_sex)
    EditText et_sex;
    @ViewInject(R.id.et_idtyoe)
    EditText et_idtyoe;
    private UserInfoValue userInfoValue;
    //地址
    private String address;
    //出生日期
    private String birthday;
    //性别
    private String Sex;
    //图片base64码
    private String base264;
    /**
     * Read from the "bean" argument in initView. Its name is sent as the game id by both addidcard
     * and SaveTrainReviewInfo, so both need this argument to be present.
     */
    private TsValue tsValue;
    @ViewInject(R.id.loginph_text)
    TextView loginph_text;
    @ViewInject(R.id.getvc_text)
    TextView getvc_text;
    @ViewInject(R.id.btn_mask)
    TextView btn_mask;
    @ViewInject(R.id.vc_edit)
    EditText vc_edit;
    @ViewInject(R.id.btn_confirm)
    TextView btn_confirm;
    /**
     * Bound mobile number loaded from SPHelper in initView; an empty value blocks the code request
     * in multiClickListener.
     */
    private String moblie;
    //真实姓名
    private String realname;
    //身份证
    private String idcard;
    /**
     * Delivery style passed to SendEms: 10 shows the text-code success toast, any other value the
     * voice-call toast. Each dialog choice in click overwrites it.
     */
    private int SmsStyle = 10;
    /**
     * Kept so onDestroy can cancel a running countdown; each call to timer replaces it.
     */
    private CountDownTimer countDownTimer;

    //点击获取验证码事件监听
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View view) {
            if (TextUtils.isEmpty(base264)) {
                ToastUtils.showLong("请上传身份证后再获取验证码");
                return;
            }
            // This value based on the view id is provisional; click replaces it from the dialog
            // choice before sendsms reads it.
            SmsStyle = (view.getId() == R.id.tv_get_ems ? 10 : 11);
            if (TextUtils.isEmpty(moblie)) {
                ToastUtils.showShort("手机号异常!");
                return;
            }else{
                // The dialog is created with flag 1, and the user's choice returns through click
                // because this fragment is the ChooseClickListener.
                FragmentImgDialog.create(1,getResources().getStringArray(R.array.ems_choose)).setmChooseListener(ProThreeFragment.this).show(getFragmentManager(), "pics");
            }

        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be registered before the image picker reports back, or permission_result never
        // receives the PermissionResult; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Both arguments are cast without checks, so whoever creates the fragment must supply them
        // through getArguments().
        tsValue = (TsValue) getArguments().getSerializable("bean");
        userInfoValue = (UserInfoValue)getArguments().getSerializable("infobean");
        moblie = SPHelper.getUserInfoList(getContext()).getBindMobile();
        loginph_text.setText(Util.setMoblie(moblie));
        // Only getvc_text gets the guarded listener; iv_img and btn_confirm are routed through the
        // @Event method below.
        getvc_text.setOnClickListener(multiClickListener);

    }

    /**
     * xUtils binds clicks for the two ids here. The photo tap passes EventBus_Tag along so the
     * later PermissionResult can be matched to this fragment.
     */
    @Event({R.id.iv_img, R.id.btn_confirm})
    private void authentication(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                PermissionImgUtil.build().toPermissionsTransferAc(getActivity(),EventBus_Tag);
                break;
            case R.id.btn_confirm:
                // Only the typed code is checked here. The realname, idcard, birthday, address and
                // base264 values go to the server as the last successful recognition stored them,
                // and are null before one.
                if(TextUtils.isEmpty(vc_edit.getText().toString().trim())){
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Util.getUserId() and tsValue.getName() are concatenated with an empty string to
                // pass them as strings; "5" fills the age parameter of addidcard.
                addidcard(base264, realname, idcard, vc_edit.getText().toString().trim(), Util.getUserId() + "", tsValue.getName() + "", "5", birthday, address);
                break;
            default:
                break;

        }
    }

    /**
     * Flag 0 from the dialog selects style 10 and any other flag selects 11; the code is then sent
     * at once to the stored number.
     */
    @Override
    public void click(int flags, int type) {
        SmsStyle = (flags == 0) ? 10 : 11;
        sendsms(moblie);
    }

    /**
     * Sets btn_confirm's enabled state and repaints the btn_mask overlay with 20dp corners. The
     * overlay is fully transparent (#00ffffff) when enabled and translucent white (#50ffffff) when
     * disabled, which dims the button.
     */
    private void setConfirm(boolean b) {
        btn_confirm.setEnabled(b);
        Drawable btnbg = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(getContext(), 20))
                .setSolidColor(Color.parseColor(b ? "#00ffffff" : "#50ffffff")).build();
        btn_mask.setBackground(btnbg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from touching the view and getContext() after the fragment is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    //验证码倒计时
    public void timer(int i, TextView view, int flags) {
        // Keeps the button disabled for the whole countdown, so a second request cannot start
        // while it runs.
        view.setEnabled(false);
        // Converts seconds to milliseconds with a one-second tick; timer(60, ...) gives a 60,000
        // ms countdown.
        countDownTimer = new CountDownTimer(1000 * i, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example, 59,400 ms remaining
                // prints 59s.
                long s = millisUntilFinished / 1000;
                view.setText("重新获取(" + s + "s)");
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
                // Re-enables the button and turns it blue again, undoing the grey that sendsms
                // sets.
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_blue));
            }
        }.start();
    }

    /**
     * Shows the loading dialog, encodes the file on an io thread and hands the base64 text to
     * ImgBase64Upload on the main thread. The dialog is closed later by ImgBase64Upload, or by
     * onError here.
     */
    private void GetSTS() {
        Util.showDialog(getFragmentManager());
        Observable.just(filepath).map(new Function<String, String>() {
            @Override
            public String apply(String path) throws Exception {
                return ImageUtils.imageToBase64(path);
            }
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bean) {
                        LogUtil.e("bean:"+bean);
                        // Builds the data URI prefix from the file extension; for example,
                        // /sdcard/card.jpg gives data:image/jpg;base64,. With no dot, lastIndexOf
                        // returns -1 and the whole path is used.
                        String img = "data:image/" + filepath.substring(filepath.lastIndexOf(".") + 1, filepath.length()) + ";base64,";
                        ImgBase64Upload(img + bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enables confirm and closes the loading dialog from GetSTS when
                        // reading or encoding the file fails.
                        setConfirm(true);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 上传身份证图片并解析身份信息
     */
    private void ImgBase64Upload(String base64) {
        // Sends the full data URI. The reply is JSON holding ReturnCode, Message and a Result
        // array of recognized ID fields.
        io.dcloud.H514D19D6.http.Observable.getInstance().ImgBase64Uploadnew(base64).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bean) {
                        try {
                            LogUtil.e("" + bean);
                            JSONObject jsonObject = new JSONObject(bean);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            // The form is updated only for ReturnCode 1 with a non-empty Result,
                            // and only the first element is read. A missing key throws
                            // JSONException, which stops the update at that key.
                            if (ReturnCode == 1){
                                JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                if (jsonArray.length()>0){
                                    JSONObject object = jsonArray.getJSONObject(0);
                                    realname = object.getString("RealName");
                                    idcard = object.getString("IDCard");
                                    birthday = object.getString("BirthDay");
                                    address = object.getString("Address");
                                    Sex = object.getString("Sex");
                                    LoadLocalImageUtil.getInstance().displayFromSDCard(filepath, iv_img);
                                    et_name.setText(realname);
                                    et_sex.setText(Sex);
                                    // The top-level Message, not a field of Result, fills
                                    // et_idtyoe.
                                    et_idtyoe.setText(jsonObject.getString("Message"));
                                    et_identity.setText(idcard);
                                    // Assigned last, after every field was read, so a set base264
                                    // means the form was filled; multiClickListener relies on this
                                    // before allowing a code request.
                                    base264 = base64;
                                }
                            }else{
                                ToastUtils.showLong(""+jsonObject.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setConfirm(true);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog from GetSTS after success and after a reply
                        // other than ReturnCode 1.
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name. SendEms receives the current SmsStyle, so
     * click must set it before calling here.
     */
    private void sendsms(String moblie) {
        io.dcloud.H514D19D6.http.Observable.getInstance().SendEms(getActivity(), true, moblie, 10, SmsStyle, "0").compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        getvc_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999));
                        // A result of "-1" counts as failure: the choice dialog reopens with flag
                        // -1 instead of starting the countdown.
                        if (!result.equals("-1")) {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            // Starts the 60-second resend countdown on getvc_text, which was
                            // greyed on the line above.
                            timer(60, getvc_text, SmsStyle);
                        } else {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose))
                                    .setmChooseListener(ProThreeFragment.this)
                                    .show(getFragmentManager(), "pics");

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
     * key and val are parallel lists matched by index, seven entries each, so adding a field means
     * changing both in the same order.
     */
    private void SaveTrainReviewInfo() {
        String methodname = "Skill/SubmitSkills";
        String[] key = {"GameID", "UserID", "GameLevel", "ImgUrl", "AvatarUrl", "NickNameAudit", "Sex"};
        List<String> val = new ArrayList<>();
        val.add(tsValue.getName());
        val.add(Util.getUserId() + "");
        val.add(tsValue.getDun());
        val.add(tsValue.getImg());
        val.add(userInfoValue.getImg());
        val.add(userInfoValue.getName());
        // A gender of "男" is sent as "1", every other value as "0".
        val.add(userInfoValue.getGender().equals("男")?"1":"0");
        PostHttp1(1, methodname, key, val);
    }

    /**
     * Sends UserID, ChangeType "0" and the current time in seconds, which TimeUtil turns from a
     * date string back into seconds.
     */
    private void ChangeReadStatus() {
        String methodname = "share/" + "ChangeReadStatus";
        String[] key = {"UserID", "ChangeType", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Util.getUserId() + "");
        val.add("0");
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // GetHttp's onNext takes no action on the reply, so the fragment does not wait on this
        // request before finishing.
        GetHttp(1, methodname, key, val);
    }

    public void GetHttp(int tag, String methodname, String[] key, List<String> val) {
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(methodname, key, val).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s != null) {
                    if (!TextUtils.isEmpty(s)) {

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void PostJsonHttp(int tag, String methodname, String[] key, List<String> val) {
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(methodname, key, val).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s != null) {
                    if (!TextUtils.isEmpty(s)) {
                        saveUserInfo();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts through NewPost. The tag selects how the reply is handled, and only tag 1 has a
     * branch.
     */
    public void PostHttp1(int tag, String methodname, String[] key, List<String> val) {
        io.dcloud.H514D19D6.http.Observable.getInstance().NewPost(methodname, key, val).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Dismissed first, so the loading dialog closes whatever the reply holds.
                Util.dismissLoading();
                if (s != null) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jSONObject = new JSONObject(s);
                            if (tag == 1) {

                                // Tag 1 means the submission was accepted: the read status is
                                // updated, a "finsh" event is posted to other subscribers, and
                                // this step's activity is replaced by PlrzEndActivity.
                                if (jSONObject.getInt("Tag") == 1) {
                                    ChangeReadStatus();
                                    EventBus.getDefault().post("", "finsh");
                                    // finish() only schedules the close, so getActivity() on the
                                    // next line still returns the attached activity.
                                    ProThreeFragment.this.requireActivity().finish();
                                    getActivity().startActivity(new Intent(getActivity(), PlrzEndActivity.class));
                                } else {
                                    if (jSONObject.getString("Message") != null) {
                                        ToastUtils.showShort(jSONObject.getString("Message"));
                                    } else {
                                        ToastUtils.showShort("提交信息失败");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong("网络错误，请重试");
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * The simple class name, used as the request tag in authentication and as the filter in
     * permission_result.
     */
    private final String EventBus_Tag = ProThreeFragment.class.getSimpleName();

    /**
     * Shows the loading dialog and submits the ID photo, the recognized data and the typed code
     * with the fixed "add" and "" values. A ReturnCode of 1 moves on to SaveTrainReviewInfo;
     * otherwise the server's Message is shown.
     */
    private void addidcard(String pic, String cardName, String cardCode,
                           String filedCode, String userid, String gameId,String age, String birthday, String address) {
        Util.showDialog(getFragmentManager());
        io.dcloud.H514D19D6.http.Observable.getInstance().addidcard(pic, cardName, cardCode, filedCode, userid,gameId,age, birthday, address,"add","")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            if (ReturnCode == 1) {
                                SaveTrainReviewInfo();

                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog once addidcard completes; PostHttp1 dismisses again
                        // when its own reply arrives.
                        Util.dismissLoading();
                    }
                });

    }
    private void saveUserInfo() {
    }
    /**
     * Receives every PermissionResult posted with tag permission_result_tag_dlt; results for other
     * requesters are dropped by the EventBus_Tag check.
     */
    @Subscriber(tag = "permission_result_tag_dlt")    private  void permission_result(PermissionResult permissionResult){
        if(!permissionResult.getTag().equals(EventBus_Tag))return;


        // Only a recode of 1 with isUpload false starts recognition; any other result is ignored
        // without feedback to the user.
        if(permissionResult.getPermissions_recode()==1&&!permissionResult.isUpload()){
            filepath = permissionResult.getFilepath();
            GetSTS();
        }
    }
}
