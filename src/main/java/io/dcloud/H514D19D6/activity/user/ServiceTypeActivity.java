/*
 * Shown to a new user to choose between taking orders (1) and placing them (0), after which it
 * finishes the sign-in and opens the main screen. A tap sends the service type, and on success or
 * error the flow goes to saveUserInfo, which fetches the user profile and then calls
 * newNexActivity. newNexActivity writes the chosen type and related flags to preferences, posts
 * events, starts MainActivity on a cleared task and finishes. isCheckService records whether the
 * type request succeeded, and onDestroy logs the user out when it did not.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_sericetype)
public class ServiceTypeActivity extends BaseActivity {
    private String LoginID = "";
    @ViewInject(R.id.iv_do_dl)
    ImageView doImg;
    @ViewInject(R.id.iv_find_dl)
    ImageView findImg;
    private String passWord = "";
    /**
     * Holds "0" or "1"; each image tap sets it before any request is sent, and newNexActivity
     * derives every stored flag from it.
     */
    private String ServiceType = "0";//默认新用户是找代练的
    private String token;
    private String channel;

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private int type = 1;
    String UID = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        token = Util.getUserToken();
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // Turns off the side-swipe close, and together with the blocked back key the screen can
        // only be left by making a choice.
        addSideslipClose = false;
        if (getIntent().getStringExtra("LoginID") != null)
            LoginID = getIntent().getStringExtra("LoginID");

        if (getIntent().getStringExtra("UID") != null)
            UID = getIntent().getStringExtra("UID");

        // Falls back to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);

        // Picks the alternate image set when MyApplication.switch_xiaomi is on.
        doImg.setImageResource(MyApplication.switch_xiaomi ? R.mipmap.btn_do_dl_1 : R.mipmap.btn_do_dl);
        findImg.setImageResource(MyApplication.switch_xiaomi ? R.mipmap.btn_find_dl_1 : R.mipmap.btn_find_dl);

        doImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ServiceType = "1";
                newServiceType(1);
                UserAction(UAParms.Menu_Login, UAParms.Action_Login8);
            }
        });
        findImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ServiceType = "0";
                newServiceType(0);

                UserAction(UAParms.Menu_Login, UAParms.Action_Login7);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        //透明状态栏，不写默认透明色
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so the user cannot leave without choosing a type.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 服务类型是否已提交成功
     */
    private boolean isCheckService = false;

    /**
     * Sends the choice with the channel, token and Android ID. Success and error both go on to
     * nextActivity, and only isCheckService differs between them; a cancelled request does
     * nothing.
     */
    private void newServiceType(int type) {
        SPHelper.putDefaultInt(this, "Flag_Show_Cz_Dialog", 1);
        String AndroidId = SysUtil.getAndroidId(getApplicationContext());
        Http.newUserServiceType(type, channel, token, AndroidId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("新用户1:" + result);
                isCheckService = true;
                nextActivity();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                isCheckService = false;
                nextActivity();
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
     * Posts the chosen type for the given account and shows a dialog first. Success with a
     * non-null body and error both call nextActivity, differing only in isCheckService.
     */
    private void ServiceType(String account_id) {

        Util.showDialog(getSupportFragmentManager());


        Http.ServiceType(account_id, ServiceType, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res == null) return;
                result = res;

                LogUtil.e(TAG + result);

                isCheckService = true;
                nextActivity();


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                isCheckService = false;
                nextActivity();


            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void nextActivity() {
        /**保存用户的个人信息**/
        saveUserInfo();

    }


    /**
     * Saves the profile JSON only when it has no Result field, then goes on to newNexActivity
     * either way; a network error goes on as well. A body that is not JSON is caught and logged,
     * and newNexActivity is then not reached.
     */
    private void saveUserInfo() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.isNull("Result")) {
                        SPHelper.saveUserInfoList(ServiceTypeActivity.this, result);

                    }
                    newNexActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                newNexActivity();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void newNexActivity() {
        /**
         * 保存红包开关
         */
        SPHelper.putFixedBoolean(this,"RedEenveSwith",true);
        Util.dismissLoading();
        int gameId = SPHelper.getDefaultInt(MyApplication.getContext(), "GAME_ID", -1);
        String gameName = SPHelper.getDefaultString(MyApplication.getContext(), "GAME_NAME", "王者荣耀");
        // -1 is the default for a missing GAME_ID, so with no stored game a fixed ID is saved
        // under the stored or default game name.
        if (gameId == -1) {
            SPHelper.saveGame(107, gameName, 0);
        } else {
            SPHelper.saveGame(gameId, gameName, 0);
        }

        // Several values are derived from the choice. For ServiceType "1" (take orders)
        // savePublish gets 0, GAME_TYPE 0, isPublish 0 and the LoginSucceed payload 1. For "0" the
        // results are 1, 1, 1 and 0.
        SPHelper.savePublish(ServiceType.equals("1") ? 0 : 1);
        ToastUtils.showShort("新人券领取成功");

        SPHelper.putFixedBoolean(MyApplication.getInstance(), "ShowRule", true);
        SPHelper.putDefaultString(MyApplication.getInstance(), "SericeType", ServiceType);
        SPHelper.putDefaultString(MyApplication.getInstance(), "isShowNewUser", "1");//是新用户就显示领红包
        SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_TYPE", ServiceType.equals("0") ? 1 : 0);

        // Broadcasts "finsh" on EventBus before MainActivity is started.
        EventBus.getDefault().post("", "finsh");

        MobclickAgent.onProfileSignIn(UID);

        LogUtil.e("登录切换1:" + ServiceType);
        String ClientIdUpdate = SPHelper.getFixedString(MyApplication.getInstance(), "ClientIdUpdate", "");
        String ClientToken = SPHelper.getFixedString(MyApplication.getInstance(), "ClientToken", "");
        ClientIdUpdate(ClientIdUpdate, ClientToken);


        // NEW_TASK with CLEAR_TASK removes every earlier activity from the task, so back from
        // MainActivity cannot return to the login screens.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isPublish", ServiceType.equals("0") ? 1 : 0));
        EventBus.getDefault().post((ServiceType.equals("0") ? 1 : 0) == 1 ? 0 : 1, "LoginSucceed");
        finish();

    }

    /**
     * Reports the stored client ID and token. The result is only logged, and errors are recorded
     * in a local flag that nothing reads.
     */
    private void ClientIdUpdate(String ClientId, String Token) {
        Http.ClientIdUpdate(ClientId, Token, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res == null) return;
                result = res;
                LogUtil.e(TAG + "\t" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁在onDestroy()方法中
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Runs after finish() in newNexActivity too, so a failed service-type request still
        // reaches MainActivity but logs the user out when this screen is destroyed.
        if (!isCheckService)
            MyApplication.getInstance().imlogout();
    }
}
