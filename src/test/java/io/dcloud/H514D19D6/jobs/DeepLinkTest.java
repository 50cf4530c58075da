package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.ExternalVisitTransitionAc;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Deep link: a schemedlt:// order link tapped elsewhere opens the app's order details of that order; with the
 *  app running (back from the order, home), a search link opens its similar orders (a main screen that reads it). */
@RunWith(BackendRunner.class)
public class DeepLinkTest {
    @Test
    public void orderLinkOpensOrderDetails() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);   // not the first start
        SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
        phone.link("schemedlt://orderdetails?oSerialNo=20240101000002&oIsPub=1&oUserid=1001");
        // the start screen's countdown, the transition page's LevelOrderDetail, the main screen, the order
        for (int i = 0; i < 50 && !(phone.top() instanceof OrderDetails); i++) phone.idle(250);
        Activity top = phone.top();
        assertTrue("order details opened: " + top, top instanceof OrderDetails);
        OrderDeatilsBean order = (OrderDeatilsBean) top.getIntent().getSerializableExtra("bean");
        assertEquals("20240101000002", order.getSerialNo());
        assertEquals("星耀二到王者", order.getTitle());

        phone.back();
        phone.home();
        phone.link("schemedlt://search?oTitle=王者荣耀代练&oGameID=107&oIsPub=1&oSearchTxt=王者");
        for (int i = 0; i < 50 && !(phone.top() instanceof SimilarOrderActvity); i++) phone.idle(250);
        assertTrue("similar orders opened: " + phone.top(), phone.top() instanceof SimilarOrderActvity);
        assertEquals("王者", phone.top().getIntent().getStringExtra("SearchStrs"));
    }

    /** An activity link (url=...) opens its web page, and the blank transition page does not stay behind it. */
    @Test
    public void pageLinkOpensWebPageWithoutBlankStep() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);
        SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
        phone.link("schemedlt://activity?url=https://h5.example/act.html");
        for (int i = 0; i < 50 && !(phone.top() instanceof BaseWebActivity); i++) phone.idle(250);
        assertTrue("web page opened: " + phone.top(), phone.top() instanceof BaseWebActivity);
        assertTrue("blank transition page left behind the web page", ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.STOPPED).stream().noneMatch(a -> a instanceof ExternalVisitTransitionAc));
    }
}
