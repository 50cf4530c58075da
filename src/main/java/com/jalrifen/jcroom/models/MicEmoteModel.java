/*
 * Serializable bean holding int codes for a mic item's id, icon, frame type, mic state and ban
 * state, plus a name and a user id; the code meanings are noted on each field.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class MicEmoteModel implements Serializable {
    private int Id; // 1 ->锁麦  2->解主麦 3->解件麦
    /**
     * An int rather than a URL or path, so the icon is identified by a number.
     */
    private int Img; // 显示图标
    private int Type; // 0->无框  1->绿框 2->蓝框 3->灰框&麦状态 4->红色  5->红框
    private String Name; // 解件麦  解主麦  锁麦 禁麦

    private int Mic; // 1->麦上 0下麦
    private int Check; // 0->未禁麦 1 ->禁麦
    private String UserId; // 获取麦位上的用户Id
    /**
     * Returns a primitive int, so an unset state reads as 0, which the field note treats as not
     * banned.
     */
    public int getCheck() {
        return Check;
    }

    public void setCheck(int check) {
        Check = check;
    }

    public int getMic() {
        return Mic;
    }

    public void setMic(int mic) {
        Mic = mic;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getImg() {
        return Img;
    }

    public void setImg(int img) {
        Img = img;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

}
