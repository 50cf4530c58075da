/*
 * Shows how the current user's publishing record compares with the thresholds a game sets for
 * good-publisher status. The user's own figures come from the "bean" intent extra, and the
 * thresholds come from one network request started in initView. When that reply parses, setDatas
 * fills the header from the extra and gives associationData's five comparison rows to the adapter.
 * The threshold record kept from the reply is later passed to ScorePopup when the underlined
 * details text is tapped, so a tap before the reply arrives passes null.
 */
package io.dcloud.H514D19D6.activity.recommend;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.recommend.adapter.GoodPublisherAdapter;
import io.dcloud.H514D19D6.activity.recommend.entity.AssociationBean;
import io.dcloud.H514D19D6.activity.recommend.entity.GoodPublisherEntity;
import io.dcloud.H514D19D6.activity.recommend.entity.MyGoodPubBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_rec_user_details)
public class RecUserDeatilsAc extends BaseActivity {

    @ViewInject(R.id.txt_grade)
    TextView txt_grade;
    @ViewInject(R.id.iv_user)
    ImageView iv_user;//头像
    @ViewInject(R.id.txt_name)
    TextView txt_name;//用户名
    @ViewInject(R.id.txt_order_count)
    TextView txt_order_count;//发布的订单数
    @ViewInject(R.id.txt_details)
    TextView txt_details;
    @ViewInject(R.id.tv_remark)
    TextView tv_remark;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;//优秀代理关联项列表数据
    private GoodPublisherAdapter adapter;//优秀代理发布商适配器数据
    /**
     * Both start as "" but initView overwrites them with getStringExtra, which yields null when
     * the extra is absent.
     */
    private String GameID="";
    private String GameName="";
    /**
     * Threshold record from the first result of the reply; it stays null until the request
     * succeeds.
     */
    private GoodPublisherEntity.ResultBean goodPublisherEt;
    /**
     * Current user's figures, read from the "bean" extra; setDatas dereferences it, so the screen
     * relies on that extra being present.
     */
    private MyGoodPubBean.ResultBean resultBean;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GameID=getIntent().getStringExtra("GameID");
        GameName=getIntent().getStringExtra("GameName");
        resultBean = (MyGoodPubBean.ResultBean)getIntent().getSerializableExtra("bean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        txt_details.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        txt_details.getPaint().setAntiAlias(true);//抗锯齿
        // The request is sent once per creation; onResume does not reload it.
        GoodPublisherSetting(GameID);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 显示数据
     * @param goodPublisherEt2 优秀代理发布
     *
     */
    private void setDatas(GoodPublisherEntity.ResultBean goodPublisherEt2){
        // Stored so that a tap on the details text can pass the same thresholds to ScorePopup.
        this.goodPublisherEt=goodPublisherEt2;
        // Header values all come from the intent extra, not the reply; only the rows and the
        // remark depend on the reply.
        txt_grade.setText(resultBean.getScore()+"");
        txt_name.setText(resultBean.getNickName());
        LoadLocalImageUtil.setUrlImg_Activity(this,iv_user,resultBean.getIconUrl());
        txt_name.setText(resultBean.getNickName());
        // For example, with PubCount 12 this reads 已发布 followed by GameName, then 订单12单.
        txt_order_count.setText("已发布" + GameName + "订单" + resultBean.getPubCount() + "单");
        List<AssociationBean> list=associationData(goodPublisherEt2,resultBean);
        // A new adapter is built on each call, so a later reply replaces the rows instead of
        // adding to them.
        adapter=new GoodPublisherAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLists(list,null);
    }
    /**
     * 关联项数据处理
     * @param goodPublisherEt2  发布商内容
     * @param resultBean2  当前用户条件
     */
    private List<AssociationBean> associationData(GoodPublisherEntity.ResultBean goodPublisherEt2,MyGoodPubBean.ResultBean resultBean2){
        // The remark from the reply is shown here, so building the list also updates tv_remark.
        tv_remark.setText(goodPublisherEt2.getRemark());
        // Titles are picked by index i below, so their order must match the five branches.
        String[] tit = {"注册时间≥", "总发单数≥", "已结算订单数≥", "结算率≥", "评分≥"};
        String val="";
        List<AssociationBean> list=new ArrayList<>();
        // Each branch writes 已达标 when the user meets the threshold and otherwise the user's own
        // value with its unit, while the label carries the threshold; e.g. threshold RegDay 30
        // with user RegDay 12 gives 注册时间≥30天 / 12天, and user RegDay 45 gives 已达标.
        for(int i=0;i<5;i++){
            if(i==0){
                val = "已达标";
                if(resultBean2.getRegDay() <goodPublisherEt2.getRegDay()){
                    val =resultBean2.getRegDay() + "天";
                }
                list.add(new AssociationBean(tit[i]+ goodPublisherEt2.getRegDay()+"天", val));
            }else if(i==1){
                val = "已达标";
                if(resultBean2.getPubCount() < goodPublisherEt2.getPubCount()){
                    val = resultBean2.getPubCount() + "单";
                }
                list.add(new AssociationBean(tit[i]+ goodPublisherEt2.getPubCount()+"单", val));
            }else if(i==2){
                val = "已达标";
                if(resultBean2.getSettleCount() < goodPublisherEt2.getSettleCount()){
                    val = resultBean2.getSettleCount() + "单";
                }
                list.add(new AssociationBean(tit[i]+ goodPublisherEt2.getSettleCount()+"单", val));
            }else if(i==3){
                val = "已达标";
                // Rate and score use a negated >=, so an equal value counts as met, the same as
                // the strict < tests above.
                if(!(resultBean2.getSettleRate() >= goodPublisherEt2.getSettleRate())){
                    val = resultBean2.getSettleRate() + "%";
                }
                list.add(new AssociationBean(tit[i]+ goodPublisherEt2.getSettleRate()+"%", val));
            }else if(i==4){
                val = "已达标";
                if(!(resultBean2.getScore() >= goodPublisherEt2.getScore())){
                    val = resultBean2.getScore() + "";
                }
                // Score has no unit suffix on either side.
                list.add(new AssociationBean(tit[i]+ goodPublisherEt2.getScore(), val));
            }
        }
        return list;
    }
    @Event({R.id.rl_back,R.id.txt_details})
    private void mClick(View view){
        switch (view.getId()) {
            case R.id.txt_details:
                // goodPublisherEt is null until the request succeeds; ScorePopup checks for null
                // and then skips its rule header.
                ScorePopup.showPop(GameID+"",Util.getUserId()+"",GameName,goodPublisherEt).show(getSupportFragmentManager(),"");
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }



    /**
     *优秀代理发布详情
     */
    private void GoodPublisherSetting(String GameId){
        // Names and values are paired by position, so vars and values must stay in the same order.
        String[] vars = {"UserID", "GameID", "TimeStamp"};
        List<String> values=new ArrayList<>();
        values.add(Util.getUserId()+"");
        values.add(GameId);
        // Current time in seconds, sent as the TimeStamp value.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) +"");
        GetHttp("revision/GoodPublisherSetting",vars,values);
    }

    public void GetHttp(String url, String[] params, List<String> values){
        // The loading dialog shown here is dismissed in both onNext and onError.
        Util.showDialog(getSupportFragmentManager());
        // The subscription ends at DESTROY, so no reply reaches a destroyed screen; the request
        // runs on the io scheduler and results return on the main thread, where setDatas touches
        // views.
        Observable.getInstance().GetHttp(url,params,values).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                Util.dismissLoading();
                // An empty reply leaves the screen unfilled.
                if(!value.isEmpty()) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                // The reply is parsed twice: first into BasicsBean to read the return code, then
                // into the full entity.
                if (basicsBean.getReturnCode() == 1) {
                    GoodPublisherEntity goodPublisherEntity = GsonTools.changeGsonToBean(value, GoodPublisherEntity.class);
                    // Only the first result is used; an empty result list leaves the rows and the
                    // remark blank.
                    if(goodPublisherEntity.getResult()!=null&&goodPublisherEntity.getResult().size()>0){
                            setDatas(goodPublisherEntity.getResult().get(0));
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog; no message is shown and nothing retries.
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // reset() clears earlier bar settings before dark status bar text is applied, on each
        // resume.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the bar state held for this activity.
        ImmersionBar.destroy(this, null);
    }
}
