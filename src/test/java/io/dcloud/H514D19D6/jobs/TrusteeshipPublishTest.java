package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipPublishAc;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.CityCheckDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruSJZEscortDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGameSelectDialog;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Trusteeship (托管) publishing: the estimate page of version 101 hands the order on to TrusteeshipPublishAc;
 *  the user picks a price tier, fills the game account, pays from the balance with the pay password, and the
 *  escrowBilling/TGOrderAddByAppVer order carries the user's values; a wrong pay password is refused first; 确定 then
 *  shows the order in 我发布的. */
@RunWith(BackendRunner.class)
public class TrusteeshipPublishTest {
    @Test
    public void filledTrusteeshipOrderPaidByBalanceReachesTheBackend() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();   // a user who has given no QQ
        openApp(phone);   // the start fills the game caches (InitDataService)
        // the escrow shop, its price offer for the title (45, was 50) and its service fee (2) come from the seed
        // MerchantPresenters.startReleasePage(context, entity, 2): the estimate page as version 101
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SugPriceActivity.class).putExtra("type", 11)
                .putExtra("intententity", new IntentEntity().setType(101).setOrderType(1).setGameID(107).setPubType(4));
        SugPriceActivity sug = (SugPriceActivity) phone.start(start);
        idle(3000);
        // what the zone and rank pickers leave: seeded zone 安卓WX/默认服 of game 107, ranks 钻石一 to 星耀一
        for (ItemTypeEntity row : sug.list) if (row.getItemType() == 5) row.setValue("安卓WX/默认服");
        sug.taskInfo.zoneServerID = "107103117095600";
        sug.taskInfo.fixedTitle = "钻石一到星耀一";
        sug.tv_confirm.performClick();
        phone.idle(1000);
        assertEquals(TrusteeshipPublishAc.class, phone.top().getClass());
        TrusteeshipPublishAc ac = (TrusteeshipPublishAc) phone.top();
        idle(3000);
        ac.findViewById(R.id.moneyLayout_li_1).performClick();   // the 45-yuan tier, 24 hours
        idle(1500);
        ((EditText) ac.findViewById(R.id.et_account_number)).setText("tgacc777");
        ((EditText) ac.findViewById(R.id.et_password)).setText("tgpass777");
        ((EditText) ac.findViewById(R.id.et_name)).setText("托管角色");
        ac.findViewById(R.id.txt_submit).performClick();
        idle(4000);
        Fragment pay = ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("pay dialog shown", pay);
        assertTrue(texts(pay.getView()).toString(), texts(pay.getView()).toString().contains("冻结47元"));
        pay.getView().findViewById(R.id.check).performClick();   // 发单者协议
        keyInPayPassword(ac.getSupportFragmentManager(), MyDialogHint.class.getName(), "654321");
        idle(3000);
        Fragment refused = ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getSimpleName());
        assertNotNull("wrong pay password refused", refused);
        assertTrue(texts(refused.getView()).toString(), texts(refused.getView()).contains("支付密码不正确"));
        assertTrue(records("TGOrder").isEmpty());
        ((MyDialogHint<?>) refused).dismissAllowingStateLoss();
        ((MyDialogHint<?>) pay).dismissAllowingStateLoss();
        idle(500);
        ac.findViewById(R.id.txt_submit).performClick();
        idle(4000);
        pay = ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        pay.getView().findViewById(R.id.check).performClick();
        keyInPayPassword(ac.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(3000);
        Fragment done = ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getSimpleName());
        assertTrue("publishing confirmed", done != null && texts(done.getView()).toString().contains("托管成功"));
        List<JsonObject> orders = records("TGOrder");
        assertEquals("one order published", 1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("1001", order.get("userid").getAsString());
        assertEquals("107103117095600", order.get("zoneserverid").getAsString());
        assertEquals("钻石一到星耀一", order.get("title").getAsString());
        assertEquals("tgacc777", order.get("gameacc").getAsString());
        assertEquals("tgpass777", order.get("gamepass").getAsString());
        assertEquals("托管角色", order.get("actor").getAsString());
        assertEquals(47, order.get("price").getAsInt());   // tier 45 + service fee 2
        assertEquals("24", order.get("timelimit").getAsString());
        // 确定 opens 我发布的, which lists the trusteeship order among the user's orders
        done.getView().findViewById(R.id.tv_confirm).performClick();
        phone.idle(4000);
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        RecyclerView rv = phone.top().findViewById(R.id.recyclerView);
        LevelOrderList.LevelOrderListBean row = null;
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists())
            if (((LevelOrderList.LevelOrderListBean) o).getIsTG() == 1) row = (LevelOrderList.LevelOrderListBean) o;
        assertNotNull("the trusteeship order is listed", row);
        assertEquals(order.get("serialno").getAsString(), row.getSerialNo());
        assertTrue("rows laid out", shownRows(rv) > 0);
        assertTrue(texts(rv).toString(), texts(rv).contains("托管中") && texts(rv).toString().contains("47"));
    }

    /** 更多游戏's game dialog: after one shown as ZeroGameSelectFragment shows it (mode 1, no 更多 tile), the next one made
     *  without a mode (OneMoneyGameSelectFragment's) still ends with the 更多 tile. */
    @Test
    public void gameDialogKeepsItsMoreTileAfterAModeOneDialog() throws Exception {
        loginSeededUser();
        java.util.ArrayList<io.dcloud.H514D19D6.entity.GameZoneServerListBean> games = new java.util.ArrayList<>();
        games.add(new io.dcloud.H514D19D6.entity.GameZoneServerListBean());
        games.get(0).setGameID(107);
        games.get(0).setGameName("王者荣耀");
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.onereleaseorder.OneMoneyAc.class).setup().get();
        TruGameSelectDialog zero = TruGameSelectDialog.create(games, true, 1);
        zero.myshow(host.getSupportFragmentManager());
        idle(500);
        assertEquals(1, ((RecyclerView) zero.getView().findViewById(R.id.game_recyclerview)).getAdapter().getItemCount());
        zero.dismiss();
        TruGameSelectDialog more = TruGameSelectDialog.create(games, true);
        more.myshow(host.getSupportFragmentManager());
        idle(500);
        assertEquals("王者荣耀 and 更多", 2, ((RecyclerView) more.getView().findViewById(R.id.game_recyclerview)).getAdapter().getItemCount());
    }

    /** A picker's myshow tapped twice before the first show has gone through (更多's game dialog, 三角洲's 护航 picker)
     *  shows it once. */
    @Test
    public void pickerShownTwiceQuicklyIsAddedOnce() throws Exception {
        loginSeededUser();
        java.util.ArrayList<io.dcloud.H514D19D6.entity.GameZoneServerListBean> games = new java.util.ArrayList<>();
        games.add(new io.dcloud.H514D19D6.entity.GameZoneServerListBean());
        games.get(0).setGameID(107);
        games.get(0).setGameName("王者荣耀");
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.onereleaseorder.OneMoneyAc.class).setup().get();
        TruGameSelectDialog more = TruGameSelectDialog.create(games, true);
        more.myshow(host.getSupportFragmentManager());
        more.myshow(host.getSupportFragmentManager());
        idle(500);
        assertTrue(more.isAdded());
        more.dismiss();
        idle(500);
        TruSJZEscortDeltaSelectDialog escort = TruSJZEscortDeltaSelectDialog.create("", null);
        escort.myshow(host.getSupportFragmentManager());
        escort.myshow(host.getSupportFragmentManager());
        idle(500);
        assertTrue(escort.isAdded());
    }

    /** 市标's province/city picker (CityCheckDialog, city mode 66): the search finds a typed province, whose tap shows
     *  its cities, then a typed city, whose tap picks it. */
    @Test
    public void citySearchPicksProvinceThenCity() throws Exception {
        loginSeededUser();
        put("SelectProvince", "{\"ReturnCode\":1,\"Result\":[{\"ProvincesName\":\"北京\",\"CitysList\":[{\"CitiesName\":\"北京\"}]},"
                + "{\"ProvincesName\":\"广东\",\"CitysList\":[{\"CitiesName\":\"广州\"},{\"CitiesName\":\"深圳\"}]}]}");
        Phone phone = new Phone();
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) phone.start(new Intent(
                RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.onereleaseorder.OneMoneyAc.class));
        String[] picked = new String[1];
        CityCheckDialog dialog = CityCheckDialog.creat().setPageType(66);
        dialog.setOnClick((province, city) -> picked[0] = province + city);
        dialog.show(host.getSupportFragmentManager(), "");
        phone.idle(2000);
        EditText search = dialog.getView().findViewById(R.id.et_search);
        RecyclerView found = dialog.getView().findViewById(R.id.search_recyclerview);
        for (String typed : new String[]{"guangd", "深"}) {
            search.requestFocus();
            search.setText(typed);
            phone.idle(500);
            assertEquals(typed, 1, shownRows(found));
            found.getChildAt(0).findViewById(R.id.rl_item).performClick();
            phone.idle(500);
        }
        assertEquals("广东深圳", picked[0]);
    }
}
