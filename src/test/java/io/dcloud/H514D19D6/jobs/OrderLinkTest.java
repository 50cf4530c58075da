package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static io.dcloud.H514D19D6.jobs.JobTestSupport.put;
import static io.dcloud.H514D19D6.jobs.JobTestSupport.requests;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.GenerateOrderActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderDetailActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderEditActivity;
import io.dcloud.H514D19D6.activity.release.KeyboardPop;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 39 "order links": the own profile's 邀请老板下单 opens the order links; the user's generated order links are listed; 修改 opens the link's editor with its order,
 *  which submits nothing before a payment and offers the order's insurance the balance covers. */
@RunWith(BackendRunner.class)
public class OrderLinkTest {
    @Test
    public void ownProfileOpensTheOrderLinks() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.reply(cb -> io.dcloud.H514D19D6.http.Http.GetHttp("revision/UpdateSettingInviteBoss",   // 邀请老板下单 on, as its switch sends it
                new String[]{"UserID", "OnOff", "TimeStamp"}, java.util.Arrays.asList("1001", "1", "0"), cb));
        io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc profile =   // 我的 → 接单码
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc.class).setup().get();
        idle(3000);
        android.view.View invite = profile.findViewById(R.id.tabbttext4);
        assertTrue("the own profile shows 邀请老板下单", invite.isShown() && invite.getHeight() > 0);
        invite.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(io.dcloud.H514D19D6.activity.order.TakeOrderCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkIsListedAndOpensItsEditor() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent().putExtra("game", "王者荣耀").putExtra("gameId", "107");
        GenerateOrderActivity ac = Robolectric.buildActivity(GenerateOrderActivity.class, in).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.order_msg_recyclerview);
        assertTrue("the links' rows are laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("钻石二到星耀五") && shown.contains("¥88"));
        rv.getChildAt(0).findViewById(R.id.bt_modify_order).performClick();
        Intent edit = shadowOf(ac).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(GenerateOrderEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("U20240105000001", edit.getStringExtra("serialNo"));
        assertEquals(88, edit.getIntExtra("price", 0));

        // the link editor: the deposit kept as it was, then 生成订单 offers the order's insurance from the 200 balance
        put("LifeInsurancePrice", "{\"ReturnCode\":1,\"Result1\":0,\"Result\":[{\"Price\":2,\"Default\":1},{\"Price\":5,\"Default\":0}]}");
        GenerateOrderEditActivity editor = Robolectric.buildActivity(GenerateOrderEditActivity.class, edit).setup().get();
        idle(2500);
        assertFalse("no link submitted before a payment", requests().toString().contains("LevelOrderUrlModify"));
        // the link's pay page (as a shared token opens it) publishes nothing before a payment either
        put("LevelOrderUrlDetail", "{\"Result\":[{\"SerialNo\":\"U20240105000001\",\"UserID\":1001,\"Title\":\"钻石二到星耀五\",\"Game\":\"王者荣耀\","
                + "\"Zone\":\"微信区\",\"Server\":\"安卓\",\"ZoneServerID\":\"1070001001\",\"Price\":88.0,\"TimeLimit\":48,\"Ensure1\":20.0,"
                + "\"Ensure2\":20.0,\"Status\":1,\"IsPub\":0,\"Stamp\":1704420000}]}");   // the page reads the link as a list
        ActivityController<GenerateOrderDetailActivity> payPage =
                Robolectric.buildActivity(GenerateOrderDetailActivity.class, new Intent().putExtra("SerialNo", "U20240105000001")).setup();
        idle(2500);
        payPage.pause().resume();   // the user comes back to the page
        idle(2500);
        assertFalse("no order published before a payment", requests().contains("API revision/LevelOrderAdd"));
        editor.findViewById(R.id.rl_jg).performClick();
        idle(500);
        for (Fragment f : editor.getSupportFragmentManager().getFragments())
            if (f instanceof KeyboardPop) ((KeyboardPop) f).onNumberKey(-100, "确定");
        idle(500);
        editor.findViewById(R.id.bt_order).performClick();
        idle(4000);
        Fragment pay = editor.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("pay dialog shown", pay);
        assertTrue(JobTestSupport.texts(pay.getView()).toString(), JobTestSupport.texts(pay.getView()).contains("生成订单后，您的帐号将被冻结0元并支付保险2元。"));
    }
}
