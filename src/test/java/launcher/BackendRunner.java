package launcher;

import java.io.File;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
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

    /** xutils' @Event handlers drop a click within 300 ms (real time, a static of the sandbox) of the one before, and
     *  a test's first tap can follow the last tap of the test before it by less: each test starts 400 ms later. */
    @Override
    protected Statement methodBlock(FrameworkMethod method) {
        Statement test = super.methodBlock(method);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Thread.sleep(400);
                test.evaluate();
            }
        };
    }
}
