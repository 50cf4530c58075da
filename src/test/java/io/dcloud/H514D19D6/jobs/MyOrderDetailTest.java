package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My order details: the taker opens a taken order by its serial number (as a push does) and reads
 *  its state, title, requirement and the publisher's contact from the backend's order record; the bottom bar's
 *  留言 opens the order's messages and 锦囊 the game's tips for the taker; the publisher adds money and hours (补款/补时)
 *  to an order in progress, confirmed with the pay password, and the page reads the new price and time limit; the
 *  publisher accepts an order waiting for acceptance and the taker is paid. */
@RunWith(BackendRunner.class)
public class MyOrderDetailTest {
    @Test
    public void takerSeesOrderStateAndDetails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);

        assertFalse("the taker may see the order", page.isFinishing());
        assertEquals("代练中", ((TextView) page.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("不要用英雄李白", ((TextView) page.findViewById(R.id.tv_requirement)).getText().toString());
        List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("订单编号：20240101000003"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(" 铂金一到钻石一")));
        assertTrue(shown.toString(), shown.contains("发单者昵称：号主甲"));

        android.view.View message = page.findViewById(R.id.frameLayout3).findViewById(R.id.rl_bottom_message);
        assertTrue("the bottom bar's 留言 is laid out", message.isShown() && message.getHeight() > 0);
        message.performClick();
        JobTestSupport.idle(500);
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("留言 opens the order's messages", next);
        assertEquals(io.dcloud.H514D19D6.activity.order.OrderMessageActivity2.class.getName(), next.getComponent().getClassName());
        page.findViewById(R.id.ll_more).performClick();   // 锦囊: the game's tips for the taker
        JobTestSupport.idle(500);
        android.app.Activity bag = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.order.neworderdetail.NewSilkBagAc.class,
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        JobTestSupport.idle(2500);
        assertEquals(java.util.Arrays.asList("接单后多久必须上号"), JobTestSupport.texts(bag.findViewById(R.id.recyclerView2)));
        assertEquals("both categories side by side", 2, JobTestSupport.shownRows(bag.findViewById(R.id.recyclerView1)));
    }

    @Test
    public void strangerIsTurnedAway() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003");
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240101000009\",\"IsPub\":1,\"GameID\":\"108\",\"Status\":12,"
                + "\"CreateUserID\":1002,\"AcceptUserID\":1003,\"Title\":\"别人的单\",\"LevelType2\":\"\"}]");
        in.putExtra("SerialNo", "20240101000009");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(2500);
        assertTrue("an order of other users closes the page", page.isFinishing());
    }

    /** The taker's figures dialog (AccountMsgDialog) of one order, built before another order's: it shows its own taker. */
    @Test
    public void takerFiguresDialogShowsItsOwnOrder() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderDetailAc.class).putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003")).setup().get();
        JobTestSupport.idle(2000);
        io.dcloud.H514D19D6.view.dialog.AccountMsgDialog first = io.dcloud.H514D19D6.view.dialog.AccountMsgDialog.create(
                io.dcloud.H514D19D6.utils.GsonTools.changeGsonToBean("{\"AcceptUserName\":\"接手甲\"}", io.dcloud.H514D19D6.entity.OrderDeatilsBean.class), 1);
        io.dcloud.H514D19D6.view.dialog.AccountMsgDialog.create(
                io.dcloud.H514D19D6.utils.GsonTools.changeGsonToBean("{\"AcceptUserName\":\"接手乙\"}", io.dcloud.H514D19D6.entity.OrderDeatilsBean.class), 1);
        first.show(page.getSupportFragmentManager(), "account");
        JobTestSupport.idle(500);
        assertEquals("接手甲", ((TextView) first.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void publisherAddsMoneyWithThePayPassword() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240101002601\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓WX\","
                + "\"Server\":\"默认服\",\"ZoneServerID\":\"107103117095600\",\"Title\":\"星耀一到王者\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\","
                + "\"Ensure\":\"20\",\"TimeLimit\":24,\"SettleHour\":\"24\",\"Status\":12,\"CancelStatus\":0,\"CreateUserID\":1001,\"Create\":\"测试用户\","
                + "\"AcceptUserID\":1003,\"AcceptUserName\":\"号主乙\",\"CreateDate\":\"2024-01-05 10:00:00\",\"StartDate\":\"2024-01-05 11:00:00\","
                + "\"GameAcc\":\"wx_acc_261\",\"GamePass\":\"pw261\",\"GameMobile\":\"13900000001\",\"QQ\":\"123456789\",\"Mobile\":\"13900000001\","
                + "\"Actor\":\"测试号二\",\"Require\":\"\",\"CurrInfo\":\"\",\"LevelType2\":\"\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", "20240101002601");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);
        page.findViewById(R.id.ll_fillin_money).performClick();   // 补款
        JobTestSupport.idle(800);
        MyDialogHint<?> dialog = (MyDialogHint<?>) page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("补款 dialog shown", dialog);
        View keys = dialog.getView().findViewById(R.id.view_keyboard);
        assertFalse("number keys wait for the password step", keys.isShown());
        ((EditText) dialog.getView().findViewById(R.id.et_other)).setText("10");
        ((EditText) dialog.getView().findViewById(R.id.et2)).setText("2");   // 补时
        Thread.sleep(1600);   // the confirm button ignores clicks for 1.5 s after the last one
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        JobTestSupport.idle(800);
        assertTrue(JobTestSupport.texts(dialog.getView()).toString(), JobTestSupport.texts(dialog.getView()).contains("补款成功后，您的账号将被冻结10元"));
        assertTrue("number keys shown with the password grid", keys.isShown());
        JobTestSupport.keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        TextView hours = page.findViewById(R.id.tv_details_time_limit);
        JobTestSupport.idleUntil(() -> "26".equals(hours.getText().toString()), 8000);
        assertEquals("the page reads the added 2 h", "26", hours.getText().toString());
        assertEquals("and the added 10元", "60", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("the 10元 frozen", 10.0, freezeBal(1001), 0.001);
    }

    /** An amount too long for an int (99999999999元) is refused with a toast; the dialog stays and nothing is frozen. */
    @Test
    public void publisherAddsMoneyTooLargeIsRefused() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240101002602\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓WX\","
                + "\"Server\":\"默认服\",\"ZoneServerID\":\"107103117095600\",\"Title\":\"星耀一到王者\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\","
                + "\"Ensure\":\"20\",\"TimeLimit\":24,\"SettleHour\":\"24\",\"Status\":12,\"CancelStatus\":0,\"CreateUserID\":1001,\"Create\":\"测试用户\","
                + "\"AcceptUserID\":1003,\"AcceptUserName\":\"号主乙\",\"CreateDate\":\"2024-01-05 10:00:00\",\"StartDate\":\"2024-01-05 11:00:00\","
                + "\"Actor\":\"测试号二\",\"Require\":\"\",\"CurrInfo\":\"\",\"LevelType2\":\"\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", "20240101002602");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);
        page.findViewById(R.id.ll_fillin_money).performClick();   // 补款
        JobTestSupport.idle(800);
        MyDialogHint<?> dialog = (MyDialogHint<?>) page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        double frozen = freezeBal(1001);
        ((EditText) dialog.getView().findViewById(R.id.et_other)).setText("99999999999");
        Thread.sleep(1600);   // the confirm button ignores clicks for 1.5 s after the last one
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        JobTestSupport.idle(800);
        assertEquals("请输入正确的补款金额或者正确的补时数", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("the 补款 dialog stays", dialog.isAdded());
        assertEquals(frozen, freezeBal(1001), 0.001);
    }

    @Test
    public void publisherAcceptsAndTheTakerIsPaid() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", "20240102000014");   // seed: published by 1001, 待验收, taken by 1002
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);
        TextView accept = page.findViewById(R.id.tv_state3);
        assertEquals("已检查，结算代练费", accept.getText().toString());
        accept.performClick();
        JobTestSupport.idle(2000);
        androidx.fragment.app.Fragment bar = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrBtnBottomFragment).findFirst().get();
        JobTestSupport.keyInPayPassword(bar.getChildFragmentManager(), "123456");   // the bottom bar's pay dialog
        JobTestSupport.idle(3000);
        assertEquals("已结算", ((TextView) page.findViewById(R.id.tv_order_state)).getText().toString());
        com.google.gson.JsonObject taker = JobTestSupport.records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1002).findFirst().get();
        assertEquals("the taker is paid the price", 380.0, taker.get("SumBal").getAsDouble(), 0.001);
        assertEquals("the taker's deposit is released", 0.0, taker.get("FreezeBal").getAsDouble(), 0.001);
        assertTrue("the deposit's 冻结明细 entry released", JobTestSupport.records("UserMoneyFreeze").stream().anyMatch(z ->
                "F20240102000014".equals(z.get("SerialNo").getAsString()) && z.get("Status").getAsInt() == 11));
        // the publisher's 资金明细 lists the settlement
        io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2 details = Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2.class).setup().get();
        JobTestSupport.idle(3000);
        java.util.List<String> shown = JobTestSupport.texts(details.findViewById(R.id.recycleview));
        assertTrue(shown.toString(), shown.contains("王者荣耀 星耀一到王者") && shown.contains("-80.00"));
    }

    /** 修改赏金: the publisher adds 连胜 (10场, 9元) to the order's bounty (五杀 3元); after the pay password the tiles show
     *  both tasks, and only the difference (9元) is frozen. */
    @Test
    public void publisherEditsTheBountyTasks() throws Exception {
        MyOrderDetailAc page = bountyPage(1018, 200);
        assertTrue(JobTestSupport.texts(page.getWindow().getDecorView()).contains("完成1场五杀"));
        addWinStreak(page);
        List<String> shown = JobTestSupport.texts(page.findViewById(R.id.recy_bounty));
        assertTrue(shown.toString(), shown.contains("完成10场连胜") && shown.contains("9") && shown.contains("完成1场五杀"));
        assertEquals("the added 9元 frozen", 9.0, freezeBal(1018), 0.001);
    }

    /** Short of money on the server (5元 spendable, though the phone's cached balance says more), the edit is refused
     *  with the server's word and the order's bounty stays as it was. */
    @Test
    public void bountyEditShortOfMoneyIsRefused() throws Exception {
        MyOrderDetailAc page = bountyPage(1019, 5);
        addWinStreak(page);
        assertEquals("余额不足", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, JobTestSupport.records("Reward").stream().filter(r -> r.get("SerialNo").getAsString().equals("2024010100" + 1019)).count());
        assertEquals(0.0, freezeBal(1019), 0.001);
    }

    /** Short of money on the phone (9.6元 spendable against the 12元 of the popup's tasks, 五杀 3元 and 连胜 9元: 2.4元
     *  short), the recharge hint asks for 3元, so that a recharge of what it asks covers them. */
    @Test
    public void bountyShortOfMoneyAsksForEnoughToPay() throws Exception {
        MyOrderDetailAc page = bountyPage(1020, 9.6, 9.6);
        androidx.fragment.app.FragmentManager fm = pickWinStreak(page);
        MyDialogHint<?> hint = (MyDialogHint<?>) fm.findFragmentByTag("");
        assertNotNull("the recharge hint shown", hint);
        assertEquals("可用资金不足，请充值3元", ((TextView) hint.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    /** In the bounty popup (opened from a tile): 连胜, 10场, 确定 and the pay password. */
    private void addWinStreak(MyOrderDetailAc page) throws Exception {
        androidx.fragment.app.FragmentManager fm = pickWinStreak(page);
        JobTestSupport.keyInPayPassword(fm, "", "123456");
        JobTestSupport.idle(3000);
    }

    /** In the bounty popup (opened from a tile): 连胜, 10场 and 确定; the fragment manager of what it opens next. */
    private androidx.fragment.app.FragmentManager pickWinStreak(MyOrderDetailAc page) throws Exception {
        JobTestSupport.tap(page.getWindow().getDecorView(), "添加连胜");   // a tile opens the bounty popup
        JobTestSupport.idle(1000);
        androidx.fragment.app.FragmentManager fm = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrdetailsFragment)
                .findFirst().get().getChildFragmentManager();
        View pop = fm.findFragmentByTag("BountyPop").getView();
        ((androidx.recyclerview.widget.RecyclerView) pop.findViewById(R.id.recyclerView_task)).scrollToPosition(1);
        JobTestSupport.idle(500);
        JobTestSupport.tap(pop, "连胜");
        JobTestSupport.idle(500);
        JobTestSupport.tap(pop, "10场");
        JobTestSupport.idle(500);
        pop.findViewById(R.id.txt_confirm).performClick();
        JobTestSupport.idle(800);
        return fm;
    }

    /** User uid (sumBal on the server, 200 in the phone's cached profile) and an order of theirs, 未接手, with one bounty
     *  task (五杀, 1场, 3元); the order's page as the publisher opens it. */
    private MyOrderDetailAc bountyPage(int uid, double sumBal) throws Exception {
        return bountyPage(uid, sumBal, 200.0);
    }

    /** The same, with cachedBal in the phone's cached profile. */
    private MyOrderDetailAc bountyPage(int uid, double sumBal, double cachedBal) throws Exception {
        AppLauncher.installManifestProviders();
        String sn = "2024010100" + uid;
        JobTestSupport.put("User", "[{\"UserID\":" + uid + ",\"UID\":\"U" + uid + "\",\"NickName\":\"发单用户\",\"Token\":\"seedtoken" + uid
                + "\",\"PayPassword\":\"123456\",\"HavePayPass\":\"1\",\"SumBal\":" + sumBal + ",\"FreezeBal\":0.0}]");
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"" + sn + "\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓WX\","
                + "\"Server\":\"默认服\",\"ZoneServerID\":\"107103117095600\",\"Title\":\"钻石一到星耀一\",\"Price\":\"60\",\"Ensure1\":\"10\",\"Ensure2\":\"10\","
                + "\"Ensure\":\"20\",\"TimeLimit\":24,\"Status\":11,\"CancelStatus\":0,\"CreateUserID\":" + uid + ",\"Create\":\"发单用户\","
                + "\"CreateDate\":\"2024-01-05 10:00:00\",\"Actor\":\"测试号\",\"Require\":\"\",\"CurrInfo\":\"\",\"LevelType2\":\"\"}]");
        JobTestSupport.put("Reward", "[{\"ID\":" + uid + ",\"SerialNo\":\"" + sn + "\",\"CreateUserID\":" + uid + ",\"OrderType\":10,\"Title\":\"五杀\","
                + "\"RateNum\":1,\"Price\":3,\"IsNeedImg\":1,\"Status\":10}]");
        JobTestSupport.signIn("{\"UserID\":" + uid + ",\"UID\":\"U" + uid + "\",\"NickName\":\"发单用户\",\"Token\":\"seedtoken" + uid
                + "\",\"SumBal\":" + cachedBal + ",\"FreezeBal\":0.0,\"HavePayPass\":\"1\"}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class).putExtra("intentFlag", 1).putExtra("SerialNo", sn);
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);
        return page;
    }

    private static double freezeBal(int uid) throws Exception {
        return JobTestSupport.records("User").stream().filter(u -> u.get("UserID").getAsInt() == uid).findFirst().get().get("FreezeBal").getAsDouble();
    }
}
