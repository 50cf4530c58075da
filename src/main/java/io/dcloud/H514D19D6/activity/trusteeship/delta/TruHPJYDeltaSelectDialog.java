/*
 * Builds and checks a bottom-sheet form for game 124 trusteeship orders, then hands the result to
 * a listener as a TruDeltaSelectRequstMode. The form is a flat list of row models in datalist,
 * shown by TruDeltaSelectAdapter. Row 0 holds zones and row 1 holds the three order types. Rows
 * from index 2 on are rebuilt whenever crdltypeindex (order type) or crdlModeindex (escort mode)
 * changes. Row taps open grade or number dialogs that write text back into the tapped row. On
 * confirm, getRequstMode reads rows by fixed position, so each type's row order must match what
 * getFollowData builds.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.GameTypeMessageModel;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruHPJYDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {

    /**
     * Android recreates fragments through a public no-argument constructor, so setup data travels
     * through the arguments bundle and setters, not through constructor parameters.
     */
    public TruHPJYDeltaSelectDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }
    private View view;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Row order depends on the type. Type 0 is zone, type, task, score. Type 1 is zone, type,
     * capacity, coin count, coin-only flag. Type 2 is zone, type, escort mode, escort style,
     * escort count, then a time or supplies row.
     */
    List<TruDeltaSelectMode>datalist = new ArrayList<>();
    private TruDeltaSelectAdapter adapter;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * If this is unset, the confirm button does nothing at all, not even validation.
     */
    private ChooseClickListener mChooseListener;
    public CompositeDisposable compositeDisposable;




    /**
     * Stores the zones in the inherited AreaZoneList and returns this for chaining. It must run
     * before the view is created, because getData leaves the list empty when AreaZoneList is null.
     */
    public TruHPJYDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> zoneListBeans) {
        this.AreaZoneList = zoneListBeans;
        return this;
    }

    /**
     * The request mode goes through the arguments bundle so it survives fragment recreation;
     * onCreateView reads it back under the same key.
     */
    public static TruHPJYDeltaSelectDialog create(TruDeltaSelectRequstMode requstMode) {
        TruHPJYDeltaSelectDialog dialog = new TruHPJYDeltaSelectDialog();
        Bundle bundle=new Bundle();
        bundle.putSerializable("requstMode",requstMode);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = x.view().inject(this,inflater,container);
        // This assumes the instance came from create(); a bare constructor leaves getArguments()
        // null.
        requstMode = (TruDeltaSelectRequstMode)getArguments().getSerializable("requstMode");
        initview();
        return view;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * The adapter and its click listener are attached before getData, because getData pushes rows
     * into the adapter.
     */
    private void initview() {
        title.setText("托管(和平精英)");
        adapter = new TruDeltaSelectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {

            @Override
            public void onItemClick(int index, TruDeltaSelectMode mode) {
                itemClick(index, mode);
            }

            @Override
            public void onItemChildeClick(int index, int childeindex, TruDeltaSelectMode mode, TruDeltaSelectChildeMode childeMode) {
                itemChildeClick(index, childeindex, mode, childeMode);
            }
        });
        getData();
    }
    /**
     * Dispatch is by row title, so these strings must match the titles set in getFollowData and
     * getlastMode.
     */
    private void itemClick(int index, TruDeltaSelectMode mode) {
        if("代练任务".equals(mode.getTitle())){
            showDlDialog(index,mode);
        }else if("当前分数".equals(mode.getTitle())){
            // The score range is derived from starModel, so the grade picker must have finished
            // first.
            if(starModel==null){
                ToastUtils.showLong("请先选择代练任务");
            }else{
                showcrfs(index,mode);
            }
        }else if("地铁币数量".equals(mode.getTitle())){
            showonedialog("dtsl",index,mode);
        }else if("保底物资".equals(mode.getTitle())){
            // The guaranteed-supplies row reuses the coin dialog, so it gets the same 1000–50000
            // range and "W" suffix.
            showonedialog("dtsl",index,mode);
        }
    }
    /**
     * Indexes the type row's children: 0, 1 and 2, in the order getDlType adds them.
     */
    private int crdltypeindex = 0;

    private void itemChildeClick(int index, int childeindex, TruDeltaSelectMode mode, TruDeltaSelectChildeMode childeMode) {
        // Row 1 is the type selector. The old child is found through crdltypeindex, so that field
        // must always point at the currently selected child.
        if (index == 1) {
            datalist.get(index).getChildeList().get(crdltypeindex).isselect = false;
            childeMode.setIsselect(true);
            crdltypeindex = childeindex;
            // Switching type discards every row from index 2 on and rebuilds them, so earlier
            // inputs for the old type are lost.
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if(index == 2){
            if(crdltypeindex==2){
                crdlModeindex = childeindex;
                getlastMode();
                // getlastMode trims to five rows and adds one back, so the count stays six and
                // only the last position needs a refresh.
                int lastindex = datalist.size()-1;
                adapter.notifyItemChanged(lastindex);
            }
        }
    }
    /**
     * 0 selects the duration row and 1 the guaranteed-supplies row; getFollowData resets it to 0.
     */
    private int crdlModeindex = 0;

    private void showcrfs(int index, TruDeltaSelectMode mode){
        String secParentCheckValue = starModel.getGradeCheckModel().getSecParentCheckValue();
        String secChildCheckValue = endModel.getGradeCheckModel().getSecChildCheckValue();
        // The helper supplies the input's maximum length and prompt from the chosen start and end
        // grades and positions.
        GameTypeMessageModel tModel = GameTypeMessageModel.checkGameMessage(124, secParentCheckValue,secChildCheckValue ,starModel.getGradeCheckModel().getSupCheckPos(),starModel.getGradeCheckModel().getSecChildCheckPos());
        TrurwOneEditDialog.create("当前分数",0, tModel.getMaxleng(),"hpjy",tModel.getMessage())
                .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialogFragment, int position, String inputCont, String typeSign) {
                        // For a tier containing "王牌", only the parent value is used as the tier
                        // label; otherwise the parent and child values are joined, matching the
                        // label shown in newEndShowDan.
                        String cjStarheige = starModel.getGradeCheckModel().getSecParentCheckValue();
                        if(!cjStarheige.contains("王牌")){
                            cjStarheige = starModel.getGradeCheckModel().getSecParentCheckValue()+starModel.getGradeCheckModel().getSecChildCheckValue();
                        }
                        String cjStar  = starModel.getGradeCheckModel().getSecParentCheckValue()+starModel.getGradeCheckModel().getSecChildCheckValue();

                        // On failure setCJGamenHint leaves its message in the hint field, which is
                        // why the toast reads hint right after the call.
                        if (!setCJGamenHint(inputCont,cjStarheige,cjStar)) {
                            ToastUtils.showLong(hint);
                            return;
                        }
                        mode.setInputStr(inputCont + "");
                        adapter.notifyItemChanged(index);
                        dialogFragment.dismiss();
                    }

                }).show(getChildFragmentManager(),"hpjy");


    }
    /**
     * This is a two-step grade pick. The start page reopens with the previous starModel, and its
     * success hands off to the end-grade page.
     */
    private void showDlDialog(int index, TruDeltaSelectMode mode) {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        gradeIntentModel.setGameId(124);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        GradeCheckDialog
                .build()
                .setGradeIntentModel(gradeIntentModel)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, typeSign) -> newEndShowDan(index,machGradeModel,mode)).show(getChildFragmentManager(),"current");
    }
    MachGradeModel starModel = null;
    MachGradeModel endModel = null;
    public void newEndShowDan(int index, MachGradeModel machGradeModel, TruDeltaSelectMode mode) {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        gradeIntentModel.setGameId(124);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        // The end page is bounded by the chosen start grade, passed as "parent child" with a
        // space.
        gradeIntentModel.setLimitRangeStarValue(machGradeModel.getGradeCheckModel().getSecParentCheckValue()+" "+machGradeModel.getGradeCheckModel().getSecChildCheckValue());
        GradeCheckDialog
                .build()
                .setGradeIntentModel(gradeIntentModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (MachGradeModel, typeSign) -> {
                     // Both models are assigned only when the end page succeeds. Cancelling it
                     // keeps the previous pair, and the score row's validation keeps using that
                     // pair.
                     starModel = machGradeModel;
                    endModel = MachGradeModel;
                    String cjStarheige = starModel.getGradeCheckModel().getSecParentCheckValue();
                    if(!cjStarheige.contains("王牌")){
                        cjStarheige = starModel.getGradeCheckModel().getSecParentCheckValue()+starModel.getGradeCheckModel().getSecChildCheckValue();
                    }

                    // With a start parent of "王牌" the row reads "王牌-" followed by the end parent
                    // and child. Any other start contributes parent plus child before the dash.
                    mode.setInputStr(cjStarheige + "-" +MachGradeModel.getGradeCheckModel().getSecParentCheckValue() + MachGradeModel.getGradeCheckModel().getSecChildCheckValue());
                    adapter.notifyItemChanged(index);
                 }).show(getChildFragmentManager(),"");
    }



    public void showonedialog(String type,int index, TruDeltaSelectMode mode) {
        String title = "";
        String hint = "";
        String typesign = "";
        // These defaults (maximum length 3, no preset amounts, empty title and hint) apply to any
        // type other than "dtsl"; every caller here passes "dtsl".
        int maxnum = 3;
        ArrayList<Integer> arraysdata = null;
        if (Objects.equals("dtsl",type)) {
            title = "目标数量";
            maxnum = 5;
            hint = "请输入地铁币数量1000-50000";
            typesign = "W";
            arraysdata = new ArrayList<>();
            arraysdata.add(1000);
            arraysdata.add(5000);
            arraysdata.add(10000);
            arraysdata.add(30000);
        }
        TrurwOneEditDialog.create(title,0, maxnum,type,hint,typesign,arraysdata)
                .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialogFragment,int position,String inputCont,String typeSign) {
                        // The input must parse as an int; parseInt throws NumberFormatException on
                        // empty or non-numeric text.
                        if (Objects.equals("dtsl",typeSign)){
                            int dtsl = Integer.parseInt(inputCont);
                            String coin = "";
                            if(dtsl <1000||dtsl >50000){
                                coin = "请输入地铁币数量1000-50000";
                                ToastUtils.showLong(coin);
                            }else{
                                // For example, 5000 is stored as "5000W" and the dialog closes. A
                                // value outside 1000–50000 only shows a toast and keeps the dialog
                                // open.
                                coin = dtsl+"W";
                                mode.setInputStr(coin);
                                adapter.notifyItemChanged(index);
                                dialogFragment.dismiss();
                            }
                        }
                    }
                }).show(getChildFragmentManager(),type);

    }


    //获取数据
    public void getData() {
        // initsavedata runs before the rows are built, so getDlType preselects the type carried in
        // by the request.
        initsavedata();
        if (AreaZoneList== null) return;
        datalist.add(getZoneData());
        datalist.add(getDlType());
        // Type-specific rows are appended after rows 0 and 1, and the adapter receives the
        // finished list once.
        getFollowData();
        adapter.setLists(datalist,null);
    }

    /**
     * Maps an incoming type name to crdltypeindex. Unknown names map to 0, and a null request
     * leaves the field unchanged.
     */
    private void initsavedata() {
        if(requstMode!=null){
            if(Objects.equals(requstMode.gameTypeName,"排位赛")){
                crdltypeindex = 0;
            }else if(Objects.equals(requstMode.gameTypeName,"护航(陪)")){
                crdltypeindex = 2;
            }else if(Objects.equals(requstMode.gameTypeName,"地铁币")){
                crdltypeindex = 1;
            }else {
                crdltypeindex = 0;
            }
        }
    }




    private TruDeltaSelectMode getDlType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2,"代练类型");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("排位赛",crdltypeindex ==0,""));
        childeModes.add(new TruDeltaSelectChildeMode("地铁币",crdltypeindex ==1,""));
        childeModes.add(new TruDeltaSelectChildeMode("护航(陪)",crdltypeindex ==2,""));
        mode.setChildeList(childeModes);
        return mode;
    }



    /**
     * crdlModeindex is reset first so a freshly built escort section starts on duration.
     * Everything past row 1 is cleared before new rows are added.
     */
    private void getFollowData() {
        crdlModeindex =0;
        if(datalist.size()>2){
            datalist.subList(2,datalist.size()).clear();
        }
        if (crdltypeindex == 0) {
            TruDeltaSelectMode mode1 = new TruDeltaSelectMode(1,"代练任务","请输入");
            mode1.setIsaddtopmargin(true);
            datalist.add(mode1);
            TruDeltaSelectMode mode2= new TruDeltaSelectMode(1,"当前分数","请输入当前分数");
            datalist.add(mode2);

        } else if(crdltypeindex==1){
            // Capacity comes first at row 2, then the coin count at row 3, which receives the top
            // margin.
            datalist.add(getdlrwdata());
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1,"地铁币数量","请输入");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
            // This flag row is created selected; getRequstMode reads its isselect at row 4 to
            // choose the "coin only" wording.
            TruDeltaSelectMode modeque = new TruDeltaSelectMode(0,"纯地铁币，不包含仓库价值");
            modeque.setIsselect(true);
            datalist.add(modeque);
        }else if(crdltypeindex ==2){
            datalist.add(getDlmode());
            getHHMODEFollowData();

        }
    }


    /**
     * This two-field level dialog takes the current level in rightvalue and the target in
     * leftvalue. It requires 1–29 and 2–30 respectively, with the target above the current level.
     */
    private void showTwoEditDialog(int index, TruDeltaSelectMode mode) {
        TrurwTwoEditDialog.create("请输入当前等级，限1-29级", "请输入目标等级，限2-30级", "当前等级", "目标等级","wzry1",2, 2).
        setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog fragment, int position,String rightvalue,String leftvalue,String typesign) {
                if("wzry1".equals(typesign)){
                    if(TextUtils.isEmpty(rightvalue)){
                        ToastUtils.showLong("请输入当前等级，限1-29级");
                        return;
                    }
                    int currentlv = Integer.parseInt(rightvalue);
                    if(currentlv<1||currentlv>29){
                        ToastUtils.showLong("请输入当前等级，限1-29级");
                        return;
                    }
                    if(TextUtils.isEmpty(rightvalue)){
                        ToastUtils.showLong("请输入目标等级，限2-30级");
                        return;
                    }
                    int targetlv = Integer.parseInt(leftvalue);
                    if(targetlv<2||targetlv>30){
                        ToastUtils.showLong("请输入目标等级，限2-30级");
                        return;
                    }
                    if(targetlv<=currentlv){
                        ToastUtils.showLong("目标等级必须大于当前等级");
                        return;
                    }
                    fragment.dismiss();
                    // For example, current 3 and target 10 store "3-10级"; the dialog is dismissed
                    // before the row refresh.
                    mode.setInputStr(currentlv+"-"+targetlv+"级");
                    adapter.notifyItemChanged(index);
                }

            }
        }).show(getChildFragmentManager(),"wzry1");
    }
    /**
     * This has the same flow as showTwoEditDialog, but the ranges widen to 1–79 for the current
     * level and 2–80 for the target.
     */
    private void showscDialog(int index, TruDeltaSelectMode mode) {
        TrurwTwoEditDialog.create("请输入当前等级，限1-79级", "请输入目标等级，限2-80级", "当前等级", "目标等级","wzry1",2, 2).
        setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog fragment, int position,String rightvalue,String leftvalue,String typesign) {
                if("wzry1".equals(typesign)){
                    if(TextUtils.isEmpty(rightvalue)){
                        ToastUtils.showLong("请输入当前等级，限1-79级");
                        return;
                    }
                    int currentlv = Integer.parseInt(rightvalue);
                    if(currentlv<1||currentlv>79){
                        ToastUtils.showLong("请输入当前等级，限1-79级");
                        return;
                    }
                    if(TextUtils.isEmpty(rightvalue)){
                        ToastUtils.showLong("请输入目标等级，限2-80级");
                        return;
                    }
                    int targetlv = Integer.parseInt(leftvalue);
                    if(targetlv<2||targetlv>80){
                        ToastUtils.showLong("请输入目标等级，限2-80级");
                        return;
                    }
                    if(targetlv<=currentlv){
                        ToastUtils.showLong("目标等级必须大于当前等级");
                        return;
                    }
                    fragment.dismiss();
                    mode.setInputStr(currentlv+"-"+targetlv+"级");
                    adapter.notifyItemChanged(index);
                }

            }
        }).show(getChildFragmentManager(),"wzry1");
    }

    /**
     * Trims to three rows (keeping the switch at index 2), then adds the style row at 3 and the
     * count row at 4 before the last row.
     */
    private void getHHMODEFollowData() {
        if(datalist.size()>3){
            datalist.subList(3,datalist.size()).clear();
        }
        datalist.add(getHHDITUEdata());
        datalist.add(getHHNUMdata());
        getlastMode();
    }

    /**
     * Always leaves exactly six rows, and row 5 depends on crdlModeindex. getRequstMode relies on
     * this when it reads index 5.
     */
    private void getlastMode() {
        if(datalist.size()>5){
            datalist.subList(5,datalist.size()).clear();
        }
        if(crdlModeindex ==0){
            datalist.add(getHHTIMEdata());
        }else{
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1,"保底物资","请输入保底物资");
            datalist.add(mode);
        }
    }

    /**
     * The duration row is cached, so its chosen hour survives switching to supplies and back. The
     * other option rows are rebuilt fresh each time.
     */
    TruDeltaSelectMode truHHTIMEdataMode;
    TruDeltaSelectMode getHHTIMEdata() {
        if(truHHTIMEdataMode ==null){
            truHHTIMEdataMode = new TruDeltaSelectMode(2, "时长");
            List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
            childeModes.add(new TruDeltaSelectChildeMode("1小时", true,""));
            childeModes.add(new TruDeltaSelectChildeMode("2小时", false,""));
            childeModes.add(new TruDeltaSelectChildeMode("3小时", false,""));
            truHHTIMEdataMode.setChildeList(childeModes);
        }
        return truHHTIMEdataMode;
    }

    TruDeltaSelectMode  getHHNUMdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2,"护航人数");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("单护", true,""));
        childeModes.add(new TruDeltaSelectChildeMode("双护", false,""));
        mode.setChildeList(childeModes);
        return mode;
    }
    private TruDeltaSelectMode getHHDITUEdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2,"护航模式");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("不限", true,""));
        childeModes.add(new TruDeltaSelectChildeMode("基础", false,""));
        childeModes.add(new TruDeltaSelectChildeMode("进阶", false,""));
        childeModes.add(new TruDeltaSelectChildeMode("特殊", false,""));
        mode.setChildeList(childeModes);
        return mode;
    }

    /**
     * Each capacity option also carries its number as a third value; getRequstMode uses only the
     * title.
     */
    TruDeltaSelectMode getdlrwdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2,"加密箱容量");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("40", true,"40"));
        childeModes.add(new TruDeltaSelectChildeMode("60", false,"60"));
        childeModes.add(new TruDeltaSelectChildeMode("80", false,"80"));
        childeModes.add(new TruDeltaSelectChildeMode("100", false,"100"));
        mode.setChildeList(childeModes);
        return mode;
    }

    private TruDeltaSelectMode getDlmode() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2,"护航模式");
        List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
        childeModes.add(new TruDeltaSelectChildeMode("时长", crdlModeindex ==0,""));
        childeModes.add(new TruDeltaSelectChildeMode("物资", crdlModeindex ==1,""));
        mode.setChildeList(childeModes);
        return mode;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = getResources().getDisplayMetrics().heightPixels;
        lp.y = cMakeBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount=0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * The visibility check guards against showing the same instance twice while it is already on
     * screen.
     */
    public void myshow(FragmentManager fragmentManager) {
        if (!isVisible()) {
            show(fragmentManager,"pics");
        }
    }

    @Event({R.id.tv_confirm})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: {
                if (mChooseListener != null) {
                    TruDeltaSelectRequstMode newrequstMode = getRequstMode();
                    // A null result means a required field was empty and a toast was shown, so the
                    // dialog stays open.
                    if (newrequstMode == null) return;
                    mChooseListener.click(0, newrequstMode);
                    dismiss();
                }
            }
            break;
        }
    }

    /**
     * Fields are read by row position for the current type. On a missing input, a toast is shown
     * and null is returned. An exception is printed and the partly filled request is still
     * returned.
     */
    TruDeltaSelectRequstMode getRequstMode() {
        TruDeltaSelectRequstMode newrequstMode = new TruDeltaSelectRequstMode();
        try {
            // The index of the first selected zone child doubles as the index into AreaZoneList,
            // so both lists must share order. With no selection, areaEntity stays unset.
            for (int i = 0; i < datalist.get(0).getChildeList().size(); i++) {
                if (datalist.get(0).getChildeList().get(i).isselect) {
                    String gmServerName = AreaZoneList.get(i).getZoneName();
                    // Only the zone's first server is used, for both the code and the name.
                    String gmServerCode = "" + AreaZoneList.get(i).getServerList().get(0).getCode();
                    String serverName = AreaZoneList.get(i).getServerList().get(0).getServerName();
                    AreaEntity areaEntity = new AreaEntity(gmServerName,gmServerCode,serverName);
                    areaEntity.setServerName(""+AreaZoneList.get(i).getZoneName());
                    areaEntity.setValue(""+serverName);
                    newrequstMode.areaEntity = areaEntity;
                    break;
                }
            }
            String typename = datalist.get(1).getChildeList().get(crdltypeindex).getTitle();
            newrequstMode.gameName="和平精英";
            newrequstMode.gameId = "124";
            newrequstMode.gameTypeName = typename;
            if (crdltypeindex == 0) {
                String drrw =datalist.get(2).getInputStr();
                if(TextUtils.isEmpty(drrw)){
                    ToastUtils.showLong("请输入代练任务");
                    return null;
                }
                String current =  datalist.get(3).getInputStr();
                if(TextUtils.isEmpty(current)){
                    ToastUtils.showLong(""+ datalist.get(3).getHindStr());
                    return null;
                }
                // For example, task text "X" and score "2000" give "X（已有2000分）".
                newrequstMode.rightvalue = drrw+"（已有"+current+"分）";
            }else if(crdltypeindex==1){
                String contain =getselectitem(datalist.get(2).getChildeList());
                String dtsl =datalist.get(3).getInputStr();
                if(TextUtils.isEmpty(dtsl)){
                    ToastUtils.showLong("请输入地铁币");
                    return null;
                }
                // For example, "5000W" becomes "5000W纯地铁币" when the flag is selected and "5000W物资"
                // otherwise. leftvalue becomes capacity plus "容量", such as "40容量".
                if(datalist.get(4).isIsselect()){
                    newrequstMode.rightvalue = dtsl+"纯地铁币";
                }else{
                    newrequstMode.rightvalue = dtsl+"物资";
                }
                newrequstMode.leftvalue =contain+"容量";
            }else if(crdltypeindex==2){
                String hhtype = getselectitem(datalist.get(2).getChildeList());
                String hhtype2 = getselectitem(datalist.get(3).getChildeList());
                // "不限" adds nothing, while any other style gains a trailing space. So "基础" with
                // "1小时" gives leftvalue2 "基础 1小时".
                if(Objects.equals(hhtype2,"不限")){
                    hhtype2 = "";
                }else{
                    hhtype2 = hhtype2+" ";
                }
                String hhnum = getselectitem(datalist.get(4).getChildeList());
                if("时长".equals(hhtype)){
                    String name = getselectitem(datalist.get(5).getChildeList());
                    newrequstMode.leftvalue2 =hhtype2+name;
                }else{
                    String hhwz= datalist.get(5).getInputStr();
                    if(TextUtils.isEmpty(hhwz)){
                        ToastUtils.showLong("请输入保底物资");
                        return null;
                    }
                    newrequstMode.leftvalue2 =hhtype2+hhwz+"物资";
                }
                newrequstMode.leftvalue = hhtype+"";
                newrequstMode.rightvalue = hhnum;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return newrequstMode;
    }

    /**
     * Writes requstMode.leftvalue from rows 3 and 4 depending on crdlModeindex. It returns false,
     * with a toast, when a needed value is empty, and also for any index above 2.
     */
    private boolean montageDataDG(TruDeltaSelectRequstMode requstMode) {
        if (crdlModeindex == 0) {
            String leftvalue = getselectitem(datalist.get(3).getChildeList());
            if (TextUtils.isEmpty(leftvalue)) {
                ToastUtils.showLong("请选择物品类型");
                return false;
            }
            String rightstr = datalist.get(4).inputStr.trim();
            if (TextUtils.isEmpty(rightstr)) {
                ToastUtils.showLong("请输入物品数量");
                return false;
            }
            requstMode.leftvalue = leftvalue + " " + rightstr;
        } else if (crdlModeindex == 1) {
            String leftvalue = datalist.get(3).inputStr.trim();
            if (TextUtils.isEmpty(leftvalue)) {
                ToastUtils.showLong("请输入哈夫币数量");
                return false;
            }
            requstMode.leftvalue = "非洲之心1个 未出则保底" + leftvalue + "纯哈夫币";
        } else if (crdlModeindex == 2) {
            requstMode.leftvalue = "天才少年称号 " + (datalist.get(3).isselect ? "未出不结算" : "");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns the title of the first selected child, or "" when none is selected.
     */
    private String getselectitem(List<TruDeltaSelectChildeMode> truDeltaSelectChildemodes) {
        String leftvalue = "";
        for (int i = 0; i < truDeltaSelectChildemodes.size(); i++) {
            if (truDeltaSelectChildemodes.get(i).isselect) {
                leftvalue = truDeltaSelectChildemodes.get(i).getTitle();
                break;
            }
        }
        return leftvalue;
    }




    /**
     * Holds the last score validation message; it is cleared on success so a stale message is
     * never shown.
     */
    String hint="";
    /**
     * Range checks by tier, where position is the start grade's child position. Tiers before the
     * top two accept [base+(position+1)*100−100, base+(position+1)*100]. Empty input passes
     * unchecked.
     */
    private boolean setCJGamenHint(String cjStarfen,String cjStarheige,String cjStar) {
        int position = starModel.getGradeCheckModel().getSecChildCheckPos();
        int wzworknum =0;
        if(cjStar.contains("王牌")||cjStar.contains("战神")){
            // This expects a two-character tier prefix followed by digits. For example, "王牌4500"
            // gives 4500; the remainder must parse as an int.
            wzworknum = Integer.parseInt(cjStar.substring(2,cjStar.length()));
        }
        if (cjStarheige.contains("星钻")||cjStarheige.contains("皇冠")||cjStarheige.contains("王牌")||cjStarheige.contains("战神")) {
        }
        if(!TextUtils.isEmpty(cjStarfen)){
            int fen = Integer.parseInt(cjStarfen);
            if(cjStarheige.contains("青铜")){
                // For example, a "白银" tier at position 2 gives 1700+300=2000 as the upper bound in
                // that branch, accepting 1900–2000. The "青铜" branch follows the same pattern from
                // 1200.
                int deltafen = 1200 + (position+1)*100;
                if(!setCjHint(fen,deltafen,cjStarheige)){
                    return false;
                }
            }else if(cjStarheige.contains("白银")){
                int deltafen = 1700 + (position+1)*100;
                if(!setCjHint(fen,deltafen,cjStarheige)){
                    return false;
                }
            }else if(cjStarheige.contains("黄金")){
                int deltafen = 2200 + (position+1)*100;
                if(!setCjHint(fen,deltafen,cjStarheige)){
                    return false;
                }
            }else  if(cjStarheige.contains("白金")||cjStarheige.contains("铂金")){
                int deltafen = 2700 + (position+1)*100;
                if(!setCjHint(fen,deltafen,cjStarheige)){
                    return false;
                }
            }else  if(cjStarheige.contains("星钻")){
                int deltafen = 3200 + (position+1)*100;
                if(fen<=deltafen&&fen >=deltafen-100){

                }else{
                    hint = "您填写的分数与段位不符，"+cjStarheige+"分数区间在"+(deltafen-100)+"-"+deltafen+"分，请正确填写";
                    return false;
                }
            }else  if(cjStarheige.contains("皇冠")){
                int deltafen = 3700 + (position+1)*100;
                if(fen<=deltafen&&fen >=deltafen-100){

                }else{
                    hint = "您填写的分数与段位不符，"+cjStarheige+"分数区间在"+(deltafen-100)+"-"+deltafen+"分，请正确填写";
                    return false;
                }
            }else  if(cjStarheige.contains("王牌")||cjStarheige.contains("战神")){
                // The score must be at least 4200 and below the value parsed from the grade
                // string. Equal to it gets its own message.
                int deltafen = wzworknum;
                if(fen==deltafen){
                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;
                } else if(fen<deltafen&&fen >=4200){

                }else{
                    hint = "您填写的分数与段位不符，"+cjStarheige+"分数区间在4200-"+deltafen+"分，请正确填写";
                    return false;
                }
            }
        }
        hint = "";
        return true;
    }

    /**
     * Accepts fen in [deltafen−100, deltafen] inclusive. For example, deltafen 1500 accepts
     * 1400–1500 and sets hint otherwise.
     */
    private boolean setCjHint(int fen,int deltafen ,String cjStar) {
        if(fen<=deltafen&&fen >=deltafen-100){
            hint = "";
            return true;
        }else{
            hint = "您填写的分数与段位不符，"+cjStar+"分数区间在"+(deltafen-100)+"-"+deltafen+"分，请正确填写";
            return false;
        }
    }
    /**
     * Parses the cached tier JSON, takes the tiers of game 394 and returns the level list of the
     * tier whose name equals tiername. It returns an empty list when the game or tier is absent or
     * parsing fails.
     */
    private List<GameTierBean.TierListBean.LevelListBean> gettypeList(String tiername) {
        String savedata = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
        try {
            List<GameTierBean> gameTierBeans = GsonTools.fromJsonArray(savedata, GameTierBean.class);
            List<GameTierBean.TierListBean>  gameTierlist = new ArrayList<>();
            for (GameTierBean gameTierBean : gameTierBeans) {
                if (gameTierBean.getGameID() == 394) {
                    gameTierlist = gameTierBean.getTierList();
                    break;
                }
            }
            for (int i = 0; i < gameTierlist.size(); i++) {
                if (Objects.equals(gameTierlist.get(i).getTierName(), tiername)) {
                    return gameTierlist.get(i).getLevelList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return levelListBeans;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the held subscriptions but keeps the container usable, unlike
        // dispose().
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Returns this so it can be chained after create() and setAreaScreenData().
     */
    public TruHPJYDeltaSelectDialog setmChooseListener(ChooseClickListener listener) {
        this.mChooseListener = listener;
        return this;
    }

    /**
     * In this dialog the index passed to click is always 0 and the request is the non-null result
     * of getRequstMode.
     */
    public interface ChooseClickListener {
        void click(int index,TruDeltaSelectRequstMode requstMode);
    }
}
