package io.dcloud.H514D19D6.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.SPHelper;
import java.time.Duration;

/** Shared steps of the job tests. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Runs the main looper for ms of real time (background HTTP replies come in meanwhile). */
    public static void idle(long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.nanoTime() < end);
    }

    /** Lets time pass until done holds (the app's replies come on its own threads, later on a busy machine), at most ms. */
    public static void idleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) idle(10);
    }

    /** The backend stand-in's log, "FAMILY action" per request (the server lives outside Robolectric's sandbox). */
    @SuppressWarnings("unchecked")
    public static java.util.List<String> requests() throws Exception {
        return (java.util.List<String>) server().getMethod("requests").invoke(null);
    }

    /** The records of a backend collection as JSON objects (what the app wrote, or the seed's). */
    public static java.util.List<com.google.gson.JsonObject> records(String collection) throws Exception {
        java.util.List<com.google.gson.JsonObject> out = new java.util.ArrayList<>();
        for (Object o : (java.util.List<?>) server().getMethod("records", String.class).invoke(null, collection))
            out.add(com.google.gson.JsonParser.parseString(o.toString()).getAsJsonObject());
        return out;
    }

    /** Adds seed-like records (JSON array) or a document (JSON object) to a backend collection. */
    public static void put(String collection, String json) throws Exception {
        server().getMethod("put", String.class, String.class).invoke(null, collection, json);
    }

    /** Runs the steps with the backend stand-in stopped (the phone's network down), then starts it again on its port
     *  with the seed it started with (BackendRunner's), so its records are the seed's again. */
    public static void offline(Steps steps) throws Exception {
        server().getMethod("stop").invoke(null);
        try {
            steps.run();
        } finally {
            server().getMethod("start", java.io.File.class).invoke(null, new java.io.File(System.getProperty("app.seed", "stubs/stubserver/seed.json")));
        }
    }

    /** A test's steps, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    private static Class<?> server() throws ClassNotFoundException {
        return Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
    }

    /** Every visible text under a view, one per TextView (what the user can read on the screen). */
    public static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** The first shown view under v whose text is this text (null when none is shown). */
    public static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The rows a list (RecyclerView, ListView, GridView) has laid out on the screen: its shown children with a height. */
    public static int shownRows(android.view.ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).isShown() && list.getChildAt(i).getHeight() > 0) n++;
        return n;
    }

    /** Clicks the shown view with this text, or the row around it that listens for the click. */
    public static void tap(android.view.View root, String text) {
        android.view.View v = find(root, text);
        org.junit.Assert.assertNotNull("shown: " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** Keys digits into the shown pay dialog (PayForDialog) on its number keyboard, as the user taps them. */
    public static void keyInPayPassword(androidx.fragment.app.FragmentManager fm, String digits) {
        keyInPayPassword(fm, "defaultPayDialog", digits);
    }

    /** The same on the pay dialog shown under tag (e.g. MyDialogHint's password grid). */
    public static void keyInPayPassword(androidx.fragment.app.FragmentManager fm, String tag, String digits) {
        androidx.fragment.app.Fragment dialog = fm.findFragmentByTag(tag);
        if (dialog == null) throw new AssertionError("no pay dialog shown");
        android.view.ViewGroup keyboard = dialog.getView().findViewById(io.dcloud.H514D19D6.R.id.view_keyboard);
        for (char d : digits.toCharArray()) key(keyboard, String.valueOf(d)).performClick();
    }

    private static android.view.View key(android.view.ViewGroup keyboard, String label) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            android.view.ViewGroup row = (android.view.ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++)
                if (label.equals(String.valueOf(((android.widget.TextView) row.getChildAt(k)).getText()))) return row.getChildAt(k);
        }
        throw new AssertionError("no key " + label);
    }

    /** A returning user (privacy accepted, guide seen) taps the app's icon on the phone: the start screen starts
     *  InitDataService, which fills the game, zone and tier caches, and opens the main screen. */
    public static io.dcloud.H514D19D6.activity.MainActivity openApp(launcher.Phone phone) throws Exception {
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);
        SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
        phone.start((String) null);
        for (int i = 0; i < 60 && !(phone.top() instanceof io.dcloud.H514D19D6.activity.MainActivity
                && !io.dcloud.H514D19D6.service.InitDataService.needsData(MyApplication.getInstance())); i++) phone.idle(250);
        org.junit.Assert.assertTrue("main screen opened: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.MainActivity);
        return (io.dcloud.H514D19D6.activity.MainActivity) phone.top();
    }

    /** The user chooses a picture in the app's picker (PermissionsTransferAc, which the tap just made opens): 从相册选择,
     *  then the file in the phone's gallery; returns once the picker has handed it back and page is on top again. */
    public static void pickFromGallery(launcher.Phone phone, android.app.Activity page, java.io.File file) throws Exception {
        phone.idle(1500);                                               // (its choices take no tap in their first 400 ms)
        org.junit.Assert.assertTrue("picker opened: " + phone.top(),
                phone.top() instanceof io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc);
        phone.tap("从相册选择");
        phone.idle(300);
        phone.pick(file);
        for (int i = 0; i < 20 && phone.top() != page; i++) phone.idle(250);
        org.junit.Assert.assertSame("back on the page", page, phone.top());
    }

    /** The same with a new small picture (a 40 x 40 PNG) that the user has in the gallery. */
    public static void pickNewPicture(launcher.Phone phone, android.app.Activity page) throws Exception {
        java.io.File shot = java.io.File.createTempFile("shot", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromGallery(phone, page, shot);
    }

    /** Stores the seeded user's login reply the way LoginActivity does. */
    public static void loginSeededUser() {
        SPHelper.saveUserInfo(MyApplication.getInstance(),
                "{\"Result\":\"1\",\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                        + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"WangYiAccId\":\"1001\",\"WangYiToken\":\"seedimtoken1001\"}");
    }

    /** Signs in a seeded user: the login reply as LoginActivity keeps it, and the same record as the UserInfoList
     *  reply the "My" tab keeps (userJson: the user's seed record without the passwords). */
    public static void signIn(String userJson) {
        SPHelper.saveUserInfo(MyApplication.getInstance(), "{\"Result\":\"1\"," + userJson.trim().substring(1));
        SPHelper.saveUserInfoList(MyApplication.getInstance(), userJson);
    }

    /** The reply of one of the app's own Http calls (xUtils callback), waiting on the main looper. */
    public static org.json.JSONObject reply(java.util.function.Consumer<org.xutils.common.Callback.CommonCallback<String>> call)
            throws Exception {
        java.util.concurrent.CompletableFuture<String> out = new java.util.concurrent.CompletableFuture<>();
        call.accept(new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String s) { out.complete(s); }
            public void onError(Throwable ex, boolean b) { out.completeExceptionally(ex); }
            public void onCancelled(org.xutils.common.Callback.CancelledException e) { }
            public void onFinished() { }
        });
        for (int i = 0; i < 300 && !out.isDone(); i++) idle(10);
        return new org.json.JSONObject(out.get(1, java.util.concurrent.TimeUnit.SECONDS));
    }

    /** The last SMS code the backend stand-in sent to phone (what the user reads on the phone); null if none.
     *  The stand-in runs in the runner's class loader, outside the Robolectric sandbox. */
    public static String smsCode(String phone) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.BackendServer");
        String code = null;
        for (Object rec : (java.util.List<?>) server.getMethod("records", String.class).invoke(null, "Sms")) {
            com.google.gson.JsonObject sms = com.google.gson.JsonParser.parseString(rec.toString()).getAsJsonObject();
            if (phone.equals(sms.get("Mobile").getAsString())) code = sms.get("Code").getAsString();
        }
        return code;
    }
}
