/*
 * Drives the splash screen through its first-run privacy flow. It builds the splash activity and
 * lets it run until the privacy dialog tagged "protection" appears, then clicks that dialog's
 * agree view. It then walks the activities the splash started until it finds the guide, and checks
 * that the splash is finishing.
 */
package io.dcloud.H514D19D6;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import io.dcloud.H514D19D6.activity.start.GuideActivity;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.view.dialog.InformationProtectionDialog;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job "start": the splash asks for the privacy agreement; agreeing on a first run opens the guide. */
@RunWith(BackendRunner.class)
public class StartTest {
    @Test
    public void agreeingPrivacyOnFirstRunOpensGuide() throws Exception {
        // Called before the splash is built, so the providers declared in the manifest exist when
        // the activity starts up.
        AppLauncher.installManifestProviders();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle(300);
        // A missing fragment yields null, which fails the instanceof check below instead of
        // throwing, because && stops before isAdded is called.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protection");
        assertTrue("privacy dialog shown", dialog instanceof InformationProtectionDialog && dialog.isAdded());

        View agree = dialog.getDialog().findViewById(R.id.tv_agreen);
        agree.performClick();
        idle(1500);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Each getNextStartedActivity call consumes one recorded intent, so this loop skips any
        // activities started before the guide and ends on null if the guide was never started.
        while (next != null && !GuideActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("guide started", next);
        assertTrue(splash.isFinishing());
    }
}
