/*
 * Runs the detection-details screen for a request to revoke a leveling order: it shows the task,
 * the progress, the revoke reason and the chosen reason details with their prices, and it works
 * out the expected settlement. With enterType 1 the choices arrive as intent extras and are only
 * displayed. With enterType 2 a stored revoke message is fetched, and the user can recalculate and
 * send a new request. Server replies reach the two complete overloads and are routed by URL, while
 * the dialogs driven by RevokePresenters report back through EventBus subscribers. All of these
 * paths edit the shared lists checkReasons2 and checkReasons3 and then call setResonList, which
 * rebuilds the detail rows, BasePrice, totalPrice and the send button state.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.entity.SystemTaskEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonChildAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ReasonDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.AppllyReasonDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.EditReasonNumsPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeExtendBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeMsgEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.RevokePresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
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
 * 申请撤销 - 检测详情
 * 代练任务/进度/原因/详情
 */
@ContentView(R.layout.ac_revoke_detection)
public class RevokeDetectionActivity extends BaseActivity implements ResultListener, HTTPPresenters.ResulListListener2 {

    /**
     * Configured in setListener; its pickers for task, progress, reason and values report back
     * through the EventBus tags handled at the bottom of this class.
     */
    private RevokePresenters revokeePresenters;
    /**
     * Created only in initmuselectReason, so it stays null until a reason group has been picked;
     * afreshCount checks for that before notifying it.
     */
    ReasonAdapter adapter;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.rcy_reason_child)
    RecyclerView rcy_reason_child;
    @ViewInject(R.id.txt_send)
    TextView txt_send;

    @ViewInject(R.id.txt_end1)
    TextView txt_end1;
    @ViewInject(R.id.txt_end2)
    TextView txt_end2;
    @ViewInject(R.id.txt_end3)
    TextView txt_end3;
    @ViewInject(R.id.txt_allprice)
    TextView txt_allprice;
    @ViewInject(R.id.txt_total_head)
    TextView txt_total_head;

    @ViewInject(R.id.img_end1)
    ImageView img_end1;
    @ViewInject(R.id.img_end2)
    ImageView img_end2;
    @ViewInject(R.id.img_end3)
    ImageView img_end3;
    @ViewInject(R.id.txt_pro_price)
    TextView txt_pro_price;
    @ViewInject(R.id.rcy_reason_details)
    RecyclerView rcy_reason_details;
    ReasonChildAdapter reasonChildAdapter;
    private ReasonDetailsAdapter reasonDetailsAdapter;
    /**
     * Taken from the order bean; getComment uses it to decide whether the recognised and edited
     * task titles are appended.
     */
    private int GameID;

    private String startGrade = "";
    private String endGrade = "";

    /**
     * 1 means the selections come from intent extras, which is also the default when the extra is
     * missing. 2 means the screen is rebuilt from a message id through SelectRevokeMessage.
     */
    private int enterType;
    /**
     * Reason group chosen in AppllyReasonDialog; initmuselectReason builds the second-level list
     * from this single bean.
     */
    private OrderRevokeEntity.ResultBean checkReasonBean;
    /**
     * Passed as the position argument when AppllyReasonDialog is built.
     */
    private int checkReasonPos = -1;
    /**
     * Progress category, either from the intent or mapped by AfreshPro; getComment writes it into
     * the progress part of the request.
     */
    private String proStr = "";
    private String reason = "";
    /**
     * Set to true only by afreshCount; until then the task and reason click targets do nothing,
     * and in mode 2 the progress one does nothing either.
     */
    private boolean isAfreshCount = false;
    private double PriceProportion = -1;
    /**
     * Progress compensation added into totalPrice by setTotalPrice; checkChildReason re-derives it
     * from damagesPrice on every setResonList call.
     */
    double BasePrice = 0;
    private int IsPublish;
    /**
     * Raw compensation from the intent; in mode 2 it is never set, so it stays 0 and BasePrice
     * becomes 0 each time setResonList runs.
     */
    private double damagesPrice = 0;
    HTTPPresenters httpPresenters;
    private List<OrderRevokeEntity.ResultBean> reasonList = new ArrayList<>();
    OrderDeatilsBean orderDeatilsBean;
    /**
     * Selected second-level beans that have third-level children; these are the rows shown in
     * rcy_reason_child.
     */
    private List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> childReasonList = new ArrayList<>();
    /**
     * Selected second-level rules; the price, comment and validation code all read it.
     */
    List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> checkReasons2;
    /**
     * Detail rows built by setResonList, each as the title, an '&', then the signed price followed
     * by 元.
     */
    private List<String> reasonStrlist = new ArrayList<>();
    /**
     * Selected third-level items; a selected item replaces its parent in the detail rows and in
     * the request text.
     */
    List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> checkReasons3;
    /**
     * Task titles. It is replaced by gradeResult and gradeDailiantype, and setViewDetails creates
     * it in mode 2; the edited title is preferred wherever a trade_no is built.
     */
    SystemTaskEntity.ResultDTO systemTaskEntity;
    private SystemTaskEntity.ResultDTO taskEntity;
    /**
     * Sum of the listed prices plus BasePrice; setResonList resets it, and setViewDetails
     * overwrites it with the server total.
     */
    double totalPrice = 0;
    /**
     * SECOND_LEVEL and LEVEL_III are stored in checkEditPopType so the SelectRevokeExtend reply
     * knows which selected list gets the returned price.
     */
    private final int SECOND_LEVEL = 2;
    private final int LEVEL_III = 3;
    int checkEditPopType;

    private int msgid;

    private RevokeMsgEntity msgEntity;
    /**
     * True when any selected third-level item has getIsEnter() == 0; checkChildReason and
     * getComment each recompute it, and such items cancel one-sided progress compensation.
     */
    private boolean IsEnter = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so that results posted by the dialogs opened later reach the Subscriber
        // methods.
        EventBus.getDefault().register(this);
        // The details adapter must exist before setResonList runs, because that method notifies it
        // and hands it the rows.
        reasonDetailsAdapter = new ReasonDetailsAdapter();
        rcy_reason_details.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcy_reason_details.setAdapter(reasonDetailsAdapter);

        getIntentData();
    }

    private void getIntentData() {
        // Both modes dereference orderDeatilsBean below, so the "bean" extra is required.
        enterType = getIntent().getIntExtra("enterType", 1);
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        IsPublish = getIntent().getIntExtra("IsPublish", 0);
        GameID = orderDeatilsBean.getGameID();
        if (enterType == 1) {
            proStr = getIntent().getStringExtra("proStr");
            reason = getIntent().getStringExtra("reason");
            BasePrice = getIntent().getDoubleExtra("BasePrice", 0);
            damagesPrice = getIntent().getDoubleExtra("damagesPrice", 0);
            systemTaskEntity = (SystemTaskEntity.ResultDTO) getIntent().getSerializableExtra("systemTask");
            // Unchecked casts from the serialized extras; these lists may be null if the extras
            // are absent.
            checkReasons2 = (List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean>) getIntent().getSerializableExtra("checkReasons2");
            checkReasons3 = (List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend>) getIntent().getSerializableExtra("checkReasons3");
        } else {
            // Mode 2 starts with empty selections that the pickers fill later, so the later
            // iteration and add calls have lists to work on.
            checkReasons2 = new ArrayList<>();
            checkReasons3 = new ArrayList<>();
            msgid = getIntent().getIntExtra("msgid", 0);
        }
    }

    @Override
    protected void setListener() {
        // This activity receives both the two-argument and the five-argument complete callbacks:
        // the first through the constructor, the second through setOtherListener.
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        httpPresenters.setOtherListener(this);
        // The reply is handled by the "GameHeroes" branch of dispReuslt, which passes the list to
        // revokeePresenters for its edit dialogs.
        httpPresenters.GetHeroDatas("107");
        // 各项配置 * 申请撤销流程封装
        revokeePresenters = new RevokePresenters().setManager(getAppFragmentManager())
                .setGameID(107)
                .setIsPublish(IsPublish)
                .setOrderDeatilsBean(orderDeatilsBean)
                .getGameZoneServerList(compositeDisposable)
                .getDwList();
        // Mode 1 already has the task from the intent; mode 2 sets it later in setViewDetails,
        // once the message reply arrives.
        if (enterType == 1) {
            revokeePresenters.setSystemTask(systemTaskEntity);
        }
        if (enterType == 2) {
            // The reply goes to setViewDetails. If parsing throws, complete calls setViewDetails
            // with msgEntity null, which falls back to the order title.
            httpPresenters.SelectRevokeMessage(orderDeatilsBean.getSerialNo(), "" + msgid);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setView();
    }

    private void setView() {
        tv_title.setText("检测详情");
        if (enterType == 1) {
            // Uses the user-edited title when one is present, otherwise the recognised title.
            String task = !TextUtils.isEmpty(systemTaskEntity.getEditTitle()) ? systemTaskEntity.getEditTitle() : systemTaskEntity.getNewTitle();
            txt_end1.setText(task);
            txt_end2.setText(proStr);
            txt_end3.setText(reason);
            // Uses the double's default string form, so a BasePrice of 5 shows as "5.0元".
            txt_pro_price.setText(BasePrice + "元");
            txt_pro_price.setVisibility(View.VISIBLE);
            // Builds the detail rows and the total from the intent selections; the send button
            // stays hidden in mode 1.
            setResonList();
            txt_send.setVisibility(View.GONE);
        } else {
            // Only mode 2 offers "重新计算"; the send button appears only after afreshCount.
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("重新计算");
            txt_send.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the mode 2 screen from the stored message. Each comment entry becomes a rule bean that
     * carries only a title and an edit price, so setResonList can list it like a live selection.
     */
    private void setViewDetails() {
        if (msgEntity != null) {
            // A task entity holding only the new title, so trade_no and getComment have a title to
            // use.
            systemTaskEntity = new SystemTaskEntity.ResultDTO();
            systemTaskEntity.setNewTitle(msgEntity.getResult().getTitle());
            revokeePresenters.setSystemTask(systemTaskEntity);
            txt_end1.setText(msgEntity.getResult().getTitle());
            txt_end2.setText(TextUtils.isEmpty(msgEntity.getResult().getScheduleTxt()) ? "无" : msgEntity.getResult().getScheduleTxt());
            txt_end3.setText(msgEntity.getResult().getRevokeTxt());
            txt_pro_price.setText(msgEntity.getResult().getStrSpeed() + "元");
            txt_pro_price.setVisibility(View.VISIBLE);
            if (msgEntity.getResult().getOrderRevokeCommentList() != null &&
                    msgEntity.getResult().getOrderRevokeCommentList().size() > 0) {
                checkReasons2 = new ArrayList<>();
                for (RevokeMsgEntity.ResultDTO.OrderRevokeCommentListDTO bean : msgEntity.getResult().getOrderRevokeCommentList()) {
                    OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean2 = new OrderRevokeEntity.ResultBean.OrderRevokeRuleBean();
                    bean2.setEditPrice(bean.getPrice());
                    bean2.setTitle(bean.getTitle());
                    checkReasons2.add(bean2);
                }
            }
            setResonList();
            // Replaces the sum setResonList just computed with the server's revoke price truncated
            // by intValue, so 12.5 becomes 12; setTotalPrice then adds BasePrice once more.
            totalPrice = msgEntity.getResult().getRevokePrice().intValue();
            setTotalPrice();
        } else {
            // Fallback when the message could not be parsed: the order's own title serves as the
            // task.
            systemTaskEntity = new SystemTaskEntity.ResultDTO();
            systemTaskEntity.setNewTitle(orderDeatilsBean.getTitle());
            revokeePresenters.setSystemTask(systemTaskEntity);
        }
    }

    /**
     * Rounded 22dp button background, strong blue when enabled and pale blue when disabled; the
     * enabled flag follows the same value.
     */
    private void setSendPress(boolean isEdit) {
        Drawable background = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 22.0f))
                .setSolidColor(isEdit == true ? Color.parseColor("#5190FF") :
                        Color.parseColor("#A8C8FF"))
                .build();
        txt_send.setBackground(background);
        txt_send.setEnabled(isEdit);
    }

    /**
     * Clears task, progress, reason and all selections so the user can pick them again from
     * scratch; the pencil icons show that the fields are now editable.
     */
    private void afreshCount() {
        isAfreshCount = true;
        proStr = "";
        reason = "";
        txt_end1.setText("");
        txt_end2.setText("");
        txt_end3.setText("");
        img_end1.setVisibility(View.VISIBLE);
        img_end2.setVisibility(View.VISIBLE);
        img_end3.setVisibility(View.VISIBLE);
        reasonDetailsAdapter.getLists().clear();
        reasonDetailsAdapter.notifyDataSetChanged();
        // Hands the HTTP presenter to RevokePresenters at this point, before any of the re-pick
        // dialogs can be opened.
        revokeePresenters.setHTTPPresenters(httpPresenters);
        if (enterType == 2) {
            txt_send.setVisibility(View.VISIBLE);
            // Send starts disabled; ergodicList enables it once task, progress, reason and at
            // least one detail are set.
            setSendPress(false);
        }
        if (!reasonList.isEmpty()) {
            reasonList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (!childReasonList.isEmpty()) {
            childReasonList.clear();
            // childReasonList can only be non-empty after initmuselectReason, so
            // reasonChildAdapter exists whenever this runs.
            reasonChildAdapter.notifyDataSetChanged();
        }
        // clearCheckList calls setResonList, which fills the total labels again; that is why the
        // labels are blanked after it and not before.
        clearCheckList();
        txt_allprice.setText("");
        txt_total_head.setText("");
        txt_pro_price.setVisibility(View.GONE);
    }

    /**
     * Rebuilds rows and total from the selections. Example: checkReasons2 holds A (detailsId 5,
     * price 10) and B (detailsId 6, editPrice -20), and checkReasons3 holds X (pDetailsId 5, price
     * 3). A is skipped because X stands for it, B adds "B&-20.0元" and makes the total -20, X adds
     * "X&+3.0元" and makes it -17, and BasePrice is added afterwards.
     */
    final void setResonList() {
        // Reset on every call so that repeated rebuilds do not add the same prices again.
        totalPrice = 0;
        reasonStrlist.clear();
        reasonDetailsAdapter.notifyDataSetChanged();
        // detailsIds of the second-level beans that have at least one selected child; those
        // parents are left out below.
        List<Integer> listExtend = new ArrayList<>();
        //二级列表
        if (checkReasons3 != null && !checkReasons3.isEmpty()) {
            if (checkReasons2 != null && !checkReasons2.isEmpty()) {
                for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : checkReasons3) {
                        if (bean.getDetailsId() == extend.getPDetailsId()) {
                            if (!listExtend.contains(bean.getDetailsId())) {
                                listExtend.add(bean.getDetailsId());
                            }

                        }
                    }
                }
                //第一级
                for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                    // A parent with a selected child is neither listed nor priced; its children
                    // are handled in the loop over checkReasons3.
                    if (listExtend.contains(bean.getDetailsId())) {

                    } else {
                        double price = 0;
                        // An edited price overrides the base price only when it is non-zero, so an
                        // edited 0 falls back to getPrice().
                        if (bean.getEditPrice() != 0) {
                            price = bean.getEditPrice();
                        } else {
                            price = bean.getPrice();
                        }
                        String cost = "";
                        // Only positive amounts get a "+"; negatives keep their own minus sign,
                        // and zero shows as "0.0元".
                        if (price > 0) {
                            cost = "+";
                        }
                        // isdljc rows get an extra "未掉星" line. Titles containing "代练检测" are not
                        // listed, but their price still goes into the total.
                        if (bean.isIsdljc()) {
                            reasonStrlist.add(bean.getTitle() + "\n未掉星&" + cost + price + "元");
                        } else if (!bean.getTitle().contains("代练检测")) {
                            reasonStrlist.add(bean.getTitle() + "&" + cost + price + "元");
                        }
                        totalPrice += price;
                    }
                }
            }
            //最后一级
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : checkReasons3) {
                double price = 0;
                if (extend.getEditPrice() != 0) {
                    price = extend.getEditPrice();
                } else {
                    price = extend.getPrice();
                }
                String cost = "";
                if (price > 0) {
                    cost = "+";
                }
                reasonStrlist.add(extend.getTitle() + "&" + cost + price + "元");
                totalPrice += price;
            }
        } else {
            //第二级
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                if (listExtend.contains(bean.getDetailsId())) {

                } else {
                    double price = 0;
                    if (bean.getEditPrice() != 0) {
                        price = bean.getEditPrice();
                    } else {
                        price = bean.getPrice();
                    }
                    String cost = "";
                    if (price > 0) {
                        cost = "+";
                    }
                    if (bean.isIsdljc()) {
                        reasonStrlist.add(bean.getTitle() + "\n未掉星&" + cost + price + "元");
                    } else if (!bean.getTitle().contains("代练检测")) {
                        reasonStrlist.add(bean.getTitle() + "&" + cost + price + "元");
                    }
                    totalPrice += price;
                }
            }
        }

        // Must run before setTotalPrice, because the BasePrice it sets is what setTotalPrice adds.
        checkChildReason();
        setTotalPrice();
        reasonDetailsAdapter.setLists(reasonStrlist, null);
        // Refreshes the send button state after every change to the selections.
        ergodicList();
    }

    /**
     * Adds BasePrice into totalPrice in place, so it relies on the caller having reset the total.
     * Example: a sum of -17 with BasePrice 5 gives -12, shown as "支出12.0元"; a total of exactly 0
     * shows the full-refund text for the side given by IsPublish.
     */
    private void setTotalPrice() {
        txt_total_head.setText("预计:" + (IsPublish == 0 ? "接单者" : "发单者"));
        totalPrice += BasePrice;
        //协议退款
        if (totalPrice == 0) {
            txt_allprice.setText(IsPublish == 0 ? "您预计退回全部保证金" : "您预计退回全部代练费");
        } else {
            String cost = totalPrice > 0 ? "收入" : "支出";
            txt_allprice.setText(cost + Math.abs(totalPrice) + "元");
        }
    }

    /**
     * The lists are cleared in place because the adapters were handed these same objects through
     * setcheckreasons; the recompute then empties the rows and the total.
     */
    private void clearCheckList() {
        if (checkReasons2 != null && !checkReasons2.isEmpty()) {
            checkReasons2.clear();
        }
        if (checkReasons3 != null && !checkReasons3.isEmpty()) {
            checkReasons3.clear();
        }
        setResonList();
    }

    /**
     * Builds the picker for the chosen reason group: the group is the only row of the top list,
     * and the second list holds the selected parents that have children. Fresh lists and adapters
     * replace any from an earlier choice. Returns at once if no group was chosen.
     */
    private void initmuselectReason() {
        if (checkReasonBean == null) {
            return;
        }
        reasonList = new ArrayList<>();
        checkReasons2 = new ArrayList<>();
        reasonList.add(checkReasonBean);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReasonAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setLists(reasonList, null);

        childReasonList = new ArrayList<>();
        checkReasons3 = new ArrayList<>();
        reasonChildAdapter = new ReasonChildAdapter(this);
        rcy_reason_child.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcy_reason_child.setAdapter(reasonChildAdapter);
        reasonChildAdapter.setLists(childReasonList, null);

        // Tapping a selected parent removes it. If it had children shown, its row and all its
        // selected children are removed too, before the total is recomputed.
        adapter.addItemClickListener((pos, bean) -> {
            if (checkReasons2.contains(bean)) {
                checkReasons2.remove(bean);
                if (!bean.getListExtend().isEmpty() && childReasonList.contains(bean)) {
                    childReasonList.remove(bean);
                    removeChildReason(bean);
                    setResonList();
                    reasonChildAdapter.notifyDataSetChanged();
                }
            } else {
                // Type 2 and popup rows are selected only inside the dialog callback, after a
                // value has been entered; type 2 joins its two values with "/".
                if (bean.getType() == 2 || bean.getIspopup() == 1) {
                    revokeePresenters.showEditHeroDialog(bean, new EditReasonNumsPop.MyKeyboardClickListener<String>() {
                        @Override
                        public void onClick(String value, String value2) {
                            if (bean.getType() == 2) {
                                value += "/" + value2;
                            }
                            bean.setNum(value);
                            checkReasons2.add(bean);
                            adapter.setcheckreasons(checkReasons2);
                            setResonList();
                            // Set before the request so that the SelectRevokeExtend reply updates
                            // the price on checkReasons2.
                            checkEditPopType = SECOND_LEVEL;
                            String trade_no = TextUtils.isEmpty(systemTaskEntity.getEditTitle()) ? systemTaskEntity.getNewTitle() : systemTaskEntity.getEditTitle();
                            // The unit text is stripped from the entered value. dispReuslt reads
                            // the id back from the part of the reply URL after "&&" and matches it
                            // against getDetailsId.
                            httpPresenters.SelectRevokeExtend(bean.getDetailsId() + "", value.replace(bean.getUnitType(), ""),
                                    bean.getType() + "", BasePrice + "", orderDeatilsBean.getSerialNo(), trade_no);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // A plain row is selected at once; if it has children, it is also added to the
                    // child list.
                    checkReasons2.add(bean);
                    if (!bean.getListExtend().isEmpty()) {
                        childReasonList.add(bean);
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                }
                // The log entry is sent as soon as a row is tapped for selection, including popup
                // rows whose value has not been confirmed yet.
                List<RevokeBean> revokeBeanlist = new ArrayList<>();
                RevokeBean revokeBean = new RevokeBean(bean.getDetailsId() + "", "1", "2");
                revokeBeanlist.add(revokeBean);
                httpPresenters.InsertRevokeLog(revokeBeanlist);
            }
            // The child list is shown only while some selected parent has children.
            rcy_reason_child.setVisibility(childReasonList.size() <= 0 ? View.GONE : View.VISIBLE);
            adapter.setcheckreasons(checkReasons2);
            setResonList();
            adapter.notifyDataSetChanged();
        });
        reasonChildAdapter.addItemClickListener((pos, extend) -> {
            // When the adapter reports pos 0, a tap toggles the item; any other pos always opens
            // the value dialog.
            if (pos == 0) {
                if (checkReasons3.contains(extend)) {
                    checkReasons3.remove(extend);
                    reasonChildAdapter.setcheckreasons(checkReasons3);
                    setResonList();
                    reasonChildAdapter.notifyDataSetChanged();
                } else {
                    if (extend.getIspopup() == 1) {
                        revokeePresenters.showEditReasonChildDialog(extend, new EditReasonNumsPop.MyKeyboardClickListener<String>() {
                            @Override
                            public void onClick(String value, String value2) {
                                extend.setNums(value);
                                addCheckReason(extend);
                                reasonChildAdapter.setcheckreasons(checkReasons3);
                                setResonList();
                                checkEditPopType = LEVEL_III;
                                String trade_no = TextUtils.isEmpty(systemTaskEntity.getEditTitle()) ? systemTaskEntity.getNewTitle() : systemTaskEntity.getEditTitle();
                                httpPresenters.SelectRevokeExtend(extend.getId() + "", value.replace(extend.getUnitType(), ""),
                                        "0", BasePrice + "", orderDeatilsBean.getSerialNo(), trade_no);
                                reasonChildAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Before a non-popup item is added, every selected item with pType 7 is
                        // dropped, so afterwards the only pType 7 entry can be the one just added.
                        if (checkReasons3.size() != 0) {
                            Iterator<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> iterator = checkReasons3.iterator();
                            while (iterator.hasNext()) {
                                OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend = iterator.next();
                                if (listExtend == null) {
                                    continue;
                                }
                                if (listExtend.getPType() == 7) {
                                    iterator.remove();
                                }
                            }
                        }
                        addCheckReason(extend);
                        reasonChildAdapter.setcheckreasons(checkReasons3);
                        setResonList();
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Editing goes through addCheckReason, which ignores duplicates, so re-editing a
                // selected item only updates its nums and price.
                revokeePresenters.showEditReasonChildDialog(extend, new EditReasonNumsPop.MyKeyboardClickListener<String>() {
                    @Override
                    public void onClick(String value, String value2) {
                        extend.setNums(value);
                        addCheckReason(extend);
                        reasonChildAdapter.setcheckreasons(checkReasons3);
                        setResonList();
                        checkEditPopType = LEVEL_III;
                        String trade_no = TextUtils.isEmpty(systemTaskEntity.getEditTitle()) ? systemTaskEntity.getNewTitle() : systemTaskEntity.getEditTitle();
                        httpPresenters.SelectRevokeExtend(extend.getId() + "", value.replace(extend.getUnitType(), ""),
                                "0", BasePrice + "", orderDeatilsBean.getSerialNo(), trade_no);
                        reasonChildAdapter.notifyDataSetChanged();
                    }
                });
            }

        });
    }

    /**
     * 添加第三级列表
     */
    final void addCheckReason(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend bean) {
        // contains relies on equals, so an item is never listed twice in checkReasons3.
        if (!checkReasons3.contains(bean)) {
            checkReasons3.add(bean);
        }
    }

    /**
     * 检测第三级原因，按结果调整进度赔偿金
     */
    private void checkChildReason() {
        IsEnter = false;
        for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : checkReasons3) {
            if (extend.getIsEnter() == 0) {
                IsEnter = true;
                break;
            }
        }
        if (IsEnter) {
            if ((damagesPrice < 0 && IsPublish == 1) || (damagesPrice > 0 && IsPublish == 0)) {
                BasePrice = 0;
            } else {
                BasePrice = damagesPrice;
            }
        } else {
            BasePrice = damagesPrice;
        }
    }

    /**
     * 清除第三级选中列表
     */
    private void removeChildReason(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean) {
        // Drops from checkReasons3 every selected item whose id matches one of the bean's
        // children; the iterator remove avoids a ConcurrentModificationException during the loop.
        if (!bean.getListExtend().isEmpty()) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : bean.getListExtend()) {
                Iterator<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> iterator = checkReasons3.iterator();
                while (iterator.hasNext()) {
                    OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend = iterator.next();
                    if (extend.getId() == listExtend.getId()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in screen order and toasts only the first one that is missing.
     */
    private boolean isFillDatas() {
        if (TextUtils.isEmpty(txt_end1.getText())) {
            ToastUtils.showShort("请设置您的代练任务");
            return false;
        }
        if (TextUtils.isEmpty(txt_end2.getText())) {
            ToastUtils.showShort("请设置您的代练进度");
            return false;
        }
        if (TextUtils.isEmpty(txt_end3.getText())) {
            ToastUtils.showShort("请选择您的撤销原因");
            return false;
        }
        if (checkReasons2.isEmpty() && checkReasons3.isEmpty()) {
            ToastUtils.showShort("请选择您的撤销详情");
            return false;
        }
        return true;
    }

    /**
     * Applies the same four conditions as isFillDatas, without the toasts, to decide whether the
     * send button is enabled.
     */
    private void ergodicList() {
        boolean sendPress = true;
        if (TextUtils.isEmpty(txt_end1.getText())) {
            sendPress = false;
        }
        if (TextUtils.isEmpty(txt_end2.getText())) {
            sendPress = false;
        }
        if (TextUtils.isEmpty(txt_end3.getText())) {
            sendPress = false;
        }
        if (checkReasons2.isEmpty() && checkReasons3.isEmpty()) {
            sendPress = false;
        }

        setSendPress(sendPress);
    }


    @Event({R.id.ll_left, R.id.ll_task_click, R.id.ll_pro_click, R.id.ll_reason_click, R.id.ll_right, R.id.txt_send})
    private void mClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: // 、、返回、、
                onBackPressed();
                break;
            case R.id.ll_right:
                // 、、重新计算、、
                if (tv_right.isShown()) {
                    afreshCount();
                }
                break;
            case R.id.ll_task_click: // 、、代练类型、、
                // The task can be changed only after a recalculation.
                if (isAfreshCount) {
                    revokeePresenters.setIsAfreshCount(false);
                    revokeePresenters.showDaiTypePop("请选择代练类型", revokeePresenters.getDailianTypeList(107), -1);
                }
                break;
            case R.id.ll_pro_click: // 、、代练进度、、
                // In mode 2 the progress field is read-only until the user recalculates; mode 1
                // can always reopen it.
                if (!isAfreshCount && enterType == 2) {
                    return;
                }
                if (isAfreshCount && TextUtils.isEmpty(txt_end1.getText().toString())) {
                    ToastUtils.showShort("请设置您的代练任务");
                    return;
                }
                revokeePresenters.setIsAfreshCount(true);
                revokeePresenters.showProDialog(proStr);
                break;
            case R.id.ll_reason_click:
                if (isAfreshCount) {//申请撤销原因
                    if (TextUtils.isEmpty(txt_end2.getText().toString())) {
                        ToastUtils.showShort("请设置您的代练进度");
                        return;
                    }
                    revokeePresenters.showRevokeReasonDialog();
                }
                break;
            case R.id.txt_send: {
                if (isFillDatas()) {
                    // The whole request is the single string built by getComment, sent together
                    // with the order serial number.
                    httpPresenters.SendingRevokeOrderMessage(getComment(), orderDeatilsBean.getSerialNo());
                }
            }
            break;
        }
    }

    /**
     * 获取申请撤销的参数
     */
    private String getComment() {
        IsEnter = false;
        String comment = "撤销原因:" + txt_end3.getText().toString() + " ";

        for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
            boolean isKey = true;
            if (!TextUtils.isEmpty(bean.getNum())) {
                // Parents that carry an entered value send their edited price and skip the child
                // check.
                comment = comment + bean.getTitle() + bean.getNum() + "^" + bean.getEditPrice() + ";";
                continue;
            } else {
                if (bean.getListExtend().size() > 0 && checkReasons3.size() > 0) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : bean.getListExtend()) {
                        for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend1 : checkReasons3) {
                            // Any selected child that belongs to the same parent hides the
                            // parent's own entry; this match also recomputes IsEnter.
                            if (extend.getPDetailsId() == extend1.getPDetailsId()) {
                                if (extend1.getIsEnter() == 0) {
                                    IsEnter = true;
                                }
                                isKey = false;
                                // Leaves only the inner loop; the remaining children of the parent
                                // are still checked.
                                break;
                            }
                        }
                    }
                }
            }
            if (isKey) {
                comment = comment + bean.getTitle() + "^" + bean.getPrice() + ";";
            }
        }
        if (checkReasons3.size() > 0) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : checkReasons3) {
                if (extend.getPType() == 7) {
                    comment = comment + extend.getTitle() + "^" + extend.getPrice() + ";";
                } else {
                    comment = comment + extend.getTitle() + extend.getNums() + "^" + extend.getEditPrice() + ";";
                }
            }
        }

        //第三级列表不可退 进度赔偿
        if (IsEnter) {
            if (BasePrice < 0 && IsPublish == 1) {
                BasePrice = 0;
            }
            if (BasePrice > 0 && IsPublish == 0) {
                BasePrice = 0;
            }
        }

        txt_total_head.setText("预计:" + (IsPublish == 0 ? "接单者" : "发单者"));
        //协议退款
        String desc = "";
        // The wording depends on the sign of the total and on the side: zero asks only for a
        // refund, positive means leveling fee paid to the acceptor, negative means deposit paid to
        // the publisher.
        if (totalPrice == 0) {
            desc = "仅要求退款" + (IsPublish == 0 ? "（退回全部保证金）" : "（退回全部代练费）");
        } else if (totalPrice > 0) {
            desc = IsPublish == 0 ? "接单者要求支付代练费" : "发单者愿意支付代练费";
        } else {
            desc = IsPublish == 0 ? "接单者愿意赔偿保证金" : "发单者要求赔偿保证金";
        }
        if (proStr.equals("有进度") || proStr.equals("负进度")) {
            // The progress text is the category plus the progress field; the intent is followed by
            // the absolute total, and the compensation is followed by the BasePrice value adjusted
            // above.
            comment = comment + "|目前进度:" + proStr + " " + txt_end2.getText().toString().trim() + "|撤销意愿:" + desc + Math.abs(totalPrice) + "元|补充描述:|进度赔偿金:" + BasePrice;
        } else {
            comment = comment + "|目前进度:" + proStr + " " + txt_end2.getText().toString().trim() + "|撤销意愿:" + desc + Math.abs(totalPrice) + "元|补充描述:|进度赔偿金:" + BasePrice;
        }

        comment += "|是否支付进度赔偿金:" + (IsEnter ? "否" : "是");

        String desc1 = "|识别订单任务:";
        String desc2 = "|用户修改后订单任务:";
        // Task titles are appended only for game 107; otherwise the labels are sent with nothing
        // after them.
        desc1 += GameID == 107 ? systemTaskEntity.getNewTitle() : "";
        desc2 += GameID == 107 ? systemTaskEntity.getEditTitle() : "";
        comment += desc1 + desc2;
        LogUtil.e("申请撤销:" + comment);
        return comment;
    }

    /**
     * 显示接口结果
     */
    private void dispReuslt(String url, String result) {
        if (url.contains("SendingRevokeOrderMessage")) {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (basicsBean.getReturnCode() == 1) {
                // Posts 999 under "finsh" before closing, so other screens can react to the
                // successful request.
                EventBus.getDefault().post(999, "finsh");
                finish();
            } else {
                ToastUtils.showShort(basicsBean.getMessage());
            }
        } else if (url.contains("SelectRevokeExtend") && url.contains("&&")) {
            // The id is the segment after the first "&&". Each matching selected item gets the
            // returned price, and the rows are rebuilt.
            String[] datas = url.split("&&");
            String id = datas[1];
            RevokeExtendBean basicsBean = GsonTools.changeGsonToBean(result, RevokeExtendBean.class);
            if (checkEditPopType == LEVEL_III) {
                if (checkReasons3.size() > 0) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend extend : checkReasons3) {
                        if (id.equals(extend.getId() + "")) {
                            extend.setEditPrice(basicsBean.getResult().getPrice());
                            setResonList();
                        }
                    }
                }

            } else if (checkEditPopType == SECOND_LEVEL) {
                if (checkReasons2.size() > 0) {
                    for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean : checkReasons2) {
                        if (id.equals(bean.getDetailsId() + "")) {
                            bean.setEditPrice(basicsBean.getResult().getPrice());
                            setResonList();
                        }
                    }
                }

            }
        } else if (url.contains("SelectOrderRevoke")) {
            OrderRevokeEntity basicsBean = GsonTools.changeGsonToBean(result, OrderRevokeEntity.class);
            if (basicsBean.getReturnCode() == 1 && basicsBean.getResult() != null && basicsBean.getResult().size() > 0) {
                // A new reason list invalidates the previous reason and its selections, so both
                // are cleared before the dialog opens.
                if (reasonList != null && reasonList.size() > 0) {
                    reasonList.clear();
                    txt_end3.setText("");
                    clearCheckList();
                }
                reasonList = basicsBean.getResult();
                showAppllyReasonDialog();
            } else {
                // An empty or failed reply also clears the old reason and its selections.
                if (reasonList != null) {
                    reasonList.clear();
                    txt_end3.setText("");
                    clearCheckList();
                }
            }
        } else if (url.contains("SelectRevokeMessage")) {
            msgEntity = GsonTools.changeGsonToBean(result, RevokeMsgEntity.class);
            // Only a successful message fills the screen; other return codes leave it unchanged.
            if (msgEntity.getReturnCode() == 1) {
                setViewDetails();
            }
        } else if (url.contains("GameHeroes")) {
            AllHeroEntity entity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
            if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                revokeePresenters.setHeroList(entity.getResult());
            }
        }
    }

    /**
     * Opens the reason picker on the current reasonList. A pick sets the reason text, sends the
     * log entry and rebuilds the detail picker.
     */
    public void showAppllyReasonDialog() {
        new AppllyReasonDialog().
                build(checkReasonPos, IsPublish, reasonList).
                setClickListener(new AppllyReasonDialog.mClickListener() {
                    @Override
                    public void click(OrderRevokeEntity.ResultBean resultsBean, int position) {
                        checkReasonBean = resultsBean;
                        txt_end3.setText(resultsBean.getPtitle());
                        List<RevokeBean> revokeBeanlist = new ArrayList<>();
                        RevokeBean revokeBean = new RevokeBean(resultsBean.getPid() + "", "1", "1");
                        revokeBeanlist.add(revokeBean);
                        httpPresenters.InsertRevokeLog(revokeBeanlist);
                        initmuselectReason();
                    }
                })
                .show(getAppFragmentManager(), "");
    }

    //刷新数据显示
    private void dispReuslt(String url, int code, String result, JSONObject ex, String message) {
        try {
            //用户在异地登陆或服务器连接超时
            if (code == CommonCode.LOGIN_OUT || code == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(this, code);
                return;
            }
            if (!url.equals(Constants.Action_RecommendPrice) && url.equals(Constants.Action_LevelOrderRequestArbitration)) {
                if (code == 1) {
                    PersonChat Entity = new PersonChat();
                    Entity.setTitle("申请仲裁介入");
                    // The message goes to the other party: the acceptor when the current user
                    // created the order, otherwise the creator.
                    if (Util.getUserId() == orderDeatilsBean.getCreateUserID()) {
                        Entity.setChatMessage("您接手的订单正在仲裁介入中，请尽快查看处理");
                        Entity.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                    } else {
                        Entity.setChatMessage("您发布的订单正在仲裁介入中，请尽快查看处理");
                        Entity.setAccount(orderDeatilsBean.getCreateUserID() + "");
                    }
                    Entity.setSerialNo(orderDeatilsBean.getSerialNo());
                    EventBus.getDefault().post(Entity, "SendSysMsg");
                }

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                if (code == 1) {
                    EventBus.getDefault().post("刷新订单", "refresh");
                    finish();
                }
            }
        } catch (Exception e) {
            // Failures here are only logged, and the screen stays open.
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void complete(String url, String result) {
        // Loading is dismissed before parsing, so it closes even when dispReuslt throws.
        try {
            Util.dismissLoading();
            dispReuslt(url, result);
        } catch (Exception e) {
            if (url.contains("SelectRevokeMessage")) {
                msgEntity = null;
                setViewDetails();
            }
        }
    }

    @Override
    public void complete(String url, int code, String result, JSONObject ex, String message) {
        dispReuslt(url, code, result, ex, message);
    }

    @Override
    public void error(String url) {

    }

    /**
     * A new task is set. If progress was already filled, the progress, reason and selections are
     * cleared, because they were chosen for the old task; the progress dialog opens in either
     * case.
     */
    @Subscriber(tag = "gradeResult")
    private void gradeResult(SystemTaskEntity.ResultDTO systemTaskEntity) {
        this.systemTaskEntity = systemTaskEntity;
        txt_end1.setText(systemTaskEntity.getEditTitle());
        if (proStr.equals("") || TextUtils.isEmpty(txt_end2.getText())) {

        } else {
            txt_end2.setText("");
            proStr = "";
            txt_end3.setText("");
            if (!reasonList.isEmpty()) {
                reasonList.clear();
                adapter.notifyDataSetChanged();
            }
            if (!childReasonList.isEmpty()) {
                childReasonList.clear();
                reasonChildAdapter.notifyDataSetChanged();
            }
            clearCheckList();
            txt_allprice.setText("");
            txt_total_head.setText("");
        }

        revokeePresenters.showProDialog(proStr);
    }


    @Subscriber(tag = "LimitGradeResult")
    private void LimitGradeResult(AreaEntity link) {
        // Progress text from the limited-grade picker; the send button state is refreshed right
        // after.
        txt_end2.setText(link.getValue());
        ergodicList();
    }

    //进度重算
    @Subscriber(tag = "AfreshPro")
    private void AfreshPro(int proint) {
        // Maps 1 to "有进度", 2 to "无进度", 3 to "负进度" and any other value to "未开始代练".
        proStr = proint == 1 ? "有进度" : proint == 2 ? "无进度" :
                proint == 3 ? "负进度" : "未开始代练";
        // No-progress categories skip the grade step and show "无" directly.
        if (proStr.equals("无进度") || proStr.equals("未开始代练")) {
            txt_end2.setText("无");
        }
    }

    //进度重算
    @Subscriber(tag = "AfreshProGrade")
    private void AfreshProGrade(SystemTaskEntity.ResultDTO result) {
        // Shows the category followed by the chosen grade title, then moves the user straight on
        // to the reason step.
        txt_end2.setText(proStr + " " + result.getEditTitle());
        revokeePresenters.showRevokeReasonDialog();
    }

    //申请撤销原因
    @Subscriber(tag = "showRevokeReason")
    private void showRevokeReason(String bean) {
        // The posted value is ignored; the dialog opens with whatever reasonList holds at that
        // moment.
        showAppllyReasonDialog();
    }

    //切换代练类型
    @Subscriber(tag = "gradeDailiantype")
    private void gradeDailiantype(SystemTaskEntity.ResultDTO dailiantype) {
        // Replaces only the task entity; the task field text is left unchanged.
        this.systemTaskEntity = dailiantype;
    }

    //接收申请撤销原因
    @Subscriber(tag = "revokeResult")
    private void revokeResult(OrderRevokeEntity.ResultBean bean) {
    }
}
