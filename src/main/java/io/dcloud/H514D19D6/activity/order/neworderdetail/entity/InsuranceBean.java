/*
 * Holds the texts for an insurance prompt: title, body, a highlighted hint, two button labels, and
 * an optional xieyi text.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

public class InsuranceBean {
    private String title;
    private String content1;
    private String redHint;
    private String btn1;
    private String btn2;

    /**
     * Not part of the constructor, so it stays null until setXieyi is called.
     */
    private String xieyi;

    /**
     * The five display texts are fixed here, and only xieyi can change afterwards.
     */
    public InsuranceBean(String title, String content1, String redHint, String btn1, String btn2) {
        this.title = title;
        this.content1 = content1;
        this.redHint = redHint;
        this.btn1 = btn1;
        this.btn2 = btn2;
    }


    public String getTitle() {
        return title;
    }


    public String getContent1() {
        return content1;
    }


    public String getRedHint() {
        return redHint;
    }


    public String getBtn1() {
        return btn1;
    }


    public String getBtn2() {
        return btn2;
    }

    public String getXieyi() {
        return xieyi;
    }

    public void setXieyi(String xieyi) {
        this.xieyi = xieyi;
    }
}
