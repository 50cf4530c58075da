package io.dcloud.H514D19D6.activity.release;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.AppointFragment;
import io.dcloud.H514D19D6.activity.release.fragment.InsureFragment;
import io.dcloud.H514D19D6.activity.release.fragment.MultiPriceTypeFragment;
import io.dcloud.H514D19D6.activity.release.fragment.NewMultiPirceListFr;
import io.dcloud.H514D19D6.activity.release.fragment.OrderTaskTitleFr;
import io.dcloud.H514D19D6.activity.release.fragment.OtherGameFragment;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView,
        ResultListener, NewResultListener<ObsResultBean> {
    public RelsDetailsHttpManager relsDetailsHttpManager;
    public RelsDatasUtils relsDatasUtils;
    @ViewInject(R.id.txt_spc_hint)
    TextView txt_spc_hint;
    @ViewInject(R.id.rl_hero_click)
    public RelativeLayout rl_hero_click;
    @ViewInject(R.id.fr_mutil_price)
    public FrameLayout fr_mutil_price;
    @ViewInject(R.id.fr_new_mutil_price)
    public FrameLayout fr_new_mutil_price;
    @ViewInject(R.id.fr_order_title)
    public FrameLayout fr_order_title;
    @ViewInject(R.id.fr_insurance)
    FrameLayout fr_insurance;
    @ViewInject(R.id.fr_other_game)
    public FrameLayout fr_other_game;
    public SpecialPopResultEntity resultEntity;
    private ShareOrderBean shareOrderBean;
    public MultiPriceTypeFragment multiPriceTypeFragment;
    public NewMultiPirceListFr newMultiPirceListFr;
    public OrderTaskTitleFr orderTaskTitleFr;
    public InsureFragment insureFragment;
    public OtherGameFragment otherGameFragment;
    public AppointFragment appointFragment;
    public ReleaseIntentEntity intentEntity;
    public int IsMerchant = 0;
    private UserInfoListBean userInfolistBean;
    public List<CouponBean> availableList = new ArrayList<>();

    public enum PriceViewStatus {
        HIGHT_PRICE, CUSTOM_PRICE
    }

    public OrderDeatilsBean orderDeatilsBean;// 编辑订单参数
    public PriceViewStatus cutPriceViewStatus;

    public int GameID = 107;
    public String currentPrice = "0";
    public String releasePrice = "";
    private int OriginallyCt = 1;//记录原订单渠道类型
    public int ChannelType = 1;
    public String shareSerialNo;
    public List<BountyPostEntity> bountyAddList = new ArrayList<>();

    public void nextRelease() {
        if (intentEntity.getModifyOrder() != -1) {
            setReleasePriceAndTimes();
            // Editing an order: the price check compares text, so releasePrice must be formatted
            // the same way as the stored price. The order is sent straight to ModifyOrderRelease
            // only if price, zone server, channel type and reward are all unchanged and no bounty
            // was added. Any change goes through getPubTicket instead.
            if (releasePrice.equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getPrice()+"")) {//订单金额没变
                if (!intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID())) {
                    getPubTicket();
                    return;
                }
                if (OriginallyCt != ChannelType) {
                    getPubTicket();
                    return;
                }
                // Triggers when the existing reward was positive and bountyPrice now differs from
                // it, or when a new bounty is pending.
                if ((intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getRewardMoney() > 0 && bountyPrice != intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getRewardMoney()) || haveBounty()) {
                    getPubTicket();
                    return;
                }
                relsDetailsHttpManager.ModifyOrderRelease("");
            } else {
                setReleasePriceAndTimes();
                getPubTicket();
            }
        } else {
            setReleasePriceAndTimes();
            getPubTicket();
        }
    }

    public void ModifyRewardOrder() {
        // Reward changes are sent only for games 107 and 100 in optimized normal mode.
        if (GameID == 107 || GameID == 100) {
            if (isYxGame()) {
                relsDetailsHttpManager.ModifyRewardBatch(shareSerialNo, bountyAddList, cusBountyModel, EditPass);
            }
        }
    }

    // 判断是否跳转渠道
    private boolean isGetPubTicket() {
        // A false result skips ticket selection and opens the pay dialog with 2 directly. This
        // happens for channel type 2, for enter type 2 with other level types on games
        // 107/100/156/124, and for optimized games in other or custom mode.
        if (ChannelType == 2) {
            return false;
        }
        if (intentEntity.getEnterType() == 2 && isOtherLeveType) {
            if (GameID == 107 || GameID == 100 || GameID == 156 || GameID == 124) {
                return false;
            }
        }
        if (judgeOtherGame()) {
            if (Util.getInstance().isOptGame("" + GameID)) {
                return false;
            }
        }
        return true;
    }

    public boolean isOtherLeveType = false;

    public boolean judgeOtherGame() {
        // Both other level types and the custom price view count as other-game mode. isYxGame and
        // isYxGameCustom split optimized games by this flag.
        return isOtherLeveType || cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE;
    }

    /**
     * 优选游戏
     */
    public boolean isYxGame() {
        return !judgeOtherGame() && Util.getInstance().isOptGame("" + GameID);
    }

    public boolean isYxGameCustom() {
        return judgeOtherGame() && Util.getInstance().isOptGame("" + GameID);
    }

    private void getPubTicket() {
        // Stays "0" in other or custom mode, so the first argument can then only be "0". Both
        // prices must be integer strings or parseInt throws.
        String maxPricde = "0";
        if (!judgeOtherGame()) {
            maxPricde = intentEntity.getRecommendPrice().getBasePrice();
        }
        if (isGetPubTicket()) {
            relsDetailsHttpManager.ChoosePubTicketNew(
                    !judgeOtherGame() && Integer.parseInt(currentPrice) >= Integer.parseInt(maxPricde) ? "1" : "0",
                    releasePrice, maxPricde);
        } else {
            showPayForDialog(2);
        }
    }

    public int addPricePercent = 0;//加价比例
    private int addHour = 0;//加算时长
    public String suffixTitle = "";//标题后缀

    private List<OrderRequireEntity.Result1DTO> addPriceList = new ArrayList<>();

    public String value = "";

    public void goQuickPay() {
        setReleasePriceAndTimes();
        // Value "1" goes straight to user info. "2" checks balance only for new users, and "3"
        // always checks it. Too little balance requests a recharge; any other value does nothing.
        if (value.equals("1")) {
            getUserInfoLists(1);
        } else if (value.equals("2")) {
            if (isNewUser == 1) {
                if (judBalance(1)) {
                    getUserInfoLists(1);
                } else {
                    relsDetailsHttpManager.GetRechargerice();
                }
            } else {
                getUserInfoLists(1);
            }
        } else if (value.equals("3")) {
            if (judBalance(1)) {
                getUserInfoLists(1);
            } else {
                relsDetailsHttpManager.GetRechargerice();
            }
        }
    }

    private int isNewUser = 0;

    public void getUserInfoLists(int decision) {
        // Must be set before the request, because dispUserInfoDatas reads it when the response
        // arrives. It keeps this value for every later response.
        Decision = decision;
        relsDetailsHttpManager.getUserInfoList();
    }

    // 获取用户信息后的处理：1 进入支付流程，0 刷新用户信息
    private int Decision = 0;
    private boolean MarkUp;

    public void httpGameCertificationAdvertSwitch(String gameId, String typeId) {
        relsDetailsHttpManager.GameCertificationAdvertSwitch(gameId, typeId);
    }

    private void takeOrderSet() {
        // The receive-order game list is requested only for merchants, where IsMerchant is 1.
        if (IsMerchant == 1) {
            relsDetailsHttpManager.GetReceivOrderGameList();
        }
    }

    private void setOrderRequire() {
        txt_spc_hint.setText((isMerchantEntrance && !isOtherLeveType) ? "订单要求等" : "保证金/订单要求等");

        FollowInvoiceBean followInvoiceBean = intentEntity.getFollowInvoiceBean();
        int enterType = 1;
        if (followInvoiceBean != null) {
            OrderDeatilsBean orderDeatilsBean = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean();
            // A history order with extra text or requirements reuses its stored values through
            // setPopResultEt and sends no request. This applies unless it is a follow type 2 order
            // in normal price mode.
            if (!TextUtils.isEmpty(orderDeatilsBean.getExtStr()) || !TextUtils.isEmpty(orderDeatilsBean.getRequire())) {//历史订单
                if (judgeOtherGame()) {
                    setPopResultEt(enterType, null);
                    return;
                }
                if (intentEntity.getFollowInvoiceBean().getFollowType() != 2) {//非追加
                    setPopResultEt(enterType, null);
                    return;
                }
            }
        }
        enterType = intentEntity.getEnterType() == 2 ? 3 : 1;

        // "3场" gives 3, and no "场" gives 5. Only category 2 keeps this value; otherwise it is 0. A
        // bare "场" leaves an empty string and parseInt throws.
        int levelType3 = intentEntity.getNeedCang().contains("场") ? Integer.parseInt(intentEntity.getNeedCang().replace("场", "")) : 5;
        if (intentEntity.getCategory() != 2) {
            levelType3 = 0;
        }
        // Mode 11 is sent whenever judgeOtherGame() holds. Callers must therefore set
        // cutPriceViewStatus before calling this.
        int mode = judgeOtherGame() ? 11 : intentEntity.getOrderMode();
        // 394 游戏的 34 模式改用位置参数
        if (intentEntity.getGameID() == 394 && intentEntity.getOrderMode() == 34) {
            // The override also applies when the category is not 2.
            levelType3 = intentEntity.getQwPos_394();
        }
        relsDetailsHttpManager.GetOrderRequire("" + intentEntity.getGameID(), "" + enterType, "" + mode, "" + intentEntity.getCategory(), "" + levelType3);
    }

    public String TicketID, TicketType;
    public float DiscountAmount;

    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean bean : availableList) {
                if (bean.getID().equals(TicketID)) {
                    int orgPrice = bean.getAmount();
                    if (bean.getType() == 2) {
                        float discount = (bean.getfloatAmount() / 10);
                        DiscountAmount = bean.getfloatAmount();
                        // Discount coupons store a rate out of ten, and the result is the amount
                        // taken off. For example, price "101" and rate 5 give 101 × 0.5 = 50.5,
                        // rounded up to 51 paid, so 50 is returned. releasePrice must be a
                        // whole-number string or parseInt throws.
                        orgPrice = Integer.parseInt(releasePrice) - new BigDecimal(releasePrice).multiply(new BigDecimal(discount)).setScale(0, RoundingMode.UP).intValue();
                        TicketType = "2";
                    } else {
                        TicketType = "1";
                        DiscountAmount = 0;
                    }
                    return orgPrice;
                }
            }
        }
        // No coupon matched TicketID, or the list is empty: the selection is cleared to TicketID
        // "0" and type "1", and -1 is returned.
        TicketType = "1";
        TicketID = "0";
        return -1;
    }


    @Override
    public void onResume() {
        super.onResume();
        // While nonceStr is non-empty, every resume sends OneScoreCheckPay again. Clearing it
        // stops the check.
        if (!TextUtils.isEmpty(nonceStr)) {
            relsDetailsHttpManager.OneScoreCheckPay(nonceStr);
        }
    }

    public String nonceStr = "";
    protected String EditPass;

    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;

    private MyDialogHint.MyDialogHintOnclickListener editOrderListener3;

    public MyDialogHint.MyDialogHintOnclickListener listener;

    public boolean isMerchantEntrance = false;

    public ArrayList<RechareTypeModel> datalist;

    public void ReChargeQuota(ArrayList<RechareTypeModel> datalist) {
        this.datalist = datalist;
        relsDetailsHttpManager.ReChargeQuota(releasePrice);
    }

    public void reuslRecChargeQuota(String payScoreAmt, String result) {
        // The dialog amount is the release price plus payScoreAmt. For example, "100" and "2.5"
        // give 102.5.
        RechargeEntranceDialog.create(Integer.parseInt(releasePrice) + Double.parseDouble(payScoreAmt), datalist, result)
                .setmChooseListener(mChooseListener)
                .show(getSupportFragmentManager(), "");
    }

    private RechargeEntranceDialog.ChooseClickListener mChooseListener;

    public int bountyPrice = 0;

    public void addInsuranceFr() {
        if (intentEntity.getModifyOrder() != -1) {
            // An edited order keeps its stored insurance values and shows no insurance fragment.
            // Otherwise the defaults "0" and "20" apply until changed.
            Insurance = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getInsurance() + "";
            MaxClaimAmount = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getMaxClaimAmount() + "";
        } else {
            if (insureFragment == null) {
                insureFragment = new InsureFragment();
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            insureFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_insurance, insureFragment);
            ft.commit();
            fr_insurance.setVisibility(View.VISIBLE);
        }
    }

    public String Insurance = "0";
    public String MaxClaimAmount = "20";

    public void addOtherGameFr() {
        // The fragment is created only once; later calls just show it again. The title suffix is
        // cleared on every call.
        suffixTitle = "";
        if (otherGameFragment == null) {
            otherGameFragment = new OtherGameFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            otherGameFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_other_game, otherGameFragment);
            ft.commit();
        }
        fr_other_game.setVisibility(View.VISIBLE);
        rl_hero_click.setVisibility(View.GONE);
        // Params are reset only on an actual switch from HIGHT_PRICE, so repeated calls keep the
        // user's custom entries.
        if (cutPriceViewStatus == PriceViewStatus.HIGHT_PRICE) {
            fr_mutil_price.setVisibility(View.GONE);
            fr_new_mutil_price.setVisibility(View.GONE);
            fr_order_title.setVisibility(View.GONE);
            cutPriceViewStatus = PriceViewStatus.CUSTOM_PRICE;
            resetOtherOrderParams();
        }
    }

    private void resetOtherOrderParams() {
        resultEntity = new SpecialPopResultEntity();
        addPriceList = new ArrayList<>();
        suffixTitle = "";
        addPricePercent = 0;
        addHour = 0;
        // Markups and bounty are cleared before prices are recomputed, so the new price carries
        // none of them. setOrderRequire runs last so it sees CUSTOM_PRICE and requests mode 11.
        resetBuntyTask(false);
        setReleasePriceAndTimes();
        setOrderRequire();
    }

    private void addOldPriceFr() {
        if (multiPriceTypeFragment == null) {
            multiPriceTypeFragment = new MultiPriceTypeFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            multiPriceTypeFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_mutil_price, multiPriceTypeFragment);
            ft.commit();
        }
        fr_mutil_price.setVisibility(View.VISIBLE);
    }

    private void addNewPriceFr() {
        if (orderTaskTitleFr == null) {
            orderTaskTitleFr = new OrderTaskTitleFr();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            orderTaskTitleFr.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_order_title, orderTaskTitleFr);
            ft.commit();
        }

        if (newMultiPirceListFr == null) {
            newMultiPirceListFr = new NewMultiPirceListFr();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            newMultiPirceListFr.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_new_mutil_price, newMultiPirceListFr);
            ft.commit();
        }
        fr_new_mutil_price.setVisibility(View.VISIBLE);
        fr_order_title.setVisibility(View.VISIBLE);
    }

    public void addAppointFr() {
        // Game 394 with level type 40 or 34 never gets the appoint fragment.
        boolean isWzSpecial = intentEntity.getGameID() == 394 && (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34"));
        if (appointFragment == null && !isWzSpecial) {
            appointFragment = new AppointFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            appointFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_appoint, appointFragment);
            ft.commit();
        }
    }

    public void addMultiPriceFr() {
        // Merchant pages always use the new price views. Otherwise price type 1 picks the old
        // view, and a null multi-price entity adds no view at all.
        if (isMerchantPage()) {
            addNewPriceFr();
        } else {
            if (intentEntity.getMultiPriceEntity() != null) {
                if (intentEntity.getMultiPriceEntity().getResult1().getPriceType() == 1) {
                    addOldPriceFr();
                } else {
                    addNewPriceFr();
                }
            }
        }
        if (cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE || fr_other_game.isShown()) {
            fr_other_game.setVisibility(View.GONE);
            resultEntity = new SpecialPopResultEntity();
            // The status is set before setOrderRequire so the request leaves custom mode. It still
            // stays in other mode if isOtherLeveType is true.
            cutPriceViewStatus = PriceViewStatus.HIGHT_PRICE;
            setOrderRequire();
            isShowHeroView();
        } else {
            cutPriceViewStatus = PriceViewStatus.HIGHT_PRICE;
        }
    }

    public void dispUserInfoDatas(UserInfoListBean result, String jsonObjData) {
        userInfolistBean = result;
        isNewUser = result.getIsNewUser();
        SPHelper.saveUserInfoList(this, jsonObjData);
        if (Decision == 1) {
            // A "0" pay-password flag stops the flow with a prompt to set one. Other or custom
            // mode checks keywords with MarkUp cleared; normal mode opens the add-price dialog.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                if (judgeOtherGame()) {
                    MarkUp = false;
                    relsDetailsHttpManager.IsContainKeyWord();
                } else {
                    showAddPriceDialog();
                }
            }
        } else if (Decision == 0) {
            setUserInfo();
        }
    }

    private String alipay = "alipay";
    private String payType = "alipay";
    Handler mHandler;

    public void payRueslt(String result) {
        if (payType.equals(alipay)) {
            // A response containing "禁止支付" is shown as a toast, and loading is dismissed instead
            // of starting payment.
            if (result.contains("禁止支付")) {
                ToastUtils.showShort(result);
                Util.dismissLoading();
                return;
            }
            relsDatasUtils.aliPay(result, this, mHandler);
        } else {
            try {
                // A non-alipay result is handled by its content: mini-program, app-signed WeChat
                // JSON, or anything else handed to Util.toApp. Errors here are ignored.
                if (result.contains("MicroAppPay")) {
                    relsDatasUtils.payWXApplet(releasePrice, this);
                } else if (result.contains("Sign=WXPay")) {
                    JSONObject jobj = new JSONObject(result);
                    relsDatasUtils.payWeixin(this, jobj);
                } else {
                    Util.toApp(this, result);
                }
            } catch (Exception e) {
            }
        }
    }

    public void shareRueslt(ShareOrderBean shareModel) {
        shareOrderBean = shareModel;
        // Phones reporting this type get the share text copied to the clipboard and return to the
        // order list, with no share dialog.
        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
            String content = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareModel, releasePrice);
            Util.setClipboard(ReleaseOrderActivity.this, content);
            ToastUtils.showShort("复制到粘贴板成功");
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
            BackToOrderList();
        } else {
            // Status 0 opens the dialog in mode 2; any other status uses mode 1.
            ShareDialog.create(shareModel.getStatus() == 0 ? 2 : 1)
                    .setmChooseListener(chooseClickListener)
                    .show(getSupportFragmentManager(), ShareDialog.class.getName());
        }
    }

    public ShareDialog.ChooseClickListener chooseClickListener;

    public void editOrderSucDig(int type) {
        // Type 1 modifies existing rewards; any other type adds new bounty. Both expect a follow
        // invoice bean with order details.
        if (type == 1) {
            ModifyRewardOrder();
        } else {
            addBountyOrder();
        }
        relsDetailsHttpManager.IsStudioOrder(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo());
        new MyDialogHint<>().create(1, 10111, "修改订单成功！", "-1", "确认").setmGravity(Gravity.CENTER).setMyDialogHintOnclickListener(editOrderListener3).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    public void addBountyOrder() {//追加赏金
        if (haveBounty()) {
            relsDetailsHttpManager.AddRewardBatch(shareSerialNo, "10", bountyAddList, cusBountyModel);
        }
    }
}
