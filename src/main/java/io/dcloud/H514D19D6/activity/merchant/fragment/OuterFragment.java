/*
 * Hosts a two-tab home screen that swaps a merchant page and an order-release page inside one
 * container, with the server deciding which tabs appear. On creation it registers for EventBus
 * events and asks ReleaseHttpPresenters for the vendor switch state. The reply arrives in
 * complete, is parsed into MerchantSwitchEntity and mapped by setPageView onto a page code, which
 * clickTab turns into a fragment swap plus header styling. serverPageStatus keeps the server's
 * choice so later taps stay within it, and a saved OuterClickType preference carries the user's
 * last tab across launches.
 */
package io.dcloud.H514D19D6.activity.merchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantSwitchEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.ReleaseOrderFragment2;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.ColorFontTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_outer)
public class OuterFragment extends NewBaseFragment implements ResultListener {
    @ViewInject(R.id.txt_normal)
    ColorFontTextView txt_normal;
    @ViewInject(R.id.txt_merchant)
    ColorFontTextView txt_merchant;
    @ViewInject(R.id.rl_release_order)
    RelativeLayout rl_release_order;
    @ViewInject(R.id.rl_rels_check_status)
    RelativeLayout rl_rels_check_status;
    @ViewInject(R.id.rl_merchant_check_status)
    RelativeLayout rl_merchant_check_status;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.item)
    RelativeLayout item;

    /**
     * Page codes shared by clickTab, setPageView and the tap handler: 101 and 105 open the
     * merchant page, 102, 103 and 104 the release page, and 103 also hides the merchant tab.
     */
    private final int PAGE_MERCHANT = 101;
    private final int PAGE_RELEASE = 102;
    private final int PAGE_RELEASE_CP = 104;
    private final int PAGE_MERCHANT_OPEND = 105;
    private final int PAGE_ORIGINAL = 103;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private BaseFragment baseFragment;
    private MerchantFragment merchantFragment;
    private ReleaseOrderFragment2 releaseOrderFragment2;
    private ReleaseHttpPresenters httpPresenters;
    /**
     * Stays empty until the vendor reply fills it, so a release hint drawn before then shows no
     * number.
     */
    private String YesterDayAcceptCount = "";
    private String hint = "找代练，做代练，就上星玩台";
    /**
     * Tab last passed to clickTab; the vendor reply rewrites the hint only when this holds a
     * release-page code.
     */
    private int checkTab = PAGE_RELEASE;

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }


    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without it the refresh_page subscriber never fires.
        EventBus.getDefault().register(this);
        fragmentManager = getAppFragmentManager();
        httpPresenters = new ReleaseHttpPresenters(this, compositeDisposable);
        // The reply comes back through complete on this listener and drives the first tab choice.
        httpPresenters.GetVendorBillBtn();
    }

    /**
     * Stays 0 until the vendor reply arrives, so early taps fall through to PAGE_RELEASE and
     * PAGE_MERCHANT.
     */
    int serverPageStatus;

    @Event(value = {R.id.txt_merchant, R.id.rl_release_order, R.id.txt_normal})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.txt_normal:
                // On the original page a tap does nothing, and the saved choice is left as it was.
                if (serverPageStatus == PAGE_ORIGINAL) {
                    break;
                } else {
                    clickTab(PAGE_RELEASE);
                }
                SPHelper.putDefaultString(getActivity(), "OuterClickType", "0");
                break;

            case R.id.txt_merchant:
                // Keeps the opened-merchant variant when the server granted it: status 105 maps to
                // 105, anything else to 101.
                int PageType = serverPageStatus == PAGE_MERCHANT_OPEND ? PAGE_MERCHANT_OPEND : PAGE_MERCHANT;
                clickTab(PageType);
                SPHelper.putDefaultString(getActivity(), "OuterClickType", "1");
                break;
            case R.id.rl_release_order:
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter1);
                // A user id of 0 is treated as logged out, so the login screen opens instead.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    // The game id comes from preferences with a fixed fallback; a false real-name
                    // check for that game stops the flow before anything is logged or opened.
                    int gameId = SPHelper.getDefaultInt(MyApplication.getInstance(), "GAME_ID", 107);
                    boolean isok = Util.getInstance().HaveRealName(7, gameId, getAppFragmentManager(), "发布订单", getActivity());
                    if (!isok) {
                        break;
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Release_immediately_click");
                    startActivity(new Intent(getActivity(), SugPriceActivity.class));
                }
                break;


        }
    }

    private void clickTab(int currentPage) {
        boolean isMerchant = false;
        // Recorded before any branch, so even a code outside 101 to 105 updates checkTab while
        // swapping no fragment.
        checkTab = currentPage;
        if (currentPage == PAGE_MERCHANT || currentPage == PAGE_MERCHANT_OPEND) {
            isMerchant = true;
        } else {
            isMerchant = false;
        }

        if (isMerchant) {
            // Built once with the first merchant code; later calls reuse it, so a different code
            // passed afterwards never reaches this instance.
            if (merchantFragment == null) {
                merchantFragment = MerchantFragment.newInstance(currentPage);
            }

            replaceFr(merchantFragment);
            rl_release_order.setVisibility(View.GONE);
            txt_hint.setText(hint);

            item.setBackgroundColor(getResources().getColor(R.color.bg_color_page));
        } else {
            if (currentPage == PAGE_RELEASE || currentPage == PAGE_ORIGINAL || currentPage == PAGE_RELEASE_CP) {
                if (releaseOrderFragment2 == null) {
                    releaseOrderFragment2 = new ReleaseOrderFragment2();
                }
                replaceFr(releaseOrderFragment2);
                rl_release_order.setVisibility(MyApplication.switch_xiaomi?View.GONE:View.VISIBLE);
                txt_hint.setText("昨日累计服务 " + YesterDayAcceptCount + "人");
                item.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }
        // Sizes use millimetre units, with 40 for the active tab and 30 for the other.
        txt_merchant.setTextSize(TypedValue.COMPLEX_UNIT_MM, isMerchant ? 40 : 30);
        txt_normal.setTextSize(TypedValue.COMPLEX_UNIT_MM, isMerchant ? 30 : 40);

        txt_merchant.setTextStyle(txt_merchant.getText().toString(), txt_merchant.getText().toString(), isMerchant ? "#000000" : "#4E4E4E")
                .setTextStyle(isMerchant ? "bold" : "normal");
        txt_normal.setTextStyle(txt_normal.getText().toString(), txt_normal.getText().toString(), isMerchant ? "#4E4E4E" : "#000000")
                .setTextStyle(isMerchant ? "normal" : "bold");

        rl_merchant_check_status.setVisibility(isMerchant ? View.VISIBLE : View.GONE);
        rl_rels_check_status.setVisibility(isMerchant ? View.GONE : View.VISIBLE);
        // Only PAGE_ORIGINAL hides the merchant tab; a later call with any other code shows it
        // again.
        txt_merchant.setVisibility(currentPage == PAGE_ORIGINAL ? View.GONE : View.VISIBLE);

    }

    /**
     * Keeps one visible child: hides the previous one, adds the new one on first use, then shows
     * it.
     */
    public void replaceFr(BaseFragment fr) {
        if (fr == null) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        if (baseFragment != null) {
            transaction.hide(baseFragment);
        }
        if (!fr.isAdded()) {
            transaction.add(R.id.frameLayout, fr);
        }
        baseFragment = fr;
        transaction.show(fr);
        // Commits even after the host state is saved, so a late reply does not throw, though the
        // change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void error(String error) {

    }


    // Updates the served-count hint and picks the page from the vendor switch state
    private void handelGetVendorBillBtn1(String jsonStr) {
        // Read from preferences with a fixed default and formatted with grouping, e.g. 1234567
        // becomes 1,234,567.
        YesterDayAcceptCount = dataFormat(SPHelper.getFixedInt(getContext(), "YesterDayAcceptCount", 565689) + "");
        if (checkTab==PAGE_RELEASE||checkTab==PAGE_ORIGINAL||checkTab==PAGE_RELEASE_CP){
            txt_hint.setText("昨日累计服务 " + YesterDayAcceptCount + "人");
        }

        // A null entity makes the next line throw; complete catches that, and the page stays
        // unchanged.
        MerchantSwitchEntity entity = GsonTools.changeGsonToBean(jsonStr, MerchantSwitchEntity.class);
        int result = 0;
        // Only the first entry counts; a missing or empty list or a null value all yield 0, the
        // original page.
        if (entity.getResult() != null && entity.getResult().size() > 0) {
            MerchantSwitchEntity.ResultDTO resultDTO = entity.getResult().get(0);
            result = resultDTO.getResult() == null ? 0 : resultDTO.getResult();
        }
        setPageView(result);
    }

    private void setPageView(int result) {
        SPHelper.putDefaultString(getActivity(), "PAGE_MERCHANT_ONE", "0");
        // Values outside 0 to 4 match no case, so only the preference reset above takes effect.
        switch (result) {

            case 0:
                serverPageStatus = PAGE_ORIGINAL;
                clickTab(PAGE_ORIGINAL);
                // This post runs in every branch except the merchant path of status 1.
                EventBus.getDefault().post("", "subscriberGetStartAdInfo");
                break;
            case 1:
                // For status 1 the last tap decides: a saved "1" opens the merchant page, anything
                // else the release page.
                String OuterClickType = SPHelper.getDefaultString(getActivity(), "OuterClickType", "0");
                if ("1".equals(OuterClickType)) {
                    SPHelper.putDefaultString(getActivity(), "PAGE_MERCHANT_ONE", "1");
                    serverPageStatus = PAGE_MERCHANT;
                    clickTab(PAGE_MERCHANT);

                } else {
                    serverPageStatus = PAGE_RELEASE_CP;
                    clickTab(PAGE_RELEASE_CP);
                    EventBus.getDefault().post("", "subscriberGetStartAdInfo");
                }


                break;
            case 2:
            case 3:
            case 4:
                serverPageStatus = PAGE_MERCHANT_OPEND;
                clickTab(PAGE_MERCHANT_OPEND);
                EventBus.getDefault().post("", "subscriberGetStartAdInfo");
                break;

        }
    }


    @Override
    public void complete(String api, String json) {
        try {
            // Replies are routed by a substring of the api name, and any exception from parsing or
            // view updates ends here silently.
            if (api.contains("GetVendorBillBtn1")) {
                handelGetVendorBillBtn1(json);
            }
        } catch (Exception e) {


        }
    }

    /**
     * Static, so the 600 ms window is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    private static final int min_click_delay_time = 600;


    @Subscriber(tag = "refresh_page")
    private void refrshPage(EvbusIntent evbusIntent) {
        long curentTime = System.currentTimeMillis();
        // Any refresh_page event within 600 ms of the last accepted one is dropped whatever its
        // tag, e.g. events at 0 and 400 ms run only the first.
        if (curentTime - lastClickTime < min_click_delay_time) return;
        lastClickTime = curentTime;

        if (evbusIntent.getTag().equals(LoginActivity.class.getSimpleName())) {
            if (evbusIntent.getAction().equals("action_login_out")) {
                // Logout shows the original page without changing serverPageStatus.
                clickTab(PAGE_ORIGINAL);

            } else if (evbusIntent.getAction().equals("action_refresh")) {
                httpPresenters.GetVendorBillBtn();
            }

        } else if (evbusIntent.getTag().equals(MerchantFragment.class.getSimpleName())) {
            // No tab is redrawn here, but the next merchant tap opens PAGE_MERCHANT.
            serverPageStatus = PAGE_MERCHANT;


        }


    }

    /**
     * Non-numeric input returns "0"; otherwise there are no decimals and the default locale's
     * separator is used, e.g. "1234.6" gives 1,235 under half-even rounding.
     */
    public String dataFormat(String value) {
        DecimalFormat mFormat = new DecimalFormat("###,##0");
        BigDecimal mValue;
        try {
            mValue = new BigDecimal(value);
        } catch (NumberFormatException e) {
            return "0";
        }
        return mFormat.format(mValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
