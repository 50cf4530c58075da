/*
 * Shows one order's price, region and title, and offers the actions a user can take on it: report
 * a problem, request revocation (with or without a warning), quick refund, and order messages. The
 * order, an IsPublish flag and a progress object come in through the launching Intent; IsPublish
 * then picks one of two server requests. A value of 0 asks whether the quick refund item should be
 * shown; any other value loads the order's messages into a two-item preview. Both replies come
 * back through resultListener, which tells them apart by action name. The screen registers with
 * EventBus in initView and unregisters in onDestroy, and a "refresh" event closes it.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ProblemMsgAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QkPriceBtnEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_check_type)
public class OrderCheckTypeAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;
    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.recyclerview_msg)
    RecyclerView recyclerview_msg;

    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;

    /**
     * Read from the Intent with a default of 0 and passed on to each screen opened here; 0 takes
     * the quick refund branch in initView, and any other value takes the message-list branch.
     */
    private int IsPublish;//0接单端

    private Util util;
    private OrderDeatilsBean orderDeatilsBean;
    private HTTPPresenters httpPresemters;
    private ProblemMsgAdapter adapter;
    /**
     * Every fetched message whose operate text is non-empty; this list, partMsgList and adapter
     * are only created in the non-zero IsPublish branch.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> mgsList;//消息列表
    /**
     * The first two entries of mgsList, shown until ll_more is tapped.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> partMsgList;//消息列表
    @ViewInject(R.id.rl_item3)
    RelativeLayout rl_item3;
    @ViewInject(R.id.txt_hint3)
    TextView txt_hint3;
    /**
     * Set only when the quick refund reply has Result 1; while it is null, tapping rl_item3 opens
     * nothing, so a Result 2 reply shows the item but never starts the refund screen.
     */
    private QkPriceBtnEntity.ResultDTO qkbean;
    @ViewInject(R.id.mask)
    View mask;
    private LevelOrderProgressList photoBean;
    /**
     * Routes each reply by its action name; parsing or indexing errors are caught and dropped, so
     * a failed reply leaves the views as they were.
     */
    private ResultListener resultListener = new ResultListener() {
        @Override
        public void complete(String str, String json) {
            try {
                if (str.contains("GetQuickRefundBtn")) {
                    QkPriceBtnEntity entity=GsonTools.changeGsonToBean(json,QkPriceBtnEntity.class);
                    if (entity.getReturnCode()==1){
                        // Only the first entry is read. Result 1 shows a clickable item with the
                        // message, 2 shows it masked and disabled, and any other value changes
                        // nothing.
                        QkPriceBtnEntity.ResultDTO b=entity.getResult().get(0);
                        if (b.getResult()==1){
                            qkbean=b;
                            rl_item3.setVisibility(View.VISIBLE);
                            txt_hint3.setText(b.getMsg());
                        }else if (b.getResult()==2){
                            rl_item3.setVisibility(View.VISIBLE);
                            mask.setVisibility(View.VISIBLE);
                            rl_item3.setEnabled(false);
                            txt_hint3.setText(b.getMsg());
                        }
                    }
                } else if (str.equals(Constants.Action_LevelOrderMessageList)) {
                    LevelOrderMessageList messageList = GsonTools.changeGsonToBean(json, LevelOrderMessageList.class);
                    List<LevelOrderMessageList.LevelOrderMessageListBean> bean = messageList.getLevelOrderMessageList();
                    // Reversed before filtering, so a server list [A, B, C] is handled as [C, B,
                    // A] and the preview shows C and B; an empty list skips setMsgList.
                    Collections.reverse(bean);
                    if (bean.size() > 0) {
                        setMsgList(bean);
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void error(String msg) {

        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle arg0) {
        // Registered first so a "refresh" event can close the screen at any time; undone in
        // onDestroy.
        org.simple.eventbus.EventBus.getDefault().register(this);
        util = Util.getInstance();
        tv_title.setText("选择类型");
        IsPublish = getIntent().getIntExtra("IsPublish", 0);
        // The order bean must be present: setOrderTitle and both request branches read it.
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        photoBean = (LevelOrderProgressList) getIntent().getSerializableExtra("photoBean");
        setOrderTitle();
        if (IsPublish == 0) {
            //接单端
            httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
            httpPresemters.GetQuickRefundBtn(orderDeatilsBean.getSerialNo());
        } else {
            //订单留言
            mgsList = new ArrayList<>();
            partMsgList = new ArrayList<>();
            adapter = new ProblemMsgAdapter(this);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview_msg.setLayoutManager(layoutManager);
            recyclerview_msg.setAdapter(adapter);
            recyclerview_msg.setNestedScrollingEnabled(false);
            httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
            httpPresemters.LevelOrderMessageList(orderDeatilsBean.getSerialNo(), 0, 0);
        }
    }

    private void setOrderTitle() {
        // The price is sent as text built from the bean's price, with 24 passed through to Util.
        util.setPriceTxt(this, tv_price, "" + orderDeatilsBean.getPrice(), 24);
        String Server = orderDeatilsBean.getZone();
        String Zone = orderDeatilsBean.getServer();
        String ServerName = orderDeatilsBean.getGame();
        tv_details_area.setText(util.DistrictTransformation(ServerName, Server, Zone));

        // Fills recy_icons and the order title text from the bean; the other slots are passed as
        // null.
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(
                2,
                this,
                recy_icons,
                null, null,
                null,
                orderDeatilsBean, null,
                tv_details_title,false);

    }

    /**
     * 设置留言列表
     */
    private void setMsgList(List<LevelOrderMessageList.LevelOrderMessageListBean> list) {
        // Adds to the existing lists rather than replacing them. Example: five messages, four with
        // operate text, give mgsList 4 and partMsgList 2.
        for (LevelOrderMessageList.LevelOrderMessageListBean p : list) {
            if (!TextUtils.isEmpty(p.getOperate())) {
                mgsList.add(p);
                if (partMsgList.size() < 2) {
                    partMsgList.add(p);
                }
            }
        }
        // With more than two messages only the preview is shown and ll_more appears; with two or
        // fewer the full list is shown and ll_more keeps its layout visibility.
        if (mgsList.size() > 2) {
            adapter.setLists(partMsgList, null);
            ll_more.setVisibility(View.VISIBLE);
        } else {
            adapter.setLists(mgsList, null);
        }
    }

    @Event(value = {R.id.ll_left, R.id.rl_item1, R.id.rl_item2,
    R.id.rl_item3,R.id.rl_item4,R.id.rl_item5,R.id.ll_more})
    private void MyOnlick(View view) {
        // Separate ifs, but a view has one id, so each tap runs one branch.
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (view.getId() == R.id.rl_item1) {
            startActivity(new Intent(this, SubExcepActivity.class)
                    .putExtra("bean", orderDeatilsBean).putExtra("Flag", "1")
                    .putExtra("IsPublish", IsPublish)
            );
        }
        if (view.getId() == R.id.rl_item2) {
            // The dialog's cancel slot is labelled "继续" (continue) and its confirm slot "取消"
            // (cancel), so the revoke screen opens from dialogCancel.
            MyDialogHint.create().setTitle("提示").setLayoutType(1).setDialogType(16)
                    .setCancel("继续").setConfirm("取消").setContent("请注意：若接单撤销率过高会导致接单功能冻结！")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogCancel(int type, Object dataObj) {
                            startActivity(new Intent(OrderCheckTypeAc.this, AppllyRevokeActivity.class)
                                    .putExtra("bean",orderDeatilsBean)
                                    .putExtra("IsPublish", IsPublish)
                                    .putExtra("photoBean",photoBean)
                            );
                        }

                        @Override
                        public void dialogconfirm(int type, Object dataObj) {

                        }
                    }).show(getAppFragmentManager(), "");
        }
        if (view.getId() == R.id.rl_item3) {
            // Needs a Result 1 reply from GetQuickRefundBtn; until then this tap does nothing.
            if (qkbean!=null){
                startActivity(new Intent(this,QuickRefundAc.class)
                .putExtra("bean",orderDeatilsBean).putExtra("qkbean",qkbean) );
            }
        }
        if (view.getId() == R.id.rl_item4) {
            // Started for a result with request code 1 and carries both the serial number and the
            // full order bean.
            this.startActivityForResult(new Intent(this, OrderMessageActivity2.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                    .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                    .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                    .putExtra("IsPub", "" + orderDeatilsBean.getIsPub())
                    .putExtra("data", orderDeatilsBean)
                    .putExtra("IsPublish", IsPublish), 1);
        }
        if (view.getId() == R.id.rl_item5) {
            // Opens the same revoke screen as rl_item2, with the same extras, but without the
            // warning dialog.
            startActivity(new Intent(this, AppllyRevokeActivity.class)
                    .putExtra("bean",orderDeatilsBean)
                    .putExtra("IsPublish", IsPublish)
                    .putExtra("photoBean",photoBean)
            );
        }
        if (view.getId() == R.id.ll_more) {
            // Swaps the two-item preview for the full list and hides the expand control, so it is
            // used once.
            adapter.setLists(mgsList, null);
            ll_more.setVisibility(View.GONE);
        }
    }
    @Subscriber(tag = "refresh")
    private void close(String msg){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base class's onDestroy, pairing with the register call in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
