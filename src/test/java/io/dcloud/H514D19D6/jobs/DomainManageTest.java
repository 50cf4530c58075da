/*
 * Drives two merchant pages against the test backend as the seeded user. The domain page of tool
 * "11" must list the a1001 address; the copy button in its first row must put that address on the
 * clipboard and leave a CustomerAcquisitionTipsStatist record of Type "1". The moments page of
 * tool "12" must lay out both pictures of a post and load the second one. Touching that picture
 * must then open SeePhotoAc with position 1.
 */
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

/** Customer-acquisition tools: the private-domain page lists the tool's domains; 复制 puts one on the
 *  clipboard and records the acquisition statistic at the backend. 朋友圈素材 shows a post's pictures, each loaded,
 *  and a tap on one opens the viewer at it. */
@RunWith(BackendRunner.class)
public class DomainManageTest {
    @Test
    public void domainIsListedAndCopied() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        DomainManageAc ac = Robolectric.buildActivity(DomainManageAc.class, new Intent().putExtra("id", "11")).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recyclerview);
        // RecyclerView only creates and binds rows during layout, so without a fixed measure and
        // layout getChildAt(0) would be null and texts would find nothing.
        rv.measure(480, 2000);
        rv.layout(0, 0, 480, 2000);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("https://shop.example.test/a1001"));
        rv.getChildAt(0).findViewById(R.id.ll_copy).performClick();
        idle(1500);
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example.test/a1001", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        // The flags are ORed over every stored record, so one record with Type "1" is enough;
        // has() skips records that carry no Type.
        boolean counted = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("CustomerAcquisitionTipsStatist"))
            counted |= r.has("Type") && "1".equals(r.get("Type").getAsString());
        assertTrue("statistic kept " + JobTestSupport.requests(), counted);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the pictures decoded as on a phone
    public void momentsPictureOpensTheViewer() throws Exception {
        JobTestSupport.loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.merchant.activity.PyqActivity.class).putExtra("id", "12"));
        phone.idle(3000);
        android.view.View post = JobTestSupport.find(phone.top().getWindow().getDecorView(), "暑期冲分特惠，钻石到星耀只要60元");
        while (post.findViewById(R.id.recyclerview) == null) post = (android.view.View) post.getParent();
        RecyclerView pictures = post.findViewById(R.id.recyclerview);
        assertEquals("both pictures laid out", 2, JobTestSupport.shownRows(pictures));
        android.widget.ImageView second = pictures.getChildAt(1).findViewById(R.id.img_type3);
        // Polled because pictures load asynchronously; while the view still holds a drawable that
        // is not a BitmapDrawable, the check is false. It reads the centre pixel, for example
        // (100, 100) of a 200 by 200 bitmap.
        java.util.function.BooleanSupplier served = () -> {   // the stand-in's picture is a grey disc on white
            if (!(second.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return false;
            android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) second.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xFFBDBDBD;
        };
        JobTestSupport.idleUntil(served, 5000);
        // Repeats the check after the wait, so a timeout shows up as a failure here.
        assertTrue("the second picture shows the one served, not the layout's placeholder", served.getAsBoolean());
        phone.touch(second);
        assertTrue("viewer opened: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.merchant.activity.SeePhotoAc);
        // A default of -1 makes a missing extra fail distinctly from a wrong position.
        assertEquals("at the tapped picture", 1, phone.top().getIntent().getIntExtra("pos", -1));
    }
}
