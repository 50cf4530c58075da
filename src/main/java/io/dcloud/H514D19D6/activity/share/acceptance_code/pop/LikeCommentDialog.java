/*
 * Shows a paged list, fetched from the "doubleRoomTwo/GetApplaudRankingList" endpoint, for the id
 * given to create, in a dialog pinned to the bottom of the screen. create stores the id in the
 * arguments. onCreateView injects the views, and initview wires the list, the refresh header and
 * footer, and item clicks, then makes the first request. Pull-to-refresh and load-more both change
 * PageIndex and then call getdtlist. Its main-thread response goes to initdata, which replaces or
 * extends the shared datas list and decides whether more pages can load. A failed load-more steps
 * PageIndex back so the same page is asked for again.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.LikeCommentDialogAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.LikeCommentModel;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_like_comment)
public class LikeCommentDialog extends BaseRxDialogFragment {


    /**
     * Filled by x.view().inject in onCreateView, so it is null before that call.
     */
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private LikeCommentDialogAdapter adapter;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TextView tv_empty;

    /**
     * Id sent as the "Id" request parameter; read from the arguments in initview.
     */
    private String bt;
    // 初始化调用
    public static LikeCommentDialog create(String bt) {
        LikeCommentDialog dialog = new LikeCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("bt",bt);
        dialog.setArguments(bundle);

        return dialog;
    }

    public LikeCommentDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }
    private mClickListener mChooseListener;

    /**
     * Starts empty. A first-page response replaces it with the returned list, and later pages are
     * appended to that list.
     */
    private List<LikeCommentModel.ResultDTO.TableDTO> datas=new ArrayList<>();
    /**
     * One-based page number shared by the refresh and load-more listeners and the response
     * handlers.
     */
    private int PageIndex=1;
    private int PageSize=20;
    private int RecordCount=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before initview, which uses the injected recycleview and
        // smartRefreshLayout.
        View view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview(){
        bt=getArguments().getString("bt");
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        recycleview.setHasFixedSize(true);
        adapter=new LikeCommentDialogAdapter(this);
        recycleview.setAdapter(adapter);
        // Binds the still-empty list so the adapter and its footer exist before the first response
        // arrives.
        adapter.setLists(datas,null);
        initRefreshen();
        initFootView();
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<LikeCommentModel.ResultDTO.TableDTO>() {
            @Override
            public void onItemClick(int position, LikeCommentModel.ResultDTO.TableDTO data) {
                // Opens the list screen for the tapped row's user, passing its user id as
                // "userid".
                startActivity(new Intent(getContext(), AcceptanceCodeListAc.class).putExtra("userid",data.getUserId()));
            }
        });

        getdtlist();
    }


    /**
     * The footer row holds the end-of-list text. It stays hidden until initdata finds every record
     * loaded.
     */
    private void initFootView() {
        View foot = View.inflate(getContext(), R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        foot.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        adapter.addfooter(foot);
    }
    void initRefreshen(){
        // These are static fields, so the new texts reach every ClassicsHeader built after this
        // point, not just this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setTextSizeTitle(12);
        mClassicsHeader.setArrowDrawable(null);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setTextSizeTitle(12);

        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1, so initdata will replace the list instead of
            // appending to it.
            PageIndex=1;
            getdtlist();
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request. The failure paths in getdtlist undo this when the page
            // does not arrive.
            PageIndex+=1;
            getdtlist();
        });
    }

    @Event(R.id.viewclick)
    private void myOnlick(View view){
        switch (view.getId()){
            case R.id.viewclick:
                dismiss();
                break;
        }
    }

    public void getdtlist() {
        String[] keys = {"Id","PageIndex","PageSize","TimeStamp"};
        List<String> values =new ArrayList<>();
        values.add(bt + "");
        values.add(PageIndex+"");
        values.add(PageSize+"");
        // TimeStamp is the current time in seconds, read through TimeUtil.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // bindUntilEvent(DESTROY) drops the result once the fragment is destroyed, so the
        // callbacks never touch views that no longer exist. The work runs on the io scheduler, and
        // the callbacks run on the main thread.
        Observable.getInstance().GetHttp("doubleRoomTwo/GetApplaudRankingList", keys, values).compose(bindUntilEvent(FragmentEvent.DESTROY)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String t) {
                        try {
                            // Ends both spinners first, whatever the response turns out to be.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (!TextUtils.isEmpty(t)) {
                                LikeCommentModel model = GsonTools.changeGsonToBean(t, LikeCommentModel.class);
                                if (model.getReturnCode() == 1) {
                                    if (model.getResult()!=null){
                                        // The table carries this page's rows, and the first Table1
                                        // entry carries the total count. An exception here, such
                                        // as an empty Table1, falls to the catch block.
                                        initdata(model.getResult().getTable(),model.getResult().getTable1().get(0).getTotal());
                                    }
                                }else {
                                    // A non-success code on a later page undoes the increment, so
                                    // the next load-more asks for the same page again. Page 1 is
                                    // never decremented.
                                    if (PageIndex>1) PageIndex-=1;
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();
                                }
                            }
                        }catch (Exception e){
                            // A parse or unpacking failure rolls back the page the same way.
                            if (PageIndex>1) PageIndex-=1;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PageIndex>1) PageIndex-=1;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Example with a total of 45 and PageSize 20: page 1 gives 20 rows, so load-more stays on;
     * page 2 gives 40; page 3 gives 45, which is at least 45, so the end text shows and load-more
     * turns off.
     */
    private void initdata(List<LikeCommentModel.ResultDTO.TableDTO> table,int RecordCount) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (PageIndex==1) {
            datas=table;

        }else {
            datas.addAll(table);
        }
        // An empty result hides the end text and disables load-more; refresh still works.
        if (datas.size()==0){
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(false);
        }else if (datas.size()>= RecordCount){
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            tv_empty.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(true);

        }
        // Rebinds because page 1 replaced the datas reference, not just its contents.
        adapter.setLists(datas,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();
        params.x = 0;
        // With x at 0 and y at the full screen height, the window is pushed to the bottom edge.
        params.y = getResources().getDisplayMetrics().heightPixels;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims what lies behind the dialog to 0.6. The flag is needed for dimAmount to apply.
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
// 改变属性重新load
        getDialog().onWindowAttributesChanged(params);
//点击外部取消
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }



    /**
     * Returns this so it can be chained after create.
     */
    public LikeCommentDialog setClickListener(LikeCommentDialog.mClickListener listener) {
        this.mChooseListener = listener;
        return this;
    }

    public interface mClickListener {
        void click(String id, int type);
    }
}
