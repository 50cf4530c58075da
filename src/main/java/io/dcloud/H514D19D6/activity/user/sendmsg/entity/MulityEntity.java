/*
 * Holds one entry's settings as two int codes (type and typeHead), a head and an end string, and
 * an optional custom text. Neither constructor checks its arguments, so every value is stored
 * exactly as passed and may be null.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.entity;

public class MulityEntity {

    private String head;
    private String end;
    private int type;
    private int typeHead;
    /**
     * Starts as an empty string, so an object built with the four-argument constructor returns ""
     * from getCustomCont rather than null; for example new MulityEntity(1, 0, "a", "b") leaves
     * customCont as "".
     */
    private String customCont="";
    public MulityEntity(int type,int typeHead, String head, String end){
        this.head = head;
        this.end = end;
        this.type = type;
        this.typeHead = typeHead;
    }

    public MulityEntity(int type,int typeHead, String head, String end,String customCont){
        this.head = head;
        this.end = end;
        this.type = type;
        this.typeHead = typeHead;
        this.customCont = customCont;
    }

    public String getCustomCont() {
        return customCont;
    }

    public void setCustomCont(String customCont) {
        this.customCont = customCont;
    }

    public int getTypeHead() {
        return typeHead;
    }

    public void setTypeHead(int typeHead) {
        this.typeHead = typeHead;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
