package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.WxGroupDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsureOrdinaryView;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsurePWView;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Escrow order publishing screen. It fetches the recommended price, fee and insurance quotes and
 * submits the order. Every request builds a names array and a values list that are paired by
 * position. Any edit must keep the two the same length and in the same order.
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    @ViewInject(R.id.et_password)
    EditText et_password;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;
    @ViewInject(R.id.txt_order_price_hint)
    TextView txt_order_price_hint;
    @ViewInject(R.id.txt_order_price_hint2)
    TextView txt_order_price_hint2;
    @ViewInject(R.id.insureOrdinaryView)
    InsureOrdinaryView insureOrdinaryView;
    @ViewInject(R.id.insurePWView)
    InsurePWView insurePWView;//陪玩保险
    @ViewInject(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;
    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;
    @ViewInject(R.id.check_xieyi)
    LinearLayout check_xieyi;
    @ViewInject(R.id.iv_check_xieyi)
    ImageView iv_check_xieyi;
    private String ZoneServerID = "";
    private String gradeRune = "";
    private String GameID = "";
    private String CurrInfo = "";
    private String chargePrice = "0";
    private int originalfee = 0;
    private String ReleasePrice = "";//发布价格
    private String ReleaseTime = "";//时间
    private int OrderPriceType = 1;//1=正常价，2=次价，3=卓尔特价
    private String ShopID = "228547114051833856";
    private String TicketID = "0";
    private UserInfoListBean userInfolistBean;
    private int ordertype = 1;//2=陪玩
    private String showtype = "";
    private String gbTitle = "";
    private int ThugLoginType = 2; // 1 微信 ，2 账号密码  3 二维码
    WXGroupSettingEntity.ResultBean wxGroupSettingModel;
    private int LevelType;
    int OverPriceSpecial = 0;//是否勾选超时赔付
    private String Insurance;//保价金额
    private String MaxClaimAmount;//赔偿单价
    private String isInsRm;//决定保险须知和安全险页面
    private boolean checkXieYi;//是否阅读协议
    NewRecommendPrice recommendPrice;
    private String insuranceName;

    /**
     * 保险列表
     *
     * @param isInsurance 是否能购买
     * @param lists
     */
    private void setInsurance(boolean isInsurance, List<InsPriceEntity.ResultBean> lists) {
        // Only reached when insurance can be bought. It shows the agreement row and one of the two
        // insurance pickers.
        if (isInsurance) {
            rl_xieyi.setVisibility(View.VISIBLE);
            List<KeyBean> xieYis = new ArrayList<>();
            xieYis.add(new KeyBean("《保险须知》", "1"));
            xieYis.add(new KeyBean("《代练安全险》", "2"));
            // insuranceName must be set before this call, or string concatenation inserts the text
            // "null" into the notice.
            txt_xieyi.insertData("本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + insuranceName + "投保，本人承担相关费用。投保后订单曝光量更大，接手率更快！ 《保险须知》《代练安全险》", "", xieYis, new MyTextView.OnClick() {
                @Override
                public void OnClick(int type, KeyBean keyBean) {
                    // The tags "1" and "2" match the KeyBeans added above. isInsRm "1" or "2"
                    // picks a provider-specific page, and any other value picks the default page.
                    if (keyBean.getHide_content().equals("1")) {
                        startActivity(new Intent(TrusteeshipPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("保险须知",
                                "1".equals(isInsRm) ? "https://m.platform.example/lifeNoticeZGRM.html" : "2".equals(isInsRm) ? "https://m.platform.example/lifeNoticeTPY.html"
                                        : "https://m.platform.example/lifeNotice.html")));
                    } else if (keyBean.getHide_content().equals("2")) {
                        startActivity(new Intent(TrusteeshipPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("代练安全险",
                                "1".equals(isInsRm) ? "https://m.platform.example/lifeSafety2.html" : "2".equals(isInsRm) ? "https://m.platform.example/lifeSafetyTPY.html"
                                        : "https://m.platform.example/lifeSafety.html")));
                    }
                }
            });
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This only toggles the local flag and icon. The flag is never sent to the
                    // server here.
                    checkXieYi = !checkXieYi;
                    iv_check_xieyi.setImageResource(checkXieYi ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
                }
            });
            // This test must stay identical to the one in GetinsurancePrice, so the picker shown
            // matches the price endpoint that was queried.
            if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {//护航或陪玩用陪玩保险
                setInsurancePW(lists);
            } else {
                insurePWView.setVisibility(View.GONE);
                insureOrdinaryView.setVisibility(View.VISIBLE);
                insureOrdinaryView.setmChooseListener(new InsureOrdinaryView.ChooseClickListener() {
                    @Override
                    public void select(String price, String claims, int position) {
                        // Each selection overwrites both values and recomputes the total before
                        // the hint text, so the hint reads the new Insurance.
                        Insurance = price + "";//保价金额
                        MaxClaimAmount = claims + "";//赔偿单价
                        setOrderTotalPrice();
                        setBtHint();
                    }
                });
                insureOrdinaryView.setLists(lists, GameID + "");
            }
        } else {
            insureOrdinaryView.setVisibility(View.GONE);
            insurePWView.setVisibility(View.GONE);
            rl_xieyi.setVisibility(View.GONE);
            // The hints and the order request read these fields. "0" hides the insurance hint in
            // setBtHint and submits no coverage.
            Insurance = "0";//保价金额
            MaxClaimAmount = "0";//赔偿单价
        }

    }

    /**
     * 陪玩保险
     *
     * @param lists
     */
    private void setInsurancePW(List<InsPriceEntity.ResultBean> lists) {
        // Only one insurance view is visible at a time. This is the counterpart of the branch in
        // setInsurance.
        insureOrdinaryView.setVisibility(View.GONE);
        insurePWView.setVisibility(View.VISIBLE);
        insurePWView.setmChooseListener(new InsurePWView.ChooseClickListener() {
            @Override
            public void select(String price, String claims) {
                Insurance = price;
                MaxClaimAmount = claims;
                setOrderTotalPrice();
                setBtHint();
            }
        });
        insurePWView.setLists(lists);
    }

    /**
     * 设置加价还是免服务费还是服务费
     */
    private void setBtHint() {
        LogUtil.e("保险" + Insurance);
        // The TextView's Paint is reused between calls, so a strike-through from an earlier call
        // would remain. Setting the flags to 0 also clears anti-aliasing, which is turned back on
        // below.
        txt_order_price_hint.getPaint().setFlags(0); //取消设置的的划线
        txt_order_price_hint.setTextColor(getResources().getColor(R.color.color_999));
        // chargePrice "0" with originalfee 0 shows "free". With a non-zero originalfee it shows
        // that fee struck through, for example "服务费8元" crossed out.
        if (chargePrice.equals("0")) {
            if (originalfee == 0) {
                txt_order_price_hint.setText("免服务费");
            } else {
                txt_order_price_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                txt_order_price_hint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                txt_order_price_hint.setText("服务费" + originalfee + "元");
            }
        } else {
            txt_order_price_hint.setText("服务费" + chargePrice + "元");
        }
        txt_order_price_hint.getPaint().setAntiAlias(true);//抗锯齿
        txt_order_price_hint2.setVisibility(View.GONE);
        // Insurance must be non-null here. It starts null, so setInsurance or a picker selection
        // has to run first.
        if (!Insurance.equals("0")) {
            txt_order_price_hint2.setVisibility(View.VISIBLE);
            txt_order_price_hint2.setText(insuranceName + Insurance + "元");
        }
    }

    /**
     * 获取保险年费
     */
    public void GetinsurancePrice(String ReleasePrice, String ReleaseTime, String GameID) {
        String domainName = "";
        // Partner (陪玩) orders and titles containing 护航 use the partner pricing endpoint. All other
        // orders use the normal one.
        if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {
            domainName = "revision/LifeInsurancePricePubPartner";
        } else {
            domainName = "revision/LifeInsurancePriceNew";
        }
        String[] names = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("1");
        values.add(GameID);
        values.add(ReleasePrice);
        values.add(ReleaseTime);
        // ZoneServerID must be at least 7 characters, or substring throws. Characters 3 to 6 are
        // sent, so "ABCDEFGHI" gives "DEFG".
        values.add(ZoneServerID.substring(3, 7));
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(domainName, names, values);
    }


    /**
     * 查询需求
     */
    public void getOrderRequire(String gameId, String GgType, String Type, String CategoryId, String PubType) {
        // Values are mapped by position, so GgType is sent as OrderType, Type as OrderMode and
        // PubType as Sessions.
        String[] names = {"GameID", "OrderType", "OrderMode", "Category", "Sessions", "TimeStamp"};
        String domainName = "share/" + "GetOrderRequireV2";
        List<String> values = new ArrayList<>();
        values.add(gameId + "");
        values.add(GgType + "");
        values.add(Type + "");
        values.add(CategoryId);
        values.add(PubType);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, names, values);

    }

    /**
     * 获取推荐价格
     *
     * @param title 标题
     */
    private void recommendPrice(String title, String ZoneServerID) {
        LogUtil.e("获取建议价标题=" + title + "\t" + ZoneServerID + "\tgradeRune=" + gradeRune);
        // This overwrites the gradeRune field itself, so later requests in this screen also send
        // "0".
        if (title.contains("女神陪练")) {
            gradeRune = "0";
        }
        Util.showDialog(getSupportFragmentManager());
        final String[] names = {"UserID", "Title", "ZoneServerID", "ShopID", "LevelingType", "PriceType", "LevelType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(title);
        values.add(ZoneServerID);
        values.add(ShopID);
        values.add(gradeRune);
        // PriceType is "1" for partner orders and "0" otherwise.
        values.add(ordertype == 2 ? "1" : "0");
        ///(19大国标,20小国标,21魔方)
        if (!TextUtils.isEmpty(gbTitle)) {
            // Exactly one value must be appended in this block to keep LevelType aligned. The
            // checks run in order, so a title containing both 大国标 and 魔方 sends 19.
            if (gbTitle.contains("大国标")) {
                values.add("19");
            } else if (gbTitle.contains("小国标")) {
                values.add("20");
            } else if (gbTitle.contains("魔方")) {
                values.add("21");
            }
        } else {
            // Partner orders always send LevelType 10, whatever the value of the LevelType field.
            values.add(ordertype == 2 ? "10" : LevelType + "");
        }
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        LogUtil.e("托管价格:" + "escrowBilling/GetTGRecommendPrice" + "," + names + "," + values);
        GetHttp(-1, "escrowBilling/GetTGRecommendPrice", names, values);
    }

    /**
     * 获取英雄列表
     *
     * @param GameID
     */
    private void GetHeroDatas(String GameID) {
        Util.closeKeyBoard(this, ll_appoint);
        String domainName = "revision/" + "GameHeroes";
        String[] names = {"GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(GameID);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, names, values);
    }

    /**
     * 获取系统参数1059（陪玩订单不请求）
     */
    private void GetSysParam() {
        // Partner orders skip this request entirely.
        if (ordertype == 2) {
            return;
        }
        // Binding until DESTROY drops the callback once the activity is destroyed, so
        // processResults never touches dead views. onError is empty, so a failed request changes
        // nothing.
        Observable.getInstance().GetSysParam("1059")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())         //在工作线程执行网络访问
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程执行回调
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String content) {
                        processResults(-1, content, "GetSysParam");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 托管费用
     */
    private void TGCalFee(int type) {
        String domainName = "escrowBilling/" + "TGCalFee";
        final String[] names = {"ShopID", "ZoneServerID", "Title", "Price", "OverPriceSpecial", "OrderType", "TimeStamp"};
        String taskTitle = getTaskTitle(type);
        List<String> values = new ArrayList<>();
        values.add(ShopID);
        values.add(ZoneServerID);
        values.add(taskTitle);
        // Partner orders take the server's recommended mid price, so recommendPrice must already
        // be loaded. An empty price is sent as "0".
        String midprice = ordertype == 2 ? recommendPrice.getMidprice() : TgcalfeeReleasePrice(type);
        if (TextUtils.isEmpty(midprice)) {
            values.add("0");
        } else {
            values.add(midprice);
        }
        values.add(OverPriceSpecial + "");
        // OrderType is "0" only for ordertype 1. Every other type sends "1".
        values.add(ordertype == 1 ? "0" : "1");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // type is passed as the request code, so the response handler can tell which price tier
        // this fee belongs to.
        GetHttp(type, domainName, names, values);
    }

    /***
     * 发布订单
     * (1微信扫码登录，2账号密码,3二维码登录)
     * @param payPass
     * @param nonceStr
     */
    private void TGOrderAdd(String payPass, String nonceStr) {
        Util.showDialog(getSupportFragmentManager());
        String domainName = "escrowBilling/" + "TGOrderAddByAppVer";
        final String[] names = {"UserID", "ShopID", "ZoneServerID", "Title", "Price", "TGFee", "OverPriceSpecial", "TimeLimit", "GameAcc", "GamePass", "Actor", "CurrInfo", "Require", "GameMobile", "ContactName", "Mobile", "QQ", "PayPass", "APPID", "LevelType", "TicketID", "OrderType", "PriceType", "Insurance", "MaxClaimAmount", "IsPub", "AppVer", "Channel", "NonceStr", "TimeStamp"};
        String Username = "";
        // Login types 1 and 3 send fixed labels in place of account and password. Only other types
        // read the two input fields.
        if (ThugLoginType == 1)
            Username = "微信扫码";
        else if (ThugLoginType == 3)
            Username = "二维码登录";
        String dpassword = "";
        if (ThugLoginType == 1)
            dpassword = "微信扫码";
        else if (ThugLoginType == 3)
            dpassword = "二维码登录";
        else {
            Username = et_account_number.getText().toString().trim();
            dpassword = et_password.getText().toString().trim();
        }
        String dactor = et_name.getText().toString().trim();
        // This must run before ReleasePrice and ReleaseTime are read below.
        setReleasePriceAndTimes();
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(ShopID);
        values.add(ZoneServerID);
        // Price type 3 uses the title of task type 5. Types 1 and 2 map directly.
        values.add(getTaskTitle(OrderPriceType == 3 ? 5 : OrderPriceType));
        values.add(ReleasePrice);
        values.add(chargePrice + "");

        // Partner orders send fixed values for the overtime payout, account, password and remarks.
        // Their time limit comes from recommendPrice.
        values.add(ordertype == 2 ? "0" : getPremiumPirce() + "");//超时赔付金额
        values.add(ordertype == 2 ? recommendPrice.getMidtimelimit() : ReleaseTime);
        values.add(ordertype == 2 ? (ThugLoginType == 3 ? "二维码登录" : "陪练订单") : Username);//账号
        values.add(ordertype == 2 ? (ThugLoginType == 3 ? "二维码登录" : "陪练订单") : dpassword);//密码
        values.add(ordertype == 2 ? et_sprring_name.getText().toString().trim() : dactor);//角色
        // For GameID "101" the remark joins four input fields as labelled lines separated by CRLF.
        values.add(ordertype == 2 ? "" : GameID.equals("101") ? "分账号:" + et_ms_1.getText().toString().trim() + "\r\n阵营:" + et_ms_2.getText().toString().trim() + "\r\n种族和性别:" + et_ms_3.getText().toString().trim() + "\r\n职业和天赋:" + et_ms_4.getText().toString().trim() : CurrInfo);//备注
        values.add("");//代练要求
        // Partner orders use the trimmed contact mobile. Other orders use the verification mobile
        // untrimmed.
        values.add(ordertype == 2 ? et_user_mobile.getText().toString().trim() : et_verification_moblie.getText().toString());//手机
        values.add("");//联系人
        // userInfolistBean must be loaded before publishing.
        values.add(userInfolistBean.getBindMobile());//平台绑定的手机号码
        values.add(userInfolistBean.getQQ());//平台绑定的QQ号码
        values.add(payPass);
        values.add("21");
        ///(19大国标,20小国标,21魔方)
        if (!TextUtils.isEmpty(gbTitle)) {

            if (gbTitle.contains("大国标")) {
                values.add("19");
            } else if (gbTitle.contains("小国标")) {
                values.add("20");
            } else if (gbTitle.contains("魔方")) {
                values.add("21");
            }
        } else {
            values.add(ordertype == 2 ? "10" : LevelType + "");
        }
        values.add(TicketID + "");// 礼券,优惠券
        // OrderType is "1" for partner orders, "2" for normal price type 1, and "1" for the other
        // price types.
        values.add(ordertype == 2 ? "1" : (OrderPriceType == 1 ? "2" : "1") + "");//陪练传1
        values.add(ordertype == 2 ? "4" : OrderPriceType + "");//发布价格类型，陪练传4
        values.add(Insurance + "");
        values.add(MaxClaimAmount + "");
        // showtype "1" overrides IsPub to 4. Otherwise it is 3 for partner orders and 1 for the
        // rest.
        if (showtype.equals("1"))
            values.add("4");//五邑
        else
            values.add(ordertype == 2 ? "3" : "1");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.AppID);
        values.add(nonceStr + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Request code 3 identifies the publish response.
        GetHttp(3, domainName, names, values);
    }


    /**
     * 渠道统计上报
     *
     * @param type 类型
     */
    public void VendorBillChannelStatisticsSave(int type, int channel) {
        final String[] names = {"UserID", "PubType", "Type", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(type + "");
        values.add(channel + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("vendorBill/VendorBillChannelStatisticsSave", names, values);
    }

    /**
     * 获取店铺的信息
     */
    private void GetShopInfo() {
        String domainName = "escrowBilling/" + "GetShopInfo";
        final String[] names = {"ShopID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        // This repeats the default value of the ShopID field instead of reading the field, so a
        // changed ShopID is not used here.
        values.add("228547114051833856");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(4, domainName, names, values);

    }

    private void showWxGroupDialog(String orderId) {
        // A switch value of 1 is passed as mode 2, and any other value as mode 1.
        WxGroupDialog.bulid().addParams(orderId, wxGroupSettingModel.getProgramUrl(), wxGroupSettingModel.getSwitchProgram() == 1 ? 2 : 1)
                .setPopClickListener((integer, integer2) -> {
                    // Posting through xUtils runs navigation on the UI thread after the dialog
                    // callback has returned.
                    x.task().post(() -> toSucOrderList());

                }).show(getAppFragmentManager(), "");
    }

}
