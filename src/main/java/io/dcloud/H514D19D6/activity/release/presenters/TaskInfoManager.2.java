package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

/**
 * Holds the release page's form state in public fields, filled from intent extras and cached form
 * items. activity must be set before the intent is read.
 */
public class TaskInfoManager {
    /**
     * Raw intent extras, -1 when absent.
     */
    public int tag,jdGame, gameID3;
    public SugPriceActivity activity;
    private int entrType;
    /**
     * A third position of -1 means no rank is chosen. Cached positions replace these only when
     * their third position is set.
     */
    public int cduanPos1=0,cduanPos2=0,cduanPos3=-1,tduanPos1=0,tduanPos2=0,tduanPos3=-1;
    public int typeOrder=1,pubType=0,typeDailian= 0,GameID=0,isLimit = -1;
    public String areaValue = "",orderType="",dailianValue="",zoneServerID="",GameName="",dlModel="",checkTime="";
    public boolean showdfs =false ,showQcFen=false;
    public int taskType=0,specificTypes=0;//specificTypes  只是代步2 和   特殊发单
    public boolean handChange,isMerchantEntrance;
    public String isStudio  ="0";
    public int PAGE_VERSION;
    public IntentEntity intentEntity;
    public List<GameTierBean> list1, list2;
    public Map<Integer,String> reverseLeveTypes;
    public FollowInvoiceBean followInvoiceBean; //适配进行中订单详情传值
    public RepeatTitleEntity.ResultDTO rpTitleEntity;
    private String isRecode="";
    private int AutoAppoint = 0;
    private boolean showPriceEditor = true;

    private int zhiding = -1;
    public boolean tuogIn =false,refrshHot = false;
    public List<KillerBean> killers;
    private boolean isKillerOrder;//是否是接单页派单
    public boolean isNewLol,releaseGuoBiao;
    private int modifyOrder;
    public List<SpecifyListEntity> specifyUserList;//指定派单的人员信息
    public String zone ="";
    private String killCreatUserId ="";
    private String killAcceptCount ="";
    private String killCreatUserImg ="";
    private String killCreatUserName ="";
    private String killGradle ="";
    private String killLevel ="";
    private String killPic ="";
    private String killZone ="";
    private String killUserId ="";
    private String killName ="";
    private String killmsg ="";

    //这是一堆端游上一次的缓存记录：
    public String boxNum_274,hhmodelValue_274,hhMapValue_274,zdMapValue_274,peopelValue_274,timeValue_274,
            modelValue_274,dlTaskNum_274,boxNum_394;
    /**
     * -1 when the intent has no "isAutoTransferOrder" extra.
     */
    int isAutoTransferOrder;

    public boolean dispIntentParms;

    /**
     * Reads cached or passed-in form items into the fields. Items are handled in list order, and
     * later ones overwrite earlier ones, so the type 35 branch sees a dailianValue already set by
     * a type 3 item earlier in the list. Any exception, such as a null list or an empty content
     * list, is swallowed by the catch at the end and leaves only the fields set so far.
     */
    public void setMorenParams(List<ItemTypeEntity> list) {
        try {
            //处理缓存 或入参（参数的提取和参数的有无处理）
            if (!list.isEmpty()) {
                for (ItemTypeEntity entity : list) {
                    int itemType = entity.getItemType();
                    String currentValue = entity.getValue();
                    if (itemType == 3) {
                        if (!TextUtils.isEmpty(currentValue)) {
                            //针对代练、代肝等进行防守 视图显示类型复位
                            if (currentValue.contains("魔方") || currentValue.contains("国标")) {
                                typeDailian = 0;
                                dailianValue = currentValue;
                            } else if (currentValue.equals("自定义发布")){
                                dailianValue=currentValue;
                                typeDailian = 0;
                            }else {
                                // A cached value missing from the content list gives typeDailian
                                // -1 while dailianValue keeps the cached text.
                                int position = TextUtils.isEmpty(currentValue) ? 0 : entity.getContentList().indexOf(currentValue);
                                typeDailian = position;
                                if (position == 0)
                                    dailianValue = entity.getContentList().get(typeDailian);
                                else {
                                    dailianValue = currentValue;
                                }
                            }

                            if ( PAGE_VERSION == 102){
                                // On page 102 "自定义发布" is replaced by the first list entry unless
                                // it was changed by hand, and the entity is updated so the item
                                // matches.
                                if (dailianValue.equals("自定义发布") && !handChange){
                                    List<String> daiLianFenLeiList=entity.getContentList();
                                    typeDailian=0;
                                    dailianValue=daiLianFenLeiList.get(typeDailian);
                                    entity.setValue(dailianValue);
                                }
                            }

                            if (PAGE_VERSION == 103){//日常陪玩需要和其他的分离 分类只允许陪玩独有的
                                if (!dailianValue.equals("自定义发布") && !handChange ){
                                    dailianValue="自定义发布";
                                    entity.setValue(dailianValue);
                                }
                            }
                        }else {
                            if (PAGE_VERSION == 103){
                                dailianValue="自定义发布";
                            }else {
                                List<String> daiLianFenLeiList=entity.getContentList();
                                typeDailian=0;
                                dailianValue=daiLianFenLeiList.get(typeDailian);
                            }
                        }

                        LogUtil.e("根据缓存="+itemType+"\t"+dailianValue);
                    }else if (itemType ==51){
                        if (!TextUtils.isEmpty(currentValue)) {
                            if (GameID ==394){
                                boxNum_394 = currentValue;
                            }
                        }
                    }else if (itemType ==666){
                        if (!TextUtils.isEmpty(currentValue)) {
                            if (entity.getTopTitle().equals("保险格数")){
                                boxNum_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航模式")) {
                                hhmodelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航地图")){
                                hhMapValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("指定地图")){
                                zdMapValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航人数")){
                                peopelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("时长")){
                                timeValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("代练模式")){
                                modelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("代练任务")){
                                dlTaskNum_274=currentValue;
                            }
                        }
                    } else if (itemType == 52) {
                        dlModel = entity.getValue();
                    }else if (itemType == 5) {
                        LogUtil.e("缓存：区服名称："+  entity.getValue()+"\tid:"+  entity.getZoneServerID());
                        zoneServerID = entity.getZoneServerID();
                        // Overwritten even when the item's id or name is empty.
                        areaValue = entity.getValue();
                    } else if (itemType == 555) {//手游区服
                        // Unlike type 5, this keeps the earlier area unless both the id and the
                        // name are present. The log shows the values being replaced.
                        if (!TextUtils.isEmpty(entity.getZoneServerID()) && !TextUtils.isEmpty(entity.getValue())){
                            LogUtil.e("缓存-zoneServerID="+zoneServerID+"\tareaValue="+areaValue);
                            zoneServerID = entity.getZoneServerID();
                            areaValue = entity.getValue();
                        }
                    } else if (itemType == 2) {
                        // Index 0 gives typeOrder 1 and any other index gives 2, including -1 when
                        // the value is not in the list. An empty value counts as index 0.
                        int position = TextUtils.isEmpty(currentValue) ? 0 : setCenterList(2).indexOf(currentValue);
                        typeOrder = position == 0 ? 1 : 2;
                    }
                    else if (itemType == 37) {
                        checkTime=entity.getOtherValue();
                    }else if (itemType == 35) {
                        List<String> levels = setCenterList(itemType);
                        boolean isDCGame = Util.getInstance().isTypeDcGame(GameID + "");
                        if ( PAGE_VERSION == 103){
                            if (TextUtils.isEmpty(currentValue)) {
                                dailianValue = levels.get(0);
                                entity.setValue(dailianValue);
                            }else {
                                dailianValue = currentValue;
                            }
                        }else {
                            // An empty item takes the category already chosen earlier in the list
                            // and writes it back, so the item and dailianValue agree. Only when
                            // nothing is chosen does it fall back to "段位" for Util's DC games
                            // other than GameID 156, and to "场次" otherwise.
                            if (isDCGame) {
                                if (TextUtils.isEmpty(currentValue)) {
                                    if (TextUtils.isEmpty(dailianValue)) {
                                        dailianValue = (GameID == 156) ? "场次" : "段位";
                                        entity.setValue(dailianValue);
                                    } else {
                                        entity.setValue(dailianValue);
                                    }
                                } else {
                                    dailianValue = currentValue;
                                }
                            } else {
                                if (TextUtils.isEmpty(currentValue)) {
                                    if (TextUtils.isEmpty(dailianValue)) {
                                        dailianValue = "场次";
                                        entity.setValue(dailianValue);
                                    } else {
                                        entity.setValue(dailianValue);
                                    }
                                } else {
                                    dailianValue = currentValue;
                                }
                            }
                        }
                    }
                    else if (itemType == 4) {
                        if (TextUtils.isEmpty(currentValue)) {
                            orderType = setCenterList(4).get(0);
                        }else
                            orderType = currentValue;
                    }else if (itemType == 44) {
                        if (!TextUtils.isEmpty(entity.getValue1())){
                            if (GameID==121 && entity.getValue1().contains("车神"))
                                showQcFen =true;
                            if (GameID==107 && entity.getValue1().contains("王者"))
                                showdfs =true;
                            // -1 is the unset value of the third position, so a cached item
                            // without a full rank leaves the current positions in place.
                            if (entity.getCpos3()!=-1) {
                                cduanPos1 = entity.getCpos1();
                                cduanPos2 = entity.getCpos2();
                                cduanPos3 = entity.getCpos3();
                            }
                        }
                        if (!TextUtils.isEmpty(entity.getValue2())){
                            // Target positions are taken only when both the current and the target
                            // third positions are set.
                            if (entity.getCpos3()!=-1 && entity.getTpos3()!=-1){
                                tduanPos1 = entity.getTpos1();
                                tduanPos2 = entity.getTpos2();
                                tduanPos3 = entity.getTpos3();
                            }
                        }
                    }else if (itemType == 6) {
                        if (!TextUtils.isEmpty(entity.getValue())){
                            if (GameID==121 && entity.getValue().contains("车神"))
                                showQcFen =true;
                            if (GameID==107 && entity.getValue().contains("王者"))
                                showdfs =true;
                        }
                            // Unlike type 44, current positions are copied here even when the
                            // item's value is empty.
                            if (entity.getCpos3()!=-1) {
                            cduanPos1 = entity.getCpos1();
                            cduanPos2 = entity.getCpos2();
                            cduanPos3 = entity.getCpos3();
                        }
                    }else if (itemType == 7) {
                        if (entity.getCpos3()!=-1){
                            tduanPos1 = entity.getTpos1();
                            tduanPos2 = entity.getTpos2();
                            tduanPos3 = entity.getTpos3();
                        }
                    } else if (itemType== 22){
                        // A null value throws here, and the catch ends the whole pass.
                        taskType=currentValue.equals("铭文")||currentValue.equals("盗贼开锁")?1:0;
                    }
                }
                if (TextUtils.isEmpty(dailianValue)){
                    if (typeOrder == 2){
                        List<String> levels = setCenterList(35);
                        // Takes the second level by default. A one-entry list or GameID 156 takes
                        // the first. With three levels and GameID 107 this picks levels.get(1).
                        int index = (levels.size() == 1||GameID==156) ? 0 : 1;
                        dailianValue =  levels.get(index);
                    }else{
                        List<String> daiLianFenLeiList=getOrderDaiList(GameID);
                        typeDailian=0;
                        dailianValue = daiLianFenLeiList.get(typeDailian);
                    }
                    LogUtil.e("根据缓存="+dailianValue);
                }

            } else {//都没有。。
                List<String> daiLianFenLeiList=null;
                if (getOrderDaiList(GameID)!=null)
                    daiLianFenLeiList = getOrderDaiList(GameID);
                // GameID 100 on page 100 with no category picks the first entry when isNewLol is
                // set and the second otherwise.
                if ( GameID ==100 && PAGE_VERSION==100  && typeOrder==1 && TextUtils.isEmpty(dailianValue) && !Objects.equals(dailianValue,"自定义发布")){
                    typeDailian = isNewLol? 0:1;
                   if (daiLianFenLeiList!=null)
                    dailianValue = daiLianFenLeiList.get(typeDailian);
                }
                if (TextUtils.isEmpty(dlModel))
                    dlModel = "求生";
                if (typeOrder == 2) {
                    List<String> levels = setCenterList(35);
                    if  (PAGE_VERSION == 100||PAGE_VERSION == 102){
                        if (TextUtils.isEmpty(dailianValue) && levels != null && !levels.isEmpty()) {
                            // In this empty-list path GameID 156 takes the second level and every
                            // other game the first, the reverse of the fallback used when items
                            // were cached.
                            int index = GameID==156?1:0;
                            dailianValue = levels.get(index);
                        }
                    }else if (PAGE_VERSION == 103){
                        if (TextUtils.isEmpty(dailianValue))
                            dailianValue = "自定义发布";
                    }
                } else {
                    if(daiLianFenLeiList!=null) {
                        if (!TextUtils.isEmpty(dailianValue)) {
                            // A previous category still in the list keeps its index; otherwise
                            // both reset to the first entry. A null list leaves both unchanged.
                            if (daiLianFenLeiList.contains(dailianValue))
                                typeDailian = daiLianFenLeiList.indexOf(dailianValue);
                            else {
                                typeDailian = 0;
                                dailianValue = daiLianFenLeiList.get(0);
                            }
                        } else {
                            typeDailian = 0;
                            dailianValue = daiLianFenLeiList.get(0);
                        }
                    }
                }
            }
            LogUtil.e("dailianValue=" + dailianValue);
        }catch (Exception e){}
    }

    /**
     * Requires activity to be set. typeOrder starts equal to the "type" extra (default 1) and
     * stays so for entry types the switch does not handle. Exceptions here are not caught, so each
     * case's required extras must be present.
     */
    private void getIntentDatas() {
        entrType = activity.getIntent().getIntExtra("type",1);
        // True only when the stored "styleSwitch" string is "1"; it defaults to "0".
        isNewLol =SPHelper.getFixedString(MyApplication.getContext(),"styleSwitch","0").equals("1");
        typeOrder = entrType;

        //入参 百搭页面 选择的页面 页面还不止一个 需要兼容  还有的页面是进行中订单的重新派单  再者就是 指定人
        isKillerOrder = activity.getIntent().getBooleanExtra("isKillerOrder", false);
        modifyOrder = activity.getIntent().getIntExtra("modifyOrder", -1);
        zhiding = activity.getIntent().getIntExtra("zhiding", -1);
        tuogIn = activity.getIntent().getBooleanExtra("tuoguan", false);
        zone = activity.getIntent().getStringExtra("zone");
        tag = activity.getIntent().getIntExtra("tag",-1);
        jdGame= activity.getIntent().getIntExtra("JDGame",-1);
        gameID3= activity.getIntent().getIntExtra("gameID",-1);
        isLimit = activity.getIntent().getIntExtra("isLimit",-1);
        isAutoTransferOrder = activity.getIntent().getIntExtra("isAutoTransferOrder",-1);
        switch (entrType) {
            case 3:
            case 4://重新派单
                // Entry 3 reissues with typeOrder 1 and entry 4 with typeOrder 2. The "bean" extra
                // must be present.
                typeOrder = entrType == 3 ? 1 : 2;
                followInvoiceBean = (FollowInvoiceBean) activity.getIntent().getSerializableExtra("bean");
                if (!TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getReCode()))
                    isRecode = followInvoiceBean.getOrderDeatilsBean().getReCode();
                if (modifyOrder!=-1)
                    AutoAppoint = followInvoiceBean.getOrderDeatilsBean().getAutoAppoint();
                GameID = Integer.parseInt(followInvoiceBean.getGameID());
                dispIntentParms = true;
                // GameID and typeOrder must be set before this call, since stored data is deleted
                // for that pair.
                RelsDBUtils.getInstance().deleteTaskForOrderTypeData(GameID, typeOrder);
                if (followInvoiceBean.getOrderDeatilsBean().getIsMerchant() == 1) {
                    if (followInvoiceBean.getLevetype().equals("14")){
                        PAGE_VERSION = 103;
                    }else {
                        PAGE_VERSION = 102;
                    }
                    isMerchantEntrance = true;
                    intentEntity = new IntentEntity();
                    // An empty levetype maps to game type 14, the same value that selects page 103
                    // above.
                    UseGamesEntity useGamesEntity = new UseGamesEntity().setGametypeId(TextUtils.isEmpty(followInvoiceBean.getLevetype()) ?
                            14 : Integer.parseInt(followInvoiceBean.getLevetype()));
                    intentEntity.setGamesEntity(useGamesEntity);
                }
                break;
            case 5:
                isRecode = activity.getIntent().getStringExtra("Recode");
                AutoAppoint = activity.getIntent().getIntExtra("AutoAppoint",0);
                // Recode fields are separated by the literal "|-|" (escaped for the regex in
                // split), and the third field is the game id: "a|-|b|-|107" gives 107. A Recode
                // with the separator but fewer than three fields throws.
                if (isRecode.contains("|-|")){
                    GameID = Integer.parseInt(isRecode.split("\\|-\\|")[2]);
                }
                typeOrder = 1;
                killmsg = activity.getIntent().getStringExtra("type2");
                if (!TextUtils.isEmpty(killmsg) && killmsg.equals("killmsg")){
                    killCreatUserId = activity.getIntent().getStringExtra("killCreatUserId");
                    killAcceptCount = activity.getIntent().getStringExtra("killAcceptCount");
                    killCreatUserImg = activity.getIntent().getStringExtra("killCreatUserImg");
                    killCreatUserName = activity.getIntent().getStringExtra("killCreatUserName");
                    killGradle = activity.getIntent().getStringExtra("killGradle");
                    killLevel = activity.getIntent().getStringExtra("killLevel");
                    killPic = activity.getIntent().getStringExtra("killPic");
                    killZone = activity.getIntent().getStringExtra("killZone");
                    killUserId = activity.getIntent().getStringExtra("killUserId");
                    killName = activity.getIntent().getStringExtra("killName");
                }
                // isStudio keeps its "0" default when the extra is absent.
                if (activity.getIntent().getStringExtra("IsStudio") != null)
                    isStudio = activity.getIntent().getStringExtra("IsStudio");
                break;
            case 6:
                GameID = activity.getIntent().getIntExtra("GameID",107);
                AutoAppoint = activity.getIntent().getIntExtra("AutoAppoint",2);
                killers = (List<KillerBean>) activity.getIntent().getSerializableExtra("kills");
                // Entry 6 hides the price editor. GameID defaults to 107 and AutoAppoint to 2 when
                // the extras are missing.
                showPriceEditor =false;
                typeOrder = 1;
                break;
            case 10:
                GameID = activity.getIntent().getIntExtra("GameID",107);
                typeOrder = 2;
                specificTypes =1;
                break;
            case 11:
                intentEntity = (IntentEntity) activity.getIntent().getSerializableExtra("intententity");
                followInvoiceBean = (FollowInvoiceBean) activity.getIntent().getSerializableExtra("bean");
                rpTitleEntity = (RepeatTitleEntity.ResultDTO)activity.getIntent().getSerializableExtra("bean2");
                // The "intententity" extra is required, since order type, game and page version
                // all come from it.
                typeOrder = intentEntity.getOrderType();
                GameID = intentEntity.getGameID();
                PAGE_VERSION=intentEntity.getType();
                pubType=intentEntity.getPubType();
                dispIntentParms = true;
                // Cleared so the steps that follow start with no category.
                dailianValue="";
                isMerchantEntrance=PAGE_VERSION == 102 || PAGE_VERSION == 103;
                break;
            case 12:
                specifyUserList = (List<SpecifyListEntity>) activity.getIntent().getSerializableExtra("specifyUserList");
                break;
            case 13://发布国标
                releaseGuoBiao=true;
                GameID=107;
                dailianValue="标类";
                typeOrder=1;
                break;
        }

        if (PAGE_VERSION==101){//直接清除默认值
            typeOrder = 1;
            GameID=107;
            GameName="王者荣耀";
        }else {
            // GameID 0 means no game came with the intent, so the last order type and its game are
            // restored. Each order type keeps its own game and name keys, defaulting to 107 and
            // "王者荣耀".
            if (GameID==0) {
                typeOrder = SPHelper.getDefaultInt(MyApplication.getContext(), "task_chek_order_type", 1);
                GameID=SPHelper.getDefaultInt(MyApplication.getContext(),typeOrder==1?"task_chek_gameid":"task_chek_gameid_for_pei",107);
                GameName=SPHelper.getDefaultString(MyApplication.getContext(),typeOrder==1?"task_chek_gamename":"task_chek_gamename_for_pei","王者荣耀");
            }else {
                // Only the order type and game id are stored here. The game name keys are read but
                // never written in this method.
                SPHelper.putDefaultInt(MyApplication.getContext(), "task_chek_order_type", typeOrder);
                SPHelper.putDefaultInt(MyApplication.getContext(),typeOrder==1?"task_chek_gameid":"task_chek_gameid_for_pei",GameID);
            }
        }
    }

    /**
     * Page 100 hands the tab switch to the activity. Other pages need intentEntity and
     * reverseLeveTypes set, and the zone list is requested only after the category defaults below
     * are chosen.
     */
    public void distinguishPage() {
       if (PAGE_VERSION == 100) //手动点击选项卡距离的刷新
            activity.changeTabForDatas(typeOrder);
        else {
            clearArea();
            resetParms();
            refrshHot=true;
            //这块是根据选项卡 给对应的默认值
           if (this.intentEntity.getGamesEntity() != null) {
                UseGamesEntity entity = this.intentEntity.getGamesEntity();
                if (PAGE_VERSION==103){
                    dailianValue="自定义发布";
                }else {
                    if (typeOrder == 2) {
                        // A game type missing from reverseLeveTypes gives null, which no list
                        // contains, so the first level is taken.
                        String value = reverseLeveTypes.get(entity.getGametypeId());
                        List<String> levels = setCenterList(35);
                        //分类不在列表中时取第一个
                        if (levels.contains(value)) {
                            dailianValue = value;
                        } else {
                            dailianValue = levels.get(0);
                        }
                    } else {
                        dailianValue = reverseLeveTypes.get(entity.getGametypeId());
                        List<String> daiLianFenLeiList = getOrderDaiList(GameID);
                        // After this fallback dailianValue is always in the list, so typeDailian
                        // becomes its index.
                        if (!daiLianFenLeiList.contains(dailianValue))
                            dailianValue = daiLianFenLeiList.get(0);
                        if (daiLianFenLeiList.contains(dailianValue)) {
                            typeDailian = daiLianFenLeiList.indexOf(dailianValue);
                        }else
                            typeDailian = 0;
                    }
                }
            }else {
               if (PAGE_VERSION == 103)
                   dailianValue="自定义发布";
                else
                 dailianValue = "";
           }
            GetZoneSerlist(2);
        }
    }
}
