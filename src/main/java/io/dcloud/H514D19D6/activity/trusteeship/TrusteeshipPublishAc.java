package io.dcloud.H514D19D6.activity.trusteeship;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 托管信息提交详情页面界面，根据不同游戏处理
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher,IimLoginView, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.txt_submit)
    TextView txt_submit;//提交按钮
    @ViewInject(R.id.iv_wupai)
    ImageView iv_wupai;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    @ViewInject(R.id.et_password)
    EditText et_password;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;
    @ViewInject(R.id.et_hero)
    EditText et_hero;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    @ViewInject(R.id.mask)
    public View mask;
    @ViewInject(R.id.txt_name_click)
    public TextView txt_name_click;
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;
    @ViewInject(R.id.txt_sprring_name_click)
    public TextView txt_sprring_name_click;
    @ViewInject(R.id.txt_user_mobile_click)
    public TextView txt_user_mobile_click;

    @ViewInject(R.id.scrollView)
    ScrollView scrollView;

    @ViewInject(R.id.ll_addpc)
    public LinearLayout ll_addpc;

    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;

    @ViewInject(R.id.rl_12)
    RelativeLayout rl12;

    @ViewInject(R.id.rl_12)
    RelativeLayout rl12_;

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList; //分区列表
    private int LevelType;
    private boolean checkZb;//是否选择装备
    private boolean isAddpc=true;
    private int pubType=0;
    private String top;
    private RelsDatasUtils relsDatasUtils;
    private boolean cleanCache;

    private TgSelectCacheModel2 cacheModel2;
    private TgSelectCacheModel2 tgSelectCacheModel2;
    private ImLoginPresenter imLoginPresenter;

    private String ZoneServerID="";
    private String gradeRune="";
    private String fixedTitle="";
    private String editTitle="";
    private String GameID="";
    private String CurrInfo = "";
    private String requstMoney;
    private String ranking_type = "";
    private boolean CheckAppoint = false;
    private int OrderPriceType = 1;
    private boolean ShowMoblie=false;
    private int ordertype=1;//订单类型
    private String loginType="";

    private String insurance = "";
    private String insurancePrice1="";

    private String orderLocation = ""; //下单定位
    private String orderLocationData = ""; //下单定位数据
    private String showtype ="";

    private String gbTitle="";

    NewRecommendPrice recommendPrice;


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        relsDatasUtils = new RelsDatasUtils(this);
        pubType = getIntent().getIntExtra("pubtype",0);
        cacheModel2 = new TgSelectCacheModel2();
        imLoginPresenter=new ImLoginPresenter(this);
        imLoginPresenter.dltLogin("login2");
        ll_release_nei.setVisibility(View.GONE);
        title.setText("");
        AreaZoneList = (List<GameZoneServerListBean.ZoneListBean>)getIntent().getSerializableExtra("AreaZoneList");
        CurrInfo = getIntent().getStringExtra("CurrInfo");
        LevelType = getIntent().getIntExtra("LevelType",10);
        top = getIntent().getStringExtra("top");
        LogUtil.e("托管标题:"+top);
        splitString(top);
        GameID = getIntent().getStringExtra("GameID");
        ShowMoblie=true;
        requstMoney = getIntent().getStringExtra("requstMoney");
        ranking_type=getIntent().getStringExtra("ranking_type");
        ordertype=getIntent().getIntExtra("ordertype",1);
        gbTitle = getIntent().getStringExtra("gbTitle");
        int orderMode = getIntent().getIntExtra("orderMode",1);
        LogUtil.e("托管国标:"+gbTitle);
        if (ordertype==3){
            LogUtil.e("托管国标女神:"+gbTitle);
            showtype ="1";
        }
        if (ordertype==3){
            ordertype=2;
        }
        initData();
        if (ranking_type==null){
          ranking_type="";
        }
        if(gradeRune.contains("10V10排位赛")){
            fixedTitle = gradeRune +" "+ fixedTitle;
        }

        getGameType();
        if(LevelType ==26 && GameID.equals("394")){
            ll_addpc.setVisibility(View.VISIBLE);
            isAddpc =true;
        }else{
            ll_addpc.setVisibility(View.GONE);
            isAddpc =false;
        }
        if (!TextUtils.isEmpty(gbTitle)){
            recommendPrice(gbTitle,ZoneServerID);
        }else{
            if(gradeRune.contains("10V10排位赛")){
                recommendPrice(gradeRune +" "+ requstMoney,ZoneServerID);
            }else{
                recommendPrice(""+ requstMoney,ZoneServerID);
            }
        }
        if (GameID.equals("190")){
            getOrderRequire(GameID, "1", "25", "0", "0");
        }
        if (GameID.equals("314")){
            getOrderRequire(GameID, "1", "1", "0", "0");
        }

        if(GameID.equals("126")&&Objects.equals(gradeRune, "排位赛")){
            getOrderRequire(GameID, "1", orderMode+"", "0", "0");
        }
        initFloationManager();
        if (!TextUtils.isEmpty(gbTitle)){
            tv_order_Explain.setVisibility(View.GONE);
        }
        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter19);
        GetTGOrderLoginMode();
    }




    private void initData() {
        String fixedString = SPHelper.getFixedString(this, TgSelectCacheModel2.CACHNAME2, "");
        if (!TextUtils.isEmpty(fixedString)) {
            LogUtil.e("托管二级缓存:"+fixedString);
            tgSelectCacheModel2 = GsonTools.changeGsonToBean(fixedString, TgSelectCacheModel2.class);
            orderLocation = tgSelectCacheModel2.getOrderLocation();
            orderLocationData =tgSelectCacheModel2.getOrderLocationData();
            insurance = tgSelectCacheModel2.getInsurance();
            insurancePrice1 = tgSelectCacheModel2.getInsurancePrice();
            et_account_number.setText(tgSelectCacheModel2.getGanmeAccount());
            et_password.setText(tgSelectCacheModel2.getGanmePassWord());
            et_sprring_name.setText(tgSelectCacheModel2.getGanmeRole());
            et_name.setText(tgSelectCacheModel2.getGanmeRole());


                if(Objects.equals(GameID, "126")){
                    return;
                }

                CheckAppoint = tgSelectCacheModel2.isCheckAppoint();
                //以下标题则不选择
                if (gradeRune.contains("荣耀战力")||gradeRune.contains("大国标")||gradeRune.contains("小国标")||gradeRune.contains("魔方")||gradeRune.contains("省标")||gradeRune.contains("市标")){
                    CheckAppoint= false;
                }

                if (CheckAppoint){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPremiumChannel(2,true);
                            setReleasePriceAndTimes();//赋值
                        }
                    }, 500);

                }
                et_hero.setText(tgSelectCacheModel2.getAppointHero());
                if (ordertype==2&&tgSelectCacheModel2.isSpecialRequirements()&&GameID.equals("107")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            specialRequirements();
                        }
                    }, 500);

                }


        }
    }

    public void initFloationManager(){
        FloatingManager.getInstance().initview(scrollView,this);
        if (ordertype==1){
            FloatingManager.getInstance().addListener(et_account_number,et_name,et_verification_moblie,txt_acnumber_click,txt_name_click,txt_moblie_click,mask,rl12_);
        }else{
            FloatingManager.getInstance().addListener(et_sprring_name,et_user_mobile,txt_sprring_name_click,txt_user_mobile_click,mask,rl12);
        }
    }

    private void specialRequirements() {
        //特殊需求
        iv_wupai.setImageResource(R.mipmap.icon_check_img);
        String s = tv_order_title.getText().toString();
        tv_order_title.setText(s + " 禁止养猪");
        CheckWupai = true;
    }


    private void saveCache() {
        cacheModel2.setGameId(GameID);
        cacheModel2.setGameType(ordertype+"");
        cacheModel2.setGanmeAccount(et_account_number.getText().toString().trim());
        cacheModel2.setGanmePassWord(et_password.getText().toString().trim());
        if (ordertype==1){
            cacheModel2.setPhoneNumber(et_verification_moblie.getText().toString().trim());
            cacheModel2.setGanmeRole(et_name.getText().toString().trim());
        }else{
            cacheModel2.setPhoneNumber(et_user_mobile.getText().toString().trim());
            cacheModel2.setGanmeRole(et_sprring_name.getText().toString().trim());
        }

        cacheModel2.setSpecialRequirements(CheckWupai);
        cacheModel2.setLoginType(loginType);
        cacheModel2.setCheckZb(checkZb);//是否选择装备

        cacheModel2.setCheckAppoint(CheckAppoint);
        cacheModel2.setPrice("" + OrderPriceType);
        cacheModel2.setAppointHero(et_hero.getText().toString());
        cacheModel2.setInsurance(insurance);
        cacheModel2.setInsurancePrice(insurancePrice1);
        cacheModel2.setOrderLocation(orderLocation);// 订单定位
        cacheModel2.setOrderLocationData(orderLocationData);//订单定位数据
        if(Objects.equals(GameID, "126")){
            return;
        }
        SPHelper.putFixedString(this, TgSelectCacheModel2.CACHNAME2, GsonTools.createGsonString(cacheModel2));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!cleanCache) saveCache();
    }

    @Override
    protected void setListener() {
        et_hero.addTextChangedListener(this);
        et_account_number.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_verification_moblie.addTextChangedListener(this);
        et_hero.addTextChangedListener(this);
        et_racing_name.addTextChangedListener(this);
        et_name.addTextChangedListener(this);

        et_account_number.setOnEditorActionListener(onEditorActionListener);
        et_password.setOnEditorActionListener(onEditorActionListener);
        et_verification_moblie.setOnEditorActionListener(onEditorActionListener);
        et_hero.setOnEditorActionListener(onEditorActionListener);


        txt_submit.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                if (inspect()){
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Submit");
                    cilckMenuOrder();
                    GetIDCardStatus();
                }
            }
        });

    }

    private TextView.OnEditorActionListener onEditorActionListener =new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            setEdtxtSelection();
            return false;
        }
    };

    private boolean CheckWupai = false;

    private void splitString(String top) {
        String[] ss = top.split("&");
        for (int i=0;i<ss.length;i++){
            if (i == 0) {
                ZoneServerID = ss[0];
            } else if (i == 1) {
                fixedTitle = ss[1].trim();
                LogUtil.e("托管标题2:"+fixedTitle);
            } else if (i == 2) {
                editTitle = ss[2];
            }else if (i == 3) {
                gradeRune = ss[3];
            }
        }

        if (fixedTitle.contains("大师大师（包含大师")){
            fixedTitle = fixedTitle.replace("大师大师（包含大师","大师");
        }

    }


}
