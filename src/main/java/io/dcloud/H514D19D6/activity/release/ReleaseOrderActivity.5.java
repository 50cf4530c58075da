package io.dcloud.H514D19D6.activity.release;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.AppointFragment;
import io.dcloud.H514D19D6.activity.release.fragment.OtherGameFragment;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;


@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    public RelsDatasUtils relsDatasUtils;
    private String checkHeroValue = "";
    @ViewInject(R.id.tv_title)
    public TextView title;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;
    public AppointFragment appointFragment;
    public String IsRpriceMembers = "";
    private boolean ShowMoblie = false;
    public ReleaseIntentEntity intentEntity;
    public SpecialPopResultEntity resultEntity;
    public String shareSerialNo;
    @ViewInject(R.id.et_ms_1)
    public EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    public EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    public EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    public EditText et_ms_4;
    public boolean isMsOdr = false;
    public OtherGameFragment otherGameFragment;
    public int GameID = 107;
    @ViewInject(R.id.et_security_price)
    public EditText et_security_price;
    @ViewInject(R.id.et_efficiency_price)
    public EditText et_efficiency_price;
    public String currentPrice = "0";
    public String releasePrice = "";
    public int addPricePercent = 0;
    private int addHour = 0;
    public String suffixTitle = "";
    public String fixEndTitle = "";
    public String sjpcEndTitle = "";
    public String headTitle = "";
    public String endTiltle = "";
    public String initTiltle = "";
    public int bountyPrice = 0;
    public String Insurance = "0";
    public boolean checkXieYi = true;
    public String blackUser = "";
    public int ThugLoginType = 2;
    private List<OrderRequireEntity.Result1DTO> addPriceList = new ArrayList<>();
    private List<String> addPriceKeys = new ArrayList<>();
    public List<MixPayDetailsModel> getRechargeAddPriceHint() {
        List<MixPayDetailsModel> dataList = new ArrayList<>();
        // Entries come only from addPriceList, filled by getOverflow, and none are built for
        // other-game orders. addPriceKeys is appended to on every call and never cleared here.
        if (addPriceList.size() > 0 && !judgeOtherGame()) {
            for (OrderRequireEntity.Result1DTO orderRequire : addPriceList) {
                // Each entry's amount comes from the current price and that entry's surcharge
                // percent. Its label reads e.g. "指定英雄加价20%".
                int addAmount = relsDatasUtils.PremiumXPrice(currentPrice, orderRequire.getAddPrice());
                addPriceKeys.add(addAmount + "元");
                dataList.add(new MixPayDetailsModel()
                        .setPrice(addAmount)
                        .setHead(orderRequire.getTitle() + "加价" + orderRequire.getAddPrice() + "%"));
            }
        }
        return dataList;
    }

    /**
     * Runs once per requirement entry. Only checked entries add to the surcharge percent, extra
     * hours and title; checked entries with a zero surcharge are left out of the hint list. The
     * guide and one-touch views refresh even for unchecked entries.
     */
    private void getOverflow(OrderRequireEntity.Result1DTO result1DTO) {
        if (result1DTO.getChecked()) {
            addPricePercent += result1DTO.getAddPrice();
            addHour += result1DTO.getAddHour();
            if (result1DTO.getAddPrice() != 0) addPriceList.add(result1DTO);
            // Only entries with location 0 shape the task title. Each piece joins suffixTitle with
            // a single space and no leading space, e.g. "指定亚索 有防沉迷".
            if (result1DTO.getLocation() == 0) {
                if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色") || result1DTO.getTitle().equals("指定位置") || result1DTO.getTitle().equals("指定地图")) {
                    String value = result1DTO.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        value = "指定" + value;
                        // Only the hero and role choices go into checkHeroValue. Position and map
                        // choices only extend the title.
                        if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色"))
                            checkHeroValue = value;
                        suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                    }
                } else if (result1DTO.getTitle().equals("号主位置")) {
                    String value = result1DTO.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        value = "号主" + value;
                        suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                    }
                } else if (result1DTO.getTitle().equals("防沉迷")) {
                    suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + "有防沉迷";
                } else if (result1DTO.getTitle().equals("直播")) {
                    String start = "【";
                    String end = "】";
                    String value = result1DTO.getTitle();
                    // This replaces headTitle rather than appending, so only one 【…】 head tag is
                    // ever held.
                    headTitle = start + value + end;
                } else {
                    String value = result1DTO.getTitle();
                    suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                }
            }
        }
        LogUtil.e("suffixTitle:" + suffixTitle);
        if (intentEntity.isGuideOrder() || intentEntity.isOneTouch())
            setGuideBtnViewDatas();
    }
    /**
     * Builds the JSON extension string for the order. Any exception, such as a null intent field,
     * yields "" instead of a crash.
     */
    private String getExtStr(SpecialPopResultEntity result) {
        try {
            result.getBean1().setData(result.getRequireList());
            // YS data is attached only for these game and level-type pairs. Every other
            // combination sends just the requirement list.
            if (GameID == 190 && isYxGame() && intentEntity.getLevelType2().equals("104")) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 394 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("32") ||
                            intentEntity.getLevelType2().equals("28") ||
                            intentEntity.getLevelType2().equals("39"))) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 424 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("52") ||
                            intentEntity.getLevelType2().equals("54"))) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 470 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("50") ||
                            intentEntity.getLevelType2().equals("52") ||
                            intentEntity.getLevelType2().equals("27") ||
                            intentEntity.getLevelType2().equals("51") ||
                            intentEntity.getLevelType2().equals("53"))) {
                if (intentEntity.getLevelType2().equals("51")) {
                    // For level type 51, YS data is attached only when the list is non-empty. The
                    // other listed level types attach it unconditionally.
                    if (!intentEntity.getYSData().isEmpty() && intentEntity.getYSData().size() > 0)
                        result.getBean1().setYsData(intentEntity.getYSData());
                } else {
                    result.getBean1().setYsData(intentEntity.getYSData());
                }

            }
            return StringEscapeUtils.unescapeJava(GsonTools.createGsonString(result.getBean1()));
        } catch (Exception e) {
            return "";
        }
    }
    // Validates the release form; toasts for most failures are shown only when flag == 1.
    private boolean inspect(int flag) {
        // The first failing check wins, so the order of these blocks sets which message the user
        // sees. Some checks, like the racing name, deposits and other-game fields, toast even when
        // flag is not 1.
        if (intentEntity.getEnterType() == 1) {
            if (!is394Pei() && ThugLoginType == 2) {
                if (TextUtils.isEmpty(et_account_number.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写游戏账号");
                    return false;
                }
                if (TextUtils.isEmpty(et_password.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写游戏密码");
                    return false;
                }
                // Both lengths count characters, and both must be at least 6.
                if (et_account_number.getText().length() < 6) {
                    if (flag == 1) ToastUtils.showShort("游戏账号不能小于6位");
                    return false;
                }
                if (et_password.getText().length() < 6) {
                    if (flag == 1) ToastUtils.showShort("游戏密码不能小于6位");
                    return false;
                }
            }
            if (TextUtils.isEmpty(et_name.getText())) {
                if (flag == 1) ToastUtils.showShort(et_name.getHint().toString());
                return false;
            }
            if (ShowMoblie && TextUtils.isEmpty(et_verification_moblie.getText())) {
                if (flag == 1) ToastUtils.showShort("请填写号主联系方式");
                return false;
            }
            if (GameID == 136) {
                if (TextUtils.isEmpty(et_racing_name.getText())) {
                    ToastUtils.showShort("请输入您拥有的赛车车名");
                    return false;
                }
            }
            if (isMsOdr) {
                if (TextUtils.isEmpty(et_ms_1.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写分账号");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_2.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写阵营");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_3.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写种族和性别");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_4.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写职业和天赋");
                    return false;
                }
            }
            if (isMerchantPage()) {
                if (TextUtils.isEmpty(et_security_price.getText())) {
                    ToastUtils.showShort("请填写安全保证金");
                    return false;
                }
                if (TextUtils.isEmpty(et_efficiency_price.getText())) {
                    ToastUtils.showShort("请填写效率保证金");
                    return false;
                }
            }
            if (judgeOtherGame()) {
                // With the fragment present this branch returns directly, so the designated-member
                // and minimum-price checks below never run for other-game orders. With no fragment
                // it falls through to them.
                if (otherGameFragment != null) {
                    if (TextUtils.isEmpty(otherGameFragment.et_task_title.getText())) {
                        ToastUtils.showShort("请填写订单任务");
                        return false;
                    }
                    if (TextUtils.isEmpty(otherGameFragment.etOrderPrice.getText())) {
                        ToastUtils.showShort("请填写订单价格");
                        return false;
                    }
                    if (TextUtils.isEmpty(otherGameFragment.etOrderLimit.getText())) {
                        ToastUtils.showShort("请填写代练时限");
                        return false;
                    }
                    if (otherGameFragment.et_mxdj.isShown() && TextUtils.isEmpty(otherGameFragment.et_mxdj.getText())) {
                        ToastUtils.showShort("请填写订单时限");
                        return false;
                    }
                    if (TextUtils.isEmpty(resultEntity.getPrice1())) {
                        ToastUtils.showShort("请填写安全保证金");
                        return false;
                    }
                    if (TextUtils.isEmpty(resultEntity.getPrice2())) {
                        ToastUtils.showShort("请填写效率保证金");
                        return false;
                    }
                    if (intentEntity.getGameID() == 190 && TextUtils.isEmpty(otherGameFragment.et_mxdj.getText())) {
                        ToastUtils.showShort("请填写冒险等级");
                        return false;
                    }
                    if (intentEntity.getGameID() == 107 && TextUtils.isEmpty(otherGameFragment.et_mwdj.getText()) && otherGameFragment.ll_mwdj.isShown() && intentEntity.getPageType() == 100) {
                        ToastUtils.showShort("请填写铭文等级");
                        return false;
                    }
                    if (!checkXieYi && !Insurance.equals("0")) {
                        if (flag == 1) ToastUtils.showShort("请确认《保险须知》《代练安全险》");
                        return false;
                    }
                    return true;
                }
            }
        } else {
            if (TextUtils.isEmpty(et_sprring_name.getText())) {
                if (flag == 1) ToastUtils.showShort(et_sprring_name.getHint().toString());
                return false;
            }
            if (TextUtils.isEmpty(et_user_mobile.getText())) {
                if (flag == 1) ToastUtils.showShort(et_user_mobile.getHint().toString());
                return false;
            }
            // Any mobile entry with fewer than 8 characters is rejected.
            if (et_user_mobile.getText().length() < 8) {
                if (flag == 1) ToastUtils.showShort("联系方式不能小于8位");
                return false;
            }
        }
        if (appointFragment != null && appointFragment.checkDailian) {
            if (TextUtils.isEmpty(intentEntity.getMembers())) {
                ToastUtils.showShort("请选择代练");
                return false;
            }
        }
        // The price floor applies only when IsRpriceMembers holds this GameID as text. Both prices
        // must be integer strings, or parseInt throws NumberFormatException.
        if (IsRpriceMembers.equals("" + GameID)) {
            String basePrice = intentEntity.getRecommendPrice().getBasePrice();
            if (!TextUtils.isEmpty(currentPrice)) {
                if (Integer.parseInt(currentPrice) < Integer.parseInt(basePrice)) {
                    if (flag == 1)
                        ToastUtils.showLong("指定成员已开启高级代练特权，发单价格不得低于优选价格");
                    return false;
                }
            }
        }
        if (!checkXieYi && !Insurance.equals("0")) {
            if (flag == 1) ToastUtils.showShort("请确认《保险须知》《代练安全险》");
            return false;
        }
        return true;
    }
    /**
     * Returns true when the spendable balance covers the charge. isRecharge == 1 suppresses the
     * pay dialog, so callers can check silently.
     */
    public boolean judBalance(int isRecharge) {
        // Must run first so that releasePrice reflects the current form before it is parsed.
        setReleasePriceAndTimes();
        UserInfoListBean userInfo = Util.getUserInfoList();
        // Frozen funds are not spendable, so they come off the total balance.
        float balance = userInfo.getSumBal() - userInfo.getFreezeBal();
        int difference = 0;
        // When editing an order only the price change is charged, and insurance is not charged
        // again. Example: new price 120, old price 100, bounty 10 gives 30 needed. A new order at
        // 120 with bounty 10 and insurance 5 needs 135.
        if (intentEntity.getModifyOrder() != -1) {
            difference = Integer.parseInt(releasePrice) - intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getPrice();
        } else {
            difference = Integer.parseInt(releasePrice);
        }
        difference += haveBounty() ? bountyPrice : 0;
        difference += (Insurance.equals("0") || intentEntity.getModifyOrder() != -1) ? 0 : Integer.parseInt(Insurance);
        if (balance - difference >= 0) return true;
        if (isRecharge != 1) showPayForDialog(1);
        return false;
    }
    public String getTaskTitle() {
        String title = "";
        String suffixStr = "";
        if (judgeOtherGame()) {
            if (GameID == 190)
                suffixStr = " 冒险等级" + otherGameFragment.et_mxdj.getText();
            if (GameID == 107) {
                String text = otherGameFragment.et_task_title.getText().toString();
                if (!text.contains("铭文") && !TextUtils.isEmpty(otherGameFragment.et_mwdj.getText()))
                    suffixStr = " 铭文" + otherGameFragment.et_mwdj.getText() + "级";
            }
            // For other-game orders the title comes entirely from the fragment. Enter type 2 gets
            // a "陪练 " prefix unless the text already contains "陪".
            title = otherGameFragment.et_task_title.getText().toString().trim();
            if (!title.contains("陪") && intentEntity.getEnterType() == 2)
                title = "陪练 " + title;
            title = title + suffixStr;
            return title;
        }
        if (GameID == 110) {
            if (intentEntity.getRzsl().contains("忍者数量"))
                title = " " + intentEntity.getRzsl();
            else
                title = " 忍者数量" + intentEntity.getRzsl();
        }
        if (GameID == 136) {
            title = " " + et_racing_name.getText().toString().trim();
        }
        String title2;
        if ((GameID == 190) && (intentEntity.getLevelType2().equals("10"))) {
            title2 = intentEntity.getYsTaskTitle();
        } else {
            title2 = initTiltle;
        }
        // Each part is added only if it is not already present, so calling this repeatedly does
        // not duplicate pieces. Empty parts count as contained, so they are skipped.
        if (!title2.contains(endTiltle)) title2 += endTiltle;
        if (!title2.contains(suffixTitle)) title2 += " " + suffixTitle;
        if (!title2.contains(title)) title2 += title;
        // The head tag goes in front; every other part is appended.
        if (!title2.contains(headTitle)) title2 = headTitle + title2;
        if (!title2.contains(fixEndTitle)) title2 += fixEndTitle;
        if (!title2.contains(sjpcEndTitle)) title2 += sjpcEndTitle;
        if (judgeOtherGame() && !title2.contains("陪") && intentEntity.getEnterType() == 2)
            title2 = "陪练 " + title2;
        // The trim drops leading spaces, such as the one in " 忍者数量…" when that ends up first.
        return title2.trim();
    }

    public void BackToOrderList() {
        if (intentEntity.getFollowInvoiceBean() != null) {
            // Only an edit that moved the order to another zone server takes this path. The tag "
            // ModifyOrder" includes its leading space, and subscribers must use the identical
            // string.
            if (!intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID())) {
                if (intentEntity.getModifyOrder() != -1) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(shareSerialNo, " ModifyOrder");
                    finish();
                    EventBus.getDefault().post("closeKillerAc", "closeKillerAc");
                    return;
                }
            }
        }
        // A normal release closes the suggested-price screen and announces success before this
        // activity finishes.
        EventBus.getDefault().post(true, "finish_SugPriceActivity");
        EventBus.getDefault().post(setRSucIntentBean(), "ReleaseSuccess");
        finish();
        EventBus.getDefault().post("closeKillerAc", "closeKillerAc");
    }

    private RSucIntentBean setRSucIntentBean() {
        RSucIntentBean rbean = new RSucIntentBean();
        rbean.setBlackUser(blackUser);
        rbean.setGameId(GameID + "");
        // Type 0 for enter type 1 and 1 otherwise. A YX-game order priced at or above the
        // recommended base becomes 2, e.g. price 80 with base 60 gives 2.
        int czlx = intentEntity.getEnterType() == 1 ? 0 : 1;
        czlx = isYxGame() && Integer.parseInt(currentPrice) >= Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice()) ? 2 : czlx;
        rbean.setType(czlx);
        rbean.setPos(1);
        return rbean;
    }
    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name;
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;
    @ViewInject(R.id.et_account_number)
    public EditText et_account_number;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.et_name)
    public EditText et_name;
}
