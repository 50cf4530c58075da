package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderAbnormalActivity;
import io.dcloud.H514D19D6.activity.order.OrderRevocationActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOthersActiviy;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.xutils.view.annotation.ContentView;

/**
 * 功能描述：订单详情
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private OrderDeatilsBean orderDeatilsBean;
    private LevelOrderProgressList photoBean;
    private int GameID;
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;
    private int IsPublish = 0;//标识当前用户发单还是接单 1代表发单，0代表接单
    private int IsPub = 1;//标识当前用户发单还是接单 1代表发单，0代表接单,2解约广播，3修改订单广播,4找人广播
    private int AppointType;// 1代表指定，2代表抢单，3代表修改订单
    private String MembersID;//如果是指定代练设置为当前的MembersID
    private FollowInvoiceBean followInvoiceBean;
    int Status1;
    int Status2;
    int Status3;

    private void InternalDecision() {
        // Cleared on every call, so a member ID from an earlier order never reaches the next form.
        // Only the accept-user branches set it again.
        MembersID = "";
        if (orderDeatilsBean != null) {
            // The loading dialog shown here is closed by getFollowInvoiceBean's onError or
            // onComplete.
            Util.showDialog(getFragmentManager());
            // IsPub 0 or 4 skips the AppointType checks. Status 11 then goes to
            // LevelOrderRightInfo instead of opening the form, leaving MembersID empty.
            if (IsPub != 0 && IsPub != 4) {
                if (AppointType == 1) {
                    // For an appointed order in status 11, a non-member acceptor is added through
                    // addMember rather than opening the form here.
                    if (orderDeatilsBean.getStatus() == 11) {
                        if (orderDeatilsBean.getIsMember() == 0) {
                            addMember(orderDeatilsBean.getAcceptUID(), orderDeatilsBean.getSerialNo());
                        } else {
                            MembersID = orderDeatilsBean.getAcceptUserID();
                            getFollowInvoiceBean();
                        }
                    } else {
                        MembersID = orderDeatilsBean.getAcceptUserID();
                        getFollowInvoiceBean();
                    }
                } else {
                    getFollowInvoiceBean();
                }
            } else {
                if (orderDeatilsBean.getStatus() == 11) {
                    LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID();
                    getFollowInvoiceBean();
                }
            }
        }
    }

    /**
     * Dispatches an action code to its dialog or screen. Most cases pass their own code as the
     * second create argument; case 1 passes 16 when an upload is still needed, and case 5 passes
     * 1023 in the intervention state.
     */
    private void Statushandling(int Status) {
        switch (Status) {
            case 16:
                if (orderDeatilsBean != null) {
                    // Setting AppointType 3 before the decision makes the form open with
                    // modifyOrder 1 and zhiding -1. The value stays 3 for later calls.
                    AppointType = 3;
                    InternalDecision();
                }
                break;
            case 1:
                if (orderDeatilsBean == null)
                    return;
                // The left button reads "示例图" only for GameID 107 when the order's IsPub is not 3.
                boolean b = GameID == 107 && orderDeatilsBean.getIsPub() != 3;
                if (photoBean != null) {
                    // Fewer than two progress entries, or no photoBean at all, asks for an upload
                    // first.
                    if (photoBean.getLevelOrderProgressList().size() < 2) {
                        new MyDialogHint().create(1, 16, getString(R.string.hint_type1_2), b ? "示例图" : "取消", "去上传").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    } else {
                        new MyDialogHint().create(1, 1, getString(R.string.hint_type1_1), -1, "#ff0000", "？").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    }
                } else {
                    new MyDialogHint().create(1, 16, getString(R.string.hint_type1_2), b ? "示例图" : "取消", "去上传").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case 2:
                // The warning appears only for an acceptor (IsPublish 0) on a status-12 order.
                // dialogconfirm does nothing, so only dialogCancel opens the revocation screen,
                // and only that path passes photoBean.
                if (orderDeatilsBean != null && IsPublish == 0 && orderDeatilsBean.getStatus() == 12 ) {
                    new MyDialogHint().create(1,2019,"若非账号原因导致无法继续代练，请勿中途撤销订单，否则发单者有权要求赔偿！","继续","取消")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int tag, Object obj) {

                                }

                                @Override
                                public void dialogCancel(int tag, Object obj) {
                                    startActivity(new Intent(getActivity(), OrderRevocationActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "0")
                                            .putExtra("IsPublish", IsPublish).putExtra("photoBean", photoBean));
                                }
                            })
                            .show(getFragmentManager(),MyDialogHint.class.getSimpleName());
                } else {
                    startActivity(new Intent(getActivity(), OrderRevocationActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "0")
                            .putExtra("IsPublish", IsPublish));
                }
                break;
            case 4:
                // Any of the three status fields at 7 blocks the cancel-revocation dialog.
                if (Status1 == 7 || Status2 == 7||Status3 == 7) {
                    ToastUtils.showShort("请先取消客服介入，方可进行取消撤销");
                    return;
                }
                new MyDialogHint().create(1, 4, getString(R.string.hint_type4), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 9:
                new MyDialogHint().create(1, 9, getString(R.string.hint_type9), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 6:
                // Fee and both deposits all at zero stops here, and no dialog is shown.
                if (orderDeatilsBean.getEnsure1() == 0 && orderDeatilsBean.getEnsure2() == 0 && orderDeatilsBean.getPrice() == 0) {
                    ToastUtils.showShort("本订单代练费用及保证金均为0，不可申请客服介入~");
                    return;
                }
                // 申请客服介入
                if (orderDeatilsBean.getIntervention().equals("1")) {
                    // Intervention "1" goes to EstimatedTime instead of the intervention hint.
                    EstimatedTime();
                } else {
                    new MyDialogHint().create(1, 6, getString(GameID == 100 ? R.string.hint_type6_1 : R.string.hint_type6_2), "客服介入", "我知道了").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case 8:
                new MyDialogHint().create(2, 8, getString(R.string.hint_type8), "请输入原因", "请输入锁定的原因", 1, "#E65050", "若要终止代练，请务必登录游戏顶号并修改密码！", false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 5:
                // Status 16 with CancelStatus 14 returns before any amounts are parsed, showing
                // only the wait/agree dialog.
                if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14) {
                    new MyDialogHint().create(1, 1023, "订单在客服介入中，您可以等待官方处理。若您同意对方发起的撤销，可继续点击同意。", "等待", "同意").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    return;
                }
                String s = "";
                String te = "";
                String Income = "";
                String cancelCmt = orderDeatilsBean.getCancelCmt();
                // cancelCmt is read as "支出:X 收入:Y" split on single spaces. The +3 skips the
                // three-character label, so "支出:50 收入:20" gives te "50" and Income "20". With no
                // space or no labels, both stay "" and the message shows "元" with no amount.
                if (cancelCmt.contains(" ")) {
                    String[] split = cancelCmt.split(" ");
                    if (split.length > 1) {
                        if (split[0].contains("支出:")) {
                            te = split[0].substring(split[0].indexOf("支出:") + 3, split[0].length());
                        }
                        if (split[1].contains("收入:")) {
                            Income = split[1].substring(split[1].indexOf("收入:") + 3, split[1].length());
                        }
                    }
                }
                s = IsPublish==1?"一旦确定撤销资金将直接收入支出，请确认后再输入支付密码！":"一旦点击确定资金将直接收入支出，请确认后再输入支付密码！";
                // te is shown as the training fee for a publisher (IsPublish 1) and as the deposit
                // otherwise. With the example above and IsPublish 1, the message reads
                // "同意撤销后，您将支付代练费50元，获赔保证金20元".
                String s1 = IsPublish == 1 ? ("同意撤销后，您将支付代练费" + te + "元，获赔保证金") : ("同意撤销后，您将赔偿保证金" + te + "元，收入代练费");
                String message = s1 + Income + "元\n" + s;
                new MyDialogHint().create(2, 5, message, true).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 7:
                new MyDialogHint().create(1, 7, getString(R.string.hint_type7), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 10:
                new MyDialogHint().create(2, 10, getString(R.string.hint_type10), "填写删除原因", "请您认真填写，我们一定改进！", 120, 1, "修改价格", "确定删除", false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 11:
                startActivity(new Intent(getActivity(), OrderAbnormalActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "1")
                        .putExtra("IsPublish", IsPublish));
                break;
            case 13:
                new MyDialogHint().create(2, 13, getString(R.string.hint_type13), "请输入原因", "请输入取消异常的原因", 1, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 14:
                new MyDialogHint().create(2, 14, getString(R.string.hint_type14), "请输入原因", "请输入解锁的原因", 1, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 15:
                new MyDialogHint().create(2, 15, getString(R.string.hint_type15), -1, "#ff0000", "！").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
        }
    }

    /**
     * gefollowInvoiceBean runs on the io scheduler and the result is handled on the main thread.
     * Binding to DESTROY stops a result from starting an activity after the fragment is gone.
     * Every launch uses request code 17.
     */
    private void getFollowInvoiceBean() {
        io.reactivex.Observable.just("").map(new Function<Object, FollowInvoiceBean>() {

            @Override
            public FollowInvoiceBean apply(Object object) throws Exception {
                return gefollowInvoiceBean();
            }
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowInvoiceBean invoiceBean) {
                        followInvoiceBean = invoiceBean;
                        // For these GameIDs, ReleaseEvaluationActivity is used unless the order is
                        // not appointed and InGoodPrice is 2. Every other GameID always uses
                        // ReleaseOthersActiviy.
                        if (GameID == 107 || GameID == 100 || GameID == 124 || GameID == 121 || GameID == 110 || GameID == 136 || GameID == 138 || GameID == 101 || GameID == 133) {
                            if (AppointType == 1) {//指定代练
                                // MembersID is attached before every launch and is empty unless
                                // InternalDecision assigned the accept user ID.
                                followInvoiceBean.setMembersID(MembersID);
                                // ReleaseEvaluationActivity takes the bean as "bean" with type 3,
                                // or 4 when IsPub is 3 or 4. The appointed path always sends
                                // modifyOrder -1 and zhiding 1.
                                startActivityForResult(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 4 : 3).putExtra("modifyOrder", -1).putExtra("zhiding", 1).putExtra("bean", followInvoiceBean)
                                        .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                            } else {
                                if (orderDeatilsBean.getInGoodPrice() == 2) {
                                    followInvoiceBean.setMembersID(MembersID);
                                    // ReleaseOthersActiviy takes the bean as "followInvoiceBean"
                                    // with type 1, or 2 when IsPub is 3 or 4.
                                    startActivityForResult(new Intent(getActivity(), ReleaseOthersActiviy.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 2 : 1).putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                            .putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("followInvoiceBean", followInvoiceBean).putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                                } else {
                                    followInvoiceBean.setMembersID(MembersID);
                                    startActivityForResult(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 4 : 3).putExtra("modifyOrder", AppointType == 3 ? 1 : -1).putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("bean", followInvoiceBean)
                                            .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                                }
                            }
                        } else {
                            followInvoiceBean.setMembersID(MembersID);
                            startActivityForResult(new Intent(getActivity(), ReleaseOthersActiviy.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 2 : 1).putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                    .putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("followInvoiceBean", followInvoiceBean).putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal events close the loading dialog so it never stays open
                        // after a failed fetch.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
