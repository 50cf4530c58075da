/*
 * Drives order publishing through the app's screens on the seeded backend and checks what gets
 * stored. A flow goes from the price estimate to the release form, either through a Phone that
 * taps by visible text or by building the next activity from the intent the previous screen
 * started. It then fills the fields, opens the pay dialog, found by the tag of MyDialogHint's full
 * class name, and keys in a pay password. The backend's LevelOrder, User and other records are
 * read before and after. openApp runs before the estimate screen so that the game caches are
 * filled. Two tests show the game picker and the tier screen alone, with their data given inline
 * or taken from the records.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.fragment.OtherGameFragment;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Publish an order: a wrong pay password is refused with the app's prompt; the form paid by balance with the
 *  right one stores the order, waiting for a taker in its game, and pays its price from the balance; its 接单设置
 *  opens the take-over settings. An ordinary publisher gets no deposit fields. */
@RunWith(BackendRunner.class)
public class PublishOrderTest {
    /**
     * User 1006 has a balance of 200 and a pay password set; the same run pays first with a wrong
     * password and then with the right one.
     */
    @Test
    public void filledFormPaidByBalanceStoresTheOrder() throws Exception {
        Phone phone = new Phone();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\",\"NickName\":\"安全中心用户\","
                + "\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"SumBal\":200.0,\"WangYiAccId\":\"1006\"}");
        openApp(phone);   // the start fills the game caches (InitDataService)
        // as the publish tab's 立即发布 opens it (OuterFragment)
        SugPriceActivity sug = (SugPriceActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), SugPriceActivity.class));
        idle(3000);
        sug.tv_confirm.performClick();
        idle(1000);
        // Robolectric does not start the next activity by itself, so the intent is taken from the
        // estimate's shadow and the form is built from it by hand.
        Intent next = shadowOf(sug).getNextStartedActivity();
        // The carried entity is changed in place and put back under the same key when the form is
        // built, so the form gets a recommended price, zone and area without going through its
        // pickers.
        ReleaseIntentEntity carried = (ReleaseIntentEntity) next.getSerializableExtra("releaseIntent");
        // the price the estimate screen reads from RecommendPrice once zone and ranks are chosen
        carried.setRecommendPrice(new com.google.gson.Gson().fromJson("{\"MinPrice\":\"10\",\"BasePrice\":\"30\",\"MinPrice2\":\"10\","
                + "\"Task\":\"\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"TimeLimit\":\"24\"}", RecommendPrice.class));
        carried.setZoneServerID("107103117095600");   // the seeded zone 安卓WX / server 默认服 of game 107
        carried.setArea("安卓/安卓WX/默认服");
        // The order count taken here proves two things later: the wrong password adds no order,
        // and the right one adds exactly one.
        int before = records("LevelOrder").size();
        ReleaseOrderActivity form = Robolectric.buildActivity(ReleaseOrderActivity.class, next.putExtra("releaseIntent", carried))
                .setup().windowFocusChanged(true).get();
        idle(3000);
        assertFalse("no deposit fields for an ordinary publisher", form.et_security_price.isShown());
        form.findViewById(R.id.rl_take_ord_set).performClick();   // 接单设置 opens the take-over settings to pick from
        // getNextStartedActivity also takes the intent off the shadow's queue, so later checks on
        // the form see only intents started after this one.
        assertEquals(TakeoverSetActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        idle(400);
        form.et_account_number.setText("gameacc888");
        form.et_password.setText("gamepass888");
        form.et_name.setText("号主角色");
        form.et_verification_moblie.setText("13800000006");
        // Switching to a custom price puts an OtherGameFragment into fr_other_game; its fields
        // hold the title, price, time limit and the 铭文 level.
        form.findViewById(R.id.txt_cus_right).performClick();   // custom price
        idle(1500);
        OtherGameFragment custom = (OtherGameFragment)
                form.getSupportFragmentManager().findFragmentById(R.id.fr_other_game);
        custom.et_task_title.setText("钻石一到钻石三");
        custom.etOrderPrice.setText("30");
        custom.etOrderLimit.setText("24");
        custom.et_mwdj.setText("150");
        idle(500);
        form.tv_release_order.performClick();
        idle(4000);
        // The pay dialog's tag is MyDialogHint's full class name, while the wrong-password prompt
        // below uses the simple name, so the two dialogs of the same class are told apart by tag.
        androidx.fragment.app.Fragment pay = form.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("pay dialog shown", pay);
        // The dialog must name the 30 typed as the price as the amount to freeze.
        assertTrue(texts(pay.getView()).toString(), texts(pay.getView()).toString().contains("冻结30元"));
        pay.getView().findViewById(R.id.check).performClick();   // 发单者协议
        // The balance is read just before paying, so the later check is relative to it.
        double balance = user1006().get("SumBal").getAsDouble();
        // 111111 is refused for this user, while 123456 is accepted further on.
        keyInPayPassword(form.getSupportFragmentManager(), MyDialogHint.class.getName(), "111111");
        idle(4000);
        assertEquals("no order stored for a wrong pay password", before, records("LevelOrder").size());
        androidx.fragment.app.Fragment hint = form.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getSimpleName());
        assertNotNull("the app's wrong-password prompt", hint);
        assertTrue(texts(hint.getView()).toString(), texts(hint.getView()).contains("支付密码不正确"));
        tap(hint.getView(), "重新输入");   // the pay dialog again
        idle(3000);
        pay = form.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        // performClick toggles the box, so it is clicked only if the reopened dialog left it
        // unticked.
        if (!((android.widget.CheckBox) pay.getView().findViewById(R.id.check)).isChecked()) pay.getView().findViewById(R.id.check).performClick();
        keyInPayPassword(form.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(4000);
        java.util.List<com.google.gson.JsonObject> orders = records("LevelOrder");
        assertEquals("one order stored", before + 1, orders.size());
        // The newest order is taken to be the last record in the list.
        com.google.gson.JsonObject order = orders.get(orders.size() - 1);
        // CreateUserID may come as a JSON string or a number; removing the quotes gives "1006"
        // either way.
        assertEquals(order.toString(), "1006", String.valueOf(order.get("CreateUserID")).replace("\"", ""));
        assertTrue(order.toString(), order.get("Title").getAsString().contains("钻石一到钻石三"));
        assertEquals("30", order.get("Price").getAsString());
        assertEquals("waits for a taker", "11", order.get("Status").getAsString());
        assertEquals("王者荣耀", order.get("Game").getAsString());
        assertEquals("号主角色", order.get("Actor").getAsString());
        // SumBal loses only the 5 of insurance, and the 30 goes to FreezeBal instead: with 200
        // before, the balance is 195 and 30 is frozen.
        assertEquals("the price is frozen, the default insurance paid", balance - 5, user1006().get("SumBal").getAsDouble(), 0.001);
        assertFalse("the paid insurance is a policy of the order", order.get("PolicySerialNo").getAsString().isEmpty());
        assertEquals("the price is frozen", 30.0, user1006().get("FreezeBal").getAsDouble(), 0.001);
        // 钱包 → 冻结明细 lists the frozen price
        io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2 frozen = Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2.class).setup().get();
        idle(3000);
        java.util.List<String> shown = texts(frozen.findViewById(R.id.recycleview));
        assertTrue(shown.toString(), shown.contains("30.00") && shown.stream().anyMatch(t -> t.contains("钻石一到钻石三")));
    }

    /** A 限时订单 chosen on the form is priced by the stars the hours till its end allow, and published; its 编辑订单
     *  opens with the current rank and the role info (铭文, heroes) it was published with. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
    public void limitedTimeOrderKeepsItsRoleInfo() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        openApp(phone);
        // The activity is started by a name relative to the app's package, as the Phone resolves
        // it.
        SugPriceActivity limited = (SugPriceActivity) phone.start(".activity.release.SugPriceActivity");
        phone.idle(3000);
        phone.tap("限时订单");
        phone.idle(1500);
        touchRow(phone, "当前段位");
        phone.tap("黄金");
        phone.idle(500);
        phone.tap("1星");   // 黄金4 1星
        phone.idle(1500);
        touchRow(phone, "终止时间");
        phone.click("txt_confirm");   // the earliest end
        phone.idle(1500);
        phone.click("txt_confirm");   // then the delete time
        phone.idle(1500);
        phone.touch(phone.view("et_price2"));        // 角色信息: 铭文 150 as offered, 60 heroes
        for (String key : new String[]{"6", "0", "确定"}) phone.tap(key);
        phone.idle(3000);
        // Being priced means 下一步 is enabled and the red hint names the star target, starting with
        // 达到黄金.
        assertTrue("priced: " + texts(limited.findViewById(R.id.rl_txt_hint)), limited.tv_confirm.isEnabled()
                && limited.red_txt_hint.getText().toString().startsWith("达到黄金"));
        limited.tv_confirm.performClick();
        phone.idle(3000);
        // The Phone tracks the top activity, so this is the form the estimate screen opened.
        ReleaseOrderActivity limitedForm = (ReleaseOrderActivity) phone.top();
        limitedForm.et_name.setText("号主角色");
        limitedForm.et_user_mobile.setText("13800000001");
        limitedForm.et_verification_moblie.setText("13800000001");
        limitedForm.tv_release_order.performClick();
        phone.idle(3000);
        // The publish agreement is ticked before the pay password is keyed in.
        limitedForm.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()).getView().findViewById(R.id.check).performClick();
        keyInPayPassword(limitedForm.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        phone.idle(4000);
        java.util.List<com.google.gson.JsonObject> orders = records("LevelOrder");
        // The title is built from the order type and the current rank chosen above.
        assertTrue(orders.get(orders.size() - 1).toString(), orders.get(orders.size() - 1).get("Title").getAsString().startsWith("限时订单 当前黄金4 1星"));
        phone.tap("确认");   // 发布成功 → 我发布的
        phone.idle(3000);
        phone.tap("我知道了");
        phone.click("rl");   // the new order's page
        phone.idle(3000);
        String reach = ((android.widget.TextView) phone.view("txt_end_grade_hint")).getText().toString();
        assertTrue(reach, reach.startsWith("(达到黄金"));
        phone.tap("编辑订单");
        phone.idle(3000);
        // The swipe brings the role-info row into the laid-out part of the list, so its text can
        // be read.
        phone.swipe(phone.view("recyclerView"), "up");
        phone.idle(1000);
        java.util.List<String> shown = texts(phone.top().findViewById(R.id.recyclerView));
        assertTrue("the edit opens as published: " + shown, shown.contains("黄金4 1星") && shown.contains("铭文150级 英雄60个"));
        touchRow(phone, "终止时间");   // the times are picked anew; the role info is not typed again
        phone.click("txt_confirm");
        phone.idle(1500);
        phone.click("txt_confirm");
        phone.idle(3000);
        assertTrue("下一步 enabled", ((SugPriceActivity) phone.top()).tv_confirm.isEnabled());
    }

    /** A discount coupon (8折) picked in the pay dialog publishes a 30-yuan order at 24, not 25. */
    @Test
    public void discountCouponPricesTheOrderExactly() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        // User 1001 gets one unused publishing coupon of type 2, with Amount 8.
        put("TicketOrDiscount", "[{\"ID\":\"T9101\",\"UserID\":1001,\"Title\":\"发单折扣券\",\"Amount\":8,\"PubPrice\":10,\"StartDate\":\"2024-01-01\","
                + "\"EndDate\":\"2099-12-31\",\"ExpiredDate\":\"2099-12-31\",\"Status\":0,\"Type\":2,\"IsPublish\":true,\"IsTuoGuan\":0,\"IsInGoodprice\":false}]");
        openApp(phone);
        SugPriceActivity sug = (SugPriceActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), SugPriceActivity.class));
        idle(3000);
        sug.tv_confirm.performClick();
        idle(1000);
        Intent next = shadowOf(sug).getNextStartedActivity();
        ReleaseIntentEntity carried = (ReleaseIntentEntity) next.getSerializableExtra("releaseIntent");
        carried.setRecommendPrice(new com.google.gson.Gson().fromJson("{\"MinPrice\":\"10\",\"BasePrice\":\"30\",\"MinPrice2\":\"10\","
                + "\"Task\":\"\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"TimeLimit\":\"24\"}", RecommendPrice.class));
        carried.setZoneServerID("107103117095600");
        carried.setArea("安卓/安卓WX/默认服");
        ReleaseOrderActivity form = Robolectric.buildActivity(ReleaseOrderActivity.class, next.putExtra("releaseIntent", carried))
                .setup().windowFocusChanged(true).get();
        idle(3000);
        form.et_account_number.setText("gameacc888");
        form.et_password.setText("gamepass888");
        form.et_name.setText("号主角色");
        form.et_verification_moblie.setText("13800000001");
        // The price is set on the field directly, standing for a price picked on the form.
        form.currentPrice = "30";   // the price picked on the form
        form.tv_release_order.performClick();
        idle(4000);
        androidx.fragment.app.Fragment pay = form.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        pay.getView().findViewById(R.id.rl_coupon).performClick();   // 优惠券 → the coupon picker
        idle(500);
        io.dcloud.H514D19D6.activity.user.account.UseCouponActivity picker = Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.user.account.UseCouponActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        idle(3000);
        // The coupon is picked by its title; the pay dialog remains the same fragment, so the
        // earlier reference to it still works.
        tap(picker.getWindow().getDecorView(), "发单折扣券");
        idle(3000);
        pay.getView().findViewById(R.id.check).performClick();
        keyInPayPassword(form.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(4000);
        java.util.List<com.google.gson.JsonObject> orders = records("LevelOrder");
        // 30 at 8折 is 30 × 8 / 10 = 24, and it must be stored as exactly "24".
        assertEquals("30 at 8折", "24", orders.get(orders.size() - 1).get("Price").getAsString());
    }

    /** The game picker with the order counts (LevelOrderCountGame's, per game) heads them in all and badges each game. */
    @Test
    public void gamePickerShowsTheOrderCounts() throws Exception {
        loginSeededUser();
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        java.util.List<io.dcloud.H514D19D6.entity.GameZoneServerListBean> games = io.dcloud.H514D19D6.utils.GsonTools.fromJsonArray(
                "[{\"GameID\":107,\"GameName\":\"王者荣耀\",\"SearchName\":\"王者荣耀\",\"IsHot\":1,\"ICON\":\"\"},"
                + "{\"GameID\":100,\"GameName\":\"英雄联盟\",\"SearchName\":\"英雄联盟\",\"IsHot\":0,\"ICON\":\"\"}]",
                io.dcloud.H514D19D6.entity.GameZoneServerListBean.class);
        java.util.List<io.dcloud.H514D19D6.entity.LevelOrderCountGameBean> counts = io.dcloud.H514D19D6.utils.GsonTools.fromJsonArray(
                "[{\"GameID\":\"107\",\"iCount\":\"3\"},{\"GameID\":\"100\",\"iCount\":\"2\"}]",
                io.dcloud.H514D19D6.entity.LevelOrderCountGameBean.class);
        // The counts add up to 3 + 2 = 5 for the heading, and each game's own count shows as a
        // badge such as "(3)".
        io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.TaskRelatedPop pop = io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.TaskRelatedPop.creat()
                .setGameZoneServerList(games).setOrderCountGame(counts).showOrderNums(true).initParms();
        // A plain AppCompatActivity is enough to host the dialog fragment.
        pop.show(host.getSupportFragmentManager(), "gamePop");
        idle(1000);
        java.util.List<String> shown = texts(pop.getView());
        assertTrue(shown.toString(), shown.contains("当前5个订单") && shown.contains("(3)"));
    }

    /** The tier screen opened for the current tier of 王者荣耀 with its tiers (GameTierlist's) lists them, 铂金 picked first. */
    @Test
    public void tierScreenListsTheGamesTiers() throws Exception {
        loginSeededUser();
        String tiers = null;
        // Takes game 107's TierList JSON from the seeded GameTierlist records; if game 107 were
        // missing, tiers would stay null.
        for (com.google.gson.JsonObject g : records("GameTierlist")) if (g.get("GameID").getAsString().equals("107")) tiers = g.get("TierList").toString();
        java.util.ArrayList<io.dcloud.H514D19D6.entity.GameTierBean.TierListBean> list = new java.util.ArrayList<>(
                io.dcloud.H514D19D6.utils.GsonTools.fromJsonArray(tiers, io.dcloud.H514D19D6.entity.GameTierBean.TierListBean.class));
        io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenAc screen = Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenAc.class,
                new Intent().putExtra("PopType", 3).putExtra("GameID", "107").putExtra("list", list)).setup().get();
        idle(1000);
        java.util.List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("当前段位") && shown.contains("铂金") && shown.contains("铂金4"));
        // a game whose tiers hold no 钻石 (the target's default): its first tier is shown
        java.util.ArrayList<io.dcloud.H514D19D6.entity.GameTierBean.TierListBean> ninja = new java.util.ArrayList<>(io.dcloud.H514D19D6.utils.GsonTools.fromJsonArray(
                "[{\"TierName\":\"下忍\",\"LevelList\":[{\"LevelName\":\"1星\"}]},{\"TierName\":\"中忍\",\"LevelList\":[{\"LevelName\":\"1星\"}]},"
                + "{\"TierName\":\"超影\",\"LevelList\":[{\"LevelName\":\"超影\"}]}]", io.dcloud.H514D19D6.entity.GameTierBean.TierListBean.class));
        // PopType 4 opens it for the target tier, with this list of tiers that has no 钻石.
        screen = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenAc.class,
                new Intent().putExtra("PopType", 4).putExtra("GameID", "110").putExtra("list", ninja)).setup().get();
        idle(1000);
        shown = texts(screen.getWindow().getDecorView());
        // The first tier and its first level are expected to be picked.
        assertTrue(shown.toString(), shown.contains("目标段位") && shown.contains("下忍") && shown.contains("1星"));
    }

    /** A tap on the publish form's row with this head, as the user opens its picker. */
    private static void touchRow(Phone phone, String head) throws Exception {
        // Finds the view holding the head text in the list, climbs two parents to its row and
        // touches the row's txt_click; this depends on the row nesting the text exactly two levels
        // down.
        phone.touch(((android.view.View) find(phone.top().findViewById(R.id.recyclerView), head).getParent().getParent()).findViewById(R.id.txt_click));
        phone.idle(1500);
    }

    /**
     * Reads the backend's User records afresh on each call, so each balance check sees the state
     * at that moment; fails the test if user 1006 is absent.
     */
    private static com.google.gson.JsonObject user1006() throws Exception {
        for (com.google.gson.JsonObject u : records("User")) if (u.get("UserID").getAsString().equals("1006")) return u;
        throw new AssertionError("user 1006 not seeded");
    }
}
