/*
 * Shows the current user's locally stored order-browsing history as a paged list that pulls each
 * order's live status from the server. initView loads every record from DBUtils into list,
 * reverses it, and SeparateData copies page-sized slices into footMarkBeans, the list the adapter
 * renders. Each slice is followed by GetBrowseBySerialNos, which sends all displayed serial
 * numbers to the server and writes the returned status back onto the entries. A long press enters
 * a selection mode, marked by tv_right reading "取消", in which taps toggle checks and delete
 * removes checked rows from the database and both lists. Outside that mode a tap loads order
 * details and opens the detail screen, and the search child view opens a similar-order search
 * built from title keywords.
 */
package io.dcloud.H514D19D6.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.history.adapter.FootMarkAdapter;
import io.dcloud.H514D19D6.activity.history.entity.FootMark;
import io.dcloud.H514D19D6.activity.history.entity.FootMarkState;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_foot_mark)
public class FootMarkActivity extends BaseActivity {

    @ViewInject(R.id.ll_left)
    public LinearLayout ll_left;
    @ViewInject(R.id.tv_right)
    public TextView tv_right;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.cb_check)
    CheckBox cbCheck;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private FootMarkAdapter adapter;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private TextView tv_empty;
    /**
     * Backing list handed to the adapter; it always holds the first PageIndex*PageSize entries of
     * list, or all of list if it is shorter.
     */
    List<FootMark> footMarkBeans = new ArrayList<>();
    @ViewInject(R.id.rl_choose)
    public RelativeLayout rl_choose;
    @ViewInject(R.id.ll_check)
    public LinearLayout ll_check;
    @ViewInject(R.id.tv_qx)
    TextView tvQx;
    @ViewInject(R.id.tv_delete)
    TextView tvDelete;

    /**
     * 1-based page counter; SeparateData resets it on refresh, advances it on load-more and steps
     * it back when no further page exists.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int RecordCount=0;
    /**
     * Full history from the database in display order; stays null when the user has no records.
     */
    private List<FootMark> list;
    /**
     * Scratch result of the latest tap in selection mode: true if any displayed entry is still
     * checked.
     */
    private boolean flag =false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initRecycleView();
        getData();
        jungleShowOrHide();
    }

    private void getData() {
        list = DBUtils.getAllFootMarkResultBean(Util.getUserId());
        // With no records the method returns before SeparateData, so no status request is sent and
        // the footer reads "no more data".
        if (list == null||list.size() == 0){
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        // Reverses the database order for display.
        Collections.reverse(list);
        SeparateData(true);
    }
    //每页PageSize条数据，从已读取的列表中取出当前页的数据
    private void SeparateData(boolean Refresh){
        if (Refresh){
            footMarkBeans.clear();
            adapter.notifyDataSetChanged();
            PageIndex = 1;
        }else {
            PageIndex++;
        }
        // min is the first index of the requested page and max is one past its last index.
        int max = PageIndex*PageSize;
        int min = max-PageSize;
        // Fewer than max records means this request reaches the end of the history, so the footer
        // stays visible.
        if (list.size()<max){
            if (Refresh){
                footMarkBeans.addAll(list);
            }else {
                // Nothing lies beyond what is already shown; stepping PageIndex back keeps later
                // load-more attempts on the same page, and ending the indicator here is needed
                // because no request follows.
                if (list.size()<=min){
                    PageIndex--;
                    mRefreshLayout.endLoadingMore();
                    tv_empty.setVisibility(View.VISIBLE);
                    Util.dismissLoading();
                    return;
                }
                for (int i = min;i<list.size();i++){
                    footMarkBeans.add(list.get(i));
                }
            }
            tv_empty.setVisibility(View.VISIBLE);
        }else {
            // A full page exists; when the count equals max exactly, the footer is hidden and the
            // next load-more takes the early-return branch above.
            for (int i = min;i<max;i++){
                footMarkBeans.add(list.get(i));
            }
            tv_empty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The status request's callbacks, not this method, end the refresh or load-more indicator
        // and dismiss the loading dialog.
        GetBrowseBySerialNos(Refresh);
    }

    private void initTitle() {
        tv_title.setText("最近浏览");
        tv_right.setText("清除");
    }

    private void initRecycleView() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshTextVis(true);
        adapter = new FootMarkAdapter(R.layout.item_foot_mark,footMarkBeans);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        //适配器添加底部布局
        View view = View.inflate(this, R.layout.layout_foot, null);
        adapter.addFooterView(view);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.VISIBLE);
        // Entering selection mode clears every check and switches tv_right to "取消", text that the
        // tap and title-bar handlers read as the mode flag.
        adapter.setOnLongClickLinstener(new FootMarkAdapter.OnLongClickLinstener() {
            @Override
            public void onLongClick(FootMark mark) {
                rl_choose.setVisibility(View.VISIBLE);
                // 全选false,选择false
                adapter.setAllCheck(false);
                cbCheck.setChecked(false);
                tvQx.setText("全选");
                for (int i = 0; i < footMarkBeans.size(); i++) {
                    footMarkBeans.get(i).setCheck(false);
                }
                adapter.setFalg(true);
                tv_right.setText("取消");
                tv_right.setTextColor(getResources().getColor(R.color.text_color_lord));

            }
        });
        // The select-all toggle decides its direction from tvQx's text, then updates the
        // adapter-wide flag and each entry's own check together.
        ll_check.setOnClickListener(view1 -> {
            // 全选
            if (tvQx.getText().toString().equals("全选")) {
                // 全选true，单选true
                adapter.setAllCheck(true);
                tvQx.setText("取消全选");
                cbCheck.setChecked(true);
                for (int i = 0; i < footMarkBeans.size(); i++) {
                    footMarkBeans.get(i).setCheck(true);
                }
            } else {
                // 全选false，单选false
                adapter.setAllCheck(false);
                cbCheck.setChecked(false);
                tvQx.setText("全选");
                for (int i = 0; i < footMarkBeans.size(); i++) {
                    footMarkBeans.get(i).setCheck(false);
                }
            }
        });
        // Any tv_right text other than "清除" means selection mode, so the tap toggles a check
        // instead of opening the order.
        adapter.setOnClickLinstener(new FootMarkAdapter.OnClickLinstener() {
            @Override
            public void onClick(FootMark mark, boolean isCheck) {
                if (!tv_right.getText().equals("清除")) {
                    // 单选
                    flag=false;
                    // Entries are matched by serial number; only the first match is updated.
                    for (int i = 0; i < footMarkBeans.size(); i++) {
                        if (footMarkBeans.get(i).getSerialNo().equals(mark.getSerialNo())) {
                            footMarkBeans.get(i).setCheck(isCheck);
                            break;
                        }
                    }
                    // Only the none-checked case changes the select-all controls; checking every
                    // item one by one leaves their label and box as they were.
                    for (int i = 0; i < footMarkBeans.size(); i++) {
                        if (footMarkBeans.get(i).isCheck()){
                            flag=true;
                        }
                    }
                    // 如果没有任何选中项，那么全选为false
                    if (!flag){
                        tvQx.setText("全选");
                       cbCheck.setChecked(false);
                    }
                } else {
                    // 跳转到订单详情
                    if (!TextUtils.isEmpty(mark.getSerialNo())) {
                        getLevelOrderDetail(mark.getSerialNo(),2);
                    }
                }
            }
        });
        // Deleting removes each checked entry from the database, from footMarkBeans and from list,
        // so later pages and refreshes do not bring it back, then leaves selection mode.
        tvDelete.setOnClickListener(view1 -> {
            //删除数据库和列表中选中的数据
            LogUtil.e("浏览记录:"+footMarkBeans.size());
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // loop walks footMarkBeans.
            for (Iterator<FootMark> it = footMarkBeans.iterator() ; it.hasNext();){
                FootMark mark = it.next();
                if ( mark.isCheck()){
                    DBUtils.deleteFootMarkResultBean(mark.getSerialNo());
                    it.remove();
                    list.remove(mark);
                }
            }
            tv_right.setText("清除");
            tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));
            adapter.setFalg(false);
            rl_choose.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            // The clear button is hidden only once the displayed list is empty.
            if (footMarkBeans.size() == 0){
                jungleShowOrHide();
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Pull-down rebuilds from page one; load-more shows the loading dialog, appends the next page
     * and returns true in every case, leaving SeparateData or the status callbacks to end the
     * indicator.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            SeparateData(true);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            Util.showDialog(getSupportFragmentManager());
            SeparateData(false);
            return true;

        }
    };

    /**
     * Clears the in-memory lists only when the database reports at least one deleted row, while
     * button visibility and the footer update either way.
     */
    private void clearData() {
        int resultBean = DBUtils.deleteAllFootMarkResultBean();
        if (resultBean > 0) {
            footMarkBeans.clear();
            list.clear();
            adapter.notifyDataSetChanged();
        }
        jungleShowOrHide();
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Event(value = {R.id.ll_left, R.id.tv_right})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                if (tv_right.getText().equals("取消")) {
                    adapter.setFalg(false);
                    tv_right.setText("清除");
                    tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));
                    rl_choose.setVisibility(View.GONE);
                } else {
                    if (footMarkBeans != null && footMarkBeans.size() > 0){
                        clearData();
                    }
                }
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The similar-order search passes the keyword string, the game ID as text, IsPub and the
        // title as SourceOrder to the next screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_search:   //搜索同类单
                        // Returns early while no entries are displayed.
                        if (footMarkBeans == null || footMarkBeans.size() == 0) {
                            return;
                        }
                        FootMark mark = footMarkBeans.get(position);
                        String searchStrs = SimilarOrder(mark);
                        String gameID = mark.getGameID()+"";
                        int isPub = mark.getIsPub();
                        String title = mark.getTitle();
                        startActivity(new Intent(FootMarkActivity.this, SimilarOrderActvity.class).
                                putExtra("SearchStrs",searchStrs).putExtra("GameID",""+gameID).putExtra("IsPub",isPub).putExtra("SourceOrder",title));
                        break;
                    default:
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    private void jungleShowOrHide(){
        if (footMarkBeans != null && footMarkBeans.size() > 0){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }
    }

    /**
     * onSuccess only stores the body and onError only sets hasError; onFinished runs after either
     * one, closes the dialog and does all parsing, which it skips after an error.
     */
    private void getLevelOrderDetail(String SerialNo ,int Type) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(SerialNo, Type, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG+"\t"+result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A "Result" key marks an error reply: the two login codes send the user
                        // to login and the other codes show a toast; without the key, the body is
                        // the order detail itself.
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(FootMarkActivity.this, obj.getInt("Result"));
                            } else {
                                // -106 is handled the same way as LOGIN_DATA_Fail.
                                if (obj.getInt("Result") == CommonCode.LOGIN_DATA_Fail|| obj.getInt("Result") == -106) {
                                    ToastUtils.showShort("订单状态已改变！");
                                }else if (obj.getInt("Result") == CommonCode.LOGIN_DATA_Fails){
                                    ToastUtils.showShort("订单已删除！");
                                } else {
                                    if (!obj.isNull("Err"))
                                        ToastUtils.showShort(obj.getString("Err"));
                                }
                            }
                        } else {
                            // The parsed detail bean opens OrderDetails with type "dai".
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            startActivity(new Intent(FootMarkActivity.this, OrderDetails.class).putExtra("bean",orderDeatilsBean).putExtra("type", "dai"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 获取相似单的关键字
    private String SimilarOrder(FootMark mark){
        String searchStrs = "";
        List< String > list = new ArrayList<>();
        String[] strings = null;
        if (mark.getGameID().equals("107")) {
            strings = Util.keyWord107;
        }else if (mark.getGameID().equals("100")) {
            strings = Util.keyWord100;
        }else if (mark.getGameID().equals("121")) {
            strings = Util.keyWord121;
        }else if (mark.getGameID().equals("124")) {
            strings = Util.keyWord124;
        }else if (mark.getGameID().equals("125")) {
            strings = Util.keyWord125;
        }else if (mark.getGameID().equals("126")) {
            strings = Util.keyWord126;
        }
        if (TextUtils.isEmpty(mark.getTitle())){
            return searchStrs;
        }
        if (strings != null&&mark.getIsPub()!=3) {
            list.clear();
            for (String s : strings) {
                int i = mark.getTitle().indexOf(s);
                if (i != -1&&list.size()<2) {
                    list.add(s);
                    if (list.size()<2&&mark.getTitle().indexOf(s, i + 1) != -1) {
                        list.add(s);
                        break;
                    }
                }
            }
            if (list.size()!=0){
                for (String s: list) {
                    if (!TextUtils.isEmpty(searchStrs)){
                        searchStrs = searchStrs+" "+s;
                    }else {
                        searchStrs = s;
                    }
                }
            }
        }
        return searchStrs;
    }
    // 从服务器获取订单状态
    private void GetBrowseBySerialNos(boolean Refresh){
        // Every displayed entry is sent, not just the new page, as
        // "{ID:1,SerialNo:S1},{ID:2,SerialNo:S2}" with 1-based IDs. SerialNos keeps the same order
        // so replies can be mapped back to positions.
        String condition = "";
        List<String> SerialNos = new ArrayList<>();
        int i=1;
        for (FootMark mark : footMarkBeans) {
            SerialNos.add(mark.getSerialNo());
            if (condition.equals("")) {
                condition = "{ID:" + i +",SerialNo:"+mark.getSerialNo()+"}";
            } else {
                condition = condition + ",{ID:" + i +",SerialNo:"+mark.getSerialNo()+"}";
            }
            i++;
        }
        // bindUntilEvent disposes the request when the activity is destroyed; the network call
        // runs on the io scheduler and the callbacks run on the main thread.
        Observable.getInstance().GetBrowseBySerialNos(condition,PageIndex,PageSize)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override   public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)){
                            FootMarkState FootMarks = GsonTools.changeGsonToBean(s,FootMarkState.class);
                            if (FootMarks.getReturnCode() == 1 && FootMarks.getResult() != null && FootMarks.getResult().size() > 0){
                                for (FootMarkState.ResultBean fink : FootMarks.getResult()){
                                    if (fink.getStatus().equals("已被抢")){
                                        // Each reply is placed by the first position whose serial
                                        // number matches, and any status other than "已被抢" is
                                        // stored as "未接手".
                                        footMarkBeans.get(SerialNos.indexOf(fink.getSerialNo())).setStatus("已被抢");
                                    }else {
                                        footMarkBeans.get(SerialNos.indexOf(fink.getSerialNo())).setStatus("未接手");
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override  public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Ends the indicator that matches how the request began, refresh or
                        // load-more.
                        if (Refresh){
                            mRefreshLayout.endRefreshing();
                        }else {
                            mRefreshLayout.endLoadingMore();
                        }
                    }
                    // RxJava never calls onComplete after onError, so the error path also closes
                    // the dialog and ends the indicator itself.
                    @Override   public void onComplete() {
                        Util.dismissLoading();
                        if (Refresh){
                            mRefreshLayout.endRefreshing();
                        }else {
                            mRefreshLayout.endLoadingMore();
                        }
                    }
                });
    }

}
