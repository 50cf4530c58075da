/*
 * Shows a vertical list of coupon-center entries loaded from the "activity/CouponCenter" endpoint,
 * and sends a tapped entry either to the native product list or to a web page. initView attaches
 * the adapter and its click handler, then makes one request for page 1 with a size of 20. On the
 * main thread, the response replaces the stored list and is handed to the adapter. A tapped entry
 * whose title passes one of the keyword checks also records a user action before its web page
 * opens.
 */
package io.dcloud.H514D19D6.activity.user.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.account.adapter.CouponCenterAdapter;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponCenterBean;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_couponcenter)
public class FrCouponCenter extends BaseFragment {

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private CouponCenterAdapter adapter;
    /**
     * PageIndex and PageSize are read only by the single request in initView, and nothing here
     * changes them, so only the first page of up to 20 entries is ever loaded.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private List<CouponCenterBean.ResultBean> list = new ArrayList<>();

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is created and attached before the click handler and the request, so the
        // response callback has an adapter to fill.
        adapter = new CouponCenterAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setOnClick(new MyClickListener<CouponCenterBean.ResultBean>() {
            @Override
            public void onClick(CouponCenterBean.ResultBean o, int parameter) {
                Log.d("tag2", "id" + o.getID() + "," + o.getType()+","+o.getLinkUrl1());
                // This link opens the native product list instead of a web page
                if (o.getLinkUrl1().toString().equals("https://m.shop.example/#/pages/mall/productList?M=11&N=示例专区?ActID=101")) {
                    // ProductListActivity reads the extras "value" = "11" and "type" = 3; "11"
                    // matches the M query parameter of the link compared above.
                    startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", "11").putExtra("type", 3));
                } else {
                    String title = o.getTitle();
                    // The keyword checks run in order and only the first match is recorded. A
                    // title containing both the second and third keywords logs Action_Ticket3
                    // only, and a title matching none opens the page without recording anything.
                    if (title .contains( "小游戏")||title.equals("吃鸡")) {
                        UserAction(UAParms.Menu_Ticket, UAParms.Action_Ticket2);
                    } else if(title.contains("联盟")){
                        UserAction(UAParms.Menu_Ticket, UAParms.Action_Ticket3);
                    }
                    else if(title.contains("王者")){
                        UserAction(UAParms.Menu_Ticket, UAParms.Action_Ticket4);
                    }
                    // The web page receives a WebBean built from an empty first argument and the
                    // entry's link.
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean("", o.getLinkUrl1())));
                }
            }
        });
        CouponCenter(PageIndex, PageSize);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void CouponCenter(int PageIndex, int PageSize) {
        // The keys in ss pair with the values added to list by position, so the three adds must
        // keep this order. For example, page 1 and size 20 send PageIndex=1 and PageSize=20, plus
        // the current time stamp.
        String[] ss = {"PageIndex", "PageSize", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(PageIndex + "");
        list.add(PageSize + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback touches views after that. The request runs on an io thread and the callbacks
        // run on the main thread.
        Observable.getInstance().GetHttp("activity/CouponCenter", ss, list).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        // An empty body leaves the list as it was, with no message.
                        if (!TextUtils.isEmpty(result)) {
                            CouponCenterBean centerBean = GsonTools.changeGsonToBean(result, CouponCenterBean.class);
                            // A ReturnCode of 1 replaces the previous list as a whole rather than
                            // appending to it. Any other code shows the server's message as a
                            // toast and keeps the current contents.
                            if (centerBean.getReturnCode() == 1) {
                                FrCouponCenter.this.list = centerBean.getResult();
                                adapter.setLists(FrCouponCenter.this.list, null);
                            } else {
                                ToastUtils.showShort(centerBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("CouponCenter error:" + e);
                        // Any error in the stream, such as a network failure, shows a generic
                        // toast and leaves the list unchanged.
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
