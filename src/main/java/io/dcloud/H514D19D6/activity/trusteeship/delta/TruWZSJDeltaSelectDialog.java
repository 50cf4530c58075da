/*
 * Shows a bottom-anchored dialog where the user picks a zone and one of three task types for this
 * game, then fills in that type's options and confirms. Rows live in the inherited datalist: row 0
 * is the zone and row 1 the type, and getFollowData rebuilds every row after those two when the
 * type changes. A saved TruDeltaSelectRequstMode passed to create() pre-fills the rows, and
 * getRequstMode turns the rows back into such an object. The fields it writes (gameTypeName,
 * taskList, leftvalue2) are the ones the builders parse on the next opening. setAreaScreenData
 * must be called before the view is created, or no rows are built.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruWZSJDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {

    private View view;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChooseClickListener mChooseListener;
    public CompositeDisposable compositeDisposable;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Created in initview and later notified by the item callbacks and the edit sub-dialogs, so
     * those run only after the view exists.
     */
    private TruDeltaSelectAdapter adapter;
    @ViewInject(R.id.title)
    TextView title;
    /**
     * Index of the selected child in row 1, matching the order in getDlType; it is read when the
     * rows are built and updated by itemChildeClick.
     */
    private int crdltypeindex = 0;//0日常委托1元流等级2稷下探索

    public TruWZSJDeltaSelectDialog() {
        // Uses a title-less style with the app's custom theme; window size and position are set
        // later in onActivityCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /** 初始化 区服列表支持*/
    public TruWZSJDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> areaScreenData) {
        // Stored in the inherited AreaZoneList; getData returns early without adding rows when
        // this is still null.
        AreaZoneList = areaScreenData;
        return this;
    }

    /**
     * The saved selection travels through the arguments Bundle so it is read back in onCreateView;
     * passing null opens the dialog with default choices.
     */
    public static TruWZSJDeltaSelectDialog create(TruDeltaSelectRequstMode requstMode) {
        TruWZSJDeltaSelectDialog fragment = new TruWZSJDeltaSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("requstMode", requstMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the layout named by @ContentView and fills the @ViewInject fields here,
        // so title, recyclerView and tv_confirm are only usable after this call.
        view = x.view().inject(this, inflater, container);
        // Must be set before initview, because getData and getRequstMode depend on gameId.
        gameId = "424";//游戏ID
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        initview();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view that registers this class as its click listener just closes the dialog; the
        // confirm button is bound separately through @Event.
        dismiss();
    }

    private void initview() {

        title.setText("托管(" + "王者荣耀世界" + ")");
        adapter = new TruDeltaSelectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Row taps open input sub-dialogs, and child taps switch the task type; both callbacks get
        // the row index in datalist.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int position, TruDeltaSelectMode data) {
                itemClick(position, data);
            }

            @Override
            public void onItemChildeClick(int position, int childePosition, TruDeltaSelectMode data, TruDeltaSelectChildeMode dataChilde) {
                itemChildeClick(position, childePosition, data, dataChilde);
            }
        });
        getData();
    }

    private void itemClick(int position, TruDeltaSelectMode data) {

        // Dispatch is by row title, so only the two free-input rows open a sub-dialog; taps on
        // other rows do nothing here.
        if ("委托天数".equals(data.getTitle())) {
            showonedialog("tgts", position, data);
        } else if ("等级任务".equals(data.getTitle())) {
            showdjTwoEditDialog("dj", position, data);
        }
    }

    /**
     * The parameter crdltypeindex is the newly tapped child, while this.crdltypeindex still holds
     * the old one, so the old child is cleared before the field is overwritten.
     */
    private void itemChildeClick(int position, int crdltypeindex, TruDeltaSelectMode data, TruDeltaSelectChildeMode dataChilde) {

        // Only row 1, the task-type row, reacts; child taps in other rows are left to the adapter.
        if (position == 1) {
            // Dropping the saved selection makes the rebuilt rows use defaults instead of values
            // parsed from a selection of another type.
            requstMode = null;//清空原始数据，初始化托管类型
            datalist.get(position).getChildeList().get(this.crdltypeindex).isselect = false;
            dataChilde.setIsselect(true);
            this.crdltypeindex = crdltypeindex;
            // Rebuilds rows 2 and later for the new type before the whole list is redrawn.
            getFollowData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // Setting y to the full screen height pushes the window to the bottom edge, and the width
        // fills the screen.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        // Together with the 0.6 dim amount, this darkens the content behind the dialog.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);//点击外部区域关闭dialog
    }

    public void myshow(FragmentManager fragmentManager) {
        // Skips show() while the fragment is already visible, so repeated calls do not add the
        // same dialog twice.
        if (!isVisible()) {
            show(fragmentManager, "pics");
        }
    }

    public void getData() {

        // Restores the type index first, so getDlType marks the saved type as selected.
        initsavedata();

        if (AreaZoneList == null) {
            return;
        }

        datalist.add(getZoneData());
        datalist.add(getDlType());//游戏类型

        getFollowData();
        // The adapter gets the same list instance that getFollowData and itemChildeClick edit
        // later, which is why notifyDataSetChanged is enough after those edits.
        adapter.setLists(datalist, null);
    }

    private void initsavedata() {
        // A saved type name that matches none of the three leaves the index at its default 0.
        if (requstMode != null) {
            if (Objects.equals(requstMode.gameTypeName, "日常委托")) {
                crdltypeindex = 0;
            } else if (Objects.equals(requstMode.gameTypeName, "元流等级")) {
                crdltypeindex = 1;
            } else if (Objects.equals(requstMode.gameTypeName, "稷下探索")) {
                crdltypeindex = 2;
            }
        }
    }

    private TruDeltaSelectMode getDlType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "游戏类型");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();

        // Child order here defines the meaning of crdltypeindex: 0, 1 and 2.
        childeModes.add(new TruDeltaSelectChildeMode("日常委托", crdltypeindex == 0, ""));
        childeModes.add(new TruDeltaSelectChildeMode("元流等级", crdltypeindex == 1, ""));
        childeModes.add(new TruDeltaSelectChildeMode("稷下探索", crdltypeindex == 2, ""));
        mode.setChildeList(childeModes);
        return mode;
    }

    private void getFollowData() {

        // Keeps only the zone and type rows, so switching types never stacks rows from the
        // previous type.
        if (datalist.size() > 2) {
            datalist.subList(2, datalist.size()).clear();
        }

        String dltype = getListSelectitem(1);
        if (Objects.equals(dltype, "日常委托")) {
            datalist.add(getdj());//日常任务任务委托
            datalist.add(gettl());
            // Days and the teleport flag are restored only when the saved selection is of this
            // same type; otherwise the defaults apply (empty days and teleport on).
            boolean saved = requstMode != null && Objects.equals(requstMode.gameTypeName, "日常委托");
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "委托天数", "请输入");
            // Recovers the days from the string getRequstMode built, e.g. "3天 可购买体力次数2次 主线解锁传送点"
            // gives "3天", the text before " 可购买体力次数".
            if (saved && requstMode.leftvalue2.contains(" 可购买体力次数")) {
                mode.setInputStr(requstMode.leftvalue2.substring(0, requstMode.leftvalue2.indexOf(" 可购买体力次数")));
            }
            mode.setIsaddtopmargin(true);
            // The row order here must match the indices getRequstMode reads: tasks 2, stamina 3,
            // days 4, teleport 5.
            datalist.add(mode);
            TruDeltaSelectMode mode2 = new TruDeltaSelectMode(0, "是否解锁传送点");
            mode2.setIsselect(!saved || requstMode.leftvalue2.contains("主线解锁传送点"));
            datalist.add(mode2);
        } else if (Objects.equals(dltype, "元流等级")) {
            // For this type getRequstMode reads stamina at 2, level input at 3 and teleport at 4.
            datalist.add(gettl());
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "等级任务", "请输入等级任务");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
            TruDeltaSelectMode mode2 = new TruDeltaSelectMode(0, "是否解锁传送点");
            mode2.setIsselect(true);
            datalist.add(mode2);
        } else if (Objects.equals(dltype, "稷下探索")) {
            // For this type getRequstMode reads the task entities at 2 and teleport at 3.
            datalist.add(getjlq());//代练项目
            TruDeltaSelectMode mode = new TruDeltaSelectMode(0, "是否解锁传送点");
            mode.setIsselect(true);
            datalist.add(mode);
        }
    }

    /**
     * 初始化日常委托内容数据
     */
    TruDeltaSelectMode getdj() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "日常任务委托");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        // Choices are the level names listed under game 424 for this type; a name is pre-selected
        // when the saved taskList holds that exact string.
        List<GameTierBean.TierListBean.LevelListBean> typeLevelList = getTypeLevelList(424, "日常委托");
        for (int i = 0; i < typeLevelList.size(); i++) {
            if (requstMode != null && requstMode.taskList != null && requstMode.taskList.contains("" + typeLevelList.get(i).getLevelName())) {
                childeModes.add(new TruDeltaSelectChildeMode("" + typeLevelList.get(i).getLevelName(), true, ""));
            } else {
                childeModes.add(new TruDeltaSelectChildeMode("" + typeLevelList.get(i).getLevelName(), false, ""));
            }
        }
        boolean isselected = false;
        for (int i = 0; i < childeModes.size(); i++) {
            if (childeModes.get(i).isselect) {
                isselected = true;
            }
        }
        // When nothing was restored, the first task is selected so the row never starts empty; an
        // empty level list leaves no selection.
        if (childeModes.size() > 0 && !isselected) {
            childeModes.get(0).setIsselect(true);
        }
        mode.setChildeList(childeModes);
        return mode;
    }

    /**
     * 初始化体力次数
     */
    TruDeltaSelectMode gettl() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "可购买体力次数");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("2次", false, ""));
        childeModes.add(new TruDeltaSelectChildeMode("1次", false, ""));
        childeModes.add(new TruDeltaSelectChildeMode("0次", false, ""));
        boolean isselected = false;
        if (requstMode != null) {
            for (int i = 0; i < childeModes.size(); i++) {
                // Checks "2次", "1次", then "0次" against the saved summary and keeps the first
                // match; e.g. "3天 可购买体力次数1次" selects "1次".
                if (requstMode.leftvalue2.contains("" + childeModes.get(i).getTitle())) {
                    childeModes.get(i).setIsselect(true);
                    isselected = true;
                    break;
                }
            }
        }
        // Without a saved match, the first option "2次" becomes the default.
        if (!isselected) {
            childeModes.get(0).setIsselect(true);
        }
        mode.setChildeList(childeModes);
        return mode;
    }

    /**
     * 初始化代练项目内容数据
     */
    private TruDeltaSelectMode getjlq() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(8, "代练任务");
        List<SjzTaskEntity> sjzTaskEntities = new ArrayList<>();
        // Each tier of type 4241 becomes one selectable task whose popup options are that tier's
        // level names.
        List<GameTierBean.TierListBean> typeTierList = getTypeTierList(4241);

        // 已选任务格式为"【名称】值"，拆成名称到值的映射
        Map<String, String> maps = new HashMap<>();
        if (requstMode != null && requstMode.taskList != null) {
            for (int i = 0; i < requstMode.taskList.size(); i++) {
                // Splitting on "】" turns "【X】A、B" into "【X" and "A、B", giving key "X" and value
                // "A、B"; an entry with nothing after "】" yields one part and is skipped.
                String[] itm = requstMode.taskList.get(i).split("】");
                if (itm.length > 1) {
                    maps.put("" + itm[0].replace("【", ""), "" + itm[1]);
                }
            }
        }
        for (int i = 0; i < typeTierList.size(); i++) {
            List<String> levels = new ArrayList<>();
            for (int j = 0; j < typeTierList.get(i).getLevelList().size(); j++) {
                levels.add("" + typeTierList.get(i).getLevelList().get(j).getLevelName());
            }
            // Joins the option names with "、", the same separator getRequstMode splits on when it
            // counts selections.
            String join = String.join("、", levels);
            // A tier found in the saved map starts checked, with its saved value as both the input
            // and the chosen popup items; every other tier starts unchecked and empty.
            if (maps.containsKey("" + typeTierList.get(i).getTierName())) {
                String village = maps.get("" + typeTierList.get(i).getTierName());
                sjzTaskEntities.add(SjzTaskEntity.build().setHeadTitle("" + typeTierList.get(i).getTierName()).setType(4).setInputHint1("请输入选择").setIntputValue1(village).setcheckChildPopList(village).setChildPopList(join).setCheck(true));
            } else {
                sjzTaskEntities.add(SjzTaskEntity.build().setHeadTitle("" + typeTierList.get(i).getTierName()).setType(4).setInputHint1("请输入选择").setIntputValue1("").setChildPopList(join).setCheck(false));
            }
        }
        mode.setSjzTaskEntities(sjzTaskEntities);
        return mode;
    }

    /**
     * 初始化宠物名称内容数据
     */
    TruDeltaSelectMode getrmcw() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "宠物名称");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        // Choices come from the levels listed under game 470 for this type.
        List<GameTierBean.TierListBean.LevelListBean> typeLevelList = getTypeLevelList(470, "热门宠物");//获取热门宠物级别
        for (int i = 0; i < typeLevelList.size(); i++) {
            boolean isselect = false;
            if (requstMode != null && requstMode.taskList != null) {
                for (int j = 0; j < requstMode.taskList.size(); j++) {
                    // A name counts as selected when any saved task string contains it as a
                    // substring, not only when it is an exact match.
                    if (requstMode.taskList.get(j).contains(typeLevelList.get(i).getLevelName() + "")) {
                        isselect = true;
                        break;
                    }
                }
            }
            childeModes.add(new TruDeltaSelectChildeMode("" + typeLevelList.get(i).getLevelName(), isselect, ""));
        }
        mode.setChildeList(childeModes);
        return mode;
    }

    @Event({R.id.tv_confirm})
    private void myOnlick(View view) {
        // xUtils routes clicks on tv_confirm here through @Event.
        switch (view.getId()) {

            case R.id.tv_confirm:
                if (mChooseListener != null) {
                    TruDeltaSelectRequstMode requstMode1 = getRequstMode();
                    // A null result means validation failed and a toast was shown, so the dialog
                    // stays open for correction.
                    if (null != requstMode1) {
                        mChooseListener.click(0, requstMode1);
                        dismiss();
                    }
                }
                break;
        }
    }

    TruDeltaSelectRequstMode getRequstMode() {
        Log.e("warit", "time:" + System.currentTimeMillis());

        TruDeltaSelectRequstMode selectMode = new TruDeltaSelectRequstMode();
        try {
            // Reads the inherited zone selection from row 0 before anything type-specific.
            selectMode.areaEntity = getSelectZone();//区服
            String dltype = getListSelectitem(1);//游戏类型
            selectMode.gameName = "王者荣耀世界";
            selectMode.gameId = gameId;
            selectMode.gameTypeName = dltype;
            if (Objects.equals(dltype, "日常委托")) {
                // Row 2 holds the selected daily task names, and at least one is required.
                List<String> selectChild = getSelectitemList(2);
                if (selectChild.size() <= 0) {
                    ToastUtils.showLong("至少选择一个日常任务委托");
                    return null;
                }
                String tianshu = getListSelectitem(4);//委托天数
                if (StringUtils.isEmpty(tianshu)) {
                    ToastUtils.showLong("请输入委托天数");
                    return null;
                }
                String stamina = getListSelectitem(3);//可购买体力次数
                String jiesuo = "";
                // Row 5 is the teleport toggle for this type, as laid out by getFollowData.
                if (datalist.get(5).isselect) {
                    jiesuo = " 主线解锁传送点";
                }
                selectMode.taskList = selectChild;
                selectMode.rightvalue = "已选择" + selectChild.size() + "个任务";
                // Builds a summary such as "3天 可购买体力次数2次 主线解锁传送点", the format that getFollowData
                // and gettl parse back.
                selectMode.leftvalue2 = "" + tianshu + " 可购买体力次数" + stamina + jiesuo;
            } else if (Objects.equals(dltype, "元流等级")) {
                String stamina = getListSelectitem(2);//可购买次数
                String dj = getListSelectitem(3);//输入等级
                if (StringUtils.isEmpty(dj)) {
                    ToastUtils.showLong("请输入等级任务");
                    return null;
                }
                String jiesuo = "";
                // Row 4 is the teleport toggle for this type; taskList stays unset here.
                if (datalist.get(4).isselect) {
                    jiesuo = " 主线解锁传送点";
                }
                // The level row holds text such as "10-30级", written by showdjTwoEditDialog.
                selectMode.rightvalue = "" + dj;
                selectMode.leftvalue2 = "可购买体力次数" + stamina + "" + jiesuo;
            } else if (Objects.equals(dltype, "稷下探索")) {
                int intzhawarbnum = 0;//探索数量
                List<String> selectchild = new ArrayList<>();
                List<SjzTaskEntity> rcentity = datalist.get(2).getSjzTaskEntities();

                // Each checked task becomes "【title】value", the format getjlq parses back.
                for (int i = 0; i < rcentity.size(); i++) {
                    SjzTaskEntity jlEntity = rcentity.get(i);
                    SjzTaskEntity rcEntity = rcentity.get(i);
                    if (rcentity.get(i).isCheck()) {
                        selectchild.add("【" + jlEntity.getHeadTitle() + "】" + rcEntity.getIntputValue1());
                        if (!StringUtils.isEmpty(rcEntity.getIntputValue1())) {
                            // The count adds one per "、"-separated value, e.g. "A、B" and "C" give
                            // 3; a checked task with an empty value is listed but adds 0.
                            intzhawarbnum += rcEntity.getIntputValue1().split("、").length;
                        }
                    }
                }
                if (selectchild.size() <= 0) {
                    ToastUtils.showLong("至少要选择一个代练任务");
                    return null;
                }
                String jiesuo = "";
                // Row 3 is the teleport toggle for this type.
                if (datalist.get(3).isselect) {
                    jiesuo = "主线解锁传送点";
                }
                selectMode.taskList = selectchild;
                selectMode.rightvalue = "已选择" + intzhawarbnum + "个任务";
                selectMode.leftvalue2 = "" + jiesuo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending subscriptions when the fragment is destroyed; a null or already disposed
        // container is skipped.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    public interface ChooseClickListener {
        /**
         * type is always 0 from the confirm button, and requstMode is the fully validated
         * selection.
         */
        void click(int type, TruDeltaSelectRequstMode requstMode);
    }

    //====================================================>
    private void showdjTwoEditDialog(String clicktype, int position, TruDeltaSelectMode data) {
        String hint1 = "";//输入框提示语
        String hint2 = "";
        String title1 = "";//输入框标题
        String title2 = "";
        // The non-"dj" defaults are used only when another click type is passed; all hints and
        // titles stay empty then.
        int inputType1 = 5;
        int inputType2 = 4;

        if (Objects.equals("dj", clicktype)) {
            title1 = "当前等级";
            title2 = "目标等级";
            inputType1 = 2;
            inputType2 = 2;
            hint2 = "请输入目标等级，限2-60级";
            hint1 = "请输入当前等级，限1-59级";
        }
        TrurwTwoEditDialog.create(hint1, hint2, title1, title2, clicktype, inputType1, inputType2)
                .setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwTwoEditDialog twoEditDialog, int type, String value, String value2, String dialogtype) {
                        // Responses from other dialog types are ignored, and the sub-dialog stays
                        // open.
                        if (!"dj".equals(dialogtype)) return;
                        if (TextUtils.isEmpty(value)) {
                            ToastUtils.showLong("请输入当前等级，限1-59级");
                            return;
                        }
                        int value1_dj = Integer.parseInt(value);
                        // Current level must be 1–59 and target level 2–60; e.g. 10 and 30 pass,
                        // 30 and 30 fail the next strictly-greater check.
                        if (value1_dj < 1 || value1_dj > 59) {
                            ToastUtils.showLong("请输入当前等级，限1-59级");
                            return;
                        }
                        if (TextUtils.isEmpty(value2)) {
                            ToastUtils.showLong("请输入目标等级，限2-60级");
                            return;
                        }
                        int value2_dj = Integer.parseInt(value2);
                        if (value2_dj < 2 || value2_dj > 60) {
                            ToastUtils.showLong("请输入目标等级，限2-60级");
                            return;
                        }
                        if (value1_dj >= value2_dj) {
                            ToastUtils.showLong("目标等级必须大于当前等级");
                            return;
                        }
                        twoEditDialog.dismiss();
                        // The stored text, e.g. "10-30级", is what getRequstMode later returns as
                        // rightvalue.
                        data.setInputStr(value + "-" + value2 + "级");
                        adapter.notifyItemChanged(position);
                    }
                })
                .show(getChildFragmentManager(), "wzry1");


    }


    //====================================================>
    //输入一个值的dialog
    public void showonedialog(String clicktype, int position, TruDeltaSelectMode data) {
        String hint1 = "";//输入框提示语
        String title1 = "";//输入框标题
        // Defaults apply only for click types other than "tgts", which leave the range 0 to 0.
        int inputType1 = 3;

        int inputminvalue = 0;
        int inputmaxvalue = 0;

        // The days input is limited to 1–7, and the range is passed to the sub-dialog through
        // setinputMinvalue and setInputMaxvalue.
        if (Objects.equals("tgts", clicktype)) {
            title1 = "当前日常委托天数";
            inputType1 = 1;
            hint1 = "请输入1-7";
            inputminvalue = 1;
            inputmaxvalue = 7;
        }
        TrurwNewOneEditDialog.create(title1, 0, inputType1, clicktype, hint1)
                .setinputMinvalue(inputminvalue)
                .setInputMaxvalue(inputmaxvalue)
                .setdatacp("")
                .setinputMaxhindmsg(hint1)
                .setmChooseListener(new TrurwNewOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment oneEditDialog, int type, String value1, String clicktype, String maxvalue) {
                        if ("tgts".equals(clicktype)) {
                            // Appends "天", so an input of 3 becomes "3天", the form getRequstMode
                            // puts in front of the stamina summary.
                            data.setInputStr(value1 + "天");
                            adapter.notifyItemChanged(position);
                        } else {
                            // Other click types return before dismiss, leaving the sub-dialog
                            // open.
                            return;
                        }
                        oneEditDialog.dismiss();
                    }
                })
                .show(getChildFragmentManager(), clicktype);
    }
    //====================================================>


    private ArrayList<String> getselectitemJLQTask_num(List<SjzTaskEntity> sjzTaskEntities) {
        ArrayList<String> selectchild = new ArrayList<>();
        for (int i = 0; i < sjzTaskEntities.size(); i++) {
            SjzTaskEntity mode = sjzTaskEntities.get(i);
            if (sjzTaskEntities.get(i).isCheck()) {
                // Formats each checked entity as title, a space, its input value and suffix, in
                // list order.
                selectchild.add(mode.getHeadTitle() + " " + mode.getIntputValue1() + mode.getSuffix());
            }
        }
        return selectchild;
    }

    private ArrayList<String> getselectitemRCTask_num(List<SjzTaskEntity> sjzTaskEntities) {
        ArrayList<String> selectchild = new ArrayList<>();
        for (int i = 0; i < sjzTaskEntities.size(); i++) {
            SjzTaskEntity mode = sjzTaskEntities.get(i);
            if (sjzTaskEntities.get(i).isCheck()) {
                // Formats each checked entity as title plus "满探索:" and its input value; unchecked
                // entities are left out.
                selectchild.add(mode.getHeadTitle() + "满探索:" + mode.getIntputValue1());
            }
        }
        return selectchild;
    }


    public TruWZSJDeltaSelectDialog setmChooseListener(ChooseClickListener chooseListener) {
        // Without a listener, the confirm button does nothing, because myOnlick checks for null
        // first.
        this.mChooseListener = chooseListener;
        return this;
    }

}
