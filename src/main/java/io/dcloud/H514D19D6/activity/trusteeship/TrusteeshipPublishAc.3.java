package io.dcloud.H514D19D6.activity.trusteeship;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruAccountSelectAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruAccountBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruGridSelectEntity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_trusteeshipa_deatils)
//发布托管订单
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;   //账号
    @ViewInject(R.id.et_password)
    EditText et_password; //密码
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie; //验证手机号
    @ViewInject(R.id.et_hero)
    EditText et_hero;  //指定英雄
    @ViewInject(R.id.iv_anti_indulgence)
    ImageView iv_anti_indulgence; //防沉迷
    @ViewInject(R.id.iv_appoint)
    ImageView iv_appoint;  //指定英雄

    @ViewInject(R.id.iv_add_slight)
    ImageView iv_add_slight; //x50
    @ViewInject(R.id.iv_add_total)
    ImageView iv_add_total; //x100
    @ViewInject(R.id.ll_anti_indulgence)
    LinearLayout ll_anti_indulgence;  //防沉迷区域
    @ViewInject(R.id.tv_anti_indulgence)
    ColorFontTextView tv_anti_indulgence;
    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;

    @ViewInject(R.id.rcy_account)
    public RecyclerView rcy_account;  // 账号接单方式
    @ViewInject(R.id.ll_game_ac)
    LinearLayout ll_game_ac;
    @ViewInject(R.id.ll_game_pass)
    LinearLayout ll_game_pass;
    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;
    @ViewInject(R.id.ll_group_hint)
    LinearLayout ll_group_hint;
    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;
    @ViewInject(R.id.ll_user_phone)
    LinearLayout ll_user_phone;
    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;
    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;
    //陪练专属
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    private String GameID = "";
    private String FormPrice = "0";
    private String FormLimit = "0";
    private String MinPrice = ""; //最低价
    private String eaPrice = "0";
    private String OptPrice = "";
    private String chargePrice = "0";
    private String ReleasePrice = "";//发布价
    private String ReleaseTime = "";//发布时限
    private boolean CheckAppoint = false;  //指定英雄
    private boolean CheckAntiIndulgence = false;//防沉迷
    private boolean CheckAddSlight = false; //X50
    private boolean CheckAddTotal = false;  //X100
    private boolean checkZb = false;
    private boolean checkZb_107 = false;
    private int OrderPriceType = 1;
    private int PremiumX; //防沉迷
    private int PremiumY;//指定英雄
    private boolean ShowMoblie = false;
    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();
    private String TicketID = "0";

    private int ordertype = 1;   //服务方式 1:托管登录，2：陪玩，
    private String loginType = "";
    /**
     * Defaults to 2, the mode that requires game account and password.
     */
    private int ThugLoginType = 2; //LoginType 1:二维码，2：用户登录游戏，3：玩家进群，
    TruAccountSelectAdapter accountSelectAdapter;
    State accountState;   //登录方式选中状态

    List<TruGridSelectEntity> accountSelect = new ArrayList<>();
    List<TruGridSelectEntity> accountSelectCp = new ArrayList<>();
    String publishPrice = "";//发布价
    int OverPriceSpecial = 0;

    private double rechargePrice = 0L;  //需要充值的金额

    private String nonceStr;
    private String alipay = "alipay";
    private String weixin = "wxpay";
    private String payType = alipay;
    private String Insurance;

    NewRecommendPrice recommendPrice;  //多档位价格解析继承类
    private int LevelType;

    /**
     * 校验信息提交
     */
    private boolean inspect() {
        // A hidden main layout means the order data never loaded, so nothing is submitted.
        if (zconstalayout.getVisibility() == View.GONE) {
            ToastUtils.showShort("数据异常,请重试！");
            return false;
        }
        // Companion orders check only the role name and phone, then return. Group login (type 3)
        // hides the phone field, so it is not required there.
        if (ordertype == 2) {  //陪玩陪练逻辑处理
            if (TextUtils.isEmpty(et_sprring_name.getText())) {
                ToastUtils.showShort("请填写陪练角色名");
                return false;
            }
            if (TextUtils.isEmpty(et_user_mobile.getText()) && ThugLoginType != 3) {  //微信群接单这里不能填手机号
                ToastUtils.showShort("请填写手机号");
                return false;
            }
            return true;
        }
        if (ThugLoginType == 2) {//类型是user时才检验
            if (TextUtils.isEmpty(et_account_number.getText())) {
                ToastUtils.showShort("请填写游戏账号");
                return false;
            }
            if (TextUtils.isEmpty(et_password.getText())) {
                ToastUtils.showShort("请填写游戏密码");
                return false;
            }
        }
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastUtils.showShort("请填写角色名");
            return false;
        }
        if (ShowMoblie) {
            if (TextUtils.isEmpty(et_verification_moblie.getText())) {
                ToastUtils.showShort("请填写登录验证码的手机");
                return false;
            }
        }


        if (CheckAppoint) {
            if (TextUtils.isEmpty(et_hero.getText().toString())) {
                // Game 126 picks a role instead of typing a hero, so the message differs.
                if (Objects.equals("126", GameID)) {
                    ToastUtils.showShort("请选择指定角色");
                } else {
                    ToastUtils.showShort("请填写指定英雄");
                }
                return false;
            }
        }
        // Game 101 requires all four extra info fields.
        if (GameID.equals("101")) {  //其他信息需要强校验
            if (TextUtils.isEmpty(et_ms_1.getText())) {
                ToastUtils.showShort("请填写分账号");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_2.getText())) {
                ToastUtils.showShort("请填写阵营");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_3.getText())) {
                ToastUtils.showShort("请填写种族和性别");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_4.getText())) {
                ToastUtils.showShort("请填写职业和天赋");
                return false;
            }
        }

        return true;
    }

    /**
     * 初始化类型列表
     *
     * @param gameId
     * @param accountBeanList
     */
    public void initAccounSelect(int gameId, List<TruAccountBean.ResultBean> accountBeanList) {
        if (accountBeanList != null && accountBeanList.size() > 0) {
            boolean isH5select = false;
            int selectTemp = 0;
            // Every entry goes into accountSelectCp. Login type 3 entries are kept out of the
            // adapter list and only mark that the group setting must be fetched.
            for (int n = 0; n < accountBeanList.size(); n++) {
                accountSelectCp.add(new TruGridSelectEntity(accountBeanList.get(n).getLoginType(), accountBeanList.get(n).getRemark()));
                if (accountBeanList.get(n).getLoginType() == 3) {
                    accountSelectCp.get(n).setIsshow(false);
                    isH5select = true;
                } else {
                    accountSelect.add(new TruGridSelectEntity(accountBeanList.get(n).getLoginType(), accountBeanList.get(n).getRemark()));
                }
                // selectTemp is the index into accountBeanList of the last entry matching the
                // current loginType, or 0 if none match. The same index becomes the adapter
                // position.
                if (Objects.equals("" + accountBeanList.get(n).getLoginType(), loginType)) {
                    selectTemp = n;
                }
            }

            accountSelectAdapter = new TruAccountSelectAdapter(this);
            rcy_account.setLayoutManager(new LinearLayoutManager(TrusteeshipPublishAc.this, LinearLayoutManager.HORIZONTAL, false));
            rcy_account.setAdapter(accountSelectAdapter);
            rcy_account.setHasFixedSize(true);
            accountState = new State<>();
            accountState.setPos(selectTemp);
            // Runs before the adapter is filled so the field areas match the preselected type.
            setChangeThugLoginType(accountBeanList.get(selectTemp).getLoginType());
            accountSelectAdapter.setLists(accountSelect, accountState);
            accountSelectAdapter.setOnClick(new TruAccountSelectAdapter.MyClickListener<TruGridSelectEntity>() {
                @Override
                public void onClick(TruGridSelectEntity truGridSelectEntity, int position, boolean sm) {
                    setChangeThugLoginType(truGridSelectEntity.getThugLoginType());
                    accountState.setPos(position);
                    accountSelectAdapter.notifyDataSetChanged();
                }
            });
            if (isH5select) {
                GetWXGroupSetting();
            }
        }
    }

    /**
     * 发布方式切换
     */
    private void setChangeThugLoginType(int thugLoginType) {
        loginType = "" + thugLoginType;
        ThugLoginType = thugLoginType;
        // Account and password rows appear only for login type 2, which is also the only type
        // inspect checks them for.
        ll_game_ac.setVisibility(thugLoginType == 2 ? View.VISIBLE : View.GONE);   //游戏账号和密码
        ll_game_pass.setVisibility(thugLoginType == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_hint.setVisibility(thugLoginType == 1 ? View.VISIBLE : View.GONE);  //二维码区域
        ll_group_hint.setVisibility(thugLoginType == 3 ? View.VISIBLE : View.GONE);   //微信群方式显示
        ll_verification_moblie.setVisibility(thugLoginType == 3 ? View.GONE : View.VISIBLE); //验证手机
        // Game 100 overrides the verification phone visibility set just above: it is shown and
        // required only for QR code login.
        if (this.GameID.equals("100")) {
            this.ShowMoblie = thugLoginType == 1;  //是否显示验证手机
            this.ll_verification_moblie.setVisibility(thugLoginType == 1 ? View.VISIBLE : View.GONE);  //验证手机显示
        }
        ll_user_phone.setVisibility(ThugLoginType == 3 ? View.GONE : View.VISIBLE);
    }


    /**
     * thugsChannel  1:防沉迷 2:指定英雄
     */
    private void setPremiumChannel(int thugsChannel, boolean isIconClick) {

        if (thugsChannel == 1) {  //防沉迷渠道
            iv_anti_indulgence.setImageResource(!this.CheckAntiIndulgence ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            CheckAntiIndulgence = !CheckAntiIndulgence;
        } else if (thugsChannel == 2) {
            // A tap off the icon toggles the hero option and loads the hero list only when
            // switching on. A tap on the icon only forces the checked image and leaves
            // CheckAppoint as it is.
            if (!isIconClick) {   //非图标点击
                iv_appoint.setImageResource((thugsChannel == 2 && !CheckAppoint) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);  //指定英雄
                CheckAppoint = !CheckAppoint;
                if (CheckAppoint) {
                    GetHeroDatas(this.GameID);
                }
            } else {
                iv_appoint.setImageResource(R.mipmap.icon_check_img);
            }
        }
        // Every option change shows the loading dialog and asks for the fee again. Price type 3 is
        // sent as 5.
        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);  //增值服务修改价格获取

    }

    private void setAddBranch(int thugsBranch) {
        if (thugsBranch == 1) {
            // x50 and x100 exclude each other: toggling one always clears the other.
            CheckAddSlight = !CheckAddSlight;
            CheckAddTotal = false;
            iv_add_slight.setImageResource(CheckAddSlight ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_total.setImageResource(R.mipmap.icon_gray_uncheck);
        } else {
            CheckAddTotal = !CheckAddTotal;
            CheckAddSlight = false;
            iv_add_total.setImageResource((thugsBranch == 2 && CheckAddTotal) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_slight.setImageResource(R.mipmap.icon_gray_uncheck);
        }

        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);  //增值服务修改价格获取

    }

    /**
     * 加价信息页面更新
     */
    private void setPremiumPrice(String Premiumx, String Premiumy) {

        if (this.GameID.equals("156")) {  //隐藏
            ll_anti_indulgence.setVisibility(View.GONE);
        }

        // Game 107 shows an anti-indulgence percent markup. Other games show the same option as
        // extra hours.
        tv_anti_indulgence.setText(GameID.equals("107") ?
                !Premiumx.equals("0") ? "有防沉迷  (加价" + Premiumx + "%)" : "有防沉迷" :
                !Premiumx.equals("0") ? "有裁决之镰 （加时" + Premiumx + "小时）" : "有裁决之镰");
        String txt;
        // The grey part is chosen from the label text, so it matches the wording set above.
        if (tv_anti_indulgence.getText().toString().contains("防沉迷")) {
            txt = "(加价" + Premiumx + "%)";

        } else {
            txt = "（加时" + Premiumx + "小时）";

        }
        Util.setTextColor(tv_anti_indulgence, txt, "#cccccc");
        tv_appoint.setText(!Premiumy.equals("0") ? "(加价" + Premiumy + "%)" : "");
        // If either value fails to parse, the earlier PremiumX and PremiumY stay in effect.
        try {
            PremiumX = Integer.parseInt(Premiumx);
            PremiumY = Integer.parseInt(Premiumy);
        } catch (Exception e) {
            LogUtil.e("类型转换错误 Premiumx:" + Premiumx + " Premiumy:" + Premiumy);
        }

    }

    private int getPremiumPirce() {
        int premiumpirce = 0;
        // The anti-indulgence markup counts toward price only for game 107. For game 100 it adds
        // hours instead.
        if (GameID.equals("107")) {
            if (CheckAntiIndulgence) {
                premiumpirce = PremiumXPrice();
            }
        }
        // checkZb also brings in the hero markup, even when CheckAppoint is off.
        if (CheckAppoint || checkZb) {
            premiumpirce += PremiumYPrice();  //指定英雄
        }
        if (CheckAddTotal || CheckAddSlight) {
            premiumpirce += SpointsPrice();
        }
        // For game 107 this adds PremiumX percent of FormPrice on top of any anti-indulgence
        // markup counted above.
        if (Objects.equals("107", GameID) && checkZb_107) {
            premiumpirce += countPrice(PremiumX);
        }
        return premiumpirce;
    }

    /**
     * x50/x100
     *
     * @return
     */
    private int SpointsPrice() {
        // Percent over 100: x100 gives 1.0 and x50 gives 0.5. With FormPrice 35, x50 adds
        // ceil(17.5) = 18.
        float ito = (float) (CheckAddTotal ? 100 : 50) * 100 / 100 / 100;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * ito);
    }

    private int PremiumXPrice() {
        // PremiumX is a whole percent, so 15 on a FormPrice of 200 gives ceil(30.0) = 30.
        // FormPrice must parse as an int or this throws.
        float ph = PremiumX * 100 / 100 / 100.0F;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * ph);
    }

    private int PremiumYPrice() {
        float p = PremiumY * 100 / 100 / 100.0F;  //指定英雄加价比例
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        LogUtil.e("formPrice:" + FormPrice);
        return (int) Math.ceil(Integer.parseInt(FormPrice.trim()) * p);
    }

    private int countPrice(int x) {
        float ph = x * 100 / 100 / 100.0F;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        LogUtil.e("formPrice:" + FormPrice);
        return (int) Math.ceil(Integer.parseInt(FormPrice.trim()) * ph);
    }

    /**
     * 获取加时小时数
     *
     * @return
     */
    private int getPremiumTime() {
        int premiumpirce = 0;
        // Only game 100 turns the option into extra hours; every other game adds 0.
        if (GameID.equals("100")) {
            if (CheckAntiIndulgence) {  //裁决之镰 加时
                premiumpirce = PremiumX;
            }
        }
        return premiumpirce;
    }

    /**
     * 统一发布订单入口
     */
    private void setReleasePriceAndTimes() {

        if (ordertype == 1) {  //托管登录
            // Premiums are computed before empty FormPrice is turned into "0". The helpers make
            // the same replacement themselves.
            int premiumpirce = getPremiumPirce();
            int premiumTime = getPremiumTime();
            int addPirce = Integer.parseInt(chargePrice);
            LogUtil.e("托管价格:" + FormPrice + "," + premiumpirce + "," + addPirce);
            if (FormPrice.equals("")) {
                FormPrice = "0";
            }
            if (FormLimit.equals("")) {
                FormLimit = "0";
            }
            // ReleasePrice includes the service charge and publishPrice does not. FormPrice 100,
            // premium 20 and charge 5 give 125 and 120.
            ReleasePrice = (Integer.parseInt(FormPrice) + premiumpirce + addPirce) + "";//发布价
            publishPrice = (Integer.parseInt(FormPrice) + premiumpirce) + "";
            ReleaseTime = (Integer.parseInt(FormLimit) + premiumTime) + "";//发布时限
            LogUtil.e("ReleasePrice:" + ReleasePrice + "\taddPrice=" + addPirce);
        } else {
            int addPirce = Integer.parseInt(chargePrice);
            // For the other service type no premiums or extra hours apply; only the recommended
            // mid price plus the charge counts.
            ReleasePrice = (Integer.parseInt(recommendPrice.getMidprice()) + addPirce) + "";
            LogUtil.e("ReleasePrice=" + ReleasePrice + "\tchargePrice=" + chargePrice);
            publishPrice = recommendPrice.getMidprice();
        }
    }

    /**
     * 按计费类型取价格
     */
    private String TgcalfeeReleasePrice(int td) {
        OverPriceSpecial = 0;
        // td 1 uses OptPrice, td 2 MinPrice, and any other value eaPrice.
        if (td == 1) {
            this.FormPrice = OptPrice;
        } else if (td == 2) {
            FormPrice = MinPrice;
        } else {
            FormPrice = eaPrice;
        }
        // Recomputed after FormPrice is swapped, so the markup follows the chosen pricing tier.
        OverPriceSpecial = getPremiumPirce();
        return FormPrice;
    }

    /**
     * 判断可用余额(余额-冻结的保证金)-发布时应冻结的价格（可能需要根据发布时所选的服务费去冻结不同的金额，所以需要计算发布时要冻结的金额）
     *
     * @return
     */
    private boolean judBalance() {
        // Prices are rebuilt first so the check uses the current options and charge.
        setReleasePriceAndTimes();  //设置发布价格
        UserInfoListBean userinfo = Util.getUserInfoList();
        float balance = userinfo.getSumBal() - userinfo.getFreezeBal();  //可用余额
        int reprice = Integer.parseInt(ReleasePrice);  //得到最新的价格
        // An Insurance of "0" adds nothing. Balance 200, frozen 50, price 140 and insurance 10
        // leave exactly 0, which still passes.
        float DValue = balance - (Insurance.equals("0") ? reprice : (reprice + Integer.parseInt(Insurance)));
        return !(DValue < 0);
    }

    /**
     * 其他支付方式 需要 调用接口支付
     *
     * @param payType
     * @param price
     */
    private void otherRecharge(String payType, String price, String outTradeNo, String payOperationInfo) {
        Util.showDialog(getAppFragmentManager());
        this.payType = payType;
        nonceStr = Util.getInstance().getNonceStr();
        // Only "wxpay" and "alipay" start a payment request. Any other value just shows the
        // loading dialog.
        if (Objects.equals(this.payType, weixin)) {
            H5PayInfo(payType, price, nonceStr, outTradeNo, payOperationInfo);
        } else if (Objects.equals(this.payType, alipay)) {
            GetPayInfo(payType, price, nonceStr, outTradeNo, payOperationInfo);
        }

    }

    public void showPayDialog() {
        UserInfoListBean userinfo = Util.getUserInfoList();  //可用余额
        float balance = userinfo.getSumBal() - userinfo.getFreezeBal();  //可用余额-冻结
        int available = judAvailable();//--计算优惠券抵扣

        List<MixPayDetailsModel> list = getRechargeAddPriceHint();

        // The base price shown leaves out premiums. The charge and insurance are added as separate
        // lines below.
        int price = Integer.parseInt(ordertype == 1 ? FormPrice : recommendPrice.getMidprice());//价格
        // The charge line is added only when it is not "0", and the insurance line only when it is
        // non-empty.
        if (!chargePrice.equals("0")) {
            MixPayDetailsModel MixPayDetailsModel = new MixPayDetailsModel().setPrice(Integer.parseInt(chargePrice)).setHead("托管服务费");
            list.add(MixPayDetailsModel);
        }
        if (!TextUtils.isEmpty(Insurance)) {  //代练险基础保障
            MixPayDetailsModel MixPayDetailsModel_d = new MixPayDetailsModel().setPrice(Integer.parseInt(Insurance)).setHead("代练险基础保障");
            list.add(MixPayDetailsModel_d);
        }
        PayDialogManage payDialogManage = new PayDialogManage();
        // Type "1" marks price type 1, and every other type sends "0". Companion orders pass "10"
        // as the level.
        String type = OrderPriceType == 1 ? "1" : "0";
        payDialogManage.showTGReleseOrderMixPayDialog(getAppFragmentManager(), "发布订单", ordertype == 2 ? "10" : LevelType + "", price, balance, available, TicketID, 1,
                type, OptPrice + "", availableList, UseCpList, list, new PayDialogManage.IPayFor() {
                    @Override
                    public void PayForSuccess(PayDgResultEntity pay, int pos) {

                        // Only result position 1 starts a recharge. The ticket chosen in the
                        // dialog replaces TicketID before paying.
                        if (pos == 1) {
                            rechargePrice = pay.getAllRecharge();   //充值金额
                            TicketID = pay.getTicketId();
                            if (Objects.equals(pay.getPayType(), alipay)) {
                                otherRecharge(alipay, rechargePrice + "", pay.getPreConsultId(), pay.getPayOperationInfo());
                            } else if (Objects.equals(pay.getPayType(), weixin)) {
                                otherRecharge(weixin, rechargePrice + "", pay.getPreConsultId(), pay.getPayOperationInfo());
                            }
                        }
                    }
                });
    }
}
