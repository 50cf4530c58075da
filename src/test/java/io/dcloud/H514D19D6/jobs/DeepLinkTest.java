package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.ExternalVisitTransitionAc;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 4 "deep link": a schemedlt:// order link opens the app's order details of that order. */
@RunWith(BackendRunner.class)
public class DeepLinkTest {
    private static Intent started(Activity from, Class<?> target) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    @Test
    public void orderLinkOpensOrderDetails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);   // not the first start
        SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("schemedlt://orderdetails?oSerialNo=20240101000002&oIsPub=1&oUserid=1001"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();
        JobTestSupport.idle(6500);                                  // open-screen countdown
        Intent transit = started(splash, ExternalVisitTransitionAc.class);
        assertNotNull("link handed to the transition page", transit);

        ExternalVisitTransitionAc ac = Robolectric.buildActivity(ExternalVisitTransitionAc.class, transit).setup().get();
        JobTestSupport.idle(2000);                                  // LevelOrderDetail from the backend
        Intent main = started(ac, MainActivity.class);
        assertNotNull("main screen opened", main);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        JobTestSupport.idle(1000);
        Intent details = started(home, OrderDetails.class);
        assertNotNull("order details opened", details);
        OrderDeatilsBean order = (OrderDeatilsBean) details.getSerializableExtra("bean");
        assertEquals("20240101000002", order.getSerialNo());
        assertEquals("星耀二到王者", order.getTitle());
    }
}
