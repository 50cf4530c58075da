package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvAdapter;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Order details screen. Pull-down refresh does nothing, and load-more pages through the
 * advertising list by AdvPageIndex and AdvPageSize.
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;
    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
   @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.tv_qrcode)
    TextView tv_qrcode;
    /**
     * Also decides which user, creator or acceptor, the follow and blacklist operations target.
     */
    private int IsPublish = 0;  //0:是捡单，1是发单
    private int IsPub = 1;
    private OrderDeatilsBean orderDeatilsBean;
    private int AdvPageSize, AdvPageIndex, AdvRecount;//每页条数  当前页码  总条数
    private List<OrderAdvertisingChild.ResultBean> advList;//广告列表
    private OrderAdvAdapter advAdapter;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private String intentUrl;
    private BGANormalRefreshViewHolder refreshViewHolder;
    List<String> screenReulst;
    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank;
    String SearchStrs;
    private int GameID;
    @ViewInject(R.id.tv_more_similar_order)
    TextView tv_more_similar_order;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.rl_bottom_message)
    RelativeLayout rl_bottom_message;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
    private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener;
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;
    /**
     * Read by InternalDecision to tell an appointment from a renewal.
     */
    private int AppointType;//1制定 2续单
    String OrderAdvertisingID;

    //更新广告列表
    private void setAdvChildList(OrderAdvertisingChild data) {
        // An empty message counts as a total of zero, which turns off further load-more; any other
        // text must parse as an int.
        AdvRecount = data.getMessage().isEmpty() ? 0 : Integer.parseInt(data.getMessage());
        if (!data.getResult().isEmpty()) {
            // Page 1 replaces the list and ends the pull-down refresh; later pages append to
            // advList and end the load-more state.
            if (AdvPageIndex == 1) {
                advList = data.getResult();
                advAdapter.setLists(advList, null);
                mRefreshLayout.endRefreshing();
            } else {
                advList.addAll(data.getResult());
                advAdapter.notifyDataSetChanged();
                mRefreshLayout.endLoadingMore();
            }
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The second argument enables load-more in the holder, while the footer view is hidden
        // below.
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
    }

    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down ends at once; it does not reload anything.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pages further only when an ad id is set, the total is known and the pages loaded so far
        // do not cover it. With size 10 and total 25, index 2 gives 20 < 25 and fetches page 3; at
        // index 3, 30 ≥ 25 stops.
        if (!OrderAdvertisingID.isEmpty() && AdvRecount != 0 && AdvPageSize * AdvPageIndex < AdvRecount) {
            // The index is raised before the request, so setAdvChildList sees a value above 1 and
            // appends instead of replacing.
            AdvPageIndex = AdvPageIndex + 1;
            try {
                Thread.sleep(1000);//延时1秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Util.showDialog(getFragmentManager());
            GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID);
        } else {
            refreshLayout.endLoadingMore();
        }
        // Returning true keeps the layout in the loading-more state until endLoadingMore is
        // called, either here or when the page arrives.
        return true;
    }

    /**
     * xUtils binds this handler only to the views whose ids are listed here, so a case below runs
     * only if its view's id is in this list.
     */
    @Event(value = {2131298704, 2131298260, 2131297631, 2131297630, 2131297209, 2131297185, 2131297270, 2131297150, 2131298575,
            2131298683, 2131298139, 2131298484, 2131298309, 2131297172, 2131298428, 2131298232, 2131297174, 2131297668,
            2131298299, 2131297299, 2131297268, 2131297245, 2131297234, 2131297176, 2131297193, 2131298527, 2131298768}
    )
    private void orderdetailsfragmentOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_similar_order:
                startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs)
                        .putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                break;
            case R.id.tv_follow:
                // On the pick-up side this opens similar orders; on the publishing side it starts
                // a renewal and needs loaded details.
                if (IsPublish == 0) {
                    startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs)
                            .putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                } else {
                    if (orderDeatilsBean != null) {
                        // 2 marks a renewal, per the field's codes, and is set before
                        // InternalDecision runs.
                        AppointType = 2;
                        InternalDecision();
                        MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_Repeat");
                    }
                }
                break;
            case R.id.txt_copy_sn:
                Util.setClipboard(getActivity(), txt_insurance_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            case R.id.ll_fillin_money:
                //显示您可以补款了
                new MyDialogHint<>().create(2, 1002, getString(R.string.hint_type1002)
                        , "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                        .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.rl_bottom_message:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Clears the message red dot before opening the message screen with request code
                // 1.
                RedHotMsg(2);
                MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_LeaveMessage");
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle",orderDeatilsBean.getTitle()), 1);
                break;
            case R.id.ll_message:
                RedHotMsg(2);
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle",orderDeatilsBean.getTitle()), 1);
                break;

            case R.id.tv_details_number:
                if (orderDeatilsBean == null) {
                    return;
                }
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                break;
            case R.id.ll_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                MobclickAgent.onEvent(MyApplication.getInstance(),IsPublish == 1?"order_copy_fa":"order_copy_jie");
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 2);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 1);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 4);
                break;
            case R.id.ll_showps:
                new MyDialogHint<>().create(2, 1004, getString(R.string.hint_type1004)
                        , "请输入修改密码", "请输入修改密码", 145, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.ll_find_rank:
                if (orderDeatilsBean != null) {
                    IsRanking(orderDeatilsBean.getSerialNo(), GameID + "");
                }
                break;
            case R.id.ll_guarantee_definition:
                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 8)
                        .putExtra("title", "保证金定义"));
                break;
            case R.id.ll_isBack:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Adding to the blacklist goes through a confirmation dialog; removing, operation
                // 5, runs at once.
                if (orderDeatilsBean.getIsBlack() == 0) {
                    new MyDialogHint<>().create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将" + orderDeatilsBean.getCreateUserName() + "加入黑名单"
                            , "确定", "取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogCancel(int type, Object data) {
                            // The target is the acceptor when this user published the order,
                            // otherwise the creator. The trailing "" converts only the creator id,
                            // not the acceptor id.
                            UserOperation(4, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() : orderDeatilsBean.getCreateUserID() + "");
                        }

                        @Override
                        public void dialogconfirm(int type, Object data) {

                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    UserOperation(5, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() : orderDeatilsBean.getCreateUserID() + "");
                }
                break;
            case R.id.ll_focused:
                if (orderDeatilsBean == null) {
                    return;
                }
                // A Focused value of 0 sends operation 2, and any other value sends operation 3,
                // with the same target rule as the blacklist call.
                UserOperation(orderDeatilsBean.getFocused() == 0 ? 2 : 3, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() : orderDeatilsBean.getCreateUserID() + "");
                break;
            case R.id.tv_watch:
                getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                break;
            case R.id.tv_qrcode:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.tv_account:
                String account = tv_account.getText().toString();
                // Copies only unmasked text. Everything after the first full-width colon is taken,
                // so "账号：abc" copies "abc".
                if (!account.contains("***") && account.contains("：")) {
                    Util.setClipboard(getActivity(), account.substring(account.indexOf("：") + 1, account.length()));
                    ToastUtils.showShort("游戏账号复制成功！");
                }
                break;
            case R.id.tv_password:
                String password = tv_password.getText().toString();
                if (!password.contains("***") && password.contains("：")) {
                    Util.setClipboard(getActivity(), password.substring(password.indexOf("：") + 1, password.length()));
                    ToastUtils.showShort("游戏密码复制成功！");
                }
                break;
            case R.id.tv_game_name:
                String nickName = tv_game_name.getText().toString();
                // Unlike account and password, the role name is not checked for a "***" mask.
                if (nickName.contains("：")) {
                    Util.setClipboard(getActivity(), nickName.substring(nickName.indexOf("：") + 1, nickName.length()));
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
                break;
            case R.id.rl1:
                toNext(1);
                break;
            case R.id.rl2:
                toNext(2);
                break;
            case R.id.tv_zhiding:
                //1制定 2续单
                MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_Appoint");
                // 1 marks an appointment, per the field's codes.
                AppointType = 1;
                InternalDecision();
                break;
        }
    }

    private void IsRanking(String serialNo, String GameID) {
        Observable.getInstance()
                .IsRanking(serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The cancellable loading dialog opened here is closed on both error and
                        // completion.
                        Util.showCancleDialog(getFragmentManager(), true);
                    }

                    @Override
                    public void onNext(Integer s) {
                        // Only games "107" and "100" recompute screenReulst; any other id keeps
                        // its current value.
                        if (s == 1) {
                            //1是显示
                            if (GameID.equals("107")) {
                                screenReulst = new Util().SimilarOrder(Util.keyWord107, orderDeatilsBean.getTitle());
                            } else if (GameID.equals("100")) {
                                screenReulst = new Util().SimilarOrder(Util.keyWord100, orderDeatilsBean.getTitle());
                            }
                            // The position dialog opens only when the order title matched at least
                            // one keyword.
                            if (screenReulst.size() > 0) {
                                List<String> traspots = new ArrayList<>();
                                // Positions come from the R.array.pos resource and are copied into
                                // a list for the dialog.
                                String[] strArray = getResources().getStringArray(R.array.pos);
                                for (String it : strArray) {
                                    traspots.add(it);
                                }
                                GoodAtLocationDialog.create(traspots, GameID).setRechargeOnclickListener(questionOnclickListener).show(getFragmentManager(), "");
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

    //根据用户打标截取新的游戏坐标
    private String getDuanSection(List<String> list, String GameID) {
        String[] strings = {};
        if (GameID.equals("107")) {
            strings = Util.keyWord107;
        } else {
            strings = Util.keyWord100;
        }
        int one = 0, end = 0;// one起始点，end结束点
        for (int i = 0; i < strings.length; i++) {
            String it = strings[i];
            // The end point is set only when exactly two keywords are given; with one, it equals
            // the start.
            if (list.size() == 2 && list.get(1).equals(it)) {
                end = GameID.equals("107") ? getDuanLocationWz(i) : getDuanLocationLOL(i);
            }
            if (list.get(0).equals(it)) {
                one = GameID.equals("107") ? getDuanLocationWz(i) : getDuanLocationLOL(i);
                if (list.size() == 1) {
                    end = one;
                }
            }
        }
        // A keyword that matches nothing leaves its side at 0, so no match at all gives "0,0".
        return one + "," + end;
    }
}
