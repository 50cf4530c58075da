/*
 * Picks its behaviour from the adType extra: show a reward countdown, close itself, or return a
 * result. It reports the outcome to the caller through setResult, passing startDate in the result
 * intent where one is built.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_advertisement)
public class IntegralAdvertisementActivity extends BaseActivity {

    @ViewInject(R.id.video_feed)
    RelativeLayout fl_integral_advertisement;
    @ViewInject(R.id.tv_remain_time)
    private TextView tv_remain_time;
    @ViewInject(R.id.ll_back)
    LinearLayout ll_back;
    private int adType=0;
    private String  startDate;

    private boolean isFirst=true;
    private CountDownTimer countDownTimer;

    private int tasktime;
    private int remaintime;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // adType 0 or 1 hides the countdown, and type 0 returns result 1 at once. Type 2 toasts
        // and finishes. Any other value, including the missing-extra default of -1, stamps
        // startDate with the current seconds and runs the countdown with result 5.
        adType=getIntent().getIntExtra("adType",-1);
        startDate = getIntent().getStringExtra("startDate");
        // Countdown length in seconds from shared preferences. It is -1 when unset, which makes
        // startTime do nothing.
        tasktime = SPHelper.getDefaultInt(this, "tasktime", -1);
        remaintime=tasktime;
        if(adType==0||adType==1){
            tv_remain_time.setVisibility(View.GONE);
            encourageAD();
            if(adType==0){
                setResult(1);
            }
        }else if(adType==2){
            ll_back.setVisibility(View.VISIBLE);
            startDate=TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"";
            flashAD();
        }else{
            tv_remain_time.setVisibility(View.GONE);
            startDate=TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"";
            startTime(5);
        }
    }

    @Override
    protected void setListener() {

    }

    @Event({R.id.ll_back})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void encourageAD(){

    }

    private void flashAD(){
        ToastUtils.showShort("该功能已关闭");
        finish();
    }



    /**
     * 倒计时结束后以 result 作为结果码返回
     * @param result 结果码
     */
    private void startTime(int result) {
        // Example: tasktime 15 gives a 15000 ms timer ticking every second, while remaintime
        // counts down from 15 and is clamped at 0.
        if(tasktime<=0){
            return;
        }
        countDownTimer = new CountDownTimer(tasktime*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (remaintime>0){
                    remaintime--;
                }else  {
                    remaintime=0;
                }
                tv_remain_time.setText(remaintime<=0?"您已获得奖励":"还有"+remaintime+"秒获得奖励");
                Log.d("CountDownTimerFlash",millisUntilFinished+":"+remaintime);

            }

            @Override
            public void onFinish() {
                ToastUtils.showShort( "任务已完成");
                tv_remain_time.setText("您已获得奖励");
                // adType 1 always reports result 3. Otherwise the passed result code is used, and
                // only result 5 closes the screen.
                if(adType==1){
                    Intent intent = new Intent();
                    intent.setClass(IntegralAdvertisementActivity.this,SignInActivity.class);
                    intent.putExtra("startDate",startDate);
                    setResult(3,intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(IntegralAdvertisementActivity.this,SignInActivity.class);
                    intent.putExtra("startDate",startDate);
                    setResult(result,intent);
                    if(result==5){
                        finish();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

}
