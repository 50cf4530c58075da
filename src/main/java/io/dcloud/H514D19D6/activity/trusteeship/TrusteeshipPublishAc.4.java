package io.dcloud.H514D19D6.activity.trusteeship;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {

    private boolean checkZb;
    @ViewInject(R.id.et_hero)
    EditText et_hero;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;

    private int GameType;

    NewRecommendPrice recommendPrice;
    private String requstMoney;
    private UserInfoListBean userInfolistBean;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    private boolean isAddpc = true;


    private String gradeRune = "";
    private String fixedTitle = "";
    private String editTitle = "";
    private String GameID = "";
    private String CurrInfo = "";
    private String FormPrice = "0";
    private String insuranceName;
    private String endTile = "";
    private String Insurance;
    private String chargePrice = "0";
    private String ReleasePrice = "";
    private boolean CheckAppoint = false;
    private boolean CheckAntiIndulgence = false;
    private boolean CheckAddSlight = false;
    private boolean CheckAddTotal = false;
    private boolean checkZb_107 = false;
    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();
    /**
     * "0" means no coupon is selected. judAvailable resets it to "0" when the ID matches no
     * available coupon.
     */
    private String TicketID = "0";
    public float DiscountAmount = 0f;
    private int ordertype = 1;
    private String gbTitle = "";
    private boolean huhangJk = true;
    private boolean huhangdt = false;
    /**
     * Percent surcharge passed to countPrice and shown with "%" in the labels. 50 below is used
     * the same way.
     */
    private int adddtMoney = 20;
    private String huhangdtstr = "";
    private boolean huhangkeb = false;
    private int addkebMoney = 50;
    String tgPrice;
    private MyDialogHint.MyDialogHintOnclickListener listener;
    private int PremiumX;
    private int PremiumY;
    private String hint2;
    private MyDialogHint myDialogHint;

    /**
     * 获取h5支付地址
     */
    private void H5PayInfo(String orderid, String coupaVal, String key, String BankID, String yCode) {
        // Tagged with the same action as GetPayInfo, so one result handler serves both. Only the
        // domain URL differs.
        NewObservable.getInstance().GetHttp_Dong(TrusteeshipPublishAc.this, compositeDisposable,
                HttpMapUtils.getInstance().Action_GetH5PayInfo(orderid, coupaVal, key, BankID, yCode),
                ObsResultBean.build()
                        .setAction("GetPayInfo")
                        .setDomainUrl_Dong(Constants.GetH5Pay_URL));
    }

    /**
     * 获取支付信息
     */
    private void GetPayInfo(String orderid, String coupaVal, String key, String BankID, String yCode) {

        NewObservable.getInstance()
                .GetHttp_Dong(TrusteeshipPublishAc.this, compositeDisposable,
                        HttpMapUtils.getInstance().Action_GetPayInfo(orderid, coupaVal, key, BankID, yCode),
                        ObsResultBean.build()
                                .setAction("GetPayInfo"));
    }

    /**
     * Builds one detail row per surcharge that applies. The branches mirror the text built in
     * showPayForDialogNew and getaddtitle, so a condition changed in one place needs the same
     * change in the others.
     */
    List<MixPayDetailsModel> getRechargeAddPriceHint() {
        List<MixPayDetailsModel> list = new ArrayList<>();

        if (this.checkZb_107 && PremiumX != 0) {
            if (GameID.equals("107")) {
                int priceall = countPrice(this.PremiumX);
                list.add(new MixPayDetailsModel().setPrice(priceall).setHead("直播加价" + PremiumX + "%"));

            }

        }
        // Only one of live streaming, 指定角色 or 指定英雄 is listed. For game 190 with checkZb set,
        // CheckAppoint adds nothing.
        if (GameID.equals("190") && checkZb) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("直播加价" + PremiumY + "%"));
            }

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛") && CheckAppoint) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("指定角色加价" + PremiumY + "%"));
            }

        } else if (CheckAppoint) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("指定英雄加价" + PremiumY + "%"));
            }

        }
        if (CheckAntiIndulgence) {
            if (GameID.equals("107"))
                if (PremiumX != 0) {
                    list.add(new MixPayDetailsModel().setPrice(PremiumXPrice()).setHead("防沉迷加价" + PremiumX + "%"));
                }

        }
        // Both supplement options use the same amount, so when both flags are set it is listed
        // twice.
        int spointsPrice = SpointsPrice();
        if (CheckAddSlight) {

            list.add(new MixPayDetailsModel().setPrice(spointsPrice).setHead("包补分加价"));

        }
        if (CheckAddTotal) {

            list.add(new MixPayDetailsModel().setPrice(spointsPrice).setHead("扣分多严重补分"));

        }

        if (Objects.equals("274", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("指定" + this.huhangdtstr + "加价" + adddtMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("纯柯恩币加价" + addkebMoney + "%"));
                }
            }
        }
        if (Objects.equals("394", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("指定" + this.huhangdtstr + "加价" + adddtMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "哈夫币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("纯哈夫币加价" + addkebMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "赛季3X3保险箱")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("必完成加价" + addkebMoney + "%"));
                }
            }
        }


        return list;
    }

    private String RetainPrice(float v) {
        // Always gives two decimals and at least one integer digit, for example 5.5 becomes
        // "5.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(v);
    }

    private void showPayForDialogNew() {

        int premiumPirce = getPremiumPirce();
        int premiumTime = getPremiumTime();
        String add = "";
        String add3 = "";
        String add4 = "";

        if (Objects.equals("107", GameID) && Objects.equals(gradeRune, "巅峰赛")) {
            if (this.PremiumX != 0 && this.checkZb_107) {
                int priceall = countPrice(this.PremiumX);
                add = "直播加价" + priceall + "元 ";
            }
        } else if (PremiumX != 0 && this.CheckAntiIndulgence) {
            // Applies to any game except the 107 巅峰赛 case above. It reports the added hours, not a
            // price.
            add = "裁决之镰加时" + premiumTime + "小时 ";
        }

        if (GameID.equals("190")) {
            hint2 = checkZb && PremiumY != 0 ? "直播加价" + PremiumYPrice() + "元 " : "";

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛")) {
            hint2 = CheckAppoint && PremiumY != 0 ? "指定角色加价" + PremiumYPrice() + "元 " : "";

        } else {
            hint2 = CheckAppoint && this.PremiumY != 0 ? "指定英雄加价" + PremiumYPrice() + "元 " : "";
        }

        // The total surcharge line appears only for game 107 with both anti-indulgence and
        // appointment checked.
        if (GameID.equals("107")) {
            if (CheckAntiIndulgence) {
                if (CheckAppoint) {
                    add3 = "总计加价" + premiumPirce + "元 ";
                }

            }
        }

        int spointsPrice = SpointsPrice();
        // When both supplement flags are set, the text names only 包补分 and shows the amount once.
        if (CheckAddSlight || CheckAddTotal) {
            add4 = (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + spointsPrice + "元 ";
        }

        // An ordertype of 1 uses the form price. Any other ordertype needs recommendPrice to be
        // set.
        if (ordertype == 1) {
            tgPrice = FormPrice;
        } else {
            tgPrice = recommendPrice.getMidprice();
        }

        LogUtil.e("托管价格:" + tgPrice);

        int type = ordertype;
        // ReleasePrice must be an integer string here. Its empty default makes parseInt throw.
        int releasePrice = Integer.parseInt(ReleasePrice);
        int irechargeprice = releasePrice;
        int i = judAvailable();


        if (i != -1) {
            irechargeprice = irechargeprice - i;
        }


        // Encodes the coupon state for the dialog. -1 means a coupon is applied, a positive count
        // means coupons are available but none is chosen, 0 means none is available but UseCpList
        // is non-empty, and -2 means both lists are empty.
        int ayvalCount = -2;
        if (i == -1) {
            if (availableList.size() != 0) {
                ayvalCount = availableList.size();
            } else if (UseCpList.size() == 0) {
                ayvalCount = -2;
            } else {
                ayvalCount = 0;
            }

        } else {
            ayvalCount = -1;
        }


        // Order of priceList: the insurance amount if any, then the amounts getaddtitle appends,
        // then the seven fixed entries added below.
        List<String> priceList = new ArrayList<>();
        String insuranceHint = "";
        if (!Insurance.equals("0")) {
            insuranceHint = "并支付" + insuranceName + Insurance + "元。";
            priceList.add(Insurance + "元");
        }

        String add5 = getaddtitle(priceList);

        int chargefee = Integer.parseInt(chargePrice);
        String payText;
        // The two payText forms differ only in separators. With no service fee, the "；" after the
        // order amount appears only when some surcharge text is present.
        if (chargefee == 0) {
            payText = TextUtils.isEmpty(add + hint2 + add3 + add4 + add5) ? "托管订单后，您的帐号将被冻结" + irechargeprice + "元。(订单金额" + tgPrice + "元" + add + hint2 + add3 + add4 + add5 + ")，" + insuranceHint
                    : "托管订单后，您的帐号将被冻结" + irechargeprice + "元。(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + ")，" + insuranceHint;
        } else {
            payText = TextUtils.isEmpty(add + hint2 + add3 + add4 + add5) ? "托管订单后，您的帐号将被冻结" + irechargeprice + "元,(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + "服务费" + chargefee + "元。)" + insuranceHint
                    : "托管订单后，您的帐号将被冻结" + irechargeprice + "元,(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + "，服务费" + chargefee + "元。" + ")" + insuranceHint;
        }
        priceList.add(irechargeprice + "元");
        priceList.add(tgPrice + "元");
        priceList.add(PremiumXPrice() + "元");
        priceList.add(PremiumYPrice() + "元");
        priceList.add(premiumPirce + "元");
        priceList.add(spointsPrice + "元");
        priceList.add(chargefee + "元");
        myDialogHint = new MyDialogHint().create(2, irechargeprice, 1007
                , ayvalCount, i, payText
                , 0, true, "#E86161"
                , priceList, userInfolistBean.getNoDigitalPass(), true);

        myDialogHint.setMyDialogHintOnclickListener(listener);
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());


    }

    /**
     * Returns the extra surcharge text and also appends each amount to the list, in the same order
     * as the text.
     */
    String getaddtitle(List<String> list) {
        String add5 = "";
        if (Objects.equals("274", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    add5 += "指定" + this.huhangdtstr + "加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "纯柯恩币加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }

            }
        }
        if (Objects.equals("394", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    add5 += "指定" + this.huhangdtstr + "加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "哈夫币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "纯哈夫币加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "赛季3X3保险箱")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "必完成加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            }
        }
        return add5;

    }

    /**
     * Returns the whole-yuan deduction of the coupon whose ID equals TicketID, or -1 when none
     * matches, and then resets TicketID to "0". DiscountAmount is set as a side effect: the raw
     * discount for type 2 coupons, 0 for any other type.
     */
    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean avacp : availableList) {
                if (avacp.getID().equals(TicketID)) {
                    int iajivil = avacp.getAmount();

                    if (avacp.getType() == 2) {
                        // For type 2 the amount is read as a discount in tenths. An amount of 8.5
                        // gives a rate of 0.85, and with ReleasePrice 15 the payable 12.75 rounds
                        // up to 13, so the deduction is 2. Rounding the payable part up means the
                        // deduction never exceeds the exact discount.
                        float avilday = avacp.getfloatAmount() / 10;
                        DiscountAmount = avacp.getfloatAmount();
                        BigDecimal ajivilprice = new BigDecimal(ReleasePrice);
                        // String.valueOf keeps the short decimal form, so 0.85f becomes exactly
                        // 0.85 rather than the binary expansion of the float.
                        BigDecimal ajivildouble = new BigDecimal(String.valueOf(avilday));
                        // 保留整数
                        iajivil = Integer.parseInt(ReleasePrice) - ajivilprice.multiply(ajivildouble).setScale(0, RoundingMode.UP).intValue();
                    } else {
                        DiscountAmount = 0;
                    }
                    return iajivil;
                }
            }
        }

        TicketID = "0";
        return -1;
    }


    /**
     * Precedence: an explicit gbTitle wins, then the title field for ordertype 2, then the title
     * built for each game.
     */
    private String getTaskTitle(int type) {

        if (!TextUtils.isEmpty(gbTitle)) {
            return gbTitle;
        }
        if (ordertype == 2) {
            return tv_order_title.getText().toString();
        }

        if (GameID.equals("190")) {

            return requstMoney;

        } else if (GameID.equals("274")) {
            String hjfj = "";
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    hjfj += "指定" + huhangdtstr + " ";
                }
                if (huhangJk) {
                    hjfj += "禁卡保底 需撤离成功 ";
                }
                // Removes the trailing space left by the last appended phrase.
                if (hjfj.length() > 0) {
                    hjfj = hjfj.substring(0, hjfj.length() - 1);
                }

            } else if (Objects.equals(gradeRune, "大金")) {
                return this.fixedTitle;
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    hjfj += "不包含仓库价值";
                }
            }

            String hjTitle = fixedTitle;
            if (!TextUtils.isEmpty(hjfj)) {
                if (this.fixedTitle.contains("保险")) {

                    StringBuffer fi = new StringBuffer(hjTitle);
                    // Inserts the extras five characters before the end of the title, so
                    // fixedTitle must be at least five characters long.
                    fi.insert(hjTitle.length() - 5, hjfj + " ");
                    hjTitle = fi.toString();
                } else {
                    hjTitle += " " + hjfj;
                }
            }
            Log.e("~~", "fixedTitlec~~~~~~~~~~~~~" + hjTitle);
            return hjTitle;

        } else if (GameID.equals("394")) {
            String hffj = "";
            if (Objects.equals(gradeRune, "哈夫币")) {
                if (isAddpc) {
                    hffj += " 手游/PC双端可接";
                }
            }

            String hffTitle = fixedTitle + hffj;
            return hffTitle;

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛")) {
            String TyTitlenew = fixedTitle;
            if (CheckAppoint) {

                TyTitlenew += " 指定角色" + et_hero.getText().toString().trim();
            }

            return TyTitlenew;
        } else {

            String TyTitlenew = fixedTitle;
            if (!GameID.equals("107"))
                TyTitlenew += editTitle;

            String TyTitleEnd = "";

            // For game 107, editTitle goes after the fixed title together with CurrInfo instead of
            // being joined to it directly.
            TyTitleEnd = GameID.equals("107") ? editTitle + " " + CurrInfo : TyTitleEnd;
            endTile = getEndTitle();

            if (Objects.equals("107", GameID)) {

                if (this.checkZb_107) {
                    if (Objects.equals(gradeRune, "巅峰赛"))
                        endTile += " 直播";
                }
            }
            String et_racing_name2 = GameID.equals("136") ? et_racing_name.getText().toString().trim() : "";

            String add = "";
            if (CheckAddSlight || CheckAddTotal) {
                add = CheckAddSlight ? "包补分" : "包补分扣分多严重补分";

            }

            // Only the three joined parts are trimmed. The racing name, used only for game 136,
            // and the supplement suffix are appended with no separator.
            return (TyTitlenew + " " + TyTitleEnd + " " + endTile).trim() + et_racing_name2 + add;
        }


    }

    private String getEndTitle() {
        String TyTitleEnd;
        String add = "";
        add += CheckAntiIndulgence && GameID.equals("107") ? "有防沉迷 " : "";
        add += CheckAntiIndulgence && GameID.equals("100") ? "有裁决 " : "";

        TyTitleEnd = CheckAppoint ? ("指定" + et_hero.getText().toString().trim()) : "";

        return add + TyTitleEnd;
    }


    /**
     * Sets GameType to 1 when the cached entry for GameID has zones and to 2 when it has none. If
     * no entry matches or the cache cannot be parsed, GameType keeps its previous value.
     */
    private void getGameType() {
        try {
            String gameZoneServerLists = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, "");
            List<GameZoneServerListBean> gameZoneServerListBeans = GsonTools.fromJsonArray(gameZoneServerLists, GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerListBeans) {
                if (GameID.equals(String.valueOf(gameZoneServerListBean.getGameID()))) {
                    GameType = (gameZoneServerListBean.getZoneList() != null && gameZoneServerListBean.getZoneList().size() > 0) ? 1 : 2;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
