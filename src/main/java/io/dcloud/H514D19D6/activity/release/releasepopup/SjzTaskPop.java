/*
 * Shows a full-screen multi-select dialog of department entries. The entries are loaded from
 * RelsDBUtils, or seeded with five defaults when nothing is stored, then split into a task grid
 * and a second grid for type 3 entries. Tapping a type 3 entry toggles it. Tapping an unchecked
 * entry of another type opens SjzEditValuePop to enter values, and tapping a checked one unchecks
 * it and clears its inputs. checkNums counts the checked entries and drives the count badge.
 * Confirm hands the combined list and the checked count to the listener and closes; cancel clears
 * every check.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.util.DisplayMetrics;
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
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.SjzTaskAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 删选条件弹窗
 */
@ContentView(R.layout.pop_ac_task)
public class SjzTaskPop extends BaseDialogFragment {

    /**
     * adapterTask shows listTask; adapterAc shows listAc and is only created when listAc is
     * non-empty, so code that touches adapterAc checks listAc first.
     */
    private SjzTaskAdapter adapterTask;
    private SjzTaskAdapter adapterAc;

    @ViewInject(R.id.txt_pop_type_title)
    TextView txt_pop_type_title;

    /**
     * Called on confirm with the task entries followed by the type 3 entries, plus the number of
     * checked entries.
     */
    private MyClickListener<List<SjzTaskEntity>> listener;

    @ViewInject(R.id.rl_check_nums)
    RelativeLayout rl_check_num;
    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerViewTask;
    @ViewInject(R.id.recyclerView_ac)
    RecyclerView recyclerViewAc;
    @ViewInject(R.id.txt2)
    TextView txt2;
    /**
     * Starts at the value given to setCheckNums(int), and distributeList then adds one for each
     * entry already checked, so a preset of 1 with 2 checked entries shows 3.
     */
    private int checkNums = 0;
    //数据源
    private List<SjzTaskEntity> list = new ArrayList<>();
    private List<SjzTaskEntity> listTask = new ArrayList<>();
    private List<SjzTaskEntity> listAc = new ArrayList<>();
    private List<String> ysAcList = new ArrayList<>();
    private List<SjzTaskEntity> cacheList;
    private int type = 0;


    public SjzTaskPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static SjzTaskPop creat() {
        return new SjzTaskPop();
    }

    public SjzTaskPop setYsAcList(List<String> ysAcList) {
        this.ysAcList = ysAcList;
        return this;
    }

    public SjzTaskPop setYsAcList(List<String> ysAcList, int type) {
        this.type = type;
        this.ysAcList = ysAcList;
        return this;
    }

    /**
     * Negative values are clamped, so -2 stores 0. Only affects the badge if called before
     * onCreateView runs.
     */
    public SjzTaskPop setCheckNums(int checkNums) {
        if (checkNums < 0) checkNums = 0;
        this.checkNums = checkNums;
        return this;
    }


    /**
     * Appends type 3 entries to listAc and every other type to listTask, and adds one to checkNums
     * per checked entry. For example, 5 entries with 2 checked raise checkNums by 2. The lists are
     * appended to, not cleared first.
     */
    private void distributeList(List<SjzTaskEntity> list) {
        for (SjzTaskEntity e : list) {
            if (e.isCheck()) {
                checkNums += 1;
            }
            if (e.getType() == 3) {
                listAc.add(e);
            } else {
                listTask.add(e);
            }
        }
    }

    public SjzTaskPop setPopClickListener(MyClickListener<List<SjzTaskEntity>> listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @ViewInject fields and the @Event handler, so it must run before any field
        // below is used.
        View view = x.view().inject(this, inflater, container);
        txt_pop_type_title.setText("部门等级（多选）");

        list = getYsPopList();
        distributeList(list);
        //任务部门
        recyclerViewTask.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        adapterTask = new SjzTaskAdapter();
        recyclerViewTask.setAdapter(adapterTask);
        adapterTask.setLists(listTask, null);
        adapterTask.setEditNumsClickListener(editNumClick);
        adapterTask.setItemClickListener(itemClick);
        //部门等级
        if (listAc != null && !listAc.isEmpty()) {
            recyclerViewAc.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
            adapterAc = new SjzTaskAdapter();
            recyclerViewAc.setAdapter(adapterAc);
            adapterAc.setLists(listAc, null);
            txt2.setVisibility(View.VISIBLE);
            recyclerViewAc.setVisibility(View.VISIBLE);
            adapterAc.setItemClickListener(itemClick);
        }
        // Badge shows the count when above 0 and hides at 0.
        if (checkNums > 0) {
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums + "");
        } else {
            rl_check_num.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Set only on adapterTask, so the value editor opens for task grid entries.
     */
    private MyClickListener<SjzTaskEntity> editNumClick = new MyClickListener<SjzTaskEntity>() {
        @Override
        public void onClick(SjzTaskEntity bean, int position) {
            showEdit(bean, position);
        }
    };
    /**
     * Shared by both grids. Type 3 entries simply toggle. Other types uncheck and reset their
     * inputs when checked, and open the editor when unchecked, so they only become checked through
     * a confirmed edit.
     */
    private MyClickListener<SjzTaskEntity> itemClick = new MyClickListener<SjzTaskEntity>() {
        @Override
        public void onClick(SjzTaskEntity bean, int position) {
            if (bean.getType() == 3) {
                bean.setCheck(!bean.isCheck());
                setCheckNums(bean.isCheck());
                adapterAc.notifyDataSetChanged();
            } else {
                if (bean.isCheck()) {
                    bean.setCheck(!bean.isCheck());
                    setCheckNums(bean.isCheck());
                    // Type 2 entries lose their child selection and type 1 entries lose both input
                    // values.
                    if (bean.getType() == 2) {
                        bean.setcheckChildPopList("");
                    }
                    if (bean.getType() == 1) {
                        bean.setIntputValue1("");
                        bean.setIntputValue2("");
                    }
                    adapterTask.notifyDataSetChanged();
                } else {
                    showEdit(bean, position);
                }
            }
        }
    };


    /**
     * Moves the count by one and refreshes the badge. The floor is 0, so unchecking at 0 stays 0
     * and hides the badge.
     */
    private void setCheckNums(boolean isCheck) {
        if (isCheck) {
            checkNums += 1;
        } else {
            checkNums -= 1;
            if (checkNums < 0) checkNums = 0;
        }
        if (checkNums > 0) {
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums + "");
        } else {
            rl_check_num.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every entry and the count but leaves the dialog open.
     */
    private void clearCheck() {
        checkNums = 0;
        rl_check_num.setVisibility(View.GONE);
        for (SjzTaskEntity e : listTask) {
            e.setCheck(false);
            e.setIntputValue1("");
            e.setIntputValue2("");
            if (e.getType() == 2) {
                e.setcheckChildPopList("");
            }
        }
        // Guard keeps adapterAc, which is null when listAc is empty, from being touched.
        if (listAc.size() > 0) {
            for (SjzTaskEntity e : listAc) {
                e.setCheck(false);
            }
            adapterAc.notifyDataSetChanged();
        }
        adapterTask.notifyDataSetChanged();
    }

    @Event({R.id.task_content, R.id.txt_confirm, R.id.txt_cencel, R.id.txt_select_all,
            R.id.txt_unselect_all, R.id.txt_recycle_restore})
    private void popOnlick(View view) {
        switch (view.getId()) {
            // Tapping the content area outside the panels closes the dialog without reporting.
            case R.id.task_content:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_confirm:
                // Recounts checked entries here rather than using checkNums, so the number passed
                // matches the list exactly.
                List<SjzTaskEntity> cacheList = new ArrayList<>();
                cacheList.addAll(listTask);
                cacheList.addAll(listAc);
                int nums = 0;
                for (SjzTaskEntity e : cacheList) {
                    if (e.isCheck()) {
                        nums += 1;
                    }
                }
                LogUtil.e("checkNums:" + nums);
                listener.onClick(cacheList, nums);
                dismissAllowingStateLoss();
                break;
            case R.id.txt_cencel:
                clearCheck();
                break;
        }
    }

    //输入数量
    private void showEdit(SjzTaskEntity bean, int position) {
        // Each confirmed edit stores all three values, marks the entry checked and adds one to the
        // count if the entry was not already checked.
        SjzEditValuePop.create()
                .setYsTaskEntity(bean)
                .setKeyboardOnClick((SjzEditValuePop.MyKeyboardClickListener<String>) (value1, value2, value3) -> {
                    // Read before setCheck(true) so that re-editing an already checked entry keeps
                    // the count. Editing an unchecked entry at count 2 gives 3; editing a checked
                    // one leaves 2.
                    boolean wasChecked = bean.isCheck();
                    bean.setIntputValue1(value1);
                    bean.setIntputValue2(value2);
                    bean.setIntputValue3(value3);
                    bean.setCheck(true);
                    if (!wasChecked) {
                        setCheckNums(bean.isCheck());
                    }
                    // Only the task grid is refreshed because only its entries reach this editor.
                    adapterTask.notifyDataSetChanged();
                }).show(getChildFragmentManager(), "");

    }

    //获交战部门列表
    public List<SjzTaskEntity> getYsPopList() {
        // Stored entries are used as they are, and the counting loop only logs. With nothing
        // stored, five type 1 entries with input range 1 to 4 are created and saved, so later
        // opens read them back from the store.
        List<SjzTaskEntity> list = new ArrayList<SjzTaskEntity>();
        List<SjzTaskEntity> cacheList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        if (cacheList != null && !cacheList.isEmpty()) {
            int nums = 0;
            for (SjzTaskEntity e : cacheList) {
                if (e.isCheck()) {
                    nums += 1;
                }
            }
            LogUtil.e("checkNums=" + nums);
        }

        if (cacheList == null || cacheList.isEmpty()) {
            //战斗 医疗 战术 后勤 研发
            list.add(SjzTaskEntity.build().setType(1).setHeadTitle("战斗部门").setInputMax(4).setInputMix(1));
            list.add(SjzTaskEntity.build().setType(1).setHeadTitle("医疗部门").setInputMax(4).setInputMix(1));
            list.add(SjzTaskEntity.build().setType(1).setHeadTitle("战术部门").setInputMax(4).setInputMix(1));
            list.add(SjzTaskEntity.build().setType(1).setHeadTitle("后勤部门").setInputMax(4).setInputMix(1));
            list.add(SjzTaskEntity.build().setType(1).setHeadTitle("研发部门").setInputMax(4).setInputMix(1));

            RelsDBUtils.getInstance().saveAllDatasForSjzTask(list);
        } else {
            list.addAll(cacheList);
        }
        return list;
    }


    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Needs the dialog's window, which exists once onActivityCreated runs. Sets full width and
        // height, dims the content behind by 0.6, and lets an outside touch cancel the dialog.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.x = 0;
        lp.y = dm.heightPixels;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
