/*
 * Lets the user of an order apply to revoke it, or apply for arbitration when the "source" extra
 * is 1. On creation the intent is loaded into a RevokePageModel that is shared with two presenter
 * objects, and server queries are sent whose answers come back through the two complete callbacks,
 * routed by action name. Choosing a progress resets every selection. Chosen reasons fill
 * checkReasons2 and checkReasons3, setSysPrice turns them into an estimate, and setPriceHead can
 * turn that estimate into the desire and the Pay1/Pay2 amounts. Submitting validates, uploads the
 * evidence image and, once the EventBus upload result arrives, runs LevelOrderCancel,
 * LevelOrderProgressAdd and LevelOrderMessageAdd in turn.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.entity.SystemTaskEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonChildAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeDetectionDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ProportionEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ProportionEntity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokePageModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyZjDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.NewRevokePresenters;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.RevokePresenters;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.entity.RuleInfo;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.entity.BasicsBean2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.TipsEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.TipsDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Views come from the xUtils ContentView and ViewInject annotations. HTTP results arrive through
 * the ResultListener and ResulListListener2 complete methods, and each is routed to a dispReuslt
 * overload.
 */
@ContentView(R.layout.applly_revoke_ac)
public class AppllyRevokeActivity extends NewBaseActivity implements ResultListener, HTTPPresenters.ResulListListener2 {
    /**
     * Replaced by each SelectOrderRevoke answer that carries results. When an answer carries none,
     * the existing list is emptied together with the chosen reason text and the selections.
     */
    public List<OrderRevokeEntity.ResultBean> reasonList;//接口返回的原因列表 一级
    /**
     * Holds only checkReasonBean. initmuselectReason builds it and hands it to the first-level
     * adapter, and clearReasonAdapter empties it in place.
     */
    public List<OrderRevokeEntity.ResultBean> list;//应该选择的一级原因
    /**
     * Kept in click order. getComment writes its entries in this order, and a detection answer
     * with beancptype other than -1 uses that value as an index into this list.
     */
    public List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> checkReasons2;//选择的原因二级拍平数组,用于显示
    /**
     * Filled through addCheckReason, which skips duplicates. removeChildReason drops entries by id
     * when their second-level parent is deselected.
     */
    public List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> checkReasons3;//选择的原因 三级
    public OrderRevokeEntity.ResultBean checkReasonBean;//选择的一级原因
    /**
     * initmuselectReason sets this to the single type 2. A second-level reason of a listed type,
     * or one with ispopup 1, opens the edit dialog on click instead of being selected.
     */
    public List<Integer> showHeroTypes;//需要弹框输入的原因类型
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    /**
     * Set only by permission_result, when the permission step succeeds without upload. SubmitAudit
     * refuses to submit while it is empty, and it is the file path handed to GetSTS.
     */
    private String ImageUrl = "";//选择的凭证图片本地路径
    @ViewInject(R.id.et_describe)
    EditText et_describe;
    public String reasonStr = "";//撤销原因
    @ViewInject(R.id.txt_num)
    TextView txt_num;
    private double PriceProportion = -1;//赔偿价格比例
    /**
     * checkChildReason and getComment may set it to 0 when a chosen item has IsEnter 0.
     * checkChildReason restores it from damagesPrice once no such item is chosen.
     */
    public double BasePrice = 0;//进度赔偿金
    /**
     * Set by a successful SelectRevokeExtendDetection answer. Whenever pageModel's startdw is not
     * empty, setPriceHead, getRevokePrice, getComment and the details screen use it in place of
     * BasePrice.
     */
    private double RevokeExtendPrice = 0; //代练检测折扣金额
    private double damagesPrice = 0;//进度赔偿金 备份
    /**
     * Besides -1 (nothing chosen) and 2, setPriceHead stores 0 when the training fee moves (the
     * publisher pays it or the acceptor asks for it) and 1 when the deposit moves. showPayDialog
     * combines 0 and 1 with the user's role to say income or expense.
     */
    public int checkDesire = -1;//选择的撤单意愿 2-仅要求退款
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    /**
     * Counts bytes, not characters. On Android getBytes uses UTF-8, so 540 bytes hold 180 Chinese
     * characters or 540 ASCII letters.
     */
    private int REQ_MAX_BYTE_LENGTH = 540;  //限制输入的字符数为 540/变量值 个
    public String qsHint = "";
    /**
     * Recomputed from scratch by checkChildReason and getComment. True means a chosen third-level
     * item has IsEnter 0, and getComment then reports that no progress compensation is paid.
     */
    private boolean IsEnter = false;
    /**
     * Set only when the user confirms the arbitration hint that follows RevokeZeroTxt. Once the
     * revoke message is saved, it makes the page request arbitration instead of finishing, and it
     * is reset just before that request.
     */
    public boolean applyArb = false;//是否申请仲裁
    //接口
    public HTTPPresenters httpPresenters;
    @ViewInject(R.id.tv_sub)
    public TextView tv_sub;
    @ViewInject(R.id.tv_end3)
    public TextView tv_end3;
    @ViewInject(R.id.tv_end1)
    public TextView tv_end1;
    @ViewInject(R.id.tv_head5)
    public TextView tv_head5;
    @ViewInject(R.id.tv_revoke_price)
    public TextView tv_revoke_price;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;
    /**
     * Read from the "source" extra: 0 for a revoke application, 1 for arbitration. It switches the
     * texts, hides the desire row, skips the pay dialog in nextShow and picks the cancel code that
     * MyHandler sends.
     */
    private int source = 0;
    public ReasonAdapter adapter;
    /**
     * Created while the activity is being constructed, so it uses the looper of the thread that
     * builds the activity. OSSonSuccess posts to it, so the submit runs on that thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Remote address of the uploaded image. LevelOrderProgressAdd and LevelOrderMessageAdd reuse
     * it after the cancel call succeeds, and it is cleared when the upload fails.
     */
    private String UpServiceUrls = "";
    /**
     * Text returned by the pay dialog with state 1, sent trimmed with LevelOrderCancel. nextShow
     * empties it on the arbitration path, which has no pay dialog.
     */
    String InputContent = "";

    NewRevokePresenters presenters;
    RevokePageModel pageModel;
    @ViewInject(R.id.rcy_reason_child)
    public RecyclerView rcy_reason_child;
    public ReasonChildAdapter reasonChildAdapter; //二级原因列表adapter
    public List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> childReasonList;//3级原因的二级页面
    public final int SECOND_LEVEL = 2, LEVEL_III = 3;//选择到哪个阶段

    /**
     * -1 tells the detection answer to add beancp as a new selection. Any other value is used as
     * an index into checkReasons2, and the entry there is flagged instead.
     */
    public int beancptype = -1;
    public int checkEditPopType; //修改弹框的类别
    /**
     * Built once, on the first detection click. Later clicks reuse it and only call
     * setCheckPos(1), so the order type, progress and grade values set at the first build stay as
     * they were.
     */
    private RevokeDetectionDialog revokeDetectionDialog;//代练检测折扣弹框
    /**
     * The detection reason waiting for the SelectRevokeExtendDetection answer. It joins
     * checkReasons2 only when that answer succeeds.
     */
    OrderRevokeEntity.ResultBean.OrderRevokeRuleBean beancp;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.line5)
    View line5;
    @ViewInject(R.id.rl_deatils5)
    RelativeLayout rl_deatils5;//意愿
    @ViewInject(R.id.txt_sys_title)
    TextView txt_sys_title;//系统任务
    @ViewInject(R.id.rl_system_task)
    RelativeLayout rl_system_task;
    @ViewInject(R.id.rl_system_price)
    RelativeLayout rl_system_price;//系统预估价格
    @ViewInject(R.id.txt_sys_price)
    TextView txt_sys_price;

    @ViewInject(R.id.rl_speed_venue)
    RelativeLayout rlSpeedVenue; // 场次,胜率
    @ViewInject(R.id.txt_venue_value)
    public TextView txtVenueValue;

    //按字节数限制补充描述的长度,并显示已输入字数
    TextWatcher mTextWatcher = new TextWatcher() {
        // Reads the whole field rather than s and trims it, so leading and trailing spaces never
        // count. It then measures the text in bytes, one character at a time, against
        // REQ_MAX_BYTE_LENGTH.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String all = et_describe.getText().toString();
            String text = all.trim();
            int byteLength = 0;
            int cutIndex = 0;
            for (int i = 0; i < text.length(); i++) {
                // getBytes uses the platform charset, which is UTF-8 on Android: a Chinese
                // character adds 3 and an ASCII letter adds 1.
                byteLength += text.substring(i, i + 1).getBytes().length;
                if (byteLength > REQ_MAX_BYTE_LENGTH) {
                    // cutIndex is the first character that takes the running total past
                    // REQ_MAX_BYTE_LENGTH, so everything before it fits the limit.
                    cutIndex = i;
                    break;
                }
            }
            // all.indexOf(text) is where the trimmed text starts inside the raw text, so the cut
            // keeps any leading spaces plus the first cutIndex characters. Example: 181 Chinese
            // characters total 543 bytes, the loop stops at i = 180, and the field is cut to 180
            // characters (540 bytes).
            if (byteLength > REQ_MAX_BYTE_LENGTH) {
                // setText fires this watcher again once, and that pass finds the text within the
                // limit.
                et_describe.setText(all.substring(0, all.indexOf(text) + cutIndex));
                et_describe.setSelection(et_describe.getText().toString().length());
            } else {
                // The counter shows the byte count divided by 3 with integer division: 180 Chinese
                // characters show 180, while 5 ASCII letters show 1.
                txt_num.setText("" + byteLength / 3);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    /**
     * Passed as the tag of the image-selection and GetSTS requests. The two subscribers near the
     * end ignore any event that carries a different tag.
     */
    private final String EventBus_Tag = AppllyRevokeActivity.class.getSimpleName();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of oncreatview, so the Subscriber methods stop
        // receiving events once the page is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters here. setPageParams must run first, because init, setOrderTitle and
     * getServerDatas all read source and the order bean that it stores in pageModel.
     */
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setPageParams();
        init();
        setOrderTitle();
        getServerDatas();

    }

    private void init() {
        // The presenter reports back to this object as a ResultListener through complete(String,
        // String), and through the five-argument complete after setOtherListener.
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        httpPresenters.setOtherListener(this);
        // Source 1 turns the page into an arbitration request: a different title and button text,
        // and the desire row is hidden.
        tv_title.setText(source == 0 ? "申请撤销" : "申请仲裁介入");
        tv_sub.setText(source == 0 ? "提交" : "提交并申请仲裁介入");
        rl_deatils5.setVisibility(source == 1 ? View.GONE : View.VISIBLE);
        et_describe.addTextChangedListener(mTextWatcher);
        // Builds the RevokePresenters that later serve the task edit popup, the hero list and the
        // system task. It is given the game id and the order, and its getGameZoneServerList and
        // getDwList steps are started on the shared compositeDisposable.
        revokeePresenters = new RevokePresenters()
                .setManager(getAppFragmentManager())
                .setGameID(pageModel.getGameID())
                .setOrderDeatilsBean(pageModel.getOrderBean())
                .getGameZoneServerList(compositeDisposable)
                .getDwList();
    }

    private void setOrderTitle() {//设置订单标识、价格和区服
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(
                2, this, recy_icons, null, null,
                null, pageModel.getOrderBean(), null, tv_details_title, false);

        Util.getInstance().setPriceTxt(this,
                tv_price, "" + pageModel.getOrderBean().getPrice(), 24);
        tv_details_area.setText(Util.getInstance().DistrictTransformation(pageModel.getOrderBean().getGame(),
                pageModel.getOrderBean().getZone(), pageModel.getOrderBean().getServer()));


    }

    private void getServerDatas() {
        // Each request answers through a complete callback matched by action name. The full-win
        // cancel tip is requested only for a publisher's isqsorder order, and hero data only for
        // game 107.
        if (pageModel.getIsPublish() == 1 && pageModel.isIsqsorder()) {
            httpPresenters.GetVictoryOrderCancelInfo();
        }
        if (pageModel.getGameID() == 107) {
            httpPresenters.GetHeroDatas("107");
        }
        // Progress images are fetched only when the caller did not pass them. The five-argument
        // dispReuslt stores the answer in pageModel.
        if (pageModel.getPhotoBean() == null) {//进度图片集合
            httpPresenters.LevelOrderProgressList(pageModel.getOrderBean().getSerialNo());
        }
        // Always sent. Its answer stores the system task and then triggers SelectRepeatTitle, and
        // setSysPrice does nothing until that system task exists.
        httpPresenters.SelectRepeatCustomTitle(pageModel.getOrderBean().getTitle(), pageModel.getGameID() + ""
                , pageModel.getOrderBean().getSerialNo(), pageModel.getOrderBean().getPrice() + "");
    }

    private void setPageParams() {
        // The steps depend on each other. The order bean must be stored before the game id, title
        // and level type values derived from it, and presenters.setParams sees the model as filled
        // up to that point.
        presenters = new NewRevokePresenters();
        pageModel = new RevokePageModel();
        pageModel.setManager(getAppFragmentManager());
        // Every progress choice made in the presenter's dialogs reaches dispProDialogResult
        // through this listener.
        presenters.addClickListener(proPopClickResultlListener);
        source = getIntent().getIntExtra("source", 0);
        pageModel.setIsPublish(getIntent().getIntExtra("IsPublish", 0));
        // The "bean" extra is required: every later getOrderBean call on this page dereferences
        // it.
        pageModel.setOrderBean((OrderDeatilsBean) getIntent().getSerializableExtra("bean"));
        pageModel.setPhotoBean((LevelOrderProgressList) getIntent().getSerializableExtra("photoBean"));
        pageModel.setGameID(pageModel.getOrderBean().getGameID());
        pageModel.setISOPTGAME(Util.getInstance().isOptGame(pageModel.getGameID() + ""));
        pageModel.setIsRecommend(pageModel.getOrderBean().getIsRecommend());
        // True only for games 107, 100, 156 and 124 whose title contains "小时".
        pageModel.setTimeOrder((pageModel.getGameID() == 107
                || pageModel.getGameID() == 100
                || pageModel.getGameID() == 156
                || pageModel.getGameID() == 124)
                && pageModel.getOrderBean().getTitle().contains("小时"));
        pageModel.setIsbaodian(pageModel.getOrderBean().getTitle().contains("宝典")
                || pageModel.getGameID() == 101);
        pageModel.setNewTitle(pageModel.getOrderBean().getTitle());
        // An order counts as isqsorder only when its title contains "全胜订单" and InGoodPrice is not
        // 2. Only then does getServerDatas request the cancel tip.
        pageModel.setIsqsorder(pageModel.getOrderBean().getTitle().contains("全胜订单")
                && pageModel.getOrderBean().getInGoodPrice() != 2);
        presenters.setParams(this, pageModel);
        // The IsRecommend copied from the bean above is overwritten here with the presenter's
        // value. A later SelectRepeatCustomTitle answer can still set it to 1 for game 107.
        pageModel.setIsRecommend(presenters.getIsRecommend());
        // Level type is 14 when the presenter reports IsRecommend 0. Otherwise LevelType2 must
        // hold an integer string, because parseInt throws on anything else. A
        // SelectRepeatCustomTitle or gradeDailiantype result can replace this value later.
        pageModel.setLevelType(pageModel.getIsRecommend() == 0 ? 14 : Integer.parseInt(pageModel.getOrderBean().getLevelType2()));
    }

    public void nextShow() {//下一步
        // A revoke application goes through the coupon tip or the pay dialog, and each ends in the
        // image upload. Arbitration skips both and uploads right away.
        if (source == 0) {
            if (pageModel.getIsPublish() == 1 && pageModel.getOrderBean().getTicketID1() != 0) {
                //发单者且订单有现金券时,先提示退款信息
                int ticketAmount1 = pageModel.getOrderBean().getTicketAmount1();
                // Example: a price of 100 with a 60 coupon gives a frozen fee of 40, which is
                // passed to showTipDialog together with Pay1.
                int payingTrainingFees = pageModel.getOrderBean().getPrice();
                int dongjieTrainingFees = payingTrainingFees - ticketAmount1;
                showTipDialog(pageModel.getPay1(), ticketAmount1, payingTrainingFees, dongjieTrainingFees);
            } else {
                showPayDialog();
            }
        } else {
            InputContent = "";  //仲裁 需要重置内容
            // The loading dialog opened here is closed by complete or by the upload failure
            // message.
            Util.showDialog(getAppFragmentManager());
            PermissionImgUtil.build().setFragmentManager(getAppFragmentManager())
                    .GetSTS(new GetSTSParams().setFilepath(ImageUrl).setTag(EventBus_Tag));
        }
    }

    /**
     * Shows the coupon tip only when Pay1 lies strictly between the frozen fee (amount) and the
     * coupon (userKey); otherwise it goes straight to the pay dialog. Example: coupon 60, price
     * 100, frozen fee 40, Pay1 "50". Since 50 > 40 and 50 < 60, the tip shows 40.0 of frozen fee
     * plus 10.0 from the coupon, 50 in total. With Pay1 "90" the tip is skipped. totalPrice must
     * parse as a number.
     */
    private void showTipDialog(String totalPrice, int userKey, int ticketPay, int amount) {
        Double amountCrdRet = Double.parseDouble(totalPrice) - amount;//结果额
        if (Double.parseDouble(totalPrice) > amount && Double.parseDouble(totalPrice) < userKey) {
            String content = "若对方同意撤销，您将支付冻结代练费" + (double) amount + "元，并使用现金券抵扣" + amountCrdRet + "元，共计" + totalPrice + "元。";
            String cKey = "满" + (int) pageModel.getOrderBean().getTicketPubPrice1() + "减" + pageModel.getOrderBean().getTicketAmount1();
            String hKey = amountCrdRet + "元";
            String hint = "该" + cKey + "'现金券，您可以在“我的-现金券-历史现金券”中支付'" + hKey + "重新获取。";
            // The cKey list holds the three amounts exactly as written in content, and hKey holds
            // the coupon label and amount exactly as written in hint. TipsEntity receives both
            // lists together with the two colour strings.
            List<String> ckey = new ArrayList<>();
            ckey.add((double) amount + "元");
            ckey.add(amountCrdRet + "元");
            ckey.add(totalPrice + "元");
            List<String> hkey = new ArrayList<>();
            hkey.add(cKey);
            hkey.add(hKey);
            TipsDialog appointmentDialog = new TipsDialog();
            TipsEntity tipsEntity = new TipsEntity("提示", "继续", "", content, hint, "#E65050", "#E65050");
            tipsEntity.setcKey(ckey);
            tipsEntity.sethKey(hkey);
            appointmentDialog.create(tipsEntity);
            // From the tip, the pay dialog (and with it the upload) is reached only through this
            // listener.
            appointmentDialog.setTipOnclickListener(o -> {
                showPayDialog();
            });
            appointmentDialog.show(getSupportFragmentManager(), "");
        } else {
            showPayDialog();
        }
    }

    //初始化adapter
    public void initmuselectReason() {
        // Does nothing until a first-level reason is chosen. Every call replaces both selection
        // lists, both child lists and both adapters with new ones, so earlier selections are
        // dropped.
        if (checkReasonBean == null) {
            return;
        }
        list = new ArrayList<>();
        // Arrays.asList returns a fixed-size list. It is only read here, through contains.
        showHeroTypes = Arrays.asList(2);//显示需要输入的类型数组
        checkReasons2 = new ArrayList<>(); //选中的二级原因
        list.add(checkReasonBean);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReasonAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLists(list, null);

        childReasonList = new ArrayList<>();//二级目录
        checkReasons3 = new ArrayList<>();//选中的三级目录
        reasonChildAdapter = new ReasonChildAdapter(this);
        rcy_reason_child.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcy_reason_child.setAdapter(reasonChildAdapter);
        reasonChildAdapter.setLists(childReasonList, null);

        // A click on a second-level reason toggles it. Deselecting also drops its third-level
        // choices. Selecting either opens an edit dialog, opens the detection dialog, or adds the
        // reason directly, and the click is logged. Visibility, check marks and the estimate are
        // refreshed after every click.
        adapter.addItemClickListener((postion, object) -> {
            if (checkReasons2.contains(object)) {
                // Deselecting a detection reason clears the stored start and end grades. If the
                // reason has isdljc set, only that flag is cleared; otherwise the presenter
                // redraws the progress text.
                if (object.getTitle().contains("代练检测")) {
                    pageModel.setStartdw("");
                    pageModel.setEnddw("");
                    if (object.isIsdljc()) {
                        object.setIsdljc(false);
                    } else {
                        presenters.setProGradeTxt();
                    }
                }
                checkReasons2.remove(object);
                // Only reasons with third-level items are in childReasonList. For those,
                // removeChildReason then removes their chosen items from checkReasons3 by id.
                if (!object.getListExtend().isEmpty() && childReasonList.contains(object)) {
                    childReasonList.remove(object);
                    removeChildReason(object);
                    reasonChildAdapter.notifyDataSetChanged();
                }
            } else {
                int type = object.getType();
                // A reason of this kind is not added here; the edit dialog takes over, and the
                // refresh below still runs.
                if (showHeroTypes.contains(type) || object.getIspopup() == 1) {
                    presenters.showEditHeroDialog(object);
                } else if (object.getTitle().contains("代练检测")) {
                    // The order type is 2 for level type 13 and 1 otherwise. The grade titles and
                    // score bounds come from the model's edit grade entity.
                    if (revokeDetectionDialog == null) {
                        revokeDetectionDialog = RevokeDetectionDialog.create();
                        revokeDetectionDialog.setOrderType(pageModel.getLevelType() == 13 ? 2 : 1)
                                .setRevokePro(pageModel.getProValue())
                                .setGradeTitle(pageModel.getEditGradeEntity().getStartGrade(), pageModel.getEditGradeEntity().getEndGrade())
                                .setDfFen(pageModel.getEditGradeEntity().getMixInput(), pageModel.getEditGradeEntity().getMaxInput1());
                    } else {
                        revokeDetectionDialog.setCheckPos(1);
                    }
                    // The listener is replaced on each click so the callback acts on the reason
                    // just clicked. The callback runs after the refresh at the end of this click,
                    // so it refreshes again itself.
                    revokeDetectionDialog.setClickListener(new RevokeDetectionDialog.mClickListener() {
                        @Override
                        public void click(String object1, String object2, int snyType) {
                            // Confirm stores the grades and asks the server for the detection
                            // price. The reason is kept in beancp with beancptype -1 and joins
                            // checkReasons2 only when that answer succeeds.
                            if (snyType == 1) {//点击确定
                                pageModel.setStartdw(object1);
                                pageModel.setEnddw(object2);
                                beancp = object;
                                beancptype = -1;
                                if (httpPresenters != null) {
                                    Util.showDialog(getSupportFragmentManager());
                                    httpPresenters.SelectRevokeExtendDetection(pageModel.getOrderBean().getSerialNo(), pageModel.getNewTitle(), pageModel.getStartdw(),
                                            pageModel.getEnddw(), pageModel.getLevelType() + "");
                                }
                            } else {
                                // Any other result adds the reason at once, without a detection
                                // price: the grades are cleared and the reason's isdljc flag is
                                // set.
                                pageModel.setStartdw("");
                                pageModel.setEnddw("");
                                presenters.setProGradeTxt();
                                object.setIsdljc(true);
                                checkReasons2.add(object);
                                if (!object.getListExtend().isEmpty()) {
                                    childReasonList.add(object);
                                    reasonChildAdapter.notifyDataSetChanged();
                                }
                                rcy_reason_child.setVisibility(childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
                                adapter.setcheckreasons(checkReasons2);
                                setSysPrice();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    revokeDetectionDialog.show(getSupportFragmentManager(), "");
                } else {
                    checkReasons2.add(object);
                    if (!object.getListExtend().isEmpty()) {
                        childReasonList.add(object);
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                }

                // Logged with codes "1" and "2" on every selecting click, including clicks that
                // only opened a dialog. The success path at the end logs with "2" as the first
                // code.
                httpPresenters.InsertRevokeLog(Arrays.asList(new RevokeBean(object.getDetailsId() + "", "1", "2")));
            }
            rcy_reason_child.setVisibility(childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.setcheckreasons(checkReasons2);
            setSysPrice();
            adapter.notifyDataSetChanged();
        });
        // The first argument works as an action code: 0 toggles the item, and any other value
        // opens its edit dialog.
        reasonChildAdapter.addItemClickListener((postion, object) -> {
            if (postion == 0) {//选择原因
                if (checkReasons3.contains(object)) {
                    checkReasons3.remove(object);
                    reasonChildAdapter.setcheckreasons(checkReasons3);
                    setSysPrice();
                    reasonChildAdapter.notifyDataSetChanged();
                } else {
                    if (object.getIspopup() == 1) {
                        presenters.showEditReasonChildDialog(object);
                    } else {
                        // All chosen PType 7 items are removed before a directly selected item is
                        // added. A PType 7 item therefore never stays chosen beside a newly picked
                        // one, and picking a PType 7 item leaves it as the only one of that type.
                        if (!checkReasons3.isEmpty()) {
                            for (Iterator<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> it = checkReasons3.iterator(); it.hasNext(); ) {//移除类型为7的已选项
                                OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend = it.next();
                                if (listExtend != null && listExtend.getPType() == 7) {
                                    it.remove();
                                }
                            }
                        }
                        addCheckReason(object);
                        reasonChildAdapter.setcheckreasons(checkReasons3);
                        setSysPrice();
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                }
            } else { //编辑原因详情
                presenters.showEditReasonChildDialog(object);
            }
        });

    }

    /**
     * Keeps checkReasons3 free of duplicates, as judged by contains.
     */
    public void addCheckReason(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend object) {
        if (!checkReasons3.contains(object)) {
            checkReasons3.add(object);
        }
    }


    /**
     * Only a chosen third-level item with IsEnter 0 can zero the compensation. Even then it does
     * so only when the server's damagesPrice is negative for a publisher or positive for an
     * acceptor. In every other case BasePrice is reset from the damagesPrice backup.
     */
    private void checkChildReason() {
        //设置进度退款金额
        IsEnter = false;
        for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend : checkReasons3) {
            if (listExtend.getIsEnter() == 0) {
                IsEnter = true;
                break;
            }
        }
        // Example: a publisher with damagesPrice -30 who has chosen an IsEnter 0 item gets
        // BasePrice 0. Deselect that item, and the next call sets BasePrice back to -30.
        if (IsEnter) {
            if ((damagesPrice < 0 && 1 == pageModel.getIsPublish()) || (damagesPrice > 0 && 0 == pageModel.getIsPublish())) {
                BasePrice = 0;
            } else {
                BasePrice = damagesPrice;
            }
        } else {
            BasePrice = damagesPrice;
        }
    }

    /**
     * Removes from checkReasons3 every chosen item whose id matches any of this reason's
     * third-level items. Removing through the iterator avoids a ConcurrentModificationException
     * inside the nested loop.
     */
    private void removeChildReason(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean object) {
        if (!object.getListExtend().isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend : object.getListExtend()) {//清掉备选的
                for (Iterator<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> iterator = checkReasons3.iterator(); iterator.hasNext(); ) {
                    OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend1 = iterator.next();
                    if (listExtend.getId() == listExtend1.getId()) {
                        iterator.remove();
                    }
                }
            }
        }
    }


    /**
     * 清空选择的原因
     */
    public void clearCheckList() {
        // The lists are null until initmuselectReason has run. Once a system task exists, the
        // setSysPrice call at the end hides the estimate, because both lists are then empty.
        if (checkReasons2 != null && !checkReasons2.isEmpty()) {
            checkReasons2.clear();
        }
        if (checkReasons3 != null && !checkReasons3.isEmpty()) {
            checkReasons3.clear();
        }
        setSysPrice();//显示参考价格
    }

    /**
     * 清空 adapter
     */
    private void clearReasonAdapter() {
        // Empties the lists in place instead of replacing them, then also clears the reason text
        // and the model's grade and progress values. That is why dispProDialogResult stores the
        // new progress only after calling this.
        if (adapter != null && list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        if (reasonChildAdapter != null && childReasonList != null) {
            childReasonList.clear();
            reasonChildAdapter.notifyDataSetChanged();
        }
        tv_end3.setText("");
        pageModel.setGradeValue("");
        pageModel.setProValue("");
    }

    /**
     * Returns to no desire chosen: a prompt in the head text and no amount. SubmitAudit rejects
     * this state on the revoke path.
     */
    public void initWishPriceView() {
        checkDesire = -1;
        tv_head5.setText("请选择您的撤单意愿");
        tv_revoke_price.setText("");

    }

    //重置系统预估价的显示
    private void initNewAddPriveView() {
        // With sysPrice at 0, a later fill-in from the estimate yields the refund-only desire.
        sysPrice = 0;
        rl_system_price.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
    }

    public void showProView(int type) {//是否显示意愿菜单
        // Callers pass 5 after filling the desire, which shows the line, and 3 after a progress
        // choice, which hides it.
        line2.setVisibility(type >= 4 ? View.VISIBLE : View.GONE);
    }

    private int sysPrice = 0;

    //设置系统预估价
    public void setSysPrice() {
        // Nothing happens until SelectRepeatCustomTitle or gradeResult has stored a system task.
        // With PriceEnabled other than 1, or with no reasons chosen, the estimate is hidden and
        // sysPrice becomes 0.
        if (pageModel.getSystemTaskEntity() != null) {
            if (pageModel.getSystemTaskEntity().getPriceEnabled() == 1) {
                if ((checkReasons2 == null || checkReasons2.isEmpty()) && (checkReasons3 == null || checkReasons3.isEmpty())) {
                    initNewAddPriveView();
                    return;
                }
                // The estimate row shows only on a revoke application, even though sysPrice is
                // computed for arbitration as well.
                rl_system_price.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
                line5.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
                double price = 0;
                if (checkReasons2 != null && !checkReasons2.isEmpty()) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                        // An edited price is used unless it is 0. Example: a reason priced 20 with
                        // no edit, plus a child priced 10 and edited to 15, gives 35. setPriceHead
                        // then adds the progress compensation.
                        price += (bean.getEditPrice() != 0) ? bean.getEditPrice() : bean.getPrice();
                    }
                }
                if (checkReasons3 != null && !checkReasons3.isEmpty()) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend bean : checkReasons3) {
                        price += (bean.getEditPrice() != 0) ? bean.getEditPrice() : bean.getPrice();
                    }
                }
                // The cast drops the fraction toward zero, so 35.8 becomes 35.
                sysPrice = (int) price;
                setPriceHead(1);
            } else {
                initNewAddPriveView();
            }
        }
    }

    /**
     * 判断当前订单需要处理的页面
     */
    private void DistJudgeGradeShow() {
        // Custom orders get their own edit dialog. Orders with no progress, or that cannot be
        // edited, skip grade entry and go straight to the reason dialog. IsEditOrder 3 or 4 opens
        // the input dialog, and all other orders open showCutGradeDialog.
        if (presenters.isCusOrder()) {//根据规则判断进度段位是否显示
            presenters.showCusEditDialog();
        } else {
            if (presenters.isNoProrder() || presenters.isOrNoEditOrder()) {
                pageModel.setGradeValue("");
                presenters.setProGradeTxt();
                presenters.showRevokeReasonDialog();
            } else if (pageModel.getIsEditOrder() == 3 || pageModel.getIsEditOrder() == 4) {
                presenters.showInputDialog();
            } else {
                presenters.showCutGradeDialog();
            }
        }
    }


    private void setPriceHead(int type) {//1-计算系统预估价 2-设置撤单意愿
        // size holds the creator's user id; comparing it with the signed-in user decides the
        // user's role.
        int size = pageModel.getOrderBean().getCreateUserID();
        long userId = Util.getUserId();
        boolean isStarter = userId == size;//当前用户是否是发单人 true-是;false则是接单方
        // Type 1 adds the compensation to the estimate: RevokeExtendPrice when a detection is set,
        // otherwise BasePrice after checkChildReason. Example: reasons worth 35 and BasePrice -50
        // give -15, shown as an expected expense of 15. Both prices are cut to int before they are
        // added.
        if (type == 1) {
            checkChildReason();//确定进度赔偿金
            if (TextUtils.isEmpty(pageModel.getStartdw())) {
                sysPrice += (int) BasePrice;
            } else {
                sysPrice += (int) RevokeExtendPrice;
            }
            String text = sysPrice == 0 ? (isStarter ? "您预计退回全部代练费" : "您预计退回全部保证金") :
                    (sysPrice > 0 ? "您预计收入" + Math.abs(sysPrice) + "元" : "您预计支出" + Math.abs(sysPrice) + "元");
            txt_sys_price.setText(text);
        } else {
            // Type 2 copies the estimate into the desire. Pay1 always carries the training-fee
            // amount and Pay2 the deposit amount, with the other one set to "0"; this is how
            // showPayDialog tells them apart.
            String text = "";
            if (sysPrice == 0) {
                checkDesire = 2;
                pageModel.setPay1("0");
                pageModel.setPay2("0");
                text = "仅要求退款" + (isStarter ? "（退回全部代练费）" : "（退回全部保证金）");
                tv_revoke_price.setText("");
            } else if (sysPrice > 0) {//预计收入
                checkDesire = isStarter ? 1 : 0;
                text = isStarter ? "我要求赔偿保证金" : "我要求支付代练费";
                // The amount asked for is capped by what the other side holds: both deposits when
                // the publisher claims, the price when the acceptor claims. Example: an acceptor
                // with sysPrice 120 on a price-100 order asks for 100; with sysPrice 60 the
                // acceptor asks for 60.
                int price = (isStarter) ? pageModel.getOrderBean().getEnsure1() + pageModel.getOrderBean().getEnsure2() : pageModel.getOrderBean().getPrice();
                if (Math.abs(sysPrice) <= price) {
                    price = Math.abs(sysPrice);
                }
                if (isStarter) {
                    pageModel.setPay1("0");
                    pageModel.setPay2(price + "");
                } else {
                    pageModel.setPay2("0");
                    pageModel.setPay1(price + "");
                }
                tv_revoke_price.setText(price + "元");
            } else {//预计支出
                text = isStarter ? "我愿意支付代练费" : "我愿意赔偿保证金";
                checkDesire = isStarter ? 0 : 1;
                // When paying, the cap is the user's own stake: the price for the publisher, both
                // deposits for the acceptor.
                int price = (isStarter) ? pageModel.getOrderBean().getPrice() : pageModel.getOrderBean().getEnsure1() + pageModel.getOrderBean().getEnsure2();
                if (Math.abs(sysPrice) <= price) {
                    price = Math.abs(sysPrice);
                }
                if (isStarter) {
                    pageModel.setPay2("0");
                    pageModel.setPay1(price + "");
                } else {
                    pageModel.setPay1("0");
                    pageModel.setPay2(price + "");
                }
                tv_revoke_price.setText(price + "元");
            }
            tv_head5.setText(text);
            // Shows the line under the desire row, now that the desire is filled.
            showProView(5);
        }

    }


    /**
     * Builds the description sent with LevelOrderCancel. It starts with "撤销原因:" and reasonStr,
     * then adds title^price; entries for the chosen reasons, then |label:value fields for
     * progress, desire, description, compensation and task titles. It can set BasePrice to 0, so
     * it must run before getRevokePrice, as it does in MyHandler.
     */
    private String getComment() {
        IsEnter = false;
        String appllywhy = "撤销原因:" + reasonStr + " ";
        if (checkReasons2 != null && !checkReasons2.isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                // A reason with a num is written as its title, the num, ^ and its edited price.
                // Otherwise it is written with its base price, but only when none of its
                // third-level items matches a chosen item by PDetailsId; a match with IsEnter 0
                // sets IsEnter.
                if (!TextUtils.isEmpty(bean.getNum())) {
                    appllywhy += bean.getTitle() + bean.getNum() + "^" + bean.getEditPrice() + ";";
                } else {
                    boolean isSelect = true;
                    if (!bean.getListExtend().isEmpty() && !checkReasons3.isEmpty()) {
                        for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend : bean.getListExtend()) {
                            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend1 : checkReasons3) {
                                if (listExtend.getPDetailsId() == listExtend1.getPDetailsId()) {
                                    if (listExtend1.getIsEnter() == 0)
                                        IsEnter = true;
                                    isSelect = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (isSelect) {
                        appllywhy += bean.getTitle() + "^" + bean.getPrice() + ";";
                    }
                }

            }
        }
        if (checkReasons3 != null && !checkReasons3.isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend bean : checkReasons3) {
                // PType 7 items are written with their base price; all other items with their nums
                // and edited price.
                if (bean.getPType() == 7) {
                    appllywhy += bean.getTitle() + "^" + bean.getPrice() + ";";
                } else {
                    appllywhy += bean.getTitle() + bean.getNums() + "^" + bean.getEditPrice() + ";";
                }

            }
        }
        // Same rule as checkChildReason, applied to the live BasePrice: a publisher's negative
        // compensation or an acceptor's positive compensation becomes 0.
        if (IsEnter) {
            if (BasePrice < 0 && 1 == pageModel.getIsPublish()) {
                BasePrice = 0;
            }
            if (BasePrice > 0 && 0 == pageModel.getIsPublish()) {
                BasePrice = 0;
            }
        }
        String tv1 = tv_head5.getText().toString();
        // First-person desire text is rewritten for the other party: "我" is replaced by the user's
        // role name. For arbitration the whole text is replaced.
        if (tv1.contains("我")) {
            boolean temp = Util.getUserId() == pageModel.getOrderBean().getCreateUserID();
            tv1 = tv1.replace("我", temp ? "发单者" : "接单者");
            if (source == 1) {
                if (temp) {
                    tv1 = "发单者愿意支付代练费";
                } else {
                    tv1 = "接单者愿意支付代练费";
                }
            }
        }
        String gradeTxt = "";
        String GradeVenue = "";
        // The matches-and-win-rate field is filled only when the presenter shows that row.
        if (presenters.isShowWzSpeedVenue()) { //如果有场次胜率
            GradeVenue = txtVenueValue.getText().toString();
        }

        // With a detection set, the progress is the detection text and the compensation is
        // RevokeExtendPrice; otherwise they are the progress text and BasePrice. Arbitration
        // writes "0" in place of the desire amount.
        if (!TextUtils.isEmpty(pageModel.getStartdw())) {//代练检测
            gradeTxt = "代练检测 打到" + pageModel.getStartdw() + " 掉到" + pageModel.getEnddw();
            appllywhy += "|目前进度:" + gradeTxt + "|撤销意愿:" + tv1 + (source != 1 ? tv_revoke_price.getText().toString() : "0") + "|补充描述:" + et_describe.getText().toString() + "|进度赔偿金:" + RevokeExtendPrice;
        } else if (!tv_end1.getText().toString().equals("有进度") && !tv_end1.getText().toString().equals("负进度")) {
            appllywhy += "|目前进度:" + tv_end1.getText().toString() + "|撤销意愿:" + tv1 + (source != 1 ? tv_revoke_price.getText().toString() : "0") + "|补充描述:" + et_describe.getText().toString() + "|进度赔偿金:" + BasePrice;
        } else {
            appllywhy += "|目前进度:" + tv_end1.getText().toString() + "|撤销意愿:" + tv1 + (source != 1 ? tv_revoke_price.getText().toString() : "0") + "|补充描述:" + et_describe.getText().toString() + "|进度赔偿金:" + BasePrice;
        }
        appllywhy += "|是否支付进度赔偿金:" + (IsEnter ? "否" : "是");
        // Only game 107 carries the recognised and edited task titles, and for that game the
        // system task must already be stored.
        appllywhy += "|识别订单任务:" + (pageModel.getGameID() == 107 ? pageModel.getSystemTaskEntity().getNewTitle() : "")
                + "|用户修改后订单任务:" + (pageModel.getGameID() == 107 ? pageModel.getSystemTaskEntity().getEditTitle() : "")
                + "|场次胜率:" + GradeVenue;

        LogUtil.e("申请撤销:" + appllywhy);
        return appllywhy;
    }

    /**
     * Sent as the revoke amount. It adds each chosen reason's base price, each chosen child's base
     * price for PType 7 or its edited price otherwise, and then the detection price or BasePrice.
     * Example: reason 20, child edited to 15 and BasePrice -50 give -15.0. Unlike setSysPrice, it
     * ignores edited prices on second-level reasons.
     */
    private double getRevokePrice() {
        double total = 0;
        if (!checkReasons2.isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                total += bean.getPrice();
            }
        }
        if (!checkReasons3.isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend bean : checkReasons3) {
                total += (bean.getPType() == 7) ? bean.getPrice() : bean.getEditPrice();
            }
        }
        total += (!TextUtils.isEmpty(pageModel.getStartdw())) ? RevokeExtendPrice : BasePrice;
        return total;
    }

    /**
     * Tells the user what they will receive or pay once the other side agrees, and shows the pay
     * dialog with that amount. Only state 1 from the dialog stores the entered result and starts
     * the image upload.
     */
    private void showPayDialog() {//确认撤销并支付
        String money = "";
        String msg = "";
        if (checkDesire == 0 || checkDesire == 1) {
            // With checkDesire 0 the fee moves, and with 1 the deposit moves. An acceptor
            // (IsPublish 0) with 0, or a publisher with 1, receives; the other combinations pay.
            String action = (pageModel.getIsPublish() == 0 ? checkDesire == 0 : checkDesire != 0) ? "收入" : "支出";
            // The amount comes from whichever of Pay1 and Pay2 is not "0", with any minus sign
            // removed.
            money = !pageModel.getPay1().equals("0") ? pageModel.getPay1().replace("-", "") :
                    pageModel.getPay2().replace("-", "");
            msg = "对方同意撤销后，您将" + action + money + "元" + (!pageModel.getPay1().equals("0") ? "代练费" : "保证金");
        } else {
            msg = "对方同意撤销后，您将退回全部" + (pageModel.getIsPublish() == 0 ? "保证金" : "代练费");
        }
        String hidden1 = getString(pageModel.getIsPublish() == 0 ? R.string.hint_revocation_0 : R.string.hint_revocation_1);
        PayDialogManage pay = new PayDialogManage(new PayDialogManage.IPayFor() {
            @Override
            public void PayForSuccess(PayDgResultEntity obj, int state) {
                if (state == 1) {
                    InputContent = obj.getResult();
                    Util.showDialog(getAppFragmentManager());
                    PermissionImgUtil.build().setFragmentManager(getAppFragmentManager())
                            .GetSTS(new GetSTSParams().setFilepath(ImageUrl).setTag(EventBus_Tag));
                }
            }
        });
        // In the refund-only case there is no money text, so the dialog gets 0; otherwise the
        // amount must be an integer string.
        pay.showDefaultPayDialog(getAppFragmentManager(), TextUtils.isEmpty(money) ? 0 : Integer.parseInt(money), msg + "\n" + hidden1);

    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. The order is:
     * progress; grade or custom progress, unless a detection is set or the order has no progress;
     * matches and win rate when that row is shown; reason; reason details; desire on the revoke
     * path unless refund-only; and the evidence image.
     */
    private boolean SubmitAudit() {//提交之前的数据判断
        if (pageModel.getProValue().equals("")) {
            ToastUtils.showShort("请选择进度");
            return false;
        }
        if (TextUtils.isEmpty(pageModel.getStartdw()) && TextUtils.isEmpty(pageModel.getGradeValue())) {
            if (!presenters.isNoProrder()) {
                if (presenters.isCusOrder()) {
                    ToastUtils.showShort("请输入账号目前进度");
                    return false;
                } else {
                    ToastUtils.showShort("请选择账号目前段位");
                    return false;
                }
            }
        }
        //场次胜率输入判断
        if (presenters.isShowWzSpeedVenue() && TextUtils.isEmpty(txtVenueValue.getText())) {
            ToastUtils.showShort("请输入当前账号场次情况");
            return false;
        }
        if (TextUtils.isEmpty(tv_end3.getText())) {
            ToastUtils.showShort("请选择撤销原因");
            return false;
        }
        if (checkReasons2.isEmpty()) {
            ToastUtils.showShort("请选择撤销原因详情");
            return false;
        }
        if (checkDesire != 2 && TextUtils.isEmpty(tv_revoke_price.getText()) && source == 0) {
            ToastUtils.showShort("请选择您的撤销意愿");
            return false;
        }
        if (TextUtils.isEmpty(ImageUrl)) {
            ToastUtils.showShort("请上传凭证");
            return false;
        }

        return true;
    }

    /**
     * xUtils binds these clicks to this method. Any exception thrown in a branch is caught and
     * dropped, so the tap simply does nothing.
     */
    @Event(value = {R.id.rl_add, R.id.tv_sub, R.id.rl_click33, R.id.ll_sys_edit,
            R.id.rl_click5, R.id.ll_left, R.id.txt_click_fill_in, R.id.txt_see_details, R.id.rl_speed_venue, R.id.rl_click1
    })
    private void myOnclick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_add:
                    PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
                    break;
                case R.id.ll_left:
                    onBackPressed();
                    break;
                case R.id.rl_click1:
                    // With a detection set, a choice dialog opens. Type 0 reopens the detection
                    // dialog; any other value cancels the detection, removes the first detection
                    // reason and its children, and refreshes. Without a detection, the progress
                    // dialog opens.
                    if (!TextUtils.isEmpty(pageModel.getStartdw())) {
                        MyZjDialog myZjDialog = MyZjDialog.create();
                        myZjDialog.setType(pageModel.getLevelType());
                        myZjDialog.setRechargeOnclickListener(new MyZjDialog.RechargeOnclickListener() {
                            @Override
                            public void Recharge(int type) {
                                if (type == 0) {
                                    presenters.showDetectiondDialog();
                                } else {
                                    pageModel.setStartdw("");
                                    pageModel.setEnddw("");
                                    presenters.setProGradeTxt();
                                    int index = -1;
                                    for (int i = 0; i < checkReasons2.size(); i++) {
                                        if (checkReasons2.get(i).getTitle().contains("代练检测")) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index != -1 && index <= checkReasons2.size()) {
                                        OrderRevokeEntity.ResultBean.OrderRevokeRuleBean beanCp = checkReasons2.remove(index);
                                        if (!beanCp.getListExtend().isEmpty() && childReasonList.contains(beanCp)) {
                                            childReasonList.remove(beanCp);
                                            removeChildReason(beanCp);
                                            reasonChildAdapter.notifyDataSetChanged();
                                        }
                                        rcy_reason_child.setVisibility(childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
                                        adapter.setcheckreasons(checkReasons2);
                                        setSysPrice();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                        myZjDialog.show(getSupportFragmentManager(), "");
                    } else {
                        presenters.showProDialog();
                    }
                    break;
                case R.id.tv_sub://提交申诉
                    if (SubmitAudit()) {
                        // On a no-deposit order where the acceptor offers to pay the deposit,
                        // RevokeZeroTxt is queried first, and its answer may offer arbitration.
                        // With a coupon and a desire to pay the fee, an amount above the frozen
                        // fee goes to showExcess. Example: price 100 and coupon 20 give a frozen
                        // fee of 80; "90元" exceeds it by 10 and goes to showExcess, while "80元"
                        // proceeds.
                        if (pageModel.getOrderBean().getNoEnsure().equals("1") && pageModel.getIsPublish() == 0 && tv_head5.getText().toString().contains("赔偿保证金")) {
                            //撤单意愿为赔偿保证金时查询仲裁提示
                            httpPresenters.RevokeZeroTxt(tv_revoke_price.getText().toString().replace("元", ""), pageModel.getOrderBean().getPrice() + "");
                        } else if (pageModel.getOrderBean().getTicketAmount1() != 0 && tv_head5.getText().toString().contains("支付代练费")) {//对方有现金券
                            int ticketAmount1 = pageModel.getOrderBean().getTicketAmount1(); //现金券金额
                            double payingTrainingFees = pageModel.getOrderBean().getPrice();
                            double dongjieTrainingFees = payingTrainingFees - ticketAmount1;//冻结代练费金额
                            // The amount is the displayed price text without "元". An empty text
                            // makes parseInt throw, and the catch below swallows the exception.
                            int userKey = Integer.parseInt(tv_revoke_price.getText().toString().replace("元", ""));
                            if (userKey - dongjieTrainingFees > 0) {
                                presenters.showExcess();
                            } else {
                                nextShow();
                            }
                        } else {
                            nextShow();
                        }

                    }
                    break;
                case R.id.rl_click33://选择撤销原因
                    presenters.showRevokeReasonDialog();
                    break;
                case R.id.rl_click5://选择撤销意愿
                    presenters.showCheckDesireDialog();
                    break;
                case R.id.txt_click_fill_in://根据系统预估价填写撤单意愿
                    // Copies the current estimate into the desire through setPriceHead(2).
                    setPriceHead(2);
                    break;
                case R.id.ll_sys_edit://编辑任务
                    revokeePresenters.showEditPop(pageModel.getGameID());
                    break;
                case R.id.rl_speed_venue://胜率场次修改
                    presenters.showWzSpeedVenueDialog();
                    break;
                case R.id.txt_see_details: //查看撤销详情
                    // With a detection set, both price extras carry RevokeExtendPrice instead of
                    // BasePrice and its backup.
                    String beanPriceStr = pageModel.getGradeValue();
                    double basePrice = BasePrice;
                    double damagesPrice1 = damagesPrice;
                    if (!TextUtils.isEmpty(pageModel.getStartdw())) {
                        beanPriceStr = tv_end1.getText().toString();
                        basePrice = RevokeExtendPrice;
                        damagesPrice1 = RevokeExtendPrice;
                    }
                    String reason = tv_end3.getText().toString();

                    // The Serializable casts hold because both lists are ArrayList instances
                    // created in initmuselectReason.
                    startActivity(new Intent(this, RevokeDetectionActivity.class)
                            .putExtra("enterType", 1)
                            .putExtra("proStr", pageModel.getProValue())
                            .putExtra("reason", reason)
                            .putExtra("bean", pageModel.getOrderBean())
                            .putExtra("IsPublish", pageModel.getIsPublish())
                            .putExtra("BasePrice", basePrice)
                            .putExtra("damagesPrice", damagesPrice1)
                            .putExtra("systemTask", pageModel.getSystemTaskEntity())
                            .putExtra("checkReasons2", (Serializable) checkReasons2)
                            .putExtra("checkReasons3", (Serializable) checkReasons3));
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ignores the dialog and type arguments and forwards only the chosen progress text.
     */
    private NewRevokePresenters.ProPopClickResultlListener proPopClickResultlListener = (dialog, proValue, type) -> dispProDialogResult(proValue);

    /**
     * A new progress invalidates everything chosen before it, so the selections, both adapters,
     * the estimate and the desire are reset first. The progress is stored only after
     * clearReasonAdapter, which blanks it.
     */
    private void dispProDialogResult(String proValue) {
        clearCheckList();
        clearReasonAdapter();
        initNewAddPriveView();
        initWishPriceView();
        presenters.setProGradeTxt();
        pageModel.setProValue(proValue);
        presenters.setInputEntity();
        // No training started means refund only, straight to the reasons. No progress means no
        // desire yet, straight to the reasons. Any other progress needs grade handling first.
        if (pageModel.getProValue().equals("未开始代练")) {//展示只要求退款
            checkDesire = 2;
            tv_head5.setText("仅要求退款" + (pageModel.getIsPublish() == 0 ? "（退回全部保证金）" : "（退回全部代练费）"));
            pageModel.setGradeValue("");
            presenters.setProGradeTxt();
            tv_revoke_price.setText("");
            presenters.showRevokeReasonDialog();
        } else if (pageModel.getProValue().equals("无进度")) {
            checkDesire = -1;
            pageModel.setGradeValue("");
            presenters.setProGradeTxt();
            tv_revoke_price.setText("");
            presenters.showRevokeReasonDialog();
        } else {
            checkDesire = -1;
            tv_head5.setText("请选择您的撤销意愿");
            tv_revoke_price.setText("");
            DistJudgeGradeShow();
        }

        // 是否展示场次胜率
        if (presenters.isShowWzSpeedVenue()) {
            // A new matches-and-win-rate model is created on each progress choice for which the
            // row applies.
            pageModel.setSpeedVenueModel(pageModel.creatSpeedEntity());
            rlSpeedVenue.setVisibility(View.VISIBLE);
        } else {
            rlSpeedVenue.setVisibility(View.GONE);
        }
        showProView(3);
    }


    private RevokePresenters revokeePresenters;


    @Override
    public void error(String msg) {

    }


    /**
     * Runs the submit after an upload. Code 1001 carries the image URL and sends LevelOrderCancel,
     * with code "3" for arbitration or "0" for revoke. Code 1002 reports a failed upload and
     * closes the loading dialog. Other codes are ignored.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Bundle data = msg.getData();
                    UpServiceUrls = data.getString("url");
                    // An empty URL sends nothing.
                    if (!TextUtils.isEmpty(UpServiceUrls)) {
                        // Java evaluates arguments left to right, so getComment can set BasePrice
                        // to 0 before getRevokePrice adds it.
                        httpPresenters.LevelOrderCancel(source == 1 ? "3" : "0", InputContent.trim()
                                , pageModel.getOrderBean(), pageModel.getPay1(), pageModel.getPay2(), getComment(), getRevokePrice() + "");
                    }
                    break;
                case 1002:
                    UpServiceUrls = "";
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
            }

        }
    }

    /**
     * Routes string results by substring of AplRamark. The first chain handles arbitration hints,
     * heroes, task titles and the full-win tip. The second chain, checked independently, handles
     * reasons, compensation and detection prices.
     */
    private void dispReuslt(String AplRamark, String Result) {
        if (AplRamark.contains("RevokeZeroTxt")) {//仲裁
            BasicsBean2 bean = GsonTools.changeGsonToBean(Result, BasicsBean2.class);
            // Result "1" shows the server's hint with an arbitration button, which sets applyArb
            // and continues; cancelling stops the submission. Any other answer continues without
            // arbitration.
            if (bean.getReturnCode() == 1 && bean.getResult().equals("1")) {
                new MyDialogHint<>().create(1, 2, bean.getResult1().getContent(), "提示", "仲裁介入", "取消")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int type, Object data) {
                                applyArb = true;
                                nextShow();
                            }

                            @Override
                            public void dialogCancel(int type, Object data) {

                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
            } else {
                nextShow();
            }
        } else if (AplRamark.contains("GameHeroes")) {
            AllHeroEntity heroEntity = GsonTools.changeGsonToBean(Result, AllHeroEntity.class);
            // Only a non-empty hero list is handed to revokeePresenters.
            if (heroEntity.getReturnCode() == 1 && heroEntity.getResult() != null && !heroEntity.getResult().isEmpty()) {
                //设置选择英雄的数据
                revokeePresenters.setHeroList(heroEntity.getResult());
            }
        } else if (AplRamark.contains("SelectRepeatCustomTitle")) {//查询订单任务
            SystemTaskEntity systemTaskEntity = GsonTools.changeGsonToBean(Result, SystemTaskEntity.class);
            // On success the system task is stored. If its title is enabled, its level type and
            // title replace the model's, and game 107 becomes recommended unless the level type is
            // 14. SelectRepeatTitle then always runs with the current title and level type.
            if (systemTaskEntity.getReturnCode() == 1) {
                SystemTaskEntity.ResultDTO resultDTO = systemTaskEntity.getResult();
                pageModel.setSystemTaskEntity(resultDTO);
                if (systemTaskEntity.getResult().getTitleEnabled() == 1) {//是否显示
                    rl_system_task.setVisibility(View.VISIBLE);
                    pageModel.setLevelType(resultDTO.getLevelType());
                    pageModel.setNewTitle(resultDTO.getNewTitle());//订单任务
                    txt_sys_title.setText(resultDTO.getNewTitle());
                    if (pageModel.getGameID() == 107)
                        if (pageModel.getLevelType() != 14)
                            pageModel.setIsRecommend(1);
                } else {
                    rl_system_task.setVisibility(View.GONE);
                }
                revokeePresenters.setSystemTask(resultDTO);
                httpPresenters.SelectRepeatTitle(pageModel.getNewTitle(), pageModel.getOrderBean().getGameID() + "", pageModel.getLevelType() + "", pageModel.getOrderBean().getSerialNo());
            } else {
                pageModel.setRpTitleEntity(null);
            }

        } else if (AplRamark.contains("SelectRepeatTitle")) {
            RepeatTitleEntity titleEntity = GsonTools.changeGsonToBean(Result, RepeatTitleEntity.class);
            // Only the first match is kept. An empty or null result list throws, and complete
            // swallows the exception.
            RepeatTitleEntity.ResultDTO resultDTO = titleEntity.getResult().get(0);
            pageModel.setRpTitleEntity(resultDTO);
        } else if (AplRamark.contains("GetVictoryOrderCancelInfo")) {
            RuleInfo ruleInfo = GsonTools.changeGsonToBean(Result, RuleInfo.class);
            if (ruleInfo.getReturnCode() == 1 && ruleInfo.getResult() != null && !ruleInfo.getResult().isEmpty()) {
                //全胜订单撤销提示
                qsHint = ruleInfo.getResult().get(0).getContent();

            }
        }
        if (AplRamark.contains("SelectOrderRevoke")) {
            OrderRevokeEntity levelOrderDe = GsonTools.changeGsonToBean(Result, OrderRevokeEntity.class);
            if (levelOrderDe.getReturnCode() == 1 && levelOrderDe.getResult() != null && !levelOrderDe.getResult().isEmpty()) {
                // When a previous list had items, a new reason list also clears the old reason
                // text, the selections and the desire; the reason dialog then opens.
                if (reasonList != null && !reasonList.isEmpty()) {
                    reasonList.clear();
                    tv_end3.setText("");
                    clearCheckList();
                    initWishPriceView();
                }
                reasonList = levelOrderDe.getResult();
                presenters.showAppllyReasonDialog();
            } else {
                // An empty or failed answer clears the old list and the selections, but not the
                // desire.
                if (reasonList != null) {
                    reasonList.clear();
                    tv_end3.setText("");
                    clearCheckList();
                }
            }
        } else if (AplRamark.contains("SelectOrderDamages")) {
            ProportionEntity proportionEntity = GsonTools.changeGsonToBean(Result, ProportionEntity.class);
            if (proportionEntity.getReturnCode() == 1) {
                // BasePrice and its backup damagesPrice start out equal; only BasePrice is later
                // set to 0.
                PriceProportion = proportionEntity.getResult().getPriceProportion();
                BasePrice = proportionEntity.getResult().getBasePrice();
                damagesPrice = proportionEntity.getResult().getBasePrice();
                LogUtil.e("PriceProportion=" + PriceProportion + "\tBasePrice=" + BasePrice);
            }
        } else if (AplRamark.contains("SelectRevokeExtendDetection")) {
            //代练检测点击计算赔偿
            Util.dismissLoading();
            // On success the detection price is stored and written as the progress text. With
            // beancptype -1, beancp and its children are added and the view refreshes; otherwise
            // the existing entry at that index is flagged. On failure nothing is added, and the
            // grades stored before the request remain in pageModel.
            ProportionEntity2 bean = GsonTools.changeGsonToBean(Result, ProportionEntity2.class);
            if (bean.getReturnCode() == 1) {
                RevokeExtendPrice = bean.getResult().getPrice();
                String dwStr = "代练检测 打到" + pageModel.getStartdw() + " 掉到" + pageModel.getEnddw();
                tv_end1.setText(dwStr);
                // mm is AutoSize's design unit (1/750 of the screen width), as elsewhere in the app.
                tv_end1.setTextSize(TypedValue.COMPLEX_UNIT_MM, 25);
                // isdljc false marks a reason added through a confirmed detection; deselecting
                // such a reason redraws the progress text.
                beancp.setIsdljc(false);
                if (beancptype == -1) {
                    checkReasons2.add(beancp);
                    if (!beancp.getListExtend().isEmpty()) {
                        childReasonList.add(beancp);
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                    rcy_reason_child.setVisibility(childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
                    adapter.setcheckreasons(checkReasons2);
                    setSysPrice();
                    adapter.notifyDataSetChanged();
                } else {
                    checkReasons2.get(beancptype).setIsdljc(true);
                    rcy_reason_child.setVisibility(childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
                    adapter.setcheckreasons(checkReasons2);
                    setSysPrice();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Handles numbered action results. The submit chain runs LevelOrderCancel, then
     * LevelOrderProgressAdd with the image URL, then LevelOrderMessageAdd, and each step is
     * started by the previous step's answer. Any exception is logged and ends the handling.
     */
    private void dispReuslt(String MorderSerialNo, int state, String StateInfo, JSONObject result, String time) {
        try {
            // An expired or logged-out session goes to the login screen before any other handling.
            if (state == CommonCode.LOGIN_OUT || state == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(AppllyRevokeActivity.this, state);
                return;
            }
            if (MorderSerialNo.equals(Constants.Action_RecommendPrice)) {

            } else if (MorderSerialNo.equals(Constants.Action_LevelOrderRequestArbitration)) {//仲裁申请
                // After a successful arbitration request, the other party gets a system message
                // over EventBus, the order list is told to refresh, and the page closes. A failure
                // only shows StateInfo.
                if (state == 1) {//仲裁成功刷新页面
                    PersonChat chat = new PersonChat();
                    chat.setTitle("申请仲裁介入");
                    if (Util.getUserId() == pageModel.getOrderBean().getCreateUserID()) {
                        chat.setChatMessage("您接手的订单正在仲裁介入中，请尽快查看处理");
                        chat.setAccount(pageModel.getOrderBean().getAcceptUserID() + "");
                    } else {
                        chat.setChatMessage("您发布的订单正在仲裁介入中，请尽快查看处理");
                        chat.setAccount(pageModel.getOrderBean().getCreateUserID() + "");
                    }
                    chat.setSerialNo(pageModel.getOrderBean().getSerialNo());
                    EventBus.getDefault().post(chat, "SendSysMsg");
                }
                if (!TextUtils.isEmpty(StateInfo))
                    ToastUtils.showShort(StateInfo);
                if (state == 1) {
                    EventBus.getDefault().post("刷新订单", "refresh");
                    finish();
                }
            } else if (MorderSerialNo.equals(Constants.Action_LevelOrderCancel)) {
                // Only Result 1 continues the chain; otherwise the server's Err text is shown and
                // the chain stops.
                if (!result.isNull("Result")) {
                    if (result.getInt("Result") == 1) {
                        httpPresenters.LevelOrderProgressAdd(pageModel.getOrderBean(), UpServiceUrls);

                    } else {
                        if (!result.isNull("Err")) {
                            ToastUtils.showShort(result.getString("Err"));
                        }
                    }

                }
            } else if (MorderSerialNo.equals(Constants.Action_LevelOrderProgressAdd)) {
                // Runs whatever the progress answer was; its state is not checked.
                httpPresenters.LevelOrderMessageAdd(pageModel.getOrderBean().getSerialNo(), UpServiceUrls);
            } else if (MorderSerialNo.equals(Constants.Action_LevelOrderMessageAdd)) {
                LogUtil.e("撤销申请");
                ToastUtils.showShort("提交成功");
                List<RevokeBean> list = new ArrayList<>();
                // Logs the first-level reason and each chosen second-level reason with code "2".
                // checkReasonBean must be set at this point.
                list.add(new RevokeBean(checkReasonBean.getPid() + "", "2", "1"));
                if (checkReasons2.size() > 0)
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                        list.add(new RevokeBean(bean.getDetailsId() + "", "2", "2"));
                    }
                httpPresenters.InsertRevokeLog(list);
                PersonChat chat = new PersonChat();
                chat.setSerialNo(pageModel.getOrderBean().getSerialNo());
                // The message goes to whichever party the user is not, and a user action is
                // recorded for the user's role.
                if (Util.getUserId() == pageModel.getOrderBean().getCreateUserID()) {
                    UserAction(UAParms.Menu_Release, UAParms.Action_Release12);
                    chat.setAccount(pageModel.getOrderBean().getAcceptUserID() + "");
                    chat.setChatMessage("您接手的订单正在撤销中，请尽快查看处理");
                } else {
                    UserAction(UAParms.Menu_Take, UAParms.Action_Take4);
                    chat.setAccount(pageModel.getOrderBean().getCreateUserID() + "");
                    chat.setChatMessage("您发布的订单正在撤销中，请尽快查看处理");
                }
                chat.setTitle("申请撤销");
                EventBus.getDefault().post(chat, "SendSysMsg");
                EventBus.getDefault().post("刷新订单", "refresh");
                EventBus.getDefault().post(pageModel.getOrderBean().getSerialNo(), "showTaskGuidance");
                // If arbitration is pending, it is requested now and the page closes when its
                // answer arrives; otherwise the page closes here.
                if (applyArb) {
                    applyArb = false;
                    httpPresenters.LevelOrderRequestArbitration(pageModel.getOrderBean().getSerialNo());
                } else {
                    finish();
                }

            } else if (MorderSerialNo.equals(Constants.Action_LevelOrderProgressList)) {
                // For this action the progress list JSON arrives in the fifth argument.
                pageModel.setPhotoBean(GsonTools.changeGsonToBean(time, LevelOrderProgressList.class));
            } else {
                LogUtil.e("系统无法识别该订单任务，请手动选择订单任务发布订单哦！");
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void complete(String AplRamark, String Result) {
        try {
            // Closes the loading dialog before routing, so every string answer ends it; parse
            // errors are dropped.
            Util.dismissLoading();
            dispReuslt(AplRamark, Result);
        } catch (Exception e) {
        }
    }

    @Override
    public void complete(String Action, int Id, String ServiceCode, JSONObject result, String time) {
        // Forwards to the five-argument dispReuslt, which does not close the loading dialog
        // itself.
        dispReuslt(Action, Id, ServiceCode, result, time);
    }

    /**
     * Receives the upload outcome for requests tagged by this page and hands it to mHandler: a
     * failure as 1002, a success as 1001 with the URL. The submit therefore runs on mHandler's
     * looper.
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult success) {
        if (!success.getTag().equals(EventBus_Tag)) {
            return;
        }
        if (!success.isResult()) {
            mHandler.sendEmptyMessage(1002);
            return;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("url", success.getUrl());
        msg.setData(bundle);
        msg.what = 1001;
        mHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * Result code 1 without upload stores the picked file and previews it in iv_add. An
     * upload-flagged result leaves ImageUrl as it was. Any other code clears ImageUrl, so
     * SubmitAudit asks for the image again.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(EventBus_Tag)) {
            return;
        }
        if (result.getPermissions_recode() == 1) {//成功
            if (!result.isUpload()) {
                ImageUrl = result.getFilepath();
                LoadLocalImageUtil.getInstance().displayFromSDCard(ImageUrl, iv_add);
            }

        } else {
            ImageUrl = "";
        }
    }

    /**
     * The user's edited task replaces the stored system task, and its title becomes the one shown
     * and sent.
     */
    @Subscriber(tag = "gradeResult")
    private void gradeResult(SystemTaskEntity.ResultDTO resultDTO) {
        pageModel.setSystemTaskEntity(resultDTO);
        pageModel.setNewTitle(resultDTO.getEditTitle());
        txt_sys_title.setText(pageModel.getNewTitle());
    }

    /**
     * Takes the new level type and system task from the task editor; the title shown is left
     * unchanged.
     */
    @Subscriber(tag = "gradeDailiantype")
    private void gradeDailiantype(SystemTaskEntity.ResultDTO resultDTO) {
        pageModel.setLevelType(resultDTO.getLevelType());//将代练类型赋值
        pageModel.setSystemTaskEntity(resultDTO);
    }

}
