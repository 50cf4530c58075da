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
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 43 "publisher recommendation": the good-publisher board lists other users' publishers, not the viewer's own;
 *  大神推荐 lists the recommended takers, filtered by hero. */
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

    /** 大神推荐 (opened from the publish form's 大神推荐): the recommended takers of the game; choosing a hero in 筛选 keeps
     *  those whose heroes name it. */
    @Test
    public void heroFilterKeepsTakersOfThatHero() throws Exception {
        JobTestSupport.loginSeededUser();
        Phone phone = new Phone();
        JobTestSupport.openApp(phone);
        phone.start(".activity.release.killer_recom.KillerRecommendAc");
        phone.idle(3000);
        List<String> shown = JobTestSupport.texts(phone.top().findViewById(R.id.recycleview));
        assertTrue(shown.toString(), shown.contains("号主甲") && shown.contains("号主乙"));
        phone.view("ll4").performClick();                                // 筛选
        phone.idle(1500);
        phone.tap("貂蝉");
        phone.view("txt_define").performClick();
        phone.idle(3000);
        shown = JobTestSupport.texts(phone.top().findViewById(R.id.recycleview));
        assertTrue(shown.toString(), shown.contains("号主乙") && !shown.contains("号主甲"));
    }
}
