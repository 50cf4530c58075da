package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruAQTWDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruHPJYDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruLKWGDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruLZWLDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruSJZEscortDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruWZDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruWZSJDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Presenter behind TruGameSelectFragment that picks which selection dialog or option picker to
 * open from the game id, order type and level, and keeps the chosen zone mode in
 * truDeltaSelectRequstMode.
 */
public class TruGameSelectPresenters {
    public int orderType = 1;
    public TruDeltaSelectRequstMode truDeltaSelectRequstMode;
    public String zldfsfens_c = "";
    private List<String> tongxlistdata;
    private TruGameSelectFragment view;
    private ArrayList<String> list;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    /**
     * Item positions start at -1, so before anything is picked the current and target values
     * compare as equal in compareDuan.
     */
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    private String sjzGameHHMode = "";
    /**
     * 1 makes showTruDeltaSelectDialog open the escort dialog instead of the regular one.
     */
    int sjzOrderType=0;
    public void setjsInfo(String gameId, String type, String danTmpmc, int level) {
        // Cleared on every call so a value entered for an earlier game or type does not carry
        // over.
        zldfsfens_c = "";
        if ("110".equals(gameId)) {
            if ("排位赛".equals(type)) {
                TrurwOneEditDialog.create("忍者数量",1,14,"syrzsm","请输入忍者数量，例：3s3a").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),"rzsum");
            }
        } else if ("107".equals(gameId)) {
            if ("排位赛".equals(type) || "5V5排位赛".equals(type)|| "10V10排位赛".equals(type)) {
                TrurwTwoEditDialog.create("请输入铭文等级(1-150)", "请输入英雄数量(1-200)",
                        "铭文等级", "英雄数量(选填)", "wzry1", 3, 3)
                        .setmChooseListener(myTrurwEditDialog2click).show(view.getChildFragmentManager(), "wzry1");
            } else if ("巅峰赛".equals(type)) {//巅峰赛
                TrurwTwoEditDialog.create("请输入铭文等级(1-150)", "请输入英雄数量(1-200)",
                        "铭文等级", "英雄数量(选填)", "wzry1", 3, 3)
                        .setmChooseListener(myTrurwEditDialog2click).show(view.getChildFragmentManager(), "wzry1");
            } else if ("魔方".equals(type)) {//魔方：无需输入
            } else if ("".equals(danTmpmc)) {//段位模板名称
                // The ranked, peak and 魔方 types are handled above, so only the remaining 107 types
                // need a dan template; with none chosen the method stops here.
                ToastUtils.showLong("请先选择订单任务!");
                return;
            } else if (danTmpmc.contains("王者")) {//王者
                TrurwOneEditDialog.create("巅峰赛分数", 0, 5, "wzry3_2",
                        "请输入巅峰赛分数").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_2");
            } else if (level != 1) {//其它段位
                TrurwOneEditDialog.create("铭文等级",0,3,"wzry3_1","请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),"wzry3_1");
            }
        } else if ("100".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "lol_tx", "通行证", gameId);
        } else if ("138".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "lol_tx", "通行证", gameId);
        } else if ("239".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "jcc_tx", "通行证", gameId);
        }else if (Objects.equals("126", gameId)) {
            newcrtShowDan(Integer.parseInt(gameId));
        }
    }
    /**
     * Branch order matters: 107 reaches the GetHeroDatas branch below only when orderType is not
     * 1.
     */
    public void setleftview( String gid ) {
        if (Objects.equals(gid, "394")) {
            showTruDeltaSelectDialog();
        } else if (Objects.equals(gid, "107") && orderType == 1) {
            showTruWZDeltaSelectDialog();
        } else if (Objects.equals(gid, "274")) {
            showTruAQTWDeltaSelectDialog();
        } else if (Objects.equals(gid, "124")) {
            showTruHPJYDeltaSelectDialog();
        }else if (Objects.equals(gid, "442")) {
            showTruLZWLDeltaSelectDialog();
        }else if (Objects.equals(gid, "470")) {
            showTruLKWGDeltaSelectDialog();
        }else if (Objects.equals(gid, "424")) {
            showTruWZSJDeltaSelectDialog();
        } else if (("107").equals(gid)) {
            GetHeroDatas (gid);
        } else if (("100").equals(gid)) {
            showpwType(gid, "lol");
        } else if (("124").equals(gid)) {
            showpwType(gid, "hpjy");
        } else if (("133").equals(gid)) {
            showpwType(gid, "cfhx");
        } else if (Objects.equals("126", gid)) {
            GetHeroDatas (gid);
        } else if (Objects.equals("239", gid)) {
            initOptionPicker(null, getGameModejccDatas(), null, null, 0, -1, "loljcc_p", "游戏模式", gid);
        }
    }
    private void showpwType(String gid, String jczh) {
        // Stays null for any gid other than 100, 124 and 133.
        List<String> titleDatas = null;
        if (gid.equals("100")) {
            titleDatas = Arrays.asList("单双排", "灵活组排");
        } else if (gid.equals("124")) {
            titleDatas = Arrays.asList("第一人称单排", "第一人称双排", "第一人称四排",
                    "第三人称单排", "第三人称双排", "第三人称四排");
        } else if (gid.equals("133")) {
            titleDatas = Arrays.asList("自由排位", "职业排位");
        }
        // The analytics event is sent each time the picker opens, before the user chooses
        // anything.
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_66");
        //显示排位类型选择
        initOptionPicker(null, titleDatas, null, null, 0, -1, jczh,
                "选择排位类型", gid);
    }
    public void showordertype(String gid, String jsbh) { //单子类型
        //重置为默认订单类型
        orderType = 1;
        // orderType was reset to 1 above, so an order type chosen for an earlier game does not
        // change how setleftview and compareDuan treat 107.
        if (gid.equals("394")) {
            initOptionPicker(null, Arrays.asList("代练", "陪练"), null, null, 0, -1, "sjz", "选择订单类型", "394");
        } else if(gid.equals("274")){
            showTruAQTWDeltaSelectDialog();
        }  else if(gid.equals("124")){
            showTruHPJYDeltaSelectDialog();
        }else if(gid.equals("442")){
            showTruLZWLDeltaSelectDialog();
        }else if(gid.equals("470")){
            showTruLKWGDeltaSelectDialog();
        }else if(gid.equals("424")){
            showTruWZSJDeltaSelectDialog();
        }
        else if (gid.equals("314")) {
            initOptionPicker(null, Arrays.asList("代练", "陪练"), null, null, 0, -1, jsbh, "选择订单类型", "314");
        } else {
            // 100 and 107 fetch their order-type list from the server first; any other game
            // without its own branch goes straight to area release.
            if (gid.equals("100") || gid.equals("107") ) {
                GetSysParam(gid, jsbh);
            } else {
                view.showareaRelease();
            }
        }
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruDeltaSelectDialog() {
        // Both dialogs get the same mode string and current selection, and both hand their result
        // back the same way.
        if (sjzOrderType==1){  //使用的是护航
            TruSJZEscortDeltaSelectDialog.create(sjzGameHHMode,truDeltaSelectRequstMode)
                    .setAreaScreenData(view.getcAreaZoneList())
                    .setmChooseListener(new TruSJZEscortDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position, TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            // The field is replaced before the fragment is told, so later dialogs
                            // open with this selection.
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                        }
                    })
                    .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
        }else {
            TruDeltaSelectDialog.create(sjzGameHHMode,truDeltaSelectRequstMode)
                    .setAreaScreenData(view.getcAreaZoneList())
                    .setmChooseListener(new TruDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position, TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);

                        }
                    })
                    .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
        }
    }
    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruWZDeltaSelectDialog() {
        TruWZDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruWZDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruLKWGDeltaSelectDialog() {
        TruLKWGDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruLKWGDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruWZSJDeltaSelectDialog() {
        TruWZSJDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruWZSJDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }


    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruAQTWDeltaSelectDialog() {
        TruAQTWDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruAQTWDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruAQTWDeltaSelectDialog");
    }
    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruHPJYDeltaSelectDialog() {
        TruHPJYDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruHPJYDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruHPJYDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruLZWLDeltaSelectDialog() {
        TruLZWLDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruLZWLDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruHPJYDeltaSelectDialog");
    }
    /**
     * Compares current and target dan as (left, right, item) positions in that order; the first
     * position that differs decides, and a lower target shows texthint and returns false.
     */
    private boolean compareDuan(String oneserver, String twoserver, int level, String gameId) {
        /**
         * 游戏 107 且订单类型为 2 时不校验段位
         */
        if (gameId.equals("107") && orderType == 2) return true;
        String texthint;
        if (gameId.equals("101")) {
            texthint = "目标等级不能低于当前等级";
        } else {
            texthint = "目标段位不能低于当前段位";
        }
        // Any level other than 1 skips the position check and always returns true.
        if (level == 1) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(texthint);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos &&
                    selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                ToastUtils.showShort(texthint);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos &&
                    selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {

                if (gameId.equals("107") || gameId.equals("156")) {
                    if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                        ToastUtils.showShort(texthint);
                        return false;
                    }
                } else if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                    ToastUtils.showShort(texthint);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取订单类型列表（按系统参数决定是否包含女神陪练）
     *
     * @param gid
     */
    private void GetSysParam(String gid, String startType) {
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because initOptionPicker opens UI.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetSysParam("1141")

                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(String response) {
                        // An empty response opens no picker at all.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.e("托管女神:" + response);
                            try {
                                JSONObject logObject = new JSONObject(response);
                                // Stays null when Value is missing or JSON null, and the picker is
                                // still opened with that null list.
                                List<String> modes = null;
                                if ((!logObject.isNull("Value"))) {
                                    // 服务器返回 1 显示女神陪练，其它值隐藏
                                    String value = logObject.getString("Value");
                                    // Only the exact string "1" adds the third entry; any other
                                    // value gives the two-entry list.
                                    if ("1".equals(value)) {
                                        modes = Arrays.asList("代练", "陪练", "女神陪练");
                                    } else {
                                        modes = Arrays.asList("代练", "陪练");
                                    }
                                }

                                initOptionPicker(null, modes, null, null, 0, -1, startType, "选择订单类型", gid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
