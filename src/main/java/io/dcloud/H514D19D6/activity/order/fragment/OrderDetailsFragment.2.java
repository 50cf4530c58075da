package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RuleDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Order details page. Dialog callbacks here dispatch on integer type codes to order actions, and a
 * Handler counts down pending work.
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private OrderDeatilsBean orderDeatilsBean;
    private ShareOrderBean shareOrderBean;
    @ViewInject(R.id.tv_showps)
    TextView tv_showps;
    private int GameID;


    private final int GAME_ID_100 = 100;//英雄联盟
    private final int GAME_ID_138 = 138;
    private final int GAME_ID_101 = 101;
    private final int GAME_ID_133 = 133;
    private final int GAME_ID_107 = 107;
    private final int GAME_ID_121 = 121;
    private final int GAME_ID_124 = 124;
    private final int GAME_ID_136 = 136;
    private final int GAME_ID_110 = 110;


    private int count;
    private int AdvPageSize = 20;
    private int AdvPageIndex = 1;
    private int AdvRecount = 0;
    private int IsPublish = 0;

    private ChangeTabListener mOnClick;

    private String intentUrl = "";
    private int modifyInsuarancePrice = 0;
    private String ps = "";

    /**
     * Insurance dialog actions. type selects cancel (1), claim (2) or price change (3), and
     * subType narrows the action within that type.
     */
    private InsuranceDialog.OnclickListener dialogListener = new InsuranceDialog.OnclickListener() {
        @Override
        public void btnClick(int type, int subType, int insurancePrice, String ps) {
            switch (type) {
                case 1:
                    // Only subType 1 cancels, and it passes 2 as the first argument.
                    if (subType == 1)
                        LifeInsuranceCancel(2, orderDeatilsBean.getPolicySerialNo(), ps, orderDeatilsBean.getPolicyStamp());
                    break;
                case 2:
                    // claimState must be non-null. "0" or "1" leads only to the details screen,
                    // any other value leads only to the apply screen.
                    String claimState = orderDeatilsBean.getClaimState();
                    if (subType == 1) {
                        if (!claimState.equals("0")&&!claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceApplyAc.class)
                                    .putExtra("bean", orderDeatilsBean));
                    } else {
                        if (claimState.equals("0")||claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class)
                                    .putExtra("bean", orderDeatilsBean));
                    }
                    break;
                case 3:
                    if (subType == 2) {
                        // The password text and price are stored on the fragment before the user
                        // info request, so a later step can read them.
                        OrderDetailsFragment.this.ps = ps;
                        OrderDetailsFragment.this.modifyInsuarancePrice = insurancePrice;
                        getUserInfoList(1);
                    }
                    break;
            }

        }
    };
    private int AreaLeft = -1;
    private int Areacenter = -1;

    List<String> screenReulst = new ArrayList<>();
    String SearchStrs = "";
    int counter = 0;
    private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener = new GoodAtLocationDialog.RechargeOnclickListener() {
        @Override
        public void Recharge(String db, String regionLogID) {
            // Both db and the section looked up for regionLogID must be non-empty before anything
            // opens.
            String duanSection = getDuanSection(screenReulst, regionLogID);
            if (orderDeatilsBean == null) return;
            if (!TextUtils.isEmpty(db) && !TextUtils.isEmpty(duanSection)) {
                //友盟统计
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_Find");
                // regionLogID is compared as text, so GAME_ID_107 + "" is "107". Ids other than
                // 107 and 100 open nothing.
                if (regionLogID.equals(GAME_ID_107 + ""))
                    startActivity(new Intent(getActivity(), DoubleRowActivity.class).putExtra("DOUBLEROWBEAN", new RankingInentBean(regionLogID,
                            orderDeatilsBean.getSerialNo(),
                            orderDeatilsBean.getZoneServerID(),
                            orderDeatilsBean.getGame() + "-" + orderDeatilsBean.getZone() + "大区",
                            db,
                            duanSection,
                            orderDeatilsBean.getTitle(), 0)));
                else if (regionLogID.equals(GAME_ID_100 + ""))
                    startActivity(new Intent(getActivity(), io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity.class).putExtra("DOUBLEROWBEAN", new RankingInentBean(regionLogID,
                            orderDeatilsBean.getSerialNo(),
                            orderDeatilsBean.getZoneServerID(),
                            orderDeatilsBean.getZone() + "-" + orderDeatilsBean.getServer(),
                            db,
                            duanSection,
                            orderDeatilsBean.getTitle(), 0)));
            }
        }
    };

    int hintDiatype = -1;
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The load runs only when count steps down to exactly 0. If count is already 0
                    // or below when a message arrives, it goes negative and the load never fires.
                    count--;
                    if (count == 0) {
                        getFollowInvoiceBean();
                    }
                    break;
                case 1000:
                    Util.dismissLoading();
                    break;
            }
        }
    };
    boolean modifyPsSucces = true;
    int shareCheck = 1;
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            toShare(type);
        }
    };
    /**
     * One listener serves every hint dialog. Confirm returns here after the null check on
     * orderDeatilsBean.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String Kind) {
            if(orderDeatilsBean==null)return;
            switch (type) {
                case 1004:
                    // The flag is cleared before the request, so a repeated confirm is ignored
                    // until something sets it back to true.
                    if (modifyPsSucces) {
                        modifyPsSucces = false;
                        LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "2", Kind, "");
                    }
                    break;
                case 1016:
                    new Util().CallPhone(getActivity(),orderDeatilsBean.getMobile());
                    break;
                case 1017://实名认证
                    // Maps the real-name flag to a status: "0" gives "12", "1" gives "11", and
                    // anything else gives "10".
                    String Status = Util.getHaveRealName().equals("0") ? "12" : Util.getHaveRealName().equals("1") ? "11" : "10";
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", Status).putExtra("channel", 2));
                    break;
                case 1022:
                    OpenMarket();
                    InsertInvite();
                    break;
                case 1023:
                    // The follow-up password prompt uses the same listener. The extra warning
                    // about changing the password before cancelling is shown only when IsPublish
                    // is 1.
                    new MyDialogHint<>().create(2, 5, "(请仔细确认金额是否和协商结果一致！" + (IsPublish == 1 ? "请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。" : "") + ")请输入支付密码：", true)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                    break;
                case 4:
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                case 2001://跳转忘记支付密码页面
                    startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                    break;
                case 5:

                    // Expects getCancelCmt() to hold at least two space-separated "label:value"
                    // tokens, or the indexing below throws. The value halves swap with IsPublish.
                    // For "a:10 b:5" with IsPublish 0, the third argument is "5" and the fourth is
                    // "10". With IsPublish 1 they are "10" and "5".
                    String[] cmtSplit = orderDeatilsBean.getCancelCmt().split(" ");
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2", IsPublish == 0 ? cmtSplit[1].split(":")[1] : cmtSplit[0].split(":")[1],
                            IsPublish == 0 ? cmtSplit[0].split(":")[1] : cmtSplit[1].split(":")[1], "", Kind);
                    break;
                case 1001:
                    setAccountAndPs(orderDeatilsBean, true);
                    timerForWatchPass(30, tv_showps);
                    break;
                case 1002:
                    // Kind is either a plain integer or "first&~&second[&~&third]". Every part
                    // read here must parse as an int, or NumberFormatException escapes the dialog
                    // callback.
                    if (Kind.contains("&~&")) {
                        String[] split = Kind.split("&~&");
                        // Only a third part that exists and is nonzero counts. For "0&~&&~&3" the
                        // split gives ["0", "", "3"], so UpDown is true.
                        boolean UpDown = split.length > 2 && Integer.parseInt(split[2]) != 0;

                        // A zero first part with a nonzero third part sends the third part with
                        // mode "1" and skips the rest.
                        if (UpDown && Integer.parseInt(split[0]) == 0) {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", split[2], "");
                            return;
                        }
                        boolean success = !UpDown;
                        if (Integer.parseInt(split[0]) == 0) {
                            if (success)
                                ToastUtils.showShort("操作成功！");
                        } else {
                            // Reading split[1] needs a second part. "5&~&" splits to ["5"] because
                            // trailing empty parts are dropped. A third part is not sent on this
                            // path.
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1]);
                        }
                    } else {
                        if (Integer.parseInt(Kind) == 0) {
                            ToastUtils.showShort("操作成功！");
                        } else {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", Kind, "");
                        }
                    }
                    break;
                case 1:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "0", "");
                    break;
                case 10:
                    if (orderDeatilsBean != null) {
                        AppointType = 3;
                        InternalDecision();
                    }
                    break;
                case 7:
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                case 8:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), Kind, "1");
                    break;
                case 9:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "2", "");
                    break;
                case 16:
                    mOnClick.ChangeTab(2);
                    break;
                case 11:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), Kind, "1");
                    break;
                case 13:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), Kind, "0");
                    break;
                case 14:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), Kind, "0");
                    break;
                case 15:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", Kind);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void dialogCancel(int type, String Kind) {
            if (type == 10) {
                LevelOrderDelSelf(orderDeatilsBean.getSerialNo(), Kind);
            } else if (type == 2001) {
                // Cancelling the 2001 prompt reopens the amount prompt for type 1002, which is
                // handled by the same listener.
                new MyDialogHint<>().create(2, 1002, getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
            } else if (type == 6) {

                LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
            } else if (type == 16) {
                if (orderDeatilsBean == null) return;
                // The problem screen opens only for game 107 orders whose IsPub is not 3.
                if (GameID == GAME_ID_107) {
                    if (orderDeatilsBean.getIsPub() != 3)
                        startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
                }
            }

        }
    };
    private int AppointType = 0;
    private RuleDetailDialog.OnclickListener ruleLogListener = new RuleDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String type) {
            if (type.equals("close")) {
                // Share status 0 opens the share dialog in mode 2, and any other status opens it
                // in mode 1.
                ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                        .setmChooseListener(chooseClickListener)
                        .show(getFragmentManager(), ShareDialog.class.getName());
            } else if (type.equals("intent")) {
                getExtensionDatas();
            }
        }
    };
    String OrderAdvertisingID = "";
    private boolean RefreshList = false;


}
