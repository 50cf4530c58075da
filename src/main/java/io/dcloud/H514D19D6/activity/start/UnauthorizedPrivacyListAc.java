/*
 * Sets up the xUtils helper and the toast library, then fetches one page of level orders and shows
 * them read-only in a vertical list. oncreatview wires the list and its adapter before calling
 * LevelOrderList, whose network callback fills that adapter. The State created here goes to the
 * adapter with each loaded list. A header text opens BasicFunctionalModeAc, and tapping an order
 * only shows a toast saying that details need the full app.
 */
package io.dcloud.H514D19D6.activity.start;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.CustomToast;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.start.adapter.UnauthorizedPrivacyListAdapter;
import io.dcloud.H514D19D6.activity.user.BasicFunctionalModeAc;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 指导未被抢的列表
 */
@ContentView(R.layout.activity_unauthorizedprivacylistac)
public class UnauthorizedPrivacyListAc extends NewBaseActivity {

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    UnauthorizedPrivacyListAdapter adapter;
    @ViewInject(R.id.txt_set)
    TextView txt_set;
    /**
     * Passed to the adapter with every loaded list, so it must be created before the first load.
     */
    private State state;


    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        x.Ext.init(MyApplication.getInstance());
        x.Ext.setDebug(true);
        // The strategy runs when the toast framework builds its toast; only a CustomToast gets the
        // extra style, with short and long durations of 2000 and 3000 milliseconds.
        ToastUtils.init(MyApplication.getInstance(), new ToastStrategy() {
            @Override
            public IToast createToast(Application application) {
                // 这里一定要调用父类的方法
                IToast toast = super.createToast(application);
                if (toast instanceof CustomToast) {
                    // 如果是这样的话，这代表当前 Toast 框架使用的是自定义 Toast 的样式
                    // 那我们就可以根据这个特征去够早出不同的 Toast 效果，或者稍微调整一下 Toast 属性值
                    // 如：设置动画用 setAnimationsId() 这个方法就行了
                    CustomToast customToast = (CustomToast) toast;
                    customToast.setAnimationsId(R.style.MyCustomTheme);
                    customToast.setShortDuration(2000);
                    customToast.setLongDuration(3000);
                }
                return toast;
            }
        });
        // Created before LevelOrderList runs, because the completion callback hands it to
        // adapter.setLists.
        state = new State<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UnauthorizedPrivacyListAdapter(UnauthorizedPrivacyListAc.this);
        // The adapter is attached before the request starts, so the callback always has a target
        // to fill.
        recyclerView.setAdapter(adapter);
        txt_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnauthorizedPrivacyListAc.this, BasicFunctionalModeAc.class);
                startActivity(intent);
            }
        });
        // The load starts only after the list, the adapter and the click handler are in place.
        LevelOrderList();
    }

    public void LevelOrderList() {

        LinkedHashMap<String, String> map_default = null;

        // Every argument is fixed, so every visit sends the same query.
        map_default = HttpMapUtils.getInstance().LevelOrderList(1, 60, 1, "107", 0, 0, "", "", "", 0, 0, 0, 1, "-1", "", "", "", "0", "0", "", "0", "0", "0", 0);

        // The result comes back labelled with the LevelOrderList action and the tag "未被抢";
        // compositeDisposable comes from NewBaseActivity.
        NewObservable.getInstance().GetHttp_Dong(new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean result) {
                try {
                    // The result holds a JSON string that is parsed into OrderListBean. If parsing
                    // or reading the list throws, the catch does nothing and the list keeps its
                    // earlier rows.
                    OrderListBean data_bean = GsonTools.changeGsonToBean(result.getResult(), OrderListBean.class);
                    List<OrderListBean.LevelOrderListBean> list = data_bean.getLevelOrderList();
                    adapter.setLists(list, state);

                    // Set again on each successful load; a tap on an order shows a long toast
                    // instead of opening details.
                    adapter.setPayClick(new MyClickListener<OrderListBean.LevelOrderListBean>() {
                        @Override
                        public void onClick(OrderListBean.LevelOrderListBean data, int postion) {
                            io.dcloud.H514D19D6.utils.ToastUtils.showLong("查看订单详情需要使用完整版App");
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void error(ObsResultBean result) {

            }
        }, compositeDisposable, map_default, ObsResultBean.build().setAction(
                Constants.Action_LevelOrderList).setTag("未被抢"));

    }

}
