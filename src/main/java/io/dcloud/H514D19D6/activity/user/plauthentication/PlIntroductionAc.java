/*
 * Introduces chatroom companion certification and sends the user on according to the server's
 * verification status. Tapping the certify image sends a user with id 0 to login; any other user
 * triggers Skill/Verify. The response Tag picks the next step: 1 opens the application, 4 finishes
 * when real-name status is "1" and otherwise opens the application, 3 shows a rejection dialog,
 * and 2 opens the end screen. The activity registers on EventBus in initView and unregisters in
 * onDestroy, and a "finsh" event closes it.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pljj)
public class PlIntroductionAc extends BaseActivity {
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the intent with a default of 0 and forwarded unchanged to every PlrzActivity
     * launch.
     */
    int isReadSubject;

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("聊天室陪陪认证");
        // Registration is paired with unregister in onDestroy; it lets the "finsh" subscriber
        // close this screen.
        EventBus.getDefault().register(this);
        iv_right.setImageResource(R.mipmap.icon_black_kefu);
        iv_right.setVisibility(View.VISIBLE);
        isReadSubject=getIntent().getIntExtra("isReadSubject",0);
        Util.getInstance().getUserInfoListss();

    }
    /**
     * Shows the loading dialog, which newGetHttp dismisses on both success and error. Type 3
     * routes the response to the verification branch.
     */
    private void getVerfy() {
        Util.showDialog(getSupportFragmentManager());
        String[] strArray = new String[]{"UserID"};
        List<String> listKey = new ArrayList<String>();
        listKey.add(Util.getUserId()+"");
        listKey.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//秒
        newGetHttp(3, "Skill/Verify", strArray, listKey);
    }

    /**
     * Any post tagged "finsh" finishes this activity; the string payload is ignored.
     */
    @Subscriber(tag = "finsh")
    private void close(String ss) {
        finish();
    }

    @Event({R.id.ll_left,R.id.iv_plrz,R.id.ll_right})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: {
                onBackPressed();
                break;
            }
            case R.id.ll_right: {
                startActivity(new Intent(PlIntroductionAc.this,MyCusService.class).putExtra("DisplayType","5"));
                break;
            }
            case R.id.iv_plrz:{
                // A user id of 0 is treated as not logged in, so login opens with the LOGIN_Nodeal
                // flag instead of verifying.
                if(Util.getUserId()==0){
                    startActivity(new Intent(PlIntroductionAc.this, LoginActivity.class)
                            .putExtra(CommonCode.LOGIN_FLAG,CommonCode.LOGIN_Nodeal));
                }else{
                    getVerfy();
                }
                break;
            }
        }
    }

    /**
     * Bound to DESTROY and dismisses loading on every outcome. Only type 3 is handled. Message is
     * read before Tag is checked, so a response without Message throws into the catch and none of
     * the branches run.
     */
    private void newGetHttp(int type, String uri, String[] strArray, List<String> listKey) {
        Observable.getInstance().NewGet(uri, strArray, listKey).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            if (result == null || TextUtils.isEmpty(result))
                                return;
                            if(type==3){//实名认证
                                JSONObject jsonObject = new JSONObject(result);
                                String Message=jsonObject.getString("Message");
                                if(jsonObject.getInt("Tag")==1){
                                    startActivity(new Intent(PlIntroductionAc.this,PlrzActivity.class)
                                            .putExtra("isReadSubject",isReadSubject));
                                }else if(jsonObject.getInt("Tag")==4){
                                    // A real-name value of "1" means nothing more is needed here,
                                    // so the screen simply closes; any other value starts the
                                    // application.
                                    if(Util.getHaveRealName().equals("1")){
                                        finish();
                                    }else{
                                        startActivity(new Intent(PlIntroductionAc.this,PlrzActivity.class)
                                                .putExtra("isReadSubject",isReadSubject));
                                    }
                                }else if(jsonObject.getInt("Tag")==3){
                                    // Dialog type 1232 is the value the listener checks, so its
                                    // confirm button restarts the application; the server Message
                                    // is shown as the rejection reason.
                                    new MyDialogHint<>()
                                            .create(1,1232, "很抱歉，您的认证审核不通过，" +
                                                            "请重新提交资料！" + "\n"+
                                                            "不通过理由："+Message,
                                                    "我知道了",
                                                    "重新申请认证")
                                            .setMyDialogHintOnclickListener(myDialogHintOnclickListener)
                                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                }else if(jsonObject.getInt("Tag")==2){
                                    startActivity(new Intent(PlIntroductionAc.this,PlrzEndActivity.class));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Only dialog type 1232 reacts to confirm, and cancel does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener myDialogHintOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int dialogType, Object object) {
            if(dialogType==1232){
                startActivity(new Intent(PlIntroductionAc.this,PlrzActivity.class)
                        .putExtra("isReadSubject",isReadSubject));
            }
        }

        @Override
        public void dialogCancel(int dialogType, Object object) {
        }
    };
}
