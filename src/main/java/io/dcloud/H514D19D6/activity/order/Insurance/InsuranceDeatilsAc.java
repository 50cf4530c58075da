/*
 * Shows the details of one insurance claim. initView picks the request from the intent extras:
 * "bean" calls LifeInsuranceClaimDetail and "bean1" calls LifeInsuranceTuoGuanClaimDetail, and if
 * both extras are present both requests run. Each request sends the policy serial number and a
 * timestamp in seconds through GetHttp. GetHttp parses the response on the main thread and passes
 * it to setDatas, which fills the text, visibility and images from the first result. The claim
 * state shown comes from whichever extra was passed.
 */
package io.dcloud.H514D19D6.activity.order.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceDetailsBean;
import io.dcloud.H514D19D6.activity.order.Insurance.entity.ClaimDetailBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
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
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_insurancedetils)
public class InsuranceDeatilsAc extends BaseActivity {
    @ViewInject(R.id.txt_head_time_sh)
    TextView txt_head_time_sh;
    @ViewInject(R.id.txt_head_pay_price)
    TextView txt_head_pay_price;
    @ViewInject(R.id.txt_head_pay_bl)
    TextView txt_head_pay_bl;
    @ViewInject(R.id.txt_rm_sn_head)
    TextView txt_rm_sn_head;
    @ViewInject(R.id.txt_step_3_reason_head)
    TextView txt_step_3_reason_head;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.iv4)
    ImageView iv4;

    /**
     * These four rounded containers wrap iv1 to iv4. setDatas makes one visible only when the
     * split image list has an entry at that index.
     */
    @ViewInject(R.id.img_step3_1)
    RCRelativeLayout img_step3_1;
    @ViewInject(R.id.img_step3_2)
    RCRelativeLayout img_step3_2;
    @ViewInject(R.id.img_step3_3)
    RCRelativeLayout img_step3_3;
    @ViewInject(R.id.img_step3_4)
    RCRelativeLayout img_step3_4;
    @ViewInject(R.id.txt_bx_hint)
    TextView txt_bx_hint;
    @ViewInject(R.id.txt_bd_sn)
    TextView txt_bd_sn;
    @ViewInject(R.id.txt_rm_sn)
    TextView txt_rm_sn;
    @ViewInject(R.id.txt_reason)
    TextView txt_reason;
    @ViewInject(R.id.txt_uptime)
    TextView txt_uptime;
    @ViewInject(R.id.head_time)
    TextView head_time;
    @ViewInject(R.id.txt_pay_price)
    TextView txt_pay_price;
    @ViewInject(R.id.txt_pay_bl)
    TextView txt_pay_bl;
    @ViewInject(R.id.txt_card_number)
    TextView txt_card_number;
    @ViewInject(R.id.txt_bd_time)
    TextView txt_bd_time;
    @ViewInject(R.id.txt_bd_state)
    TextView txt_bd_state;
    @ViewInject(R.id.txt_bd_price)
    TextView txt_bd_price;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_strartime)
    TextView txt_strartime;
    @ViewInject(R.id.txt_endtime)
    TextView txt_endtime;
    @ViewInject(R.id.rl_step_3_stime)
    RelativeLayout rl_step_3_stime;
    @ViewInject(R.id.rl_step_3_etime)
    RelativeLayout rl_step_3_etime;
    @ViewInject(R.id.txt_step3_instype)
    TextView txt_step3_instype;
    /**
     * Filled from the "bean" extra. When it is set, its claim state wins over resultBean's in
     * setDatas because it is read last.
     */
    OrderDeatilsBean orderDeatilsBean;
    /**
     * Filled from the "bean1" extra; its serial number keys the second claim endpoint.
     */
    MyInsuranceDetailsBean.ResultBean resultBean;
    /**
     * First element of the response's result list. It stays null until a non-empty response
     * arrives, so the click handler checks it first.
     */
    ClaimDetailBean.ResultBean cRrsult;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("理赔详情");
        // The two extras are checked on their own, not as an either-or. Each one that is present
        // starts its own request, and the response that arrives last decides what setDatas shows.
        if (getIntent() .getSerializableExtra("bean")!=null){
            orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
            LifeInsuranceClaimDetail();
        }
        if (getIntent() .getSerializableExtra("bean1")!=null) {
            resultBean = (MyInsuranceDetailsBean.ResultBean) getIntent().getSerializableExtra("bean1");
            LifeInsuranceTuoGuanClaimDetail();
        }
    }
    @Override
    protected void setListener() {

    }
    /**
     * A null or empty result list leaves every view as the layout defined it. Only index 0 of a
     * longer list is used.
     */
    private void setDatas(ClaimDetailBean bean) {
        if(bean.getResult()!=null&&bean.getResult().size()>0){
            cRrsult=bean.getResult().get(0);
             // A CheckReaon of "0" or "1" shows the start and end date rows under a ban-reason
             // heading. Any other value hides both rows and uses the claim-description heading.
             if (cRrsult.getCheckReaon().equals("0")||cRrsult.getCheckReaon().equals("1")){
                 txt_strartime.setText(cRrsult.getStartDate());
                 txt_endtime.setText(cRrsult.getEndDate());
                 txt_step_3_reason_head.setText("封号原因");
                 rl_step_3_stime.setVisibility(View.VISIBLE);
                 rl_step_3_etime.setVisibility(View.VISIBLE);
             }else {
                 rl_step_3_stime.setVisibility(View.GONE);
                 rl_step_3_etime.setVisibility(View.GONE);
                 txt_step_3_reason_head.setText("理赔描述");
             }
            // A PolicyCompany of "1" shows the exchange number row and its header, and selects the
            // first insurer name for the hint text. Any other value hides that row and names the
            // second insurer.
            boolean isRm=cRrsult.getPolicyCompany().equals("1");
            txt_rm_sn.setVisibility(isRm?View.VISIBLE:View.GONE);
            txt_rm_sn.setText(cRrsult.getPolicyExChargeNo());
            txt_rm_sn_head.setVisibility(isRm?View.VISIBLE:View.GONE);
            txt_reason.setText(cRrsult.getComment());
            txt_bd_sn.setText(cRrsult.getSerialNo());
            String ins=isRm?"中国人民保险":"中国人寿财险";
            txt_bx_hint.setText("审核通过后, "+ins+"将于五个工作日内\n赔付对应金额至银行卡");
            txt_bd_price.setText(cRrsult.getPrice()+"元(最高赔付"+cRrsult.getMaxPrice()+"元)");
            // The state starts as an empty string, so with neither bean set it matches neither "0"
            // nor "1" and shows the not-approved text. For example, "0" gives the pending text and
            // "1" gives the approved text.
            String BIstate="";
            if (resultBean!=null){
                BIstate=resultBean.getClaimstate();
            }
            if (orderDeatilsBean!=null){
                BIstate=orderDeatilsBean.getClaimState();
            }
            txt_bd_state.setText(BIstate.equals("0")?"申请理赔中":BIstate.equals("1")?"理赔通过":"理赔不通过");
            txt_card_number.setText(cRrsult.getBankAcc());
            // Only an approved claim ("1") reveals the review time, payout amount and rate rows,
            // and each one only when its field is non-empty. For example, a ClaimAmount of "50"
            // shows "50元" and a ClaimRate of "2" shows "2倍".
            if(BIstate.equals("1")){
                if (!TextUtils.isEmpty(cRrsult.getUpdateDate())){
                    txt_head_time_sh.setVisibility(View.VISIBLE);
                    txt_uptime.setVisibility(View.VISIBLE);
                    txt_uptime.setText(cRrsult.getUpdateDate());
                }
                if (!TextUtils.isEmpty(cRrsult.getClaimAmount())){
                    txt_head_pay_price.setVisibility(View.VISIBLE);
                    txt_pay_price.setVisibility(View.VISIBLE);
                    txt_pay_price.setText(cRrsult.getClaimAmount()+"元");
                }
                if (!TextUtils.isEmpty(cRrsult.getClaimRate())){
                    txt_pay_bl.setVisibility(View.VISIBLE);
                    txt_head_pay_bl.setVisibility(View.VISIBLE);
                    txt_pay_bl.setText(cRrsult.getClaimRate()+"倍");
                }
                if (!TextUtils.isEmpty(cRrsult.getActualLimit())){

                }
            }
            // Image addresses come in one string separated by "|". The pipe is escaped because
            // split takes a regex. For example, "a|b" loads a into iv1 and b into iv2 and shows
            // their containers. Entries past the fourth are ignored.
            String img=cRrsult.getImg();
            if (img.contains("|")){
                String[] imgs=img.split("\\|");
                for (int i = 0; i <imgs.length ; i++) {
                    if (i==0){
                        ImageLoader.getInstance().displayImage(imgs[i], iv1);
                        img_step3_1.setVisibility(View.VISIBLE);
                    } else     if (i==1){
                        img_step3_2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(imgs[i], iv2);
                    }else     if (i==2){
                        img_step3_3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(imgs[i], iv3);
                    }else     if (i==3){
                        img_step3_4.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(imgs[i], iv4);
                    }
                }
            }else{
                // With no separator the whole string goes to iv1, and no container visibility is
                // changed.
                ImageLoader.getInstance().displayImage(img, iv1);
            }
        }

    }

    /**
     * xUtils binds this handler to clicks on the back button, the copy button and the insurance
     * link.
     */
    @Event({R.id.ll_left,R.id.txt_copy3,R.id.txt_dlaqx})
    private void onlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: //返回
                onBackPressed();
                break;
            case R.id.txt_copy3:
                // Copies the serial number as setDatas last wrote it to txt_bd_sn, so before any
                // response it copies whatever the layout holds.
                Util.setClipboard(this,txt_bd_sn.getText().toString());
                ToastUtils.showShort( "已复制到粘贴板");
                break;
            case R.id.txt_dlaqx://代练安全险
                // Before a response has been handled there is no policy company to choose the page
                // from, so the click does nothing.
                if (cRrsult == null) break;
                // The page address depends on the same PolicyCompany "1" check that setDatas uses
                // for the insurer name.
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("代练安全险", cRrsult.getPolicyCompany().equals("1")?"https://m.app.example/lifeSafety2.html": "https://m.app.example/lifeSafety.html")));
                break;
        }
    }
    //承保---代练保险-理赔-获取理赔详情--//orderDeatilsBean
    private void LifeInsuranceClaimDetail() {
        // The loading dialog shown here is closed in GetHttp's onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        // Keys and values are matched by position, so the serial number must be added before the
        // timestamp.
        String[] key={"SerialNo","TimeStamp"};
        List<String> value=new ArrayList<String>();
        if (orderDeatilsBean!=null)
            value.add(orderDeatilsBean.getPolicySerialNo());
        // The timestamp is the current time in seconds, derived by formatting the current date to
        // a string and converting it back.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/LifeInsuranceClaimDetail",key,value);
    }
    //托管--代练保险-理赔-获取理赔详情--//resultBean
    private void LifeInsuranceTuoGuanClaimDetail() {
        // The steps are the same as in LifeInsuranceClaimDetail, but the serial comes from
        // resultBean and the endpoint differs.
        Util.showDialog(getSupportFragmentManager());
        String[] key={"SerialNo","TimeStamp"};
        List<String> value=new ArrayList<String>();
        if (resultBean!=null)
            value.add(resultBean.getPolicyserialno());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/LifeInsuranceTuoGuanClaimDetail",key,value);

    }
    /**
     * The subscription is bound to the activity's DESTROY event, so no result reaches setDatas
     * after the screen is gone. The request runs on an io thread and the result is handled on the
     * main thread, because setDatas touches views.
     */
    public void GetHttp(String url, String[] key, List<String> value) {
        Observable.getInstance().GetHttp(url,key,value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bean) {
                        Util.dismissLoading();
                        // An empty body only closes the loading dialog: no views change and no
                        // refresh is posted.
                        if (bean != null && !TextUtils.isEmpty(bean)) {
                            ClaimDetailBean orderListBean = GsonTools.changeGsonToBean(bean, ClaimDetailBean.class);
                            setDatas(orderListBean);
                            // Posts "refresh" under the "refresh" tag after every parsed response,
                            // so subscribers to that tag can reload their lists.
                            EventBus.getDefault().post("refresh", "refresh");//刷新列表
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // On failure the screen keeps its layout defaults and cRrsult stays as it
                        // was, so the insurance link keeps its null check.
                        ToastUtils.showShort("获取理赔详情失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
