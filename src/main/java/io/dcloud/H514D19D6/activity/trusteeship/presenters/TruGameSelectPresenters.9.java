package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;

public class TruGameSelectPresenters {


    private List<String> heroList;
    private List<HeroEntity> letters;
    private List<String> lastSeasonWheeldatas,lastSeasonWheeldatas2;
    private ArrayList<String> list;
    private String hyrz = "";


public TruDeltaSelectRequstMode truDeltaSelectRequstMode;
    public String inscriptionNum = "";
    public String inscriptionHeroes = "";
    public String zldfsfens = "";
    public String cugameType="";
    public String xmfyaoq="";
    private String wz_df_str = "";

    /**
     * Starts at -1. setCJGamenHint adds 1 to it, so the tier offset begins at zero.
     */
    private int selectCurrentDuanRihtItemPos = -1;

     /**
      * Holds the last message from setCJGamenHint or setCjHint. An empty value means the last
      * check passed.
      */
     String hint="";

    private TruGameSelectFragment view;

    public  void showduancang(String id,String name ){

        // Id "100" offers 场次/定位赛. Every other id offers 段位/场次.
        initOptionPicker(null, id.equals("100") ? Arrays.asList("场次", "定位赛" ) :Arrays.asList( "段位", "场次" ), null, null, 0, -1, name, "选择陪练类型", id);
    }

    /**
     * Returns an empty string when the score fits, otherwise the mismatch message. This method
     * does not touch the hint field.
     */
    private String setHyGamenHint(int position, String grade, String gameName) {
        String hint="";
        int ContrastGrade=0;
        int level;

        if (gameName.equals("超影")) {
            level = -1;

        } else {
            // Apart from 超影, gameName must be an integer once "阶" is removed, or this throws
            // NumberFormatException. For example, "3阶" gives level 3.
            level = Integer.parseInt(gameName.replace("阶", ""));

        }
// Each tier adds level * 100 to its base to get the top of a 100-point band. For example, 下忍 with
// "3阶" gives 899 + 300 = 1199, so 1100 to 1199 passes. With 超影, level -1 lowers the base by 100.
// If no keyword matches, ContrastGrade stays 0.
if (grade.contains("见习")){
ContrastGrade=599+ (level * 100);
}

  else  if (grade.contains("下忍")){
    ContrastGrade=899+ (level * 100);
    } else  if (grade.contains("中忍")){
    ContrastGrade=1199+ (level * 100);
    } else  if (grade.contains("上忍")){
    ContrastGrade=1499+ (level * 100);
    } else  if (grade.contains("暗部")){
    ContrastGrade=1799+ (level * 100);

    } else  if (grade.contains("影级")){
    ContrastGrade=2099+ (level * 100);

    } else  if (grade.contains("超影")){
        // In this branch gameName is the numeric upper bound and the lower bound is fixed at 2400.
        // An empty return means the score is valid.
        ContrastGrade=Integer.parseInt(gameName);
        if (position > ContrastGrade || position < 2400) {
            hint = "您填写的分数与段位不符，" + grade + gameName + "分数区间在" + 2400 + "-"+ContrastGrade+ "分，请正确填写";
            return hint;
        }else
            return "";

    }
    LogUtil.e("ContrastGrade="+ContrastGrade);

    return setHuoyingHint(grade + gameName, position,ContrastGrade);
    }
    /**
     * 火影比较
     */
    private String setHuoyingHint(String gradename, int position,int ContrastGrade) {
        String hint = "";
        if (position > ContrastGrade || position < ContrastGrade-99) {
            hint = "您填写的分数与段位不符，" + gradename + "分数区间在" + (ContrastGrade - 99) + "-"+ContrastGrade+ "分，请正确填写";
            LogUtil.e("hint = " + hint);
        }
        return hint;
    }
    public void inputbranch(String id, String gameId) {
        // Only wzry2 opens the lane picker. The previous lane text is cleared before it opens.
        if ("wzry2".equals(gameId)) {


            wz_df_str = "";
            List<String> branch = Arrays.asList("对抗路", "游走", "中路", "发育路", "打野");
            showPopDialog(new ArrayList<>(branch), "请选择巅峰分路", "wzryfl", id, null, null,false, -1);

        }
    }
    /**
     * 得到上赛季数据
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        List<GameTierBean.TierListBean> datas = new ArrayList<>();


        for (String list:lastSeasonWheeldatas) {

            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            ArrayList<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
            tierListBean.setTierName(list);

            // 新号, 大师, 宗师 and 王者 get an empty level list. Every other tier gets levels "4", "3",
            // "2", "1" in that order.
            if (!list.equals("新号") && !list.equals("大师") && !list.equals("宗师") && !list.equals("王者")) {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();

                    levelListBean.setLevelName(i + "");
                    levelListBeans.add(levelListBean);
                }
            }

            tierListBean.setLevelList(levelListBeans);
            datas.add(tierListBean);

        }


        return datas;
    }
    /**
     * 得到上赛季数据
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList2() {
        List<GameTierBean.TierListBean> datas = new ArrayList<>();


        for (String list:lastSeasonWheeldatas2) {

            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            ArrayList<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
            tierListBean.setTierName(list);

            if (!list.equals("新号") && !list.equals("大师") && !list.equals("宗师") && !list.equals("王者")) {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();

                    levelListBean.setLevelName(i + "");
                    levelListBeans.add(levelListBean);
                }
            }

            tierListBean.setLevelList(levelListBeans);
            datas.add(tierListBean);

        }


        return datas;
    }

    /**
     * 分数区间比较
     * position：段位名称，用于提示文案
     * grade：字符串为： 分数 & 最大值 & 最小值
     */
    private boolean setCFHint(String position, String grade) {

        String[] splits;
        if (grade.contains("&")) {
            splits = grade.split("&");
            int value = Integer.parseInt(splits[0]);
            int i1 = Integer.parseInt(splits[1]);
            int i2 = Integer.parseInt(splits[2]);

            String range = i2 + "-" + i1;
            if (value > i1 || value < i2) {
                ToastUtils.showShort("您填写的分数与段位不符，" + position + "分数区间在" + range + "分，请正确填写");
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }


    }
    /**
     * 校验填写的分数是否落在所选段位的分数区间内，不符时写入 hint
     */
    private boolean setCJGamenHint(String position, String grade, String newtiername) {
        // Checks a typed score against the selected tier. The message goes into the hint field,
        // not the return value: callers must read hint after a false result. An empty position
        // passes and clears hint.
        int ContrastGrade=0,xingCount;
        if (newtiername.contains("王牌") || newtiername.contains("战神")) {
            // The text after the first two characters must be an integer, or parseInt throws. For
            // example, "王牌4500" gives xingCount 4500.
            xingCount = Integer.parseInt(newtiername.substring(2, newtiername.length()));
        } else
            xingCount = 0;

        if (grade.contains("星钻") || grade.contains("皇冠") || grade.contains("王牌"))
        {}
         if (grade.contains("战神"))
         {}
        if (!TextUtils.isEmpty(position)) {
            int value = Integer.parseInt(position);
            if (grade.contains("青铜")) {
                // The offset is selectCurrentDuanRihtItemPos + 1, so the starting -1 adds nothing.
                // With position 0, 青铜 gives 1300, and any score from 1200 to 1300 inclusive
                // passes.
                ContrastGrade = 1200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
if (!setCjHint(value,ContrastGrade,grade)){
    return false;
}
            } else if (grade.contains("白银")) {
                ContrastGrade = 1700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("黄金")) {
                ContrastGrade = 2200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("白金") || grade.contains("铂金")) {
                ContrastGrade = 2700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("星钻")) {
                ContrastGrade = 3200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (value > ContrastGrade || value < ContrastGrade-100) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
                    return false;
                }
            } else if (grade.contains("皇冠")) {
                ContrastGrade = 3700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (value > ContrastGrade || value < ContrastGrade-100) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
                    return false;
                }
            } else if (grade.contains("王牌") || grade.contains("战神")) {
                // For 王牌/战神 the valid scores run from 4200 up to, but not including, xingCount. A
                // score equal to xingCount gets its own message.
                if (value == xingCount) {
                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;

                } else if (value >= xingCount || value < 4200) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + 4200 + "-"+xingCount+ "分，请正确填写";
                    return false;
                }
            }


        }


        hint = "";
        return true;
    }

    /**
     * Every call overwrites the hint field: it is set to the message on failure and to empty on
     * success. The band spans 101 values, from ContrastGrade - 100 to ContrastGrade.
     */
    private boolean setCjHint(int value, int ContrastGrade, String grade) {
        String hint = "";
        if (value > ContrastGrade || value < ContrastGrade - 100) {
            hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
            this.hint=hint ;
            return false;
        }
this.hint="";
        return true;
    }

    public void GetHeroDatas(String id) {
        Util.showDialog(view.getChildFragmentManager());
        String url = "revision/" + "GameHeroes";
        String[] Key = new String[]{"GameID", "TimeStamp"};

        List<String> Vlue = new ArrayList<>();
        Vlue.add(id);
        // The timestamp is in seconds. Keys and values pair up by index, so their order must stay
        // the same.
        Vlue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, Key, Vlue);
    }
    private void GetHttp(String url, String[] keys, List<String> values) {
        // bindUntilEvent(DESTROY) stops callbacks once the fragment is destroyed. The loading
        // dialog is closed in both onError and onComplete.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, keys, values)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AllHeroEntity gsonToBean = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                    // If the result is empty, the return code is not 1, or the list is empty, no
                    // popup opens. Only the loading dialog closes.
                    if (gsonToBean.getReturnCode() == 1) {
                        if (gsonToBean.getResult() != null && gsonToBean.getResult().size() > 0) {

                            heroList = gsonToBean.getResult();
                            getNewHeroList();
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
    private void getNewHeroList() {
        if (null == heroList || heroList.size() == 0)
            return;
        // The conversion runs on the io scheduler. It fills letters before emitting, so onNext on
        // the main thread sees the full index list.
        Observable.just("").map(row -> {
            List<ItemHeroEntity> heros = new ArrayList<>();
            List<String> letterList = new ArrayList<>();
            for (String name : this.heroList) {
                List<String> prarystr = new ArrayList<>();
                List<String> heroPinYin = new ArrayList<>();
                List<String> nsmeList = new ArrayList<>();

                nsmeList.add(name);
                if (!nsmeList.isEmpty()) {
                    for (String str : nsmeList) {
                        // "暃" always maps to "FEI" here rather than going through Pinyin.
                        if (str.equals("暃")) {
                            str = "FEI";
                            prarystr.add(str);
                            heroPinYin.addAll(Arrays.asList(str));
                        } else {
                            prarystr.add(Pinyin.toPinyin(str, ""));
                            // The "," separator gives one syllable per character. For example,
                            // "李白" becomes "LI,BAI" and then ["LI", "BAI"].
                            heroPinYin.addAll(Arrays.asList(Pinyin.toPinyin(str, ",").split(",")));
                        }

                    }
                }
                String letter = "";
                if (!heroPinYin.isEmpty()) {
                    // The index letter is the first character of the first syllable. Names whose
                    // letter is not A–Z get an empty letter and add no index entry.
                    letter = heroPinYin.get(0).substring(0, 1).toUpperCase();
                    if (letter.matches("[A-Z]")) {
                        letter = letter.toUpperCase();
                        if (!letterList.contains(letter))
                            letterList.add(letter);
                    } else {
                        letter = "";
                    }
                }
                ItemHeroEntity heroEntity = new ItemHeroEntity(name, false, nsmeList, letter, heroPinYin, prarystr, 4, null, null);
                heros.add(heroEntity);
            }
            letters = new ArrayList<>();
            // The contains check above keeps letterList free of duplicates. Sorting gives the
            // popup an alphabetical index.
            Collections.sort(letterList);
            for (String x : letterList) {
                HeroEntity letter = new HeroEntity(x, false);
                letters.add(letter);
            }

            return heros;
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> heros) {

                                    TrusteeshipScreenPopup mPopup = TrusteeshipScreenPopup.creat();
                mPopup.setOnClick(( str, pos)
                        -> view.setleftviewData(str)
                        );

                mPopup.setItemEntitys(heros, letters);
                mPopup.show(view.getChildFragmentManager(), "");
                mPopup.setHeroPopOnClick((HeroEntity, position) -> {


                });


                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


/**
 * Copies the current selections into the cache model. The model is written to SharedPreferences
 * only when its JSON differs from the stored copy.
 */
public void destroy(SelectCacheModel truAllServiceModel){
    truAllServiceModel.setHyrz(hyrz);
    truAllServiceModel.setInscriptionNum(inscriptionNum);
    truAllServiceModel.setInscriptionHeroes(inscriptionHeroes);
    truAllServiceModel.setZldfsfens(zldfsfens);
    truAllServiceModel.setCugameType(cugameType);
    truAllServiceModel.setXmfyaoq(xmfyaoq);
    truAllServiceModel.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
    LogUtil.e("托管缓存1:"+GsonTools.createGsonString(truAllServiceModel));
    // The stored value defaults to "", so the first call always writes.
    String Datas = SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel.CACHNAME, "");
    if (!Datas.equals(GsonTools.createGsonString(truAllServiceModel))) {
        SPHelper.putFixedString(view.getActivity(), SelectCacheModel.CACHNAME, GsonTools.createGsonString(truAllServiceModel));
    }

}

    public void showNewtwodialog(String service_id){
        String laef,right,leaf_str,right_str;
        // Only lolsy_x gets labels and input hints. Every other service opens the dialog with
        // empty strings.
        if (Objects.equals("lolsy_x",service_id)){
            leaf_str="当前分数";
            right_str="目标分数";
            laef="请输入当前分数";
            right="请输入目标分数";
        }else{
            leaf_str="";
            right_str="";
            laef="";
            right="";
        }

TrurwTwoEditDialog.create(laef,right,leaf_str,right_str,service_id,5,5)
        .setmChooseListener(myTrurwEditDialog2click)
        .show(view.getChildFragmentManager(),service_id);

    }


}
