package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.activity.DomainManageAc;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 46 "customer-acquisition tools": the private-domain page lists the tool's domains; 复制 puts one on the
 *  clipboard and records the acquisition statistic at the backend. */
@RunWith(BackendRunner.class)
public class DomainManageTest {
    @Test
    public void domainIsListedAndCopied() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        DomainManageAc ac = Robolectric.buildActivity(DomainManageAc.class, new Intent().putExtra("id", "11")).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recyclerview);
        rv.measure(480, 2000);
        rv.layout(0, 0, 480, 2000);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("https://shop.example.test/a1001"));
        rv.getChildAt(0).findViewById(R.id.ll_copy).performClick();
        idle(1500);
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example.test/a1001", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        boolean counted = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("CustomerAcquisitionTipsStatist"))
            counted |= r.has("Type") && "1".equals(r.get("Type").getAsString());
        assertTrue("statistic kept " + JobTestSupport.requests(), counted);
    }
}
