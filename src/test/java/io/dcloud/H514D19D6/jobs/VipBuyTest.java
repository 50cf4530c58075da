/*
 * A test of a non-member buying a membership with the balance. It caches the user info reply from
 * Http::GetUserInfoList, opens DidVipActivity with entertype 2, taps the open button and keys in
 * the pay password. It then checks the backend's "vip" records for user 1001 with VipType 3 and
 * that VipActivity was started. That activity is built from the started intent and checked for its
 * type and red packet count, and the red packet, coupon and purchase record pages are then opened
 * and searched for their texts.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.RedEpActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A non-member buys the week card with the balance; the membership reaches the backend and the member page opens. */
@RunWith(BackendRunner.class)
public class VipBuyTest {
    @Test
    public void buyWeekCardWithBalance() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // The reply is cached before the page is built, and cached again after the purchase so
        // that the cached copy matches the backend when the member page opens.
        SPHelper.saveUserInfoList(MyApplication.getInstance(), reply(Http::GetUserInfoList).toString());
        // the memberships on sale are the seed's VipSetting: the week card (Type 3) at 5 for a new member
        DidVipActivity page = Robolectric.buildActivity(DidVipActivity.class,
                new Intent(MyApplication.getInstance(), DidVipActivity.class).putExtra("entertype", 2)).setup().get();
        idle(2500);
        page.findViewById(R.id.rl_open_vip).performClick();
        idle(1000);
        // The password dialog is looked up in the page's own fragment manager, so the open tap
        // must have added it there during the preceding idle.
        keyInPayPassword(page.getSupportFragmentManager(), "123456");
        idle(3000);
        // Both fields are read with getAsString, so a record matches whether the backend stored
        // the IDs as JSON numbers or strings.
        assertTrue("membership bought", records("vip").stream().anyMatch(r ->
                "1001".equals(r.get("UserID").getAsString()) && "3".equals(r.get("VipType").getAsString())));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("member page opened", next);
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        SPHelper.saveUserInfoList(MyApplication.getInstance(), reply(Http::GetUserInfoList).toString());
        // Built from the started intent itself, so whatever extras DidVipActivity put on it reach
        // VipActivity.
        VipActivity member = Robolectric.buildActivity(VipActivity.class, next).setup().get();
        idle(2500);
        assertEquals("周卡", ((android.widget.TextView) member.findViewById(R.id.txt_vip_type)).getText().toString());
        assertEquals("the week card's red packet", "1", ((android.widget.TextView) member.findViewById(R.id.txt_red_num)).getText().toString());
        // 查看红包 lists it, and the coupon page lists it among the user's coupons (one collection)
        member.findViewById(R.id.ll_see).performClick();
        Intent packets = shadowOf(member).getNextStartedActivity();
        RedEpActivity red = Robolectric.buildActivity(RedEpActivity.class, packets).setup().get();
        idle(2500);
        assertTrue(texts(red.getWindow().getDecorView()).contains("满30减3"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle(2500);
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("会员红包"));
        // 更多 → 购买记录 lists the running purchase
        io.dcloud.H514D19D6.activity.vip.BuyVipRecordAc records = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.vip.BuyVipRecordAc.class,
                new Intent().putExtra("pagetype", 0)).setup().get();
        idle(2500);
        assertTrue(texts(records.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("会员周卡", "生效中")));
    }
}
