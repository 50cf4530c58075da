/*
 * Builds the list of filter sections for a team-up screen from the current selections held in a
 * ScreenResultEntity. getSceenDatas walks a fixed order of groups, adding a header section (code
 * 222) and then the option sections from one private builder per group. Which groups and options
 * appear depends on the game ID, and several builders branch on it again. Each builder makes
 * NewDoubleRowFilter options with string codes, marks the option matching the entity's current
 * value as selected, and puts that option's name in checkName. No state is kept between calls; the
 * int constants only tag the kind of each section.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.doublerow.entity.NewDoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewFilterSection;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DoubleRowDatasPrs {

    /**
     * Section kind codes passed as the first NewFilterSection argument; 222 tags a header row
     * built with a title string instead of an option list.
     */
    private final int DOUBLEROWFILTERAREA = 1;
    private final int DOUBLEROWFILTERTEAMTYPE = 2;
    private final int DOUBLEROWFILTERTEAMMODE = 3;
    private final int DOUBLEROWFILTERGRADE = 4;
    private final int DOUBLEROWSHUNT = 5;
    private final int DOUBLEROWROOMASK = 6;
    private final int DOUBLEROWROOMCOUNT = 7;
    private final int DOUBLEROWFILTHEADER = 222;
    private final int DOUBLEROWFILTERCHILDAREA = 111;


    /**
     * The result order is fixed: zone, player count, team-up type (game 156 only), team mode (game
     * 100 only), rank, lane (all games except 124), then host requirement. Each group is a header
     * followed by whatever its builder returns, which can be empty. For a game ID no builder
     * knows, the zone and player-count headers are still added but have no options under them.
     */
    public List<NewFilterSection> getSceenDatas(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"区服"));
        newFilterSections.addAll(getAare(gameId,screenResultEntity.getZoneType(),screenResultEntity));
        newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"人数"));
        newFilterSections.addAll(getRowType(gameId,screenResultEntity.getRowType()));
        if (gameId == 156){
            newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"组队类型"));
            newFilterSections.addAll(getTeamUpType(gameId,screenResultEntity.getTeamUpType()));
        }
        if (gameId == 100){
            newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"组排模式"));
            newFilterSections.addAll(getTeamMode(screenResultEntity.getTeamMode()));
        }
        newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"段位要求"));
        newFilterSections.addAll(getGradingData(screenResultEntity));
        if (gameId != 124){
            newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"想找分路"));
            newFilterSections.addAll(getShuntData(screenResultEntity));
        }
        newFilterSections.add(new NewFilterSection(DOUBLEROWFILTHEADER,"房主要求"));
        newFilterSections.addAll(getRoomAskData(screenResultEntity));
        return newFilterSections;
    }

    //区服
    private List<NewFilterSection> getAare(int gameId,String zoneType,ScreenResultEntity screenResultEntity){
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        // Game 100 lists real servers from the entity instead of the fixed three-way choice.
        if (gameId == 100){
            newFilterSections.addAll(getChilArea(screenResultEntity));
        }else  if (gameId == 107||gameId == 124||gameId == 156){
            // The codes 0, 1 and 2 equal the list positions, which is why the next line can index
            // by the parsed zoneType. zoneType must therefore be one of those three strings; for
            // example, "2" parses to 2 and picks the third option.
            NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWFILTERAREA,Arrays.asList(new NewDoubleRowFilter("不限","0",true,zoneType.equals("0"))
                    ,new NewDoubleRowFilter("QQ区","1",true,zoneType.equals("1")),new NewDoubleRowFilter("微信区","2",true,zoneType.equals("2"))),zoneType);
            newFilterSection.checkName = newFilterSection.t.get(Integer.parseInt(zoneType)).getName();
            newFilterSections.add(newFilterSection);
        }

       return newFilterSections;
    }

    //人数
    private List<NewFilterSection> getRowType(int gameId,String rowType){
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        switch (gameId){
            case 100:
            case 107:
            case 156:
                NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWROOMCOUNT,Arrays.asList(new NewDoubleRowFilter("不限","0",true,rowType.equals("0"))
                        ,new NewDoubleRowFilter("双排","2",true,rowType.equals("2")),new NewDoubleRowFilter("三排","3",true,rowType.equals("3"))
                        ,new NewDoubleRowFilter("五排","5",true,rowType.equals("5"))),rowType);
                // Codes 2, 3 and 5 are not list positions, so this ternary chain maps them to
                // indexes instead of parsing. Any rowType other than "0", "2" or "3" falls through
                // to index 3, so both "5" and an unexpected value show the five-player label.
                newFilterSection.checkName = rowType.equals("0") ? newFilterSection.t.get(0).getName()
                : rowType.equals("2") ? newFilterSection.t.get(1).getName()
                    :  rowType.equals("3") ? newFilterSection.t.get(2).getName() : newFilterSection.t.get(3).getName();
                newFilterSections.add(newFilterSection);
                break;
            case 124:
                NewFilterSection newFilterSection1 = new NewFilterSection(DOUBLEROWROOMCOUNT,Arrays.asList(new NewDoubleRowFilter("不限","0",true,rowType.equals("0"))
                        ,new NewDoubleRowFilter("双排","2",true,rowType.equals("2")),new NewDoubleRowFilter("四排","4",true,rowType.equals("4"))),rowType);
                // Here any rowType other than "0" or "2" falls through to index 2, the four-player
                // option.
                newFilterSection1.checkName = rowType.equals("0") ? newFilterSection1.t.get(0).getName()
                        : rowType.equals("2") ? newFilterSection1.t.get(1).getName() : newFilterSection1.t.get(2).getName();
                newFilterSections.add(newFilterSection1);
                break;
        }

        return newFilterSections;
    }

    //区服
    private List<NewFilterSection> getChilArea(ScreenResultEntity screenResultEntity){

        // Game 100's zone choices come from the entity's zone list: an unrestricted option plus
        // one option per server. A null list leaves only the unrestricted option.
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        String zoneType = screenResultEntity.getZoneType();
        List<NewDoubleRowFilter> newDoubleRowFilters = new ArrayList<>();
        newDoubleRowFilters.add(new NewDoubleRowFilter("不限","0",true,zoneType.equals("0")));
        // Server codes are positions counted across all zones in list order, starting at 1 after
        // the unrestricted option at 0. With two zones of three servers each, the second zone's
        // servers get codes 4, 5 and 6. Reordering the entity's list therefore changes which
        // server a stored zoneType refers to.
        int position = 1;
        if (screenResultEntity.getList()!=null)
            for ( GameZoneServerListBean.ZoneListBean zoneListBean : screenResultEntity.getList()){
                for ( GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : zoneListBean.getServerList()){
                    // The server's own code goes in the fifth argument, separate from the
                    // positional code used for selection.
                    newDoubleRowFilters.add(new NewDoubleRowFilter(serverListBean.getServerName(),position+"",true,zoneType.equals(position+""),serverListBean.getCode()));
                    position++;
                }
            }
        newFilterSections.add(new NewFilterSection(DOUBLEROWFILTERAREA,newDoubleRowFilters,zoneType));
        return newFilterSections;

    }

    //组队类型
    private List<NewFilterSection> getTeamUpType(int gameId,String teamUpType){
        // Only game 156 reaches this builder from getSceenDatas. Codes 0 to 2 equal list
        // positions, so teamUpType is parsed and used as an index.
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        NewFilterSection newFilterSection = null;
        switch (gameId){
            case 156:
                newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMTYPE,Arrays.asList(new NewDoubleRowFilter("不限","0",true,teamUpType.equals("0"))
                        ,new NewDoubleRowFilter("排位赛","1",true,teamUpType.equals("1")),new NewDoubleRowFilter("峡谷之巅","2",true,teamUpType.equals("2"))),teamUpType);
                break;
            case 124:
                newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMTYPE,Arrays.asList(new NewDoubleRowFilter("不限","0",true,teamUpType.equals("0"))
                        ,new NewDoubleRowFilter("第一人称","1",true,teamUpType.equals("1")),new NewDoubleRowFilter("第三人称","2",true,teamUpType.equals("2"))),teamUpType);
                break;
        }
        // For example, teamUpType "1" resolves to the second option's name.
        newFilterSection.checkName = newFilterSection.t.get(Integer.parseInt(teamUpType)).getName();
        newFilterSections.add(newFilterSection);
        return newFilterSections;
    }

    //组排模式
    private List<NewFilterSection> getTeamMode(String teamMode){
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        // teamMode must be "0", "1" or "2" because it is parsed and used as the index of the
        // selected option's name.
        NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWFILTERTEAMMODE,Arrays.asList(new NewDoubleRowFilter("不限","0",true,teamMode.equals("0"))
                ,new NewDoubleRowFilter("单双排","1",true,teamMode.equals("1")),new NewDoubleRowFilter("灵活组排","2",true,teamMode.equals("2"))),teamMode);
        newFilterSection.checkName = newFilterSection.t.get(Integer.parseInt(teamMode)).getName();
        newFilterSections.add(newFilterSection);
        return newFilterSections;
    }

    //段位
    private List<NewFilterSection> getGradingData(ScreenResultEntity screenResultEntity){
        // Rank options start with an unrestricted code 0. Games other than 156 share four base
        // tiers with codes 1 to 4, and the switch appends game-specific higher tiers from code 5
        // up. Game 156 instead picks one of two ladders by teamUpType, each starting again at code
        // 1. When teamUpType is neither "1" nor "2", game 156 gets only the unrestricted option.
        int gameId = screenResultEntity.getGameID();
        String segment = screenResultEntity.getSegment();
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        List<NewDoubleRowFilter> newDoubleRowFilters = new ArrayList<>();
        newDoubleRowFilters.add(new NewDoubleRowFilter("不限","0",true,false));
        if (gameId != 156) {
            newDoubleRowFilters.add(new NewDoubleRowFilter("青铜", "1", true, false));
            newDoubleRowFilters.add(new NewDoubleRowFilter("白银", "2", true, false));
            newDoubleRowFilters.add(new NewDoubleRowFilter("黄金", "3", true, false));
            // Code 4 is kept for every game; only its label differs for game 124.
            newDoubleRowFilters.add(new NewDoubleRowFilter(gameId == 124 ? "白金" : "铂金", "4", true, false));
        }
        switch (gameId){
            case 100:
                newDoubleRowFilters.add(new NewDoubleRowFilter("翡翠","5",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("钻石","6",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("超凡大师","7",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("傲视宗师","8",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("最强王者","9",true,false));
                break;
            case 107:
                newDoubleRowFilters.add(new NewDoubleRowFilter("钻石","5",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("星耀","6",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("最强王者","7",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("无双王者","8",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("荣耀王者","9",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("传奇王者","10",true,false));
                break;
            case 124:
                    newDoubleRowFilters.add(new NewDoubleRowFilter("星钻","5",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("皇冠","6",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("王牌","7",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("战神","8",true,false));
                break;
            case 156:
                String teamUpType = screenResultEntity.getTeamUpType();
                if (teamUpType.equals("1")){
                    newDoubleRowFilters.add(new NewDoubleRowFilter("黑铁","1",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("青铜","2",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("白银","3",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("黄金","4",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("铂金","5",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("翡翠","6",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("钻石","7",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("大师","8",true,false));
                }else if (teamUpType.equals("2")){
                    newDoubleRowFilters.add(new NewDoubleRowFilter("开拓者","1",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("挑战者","2",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("超越者","3",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("征服者","4",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("不灭者","5",true,false));
                    newDoubleRowFilters.add(new NewDoubleRowFilter("传说","6",true,false));
                }
                break;
        }
        String name = "";
        // When a segment is set, every option is re-marked so that only the one whose code equals
        // it is selected, and checkName takes its name. For game 107, a segment of "3" selects 黄金.
        // A segment matching no code leaves nothing selected and checkName empty. With no segment,
        // the first option is selected and named.
        for (int i = 0;i<newDoubleRowFilters.size();i++){
            if (!TextUtils.isEmpty(segment)){
                NewDoubleRowFilter newDoubleRowFilter = newDoubleRowFilters.get(i);
                newDoubleRowFilter.setSelected(newDoubleRowFilter.getCode().equals(segment));
                if (newDoubleRowFilter.getCode().equals(segment))
                    name = newDoubleRowFilter.getName();
            }else {
                name = newDoubleRowFilters.get(0).getName();
                newDoubleRowFilters.get(0).setSelected(true);
            }

        }
        // The raw segment string, which may be null or empty, is stored with the section as given.
        NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWFILTERGRADE,newDoubleRowFilters,segment);
        newFilterSection.checkName = name;

        newFilterSections.add(newFilterSection);
        return newFilterSections;
    }

    //分路
    private List<NewFilterSection> getShuntData(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        // Games 100 and 156 share one lane set and game 107 has its own. Any other game that
        // reaches here gets only the unrestricted option.
        String shunt = screenResultEntity.getShunt();
        List<NewFilterSection> newFilterSections = new ArrayList<>();
        List<NewDoubleRowFilter> newDoubleRowFilters = new ArrayList<>();
        newDoubleRowFilters.add(new NewDoubleRowFilter("不限","0",true,false));
        switch (gameId){
            case 100:
            case 156:
                newDoubleRowFilters.add(new NewDoubleRowFilter("射手","1",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("上单","2",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("中单","3",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("打野","4",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("辅助","5",true,false));
                break;
            case 107:
                newDoubleRowFilters.add(new NewDoubleRowFilter("发育路","1",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("对抗路","2",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("中路","3",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("打野","4",true,false));
                newDoubleRowFilters.add(new NewDoubleRowFilter("游走","5",true,false));
                break;
        }
        String name = "";
        // Same selection rule as for rank: the matching code is selected and named, no match
        // leaves checkName empty, and an empty shunt falls back to the first option.
        for (int i = 0;i<newDoubleRowFilters.size();i++){
            if (!TextUtils.isEmpty(shunt)){
                NewDoubleRowFilter newDoubleRowFilter = newDoubleRowFilters.get(i);
                newDoubleRowFilter.setSelected(newDoubleRowFilter.getCode().equals(shunt));
                if (newDoubleRowFilter.getCode().equals(shunt))
                    name = newDoubleRowFilter.getName();
            }else {
                name = newDoubleRowFilters.get(0).getName();
                newDoubleRowFilters.get(0).setSelected(true);
            }

        }
        NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWSHUNT,newDoubleRowFilters,shunt);
        newFilterSection.checkName = name;
        newFilterSections.add(newFilterSection);
        return newFilterSections;
    }

    //房主要求
    private List<NewFilterSection> getRoomAskData(ScreenResultEntity screenResultEntity){
        int gameId = screenResultEntity.getGameID();
        // Host requirement codes 0 to 6 are shared across games; only game 107 adds codes 7 and 8,
        // so a stored roomAsk of "7" resolves for that game alone.
        String roomAsk = screenResultEntity.getRoomAsk();

        List<NewFilterSection> newFilterSections = new ArrayList<>();
        List<NewDoubleRowFilter> newDoubleRowFilters = new ArrayList<>();
        newDoubleRowFilters.add(new NewDoubleRowFilter("不限","0",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("带你飞","1",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("求带飞","2",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("心态稳素质局","3",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("社恐不开麦","4",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("初级代练来","5",true,false));
        newDoubleRowFilters.add(new NewDoubleRowFilter("中高级代练来","6",true,false));
        if (gameId == 107){
            newDoubleRowFilters.add(new NewDoubleRowFilter("养猪-速推流","7",true,false));
            newDoubleRowFilters.add(new NewDoubleRowFilter("历史国服来","8",true,false));
        }
        String name = "";
        // Selection follows the rank and lane builders; for example, roomAsk "2" selects 求带飞 and
        // makes it the checkName.
        for (int i = 0;i<newDoubleRowFilters.size();i++){
            if (!TextUtils.isEmpty(roomAsk)){
                NewDoubleRowFilter newDoubleRowFilter = newDoubleRowFilters.get(i);
                newDoubleRowFilter.setSelected(newDoubleRowFilter.getCode().equals(roomAsk));
                if (newDoubleRowFilter.getCode().equals(roomAsk))
                    name = newDoubleRowFilter.getName();
            }else {
                name = newDoubleRowFilters.get(0).getName();
                newDoubleRowFilters.get(0).setSelected(true);
            }

        }
        NewFilterSection newFilterSection = new NewFilterSection(DOUBLEROWROOMASK,newDoubleRowFilters,roomAsk);
        newFilterSection.checkName = name;
        newFilterSections.add(newFilterSection);
        return newFilterSections;
    }
}
