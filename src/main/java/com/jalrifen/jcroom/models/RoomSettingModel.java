/*
 * Serializable record of one room setting, built through its only constructor. That constructor
 * takes all four values, so no instance exists without them. The setters then change fields in
 * place, and bg is a plain int stored without checks.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

//房间设置状态
public class RoomSettingModel implements Serializable {
    private String Name;
    private String Label;
    private int Id;
    private int bg;


    public RoomSettingModel(String name, String label, int id, int bg) {
        Name = name;
        Label = label;
        Id = id;
        this.bg = bg;

    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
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



    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }





}
