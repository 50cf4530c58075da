import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/** Build step: rewrites android.support references to androidx in the AARs named on the command line (in place).
 *  An AAR already done (a ".jetified" file beside it) is skipped. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path), done = new File(path + ".jetified"), out = new File(path + ".tmp.aar");
            if (done.exists()) continue;
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            if (!aar.delete() || !out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
            done.createNewFile();
            System.out.println("jetified " + aar.getName());
        }
    }
}
