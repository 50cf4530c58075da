/*
 * Turns the saved filter state in a ScreenResultEntity into a flat list of NewFilterSection rows
 * for a filter screen: a title row tagged DOUBLEROWFILTHEADER, followed by one option group per
 * filter. getSceenDatas is the only public entry point. It reads the game ID once and calls one
 * private builder per group. Each builder lists that game's options, marks the option whose code
 * matches the stored value and copies that option's name into checkName. Which groups appear, and
 * which options they hold, depend on the game ID; for game 156 the grade options also depend on
 * the stored team-up type.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoubleRowWzDatasPrs {
    /**区服类型*/
    private final int DOUBLEROWFILTERAREA=1;
    /**开黑类型*/
    private final int DOUBLEROWFILTERTEAMTYPE=2;
    /**排位组排模式*/
    private final int DOUBLEROWFILTERTEAMMODE=3;
    /**段位要求*/
    private final int DOUBLEROWFILTERGRADE=4;
    /**想找分路*/
    private final int DOUBLEROWSHUNT=5;
    /**房主要求*/
    private final int DOUBLEROWROOMASK=6;
    /**人数*/
    private final int DOUBLEROWROOMCOUNT=7;
    /**头部*/
    private final int DOUBLEROWFILTHEADER=222;
    /**左侧区服*/
    private final int DOUBLEROWFILTERCHILDAREA=111;


    /**
     * The returned order is the display order: area, player count, team-up type (game 156 only),
     * team mode (game 100 only), grade, preferred lane (all games but 124) and host request. A
     * title row is added even when its builder returns an empty list, as getAare and getRowType do
     * for game IDs they don't handle, so such a title shows with no options beneath it.
     */
    public List<NewFilterSection> getSceenDatas(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        List<NewFilterSection> list =new ArrayList<>();

        list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"区服"));
        list.addAll(getAare(gameId,screenResultEntity.getZoneType(),screenResultEntity));

        list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"人数"));
        list.addAll(getRowType(gameId,screenResultEntity.getRowType()));

        if(gameId==156){
            list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"组队类型"));
            list.addAll(getTeamUpType(gameId,screenResultEntity.getTeamUpType()));
        }

        if(gameId==100){
            list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"组排模式"));
            list.addAll(getTeamMode(screenResultEntity.getTeamMode()));
        }
        list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"段位要求"));
        // getGradingData reads the game ID and, for game 156, the team-up type straight from the
        // entity, so the grade tiers follow the entity's stored team-up value.
        list.addAll(getGradingData(screenResultEntity));
        if(gameId!=124){
            list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"想找分路"));
            list.addAll(getShuntData(screenResultEntity));
        }
        list.add(new NewFilterSection(DOUBLEROWFILTHEADER,"房主要求"));
        list.addAll(getRoomAskData(screenResultEntity));
        return list;
    }
    /**
     * Game 100 lists its servers from the entity, and games 107, 124 and 156 get the fixed
     * 不限/QQ区/微信区 choice. Any other game gets an empty list. filterId must be non-null, since
     * equals is called on it.
     */
    private List<NewFilterSection> getAare(int gameId,String filterId,ScreenResultEntity screenResultEntity){
        List<NewFilterSection> list =new ArrayList<>();
        if(gameId==100){
            list.addAll(getChilArea(screenResultEntity));
        }else if (gameId==107||gameId==124||gameId==156){
            NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWFILTERAREA,
                    Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                            new NewDoubleRowFilter("QQ区","1",true,filterId.equals("1")),
                            new NewDoubleRowFilter("微信区","2",true,filterId.equals("2"))
                    ),filterId);
            // The codes 0, 1 and 2 equal their positions, so parseInt(filterId) picks the chosen
            // name directly; for example "2" gives 微信区. A non-numeric value throws
            // NumberFormatException, and a number outside 0 to 2 throws IndexOutOfBoundsException.
            newFilterSection.checkName =newFilterSection.t.get(Integer.parseInt(filterId)).getName();
            list.add(newFilterSection);
        }
        return  list;
    }
    private List<NewFilterSection> getRowType(int gameId,String filterId){
        List<NewFilterSection> list =new ArrayList<>();
        String rankName="";
        if (gameId==100||gameId==107||gameId==156){
            NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWROOMCOUNT,
                    Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                            new NewDoubleRowFilter("双排","2",true,filterId.equals("2")),
                            new NewDoubleRowFilter("三排","3",true,filterId.equals("3")),
                            new NewDoubleRowFilter("五排","5",true,filterId.equals("5"))
                    ),filterId);
            // The codes 0, 2, 3 and 5 don't match their positions, so the name is mapped branch by
            // branch. Any value other than 0, 2 or 3 falls to the last option: "4" gives checkName
            // 五排 even though no option was marked selected.
            if(filterId.equals("0")){
                rankName=newFilterSection.t.get(0).getName();
            }else if(filterId.equals("2")){
                rankName=newFilterSection.t.get(1).getName();
            }else if(filterId.equals("3")){
                rankName=newFilterSection.t.get(2).getName();
            }else{
                rankName=newFilterSection.t.get(3).getName();
            }
            newFilterSection.checkName =rankName;
            list.add(newFilterSection);
        }else if (gameId==124){
            NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWROOMCOUNT,
                    Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                            new NewDoubleRowFilter("双排","2",true,filterId.equals("2")),
                            new NewDoubleRowFilter("四排","4",true,filterId.equals("4"))
                    ),filterId);
            // Here the codes are 0, 2 and 4, and any value other than 0 or 2 yields 四排.
            if(filterId.equals("0")){
                rankName=newFilterSection.t.get(0).getName();
            }else if(filterId.equals("2")){
                rankName=newFilterSection.t.get(1).getName();
            }else{
                rankName=newFilterSection.t.get(2).getName();
            }
            newFilterSection.checkName =rankName;
            list.add(newFilterSection);
        }

        // Games other than 100, 107, 124 and 156 get an empty list.
        return list;
    }

    /**
     * The codes are a running counter over every server of every zone, starting at 1 after 不限.
     * They reflect position in the flattened list, not the server itself: zones with 2 and 1
     * servers give codes 1, 2 and 3. Each server's own code travels as the fifth constructor
     * argument. checkName is not set here, and a null server list leaves only 不限.
     */
    private List<NewFilterSection> getChilArea(ScreenResultEntity screenResultEntity){
        List<NewFilterSection> list =new ArrayList<>();
        String filterId = screenResultEntity.getZoneType();
        int i=1;
        List<NewDoubleRowFilter> newDoubleRowFilters = new ArrayList<>();
        newDoubleRowFilters.add(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")));
        if(screenResultEntity.getList()!=null){
            for (GameZoneServerListBean.ZoneListBean bean:screenResultEntity.getList()) {
                for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : bean.getServerList()) {

                    // Reordering the zones or servers in the entity shifts these codes, so a
                    // stored zone value would then mark a different server.
                    newDoubleRowFilters.add(new NewDoubleRowFilter(serverListBean.getServerName(),i+"",true,filterId.equals(i+""),serverListBean.getCode()));
                    i++;
                }
            }
        }
        list.add(new NewFilterSection(DOUBLEROWFILTERAREA,newDoubleRowFilters,filterId));
        return list;
    }

    /**
     * Game 156 gets 不限/排位赛/峡谷之巅 and game 124 gets 不限/第一人称/第三人称, each code equal to its position.
     * Callers must pass one of these two IDs, because for any other ID newFilterSection stays null
     * before it is used below.
     */
    private List<NewFilterSection> getTeamUpType(int gameId,String filterId){
        List<NewFilterSection> list =new ArrayList<>();
        NewFilterSection newFilterSection = null;
        if (gameId==156){

            newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMTYPE,
                    Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                            new NewDoubleRowFilter("排位赛","1",true,filterId.equals("1")),
                            new NewDoubleRowFilter("峡谷之巅","2",true,filterId.equals("2"))
                    ),filterId);

        }else if (gameId==124){
            newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMTYPE,
                    Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                            new NewDoubleRowFilter("第一人称","1",true,filterId.equals("1")),
                            new NewDoubleRowFilter("第三人称","2",true,filterId.equals("2"))
                    ),filterId);
        }
        // Indexing by parseInt(filterId) needs filterId to be "0", "1" or "2".
        newFilterSection.checkName =newFilterSection.t.get(Integer.parseInt(filterId)).getName();
        list.add(newFilterSection);
        return list;
    }

    /*组排模式*/
    private List<NewFilterSection> getTeamMode(String filterId){
        List<NewFilterSection> list =new ArrayList<>();
        NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMMODE,
                Arrays.asList(new NewDoubleRowFilter("不限","0",true,filterId.equals("0")),
                        new NewDoubleRowFilter("单双排","1",true,filterId.equals("1")),
                        new NewDoubleRowFilter("灵活组排","2",true,filterId.equals("2"))
                ),filterId);

        // As in getAare, the codes 0 to 2 equal their positions, so "1" gives 单双排.
        newFilterSection.checkName =newFilterSection.t.get(Integer.parseInt(filterId)).getName();
        list.add(newFilterSection);
        return list;
    }
    /**
     * Options are built unselected, and the loop below then marks the one whose code equals the
     * stored segment. Every game except 156 shares codes 1 to 4, though game 124 labels code 4
     * differently. Each game then appends its higher tiers with its own codes.
     */
    private List<NewFilterSection> getGradingData(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        String filterId=screenResultEntity.getSegment();
        List<NewFilterSection> list =new ArrayList<>();
        List<NewDoubleRowFilter> filterGrad = new ArrayList<>();
        filterGrad.add(new NewDoubleRowFilter("不限","0",true,false));
        if(gameId!=156){
            filterGrad.add(new NewDoubleRowFilter("青铜","1",true,false));
            filterGrad.add(new NewDoubleRowFilter("白银","2",true,false));
            filterGrad.add(new NewDoubleRowFilter("黄金","3",true,false));
            filterGrad.add(new NewDoubleRowFilter(gameId==124?"白金":"铂金","4",true,false));
        }

        switch (gameId){
            case 100:
                filterGrad.add(new NewDoubleRowFilter("翡翠","5",true,false));
                filterGrad.add(new NewDoubleRowFilter("钻石","6",true,false));
                filterGrad.add(new NewDoubleRowFilter("超凡大师","7",true,false));
                filterGrad.add(new NewDoubleRowFilter("傲视宗师","8",true,false));
                filterGrad.add(new NewDoubleRowFilter("最强王者","9",true,false));
                break;
            case 107:
                filterGrad.add(new NewDoubleRowFilter("钻石","5",true,false));
                filterGrad.add(new NewDoubleRowFilter("星耀","6",true,false));
                filterGrad.add(new NewDoubleRowFilter("最强王者","7",true,false));
                filterGrad.add(new NewDoubleRowFilter("无双王者","8",true,false));
                filterGrad.add(new NewDoubleRowFilter("荣耀王者","9",true,false));
                filterGrad.add(new NewDoubleRowFilter("传奇王者","10",true,false));
                break;
            case 124:
                filterGrad.add(new NewDoubleRowFilter("星钻","5",true,false));
                filterGrad.add(new NewDoubleRowFilter("皇冠","6",true,false));
                filterGrad.add(new NewDoubleRowFilter("王牌","7",true,false));
                filterGrad.add(new NewDoubleRowFilter("战神","8",true,false));
                break;
            case 156:
                // Game 156's tier lists restart at code 1 and differ by team-up type, so one
                // stored segment means a different tier per type: "2" is 青铜 under type 1 and 挑战者
                // under type 2. Any other type leaves only 不限, and a null type throws on equals.
                String teamUpType = screenResultEntity.getTeamUpType();
                if(teamUpType.equals("1")){
                    filterGrad.add(new NewDoubleRowFilter("黑铁","1",true,false));
                    filterGrad.add(new NewDoubleRowFilter("青铜","2",true,false));
                    filterGrad.add(new NewDoubleRowFilter("白银","3",true,false));
                    filterGrad.add(new NewDoubleRowFilter("黄金","4",true,false));
                    filterGrad.add(new NewDoubleRowFilter("铂金","5",true,false));
                    filterGrad.add(new NewDoubleRowFilter("翡翠","6",true,false));
                    filterGrad.add(new NewDoubleRowFilter("钻石","7",true,false));
                    filterGrad.add(new NewDoubleRowFilter("大师","8",true,false));
                }else if(teamUpType.equals("2")){
                    filterGrad.add(new NewDoubleRowFilter("开拓者","1",true,false));
                    filterGrad.add(new NewDoubleRowFilter("挑战者","2",true,false));
                    filterGrad.add(new NewDoubleRowFilter("超越者","3",true,false));
                    filterGrad.add(new NewDoubleRowFilter("征服者","4",true,false));
                    filterGrad.add(new NewDoubleRowFilter("不灭者","5",true,false));
                    filterGrad.add(new NewDoubleRowFilter("传说","6",true,false));
                }
                break;
        }
        String rankName="";
        // With a non-empty segment, only the option with a matching code is selected; if none
        // matches, nothing is selected and checkName stays empty. With a null or empty segment, 不限
        // is selected and named on every pass, which ends the same as doing it once.
        for (int i = 0; i < filterGrad.size(); i++) {
            if(!TextUtils.isEmpty(filterId)){
                NewDoubleRowFilter doubleRowFilter = filterGrad.get(i);
                doubleRowFilter.setSelected(doubleRowFilter.getCode().equals(filterId));
                if(doubleRowFilter.getCode().equals(filterId)){
                    rankName=doubleRowFilter.getName();
                }
            }else {
                rankName=filterGrad.get(0).getName();
                filterGrad.get(0).setSelected(true);
            }
        }
        // The raw stored segment is kept on the section even when it matched no option.
        NewFilterSection filterSection = new NewFilterSection(DOUBLEROWFILTERGRADE,filterGrad,filterId);
        filterSection.checkName =rankName;
        list.add(filterSection);
        return list;
    }
    //想找分路
    private List<NewFilterSection> getShuntData(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        String filterId=screenResultEntity.getShunt();
        List<NewFilterSection> list =new ArrayList<>();
        List<NewDoubleRowFilter> filterGrad = new ArrayList<>();
        filterGrad.add(new NewDoubleRowFilter("不限","0",true,false));
        switch (gameId){
            case 100:
            case 156:
                filterGrad.add(new NewDoubleRowFilter("射手","1",true,false));
                filterGrad.add(new NewDoubleRowFilter("上单","2",true,false));
                filterGrad.add(new NewDoubleRowFilter("中单","3",true,false));
                filterGrad.add(new NewDoubleRowFilter("打野","4",true,false));
                filterGrad.add(new NewDoubleRowFilter("辅助","5",true,false));
                break;
            case 107:
                filterGrad.add(new NewDoubleRowFilter("发育路","1",true,false));
                filterGrad.add(new NewDoubleRowFilter("对抗路","2",true,false));
                filterGrad.add(new NewDoubleRowFilter("中路","3",true,false));
                filterGrad.add(new NewDoubleRowFilter("打野","4",true,false));
                filterGrad.add(new NewDoubleRowFilter("游走","5",true,false));
                break;

        }
        String rankName="";
        // Same selection rule as the grade list: an exact code match, or 不限 when the stored lane
        // is null or empty.
        for (int i = 0; i < filterGrad.size(); i++) {
            if(!TextUtils.isEmpty(filterId)){
                NewDoubleRowFilter doubleRowFilter = filterGrad.get(i);
                doubleRowFilter.setSelected(doubleRowFilter.getCode().equals(filterId));
                if(doubleRowFilter.getCode().equals(filterId)){
                    rankName=doubleRowFilter.getName();
                }
            }else {
                rankName=filterGrad.get(0).getName();
                filterGrad.get(0).setSelected(true);
            }
        }

        NewFilterSection filterSection = new NewFilterSection(DOUBLEROWSHUNT,filterGrad,filterId);
        filterSection.checkName =rankName;
        list.add(filterSection);
        return list;
    }
   /* 房主要求*/
    private List<NewFilterSection> getRoomAskData(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        String filterId=screenResultEntity.getRoomAsk();
        List<NewFilterSection> list =new ArrayList<>();
        List<NewDoubleRowFilter> filterGrad = new ArrayList<>();
        filterGrad.add(new NewDoubleRowFilter("不限","0",true,false));
        filterGrad.add(new NewDoubleRowFilter("带你飞","1",true,false));
        filterGrad.add(new NewDoubleRowFilter("求带飞","2",true,false));
        filterGrad.add(new NewDoubleRowFilter("心态稳素质局","3",true,false));
        filterGrad.add(new NewDoubleRowFilter("社恐不开麦","4",true,false));
        filterGrad.add(new NewDoubleRowFilter("初级代练来","5",true,false));
        filterGrad.add(new NewDoubleRowFilter("中高级代练来","6",true,false));
        switch (gameId){
            case 107:
                filterGrad.add(new NewDoubleRowFilter("养猪-速推流","7",true,false));
                filterGrad.add(new NewDoubleRowFilter("历史国服来","8",true,false));
                break;
        }

        String rankName="";
        // Selection follows the same loop as the grade and lane builders: the matching code is
        // selected and named, or 不限 when the stored value is empty.
        for (int i = 0; i < filterGrad.size(); i++) {
            if(!TextUtils.isEmpty(filterId)){
                NewDoubleRowFilter doubleRowFilter = filterGrad.get(i);
                doubleRowFilter.setSelected(doubleRowFilter.getCode().equals(filterId));
                if(doubleRowFilter.getCode().equals(filterId)){
                    rankName=doubleRowFilter.getName();
                }
            }else {
                rankName=filterGrad.get(0).getName();
                filterGrad.get(0).setSelected(true);
            }
        }
        NewFilterSection filterSection = new NewFilterSection(DOUBLEROWROOMASK,filterGrad,filterId);
        filterSection.checkName =rankName;
        list.add(filterSection);
        return list;
    }

}
