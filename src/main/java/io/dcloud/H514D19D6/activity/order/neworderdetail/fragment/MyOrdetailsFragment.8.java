package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情页面
 */
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {
    private OrderDeatilsBean orderDeatilsBean;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;

    private int GameID;

    private int IsPub = 1;//公共频道
    private int IsPublish = 0;

    private FollowInvoiceBean followInvoiceBean;

    List<String> screenReulst = new ArrayList<>();

    /***
     * 判断搜词是否已经包含已有关键词
     */
    private void IsRanking(String rankingKey, String GameID) {
        Observable.getInstance().IsRanking(rankingKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opened here is closed in both onError and onComplete,
                        // so it never stays up after the request ends.
                        Util.showCancleDialog(MyOrdetailsFragment.this.getFragmentManager(), true);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Only a result of 1 starts keyword matching. For games other than "107"
                        // and "100", screenReulst keeps its earlier contents.
                        if (integer == 1) {
                            if (GameID.equals("107")) {
                                screenReulst = Util.getInstance().SimilarOrder(Util.keyWord107, orderDeatilsBean.getTitle());
                            } else if (GameID.equals("100")) {
                                screenReulst = Util.getInstance().SimilarOrder(Util.keyWord100, orderDeatilsBean.getTitle());
                            }
                            // The position dialog opens only when the title matched at least one
                            // keyword.
                            if (screenReulst.size() > 0) {
                                String[] stringarry = MyApplication.getContext().getResources().getStringArray(R.array.pos);
                                List<String> strings = new ArrayList<>();
                                for (String s : stringarry) {
                                    strings.add(s);
                                }
                                GoodAtLocationDialog.create(strings, GameID)
                                        .setRechargeOnclickListener(questionOnclickListener)
                                        .show(getFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();

                    }

                    @Override
                    public void onComplete() {
                        Util.dismissCancleLoading();
                    }
                });
    }

    /**
     * 根据关键词匹配到分段
     */
    private String getDuanSection(List<String> points, String GameID) {
        String[] keyWord;
        // Only "107" uses the Wz keywords and mapping; any other GameID falls back to the 100/LOL
        // set.
        if (GameID.equals("107")) {
            keyWord = Util.keyWord107;
        } else {
            keyWord = Util.keyWord100;
        }
        int position1 = 0;
        int section1 = 0, section2 = 0;

        for (position1 = 0; position1 < keyWord.length; position1++) {
            String str = keyWord[position1];
            if (points.size() == 2) {
                if (points.get(1).equals(str)) {
                    if (GameID.equals("107")) {
                        section2 = getDuanLocationWz(position1);
                    } else {
                        section2 = getDuanLocationLOL(position1);
                    }
                }
            }
            if (points.get(0).equals(str)) {
                if (GameID.equals("107")) {
                    section1 = getDuanLocationWz(position1);
                } else {
                    section1 = getDuanLocationLOL(position1);
                }
                if (points.size() == 1) {
                    section2 = section1;
                }
            }
        }

        return section1 + "," + section2;
    }

    int shareCheck = 1;
    private int AppointType = 0;

    private void InternalDecision() {
        // Cleared first so an acceptor ID from an earlier decision is not carried into this one.
        MembersID = "";
        if (orderDeatilsBean != null) {
            Util.showDialog(getFragmentManager());

            // IsPub 0 and 4 are the internal channel, the same grouping used in
            // getShareOrderContent.
            if (IsPub == 0 || IsPub == 4) {
                // For statuses 11 and 19 the internal-member check runs before any follow-up page
                // opens.
                if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                    //是否加入内部
                    LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                    getFollowInvoiceBean();

                }
            } else {
                if (AppointType == 1) {//指定
                    if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                        // A designated acceptor who is not yet a member is added first; otherwise
                        // the follow page opens straight away.
                        if (orderDeatilsBean.getIsMember() == 0) {
                            addMember(orderDeatilsBean.getAcceptUID(), orderDeatilsBean.getSerialNo());//加入内部账号
                        } else {
                            MembersID = orderDeatilsBean.getAcceptUserID() + "";
                            getFollowInvoiceBean();
                        }
                    } else {

                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                        getFollowInvoiceBean();
                    }
                } else {

                    getFollowInvoiceBean();
                }

            }
        }
    }



    private void getFollowInvoiceBean() {
        // The bean is built on the io scheduler and the page is started on the main thread.
        io.reactivex.Observable.just("").map(new Function<Object, FollowInvoiceBean>() {
            @Override
            public FollowInvoiceBean apply(Object o) throws Exception {
                return gefollowInvoiceBean();
            }
        })
                .compose(this.<FollowInvoiceBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollowInvoiceBean followInvoiceBean1) {
                        followInvoiceBean = followInvoiceBean1;
                        // Set after building, so the MembersID chosen in InternalDecision reaches
                        // the next page.
                        followInvoiceBean.setMembersID(MembersID);
                        // type is 4 for IsPub 3 or 4, else 3. modifyOrder is 1 only when
                        // AppointType is 3, and zhiding is 1 only when AppointType is 1; otherwise
                        // both are -1.
                        startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", (IsPub ==3||IsPub==4?4:3)).putExtra("modifyOrder", AppointType == 3 ? 1 : -1).putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("bean", followInvoiceBean).putExtra("LevelType2", orderDeatilsBean.getLevelType2()).putExtra("AutoAppoint",orderDeatilsBean.getAutoAppoint()));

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


    private String getTop() {
        if (AreaZoneList == null) {
            AreaZoneList = getAreaZoneList();
        }
        // Relies on gameZoneServerList having been filled by getAreaZoneList on this or an earlier
        // call.
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                AreaZoneList = gameZoneServerListBean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean zoneListBean : gameZoneServerListBean.getZoneList()) {
                    for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                        if (zoneListBean.getServerList().get(j).getServerName().equals("默认服")) {
                            // Moves the "默认服" server to index 0 of its zone. This changes the
                            // cached list in place, so later readers see the new order.
                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                        }
                    }
                }
                break;
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < AreaZoneList.size(); index++) {
            if (AreaLeft == -1) {//还未定位 默认第一顺位的区
                if (AreaZoneList.get(index).getZoneName().equals(orderDeatilsBean.getZone())) {
                    AreaLeft = 0;
                    for (int j = 0; j < AreaZoneList.get(index).getServerList().size(); j++) {
                        if (AreaZoneList.get(index).getServerList().get(j).getServerName().equals(orderDeatilsBean.getServer())) {
                            Areacenter = j;
                            break;
                        }
                    }
                }
            }
        }

        // Format is "ZoneServerID&Zone/Server&AreaLeft&Areacenter&Title". Areacenter stays -1 when
        // the order's server is not found in its zone.
        return builder.append(orderDeatilsBean.getZoneServerID()).append("&").append(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer()).append("&").append(AreaLeft).append("&").append(Areacenter).append("&").append(orderDeatilsBean.getTitle()).toString();
    }
    private int AreaLeft = -1;
    private int Areacenter = -1;
    private String MembersID;

    private FollowInvoiceBean gefollowInvoiceBean() {
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setArea(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());

        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        // AppointType 3 gives follow type 3; every other value gives 1.
        followInvoiceBean.setFollowType((AppointType == 3) ? 3 : 1);//1跟进 否则进价
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() != 3 ? "代练" : "陪练"));
        followInvoiceBean.setGameID(GameID + "");
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        // IsPub 3 gives enter type 2 and the "陪练" title; all other channels give 1 and "代练".
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 3 ? 2 : 1);
        return followInvoiceBean;
    }

    //region Area业务

    private List<GameZoneServerListBean> gameZoneServerList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * Reads the cached JSON list and returns the zones of the current GameID. Returns null when no
     * game matches or parsing fails.
     */
    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        try {
            gameZoneServerList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""), GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList)
                if (GameID == gameZoneServerListBean.getGameID()) {
                    return gameZoneServerListBean.getZoneList();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //endregion
    public void timerForWatchPhone(int OutTime) {
        // Cancels the running countdown so two timers never write to the same views.
        if (countDownTimer1 != null) countDownTimer1.cancel();
        tv_watch.setEnabled(false);
        watchPhone(true);
        final String textHead = orderDeatilsBean.getIsPub() == 3 ? "查看号主手机" : "查看账号密码";
        final String phone = orderDeatilsBean.getGameMobile();//号主手机号码
        final String phoneHead = IsPub == 3 || IsPub == 4 ? "号主手机：" : "验证手机：";
        // OutTime is in seconds; 30 gives 30000 ms with ticks each second. Values above 2147483
        // overflow the int product.
        countDownTimer1 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29999 ms remaining shows as 29.
                tv_watch.setText(textHead + millisUntilFinished / 1000);
                String str = phone + "   " + millisUntilFinished / 1000;
                tv_phone.setText(phoneHead + str);

                Util.setTextColor(tv_phone, str, Color.parseColor("#5F97F5"));
            }

            @Override
            public void onFinish() {
                tv_watch.setText(textHead);
                watchPhone(false);
                tv_watch.setEnabled(true);
            }
        }.start();

    }

    private CountDownTimer countDownTimer1;
    private CountDownTimer countDownTimer2;
    private CountDownTimer countDownTimer3;

    /**
     * 显示密码
     */
    public void timerForWatchPass(int OutTime, TextView tv_show_psw) {

        if (countDownTimer2 != null) countDownTimer2.cancel();
        tv_show_psw.setEnabled(false);
        // The password hides again only when the countdown finishes; a restart cancels the old
        // timer first.
        countDownTimer2 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_show_psw.setText("显示密码(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {

                tv_show_psw.setText("显示密码");
                setAccountAndPs(orderDeatilsBean, false);
                tv_show_psw.setEnabled(true);
            }
        }.start();

    }
    public void timerForWatchWxPhone(int OutTime, TextView tv_show_psw, String phone) {

        if (countDownTimer3 != null) countDownTimer3.cancel();
        // The current text is saved before the countdown overwrites it, so onFinish can restore
        // it.
        String  creatStr=tv_show_psw.getText().toString();
        countDownTimer3 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_show_psw.setText("验证手机：" + phone + "  " + millisUntilFinished / 1000+"s");

            }

            @Override
            public void onFinish() {
                tv_show_psw.setText(creatStr);
            }
        }.start();

    }



    /**
     * 通知刷新订单
     */
    private void refresh() {
        // Posted with the tag "refresh"; only subscribers to that tag receive it.
        EventBus.getDefault().post("刷新订单", "refresh");
    }

    /**
     * 重新加载订单详情界面
     */
    private void refresh(String SerialNo) {
        getLevelOrderDetail(SerialNo, IsPublish, 1);
    }

    //region 分享
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for the WeChat package name and returns false when the
        // list is null.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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

    public void startQQ(String qqUrl) {
        try {
            // The argument is used as a package name. getLaunchIntentForPackage returns null when
            // the package is not installed, and the resulting startActivity failure shows the
            // install toast.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(qqUrl);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("请安装扣扣客户端");
        }
    }

    private void openExternalApp(String packageName, String activityName) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, activityName);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds FLAG_ACTIVITY_NEW_TASK so the external app launches in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        startActivity(intent);
    }


    private String[] statusArr, cancelstatus_arr;
    private ShareOrderBean shareOrderBean;

    /**
     * 获取分享的订单内容
     */
    private String getShareOrderContent() {
        String channel = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4 ? "内部频道" : orderDeatilsBean.getIsPub() == 2 ? "优选频道" : "陪练频道";
        int status = orderDeatilsBean.getStatus();
        // statusArr is indexed from status 10, so status 12 reads statusArr[2]. Status 16 reads
        // cancelstatus_arr by CancelStatus the same way, and status 20 uses a fixed text. A status
        // or CancelStatus below 10 gives a negative index and throws.
        String statusstr = status == 20 ? "快速退款中" : status == 16 ? cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10] : statusArr[status - 10];
        // The share token is the part of the link after its last "/", wrapped in ¥ marks; a link
        // ending in "/abc123" yields "¥abc123¥". shareOrderBean must already be loaded.
        return orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" + channel + ":" + statusstr + "\n订单任务:" + orderDeatilsBean.getTitle()
                + "\n订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" + shareOrderBean.getLink() + "\n点击链接或复制这条信息" +
                Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";
    }

    /**
     * 分享
     * shareCheck 0认证，1分享微信，2分享到qq，3生成图片，4复制口令
     */
    private void toShare(int shareCheck) {

        if (shareCheck == 0) {
            // A user id of 0 means no login, so the login page opens instead of verification.
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5).putExtra("GameID", GameID));
            }
        } else if (shareCheck == 3) {
            // Image generation needs only the order details, not shareOrderBean.
            if (orderDeatilsBean == null) return;
            Intent intent1 = new Intent(getActivity(), PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", IsPublish).putExtra("bean", orderDeatilsBean);
            startActivity(intent1);
        } else {
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }
            // Saved before the content is built, so later handlers see the chosen channel.
            this.shareCheck = shareCheck;
            String str = getShareOrderContent();
            if (shareCheck == 4) {
                Util.setClipboard(getActivity(), str);//复制到粘贴板
                ToastUtils.showShort("复制到粘贴板成功");
                // Copy mode stops here, after copying, and shows no dialog.
                return;//复制口令了仅此而已
            }
            MyDialogHint myDialogHint = new MyDialogHint();
            myDialogHint.create(5, -1, shareCheck, str, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                    .setmData(str)
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                        @Override
                        public void dialogconfirm(int ID, String callData) {
                            // In the dialog, ID 1 is WeChat and ID 2 is QQ. The text is copied
                            // before the other app opens so it is ready to paste.
                            if (ID == 1 || ID == 2) {
                                Util.setClipboard(getActivity(), callData);//复制到粘贴板
                                if (ID == 1) {
                                    //区分点击的哪个
                                    if (util.isWeixinAvilible(getActivity())) {
                                        util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    } else {
                                        ToastUtils.showShort("请安装WX客户端");
                                    }
                                } else {
                                    util.startQQ("com.tencent.mobileqq", getActivity());//扣扣
                                }


                            }
                        }

                        @Override
                        public void dialogCancel(int ID, String callData) {

                        }
                    })
                    .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
        }
    }

    //endregion
}
