/*
 * Builds share text for either an order or a ranking invite, shows it, and offers four actions:
 * copy and open one of two messaging apps, post through ShareUtil to a social timeline, or copy
 * only. A caller chains create with the setters, which only store values. onCreateView builds the
 * text from dialogType, the order bean and link, so those must be set before the dialog is shown.
 * Each action first reports its target number through ShareOrderClick.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.common.Callback;

/**
 * 分享订单弹窗
 */
public class OrderListShareDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Text that every action copies or shares. onCreateView fills it from getShareOrderContent.
     */
    private String content = "";
    /**
     * Set through setKey. It must not be null, because both text forms call substring on it.
     */
    private String link;
    /**
     * Also sent as the first argument of every ShareOrderClick report.
     */
    private int dialogType = 1; //1，订单分享，其他排行榜分享
    /**
     * Needed when dialogType is 1, because its fields fill the order text.
     */
    private OrderDeatilsBean orderDeatilsBean;

    public OrderListShareDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static OrderListShareDialog create() {
        OrderListShareDialog dialog = new OrderListShareDialog();
        return dialog;
    }
    public OrderListShareDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public OrderListShareDialog setKey(String key) {
        this.link = key;
        return this;
    }

    public OrderListShareDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public OrderListShareDialog setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_order_list_share, container, false);
        TextView txt_share_content = (TextView) root.findViewById(R.id.txt_share_content);
        // Content is built here, at view creation, so it reflects whatever the setters stored
        // before the dialog was shown.
        content = getShareOrderContent(dialogType,orderDeatilsBean,link);
        txt_share_content.setText(content);
        root.findViewById(R.id.share_1).setOnClickListener(this);
        root.findViewById(R.id.share_2).setOnClickListener(this);
        root.findViewById(R.id.share_3).setOnClickListener(this);
        root.findViewById(R.id.share_4).setOnClickListener(this);
        root.findViewById(R.id.item).setOnClickListener(this);
        root.findViewById(R.id.txt_share_cancel).setOnClickListener(this);
        txt_share_content.setText(content.toString());
        return root;
    }

    /**
     * Type 1 gives a multi-line order summary and any other type a fixed ranking invite. Both end
     * with the part of link after its last slash, wrapped in yen signs. Example: a link ending in
     * /abc gives abc. With no slash, lastIndexOf returns -1 and the whole link is used.
     */
    private String getShareOrderContent(int type, OrderDeatilsBean bean, String  link) {
        String string = "";
        if (type == 1) {
            String channel = "";
            // IsPub 1, the pair 0 and 4, and 2 each map to a named channel. Every other value
            // falls into the last label.
            if (bean.getIsPub() == 1) {//公共
                channel = "公共频道";
            } else if (bean.getIsPub() == 0 || bean.getIsPub() == 4) {//内部
                channel = "内部频道";
            } else if (bean.getIsPub() == 2) {
                channel = "优选频道";
            } else {
                channel = "陪练频道";
            }
            int status = bean.getStatus();
            String[] stringArr = this.getActivity().getResources().getStringArray(R.array.status_arr);
            String[] cancelStringArr = this.getActivity().getResources().getStringArray(R.array.cancelstatus_arr);
            String value = "";
            // Status 20 has its own text. Status 16 indexes the cancel array by CancelStatus minus
            // 10, and every other status indexes status_arr by status minus 10, so status 12 reads
            // element 2. Both indexes must land inside their arrays.
            if (status == 20) {
                value = "快速退款中";
            } else if (status == 16) {
                value = cancelStringArr[bean.getCancelStatus() - 10];
            } else {
                value = stringArr[status - 10];
            }
            //内容
            string = bean.getGame() + "/" + bean.getZone() + "/" + bean.getServer() + "\n"
                    + bean.getSerialNo() + "\n" + channel + ":" + value + "\n订单任务:" + bean.getTitle() +
                    "\n订单价格:" + bean.getPrice() + "元\n" + link + "\n点击链接或复制这条信息" + Html.fromHtml("&yen") + "✿!✿"
                    + link.substring(link.lastIndexOf("/") + 1) + Html.fromHtml("&yen") + "打开【代练通】即可查看";
        } else {//排行榜
            String content = "我在【代练通收入排行榜】@你为我点赞，一起瓜分万元代币~【代练通】代练行业领军者，海量肥单随时接手，交易更安全，更放心！" + "点击链接或复制这条信息" + Html.fromHtml("&yen") + "-!-" + link.substring(link.lastIndexOf("/") + 1) + Html.fromHtml("&yen") + "打开【代练通】即可查看";
            string = content;
        }
        return string;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item:
            case R.id.txt_share_cancel:
                this.dismissAllowingStateLoss();
                break;
            case R.id.share_1:
                share(1);
                break;
            case R.id.share_2:
                share(2);
                break;
            case R.id.share_3:
                toWXPY();
                break;
            case R.id.share_4:
                // Copy only: reports target 4, copies, shows a toast and closes. The other targets
                // leave the dialog open.
                ShareOrderClick(4);
                Util.setClipboard(MyApplication.getContext(), content);
                ToastUtils.showShort("复制成功");
                this.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Reports the target and copies content to the clipboard, so the user can paste it in the app
     * that opens. Type 1 launches its app by package. Any other type launches the second app only
     * if it is installed, otherwise it shows a toast.
     */
    private void share(int type) {
        ShareOrderClick(type);
        Util.setClipboard(MyApplication.getContext(), content);
        if (type == 1) {
            Util.getInstance().startQQ("com.tencent.mobileqq", getActivity());
        } else {
            if (Util.getInstance().isWeixinAvilible(MyApplication.getContext())) {
                Util.getInstance().openExternalApp(this.getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            } else {
                ToastUtils.showShort("请安装微信客户端");
            }
        }
    }

    /**
     * Target 3 hands content to ShareUtil's text share for the timeline target and does not copy
     * it to the clipboard.
     */
    private void toWXPY() {
        ShareOrderClick(3);
        ShareUtil ShareUtil = new ShareUtil(this.getActivity(), this.getChildFragmentManager());
        ShareUtil.shareText(SHARE_MEDIA.WEIXIN_CIRCLE, content);
    }


    /**
     * @param type   //1QQ 2微信 3朋友圈 4复制
     */

    public void ShareOrderClick(int type) {
        // One-way report of dialogType and the target. Every callback is empty, so a failed report
        // does not affect sharing.
        Http.ShareOrderLinkClickV2(dialogType, type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets y to the full screen height and makes the window full size with a 0.6 dim behind
        // it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // Unlike the order detail dialog, a tap outside closes this one.
        getDialog().setCanceledOnTouchOutside(true);//外部点击取消
    }
}
