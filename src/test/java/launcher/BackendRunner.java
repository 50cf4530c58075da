package launcher;

import java.io.File;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/** Robolectric runner that first starts the backend stand-in (stubs/stubserver) on loopback and points the app's
 *  setting "app.backend" at it, before Robolectric creates MyApplication. Seed file: -Dapp.seed=FILE, else the
 *  default seed beside the stand-in. One server serves every test class of the JVM. */
public class BackendRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("app.backend") == null) {
            String seed = System.getProperty("app.seed", "stubs/stubserver/seed.json");
            try {
                System.setProperty("app.backend", stubserver.BackendServer.start(new File(seed)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
