package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.SubExcepActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import java.io.File;
import java.nio.file.Files;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** Job 28 "order disputes" (exception): the taker reports that the account cannot be logged into, with a
 *  screenshot; the order turns abnormal, which its detail page shows afterwards. */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h1200dp")   // the stand-in layout stacks every view; a tall screen leaves room for the list
public class OrderExceptionTest {
    @Test
    public void takerReportsExceptionAndOrderTurnsAbnormal() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        SPHelper.putFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists,
                "[{\"GameID\":107,\"GameName\":\"王者荣耀\"}]");          // the game list the hall caches at start
        OrderDeatilsBean order = GsonTools.changeGsonToBean("{\"SerialNo\":\"20240101000003\",\"GameID\":107,\"Status\":12,"
                + "\"Game\":\"王者荣耀\",\"Zone\":\"微信区\",\"Server\":\"安卓\",\"Title\":\"铂金一到钻石一\",\"Price\":40,"
                + "\"GamePass\":\"pw003\",\"CreateUserID\":1002,\"AcceptUserID\":1001,\"IsPub\":1,\"LevelType2\":\"\"}", OrderDeatilsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubExcepActivity.class).putExtra("bean", order).putExtra("Flag", "0");
        SubExcepActivity page = Robolectric.buildActivity(SubExcepActivity.class, in).setup().get();
        JobTestSupport.idle(500);

        RecyclerView reasons = page.findViewById(R.id.recyclerview);
        reasons.getChildAt(0).findViewById(R.id.item).performClick();          // "1.无法上号（电话联系不上号主）"
        File shot = File.createTempFile("exception", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9, (byte) 0xFF, (byte) 0xD9});
        EventBus.getDefault().post(new PermissionResult().setUpload(false).setTag("SubExcepActivity").setPermissions_recode(1)
                .setFilepath(shot.getPath()), "permission_result_tag_dlt");   // as PermissionsTransferAc.success posts a pick
        ((TextView) page.findViewById(R.id.et_sup_reason)).setText("号主电话关机");
        page.findViewById(R.id.tv_sub).performClick();
        JobTestSupport.idle(5000);
        assertEquals("提交成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        JobTestSupport.loginSeededUser();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003");
        MyOrderDetailAc reload = Robolectric.buildActivity(MyOrderDetailAc.class, detail).setup().get();
        JobTestSupport.idle(3000);
        assertEquals("异常", ((TextView) reload.findViewById(R.id.tv_order_state)).getText().toString());
    }
}
