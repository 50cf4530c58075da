/*
 * Drives the arbitration-card screens under Robolectric against the backend the runner starts,
 * then checks both the views and that backend's stored records. All but the last test install the
 * manifest providers and sign in the seeded user before building an activity. They then pause with
 * idle or idleUntil so that replies and posted UI work settle before the next tap or assertion.
 * The purchase and refund tests read user 1001's SumBal before and after to compare the change.
 * The adapter tests reach into the list's MySimpleStateRvAdapter to add a header or replace its
 * items.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.ArbitateCardAc;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.SPHelper;
import java.math.BigDecimal;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A member ticks a 6-hour arbitration card, raises it to 2 and pays with the balance; the price is charged
 *  and the two cards are kept for the user. */
@RunWith(BackendRunner.class)
public class ArbitrationCardBuyTest {
    @Test
    public void buyTwoSpeedCardsWithBalance() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Stores the text of the GetUserInfoList reply with SPHelper before the page is built.
        SPHelper.saveUserInfoList(MyApplication.getInstance(), reply(Http::GetUserInfoList).toString());
        // The seeded user is 1001; SumBal is read as a BigDecimal so the later check can use
        // compareTo, which ignores scale (200 and 200.00 compare equal).
        BigDecimal before = records("User").stream().filter(u -> "1001".equals(u.get("UserID").getAsString()))
                .findFirst().get().get("SumBal").getAsBigDecimal();
        // the cards on sale are the seed's CardSetting: the 6-hour speed card (3.5) first
        ArbitateCardAc page = Robolectric.buildActivity(ArbitateCardAc.class,
                new Intent(MyApplication.getInstance(), ArbitateCardAc.class).putExtra("isVip", 1)).setup().get();
        // Gives the page time to fetch and bind the card list before rows are looked at.
        idle(2500);
        RecyclerView rv = page.findViewById(R.id.recycleview);
        // At least two rows are needed: row 0 is the list's header and row 1 the first card.
        assertTrue("card rows laid out", shownRows(rv) >= 2);
        // A RecyclerView under Robolectric lays out no children until measured and laid out; the
        // 1080x4000 bounds are tall enough for every row to be created.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Index 1 skips the header, so this is the first card on sale.
        android.view.View item = rv.getChildAt(1);
        assertTrue(texts(item).toString(), texts(item).stream().anyMatch(t -> t.contains("6小时")));
        item.findViewById(R.id.rl_click_check).performClick();
        // Ticking sets the count to one and ll_add raises it to two; both cards are charged.
        item.findViewById(R.id.ll_add).performClick();
        idle(300);
        // Paying opens a pay-password dialog tagged "payVipCard", which keyInPayPassword looks up
        // by that tag.
        page.findViewById(R.id.txt_pay).performClick();
        idle(2000);
        keyInPayPassword(page.getSupportFragmentManager(), "payVipCard", "123456");
        idle(3000);
        // Two cards at 3.5 each cost 7, so the new balance must equal before minus 7.
        assertEquals(0, before.subtract(new BigDecimal("7")).compareTo(records("User").stream()
                .filter(u -> "1001".equals(u.get("UserID").getAsString())).findFirst().get().get("SumBal").getAsBigDecimal()));
        // One 6-hour card is seeded for 1001, so two bought makes three.
        assertEquals("two bought besides the seeded one", 3, records("MyCard").stream().filter(c -> "1001".equals(c.get("UserID").getAsString())
                && "6".equals(c.get("CardType").getAsString())).count());
        // LocalDate.toString gives the ISO form yyyy-MM-dd, which is the form the expiry text is
        // matched in.
        String shown = texts(page.findViewById(R.id.recycleview)).toString();
        assertTrue(shown, shown.contains("加速仲裁卡（6小时）") && shown.contains("有效期至" + java.time.LocalDate.now().plusDays(30)));   // ValidityDay 30 from today
    }
    /** A ticked card, then a pull to refresh: the new list shows it unticked, so paying must not charge for it. */
    @Test
    public void refreshEmptiesTheCart() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        SPHelper.saveUserInfoList(MyApplication.getInstance(), reply(Http::GetUserInfoList).toString());
        ArbitateCardAc page = Robolectric.buildActivity(ArbitateCardAc.class,
                new Intent(MyApplication.getInstance(), ArbitateCardAc.class).putExtra("isVip", 1)).setup().get();
        idle(2500);
        RecyclerView rv = page.findViewById(R.id.recycleview);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Only ticks the first card; the count is not raised here.
        rv.getChildAt(1).findViewById(R.id.rl_click_check).performClick();
        idle(300);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) page.findViewById(R.id.bgarefreshlayout)).beginRefreshing();
        idle(2500);
        page.findViewById(R.id.txt_pay).performClick();
        idle(2000);
        // No "payVipCard" fragment means the pay tap found nothing ticked and asked for no
        // password.
        assertNull("no card is ticked, so no payment is asked", page.getSupportFragmentManager().findFragmentByTag("payVipCard"));
    }

    /** 我的卡券: the seeded bought 加速仲裁卡 (3.5) is refunded: the price is back in the balance, the card leaves the list
     *  for 历史卡券. */
    @Test
    public void refundABoughtCard() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // records can throw a checked exception, which a Supplier cannot declare, so it is
        // rethrown unchecked; the supplier lets the balance be read again after the refund.
        java.util.function.Supplier<BigDecimal> balance = () -> {
            try {
                return records("User").stream().filter(u -> "1001".equals(u.get("UserID").getAsString())).findFirst().get().get("SumBal").getAsBigDecimal();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        BigDecimal before = balance.get();
        io.dcloud.H514D19D6.activity.vip.VipMyCardsAc page = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.vip.VipMyCardsAc.class).setup().get();
        // Waits up to 10 s for the page's list to show the refund button before tapping it.
        idleUntil(() -> find(page.getWindow().getDecorView(), "退款") != null, 10000);
        tap(page.getWindow().getDecorView(), "退款");
        // Finds the confirmation hint as a MyDialogHint fragment whose view exists, or null while
        // it is not yet shown.
        java.util.function.Supplier<android.view.View> hint = () -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.view.dialog.MyDialogHint && f.getView() != null)
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null);
        idleUntil(() -> hint.get() != null, 10000);
        idle(2000);   // the hint's buttons take no tap within 1.5 s of showing
        tap(hint.get(), "确认");
        // The refund is done once the card's name is gone from the page.
        idleUntil(() -> !texts(page.getWindow().getDecorView()).contains("加速仲裁卡"), 10000);
        // The seeded card cost 3.5, so the balance must rise by exactly that.
        assertEquals(0, before.add(new BigDecimal("3.5")).compareTo(balance.get()));
        assertFalse(texts(page.getWindow().getDecorView()).contains("加速仲裁卡"));
        // 历史卡券 (txt_his) lists it beside the seeded used and expired cards
        page.findViewById(R.id.txt_his).performClick();
        // Robolectric records the intent from the txt_his tap but starts nothing, so the history
        // screen is built from that intent by hand.
        android.content.Intent his = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        android.app.Activity history = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.vip.HisArbitateCardsAc.class, his).setup().get();
        // "赔案卡" is among the seeded history cards, so its showing means the history list has
        // loaded.
        idleUntil(() -> texts(history.findViewById(R.id.recyclerView)).contains("赔案卡"), 10000);
        java.util.List<String> shown = texts(history.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("加速仲裁卡") && shown.contains("仲裁卡") && shown.contains("赔案卡"));
    }

    /** The card list (a MySimpleStateRvAdapter) with a second header: both show, in the order added, above the cards. */
    @Test
    public void secondHeaderShowsBelowTheFirst() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        ArbitateCardAc page = Robolectric.buildActivity(ArbitateCardAc.class,
                new Intent(MyApplication.getInstance(), ArbitateCardAc.class).putExtra("isVip", 1)).setup().get();
        idle(2500);
        RecyclerView rv = page.findViewById(R.id.recycleview);
        // The cast to the concrete adapter gives access to addHeader and headViews.
        io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter<?> adapter = (io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter<?>) rv.getAdapter();
        android.widget.TextView second = new android.widget.TextView(page);
        second.setText("第二个头部");
        adapter.addHeader(second);
        // Rebinds all rows so the added header appears in the next layout.
        adapter.notifyDataSetChanged();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Expected order: the page's own header at 0, the added one at 1, the first card at 2.
        assertSame(adapter.headViews.get(0), rv.getChildAt(0));
        assertSame(second, rv.getChildAt(1));
        assertTrue(texts(rv.getChildAt(2)).toString(), texts(rv.getChildAt(2)).stream().anyMatch(t -> t.contains("6小时")));
    }

    /** The card list (one header, one card) updated in part to that card twice: the header stays, both cards show below it. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void partlyUpdatedListShowsItsCardsBelowTheHeader() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        ArbitateCardAc page = Robolectric.buildActivity(ArbitateCardAc.class,
                new Intent(MyApplication.getInstance(), ArbitateCardAc.class).putExtra("isVip", 1)).setup().get();
        idle(2500);
        RecyclerView rv = page.findViewById(R.id.recycleview);
        io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter adapter = (io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter) rv.getAdapter();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // The first card's texts, kept to compare with the rows after the update.
        String card = texts(rv.getChildAt(1)).toString();
        Object first = adapter.getLists().get(0);
        // Replaces the items with a two-element list holding the first card twice, so exactly two
        // card rows should follow the header.
        adapter.setOtherLists(new java.util.ArrayList<>(java.util.List.of(first, first)), new io.dcloud.H514D19D6.entity.State());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Adapter positions are used here instead of child indexes, so the check ties each row to
        // its adapter position after the update.
        assertSame(adapter.headViews.get(0), rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(card, texts(rv.findViewHolderForAdapterPosition(1).itemView).toString());
        assertEquals(card, texts(rv.findViewHolderForAdapterPosition(2).itemView).toString());
    }

    /** An ExpandableTextView (one line, as the page's card explanation starts) with three lines of text: a tap's toggle
     *  opens it to all three lines, the next one closes it to one again. */
    @Test
    public void expandableTextOpensAndCloses() throws Exception {
        // The activity serves only as a host and context; no sign-in is needed because the view is
        // built by the test.
        ArbitateCardAc page = Robolectric.buildActivity(ArbitateCardAc.class,
                new Intent(MyApplication.getInstance(), ArbitateCardAc.class).putExtra("isVip", 1)).setup().get();
        io.dcloud.H514D19D6.view.ExpandableTextView text = new io.dcloud.H514D19D6.view.ExpandableTextView(page);
        // Two newlines make three lines of text.
        text.setText("加速仲裁卡\n提交仲裁后优先处理\n有效期30天");
        ((android.view.ViewGroup) page.findViewById(android.R.id.content)).addView(text,
                new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        idle(300);
        // Height while collapsed, for the final comparison.
        int oneLine = text.getHeight();
        // The toggle animates, so the 600 ms idle lets the height settle before it is read.
        text.toggle();
        idle(600);
        // getLineTop(3) is the top of a fourth line, so it equals the height of three lines;
        // adding top and bottom padding gives the fully opened view's height.
        assertEquals("all three lines", text.getLayout().getLineTop(3) + text.getPaddingTop() + text.getPaddingBottom(), text.getHeight());
        text.toggle();
        idle(600);
        assertEquals("one line again", oneLine, text.getHeight());
    }
}
