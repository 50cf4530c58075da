/*
 * Carries a set of recommended-price values as plain strings, each with a getter and a setter;
 * nothing here parses, checks or computes them. Implementing Serializable lets an instance travel
 * as a Bundle or Intent extra; that holds as long as every field stays serializable, as strings
 * are. Unset fields are null, and the getters return them unchanged.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;

public class NewRecommendPrice implements Serializable {
    /**
     * Three content strings in good, mid and lowest order. Each tier's price sits in its own field
     * further down, and no code here links it to the content.
     */
    private String goodcontent;
    private String midcontent;
    private String lowestcontent;

    /**
     * The rate is stored separately from goodprice; neither is derived from the other here.
     */
    private String goodpricerate;
    private String goodprice;

    private String midprice;
    /**
     * Two time-limit strings are here and a third, timelimit, comes later; all three are
     * independent.
     */
    private String yxtimelimit;
    private String midtimelimit;

    private String lowestprice;

    private String baseprice;

    /**
     * ensure1 and ensure2 are separate values; no order or relation between them is enforced.
     */
    private String ensure1;
    private String ensure2;
    private String timelimit;

    private String task;
    /**
     * minprice and minprice2 are independent; nothing compares them or falls back from one to the
     * other.
     */
    private String minprice;
    private String minprice2;
    private String eaprice;
    private String eatitle;

    /**
     * The accessors pass values straight through, with no trimming, defaults or number conversion.
     * Callers that need numbers must parse the strings and handle null or empty values themselves.
     */
    public String getGoodcontent() {
        return goodcontent;
    }

    public void setGoodcontent(String goodcontent) {
        this.goodcontent = goodcontent;
    }

    public String getMidcontent() {
        return midcontent;
    }

    public void setMidcontent(String midcontent) {
        this.midcontent = midcontent;
    }

    public String getLowestcontent() {
        return lowestcontent;
    }

    public void setLowestcontent(String lowestcontent) {
        this.lowestcontent = lowestcontent;
    }

    public String getGoodpricerate() {
        return goodpricerate;
    }

    public void setGoodpricerate(String goodpricerate) {
        this.goodpricerate = goodpricerate;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getMidprice() {
        return midprice;
    }

    public void setMidprice(String midprice) {
        this.midprice = midprice;
    }

    public String getYxtimelimit() {
        return yxtimelimit;
    }

    public void setYxtimelimit(String yxtimelimit) {
        this.yxtimelimit = yxtimelimit;
    }

    public String getMidtimelimit() {
        return midtimelimit;
    }

    public void setMidtimelimit(String midtimelimit) {
        this.midtimelimit = midtimelimit;
    }

    public String getLowestprice() {
        return lowestprice;
    }

    public void setLowestprice(String lowestprice) {
        this.lowestprice = lowestprice;
    }

    public String getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(String baseprice) {
        this.baseprice = baseprice;
    }

    public String getEnsure1() {
        return ensure1;
    }

    public void setEnsure1(String ensure1) {
        this.ensure1 = ensure1;
    }

    public String getEnsure2() {
        return ensure2;
    }

    public void setEnsure2(String ensure2) {
        this.ensure2 = ensure2;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getMinprice2() {
        return minprice2;
    }

    public void setMinprice2(String minprice2) {
        this.minprice2 = minprice2;
    }

    public String getEaprice() {
        return eaprice;
    }

    public void setEaprice(String eaprice) {
        this.eaprice = eaprice;
    }

    public String getEatitle() {
        return eatitle;
    }

    public void setEatitle(String eatitle) {
        this.eatitle = eatitle;
    }
}
