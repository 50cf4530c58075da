package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import android.content.Intent;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Upload progress screenshots: the taker picks a first screenshot and submits it; the image goes to
 *  the OSS stand-in and the order gets a progress row and an order message pointing at it, where it is served back. */
@RunWith(BackendRunner.class)
public class UpPhotoTest {
    @Test
    public void firstScreenshotIsUploadedAndRecorded() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        OrderDeatilsBean order = GsonTools.changeGsonToBean("{\"SerialNo\":\"20240101000003\",\"GameID\":107,\"Status\":12,"
                + "\"CreateUserID\":1002,\"AcceptUserID\":1001,\"IsPub\":1,\"OrderType\":0,\"LevelType2\":\"\",\"Title\":\"铂金一到钻石一\"}", OrderDeatilsBean.class);
        // as the order's 上传首图 button opens it (MyOrBtnBottomFragment)
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpPhotoActivity.class).putExtra("bean", order).putExtra("uptype", 1);
        UpPhotoActivity page = (UpPhotoActivity) phone.start(in);
        phone.idle(1500);

        for (int slot : new int[]{R.id.iv_show_two_1, R.id.iv_show_two_2}) {   // ladder shot + item shot
            page.findViewById(slot).performClick();                         // the slot opens the picker
            JobTestSupport.pickNewPicture(phone, page);                     // the user chooses one in the gallery
        }

        page.findViewById(R.id.tv_sub).performClick();
        phone.idle(5000);
        assertEquals("上传成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        int rows = 0;
        for (JsonObject r : JobTestSupport.records("LevelOrderProgress")) {
            if (!"20240101000003".equals(r.get("ODSerialNo").getAsString())) continue;
            rows++;
            assertEquals("首图", r.get("Msg").getAsString());
            String img = r.get("Img").getAsString(), key = img.substring(img.indexOf("dltfile01/") + 10);
            assertTrue("image bytes reached the OSS stand-in: " + key,
                    JobTestSupport.requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(key)));
            assertEquals("the picture is served back at its address " + img, 200,
                    ((java.net.HttpURLConnection) new java.net.URL(img).openConnection()).getResponseCode());
        }
        assertEquals("a progress row per screenshot", 2, rows);
    }

    /** A LoL rank order with a win-rate bounty (Reward OrderType 12): the first-image page asks for the career shot and,
     *  in its second slot, the win-rate shot, and lets the taker submit with the first slot alone; that shot goes up and
     *  is recorded as the other screenshots are. */
    @Test
    public void winRateFirstImageGoesUpWithTheFirstSlotAlone() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        String serial = "20240127000001";
        String order = "{\"SerialNo\":\"" + serial + "\",\"IsPub\":1,\"GameID\":100,\"Game\":\"英雄联盟\",\"Zone\":\"艾欧尼亚\","
                + "\"Server\":\"艾欧尼亚\",\"Title\":\"单双排 黄金一到铂金四\",\"Price\":\"40\",\"Status\":12,\"CreateUserID\":1002,"
                + "\"AcceptUserID\":1001,\"OrderType\":0,\"LevelType2\":\"\"}";
        JobTestSupport.put("LevelOrder", "[" + order + "]");
        JobTestSupport.put("Reward", "[{\"ID\":2701,\"SerialNo\":\"" + serial + "\",\"CreateUserID\":1002,\"OrderType\":12,"
                + "\"Title\":\"胜率\",\"RateNum\":60,\"Price\":5,\"IsNeedImg\":1,\"Status\":10,\"CreateDate\":\"2024-01-27 10:00:00\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpPhotoActivity.class)
                .putExtra("bean", GsonTools.changeGsonToBean(order, OrderDeatilsBean.class)).putExtra("uptype", 1);
        UpPhotoActivity page = (UpPhotoActivity) phone.start(in);
        phone.idle(1500);
        assertTrue("the win-rate page: " + JobTestSupport.texts(page.getWindow().getDecorView()),
                JobTestSupport.texts(page.getWindow().getDecorView()).contains("胜率对战资料截图"));

        page.findViewById(R.id.iv_show_two_1).performClick();              // the career shot only
        JobTestSupport.pickNewPicture(phone, page);
        page.findViewById(R.id.tv_sub).performClick();
        phone.idle(5000);
        assertEquals("上传成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String img = null;
        for (JsonObject r : JobTestSupport.records("LevelOrderProgress"))
            if (serial.equals(r.get("ODSerialNo").getAsString())) {
                assertNull("one progress row", img);
                img = r.get("Img").getAsString();
                assertEquals("首图", r.get("Msg").getAsString());
            }
        assertNotNull("the first image was recorded", img);
        boolean told = false;
        for (JsonObject m : JobTestSupport.records("LevelOrderMessage"))
            told |= serial.equals(m.get("ODSerialNo").getAsString()) && ("首图|#|" + img).equals(m.get("Msg").getAsString());
        assertTrue("the order message carries the image", told);
    }

    /** The camera's explanation (PermissonExplainDialog) over the screenshot page shows the camera's title and text. */
    @Test
    public void cameraExplanationShowsItsText() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        OrderDeatilsBean order = GsonTools.changeGsonToBean("{\"SerialNo\":\"20240101000003\",\"GameID\":107,\"Status\":12,"
                + "\"CreateUserID\":1002,\"AcceptUserID\":1001,\"IsPub\":1,\"OrderType\":0,\"LevelType2\":\"\",\"Title\":\"铂金一到钻石一\"}", OrderDeatilsBean.class);
        UpPhotoActivity page = (UpPhotoActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), UpPhotoActivity.class)
                .putExtra("bean", order).putExtra("uptype", 1));
        phone.idle(1500);
        io.dcloud.H514D19D6.utils.PermissonExplainDialog.build().setPermissonType(android.Manifest.permission.CAMERA)
                .show(page.getSupportFragmentManager(), "explain");
        phone.idle(500);
        java.util.List<String> shown = JobTestSupport.texts(((androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("explain")).getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("相机使用说明") && shown.stream().anyMatch(t -> t.startsWith("用于更换头像")));
    }
}
