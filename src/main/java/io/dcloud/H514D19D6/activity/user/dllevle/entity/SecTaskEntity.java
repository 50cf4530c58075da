/*
 * Holds one row of text: a head string, a condition, an end string and an int item type. toString
 * prints all four values.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

public class SecTaskEntity {

    private String headStr = "";
    private String condition = "";//条件
    private String endStr;
    private int itemType;

    /**
     * This only constructor overwrites the empty-string defaults, so a null argument leaves that
     * field null. condition and endStr have no setters and stay fixed after construction.
     */
    public SecTaskEntity(String headStr, String condition, int itemType,String endStr) {
        this.headStr = headStr;
        this.itemType = itemType;
        this.condition = condition;
        this.endStr = endStr;
    }

    @Override
    public String toString() {
        return "SecTaskEntity{" +
                "headStr='" + headStr + '\'' +
                ", condition='" + condition + '\'' +
                ", endStr='" + endStr + '\'' +
                ", itemType=" + itemType +
                '}';
    }

    public String getHeadStr() {
        return headStr;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public String getCondition() {
        return condition;
    }


    public String getEndStr() {
        return endStr;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
