/*
 * Lists the user's coupons from a single Ticket request and decides where a tapped coupon leads.
 * initView prepares the RecyclerView with an adapter given the fragment's list, then starts the
 * request behind a loading dialog. On success the parsed coupons are appended to that list, the
 * adapter is notified, and the empty view is toggled. The click listener either returns to
 * MainActivity, opens SugPriceActivity with a type, or posts a "replaceFr" event and finishes the
 * host activity. A separate button opens the coupon history screen.
 */
package io.dcloud.H514D19D6.activity.user.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.user.account.HistoryCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.adapter.CouponAdapter;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_couponlist)
public class FrCouponList extends BaseFragment {

    @ViewInject(R.id.recycleview)
    RecyclerView recyclerview;

    @ViewInject(R.id.ll_empty)
    LinearLayout ll_empty;

    private CouponAdapter adapter;
    /**
     * Passed to the adapter in init; Ticket appends to this same object in place and then notifies
     * the adapter.
     */
    private List<CouponBean> list = new ArrayList<>();
    private MyClickListener<CouponBean> listener = new MyClickListener<CouponBean>() {

        @Override
        public void onClick(CouponBean o, int parameter) {
            // IsTuoGuan equal to 1 takes priority over the publish flags: MainActivity is brought
            // forward with CLEAR_TOP and the value 0 is posted under the "replaceFr" tag.
            if (o.getIsTuoGuan() == 1) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeship_click");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(0, "replaceFr");
            } else {
                // A publishable coupon opens SugPriceActivity. IsPeiLian equal to 1 forces type
                // 10; otherwise the type stored under "ReleaseEv_TYPE" is used, or 1 when none is
                // stored.
                if (o.isIsPublish()) {
                    int TYPE;
                    if (o.getIsPeiLian() == 1) {
                        TYPE = 10;
                    } else {
                        TYPE = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                    }
                    Intent intent = new Intent(getActivity(), SugPriceActivity.class);
                    intent.putExtra("type", TYPE);
                    startActivity(intent);
                } else {
                    // For a coupon that can't be published, MainActivity is restarted only when
                    // IsPeiLian is not 1. In both cases the value 1 is posted under "replaceFr"
                    // and the host activity is finished.
                    if (o.getIsPeiLian() != 1) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    EventBus.getDefault().post(1, "replaceFr");
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        // init must run before Ticket so the adapter and list are connected before any response
        // arrives.
        Ticket();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Event(value = {R.id.tv_history_cp})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_history_cp:
                startActivity(new Intent(getActivity(), HistoryCouponActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    private void setEmpty() {
        // Called only after a successful load, so before the response and after a failure the
        // empty view keeps the visibility set in the layout.
        ll_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void init() {
        adapter = new CouponAdapter(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setLists(list, null);
        adapter.setAdapterClick(listener);
    }

    private void Ticket() {
        // The dialog shown here is dismissed in onNext, onError and onComplete, so it closes on
        // success and on failure alike.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().Ticket().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result);
                            // ReturnCode is compared as the string "1". Any other code leaves the
                            // list and the empty view untouched and shows no message. A body that
                            // isn't valid JSON is caught as a JSONException and only printed.
                            if (object.getString("ReturnCode").equals("1")) {
                                try {
                                    // A parse failure of the Result array is caught in the inner
                                    // block, so a malformed array adds nothing and skips the
                                    // notify and empty-view update.
                                    List<CouponBean> list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), CouponBean.class);
                                    FrCouponList.this.list.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    setEmpty();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, only the loading dialog is closed; no message is shown and the
                        // list stays as it was.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
