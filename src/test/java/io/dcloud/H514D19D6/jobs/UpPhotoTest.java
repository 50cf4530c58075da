package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import java.io.File;
import java.nio.file.Files;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** Job 27 "upload progress screenshots": the taker picks a first screenshot and submits it; the image goes to
 *  the OSS stand-in and the order gets a progress row and an order message pointing at it. */
@RunWith(BackendRunner.class)
public class UpPhotoTest {
    @Test
    public void firstScreenshotIsUploadedAndRecorded() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        OrderDeatilsBean order = GsonTools.changeGsonToBean("{\"SerialNo\":\"20240101000003\",\"GameID\":107,\"Status\":12,"
                + "\"CreateUserID\":1002,\"AcceptUserID\":1001,\"IsPub\":1,\"OrderType\":0,\"LevelType2\":\"\",\"Title\":\"铂金一到钻石一\"}", OrderDeatilsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpPhotoActivity.class).putExtra("bean", order).putExtra("uptype", 1);
        UpPhotoActivity page = Robolectric.buildActivity(UpPhotoActivity.class, in).setup().get();
        JobTestSupport.idle(1500);

        for (int slot : new int[]{R.id.iv_show_two_1, R.id.iv_show_two_2}) {   // ladder shot + item shot
            page.findViewById(slot).performClick();                         // the slot opens the picker
            JobTestSupport.idle(300);
            Intent picker = shadowOf(page).getNextStartedActivity();
            assertEquals(PermissionsTransferAc.class.getName(), picker.getComponent().getClassName());
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            EventBus.getDefault().post(new PermissionResult().setUpload(false).setTag("UpPhotoActivity").setPermissions_recode(1)
                    .setFilepath(shot.getPath()), "permission_result_tag_dlt");   // as PermissionsTransferAc.success posts a pick
            JobTestSupport.idle(300);
        }

        page.findViewById(R.id.tv_sub).performClick();
        JobTestSupport.idle(5000);
        assertEquals("上传成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        int rows = 0;
        for (JsonObject r : JobTestSupport.records("LevelOrderProgress")) {
            if (!"20240101000003".equals(r.get("ODSerialNo").getAsString())) continue;
            rows++;
            assertEquals("首图", r.get("Msg").getAsString());
            String img = r.get("Img").getAsString(), key = img.substring(img.indexOf(".example/") + 9);
            assertTrue("image bytes reached the OSS stand-in: " + key,
                    JobTestSupport.requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(key)));
        }
        assertEquals("a progress row per screenshot", 2, rows);
    }
}
