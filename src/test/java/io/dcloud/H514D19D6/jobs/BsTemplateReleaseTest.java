package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.bsrelease.BsReleaseActivity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import java.util.HashMap;
import java.util.Map;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 38 "template publishing": a merchant pastes a filled-in order template and 识别 fills the form's rows. */
@RunWith(BackendRunner.class)
public class BsTemplateReleaseTest {
    @Test
    public void pastedTemplateFillsTheForm() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);   // the start fills the game caches (InitDataService)
        // as the "My" tab's BS发单 opens it (UserFragment)
        BsReleaseActivity ac = (BsReleaseActivity) phone.start(new Intent(MyApplication.getInstance(), BsReleaseActivity.class));
        idle(3000);
        String template = "打单任务:黄金一到钻石二\n区服:安卓QQ\n铭文等级(最多150):120\n价格:66\n时限:48\n游戏昵称:夜行者\n"
                + "联系电话:13900000009\n游戏账号:8800123\n游戏密码:pw2024\n";
        ((ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", template));
        ac.findViewById(R.id.txt_identify).performClick();
        idle(3000);
        Map<String, String> rows = new HashMap<>();
        RecyclerView rv = ac.findViewById(R.id.recyclerView);
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists()) {
            io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity e =
                    (io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity) o;
            rows.put(e.getTitle(), e.getValue());
        }
        assertEquals(rows.toString(), "66", rows.get("订单价格"));
        assertEquals(rows.toString(), "黄金一到钻石二", rows.get("订单任务"));
        assertEquals(rows.toString(), "120", rows.get("铭文等级"));
        assertEquals(rows.toString(), "48", rows.get("订单时限"));
        assertTrue("the form's rows are laid out", JobTestSupport.shownRows(rv) > 0);
    }
}
