package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TuoGuanOrdinaryPop;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;

public class TruGameSelectPresenters {
    private TruGameSelectFragment view;

    private RlsHintPresenters presenters;

    public String jccgameType = "";
    private  String olddw = ""; //当前段位

    private   String styleSwitch="";

    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;

    private GameTierBean.TierListBean tierListBean2;

    private List<TgBean> tgBeanList;
    private List<TgBean> tgBeanList2;

    private List<String> gameModejccDatas;//游戏模式数据集合
    private List<String> needsWheeldatas;//需要打的场次数据集合
    public List<String> needsWheeldatas2;

    private List<String> screenings2;

    private ArrayList<String> list;

    private String wwqyDw;

    private String winnerNum = "";

    public int orderType = 1;

    public int duancang = 0;

    private int showTag = 0;

    int sjzOrderType = 0;

    private String wz_df_str = "";

    /**
     * Builds the option rows and opens the popup. The first level comes from tierListTemp, then
     * from zoneListTemp, unless options1Items is given or type is "loljcc", in which case
     * options1Items is copied and no second level is built.
     */
    public void initOptionPicker(OptionsPickerView pvOptions, List<String> options1Items, List<GameTierBean.TierListBean> tierListTemp, List<GameZoneServerListBean.ZoneListBean> zoneListTemp, int defoptions1, int defoptions2, String type, String title, String gameId) {

        ArrayList<String> options1Items2 = new ArrayList<String>();
        ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();

        if (options1Items == null && !"loljcc".equals(type)) {

            if (tierListTemp != null) {
                for (GameTierBean.TierListBean tierListBean : tierListTemp) {
                    options1Items2.add(tierListBean.getTierName());
                    ArrayList<String> options2Items2_temp = new ArrayList<>();
                    if (type.equals("CurrentDuan")) {

                        // Top tiers with no sub-levels get one empty entry so that every
                        // first-level row still has a second-level list at the same index. For
                        // game 136, "大师" tiers and "王者" are not in this group and keep their level
                        // names.
                        if ((!gameId.equals("136") && tierListBean.getTierName().contains("大师")) || tierListBean.getTierName().equals("宗师") ||
                                (!gameId.equals("136") && tierListBean.getTierName().equals("王者")) || tierListBean.getTierName().equals("王牌") || tierListBean.getTierName().equals("战神") || tierListBean.getTierName().equals("车神")) {
                            options2Items2_temp.add("");
                        }
                        else {
                            for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                                options2Items2_temp.add(levelListBean.getLevelName());
                            }
                        }

                    }else {
                        for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                            options2Items2_temp.add(levelListBean.getLevelName());
                        }
                    }
                    options2Items2.add(options2Items2_temp);
                }
            }else if(zoneListTemp !=null){

                for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneListTemp) {
                    options1Items2.add(zoneListBean.getZoneName());
                    ArrayList<String> options2Items2_temp = new ArrayList<>();
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : zoneListBean.getServerList()) {
                        options2Items2_temp.add(serverListBean.getServerName());
                    }
                    options2Items2.add(options2Items2_temp);
                }
            }

        } else {
            options1Items2.addAll(options1Items);
        }

        // This counts rows, not levels. A tier whose level list is empty still adds an empty row,
        // so any non-empty tier or zone list takes the two-level branch.
        if (options2Items2.size() == 0) {
                showPopDialog(options1Items2,title,type,gameId,tierListTemp,options2Items2,false,-1);

            LogUtil.e("托管样式11:"+type+","+ GsonTools.createGsonString(options1Items2));

        } else {

            LogUtil.e("托管样式22:"+type+","+ GsonTools.createGsonString(options1Items2)+"~~~~"
                    + ""+ GsonTools.createGsonString(options2Items2));


            // Passing 1 means the popup shows the first-level names (tgBeanList). tgBeanList2 is
            // only shown when 2 is passed.
            showPopDialog(options1Items2,title,type,gameId,tierListTemp,options2Items2,true,1);
        }
    }



    /**
     * pos in the click handler indexes options1, and several branches use it to index other lists
     * (needsWheeldatas, list, tierListBeans). Those lists must have the same order as options1,
     * and at least as many entries.
     */
    public void showPopDialog(ArrayList<String> options1, String title, String type, String gameId, List<GameTierBean.TierListBean> tierListBeans, ArrayList<ArrayList<String>> options2Items,  boolean twoOrthree,int twoOr3 ) {

        if(twoOrthree){
            tgBeanList = new ArrayList<>();
            for(String temp:options1){
                TgBean serverBean = new TgBean();
                serverBean.setData(temp);
                tgBeanList.add(serverBean);
            }

            //只取第一个非空的二级列表
            if(options2Items!=null&& options2Items.size()>0){
                tgBeanList2 = new ArrayList<>();
                for(int x=0;x<options2Items.size();x++){
                    if(options2Items.get(x).size()>0){
                        for(String temp:options2Items.get(x)){
                            TgBean serverBean = new TgBean();
                            serverBean.setData(temp);
                            tgBeanList2.add(serverBean);

                        }
                        break;
                    }
                }
            }
        }
        else {
            tgBeanList = new ArrayList<>();
            for(String temp:options1){
                TgBean serverBean = new TgBean();
                serverBean.setData(temp);
                tgBeanList.add(serverBean);
            }
        }

        // The listener reads the type, gameId, options1 and tierListBeans passed to this call. The
        // fields olddw, winnerNum and wwqyDw carry the first choice into the follow-up popup.
        TuoGuanOrdinaryPop.bulid().addParams(title,twoOr3==2?tgBeanList2:tgBeanList).setPopClickListener(new MyClickListener<TgBean>() {

            @Override
            public void onClick(TgBean data, int pos) {
                LogUtil.e("托管样式3:"+data.getData()+","+type);
                if ("ordertype".equals(type)) {

                    // pos 0 and 1 map to orderType 1 and 2, and any other position maps to 3. For
                    // game 107, the first choice opens the delta dialog instead of the area
                    // release.
                    if (pos == 0) {
                        orderType = 1;
                        if (Objects.equals(gameId, "107")) {
                            showTruWZDeltaSelectDialog();
                        } else {
                            view.showareaRelease();
                        }


                    } else if (pos == 1) {
                        orderType = 2;
                        view.showareaRelease();
                    } else {
                        orderType = 3;
                        view.showareaRelease();
                    }
                }
                else if ("sjz".equals(type)) {
                    // Unlike orderType, this keeps the zero-based position.
                    sjzOrderType = pos;
                    showTruDeltaSelectDialog();
                }

                else if ("duan/cang".equals(type)) {
                    duancang = pos;
                    view.setOptionsValues(pos, 0, type);
                }

                else  if (type.equals("lol") || type.equals("hpjy") ||type.equals("cfhx") ) {

                    view.setleftviewData(data.getData());
                }

                else if (type.equals("lol_d")) {
                    // The chosen text is kept so that "lol_d_c" can prefix it to the match count
                    // chosen next.
                    olddw = data.getData();
                    ArrayList<String> options1Items3 = new ArrayList<String>();


                    // When styleSwitch is "1", the needsWheeldatas2 list is offered instead of
                    // needsWheeldatas. "lol3" makes the same choice, but "ydzy2" always uses
                    // needsWheeldatas2.
                    if(styleSwitch.equals("1")){
                        options1Items3.addAll(needsWheeldatas2);

                    }else {
                        options1Items3.addAll(needsWheeldatas);
                    }




                    showPopDialog(options1Items3,"需要打的场次","lol_d_c",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol_d_c")) {
                    view.selectzl(olddw + " 定位赛 " + data.getData(), type);
                } else if (type.equals("needcang")) {

                    String  cpcz= startareaEntity.getServerName()+" "+ startareaEntity.getValue() ;
                    // For game 100, the server name and value are joined without a space.
                    if(gameId.equals("100")){
                        cpcz= startareaEntity.getServerName()+ startareaEntity.getValue() ;
                    }
                    if (startareaEntity.getValue().equals("大师（包含大师")) {
                        view.selectCang("大师 陪练"+needsWheeldatas.get(pos));
                    } else {
                        view.selectCang(cpcz+" 陪练"+needsWheeldatas.get(pos));
                    }

                }


                else if (type.equals("lol2")) {
                    // The win count is kept as text until "lol2_1" supplies the loss count. For
                    // example, positions 2 then 1 give "晋级赛已2胜1负".
                    winnerNum = "" + pos;//当前胜负

                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                    ArrayList<String> options1Items3 = new ArrayList<String>();
                    options1Items3.addAll(screenings2);
                    showPopDialog(options1Items3,"当前负场","lol2_1",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol2_1")) {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(),
                                    endareaEntity.getServerName() + endareaEntity.getValue() + "晋级赛已" + winnerNum + "胜" + pos + "负"
                            , type,"");
                } else if (type.equals("lol3")) {
                    // Here pos is taken as an index into tierListBeans, so the popup for "lol3"
                    // must list those tiers in the same order.
                    tierListBean2 = tierListBeans.get(pos);
                    olddw = tierListBean2.getTierName();
                    ArrayList<String> options1Items3 = new ArrayList<String>();

                    if(styleSwitch.equals("1")){
                        options1Items3.addAll(needsWheeldatas2);

                    }else {
                        options1Items3.addAll(needsWheeldatas);
                    }
                    showPopDialog(options1Items3,"需要打的场次","lol3_1",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol3_1")) {
                    LogUtil.e("托管样式66:"+pos+","+olddw);
                    view.selectzl(olddw + " 定位赛" + options1.get(pos), type);
                }
                else if(type.contains("d5rg_pw")){
                    jccgameType = data.getData();
                    newShowDan(126);

                }

                else if(type.contains("loljcc")){
                    if ("loljcc_p".equals(type)) {
                        jccgameType = gameModejccDatas.get(pos);
                        view.setleftviewData(jccgameType);
                    } else if ("loljcc_cc".equals(type)) {
                        view.selectzl(" 定位赛 " + options1.get(pos), type);
                    }
                }

                else if (type.equals("ydzy2")) {
                    LogUtil.e("托管样式ydzy2:"+twoOrthree+","+twoOr3+","+pos);

                    tierListBean2 = tierListBeans.get(pos);
                    olddw = tierListBean2.getTierName();
                    ArrayList<String> options1Items3 = new ArrayList<String>();
                    options1Items3.addAll(needsWheeldatas2);

                    showPopDialog(options1Items3,"需要打的场次","ydzy2_1",gameId,tierListBeans,options2Items,false,-1);
                } else if (type.equals("ydzy2_1")) {
                    view.selectzl(olddw + " 定位赛" + options1.get(pos), type);
                }

                else if (type.equals("needtime")) {
                    String  cpcz= startareaEntity.getServerName()+" "+ startareaEntity.getValue() ;
                    if(gameId.equals("100")){
                        cpcz= startareaEntity.getServerName()+ startareaEntity.getValue() ;
                    }
                    if (startareaEntity.getValue().equals("大师（包含大师")) {
                        view.selectTime("大师 女神陪练" + list.get(pos));
                    } else {
                        view.selectTime(cpcz + " 女神陪练" + list.get(pos));
                    }
                }else if (type.equals("time")) {
                    String  curTime=data.getData();
                    view.setTime(curTime);

                    TrurwEditDialog.create("请输入当前战力,限1-20000","请输入目标战力","当前战力","目标战力","wzrygb").setmChooseListener(mychooseclick).
                            show(view.getChildFragmentManager(),"wzrygb");
                }

                else if (type.equals("wzryfl")) {
                    String  curTime=data.getData();
                   wz_df_str=    curTime;
                    TrurwEditDialog.create("请输入当前分数,限1000-3000","请输入目标分数","当前分数","目标分数","wzry2").setmChooseListener(mychooseclick).
                            show(view.getChildFragmentManager(),"wzry2");
                }

                else {

                    LogUtil.e("托管样式66");

                    // These labels are checked before any gameId, so they set showTag 10, 11 or 12
                    // for every game.
                    if (data.getData().equals("大国标") || data.getData().equals("小国标") || data.getData().equals("魔方")) {

                        if (data.getData().equals("大国标")) {
                            showTag = 10;
                        } else if (data.getData().equals("小国标")) {
                            showTag = 11;
                        } else {
                            showTag = 12;
                        }

                        view.setOptionsValues(pos, showTag, type);
                    } else if (data.getData().equals("魔神任务") || data.getData().equals("任务/活动") ) {

                        if (data.getData().equals("魔神任务") ) {
                            view.setOptionsValues(pos, 1, "yuansheng_1");
                        } else {
                            view.setOptionsValues(pos, 1,"yuansheng_2");
                        }

                    }

                    else if (gameId.equals("314")||gameId.equals("430")) {


                        // Games 314 and 430 run in two steps: the tier is stored in wwqyDw, then a
                        // match count is picked. Game 430 offers only 1 to 3 matches.
                        if (type.equals("wwqy_1")) {
                            wwqyDw = data.getData();
                            List<String> data2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");

                            if (gameId.equals("430")) {
                                data2 = Arrays.asList("1场", "2场", "3场");
                            }

                            // Passing a ready list with no tiers gives an empty second level, so
                            // this opens a single-level popup typed "wwqy_2".
                            initOptionPicker(null, data2, null, null, 0, -1,"wwqy_2","需要打的场次",gameId);
                        } else if (type.equals("wwqy_2")) {
                            view.selectzl(wwqyDw, data.getData(), type, "wwqy");
                        } else {
                            view.setOptionsValues(pos, 1, "wwqy");
                        }

                    } else if (gameId.equals("194")) {
                        view.setOptionsValues(pos, 1, "cod");
                    } else if ("aqtw_dj".equals(type)) {
                        // The insurance slot count is limited to 0 to 9. The chosen item text goes
                        // to the dialog through setdatacp.
                        TrurwNewOneEditDialog.create("保险格数",0,1,type,"请输入1-9保险格数,无保险填0").setInputMaxvalue(9).setdatacp(data.getData()).setinputMaxhindmsg("请输入1-9保险格数,无保险填0").setmChooseListener(mnewChooseListener).show(view.getChildFragmentManager(),type);
                    } else {

                        // Resets any tag left from an earlier "大国标", "小国标" or "魔方" pick.
                        showTag=0;

                        view.setOptionsValues(pos, 0, type);
                    }
                }
            }
        }).show(view.getAppFragmentManager(),"");
    }

}
