/*
 * Changes the login password, or sets one when NoPass is 1, in which case the old password row is
 * hidden. Confirm checks that the new and repeated entries match, then calls UserChangePassword.
 * On success with NoPass 1, it logs in again with the new password through Login, which stores the
 * returned user info. Otherwise it shows a toast and closes. afterTextChanged enables confirm only
 * when the length rules for the current mode hold.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置登录密码
 */
@ContentView(R.layout.activity_set_login_ps)
public class SetLoginPsActivity extends BaseActivity implements TextWatcher{
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.et_verifystr)
    EditText et_verifystr;
    @ViewInject(R.id.et_newps)
    EditText et_newps;
    @ViewInject(R.id.et_vpps)
    EditText et_vpps;
    @ViewInject(R.id.ll_old_ps)
    LinearLayout ll_old_ps;
    /**
     * Minimum length for the new and repeated password in afterTextChanged.
     */
    private int PsEnbleLength=5;
    /**
     * Read from saved user info in initView; 1 hides the old password row and makes a successful
     * change log in again.
     */
    int NoPass=0;//是否首次登陆
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        NoPass= Util.getUserInfoList().getNoPass();
        if (NoPass==1){
            title.setText("设置密码");
            ll_old_ps.setVisibility(View.GONE);
        }else{
            title.setText(R.string.set_loginps_title);
        }
        // The keyboard is opened on the old password field.
        Util.getInstance().showKeyBoard(this,et_verifystr);
    }

    @Override
    protected void setListener() {
        et_verifystr.addTextChangedListener(this);
        et_newps.addTextChangedListener(this);
        et_vpps.addTextChangedListener(this);
    }

    @Event(value = {R.id.ll_left,R.id.tv_to_fogetps,R.id.tv_confirm},type = View.OnClickListener.class)
    private void setLoginPsOnclick(View view){//设置登录密码
        if(view.getId()==R.id.ll_left){
            onBackPressed();
        }
        if(view.getId()==R.id.tv_to_fogetps){
            // Opens ForgetPsActivity with Type 1.
            startActivity(new Intent(this, ForgetPsActivity.class).putExtra("Type",1));
        }
        if(view.getId()==R.id.tv_confirm){
            //判断两次填写密码是否一致
            String oldps = et_verifystr.getText().toString();//原密码
            String newps = et_newps.getText().toString();//新密码
           // Equality is checked only here; afterTextChanged checks lengths alone.
           if(newps.equals(et_vpps.getText().toString())){//判断两次密码是否一致

               // "0" is passed as the first argument, labelled password protection.
               UserChangePassword("0" ,//密码保护
                       oldps ,//旧密码
                       newps );//新密码
           }else{
               ToastUtils.showShort("两次填写的密码不一致");
           }
        }
    }

    /**
     * 设置密码
     */
    private void UserChangePassword(String NoTempPass , String OldPassword,final String NewPassword){
        Util.showDialog(getSupportFragmentManager());
          // Besides the passwords, sends the user id, login id and uid read from Util.
          Http.UserChangePassword(NoTempPass,//密码保护
                OldPassword,//旧密码
                NewPassword,//新密码
                Util.getUserId()+"",
                Util.getLoginID(),
                Util.getUid(),
                new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

                // The loader is dismissed in each branch, except when Login takes over and
                // dismisses it when it finishes.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A response without Result only closes the loader and leaves the screen
                        // open.
                        if (object.isNull("Result")) {
                            Util.dismissLoading();
                        } else {
                            if (object.getInt("Result") != 1) {
                                ToastUtils.showShort(object.getString("Err"));
                                Util.dismissLoading();
                                return;
                            }

                            // The loader stays open while the new password is used to log in, and
                            // Login closes it.
                            if (NoPass==1) {//是否首次登陆
                                //登陆
                                Login(Util.getLoginID(), NewPassword,"");
                            } else {//不是首次登陆
                                ToastUtils.showShort("修改登录密码成功");
                                onBackPressed();
                                Util.dismissLoading();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    }
                }
            }
        });
    }

    /**
     * 登录
     */

    private void Login(final String LoginName, final String LoginPasw, final String Extra) {//登录异步请求
     // Logs in with the new password after a first-time change; the Extra argument is passed as an
     // empty string.
     Http.UserLogin(LoginName, LoginPasw,Extra, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Without Result, a success toast is shown, followed by Err if present,
                        // and the screen stays open.
                        if (object.isNull("Result")) {
                            ToastUtils.showShort("修改登录密码成功");
                            if(!object.isNull("Err")){
                                ToastUtils.showShort(object.getString("Err"));
                            }

                        } else {

                            if (object.getInt("Result") == 1) {
                                ToastUtils.showShort("修改登录密码成功");

                                //将json转成UserBean
                                UserBean data= GsonTools.changeGsonToBean(result,UserBean.class);
                                SPHelper.putDefaultString(SetLoginPsActivity.this,"Warning",data.getWarning());
                                SPHelper.saveUserInfo(SetLoginPsActivity.this ,result);//保存用户信息
                            }
                            // Closes whenever Result is present, even when it is not 1 and nothing
                            // was saved.
                            onBackPressed();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int v0= et_verifystr.getText().length();//原密码
        int v1= et_newps.getText().length();//新密码
        int v2= et_vpps.getText().length();//确认新密码
       // With an old password required, e.g. old "a", new and repeat "abcde", confirm is enabled;
       // a new password of "abcd" is 4 < 5 and keeps it disabled.
       if(NoPass==0){ //不是首次登陆
           tv_confirm.setEnabled((v0>0)&&(v2>=PsEnbleLength&&v1>=PsEnbleLength));//判断为true时输入框是否填满
           tv_confirm.setBackgroundResource(((v0>0)&&(v2>=PsEnbleLength&&v1>=PsEnbleLength))?R.drawable.btn_cricle_blue:R.drawable.btn_cricle_gray);
       }else{
           // When setting a first password, the hidden old field is ignored and only the two new
           // lengths count.
           tv_confirm.setEnabled((v2>=PsEnbleLength&&v1>=PsEnbleLength));//判断为true时输入框是否填满
           tv_confirm.setBackgroundResource(((v2>=PsEnbleLength&&v1>=PsEnbleLength))?R.drawable.btn_cricle_blue:R.drawable.btn_cricle_gray);

       }
    }
}
