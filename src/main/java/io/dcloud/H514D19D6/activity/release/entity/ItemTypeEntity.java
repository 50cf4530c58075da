/*
 * Holds the settings and entered values of one configurable item, and is persisted through
 * LitePal. Scalar settings sit in plain fields with chainable setters, while list-shaped data is
 * flattened into two String fields so it can be stored as text. setStr and getStr encode and
 * decode a list of strings joined by the %splice% marker. setDefaultAreas and getDefaultAreas do
 * the same for DefaultAreaModel name and server ID pairs, with WZAREA between pairs.
 * getContentList and getDefaultAreaModels both read contentList, so the getter a caller uses must
 * match the setter that wrote it.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending LitePal's DataSupport gives instances save and query methods backed by a SQLite table
 * whose columns come from these fields, so lists are kept here as encoded Strings rather than List
 * fields.
 */
public class ItemTypeEntity extends DataSupport {
    /**
     * These defaults survive only when the no-argument constructor is used; every other
     * constructor assigns GameID and orderType from its arguments.
     */
    private int GameID = 107;
    private int orderType = 1;//下单类型
    private String zoneServerID = "";//区服ID

    /**
     * -1 is the value seen for any numeric setting that was never supplied. Several constructors
     * have no parameter for mixInput or maxLengthFilter and so leave them at -1. centertype starts
     * at 1, and no constructor changes it.
     */
    private int itemType = -1;
    private int centertype = 1;
    private int endtype = -1;
    private int limitNum = -1;
    private int mixInput = -1;
    private int maxLengthFilter = -1;
    private int inputType = -1;
    private String headStr = "";
    private String edithint = "";
    private String endstr = "";
    private boolean checkEnd = false;
    private String topTitle = "";//标题类型

    /**
     * No constructor touches this second group of length and input settings, or the headStr,
     * editHint and value fields that follow it; they change only through their setters.
     */
    private int limitNum2 = -1;
    private int mixInput2 = -1;
    private int maxLengthFilter2 = -1;
    private String headStr1 = "";
    private String headStr2 = "";
    private String editHint1 = "";
    private String editHint2 = "";
    private String value1 = "";
    private String value2 = "";
    private String headStr0 = "";
    private String value0 = "";

    /**
     * The cpos and tpos fields are likewise set only by their setters and read -1 until then.
     */
    private int cpos1 = -1;
    private int cpos2 = -1;
    private int cpos3 = -1;

    private int tpos1 = -1;
    private int tpos2 = -1;
    private int tpos3 = -1;

    /**
     * This field has no initializer, so the no-argument constructor leaves it false; every other
     * constructor takes it as an argument.
     */
    private boolean allowclick;
    private boolean multipleChoice = false;//标志是否是多选
    private boolean cancellable = false;//标志是否是多选是否可取消
    private String value = "";
    /**
     * Encoded form of the list given to setListValue: the elements joined by %splice%, or empty
     * text for a null or empty list.
     */
    private String listValue = "";//listvalue的值
    /**
     * Holds one of two encodings. It may be a %splice%-joined string list from setContentList or a
     * constructor, or an area list from setWZContentList that puts WZAREA between entries. Empty
     * text means no content.
     */
    private String contentList = "";
    /**
     * Unlike its neighbours this field has no initializer, so it is null until a setter or one of
     * the two constructors that take sugtitle assigns it.
     */
    private String sugtitle;
    private String sugtitle1 = "";
    private String sugtitle2 = "";
    private String otherValue = "";
    private String headHint = "";

    public ItemTypeEntity() {
    }

    public boolean isCheckEnd() {
        return checkEnd;
    }

    public ItemTypeEntity setCheckEnd(boolean checkEnd) {
        this.checkEnd = checkEnd;
        return this;
    }

    public String getHeadStr0() {
        return headStr0;
    }

    public ItemTypeEntity setHeadStr0(String headStr0) {
        this.headStr0 = headStr0;
        return this;
    }

    public String getValue0() {
        return value0;
    }

    /**
     * This is the only setter here that returns void, so it cannot be placed inside a setter
     * chain.
     */
    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public ItemTypeEntity setTopTitle(String topTitle) {
        this.topTitle = topTitle;
        return this;
    }

    public String getHeadHint() {
        return headHint;
    }

    public ItemTypeEntity setHeadHint(String headHint) {
        this.headHint = headHint;
        return this;
    }

    public String getSugtitle1() {
        return sugtitle1;
    }

    public ItemTypeEntity setSugtitle1(String sugtitle1) {
        this.sugtitle1 = sugtitle1;
        return this;
    }

    public String getSugtitle2() {
        return sugtitle2;
    }

    public ItemTypeEntity setSugtitle2(String sugtitle2) {
        this.sugtitle2 = sugtitle2;
        return this;
    }

    public int getCpos1() {
        return cpos1;
    }

    public ItemTypeEntity setCpos1(int cpos1) {
        this.cpos1 = cpos1;
        return this;
    }

    public int getCpos2() {
        return cpos2;
    }

    public ItemTypeEntity setCpos2(int cpos2) {
        this.cpos2 = cpos2;
        return this;
    }

    public int getCpos3() {
        return cpos3;
    }

    public ItemTypeEntity setCpos3(int cpos3) {
        this.cpos3 = cpos3;
        return this;
    }

    public int getTpos1() {
        return tpos1;
    }

    public ItemTypeEntity setTpos1(int tpos1) {
        this.tpos1 = tpos1;
        return this;
    }

    public int getTpos2() {
        return tpos2;
    }

    public ItemTypeEntity setTpos2(int tpos2) {
        this.tpos2 = tpos2;
        return this;
    }

    public int getTpos3() {
        return tpos3;
    }

    public ItemTypeEntity setTpos3(int tpos3) {
        this.tpos3 = tpos3;
        return this;
    }

    public String getZoneServerID() {
        return zoneServerID;
    }

    public ItemTypeEntity setZoneServerID(String zoneServerID) {
        this.zoneServerID = zoneServerID;
        return this;
    }

    public int getGameID() {
        return GameID;
    }

    public ItemTypeEntity setGameID(int gameID) {
        GameID = gameID;
        return this;
    }

    public int getOrderType() {
        return orderType;
    }

    public ItemTypeEntity setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public String getValue1() {
        return value1;
    }

    public ItemTypeEntity setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public String getValue2() {
        return value2;
    }

    public ItemTypeEntity setValue2(String value2) {
        this.value2 = value2;
        return this;
    }

    public String getHeadStr1() {
        return headStr1;
    }

    public ItemTypeEntity setHeadStr1(String headStr1) {
        this.headStr1 = headStr1;
        return this;
    }

    public String getHeadStr2() {
        return headStr2;
    }

    public ItemTypeEntity setHeadStr2(String headStr2) {
        this.headStr2 = headStr2;
        return this;
    }

    public String getEditHint1() {
        return editHint1;
    }

    public ItemTypeEntity setEditHint1(String editHint1) {
        this.editHint1 = editHint1;
        return this;
    }

    public String getEditHint2() {
        return editHint2;
    }

    public ItemTypeEntity setEditHint2(String editHint2) {
        this.editHint2 = editHint2;
        return this;
    }

    public int getLimitNum2() {
        return limitNum2;
    }

    public ItemTypeEntity setLimitNum2(int limitNum2) {
        this.limitNum2 = limitNum2;
        return this;
    }

    public int getMixInput2() {
        return mixInput2;
    }

    public ItemTypeEntity setMixInput2(int mixInput2) {
        this.mixInput2 = mixInput2;
        return this;
    }

    public int getMaxLengthFilter2() {
        return maxLengthFilter2;
    }

    public ItemTypeEntity setMaxLengthFilter2(int maxLengthFilter2) {
        this.maxLengthFilter2 = maxLengthFilter2;
        return this;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public ItemTypeEntity setOtherValue(String otherValue) {
        this.otherValue = otherValue;
        return this;
    }

    public int getMixInput() {
        return mixInput;
    }

    public ItemTypeEntity setMixInput(int mixInput) {
        this.mixInput = mixInput;
        return this;
    }

    public int getMaxLengthFilter() {
        return maxLengthFilter;
    }

    public ItemTypeEntity setMaxLengthFilter(int maxLengthFilter) {
        this.maxLengthFilter = maxLengthFilter;
        return this;
    }


    public boolean isCancellable() {
        return cancellable;
    }

    public ItemTypeEntity setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public ItemTypeEntity setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
        return this;
    }

    public String getSugtitle() {
        return sugtitle;
    }

    public ItemTypeEntity setSugtitle(String sugtitle) {
        this.sugtitle = sugtitle;
        return this;
    }

    /**
     * getCentertype/setCentertype and getCenterType/setCenterType read and write the same
     * centertype field, and either pair may be used.
     */
    public int getCentertype() {
        return centertype;
    }

    public ItemTypeEntity setCentertype(int centertype) {
        this.centertype = centertype;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ItemTypeEntity setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Assigns value, sugtitle and maxLengthFilter besides the common fields, while mixInput keeps
     * its -1 default. The list is flattened with setStr, so a null or empty list stores empty
     * text.
     */
    public ItemTypeEntity(String value, String sugtitle, int orderType, int gameID, int itemType,
                          String headStr, List<String> list, String edithint,
                          int inputType, int limitNum, int maxLengthFilter, boolean allowclick,
                          int endtype, String endstr) {
        this.value = value;
        this.sugtitle = sugtitle;
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.maxLengthFilter = maxLengthFilter;
        this.inputType = inputType;
        this.allowclick = allowclick;

    }

    /**
     * Same as the previous constructor but without maxLengthFilter, which therefore stays at -1
     * along with mixInput.
     */
    public ItemTypeEntity(String value, String sugtitle, int orderType, int gameID, int itemType,
                          String headStr, List<String> list, String edithint,
                          int inputType, int limitNum, boolean allowclick,
                          int endtype, String endstr) {
        this.value = value;
        this.sugtitle = sugtitle;
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.inputType = inputType;
        this.allowclick = allowclick;

    }

    /**
     * limitNum, mixInput and maxLengthFilter are three adjacent int parameters, so arguments
     * passed in the wrong order still compile and are stored in the wrong fields. value is not
     * assigned here and stays empty.
     */
    public ItemTypeEntity(int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, int mixInput, int maxLengthFilter, boolean allowclick, int endtype, String endstr) {
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.mixInput = mixInput;
        this.maxLengthFilter = maxLengthFilter;
        this.inputType = inputType;
        this.allowclick = allowclick;
    }

    public ItemTypeEntity(int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, int maxLengthFilter, boolean allowclick, int endtype, String endstr) {
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.maxLengthFilter = maxLengthFilter;
        this.inputType = inputType;
        this.allowclick = allowclick;

    }

    /**
     * The smallest argument form: it sets neither mixInput nor maxLengthFilter, and value stays
     * empty.
     */
    public ItemTypeEntity(int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, boolean allowclick, int endtype, String endstr) {
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.inputType = inputType;
        this.allowclick = allowclick;
    }

    /**
     * Mirrors the constructor that takes limitNum, mixInput and maxLengthFilter, with value added
     * as the first argument. The two constructors after it drop mixInput, and then
     * maxLengthFilter, in the same way.
     */
    public ItemTypeEntity(String value, int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, int mixInput, int maxLengthFilter, boolean allowclick, int endtype, String endstr) {
        this.value = value;
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.mixInput = mixInput;
        this.maxLengthFilter = maxLengthFilter;
        this.inputType = inputType;
        this.allowclick = allowclick;
    }

    public ItemTypeEntity(String value, int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, int maxLengthFilter, boolean allowclick, int endtype, String endstr) {
        this.value = value;
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.maxLengthFilter = maxLengthFilter;
        this.inputType = inputType;
        this.allowclick = allowclick;
    }

    public ItemTypeEntity(String value, int orderType, int gameID, int itemType, String headStr, List<String> list, String edithint, int inputType, int limitNum, boolean allowclick, int endtype, String endstr) {
        this.value = value;
        this.orderType = orderType;
        GameID = gameID;
        this.itemType = itemType;
        this.headStr = headStr;
        this.edithint = edithint;
        this.endtype = endtype;
        this.endstr = endstr;
        this.contentList = setStr(list);
        this.limitNum = limitNum;
        this.inputType = inputType;
        this.allowclick = allowclick;
    }


    public int getItemType() {
        return itemType;
    }

    public ItemTypeEntity setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public int getCenterType() {
        return centertype;
    }

    public ItemTypeEntity setCenterType(int centertype) {
        this.centertype = centertype;
        return this;
    }

    public String getHeadStr() {
        return headStr;
    }

    public ItemTypeEntity setHeadStr(String headStr) {
        this.headStr = headStr;
        return this;
    }

    public String getEdithint() {
        return edithint;
    }

    public ItemTypeEntity setEdithint(String edithint) {
        this.edithint = edithint;
        return this;
    }

    public int getEndtype() {
        return endtype;
    }

    public ItemTypeEntity setEndtype(int endtype) {
        this.endtype = endtype;
        return this;
    }

    public String getEndstr() {
        return endstr;
    }

    /**
     * Decodes listValue with getStr. An empty listValue gives a new empty list, and text without
     * %splice% gives a one-element list.
     */
    public List<String> getListValue() {
        return getStr(listValue);
    }

    /**
     * Builds the same encoding as setStr, e.g. ["a","b"] becomes "a%splice%b". Because the loop
     * tests whether the accumulated text is empty, leading empty elements leave no trace: ["","a"]
     * is stored as "a".
     */
    public ItemTypeEntity setListValue(List<String> value) {
        String listValue = "";
        // Null and empty are both stored as empty text, so getListValue cannot tell them apart and
        // returns an empty list either way.
        if (value == null || value.isEmpty()) {
            listValue = "";
        } else {
            for (String s : value) {
                if ("".equals(listValue)) {
                    listValue = s;
                } else {
                    listValue = listValue + "%splice%" + s;
                }
            }
        }
        this.listValue = listValue;
        return this;
    }

    public ItemTypeEntity setEndstr(String endstr) {
        this.endstr = endstr;
        return this;
    }

    //这里是将WZC需要的区服内容取出
    public List<DefaultAreaModel> getDefaultAreaModels() {
        // An empty contentList gives a fresh empty list. Anything else goes to getDefaultAreas,
        // which also yields an empty list for text lacking %splice%.
        return "".equals(contentList) ? new ArrayList<DefaultAreaModel>() : getDefaultAreas(contentList);
    }

    /**
     * Returns a fresh empty list when contentList is empty or carries the WZAREA marker, and
     * otherwise the decoded strings. An area list with a single entry is stored without WZAREA, so
     * it comes back here as two strings: the name, then the server ID.
     */
    public List<String> getContentList() {
        if ("".equals(contentList)) {
            return new ArrayList<String>();
        } else if (contentList.contains("WZAREA")) {
            return new ArrayList<>();
        } else
            return getStr(contentList);
    }

    /**
     * Stores the areas in the WZAREA encoding, replacing any string list held in contentList;
     * getDefaultAreaModels reads them back.
     */
    public ItemTypeEntity setWZContentList(List<DefaultAreaModel> contentList) {
        this.contentList = setDefaultAreas(contentList);
        return this;
    }

    public ItemTypeEntity setContentList(List<String> contentList) {
        this.contentList = setStr(contentList);
        return this;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public ItemTypeEntity setLimitNum(int limitNum) {
        this.limitNum = limitNum;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public ItemTypeEntity setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public boolean isAllowclick() {
        return allowclick;
    }

    public ItemTypeEntity setAllowclick(boolean allowclick) {
        this.allowclick = allowclick;
        return this;
    }

    /**
     * Joins the list with %splice%: ["a","b","c"] becomes "a%splice%b%splice%c", and null or empty
     * gives empty text. Elements must not contain %splice% themselves, because getStr would split
     * them apart when reading back.
     */
    public String setStr(List<String> list) {
        String str = "";
        if (list == null || list.isEmpty()) {
            return "";
        }
        for (String s : list) {
            if ("".equals(str)) {
                str = s;
            } else {
                str = str + "%splice%" + s;
            }
        }
        return str;
    }

    public String setDefaultAreas(List<DefaultAreaModel> list) {
        String str = "";
        // For two areas A/1 and B/2 the result is "A%splice%1WZAREAB%splice%2". %splice% separates
        // name from server ID, WZAREA separates entries, and the first entry gets no leading
        // WZAREA.
        if (list != null && list.size() > 0) {
            for (DefaultAreaModel s : list) {
                if ("".equals(str)) {
                    str = s.getName() + "%splice%" + s.getServerID();
                } else {
                    str = str + "WZAREA" + s.getName() + "%splice%" + s.getServerID();
                }
            }
        } else {
            return "";
        }
        return str;
    }

    /**
     * Reverses setDefaultAreas and always returns a new list. Empty text, or text with no
     * %splice%, gives an empty list.
     */
    public List<DefaultAreaModel> getDefaultAreas(String str) {
        List<DefaultAreaModel> list = new ArrayList<>();
        if ("".equals(str)) {
            return new ArrayList<>();
        } else if (str.contains("WZAREA")) {
            String[] arrs = str.split("WZAREA");
            for (String s : arrs) {
                String[] arrs1 = s.split("%splice%");
                list.add(new DefaultAreaModel(arrs1[0], arrs1[1]));
            }
        } else if (str.contains("%splice%")) {
            String[] arrs = str.split("%splice%");
            list.add(new DefaultAreaModel(arrs[0], arrs[1]));
        } else {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Splits on %splice%, a literal pattern with no regex metacharacters. String.split drops
     * trailing empty strings, so "a%splice%" decodes to ["a"], and a list ending in "" loses that
     * element on the round trip.
     */
    public List<String> getStr(String str) {
        List<String> list = new ArrayList<>();
        if ("".equals(str)) {
            return new ArrayList<>();
        } else if (str.contains("%splice%")) {
            String[] arrs = str.split("%splice%");
            for (String s : arrs) {
                list.add(s);
            }
        } else {
            list.add(str);
        }
        return list;
    }

    /**
     * Prints every field, with contentList and listValue in their encoded text form rather than as
     * lists.
     */
    @Override
    public String toString() {
        return "ItemTypeEntity{" +
                "GameID=" + GameID +
                ", orderType=" + orderType +
                ", zoneServerID='" + zoneServerID + '\'' +
                ", itemType=" + itemType +
                ", centertype=" + centertype +
                ", endtype=" + endtype +
                ", limitNum=" + limitNum +
                ", mixInput=" + mixInput +
                ", maxLengthFilter=" + maxLengthFilter +
                ", inputType=" + inputType +
                ", headStr='" + headStr + '\'' +
                ", edithint='" + edithint + '\'' +
                ", endstr='" + endstr + '\'' +
                ", checkEnd=" + checkEnd +
                ", topTitle='" + topTitle + '\'' +
                ", limitNum2=" + limitNum2 +
                ", mixInput2=" + mixInput2 +
                ", maxLengthFilter2=" + maxLengthFilter2 +
                ", headStr1='" + headStr1 + '\'' +
                ", headStr2='" + headStr2 + '\'' +
                ", editHint1='" + editHint1 + '\'' +
                ", editHint2='" + editHint2 + '\'' +
                ", value1='" + value1 + '\'' +
                ", value2='" + value2 + '\'' +
                ", headStr0='" + headStr0 + '\'' +
                ", value0='" + value0 + '\'' +
                ", cpos1=" + cpos1 +
                ", cpos2=" + cpos2 +
                ", cpos3=" + cpos3 +
                ", tpos1=" + tpos1 +
                ", tpos2=" + tpos2 +
                ", tpos3=" + tpos3 +
                ", allowclick=" + allowclick +
                ", multipleChoice=" + multipleChoice +
                ", cancellable=" + cancellable +
                ", value='" + value + '\'' +
                ", listValue='" + listValue + '\'' +
                ", contentList='" + contentList + '\'' +
                ", sugtitle='" + sugtitle + '\'' +
                ", sugtitle1='" + sugtitle1 + '\'' +
                ", sugtitle2='" + sugtitle2 + '\'' +
                ", otherValue='" + otherValue + '\'' +
                ", headHint='" + headHint + '\'' +
                '}';
    }
}
