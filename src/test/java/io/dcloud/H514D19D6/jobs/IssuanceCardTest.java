package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import android.view.View;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.wzcard.WzCardDActivity2;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Issuance cards: the card page shows the reward tiers and the user's progress (the orders settled while the
 *  card runs); 领取 on a reached tier
 *  claims its reward at the backend. */
@RunWith(BackendRunner.class)
public class IssuanceCardTest {
    @Test
    public void reachedTierIsClaimed() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // the progress is the user's orders settled while the seeded card runs: twelve of 50
        StringBuilder settled = new StringBuilder();
        // Twelve orders at Price 50 each, so the page should show 12单 against the tiers.
        for (int i = 1; i <= 12; i++)
            settled.append(i == 1 ? "[" : ",").append("{\"SerialNo\":\"WZ").append(i).append("\",\"CreateUserID\":1001,\"Status\":17,\"Price\":50,")
                    .append("\"EndDate\":\"").append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())).append("\"}");
        JobTestSupport.put("LevelOrder", settled.append("]").toString());
        WzCardDActivity2 ac = Robolectric.buildActivity(WzCardDActivity2.class).setup().get();
        idle(3000);
        String shown = String.join("|", JobTestSupport.texts(ac.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("完单数≥10单") && shown.contains("结算金额≥1500元") && shown.contains("12单"));
        View claim = ac.findViewById(R.id.tv_dq1);
        assertEquals("reached tier can be claimed", View.VISIBLE, claim.getVisibility());
        // The tv_dq2 view is the second tier's claim, which twelve orders do not reach.
        assertEquals("tier not reached has no claim", View.GONE, ac.findViewById(R.id.tv_dq2).getVisibility());
        claim.performClick();
        idle(2000);
        boolean claimed = false;
        // Any one matching record is enough, so the check is ORed over every stored claim.
        for (com.google.gson.JsonObject r : JobTestSupport.records("IssuanceCardReceive"))
            claimed |= "1".equals(r.get("CardID").getAsString()) && "1".equals(r.get("TaskType").getAsString());
        assertTrue("claim kept " + JobTestSupport.requests(), claimed);
        // After claiming, the page reloads and the same tv_dq1 view is hidden.
        assertEquals("the claimed tier reloads as claimed", View.GONE, claim.getVisibility());
        for (com.google.gson.JsonObject u : JobTestSupport.records("User"))
            if (u.get("UserID").getAsInt() == 1001) assertEquals("the tier's reward paid", 210.0, u.get("SumBal").getAsDouble(), 0.001);
    }

    @Test
    public void claimNamesTheShownCardsTier() throws Exception {
        AppLauncher.installManifestProviders();
        // user 4701 runs the second card (精英卡): its first tier, 20 orders settled for 1000, is reached
        JobTestSupport.put("User", "[{\"UserID\":4701,\"UID\":\"USR4701\",\"NickName\":\"发单卡用户\",\"Token\":\"seedtoken4701\",\"SumBal\":0.0,\"FreezeBal\":0.0}]");
        JobTestSupport.signIn("{\"UserID\":4701,\"UID\":\"USR4701\",\"NickName\":\"发单卡用户\",\"Token\":\"seedtoken4701\"}");
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // The card run starts one day (86,400,000 ms) before now and ends ten days after, so
        // orders ended now count toward it.
        JobTestSupport.put("IssuanceCardUser", "[{\"UserID\":4701,\"RuleImageUrl\":\"\",\"CardID\":2,\"StartTime\":\"" + fmt.format(new java.util.Date(now - 86_400_000L))
                + "\",\"EndTime\":\"" + fmt.format(new java.util.Date(now + 10 * 86_400_000L)) + "\"}]");
        StringBuilder settled = new StringBuilder();
        // Twenty orders at 50 each make the 1000 the first tier of card 2 needs.
        for (int i = 1; i <= 20; i++)
            settled.append(i == 1 ? "[" : ",").append("{\"SerialNo\":\"WZB").append(i).append("\",\"CreateUserID\":4701,\"Status\":17,\"Price\":50,")
                    .append("\"EndDate\":\"").append(fmt.format(new java.util.Date(now))).append("\"}");
        JobTestSupport.put("LevelOrder", settled.append("]").toString());
        WzCardDActivity2 ac = Robolectric.buildActivity(WzCardDActivity2.class).setup().get();
        idle(3000);
        View claim = ac.findViewById(R.id.tv_dq1);
        assertEquals("reached tier can be claimed", View.VISIBLE, claim.getVisibility());
        claim.performClick();
        idle(2000);
        boolean claimed = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("IssuanceCardReceive"))
            claimed |= r.get("UserID").getAsInt() == 4701 && "2".equals(r.get("CardID").getAsString()) && "1".equals(r.get("TaskType").getAsString());
        assertTrue("the shown card's tier claimed " + JobTestSupport.requests(), claimed);
    }
}
