/*
 * Plain holder for one right entry: an int RightType plus RelaID and Name strings, each read and
 * written through a matching getter and setter. No value is checked, and RightType reads 0 until
 * it is set.
 */
package io.dcloud.H514D19D6.activity.order.entity;

public class LevelOrderRightInfo {

    /**
     * RightType   权益级别
     * RelaID       关联的产品[Key]
     * Name
     */

    private int RightType;
    private String RelaID;
    private String Name;

    public int getRightType() {
        return RightType;
    }

    public void setRightType(int rightType) {
        this.RightType = rightType;
    }

    public String getRelaID() {
        return RelaID;
    }

    public void setRelaID(String relaID) {
        RelaID = relaID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
