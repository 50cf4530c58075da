package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Share an order: the order poster shows its header band and foot picture, the order's requirement and its
 *  publisher's record (发单者信息) above the share panel; it is drawn and handed to the share SDK for WeChat; with no WeChat on the device the
 *  share is reported as not done, and the poster page tells the user why. The similar-orders poster gets its header band too. */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the poster is drawn into a real bitmap
public class ShareOrderTest {
    @Test
    public void posterShareToWechatReportsNotShared() throws Exception {
        launcher.Phone phone = new launcher.Phone();   // the page lays itself out again each frame: the phone's frames pace it
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        OrderDeatilsBean order = GsonTools.changeGsonToBean(JobTestSupport.reply(cb -> io.dcloud.H514D19D6.http.Http.LevelOrderDetail(   // as the order page reads it
                "20240101000003", 0, cb)).toString(), OrderDeatilsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PhotoGenerateActivity.class)
                .putExtra("type", 1).putExtra("IsPublish", 0).putExtra("bean", order);
        PhotoGenerateActivity page = (PhotoGenerateActivity) phone.start(in);
        JobTestSupport.idle(1500);
        java.util.List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown.stream().anyMatch(t -> t.contains("铂金一到钻石一")));
        assertTrue(shown.toString(), shown.contains("代练要求") && shown.contains("不要用英雄李白") && shown.contains("订单编号：20240101000003"));
        assertFalse("one label for the order number: " + shown, shown.contains("订单号"));
        assertTrue("the publisher's 6 orders, none arbitrated: " + shown, shown.contains("发布订单:6单") && shown.contains("仲裁介入率:0%"));
        assertEquals("the header band of the order's share pictures", page.getResources().getDisplayMetrics().widthPixels / 8,
                page.findViewById(R.id.iv_head).getLayoutParams().height);
        assertEquals(android.graphics.Color.parseColor("#FF5A3C"), page.getWindow().getStatusBarColor());
        assertNotNull("the foot picture", ((android.widget.ImageView) page.findViewById(R.id.iv_buttom)).getDrawable());
        int[] poster = new int[2], panel = new int[2];
        page.findViewById(R.id.scrollview).getLocationInWindow(poster);
        page.findViewById(R.id.rl_share).getLocationInWindow(panel);
        assertTrue("the share panel covers none of the poster", poster[1] + page.findViewById(R.id.scrollview).getHeight() <= panel[1]);

        page.findViewById(R.id.rl_wx).performClick();
        JobTestSupport.idle(2500);
        assertEquals("没有安装应用", String.valueOf(ShadowToast.getTextOfLatestToast()));

        PhotoGenerateActivity similar = (PhotoGenerateActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(),
                PhotoGenerateActivity.class).putExtra("type", 2).putExtra("list", new java.util.ArrayList<>()).putExtra("SearchStr", "铂金"));
        JobTestSupport.idle(1500);
        assertEquals("the similar-orders poster's header band (share/SameOrder)", page.getResources().getDisplayMetrics().widthPixels / 8,
                similar.findViewById(R.id.iv_head).getLayoutParams().height);
    }

    /** 分享 on the shared order's page (ShareOrderDetails) opens the share panel, and 微信 asks the share service for the
     *  order's link. */
    @Test
    public void shareButtonOpensThePanelAndAsksForTheLink() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);                 // the start fills the zone caches the page reads
        io.dcloud.H514D19D6.entity.OrderListBean.LevelOrderListBean order = new io.dcloud.H514D19D6.entity.OrderListBean.LevelOrderListBean();
        order.setSerialNo("20240101000004");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.order.ShareOrderDetails.class).putExtra("bean", order));
        phone.idle(3000);
        phone.click("tv_share");
        phone.idle(1000);
        phone.tap("微信");
        JobTestSupport.idleUntil(() -> asked("J/api.ashx"), 5000);
        assertTrue("the share link asked for: " + JobTestSupport.requests(), asked("J/api.ashx"));
    }

    private static boolean asked(String action) {
        try {
            return JobTestSupport.requests().stream().anyMatch(r -> r.endsWith(action));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
