package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.xutils.common.util.LogUtil;

public class TruGameSelectPresenters {
    private TruGameSelectFragment view;//视图层
    /*下一个段位*/
    private List<GameTierBean.TierListBean> TargetDuanTierList;

    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;

    private int selectTargetDuanLeftPos=0;//选中左边的第几个
    private int selectTargetDuanRihtPos=0;//调率右边的第几个
    private int selectTargetDuanRihtItemPos=-1;//调率右边每个段到第几的第几级,-1表示没选中

    public int orderType = 1;
    public int duancang = 0;

    private RlsHintPresenters presenters;

    public void initduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String currentHint, String type) {

        // A null list opens no popup.
        if (currentDuanTierList == null) return;

        /*目前选中*/
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;

        ReleaseScreenPopup popup = ReleaseScreenPopup.creat();
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_60");
        LogUtil.e("view.getId():" + view.getId());
        // The list passes through modifyCutlist, which may alter it. The final flag is 1 only for
        // lolsy_x.
        popup.setDuanPopData(3, gameID, modifyCutlist(currentDuanTierList, type), 0, 0, -1, "", 0, 0, type.equals("lolsy_x") ? 1 : 0);
        popup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity Entity, String item, int zldexpos, int ldexpos, int ditempos1) {
                // The item must look like "server/value". With fewer than two parts, no selection
                // state changes. Parts after the second are ignored.
                String[] split = item.split("/");
                if (split.length <= 1) {
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                Entity.setValue(split[1]);
                Entity.setServerName(split[0]);
                LogUtil.e("托管英雄联盟:" + Entity.toString());
                // This is stored before branching because the wzrygb and lol2 branches read it.
                startareaEntity = Entity;
                /*选中左边的*/
                selectCurrentDuanLeftPos = zldexpos;
                /*选中右边的*/
                selectCurrentDuanRihtPos = ldexpos;
                /*选中右边item*/
                selectCurrentDuanRihtItemPos = ditempos1;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_76");
                /*判断类型*/
                if ("yuansheng_1".equals(type) || "cod_1".equals(type))
                    if ("cod_1".equals(type)) {
                        nexduanCurrentReleaseScreenPopup(getWheelDatas2(), gameID, "目标段位", type);
                    } else
                        nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标段位", type);
                else if ("wzrygb".equals(type)) {
                    // A server name containing "王者" switches the type to wzrygb_df and also asks
                    // for the current peak score.
                    if (startareaEntity.getServerName().contains("王者")){
                        view.selectzl(start2 + "分", enstr2 + "分", "wzrygb_df", startareaEntity.getServerName() + " " + startareaEntity.getValue());
                        TrurwOneEditDialog.create("当前巅峰赛分数", 0, 5, "wzry3_3", "请输入巅峰赛分数")
                                .setmChooseListener(oneInputclick)
                                .show(view.getChildFragmentManager(), "wzry3_3");
                    }else {
                        view.selectzl(start2 + "分", enstr2 + "分", type, startareaEntity.getServerName() + " " + startareaEntity.getValue());
                    }
                } else if ("wzry3".equals(type)) {
                    TrurwEditDialog.create("请输入当前战力,限1-20000", "请输入目标战力", "当前战力", "目标战力", "wzry3")
                            .setmChooseListener(mychooseclick)
                            .show(view.getChildFragmentManager(), "wzry3");
                } else if ("lol2".equals(type)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_64");
                    // A next tier must exist. On the last tier, a toast is shown and endareaEntity
                    // is left unchanged.
                    if (currentDuanTierList.size() != zldexpos + 1) {
                        endareaEntity = new AreaEntity("", startareaEntity.getZoneServerID(), currentDuanTierList.get(zldexpos + 1).getTierName(), "", 0, 0, 0);
                        // The next tier's value is "" when it is "大师", and "4" otherwise.
                        if ("大师".equals(endareaEntity.getServerName()))
                            endareaEntity.setValue("");
                        else
                            endareaEntity.setValue("4");
                    } else {
                        ToastUtils.showLong("当前段位没有晋级赛！");
                        return;
                    }
                    initOptionPicker(null, screenings2, null, null, 0, -1, type, "当前胜场", gameID);
                } else if (currentHint.endsWith("等级")) {
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标等级", type);
                } else if (orderType == 2 && (duancang == 1||type.equals("lol_p_d"))) {
                    initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "needcang", "需要打的场次", gameID);
                } else if (orderType == 3) {
                    showPopDialog(list, "请选择需要打的时长", "needtime", gameID, null, null, false, 1);
                } else if (type.equals("wwqy")) {
                    // getWheelDatas can return null here.
                    nexduanCurrentReleaseScreenPopup(getWheelDatas(gameID), gameID, "目标段位", type);
                } else
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标段位", type);

            }
        });
        popup.show(view.getChildFragmentManager(), "");

    }

    /*特定类型下，传说/传奇段位只保留一个同名级别*/
    public List<GameTierBean.TierListBean> modifyCutlist(List<GameTierBean.TierListBean> cutlist, String Type) {
        // Types other than these get the list back unchanged. For the listed types, the passed
        // beans are changed in place, so the caller's list is modified too.
        if (!(Type.contains("lolsy_p") || Type.contains("lolsy_x")||Type.equals("loljcc")||Type.equals("cfhx"))) return cutlist;
        if(cutlist.size()!=0){
            // This fills the TargetDuanTierList field from cached tier data for the type. It does
            // not use the cutlist argument, and it runs before any level list below is replaced.
            setTargetDuanTierList(cutlist, Type);

            for (GameTierBean.TierListBean b : cutlist) {
                // "传说" applies only to lolsy_x. Every other type that reaches here uses "传奇".
                String str=Type.equals("lolsy_x")?"传说":"传奇";
                if (b.getTierName().equals(str)) {
                    List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                    GameTierBean.TierListBean.LevelListBean bean = new GameTierBean.TierListBean.LevelListBean();
                    bean.setLevelName(str);
                    levelList.add(bean);
                    // A matching tier keeps a single level named after itself. For example, "传奇"
                    // with levels [1, 2, 3] becomes [传奇].
                    b.setLevelList(levelList);
                }
            }
        }
        return cutlist;
    }
    /**
     * wwqy 专用接口
     */
    private List<GameTierBean.TierListBean> getWheelDatas(String id) {
        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            if (list.size()>0){
                for (GameTierBean b : list) {
                    // The ID is compared as text, so id must be the plain decimal form of
                    // getGameID. This returns null when nothing matches or when parsing or lookup
                    // throws.
                    if (id.equals(String.valueOf(b.getGameID()))) {
                        return b.getTierList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * cod_1 专用接口
     */
    private List<GameTierBean.TierListBean> getWheelDatas2() {
        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            if (list.size()>0){
                for (GameTierBean b : list) {
                    if ("194".equals(String.valueOf(b.getGameID()))) {
                        return b.getTierList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按类型从缓存中取下一个段位列表并赋值
     *
     * @param TargetDuanTierList
     */
    private void setTargetDuanTierList(List<GameTierBean.TierListBean> TargetDuanTierList, String type) {


        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            // The first matching game wins. For loljcc, or when parsing throws, the field keeps
            // whatever value it held before.
            for (GameTierBean b : list) {
                if (type.equals("lolsy_p")) {
                    if (1560 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                } else if (type.equals("lolsy_x")) {
                    if (1561 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                } else {
                    if (type.equals("cfhx") && 133 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //部分类型的段位去掉0星和0钻
    public List<GameTierBean.TierListBean> wzlist(List<GameTierBean.TierListBean> cutlist,String type) {
        // The listed types get new tier beans carrying only the tier name and filtered levels, so
        // the input tiers are left untouched. The level beans themselves are still shared.
        if (!("wzry3".equals(type) || "wzry1".equals(type) || "lolsy_p".equals(type) || "lolsy_x".equals(type) || "cfhx".equals(type))) return cutlist;
        List<GameTierBean.TierListBean> list = new ArrayList<>();
        if(cutlist.size()!=0){
            for(int i=0;i<cutlist.size();i++){
                GameTierBean.TierListBean bean = cutlist.get(i);
                GameTierBean.TierListBean b1 = new GameTierBean.TierListBean();
                b1.setTierName(bean.getTierName());
                List<GameTierBean.TierListBean.LevelListBean> levelList = bean.getLevelList();

                List<GameTierBean.TierListBean.LevelListBean> b2 = new ArrayList<>();
                for(int i1=0;i1<levelList.size();i1++){
                    GameTierBean.TierListBean.LevelListBean c = levelList.get(i1);
                    // Only the exact names "0星" and "0钻" are dropped. For example, [0星, 1星, 2星]
                    // becomes [1星, 2星].
                    if(!(c.getLevelName().equals("0星") || c.getLevelName().equals("0钻"))){
                        b2.add(c);
                    }
                }
                b1.setLevelList(b2);
                list.add(b1);
            }
        }
        return list;
    }

    private List<String> needsWheeldatas;
    private ArrayList<String> list;
    private List<String> screenings2;/*框数据*/
    private String start2 = "", enstr2 = "";
    private AreaEntity startareaEntity, endareaEntity;

    private String getNum(String value) {
        // The lookahead captures the digits just before 钻 without including 钻. For example, "12钻"
        // gives "12". The first match is returned, and no match gives "".
        String regEx = "(\\d+)(?=钻)";
        Pattern p = Pattern.compile(regEx);
        Matcher mat = p.matcher(value);
        while (mat.find()) {
            return mat.group(1);
        }
        return "";
    }
}
