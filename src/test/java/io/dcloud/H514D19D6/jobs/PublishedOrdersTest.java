package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Published-order management: with the game caches loaded at start, 我发布的 lists the user's own orders
 *  (and not the orders of others), the newest first, in rows that fit the list, an order's bounty tasks as tiles; a tap on a row opens the order;
 *  修改价格 on the first order raises its price, paid from the balance. */
@RunWith(BackendRunner.class)
public class PublishedOrdersTest {
    @Test
    public void myPublishedOrdersAreListed() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);   // the start fills the game caches (InitDataService)
        OrderManagerActivity ac = (OrderManagerActivity) phone.start(
                new Intent(MyApplication.getInstance(), OrderManagerActivity.class).putExtra("Publish", 1));
        idle(4000);
        RecyclerView rv = ac.findViewById(R.id.recyclerView);
        assertNotNull(rv);
        StringBuilder titles = new StringBuilder();
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists())
            titles.append(((LevelOrderList.LevelOrderListBean) o).getTitle()).append('|');
        assertTrue(titles.toString(), titles.indexOf("钻石一到星耀一") >= 0 && titles.indexOf("星耀二到王者") >= 0);
        assertTrue(titles.toString(), titles.indexOf("黄金一到铂金三") < 0);
        assertTrue("the newest first: " + titles, titles.indexOf("星耀二到王者") < titles.indexOf("钻石一到星耀一"));
        assertTrue("rows laid out", JobTestSupport.shownRows(rv) > 0);
        android.view.View row = rv.findViewById(R.id.rl);
        assertTrue("a row fits the list: " + row.getHeight() + " of " + rv.getHeight(), row.getHeight() > 0 && row.getHeight() < rv.getHeight());
        row.performClick();
        idle(500);
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertNotNull("a tap on a row opens the order", next);
        assertEquals(MyOrderDetailAc.class.getName(), next.getComponent().getClassName());

        // 修改价格 on an order no one has taken (the 未接手 tab): the raise is paid from the balance with the pay password, and the list
        // shows the new price when it reloads
        JobTestSupport.tap(ac.getWindow().getDecorView(), "未接手");
        idle(3000);
        assertTrue("the seed's bounty task (五杀, 10) on 钻石一到星耀一, named by its kind: " + JobTestSupport.texts(rv),
                JobTestSupport.texts(rv).contains("完成1场五杀"));
        row = rv.findViewById(R.id.rl);
        java.math.BigDecimal before = balance();
        String old = ((android.widget.TextView) row.findViewById(R.id.tv_price)).getText().toString();
        JobTestSupport.tap(ac.getWindow().getDecorView(), "修改价格");
        idle(3000);
        androidx.fragment.app.Fragment dialog = ac.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof io.dcloud.H514D19D6.view.dialog.MarkupDialog).findFirst().get();
        String raised = ((android.widget.TextView) dialog.getView().findViewById(R.id.et1)).getText().toString();
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        idle(3000);
        dialog.getChildFragmentManager().findFragmentByTag("defaultPayDialog").getView().findViewById(R.id.checkbox).performClick();
        JobTestSupport.keyInPayPassword(dialog.getChildFragmentManager(), "123456");
        idle(4000);
        assertEquals(0, before.subtract(new java.math.BigDecimal(raised).subtract(new java.math.BigDecimal(old))).compareTo(balance()));
        assertEquals("the list reloads with the new price", raised,
                ((android.widget.TextView) ac.findViewById(R.id.rl).findViewById(R.id.tv_price)).getText().toString());
    }

    /** 删除订单 with a reason on an order no one has taken: the order leaves 我发布的, and what was frozen for it is freed. */
    @Test
    public void publisherDeletesAnOrderNoOneTook() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240101004001\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"苹果QQ\",\"Server\":\"默认服\","
                + "\"ZoneServerID\":\"107103217095700\",\"Title\":\"星耀三到王者\","
                + "\"Price\":\"120\",\"Ensure\":\"60\",\"TimeLimit\":72,\"CreateUserID\":1001,\"CreateDate\":\"2024-01-01 12:00:00\",\"Status\":11,\"LevelType2\":\"\"}]");
        JobTestSupport.put("UserMoneyFreeze", "[{\"SerialNo\":\"F40\",\"UserID\":1001,\"Type\":1,\"Status\":10,\"FreezeBal\":\"120.00\",\"RelaSerialNo\":\"20240101004001\"}]");
        android.app.Activity page = phone.start(new Intent(MyApplication.getInstance(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", "20240101004001"));
        JobTestSupport.idleUntil(() -> page.findViewById(R.id.tv_state1) != null
                && "删除订单".equals(((android.widget.TextView) page.findViewById(R.id.tv_state1)).getText().toString()), 20000);
        idle(1200);   // the buttons' listener takes no tap in its first second
        page.findViewById(R.id.tv_state1).performClick();   // 删除订单
        java.util.function.Supplier<androidx.fragment.app.Fragment> hint = () -> ((MyOrderDetailAc) page).getSupportFragmentManager()
                .findFragmentByTag(io.dcloud.H514D19D6.view.dialog.MyDialogHint.class.getName());
        JobTestSupport.idleUntil(() -> hint.get() != null && hint.get().getView() != null, 10000);
        androidx.fragment.app.Fragment dialog = hint.get();
        ((android.widget.EditText) dialog.getView().findViewById(R.id.et_other)).setText("不想代练了");
        dialog.getView().findViewById(R.id.tv_cancel).performClick();   // 确定删除
        JobTestSupport.idleUntil(page::isFinishing, 20000);
        phone.idle(500);   // the page closes, and its list refresh goes out, before 我发布的 opens (as when the user goes back)
        OrderManagerActivity ac = (OrderManagerActivity) phone.start(
                new Intent(MyApplication.getInstance(), OrderManagerActivity.class).putExtra("Publish", 1));
        java.util.function.Supplier<String> titles = () -> {
            StringBuilder t = new StringBuilder();
            RecyclerView rv = ac.findViewById(R.id.recyclerView);   // the list's page comes with the pager's first layout
            if (rv == null || rv.getAdapter() == null) return "";
            for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists())
                t.append(((LevelOrderList.LevelOrderListBean) o).getTitle()).append('|');
            return t.toString();
        };
        JobTestSupport.idleUntil(() -> titles.get().contains("星耀二到王者"), 30000);
        assertTrue(titles.get(), titles.get().contains("星耀二到王者") && !titles.get().contains("星耀三到王者"));
        assertEquals("freed", 11, JobTestSupport.records("UserMoneyFreeze").stream()
                .filter(z -> "F40".equals(z.get("SerialNo").getAsString())).findFirst().get().get("Status").getAsInt());
    }

    /** 分享 after publishing (我发布的 opened for the order): 复制 puts the order's text, with its price, on the clipboard. */
    @Test
    public void sharedOrderTextCarriesItsPrice() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        phone.start(new Intent(MyApplication.getInstance(), OrderManagerActivity.class)
                .putExtra("share", 1).putExtra("shareSerialNo", "20240101000001"));
        phone.idle(4000);
        phone.click("rl_copy");
        phone.idle(500);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) MyApplication.getInstance()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String text = String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
        assertTrue(text, text.contains("订单任务:钻石一到星耀一\n订单价格:60元"));
    }

    private static java.math.BigDecimal balance() throws Exception {
        return JobTestSupport.records("User").stream().filter(u -> "1001".equals(u.get("UserID").getAsString()))
                .findFirst().get().get("SumBal").getAsBigDecimal();
    }
}
