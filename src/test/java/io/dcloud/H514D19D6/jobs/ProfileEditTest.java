package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.activity.user.account.AccountSettingActivity;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.http.Http;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

/** Job 13 "edit profile": 账号设置's 昵称 row spends a rename card on the new nickname; the account's info then shows it and
 *  the card is used (seeded user 1006, who holds one rename card). */
@RunWith(BackendRunner.class)
public class ProfileEditTest {
    @Test
    public void nicknameIsSavedWithRenameCard() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"U1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        put("MyCard", "[{\"ID\":20001,\"UserID\":1006,\"CardType\":2,\"Type\":1,\"Title\":\"改名卡\",\"Status\":0,\"CreateDate\":\"2024-05-01 10:00:00\"}]");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        RecyclerView rows = account.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        tap(rows, "安全中心用户");
        SetAttributeActivity edit = Robolectric.buildActivity(SetAttributeActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        idle(1500);
        assertEquals("rename cards left", "1", ((TextView) edit.findViewById(R.id.tv_num2)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_content)).setText("新昵称六");
        edit.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle(2500);
        assertTrue("screen closed after saving", edit.isFinishing());

        assertEquals("新昵称六", reply(Http::GetUserInfoList).getString("NickName"));
        assertEquals("the card is used", "1", records("MyCard").stream().filter(c -> c.get("ID").getAsInt() == 20001).findFirst().get().get("Status").getAsString());
    }
}
