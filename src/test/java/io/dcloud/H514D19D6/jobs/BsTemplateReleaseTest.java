/*
 * Covers publishing a level order from a pasted template, both through the screens and directly
 * through BsRestDatas. The screen tests drive a Phone or an ActivityController through game
 * choice, the template dialog and the pay-password keypad. They then read the published LevelOrder
 * from the backend's records. The identified helper turns pasted text into form rows: it passes
 * identifyClipboard's result to getBsDatas and collects the rows through a listener registered
 * with dispResultListener beforehand. The remaining tests edit those rows and call
 * isEmptyListValue or AddOrderRelease, then check the toast or the stored order.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.activity.release.bsrelease.BsReleaseActivity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity;
import io.dcloud.H514D19D6.activity.release.bsrelease.presenters.BsRestDatas;
import java.util.HashMap;
import java.util.Map;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Template publishing: 发单 → 商户 → 发单模板; the merchant copies a filled-in order template in another app, comes
 *  back, and 识别 fills the form's rows; the zone is picked, the requirement typed into its field, and the order is
 *  published with the pay password. */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class BsTemplateReleaseTest {
    @Test
    public void copiedTemplateIsFilledInAndPublished() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        phone.tap("发单");
        phone.idle(1500);
        phone.tap("商户");
        phone.idle(2000);
        phone.tap("发单模板");
        phone.idle(2500);
        assertTrue("template page: " + phone.top(), phone.top() instanceof BsReleaseActivity);
        // The text is copied while the app is in the background, and the app is started again
        // before 识别 reads the clipboard.
        phone.home();
        phone.copy("打单任务:黄金一到钻石二\n区服:安卓QQ\n铭文等级(最多150):120\n价格:66\n时限:48\n游戏昵称:夜行者\n"
                + "联系电话:13900000009\n游戏账号:8800123\n游戏密码:pw2024\n");
        phone.start((String) null);
        phone.idle(1500);
        phone.view("txt_identify").performClick();
        phone.idle(2500);
        RecyclerView rv = (RecyclerView) phone.view("recyclerView");
        Map<String, String> rows = new HashMap<>();
        // Each adapter row is a BsListEntity. Mapping title to value lets the asserts address rows
        // by title, and the map's text doubles as the failure message.
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists()) rows.put(((BsListEntity) o).getTitle(), ((BsListEntity) o).getValue());
        // 价格:66, 打单任务 and 时限:48 from the copied text must land in the rows 订单价格, 订单任务 and 订单时限.
        assertEquals(rows.toString(), "66", rows.get("订单价格"));
        assertEquals(rows.toString(), "黄金一到钻石二", rows.get("订单任务"));
        assertEquals(rows.toString(), "48", rows.get("订单时限"));

        phone.touch(phone.view("iv_arrow"));          // the 区服 row (its click view lies over the field)
        phone.idle(1000);
        // The picker lists zones first, then that zone's servers. Picking 安卓WX replaces the pasted
        // 安卓QQ, which is why the order's Zone is checked as 安卓WX below.
        phone.tap("安卓WX");
        phone.idle(500);
        phone.tap("默认服");
        phone.idle(1000);
        for (int i = 0; i < 2; i++) {                 // down to the 订单要求 field, a part of the list at a time
            phone.swipe(rv, "up");
            phone.idle(800);
        }
        View need = null;                             // the 订单要求 field: the shown et_content of the list
        // If several et_content fields are shown, the last one found in child order is kept.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View f = rv.getChildAt(i).findViewById(io.dcloud.H514D19D6.R.id.et_content);
            if (f != null && f.isShown()) need = f;
        }
        assertNotNull("requirement field shown", need);
        phone.touch(need);
        phone.input("不要送人头");
        // txt_relase starts publishing and check leads on to the keypad. Each digit of the pay
        // password is then tapped by its key label.
        phone.view("txt_relase").performClick();
        phone.idle(2500);
        phone.view("check").performClick();
        for (char d : "123456".toCharArray()) phone.tap(String.valueOf(d));
        phone.idle(3000);
        // The success text is looked for in the last window root, the newest one. startsWith
        // allows more text after 发布订单成功.
        assertTrue(JobTestSupport.texts(phone.roots().get(phone.roots().size() - 1)).toString(),
                JobTestSupport.texts(phone.roots().get(phone.roots().size() - 1)).stream().anyMatch(t -> t.startsWith("发布订单成功")));
        JsonObject order = null;
        // The order is found by its title, which joins the task with the 铭文等级 value: 黄金一到钻石二 and
        // 120 give 黄金一到钻石二 铭文等级120级.
        for (JsonObject o : JobTestSupport.records("LevelOrder")) if ("黄金一到钻石二 铭文等级120级".equals(o.get("Title").getAsString())) order = o;
        assertNotNull("order published", order);
        assertEquals(66, order.get("Price").getAsInt());
        assertEquals("安卓WX", order.get("Zone").getAsString());
        assertEquals("8800123", order.get("GameAcc").getAsString());
        assertTrue("the game's requirement, then what the user typed", order.get("Require").getAsString().endsWith("不要送人头"));
    }

    /** 切换游戏 to 英雄联盟, then 查看模板: the template has no 铭文等级 line, also when the phone is turned (the dialog is
     *  made anew by the system). */
    @Test
    public void templateKeepsItsGameWhenThePhoneIsTurned() throws Exception {
        launcher.AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        android.content.Context app = io.dcloud.H514D19D6.App.MyApplication.getInstance();
        // idleUntil waits, at most 5000 ms, until needsData reports nothing missing, so the page
        // is built with the caches filled.
        io.dcloud.H514D19D6.service.InitDataService.loadData(app, () -> { });   // the game caches, as the start fills them
        JobTestSupport.idleUntil(() -> !io.dcloud.H514D19D6.service.InitDataService.needsData(app), 5000);
        ActivityController<BsReleaseActivity> page = Robolectric.buildActivity(BsReleaseActivity.class).setup();
        JobTestSupport.idle(2000);
        page.get().findViewById(io.dcloud.H514D19D6.R.id.ll_click_game).performClick();
        JobTestSupport.idle(1500);
        // The game dialog is found by its tag "game", and the 英雄联盟 entry is tapped by its text.
        JobTestSupport.tap(page.get().getSupportFragmentManager().findFragmentByTag("game").getView(), "英雄联盟");
        JobTestSupport.idle(2000);
        page.get().findViewById(io.dcloud.H514D19D6.R.id.txt_right).performClick();
        JobTestSupport.idle(1000);
        // Eight lines, without the 铭文等级 line that the 王者荣耀 template (TEMPLATE below) has.
        assertEquals("[打单任务:, 区服:, 价格:, 时限:, 游戏昵称:, 联系电话:, 游戏账号:, 游戏密码:]", templateLines(page).toString());
        // recreate rebuilds the activity and its fragments. templateLines looks the dialog up
        // again by its tag, so this assert reads the rebuilt dialog's rows.
        page.recreate();
        JobTestSupport.idle(1500);
        assertEquals("[打单任务:, 区服:, 价格:, 时限:, 游戏昵称:, 联系电话:, 游戏账号:, 游戏密码:]", templateLines(page).toString());
    }

    /** 切换游戏 to QQ飞车: the 拥有赛车 row takes the name of a car the user types. */
    @Test
    public void ownedCarsNameCanBeTyped() throws Exception {
        launcher.AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The zone list is set to the single game QQ飞车 (ID 136, one zone, one server) before
        // loadData, so the caches built from it offer that game in the dialog.
        JobTestSupport.put("GameZoneServerList", "[{\"GameID\":136,\"GameName\":\"QQ飞车\",\"SearchName\":\"QQ飞车\",\"GameType\":2,\"IsHot\":1,\"SortHot\":3,"
                + "\"IsTG\":0,\"ICON\":\"\",\"GameMode\":\"\",\"GameLevel\":\"段位\",\"PGList\":[],\"ZoneList\":[{\"ZoneID\":1,\"ZoneName\":\"安卓QQ\",\"ServerList\":[{\"ServerID\":1,\"ServerName\":\"默认服\"}]}]}]");
        android.content.Context app = io.dcloud.H514D19D6.App.MyApplication.getInstance();
        io.dcloud.H514D19D6.service.InitDataService.loadData(app, () -> { });
        JobTestSupport.idleUntil(() -> !io.dcloud.H514D19D6.service.InitDataService.needsData(app), 5000);
        ActivityController<BsReleaseActivity> page = Robolectric.buildActivity(BsReleaseActivity.class).setup();
        JobTestSupport.idle(2000);
        page.get().findViewById(io.dcloud.H514D19D6.R.id.ll_click_game).performClick();
        JobTestSupport.idle(1500);
        JobTestSupport.tap(page.get().getSupportFragmentManager().findFragmentByTag("game").getView(), "QQ飞车");
        JobTestSupport.idle(2000);
        // The 拥有赛车 label is found by its text; its parent row holds the edit_end field that takes
        // the typed car name.
        android.widget.EditText car = (android.widget.EditText) ((View) JobTestSupport.find(page.get().findViewById(io.dcloud.H514D19D6.R.id.recyclerView), "拥有赛车")
                .getParent()).findViewById(io.dcloud.H514D19D6.R.id.edit_end);
        car.requestFocus();
        car.getText().append("雷诺A车");
        assertEquals("雷诺A车", car.getText().toString());
    }

    /**
     * Reads the rows of the dialog tagged BsTemplateDialog, and fails the test when that dialog is
     * not present.
     */
    private static java.util.List<?> templateLines(ActivityController<BsReleaseActivity> page) {
        androidx.fragment.app.Fragment dialog = page.get().getSupportFragmentManager().findFragmentByTag("BsTemplateDialog");
        assertNotNull("template shown", dialog);
        RecyclerView rv = dialog.getView().findViewById(io.dcloud.H514D19D6.R.id.recyclerView);
        return ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists();
    }

    /**
     * The same text the first test copies. The tests below change one line of it with replace to
     * build their cases.
     */
    private static final String TEMPLATE = "打单任务:黄金一到钻石二\n区服:安卓QQ\n铭文等级(最多150):120\n价格:66\n时限:48\n游戏昵称:夜行者\n"
            + "联系电话:13900000009\n游戏账号:8800123\n游戏密码:pw2024\n";

    /** The rows 识别 builds from a pasted template. */
    private static java.util.List<BsListEntity> identified(BsRestDatas datas, String pasted) {
        java.util.List<BsListEntity> rows = new java.util.ArrayList<>();
        datas.dispResultListener((list, what) -> rows.addAll(list));
        // Game 107 is 王者荣耀. The parsed clipboard goes in as getBsDatas's last argument, and the
        // rows come back through the listener registered on the line above.
        datas.getBsDatas("107", "王者荣耀", -2, new java.util.ArrayList<>(), datas.identifyClipboard("107", "王者荣耀", pasted));
        return rows;
    }

    /** A price pasted as a range (30-50): the form is built, the deposits from the price's digits. */
    @Test
    public void pastedPriceRangeBuildsTheForm() {
        Map<String, String> rows = new HashMap<>();
        for (BsListEntity e : identified(new BsRestDatas(), TEMPLATE.replace("价格:66", "价格:30-50"))) rows.put(e.getTitle(), e.getValue());
        // Even with the price given as the range 30-50, the form is built and its 安全保证金 row reads
        // 25.
        assertEquals(rows.toString(), "25", rows.get("安全保证金"));
    }

    /** A time limit pasted with its unit (48小时), the zone chosen: 发布 is refused with the row's hint. */
    @Test
    public void pastedTimeLimitWithUnitIsRefusedWithItsHint() {
        BsRestDatas datas = new BsRestDatas();
        java.util.List<BsListEntity> rows = identified(datas, TEMPLATE.replace("时限:48", "时限:48小时"));
        // Giving the 区服 row a server ID lets that row pass, so any refusal names a different row.
        for (BsListEntity e : rows) if ("区服".equals(e.getTitle())) e.setZoneSeverID("4001");
        // isEmptyListValue returns false and toasts the refused row's hint: 48小时 is not taken as a
        // 时限.
        assertFalse(datas.isEmptyListValue(rows, datas.CHECKBOX_POS));
        assertEquals("请输入订单时限", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The same price range at 发布: refused with the price row's hint, where the balance check found no integer. */
    @Test
    public void pastedPriceRangeIsRefusedWithItsHint() {
        BsRestDatas datas = new BsRestDatas();
        java.util.List<BsListEntity> rows = identified(datas, TEMPLATE.replace("价格:66", "价格:30-50"));
        for (BsListEntity e : rows) if ("区服".equals(e.getTitle())) e.setZoneSeverID("4001");
        // Here the refused row is the price: 30-50 yields no integer price, so the price hint is
        // toasted.
        assertFalse(datas.isEmptyListValue(rows, datas.CHECKBOX_POS));
        assertEquals("请输入订单价格", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A requirement with quotation marks and a line break: the order's extra field is JSON that gives it back. */
    @Test
    public void requirementWithQuotesIsSentAsJson() throws Exception {
        JobTestSupport.loginSeededUser();
        // This BsRestDatas gets an HTTPPresenters with a listener that does nothing. The result of
        // AddOrderRelease is therefore read from the backend's LevelOrder records, not from
        // callbacks.
        BsRestDatas datas = new BsRestDatas(new io.dcloud.H514D19D6.activity.presenters.HTTPPresenters(
                new io.reactivex.disposables.CompositeDisposable(), new io.dcloud.H514D19D6.listener.ResultListener() {
                    public void complete(String s, String tag) { }
                    public void error(String s) { }
                }));
        // The task text is changed so the published order can be told apart by the title prefix
        // 星耀到王者.
        java.util.List<BsListEntity> rows = identified(datas, TEMPLATE.replace("黄金一到钻石二", "星耀到王者"));
        for (BsListEntity e : rows) {
            if ("区服".equals(e.getTitle())) e.setZoneSeverID("4001");
            // The requirement holds quotation marks and a line break, both of which JSON must
            // escape. The assert below parses ExtStr and compares its Content with this exact
            // text.
            if ("订单要求内容".equals(e.getTitle())) e.setValue("别用\"孙悟空\"\n晚上打");
        }
        datas.AddOrderRelease(rows, "123456");
        java.util.concurrent.atomic.AtomicReference<JsonObject> order = new java.util.concurrent.atomic.AtomicReference<>();
        JobTestSupport.idleUntil(() -> {
            // records throws a checked exception, which the lambda passed to idleUntil rethrows
            // unchecked.
            try { for (JsonObject o : JobTestSupport.records("LevelOrder")) if (o.get("Title").getAsString().startsWith("星耀到王者")) order.set(o); }
            catch (Exception e) { throw new RuntimeException(e); }
            return order.get() != null;
        }, 5000);
        assertNotNull("order published", order.get());
        assertEquals("别用\"孙悟空\"\n晚上打", com.google.gson.JsonParser.parseString(order.get().get("ExtStr").getAsString())
                .getAsJsonObject().get("Content").getAsString());
    }

    /** A form kept for 英雄联盟 while 王者荣耀's is asked for: the form is built anew and handed to the screen on the main
     *  thread. */
    @Test
    public void formKeptForAnotherGameIsBuiltAnewOnTheMainThread() throws Exception {
        // The form saved under bs_release_datas belongs to game 100 (英雄联盟), so the request for 107
        // below cannot reuse it.
        io.dcloud.H514D19D6.utils.SPHelper.putDefaultString(io.dcloud.H514D19D6.App.MyApplication.getInstance(), "bs_release_datas",
                "[{\"GameID\":\"100\",\"GameName\":\"英雄联盟\",\"itemType\":1,\"title\":\"订单标题\"}]");
        io.dcloud.H514D19D6.activity.release.bsrelease.presenters.BsRestDatas datas =
                new io.dcloud.H514D19D6.activity.release.bsrelease.presenters.BsRestDatas();
        java.util.concurrent.atomic.AtomicReference<Thread> on = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<String> game = new java.util.concurrent.atomic.AtomicReference<>();
        // The listener stores the thread it runs on and the GameID of the first row it receives.
        datas.dispResultListener((list, what) -> { on.set(Thread.currentThread()); game.set(list.get(0).getGameID()); });
        datas.getBsDatas("107", "王者荣耀", -2, null, null);
        JobTestSupport.idleUntil(() -> on.get() != null, 5000);
        assertEquals("107", game.get());
        // The rows must reach the listener on the main looper's thread, and they must belong to
        // 107, not to the saved game 100.
        assertSame(android.os.Looper.getMainLooper().getThread(), on.get());
    }
}
