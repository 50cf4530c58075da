package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import android.content.Intent;
import io.dcloud.H514D19D6.activity.invoice.AddInvoiceTitleActivity;
import io.dcloud.H514D19D6.activity.invoice.InvoiceIssueActivity;
import io.dcloud.H514D19D6.activity.invoice.InvoiceTitleActivity;
import io.dcloud.H514D19D6.activity.invoice.InvoiceListActivity;
import io.dcloud.H514D19D6.activity.invoice.SetInvoiceEmailActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The invoice e-mail the user saves is kept by the backend and shown when the page opens again; the invoice
 *  list shows the user's records by month and opens the issue page from a row, where the issue puts the payment under review. */
@RunWith(BackendRunner.class)
public class InvoiceEmailTest {
    @Test
    public void savedInvoiceEmailComesBack() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        SetInvoiceEmailActivity page = Robolectric.buildActivity(SetInvoiceEmailActivity.class).setup().get();
        // Gives the page time to start and get its first reply before the field is typed into.
        idle(1500);
        ((TextView) page.findViewById(R.id.tv_reason)).setText("bills@example.com");
        // The addtext view is the save button; the two-second idle lets the save reply come back
        // before the toast and finishing are checked.
        page.findViewById(R.id.addtext).performClick();
        idle(2000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue("page closed after saving", page.isFinishing());

        // A second instance starts with empty fields, so the address it shows must come from the
        // page's own load, not from the first page.
        SetInvoiceEmailActivity again = Robolectric.buildActivity(SetInvoiceEmailActivity.class).setup().get();
        idle(2000);
        assertEquals("bills@example.com", ((TextView) again.findViewById(R.id.tv_reason)).getText().toString());
    }

    @Test
    public void invoiceListShowsMonthsAndRowsAndOpensIssue() throws Exception {
        AppLauncher.installManifestProviders();
        // The record carries HaveRealName and RealName, which the issue page later puts into the
        // personal name field (checked below).
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\","
                + "\"HaveRealName\":\"1\",\"RealName\":\"张测试\"}");
        // InvoiceType 2 is the type every invoice record seeded in these tests carries.
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        idle(3000);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycleview);
        // At least four laid-out children, counting month headers and invoice rows together.
        assertTrue("month headers and invoice rows laid out", shownRows(rows) >= 4);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("2024年6月") && shown.contains("2.50") && shown.contains("3.00"));

        // Drains every intent already recorded, so the one read after the tap is the one the tap
        // started.
        while (shadowOf(list).getNextStartedActivity() != null) { }
        // tap finds the shown 开票 text and clicks its nearest ancestor that has a click listener,
        // which is the row.
        tap(rows, "开票");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("issue page opened", next);
        assertEquals(InvoiceIssueActivity.class.getName(), next.getComponent().getClassName());

        // issued to a personal title: the payment is under review (审核中) when the list is opened again
        InvoiceIssueActivity issue = Robolectric.buildActivity(InvoiceIssueActivity.class, next).setup().get();
        idle(2000);
        // Switches the page to a personal title, which fills the name from the stored UserInfoList
        // record.
        issue.findViewById(R.id.click_personal).performClick();
        assertEquals("the real name, as UserInfoList gives it", "张测试", ((TextView) issue.findViewById(R.id.et_personal_name)).getText().toString());
        ((TextView) issue.findViewById(R.id.et_email)).setText("bills@example.com");
        issue.findViewById(R.id.txt_next).performClick();
        idle(2000);
        assertTrue("submitted, the page closes", issue.isFinishing());
        InvoiceListActivity again = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        idle(3000);
        assertTrue(texts(again.findViewById(R.id.recycleview)).contains("审核中"));
    }

    /** 22 payments of May and one of April: the first page of 20 ends inside May, and the next page's May rows join its group. */
    @Test
    public void aMonthSplitAcrossPagesKeepsOneHeader() throws Exception {
        AppLauncher.installManifestProviders();
        // A separate user keeps the seeded user's invoices out of this list; the backend record
        // and the stored sign-in must name the same user.
        put("User", "[{\"UserID\":8442,\"UID\":\"USR8442\",\"NickName\":\"发票用户\",\"Token\":\"seedtoken8442\"}]");
        signIn("{\"UserID\":8442,\"UID\":\"USR8442\",\"NickName\":\"发票用户\",\"Token\":\"seedtoken8442\"}");
        StringBuilder paid = new StringBuilder("[");
        // Gives 23 records: d from 28 to 7 makes 22 in May, and d = 6 makes one in April. A page
        // of 20 cannot hold all of May, so May spans two pages. Only the first record (d = 28) has
        // no leading comma.
        for (int d = 28; d > 5; d--)   // May 28th down to the 7th, then April 6th
            paid.append(d == 28 ? "" : ",").append(String.format("{\"SerialNo\":\"IV8442%02d\",\"UserID\":8442,\"InvoiceType\":2,"
                    + "\"ChangeDate\":\"2024-%s-%02dT10:00:00\",\"ChangeBal\":1.0,\"CreateDate\":\"\",\"RelaSerialNo\":\"\",\"Status\":-1}", d, d > 6 ? "05" : "04", d));
        put("Invoice", paid.append("]").toString());
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        idle(3000);
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = list.findViewById(R.id.recycleview);
        // Calls the load-more callback of the fragment whose view holds this recycler view, as
        // BGARefreshLayout would at the list's end; the layout argument is passed as null.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.recycleview) == rows)
                ((io.dcloud.H514D19D6.activity.invoice.fragment.InvoiceListFr) f).onBGARefreshLayoutBeginLoadingMore(null);   // scrolled to the end
        java.util.function.Supplier<List<io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup>> groups =
                () -> ((io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceAdapter) rows.getOriginAdapter()).getGroupList();
        // Waits until both pages are in: 20 plus 3 is 23 rows over all groups.
        idleUntil(() -> groups.get().stream().mapToInt(g -> g.getItemCount()).sum() == 23, 5000);
        List<String> months = new java.util.ArrayList<>();
        for (io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup g : groups.get()) months.add(g.getYearMonthTitle() + ":" + g.getItemCount());
        // The exact list also rules out a second 2024年5月 group made from page two, which would
        // give three entries.
        assertEquals(java.util.Arrays.asList("2024年5月:22", "2024年4月:1"), months);
    }

    /** The only unissued payment is issued meanwhile: the pull-to-refresh's empty first page empties the list. */
    @Test
    public void refreshWithNothingLeftEmptiesTheList() throws Exception {
        AppLauncher.installManifestProviders();
        put("User", "[{\"UserID\":8443,\"UID\":\"USR8443\",\"NickName\":\"发票用户\",\"Token\":\"seedtoken8443\"}]");
        signIn("{\"UserID\":8443,\"UID\":\"USR8443\",\"NickName\":\"发票用户\",\"Token\":\"seedtoken8443\"}");
        put("Invoice", "[{\"SerialNo\":\"IV844301\",\"UserID\":8443,\"InvoiceType\":2,\"ChangeDate\":\"2024-05-20T10:00:00\",\"ChangeBal\":1.0,"
                + "\"CreateDate\":\"\",\"RelaSerialNo\":\"\",\"Status\":-1}]");
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = list.findViewById(R.id.recycleview);
        java.util.function.Supplier<List<io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup>> groups =
                () -> ((io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceAdapter) rows.getOriginAdapter()).getGroupList();
        // Waits for the first load, which should produce the single May group.
        idleUntil(() -> groups.get().size() == 1, 5000);
        assertEquals(1, groups.get().size());
        // the backend issues it (Status 1, the 已开具 tab's)
        Class<?> server = Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
        java.lang.reflect.Field store = server.getDeclaredField("STORE");
        store.setAccessible(true);
        java.lang.reflect.Method table = store.getType().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        // Finds the record by its serial in its JSON text and calls addProperty on that record
        // object, setting Status to 1.
        for (Object r : (List<?>) table.invoke(store.get(null), "Invoice"))
            if (r.toString().contains("IV844301")) r.getClass().getMethod("addProperty", String.class, Number.class).invoke(r, "Status", 1);
        // Triggers the pull-to-refresh callback directly on the fragment that owns this list.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.recycleview) == rows)
                ((io.dcloud.H514D19D6.activity.invoice.fragment.InvoiceListFr) f).onBGARefreshLayoutBeginRefreshing(null);   // pulled down
        // The refresh's first page is now empty, and it must clear the old group rather than keep
        // it.
        idleUntil(() -> groups.get().isEmpty(), 5000);
        assertEquals("no invoice left to show", 0, groups.get().size());
    }

    /** n unissued payments of user uid, one a day back from May 28th (px 1 to n), and the user signed in. */
    private static void payments(int uid, int n) throws Exception {
        // uid fills UserID, the UID suffix and the token, so each test's user is distinct from the
        // others and from the seeded user 1001.
        String user = String.format("{\"UserID\":%d,\"UID\":\"USR%d\",\"NickName\":\"发票用户\",\"Token\":\"seedtoken%d\"}", uid, uid, uid);
        put("User", "[" + user + "]");
        signIn(user);
        StringBuilder paid = new StringBuilder("[");
        // For payment i the serial is IV, uid and two-digit i, px is i, and the day is 29 − i. For
        // example uid 8446 with i = 2 gives IV844602 on May 27th. With n = 25 the last day is the
        // 4th, so n up to 28 keeps valid dates.
        for (int i = 1; i <= n; i++)
            paid.append(i == 1 ? "" : ",").append(String.format("{\"SerialNo\":\"IV%d%02d\",\"UserID\":%d,\"px\":%d,\"InvoiceType\":2,"
                    + "\"ChangeDate\":\"2024-05-%02dT10:00:00\",\"ChangeBal\":1.0,\"CreateDate\":\"\",\"RelaSerialNo\":\"\",\"Status\":-1}", uid, i, uid, i, 29 - i));
        put("Invoice", paid.append("]").toString());
    }

    /**
     * Sums the data rows over all month groups, not counting headers, so it counts what has loaded
     * whether or not it is laid out.
     */
    private static int rowsLoaded(com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows) {
        return ((io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceAdapter) rows.getOriginAdapter()).getGroupList()
                .stream().mapToInt(g -> g.getItemCount()).sum();
    }

    /** 25 payments: the next page's request fails (no network); scrolled to the end again once it is back, it loads. */
    @Test
    public void aFailedNextPageLoadsOnTheNextScroll() throws Exception {
        AppLauncher.installManifestProviders();
        payments(8445, 25);
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = list.findViewById(R.id.recycleview);
        cn.bingoogolapple.refreshlayout.BGARefreshLayout layout = list.findViewById(R.id.bgarefreshlayout);
        // The first page holds 20 of the 25 payments.
        idleUntil(() -> rowsLoaded(rows) == 20, 5000);
        offline(() -> {
            layout.beginLoadingMore();   // scrolled to the end
            idle(2000);
        });
        payments(8445, 25);
        layout.beginLoadingMore();   // and again, with the network back
        idleUntil(() -> rowsLoaded(rows) == 25, 5000);
        // Exactly 25, not 30: the failed page is loaded once, not added twice.
        assertEquals("the second page, once", 25, rowsLoaded(rows));
    }

    /** In 批量开具, a chosen payment tapped again is no longer chosen: 下一步 hands on only the other one. */
    @Test
    public void aChosenInvoiceTappedAgainIsDropped() throws Exception {
        AppLauncher.installManifestProviders();
        payments(8446, 2);
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = list.findViewById(R.id.recycleview);
        idleUntil(() -> rowsLoaded(rows) == 2, 5000);
        // The txt_right view switches the list into batch mode, where tapping a row chooses it.
        list.findViewById(R.id.txt_right).performClick();   // 批量开具
        idle(500);
        // Per payments, May 28th is IV844601 and May 27th is IV844602; the first tap chooses the
        // 28th and the second drops it.
        tap(rows, "2024-05-28 10:00:00");
        tap(rows, "2024-05-28 10:00:00");
        tap(rows, "2024-05-27 10:00:00");
        // Clears earlier intents so the one read next comes from 下一步.
        while (shadowOf(list).getNextStartedActivity() != null) { }
        list.findViewById(R.id.txt_next).performClick();
        List<?> chosen = (List<?>) shadowOf(list).getNextStartedActivity().getSerializableExtra("list");
        assertEquals(1, chosen.size());
        assertEquals("IV844602", ((io.dcloud.H514D19D6.activity.invoice.model.InvoiceData) chosen.get(0)).getSerialNo());
    }

    /** 25 payments, scrolled to the end of the first 20: the next 5 come in below, and the list stays where it is. */
    @Test
    public void theNextPageKeepsTheScrollPlace() throws Exception {
        AppLauncher.installManifestProviders();
        payments(8447, 25);
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent().putExtra("InvoiceType", 2)).setup().get();
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = list.findViewById(R.id.recycleview);
        idleUntil(() -> rowsLoaded(rows) == 20, 5000);
        // The last adapter position includes the month headers, so this reaches the bottom of the
        // first page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle(500);
        androidx.recyclerview.widget.LinearLayoutManager lm = (androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager();
        // A first visible position above 5 shows the top rows have scrolled off.
        assertTrue("scrolled down", lm.findFirstVisibleItemPosition() > 5);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) list.findViewById(R.id.bgarefreshlayout)).beginLoadingMore();
        idleUntil(() -> rowsLoaded(rows) == 25, 5000);
        idle(500);
        // After the five rows are appended, the list must not jump back to the top.
        assertTrue("still scrolled down", lm.findFirstVisibleItemPosition() > 5);
    }

    @Test
    public void personalTitleMadeDefaultClearsTheCompanyDefault() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        AddInvoiceTitleActivity add = Robolectric.buildActivity(AddInvoiceTitleActivity.class).setup().get();
        idle(1000);
        ((TextView) add.findViewById(R.id.tv_reason)).setText("测试科技有限公司");
        ((TextView) add.findViewById(R.id.tv_reason2)).setText("91110000123456789X");
        // The tv_reason and tv_reason2 fields take the company name and tax number before saving.
        add.findViewById(R.id.addtext).performClick();   // saved as the default (the page's switch starts on)
        idle(2000);
        // One intent is reused for both issue pages: type 2 and an empty chosen list.
        Intent in = new Intent().putExtra("InvoiceType", 2).putExtra("list", new java.util.ArrayList<>());
        InvoiceIssueActivity issue = Robolectric.buildActivity(InvoiceIssueActivity.class, in).setup().get();
        idle(2000);
        // The company title is the default, so the company name is filled in.
        assertEquals("测试科技有限公司", ((TextView) issue.findViewById(R.id.et_company_name)).getText().toString());

        InvoiceTitleActivity titles = Robolectric.buildActivity(InvoiceTitleActivity.class).setup().get();
        idle(2000);
        // The isslect_text view marks the personal title as the default.
        titles.findViewById(R.id.isslect_text).performClick();   // 个人 becomes the default
        idle(2000);
        InvoiceIssueActivity again = Robolectric.buildActivity(InvoiceIssueActivity.class, in).setup().get();
        idle(2000);
        // Personal fields showing means the company title is no longer the default.
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.layout_personal_fields).getVisibility());
    }
}
