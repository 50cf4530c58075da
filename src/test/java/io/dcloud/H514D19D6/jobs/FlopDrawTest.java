package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.dcloud.H514D19D6.R;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.activity.integral.EditAdsActivity;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.activity.integral.MyAddressAc;
import io.dcloud.H514D19D6.activity.integral.dialog.AwardDialog;
import io.dcloud.H514D19D6.view.dialog.AddressDialog;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A signed-in user opens the card-flip page from 我的 (rl_db2), shuffles a new round (洗牌), flips the
 *  fifth card and sees the award the backend dealt to that card of the round; the flip costs its points, and the
 *  winners carousel names the user with it. */
@RunWith(BackendRunner.class)
public class FlopDrawTest {
    @Test
    public void flippingACardShowsItsAward() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the seeded user holds 120 points (seed UserIntegral)
        put("UserSignin", "[{\"SigninId\":\"S1\",\"SigninDetailsId\":11,\"UserID\":1001,\"SingninNumber\":1,\"FlopNumber\":1,\"Type\":1,\"SingnDay\":1,\"Number\":5}]");
        put("FlopNumber", "[{\"ID\":1,\"FlopNumber\":1,\"Number\":10}]");
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(3000);

        page.findViewById(R.id.tv_reset).performClick();   // 洗牌
        idle(5000);                                          // shuffle animation
        page.findViewById(R.id.iv55).performClick();        // flip card 5
        idle(3000);

        assertTrue(requests().stream().anyMatch(r -> r.contains("share/UserFlopLuckdraw")));
        AwardDialog award = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof AwardDialog) award = (AwardDialog) f;
        assertNotNull("award shown", award);
        // the prize the shuffle dealt to card 5 of the round (from the seed's FlopGift)
        String dealt = records("UserFlopLuckdraw").stream().filter(r -> r.get("FlopPosition").getAsInt() == 5)
                .reduce((a, b) -> b).get().get("Name").getAsString();
        assertEquals(dealt, ((TextView) award.getView().findViewById(R.id.txt_title_name)).getText().toString());
        assertEquals("the flip cost 10 points", "110代币", ((TextView) page.findViewById(R.id.tv_have_integrals)).getText().toString());
        // opened again, the winners carousel names the user with the prize among the recorded wins
        FlopActivity again = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(3000);
        java.util.List<String> carousel = texts(again.findViewById(R.id.verticalScrollView));
        assertTrue(carousel.toString(), carousel.contains("测试用户") && carousel.contains(dealt) && carousel.contains("号主乙"));
    }

    /** Signed in from the hint the page gives (去签到), back on the card-flip page the shuffle goes ahead. */
    @Test
    public void signedInFromTheHintTheShuffleGoesAhead() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        put("UserSignin", "[{\"SigninId\":\"S5\",\"SigninDetailsId\":51,\"UserID\":1005,\"SingninNumber\":1,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":0,\"Number\":5}]");
        put("UserIntegral", "[{\"ID\":5,\"UserID\":1005,\"IntegralNumber\":50,\"SumIntegral\":50,\"FlopNumber\":0}]");
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FlopActivity.class));
        phone.idle(3000);
        phone.swipe(phone.view("frameLayout"), "up");   // 洗牌 lies below the screen's edge
        phone.click("tv_reset");
        phone.idle(2000);   // the hint takes a tap 1.5 s after it opens
        phone.tap("去签到");
        phone.idle(2500);
        assertTrue("sign-in page: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.integral.SignInActivity);
        phone.click("txt_sign");
        phone.idle(2500);
        for (int i = 0; i < 3 && !(phone.top() instanceof FlopActivity); i++) phone.back();   // the reward dialog, then the sign-in page
        phone.idle(2000);
        int before = (int) requests().stream().filter(r -> r.contains("SelectUserFlopRefresh")).count();
        phone.click("tv_reset");
        phone.idle(2000);
        assertEquals("the shuffle is asked for", before + 1, requests().stream().filter(r -> r.contains("SelectUserFlopRefresh")).count());
    }

    /** A coupon won at the flop (FlopGift Type 2, the seed's 5元发单券) is the user's: 优惠券 lists it. */
    @Test
    public void aWonCouponIsTheUsers() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("UserSignin", "[{\"SigninId\":\"S1\",\"SigninDetailsId\":11,\"UserID\":1001,\"SingninNumber\":1,\"FlopNumber\":1,\"Type\":1,\"SingnDay\":1,\"Number\":5}]");
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(3000);
        page.findViewById(R.id.tv_reset).performClick();   // 洗牌
        idle(5000);
        int at = records("UserFlopLuckdraw").stream().filter(r -> r.get("Type").getAsInt() == 2)
                .reduce((a, b) -> b).get().get("FlopPosition").getAsInt();
        page.findViewById(page.getResources().getIdentifier("iv" + at + at, "id", page.getPackageName())).performClick();
        idle(3000);
        io.dcloud.H514D19D6.activity.user.account.CouponActivity coupons =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.account.CouponActivity.class).setup().get();
        idle(3000);
        android.view.View screen = coupons.getWindow().getDecorView();
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);   // room for the seeded coupons' rows and the won one
        java.util.List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("5元发单券"));
    }
    /** A 老用户奖励 (FlopGift Type 4) flipped is claimed from its award (领取奖品): the win reads claimed and its points are
     *  the user's (代币明细). */
    @Test
    public void aFlippedRewardIsClaimed() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"NickName\":\"安全用户\",\"Token\":\"seedtoken1006\"}");
        put("UserSignin", "[{\"SigninId\":\"S6\",\"SigninDetailsId\":61,\"UserID\":1006,\"SingninNumber\":1,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":1,\"Number\":5}]");
        put("UserIntegral", "[{\"ID\":6,\"UserID\":1006,\"IntegralNumber\":50,\"SumIntegral\":50,\"FlopNumber\":0}]");
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(3000);
        page.findViewById(R.id.tv_reset).performClick();   // 洗牌
        idle(5000);
        int at = records("UserFlopLuckdraw").stream().filter(r -> r.get("UserID").getAsInt() == 1006 && r.get("Type").getAsInt() == 4)
                .reduce((a, b) -> b).get().get("FlopPosition").getAsInt();
        page.findViewById(page.getResources().getIdentifier("iv" + at + at, "id", page.getPackageName())).performClick();
        idle(3000);
        AwardDialog award = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof AwardDialog) award = (AwardDialog) f;
        award.getView().findViewById(R.id.tv_define).performClick();   // 领取奖品 (发放)
        idle(2000);
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject win = records("UserFlop").stream().filter(r -> r.get("UserID").getAsInt() == 1006).reduce((a, b) -> b).get();
        assertEquals(2, win.get("Status").getAsInt());
        assertTrue(records("UserIntegralRecord").stream().anyMatch(r -> r.get("UserID").getAsInt() == 1006 && r.get("Number").getAsInt() == 20));
    }

    /** A prize claimed already, or another user's, is refused with the backend's reason. */
    @Test
    public void aClaimedOrOthersPrizeIsRefused() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"NickName\":\"安全用户\",\"Token\":\"seedtoken1006\"}");
        put("UserFlop", "[{\"Id\":9601,\"UserID\":1006,\"Name\":\"老用户奖励20代币\",\"Type\":4,\"Price\":20,\"Status\":2,\"CreateDate\":\"2026-12-14 10:00:00\"}]");
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(2000);
        String[][] cases = {{"{\"Id\":9601,\"Type\":4,\"Name\":\"老用户奖励20代币\",\"Status\":1}", "奖品已领取"},
                {"{\"Id\":2,\"Type\":4,\"Name\":\"5元发单券\",\"Status\":1}", "奖品不存在"}};   // the seed's prize of 号主乙
        for (String[] c : cases) {
            AwardDialog award = new AwardDialog().build(new com.google.gson.Gson().fromJson(c[0],
                    io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity.ResultDTO.class));
            award.show(page.getSupportFragmentManager(), "");
            idle(1000);
            award.getView().findViewById(R.id.tv_define).performClick();
            idle(2000);
            assertEquals(c[1], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }
    /** 收货地址 → 新增: the region picker lists the seed's regions level by level; the saved address keeps their names
     *  and 我的地址 lists it. */
    @Test
    public void aNewAddressIsSavedWithItsRegion() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class, new Intent()).setup().get();
        idle(3000);
        page.findViewById(R.id.tv_address).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        MyAddressAc list = Robolectric.buildActivity(MyAddressAc.class, next).setup().get();
        idle(2000);
        list.findViewById(R.id.tv_add).performClick();
        EditAdsActivity edit = Robolectric.buildActivity(EditAdsActivity.class, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.et_name)).setText("张三");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000002");
        ((TextView) edit.findViewById(R.id.et_ads_details)).setText("科技园南区8栋302");
        idle(500);   // xutils drops a click within 300 ms of the one before (添加)
        edit.findViewById(R.id.et_ads).performClick();
        idleUntil(() -> edit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddressDialog), 10000);
        Fragment picker = edit.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddressDialog).findFirst().get();
        for (String region : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            idleUntil(() -> find(picker.getView(), region) != null, 10000);
            idle(500);
            tap(picker.getView(), region);
            idle(1000);
        }
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) edit.findViewById(R.id.et_ads)).getText().toString());
        edit.findViewById(R.id.tv_confirm).performClick();
        idle(2000);
        JsonObject saved = records("UserReceiving").get(0);
        assertEquals("南山区", saved.get("AreaValue").getAsString());
        assertEquals(440305001, saved.get("StreetId").getAsInt());
        MyAddressAc again = Robolectric.buildActivity(MyAddressAc.class).setup().get();
        idle(2000);
        java.util.List<String> shown = texts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("科技园南区8栋302"));
    }

    /** 我的地址 → 编辑, saved with 默认地址 off: the editor closes and the list shows the change at once. */
    @Test
    public void anEditedAddressClosesTheEditorAndRefreshesTheList() throws Exception {
        AppLauncher.installManifestProviders();
        put("User", "[{\"UserID\":8443,\"UID\":\"USR8443\",\"NickName\":\"收货用户\",\"Token\":\"seedtoken8443\"}]");
        signIn("{\"UserID\":8443,\"UID\":\"USR8443\",\"NickName\":\"收货用户\",\"Token\":\"seedtoken8443\"}");
        put("UserReceiving", "[{\"ID\":9701,\"UserId\":8443,\"Name\":\"张三\",\"Phone\":\"13900000002\",\"Address\":\"科技园南区8栋302\","
                + "\"ProvinceId\":440000,\"CityId\":440300,\"AreaId\":440305,\"StreetId\":440305001,\"IsDefault\":0}]");
        MyAddressAc list = Robolectric.buildActivity(MyAddressAc.class).setup().get();
        idle(2000);
        list.findViewById(R.id.ll_edit).performClick();
        EditAdsActivity edit = Robolectric.buildActivity(EditAdsActivity.class, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.et_name)).setText("李四");
        edit.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> find(list.getWindow().getDecorView(), "李四") != null, 5000);
        assertTrue("the editor closed", edit.isFinishing());
        assertNotNull("the list shows the change", find(list.getWindow().getDecorView(), "李四"));
    }

    /** An address the backend no longer holds (removed on another phone) is refused with its reason, and the editor stays. */
    @Test
    public void aSaveTheBackendRefusesIsNotShownAsSaved() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        Intent in = new Intent().putExtra("type", 1).putExtra("bean", new com.google.gson.Gson().fromJson("{\"ID\":9702,\"Name\":\"张三\","
                + "\"Phone\":\"13900000002\",\"Address\":\"科技园南区8栋302\",\"ProvinceId\":440000,\"CityId\":440300,\"AreaId\":440305,"
                + "\"StreetId\":440305001,\"IsDefault\":0}", io.dcloud.H514D19D6.activity.integral.entity.AddressEntity.ResultDTO.class));
        EditAdsActivity edit = Robolectric.buildActivity(EditAdsActivity.class, in).setup().get();
        edit.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("记录不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
