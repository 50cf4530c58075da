/*
 * Checks the limited-time special flow against the backend runner. The first test lists the offers
 * and taps the first row's buy button. It then builds SpecialReleaseActivity from the captured
 * intent and checks its title, the rank question, the time limit and the prefilled mobile. The
 * second opens the release page with an id that finds no price set and checks that publishing adds
 * no LevelOrder record. The third puts a proxy that fails every request in place of xUtils'
 * HttpManager, and checks that SpecialGamePresenters.PostHttpDG hands the error to its listener's
 * error method with the order-add action.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.LimitedTimeDiscountAc;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.release.presenters.SpecialGamePresenters;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Limited-time specials: the special-price page lists the game's offers; 抢购 opens the special publish page. */
@RunWith(BackendRunner.class)
public class LimitedTimeSpecialTest {
    @Test
    public void offerOpensSpecialRelease() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(new launcher.Phone());   // the start fills the game caches the form's rows are built from
        LimitedTimeDiscountAc ac = Robolectric.buildActivity(LimitedTimeDiscountAc.class).setup().get();
        // Waits for the page's requests to answer and for the list to fill before any row is read.
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recycleview_page);
        assertTrue("rows laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("限时特价：黄金到铂金"));
        // getChildAt(0) is the first laid-out row; the row count asserted above ensures it exists.
        rv.getChildAt(0).findViewById(R.id.txt_buy).performClick();
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SpecialReleaseActivity.class.getName(), next.getComponent().getClassName());
        // The offer's id travels under "id". The default of 0 makes a missing extra fail instead
        // of matching.
        assertEquals(501, next.getIntExtra("id", 0));
        SpecialReleaseActivity release = Robolectric.buildActivity(SpecialReleaseActivity.class, next).setup().get();
        idle(3000);
        assertEquals("限时特价：黄金到铂金", ((android.widget.TextView) release.findViewById(R.id.txt_task_title)).getText().toString());
        RecyclerView info = release.findViewById(R.id.rcy_game_info);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit 720x2000 layout makes the
        // RecyclerView create and bind its rows so that find can search them.
        info.measure(0, 0);
        info.layout(0, 0, 720, 2000);
        assertNotNull("a rank offer asks the current rank, which its title climbs from",
                JobTestSupport.find(info, "当前段位"));
        assertEquals("代练时限：48小时", ((android.widget.TextView) release.findViewById(R.id.txt_taske_limit)).getText().toString());
        assertEquals("an ordinary (not trusteeship) offer asks the sender's mobile", "13800000001",
                ((android.widget.TextView) release.findViewById(R.id.et_sender_moblie)).getText().toString());
    }

    /** An offer that has ended (its price set is no longer found) leaves the page without its form; 立即发布 there
     *  publishes nothing and the page stays open. */
    @Test
    public void endedOfferPublishesNothing() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The count is taken first so that the check at the end compares against whatever
        // LevelOrder records the seed already holds.
        int before = JobTestSupport.records("LevelOrder").size();
        Intent in = new Intent().putExtra("id", 9999);
        SpecialReleaseActivity release = Robolectric.buildActivity(SpecialReleaseActivity.class, in).setup().get();
        idle(3000);
        // Presses 立即发布 on a page whose form was never built, because offer 9999 has no price set.
        release.findViewById(R.id.txt_special_release).performClick();
        idle(2000);
        assertFalse("the page stays open", release.isFinishing());
        assertEquals("no order published", before, JobTestSupport.records("LevelOrder").size());
    }

    /** The phone is offline when an ordinary special order is published: the page's listener hears of the failure. */
    @Test
    public void publishingOfflineReachesTheListenersError() throws Exception {
        // The real manager is kept so that the finally block can restore it; otherwise later
        // requests in the same run would also fail.
        org.xutils.HttpManager online = org.xutils.x.http();
        // The dynamic proxy answers every HttpManager method by casting its last argument to a
        // CommonCallback and calling onError with a ConnectException, then returns null.
        org.xutils.x.Ext.setHttpManager((org.xutils.HttpManager) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{org.xutils.HttpManager.class}, (proxy, m, args) -> {   // no network: each request fails
                    ((org.xutils.common.Callback.CommonCallback<?>) args[args.length - 1]).onError(new java.net.ConnectException("offline"), false);
                    return null;
                }));
        // An AtomicReference holds the listener's result so that the lambda polled by idleUntil
        // can read whatever the callback stored.
        java.util.concurrent.atomic.AtomicReference<io.dcloud.H514D19D6.entity.ObsResultBean> failed = new java.util.concurrent.atomic.AtomicReference<>();
        try {
            new SpecialGamePresenters().setCompositeDisposable(new io.reactivex.disposables.CompositeDisposable()).PostHttpDG(
                    new io.dcloud.H514D19D6.http.NewResultListener<io.dcloud.H514D19D6.entity.ObsResultBean>() {
                        public void complete(io.dcloud.H514D19D6.entity.ObsResultBean r) { }
                        public void error(io.dcloud.H514D19D6.entity.ObsResultBean r) { failed.set(r); }
                    }, SpecialGamePresenters.Action_OrderAdd, new java.util.HashMap<>());
            // Polls for up to 3000 ms until the error callback has stored a bean.
            JobTestSupport.idleUntil(() -> failed.get() != null, 3000);
        } finally {
            org.xutils.x.Ext.setHttpManager(online);
        }
        assertNotNull("the failure reached the listener", failed.get());
        // The error bean carries the request's action, here the name that Action_OrderAdd was
        // posted under.
        assertEquals("LevelOrderAdd", failed.get().getAction());
    }
}
