package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import com.igexin.sdk.PushManager;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part under Robolectric, for the launcher and the job tests: one task of screens with the phone's
 * lifecycle order (the screen below comes back before a finished one is stopped; a translucent screen leaves the ones
 * below it shown), the intent flags, results, the
 * task list ActivityManager answers, window focus, started and bound services, permissions granted as a user taps
 * allow, the system's camera / gallery / crop screens (answered with the picture named by {@link #pick}), the
 * window manager's placement and order of windows, links and pushes.
 */
public class Phone {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String CROP = "com.android.camera.action.CROP";
    private static final long FRAME = 16;   // ms between the display's frames
    private static final int DRAG = 20, HOLD = 15;   // a swipe's frames of moving, and of holding still (a velocity is taken over 200 ms)

    /** A screen of the task; caller/request/requestCode when it was started for a result. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final Intent request;
        final int requestCode;
        boolean resumed = true, stopped;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** A system screen (camera, gallery) waiting for the user to take or choose a picture. */
    private static final class SystemScreen {
        final Intent request;
        final Screen caller;

        SystemScreen(Intent request, Screen caller) {
            this.request = request;
            this.caller = caller;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final PhoneMediaStore media;
    private SystemScreen waiting;
    private File picture;
    private int startId;
    private Canvas frame;
    private final Runnable drawFrame = () -> draw(frame);

    public Phone() throws Exception {
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");   // windows take their own size
        System.setProperty("robolectric.bindRealServices", "true");                 // bindService creates the service
        // the display's frames come FRAME ms apart by the phone's clock, the first one at once (Robolectric's vsync moves
        // the clock itself for each frame asked for, so a page that asks for one every frame never lets the looper go idle)
        java.lang.reflect.Field vsync = android.view.Choreographer.class.getDeclaredField("USE_VSYNC");
        vsync.setAccessible(true);
        vsync.setBoolean(null, false);
        android.view.Choreographer.setFrameDelay(FRAME);
        installManifestProviders();
        media = Robolectric.buildContentProvider(PhoneMediaStore.class).create(MediaStore.AUTHORITY).get();
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        systemActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.android.camera", "Camera");
        systemActivity(new Intent(CROP), "com.android.camera", "CropImage");
        systemActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "com.android.documentsui", "Picker");
        systemActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "com.android.gallery3d", "Picker");
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);   // the phone's storage is there
        // the phone's player plays any address it is handed: each one is a minute of media, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private void systemActivity(Intent intent, String pkg, String name) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + "." + name;
        ri.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, ri);
    }

    /** A phone creates the manifest's content providers at process start; Robolectric does not. */
    @SuppressWarnings("unchecked")
    public static void installManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (pi.providers != null) for (ProviderInfo p : pi.providers)
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
    }

    // ---- what the user does -------------------------------------------------------------------------------------

    /** Taps the app's icon (name null) or starts the named screen (full class name, or relative to the package). */
    public Activity start(String name) throws Exception {
        String pkg = app.getPackageName();
        Intent intent;
        if (name == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
            if (!stack.isEmpty()) {                       // the app's task is there: the icon brings it to the front
                reveal();
                bringBack(stack.peek());
                settle();
                System.out.println("(the app's task is in front)");
                return top();
            }
        } else {
            String cls = name.startsWith(".") ? pkg + name : name;
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                cls = pkg + "." + name;
            }
            intent = new Intent().setClassName(app, cls);
        }
        return start(intent);
    }

    public Activity start(Intent intent) throws Exception {
        launch(intent.getFlags() == 0 ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent, -1);
        settle();
        return top();
    }

    /** Opens a link as the phone does when the user taps it elsewhere: a VIEW intent to the activity that takes it. */
    public Activity link(String uri) throws Exception {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A push message (its JSON payload) arrives at the push SDK the app registered with. */
    public void push(String payload) throws Exception {
        if (!PushManager.getInstance().receive(payload.getBytes(StandardCharsets.UTF_8)))
            System.out.println("(push dropped: the app has not registered with the push SDK)");
        settle();
    }

    /** The user taps the latest notification: what it opens is opened. */
    public Activity openNotification() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification shown = null;
        for (StatusBarNotification n : shadowOf(nm).getActiveNotifications())
            if (shown == null || n.getPostTime() >= shown.getPostTime()) shown = n;
        if (shown == null) throw new IllegalStateException("no notification shown");
        Notification latest = shown.getNotification();
        PendingIntent pi = latest.contentIntent != null ? latest.contentIntent : latest.fullScreenIntent;
        if (pi == null) throw new IllegalStateException("the notification opens nothing");
        if ((latest.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(shown.getTag(), shown.getId());
        pi.send();
        settle();
        return top();
    }

    /** The picture the user takes or chooses: answers the camera or gallery screen that waits, else the next one. */
    public void pick(File file) throws Exception {
        if (!file.isFile()) throw new IllegalArgumentException("no picture file " + file);
        picture = file;
        if (waiting != null) {
            SystemScreen s = waiting;
            waiting = null;
            answerPicture(s);
        }
        settle();
    }

    /** The home key: the app's task goes behind the launcher, its shown screens are paused and stopped. */
    public void home() throws Exception {
        for (Screen s : stack) stop(s);
        settle();
    }

    /** The back key, to the window on top (a dialog or popup takes it before the screen). */
    public void back() throws Exception {
        if (waiting != null) {
            SystemScreen s = waiting;
            waiting = null;
            System.out.println("(left " + s.request.getAction() + ")");
            result(s.caller, s.request, Activity.RESULT_CANCELED, null);
        } else if (!roots().isEmpty()) {              // with no window of the app shown, the key goes elsewhere
            List<View> roots = roots();
            View window = roots.get(roots.size() - 1);
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The shown view with this id (an id name of the app's R, or 0x7f...) in the top-most window that has one
     *  (of several views with the id, the first one on the screen, else the first one shown: a hidden row's or tab's
     *  copy, or a pager's page beside the screen, is passed over). */
    public View view(String idName) {
        return view(idName, roots());
    }

    /** A finger's tap on the view with this id, as {@link #view} finds it in the windows a finger reaches. */
    public void click(String idName) throws Exception {
        touch(view(idName, reachable()));
    }

    private View view(String idName, List<View> roots) {
        int id = idName.startsWith("0x") ? (int) Long.parseLong(idName.substring(2), 16)
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shown(roots.get(i), id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no shown view with id " + idName);
    }

    private static View shown(View v, int id) {
        View on = first(v, x -> x.getId() == id && x.getGlobalVisibleRect(new android.graphics.Rect()));
        return on != null ? on : first(v, x -> x.getId() == id);
    }

    /** The first view under v, in drawing order, that is shown and matches (a hidden view's children are passed over). */
    private static View first(View v, java.util.function.Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = first(((android.view.ViewGroup) v).getChildAt(i), match);
            if (hit != null) return hit;
        }
        return null;
    }

    /** A finger's tap at this point of the display (x, y as the dump shows them), handed on as the input dispatcher
     *  does: the top-most touchable window there takes it, or a modal window above it (it takes touches outside it
     *  too); a window above it that watches outside touches is told (a popup closes). In the window the view drawn on
     *  top takes it, as the framework decides (a field the tap lands on takes the focus, as on a phone in touch mode;
     *  a disabled view does nothing; a switch toggles). */
    public void touch(int x, int y) throws Exception {
        finger(x, y, 0, 0);
    }

    /** A finger put down at x, y of the display and drawn by dx, dy before it lifts (a tap when both are 0), in the
     *  window {@link #touch(int, int)} gives: a drag goes slowly, a step a frame, and the finger holds still before it
     *  lifts, so what it moves stops there (no fling). */
    private void finger(float x, float y, float dx, float dy) throws Exception {
        List<View> roots = reachable();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            boolean inside = x >= loc[0] && y >= loc[1] && x < loc[0] + root.getWidth() && y < loc[1] + root.getHeight();
            if ((flags(root) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 || !inside && !modal(root)) continue;
            long t = android.os.SystemClock.uptimeMillis();
            for (View above : roots.subList(i + 1, roots.size()))
                if ((flags(above) & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0)
                    above.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - loc[0], y - loc[1], 0));
            long up = t + 50;
            if (dx != 0 || dy != 0) {
                for (int step = 1; step <= DRAG + HOLD; step++) {     // the moves a phone reports, one a frame
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME));
                    float f = Math.min(step, DRAG) / (float) DRAG;
                    root.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                            x - loc[0] + dx * f, y - loc[1] + dy * f, 0));
                }
                up = android.os.SystemClock.uptimeMillis();
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x - loc[0] + dx, y - loc[1] + dy, 0));
            settle();
            return;
        }
        throw new IllegalStateException("no window at " + x + "," + y);
    }

    /** A tap on the middle of what the display shows of a view (whatever is drawn on top of it there takes it). */
    public void touch(View v) throws Exception {
        android.graphics.Rect r = onDisplay(v);
        touch(r.centerX(), r.centerY());
    }

    /** A finger drawn across what the display shows of a view (left, right, up or down), as a user swipes a pager on or
     *  scrolls a long page: put down as a tap is, so the view under it or the parent that scrolls takes the drag, and
     *  drawn across most of the shown part, centred on its middle, so the page moves by about the part shown. */
    public void swipe(View v, String direction) throws Exception {
        android.graphics.Rect r = onDisplay(v);
        float dx = direction.equals("left") ? -0.8f * r.width() : direction.equals("right") ? 0.8f * r.width() : 0;
        float dy = direction.equals("up") ? -0.8f * r.height() : direction.equals("down") ? 0.8f * r.height() : 0;
        finger(r.exactCenterX() - dx / 2, r.exactCenterY() - dy / 2, dx, dy);
    }

    /** What the display shows of a view, in the display's coordinates. */
    private static android.graphics.Rect onDisplay(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) throw new IllegalStateException(v + " is not on the screen (swipe to it)");
        int[] loc = new int[2];
        v.getRootView().getLocationOnScreen(loc);   // the rect is in its window
        r.offset(loc[0], loc[1]);
        return r;
    }

    /** The keyboard types text into the field that has the focus, at its cursor (replacing what is selected). */
    public void input(String text) throws Exception {
        android.widget.TextView field = (android.widget.TextView) focused();
        android.text.Editable e = field.getEditableText();
        if (e == null) field.append(text);
        else {
            int a = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd())), b = Math.max(a, field.getSelectionEnd());
            e.replace(a, b, text);
        }
        settle();
    }

    /** The keyboard's action key on the field that has the focus, sent as the keyboard sends it: the action the field
     *  gives the keyboard (its imeOptions, or next / done as the field fills in an unspecified one) to the field's
     *  {@code onEditorAction}, so the app's listener or the field's default takes it; a field of many lines, a new line. */
    public void enter() throws Exception {
        android.view.inputmethod.EditorInfo ei = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection ic = focused().onCreateInputConnection(ei);
        if (ic == null) throw new IllegalStateException("the focused view takes no keyboard (touch a field first)");
        if ((ei.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) input("\n");
        else ic.performEditorAction(ei.actionLabel != null ? ei.actionId : ei.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** The view that has the focus in the top-most window (the field the user last tapped), as the keyboard types into. */
    public View focused() {
        List<View> roots = roots();
        View v = roots.isEmpty() ? null : roots.get(roots.size() - 1).findFocus();
        if (v == null) throw new IllegalStateException("no view has the focus (touch a field first)");
        return v;
    }

    /** The user copies this text in another app: it is on the phone's clipboard. */
    public void copy(String text) throws Exception {
        ((android.content.ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
        settle();
    }

    /** The user taps the top-most view on the screen whose text is this text, in the windows a finger reaches (a
     *  modal window keeps the ones beneath): the tap lands on the middle of what is shown of it. */
    public void tap(String text) throws Exception {
        List<View> roots = reachable();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = onScreen(roots.get(i), text);
            if (v != null) {
                touch(v);
                return;
            }
        }
        throw new IllegalStateException("no view with text " + text + " on the screen a finger reaches");
    }

    private static View onScreen(View v, String text) {
        return first(v, x -> x instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) x).getText())
                && x.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** Lets ms of the phone's time pass, a frame at a time, doing the phone's part as things happen; each frame the
     *  shown windows are drawn once they are laid out, as the display does (what moves as it is drawn, a pager's scroll
     *  to the tapped tab's page, moves on). The phone's clock keeps pace with the machine's, so the app's own threads
     *  (its replies) keep up. */
    public void idle(long ms) throws Exception {
        if (frame == null) {
            android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
            frame = new Canvas(Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888));
        }
        android.view.Choreographer display = android.view.Choreographer.getInstance();
        long start = android.os.SystemClock.uptimeMillis(), wall = System.nanoTime();
        for (long now = start; now < start + ms; now = android.os.SystemClock.uptimeMillis()) {
            long ahead = now - start - (System.nanoTime() - wall) / 1_000_000L;
            if (ahead > 0) Thread.sleep(ahead);
            display.removeCallbacks(android.view.Choreographer.CALLBACK_COMMIT, drawFrame, null);
            display.postCallback(android.view.Choreographer.CALLBACK_COMMIT, drawFrame, null);   // after the frame's layout
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(FRAME, start + ms - now)));
            settle(0);
        }
    }

    /** Draws every shown window at its place, bottom-most first, with the dim a window lays behind it. */
    public void draw(Canvas canvas) {
        for (View root : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)   // the dim a phone lays behind it
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            canvas.save();
            canvas.translate(loc[0], loc[1]);
            root.draw(canvas);
            canvas.restore();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().activity();
    }

    // ---- the phone's part ---------------------------------------------------------------------------------------

    /** Runs what is due and the next frame, starts the services and screens the app asked for, closes the screens that
     *  finished. */
    public void settle() throws Exception {
        settle(FRAME);
    }

    /** The same, running what is due in the next step ms each round (0: what is due now). */
    private void settle(long step) throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
            for (Intent si; (si = shadowOf(app).getNextStartedService()) != null; changed = true) startService(si);
            for (Intent si; (si = shadowOf(app).getNextStoppedService()) != null; changed = true) stopService(si.getComponent());
            for (String cls : new ArrayList<>(services.keySet()))
                if (shadowOf(services.get(cls).get()).isStoppedBySelf()) { stopService(new ComponentName(app, cls)); changed = true; }
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; changed = true) {
                shadowOf(app).getNextStartedActivity();   // the same start, in Robolectric's other list
                launch(next.intent, next.requestCode);
            }
            for (Screen s; (s = finished()) != null; changed = true) close(s);
        }
        tasks();
    }

    private Screen finished() {
        for (Screen s : stack) if (s.activity().isFinishing()) return s;
        return null;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        Screen caller = stack.peek(), resultTo = requestCode >= 0 ? requester(caller) : null;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null)
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) cls = ri.activityInfo.name;
            else { system(intent, resultTo); return; }
        }
        int mode = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        int flags = intent.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        List<Screen> gone = new ArrayList<>();
        Screen reuse = null, found = find(cls);
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            gone.addAll(stack);
            stack.clear();
        } else if (clearTop && found != null) {
            while (stack.peek() != found) gone.add(stack.pop());
            if (singleTop) reuse = found;
            else gone.add(stack.pop());
        } else if (singleTop && found != null && found == caller) {
            reuse = found;
        }
        if (caller != null) pause(caller);
        Screen shown;
        if (reuse != null) {
            reveal();                                     // a stopped one is started again before it gets the intent
            reuse.controller.newIntent(copy(intent));
            bringBack(reuse);
            shown = reuse;
            System.out.println("(new intent to " + cls + ")");
        } else {
            ActivityController<? extends Activity> ac =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), copy(intent));
            shown = new Screen(ac, resultTo, intent, requestCode);
            stack.push(shown);
            tasks();                                      // the task has it on top as it comes up
            ac.setup();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME));   // its first frame attaches the window
            ac.windowFocusChanged(true);
            System.out.println("(started " + cls + ")");
        }
        for (Screen s : gone) {                         // cleared away: finished, their results to callers still there
            if (s.caller != null && s.requestCode >= 0)
                result(s.caller, s.request, shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
            stop(s);
            s.controller.destroy();
        }
        for (Screen s : hidden()) stop(s);            // the screens it hides (a translucent one hides none)
    }

    /** The screen that started an activity for a result: the top one, or one below it that did so (e.g. from an event
     *  while a screen it opened was still on top); its mark is cleared as the system does once it has handled it. */
    private Screen requester(Screen top) throws Exception {
        java.lang.reflect.Field marked = Activity.class.getDeclaredField("mStartedActivity");
        marked.setAccessible(true);
        Screen out = top;
        for (Screen s : stack) if (marked.getBoolean(s.activity())) { out = s; break; }
        if (out != null) marked.setBoolean(out.activity(), false);
        return out;
    }

    private Screen find(String cls) {
        for (Screen s : stack) if (s.activity().getClass().getName().equals(cls)) return s;
        return null;
    }

    /** A finished screen leaves: the one below comes back (with the result) before this one is stopped. */
    private void close(Screen s) throws Exception {
        boolean wasTop = s == stack.peek();
        stack.remove(s);
        pause(s);
        Screen next = stack.peek();
        if (wasTop) reveal();
        if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller))
            result(s.caller, s.request, shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
        if (wasTop && next != null) bringBack(next);
        stop(s);
        s.controller.destroy();
        System.out.println("(finished " + s.activity().getClass().getName() + "; top is "
                + (next == null ? "none" : next.activity().getClass().getName()) + ")");
    }

    private void result(Screen caller, Intent request, int code, Intent data) {
        if (caller != null && stack.contains(caller)) shadowOf(caller.activity()).receiveResult(request, code, copy(data));
    }

    /** The intent as the system hands it on: written to a Parcel and read back, so that the screen that gets it has its
     *  own extras (a Serializable extra is a copy, not the sender's object). */
    private static Intent copy(Intent intent) {
        if (intent == null) return null;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private void pause(Screen s) {
        if (!s.resumed) return;
        s.controller.windowFocusChanged(false);
        s.controller.pause();
        s.resumed = false;
    }

    private void stop(Screen s) {
        pause(s);
        if (s.stopped) return;
        s.controller.stop();
        s.stopped = true;
        show(s, false);
    }

    /** Whether a screen hides the ones below it; a translucent or floating one (its theme) leaves them shown, paused. */
    private static boolean opaque(Screen s) {
        android.content.res.TypedArray a = s.activity().getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            return !a.getBoolean(0, false) && !a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    /** The screens below the top-most opaque one: Android stops them, the others stay shown. */
    private List<Screen> hidden() {
        List<Screen> out = new ArrayList<>();
        boolean below = false;
        for (Screen s : stack) {
            if (below) out.add(s);
            else below = opaque(s);
        }
        return out;
    }

    /** The stopped screens no longer hidden come back into view (restarted, top first; only the top one is resumed). */
    private void reveal() {
        List<Screen> hidden = hidden();
        for (Screen s : stack) if (s.stopped && !hidden.contains(s)) restart(s);
    }

    /** A stopped screen is started again and shown (not resumed). */
    private static void restart(Screen s) {
        s.controller.restart();
        show(s, true);
        s.stopped = false;
    }

    private void bringBack(Screen s) {
        if (s.stopped) restart(s);
        if (!s.resumed) {
            s.controller.resume();
            s.resumed = true;
            s.controller.windowFocusChanged(true);
        }
    }

    private static void show(Screen s, boolean shown) {   // a stopped screen's window is not shown (ActivityThread.updateVisibility)
        View decor = s.activity().getWindow().getDecorView();
        decor.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    /** ActivityManager answers the app's one task, its top screen first. */
    private void tasks() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (stack.isEmpty()) {
            shadowOf(am).setTasks(Collections.emptyList());
            shadowOf(am).setAppTasks(Collections.emptyList());
            return;
        }
        ComponentName top = new ComponentName(app, stack.peek().activity().getClass()),
                base = new ComponentName(app, stack.peekLast().activity().getClass());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        task.baseActivity = base;
        task.numActivities = stack.size();
        shadowOf(am).setTasks(Collections.singletonList(task));
        ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
        recent.topActivity = top;
        recent.baseActivity = base;
        recent.numActivities = stack.size();
        ActivityManager.AppTask appTask = ShadowAppTask.newInstance();
        ((ShadowAppTask) org.robolectric.shadow.api.Shadow.extract(appTask)).setTaskInfo(recent);
        shadowOf(am).setAppTasks(Collections.singletonList(appTask));
    }

    // ---- system screens -----------------------------------------------------------------------------------------

    private void system(Intent intent, Screen caller) throws Exception {
        String action = String.valueOf(intent.getAction());
        if (PERMISSIONS.equals(action)) {                 // the user taps allow on every permission asked
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] granted = new int[names.length];
            shadowOf(app).grantPermissions(names);
            if (java.util.Arrays.asList(names).contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES))
                shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);   // 允许安装未知应用, as the user allowed
            System.out.println("(allowed " + String.join(", ", names) + ")");
            result(stack.peek(), intent, Activity.RESULT_OK, new Intent(action)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        } else if (CROP.equals(action)) {                 // the crop screen: the user keeps the picture as it is
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            copy(intent.getData(), out);
            System.out.println("(cropped " + intent.getData() + " into " + out + ")");
            result(caller, intent, Activity.RESULT_OK, new Intent().setData(out));
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || Intent.ACTION_PICK.equals(action)) {
            SystemScreen s = new SystemScreen(intent, caller);
            if (picture != null) answerPicture(s);
            else {
                waiting = s;
                System.out.println("(" + action + " waits for a picture: pick FILE)");
            }
        } else {
            System.out.println("(no activity for " + intent + ")");
        }
    }

    private void answerPicture(SystemScreen s) throws Exception {
        File file = picture;
        picture = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(s.request.getAction())) {
            Uri out = s.request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (InputStream in = Files.newInputStream(file.toPath());
                 OutputStream os = app.getContentResolver().openOutputStream(out)) {
                in.transferTo(os);
            }
            System.out.println("(camera took " + file + " into " + out + ")");
            result(s.caller, s.request, Activity.RESULT_OK, null);
        } else {
            Uri uri = media.add(file);
            Intent data = new Intent().setData(uri);
            if (s.request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
                data.setClipData(ClipData.newRawUri("picked", uri));
            System.out.println("(picked " + file + " as " + uri + ")");
            result(s.caller, s.request, Activity.RESULT_OK, data);
        }
    }

    private void copy(Uri from, Uri to) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(from);
             OutputStream os = app.getContentResolver().openOutputStream(to)) {
            in.transferTo(os);
        }
    }

    // ---- services -----------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null) { System.out.println("(no service for " + intent + ")"); return; }
            cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        ServiceController<? extends Service> sc = services.get(cn.getClassName());
        if (sc == null) {
            sc = Robolectric.buildService((Class<? extends Service>) Class.forName(cn.getClassName()), intent).create();
            services.put(cn.getClassName(), sc);
            System.out.println("(service " + cn.getClassName() + " created)");
        }
        sc.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(ComponentName cn) {
        ServiceController<? extends Service> sc = cn == null ? null : services.remove(cn.getClassName());
        if (sc == null) return;
        sc.destroy();
        System.out.println("(service " + cn.getClassName() + " stopped)");
    }

    // ---- windows ------------------------------------------------------------------------------------------------

    /** Every shown window, bottom-most first: each screen's window, then its dialogs, then their popups, screens in
     *  task order; windows of a stopped screen are not shown. */
    public List<View> roots() {
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        List<View> all = new ArrayList<>();
        for (String n : wmg.getViewRootNames()) {
            View v = wmg.getRootView(n);
            if (v != null) all.add(v);
        }
        List<Screen> order = new ArrayList<>(stack);
        Collections.reverse(order);
        Map<View, int[]> rank = new HashMap<>();
        for (View v : all) rank.put(v, rank(v, order));
        List<View> out = new ArrayList<>();
        for (View v : all) if (v.isShown() && rank.get(v)[0] >= 0) out.add(v);
        out.sort(Comparator.comparingInt((View v) -> rank.get(v)[0]).thenComparingInt(v -> rank.get(v)[1]));
        return out;
    }

    /** The windows a finger reaches, bottom-most first: the top-most modal window and those above it. */
    private List<View> reachable() {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i > 0; i--) if (modal(roots.get(i))) return roots.subList(i, roots.size());
        return roots;
    }

    /** A window that takes every touch, outside it too (a dialog, a focusable popup, a screen): as the input dispatcher
     *  decides, one that is touchable and focusable, without FLAG_NOT_TOUCH_MODAL. */
    private static boolean modal(View root) {
        return (flags(root) & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0;
    }

    private static int flags(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
    }

    /** {screen index (-1: a stopped screen's), layer (screen, dialog, popup)} of a window: the screen is the activity
     *  the window's context belongs to. */
    private static int[] rank(View root, List<Screen> order) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        int layer = type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                : type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1 : type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? 2 : 3;
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper)
            c = ((android.content.ContextWrapper) c).getBaseContext();
        for (int i = 0; i < order.size(); i++)
            if (order.get(i).activity() == c || order.get(i).activity().getWindow().getDecorView() == root) return new int[] {order.get(i).stopped ? -1 : i, layer};
        return new int[] {c instanceof Activity ? -1 : order.size(), layer};   // a closed screen's / the app's own overlay
    }
}
