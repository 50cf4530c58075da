package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TGSelectListPop;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGridSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.GameTypeMessageModel;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.activity.user.entity.DictListBean;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Presenter for the trusteeship game-selection fragment: input dialogs, grid pickers
// and the grade check flow.
public class TruGameSelectPresenters {




    /**
     * Set to "0" when the chosen rank needs no point input.
     */
    public String inscriptionNum="";//铭文的值
    /**
     * Prefixed to the current-rank text in the results for games 239 and 126.
     */
    public String jccgameType="";//记录的游戏类型



    private TruGameSelectFragment view;
    public void showtwodialog(String type){
        String cms="";
        String mb="";
        String tittlecm="";
        String tittlemb="";
        // Unknown types leave all texts empty, but the dialog still opens. The type is also used
        // as the fragment tag.
        if(Objects.equals("yqtw_dj",type)){
            cms="请输入当前等级,限1-30";
            mb="请输入目标等级,限1-30";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }else if(Objects.equals("yqtw_sc",type)){
            cms="请输入当前手册等级,限1-80";
            mb="请输入目标手册等级,限1-80";
            tittlecm="当前手册等级";
            tittlemb="目标手册等级";
        }else if(Objects.equals("sjz_dj",type)){
            cms="请输入当前等级,限1-39";
            mb="请输入目标等级,限2-40";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }else if(Objects.equals("sjz_fhdj",type)){
            cms="请输入当前等级,限1-59";
            mb="请输入目标等级,限2-60";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }

        TrurwEditDialog.create(cms,mb,tittlecm,tittlemb,type)
                .setmChooseListener(mychooseclick)
                .show(view.getChildFragmentManager(),type);
    }

    //单个输入框
    public void showonedialog(String type) {
        String title="";
        String hind="";
        // Types other than the two below keep input type 3 and empty title and hint.
        int inputype=3;
        if(Objects.equals("3x3_sc",type)){
            title="剩余任务数量";
            hind="请输入任务数量,限1-100个";
            inputype=2;
        }else if(Objects.equals("sjz_hfb",type)){
            title="目标数量";
            hind="请输入哈夫币数量(100-20000)万";
            inputype=5;
        }
        TrurwOneEditDialog.create(title,0,inputype,type,hind)
                .setmChooseListener(oneInputclick)
                .show(view.getChildFragmentManager(),type);
    }
    //网格选择,字典数据优先读取缓存
    public void showgridselect(String type){
        // The cached dictionary JSON is used when present, and the network is asked only when the
        // cache is empty.
        String mString= SPHelper.getFixedString(view.getContext(),"DictList","");
        if (TextUtils.isEmpty(mString)){
            GetDictList(type);
        }else {
            analysisGson(mString,type);
        }
    }
    //网络请求保底物资和柯恩币数量
    private void GetDictList(String typetr) {
        GetHttp(1, Constants.Action_DictList, null, null, typetr);
    }
    public void GetHttp(int type, String Action, String[] str, List<String> value, String typetr) {
        Observable.getInstance().GetHttpDG(Action, str, value)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        // The loading indicator is dismissed only for a non-empty reply or an
                        // error. An empty reply leaves it showing.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            // Only request type 1 parses the dictionary; other types are fetched
                            // and ignored.
                            if (type == 1) {
                                analysisGson(s, typetr);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void analysisGson(String data, String typetr) {
        ArrayList<String> list=new ArrayList<>();
        String tittle="";
        if(Objects.equals("aqtw_hh",typetr)){
            tittle="请选择保底物资数量";
        }else if(Objects.equals("aqtw_keb",typetr)){
            tittle="请选择柯恩币数量";
        }
        DictListBean dictListBean = GsonTools.changeGsonToBean(data, DictListBean.class);
        // Only entries under get_$1029 are read. For a type other than aqtw_hh or aqtw_keb, or
        // when nothing matches, the grid still opens with an empty list and an empty title.
        if(dictListBean.getKindList()!=null && dictListBean.getKindList().get_$1029()!=null && dictListBean.getKindList().get_$1029().size()>0){
            for (DictListBean.KindListBean.ValueBean valueBean : dictListBean.getKindList().get_$1029()) {
                //保底物资
                if (Objects.equals("aqtw_hh",typetr) && Objects.equals(valueBean.getKind(),"24")){
                    for (DictListBean.KindListBean.OptionValue optionValue : valueBean.getOptionValue()) {
                        list.add(optionValue.getOptionValue());
                    }
                }else if (Objects.equals("aqtw_keb",typetr) && Objects.equals(valueBean.getKind(),"26")) {
                    for (DictListBean.KindListBean.OptionValue optionValue : valueBean.getOptionValue()) {
                        list.add(optionValue.getOptionValue());
                    }
                }
            }
        }
        showgridselect(list,tittle,typetr);
    }

    //根据类型展示网格选择框
    public void showgridselect(ArrayList<String> list, String tittle, String type) {
        TruGridSelectDialog.create(list, tittle).setmChooseListener(new TruGridSelectDialog.ChooseClickListener() {
            @Override
            public void click(int checkindex, String data) {
                // For sjz_hh the chosen grid value is carried in the map under "data" to the
                // insurance step, which reads it back from params.
                if(Objects.equals("sjz_hh",type)){
                    Map<String,Object> mpa=new HashMap<>();
                    mpa.put("data",data);
                    showBgselect("sjz_hh",mpa);
                }else{
                    // Every other type asks for a slot count capped at 9, and the chosen grid
                    // value travels along through setdatacp.
                    TrurwNewOneEditDialog.create("保险格数",0,1,type,"请输入1-9保险格数,无保险填0")
                            .setInputMaxvalue(9)
                            .setdatacp(data)
                            .setinputMaxhindmsg("请输入1-9保险格数,无保险填0")
                            .setmChooseListener(TruGameSelectPresenters.this.mnewChooseListener)
                            .show(TruGameSelectPresenters.this.view.getChildFragmentManager(),type);

                }
            }
        }).show(view.getChildFragmentManager(),"");

    }

    public void sjzshowgridselect(List<GameTierBean.TierListBean> tierListBeanList, String type) {
        ArrayList<String> mlist=new ArrayList<>();
        String title="";
        for (GameTierBean.TierListBean tierListBean : tierListBeanList) {
            // Only the tier named 护航 contributes, and only for sjz_hh; otherwise an empty grid
            // with no title is shown.
            if ("护航".equals(tierListBean.getTierName()) && Objects.equals(type,"sjz_hh")) {
                for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                    mlist.add(tierListBean.getLevelList().get(i).getLevelName());
                }
                title="请选择保底物资数量";

            }
        }
        showgridselect(mlist,title,type);
    }







    //打开当前段位选择弹框,选择后弹出目标段位弹框
    public void newShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);

        GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id1) -> {
                    // starModel must be stored before newEndShowDan runs, since the target dialog
                    // reads its positions and value.
                    starModel = machGradeModel;


                    // The target picker only opens after a current rank has been chosen, so the
                    // start and end models always come in that order.
                    newEndShowDan(id);
                })
                .show(view.getChildFragmentManager(), ""); //showpop
    }
    //重新选择当前段位
    public void newcrtShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);

        GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id12) -> {
                    starModel = machGradeModel;
                    StringBuilder mbuilder=new StringBuilder();

                    // Only game 126 pushes the new value to the view. For other ids the choice is
                    // only kept in starModel.
                    if(id==126){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        mbuilder.append(""+cm);
                        view.setjstextcm(mbuilder.toString());


                    }



                })
                .show(view.getChildFragmentManager(), "");

    }


    //段位选择弹框目标
    public void newEndShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        model.setCheckSupPos(starModel.getGradeCheckModel().getSupCheckPos());
        model.setCheckSupSecPos(starModel.getGradeCheckModel().getSecParentCheckPos());
        model.setCheckSupThirPos(starModel.getGradeCheckModel().getSecChildCheckPos());
        model.setLimitRangeStarValue(starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue());
        // The start dialog must have set starModel before this method runs, because the end
        // picker's preselected positions and lower limit are all read from it; a null starModel
        // fails here.
        if (id==107){//限制目标段位不能小等当前段位
            // Only game 107 cuts the target range at the current rank. Other ids still pass the
            // start value but keep the range uncut.
            model.setLimitRangStarCutEnabled(true);
        }
        GradeCheckDialog.build()

                .setGradeIntentModel(model)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id13) -> {

                    endModel = machGradeModel;

                    if(id==239){
                        GameTypeMessageModel continuemessage=   GameTypeMessageModel.checkGameMessage(239,starModel.getGradeCheckModel().getSecParentCheckValue(),endModel.getGradeCheckModel().getSecChildCheckValue(),0,0);
                        // A max value of -1 means this rank takes no point input, so the result is
                        // built at once with zero points.
                        if(continuemessage.getMaxvalue()==-1){
                            //无需输入胜点,直接设置结果
                            inscriptionNum="0";
                            String cmnum="大师"+inscriptionNum+"胜点";
                            String mbnum=endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                            view.selectzl(jccgameType+" "+cmnum,mbnum+"胜点","loljcc_p","");
                        }else{
                            //输入当前胜点
                            TrurwOneEditDialog.create("当前胜点",0,continuemessage.getMaxleng(),"loljcc_p",continuemessage.getMessage())
                                    .setInputMaxvalue(continuemessage.getMaxvalue())
                                    .setmChooseListener(oneInputclick)
                                    .show(view.getChildFragmentManager(),"loljcc_p");
                        }
                    }else if(id==126){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        String mb = endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                        view.selectzl(jccgameType+" "+cm,mb,"d5rg_pw","");
                    }else if(id==107){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        String mb = endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                        view.selectzl(cm,mb,"wzry1","");
                    }

                })
                .show(view.getChildFragmentManager(), "");

    }







    //-----------------------------------ListSelectPopDialog--------------------------------
    private List<TgBean> tgBeanList;
    public MachGradeModel starModel;
    private ArrayList<String> list;
    public MachGradeModel endModel;
    public void showListSelectPopDialog(ArrayList<String> mliarray, String tittle,String selectType,Map<String,Object> sourseMap) {

        // The list is rebuilt on every call, so it only reflects the latest popup.
        tgBeanList=new ArrayList<>();
        for (String str:
             mliarray) {
            TgBean tgBean=new TgBean();
            tgBean.setData(str);
            tgBeanList.add(tgBean);
        }

        TGSelectListPop.bulid()
                .addParams(tittle,tgBeanList,sourseMap)
                .setPopClickListener(new TGSelectListPop.TGSelectListPopListener<TgBean>() {
                    @Override
                    public void onClick(TgBean lastValues, Map<String,Object> params, int mClickIndex) {
                        if(Objects.equals("sjz_hh",selectType)){
                            String bx="";
                            // "无" is the no-insurance option from showBgselect; it must match that
                            // text exactly, or the label "保险:无" is shown.
                            if(!Objects.equals("无",lastValues.getData())){
                                bx="保险:"+lastValues.getData();
                            }
                            String blw= (String) params.get("data");
                            view.selectzl("护航"+" "+"保底"+blw+" "+bx,selectType);
                        }else if (Objects.equals("sjz_fzzx",selectType)){
                            Map<String,Object> mpa=new HashMap<>();
                            mpa.put("data",lastValues.getData());
                            // sjz_fzzx is a two-step choice: the first value is carried under
                            // "data" into a second insurance popup typed sjz_fzzx2.
                            showBgselect("sjz_fzzx2",mpa);
                        }else if (Objects.equals("sjz_fzzx2",selectType)){
                            String bgsl="";
                            if(!Objects.equals("无",lastValues.getData())){
                                bgsl="保险:"+lastValues.getData();
                            }
                            String gswl= (String) params.get("data");
                            view.selectzl(gswl+" "+bgsl,selectType);
                        }else if(Objects.equals("sjz_hfb",selectType)){
                           String bgsl="";
                            if(!Objects.equals("无",lastValues.getData())){
                                bgsl="保险:"+lastValues.getData();
                            }
                            String gswl= (String) params.get("data");
                            view.selectzl(gswl+"哈夫币"+" "+bgsl,selectType);
                        }else if(Objects.equals("sjz_ch",selectType)){
                            view.selectzl("称号 "+lastValues.getData(),selectType);
                        }




                    }
                })
                .show(view.getAppFragmentManager(), ""); //showpop
    }

    public void showBgselect(String type,Map<String,Object> map) {
        ArrayList<String> mliarray=new ArrayList<>();
        // The listener compares against "无" literally, so the last option's text must stay the
        // same.
        mliarray.add("2格");
        mliarray.add("4格");
        mliarray.add("6格");
        mliarray.add("9格");
        mliarray.add("无");
        showListSelectPopDialog(mliarray,"请选择保险格数",type,map);

    }

    //最终星数
    private int getAllStars(int typeer, int typchals,int constreaswin, int constreasloser) {
        int win;
        int allxingshu;
        int constmaxstar;
        int blangshu=0;
        if(typeer==2){
            blangshu=1;
        }
        if(typchals<2){
            if(typchals==0){
                constmaxstar=0;
            }else{
                constmaxstar=9;
            }
            win=3*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);

        }else if(typchals>1 && typchals<4){

            if(typchals==2){
                constmaxstar=18;
            }else{
                constmaxstar=18+16;
            }
            win=4*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);
        }else if(typchals>3 && typchals<6){
            if(typchals==4){
                constmaxstar=50;
            }else{
                constmaxstar=50+25;
            }
            win=5*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);
        }else{
            win=100;
            allxingshu=win+constreasloser+blangshu;
        }
        return allxingshu;
    }
}
