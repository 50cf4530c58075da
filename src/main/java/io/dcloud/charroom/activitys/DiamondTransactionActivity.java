/*
 * Shows the current user's diamond change records as a paged list with a floating time header. The
 * header shows the SubTime of the first visible row and is pushed up when the next row starts a
 * new time group. initView requests page 1, and scrolling to the last record requests the next
 * page. Both go through GetHttp1, which sends type 3 replies to updateGold and type 4 replies to
 * updateCheckType. pageIndex, RecordCount and listLoading are shared between the scroll listener,
 * the request callbacks and onBGARefreshLayoutBeginLoadingMore. The right icon loads a type
 * dictionary once, and a choice in the filter dialog sets ChangeType and reloads from page 1.
 */
package io.dcloud.charroom.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.adapters.GoldAdapter;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.AccountCheckTypeModel;
import io.dcloud.charroom.models.DiamondItemModel;
import io.dcloud.charroom.view.RMAccountCheckTypeDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 钻石交易记录
 */
@ContentView(R.layout.activity_diamond_transaction)
public class DiamondTransactionActivity extends BaseActivity {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Header time text; clicking it calls showPicker.
     */
    @ViewInject(R.id.tv_time1)
    TextView tv_time1;

    private GoldAdapter adapter;
    /**
     * Records from every loaded page. Page 1 replaces the list and later pages append to it; the
     * field stays null until the first successful list reply.
     */
    private List<DiamondItemModel> datalist;
    private TextView tv_empty;
    /**
     * Total record count from the server's "Total" field. While it is 0, load-more never fires.
     */
    private int RecordCount = 0;
    /**
     * Page number, starting at 1. It is raised before an append request and lowered again when
     * that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Subscription of the latest list request. A new list request disposes the previous one, so an
     * older page reply cannot arrive after a newer one.
     */
    private Disposable listDisposable;
    /**
     * True from subscription until the list reply or error arrives; it blocks further load-more
     * calls meanwhile.
     */
    private boolean listLoading = false;

    /**
     * Filter code sent with every list request; the filter dialog sets it to the chosen position.
     */
    private int ChangeType = 0;
    private String Datetime = "";
    private LinearLayoutManager shopLinearLayoutManager;
    /**
     * Adapter position whose SubTime the header shows; it follows the first visible row.
     */
    private int mCurrentPosition = 0;
    /**
     * Header height, read on each scroll-state change, so it is 0 until the first scroll starts.
     */
    private int mSuspensionHeight;

    @Event({R.id.ll_left,R.id.iv_right, R.id.tv_time1})
    private void Myclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                // A cached type list opens the dialog at once. Otherwise the dictionary is
                // fetched, and updateCheckType opens the dialog when the reply arrives.
                if (typeList != null && typeList.size() > 0) {
                    openCheckTypeDialog();
                } else {
                    getSysDataDictDetailList();
                }
                break;
            case R.id.tv_time1:
                showPicker();
                break;

        }
    }


    /**
     * Type code 4 routes the reply to updateCheckType rather than to the record list.
     */
    private void getSysDataDictDetailList() {
        String[] str = new String[]{"DictType"};
        List<String> list = new ArrayList<>();
        list.add("DiamondType");
        GetHttp1(4, "DataDict/GetSysDataDictDetailList", str, list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initdata();
        tv_title.setText("交易记录");
        iv_right.setImageResource(R.mipmap.bg_db_row_btn5);
        iv_right.setVisibility(View.VISIBLE);
        shopLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter must exist before initFootView, because the footer is added to it.
        adapter = new GoldAdapter(this, 1);
        recyclerView.setLayoutManager(shopLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        initFootView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = rl_top.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The footer is an extra row, so datalist.size() - 1 is the last record. With 20
                // records, position 19 fully visible triggers load-more. Repeated onScrolled calls
                // are stopped by listLoading.
                if (datalist != null && (shopLinearLayoutManager.findLastCompletelyVisibleItemPosition() >= datalist.size() - 1)) {
                    onBGARefreshLayoutBeginLoadingMore();
                }

                // Sticky header push: once the row after the current one reaches the header's
                // bottom edge and starts a different SubTime, the header moves up by the overlap.
                // With a 40px header and the next top at 25, setY(-15). A matching or empty
                // SubTime keeps the header at 0.
                View viewByPosition = shopLinearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (viewByPosition != null) {
                    if (viewByPosition.getTop() <= mSuspensionHeight) {
                        if (datalist != null&& (mCurrentPosition + 1) < datalist.size()) {
                            String time2 = datalist.get(mCurrentPosition + 1).getSubTime();
                            String time1 = datalist.get(mCurrentPosition).getSubTime();

                            if (!TextUtils.isEmpty(time2) && !TextUtils.isEmpty(time1)) {
                                if (!time2.equals(time1)) {
                                    rl_top.setY(-(mSuspensionHeight - viewByPosition.getTop()));
                                } else {
                                    rl_top.setY(0);
                                }
                            } else {
                                rl_top.setY(0);
                            }

                        } else {
                            rl_top.setY(0);
                        }
                    } else {
                        rl_top.setY(0);
                    }
                }

                // When the first visible row changes, the header text is refreshed and its offset
                // cleared, so the push restarts for the new pair of rows.
                if (mCurrentPosition != shopLinearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = shopLinearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    rl_top.setY(0);
                }
            }
        });

        adapter.setItemOnclick(new IRcClickListener<DiamondItemModel>() {
            @Override
            public void onItemClick(View view, DiamondItemModel bean, int position, int Type) {
                // Only click type 1 is handled; other types are ignored.
                if (Type == 1) {
                    showPicker();
                }
            }
        });

        getGoldList();
    }

    private void initFootView() {
        // The "no more" footer, shown by updateGold once all records are loaded.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(com.kc.openset.R.id.tv_empty);//设置为没有数据
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_empty.setText("没有更多了");
        tv_empty.setTextColor(getResources().getColor(R.color.color_666));
        adapter.addfooter(view);
    }


    private void updateSuspensionBar() {
        rl_top.setVisibility(View.VISIBLE);
        if (datalist != null) {//设置头标题
            // Expects mCurrentPosition to index into datalist.
            tv_time1.setText(datalist.get(mCurrentPosition).getSubTime() + "");
        }
    }

    /**
     * Resets to page 1 and shows the loading dialog, so the reply replaces the list. Used for the
     * first load and after a filter change.
     */
    private void getGoldList() {
        Util.showDialog(getSupportFragmentManager());
        String[] str = new String[]{"PageIndex", "UserId", "ChangeType", "Datetime"};
        pageIndex = 1;
        List<String> list = new ArrayList<>();
        list.add(pageIndex + "");
        list.add(GradeUtils.getUserID());
        list.add(ChangeType + "");
        list.add(Datetime);
        list.add(GradeUtils.getUserID());
        GetHttp1(3, "Diamond/GetDiamondChangeList", str, list);
    }

    /**
     * Sends the already raised pageIndex without a loading dialog; the reply is appended.
     */
    private void getGoldListAppend() {
        String[] str = new String[]{"PageIndex", "UserId", "ChangeType", "Datetime"};
        List<String> list = new ArrayList<>();
        list.add(pageIndex + "");
        list.add(GradeUtils.getUserID());
        list.add(ChangeType + "");
        list.add(Datetime);
        list.add(GradeUtils.getUserID());
        GetHttp1(3, "Diamond/GetDiamondChangeList", str, list);
    }

    /**
     * Posts str as keys with list as values. The call is bound to the activity's DESTROY event,
     * runs on the io scheduler and delivers on the main thread. The type code selects the handler
     * and the page bookkeeping.
     */
    public void GetHttp1(int type, String url, String[] str, List<String> list) {
        Observable.getInstance().NewPost(url, str, list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only list requests are tracked, so dictionary requests never cancel a
                        // page load.
                        if (type == 3) {
                            if (listDisposable != null) {
                                listDisposable.dispose();
                            }
                            listDisposable = disposable;
                            listLoading = true;
                        }
                    }

                    @Override
                    public void onNext(final String s) {
                        Util.dismissLoading();
                        if (type == 3) {
                            listLoading = false;
                        }
                        // An empty body only clears the loading state: no toast and no page
                        // rollback.
                        if (null != s && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject json = new JSONObject(s);
                                // Only Tag 1 is treated as success.
                                if (json.getInt("Tag") == 1) {
                                    if (type == 3) {
                                        updateGold(json);
                                    } else if (type == 4) {
                                        updateCheckType(json);
                                    }
                                } else {
                                    // Rolling back lets the next scroll retry the same page. If
                                    // page 3 fails, pageIndex returns to 2 and the next load-more
                                    // asks for 3 again.
                                    if (type == 3 && pageIndex > 1) {
                                        pageIndex--;
                                    }
                                    Util.dismissLoading();
                                    ToastUtils.showShort("请求错误，请稍后再试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (type == 3 && pageIndex > 1) {
                                    pageIndex--;
                                }
                                Util.dismissLoading();
                                ToastUtils.showShort("请求错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                        // A network failure also clears listLoading and rolls the page back, so
                        // load-more is not left blocked.
                        if (type == 3) {
                            listLoading = false;
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * When Data parses to null, only the footer is updated. Page 1 replaces the list, resets the
     * header to the first record and hides the header if the list is empty; later pages append.
     * The footer shows once the count reaches Total: with Total 45, pages of 20, 20 and 5 give 45
     * and show it.
     */
    private void updateGold(JSONObject json) throws Exception {
        String Data = json.getString("Data");
        RecordCount = json.getInt("Total");
        List<DiamondItemModel> alllist = GsonTools.fromJsonArray(Data, DiamondItemModel.class);
        if (alllist == null) {
            if (datalist != null && datalist.size() >= RecordCount) {
                tv_empty.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (pageIndex == 1) {
            mCurrentPosition = 0;
            datalist = alllist;
            if (datalist.size() > 0) {
                rl_top.setVisibility(View.VISIBLE);
                tv_time1.setText(datalist.get(0).getSubTime() + "");
            } else {
                rl_top.setVisibility(View.GONE);
            }
        } else {
            if (datalist == null) {
                datalist = new ArrayList<>(0);
            }
            datalist.addAll(alllist);
        }
        if (datalist.size() >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        adapter.setLists(datalist, null);
    }


    private List<AccountCheckTypeModel> typeList;

    /**
     * Keeps only entries whose DictValue equals one of three fixed labels, in server order, then
     * opens the dialog. With null or empty data a toast is shown and typeList is left empty, so
     * the next click fetches again.
     */
    private void updateCheckType(JSONObject json) throws Exception {
        String Data = json.getString("Data");
        List<AccountCheckTypeModel> alllist = GsonTools.fromJsonArray(Data, AccountCheckTypeModel.class);
        typeList = new ArrayList<>();
        List<AccountCheckTypeModel> accountCheckTypeModels = GsonTools.fromJsonArray(Data, AccountCheckTypeModel.class);
        if (accountCheckTypeModels != null && accountCheckTypeModels.size() > 0) {
            for (int i = 0; i < accountCheckTypeModels.size(); i++) {
                if ("全部".equals(accountCheckTypeModels.get(i).getDictValue())
                        || "代练通赠送礼物".equals(accountCheckTypeModels.get(i).getDictValue())
                        || "充值钻石".equals(accountCheckTypeModels.get(i).getDictValue())) {
                    typeList.add(accountCheckTypeModels.get(i));
                }
            }
            openCheckTypeDialog();
        } else {
            ToastUtils.showShort("筛选类型为空");
        }
    }


    private void openCheckTypeDialog() {
        // The dialog preselects the current ChangeType. The chosen position becomes ChangeType,
        // and the list is reloaded from page 1.
        RMAccountCheckTypeDialog.create(this, typeList, ChangeType)
                .setmChooseListener(new RMAccountCheckTypeDialog.ChooseClickListener() {
                    @Override
                    public void click(int position) {
                        ChangeType = position;
                        getGoldList();
                    }
                }).show(getSupportFragmentManager(), "");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is reapplied on every resume.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initdata() {

    }


    private void setData(String s) throws JSONException {

    }


    private void showPicker() {

    }

    /**
     * Returns true only when a request was sent. With pageSize 20 and RecordCount 45: pageIndex 2
     * gives 40 < 45, so page 3 is requested; at pageIndex 3, 60 ≥ 45, so it returns false. It also
     * returns false while a list request is in flight or while RecordCount is 0.
     */
    public boolean onBGARefreshLayoutBeginLoadingMore() {
        if (listLoading) {
            return false;
        }
        if (RecordCount != 0) {
            if (pageIndex * pageSize < RecordCount) {
                pageIndex++;
                getGoldListAppend();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
