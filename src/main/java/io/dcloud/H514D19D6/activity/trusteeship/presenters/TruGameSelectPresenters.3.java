package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import java.util.Objects;
import org.xutils.common.util.LogUtil;

/**
 * Holds the selection state for TruGameSelectFragment; the dialog listeners check the input and
 * write the resulting labels to the view.
 */
public class TruGameSelectPresenters {
     private SelectCacheModel cacheModel;
     //开始区服
     private AreaEntity startareaEntity;
    private String hyrz = "";
    //当前铭文等级
    public String inscriptionNum = "";
    //当前英雄
    public String inscriptionHeroes = "";
    private String olddw = "";
    public String zldfsfens = "";

    public String cugameType = "";
    public String cugameType_c = "";
    public String jccgameType = "";
    public String xmfyaoq = "";
    //托管版本
    private String styleSwitch = "";

    private String start2 = "";
    private String enstr2 = "";

    private String wz_df_str = "";
    /**
     * 王者荣耀 铭文等级和英雄数量
     */
    public TrurwTwoEditDialog.ChooseClickListener  myTrurwEditDialog2click=new TrurwTwoEditDialog.ChooseClickListener(){
        @Override
        public void click(TrurwTwoEditDialog dialog, int position, String frist, String two, String showText) {
            if("wzry1".equals(showText)){
                if(TextUtils.isEmpty(frist)){
                    ToastUtils.showLong("请输入铭文等级(1-150)");
                    return;
                }
                // Empty input was rejected above, so frist must be an integer string here.
                int fristNum=Integer.parseInt(frist);
                if(fristNum<1||fristNum>150){
                    ToastUtils.showLong("请输入铭文等级(1-150)");
                    return;
                }
                int  enNum=0;
                if(!TextUtils.isEmpty(two)){
                    enNum=Integer.parseInt(two);
                    if(enNum<1||enNum>200){
                        ToastUtils.showLong("请输入英雄数量(1-200)");
                        return;
                    }
                    inscriptionHeroes=enNum+"";
                }else{
                    inscriptionHeroes="";
                }


                inscriptionNum=fristNum+"";
                dialog.dismiss();
                // enNum stays 0 only when the hero count was left blank, so 0 drops the hero part:
                // "30" and "" show "铭文30级", while "30" and "80" show "铭文30级  英雄80个".
                if(enNum==0) {
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级", "wzry2");
                }else {
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级  英雄" + inscriptionHeroes + "个", "wzry2");
                }

            }else  if("lolsy_x".equals(showText)){
                if(TextUtils.isEmpty(frist)){
                    ToastUtils.showLong("请输入当前分数,限1-10000");
                    return;
                }
                if(TextUtils.isEmpty(two)){
                    ToastUtils.showLong("请输入目标分数");
                    return;
                }
                int fristNum=Integer.parseInt(frist);
                int  enNum= Integer.parseInt(two);
                // The gap check runs before the range check and needs at least 30 points: current
                // 100 rejects a target of 129 and accepts 130.
                if(enNum -fristNum<30){
                    ToastUtils.showLong("目标分数必须大于当前分数30分");
                    return;
                }


                if(enNum<1||enNum>10000){
                    ToastUtils.showLong("请输入目标分数,限1-10000");
                    return;
                }
                dialog.dismiss();
                view.selectzl(frist+"分",two+"分",showText,"");
            }
        }


    };

    /**
     * 王者荣耀  单排 双排  王者段位   巅峰赛
     */
    public TrurwEditDialog.ChooseClickListener mychooseclick =new TrurwEditDialog.ChooseClickListener(){
        // Each branch checks its own ranges and dismisses the dialog only when every check passes.
        @Override
        public void click(TrurwEditDialog dialog, int position, String frist, String two, String showText) {
             //当前分数 和目标分数
            start2=frist;
            enstr2=two;

            if("wzry2".equals(showText)){
                //王者荣耀单排
                int  fristNum= Integer.parseInt(frist);
                if(!(fristNum>=1000&&fristNum<=3000)){
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                    return;
                }
                dialog.dismiss();
                // wz_df_str is an empty prefix unless it has been set elsewhere in the class.
                view.selectzl(wz_df_str+frist+"分",two+"分",showText,"");
            }else if("wzry3".equals(showText)){
                //经典模式
                int  fristNum= Integer.parseInt(frist);
                if(!(fristNum>=1&&fristNum<=20000)){
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                dialog.dismiss();
                // This branch needs startareaEntity to be set first, because its server name and
                // value go into the label.
                view.selectzl(frist+"分",two+"分",showText,startareaEntity.getServerName()+" "+startareaEntity.getValue());
            }else if("lol4".equals(showText)){
                 //英雄联盟  无限火厄尔菲
                int  num= Integer.parseInt(frist);
                dialog.dismiss();
                xmfyaoq=frist+"个"+"-"+two+"个";
                // The pending type in cugameType_c becomes the current type only when the input is
                // confirmed.
                cugameType=cugameType_c;
               view.selectzl("代币"+xmfyaoq+" "+cugameType,showText);
            }else if("lol5".equals(showText)){
                //英雄联盟  无限火厄尔菲
                int  num= Integer.parseInt(frist);
                if(!(num>=1&&num<=150)){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int  num1= Integer.parseInt(two);
                if(!(num1>=1&&num1<=150)){
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq=frist+"级"+"-"+two+"级";
                cugameType=cugameType_c;
                view.selectzl(xmfyaoq+"  "+cugameType,showText);
            }else if("loljcc_grade".equals(showText)){
                //英雄联盟  云顶等级
                int  num= Integer.parseInt(frist);
                if(!(num>=1&&num<=150)){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int  num1= Integer.parseInt(two);
                if(!(num1>=1&&num1<=150)){
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq=frist+"级"+"-"+two+"级";
                cugameType=cugameType_c;
                // The cloud-level label uses jccgameType rather than cugameType.
                view.selectGrade(jccgameType + " " + xmfyaoq + " ", showText);

            }else if("wzrygb".equals(showText)){
                //战力
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=20000)){
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                dialog.dismiss();
                view.selectzl2(frist+"分",two+"分",showText);
                // The task layout is opened only after the combat-power label has been set.
                view.taskLayoutClick();
            }else if("yqtw_dj".equals(showText)){
                //春秋 等级

                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=30)){
                    ToastUtils.showLong("当前等级必须在1-30之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=30)){
                    ToastUtils.showLong("目标等级必须在1-30之间");
                    return;
                }
                // Equal levels are rejected, so the target must be strictly higher.
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("等级  "+xm,showText);

            }else if("yqtw_sc".equals(showText)) {
                //春秋 手册
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=80)){
                    ToastUtils.showLong("当前手册等级必须在1-80之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=80)){
                    ToastUtils.showLong("目标目标手册等级必须在1-80之间");
                    return;
                }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标手册等级必须大于当前手册等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("赛季手册  "+xm,showText);

            }else if("sjz_dj".equals(showText)){
                //三角洲 轩辕等级

                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=40)){
                    ToastUtils.showLong("当前等级必须在1-40之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=40)){
                    ToastUtils.showLong("目标等级必须在1-40之间");
                    return;
                }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("游戏等级 "+xm,showText);
            }else if("sjz_fhdj".equals(showText)){
                // 三角洲  烽火技能等级  最高59级
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=59)){
                    ToastUtils.showLong("当前等级必须在1-59之间");
                    return;
                }

                int  startnum2=  Integer.parseInt(two);
                 // The target range sits one above the current range, so a current level of 59 can
                 // still aim for 60.
                 if(startnum2<2||startnum2>60){
                     ToastUtils.showLong("目标等级必须在2-60之间");
                     return;
                 }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();
                String xm=frist+"-"+two+"级";
                view.selectzl("烽火等级 "+xm,showText);
            }
        }
    };



     String hint="";


    /**
     * 无畏契约  安全堵塞   保底   疲劳
     */

    TrurwNewOneEditDialog.ChooseClickListener mnewChooseListener=new TrurwNewOneEditDialog.ChooseClickListener(){
        @Override
        public void click(DialogFragment dialog, int position, String frist, String two, String showText) {

            // This listener branches on the tag in two, not on showText; showText is only the
            // display text put into the label.
            if(Objects.equals("aqtw_hh",two)){
                //无畏契约  安全堵塞
                 String hint="";

                // A frist of "0" means no insurance and leaves the hint empty; "3" gives "保险:3格".
                if(!Objects.equals("0", frist))
                    hint="保险:"+frist+"格";

                view.selectzl("护航 保底"+showText+" "+hint,two);
                dialog.dismiss();

            }else if(Objects.equals("aqtw_keb",two)){
                //无畏契约    科恩币
                String hint="";

                if(!Objects.equals("0", frist))
                   hint="保险:"+frist+"格";

                view.selectzl(showText+"柯恩币 "+hint,two);
                dialog.dismiss();
            }else if(Objects.equals("aqtw_dj",two)){
                //无畏契约   疲劳
                String hint="";

                if(!Objects.equals("0", frist))
                    hint="保险:"+frist+"格";

                view.selectzl(showText+" "+hint,two);
                dialog.dismiss();
            }
        }
    };

    private TruGameSelectFragment view;
    private RlsHintPresenters presenters;

    public TruGameSelectPresenters(TruGameSelectFragment view) {
        this.view = view;
        this.init();
    }

    public void initCache() {
        styleSwitch = SPHelper.getFixedString(MyApplication.getInstance(), "styleSwitch", "");
        LogUtil.e("托管版本:" + styleSwitch);

        //缓存下单
        String  models = SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel.CACHNAME,"");
        // When nothing is cached, cacheModel keeps its earlier value, and initcacheDate still
        // runs.
        if(!TextUtils.isEmpty(models)) {
            cacheModel = GsonTools.changeGsonToBean(models, SelectCacheModel.class);
        }
        initcacheDate();
    }



    /**
     * This needs cacheModel to be loaded first, for example by initCache finding a cached order.
     */
    public int getTruTag() {
        return cacheModel.getAreaEntity().getTag();
    }

    /**
     * Only the chosen values are cleared; cugameType_c, jccgameType, styleSwitch, start2 and
     * enstr2 keep their values.
     */
    public void reInitDate() {
        cugameType = "";
        xmfyaoq = "";
        zldfsfens = "";
        cugameType="";
        xmfyaoq="";
        hyrz="";
        inscriptionNum="";
        inscriptionHeroes="";
        olddw="";
    }
}
