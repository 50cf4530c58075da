package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.OrderRecommendAc;
import io.dcloud.H514D19D6.activity.recommend.RecUserOrderListAc;
import io.dcloud.H514D19D6.activity.recommend.entity.RecommendBean;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.OtherGameFragment;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Publisher recommendation: the good-publisher board lists other users' publishers, not the viewer's own,
 *  and the viewer's own place; a row opens that publisher's orders (TA的订单, by the publisher's UID) under their head; 大神推荐 lists the
 *  recommended takers, filtered by hero. */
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
        assertTrue("the viewer's own place: " + shown, shown.contains("未上榜"));
        rv.getChildAt(0).performClick();   // TA的订单 of 号主甲, its head from MyGoodPublisher
        RecUserOrderListAc orders = Robolectric.buildActivity(RecUserOrderListAc.class,
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        JobTestSupport.idle(3000);
        shown = JobTestSupport.texts(orders.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("号主甲") && shown.stream().anyMatch(t -> t.startsWith("已发布") && t.endsWith("58单")));
        assertTrue("an order 号主甲 published: " + shown, shown.stream().anyMatch(t -> t.endsWith("王者一星到王者二十星")));
        assertFalse("not one 号主甲 took: " + shown, shown.stream().anyMatch(t -> t.endsWith("星耀一到王者")));
    }

    /** 大神推荐 (opened from the publish form's 大神推荐): the recommended takers of the game; choosing a hero in 筛选 keeps
     *  those whose heroes name it. 批量指定 → 指定下单 of 号主甲 and 号主乙 publishes to them, not to the hall, on
     *  a form that shows its 指定代练 row, with the deposits the form recommends once it has read the game's order
     *  requirement (GetOrderRequireV2): for a custom price, half of it each. The order keeps whom it was sent to: its
     *  page's 编辑订单 carries both to the form again (LevelOrderRightInfo), and 选择指定打手 lists both, a row each. */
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
        phone.start(".activity.release.killer_recom.KillerRecommendAc");   // unfiltered again
        phone.idle(3000);
        ReleaseOrderActivity form = formForBothPicked(phone);
        form.et_name.setText("号主角色");
        form.et_verification_moblie.setText("13800000001");
        form.findViewById(R.id.txt_cus_right).performClick();   // custom price
        phone.idle(1500);
        OtherGameFragment custom = (OtherGameFragment) form.getSupportFragmentManager().findFragmentById(R.id.fr_other_game);
        custom.et_task_title.setText("钻石一到钻石三");
        custom.etOrderPrice.setText("30");
        custom.etOrderLimit.setText("24");
        custom.et_mwdj.setText("150");
        assertTrue("the 指定代练 row: " + JobTestSupport.texts(form.fr_appoint), form.fr_appoint.getHeight() > 0
                && JobTestSupport.texts(form.fr_appoint).contains("指定代练"));
        form.tv_release_order.performClick();
        phone.idle(3000);
        Fragment pay = form.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        pay.getView().findViewById(R.id.check).performClick();
        JobTestSupport.keyInPayPassword(form.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        phone.idle(4000);
        List<JsonObject> orders = JobTestSupport.records("LevelOrder");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(order.toString(), "USR1002,USR1003", order.get("Master").getAsString());
        assertEquals("not public", "0", order.get("IsPub").getAsString());
        assertEquals("15", order.get("Ensure1").getAsString());
        assertEquals("15", order.get("Ensure2").getAsString());
        phone.tap("确认");   // 发布成功 → 我发布的
        phone.idle(3000);
        phone.top().findViewById(R.id.rl).performClick();   // the new order's page
        phone.idle(3000);
        phone.tap("编辑订单");
        phone.idle(3000);
        io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean edit = (io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean)
                phone.top().getIntent().getSerializableExtra("bean");
        assertEquals("sent to both", "1002,1003", edit.getMembersID());
        phone.start(".activity.user.UserMyfollowAc");   // 选择指定打手
        phone.idle(3000);
        shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue("a row each for 号主甲 and 号主乙 (USR1003, the seed's member): " + shown, shown.contains("号主甲") && shown.contains("USR1002")
                && shown.contains("总接单：1") && shown.contains("USR1003") && shown.contains("15天结算率：90%") && !shown.toString().contains("null"));
    }

    /** The form's 指定代练 row, for takers chosen in 大神推荐 (号主甲 and 号主乙), opens 大神推荐 again with both picked and
     *  counted; 指定下单 with no change hands both back, so the form still sends the order to the two of them. */
    @Test
    public void chosenTakersComeBackFromRecommend() throws Exception {
        JobTestSupport.loginSeededUser();
        Phone phone = new Phone();
        JobTestSupport.openApp(phone);
        phone.start(".activity.release.killer_recom.KillerRecommendAc");
        phone.idle(3000);
        ReleaseOrderActivity form = formForBothPicked(phone);
        form.findViewById(R.id.txt_cus_right).performClick();   // custom price
        phone.idle(1500);
        form.fr_appoint.findViewById(R.id.ll_click_switch1).performClick();   // 指定代练 on
        phone.idle(800);
        form.fr_appoint.findViewById(R.id.rl_check_dailian).performClick();   // 选择代练 → 大神推荐, the two picked
        phone.idle(3000);
        List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue("both counted: " + shown, shown.contains("全选  (2/5)"));
        phone.tap("指定下单");
        phone.idle(3000);
        assertSame(form, phone.top());
        shown = JobTestSupport.texts(form.fr_appoint);
        assertTrue("both still chosen: " + shown, shown.contains("已选2个"));
    }

    /** On 大神推荐: 批量指定 of 号主甲 and 号主乙 → 指定下单, then the estimate screen's 下一步 to the publish form. */
    private static ReleaseOrderActivity formForBothPicked(Phone phone) throws Exception {
        phone.view("iv_batch_zhiding").performClick();   // 批量指定
        phone.idle(800);
        phone.tap("号主甲");
        phone.tap("号主乙");
        phone.tap("指定下单");
        phone.idle(3000);
        SugPriceActivity sug = (SugPriceActivity) phone.top();
        sug.tv_confirm.performClick();   // (zone and ranks as the estimate screen passes them on)
        JobTestSupport.idle(1000);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(sug).getNextStartedActivity();
        ReleaseIntentEntity carried = (ReleaseIntentEntity) next.getSerializableExtra("releaseIntent");
        carried.setRecommendPrice(new com.google.gson.Gson().fromJson("{\"MinPrice\":\"10\",\"BasePrice\":\"30\",\"MinPrice2\":\"10\","
                + "\"Task\":\"\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"TimeLimit\":\"24\"}", RecommendPrice.class));
        carried.setZoneServerID("107103117095600");
        carried.setArea("安卓/安卓WX/默认服");
        ReleaseOrderActivity form = (ReleaseOrderActivity) phone.start(next.putExtra("releaseIntent", carried));
        phone.idle(3000);
        return form;
    }

    /** 选择指定打手's search by the UID 我的 shows (USR..., sent as MemberUserID) finds that member; a nickname searched next finds its own. */
    @Test
    public void searchByUidFindsMember() throws Exception {
        JobTestSupport.loginSeededUser();
        Phone phone = new Phone();
        JobTestSupport.openApp(phone);
        JobTestSupport.put("MyMember", "[{\"UserID\": 1001, \"MemberUserID\": 1003, \"UID\": \"USR1003\", \"NickName\": \"内部代练乙\"},"
                + " {\"UserID\": 1001, \"MemberUserID\": 1002, \"UID\": \"USR1002\", \"NickName\": \"号主甲\"}]");
        phone.start(".activity.user.SearchUserFollowAc");
        phone.idle(1500);
        ((android.widget.TextView) phone.view("edit_search")).setText("USR1003");
        phone.view("txt_ok").performClick();
        phone.idle(3000);
        List<String> shown = JobTestSupport.texts(phone.top().findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("内部代练乙") && shown.contains("USR1003"));
        ((android.widget.TextView) phone.view("edit_search")).setText("号主甲");   // a nickname after the UID sends the nickname alone
        phone.view("txt_ok").performClick();
        phone.idle(3000);
        shown = JobTestSupport.texts(phone.top().findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("号主甲") && !shown.contains("USR1003"));
    }
}
