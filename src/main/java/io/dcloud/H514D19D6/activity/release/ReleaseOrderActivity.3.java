package io.dcloud.H514D19D6.activity.release;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.OthRelsDetailsCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.PwdCheckUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.rl_bounty_click)
    RelativeLayout rl_bounty_click;
    @ViewInject(R.id.txt_bounty_hint)
    public TextView txt_bounty_hint;
    @ViewInject(R.id.rl_wz_settle)
    public RelativeLayout rlWzSettle;
    @ViewInject(R.id.img_wz_settle)
    public ImageView imgWzSettle;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;
    @ViewInject(R.id.ll_dai)
    LinearLayout ll_dai;
    @ViewInject(R.id.ll_sparring)
    LinearLayout ll_sparring;

    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;
    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;
    @ViewInject(R.id.txt_game_name_head)
    TextView txt_game_name_head;

    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.ll1)
    LinearLayout ll1;
    @ViewInject(R.id.ll2)
    LinearLayout ll2;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;
    @ViewInject(R.id.ll_account)
    public LinearLayout ll_account;
    @ViewInject(R.id.ll_game_ac)
    public LinearLayout ll_game_ac;
    @ViewInject(R.id.ll_game_pass)
    public LinearLayout ll_game_pass;
    @ViewInject(R.id.tv_game_phone)
    private TextView tv_game_phone;
    @ViewInject(R.id.tv_game_nickname)
    private TextView tv_game_nickname;

    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;
    @ViewInject(R.id.et_ms_1)
    public EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    public EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    public EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    public EditText et_ms_4;

    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name;
    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;
    @ViewInject(R.id.txt_cus_right)
    public TextView txt_cus_right;

    @ViewInject(R.id.et_account_number)
    public EditText et_account_number;
    @ViewInject(R.id.et_name)
    public EditText et_name;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;
    @ViewInject(R.id.ll_racing_name)
    LinearLayout ll_racing_name;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    public ReleaseIntentEntity intentEntity;
    public OrderDeatilsBean orderDeatilsBean;
    public SpecialPopResultEntity resultEntity;
    public RelsDatasUtils relsDatasUtils;
    public RelsDetailsHttpManager relsDetailsHttpManager;
    @ViewInject(R.id.tv_release_order)
    public TextView tv_release_order;
    public boolean isMerchantEntrance = false;
    public BountyEntity.ResultDTO bountyEntity;//新的赏金规则
    public boolean isOtherLeveType = false;

    /**
     * relsDetailsHttpManager must be assigned before this runs, because it is dereferenced here
     * but never created. relsDatasUtils must be built before getGameType is called.
     */
    private void initParams() {
        GameID = intentEntity.getGameID();
        // getLevelType2 must not be null. Both "14" and "0" count as the other level type.
        isOtherLeveType = intentEntity.getLevelType2().equals("14") || intentEntity.getLevelType2().equals("0");
        userInfolistBean = SPHelper.getUserInfoList(MyApplication.getInstance());
        resultEntity = new SpecialPopResultEntity();
        relsDatasUtils = new RelsDatasUtils(this);
        area = intentEntity.getArea();
        GameName = intentEntity.getGameName();
        gametype = relsDatasUtils.getGameType(GameID);
        isMsOdr = (GameID == 101 || GameID == 150);
        // ShowMoblie is forced true, so the mobile row always starts visible. For game 100,
        // setChangeThugLoginType later ties it to the login mode.
        ShowMoblie = true;
        susLadPGame = Util.getInstance().isPeiGame(GameID + "");
        isHeroGame = GameID == 107 || GameID == 156 || GameID == 100;
        // Game 394 supports QR only when its LevelType2 is not "24".
        susQrGame = (GameID == 107 || GameID == 156 || GameID == 100 || GameID == 124 || GameID == 121 || GameID == 138 || GameID == 470 || GameID == 424) || (GameID == 394 && !intentEntity.getLevelType2().equals("24"));
        ll_ms.setVisibility(isMsOdr ? View.VISIBLE : View.GONE);
        ll_racing_name.setVisibility(GameID == 136 ? View.VISIBLE : View.GONE);
        ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        // A ModifyOrder value of -1 means a new order. Any other value means editing, which
        // changes the button label.
        tv_release_order.setText(intentEntity.getModifyOrder() != -1 ? "保存订单" : "发布订单");
        ll_dai.setVisibility(intentEntity.getEnterType() == 1 ? View.VISIBLE : View.GONE);
        ll_sparring.setVisibility(intentEntity.getEnterType() == 2 ? View.VISIBLE : View.GONE);
        // OriginallyCt moves from 1 to 2 only when following an order that has a non-empty
        // MembersID.
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getMembersID() != null && !TextUtils.isEmpty(intentEntity.getFollowInvoiceBean().getMembersID())) {
            OriginallyCt = 2;
        }
        isMerchantEntrance = (intentEntity.getPageType() == 102 || intentEntity.getPageType() == 103);
        if (isMerchantEntrance && !isOtherLeveType) {
            txt_cus_right.setVisibility(View.VISIBLE);
        }
        // Game 101 with level type "14" starts with both special prices preset to 50.
        if (GameID == 101 && intentEntity.getLevelType2().equals("14")) {
            resultEntity.setPrice1("50");
            resultEntity.setPrice2("50");
        }
        if (isMerchantEntrance) {//商家入口
            IsMerchant = 1;//只有在商家情况下 才需要请求产品信息
            // Product settings are fetched only for merchant edits that carry order details. New
            // merchant orders keep ReceiveOrderSetInfoId at 0.
            if (intentEntity.getModifyOrder() != -1 && intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {//此时当是个修改的时候
                ReceiveOrderSetInfoId = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getReceiveOrderSetInfoId();
                relsDetailsHttpManager.GetReceivOrderSetList(GameID);
            }
        }
        // TicketID1 takes precedence over DiscountID, giving TicketType "1" or "2". If both are 0,
        // TicketID and TicketType stay null.
        if (intentEntity.getModifyOrder() != -1 && intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {
            if (intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTicketID1() != 0) {
                TicketID = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTicketID1() + "";
                TicketType = "1";
            } else if (intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getDiscountID() != 0) {
                TicketID = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getDiscountID() + "";
                TicketType = "2";
            }
        }
        relsDetailsHttpManager.http_CheckWarcraftClassicCertification(this, compositeDisposable, intentEntity.getGameID());
        // The password input filter applies to every game except 100.
        if (GameID != 100) {
            new PwdCheckUtil().edInputSetFilters(et_password);
        }
    }

    private UserInfoListBean userInfolistBean;
    public int IsMerchant = 0;//1代表发布的单是商家的订单
    public int ReceiveOrderSetInfoId = 0;
    private boolean ShowMoblie = false;//是否显示验证手机
    public boolean susQrGame = false;//是否是可以利用微信扫码的游戏
    public boolean susLadPGame = false;//是否能够代练 陪玩 代排的游戏
    public boolean isMsOdr = false;//魔兽世界
    private String intentUrl = "";//记录微信扫码的链接
    public int GameID = 107;//游戏ID
    public String GameName = "王者荣耀";//游戏名称
    public String area = "";//默认游戏区域
    public int gametype = 1;//游戏类型
    public String currentPrice = "0";//当前代练的价格
    public String currentLimit = "";//当前代练的限制条款
    private int OriginallyCt = 1;
    public boolean isHeroGame = false;

    private boolean isBountyGame = false;//是否有赏金规则

    public String TicketID;
    public String TicketType;

    /************赏金**************/
    public void showBountyView() {
        // Bounty applies only when the reward model list is non-null and non-empty. Any other case
        // hides the entry and clears isBountyGame.
        if (bountyEntity != null && bountyEntity.getRewardOrderModelList() != null && bountyEntity.getRewardOrderModelList().size() > 0) {
            rl_bounty_click.setVisibility(View.VISIBLE);
            isBountyGame = true;
            txt_bounty_hint.setText((GameID == 107 && intentEntity.getLevelType2().equals("106")) ? "十杀赏金" : "五杀赏金/连胜赏金等");
            getCusBountyModel(bountyEntity);
            getOtherBountyModels(bountyEntity);
        } else {
            isBountyGame = false;
            rl_bounty_click.setVisibility(View.GONE);
        }
    }


    /**
     * Checks run in order and the first match wins. Category 2 gives "4" even for game 101. One of
     * the four listed zone IDs, or game 101, gives "2". Otherwise EnterType 2 gives "3", and
     * everything else gives "1".
     */
    public String getPubType() {//发单类型
        if (intentEntity.getCategory() == 2) {
            return "4";//入门单
        } else if (intentEntity.getZoneServerID().equals("107103017699200") ||
                intentEntity.getZoneServerID().equals("107103117699300") ||
                intentEntity.getZoneServerID().equals("107103217699400") ||
                intentEntity.getZoneServerID().equals("107103317699500") ||
                GameID == 101) {
            return "2";
        } else if (intentEntity.getEnterType() == 2) {
            return "3";
        } else {
            return "1";
        }
    }

    /************扫码登录与账号密码登录切换**************/
    public int ThugLoginType = 2;

    /**
     * Mode 1 hides the account and password rows and shows the QR hint. Mode 2 does the reverse.
     * The active tab is bold, 30mm and color_333, and the other tab is 26mm and color_999.
     */
    private void setChangeThugLoginType(int lood_type) {
        ThugLoginType = lood_type;
        line1.setVisibility(lood_type == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll_game_ac.setVisibility(lood_type == 1 ? View.GONE : View.VISIBLE);
        ll_game_pass.setVisibility(lood_type == 1 ? View.GONE : View.VISIBLE);
        txt_qrcode_title.setTextColor(lood_type == 1 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        tv_account_title.setTextColor(lood_type == 2 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_qrcode_title.setTypeface(null, lood_type == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_account_title.setTypeface(null, lood_type == 2 ? Typeface.BOLD : Typeface.NORMAL);
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, lood_type == 1 ? 30.0f : 26.0f);
        tv_account_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, lood_type == 2 ? 30.0f : 26.0f);
        ll1.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll2.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_hint.setVisibility(lood_type == 1 ? View.VISIBLE : View.GONE);
        // Only for game 100 does the verification mobile depend on the mode, and it is shown only
        // in QR mode.
        if (GameID == 100) {
            ShowMoblie = (lood_type == 1);
            ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        }
    }

    /*****************初始化王者荣耀胜类型的内容*****************/
    public void showWzSettleView() {//显示结算按钮是哪个类型
        // A Recode containing "|-|" suppresses the settle view. Only game 107 with LevelType2 "10"
        // or "13" shows it, each with its own image, and this method never hides it.
        boolean isWzSettle = !TextUtils.isEmpty(intentEntity.getRecode()) && intentEntity.getRecode().contains("|-|");
        LogUtil.e("showWzSettleView-" + isWzSettle + "\tGameID" + GameID);
        if (GameID == 107 && !isWzSettle) {
            String ExamType = intentEntity.getLevelType2();
            if (ExamType.equals("10") || ExamType.equals("13")) {
                rlWzSettle.setVisibility(View.VISIBLE);
                imgWzSettle.setImageResource(ExamType.equals("10") ? R.mipmap.bg_rate_pws : R.mipmap.bg_rate_dfs);
            }
        }
    }

    private void setAboutQRcode() {//处理跟二维码相关的逻辑
        String title = intentEntity.getTitle();
        // The title must not be null. An empty title skips all QR setup even for supported games.
        if (susQrGame && !title.isEmpty()) {//支持微信扫码的游戏
            int mEnterType = intentEntity.getEnterType();
            if (mEnterType == 1) {
                ll_qrcode.setVisibility(View.VISIBLE);
                ll_game_ac.setVisibility(View.GONE);
                ll_game_pass.setVisibility(View.GONE);
                // Any title without 安卓 is treated as IOS. A title without QQ or qq is treated as
                // the weixin server.
                String zone = title.contains("安卓") ? "Android" : "IOS";
                String server = (title.contains("QQ") || title.contains("qq")) ? "QQ" : "weixin";//分为qq区和微信区
                intentUrl = "https://weixin.orders.example/?" + "GameID=" + GameID + "&Zone=" + zone + "&Server=" + server;
                // Editing an order whose saved password is anything other than the 微信扫码 marker
                // opens in account mode (2). New orders, and orders that saved that marker, open
                // in QR mode (1).
                setChangeThugLoginType((intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null && !intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getGamePass().equals("微信扫码")) ? 2 : 1);
            }
        }
    }

    /*****************Activity内容赋值*****************/
    private void setAccount() {
        if (intentEntity.getFollowInvoiceBean() != null) {
            et_name.setText(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getActor());
            et_name.setSelection(et_name.getText().length());
        }
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getFollowType() == 3) {//跟单加价
            OrderDeatilsBean orderDeatilsBean = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean();
            if (intentEntity.getEnterType() == 1) {
                if (is394Pei()) {
                    et_name.setText(orderDeatilsBean.getActor());
                    et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                } else {
                    // 微信扫码 is stored as the account and password of QR-login orders. It is blanked
                    // here so it never appears as a real credential.
                    et_account_number.setText("微信扫码".equals(orderDeatilsBean.getGameAcc()) ? "" : orderDeatilsBean.getGameAcc());
                    et_password.setText("微信扫码".equals(orderDeatilsBean.getGamePass()) ? "" : orderDeatilsBean.getGamePass());
                    et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
                    et_account_number.setSelection(et_account_number.getText().length());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                }
            } else {
                et_sprring_name.setText(orderDeatilsBean.getActor());
                et_user_mobile.setText(orderDeatilsBean.getGameMobile());
                et_sprring_name.setSelection(et_sprring_name.getText().length());
                et_user_mobile.setSelection(et_user_mobile.getText().length());
            }
        } else {
            // A null cache entry leaves every field as it is. The label changes below still apply.
            OthRelsDetailsCacheEntity OthRelsDetailsCacheEntity = RelsDBUtils.getInstance().getOthGameRlsCache(intentEntity.getGameID(), intentEntity.getEnterType());
            if (OthRelsDetailsCacheEntity != null) {
                if (GameID == 136) et_racing_name.setText(OthRelsDetailsCacheEntity.getCarName());
                // Price and limit are replaced only by non-empty cached values, so the defaults
                // "0" and "" survive otherwise.
                if (judgeOtherGame()) {
                    if (!TextUtils.isEmpty(OthRelsDetailsCacheEntity.getOtherTaskePrice()))
                        currentPrice = OthRelsDetailsCacheEntity.getOtherTaskePrice();
                    if (!TextUtils.isEmpty(OthRelsDetailsCacheEntity.getOtherTaskeLimit()))
                        currentLimit = OthRelsDetailsCacheEntity.getOtherTaskeLimit();
                }
                if (intentEntity.getEnterType() == 1) {
                    et_account_number.setText(OthRelsDetailsCacheEntity.getAccount());
                    et_name.setText(OthRelsDetailsCacheEntity.getGameName());
                    et_verification_moblie.setText(OthRelsDetailsCacheEntity.getGameMolie());
                    et_account_number.setSelection(et_account_number.getText().length());
                    et_name.setSelection(et_name.getText().length());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                } else {
                    et_sprring_name.setText(OthRelsDetailsCacheEntity.getGameName());
                    et_user_mobile.setText(OthRelsDetailsCacheEntity.getGameMolie());
                    et_sprring_name.setSelection(et_sprring_name.getText().length());
                    et_user_mobile.setSelection(et_user_mobile.getText().length());
                }
            }
            // These relabels happen only on the cache branch, never when following an order with
            // FollowType 3.
            if (intentEntity.getEnterType() == 2) {
                tv_account_title.setText("陪练信息");
                tv_game_nickname.setText("游戏角色名");
                tv_game_phone.setText("号主手机");
            }

            // 394 paid-companion orders reuse et_name for the companion role name and hide the
            // account and password rows.
            if (is394Pei()) {
                tv_account_title.setText("陪练信息");
                txt_game_name_head.setText("陪练角色名");
                et_name.setHint("请输入陪练角色名");
                ll_game_ac.setVisibility(View.GONE);
                ll_game_pass.setVisibility(View.GONE);
            }
        }
        if (intentEntity.getFollowInvoiceBean() != null && isMsOdr) {//跟单过来时
            String CurrInfo = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getCurrInfo();
            if (!TextUtils.isEmpty(CurrInfo) && CurrInfo.contains("\r\n")) {
                String[] split = CurrInfo.split("\r\n");
                if (CurrInfo.contains("职业和天赋:"))
                    et_ms_4.setText(split[3].replace("职业和天赋:", ""));
                if (CurrInfo.contains("种族和性别:"))
                    et_ms_3.setText(split[3].replace("种族和性别:", ""));
                if (CurrInfo.contains("阵营:")) et_ms_2.setText(split[3].replace("阵营:", ""));
                if (CurrInfo.contains("分账号"))
                    et_ms_1.setText(split[3].replace("分账号:", ""));
            }
        }
        // Level types "40" and "34" allow only QR login. This runs after prefill so it overrides
        // any mode chosen earlier.
        if (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34")) {//只有扫码
            ll_account.setVisibility(View.GONE);
            setChangeThugLoginType(1);
        }
        // This runs after all other prefill and the QR-only check, so guide data overwrites cached
        // or followed values. A 微信扫码 password switches to QR mode and leaves the account and
        // password fields untouched.
        if (intentEntity.isGuideOrder() && intentEntity.getOrderDeatilsBean() != null) {//新手引导页面过来  需要自动填入信息
            OrderDeatilsBean orderDeatilsBean = intentEntity.getOrderDeatilsBean();
            if (orderDeatilsBean.getGamePass().equals("微信扫码")) {
                setChangeThugLoginType(1);
                et_name.setText(orderDeatilsBean.getActor());
                et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
            } else {
                et_account_number.setText(orderDeatilsBean.getGameAcc());
                et_password.setText(orderDeatilsBean.getGamePass());
                et_name.setText(orderDeatilsBean.getActor());
                et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
            }
        }
    }

    public boolean isMerchantPage() {
        // Not the same as isMerchantEntrance. For example, PageType 103 with LevelType2 "14" is a
        // merchant entrance but not a merchant page, while PageType 102 always counts.
        return intentEntity.getPageType() == 102 || (intentEntity.getPageType() == 103 && !intentEntity.getLevelType2().equals("14"));
    }

}
