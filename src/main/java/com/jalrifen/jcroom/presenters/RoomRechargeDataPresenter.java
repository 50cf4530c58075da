/*
 * Fetches activity switches for the current user and, when one switch asks for it, a recharge
 * count, then reports six feature flags to a View in one callback. getdata maps each enabled entry
 * onto a string flag field and either reports at once or chains into getTeadeTypeList, which
 * reports with the recharge flag filled in. Both requests run on the io scheduler, deliver on the
 * main thread, and are ended by AutoDispose with the View's lifecycle owner. onDestroy clears the
 * view, and each response callback that touches it checks it first.
 */
package com.jalrifen.jcroom.presenters;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jc.jclog.JcLog;
import com.jalrifen.jcroom.http.HttpClient;
import com.jalrifen.jcroom.http.HttpRequstUtils;
import com.jalrifen.jcroom.http.IHttpApiService;
import com.jalrifen.jcroom.models.label.UserInfoLabelTypeModel;
import com.jalrifen.jcroom.utlis.GradeUtils;
import io.dcloud.H514D19D6.utils.GsonTools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;

public class RoomRechargeDataPresenter implements IBasePresenter {

    private View view;
    /**
     * Set true when a GetRechargeNum reply reaches the success callback, before the count is
     * parsed, so it stays true even if parsing then fails.
     */
    public boolean isRequst = false;
    /**
     * xiyunz2, ciyuan, baoxiang, isegg and isDlt start at "-1" and getdata only ever sets them to
     * "1", so a switch once seen on stays on for later calls on this instance; reporting turns
     * anything but "1" into false.
     */
    private String xiyunz2 = "-1";
    private String recharge = "-1";
    private String ciyuan = "-1";
    private String baoxiang = "-1";
    private String isegg = "-1";
    private String isDlt = "-1";

    public RoomRechargeDataPresenter(View view) {
        this.view = view;
    }

    /**
     * getdata itself returns early if the view is already gone, so only the user id is checked
     * here.
     */
    public void start(){
        if(TextUtils.isEmpty(GradeUtils.getUserID())){
            return;
        }
        getdata();
    }

    public void start_sharp(){
        if(view == null){
            return;
        }
        if(TextUtils.isEmpty(GradeUtils.getUserID())){
            return;
        }
        getdata();
    }

    public void getdata(){
        if(view == null){
            return;
        }
        JcLog.d("getdata","GETSYSDATADICTDETAILLIST !" + xiyunz2 + "~~~~" + recharge);
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("UserID", GradeUtils.getUserID());
        // The view's context is read while the URL is built, which is why the null check above
        // must come first.
        HttpClient.getInstance().create(IHttpApiService.class).postFalseData(HttpRequstUtils.urlAddQuery(io.dcloud.H514D19D6.utils.Constants.HTTP_URLs1 + "DataDict/GetActivitySwitch",map,view.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpRequstUtils.getHttpMapFunction())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.bindLifecycleOwner())))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // Runs on the main thread because of observeOn; returns if onDestroy ran
                        // while the request was in flight.
                        if(view == null){
                            return;
                        }
                        List<UserInfoLabelTypeModel> list = GsonTools.fromJsonArray(s, UserInfoLabelTypeModel.class);
                        String dltxx = "0";//是否需要查询充值次数
                        // The else-if chain lets each entry set at most one flag, and only with
                        // DictStatus 1. Example: entries (1,1), (2,0) and (7,1) set xiyunz2 and
                        // baoxiang, leave dltxx "0", and report (true, false, false, false, true,
                        // false).
                        for(int i = 0;i < list.size();i ++){
                            UserInfoLabelTypeModel entity = list.get(i);
                            if(entity.getDictKey() == 1 && entity.getDictStatus() == 1){//判断是否开启惜缘Z2功能
                                xiyunz2 = "1";
                            }else if(entity.getDictKey() == 2 && entity.getDictStatus() == 1){
                                // Kept in a local rather than a field, so the count is fetched
                                // only when this response itself has key 2 on.
                                dltxx = "1";
                            }else if(entity.getDictKey() == 3 && entity.getDictStatus() == 1){//判断是否开启刺猿功能
                                ciyuan = "1";
                            }else if(entity.getDictKey() == 100 && entity.getDictStatus() == 1){
                                isDlt = "1";
                            }else if(entity.getDictKey() == 4 && entity.getDictStatus() == 1){//判断蛋功能
                                isegg = "1";
                            }else if(entity.getDictKey() == 7 && entity.getDictStatus() == 1){//判断宝箱功能
                                baoxiang = "1";
                            }
                        }
                        // With key 2 on, the report waits for getTeadeTypeList, which sends the
                        // same callback with the real recharge flag; otherwise recharge goes out
                        // as false now.
                        if("1".equals(dltxx)){
                            getTeadeTypeList();
                        }else{
                            if(view != null){
                                view.onRechargeDataSuccess("1".equals(xiyunz2),false,
                                        "1".equals(ciyuan),"1".equals(isegg),"1".equals(baoxiang),"1".equals(isDlt));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed switch request only logs; the view gets no
                        // onRechargeDataSuccess call.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Expects a non-null view, since it reads the view's context and lifecycle owner at once;
     * getdata calls it only after its own view check.
     */
    public void getTeadeTypeList(){
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("UserId", GradeUtils.getUserID()+"");
        HttpClient.getInstance().create(IHttpApiService.class).postFalseData(HttpRequstUtils.urlAddQuery(io.dcloud.H514D19D6.utils.Constants.HTTP_URLs1 + "User/GetRechargeNum",map,view.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpRequstUtils.getHttpMapFunction())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.bindLifecycleOwner())))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        if(view == null){
                            return;
                        }
                        isRequst = true;
                        // A non-numeric body throws NumberFormatException, which RxJava routes to
                        // the error consumer, which reports recharge false. For example, "0" or "-2"
                        // gives recharge true and "3" gives false.
                        long count = Long.parseLong(s);
                        if(count <= 0){
                            recharge = "1";
                        }else{
                            recharge = "0";
                        }
                        if(view != null){
                            view.onRechargeDataSuccess("1".equals(xiyunz2),count <= 0,
                                    "1".equals(ciyuan),"1".equals(isegg),"1".equals(baoxiang),"1".equals(isDlt));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A network failure or an unparsable count lands here, and the view still
                        // receives the other five flags with recharge false.
                        throwable.printStackTrace();
                        if(view != null){
                            view.onRechargeDataSuccess("1".equals(xiyunz2),false,
                                    "1".equals(ciyuan),"1".equals(isegg),"1".equals(baoxiang),"1".equals(isDlt));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pending callbacks then return early; AutoDispose separately ends the subscriptions
        // through the lifecycle owner.
        this.view = null;
    }

    /**
     * onRechargeDataSuccess defaults to doing nothing, so an implementer need only supply
     * bindLifecycleOwner and getContext; both request paths pass arguments in the order z2,
     * recharge, ciyuan, isegg, baoxiang, isDlt.
     */
    public interface View{
        default void onRechargeDataSuccess(boolean z2,boolean recharge,boolean ciyuan,boolean isegg,boolean baoxiang,boolean isDlt){}
        LifecycleOwner bindLifecycleOwner();
        Context getContext();
    }


}
