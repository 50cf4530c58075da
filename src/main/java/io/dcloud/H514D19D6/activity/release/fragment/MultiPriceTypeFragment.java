/*
 * Shows and edits the price panel for an order being released, using the ReleaseIntentEntity
 * passed in the arguments and writing the chosen price and time limit into shared fields on the
 * host ReleaseOrderActivity. setPriceView picks one of three modes: a merchant price list, a
 * multi-duration list whose rows are cached through RelsDBUtils, or a single price. Edits open a
 * KeyboardPop whose input is checked per mode before the activity is refreshed through
 * setGuideBtnViewDatas and priceChange. An EventBus event tagged "refrshGuidTitle" rebuilds the
 * title and requests a new RecommendPrice, and the reply runs setPriceView again. initView must
 * run before everything else, because every other method reads the activity and intentEntity
 * fields it sets.
 */
package io.dcloud.H514D19D6.activity.release.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.KeyboardPop;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.adapter.MerchantPricesAdapter;
import io.dcloud.H514D19D6.activity.release.adapter.MultiPriceAdapter;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.EditTaskPresenters;
import io.dcloud.H514D19D6.activity.release.presenters.EditablePresenters;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.wight.ShadowDrawable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_multi_price)
public class MultiPriceTypeFragment extends BaseFragment {

    /**
     * Set only in showEditPriceDialog while in merchant mode (2 when GameID is 107, otherwise 5).
     * It stays 0 in the other modes, so the merchant lower bound is never applied to them.
     */
    private int minMerchantPrice = 0;//人工最低起点价
    @ViewInject(R.id.tv_order_title)
    public TextView tv_order_title;
    @ViewInject(R.id.txt_merchant_price)
    TextView txt_merchant_price;
    @ViewInject(R.id.txt_merchant_time)
    TextView txt_merchant_time;
    @ViewInject(R.id.merchant_recyclerview)
    RecyclerView merchant_recyclerview;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;
    private ReleaseIntentEntity intentEntity;
    private ReleaseOrderActivity activity;
    private final int PRICE_MODULE_SING = 1;//代练版块
    private final int PRICE_MODULE_MULIT = 2;//多时长代练版块
    private final int PRICE_MERCHANT = 3;//商家人工版块
    /**
     * Holds one of the three constants above and is assigned in setPriceView. It picks which panel
     * is visible and which validation branch the keyboard callback runs.
     */
    private int PRICE_MODULE_TYPE;
    @ViewInject(R.id.tv_Optprice)
    TextView tv_Optprice;
    @ViewInject(R.id.img_edit_title)
    ImageView img_edit_title;
    @ViewInject(R.id.tv_Opt_end_price)
    TextView tv_Opt_end_price;
    @ViewInject(R.id.tv_Optprice_type_end)
    TextView tv_Optprice_type_end;
    @ViewInject(R.id.tv_Optprice_recovery)
    TextView tv_Optprice_recovery;
    @ViewInject(R.id.tv_Optprice_hint)
    public TextView tv_Optprice_hint;
    @ViewInject(R.id.ll_biaolei_img_hint)
    LinearLayout ll_biaolei_img_hint;
    @ViewInject(R.id.tv_Optprice_title)
    TextView tv_Optprice_title;
    @ViewInject(R.id.tv_Opt_limit)
    TextView tv_Opt_limit;
    @ViewInject(R.id.tv_xs_time)
    TextView tv_xs_time;
    @ViewInject(R.id.ll_Opt_edit)
    LinearLayout ll_Opt_edit;
    @ViewInject(R.id.rl_mutil_price)
    RelativeLayout rl_mutil_price;
    @ViewInject(R.id.rl_single_price)
    RelativeLayout rl_single_price;
    @ViewInject(R.id.rc_merchant)
    RelativeLayout rc_merchant;
    @ViewInject(R.id.rc_layout)
    RelativeLayout rc_layout;
    @ViewInject(R.id.ll_to_custom)
    LinearLayout ll_to_custom;
    @ViewInject(R.id.txt_else_hint)
    public TextView txt_else_hint;
    @ViewInject(R.id.txt_continue_order)
    TextView txt_continue_order;

    /**
     * Built only in initMerchantRcy, so it stays null unless merchant mode was chosen.
     */
    public EditablePresenters editablePresenters;
    /**
     * Computed in setPriceMdDatas. When true, the GameID 100 price2 cap in PriceCheckType is
     * skipped and activity.endTiltle is left empty.
     */
    private boolean isOtherGame = false;
    MerchantPricesAdapter merchantPricesAdapter;
    public MultiPriceAdapter multiPriceAdapter;
    /**
     * Set in checkMultiPriceDatas. It is true when the cached first-row price equals the first
     * price in the current quote.
     */
    private boolean isMultiCache = false;
    private int multiCheckPos = 1;
    /**
     * Its checkPos is 1-based, so during a multi-price edit checkPos - 1 indexes the adapter's
     * list, and the edited row is written back at that index.
     */
    private MultiPriceCacheEntity cutMutilEntity;//选中的mpc
    private int GameID;
    /**
     * Stays empty until a single-mode keyboard edit is accepted. While it is non-empty,
     * setPriceTitle may show the current price next to the reference price.
     */
    private String editPrice = "";
    /**
     * Created only for guide or one-touch orders. The click_edit_title branch and the hero popup
     * both rely on it.
     */
    private EditTaskPresenters editTaskPresenters;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so a destroyed fragment no longer gets
        // "refrshGuidTitle" events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any setup so that refrshGuidTitle can receive posted entities for as
        // long as the fragment lives.
        EventBus.getDefault().register(this);
        activity = (ReleaseOrderActivity) getActivity();
        // The arguments must hold a Serializable ReleaseIntentEntity under "bean". All later reads
        // depend on it.
        intentEntity = (ReleaseIntentEntity) getArguments().getSerializable("bean");

        // Must run after activity and intentEntity are assigned, because it reads both and also
        // sets GameID, which the next line uses.
        setPriceMdDatas();

        activity.relsDetailsHttpManager.HotSearchWord(GameID);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Builds the order title and explanation, chooses the price panel, and then applies title
     * overrides in order. Each later override replaces the text set earlier, so the last matching
     * condition decides what tv_order_title shows.
     */
    private void setPriceMdDatas() {
        GameID = intentEntity.getGameID();
        // True for any GameID that Util does not report as an opt game, or when levelType2 is
        // "14", whatever the game.
        isOtherGame = !Util.getInstance().isOptGame(GameID + "") || intentEntity.getLevelType2().equals("14");//代练版内的其他游戏都特殊处理
        ReleaseOrderActivity activity = (ReleaseOrderActivity) getActivity();
        activity.title.setText(intentEntity.getTitle());
        boolean isLogin = intentEntity.getEnterType() == 2;//是否登录状态
        // Both flags are true when the matching field is empty. They decide whether the grade
        // prefix and the edit title are added to the guide and one-touch titles.
        boolean isGradeRune = TextUtils.isEmpty(intentEntity.getGradeRune()) ? true : false;
        boolean isWorldName = TextUtils.isEmpty(intentEntity.getEditTitle()) ? true : false;
        // For GameID 107 only the fixed title is used. Otherwise, when not logged in and the grade
        // rune is set, it is prefixed with a space. Example: gradeRune "A", fixedTitle "B",
        // editTitle "C" gives "A BC".
        String specialTitle = GameID == 107 ? intentEntity.getFixedTitle() : (!isLogin && !isGradeRune ? (intentEntity.getGradeRune() + " ") : "") + intentEntity.getFixedTitle() + "" + intentEntity.getEditTitle();
        tv_order_title.setText(specialTitle + intentEntity.getEndTitle());
        // The explanation line is filled only for GameID 107 and is hidden whenever the trimmed
        // text is empty.
        String intents = GameID == 107 ? intentEntity.getEditTitle() + " " + intentEntity.getCurrInfo() : "";
        tv_order_Explain.setText(intents);
        tv_order_Explain.setVisibility(intents.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // getZbLevel must not return null here. A non-empty level appends the equipment-level text
        // to the title.
        if (!intentEntity.getZbLevel().isEmpty()) {
            tv_order_title.setText(tv_order_title.getText().toString() + " 装备等级" + intentEntity.getZbLevel() + "级");
        }
        // Category 2 or pageType 102 hides the entry point for switching to the custom form.
        if (intentEntity.getCategory() == 2 || intentEntity.getPageType() == 102) {
            ll_to_custom.setVisibility(View.GONE);
        }
        // The price panel is set up here, before the guide and one-touch branch creates
        // editTaskPresenters and rewrites the title.
        setPriceView();
        // Guide and one-touch orders get an editable title built from the grade rune, fixed title
        // and edit title. Guide orders also hide the continue button, show the raw title as the
        // explanation and rename the page heading.
        if (intentEntity.isGuideOrder() || intentEntity.isOneTouch()) {
            editTaskPresenters = new EditTaskPresenters().setGameID(GameID).setReleaseIntentEntity(intentEntity).setManager(getAppFragmentManager()).init();
            if (intentEntity.isOneTouch()) {//一键
                tv_order_title.setText((isGradeRune ? "" : intentEntity.getGradeRune() + " ") + intentEntity.getFixedTitle() + (isWorldName ? "" : " " + intentEntity.getEditTitle()));
                img_edit_title.setVisibility(View.VISIBLE);
            } else {
                //未完善订单
                txt_continue_order.setVisibility(View.GONE);
                img_edit_title.setVisibility(View.VISIBLE);
                tv_order_Explain.setText(intentEntity.getTitle());
                tv_order_Explain.setVisibility(View.VISIBLE);
                activity.title.setText("继续发单");
                tv_order_title.setText((isGradeRune ? "" : intentEntity.getGradeRune() + " ") + intentEntity.getFixedTitle() + (isWorldName ? "" : " " + intentEntity.getEditTitle()));
            }
        }
        // GameID 190 with levelType2 "10" replaces every title built above with getYsTaskTitle.
        if (GameID == 190 && intentEntity.getLevelType2().equals("10")) {
            tv_order_title.setText(intentEntity.getYsTaskTitle());
        }
        // The title parts are kept on the activity so the full title can be rebuilt later.
        // endTiltle is set only for enterType 1 with GameID 107 when isOtherGame is false.
        activity.fixEndTitle = intentEntity.getEndTitle();
        activity.initTiltle = specialTitle;
        activity.endTiltle = intentEntity.getEnterType() == 1 && GameID == 107 && !isOtherGame ? (" " + intentEntity.getEditTitle()) : "";
        // When either suffixTitle or sjpcEndTitle is non-empty, the title is rebuilt as special
        // title, space, suffix, fixed end title, then sjpc end title.
        if (!(TextUtils.isEmpty(activity.suffixTitle) && TextUtils.isEmpty(activity.sjpcEndTitle))) {
            tv_order_title.setText(specialTitle + " " + activity.suffixTitle + activity.fixEndTitle + activity.sjpcEndTitle);
        }
        // Only category 1 shows the end time followed by the termination text.
        if (activity.intentEntity.getCategory() == 1) {
            tv_xs_time.setVisibility(View.VISIBLE);
            tv_xs_time.setText(activity.intentEntity.getEndTime() + "终止");
        } else {
            tv_xs_time.setVisibility(View.GONE);
        }
        activity.refreshRewardOrderModel();
    }

    /**
     * Reads the base price and time limit from RecommendPrice into optPrice and optLimit. These
     * are the reference values used for price comparison and recovery. It also runs again each
     * time a new RecommendPrice arrives in GetHttpDG.
     */
    private void setPriceView() {
        RecommendPrice recommendPrice = intentEntity.getRecommendPrice();
        activity.optPrice = recommendPrice.getBasePrice();
        activity.optLimit = recommendPrice.getTimeLimit();
        // Merchant mode needs pageType 102, a category other than 2, and a non-null merchant list.
        // If the list is null, no panel is shown and PRICE_MODULE_TYPE keeps its previous value.
        if (intentEntity.getPageType() == 102 && intentEntity.getCategory() != 2) {//人工
            if (intentEntity.getMerchantPriceList() != null) {
                rc_merchant.setVisibility(View.VISIBLE);
                PRICE_MODULE_TYPE = PRICE_MERCHANT;
                initMerchantRcy();
                addMerchantPriceBgShadow();
            }
        } else {
            // Stores the title type of the quote held before any server refresh. setPriceTitle
            // later keeps the edited-price display only while the title type still matches.
            oldPriceTitle = intentEntity.getMultiPriceEntity().getResult1().getIsGoodPrice() == 1 ? "优选价" : "建议价";
            // A priceType of 2 on result1 selects the multi-duration list. Any other value falls
            // through to single mode.
            if (intentEntity.getMultiPriceEntity() != null && intentEntity.getMultiPriceEntity().getResult1().getPriceType() == 2) {//多选择时长;
                PRICE_MODULE_TYPE = PRICE_MODULE_MULIT;
                rl_mutil_price.setVisibility(View.VISIBLE);
                checkMultiPriceDatas();
                addMultiPriceBgShadow();
            } else {
                PRICE_MODULE_TYPE = PRICE_MODULE_SING;
                rl_single_price.setVisibility(View.VISIBLE);
                // Single mode clears the multi-price cache, so an older duration choice is not
                // restored the next time the multi list is shown.
                RelsDBUtils.getInstance().deleteMultiPriceCache();
                // The single price starts at the recommended base price and limit, and editPrice
                // is left as it is.
                PriceCheckType(activity.optPrice, activity.optLimit);
            }
            // Guide and one-touch orders swap the normal release button for the guide release area
            // and push the current price and times to the activity.
            if (intentEntity.isGuideOrder() || intentEntity.isOneTouch()) {
                activity.rl_guide_release.setVisibility(View.VISIBLE);
                activity.tv_release_order.setVisibility(View.GONE);
                activity.setReleasePriceAndTimes();
            }
        }
    }

    /*刷新标题内容[eventbus接收]*/
    @Subscriber(tag = "refrshGuidTitle")
    private void refrshGuidTitle(ReleaseIntentEntity intentEntitys) {
        // Replaces the fragment's entity with the posted one and rebuilds the title from grade
        // rune, fixed title and edit title. It then mirrors that title into the one-touch custom
        // form, if present, and requests a fresh recommended price with type 1.
        this.intentEntity = intentEntitys;
        boolean isWorldNames = TextUtils.isEmpty(intentEntity.getEditTitle());
        boolean isGradeRune = TextUtils.isEmpty(intentEntity.getGradeRune());
        tv_order_title.setText((isGradeRune ? "" : intentEntity.getGradeRune() + " ") + intentEntity.getFixedTitle() + (isWorldNames ? "" : " " + intentEntity.getEditTitle()));
        activity.initTiltle = tv_order_title.getText().toString();
        if (intentEntity.isOneTouch() && activity.otherGameFragment != null) {
            activity.otherGameFragment.et_task_title.setText(activity.initTiltle);
        }//同步数据
        // For levelType2 "15" the request title is the literal prefix plus the fixed title and
        // edit title, not the displayed title.
        RecommendPrice((intentEntity.getLevelType2().equals("15") ? ("战力" + intentEntity.getFixedTitle() + (isWorldNames ? "" : " " + intentEntity.getEditTitle())) : tv_order_title.getText().toString()), intentEntity.getZoneServerID(), GameID, 1);
    }

    /**
     * Stores the given price and limit on the activity, then refreshes the limit label, the price
     * title, the edit-button visibility and the hint request. It is the shared entry point for the
     * initial single price, keyboard edits and recovery.
     */
    public void PriceCheckType(String currentPrice, String currentLimit) {
        activity.currentPrice = currentPrice;
        activity.currentLimit = currentLimit;
        // The limit is hidden when enterType is 2 and the fixed title contains "小时", or when
        // GameID is 107 with category 1.
        boolean isPriceView = (intentEntity.getEnterType() == 2 && intentEntity.getFixedTitle().contains("小时")) || (GameID == 107 && intentEntity.getCategory() == 1);//满足时隐藏时长
        tv_Opt_limit.setVisibility(isPriceView ? View.GONE : View.VISIBLE);
        // levelType2 "21" shows the season-end text. BiaoLei orders show the formatted settle date
        // plus "完成". Everything else shows the limit followed by "小时".
        tv_Opt_limit.setText(intentEntity.getLevelType2().equals("21") ? "赛季结束" : (intentEntity.isBiaoLei() ? TimeUtil.cmTimeFormats(intentEntity.getGbSettleDate()) + "完成" : activity.currentLimit + "小时"));
        setPriceTitle();
        showPriceEdt();//是否显示编辑价格
        changePriceHint();//判断价格文案提示
        // For GameID 100 outside isOtherGame, price2 is capped at the current price. Example:
        // price2 "80" with current "60" becomes "60". Both must be integer strings.
        if (GameID == 100 && !isOtherGame) {
            if (!TextUtils.isEmpty(activity.resultEntity.getPrice2()) && Integer.parseInt(activity.resultEntity.getPrice2()) > Integer.parseInt(currentPrice)) {
                activity.resultEntity.setPrice2(activity.currentPrice);
            }//price2高于当前价时重置为当前价
        }
        activity.setGuideBtnViewDatas();
    }

    /**
     * Takes the server's price-content reply. The first result's content becomes the price hint
     * and the message becomes the secondary hint. The reply is stored on the activity's entity and
     * the price title is recomputed. getResult() must not be empty.
     */
    public void handleSelectOrderPriceContentV3Result(MultiPriceEntity MultiPriceEntity) {
        activity.priceHintStr = MultiPriceEntity.getResult().get(0).getContent();
        activity.elseHintStr = MultiPriceEntity.getMessage();
        if (multiPriceAdapter != null) {
            multiPriceAdapter.setElseHint(activity.elseHintStr);
        }
        tv_Optprice_hint.setText(activity.priceHintStr);
        // BiaoLei orders swap the text hint for the image hint row, whose icons open the
        // explanation dialogs in mOtherOnclick.
        if (intentEntity.isBiaoLei()) {
            tv_Optprice_hint.setVisibility(View.GONE);
            ll_biaolei_img_hint.setVisibility(View.VISIBLE);
        }
        txt_else_hint.setText(activity.elseHintStr);
        txt_else_hint.setVisibility(!TextUtils.isEmpty(MultiPriceEntity.getMessage()) ? View.VISIBLE : View.GONE);
        activity.intentEntity.setMultiPriceEntity(MultiPriceEntity);
        activity.faultSugPrice = MultiPriceEntity.getResult1().getIsGoodPrice() == 0 ? true : false;
        setPriceTitle();
    }

    /**
     * Assigned in setPriceView before any refresh, and compared against the newly computed title
     * type in setPriceTitle.
     */
    private String oldPriceTitle = "";

    /**
     * Shows "当前价" with the reference price only after an edit, while the title type is unchanged,
     * and unless an 优选价 is exceeded. Example: optPrice 50, edited to 45, 优选价 both times gives "45"
     * with "/50元" and "/优选价". Editing to 60 falls back to the plain title.
     */
    private void setPriceTitle() {
        activity.faultSugPrice = intentEntity.getMultiPriceEntity().getResult1().getIsGoodPrice() == 0;
        String priceTitle = activity.faultSugPrice ? "建议价" : "优选价";
        boolean isEdit = !TextUtils.isEmpty(editPrice);
        // Both prices are parsed as ints, so currentPrice and optPrice must be whole-number
        // strings by this point.
        boolean isOptPrice = Integer.parseInt(activity.currentPrice) > Integer.parseInt(activity.optPrice);//用编辑价格对比官方建议或优选价格
        if (isEdit && priceTitle.equals(oldPriceTitle) && (!priceTitle.equals("优选价") || !isOptPrice)) {//有手动修改过价格且为同一类型，并符合优选价逻辑，保留历史价格
            tv_Opt_end_price.setVisibility(View.VISIBLE);
            tv_Optprice_type_end.setVisibility(View.VISIBLE);
            tv_Opt_end_price.setText("/" + activity.optPrice + "元");
            tv_Optprice_type_end.setText(activity.faultSugPrice ? "/建议价" : "/优选价");
            tv_Optprice.setText(activity.currentPrice);
            tv_Optprice_title.setText("当前价");
        } else {
            tv_Optprice.setText(activity.currentPrice);
            tv_Opt_end_price.setVisibility(View.GONE);
            tv_Optprice_recovery.setVisibility(View.GONE);
            tv_Optprice_type_end.setVisibility(View.GONE);
            // Category 2 always shows the full-win title, whatever faultSugPrice is.
            tv_Optprice_title.setText(intentEntity.getCategory() == 2 ? "全胜价" : activity.faultSugPrice ? "建议价" : "优选价");
        }
    }

    
    /**
     * Sets up merchant mode. It builds the editable presenter from the area list, a new fragment
     * transaction and a screen popup, fills the merchant list, and starts the current price and
     * limit at the recommended values.
     */
    private void initMerchantRcy() {
        editablePresenters = EditablePresenters.bulid().setAreaList(intentEntity.getAreaZoneList()).setFrTransaction(getAppFragmentManager().beginTransaction()).setScreenPopup(ReleaseScreenPopup.creat());
        merchant_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        merchantPricesAdapter = new MerchantPricesAdapter();
        merchant_recyclerview.setAdapter(merchantPricesAdapter);
        merchantPricesAdapter.setLists(intentEntity.getMerchantPriceList(), null);
        activity.currentPrice = intentEntity.getRecommendPrice().getBasePrice();
        activity.currentLimit = intentEntity.getRecommendPrice().getTimeLimit();
        txt_merchant_price.setText(activity.currentPrice + "");
        txt_merchant_time.setText(activity.currentLimit + "小时");
    }

    /**
     * Requests the price hint text. enterType is sent as 0 when resultEntity has members,
     * otherwise 3 for enterType 2 and 1 for anything else. Example: no members and enterType 2
     * sends "3".
     */
    private void changePriceHint() {
        int orderType = intentEntity.getOrderType();
        int enterType = activity.resultEntity != null && !TextUtils.isEmpty(activity.resultEntity.getMembers()) ? 0 : intentEntity.getEnterType() == 2 ? 3 : 1;
        activity.relsDetailsHttpManager.SelectOrderPriceContent(orderType + "", intentEntity.getGameID() + "", intentEntity.getRecommendPrice().getBasePrice(), activity.currentPrice, intentEntity.getRecommendPrice().getTimeLimit(), enterType + "", intentEntity.getLevelType2(), intentEntity.getRecommendPrice().getMinPrice(), "1");
    }

    private void addMerchantPriceBgShadow() {
    }

    /**
     * 默认状态下的价格信息阴影
     */
    private void addMultiPriceBgShadow() {
        // A white card with radius 24, a faint shadow of radius 24, and offsets of 2 on x and 6 on
        // y, used as the multi-price panel background.
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setShape(1)
                .setBgColor(Color.parseColor("#ffffff"))
                .setShapeRadius(24)
                .setShadowColor(Color.parseColor("#10000000"))
                .setShadowRadius(24)
                .setOffsetX(2)
                .setOffsetY(6)
                .builder();
        rl_mutil_price.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(rl_mutil_price, drawable);
    }

    /**
     * 原价格信息优化
     */
    public void setOldPriceHintTxt() {
        int black = Color.parseColor("#666666");
        int gray = Color.parseColor("#999999");
        // Fallback text chosen in order: category 2, then GameID 101, then enterType 2 split by
        // ChannelType 2 and faultSugPrice, then ChannelType 1 split by faultSugPrice, and
        // otherwise split by faultSugPrice alone.
        String textTitle = intentEntity.getCategory() == 2 ? "接单者达到全胜方可获取全部代练费用" : (GameID == 101 ? "根据建议价发布，在众多订单中脱颖而出" : (intentEntity.getEnterType() == 2 ? (activity.ChannelType == 2 ? "已指定发布订单" : (activity.faultSugPrice ? "根据建议价发布，在众多陪练订单中脱颖而出" : "陪练订单仅中高级代练才能接手")) : (activity.ChannelType == 1 ? (activity.faultSugPrice ? "根据优选价发布，在众多订单中脱颖而出" : "限高级代练接手，专区展示，胜率保证，光速接单") : (activity.faultSugPrice ? "根据建议价发布，在他的众多订单中脱颖而出" : "已指定发布订单"))));
        // A non-empty server string (serWrSugPrice for suggested prices, serSugPrice otherwise) is
        // preferred over the fallback text. Suggested prices are drawn gray, the others dark.
        tv_Optprice_hint.setText(activity.faultSugPrice ? (!TextUtils.isEmpty(activity.serWrSugPrice) ? activity.serWrSugPrice : textTitle) : (!TextUtils.isEmpty(activity.serSugPrice) ? activity.serSugPrice : textTitle));
        tv_Optprice_hint.setTextColor(activity.faultSugPrice ? gray : black);
        String textContent = tv_Optprice_hint.getText().toString();
        tv_Optprice_hint.setText(intentEntity.getFixedTitle().contains("宝典") ? "根据建议价发布，在众多订单中脱颖而出" : textContent);

        // Sets both the title and the hint when GameID is 107, the page heading contains "抢先服",
        // and category is not 2.
        if (GameID == 107 && activity.title.getText().toString().contains("抢先服") && intentEntity.getCategory() != 2) {//抢先服标题提示
            tv_Optprice_title.setText("建议价");
            tv_Optprice_hint.setText("根据建议价发布，在众多订单中脱颖而出");
        }

        if (intentEntity.getEnterType() == 2) {
            tv_Optprice_hint.setText(activity.faultSugPrice ? "仅中高级代练才能接手" : "陪练订单仅高级代练才能接手");
        }
    }


    /**
     * 是否显示编辑价格框
     */
    public void showPriceEdt() {
        // The edit button is hidden when IsRpriceMembers is exactly "FromMaster" or when category
        // is 2. IsRpriceMembers must not be null.
        if (activity.IsRpriceMembers.equals("FromMaster") || intentEntity.getCategory() == 2) {

            ll_Opt_edit.setVisibility(View.GONE);
        } else {
            ll_Opt_edit.setVisibility(View.VISIBLE);
        }
    }

    
    /*检查多价格缓存或服务端返回*/
    public void checkMultiPriceDatas() {
        multiPriceAdapter = new MultiPriceAdapter(MyApplication.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(multiPriceAdapter);
        List<MultiPriceCacheEntity> multiPriceEntities = intentEntity.getMultiPriceEntity().getResult();
        if (RelsDBUtils.getInstance().getMultiPriceCache(1, intentEntity.getGameID(), intentEntity.getEnterType()) != null) {//已有选中
            int cacheDataPrices = multiPriceEntities.get(0).getPrice();
            List<MultiPriceCacheEntity> cacheEntities = RelsDBUtils.getInstance().getAllMultiPriceCache();
            int cachFirstPrice = cacheEntities.get(0).getPrice();
            int checkPos = cacheEntities.get(0).getCheckPos();
            if (cachFirstPrice == cacheDataPrices) {//缓存中有该报价信息
                isMultiCache = true;
            } else {
                isMultiCache = false;
            }
            // isMultiCache is recomputed on each call from the current cache and quote.
            if (isMultiCache) {//有历史选择并符合当前信息
                // checkPos is 1-based. Example: checkPos 2 selects cacheEntities.get(1). A
                // position past the end leaves the current price and limit unchanged but still
                // shows the cached rows.
                if (checkPos - 1 < cacheEntities.size()) {
                    cutMutilEntity = cacheEntities.get(checkPos - 1);
                    activity.currentPrice = cutMutilEntity.getPrice() + "";
                    activity.currentLimit = cutMutilEntity.getTimeLimit() + "";
                    activity.setGuideBtnViewDatas();
                }
                multiPriceAdapter.setLists(cacheEntities, null);//已选过数据保留
            } else {
                GetLatestMultiPrices(multiPriceEntities);
            }

        } else {
            GetLatestMultiPrices(multiPriceEntities);
        }

        // A click writes pos + 1 as checkPos into every row and saves each one, so the cache
        // remembers the selection. Current price and limit are updated before an editable row
        // (isEdit 1) opens the keyboard, so the keyboard starts from that row's values.
        multiPriceAdapter.setItemClick(new MyClickListener<MultiPriceCacheEntity>() {
            @Override
            public void onClick(MultiPriceCacheEntity multiPriceEntity, int pos) {
                for (MultiPriceCacheEntity MPC : multiPriceAdapter.getLists()) {
                    /*选中状态判断*/
                    MPC.setCheckPos(pos + 1);
                    RelsDBUtils.getInstance().addMultiPrice(MPC, intentEntity);
                }
                cutMutilEntity = multiPriceEntity;
                activity.currentLimit = multiPriceEntity.getTimeLimit() + "";
                activity.currentPrice = multiPriceEntity.getPrice() + "";
                if (multiPriceEntity.getIsEdit() == 1) {
                    showEditPriceDialog();
                }
                activity.setGuideBtnViewDatas();
                multiPriceAdapter.notifyDataSetChanged();
            }
        });
    }

    
    /**
     * Clears the cache, saves each quoted row, and selects the first row as the current price and
     * limit. The list must not be empty.
     */
    private void GetLatestMultiPrices(List<MultiPriceCacheEntity> multiPriceEntities) {
        RelsDBUtils.getInstance().deleteMultiPriceCache();
        for (MultiPriceCacheEntity multiPriceCacheEntity : multiPriceEntities) {
            multiPriceCacheEntity.save();
        }
        cutMutilEntity = multiPriceEntities.get(0);
        activity.currentPrice = cutMutilEntity.getPrice() + "";
        activity.currentLimit = cutMutilEntity.getTimeLimit() + "";
        multiPriceAdapter.setLists(multiPriceEntities, null);//新数据重置上次选择内容
        activity.setGuideBtnViewDatas();
    }

    /*弹出价格编辑键盘*/
    private void showEditPriceDialog() {
        // The time-reset flag is always false in multi and merchant modes. In single mode it is
        // true for enterType 2 with "小时" in the fixed title, or for fixed titles containing "国标"
        // or "魔方".
        boolean isTimeNumberreset = PRICE_MODULE_TYPE == PRICE_MODULE_MULIT || PRICE_MODULE_TYPE == PRICE_MERCHANT ? false : (intentEntity.getEnterType() == 2 && intentEntity.getFixedTitle().contains("小时")) || intentEntity.getFixedTitle().contains("国标") || intentEntity.getFixedTitle().contains("魔方");
        if (PRICE_MODULE_TYPE == PRICE_MERCHANT) {
            minMerchantPrice = GameID == 107 ? 2 : 5;
        }
        // The merchant maximum is 999999 and the limit field is hidden for category 1. The
        // merchant minimum set just above is passed in as well.
        KeyboardPop keyboardPop = new KeyboardPop().create(activity.currentPrice, activity.currentLimit, intentEntity.getRecommendPrice(), activity.ChannelType, isTimeNumberreset, PRICE_MODULE_TYPE).setMerchantMaxPrice(999999).showLimit(intentEntity.getCategory() == 1 ? false : true).setMerchantMinPrice(minMerchantPrice);
        keyboardPop.setKeyboardOnClick(new KeyboardPop.MyKeyboardClickListener<String>() {
            @Override
            public void onClick(String price, String minute) {
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_194");//键盘中“完成”
                // Any exception thrown inside, such as a non-numeric price or minute, is
                // swallowed, so that edit is dropped without a message.
                try {
                    if (PRICE_MODULE_TYPE == PRICE_MERCHANT) {
                        // A merchant price below the minimum shows a toast and returns before any
                        // state changes. Example: 3 with GameID 107 passes, while 3 for other
                        // games is below 5 and is rejected.
                        if (Long.parseLong(price) < minMerchantPrice) {
                            ToastUtils.showLong("不能低于" + minMerchantPrice + "最低价");
                            return;
                        }
                        activity.currentPrice = price;
                        activity.currentLimit = minute;
                        txt_merchant_price.setText(price + "");
                        txt_merchant_time.setText(minute + "小时");
                    } else if (PRICE_MODULE_TYPE == PRICE_MODULE_MULIT) {
                        // Checks run in order: the minimum price applies only when ChannelType is
                        // 1, then the time must be at least 2 hours, then the price may have at
                        // most 5 characters. Example: "100000" is rejected and "99999" passes.
                        long minPrice = Long.parseLong(intentEntity.getRecommendPrice().getMinPrice());
                        if (Long.parseLong(price) < minPrice && activity.ChannelType == 1) {
                            ToastUtils.showLong("不能低于" + minPrice + "最低价");
                            return;
                        }
                        if (Long.parseLong(minute) < 2) {
                            ToastUtils.showLong("时间不能低于2小时哦");
                            return;
                        }
                        if (price.length() > 5) {
                            ToastUtils.showLong("价格不能超过5位数哦");
                            return;
                        }
                        activity.currentPrice = price;
                        activity.currentLimit = minute;
                        // The edited price and limit are written into the selected row by its
                        // checkPos. Then every row is saved again so the cache keeps the edit.
                        int cutIndex = cutMutilEntity.getCheckPos() - 1;
                        multiPriceAdapter.getLists().get(cutIndex).setPrice(Integer.parseInt(price));
                        multiPriceAdapter.getLists().get(cutIndex).setTimeLimit(Integer.parseInt(minute));
                        cutMutilEntity = multiPriceAdapter.getLists().get(cutIndex);
                        multiPriceAdapter.notifyDataSetChanged();//编辑完成刷新
                        for (MultiPriceCacheEntity multiPriceCacheEntity : multiPriceAdapter.getLists()) {
                            RelsDBUtils.getInstance().addMultiPrice(multiPriceCacheEntity, intentEntity);
                        }
                        activity.setGuideBtnViewDatas();
                    } else {
                        LogUtil.e("PriceCheckType");
                        // Recording editPrice lets setPriceTitle show the edited price against the
                        // reference price.
                        editPrice = price;
                        PriceCheckType(price, minute);
                    }
                    // Runs for every accepted edit in any mode, after the mode-specific updates,
                    // so the activity sees the new current price.
                    activity.setGuideBtnViewDatas();
                    activity.priceChange();
                    UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process9);
                } catch (Exception exception) {
                }
            }
        });
        keyboardPop.show(getAppFragmentManager(), "");
    }


    /**
     * xUtils binds these view ids to this handler. The three BiaoLei icons only open explanation
     * dialogs.
     */
    @Event({R.id.click_edit_title, R.id.tv_Optprice_recovery, R.id.ll_to_custom, R.id.rl_merchant_edit, R.id.ll_Opt_edit, R.id.img_biaolei1, R.id.img_biaolei2, R.id.img_biaolei3})
    private void mOtherOnclick(View view) {
        switch (view.getId()) {
            case R.id.img_biaolei1:
                ConfirmationDialog.build().setTitle("无标赔付·拿标保障").setContent("接单者未在规定时间内完成订单任务将赔付效率金，并且全额退款，以保障您的发单拿标权益。").setCancel("").setConfirm("我知道了").show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei2:
                ConfirmationDialog.build().setTitle("额外安全金·账号保障").setContent("为了提高并保障您的账号安全，对于标类订单发布将额外冻结接单者对应保证金。").setCancel("").setConfirm("我知道了").show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei3:
                ConfirmationDialog.build().setTitle("协议代练·绝活大神").setContent("您发布的拿标订单均由已经签署对应标单协议的大神打手进行代练，进一步提高拿标稳定性。").setCancel("").setConfirm("我知道了").show(getAppFragmentManager(), "");
                break;
            case R.id.click_edit_title:
                // The title editor is chosen by levelType2: a one-touch "12" opens picker 1, "13"
                // steps forward, "15" loads heroes first, and anything else opens the segment
                // popup. Each branch needs editTaskPresenters.
                if (intentEntity.isOneTouch() && intentEntity.getLevelType2().equals("12")) {
                    editTaskPresenters.showPicker(1);
                } else if (intentEntity.getLevelType2().equals("13")) {
                    editTaskPresenters.stepNext();
                } else if (intentEntity.getLevelType2().equals("15")) {
                    GetHeroDatas(GameID + "");
                } else {
                    editTaskPresenters.showCutSegPop();
                }
                break;
            case R.id.rl_merchant_edit:
            case R.id.ll_Opt_edit:
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_193");//当前价“点击编辑”
                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process8);
                showEditPriceDialog();
                break;
            case R.id.ll_to_custom:
                // Switching to the custom form clears the activity's reference to this fragment,
                // hides its container, and adds the other-game fragment in its place.
                activity.multiPriceTypeFragment = null;
                activity.fr_mutil_price.setVisibility(View.GONE);
                activity.addOtherGameFr();
                break;
            case R.id.tv_Optprice_recovery:
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_190");//当前价“点击回血价格”
                // Recovery restores optPrice and optLimit through PriceCheckType. editPrice is not
                // cleared, so the title logic still treats the price as edited.
                ToastUtils.showShort(tv_Optprice_recovery.getText().toString() + activity.optPrice + "元");
                PriceCheckType(activity.optPrice, activity.optLimit);
                break;
        }
    }

    /**
     * PriceType is "1" when GameIDs is 110 and the title contains "日常+活跃", or when type is not 1.
     * Otherwise it is "0". Example: game 110 with that title and type 1 sends "1".
     */
    public void RecommendPrice(String Title, String ZoneServerID, int GameIDs, int type) {
        boolean isMutilGame = GameIDs == 110 && Title.contains("日常+活跃");
        String keys[] = new String[]{"Title", "ZoneServerID", "PriceType"};
        List<String> param = new ArrayList<>();
        param.add(Title);
        param.add(ZoneServerID);
        param.add(!isMutilGame && type == 1 ? "0" : "1");
        GetHttpDG("RecommendPrice", keys, param);
    }

    

    /**
     * The request runs on the io scheduler and is observed on the main thread, and its Disposable
     * is added to the activity's compositeDisposable. A non-empty reply replaces the recommended
     * price and rebuilds the panel through setPriceView. An empty reply changes nothing.
     */
    private void GetHttpDG(String url, String keys[], List<String> param) {
        Observable.getInstance().GetHttpDG(url, keys, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            RecommendPrice recommendPrice = GsonTools.changeGsonToBean(str, RecommendPrice.class);
                            intentEntity.setRecommendPrice(recommendPrice);
                            if (intentEntity.isOneTouch() && activity.otherGameFragment != null) {
                                activity.otherGameFragment.etOrderPrice.setText(recommendPrice.getBasePrice() + ""); //同步数据
                            }
                            setPriceView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both dismiss the loading indicator, so it closes
                        // whether or not a price arrived.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Requests "revision/GameHeroes" with the game id and the current time in seconds as
     * TimeStamp.
     */
    public void GetHeroDatas(String GameID) {
        String str = "GameHeroes";
        String url = "revision/" + str;
        String keys[] = new String[]{"GameID", "TimeStamp"};
        List param = new ArrayList();
        param.add(GameID);
        param.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, param);
    }

    /*请求数据*/
    private void GetHttp(String url, String keys[], List<String> param) {
        Observable.getInstance().GetHttp(url, keys, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String str) {
                        if (TextUtils.isEmpty(str)) {
                            return;
                        }
                        try {
                            AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(str, AllHeroEntity.class);
                            if (allHeroEntity.getReturnCode() == 1 && allHeroEntity.getResult() != null && allHeroEntity.getResult().size() > 0) {
                                editTaskPresenters.setHeroList(allHeroEntity.getResult());
                                editTaskPresenters.showHeroPop(editTaskPresenters.heroName);
                            }
                        } catch (Exception exception) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();

                    }
                });
    }


}
