/*
 * Pairs a head text with an integer price that defaults to 0. The setters return this, so both
 * fields can be set in one chained expression.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

public class MixPayDetailsModel {

    private String head = "";
    private int price;

    public String getHead() {
        return head;
    }

    public MixPayDetailsModel setHead(String head) {
        this.head = head;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public MixPayDetailsModel setPrice(int price) {
        this.price = price;
        return this;
    }
}
