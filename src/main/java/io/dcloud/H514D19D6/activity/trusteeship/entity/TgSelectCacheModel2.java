/*
 * Holds the form values of a single order being entered: account, contact, price, insurance,
 * location and hero choices, plus a few yes/no switches. Every text field starts as an empty
 * string. Reading one before its setter runs therefore returns empty rather than null, unless a
 * caller explicitly stores null. The class has no logic beyond its accessors, and a static name
 * string sits beside the instance fields.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

public class TgSelectCacheModel2 {
    /**
     * 保险金额
     */
    private String insurancePrice = "";
    /**
     * 游戏ID
     */
    private String gameId = "";
    /**
     * 订单金额
     */
    private String price = "";
    /**
     * 游戏区服
     */
    private String ganmeRole = "";
    /**
     * 手机号
     */
    private String phoneNumber = "";
    /**
     * 游戏账号
     */
    private String ganmeAccount = "";
    /**
     * 游戏密码
     */
    private String ganmePassWord = "";
    /**
     * 指定英雄
     */
    private String appointHero = "";

    /**
     * 是否购买保险
     */
    private String insurance = "";
    /**
     * The game type is kept as text rather than a number and starts empty.
     */
    private String gameType = "";
    /**
     * This field is stored separately from orderLocation below. The two have independent getters
     * and setters, and nothing in the class keeps them in step.
     */
    private String orderLocationData = "";
    /**
     * 订单所在地
     */
    private String orderLocation = "";

    /**
     * The login type is a string here and starts empty.
     */
    private String loginType = "";

    /**
     * Unlike the text fields, this flag and the two below have no initializer, so each begins
     * false.
     */
    private boolean specialRequirements;


    /**
     * Read through isCheckZb and written through setCheckZb; starts false.
     */
    private boolean checkZb;
    /**
     * 是否指定英雄
     */
    private boolean CheckAppoint;

    public boolean isCheckZb() {
        return checkZb;
    }

    public void setCheckZb(boolean checkZb) {
        this.checkZb = checkZb;
    }

    /**
     * This field is static, so it belongs to the class and holds the same value for every
     * instance.
     */
    public static String CACHNAME2 = "tru_Cache_game2";

    public String getOrderLocationData() {
        return orderLocationData;
    }

    public void setOrderLocationData(String orderLocationData) {
        this.orderLocationData = orderLocationData;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public boolean isCheckAppoint() {
        return CheckAppoint;
    }

    /**
     * The field name is capitalized, so the parameter can be assigned without a this qualifier.
     */
    public void setCheckAppoint(boolean checkAppoint) {
        CheckAppoint = checkAppoint;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public boolean isSpecialRequirements() {
        return specialRequirements;
    }

    public void setSpecialRequirements(boolean specialRequirements) {
        this.specialRequirements = specialRequirements;
    }

    public String getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(String orderLocation) {
        this.orderLocation = orderLocation;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGanmeRole() {
        return ganmeRole;
    }

    public void setGanmeRole(String ganmeRole) {
        this.ganmeRole = ganmeRole;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getGanmeAccount() {
        return ganmeAccount;
    }

    public void setGanmeAccount(String ganmeAccount) {
        this.ganmeAccount = ganmeAccount;
    }

    public String getGanmePassWord() {
        return ganmePassWord;
    }

    public void setGanmePassWord(String ganmePassWord) {
        this.ganmePassWord = ganmePassWord;
    }

    public String getAppointHero() {
        return appointHero;
    }

    public void setAppointHero(String appointHero) {
        this.appointHero = appointHero;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }
}
