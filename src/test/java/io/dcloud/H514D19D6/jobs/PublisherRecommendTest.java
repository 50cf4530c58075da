package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.OrderRecommendAc;
import io.dcloud.H514D19D6.activity.recommend.entity.RecommendBean;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 43 "publisher recommendation": the good-publisher board lists other users' publishers, not the viewer's own. */
@RunWith(BackendRunner.class)
public class PublisherRecommendTest {
    @Test
    public void boardListsOtherPublishers() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        OrderRecommendAc page = Robolectric.buildActivity(OrderRecommendAc.class).setup().get();
        JobTestSupport.idle(3000);
        List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("号主甲") && shown.contains("已发布58单"));
        StringBuilder names = new StringBuilder();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        assertTrue("both publishers' rows laid out on the screen", JobTestSupport.shownRows(rv) >= 2);
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists())
            names.append(((RecommendBean.ResultBean) o).getNickName()).append('|');
        assertEquals("号主甲|号主乙|", names.toString());
        assertTrue("publisher rows laid out", JobTestSupport.shownRows(rv) > 0);
        assertTrue(JobTestSupport.requests().toString(), JobTestSupport.requests().toString().contains("GoodPublisherList"));
    }
}
