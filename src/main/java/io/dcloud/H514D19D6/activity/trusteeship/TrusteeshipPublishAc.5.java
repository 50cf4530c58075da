package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsureOrdinaryView;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsurePWView;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen for publishing a trusteeship order. It gathers account and hero details, price surcharges
 * and coupon choice, then builds the freeze-amount confirmation text.
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {

    private boolean checkZb;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    @ViewInject(R.id.et_hero)
    EditText et_hero;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_password)
    EditText et_password;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;
    private String hint2;
    @ViewInject(R.id.insureOrdinaryView)
    InsureOrdinaryView insureOrdinaryView;
    @ViewInject(R.id.insurePWView)
    InsurePWView insurePWView;
    @ViewInject(R.id.iv_appoint2)
    ImageView iv_appoint2;
    @ViewInject(R.id.switch_button)
    public ImageView switch_button;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    private boolean isAddpc = true;
    private String intentUrl = "";
    private String gradeRune = "";
    private String GameID = "";
    /**
     * Kept as a digit string. "0" means no service fee line in the confirmation.
     */
    private String chargePrice = "0";
    private String ReleasePrice = "";
    private boolean CheckAppoint = false;
    private boolean CheckAntiIndulgence = false;
    private boolean CheckAddSlight = false;
    private boolean CheckAddTotal = false;
    /**
     * Live-stream toggle used only for game 107 peak matches. checkZb covers every other order.
     */
    private boolean checkZb_107 = false;
    private String TicketID = "0";
    /**
     * Raw amount of a type 2 coupon, reset to 0 for any other coupon type.
     */
    public float DiscountAmount = 0.0F;
    private int ordertype = 1;
    private String loginType = "";

    @Event({R.id.ll_left, R.id.to_qrcode, R.id.to_group, R.id.mask, R.id.et_hero,
            R.id.ll_appoint, R.id.ll_slight_explain, R.id.ll_total_explain, R.id.ll_hero_question, R.id.ll_qrcode, R.id.ll_account,
            R.id.ll_add_total, R.id.ll_add_slight, R.id.ll_wupai, R.id.ll_kefu, R.id.moneyLayout_li_1, R.id.ll_appoint2, R.id.ll_addpc,
            R.id.moneyLayout_li_2, R.id.moneyLayout_li_3, R.id.ll_anti_indulgence, R.id.ll_Opt_edit, R.id.rl_wxqun})
    private void Myonclick(View v) {
        switch (v.getId()) {
            case R.id.ll_anti_indulgence:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_86");
                setPremiumChannel(1, false);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_appoint2:
                // Peak matches in game 107 only flip checkZb_107, without touching the title or
                // recalculating the release price. Other orders toggle the "【直播】" title prefix and
                // copy the title into requstMoney.
                if (Objects.equals(GameID, "107") && Objects.equals(gradeRune, "巅峰赛")) {
                    if (!checkZb_107) {
                        iv_appoint2.setImageResource(R.mipmap.icon_check_img);
                        checkZb_107 = true;
                    } else {
                        iv_appoint2.setImageResource(R.mipmap.icon_gray_uncheck);
                        checkZb_107 = false;
                    }
                    setPremiumChannel(3, false);
                } else {
                    if (!checkZb) {
                        iv_appoint2.setImageResource(R.mipmap.icon_check_img);
                        checkZb = true;
                        tv_order_title.setText("【直播】" + tv_order_title.getText().toString());
                        requstMoney = tv_order_title.getText().toString();
                    } else {
                        iv_appoint2.setImageResource(R.mipmap.icon_gray_uncheck);
                        checkZb = false;
                        // replace strips every occurrence of the prefix, not just the leading one.
                        String replace = tv_order_title.getText().toString().replace("【直播】", "");
                        tv_order_title.setText(replace);
                        requstMoney = tv_order_title.getText().toString();
                    }
                    setPremiumChannel(3, false);
                    setReleasePriceAndTimes();
                }
                break;
            case R.id.ll_appoint:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_87");
                setPremiumChannel(2, false);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_add_total:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_85");
                setAddBranch(2);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_add_slight:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_84");
                setAddBranch(1);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_Opt_edit:
                Util.showDialog(getSupportFragmentManager());
                TGCalFee(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_81");
                break;
            case R.id.rl_wxqun:
                setChangeThugLoginType(3);
                // Group login records type "3" and account login type "2". QR login leaves
                // loginType as it was.
                loginType = "3";
                break;
            case R.id.ll_qrcode:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_82");
                setChangeThugLoginType(1);
                break;
            case R.id.ll_account:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_83");
                setChangeThugLoginType(2);
                loginType = "2";
                break;
            case R.id.ll_addpc:
                rqswitchStutas();
                break;
            // Both entries open the same help page at intentUrl.
            case R.id.to_qrcode:
            case R.id.to_group:
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_80");
                break;
            case R.id.ll_left:
                TrusteeshipPublishAc.this.onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_79");
                break;
            case R.id.ll_wupai:
                checkWupai();
                break;
            case R.id.ll_kefu:
                startActivity(new Intent(this, MyCusService.class).putExtra("DisplayType", "6"));
                break;
            case R.id.moneyLayout_li_1:
                TGCalFee(1);
                break;
            case R.id.moneyLayout_li_2:
                TGCalFee(2);
                break;
            case R.id.moneyLayout_li_3:
                TGCalFee(5);
                break;
            case R.id.mask:
                FloatingManager.getInstance().hideCacheView();
                break;
            case R.id.et_hero:
                // Loads hero choices for the current game.
                GetHeroDatas(GameID);//获取英雄信息
                break;
            case R.id.ll_hero_question:
                MyDialogHint myDialogHint = new MyDialogHint().create(1, 1, "被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄",
                        "提示", "确认", "-1");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_slight_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_88");
                MyDialogHint myDialogHint3 = new MyDialogHint().create(1, 1,
                        "上传同一段位3张胜场总加分≤60分的加分截图算补分（翡翠及以上段位是3张胜场≤48分的加分截图）",
                        "什么是包补分?", "确认", "-1");
                myDialogHint3.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint3.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_total_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_89");
                MyDialogHint myDialogHint4 = new MyDialogHint().create(1, 1,
                        "同一段位输分减加分≤14分算补分（翡翠及以上段位输分减加分≤10分算补分）",
                        "什么严重包补分?", "确认", "-1");
                myDialogHint4.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_91");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint4.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
        }
    }

    public void rqswitchStutas() {
        // isAddpc starts true, so the first tap switches to the ic0 image.
        isAddpc = !isAddpc;
        if (isAddpc) {
            switch_button.setImageResource(R.mipmap.switch_button_ic1);
        } else {
            switch_button.setImageResource(R.mipmap.switch_button_ic0);
        }
    }

    private MyDialogHint myDialogHint;
    private int PremiumX, PremiumY;
    private String heroName2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 1 carries "heroName", and data must be non-null in that case.
        if (requestCode == 0 && resultCode == 1) {
            heroName2 = data.getStringExtra("heroName");
            et_hero.setText(heroName2);
        }
    }

    /**
     * 输入变化时去除空格，并限制名称长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText notifies text watchers again. The nested call finds no spaces and changes
        // nothing, so it ends after one extra pass.
        if (et_account_number.getText().toString().contains(" ")) {
            et_account_number.setText(et_account_number.getText().toString().replace(" ", ""));
        }
        if (et_password.getText().toString().contains(" ")) {
            et_password.setText(et_password.getText().toString().replace(" ", ""));
        }
        if (et_name.getText().toString().contains(" ")) {
            et_name.setText(et_name.getText().toString().replace(" ", ""));
        }
        String editable = et_name.getText().toString();
        int len = 0, len2 = 0;
        // Length is counted in bytes of the default charset, which is UTF-8 on Android, with a
        // limit of 30. Ten CJK characters at 3 bytes each reach the limit exactly.
        for (int i = 0; i < editable.length(); i++) {
            String temp = editable.substring(i, i + 1);
            len += temp.getBytes().length;
            if (len > 30) {
                len2 = i;
            }
        }
        if (len > 30) {
            et_name.setText(s.subSequence(0, len2));
            et_name.setSelection(et_name.getText().toString().length());
        }
    }

    /**
     * Moves each cursor to the end of its text.
     */
    private void setEdtxtSelection() {
        et_account_number.setSelection(et_account_number.getText().length());
        et_password.setSelection(et_password.getText().length());
        et_verification_moblie.setSelection(et_verification_moblie.getText().length());
        et_hero.setSelection(et_hero.getText().length());
    }


    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();

    /**
     * 重置现金券
     */
    private void Recombination(List<CouponBean> mlistBean) {
        // Rebuilds UseCpList as a subheading-only bean followed by its group, available first,
        // then unusable. A coupon counts as available when it has no UnUseReason. Null or empty
        // input leaves both lists empty.
        List<CouponBean> UnUseCpList = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        UnUseCpList.clear();
        if (mlistBean != null && mlistBean.size() > 0) {
            for (CouponBean temporary : mlistBean) {
                if (TextUtils.isEmpty(temporary.getUnUseReason())) {
                    availableList.add(temporary);
                } else {
                    UnUseCpList.add(temporary);
                }
            }
            if (availableList.size() > 0) {
                CouponBean couponBean = new CouponBean();
                couponBean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(couponBean);
                UseCpList.addAll(availableList);
            }
            if (UnUseCpList.size() > 0) {
                CouponBean couponBean = new CouponBean();
                couponBean.setSubheading("不可用现金券（" + UnUseCpList.size() + "张）");
                UseCpList.add(couponBean);
                UseCpList.addAll(UnUseCpList);
            }
        }
    }

    String tgPrice;//金额

    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean selectBean) {
        // A coupon event that arrives before the confirm dialog exists is ignored, so TicketID and
        // DiscountAmount keep their old values.
        if (myDialogHint != null) {
            String hint1 = "", hint3 = "", hint4 = "", hint5 = "";
            int Premiums = getPremiumPirce();
            int Premiums2 = getPremiumTime();
            boolean Y = Objects.equals(GameID, "107");
            // Game 107 shows the live-stream surcharge here. Other games show the anti-indulgence
            // extra hours, and only while PremiumX is nonzero.
            if (PremiumX != 0) {
                if (Y){
                    hint1 = (checkZb_107 ? "直播加价" + countPrice(PremiumX) + "元 " : "");
                }else {
                    hint1 = (CheckAntiIndulgence ? "裁决之镰加时" + Premiums2 + "小时 " : "");
                }
            }
            if (GameID.equals("190")) {
                hint2 = (checkZb && PremiumY != 0 ? "直播加价" + PremiumYPrice() + "元 " : "");
            } else {
                hint2 = (CheckAppoint && PremiumY != 0 ? "指定英雄加价" + PremiumYPrice() + "元 " : "");
            }
            hint3 = (Y && CheckAntiIndulgence && CheckAppoint ? "总计加价" + Premiums + "元 " : "");
            int SPoints = SpointsPrice();// 补分加价
            // When both top-up options are checked, only the lighter one's label is shown.
            hint4 = ((CheckAddSlight || CheckAddTotal ? (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + SPoints + "元 " : ""));
            TicketID = selectBean.getID();
            List<String> priceList = new ArrayList<>();
            String mf = "";
            // Insurance must be set before a coupon event arrives, or equals throws. Its entry
            // goes first in priceList only when it is not "0", which shifts every later entry by
            // one.
            if (!Insurance.equals("0")) {
                mf = ("并支付" + insuranceName + Insurance + "元。");
                priceList.add(Insurance + "元");
            }
            int price2 = selectBean.getAmount(), type1 = selectBean.getType();
            if (type1 == 2) {
                float discount = selectBean.getfloatAmount() / 10.0F;
                DiscountAmount = selectBean.getfloatAmount();
                // ReleasePrice must already hold whole yuan as digits; parseInt throws on the
                // initial "" or on a decimal. For a type 2 coupon the amount divided by 10 is the
                // share still paid, and that share is rounded up, so the reduction is rounded
                // down. Example: 99 at amount 5 gives 49.5, rounded up to 50, so price2 becomes
                // 49.
                BigDecimal driverReviewEpList = new BigDecimal(ReleasePrice);
                BigDecimal bigDecimal = driverReviewEpList.multiply(new BigDecimal(discount));
                price2 = Integer.parseInt(ReleasePrice) - bigDecimal.setScale(0, RoundingMode.UP).intValue();
            } else {
                DiscountAmount = 0.0f;
            }
            hint5 = (TicketID.isEmpty() ? (availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用") : "已减" + price2 + "元");
            myDialogHint.setCouponPrice(hint5);

            // An empty TicketID means no coupon was picked, so the full ReleasePrice is frozen.
            // Otherwise price2 is the reduction, either the coupon amount or the discount worked
            // out above.
            int payPrice = Integer.parseInt(ReleasePrice) - (TextUtils.isEmpty(TicketID) ? 0 : price2);
            int chargePrice2 = Integer.parseInt(chargePrice);
            CharSequence charSequences = "";
            // A service fee of 0 leaves the fee text out. The variants differ only in adding "；"
            // before the surcharge hints when there are any.
            if (chargePrice2 == 0) {
                if (TextUtils.isEmpty(hint1 + hint2 + hint3 + hint4)) {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元。(订单金额" + tgPrice + "元" + hint1 + hint2 + hint3 + hint4 + ")，" + mf);
                } else {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元。(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + ")，" + mf);
                }
            } else {
                if (TextUtils.isEmpty(hint1 + hint2 + hint3 + hint4)) {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元,(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + "服务费" + chargePrice2 + "元。)" + mf);
                } else {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元,(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + "，服务费" + chargePrice2 + "元。)" + mf);
                }
            }
            // setDialogContent2 receives the amounts in this fixed order: pay, order, the two
            // premiums, combined surcharge, score top-up, fee.
            priceList.add(payPrice + "元");
            priceList.add(tgPrice + "元");
            priceList.add(PremiumXPrice() + "元");
            priceList.add(PremiumYPrice() + "元");
            priceList.add(Premiums + "元");
            priceList.add(SPoints + "元");
            priceList.add(chargePrice2 + "元");

            myDialogHint.setDialogContent2(charSequences.toString(), payPrice + "元", "#E65050", priceList);
        }
    }

    private String Insurance;
    private String isInsRm, insuranceName, requstMoney;

    private void setInsTxtKey(String isInsRm) {
        this.isInsRm = isInsRm;
        // "1" and "2" pick their insurers. Any other value, including null, falls through to the
        // third name.
        if ("1".equals(isInsRm)) {
            insuranceName = "中国人民保险";
        } else if ("2".equals(this.isInsRm)) {
            insuranceName = "太平洋财险";
        } else {
            insuranceName = "中国人寿";
        }
        // Escort orders, by type 2 or by "护航" in the title, report the insurer choice to the PW
        // view. All others use the ordinary view.
        if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {
            insurePWView.setResult1(isInsRm);
        } else {
            insureOrdinaryView.setResult1(isInsRm);
        }
    }
}
