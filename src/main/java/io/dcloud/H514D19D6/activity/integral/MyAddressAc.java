/*
 * Lists the user's saved addresses and lets the user add, edit, delete or pick one. Requests go
 * out through httpPresenters, and replies come back through the ResultListener methods complete
 * and error: delete replies are handled in complete, and list replies go on to dispRuslt. Adding
 * or editing opens EditAdsActivity through the launcher registered in onCreate, and a result code
 * of 2 reloads the list. Tapping a row posts it on EventBus and closes the screen. addressList,
 * filled by the last load, backs both the adapter and the swipe-delete handler, and pos carries
 * the deleted row from the click to the reply.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.adapter.AddressAdapter;
import io.dcloud.H514D19D6.activity.integral.entity.AddressEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_myaddress)
public class MyAddressAc extends BaseActivity implements ResultListener {


    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LoadingDiaLog diaLog;
    private CompositeDisposable compositeDisposable; // RxJava2 Disposable 容器，管理 Activity 异步任务
    private IntegralHttpPresenters httpPresenters;
    private AddressAdapter adapter;
    /**
     * Replaced on each successful list load; it is null until the first one and is indexed by
     * swipe position when deleting.
     */
    private List<AddressEntity.ResultDTO> addressList;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;//（注册结果回调）

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the refreshads subscriber runs only
        // while the screen exists.
        EventBus.getDefault().register(this);
        tv_title.setText("我的地址");
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new IntegralHttpPresenters(this, compositeDisposable);
        initRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during onCreate, before the activity starts, as registerForActivityResult
        // requires.
        intentActivityResultLauncher =registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 2 triggers a reload; a cancel or any other code leaves the list
                // as it is.
                if (result.getResultCode() == 2){
                    httpPresenters.SelectUserReceiving();
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Wires the list, its swipe menu and the pull-to-refresh layout, then fires the first load.
     * Pull-to-refresh reloads the whole list, and load-more is off, so there is no paging.
     */
    protected void initRefresh() {
        adapter = new AddressAdapter();
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setListener((bean, pos) -> {
            Intent intent = new Intent(this, EditAdsActivity.class);
            // type 1 with the row's bean opens the editor for that address; mclick passes type 0
            // without a bean for a new one.
            intent.putExtra("type", 1).putExtra("bean", bean);
            intentActivityResultLauncher.launch(intent);
        });
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AddressEntity.ResultDTO>() {
            @Override
            public void onItemClick(int pos, AddressEntity.ResultDTO resultDTO) {
                // The picked address is posted on EventBus under the tag refrshadds before the
                // screen closes.
                EventBus.getDefault().post(resultDTO,"refrshadds");
                finish();
            }
        });
        //Refresh


        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上示例应用";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上示例应用";
        // The REFRESH_HEADER texts set just above are static fields, so they apply to every
        // ClassicsHeader created afterwards, not just this one.
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setTextSizeTitle(12);
        header.setArrowDrawable(null);

        smartRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(footer);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            httpPresenters.SelectUserReceiving();
        });
        httpPresenters.SelectUserReceiving();
    }


    @Event({R.id.tv_add, R.id.ll_left})
    private void mclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else {
            Intent intent = new Intent(this, EditAdsActivity.class);
            intent.putExtra("type", 0);
            intentActivityResultLauncher.launch(intent);
        }
    }

    private void dispRuslt(String api, String result) {
        try {
            // Both refresh and load-more are finished before parsing, so the spinner stops even
            // when the reply is an error or fails to parse.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            BasicsBean resultBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            // Any return code other than 1 is shown as a toast, and the list is left unchanged.
            if (resultBean.getReturnCode() != 1) {
                ToastUtils.showShort(resultBean.getMessage());
                return;
            }
            if (api.contains("SelectUserReceiving")) {
                AddressEntity addressEntity = GsonTools.changeGsonToBean(result, AddressEntity.class);
                // A null or empty result becomes a fresh empty list, so the adapter shows no rows
                // instead of the previous ones.
                addressList = new ArrayList<>();
                if (addressEntity.getResult() != null && addressEntity.getResult().size() > 0) {
                    addressList = addressEntity.getResult();
                }
                adapter.setLists(addressList, null);
            }
        } catch (Exception e) {
            LogUtil.e("接口错误：" + e.getMessage());
        }
    }

    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // One red delete item is added to the right-hand menu, sized from the mm_100 dimension.
        int width = getResources().getDimensionPixelSize(R.dimen.mm_100);
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.color.text_color_red).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(-1);
        rightMenu.addMenuItem(deleteItem); // 添加
    };
    /**
     * Row of the delete in flight: it is set on swipe-click and read by complete to drop that
     * entry, and a second delete before the reply overwrites it.
     */
    private int pos = 0;
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            try {
                menuBridge.closeMenu();
                pos = menuBridge.getAdapterPosition();
                // The row's address id is sent as a string by delete; any exception here, such as
                // an index outside addressList, is caught and ignored, so the click does nothing.
                delete(addressList.get(pos).getId());
            } catch (Exception ignored) {
            }
        }
    };

    private void delete(int id) {
        // The loading dialog opened here is closed by complete or error, whichever the presenter
        // calls.
        showDialog(getAppFragmentManager());
        httpPresenters.DeleteUserReceiving(String.valueOf(id));
    }

    /**
     * Any post tagged refreshads reloads the list from the server.
     */
    @Subscriber(tag = "refreshads")
    private void refreshads(String string) {
        httpPresenters.SelectUserReceiving();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every Disposable in the container shared with the presenter and leaves
        // the container reusable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void complete(String urlTag, String result) {
        // Every reply closes the loading dialog first, including list loads that never opened it.
        dismissLoading();
        try {
            // Delete replies are handled here; any other tag, such as the list load, goes to
            // dispRuslt.
            if (urlTag.equals("DeleteUserReceiving")) {
                BasicsBean resultBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (resultBean.getReturnCode() != 1) {
                    ToastUtils.showShort(resultBean.getMessage());
                    return;
                }
                ToastUtils.showShort("删除成功");
                // On success the row at pos is removed locally and the adapter is redrawn, without
                // reloading from the server.
                addressList.remove(pos);
                adapter.notifyDataSetChanged();

            } else {
                dispRuslt(urlTag, result);
            }
        } catch (Exception e) {
            LogUtil.e("接口错误：" + e.getMessage());
        }
    }

    @Override
    public void error(String result) {
        dismissLoading();
        ToastUtils.showShort(result);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // A dialog from an earlier call is dismissed before a new one replaces the field, so only
        // the newest is tracked.
        if (diaLog != null) {
            dismissLoading();
        }
        diaLog = LoadingDiaLog.create("");
        diaLog.show(fragmentManager, "dialog");
    }

    public void dismissLoading() {
        if (diaLog != null) {
            // dismissAllowingStateLoss lets this run even after the activity's state has been
            // saved, such as when a reply arrives while the screen is in the background.
            diaLog.dismissAllowingStateLoss();
        }
    }
}
