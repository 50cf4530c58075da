/*
 * Runs the daily sign-in and token-task screen. It fills a horizontal list of sign-in days and a
 * vertical task list, and requests the user's token balance, sign-in days and tasks. Responses
 * come back through complete() with a method tag, and dispRuslt routes them by that tag. A sign-in
 * or bonus claim triggers fresh fetches and a reward dialog, and dialogType decides where that
 * dialog leads: an ad screen, the flop screen or a flop offer. Child screens report back through
 * result codes, and tadayEntity, signId, integral, signNums, surplusFlop and dialogType carry
 * state between these paths.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.adapter.SignInAdapter;
import io.dcloud.H514D19D6.activity.integral.adapter.TaskAdapter;
import io.dcloud.H514D19D6.activity.integral.dialog.SignInDialog;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.entity.IntegralEntity;
import io.dcloud.H514D19D6.activity.integral.entity.SignInPriceEntity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.integral.entity.UserSigninEt;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.zero.ZeroReleaseGameActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_signin)
public class SignInActivity extends BaseActivity implements ResultListener {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.recyclerView_task)
    RecyclerView recyclerView_task;
    @ViewInject(R.id.txt_integral_nums)
    TextView txt_integral_nums;
    @ViewInject(R.id.txt_integral_total)
    TextView txt_integral_total;

    @ViewInject(R.id.txt_signin_nums)
    TextView txt_signin_nums;

    @ViewInject(R.id.txt_signin_hint)
    TextView txt_signin_hint;

    @ViewInject(R.id.txt_sign)
    TextView txt_sign;


    /**
     * Passed to the http presenter at creation and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private SignInAdapter signinAdapter;
    private TaskAdapter taskAdapter;
    /**
     * Registered in onCreate. It is used by task clicks and by the ad-offer dialog, so both kinds
     * of child screen report back to the same callback.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;


    private int dialogType = 0;//0 提示观看广告领取积分  2再次翻牌
    /**
     * Amount shown in the next reward dialog: the sign-in reward, the claimed bonus, or today's
     * flop count.
     */
    private int integral = 0;
    private IntegralTaskPresenters taskPresenters;
    private IntegralHttpPresenters httpPresenters;
    /**
     * Null until the first successful integral response. The rl1 click and the type-2 dialog open
     * FlopActivity only once it is set.
     */
    UserIntegralEt.ResultDTO resultDTO;
    /**
     * Today's unsigned entry (SingnDay 0) or, when today is already signed, the last signed entry.
     * It is null until a non-empty sign-in list arrives, and showFP and signPrice dereference it
     * without a check.
     */
    private UserSigninEt.ResultDTO tadayEntity = null;
    private int signNums = 0;
    /**
     * -1 until an unsigned entry with flops is found. The hint text appears only while it is above
     * zero.
     */
    private int surplusFlop = -1;
    /**
     * Set after a sign-in or bonus claim so that the next sign-in list refresh may re-point
     * tadayEntity to the last signed entry.
     */
    boolean checkSignin = false;
    boolean selectFirst = true;
    /**
     * Result string of the last UserSignin response. It is used only by signPrice to claim the
     * bonus, so it stays empty until a sign-in succeeds.
     */
    private String signId = "";
    /**
     * Filled from the child screen's "startDate" extra and used in the task signature in
     * taskIntegral.
     */
    private String startDate;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the presenter because the presenter receives it in its constructor.
        compositeDisposable = new CompositeDisposable();
        taskPresenters =new IntegralTaskPresenters();
        httpPresenters = new IntegralHttpPresenters(this,compositeDisposable);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both adapters are created before any fetch starts, so the response handlers always have
        // an adapter to fill.
        initSignInRcy();
        initTaskRcy();
        httpPresenters.SelectUserIntegral();
        httpPresenters.SelectUserSignin();
        // Its response is ignored; success or failure both lead to a task list fetch.
        UserTaskReceive();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Codes 3 to 5 report a finished task and need an Intent carrying
                        // startDate, otherwise they are ignored. Code 2 claims the sign-in bonus,
                        // code 1 goes on to the flop offer, and any other code does nothing.
                        if (result.getResultCode() == 2){
                            signPrice();
                        }else if (result.getResultCode() == 3&&result.getData() != null){
                            startDate = result.getData().getStringExtra("startDate");
                            Log.d("startDate",startDate);
                            taskIntegral("Advertisement");
                        }else if (result.getResultCode() == 4&&result.getData() != null){
                            startDate = result.getData().getStringExtra("startDate");
                            taskIntegral("SeeVideo");
                        }else if (result.getResultCode() == 5&&result.getData() != null){
                            startDate = result.getData().getStringExtra("startDate");
                            taskIntegral("BrowseGameCenter");
                        }else if (result.getResultCode() == 1){
                            showFP();
                        }
                    }
                }
        );
    }

    private void initSignInRcy(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        signinAdapter = new SignInAdapter();
        recyclerView.setAdapter(signinAdapter);
        signinAdapter.setmOnRvItemClickListener((position, item) -> {

        });
    }

    private void initTaskRcy(){
        recyclerView_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_task.setNestedScrollingEnabled(false);
        taskAdapter = new TaskAdapter();
        recyclerView_task.setAdapter(taskAdapter);
        // Records the click, then hands the task item and the launcher to the task presenter, so
        // the result of any screen it starts arrives in the callback registered in onCreate.
        taskAdapter.setmOnRvItemClickListener((position, item) -> {
            UserAction(UAParms.Menu_TaskCenter,UAParms.Action_DaiBi7);
            taskPresenters.startTask(this,item,intentActivityResultLauncher);
        });
    }

    public void setUserIntegral(UserIntegralEt.ResultDTO resultDTO){
        // Kept for later: it gates FlopActivity and is sent to PointExchangeAc as "userbean".
        this.resultDTO = resultDTO;
        txt_integral_nums.setText(""+resultDTO.getIntegralNumber());
        txt_integral_total.setText("累计获得"+ resultDTO.getSumIntegral()+"代币");
    }
    public void setUserTaskList(UserTaskEt taskEt){
        taskAdapter.setLists(taskEt.getResult(),null);
    }
    public void setUserSignin(UserSigninEt signinEntity) {
        // The derived state is computed before the list is handed to the adapter.
        getCurrentSign(signinEntity);
        setSignDeatils();
        signinAdapter.setLists(signinEntity.getResult(), null);
    }

    /**
     * Scans the days in order: SingnDay 0 marks today unsigned and 1 marks a signed day. For
     * example, indices 0–1 signed, 2 today and the first unsigned flop day at 4 gives last at
     * index 1, signNums 2 and surplusFlop 4 − 1 = 3. With nothing signed and flops at index 2,
     * surplusFlop is 2 + 1 = 3. signNums is reset here but tadayEntity and surplusFlop are not, so
     * both keep their old values when no matching entry appears.
     */
    private void getCurrentSign(UserSigninEt signinEntity){
        UserSigninEt.ResultDTO FlopFirst = null;
        UserSigninEt.ResultDTO last = null;
        signNums = 0;
        for (UserSigninEt.ResultDTO resultDTO : signinEntity.getResult()){
            if (resultDTO.getSingnDay() == 0){
                tadayEntity = resultDTO;
            }
            if (resultDTO.getSingnDay() == 1){
                last = resultDTO;
                signNums ++;
            }
            // Only the first unsigned day that carries flops counts, which makes surplusFlop the
            // distance to the next flop reward.
            if (FlopFirst == null&&resultDTO.getFlopNumber()!=0&&resultDTO.getSingnDay() != 1){
                FlopFirst = resultDTO;
            }
        }
        if (FlopFirst != null){
            int flopFirstIndex = signinEntity.getResult().indexOf(FlopFirst);
            if (last != null){
                surplusFlop = flopFirstIndex - signinEntity.getResult().indexOf(last);
            }else {
                surplusFlop = flopFirstIndex + 1;
            }
        }
        // With no unsigned-today entry, today has already been signed, so the last signed day
        // drives the button. If nothing is signed either, tadayEntity ends up null and the button
        // is left unchanged.
        if (tadayEntity == null){
            selectFirst = false;
            tadayEntity = last;
        }else {
            // This runs only on a first load or after a sign-in. If today's entry has the same
            // details id as the last signed entry, the signed entry is used instead, and
            // selectFirst is cleared so later first-load passes skip this check.
            if ((checkSignin || selectFirst)){
                if (last != null){
                    if (tadayEntity.getSigninDetailsId().equals(last.getSigninDetailsId())){
                        selectFirst = false;
                        tadayEntity = last;
                    }
                }
            }
        }

        setSignDeatils();
    }
    private void setSignDeatils(){
        // Does nothing while tadayEntity is null. Otherwise the button is yellow and enabled only
        // while today is unsigned, and grey, disabled and labelled as signed after that.
        if (tadayEntity != null){
            String color = tadayEntity.getSingnDay() == 0 ? "#FFDB00":"#D9D3D3";
            Drawable drawable =new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(SignInActivity.this, 20))
                    .setSolidColor(Color.parseColor(color))
                    .build();
            txt_sign.setBackground(drawable);
            txt_sign.setText(tadayEntity.getSingnDay() == 0 ? "立即签到":"今日已签到");
            txt_sign.setEnabled(tadayEntity.getSingnDay() == 0);
            txt_signin_nums.setText("已连续签到"+signNums+"天");
            txt_signin_hint.setText(surplusFlop > 0 ? "再连续签到"+surplusFlop+"天即可获取翻牌机会":"");
        }
    }
    /**
     * xUtils binds this handler to the clicks of the six listed views.
     */
    @Event(value = {R.id.txt_sign, R.id.ll_back, R.id.tv_details,R.id.rl1,R.id.rl2,R.id.rl3})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.txt_sign:
                UserAction(UAParms.Menu_TaskCenter,UAParms.Action_DaiBi4);
                // Sends the sign-in id and details id as strings, and the response is handled in
                // the "UserSignin" branch of dispRuslt. Without data it only shows a toast.
                if (tadayEntity != null)
                    httpPresenters.UserSignin(tadayEntity.getSigninId()+"",tadayEntity.getSigninDetailsId()+"");
                else {
                    ToastUtils.showShort("签到数据为空，请重新进入");
                }
                break;
            case R.id.rl1:
                UserAction(UAParms.Menu_TaskCenter,UAParms.Action_DaiBi5);
                if (resultDTO != null){
                    startActivity(new Intent(SignInActivity.this,FlopActivity.class));
                }
                break;
            case R.id.rl2:
                UserAction(UAParms.Menu_TaskCenter,UAParms.Action_DaiBi6);
                startActivity(new Intent(SignInActivity.this,PointExchangeAc.class).putExtra("userbean",resultDTO));
                break;
            case R.id.rl3:
                startActivity(new Intent(SignInActivity.this,ZeroReleaseGameActivity.class));
                break;
            case R.id.tv_details:
                startActivity(new Intent(SignInActivity.this,IntegralDeatilsAc.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is reset and reapplied each time the screen resumes, so changes
        // made by other screens do not carry over.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending requests but leaves the container usable.
        if (compositeDisposable != null &&!compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }

    /**
     * Each response is first parsed as BasicsBean to read its return code. Only code 1 is routed
     * by method; any other code shows the server's message. The first two checks and "UserSignin"
     * match the tag exactly, while the last two use contains. Any exception, whether from parsing
     * or a null field, is logged with the method name and swallowed, so the screen keeps its
     * previous state.
     */
    private void dispRuslt(String method, String result) {
        try {
            BasicsBean bBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            switch (bBean.getReturnCode()) {
                case 1:
                    if (method.equals("SelectUserIntegral")) {
                        UserIntegralEt integralEt = GsonTools.changeGsonToBean(result, UserIntegralEt.class);
                        // Empty results are skipped, so the views keep their previous values.
                        if (integralEt.getResult() != null&&integralEt.getResult().size()>0){
                            setUserIntegral(integralEt.getResult().get(0));
                        }
                    }else if (method.equals("SelectUserTask")) {
                        UserTaskEt taskEt = GsonTools.changeGsonToBean(result, UserTaskEt.class);
                        if (taskEt.getResult() != null&& taskEt.getResult().size()>0){
                            setUserTaskList(taskEt);
                        }
                    }else if (method.equals("SelectUserSignin")) {
                        UserSigninEt signinEntity = GsonTools.changeGsonToBean(result, UserSigninEt.class);
                        if(signinEntity.getResult()!= null&&signinEntity.getResult().size()>0){
                            setUserSignin(signinEntity);
                        }else {
                            Drawable drawable =new DrawableCreator.Builder()
                                    .setCornersRadius(Util.floatDip2px(SignInActivity.this, 20))
                                    .setSolidColor(Color.parseColor("#D9D3D3"))
                                    .build();
                            txt_sign.setBackground(drawable);
                            txt_sign.setEnabled(false);
                            txt_sign.setText("当前暂时无法签到");
                        }
                    }else if (method.equals("UserSignin")) {
                        IntegralEntity entity = GsonTools.changeGsonToBean(result, IntegralEntity.class);
                        // Stored so that result code 2 can later claim the bonus for this sign-in.
                        signId = entity.getResult();
                        checkSignin = true;
                        httpPresenters.SelectUserIntegral();
                        httpPresenters.SelectUserSignin();
                        integral = entity.getResult1().getNumber();

                        // When today's entry is of type 4, dialogType is 1, and confirming goes
                        // straight to the flop offer; otherwise dialogType is 0, and confirming
                        // opens the ad screen.
                        dialogType = tadayEntity.getType() == 4?1:0;
                        showDialog();
                    }else if (method.contains("TaskIntegralAction")) {
                        httpPresenters.SelectUserIntegral();
                        httpPresenters.SelectUserTask();
                    }else if (method.contains("UserSigninPrice")) {
                        // After the bonus is claimed, dialogType 1 means either button on the
                        // dialog leads to the flop offer.
                        dialogType = 1;
                        SignInPriceEntity signInPriceEntity = GsonTools.changeGsonToBean(result, SignInPriceEntity.class);
                        integral = signInPriceEntity.getResult().getNumber();
                        checkSignin = true;
                        httpPresenters.SelectUserIntegral();
                        httpPresenters.SelectUserSignin();
                        showDialog();
                    }
                    break;
                default:
                    ToastUtils.showShort(bBean.getMessage());
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("接口错误：" + method + ":" + e.getMessage());
        }
    }

    @Override
    public void complete(String tag, String result) {

        // Every tagged response from the presenter arrives here and is handled on the path in
        // dispRuslt.
        dispRuslt(tag, result);
    }

    @Override
    public void error(String errMsg) {
        // All network failures get the same generic toast, whatever the request was.
        ToastUtils.showShort("网络异常");
    }

    private void signPrice(){
        // Needs a non-null tadayEntity and the signId saved by an earlier successful sign-in.
        Log.d("UserSigninPrice",""+tadayEntity.getSigninDetailsId());
        httpPresenters.UserSigninPrice(signId);
    }

    private void showDialog() {
        //签到完成奖励dialog
        new SignInDialog().create(dialogType,integral,signNums).setSignDialogHintOnclickListener(new SignInDialog.SignDialogHintOnclickListener() {
            @Override
            public void dialogconfirm() {
                if (dialogType == 0){
                    Intent intent = new Intent(SignInActivity.this,IntegralAdvertisementActivity.class);
                    intent.putExtra("adType",0);
                    intentActivityResultLauncher.launch(intent);
                }else if (dialogType == 2){
                    if (resultDTO != null){
                        startActivity(new Intent(SignInActivity.this,FlopActivity.class));
                    }
                }else {
                    showFP();
                }
            }

            @Override
            public void dialogcancle() {
                if (dialogType != 2){
                    showFP();
                }
            }

        }).show(getSupportFragmentManager(), SignInDialog.class.getSimpleName());
    }
    private void showFP(){
        // A flop is offered only when today's entry carries flops. Setting dialogType to 2 ends
        // the chain, because that dialog's buttons no longer call showFP.
        if (tadayEntity.getFlopNumber() != 0){
            dialogType = 2;
            integral = tadayEntity.getFlopNumber();
            showDialog();
        }
    }
    private void taskIntegral(String actionType){
        // The signature is MD5 of unescapeJava(uid + startDate + timeStamp) followed by SignKey.
        // For example, uid "12" and timeStamp T give content "12" + startDate + T. The same
        // timeStamp goes into the request, so both sides sign identical input.
        String uid = Util.getUserId()+"";
        String timeStamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"";
        String content = StringEscapeUtils.unescapeJava(uid+startDate+timeStamp);//传入文字转码
        String signature = Md5EncryptionHelper.getMD5(content+ Constants.SignKey);
        ExternalXmlEntity xmlEntity = new ExternalXmlEntity(uid,startDate,signature);
        httpPresenters.TaskIntegralAction(actionType,taskPresenters.getExternalXml(4,xmlEntity),timeStamp);
    }

    private void UserTaskReceive(){
        // Builds a GET to share/UserTaskReceive with the user id, the fixed OS value "Android" and
        // the current time in seconds.
        String url = "share/" + "UserTaskReceive" ;
        String[] parameters = {"UserID","OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId()+"");
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(url, parameters, values);
    }
    private void GetHttp(String ObjName,String[] params,List<String> values){
        // Bound to the DESTROY event so the request ends with the activity. It runs on the io
        // scheduler and is observed on the main thread. onNext and onError both fetch the task
        // list, so the list loads whatever this call returns, and the response body itself is
        // never read.
        Observable.getInstance().GetHttp(ObjName,params,values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        httpPresenters.SelectUserTask();
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpPresenters.SelectUserTask();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
