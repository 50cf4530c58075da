package launcher;

import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import java.nio.file.*;
import io.dcloud.H514D19D6.jobs.JobTestSupport;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

/** Runs the app from a script: -Dapp.script="a;b;c" and/or -Dapp.script.file=FILE (a step a line, # comments).
 *  Steps: start [Activity] | click ID | tap TEXT | type ID TEXT | idle [MS] | dump | shot FILE.png | back | link URI
 *  | push JSON | notification | pick FILE | swipe ID left|right|up|down | touch X Y | input TEXT | enter | home | copy TEXT
 *  (click, tap: a finger's tap on the middle of the view with ID / text TEXT on the screen, in the windows a finger
 *  reaches: a modal window keeps those beneath; idle: the windows are drawn each frame; input: types TEXT into the
 *  field that has the focus; enter: the keyboard's action key (search, send, next ...) on that field; home: the home
 *  key; copy: TEXT copied in another app, on the clipboard)
 *  (ID: an id name of the app's R, or 0x7f...). {@link Phone} plays the phone. Runs only with -Dtest=AppLauncher
 *  (no Surefire default include). */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private Application app;
    private Phone phone;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        phone = new Phone();
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("app.script.file"), script = System.getProperty("app.script");
        if (file != null) steps.addAll(Files.readAllLines(Paths.get(file)));
        if (script != null) steps.addAll(Arrays.asList(script.split("[;\n]")));
        if (steps.isEmpty()) steps.addAll(Arrays.asList("start", "idle 3000", "dump", "shot target/app-run/start.png"));
        for (String raw : steps) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println(">>> " + line);
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "start": phone.start(p.length > 1 ? p[1] : null); break;
                case "click": phone.click(p[1]); break;
                case "tap": phone.tap(line.substring(4).trim()); break;
                case "type": ((TextView) phone.view(p[1])).setText(p.length > 2 ? p[2] : ""); break;
                case "idle": phone.idle(p.length > 1 ? Long.parseLong(p[1]) : 200); break;
                case "dump": dump(); break;
                case "shot": shot(p.length > 1 ? p[1] : "target/screen.png"); break;
                case "back": phone.back(); break;
                case "link": phone.link(p[1]); break;
                case "push": phone.push(line.substring(4).trim()); break;
                case "notification": phone.openNotification(); break;
                case "pick": phone.pick(new File(line.substring(4).trim())); break;
                case "swipe": phone.swipe(phone.view(p[1]), p[2]); break;
                case "touch": phone.touch(Integer.parseInt(p[1]), Integer.parseInt(p[2])); break;
                case "input": phone.input(line.substring(5).trim()); break;
                case "enter": phone.enter(); break;
                case "home": phone.home(); break;
                case "copy": phone.copy(line.substring(4).trim().replace("\\n", "\n")); break;   // \n: a line break
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            phone.settle();
        }
    }

    /** A phone creates the manifest's content providers at process start; Robolectric does not. */
    public static void installManifestProviders() throws Exception {
        Phone.installManifestProviders();
    }

    private void dump() {
        for (View root : phone.roots()) {
            System.out.println("window " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
            dump(root, "  ");   // the root's place is the window's place on the display
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("latest toast \"" + toast + "\"");
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
            if (((TextView) v).getHint() != null) sb.append(" hint=\"").append(((TextView) v).getHint()).append('"');
        }
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        sb.append(String.format(" [%d,%d %dx%d]", loc[0], loc[1], v.getWidth(), v.getHeight()));
        System.out.println(v.isClickable() ? sb + " clickable" : sb.toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    private void shot(String path) throws Exception {
        android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.BLACK);
        phone.draw(canvas);                     // every shown window at its place, bottom-most first
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("(saved " + f.getAbsolutePath() + ", " + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
