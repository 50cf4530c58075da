/*
 * Shows a full-screen multi-select dialog of child tasks taken from a YsTaskEntity and writes the
 * chosen ones back to that entity. setYsTaskEntity must run before the dialog is shown, because it
 * parses the entity's 、-separated strings into the row list that onCreateView hands to
 * YsChildTaskAdapter. Tapping a row toggles its check, and a row's edit action opens
 * YsEditValuePop to set that row's value. Each change recounts the checked rows into checkNums and
 * the badge. Confirm joins the checked rows back into the entity, passes the entity and count to
 * the listener, and dismisses.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsChildEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.YsChildTaskAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_ac_task)
public class YsChildTaskPop extends BaseDialogFragment {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerViewTask;
    @ViewInject(R.id.txt_pop_type_title)
    TextView txt_pop_type_title;
    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;
    @ViewInject(R.id.rl_check_nums)
    RelativeLayout rl_check_num;

    private YsChildTaskAdapter adapterTask;
    private YsTaskEntity bean;
    private MyClickListener<YsTaskEntity> listener;
    /**
     * 1 for ordinary tasks and 2 when the head title is 世界满探索. Type 2 rows carry a value, and the
     * grid uses three columns instead of two.
     */
    private int childType;
    /**
     * Rows shown by the adapter, one per child item in childPopList order. The click listeners
     * change these objects in place.
     */
    private List<YsChildEntity> lists = new ArrayList<>();
    /**
     * Per-row values for type 2, filled from childTaskProList and read by the same index as the
     * rows.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * Entries saved earlier on the entity, used only to preset the checks.
     */
    private List<String> checkItems = new ArrayList<>();
    private List<String> checkHead = new ArrayList<>();
    /**
     * Only setCheckNums and clearCheck change it. Confirm passes whatever value it holds to the
     * listener.
     */
    private int checkNums = 0;//选中个数
    public YsChildTaskPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);// 设置样式
    }

    public static YsChildTaskPop creat() {
        return new YsChildTaskPop();
    }

    /**
     * Builds one row per 、-separated child item. A row starts checked when any saved entry is
     * its head text followed only by digits, because confirm saves each entry as head plus value
     * (head "A", value "30" is saved as "A30").
     */
    public YsChildTaskPop setYsTaskEntity(YsTaskEntity ysEntity) {
        this.bean = ysEntity;
        if (!TextUtils.isEmpty(ysEntity.getCheckChildPopList())){
            if (ysEntity.getCheckChildPopList().contains("、")){
                checkItems = Arrays.asList(ysEntity.getCheckChildPopList().split("、"));
            }else {
                checkItems.add(ysEntity.getCheckChildPopList());
            }
        }
        // A string with no 、 gives a one-element array. For type 2, childTaskProList must have at
        // least as many entries as this array, or valueList.get(i) below fails.
        String[] cList = ysEntity.getChildPopList().split("、");
        childType = ysEntity.getHeadTitle().equals("世界满探索")?2:1;//2世界满探索
        if (childType == 2){
            String[] pList = ysEntity.getChildTaskProList().split("、");
            valueList.addAll(Arrays.asList(pList));
        }
        boolean isCheck = false;
        for (int i = 0; i < cList.length; i++) {
            String item = cList[i];
            isCheck = false;
            if (checkItems.size() >0){//已选中的项
                for (String checkItem:checkItems){
                    // An empty suffix also matches, so a saved entry "A" checks row "A", just as
                    // "A30" does.
                    if (checkItem.startsWith(item) && checkItem.substring(item.length()).matches("\\d*")){
                        isCheck = true;
                        break;
                    }
                }
            }
            // Type 1 rows get an empty value, so confirm saves them as their head text alone.
            lists.add(new YsChildEntity().setHead(item).setCheck(isCheck).setChildType(childType)
                    .setValue(childType == 2?valueList.get(i):""));

        }
        return this;
    }

    public YsChildTaskPop setPopClickListener(MyClickListener<YsTaskEntity> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        txt_pop_type_title.setText(bean.getHeadTitle() + "任务（多选）");
        // Two columns for type 1 and three for type 2.
        recyclerViewTask.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), childType ==1?2:3));//垂直滚动
        adapterTask = new YsChildTaskAdapter();
        recyclerViewTask.setAdapter(adapterTask);
        // Presets the badge from the checks built in setYsTaskEntity.
        setCheckNums();
        adapterTask.setLists(lists, null);
        adapterTask.setItemClickListener(itemClick);
        adapterTask.setEditNumsClickListener(editNumsClick);

        return view;
    }

    private void setCheckNums() {
        checkNums = 0;
        for (YsChildEntity entity : lists) {
            if (entity.isCheck()) {
                checkNums++;
            }
        }
        if (checkNums > 0) {
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums + "");
        } else {
            rl_check_num.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks every row but keeps their values, so a type 2 row still contributes its number to
     * childTaskProList on confirm.
     */
    private void clearCheck(){
        checkNums = 0;
        rl_check_num.setVisibility(View.GONE);
        for (YsChildEntity entity : lists) {
            entity.setCheck(false);
        }
        adapterTask.notifyDataSetChanged();
    }

    /**
     * Toggles the tapped row, then recounts so checkNums and the badge follow the change.
     */
    private MyClickListener itemClick = new MyClickListener<YsChildEntity>() {
        @Override
        public void onClick(YsChildEntity t, int position) {
            t.setCheck(!t.isCheck());
            setCheckNums();
            adapterTask.notifyDataSetChanged();
        }
    };

    /**
     * Opens the value editor with the whole task entity rather than the row. Only the first input
     * is kept as this row's value, and entering a value also checks the row.
     */
    private MyClickListener editNumsClick = new MyClickListener<YsChildEntity>() {
        @Override
        public void onClick(YsChildEntity entity, int position) {
            YsEditValuePop.create().setYsTaskEntity(bean).setKeyboardOnClick(new YsEditValuePop.MyKeyboardClickListener<String>() {
                @Override
                public void onClick(String input1, String input2, String input3) {
                    entity.setValue(input1);
                    entity.setCheck(true);
                    setCheckNums();
                    adapterTask.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(),"");
        }
    };

    @Event({R.id.task_content, R.id.txt_cencel, R.id.txt_confirm, 2131364143, 2131367357, 2131367334})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_confirm:
                // Example for type 2 with row A=30 checked, B=10 unchecked and C=5 checked:
                // childTaskItems becomes "A30、C5" and proTaskItems becomes "30、10、5".
                String childTaskItems = "";
                String proTaskItems = "";
                for (YsChildEntity item : lists) {
                    if (item.isCheck()) {
                        LogUtil.e(item.getHead() + item.getValue());
                        if (TextUtils.isEmpty(childTaskItems)) {
                            childTaskItems = item.getHead() + item.getValue();
                        }else {
                            childTaskItems = childTaskItems +"、"+ item.getHead() + item.getValue();
                        }
                    }
                    // Runs for every row, checked or not, so the saved value list keeps one entry
                    // per row in row order. setYsTaskEntity later reads it back by index.
                    if (childType == 2){//世界满探索
                        if (TextUtils.isEmpty(proTaskItems)){
                            proTaskItems = item.getValue();
                        }else {
                            proTaskItems = proTaskItems+"、"+ item.getValue();
                        }
                    }
                }
                LogUtil.e( (childType == 2? "世界满探索=" : "神瞳")+ childTaskItems);
                // Overwrites the saved selection. With nothing checked it becomes empty, so the
                // next setYsTaskEntity presets no checks.
                bean.setcheckChildPopList(childTaskItems);
                if (childType == 2) {//世界满探索
                    bean.setChildTaskProList(proTaskItems);
                }
                // setPopClickListener must have been called before confirm is tapped.
                listener.onClick(bean, checkNums);
                dismissAllowingStateLoss();
                break;
            case R.id.task_content:
                dismissAllowingStateLoss();
                break;
            // Clearing keeps the dialog open. Only confirm and task_content close it.
            case R.id.txt_cencel://清除选中
                clearCheck();
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window over the whole screen with a 0.6 dim behind it, and lets a
        // touch outside cancel it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount=0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }





}
