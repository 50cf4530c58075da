/*
 * Drives a first launch through the privacy dialog's decline path into the basic mode and checks
 * where each step leads. The splash screen's "protection" dialog is clicked twice, and the intent
 * it starts is used to build BasicFunctionalModeAc. That page's own next intent then builds the
 * read-only list. Each hand-off reads the started intent from the Robolectric shadow rather than
 * following real navigation. The last splash start must come after the switch is toggled, since it
 * checks where the app now goes on its own.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.suke.widget.SwitchButton;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.activity.start.UnauthorizedPrivacyListAc;
import io.dcloud.H514D19D6.activity.user.BasicFunctionalModeAc;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Basic mode: declining the privacy policy leads to the read-only order list of the basic mode. */
@RunWith(BackendRunner.class)
public class BasicModeTest {
    @Test
    public void decliningPrivacyShowsReadOnlyOrderList() throws Exception {
        AppLauncher.installManifestProviders();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        JobTestSupport.idle(300);
        // The dialog is looked up by its tag. If the splash screen has not shown it within the
        // idle time, the lookup gives null and the next line fails with a NullPointerException.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protection");
        dialog.getDialog().findViewById(R.id.tv_disagree).performClick();   // 不同意 -> 温馨提示 page
        JobTestSupport.idle(400);                                           // xUtils drops clicks < 300 ms apart
        dialog.getDialog().findViewById(R.id.tv_agreen).performClick();     // 使用基本功能
        JobTestSupport.idle(300);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A null here means the two clicks started no activity.
        assertEquals(BasicFunctionalModeAc.class.getName(), next.getComponent().getClassName());

        // The user turns the basic mode on and leaves: the read-only list opens.
        BasicFunctionalModeAc mode = Robolectric.buildActivity(BasicFunctionalModeAc.class, next).setup().get();
        // Row 0 of this list holds the basic-mode switch, so the RecyclerView must have laid out
        // its children by the end of setup.
        RecyclerView rows = mode.findViewById(R.id.recyclerView);
        ((SwitchButton) rows.getChildAt(0).findViewById(R.id.switch_button)).toggle();   // the user flips the switch
        JobTestSupport.idle(1000);
        mode.findViewById(R.id.ll_left).performClick();
        next = shadowOf(mode).getNextStartedActivity();
        // Leaving through ll_left after the toggle is what leads to the read-only list rather than
        // back to the splash screen.
        assertEquals(UnauthorizedPrivacyListAc.class.getName(), next.getComponent().getClassName());

        UnauthorizedPrivacyListAc list = Robolectric.buildActivity(UnauthorizedPrivacyListAc.class, next).setup().get();
        JobTestSupport.idle(3000);
        assertTrue("seeded order listed (安卓, newest first)", JobTestSupport.texts(list.getWindow().getDecorView()).toString().contains("王者一星到王者二十星"));
        RecyclerView orders = list.findViewById(R.id.recyclerview);
        assertTrue("rows laid out on the screen", JobTestSupport.shownRows(orders) > 0);
        // In the basic mode, clicking an order row opens no detail page; the page answers with a
        // toast, read after a short idle.
        orders.getChildAt(0).findViewById(R.id.rl).performClick();
        JobTestSupport.idle(200);
        assertEquals("查看订单详情需要使用完整版App", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // Next start goes straight to the basic-mode list.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        JobTestSupport.idle(300);
        assertEquals(UnauthorizedPrivacyListAc.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
