package io.dcloud.H514D19D6.activity.trusteeship;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruAccountSelectAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.UserPosAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruGridSelectEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.moneyLayout_li_3)
    LinearLayout moneyLayout_li_3;

    @ViewInject(R.id.text_mes3)
    public TextView text_mes3;

    @ViewInject(R.id.txt_hour3)
    TextView txt_hour3;

    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;

    @ViewInject(R.id.rc_Opt)
    RelativeLayout rc_Opt;

    @ViewInject(R.id.rc_Opt_pei)
    RelativeLayout rc_Opt_pei;
    @ViewInject(R.id.txt_hour1)
    TextView txt_hour1;

    @ViewInject(R.id.txt_hour2)
    TextView txt_hour2;
    @ViewInject(R.id.txt_pei_price)
    TextView txt_pei_price;

    @ViewInject(R.id.txt_price1)
    TextView txt_price1;

    @ViewInject(R.id.txt_pei_hour)
    TextView txt_pei_hour;

    @ViewInject(R.id.txt_price2)
    TextView txt_price2;

    @ViewInject(R.id.txt_price3)
    TextView txt_price3;

    @ViewInject(R.id.txt_priceyj)
    TextView txt_priceyj;

    @ViewInject(R.id.text_mes2)
    public TextView text_mes2;

    @ViewInject(R.id.text_mes1)
    public TextView text_mes1;

    @ViewInject(R.id.text_im1)
    ImageView text_im1;

    @ViewInject(R.id.ll_dai)
    LinearLayout ll_dai;

    @ViewInject(R.id.ll_sparring)
    LinearLayout ll_sparring;

    @ViewInject(R.id.img_group1)
    ImageView img_group1;

    @ViewInject(R.id.img_group2)
    ImageView img_group2;
    @ViewInject(R.id.img_group3)
    ImageView img_group3;

    @ViewInject(R.id.txt_order_pirce)
    TextView txt_order_pirce;

    @ViewInject(R.id.txt_price_prefix)
    TextView txt_price_prefix;

    @ViewInject(R.id.ll_packet_supplement)
    LinearLayout ll_packet_supplement;

    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;

    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;

    @ViewInject(R.id.ll_wupai)
    LinearLayout ll_wupai;

    @ViewInject(R.id.iv_wupai)
    ImageView iv_wupai;

    @ViewInject(R.id.view_2)
    View view_2;

    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;

    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;

    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;

    @ViewInject(R.id.ll_user_location)
    LinearLayout ll_user_location;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;

    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;

    TruAccountSelectAdapter accountSelectAdapter;
    State accountState;
    NewRecommendPrice recommendPrice;
    private TgSelectCacheModel2 tgSelectCacheModel2;
    WXGroupSettingEntity.ResultBean wxGroupSettingModel;

    private String intentUrl = "";
    private String gradeRune = "";

    private String fixedTitle = "";
    private String editTitle = "";

    private String GameID = "";
    private String CurrInfo = "";
    private String FormPrice = "0";
    private String FormLimit = "0";
    private String MinPrice = "";

    private String eaPrice = "0";

    private String OptPrice = "";

    private String chargePrice = "0";

    private String ReleasePrice = "";
    private int OrderPriceType = 1;

    private boolean ShowMoblie = false;
    private int ordertype = 1;
    private String loginType = "";
    private String Insurance;
    private String orderLocation = "";
    private String orderLocationData = "";
    private int LevelType;
    private String showtype = "";
    private String gbTitle = "";
    private boolean CheckWupai = false;
    String locationKey = "";
    List<TruGridSelectEntity> accountSelect = new ArrayList<>();
    List<TruGridSelectEntity> accountSelectCp = new ArrayList<>();

    private void setData() {
        String title1 = getIntent().getStringExtra("title");
        title.setText(title1);

        ll_verification_moblie.setVisibility(ShowMoblie?View.VISIBLE:View.GONE);
        MinPrice = recommendPrice.getMidprice();
        OptPrice = recommendPrice.getBaseprice();
        eaPrice = recommendPrice.getLowestprice();
        chargePrice = "" + recommendPrice.getMinprice2();
        if (TextUtils.isEmpty(recommendPrice.getLowestcontent())) {
            text_mes3.setText("30分钟左右上号，专属客服监管，安全省心");
        } else {
            text_mes3.setText("" + recommendPrice.getLowestcontent());
        }

        if (TextUtils.isEmpty(recommendPrice.getMidcontent())) {
            text_mes2.setText("15分钟左右上号，指派中、高级代练");
        } else {
            text_mes2.setText("" + recommendPrice.getMidcontent());
        }

        if (TextUtils.isEmpty(recommendPrice.getGoodcontent())) {
            text_mes1.setText("10分钟左右上号，指派高级代练，胜率保障");
        } else {
            text_mes1.setText("" + recommendPrice.getGoodcontent());
        }

        if (MinPrice.equals("0")) {
            ToastUtils.showShort("暂未提供建议价格");
        }
        try {
            // Both values must parse as integers, otherwise the catch below leaves the discount
            // marker untouched. Example: base 120 and good price 100 make tier 1 show 100, with
            // 120 struck through.
            if (Integer.parseInt(OptPrice) > Integer.parseInt(recommendPrice.getGoodprice())) {
                text_im1.setVisibility(View.VISIBLE);
                OptPrice = recommendPrice.getGoodprice();
                txt_priceyj.setText(recommendPrice.getBaseprice() + "");
                // original price shown struck through
                txt_priceyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            } else {
                text_im1.setVisibility(View.GONE);
                txt_priceyj.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order type 2 shows the single sparring tier at the mid price and skips the three-tier
        // layout.
        if (ordertype == 2) {
            rc_Opt.setVisibility(View.GONE);
            rc_Opt_pei.setVisibility(View.VISIBLE);
            txt_pei_price.setText(recommendPrice.getMidprice());
            txt_pei_hour.setText(recommendPrice.getMidtimelimit());
        } else {
            // third price tier only when a lowest price is offered
            if(!TextUtils.isEmpty(eaPrice) && !eaPrice.equals("0")){
                moneyLayout_li_3.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check);
                txt_hour3.setText(recommendPrice.getTimelimit());
                txt_price3.setText(eaPrice);
            }else{
                moneyLayout_li_3.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check1);
            }

        }

        txt_hour1.setText(recommendPrice.getYxtimelimit());
        txt_hour2.setText(recommendPrice.getMidtimelimit());
        txt_price1.setText(OptPrice);
        txt_price2.setText(MinPrice);

        if ((GameID.equals("100")) && "排位赛".equals(gradeRune) && ordertype != 2) {
            ll_packet_supplement.setVisibility(View.VISIBLE);
        }
        if (null != tgSelectCacheModel2) {
            loginType = tgSelectCacheModel2.getLoginType();
        }

        // Zone and server come only from the title text. A title containing "安卓" and "QQ" gives
        // Zone=Android&Server=QQ, and anything else falls back to IOS and weixin. The intent must
        // carry "title", otherwise title1 is null and contains throws.
        intentUrl = "https://wx.publisher.example/?" + "GameID=" + GameID + "&Zone=" + (title1.contains("安卓") ? "Android" : "IOS") + "&Server=" + (title1.contains("QQ") || title1.contains("qq") ? "QQ" : "weixin");
        LogUtil.e("intentUrl=" + intentUrl);

        if (!GameID.equals("107") && !GameID.equals("156")
                && !GameID.equals("100") && !GameID.equals("124")
                && !GameID.equals("190") && !GameID.equals("314")
                && !GameID.equals("194") && !GameID.equals("138")
                && !GameID.equals("121")
                && Objects.equals(GameID, "394") && LevelType != 24
        ) {
            title1.isEmpty();
        }

        if (GameID.equals("101")) {
            ll_ms.setVisibility(View.VISIBLE);

        } else {
            ll_ms.setVisibility(View.GONE);

        }

        // Runs after OptPrice may have been lowered, so the default release price is the
        // discounted tier-1 price.
        FormPrice = OptPrice;
        ReleasePrice = FormPrice;

        if ((GameID.equals("107")) && (fixedTitle.contains("战力") || fixedTitle.contains("大国标") || fixedTitle.contains("小国标")|| fixedTitle.contains("省标")|| fixedTitle.contains("市标") || fixedTitle.contains("魔方"))) {
            ll_appoint.setVisibility(View.GONE);
        }
        if ("代币".equals(gradeRune) || "宝典".equals(gradeRune)) {
            ll_appoint.setVisibility(View.GONE);
        }

        // With a gbTitle, game 107 shows it verbatim and the explanation below is hidden.
        if (!TextUtils.isEmpty(gbTitle)) {
            tv_order_title.setText(GameID.equals("107") ? gbTitle :fixedTitle + editTitle);
        }else{
            if (GameID.equals("107")) {
                tv_order_title.setText(fixedTitle);
            }else{
                if(GameID.equals("190")){
                    tv_order_title.setText(gradeRune + " " + fixedTitle);
                }else{
                    tv_order_title.setText(fixedTitle + editTitle );
                }

            }

        }

        String orderExplain = "";

        if (GameID.equals("107")) {
            orderExplain = editTitle + " " + CurrInfo ;
        }

        tv_order_Explain.setText(orderExplain);
        if(!TextUtils.isEmpty(gbTitle)){
            tv_order_Explain.setVisibility(View.GONE);
        }else{
            tv_order_Explain.setVisibility(orderExplain.trim().isEmpty()?View.GONE:View.VISIBLE);
        }

        // For game 107 the "巅峰赛" grade takes the special setup path instead of the
        // system-parameter request.
        if (Objects.equals("107", GameID) && Objects.equals(gradeRune,"巅峰赛")) {
            initSpecial();
        }else{
            if(GameID.equals("107") || GameID.equals("100") || GameID.equals("156") ){
                GetSysParam();
            }
        }

        String bindMobie = Util.getBindMobile();
        // A cached phone number wins over the bound mobile, and both fields get the same value.
        if (null != tgSelectCacheModel2 && !tgSelectCacheModel2.getPhoneNumber().equals("")) {
            et_verification_moblie.setText(tgSelectCacheModel2.getPhoneNumber());
            et_user_mobile.setText(tgSelectCacheModel2.getPhoneNumber());
        } else {

            et_verification_moblie.setText(TextUtils.isEmpty(bindMobie)?"":bindMobie);

            et_user_mobile.setText( TextUtils.isEmpty(bindMobie) ? "" : bindMobie);
        }
        // Must come last, because the total reads ReleasePrice, ordertype and the title fields set
        // above.
        setOrderTotalPrice();
    }

    // toggles the " 禁止养猪" suffix on the order title
    private void checkWupai() {
        // The icon is picked from the state before the flip, so a checked box turns grey.
        iv_wupai.setImageResource(CheckWupai ? R.mipmap.icon_gray_uncheck : R.mipmap.icon_check_img);
        CheckWupai = !CheckWupai;

        String orderTitle = tv_order_title.getText().toString();

        // replace strips every occurrence of the suffix, so the title never holds it twice after
        // unchecking.
        tv_order_title.setText(CheckWupai ? orderTitle + " 禁止养猪"  : orderTitle.replace(" 禁止养猪",""));
    }

    private void setOrderTotalPrice() {
        setReleasePriceAndTimes();
        // Decodes the HTML entity to get the currency sign used as the price prefix.
        txt_price_prefix.setText(Html.fromHtml("&yen").toString());
        if (ordertype == 2) {
            txt_order_pirce.setText("" + ReleasePrice);
            LogUtil.e("保险1");
            setBtHint();
            ll_dai.setVisibility(View.GONE);
            ll_sparring.setVisibility(View.VISIBLE);

            if(GameID.equals("107")){
                ll_wupai.setVisibility(View.VISIBLE);
                // The extra option is shown unless the title mentions "战力" or showtype is "1".
                if(!fixedTitle.contains("战力") && !"1".equals(showtype)){
                    ll_new_add.setVisibility(View.VISIBLE);
                }
                ll_user_location.setVisibility(View.VISIBLE);
                // For game 107 sparring, the appoint and internal-release options are always
                // hidden.
                ll_appoint.setVisibility(View.GONE);
                ll_release_nei.setVisibility(View.GONE);

                setUserLocation();
            }

        } else {
            // Insurance must be non-null before this point, or equals throws.
            if (Insurance.equals("0")) {
                txt_order_pirce.setText(ReleasePrice);

            } else {
                // release price plus insurance
                txt_order_pirce.setText("" + (Integer.parseInt(ReleasePrice) + Integer.parseInt(Insurance)));

            }
        }
    }

    // position picker; the chosen position is appended to the order title
    private void setUserLocation() {

        // Six positions in four columns give two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        UserPosAdapter  adapter = new UserPosAdapter(this);

        State postState = new State<>();
        LogUtil.e("号主位置:" + orderLocation + "," + orderLocationData);
        // An empty or "0" location means "不限" at index 0, and the title gets no position suffix.
        if (orderLocation.equals("") || orderLocation.equals("0")) {

            postState.setPos(0);
        } else {
            // orderLocation must be numeric here, or parseInt throws.
            postState.setPos(Integer.parseInt(orderLocation));

            String orderTitle = tv_order_title.getText().toString();

            // The old suffix is stripped before the new one is appended, so the title carries at
            // most one position. While locationKey is empty the replace changes nothing.
            tv_order_title.setText(orderTitle.replace(locationKey,""));

            String orderTitle1 = tv_order_title.getText().toString();

            locationKey = " 号主" + orderLocationData;

            tv_order_title.setText(orderTitle1 + locationKey);

        }

        recyclerView.setAdapter(adapter);

        List<String> list = Arrays.asList("不限", "边路", "中路", "打野", "射手", "辅助");

        adapter.setLists(list, postState);

        adapter.setmOnRvItemClickListener((position,data) -> {

            String orderTitle = tv_order_title.getText().toString();

            tv_order_title.setText(orderTitle.replace(locationKey,""));

            String orderTitle1 = tv_order_title.getText().toString();

            // Tapping the selected item again clears it. After clearing, locationKey and
            // orderLocationData keep their last values, but the title has already been stripped.
            if (postState.getPos() == position || position == 0) {
                // same item again or "no limit": clear the selection
                orderLocation = "0";
                postState.setPos(0);

            } else {
                postState.setPos(position);
                orderLocation = position + "";
                orderLocationData = data;
                locationKey = " 号主" + orderLocationData;
                tv_order_title.setText(orderTitle1 + locationKey);

            }
            adapter.notifyDataSetChanged();

        });

    }

    private void showGroupLogin() {

        if(wxGroupSettingModel!= null){
            boolean group3 = wxGroupSettingModel.getSwitchType3() == 1;
            boolean group2 = wxGroupSettingModel.getSwitchType2() == 1;
            boolean group1 = wxGroupSettingModel.getSwitchType1() == 1;
            img_group3.setVisibility(group3?View.VISIBLE:View.GONE);
            img_group2.setVisibility(group2?View.VISIBLE:View.GONE);
            img_group1.setVisibility(group1?View.VISIBLE:View.GONE);
            // The tier-to-switch mapping is reversed: tier 1 uses switch 3 and tier 3 uses switch
            // 1. A null model hides every type-3 login option.
            if (OrderPriceType == 1) {
                setaccountSelectAdapter(group3);
            } else if (OrderPriceType == 2) {
                setaccountSelectAdapter(group2);
            } else {
                setaccountSelectAdapter(group1);
            }
        }else{
            setaccountSelectAdapter(false);
        }

    }

    public void setaccountSelectAdapter(boolean checkGroup) {
        // Without a selection state nothing is rebuilt and the previous list stays on screen.
        if (accountState == null) return;

        accountSelect.clear();
        boolean group = checkGroup;
        for (int i = 0; i < accountSelectCp.size(); i++) {
            // Type-3 entries stay in the list only when the group flag is set. When one is
            // dropped, a selection on it falls back to 0, and any other non-zero selection shifts
            // down by one so it keeps indexing into accountSelect.
            if (accountSelectCp.get(i).getThugLoginType() == 3) {
                accountSelectCp.get(i).setIsshow(group);
                if (!group) {
                    if (accountState.getPos() == i) {
                        accountState.setPos(0);
                    } else {
                        if (accountState.getPos() != 0) {
                            accountState.setPos(accountState.getPos() - 1);
                        }
                    }
                } else {
                    accountSelect.add(accountSelectCp.get(i));
                }
            } else {
                accountSelect.add(accountSelectCp.get(i));
            }
        }

        // accountState's position must index an entry of accountSelect. An empty list after
        // filtering throws here.
        setChangeThugLoginType(accountSelect.get(accountState.getPos()).getThugLoginType());
        accountSelectAdapter.setLists(accountSelect, accountState);

    }

    /**
     * @param OptPriceType selected price tier 1, 2 or 3
     */
    private void PriceCheckType(int OptPriceType, int OptPriceShow) {
        LogUtil.e("保险2");
        setBtHint();
        // Sparring orders (type 2) have no price tiers, so only the hint is refreshed.
        if (ordertype != 2) {
            showGroupLogin();
            if (OptPriceType == 1) {
                FormPrice = OptPrice;
                FormLimit = recommendPrice.getYxtimelimit();
                LogUtil.e("保险3");
            } else if (OptPriceType == 2) {
                FormPrice = MinPrice;
                FormLimit = recommendPrice.getMidtimelimit();
                LogUtil.e("保险4");
            } else {
                FormPrice = eaPrice;
                FormLimit = recommendPrice.getTimelimit();
                LogUtil.e("保险5");
            }
            setReleasePriceAndTimes();
            // The insurance lookup runs after the release price is updated, so it uses the newly
            // chosen tier's price.
            GetinsurancePrice("1", FormPrice, GameID);
        }
    }

    private void setUserInfo(UserInfoListBean userInfoListBean) {

        // The user mobile field is overwritten only for sparring orders, and the verification
        // field always is.
        if (ordertype == 2) {
            et_user_mobile.setText(userInfoListBean.getBindMobile());
        }

        et_verification_moblie.setText(userInfoListBean.getBindMobile());

    }
}
