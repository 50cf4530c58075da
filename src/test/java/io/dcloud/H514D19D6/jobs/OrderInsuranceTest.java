/*
 * Drives the publisher's insurance purchase end to end against the BackendRunner backend. After
 * login and app start it opens the order manager, finds the waiting order's row by its title and
 * taps its insurance button. Tapping the offer dialog's tv_close view is followed by a confirm
 * dialog, into which the pay password is keyed. The test then checks the toast, the stored policy
 * and the user's balance. Last, it opens the order's detail page for the same serial and reads the
 * insurance state, price, hint and remaining time. Idle waits between steps let the asynchronous
 * requests and their UI updates finish.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.view.dialog.InsBuyDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Order insurance: on 我发布的 the publisher buys insurance for a waiting order: the premium offer is
 *  chosen, the pay password keyed in, the premium paid and the policy kept on the order, whose page shows it and
 *  the time it still runs (保障时间). */
@RunWith(BackendRunner.class)
public class OrderInsuranceTest {
    @Test
    public void publisherBuysInsuranceForAWaitingOrder() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        openApp(phone);   // the start fills the game caches (InitDataService)
        OrderManagerActivity ac = (OrderManagerActivity) phone.start(
                new Intent(MyApplication.getInstance(), OrderManagerActivity.class).putExtra("Publish", 1));
        idle(4000);
        JobTestSupport.tap(ac.getWindow().getDecorView(), "未接手");   // the newest orders first: the waiting ones on their tab
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recyclerView);
        assertTrue("rows laid out", JobTestSupport.shownRows(rv) > 0);
        View buy = null;
        // Only laid-out child rows are searched, by joining each row's texts. If several rows
        // carry the title, the last one's ll_insbuy is kept.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (String.join("|", texts(rv.getChildAt(i))).contains("钻石一到星耀一")) buy = rv.getChildAt(i).findViewById(R.id.ll_insbuy);
        // The failure message carries the child count and every text in the list, so a miss shows
        // what was on screen.
        assertNotNull("row of order 20240101000001: " + rv.getChildCount() + texts(rv), buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        idle(2000);
        InsBuyDialog offer = null;
        // Scans every attached fragment and keeps the last InsBuyDialog, because the offer dialog
        // has no tag this test knows.
        for (Fragment f : ac.getSupportFragmentManager().getFragments()) if (f instanceof InsBuyDialog) offer = (InsBuyDialog) f;
        assertNotNull("insurance offer shown", offer);
        offer.getView().findViewById(R.id.tv_close).performClick();
        idle(1000);
        // The confirm dialog is found by its class-name tag. The same tag is handed to
        // keyInPayPassword so the digits go into that dialog.
        MyDialogHint<?> confirm = (MyDialogHint<?>) ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertTrue(texts(confirm.getView()).toString(), texts(confirm.getView()).contains("购买保险后，您的账号将会支付5元"));
        keyInPayPassword(ac.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(2500);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> policies = records("LifeInsurance");
        assertEquals(1, policies.size());
        assertEquals("20240101000001", policies.get(0).get("SerialNo").getAsString());
        assertEquals(100.0, policies.get(0).get("MaxPrice").getAsDouble(), 0.001);   // 20 x the default premium 5
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        // The expected 195 is the seeded balance of 200 minus the 5 premium named in the confirm
        // text.
        assertEquals(195.0, user.get("SumBal").getAsDouble(), 0.001);
        // the order's page shows the policy in its insurance row
        android.app.Activity page = phone.start(new Intent(MyApplication.getInstance(), io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", "20240101000001"));
        phone.idle(4000);
        assertEquals("账号保障中", ((android.widget.TextView) page.findViewById(R.id.txt_insurance_state)).getText().toString());
        assertEquals("5.0元(最高赔付100.0元)", ((android.widget.TextView) page.findViewById(R.id.txt_insurance_price)).getText().toString());
        assertEquals("本账号代练保障险由中国人寿财险承保", ((android.widget.TextView) page.findViewById(R.id.txt_ins_hint)).getText().toString());
        // The quote runs 30 days from the purchase. A few seconds later the remaining time is just
        // under 30 days, which the page shows as 29天23小时.
        assertEquals("保障时间: the quote's 30 days from now", "29天23小时",
                ((android.widget.TextView) page.findViewById(R.id.txt_insurance_time)).getText().toString());
    }
}
