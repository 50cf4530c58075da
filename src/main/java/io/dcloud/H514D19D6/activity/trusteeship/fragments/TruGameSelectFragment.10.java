package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MarkTimesEntity;
import io.dcloud.H514D19D6.activity.release.entity.NewTypeIsOpenBean;
import io.dcloud.H514D19D6.activity.release.entity.YsAcEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows the game, area and values chosen for a trusteeship order, and hands a snapshot of them to
 * the presenter on pause so the selection can be restored on the next entry.
 */
@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {
    private TruGameSelectPresenters acNewPresenters;

    private String gameId = "";
    private String gameName = "";
    private String gameTypeName = "";

    //游戏类型，大分类
    private String orderTypeName = "";
    //保留下一次再进入后，对应的区服
    private AreaEntity areaEntity;
    private String cpmess = "";

    private String zlData = "";

    @ViewInject(R.id.cardview)
    RelativeLayout cardview;
    @ViewInject(R.id.game_title)
    TextView game_title;
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    @ViewInject(R.id.tv_d5rg1)
    TextView tv_d5rg1;
    @ViewInject(R.id.tv_d5rg2)
    TextView tv_d5rg2;
    @ViewInject(R.id.img_wz_cjbt)
    ImageView img_wz_cjbt;
    @ViewInject(R.id.linear_layout1)
    LinearLayout linear_layout1;
    private List<GameZoneServerListBean.ZoneListBean> cAreaZoneList;
    //任务选择
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    //活动选择
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;
    private List<String> ysAcList;

    //退出fragment时，是否清除本地缓存数据
    private boolean cleanCache = false;

    private ArrayList<String> bigTime,smallTime;//b时间和s时间

    private NewResultListener newResultListener;

    /**
     * This posts the request on the io scheduler and handles the reply on the main thread, because
     * the branches touch views. onError and onComplete both dismiss the loading indicator, so it
     * closes however the call ends.
     */
    private void GetHttp(String action, String[] strings, List<String> list, int typeListTime) {
        Observable.getInstance()
                .GetHttp(action, strings, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty or null body is ignored, and loading is still dismissed in
                        // onComplete.
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("托管国标:" + s);
                            if (action.equals("share/SelectOrderIsOpen")) {
                                NewTypeIsOpenBean objectEntity1 = GsonTools.changeGsonToBean(s, NewTypeIsOpenBean.class);
                                if (objectEntity1.getReturnCode() == 1) {

                                }
                            } else if (action.contains("SelectYuanShenActivity")) {
                                YsAcEntity objectEntity1 = GsonTools.changeGsonToBean(s, YsAcEntity.class);
                                if (objectEntity1.getReturnCode() == 1) {
                                    if (objectEntity1.getResult() != null && objectEntity1.getResult().size() > 0) {
                                        // A fresh list replaces the old one, so names from an
                                        // earlier response never pile up.
                                        ysAcList = new ArrayList<>();
                                        for (YsAcEntity.ResultDTO resultDTO : objectEntity1.getResult()) {
                                            ysAcList.add(resultDTO.getName());
                                        }
                                    }
                                }
                                // This runs even when the return code isn't 1 or the result list
                                // is empty. In that case the popup gets the previous ysAcList, or
                                // null if no list was ever built.
                                showYsTaskPop(ysAcList);
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==19){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    // bigTime must be non-null before a type-19 response arrives.
                                    // The list is cleared only on a successful return code, so a
                                    // failed response keeps the earlier dates.
                                    bigTime.clear();
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        bigTime.add(TimeUtil.cmTimeFormats(result.get(i).getEndDate()));
                                    }
                                }
                                LogUtil.e("托管国标时间:"+bigTime.toString());
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==20){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    smallTime.clear();
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        smallTime.add(TimeUtil.cmTimeFormats(result.get(i).getEndDate()));
                                    }
                                    LogUtil.e("托管国标时间2:"+smallTime.toString());
                                }
                            }else if (action.equals("share/SelectOrderDate") && typeListTime==44){
                                MarkTimesEntity entity = GsonTools.changeGsonToBean(s, MarkTimesEntity.class);
                                if (entity.getReturnCode()==1){
                                    List<MarkTimesEntity.ResultDTO> result = entity.getResult();
                                    for (int i=0;i < result.size();i++){
                                        // Only the first two results are shown and any extra are
                                        // ignored. With a single result, tv_d5rg2 keeps whatever
                                        // text it had before.
                                        if (i==0){
                                            tv_d5rg1.setText("" + result.get(i).getEndDate());
                                        }else if (i==1){
                                            tv_d5rg2.setText("" + result.get(i).getEndDate());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void settwotypename(String type){
        two_type_name.setText(type);
    }
    public void setjstextcm(String type){
        js_text_cm.setText(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters in onDestroy rather than onDestroyView, so the fragment stays
        // subscribed while only its view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause saves the current selection through the presenter unless cleanCache is set.
        // The presenter must already exist by then.
        if (!cleanCache) {
            acNewPresenters.destroy(createCacheMode());
        }
    }

    //创建要保存的实体类
    public SelectCacheModel createCacheMode() {
        SelectCacheModel selectCacheModel = new SelectCacheModel();
        selectCacheModel.setZlData(zlData);
        selectCacheModel.setCpmess(cpmess);
        // This resets the tag on the same AreaEntity the fragment holds, not on a separate copy,
        // so the live selection also ends up with tag 0.
        if (areaEntity != null) {
            areaEntity.setTag(0);
        }
        selectCacheModel.setAreaEntity(areaEntity);
        selectCacheModel.setGameId(gameId);
        selectCacheModel.setGameName(gameName);
        selectCacheModel.setGameTypeName(gameTypeName);
        selectCacheModel.setOrderTypeName(orderTypeName);
        selectCacheModel.setDuancang(acNewPresenters.duancang);
        selectCacheModel.setPwtypestr(two_type_name.getText().toString().trim());
        selectCacheModel.setRwstr(rw_text_cm.getText().toString().trim());
        selectCacheModel.setJsstr(js_text_cm.getText().toString().trim());
        selectCacheModel.setGamestr(game_title.getText().toString().trim());
        //任务选择
        selectCacheModel.setCheckTask1(checkTask1);
        selectCacheModel.setCheckTask2(checkTask2);
        selectCacheModel.setCheckTask(checkTask);
        //活动选择
        selectCacheModel.setCheckActivity1(checkActivity1);
        selectCacheModel.setCheckActivity2(checkActivity2);
        selectCacheModel.setOrderType(acNewPresenters.orderType);

        return selectCacheModel;
    }

    public void http_SuperDiscountById() {
        // The request always uses 107, whatever gameId is currently selected.
        NewObservable.getInstance().PostHttp_Other(newResultListener, compositeDisposable,
                HttpMapUtils.getInstance().SuperDiscountById(107), ObsResultBean.build().setAction("revision/SuperDiscountById"));
    }
    private void handleSuperDiscountById(ObsResultBean bean) {
        BasicsBean1 basicsbean = GsonTools.changeGsonToBean(bean.getResult(), BasicsBean1.class);
        // The icon shows only when the return code is 1 and the result is exactly the string
        // "true". Objects.equals keeps a null result from throwing and hides the icon.
        if (basicsbean.getReturnCode() == 1 && Objects.equals("true",basicsbean.getResult())) {
            img_wz_cjbt.setVisibility(View.VISIBLE);
        }else {
            img_wz_cjbt.setVisibility(View.GONE);
        }
    }

    public void http_PubIndexGetGame() {
    }

    private void handlePubIndexGame(ObsResultBean bean) {
    }

    public List<GameZoneServerListBean.ZoneListBean> getcAreaZoneList() {
        return cAreaZoneList;
    }

    public void setTruDeltaSelectRequstMode(TruDeltaSelectRequstMode requstModel) {
        Log.e("warit","time1:"+System.currentTimeMillis());
        // initrqust runs before the fields below are overwritten, so it sees the values from the
        // previous selection.
        initrqust();


        areaEntity = requstModel.areaEntity;//区服信息
        gameId = requstModel.gameId;//游戏id
        gameName = requstModel.gameName;//游戏名称
        gameTypeName = requstModel.gameTypeName;//委托类型

        // The card replaces linear_layout1 whenever a request model is applied.
        linear_layout1.setVisibility(View.GONE);
        cardview.setVisibility(View.VISIBLE);
        Log.e("warit","time2:"+System.currentTimeMillis());
        // areaEntity must be non-null from here on, because the log and every title format
        // dereference it.
        LogUtil.e("gameName="+gameName+"\t"+areaEntity.getServerName()+"\t"+areaEntity.getValue()+"\t"+gameTypeName);
        // The title is built before any per-game normalization, so it shows the raw type name.
        // Example: gameName "G", server "S", value "V", type "哈夫币", orderTypeName "O" gives "G  S
        // · V 哈夫币(O)".
        if (requstModel.gameTypeName.equals("哈夫币") || requstModel.gameTypeName.equals("其他任务") || requstModel.gameTypeName.equals("大金")){
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName+"("+requstModel.orderTypeName+")");
        }else if (requstModel.gameTypeName.equals("大国标")||requstModel.gameTypeName.equals("小国标")){
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " 标类 " + gameTypeName);
        }else {
            game_title.setText(gameName + "  " + areaEntity.getServerName() + " · " + areaEntity.getValue() + " " + gameTypeName);
        }
        // gameId picks which per-game filler runs. An id that matches none of these still sets the
        // title, hides linear_layout1 and shows the card, but leaves the three value fields as
        // they were.
        if (Objects.equals("394", gameId)) {
            sjzInitData(requstModel);
        } else if (Objects.equals("107", gameId)) {
            modifyView();
            wzInitData(requstModel);
        } else if (Objects.equals("274", gameId)) {
            // The field is normalized here while requstModel.gameTypeName keeps the raw "护航(陪)".
            // So the init methods test the field for "护航" and test requstModel for every other
            // type. The title above was already built from the raw name.
            if(gameTypeName.equals("护航(陪)")){
                gameTypeName="护航";
            }
            modifyView();
            awtwInitData(requstModel);
        } else if (Objects.equals("124", gameId)) {
            if(gameTypeName.equals("护航(陪)")){
                gameTypeName="护航";
            }
            modifyView();
            hpjyInitData(requstModel);
        } else if (Objects.equals("442", gameId)) {
            modifyView();
            lzwlInitData(requstModel);
        }   else if (Objects.equals("470", gameId)) {
            modifyView();
            lkwgInitData(requstModel);
        } else if (Objects.equals("424", gameId)) {
            modifyView();
            wzsjInitData(requstModel);
        }
        setrwTextSize();
        clickNextText();
        Log.e("warit","time2:"+System.currentTimeMillis());
    }

    private void awtwInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("柯恩币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (requstModel.gameTypeName.equals("段位") || requstModel.gameTypeName.equals("等级") || requstModel.gameTypeName.equals("赛季手册") || requstModel.gameTypeName.equals("大金")) {
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("护航")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }

    private void lzwlInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("猎场模式") || requstModel.gameTypeName.equals("塔防模式") ||"等级代练".equals(gameTypeName) ||"账号托管".equals(gameTypeName) ||"武器/插件/秘藏".equals(gameTypeName) ||"段位模式".equals(gameTypeName)) {
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    private void lkwgInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("等级") || requstModel.gameTypeName.equals("精灵球") || requstModel.gameTypeName.equals("材料")|| requstModel.gameTypeName.equals("日常") || requstModel.gameTypeName.equals("宠物")) {
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    private void wzsjInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("日常委托") || requstModel.gameTypeName.equals("元流等级")) {
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (requstModel.gameTypeName.equals("稀下探索")) {
            rw_text_cm.setText(requstModel.rightvalue);
            // An empty or null leftvalue2 shows "无" instead of a blank field.
            if (TextUtils.isEmpty(requstModel.leftvalue2)){
                js_text_cm.setText("无");
            }else {
                js_text_cm.setText(requstModel.leftvalue2);
            }
        }
    }

    private void wzInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("5V5排位赛") || requstModel.gameTypeName.equals("巅峰赛")) {
            // String concatenation turns a missing key into the text "null" rather than throwing,
            // so these presenter fields are never null after this.
            acNewPresenters.inscriptionHeroes = requstModel.attachMap.get("inscriptionHeroes") + "";
            acNewPresenters.inscriptionNum = requstModel.attachMap.get("inscriptionNum") + "";
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (Objects.equals(requstModel.gameTypeName,"巅峰赛")) {
        }else if (Objects.equals(requstModel.gameTypeName,"荣耀战力")){
            acNewPresenters.inscriptionHeroes=requstModel.attachMap.get("inscriptionHeroes") + "";
            acNewPresenters.inscriptionNum=requstModel.attachMap.get("inscriptionNum") + "";
            acNewPresenters.zldfsfens=requstModel.attachMap.get("zldfsfens")+"";
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }  else if (Objects.equals(requstModel.gameTypeName,"大国标") || Objects.equals(requstModel.gameTypeName,"小国标") || Objects.equals(requstModel.gameTypeName,"省标") || Objects.equals(requstModel.gameTypeName,"市标")|| Objects.equals(requstModel.gameTypeName,"万战订单")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }else if (Objects.equals(requstModel.gameTypeName,"魔方")){
            rw_text_cm.setText(requstModel.rightvalue);
        }
    }

    public void sjzInitData(TruDeltaSelectRequstMode requstModel) {
        // Normalizing here means the "护航" branch below matches both "护航" and "护航(陪)". For "其他任务"
        // and "道具/称号", the field becomes orderTypeName, and later branches match against that
        // value rather than the raw type.
        if (gameTypeName.equals("护航(陪)")) {
            gameTypeName = "护航";
        }
        if(gameTypeName.equals("其他任务")||gameTypeName.equals("道具/称号")){
            gameTypeName=requstModel.orderTypeName;
        }
        modifyView();
        if (requstModel.gameTypeName.equals("哈夫币") || requstModel.gameTypeName.equals("搬车哈夫币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("赛季3X3") || gameTypeName.equals("烽火/战场")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("烽火行动") || gameTypeName.equals("代肝/搬车")
        || gameTypeName.equals("搬车道具")
        || gameTypeName.equals("道具/称号")
        || gameTypeName.equals("海洋之泪")
        || gameTypeName.equals("非洲之心")
        || gameTypeName.equals("天才少年")
        || gameTypeName.equals("部门任务")
        || gameTypeName.equals("活动道具")) {
            rw_text_cm.setText(requstModel.leftvalue);
        } else if (gameTypeName.equals("护航")) {
            // For "趣味单", the task field keeps its previous text and only the type and second value
            // are written.
            if(!Objects.equals(requstModel.leftvalue,"趣味单")) {
                rw_text_cm.setText(requstModel.rightvalue);
            }
            two_type_name.setText(requstModel.leftvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }


    private void hpjyInitData(TruDeltaSelectRequstMode requstModel) {
        if (requstModel.gameTypeName.equals("排位赛")) {
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (requstModel.gameTypeName.equals("地铁币")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
        } else if (gameTypeName.equals("护航")) {
            two_type_name.setText(requstModel.leftvalue);
            rw_text_cm.setText(requstModel.rightvalue);
            js_text_cm.setText(requstModel.leftvalue2);
        }
    }

    /**
     * 转换为String，去掉最后多加的+号
     */
    String getStrtaskList(List<String> taskList) {
        // Joins the items with "+". For example, ["A","B"] gives "A+B". A null or empty list gives
        // "", and a single item gives that item with no "+".
        String s = "";
        if (taskList == null) {
            return "";
        }
        for (int j = 0; j < taskList.size(); j++) {
            s += taskList.get(j) + "+";
        }
        // This drops the trailing "+" that the loop always appends after the last item.
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
