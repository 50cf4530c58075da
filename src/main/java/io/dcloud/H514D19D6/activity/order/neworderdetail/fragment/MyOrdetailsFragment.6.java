package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AppllyRevokeActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OrderCheckTypeAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.ProblemDeatilsAc;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.listener.ShowTipViewListener;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {

    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;

    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;

    @ViewInject(R.id.tv_isBack)
    TextView tv_isBack;

    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;

    @ViewInject(R.id.tv_focused)
    TextView tv_focused;

    @ViewInject(R.id.txt_order_end_state)
    TextView txt_end_state;

    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;

    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;

    @ViewInject(R.id.tv_creat)
    TextView tv_creat;

    @ViewInject(R.id.tv_watch)
    TextView tv_watch;


    @ViewInject(R.id.line_hint)
    View line_hint;

    @ViewInject(R.id.tv_hint)
    TextView tv_hint;

    private HTTPPresenters httpPresemters;
    private OrderDeatilsBean orderDeatilsBean;

    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();
    private int IsPub = 1;
    private int IsPublish = 0;
    private int modifyInsuarancePrice = 0;//需要改保的新价格
    private String ps = "";
    ShowTipViewListener showTipViewListener;
    @ViewInject(R.id.tv_reminder)
    TextView tv_reminder;
    private LevelOrderProgressList photoBean;

    @ViewInject(R.id.tv_locking)
    TextView tv_locking;


    @Event(value = {
            R.id.ll_apply,
            R.id.txt_order_end_state,
            R.id.tv_locking,
            R.id.txt_touch_pop
    })
    private void newlyAddClick(View view) {
        // Each branch below picks its action from the label currently shown on the view. Changing
        // a label string in the layout or elsewhere stops its branch from matching.
        switch (view.getId()) {
            case R.id.ll_apply:
                //申请撤销
                startActivity(new Intent(getActivity(), AppllyRevokeActivity.class)
                        .putExtra("bean", orderDeatilsBean)
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("photoBean", photoBean)
                );
                break;
            case R.id.tv_locking:
                // The same view toggles between unlock and lock. Both dialogs report to
                // rechargeOnclickListener and differ only in the code passed as the second
                // argument, 14 or 8.
                if (tv_locking.getText().toString().equals("解除锁定")) {
                    new MyDialogHint<>().create(2, 14,
                            getString(R.string.hint_type14),
                            "请输入原因",
                            "请输入解锁的原因", 1, false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                } else {
                    new MyDialogHint<>().create(2, 8,
                            getString(R.string.hint_type8),
                            "请输入原因",
                            "请输入锁定的原因", 1, "#E65050", "若要终止代练，请务必登录游戏顶号并修改密码！", false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case R.id.txt_order_end_state:
                //异常/撤销
                if (txt_end_state.getText().equals("异常/撤销订单")) {
                    startActivity(new Intent(getActivity(), OrderCheckTypeAc.class)
                            .putExtra("Title", txt_end_state.getText().toString())
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                    );
                } else if (txt_end_state.getText().equals("取消异常")) {
                    //取消异常
                    new MyDialogHint<>().create(2, 13,
                            getString(R.string.hint_type13),
                            "请输入原因",
                            "请输入取消异常的原因", 1, false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                } else if (txt_end_state.getText().equals("申请撤销")) {
                    //申请撤销
                    startActivity(new Intent(getActivity(), AppllyRevokeActivity.class)
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                    );
                } else if (txt_end_state.getText().equals("查看退款详情")) {
                    //申请撤销-查看退款详情
                    httpPresemters.GetQuickRefundBtn(orderDeatilsBean.getSerialNo());
                } else {
                    // Any end-state label not matched above opens the problem detail page,
                    // carrying the message list and the trimmed order title.
                    startActivity(new Intent(getActivity(), ProblemDeatilsAc.class)
                            .putExtra("Title", txt_end_state.getText().toString())
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                            .putExtra("messagelist", (Serializable) messageList)
                            .putExtra("Titile2", tv_details_title.getText().toString().trim())
                    );
                }
                break;
            case R.id.txt_touch_pop:
                // Request code 1. IsPub is sent as a String, not an int.
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class)
                        .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                        .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                        .putExtra("IsPub", "" + orderDeatilsBean.getIsPub())
                        .putExtra("data", orderDeatilsBean)
                        .putExtra("IsPublish", IsPublish), 1
                );
                break;
        }

    }


    /**
     * 跳转充值
     */
    private void judBalance(UserInfoListBean userinfobean) {
        // Only the unfrozen part of the balance counts toward paying the new insurance price.
        float myBalance = userinfobean.getSumBal() - userinfobean.getFreezeBal();
        if (myBalance - modifyInsuarancePrice >= 0) {
            // A value of "0" means no payment password is set, so the user is sent to set one and
            // the modification is not submitted.
            if (Util.getHavePayPass().equals("0")) {
                mHandler.sendEmptyMessage(1000);
                new MyDialogHint<>().create(1, 1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!",
                        "取消",
                        "去设置")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int what, Object obj) {
                                startActivity(new Intent(getActivity(), SetPayPsActivity.class));
                            }

                            @Override
                            public void dialogCancel(int what, Object obj) {

                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            // The second amount is the price times ten, sent as text. For example, a price of 5
            // sends "5" and "50".
            LifeInsuranceModify(3, orderDeatilsBean.getPolicySerialNo(), modifyInsuarancePrice + "", modifyInsuarancePrice * 10 + "", ps, orderDeatilsBean.getPolicyStamp() + "");

        } else {
            mHandler.sendEmptyMessage(1000);
            // The shortfall is rounded with Math.rint, which rounds halves to even. A result of 0
            // is shown as 1, so the recharge dialog never asks for nothing. For example, a price
            // of 10 and a balance of 9.6 round to 0 and show 1, while a balance of 8.5 rounds to
            // 2.
            int temp2 = (int) Math.rint(modifyInsuarancePrice - myBalance);
            int what = temp2 == 0 ? 1 : temp2;
            String rechargeReceipt = MyApplication.getContext().getResources().getString(R.string.hint_recharge_receipt);
            // Request code 0x103 is used for the recharge page.
            new MyDialogHint<>().create(3, what, 1000, rechargeReceipt, "知道了", "去充值")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int what, Object obj) {
                            //去充值
                            startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 0x103);
                        }

                        @Override
                        public void dialogCancel(int what, Object obj) {

                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * 展示保险相关dialog
     */
    private void showInsuranceDialog(int type, OrderDeatilsBean orderDeatilsBean) {
        // Type 2 marks the claim as read before the dialog is shown.
        if (type == 2) {
            LifeInsuranceClaimReadModify(orderDeatilsBean.getPolicySerialNo());
        }
        InsuranceDialog insuranceDialog = new InsuranceDialog().build(type, orderDeatilsBean);
        insuranceDialog.setBtnOnclickListener(dialogListener);
        insuranceDialog.show(getFragmentManager(), "");
    }

    /**
     * 设置订单标题前的标签
     */
    private void setOrderTitle(String state) {

        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, getContext(), recy_icons, null, null, null
                , orderDeatilsBean, null, tv_details_title, false);

    }

    /**
     * 设置关注、拉黑状态
     */
    private void setFollowTxt(OrderDeatilsBean orderDeatilsBean) {
        int Focused = orderDeatilsBean.getFocused();
        int IsBlack = orderDeatilsBean.getIsBlack();
        tv_focused.setText(Focused == 0 ? "关注" : "已关注");
        tv_isBack.setText(IsBlack == 0 ? "加入黑名单" : "已加入黑名单");
        int status = orderDeatilsBean.getStatus();
        int cancelReason = orderDeatilsBean.getCancelStatus();
        boolean guanzhuVisible =
                IsPublish == 0 && Focused == 0 && (status == 17 || (status == 16 && cancelReason == 12) || cancelReason == 15 || cancelReason == 16);
        boolean hiddenGz = (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19);
        ll_isBack.setVisibility(guanzhuVisible ? View.VISIBLE : View.GONE);
        // The follow entry is hidden for status 11 or 19 and once the other party is blacklisted.
        ll_focused.setVisibility(!hiddenGz && IsBlack == 0 ? View.VISIBLE : View.GONE);
        // Blue marks an action still available, and grey marks one already done.
        tv_focused.setTextColor(ContextCompat.getColor(getActivity(), Focused == 0 ?
                R.color.text_color_blue : R.color.text_color_new_gay));
        tv_isBack.setTextColor(ContextCompat.getColor(getActivity(), IsBlack == 0 ?
                R.color.text_color_blue : R.color.text_color_new_gay));
    }

    /**
     * 顶账号密码新手引导页
     */
    private void addTipView() {
        //添加引导层
        if (tv_watch.isShown()) {
            if (showTipViewListener != null) {
                // Mode 1 is used whenever the label is not "查看账号密码", and mode 0 otherwise. No
                // guide is added while tv_watch is not shown.
                showTipViewListener.addTipView(tv_watch, rl_content,
                        !"查看账号密码".equals(tv_watch.getText()) ? 1 : 0);
            }
        }
        //布局加载完成
        rl_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so showTipView runs only once, after the
                        // next layout pass.
                        rl_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (showTipViewListener != null) {
                            showTipViewListener.showTipView();
                        }
                    }
                }
        );
    }

    /**
     * 相似单检测
     */
    List<String> screenReulst = new ArrayList<>();
    String SearchStrs = "";

    /**
     * Builds SearchStrs from at most two keywords found in Title, only for IsPublish == 0 and
     * IsPub other than 3 or 4. A null keyword array returns early and leaves the previous result
     * in place. For example, with keywords ["a", "b"] and the title "a x a", "a" occurs twice, so
     * it is added twice and the loop stops, giving "a a".
     */
    private void SimilarOrder(String[] mostCommonKW, String Title) {
        if (IsPublish == 0) {
            if (mostCommonKW == null) return;
            if (IsPub == 3 || IsPub == 4) return;
//            一堆的筛选匹配
            screenReulst.clear();
            SearchStrs = "";
            for (String kw : mostCommonKW) {
                int a = Title.indexOf(kw);
                if (a == -1) continue;
                // Once two keywords are held, the remaining ones are skipped, so screenReulst
                // never grows past two entries.
                if (screenReulst.size() >= 2) continue;
                screenReulst.add(kw);
//                上面显示的是关键字出现的位置 后面需要＋1
                if (screenReulst.size() < 2 && Title.indexOf(kw, a + 1) != -1) {
                    screenReulst.add(kw);
                    break;
                }

            }
//            匹配为空
            if (screenReulst.size() == 0) {

                SearchStrs = "";
                return;
            }

            for (String result : screenReulst) {
                if (TextUtils.isEmpty(SearchStrs)) {
                    SearchStrs = result;
                } else {
                    SearchStrs += " " + result;

                }


            }

        }


    }

    private void setCreaeType(OrderDeatilsBean orderBean) {

        // The IsPublish == 0 side shows the creator's name, and the other side shows the
        // acceptor's. The line is hidden when that name is empty.
        tv_creat.setVisibility(TextUtils.isEmpty(IsPublish == 0 ? orderBean.getCreateUserName() : orderBean.getAcceptUserName()) ? View.GONE : View.VISIBLE);
        tv_creat.setText(IsPublish == 0 ? "发单者昵称：" + orderBean.getCreateUserName() : "接单者昵称：" + orderBean.getAcceptUserName());

    }

    /**
     * 温馨提醒
     */
    private void Reminder(int status) {
        String s = "";
        // Status 13 texts include the hours left before automatic settlement. Status 15 has a text
        // only for IsPublish == 0, and status 16 shows the cancel comment as is.
        if (status == 13) {
            if (IsPublish == 0) {
                s = "请耐心等待发单者验收，勿做其他操作。系统也会" + orderDeatilsBean.getLeaveVerify() + "小时后自动结算。";
            } else if (IsPublish == 1) {
                s = "接单者已提交完单，请及时登录游戏核实！系统将在" + orderDeatilsBean.getLeaveVerify() + "小时后自动确认验收！";
            }
        } else if (status == 14) {
            s = "请发单者通过查看“留言信息”了解情况，并尽快处理。";
        } else if (status == 15) {
            if (IsPublish == 0) {
                s = "请查看留言信息获悉锁定原因，尽量与发布者协商沟通解决！";
            }
        } else if (status == 16) {
            s = orderDeatilsBean.getCancelCmt();
        }

        tv_reminder.setText(s);
        // An empty reminder, including any status not listed above, hides the view.
        tv_reminder.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    private void showFirstPhoto(int status, int status1) {

        // The hint is hidden for status 17, or for status 16 with a second status of 12, 15 or 16.
        if (status == 17 || (status == 16 && (status1 == 12 || status1 == 15 || status1 == 16))) {
            tv_hint.setVisibility(View.GONE);
            line_hint.setVisibility(View.GONE);

        } else {
            // When IsPublish is not 0, the hint's visibility is left as it was.
            if (IsPublish == 0) {
                tv_hint.setVisibility(View.VISIBLE);
                line_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("您仅与发单者达成交易关系，未经发单者同意切勿私自联系号主，如有任何问题请联系发单者解决。");
            }
        }


    }

}
