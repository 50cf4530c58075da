package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.invoice.SetInvoiceEmailActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 52: the invoice e-mail the user saves is kept by the backend and shown when the page opens again. */
@RunWith(BackendRunner.class)
public class InvoiceEmailTest {
    @Test
    public void savedInvoiceEmailComesBack() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        SetInvoiceEmailActivity page = Robolectric.buildActivity(SetInvoiceEmailActivity.class).setup().get();
        idle(1500);
        ((TextView) page.findViewById(R.id.tv_reason)).setText("bills@example.com");
        page.findViewById(R.id.addtext).performClick();
        idle(2000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue("page closed after saving", page.isFinishing());

        SetInvoiceEmailActivity again = Robolectric.buildActivity(SetInvoiceEmailActivity.class).setup().get();
        idle(2000);
        assertEquals("bills@example.com", ((TextView) again.findViewById(R.id.tv_reason)).getText().toString());
    }
}
