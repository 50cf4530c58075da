/*
 * Runs the points card-flip screen. initView creates an IntegralHttpPresenters with this activity
 * as its ResultListener, then fires the user-points, sign-in, prize-carousel and flop-task
 * requests. Each reply arrives in complete, which hands it to dispRuslt to be routed by tag. The
 * points reply seeds the shared userbean, loads FlopListFragment and only then asks for the flop
 * cost, so setUserDatas can combine both. Sign-in replies set isUserSigin, which gates the reset
 * button, and onResume re-queries it; a separate Rx call fills the rule text.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.adapter.VerticalAdapter;
import io.dcloud.H514D19D6.activity.integral.dialog.AwardDialog;
import io.dcloud.H514D19D6.activity.integral.dialog.WinDetailedDialog;
import io.dcloud.H514D19D6.activity.integral.entity.FlopNumberEntity;
import io.dcloud.H514D19D6.activity.integral.entity.LotteryCarouselEntity;
import io.dcloud.H514D19D6.activity.integral.entity.ProgressCountFlopEntity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.integral.entity.UserSigninEt;
import io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity;
import io.dcloud.H514D19D6.activity.integral.fragment.FlopListFragment;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.integral.view.VerticalScrollView;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_flop)
public class FlopActivity extends BaseActivity implements ResultListener {

    @ViewInject(R.id.verticalScrollView)
    public VerticalScrollView verticalScrollView;
    @ViewInject(R.id.tv_consume_integrals)
    public TextView tv_consume_integrals;
    @ViewInject(R.id.tv_have_integrals)
    public TextView tv_have_integrals;
    @ViewInject(R.id.tv2)
    public TextView tv2;
    @ViewInject(R.id.tv_integral_rule)
    public TextView tv_integral_rule;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_go)
    private TextView tv_go;
    @ViewInject(R.id.rl1)
    private RelativeLayout rl1;
    @ViewInject(R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(R.id.progress)
    private ProgressBar progress;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;

    /**
     * Sends every request for this screen. It is created in initView, so it is null before then,
     * which is why onResume checks it.
     */
    private IntegralHttpPresenters flopHttpPresenters;

    private FlopListFragment flopListFragment;

    /**
     * True only when the last matching sign-in entry reports SingnDay 1; tv_reset refuses to flop
     * while this is false.
     */
    private boolean isUserSigin =false;

    private VerticalAdapter verticalAdapter;
    /**
     * Backing list handed to VerticalAdapter, refilled in place on each prize reply.
     */
    private List<LotteryCarouselEntity.ResultBean> carouselList2=new ArrayList<>();

    /**
     * FlopNumber of the last milestone, the top of the progress range.
     */
    private int maxProgressCount=0;

    /**
     * Flops done in the current period, taken from the task reply's WcCount.
     */
    private int progressCount=0;

    /**
     * Task settings from the first entry of the task reply's Result1: open flag, button text, end
     * date, link and count. tv_go relies on this being set.
     */
    private ProgressCountFlopEntity.ProgressCount progressCountBean;
    private List<ProgressCountFlopEntity.ResultBean> countFlopEntityList = new ArrayList<>();

    /**
     * Shared with the presenter so its pending requests can be cleared in onDestroy.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Points record from the SelectUserIntegral reply, reused when the flop-cost reply arrives.
     */
    private UserIntegralEt.ResultDTO userbean;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册eventBus（用于接收数据）
        EventBus.getDefault().register(this);
        // The disposable container must exist before the presenter that receives it is built.
        compositeDisposable=new CompositeDisposable();
        flopHttpPresenters = new IntegralHttpPresenters(this,compositeDisposable);
        flopListFragment = new FlopListFragment();
        // Replies come back through complete. SelectFlopNumber is not sent here because its
        // handler needs userbean from this reply first.
        flopHttpPresenters.SelectUserIntegral();
        flopHttpPresenters.SelectUserSignin();
        flopHttpPresenters.SelectFlopPrize();
        freshProgress();
        GetSysParamRule();

    }

    /**
     * 跑马灯数据
     */
    private void initCarouselDate(){

        // A new adapter is set each time the prize list is refreshed.
        verticalAdapter = new VerticalAdapter(this,carouselList2);
        verticalScrollView.setAdapter(verticalAdapter);
    }

    /**
     * 进度条
     */
    private void initCountFlop(){
        // Needs a non-empty countFlopEntityList and progressCountBean, both set by the task reply.
        // The whole block is shown only when IsOpen is 1.
        ll_content.setVisibility(progressCountBean.getIsOpen()==1?View.VISIBLE:View.GONE);
        tv_go.setText(progressCountBean.getButtonTxt());
        // The end date must parse as yyyy-MM-dd HH:mm:ss. Remaining time is end minus now, less
        // one second, split into whole days plus leftover hours. For example, 2 days 5 h 30 min
        // left gives 2 and 5, shown as 2天5小时后结束.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowDate = null;
        try {
            nowDate = simpleDateFormat.parse(progressCountBean.getEndDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date endDate = new Date();
        StringBuilder sb=new StringBuilder();
        sb.append(new Long((nowDate.getTime() - endDate.getTime()-1000L)/ (1000 * 60 * 60 * 24)).intValue()).append("天");
        sb.append(new Long((nowDate.getTime() - endDate.getTime()-1000L)/ (1000 * 60 * 60 ) % 24).intValue()).append("小时后结束");
        SpannableString str = new SpannableString(sb.toString());
        // Context.getColor(int) exists from API 23, so older devices get uncoloured text. The day
        // count is coloured from the start up to 天, and the hour count from just after 天 up to 小.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int i = sb.toString().indexOf("天");
            int i1 = sb.toString().indexOf("小");
            str.setSpan(new ForegroundColorSpan(getColor(R.color.flop_date)), 0, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(getColor(R.color.flop_date)), i+1, i1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_time.setText(str);
        // The progress bar spans from the first milestone's FlopNumber to the last one's.
        maxProgressCount=countFlopEntityList.get(countFlopEntityList.size()-1).getFlopNumber();
        progressCount=progressCountBean.getWcCount();
        tv_count.setText("本期累计翻牌次数："+progressCount+"次");
        // p is the milestone span times 100. Dividing by it and then multiplying by 100 below
        // leaves the plain fraction of the span.
        float p = (countFlopEntityList.get(countFlopEntityList.size()-1).getFlopNumber() - countFlopEntityList.get(0).getFlopNumber()) * 100.0F;
        for (int i=0;i<countFlopEntityList.size();i++){
            View threeView = View.inflate(this, R.layout.item_flop_count, null);
            LinearLayout ll_content=threeView.findViewById(R.id.ll_content);
            TextView tv0=threeView.findViewById(R.id.tv0);
            ImageView iv1=threeView.findViewById(R.id.iv1);
            int finalI = i;
            ProgressCountFlopEntity.ResultBean resultBean = countFlopEntityList.get(i);
            tv0.setText(resultBean.getFlopNumber()+"次");
            // Status 1 picks ic_progress_flop_2; any other value picks ic_progress_flop_1.
            iv1.setImageResource(resultBean.getStatus()==1?R.mipmap.ic_progress_flop_2:R.mipmap.ic_progress_flop_1);
            // Deferred with post so the bar is measured first. With milestones 10, 30, 50, p =
            // 4000, so the 30 item gets f = 20/4000*100 = 0.5 and a left margin of half the bar's
            // width.
            iv1.post(new Runnable() {
                    @Override
                    public void run() {
                        float f = countFlopEntityList.get(finalI).getFlopNumber() - countFlopEntityList.get(0).getFlopNumber();
                        f=f/p;
                        f=f*100;
                        int x=(int) (progress.getMeasuredWidth()*f);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ll_content.getWidth(), ll_content.getHeight());
                        lp.leftMargin=x;
                        ll_content.setLayoutParams(lp);
                    }
                });
            rl1.addView(threeView);
        }
        // Max and progress are both offset by the first milestone, so a WcCount equal to the first
        // FlopNumber shows an empty bar.
        progress.setMax(maxProgressCount-countFlopEntityList.get(0).getFlopNumber());
        progress.setProgress(progressCount-countFlopEntityList.get(0).getFlopNumber());

    }

    /**
     * bean must be non-null; it comes from the points reply. With free flops left, the label shows
     * that count; otherwise it shows the points cost from countBean as a negative amount.
     */
    public void setUserDatas(UserIntegralEt.ResultDTO bean,FlopNumberEntity.ResultDTO countBean){
        userbean = bean;
        tv2.setText(bean.getFlopNumber()>0?"免费翻牌：":"下次翻牌：");
        tv_consume_integrals.setText(bean.getFlopNumber()>0?bean.getFlopNumber()+"次":"-"+countBean.getNumber()+"代币");
        tv_have_integrals.setText(bean.getIntegralNumber()+"代币");
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager =  getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment); // 替换布局中的FrameLayout
        // Because the transaction is on the back stack, a back press pops this fragment before the
        // activity itself closes.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * rl_getintegral and ll_back both go back, and rl_address and tv_address both open the address
     * screen.
     */
    @Event({R.id.rl_getintegral,R.id.ll_back,R.id.tv_address,R.id.rl_address,R.id.rl_win_a_p,R.id.tv_reset,R.id.tv_go})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.rl_getintegral:
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.rl_address:
            case R.id.tv_address:
                startActivity(new Intent(this, MyAddressAc.class));
                break;
            case R.id.rl_win_a_p:
                WinDetailedDialog.create().show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_reset:
                // Flopping requires a sign-in. Without one, a hint dialog offers SignInActivity
                // and no refresh request is sent.
                if(!isUserSigin){
                    new MyDialogHint().create(1, 2000,"签到完才可以进行翻牌哦",
                            "提示","去签到","取消").
                            setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int dialogId, Object tag) {
                                    startActivity(new Intent(FlopActivity.this, SignInActivity.class));
                                }
                                @Override
                                public void dialogCancel(int dialogId, Object tag) {

                                }
                            }).show(getSupportFragmentManager(),MyDialogHint.class.getSimpleName());
                    return;
                }
                // The reply is handled under the SelectUserFlopRefresh tag in dispRuslt.
                flopHttpPresenters.SelectUserFlopRefresh();
                break;
            // Uses progressCountBean, which is set only after a valid task reply.
            case R.id.tv_go:
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean(progressCountBean.getButtonTxt(),progressCountBean.getTaskLink())));
                break;
        }
    }


    /**
     * Walks every entry and keeps the last one whose SingnDay is 0 or 1, skipping other values. If
     * none match, isUserSigin keeps its previous value; for example, days 1, 1, 0 leave it false.
     */
    private void getCurrentSign(UserSigninEt userSigninET) {
        UserSigninEt.ResultDTO result=null;
        for (UserSigninEt.ResultDTO resultDTO : userSigninET.getResult()) {
            if(resultDTO.getSingnDay()==0){result = resultDTO;}
            if(resultDTO.getSingnDay()==1){result = resultDTO;}
        }
        if(result!=null){
            isUserSigin = result.getSingnDay()==0 ? false:true;
        }
    }
    @Override
    protected void setListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        verticalScrollView.pausePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        verticalScrollView.resumePlay();
        if (flopHttpPresenters != null) {
            // Re-querying sign-in lets a return from SignInActivity unlock flopping without
            // reopening the screen.
            flopHttpPresenters.SelectUserSignin();
        }
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear drops pending requests without disposing the container itself.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        // Stops the marquee. EventBus is then unregistered to pair with the register call in
        // initView.
        verticalScrollView.destroy();
        //解除注册eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A reply whose ReturnCode is not 1 only shows its message. Most tags are matched with
     * contains, but SelectFlopNumber and SelectUserIntegral need exact equality. Any exception in
     * a branch, including ones raised inside initCountFlop or setUserDatas, is caught and logged.
     */
    private void dispRuslt(String tag,String json){
        try{
            BasicsBean basicsBean = GsonTools.changeGsonToBean(json,BasicsBean.class);
            if(basicsBean.getReturnCode() != 1){ ToastUtils.showShort(basicsBean.getMessage()); return;}
            if (tag.contains("SelectUserFlopRefresh")) {
                BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(json,BasicsBean1.class);
                // An empty-string result means no prize is available, so no animation starts.
                if("".equals(basicsBean1.getResult())){
                    ToastUtils.showShort("无有效奖品，无法翻牌"); return;
                }
                // The flop animation starts only when the fragment's animation presenter is in its
                // fristReform or reform state; the list refreshes either way.
                if (flopListFragment.animationPresenters.fristReform) {
                    LogUtil.e("tv_reset");
                    flopListFragment.animationPresenters.startFlop(basicsBean1.getResult());
                }else if (flopListFragment.animationPresenters.reform){
                    LogUtil.e("tv_reset");
                    flopListFragment.animationPresenters.startFlop(basicsBean1.getResult());
                }
                flopListFragment.refresh();
            } else if (tag.equals("SelectFlopNumber")) {
                FlopNumberEntity flopNumberET = GsonTools.changeGsonToBean(json,FlopNumberEntity.class);
                if(flopNumberET.getResult()==null || flopNumberET.getResult().size()<=0){ return;}
                // userbean is already set here, because SelectFlopNumber is only sent from the
                // points branch.
                setUserDatas(userbean,flopNumberET.getResult().get(0));
            } else if (tag.equals("SelectUserIntegral")) {
                UserIntegralEt userIntegralET = GsonTools.changeGsonToBean(json,UserIntegralEt.class);
                if(userIntegralET.getResult()==null || userIntegralET.getResult().size()<=0){ return;}
                // Only the first record is used.
                userbean = userIntegralET.getResult().get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",userbean );
                // The fragment receives the points record as its bean argument before the
                // transaction is committed.
                flopListFragment.setArguments(bundle);
                replaceFragment(flopListFragment);
                // Sent only now so its handler can pass userbean to setUserDatas.
                flopHttpPresenters.SelectFlopNumber(1);
            } else if (tag.contains("SelectUserSignin")) {
                UserSigninEt userSigninET = GsonTools.changeGsonToBean(json,UserSigninEt.class);
                if(userSigninET.getResult() != null && userSigninET.getResult().size()>0){
                    getCurrentSign(userSigninET);
                } else {
                    // A missing or empty list counts as not signed in.
                    isUserSigin=false;
                }
            } else if (tag.contains("SelectFlopPrize")) {
                LotteryCarouselEntity carouselEntity = GsonTools.changeGsonToBean(json,LotteryCarouselEntity.class);
                if(carouselEntity.getResult()==null){ return;}
                carouselList2.clear();
                carouselList2.addAll(carouselEntity.getResult());
                initCarouselDate();
            } else if (tag.contains("SelectFlopTask")) {
                Log.d("SelectFlopTask",json);
                ProgressCountFlopEntity flopEntity = GsonTools.changeGsonToBean(json,ProgressCountFlopEntity.class);
                // Stops unless both lists are present and Result1 has at least one entry for
                // progressCountBean.
                if(flopEntity ==null || flopEntity.getResult()== null || flopEntity.getResult1()== null||flopEntity.getResult1().size()==0){ return;}
                countFlopEntityList.clear();
                countFlopEntityList.addAll(flopEntity.getResult());
                progressCountBean=flopEntity.getResult1().get(0);
                initCountFlop();
            }
        } catch (Exception e){
            LogUtil.e("接口错误："+e.getMessage());
        }
    }

    /**
     * eventbus接收数据
     * @param resultDTO
     */
    @Subscriber(tag = "closeDialog")
    private void close(WinDetailedEntity.ResultDTO resultDTO) {
        // Triggered by an EventBus post tagged closeDialog; shows the award dialog for the posted
        // entry.
        AwardDialog awardDialog = new AwardDialog();
        awardDialog.build(resultDTO).show(getSupportFragmentManager(), "");
    }


    /**
     *获取翻牌任务
     */
    public void freshProgress() {
        // The reply lands in dispRuslt under the SelectFlopTask tag.
        flopHttpPresenters.SelectFlopTask();
    }


    @Override
    public void complete(String tag, String json) {
        dispRuslt(tag,json);
    }

    @Override
    public void error(String tag) {
        // Every failed request gets the same toast, whatever its tag.
        ToastUtils.showShort("网络异常");
    }



    private void GetSysParamRule() {
        // The subscription is tied to DESTROY, runs on the io scheduler and delivers on the main
        // thread so the TextView can be updated. A missing Value or bad JSON leaves the rule text
        // unchanged, and errors are ignored.
        Observable.getInstance().GetSysParam("1120")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (!jsonObject.isNull("Value")) {
                                    String value = jsonObject.getString("Value");
                                    tv_integral_rule.setText("注：\n" + value);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
