package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.BountyMissionBillActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeeAccountAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OpinionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Order detail fragment. IsPublish picks which side of the order is the other party: 0 uses the
 * creator's ID, 1 uses the acceptor's.
 */
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {

    /**
     * Stays null until the order is loaded. Most click branches return early while it is null.
     */
    private OrderDeatilsBean orderDeatilsBean; //订单数据
    private int GameID;
    private String intentUrl = "";


    private int IsPub = 1;
    private int IsPublish = 0;
    String SearchStrs = "";
    /**
     * Matched by exact text. Only "查看截图" and "上传截图" trigger anything; the empty default makes the
     * bounty button do nothing.
     */
    private String bountyStatusHint = "";
    /**
     * Set to 1 (appoint) or 2 (resend) just before InternalDecision(), so it must be assigned
     * before that call.
     */
    private int AppointType = 0;

    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;
    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;
    @ViewInject(R.id.icon_user)
    ImageView icon_user;
    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;
    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;
    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.txt_see_phone)
    TextView txt_see_phone;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.tv_see)
    TextView tv_see;
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;


    // Click handling for the order detail screen: routes each tapped view to its action
    @Event(value = {2131367213, 2131366293, 2131363838, 2131363762, 2131363993, 2131363692, 2131366952, 2131367169, 2131366055,
            2131366765, 2131366405, 2131363729, 2131366662, 2131366240, 2131362708, 2131363731, 2131364921, 2131366387,
            2131364067, 2131363989, 2131363925, 2131363905, 2131363735, 2131363792, 2131363927, 2131367365, 2131366778,
            2131363641, 2131367728, 2131366905, 2131365199})
    private void oldClick(View v) {
        // One handler for every id listed in @Event. An id missing from that list never reaches
        // this switch, even if it has a case here.
        switch (v.getId()) {
            case R.id.txt_see_phone:
                showDaiPhone();
                break;
            case R.id.txt_copy_sn:
                Util.setClipboard(getActivity(), txt_insurance_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            // tv_creat and icon_user share this case. The code list shows the acceptor's codes
            // when IsPublish is non-zero, otherwise the creator's.
            case R.id.tv_creat:
            case R.id.icon_user:
                //查看验收码
                startActivity(new Intent(getActivity(),AcceptanceCodeListAc.class).putExtra("type",1)
                        .putExtra("userid",IsPublish==0?orderDeatilsBean.getCreateUserID():orderDeatilsBean.getAcceptUserID()));
                break;
            case R.id.tv_see:
                //点击查看账号密码，验证通过才能查看
                if (orderDeatilsBean == null)
                    return;
                // With IsPublish 0, credentials are only requested when status is 12. Any other
                // status shows the dialog and nothing is sent. A non-zero IsPublish opens the
                // account screen directly.
                if (IsPublish == 0) {
                    if (orderDeatilsBean.getStatus() != 12) {
                        ConfirmationDialog.build()
                                .setContent("订单状态非“正在代练”时，无法查看账号密码等信息哦!")
                                .setCancel("").show(getAppFragmentManager(),"");
                    } else {
                        LevelOrderMessageAdd(orderDeatilsBean.getSerialNo(), "[0x10]");
                    }
                } else {
                    Intent seeAccountIntent = new Intent(getActivity(), NewSeeAccountAc.class);
                    seeAccountIntent.putExtra("orderDeatilsBean", orderDeatilsBean);
                    seeAccountIntent.putExtra("IsPublish",IsPublish);
                    startActivity(seeAccountIntent);
                }
                break;
            // Copies the same content as tv_details_number, but also logs an analytics event whose
            // name depends on IsPublish.
            case R.id.ll_copy://点击复制
                if (orderDeatilsBean == null)
                    return;
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                MobclickAgent.onEvent(MyApplication.getInstance(), IsPublish == 1?"order_copy_fa":"order_copy_jie");
                break;
            case R.id.tv_details_number:
                if (orderDeatilsBean == null)
                    return;
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                break;
            case R.id.ll_find_rank:
                //查托
                if (orderDeatilsBean != null) {
                    startActivity(new Intent(getActivity(), NewDoubleRowActivity.class).putExtra("gameid", GameID));
                }
                break;
            // The hint text decides the action here, so it must match the strings below exactly.
            case R.id.ll_bounty_right_click://右下角点击事件，通过hint控制文案
                if (bountyStatusHint.equals("查看截图")) {
                    startActivity(new Intent(getActivity(), BountyMissionBillActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                } else if (bountyStatusHint.equals("上传截图")) {
                    int status = orderDeatilsBean.getStatus();
                    int CancelStatus = orderDeatilsBean.getCancelStatus();
                    rewardDetail2();
                }
                break;

            case R.id.ll_guarantee_definition://什么是保证金
                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 8).putExtra("title", "保证金定义"));
                break;
            case R.id.tv_watch:
                showInsurancePop(1);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),1);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),2);
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),3);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),4);
                break;
            // Shares rechargeOnclickListener with the top-up dialog. Only the request code given
            // to create() differs: 1004 here, 1002 there.
            case R.id.ll_showps:
                UserAction(UAParms.Menu_Release, UAParms.Action_Release4);
                MyDialogHint passwordHint = new MyDialogHint().create(2, 1004, getString(R.string.hint_type1004), "请输入修改密码", "请输入修改密码", 145, false);
                passwordHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                passwordHint.show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.tv_game_name://游戏角色名
                String game_name = tv_game_name.getText().toString();
                // The text has the form "label：value" with a full-width colon, and only the part
                // after the first colon is copied. For example, "角色名：abc" copies "abc". With no
                // such colon nothing is copied and no toast appears.
                if (game_name.contains("：")) {
                    game_name = game_name.substring(game_name.indexOf("：") + 1, game_name.length());
                    Util.setClipboard(getActivity(), game_name);
                    ToastUtils.showShort("游戏角色名复制成功！");
                }

                break;
            case R.id.tv_account://游戏账号
                String account = tv_account.getText().toString();
                // A value containing "***" is still masked, so it is not copied. Returning here
                // has the same effect as break, because nothing follows the switch.
                if (account.contains("***")) {
                    return;
                } else if (account.contains("：")) {
                    account = account.substring(account.indexOf("：") + 1, account.length());
                    Util.setClipboard(getActivity(), account);
                    ToastUtils.showShort("游戏账号复制成功！");
                }
                break;
            case R.id.tv_password://游戏密码
                String pwd = tv_password.getText().toString();
                if (pwd.contains("***")) {
                    return;
                } else if (pwd.contains("：")) {
                    pwd = pwd.substring(pwd.indexOf("：") + 1, pwd.length());
                    Util.setClipboard(getActivity(), pwd);
                    ToastUtils.showShort("游戏密码复制成功！");
                }
                break;
            case R.id.tv_phone:
                // Any "*" in the shown number means it is masked. The call dials the bean's
                // GameMobile, not the displayed text.
                if (!tv_phone.getText().toString().contains("*")) {
                    Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getGameMobile());
                }
                break;
            case R.id.ll_isBack:
                //点击黑名单

                if (orderDeatilsBean == null)
                    return;
                // IsBlack 0 means not blocked. Adding goes through a confirmation dialog, while
                // removing (operation 5) runs at once with no prompt.
                if (orderDeatilsBean.getIsBlack() == 0) {
                    MyDialogHint hint = new MyDialogHint().create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将" + orderDeatilsBean.getCreateUserName() + "加入黑名单", "确定", "取消");
                    hint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int requestCode, Object o) {
                        }

                        // The add-to-blacklist call (operation 4) sits in dialogCancel, so it runs
                        // on that callback. dialogconfirm does nothing.
                        @Override
                        public void dialogCancel(int requestCode, Object o) {
                            //加入黑名单
                            UserOperation(4, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                        }
                    });
                    hint.show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    //移出黑名单
                    UserOperation(5, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                }
                break;
            case R.id.ll_focused:
                //点击关注
                if (orderDeatilsBean == null)
                    return;
                // Operation 2 when not yet followed (Focused 0), 3 for any other value. The target
                // user follows the same IsPublish rule as the blacklist.
                int Action = 2;
                if (orderDeatilsBean.getFocused() == 0) {
                    Action = 2;
                } else {
                    Action = 3;
                }
                UserOperation(Action, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                break;
            // The last argument passes the user's NoDigitalPass setting into the top-up dialog.
            case R.id.ll_fillin_money://点击补款
                MyDialogHint hint = new MyDialogHint().create(2, 1002, getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass());
                hint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                hint.show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.rl_opinion:
                //订单意见
                Intent intent = new Intent(getActivity(), OpinionActivity.class);
                intent.putExtra("bean", orderDeatilsBean);
                intent.putExtra("entrance", 1);
                startActivity(intent);
                break;
            case R.id.tv_zhiding:
                //点击指定
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Appoint");
                AppointType = 1;
                InternalDecision();
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter8);
                break;
            case R.id.tv_follow:
                //点击跟进
                if (IsPublish == 0) {
                    Intent intent1 = new Intent(getActivity(), SimilarOrderActvity.class);
                    intent1.putExtra("SearchStrs", SearchStrs);
                    intent1.putExtra("GameID", GameID + "");
                    intent1.putExtra("IsPub", IsPub);
                    intent1.putExtra("SourceOrder", orderDeatilsBean.getTitle());
                    startActivity(intent1);
                } else {
                    //用户端的同游戏重发
                    if (orderDeatilsBean != null) {
                        AppointType = 2;
                        InternalDecision();
                        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter7);
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Repeat");
                    }
                }
                break;
            // Same extras as the IsPublish 0 branch of tv_follow, with GameID also sent as a
            // String.
            case R.id.tv_more_similar_order:
                startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", "" + GameID).putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                break;
            case R.id.ll_qrcode_click:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.rl_bottom_message://底部留言按钮
                if (orderDeatilsBean == null)
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
                // Uses request code 1, the same as ll_message, so both screens return through the
                // same result code. IsPub is put as an int here, while ll_message puts it as a
                // String.
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("OrderTitle", orderDeatilsBean.getTitle())
                        .putExtra("IsPub", orderDeatilsBean.getIsPub())
                        .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("CreateUID", orderDeatilsBean.getCreateUID())
                        .putExtra("AcceptUID", orderDeatilsBean.getAcceptUID())
                        .putExtra("CreateUserName", orderDeatilsBean.getCreateUserName())
                        .putExtra("AcceptUserName", orderDeatilsBean.getAcceptUserName())
                        .putExtra("title", orderDeatilsBean.getTitle())
                        .putExtra("data", orderDeatilsBean)
                        .putExtra("IconUrl", orderDeatilsBean.getIconUrl())
                        , 1);
                break;
            // Also uses request code 1 and passes IsPub as a String built from the int.
            case R.id.ll_message:
                //进入新的留言界面
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("showUpImg",
                        Util.getInstance().getShowUpImg(orderDeatilsBean)).putExtra("OrderTitle", this.orderDeatilsBean.getTitle()).putExtra("data", orderDeatilsBean).putExtra("IsPub", orderDeatilsBean.getIsPub() + "").putExtra("IsPublish", IsPublish), 1);
                break;
        }
    }
}
