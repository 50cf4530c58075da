package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(BackendRunner.class)
public class Money2ScratchTest {
    @Test
    public void explore() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        String[] names = System.getProperty("screens", "").split(",");
        for (String n : names) {
            System.out.println("=== SCREEN " + n);
            try {
                @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n.split("\\?")[0]);
                Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
                if (n.contains("?")) for (String kv : n.split("\\?")[1].split("&")) in.putExtra(kv.split("=")[0], Integer.parseInt(kv.split("=")[1]));
                Activity a = Robolectric.buildActivity(c, in).setup().get();
                idle(2500);
                System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
                System.out.println("REQS " + requests());
            } catch (Throwable t) { System.out.println("FAILED " + n); t.printStackTrace(System.out); }
        }
    }
}
