package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgSmsPushSetAcitivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 75 "marketing SMS": the merchant sees the push templates and switches marketing SMS on; the backend keeps it. */
@RunWith(BackendRunner.class)
public class MarketingSmsTest {
    @Test
    public void switchingMarketingSmsOnIsSaved() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"U1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"SumBal\":200.0,\"FreezeBal\":0.0,\"HavePayPass\":\"1\"}");
        MsgSmsPushSetAcitivity page = Robolectric.buildActivity(MsgSmsPushSetAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgSmsPushSetAcitivity.class)).setup().get();
        JobTestSupport.idle(2500);
        android.view.View list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("您好，您的账号代练已完成，欢迎再次下单。") && shown.contains("节日特惠，代练订单限时九折。"));
        assertEquals("only the push templates (type 1)", 2, shown.size());
        ImageView sw = page.findViewById(R.id.iv_switch);
        assertEquals(R.mipmap.icon_switch_close, shadowOf(sw.getDrawable()).getCreatedFromResId());

        sw.performClick();
        JobTestSupport.idle(2500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("reloaded as on", R.mipmap.icon_switch_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        JsonObject saved = null;
        for (JsonObject r : JobTestSupport.records("UserSetting")) if (r.get("UserID").getAsString().equals("1001")) saved = r;
        assertEquals("1", saved.get("SmsPushOnOff").getAsString());
        assertEquals("11", saved.get("SmsPushTemplateId").getAsString());
    }
}
