/*
 * Shows a generated order passed in through the launching intent and lets the user share, edit or
 * read about it. initView reads the order into bean and setData fills the labels once. The click
 * handler then routes each button. Sharing is a chain: ShareDialog reports a choice to
 * chooseClickListener, which builds the share text, records the target in shareCheck and opens
 * OrderDetailDialog. That dialog's listener, dialogListener, reads shareCheck, so it relies on
 * chooseClickListener having set it first.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.GenerateOrderBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.activity_generate_order_detail2)
public class GenerateOrderDetailActivity2 extends BaseActivity {

    @ViewInject(R.id.btn_left)
    ImageView btLeft;
    @ViewInject(R.id.bt_share)
    Button btShare;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_right)
    TextView tvRight;

    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;

    @ViewInject(R.id.tv_security_price)
    TextView tv_security_pricee;

    @ViewInject(R.id.tv_order_qf)
    TextView tv_order_qf;

    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;

    @ViewInject(R.id.tv_accept_id)
    TextView tv_accept_id;

    @ViewInject(R.id.tv_nick_name)
    TextView tv_nick_name;

    @ViewInject(R.id.tv_money)
    TextView tv_money;

    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;

    @ViewInject(R.id.tv_head)
    TextView tv_head;

    /**
     * Set once in initView. setData, the edit button and the share listener all read it without a
     * null check, so it must be loaded before any click arrives.
     */
    private GenerateOrderBean.ResultBean bean;

    /**
     * The cast to int drops any fractional part if the getters return a floating type, for example
     * 12.9 becomes 12.
     */
    private int securityPrice, efficiencyPrice, price1;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单信息");
        tvTitle.setTextColor(getResources().getColor(R.color.color_666));

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("修改订单");
        tvRight.setTextColor(getResources().getColor(R.color.color_666));

        // The caller must put a serialized ResultBean under the key "bean", because setData
        // dereferences it at once.
        bean = (GenerateOrderBean.ResultBean) getIntent().getSerializableExtra("bean");
        setData(bean);
    }

    private void setData(GenerateOrderBean.ResultBean bean) {
        // isPub picks the badge colours and label. For example, 4 gets a red_color background,
        // home_color_red text and the same label as 0.
        int isPub = bean.getIsPub();
        // 运营类型 0、4:内部;1:公共;2:优质;其他:陪练
        int stColor;
        if (isPub == 1) {
            stColor = ContextCompat.getColor(this, R.color.text_color_blue2);
        } else if (isPub == 0 || isPub == 4) {
            stColor = ContextCompat.getColor(this, R.color.red_color);
        } else if (isPub == 2) {
            stColor = ContextCompat.getColor(this, R.color.text_color_red);
        } else {
            stColor = ContextCompat.getColor(this, R.color.text_color_red2);
        }

        // A solid rounded rectangle with a 2dp corner radius, filled with the colour chosen above.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 2))
                .setSolidColor(stColor)
                .build();
        // setBackground exists only from API 16, so older devices keep the badge background from
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_head.setBackground(drawable);
        }

        // The text-colour groups differ from the background groups: 0, 2 and every other value
        // share home_color_org, while 4 has its own colour.
        if (isPub == 1) {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_blu));//公共
        } else if (isPub == 4) {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_red));
        } else {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_org));//内部优质陪练
        }
        // The label follows the same grouping as the background colour, with 0 and 4 together and
        // any unknown value falling to the last label.
        tv_head.setText(isPub == 1 ? "公共" : (isPub == 0 || isPub == 4) ? "内部" : (isPub == 2) ? "优质" : "陪练");

        tv_order_title.setText(bean.getTitle());
        // Builds the text as game|zone-server.
        tv_order_qf.setText(bean.getGame() + "|" + bean.getZone() + "-" + bean.getServer());
        price1 = (int) bean.getPrice();
        securityPrice = (int) bean.getEnsure1();
        efficiencyPrice = (int) bean.getEnsure2();
        // Appending "" turns the int into text, because setText(int) would treat the number as a
        // string resource id.
        tv_money.setText(price1 + "");
        tv_details_time_limit.setText(bean.getTimeLimit() + "");
        tv_security_pricee.setText(securityPrice + "");
        tv_efficiency_price.setText(efficiencyPrice + "");
        tv_nick_name.setText(Util.getNickName());
        tv_accept_id.setText(Util.getUid());
    }

    /**
     * xUtils sends clicks from all five ids to this one method, and the switch tells them apart by
     * view id.
     */
    @Event({R.id.bt_share, R.id.btn_left, R.id.rl_safe, R.id.rl_efficiency, R.id.tv_right})
    private void generateOnlick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;
            case R.id.bt_share:
                // The dialog's selection comes back through chooseClickListener.
                ShareDialog.create(5)
                        .setmChooseListener(chooseClickListener)
                        .show(getSupportFragmentManager(), ShareDialog.class.getName());
                break;
            case R.id.rl_safe://保证金定义
            // Both rows fall through to the same help page with problemID 8.
            case R.id.rl_efficiency:
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 8).putExtra("title", "保证金定义"));
                break;
            case R.id.tv_right:
                // These locals hide the fields of the same name and are worked out again from
                // bean, so they always match the current order.
                int price = (int) bean.getPrice();
                int securityPrice = (int) bean.getEnsure1();
                int efficiencyPrice = (int) bean.getEnsure2();

                // Opens the editor with type 1 and the order's current values, so the edit screen
                // starts from what is shown here.
                startActivity(new Intent(this, GenerateOrderEditActivity.class)
                        .putExtra("game", bean.getGame())
                        .putExtra("type", 1)
                        .putExtra("price", price)
                        .putExtra("title", bean.getTitle())
                        .putExtra("limit", bean.getTimeLimit())
                        .putExtra("zoneServerID", bean.getZoneServerID())
                        .putExtra("zone", bean.getZone())
                        .putExtra("serialNo", bean.getSerialNo())
                        .putExtra("server", bean.getServer())//服务器
                        .putExtra("ensure", securityPrice)
                        .putExtra("ensure2", efficiencyPrice)
                );
                break;
        }
    }

    //选择复制,或打开微信/QQ分享
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int choice) {
            // The share code is the text after the last "/" of the URL, so ".../abc123" gives
            // "abc123". A URL with no "/" makes lastIndexOf return -1, and the whole URL is used.
            int price = (int) bean.getPrice();
            String head = bean.getGame() + "/" + bean.getZone() + "/" + bean.getServer();
            String shareText = head + "\n订单任务:" + bean.getTitle() + "\n订单价格:" + price +
                    "元\n" + bean.getUrl() + "\n点击链接或复制这条信息#" +
                    bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1, bean.getUrl().length()) +
                    "#打开【代练通】即可查看";

            // Choices 2 and 1 store the target before showing the detail dialog, with 16 or 15 as
            // the second argument. Any other choice skips the dialog and copies the text straight
            // away.
            if (choice == 2) {//QQ
                shareCheck = 2;
                //显示接单详情dialog
                new OrderDetailDialog().build(shareText, 16)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            } else if (choice == 1) {//微信
                shareCheck = 1;
                new OrderDetailDialog().build(shareText, 15)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            } else {
                Util.setClipboard(GenerateOrderDetailActivity2.this, shareText);
                ToastUtils.showShort("复制到粘贴板成功");
            }
        }
    };

    /*1为微信,2为qq*/
    int shareCheck = 1;
    /**
     * Puts the text returned by the dialog on the clipboard first, so the user can paste it into
     * the app opened next.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String text) {
            Util.setClipboard(GenerateOrderDetailActivity2.this, text);
            // Only the shareCheck == 1 path checks that the app is installed before launching it.
            // Every other value goes straight to Util.startQQ.
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(GenerateOrderDetailActivity2.this)) {
                    Util.openExternalApp(GenerateOrderDetailActivity2.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq", GenerateOrderDetailActivity2.this);
            }
        }
    };
}
