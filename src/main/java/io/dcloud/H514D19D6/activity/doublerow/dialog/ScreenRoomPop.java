/*
 * Shows a bottom filter dialog for rooms with three groups: zone server, segment and other
 * requirements. The current choices arrive as three argument strings; an empty string means "不限".
 * On creation it fetches the segment dictionary over HTTP, and only after a successful reply
 * builds the sections and fills the list. Reset puts every group back to its first option in
 * place. Confirm turns the selected codes into three strings, passes them to the listener with
 * type 0, and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowWzFilterAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.activity.doublerow.entity.SelectWZRoomModel;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_screen_wz_room)
public class ScreenRoomPop extends BaseRxDialogFragment {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.view)
    View view;
    /**
     * Flat list that alternates header and option entries. Index 1 holds zone options, 3 segment
     * options and 5 requirement options, and reset and confirm depend on that layout. It stays
     * null until the request succeeds, so both buttons do nothing before then.
     */
    private List<NewFilterSection> filterSections;
    private ChooseClickListener mChooseListener;
    /**
     * Item type given to the adapter for option groups, as opposed to DOUBLEROWFILTHEADER for
     * headers.
     */
    private final int DOUBLEROWFILTERAREA = 1;
    private NewDoubleRowWzFilterAdapter doubleRowFilterAdapter;
    /**
     * Working filter values. Require can hold several codes joined by "、", e.g. "游走、中单".
     */
    private String Segment = "";
    private String ZoneServerName = "";
    private String Require = "";
    /**
     * Segment dictionary from the server; null until the reply is parsed.
     */
    List<SelectWZRoomModel.ResultDTO.DictListDTO> list;
    public interface ChooseClickListener{
        void click(int type,String Segment,String ZoneServerName,String Require);
    }
    public ScreenRoomPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static ScreenRoomPop create(String Segment1,String ZoneServerName1,String Require1) {
        ScreenRoomPop popupWindowSchoolInfo = new ScreenRoomPop();
        Bundle bundle = new Bundle();
        bundle.putString("Segment",Segment1);
        bundle.putString("ZoneServerName",ZoneServerName1);
        bundle.putString("Require",Require1);
        popupWindowSchoolInfo.setArguments(bundle);
        return popupWindowSchoolInfo;
    }
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Missing keys fall back to "", which selects "不限" in each group.
        Segment=getArguments().getString("Segment", "");
        ZoneServerName=getArguments().getString("ZoneServerName", "");
        Require=getArguments().getString("Require", "");
        // The list stays empty until the HTTP reply arrives, because initRcyView runs only from
        // onNext.
        getisopenNo();
        return view;
    }


    private void initRcyView() {
        // 初始化
        filterSections=getdatafilter();
        recycleview.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        doubleRowFilterAdapter = new NewDoubleRowWzFilterAdapter(DOUBLEROWFILTERAREA);
        doubleRowFilterAdapter.setLists(filterSections, null);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // The item callback is empty; reset and confirm read the selected flags directly from
        // filterSections.
        doubleRowFilterAdapter.setCheckItemClick((filterSection, position) -> {
        });
        // This is the injected view field, not the local in onCreateView; tapping it closes the
        // dialog.
        view.setOnClickListener(view -> {
            getDialog().dismiss();
        });
    }

    /**
     * Rereads the arguments first, so the options are always preselected from the values the
     * dialog was created with.
     */
    List<NewFilterSection> getdatafilter(){
        //全部区域
        Segment=getArguments().getString("Segment", "");
        ZoneServerName=getArguments().getString("ZoneServerName", "");
        Require=getArguments().getString("Require", "");
        List<NewFilterSection> lists = new ArrayList<>();
        NewFilterSection newFilterSection = new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "区服");
        lists.add(newFilterSection);
        // Each option gets a label, the code sent back, a true flag, and whether it starts
        // selected. For example, ZoneServerName "QQ" preselects only the second entry.
        lists.add(new NewFilterSection(DOUBLEROWFILTERAREA, Arrays.asList(new NewDoubleRowFilter("不限", "", true, Objects.equals(ZoneServerName, "")),new NewDoubleRowFilter("QQ", "QQ", true, Objects.equals(ZoneServerName, "QQ")),new NewDoubleRowFilter("微信", "微信", true, Objects.equals(ZoneServerName, "微信"))), ""));
        NewFilterSection newFilterSection1 = new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "段位");
        lists.add(newFilterSection1);
        if(list!=null){
            List<NewDoubleRowFilter> newList=new ArrayList<>();
            for(int i=0;i<list.size();i++){
                SelectWZRoomModel.ResultDTO.DictListDTO bean=list.get(i);
                // The dictionary's "不限" entry gets an empty code so it matches an empty Segment
                // and confirm sends "".
                if("不限".equals(bean.getValue())){
                    newList.add(new NewDoubleRowFilter("" + bean.getValue(), "", true, Objects.equals(Segment, "")));
                }else{
                    // Other entries use the dictionary value as both label and code.
                    newList.add(new NewDoubleRowFilter("" + bean.getValue(), "" + bean.getValue(), true, Objects.equals(Segment, "" + bean.getValue())));
                }
            }
            lists.add(new NewFilterSection(DOUBLEROWFILTERAREA, newList, ""));
        }else{
            // A null dictionary list still gives the segment group, holding only "不限".
            lists.add(new NewFilterSection(DOUBLEROWFILTERAREA, Arrays.asList(new NewDoubleRowFilter("不限", "", true, Objects.equals(Segment, ""))), ""));
        }
        NewFilterSection filterSection = new NewFilterSection(NewDoubleRowWzFilterAdapter.DOUBLEROWFILTHEADER, "其它要求");
        lists.add(filterSection);
        // Matching with contains lets several options start selected: Require "游走、射手" selects 游走
        // and 射手, while "不限" is selected only when Require is empty.
        lists.add(new NewFilterSection(DOUBLEROWFILTERAREA, Arrays.asList(new NewDoubleRowFilter("不限", "", true,  Objects.equals(Require, "")),
                new NewDoubleRowFilter("来个游走", "游走", true,  Require.contains("游走")),
                new NewDoubleRowFilter("来个对抗", "对抗", true , Require.contains("对抗") ),
                new NewDoubleRowFilter("来个中单", "中单", true , Require.contains("中单")),
                new NewDoubleRowFilter("来个打野", "打野", true , Require.contains("打野")),
                new NewDoubleRowFilter("来个射手", "射手", true , Require.contains("射手"))), ""));
        return lists;
    }
    public void getisopenNo() {
        // The request has a single parameter, TimeStamp, set to the current time in seconds.
        String[] type = {"TimeStamp"};
        List<String> listValue = new ArrayList<>();
        listValue.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so a
        // late reply does not touch torn-down views.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp("doubleRoomTwo/GetRoomTeamInviteWhereList", type, listValue)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                //执行在io线程
                .subscribeOn(Schedulers.io())
                //执行在Android主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // The loading indicator is hidden on both success and error.
                        Util.dismissLoading();
                        try {
                            SelectWZRoomModel bean = GsonTools.changeGsonToBean(result, SelectWZRoomModel.class);
                            // Only the first result's dictionary is used. A parse failure or an
                            // empty result throws; the user is then told and the dialog closes.
                            list=bean.getResult().get(0).getDictList();
                            initRcyView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("加载失败，请重试");
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the dialog stays open with an empty list, and
                        // filterSections stays null.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @SuppressLint("NonConstantResourceId")
    @Event(value = {R.id.ll_close,R.id.tv_reset,R.id.tv_sure})
    private void mclick(View view) {
        if(view.getId() == R.id.ll_close){
            dismissAllowingStateLoss();
        }else if(view.getId() == R.id.tv_reset){
            selectreset();
        }else if(view.getId() == R.id.tv_sure){
            selectok();
        }
    }
    /**
     * Returns early without a listener, even though it never calls one. The dialog stays open and
     * nothing is reported until confirm.
     */
    private void selectreset(){
        if (mChooseListener == null) {
            return;
        }
        if (filterSections == null) {
            return;
        }
        ZoneServerName = "";
        Segment= "";
        Require = "";
        for (int i = 0;i<filterSections.get(1).t.size();i++){
            filterSections.get(1).t.get(i).setSelected(false);
        }
        for (int i = 0;i<filterSections.get(3).t.size();i++){
            filterSections.get(3).t.get(i).setSelected(false);
        }
        for (int i = 0;i<filterSections.get(5).t.size();i++){
            filterSections.get(5).t.get(i).setSelected(false);
        }
        // Index 0 of each group is the "不限" entry built in getdatafilter.
        filterSections.get(1).t.get(0).setSelected(true);
        filterSections.get(3).t.get(0).setSelected(true);
        filterSections.get(5).t.get(0).setSelected(true);
        doubleRowFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Zone and segment take the code of the first selected option in their group. If no segment
     * option is selected, Segment keeps the value it already held.
     */
    private void selectok(){
        if (mChooseListener == null) {
            return;
        }
        if (filterSections == null) {
            return;
        }
        ZoneServerName = "";
        for (int i = 0;i<filterSections.get(1).t.size();i++){
            NewDoubleRowFilter doubleRowFilter = filterSections.get(1).t.get(i);
            if(doubleRowFilter.isSelected()){
                ZoneServerName = "" + doubleRowFilter.getCode();
                break;
            }
        }
        for (int i = 0;i<filterSections.get(3).t.size();i++){
            NewDoubleRowFilter doubleRowFilter = filterSections.get(3).t.get(i);
            if(doubleRowFilter.isSelected()){
                Segment= "" + doubleRowFilter.getCode();
                break;
            }
        }
        Require = "";
        // Every selected requirement code is appended with "、". Choosing 游走 and 射手 gives "游走、射手、"
        // before trimming, and "不限" alone gives "、", which trims to "".
        for (int i = 0;i<filterSections.get(5).t.size();i++){
            NewDoubleRowFilter doubleRowFilter = filterSections.get(5).t.get(i);
            if(doubleRowFilter.isSelected()){
                Require += doubleRowFilter.getCode()+"、";
            }
        }
        if (!TextUtils.isEmpty(Require)) {
            //去掉最后一个、
            Require = Require.substring(0, Require.length() - 1);
        }
        // The type passed is always 0.
        mChooseListener.click(0,Segment ,ZoneServerName,Require);
        dismissAllowingStateLoss();
        return;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same bottom placement as above: y set to the screen height keeps the window at the
        // bottom edge, at full width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f; //什么都不干擾，只是為了让对话框背景黑色变得浅一点
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); //點击Dialog以外的地方，Dialog会消失
    }



    /**
     * Returns this for chaining. Without a listener, reset and confirm do nothing.
     */
    public ScreenRoomPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
