/*
 * Shows a paged list of recent practice workers as sectioned rows and lets the user add one of
 * them as a member. getObservable supplies each page request, and assembleData turns its beans
 * into sections. onRefreshComplete replaces and onLoadMoreComplete appends to mySection, the list
 * handed to the adapter. Tapping the add control calls addMember, which posts to the server. On
 * success it marks the row as a member, redraws the list and posts a RefreshInternalBean tagged
 * "addmember" on the EventBus.
 */
package io.dcloud.H514D19D6.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BasePageListActivity;
import io.dcloud.H514D19D6.activity.release.adapter.SectionAdapter;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MySection;
import io.dcloud.H514D19D6.activity.release.entity.RefreshInternalBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 最近接单代练
 */
@ContentView(R.layout.activity_recent_practive)
public class RecentPractiveActivity extends BasePageListActivity<MySection> {


    @ViewInject(R.id.btn_left)
    ImageView btn_left;

    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private TextView tv_empty;
    /**
     * Backing rows given to the adapter; refresh and load-more change it in place with clear and
     * addAll rather than assigning a new list.
     */
    List<MySection> mySection = new ArrayList<>();

    SectionAdapter mQuickAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }



    private void initTitle(){

        title.setText("最近接单代练");
    }

    private void initRecyclerView(){


        // The adapter is created here, in processLogic, so notifyList's null check covers any call
        // made before this point.
        mQuickAdapter = new SectionAdapter(R.layout.item_section_content, R.layout.item_section_head, mySection,true,RecentPractiveActivity.this);

        recycleview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recycleview.setAdapter(mQuickAdapter);

        // Footer whose tv_empty is returned by getEmtyView; it starts hidden with a "no more"
        // text.
        View view = View.inflate(this, R.layout.layout_foot,null);
        mQuickAdapter.addFooterView(view);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多消息了");
        tv_empty.setVisibility(View.GONE);

        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySection mySection1 = mySection.get(position);
                if(mySection1.isHeader){

                }else {

                }
            }
        });

        mQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id add reacts, and position indexes mySection directly,
                // so the header row on page one counts as position 0.
                if(view.getId() == R.id.add){

                    addMember(mySection.get(position).t);
                }
            }
        });
    }


    /**
     * Returns an empty list for null or empty input, adding no header even on page one. The header
     * is prepended only when the current page index is 1. The last bean of the page gets a final
     * true flag and all others false, e.g. page one with beans A,B,C gives [header, A(false),
     * B(false), C(true)], while page two with the same beans gives just the three rows.
     */
    private List<MySection> assembleData(List<InternalPracticeBean> list){

        List<MySection> data = new ArrayList<>();

        if(list==null || list.size()<=0){
            return data;
        }

        if(getCurrPageIndex()==1){

            MySection mySection = new MySection(true, "最近接单代练",false,true);
            data.add(mySection);
        }

        for(int i=0 ;i<list.size();i++){
            if(i == (list.size()-1)){
                MySection mySection05 = new MySection(list.get(i),true,true);
                data.add(mySection05);
            }else {
                MySection mySection06 = new MySection(list.get(i),true,false);
                data.add(mySection06);
            }

        }

        return data;
    }




    /**
     * 添加成员内部代练
     */
    private void addMember(InternalPracticeBean internal){


        // Runs the request on the io scheduler, handles results on the main thread and drops them
        // once the activity is destroyed; the loading dialog is dismissed on both error and
        // completion.
        Observable.getInstance()
          .AddMember(internal.getUID())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new Observer<String>() {
              @Override
              public void onError(Throwable e) {
                  ToastUtils.showShort("添加失败");
                  Util.dismissCancleLoading();
              }

              @Override
              public void onComplete() {
                  Util.dismissCancleLoading();
              }

              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(String s) {

                  // An empty response shows nothing. Result -2 means a duplicate, 1 means success,
                  // any other value or a JSON error shows the failure toast.
                  if(!TextUtils.isEmpty(s)){
                      try {
                          JSONObject json = new JSONObject(s);
                          int resultCode = json.getInt("Result");

                          if(resultCode == -2){
                              ToastUtils.showShort("重复添加成员");
                              return;
                          }

                          if(resultCode == 1){
                              ToastUtils.showShort("添加成功");
                              // Marks the passed bean, then setChecked also marks the list row
                              // with the same MemberUserID before the event carries the bean with
                              // type 0.
                              internal.setIsMember("1");
                              //重绘列表
                              setChecked(internal);
                              EventBus.getDefault().post(new RefreshInternalBean(internal,0),"addmember");
                          }else {
                              ToastUtils.showShort("添加失败");
                          }

                      }catch (JSONException  e){
                          e.printStackTrace();

                          ToastUtils.showShort("添加失败");
                      }

                  }
              }
          });


    }

    /**
     * Stops at the first non-header row whose MemberUserID matches ignoring case; the list is
     * redrawn even when nothing matched.
     */
    private void setChecked(InternalPracticeBean member){
        Iterator<MySection> iterator = mySection.iterator();
        while (iterator.hasNext()){
            MySection sect = iterator.next();
            if(!sect.isHeader){
                if(sect.t.getMemberUserID().equalsIgnoreCase(member.getMemberUserID())){
                    sect.t.setIsMember("1");
                    break;
                }
            }

        }

        notifyList();
        }

    /**
     * 刷新列表
     */
    private void notifyList(){

        if(mQuickAdapter!=null){
            mQuickAdapter.notifyDataSetChanged();
        }
    }

    @Event(value = {
            R.id.btn_left,
    })
    private void clickEvent(View view){

        switch (view.getId()){

            case R.id.btn_left:
               onBackPressed();

                break;

        }

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Title before the list setup; initRecyclerView must run before rows arrive, since it
        // builds the adapter.
        initTitle();
        initRecyclerView();
    }

    @Override
    public void onRefreshComplete(List<MySection> data) {

        mySection.clear();
        mySection.addAll(data);
        notifyList();
    }

    @Override
    public void onLoadMoreComplete(List<MySection> data) {

        mySection.addAll(data);
        notifyList();
    }

    @Override
    public io.reactivex.Observable getObservable() {

        // The page index is read when this method is called, so it must be set before each request
        // is built.
        return Observable.getInstance()
          .GetRecnetPracticeList(getCurrPageIndex())
          .map(new Function<List<InternalPracticeBean>, List<MySection>>() {
              @Override
              public List<MySection> apply(List<InternalPracticeBean> list) throws Exception {
                  return assembleData(list);
              }
          });
    }

    @Override
    public TextView getEmtyView() {
        return tv_empty;
    }

    @Override
    public BGARefreshLayout getBGARefreshLayout() {
        return mRefreshLayout;
    }
}
