/*
 * Shows a bottom dialog where the user picks a top-level tier, then a main-line and a branch-line
 * progress value under it. onCreateView registers with EventBus, creates a CutProPresenters and
 * asks it for cached lists for the CutProModel given to setCutProModel. Results come back in
 * onGradePageResult, which builds the three lists and fills them. Picking a tier asks the
 * presenter to rebuild both child lists and refills them. Confirm checks that each non-empty child
 * list has a pick, then hands the model to the listener with Close_Sus. Close reports Close_noSus.
 * Both setters must run before the dialog is shown.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.adapter.ChildGradeAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.CutProAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.LeftGradeAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.CutProModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.CutProPresenters;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * Implements the presenter's page listener typed to CutProModel, so load results arrive in
 * onGradePageResult.
 */
public class CutProCheckDialog extends BaseDialogFragment implements CutProPresenters.GradePageListener<CutProModel> {

    private CutProPresenters presenters;

    private TextView txtPopTitle;

    private RecyclerView recyGradeSup;
    private LeftGradeAdapter supAdapter;
    /**
     * Holds the chosen tier value through setPostion; supAdapter reads it to mark the selected
     * row.
     */
    private State supRcyState;

    private RecyclerView recyMainPro;
    private CutProAdapter mainProAdapter;
    /**
     * Wraps a MachGradeModel whose secondary child value is the main-line pick; the clear and
     * confirm handlers read and reset it there.
     */
    private State mainRcyState;
    private RecyclerView recyBranchPro;
    private CutProAdapter branchProAdapter;
    /**
     * Same role as mainRcyState, for the branch list.
     */
    private State branchRcyState;

    private TextView endHint;

    /**
     * Starts as the model passed to setCutProModel and is replaced by the presenter's model on
     * Type_DataSuc; it carries the lists and the picks returned to the listener.
     */
    private CutProModel pageGradeModel;
    private GradeCheckClickListener successListener;

    /**
     * Current main (List1) and branch (List2) lists. Both are null until the first fill. An empty
     * list means that line has no options, and confirm then does not require a pick for it.
     */
    List<GameTierBean.TierListBean> List1;
    List<GameTierBean.TierListBean> List2;

    View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // A tap on the item view or the close view ends the dialog without success.
                // Fastclick drops a tap that follows too soon after the last one, so nothing
                // happens for it.
                case R.id.item:
                case R.id.ll_close:
                    if (Fastclick.isFastClick()) {
                        successListener.onClick(pageGradeModel,PayForPresenters.ClosePageType.Close_noSus);
                        dismissAllowingStateLoss();
                    }
                    break;
                // Clears both picks in the page model and in the two adapter states, then redraws;
                // the tier choice is kept.
                case R.id.txt_cencel://清除记录
                    pageGradeModel.setCheckMainProValue("");
                    pageGradeModel.setCheckBranchProValue("");
                    mainRcyState.getMachGradeModel().getGradeCheckModel().setSecChildCheckValue("");
                    branchRcyState.getMachGradeModel().getGradeCheckModel().setSecChildCheckValue("");
                    mainProAdapter.notifyDataSetChanged();
                    branchProAdapter.notifyDataSetChanged();
                    break;
                // Validation depends on which lists have items. Both non-empty: both picks are
                // needed. Only main: the main pick is needed. Only branch: the branch pick is
                // needed. Both empty: confirm passes at once.
                case R.id.txt_confirm:

                    //有主线的数据
                    if (List1  != null && !List1 .isEmpty()) {
                        if (List2 != null && !List2 .isEmpty()) {
                            //主线或支线未选中
                            if ((mainRcyState.getMachGradeModel().getGradeCheckModel().getSecChildCheckValue()).isEmpty() || (branchRcyState.getMachGradeModel().getGradeCheckModel().getSecChildCheckValue()).isEmpty()) {
                                ToastUtils.showShort("主线跟支线进度都需选择");
                                return;
                            }
                        } else {

                            //只有主线且主线未选中
                            if (mainRcyState.getMachGradeModel().getGradeCheckModel().getSecChildCheckValue().isEmpty()) {
                                ToastUtils.showShort("请选择主线进度");
                                return;
                            }
                        }
                    }else {
                        //只有支线且支线未选中
                        if(List2!=null && !List2.isEmpty()) {
                            if (branchRcyState.getMachGradeModel().getGradeCheckModel().getSecChildCheckValue().isEmpty()) {
                                ToastUtils.showShort("请选择支线线进度");
                                return;
                            }
                        }
                    }
                    // Reached only when validation passes. The listener gets the same
                    // pageGradeModel object the adapters wrote into.
                    successListener.onClick(pageGradeModel,PayForPresenters.ClosePageType.Close_Sus);
                    dismissAllowingStateLoss();
                    break;
            }
        }
    };

    /**
     * Applies the no-title style in the constructor so it is in place before the dialog is
     * created.
     */
    public CutProCheckDialog(){
        //无标题样式
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Returns this so calls can chain after build(). process() passes this model to the presenter,
     * so it must be set before showing.
     */
    public CutProCheckDialog setCutProModel(CutProModel model){
        this.pageGradeModel = model;
        return this;
    }

    /**
     * The listener is called from both close and confirm, so it must be set before any of those
     * clicks.
     */
    public CutProCheckDialog addSuccessListener(GradeCheckClickListener listener){
        this.successListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are found first, initOther creates the presenter, and process()
        // uses it. The adapters are built only later, when data arrives.
        View view = inflater.inflate(R.layout.dialog_grade_check_other, container, false);
        EventBus.getDefault().register(this);
        initView(view);
        initOther();
        process();
        return view;
    }

    private void initView(View view){
        this.txtPopTitle    = view.findViewById(R.id.txt_pop_title);
        this.endHint    = view.findViewById(R.id.txt_endhint);
        this.recyGradeSup   = view.findViewById(R.id.recy_grade_left);
        this.recyMainPro   = view.findViewById(R.id.recy_grade_child_list1);
        this.recyBranchPro   = view.findViewById(R.id.recy_grade_child_list2);
        view.findViewById(R.id.item).setOnClickListener(viewClick);
        view.findViewById(R.id.ll_close).setOnClickListener(viewClick);
        view.findViewById(R.id.txt_confirm).setOnClickListener(viewClick);
        view.findViewById(R.id.txt_cencel).setOnClickListener(viewClick);
        txtPopTitle.setText("请选择当前进度");
    }

    private void initOther(){
        presenters = new CutProPresenters();
        presenters.addDatasSucListener(this);
    }

    private void process(){
        // Only starts loading. The lists stay empty until onGradePageResult receives Type_DataSuc.
        presenters.getCacheGradeList(pageGradeModel);
    }

    /**
     * 初始第一级列表
     */
    private void initSupRcyView(){
        // Seeds the state with the saved tier, so a reopened dialog shows it as selected.
        supRcyState = new State();
        supRcyState.setPostion(pageGradeModel.getCheckSupValue());
        // A tier tap updates the state and the model, asks the presenter for child lists 1 and 2
        // (matching the adapter types below), copies the tier into both child states, then refills
        // both lists and the hint. It runs only after initRecView has created all three states.
        supAdapter = new LeftGradeAdapter(getContext(),(value,position)->{
            LogUtil.w("选中内容："+ value);
            supRcyState.setPostion(value);
            pageGradeModel.setCheckSupValue(value);
            presenters.setChilList(pageGradeModel,1);
            presenters.setChilList(pageGradeModel,2);
            mainRcyState.getMachGradeModel().getGradeCheckModel().setSupCheckValue(value);
            branchRcyState.getMachGradeModel().getGradeCheckModel().setSupCheckValue(value);
            setFillMainData();
            setFillBranchData();
            showEndHint();
            supAdapter.notifyDataSetChanged();
        });
        recyGradeSup.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyGradeSup.setAdapter(supAdapter);

    }


    private void initMainProAdapter(){
        //初始主线列表
        mainRcyState = new State();
        // Seeds the main-list state with the saved tier as parent and the saved main pick as
        // child, so the earlier choice shows as selected.
        MachGradeModel mainmodel = new MachGradeModel();
        MachGradeModel.GradeCheckModel mainModel= new MachGradeModel.GradeCheckModel();
        mainModel.setSecParentCheckValue(pageGradeModel.getCheckSupValue());
        mainModel.setSecChildCheckValue(pageGradeModel.getCheckMainProValue());
        mainmodel.setGradeCheckModel(mainModel);
        mainRcyState.setMachGradeModel(mainmodel);

        // Type 1 marks this adapter as the main list, the same number passed to setChilList for
        // it.
        mainProAdapter = new CutProAdapter(getContext(),1);
        recyMainPro.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyMainPro.setAdapter(mainProAdapter);

        mainProAdapter.setOnClick(new ChildGradeAdapter.GradeClickListener() {
            @Override
            public void onClick(MachGradeModel model) {
                // Stores the pick in the page model given back to the listener. The confirm check
                // reads the pick from mainRcyState's model.
                pageGradeModel.setCheckMainProValue(model.getGradeCheckModel().getSecChildCheckValue());
                mainProAdapter.notifyDataSetChanged();
                LogUtil.w("选中内容："+ model.getGradeCheckModel().getSecChildCheckValue());
            }
        });
    }

    private void initBranchProAdapter(){
        //初始支线线列表
        branchRcyState = new State();
        MachGradeModel branchmodel = new MachGradeModel();
        MachGradeModel.GradeCheckModel branchModel= new MachGradeModel.GradeCheckModel();
        // Same seeding as the main list, using the saved branch pick.
        branchModel.setSecParentCheckValue(pageGradeModel.getCheckSupValue());
        branchModel.setSecChildCheckValue(pageGradeModel.getCheckBranchProValue());
        branchmodel.setGradeCheckModel(branchModel);
        branchRcyState.setMachGradeModel(branchmodel);

        // Type 2 marks this adapter as the branch list.
        branchProAdapter = new CutProAdapter(getContext(),2);
        recyBranchPro.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyBranchPro.setAdapter(branchProAdapter);
        branchProAdapter.setOnClick(new ChildGradeAdapter.GradeClickListener() {
            @Override
            public void onClick(MachGradeModel model) {
                pageGradeModel.setCheckBranchProValue(model.getGradeCheckModel().getSecChildCheckValue());
                branchProAdapter.notifyDataSetChanged();
                LogUtil.w("选中内容："+ model.getGradeCheckModel().getSecChildCheckValue());
            }
        });
    }

    /**
     * Builds the tier state first; its click handler reaches into the main and branch states built
     * after it. Each Type_DataSuc runs this again, so states and adapters are replaced.
     */
    private void initRecView(){
        initSupRcyView();
        initMainProAdapter();
        initBranchProAdapter();
    }

    private void setFillSupData(){
        // When there are no tiers, setLists is not called and the tier adapter keeps whatever it
        // held.
        if(pageGradeModel.getSupGradeList()!=null && !pageGradeModel.getSupGradeList().isEmpty()){
            supAdapter.setLists(pageGradeModel.getSupGradeList(),supRcyState);
        }
    }

    private void setFillMainData(){
        // Always calls setLists, passing an empty list when there is no data. This clears old rows
        // and leaves List1 non-null for the confirm check.
        if(pageGradeModel.getCheckMainList()!=null && !pageGradeModel.getCheckMainList().isEmpty()) {
            List1 = pageGradeModel.getCheckMainList();
            mainProAdapter.setLists(List1, mainRcyState);
        }else{
            List1 = new ArrayList<>();
            mainProAdapter.setLists(List1, mainRcyState);
        }
    }

    private void setFillBranchData(){
        // Same rule as setFillMainData, for List2.
        if(pageGradeModel.getCheckBranchList()!=null && !pageGradeModel.getCheckBranchList().isEmpty()){
            List2 = pageGradeModel.getCheckBranchList();
            branchProAdapter.setLists(List2,branchRcyState);
        }else{
            List2 = new ArrayList<>();
            branchProAdapter.setLists(List2,branchRcyState);
        }
    }

    public void showEndHint(){
        // The hint shows only when both lists have items. For example, 4 main and 0 branch entries
        // hide it.
        if((List1 != null && !List1.isEmpty())&&(List2 !=null && !List2.isEmpty())){
            endHint.setVisibility(View.VISIBLE);
        }else {
            endHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGradePageResult(CutProModel pageGradeModel, CutProPresenters.GradeType type) {
        switch (type){
            case Type_DataSuc:
                // Stores the presenter's model, then rebuilds and fills all lists in the order the
                // tier handler relies on.
                this.pageGradeModel = pageGradeModel;
                initRecView();
                setFillSupData();
                setFillMainData();
                setFillBranchData();
                showEndHint();
                break;
            case Type_PageClose:
                // Dismisses with state loss allowed, so it does not throw if state is already
                // saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Generic listener. The field holds it as a raw type, so callers get the CutProModel as T.
     */
    public interface GradeCheckClickListener<T>{
        void onClick(T model, PayForPresenters.ClosePageType type);
    }

    public static CutProCheckDialog build(){
        return new CutProCheckDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView; clearDisposables ends the presenter's pending
        // work.
        EventBus.getDefault().unregister(this);
        presenters.clearDisposables();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes getDialog() is non-null, which holds once the dialog fragment has created its
        // dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉窗口背景
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            //设置对话框位置为屏幕底部
            params.gravity = Gravity.BOTTOM; // 设置重力
            params.x = 0;
            params.y = 0;//设置y轴偏移
            //设置窗口宽度为铺满
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //设置窗口高度为包裹内容
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置窗口黑暗度
            params.dimAmount = 0.5f;
            //设置窗口标签
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // A tap outside cancels the dialog directly. It does not go through viewClick, so the
            // listener is not called.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }
}
