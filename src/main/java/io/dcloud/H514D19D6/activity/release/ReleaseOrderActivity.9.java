package io.dcloud.H514D19D6.activity.release;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.InsureFragment;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialReqPop;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements IimLoginView, ResultListener, NewResultListener<ObsResultBean>, TextWatcher {
    private List<String> addPriceKeys = new ArrayList<>();
    public int ReceiveOrderSetInfoId = 0;
    public ReceivOrderSetEntity.ResultDTO takeOrdSetBean;
    private MyDialogHint myDialogHint;
    public List<CouponBean> availableList = new ArrayList<>();
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    private HeroScreenPop heroScreenPop;
    private String checkHeroValue = "";
    private int checkItemPos = -1;


    @ViewInject(R.id.txt_takeord_hint)
    public TextView txt_takeord_hint;

    public ReleaseIntentEntity intentEntity;
    public SpecialPopResultEntity resultEntity;
    public int GameID = 107;
    public InsureFragment insureFragment;//保险界面
    public String currentPrice = "0";//当前游戏基础价格
    public String releasePrice = "";//订单金额
    public int bountyPrice = 0;//赏金价格
    public String getBountyPrice = "";//订单基础赏金 接口请求
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;//其它资源赏金列表

    public int addPricePercent = 0;
    public String suffixTitle = "";
    public String ExtStr = ""; //其他特殊要求
    public String nonceStr = "";
    private String alipay = "alipay";
    private String weixin = "wxpay";
    private String payType = alipay;
    private boolean MarkUp;
    public String Insurance = "0";//保险金额
    public String insuranceName = "中国人寿";
    public String TicketID;//券id号
    public String TicketType;//券类型 1=现金券 2=折扣券
    public float DiscountAmount;//折扣券面值


    @ViewInject(R.id.et_account_number)//账号
    public EditText et_account_number;

    @ViewInject(R.id.et_password)//密码
    public EditText et_password;

    @ViewInject(R.id.et_user_mobile)//用户手机号码
    public EditText et_user_mobile;

    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;

    @ViewInject(R.id.et_sprring_name)//大区
    public EditText et_sprring_name;


    @ViewInject(R.id.et_efficiency_price)//接单金额
    public EditText et_efficiency_price;

    @ViewInject(R.id.et_security_price)//保证金额
    public EditText et_security_price;

    public RelsDatasUtils relsDatasUtils;
    public RelsDetailsHttpManager relsDetailsHttpManager;

    //保留奖励模式不是14的赏金模式
    private void getOtherBountyModels(BountyEntity.ResultDTO dto) {
        // The list is rebuilt only when the response has models. A null or empty response keeps
        // the previous list.
        if (dto != null && dto.getRewardOrderModelList() != null && dto.getRewardOrderModelList().size() > 0) {
            otherBountyModels = new ArrayList<>();
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : dto.getRewardOrderModelList()) {
                // Mode 14 is left out, and every other mode is kept as an extra bounty option.
                if (model.getRewardMode().intValue() != 14) {
                    otherBountyModels.add(model);
                }
            }
        }
    }

    @Subscriber(tag = "shareDialogDismiss")
    private void shareDialogDismiss(String ev) {
        BackToOrderList();
    }

    /**
     * 接单设置页返回的结果
     */
    @Subscriber(tag = "refresh_page")
    private void refreshPage(EvbusIntent<ReceivOrderSetEntity.ResultDTO> event) {
        // Only results sent back by TakeoverSetActivity are handled. A null bean clears the
        // setting back to unlimited, with id 0.
        if (event.getTag().equals(TakeoverSetActivity.class.getSimpleName())) {
            if (event.getBean() != null) {
                takeOrdSetBean = event.getBean();
                ReceiveOrderSetInfoId = takeOrdSetBean.getId();
                double val = takeOrdSetBean.getInterventionRate();
                // The hint reads as score, then intervention rate, then order count. A rate of 0
                // or less shows as unlimited, and a positive rate is cut to a whole percent.
                txt_takeord_hint.setText(takeOrdSetBean.getScore() + "以上" + "、" + (val > 0 ? ((int) val + "%以下") : "不限") + "、" + takeOrdSetBean.getOrderNum() + "单以上");
            } else {
                txt_takeord_hint.setText("无限制");
                ReceiveOrderSetInfoId = 0;
                takeOrdSetBean = null;
            }
        }
    }

    //使用券
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean event) {
        if (myDialogHint != null) {
            List<String> strings = new ArrayList<>();
            String Instr = "";
            // An insurance amount of "0" means no insurance, so neither the sentence nor the
            // amount is added.
            if (!Insurance.equals("0")) {
                Instr = "并支付" + insuranceName + "财险" + Insurance + "元。";
                strings.add(Insurance + "元");
            }
            TicketID = event.getID();
            int price = event.getAmount();
            if (event.getType() == 2) {//折扣
                TicketType = "2";
                float dep = event.getfloatAmount() / 10.0f;
                DiscountAmount = event.getfloatAmount();
                // The discount face value is divided by ten to get the fraction the user still
                // pays, and the reduction is what is left of the order price. Rounding the paid
                // part UP means the reduction is rounded down, e.g. price "99" with face value 5.0
                // gives 49.5, rounded up to 50, so 49 is taken off. releasePrice must parse as a
                // whole number here, or this line throws.
                price = Integer.parseInt(releasePrice) - new BigDecimal(releasePrice).multiply(new BigDecimal(dep)).setScale(0, RoundingMode.UP).intValue();
            } else {
                TicketType = "1";
                DiscountAmount = 0;
            }
            // With no coupon chosen, this shows how many coupons are available, or a no-coupon
            // notice if the list is empty. Otherwise it shows the amount taken off.
            myDialogHint.setCouponPrice(TicketID.isEmpty() ? availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用" : "已减" + price + "元");
            // The coupon reduction is applied only while a ticket id is set. A bounty, when
            // present, is added on top of this frozen amount.
            int rePrice = Integer.parseInt(releasePrice) - (!TextUtils.isEmpty(TicketID) ? price : 0);
            if (haveBounty()) {//有赏金
                rePrice += bountyPrice;
            }
            strings.add(rePrice + "元");
            String yEqu = "";
            String addPriceHint = getAddPriceHint();
            String bountyPriceStr = "";
            // addPriceHint 不为空，展示加价提示
            if (!TextUtils.isEmpty(addPriceHint)) {
                // When there is a markup hint, its key amounts are listed instead of the plain
                // order price.
                yEqu = getReleasePremiumHint(addPriceHint);
                strings.addAll(addPriceKeys);
            } else {
                // The bounty breakdown is shown only when a bounty exists, there is no markup hint
                // and the bounty is above zero.
                if (haveBounty() && bountyPrice > 0) {
                    bountyPriceStr = "（订单金额" + releasePrice + "元;" + "赏金订单" + bountyPrice + "元" + "）";
                }
                strings.add(releasePrice + "元");
            }
            if (!TextUtils.isEmpty(yEqu)) {
                strings.add(currentPrice + "元");
            }
            if (!TextUtils.isEmpty(bountyPriceStr)) {//赏金金额
                strings.add(bountyPrice + "元");
            }
            String diff = MarkUp ?
                    "订单价格修改为" + currentPrice + "元，发布订单后，您的帐号将被冻结" + rePrice + "元;" + bountyPriceStr + yEqu + Instr
                    : "发布订单后，您的订单将被冻结" + rePrice + "元" + bountyPriceStr + yEqu + Instr;
            myDialogHint.setDialogContent(diff, rePrice + "", "#E86161", strings);
        }
    }


    /**
     * 发布订单
     */
    private void releaseOrder() {
        if (Fastclick.isFastClick()) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process10);
            // The ID card status request is sent only after the fast-click and inspect(1) checks
            // pass. The loading dialog is shown before that request.
            if (inspect(1)) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_207");
                Util.showDialog(getSupportFragmentManager());
                // The killer events are recorded only when killers were chosen.
                if (intentEntity.getKillers() != null && intentEntity.getKillers().size() > 0) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_208");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_release");
                }
                relsDetailsHttpManager.GetIDCardStatus();
            }
        }
    }


    /**
     * This is a per-field watcher. The deposit field gets the zero check, and both price fields
     * keep the cursor at the end.
     */
    class ClassOfTextWatcher implements TextWatcher {
        private EditText view;

        public ClassOfTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getId() == R.id.et_security_price) {//保证金不能为0
                // The listener is removed before setText and added back afterwards. Otherwise
                // setText would call this watcher again from inside its own callback.
                et_security_price.removeTextChangedListener(this);
                // A deposit of exactly "0" is replaced with "1". Other values, including an empty
                // field, are left as typed.
                if ("0".equals(et_security_price.getText().toString())) {
                    et_security_price.setText("1");
                }
                et_security_price.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.et_efficiency_price:
                    relsDatasUtils.toCursorEnd(et_efficiency_price);
                    break;
                case R.id.et_security_price:
                    relsDatasUtils.toCursorEnd(et_security_price);
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The racing name input is capped at 105 through maxInputStr.
        relsDatasUtils.maxInputStr(et_racing_name, s, 105);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This watcher is shared by several fields, so each one gets its cursor moved to the end.
        relsDatasUtils.toCursorEnd(et_password);
        relsDatasUtils.toCursorEnd(et_user_mobile);
        relsDatasUtils.toCursorEnd(et_sprring_name);
        relsDatasUtils.toCursorEnd(et_account_number);
        relsDatasUtils.toCursorEnd(et_verification_moblie);

    }

    public void refreshRewardOrderModel() {
        LogUtil.e("releasePrice=" + releasePrice);
        if (TextUtils.isEmpty(releasePrice)) {
            return;
        }
        setRecordAppointUID();
        // The demand type is 0 when a member or master is appointed, 3 when the enter type is 2,
        // and 1 otherwise. The appointment check takes priority.
        int DemandType2 = 1;
        if (!TextUtils.isEmpty(recordAppointUID)) {
            DemandType2 = 0;
        } else if (intentEntity.getEnterType() == 2) {
            DemandType2 = 3;
        }

        // This remembers which order price the bounty modes were requested for.
        getBountyPrice = releasePrice;
        // The last argument is 1 for page type 100 and 2 for every other page type.
        relsDetailsHttpManager.SelectRewardOrderMode(GameID + "", getTaskTitle(), releasePrice, DemandType2, intentEntity.getLevelType2(), (intentEntity.getPageType() == 100 ? 1 : 2));
    }

    String recordAppointUID;

    private void setRecordAppointUID() {
        if (intentEntity != null) {
            // The master, when set, overrides the members value. Neither branch clears an id kept
            // from an earlier call.
            if (!TextUtils.isEmpty(intentEntity.getMembers())) {
                recordAppointUID = intentEntity.getMembers();
            }
            if (!TextUtils.isEmpty(intentEntity.getMaster())) {
                recordAppointUID = intentEntity.getMaster();
            }
        }
    }

    /**
     * 特殊要求
     */
    private void special(String ext) {
        SpecialReqPop specialReqPop = new SpecialReqPop()
                .build(this, intentEntity, resultEntity);
        specialReqPop.setConfirmClick(new SpecialReqPop.PageClickListener() {
            @Override
            public void onClick(SpecialPopResultEntity entity) {
                resultEntity = entity;
                resetSpcResultDatas();
                LogUtil.e("特殊要求相关：" + intentEntity.isChangeBondPrice());
                LogUtil.e("特殊要求相关：" + ExtStr);
                LogUtil.e("特殊要求相关：标题后缀" + suffixTitle + "\t加价百分比" + addPricePercent);
                priceChange();
            }
        });

        // ext must not be null. Empty text leaves the popup's own extra text unchanged.
        if (!ext.isEmpty()) {
            specialReqPop.setExtStr(ext);
        }
        specialReqPop.show(getAppFragmentManager(), "");
    }

    /**
     * 价格变化后重新获取保险价格
     */
    public void priceChange() {
        if (insureFragment != null) {
            try {
                Integer strInteger = Integer.parseInt(currentPrice);
                // The price sent for insurance is the current price plus the markup worked out
                // from addPricePercent.
                int XrightPrice =  relsDatasUtils.PremiumXPrice(currentPrice, addPricePercent);
                int rightPrice = strInteger + XrightPrice;
                String cEquall = "0";
                // "1" is sent when the current price is at or above the recommended base price.
                // Any parse failure falls into the catch, and the insurance price is then not
                // refreshed.
                if (strInteger >= Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice())) {
                    cEquall = "1";
                }

                insureFragment.GetinsurancePrice(cEquall + "", rightPrice + "", intentEntity.getGameID() + "", intentEntity.getZoneServerID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void otherRecharge(String string, String cost, String PreConsultId, String QuestionAnswer) {
        Util.showDialog(getSupportFragmentManager());
        payType = string;
        nonceStr = Util.getInstance().getNonceStr();
        // WeChat goes through the H5 pay address, and Alipay through the normal pay info request.
        // Any other pay type sends no request, even though the loading dialog is already shown.
        if (Objects.equals(payType, weixin)) {
            H5PayInfo(this, "wxpay", cost, nonceStr, PreConsultId, QuestionAnswer);
        } else if (Objects.equals(payType, alipay)) {
            GetPayInfo(this, payType, cost, nonceStr, PreConsultId, QuestionAnswer);
        }
    }

    private void PayMarketingConsult(String cost, String payType) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().Action_PayMarketingConsult(cost),
                new ObsResultBean().setAction("applets/PayMarketingConsultV2").setTag(payType));
    }

    public void GetPayInfo(NewResultListener listener, String PayCompany, String Cost, String NonceStr, String PreConsultId, String QuestionAnswer) {
        NewObservable.getInstance().GetHttp_Dong(listener, compositeDisposable, HttpMapUtils.getInstance().Action_GetPayInfo(PayCompany, Cost, NonceStr, PreConsultId, QuestionAnswer), ObsResultBean.build().setAction("GetPayInfo").setTag(PayCompany));
    }

    public void H5PayInfo(NewResultListener listener, String PayCompany, String Cost, String NonceStr, String PreConsultId, String QuestionAnswer) {
        // Both pay requests use the action "GetPayInfo", so complete() routes either one to
        // payRueslt. The tag keeps the pay company.
        NewObservable.getInstance().GetHttp_Dong(listener, compositeDisposable, HttpMapUtils.getInstance().Action_GetH5PayInfo(PayCompany, Cost, NonceStr, PreConsultId, QuestionAnswer), ObsResultBean.build().setAction("GetPayInfo").setDomainUrl_Dong(Constants.GetH5Pay_URL).setTag(PayCompany));
    }

    private void InsertAppInformationLog() {
        Http.InsertAppInformationLog(12, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Subscriber(tag = "checkHero")
    private void heroClick(String value/*英雄/位置*/) {
        // The value must look like "hero/position", with a whole-number position. Without a slash,
        // split[1] throws.
        String[] split = value.split("/");
        LogUtil.e("checkHero:" + value);
        checkItemPos = Integer.parseInt(split[1]);
        // The "指定" prefix is stripped so the stored name matches the plain hero list.
        checkHeroValue = split[0].replace("指定", "");
        LogUtil.e("checkHeroValue" + checkHeroValue);
        upHeroViewDatas();
    }

    @Override
    public void complete(String action, String result) {
        try {
            if (action.contains("GameHeroes")) {
                AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                // Only a return code of 1 with a non-empty hero list opens the popup. Anything
                // else is ignored.
                if (allHeroEntity.getReturnCode() == 1) {
                    if (allHeroEntity.getResult() != null && !(allHeroEntity.getResult().isEmpty())) {
                        List<String> heroStr = allHeroEntity.getResult();
                        // The popup is built once. Later results only update its hero list and
                        // current selection.
                        if (heroScreenPop == null) {
                            heroScreenPop = new HeroScreenPop().build(heroStr, checkHeroValue.replace("指定", ""), "", checkItemPos, 7, null, "");
                        } else {
                            heroScreenPop.setCheckHeroName(heroStr, checkHeroValue.replace("指定", ""), checkItemPos, 1);
                        }
                        heroScreenPop.show(getAppFragmentManager(), "heroScreenPop");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void error(String message) {
    }


    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            switch (obsResultBean.getAction()) {
                case "gameCertification/CheckWarcraftClassicCertification":
                    handlerCheckWarcraftClassicCertificationResult(obsResultBean);
                    break;
                case "GetPayInfo": {
                    payRueslt(obsResultBean.getResult());
                }
                break;
                case "applets/PayMarketingConsultV2": {
                    PayMarkEntity entity = GsonTools.changeGsonToBean(obsResultBean.getResult(), PayMarkEntity.class);
                    // The tag holds the pay type passed to PayMarketingConsult. Any tag other than
                    // weixin is paid through Alipay, always for releasePrice.
                    if (obsResultBean.getTag().equals(weixin)) {
                        otherRecharge(weixin, releasePrice, entity.getResult().getPreConsultId(), Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo()));
                    } else {
                        otherRecharge(alipay, releasePrice, entity.getResult().getPreConsultId(), Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo()));
                    }
                }
                break;
            }
        } catch (Exception e) {

        }
    }

    public void handlerCheckWarcraftClassicCertificationResult(ObsResultBean result) {
        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(result.getResult(), BasicsBean1.class);
        // resultEntity must already be set when this result arrives. Auth is shown only for return
        // code 1.
        resultEntity.setShowAuth(basicsBean1.getReturnCode() == 1);
    }

    @Override
    public void error(ObsResultBean result) {
    }

    @Override
    protected void processLogic(Bundle bundle) {
    }

    public enum PriceViewStatus {
        // 高价
        HIGHT_PRICE,
        // 自定义价格
        CUSTOM_PRICE
    }

}
