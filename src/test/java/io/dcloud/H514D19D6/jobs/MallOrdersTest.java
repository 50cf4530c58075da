/*
 * Tests the mall's order pages against seeded backend rows. SubShopOrderAC is built with the
 * extras the details page sends, and the address fields are filled. Pressing tv_sub shows a
 * MyDialogHint, which is found by its class-name tag, and typePayPassword types into that dialog.
 * The long first test refuses a wrong password, pays with the right one, checks the balance, and
 * follows the started intents into ShopOrderListActivity and MyShopDeatilsActivity. Other tests
 * seed Order, User and ProductSku rows to check a refunded order's details, paying with a balance
 * equal to the price, the 去充值 and 去设置 buttons, and that the membership buy page requests its
 * product's details.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.MyShopDeatilsActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopOrderListActivity;
import io.dcloud.H514D19D6.activity.user.shop.SubShopOrderAC;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The mall order list shows the user's orders from the backend; tapping one opens its details. With the mall's
 *  order page (SubShopOrderAC, opened from a product's details): a wrong pay password is refused, the right one pays
 *  the product from the balance (mallTwo/OrderPay1) and the paid order shows in the order list. */
@RunWith(BackendRunner.class)
public class MallOrdersTest {
    /** One method: xUtils keeps its last click time across tests, and Robolectric's clock starts again in each. */
    @Test
    public void productIsPaidAndOrdersAreListedAndOpen() throws Exception {
        AppLauncher.installManifestProviders();
        // User 1001 signs in with a pay password and a balance of 200.0, so the order is neither
        // sent to recharge nor to password setup.
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\","
                + "\"HavePayPass\":\"1\",\"SumBal\":200.0,\"FreezeBal\":0.0}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubShopOrderAC.class).putExtra("CategoryID", 3)
                .putExtra("ProductSkuID", 503).putExtra("ProductSkuSpec", "").putExtra("CollectUserID", "");   // as the details page opens it
        SubShopOrderAC order = Robolectric.buildActivity(SubShopOrderAC.class, in).setup().get();
        idle(2000);
        ((EditText) order.findViewById(R.id.et_name)).setText("张测试");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) order.findViewById(R.id.et_region)).setText("北京市东城区");
        ((EditText) order.findViewById(R.id.et_address)).setText("东长安街1号");
        // The Order records are counted before any payment, so both the refusal and the later
        // success are measured against this number.
        int orders = records("Order").size();
        order.findViewById(R.id.tv_sub).performClick();
        idle(2000);
        typePayPassword(order, "654321");
        // Polls every 250 ms for up to 60 rounds (15 s). It stops once the tagged dialog is gone
        // or two MyDialogHint fragments are attached, which is when the refusal notice sits over
        // the pay dialog.
        for (int i = 0; i < 60 && order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()) != null
                && order.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyDialogHint).count() < 2; i++) idle(250);
        idle(500);
        StringBuilder said = new StringBuilder();
        // Collects the text of every MyDialogHint and dismisses each one, so that the second
        // submit starts with no dialog left over.
        for (androidx.fragment.app.Fragment fr : order.getSupportFragmentManager().getFragments())
            if (fr instanceof MyDialogHint) {
                said.append(texts(fr.getView()));
                ((MyDialogHint<?>) fr).dismissAllowingStateLoss();
            }
        assertTrue(said.toString(), said.toString().contains("支付密码不正确"));
        // A refused password must add no Order record.
        assertEquals(orders, records("Order").size());
        idle(500);
        order.findViewById(R.id.tv_sub).performClick();
        idle(2000);
        typePayPassword(order, "123456");
        // Polls every 250 ms for up to 40 rounds (10 s) until a new Order record appears.
        for (int i = 0; i < 40 && records("Order").size() == orders; i++) idle(250);
        idle(1500);
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        // The balance goes from 200.0 to 170.0, a payment of 30.0 for product 503; the delta of
        // 0.001 absorbs double rounding.
        assertEquals("paid from the balance", 170.0, user.get("SumBal").getAsDouble(), 0.001);
        // The started intent is read from the shadow, which records it, and the list is then built
        // from it by hand.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertNotNull("the order list opens", next);
        assertEquals(ShopOrderListActivity.class.getName(), next.getComponent().getClassName());
        ShopOrderListActivity list = Robolectric.buildActivity(ShopOrderListActivity.class, next).setup().get();
        idle(2500);
        RecyclerView rv = list.findViewById(R.id.recycleview);
        assertTrue("order rows laid out", shownRows(rv) > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<String> shown = texts(rv);
        assertTrue(shown.toString(), shown.contains("和平精英300点券") && shown.contains("已付款"));
        assertTrue("the seeded orders too: " + shown, shown.contains("王者荣耀60点券") && shown.contains("已发货"));

        // findViewById returns the first ll_item in the tree, which is the top row.
        rv.findViewById(R.id.ll_item).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MyShopDeatilsActivity.class.getName(), details.getComponent().getClassName());
        List<JsonObject> all = records("Order");
        // The last Order record is the one appended by this payment, so the top row opening its
        // code shows that the list puts the newest order first.
        assertEquals("the newest order on top: the one just paid", all.get(all.size() - 1).get("ordercode").getAsString(), details.getStringExtra("OrderCode"));
    }

    /** A refunded order's details show the refund amount (the layout had the account box hidden in every state). */
    @Test
    public void refundedOrderShowsItsAmount() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Status 30 with a refunddate is the refunded state under test; the refund amount expected
        // below matches the 12.0 price.
        put("Order", "[{\"id\": 9, \"ordercode\": \"M20240105000009\", \"itemcount\": 1, \"userid\": 1001, \"orderprice\": 12.0,"
                + " \"actualprice\": 12.0, \"paydate\": \"2024-01-05 09:00:20\", \"status\": 30, \"title\": \"王者荣耀120点券\","
                + " \"specvaluename\": \"安卓QQ\", \"img\": \"\", \"type\": 1, \"categoryid\": 3, \"oldOrder\": \"0\", \"sendinfo\": \"\","
                + " \"refunddate\": \"2024-01-05 18:00:00\", \"usedescription\": \"<p>购买后填写游戏账号。</p>\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyShopDeatilsActivity.class).putExtra("OrderCode", "M20240105000009");
        MyShopDeatilsActivity page = Robolectric.buildActivity(MyShopDeatilsActivity.class, in).setup().get();
        idle(2500);
        TextView account = page.findViewById(R.id.tv_account);
        // isShown is true only if the view and all its ancestors are visible, so a hidden
        // container would fail it too.
        assertTrue(account.isShown());
        assertTrue(account.getText().toString(), account.getText().toString().startsWith("退款金额 ¥ 12.0"));
        // The detail content shows the record's refunddate.
        assertEquals("2024-01-05 18:00:00", ((TextView) page.findViewById(R.id.tv_detail_content)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_detail_content).isShown());
    }

    /** A spendable balance of exactly the price (30.3) opens the pay dialog; read as the float 30.2999… it was short of
     *  the price and the page asked for a 1 yuan recharge. */
    @Test
    public void balanceOfExactlyThePricePays() throws Exception {
        AppLauncher.installManifestProviders();
        // Copies seed user 1001's record under UserID 1009 with a balance of exactly 30.3, and
        // stores it as the User rows.
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        user.addProperty("UserID", 1009);
        user.addProperty("SumBal", 30.3);
        put("User", "[" + user + "]");
        // The price of 30.30 equals the balance, which is the boundary case under test.
        put("ProductSku", "[{\"id\": 507, \"spuid\": 32, \"categoryid\": 3, \"title\": \"和平精英303点券\", \"price\": \"30.30\","
                + " \"actualprice\": \"30.30\", \"img\": \"\", \"type\": 1, \"type1\": 1, \"status\": 1, \"stockquantity\": 9}]");
        signIn("{\"UserID\":1009,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\","
                + "\"SumBal\":30.3,\"FreezeBal\":0.0}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubShopOrderAC.class).putExtra("CategoryID", 3)
                .putExtra("ProductSkuID", 507).putExtra("ProductSkuSpec", "").putExtra("CollectUserID", "");
        SubShopOrderAC order = Robolectric.buildActivity(SubShopOrderAC.class, in).setup().get();
        idle(3000);   // (a tap at another time than the first test's: xUtils drops one within 300 ms of the last)
        assertTrue("the product's own details: " + requests(), requests().contains("API mallTwo/GetProductSkuInfo"));
        ((EditText) order.findViewById(R.id.et_name)).setText("张测试");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) order.findViewById(R.id.et_region)).setText("北京市东城区");
        ((EditText) order.findViewById(R.id.et_address)).setText("东长安街1号");
        order.findViewById(R.id.tv_sub).performClick();
        // Waits up to 5 s for the dialog that tv_sub raises; which dialog it is gets decided by
        // its text.
        idleUntil(() -> order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()) != null, 5000);
        idle(300);
        String said = texts(order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()).getView()).toString();
        // The pay prompt names the full 30.3 price, so the balance counted as enough and no
        // recharge was asked for.
        assertTrue(said, said.contains("您购买此商品需要支付30.3元"));
    }

    /** The order page's 去充值 (the balance short of the price) opens the recharge, and its 去设置 (no pay password yet)
     *  the pay password's setting. */
    @Test
    public void rechargeAndPayPasswordDialogsOpenTheirScreens() throws Exception {
        AppLauncher.installManifestProviders();
        // Copies user 1001 under UserID 1010 with HavePayPass "0", giving the no-password case its
        // own user.
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        user.addProperty("UserID", 1010);
        user.addProperty("HavePayPass", "0");
        put("User", "[" + user + "]");
        // Each row holds a user id, the dialog button to tap, and the activity that button must
        // start.
        String[][] cases = {{"1005", "去充值", io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity.class.getName()},     // no balance
                {"1010", "去设置", io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity.class.getName()}};             // no pay password
        for (String[] c : cases) {
            // For 1005 the sign-in JSON holds UID USR1005 and Token seedtoken1005; for 1010 it
            // holds USR1010 and seedtoken1010.
            signIn("{\"UserID\":" + c[0] + ",\"UID\":\"USR" + c[0] + "\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken" + c[0] + "\"}");
            Intent in = new Intent(RuntimeEnvironment.getApplication(), SubShopOrderAC.class).putExtra("CategoryID", 3)
                    .putExtra("ProductSkuID", 503).putExtra("ProductSkuSpec", "").putExtra("CollectUserID", "");
            SubShopOrderAC order = Robolectric.buildActivity(SubShopOrderAC.class, in).setup().get();
            idle(2000);
            ((EditText) order.findViewById(R.id.et_name)).setText("张测试");
            ((EditText) order.findViewById(R.id.et_phone)).setText("13800000001");
            ((TextView) order.findViewById(R.id.et_region)).setText("北京市东城区");
            ((EditText) order.findViewById(R.id.et_address)).setText("东长安街1号");
            order.findViewById(R.id.tv_sub).performClick();
            idleUntil(() -> order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()) != null, 5000);
            // Waits past the dialog's tap guard that typePayPassword also respects, so the button
            // press below is not ignored.
            idle(1600);
            // Taps the view showing the case's button text within the dialog.
            tap(order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()).getView(), c[1]);
            idle(300);
            Intent next = shadowOf(order).getNextStartedActivity();
            assertNotNull(c[1] + " opens a screen", next);
            assertEquals(c[2], next.getComponent().getClassName());
        }
    }

    /** The pay dialog of the order page asks for the password in its text field (no number keyboard). */
    private static void typePayPassword(SubShopOrderAC order, String pass) throws Exception {
        // The pay dialog must already be showing; it is looked up by its class-name tag and is
        // null otherwise.
        android.view.View pay = order.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()).getView();
        idle(1600);                                                        // 确定 takes no tap within 1.5 s of the dialog showing
        ((TextView) pay.findViewById(R.id.et_other)).setText(pass);
        // The password is entered first, so confirm submits it.
        pay.findViewById(R.id.tv_confirm).performClick();
    }

    /** The 影视会员专区 buy page loads its ordinary product through the product's own details. */
    @Test
    public void membershipBuyPageLoadsItsProduct() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\"}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), io.dcloud.charroom.activitys.BuyCommodiyActivity.class)
                .putExtra("CategoryID", 3).putExtra("ProductSkuID", 503).putExtra("ProductSkuSpec", "").putExtra("CollectUserID", "");
        // Only setup is run, and no reference is kept; the assertion reads the recorded requests.
        Robolectric.buildActivity(io.dcloud.charroom.activitys.BuyCommodiyActivity.class, in).setup();
        idle(2000);
        // The buy page must request GetProductSkuInfo for its product; the recorded requests are
        // printed on failure.
        assertTrue("the product's own details: " + requests(), requests().contains("API mallTwo/GetProductSkuInfo"));
    }
}
