/*
 * Drives the hall search screen against the test backend. It opens HomeSearchActivity for game 107
 * and checks the hot words, then submits queries through the search box's send action. After each
 * submit it reads the matched orders from the list adapter and checks on screen that rows were
 * laid out and that the word was kept in the history strip. The second query runs on the same
 * screen and adapter, and its check requires the first query's match to be gone.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.SearchBean;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search orders: the hall's search screen offers the game's hot words; typing a word lists the orders whose
 *  text holds it (several words: each of them). */
@RunWith(BackendRunner.class)
public class OrderSearchTest {
    @Test
    @SuppressWarnings("unchecked")
    public void searchListsMatchingOrders() throws Exception {
        AppLauncher.installManifestProviders();
        SearchBean bean = new SearchBean();
        bean.GameID = "107";
        bean.searchType = "Home_SearchHistory";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("SEARCHBEAN", bean);
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        // Gives the screen time to load the game's hot words before the hot-word list is read.
        JobTestSupport.idle(1000);
        assertTrue("the game's hot words offered", JobTestSupport.texts(search.findViewById(R.id.recy_hot)).contains("星耀"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("星耀二");
        // Submits the query the way the keyboard's send key would, with no button involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A longer idle, so the search reply has time to arrive and fill the adapter.
        JobTestSupport.idle(3000);
        RecyclerView list = search.findViewById(R.id.recycleview);
        // Rows come from the adapter's backing list rather than from views, so the count includes
        // rows that were never laid out.
        List<OrderListBean.LevelOrderListBean> rows = ((MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean>) list.getAdapter()).getLists();
        assertEquals(1, rows.size());
        assertEquals("20240101000002", rows.get(0).getSerialNo());
        // This is a separate check that the adapter's rows actually reached the screen.
        assertTrue("rows laid out on the screen", JobTestSupport.shownRows(list) > 0);
        assertTrue("word kept in the search history", JobTestSupport.texts(search.findViewById(R.id.linewraplayout)).contains("星耀二"));
        box.setText("钻石 苹果");                                  // words joined by a space: each is held by the order
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JobTestSupport.idle(3000);
        rows = ((MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean>) list.getAdapter()).getLists();
        StringBuilder found = new StringBuilder();
        for (OrderListBean.LevelOrderListBean r : rows) found.append(r.getSerialNo()).append(' ');
        // The serials are joined with spaces so a failure message shows everything found. The
        // order that holds both words must be present, and the first query's match, which lacks
        // one of them, must not be.
        assertTrue(found.toString(), found.indexOf("20240104000006") >= 0 && found.indexOf("20240101000002") < 0);
    }
}
