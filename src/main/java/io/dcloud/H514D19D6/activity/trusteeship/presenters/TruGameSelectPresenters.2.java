package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import java.util.HashMap;
import java.util.Map;
import org.xutils.common.util.LogUtil;

/**
 * Checks the value typed into a one-field dialog against the chosen start and target grades for
 * each game type. It then hands display strings to the fragment.
 */
public class TruGameSelectPresenters {

    /**
     * One listener serves every single-field dialog, dispatching on typename. On rejection a
     * branch shows a toast and returns without dismissing, so the user can correct the input.
     * Integer.parseInt throws on empty or non-numeric text, so the dialogs must deliver digits.
     */
    TrurwOneEditDialog.ChooseClickListener oneInputclick = new TrurwOneEditDialog.ChooseClickListener() {
        @Override
        public void click(DialogFragment dialog, int type, String data, String typename) {
            if ("hyrz".equals(typename)) {//火影忍者
                inscriptionNum = data;
                LogUtil.e("inscriptionNum\n" + inscriptionNum + "startareaEntity="+startareaEntity.toString()+"\nendareaEntity="+endareaEntity.toString());
                int data_i =  Integer.parseInt(inscriptionNum);
                // When the start is 超影, the target's value is checked instead of the start's own.
                // A non-empty hint means rejection.
                String hint = setHyGamenHint(data_i,startareaEntity.getServerName(), startareaEntity.getServerName().equals("超影")?endareaEntity.getValue():startareaEntity.getValue());
                if (!TextUtils.isEmpty(hint)){
                    ToastUtils.showShort(hint);
                }else{
                    dialog.dismiss();
                    if (startareaEntity.getServerName().equals("超影")){
                        view.selectzl("超影", endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有"+inscriptionNum+"分");
                    }else{
                        view.selectzl(startareaEntity.getServerName() +  startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有"+inscriptionNum+"分");
                    }
                }
            } else if ("wwqy".equals(typename)) {
                inscriptionNum = data;
                int data_i =  Integer.parseInt(inscriptionNum);
                // A 无畏战魂 start accepts scores up to 1000; every other start is held to 0-99.
                if (startareaEntity.getServerName().equals("无畏战魂")){
                    if (data_i > 1000) {
                        ToastUtils.showShort("请输入0-1000以内的分数");
                        return;
                    }
                }else{
                    if (data_i > 99  || data_i<0) {
                        ToastUtils.showShort("请输入0-99以内的分数");
                        return;
                    }
                }
                // This test reads the value, not the server name used above. When it matches, the
                // score must not exceed the target value and the label drops the 已有 prefix.
                if (startareaEntity.getValue().equals("无畏战魂")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort("您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在0-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else {
                        view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, inscriptionNum+ "分");
                    }
                } else {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有" + inscriptionNum + "分");
                }
                dialog.dismiss();
            } else if ("cod_1".equals(typename)) {//使命召唤手游   阵营排位
                inscriptionNum = data;
                int data_i =  Integer.parseInt(inscriptionNum);

                LogUtil.e("使命召唤:"+startareaEntity.getServerName());
                // The 1-199 bound covers every start except 大师 and 战神. Those two are held to fixed
                // bands below: 大师 6001-8000 and 战神 8001-20000.
                if (!"大师".equals(startareaEntity.getServerName()) && !"战神".equals(startareaEntity.getServerName()) && (data_i > 199  || data_i<=0)) {
                    ToastUtils.showShort( "请输入1-199以内的分数");
                    return;
                }
                // Within the same tier the score must also not exceed the target's value. For
                // example, 大师 to 大师 with target 7500 rejects 7600.
                if (startareaEntity.getServerName().equals("大师") && endareaEntity.getServerName().equals("大师")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else if (Integer.parseInt(inscriptionNum) < 6001 || Integer.parseInt(inscriptionNum) > 8000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-8000分，请正确填写");
                        return;
                    }
                } else if (startareaEntity.getServerName().equals("战神") && endareaEntity.getServerName().equals("战神")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在8001-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else if (Integer.parseInt(inscriptionNum) < 8001 || Integer.parseInt(inscriptionNum) > 20000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在8001-20000分，请正确填写");
                        return;
                    }
                }
                // A 大师 start aiming at another tier is still held to the 6001-8000 band.
                if (startareaEntity.getServerName().equals("大师") && !endareaEntity.getServerName().equals("大师")) {
                    if (Integer.parseInt(inscriptionNum) < 6001 || Integer.parseInt(inscriptionNum) > 8000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-8000分，请正确填写");
                        return;
                    }
                }
                //判断大师 战神
                if (startareaEntity.getValue().equals("大师") || startareaEntity.getValue().equals("战神")) {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, inscriptionNum + "分");
                } else {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有" + inscriptionNum + "分");
                }
                dialog.dismiss();
            } else if ("lol1".equals(typename)) {
                int data_i =  Integer.parseInt(data);
                // The target value is parsed for every start, not only 大师, so it must be numeric
                // here.
                int value = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) {
                    if (value<0||data_i >= value ) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                    // A 大师 start carries its points in the start label instead, so the stored
                    // count is reset to "0".
                    inscriptionNum = "0";
                }else{
                    if (data_i<0||data_i>99) {
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                    inscriptionNum = data;
                }
                dialog.dismiss();
                String str1 = startareaEntity.getServerName(); //当前胜点
                String str2 = "已有" +data+ "胜点"; //声明
                //判断是不是大师
                if (!startareaEntity.getServerName().contains("大师")){
                    str1 = startareaEntity.getServerName() + startareaEntity.getValue();
                }else{
                    str1 = startareaEntity.getServerName()+data+"胜点";
                    str2 ="";
                }
                String str3 =   endareaEntity.getServerName() + endareaEntity.getValue();
                if (str3.contains("大师")){
                    str3 = str3 +"胜点";
                }
                view.selectzl(str1, str3, typename, str2);
            }else if ("loljcc_p".equals(typename)) {
                dialog.dismiss();
                inscriptionNum = data;
                // This branch reads the grade models, not the area entities, and validates nothing
                // before dismissing.
                String str1 = starModel.getGradeCheckModel().getSecParentCheckValue()+starModel.getGradeCheckModel().getSecChildCheckValue(); //当前胜点
                String str3 =   endModel.getGradeCheckModel().getSecParentCheckValue()+endModel.getGradeCheckModel().getSecChildCheckValue(); ; //目标胜点
                // Guard against appending 胜点 twice when the composed value already ends in it.
                if (str3.contains("大师")&&!str3.contains("胜点")){
                    str3+="胜点";
                }
                if (str1.contains("大师")){
                    str1 = "大师"+inscriptionNum+"胜点";
                    view.selectzl(str1, str3, typename,"");
                }else{
                    view.selectzl(str1, str3, typename, "已有" + inscriptionNum + "胜点");
                }
            }else if ("lolsy_p".equals(typename)) {
                int data_i =  Integer.parseInt(data);
                // Only a 大师 start is compared with the target; current points must be strictly
                // below it.
                if (startareaEntity.getServerName().equals("大师") ) {
                    if (data_i>=Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort("当前胜点要求低于目标段位胜点");
                        return;
                    }
                }
                dialog.dismiss();
                inscriptionNum = data;
                String str1 = startareaEntity.getServerName(); //当前胜点
                String str2 = startareaEntity.getServerName(); //科普声明
                String str3 =   endareaEntity.getServerName() ; //目标胜点
                if (str1.equals("钻石")){
                    if (str3.equals("钻石")){
                        str1+=startareaEntity.getValue();
                        str2= "已有" + inscriptionNum + "胜点";
                        str3+=endareaEntity.getValue()+" ";
                        view.selectzl(str1, str3, typename,str2);
                    }else{
                        str1+=startareaEntity.getValue();
                        str2= "已有" + inscriptionNum + "胜点";
                        str3+=" "+endareaEntity.getValue()+"胜点 ";
                        view.selectzl(str1, str3, typename,str2);
                    }

                }else if(str1.equals("大师")){
                    str1+=" "+inscriptionNum+"胜点";
                    str3+=" "+endareaEntity.getValue()+"胜点";
                    view.selectzl(str1, str3, typename,"");
                }else{
                    str1+=startareaEntity.getValue();
                    if (str3.contains("大师")){
                        str3+=" "+endareaEntity.getValue()+"胜点";
                        view.selectzl(str1, str3, typename,"");
                    }else{
                        str3+=endareaEntity.getValue();
                        view.selectzl(str1, str3, typename,"");
                    }
                }
            } else if ("syrzsm".equals(typename)) {
                dialog.dismiss();
                // The ninja count goes into hyrz, not inscriptionNum.
                hyrz = data;
                view.setCliclroleInfo("忍者数目" + data, typename);
            } else if ("wzry1".equals(typename)) { //王者荣耀 英雄数量
                // The count is staged in inscriptionNum_c, and a second dialog tagged wzry2 opens
                // with this same listener.
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum_c = data;
                    TrurwOneEditDialog
                            .create("英雄数量", 0, 4, "wzry2", "英雄数量")
                            .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry2");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            }else if ("wzry1_v10".equals(typename)) {
                int num_1 =  Integer.parseInt(data);
                if (num_1>=0&&num_1<100) {
                    dialog.dismiss();
                    // Accepts 0-99. The score only appears in the label and is not stored in
                    // inscriptionNum.
                    view.selectzl(startareaEntity.getServerName() + " " + startareaEntity.getValue(), endareaEntity.getServerName() + " " + endareaEntity.getValue(), typename, "已有" + num_1 + "分");                    }else{
                    ToastUtils.showLong("请输入当前分数0-99");
                }
            } else if ("wzry3".equals(typename)) {//王者荣耀
                // The raw text goes straight to the view, with no parsing or range check.
                dialog.dismiss();
                view.setleftviewData(data);
            } else if ("wzry3_1".equals(typename)) {
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum = data;
                    // zldfsfens_c is only a staged value; it is copied to zldfsfens once the level
                    // passes the 1-150 check. If the level dialog is rejected or left, the earlier
                    // peak score stays in effect.
                    zldfsfens = zldfsfens_c;
                    String tournamentScoreText = "";
                    if (!TextUtils.isEmpty(zldfsfens)) {
                        tournamentScoreText = "巅峰赛" + zldfsfens + "分 ";
                    }
                    view.setCliclroleInfo(tournamentScoreText + "铭文" + inscriptionNum + "级", "wzry3_1");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            } else if ("wzry3_3".equals(typename)) {
                dialog.dismiss();
                // Stage the peak score, then ask for the level in a dialog tagged wzry3_4. wzry3_2
                // below does the same but chains to wzry3_1.
                zldfsfens_c = data;
                TrurwOneEditDialog
                        .create("铭文等级", 0, 3, "wzry3_4", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_4");
            }  else if ("wzry3_2".equals(typename)) {
                LogUtil.e("托管国标1");
                dialog.dismiss();
                zldfsfens_c = data;
                TrurwOneEditDialog
                        .create("铭文等级", 0, 3, "wzry3_1", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_1");
            }   else if ("wzry3_4".equals(typename)) {
                LogUtil.e("托管国标2");
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum = data;
                    // This mirrors the wzry3_1 commit, but the label puts the level first and the
                    // peak score last. Each branch's order follows from whether wzry3_2 or wzry3_3
                    // opened the level dialog.
                    zldfsfens = zldfsfens_c;
                    String tournamentScoreText = "";
                    if (!TextUtils.isEmpty(zldfsfens)) {
                        tournamentScoreText = "巅峰赛" + zldfsfens + "分";
                    }
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级 " + tournamentScoreText, "wzry3_4");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            } else if ("hpjy".equals(typename)) {
                // on failure setCJGamenHint leaves the message in the hint field
                if (setCJGamenHint(data, startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue())) {
                    dialog.dismiss();
                    String startaname = startareaEntity.getServerName();
                    String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                    // A 王牌 start is labelled by server name alone.
                    if (!startaname.contains("王牌")) {
                        startaname = startareaEntity.getServerName() + startareaEntity.getValue();
                    }
                    inscriptionNum = data;
                    view.selectzl(startaname, endname, typename, "已有" + inscriptionNum + "分");
                } else {
                    // setCJGamenHint has left its message in this field.
                    ToastUtils.showLong(hint);
                }
            } else if ("ydzy".equals(typename)) {//云顶之弈
                int _data = Integer.parseInt(data);
                int value = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) {
                    if (value<0||_data >= value ) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                    // For a 大师 start the gap must be at least 40 points. Current 100 with target
                    // 130 is rejected (gap 30), 140 is accepted. Since the current value is
                    // already below the target, the abs equals value minus current.
                    if (Math.abs(value-_data)<40){
                        ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                        return;
                    }

                }else{
                    if (_data<0||_data>99) {
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                }
                dialog.dismiss();
                inscriptionNum = data;
                String startaname = startareaEntity.getServerName();
                String _startname = "已有"+data+"胜点";
                if (!startareaEntity.getServerName().contains("大师")){
                    startaname = startareaEntity.getServerName() + startareaEntity.getValue();
                }else{
                    _startname = "";
                    startaname = "大师"+inscriptionNum+"胜点";
                }
                String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endname.contains("大师")){
                    endname+="胜点";
                }
                view.selectzl(startaname, endname, "ydzy", _startname);
            }else if ("qqfcsy".equals(typename)) {//qq飞车手游
                int _data = Integer.parseInt(data);
                int value = Integer.parseInt(endareaEntity.getValue());
                // Equal scores pass; there is no lower bound.
                if (_data>value){
                    ToastUtils.showLong("当前分数不能大于目标分数");
                    return;
                }
                dialog.dismiss();
                String startaname = startareaEntity.getServerName();
                if (startareaEntity.getServerName().contains("车神")){
                    startaname = "车神"+_data+"分";
                }
                String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endname.contains("车神")){
                    endname+="分";
                }
                view.selectzl(startaname, endname, typename,"");
            }else if ("cfhx".equals(typename)) {//穿越火线
                String starname =startareaEntity.getServerName();
                  if (endareaEntity.getServerName().contains("传奇")){
                      int value = Integer.parseInt(endareaEntity.getValue());
                      // With a 传奇 target, the upper bound passed is one below the target value,
                      // e.g. 1500 gives 1499; otherwise -1 is passed. A false result from
                      // setCFHint keeps the dialog open.
                      if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(data, startareaEntity.getValue(),value-1))){
                          return;
                      }
                }else{
                      if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(data, startareaEntity.getValue(),-1))){
                          return;
                      }
                  }
                  dialog.dismiss();
                  inscriptionNum = data;
                // A 传奇 start is labelled by server name only; any other start by its value only.
                if (!starname.contains("传奇")){
                    starname =startareaEntity.getValue();
                }
                String endname = endareaEntity.getValue();
                if (endareaEntity.getServerName().contains("传奇")){
                    endname = endareaEntity.getServerName()+endareaEntity.getValue();
                }
                view.selectzl(starname, endname, typename, "已有" + inscriptionNum + "分");
            }else if ("sjz_hfb".equals(typename)) {
                int _data = Integer.parseInt(data);
                // The count is in units of 万, so 500 is passed on as "500万". The picker is shown
                // before this dialog is dismissed.
                if (_data<100||_data>20000) {
                    ToastUtils.showLong("哈夫币数量必须是（100-20000）万");
                }else{
                    Map<String, Object> map  =new HashMap<>();
                    map.put("data",_data+"万");
                    showBgselect("sjz_hfb", map);
                    dialog.dismiss();
                }
            }  else if ("3x3_sc" .equals(typename)) { //3x3
                int _data = Integer.parseInt(data);
                // Accepts 1-77 and uses the two-argument selectzl, which carries no statement
                // text.
                if (_data<1||_data>77) {
                    ToastUtils.showLong("剩余任务数量必须是1-77个");
                    return;
                }
                dialog.dismiss();
                String _leftName= "剩余任务"+_data+"个";
                view.selectzl(_leftName, typename);
            }
        }
    };

    /**
     * Public so the fragment can set them; only the loljcc_p branch reads them.
     */
    public MachGradeModel starModel;
    public MachGradeModel endModel;

    /**
     * Most branches dereference both entities, so they must be set before any dialog reports back.
     */
    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;
   public String inscriptionNum ="";
    /**
     * Holds the wzry1 count between the two chained dialogs.
     */
    private String inscriptionNum_c ="";
   public String zldfsfens ="";
   public String zldfsfens_c ="";
   private String hyrz = "";

    private RlsHintPresenters presenters;

    private TruGameSelectFragment view;

    /**
     * Filled by setCJGamenHint and shown when the hpjy check fails.
     */
    String hint="";
}
