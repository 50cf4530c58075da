package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.shop.CharmActivity;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The charm page lists the gifts received; withdrawing (with the pay password) moves the charm to the balance. */
@RunWith(BackendRunner.class)
public class CharmWithdrawTest {
    @Test
    public void charmIsWithdrawnToTheBalance() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the seed's two gifts (CharmChange): 20 and 15
        // 我的 hands over the charm it read (share/GetUserMoneyRelated) to the charm page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        ((View) tabs.getTitleView(3).getParent().getParent()).performClick();   // 我的
        idle(3000);
        assertEquals("balance read once", "200.00", ((TextView) main.findViewById(R.id.tv_have_price)).getText().toString());
        main.findViewById(R.id.rl_charm).performClick();
        Intent in = shadowOf(main).getNextStartedActivity();
        assertEquals(CharmActivity.class.getName(), in.getComponent().getClassName());
        CharmActivity page = Robolectric.buildActivity(CharmActivity.class, in).setup().get();
        idle(2500);
        android.view.View screen = page.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue("gift rows laid out", shownRows(page.findViewById(R.id.recycleview_charm)) >= 2);
        assertTrue(texts(screen).contains("上分搭档送出玫瑰"));

        page.findViewById(R.id.bt_tx).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(1000);   // the toast closes itself after 2 s
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_charm_num)).getText().toString());
        assertEquals(235.0, records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001)
                .findFirst().get().get("SumBal").getAsDouble(), 0.001);
        assertEquals(-35, records("CharmChange").get(2).get("changebal").getAsInt());
    }
}
