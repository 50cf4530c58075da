/*
 * Side panel for picking brand and category filters, fed entirely by the launching intent:
 * category list, brand list, current brand ID, search string and a serialized category selection
 * State. Brands show in a three-column grid and categories in a vertical list, and each adapter is
 * handed a State object that the click listeners read back after a tap. Every tap is posted over
 * EventBus at once under the tags "BrandID", "CatState" and "SearchInfoCheck", and reset posts
 * "clear", so closing the panel sends nothing extra. initView builds the adapters the listeners
 * use, so it must run before any tap.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipCatAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipSquAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallBrandBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SlideslipRecordBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@Deprecated
@ContentView(R.layout.dialog_sideslip)
public class SldeslipActivity extends BaseActivity {

    //品牌选中状态
    private State squState;
    //分类选中状态
    private State catState;
    /**
     * Filled in by xUtils view injection from the layout named in ContentView, so these are null
     * until injection has run.
     */
    @ViewInject(R.id.recycleview_squ)
    RecyclerView recycleview_squ;
    @ViewInject(R.id.recycleview_cat)
    RecyclerView recycleview_cat;
    private List<MallBrandBean.ResultBean> squList;
    private SlideslipSquAdapter slideslipSquAdapter;
    private SlideslipCatAdapter slideslipCatAdapter;
    private List<RecombinationCatBean> catList;
    /**
     * This default is replaced in initView by the intent extra, which is null when the launcher
     * did not pass one.
     */
    private String BrandID="";//品牌ID
    private String SearchInfo= "";

    @ViewInject(R.id.tv_head)
    TextView tv_head;
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.left_view)
    View left_view;

    /**
     * 品牌回调监听
     */
    private MyClickListener<MallBrandBean.ResultBean> squAdapterListener = new MyClickListener<MallBrandBean.ResultBean>() {

        @Override
        public void onClick(MallBrandBean.ResultBean data, int position) {
            // squState was handed to this adapter in initView, so its position is the adapter's
            // current brand selection.
            slideslipSquAdapter.notifyDataSetChanged();
            // An empty or null position means no brand is selected, and "" is posted; otherwise
            // the tapped brand's id is posted as text.
            EventBus.getDefault().post(TextUtils.isEmpty(squState.getPostion())?"":data.getId()+"","BrandID");
        }
    };

    /**
     * 分类回调监听
     */
    private MyClickListener<SlideslipRecordBean> catClickListener = new MyClickListener<SlideslipRecordBean>() {
        @Override
        public void onClick(SlideslipRecordBean data, int position) {
            List<RecombinationCatBean.ResultBean> parentChecks = catState.getParentChecks();
            List<RecombinationCatBean.ResultBean> childChecks = catState.getChildChecks();
            // Rebuilt from scratch on each tap, parent ids first and then child ids; for example
            // parents [3] and children [7, 9] give "3,7,9".
            SearchInfo="";
            if (parentChecks.size()>0){
                setSearchInfo(parentChecks);
            }
            if (childChecks.size()>0){
                setSearchInfo(childChecks);
            }

            slideslipCatAdapter.notifyDataSetChanged();
            // Posted under the same name as the intent extra read in initView, which lets the
            // launcher pass the selection back when it reopens the panel.
            EventBus.getDefault().post(catState,"CatState");
            EventBus.getDefault().post(SearchInfo,"SearchInfoCheck");
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .removeSupportAllView()
                .init();
        //分类
        catList = (List<RecombinationCatBean>) getIntent().getSerializableExtra("catList");
        //品牌
        squList = (List<MallBrandBean.ResultBean>) getIntent().getSerializableExtra("squList");
        BrandID=getIntent().getStringExtra("BrandID");
        LogUtil.e("BrandID:"+BrandID);

        SearchInfo=getIntent().getStringExtra("SearchInfo");
        // Null when the launcher passed no state; it is replaced further down before the adapter
        // receives it.
        catState= (State) getIntent().getSerializableExtra("CatState");
        if (catState!=null)
            LogUtil.e("getParentChecks:"+catState.getParentChecks().size()+"\tgetChildChecks:"+catState.getChildChecks().size());

        // A fresh brand State is built every time, so only the BrandID extra carries the brand
        // selection in.
        squState = new State();
        slideslipSquAdapter = new SlideslipSquAdapter(SldeslipActivity.this);
        slideslipCatAdapter = new SlideslipCatAdapter(SldeslipActivity.this, 1);
        // A missing extra stores null here, which TextUtils.isEmpty in the brand listener treats
        // the same as "".
        squState.setPostion(BrandID);
        //品牌列表
        recycleview_squ.setLayoutManager(new GridLayoutManager(SldeslipActivity.this,3));
        //分类列表
        recycleview_cat.setLayoutManager(new LinearLayoutManager(SldeslipActivity.this,LinearLayoutManager.VERTICAL,false));

        recycleview_squ.setAdapter(slideslipSquAdapter);
        recycleview_cat.setAdapter(slideslipCatAdapter);

        slideslipSquAdapter.setAdapterClick(squAdapterListener);
        slideslipCatAdapter.setMyOnClick(catClickListener);

        // Nested scrolling is turned off so both lists scroll with their enclosing container
        // rather than on their own.
        recycleview_squ.setNestedScrollingEnabled(false);
        recycleview_cat.setNestedScrollingEnabled(false);
        recycleview_squ.setHasFixedSize(true);
        recycleview_cat.setHasFixedSize(true);
        recycleview_squ.setFocusable(false);
        recycleview_cat.setFocusable(false);
        // Must come before setLists, because the category listener calls getParentChecks on this
        // object and would fail on null.
        if (catState==null){
        catState=new State();
        }

        // When a list extra is missing, its adapter is never given data and that list stays empty.
        if (squList!=null)
            slideslipSquAdapter.setLists(squList, squState);
        if (catList!=null){
            slideslipCatAdapter.setLists(catList, catState);
        }
    }

    /**
     * 清除条件
     */
    private void clearCheckID() {
        SearchInfo="";
        // A new State is handed back to the adapter so the adapter and the catState field keep
        // pointing at the same object.
        catState =new State();
        slideslipCatAdapter.setLists(catList,catState);
        slideslipCatAdapter.notifyDataSetChanged();
        squState.setPostion(BrandID="");
        slideslipSquAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {

    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    /**
     * Appends each id with a comma separator, adding no leading comma when SearchInfo is still
     * empty.
     */
    private void setSearchInfo(List<RecombinationCatBean.ResultBean> parentChecks) {
        for (RecombinationCatBean.ResultBean parentCheck : parentChecks) {
            if (TextUtils.isEmpty(SearchInfo)){
                SearchInfo=parentCheck.getId()+"";
            }else {
                SearchInfo=SearchInfo+","+parentCheck.getId();
            }
        }
    }
    @Event({R.id.tv_reset,R.id.tv_complete,R.id.left_view})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                clearCheckID();
               EventBus.getDefault().post("","clear");
                break;
            // Both buttons only close the panel, since each selection was already posted when it
            // was tapped.
            case R.id.tv_complete:
            case R.id.left_view:
                onBackPressed();
                break;
        }
    }

    /**
     * Cleared after the first focus gain, so the padding and the animation run only once.
     */
    boolean show=true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus&&show){
            int statusBarHeight = Util.getStatusBarHeight3(SldeslipActivity.this);
            // Each status bar helper is tried in turn while the result is still 0; the navigation
            // bar height is the last fallback.
            statusBarHeight=statusBarHeight==0?Util.getStatusBarHeight(SldeslipActivity.this):statusBarHeight;
            statusBarHeight=statusBarHeight==0?Util.getStatusBarHeight2(SldeslipActivity.this):statusBarHeight;
            statusBarHeight=statusBarHeight==0?Util.getStatusBarHeight4(SldeslipActivity.this):statusBarHeight;
            statusBarHeight=statusBarHeight==0? ImmersionBar.getNavigationBarHeight(SldeslipActivity.this):statusBarHeight;
            // Top padding keeps the panel content below the status bar.
            item.setPadding(0,statusBarHeight,0,0);
            show=false;
            // After a 150 ms wait, left_view is shown with a 500 ms appear animation.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    left_view.setAnimation(AnimationUtil.appearAniation(500L));
                    left_view.setVisibility(View.VISIBLE);
                }
            }, 150L);
        }
    }
}
