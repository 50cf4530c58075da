/*
 * Activity that lists the user's feedback records in pages, with pull-to-refresh, load-more, a
 * swipe-out delete button per row and an edit mode for selecting and deleting several records at
 * once. processLogic wires the refresh layout and adapter and posts the first FeedBackList call.
 * FeedBackList fetches one page, then replaces or appends to fbRecordList and sends message 1001
 * to MyHandler, which toggles the "no more records" footer and stops the refresh spinner. Every
 * delete path goes through TaskIntegralAction and PostHttp, which reload page 1 on success.
 * PageIndex, RecordCount, ChoiceList (selected IDs) and state (position "-1" means edit mode) are
 * shared by all of these.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.help.adapter.FbRecordListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_feedbackrecord)
public class FeedBackRecordAc extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recycleview;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.txt_checkall)
    TextView txt_checkall;
    /**
     * Not injected: processLogic sets it from the inflated footer view, so MyHandler and load-more
     * only work after processLogic has run.
     */
    TextView tv_empty;
    @ViewInject(R.id.tv_delete)
    TextView tv_delete;

    // 下拉刷新
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * PageIndex is 1-based. More pages exist while PageIndex * PageSize < RecordCount; with
     * RecordCount 45, page 1 gives 20 < 45, page 2 gives 40 < 45, and page 3 gives 60, which stops
     * paging.
     */
    private int PageIndex = 1, PageSize = 20;
    private FbRecordListAdapter adapter;
    private List<FbRecordBean> fbRecordList = new ArrayList<>();
    /**
     * IDs of the records ticked in edit mode; the add paths check contains first, so an ID is held
     * at most once.
     */
    private ArrayList<String> ChoiceList = new ArrayList<>();
    /**
     * Its position string is the edit-mode flag: "0" for normal browsing, "-1" while selecting;
     * itemListener branches on it.
     */
    private State state;
    /**
     * Total count reported by the server in the last successful list response; used for the
     * more-pages test.
     */
    private int RecordCount = 0;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Must be registered for the refreshFbr subscriber to fire; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_title.setText(getString(R.string.fbrecord_title));
        tv_right.setText("编辑");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
        tv_right.setVisibility(View.VISIBLE);

    }

    /**
     * Reloads from page 1 when an event tagged "refreshFbr" is posted; the string payload is
     * ignored.
     */
    @Subscriber(tag = "refreshFbr")
    private void refreshFbr(String str) {
        PageIndex = 1;
        FeedBackList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);

        // 初始化recyclerview
        adapter = new FbRecordListAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setSwipeMenuCreator(mSwipeMenuCreator);
        recycleview.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                menuBridge.getDirection();
                // Item在列表中的Position：
                int position = menuBridge.getAdapterPosition();
                // 菜单在Item中的Position：
                menuBridge.getPosition();

                // A swipe delete removes only this row's ID, skips the confirmation dialog and
                // leaves ChoiceList untouched.
                FbRecordBean bean = fbRecordList.get(position);
                TaskIntegralAction(bean.getID());

            }
        });// 菜单点击监听。

        recycleview.setAdapter(adapter);


        // The same ChoiceList instance is passed for both arguments, and "0" starts the screen
        // outside edit mode.
        state = new State(ChoiceList, ChoiceList, "0");
        adapter.setLists(fbRecordList, state);

        adapter.setItemClick(itemListener);
        View footview = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footview.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多记录了");
        footview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(footview);

        // Posted rather than called directly, so the first load runs after processLogic has
        // returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                FeedBackList();
            }
        });

    }

    @Event({R.id.ll_left, R.id.tv_right, R.id.tv_delete, R.id.txt_checkall})
    private void fbRecordOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_right) {// 编辑

            // The button's current label picks the direction: "编辑" enters edit mode (2), any other
            // label leaves it (1), which also clears the selection.
            setEditState(tv_right.getText().toString().equals("编辑") ? 2 : 1);
            adapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.txt_checkall) {// 全选
            // Select-all only applies when records are loaded; otherwise, or when the label
            // already reads "取消全选", the selection is cleared and the label reset.
            if (txt_checkall.getText().toString().equals("全选") && fbRecordList.size()>0) {
                txt_checkall.setText("取消全选");
                for (int i = 0; i < fbRecordList.size(); i++) {
                    String hps = fbRecordList.get(i).getID();
                    if(!ChoiceList.contains(hps)){
                        ChoiceList.add(hps);
                    }
                }
            } else {
                txt_checkall.setText("全选");
                ChoiceList.clear();
            }
            changeDelteTxt();
            adapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.tv_delete) {// 删除

            // Nothing selected means no-op. Two or more IDs ask for confirmation first; a single
            // ID is deleted at once and edit mode stays on.
            if (ChoiceList.size() == 0) return;
            if (ChoiceList.size() > 1) {
                new MyDialogHint().create(1, 9, "确定删除已选吗?", false).setMyDialogHintOnclickListener(successListener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
            } else {
                TaskIntegralAction(getMesIDs(ChoiceList));
                // The selection is cleared as soon as the request is sent, not when its result
                // arrives.
                ChoiceList.clear();
                changeDelteTxt();
                adapter.notifyDataSetChanged();
            }

        }
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int width = getResources().getDimensionPixelSize(R.dimen.mm_100);
            // One red "删除" item on the right side, as tall as the row, with its width taken from
            // the mm_100 dimension.
            SwipeMenuItem deleteItem = new SwipeMenuItem(FeedBackRecordAc.this).setBackground(R.color.text_color_red)
                    .setText("删除")// 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    private MyDialogHint.MyDialogHintOnclickListener successListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int dialogcurrency, Object object) {

            // Sends every selected ID in one request, then setEditState(1) leaves edit mode and
            // clears the selection.
            TaskIntegralAction(getMesIDs(ChoiceList));
            if (ChoiceList != null) {
                ChoiceList.clear();
            }

            setEditState(1);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void dialogCancel(int dialogcurrency, Object object) {
        }
    };

    /**
     * Joins IDs with commas in list order, e.g. ["7", "12", "30"] becomes "7,12,30".
     */
    private String getMesIDs(List<String> ChoiceList) {
        String mids = "";
        for (String mId : ChoiceList) {
            if (mids.equals("")) {
                mids = mId;
            } else {
                mids = mids + "," + mId;
            }
        }
        return mids;
    }

    /**
     * Only 1 leaves edit mode; any other value enters it. Leaving clears ChoiceList, resets the
     * flag to "0" and hides the bottom bar.
     */
    private void setEditState(int i) {
        if (i == 1) {// 取消
            ChoiceList.clear();
            state.setPostion("0");
            rl_bottom.setVisibility(View.GONE);
            tv_right.setText("编辑");
            tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_333));
        } else {
            tv_right.setText("取消");
            state.setPostion("-1");
            rl_bottom.setVisibility(View.VISIBLE);
            tv_right.setTextColor(ContextCompat.getColor(FeedBackRecordAc.this, R.color.color_new_blue));
        }

    }

    /**
     * The delete label turns dark when at least one record is selected and grey when none is.
     */
    private void changeDelteTxt(){
        if (ChoiceList != null && ChoiceList.size() > 0) {
            tv_delete.setTextColor(ContextCompat.getColor(FeedBackRecordAc.this, R.color.color_333));
        } else {
            tv_delete.setTextColor(ContextCompat.getColor(FeedBackRecordAc.this, R.color.color_999));
        }
    }

    /**
     * 反馈记录列表接口
     */
    private void FeedBackList() {

        // The loading dialog is dismissed on error, on a "Result" error response, on an empty
        // list, or through MyHandler after message 1001.
        Util.showDialog(getSupportFragmentManager());

        Http.FeedBackList(PageIndex, PageSize, new Callback.CommonCallback<String>() {
            // onSuccess only stores the body; parsing waits for onFinished, and hasError keeps it
            // from running after a failed request.
            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String s) {
                if (s == null) return;
                result = s;
                LogUtil.e(TAG + "\t" + result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                // Undo the load-more increment so the next load-more asks for the same page again.
                if (PageIndex > 1) PageIndex--;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) return;
                try {
                    JSONObject obj = new JSONObject(result);
                    // A "Result" key marks an error response: the page increment is rolled back,
                    // logout or expiry codes go to the login screen, and any other code shows the
                    // server's "Err" text.
                    if (!obj.isNull("Result")) {

                        Util.dismissLoading();
                        if (PageIndex > 1) PageIndex--;

                        if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(FeedBackRecordAc.this, obj.getInt("Result"));
                        } else {
                            ToastUtils.showShort(obj.getString("Err"));
                        }

                        return;
                    }
                    RecordCount = obj.getInt("RecordCount");

                    // An empty result still clears the list and sends 1001, so the footer shows
                    // and the spinner stops.
                    if (RecordCount == 0) {
                        fbRecordList.clear();
                        adapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(1001);
                        Util.dismissLoading();
                        return;
                    }

                    List<FbRecordBean> userMessageList = GsonTools.fromJsonArray(obj.getJSONArray("FeedBackList").toString(), FbRecordBean.class);
                    // Page 1 swaps in a new list object, so the adapter must be handed it again;
                    // later pages append in place to the list the adapter already holds.
                    if (PageIndex == 1) {
                        fbRecordList = userMessageList;
                        adapter.setLists(fbRecordList, state);
                    } else {
                        fbRecordList.addAll(userMessageList);
                        if(userMessageList.size()>0){
                            // Newly appended rows are not selected, so the select-all label goes
                            // back to "全选".
                            txt_checkall.setText("全选");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    mHandler.sendEmptyMessage(1001);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Message 1001 hides the "no more" footer while pages remain and shows it otherwise, then ends
     * the pull-down spinner and dismisses loading.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }

                mRefreshLayout.endRefreshing();
                Util.dismissLoading();
            }
        }
    }

    private Handler mHandler = new MyHandler();

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Pull-down resets to page 1 and fetches; 1001 is also sent one second later, so the
        // spinner stops even if the response has not arrived.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
                FeedBackList();
            }
        });

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Same more-pages test as MyHandler. The next page is requested after 200 ms and the
        // load-more indicator is closed one second after that, whether or not the page has loaded;
        // true tells the layout loading has started.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    FeedBackList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);

            return true;
        } else {
            // No further pages: show the footer, close the indicator, and return false so the
            // layout does not wait for more.
            tv_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.endLoadingMore();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending 1001 messages and posted runnables on mHandler so they cannot touch
            // views after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

    private MyClickListener<FbRecordBean> itemListener = new MyClickListener<FbRecordBean>() {
        @Override
        public void onClick(FbRecordBean mData, int position) {

            // In edit mode a tap toggles the record's ID in the selection; otherwise it opens the
            // detail screen with the record as extra "bean", which requires the bean to be
            // Serializable or Parcelable.
            if (state.getPostion().equals("-1")) {

                if (ChoiceList.contains(mData.getID())) {
                    ChoiceList.remove(mData.getID());
                } else {
                    ChoiceList.add(mData.getID());
                }

                changeDelteTxt();
                adapter.notifyDataSetChanged();
            } else {
                startActivity(new Intent(FeedBackRecordAc.this, FbrDetailsActivity.class).putExtra("bean", mData));
            }

        }
    };

    /**
     * 删除反馈记录
     */
    public void TaskIntegralAction(String IdStr) {

        Util.showDialog(getSupportFragmentManager());
        // Keys and values are paired by index, so jsonList must be filled in the same order: user
        // ID, comma-joined record IDs, current time in seconds.
        String[] jsonKey = new String[]{"UserID", "IDStr", "TimeStamp"};
        List<String> jsonList = new ArrayList<>();
        jsonList.add("" + Util.getUserId());
        jsonList.add(IdStr);
        jsonList.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp("share/DelFeedBacks", jsonKey, jsonList);

    }

    public void PostHttp(String path, String[] jsonKey, List<String> jsonList) {
        // The request runs on the IO scheduler and the result is handled on the main thread, so
        // views and toasts can be touched in onNext.
        Observable.getInstance().PostJsonHttp(path, jsonKey, jsonList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                LogUtil.e("result:" + result);
                Util.dismissLoading();

                try {
                    JSONObject obj = new JSONObject(result);

                    // ReturnCode 1 means success: the list reloads from page 1 so deleted rows
                    // disappear. Any other code shows the server's "Message", and a missing
                    // ReturnCode shows a generic failure toast.
                    if (!obj.isNull("ReturnCode")) {
                        if (obj.getInt("ReturnCode") == 1) {
                            ToastUtils.showShort("删除成功!");

                            PageIndex = 1;
                            FeedBackList();

                        } else {
                            ToastUtils.showShort(obj.getString("Message"));
                        }
                    } else {
                        ToastUtils.showShort("删除失败！");
                    }
                } catch (JSONException e) {
                    // Loading was already dismissed above, so a malformed body only gets logged
                    // and shows no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                ToastUtils.showShort("删除失败！");
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
