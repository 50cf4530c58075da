package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.http.Http;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 13 "edit profile": a new nickname is saved and the account's info then shows it (seeded user 1006). */
@RunWith(BackendRunner.class)
public class ProfileEditTest {
    @Test
    public void nicknameIsSaved() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"U1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        Intent open = new Intent().putExtra("bean", new AccountAttributeBean("昵称", "请输入昵称", "安全中心用户", "修改昵称", 2));
        SetAttributeActivity edit = Robolectric.buildActivity(SetAttributeActivity.class, open).setup().get();
        idle(1000);
        assertEquals("安全中心用户", ((TextView) edit.findViewById(R.id.et_content)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_content)).setText("新昵称六");
        edit.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        assertTrue("screen closed after saving", edit.isFinishing());

        assertEquals("新昵称六", reply(Http::GetUserInfoList).getString("NickName"));
    }
}
