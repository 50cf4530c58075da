/*
 * Shows help-center child entries in a RecyclerView, taken either from a HelpCenterBean passed in
 * the intent or from a keyword search when a "title" extra is present. In search mode the server
 * reply is parsed into parentList, and the children whose titles contain the keyword are flattened
 * into list. Tapping an entry opens the chatroom through ImLoginPresenter, opens FeedBackActivity,
 * or opens HcDetailActivity with a parent bean and a child index. The presenter's success and
 * error callbacks close the loading dialog, and its streams are bound to the activity's destroy
 * event.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.help.adapter.HcListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_hclist)
public class InsuranceListActivity extends BaseActivity implements IimLoginView {

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private HcListAdapter adapter;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    private HelpCenterBean bean;
    /**
     * Flattened search matches; the search clears and refills this same instance before passing it
     * to the adapter again.
     */
    private List<HelpCenterBean.Children> list=new ArrayList();
    private Util util;
    private int emptyPdpx=0;
    private int padingTop=0;
    private TextView tv_empty;
    private ImLoginPresenter imLoginPresenter;
    /**
     * Parents from the last non-empty search; the lookup helpers scan it to map a tapped child
     * back to its parent and position. It stays empty in browse mode.
     */
    List<HelpCenterBean> parentList =new ArrayList();
    /**
     * True when opened with a "title" extra; the tap handler uses it to choose how the detail
     * intent is built.
     */
    private boolean isSearch=false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter=new HcListAdapter(this);
        util = Util.getInstance();
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        list=new ArrayList<>();
        adapter.setLists(list,null);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter.setItemClick(listener);
        // A "title" extra selects search mode. Otherwise the "bean" extra must be present, because
        // bean.getTitle() is called without a null check.
        if(getIntent().getStringExtra("title")!=null){
            isSearch=true;
            String title = getIntent().getStringExtra("title");
            tv_title.setText(title);
            HelpCenterSearch(title);
        }else{
            isSearch=false;
            bean = (HelpCenterBean) getIntent().getSerializableExtra("bean");
            tv_title.setText(bean.getTitle());
            adapter.setLists(bean.getChildrens(),null);
        }
        // Padding is 15 dp on the sides and bottom, and a quarter of the screen height on top: a
        // 2400 px tall screen gives 600 px, pushing the empty text down the page.
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有搜索结果，请简化搜索，如：保证金\n如有疑问请咨询在线客服");
        // Finds the customer-service phrase so that only those four characters are coloured; the
        // end index is indexOf + 4, matching the phrase length.
        int indexOf = tv_empty.getText().toString().indexOf("在线客服");
        Util.setTextColor(tv_empty, indexOf, indexOf + 4, "#72A5FF");
        tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        // The whole footer text opens customer service, passing the app version name and a
        // source-page note.
        tv_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Util.toKeFu(InsuranceListActivity.this,"当前版本："+Util.getVersionName(InsuranceListActivity.this)+ "安卓原生代练通" + " 来源页：我的客服",-1L,-1L, CommonCode.faqGroupId, true);
            }
        });
        // Created last; the tap handler calls login on it, and it reports back through error and
        // success.
        imLoginPresenter = new ImLoginPresenter(this);
    }

    /**
     * 标记是否获焦
     */
    int num=0;
    /**
     * num goes from 0 to 1 on the first focus gain and never changes after that.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(num==0 && hasFocus){
            num++;
        }
    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
    /**
     * Records the click by ID first, then branches on getIsChatroom before opening any detail
     * page.
     */
    private MyClickListener<HelpCenterBean.Children> listener=new MyClickListener<HelpCenterBean.Children>() {
        @Override
        public void onClick(HelpCenterBean.Children bean, int position) {
            util.HelpCenterClick(bean.getID());
            if("1".equals(bean.getIsChatroom())){///帮助中心的
                // A user id of 0 counts as not logged in, so a toast is shown and nothing opens.
                // If login returns true the room opens at once; otherwise a loading dialog is
                // shown, which success or error later dismisses.
                if ( Util.getUserId() == 0) {
                    ToastUtils.showLong("未登录无法进入,语聊客服厅");
                    return;
                }
                if (imLoginPresenter.login("10002")) {
                    ImRoomUtils.openRoomActivity(InsuranceListActivity.this,"10002",4);
                } else {
                    Util.showDialog(getSupportFragmentManager());
                }
                return;
            }
            if("2".equals(bean.getIsChatroom())){
                startActivity(new Intent(InsuranceListActivity.this,FeedBackActivity.class));
                return;
            }
            // In search mode the bean field is never set, so the parent is looked up from
            // parentList and the index is the child's position inside that parent, not its row. If
            // the first parent gives two matches, the third row may be index 0 of the second
            // parent. In browse mode the adapter position is used directly.
            if(isSearch){
                startActivity(new Intent(InsuranceListActivity.this, HcDetailActivity.class).putExtra("bean", InsuranceListActivity.this.bean == null ? getParentByChild(bean) : InsuranceListActivity.this.bean).putExtra("selectposition", getChildIndex(bean)));
            }else{
                startActivity(new Intent(InsuranceListActivity.this, HcDetailActivity.class).
                        putExtra("bean",InsuranceListActivity.this.bean).
                        putExtra("selectposition", position));
            }
        }
    };
    /**
     * Shows a loading dialog and sends the query. onSuccess only stores the body; parsing waits
     * for onFinished, and hasEroor stops it after a failure.
     */
    public void HelpCenterSearch(String str){
        Util.showDialog(getSupportFragmentManager());
        Http.LifeHelpCenterSearch(str, new Callback.CommonCallback<String>() {
            String result;
            boolean hasEroor=false;
            @Override
            public void onSuccess(String util) {
                if (util!=null){
                    result=util;
                    LogUtil.e("util"+result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasEroor=true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasEroor&&result!=null){
                    JSONObject josnobj = null;
                    try {
                        josnobj = new JSONObject(result);
                        // Only ReturnCode 1 is parsed; any other code leaves the current list
                        // untouched.
                        if (josnobj.getInt("ReturnCode") == 1) {
                            String aa = josnobj.getString("Result");
                            JSONArray jsonArray = new JSONArray(aa);
                            // An empty result array shows the empty hint in the footer. A
                            // non-empty one replaces parentList and rebuilds list from scratch.
                            if(jsonArray.length()>0) {
                                if(parentList!=null){
                                    parentList.clear();
                                }
                                parentList = GsonTools.fromJsonArray(jsonArray.toString(), HelpCenterBean.class);
                                list.clear();
                                for(int i=0;i<parentList.size();i++){
                                    HelpCenterBean helpCenterBean = parentList.get(i);
                                    if(helpCenterBean.getChildrens().size()>0){
                                        List<HelpCenterBean.Children> childrens = helpCenterBean.getChildrens();
                                        for(HelpCenterBean.Children children:childrens){
                                                // A child is kept when its title is non-empty and
                                                // contains str; with an empty str every titled child
                                                // matches, since contains("") is true. For example,
                                                // str "保证金" keeps only titles containing that word.
                                                if(!TextUtils.isEmpty(children.getTitle())&&children.getTitle().contains(TextUtils.isEmpty(str)?"":str)){
                                                    list.add(children);
                                                }
                                            }
                                        }
                                }
                                adapter.setLists(list,null);
                            }else{
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are printed, and the list keeps its previous contents.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Scans each parent's children with equals and returns the first parent that holds the child.
     * Returns null when the child or parentList is null, or when no parent matches.
     */
    private HelpCenterBean getParentByChild(HelpCenterBean.Children child) {
        if (child != null && parentList != null) {
            for (HelpCenterBean item : parentList) {
                if (item.getChildrens() != null) {
                    for (int i = 0; i <= item.getChildrens().size() - 1; i++) {
                        if (item.getChildrens().get(i).equals(child)) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据Children获取所在的层级
     */
    private int getChildIndex(HelpCenterBean.Children child) {
        // Uses the same scan as getParentByChild but returns the child's index inside the first
        // parent that holds it, or -1 when none does.
        if (child != null && parentList != null) {
            for (HelpCenterBean item : parentList) {
                if (item.getChildrens() != null) {
                    for (int i = 0; i <= item.getChildrens().size() - 1; i++) {
                        if (item.getChildrens().get(i).equals(child)) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter so its login work does not outlive the activity.
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
        }
    }

    @Override
    public void error(String string, int requestCode) {
        Util.dismissLoading();
        ToastUtils.showLong(string);
    }

    @Override
    public void success(String Roomid, int requestCode) {
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(this, Roomid, 4);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }
}
