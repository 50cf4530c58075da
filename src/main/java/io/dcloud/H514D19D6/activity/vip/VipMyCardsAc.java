/*
 * Shows the user's purchased cards in a pull-to-refresh list and turns each card's button taps
 * into a refund request or a card-specific follow-up screen. initView creates the presenter on a
 * shared CompositeDisposable, sets up the list and requests it. Every network reply comes back
 * through complete(), which branches on the api name. A card list is tagged with item types by
 * addListHead before it goes to the adapter, and a successful refund requests the list again.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.VipMyCardsAdapter;
import io.dcloud.H514D19D6.activity.vip.dialog.ArbitateOrderDialog;
import io.dcloud.H514D19D6.activity.vip.dialog.MyCardMenuPopwindow;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.vip_my_cards)
public class VipMyCardsAc extends BaseActivity implements ResultListener {
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.iv_ep)
    ImageView iv_ep;
    @ViewInject(R.id.tv_ep)
    TextView tv_ep;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    private List<MyCardListEntity.ResultDTO> list;
    private HTTPPresenters httpPresenters;
    private VipMyCardsAdapter adapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Handles adapter button taps, which pass the card and an action code: -1 asks the user to
     * confirm a refund, -2 opens that card's use flow, and any other code does nothing.
     */
    private MyClickListener<MyCardListEntity.ResultDTO> btnClickListener = new MyClickListener<MyCardListEntity.ResultDTO>() {
        @Override
        public void onClick(MyCardListEntity.ResultDTO bean, int index) {
            if (index == -1) {//退款
                String name = bean.getTitle();
                MyDialogHint.create().setLayoutType(1)
                        .setDialogType(1)
                        .setTitle("提示")
                        .setCancel("取消")
                        .setConfirm("确认")
                        .setContent("请确定是否申请退款" + name)
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int types, Object ojb) {
                                // Type 0 cards are refunded through RefundCard2 with only the id;
                                // every other type goes through RefundCard and also sends the
                                // card's stamp as a string.
                                if (bean.getCardType() == 0) {
                                    httpPresenters.RefundCard2(bean.getId() + "");

                                } else {
                                    httpPresenters.RefundCard(bean.getId() + "", bean.getStamp() + "");

                                }
                            }

                            @Override
                            public void dialogCancel(int types, Object ojb) {
                            }

                        })
                        .show(getAppFragmentManager(), "");
            } else if (index == -2) {//立即使用
                // Type 0 returns to MainActivity with CLEAR_TOP and then posts 1 on the
                // "replaceFr" tag for a subscriber there. Type 7 opens DidVipActivity with
                // entertype 11. Type 2 opens nickname editing, prefilled with the current
                // nickname. Any other type opens the arbitration dialog.
                if (bean.getCardType() == 0) {
                    startActivity(new Intent(VipMyCardsAc.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    EventBus.getDefault().post(1, "replaceFr");
                } else if (bean.getCardType() == 7) {
                    startActivity(new Intent(VipMyCardsAc.this, DidVipActivity.class).putExtra("entertype", 11));
                } else if (bean.getCardType() == 2) {
                    startActivity(new Intent(VipMyCardsAc.this, SetAttributeActivity.class)
                            .putExtra("bean", new AccountAttributeBean("昵称", "请输入昵称", Util.getUserInfoList().getNickName()
                                    , "设置昵称", 2))
                            .putExtra("type", 1));
                } else {

                    ArbitateOrderDialog dialog = new ArbitateOrderDialog().create(bean);
                    // On success the list is reloaded before the dialog closes, so the card's new
                    // state appears without a manual refresh.
                    dialog.setSuccListener(objs -> {
                        getList();
                        dialog.dismissAllowingStateLoss();

                    });
                    dialog.show(getAppFragmentManager(), "");
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter must exist before getList runs, which is why the list request comes last.
        // The list starts empty so the catch branch in complete() can test it.
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        list = new ArrayList<>();
        inintRcy();
        getList();
    }

    /**
     * Always requests the "0" list. The reply arrives later in complete(), not as a return value.
     */
    private void getList() {
        httpPresenters.MyCardList("0");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Event({R.id.ll_back, R.id.ll_more, R.id.txt_his})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                // The popup is built once and reused on later taps. Its focus listener dismisses
                // it when the popup content loses focus.
                if (menuPopWindow == null) {
                    menuPopWindow = new MyCardMenuPopwindow(this, new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (v.getId() == R.id.ll_menu_1) { //裁决申请记录
                                startActivity(new Intent(VipMyCardsAc.this, RecordArbitateAc.class));
                            } else if (v.getId() == R.id.ll_menu_2) {//卡密兑换
                                startActivity(new Intent(VipMyCardsAc.this, VipCardUseActivity.class));

                            }
                        }
                    });
                    menuPopWindow.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) menuPopWindow.dismiss();
                    });
                }
                // Making the popup focusable before it is shown lets the focus listener above
                // fire. The x offset of -170 shifts the popup 170 pixels left of ll_more.
                menuPopWindow.setFocusable(true);
                menuPopWindow.showAsDropDown(ll_more, -170, 0);
                menuPopWindow.update();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.txt_his:
                startActivity(new Intent(this, HisArbitateCardsAc.class));
                break;
        }
    }

    private MyCardMenuPopwindow menuPopWindow;

    private void inintRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        adapter = new VipMyCardsAdapter();
        recyclerView.setAdapter(adapter);
        // These are static fields, so the new texts apply to every ClassicsHeader created after
        // this point, not only to this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上示例平台";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上示例平台";
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);

        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // A pull-to-refresh re-runs getList, and its reply replaces the whole list rather than
        // appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                getList());
        adapter.setBtnOnclickListener(btnClickListener);
    }

    @Override
    public void onResume() {
        // The status-bar style is reapplied on every resume, so dark text is restored after
        // returning from a screen that set another style.
        super.onResume();
        //强制颜色更改
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();


    }

    @Override
    protected void onDestroy() {
        // Disposing before the base teardown stops the presenter's pending work tied to this
        // activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.destroy(this, null);

    }

    //每组第一项使用负值类型（带标题）
    private List<MyCardListEntity.ResultDTO> addListHead(List<MyCardListEntity.ResultDTO> orders) {
        // An empty list is returned unchanged. A null list throws here, and complete()'s catch
        // handles that. Example: card types [0, 5 with state, 3, 5 with state, 3] become item
        // types [-3, -2, -1, 2, 1].
        if (!(orders.size() > 0)) return orders;
        // Each flag stays true until the first card of its group is seen, so only that first card
        // gets the negative, titled type. Type 0 cards always get -3 and never use up a flag.
        boolean ben_arbitrate = true, hisarbitrate = true;
        for (MyCardListEntity.ResultDTO o : orders) {
            if (o.getCardType() == 0) {
                o.setItemType(-3);
                continue;
            } else if (!TextUtils.isEmpty(o.getState())) {
                o.setItemType(hisarbitrate ? -2 : 2);
                hisarbitrate = false;
                continue;
            }

            o.setItemType(ben_arbitrate ? -1 : 1);
            ben_arbitrate = false;
        }

        return orders;
    }

    @Override
    public void complete(String api, String msg) {
        try {
            // The branch is chosen by substring, so "RefundCard" matches replies to both
            // RefundCard and RefundCard2.
            if (api.contains("MyCardList")) {
                MyCardListEntity entity = GsonTools.changeGsonToBean(msg, MyCardListEntity.class);
                if (entity.getReturnCode() == 1) {
                    // On success the whole list is replaced. When the return code is not 1, the
                    // adapter keeps its old data but the empty-state views are shown.
                    list = addListHead(entity.getResult());
                    if (list != null && !list.isEmpty()) {
                        iv_ep.setVisibility(View.GONE);
                        tv_ep.setVisibility(View.GONE);
                    } else {
                        iv_ep.setVisibility(View.VISIBLE);
                        tv_ep.setVisibility(View.VISIBLE);
                    }
                    adapter.setLists(list, null);
                    adapter.notifyDataSetChanged();
                } else {
                    iv_ep.setVisibility(View.VISIBLE);
                    tv_ep.setVisibility(View.VISIBLE);
                }
                // Refresh is finished on both list outcomes so the header stops spinning.
                smartRefreshLayout.finishRefresh();
            } else if (api.contains("RefundCard")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(msg, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    // A successful refund reloads the list. The server's message is shown as a
                    // toast whether or not the refund succeeded.
                    httpPresenters.MyCardList("0");
                }
                ToastUtils.showShort(basicsBean.getMessage());

            }
        } catch (Exception e) {
            // Parse and null failures land here. The empty-state views appear only when nothing
            // was loaded before, so cards already on screen stay visible.
            smartRefreshLayout.finishRefresh();
            if (list == null || list.isEmpty()) {
                iv_ep.setVisibility(View.VISIBLE);
                tv_ep.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void error(String error) {
        // A network failure ends the refresh and leaves the current list as it is.
        smartRefreshLayout.finishRefresh();
        ToastUtils.showShort("网络异常");
    }
}
