/*
 * Runs a two-step change of the bound phone number. In step one (isok false), the masked old
 * number is shown along with the security answer and two temporary password fields. Confirm opens
 * a hint dialog, and its result is sent through UserVerifySpecial with an empty new number and
 * code. After success and a second dialog, isok becomes true and layout2 replaces layout1. In step
 * two, the new number and an SMS or voice code are sent through the same request, which then
 * closes the screen. afterTextChanged enables confirm according to the current step, and
 * countDownTimer is cancelled on destroy and on the step switch.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置绑定手机
 */
@ContentView(R.layout.activity_set_bindph)
public class SetBindPhActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener{
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_phone)//手机号码
     EditText et_phone;
    @ViewInject(R.id.et_phone2)//手机号码
    EditText et_phone2;
    @ViewInject(R.id.tv_get_ems)//获取验证码
            TextView tv_get_ems;
    @ViewInject(R.id.tv_confirm)//确定
            TextView tv_confirm;
    @ViewInject(R.id.palayout_1)//判断是否有密码保护
            LinearLayout palayout_1;
    @ViewInject(R.id.palayout_2)//判断是否有密码保护
            LinearLayout palayout_2;
    @ViewInject(R.id.palayout_view_1)//判断是否有密码保护
            View palayout_view_1;
    @ViewInject(R.id.lsnum_edit1)//临时密码
            TextView lsnum_edit1;
    @ViewInject(R.id.lsnum_edit2)//临时密码
            TextView lsnum_edit2;
    @ViewInject(R.id.pssda_phone)//问题答案
            TextView pssda_phone;
    @ViewInject(R.id.passwt_text)//问题
            TextView passwt_text;
    @ViewInject(R.id.layout1)//密码保护
    LinearLayout layout1;
    @ViewInject(R.id.layout2)//短信验证
            LinearLayout layout2;
    @ViewInject(R.id.et_ems)//短信验证
            EditText et_ems;
    /**
     * Step flag shared by the confirm handler, afterTextChanged and the success branch of
     * UserVerifySpecial; it is set to true only after the old number is verified.
     */
    private  boolean isok=false;
    /**
     * Raw bound number from saved user info; the field shows only the masked form, but this value
     * is what both requests send.
     */
    private  String phone;//原电话
    /**
     * String returned by the first confirm dialog; it is stored so the step-two request can send
     * it again.
     */
    private  String pasw;//密码
    /**
     * Kept as a field so onDestroy and the step switch can cancel a countdown that is still
     * running.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent successfully, so it can still be null here.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("更换绑定手机");//设置标题
        // The number is read once here and used for the display and as the first argument of both
        // requests.
        phone = SPHelper.getUserInfoList(this).getBindMobile();
        tv_confirm.setEnabled(false);//设置确定不可用
       tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
       et_phone.setText(Util.setMoblie(phone));
       et_phone.setFocusable(false); //设置不可更改手机
       tv_confirm.setText("更换绑定手机");
       layout1.setVisibility(View.VISIBLE);
       layout2.setVisibility(View.GONE);
        // When no security question is saved, the question rows are hidden, and afterTextChanged
        // then stops requiring the answer field.
        if(!TextUtils.isEmpty( SPHelper.getUserInfoList(this).getQuestion())){//不为空则有密码保护问题
            passwt_text.setText(SPHelper.getUserInfoList(this).getQuestion());//设置问题
        }else{//隐藏密码保护相关的View
            palayout_view_1.setVisibility(View.GONE);
            palayout_1.setVisibility(View.GONE);
            palayout_2.setVisibility(View.GONE);
        }

        // The code button uses the debounced listener below instead of the @Event handler.
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    protected void setListener() {//设置监听
        et_phone.addTextChangedListener(this);
        et_phone2.addTextChangedListener(this);
        pssda_phone.addTextChangedListener(this);
        lsnum_edit1.addTextChangedListener(this);
        lsnum_edit2.addTextChangedListener(this);
        et_phone2.addTextChangedListener(this);
        et_ems.addTextChangedListener(this);
    }

    @Event(value = {R.id.ll_left,R.id.tv_confirm},type = View.OnClickListener.class)
    private void setBoundPhoneOnclick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_confirm://确定
                if(isok){//等于true，说明要设置绑定新手机
                        // Joins the two temporary password fields with a comma, e.g. "12" and "34"
                        // become "12,34", and reuses pasw from step one.
                        UserVerifySpecial(phone,et_phone2.getText().toString(),pssda_phone.getText().toString(),lsnum_edit1.getText().toString()+","+lsnum_edit2.getText().toString(),pasw,et_ems.getText().toString());
                }else{//等于false，说明 先把原手机解绑
                    //弹出提示,对话框
                  showPayForDialog();
                }
                break;
        }
    }
    private void showPayForDialog() {//弹出对话框1

        MyDialogHint myDialogHint = new MyDialogHint<>();
        // 1006 matches the request code that the listener below checks before starting the
        // step-one request.
        myDialogHint.create(2, 1, 1006, -1,  -1, "", 8,  true, "#E86161", "", 0, true )
                .setMyDialogHintOnclickListener(listener)
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());

    }

    /**
     * Shows a loading dialog and posts all six values in one request; both steps use it, and the
     * outcome is routed by isok.
     */
    private void UserVerifySpecial(String phone1 , String phone2,String pssdaPhone, String lsNum, String password, String emsCode){//绑定手机
        Util.showDialog(getSupportFragmentManager());
        Http.userChangeBindMobile(phone1,phone2,pssdaPhone,lsNum,password,emsCode, new Callback.CommonCallback<String>() {
            // onSuccess only stores the body; all handling happens in onFinished, after the
            // request has ended.
            public   String result;
            public   boolean hasError = false;
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The flag makes onFinished skip parsing, so a failed request shows no message
                // beyond closing the loader.
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {


            }

            @Override
            public void onFinished() {
                // The loader is dismissed here for every outcome that reaches onFinished, not only
                // for success.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A response without Result is ignored, so nothing is shown and the step
                        // stays the same.
                        if (object.isNull("Result")) {

                        } else {

                            if (object.getInt("Result")==1) {
                                if(isok){//等于true，说明要设置绑定新手机
                                    // The result code is set before closing so the calling screen
                                    // can receive 1002; the getUserInfo event asks listeners to
                                    // reload user data.
                                    setResult(1002);
                                    onBackPressed();
                                    EventBus.getDefault().post(true,"getUserInfo");
                                    ToastUtils.showShort("绑定新手机成功");
                                }else{//等于false，说明 先把原手机解绑
                                    //弹出提示,对话框
                                  new MyDialogHint<>()
                                            .create(1,5,"原手机验证成功，请立即绑定新手机！请在此界面继续操作完成新手机的绑定，否则仍将保持原手机绑定。" , false )
                                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                @Override
                                                public void dialogconfirm(int requestCode, Object object) {
                                                    // From here on, confirm, afterTextChanged and this
                                                    // success branch all follow step two.
                                                    isok=true;
                                                    et_phone2.setFocusableInTouchMode(true);
                                                    et_phone2.requestFocus();//获取焦点 光标出现

                                                    tv_confirm.setText("绑定新手机");
                                                    // Confirm starts disabled because the new number and
                                                    // code fields are empty; afterTextChanged enables it
                                                    // again.
                                                    tv_confirm.setEnabled(false);//设置确定不可用
                                                    tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
                                                    layout1.setVisibility(View.GONE);
                                                    layout2.setVisibility(View.VISIBLE);
                                                    // Any countdown left over is cancelled, and the
                                                    // button is reset so a fresh code can be requested
                                                    // for the new number.
                                                    if(countDownTimer!=null) {
                                                        countDownTimer.cancel();
                                                    }
                                                    tv_get_ems.setEnabled(true);
                                                    tv_get_ems.setText("获取验证码");
                                                }

                                                @Override
                                                public void dialogCancel(int requestCode, Object object) {
                                                }
                                            })
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                                }
                            } else {//失败
                                // For any Result other than 1, the server's Err text is shown and
                                // the current step is unchanged.
                                ToastUtils.showShort(object.getString("Err"));
                                return;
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
     * 10 selects a text message and any other value a voice call; the toast in sendsms reads it
     * the same way.
     */
    private int SmsStyle=10;//发送验证码模式
    //防止快速点击
    private OnMultiClickListener multiClickListener=new OnMultiClickListener(700) {//防止快速点击
        @Override
        public void onMultiClick(View v) {
            // Only tv_get_ems is given this listener here, so this branch sets 10.
            if(v.getId()==R.id.tv_get_ems){
                SmsStyle=10;
            }else{
                SmsStyle=11;
                }
            // A new number is required before the text/voice chooser opens, because sendsms reads
            // it from et_phone2.
            if(TextUtils.isEmpty(et_phone2.getText().toString())){
                ToastUtils.showShort("请输入手机号码");
            }else{
                FragmentImgDialog.create( 1,getResources().getStringArray(R.array.ems_choose))
                        .setmChooseListener(SetBindPhActivity.this)
                        .show(getSupportFragmentManager(),"pics");
            }

        }
    };
    /**
     * 确定按钮
     * 监听
     *
     * */
    @Override
    public void afterTextChanged(Editable s) {
     // Step two: enabled when both the new number and the code are non-empty.
     if(isok){
       int v1= et_phone2.getText().length();
       int v2= et_ems.getText().length();
       tv_confirm.setEnabled((v1>0&&v2>0));//判断为true时输入框是否填满
       tv_confirm.setBackgroundResource(((v1>0&&v2>0))?R.drawable.btn_cricle_blue:R.drawable.btn_cricle_gray);
     }else{
         int v1= et_phone.getText().length();
         int v2= pssda_phone.getText().length();
         int v3= lsnum_edit1.getText().length();
         int v4= lsnum_edit2.getText().length();
         // Uses the visibility set in initView to decide whether the security answer is required.
         if(palayout_view_1.getVisibility()==View.VISIBLE){
             tv_confirm.setEnabled((v1>0&&v2>0&&v3>0&&v4>0));//判断为true时输入框是否填满
             tv_confirm.setBackgroundResource(((v1>0&&v2>0&&v3>0&&v4>0))?R.drawable.btn_cricle_blue:R.drawable.btn_cricle_gray);
         }else{
             // Without a security question, the answer length v2 is left out, e.g. v1=11, v3=2,
             // v4=3 enables the button.
             tv_confirm.setEnabled((v1>0&&v3>0&&v4>0));//判断为true时输入框是否填满
             tv_confirm.setBackgroundResource(((v1>0&&v3>0&&v4>0))?R.drawable.btn_cricle_blue:R.drawable.btn_cricle_gray);
         }
     }

    }

    /**
     * 验证码按钮倒计时
     * */
    public   void timer(int seconds,final TextView tv_get_ems,int types){
        tv_get_ems.setEnabled(false);
        tv_get_ems.setBackgroundResource(R.drawable.btn_cricle_gray);
        tv_get_ems.setTextColor(ContextCompat.getColor(this,R.color.white));
        // Ticks every second for seconds*1000 ms; integer division truncates, so 59999 ms left
        // shows 59s.
        countDownTimer= new CountDownTimer(seconds*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long t=millisUntilFinished/1000;
                tv_get_ems.setText("重新获取("+t+"s)");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again with its normal colors so
                // another code can be requested.
                tv_get_ems.setText("重新获取");
                tv_get_ems.setEnabled(true);
                tv_get_ems.setBackgroundResource(R.drawable.btn_rectangle_gray);
                tv_get_ems.setTextColor(ContextCompat.getColor(SetBindPhActivity.this,R.color.text_color_content));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * 验证码发送
     * */
    private void sendsms(final String phon, int types){//发送验证码
        Util.showDialog(getSupportFragmentManager());
        // The subscription ends at ACTIVITY DESTROY, the request runs on the io scheduler, and
        // results are delivered on the main thread.
        Observable.getInstance().SendEms(this, true,phon,types,SmsStyle,"0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                   // Any reply other than "-1" counts as sent and starts a 60-second lockout on
                   // the code button.
                   if(!s.equals("-1")){//验证码返回码正常
                       ToastUtils.showShort(SmsStyle==10?"验证码发送成功":"语音验证码发送成功\n请注意接听电话");
                       timer(60,tv_get_ems, SmsStyle);
                   } else{//返回-1时重新弹出选择框
                       // On "-1" the chooser opens again, this time with code -1.
                       FragmentImgDialog.create( -1,getResources().getStringArray(R.array.ems_choose))
                               .setmChooseListener(SetBindPhActivity.this)
                               .show(getSupportFragmentManager(),"pics");
                   }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader is closed on both error and completion, so it does not stay
                        // open.
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    @Override
    public void click(int code, int position) {
        // Sends to the number in et_phone2 with type 18; code and position are not read here.
        sendsms(et_phone2.getText().toString(),18);
    }

    /**
     * 对话框
     * */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int requestCode, String obj) {//对话框1
           // Only the step-one dialog with code 1006 starts the unbind request; the new number and
           // code are sent empty.
           if(requestCode==1006){
               pasw=obj;
               //去掉原手机
               UserVerifySpecial(
                       phone,//手机号
                       "" ,//新手机号
                       pssda_phone.getText().toString(),//问题答案
                       lsnum_edit1.getText().toString()+","+lsnum_edit2.getText().toString(),//临时密码
                       pasw,//登录密码
                       "");//短信验证码
           }

        }

        @Override
        public void dialogCancel(int requestCode, String obj) {//取消监听

        }
    };


}
