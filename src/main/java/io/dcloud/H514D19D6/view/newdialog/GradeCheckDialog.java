/*
 * Shows a bottom dialog for choosing a rank in two levels: a top-level list and a second list
 * filtered by that choice. It takes a GradeIntentModel (title, page type, optional range limits)
 * and may take a prepared MachGradeModel. process() either asks the presenter to load cached
 * lists, asks it to filter by range, or fills the lists directly. Presenter results arrive in
 * onGradePageResult. Picking a second-level entry hands that model to the listener with Close_Sus
 * and dismisses at once.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.adapter.SecendGradeAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.SupGradeAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class GradeCheckDialog extends BaseDialogFragment implements GradeCheckPresenters.GradePageListener<MachGradeModel>{

    private GradeCheckPresenters presenters;

    private TextView txtPopTitle;

    private RecyclerView recyGradeSup;
    private SupGradeAdapter supAdapter;
    private State supRcyState;

    private RecyclerView recyGradeSecend;
    private SecendGradeAdapter secendGradeAdapter;
    private State secendRcyState;


    /**
     * Shared by both adapter states and the tier handler. The presenter's result replaces it.
     */
    private MachGradeModel pageGradeModel;
    /**
     * Must be set before showing, because initView reads its title and page type.
     */
    private GradeIntentModel gradeIntentModel;
    private GradeCheckClickListener successListener;


    View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Close clicks go to the presenter after the Fastclick guard, so rapid repeat taps are
            // ignored.
            if (Fastclick.isFastClick()) {
                presenters.handleVieClick(v);
            }
        }
    };

    public GradeCheckDialog(){
        //无标题样式
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public GradeCheckDialog setGradeIntentModel(GradeIntentModel model){
        this.gradeIntentModel = model;
        return this;
    }
    public GradeCheckDialog setMachGradeModel(MachGradeModel model){
        this.pageGradeModel = model;
        return this;
    }
    public GradeCheckDialog addSuccessListener(GradeCheckClickListener listener){
        this.successListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grade_check, container, false);
        EventBus.getDefault().register(this);
        // initView runs before initOther. This works because presenters is used only inside click
        // handlers, after creation.
        initView(view);
        initOther();
        process();
        return view;
    }

    private void initView(View view){
        this.txtPopTitle    = view.findViewById(R.id.txt_pop_title);
        this.recyGradeSup   = view.findViewById(R.id.recy_grade_left);
        this.recyGradeSecend   = view.findViewById(R.id.recy_grade_child_list);

        view.findViewById(R.id.item).setOnClickListener(viewClick);
        view.findViewById(R.id.ll_close).setOnClickListener(viewClick);

        initSupRcyView();
        initSecendRecyView();
        // 设置弹框标题
        txtPopTitle.setText(TextUtils.isEmpty(gradeIntentModel.getPageTitle())?(
                gradeIntentModel.getPageType() == GradeCheckPresenters.GradeType.Type_PageStar?"当前段位":"目标段位"
                ):gradeIntentModel.getPageTitle());
    }

    private void initOther(){
        presenters = new GradeCheckPresenters();
        presenters.addDatasSucListener(this);
    }

    private void process(){
        //无列表数据时获取基础数据列表
        if(gradeIntentModel!=null && pageGradeModel==null){
            presenters.getCacheGradeList(gradeIntentModel);
        }else if(pageGradeModel!=null && gradeIntentModel !=null){
            if(!TextUtils.isEmpty(gradeIntentModel.getLimitRangeStarValue()) || !TextUtils.isEmpty(gradeIntentModel.getLimitRangeEndValue())){
                presenters.filterRangeForGradeValue(pageGradeModel,gradeIntentModel);
            }else {
                setAdapterData();
            }
        }else {
            setAdapterData();
        }

    }

    /**
     * 初始第一级列表
     */
    private void initSupRcyView(){
        supRcyState = new State();
        supAdapter = new SupGradeAdapter(getContext(),(value,position)->{
            // Records the tier value and its position in the shared model, asks the presenter to
            // rebuild the filtered second list for it, then always resets the second adapter, even
            // when the list is empty.
            pageGradeModel.getGradeCheckModel().setSupCheckValue(value).setSupCheckPos(position);
            supAdapter.notifyDataSetChanged();
            presenters.setFilterSecendList(pageGradeModel,gradeIntentModel);
            secendGradeAdapter.setLists(pageGradeModel.getFilterSecondList(),secendRcyState);
        });
        recyGradeSup.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyGradeSup.setAdapter(supAdapter);
    }

    /**
     * 初始第二级列表
     */
    private void initSecendRecyView(){
        secendRcyState = new State();
        secendGradeAdapter = new SecendGradeAdapter(getContext());
        recyGradeSecend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyGradeSecend.setAdapter(secendGradeAdapter);

        // A second-level pick ends the dialog. The listener gets the adapter's model, the chosen
        // values and positions are logged, then the dialog dismisses.
        secendGradeAdapter.setOnClick(model -> {
            successListener.onClick(model,PayForPresenters.ClosePageType.Close_Sus);
            LogUtil.e("等级选择-内容" +
                    model.getGradeCheckModel().getSupCheckValue() + "\t"+
                    model.getGradeCheckModel().getSecParentCheckValue()+ "\t"+
                    model.getGradeCheckModel().getSecChildCheckValue()
            );
            LogUtil.e("等级选择-索引" +
                    model.getGradeCheckModel().getSupCheckPos() + "\t"+
                    model.getGradeCheckModel().getSecParentCheckPos()+ "\t"+
                    model.getGradeCheckModel().getSecChildCheckPos()
            );
            dismissAllowingStateLoss();
        });
    }

    /**
     * 统一数据填充
     */
    private void setAdapterData(){
        // Each list is filled only when it has items. Both states get the same pageGradeModel, so
        // both adapters see one selection object.
        if(pageGradeModel.getSupGradeList()!=null && !pageGradeModel.getSupGradeList().isEmpty()){
            supRcyState.setMachGradeModel(pageGradeModel);
            supAdapter.setLists(pageGradeModel.getSupGradeList(),supRcyState);
        }
        if(pageGradeModel.getFilterSecondList()!=null && !pageGradeModel.getFilterSecondList().isEmpty()){
            secendRcyState.setMachGradeModel(pageGradeModel);
            secendGradeAdapter.setLists(pageGradeModel.getFilterSecondList(),secendRcyState);
        }
    }

    @Override
    public void onGradePageResult(MachGradeModel pageGradeModel, GradeCheckPresenters.GradeType type) {
        switch (type){
            case Type_DataSuc:
                this.pageGradeModel = pageGradeModel;
                // A fresh load is filtered when either range limit is set; otherwise it is shown
                // directly.
                if(!TextUtils.isEmpty(gradeIntentModel.getLimitRangeStarValue()) || !TextUtils.isEmpty(gradeIntentModel.getLimitRangeEndValue())){
                    presenters.filterRangeForGradeValue(pageGradeModel,gradeIntentModel);
                }else {
                    setAdapterData();
                }
                break;
            // Error and set results are shown as they are, with no further range pass, so a
            // filtered result is not filtered again.
            case Type_DataErr:
            case Type_DataSet:
                this.pageGradeModel = pageGradeModel;
                setAdapterData();
                break;
            case Type_PageClose:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Generic listener. The raw field type means it receives the MachGradeModel from the second
     * list.
     */
    public interface GradeCheckClickListener<T>{
        void onClick(T model, PayForPresenters.ClosePageType type);
    }

    public static GradeCheckDialog build(){
        return new GradeCheckDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreateView and ends the presenter's pending
        // work.
        EventBus.getDefault().unregister(this);
        presenters.clearDisposables();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Places the dialog at the bottom, full width, with a transparent background and a 0.5 dim
        // behind it. A tap outside cancels it without calling the listener.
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
            getDialog().setCanceledOnTouchOutside(true);
        }
    }
}
