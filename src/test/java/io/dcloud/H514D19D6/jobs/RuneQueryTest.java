package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.tgp.RuneQueryActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** LOL record lookup: from a LoL order's 战绩查询 (OrderDetails tv_rune_query, extra SerialNo) the screen finds
 *  the player the order is played on (Search.ashx searchplayer) and shows the champions played and the ranked record
 *  (tcall.ashx) that the backend holds for that player. */
@RunWith(BackendRunner.class)
public class RuneQueryTest {
    @Test
    public void orderPlayersHeroesAndRankShow() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        ImageLoader.getInstance().denyNetworkDownloads(true);   // the phone fetches no champion/tier pictures from the TGP CDN
        put("searchplayer", "[{\"SerialNo\":\"20240101000009\",\"unid\":\"UX9\",\"qf\":\"2\"},"
                + "{\"SerialNo\":\"20240101000001\",\"unid\":\"U777\",\"qf\":\"1\"}]");
        put("tcall3", "[{\"qquin\":\"U777\",\"area_id\":\"1\",\"result\":0,\"battle_list\":[{\"champion_id\":157},{\"champion_id\":103},{\"champion_id\":157}]}]");
        put("tcall14", "[{\"qquin\":\"U777\",\"area_id\":\"1\",\"result\":0,\"batt_sum_info\":"
                + "[{\"battle_type\":4,\"total_num\":20,\"leave_num\":0,\"win_num\":15,\"lose_num\":5,\"tier\":1,\"queue\":2,\"win_point\":\"50\"}]}]");
        String season = "\"result\":0,\"batt_sum_info\":{\"total_num\":10,\"win_num\":5,\"tier\":2,\"queue\":0,\"win_point\":\"0\"},"
                + "\"team_sum_info\":{\"total_num\":4,\"win_num\":1,\"tier\":255,\"queue\":0}";
        put("tcall44", "[{\"sid\":13,\"qquin\":\"U777\",\"area_id\":\"1\"," + season + "},{\"sid\":14,\"qquin\":\"U777\",\"area_id\":\"1\"," + season + "}]");

        RuneQueryActivity page = Robolectric.buildActivity(RuneQueryActivity.class,
                new Intent().putExtra("SerialNo", "20240101000001")).setup().get();
        idle(4000);

        assertTrue(requests().contains("API Search.ashx"));
        RecyclerView heroes = page.findViewById(R.id.recycleview);
        heroes.measure(0, 0);
        heroes.layout(0, 0, 1080, 2000);
        assertEquals("[疾风剑豪, 九尾妖狐]", texts(heroes).toString());      // Yasuo twice, Ahri once
        assertEquals("钻石 Ⅲ", ((TextView) page.findViewById(R.id.tv_duan1)).getText().toString());
        assertEquals("50胜点", ((TextView) page.findViewById(R.id.tv_dian1)).getText().toString());
        assertEquals("20场", ((TextView) page.findViewById(R.id.tv_cz1)).getText().toString());
    }
}
