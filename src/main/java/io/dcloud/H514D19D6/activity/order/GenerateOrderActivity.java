/*
 * Lists the user's generated order links and lets them be edited, viewed, shared or deleted. The
 * list reloads in every onResume with page 1 of 20, so returning from the edit screen shows the
 * server's current state. The adapter's three row callbacks open a prefilled edit screen, a share
 * chooser, or a detail screen, and a one-item swipe menu deletes a link by serial number and
 * stamp. The row is removed locally only after the server answers ReturnCode 1. Sharing builds its
 * message from bean1, the row last passed to the second callback, and shareCheck carries the
 * chosen channel from the chooser to the dialog's confirm handler.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.GenerateOrderAdapter;
import io.dcloud.H514D19D6.activity.order.entity.GenerateOrderBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_generate_order)
public class GenerateOrderActivity extends BaseActivity {
    @ViewInject(R.id.btn_left)
    ImageView btLeft;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_creat)
    TextView tvCreat;
    @ViewInject(R.id.order_msg_recyclerview)
    SwipeMenuRecyclerView order_msg_recyclerview;
    @ViewInject(R.id.iv_add)
    ImageView ivAdd;
    @ViewInject(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private GenerateOrderAdapter adapter;
    /**
     * Null until the first successful load, then replaced by each reload. Delete and swipe
     * handlers index into it by adapter position.
     */
    private List<GenerateOrderBean.ResultBean> resultBeanList;
    /**
     * Set just before the share chooser opens. chooseClickListener reads it, so it always refers
     * to the row that opened the chooser.
     */
    private GenerateOrderBean.ResultBean bean1;
    private String game, gameId;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        game = getIntent().getStringExtra("game");
        gameId = getIntent().getStringExtra("gameId");
        btLeft.setOnClickListener(view -> onBackPressed());

        tvTitle.setText("订单列表");
        // Both create controls pass only game and game ID. They send no "type" or "serialNo"
        // extras, unlike the row edit callback.
        tvCreat.setOnClickListener(view -> startActivity(new Intent(GenerateOrderActivity.this, GenerateOrderEditActivity.class).putExtra("game", game).putExtra("gameId", gameId)));
        ivAdd.setOnClickListener(view -> startActivity(new Intent(GenerateOrderActivity.this, GenerateOrderEditActivity.class).putExtra("game", game).putExtra("gameId", gameId)));
        initRecycleview();
    }

    @Override
    public void onResume() {
        super.onResume();
        levelOrderUrlList();
    }

    private void initRecycleview() {
        order_msg_recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        order_msg_recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        order_msg_recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        adapter = new GenerateOrderAdapter(this);
        order_msg_recyclerview.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged after a delete redraws at once without
        // change animations.
        order_msg_recyclerview.setItemAnimator(null);
        adapter.setItemClick2(new MyClickListener<GenerateOrderBean.ResultBean>() {
            @Override
            public void onClick(GenerateOrderBean.ResultBean bean, int pos) {
                bean1 = bean;
                ShareDialog.create(5).setmChooseListener(chooseClickListener)
                        .show(getSupportFragmentManager(), ShareDialog.class.getName());
            }
        });
        adapter.setItemClick(new MyClickListener<GenerateOrderBean.ResultBean>() {
            @Override
            public void onClick(GenerateOrderBean.ResultBean bean, int pos) {


                // The cast drops any fractional part, e.g. 12.9 becomes 12, so the edit screen
                // receives whole amounts; the same applies to both deposits.
                int price = (int) bean.getPrice();//价格
                int ensure = (int) bean.getEnsure1();//押金
                int ensure2 = (int) bean.getEnsure2();//押金2

                Intent intent = new Intent(GenerateOrderActivity.this, GenerateOrderEditActivity.class);
                intent.putExtra("game", bean.getGame());
                // Type 1 plus serialNo sets this launch apart from the create buttons, which send
                // neither.
                intent.putExtra("type", 1);
                intent.putExtra("price", price);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("limit", bean.getTimeLimit());
                intent.putExtra("zoneServerID", bean.getZoneServerID());
                intent.putExtra("zone", bean.getZone());
                intent.putExtra("serialNo", bean.getSerialNo());
                intent.putExtra("server", bean.getServer());
                intent.putExtra("ensure", ensure);
                intent.putExtra("ensure2", ensure2);
                startActivity(intent);
            }
        });
        adapter.setItemClick3(new MyClickListener<GenerateOrderBean.ResultBean>() {
            @Override
            public void onClick(GenerateOrderBean.ResultBean bean, int pos) {
                startActivity(new Intent(GenerateOrderActivity.this, GenerateOrderDetailActivity2.class).putExtra("bean", bean));
            }
        });
    }

    //删除订单链接
    private void levelOrderUrlDel(String id, String stamp, int pos) {
        Http.levelOrderUrlDel(id, stamp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("删除链接:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ReturnCode 1 means the server accepted the delete. Only then is the row at
                    // pos removed and the list redrawn; any other code shows the server's Message.
                    if (jsonObject.getInt("ReturnCode") == 1) {
                        resultBeanList.remove(pos);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查询订单链接
    private void levelOrderUrlList() {
        // Page 1 with 20 per page, so at most the first 20 links appear.
        Http.LevelOrderUrlList(1, 20, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    LogUtil.e("订单链接:" + s);
                    GenerateOrderBean orderBean = GsonTools.changeGsonToBean(s, GenerateOrderBean.class);
                    // A missing result or a non-1 code returns early and keeps the current list
                    // and visibility.
                    if (orderBean.getResult() == null || orderBean.getReturnCode() != 1) {
                        return;
                    }
                    resultBeanList = orderBean.getResult();
                    // The list view replaces the no-order placeholder only when rows exist. An
                    // empty result leaves both views as they were.
                    if (resultBeanList.size() > 0) {
                        llNoOrder.setVisibility(View.GONE);
                        order_msg_recyclerview.setVisibility(View.VISIBLE);
                    }
                    // No State is used here, so null is passed as the second argument.
                    adapter.setLists(resultBeanList, null);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 菜单创建，必须创建了才能菜单。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The button width comes from the mm_100 dimension resource, in pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.mm_100);

            SwipeMenuItem rightUpItem = new SwipeMenuItem(GenerateOrderActivity.this)
                    .setBackground(R.color.text_color_red3)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // The right menu has a single item, so every menu click handled below is a delete.
            rightMenu.addMenuItem(rightUpItem); // 添加一个按钮到右侧菜单。
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // The adapter position indexes resultBeanList directly and is passed on to
            // levelOrderUrlDel for the removal.
            int pos = menuBridge.getAdapterPosition();
            String id = resultBeanList.get(pos).getSerialNo();
            // The stamp is converted to a string by concatenation before it is sent with the
            // serial number.
            String stamp = resultBeanList.get(pos).getStamp() + "";
            levelOrderUrlDel(id, stamp, pos);
        }
    };

    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {

        @Override
        public void click(int choice) {
            int price = (int) bean1.getPrice();
            String s = bean1.getGame() + "/" + bean1.getZone() + "/" + bean1.getServer();
            // The text between the # marks is the part of the URL after its last '/', e.g. a link
            // ending in "/abc123" yields "#abc123#".
            String content = s + "\n订单任务:" + bean1.getTitle() + "\n订单价格:" + price + "元\n" + bean1.getUrl()
                    + "\n点击链接或复制这条信息#" + bean1.getUrl().substring(bean1.getUrl().lastIndexOf("/") + 1, bean1.getUrl().length()) + "#打开【代练通】即可查看";
            // Choice 2 prepares a QQ share and choice 1 a WeChat share, each through a
            // confirmation dialog; any other value only copies the text.
            if (choice == 2) {
                /*分享到qq*/
                shareCheck = 2;
                new OrderDetailDialog().build(content, 16)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            } else if (choice == 1) {
                shareCheck = 1;
                new OrderDetailDialog().build(content, 15)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            } else {
                Util.setClipboard(GenerateOrderActivity.this, content);
                ToastUtils.showShort("复制到粘贴板成功");
            }
        }
    };

    /**
     * Written by the chooser before the dialog opens; its default of 1 means the WeChat path.
     */
    int shareCheck = 1;
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String payPwd) {
            // The string returned by the dialog is copied first, so it is on the clipboard when
            // the chosen app opens. Then WeChat is launched if it is installed; otherwise a toast
            // asks the user to install it. Any channel other than 1 opens QQ.
            Util.setClipboard(GenerateOrderActivity.this, payPwd);
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(GenerateOrderActivity.this)) {
                    Util.openExternalApp(GenerateOrderActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq", GenerateOrderActivity.this);
            }
        }
    };
}
