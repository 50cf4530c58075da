package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGCalFeeBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CacheUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.List;
import java.util.Objects;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen for publishing a trusteeship order. Each server reply is handled in processResults, which
 * picks the branch from the API name.
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;
    @ViewInject(R.id.et_hero)
    EditText et_hero;
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;

    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @ViewInject(R.id.ll_appoint2)
    LinearLayout ll_appoint2;
    @ViewInject(R.id.ll_hero_question)
    LinearLayout ll_hero_question;
    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;
    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;
    @ViewInject(R.id.tv_appoint2)
    TextView tv_appoint2;
    @ViewInject(R.id.tv_appoint_title)
    TextView tv_appoint_title;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;

    @ViewInject(R.id.view_2)
    View view_2;
    @ViewInject(R.id.view_1)
    View view_1;


    private UserInfoListBean userInfolistBean;
    private int pubType = 0;
    private String fixedTitle = "";
    private String GameID = "";
    private String FormPrice = "0";
    private String chargePrice = "0";
    private int originalfee = 0;
    private int OrderPriceType = 1;
    private int ordertype = 1;//1表示带练账号，2带练角色
    private int ThugLoginType = 2;
    private String gameType = "";
    private String price1 = "";
    private List<String> heroList;
    private String heroName2;
    private MyDialogHint.MyDialogHintOnclickListener listener;
    private String Msg;
    private String showtype = "";
    State accountState;
    NewRecommendPrice recommendPrice;
    private boolean cleanCache;
    /**
     * If both premiums are 0, the premium row is hidden unless a hero is chosen.
     */
    private int PremiumX, PremiumY;
    //是否显示指定关键字
    private boolean showAppointHero;
    @ViewInject(R.id.moneyLayout_li_2)
    LinearLayout moneyLayout_li_2;
    @ViewInject(R.id.moneyLayout_li_3)
    LinearLayout moneyLayout_li_3;
    private TgSelectCacheModel2 tgSelectCacheModel2;
    private int LevelType;

    /**
     * 封装专门发送下单成功所需工作
     */
    private void toSucOrderList() {
        // The result is set before leaving so the caller receives RESULT_OK. The order list then
        // opens with Publish set to 1 and the server message.
        setResult(RESULT_OK);
        //界面销毁
        onBackPressed();
        //跳转我的订单
        startActivity(new Intent(this, OrderManagerActivity.class).putExtra("Publish", 1)
                .putExtra("Msg", Msg));
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_92");
    }

    /**
     * 展示下单成功
     */
    private void showSucDialog() {
        // Only confirming the dialog leads to the order list. Cancel does nothing.
        new MyDialogHint<>().create(1, 3, "托管成功，代练期间可能需要您协助上号，还请您保持电话畅通哦！", "-1", "确定")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object tag) {
                        toSucOrderList();
                    }

                    @Override
                    public void dialogCancel(int code, Object tag) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

    }

    /**
     * Branches are matched with contains() in this order, and the first match wins. A new API name
     * must not contain an earlier one. Any exception, including a missing field or a short split
     * array, ends here in the outer catch. When loadType is 1, that catch reports the price check
     * as failed.
     */
    private void processResults(int loadType, String object, String api) {
        try {
            if (api.contains("TGCalFee")) {
                TGCalFeeBean bean = GsonTools.changeGsonToBean(object, TGCalFeeBean.class);

                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        // The fee is kept as a string. originalfee is the fee before discount.
                        chargePrice = bean.getResult().get(0).getTgfee() + "";
                        originalfee = bean.getResult().get(0).getOriginalfee();
                        setOrderTotalPrice();

                        // loadType picks the price tier: 1 gives tier 1 and reveals the price
                        // block, 2 gives tier 2, and any other value gives tier 3.
                        if (loadType == 1) {
                            OrderPriceType = 1;
                            if (zconstalayout.getVisibility() == View.GONE)
                                zconstalayout.setVisibility(View.VISIBLE);
                        } else if (loadType == 2) {
                            OrderPriceType = 2;
                        } else {
                            OrderPriceType = 3;
                        }
                        // Orders titled "撞车" or "双护 打手选图 ", and game 107 with LevelType 19, 20,
                        // 21, 37 or 38, have no price tiers. Both extra tier rows are hidden and
                        // OrderPriceType goes back to 1, whatever loadType asked for.
                        if (tv_order_title.getText().toString().startsWith("撞车") || ((LevelType == 19 || LevelType == 20 || LevelType == 21 || LevelType == 37 || LevelType == 38) && Objects.equals(GameID, "107")) || tv_order_title.getText().toString().startsWith("双护 打手选图 ")) {
                            moneyLayout_li_3.setVisibility(View.GONE);
                            view_2.setVisibility(View.GONE);
                            moneyLayout_li_2.setVisibility(View.GONE);
                            view_1.setVisibility(View.GONE);
                            OrderPriceType = 1;
                        }
                        selettype();
                        PriceCheckType(OrderPriceType, 1);
                    }
                }

            } else if (api.contains("GetOrderRequireV2")) {
                OrderRequireEntity recommendPrice = GsonTools.changeGsonToBean(object, OrderRequireEntity.class);
                if (recommendPrice.getReturnCode() == 1) {
                    if (recommendPrice.getResult1() != null && recommendPrice.getResult1().size() > 0) {
                        List<OrderRequireEntity.Result1DTO> result1 = recommendPrice.getResult1();
                        for (int i = 0; i < result1.size(); i++) {
                            // Every entry is checked, so if several entries match, the last one
                            // sets PremiumY. Each title only counts for its own game ID.
                            if (result1.get(i).getTitle().equals("直播") && GameID.equals("190")) {
                                PremiumY = result1.get(i).getAddPrice();
                                ll_new_add.setVisibility(View.VISIBLE);
                                ll_appoint2.setVisibility(View.VISIBLE);
                                ll_appoint.setVisibility(View.GONE);
                                tv_appoint2.setText("(加价" + PremiumY + "%)");
                            } else if (result1.get(i).getTitle().equals("指定英雄") && GameID.equals("314")) {
                                PremiumY = result1.get(i).getAddPrice();
                                showAppointHero = true;
                                ll_new_add.setVisibility(View.VISIBLE);
                                tv_appoint.setText("(加价" + PremiumY + "%)");

                            } else if (result1.get(i).getTitle().equals("指定角色") && GameID.equals("126")) {
                                PremiumY = result1.get(i).getAddPrice();
                                showAppointHero = true;
                                ll_hero_question.setVisibility(View.GONE);
                                et_hero.setHint("指定角色");
                                tv_appoint_title.setText("指定角色");
                                ll_new_add.setVisibility(View.VISIBLE);
                                tv_appoint.setText("(加价" + PremiumY + "%)");
                            }
                        }

                    }
                }
            } else if (api.contains("GetPantnerAd")) {
            } else if (api.contains("TGOrderAddByAppVer")) {
                Util.dismissLoading();
                TGOrderAddBean TGOrderAddBean = GsonTools.changeGsonToBean(object, TGOrderAddBean.class);
                if (TGOrderAddBean.getReturnCode() == 1) {
                    if (TGOrderAddBean.getResult() != null && !TGOrderAddBean.getResult().isEmpty()) {
                        int result = TGOrderAddBean.getResult().get(0).getResult();
                        if (result == 1) {
                            // After this the publish cache is cleared everywhere. Listeners for
                            // "cleanCache" get the event, and the stored TG cache is wiped before
                            // the entered details are saved.
                            cleanCache = true;
                            EventBus.getDefault().post("", "cleanCache");
                            CacheUtil.clearAllTGCache(TrusteeshipPublishAc.this, 1);
                            if (ordertype == 1) {
                                // Cache type codes are 1 for account, 2 for name and 3 for mobile.
                                // Role orders have no account, so only types 2 and 3 are saved,
                                // taken from the role fields.
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));
                            } else {
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_sprring_name.getText().toString(), 2, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_user_mobile.getText().toString(), 3, Util.getUserId()));
                            }
                            // Msg keeps its previous value when the server sends an empty message.
                            // It is later passed to the order list.
                            if (!TextUtils.isEmpty(TGOrderAddBean.getResult().get(0).getMsg())) {
                                Msg = TGOrderAddBean.getResult().get(0).getMsg();
                            }
                            // Channel statistics are only sent for orders opened with a nonzero
                            // pubType.
                            if (pubType != 0) {
                                VendorBillChannelStatisticsSave(1, 2);
                            }
                            // Login type 3 goes through group allocation with the server's Err
                            // text instead of the success dialog.
                            if (ThugLoginType == 3) {
                                AllocateWXGroup(TGOrderAddBean.getResult().get(0).getErr());
                            } else {
                                showSucDialog();

                            }
                        } else if (result == -11) {
                            new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").
                                    setMyDialogHintOnclickListener(listener).
                                    show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else if (result == -1) {
                            SelectUserLock();
                        } else {
                            ToastUtils.showShort(TGOrderAddBean.getResult().get(0).getErr());
                        }
                    }
                }
            } else if (api.contains("GetShopInfo")) {
                KeFuBean bean = GsonTools.changeGsonToBean(object, KeFuBean.class);
                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        KeFuBean.ResultBean resultBean = bean.getResult().get(0);
                        if (resultBean.getStatus() == 1) {
                            getUserInfoLists(1);
                        } else {
                            ToastUtils.showShort(resultBean.getMsg());
                        }
                    }
                }
            } else if (api.contains("GetUserInfoList")) {
                // A logged-out or expired result goes to login and returns before the user info is
                // parsed or saved.
                JSONObject jsonObject = new JSONObject(object);
                Util.dismissLoading();
                if (!jsonObject.isNull("Result")) {
                    int result = jsonObject.getInt("Result");
                    if (result == CommonCode.LOGIN_OUT || result == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLoginAndRetrun(TrusteeshipPublishAc.this, result);
                        return;
                    }
                }
                userInfolistBean = GsonTools.changeGsonToBean(object, UserInfoListBean.class);
                SPHelper.saveUserInfoList(this, object);
                // loadType 1 is the publish path and loadType 0 only refreshes the user display.
                // ChoosePubTicket is called whether or not the pay-password prompt was shown.
                if (loadType == 1) {
                    boolean isMorethan = judBalance();
                    if (isMorethan) {
                        if (Util.getHavePayPass().equals("0")) {
                            //请先设置支付密码后再进行操作
                            new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").
                                    setMyDialogHintOnclickListener(listener).
                                    show(getSupportFragmentManager(), MyDialogHint.class.getName());
                        }
                    }
                    ChoosePubTicket(isMorethan);
                } else if (loadType == 0) {
                    setUserInfo(userInfolistBean);
                }
            } else if (api.contains("GetIDCardStatus1")) {
                // The ID check is the first step of publishing. -2 needs real-name verification
                // and -3 only shows the message. Any other code moves on to GetShopInfo, and a
                // status of 1 there calls getUserInfoLists(1).
                JSONObject jsonObject = new JSONObject(object);
                int ReturnCode = jsonObject.getInt("ReturnCode");
                String Message = jsonObject.getString("Message");
                if (ReturnCode == -2) {
                    Util.dismissLoading();
                    //需要实名才能继续操作
                    new MyDialogHint<>().create(1, -1, 1019, Message, "取消", "去认证").
                            setMyDialogHintOnclickListener(listener).
                            show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else if (ReturnCode == -3) {
                    Util.dismissLoading();
                    new MyDialogHint<>().create(1, 2000, Message, "知道了").
                            setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int code, Object tag) {
                                }

                                @Override
                                public void dialogCancel(int code, Object tag) {
                                }
                            }).
                            show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    GetShopInfo();
                }
            } else if (api.contains("GetTGRecommendPrice")) {
                JSONObject jsonObject = new JSONObject(object);
                if (jsonObject.getInt("ReturnCode") == 1) {
                    List<NewRecommendPrice> newList = GsonTools.fromJsonArray(jsonObject.getString("Result"), NewRecommendPrice.class);
                    if (newList.size() > 0) {
                        recommendPrice = newList.get(0);
                        // A null first element stops here, so no fee or insurance request is made.
                        if (recommendPrice == null) {
                            return;
                        }
                        setData();
                        if (tgSelectCacheModel2 != null) {
                            gameType = tgSelectCacheModel2.getGameType();
                            price1 = tgSelectCacheModel2.getPrice();
                        }
                        // A cached game type of "1" with a cached tier reuses that tier, except
                        // that tier 1 still requests fees with 2. Everything else requests fees
                        // with 2. A tier that is not a number throws into the outer catch.
                        if (!TextUtils.isEmpty(gameType) && gameType.equals("1")) {
                            if (!TextUtils.isEmpty(price1)) {
                                OrderPriceType = Integer.parseInt(price1);
                                if (OrderPriceType != 1) {
                                    TGCalFee(Integer.parseInt(price1));
                                } else {
                                    TGCalFee(2);
                                }
                            } else {
                                TGCalFee(2);
                            }
                        } else {
                            TGCalFee(2);
                        }
                        // The insurance quote uses FormPrice as it is at this moment.
                        GetinsurancePrice("1", FormPrice, GameID);
                    } else {
                        ToastUtils.showShort("请求错误，请稍后再试");
                        Util.dismissLoading();
                    }
                } else {
                    ToastUtils.showShort("请求错误，请稍后再试");
                    Util.dismissLoading();
                }
            } else if (api.contains("LifeInsurancePriceNew") || api.contains("LifeInsurancePricePubPartner")) {
                // An empty body means no insurance is offered, not a parse failure.
                if (TextUtils.isEmpty(object)) {
                    setInsurance(false, null);
                    return;
                }
                InsPriceEntity insPriceEntity = GsonTools.changeGsonToBean(object, InsPriceEntity.class);

                if (insPriceEntity.getReturnCode() == 1) {
                    if (insPriceEntity.getResult() != null && insPriceEntity.getResult().size() > 0) {
                        setInsTxtKey(insPriceEntity.getResult1());
                        setInsurance(true, insPriceEntity.getResult());
                    } else {
                        setInsurance(false, null);
                    }
                } else {
                    setInsurance(false, null);
                }

            } else if (api.contains("ChoosePubTicketNew")) {
                JSONObject jsonObject = new JSONObject(object);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    try {
                        String result = jsonObject.getJSONArray("Result").toString();
                        List<CouponBean> Coupon = GsonTools.fromJsonArray(result, CouponBean.class);
                        Recombination(Coupon);
                        showPayForDialogNew();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (api.contains("GetSysParam")) {
                JSONObject jsonObject = new JSONObject(object);
                if (!jsonObject.isNull("Result")) {
                    if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(TrusteeshipPublishAc.this, jsonObject.getInt("Result"));
                        finish();
                        return;
                    }
                }

                if (!jsonObject.isNull("Value")) {
                    String value = jsonObject.getString("Value");
                    // Value is a list of groups split by "|", each group split by ",". Groups come
                    // in pairs. An even group holds the game ID in field 0, and field 2 of it and
                    // of the next group are the two premiums. Example:
                    // "100,a,5|100,b,8|107,a,3|107,b,6|126,a,2|126,b,4" with GameID "107" calls
                    // setPremiumPrice("3", "6"). The value needs at least six groups of three
                    // fields, or the outer catch runs.
                    if (!TextUtils.isEmpty(value) && value.contains("|") && value.contains(",")) {
                        String[] split = value.split("\\|");
                        String number1 = split[0].split(",")[0];
                        String number2 = split[2].split(",")[0];
                        String number3 = split[4].split(",")[0];

                        if (GameID.equals(number1)) {
                            setPremiumPrice(split[0].split(",")[2], split[1].split(",")[2]);
                        } else if (GameID.equals(number2)) {
                            setPremiumPrice(split[2].split(",")[2], split[3].split(",")[2]);
                        } else if (GameID.equals(number3)) {
                            setPremiumPrice(split[4].split(",")[2], split[5].split(",")[2]);
                        }
                    }
                }
                // The checks run in priority order. A chosen hero always shows the premium row.
                // Game 100 token or handbook titles hide it. Zero premiums hide it. The listed
                // game 107 titles leave it as it is, and everything else shows it.
                if (showAppointHero) {
                    ll_new_add.setVisibility(View.VISIBLE);
                } else if (GameID.equals("100") && (fixedTitle.contains("代币") || fixedTitle.contains("宝典"))) {
                    ll_new_add.setVisibility(View.GONE);
                } else if (PremiumX == 0 && PremiumY == 0) {
                    ll_new_add.setVisibility(View.GONE);
                } else if (GameID.equals("107") && (fixedTitle.contains("战力") || "1".equals(showtype) || fixedTitle.contains("大国标") || fixedTitle.contains("小国标") || fixedTitle.contains("魔方") || fixedTitle.contains("省标") || fixedTitle.contains("市标"))) {
                    // 这些类型保持当前显示状态
                } else {
                    ll_new_add.setVisibility(View.VISIBLE);
                }

            } else if (api.contains("GameHeroes")) {
                AllHeroEntity entity = GsonTools.changeGsonToBean(object, AllHeroEntity.class);
                if (entity.getReturnCode() == 1) {
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        heroList = entity.getResult();
                        // The hero list is stored and the picker opens with the current heroName2.
                        new HeroScreenPop().build(heroList, heroName2, "", -1, 7, null, "").show(getAppFragmentManager(), "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("网络数据异常");
            // accountState is logged to help trace the failing request.
            LogUtil.e(api + "处理数据异常" + e.getMessage() + "~~~~" + accountState);
            if (loadType == 1) {
                PriceCheckType(OrderPriceType, 0);
            }
        }
    }
}
