/*
 * Turns an ad or banner entry (type, value, title) into an Activity launch and builds signed
 * third-party game login URLs for the web screen. Callers either take the shared instance from
 * getInstance and give it a Context through setContext, or construct their own with a Context.
 * Every launch goes through context.startActivity, so the Context must be set before any
 * DistinguishIntent call. The three entity overloads unpack type, value and title into the
 * int/String version, where the switch picks the target screen.
 */
package io.dcloud.H514D19D6.activity.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.interfaces.AddPresemter;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvList;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsAddEntity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.activitys.ShopActivity;
import io.dcloud.charroom.presenter.ImLoginPresenter;

import org.simple.eventbus.EventBus;

public class AddPresenters implements AddPresemter {
    /**
     * Used for every startActivity call; an instance from getInstance has it null until setContext
     * is called.
     */
    private Context context;
    private FragmentManager manager;
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls get the same
     * object.
     */
    private static AddPresenters instance;

    private AddPresenters() {
    }

    /**
     * Returns this for chaining, e.g. getInstance().setContext(ctx).DistinguishIntent(bean); the
     * shared instance keeps whichever Context was set last, across callers.
     */
    public AddPresenters setContext(Context context) {
        this.context = context;
        return this;
    }

    public static synchronized AddPresenters getInstance() {
        if (instance == null) {
            instance = new AddPresenters();
        }
        return instance;
    }

    public AddPresenters(Context context, ImLoginPresenter imLoginPresenter, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public AddPresenters(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }


    public void DistinguishIntent(ShopAdBean.ResultBean resultBean) {
        DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
    }

    /**
     * Types with no case, such as 0 or 11, fall through the switch and open nothing. How value is
     * read depends on the type: handed to WebBean for 1, parsed as an id for 2, passed on as a raw
     * extra for 3 to 6, and split on '|' for 7.
     */
    public void DistinguishIntent(int type, String value, String title) {
        switch (type) {
            case -1:
            case 12:
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            case 1:
                // Type 1 opens nothing when the title is exactly this text; for the other fixed
                // title with a nonzero user id, the page gets a freshly signed login URL instead
                // of value.
                if (title.equals("玩游戏也能赚钱"))
                    break;
                else if (title.equals("易乐玩") && Util.getUserId() != 0)
                    context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("bean", new WebBean(title, getYiLeWanUrl())));
                else
                    context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("bean", new WebBean(title, value, 1, true)));
                break;
            case 2:
                // Stays -1 when value is null or empty. Only the text after the first '|' is
                // parsed, so "5|123" gives 123 and "123" gives 123; a non-numeric part throws
                // NumberFormatException out of this method.
                int id = -1;
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("|"))
                        id = Integer.parseInt(value.substring(value.indexOf("|") + 1));
                    else
                        id = Integer.parseInt(value);
                }
                context.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("ProductSkuID", id)
                        .putExtra("CategoryID", -1)
                );
                break;
            case 3:
                // Types 3, 4 and 5 open the same list screen and differ only in the type extra,
                // which equals the case number.
                context.startActivity(new Intent(context, ProductListActivity.class)
                        .putExtra("value", value)
                        .putExtra("type", 3));
                break;
            case 4:
                context.startActivity(new Intent(context, ProductListActivity.class)
                        .putExtra("value", value)
                        .putExtra("type", 4));
                break;
            case 5:
                context.startActivity(new Intent(context, ProductListActivity.class)
                        .putExtra("value", value)
                        .putExtra("type", 5));
                break;
            case 6:
                context.startActivity(new Intent(context, AddActivity.class).putExtra("title", title).putExtra("body", value));
                break;
            case 7:
                // The first part is used as the game code of a signed URL when the user id is
                // nonzero; with user id 0 the second part goes to WebBean unchanged. The -1 limit
                // keeps trailing empty parts, so "abc|" still gives two elements; a value without
                // '|' opens nothing.
                if (value.contains("|")) {
                    String[] arr = value.split("\\|", -1);
                    if (Util.getUserId() == 0)
                        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("bean", new WebBean(title, arr[1])));
                    else
                        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("bean", new WebBean(title, getYiLeWanUrl(arr[0]))));
                }
                break;
            case 8:
                context.startActivity(new Intent(context, ShopActivity.class));
                break;
            case 9:
                // CLEAR_TOP brings an existing MainActivity forward and finishes the activities
                // above it; the event posted under tag addReplaceFr then carries 2, or 0 when
                // MyApplication.switch_xiaomi is true.
                context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post(!MyApplication.switch_xiaomi?2:0, "addReplaceFr");
                break;
            case 10:
                context.startActivity(new Intent(context, RankListActivity.class));
                break;
        }
    }

    public void DistinguishIntent(OrderAdvList.ResultBean resultBean) {
        DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
    }

    public void DistinguishIntent(InsAddEntity.ResultBean resultBean) {
        DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
    }


    @Override
    public void clickIntent() {

    }

    /**
     * The query is built in fixed order app_id, game_code, third_uid, third_username, timestamp,
     * with no URL encoding. The sign is the lowercase MD5 hex of that exact query with secretKey
     * appended directly; only the query and the sign go into the URL, so the key itself is not
     * part of it.
     */
    private String getYiLeWanUrl(String gameClode) {
        //获取当前时间：
        String timestamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());

        String YiLeWanUrl = "";

        String baseUrl = "https://account-api.yilewan.com/account/thirdParty/gameLogin/thirdPlay?";
        String app_id = "YOUR_APP_ID";
        String game_code = gameClode;
        String third_uid = "" + Util.getUserId();
        String third_username = Util.getUid();
        String secretKey = "YOUR_SECRET_KEY";

        String aparams = "app_id=" + app_id + "&game_code=" + game_code + "&third_uid=" + third_uid + "&third_username=" + third_username + "&timestamp=" + timestamp;
        String params = aparams + secretKey;

        YiLeWanUrl = baseUrl + aparams + "&sign=" + Md5EncryptionHelper.getMD5(params).toLowerCase();

        return YiLeWanUrl;
    }

    /**
     * Same signing as the overload above but with a fixed game code; type 1 uses this one.
     */
    private String getYiLeWanUrl() {
        //获取当前时间：
        String timestamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());

        String YiLeWanUrl = "";

        String baseUrl = "https://account-api.yilewan.com/account/thirdParty/gameLogin/thirdPlay?";
        String app_id = "YOUR_APP_ID";
        String game_code = "FRXXZH5";
        String third_uid = "" + Util.getUserId();
        String third_username = Util.getUid();
        String secretKey = "YOUR_SECRET_KEY";

        String aparams = "app_id=" + app_id + "&game_code=" + game_code + "&third_uid=" + third_uid + "&third_username=" + third_username + "&timestamp=" + timestamp;
        String params = aparams + secretKey;

        YiLeWanUrl = baseUrl + aparams + "&sign=" + Md5EncryptionHelper.getMD5(params).toLowerCase();

        return YiLeWanUrl;
    }

}
