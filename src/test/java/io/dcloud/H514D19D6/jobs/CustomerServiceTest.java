package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.HcDetailActivity;
import io.dcloud.H514D19D6.activity.user.help.HcListActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Customer service / help centre: the "My" tab's 客服 page shows the help categories of its DisplayType
 *  (empty ones left out) and the service icons; tapping a question opens its answer page. */
@RunWith(BackendRunner.class)
public class CustomerServiceTest {
    @Test
    public void helpQuestionsShownAndOpen() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("HelpCenter", "[{\"ID\":\"9\",\"DisplayType\":\"1\",\"Title\":\"活动问题\",\"IconUrl\":\"\",\"Childrens\":[]}]");
        // as the "My" tab's 客服 opens it (UserFragment); it loads once its window has focus, which the phone gives
        MyCusService page = (MyCusService) phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                MyCusService.class).putExtra("DisplayType", "1"));
        JobTestSupport.idle(3000);
        List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue("category shown: " + shown, shown.contains("接单问题"));
        assertTrue("category shown: " + shown, shown.contains("账户问题"));
        assertFalse("empty category left out", shown.contains("活动问题"));
        assertTrue("service icon shown", shown.contains("意见反馈"));
        View q = JobTestSupport.find(page.getWindow().getDecorView(), "接单后多久需要上号？");
        assertNotNull("question shown", q);
        View row = q;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertTrue("questions laid out as rows", JobTestSupport.shownRows((android.view.ViewGroup) row.getParent()) > 0);
        while (!q.hasOnClickListeners()) q = (View) q.getParent();
        q.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HcDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void questionOfACategoryOpensItsAnswer() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // a category page as InsuranceCusService and RegisterGuideAc open it: the group itself is handed on
        io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean group = new com.google.gson.Gson().fromJson(
                "{\"ID\":\"2\",\"Title\":\"账户问题\",\"Childrens\":[{\"ID\":\"201\",\"Title\":\"忘记登录密码怎么办？\",\"Content\":\"用验证码重设。\",\"IsChatroom\":\"0\"},"
                        + "{\"ID\":\"202\",\"Title\":\"如何修改绑定手机？\",\"Content\":\"验证后换绑。\",\"IsChatroom\":\"0\"}]}",
                io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean.class);
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HcListActivity.class).putExtra("bean", group));
        phone.idle(1500);
        phone.tap("如何修改绑定手机？");
        phone.idle(1500);
        List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue(phone.top().toString(), phone.top() instanceof HcDetailActivity);
        assertTrue("the tapped question's answer: " + shown, shown.contains("如何修改绑定手机？"));
    }

    @Test
    public void searchListsTheMatchingQuestions() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // 客服 → the search bar: the search page hands its word on (SearchActivity, MYCUS_SearchHistory) from the keyboard's search key
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyCusService.class).putExtra("DisplayType", "1"));
        phone.idle(2000);
        phone.click("rl_top");
        phone.idle(1500);
        phone.click("et_search");
        phone.input("密码");
        phone.enter();
        phone.idle(3000);
        HcListActivity page = (HcListActivity) phone.top();
        RecyclerView rows = page.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        List<String> shown = JobTestSupport.texts(rows);
        assertTrue("the seed's question with the word: " + shown, shown.contains("忘记登录密码怎么办？"));
        assertFalse(shown.toString(), shown.contains("如何修改绑定手机？"));
        assertFalse(shown.toString(), shown.contains("接单后多久需要上号？"));
        TextView empty = rows.findViewById(R.id.tv_empty);
        assertEquals("没有搜索结果，请简化搜索，如：保证金\n如有疑问请咨询在线客服", empty.getText().toString());   // the empty-result prompt keeps its text
        assertFalse("no empty-result prompt under the hits", empty.isShown());
        phone.back();                                       // one 返回 leaves the results (they opened once)
        phone.idle(1500);
        assertTrue(phone.top().toString(), phone.top() instanceof MyCusService);
        // a word whose questions stand in two groups lists those of both, not the last group's alone
        page = (HcListActivity) phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HcListActivity.class).putExtra("title", "？").putExtra("DisplayType", "1"));
        JobTestSupport.idle(3000);
        rows = page.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        shown = JobTestSupport.texts(rows);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("接单后多久需要上号？", "忘记登录密码怎么办？", "如何修改绑定手机？")));
    }
}
