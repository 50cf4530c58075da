/*
 * Mutable row model for one payment option, holding a boxed trade type, name, photo URL, display
 * amount as text and a selection flag.
 */
package io.dcloud.charroom.models;

public class RechargeMode {

    /**
     * Boxed Integer, so it may be null. Compare it with Objects.equals, or unbox it only after a
     * null check.
     */
    private Integer TeadeType;
    private String Name;
    private String PhotoUrl;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean isCheck;
    private String money;//表示金额

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Integer getTeadeType() {
        return TeadeType;
    }

    public void setTeadeType(Integer teadeType) {
        TeadeType = teadeType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}
