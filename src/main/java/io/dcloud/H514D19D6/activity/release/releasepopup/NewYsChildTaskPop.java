/*
 * Shows a bottom dialog with a grid of options that can be checked and unchecked, and hands the
 * chosen set back to the caller. setYsTaskEntity must run before the dialog is shown. It splits
 * the entity's option string on "、" into grid entries and pre-checks those that match the entity's
 * earlier selection. Taps on grid items flip an entry's flag in the shared list and refresh the
 * count badge. Confirm joins the checked names with "、", writes them back onto the same entity,
 * and passes the entity and the count to the listener.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsChildEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.NewYsChildTaskAdapter;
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
public class NewYsChildTaskPop extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerViewTask;
    @ViewInject(R.id.txt_pop_type_title)
    TextView txt_pop_type_title;
    @ViewInject(R.id.rl_check_nums)
    RelativeLayout rl_check_num;
    @ViewInject(R.id.txt_check_nums)
    TextView txt_check_nums;
    private NewYsChildTaskAdapter adapterTask;
    /**
     * One entry per option, in the order of the option string. The adapter shows this same list,
     * and item taps and clearCheck change its entries in place.
     */
    private List<YsChildEntity> lists = new ArrayList<>();
    private List<String> checkItems = new ArrayList<>();
    private SjzTaskEntity bean;
    /**
     * Number of checked entries. setCheckNums recomputes it and clearCheck zeroes it; confirm
     * passes it to the listener as the second argument.
     */
    private int checkNums = 0;
    private int childType;
    private MyClickListener<SjzTaskEntity> listener;

    public NewYsChildTaskPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static NewYsChildTaskPop creat() {
        return new NewYsChildTaskPop();
    }

    /**
     * onCreateView reads bean and childType, so this must be called before the dialog is shown.
     * Each call appends to lists, so calling it twice would show every option twice.
     */
    public NewYsChildTaskPop setYsTaskEntity(SjzTaskEntity bean) {
        this.bean = bean;
        // A stored selection with "、" is split into several names; one without it is kept as a
        // single name.
        if (!TextUtils.isEmpty(bean.getCheckChildPopList()))
            if (bean.getCheckChildPopList().contains("、"))
                checkItems = Arrays.asList(bean.getCheckChildPopList().split("、"));
            else checkItems.add(bean.getCheckChildPopList());
        String[] Task = bean.getChildPopList().split("、");
        childType = 3;//3列
        for (int i = 0; i < Task.length; i++) {
            String title = Task[i];
            Boolean cc = false;
            if (checkItems.size() > 0) {
                //任意一个匹配
                cc = checkItems.stream().anyMatch(m -> m.contains(title));
            }
            lists.add(new YsChildEntity().setHead(title).setCheck(cc).setChildType(childType));
        }
        return this;
    }


    public NewYsChildTaskPop setPopClickListener(MyClickListener<SjzTaskEntity> listener) {
        this.listener = listener;
        return this;
    }


    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        txt_pop_type_title.setText(bean.getHeadTitle() + "（可多选）");
        recyclerViewTask.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), childType));
        adapterTask = new NewYsChildTaskAdapter();
        recyclerViewTask.setAdapter(adapterTask);
        // The count is set before the adapter gets the list, so the badge already shows the number
        // of pre-checked items when the dialog opens.
        setCheckNums();
        adapterTask.setLists(lists, null);
        adapterTask.setItemClickListener(itemClick);
        return rootView;
    }

    /**
     * Counts the checked entries and shows the count badge only when at least one is checked.
     */
    private void setCheckNums() {
        checkNums = 0;
        for (YsChildEntity x : lists)
            if (x.isCheck()) checkNums += 1;
        if (checkNums > 0) {// 控制是否显示选择总项数
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_nums.setText(checkNums + "");
        } else {
            rl_check_num.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks every entry and hides the badge directly, without recounting.
     */
    private void clearCheck() {
        checkNums = 0;
        rl_check_num.setVisibility(View.GONE);
        for (YsChildEntity child : lists) {
            child.setCheck(false);
        }
        adapterTask.notifyDataSetChanged();
    }

    /**
     * Only three of the registered ids have a case below; clicks on the other three pass through
     * the switch and do nothing.
     */
    @Event({R.id.task_content, R.id.rl_pop_task_tag, R.id.txt_cencel, R.id.rl_check_nums, R.id.txt_confirm, R.id.pop_view})
    private void popOnlick(View v) {
        switch (v.getId()) {
            case R.id.task_content:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_cencel://清除选择
                clearCheck();
                break;
            case R.id.txt_confirm:
                List<String> stringList = new ArrayList<>();
                for (YsChildEntity Model : lists)
                    if (Model.isCheck()) stringList.add(Model.getHead());
                // With "A" and "C" checked, checkValues becomes "A、C". With none checked it is an
                // empty string, and that empty value is still written to the entity.
                String checkValues = String.join("、", stringList);
                LogUtil.e(bean.getHeadTitle() + "checkValues:" + checkValues);
                bean.setcheckChildPopList(checkValues);
                // The listener is called without a null check, so setPopClickListener must have
                // been called before the user taps confirm.
                listener.onClick(bean, checkNums);
                dismissAllowingStateLoss();
                break;
        }
    }


    //子布局点击
    private MyClickListener itemClick = new MyClickListener<YsChildEntity>() {
        @Override
        public void onClick(YsChildEntity entity, int posi) {
            // Flips the tapped entry, recounts the badge, then redraws the whole grid.
            entity.setCheck(!entity.isCheck());
            setCheckNums();
            adapterTask.notifyDataSetChanged();
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to full width and height, dims what is behind it to 0.6, and
        // lets a touch outside the window cancel it.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
