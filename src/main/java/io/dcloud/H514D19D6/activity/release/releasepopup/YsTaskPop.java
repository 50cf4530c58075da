/*
 * Shows a full-screen dialog that lists selectable tasks in two three-column grids: ordinary tasks
 * (types 1 and 2) and activity tasks (type 3), with a badge counting checked items. onCreateView
 * loads entities either from a JSON string in shared preferences (type 1 mode) or through
 * RelsDBUtils, seeds and stores a default list when nothing is saved, then splits it with
 * distributeList. Tapping an unchecked type-1 or type-2 item opens a value-entry or
 * child-selection popup whose callback updates the same entity and the badge, while tapping a
 * checked or activity item toggles it. Confirm passes all entities and the checked count to the
 * listener. The builder setters must run before the dialog is shown so that onCreateView sees
 * their values.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.YsTaskAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_ac_task)
public class YsTaskPop extends BaseDialogFragment {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerViewTask;
    @ViewInject(R.id.recyclerView_ac)
    RecyclerView recyclerViewAc;
    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;
    @ViewInject(R.id.rl_check_nums)
    RelativeLayout rl_check_num;
    @ViewInject(R.id.txt2)
    TextView txt2;



    /**
     * Both adapters share itemClick. adapterAc is created only when there are activity items, so
     * it stays null otherwise and is touched only behind a non-empty listAc check or from a type-3
     * item.
     */
    private YsTaskAdapter adapterTask;
    private YsTaskAdapter adapterAc;

    /**
     * Badge count. It starts from setCheckNums(int), and distributeList then adds one per loaded
     * entity that is already checked, so a preset of 2 plus one checked cached entity shows 3.
     */
    private int checkNums = 0;
    /**
     * list holds the loaded entities, and listTask and listAc hold the same objects, which the
     * adapters show and the click handlers change in place.
     */
    private List<YsTaskEntity> list = new ArrayList<>();
    private List<YsTaskEntity> listTask = new ArrayList<>();
    private List<YsTaskEntity> listAc = new ArrayList<>();

    private MyClickListener<List<YsTaskEntity>> listener;// 弹窗参数传递回调
    private List<String> ysAcList=new ArrayList<>();
    /**
     * 1 makes onCreateView load through getYsPopList2, and any other value uses getYsPopList.
     */
    private int type=0; //1为缓存模式
    /**
     * Set by the JSON parse in getYsPopList2 and left unchanged if that parse throws.
     */
    private List<YsTaskEntity> cacheList;

    /**
     * 创建弹窗实例
     */
    public static YsTaskPop creat() {
        // Returns a new instance, and the setters below return this so the calls can be chained
        // before show.
        return new YsTaskPop();
    }

    //设置当前角色新增活动任务
    public YsTaskPop setYsAcList(List<String> ysAcList) {
        // The titles become type-3 activity entries when the list is built, so this must be called
        // before onCreateView.
        this.ysAcList = ysAcList;
        return this;
    }

    public YsTaskPop setYsAcList(List<String> ysAcList, int type) {
        this.type=type;
        this.ysAcList = ysAcList;
        return this;
    }


    //设置已经填写的任务的数量
    public YsTaskPop setCheckNums(int nums) {
        // A negative count is clamped to 0, so the badge never starts below zero.
        if (nums<0) {
            nums=0;
        }
        checkNums=nums;
        return this;
    }

    //对信息进行归类分配
    private void distributeList(List<YsTaskEntity> list) {
        // Each entity goes to exactly one list by type, in loaded order, and each checked one
        // raises the badge count.
        for (YsTaskEntity taskEntity : list) {
            if (taskEntity.isCheck()) {
                checkNums++;
            }
            if (taskEntity.getType() == 3) {
                listAc.add(taskEntity);
            } else {
                listTask.add(taskEntity);
            }
        }
    }


    public YsTaskPop(){
        // The style must be set before the dialog is created, which is why it is done in the
        // constructor.
        int style = BaseDialogFragment.STYLE_NO_TITLE, theme = R.style.MyCustomTheme;
        setStyle(style, theme);
    }

    //回调
    public YsTaskPop setPopClickListener(MyClickListener<List<YsTaskEntity>> listener) {
        // Confirm calls this listener directly, so it has to be set before the user can press
        // confirm.
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and view injection come first because every view field used below is filled
        // here.
        View v = x.view().inject(this, inflater, container);
        if (type==1) {
            // If loading throws, list keeps its earlier value, which is empty on first use.
            try {
                list = getYsPopList2();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
        list = getYsPopList(); //获取任务列表信息
        }
        distributeList(list);

        //剩余任务
        recyclerViewTask.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        adapterTask = new YsTaskAdapter();
        recyclerViewTask.setAdapter(adapterTask);
        adapterTask.setLists(listTask, null);
        adapterTask.setEditNumsClickListener(editNumClick);//显示input输入框的监听
        adapterTask.setItemClickListener(itemClick);//item栏点击监听

        //新增任务
        if (listAc!=null&&listAc.size()>0){
            recyclerViewAc.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
            adapterAc = new YsTaskAdapter();
            recyclerViewAc.setAdapter(adapterAc);
            adapterAc.setLists(listAc, null);

            txt2.setVisibility(View.VISIBLE);
            recyclerViewAc.setVisibility(View.VISIBLE);
            adapterAc.setItemClickListener(itemClick);//item栏点击监听
        }
        //更新已填写数量
        if (checkNums>0) {
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums+"");
        }else {
            rl_check_num.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * @Title: editNumClick
     * @Description: 设置input编辑框监听
     */
    private MyClickListener<YsTaskEntity> editNumClick = new MyClickListener<YsTaskEntity>() {

        @Override
        public void onClick(YsTaskEntity object, int position) {
            showEdit(object,position);
        }
    };

    //设置圆点已填写变化
    private void setCheckNums(boolean isPlus) {
        if (isPlus) {
            checkNums++;
        }else {
            checkNums--;
            if (checkNums<0) {
                checkNums=0;
            }
        }
        if (checkNums>0) {
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums+"");
        }else {
            rl_check_num.setVisibility(View.GONE);
        }
    }

    //清空已经选择的task
    private void clearCheck() {
        checkNums=0;
        rl_check_num.setVisibility(View.GONE);
        for (YsTaskEntity entity : listTask) {
            entity.setCheck(false);
            entity.setIntputValue1("");
            entity.setIntputValue2("");
            if (entity.getType()==2){
                entity.setcheckChildPopList("");
            }
        }
        // adapterAc exists only when listAc is non-empty, so this guard keeps the notify off a
        // null adapter.
        if (listAc.size()>0){
            for (YsTaskEntity entity : listAc) {
                entity.setCheck(false);
            }
            adapterAc.notifyDataSetChanged();
        }
        adapterTask.notifyDataSetChanged();
    }

    /**
     * @Title: itemClick点击监听，对多个不同item点击进行分别处理
     */
    private MyClickListener<YsTaskEntity> itemClick = new MyClickListener<YsTaskEntity>() {
        @Override
        public void onClick(YsTaskEntity object, int position) {
            //非任务item处理
            if (object.getType()==3) {
                // The badge follows the new state: checking adds one and unchecking removes one.
                object.setCheck(!object.isCheck());
                setCheckNums(object.isCheck());
                adapterAc.notifyDataSetChanged();
                return;
            }
            //当已经填写了的selecttextView被点击
            if (object.isCheck()) {
                // The item was checked, so this sets it to false and lowers the badge by one. Then
                // it clears the stored input for its type.
                object.setCheck(!object.isCheck());
                setCheckNums(object.isCheck());
                if (object.getType()==2){
                    object.setcheckChildPopList("");
                }
                if (object.getType()==1) {
                    object.setIntputValue1("");
                    object.setIntputValue2("");
                }
                adapterTask.notifyDataSetChanged();
                return;
            }
            //未填写的需要弹出自己的填写框
            showEdit(object,position);


        }

    };

    /**
     * Binds this handler to clicks on the listed views. The switch acts on three ids, and any
     * other id does nothing.
     */
    @Event(value = {2131365770, 2131367229, 2131367237, 2131364143, 2131367357, 2131367334},type = View.OnClickListener.class )
    private void popOnlick(View view){
        switch (view.getId()) {
            case R.id.task_content:
                // 点击空白区域时关闭弹窗
                dismissAllowingStateLoss();
                break;
            case R.id.txt_cencel:
                //清空
                clearCheck();
                break;
            case R.id.txt_confirm:
                //回调
                List<YsTaskEntity> mlist = new ArrayList<>();
                mlist.addAll(listTask);
                mlist.addAll(listAc);
                int checkNums = 0;
                for (YsTaskEntity entity : mlist) {
                    if (entity.isCheck()) {
                        checkNums++;
                    }
                }
                LogUtil.e("checkNums:"+checkNums);
                // The count goes into the listener's second argument, which is otherwise a
                // position.
                listener.onClick(mlist,checkNums);
                dismissAllowingStateLoss();
                break;

        }
    }

    //pop展示
    private void showEdit(YsTaskEntity object,int position) {
        // Type 1 opens the numeric-entry popup, and every other type reaching here (type 2) opens
        // the child-selection popup. Both use the child fragment manager, so they belong to this
        // dialog.
        if (object.getType()==1) {
            //输入类型的弹窗
            YsEditValuePop ysEditValuePop = YsEditValuePop.create();
            ysEditValuePop.setYsTaskEntity(object).setKeyboardOnClick(new YsEditValuePop.MyKeyboardClickListener<String>() {
                @Override
                public void onClick(String obj1, String obj2, String obj3) {
                    //任务回调
                    boolean wasCheck = object.isCheck();
                    object.setIntputValue1(obj1);
                    object.setIntputValue2(obj2);
                    object.setIntputValue3(obj3);
                    // Any submission from the input popup marks the task checked and adds one to
                    // the badge if the task was not already checked.
                    object.setCheck(true);
                    if (!wasCheck) {
                        setCheckNums(object.isCheck());
                    }
                    adapterTask.notifyDataSetChanged();

                }
            }).show(getChildFragmentManager(),"");
        }else {
            //点击的是二级列表的item,需要弹pop
            YsChildTaskPop.creat().setYsTaskEntity(object).setPopClickListener(new MyClickListener<YsTaskEntity>() {

                @Override
                public void onClick(YsTaskEntity entity, int num) {
                    boolean wasCheck = object.isCheck();
                    // Only the returned selection string is copied, and the callback's num is
                    // ignored. For example, a checked item returned with an empty selection
                    // becomes unchecked and the badge goes from 3 to 2.
                    object.setcheckChildPopList(entity.getCheckChildPopList());
                    // The item counts as checked only when the child popup returned a non-empty
                    // selection. The badge moves only when the checked state changes, never below
                    // zero.
                    object.setCheck(!TextUtils.isEmpty(entity.getCheckChildPopList()));
                    if (wasCheck != object.isCheck()) {
                        setCheckNums(object.isCheck());
                    }
                    adapterTask.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(),"");
        }
    }
    /**
     * getYsPopList2 返回原神pop列表（缓存模式）
     *
     */
    public List<YsTaskEntity> getYsPopList2() {
        List<YsTaskEntity> list = new ArrayList<>();
        List<YsTaskEntity> cacheAcList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        // Defaults to an empty string when the key is absent.
        String ysCache = SPHelper.getFixedString(MyApplication.getContext(), "ysCache","");

        try {
            cacheList = GsonTools.fromJsonArray(ysCache,YsTaskEntity.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        //新增活动
        boolean hasAc = ysAcList != null && !ysAcList.isEmpty();
        //本地存储数据为空
        if (cacheList == null || cacheList.isEmpty()) {
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("日常委托").setInputMax(99)
                    .setInputMix(1).setIntputShowLine(1).setSuffix("天").setInputSuffix("天数"));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("冒险等级").setInputMax(60).setInputMix(1));
            list.add(YsTaskEntity.build().setType(2).setHeadTitle("神瞳").setChildPopList("雷神瞳全收集、草神瞳全收集、风神瞳全收集、岩神瞳全收集、水神瞳全收集、火神瞳全收集").setSuffix(""));
            // This entry uses three input lines, and the third has its own title, hint and range
            // of 1 to 60.
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("深境螺旋").setIntputShowLine(3).setHeadTitle3("冒险等级")
                    .setInputMax(12).setInputMix(1).setInputSuffix("层数").setSuffix("层").setHint3("请输入当前冒险等级").setInputMax3(60).setInputMix3(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("梦之树").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("神樱之树").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("忍冬之树").setInputMax(12).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("流明石").setInputMax(10).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("露景泉").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("\u7145\u77f3\u4e4b\u8f6e").setInputMax(50).setInputMix(1));
            // This selection task keeps its progress list and its option list as separate
            // delimited strings, and its input minimum is 0 where the other entries use 1.
            list.add(YsTaskEntity.build().setType(2).setHeadTitle("世界满探索").setIntputShowLine(1).setInputMax(99).setInputMix(0)
                    .setChildTaskProList("0\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010")
                    .setChildPopList("蒙德、璃月、稻妻、须弥、龙脊雪山、渊下宫、层岩巨渊地上、层岩巨渊地下、枫丹、纳塔、挪德卡莱").setSuffix(""));
            if (hasAc) {
                for (String acTitle : ysAcList) {
                    //新增活动
                    list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                }
            }
            //保存进缓存
            SPHelper.putFixedString(MyApplication.getContext(),"ysCache", GsonTools.createGsonString(list));
        }else {
            //对个数进行分类处理
            for (YsTaskEntity entity : cacheList) {
                if (entity.getType()==3) {
                    cacheAcList.add(entity);
                }else {
                    list.add(entity);
                }
            }
            // Without current titles, cached activity entries are left out. For example, titles
            // [A, B] with cached A and C give cached A (checked state kept), drop C, and append a
            // fresh B.
            if (hasAc) {//新增活动
                if (!cacheAcList.isEmpty()) {
                    for (YsTaskEntity cacheAc : cacheAcList) {
                        if (ysAcList.contains(cacheAc.getHeadTitle())) {//更新原list
                            list.add(cacheAc);
                            nameList.add(cacheAc.getHeadTitle());
                        }
                    }
                    //判断是否包含
                    if (nameList.size()<ysAcList.size()) {
                        //增加集合中不包含给的原神活动任务
                        for (String acTitle : ysAcList) {
                            if (!nameList.contains(acTitle)) {
                                list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                            }
                        }
                    }
                }else {//新增活动
                    //缓存空增加全部活动任务
                    for (String acTitle : ysAcList) {
                        list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                    }
                }

            }
        }
        return list;
    }

    /**
     * getYsPopList 返回原神pop列表
     */
    public List<YsTaskEntity> getYsPopList() {
        List<YsTaskEntity> list = new ArrayList<>();
        List<YsTaskEntity> cacheAcList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();

        List<YsTaskEntity> cacheList = RelsDBUtils.getInstance().getAllDatasForYsTask();
        if(cacheList!=null&&!cacheList.isEmpty()){
            int checkNums = 0;
            for (YsTaskEntity entity : cacheList) {
                if (entity.isCheck()) {
                    checkNums++;
                }
            }
            LogUtil.e("checkNums="+checkNums);
        }
        //新增活动
        boolean hasAc = ysAcList != null && !ysAcList.isEmpty();
        //本地存储数据为空
        if (cacheList == null || cacheList.isEmpty()) {
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("日常委托").setInputMax(99)
                    .setInputMix(1).setIntputShowLine(1).setSuffix("天").setInputSuffix("天数"));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("冒险等级").setInputMax(60).setInputMix(1));
            list.add(YsTaskEntity.build().setType(2).setHeadTitle("神瞳").setChildPopList("雷神瞳全收集、草神瞳全收集、风神瞳全收集、岩神瞳全收集、水神瞳全收集、火神瞳全收集").setSuffix(""));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("深境螺旋").setIntputShowLine(3).setHeadTitle3("冒险等级")
                    .setInputMax(12).setInputMix(1).setInputSuffix("层数").setSuffix("层").setHint3("请输入当前冒险等级").setInputMax3(60).setInputMix3(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("梦之树").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("神樱之树").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("忍冬之树").setInputMax(12).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("流明石").setInputMax(10).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("露景泉").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(1).setHeadTitle("\u7145\u77f3\u4e4b\u8f6e").setInputMax(50).setInputMix(1));
            list.add(YsTaskEntity.build().setType(2).setHeadTitle("世界满探索").setIntputShowLine(1).setInputMax(99).setInputMix(0)
                    .setChildTaskProList("0\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010\u30010")
                    .setChildPopList("蒙德、璃月、稻妻、须弥、龙脊雪山、渊下宫、层岩巨渊地上、层岩巨渊地下、枫丹、纳塔、挪德卡莱").setSuffix(""));
            if (hasAc) {
                for (String acTitle : ysAcList) {
                    //新增活动
                    list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                }
            }
            //保存进数据库
            RelsDBUtils.getInstance().saveAllDatasForYsTask(list);
        }else {
            //对个数进行分类处理
            for (YsTaskEntity entity : cacheList) {
                if (entity.getType()==3) {
                    cacheAcList.add(entity);
                }else {
                    list.add(entity);
                }
            }
            // Saved activity entries survive only if their title is in ysAcList, and missing
            // titles are appended as new unchecked entries.
            if (hasAc) {//新增活动
                if (!cacheAcList.isEmpty()) {
                    for (YsTaskEntity cacheAc : cacheAcList) {
                        if (ysAcList.contains(cacheAc.getHeadTitle())) {//更新原list
                            list.add(cacheAc);
                            nameList.add(cacheAc.getHeadTitle());
                        }
                    }
                    //判断是否包含
                    if (nameList.size()<ysAcList.size()) {
                        //增加集合中不包含给的原神活动任务
                        for (String acTitle : ysAcList) {
                            if (!nameList.contains(acTitle)) {
                                list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                            }
                        }
                    }
                }else {//新增活动
                    //缓存空增加全部活动任务
                    for (String acTitle : ysAcList) {
                        list.add(YsTaskEntity.build().setType(3).setHeadTitle(acTitle));
                    }
                }

            }
        }
        return list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The window is changed here because the dialog and its window exist by this point.
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // y is the screen height in pixels, for example 2340 on a display 2340 pixels tall, and x
        // is 0.
        int x = 0, y = getResources().getDisplayMetrics().heightPixels;
        //设置宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        //设置以左上角为基准坐标
        params.x = x;
        params.y = y;
        // Dims what lies behind the dialog to 0.6 on a 0 to 1 scale, and the flag below makes the
        // dim take effect.
        params.dimAmount = 0.6f; //背景灰度0-1
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the changed attributes and lets a touch outside the dialog cancel it.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
