/*
 * Shows the status panel of one order's detail page: a step bar for uploaded start and finish
 * pictures, two heading lines, a main hint, an extra hint, a score line and a score-detail icon.
 * The texts depend on order status, cancel status and IsPublish. The order bean comes from the
 * fragment arguments, refreshDetails or EventBus events, and fillHint maps its status either
 * straight to setHint or to setPro, which picks a progress step and its texts. Picture progress
 * arrives through the LevelOrderProgressList event and goes to setPicHint, which sorts pictures by
 * their comment and keeps the list so fillHint can replay it. The ScoreDetail reply, requested on
 * every start, fills scoreDetailEntity and the grade icon, and setHint rechecks that icon's
 * visibility on each redraw.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.GradeListDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.WzGradeListDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.GradeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ScoreDetailEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.account.HistoryCouponActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.vip.VipMyCardsAc;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.BasicsBean3;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.QuickQusionPopwindow;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The xUtils ContentView annotation binds the fr_or_state layout, and each ViewInject field is
 * filled from that layout by id, so these view fields are usable only after the view has been
 * built.
 */
@ContentView(R.layout.fr_or_state)
public class MyOrStateFragment extends NewBaseFragment {
    /**
     * Countdown for the HideSend value of status 11; starCountTime cancels the old timer before
     * making a new one, so only one writes to txt_hidesend at a time.
     */
    private CountDownTimer countDownTimer;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    /**
     * MyTextView rather than TextView because setHint calls insertData on tv3 and tv4 to make
     * phrases clickable.
     */
    @ViewInject(R.id.tv3)
    MyTextView tv3;
    @ViewInject(R.id.tv_see1)
    TextView tv_see1;
    @ViewInject(R.id.tv_see2)
    TextView tv_see2;
    @ViewInject(R.id.tv4)
    MyTextView tv4;
    @ViewInject(R.id.tv_score)
    TextView tv_score;


    @ViewInject(R.id.iv1_suc)
    ImageView iv1_suc;
    @ViewInject(R.id.iv2_suc)
    ImageView iv2_suc;
    @ViewInject(R.id.iv3_suc)
    ImageView iv3_suc;
    @ViewInject(R.id.iv4_suc)
    ImageView iv4_suc;
    @ViewInject(R.id.txt_stu)
    TextView txt_stu;
    @ViewInject(R.id.txt_wdtu)
    TextView txt_wdtu;
    @ViewInject(R.id.txt_end)
    TextView txt_end;
    @ViewInject(R.id.rl_progress)
    RelativeLayout rl_progress;

    @ViewInject(R.id.txt_hidesend)
    TextView txt_hidesend;
    @ViewInject(R.id.ll_hide_time)
    LinearLayout ll_hide_time;

    @ViewInject(R.id.txt_vip)
    TextView txt_vip;
    @ViewInject(R.id.ll_vip)
    LinearLayout ll_vip;
    @ViewInject(R.id.iv_vip_tag)
    ImageView iv_vip_tag;
    @ViewInject(R.id.ll_vip_tag)
    LinearLayout ll_vip_tag;
    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;
    @ViewInject(R.id.img_grade)
    ImageView img_grade;
    /**
     * True when the order's CancelUserID equals the current user id as a string; picks 您 or 对方 in
     * the case 16 cancel texts. Objects.equals gives false for a null CancelUserID.
     */
    boolean isCancel = false;
    /**
     * Same test against ArbitrationUserID, used only by the arbitration text of cancel status 14.
     */
    boolean isCancelKf = false;
    /**
     * Parsed ScoreDetail reply; stays null until it arrives, and until then a tap on the grade
     * icon does nothing.
     */
    ScoreDetailEntity scoreDetailEntity;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and ScoreDetail is requested again. The arguments' bean is taken
        // only while no bean is set, so a bean set since by refreshDetails or the events is kept.
        GetIntentDatas();
    }

    /**
     * Requests the order's message list once, with 0 for both numbers. GetDGHttp only closes the
     * loading indicator on the reply, so picture progress reaches this fragment through the
     * LevelOrderProgressList event, not through this response.
     */
    @Override
    public void onLazyLoadOnce() {
        LevelOrderMessageList(orderDeatilsBean.getSerialNo(), 0, 0);
    }

    /**
     * Registers for EventBus, matched by the unregister in onDestroy, and builds the presenter
     * that GetIntentDatas uses for ScoreDetail, so this has to have run before onStart.
     */
    @Override
    protected void oncreadview(Bundle view) {
        EventBus.getDefault().register(this);
        httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
    }

    /**
     * Created on the first tap of the hide-send text or its question icon and reused after that.
     */
    private QuickQusionPopwindow menuPopWindow;

    /**
     * Needs non-null arguments. Recomputes both cancel flags from the current bean, requests
     * ScoreDetail and redraws the hints; IsPublish and path fall back to 0 when their keys are
     * absent.
     */
    private void GetIntentDatas() {
        Bundle bundle = getArguments();
        if (orderDeatilsBean == null)
            orderDeatilsBean = (OrderDeatilsBean) bundle.getSerializable("bean");
        IsPublish = bundle.getInt("IsPublish", 0);
        path = bundle.getInt("path", 0);
        isCancel = Objects.equals(orderDeatilsBean.getCancelUserID(), "" + Util.getUserId());
        // The user id string is the receiver of equals, so a null ArbitrationUserID just gives
        // false.
        isCancelKf = String.valueOf(Util.getUserId()).equals(orderDeatilsBean.getArbitrationUserID());
        httpPresemters.ScoreDetail(orderDeatilsBean.getSerialNo());
        fillHint(orderDeatilsBean);
    }

    /**
     * Handles taps on the two picture hints, the score line, the hide-send text and its question
     * icon, and the grade icon; each branch checks its own data first and does nothing when that
     * data is missing.
     */
    @Event(value = {R.id.ll_hint2, R.id.ll_hint3, R.id.tv_score, R.id.txt_hidesend, R.id.iv_hind_quesion, R.id.img_grade})
    private void seePhottoClick(View v) {
        if (v.getId() == R.id.img_grade) {
            if (scoreDetailEntity != null)
                WzGradeListDialog.build().setData(scoreDetailEntity).show(getAppFragmentManager(), "");
        }
        if (v.getId() == R.id.ll_hint2) {
            // Start pictures open only once phtPro has reached step 1. The Serializable cast holds
            // because fristPicList is always the ArrayList created at its declaration.
            if (phtPro >= 1)
                startActivity(new Intent(getActivity(), NewSeePhotoAc.class).putExtra("title", "首图").putExtra("list", (Serializable) fristPicList));
        }
        if (v.getId() == R.id.ll_hint3) {
            // Finish pictures need step 2; both lists are the ones setPicHint fills.
            if (phtPro >= 2)
                startActivity(new Intent(getActivity(), NewSeePhotoAc.class).putExtra("title", "完单图").putExtra("list", (Serializable) endPicList));
        }
        if (v.getId() == R.id.tv_score) {
            // gradeList holds the last non-empty list from the GradeList event, or an empty list
            // before any event.
            if (gradeList != null) {
                new GradeListDialog().build(gradeList).show(getFragmentManager(), "");
            }
        }
        if (v.getId() == R.id.iv_hind_quesion || v.getId() == R.id.txt_hidesend) {
            if (orderDeatilsBean != null) {
                if (menuPopWindow == null) {
                    menuPopWindow = new QuickQusionPopwindow(getActivity());
                }
                menuPopWindow.setFocusable(true);
                // Both taps anchor the popup under txt_hidesend, 20 px below it.
                menuPopWindow.showAsDropDown(txt_hidesend, 0, 20);
                menuPopWindow.update();
            }
        }
    }

    /**
     * Draws progress step pro and its texts. Status 20 always wins and shows the quick-refund
     * text. Otherwise a call repeats the current step only for pro 0, so repeated events for one
     * step don't redraw. Statuses 11, 19, 15 and 16 leave both the bar and phtPro untouched.
     * Example: after setPro(1), another setPro(1) returns at once, while setPro(2) sets phtPro to
     * 2 and redraws.
     */
    private void setPro(int pro) {
        if (orderDeatilsBean == null) return;
        if (orderDeatilsBean.getStatus() == 20) {
            // IsPublish 1 gets the text about the taker's refund request, any other value the text
            // about the user's own request.
            setHint(true, false, false, IsPublish == 1 ? "接单者申请了快速退款，系统核实后将关闭此订单，请尽快与接单者联系取消快速退款。" : "您申请了快速退款，请耐心等待系统核实，如核实确实无法联系订单将直接关闭。", "", "快速退款中", "");
            return;
        }

        if (phtPro != pro || pro == 0) {
            // 状态为11、19、15、16时不显示进度
            if (orderDeatilsBean.getStatus() == 11 ||
                    orderDeatilsBean.getStatus() == 19 ||
                    orderDeatilsBean.getStatus() == 15 ||
                    orderDeatilsBean.getStatus() == 16) {
                return;
            }
            // phtPro is set before drawing, so the photo viewer checks in seePhottoClick follow
            // the last step drawn.
            phtPro = pro;
            rl_progress.setVisibility(View.VISIBLE);
            showProCheck(pro);
            // IsPublish 0 branch: one set of taker-side texts per step, asking for start and
            // finish pictures.
            if (IsPublish == 0) {
                if (pro == 0) {
                    String mAdiHint = "";
                    String numAdiHint = "若指定英雄被抢或者被禁，请务必上传截图至留言信息内，以保障自己的权益。";
                    String showInfo = "";
                    boolean showAdi = false;
                    // Step 0 hides the bar again right after showProCheck, so this step shows only
                    // hints.
                    rl_progress.setVisibility(View.GONE);
                    // isoneclick comes from the isoneclick event. When it is set, a login hint
                    // replaces the picture hint and the method ends; GamePass and IsPub choose
                    // among three texts, with IsPub 3 and 4 sharing one.
                    if (isoneclick) {
                        if ("微信扫码".equals(orderDeatilsBean.getGamePass()))
                            showInfo = "请点击页面下方的“查看联系手机”联系号主进行协助登录，如联系不上号主可提交异常上传截图说明情况等待发单者处理。";
                        else {
                            if (orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4)
                                showInfo = "请点击页面下方的“查看号主手机”联系号主进行陪练任务，切勿私自与号主提及其它，否则发单者有权要求赔偿。";
                            else
                                showInfo = "请点击页面下方的“查看账号密码”获取登录信息，如需验证码，可联系验证手机协助登录；若提示登录密码错误，请尝试重新输入。";
                        }
                        setHint(true, false, false, showInfo, "", "请开始上号", "");
                        return;
                    }
                    // A title containing 指定 keeps the hero-pick text as the extra hint; otherwise
                    // that text is emptied, though the GameHour check below may still fill it.
                    if (orderDeatilsBean.getTitle().contains("指定")) {
                        showAdi = true;
                    } else {
                        numAdiHint = "";
                    }
                    String adiHint7 = "首图将作为您维权的重要依据，若未上传首图，在订单完成后发单者在支付代练费的同时，有权要求赔付1-5元";
                    // GuildId 1 appends the chat-room paragraph, which setHint then greys because
                    // it contains 聊天室娱乐陪练.
                    if (orderDeatilsBean.getGuildId() == 1) {
                        mAdiHint = adiHint7 + "\n\n聊天室娱乐陪练（场次订单）不受此规则约束，具体请参照聊天室房间玩法，聊天室其他类型订单赔付规则全平台一致";
                    } else {
                        mAdiHint = adiHint7;
                    }
                    // Runs only for GuildId 0 with a GameHour other than empty or 0. OrderType 2
                    // shows the tier text, any other type the hour text, which is also dropped for
                    // 0.0. Example: GameHour 2 gives 请在2小时内开始代练 and the rest of that text.
                    if (orderDeatilsBean.getGuildId() == 0 && !"".equals(orderDeatilsBean.getGameHour()) && !"0".equals(orderDeatilsBean.getGameHour())) {
                        if (orderDeatilsBean.getOrderType() == 2) {
                            numAdiHint = "此订单最多达到" + orderDeatilsBean.getEndTier() + "，请在规定时间内达到目标后方可得到全部费用";
                        } else {
                            String gameHour = orderDeatilsBean.getGameHour();
                            if (!TextUtils.isEmpty(gameHour) && !"0.0".equals(gameHour) && !"0".equals(gameHour)) {
                                numAdiHint = "请在" + gameHour + "小时内开始代练，否则发单者有权要求赔偿。";
                            } else {
                                numAdiHint = "";
                            }
                        }
                        showAdi = true;
                    }
                    setHint(true, showAdi, false, mAdiHint, numAdiHint, "请上传首图", "（好友天梯榜截图）");
                    return;
                } else if (pro == 1) {
                    String adiHint7 = "";
                    boolean showAdi = false;
                    if (orderDeatilsBean.getTitle().contains("指定")) {
                        adiHint7 = "若指定英雄被抢或者被禁，请务必上传截图至留言信息内，以保障自己的权益。";
                        showAdi = true;
                    }
                    // OrderType 2 replaces the pick text with the tier text; whether tv4 shows
                    // still comes from the title check above.
                    adiHint7 = orderDeatilsBean.getOrderType() == 2 ? "此订单最多达到" + orderDeatilsBean.getEndTier() + "，请在规定时间内达到目标后方可得到全部费用" : adiHint7;
                    setHint(true, showAdi, false, "完单图将作为您维权的重要依据，若未上传完单图，在订单完成后发单者在支付代练费的同时，有权要求赔付1-5元", adiHint7, "打完请上传完单图", "（好友天梯榜截图）");
                } else if (pro == 2) {
                    String mAdiHint = "";
                    // Status 13 switches the first heading, the second heading and the main text
                    // to their waiting-for-check versions, with LeaveVerify hours in the main
                    // text. The tier text fills tv4 only for OrderType 2 in status 13; otherwise
                    // tv4 stays visible with an empty text.
                    if (orderDeatilsBean.getStatus() == 13) {
                        mAdiHint = "请耐心等待对方验收，勿做其他操作。系统也会在" + orderDeatilsBean.getLeaveVerify() + "小时后自动结算。";
                    } else {
                        mAdiHint = "您确认完成本订单代练任务，并已上传完单截图了吗？若虚假提交完单，发单者有权要求赔偿！";
                    }
                    String adiHint = orderDeatilsBean.getStatus() == 13 ? "（请耐心等待发单者验收）" : "（确认是否打完）";
                    String tierHint = orderDeatilsBean.getOrderType() == 2 && orderDeatilsBean.getStatus() == 13 ? "此订单最多达到" + orderDeatilsBean.getEndTier() + "，请在规定时间内达到目标后方可得到全部费用" : "";
                    setHint(true, true, false, mAdiHint, tierHint, orderDeatilsBean.getStatus() == 13 ? "等待验收" : "请提交完单", adiHint);
                } else if (pro == 3) {
                    // Step 3 is the only taker step that shows the score line, with the bean's
                    // Score in the second heading.
                    setHint(true, false, true, "恭喜您完成订单，获得高分，再接再厉 ", "", "已结算", "综合评分" + orderDeatilsBean.getScore());
                }
            } else if (pro == 2 && orderDeatilsBean.getStatus() == 13) {
                if (orderDeatilsBean.getOrderType() == 2) {
                    // For OrderType 2 the text depends on a TimeLimitTier request, so the hint is
                    // drawn later, when the reply comes. ReturnCode 1 puts Result1 and Result into
                    // the text; other codes and request errors use the generic check text, and a
                    // parse exception leaves the hint as it was.
                    new HttpPresenters(new ResultListener() {
                        @Override
                        public void complete(String tag, String json) {
                            try {
                                BasicsBean3 basicsBean = GsonTools.changeGsonToBean(json, BasicsBean3.class);
                                if (basicsBean.getReturnCode() == 1) {
                                    String showHint = "请登录游戏确定对方是否如实完成至" + basicsBean.getResult1() + "，若完成，您将结算" + basicsBean.getResult() + "元；若未完成，您可申请撤销与对方协商；请修改登录密码后再继续下一步操作。";
                                    setHint(true, true, false, showHint, "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户!", "等待验收", "");
                                } else {
                                    setHint(true, false, false, "请登录游戏确定对方是否已完成订单任务，若完成，请修改登录密码后再确认验收。", "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户！", "等待验收", "");
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void error(String msg) {
                            setHint(true, false, false, "请登录游戏确定对方是否已完成订单任务，若完成，请修改登录密码后再确认验收。", "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户！", "等待验收", "");

                        }
                    }, compositeDisposable).TimeLimitTier("", orderDeatilsBean.getSerialNo());
                } else {
                    setHint(true, false, false, "请登录游戏确定对方是否已完成订单任务，若完成，请修改登录密码后再确认验收。", "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户！", "等待验收", "");
                }
            } else if (pro == 3) {
                setHint(true, true, false, "如果您想让对方继续为您服务，您可以指定对方发布订单", "切勿私下交易，谨防上当受骗，平台交易更安全！", "已结算", "");
            } else {
                // AcceptPowerLevel 3 and 2 name the two taker grades in the text, and any other
                // value names the plain 打手.
                int i = orderDeatilsBean.getAcceptPowerLevel();
                String mainInfo = "已有" + (i == 3 ? "高级代练" : (i == 2 ? "中级代练" : "打手")) + "接手您的订单，请保持电话畅通，以便于接单者与您取得联系。";
                setHint(true, true, false, mainInfo, "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户！", "正在代练", "");
            }
        }
    }

    //撤销详情显示
    private String showCashDetails(OrderDeatilsBean detailsBean) {
        // Only IsPublish 1 can get a text. Cancel statuses 12, 15 and 16 run the same sum: cash is
        // the price less the coupon amount, deductCash is the paid level balance less cash, and a
        // text comes back only when the balance is above cash and below the coupon amount.
        // Example: price 15, coupon 10 and balance 8 give cash 5 and deductCash 3, so the text
        // offers the coupon back for a payment of 3. Everything else returns an empty string,
        // which fillHint reads as hiding the extra hint.
        if (IsPublish != 1) return "";
        switch (detailsBean.getCancelStatus()) {
            case 12: {
                int orderPrice = detailsBean.getPrice();
                double deduCash = detailsBean.getPayLevelBal();
                int ticketPrice1 = detailsBean.getTicketAmount1();
                int pubPrice1 = (int) detailsBean.getTicketPubPrice1();
                double cash = orderPrice - ticketPrice1;
                // deductCash is a field and is written even when no text is returned.
                deductCash = deduCash - cash;
                if (deduCash > cash && deduCash < ticketPrice1) {
                    return "此订单使用了一张满" + pubPrice1 + "减" + ticketPrice1 + "的发单现金券中的" + deductCash +
                            "元作为代练费抵扣，您支付" + deductCash + "元可重新获取该券，否则该券不可用。";
                }
            }
            break;
            case 15:
            case 16: {
                int orderPrice = detailsBean.getPrice();
                double deduCash = detailsBean.getPayLevelBal();
                int ticketPrice1 = detailsBean.getTicketAmount1();
                int pubPrice1 = (int) detailsBean.getTicketPubPrice1();
                double cash = orderPrice - ticketPrice1;
                deductCash = deduCash - cash;
                if (deduCash > cash && deduCash < ticketPrice1) {
                    return "此订单使用了一张满" + pubPrice1 + "减" + ticketPrice1 + "的发单现金券中的" + deductCash +
                            "元作为代练费抵扣，您支付" + deductCash + "元可重新获取该券，否则该券不可用。";
                }
            }
            break;
        }
        return "";
    }

    /**
     * Last progress step drawn by setPro, starting at 0; it also gates the photo viewers in
     * seePhottoClick.
     */
    int phtPro = 0;
    //图片进度
    private void showProCheck(int pro) {
        // Each step repeats the settings of the earlier steps, so one call draws the whole
        // progress. Step 1 also switches off the later step marks and the second viewer link.
        if (pro == 0) {
            // INVISIBLE keeps the viewer links' space in the layout while hiding them.
            iv1_suc.setVisibility(View.VISIBLE);
            tv_see1.setVisibility(View.INVISIBLE);
            tv_see2.setVisibility(View.INVISIBLE);
        } else if (pro == 1) {
            iv2_suc.setVisibility(View.VISIBLE);
            iv3_suc.setVisibility(View.INVISIBLE);
            iv4_suc.setVisibility(View.INVISIBLE);
            tv_see2.setVisibility(View.INVISIBLE);
            tv_see1.setVisibility(View.VISIBLE);
            // Labels of passed steps turn white.
            txt_stu.setTextColor(Color.parseColor("#ffffff"));
        } else if (pro == 2) {
            tv_see1.setVisibility(View.VISIBLE);
            tv_see2.setVisibility(View.VISIBLE);
            iv2_suc.setVisibility(View.VISIBLE);
            iv3_suc.setVisibility(View.VISIBLE);
            txt_stu.setTextColor(Color.parseColor("#ffffff"));
            txt_wdtu.setTextColor(Color.parseColor("#ffffff"));
        } else if (pro == 3) {
            tv_see1.setVisibility(View.VISIBLE);
            tv_see2.setVisibility(View.VISIBLE);
            iv2_suc.setVisibility(View.VISIBLE);
            iv3_suc.setVisibility(View.VISIBLE);
            iv4_suc.setVisibility(View.VISIBLE);
            txt_stu.setTextColor(Color.parseColor("#ffffff"));
            txt_wdtu.setTextColor(Color.parseColor("#ffffff"));
            txt_end.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    //是否显示评分详情图标
    private void showQustionXsImg(boolean isHaveData) {
        // The grade icon shows only when all of these hold: status 12, IsPublish 0, GameID 107,
        // InGoodPrice 1 and score data present. Any other combination hides it.
        boolean show = false;
        if (show = (orderDeatilsBean.getStatus() == 12 && IsPublish == 0 && orderDeatilsBean.getGameID() == 107
                && orderDeatilsBean.getInGoodPrice() == 1 && isHaveData)) {
            img_grade.setVisibility(View.VISIBLE);
        } else {
            img_grade.setVisibility(View.GONE);
        }
    }


    /**
     * @param isShow 主提示是否显示
     * @param hint1 补充提示是否显示
     * @param hint2 评分是否显示
     */
    private void setHint(boolean isShow, boolean hint1, boolean hint2, String hint3, String hint4, String hint5, String hint6) {
        // Parameter order doesn't follow the views: hint5 goes to tv1, hint6 to tv2, hint3 to tv3
        // and hint4 to tv4. Texts are set even on views that are then hidden.
        tv1.setText(hint5);
        tv2.setText(hint6);
        tv3.setText(hint3);
        tv4.setText(hint4);
        tv3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv4.setVisibility(hint1 ? View.VISIBLE : View.GONE);
        tv_score.setVisibility(hint2 ? View.VISIBLE : View.GONE);
        // Each redraw rechecks the grade icon against the current bean, so a status change shows
        // or hides it without waiting for a new ScoreDetail reply.
        showQustionXsImg(haveXsRuleData);
        // Greys the chat-room paragraph that setPro appends for GuildId 1.
        if(hint3.contains("聊天室娱乐陪练")){
            String content = "聊天室娱乐陪练（场次订单）不受此规则约束，具体请参照聊天室房间玩法，聊天室其他类型订单赔付规则全平台一致";
            Util.setTextColor(tv3,content,"#999999");
        }
        // Turns 重新获取 in the coupon text from showCashDetails into a link to HistoryCouponActivity.
        if (hint4.contains("重新获取")) {
            List<KeyBean> keyBeans = new ArrayList<>();
            keyBeans.add(new KeyBean("重新获取", "1"));
            tv4.insertData(hint4, "", keyBeans, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean entity) {
                    startActivity(new Intent(getActivity(), HistoryCouponActivity.class));
                }
            });

        }
        // Any 在线客服 in hint4 becomes a link to MyCusService with DisplayType 5.
        if (hint4.contains("在线客服")) {
            List<KeyBean> ct = new ArrayList<>();
            ct.add(new KeyBean("在线客服", "1"));
            tv4.insertData(hint4, "", ct, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean entity) {
                    startActivity(new Intent(getActivity(), MyCusService.class).putExtra("DisplayType", "5"));
                }
            });
        }
        // All three agreement names must appear, and of the texts here only the cancel status 15
        // arbitration text has them. The click handler reads each KeyBean's second value back
        // through getHide_content: 1 and 2 open web pages in BaseWebActivity, and 3 opens
        // OrderProblemActivity with problemID 8.
        if (hint3.contains("《接单者协议》") && hint3.contains("《发单者协议》") && hint3.contains("《保证金协议》")) {
            List<KeyBean> ct = new ArrayList<>();
            ct.add(new KeyBean("《接单者协议》", "1"));
            ct.add(new KeyBean("《发单者协议》", "2"));
            ct.add(new KeyBean("《保证金协议》", "3"));
            tv3.insertData(hint3, "", ct, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean entity) {
                    if (entity.getHide_content().equals("1")) {
                        startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                .putExtra("bean", new WebBean("接单者协议", "https://m.app.example/page/agreement.html?AppID=android", false)));
                        return;
                    }
                    if (entity.getHide_content().equals("2")) {
                        startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                .putExtra("bean", new WebBean("发单者协议", "https://m.app.example/page/agreement_pub.html?AppID=android", false)));
                        return;
                    }
                    if (entity.getHide_content().equals("3")) {
                        startActivity(new Intent(getActivity(), OrderProblemActivity.class)
                                .putExtra("problemID", 8).putExtra("title", "保证金协议"));
                        return;
                    }
                }
            });
        }
    }


    //留言全部推送
    @Subscriber(tag = "LevelOrderProgressList")
    private void LevelOrderProgressList(LevelOrderProgressList list) {
        // Hands the event's inner list to setPicHint; a null inner list draws step 0.
        setPicHint(list.getLevelOrderProgressList());
    }

    @Subscriber(tag = "getUserInfo")
    private void RefreshVip(boolean refresh) {
        if (orderDeatilsBean != null) {
            if (orderDeatilsBean.getStatus() == 16)
                orderDeatilsBean.getCancelStatus();
        }

    }

    private boolean isoneclick = false;

    @Subscriber(tag = "isoneclick")
    private void setisoneclick(boolean refresh) {
        // The flag is stored before the redraw because setPro reads it in step 0, and step 0
        // always redraws unless the status returns early.
        isoneclick = refresh;
        setPro(0);
    }

    /**
     * Public entry for a fresh bean: swaps it in, recomputes both cancel flags and redraws. Stored
     * pictures are kept, and fillHint replays them for status 12.
     */
    public void refreshDetails(OrderDeatilsBean detailsBean) {
        orderDeatilsBean = detailsBean;
        isCancel = Objects.equals(orderDeatilsBean.getCancelUserID(), "" + Util.getUserId());
        isCancelKf = String.valueOf(Util.getUserId()).equals(orderDeatilsBean.getArbitrationUserID());
        fillHint(orderDeatilsBean);
    }

    //推送完单图删除，回到上传完单图步骤
    @Subscriber(tag = "deletaimg")
    private void deletaimg(int pro) {
        // Empties the finish pictures and goes back to step 1; if phtPro is already 1, nothing is
        // redrawn.
        endPicList.clear();
        setPro(1);
    }

    @Subscriber(tag = "refrshTopVipState")
    private void refrshTopVipState(OrderDeatilsBean detailsBean) {
        // Unlike refreshDetails, isCancel and isCancelKf are not recomputed here, so the case 16
        // texts keep the flags from the last refresh.
        orderDeatilsBean = detailsBean;
        fillHint(orderDeatilsBean);
    }

    /**
     * Last list passed to setPicHint, kept so fillHint can rebuild the step for status 12 after a
     * bean change; null until the first list arrives.
     */
    private List<LevelOrderProgressList.LevelOrderProgressListBean> pictureList;
    /**
     * Replaced only by a non-null, non-empty GradeList result; an empty result keeps the previous
     * list.
     */
    private List<GradeEntity.ResultBean> gradeList = new ArrayList<>();

    @Subscriber(tag = "GradeList")
    private void receiveGradeList(GradeEntity entity) {
        if (entity.getResult() != null) {
            if (entity.getResult().size() > 0) {
                gradeList = entity.getResult();
            }
        }
    }

    /**
     * time is in seconds, and 0 or less shows nothing. Example: 3725 gives a first tick of 3725000
     * ms, which splits into 1 hour, 2 minutes and 5 seconds, so 1:2:5 goes to
     * TimeUtil.getQuickTimeDate and the result goes to txt_hidesend.
     */
    private void starCountTime(int time) {
        if (time <= 0) return;
        ll_hide_time.setVisibility(View.VISIBLE);
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Ticks once per second; onFinish clears the text and hides the row again.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit is subtracted before the next is taken, so minutes and seconds stay
                // below 60.
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                String datas = TimeUtil.getQuickTimeDate(hours + ":" + minutes + ":" + seconds);
                txt_hidesend.setText(datas);
            }

            @Override
            public void onFinish() {
                txt_hidesend.setText("");
                ll_hide_time.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // cancel stops the ticks, and the direct onFinish call clears the text and hides the row;
        // after the unregister, events no longer reach this fragment.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Read from the arguments with default 0; the checks compare it with 1 or with 0.
     */
    private int IsPublish;
    private int path;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Last amount computed by showCashDetails.
     */
    private double deductCash = 0.0;

    public void setPicHint(List<LevelOrderProgressList.LevelOrderProgressListBean> list) {
        // A null list counts as no messages yet and draws step 0 without touching pictureList.
        if (list == null) {//留言未赋值
            setPro(0);
            return;
        }
        // The list is stored before the bean check, so a bean set later can still use it through
        // fillHint.
        pictureList = list;
        if (orderDeatilsBean == null) return;
        int status = orderDeatilsBean.getStatus();
        if (fristPicList != null && !fristPicList.isEmpty())
            fristPicList.clear();
        if (!endPicList.isEmpty())
            endPicList.clear();
        // Sorts by message comment: 首 or exactly 1 marks a start picture, and 尾, 完成, 打完, 完单 or
        // exactly 2 marks a finish picture. A comment that matches both lands in both lists.
        for (LevelOrderProgressList.LevelOrderProgressListBean bean : list) {
            String photo = bean.getComment();
            if (photo.contains("首") || photo.equals("1")) {
                fristPicList.add(bean.getImg());
            }
            if (photo.contains("尾") || photo.contains("完成") || photo.contains("打完") || photo.contains("完单") || photo.equals("2")) {
                endPicList.add(bean.getImg());
            }
        }
        // Only statuses 12 and 13 move the bar: any finish picture means step 2, otherwise any
        // start picture means step 1, otherwise step 0. Other statuses still refill the lists.
        if (status == 12 || status == 13) {
            if (!endPicList.isEmpty())
                setPro(2);
            else if (!fristPicList.isEmpty()) {
                setPro(1);
            } else {
                setPro(0);
            }
        }
    }

    private List<String> fristPicList = new ArrayList<>();
    private List<String> endPicList = new ArrayList<>();

    /**
     * Hides the VIP rows and the countdown row first, so statuses that don't use them never show
     * stale ones, then picks texts by status. Statuses without a case leave the hints as they
     * were.
     */
    public void fillHint(OrderDeatilsBean detailsBean) {
        int status = detailsBean.getStatus();
        ll_vip.setVisibility(View.GONE);
        iv_vip_tag.setVisibility(View.GONE);
        ll_vip_tag.setVisibility(View.GONE);
        ll_hide_time.setVisibility(View.GONE);
        switch (status) {
            // The waiting texts exist only for IsPublish 1. AvgMinute and UnitPriceCount each add
            // a part when not empty, and with neither the plain published text is used. This case
            // alone starts the HideSend countdown; case 19 shows the same texts without it.
            case 11: {
                if (IsPublish == 1) {
                    String getInfo = "";
                    String aveStr = "";
                    if (!TextUtils.isEmpty(detailsBean.getAvgMinute())) {
                        aveStr = "昨日" + detailsBean.getGame() + "平均接手时间为" + detailsBean.getAvgMinute() + "分钟，";
                    }
                    if (!TextUtils.isEmpty(detailsBean.getUnitPriceCount())) {
                        getInfo = (detailsBean.getUnitType() != 2 ? "目前订单价格高于您的订单还有" : "目前单局游戏价格高于您的订单还有") + detailsBean.getUnitPriceCount() + "个，";
                    }
                    setHint(true, false, false, TextUtils.isEmpty(aveStr) && TextUtils.isEmpty(getInfo) ? "订单已成功发布，请耐心等待" : aveStr + getInfo + "请耐心等待", "", "未接手", "");
                    int hideTime = detailsBean.getHideSend();
                    if (hideTime > 0 && IsPublish == 1) {
                        starCountTime(hideTime);
                    }
                }
                break;
            }
            case 12: {
                // Replays the stored picture list, or draws step 0 if none has arrived yet.
                List<LevelOrderProgressList.LevelOrderProgressListBean> pictureList = this.pictureList;
                if (pictureList != null) {
                    setPicHint(pictureList);
                } else
                    setPro(0);
                break;
            }
            // Status 13 goes straight to setHint, so the bar stays as setPro last drew it.
            case 13:
                if (IsPublish == 0) {
                    setHint(true, false, false, "请耐心等待对方验收，勿做其他操作。系统也会在" + detailsBean.getLeaveVerify() + "小时后自动结算。", "", "等待验收", "（请耐心等待发单者验收）");
                } else {
                    setHint(true, true, false, "请登录游戏确定对方是否已完成订单任务，若完成，请修改登录密码后再确认验收。", "如接单者要求私下交易，请保持警惕，并在第一时间联系我们，我们将严惩有欺诈嫌疑的用户！", "等待验收", "");
                }
                break;
            case 14:
                rl_progress.setVisibility(View.GONE);
                if (IsPublish == 0) {
                    setHint(true, false, false, "您可以订单内“联系发单者”及时了解情况，并尽快处理。", "", "订单异常", "");
                } else {
                    setHint(true, false, false, "建议您尽快处理订单异常，并“联系接单者”上号尽快代练。", "", "订单异常", "");
                }
                break;
            case 15:
                rl_progress.setVisibility(View.GONE);
                if (IsPublish == 0) {
                    setHint(true, false, false, "您可以查看订单留言获悉锁定原因，通过联系发单者协商沟通解决", "", "锁定订单", "");
                } else {
                    if (detailsBean.getIsPub() == 4) {
                        setHint(true, false, false, "若要终止陪练，请联系号主勿与接单者继续陪练，并在订单内“联系接单者”协商沟通解决", "", "锁定订单", "");
                    } else
                        setHint(true, false, false, "若要终止订单任务，请务必登录游戏顶号并修改游戏密码，并联系接单者协商沟通解决", "", "锁定订单", "");
                }
                break;
            case 16: {
                rl_progress.setVisibility(View.GONE);
                String detailsHint = "";
                String deduc = showCashDetails(detailsBean);
                int cencelStatus = detailsBean.getCancelStatus();
                // The nested cancel status chooses the text. For cancel statuses 12, 15 and 16 the
                // extra hint shows only when showCashDetails returned text, and the score line
                // shows only for IsPublish 0.
                switch (cencelStatus) {
                    case 11:
                        String strConnState;
                        if (IsPublish == 0) {
                            strConnState = "，订单未完成会对评分记录产生影响";
                        } else {
                            strConnState = "继续代练";
                        }
                        if (isCancel) {
                            detailsHint = "您";
                        } else {
                            detailsHint = "对方";
                        }
                        setHint(true, false, false, detailsHint + "申请了订单撤销，您可以" + (IsPublish == 0 ? "“联系发单者”" : "“联系接单者”") + "尽量协商" + strConnState, "", "申请撤销中", "");
                        break;
                    case 12:
                        if (isCancel) {
                            detailsHint = "对方同意了您的";
                        } else {
                            detailsHint = "您同意了对方的";
                        }
                        detailsHint += "撤销申请";
                        // getCancelCmtPrice takes its amounts from the bean's CancelCmt.
                        setHint(true, !TextUtils.isEmpty(deduc), IsPublish == 0, detailsHint + "，" + getCancelCmtPrice(), deduc, "协商已处理", IsPublish == 0 ? "综合评分" + detailsBean.getScore() : "");
                        break;
                    case 14:
                        // A VipCardMi other than 0 shows the time from TimeUtil.getVipHours. A
                        // value of 0 shows an underlined prompt and gives the row a click that
                        // opens VipMyCardsAc; the listener is set only in that case.
                        ll_vip_tag.setVisibility(View.VISIBLE);
                        if(detailsBean.getVipCardMi()!=0)
                            txt_vip_hint.setText(TimeUtil.getVipHours(detailsBean.getVipCardMi()));
                        else {
                            txt_vip_hint.setText("点击立享VIP加速仲裁处理");
                            txt_vip_hint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            txt_vip_hint.getPaint().setAntiAlias(true);
                            ll_vip_tag.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), VipMyCardsAc.class));
                                }
                            });
                        }
                        if (isCancelKf) {
                            detailsHint = "您";
                        } else {
                            detailsHint = "对方";
                        }
                        detailsHint += "申请仲裁介入，仲裁客服根据时间顺序处理订单，请您保持电话畅通，如有需要我们会致电联系，还请耐心等待。";
                        setHint(true, false, false, detailsHint, "", "仲裁介入中", "");
                        break;
                    case 15:
                        setHint(true, !TextUtils.isEmpty(deduc), IsPublish == 0, "仲裁客服根据订单综合情况，依据官方协议已强制处理订单，您可以查看《接单者协议》和《发单者协议》以及《保证金协议》", deduc, "仲裁已处理", IsPublish == 0 ? "综合评分" + detailsBean.getScore() : "");
                        break;
                    case 16:
                        setHint(true, !TextUtils.isEmpty(deduc), IsPublish == 0, "您的订单已被客服强制撤销，如有疑问，请联系在线客服。 ", deduc, "客服强制撤销", IsPublish == 0 ? "综合评分" + detailsBean.getScore() : "");
                        break;
                    default:
                        break;
                }
                break;
            }
            case 17:
                // Status 17 draws the last step; setPro redraws it only if phtPro is not already
                // 3.
                setPro(3);
                break;
            case 19: {
                if (IsPublish == 1) {
                    String getInfo = "";
                    String aveStr = "";
                    if (!TextUtils.isEmpty(detailsBean.getAvgMinute())) {
                        aveStr = "昨日" + detailsBean.getGame() + "平均接手时间为" + detailsBean.getAvgMinute() + "分钟，";
                    }
                    if (!TextUtils.isEmpty(detailsBean.getUnitPriceCount())) {
                        getInfo = (detailsBean.getUnitType() != 2 ? "目前订单价格高于您的订单还有" : "目前单局游戏价格高于您的订单还有") + detailsBean.getUnitPriceCount() + "个，";
                    }
                    setHint(true, false, false, TextUtils.isEmpty(aveStr) && TextUtils.isEmpty(getInfo) ? "订单已成功发布，请耐心等待" : aveStr + getInfo + "请耐心等待", "", "未接手", "");
                }
                break;
            }
            case 20:
                // -1 matches no step, but setPro shows the quick-refund text for status 20 before
                // it looks at pro.
                setPro(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Returns what follows the first occurrence of start, or an empty string if start is absent.
     * Example: 支出:20.00 with start 支出: gives 20.00.
     */
    private String getPrice(String content, String start) {
        String strPrice = "";
        if (content.contains(start)) {
            strPrice = content.substring(content.indexOf(start) + start.length());
        }
        return strPrice;
    }

    //获取撤销价格
    private String getCancelCmtPrice() {
        // Splits CancelCmt on spaces and reads the first two parts: price from the first and
        // price1 from the second, each taken from the last strValue label found there; both stay 0
        // when there is no space. Example: 支出:20.00 收入:5 gives price 20 once .00 is dropped and
        // price1 5. The publisher text uses price for the fee and price1 for the deposit, and the
        // taker text uses them the other way round.
        String price = "0";
        String price1 = "0";
        String cancelCmt = orderDeatilsBean.getCancelCmt();
        if (cancelCmt.contains(" ")) {
            String[] strLists = cancelCmt.split(" ");
            String priceHead2;
            String priceHead;
            String[] strValue = {"支出:", "收入:", "支出代练费:", "收入代练费:", "支出保证金:", "收入保证金:", "获赔保证金:", "赔偿保证金:"};
            if (strLists.length > 1) {
                for (int i = 0; i < strValue.length; i++) {
                    String pay = strValue[i];
                    String leo = strValue[i];
                    priceHead2 = getPrice(strLists[0], pay);
                    priceHead = getPrice(strLists[1], leo);
                    if (!TextUtils.isEmpty(priceHead2)) {
                        price = priceHead2;
                    }
                    if (!TextUtils.isEmpty(priceHead)) {
                        price1 = priceHead;
                    }
                }
            }
            if (price.contains(".00"))
                price = price.replace(".00", "");
            if (price1.contains(".00"))
                price1 = price1.replace(".00", "");
        }
        String hint = "";
        if (IsPublish == 1) {
            hint = "您已支付代练费" + price + "元，获赔保证金" + price1;
        } else {
            hint = "您已收入代练费" + price1 + "元，赔偿保证金" + price;
        }
        return hint + "元";
    }


    /**
     * Values pair with postKey by position: serialNo goes to ODSerialNo, id to Max and max to SID.
     */
    private void LevelOrderMessageList(String serialNo, int id, int max) {
        String[] postKey = new String[]{
                "ODSerialNo",
                "Max",
                "SID",
        };
        List<String> value = new ArrayList<>();

        value.add(serialNo);
        value.add("" + id);
        value.add("" + max);

        GetDGHttp(1, Constants.Action_LevelOrderMessageList, postKey, value);
    }

    /**
     * Sends the user id, serial number, a fixed APPID, app version, channel meta-data, token and
     * current time in seconds, each paired with its key by position. PostHttp parses the reply but
     * acts on no return code.
     */
    public void GetVipCount(String serialNo) {
        String[] postKey = new String[]{
                "UserID",
                "SerialNo",
                "APPID",
                "Version",
                "Channel",
                "Token",
                "TimeStamp"
        };
        List<String> value = new ArrayList<>();
        value.add("" + Util.getUserId());
        value.add(serialNo);
        value.add("12");
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        value.add(Util.getUserToken());
        value.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp("vip/GetVipCount", postKey, value);
    }


    //自接post请求
    @Override
    public void PostHttp(String action, String[] key, List<String> value) {
        // Works on the io scheduler, delivers on the main thread and is disposed when the fragment
        // is destroyed; empty or unparsable replies are dropped without notice.
        Observable.getInstance().PostJsonHttp(action, key, value).subscribeOn(Schedulers.io()).
                compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {

                    try {
                        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(s, BasicsBean1.class);
                        switch (basicsBean1.getReturnCode()) {
                            case 1://不用处理
                                break;
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void GetDGHttp(int pager, final String action, String[] key, List<String> value) {
        // The reply's content is not read: success and error both just close the loading
        // indicator, and the binding ends the request when the fragment is destroyed.
        Observable.getInstance().GetHttpDG(action, key, value).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Built in oncreadview; its results come back through resultListener.
     */
    private HTTPPresenters httpPresemters;
    /**
     * Only ScoreDetail replies are handled. A parse failure leaves scoreDetailEntity as it was,
     * and errors are ignored.
     */
    private ResultListener resultListener = new ResultListener() {
        @Override
        public void complete(String tag, String json) {
            try {
                if (tag.contains("ScoreDetail")) {
                    scoreDetailEntity = GsonTools.changeGsonToBean(json, ScoreDetailEntity.class);
                    retrievalScore(scoreDetailEntity);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void error(String msg) {

        }
    };

    /**
     * Set to true when score data first arrives and never reset in this class; setHint passes it
     * to showQustionXsImg.
     */
    private boolean haveXsRuleData = false;

    //设置数据相应字段
    private void retrievalScore(ScoreDetailEntity entity) {
        // Marks data as present when either list has an entry. Failed items (getOk false) from
        // both lists go into one insertion-ordered map keyed by title; a title found in both lists
        // keeps the second list's score but stays at its first position.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if ((entity.getResult() != null && !entity.getResult().isEmpty())
                || (entity.getResult1() != null && !entity.getResult1().isEmpty())) {
            haveXsRuleData = true;
            showQustionXsImg(true);
        }
        // A null list is skipped, so the other list is still read.
        if (entity.getResult() != null) {
            for (ScoreDetailEntity.ResultDTO dto : entity.getResult()) {
                if (!dto.getOk()) {
                    entity.setDeduct1(true);
                    hashMap.put(dto.getTitle(), dto.getScore() + "");
                }
            }
        }
        if (entity.getResult1() != null) {
            for (ScoreDetailEntity.Result1DTO dto : entity.getResult1()) {
                if (!dto.getOk()) {
                    entity.setDeduct2(true);
                    hashMap.put(dto.getTitle(), dto.getScore() + "");
                }
            }
        }
        entity.setDeductItems(hashMap);
        // Icon priority: a failed item in Result1 beats one in Result, and no failed items give
        // the third icon. Example: a single failed Result item gives icon_other_12.
        if (entity.isDeduct2()) {
            img_grade.setImageResource(R.mipmap.icon_other_13);
        } else if (entity.isDeduct1()) {
            img_grade.setImageResource(R.mipmap.icon_other_12);
        } else {
            img_grade.setImageResource(R.mipmap.icon_other_11);
        }
    }
}
