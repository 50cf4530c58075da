/*
 * Shows a full-screen filter dialog that builds its section list from the ScreenResultEntity
 * passed to create and returns the choices through the listener set with setPopClick. The
 * presenter turns the entity into NewFilterSection rows, the adapter displays them, and picking a
 * team type rebuilds the rows. On confirm, each row's chosen code is written back into that same
 * entity, along with a "/"-joined summary and a count. Call create before the dialog's view is
 * built, since onCreateView reads resultEntity.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowFilterAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowDatasPrs;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_doble_row)
public class DoubleRowScreenPop extends BaseDialogFragment {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.view)
    View view;
    private DoubleRowDatasPrs datasPrs;
    private NewDoubleRowFilterAdapter doubleRowFilterAdapter;
    private List<NewFilterSection> filterSections;
    MyClickListener<ScreenResultEntity> clickListener;

    /**
     * Codes compared with NewFilterSection.itemType to decide which field of resultEntity a row's
     * clickCode is written to.
     */
    private final int DOUBLEROWFILTERAREA = 1, DOUBLEROWFILTERTEAMTYPE = 2,
            DOUBLEROWFILTERTEAMMODE = 3, DOUBLEROWFILTERGRADE = 4,DOUBLEROWSHUNT = 5,DOUBLEROWROOMASK = 6,DOUBLEROWROOMCOUNT = 7,
            DOUBLEROWFILTERCHILDAREA = 111;
    /**
     * Running count of rows with a real choice. It is only zeroed by resetResultEntity, so it must
     * be cleared there before rows are counted again.
     */
    private int checkNums = 0;
    private ScreenResultEntity resultEntity;

    public DoubleRowScreenPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Keeps the caller's entity itself rather than a copy, so confirming changes the caller's
     * object directly. Must run before the view is created, because initRcyView reads it.
     */
    public DoubleRowScreenPop create(ScreenResultEntity resultEntity) {
        this.resultEntity = resultEntity;
        return this;
    }

    /**
     * Must be set before the confirm button is tapped, because mclick calls it without a null
     * check.
     */
    public void setPopClick(MyClickListener<ScreenResultEntity> clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils injection fills recycleview and view before initRcyView uses them.
        View view = x.view().inject(this, inflater, container);
        datasPrs = new DoubleRowDatasPrs();
        initRcyView();
        return view;
    }

    private void initRcyView() {
        filterSections = datasPrs.getSceenDatas(resultEntity);
        recycleview.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        doubleRowFilterAdapter = new NewDoubleRowFilterAdapter();
        doubleRowFilterAdapter.setLists(filterSections, null);
        recycleview.setAdapter(doubleRowFilterAdapter);
        doubleRowFilterAdapter.setCheckItemClick((section, position) -> {
            // Changing the team type can change which sections apply, so the list is rebuilt with
            // its value set on resultEntity for the moment. resultEntity keeps its earlier team
            // type until the user confirms.
            if(section.itemType == DOUBLEROWFILTERTEAMTYPE){//组队形式
                String teamUpType = resultEntity.getTeamUpType();
                resultEntity.setTeamUpType(section.clickCode);
                filterSections = datasPrs.getSceenDatas(resultEntity);
                doubleRowFilterAdapter.setLists(filterSections, null);
                resultEntity.setTeamUpType(teamUpType);
            }
        });
        // Tapping the area outside the panel dismisses the dialog without applying anything.
        view.setOnClickListener(view ->getDialog().dismiss());
    }

    /**
     * 重置resultEntity的值
     */
    private void resetResultEntity(boolean sure) {
        // Clear the count and text before rebuilding, or repeated confirms would append to the
        // old values.
        checkNums = 0;
        resultEntity.setCheckNums(0);
        resultEntity.setScreenStr("");

        // Reads the rows from the adapter, so the values saved are the ones currently picked in
        // the list.
        for (NewFilterSection section : doubleRowFilterAdapter.getLists()) {
            resetResultParams(section);
        }
    }

    /**
     * 拼接  checkname 和 resultEntity
     * @param section
     */
    private void resetResultParams(NewFilterSection section) {
        if (section.itemType == DOUBLEROWFILTERAREA) {//地区
            resultEntity.setZoneType(section.clickCode);
            resultEntity.setServerCode(section.serverCode);//地区服务器给的值
        } else if (section.itemType == DOUBLEROWFILTERTEAMTYPE) {//组队形式
            resultEntity.setTeamUpType(section.clickCode);
        } else if (section.itemType == DOUBLEROWFILTERTEAMMODE) {//战队模式
            resultEntity.setTeamMode(section.clickCode);
        } else if(section.itemType==DOUBLEROWFILTERGRADE){//段位
            resultEntity.setSegment(section.clickCode);
        }else if(section.itemType == DOUBLEROWSHUNT){//分流
            resultEntity.setShunt(section.clickCode);
        }else if(section.itemType==DOUBLEROWROOMASK){//开黑队要求
            resultEntity.setRoomAsk(section.clickCode);
        }else if( section.itemType== DOUBLEROWROOMCOUNT){//开黑队模式
            resultEntity.setRowType(section.clickCode);
        }

        // A row whose checkName is "不限" still sets its code but adds nothing to the summary or the
        // count. For example, rows "A", "不限", "B" give screenStr "A/B" and checkNums 2; the "/" is
        // left out before the first name because screenStr starts empty.
        if (!section.checkName.equals("不限")) {
            resultEntity.setScreenStr(resultEntity.getScreenStr() + (TextUtils.isEmpty(resultEntity.getScreenStr()) ? "" : "/") + section.checkName);
            resultEntity.setCheckNums(++checkNums);
        }

        LogUtil.e("resultEntity.getScreenStr=" + resultEntity.getScreenStr() + "\tresultEntity.getCheckNums=" + resultEntity.getCheckNums());
    }

    /**
     * Joins names with "/" after removing the "筛选" placeholder. For example, ("筛选", "X") gives
     * "X", ("A", "X") gives "A/X", and ("A", "不限") or ("A", "") gives "A".
     */
    private String appendScreenStr(String screenStr, String checkName) {
        if (screenStr.contains("筛选")) {
            screenStr = screenStr.replace("筛选", "");
        }
        if (!TextUtils.isEmpty(checkName) && !checkName.equals("不限")) {
            checkName = TextUtils.isEmpty(screenStr) ? checkName : screenStr + "/" + checkName;
        } else {
            checkName = screenStr;
        }
        return checkName;
    }

    @Event({R.id.ll_close, R.id.tv_sure,R.id.tv_reset})
    private void mclick(View view) {
        if (view.getId() == R.id.ll_close) {
            this.dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_sure) {
            resetResultEntity(true);
            // Passes -1 as the position because the result refers to the whole entity, not to one
            // row.
            clickListener.onClick(resultEntity,-1);
            this.dismissAllowingStateLoss();
        }else if(view.getId() == R.id.tv_reset){
            // Clears the entity and rebuilds the rows from it so the list shows the defaults. The
            // listener is not called, so the caller only sees the cleared values after confirming.
            resultEntity.reset();
            filterSections = datasPrs.getSceenDatas(resultEntity);
            doubleRowFilterAdapter.setLists(filterSections, null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.x = 0;// 设置座标
        // Sets y to the screen height and both sizes to MATCH_PARENT so the window fills the
        // screen, with a 0.6 dim applied behind it.
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;//****实现全屏的关键**//
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the changed attributes to the window, because changing the LayoutParams object
        // alone is not enough.
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
