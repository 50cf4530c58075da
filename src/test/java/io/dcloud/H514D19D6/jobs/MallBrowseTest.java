/*
 * Checks the mall screens. The first test puts six products in one category and checks that the
 * recommended list shows the seeded category and product but only five of the six. Tapping a
 * product's clickable row must then open ShopDetailsActivity with its sku id. The second builds a
 * details page whose two spec ids are 1 and 12, picks 小份 and checks that the order intent carries
 * spec "1". The third runs ShopActivity on a Phone and waits until the entrance icon and a
 * category row's photo hold loaded bitmaps.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.charroom.activitys.ShopActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The mall home lists the backend's recommended products by category; tapping one opens its details. */
@RunWith(BackendRunner.class)
public class MallBrowseTest {
    @Test
    public void recommendedProductOpensDetails() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the mall's products are the seed's (ProductSku: 游戏点券 and 周边好物), and a category of six (a row shows five)
        StringBuilder six = new StringBuilder();
        // Builds comma-separated JSON objects: i = 1 gives id 521 and title 新品1, up to i = 6 with
        // id 526 and 新品6, all in category 12 named 新品专区. The comma is prepended only from the
        // second item on.
        for (int i = 1; i <= 6; i++) six.append(i > 1 ? "," : "").append("{\"id\": ").append(520 + i).append(", \"spuid\": 51, \"categoryid\": 12,"
                + " \"categoryName\": \"新品专区\", \"title\": \"新品").append(i).append("\", \"price\": \"1.00\", \"img\": \"\", \"type\": 1, \"type1\": 1, \"status\": 1}");
        put("ProductSku", "[" + six + "]");
        ShopActivity mall = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle(3000);
        View list = mall.findViewById(R.id.recycleview4);
        assertTrue("category rows laid out", shownRows((android.view.ViewGroup) list) > 0);
        // Measures at exactly 1080 wide and at most 4000 tall, then lays out at the measured
        // height so that every category row is bound before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> shown = texts(list);
        assertTrue("category shown: " + shown, shown.contains("游戏点券"));
        assertTrue("product shown: " + shown, shown.contains("和平精英60点券"));
        // With six products and five per row, 新品5 must show and 新品6 must not.
        assertTrue("five of six shown: " + shown, shown.contains("新品5") && !shown.contains("新品6"));

        View row = find(list, "和平精英60点券");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        idle(500);
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertNotNull("details opened", next);
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The product's sku id travels under ProductSkuID. The default of -1 makes a missing extra
        // fail.
        assertEquals(502, next.getIntExtra("ProductSkuID", -1));
    }

    /** The spec picked (id 1) gives its own price and spec id to the order page, not those of a spec whose id holds
     *  its digits (12). */
    @Test
    public void pickedSpecGoesToTheOrder() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("ProductSku", "[{\"id\": 508, \"spuid\": 32, \"categoryid\": 3, \"title\": \"和平精英点券礼包\", \"price\": \"10.00\","
                + " \"actualprice\": \"10.00\", \"img\": \"\", \"showimg\": \"\", \"type\": 1, \"type1\": 1, \"status\": 1, \"stockquantity\": 9}]");
        // Spec ids 1 and 12 both start with the digit 1. The value rows list 12 first, so matching
        // the picked id by its digits would select 大份 and its 50.00 price.
        put("ProductSkuSpec", "[{\"id\": 1, \"specid\": 9, \"specname\": \"面值\", \"specvalue\": \"小份\", \"parentid\": 0, \"productskuid\": 508},"
                + " {\"id\": 12, \"specid\": 9, \"specname\": \"面值\", \"specvalue\": \"大份\", \"parentid\": 0, \"productskuid\": 508}]");
        put("ProductSkuSpecValue", "[{\"specvalueid\": \"12\", \"specvaluename\": \"大份\", \"specvalueprice\": \"50.00\", \"stockquantity\": 5, \"img\": \"\", \"productskuid\": 508},"
                + " {\"specvalueid\": \"1\", \"specvaluename\": \"小份\", \"specvalueprice\": \"10.00\", \"stockquantity\": 5, \"img\": \"\", \"productskuid\": 508}]");
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra("CategoryID", 3).putExtra("ProductSkuID", 508);
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class, in).setup().get();
        idle(2500);
        // The details page must fetch its own product through GetProductSkuInfo; the recorded
        // requests are printed on failure.
        assertTrue("the product's own details: " + requests(), requests().contains("API mallTwo/GetProductSkuInfo"));
        page.findViewById(R.id.rl_sku_spec).performClick();
        idle(700);
        // Taps the view showing 小份 inside the spec picker that the rl_sku_spec press opened.
        tap(page.findViewById(R.id.item_sku_spec), "小份");
        idle(300);
        page.findViewById(R.id.tv_dlog_buy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the order page opens", next);
        // The order intent must carry the picked spec's id, "1", and not "12".
        assertEquals("1", next.getStringExtra("ProductSkuSpec"));
    }

    /** The mall's entrance icons and a category's product rows (更多) show their pictures (imgurl, img, as the stand-in serves
     *  them), not the white slot. */
    @Test
    public void productRowShowsItsPicture() throws Exception {
        loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        // Phone.start runs the activity inside the whole app rather than building it alone, so the
        // tap and view lookups below go through the launcher.
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopActivity.class));
        phone.idle(3000);
        android.widget.ImageView entrance = (android.widget.ImageView) phone.view("imageview");   // 游戏点券's entrance icon
        // Pictures load asynchronously, so the test polls up to 5 s for a BitmapDrawable before
        // asserting; the message shows which drawable was there instead.
        idleUntil(() -> entrance.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000);
        assertTrue("the entrance's picture: " + entrance.getDrawable(), entrance.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Opens the 更多 link of the 游戏点券 category, whose product rows carry sale_photo.
        phone.tap("更多 >");   // 游戏点券's
        phone.idle(3000);
        android.widget.ImageView photo = (android.widget.ImageView) phone.view("sale_photo");
        idleUntil(() -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000);
        assertTrue("the picture, not the placeholder: " + photo.getDrawable(), photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
