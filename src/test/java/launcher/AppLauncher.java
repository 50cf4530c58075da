package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import java.nio.file.*;
import io.dcloud.H514D19D6.jobs.JobTestSupport;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

/** Runs the app from a script: -Dapp.script="a;b;c" and/or -Dapp.script.file=FILE (a step a line, # comments).
 *  Steps: start [Activity] | click ID | tap TEXT | type ID TEXT | idle [MS] | dump | shot FILE.png | back
 *  (tap: clicks the top-most shown view whose text is TEXT, or its nearest clickable parent)
 *  (ID: an id name of the app's R, or 0x7f...). Runs only with -Dtest=AppLauncher (no Surefire default include). */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        installManifestProviders();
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
                case "start": start(p.length > 1 ? p[1] : null); break;
                case "click": view(p[1]).performClick(); break;
                case "tap": tap(line.substring(4).trim()); break;
                case "type": ((TextView) view(p[1])).setText(p.length > 2 ? p[2] : ""); break;
                case "idle": JobTestSupport.idle(p.length > 1 ? Long.parseLong(p[1]) : 200); break;
                case "dump": dump(); break;
                case "shot": shot(p.length > 1 ? p[1] : "target/screen.png"); break;
                case "back": stack.peek().get().onBackPressed(); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            settle();
        }
    }

    /** A phone creates the manifest's content providers at process start; Robolectric does not. */
    @SuppressWarnings("unchecked")
    public static void installManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (pi.providers != null) for (ProviderInfo p : pi.providers)
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
    }

    private void start(String name) throws Exception {
        String pkg = app.getPackageName();
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(pkg)
            : new Intent().setClassName(app, name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name);
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        launch(intent);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) { System.out.println("(no activity for " + intent + ")"); return; }
            cls = ri.activityInfo.name;
        }
        if (!stack.isEmpty()) stack.peek().pause();
        ActivityController<? extends Activity> ac =
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), intent).setup();
        if (!stack.isEmpty()) hide(stack.peek().stop().get(), true);   // a stopped activity's window is not shown
        stack.push(ac);
        System.out.println("(started " + cls + ")");
    }

    /** Run what is due, open the activities the app started, close the ones it finished. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) launch(next);
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            System.out.println("(finished; top is " + (stack.isEmpty() ? "none" : stack.peek().get().getClass().getName()) + ")");
            if (!stack.isEmpty()) hide(stack.peek().restart().resume().get(), false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void hide(Activity a, boolean hidden) {
        a.getWindow().getDecorView().setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    private List<View> roots() {   // every shown window, bottom-most first
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        List<View> out = new ArrayList<>();
        for (String n : wmg.getViewRootNames()) {
            View v = wmg.getRootView(n);
            if (v != null && v.isShown()) out.add(v);
        }
        return out;
    }

    private View view(String idName) {
        int id = idName.startsWith("0x") ? (int) Long.parseLong(idName.substring(2), 16)
            : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no shown view with id " + idName);
    }

    private void tap(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = JobTestSupport.find(roots.get(i), text);
            if (v == null) continue;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return;
        }
        throw new IllegalStateException("no shown view with text " + text);
    }

    private void dump() {
        for (View root : roots()) {
            System.out.println("window " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
            dump(root, "  ");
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
        for (View root : roots()) {       // draw every shown window at its place, bottom-most first
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            canvas.save();
            canvas.translate(loc[0], loc[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("(saved " + f.getAbsolutePath() + ", " + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
