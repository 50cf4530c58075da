package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import launcher.AppLauncher;
import org.simple.eventbus.EventBus;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Publish tab home: the 发单 tab shows the publish page with its banner, marquee, activity buttons and
 *  限时特价 offers' rows; 立即发布 opens the price estimate for a logged-in user; one tap on the notice bar opens the notice. */
@RunWith(BackendRunner.class)
public class PublishTabTest {
    @Test
    public void releaseNowOpensPriceEstimate() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        EventBus.getDefault().post(true, "IncompleteData");   // the app's own refresh of the cached user info
        idle(1500);
        assertNotNull("publish tab shown first", host.outerFragment);
        host.findViewById(R.id.txt_normal).performClick();   // the 发单 page (a merchant lands on 商户)
        idle(3000);
        assertTrue("the offers' rows are laid out",
                JobTestSupport.shownRows((android.view.ViewGroup) host.findViewById(R.id.recycleview_page)) > 0);
        assertTrue("the offers' game tabs are laid out",
                JobTestSupport.shownRows((android.view.ViewGroup) host.findViewById(R.id.rcy_special_game)) > 0);
        android.widget.ImageView banner = host.findViewById(R.id.iv_banner);
        assertTrue("the banner's pictures", banner.isShown());
        assertTrue("the banner's picture, as the stand-in serves it", banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        java.util.List<String> shown = JobTestSupport.texts(host.findViewById(R.id.frameLayout));
        assertTrue(shown.toString(), shown.contains("号主甲 刚刚发布了王者荣耀 钻石一到星耀一")   // the marquee
                && shown.contains("大神带你上分") && shown.contains("发单立减5元") && shown.contains("限时特价：黄金到铂金"));
        host.findViewById(R.id.rl_release_order).performClick();
        idle(500);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SugPriceActivity.class.getName(), next.getComponent().getClassName());

        idle(600);
        host.findViewById(R.id.sltext_layout).performClick();   // one tap on the notice bar opens the notice
        next = shadowOf(host).getNextStartedActivity();
        assertNotNull("one tap opens 公告详情", next);
        assertEquals(io.dcloud.H514D19D6.activity.user.message.NoticeMesDetailsActivity.class.getName(), next.getComponent().getClassName());

        banner.performClick();   // a banner page opens its link, which stays open
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(io.dcloud.H514D19D6.activity.BaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(io.dcloud.H514D19D6.activity.BaseWebActivity.class, next).setup().get().isFinishing());
    }
}
