package io.dcloud.app.activity.order;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AcceptOrdersSkillActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AcceptProblemActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.SharedImagerDialog;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.tgp.RuneQueryActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.HintPopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OpinionEditPop;
import io.dcloud.H514D19D6.view.dialog.OpinionOnewEditPop;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Order detail screen; every click in the view ids listed on OrderDetailsOnlick is routed through
 * that single handler.
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    private OrderDeatilsBean orderDeatilsBean;
    private boolean isAccepCode;
    private boolean checkVip;
    @ViewInject(R.id.jd_jq_im)
    ImageView jd_jq_im;
    @ViewInject(R.id.jd_jq_im2)
    ImageView jd_jq_im2;
    @ViewInject(R.id.ll_icon0)
    LinearLayout ll_icon0;
    @ViewInject(R.id.ll_icon1)
    LinearLayout ll_icon1;
    @ViewInject(R.id.ll_icon2)
    LinearLayout ll_icon2;
    @ViewInject(R.id.ll_icon3)
    LinearLayout ll_icon3;
    @ViewInject(R.id.ll_icon4)
    LinearLayout ll_icon4;
    @ViewInject(R.id.ll_icon7)
    LinearLayout ll_icon7;
    @ViewInject(R.id.rl_efficiency)
    RelativeLayout rl_efficiency;
    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;
    @ViewInject(R.id.rl_vip_close)
    RelativeLayout rl_vip_close;
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    //发布相似的订单
    @ViewInject(R.id.tv_release_similar)
    TextView tv_release_similar;

    @ViewInject(R.id.rl_opinion_image1)
    ImageView rl_opinion_image1;
    @ViewInject(R.id.rl_opinion_image2)
    ImageView rl_opinion_image2;
    @ViewInject(R.id.rl_opinion_text)
    TextView rl_opinion_text;
    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;
    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;
    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;
    @ViewInject(R.id.vip_mask)
    View vip_mask;
    @ViewInject(R.id.tv_take_order)
    TextView tv_take_order;

    @ViewInject(R.id.tv_rune_query)
    TextView tv_rune_query;

    @ViewInject(R.id.ll_hint)
    LinearLayout ll_hint;
    private HintPopwindow hintPop;

    /**
     * GameID and IsPub are passed to the similar-order screen; GameID goes as a string, IsPub as
     * an int.
     */
    private int GameID = 107, IsPub = 1;
    /**
     * -1 matches neither branch of the tv_focused click, so that button does nothing until this
     * becomes 0 or 1.
     */
    private int Focused = -1;
    private boolean ZeroOrder = false;

    String SearchStrs, messagetext;

    // True when the title names a settlement amount below the order's minimum price
    private boolean judgeTitle(String s) {
        // Needs orderDeatilsBean set whenever the title holds a keyword, since the minimum price
        // is read from it.
        String key = getKey(s);
        if (key != null) {
            String nums = getNums(key, s);
            // No digits right after the keyword gives an empty string, which counts as not below
            // the minimum.
            if (!TextUtils.isEmpty(nums) && Integer.parseInt(nums) < orderDeatilsBean.getMinPrice()) {
                return true;
            }
        }
        return false;
    }

    // Returns the keyword in the title that precedes the amount, or null if none is present
    private String getKey(String s) {
        // Keyword priority is 结算, then 打完给, then 此单; "打完给50此单" yields "打完给".
        String s1 = "结算";
        if (!s.contains("结算") && !s.contains("打完给") && !s.contains("此单")) {
            return null;
        }
        return !s.contains("结算") ? s.contains("打完给") ? "打完给" : "此单" : s1;
    }

    // Collects the digits that directly follow the keyword
    private String getNums(String s, String s1) {
        String s2 = "";
        for (int i = 0; i < s1.length(); i++) {
            int start = s1.indexOf(s) + s.length() + i;
            int end = start + 1;
            if (end > s1.length()) {
                break;
            }
            String s3 = s1.substring(start, end);
            if (!Util.isNumeric(s3)) {
                break;
            }
            s2 = s2 + s3;
        }
        return s2;
    }

    /**
     * A view reaches this handler only if its id is in this list, so a new clickable view needs
     * its id added here as well as a case below.
     */
    @Event({2131366240, 2131364843, 2131364846, 2131365602, 2131366888, 2131363621, 2131365296, 2131365020, 2131366293,
            2131363692, 2131366952, 2131366662, 2131363925, 2131364067, 2131363989, 2131363905, 2131367043, 2131366385,
            2131366855, 2131366868, 2131363773, 2131365435, 2131368030, 2131364939, 2131363779, 2131363780, 2131363781,
            2131363782, 2131363783, 2131367251, 2131367247, 2131363641, 2131363784, 2131363785, 2131363346, 2131363347,
            2131365202, 2131365200, 2131365201, 2131362782, 2131362783, 2131362784})
    private void OrderDetailsOnlick(View view) {
        switch (view.getId()) {
            case R.id.jd_jq_im2:
                // Both skill and problem screens get status and CancelStatus as strings, while
                // gameid keeps the bean's own type.
                if (orderDeatilsBean == null) {
                    return;
                }
                Intent intent2 = new Intent(this, AcceptProblemActivity.class);
                intent2.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent2.putExtra("gameid", orderDeatilsBean.getGameID());
                intent2.putExtra("CancelStatus", orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent2);
                break;
            case R.id.jd_jq_im:
                if (orderDeatilsBean == null) {
                    return;
                }
                Intent intent = new Intent(this, AcceptOrdersSkillActivity.class);
                intent.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent.putExtra("gameid", orderDeatilsBean.getGameID());
                intent.putExtra("CancelStatus",  orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent);

                break;
            case R.id.ll_back:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_255");
                onBackPressed();
                break;
            case R.id.ll_hint:
                // The popup is built once and reused; it closes itself when its content loses
                // focus, which is why it is made focusable before each show.
                if (null == hintPop) {
                    hintPop = new HintPopwindow(OrderDetails.this, Util.dip2px(OrderDetails.this, 145), Util.dip2px(OrderDetails.this, 200));
                    hintPop.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            hintPop.dismiss();
                        }
                    });
                }
                hintPop.setFocusable(true);
                // The -165 offset is raw pixels, not dip, so the shift varies with screen density.
                hintPop.showAsDropDown(ll_hint, -165, 0, Gravity.LEFT);
                hintPop.update();
                break;
            case R.id.img_biaolei1:
                ConfirmationDialog.build()
                        .setTitle("无标赔付·拿标保障")
                        .setContent("接单者未在规定时间内完成订单任务将赔付效率金，并且全额退款，以保障您的发单拿标权益。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei2:
                ConfirmationDialog.build()
                        .setTitle("额外安全金·账号保障")
                        .setContent("为了提高并保障您的账号安全，对于标类订单发布将额外冻结接单者对应保证金。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei3:
                ConfirmationDialog.build()
                        .setTitle("协议代练·绝活大神")
                        .setContent("您发布的拿标订单均由已经签署对应标单协议的大神打手进行代练，进一步提高拿标稳定性。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.ll_copy:
            // The order number and ll_copy share mode 3 with ll_share_copy. The third ShareOrder
            // argument picks the channel as used in this handler: 1 ll_wx, 2 ll_qq, 3 copy, 4
            // ll_photo, 0 the general share, 5 on phones whose type contains OPPO_ABANDON.
            case R.id.tv_details_number:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_256");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_244");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 1);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_245");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 2);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_246");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_247");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 4);
                break;
            case R.id.ll_bounty_right_click:
                MyDialogHint<Object> mHintDialog = new MyDialogHint<>();
                mHintDialog.create(1, 1, "赏金任务指发单者在订单内的额外任务，完成不同任务可获得相应奖励哦", "赏金说明", "-1", "-1")
                        .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.txt8:
                showPrivilege();
                break;
            case R.id.txt4:
                ToastUtils.showShortCENTER("公共、优选频道可用");
                break;
            case R.id.tv_focused:
                // Following is allowed only while the order status is 11; any other status only
                // shows a toast.
                if (Focused == 0) {
                        if (orderDeatilsBean.getStatus() == 11) {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_248");
                            getLevelOrderDetail(11, orderDeatilsBean.getSerialNo());
                        } else {
                            ToastUtils.showShort("订单状态已改变，关注失败");
                        }
                } else if (Focused == 1) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_249");
                    // With Focused at 1 the action goes through UserOperation with code 3 and the
                    // creator's id as a string.
                    UserOperation(3, orderDeatilsBean.getCreateUserID() + "");
                }
                break;
            case R.id.tv_rune_query:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_254");
                startActivity(new Intent(this, RuneQueryActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                break;
            case R.id.rl1:
                //相似的订单
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_250");
                // Unlike tv_more_similar_order, this entry also passes the order's zone.
                startActivity(new Intent(this, SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "")
                        .putExtra("IsPub", IsPub).putExtra("SourceOrder",orderDeatilsBean.getTitle()).putExtra("ZoneID",orderDeatilsBean.getZone()));

                break;
            case R.id.rl2:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_251");
                // The phone-type check is made in both upper and lower case; a match sends mode 5
                // and skips the general share.
                if (Util.getPhoneType().contains("OPPO_ABANDON") ||
                        Util.getPhoneType().contains("oppo_abandon")) {
                     ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 5);
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 0);
                break;
            case R.id.tv_release_similar:
                // When isAccepCode is false, a user id of 0 sends the user to login with a flag
                // naming this screen, and returns before the analytics below are recorded.
                if(!isAccepCode) {
                    if (Util.getUserId() == 0) {
                        Util.dismissLoading();
                        startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        return;
                    }
                    if (orderDeatilsBean != null) {
                        getFollowInvoiceBean();
                    }
                }else{
                    if(orderDeatilsBean != null) {
                        // When isAccepCode is true, the order goes to getUserSet instead, with no
                        // login check.
                        getUserSet(orderDeatilsBean);
                    }
                }
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter4);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_240");
                break;
            case  R.id.share:
                // Sharing does nothing when isAccepCode is true.
                if(!isAccepCode) {
                    if (Util.getPhoneType().contains("OPPO_ABANDON") ||
                            Util.getPhoneType().contains("oppo_abandon")) {
                        ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 5);
                        return;
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_252");
                    SharedImagerDialog.create()
                            .setmChooseListener(new SharedImagerDialog.ChooseClickListener() {
                                @Override
                                public void click(int value) {
                                    // The value chosen in the dialog is ignored; the share always
                                    // uses mode 0.
                                    ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 0);
                                }
                            }).show(getAppFragmentManager(), "");
                }
                break;
            case R.id.tv_more_similar_order:
                //看更多相似的订单
                //相似的订单
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_253");
                startActivity(new Intent(this, SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "")
                        .putExtra("IsPub", IsPub).putExtra("SourceOrder",orderDeatilsBean.getTitle()));
                break;
            case R.id.ll_icon0:
            case R.id.ll_icon1:
            case R.id.ll_icon2:
            case R.id.ll_icon3:
            case R.id.ll_icon4:
            case R.id.ll_icon7:
                // The equity check is set before the hint is shown for the same icon id.
                setEquityCheck(view.getId());
                showVipClickHint(view.getId());
                break;
            // 展示关于报备的功能，点击跳转到某个界面
            case R.id.tv_report:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_322");
                Intent intent1 = new Intent(this, ReportCenterActivity.class);
                intent1.putExtra("orderId", orderDeatilsBean.getSerialNo());
                startActivity(intent1);
                break;
            case R.id.rl_check:
                // The flag is flipped before checkview so the view is redrawn from the new state.
                checkVip = !checkVip;
                checkview();
                break;
            case R.id.rl_opinion_text:
            case R.id.rl_opinion_image1:
                OpinionEditPop.build()
                        .setParams(orderDeatilsBean.getPrice(), orderDeatilsBean.getTimeLimit())
                        .setKeyboardOnClick((mOrderPrice, mOrderTime) -> {
                            // At least one of price or time must be entered; a blank field falls
                            // back to the order's current price or time limit. Auto is sent as "0"
                            // with an empty timestamp, and the order's stamp is passed along.
                            if (!TextUtils.isEmpty(mOrderPrice) || !TextUtils.isEmpty(mOrderTime)) {
                                String price;
                                String timeLimit;
                                price = TextUtils.isEmpty(mOrderPrice) ? orderDeatilsBean.getPrice() + "" : mOrderPrice;
                                timeLimit = TextUtils.isEmpty(mOrderTime) ? orderDeatilsBean.getTimeLimit() : mOrderTime;
                                http_BargainingRecordAdd(orderDeatilsBean.getSerialNo(), price, timeLimit, "0", "", orderDeatilsBean.getStamp() + "");
                            }
                        })
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.rl_opinion_image2:
                OpinionOnewEditPop.build()
                        .setParams(orderDeatilsBean.getPrice(), "您本周剩余议价次数：" + messagetext)
                        .setKeyboardOnClick((mPrice, mAuto, mTimeStamp) -> {
                            // Here a price is required and the time limit always stays the order's
                            // own; the auto flag is sent as "1" or "0" along with the chosen
                            // timestamp.
                            if (!TextUtils.isEmpty(mPrice) ) {
                                String price;
                                String timeLimit;
                                price = TextUtils.isEmpty(mPrice) ? orderDeatilsBean.getPrice() + "" : mPrice;
                                timeLimit=orderDeatilsBean.getTimeLimit();
                                http_BargainingRecordAdd(orderDeatilsBean.getSerialNo(), price, timeLimit, mAuto? "1":"0", mTimeStamp, orderDeatilsBean.getStamp() + "");
                            }
                        })
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.tv_take_order:
                if(orderDeatilsBean==null) {
                    return;
                }
                // Only the recorded user action depends on ZeroOrder; both paths then run the same
                // sign-user check with the game id as a string.
                if(ZeroOrder) {
                    UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_6);
                }else{
                    UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order11);
                }
                SelectIsHangSignUser(orderDeatilsBean.getGameID()+"");
                break;
            // The mask expands the VIP panel and rl_vip_close shrinks it.
            case R.id.vip_mask:
                expandShrinkVip(true);
                break;
            case R.id.rl_vip_close:
                expandShrinkVip(false);
                break;
            case R.id.rl_safety:
            // Both rows open the same problem page, id 8, titled 保证金定义.
            case R.id.rl_efficiency:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_257");
                startActivity(new Intent(OrderDetails.this, OrderProblemActivity.class)
                        .putExtra("problemID", 8)
                        .putExtra("title", "保证金定义"));
                break;
            default:
                break;
        }
    }


}
