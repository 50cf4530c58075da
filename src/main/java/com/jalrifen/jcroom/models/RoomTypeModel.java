/*
 * Serializable record of one room type. Id, Type, Status and Sort are primitive ints that default
 * to 0, and the rest are strings that default to null. The check flag is extra state beside the
 * data fields: it starts false and changes only through setCheck. The accessors read and write
 * fields directly without validation.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

//房间类型
public class RoomTypeModel implements Serializable {
    private int Id;
    private int Type;
    private String Name;
    private String GameId;
    private String Describe;
    private String Img;
    private String ExampleImg;
    private String Label;
    private String Remarks;
    private int Status;
    /**
     * Here bg is a String, unlike the int bg in RoomSettingModel, so values cannot pass between
     * the two classes without conversion.
     */
    private String bg;
    private int Sort;
    /**
     * Initialized explicitly to false. A fresh instance stays unchecked until setCheck(true) is
     * called, and no other method here touches it.
     */
    private boolean check = false;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


    public String getGameId() {
        return GameId;
    }

    public void setGameId(String gameId) {
        GameId = gameId;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getExampleImg() {
        return ExampleImg;
    }

    public void setExampleImg(String exampleImg) {
        ExampleImg = exampleImg;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
