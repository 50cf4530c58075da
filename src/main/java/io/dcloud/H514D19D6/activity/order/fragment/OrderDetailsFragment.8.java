package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.tv_state1)
    TextView tv_state1;
    @ViewInject(R.id.tv_state2)
    TextView tv_state2;
    @ViewInject(R.id.tv_state3)
    TextView tv_state3;
    @ViewInject(R.id.ll_right_bottom)
    LinearLayout ll_right_bottom;
    private CountDownTimer countDownTimer1;//显示手机号
    private CountDownTimer countDownTimer2;//显示密码


    private OrderDeatilsBean orderDeatilsBean;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private int GameID;
    private List<GameZoneServerListBean> gameZoneServerList;
    private int userid;
    /**
     * IsPublish 0 and 1 choose between the two button sets in StatusSorting.
     */
    private int IsPublish = 0;
    /**
     * AreaLeft must be -1 for getTop to search the zones.
     */
    private int AreaLeft;
    private int Areacenter;

    private String getTop() {
        if (AreaZoneList == null)
            AreaZoneList = getAreaZoneList();
        // This loop needs gameZoneServerList to be loaded already. getAreaZoneList fills it as a
        // side effect, but only when AreaZoneList was null above.
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                AreaZoneList = gameZoneServerListBean.getZoneList();
                // 把"默认服"移到每个区的首位
                for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaZoneList) {
                    for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                        if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                            // Removing at i and inserting at 0 shifts the earlier entries up by
                            // one but leaves index i+1 in place, so the forward scan still sees
                            // every server. If several servers carry this name, the last one found
                            // ends up first.
                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
        StringBuilder AreaALL = new StringBuilder();

        for (int i = 0; i < AreaZoneList.size(); i++) {
            // The zone search runs only while AreaLeft is -1. On a match, Areacenter becomes the
            // server's index in the reordered list. If no server name matches, Areacenter keeps
            // whatever value it already had.
            if (AreaLeft == -1) if (AreaZoneList.get(i).getZoneName().equals(orderDeatilsBean.getZone())) {
                AreaLeft = 0;
                for (int k = 0; k < AreaZoneList.get(i).getServerList().size(); k++) {
                    if (AreaZoneList.get(i).getServerList().get(k).getServerName().equals(orderDeatilsBean.getServer())) {
                        Areacenter = k;
                        break;
                    }
                }
                break;
            }
        }
        // The fields are joined with "&" in this order: ZoneServerID, zone/server, AreaLeft,
        // Areacenter, title. For example, ZoneServerID 305, AreaLeft 0 and Areacenter 2 give
        // "305&Zone/Server&0&2&Title".
        AreaALL.append(orderDeatilsBean.getZoneServerID() + "&" + (orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer()) + "&" + AreaLeft + "&" + Areacenter + "&" + orderDeatilsBean.getTitle());

        return AreaALL.toString();
    }

    private FollowInvoiceBean gefollowInvoiceBean() {
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        // getTop must run first. It sets AreaLeft and Areacenter and may replace AreaZoneList, and
        // the lines below read all three.
        followInvoiceBean.setTop(getTop());
        followInvoiceBean.setAreacenter(Areacenter);
        followInvoiceBean.setAreaLeft(AreaLeft);
        followInvoiceBean.setArea(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());
        // IsPub 3 selects "陪练" and enter type 2. Every other value selects "代练" and enter type 1.
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() != 3 ? "代练" : "陪练"));
        followInvoiceBean.setGameID(GameID + "");
        followInvoiceBean.setAreaZoneList(AreaZoneList);
        followInvoiceBean.setZoneList(AreaZoneList);
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        String require = "";
        // An empty requirement falls back to a hint chosen by GameID. Games 107 and 124 each have
        // their own hint, and all others share one.
        if (TextUtils.isEmpty(orderDeatilsBean.getRequire())) {
            if (GameID == 107)
                require = getString(R.string.s_release_hint);
            else if (GameID == 124)
                require = getString(R.string.s_release_hint_124);
            else
                require = getString(R.string.s_training_requirements);
        } else {
            require = orderDeatilsBean.getRequire();
        }
        followInvoiceBean.setRequire(require);
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() != 3 ? 1 : 2);
        return followInvoiceBean;
    }

    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        List<GameZoneServerListBean.ZoneListBean> getgameZoneServerList = null;
        try {
            // The game list comes from the cached JSON, with "" as the default. It returns null
            // when the parse fails or no entry has this GameID. If the parse fails,
            // gameZoneServerList may stay null.
            String gameInfosStr = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, "");
            gameZoneServerList = GsonTools.fromJsonArray(gameInfosStr, GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
                if (GameID == gameZoneServerListBean.getGameID()) {
                    getgameZoneServerList = gameZoneServerListBean.getZoneList();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return getgameZoneServerList;
    }


    /**
     * @param timer 秒
     *              显示手机号点击事件
     */
    public void timerForWatchPhone(int timer) {
        // Cancelling the earlier countdown stops two timers from writing to tv_watch at the same
        // time.
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        // The button stays disabled for the whole countdown. watchPhone(true) here and
        // watchPhone(false) in onFinish bracket the countdown.
        tv_watch.setEnabled(false);
        watchPhone(true);
        String str = orderDeatilsBean.getIsPub() == 3 ? "显示号主手机" : "点击显示账号密码";

        // The milliseconds are computed in int, so timer values above 2,147,483 seconds overflow.
        // The label shows the remaining seconds truncated to a whole number.
        countDownTimer1 = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_watch.setText(str + (int) (l / 1000));
            }

            @Override
            public void onFinish() {
                tv_watch.setText(str);
                watchPhone(false);
                tv_watch.setEnabled(true);
            }
        }.start();
    }

    public void timerForWatchPass(final int timer, final TextView view) {
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        view.setEnabled(false);
        // countDownTimer2 is shared across views. Starting it for one view cancels the countdown
        // running for another, and that cancelled view then stays disabled.
        countDownTimer2 = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long l) {
                view.setText("显示密码(" + l / 1000 + "s)");


            }

            @Override
            public void onFinish() {
                view.setText("显示密码");
                // When the countdown ends, setAccountAndPs runs with false before the button is
                // enabled again.
                setAccountAndPs(orderDeatilsBean, false);
                view.setEnabled(true);
            }
        }.start();
    }

    int Status1, Status2, Status3;

    /**
     * @param orderDeatilsBean 订单详情
     *                         状态  判断按钮
     */
    private void StatusSorting(OrderDeatilsBean orderDeatilsBean) {
        // A code of -1 hides that button. Statuses 10 and 17, and any unknown status, show no
        // buttons, which also hides the bar.
        switch (orderDeatilsBean.getStatus()) {
            case 10:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
            case 11:
                // For status 11, IsPublish 1 shows 10 "删除订单" and 16 "编辑订单". IsPublish 0 shows only
                // 12 "接手订单" in the middle.
                setBtnStatus(IsPublish == 1 ? 10 : -1, IsPublish == 0 ? 12 : 16, -1, IsPublish == 1 ? "删除订单" : "", IsPublish == 0 ? "接手订单" : "编辑订单", "");
                break;
            case 12:
                if (IsPublish == 0) {
                    setBtnStatus(11, 2, 1, "提交异常", "申请撤销", "申请完单");
                } else {
                    // The middle button toggles between lock 8 and unlock 14 depending on
                    // isOrderLocked. Only 14 is in the highlight set.
                    setBtnStatus(2, !orderDeatilsBean.isOrderLocked() ? 8 : 14, -1, "申请撤销", !orderDeatilsBean.isOrderLocked() ? "锁定账号" : "解除锁定", "");
                }
                break;
            case 13:
                if (IsPublish == 0) {
                    setBtnStatus(9, 2, -1, "取消完单", "申请撤销", "");
                } else {
                    setBtnStatus(8, 2, 15, "锁定帐号", "申请撤销", "确认完单");
                }
                break;
            case 14:
                if (IsPublish == 0) {
                    setBtnStatus(2, 13, -1, "申请撤销", "取消异常", "");
                } else {
                    setBtnStatus(2, 8, -1, "申请撤销", "锁定帐号", "");
                }
                break;
            case 15:
                if (IsPublish == 0) {
                    setBtnStatus(2, -1, -1, "申请撤销", "", "");
                } else {
                    setBtnStatus(2, 14, -1, "申请撤销", "解除锁定", "");
                }
                break;
            case 16://撤销中: 取消撤销4 同意撤销5 客服介入6 取消客服介入7
                switch (orderDeatilsBean.getCancelStatus()) {
                    case 11:
                        if (IsPublish == 0)
                        {

                            int setOrderCancelTextViewPosition2 = -1;
                            // userid is compared as a string with the ID fields, so an ID that
                            // differs only in format does not match.
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                setOrderCancelTextViewPosition2 = 7;//取消客服介入7
                            } else {
                                setOrderCancelTextViewPosition2 = 6;//客服介入6
                            }
                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            if (setOrderCancelTextViewPosition2 == 7) {
                                // When more than one action applies, the code that should be
                                // highlighted goes in the right slot: 7 first, then 4, then the
                                // lock code 14. setBtnStatus highlights only the rightmost visible
                                // button, so swapping the arguments moves or loses the highlight.
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderCancelTextViewPosition2, "", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition2, setOrderCancelTextViewPosition3, "", "客服介入", "取消撤销");
                            } else {
                                setBtnStatus(-1, setOrderCancelTextViewPosition2, setOrderCancelTextViewPosition3, "", "客服介入", "同意撤销");
                            }

                        } else {
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = 6;//客服介入
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            int setOrderlockAccountTextViewPosition2 = !orderDeatilsBean.isOrderLocked() ? 8 : 14; //锁定账号8 解除锁定14
                            if (startOrderCancelProcessing1 == 7)
                            {
                                // This uses the same slot order as the branch above, with the lock
                                // button added: 7 goes right, then 4, then 14. When none of these
                                // applies, 8 goes right and nothing is highlighted.
                                setBtnStatus(setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(setOrderlockAccountTextViewPosition2, startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", "客服介入", "取消撤销");
                            } else if (setOrderlockAccountTextViewPosition2 == 14) {
                                setBtnStatus(startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "客服介入", "同意撤销", "解除锁定");
                            } else {
                                setBtnStatus(startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "客服介入", "同意撤销", "锁定账号");
                            }
                        }

                        break;
                    case 13:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 12:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 14:
                        if (IsPublish == 0) {
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = -1;
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            if (startOrderCancelProcessing1 == 7) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, "", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                // Only the arbitration user gets a middle action here. Anyone else
                                // sees a single right-hand button, 4 or 5.
                                setBtnStatus(-1, -1, setOrderCancelTextViewPosition3, "", "", "取消撤销");
                            } else {
                                setBtnStatus(-1, -1, setOrderCancelTextViewPosition3, "", "", "同意撤销");
                            }
                        } else {
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = -1;
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            int setOrderlockAccountTextViewPosition2 = !orderDeatilsBean.isOrderLocked() ? 8 : 14;
                            if (startOrderCancelProcessing1 == 7) {
                                setBtnStatus(setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(-1, setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, "", setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", "取消撤销");
                            } else if (setOrderlockAccountTextViewPosition2 == 14) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "", "同意撤销", "解除锁定");
                            } else {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "", "同意撤销", "锁定账号");
                            }
                        }

                        break;
                    case 15:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 16:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                }
                break;
            case 17:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
            default:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
        }

    }

    /**
     * @param Status1    按钮状态 左
     * @param Status2    按钮状态 中
     * @param Status3    按钮状态 右
     * @param StatusTv1  按钮文字 左
     * @param StatusTv2  按钮文字 中
     * @param StatusTv3  按钮文字 右
     */
    private void setBtnStatus(int Status1, int Status2, int Status3, String StatusTv1, String StatusTv2, String StatusTv3) {
        // The codes are kept in fields as well as shown, so they stay available after this call.
        this.Status1 = Status1;
        this.Status2 = Status2;
        this.Status3 = Status3;
        tv_state1.setVisibility(Status1 == (-1) ? View.GONE : View.VISIBLE);
        tv_state2.setVisibility(Status2 == (-1) ? View.GONE : View.VISIBLE);
        tv_state3.setVisibility(Status3 == (-1) ? View.GONE : View.VISIBLE);
        tv_state1.setText(StatusTv1);
        tv_state2.setText(StatusTv2);
        tv_state3.setText(StatusTv3);

        // Only the rightmost visible button decides the highlight: when Status3 is shown, Status1
        // and Status2 are never checked, and Status1 counts only when both others are hidden. For
        // example, (2, 14, -1) highlights the middle "解除锁定" button.
        if (Status3 != (-1)) {
            switch (Status3) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(3);
                    break;

                default:
                    setStateTxtColor(-1);
                    break;
            }
        } else if (Status2 != (-1)) {
            switch (Status2) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(2);
                    break;
                default:
                    setStateTxtColor(-1);
                    break;
            }
        } else if (Status1 != (-1)) {
            switch (Status1) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(1);
                    break;
                default:
                    setStateTxtColor(-1);
                    break;
            }
        }
        // Whether the bar is visible depends only on the texts, not on the codes. A button with a
        // code but empty text still leaves the bar hidden if the other two texts are empty too.
        if (TextUtils.isEmpty(StatusTv1) && TextUtils.isEmpty(StatusTv2) && TextUtils.isEmpty(StatusTv3)) {
            ll_right_bottom.setVisibility(View.GONE);
        } else {
            ll_right_bottom.setVisibility(View.VISIBLE);
        }

        // This runs after the highlight above so that it can override it. An order with a price
        // tip always shows "编辑订单" in blue, whatever the code-based highlight chose. StatusTv2 must
        // not be null here.
        if (orderDeatilsBean != null && !TextUtils.isEmpty(orderDeatilsBean.getUpPriceTip()) && StatusTv2.equals("编辑订单")) {
            tv_state2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            tv_state2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    /**
     * @param position 高亮按钮的位置 1左 2中 3右, 其他值不高亮
     */
    private void setStateTxtColor(int position) {
        // Every call resets all three buttons, so an earlier highlight never lingers. Any position
        // other than 1, 2 or 3, such as -1, leaves all three plain.
        tv_state1.setBackgroundColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state2.setBackgroundColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state3.setBackgroundColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state1.setTextColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state2.setTextColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state3.setTextColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
    }

    private void refresh() {
        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 1);

    }

    private void refresh(String serialNo) {
        getLevelOrderDetail(serialNo, IsPublish, 1);


    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // This returns true only on an exact package-name match. It returns false when the list is
        // null or empty.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动指定包名的应用
     *
     * @param packageName 应用包名
     */
    public void startQQ(String packageName) {
        // Any exception during lookup or launch shows the install prompt instead of the app.
        try {
            Intent it = getActivity().getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            startActivity(it);
        } catch (Exception e) {
            ToastUtils.showShort("请安装扣扣客户端");
        }
    }

}
