/*
 * Holds one row's state: a channelType code, a heading, a hint, and the chosen value with its
 * number. The single constructor fills every field except uids, so the initializers of the other
 * five are always overwritten, and only uids keeps its empty-string start until setUids is called.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

public class ChannelEntity {
    /**
     * The class never checks the range of this value, so any int is stored; the codes listed here
     * are the only description of what the values mean.
     */
    private int channelType = 0;//渠道的标记 0游戏名 1区服 2段位 3英雄 4渠道

    private String head = "";
    private String hint = "";
    private int endNum = -1;

    private String endValue = "";//选择的数据

    private String uids = "";

    public String getEndValue() {
        return endValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    public ChannelEntity(int channelType, String head, String hint, int endNum, String endValue) {
        this.channelType = channelType;
        this.head = head;
        this.hint = hint;
        this.endNum = endNum;
        this.endValue = endValue;
    }

    @Override
    public String toString() {
        return "ChannelEntity{" +
                "channelType=" + channelType +
                ", head='" + head + '\'' +
                ", hint='" + hint + '\'' +
                ", endNum=" + endNum +
                ", endValue='" + endValue + '\'' +
                ", uids='" + uids + '\'' +
                '}';
    }
}
