/*
 * Drives the marketing SMS pages against the test backend. The first test reads the settings
 * page's template list and switch icon, taps the switch, and checks the backend's UserSetting
 * record. It then seeds one order and walks the batch page's filter dialog through to its order
 * list. The second test fills the stored game list and checks the summary the game picker leaves.
 * Each test installs the manifest providers and signs in before building an activity, and waits
 * with JobTestSupport.idle for requests to answer before reading views.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgSmsPushSetAcitivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgSmsPushbatchSetAcitivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.pup.MsgMyOrderListDialog;
import io.dcloud.H514D19D6.activity.user.sendmsg.pup.MsgPushScreenDialog;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Marketing SMS: the merchant sees the push templates and switches marketing SMS on; the backend keeps it.
 *  批量群发's 筛选 (已完成, 近30天) lists the user's orders settled in the last 30 days, each with its role and mobile. */
@RunWith(BackendRunner.class)
public class MarketingSmsTest {
    @Test
    public void switchingMarketingSmsOnIsSaved() throws Exception {
        // Runs first in each test here, ahead of sign-in and of building any activity.
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"SumBal\":200.0,\"FreezeBal\":0.0,\"HavePayPass\":\"1\"}");
        MsgSmsPushSetAcitivity page = Robolectric.buildActivity(MsgSmsPushSetAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgSmsPushSetAcitivity.class)).setup().get();
        // Gives the template request time to answer; reading the list earlier may find it empty.
        JobTestSupport.idle(2500);
        android.view.View list = page.findViewById(R.id.recyclerView);
        // The list has no real window size in the test, so it is measured and laid out by hand at
        // 1080 by 4000 pixels so that its rows get bound and their texts can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("您好，您的账号代练已完成，欢迎再次下单。") && shown.contains("节日特惠，代练订单限时九折。"));
        assertEquals("only the push templates (type 1)", 2, shown.size());
        ImageView sw = page.findViewById(R.id.iv_switch);
        // The switch starts off; Robolectric's drawable shadow reports which resource the icon was
        // built from.
        assertEquals(R.mipmap.icon_switch_close, shadowOf(sw.getDrawable()).getCreatedFromResId());

        // One tap both saves and reloads; the wait lets the save request and the reload finish
        // before the toast and the icon are read.
        sw.performClick();
        JobTestSupport.idle(2500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("reloaded as on", R.mipmap.icon_switch_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        JsonObject saved = null;
        // Keeps the last UserSetting record of user 1001; if there is none, saved stays null and
        // the next line throws a NullPointerException instead of failing an assertion.
        for (JsonObject r : JobTestSupport.records("UserSetting")) if (r.get("UserID").getAsString().equals("1001")) saved = r;
        assertEquals("1", saved.get("SmsPushOnOff").getAsString());
        assertEquals("11", saved.get("SmsPushTemplateId").getAsString());

        // Exactly 86,400,000 ms (24 h) before now, in the yyyy-MM-dd HH:mm:ss form with
        // Locale.ROOT so the digits don't follow the default locale; that lies inside the 近30天
        // window.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        // Replaces the LevelOrder table with this single order, so the list below can show at most
        // this one row.
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240601000001\",\"CreateUserID\":1001,\"AcceptUserID\":1002,\"GameID\":\"107\","
                + "\"Title\":\"黄金一到铂金四\",\"Price\":30,\"Status\":17,\"CancelStatus\":0,\"Actor\":\"大号\",\"GameMobile\":\"13900000099\","
                + "\"CreateDate\":\"2024-06-01 10:00:00\",\"EndDate\":\"" + day + "\"}]");   // settled yesterday
        MsgSmsPushbatchSetAcitivity batch = Robolectric.buildActivity(MsgSmsPushbatchSetAcitivity.class).setup().get();
        ((android.widget.TextView) batch.findViewById(R.id.et1)).setText("已选择全部游戏");   // as the game picker leaves it
        // Opens MsgPushScreenDialog, which is looked up below by its class.
        batch.findViewById(R.id.et2).performClick();
        JobTestSupport.idle(500);
        // The dialog's view is looked up again before each tap, and the taps are spaced by 350 ms
        // of real time.
        for (int id : new int[]{R.id.tv_grad2_1, R.id.tv_grad_3, R.id.tv_confrim}) {   // 已完成, 近30天, 确定
            Thread.sleep(350);
            dialog(batch, MsgPushScreenDialog.class).findViewById(id).performClick();
        }
        JobTestSupport.idle(2500);
        List<String> rows = JobTestSupport.texts(dialog(batch, MsgMyOrderListDialog.class));
        assertTrue(rows.toString(), rows.contains("角色号：大号") && rows.contains("验证手机号:13900000099"));
        // One row per order starts with 角色号; a count of one means only the seeded order was
        // listed.
        assertEquals("none unfinished or of 2024: " + rows, 1, rows.stream().filter(t -> t.startsWith("角色号")).count());
    }

    /** 批量群发's game picker: 全选, then 英雄联盟 tapped off, then 确定 keeps the one game left (王者荣耀), not none. */
    @Test
    public void allGamesButOneArePicked() throws Exception {
        AppLauncher.installManifestProviders();
        // Seeds the app's stored game list from the backend's GameZoneServerList records before
        // the picker is opened.
        io.dcloud.H514D19D6.utils.SPHelper.putFixedString(io.dcloud.H514D19D6.App.MyApplication.getInstance(),
                io.dcloud.H514D19D6.utils.CommonCode.T_GameZoneServerList, JobTestSupport.records("GameZoneServerList").toString());
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\"}");
        MsgSmsPushbatchSetAcitivity batch = Robolectric.buildActivity(MsgSmsPushbatchSetAcitivity.class).setup().get();
        batch.findViewById(R.id.et1).performClick();
        JobTestSupport.idle(1500);
        android.view.View pop = dialog(batch, io.dcloud.H514D19D6.activity.release.releasepopup.GameCheckDialog.class);
        pop.findViewById(R.id.ll_delete).performClick();   // 全选
        JobTestSupport.idle(500);
        // After 全选, this tap unchecks 英雄联盟 and leaves one game checked.
        JobTestSupport.tap(pop, "英雄联盟");
        JobTestSupport.idle(500);
        pop.findViewById(R.id.txt_define).performClick();
        JobTestSupport.idle(500);
        assertEquals("已选择1个游戏", ((android.widget.TextView) batch.findViewById(R.id.et1)).getText().toString());
    }

    /**
     * Returns the view of the first fragment of the given class in the activity's support fragment
     * manager, such as a shown dialog fragment. If none is attached, it fails the test with an
     * AssertionError that names the class. Callers look the dialog up again each time instead of
     * keeping a view.
     */
    private static android.view.View dialog(androidx.fragment.app.FragmentActivity a, Class<?> kind) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return f.getView();
        throw new AssertionError("no " + kind.getSimpleName());
    }
}
