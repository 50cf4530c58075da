/*
 * A full-screen dialog for creating or editing a room. It has a room-name field with a length
 * counter and six grids of options that users tap to select. Each change is written straight into
 * the lists the host passed in, by flipping their check flags, and the new state is reported
 * through ChooseClickListener. The last int of each call is a code: 0 back, 1 more names, 3
 * confirm, 4 zone, 5 mode, 6 segments rebuilt, 7 people, 8 segment, 9 way, 10 ask, 11 other close.
 * Build it with create(), then call the setters, then show it, because the lists are read when the
 * view is created.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.AskAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.ModeAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.PeopleAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SegmentAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.WayAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.ZoneAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.activity.doublerow.entity.ZoneData2;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_doublerow_setting_new)
public class ChartShowSettingNewPop extends BaseDialogFragment {
    /**
     * The zone grid is bound to the layout id recycleview_qf, and tv_qf2 is its heading.
     */
    @ViewInject(R.id.recycleview_qf)
    RecyclerView recycleview_zone;
    @ViewInject(R.id.recycleview_segment)
    RecyclerView recycleview_segment;
    @ViewInject(R.id.recycleview_mode)
    RecyclerView recycleview_mode;
    @ViewInject(R.id.recycleview_people)
    RecyclerView recycleview_people;
    @ViewInject(R.id.recycleview_way)
    RecyclerView recycleview_way;
    @ViewInject(R.id.recycleview_ask)
    RecyclerView recycleview_ask;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_title)
    TextView tvTitleName;
    @ViewInject(R.id.tv_room_name)
    TextView tv_room_name2;
    @ViewInject(R.id.et_room_name)
    EditText et_room_name;
    @ViewInject(R.id.tv_qf)
    TextView tv_qf2;
    @ViewInject(R.id.tv_segment)
    TextView tv_segment2;
    @ViewInject(R.id.tv_people)
    TextView tv_people2;
    @ViewInject(R.id.tv_way)
    TextView tv_way2;
    @ViewInject(R.id.tv_ask)
    TextView tv_ask2;
    @ViewInject(R.id.tv_mode)
    TextView tv_mode2;
    @ViewInject(R.id.bt_ok)
    Button btOk;
    @ViewInject(R.id.tv_1)
    TextView tv_1;
    @ViewInject(R.id.ll_more_name)
    LinearLayout ll_more_name;
    /**
     * There is one adapter per option grid. Each adapter is given the matching host list below,
     * and a tap's click handler changes that list in place.
     */
    private ZoneAdapter zoneAdapter;
    private WayAdapter wayAdapter;
    private PeopleAdapter peopleAdapter;
    private ModeAdapter modeAdapter;
    private SegmentAdapter segmentAdapter;
    private AskAdapter askAdapter;
    /**
     * This is the starting room name from the arguments. It fills the name field once and is not
     * updated as the user types.
     */
    private String roomeName2;
    /**
     * These are the two segment sources for game id "156". changeMode uses segmentList when the
     * "排位赛" mode is picked and segmentList1 for any other mode.
     */
    private List<String> segmentList;
    private List<String> segmentList1;
    /**
     * A value of 1 switches the header, tv_1 and the button into edit mode. Any other value keeps
     * the layout's own texts.
     */
    private int type;
    /**
     * The zone list is single-select. Its items are changed in place and handed back whole with
     * code 4.
     */
    private List<ZoneData2>serverList;
    private List<DoubleData>wayDataList;
    private List<DoubleData>peopleDataList;
    private List<DoubleData>modeDataList;
    private List<DoubleData>segmentDataList;
    private List<DoubleData>askDataList;
    /**
     * This id is compared with "107", "124" and "156" to hide rows or to switch the segment
     * source. Any other value gets the full layout.
     */
    private String gameId;
    /**
     * This listener receives every change. It may be null, and each call checks for that before
     * calling it.
     */
    private ChooseClickListener mChooseListener;
    /**
     * The values go into the arguments Bundle so onCreateView can read them back. onCreateView
     * assumes the arguments exist, so build the dialog through this method rather than the bare
     * constructor.
     */
    public static ChartShowSettingNewPop create(String roomeName2,int type,String gameId) {
        ChartShowSettingNewPop pop = new ChartShowSettingNewPop();
        Bundle arg = new Bundle();
        arg.putString("roomeName2", roomeName2);
        arg.putInt("type",type);
        arg.putString("gameId",gameId);
        pop.setArguments(arg);
        return pop;

    }

    /**
     * Each setter stores the host's own list reference and returns this for chaining. Tapping
     * items later changes the check flags on these same objects.
     */
    public ChartShowSettingNewPop setServerList(List<ZoneData2>serverList) {
        this.serverList = serverList;
        return this;
    }
    public ChartShowSettingNewPop setWayDataList(List<DoubleData> wayDataList) {
        this.wayDataList = wayDataList;
        return this;
    }
    public ChartShowSettingNewPop setPeopleDataList(List<DoubleData> peopleDataList) {
        this.peopleDataList = peopleDataList;
        return this;
    }
    public ChartShowSettingNewPop setSegmentDataList(List<DoubleData> segmentDataList) {
        this.segmentDataList = segmentDataList;
        return this;
    }
    public ChartShowSettingNewPop setModeDataList(List<DoubleData> modeDataList) {
        this.modeDataList = modeDataList;
        return this;
    }
    public ChartShowSettingNewPop setAskDataList(List<DoubleData> askDataList) {
        this.askDataList = askDataList;
        return this;
    }

    /**
     * Only needed for game id "156". A mode tap there iterates one of these two lists, so both
     * must be set before the user can tap a mode.
     */
    public ChartShowSettingNewPop setSegmentList(List<String> segmentList) {
        this.segmentList = segmentList;
        return this;
    }
    public ChartShowSettingNewPop setSegmentList1(List<String> segmentList1) {
        this.segmentList1 = segmentList1;
        return this;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The injection must run before initview, which uses the injected views right away.
        View view = x.view().inject(this, inflater, container);
        // The arguments are read here and not in the constructor, because setArguments is called
        // only after construction in create().
        roomeName2= getArguments().getString("roomeName2");
        type= getArguments().getInt("type");
        gameId=getArguments().getString("gameId");
        initview();
        return view;
    }

    /**
     * This opens a child picker over this dialog. The picker is given its own ArrayList copy of
     * the names, so it does not share the caller's list.
     */
    public void showRoomName(List<RoomName.Result> roomNameList){
        ChartSetRoomNamePop createMoreName=ChartSetRoomNamePop.create(new ArrayList<>(roomNameList));
        createMoreName.setmChooseListener(new ChartSetRoomNamePop.ChooseClickListener() {
            @Override
            public void click(String name, String name2,int modifyType) {
                // These null checks cover a pick that arrives after this dialog's views are gone.
                if (tv_room_name2 != null) {
                    tv_room_name2.setText("" + name2);
                }
                if (et_room_name != null) {
                    et_room_name.setText("" + name);
                    // The cursor is hidden after a programmatic fill. It comes back through the
                    // field's click handler.
                    et_room_name.setCursorVisible(false);
                }
            }
        });
        // Using the child fragment manager ties the picker's lifetime to this dialog.
        createMoreName.show(getChildFragmentManager(),"");
    }

    public ChartShowSettingNewPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface ChooseClickListener {
        /**
         * Only the fields a given code needs are filled. Name codes pass the name and null lists;
         * zone passes serverList; the other grids pass their DoubleData list. pos is always 0
         * here.
         */
        void click(String name,int pos,List<ZoneData2> serverList,List<DoubleData> typeList,int modifyType);
    }

    public ChartShowSettingNewPop() {
        // The no-title style with the custom theme is set at construction, so it applies before
        // the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    private void initview() {
        // The back button refuses a blank trimmed name and stays open. Otherwise it sets isPopBack
        // before dismiss, so the dismiss listener does not also send code 11.
        iv_back.setOnClickListener(v -> {
            String roomName=et_room_name.getText().toString().trim();
            if (TextUtils.isEmpty(roomName)){
                ToastUtils.showShort("请输入房间名称");
                return;
            }
            isPopBack=true;
            if(mChooseListener!=null){
                mChooseListener.click(""+roomName,0,null,null,0);
            }
            dismiss();
        });

        // The counter is set once by hand because the watcher is added only after this setText, so
        // it does not fire for the initial name. For example, "abcd" shows as 4/10.
        et_room_name.setText(roomeName2);
        int length=et_room_name.getText().toString().length();
        tv_room_name2.setText("房间名称"+length+"/10");
        // Only afterTextChanged does any work. It recounts the untrimmed text, so spaces count
        // toward the shown length. This code only displays the limit of 10 and does not cut the
        // text.
        et_room_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length=et_room_name.getText().toString().length();
                tv_room_name2.setText("房间名称"+length+"/10");
            }
        });
        // The adapters must exist before the visibility changes below. They read the host lists
        // set earlier by the setters.
        initAdapter();
        // For game "107" only the mode row is hidden. For "124" both the mode and way rows are
        // hidden. The other rows stay as the layout defines them.
        if(gameId.equals("107")){
            tv_mode2.setVisibility(View.GONE);
            recycleview_mode.setVisibility(View.GONE);
        }
        else if(gameId.equals("124")){
            tv_mode2.setVisibility(View.GONE);
            recycleview_mode.setVisibility(View.GONE);
            tv_way2.setVisibility(View.GONE);
            recycleview_way.setVisibility(View.GONE);
        }
        // In edit mode (type 1) the header and button texts are replaced and tv_1 is removed from
        // the layout.
        if(type==1){
            tvTitleName.setText("编辑房间");
            tv_1.setVisibility(View.GONE);
            btOk.setText("确认编辑");
        }
        // Tapping the field brings back the cursor that showRoomName hides, and moves the caret to
        // the end of the text.
        et_room_name.setOnClickListener(v -> {
            et_room_name.requestFocus();
            et_room_name.setCursorVisible(true);
            et_room_name.setSelection(et_room_name.getText().toString().length());
        });
        // This only sends code 1 with an empty name. What happens next is left to the listener.
        ll_more_name.setOnClickListener(v -> {
           if(mChooseListener!=null){
               mChooseListener.click("",0,null,null,1);
           }
        });
        // Confirm sends the trimmed text with code 3 and skips the empty check the back button
        // makes. isPopBack is set here so the dismiss listener sends nothing more.
        btOk.setOnClickListener(v -> {
            dismiss();
            isPopBack=true;
            if(mChooseListener!=null){
                mChooseListener.click(""+et_room_name.getText().toString().trim(),0,null,null,3);
            }
        });
        // This covers closes that went through neither back nor confirm, such as a touch outside
        // (enabled in onActivityCreated). An empty name produces only a toast, but the dialog has
        // already closed by then. This listener replaces the fragment's own, so it hands the close
        // on first: the fragment is removed and does not show the dialog again when the screen
        // starts again.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              // If neither back nor confirm closed the dialog, the trimmed name is reported with
              // code 11, provided it is not blank.
              ChartShowSettingNewPop.this.onDismiss(dialog);
              if(!isPopBack){
                  if (TextUtils.isEmpty(et_room_name.getText().toString().trim())){
                      ToastUtils.showShort("请输入房间名称");
                      return;
                  }
                  if(mChooseListener!=null){
                      mChooseListener.click(""+et_room_name.getText().toString().trim(),0,null,null,11);
                  }
              }
            }
        });


    }

    /**
     * Each grid gets its own layout manager, four columns wide, because one RecyclerView cannot
     * share its layout manager with another. Each adapter gets the list from its setter and null
     * as the second argument.
     */
    private void initAdapter() {
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),4);
        GridLayoutManager layoutManager2=new GridLayoutManager(getContext(),4);
        GridLayoutManager layoutManager3=new GridLayoutManager(getContext(),4);
        GridLayoutManager layoutManager4=new GridLayoutManager(getContext(),4);
        GridLayoutManager layoutManager5=new GridLayoutManager(getContext(),4);
        GridLayoutManager layoutManager6=new GridLayoutManager(getContext(),4);
        zoneAdapter=new ZoneAdapter(getContext());
        segmentAdapter=new SegmentAdapter(getContext());
        wayAdapter=new WayAdapter(getContext());
        peopleAdapter=new PeopleAdapter(getContext());
        modeAdapter=new ModeAdapter(getContext());
        askAdapter=new AskAdapter(getContext());
        recycleview_mode.setLayoutManager(layoutManager);
        recycleview_people.setLayoutManager(layoutManager2);
        recycleview_segment.setLayoutManager(layoutManager3);
        recycleview_way.setLayoutManager(layoutManager4);
        recycleview_zone.setLayoutManager(layoutManager5);
        recycleview_ask.setLayoutManager(layoutManager6);
        recycleview_zone.setAdapter(zoneAdapter);
        recycleview_segment.setAdapter(segmentAdapter);
        recycleview_mode.setAdapter(modeAdapter);
        recycleview_people.setAdapter(peopleAdapter);
        recycleview_way.setAdapter(wayAdapter);
        recycleview_ask.setAdapter(askAdapter);
        zoneAdapter.setLists(serverList,null);
        wayAdapter.setLists(wayDataList,null);
        peopleAdapter.setLists(peopleDataList,null);
        segmentAdapter.setLists(segmentDataList,null);
        modeAdapter.setLists(modeDataList,null);
        askAdapter.setLists(askDataList,null);

        // Zone is single-select. The tapped index becomes the only checked item, and the whole
        // list is sent with code 4.
        zoneAdapter.setItemClick(new MyClickListener<ZoneData2>() {
            @Override
            public void onClick(ZoneData2 data, int pos) {
                for (int i=0;i<serverList.size();i++){
                    if(i==pos){
                        serverList.get(i).setCheck(true);
                    }
                    else {
                        serverList.get(i).setCheck(false);
                    }
                }
                zoneAdapter.notifyDataSetChanged();
                if(mChooseListener!=null){
                    mChooseListener.click("",0,serverList,null,4);
                }
            }

        });
        // Mode is single-select, and for game "156" it also rebuilds the segment grid. Because
        // changeMode runs inside the loop, code 6 is sent before code 5.
        modeAdapter.setItemClick(new MyClickListener<DoubleData>() {
            @Override
            public void onClick(DoubleData data, int pos) {
                for (int i=0;i<modeDataList.size();i++){
                    if(i==pos){
                        modeDataList.get(i).setCheck(true);
                        if (gameId.equals("156")) {
                            if(modeDataList.get(i).getName().equals("排位赛")){
                                // The segment list is cleared in place, not replaced, so the
                                // segment adapter and the host keep the same list object that
                                // changeMode then refills.
                                segmentDataList.clear();
                                changeMode(0);
                            }else {
                                segmentDataList.clear();
                                changeMode(1);
                            }
                        }
                    }
                    else {
                        modeDataList.get(i).setCheck(false);
                    }
                }

                if(mChooseListener!=null){
                    mChooseListener.click("",0,null,modeDataList,5);
                }
                modeAdapter.notifyDataSetChanged();
            }
        });
        // People is single-select like zone and reports with code 7.
        peopleAdapter.setItemClick(new MyClickListener<DoubleData>() {
            @Override
            public void onClick(DoubleData data, int pos) {
                for (int i=0;i<peopleDataList.size();i++){
                    if(i==pos){
                        peopleDataList.get(i).setCheck(true);
                    }
                    else {
                        peopleDataList.get(i).setCheck(false);
                    }
                }
                if(mChooseListener!=null){
                    mChooseListener.click("",0,null,peopleDataList,7);
                }
                peopleAdapter.notifyDataSetChanged();

            }
        });
        // Segment is multi-select, with at most three picks besides the first item, and the first
        // item is exclusive. Tapping index 0 checks only it and returns before code 8 is sent.
        // Tapping any other item unchecks index 0 and toggles the tapped item. If nothing is left
        // checked, index 0 is checked again.
        segmentAdapter.setItemClick(new MyClickListener<DoubleData>() {
            @Override
            public void onClick(DoubleData data, int pos) {
                //多选点击
                int count=0;
                for (int i=0;i<segmentDataList.size();i++){
                    //数一下有几个打勾的选中数
                    if(segmentDataList.get(i).isCheck()){
                        count++;
                    }


                }
                // The count includes index 0, but index 0 is never checked together with other
                // items. For example, if items 1, 2 and 3 are checked, count is 3, and tapping an
                // unchecked item 4 only shows a toast. Tapping the checked item 2 still passes and
                // unchecks it.
                if(count==3&&data.isCheck()==false&&pos!=0) {
                    ToastUtils.showShort("最多选择三项");
                    return;
                }else {
                    for (int i=0;i< segmentDataList.size();i++){
                        if (i == pos) {
                            if(pos==0){
                                for(int k=0;k<segmentDataList.size();k++){
                                    if((pos+k)==0){
                                        segmentDataList.get(k).setCheck(true);
                                    }
                                    else {
                                        segmentDataList.get(k).setCheck(false);
                                    }
                                }
                                segmentAdapter.notifyDataSetChanged();
                                return;
                            }
                            else {
                                // Picking a specific item first clears the exclusive index 0. The
                                // tapped item then flips, so a second tap on it deselects it.
                                segmentDataList.get(0).setCheck(false);
                                segmentDataList.get(i).setCheck(!segmentDataList.get(i).isCheck());
                            }

                        }
                    }
                    // For example, with only item 2 checked, tapping item 2 again leaves count2 at
                    // 0. Index 0 is then checked, so the grid never ends up with nothing selected.
                    int count2=0;
                    for (int j=0;j<segmentDataList.size();j++){
                        if(segmentDataList.get(j).isCheck()){
                            count2++;
                        }
                    }
                    //如果都没打勾
                    if(count2==0){
                        for (int j=0;j<segmentDataList.size();j++){
                            if(j==0){
                                segmentDataList.get(0).setCheck(true);
                            }
                            else {
                                segmentDataList.get(j).setCheck(false);
                            }
                        }
                    }
                    if(mChooseListener!=null){
                        mChooseListener.click("",0,null,segmentDataList,8);
                    }
                    segmentAdapter.notifyDataSetChanged();

                }
            }
        });
        // Way follows the same multi-select rules as segment, but the limit is five picks. It
        // reports with code 9.
        wayAdapter.setItemClick(new MyClickListener<DoubleData>() {
            @Override
            public void onClick(DoubleData data, int pos) {
                //多选点击
                int count=0;
                for (int i=0;i<wayDataList.size();i++){
                    //数一下有几个打勾的选中数
                    if(wayDataList.get(i).isCheck()){
                        count++;
                    }
                }
                // For example, if five items other than index 0 are checked, tapping a sixth
                // unchecked one only shows "最多选择五项".
                if(count==5&&data.isCheck()==false&&pos!=0){
                    ToastUtils.showShort("最多选择五项");
                    return;
                }else {
                    for (int i=0;i< wayDataList.size();i++){
                        if (i == pos) {
                            if(pos==0){
                                for(int k=0;k<wayDataList.size();k++){
                                    if((pos+k)==0){
                                        wayDataList.get(k).setCheck(true);
                                    }
                                    else {
                                        wayDataList.get(k).setCheck(false);
                                    }
                                }
                                wayAdapter.notifyDataSetChanged();
                                return;
                            }
                            else {
                                wayDataList.get(0).setCheck(false);
                                wayDataList.get(i).setCheck(!wayDataList.get(i).isCheck());
                            }

                        }
                    }

                    int count2=0;
                    for (int j=0;j< wayDataList.size();j++){
                        if(wayDataList.get(j).isCheck()){
                            count2++;
                        }
                    }
                    //如果都没打勾
                    if(count2==0){
                        for (int j=0;j< wayDataList.size();j++){
                            if(j==0){
                                wayDataList.get(0).setCheck(true);
                            }
                            else {
                                wayDataList.get(j).setCheck(false);
                            }
                        }
                    }
                    if(mChooseListener!=null){
                        mChooseListener.click("",0,null,wayDataList,9);
                    }
                    wayAdapter.notifyDataSetChanged();

                }

            }
        });
        // Ask follows the same multi-select rules as segment, with a limit of three picks. It
        // reports with code 10.
        askAdapter.setItemClick(new MyClickListener<DoubleData>() {
            @Override
            public void onClick(DoubleData data, int pos) {
                //多选点击
                int count=0;
                for (int i=0;i< askDataList.size();i++){
                    //数一下有几个打勾的选中数
                    if(askDataList.get(i).isCheck()){
                        count++;
                    }
                }
                if(count==3&&data.isCheck()==false&&pos!=0){
                    ToastUtils.showShort("最多选择三项");
                    return;
                }else {
                    for (int i=0;i< askDataList.size();i++){
                        if (i == pos) {
                            if(pos==0){
                                for(int k=0;k<askDataList.size();k++){
                                    if((pos+k)==0){
                                        askDataList.get(k).setCheck(true);
                                    }
                                    else {
                                        askDataList.get(k).setCheck(false);
                                    }
                                }
                                askAdapter.notifyDataSetChanged();
                                return;
                            }
                            else {
                                askDataList.get(0).setCheck(false);
                                askDataList.get(i).setCheck(!askDataList.get(i).isCheck());
                            }

                        }
                    }


                    int count2=0;
                    for (int j=0;j< askDataList.size();j++){
                        if(askDataList.get(j).isCheck()){
                            count2++;
                        }
                    }
                    //如果都没打勾
                    if(count2==0){
                        for (int j=0;j< askDataList.size();j++){
                            if(j==0){
                                askDataList.get(0).setCheck(true);
                            }
                            else {
                                askDataList.get(j).setCheck(false);
                            }
                        }
                    }
                    if(mChooseListener!=null){
                        mChooseListener.click("",0,null,askDataList,10);
                    }
                    askAdapter.notifyDataSetChanged();

                }

            }
        });
    }
    /**
     * This fills segmentDataList, which the caller has just cleared, with new DoubleData items
     * from segmentList (pos 0) or segmentList1 (any other pos). Only the first item starts
     * checked. It sends code 6 and then redraws the segment grid.
     */
    private void  changeMode(int pos){
        if(pos==0){
            for (int i=0;i<segmentList.size();i++){
                DoubleData data=new DoubleData();
                if(i==0){
                    data.setName(segmentList.get(i));
                    data.setCheck(true);
                }
                else {
                    data.setName(segmentList.get(i));
                    data.setCheck(false);
                }
                // Items are appended to the existing list object. Without the caller's clear()
                // they would pile up after the old entries.
                segmentDataList.add(data);
            }
        }else {
            for (int i=0;i<segmentList1.size();i++){
                DoubleData data=new DoubleData();
                if(i==0){
                    data.setName(segmentList1.get(i));
                    data.setCheck(true);
                }
                else {
                    data.setName(segmentList1.get(i));
                    data.setCheck(false);
                }
                segmentDataList.add(data);
            }
        }

        if(mChooseListener!=null){
            mChooseListener.click("",0,null,segmentDataList,6);
        }
        segmentAdapter.notifyDataSetChanged();
    }

    /**
     * Stays false until confirm, or back with a room name, is pressed. It is never reset.
     */
    boolean isPopBack=false;
    /**
     * The window is changed here because the dialog and its window exist by this point of the
     * fragment's life.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams  parms= getDialog().getWindow().getAttributes();
        parms.x = 0;
        // The window is set to full width and height. It is offset down by the screen height in
        // pixels, and whatever lies behind it is dimmed by 0.6.
        parms.y = getResources().getDisplayMetrics().heightPixels;
        parms.width= ViewGroup.LayoutParams.MATCH_PARENT;
        parms.height= ViewGroup.LayoutParams.MATCH_PARENT;
        parms.dimAmount=0.6f;
        parms.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The changed attributes are pushed to the window through the dialog's
        // onWindowAttributesChanged.
        getDialog().onWindowAttributesChanged(parms);
        // Touching outside closes the dialog without setting isPopBack. That is the case the
        // dismiss listener reports with code 11.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
